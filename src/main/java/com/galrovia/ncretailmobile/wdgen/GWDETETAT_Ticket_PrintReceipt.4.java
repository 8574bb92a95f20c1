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
import fr.pcsoft.wdjava.database.hf.ib;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Receipt report. Its end-of-document section receives the loyalty and voucher text, and sDevise
 * is the currency appended to amounts.
 */
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{
	/**
	 * Section de fin de document de l'état
	 */
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

	/**
	 * sDevise
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;


	// Declaration des procedures internes de l'etat
	public void fWD_afficheInfoFidelite()
	{
		try
		{
			// Paired with finExecProcLocale in the finally block, which runs on every exit.
			initExecProcLocale("AfficheInfoFidelite");
			try
			{
				//Declaration des variables locales à la procédure
				WDObjet vWD_bAffiche = new WDBooleen();
				WDObjet vWD_mMontantTicket = new WDMonetaire();
				WDObjet vWD_mMontantReportClient = new WDMonetaire();
				WDObjet vWD_iNbrPointsGagnes = new WDEntier4();
				WDObjet vWD_iNbrPointsUtilises = new WDEntier4();
				WDObjet vWD_iLongueur = new WDEntier4();
				WDObjet vWD_sPointsPourPrintDialog = new WDChaineU();

				// Only a ticket with a client reads its loyalty lines, filtered on both ticket and
				// client.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
				{
					//// Pour chaque ligne du fichier de report client sur ce ticket
					IWDParcours boucle1 = null;
					try
					{
						boucle1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null,
								((WDObjet) new WDChaineU("IDTICKET ="))
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
								.opPlus(" ET FIDELCL.IDCLIENT = ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"))
								.getString(), true);
						while (boucle1.testParcours())
						{
							vWD_mMontantTicket.setValeur(vWD_mMontantTicket.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));

							// A positive fc_pointnb counts as earned. Zero or a negative value
							// counts as used through its absolute value, so zero adds nothing.
							if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
							{
								vWD_iNbrPointsGagnes.setValeur(vWD_iNbrPointsGagnes.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
							}
							else
							{
								vWD_iNbrPointsUtilises.setValeur(vWD_iNbrPointsUtilises.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
							}
						} //fin boucle
					}
					finally
					{
						if (null != boucle1)
						{
							boucle1.finParcours();
						}
					}
				}

				//////////////////////////////////////////////////POINTS ACQUIS OU UTILISES
				if (vWD_mMontantTicket.opDiff(0) | vWD_iNbrPointsGagnes.opDiff(0))
				{
					// Centres the title on 35 characters: (35 - 17) / 2 = 9 dashes on each side of
					// the 17-letter title. The title must stay at most 35 characters so the dash
					// count is not negative.
					vWD_iLongueur.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
					// Lib_TicketBas holds labels and LIB_TicketBas2 holds the matching values, so
					// every line break added to one column needs one in the other to keep both
					// aligned.
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n"))
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus("CARTE DE FIDELITE")
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus(" ").opPlus("\r\n")));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
					vWD_bAffiche.setValeur(true);
				}

				if (vWD_iNbrPointsGagnes.opDiff(0))
				{
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_iNbrPointsGagnes, "11ds")).opPlus("\r\n")));
					vWD_bAffiche.setValeur(true);
				}

				if (vWD_iNbrPointsUtilises.opDiff(0))
				{
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_iNbrPointsUtilises, "11ds")).opPlus("\r\n")));
					vWD_bAffiche.setValeur(true);
				}

				boolean montantNonNul = vWD_mMontantTicket.opDiff(0);
				// TYPE 1, which is also the default, means the card holds an amount. Any other
				// value means points.
				if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & montantNonNul)
				{
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantTicket, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
					vWD_bAffiche.setValeur(true);
				}

				// FidelityImprCumul defaults to "0", so the balance is printed only when the
				// parameter is set.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))).getBoolean())
				{
					// afficher le solde de points ou de cumul
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
							WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						// The card balance is the accumulated amount minus the amount already
						// spent.
						vWD_mMontantReportClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant")
								.opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
						if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))
						{
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantReportClient, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
							vWD_bAffiche.setValeur(true);
						}
						else
						{
							// The balance becomes whole points, e.g. a balance of 47.50 with
							// AMOUNT_POINT 10 gives 4. This reuses the earned-points counter,
							// which is cleared again right after printing.
							vWD_iNbrPointsGagnes.setValeur(WDAPIMath.partieEntiere(vWD_mMontantReportClient.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))))));

							// In points mode a balance of zero or less prints nothing, while
							// amount mode prints any balance.
							if (vWD_iNbrPointsGagnes.opSup(0))
							{
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
								mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_iNbrPointsGagnes, "11ds")).opPlus("\r\n")));
								vWD_bAffiche.setValeur(true);
								vWD_iNbrPointsGagnes.setValeur(0);
							}
						}
					}
				}

				///R.A.Z.
				vWD_mMontantTicket.setValeur(0);
				// The counters are shared with the prospect block below, so they must be zero
				// before it sums again.
				vWD_iNbrPointsGagnes.setValeur(0);
				vWD_iNbrPointsUtilises.setValeur(0);

				//Client inconnu : ce qu'il aurait obtenu avec une carte, d'après le fichier de report client
				boolean sansClient = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0);
				// Only a ticket with no client (idclient 0) gets this block, and the fidelcl
				// filter uses the ticket alone.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))).getBoolean() & sansClient)
				{
					//// Pour chaque ligne du fichier de report client sur ce ticket
					IWDParcours boucle1 = null;
					try
					{
						boucle1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null,
								((WDObjet) new WDChaineU("IDTICKET ="))
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
								.getString(), true);
						while (boucle1.testParcours())
						{
							vWD_mMontantTicket.setValeur(vWD_mMontantTicket.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));

							if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
							{
								vWD_iNbrPointsGagnes.setValeur(vWD_iNbrPointsGagnes.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
							}
							else
							{
								vWD_iNbrPointsUtilises.setValeur(vWD_iNbrPointsUtilises.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
							}
						} //fin boucle
					}
					finally
					{
						if (null != boucle1)
						{
							boucle1.finParcours();
						}
					}
				}

				if (vWD_mMontantTicket.opDiff(0) | vWD_iNbrPointsGagnes.opDiff(0))
				{
					vWD_iLongueur.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n"))
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus("SI VOUS AVIEZ UNE CARTE")
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus(" ").opPlus("\r\n")));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));

					boolean montantProspect = vWD_mMontantTicket.opDiff(0);
					if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & montantProspect)
					{
						vWD_sPointsPourPrintDialog.setValeur(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantTicket, ".2fS")).opPlus(" ").opPlus(vWD_sDevise));
					}
					else if (vWD_mMontantTicket.opDiff(0))
					{
						// The derived points are added to those already summed from fc_pointnb,
						// e.g. 25.00 with AMOUNT_POINT 10 adds 2.
						vWD_iNbrPointsGagnes.setValeur(vWD_iNbrPointsGagnes.opPlus(WDAPIMath.partieEntiere(vWD_mMontantTicket.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0")))))));
					}

					if (vWD_iNbrPointsGagnes.opDiff(0))
					{
						// When an amount is already in the text, a line break separates it from
						// the points, with a matching break in the value column.
						if (vWD_sPointsPourPrintDialog.opDiff(""))
						{
							vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus("\r\n"));
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
						}

						vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus(vWD_iNbrPointsGagnes.opPlus(" POINT")));
						// The plural S is added only above one point.
						if (vWD_iNbrPointsGagnes.opSup(1))
						{
							vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus("S"));
						}
						vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus("\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					// This text follows "VOUS AURIEZ OBTENU " on the same label line.
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(vWD_sPointsPourPrintDialog));
					vWD_bAffiche.setValeur(true);
				}

				// The blank separator line appears only if some loyalty block was printed.
				if (vWD_bAffiche.getBoolean())
				{
					//Retour a la ligne entre ce qui concerne la fidélité et ce qui concerne les BONS D'ACHATS
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}

				//Montant des bons d'achat émis par ce ticket
				vWD_mMontantTicket.setValeur(0);

				IWDParcours boucle1 = null;
				try
				{
					ib fichierBonAchat = WDAPIHF.getFichierSansCasseNiAccent("bonachat");
					// Vouchers count only when issued by this ticket and their bar code begins
					// with the BONACHAT PREFIXE parameter (default "BA") followed by this post's
					// number.
					WDObjet debutFiltre = ((WDObjet) new WDChaineU("IDTICKET_ORIGINE="))
							.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
							.opPlus(" ET CODEBARRE ]='")
							.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA")));
					GWDPNcRetailMobile.getInstance();
					// The post number goes through val and the "02d" mask, so post 7 gives "07"
					// and, with the default prefix, CODEBARRE must begin with "BA07".
					String filtre = debutFiltre.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d"))
							.opPlus("'").getString();
					boucle1 = WDParcoursFichier.pourTout(fichierBonAchat, null, filtre, true);
					while (boucle1.testParcours())
					{
						vWD_mMontantTicket.setValeur(vWD_mMontantTicket.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
					}
				}
				finally
				{
					if (null != boucle1)
					{
						boucle1.finParcours();
					}
				}

				if (vWD_mMontantTicket.opDiff(0))
				{
					vWD_iLongueur.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n"))
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus("BON D'ACHAT")
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus(" ")));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}

				if (vWD_mMontantTicket.opDiff(0))
				{
					// After the header above, the label column is never empty here, so the break
					// is always added.
					if (mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff(""))
					{
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}

					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
					// No trailing line break: this is the last line of the section.
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantTicket, ".2fS")).opPlus(" ").opPlus(vWD_sDevise)));
				}
			}// fin try
			catch (WDException e_locException)
			{
				// A WDException shows an error dialog and does not stop the report, so text
				// already appended remains.
				WDAPIDialogue.erreur("Erreur dans la procedure AfficheInfoFidelite : ", new String[]{WDAPIVM.exceptionInfo().getString()});
			}
			finally
			{
				finExecProcLocale();
			}
		}
		catch (Throwable undeclared$)
		{
			// Any other throwable is passed on through rethrow$.
			throw rethrow$(undeclared$);
		}
	}
}
