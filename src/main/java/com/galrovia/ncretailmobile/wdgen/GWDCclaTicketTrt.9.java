package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Builds the SQL text for a ticket-line sales query from the public request fields. Every numeric
 * filter treats zero as "not set", and every text filter treats an empty string as "not set".
 */
class GWDCclaTicketTrt extends WDClasse
{
    /**
     * Bounds on TICKET.TI_DATEHEURE. Both are inclusive, and they apply in addition to the
     * separate date and hour filters below.
     */
    public WDObjet mWD_sRqDateHeureDeb=new WDChaineU();
    public WDObjet mWD_sRqDateHeureFin=new WDChaineU();

    /**
     * Comma-separated article ids. Blanks between commas are ignored, and each entry must parse as
     * a number.
     */
    public WDObjet mWD_sArticleListeId=new WDChaineU();

    public WDObjet mWD_iRqClientId=new WDEntier4();
    public WDObjet mWD_sRqDateDeb=new WDChaineU();
    public WDObjet mWD_sRqDateFin=new WDChaineU();
    public WDObjet mWD_sRqHeureDeb=new WDChaineU();
    public WDObjet mWD_sRqHeureFin=new WDChaineU();
    public WDObjet mWD_iRqNumPoste=new WDEntier4();

    public WDObjet mWD_bRqReportYes=new WDBooleen();
    public WDObjet mWD_bRqReportNo=new WDBooleen();
    public WDObjet mWD_bRqReportMonthYes=new WDBooleen();
    public WDObjet mWD_bRqReportMonthNo=new WDBooleen();
    public WDObjet mWD_bRqReportYearYes=new WDBooleen();
    public WDObjet mWD_bRqReportYearNo=new WDBooleen();
    public WDObjet mWD_iRqIdStatReport = new WDEntier4();
    public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
    public WDObjet mWD_iRqIdStatReportYear= new WDEntier4();
    public WDObjet mWD_iRqArticleId = new WDEntier4();
    public WDObjet mWD_iRqFamilleId = new WDEntier4();
    public WDObjet mWD_iRqGroupeId = new WDEntier4();

    public WDObjet mWD_bRqExcludeArticle = new WDBooleen();

    public WDObjet mWD_sRqTypeRegIdList = new WDChaineU();
    public WDObjet mWD_sRqTypeRegIdListExclus = new WDChaineU();

    public WDObjet mWD_iRqCustCategoryId=new WDEntier4();
    /**
     * 0 builds the full query with article, family, group, VAT and login columns. 1 builds the
     * lighter ticket/VAT query. 2 builds the lighter query plus ARTICLE and FAMILLE.
     */
    public WDObjet mWD_iQueryMode =new WDEntier4();
    public WDObjet mWD_iRqTypeOrdre=new WDEntier4();

