/*
 * Builds SQL SELECT text over the BONACHAT and TICKET tables from filter settings held in public
 * fields. Callers set the fields and then call one of the two query getters, which read the fields
 * and return the query string without running it or changing any field. Each getter picks its
 * column set from the project name returned by WDAPIVM.projetInfo(0), appends an AND-joined
 * condition for each filter that is set, and adds an ORDER BY chosen by iRqTypeOrdre. The member
 * lookups expose the same fields to the WinDev runtime by lowercase name and by index.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Instance fields carry the filters for one query build, so two instances can hold different
 * filters. The static sMessErr is shared by every instance.
 */
class GWDCclaBonAchatTrt extends WDClasse {
    /**
     * Static, so one value is shared across all instances; index 12 of getMembreByIndex reports it
     * with m_bStatique=true to match.
     */
    public static WDObjet mWD_sMessErr = new WDChaineU();

    /**
     * When non-empty, both builders keep rows whose DATEDEBUT..DATEFIN range contains this value.
     * The comparison is between quoted strings, so the stored format must compare correctly as
     * text.
     */
    public WDObjet mWD_sRqDateValide = new WDChaineU();

    /**
     * Lower bound (inclusive) on BONACHAT.CreateDate. Only the text query reads it, and an empty
     * string means no lower bound.
     */
    public WDObjet mWD_sRqCreateDateDeb = new WDChaineU();

    /**
     * Upper bound (inclusive) on BONACHAT.CreateDate. Only the text query reads it, and it can be
     * set without the lower bound.
     */
    public WDObjet mWD_sRqCreateDateFin = new WDChaineU();

    /**
     * Lower bound on TICKETUTILISE.TI_SAISIEDATE. If either this field or sRqUtiliseDateFin is
     * non-empty, the text query adds the TICKETUTILISE join.
     */
    public WDObjet mWD_sRqUtiliseDateDeb = new WDChaineU();

    public WDObjet mWD_sRqUtiliseDateFin = new WDChaineU();

    /**
     * Exact match on BONACHAT.CODEBARRE in both builders, after quotes are doubled.
     */
    public WDObjet mWD_sRqCodeBarre = new WDChaineU();

    /**
     * Text query only: adds IDTICKET_UTILISE=0. If bBonAchatUtilise is also set, both conditions
     * are ANDed together and no row can satisfy them.
     */
    public WDObjet mWD_bBonAchatAttente = new WDBooleen();

    public WDObjet mWD_bBonAchatUtilise = new WDBooleen();

    /**
     * Sort choice, defaulting to 0 (ORDER BY TicketId DESC). Values 0 to 3 are handled by the
     * ticket query and 0 to 2 by the text query; any other value adds no ORDER BY.
     */
    public WDObjet mWD_iRqTypeOrdre = new WDEntier4();

    /**
     * Ticket query only. When set, it takes precedence over bOnlyTicketUtilise, and either flag
     * has an effect only when iRqTicketId is non-zero.
     */
    public WDObjet mWD_bOnlyTicketOrigine = new WDBooleen();

    public WDObjet mWD_bOnlyTicketUtilise = new WDBooleen();

    /**
     * Zero means no ticket filter in the ticket query. A non-zero value is appended as an unquoted
     * number and is not passed through echapperQuote.
     */
    public WDObjet mWD_iRqTicketId = new WDEntier4();

    /**
     * The runtime's constructor bracket; there are no field assignments between the two calls.
     */
    public GWDCclaBonAchatTrt() {
        initExecConstructeurClasse();
        finExecConstructeurClasse();
    }

