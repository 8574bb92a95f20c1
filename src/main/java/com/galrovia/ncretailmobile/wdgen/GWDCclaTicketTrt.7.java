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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTicketTrt extends WDClasse
{
	// *************************************************************************************************************************************************
	// Déclarations des rubriques
	// *************************************************************************************************************************************************
	public static WDObjet mWD_sMessErr   = new WDChaineU();

	public WDObjet mWD_sRqDateHeureDeb   = new WDChaineU();
	public WDObjet mWD_sRqDateHeureFin   = new WDChaineU();
	public WDObjet mWD_iRqLoginId        = new WDEntier4();
	public WDObjet mWD_sRqDateDeb        = new WDChaineU();
	public WDObjet mWD_sRqDateFin        = new WDChaineU();
	public WDObjet mWD_sRqHeureDeb       = new WDChaineU();
	public WDObjet mWD_sRqHeureFin       = new WDChaineU();
	public WDObjet mWD_iRqNumPoste       = new WDEntier4();
	public WDObjet mWD_bRqReportYes      = new WDBooleen();
	public WDObjet mWD_bRqReportNo       = new WDBooleen();
	public WDObjet mWD_bRqReportMonthYes = new WDBooleen();
	public WDObjet mWD_bRqReportMonthNo  = new WDBooleen();
	public WDObjet mWD_bRqReportYearYes  = new WDBooleen();
	public WDObjet mWD_bRqReportYearNo   = new WDBooleen();
	public WDObjet mWD_iRqIdStatReport = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportYear = new WDEntier4();
	
	// *************************************************************************************************************************************************
	// Déclarations des procédures
	// *************************************************************************************************************************************************
	
	// Contenu d'une chaîne SQL entre apostrophes, apostrophes doublées
	private static String litteralSql(WDObjet valeur)
	{
		// Every quoted value goes through this so an apostrophe cannot close the literal early.
		// Integer filters are appended without quotes.
		return valeur.getString().replace("'", "''");
	}
	

	/**
	 * Counts tickets with TI_TYPE=2 and a nonzero total that match every filter field set on this
	 * object. It returns -1 on failure, so a real count of 0 stays distinct from an error.
	 */
	public WDObjet fWD_get_iNbTicket()
	{
		initExecMethodeClasse("Get_iNbTicket");
		
		WDObjet loc_iNbTicket; // int
		try
		{
			WDObjet loc_sRequete = new WDChaineU(); // String
			WDObjet loc_sdSql = new WDSourceDonnees(); // SQL
			loc_iNbTicket = new WDEntier4();
			try
			{
				// Source de données au nom unique
				((WDSourceDonnees) loc_sdSql).setNomSource("sdSource");
				loc_sdSql.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				loc_sRequete.setValeur("SELECT COUNT(*) as NbTicket FROM TICKET WHERE TICKET.TI_TOTALTTC<>0 AND TI_TYPE=2");
				
				// Dates are only applied inside this block, so they are ignored unless both hours
				// are set.
				if(mWD_sRqHeureDeb.opDiff("") & mWD_sRqHeureFin.opDiff("")){
					
					// Filtrer sur la période
					if(mWD_sRqDateDeb.opEgalSouple("")){
						// Filtrage sur la  période d'une seule journée
						
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)){
							// dans cette partie on est dans la même journée
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							// Only the first four characters of each hour are compared. The end
							// bound gets "59" appended so later times sharing those characters
							// still pass the <= test. For example, end "1830" gives bound
							// "183059", so "183045" is counted.
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}else{
							// When the start hour is not before the end hour, the window crosses
							// midnight, so a ticket passes if it is after the start or before the
							// end. With equal hours every time of day passes.
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
						}
					}else{
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)){
							// dans cette partie on est dans la même journée
							
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(litteralSql(mWD_sRqDateDeb)).opPlus("' ")));
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(litteralSql(mWD_sRqDateFin)).opPlus("' ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}else{
							// Over several days with a window crossing midnight, three cases are
							// joined by OR: the start day from the start hour on, the end day up
							// to the end hour, and each day strictly between that falls inside the
							// window.
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND ( "));
							
							// jour de début
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(litteralSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nOR "));
							
							// jour de fin
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(litteralSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nOR "));
							
							// date entre les deux
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(litteralSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(litteralSql(mWD_sRqDateFin))));
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\n ) "));
						}
					}
				}
				
				// The TI_DATEHEURE bounds are added on top of any date and hour filter above, not
				// in place of it.
				if(mWD_sRqDateHeureDeb.opDiff("")){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='")).opPlus(litteralSql(mWD_sRqDateHeureDeb)).opPlus("'")));
				}
				
				if(mWD_sRqDateHeureFin.opDiff("")){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='")).opPlus(litteralSql(mWD_sRqDateHeureFin)).opPlus("'")));
				}
				
				if(mWD_iRqLoginId.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IDLOGIN=")).opPlus(mWD_iRqLoginId)));
				}
				
				if(mWD_iRqNumPoste.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.PostNumber=")).opPlus(mWD_iRqNumPoste)));
				}
				
				// Setting both the Yes and No flags of a pair leaves no ticket matching, so the
				// count is 0.
				if(mWD_bRqReportYes.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
				}
				if(mWD_bRqReportNo.getBoolean()){
					// NULL is tested on its own because NULL=0 is never true in SQL.
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
				}
				
				if(mWD_bRqReportMonthYes.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
				}
				if(mWD_bRqReportMonthNo.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
				}
				
				if(mWD_bRqReportYearYes.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
				}
				if(mWD_bRqReportYearNo.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
				}
				
				if(mWD_iRqIdStatReport.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IDSTATREPORT=")).opPlus(mWD_iRqIdStatReport)));
				}
				
				if(mWD_iRqIdStatReportMonth.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IdStatReportMonth=")).opPlus(mWD_iRqIdStatReportMonth)));
				}
				
				if(mWD_iRqIdStatReportYear.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IdStatReportYear=")).opPlus(mWD_iRqIdStatReportYear)));
				}
				
				if(!WDAPIHF.hExecuteRequeteSQL(loc_sdSql, loc_sRequete).getBoolean())
				{
					// mWD_sMessErr is static, so messages from all instances pile up until
					// something clears them.
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets validés\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDEntier4(-1);
				}
				
				WDAPIHF.hLitPremier(loc_sdSql);
				// If no row is read, the count keeps its initial value of 0.
				if(!WDAPIHF.hEnDehors(loc_sdSql).getBoolean())
				{
					loc_iNbTicket.setValeur(WDAPIChaine.val(loc_sdSql.get("NbTicket")));
				}
				
				// The source is released on both the success path and the exception path.
				WDAPIHF.hAnnuleDeclaration(loc_sdSql);
			}catch(WDException e){
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Erreur dans la procédure Get_iNbTicket de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(loc_sdSql);
				return new WDEntier4(-1);
			}
		}finally{
			// This runs on every return path, pairing with initExecMethodeClasse.
			finExecMethodeClasse();
		}
		return loc_iNbTicket;
	}
	
	/**
	 * Marks every LGTICKET line of a ticket as printed. It returns false, with a message appended,
	 * when the id is 0, the ticket is not found, or the update fails. A ticket with no lines still
	 * returns true.
	 */
	public static WDObjet fWD_ticketLine_UpdatePrinted(WDObjet wdParamloc_iIdTicket)
	{
		initExecMethodeStatiqueClasse("TicketLine_UpdatePrinted", "claTicketTrt");
		try
		{
			WDObjet loc_sRequete = new WDChaineU(); // String
			WDObjet loc_sdSql = new WDSourceDonnees(); // SQL
			WDObjet loc_iIdTicket = WDParametre.traiterParametre(wdParamloc_iIdTicket, 1, false, 8);
			// Source de données au nom unique
			((WDSourceDonnees) loc_sdSql).setNomSource("sdSource");
			loc_sdSql.setValeur(WDAPIDiversSTD.donneGUID(0));
			
			if(loc_iIdTicket.opEgal(0))
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Constat d'impression des lignes de ticket impossible.\r\nL'identifiant du ticket n'est pas renseigné\r\n"));
				return new WDBooleen(false);
			}
			
			// An UPDATE that matches no rows does not fail, so the ticket's existence is checked
			// first.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), loc_iIdTicket);
			if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Constat d'impression des lignes de ticket impossible.\r\nL'identifiant du ticket n'a pas été trouvé : ")).opPlus(loc_iIdTicket).opPlus("\r\n")));
				return new WDBooleen(false);
			}
			
			loc_sRequete.setValeur((new WDChaineU("UPDATE LGTICKET SET PRINTED=1 WHERE IDTICKET=")).opPlus(loc_iIdTicket));
			if(!WDAPIHF.hExecuteRequeteSQL(loc_sdSql, loc_sRequete).getBoolean())
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Exécution impossible de la requête qui marque les lignes de ticket comme étant imprimée\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
		}finally{
			finExecMethodeClasse();
		}
		return new WDBooleen(true);
	}
}
