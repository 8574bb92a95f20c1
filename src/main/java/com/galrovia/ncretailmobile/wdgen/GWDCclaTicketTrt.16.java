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

	/**
	 * Static, so it is shared by every instance; messages are appended and never cleared here.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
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

	public WDObjet fWD_invoiceCreate(WDObjet parametre1,WDObjet parametre2,WDObjet parametre3,WDObjet parametre4) {
		// Same call with an empty fifth argument.
		return fWD_invoiceCreate(parametre1,parametre2,parametre3,parametre4,new WDChaineU("")) ;
	}

	/**
	 * Sums TI_TOTALTTC over the tickets that match the criteria set in the fields, either sales or
	 * credits depending on bVente.
	 */
	public WDObjet fWD_get_mTotalVenteAvoir(final WDObjet param__bVente) {
		try {
			initExecMethodeClasse("Get_mTotalVenteAvoir");
			// Déclaration des variables locales.
			try {
				final WDObjet mWD_mtTotal_playlistLigne = new WDMonetaire();
				final WDObjet mWD_sRequete = new WDChaineU();
				final WDObjet mWD_sdSource = new WDSourceDonnees();
				final WDObjet bVente = WDParametre.traiterParametre(param__bVente, 1, false, 1);

				// Instructions
				try {
					((WDSourceDonnees) mWD_sdSource).setNomSource("sdSource");
					mWD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));

					mWD_sRequete.setValeur("SELECT \r\nSUM(TICKET.TI_TOTALTTC) as MtLigne  \r\nFROM \r\nTICKET\r\nWHERE \r\nTICKET.TI_TYPE=%1 ");
					mWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(mWD_sRequete, new WDEntier4(2)));
					// Tickets with a zero total are counted with sales, not credits.
					if (bVente.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nAND TICKET.TI_TOTALTTC>=0"));
					} else {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nAND TICKET.TI_TOTALTTC<0"));
					}

					// Critere Date-Heure
					if (((WDObjet) mWD_sRqHeureDeb).opDiff("") & ((WDObjet) mWD_sRqHeureFin).opDiff("")) {
						// Without a start date only the time of day is filtered. The date branch
						// reads both bounds but checks only the start date, so the end date is
						// expected whenever the start date is set.
						if (((WDObjet) mWD_sRqDateDeb).opEgalSouple("")) {
							if (((WDObjet) mWD_sRqHeureDeb).opInf(mWD_sRqHeureFin)) {
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' ")));
								// Only the first four characters of each time are used. Appending
								// 59 to the end bound lets any seconds within the last minute
								// match: 1830 becomes '183059'.
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59' ")));
							} else {
								// When the start time is not before the end time, the window wraps
								// past midnight. With start 2200 and end 0600 this gives
								// TI_SAISIEHEURE>='2200' OR <='060059', so an OR is needed instead
								// of two ANDs.
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' OR TICKET.TI_SAISIEHEURE<='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59') ")));
							}
						} else {
							// The date range and the time window are applied independently, so
							// each day in the range is cut to the same hours.
							if (((WDObjet) mWD_sRqHeureDeb).opInf(mWD_sRqHeureFin)) {
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(sqlTexte(mWD_sRqDateDeb)).opPlus(
										"' ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(sqlTexte(mWD_sRqDateFin)).opPlus(
										"' ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59' ")));
							} else {
								// Wrapping window across several days. On the start date, times
								// from the start hour match. On the end date, times up to the end
								// hour match. On days strictly between, the wrapped window
								// applies. The outer parentheses keep these ORs inside the
								// preceding AND chain.
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nAND ( "));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\n( TICKET.TI_SAISIEDATE='")).opPlus(sqlTexte(mWD_sRqDateDeb)).opPlus(
										"' AND TICKET.TI_SAISIEHEURE>='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"') ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nOR "));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\n( TICKET.TI_SAISIEDATE='")).opPlus(sqlTexte(mWD_sRqDateFin)).opPlus(
										"' AND TICKET.TI_SAISIEHEURE<='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59') ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nOR "));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(sqlTexte(mWD_sRqDateDeb)).opPlus(
										"' AND TICKET.TI_SAISIEDATE<'").opPlus(sqlTexte(mWD_sRqDateFin))));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' OR TICKET.TI_SAISIEHEURE<='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59')) ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\n ) "));
							}
						}
					}

					// The full date-time bounds are added on top of any time window above, so both
					// sets of conditions must hold.
					if (((WDObjet) mWD_sRqDateHeureDeb).opDiff("")) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.TI_DATEHEURE>='")).opPlus(sqlTexte(mWD_sRqDateHeureDeb)).opPlus("'")));
					}
					if (((WDObjet) mWD_sRqDateHeureFin).opDiff("")) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.TI_DATEHEURE<='")).opPlus(sqlTexte(mWD_sRqDateHeureFin)).opPlus("'")));
					}

					// Zero in any of the numeric criteria means no filter on that column.
					if (((WDObjet) mWD_iRqLoginId).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IDLOGIN=")).opPlus(mWD_iRqLoginId)));
					}
					if (((WDObjet) mWD_iRqNumPoste).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.PostNumber=")).opPlus(mWD_iRqNumPoste)));
					}

					// Setting both the Yes and No flag of the same report produces contradictory
					// conditions and a zero total.
					if (mWD_bRqReportYes.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND TICKET.IDSTATREPORT<>0"));
					}
					if (mWD_bRqReportNo.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
					}
					if (mWD_bRqReportMonthYes.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND TICKET.IdStatReportMonth<>0"));
					}
					if (mWD_bRqReportMonthNo.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
					}
					if (mWD_bRqReportYearYes.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND TICKET.IdStatReportYear<>0"));
					}
					if (mWD_bRqReportYearNo.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
					}
					if (((WDObjet) mWD_iRqIdStatReport).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IDSTATREPORT=")).opPlus(mWD_iRqIdStatReport)));
					}
					if (((WDObjet) mWD_iRqIdStatReportMonth).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IdStatReportMonth=")).opPlus(mWD_iRqIdStatReportMonth)));
					}
					if (((WDObjet) mWD_iRqIdStatReportYear).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IdStatReportYear=")).opPlus(mWD_iRqIdStatReportYear)));
					}

					// A failed query returns -1 whatever the value of bVente, after appending the
					// database error and the SQL text to the message.
					if (!WDAPIHF.hExecuteRequeteSQL(mWD_sdSource, mWD_sRequete).getBoolean()) {
						mWD_sMessErr
								.setValeur(mWD_sMessErr.opPlus(((WDObjet) (((WDObjet) new WDChaineU(
										"Exécution impossible de la requête du total des ventes ou avoirs\r\n")).opPlus(
										WDAPIHF.hErreurInfo())).opPlus("\r\n")).opPlus(mWD_sRequete)));
						// Execution impossible de la requete du total des ventes ou avoirs
						return new WDEntier4(-1);
					} else {
						WDAPIHF.hLitPremier(mWD_sdSource);
						// If no row is read, the total stays at its initial zero.
						if (!WDAPIHF.hEnDehors(mWD_sdSource).getBoolean()) {
							mWD_mtTotal_playlistLigne.setValeur(WDAPIChaine.val(mWD_sdSource
									.get("MtLigne")));
						}
					}
					WDAPIHF.hAnnuleDeclaration(mWD_sdSource);

					// Le total des ventes ou des avoirs
					return mWD_mtTotal_playlistLigne;

				} catch (WDException WDAPIBase1_MEE) {
					mWD_sMessErr
							.setValeur(mWD_sMessErr.opPlus(((WDObjet) (((WDObjet) new WDChaineU(
									"Erreur dans la procédure Get_mTotalVenteAvoir de la classe claTicketTrt\r\n"))
									.opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n")).opPlus(mWD_sRequete)));
					WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
					// The error value lies outside the range of a real result. Sales totals are
					// never negative, so -1 is returned for them. Credit totals are always
					// negative, so 1 is returned for them.
					if (bVente.getBoolean()) {
						// Erreur
						return new WDEntier4(-1);
					} else {
						return new WDEntier4(1);
					}
				}
			} // fin de procédure.
			finally {
				finExecMethodeClasse();
			}
		} catch (Throwable fr_pcsoft_wdjava_exception_ExceptionNonTraitable) {
			throw fr_pcsoft_wdjava_exception_ExceptionNonTraitable;
		}
	} // fin de Procedure() de la procedure Get_mTotalVenteAvoir de la classe claTicketTrt

	/**
	 * Doubles every single quote so a value cannot close the SQL literal it is placed in; O'Neil
	 * becomes O''Neil. Every text criterion below goes through this, while numeric criteria are
	 * appended as they are.
	 */
	private static WDObjet sqlTexte(WDObjet valeur) {
		return new WDChaineU(valeur.getString().replace("'", "''"));
	}

	@Override
	protected void destructeur() {
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}

}
