/*
 * Holds one tax line of a ticket (code, line number, tax code, rate, amounts excluding, of and
 * including tax, and the ticket id) and moves it between query results and the tickettax HF file.
 * Find and Find2 run a query built by GWDCclaTicketTaxTrt into a temporary source, read the first
 * row and copy it in through UpdateObject; Find_FromRq does the same copy from a row the caller
 * already holds. UpdateFile inserts the record when iIdTicketTax is 0 and modifies it otherwise;
 * DeleteFile removes it by id. Every method is bracketed by
 * initExecMethodeClasse/finExecMethodeClasse and reports failure as a false WDBooleen, with the
 * reason left in sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Each field maps to one item of the tickettax file in UpdateFile and to one query column in
 * UpdateObject, so a new column must be added in both places and in the two member lookup methods.
 */
class GWDCclaTicketTax extends WDClasse
{
 /**
  * Zero means the tax line is not stored yet: UpdateFile adds a record in that case and then
  * copies the id the file holds back into this field.
  */
 public WDObjet mWD_iIdTicketTax=new WDEntier4();/*:Id technique de la TVA du ticket*/
 public WDObjet mWD_sTicketCode=new WDChaineU();/*:Code du ticket*/
 public WDObjet mWD_iTaxLine=new WDEntier4();/*:N° de ligne de la TVA*/
 public WDObjet mWD_sTaxCode=new WDChaineU();/*:Code TVA*/
 public WDObjet mWD_rTaxRate=new WDReel();/*:Taux TVA*/
 /**
  * The three amounts are monetary values copied as they stand; nothing in this class checks that
  * excluding-tax plus tax equals including-tax.
  */
 public WDObjet mWD_mAmoutExTax=new WDMonetaire();/*:Montant hors TVA*/
 public WDObjet mWD_mAmoutTax=new WDMonetaire();/*:Montant de TVA*/
 public WDObjet mWD_mAmoutInTax=new WDMonetaire();/*:Montant TTC*/
 /**
  * Written to the idticket item and used by Find2, together with the rate, to locate a tax line.
  */
 public WDObjet mWD_iIdTicket=new WDEntier4();/*:Id technique du ticket*/

 /**
  * Error text shared by every method and read through Get_sMessErr; InitObject, UpdateIntegrity
  * and DeleteIntegrity reset it, while UpdateFile appends to whatever it already holds.
  */
 private WDObjet mWD_sMessErr = new WDChaineU();

 /**
  * The default values are set between the constructor bracket calls, and finally guarantees the
  * bracket is closed even if InitObject throws.
  */
 public GWDCclaTicketTax()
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

 public WDProjet getProjet()
 {
  // Project and element set are the same project singleton.
  return GWDPNcRetailMobile.getInstance();
 }

 public IWDEnsembleElement getEnsemble()
 {
  return GWDPNcRetailMobile.getInstance();
 }

 /**
  * Matches exact lowercase names with equals, so a mixed-case name such as "iIdTicketTax" falls
  * through to the superclass lookup.
  */
 protected WDObjet getMembreByName(String pStrNomMembre)
 {
  if (pStrNomMembre.equals("iidtickettax")) return mWD_iIdTicketTax;
  else if (pStrNomMembre.equals("sticketcode")) return mWD_sTicketCode;
  else if (pStrNomMembre.equals("itaxline")) return mWD_iTaxLine;
  else if (pStrNomMembre.equals("staxcode")) return mWD_sTaxCode;
  else if (pStrNomMembre.equals("rtaxrate")) return mWD_rTaxRate;
  else if (pStrNomMembre.equals("mamoutextax")) return mWD_mAmoutExTax;
  else if (pStrNomMembre.equals("mamouttax")) return mWD_mAmoutTax;
  else if (pStrNomMembre.equals("mamoutintax")) return mWD_mAmoutInTax;
  else if (pStrNomMembre.equals("iidticket")) return mWD_iIdTicket;
  else if (pStrNomMembre.equals("smesserr")) return mWD_sMessErr;
  else return super.getMembreByName(pStrNomMembre);
 }

