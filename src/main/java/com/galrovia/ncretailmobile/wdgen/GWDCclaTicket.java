/*
 * Maps one record of the ticket file to an object and back. Find loads a ticket by id: it resets
 * the object with InitObject, runs the query text built by a GWDCclaTicketTrt and copies the first
 * row in with UpdateObject. Find_FromRq does the same reset-then-copy from a source already
 * positioned on a row. TaxDistribRefresh rebuilds the per-rate tax table and the three totals from
 * the ticket's lines. UpdateFile adds or modifies the record, then may write the tax entries. Each
 * ticket method, from InitObject on, runs between initExecMethodeClasse and finExecMethodeClasse,
 * with the closing call in a finally block.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * A ticket (file "ticket"). Methods return a WDBooleen and do not throw; on failure the text to
 * show is in mWD_sMessErr, read through fWD_get_MessageErreur. Rows are read through the query of
 * claTicketTrt (Get_sRqTicketTexte).
 */
class GWDCclaTicket extends WDClasse
{
 /**
  * A value of 0 marks a ticket with no record yet. UpdateFile adds a record when the id is 0 and
  * otherwise looks the record up by it, and Find refuses 0 outright.
  */
 public WDObjet mWD_iIdTicket=new WDEntier4();/*:Id technique du ticket*/
 public WDObjet mWD_sCode=new WDChaineU();/*:Code du ticket*/
 public WDObjet mWD_iNumber=new WDEntier4();/*:Numéro du ticket*/
 public WDObjet mWD_iPostNumber=new WDEntier4();/*:N° de poste*/
 /**
  * Find and Find_FromRq overwrite the reset date and time with the row's values, so only an object
  * that was never loaded keeps the moment of its reset.
  */
 public WDObjet mWD_dSaisieDate=new WDDate();/*:Date de saisie*/
 public WDObjet mWD_hSaisieHeure=new WDHeure();/*:Heure de saisie*/
 public WDObjet mWD_iType=new WDEntier4();/*:Type de ticket*/
 public WDObjet mWD_bSolde=new WDBooleen();/*:Ticket soldé*/
 /**
  * TaxDistribRefresh overwrites all three amounts with totals taken from the ticket's lines; Find
  * without the linked flag keeps the values read from the row.
  */
 public WDObjet mWD_mAmountExTax=new WDMonetaire();/*:Montant hors TVA*/
 public WDObjet mWD_mAmountTax=new WDMonetaire();/*:Montant de TVA*/
 public WDObjet mWD_mAmountInTax=new WDMonetaire();/*:Montant TTC*/
 public WDObjet mWD_iNbrCouvert=new WDEntier4();/*:Nombre de couverts*/
 public WDObjet mWD_iPrintState=new WDEntier4();/*:Etat d'impression*/
 public WDObjet mWD_iPrintNumber=new WDEntier4();/*:Nombre d'impressions*/
 public WDObjet mWD_iLinesNumber=new WDEntier4();/*:Nombre de lignes*/
 public WDObjet mWD_sCompanyName=new WDChaineU();/*:Société : nom*/
 public WDObjet mWD_sCompanyAddress=new WDChaineU();/*:Société : adresse*/
 public WDObjet mWD_sCompanyAddress2=new WDChaineU();/*:Société : adresse 2*/
 public WDObjet mWD_sCompanyAddress3=new WDChaineU();/*:Société : adresse 3*/
 public WDObjet mWD_sCompanyPostCode=new WDChaineU();/*:Société : code postal*/
 public WDObjet mWD_sCompanyCity=new WDChaineU();/*:Société : ville*/
 public WDObjet mWD_sCompanyCountry=new WDChaineU();/*:Société : pays*/
 public WDObjet mWD_sCompanySiret=new WDChaineU();/*:Société : SIRET*/
 public WDObjet mWD_sCompanyNAF=new WDChaineU();/*:Société : NAF*/
 public WDObjet mWD_sCompanyTaxNum=new WDChaineU();/*:Société : n° de TVA*/
 public WDObjet mWD_sCustomerCode=new WDChaineU();/*:Code client*/
 public WDObjet mWD_mCustomerBalance=new WDMonetaire();/*:Encours client*/
 public WDObjet mWD_sCustomerName=new WDChaineU();/*:Client : nom*/
 public WDObjet mWD_sCustomerAddress=new WDChaineU();/*:Client : adresse*/
 public WDObjet mWD_sCustomerAddress2=new WDChaineU();/*:Client : adresse 2*/
 public WDObjet mWD_sCustomerAddress3=new WDChaineU();/*:Client : adresse 3*/
 public WDObjet mWD_sCustomerPostCode=new WDChaineU();/*:Client : code postal*/
 public WDObjet mWD_sCustomerCity=new WDChaineU();/*:Client : ville*/
 public WDObjet mWD_sCustomerCountry=new WDChaineU();/*:Client : pays*/
 public WDObjet mWD_sCustomerSiret=new WDChaineU();/*:Client : SIRET*/
 public WDObjet mWD_sCustomerNAF=new WDChaineU();/*:Client : NAF*/
 public WDObjet mWD_sCustomerTaxNum=new WDChaineU();/*:Client : n° de TVA*/
 public WDObjet mWD_sCommentaire=new WDChaineU();/*:Commentaire*/
 public WDObjet mWD_sSignature=new WDChaineU();/*:Signature NF525*/
 public WDObjet mWD_iIdClient=new WDEntier4();/*:Id du client*/
 /**
  * UpdateFile fills this from the logged-in user only when it adds a ticket.
  */
 public WDObjet mWD_iIdLogin=new WDEntier4();/*:Id du vendeur*/
 public WDObjet mWD_iIdTicketOrigine=new WDEntier4();/*:Id du ticket d'origine (facture)*/
 /*:Mise à jour des tables liées*/
 public WDObjet mWD_bUpdateDetail=new WDBooleen();
 /*:TVA du ticket, clé : iIdTicket + TAB + rTaxRate*/
 public WDObjet mWD_tTicketTax=new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur()
 {
  // Elements that the runtime creates for tTicketTax are GWDCclaTicketTax objects.
  // TaxDistribRefresh fills the table, and UpdateFile writes each entry through that entry's own
  // UpdateFile.
  public WDObjet creerInstance()
  {
   return new GWDCclaTicketTax();
  }
  public Class getClasseWD()
  {
   return GWDCclaTicketTax.class;
  }
  public int getTypeWL()
  {
   return 0x25;
  }
  public boolean isDynamique()
  {
   return false;
  }
 });
 /*:Lignes supprimées à imprimer en préparation*/
 public WDObjet mWD_tTicketLineDelete=new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur()
 {
  // Elements of tTicketLineDelete are GWDCclaTicketLine objects. In this class the table is only
  // ever emptied, by InitObject; no method loads it or writes it to a file.
  public WDObjet creerInstance()
  {
   return new GWDCclaTicketLine();
  }
  public Class getClasseWD()
  {
   return GWDCclaTicketLine.class;
  }
  public int getTypeWL()
  {
   return 0x25;
  }
  public boolean isDynamique()
  {
   return false;
  }
 });

 /**
  * Although private, the error text is still reachable through getMembreByName ("smesserr") and
  * member index 45, like the public fields. InitObject clears it, most failures overwrite it, and
  * UpdateFile appends to it.
  */
 private WDObjet mWD_sMessErr = new WDChaineU();

 /**
  * Runs InitObject inside the constructor bracket, so a new ticket starts from default values. The
  * finally block ends the bracket even if InitObject throws something it does not catch.
  */
 public GWDCclaTicket()
 {
  // Initialisation des membres
  initExecConstructeurClasse();
  try
  {
   fWD_initObject();
  }
  finally
  {
   finExecConstructeurClasse();
  }
 }

 /**
  * Both the project and the element set are the application singleton.
  */
 public WDProjet getProjet()
 {
  return GWDPNcRetailMobile.getInstance();
 }

 public IWDEnsembleElement getEnsemble()
 {
  return GWDPNcRetailMobile.getInstance();
 }

 /**
  * Compares the name against 46 lowercase literals with case-sensitive equals, one per field,
  * including the private error text. A name given in any other case, or an unknown name, goes to
  * the superclass.
  */
 protected WDObjet getMembreByName(String pStrNomMembre)
 {
  if (pStrNomMembre.equals("iidticket")) return mWD_iIdTicket;
  else if (pStrNomMembre.equals("scode")) return mWD_sCode;
  else if (pStrNomMembre.equals("inumber")) return mWD_iNumber;
  else if (pStrNomMembre.equals("ipostnumber")) return mWD_iPostNumber;
  else if (pStrNomMembre.equals("dsaisiedate")) return mWD_dSaisieDate;
  else if (pStrNomMembre.equals("hsaisieheure")) return mWD_hSaisieHeure;
  else if (pStrNomMembre.equals("itype")) return mWD_iType;
  else if (pStrNomMembre.equals("bsolde")) return mWD_bSolde;
  else if (pStrNomMembre.equals("mamountextax")) return mWD_mAmountExTax;
  else if (pStrNomMembre.equals("mamounttax")) return mWD_mAmountTax;
  else if (pStrNomMembre.equals("mamountintax")) return mWD_mAmountInTax;
  else if (pStrNomMembre.equals("inbrcouvert")) return mWD_iNbrCouvert;
  else if (pStrNomMembre.equals("iprintstate")) return mWD_iPrintState;
  else if (pStrNomMembre.equals("iprintnumber")) return mWD_iPrintNumber;
  else if (pStrNomMembre.equals("ilinesnumber")) return mWD_iLinesNumber;
  else if (pStrNomMembre.equals("scompanyname")) return mWD_sCompanyName;
  else if (pStrNomMembre.equals("scompanyaddress")) return mWD_sCompanyAddress;
  else if (pStrNomMembre.equals("scompanyaddress2")) return mWD_sCompanyAddress2;
  else if (pStrNomMembre.equals("scompanyaddress3")) return mWD_sCompanyAddress3;
  else if (pStrNomMembre.equals("scompanypostcode")) return mWD_sCompanyPostCode;
  else if (pStrNomMembre.equals("scompanycity")) return mWD_sCompanyCity;
  else if (pStrNomMembre.equals("scompanycountry")) return mWD_sCompanyCountry;
  else if (pStrNomMembre.equals("scompanysiret")) return mWD_sCompanySiret;
  else if (pStrNomMembre.equals("scompanynaf")) return mWD_sCompanyNAF;
  else if (pStrNomMembre.equals("scompanytaxnum")) return mWD_sCompanyTaxNum;
  else if (pStrNomMembre.equals("scustomercode")) return mWD_sCustomerCode;
  else if (pStrNomMembre.equals("mcustomerbalance")) return mWD_mCustomerBalance;
  else if (pStrNomMembre.equals("scustomername")) return mWD_sCustomerName;
  else if (pStrNomMembre.equals("scustomeraddress")) return mWD_sCustomerAddress;
  else if (pStrNomMembre.equals("scustomeraddress2")) return mWD_sCustomerAddress2;
  else if (pStrNomMembre.equals("scustomeraddress3")) return mWD_sCustomerAddress3;
  else if (pStrNomMembre.equals("scustomerpostcode")) return mWD_sCustomerPostCode;
  else if (pStrNomMembre.equals("scustomercity")) return mWD_sCustomerCity;
  else if (pStrNomMembre.equals("scustomercountry")) return mWD_sCustomerCountry;
  else if (pStrNomMembre.equals("scustomersiret")) return mWD_sCustomerSiret;
  else if (pStrNomMembre.equals("scustomernaf")) return mWD_sCustomerNAF;
  else if (pStrNomMembre.equals("scustomertaxnum")) return mWD_sCustomerTaxNum;
  else if (pStrNomMembre.equals("scommentaire")) return mWD_sCommentaire;
  else if (pStrNomMembre.equals("ssignature")) return mWD_sSignature;
  else if (pStrNomMembre.equals("iidclient")) return mWD_iIdClient;
  else if (pStrNomMembre.equals("iidlogin")) return mWD_iIdLogin;
  else if (pStrNomMembre.equals("iidticketorigine")) return mWD_iIdTicketOrigine;
  else if (pStrNomMembre.equals("bupdatedetail")) return mWD_bUpdateDetail;
  else if (pStrNomMembre.equals("ttickettax")) return mWD_tTicketTax;
  else if (pStrNomMembre.equals("tticketlinedelete")) return mWD_tTicketLineDelete;
  else if (pStrNomMembre.equals("smesserr")) return mWD_sMessErr;
  else return super.getMembreByName(pStrNomMembre);
 }

 /**
  * Cases 0 to 45 describe the fields in declaration order. All are non-static and serialisable,
  * with a null serialisation name and mapping. m_strNomMembreWL is the field name without its mWD_
  * prefix, and m_strNomMembre keeps the prefix.
  */
 protected boolean getMembreByIndex(int pNumMembre, Membre pMembre)
 {
  switch(pNumMembre)
  {
   case 0 :
       // Membre iIdTicket
       pMembre.m_refMembre=mWD_iIdTicket;
       pMembre.m_strNomMembre="mWD_iIdTicket";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iIdTicket";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 1 :
       // Membre sCode
       pMembre.m_refMembre=mWD_sCode;
       pMembre.m_strNomMembre="mWD_sCode";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCode";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 2 :
       // Membre iNumber
       pMembre.m_refMembre=mWD_iNumber;
       pMembre.m_strNomMembre="mWD_iNumber";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iNumber";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 3 :
       // Membre iPostNumber
       pMembre.m_refMembre=mWD_iPostNumber;
       pMembre.m_strNomMembre="mWD_iPostNumber";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iPostNumber";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 4 :
       // Membre dSaisieDate
       pMembre.m_refMembre=mWD_dSaisieDate;
       pMembre.m_strNomMembre="mWD_dSaisieDate";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="dSaisieDate";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 5 :
       // Membre hSaisieHeure
       pMembre.m_refMembre=mWD_hSaisieHeure;
       pMembre.m_strNomMembre="mWD_hSaisieHeure";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="hSaisieHeure";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 6 :
       // Membre iType
       pMembre.m_refMembre=mWD_iType;
       pMembre.m_strNomMembre="mWD_iType";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iType";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 7 :
       // Membre bSolde
       pMembre.m_refMembre=mWD_bSolde;
       pMembre.m_strNomMembre="mWD_bSolde";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="bSolde";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 8 :
       // Membre mAmountExTax
       pMembre.m_refMembre=mWD_mAmountExTax;
       pMembre.m_strNomMembre="mWD_mAmountExTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="mAmountExTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 9 :
       // Membre mAmountTax
       pMembre.m_refMembre=mWD_mAmountTax;
       pMembre.m_strNomMembre="mWD_mAmountTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="mAmountTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 10 :
       // Membre mAmountInTax
       pMembre.m_refMembre=mWD_mAmountInTax;
       pMembre.m_strNomMembre="mWD_mAmountInTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="mAmountInTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 11 :
       // Membre iNbrCouvert
       pMembre.m_refMembre=mWD_iNbrCouvert;
       pMembre.m_strNomMembre="mWD_iNbrCouvert";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iNbrCouvert";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 12 :
       // Membre iPrintState
       pMembre.m_refMembre=mWD_iPrintState;
       pMembre.m_strNomMembre="mWD_iPrintState";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iPrintState";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 13 :
       // Membre iPrintNumber
       pMembre.m_refMembre=mWD_iPrintNumber;
       pMembre.m_strNomMembre="mWD_iPrintNumber";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iPrintNumber";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 14 :
       // Membre iLinesNumber
       pMembre.m_refMembre=mWD_iLinesNumber;
       pMembre.m_strNomMembre="mWD_iLinesNumber";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iLinesNumber";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 15 :
       // Membre sCompanyName
       pMembre.m_refMembre=mWD_sCompanyName;
       pMembre.m_strNomMembre="mWD_sCompanyName";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyName";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 16 :
       // Membre sCompanyAddress
       pMembre.m_refMembre=mWD_sCompanyAddress;
       pMembre.m_strNomMembre="mWD_sCompanyAddress";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyAddress";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 17 :
       // Membre sCompanyAddress2
       pMembre.m_refMembre=mWD_sCompanyAddress2;
       pMembre.m_strNomMembre="mWD_sCompanyAddress2";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyAddress2";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 18 :
       // Membre sCompanyAddress3
       pMembre.m_refMembre=mWD_sCompanyAddress3;
       pMembre.m_strNomMembre="mWD_sCompanyAddress3";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyAddress3";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 19 :
       // Membre sCompanyPostCode
       pMembre.m_refMembre=mWD_sCompanyPostCode;
       pMembre.m_strNomMembre="mWD_sCompanyPostCode";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyPostCode";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 20 :
       // Membre sCompanyCity
       pMembre.m_refMembre=mWD_sCompanyCity;
       pMembre.m_strNomMembre="mWD_sCompanyCity";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyCity";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 21 :
       // Membre sCompanyCountry
       pMembre.m_refMembre=mWD_sCompanyCountry;
       pMembre.m_strNomMembre="mWD_sCompanyCountry";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyCountry";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 22 :
       // Membre sCompanySiret
       pMembre.m_refMembre=mWD_sCompanySiret;
       pMembre.m_strNomMembre="mWD_sCompanySiret";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanySiret";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 23 :
       // Membre sCompanyNAF
       pMembre.m_refMembre=mWD_sCompanyNAF;
       pMembre.m_strNomMembre="mWD_sCompanyNAF";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyNAF";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 24 :
       // Membre sCompanyTaxNum
       pMembre.m_refMembre=mWD_sCompanyTaxNum;
       pMembre.m_strNomMembre="mWD_sCompanyTaxNum";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCompanyTaxNum";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 25 :
       // Membre sCustomerCode
       pMembre.m_refMembre=mWD_sCustomerCode;
       pMembre.m_strNomMembre="mWD_sCustomerCode";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerCode";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 26 :
       // Membre mCustomerBalance
       pMembre.m_refMembre=mWD_mCustomerBalance;
       pMembre.m_strNomMembre="mWD_mCustomerBalance";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="mCustomerBalance";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 27 :
       // Membre sCustomerName
       pMembre.m_refMembre=mWD_sCustomerName;
       pMembre.m_strNomMembre="mWD_sCustomerName";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerName";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 28 :
       // Membre sCustomerAddress
       pMembre.m_refMembre=mWD_sCustomerAddress;
       pMembre.m_strNomMembre="mWD_sCustomerAddress";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerAddress";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 29 :
       // Membre sCustomerAddress2
       pMembre.m_refMembre=mWD_sCustomerAddress2;
       pMembre.m_strNomMembre="mWD_sCustomerAddress2";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerAddress2";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 30 :
       // Membre sCustomerAddress3
       pMembre.m_refMembre=mWD_sCustomerAddress3;
       pMembre.m_strNomMembre="mWD_sCustomerAddress3";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerAddress3";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 31 :
       // Membre sCustomerPostCode
       pMembre.m_refMembre=mWD_sCustomerPostCode;
       pMembre.m_strNomMembre="mWD_sCustomerPostCode";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerPostCode";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 32 :
       // Membre sCustomerCity
       pMembre.m_refMembre=mWD_sCustomerCity;
       pMembre.m_strNomMembre="mWD_sCustomerCity";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerCity";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 33 :
       // Membre sCustomerCountry
       pMembre.m_refMembre=mWD_sCustomerCountry;
       pMembre.m_strNomMembre="mWD_sCustomerCountry";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerCountry";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 34 :
       // Membre sCustomerSiret
       pMembre.m_refMembre=mWD_sCustomerSiret;
       pMembre.m_strNomMembre="mWD_sCustomerSiret";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerSiret";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 35 :
       // Membre sCustomerNAF
       pMembre.m_refMembre=mWD_sCustomerNAF;
       pMembre.m_strNomMembre="mWD_sCustomerNAF";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerNAF";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 36 :
       // Membre sCustomerTaxNum
       pMembre.m_refMembre=mWD_sCustomerTaxNum;
       pMembre.m_strNomMembre="mWD_sCustomerTaxNum";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCustomerTaxNum";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 37 :
       // Membre sCommentaire
       pMembre.m_refMembre=mWD_sCommentaire;
       pMembre.m_strNomMembre="mWD_sCommentaire";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sCommentaire";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 38 :
       // Membre sSignature
       pMembre.m_refMembre=mWD_sSignature;
       pMembre.m_strNomMembre="mWD_sSignature";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sSignature";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 39 :
       // Membre iIdClient
       pMembre.m_refMembre=mWD_iIdClient;
       pMembre.m_strNomMembre="mWD_iIdClient";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iIdClient";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 40 :
       // Membre iIdLogin
       pMembre.m_refMembre=mWD_iIdLogin;
       pMembre.m_strNomMembre="mWD_iIdLogin";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iIdLogin";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 41 :
       // Membre iIdTicketOrigine
       pMembre.m_refMembre=mWD_iIdTicketOrigine;
       pMembre.m_strNomMembre="mWD_iIdTicketOrigine";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iIdTicketOrigine";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 42 :
       // Membre bUpdateDetail
       pMembre.m_refMembre=mWD_bUpdateDetail;
       pMembre.m_strNomMembre="mWD_bUpdateDetail";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="bUpdateDetail";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 43 :
       // Membre tTicketTax
       pMembre.m_refMembre=mWD_tTicketTax;
       pMembre.m_strNomMembre="mWD_tTicketTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="tTicketTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 44 :
       // Membre tTicketLineDelete
       pMembre.m_refMembre=mWD_tTicketLineDelete;
       pMembre.m_strNomMembre="mWD_tTicketLineDelete";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="tTicketLineDelete";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 45 :
       // Membre sMessErr
       pMembre.m_refMembre=mWD_sMessErr;
       pMembre.m_strNomMembre="mWD_sMessErr";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sMessErr";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   default :
      break;
  }
  // Reached only through default. Indexes beyond 45 are shifted down by 46, so for example 48 asks
  // the superclass for its member 2.
  return super.getMembreByIndex(pNumMembre-46,pMembre);
 }

 /**
  * The class declares no properties of its own. Names go straight to the superclass, and indexes
  * pass through with an offset of 0.
  */
 protected WDPropriete getProprieteByName(String pStrNomPropriete)
 {
  return super.getProprieteByName(pStrNomPropriete);
 }

 protected WDPropriete getProprieteByIndex(int nIndexPropriete)
 {
  return super.getProprieteByIndex(nIndexPropriete+0);
 }

 /**
  * Registers the class with the runtime under the name claTicket; nothing is declared between the
  * opening and closing calls.
  */
 public static void init()
 {
  initDeclarationClasse("claTicket");
  finDeclarationClasse();
 }

 /**
  * Sets every field back to its default, empties both tables and clears the error text, then
  * returns true. If the runtime raises a WDException, the result is false and the error text holds
  * a header plus exceptionInfo. Find and Find_FromRq call it first. A load that fails before any
  * row is copied therefore leaves a reset object rather than the previously loaded ticket.
  */
 public WDObjet fWD_initObject()
 {
  initExecMethodeClasse("InitObject");
  try
  {
   // Initialisation de l'objet à partir des valeurs par défaut ; un nouveau ticket est daté du jour
   mWD_iIdTicket.setValeur(0);
   mWD_sCode.setValeur("");
   mWD_iNumber.setValeur(0);
   mWD_iPostNumber.setValeur(0);
   mWD_dSaisieDate.setValeur(WDAPIDate.dateSys());
   mWD_hSaisieHeure.setValeur(WDAPIDate.heureSys());
   mWD_iType.setValeur(0);
   mWD_bSolde.setValeur(false);
   mWD_mAmountExTax.setValeur(0);
   mWD_mAmountTax.setValeur(0);
   mWD_mAmountInTax.setValeur(0);
   mWD_iNbrCouvert.setValeur(0);
   mWD_iPrintState.setValeur(0);
   mWD_iPrintNumber.setValeur(0);
   mWD_iLinesNumber.setValeur(0);
   mWD_sCompanyName.setValeur("");
   mWD_sCompanyAddress.setValeur("");
   mWD_sCompanyAddress2.setValeur("");
   mWD_sCompanyAddress3.setValeur("");
   mWD_sCompanyPostCode.setValeur("");
   mWD_sCompanyCity.setValeur("");
   mWD_sCompanyCountry.setValeur("");
   mWD_sCompanySiret.setValeur("");
   mWD_sCompanyNAF.setValeur("");
   mWD_sCompanyTaxNum.setValeur("");
   mWD_sCustomerCode.setValeur("");
   mWD_mCustomerBalance.setValeur(0);
   mWD_sCustomerName.setValeur("");
   mWD_sCustomerAddress.setValeur("");
   mWD_sCustomerAddress2.setValeur("");
   mWD_sCustomerAddress3.setValeur("");
   mWD_sCustomerPostCode.setValeur("");
   mWD_sCustomerCity.setValeur("");
   mWD_sCustomerCountry.setValeur("");
   mWD_sCustomerSiret.setValeur("");
   mWD_sCustomerNAF.setValeur("");
   mWD_sCustomerTaxNum.setValeur("");
   mWD_sCommentaire.setValeur("");
   mWD_sSignature.setValeur("");
   mWD_iIdClient.setValeur(0);
   mWD_iIdLogin.setValeur(0);
   mWD_iIdTicketOrigine.setValeur(0);
   mWD_bUpdateDetail.setValeur(false);
   // Emptying the tables drops every tax entry and every pending deleted line held in memory. A
   // later TaxDistribRefresh starts from an empty table anyway, since it also clears it.
   WDAPITableau.tableauSupprimeTout(mWD_tTicketTax);
   WDAPITableau.tableauSupprimeTout(mWD_tTicketLineDelete);
   // Variable interne
   mWD_sMessErr.setValeur("");
   // With no exception the result is always true. The error text was cleared just above, so the
   // appends in UpdateFile start from nothing after a reset.
   return new WDBooleen(true);
  }
  catch (WDException _e_)
  {
   // Replaces any earlier text with a header naming this method, followed by the runtime's
   // exceptionInfo.
   mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claTicket \r\n").opPlus(WDAPIVM.exceptionInfo()));
   return new WDBooleen(false);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Returns the mWD_sMessErr member object itself, which holds the text left by the most recent
  * failure.
  */
 public WDObjet fWD_get_MessageErreur()
 {
  initExecMethodeClasse("Get_MessageErreur");
  try
  {
   return mWD_sMessErr;
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Copies columns by name from the current record of wda_pSource into the fields. It neither
  * resets the object nor touches bUpdateDetail, the two tables or the error text, so those keep
  * their previous state. Callers wanting a clean object therefore call InitObject first, as Find
  * and Find_FromRq do. A WDException raised while reading a column makes the method return false,
  * with the header message in sMessErr.
  */
 public WDObjet fWD_updateObject(WDObjet wda_pSource)
 {
  initExecMethodeClasse("UpdateObject");
  try
  {
   // Variables liées aux colonnes de la requête claTicketTrt.Get_sRqTicketTexte
   mWD_iIdTicket.setValeur(wda_pSource.get("TicketId"));
   mWD_sCode.setValeur(wda_pSource.get("TicketCode"));
   mWD_iNumber.setValeur(wda_pSource.get("TicketNumero"));
   mWD_iPostNumber.setValeur(wda_pSource.get("TicketPostNumber"));
   mWD_dSaisieDate.setValeur(wda_pSource.get("TicketSaisieDate"));
   mWD_hSaisieHeure.setValeur(wda_pSource.get("TicketSaisieHeure"));
   mWD_iType.setValeur(wda_pSource.get("TicketType"));
   mWD_bSolde.setValeur(wda_pSource.get("TicketSolde"));
   mWD_mAmountExTax.setValeur(wda_pSource.get("TicketAmountExTax"));
   mWD_mAmountTax.setValeur(wda_pSource.get("TicketAmountTax"));
   mWD_mAmountInTax.setValeur(wda_pSource.get("TicketAmountInTax"));
   mWD_iNbrCouvert.setValeur(wda_pSource.get("TicketNbrCouvert"));
   mWD_iPrintState.setValeur(wda_pSource.get("TicketPrintState"));
   mWD_iPrintNumber.setValeur(wda_pSource.get("TicketPrintNumber"));
   mWD_iLinesNumber.setValeur(wda_pSource.get("TicketLinesNumber"));
   mWD_sCompanyName.setValeur(wda_pSource.get("TicketCompanyName"));
   mWD_sCompanyAddress.setValeur(wda_pSource.get("TicketCompanyAddress"));
   mWD_sCompanyAddress2.setValeur(wda_pSource.get("TicketCompanyAddress2"));
   mWD_sCompanyAddress3.setValeur(wda_pSource.get("TicketCompanyAddress3"));
   mWD_sCompanyPostCode.setValeur(wda_pSource.get("TicketCompanyPostCode"));
   mWD_sCompanyCity.setValeur(wda_pSource.get("TicketCompanyCity"));
   mWD_sCompanyCountry.setValeur(wda_pSource.get("TicketCompanyCountry"));
   mWD_sCompanySiret.setValeur(wda_pSource.get("TicketCompanySiret"));
   mWD_sCompanyNAF.setValeur(wda_pSource.get("TicketCompanyNAF"));
   mWD_sCompanyTaxNum.setValeur(wda_pSource.get("TicketCompanyTaxNum"));
   mWD_sCustomerCode.setValeur(wda_pSource.get("TicketCustomerCode"));
   mWD_mCustomerBalance.setValeur(wda_pSource.get("TicketCustomerBalance"));
   mWD_sCustomerName.setValeur(wda_pSource.get("TicketCustomerName"));
   mWD_sCustomerAddress.setValeur(wda_pSource.get("TicketCustomerAddress"));
   mWD_sCustomerAddress2.setValeur(wda_pSource.get("TicketCustomerAddress2"));
   mWD_sCustomerAddress3.setValeur(wda_pSource.get("TicketCustomerAddress3"));
   mWD_sCustomerPostCode.setValeur(wda_pSource.get("TicketCustomerPostCode"));
   mWD_sCustomerCity.setValeur(wda_pSource.get("TicketCustomerCity"));
   mWD_sCustomerCountry.setValeur(wda_pSource.get("TicketCustomerCountry"));
   mWD_sCustomerSiret.setValeur(wda_pSource.get("TicketCustomerSiret"));
   mWD_sCustomerNAF.setValeur(wda_pSource.get("TicketCustomerNAF"));
   mWD_sCustomerTaxNum.setValeur(wda_pSource.get("TicketCustomerTaxNum"));
   mWD_sCommentaire.setValeur(wda_pSource.get("TicketCommentaire"));
   mWD_sSignature.setValeur(wda_pSource.get("TicketSignature"));
   // The client and login ids come from columns named ClientId and LoginId, which lack the Ticket
   // prefix carried by most other columns.
   mWD_iIdClient.setValeur(wda_pSource.get("ClientId"));
   mWD_iIdLogin.setValeur(wda_pSource.get("LoginId"));
   mWD_iIdTicketOrigine.setValeur(wda_pSource.get("TicketOrigineId"));
   // Reaching this line means every column was copied; the result carries no information about
   // which values were empty.
   return new WDBooleen(true);
  }
  catch (WDException _e_)
  {
   mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claTicket \r\n").opPlus(WDAPIVM.exceptionInfo()));
   return new WDBooleen(false);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Loads from a source whose current record is already positioned, such as the row of a loop over
  * query results. It first resets the object, then copies the row, and returns false at once if
  * either step fails.
  */
 public WDObjet fWD_find_FromRq(WDObjet wda_pSource)
 {
  initExecMethodeClasse("Find_FromRq");
  try
  {
   // A failed reset leaves InitObject's message in place. No row is copied after that failure.
   if(!fWD_initObject().getBoolean())
   {
    return new WDBooleen(false);
   }
   // A failed copy leaves UpdateObject's message and a partly filled object.
   if(!fWD_updateObject(wda_pSource).getBoolean())
   {
    return new WDBooleen(false);
   }
   return new WDBooleen(true);
  }
  catch (WDException _e_)
  {
   // Puts its own header and exceptionInfo in front of the earlier text instead of replacing it.
   // Any message left by InitObject or UpdateObject therefore stays at the end.
   mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTicket\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
   return new WDBooleen(false);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Loads ticket wdParamIntID from the file through a query. When wdParamBoolLinked is true, it
  * also rebuilds the tax table and totals from the ticket's lines. The steps run in this order:
  * reset, refuse id 0, set the ticket id on a claTicketTrt, run its query text, read the first
  * row, copy it, release the source, then optionally refresh. Any failure returns false with the
  * reason in mWD_sMessErr.
  */
 public WDObjet fWD_find(WDObjet wdParamIntID, WDObjet wdParamBoolLinked)
 {
  initExecMethodeClasse("Find");
  try
  {
   // Temporary source for the query result. Once the first row has been read, every exit releases
   // it with hAnnuleDeclaration.
   WDObjet rs_source=new WDSourceDonnees();/*Source temporaire*/
   WDObjet rs_iIdTicket=WDParametre.traiterParametre(wdParamIntID,1,true,8);/*Id du ticket*/
   WDObjet rs_bLinked=WDParametre.traiterParametre(wdParamBoolLinked,2,true,1);/*Chargement des objets liés*/
   WDObjet rs_trt;/*Trt de la classe claTicket*/
   try
   {
    rs_trt=new WDInstance(new GWDCclaTicketTrt());
    ((WDSourceDonnees)rs_source).setNomSource("sdSource");
    // The source receives the value returned by donneGUID, which is a new GUID on each call.
    rs_source.setValeur(WDAPIDiversSTD.donneGUID(0));
    // The reset runs before the id check, so even a refused id leaves a default object behind.
    if(!fWD_initObject().getBoolean())
    {
     return new WDBooleen(false);
    }
    // Id 0 is what UpdateFile treats as a ticket never stored, so no query is run for it.
    if(rs_iIdTicket.opEgal(0))
    {
     mWD_sMessErr.setValeur("Impossible de trouver un ticket avec un identifiant à 0.");
     return new WDBooleen(false);
    }
    // The id is set on the processing object before its query text is requested.
    rs_trt.checkType(GWDCclaTicketTrt.class).mWD_iRqTicketId.setValeur(rs_iIdTicket);
    if(! WDAPIHF.hExecuteRequeteSQL(rs_source,rs_trt.checkType(GWDCclaTicketTrt.class).fWD_get_sRqTicketTexte()).getBoolean())
    {
     // hErreurInfo appends the database engine's own description of the failure after the fixed
     // text.
     mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
     return new WDBooleen(false);
    }
    // Only the first row is used; if the query returns more than one row, the rest are never read.
    WDAPIHF.hLitPremier(rs_source);
    // hEnDehors is true when hLitPremier found no row, which means no ticket has this id. The
    // message includes the id that was asked for.
    if(WDAPIHF.hEnDehors(rs_source).getBoolean())
    {
     mWD_sMessErr.setValeur(new WDChaineU("Ticket inconnu : ").opPlus(rs_iIdTicket).opPlus("\r\n"));
     WDAPIHF.hAnnuleDeclaration(rs_source);
     return new WDBooleen(false);
    }
    if(!fWD_updateObject(rs_source).getBoolean())
    {
     // A failed copy keeps UpdateObject's message and releases the source before returning.
     WDAPIHF.hAnnuleDeclaration(rs_source);
     return new WDBooleen(false);
    }
    // The source is released here, before TaxDistribRefresh runs its own query on a separate
    // source.
    WDAPIHF.hAnnuleDeclaration(rs_source);
    // Objets liés : la ventilation de TVA est reconstruite depuis les lignes du ticket
    if(rs_bLinked.getBoolean() && !fWD_taxDistribRefresh().getBoolean())
    {
     // With the linked flag set, the amounts just read from the row are replaced by totals
     // recomputed from the lines. Without it, the row's totals stay, along with the tax table that
     // the reset emptied.
     return new WDBooleen(false);
    }
   }
   catch (WDException _e_)
   {
    // A WDException anywhere in the steps above replaces the error text with this header and
    // exceptionInfo.
    mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTicket\r\n").opPlus(WDAPIVM.exceptionInfo()));
    return new WDBooleen(false);
   }
   return new WDBooleen(true);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Rebuilds tTicketTax and the three amounts from the lines of ticket mWD_iIdTicket, read through
  * the query of a claTicketLineTrt. Each line is loaded with its Find_FromRq, grouped by tax rate
  * into one GWDCclaTicketTax entry, and added to the ticket totals. Example, starting from zero
  * entry amounts: two lines at the same rate, with ex-tax 10 and 5 and line amounts 12 and 6, give
  * one entry with ex-tax 15, in-tax 18 and tax 3. The ticket totals come out as 15, 18 and 3. A
  * ticket with no lines ends with an empty table, zero totals and a true result.
  */
 public WDObjet fWD_taxDistribRefresh()
 {
  initExecMethodeClasse("TaxDistribRefresh");
  try
  {
   WDObjet rs_source=new WDSourceDonnees();/*Lignes du ticket*/
   // rs_line and rs_tax are single instances reused for every row. For each row, rs_tax is either
   // re-initialised for a new rate or set from the entry already stored under the same key.
   WDObjet rs_trt=new WDInstance(new GWDCclaTicketLineTrt());
   WDObjet rs_line=new WDInstance(new GWDCclaTicketLine());
   WDObjet rs_tax=new WDInstance(new GWDCclaTicketTax());
   WDObjet rs_cle=new WDChaineU();
   IWDParcours parc=null;
   try
   {
    ((WDSourceDonnees)rs_source).setNomSource("sdSource");
    // Same pattern as in Find: the temporary source receives a new GUID from donneGUID.
    rs_source.setValeur(WDAPIDiversSTD.donneGUID(0));
    // Totaux et TVA repartent de zéro : une ligne de TVA par taux, clé iIdTicket + TAB + taux
    WDAPITableau.tableauSupprimeTout(mWD_tTicketTax);
    // Resetting before the loop means a second call with unchanged lines gives the same table and
    // totals, not doubled amounts.
    mWD_mAmountExTax.setValeur(0);
    mWD_mAmountTax.setValeur(0);
    mWD_mAmountInTax.setValeur(0);
    // The lines query is keyed on this ticket's id, so the id must be set before the call, as Find
    // does before calling this method.
    rs_trt.checkType(GWDCclaTicketLineTrt.class).mWD_iRqIdTicket.setValeur(mWD_iIdTicket);
    if(! WDAPIHF.hExecuteRequeteSQL(rs_source,rs_trt.checkType(GWDCclaTicketLineTrt.class).fWD_get_sRqTicketLineText()).getBoolean())
    {
     // The message names the ticket by its code and adds the engine's error text.
     mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête des lignes du ticket ").opPlus(mWD_sCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
     return new WDBooleen(false);
    }
    // Walks every row of the result. The finally block below ends the walk and releases the source
    // on every exit, early returns included.
    parc=WDParcoursFichier.pourTout(rs_source,null,true);
    while(parc.testParcours())
    {
     // If a line fails to load, the whole rebuild stops. The line's own message replaces this
     // ticket's, and the table and totals keep whatever was accumulated up to that row.
     if(!rs_line.checkType(GWDCclaTicketLine.class).fWD_find_FromRq(rs_source).getBoolean())
     {
      mWD_sMessErr.setValeur(rs_line.checkType(GWDCclaTicketLine.class).fWD_get_sMessErr());
      return new WDBooleen(false);
     }
     // For example, ticket id 42 and a line rate of 20 give "42", a tab, then the rate as text.
     // Every line whose rate has the same text lands in the same entry.
     rs_cle.setValeur(new WDChaineU("").opPlus(mWD_iIdTicket).opPlus("\t").opPlus(rs_line.checkType(GWDCclaTicketLine.class).mWD_rTaxRate));
     // A key not yet in the table starts a new entry carrying the ticket's code and id and the
     // line's tax code and rate.
     if(mWD_tTicketTax.get(rs_cle).isNull())
     {
      rs_tax.checkType(GWDCclaTicketTax.class).fWD_initObject();
      rs_tax.checkType(GWDCclaTicketTax.class).mWD_sTicketCode.setValeur(mWD_sCode);
      rs_tax.checkType(GWDCclaTicketTax.class).mWD_iIdTicket.setValeur(mWD_iIdTicket);
      rs_tax.checkType(GWDCclaTicketTax.class).mWD_sTaxCode.setValeur(rs_line.checkType(GWDCclaTicketLine.class).mWD_sTaxCode);
      rs_tax.checkType(GWDCclaTicketTax.class).mWD_rTaxRate.setValeur(rs_line.checkType(GWDCclaTicketLine.class).mWD_rTaxRate);
     }
     else
     {
      // For a key already present, the running entry is taken back from the table so that the
      // amounts keep accumulating.
      rs_tax.setValeur(mWD_tTicketTax.get(rs_cle));
     }
     // HT de la ligne, TTC = montant de la ligne, TVA = TTC - HT
     rs_tax.checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax.setValeur(rs_tax.checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax.opPlus(rs_line.checkType(GWDCclaTicketLine.class).mWD_mAmountExTax));
     // In-tax accumulates the line amount mMtLigne. Tax is recomputed after every line as the
     // difference rather than summed, so it always matches the entry's two totals.
     rs_tax.checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax.setValeur(rs_tax.checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax.opPlus(rs_line.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));
     rs_tax.checkType(GWDCclaTicketTax.class).mWD_mAmoutTax.setValeur(rs_tax.checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax.opMoins(rs_tax.checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax));
     // The updated entry is stored back under the same key before the next row is read.
     mWD_tTicketTax.get(rs_cle).setValeur(rs_tax);
     // Ticket totals add the same two line amounts as the entry does.
     mWD_mAmountExTax.setValeur(mWD_mAmountExTax.opPlus(rs_line.checkType(GWDCclaTicketLine.class).mWD_mAmountExTax));
     mWD_mAmountInTax.setValeur(mWD_mAmountInTax.opPlus(rs_line.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));
    }
    // The ticket's tax is set once, after the loop, from the two totals. With no lines it is 0
    // minus 0.
    mWD_mAmountTax.setValeur(mWD_mAmountInTax.opMoins(mWD_mAmountExTax));
    return new WDBooleen(true);
   }
   catch (WDException _e_)
   {
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode TaxDistribRefresh de la classe claTicket \r\n").opPlus(WDAPIVM.exceptionInfo()));
    return new WDBooleen(false);
   }
   finally
   {
    if(parc!=null)
     parc.finParcours();
    WDAPIHF.hAnnuleDeclaration(rs_source);
   }
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Writes the object to the ticket file. A record is added when mWD_iIdTicket is 0; otherwise the
  * record with that id is read and modified. After a successful write, tax entries may be written
  * through each GWDCclaTicketTax's own UpdateFile. Failures other than exceptions append their
  * text to mWD_sMessErr, so any earlier text stays in front unless InitObject cleared it.
  */
 public WDObjet fWD_updateFile()
 {
  initExecMethodeClasse("UpdateFile");
  try
  {
   // Decided once, before the add changes the id, so the tax step further down still treats a
   // just-added ticket as new.
   WDObjet rs_bNouveau=new WDBooleen(mWD_iIdTicket.opEgal(0));
   IWDParcours parc=null;
   try
   {
    if(rs_bNouveau.getBoolean())
    {
     // hRaz clears the ticket file's record buffer, so no value from a previously read ticket is
     // carried into the new record.
     WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
     // Un nouveau ticket prend le vendeur en cours (code, nom, et id s'il n'en a pas), comme une nouvelle ligne
     WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode").setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Code);
     // loginname is the last name, a space and the first name, each trimmed and then the whole
     // trimmed again, so an empty first name leaves no trailing space. logincode and loginname are
     // only set on this branch, so a modified ticket keeps the values read from its record.
     WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").setValeur(WDAPIChaine.sansEspace(new WDChaineU("").opPlus(WDAPIChaine.sansEspace(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Nom)).opPlus(" ").opPlus(WDAPIChaine.sansEspace(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Prenom))));
     if(mWD_iIdLogin.opEgal(0)) mWD_iIdLogin.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin);
    }
    else
    {
     // Positions the ticket buffer on the record with this id. When hTrouve is false, nothing is
     // written and the method returns false.
     WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),mWD_iIdTicket);
     if(! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
     {
      // The missing id is appended to any text already present.
      mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Le ticket n'existe pas : ").opPlus(mWD_iIdTicket).opPlus("\r\n")));
      return new WDBooleen(false);
     }
    }
    // Ticket
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_code").setValeur(mWD_sCode);
    // Every field is copied into the buffer for both the add and the modify branch.
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero").setValeur(mWD_iNumber);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber").setValeur(mWD_iPostNumber);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate").setValeur(mWD_dSaisieDate);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure").setValeur(mWD_hSaisieHeure);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").setValeur(mWD_iType);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(mWD_bSolde);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax").setValeur(mWD_mAmountExTax);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax").setValeur(mWD_mAmountTax);
    // The in-tax amount goes to column ti_totalttc, while the other two amounts use columns named
    // after them.
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").setValeur(mWD_mAmountInTax);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").setValeur(mWD_iNbrCouvert);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printstate").setValeur(mWD_iPrintState);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").setValeur(mWD_iPrintNumber);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber").setValeur(mWD_iLinesNumber);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyname").setValeur(mWD_sCompanyName);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress").setValeur(mWD_sCompanyAddress);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress2").setValeur(mWD_sCompanyAddress2);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress3").setValeur(mWD_sCompanyAddress3);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode").setValeur(mWD_sCompanyPostCode);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity").setValeur(mWD_sCompanyCity);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").setValeur(mWD_sCompanyCountry);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret").setValeur(mWD_sCompanySiret);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf").setValeur(mWD_sCompanyNAF);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum").setValeur(mWD_sCompanyTaxNum);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode").setValeur(mWD_sCustomerCode);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").setValeur(mWD_mCustomerBalance);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").setValeur(mWD_sCustomerName);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").setValeur(mWD_sCustomerAddress);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").setValeur(mWD_sCustomerAddress2);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").setValeur(mWD_sCustomerAddress3);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").setValeur(mWD_sCustomerPostCode);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").setValeur(mWD_sCustomerCity);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercountry").setValeur(mWD_sCustomerCountry);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersiret").setValeur(mWD_sCustomerSiret);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customernaf").setValeur(mWD_sCustomerNAF);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customertaxnum").setValeur(mWD_sCustomerTaxNum);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm").setValeur(mWD_sCommentaire);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").setValeur(mWD_sSignature);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").setValeur(mWD_iIdClient);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin").setValeur(mWD_iIdLogin);
    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine").setValeur(mWD_iIdTicketOrigine);
    if(rs_bNouveau.getBoolean())
    {
     // Success is read from ErreurDetectee right after the call, with hErreurInfo adding the
     // engine's text to the message.
     WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
     if(WDObjet.ErreurDetectee.getBoolean())
     {
      mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible du ticket : ").opPlus(mWD_sCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
      return new WDBooleen(false);
     }
     // The id the record received is read back from its idticket column. After a successful add,
     // the next UpdateFile call therefore modifies this record instead of adding another.
     mWD_iIdTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
    }
    else
    {
     // Writes the buffered values over the record found above; a failure is reported the same way
     // as for the add.
     WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
     if(WDObjet.ErreurDetectee.getBoolean())
     {
      mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification impossible du ticket : ").opPlus(mWD_sCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
      return new WDBooleen(false);
     }
    }
    // La TVA du ticket n'est écrite que pour un nouveau ticket ou si bUpdateDetail le demande
    if(rs_bNouveau.getBoolean() || mWD_bUpdateDetail.getBoolean())
    {
     // Before writing itself through its own UpdateFile, each entry is given the ticket's id and
     // code; for a new ticket, that is the id just assigned.
     WDObjet rs_tax=new WDInstance(new GWDCclaTicketTax());
     // Walks tTicketTax, reaching each element through getVariableParcours. The finally block
     // below ends the walk on every exit.
     parc=WDParcoursFactory.pourTout(mWD_tTicketTax,rs_tax,null,null,null,0,2);
     while(parc.testParcours())
     {
      parc.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_iIdTicket.setValeur(mWD_iIdTicket);
      parc.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_sTicketCode.setValeur(mWD_sCode);
      // The first entry that fails stops the loop and appends its message. The ticket record and
      // any entries already written stay written.
      if(!parc.getVariableParcours().checkType(GWDCclaTicketTax.class).fWD_updateFile().getBoolean())
      {
       mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(parc.getVariableParcours().checkType(GWDCclaTicketTax.class).fWD_get_sMessErr()));
       return new WDBooleen(false);
      }
     }
    }
    return new WDBooleen(true);
   }
   catch (WDException _e_)
   {
    // Unlike the other failures in this method, an exception replaces the error text instead of
    // appending to it.
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTicket \r\n").opPlus(WDAPIVM.exceptionInfo()));
    return new WDBooleen(false);
   }
   finally
   {
    if(parc!=null)
     parc.finParcours();
   }
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Does nothing; each method releases the query sources it opens before returning.
  */
 protected void destructeur()
 {
 }

 public int getModeContexteHF()
 {
  return 1;
 }
}
