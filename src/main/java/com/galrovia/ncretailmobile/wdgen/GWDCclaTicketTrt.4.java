package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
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

	/**
	 * Static, so one message buffer is shared by every instance and by the static methods. Most
	 * error paths append to it, so messages accumulate.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	public WDObjet mWD_iRqTicketId = new WDEntier4();

	public WDObjet mWD_sArticleListeId = new WDChaineU();

	public WDObjet mWD_bRqClientAucun = new WDBooleen();

	public WDObjet mWD_iRqClientId = new WDEntier4();

	public WDObjet mWD_mRqTotalTtc = new WDMonetaire();

	public WDObjet mWD_bRqFidelArticle = new WDBooleen();
	public WDObjet mWD_bRqFidelFamilly = new WDBooleen();
	public WDObjet mWD_bRqExcludeArticle = new WDBooleen();

	public WDObjet mWD_sRqTicketDateHeure = new WDChaineU();
	public WDObjet mWD_iRqCustCategoryId = new WDEntier4();

	// Déclaration des propriétés
	//---------------------------------------------------------------
	// Get_sRqFidelTicket
	// Récupère la liste des Tickets de Fidélité pour une période, une catégorie client, et un montant
	// Il est nécessaire d'avoir renseigné : 
	//mWD_sRqTicketDateHeure
	//mWD_mRqTotalTtc
	//mWD_iRqCustCategoryId
	//----------------------------------------------------------------
	public WDObjet fWD_get_sRqFidelTicket() {
		// Requires mWD_sRqTicketDateHeure, mWD_mRqTotalTtc and mWD_iRqCustCategoryId. A zero total
		// skips the amount filter.
		initExecMethodeClasse("Get_sRqFidelTicket");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_sReqFidel = new WDChaineU();
			pWD_sReqFidel.setValeur("SELECT \r\nFIDEL.IDFIDEL AS IDFIDEL, \r\nFIDEL.FI_CODE AS FI_CODE, \r\nFIDEL.FI_ARCHIVE AS FI_ARCHIVE, \r\nFIDEL.FI_LIBELLE AS FI_LIBELLE, \r\nFIDEL.FI_DATEDEB AS FI_DATEDEB, \r\nFIDEL.FI_DATEFIN AS FI_DATEFIN, \r\nFIDEL.DateValidityBegin AS DateValidityBegin,\r\nFIDEL.DateValidityEnd AS DateValidityEnd,\r\nFIDEL.StartSameDay AS StartSameDay,\r\nFIDEL.FI_COMM AS FI_COMM, \r\nFIDEL.FI_APPLIJOUR AS FI_APPLIJOUR,\t\r\nFIDEL.FI_APPLITYPE AS FI_APPLITYPE, \r\nFIDEL.FI_ACTIONTYPE AS FI_ACTIONTYPE, \r\nFIDELTRANCHE.TrancheBegin AS FL_APPLIMTMIN, \r\nFIDELTRANCHE.TrancheEnd AS FL_APPLIMTMAX, \r\nFIDELTRANCHE.ValueType AS FL_VALEURTYPE, \r\nFIDELTRANCHE.ValueTranche AS FL_VALEURMT\r\nFROM \r\nFIDEL\r\nLEFT JOIN FIDELCUSTCATEG ON (FIDELCUSTCATEG.IDFIDEL=FIDEL.IDFIDEL), \r\nFIDELTRANCHE \r\nWHERE \r\nFIDEL.IDFIDEL=FIDELTRANCHE.IDFIDEL\r\nAND\r\nFIDEL.FI_ARCHIVE = 0 ");
			// The ticket-level query keeps FI_APPLITYPE 2; the line query keeps FI_APPLITYPE 1.
			pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nAND FIDEL.FI_APPLITYPE=2"));
			//Période de validité
			if (mWD_sRqTicketDateHeure.opDiff("")) {
				// The dates are compared as quoted literals, so mWD_sRqTicketDateHeure must use
				// the same format as FI_DATEDEB/FI_DATEFIN. An empty value skips the period
				// filter.
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus(new WDChaineU("\r\nAND FIDEL.FI_DATEDEB <= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' AND FIDEL.FI_DATEFIN >= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' ")));
			}
			//Tranche de montant (borne haute à 0 = sans limite)
			if (mWD_mRqTotalTtc.opDiff(0)) {
				// A TrancheEnd of 0 means no upper bound. For a total of 50, tranches 0–100 and
				// 20–0 match, while 60–0 does not because its start is above 50.
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus(new WDChaineU("\r\nAND  FIDELTRANCHE.TrancheBegin<= ").opPlus(mWD_mRqTotalTtc).opPlus(" AND (FIDELTRANCHE.TrancheEnd >= ").opPlus(mWD_mRqTotalTtc).opPlus(" OR FIDELTRANCHE.TrancheEnd = 0)")));
			}
			//Requête sur la catégorie client
			if (mWD_iRqCustCategoryId.opEgal(0)) {
				//Aucun tag sur la catégorie client
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nAND FIDEL.CustApplyType=0"));
			}
			else {
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nAND ( "));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\n( "));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nFIDEL.CustApplyType=1"));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus(new WDChaineU("\r\nAND FIDELCUSTCATEG.IDCUSTCATEGORY=").opPlus(mWD_iRqCustCategoryId)));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\n) "));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nOR FIDEL.CustApplyType=0"));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\n) "));
			}
			res = pWD_sReqFidel;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	//Get_sRqFidelTicketLine
	public WDObjet fWD_get_sRqFidelTicketLine() {
		initExecMethodeClasse("Get_sRqFidelTicketLine");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_sReqFideLigne = new WDChaineU();
			// %1 takes the ticket id and %2 the ARTICLE join condition; chaineConstruit fills them
			// in array order, so the two array entries below must stay in that order.
			pWD_sReqFideLigne.setValeur("SELECT \r\nFIDEL.IDFIDEL AS IDFIDEL, \r\nFIDEL.FI_CODE AS FI_CODE, \r\nFIDEL.FI_ARCHIVE AS FI_ARCHIVE, \r\nFIDEL.FI_LIBELLE AS FI_LIBELLE, \r\nFIDEL.FI_DATEDEB AS FI_DATEDEB, \r\nFIDEL.FI_DATEFIN AS FI_DATEFIN, \r\nFIDEL.DateValidityBegin AS DateValidityBegin, \r\nFIDEL.DateValidityEnd AS DateValidityEnd, \r\nFIDEL.StartSameDay AS StartSameDay, \r\nFIDEL.FI_COMM AS FI_COMM, \r\nFIDEL.FI_APPLIJOUR AS FI_APPLIJOUR, \r\nFIDEL.FI_APPLITYPE AS FI_APPLITYPE, \r\nFIDEL.FI_ACTIONTYPE AS FI_ACTIONTYPE, \r\nFIDELTRANCHE.ValueType, \r\nFIDELTRANCHE.ValueTranche, \r\nFIDELTRANCHE.TrancheBegin, \r\nFIDELTRANCHE.TrancheEnd, \r\nFIDELLG.IDFIDELLG AS IDFIDELLG, \r\nLGTICKET.IDARTICLE AS IDARTICLE, \r\nLGTICKET.LG_MTLIGNE AS LG_MTLIGNE, \r\nLGTICKET.LG_QTEVTE AS LG_QTEVTE, \r\nLGTICKET.IDLGTICKET AS IDLGTICKET, \r\nARTICLE.IDFAMILLE AS IDFAMILLE \r\nFROM\r\nFIDELLG \r\nLEFT JOIN FIDELTRANCHE ON (FIDELTRANCHE.IDFIDELLG =FIDELLG.IDFIDELLG) \r\nJOIN ARTICLE ON (%2) \r\nJOIN LGTICKET ON (ARTICLE.IDARTICLE = LGTICKET.IDARTICLE AND LGTICKET.IDTICKET = %1  AND LGTICKET.LG_MTLIGNE <> 0 AND LGTICKET.LG_INFO=0 ), \r\nFIDEL \r\nLEFT JOIN FIDELCUSTCATEG ON (FIDELCUSTCATEG.IDFIDEL=FIDEL.IDFIDEL) \r\nWHERE\r\nFIDELLG.IDFIDEL = FIDEL.IDFIDEL\r\nAND\r\nFI_ARCHIVE = 0");
			//paramètres de la requête
			if (mWD_bRqFidelArticle.getBoolean() || mWD_bRqFidelFamilly.getBoolean()) {
				// When both flags are set, the family match wins and the article flag is ignored.
				if (mWD_bRqFidelFamilly.getBoolean()) {
					pWD_sReqFideLigne.setValeur(WDAPIChaine.chaineConstruit(pWD_sReqFideLigne, new String[]{mWD_iRqTicketId.getString(), "FIDELLG.IDFAMILLE = ARTICLE.IDFAMILLE"}));
				}
				else {
					pWD_sReqFideLigne.setValeur(WDAPIChaine.chaineConstruit(pWD_sReqFideLigne, new String[]{mWD_iRqTicketId.getString(), "FIDELLG.IDARTICLE = ARTICLE.IDARTICLE"}));
				}
			}
			else {
				// With neither flag set, a line matches a rule on either its family or its
				// article.
				pWD_sReqFideLigne.setValeur(WDAPIChaine.chaineConstruit(pWD_sReqFideLigne, new String[]{mWD_iRqTicketId.getString(), "(FIDELLG.IDFAMILLE = ARTICLE.IDFAMILLE OR FIDELLG.IDARTICLE = ARTICLE.IDARTICLE)"}));

			}
			pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nAND FIDEL.FI_APPLITYPE=1"));
			//Période de validité
			if (mWD_sRqTicketDateHeure.opDiff("")) {
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND FIDEL.FI_DATEDEB <= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' AND FIDEL.FI_DATEFIN >= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' ")));
			}
			//Requête sur la catégorie client
			if (mWD_iRqCustCategoryId.opEgal(0)) {
				//Aucun tag sur la catégorie client
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nAND FIDEL.CustApplyType=0"));
			}
			else {
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nAND ( "));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\n( "));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nFIDEL.CustApplyType=1"));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND FIDELCUSTCATEG.IDCUSTCATEGORY=").opPlus(mWD_iRqCustCategoryId)));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\n) "));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nOR FIDEL.CustApplyType=0"));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\n) "));
			}
			// mWD_sArticleListeId is placed inside IN (...) as written, so it must be a
			// comma-separated list of ids. An empty value adds no article filter.
			if (mWD_sArticleListeId.opDiff("")) {
				// The exclude flag switches the list from a whitelist to a blacklist.
				if (mWD_bRqExcludeArticle.getBoolean()) {
					pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND ARTICLE.IDARTICLE NOT IN (").opPlus(mWD_sArticleListeId).opPlus(")")));
				}
				else {
					pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND ARTICLE.IDARTICLE IN (").opPlus(mWD_sArticleListeId).opPlus(")")));
				}
			}
			// Rows for the same IDFIDEL come out together, sorted by article within each one.
			pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nORDER BY  IDFIDEL ASC, IDARTICLE ASC"));
			res = pWD_sReqFideLigne;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//Get_mEncours
	public WDObjet fWD_get_mEncours() {
		initExecMethodeClasse("Get_mEncours");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_mEncours = new WDMonetaire();
			WDObjet pWD_IdTypeReg = new WDEntier4();
			WDObjet pWD_sReq = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			try
			{
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				//Création d'une source anonyme
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));


				//Récupération de l'identifiant du type de règlement CREDIT
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDIT"), new WDChaineU("CRE")));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
					{
					pWD_IdTypeReg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				else
				{
					// Unlike the other error paths, this one replaces the shared message instead
					// of appending to it. It returns -1 before sdSource is used, so there is
					// nothing to release.
					mWD_sMessErr.setValeur("Le type de règlement pour le crédit client n'est pas paramétré\r\n");
					return new WDEntier4(-1);
				}

				//Les mouvements de règlement : signe selon TT_MONTANT
				pWD_sReq.setValeur("SELECT \r\nSUM(CASE WHEN LIENTITR.TT_MONTANT>0 THEN LIENTITR.AmountToImpute ELSE -LIENTITR.AmountToImpute END) as Encours \r\nFROM \r\nTICKET, \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=TICKET.IDTICKET \r\nAND \r\nTICKET.TI_TYPE=%1 \r\nAND \r\nLIENTITR.IDTYPEREG=%2");
				// %1 is the ticket type 2 and %2 is the credit payment type id read above.
				pWD_sReq.setValeur(WDAPIChaine.chaineConstruit(pWD_sReq, new String[]{new WDEntier4(2).getString(), pWD_IdTypeReg.getString()}));
				// The "no client" flag takes precedence over mWD_iRqClientId. If the flag is false
				// and the id is 0, no client filter is added and the starting balance stays 0.
				if (mWD_bRqClientAucun.getBoolean())
					{
					pWD_sReq.setValeur(pWD_sReq.opPlus("\r\nAND TICKET.IDCLIENT=0"));
				}
				else
				{
					if (mWD_iRqClientId.opDiff(0))
						{
						pWD_sReq.setValeur(pWD_sReq.opPlus(new WDChaineU("\r\nAND TICKET.IDCLIENT=").opPlus(mWD_iRqClientId)));
						//Encours de départ : montant retenu moins la part ventilée
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), mWD_iRqClientId);
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
							{
							// The starting balance is retainedamount minus retainedventil. For
							// example, 100 − 40 = 60, and adding a query sum of 20 gives 80. If
							// the client is not found, the start stays 0 but the IDCLIENT filter
							// still applies.
							pWD_mEncours.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil")));
						}
					}
				}
				if (WDAPIHF.hExecuteRequeteSQL(sdSource, pWD_sReq).getBoolean())
					{
					WDAPIHF.hLitPremier(sdSource);
					if (WDAPIHF.hEnDehors(sdSource).getBoolean() == false)
						{
						// If no row is read, the balance keeps its starting value.
						pWD_mEncours.setValeur(pWD_mEncours.opPlus(WDAPIChaine.val(sdSource.get("Encours"))));
					}
					// Releases the query source once the single result row has been read.
					WDAPIHF.hAnnuleDeclaration(sdSource);
				}
				else
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul de l'encours\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					// -1 signals failure, and the reason is in mWD_sMessErr.
					pWD_mEncours = new WDEntier4(-1);
				}
			}
			catch (WDException ExceptionCourante) {
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_mEncours de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				// Releases the source on the exception path as well, then returns -1.
				WDAPIHF.hAnnuleDeclaration(sdSource);
				pWD_mEncours = new WDEntier4(-1);
			}
			res = pWD_mEncours;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//Get_MessageErreur
	public WDObjet fWD_get_MessageErreur() {
		initExecMethodeClasse("Get_MessageErreur");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			res = mWD_sMessErr;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	//-----------------------------------------
	// Calcul du nombre de tickets en attente
	// Param 1 : id login
	//-----------------------------------------
	public static WDObjet fWD_get_iNbAttente(WDObjet objet) {
		initExecMethodeStatiqueClasse("Get_iNbAttente", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_sReq = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet pWD_iNbAttente = new WDEntier4();
			WDObjet pWD_iIdLogin = WDParametre.traiterParametre(objet, 1, false, 8);
			try
			{
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				//Création d'une source anonyme
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));

				pWD_sReq.setValeur("SELECT COUNT(*) as NbTicket FROM TICKET WHERE TI_TYPE=1");
				// A login id of 0 counts waiting tickets for all logins.
				if (pWD_iIdLogin.opDiff(0))
					{
					pWD_sReq.setValeur(pWD_sReq.opPlus(new WDChaineU(" AND IDLOGIN = ").opPlus(pWD_iIdLogin)));
				}
				if (WDAPIHF.hExecuteRequeteSQL(sdSource, pWD_sReq).getBoolean())
					{
					WDAPIHF.hLitPremier(sdSource);
					if (WDAPIHF.hEnDehors(sdSource).getBoolean() == false)
						{
						pWD_iNbAttente.setValeur(WDAPIChaine.val(sdSource.get("NbTicket")));
					}
					WDAPIHF.hAnnuleDeclaration(sdSource);
				}
				else
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets en attente\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					pWD_iNbAttente = new WDEntier4(-1);
				}
			}
			catch (WDException ExceptionCourante) {
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_iNbAttente de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(sdSource);
				pWD_iNbAttente = new WDEntier4(-1);
			}
			res = pWD_iNbAttente;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	// Sans paramètre : id login à 0, tous les logins
	public static WDObjet fWD_get_iNbAttente() {
		// Forwards 0 so that tickets from every login are counted.
		return fWD_get_iNbAttente(new WDEntier4(0));
	}



	//ModeVente_DonneLibelle
	public static WDObjet fWD_modeVente_DonneLibelle(WDObjet objet) {
		initExecMethodeStatiqueClasse("ModeVente_DonneLibelle", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Paramètres de la fonction
			WDObjet pWD_iModeVente = WDParametre.traiterParametre(objet, 1, false, 8);
			//fin des paramètres de la fonction
			//Déclaration des variables mémorisant les retours de la fonction
			WDObjet pWD_sLibelle = new WDChaineU();
			//Corps de la fonction
			if (pWD_iModeVente.opEgal(3))
				{
				pWD_sLibelle.setValeur("Sur place");
			}
			else
			{
				if (pWD_iModeVente.opEgal(2))
					{
					pWD_sLibelle.setValeur("A emporter");
				}
				else
				{
					pWD_sLibelle.setValeur("");
				}
			}
			//Valeur de retour de la fonction
			res = pWD_sLibelle;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//ModeleTicket_ChargeListe
	public static WDObjet fWD_modeleTicket_ChargeListe(WDObjet objet) {
		initExecMethodeStatiqueClasse("ModeleTicket_ChargeListe", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Paramètres de la fonction
			WDObjet pWD_pLst = WDParametre.traiterParametre(objet, 1, false, 16);
			//fin des paramètres de la fonction
			//Corps de la fonction
			try {
				// The control is looked up by name. If it is missing, the method returns false
				// with a message.
				if (WDAPIDivers.champExiste(pWD_pLst.getString()).getBoolean() == false)
					{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La liste déroulante ").opPlus(pWD_pLst).opPlus(" passée en paramètre n'existe pas")));
					//Valeur de retour de la fonction
					res = new WDBooleen(false);
					return res;
				}
				// Clearing first keeps repeated calls from duplicating the entries.
				WDAPIListe.listeSupprimeTout(pWD_pLst);
				WDAPIListe.gLienActive(pWD_pLst);
				// Each entry is the label with the type number attached through gLien. Entries are
				// added in the order 1 to 4.
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(2)).opPlus(WDAPIDessin.gLien(new WDEntier4(2).getString())).getString());
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(3)).opPlus(WDAPIDessin.gLien(new WDEntier4(3).getString())).getString());
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(4)).opPlus(WDAPIDessin.gLien(new WDEntier4(4).getString())).getString());
			}
			catch (WDException ExceptionCourante) {
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure ModeleTicket_ChargeListe de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				res = new WDBooleen(false);
				return res;
			}
			//Valeur de retour de la fonction
			res = new WDBooleen(true);
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//ModeleTicket_DonneLibelle
	public static WDObjet fWD_modeleTicket_DonneLibelle(WDObjet objet) {
		initExecMethodeStatiqueClasse("ModeleTicket_DonneLibelle", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Paramètres de la fonction
			WDObjet pWD_iTypeTicket = WDParametre.traiterParametre(objet, 1, false, 8);
			//fin des paramètres de la fonction
			//Déclaration des variables mémorisant les retours de la fonction
			WDObjet pWD_sLibelle = new WDChaineU();
			//Corps de la fonction
			if (pWD_iTypeTicket.opEgal(1))
				{
				pWD_sLibelle.setValeur("Ticket de caisse");
			}
			else
			{
				if (pWD_iTypeTicket.opEgal(2))
					{
					pWD_sLibelle.setValeur("Ticket de cuisine");
				}
				else
				{
					if (pWD_iTypeTicket.opEgal(3))
						{
						pWD_sLibelle.setValeur("Ticket de livraison");
					}
					else
					{
						if (pWD_iTypeTicket.opEgal(4))
							{
							pWD_sLibelle.setValeur("Ticket personnalisé");
						}
						else
						{
							pWD_sLibelle.setValeur("");
						}
					}
				}
			}
			//Valeur de retour de la fonction
			res = pWD_sLibelle;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

}