 /**
  * Indexes 0 to 9 describe this class's ten members, all non-static and serialisable; any other
  * index is handed to the superclass.
  */
 protected boolean getMembreByIndex(int pNumMembre, Membre pMembre)
 {
  switch(pNumMembre)
  {
   case 0 :
       // Membre iIdTicketTax
       pMembre.m_refMembre=mWD_iIdTicketTax;
       pMembre.m_strNomMembre="mWD_iIdTicketTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iIdTicketTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 1 :
       // Membre sTicketCode
       pMembre.m_refMembre=mWD_sTicketCode;
       pMembre.m_strNomMembre="mWD_sTicketCode";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sTicketCode";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 2 :
       // Membre iTaxLine
       pMembre.m_refMembre=mWD_iTaxLine;
       pMembre.m_strNomMembre="mWD_iTaxLine";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="iTaxLine";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 3 :
       // Membre sTaxCode
       pMembre.m_refMembre=mWD_sTaxCode;
       pMembre.m_strNomMembre="mWD_sTaxCode";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="sTaxCode";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 4 :
       // Membre rTaxRate
       pMembre.m_refMembre=mWD_rTaxRate;
       pMembre.m_strNomMembre="mWD_rTaxRate";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="rTaxRate";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 5 :
       // Membre mAmoutExTax
       pMembre.m_refMembre=mWD_mAmoutExTax;
       pMembre.m_strNomMembre="mWD_mAmoutExTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="mAmoutExTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 6 :
       // Membre mAmoutTax
       pMembre.m_refMembre=mWD_mAmoutTax;
       pMembre.m_strNomMembre="mWD_mAmoutTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="mAmoutTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 7 :
       // Membre mAmoutInTax
       pMembre.m_refMembre=mWD_mAmoutInTax;
       pMembre.m_strNomMembre="mWD_mAmoutInTax";
       pMembre.m_bStatique=false;
       pMembre.m_strNomMembreWL="mAmoutInTax";
       pMembre.m_bSerialisable=true;
       pMembre.m_strNomSerialisation=null;
       pMembre.m_strMapping=null;
       pMembre.m_nOptCopie=0;
       pMembre.m_nOptCopieEltTableau=0;
      return true;
   case 8 :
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
   case 9 :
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
  // Shifts past the ten local members, so index 12 asks the parent for its member 2; negative
  // indexes also reach the parent unchanged minus ten.
  return super.getMembreByIndex(pNumMembre-10,pMembre);
 }

 protected WDPropriete getProprieteByName(String pStrNomPropriete)
 {
  return super.getProprieteByName(pStrNomPropriete);
 }

 protected WDPropriete getProprieteByIndex(int nIndexPropriete)
 {
  // The offset is zero because this class declares no properties of its own.
  return super.getProprieteByIndex(nIndexPropriete+0);
 }

 /**
  * Registers the class under the name "claTicketTax" before instances are used.
  */
 public static void init()
 {
  initDeclarationClasse("claTicketTax");
  finDeclarationClasse();
 }

 /**
  * Restores every field to its default and clears sMessErr, which is why each Find variant calls
  * it first: a failed lookup never leaves values from an earlier record behind.
  */
 public WDObjet fWD_initObject()
 {
  initExecMethodeClasse("InitObject");
  try
  {
   // Initialisation de l'objet à partir des valeurs par défaut
   mWD_iIdTicketTax.setValeur(0);
   mWD_sTicketCode.setValeur("");
   mWD_iTaxLine.setValeur(0);
   mWD_sTaxCode.setValeur("");
   mWD_rTaxRate.setValeur(0);
   mWD_mAmoutExTax.setValeur(0);
   mWD_mAmoutTax.setValeur(0);
   mWD_mAmoutInTax.setValeur(0);
   mWD_iIdTicket.setValeur(0);
   // Variable interne
   mWD_sMessErr.setValeur("");
   return new WDBooleen(true);
  }
  catch (WDException _e_)
  {
    // Replaces the message instead of appending, so earlier error text is lost when this path
    // runs.
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claTicketTax \r\n").opPlus(WDAPIVM.exceptionInfo()));
   return new WDBooleen(false);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Hands back the member object itself, so the caller sees the text left by the last failing
  * method.
  */
 public WDObjet fWD_get_sMessErr()
 {
  initExecMethodeClasse("Get_sMessErr");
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
  * Copies columns by name from any object exposing get, such as a query source or a record; the
  * column names (TicketTaxId, TicketTaxAmountExTax, and so on) are query aliases and differ from
  * the file item names used in UpdateFile. A missing column raises a WDException, which is caught
  * here and turned into false with a message.
  */
 public WDObjet fWD_updateObject(WDObjet wda_pSource)
 {
  initExecMethodeClasse("UpdateObject");
  try
  {
   // Variables liées aux colonnes de la source de données
   mWD_iIdTicketTax.setValeur(wda_pSource.get("TicketTaxId"));
   mWD_sTicketCode.setValeur(wda_pSource.get("TicketCode"));
   mWD_iTaxLine.setValeur(wda_pSource.get("TicketTaxTaxLine"));
   mWD_sTaxCode.setValeur(wda_pSource.get("TicketTaxTaxCode"));
   mWD_rTaxRate.setValeur(wda_pSource.get("TicketTaxTaxRate"));
   mWD_mAmoutExTax.setValeur(wda_pSource.get("TicketTaxAmountExTax"));
   mWD_mAmoutTax.setValeur(wda_pSource.get("TicketTaxAmountTax"));
   mWD_mAmoutInTax.setValeur(wda_pSource.get("TicketTaxAmountInTax"));
   mWD_iIdTicket.setValeur(wda_pSource.get("TicketId"));
   return new WDBooleen(true);
  }
  catch (WDException _e_)
  {
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claTicketTax \r\n").opPlus(WDAPIVM.exceptionInfo()));
   return new WDBooleen(false);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Loads this object from a row the caller has already positioned, for example while browsing a
  * query of several tax lines; it reads nothing itself.
  */
 public WDObjet fWD_find_FromRq(WDObjet wda_pSource)
 {
  initExecMethodeClasse("Find_FromRq");
  try
  {
   // Initialisation de l'objet à partir des valeurs par défaut
   if(!fWD_initObject().getBoolean())
   {
    return new WDBooleen(false);
   }
   if(!fWD_updateObject(wda_pSource).getBoolean())
   {
    return new WDBooleen(false);
   }
   return new WDBooleen(true);
  }
  catch (WDException _e_)
  {
   // Prefixes the existing sMessErr so the inner method's text is kept below this method's
   // heading.
   mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTicketTax\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
   return new WDBooleen(false);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Loads one tax line by its technical id; returns true only when the query ran, a row was found
  * and it was copied.
  */
 public WDObjet fWD_find(WDObjet wdParamIntID)
 {
  initExecMethodeClasse("Find");
  try
  {
   {
    WDVarNonAllouee rs_ref=WDVarNonAllouee.ref;
    WDObjet rs_source=new WDSourceDonnees();/*Source temporaire*/
    WDObjet rs_iIdTicketTax=WDParametre.traiterParametre(wdParamIntID,1,true,8);/*Id de la TVA*/
    WDObjet rs_trt;/*Trt de la classe claTicketTax*/
    try
    {
     // A new query helper per call, so the query state set below never leaks between calls.
     rs_trt=new WDInstance(new GWDCclaTicketTaxTrt());
     ((WDSourceDonnees)rs_source).setNomSource("sdSource");
     // The temporary source named sdSource receives a fresh GUID value on every call.
     rs_source.setValeur(WDAPIDiversSTD.donneGUID(0));
     // Initialisation de l'objet à partir des valeurs par défaut
     if(!fWD_initObject().getBoolean())
     {
      return new WDBooleen(false);
     }
     // On récupère la TVA du ticket
     if(rs_iIdTicketTax.opEgal(0))
     {
      // L'identifiant de la TVA du ticket est à 0.
      // Impossible de récupérer la TVA du ticket.
      mWD_sMessErr.setValeur("Impossible de trouver une TVA de ticket avec un identifiant à 0.");
      return new WDBooleen(false);
     }
     // The id is stored on the helper before its query text is requested.
     rs_trt.checkType(GWDCclaTicketTaxTrt.class).mWD_iRqTicketTaxId.setValeur(rs_iIdTicketTax);
     if(! WDAPIHF.hExecuteRequeteSQL(rs_source,rs_trt.checkType(GWDCclaTicketTaxTrt.class).fWD_get_sRqTicketTaxText()).getBoolean())
     {
      // Exécution impossible de la requête de sélection d'une TVA de ticket
      mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une TVA de ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
      return new WDBooleen(false);
     }
     // Positions on the first row; if the query matched nothing the source is out of bounds and
     // the id is reported as unknown.
     WDAPIHF.hLitPremier(rs_source);
     if(WDAPIHF.hEnDehors(rs_source).getBoolean())
     {
      // TVA de ticket inconnue
      mWD_sMessErr.setValeur(new WDChaineU("TVA de ticket inconnue : ").opPlus(rs_iIdTicketTax).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
      // The temporary source is released on every return that follows a successful query
      // execution.
      WDAPIHF.hAnnuleDeclaration(rs_source);
      return new WDBooleen(false);
     }
     if(!fWD_updateObject(rs_source).getBoolean())
     {
      WDAPIHF.hAnnuleDeclaration(rs_source);
      return new WDBooleen(false);
     }
     // On ferme la source temporaire
     WDAPIHF.hAnnuleDeclaration(rs_source);
    }
    catch (WDException _e_)
    {
     mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTicketTax\r\n").opPlus(WDAPIVM.exceptionInfo()));
     return new WDBooleen(false);
    }
   }
   // Reached only after the first row has been copied and the source released.
   return new WDBooleen(true);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Loads the tax line of one ticket at one tax rate, using the same steps as Find but with two
  * criteria.
  */
 public WDObjet fWD_find2(WDObjet wdParamIntIDTicket, WDObjet wdParamReTaxRate)
 {
  initExecMethodeClasse("Find2");
  try
  {
   {
    WDVarNonAllouee rs_ref=WDVarNonAllouee.ref;
    WDObjet rs_source=new WDSourceDonnees();/*Source temporaire*/
    // Both parameters are processed as optional, unlike Find's single id parameter.
    WDObjet rs_iIdTicket=WDParametre.traiterParametre(wdParamIntIDTicket,1,false,8);/*Id du ticket*/
    WDObjet rs_rTxRate=WDParametre.traiterParametre(wdParamReTaxRate,2,false,12);/*Taux de TVA*/
    WDObjet rs_trt;/*Trt de la classe claTicketTax*/
    try
    {
     rs_trt=new WDInstance(new GWDCclaTicketTaxTrt());
     ((WDSourceDonnees)rs_source).setNomSource("sdSource");
     rs_source.setValeur(WDAPIDiversSTD.donneGUID(0));
     // Initialisation de l'objet à partir des valeurs par défaut
     if(!fWD_initObject().getBoolean())
     {
      return new WDBooleen(false);
     }
     // On récupère la TVA du ticket
     if(rs_iIdTicket.opEgal(0))
     {
      // L'identifiant du ticket est à 0.
      // Impossible de récupérer la TVA du ticket.
      mWD_sMessErr.setValeur("Impossible de trouver une TVA de ticket avec un identifiant de ticket à 0.");
      return new WDBooleen(false);
     }
     // Both criteria are set on the helper before the same query-text getter used by Find is
     // called.
     rs_trt.checkType(GWDCclaTicketTaxTrt.class).mWD_iRqTicketId.setValeur(rs_iIdTicket);
     rs_trt.checkType(GWDCclaTicketTaxTrt.class).mWD_rRqTxRate.setValeur(rs_rTxRate);
     if(! WDAPIHF.hExecuteRequeteSQL(rs_source,rs_trt.checkType(GWDCclaTicketTaxTrt.class).fWD_get_sRqTicketTaxText()).getBoolean())
     {
      // Exécution impossible de la requête de sélection d'une TVA de ticket
      mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une TVA de ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
      return new WDBooleen(false);
     }
     WDAPIHF.hLitPremier(rs_source);
     // With several matching rows only the first is loaded.
     if(WDAPIHF.hEnDehors(rs_source).getBoolean())
     {
      // TVA de ticket inconnue
      mWD_sMessErr.setValeur(new WDChaineU("TVA de ticket inconnue pour le ticket ").opPlus(rs_iIdTicket).opPlus(" et le taux ").opPlus(rs_rTxRate).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
      WDAPIHF.hAnnuleDeclaration(rs_source);
      return new WDBooleen(false);
     }
     if(!fWD_updateObject(rs_source).getBoolean())
     {
      WDAPIHF.hAnnuleDeclaration(rs_source);
      return new WDBooleen(false);
     }
     // On ferme la source temporaire
     WDAPIHF.hAnnuleDeclaration(rs_source);
    }
    catch (WDException _e_)
    {
     // The message names Find, so errors from both lookup methods read alike in sMessErr.
     mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTicketTax\r\n").opPlus(WDAPIVM.exceptionInfo()));
     return new WDBooleen(false);
    }
   }
   return new WDBooleen(true);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Validates before saving: sMessErr is emptied, then each failed rule appends one line; the only
  * rule is a non-empty tax code, so a blank sTaxCode yields "Le code TVA doit être renseigné" and
  * false.
  */
 public WDObjet fWD_updateIntegrity()
 {
  initExecMethodeClasse("UpdateIntegrity");
  try
  {
   {
    mWD_sMessErr.setValeur("");
    if(mWD_sTaxCode.opEgalSouple(""))
    {
     mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le code TVA doit être renseigné\r\n"));
    }
    // Une erreur a été relevée
    if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
    {
     return new WDBooleen(false);
    }
    else
    {
     // Tout est Ok !
     return new WDBooleen(true);
    }
   }
  }
  catch (WDException _e_)
  {
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTicketTax\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
    return new WDBooleen(false);
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Writes this object to tickettax: with id 0 the record buffer is reset and added, otherwise the
  * existing record is located by idtickettax and modified. Since it appends to sMessErr, calling
  * UpdateIntegrity first keeps messages from older calls out of the result.
  */
 public WDObjet fWD_updateFile()
 {
  initExecMethodeClasse("UpdateFile");
  try
  {
   try
   {
    if(mWD_iIdTicketTax.opEgal(0))
    {
     // hRaz clears the record buffer so no item from a previously read record is carried into the
     // new one.
     WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("tickettax"));
    }
    else
    {
     // Reading the record first is required before hModifie, which changes the current record of
     // the file.
     WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettax"),mWD_iIdTicketTax);
     if(! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean())
     {
      // La TVA du ticket n'existe pas
      mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La TVA de ticket n'existe pas : ").opPlus(mWD_iIdTicketTax).opPlus("\r\n")));
      // An id that is non-zero but absent from the file is an error rather than a silent insert.
      return new WDBooleen(false);
     }
    }
    // TicketTax
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("ti_code").setValeur(mWD_sTicketCode);
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxline").setValeur(mWD_iTaxLine);
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").setValeur(mWD_sTaxCode);
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate").setValeur(mWD_rTaxRate);
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax").setValeur(mWD_mAmoutExTax);
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax").setValeur(mWD_mAmoutTax);
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax").setValeur(mWD_mAmoutInTax);
    WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("idticket").setValeur(mWD_iIdTicket);
    // Tested again on the unchanged id, so the add branch matches the hRaz branch above and the
    // modify branch matches the search.
    if(mWD_iIdTicketTax.opEgal(0))
    {
     WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("tickettax"));
     // hAjoute and hModifie report failure through ErreurDetectee rather than exceptions, so the
     // flag is checked right after each call.
     if(WDObjet.ErreurDetectee.getBoolean())
     {
      // Ajout impossible de la TVA du ticket
      mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible de la TVA de ticket pour le ticket : ").opPlus(mWD_sTicketCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
      return new WDBooleen(false);
     }
     else
     {
      // Keeping the new id means a second UpdateFile call on the same object modifies this record
      // instead of adding a duplicate.
      mWD_iIdTicketTax.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("idtickettax"));
     }
    }
    else
    {
     WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tickettax"));
     if(WDObjet.ErreurDetectee.getBoolean())
     {
      // Modification impossible de la TVA du ticket
      mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification impossible de la TVA de ticket pour le ticket : ").opPlus(mWD_sTicketCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
      return new WDBooleen(false);
     }
    }
    return new WDBooleen(true);
   }
   catch (WDException _e_)
   {
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTicketTax \r\n").opPlus(WDAPIVM.exceptionInfo()));
    return new WDBooleen(false);
   }
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Has no rules yet: sMessErr is emptied, so the test below always fails and the method returns
  * true unless an exception occurs.
  */
 public WDObjet fWD_deleteIntegrity()
 {
  initExecMethodeClasse("DeleteIntegrity");
  try
  {
   try
   {
    mWD_sMessErr.setValeur("");
    // on sort si l'erreur est detectee
    if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
    {
     return new WDBooleen(false);
    }
    else
    {
     // Tout est Ok !
     return new WDBooleen(true);
    }
   }
   catch (WDException _e_)
   {
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTicketTax \r\n").opPlus(WDAPIVM.exceptionInfo()));
    return new WDBooleen(false);
   }
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Deletes the record whose idtickettax equals this object's id; when no record is found nothing
  * happens and true is returned, so deleting an unsaved line (id 0) succeeds when no stored record
  * has id 0.
  */
 public WDObjet fWD_deleteFile()
 {
  initExecMethodeClasse("DeleteFile");
  try
  {
   try
   {
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettax"),mWD_iIdTicketTax);
    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean())
    {
     // On supprime cette TVA de ticket
     WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("tickettax"));
     // hSupprime signals failure through ErreurDetectee, and the message then replaces sMessErr
     // together with the HF error details.
     if(WDObjet.ErreurDetectee.getBoolean())
     {
      // Suppression impossible de la TVA du ticket
      mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible de la TVA de ticket ").opPlus(mWD_iIdTicketTax).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
      return new WDBooleen(false);
     }
    }
    return new WDBooleen(true);
   }
   catch (WDException _e_)
   {
    mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTicketTax \r\n").opPlus(WDAPIVM.exceptionInfo()));
    return new WDBooleen(false);
   }
  }
  finally
  {
   finExecMethodeClasse();
  }
 }

 /**
  * Nothing to release: the temporary sources are released inside the Find methods.
  */
 protected void destructeur()
 {
 }

 public int getModeContexteHF()
 {
  return 1;
 }
}
