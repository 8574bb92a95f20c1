/*
 * Holds one payment-type record in memory and moves it between the "typereg" data file and query
 * results through the WDAPIHF data layer. Find and Find_FromRq load the fields: InitObject first
 * resets them to defaults, then UpdateObject copies columns by name from a result row.
 * UpdateIntegrity and DeleteIntegrity check the fields before UpdateFile writes the row (insert
 * when the id is 0, modify otherwise) or DeleteFile removes it. Every operation except
 * Get_MessageErreur returns a WDBooleen and, on failure, leaves its reason in the private error
 * text that Get_MessageErreur returns. The constructor runs InitObject, so a new instance already
 * holds defaults.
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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * The fields are public WDObjet wrappers so the runtime can reach them by name or by index through
 * the lookups below; only the error text is private.
 */
@SuppressWarnings({"unused", "null"})
class GWDCclaTypeReg extends WDClasse
{
 // Propriétés
 public WDObjet mWD_iIdTypeReg = new WDEntier4(); // Id du type de reglement
 // UpdateIntegrity requires it to be non-empty and unique in typereg; DeleteIntegrity refuses
 // deletion for the codes SR, TRD, RBA, CRE and ESP.
 public WDObjet mWD_sTr_Code = new WDChaineU(); // Code issu de la table référentiel des types de réglement
 public WDObjet mWD_bTr_Archive = new WDBooleen();
 public WDObjet mWD_sTr_Libelle = new WDChaineU();
 // InitObject defaults this flag to true, unlike the other flags, which start false.
 public WDObjet mWD_bCashDrawerOpen = new WDBooleen(); // Ouvrir le tiroir caisse
 public WDObjet mWD_bHotelExport = new WDBooleen();
 public WDObjet mWD_bCashBack = new WDBooleen(); // Rendu de monnaie 
 public WDObjet mWD_sCurrencyCode = new WDChaineU(); // Code devise
 public WDObjet mWD_sCurrencyWording = new WDChaineU();// Libellé de la devise
 // Defaults to 1 in InitObject; UpdateIntegrity rejects a rate equal to 0.
 public WDObjet mWD_mCurrencyRate = new WDMonetaire();// Taux de conversion dde la devise
 public WDObjet mWD_sTr_JnlReg = new WDChaineU(); // Code journal en comptabilité
 public WDObjet mWD_sTr_Comm = new WDChaineU(); // Commentaire
 public WDObjet mWD_iIdCompte = new WDEntier4(); // Id du compte
 // Filled only from the CompteCode column in UpdateObject; UpdateFile never writes it back to
 // typereg.
 public WDObjet mWD_sCompteCode = new WDChaineU(); // Code compte 
 // Shared by all methods: UpdateIntegrity and DeleteIntegrity clear it first, UpdateFile appends
 // to it, and most catch blocks overwrite it.
 private WDObjet mWD_sMessErreur = new WDChaineU(); // Message d'erreur

@Override
 public WDProjet getProjet()
 {
  return GWDPNcRetailMobile.getInstance();
 }
public IWDEnsembleElement getEnsemble()
 {
  return GWDPNcRetailMobile.getInstance();
 }
 @Override
 protected WDObjet getMembreByName(String pStrNom)
 {
  // Only these exact lowercase names match; any other string, including a differently cased one,
  // falls through to the parent lookup.
  if (pStrNom.equals("iidtypereg")) return mWD_iIdTypeReg;
  if (pStrNom.equals("str_code")) return mWD_sTr_Code;
  if (pStrNom.equals("btr_archive")) return mWD_bTr_Archive;
  if (pStrNom.equals("str_libelle")) return mWD_sTr_Libelle;
  if (pStrNom.equals("bcashdraweropen")) return mWD_bCashDrawerOpen;
  if (pStrNom.equals("bhotelexport")) return mWD_bHotelExport;
  if (pStrNom.equals("bcashback")) return mWD_bCashBack;
  if (pStrNom.equals("scurrencycode")) return mWD_sCurrencyCode;
  if (pStrNom.equals("scurrencywording")) return mWD_sCurrencyWording;
  if (pStrNom.equals("mcurrencyrate")) return mWD_mCurrencyRate;
  if (pStrNom.equals("str_jnlreg")) return mWD_sTr_JnlReg;
  if (pStrNom.equals("str_comm")) return mWD_sTr_Comm;
  if (pStrNom.equals("iidcompte")) return mWD_iIdCompte;
  if (pStrNom.equals("scomptecode")) return mWD_sCompteCode;
  if (pStrNom.equals("smesserreur")) return mWD_sMessErreur;
  return super.getMembreByName(pStrNom);
 }
 @Override
 protected boolean getMembreByIndex(int pi, Membre pmembre)
 {
  // Indices 0 to 14 follow the declaration order of the fields, and each entry gives the Java
  // name, the WL name and a serialisable flag.
  switch(pi)
  {
   case 0 :
    pmembre.m_refMembre = mWD_iIdTypeReg ;
    pmembre.m_strNomMembre = "mWD_iIdTypeReg" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "iIdTypeReg" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 1 :
    pmembre.m_refMembre = mWD_sTr_Code ;
    pmembre.m_strNomMembre = "mWD_sTr_Code" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sTr_Code" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 2 :
    pmembre.m_refMembre = mWD_bTr_Archive ;
    pmembre.m_strNomMembre = "mWD_bTr_Archive" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "bTr_Archive" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 3 :
    pmembre.m_refMembre = mWD_sTr_Libelle ;
    pmembre.m_strNomMembre = "mWD_sTr_Libelle" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sTr_Libelle" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 4 :
    pmembre.m_refMembre = mWD_bCashDrawerOpen ;
    pmembre.m_strNomMembre = "mWD_bCashDrawerOpen" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "bCashDrawerOpen" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 5 :
    pmembre.m_refMembre = mWD_bHotelExport ;
    pmembre.m_strNomMembre = "mWD_bHotelExport" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "bHotelExport" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 6 :
    pmembre.m_refMembre = mWD_bCashBack ;
    pmembre.m_strNomMembre = "mWD_bCashBack" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "bCashBack" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 7 :
    pmembre.m_refMembre = mWD_sCurrencyCode ;
    pmembre.m_strNomMembre = "mWD_sCurrencyCode" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sCurrencyCode" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 8 :
    pmembre.m_refMembre = mWD_sCurrencyWording ;
    pmembre.m_strNomMembre = "mWD_sCurrencyWording" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sCurrencyWording" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 9 :
    pmembre.m_refMembre = mWD_mCurrencyRate ;
    pmembre.m_strNomMembre = "mWD_mCurrencyRate" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "mCurrencyRate" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 10 :
    pmembre.m_refMembre = mWD_sTr_JnlReg ;
    pmembre.m_strNomMembre = "mWD_sTr_JnlReg" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sTr_JnlReg" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 11 :
    pmembre.m_refMembre = mWD_sTr_Comm ;
    pmembre.m_strNomMembre = "mWD_sTr_Comm" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sTr_Comm" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 12 :
    pmembre.m_refMembre = mWD_iIdCompte ;
    pmembre.m_strNomMembre = "mWD_iIdCompte" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "iIdCompte" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 13 :
    pmembre.m_refMembre = mWD_sCompteCode ;
    pmembre.m_strNomMembre = "mWD_sCompteCode" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sCompteCode" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
   case 14 :
    pmembre.m_refMembre = mWD_sMessErreur ;
    pmembre.m_strNomMembre = "mWD_sMessErreur" ;
    pmembre.m_bStatique = false;
    pmembre.m_strNomMembreWL = "sMessErreur" ;
    pmembre.m_bSerialisable = true;
    pmembre.m_strNomSerialisation = null;
    pmembre.m_strMapping = null;
    pmembre.m_nOptCopie = 0;
    pmembre.m_nOptCopieEltTableau = 0;
    return true;
  }
  // Indices past this class's 15 members are shifted down so the parent numbers its own members
  // from 0; for example, index 16 asks the parent for its member 1.
  return super.getMembreByIndex(pi-15,pmembre);
 }
 @Override
 protected WDPropriete getProprieteByName(String pStrNom)
 {
  return super.getProprieteByName(pStrNom);
 }
 @Override
 protected WDPropriete getProprieteByIndex(int pi)
 {
  // No properties are declared here, so indices pass to the parent unchanged.
  return super.getProprieteByIndex(pi+0);
 }
 @Override
 protected void destructeur()
 {
 }
 @Override
 public int getModeContexteHF()
 {
  return 1;
 }
 public static void init()
 {
  // Registers the class under the name claTypeReg, the same name the error messages quote; the
  // declaration is opened and then closed.
  initDeclarationClasse("claTypeReg");
  finDeclarationClasse();
 }
 public WDObjet fWD_initObject( ) 
 {
  // Each method opens an execution frame here and closes it in the finally block, so early returns
  // and caught exceptions still close it.
  initExecMethodeClasse("InitObject");

  try
   {
    // Resets every field, the error text included, to its default: zero ids, empty strings, false
    // flags except the cash drawer, and EUR at rate 1.
    mWD_iIdTypeReg.setValeur(0); //Id du type de réglement
    mWD_sTr_Code.setValeur(""); // Code
    mWD_bTr_Archive.setValeur(false);
    mWD_sTr_Libelle.setValeur(""); // Libellé du type de réglement
    mWD_bCashDrawerOpen.setValeur(true); // Ouvrir le tiroir caisse
    mWD_bHotelExport.setValeur(false);
    mWD_bCashBack.setValeur(false);// Rendu de monnaie 
    mWD_sCurrencyCode.setValeur("EUR"); // Code de la devise
    mWD_sCurrencyWording.setValeur("Euro");// Libellé de la devise
    mWD_mCurrencyRate.setValeur(1);
    mWD_sTr_JnlReg.setValeur(""); 
    mWD_sTr_Comm.setValeur(""); // Commentaire descriptif du type de réglement
    mWD_iIdCompte.setValeur(0); // Id du compte comptable associé
    mWD_sCompteCode.setValeur("");
    mWD_sMessErreur.setValeur(""); // Message d'erreur
    
   
 
    // The only way to get false is a WDException raised while setting a field.
    return new WDBooleen(true);
   }
   catch (WDException __dummyCatchVar7)
   {
    // Overwrites any earlier message with a header plus the exception details.
    mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo() ));
    return new WDBooleen(false);
   }   finally
   {
    finExecMethodeClasse();
   }
 }
