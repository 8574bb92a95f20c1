/*
 * Holds one customer category in memory (id, code, wording, coefficient, comment and tariff id,
 * code and wording) and moves it between the "custcategory" data file, query results and a running
 * error message. fWD_find (by id) and fWD_find2 (by code) run the query text held by a
 * GWDCclaCustCategoryTrt instance and copy the first row in through fWD_updateObject.
 * fWD_find_FromRq does the same copy from a row the caller already has. To save, callers run
 * fWD_updateIntegrity and then fWD_updateFile, which inserts when the id is 0 and modifies
 * otherwise; to delete, fWD_deleteIntegrity and then fWD_deleteFile. Each method returns a
 * WDBooleen and leaves the reason for a false result in mWD_sMessErr, which callers read with
 * fWD_get_sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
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
 * Runtime class whose first nine members mirror the category columns plus one error message; every
 * method brackets its body with initExecMethodeClasse and finExecMethodeClasse in a finally block,
 * so the runtime frame is closed on every return path.
 */
class GWDCclaCustCategory extends WDClasse {
    /**
     * A value of 0 marks a category not yet stored: fWD_updateFile inserts in that case and then
     * replaces the 0 with the id taken from the file buffer.
     */
    public WDObjet mWD_iIdCustCategory = new WDEntier4() ;
    public WDObjet mWD_sCode = new WDChaineU() ;
    public WDObjet mWD_sWording = new WDChaineU() ;
    /**
     * Monetary value; fWD_initObject sets it to 1, not 0, so a fresh object starts with a neutral
     * coefficient.
     */
    public WDObjet mWD_mCoefficient = new WDMonetaire() ;
    public WDObjet mWD_sComment = new WDChaineU() ;
    /**
     * Only the tariff id is written back by fWD_updateFile; the tariff code and wording below are
     * filled from query rows and are never stored.
     */
    public WDObjet mWD_iIdTariff = new WDEntier4() ;
    public WDObjet mWD_sTariffCode = new WDChaineU() ;
    public WDObjet mWD_sTariffWording = new WDChaineU() ;
    /**
     * Private, but still readable by name ("smesserr") and by index 8 through the lookups below.
     * Some methods append to it and others overwrite it, as noted at each one.
     */
    private WDObjet mWD_sMessErr = new WDChaineU() ;
    /**
     * The return value of fWD_initObject is ignored here; the finally block closes the constructor
     * frame even if initialisation throws.
     */
    public GWDCclaCustCategory() {
        initExecConstructeurClasse();
        try {
            fWD_initObject() ;
        } finally {
            finExecConstructeurClasse();
        }
    }

    protected void destructeur() {
    }

    public int getModeContexteHF() {
        return 1;
    }

    public WDProjet getProjet() {
        return GWDPNcRetailMobile.getInstance();
    }

    public IWDEnsembleElement getEnsemble() {
        return GWDPNcRetailMobile.getInstance();
    }

    /**
     * Matches with case-sensitive String.equals against lowercase keys, so only "scode" finds
     * mWD_sCode and "sCode" does not; unknown names go to the superclass.
     */
    protected WDObjet getMembreByName(String _strNomMembre) {
        if (_strNomMembre.equals("iidcustcategory")) return  mWD_iIdCustCategory;
        if (_strNomMembre.equals("scode")) return  mWD_sCode;
        if (_strNomMembre.equals("swording")) return  mWD_sWording;
        if (_strNomMembre.equals("mcoefficient")) return  mWD_mCoefficient;
        if (_strNomMembre.equals("scomment")) return  mWD_sComment;
        if (_strNomMembre.equals("iidtariff")) return  mWD_iIdTariff;
        if (_strNomMembre.equals("stariffcode")) return  mWD_sTariffCode;
        if (_strNomMembre.equals("stariffwording")) return  mWD_sTariffWording;
        if (_strNomMembre.equals("smesserr")) return  mWD_sMessErr;
        return super.getMembreByName(_strNomMembre);
    }

