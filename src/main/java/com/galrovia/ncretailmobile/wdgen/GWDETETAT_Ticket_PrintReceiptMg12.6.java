package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Receipt ticket report. Builds the footer text of the receipt ticket from the stored
 * parameters and the ticket record, then prints the footer block.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat
{
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	// Rubriques de l'état
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;

	// --------------------------------------------------------------------
	// fWD_pied_AfficheParamInfo
	// --------------------------------------------------------------------
	public void fWD_pied_AfficheParamInfo()
	{
		initExecProcLocale("Pied_AfficheParamInfo");
		try
		{
			// The footer label is cleared first, so each call rebuilds it instead of adding to
			// text left from a previous ticket. The message variable is reused for both the
			// commercial and the warranty message.
			WDObjet vWD_sMsgPied = new WDChaineU();
			// Affiche les parametres d informations dans le pied de page
			mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur("");

			// Affiche le mode évaluation
			if (GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean())
			{
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n"));
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n"));
			}

			// Affiche la date du ticket
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"), new WDChaineU("1"))).opEgal(2))
			{
				// These settings default to "1" when absent, so the date line and the client block
				// are off unless the setting is 2.
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMMmSSs"))));
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
			}

			// Affichage des informations client
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1"))).opEgal(2))
			{
				// The label's name property is passed, not its text.
				fWD_afficheInfoClient(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp(EWDPropriete.PROP_NOM));
			}

			// affichage du vendeur
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1"))).opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)}))
			{
				// The seller code prints when the setting is 1 or 2. The seller name is added only
				// for setting 2 with a non-empty name.
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("") && WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1"))).opEgal(2))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
				}
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
			}

			// Affichage du message commercial si autorisé
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1"))).opEgal(2))
			{
				vWD_sMsgPied.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("")));
				// The commercial message is tested untrimmed, so a message of only spaces still
				// prints.
				if (vWD_sMsgPied.opDiff(""))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\n").opPlus(vWD_sMsgPied).opPlus("\r\n")));
				}
			}

			// Affichage du commentaire en pied si autorisé
			if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"), new WDChaineU("1")).opEgal(2))
			{
				// The ticket comment is trimmed the same way before the test and before printing.
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff(""))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
				}
			}

			// Affichage de la garantie sur le ticket
			if (vWD_bGarantie.getBoolean())
			{
				// affiche le message informatif de garantie du ticket s'il est renseigné
				vWD_sMsgPied.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"), new WDChaineU(""), new WDBooleen(true)));
				// The warranty message is trimmed before the test and before printing, so a blank
				// message adds nothing.
				if (WDAPIChaine.sansEspace(vWD_sMsgPied).opDiff(""))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(vWD_sMsgPied)).opPlus("\r\n")));
				}
			}
			else
			{
				// Only ticket types 2 and 8 get signature, version, operation type and print
				// count, and only when the warranty flag is off, because this branch is the else
				// of the warranty test.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2), new WDEntier4(8)}))
				{
					// Affichage du numero de signature
					if (GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean())
					{
						// Four extracts of the stored signature are joined after a fixed prefix
						// with no separator. This happens only when the NF525 flag is set.
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\nSignature : B0112").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(3)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(7)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(13)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(19)).opPlus("\r\n")));
					}

					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Version logiciel : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion")).opPlus("\r\n")));

					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'opération : "));
					// A total of exactly zero counts as a sale. Only a negative total prints
					// AVOIR.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0))
					{
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n"));
					}
					else
					{
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n"));
					}

					// Première impression ou ticket de type 8 : numéro d'impression incrémenté
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0) | (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)))
					{
						// A first print (printnumber 0) or a type 8 ticket shows the stored count
						// plus one. For example, printnumber 0 with 5 lines gives "Impression n° 1
						// - 5 ligne(s)".
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Impression n° ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n")));
					}
					else
					{
						// Later prints show the stored count unchanged. For example, printnumber 2
						// gives "Réimpression n° 2".
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Réimpression n° ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber"))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n")));
					}
				}
			}

			// imprime dans tous les cas en fin de ticket -
			mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(" ----"));

			// Imprime le bloc si différent de vide
			if (mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff(""))
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_INFOBAS);
			}
		}
		finally
		{
			// This pairs with initExecProcLocale and runs even when building the footer throws.
			finExecProcLocale();
		}
	}
}
