package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTicketTrt extends WDClasse {
   public static WDObjet mWD_sMessErr = new WDChaineU();
   public WDObjet mWD_iRqType = new WDEntier4();
   public WDObjet mWD_sRqTypeList = new WDChaineU();
   public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
   public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
   public WDObjet mWD_iRqTypeRegId = new WDEntier4();
   public WDObjet mWD_sRqDateDeb = new WDChaineU();
   public WDObjet mWD_sRqDateFin = new WDChaineU();
   public WDObjet mWD_sRqHeureDeb = new WDChaineU();
   public WDObjet mWD_sRqHeureFin = new WDChaineU();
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
   public WDObjet mWD_bDeliveryWaiting = new WDBooleen();
   public WDObjet mWD_iRqTypeOrdre = new WDEntier4();

   public WDObjet
   fWD_get_sRqReportTypeRegTexte() {
      initExecMethodeClasse("Get_sRqReportTypeRegTexte");
      try {
         WDObjet wL_sRqTxt = new WDChaineU();

         wL_sRqTxt.setValeur(""
                   +"SELECT \r\n"
                   +"LIENTITR.IDLIENTITR as TicketPaymentId, \r\n"
                   +"LIENTITR.PaymentNumber as TicketPaymentNumber, \r\n"
                   +"LIENTITR.TT_MONTANT as TicketPaymentMontant, \r\n"
                   +"LIENTITR.TT_MTDEV as TicketPaymentMontantDevise, \r\n"
                   +"LIENTITR.IDTYPEREG as TypeRegId, \r\n"
                   +"LIENTITR.IDTICKET as TicketId, \r\n"
                   +"TYPEREG.TR_CODE as TypeRegCode, \r\n"
                   +"TYPEREG.TR_LIBELLE as TypeRegLibelle, \r\n"
                   +"TICKET.IDTICKETORIGINE as TicketOrigineId, \r\n"
                   +"TICKET.TI_CODE as TicketCode, \r\n"
                   +"TICKET.PostNumber as TicketPostNumber, \r\n"
                   +"TICKET.TI_NUMERO as TicketNumero, \r\n"
                   +"TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"
                   +"TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"
                   +"TICKET.TI_TYPE as TicketType, \r\n"
                   +"TICKET.TI_REMISE as TicketRemise, \r\n"
                   +"TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"
                   +"TICKET.TI_SOLDE as TicketSolde, \r\n"
                   +"TICKET.TI_TOTALTTC as TicketAmountInTax, \r\n"
                   +"TICKET.TaxType as TicketTaxType, \r\n"
                   +"TICKET.CustomerName as TicketCustomerName, \r\n"
                   +"TICKET.IDCLIENT as ClientId, \r\n"
                   +"TICKET.IDLOGIN as LoginId, \r\n"
         		   +"TICKET.NbreCouvert as TicketNbrCouvert,\r\n"
                   +"LOGIN.LO_CODE as LoginCode, \r\n"
                   +"(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\n"
                   +"CLIENT.CL_CODE as ClientCode \r\n"
                   +"FROM \r\n"
                   +"LIENTITR, \r\n"
                   +"TYPEREG, \r\n"
                   +"TICKET \r\n"
                   +"LEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT), \r\n"
                   +"LOGIN \r\n"
                   +"WHERE  \r\n"
                   +"TYPEREG.IDTYPEREG=LIENTITR.IDTYPEREG\r\n"
                   +"AND \r\n"
                   +"TICKET.IDTICKET=LIENTITR.IDTICKET \r\n"
                   +"AND \r\n"
                   +"LOGIN.IDLOGIN=TICKET.IDLOGIN ");

         // Tickets de type 2 uniquement
         wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                   +"\r\nAND TICKET.TI_TYPE=2"));

         if (mWD_sRqHeureDeb.opEgal("") & mWD_sRqHeureFin.opEgal("")) {
            // Plage critée par date seulement
             if (mWD_sRqDateDeb.opDiff(""))
                wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                           +"\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("'")));
             if (mWD_sRqDateFin.opDiff(""))
                wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                           +"\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("'")));
         } else {
               // Plage crité par date et heure
               if (mWD_sRqDateDeb.opEgalSouple("")) {
                  if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                     wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                              +"\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("' ")));
                     wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                              +"\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59' ")));
                  } else {
                     wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                              +"\r\nAND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59') ")));
                  }
               } else {
                     if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                        // Cas où l'on a pas à gérer le cas du changement de journée
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("' ")));
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("' ")));

                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("' ")));
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59' ")));
                     } else {
                        // Cas où l'on a à gérer le cas du changement de journée
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                 +"\r\nAND ( "));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                     +"\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("') ")));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                     +"\r\nOR "));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                     +"\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateFin).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59') ")));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                     +"\r\nOR "));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                     +"\r\n( TICKET.TI_SAISIEDATE>'").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(mWD_sRqDateFin).opPlus("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59')) ")));

                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                 +"\r\n ) "));
                     }
               }
         }

         if (mWD_sRqDateHeureDeb.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_DATEHEURE>='").opPlus(mWD_sRqDateHeureDeb).opPlus("'")));
         if (mWD_sRqDateHeureFin.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_DATEHEURE<='").opPlus(mWD_sRqDateHeureFin).opPlus("'")));
         if (mWD_bRqReportYes.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IDSTATREPORT<>0"));
         if (mWD_bRqReportNo.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IDSTATREPORT=0"));
         if (mWD_bRqReportMonthYes.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportMonth<>0"));
         if (mWD_bRqReportMonthNo.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportMonth=0"));
         if (mWD_bRqReportYearYes.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportYear<>0"));
         if (mWD_bRqReportYearNo.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportYear=0"));
         if (mWD_iRqIdStatReport.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
         if (mWD_iRqIdStatReportMonth.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
         if (mWD_iRqIdStatReportYear.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));
         if (mWD_iRqNumPoste.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
         if (mWD_iRqTypeRegId.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND LIENTITR.IDTYPEREG=").opPlus(mWD_iRqTypeRegId)));

         if (mWD_iRqTypeOrdre.opEgal(5)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                         +"\r\nORDER BY TicketId,TicketPaymentNumber"));
         } else if (mWD_iRqTypeOrdre.opEgal(6)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                         +"\r\nORDER BY LoginNom,TicketId,TicketPaymentNumber"));
         } else {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                         +"\r\nORDER BY TicketId,TicketPaymentNumber"));
         }

         return wL_sRqTxt;
      } finally {
         finExecMethodeClasse();
      }
   }

   public static WDObjet
   fWD_get_iNbPrinted(WDObjet pWD_iNumTicket) {
      initExecMethodeStatiqueClasse("Get_iNbPrinted", "claTicketTrt");
      try {
         WDObjet wL_sRequeteSql = new WDChaineU();
         WDObjet wL_sConnexion = new WDSourceDonnees();
         WDObjet wL_iTicketsWaiting = new WDEntier4();
         pWD_iNumTicket = WDParametre.traiterParametre(pWD_iNumTicket, 1, false, 8);

         // Source de données de la requête de comptage
          ((WDSourceDonnees)wL_sConnexion).setNomSource("sdSource");

          wL_sConnexion.setValeur(WDAPIDiversSTD.donneGUID(0));

         wL_sRequeteSql.setValeur("SELECT COUNT(*) as NbTicket FROM LGTICKET WHERE Printed= 1");
         if (pWD_iNumTicket.opDiff(0))
            wL_sRequeteSql.setValeur(wL_sRequeteSql.opPlus(new WDChaineU(" AND IDTICKET = ").opPlus(pWD_iNumTicket)));

         if (!WDAPIHF.hExecuteRequeteSQL(wL_sConnexion, wL_sRequeteSql).getBoolean()) {
            mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets en attente\r\n")
                                .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
            return new WDEntier4(-1);
         }
         WDAPIHF.hLitPremier(wL_sConnexion);
         // Le résultat n'est lu que si la requête a renvoyé un enregistrement
         if (!WDAPIHF.hEnDehors(wL_sConnexion).getBoolean())
            wL_iTicketsWaiting.setValeur(WDAPIChaine.val(wL_sConnexion.get("NbTicket")));
          WDAPIHF.hAnnuleDeclaration(wL_sConnexion);
         return wL_iTicketsWaiting;
      } finally {
         finExecMethodeClasse();
      }
   }

   public WDObjet fWD_get_sRqOrderCustomerTexte() {
      initExecMethodeClasse("Get_sRqOrderCustomerTexte");
      try {
         WDObjet wL_sRqTxt = new WDChaineU();

         wL_sRqTxt.setValeur(""
                   +"SELECT \r\n"
                   +"LGTICKET.IDLGTICKET as TicketLineId, \r\n"
                   +"LGTICKET.LG_NUM as TicketLineNumero, \r\n"
                   +"LGTICKET.ParentNum as TicketLineParentNum, \r\n"
                   +"LGTICKET.IndRegroup as TicketLineIndRegroup, \r\n"
                   +"LGTICKET.Type as TicketLineType, \r\n"
                   +"LGTICKET.Printed as TicketLinePrinted, \r\n"
                   +"LGTICKET.ModeVente as TicketLineModeVente, \r\n"
                   +"LGTICKET.LG_INFO as TicketLineInfo, \r\n"
                   +"LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"
                   +"LGTICKET.LG_LIBELLE as TicketLineLibelle, \r\n"
                   +"LGTICKET.LG_LIBCAISSE as TicketLineLibelleCaisse, \r\n"
                   +"LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"
                   +"LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"
                   +"LGTICKET.LG_REMISE as TicketLineRemisePct, \r\n"
                   +"LGTICKET.LG_REMISEMT as TicketLineRemiseMt, \r\n"
                   +"LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"
                   +"LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"
                   +"LGTICKET.LG_PMPA as TicketLinePmPa, \r\n"
                   +"LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"
                   +"LGTICKET.IDTICKET as TicketId, \r\n"
                   +"LGTICKET.IDARTICLE as ArticleId, \r\n"
                   +"LGTICKET.IdArticleParent as ArticleParentId, \r\n"
                   +"LGTICKET.IDTVA as TvaId, \r\n"
                   +"LGTICKET.IDPROMO as PromoId,\r\n"
         +"LGTICKET.IdLoginAffect as LoginAffectId, \r\n"
                   +"TICKET.IDTICKET as TicketId, \r\n"
                   +"TICKET.IDTICKETORIGINE as TicketOrigineId, \r\n"
                   +"TICKET.TI_CODE as TicketCode, \r\n"
                   +"TICKET.PostNumber as TicketPostNumber, \r\n"
                   +"TICKET.TI_NUMERO as TicketNumero, \r\n"
                   +"TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"
                   +"TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"
                   +"TICKET.TI_TYPE as TicketType, \r\n"
                   +"TICKET.TI_REMISE as TicketRemise, \r\n"
                   +"TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"
                   +"TICKET.TI_SOLDE as TicketSolde, \r\n"
                   +"TICKET.TI_TOTALTTC as TicketAmountInTax, \r\n"
                   +"TICKET.TaxType as TicketTaxType, \r\n"
                   +"TICKET.TI_ContactNom as TicketContactNom, \r\n"
                   +"TICKET.TI_ContactTel as TicketContactPhone, \r\n"
                   +"TICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\n"
                   +"TICKET.TI_COMM as TicketCommentaire, \r\n"
                   +"TICKET.CustomerName as TicketCustomerName, \r\n"
                   +"TICKET.IDCLIENT as ClientId, \r\n"
                   +"TICKET.IDLOGIN as LoginId, \r\n"
         +"TICKET.NbreCouvert as TicketNbrCouvert,\r\n"
                   +"LOGIN.LO_CODE as LoginCode, \r\n"
                   +"(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\n"
                   +"CLIENT.CL_CODE as ClientCode, \r\n"
                   +"ARTICLE.AR_CODE as ArticleCode, \r\n"
                   +"ARTICLE.AR_LIBELLE as ArticleLibelle,\r\n"
                   +"ARTICLE.IDARTICLEDEPEND as ArticleDependId,\r\n"
                   +"ARTICLE.IDCOLLECTSIZE as CollectionSizeId,\r\n"
                   +"ARTICLE.IDCOLLECTCOLOR as CollectionColorId,\r\n"
         +"ARTICLE.IDCOLLECTLENGTH as CollectionLenghtId, \r\n"
                   +"ARTICLE.IDFAMILLE as FamilleId, \r\n"
                   +"FAMILLE.FA_CODE as FamilleCode, \r\n"
                   +"FAMILLE.IDGROUPE as GroupeId, \r\n"
                   +"GROUPE.GR_CODE as GroupeCode  \r\n"
                   +"FROM \r\n"
                   +"LGTICKET, \r\n"
                   +"ARTICLE, \r\n"
                   +"FAMILLE, \r\n"
                   +"GROUPE, \r\n"
                   +"TICKET \r\n"
                   +"LEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT), \r\n"
                   +"LOGIN \r\n"
                   +"WHERE \r\n"
                   +"TICKET.IDTICKET=LGTICKET.IDTICKET \r\n"
                   +"AND \r\n"
                   +"LOGIN.IDLOGIN=TICKET.IDLOGIN \r\n"
                   +"AND \r\n"
                   +"ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"
                   +"AND \r\n"
                   +"ARTICLE.IDFAMILLE=FAMILLE.IDFAMILLE \r\n"
                   +"AND \r\n"
                   +"FAMILLE.IDGROUPE=GROUPE.IDGROUPE ");

         // Ticket d'un type particulier
         if (mWD_iRqType.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_TYPE=").opPlus(mWD_iRqType)));

         // Recherche par liste de type de ticket
         if (mWD_sRqTypeList.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_TYPE IN (").opPlus(mWD_sRqTypeList).opPlus(") ")));

         // Recherche des livraisons en attente
         if (mWD_bDeliveryWaiting.getBoolean()) {
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.OrderDateHeure<>'' AND TICKET.DeliveryDateHeure=''"));
         }

         // DateDeb de reprise de la commande
         if (mWD_sRqDateDeb.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_REPRISEDATEHEURE>='").opPlus(mWD_sRqDateDeb).opPlus("'")));

         // DateFin de reprise de la commande
         if (mWD_sRqDateFin.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_REPRISEDATEHEURE<='").opPlus(mWD_sRqDateFin).opPlus("9999'")));


         if (mWD_iRqTypeOrdre.opEgal(0)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketContactNom"));

         } else if (mWD_iRqTypeOrdre.opEgal(7)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketLineLibelleCaisse"));

         } else if (mWD_iRqTypeOrdre.opEgal(3)) {
             // Tri par Famille / Article
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY FamilleCode, ArticleLibelle"));

         } else if (mWD_iRqTypeOrdre.opEgal(2)) {
             // Tri par Gpe / Famille / Article
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY GroupeCode, FamilleCode, ArticleLibelle"));

         } else if (mWD_iRqTypeOrdre.opEgal(13)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketContactNom, TicketId"));

         } else {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketContactNom"));
         }

         return wL_sRqTxt;
      } finally {
         finExecMethodeClasse();
      }
   }
}
