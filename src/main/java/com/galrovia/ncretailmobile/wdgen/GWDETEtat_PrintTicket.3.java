package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETEtat_PrintTicket extends WDEtat {

	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;

	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;

	/**
	 * Fills the VAT, discount and item-count lines at the bottom of the ticket. Which rows appear
	 * depends on the "TICKET<type>IMPR" settings, where 2 means enabled. The currency comes from
	 * vWD_sDevise, and the per-rate amounts come from the memory table zTVA, which this procedure
	 * rewrites.
	 */
	public void fWD_afficheInfoTicket(final WDObjet pWD_paramDevisPrefTypeTicket) {
		try {
			initExecProcLocale("AfficheInfoTicket");
			try {
				WDObjet local_taxeRec = new WDMonetaire();
				WDObjet vWD_i = new WDChaineU();
				WDObjet vWD_BaseTva = new WDMonetaire();
				WDObjet vWD_Montant = new WDMonetaire();
				WDObjet vWD_TotalTva = new WDMonetaire();
				WDObjet vWD_TotalMontant = new WDMonetaire();
				try {
					// The three labels form the columns of one table. Every branch adds exactly
					// one "\r\n" line to each so that the rows stay aligned.
					mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
							.setValeur("\r\n");
					mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
							.setValeur("\r\n");
					mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT.setValeur("\r\n");
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile
							.fWD_param_Lecture(
									new WDChaineU("TICKET")
											.opPlus(pWD_paramDevisPrefTypeTicket)
											.opPlus("IMPR"),
									new WDChaineU("Select_NbTotArticle"),
									new WDChaineU("1"))).opEgal(2)) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
										.opPlus(((WDObjet) new WDChaineU("Nb. Art. "))
												.opPlus(
														mWD_BAS_DU_TICKET_RESUME.mWD_NbArt)
												.opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
										.opPlus("\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
										.opPlus("\r\n"));
					}
					// A percentage discount takes precedence. The fixed-amount discount
					// ti_remisemt is used only when ti_remise is 0.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_remise")
							.opDiff(0)) {
						// Example: TotalTtc 50.00 with ti_remise 10 gives 5.00, leaving 45.00.
						local_taxeRec
								.setValeur(WDAPIMath
										.arrondi(
												mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc
														.opMult(WDAPIHF
																.getFichierSansCasseNiAccent(
																		"ticket")
																.getRubriqueSansCasseNiAccent(
																		"ti_remise")
																.opDiv(100)),
												2));
						// TotalTtc is reduced in place, so each call to this procedure discounts
						// it again.
						mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc
										.opMoins(local_taxeRec));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
										.opPlus((new WDChaineU("Remise "))
												.opPlus(WDAPINum
														.numeriqueVersChaine(
																WDAPIHF.getFichierSansCasseNiAccent(
																		"ticket")
																		.getRubriqueSansCasseNiAccent(
																				"ti_remise"),
																".2fs"))
												.opPlus(" % ").opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
										.opPlus(((WDObjet) WDAPINum
												.numeriqueVersChaine(
														local_taxeRec
																.opMoinsUnaire(),
														"-,2fs")).opPlus(
												" ")
												.opPlus(vWD_sDevise)
												.opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
										.opPlus("\r\n"));
					} else {
						if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("ti_remisemt")
								.opDiff(0)) {
							mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc
									.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc
											.opMoins(WDAPIHF
													.getFichierSansCasseNiAccent(
															"ticket")
													.getRubriqueSansCasseNiAccent(
															"ti_remisemt")));
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
									.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
											.opPlus(((WDObjet) new WDChaineU(
													"Remise : ")).opPlus(
													WDAPINum.numeriqueVersChaine(
															WDAPIHF.getFichierSansCasseNiAccent(
																	"ticket")
																	.getRubriqueSansCasseNiAccent(
																			"ti_remisemt")
																	.opMoinsUnaire(),
															"-,2fs")).opPlus(" ")
													.opPlus(vWD_sDevise)
													.opPlus("\r\n")));
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
									.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
											.opPlus("\r\n"));
							mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
									.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
											.opPlus("\r\n"));
						}
					}
					// The header row is shown when either the total or the per-rate detail is
					// enabled. The single | evaluates both settings.
					if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile
							.fWD_param_Lecture(
									new WDChaineU("TICKET")
											.opPlus(pWD_paramDevisPrefTypeTicket)
											.opPlus("IMPR"),
									new WDChaineU("Select_TotalTaxes"),
									new WDChaineU("1"))).opEgal(2) | WDAPIChaine
							.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(
									new WDChaineU("TICKET")
											.opPlus(pWD_paramDevisPrefTypeTicket)
											.opPlus("IMPR"),
									new WDChaineU("Select_TVASeparees"),
									new WDChaineU("1"))).opEgal(2))) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
										.opPlus("TVA\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
										.opPlus("Montant TVA \r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
										.opPlus("Base HT\r\n"));
					}
					// Compute the VAT amount and the base of each rate stored in zTVA
					vWD_i.setValeur(WDAPIMem.memPremier("zTVA"));
					// Rows of zTVA hold tab-separated fields: the rate in field 1 and its
					// tax-inclusive amount in field 2.
					while (!WDAPIMem.memEnDehors("zTVA").getBoolean()) {
						// Rates with a zero amount are skipped and add nothing to either total.
						if (WDAPIChaine.val(
								WDAPIChaine.extraitChaine(vWD_i, 2))
								.opDiff(0)) {
							if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
									.getRubriqueSansCasseNiAccent("taxtype")
									.opEgal(2)) {
								// When taxtype is 2, no VAT is taken from the rate, so its whole
								// amount ends up in the net base.
								vWD_BaseTva.setValeur(0);
							} else {
								// Despite its name, BaseTva holds the VAT part of the rate's
								// tax-inclusive amount, reduced by the percentage discount.
								// Example: field 2 = 120.00 at rate 20 gives 120 - 120/1.2 =
								// 20.00, and a 10 % ti_remise gives 18.00.
								vWD_BaseTva
										.setValeur(WDAPIChaine
												.val(WDAPIChaine
														.extraitChaine(vWD_i, 2))
												.opMoins(WDAPIChaine
														.val(WDAPIChaine
																.extraitChaine(
																		vWD_i, 2))
														.opDiv(((WDObjet) new WDEntier4(
																1))
																.opPlus(WDAPIChaine
																		.val(WDAPIChaine
																				.extraitChaine(
																						vWD_i,
																						1))
																		.opDiv(100)))));
								vWD_BaseTva
										.setValeur(WDAPIMath
												.arrondi(
														vWD_BaseTva
																.opMult(((WDObjet) new WDEntier4(
																		1))
																		.opMoins(WDAPIHF
																				.getFichierSansCasseNiAccent(
																						"ticket")
																				.getRubriqueSansCasseNiAccent(
																						"ti_remise")
																				.opDiv(100))),
														2));
							}
							// The VAT total is accumulated even when the per-rate detail is not
							// printed, because the total row and the rounding check need it.
							vWD_TotalTva.setValeur(vWD_TotalTva.opPlus(vWD_BaseTva));
							if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile
									.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
											new WDChaineU("Select_TVASeparees"),
											new WDChaineU("1"))).opEgal(2)) {
								// The net base is the discounted tax-inclusive amount minus the
								// VAT. With the figures above, 120.00 × 0.9 - 18.00 = 90.00.
								vWD_Montant
										.setValeur(WDAPIMath
												.arrondi(
														(WDAPIChaine
																.val(WDAPIChaine
																		.extraitChaine(
																				vWD_i,
																				2))
																.opMult(
																		((WDObjet) new WDEntier4(
																				1))
																				.opMoins(WDAPIHF
																						.getFichierSansCasseNiAccent(
																								"ticket")
																						.getRubriqueSansCasseNiAccent(
																								"ti_remise")
																						.opDiv(100))))
																.opMoins(vWD_BaseTva),
														2));
								vWD_TotalMontant
										.setValeur(vWD_TotalMontant
												.opPlus(vWD_Montant));
								// This rewrites the current element in place as "rate, VAT, base",
								// keeping its key. From here on, field 2 is the VAT and field 3 is
								// the base.
								WDAPIMem.memModifie("zTVA", WDAPIMem
										.memValCle("zTVA"),
										WDAPIChaine
												.extraitChaine(vWD_i, 1)
												.opPlus("\t").opPlus(vWD_BaseTva)
												.opPlus("\t").opPlus(vWD_Montant),
										WDAPIMem.memEnCours("zTVA").getInt());
							}
						}
						vWD_i.setValeur(WDAPIMem.memSuivant("zTVA"));
					}
					// Put the rounding difference with the ticket total on the last rate
					if (vWD_TotalTva.opPlus(vWD_TotalMontant)
							.opDiff(WDAPIHF.getFichierSansCasseNiAccent(
									"ticket").getRubriqueSansCasseNiAccent(
									"ti_totalttc"))) {
						// memDernier on an empty table leaves the cursor outside it, and the check
						// below then skips the correction.
						vWD_i.setValeur(WDAPIMem.memDernier("zTVA"));
						if (!WDAPIMem.memEnDehors("zTVA").getBoolean()) {
							vWD_Montant.setValeur(WDAPIChaine
									.extraitChaine(vWD_i, 3));
							// Montant has to be updated before TotalMontant. Both use the gap
							// computed from the old TotalMontant, so swapping them would change
							// the amount added.
							vWD_Montant
									.setValeur(vWD_Montant.opPlus(WDAPIHF
											.getFichierSansCasseNiAccent(
													"ticket")
											.getRubriqueSansCasseNiAccent(
													"ti_totalttc")
											.opMoins(vWD_TotalTva
													.opPlus(vWD_TotalMontant))));
							vWD_TotalMontant
									.setValeur(vWD_TotalMontant.opPlus(WDAPIHF
											.getFichierSansCasseNiAccent(
													"ticket")
											.getRubriqueSansCasseNiAccent(
													"ti_totalttc")
											.opMoins(vWD_TotalTva
													.opPlus(vWD_TotalMontant))));
							WDAPIMem.memModifie("zTVA", WDAPIMem
									.memValCle("zTVA"),
									((((WDAPIChaine
											.extraitChaine(vWD_i, 1)).opPlus(
											"\t")).opPlus(WDAPIChaine
											.extraitChaine(vWD_i, 2))).opPlus(
											"\t")).opPlus(vWD_Montant),
									WDAPIMem.memEnCours("zTVA").getInt());
						}
					}
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile
							.fWD_param_Lecture(
									new WDChaineU("TICKET")
											.opPlus(
													pWD_paramDevisPrefTypeTicket)
											.opPlus("IMPR"),
									new WDChaineU("Select_TVASeparees"),
									new WDChaineU("1"))).opEgal(2)) {
						vWD_i.setValeur(WDAPIMem.memPremier("zTVA"));
						while (!WDAPIMem.memEnDehors("zTVA").getBoolean()) {
							// A rate whose base is zero gets no detail row.
							if (WDAPIChaine.val(
									WDAPIChaine.extraitChaine(vWD_i, 3))
									.opDiff(0)) {
								if (WDAPIChaine.val(
										GWDCPPrcd_NcRetailMobile
												.fWD_param_Lecture(
														new WDChaineU("TICKET"
																+ "IMPR"),
														new WDChaineU(
																"Select_TVASeparees"),
														new WDChaineU("1")))
										.opEgal(2)) {
									// The rate is padded to a width of 5 with two decimals, so
									// that the percentages line up.
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
											.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
													.opPlus((new WDChaineU(
															"TVA à "))
															.opPlus(
																	WDAPINum.numeriqueVersChaine(
																			WDAPIChaine
																					.val(WDAPIChaine
																							.extraitChaine(
																									vWD_i,
																									1)),
																			"5.2f"))
															.opPlus(" %")
															.opPlus("\r\n")));
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
											.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
													.opPlus(((WDObjet) WDAPINum
															.numeriqueVersChaine(
																	WDAPIChaine
																			.val(WDAPIChaine
																					.extraitChaine(
																							vWD_i,
																							2)),
																	".2fs"))
															.opPlus(" ")
															.opPlus(
																	vWD_sDevise)
															.opPlus("\r\n")));
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
											.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
													.opPlus(((WDObjet) WDAPINum
															.numeriqueVersChaine(
																	WDAPIChaine
																			.val(WDAPIChaine
																					.extraitChaine(
																							vWD_i,
																							3)),
																	".2fs"))
															.opPlus(" ")
															.opPlus(
																	vWD_sDevise)
															.opPlus("\r\n")));
								}
							}
							vWD_i.setValeur(WDAPIMem.memSuivant("zTVA"));
						}
					}
					// The total row shows the summed VAT in the middle column and the summed net
					// base in the base column.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile
							.fWD_param_Lecture(
									new WDChaineU("TICKET")
											.opPlus(pWD_paramDevisPrefTypeTicket)
											.opPlus("IMPR"),
									new WDChaineU("Select_TotalTaxes"),
									new WDChaineU("1"))).opEgal(2)) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
										.opPlus("Total taxes \r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
										.opPlus(((WDObjet) WDAPINum
												.numeriqueVersChaine(vWD_TotalTva,
														",2fs")).opPlus(" ")
												.opPlus(vWD_sDevise)
												.opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
								.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT
										.opPlus((((WDObjet) WDAPINum
												.numeriqueVersChaine(
														vWD_TotalMontant, "8.2fs"))
												.opPlus(" ").opPlus(vWD_sDevise))
												.opPlus("\r\n")));
					}
				} catch (WDException local_e) {
					// Errors are reported in a dialog and not propagated, so the ticket still
					// prints with whatever lines were built before the error.
					WDAPIDialogue.erreur(
							"Erreur dans la procedure Ticket_ImprTicket.AfficeInfoTicket : ",
							new String[] { WDAPIVM.exceptionInfo().getString() });
				}
			} finally {
				// This runs whether or not an exception was raised, so the local execution context
				// opened above is always closed.
				finExecProcLocale();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