// Copies the fields by column name from any object readable with get, such as a query row; it does
// not validate values and leaves the error text untouched on success.
public WDObjet fWD_updateObject(WDObjet pWDPARAM_pobj ) 
 {
  initExecMethodeClasse("UpdateObject");

  try
   {
    // -- recopie sans questions des données à partir d'une source déclarée
    mWD_iIdTypeReg.setValeur(pWDPARAM_pobj.get("TypeRegId"));
    // Column names differ from field names; for example, TypeRegCode feeds sTr_Code and
    // TypeRegJournal feeds sTr_JnlReg.
    mWD_sTr_Code.setValeur(pWDPARAM_pobj.get("TypeRegCode"));
    mWD_bTr_Archive.setValeur(pWDPARAM_pobj.get("TypeRegArchive"));
    mWD_sTr_Libelle.setValeur(pWDPARAM_pobj.get("TypeRegLibelle"));
    mWD_bCashDrawerOpen.setValeur(pWDPARAM_pobj.get("TypeRegCashDrawerOpen"));
    mWD_bHotelExport.setValeur(pWDPARAM_pobj.get("TypeRegHotelExport"));
    mWD_bCashBack.setValeur(pWDPARAM_pobj.get("TypeRegCashBack"));
    mWD_sCurrencyCode.setValeur(pWDPARAM_pobj.get("TypeRegCurrencyCode"));
    mWD_sCurrencyWording.setValeur(pWDPARAM_pobj.get("TypeRegCurrencyWording"));
    mWD_mCurrencyRate.setValeur(pWDPARAM_pobj.get("TypeRegCurrencyRate"));
    mWD_sTr_JnlReg.setValeur(pWDPARAM_pobj.get("TypeRegJournal"));
    mWD_sTr_Comm.setValeur(pWDPARAM_pobj.get("TypeRegComment"));
    mWD_iIdCompte.setValeur(pWDPARAM_pobj.get("CompteId"));
    mWD_sCompteCode.setValeur(pWDPARAM_pobj.get("CompteCode"));
    return new WDBooleen(true);
   }
   catch (WDException __dummyCatchVar8)
   {
    mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo() ));
    return new WDBooleen(false);
   }   finally
   {
    finExecMethodeClasse();
   }
 }
