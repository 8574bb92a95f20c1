/*
 * Maps one ticket-table record between in-memory fields and the "tickettable" data file. fWD_find
 * runs the query supplied by GWDCclaTicketTableTrt and copies the first row in through
 * fWD_updateObject, while fWD_find_FromRq fills the fields from a row the caller already holds.
 * fWD_updateFile inserts a record when iIdTicketTable is 0 and otherwise rewrites the stored one,
 * and fWD_deleteFile removes it. Each fWD_ method returns a WDBooleen instead of throwing and, on
 * failure, leaves a message in sMessErr that fWD_get_sMessErr hands back.
 */
package com.galrovia.ncretailmobile.wdgen;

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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

@SuppressWarnings("all")
class GWDCclaTicketTable extends WDClasse {
    /**
     * Runs fWD_initObject between the class-construction start and end calls, so every member
     * starts at 0 or an empty string; the finally block closes construction even if initialisation
     * throws.
     */
    public GWDCclaTicketTable() {
        super();
        initExecConstructeurClasse();
        try {
            fWD_initObject();
        } finally {
            finExecConstructeurClasse();
        }
    }

    @Override
    protected void destructeur() {
    }

    @Override
    public WDProjet getProjet() {
        return GWDPNcRetailMobile.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble() {
        return GWDPNcRetailMobile.getInstance();
    }

    /**
     * Key of the stored record; 0 means the object has not been saved yet, and fWD_updateFile uses
     * that to choose between adding and modifying.
     */
    public WDObjet mWD_iIdTicketTable = new WDEntier4();

    public WDObjet mWD_iIdTicket = new WDEntier4();

    public WDObjet mWD_iNbrCouvert = new WDEntier4();

    public WDObjet mWD_iIdTableResto = new WDEntier4();

    /**
     * Table number, used only in error messages by fWD_updateFile; that method never writes it to
     * the file.
     */
    public WDObjet mWD_iNumTable = new WDEntier4();

    public WDObjet mWD_sLibelle = new WDChaineU();

    public WDObjet mWD_iIdTableRestoGrp = new WDEntier4();

    public WDObjet mWD_iIdTariff = new WDEntier4();

    /**
     * Holds the text of the last failure; methods set it and return false, so callers must read it
     * through fWD_get_sMessErr after a false result.
     */
    private WDObjet mWD_sMessErr = new WDChaineU();

    @Override
    protected WDObjet getMembreByName(String s) {
        if (s.equals("iidtickettable")) {
            return mWD_iIdTicketTable;
        }
        if (s.equals("iidticket")) {
            return mWD_iIdTicket;
        }
        if (s.equals("inbrcouvert")) {
            return mWD_iNbrCouvert;
        }
        if (s.equals("iidtableresto")) {
            return mWD_iIdTableResto;
        }
        if (s.equals("inumtable")) {
            return mWD_iNumTable;
        }
        if (s.equals("slibelle")) {
            return mWD_sLibelle;
        }
        if (s.equals("iidtablerestogrp")) {
            return mWD_iIdTableRestoGrp;
        }
        if (s.equals("iidtariff")) {
            return mWD_iIdTariff;
        }
        if (s.equals("smesserr")) {
            return mWD_sMessErr;
        }
        return super.getMembreByName(s);
    }

    @Override
    protected boolean getMembreByIndex(int _nIndex, Membre stMembre) {
        // Indices 0 to 8 describe this class's nine members in declaration order, and each entry
        // pairs the Java field name with its WL name; all nine are marked serialisable with
        // default copy options.
        switch (_nIndex) {
            case 0:
                stMembre.m_refMembre = mWD_iIdTicketTable;
                stMembre.m_strNomMembre = "mWD_iIdTicketTable";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "iIdTicketTable";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 1:
                stMembre.m_refMembre = mWD_iIdTicket;
                stMembre.m_strNomMembre = "mWD_iIdTicket";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "iIdTicket";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 2:
                stMembre.m_refMembre = mWD_iNbrCouvert;
                stMembre.m_strNomMembre = "mWD_iNbrCouvert";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "iNbrCouvert";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 3:
                stMembre.m_refMembre = mWD_iIdTableResto;
                stMembre.m_strNomMembre = "mWD_iIdTableResto";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "iIdTableResto";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 4:
                stMembre.m_refMembre = mWD_iNumTable;
                stMembre.m_strNomMembre = "mWD_iNumTable";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "iNumTable";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 5:
                stMembre.m_refMembre = mWD_sLibelle;
                stMembre.m_strNomMembre = "mWD_sLibelle";
                stMembre.m_bStatique = false;
                // The WL name keeps its accented spelling while the Java field drops the accent,
                // so lookups by WL name must use the accented form.
                stMembre.m_strNomMembreWL = "sLibellé";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 6:
                stMembre.m_refMembre = mWD_iIdTableRestoGrp;
                stMembre.m_strNomMembre = "mWD_iIdTableRestoGrp";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "iIdTableRestoGrp";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 7:
                stMembre.m_refMembre = mWD_iIdTariff;
                stMembre.m_strNomMembre = "mWD_iIdTariff";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "iIdTariff";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 8:
                stMembre.m_refMembre = mWD_sMessErr;
                stMembre.m_strNomMembre = "mWD_sMessErr";
                stMembre.m_bStatique = false;
                stMembre.m_strNomMembreWL = "sMessErr";
                stMembre.m_bSerialisable = true;
                stMembre.m_strNomSerialisation = null;
                stMembre.m_strMapping = null;
                stMembre.m_nOptCopie = 0;
                stMembre.m_nOptCopieEltTableau = 0;
                return true;
            default:
                // Indices past this class's members are shifted down by nine before reaching the
                // superclass, so index 9 becomes superclass index 0 and index 12 becomes 3.
                return super.getMembreByIndex(_nIndex - 9, stMembre);
        }
    }

    @Override
    protected WDPropriete getProprieteByName(String s) {
        return super.getProprieteByName(s);
    }

    @Override
    protected WDPropriete getProprieteByIndex(int _nIndex) {
        // Adding 0 leaves the index unchanged because this class declares no properties of its
        // own.
        return super.getProprieteByIndex(_nIndex + 0);
    }

    @Override
    public int getModeContexteHF() {
        return 1;
    }

    public static void init() {
        // Registers the class under its WL name "claTicketTable"; declaration must be closed by
        // finDeclarationClasse in the same call.
        initDeclarationClasse("claTicketTable");
        finDeclarationClasse();
    }

    /**
     * Resets every member, sMessErr included, so a successful call also wipes any earlier error
     * text; fWD_find and fWD_find_FromRq call it first so no field keeps a value from a previous
     * record.
     */
    public WDObjet fWD_initObject() {
        initExecMethodeClasse("InitObject");
        try {
            mWD_iIdTicketTable.setValeur(0);
            mWD_iIdTicket.setValeur(0);
            mWD_iNbrCouvert.setValeur(0);
            mWD_iIdTableResto.setValeur(0);
            mWD_iNumTable.setValeur(0);
            mWD_sLibelle.setValeur("");
            mWD_iIdTableRestoGrp.setValeur(0);
            mWD_iIdTariff.setValeur(0);
            mWD_sMessErr.setValeur("");
            return new WDBooleen(true);
        } 
        catch (WDException e) {
            // The failure branch builds its message from the class and method names plus
            // WDAPIVM.exceptionInfo(), and the same pattern recurs in every method below.
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claTicketTable \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } 
        finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Loads the record whose id is given in _ivRefTable_ and returns true only when exactly that
     * lookup yields a row that fWD_updateObject can copy.
     */
    public WDObjet fWD_find(WDObjet _ivRefTable_) {
        initExecMethodeClasse("Find");
        try {
            WDVarNonAllouee __WD_vRequeteSQL = WDVarNonAllouee.ref ;
            // A data source is created on each call so the query result lives in its own source,
            // separate from the tickettable file buffer that fWD_updateFile and fWD_deleteFile
            // work on.
            WDObjet _ivRefTable = new WDSourceDonnees();

            _ivRefTable_ = WDParametre.traiterParametre(_ivRefTable_, 1, true, 8);
            try {
                // The helper instance supplies both the query id slot and the SQL text; the id
                // must be set on it before fWD_get_sRqTicketTableText is read so the text carries
                // this id.
                WDObjet _ivTrt = new WDInstance(new  GWDCclaTicketTableTrt());
                ((WDSourceDonnees)_ivRefTable).setNomSource("sdSource");
                _ivRefTable.setValeur(WDAPIDiversSTD.donneGUID(0));
                // Clearing the fields before the query means a failed lookup leaves the object
                // blank, with iIdTicketTable at 0, rather than holding stale data.
                if (!fWD_initObject().getBoolean()) {
                    return new WDBooleen(false);
                }
                _ivTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketTableId.setValeur(_ivRefTable_);
                // When the query fails, the message includes the HF error info and the full SQL
                // text, so the exact statement that failed can be seen.
                if (!WDAPIHF.hExecuteRequeteSQL(_ivRefTable, _ivTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()) {
                    mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une Table du restaurant.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(_ivTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()));
                    return new WDBooleen(false);
                }
                // Only the first row is read; when the query returns no row, hEnDehors reports it
                // and the method fails with "unknown" in the message.
                WDAPIHF.hLitPremier(_ivRefTable);
                if (WDAPIHF.hEnDehors(_ivRefTable).getBoolean()) {
                    mWD_sMessErr.setValeur(new WDChaineU("Table du ticket inconnu - Ref : ").opPlus(_ivRefTable_).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
                    // The data source is released with hAnnuleDeclaration on the not-found path,
                    // after a failed copy, and after a successful one, so none of these exits
                    // leaves the query source declared.
                    WDAPIHF.hAnnuleDeclaration(_ivRefTable);
                    return new WDBooleen(false);
                } else {
                    // If copying the columns fails, fWD_updateObject has already set sMessErr, so
                    // this branch only releases the source and returns false.
                    if (!fWD_updateObject(_ivRefTable).getBoolean()) {
                        WDAPIHF.hAnnuleDeclaration(_ivRefTable);
                        return new WDBooleen(false);
                    }
                }
                WDAPIHF.hAnnuleDeclaration(_ivRefTable);
                return new WDBooleen(true);
            } catch (WDException e) {
                mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claTicketTable \r\n").opPlus(WDAPIVM.exceptionInfo()));
                return new WDBooleen(false);
            }
        } 
        finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Copies eight named columns from any record-like object (a query row or a file buffer) into
     * the fields; only sMessErr is left alone, so callers wanting a clean object must call
     * fWD_initObject first.
     */
    public WDObjet fWD_updateObject(WDObjet _ivRequeteTicketTable_) {
        initExecMethodeClasse("UpdateObject");
        try {
            // Column names are looked up exactly as written, with mixed case and an accented
            // libellé; the source must expose those names, or the get fails and the catch reports
            // the error.
            mWD_iIdTicket.setValeur(_ivRequeteTicketTable_.get("IdTicket"));
            mWD_iIdTicketTable.setValeur(_ivRequeteTicketTable_.get("idTicketTable"));
            mWD_iIdTableResto.setValeur(_ivRequeteTicketTable_.get("IDTABLERESTO"));
            mWD_iNbrCouvert.setValeur(_ivRequeteTicketTable_.get("NbreCouvert"));
            mWD_iNumTable.setValeur(_ivRequeteTicketTable_.get("NumTable"));
            mWD_sLibelle.setValeur(_ivRequeteTicketTable_.get("Libellé"));
            mWD_iIdTableRestoGrp.setValeur(_ivRequeteTicketTable_.get("IdTableRestoGrp"));
            mWD_iIdTariff.setValeur(_ivRequeteTicketTable_.get("IDTariff"));
            return new WDBooleen(true);
        } 
        catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claTicketTable \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } 
        finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Returns the member object itself, so the caller sees whatever text the last failing method
     * left in it.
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
     * Writes idtableresto, idticket and nbrecouvert to tickettable, adding a new record when
     * iIdTicketTable is 0 and otherwise modifying the record with that id.
     */
    public WDObjet fWD_updateFile() {
        initExecMethodeClasse("UpdateFile");
        try {
            if (mWD_iIdTicketTable.opEgal(0)) {
                // For a new record hRaz resets the file buffer, so fields not set below take their
                // default values rather than those of whatever record was last read.
                if (!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent( "tickettable")).getBoolean()) {
                    mWD_sMessErr.setValeur(new WDChaineU("Création impossible de la table ").opPlus(mWD_iNumTable).opPlus(" du ticket pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                    return new WDBooleen(false);
                }
            } else if (!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "tickettable"), WDAPIHF.getRubriqueSansCasseNiAccent( "idtickettable"), mWD_iIdTicketTable).getBoolean()) {
                mWD_sMessErr.setValeur(new WDChaineU("Modification impossible de la table ").opPlus(mWD_iNumTable).opPlus(" du ticket").opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));
                return new WDBooleen(false);
            }
            WDAPIHF.getFichierSansCasseNiAccent( "tickettable").getRubriqueSansCasseNiAccent( "idtableresto").setValeur(mWD_iIdTableResto);
            WDAPIHF.getFichierSansCasseNiAccent( "tickettable").getRubriqueSansCasseNiAccent( "idticket").setValeur(mWD_iIdTicket);
            WDAPIHF.getFichierSansCasseNiAccent( "tickettable").getRubriqueSansCasseNiAccent( "nbrecouvert").setValeur(mWD_iNbrCouvert);
            // The id test is repeated because the buffer preparation above and the write below
            // must both follow the same add-or-modify choice.
            if (mWD_iIdTicketTable.opEgal(0)) {
                WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent( "tickettable"), new WDEntier4(64));
                // The three HF error tests are joined with non-short-circuit |, so each error
                // function is called on every check; any one of them being true fails the write.
                if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
                    mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible de la table ").opPlus(mWD_iNumTable).opPlus(" du ticket.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                    return new WDBooleen(false);
                } else {
                    // After a successful add the key stored by the file is read back from the
                    // buffer, so a later fWD_updateFile on the same object modifies this record
                    // instead of adding a duplicate.
                    mWD_iIdTicketTable.setValeur(WDAPIHF.getFichierSansCasseNiAccent( "tickettable").getRubriqueSansCasseNiAccent( "idtickettable"));
                }
            } else {
                // hModifie writes back the record loaded by hLitRecherchePremier above, so that
                // earlier read must have succeeded for this branch to be reached.
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent( "tickettable"), 0L);
                if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
                    mWD_sMessErr.setValeur(new WDChaineU("Modification impossible de la table du ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()));
                    return new WDBooleen(false);
                }
            }
            return new WDBooleen(true);
        } 
        catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claTicketTable \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } 
        finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Removes the tickettable record for iIdTicketTable and returns false when the search finds
     * nothing or the delete raises a lock, duplicate or integrity error.
     */
    public WDObjet fWD_deleteFile() {
        initExecMethodeClasse("DeleteFile");
        try {
            // The existence check runs only when the id is non-zero; with an id of 0 no search is
            // made and hSupprime runs at once.
            if (mWD_iIdTicketTable.opDiff(0)) {
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "tickettable"), WDAPIHF.getRubriqueSansCasseNiAccent( "idtickettable"), mWD_iIdTicketTable);
                // The result of the search is tested with hTrouve instead of the return value of
                // hLitRecherchePremier, so success means a record matching the id was found.
                if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "tickettable")).getBoolean()) {
                    mWD_sMessErr.setValeur("La table du ticket  n'existe pas");
                    return new WDBooleen(false);
                }
            }
            WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent( "tickettable"), 0L, 262144L);
            if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
                mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible de la Table du ticket \r\n").opPlus(WDAPIHF.hErreurInfo()));
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        } 
        catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU(" Erreur fatale dans la méthode DeleteFile de la classe claTicketTable \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } 
        finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Fills the object from a row the caller has already positioned, without running a query: the
     * fields are reset first, then the columns are copied in, and either step failing returns
     * false.
     */
    public WDObjet fWD_find_FromRq(WDObjet _ivRequeteTicketTable_) {
        initExecMethodeClasse("Find_FromRq");
        try {
            if (!fWD_initObject().getBoolean()) {
                return new WDBooleen(false);
            } else {
                if (!fWD_updateObject(_ivRequeteTicketTable_).getBoolean()) {
                    return new WDBooleen(false);
                }
            }
            return new WDBooleen(true);
        } catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find_FromRq de la classe claTicketTable \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

    /**
     * Performs no check and returns true on every call; the catch block only matters if the method
     * is later given a body.
     */
    public WDObjet fWD_updateIntegrity() {
        initExecMethodeClasse("UpdateIntegrity");
        try {
            return (new WDBooleen(true));
        } catch (WDException e) {
            mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode UpdateIntegrity() de la classe claTicketTable \r\n").opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        } finally {
            finExecMethodeClasse();
        }
    }

}