    @Override
    public WDProjet getProjet() {
        return GWDPNcRetailMobile.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble() {
        return GWDPNcRetailMobile.getInstance();
    }

    @Override
    protected WDObjet getMembreByName(String pNomMembre) {
        // Matching uses String.equals against all-lowercase names, so it is case sensitive and
        // callers must pass lowercase. Any unmatched name is passed to the superclass.
        if (pNomMembre.equals("srqdatevalide"))
            return mWD_sRqDateValide;

        if (pNomMembre.equals("srqcreatedatedeb"))
            return mWD_sRqCreateDateDeb;

        if (pNomMembre.equals("srqcreatedatefin"))
            return mWD_sRqCreateDateFin;

        if (pNomMembre.equals("srqutilisedatedeb"))
            return mWD_sRqUtiliseDateDeb;

        if (pNomMembre.equals("srqutilisedatefin"))
            return mWD_sRqUtiliseDateFin;

        if (pNomMembre.equals("srqcodebarre"))
            return mWD_sRqCodeBarre;

        if (pNomMembre.equals("bbonachatattente"))
            return mWD_bBonAchatAttente;

        if (pNomMembre.equals("bbonachatutilise"))
            return mWD_bBonAchatUtilise;

        if (pNomMembre.equals("irqtypeordre"))
            return mWD_iRqTypeOrdre;

        if (pNomMembre.equals("bonlyticketorigine"))
            return mWD_bOnlyTicketOrigine;

        if (pNomMembre.equals("bonlyticketutilise"))
            return mWD_bOnlyTicketUtilise;

        if (pNomMembre.equals("irqticketid"))
            return mWD_iRqTicketId;

        if (pNomMembre.equals("smesserr"))
            return mWD_sMessErr;

        return super.getMembreByName(pNomMembre);
    }

    @Override
    protected boolean getMembreByIndex(int pIndiceMembre, WDClasse.Membre pInfo) {
        // Indices 0 to 11 follow the declaration order of the instance fields, and the static
        // sMessErr comes last at 12. Every entry is serialisable and has no custom serialisation
        // name or mapping.
        switch (pIndiceMembre) {
            case 0 :
                pInfo.m_refMembre= mWD_sRqDateValide;
                pInfo.m_strNomMembre= "mWD_sRqDateValide";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "sRqDateValide";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 1 :
                pInfo.m_refMembre= mWD_sRqCreateDateDeb;
                pInfo.m_strNomMembre= "mWD_sRqCreateDateDeb";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "sRqCreateDateDeb";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 2 :
                pInfo.m_refMembre= mWD_sRqCreateDateFin;
                pInfo.m_strNomMembre= "mWD_sRqCreateDateFin";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "sRqCreateDateFin";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 3 :
                pInfo.m_refMembre= mWD_sRqUtiliseDateDeb;
                pInfo.m_strNomMembre= "mWD_sRqUtiliseDateDeb";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "sRqUtiliseDateDeb";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 4 :
                pInfo.m_refMembre= mWD_sRqUtiliseDateFin;
                pInfo.m_strNomMembre= "mWD_sRqUtiliseDateFin";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "sRqUtiliseDateFin";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 5 :
                pInfo.m_refMembre= mWD_sRqCodeBarre;
                pInfo.m_strNomMembre= "mWD_sRqCodeBarre";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "sRqCodeBarre";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 6 :
                pInfo.m_refMembre= mWD_bBonAchatAttente;
                pInfo.m_strNomMembre= "mWD_bBonAchatAttente";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "bBonAchatAttente";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 7 :
                pInfo.m_refMembre= mWD_bBonAchatUtilise;
                pInfo.m_strNomMembre= "mWD_bBonAchatUtilise";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "bBonAchatUtilise";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 8 :
                pInfo.m_refMembre= mWD_iRqTypeOrdre;
                pInfo.m_strNomMembre= "mWD_iRqTypeOrdre";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "iRqTypeOrdre";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 9 :
                pInfo.m_refMembre= mWD_bOnlyTicketOrigine;
                pInfo.m_strNomMembre= "mWD_bOnlyTicketOrigine";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "bOnlyTicketOrigine";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 10 :
                pInfo.m_refMembre= mWD_bOnlyTicketUtilise;
                pInfo.m_strNomMembre= "mWD_bOnlyTicketUtilise";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "bOnlyTicketUtilise";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 11 :
                pInfo.m_refMembre= mWD_iRqTicketId;
                pInfo.m_strNomMembre= "mWD_iRqTicketId";
                pInfo.m_bStatique=false;
                pInfo.m_strNomMembreWL= "iRqTicketId";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            case 12 :
                pInfo.m_refMembre= mWD_sMessErr;
                pInfo.m_strNomMembre= "mWD_sMessErr";
                // The only entry flagged as static, matching the static declaration of
                // mWD_sMessErr.
                pInfo.m_bStatique=true;
                pInfo.m_strNomMembreWL= "sMessErr";
                pInfo.m_bSerialisable=true;
                pInfo.m_strNomSerialisation=null;
                pInfo.m_strMapping=null;
                pInfo.m_nOptCopie= 0;
                pInfo.m_nOptCopieEltTableau= 0;
                return true;
            default :
                // Indices past this class's 13 members are rebased for the superclass. For
                // example, index 15 becomes superclass index 2.
                return super.getMembreByIndex(pIndiceMembre-13,pInfo);
        }
    }

    @Override
    protected WDPropriete getProprieteByName(String pNomPropriete) {
        // Declares no properties of its own, so the lookup goes straight to the superclass.
        return super.getProprieteByName(pNomPropriete);
    }

    @Override
    protected WDPropriete getProprieteByIndex(int pIndicePropriete) {
        // The offset is 0 because this class adds no properties before the superclass's own.
        return super.getProprieteByIndex(pIndicePropriete+0);
    }

    public static void init() {
        // Registers the class with the runtime under the name claBonAchatTrt.
        initDeclarationClasse("claBonAchatTrt");
        finDeclarationClasse();
    }

    /**
     * Holds no resources, so the destructor has nothing to release.
     */
    @Override
    protected void destructeur() {
    }

    // Doubles single quotes so the value cannot close the SQL literal it is placed in
    private static WDObjet echapperQuote(WDObjet valeur) {
        // Example: a'b becomes a''b, which SQL reads back as the literal a'b. The result is a new
        // string, so the field itself is left unchanged.
        return new WDChaineU(valeur.getString().replace("'", "''"));
    }

    public WDObjet fWD_get_sRqBonAchatTicket() {
        // Opens the method context that the finally block closes. The close therefore runs even if
        // building the query throws, after which the exception propagates and nothing is returned.
        initExecMethodeClasse("Get_sRqBonAchatTicket");
        WDObjet sRqRet;
        try {
            sRqRet=new WDChaineU() ;
            WDObjet sSqlWhere=new WDChaineU() ;
            // The project name is upper-cased before the membership test, so case does not matter.
            // These three names select the IDTICKET/PostNumber/IDCLIENT columns; any other name
            // selects TICLEUNIK/TP_Code/CICLEUNIK.
            if(WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(new WDObjet[]{new WDChaineU("NCRETAIL"),new WDChaineU("NCRETAILCONNECT"),new WDChaineU("NCRETAILMOBILE")})) {
                sRqRet.setValeur("SELECT \r\n"
    +"BONACHAT.IDBONACHAT,\r\n"
    +"BONACHAT.CreateDate, \r\n"
    +"BONACHAT.MONTANT,\r\n"
    +"BONACHAT.DATEDEBUT,\r\n"
    +"BONACHAT.DATEFIN,\r\n"
    +"BONACHAT.CODEBARRE,\r\n"
    +"BONACHAT.Comment, \r\n"
    +"BONACHAT.IDFIDEL, \r\n"
    +"BONACHAT.IDTICKET_ORIGINE,\r\n"
    +"BONACHAT.IDTICKET_UTILISE,\r\n"
    +"BONACHAT.Fidel_Amount_Use,\r\n"
    +"BONACHAT.FIdel_Point_Use,\r\n"
    +"BONACHAT.IDCLIENT as ClientId,\r\n"
    +"TICKET.IDTICKET as TicketId, \r\n"
    +"TICKET.PostNumber as TicketPostNumber \r\n"
    +"FROM \r\n"
                ) ;
                // The tables are listed comma-separated, and the condition linking them is written
                // into the WHERE clause below.
                sRqRet.setValeur(sRqRet.opPlus("TICKET, BONACHAT"));
            }
            else {
                sRqRet.setValeur("SELECT \r\n"
    +"BONACHAT.IDBONACHAT,\r\n"
    +"BONACHAT.MONTANT,\r\n"
    +"BONACHAT.DATEDEBUT,\r\n"
    +"BONACHAT.DATEFIN,\r\n"
    +"BONACHAT.CODEBARRE,\r\n"
    +"BONACHAT.IDFIDEL,\r\n"
    +"BONACHAT.IDTICKET_ORIGINE,\r\n"
    +"BONACHAT.IDTICKET_UTILISE,\r\n"
    +"BONACHAT.Fidel_Amount_Use,\r\n"
    +"BONACHAT.FIdel_Point_Use,\r\n"
    +"BONACHAT.CICLEUNIK as ClientId,\r\n"
    +"TICKET.TICLEUNIK as TicketId, \r\n"
    +"TICKET.TP_Code as TicketPostNumber \r\n"
    +"FROM \r\n"
                ) ;
                sRqRet.setValeur(sRqRet.opPlus("TICKET, BONACHAT"));
            }
            // Only one of the three ticket-filter branches runs, checked in the order origin, then
            // used, then either.
            if(mWD_bOnlyTicketOrigine.getBoolean())  {
                // Example: with iRqTicketId=42 this produces "BONACHAT.IDTICKET_ORIGINE=42 AND
                // BONACHAT.IDTICKET_ORIGINE=TICKET.IDTICKET" (line breaks omitted).
                if(mWD_iRqTicketId.opDiff(0))  {
                    // sSqlWhere += "\r\nBONACHAT.IDTICKET_ORIGINE=" + iRqTicketId
                    sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("\r\nBONACHAT.IDTICKET_ORIGINE=").opPlus(mWD_iRqTicketId)));
                    // sSqlWhere += "\r\n AND \r\nBONACHAT.IDTICKET_ORIGINE=TICKET.IDTICKET"
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\nBONACHAT.IDTICKET_ORIGINE=TICKET.IDTICKET"));
                }
            }
            else if(mWD_bOnlyTicketUtilise.getBoolean()) {
                if(mWD_iRqTicketId.opDiff(0))  {
                    // sSqlWhere += "\r\nBONACHAT.IDTICKET_UTILISE=" + iRqTicketId
                    sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("\r\nBONACHAT.IDTICKET_UTILISE=").opPlus(mWD_iRqTicketId)));
                    // sSqlWhere += "\r\n AND \r\nBONACHAT.IDTICKET_UTILISE=TICKET.IDTICKET"
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\nBONACHAT.IDTICKET_UTILISE=TICKET.IDTICKET"));
                }
            }
            else {
                // Matches a ticket that is either the origin or the user of the BONACHAT row. The
                // parentheses keep the OR from absorbing later AND conditions.
                if(mWD_iRqTicketId.opDiff(0))  {
                    // sSqlWhere += "\r\nTICKET.IDTICKET=" + iRqTicketId
                    sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("\r\nTICKET.IDTICKET=").opPlus(mWD_iRqTicketId)));
                    // sSqlWhere += "\r\n AND \r\n(BONACHAT.IDTICKET_ORIGINE=TICKET.IDTICKET OR BONACHAT.IDTICKET_UTILISE=TICKET.IDTICKET)"
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n(BONACHAT.IDTICKET_ORIGINE=TICKET.IDTICKET OR BONACHAT.IDTICKET_UTILISE=TICKET.IDTICKET)"));
                }
            }
            // The separator is added only when sSqlWhere already has text, so the first condition
            // never begins with AND. With value D the clause reads BONACHAT.DATEDEBUT<='D' AND
            // BONACHAT.DATEFIN>='D'.
            if(mWD_sRqDateValide.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "BONACHAT.DATEDEBUT<='" + sRqDateValide + "' AND BONACHAT.DATEFIN>='" + sRqDateValide + "' "
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("BONACHAT.DATEDEBUT<='").opPlus(echapperQuote(mWD_sRqDateValide)).opPlus("' AND BONACHAT.DATEFIN>='").opPlus(echapperQuote(mWD_sRqDateValide)).opPlus("' ")));
            }
            // The same separator rule applies, so a barcode alone becomes the whole WHERE body.
            if(mWD_sRqCodeBarre.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "BONACHAT.CODEBARRE='" + sRqCodeBarre + "'"
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("BONACHAT.CODEBARRE='").opPlus(echapperQuote(mWD_sRqCodeBarre)).opPlus("'")));
            }
            // The leading space is needed because the FROM text ends with "BONACHAT" and no line
            // break. The WHERE keyword is omitted when no condition was added.
            if(sSqlWhere.opDiff("")) {
                sRqRet.setValeur(sRqRet.opPlus(new WDChaineU(" WHERE ").opPlus(sSqlWhere)));
            }

            // The ORDER BY uses the aliases TicketId and TicketPostNumber from the select list, so
            // it works with either column set.
            if(mWD_iRqTypeOrdre.opEgal(0)) {
                // sRqRet += "\r\nORDER BY TicketId DESC"
                sRqRet.setValeur(sRqRet.opPlus("\r\nORDER BY TicketId DESC"));
            }
            else if(mWD_iRqTypeOrdre.opEgal(1)) {
                // sRqRet += "\r\nORDER BY TicketPostNumber,TicketId"
                sRqRet.setValeur(sRqRet.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
            }
            else if(mWD_iRqTypeOrdre.opEgal(2)) {
                // sRqRet += "\r\nORDER BY CODEBARRE"
                sRqRet.setValeur(sRqRet.opPlus("\r\nORDER BY CODEBARRE"));
            }
            else if(mWD_iRqTypeOrdre.opEgal(3)) {
                // Sorting by DATEDEBUT exists only in this method; the text query ignores the
                // value 3.
                sRqRet.setValeur(sRqRet.opPlus("\r\nORDER BY DATEDEBUT"));
            }
        }
        finally {
            finExecMethodeClasse();
        }
        // Returns the query text; neither the fields nor any database state are changed.
        return sRqRet;
    }

    public WDObjet fWD_get_sRqBonAchatText() {
        initExecMethodeClasse("Get_sRqBonAchatText");
        WDObjet sRqRet;
        try {
            sRqRet=new WDChaineU() ;
            WDObjet sSqlWhere=new WDChaineU() ;
            // Only NCRETAIL and NCRETAILCONNECT, compared with opEgalSouple, take the
            // IDTICKET/PostNumber/IDCLIENT columns. Any other project name, NCRETAILMOBILE
            // included, takes the second branch.
            if(WDAPIVM.projetInfo(0).opEgalSouple("NCRETAIL") | WDAPIVM.projetInfo(0).opEgalSouple("NCRETAILCONNECT")) {
                sRqRet.setValeur("SELECT \r\n"
    +"BONACHAT.IDBONACHAT,\r\n"
    +"BONACHAT.CreateDate, \r\n"
    +"BONACHAT.MONTANT,\r\n"
    +"BONACHAT.DATEDEBUT,\r\n"
    +"BONACHAT.DATEFIN,\r\n"
    +"BONACHAT.CODEBARRE,\r\n"
    +"BONACHAT.IDFIDEL,\r\n"
    +"BONACHAT.IDTICKET_ORIGINE,\r\n"
    +"BONACHAT.IDTICKET_UTILISE,\r\n"
    +"BONACHAT.Fidel_Amount_Use,\r\n"
    +"BONACHAT.FIdel_Point_Use,\r\n"
    +"BONACHAT.Comment, \r\n"
    +"BONACHAT.IDCLIENT as ClientId,\r\n"
    +"TICKET.IDTICKET as TicketId, \r\n"
    +"TICKET.PostNumber as TicketPostNumber \r\n"
    +"FROM \r\n"
    +" BONACHAT  "
                ) ;
                // The LEFT JOIN keeps BONACHAT rows that have no matching origin ticket; their
                // TicketId and TicketPostNumber come back null.
                sRqRet.setValeur(sRqRet.opPlus("LEFT JOIN TICKET ON (BONACHAT.IDTICKET_ORIGINE = TICKET.IDTICKET)"));
            }
            else {
                sRqRet.setValeur("SELECT \r\n"
    +"BONACHAT.IDBONACHAT,\r\n"
    +"BONACHAT.CreateDate, \r\n"
    +"BONACHAT.MONTANT,\r\n"
    +"BONACHAT.DATEDEBUT,\r\n"
    +"BONACHAT.DATEFIN,\r\n"
    +"BONACHAT.CODEBARRE,\r\n"
    +"BONACHAT.IDFIDEL,\r\n"
    +"BONACHAT.IDTICKET_ORIGINE,\r\n"
    +"BONACHAT.IDTICKET_UTILISE,\r\n"
    +"BONACHAT.Fidel_Amount_Use,\r\n"
    +"BONACHAT.FIdel_Point_Use,\r\n"
    +"BONACHAT.Comment, \r\n"
    +"BONACHAT.CICLEUNIK as ClientId,\r\n"
    +"TICKET.TICLEUNIK as TicketId, \r\n"
    +"TICKET.TP_Code as TicketPostNumber \r\n"
    +"FROM \r\n"
                    +"BONACHAT  "
                ) ;
                // In this branch the origin ticket is matched on TICLEUNIK rather than IDTICKET.
                sRqRet.setValeur(sRqRet.opPlus("LEFT JOIN TICKET ON (BONACHAT.IDTICKET_ORIGINE = TICKET.TICLEUNIK )"));
            }

            // The join is added only when a used-date bound is set, because only the TI_SAISIEDATE
            // conditions below refer to TICKETUTILISE. The non-short-circuit | evaluates both
            // tests.
            if(mWD_sRqUtiliseDateDeb.opDiff("") |  mWD_sRqUtiliseDateFin.opDiff("") )
                sRqRet.setValeur(sRqRet.opPlus("\r\nLEFT JOIN TICKETUTILISE ON ( BONACHAT.IDTICKET_UTILISE=TICKETUTILISE.TICLEUNIK )"));

            if(mWD_sRqDateValide.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "BONACHAT.DATEDEBUT<='" + sRqDateValide + "' AND BONACHAT.DATEFIN>='" + sRqDateValide + "' "
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("BONACHAT.DATEDEBUT<='").opPlus(echapperQuote(mWD_sRqDateValide)).opPlus("' AND BONACHAT.DATEFIN>='").opPlus(echapperQuote(mWD_sRqDateValide)).opPlus("' ")));
            }

            // Both create-date bounds are inclusive and independent; setting both to D restricts
            // CreateDate to exactly D as text.
            if(mWD_sRqCreateDateDeb.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "BONACHAT.CreateDate>='" + sRqCreateDateDeb + "' "
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("BONACHAT.CreateDate>='").opPlus(echapperQuote(mWD_sRqCreateDateDeb)).opPlus("' ")));
            }

            if(mWD_sRqCreateDateFin.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "BONACHAT.CreateDate<='" + sRqCreateDateFin + "' "
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("BONACHAT.CreateDate<='").opPlus(echapperQuote(mWD_sRqCreateDateFin)).opPlus("' ")));
            }

            // TICKETUTILISE is present whenever this condition is added, because the join at 437
            // uses the same emptiness test.
            if(mWD_sRqUtiliseDateDeb.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "TICKETUTILISE.TI_SAISIEDATE>='" + sRqUtiliseDateDeb + "' "
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("TICKETUTILISE.TI_SAISIEDATE>='").opPlus(echapperQuote(mWD_sRqUtiliseDateDeb)).opPlus("' ")));
            }

            if(mWD_sRqUtiliseDateFin.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "TICKETUTILISE.TI_SAISIEDATE<='" + sRqUtiliseDateFin + "' "
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("TICKETUTILISE.TI_SAISIEDATE<='").opPlus(echapperQuote(mWD_sRqUtiliseDateFin)).opPlus("' ")));
            }

            if(mWD_sRqCodeBarre.opDiff(""))  {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                // sSqlWhere += "BONACHAT.CODEBARRE='" + sRqCodeBarre + "'"
                sSqlWhere.setValeur(sSqlWhere.opPlus(new WDChaineU("BONACHAT.CODEBARRE='").opPlus(echapperQuote(mWD_sRqCodeBarre)).opPlus("'")));
            }

            // Selects rows whose used-ticket id is 0.
            if(mWD_bBonAchatAttente.getBoolean()) {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                sSqlWhere.setValeur(sSqlWhere.opPlus("BONACHAT.IDTICKET_UTILISE=0"));
            }
            // Selects rows whose used-ticket id is non-zero.
            if(mWD_bBonAchatUtilise.getBoolean()) {
                if(sSqlWhere.opDiff(""))  {
                    sSqlWhere.setValeur(sSqlWhere.opPlus("\r\n AND \r\n"));
                }
                sSqlWhere.setValeur(sSqlWhere.opPlus("BONACHAT.IDTICKET_UTILISE<>0"));
            }

            // Unlike the ticket query, WHERE goes on its own line here, since the FROM text ends
            // with a join clause.
            if(sSqlWhere.opDiff("")) {
                sRqRet.setValeur(sRqRet.opPlus(new WDChaineU("\r\n WHERE \r\n").opPlus(sSqlWhere)));
            }

            // Only values 0 to 2 add a sort here; 3 or any other value leaves the rows unordered.
            if(mWD_iRqTypeOrdre.opEgal(0)) {
                // sRqRet += "\r\nORDER BY TicketId DESC"
                sRqRet.setValeur(sRqRet.opPlus("\r\nORDER BY TicketId DESC"));
            }
            else if(mWD_iRqTypeOrdre.opEgal(1)) {
                // sRqRet += "\r\nORDER BY TicketPostNumber,TicketId"
                sRqRet.setValeur(sRqRet.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
            }
            else if(mWD_iRqTypeOrdre.opEgal(2)) {
                // sRqRet += "\r\nORDER BY CODEBARRE"
                sRqRet.setValeur(sRqRet.opPlus("\r\nORDER BY CODEBARRE"));
            }
        }
        finally {
            finExecMethodeClasse();
        }
        return sRqRet;
    }

    @Override
    public int getModeContexteHF() {
        return 1;
    }
}