    public WDObjet  fWD_get_sRqReportVenteTexte()
    {
        WDObjet result = null;
        // This call is paired with finExecMethodeClasse in the finally block, so the pairing holds
        // even when listeIdsSql throws on a non-numeric id.
        initExecMethodeClasse("Get_sRqReportVenteTexte");
        try
        {
            result=new WDChaineU();
            if (mWD_iQueryMode.opEgal(0)) {
                // Here ARTICLE, FAMILLE, GROUPE, TVA and LOGIN are joined through the WHERE
                // clause. A line missing any of those rows is dropped, not returned with nulls.
                result.setValeur("SELECT \r\n"+
                        "LGTICKET.IDLGTICKET as TicketLineId, \r\n"+
                        "LGTICKET.LG_NUM as TicketLineNumero, \r\n"+
                        "LGTICKET.ParentNum as TicketLineParentNum, \r\n"+
                        "LGTICKET.IndRegroup as TicketLineIndRegroup, \r\n"+
                        "LGTICKET.Type as TicketLineType, \r\n"+
                        "LGTICKET.Printed as TicketLinePrinted, \r\n"+
                        "LGTICKET.ModeVente as TicketLineModeVente, \r\n"+
                        "LGTICKET.LG_INFO as TicketLineInfo, \r\n"+
                        "LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"+
                        "LGTICKET.LG_LIBELLE as TicketLineLibelle, \r\n"+
                        "LGTICKET.LG_LIBCAISSE as TicketLineLibelleCaisse, \r\n"+
                        "LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"+
                        "LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"+
                        "LGTICKET.LG_REMISE as TicketLineRemisePct, \r\n"+
                        "LGTICKET.LG_REMISEMT as TicketLineRemiseMt, \r\n"+
                        "LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"+
                        "LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"+
                        "LGTICKET.LG_PMPA as TicketLinePmPa, \r\n"+
                        "LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"+
                        "LGTICKET.ArticleQtePese TicketLineQtePese, \r\n"+
                        "LGTICKET.ArticleQtePerso as TicketLineQtePerso, \r\n"+
                        "LGTICKET.ArticleSaleUnit as TicketLineSaleUnit, \r\n"+
                        "LGTICKET.DiscountType as TicketLineDiscountType, \r\n"+
                        "LGTICKET.LoginAffectCode as LoginAffectCode, \r\n"+
                        "LGTICKET.LoginAffectName as LoginAffectName,  \r\n"+
                        "LGTICKET.IDTICKET as TicketId, \r\n"+
                        "LGTICKET.IDARTICLE as ArticleId, \r\n"+
                        "LGTICKET.IdArticleParent as ArticleParentId, \r\n"+
                        "LGTICKET.IDTVA as TvaId,\r\n"+
                        "LGTICKET.IDPROMO as PromoId,\r\n"+
                        "LGTICKET.IdLoginAffect as LoginAffectId, \r\n"+
                        "ARTICLE.AR_CODE as ArticleCode, \r\n"+
                        "CASE ARTICLE.AR_LIBCAISSE WHEN '' THEN ARTICLE.AR_LIBELLE ELSE ARTICLE.AR_LIBCAISSE END as ArticleLibelle, \r\n"+
                        "ARTICLE.IDFAMILLE as ArticleFamille,\r\n"+
                        "ARTICLE.AR_VTEPOIDS as ArticlePoidsPese, \r\n"+
                        "FAMILLE.FA_CODE as FamilleCode, \r\n"+
                        "FAMILLE.FA_LIBELLE as FamilleLibelle, \r\n"+
                        "FAMILLE.IDGROUPE as GroupeId, \r\n"+
                        "GROUPE.GR_CODE as GroupeCode, \r\n"+
                        "GROUPE.GR_LIBELLE as GroupeLibelle, \r\n"+
                        "TVA.TV_TAUX as TvaTaux, \r\n"+
                        "TICKET.IDTICKET as TicketId, \r\n"+
                        "TICKET.IDTICKETORIGINE as TicketOrigineId, \r\n"+
                        "TICKET.TI_CODE as TicketCode, \r\n"+
                        "TICKET.PostNumber as TicketPostNumber, \r\n"+
                        "TICKET.TI_NUMERO as TicketNumero, \r\n"+
                        "TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"+
                        "TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"+
                        "TICKET.TI_TYPE as TicketType, \r\n"+
                        "TICKET.TI_REMISE as TicketRemise, \r\n"+
                        "TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"+
                        "TICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\n"+
                        "TICKET.TI_SOLDE as TicketSolde, \r\n"+
                        "TICKET.TI_TOTALTTC as TicketAmountInTax, \r\n"+
                        "TICKET.TaxType as TicketTaxType, \r\n"+
                        "TICKET.SoftwareVersion as TicketSoftwareVersion, \r\n"+
                        "TICKET.CustomerName as TicketCustomerName, \r\n"+
                        "TICKET.IDCLIENT as ClientId, \r\n"+
                        "TICKET.IDLOGIN as LoginId, \r\n"+
                        "TICKET.NbreCouvert as TicketNbrCouvert,\r\n"+
                        "LOGIN.LO_CODE as LoginCode, \r\n"+
                        "(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom \r\n"+
                        "%1 \r\n"+
                        "FROM \r\n"+
                        "LGTICKET, \r\n"+
                        "ARTICLE, \r\n"+
                        "FAMILLE, \r\n"+
                        "GROUPE, \r\n"+
                        "TVA, \r\n"+
                        "TICKET \r\n"+
                        "%2, \r\n"+
                        "LOGIN \r\n"+
                        "WHERE  \r\n"+
                        "ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"+
                        "AND \r\nFAMILLE.IDFAMILLE=ARTICLE.IDFAMILLE \r\n"+
                        "AND \r\n"+
                        "GROUPE.IDGROUPE=FAMILLE.IDGROUPE\r\n"+
                        "AND \r\n"+
                        "TVA.IDTVA=LGTICKET.IDTVA\r\n"+
                        "AND \r\n"+
                        "TICKET.IDTICKET=LGTICKET.IDTICKET \r\n"+
                        "AND \r\n"+
                        "LOGIN.IDLOGIN=TICKET.IDLOGIN ");
                // %1 receives the optional client column, %2 the optional client join
                if(mWD_iRqCustCategoryId.opEgal(0)) {
                    // Without a category filter, both placeholders become empty and CLIENT is not
                    // joined at all.
                    result.setValeur(WDAPIChaine.chaineConstruit(result, new String[]{"", ""}));
                }else{
                    // The column text starts with a comma because LoginNom has no trailing comma.
                    // The LEFT JOIN lands right after TICKET and before ", LOGIN", so it binds to
                    // TICKET.
                    result.setValeur(WDAPIChaine.chaineConstruit(result,new String[]{
                            ",CLIENT.CL_CODE as ClientCode",
                            "LEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT)"
                    }));
                }
            }else if(mWD_iQueryMode.opEgal(1)){
                // No ARTICLE, FAMILLE or GROUPE here. TVA and CLIENT are left-joined, so lines
                // without a VAT row are kept with a null TvaTaux.
                result.setValeur(
                        "SELECT \r\n"+
                        "LGTICKET.IDLGTICKET as TicketLineId, \r\n"+
                        "LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"+
                        "LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"+
                        "LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"+
                        "LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"+
                        "LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"+
                        "LGTICKET.ArticleQtePese TicketLineQtePese,\r\n"+
                        "LGTICKET.ArticleQtePerso as TicketLineQtePerso, \r\n"+
                        "LGTICKET.ArticleSaleUnit as TicketLineSaleUnit, \r\n"+
                        "LGTICKET.DiscountType as TicketLineDiscountType, \r\n"+
                        "LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"+
                        "LGTICKET.LoginAffectCode as LoginAffectCode, \r\n"+
                        "LGTICKET.LoginAffectName as LoginAffectName,  \r\n"+
                        "LGTICKET.IDARTICLE as ArticleId, \r\n"+
                        "LGTICKET.IDPROMO as PromoId,\r\n"+
                        "LGTICKET.IdLoginAffect as LoginAffectId, \r\n"+
                        "TICKET.IDTICKET as TicketId, \r\n"+
                        "TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"+
                        "TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"+
                        "TICKET.TI_TOTALTTC as TicketAmountInTax,\r\n"+
                        "TICKET.TI_REMISE as TicketRemise, \r\n"+
                        "TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"+
                        "TICKET.TaxType as TicketTaxType, \r\n"+
                        "TICKET.SoftwareVersion as TicketSoftwareVersion, \r\n"+

                        "LGTICKET.IDTVA as TvaId, \r\n"+
                        "TVA.TV_TAUX as TvaTaux\r\n"+
                        "FROM \r\n"+
                        "LGTICKET LEFT JOIN TVA ON (TVA.IDTVA=LGTICKET.IDTVA), \r\n"+
                        "TICKET \r\n"+
                        "LEFT JOIN CLIENT ON (CLIENT.IDCLIENT=TICKET.IDCLIENT)\r\n"+
                        "WHERE  \r\n"+
                        "TICKET.IDTICKET=LGTICKET.IDTICKET");
            }else if(mWD_iQueryMode.opEgal(2)){
                // Same as mode 1, but ARTICLE and FAMILLE are inner-joined. This drops lines whose
                // article or family row is missing.
                result.setValeur(
                        "SELECT \r\n"+
                                "LGTICKET.IDLGTICKET as TicketLineId, \r\n"+
                                "LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"+
                                "LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"+
                                "LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"+
                                "LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"+
                                "LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"+
                                "LGTICKET.ArticleQtePese TicketLineQtePese,\r\n"+
                                "LGTICKET.ArticleQtePerso as TicketLineQtePerso, \r\n"+
                                "LGTICKET.ArticleSaleUnit as TicketLineSaleUnit, \r\n"+
                                "LGTICKET.DiscountType as TicketLineDiscountType, \r\n"+
                                "LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"+
                                "LGTICKET.LoginAffectCode as LoginAffectCode, \r\n"+
                                "LGTICKET.LoginAffectName as LoginAffectName,  \r\n"+
                                "LGTICKET.IDARTICLE as ArticleId, \r\n"+
                                "LGTICKET.IDPROMO as PromoId,\r\n"+
                                "LGTICKET.IdLoginAffect as LoginAffectId, \r\n"+
                                "ARTICLE.AR_VTEPOIDS as ArticlePoidsPese, \r\n"+
                                "TICKET.IDTICKET as TicketId, \r\n"+
                                "TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"+
                                "TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"+
                                "TICKET.TI_TOTALTTC as TicketAmountInTax,\r\n"+
                                "TICKET.TI_REMISE as TicketRemise, \r\n"+
                                "TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"+
                                "TICKET.TaxType as TicketTaxType, \r\n"+
                                "TICKET.SoftwareVersion as TicketSoftwareVersion, \r\n"+

                                "LGTICKET.IDTVA as TvaId, \r\n"+
                                "TVA.TV_TAUX as TvaTaux\r\n"+
                                "FROM \r\n"+
                                "LGTICKET LEFT JOIN TVA ON (TVA.IDTVA=LGTICKET.IDTVA), \r\n"+
                                "ARTICLE, \r\n"+
                                "FAMILLE,\r\n"+
                                "TICKET \r\n"+
                                "LEFT JOIN CLIENT ON (CLIENT.IDCLIENT=TICKET.IDCLIENT)\r\n"+
                                "WHERE  \r\n"+
                                "ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"+
                                "AND \r\n"+
                                "TICKET.IDTICKET=LGTICKET.IDTICKET\r\n"+
                                "AND\r\n"+
                                "ARTICLE.IDFAMILLE = FAMILLE.IDFAMILLE ");
            }
            // Each base query ends inside its WHERE clause, so this and every later filter starts
            // with "AND". This condition is always applied.
            result.setValeur(result.opPlus("\r\nAND TICKET.TI_TYPE=2"));

            // Ids are WDEntier4 values appended as numbers, so they need no quoting.
            if(mWD_iRqArticleId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND LGTICKET.IDARTICLE=").opPlus(mWD_iRqArticleId)));

            if(mWD_iRqFamilleId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND ARTICLE.IDFAMILLE=").opPlus(mWD_iRqFamilleId)));

            if(mWD_iRqGroupeId.opDiff(0))
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND FAMILLE.IDGROUPE=").opPlus(mWD_iRqGroupeId)));

            if(mWD_iRqCustCategoryId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND CLIENT.IDCUSTCATEGORY=").opPlus(mWD_iRqCustCategoryId)));

            if(mWD_iRqClientId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND CLIENT.IDCLIENT=").opPlus(mWD_iRqClientId)));

            // With no hours, this is a plain inclusive date range. Dates are compared as text, so
            // their format must sort in the same order as the dates themselves.
            if(mWD_sRqHeureDeb.opEgal("") & mWD_sRqHeureFin.opEgal(""))
            {
                if(mWD_sRqDateDeb.opDiff("")) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("'")));
                if(mWD_sRqDateFin.opDiff("")) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("'")));
            }
            else if(mWD_sRqDateDeb.opEgalSouple("")){
                // The hours are compared as text. gauche keeps HHMM, and the end gets "59"
                // appended so seconds inside the last minute still match. For example, 0800 to
                // 1830 gives >= '0800' and <= '183059'.
                if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)){
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59' ")));
                }else{
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")
                            .opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='")
                            .opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59') ")));
                }
            }else{

                // When start is before end, the same daily hour window is applied on every date in
                // the range.
                if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59' ")));
                }else{

                    result.setValeur(result.opPlus("\r\nAND ( "));
                    result.setValeur(result.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("') ")));
                    result.setValeur(result.opPlus("\r\nOR "));
                    result.setValeur(result.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59') ")));
                    result.setValeur(result.opPlus("\r\nOR "));

                    // This string is left open after the end date. The next append begins with the
                    // closing quote, so the two lines must stay together and in this order.
                    result.setValeur(result.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSql(mWD_sRqDateFin))));
                    result.setValeur(result.opPlus(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59')) ")));
                    // Closes the "AND (" opened above.
                    result.setValeur(result.opPlus("\r\n ) "));
                }
            }

            if(mWD_sRqDateHeureDeb.opDiff("") ) {
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='").opPlus(texteSql(mWD_sRqDateHeureDeb)).opPlus("'")));
            }

            if(mWD_sRqDateHeureFin.opDiff("") ) {
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='").opPlus(texteSql(mWD_sRqDateHeureFin)).opPlus("'")));
            }

            // The exclude flag only switches IN to NOT IN. The ids pass through listeIdsSql, so
            // only parsed numbers reach the SQL.
            if(mWD_sArticleListeId.opDiff("") ) {
                if(mWD_bRqExcludeArticle.getBoolean())
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND LGTICKET.IDARTICLE NOT IN (").opPlus(listeIdsSql(mWD_sArticleListeId)).opPlus(")")));
                else
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND LGTICKET.IDARTICLE IN (").opPlus(listeIdsSql(mWD_sArticleListeId)).opPlus(")")));
            }



            // Each Yes/No pair tests the same column for <>0 and =0. Setting both flags of a pair
            // therefore returns no rows.
            if(mWD_bRqReportYes.getBoolean()) result.setValeur(result.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
            if(mWD_bRqReportNo.getBoolean())  result.setValeur(result.opPlus("\r\nAND TICKET.IDSTATREPORT=0"));

            if(mWD_bRqReportMonthYes.getBoolean()) result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
            if(mWD_bRqReportMonthNo.getBoolean())  result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportMonth=0"));

            if(mWD_bRqReportYearYes.getBoolean()) result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
            if(mWD_bRqReportYearNo.getBoolean())  result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportYear=0"));

            // These require an exact report id and can combine with the Yes/No flags above.
            if(mWD_iRqIdStatReport.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
            if(mWD_iRqIdStatReportMonth.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
            if(mWD_iRqIdStatReportYear.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));

            if(mWD_iRqNumPoste.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));

            if(mWD_sRqTypeRegIdList.opDiff("") )
            {
                // Keeps tickets that have at least one LIENTITR row whose IDTYPEREG is in the
                // list.
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET IN ( SELECT DISTINCT LIENTITR.IDTICKET FROM LIENTITR WHERE LIENTITR.IDTYPEREG IN (").opPlus(listeIdsSql(mWD_sRqTypeRegIdList)).opPlus(") )")));
            }

            if(mWD_sRqTypeRegIdListExclus.opDiff("") )
            {
                // Drops every ticket that has any LIENTITR row whose IDTYPEREG is in the list,
                // even if it has other rows too.
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET NOT IN ( SELECT DISTINCT LIENTITR.IDTICKET FROM LIENTITR WHERE LIENTITR.IDTYPEREG IN (").opPlus(listeIdsSql(mWD_sRqTypeRegIdListExclus)).opPlus(") )")));
            }
            // ORDER BY uses column aliases from the SELECT list. Any code not listed below,
            // including 0, falls back to GroupeLibelle.
            if(mWD_iRqTypeOrdre.opEgal(14))
            {
                result.setValeur(result.opPlus("\r\nORDER BY ArticleLibelle"));
            }else {
                if(mWD_iRqTypeOrdre.opEgal(2))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY GroupeLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(3))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY TvaTaux,FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(4))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginNom,TvaTaux,FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(8))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY TicketId,TicketLineId"));
                }else if(mWD_iRqTypeOrdre.opEgal(9)) {
                    result.setValeur(result.opPlus("\r\nORDER BY FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(10))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginNom, FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(15)) {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginAffectName,TvaTaux,FamilleLibelle"));
                }else if(mWD_iRqTypeOrdre.opEgal(16)) {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginAffectName,FamilleLibelle"));
                }
                else
                {
                    result.setValeur(result.opPlus("\r\nORDER BY GroupeLibelle"));
                }
            }
        }
        finally
        {
            finExecMethodeClasse();
        }
        return result;
    }

    /**
     * Doubles each single quote so the value stays inside its quoted SQL literal. For example,
     * O'Neil becomes O''Neil.
     */
    private static String texteSql(WDObjet valeur)
    {
        return valeur.getString().replace("'", "''");
    }

    /**
     * Turns a comma-separated list into digits-only SQL. Entries are trimmed, empty ones are
     * skipped, and each is re-emitted through Long.parseLong. For example, " 12, 007,,30 " gives
     * "12,7,30". A non-numeric entry throws NumberFormatException. An input with no entries
     * returns "".
     */
    private static String listeIdsSql(WDObjet liste)
    {
        StringBuilder ids = new StringBuilder();
        for (String element : liste.getString().split(",")) {
            String id = element.trim();
            if (id.length() == 0) continue;
            // Adds a comma only between ids, so there is never a leading or trailing one.
            if (ids.length() > 0) ids.append(',');
            ids.append(Long.parseLong(id));
        }
        return ids.toString();
    }

}