public WDObjet fWD_deleteFile( ) 
 {
  initExecMethodeClasse("DeleteFile");

  try
   {
    // Positions on the row whose idtypereg equals the object's id; if none exists, nothing is
    // deleted and the method still returns true.
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), mWD_iIdTypeReg);
    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
     {
      // DeleteIntegrity is not called here, so its reference and reserved-code checks apply only
      // if a caller runs it first.
      WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("typereg"));
      // ErreurDetectee is read right after hSupprime so that it reflects the delete.
      if (WDObjet.ErreurDetectee.getBoolean())
       {
        // The id is appended with no separator; for id 12 the text reads "...type de règlement12"
        // followed by the HF error details.
        mWD_sMessErreur.setValeur(new WDChaineU("Suppression impossible du type de règlement").opPlus(mWD_iIdTypeReg ).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo() ));
        return new WDBooleen(false);
       }
     }
    return new WDBooleen(true);
   }
   catch (WDException __dummyCatchVar9)
   {
    mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo() ));
    return new WDBooleen(false);
   }   finally
   {
    finExecMethodeClasse();
   }
 }
// Loads one payment type by id. It resets the fields, runs the SQL built by GWDCclaTypeRegTrt on a
// local data source, and copies the first row into this object.
public WDObjet fWD_find(WDObjet pWDPARAM_idTypeReg ) 
 {
  initExecMethodeClasse("Find");

  try
   {
    WDVarNonAllouee pSTThis = WDVarNonAllouee.ref;
    WDObjet sQuery = new WDSourceDonnees();
    WDObjet idTypeReg = WDParametre.traiterParametre(pWDPARAM_idTypeReg,1,true,8);

    try
     {
      // Variable locale objet de la classe pour requétage
      // Equivalent à la requête associée
      WDObjet rqTypeReg = new WDInstance(new com.galrovia.ncretailmobile.wdgen.GWDCclaTypeRegTrt());
      ((WDSourceDonnees) sQuery).setNomSource("sdSource");
      sQuery.setValeur(WDAPIDiversSTD.donneGUID(0));
      // Resetting before the query means a failed lookup leaves defaults, not an earlier record's
      // values; it also clears the error text built below.
      if (!fWD_initObject().getBoolean())
       {
        return new WDBooleen(false);

       }
      // insérer l'id dans la requête
      rqTypeReg.checkType(GWDCclaTypeRegTrt.class).mWD_iRqIdTypeReg.setValeur(idTypeReg);
      if (!WDAPIHF.hExecuteRequeteSQL(sQuery, rqTypeReg.checkType(GWDCclaTypeRegTrt.class).fWD_get_sRqTypeRegText() ).getBoolean())
       {
        // Replaces the whole error text with the execution failure and the HF details.
        mWD_sMessErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un type de règlement.\r\n").opPlus(WDAPIHF.hErreurInfo() ).opPlus("\r\n"));
        return new WDBooleen(false);

       }
      WDAPIHF.hLitPremier(sQuery);
      // hEnDehors right after hLitPremier means the query returned no row, so the id does not
      // match any payment type.
      if (WDAPIHF.hEnDehors(sQuery).getBoolean())
       {
        // The new text goes in front of the existing message, which InitObject has just cleared
        // unless an earlier step wrote to it.
        mWD_sMessErreur.setValeur(new WDChaineU("Type de règlement  inconnu : ").opPlus(idTypeReg ).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
        // Annulation de la déclaration de la requête
        WDAPIHF.hAnnuleDeclaration(sQuery);

        return new WDBooleen(false);

       }

      // UpdateObject reads the current row of sQuery; if it fails, it has already stored its own
      // message, and the declaration is still cancelled.
      if (!fWD_updateObject(sQuery).getBoolean())
       {
        WDAPIHF.hAnnuleDeclaration(sQuery);
        return new WDBooleen(false);

       }

      // Annulation de la déclaration de la requête
      WDAPIHF.hAnnuleDeclaration(sQuery);

      return new WDBooleen(true);
     }
     catch (WDException __dummyCatchVar11)
     {
      // This inner catch handles errors from the query steps; the outer finally still closes the
      // frame.
      mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo() ));
      return new WDBooleen(false);
     }
   }   finally
   {
    finExecMethodeClasse();
   }
 }
