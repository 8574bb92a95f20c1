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

public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat
{
	/*
	 * Builds the header text of the ticket from the stored parameters and the
	 * ticket record, and hides the VAT columns for notes.
	 */
	public void fWD_entete_AfficheParamInfo()
	{
		// This pairs with finExecProcLocale in the finally block, so the local procedure context
		// is closed even when a read throws.
		initExecProcLocale("Entete_AfficheParamInfo");
		
		try
		{
			// vWD_sMsgGarantie is reused in turn for the company message, the guarantee message
			// and the commercial message.
			WDObjet vWD_sMsgGarantie = new WDChaineU();
			WDObjet vWD_nVendId = new WDEntier4();
			WDObjet vWD_dDateDeliv = new WDDate();
			
			// The default is an empty string, so nothing is added when MessageSociete is not set.
			vWD_sMsgGarantie.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "MessageSociete"), new WDChaineU( "")));
			if (vWD_sMsgGarantie.opDiff( ""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(vWD_sMsgGarantie.opPlus(new WDChaineU( "\r\n"))));
			}
			// Type 8 prints as a provisional note and hides the VAT columns in both the title
			// block and the body. Types 3 and 5 print as a payment receipt. Every other type
			// prints as an ordinary ticket.
			if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_type").opEgal(8))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Note n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( " Caisse ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( "\r\n"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Document provisoire\r\n")));
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_type").opEgal(3)||WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_type").opEgal(5))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Justificatif de paiement n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( " Caisse ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( "\r\n"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Justificatif non valable pour encaissement\r\n")));
				vWD_nVendId.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent( "ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "ticket"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticketorigine"));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "ticket")).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Justificatif pour le ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( " - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( "\r\n"))));
				}
				WDAPIHF.hRetourPosition(vWD_nVendId.getInt());
			}
			else
			{
				if (vWD_bGarantie.getBoolean())
				{
					vWD_sMsgGarantie.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "MessageGarantie"), new WDChaineU( "Bon de garantie du ")));
					// A stored blank value falls back to the fixed guarantee wording, the same
					// text used as the default.
					if (vWD_sMsgGarantie.opEgalSouple( ""))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Bon de garantie du ")));
					}
					else
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(WDAPIChaine.sansEspace(vWD_sMsgGarantie).opPlus(" ")));
					}
					
				}
				else if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "printnumber").opSup(0))
				{
					// A ticket already printed at least once, with printnumber above zero, is
					// marked as a duplicate. Guarantee prints never get this mark.
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "DUPLICATA ")));
					
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( " Caisse ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( "\r\n"))));
				if ( !vWD_bGarantie.getBoolean())
				{
					// An ordinary ticket with no lientitr row is labelled provisional.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticket"));
					if ( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "lientitr")).getBoolean())
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Document provisoire\r\n")));
					}
				}
			}
			if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_totalttc").opInf(0))
			{
				vWD_nVendId.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent( "ticket")));
				// This uses the same save, search and restore pattern as the origin lookup. It
				// looks for the ticket whose idticketavoir points at the current idticket. It only
				// runs when ti_totalttc is below zero.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "ticket"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticketavoir"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticket"));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "ticket")).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( " - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( "\r\n"))));
				}
				WDAPIHF.hRetourPosition(vWD_nVendId.getInt());
			}
			// Each optional section prints only when its stored parameter converts to 3. The
			// default "1" leaves the section off when the parameter is absent.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_DateTicket"), new WDChaineU( "1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_saisiedate")))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( " à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_saisieheure"), "HHhMMmSSs"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n")));
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_NomClient"), new WDChaineU( "1"))).opEgal(3))
			{
				// The control's name is passed, not its text.
				fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM));
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_NomVendeur"), new WDChaineU( "1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "logincode"))));
				if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "loginname").opDiff( ""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( " - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "loginname"))));
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n")));
			}
			// This block needs both the option set to 3 and a nonzero ti_reprisedateheure. The
			// single & evaluates both sides every time.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_DeliveryDate"), new WDChaineU( "1"))).opEgal(3)
				& WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_reprisedateheure")).opDiff(0))
			{
				// A valid delivery datetime is printed as the actual delivery. Otherwise the
				// planned date is taken from ti_reprisedateheure.
				if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "deliverydateheure")).getBoolean())
				{
					vWD_dDateDeliv.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "deliverydateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dDateDeliv, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "deliverydateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
				else
				{
					vWD_dDateDeliv.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_reprisedateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dDateDeliv, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_reprisedateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_MessageCommercial"), new WDChaineU( "1"))).opEgal(3))
			{
				vWD_sMsgGarantie.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "MessageCommercial"), new WDChaineU( "")));
				if (vWD_sMsgGarantie.opDiff( ""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n").opPlus(vWD_sMsgGarantie).opPlus("\r\n")));
				}
			}
			if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "CommentTicketCaisse"), new WDChaineU( "1")).opEgal(3) && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_comm")).opDiff( ""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_comm"))).opPlus("\r\n")));
			}
			GWDPNcRetailMobile.getInstance();
			// Option 9 of the license control decides whether the room number may appear.
			if (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "roomnumber")).opDiff( ""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nChambre : ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "roomnumber"))).opPlus("\r\n")));
				}
			}
			if (vWD_bPaiementDirect.getBoolean())
			{
				// bRembClient is a member, so it must be reset here before the scan. Otherwise a
				// value left from an earlier run would carry over.
				vWD_bRembClient.setValeur(false);
				
				// The scan walks every lientitr row for this ticket. Only the first row with
				// paymentnumber 1 decides the result. If no such row exists, bRembClient stays
				// false and "REGLEMENT CREDIT" is printed.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticket"));
				while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "lientitr")).getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent( "lientitr").getRubriqueSansCasseNiAccent( "paymentnumber").opEgal(1))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent( "lientitr").getRubriqueSansCasseNiAccent( "tt_montant").opInf(0))
						{
							vWD_bRembClient.setValeur(true);
						}
						// The scan stops at the first row with paymentnumber 1, so later rows with
						// the same number are ignored.
						break;
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent( "lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"));
				}
				if (vWD_bRembClient.getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nREMBOURSEMENT CLIENT")));
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nREGLEMENT CREDIT")));
				}
			}
			GWDPNcRetailMobile.getInstance();
			if (GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean())
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n\r\nMODE EVALUATION")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nLICENCE NON ACTIVEE")));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDCORPS mWD_CORPS;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	/**
	 * These flags are read by the header procedure. They hold WDVarNonAllouee.ref until assigned.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;
}
