package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

/**
 * Holds the request fields for ticket queries and the methods that build the SQL text for
 * ticket and invoice lookups, plus a helper that turns a tax type code into its wording.
 */
class GWDCclaTicketTrt extends WDClasse {
    public WDObjet mWD_iRqTicketId = new WDEntier4();

    public WDObjet mWD_iRqTicketOriginId = new WDEntier4();

    public WDObjet mWD_iRqType = new WDEntier4();

    public WDObjet mWD_sTicketListeId = new WDChaineU();

    public WDObjet mWD_iRqClientId = new WDEntier4();

    public WDObjet mWD_iRqLoginId = new WDEntier4();

    public WDObjet mWD_sRqDateDeb = new WDChaineU();

    public WDObjet mWD_sRqDateFin = new WDChaineU();

    public WDObjet mWD_sRqHeureDeb = new WDChaineU();

    public WDObjet mWD_sRqHeureFin = new WDChaineU();

    public WDObjet mWD_mRqTotalTtc = new WDMonetaire();

    public WDObjet mWD_iRqNumPoste = new WDEntier4();

    public WDObjet mWD_iRqRunningOrder = new WDEntier4();

    public WDObjet mWD_bNotPayBack = new WDBooleen();

    public WDObjet mWD_iRqTypeOrdre = new WDEntier4();

