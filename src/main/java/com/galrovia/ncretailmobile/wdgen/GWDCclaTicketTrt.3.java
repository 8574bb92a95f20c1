package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

class GWDCclaTicketTrt extends WDClasse {

  // ============================================================
  // =====================                   ====================  
  // ===================     Liste des Membres  ===================    
  // =====================                   ====================
  // ============================================================

  public WDObjet mWD_iRqTicketId = new WDEntier4();
  public WDObjet mWD_iRqTicketOriginId = new WDEntier4();
  public WDObjet mWD_iRqTicketAvoirId = new WDEntier4();
  public WDObjet mWD_iRqType = new WDEntier4();
  public WDObjet mWD_sRqTypeList = new WDChaineU();
  public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
  public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
  public WDObjet mWD_sTicketListeId = new WDChaineU();
  public WDObjet mWD_bRqClientAucun = new WDBooleen();
  public WDObjet mWD_bRqClientOk = new WDBooleen();
  public WDObjet mWD_bRqSoldeSeul = new WDBooleen();
  public WDObjet mWD_bRqNonSoldeSeul = new WDBooleen();
  public WDObjet mWD_iRqClientId = new WDEntier4();
  public WDObjet mWD_iRqLoginId = new WDEntier4();
  public WDObjet mWD_sRqDateDeb = new WDChaineU();
  public WDObjet mWD_sRqDateDebOrder = new WDChaineU();
  public WDObjet mWD_sRqDateDebDelivTime = new WDChaineU();
  public WDObjet mWD_sRqDateDebDelivery = new WDChaineU();
  public WDObjet mWD_sRqDateFin = new WDChaineU();
  public WDObjet mWD_sRqDateFinOrder = new WDChaineU();
  public WDObjet mWD_sRqDateFinDelivTime = new WDChaineU();
  public WDObjet mWD_sRqDateFinDelivery = new WDChaineU();
  public WDObjet mWD_sRqHeureDeb = new WDChaineU();
  public WDObjet mWD_sRqHeureFin = new WDChaineU();
  public WDObjet mWD_sRqContactName = new WDChaineU();
  public WDObjet mWD_sRqContactPhone = new WDChaineU();
  public WDObjet mWD_mRqTotalTtc = new WDMonetaire();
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
  public WDObjet mWD_bRqCustomerOrder = new WDBooleen();
  public WDObjet mWD_bRqNotDeliveryOrder = new WDBooleen();
  public WDObjet mWD_bRqDelivOrderOnly = new WDBooleen();
  public WDObjet mWD_bRqCustOrdableSuppl = new WDBooleen();
  public WDObjet mWD_iRqRunningOrder = new WDEntier4();
  public WDObjet mWD_bNotPayBack = new WDBooleen();
  public WDObjet mWD_bNotInvoice = new WDBooleen();
  public WDObjet mWD_bNotstatement = new WDBooleen();
  public WDObjet mWD_iRqTypeOrdre = new WDEntier4();

