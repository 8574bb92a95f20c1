package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETEtat_PrintTicket extends WDEtat {
	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;

	/**
	 * Appends loyalty and voucher details for the current ticket record to the two text columns of
	 * the BAS_DU_TICKET_RESUME block.
	 */
	public void fWD_afficheInfoFidelite() {
		try {
			final String sWDNomProcedure = "AfficheInfoFidelite";
			initExecProcLocale(sWDNomProcedure);
			try {
				WDObjet hWDVAL_bOK = new WDBooleen();
				WDObjet hWDVAL_dcTotalFidel = new WDMonetaire();
				WDObjet hWDVAL_dcTotalCarteClient = new WDMonetaire();
				WDObjet hWDVAL_nNbPointPlus = new WDEntier4();
				WDObjet hWDVAL_nNbPointMoins = new WDEntier4();
				WDObjet hWDVAL_nTaille = new WDEntier4();
				WDObjet hWDVAL_sMontant = new WDChaineU();
				try {
					// Loyalty movements of the ticket for its own customer
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
						IWDParcours hWDVAL_hParcours3 = null;
						try {
							hWDVAL_hParcours3 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET FIDELCL.IDCLIENT = ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString(), true);
							while (hWDVAL_hParcours3.testParcours()) {
								hWDVAL_dcTotalFidel.setValeur(hWDVAL_dcTotalFidel.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
								// Entries with zero or negative points are counted as used points
								// through their absolute value, so a zero entry adds nothing.
								if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
									hWDVAL_nNbPointPlus.setValeur(hWDVAL_nNbPointPlus.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
								} else {
									hWDVAL_nNbPointMoins.setValeur(hWDVAL_nNbPointMoins.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
								}
							}
						} finally {
							if (hWDVAL_hParcours3!=null) {
								// The traversal is ended in finally, so a database error inside
								// the loop still releases it.
								hWDVAL_hParcours3.finParcours();
							}
						}
					}
					// The header appears only when some amount or some points were earned. Used
					// points alone do not trigger it.
					if (((hWDVAL_dcTotalFidel.opDiff(0) | hWDVAL_nNbPointPlus.opDiff(0)))) {
						hWDVAL_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
						// The title is centred in 35 columns: "CARTE DE FIDELITE" has 17
						// characters, so (35 - 17) / 2 = 9 dashes go on each side, followed by a
						// space. The title sits between two line breaks, which is why the value
						// column receives two.
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus("CARTE DE FIDELITE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						// Lib_TicketBas holds the labels and LIB_TicketBas2 the values printed
						// beside them. Every line break added to one column has to be matched in
						// the other, or the labels and values stop lining up.
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
						hWDVAL_bOK.setValeur(true);
					}
					if (hWDVAL_nNbPointPlus.opDiff(0)) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_nNbPointPlus, "11ds").opPlus("\r\n")));
						hWDVAL_bOK.setValeur(true);
					}
					if (hWDVAL_nNbPointMoins.opDiff(0)) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_nNbPointMoins, "11ds").opPlus("\r\n")));
						hWDVAL_bOK.setValeur(true);
					}
					// The amount is shown only when FIDELITY/TYPE is 1, which is also the default.
					// Any other type is treated as points mode.
					if (((hWDVAL_dcTotalFidel.opDiff(0)) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalFidel, ".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						hWDVAL_bOK.setValeur(true);
					}
					// The card total is printed only if FidelityImprCumul evaluates to non-zero.
					// Its default of "0" turns it off.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))).getBoolean()) {
						// If the ticket's customer is not found, nothing is printed for the card
						// total.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
							// The card balance is the amount earned minus the amount already used.
							hWDVAL_dcTotalCarteClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
							if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
								mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
								mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalCarteClient, ".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
								hWDVAL_bOK.setValeur(true);
							} else {
								// In points mode the card balance is converted to whole points. A
								// balance of 25.00 with AMOUNT_POINT set to 10 prints 2 points.
								hWDVAL_nNbPointPlus.setValeur(WDAPIMath.partieEntiere( hWDVAL_dcTotalCarteClient.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))))));
								if (hWDVAL_nNbPointPlus.opSup(0)) {
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_nNbPointPlus, "11ds").opPlus("\r\n")));
									hWDVAL_bOK.setValeur(true);
									hWDVAL_nNbPointPlus.setValeur(0);
								}
							}
						}
					}
					// The prospect section reuses these accumulators, and the points-mode branch
					// above overwrote nNbPointPlus. They must be zero before the test that decides
					// whether to show the "SI VOUS AVIEZ UNE CARTE" block.
					hWDVAL_dcTotalFidel.setValeur(0);
					hWDVAL_nNbPointPlus.setValeur(0);
					hWDVAL_nNbPointMoins.setValeur(0);
					// Ticket without customer: show what a loyalty card would have earned
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0) & WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))).getBoolean()) {
						IWDParcours hWDVAL_hParcours2 = null;
						try {
							hWDVAL_hParcours2 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString(), true);
							while (hWDVAL_hParcours2.testParcours()) {
								hWDVAL_dcTotalFidel.setValeur(hWDVAL_dcTotalFidel.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
								if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
									hWDVAL_nNbPointPlus.setValeur(hWDVAL_nNbPointPlus.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
								} else {
									hWDVAL_nNbPointMoins.setValeur(hWDVAL_nNbPointMoins.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
								}
							}
						} finally {
							if (hWDVAL_hParcours2!=null) {
								hWDVAL_hParcours2.finParcours();
							}
						}
					}
					if (((hWDVAL_dcTotalFidel.opDiff(0) | hWDVAL_nNbPointPlus.opDiff(0)))) {
						// "SI VOUS AVIEZ UNE CARTE" has 23 characters, which gives 6 dashes on
						// each side.
						hWDVAL_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus("SI VOUS AVIEZ UNE CARTE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
						// The amount or points text is appended to this label on the same line at
						// the end of the block.
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
						if (((hWDVAL_dcTotalFidel.opDiff(0)) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))) {
							hWDVAL_sMontant.setValeur(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalFidel, ".2fS").opPlus(" ").opPlus(vWD_sDevise));
						} else if (hWDVAL_dcTotalFidel.opDiff(0)) {
							// When the type is not 1, the amount is turned into points and added
							// to the earned points. For example, 12.50 with AMOUNT_POINT set to 5
							// adds 2 points.
							hWDVAL_nNbPointPlus.setValeur(hWDVAL_nNbPointPlus.opPlus(WDAPIMath.partieEntiere( hWDVAL_dcTotalFidel.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0")))))));
						}
						if (hWDVAL_nNbPointPlus.opDiff(0)) {
							// When both an amount and points are shown, the amount gets its own
							// line and the value column gets a matching break.
							if (hWDVAL_sMontant.opDiff("")) {
								hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus("\r\n"));
								mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
							}
							hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus(hWDVAL_nNbPointPlus.opPlus(" POINT")));
							// "POINT" takes a plural S only above 1.
							if (hWDVAL_nNbPointPlus.opSup(1)) {
								hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus("S"));
							}
							hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus("\r\n"));
							mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
						}
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(hWDVAL_sMontant));
						hWDVAL_bOK.setValeur(true);
					}
					// If any loyalty block was printed, one blank line separates it from the
					// voucher section.
					if (hWDVAL_bOK.getBoolean()) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					// dcTotalFidel is reused here as the sum of voucher amounts.
					hWDVAL_dcTotalFidel.setValeur(0);
					// Vouchers issued by this ticket on this post
					IWDParcours hWDVAL_hParcours = null;
					try {
						// The filter selects vouchers issued by this ticket whose barcode starts
						// with the BONACHAT prefix (default "BA") followed by the post number
						// padded to two digits. For example, post 3 gives "BA03".
						hWDVAL_hParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("bonachat"), null, new WDChaineU("IDTICKET_ORIGINE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET CODEBARRE ]='").opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA"))).opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d")).opPlus("'").getString(), true);
						while (hWDVAL_hParcours.testParcours()) {
							hWDVAL_dcTotalFidel.setValeur(hWDVAL_dcTotalFidel.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
						}
					} finally {
						if (hWDVAL_hParcours!=null) {
							hWDVAL_hParcours.finParcours();
						}
					}
					if (hWDVAL_dcTotalFidel.opDiff(0)) {
						// "BON D'ACHAT" has 11 characters, which gives 12 dashes on each side.
						// This title has no line break at its end; the next block adds one.
						hWDVAL_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus("BON D'ACHAT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus(" ")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					if (hWDVAL_dcTotalFidel.opDiff(0)) {
						// The label column is never empty at this point, because the voucher title
						// was just appended, so both columns receive a break.
						if (mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opDiff("")) {
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("\r\n"));
							mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
						}
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalFidel, ".2fS").opPlus(" ").opPlus(vWD_sDevise)));
					}
				} catch (WDException __WD_e) {
					// Any database error stops the rest of the section and is reported in a
					// dialog. Text already appended stays in the columns.
					WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoFidelite : ", new String[]{WDAPIVM.exceptionInfo().getString()});
				}
			} finally {
				finExecProcLocale();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