public WDObjet fWD_get_MessageErreur( ) 
 {
  initExecMethodeClasse("Get_MessageErreur");

  try
   {
    // Returns the field object itself, so a caller that changes the returned object changes this
    // instance's message.
    return mWD_sMessErreur;
   }
   finally
   {
    finExecMethodeClasse();
   }
 }
public WDObjet fWD_updateFile( ) 
 {
  initExecMethodeClasse("UpdateFile");

  try
   {
    // Vérification de l'existence de l'enregistrement, mise à jour de la table référentiel des types de réglement
    if (mWD_iIdTypeReg.opEgal(0))
     {
      // For a new row, clears the file's current record so columns not set below take their
      // default values.
      WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("typereg"));

     }
    else
     {
      // For an existing id, this read positions the file on the row that hModifie will later
      // overwrite.
      WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), mWD_iIdTypeReg);
      if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
       {
        // Appends to any message already present instead of replacing it.
        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Le type de règlement n'existe pas : ").opPlus(mWD_iIdTypeReg).opPlus("\r\n")));
        return new WDBooleen(false);

       }

     }
    // Renseigne le contenu des champs de du fichier
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg").setValeur(mWD_iIdTypeReg);
    // Each field except sCompteCode is copied into the record. UpdateFile does not run
    // UpdateIntegrity, so duplicate codes or a zero rate are written as given.
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_code").setValeur(mWD_sTr_Code);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_archive").setValeur(mWD_bTr_Archive);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").setValeur(mWD_sTr_Libelle);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("cashdraweropen").setValeur(mWD_bCashDrawerOpen);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("hotelexport").setValeur(mWD_bHotelExport);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("cashback").setValeur(mWD_bCashBack);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("currencycode").setValeur(mWD_sCurrencyCode);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("currencywording").setValeur(mWD_sCurrencyWording);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("currencyrate").setValeur(mWD_mCurrencyRate);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_jnlreg").setValeur(mWD_sTr_JnlReg);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_comm").setValeur(mWD_sTr_Comm);
    WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idcompte").setValeur(mWD_iIdCompte);
    // Prise en compte des informations du fichier typereg
    if (mWD_iIdTypeReg.opEgal(0))
     {
      // Création d'un nouveau type de réglement
      WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("typereg"));
      // Checked immediately after hAjoute, before the record is read again.
      if (WDObjet.ErreurDetectee.getBoolean())
       {
        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Ajout impossible du type de règlement : ").opPlus(mWD_sTr_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo() ).opPlus("\r\n")));
        return new WDBooleen(false);

       }
      // Takes the id from the record after the add, so the object now refers to the stored row and
      // a second UpdateFile call modifies it instead of adding again.
      mWD_iIdTypeReg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));

     }
    else
     {
      // Modification de l'existant
      WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("typereg"));
      if (WDObjet.ErreurDetectee.getBoolean())
       {
        // Unlike the add failure above, this overwrites the existing message instead of appending
        // to it.
        mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible du type de règlement ").opPlus(mWD_sTr_Code ).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo() ));
        return new WDBooleen(false);

       }

     }

    return new WDBooleen(true);
   }
   catch (WDException __dummyCatchVar12)
   {
    mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo() ));
    return new WDBooleen(false);
   }   finally
   {
    finExecMethodeClasse();
   }
 }
