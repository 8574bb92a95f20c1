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

/**
 * Builds SQL filters on TICKET from the public mWD_sRq*, mWD_iRq* and mWD_bRq* fields. An empty
 * string, 0 or false adds no restriction, and a call only reads these fields.
 */
class GWDCclaTicketTrt extends WDClasse {

	/**
	 * Static, so it is shared by every instance. Each failure appends to it and nothing here
	 * clears it, so the caller must empty it between runs.
	 */
	static public WDObjet mWD_sMessErr = new WDChaineU();
	public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
	public WDObjet mWD_iRqLoginId = new WDEntier4();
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

	///Info. sur les articles composants
	///Get_InfoComposant
	public WDObjet fWD_get_InfoComposant(
			final WDObjet param_NombreVentes, final WDObjet param_MontantVentes ) {

		WDObjet wd_0Requeteur=null;
		WDObjet wd_0SqlDes=null;
		WDObjet wd_0NombreVentes=null;
		WDObjet wd_0MontantVentes=null;

		initExecMethodeClasse("Get_InfoComposant");

		try {
		{
			wd_0Requeteur=new WDChaineU();
			wd_0SqlDes=new WDSourceDonnees();
			wd_0NombreVentes=WDParametre.traiterParametre(param_NombreVentes,1,false,8);
			wd_0MontantVentes=WDParametre.traiterParametre(param_MontantVentes,2,false,10);

			try {
				((WDSourceDonnees) wd_0SqlDes).setNomSource("sdSource");
				wd_0SqlDes.setValeur(WDAPIDiversSTD.donneGUID(0));

				//Construction de la requête de lecture
				wd_0Requeteur.setValeur("SELECT \r\nSUM(LGTICKET.LG_QTEVTE) as NbComponent, \r\nSUM(LGTICKET.LG_QTEVTE*LGTICKET.LG_PVMTTC) as MtComponent \r\nFROM \r\nTICKET, \r\nLGTICKET \r\nWHERE \r\nLGTICKET.IDTICKET=TICKET.IDTICKET \r\nAND \r\nLGTICKET.LG_GRATUIT=%1\r\nAND \r\nTICKET.TI_TYPE=%2 ");

				//Composition de la requête
				wd_0Requeteur.setValeur(
				WDAPIChaine.chaineConstruit(
				wd_0Requeteur, 
				new String[] {new WDEntier4(2).getString(), new WDEntier4(2).getString()}));
				//Ajout des restrictions complémentaires à la requête
				//Prend en compte les heures si elles sont renseignées
				if(mWD_sRqHeureDeb.opDiff("")&mWD_sRqHeureFin.opDiff(""))
				{
					// Hours are filtered only when both are filled in. With no start date, only
					// the time of day is filtered and the end date is ignored.
					if(mWD_sRqDateDeb.opEgalSouple(""))
					{
						// Plain string comparison. Times are cut to their first 4 characters, so
						// they must have the same fixed layout.
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin))
						{
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							// The end bound gets "59" added so its whole last minute is included,
							// e.g. "1715" becomes "171559".
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}
						else
						{
							// A start at or after the end means the window crosses midnight, so
							// either side matches. E.g. 2200 to 0600 keeps times from 2200 or up
							// to 060059.
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
						}
					}
					else
					{
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin))
						{
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='"))).opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='"))).opPlus(texteSql(mWD_sRqDateFin)).opPlus("' ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}
						else
						{
							// Overnight window with dates: the first date from the start hour, the
							// last date up to the end hour, and dates in between inside either
							// part of the window.
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND ( "));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='"))).opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nOR "));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='"))).opPlus(texteSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nOR "));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'"))).opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSql(mWD_sRqDateFin))));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\n ) "));
						}
					}
				}
				//Restriction sur la date et l'heure
				if(mWD_sRqDateHeureDeb.opDiff(""))
				{
					// This is separate from the date/hour filter above, and both can apply
					// together. Both bounds are inclusive.
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='"))).opPlus(texteSql(mWD_sRqDateHeureDeb)).opPlus("'")));
				}
				if(mWD_sRqDateHeureFin.opDiff(""))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='"))).opPlus(texteSql(mWD_sRqDateHeureFin)).opPlus("'")));
				}
				//Si le numéro de login est renseigné, il est ajouté aux restrictions
				if(mWD_iRqLoginId.opDiff(0))
				{
					// Numeric ids are appended without quotes. Only 0 skips the filter.
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IDLOGIN="))).opPlus(mWD_iRqLoginId)));
				}
				//Si un report est demandé
				if(mWD_bRqReportYes.getBoolean())
				{
					// Setting both the Yes and No flags of one report kind gives conditions that
					// no row can meet, so the sum covers nothing.
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
				}
				//Si un report est exclu
				if(mWD_bRqReportNo.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
				}
				//Si un report mensuel est demandé
				if(mWD_bRqReportMonthYes.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
				}
				//Si un report mensuel est exclu
				if(mWD_bRqReportMonthNo.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
				}
				//Si un report annuel est demandé
				if(mWD_bRqReportYearYes.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
				}
				//Si un report annuel est exclu
				if(mWD_bRqReportYearNo.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
				}
				//Si un numéro de report est demandé
				if(mWD_iRqIdStatReport.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IDSTATREPORT="))).opPlus(mWD_iRqIdStatReport)));
				}
				//Si un numéro de report mensuel est demandé
				if(mWD_iRqIdStatReportMonth.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IdStatReportMonth="))).opPlus(mWD_iRqIdStatReportMonth)));
				}
				//Si un numéro de report annuel est demandé
				if(mWD_iRqIdStatReportYear.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IdStatReportYear="))).opPlus(mWD_iRqIdStatReportYear)));
				}
				// 0 means all post numbers.
				if(mWD_iRqNumPoste.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.PostNumber="))).opPlus(mWD_iRqNumPoste)));
				}
				//Exécution de la requête
				if(!(WDAPIHF.hExecuteRequeteSQL(wd_0SqlDes, wd_0Requeteur).getBoolean()))
				{
					// The failed SQL text is kept in the message to help diagnosis. The output
					// parameters are left untouched.
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Exécution impossible de la requête de calcul des articles composants d'articles.\r\n"))).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(wd_0Requeteur)));
					return new WDBooleen(false);
				}
				//Lecture du premier enregistrement
				WDAPIHF.hLitPremier(wd_0SqlDes);
				// If no record is read, the output parameters keep the values the caller passed
				// in.
				if(!(WDAPIHF.hEnDehors(wd_0SqlDes).getBoolean()))
				{
					wd_0NombreVentes.setValeur(WDAPIChaine.val(wd_0SqlDes.get("NbComponent")));
					wd_0MontantVentes.setValeur(WDAPIChaine.val(wd_0SqlDes.get("MtComponent")));
				}
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_0SqlDes);
				// True only means the query ran. The outputs may still be unchanged.
				return new WDBooleen(true);
			} catch(WDException wd_0Exception) {
				//Ajoute un message d'erreur
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Erreur dans la procédure Get_InfoComponent de la classe claTicketTrt\r\n"))).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(wd_0Requeteur)));
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_0SqlDes);
				// The data source is cancelled on both the success and the error path, so each
				// exit releases the query.
				return new WDBooleen(false);
			}
		}
		} finally {
			// Runs on every return path, paired with initExecMethodeClasse.
			finExecMethodeClasse();
		}
	}

	///Get_mTotalLigneTtc
	public WDObjet fWD_get_mTotalLigneTtc(
			final WDObjet param_IdTicket ) {

		WDObjet wd_2Requeteur=null;
		WDObjet wd_2SqlDes=null;
		WDObjet wd_2TotalVentes=null;

		initExecMethodeClasse("Get_mTotalLigneTtc");

		try {
		{
			wd_2Requeteur=new WDChaineU();
			wd_2SqlDes=new WDSourceDonnees();
			wd_2TotalVentes=new WDMonetaire();
			// The ticket id is substituted for %1 without quotes or escaping, so it must hold a
			// number.
			WDObjet wd_2IdTicket=WDParametre.traiterParametre(param_IdTicket,1,false,8);

			try {
				((WDSourceDonnees) wd_2SqlDes).setNomSource("sdSource");
				wd_2SqlDes.setValeur(WDAPIDiversSTD.donneGUID(0));

				//Construction de la requête de lecture
				wd_2Requeteur.setValeur("SELECT \r\nSUM(LGTICKET.LG_MTLIGNE) as MontantLigne  \r\nFROM \r\nLGTICKET \r\nWHERE \r\nLGTICKET.IDTICKET=%1 \r\nAND\r\nLGTICKET.LG_INFO = 0");

				//Composition de la requête
				wd_2Requeteur.setValeur(
				WDAPIChaine.chaineConstruit(
				wd_2Requeteur, 
				wd_2IdTicket));
				//Exécution de la requête
				if(!(WDAPIHF.hExecuteRequeteSQL(wd_2SqlDes, wd_2Requeteur).getBoolean()))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Exécution impossible de la requête de calcul du total des ventes du client\r\n"))).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					// -1 signals failure. The caller tells it apart from a monetary total only by
					// the return type, or by checking mWD_sMessErr.
					return new WDEntier4(-1);
				}
				//Lecture du premier enregistrement
				WDAPIHF.hLitPremier(wd_2SqlDes);
				if(!(WDAPIHF.hEnDehors(wd_2SqlDes).getBoolean()))
				{
					wd_2TotalVentes.setValeur(WDAPIChaine.val(wd_2SqlDes.get("MontantLigne")));
				}
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_2SqlDes);
			} catch(WDException wd_2Exception) {
				//Ajoute un message d'erreur
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Erreur dans la procédure Get_mTotalLigneTtc de la classe claTicketTrt\r\n"))).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_2SqlDes);
				return new WDEntier4(-1);
			}
			// If no record is read, this keeps the value of a new WDMonetaire.
			return wd_2TotalVentes;
		}
		} finally {
			finExecMethodeClasse();
		}
	}

	///Valeur texte pour une constante SQL entre apostrophes
	private static String texteSql(WDObjet valeur) {
		// Doubles each apostrophe so the value stays inside a quoted SQL literal, e.g. l'heure
		// becomes l''heure. Use it only for values placed between quotes.
		return valeur.getString().replace("'", "''");
	}

}
