package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTicketTrt extends WDClasse {
    public static WDObjet mWD_sMessErr = new WDChaineU();

    public WDObjet mWD_iRqTicketId = new WDEntier4();
    public WDObjet mWD_iRqType = new WDEntier4();
    public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
    public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
    public WDObjet mWD_iRqClientId = new WDEntier4();
    public WDObjet mWD_iRqLoginId = new WDEntier4();
    public WDObjet mWD_sRqDateDeb = new WDChaineU();
    public WDObjet mWD_sRqDateFin = new WDChaineU();
    public WDObjet mWD_sRqHeureDeb = new WDChaineU();
    public WDObjet mWD_sRqHeureFin = new WDChaineU();
    public WDObjet mWD_sRqDateExport = new WDChaineU();
    public WDObjet mWD_iRqNumPoste = new WDEntier4();
    public WDObjet mWD_bRqReportYes = new WDBooleen();
    public WDObjet mWD_bRqReportNo = new WDBooleen();
    public WDObjet mWD_bRqReportMonthYes = new WDBooleen();
    public WDObjet mWD_bRqReportMonthNo = new WDBooleen();
    public WDObjet mWD_bRqReportYearYes = new WDBooleen();
    public WDObjet mWD_bRqReportYearNo = new WDBooleen();
    public WDObjet mWD_iRqIdStatReport = new WDEntier4();
    public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
    public WDObjet mWD_iRqIdStatReportYear = new WDEntier4();
    public WDObjet mWD_iRqTypeOrdre = new WDEntier4();

    public WDObjet fWD_get_InfoOffert(WDObjet paramNbOffert, WDObjet paramMtOffert) {
        initExecMethodeClasse("Get_InfoOffert");
        WDObjet localWDTemp;
        try {
            WDObjet wdVarRequete = new WDChaineU();
            WDObjet wdVarsdSource = new WDSourceDonnees();
            WDObjet wdVarNbOffert = WDParametre.traiterParametre(paramNbOffert, 1, false, 8);
            WDObjet wdVarMtOffert = WDParametre.traiterParametre(paramMtOffert, 2, false, 10);
            try {
                ((WDSourceDonnees) wdVarsdSource).setNomSource("sdSource");
                wdVarsdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
                wdVarRequete.setValeur("SELECT \r\nSUM(LGTICKET.LG_QTEVTE) as NbOffert, \r\nSUM(LGTICKET.LG_QTEVTE*LGTICKET.LG_PVMTTC) as MtOffert \r\nFROM \r\nTICKET, \r\nLGTICKET \r\nWHERE \r\nLGTICKET.IDTICKET=TICKET.IDTICKET \r\nAND \r\nLGTICKET.LG_GRATUIT IN(%1)\r\nAND \r\nTICKET.TI_TYPE=%2 ");
                wdVarRequete.setValeur(WDAPIChaine.chaineConstruit(wdVarRequete, new String[]{"1,3", new WDEntier4(2).getString()}));
                if (mWD_sRqHeureDeb.opDiff("") & mWD_sRqHeureFin.opDiff("")) {
                    if (mWD_sRqDateDeb.opEgalSouple("")) {
                        if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                            wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' ")));
                            wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59' ")));
                        } else {
                            // Time range crossing midnight
                            wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59') ")));
                        }
                    } else if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("' ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("' ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59' ")));
                    } else {
                        // Date range with a time range crossing midnight
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND ( "));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("') ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nOR "));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateFin).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59') ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nOR "));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(mWD_sRqDateFin)));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59')) ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\n ) "));
                    }
                }
                if (mWD_sRqDateHeureDeb.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='").opPlus(mWD_sRqDateHeureDeb).opPlus("'")));
                }
                if (mWD_sRqDateHeureFin.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='").opPlus(mWD_sRqDateHeureFin).opPlus("'")));
                }
                if (mWD_iRqLoginId.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDLOGIN=").opPlus(mWD_iRqLoginId)));
                }
                if (mWD_bRqReportYes.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
                }
                if (mWD_bRqReportNo.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
                }
                if (mWD_bRqReportMonthYes.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
                }
                if (mWD_bRqReportMonthNo.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
                }
                if (mWD_bRqReportYearYes.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
                }
                if (mWD_bRqReportYearNo.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
                }
                if (mWD_iRqIdStatReport.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
                }
                if (mWD_iRqIdStatReportMonth.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
                }
                if (mWD_iRqIdStatReportYear.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));
                }
                if (mWD_iRqNumPoste.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
                }
                if (!WDAPIHF.hExecuteRequeteSQL(wdVarsdSource, wdVarRequete).getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul des articles offerts\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(wdVarRequete)));
                    localWDTemp = new WDBooleen(false);
                } else {
                    WDAPIHF.hLitPremier(wdVarsdSource);
                    if (!WDAPIHF.hEnDehors(wdVarsdSource).getBoolean()) {
                        wdVarNbOffert.setValeur(WDAPIChaine.val(wdVarsdSource.get("NbOffert")));
                        wdVarMtOffert.setValeur(WDAPIChaine.val(wdVarsdSource.get("MtOffert")));
                    }
                    WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                    localWDTemp = new WDBooleen(true);
                }
            } catch (WDException e) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_InfoOffert de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(wdVarRequete)));
                WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                localWDTemp = new WDBooleen(false);
            }
        } finally {
            finExecMethodeClasse();
        }
        return localWDTemp;
    }

    public WDObjet fWD_get_sRqBonAchatTicket() {
        initExecMethodeClasse("Get_sRqBonAchatTicket");
        WDObjet wdVarsRequeteSelect;
        try {
            wdVarsRequeteSelect = new WDChaineU();
            wdVarsRequeteSelect.setValeur("SELECT \r\nBONACHAT.IDBONACHAT,\r\nBONACHAT.MONTANT,\r\nBONACHAT.DATEDEBUT,\r\nBONACHAT.DATEFIN,\r\nBONACHAT.CODEBARRE,\r\nBONACHAT.Fidel_Amount_Use, \r\nBONACHAT.FIdel_Point_Use, \r\nBONACHAT.Comment, \r\nBONACHAT.IDFIDEL,\r\nBONACHAT.IDTICKET_ORIGINE,\r\nBONACHAT.IDTICKET_UTILISE,\r\nBONACHAT.IDCLIENT as ClientId, \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.PostNumber as TicketPostNumber \r\nFROM \r\nTICKET , BONACHAT\r\nWHERE \r\n(BONACHAT.IDTICKET_ORIGINE=TICKET.IDTICKET OR BONACHAT.IDTICKET_UTILISE=TICKET.IDTICKET)");
            if (mWD_iRqTicketId.opDiff(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET=").opPlus(mWD_iRqTicketId)));
            }
            if (mWD_iRqType.opDiff(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_TYPE=").opPlus(mWD_iRqType)));
            }
            if (mWD_sRqDateDeb.opDiff("")) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("'")));
            }
            if (mWD_sRqDateFin.opDiff("")) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("'")));
            }
            if (mWD_sRqDateExport.opDiff("")) {
                if (mWD_sRqDateExport.opDiff("NULL")) {
                    wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_EXPORTLOGMAGDATE=").opPlus(mWD_sRqDateExport)));
                } else {
                    wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus("\r\nAND (TICKET.TI_EXPORTLOGMAGDATE='' OR TICKET.TI_EXPORTLOGMAGDATE IS NULL)"));
                }
            }
            if (mWD_iRqNumPoste.opDiff(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
            }
            WDObjet localWDTemp = mWD_iRqTypeOrdre;
            if (localWDTemp.opEgal(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus("\r\nORDER BY TicketId DESC"));
            } else if (localWDTemp.opEgal(1)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
            }
        } finally {
            finExecMethodeClasse();
        }
        return wdVarsRequeteSelect;
    }

    public WDObjet fWD_get_mTotalTtc() {
        initExecMethodeClasse("Get_mTotalTtc");
        WDObjet localWDTemp;
        try {
            WDObjet wdVarRequete = new WDChaineU();
            WDObjet wdVarsdSource = new WDSourceDonnees();
            WDObjet wdVarmTotalTtc = new WDMonetaire();
            try {
                ((WDSourceDonnees) wdVarsdSource).setNomSource("sdSource");
                wdVarsdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
                wdVarRequete.setValeur("SELECT \r\nSUM(TICKET.TI_TOTALTTC) as MontantTotalVente \r\nFROM \r\nTICKET \r\nWHERE \r\nTICKET.IDCLIENT=%1 \r\nAND \r\nTICKET.TI_TYPE=%2 ");
                wdVarRequete.setValeur(WDAPIChaine.chaineConstruit(wdVarRequete, new String[]{mWD_iRqClientId.getString(), new WDEntier4(2).getString()}));
                if (mWD_sRqDateDeb.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>=").opPlus(mWD_sRqDateDeb)));
                }
                if (mWD_sRqDateFin.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<=").opPlus(mWD_sRqDateFin)));
                }
                if (!WDAPIHF.hExecuteRequeteSQL(wdVarsdSource, wdVarRequete).getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du total des ventes du client\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                    localWDTemp = new WDEntier4(-1);
                } else {
                    WDAPIHF.hLitPremier(wdVarsdSource);
                    if (!WDAPIHF.hEnDehors(wdVarsdSource).getBoolean()) {
                        wdVarmTotalTtc.setValeur(WDAPIChaine.val(wdVarsdSource.get("MontantTotalVente")));
                    }
                    WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                    localWDTemp = wdVarmTotalTtc;
                }
            } catch (WDException e) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_mTotalTtc de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
                WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                localWDTemp = new WDEntier4(-1);
            }
        } finally {
            finExecMethodeClasse();
        }
        return localWDTemp;
    }
}
