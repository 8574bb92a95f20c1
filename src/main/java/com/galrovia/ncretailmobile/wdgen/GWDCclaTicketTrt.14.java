package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

// Request fields used by the ticket sales query and the method that builds that query
// and reads the excluded sales total.
class GWDCclaTicketTrt extends WDClasse {

	/**
	 * Shared by every instance and never cleared here, so failure messages from successive calls
	 * pile up until a caller resets it.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();

	public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
	/**
	 * For this and the other integer filters, 0 means no filter and adds no condition.
	 */
	public WDObjet mWD_iRqLoginId = new WDEntier4();
	public WDObjet mWD_sRqDateDeb = new WDChaineU();
	public WDObjet mWD_sRqDateFin = new WDChaineU();
	public WDObjet mWD_sRqHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqHeureFin = new WDChaineU();
	public WDObjet mWD_iRqNumPoste = new WDEntier4();
	/**
	 * When a Yes flag is true, the report id must be non-zero; when a No flag is true, the id must
	 * be 0 or NULL.
	 */
	public WDObjet mWD_bRqReportYes = new WDBooleen();
	public WDObjet mWD_bRqReportNo = new WDBooleen();
	public WDObjet mWD_bRqReportMonthYes = new WDBooleen();
	public WDObjet mWD_bRqReportMonthNo = new WDBooleen();
	public WDObjet mWD_bRqReportYearYes = new WDBooleen();
	public WDObjet mWD_bRqReportYearNo = new WDBooleen();
	public WDObjet mWD_iRqIdStatReport = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportYear = new WDEntier4();
		/**
		 * Returns the excluded-line total, or -1 as an integer when the query fails or throws;
		 * callers must check for -1 before using it as an amount.
		 */
		public WDObjet fWD_get_mExcludingSales() {
		initExecMethodeClasse("Get_mExcludingSales");
		try {
			WDObjet wd_xret;
			WDObjet mWD_uQuery = new WDChaineU();
			WDObjet mWD_sBDD = new WDSourceDonnees();
			wd_xret = new WDMonetaire();

			try {
				// Initialisations
				((WDSourceDonnees)mWD_sBDD).setNomSource("sdSource");
				mWD_sBDD.setValeur(WDAPIDiversSTD.donneGUID(0));
				// %1 is replaced just below with 2 through chaineConstruit, so the placeholder
				// must stay the only % marker in this text.
				mWD_uQuery.setValeur("SELECT \r\n"
+"SUM(LGTICKET.LG_MTLIGNE) as MtLigne  \r\n"
+"FROM \r\n"
+"LGTICKET, \r\n"
+"TICKET\r\n"
+"WHERE \r\n"
+"LGTICKET.IDTICKET=TICKET.IDTICKET \r\n"
+"AND \r\n"
+"LGTICKET.LG_INFO=0 \r\n"
+"AND \r\n"
+"LGTICKET.ExcludingSales=1 \r\n"
+"AND \r\n"
+"TICKET.TI_TYPE=%1 ");

				// Remplissage du type de ticket à %1
				mWD_uQuery.setValeur(WDAPIChaine.chaineConstruit( mWD_uQuery, new WDEntier4(2)) );


				// Ajout addiditonnel suivant résultat des paramètres
				if( mWD_sRqHeureDeb.opDiff( "") & mWD_sRqHeureFin.opDiff( ""))
				{
					// Sans date de début, on ne filtre que sur les heures
					if( mWD_sRqDateDeb.opEgalSouple( ""))
					{
						// Si l'heure de début est inférieure à l'heure de fin
						if(mWD_sRqHeureDeb.opInf( mWD_sRqHeureFin))
						{
							// Time filters apply only when both hours are filled in; only the
							// first 4 characters of each hour are compared.
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' ")));
							// The end bound is the 4 kept characters plus "59", so the whole last
							// minute is included, e.g. "1830" gives "183059".
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59' ")));
						}
						else
						{
							// A start hour not below the end hour means the range runs past
							// midnight, e.g. 2200 to 0200, so either side matches.
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59') ")));
						}
					}
					else
					{
						// Si on a heure debut est inf que heure fin
						if( mWD_sRqHeureDeb.opInf( mWD_sRqHeureFin))
						{
							// Il faut tout récupérer entre la date début et fin avec heure minimum et fin
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEDATE>='").opPlus(texteSQL(mWD_sRqDateDeb)).opPlus("' ")));
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEDATE<='").opPlus(texteSQL(mWD_sRqDateFin)).opPlus("' ")));

							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' ")));
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59' ")));
						}
						else
						{
							// Start hour not below end hour with dates: the start date counts from
							// the start hour, the end date counts up to the end hour, and dates
							// strictly between use the past-midnight hour test.
							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+"AND ( "));
							// Il faut que ticket correspondent soit date=date debut avec heure debut au minute près -> les ticket sur cette date seraient pris en compte
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"( TICKET.TI_SAISIEDATE='").opPlus(texteSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb, 4))).opPlus("') ")));

							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+"OR "));

							// Sois date date fin avec heure fin au minute près -> les ticket sur cette date seraient pris en compte
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"( TICKET.TI_SAISIEDATE='").opPlus(texteSQL(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59') ")));

							// Soit une date strictement entre la date début et la date fin
							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+"OR "));

							// The closing quote for the end date is written at the start of the
							// next append; the two appends must stay together.
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"( TICKET.TI_SAISIEDATE>'").opPlus(texteSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSQL(mWD_sRqDateFin))));
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59')) ")));

							// Closes the "AND (" opened above; removing either unbalances the SQL.
							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+" ) "));
						}
					}
				}

				// Si les dates sont renseignés, on rajoute les ticket entre ...
				if(mWD_sRqDateHeureDeb.opDiff( "")) mWD_uQuery.setValeur( mWD_uQuery.opPlus(new WDChaineU("\r\n" +"AND TICKET.TI_DATEHEURE>='").opPlus(texteSQL(mWD_sRqDateHeureDeb)).opPlus("'")));
				// Each date-time bound is optional and independent of the split date and hour
				// filters above.
				if(mWD_sRqDateHeureFin.opDiff( "")) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.TI_DATEHEURE<='").opPlus(texteSQL(mWD_sRqDateHeureFin)).opPlus("'")));

				// Si loginId et renseigné
				if(mWD_iRqLoginId.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IDLOGIN=").opPlus( mWD_iRqLoginId)));

				// Si numposte et renseigné
				if(mWD_iRqNumPoste.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));

				// Est-il associés à un rapport
				if( mWD_bRqReportYes.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND TICKET.IDSTATREPORT<>0") );
				if( mWD_bRqReportNo.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)") );

				// Est-il associés à un rapport mensuel
				if( mWD_bRqReportMonthYes.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND TICKET.IdStatReportMonth<>0") );
				if( mWD_bRqReportMonthNo.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)") );

				// Est-il associés à un rapport annuel
				if( mWD_bRqReportYearYes.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND TICKET.IdStatReportYear<>0") );
				if( mWD_bRqReportYearNo.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)") );

				// Si IdRapport et renseigné
				if(mWD_iRqIdStatReport.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IDSTATREPORT=").opPlus( mWD_iRqIdStatReport)));

				// Si IdRapportMensuel et renseigné
				if(mWD_iRqIdStatReportMonth.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IdStatReportMonth=").opPlus( mWD_iRqIdStatReportMonth)));

				// Si IdRapportAnnuel et renseigné
				if(mWD_iRqIdStatReportYear.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IdStatReportYear=").opPlus( mWD_iRqIdStatReportYear)));

				// On lance la requête
				if(! WDAPIHF.hExecuteRequeteSQL(mWD_sBDD, mWD_uQuery).getBoolean())
				{
					// The full query text is added to the message to help trace the failure.
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( new WDChaineU("Exécution impossible de la requête de calcul du nombre de couvert\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus( mWD_uQuery)));
					return new WDEntier4( -1);
				}


				// Récupération des résultats
				WDAPIHF.hLitPremier(mWD_sBDD);

				// Lecture de la ligne de résultat
				if(! WDAPIHF.hEnDehors(mWD_sBDD).getBoolean())
				{
					// When no row is read, the total keeps its initial value.
					wd_xret.setValeur( WDAPIChaine.val( mWD_sBDD.get( "MtLigne")));
				}

				// Releases the query result before the normal return.
				WDAPIHF.hAnnuleDeclaration(mWD_sBDD);


			} // fin du try
			catch (WDException e) {
				// Ajout du message d'erreur
				mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( new WDChaineU("Erreur dans la procédure Get_mExcludingSales de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus( mWD_uQuery)));

				// The exception path releases the query too, so no declaration is left open.
				WDAPIHF.hAnnuleDeclaration(mWD_sBDD);

				// Valeur de retour de la fonction
				return new WDEntier4( -1);
			}
			return wd_xret;
		}

		finally {
			// Pairs with initExecMethodeClasse on every exit, including both -1 returns.
			finExecMethodeClasse();
		}
	}

	// Contenu d'une chaîne SQL entre apostrophes : les apostrophes sont doublées
	private static String texteSQL(WDObjet valeur) {
		// For example, O'B becomes O''B.
		return valeur.getString().replace("'", "''");
	}
}
