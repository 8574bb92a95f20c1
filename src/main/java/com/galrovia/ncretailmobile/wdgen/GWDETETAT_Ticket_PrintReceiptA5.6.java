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
 * Report whose footer block text is built from the TICKETIMPR settings and the current "ticket"
 * record; vWD_bGarantie chooses between the warranty message and the operation details.
 */
public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat  {
	// Déclaration blocs
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;

	// propriétés
	public WDObjet vWD_bGarantie=WDVarNonAllouee.ref;

	// Construit le texte du pied de ticket et imprime le bloc s'il n'est pas vide
	public void fWD_pied_AfficheParamInfo(  ) {
		initExecProcLocale("Pied_AfficheParamInfo");
		try {
			WDObjet wDVAR_libelle=new WDChaineU();
			// Starts from an empty text so the check before printing only sees what this call
			// appended.
			mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( "" ) ;
			// Si pas de licence alors mention période d'évaluation
			GWDPNcRetailMobile.getInstance();
			if(GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean()) {
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n")) ;
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n")) ;
			}
			// Indication date et heure du ticket
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"), new WDChaineU("1") )).opEgal(2)) {
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Du ")).opPlus(WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate"))))) ;
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU(" \u00e0 ")).opPlus(WDAPIDate.heureVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),"HHhMMmSSs")))) ;
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n")) ;
			}
			// Ajout de l'identité du client si précisée
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1") )).opEgal(2)) {
				// Passes the control's name, not its text, so the callee works on the control
				// itself.
				fWD_afficheInfoClient(  mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp( EWDPropriete.PROP_NOM ) );
			}
			// Gestion du vendeur
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1") )).opDans(new WDObjet[]{new WDEntier4(1),new WDEntier4(2)})) // Choix code ou choix nom
			 {
				// Affichage du code du vendeur
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Vendeur : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode")))) ;
				// The seller name is added only for setting 2 and a non-empty name; setting 1
				// prints the code alone.
				if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("") && WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1") )).opEgal(2)) {
					// Affichage du libellé si existant et si autorisé
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname")))) ;
				}
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n")) ;
			}
			// Message commercial éventuel
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1") )).opEgal(2)) {
				// Defaults to an empty string, so an unset message adds nothing.
				wDVAR_libelle.setValeur( GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("") ) );
				if(wDVAR_libelle.opDiff("")) {
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(wDVAR_libelle).opPlus("\r\n"))) ;
				}
			}
			// Pour le bas du ticket, on récupère les commentaires éventuelles saisis à la fin,
			// si ceux ci ne sont pas vides, on l'ajoute au ticket
			if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"), new WDChaineU("1") ).opEgal(2)) {
				// Trimmed first, so a comment made only of spaces is skipped.
				if(WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff("")) {
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n"))) ;
				}
			}
			// Ajout du message de garantie
			if(vWD_bGarantie.getBoolean()) {
				// Warranty text and the operation details are exclusive: with vWD_bGarantie true,
				// no signature, version or print number is printed.
				wDVAR_libelle.setValeur( GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"), new WDChaineU(""), new WDBooleen(true) ) );
				if(WDAPIChaine.sansEspace( wDVAR_libelle).opDiff("")) {
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace( wDVAR_libelle)).opPlus("\r\n"))) ;
				}
			}
			 else {
				// Impression du message technique NF525, du numéro d'impression et du nombre de lignes
				if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2),new WDEntier4(8)})) {
					// Reached only for ticket types 2 and 8.
					GWDPNcRetailMobile.getInstance();
					if(GWDPNcRetailMobile.vWD_gbNF525.getBoolean()) {
						// After the fixed prefix, four extracts of the signature, taken at 3, 7,
						// 13 and 19, are joined in that order.
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\nSignature : B0112")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 3 )).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 7 )).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 13 )).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 19 )).opPlus("\r\n"))) ;
					}
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Version logiciel : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion")).opPlus("\r\n"))) ;
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'op\u00e9ration : ")) ;
					// A zero total counts as a sale; only a negative total prints as a credit
					// note.
					if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0)) {
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n")) ;
					}
					 else {
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n")) ;
					}
					// Si première impression alors elle porte le # 0, sinon c'est une réimpression
					if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0)|WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)) {
						// Shows printnumber plus one, so a stored 0 prints "Impression n° 1"; type
						// 8 always takes this branch, whatever printnumber holds.
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Impression n\u00b0 ")).opPlus(WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))) ;
					}
					 else {
						// Shows printnumber unchanged, so a stored 2 prints "Réimpression n° 2".
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("R\u00e9impression n\u00b0 ")).opPlus(WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber"))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))) ;
					}
				}
			}
			// When every option is off and nothing was appended, the block is not printed at all.
			if(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff("")) {
				WDAPIEtat.iImprimeBloc( mWD_BLOC_INFOBAS ) ;
			}
		}
		 finally {
			// Runs even if building the text throws, so the local procedure context opened at the
			// start is always closed.
			finExecProcLocale();
		}
	}

}
