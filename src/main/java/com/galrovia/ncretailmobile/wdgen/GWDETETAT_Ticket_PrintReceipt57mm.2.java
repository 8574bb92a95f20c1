package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETETAT_Ticket_PrintReceipt57mm
				extends WDEtat
{
	public WDObjet	vWD_bGarantie	= WDVarNonAllouee.ref;
	public WDObjet	vWD_bPaiementDirect	= WDVarNonAllouee.ref;
	public WDObjet	vWD_bRembClient	= WDVarNonAllouee.ref;

	public GWDBLOC_TITRECOLONNE	mWD_BLOC_TITRECOLONNE;
	public GWDDEBUT_DOCUMENT	mWD_DEBUT_DOCUMENT;

	public GWDCORPS	mWD_CORPS;

	/**
	 * Builds the header text by appending to Lib_TicketHaut, so a second call repeats every line.
	 * It reads the current record of "ticket", which must already be positioned on the ticket to
	 * print.
	 */
	public void fWD_entete_AfficheParamInfo()
	{
		initExecProcLocale("Entete_AfficheParamInfo");
		try
		{
			WDObjet	vWD_sMessage	= new WDChaineU();
			WDObjet	vWD_iPos	= new WDEntier4();
			WDObjet	vWD_dDate	= new WDDate();
			
			vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
															   new WDChaineU("MessageSociete"),
															   new WDChaineU("")));
			if (vWD_sMessage.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(vWD_sMessage
						.opPlus("\r\n")));
			}

			// Type 8 prints as a provisional note without the VAT column. Types 3 and 5 print as a
			// payment voucher. Any other type prints as a regular ticket.
			WDObjet	vWD_nType	= WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type");
			if (vWD_nType.opEgal(8))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Note n\u00b0 ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
								.opPlus(" Caisse ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
								.opPlus("\r\n")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("Document provisoire\r\n"));
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else if ((vWD_nType.opEgal(3)) || (vWD_nType.opEgal(5)))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Justificatif de paiement n\u00b0 ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
								.opPlus(" Caisse ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
								.opPlus("\r\n")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("Justificatif non valable pour encaissement\r\n"));
				vWD_iPos.setValeur(WDAPIHF.hSauvePosition(WDAPIHF
						.getFichierSansCasseNiAccent("ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
								WDAPIHF.getFichierSansCasseNiAccent("ticket")
										.getRubriqueSansCasseNiAccent("idticketorigine"));
				// When found, the numbers printed are those of the origin ticket, not the current
				// one. When not found, no reference line is added.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Justificatif pour le ticket n\u00b0 ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
									.opPlus(" - ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
									.opPlus("\r\n")));
				}
				// Restores the printed ticket as the current record, whether or not the origin was
				// found.
				WDAPIHF.hRetourPosition(vWD_iPos.getInt());
			}
			else
			{
				if (vWD_bGarantie.getBoolean())
				{
					vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU(
																														"TICKETIMPR"),
																   new WDChaineU("MessageGarantie"),
																   new WDChaineU("Bon de garantie du ")));
					// The parameter can be stored blank, which bypasses its default. A blank value
					// falls back to the same default text.
					if (vWD_sMessage.opEgalSouple(""))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
										.opPlus("Bon de garantie du "));
					}
					else
					{
						// Trailing spaces in the configured text are trimmed, and exactly one
						// space is added before the ticket number.
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
										.opPlus(WDAPIChaine.sansEspace(vWD_sMessage)
												.opPlus(" ")));
					}
				}
				else
				{
					// A print count above zero means the ticket was printed before. A guarantee
					// voucher never carries the duplicate mark.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("printnumber").opSup(0))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.opPlus("DUPLICATA "));
					}
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Ticket n\u00b0 ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
								.opPlus(" Caisse ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
								.opPlus("\r\n")));
				// A ticket with no linked payment row in "lientitr" is marked provisional.
				if (!(vWD_bGarantie.getBoolean()))
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),
									WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
									WDAPIHF.getFichierSansCasseNiAccent("ticket")
											.getRubriqueSansCasseNiAccent("idticket"));
					if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr"))
							.getBoolean()))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.opPlus("Document provisoire\r\n"));
					}
				}
			}
			// A negative total marks a credit. The lookup finds the ticket whose idticketavoir
			// points back to this one, and prints that ticket's numbers. The same save and restore
			// keeps later reads on the printed ticket.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0))
			{
				vWD_iPos.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"),
								WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Avoir du ticket n\u00b0 ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
									.opPlus(" - ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
									.opPlus("\r\n")));
				}
				WDAPIHF.hRetourPosition(vWD_iPos.getInt());
			}
			// Each Select_* parameter shows its block only when its value is 3. The default "1"
			// keeps the block hidden until configured.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_DateTicket"), new WDChaineU("1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Du ")
								.opPlus(WDAPIDate.dateVersChaine(WDAPIHF
										.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU(" \u00e0 ")
								.opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),"HHhMMmSSs"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\n"));
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_NomClient"), new WDChaineU("1"))).opEgal(3))
			{
				// Passes the label's name rather than its value, so the callee appends to the same
				// label.
				fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM));
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_NomVendeur"), new WDChaineU("1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Vendeur : ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU(" - ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\n"));
			}
			// Both conditions must hold: the parameter is 3 and a planned date-time is stored.
			// Because "&" is used, both sides are always evaluated.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_DeliveryDate"), new WDChaineU("1"))).opEgal(3)
					& WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0))
			{
				// A valid delivery date-time prints as actually delivered. Otherwise the planned
				// date-time prints as expected delivery.
				if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
				{
					// The stored value holds the date in its first 8 characters and the time from
					// the ninth character on. An 8-digit date followed by "1430" prints the time
					// as "14h30".
					vWD_dDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("deliverydateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Livr\u00e9 le :\r\n")
									.opPlus(WDAPIDate.dateVersChaine(vWD_dDate, "JJJJ JJ MMMM AAAA"))
									.opPlus(" \u00e0 ")
							.opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket")
											.getRubriqueSansCasseNiAccent("deliverydateheure"), 9), "HHhMM"))
									.opPlus("\r\n")));
				}
				else
				{
					vWD_dDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Livraison pr\u00e9vue le :\r\n")
									.opPlus(WDAPIDate.dateVersChaine(vWD_dDate, "JJJJ JJ MMMM AAAA"))
									.opPlus(" \u00e0 ")
							.opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket")
											.getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 9), "HHhMM"))
									.opPlus("\r\n")));
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_MessageCommercial"), new WDChaineU("1"))).opEgal(3))
			{
				vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
												   new WDChaineU("MessageCommercial"),
												   new WDChaineU("")));
				if (vWD_sMessage.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("\r\n")
									.opPlus(vWD_sMessage).opPlus("\r\n")));
				}
			}
			// The comment is trimmed before both the emptiness test and the printing, so a comment
			// of only spaces adds nothing.
			if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
								   new WDChaineU("CommentTicketCaisse"),
								   new WDChaineU("1")).opEgal(3)
					&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_comm")).opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("\r\n")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
										.getRubriqueSansCasseNiAccent("ti_comm")))
								.opPlus("\r\n")));
			}
			GWDPNcRetailMobile.getInstance();
			// Room numbers print only when license option 9 is set and the trimmed room number is
			// not empty.
			if (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean()
					&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("roomnumber")).opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("\r\nChambre : ")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
										.getRubriqueSansCasseNiAccent("roomnumber")))
								.opPlus("\r\n")));
			}
			if (vWD_bPaiementDirect.getBoolean())
			{
				// Reset on every call because the field keeps its value between prints. If no
				// payment row has paymentnumber 1, the mark stays "REGLEMENT CREDIT".
				vWD_bRembClient.setValeur(false);
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
								WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				// Look for the first payment line of the ticket; a negative amount means a refund
				while (((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr"))).getBoolean()))
				{
					if ((WDAPIHF.getFichierSansCasseNiAccent("lientitr")
							.getRubriqueSansCasseNiAccent("paymentnumber").opEgal(1)))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant")
								.opInf(0))
						{
							vWD_bRembClient.setValeur(true);
						}
						// Only the first payment row decides the mark, and later rows are not
						// read.
						break;
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),
									WDAPIHF.getRubriqueSansCasseNiAccent("idticket"));
				}
				if (vWD_bRembClient.getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus("\r\nREMBOURSEMENT CLIENT"));
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus("\r\nREGLEMENT CREDIT"));
				}
			}
			GWDPNcRetailMobile.getInstance();
			if (GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean())
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\n\r\nMODE EVALUATION"));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\nLICENCE NON ACTIVEE"));
			}
		}
		finally
		{
			// Runs even when a read throws, keeping it paired with initExecProcLocale.
			finExecProcLocale();
		}
	}

}
