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

/**
 * Receipt report. Its header text is built piece by piece by appending to the top label, so the
 * order of the blocks is the printed order.
 */
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDCORPS mWD_CORPS;
	/**
	 * These flags stay unallocated until set from outside the procedure, and are only read as
	 * booleans here.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;


	// *** Procédures de l'état ***
	public void fWD_entete_AfficheParamInfo()
	{
		// Paired with finExecProcLocale in the finally block, so the local procedure context ends
		// even when a read throws.
		initExecProcLocale("Entete_AfficheParamInfo");
		try
		{
			WDObjet vWD_sMessage = new WDChaineU();
			WDObjet vWD_iNrSave = new WDEntier4();
			WDObjet vWD_dtHeureReprise = new WDDate();

			// affichage du message de la société
			vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageSociete"), new WDChaineU("")));
			// The company message line is added only when the parameter is not empty.
			if (vWD_sMessage.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(vWD_sMessage.opPlus("\r\n")));
			}
			// affichage du titre en fonction du type et/ou de la garantie
			if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")).opEgal(8))
			{
				// type 8 : libellé particulier
				// titre de la note en haut de ticket
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Note n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
				// masquer la colonne TVA du tableau détail lignes
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE, false);
				// The header label and the line rubric are hidden together so the header stays
				// aligned with the body columns.
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else if (!(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")).opEgal(3) && !(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")).opEgal(5))
			{
				// mention Bon de garantie
				if (vWD_bGarantie.getBoolean())
				{
					// mise en forme message (qui est normalement à renseigner avec un espace à la fin)
					vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"), new WDChaineU("Bon de garantie du ")));
					// The default text is appended whenever the read value loosely equals an empty
					// string.
					if (vWD_sMessage.opEgalSouple(""))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Bon de garantie du "));
					}
					else
					{
						// message paramétré sans espaces superflus, suivi d'un espace
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(WDAPIChaine.sansEspace(vWD_sMessage).opPlus(" ")));
					}
				}
				else
				{
					// libellé 'duplicata' si nécessaire
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opSup(0))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("DUPLICATA "));
					}
				}
				// titre standard en haut de ticket
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
				// si pas de garantie : sélectionner le ticket dans lientitr
				if (!vWD_bGarantie.getBoolean())
				{
					// Also positions lientitr on this ticket. If no payment link exists, the
					// ticket is marked as provisional.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
					}
				}
			}
			else
			{
				// types 3 et 5 : justificatif de paiement
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif de paiement n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Justificatif non valable pour encaissement\r\n"));
				// The search below moves the current "ticket" record to the origin ticket, so the
				// position is saved first and restored after. Without the restore, every later
				// read of ticket fields (total, dates, seller, comment) would come from the origin
				// ticket.
				vWD_iNrSave.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
				if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket"))).getBoolean())
				{
					// The ticket fields now belong to the origin ticket, and this line prints its
					// post number before its ticket number, the reverse of the title line.
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif pour le ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
				}
				// Restores the printed ticket as the current record. This must run whether or not
				// the origin was found.
				WDAPIHF.hRetourPosition(vWD_iNrSave.getInt());
			}
			// si c'est un avoir : faire le libellé
			if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")).opInf(0))
			{
				// recherche du ticket d'origine
				vWD_iNrSave.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
				// Looks for the ticket whose idticketavoir points at this one, i.e. the sale this
				// credit note cancels. The current record moves, as in the payment-proof branch.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket"))).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
				}
				// Same restore as above, so the remaining blocks read the credit note again.
				WDAPIHF.hRetourPosition(vWD_iNrSave.getInt());
			}
			// si paramètre à 3 afficher la date de saisie
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"), new WDChaineU("1")))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
				// Time is printed with the "HHhMMmSSs" mask, e.g. hours, minutes and seconds each
				// followed by their letter.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMMmSSs"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			// si paramètre à 3 afficher le nom du client si renseigné
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1")))).opEgal(3))
			{
				// Passes the name of the header control, not its text, so the called procedure can
				// work on the control itself.
				fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM));
			}
			// si paramètre à 3 affiche qui a fait la vente
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1")))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
				if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname")).opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			// option paramètre => Select_DeliveryDate
			if (((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DeliveryDate"), new WDChaineU("1")))).opEgal(3)) & ((WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0))))
			{
				// si paramètre à 3 et date de reprise renseignée : afficher la livraison
				if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
				{
					// date de livraison valide : afficher la date de livraison
					vWD_dtHeureReprise.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtHeureReprise, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
				else
				{
					// Falls back to the planned pick-up date when the delivery date is not valid,
					// using the same 8-character date split.
					vWD_dtHeureReprise.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtHeureReprise, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
			}
			// si paramètre à 3 afficher le message paramétré
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1")))).opEgal(3))
			{
				// MESSAGE COMMERCIAL
				vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("")));
				if (vWD_sMessage.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(vWD_sMessage).opPlus("\r\n")));
				}
			}

			// AFFICHAGE DES COMMENTAIRES EN TETE SI PARAMETRE N°3 EST ACTIF
			if ((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"), new WDChaineU("1"))).opEgal(3) && (((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")))).opDiff("")))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
			}
			// si l'option 9 de la licence est active et la chambre renseignée on l'affiche
			if (GWDPNcRetailMobile.getInstance().vWD_goSecurite.<GWDCclaLicenseControl>checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean() && (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber"))).opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\nChambre : ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber"))).opPlus("\r\n")));
			}
			if (vWD_bPaiementDirect.getBoolean())
			{
				// Reset because the field keeps its value between calls. Without it, an earlier
				// refund would stay set.
				vWD_bRembClient.setValeur(false);
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				// Walks the lientitr rows of this ticket until the one with payment number 1. If
				// that row never appears, the flag stays false and "REGLEMENT CREDIT" is printed.
				while ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr"))).getBoolean())
				{
					// premier règlement : un montant négatif indique un remboursement client
					if ((WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymentnumber")).opEgal(1))
					{
						if ((WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant")).opInf(0))
						{
							vWD_bRembClient.setValeur(true);
						}
						break;
					}
					// Reads the next row for the same idticket key, so the loop ends when that key
					// runs out.
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"));
				}
				if (vWD_bRembClient.getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREMBOURSEMENT CLIENT"));
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREGLEMENT CREDIT"));
				}
			}

			// AFFICHAGE DU MESSAGE MODE EVALUATION
			if (GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean())
			{
				// Appended last, so the evaluation notice always closes the header text.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n\r\nMODE EVALUATION"));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nLICENCE NON ACTIVEE"));
			}
		}
		finally
		{
			finExecProcLocale();
		}

	}

}
