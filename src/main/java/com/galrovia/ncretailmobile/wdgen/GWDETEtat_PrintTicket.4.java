package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * A report for printing a ticket. Its sections (bottom, summary, page header) are exposed as
 * fields so the procedures can write into their labels.
 */
public class GWDETEtat_PrintTicket extends WDEtat
{
	public GWDBAS_DU_TICKET mWD_BAS_DU_TICKET;
	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
	public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;
	/**
	 * These stay unallocated until set. vWD_oTicketLine must be set before fWD_afficheInfoPied
	 * runs.
	 */
	public WDObjet vWD_bPrepa=WDVarNonAllouee.ref;
	public WDObjet vWD_gbNoMontant=WDVarNonAllouee.ref;
	public WDObjet vWD_oTicketLine=WDVarNonAllouee.ref;

/**
 * Affiche les informations en bas de ticket<br>
 * Applique les préférences d'impression, en plus du code :<br>
 * - Total du nombre d'articles sans le montant<br>
 * - Date du ticket<br>
 * - Heure du ticket<br>
 * - Nom du client ( dans le ticket )<br>
 * - Tel du client ( dans le ticket )<br>
 * - Adresse du client ( dans le ticket )<br>
 * - Code postal / Ville ( dans le ticket )<br>
 * - Tel / Contact ( dans le ticket )<br>
 * - Vendeur, date de livraison et message commercial<br>
 */
public void fWD_afficheInfoPied(WDObjet sProfil)

{
	// The footer and header labels are appended to, never cleared, so running this twice on the
	// same labels repeats their text.
	initExecProcLocale("AfficheInfoPied");
	try {
		WDObjet sNomComplet=new WDChaineU();
		WDObjet dateLivraison=new WDDate();
		try
		{
			// When bPrepa is true the header and the table/covers block get "PREPA", otherwise an
			// empty string. Both are called before the ticket record is searched.
			if (vWD_bPrepa.getBoolean()){
				fWD_afficheInfoEntete(new WDChaineU("PREPA"));
				fWD_afficheTableCouvert(new WDChaineU("PREPA"),new WDEntier4(2));
			}else{
				fWD_afficheInfoEntete(new WDChaineU(""));
				fWD_afficheTableCouvert(new WDChaineU(""),new WDEntier4(2));
			}		

			// Every later read of a "ticket" field uses the record found here, so this search must
			// come before them. It uses the ticket id held by vWD_oTicketLine, which must hold a
			// GWDCclaTicketLine.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
				WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
				vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTicket );

			// - Total du nombre d'articles sans le montant
			if ((vWD_gbNoMontant.getBoolean()) &&
				(WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_NbTotArticle"),new WDChaineU("1")) )
					.opEgal(2 ))) {
					mWD_BAS_DU_TICKET.mWD_Lib_NbArticleNoMontant.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_NbArticleNoMontant.opPlus(((new WDChaineU("\r\nNb. Art. ")).opPlus(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt)).opPlus("\r\n")));
				}

			// - Date du ticket
			// Heure du ticket
			if (WDAPIChaine.val(
				GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1")) )
				.opEgal(2 )) {
				// The date is added first, then the time if enabled, then one line break for both.
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU("Du ")).opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")) )))) ;
				if (WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1")) )
					.opEgal(2 )) {
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU(" à ")).opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMM") ))));
				}
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
			} else {
				// With the time shown and the date hidden, the line still starts with " à ".
				if (WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1")) )
					.opEgal(2 )) {
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU(" à ")).opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMM") ))));
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
				}
			}

			// - Informations sur le client
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0) ) {
				if (WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1")) )
					.opEgal(2 )) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
						WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient") );

					// An unknown client shows an error and closes the report.
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
						//L'enregistrement client n'a pas été trouvé
						WDAPIDialogue.erreur(((new WDChaineU("Client inconnu : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"))).getString() );
						WDAPIEtat.iFermeEtat() ;
					}
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\nClient : "));

					// - Code client
					if (WDAPIChaine.val(
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Client_Code"),new WDChaineU("1")) )
						.getBoolean()) {
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code")));
					}

					// - Nom du client
					if (WDAPIChaine.val(
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Client_Nom"),new WDChaineU("1")) )
						.getBoolean()) {
						// A line break goes between code and name only when the code was printed,
						// so with the code hidden the name stays on the "Client : " line.
						if (WDAPIChaine.val(
							GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Client_Code"),new WDChaineU("1")) )
							.getBoolean()) {
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
						}
						// The full name is cl_nom, then cl_prenom, with a space only when both are
						// present. "Dupont" and "Jean" give "Dupont Jean", and a prenom alone
						// gives "Jean".
						sNomComplet.setValeur("") ;
						if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom").opDiff("") ) {
							sNomComplet.setValeur(sNomComplet.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom"))) ;
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom").opDiff("") ) {
							if (sNomComplet.opDiff("") ) {
								sNomComplet.setValeur(sNomComplet.opPlus(" "));
							}
							sNomComplet.setValeur(sNomComplet.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom"))) ;
						}
						if (sNomComplet.opDiff("") ) {
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(sNomComplet));
						}
					}

					// This break is added even when neither code nor name was printed.
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));

					// - Adresse du client
					if (WDAPIChaine.val(
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Client_Adresse"),new WDChaineU("1")) )
						.getBoolean()) {
						if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opDiff("") ) {
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n"))) ;
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opDiff("") ) {
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n"))) ;
						}
						// - Ligne Code Postal + Ville
						if ((WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode")).opDiff("") &
							(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff("")) ) {
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n"))) ;
						}
						else {
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff("") ) {
								mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n"))) ;
							}
						}
					}
					// - Tel du client, sinon tel du contact du ticket

					if (WDAPIChaine.val(
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Client_Tel"),new WDChaineU("1")) )
						.getBoolean()) {
						// The client's phone comes first. The ticket contact phone is used only
						// when the client has none.
						if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff("") ) {
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n"))) ;
						}
						else {
							if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff("") ) {
								mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n"))) ;
							}
						}
					}
					// - Secteur du client
					if (WDAPIChaine.val(
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Client_Secteur"),new WDChaineU("1")) )
						.getBoolean()) {
						// The sector prints as " - " + cl_codeplan + "-".
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n"))));
					}
				}
			} //Si pas de client afficher son nom si information contact
			else {
				// Without a client, the contact block appears only if the name setting is 2 and
				// the ticket has a contact name or a contact phone.
				if (((WDAPIChaine.val(
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1")) )
						.opEgal(2 )) &&
					(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") |WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff("")) )
							) {
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\nClient : ")) ;
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") ) {
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opPlus("\r\n"))) ;
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff("") ) {
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n"))) ;
					}
				}
			}

			// - Nom du vendeur
			if (((WDAPIChaine.val(
				GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1")) )
				.opEgal(2 )) &
				WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin").opSup(0))
					) {
					//Lecture du vendeur du ticket
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"),
							WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin") );

						// The seller line reads "Vendeur : " + lo_nom + " " + lo_prenom, taken
						// from the login record just searched.
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((((((new WDChaineU("Vendeur : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom"))).opPlus(" ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_prenom"))).opPlus("\r\n")))));
			}

			// - Date et Heure de livraison
			if ((WDAPIChaine.val(
				GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_DeliveryDate"),new WDChaineU("1")) )
				.opEgal(2 )) & (WDAPIChaine.val((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"))).opDiff(0)) ){
				//La date de livraison est valide
				if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean()) {
					//Celle enregistrée dans le champ deliverydateheure est prioritaire
					dateLivraison.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"),8)) ;
					// In both datetime fields the first 8 characters are the date, and from
					// position 9 on is the time, formatted "HHhMM", so "1430" gives "14h30". This
					// text goes to the page header label, not the footer.
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((((new WDChaineU("Livré le :\r\n")).opPlus(WDAPIDate.dateVersChaine(dateLivraison, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"),9), "HHhMM")).opPlus("\r\n")))));
				}
				else {
					//Sinon, date de reprise du ticket
					dateLivraison.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),8)) ;
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((((new WDChaineU("Livraison prévue le :\r\n")).opPlus(WDAPIDate.dateVersChaine(dateLivraison, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),9), "HHhMM")).opPlus("\r\n")))));
				}
			}

			// Message commercial
			sNomComplet.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("MessageCommercial"),new WDChaineU(""))) ;
			// sNomComplet is reused here to hold the commercial message. An absent key defaults to
			// "", which means no message.
			boolean bMessageCommercial = !sNomComplet.opEgalSouple("");
			if ((WDAPIChaine.val(
				GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1")) )
				.opEgal(2 )) & bMessageCommercial ) {
				// A blank line separates the message from earlier footer text, but only when there
				// is earlier text.
				if (mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff("") ) {
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
				}
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(sNomComplet.opPlus("\r\n"))) ;
			}
			if (mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff("") ) {
				// A final line holding "." is added only when the footer has some text.
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n."));
			}

		}
		catch(WDException e) {
			// A WDException stops the remaining steps and is shown as a dialog. It is not
			// rethrown, so the caller carries on with whatever text was already built.
			WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoPied : ",new String[]{WDAPIVM.exceptionInfo().getString()});
		}
	} finally {
		// This always runs to pair with initExecProcLocale, even after an error.
		finExecProcLocale();
	}
}

}