public WDObjet fWD_updateIntegrity( ) 
 {
  initExecMethodeClasse("UpdateIntegrity");

  try
   {
    // Vérification de l'intégrité du contenu des champs du fichier, remonte le message d'erreur en ca de problème
    mWD_sMessErreur.setValeur("");
    // Cas où le champ du code est vide
    if (mWD_sTr_Code.opEgalSouple(""))
     {
      mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code n'est pas renseigné.\r\n"));

     }
    else
     {
      // Cas où le code existe dans le fichier sans concerner le type de règlement actuellement affiché
      WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), mWD_sTr_Code);
      if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
       {
        if (WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg").opDiff(mWD_iIdTypeReg))
         {
          mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code existe déjà pour un autre type de règlement \r\n"));

         }

       }

     }
    // Cas où le taux de la devise doit avoir une valeur
    if (mWD_mCurrencyRate.opEgal(0))
     {
      mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le taux de conversion de la devise doit être renseigné\r\n"));

     }
    // Cas où le code de la devise doit avoir une valeur
    if (mWD_sCurrencyCode.opEgalSouple(""))
     {
      mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code de la devise doit être renseigné\r\n"));

     }
    // Removing spaces from the collected text shows whether any check appended a line. For
    // example, an empty code plus a rate of 0 gives two lines and false.
    if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
     {
      return new WDBooleen(false);

     }

    return new WDBooleen(true);
   }
   catch (WDException __dummyCatchVar13)
   {
    // Puts the header and exception details in front of the lines already collected, so earlier
    // findings are kept.
    mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTypeReg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus(mWD_sMessErreur));
    return new WDBooleen(false);
   }   finally
   {
    finExecMethodeClasse();
   }
 }