    /**
     * Indexes 0 to 8 follow field declaration order, and each is marked serialisable and
     * non-static with no mapping. Higher indexes are shifted down by 9 for the superclass, so
     * index 10 reaches its member 1.
     */
    protected boolean getMembreByIndex(int _nIndiceMembre, Membre membre) {
        switch (_nIndiceMembre + 0) {
            case 0:
                membre.m_refMembre = mWD_iIdCustCategory;
                membre.m_strNomMembre = "mWD_iIdCustCategory";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "iIdCustCategory";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 1:
                membre.m_refMembre = mWD_sCode;
                membre.m_strNomMembre = "mWD_sCode";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "sCode";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 2:
                membre.m_refMembre = mWD_sWording;
                membre.m_strNomMembre = "mWD_sWording";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "sWording";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 3:
                membre.m_refMembre = mWD_mCoefficient;
                membre.m_strNomMembre = "mWD_mCoefficient";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "mCoefficient";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 4:
                membre.m_refMembre = mWD_sComment;
                membre.m_strNomMembre = "mWD_sComment";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "sComment";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 5:
                membre.m_refMembre = mWD_iIdTariff;
                membre.m_strNomMembre = "mWD_iIdTariff";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "iIdTariff";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 6:
                membre.m_refMembre = mWD_sTariffCode;
                membre.m_strNomMembre = "mWD_sTariffCode";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "sTariffCode";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 7:
                membre.m_refMembre = mWD_sTariffWording;
                membre.m_strNomMembre = "mWD_sTariffWording";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "sTariffWording";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
            case 8:
                membre.m_refMembre = mWD_sMessErr;
                membre.m_strNomMembre = "mWD_sMessErr";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "sMessErr";
                membre.m_bSerialisable = true;
                membre.m_strNomSerialisation = null;
                membre.m_strMapping = null;
                membre.m_nOptCopie = 0;
                membre.m_nOptCopieEltTableau = 0;
                return true;
        }
        return super.getMembreByIndex(_nIndiceMembre - 9, membre);
    }

    protected WDPropriete getProprieteByName(String _strNomPropriete) {
        return super.getProprieteByName(_strNomPropriete);
    }

    /**
     * No properties are declared here, so the index passes through unchanged.
     */
    protected WDPropriete getProprieteByIndex(int _nIndiceMembre) {
        return super.getProprieteByIndex(_nIndiceMembre + 0);
    }

    /**
     * Registers the class name with the runtime; the declaration must be opened and closed in this
     * order.
     */
    public static void init() {
        initDeclarationClasse("claCustCategory");
        finDeclarationClasse();
    }