    public WDObjet fWD_get_sRqTicketMobileTexte() {
        initExecMethodeClasse("Get_sRqTicketMobileTexte");
        WDObjet query;
        try {
            query = new WDChaineU();
            query.setValeur("SELECT \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.TI_NUMERO as TicketNumero, \r\nTICKET.PostNumber as TicketPostNumber, \r\nTICKET.TI_SAISIEDATE as TicketSaisieDate, \r\nTICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\nTICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\nTICKET.TI_TOTALTTC as TicketAmountInTax, \r\nTICKET.TaxType as TicketTaxType, \r\nTICKET.TI_COMM as TicketCommentaire, \r\nLOGIN.LO_NOM as LoginNom, \r\nTICKET.IDLOGIN as LoginId, \t\r\nTICKET.NbreCouvert as TicketNbrCouvert\r\nFROM \r\nTICKET, \r\nLOGIN \r\nWHERE \r\nLOGIN.IDLOGIN=TICKET.IDLOGIN ");
            if (this.mWD_iRqTicketId.opDiff(0)) {
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDTICKET=")).opPlus(this.mWD_iRqTicketId)));
            } else if (this.mWD_sTicketListeId.opDiff("")) {
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDTICKET IN (")).opPlus(this.mWD_sTicketListeId).opPlus(")")));
            }
            if (this.mWD_iRqType.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_TYPE=")).opPlus(this.mWD_iRqType)));
            if (this.mWD_sRqHeureDeb.opEgal("") & this.mWD_sRqHeureFin.opEgal("")) {
                if (this.mWD_sRqDateDeb.opDiff(""))
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(this.mWD_sRqDateDeb).opPlus("'")));
                if (this.mWD_sRqDateFin.opDiff(""))
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(this.mWD_sRqDateFin).opPlus("'")));
            } else if (this.mWD_sRqDateDeb.opEgalSouple("")) {
                if (this.mWD_sRqHeureDeb.opInf(this.mWD_sRqHeureFin)) {
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' ")));
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59' ")));
                } else {
                    // Time range that wraps past midnight
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59') ")));
                }
            } else if (this.mWD_sRqHeureDeb.opInf(this.mWD_sRqHeureFin)) {
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(this.mWD_sRqDateDeb).opPlus("' ")));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(this.mWD_sRqDateFin).opPlus("' ")));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' ")));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59' ")));
            } else {
                // Start day after start time, end day before end time, or any day in between
                query.setValeur(query.opPlus("\r\nAND ( "));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(this.mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("') ")));
                query.setValeur(query.opPlus("\r\nOR "));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(this.mWD_sRqDateFin).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59') ")));
                query.setValeur(query.opPlus("\r\nOR "));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(this.mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(this.mWD_sRqDateFin)));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59')) ")));
                query.setValeur(query.opPlus("\r\n ) "));
            }
            if (this.mWD_iRqLoginId.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDLOGIN=")).opPlus(this.mWD_iRqLoginId)));
            if (this.mWD_mRqTotalTtc.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_TOTALTTC=")).opPlus(this.mWD_mRqTotalTtc)));
            if (this.mWD_iRqRunningOrder.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_RunningOrder =")).opPlus(this.mWD_iRqRunningOrder)));
            if (this.mWD_iRqNumPoste.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.PostNumber=")).opPlus(this.mWD_iRqNumPoste)));
            if (this.mWD_bNotPayBack.getBoolean())
                query.setValeur(query.opPlus("\r\nAND TICKET.TI_TOTALTTC<>0"));
            WDObjet typeOrdre = this.mWD_iRqTypeOrdre;
            if (typeOrdre.opEgal(0)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketId DESC"));
            } else if (typeOrdre.opEgal(1)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
            } else if (typeOrdre.opEgal(11)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketSaisieDate DESC,TicketSaisieHeure DESC,TicketId DESC"));
            } else if (typeOrdre.opEgal(12)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketSaisieDate ASC,TicketSaisieHeure ASC,TicketId ASC"));
            }
        } finally {
            finExecMethodeClasse();
        }
        return query;
    }

    public WDObjet fWD_get_sRqFactureTexte() {
        initExecMethodeClasse("Get_sRqFactureTexte");
        WDObjet query;
        try {
            query = new WDChaineU();
            WDObjet linkedTicketIds = new WDChaineU();
            WDObjet position = new WDEntier4();
            query.setValeur("SELECT \r\nLGTICKET.IDLGTICKET as TicketLineId, \r\nLGTICKET.LG_NUM as TicketLineNumero, \r\nLGTICKET.ParentNum as TicketLineParentNum, \r\nLGTICKET.IndRegroup as TicketLineIndRegroup, \r\nLGTICKET.Type as TicketLineType, \r\nLGTICKET.Printed as TicketLinePrinted, \r\nLGTICKET.ModeVente as TicketLineModeVente, \r\nLGTICKET.LG_INFO as TicketLineInfo, \r\nLGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\nLGTICKET.LG_LIBELLE as TicketLineLibelle, \r\nLGTICKET.LG_LIBCAISSE as TicketLineLibelleCaisse, \r\nLGTICKET.LG_QTEVTE as TicketLineQteVte, \r\nLGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\nLGTICKET.LG_REMISE as TicketLineRemisePct, \r\nLGTICKET.LG_REMISEMT as TicketLineRemiseMt, \r\nLGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\nLGTICKET.LG_PA as TicketLinePrixAchat, \r\nLGTICKET.LG_PMPA as TicketLinePmPa, \r\nLGTICKET.LG_GRATUIT as TicketLineGratuit, \r\nLGTICKET.DiscountType as TicketLineDiscountType, \r\nLGTICKET.IDTICKET as TicketId, \r\nLGTICKET.IDARTICLE as ArticleId, \r\nLGTICKET.IdArticleParent as ArticleParentId, \r\nLGTICKET.IDTVA as TvaId, \r\nLGTICKET.IdLoginAffect as LoginAffectId, \r\nARTICLE.AR_CODE as ArticleCode, \r\nARTICLE.IDFAMILLE as ArticleFamille,\r\nARTICLE.AR_VTEPOIDS as ArticlePoidsPese, \r\nFAMILLE.FA_CODE as FamilleCode, \r\nFAMILLE.FA_LIBELLE as FamilleLibelle, \r\nFAMILLE.IDGROUPE as GroupeId, \r\nGROUPE.GR_CODE as GroupeCode, \r\nGROUPE.GR_LIBELLE as GroupeLibelle, \r\nTVA.TV_TAUX as TvaTaux, \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.IDTICKETORIGINE as TicketOrigineId, \r\nTICKET.TI_CODE as TicketCode, \r\nTICKET.PostNumber as TicketPostNumber, \r\nTICKET.TI_NUMERO as TicketNumero, \r\nTICKET.TI_SAISIEDATE as TicketSaisieDate, \r\nTICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\nTICKET.TI_TYPE as TicketType, \r\nTICKET.TI_REMISE as TicketRemise, \r\nTICKET.TI_RemiseMt as TicketRemiseMt, \r\nTICKET.TI_SOLDE as TicketSolde, \r\nTICKET.TI_TOTALTTC as TicketAmountInTax, \r\nTICKET.TaxType as TicketTaxType, \r\nTICKET.CustomerName as TicketCustomerName, \r\nTICKET.TI_COMM as TicketComment, \r\nTICKET.IDCLIENT as ClientId, \r\nTICKET.IDLOGIN as LoginId, \r\nLOGIN.LO_CODE as LoginCode, \r\n(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\nCLIENT.CL_CODE as ClientCode \r\nFROM \r\nLGTICKET\r\nLEFT JOIN TVA on (TVA.IDTVA=LGTICKET.IDTVA), \r\nARTICLE, \r\nFAMILLE, \r\nGROUPE,\r\nTICKET \r\nLEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT), \r\nLOGIN \r\nWHERE  \r\nARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\nAND \r\nFAMILLE.IDFAMILLE=ARTICLE.IDFAMILLE \r\nAND \r\nGROUPE.IDGROUPE=FAMILLE.IDGROUPE\r\nAND \r\nTICKET.IDTICKET=LGTICKET.IDTICKET \r\nAND \r\nLOGIN.IDLOGIN=TICKET.IDLOGIN");
            if (this.mWD_iRqClientId.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDCLIENT=")).opPlus(this.mWD_iRqClientId)));
            if (this.mWD_iRqTicketOriginId.opDiff(0)) {
                // For each type 6 ticket of this origin, collect the id of the ticket that has it as origin
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketorigine"), this.mWD_iRqTicketOriginId);
                while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(6)) {
                        position.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketorigine"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
                        if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
                            if (WDAPIChaine.sansEspace(linkedTicketIds).opDiff(""))
                                linkedTicketIds.setValeur(linkedTicketIds.opPlus(","));
                            linkedTicketIds.setValeur(linkedTicketIds.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")));
                        }
                        WDAPIHF.hRetourPosition(position.getInt());
                    }
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketorigine"));
                }
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND (TICKET.IDTICKETORIGINE=")).opPlus(this.mWD_iRqTicketOriginId)));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n OR TICKET.IDTICKET IN (SELECT TicketInvoice.IDTICKET FROM TicketInvoice WHERE TicketInvoice.IdInvoice=")).opPlus(this.mWD_iRqTicketOriginId).opPlus(")")));
                if (WDAPIChaine.sansEspace(linkedTicketIds).opDiff(""))
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n OR TICKET.IDTICKET IN (")).opPlus(linkedTicketIds).opPlus(")")));
                query.setValeur(query.opPlus("\r\n)"));
            }
            if (this.mWD_iRqTypeOrdre.opEgal(14)) {
                query.setValeur(query.opPlus("\r\nORDER BY FAMILLE.FA_CODE, ARTICLE.AR_CODE, LGTICKET.IDTVA, LGTICKET.IDLGTICKET"));
            } else {
                query.setValeur(query.opPlus("\r\nORDER BY TicketId,TicketLineId"));
            }
        } finally {
            finExecMethodeClasse();
        }
        return query;
    }

    public static WDObjet fWD_taxType_Wording(WDObjet taxType) {
        initExecMethodeStatiqueClasse("TaxType_Wording", "claTicketTrt");
        WDObjet wording;
        try {
            wording = new WDChaineU();
            WDObjet taxTypeValue = WDParametre.traiterParametre(taxType, 1, false, 8);
            if (taxTypeValue.opEgal(1)) {
                wording.setValeur("Soumis à TVA");
            } else if (taxTypeValue.opEgal(2)) {
                wording.setValeur("Exonéré de TVA");
            } else {
                wording.setValeur("");
            }
        } finally {
            finExecMethodeClasse();
        }
        return wording;
    }
}