// Loads the object from a row the caller already has, such as a query result, with the same
// reset-then-copy order as Find but without running a query.
public WDObjet fWD_find_FromRq(WDObjet pWDPARAM_pobj ) 
 {
  initExecMethodeClasse("Find_FromRq");

  try
   {
    if (!fWD_initObject().getBoolean())
     {
      return new WDBooleen(false);

     }
    // If the copy fails, its message is kept, because InitObject ran first and UpdateObject
    // overwrites only on exception.
    if (!fWD_updateObject(pWDPARAM_pobj).getBoolean())
     {
      return new WDBooleen(false);

     }
    return new WDBooleen(true);
   }
   catch (WDException __dummyCatchVar14)
   {
    mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTypeReg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus(mWD_sMessErreur));
    return new WDBooleen(false);
   }   finally
   {
    finExecMethodeClasse();
   }
 }
public WDObjet fWD_deleteIntegrity( ) 
 {
  initExecMethodeClasse("DeleteIntegrity");

  try
   {
    // Vérification de l'intégrité du contenu du fichier
    mWD_sMessErreur.setValeur("");
    // Cas où le type de règlement a déjà une utilisation (lié à l'un des liens énumérés ci-dessous)
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), mWD_iIdTypeReg);
    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
     {
      mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Des paiements ont déjà été passé pour ce type de règlement\r\n"));

     }
    // The same test on tpvtypereg, where the message refers to a sales-screen key linked to the
    // type.
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), mWD_iIdTypeReg);
    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg")).getBoolean())
     {
      mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Il existe une touche d'écran de vente liée à ce type de règlement.\r\n"));

     }
    // Exact membership in this five-code list marks a type reserved for the software's own use,
    // whatever the links above show.
    if (mWD_sTr_Code.opDans(new WDObjet[]{new WDChaineU("SR"), new WDChaineU("TRD"), new WDChaineU("RBA"), new WDChaineU("CRE"),new WDChaineU("ESP")}))
     {
      mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Ce type de règlement est réservé pour le bon fonctionnement du logiciel.\r\n"));

     }
    // All three checks run before deciding, so one call can report several reasons together.
    if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
     {
      return new WDBooleen(false);

     }
    return new WDBooleen(true);
   }
   catch (WDException __dummyCatchVar15)
   {
    // Overwrites the collected lines with the header and the exception details.
    mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo() ));
    return new WDBooleen(false);
   }   finally
   {
    finExecMethodeClasse();
   }
 }
 // Constructeur
 public GWDCclaTypeReg ()
 {
  initExecConstructeurClasse();
  try
  {
   // The result of InitObject is ignored here; if it fails, the reason is left in the error text
   // for Get_MessageErreur.
   fWD_initObject();
  }  finally
  {
   finExecConstructeurClasse();
  }
 }
}