    /**
     * Resets every field, including the error message, which later validation and lookups rely on.
     * Ids become 0, so the object counts as new, and strings become empty. It returns false only
     * when a WDException is caught.
     */
    public WDObjet fWD_initObject() {
        initExecMethodeClasse("InitObject");
        try {
            mWD_iIdCustCategory.setValeur(0) ;
            mWD_sCode.setValeur("") ;
            mWD_sWording.setValeur("") ;
            mWD_mCoefficient.setValeur(1) ;
            mWD_sComment.setValeur("") ;
            mWD_iIdTariff.setValeur(0) ;
            mWD_sTariffCode.setValeur("") ;
            mWD_sTariffWording.setValeur("") ;
            mWD_sMessErr.setValeur("") ;
            return new WDBooleen(true);
        } catch (WDException e) {
            // Overwrites any earlier message with the exception details.
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claCustCategory \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Copies columns by name from a query row or record into the fields. mWD_sMessErr is left
     * untouched on success, and fWD_find_FromRq relies on fWD_initObject for its reset. Any
     * WDException raised while reading a column is caught below.
     */
    public WDObjet fWD_updateObject(WDObjet source) {
        initExecMethodeClasse("UpdateObject");
        try {
            mWD_iIdCustCategory.setValeur(source.get("CustCategoryId")) ;
            mWD_sCode.setValeur(source.get("CustCategoryCode")) ;
            mWD_sWording.setValeur(source.get("CustCategoryWording")) ;
            mWD_mCoefficient.setValeur(source.get("CustCategoryCoef")) ;
            mWD_sComment.setValeur(source.get("CustCategoryComment")) ;
            mWD_iIdTariff.setValeur(source.get("TariffId")) ;
            mWD_sTariffCode.setValeur(source.get("TariffCode")) ;
            mWD_sTariffWording.setValeur(source.get("TariffWording")) ;
            return new WDBooleen(true);
        } catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claCustCategory \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Resets first so a previous error message does not carry over, then copies the row. A failure
     * in either step returns false and keeps that step's message.
     */
    public WDObjet fWD_find_FromRq(WDObjet source) {
        initExecMethodeClasse("Find_FromRq");
        try {
            if (! (fWD_initObject().getBoolean())) {
                return new WDBooleen(false);
            }
            if (! (fWD_updateObject(source).getBoolean())) {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        } catch (WDException e) {
            // Puts the exception details ahead of whatever message the called methods already
            // left.
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claCustCategory\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Does no validation of its own; fWD_updateIntegrity has to pass first, or an empty or
     * duplicate code can reach the file.
     */
    public WDObjet fWD_updateFile() {
        initExecMethodeClasse("UpdateFile");
        try {
            // A zero id means a new record: clear the buffer, otherwise load the existing one
            if (mWD_iIdCustCategory.opEgal(0)) {
                WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("custcategory"));
            } else {
                // When no record carries this id, a line naming the code is appended and nothing
                // is written.
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("custcategory"), WDAPIHF.getRubriqueSansCasseNiAccent("idcustcategory"), mWD_iIdCustCategory);
                if (! (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("custcategory")).getBoolean())) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Le type de client n'existe pas : ").opPlus(mWD_sCode).opPlus("\r\n")));
                    return new WDBooleen(false);
                }
            }
            // Fills five columns of the record buffer loaded or cleared above. The id column is
            // not set, so an insert takes its id from the file, which is read back after the
            // insert.
            WDAPIHF.getFichierSansCasseNiAccent("custcategory").getRubriqueSansCasseNiAccent("code").setValeur(mWD_sCode) ;
            WDAPIHF.getFichierSansCasseNiAccent("custcategory").getRubriqueSansCasseNiAccent("wording").setValeur(mWD_sWording) ;
            WDAPIHF.getFichierSansCasseNiAccent("custcategory").getRubriqueSansCasseNiAccent("coefficient").setValeur(mWD_mCoefficient) ;
            WDAPIHF.getFichierSansCasseNiAccent("custcategory").getRubriqueSansCasseNiAccent("comment").setValeur(mWD_sComment) ;
            WDAPIHF.getFichierSansCasseNiAccent("custcategory").getRubriqueSansCasseNiAccent("idtariff").setValeur(mWD_iIdTariff) ;
            if (mWD_iIdCustCategory.opEgal(0)) {
                WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("custcategory"));
                // The add reports failure through ErreurDetectee rather than by throwing, so the
                // flag is checked right after the call.
                if (WDObjet.ErreurDetectee.getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible du type de client : ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                    return new WDBooleen(false);
                }
                // Copying the new id back makes it non-zero, so a second call to this method
                // modifies the record instead of inserting a duplicate.
                mWD_iIdCustCategory.setValeur(WDAPIHF.getFichierSansCasseNiAccent("custcategory").getRubriqueSansCasseNiAccent("idcustcategory")) ;
            } else {
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("custcategory"));
                // Same flag check for the modify path; the message names the wording and adds the
                // file error info.
                if (WDObjet.ErreurDetectee.getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification impossible du type de client : ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                    return new WDBooleen(false);
                }
            }
            return new WDBooleen(true);
        } catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claCustCategory \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Starts from an empty message and gathers every failed rule before deciding. For example, an
     * empty code and an empty wording together produce two lines and one false result.
     */
    public WDObjet fWD_updateIntegrity() {
        initExecMethodeClasse("UpdateIntegrity");
        try {
            mWD_sMessErr.setValeur("") ;
            if (mWD_sCode.opEgal("")) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le code doit être renseigné\r\n"));
            }
            // The wording uses a looser equality test than the code check above, which uses exact
            // equality.
            if (mWD_sWording.opEgalSouple("")) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le libellé doit être renseigné\r\n"));
            }
            // Through && short-circuiting, the search by code runs only for new categories (id 0);
            // an existing category is not checked for a duplicate code.
            if ((mWD_iIdCustCategory.opEgal(0)) && (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("custcategory"), WDAPIHF.getRubriqueSansCasseNiAccent("code"), mWD_sCode).getBoolean())) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Ce code existe déjà dans la liste des types de clients.\r\n"));
            }
            // The tariff reserved for the sale-mode switch cannot be given to a customer category
            if ((mWD_iIdTariff.opDiff(0)) && (mWD_iIdTariff.opEgal(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"), new WDChaineU("TarifSurPlaceEmporter"), new WDChaineU("0"))))) ) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Ce tarif est paramétré pour le changement de mode de vente, vous ne pouvez pas l'attribuer à un type de client.\r\n"));
            }
            // The message is trimmed before testing, so text made only of spaces does not count as
            // an error, while any rule line above makes the result false.
            if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff("")) {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        } catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claCustCategory\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * A missing record is not an error: the method then returns true with nothing deleted.
     * References from clients are not checked here; fWD_deleteIntegrity covers that.
     */
    public WDObjet fWD_deleteFile() {
        initExecMethodeClasse("DeleteFile");
        try {
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("custcategory"), WDAPIHF.getRubriqueSansCasseNiAccent("idcustcategory"), mWD_iIdCustCategory);
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("custcategory")).getBoolean()) {
                WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("custcategory"));
                if (WDObjet.ErreurDetectee.getBoolean()) {
                    // Overwrites rather than appends, so an earlier message is lost on a delete
                    // failure.
                    mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible du type de client ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                    return new WDBooleen(false);
                }
            }
            return new WDBooleen(true);
        } catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claCustCategory \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Starts from an empty message, so a true result always leaves mWD_sMessErr empty.
     */
    public WDObjet fWD_deleteIntegrity() {
        initExecMethodeClasse("DeleteIntegrity");
        try {
            mWD_sMessErr.setValeur("") ;
            // A category still used by a client cannot be deleted
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idcustcategory"), mWD_iIdCustCategory);
            // A single client carrying this category id is enough to block deletion.
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le type de client a été affecté à un ou plusieurs clients. \r\n"));
            }
            if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff("")) {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        } catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claCustCategory \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Meant to be read after any method returns false, since only the message explains the
     * failure.
     */
    public WDObjet fWD_get_sMessErr() {
        initExecMethodeClasse("Get_sMessErr");
        try {
            return mWD_sMessErr;
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Loads one category by id: reset, reject 0, run the query with the id set on the helper, then
     * copy the first row. A true result means every field now comes from the file.
     */
    public WDObjet fWD_find(WDObjet id) {
        initExecMethodeClasse("Find");
        try {
            WDObjet sdSource = new WDSourceDonnees();
            WDObjet pId = null;
            pId = WDParametre.traiterParametre(id, 1, true, 8);
            try {
                // Helper object holding the query parameters and returning the query text.
                WDObjet trt = new WDInstance(new GWDCclaCustCategoryTrt());
                ((WDSourceDonnees) sdSource).setNomSource("sdSource");
                sdSource.setValeur(WDAPIDiversSTD.donneGUID(0)) ;
                // The reset happens before the id test, so even a rejected call leaves the object
                // cleared.
                if (! (fWD_initObject().getBoolean())) {
                    return new WDBooleen(false);
                }
                // An id of 0 is refused up front because 0 means an unsaved category.
                if (pId.opEgal(0)) {
                    mWD_sMessErr.setValeur("Impossible de trouver un type de client avec un identifiant à 0.") ;
                    return new WDBooleen(false);
                }
                trt.checkType(GWDCclaCustCategoryTrt.class).mWD_iRqCustCategoryId.setValeur(pId) ;
                // When the query cannot run, the message is overwritten with the file error info.
                if (! (WDAPIHF.hExecuteRequeteSQL(sdSource, trt.checkType(GWDCclaCustCategoryTrt.class).fWD_get_sRqCustCategoryText()).getBoolean())) {
                    mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un type de client.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
                    return new WDBooleen(false);
                }
                // Only the first returned row is used; if there is none, hEnDehors is true and the
                // id is reported as unknown.
                WDAPIHF.hLitPremier(sdSource);
                if (WDAPIHF.hEnDehors(sdSource).getBoolean()) {
                    mWD_sMessErr.setValeur(new WDChaineU("Type de client inconnu : ").opPlus(pId).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
                    // Each exit after a successful query releases the data source before
                    // returning.
                    WDAPIHF.hAnnuleDeclaration(sdSource);
                    return new WDBooleen(false);
                }
                if (! (fWD_updateObject(sdSource).getBoolean())) {
                    WDAPIHF.hAnnuleDeclaration(sdSource);
                    return new WDBooleen(false);
                }
                WDAPIHF.hAnnuleDeclaration(sdSource);
                return new WDBooleen(true);
            } catch (WDException e) {
                mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claCustCategory\r\n").opPlus(WDAPIVM.exceptionInfo()));
                return new WDBooleen(false);
            }
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Same steps as fWD_find but keyed on code, with the code set on the helper instead of the id;
     * an empty code is refused before any query runs.
     */
    public WDObjet fWD_find2(WDObjet code) {
        initExecMethodeClasse("Find2");
        try {
            WDObjet sdSource = new WDSourceDonnees();
            WDObjet pCode = null;
            pCode = WDParametre.traiterParametre(code, 1, false, 16);
            try {
                WDObjet trt = new WDInstance(new GWDCclaCustCategoryTrt());
                ((WDSourceDonnees) sdSource).setNomSource("sdSource");
                sdSource.setValeur(WDAPIDiversSTD.donneGUID(0)) ;
                if (! (fWD_initObject().getBoolean())) {
                    return new WDBooleen(false);
                }
                if (pCode.opEgal("")) {
                    mWD_sMessErr.setValeur("Impossible de trouver un type de client avec un code non renseigné.") ;
                    return new WDBooleen(false);
                }
                trt.checkType(GWDCclaCustCategoryTrt.class).mWD_sRqCustCategoryCode.setValeur(pCode) ;
                if (! (WDAPIHF.hExecuteRequeteSQL(sdSource, trt.checkType(GWDCclaCustCategoryTrt.class).fWD_get_sRqCustCategoryText()).getBoolean())) {
                    mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un type de client.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
                    return new WDBooleen(false);
                }
                // As in fWD_find, only the first row counts, and an empty result reports the code
                // as unknown.
                WDAPIHF.hLitPremier(sdSource);
                if (WDAPIHF.hEnDehors(sdSource).getBoolean()) {
                    mWD_sMessErr.setValeur(new WDChaineU("Type de client inconnu : ").opPlus(pCode).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
                    WDAPIHF.hAnnuleDeclaration(sdSource);
                    return new WDBooleen(false);
                }
                // A copy failure keeps the message from fWD_updateObject and still releases the
                // data source.
                if (! (fWD_updateObject(sdSource).getBoolean())) {
                    WDAPIHF.hAnnuleDeclaration(sdSource);
                    return new WDBooleen(false);
                }
                WDAPIHF.hAnnuleDeclaration(sdSource);
                return new WDBooleen(true);
            } catch (WDException e) {
                mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claCustCategory\r\n").opPlus(WDAPIVM.exceptionInfo()));
                return new WDBooleen(false);
            }
        } finally {
            finExecMethodeClasse();
        }
    }

}