  // Builds the SQL text of the ticket query from the request fields.
  public WDObjet fWD_get_sRqTicketTexte() {
    final String NOM_METHODE = "Get_sRqTicketTexte";
    WDObjet ref_fWD_get_sRqTicketTexte = new WDChaineU();
    initExecMethodeClasse(NOM_METHODE);
    try {
      final WDObjet ref_sRequete = new WDChaineU();
      ref_sRequete.setValeur("SELECT \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.TI_CODE as TicketCode, \r\nTICKET.TI_NUMERO as TicketNumero, \r\nTICKET.PostNumber as TicketPostNumber, \r\nTICKET.TI_SAISIEDATE as TicketSaisieDate, \r\nTICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\nTICKET.OrderDateHeure as TicketOrderDateHeure,\r\nTICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\nTICKET.DeliveryDateHeure as TicketCustDelivDateHeure,\r\nTICKET.TI_TYPE as TicketType, \r\nTICKET.TI_REMISE as TicketRemise, \r\nTICKET.TI_RemiseMt as TicketRemiseMt, \r\nTICKET.TI_SOLDE as TicketSolde, \r\nTICKET.AmountExTax as TicketAmountExTax, \r\nTICKET.AmountTax as TicketAmountTax, \r\nTICKET.TI_TOTALTTC as TicketAmountInTax, \r\nTICKET.AmountRestaurant as TicketAmountRestaurant, \r\nTICKET.TI_EXPORTCPTDATE as TicketExportCptDate, \r\nTICKET.TI_EXPORTLOGMAGDATE as TicketExportLogDate, \r\nTICKET.TI_ContactNom as TicketContactNom, \r\nTICKET.TI_ContactTel as TicketContactPhone, \r\nTICKET.TI_RunningOrder as TicketRunningOrder, \r\nTICKET.Coefficient as TicketCustCategCoef,\r\nTICKET.NbreCouvert as TicketNbrCouvert, \r\nTICKET.PrintState as TicketPrintState, \r\nTICKET.TaxType as TicketTaxType, \r\nTICKET.SoftwareVersion as TicketSoftwareVersion, \r\nTICKET.PrintNumber as TicketPrintNumber, \r\nTICKET.CompanyName as TicketCompanyName, \r\nTICKET.CompanyAddress as TicketCompanyAddress, \r\nTICKET.CompanyAddress2 as TicketCompanyAddress2, \r\nTICKET.CompanyAddress3 as TicketCompanyAddress3, \r\nTICKET.CompanyPostCode as TicketCompanyPostCode, \r\nTICKET.CompanyCity as TicketCompanyCity, \r\nTICKET.CompanyCountry as TicketCompanyCountry, \r\nTICKET.CompanySiret as TicketCompanySiret, \r\nTICKET.CompanyNAF as TicketCompanyNAF, \r\nTICKET.CompanyTaxNum as TicketCompanyTaxNum, \r\nTICKET.LoginCode as TicketLoginCode, \r\nTICKET.LoginName as TicketLoginName, \r\nTICKET.LoginOrderCode as TicketLoginOrderCode, \r\nTICKET.LoginOrderName as TicketLoginOrderName, \r\nTICKET.LinesNumber as TicketLinesNumber, \r\nTICKET.CustomerCode as TicketCustomerCode, \r\nTICKET.CustomerBalance as TicketCustomerBalance, \r\nTICKET.LoyaltyPointsTicket as TicketLoyaltyPointsTicket, \r\nTICKET.LoyaltyPointsBalance as TicketLoyaltyPointsBalance, \r\nTICKET.LoyaltyAmountTicket as TicketLoyaltyAmountTicket, \r\nTICKET.LoyaltyAmountUse as TicketLoyaltyAmountUse, \r\nTICKET.LoyaltyAmountBalance as TicketLoyaltyAmountBalance, \r\nTICKET.CustomerName as TicketCustomerName, \r\nTICKET.CustomerAddress as TicketCustomerAddress, \r\nTICKET.CustomerAddress2 as TicketCustomerAddress2, \r\nTICKET.CustomerAddress3 as TicketCustomerAddress3, \r\nTICKET.CustomerPostCode as TicketCustomerPostCode, \r\nTICKET.CustomerCity as TicketCustomerCity, \r\nTICKET.CustomerCountry as TicketCustomerCountry, \r\nTICKET.CustomerSiret as TicketCustomerSiret, \r\nTICKET.CustomerNAF as TicketCustomerNAF, \r\nTICKET.CustomerTaxNum as TicketCustomerTaxNum, \r\nTICKET.ConsumerGroup as TicketConsumerGroup, \r\nTICKET.RoomNumber as TicketRoomNumber, \r\nTICKET.SoftHotelExport as TicketSoftHotelExport, \r\nTICKET.OperationType as TicketOperationType, \r\nTICKET.CustomerSignature as TicketCustomerSignature, \r\nTICKET.WebSiteCode as TicketWebSiteCode, \r\nTICKET.WebSiteInfo as TicketWebSiteInfo, \r\nTICKET.TI_COMM as TicketCommentaire, \r\nTICKET.SignatureFirst as TicketSignatureFirst, \r\nTICKET.SignaturePrevious as TicketSignaturePrevious, \r\nTICKET.Signature as TicketSignature, \r\nTICKET.IDCLIENT as ClientId, \r\nTICKET.IDLOGIN as LoginId, \r\nTICKET.IdLoginOrder as LoginOrderId, \r\nTICKET.IDTICKETORIGINE as TicketOrigineId, \r\nTICKET.IDTICKETAVOIR as TicketIdAvoir, \r\nTICKET.IDSTATREPORT as ReportId, \r\nTICKET.IdStatReportMonth as ReportMonthId, \r\nTICKET.IdStatReportYear as ReportYearId, \r\nLOGIN.LO_CODE as LoginCode, \r\n(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\nSTATREPORT.NUMBER as StatReportNumber, \r\nCLIENT.CL_CODE as ClientCode, \r\nCLIENT.CL_REMISE as ClientRemise, \r\nCLIENT.RemiseMode as ClientRemiseMode, \r\nCLIENT.RemiseBorneMin as ClientRemiseBorneMin, \r\nCLIENT.RemiseBorneMax as ClientRemiseBorneMax, \r\nCLIENT.CL_HORSENCAISS as ClientReleve, \r\nCLIENT.FIdelityEnabled as ClientFidelOpeEnabled,\r\nCUSTCATEGORY.IDTariff as TariffId \r\nFROM \r\nTICKET \r\nLEFT JOIN STATREPORT on (STATREPORT.IDSTATREPORT=TICKET.IDSTATREPORT) \r\nLEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT)\r\nLEFT JOIN CUSTCATEGORY on (CUSTCATEGORY.IDCUSTCATEGORY=CLIENT.IDCUSTCATEGORY), \r\nLOGIN \r\nWHERE \r\nLOGIN.IDLOGIN=TICKET.IDLOGIN ");
      if (mWD_iRqTicketId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET=").opPlus(mWD_iRqTicketId)));
      } else if (mWD_sTicketListeId.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET IN (").opPlus(listeEntiersSql(mWD_sTicketListeId)).opPlus(")")));
      }
      if (mWD_iRqType.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_TYPE=").opPlus(mWD_iRqType)));
      }
      if (mWD_sRqTypeList.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_TYPE IN (").opPlus(listeEntiersSql(mWD_sRqTypeList)).opPlus(") ")));
      }
      if (mWD_bRqClientAucun.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDCLIENT=0"));
      } else {
        if (mWD_bRqClientOk.getBoolean()) {
          ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDCLIENT<>0"));
        }
        if (mWD_iRqClientId.opDiff(0)) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDCLIENT=").opPlus(mWD_iRqClientId)));
        }
      }
      if (mWD_bRqSoldeSeul.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.TI_SOLDE=1"));
      }
      if (mWD_bRqNonSoldeSeul.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.TI_SOLDE=0"));
      }
      if (mWD_sRqHeureDeb.opEgal("") & mWD_sRqHeureFin.opEgal("")) {
        if (mWD_sRqDateDeb.opDiff("")) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("'")));
        }
        if (mWD_sRqDateFin.opDiff("")) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("'")));
        }
      } else if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("' ")));
      } else {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND ( "));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nOR "));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("') ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nOR "));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSql(mWD_sRqDateFin))));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\n ) "));
      }
      if (mWD_sRqDateHeureDeb.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='").opPlus(texteSql(mWD_sRqDateHeureDeb)).opPlus("'")));
      }
      if (mWD_sRqDateHeureFin.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='").opPlus(texteSql(mWD_sRqDateHeureFin)).opPlus("'")));
      }
      if (mWD_iRqLoginId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDLOGIN=").opPlus(mWD_iRqLoginId)));
      }
      if (mWD_iRqTicketOriginId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKETORIGINE=").opPlus(mWD_iRqTicketOriginId)));
      }
      if (mWD_iRqTicketAvoirId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKETAVOIR=").opPlus(mWD_iRqTicketAvoirId)));
      }
      if (mWD_mRqTotalTtc.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_TOTALTTC=").opPlus(mWD_mRqTotalTtc)));
      }
      if (mWD_sRqDateExport.opDiff("")) {
        if (mWD_sRqDateExport.opDiff("NULL")) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_EXPORTLOGMAGDATE=").opPlus(mWD_sRqDateExport)));
        } else {
          ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND (TICKET.TI_EXPORTLOGMAGDATE='' OR TICKET.TI_EXPORTLOGMAGDATE IS NULL)"));
        }
      }
      if (mWD_bRqReportYes.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
      }
      if (mWD_bRqReportNo.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDSTATREPORT=0"));
      }
      if (mWD_bRqReportMonthYes.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
      }
      if (mWD_bRqReportMonthNo.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportMonth=0"));
      }
      if (mWD_bRqReportYearYes.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
      }
      if (mWD_bRqReportYearNo.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportYear=0"));
      }
      if (mWD_iRqIdStatReport.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
      }
      if (mWD_iRqIdStatReportMonth.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
      }
      if (mWD_iRqIdStatReportYear.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));
      }
      if (mWD_iRqRunningOrder.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_RunningOrder =").opPlus(mWD_iRqRunningOrder)));
      }
      if (mWD_bRqCustomerOrder.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.OrderDateHeure <>''"));
      }
      if (mWD_bRqNotDeliveryOrder.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.DeliveryDateHeure=''"));
      }
      if (mWD_bRqDelivOrderOnly.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.DeliveryDateHeure<>'' "));
      }
      if (mWD_sRqDateDebDelivery.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND (TICKET.DeliveryDateHeure = '' OR TICKET.DeliveryDateHeure>='").opPlus(texteSql(mWD_sRqDateDebDelivery)).opPlus("')")));
      }
      if (mWD_sRqDateFinDelivery.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND (TICKET.DeliveryDateHeure = '' OR TICKET.DeliveryDateHeure<='").opPlus(texteSql(mWD_sRqDateFinDelivery)).opPlus("9999')")));
      }
      if (mWD_bRqCustOrdableSuppl.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND (TICKET.IDCLIENT <>0 OR TICKET.TI_ContactNom <>'')"));
      }
      if (mWD_sRqDateDebOrder.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.OrderDateHeure>='").opPlus(texteSql(mWD_sRqDateDebOrder)).opPlus("'")));
      }
      if (mWD_sRqDateFinOrder.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.OrderDateHeure<='").opPlus(texteSql(mWD_sRqDateFinOrder)).opPlus("9999'")));
      }
      if (mWD_sRqDateDebDelivTime.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_REPRISEDATEHEURE>='").opPlus(texteSql(mWD_sRqDateDebDelivTime)).opPlus("'")));
      }
      if (mWD_sRqDateFinDelivTime.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_REPRISEDATEHEURE<='").opPlus(texteSql(mWD_sRqDateFinDelivTime)).opPlus("9999'")));
      }
      // Quotes in the searched text are doubled so they stay inside the SQL literal.
      if (mWD_sRqContactName.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_ContactNom LIKE '%").opPlus(mWD_sRqContactName.getString().replace("'", "''")).opPlus("%'")));
      }
      if (mWD_sRqContactPhone.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TRANSLATE(TICKET.TI_ContactTel,' .,-','') LIKE '%").opPlus(WDAPIChaine.chaineFormate(mWD_sRqContactPhone, 2).getString().replace("'", "''")).opPlus("%%'")));
      }
      if (mWD_iRqNumPoste.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
      }
      if (mWD_bNotPayBack.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.TI_TOTALTTC<>0"));
      }
      if (mWD_bNotInvoice.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDTICKETORIGINE=0 "));
      }
      if (mWD_bNotstatement.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND CLIENT.CL_HORSENCAISS=0 "));
      }
      WDObjet ref_iTypeOrdre = mWD_iRqTypeOrdre;
      if (ref_iTypeOrdre.opEgal(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketId DESC"));
      } else if (ref_iTypeOrdre.opEgal(1)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
      } else if (ref_iTypeOrdre.opEgal(11)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketSaisieDate DESC,TicketSaisieHeure DESC,TicketId DESC"));
      } else if (ref_iTypeOrdre.opEgal(12)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketSaisieDate ASC,TicketSaisieHeure ASC,TicketId ASC"));
      }
      ref_fWD_get_sRqTicketTexte.setValeur(ref_sRequete);
    } finally {
      finExecMethodeClasse();
    }
    return ref_fWD_get_sRqTicketTexte;
  }

  // Text placed between quotes in the SQL: quotes are doubled.
  private static String texteSql(WDObjet valeur) {
    return valeur.getString().replace("'", "''");
  }

  // Comma separated list of integer identifiers, rebuilt from the parsed values.
  private static String listeEntiersSql(WDObjet liste) {
    StringBuilder resultat = new StringBuilder();
    for (String element : liste.getString().split(",")) {
      if (resultat.length() > 0) {
        resultat.append(',');
      }
      resultat.append(Long.parseLong(element.trim()));
    }
    return resultat.toString();
  }
}
