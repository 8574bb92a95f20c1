package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETEtat_PrintTicket extends WDEtat
{
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;
	/**
	 * Field used in preparation mode to read TicketLineModeVente.
	 */
	public WDObjet vWD_sdSource = WDVarNonAllouee.ref;
	/**
	 * When true, the header uses preparation wording and sale-mode lines, and Select_Menu is
	 * loaded.
	 */
	public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
	public WDObjet vWD_iAfficheMenu = WDVarNonAllouee.ref;

	/**
	 * Builds the header text of the ticket in Lib_TicketHaut from the current record of the ticket
	 * file and the print settings of section "TICKET" + TypeTicket + "IMPR". Text is only
	 * appended, so each block's line breaks decide the layout.
	 */
	public void fWD_afficheInfoEntete(WDObjet vWD_TypeTicket)
	{
	    initExecProcLocale("AfficheInfoEntete");
		try
		{
			// Locales
			WDObjet vWD_svLocLogoFromCfg = new WDChaineU();
			WDObjet vWD_dtLocDate = new WDDate();
			WDObjet vWD_ivLocSave = new WDEntier4();
			WDObjet vWD_bLocRegleAffichMemo = new WDBooleen();
			WDObjet vWD_vLocMemo = WDVarNonAllouee.ref;
			try
			{
				vWD_svLocLogoFromCfg.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));
				// Uses a non-short-circuit OR, so both settings are always read. Select_Logo
				// defaults to "1", which hides the logo when the setting is absent, just as an
				// empty Logo path does.
				if ((vWD_svLocLogoFromCfg.opEgalSouple("") | (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_Logo"), new WDChaineU("1"))).opEgal(1))))
				{
					// Image pas geree
					this.mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, false);
				}
				else
				{
					if (WDAPIFichier.fFichierExiste(vWD_svLocLogoFromCfg.getString()).getBoolean())
					{
						this.mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, true);
						this.mWD_DEBUT_DOCUMENT.mWD_Image_Logo.setValeur(vWD_svLocLogoFromCfg);
					}
					else
					{
						// The band stays visible here, but no image is assigned to Image_Logo.
						WDAPIDialogue.erreur(new WDChaineU("Fichier logo inaccessible : ").opPlus(vWD_svLocLogoFromCfg).getString());
						this.mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, true);
					}
				}
				this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("MessageSociete"), new WDChaineU("")));
				if (!this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opEgalSouple(""))
				{
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
				}
				// In preparation mode the heading is always "Bon de préparation", whatever ti_type
				// says.
				if (this.vWD_bPrepa.getBoolean())
				{
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Bon de préparation n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
				}
				else
				{
					vWD_vLocMemo = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type");
					// ti_type 3 or 5 prints "Note", 2 prints "Ticket", and any other value falls
					// back to "Bon de préparation".
					if (vWD_vLocMemo.opEgal(3) | vWD_vLocMemo.opEgal(5))
					{
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Note n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
					}
					else
					{
						if (vWD_vLocMemo.opEgal(2))
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
						}
						else
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Bon de préparation n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
						}
					}
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0))
				{
					// The credit-note lookup moves the current ticket record. Every later read
					// (date, client, seller, delivery) depends on it, so the position is saved
					// here and restored below.
					vWD_ivLocSave.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
					// Searches for the ticket whose idticketavoir points at this ticket, so the
					// number printed is that ticket's number, not this one's.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
					}
					// Runs whether or not the search matched, so the header always goes on with
					// the original ticket.
					WDAPIHF.hRetourPosition(vWD_ivLocSave.getInt());
				}
				// The Select_* settings show their item only at value 3. Their default "1" keeps
				// the item hidden.
				if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_DateTicket"), new WDChaineU("1"))).opEgal(3)))
				{
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
					if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_HeureTicket"), new WDChaineU("1"))).opEgal(3)))
					{
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMM"))));
					}
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
				}
				else
				{
					// With no date, the time starts with " à " straight after the ticket number
					// line. A line break is added in both branches, so the header gets an empty
					// line when neither date nor time is printed.
					if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_HeureTicket"), new WDChaineU("1"))).opEgal(3)))
					{
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMM"))));
					}
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
				}
				if (this.vWD_bPrepa.getBoolean())
				{
					// The logo variable is reused as a scratch string from here on. ModeVenteResto
					// "2" shows the mode only when the line's mode differs from
					// CHOIX_RESTAURATION. "3" always shows it, and anything else never does.
					vWD_svLocLogoFromCfg.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("ModeVenteResto"), new WDChaineU("1")));
					if (vWD_svLocLogoFromCfg.opEgal("2"))
					{
						// Reads TicketLineModeVente from sdSource. In preparation mode the source
						// must provide that field.
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"), new WDChaineU("CHOIX_RESTAURATION"), new WDEntier4(1))).opEgal(this.vWD_sdSource.get("TicketLineModeVente")))
						{
							vWD_bLocRegleAffichMemo.setValeur(false);
						}
						else
						{
							vWD_bLocRegleAffichMemo.setValeur(true);
						}
					}
					else
					{
						if (vWD_svLocLogoFromCfg.opEgal("3"))
						{
							vWD_bLocRegleAffichMemo.setValeur(true);
						}
						else
						{
							vWD_bLocRegleAffichMemo.setValeur(false);
						}
					}
					if (vWD_bLocRegleAffichMemo.getBoolean())
					{
						// Mode 2 is printed as take-away. Every other value is printed as eat-in.
						if (this.vWD_sdSource.get("TicketLineModeVente").opEgal(2))
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("A EMPORTER\r\n"));
						}
						else
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("SUR PLACE\r\n"));
						}
					}
				}

				// Only an idclient above 0 counts as a registered client. Otherwise the contact
				// fields typed on the ticket are used.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
				{
					if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1"))).opEgal(3)))
					{
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
						// The error is shown and the report is asked to close. The code below
						// still reads the client record.
						if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
						{
							WDAPIDialogue.erreur(new WDChaineU("Client inconnu : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString());
							WDAPIEtat.iFermeEtat();
						}
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\nClient : "));
						// Client_* switches are tested as booleans through Val, unlike Select_*.
						// With their default "1" they print unless set to 0.
						if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean()))
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code")));
						}
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean())
						{
							// Puts a break between code and name only when the code was printed,
							// so the name stays on the "Client : " line when the code is off.
							if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean()))
							{
								this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
							}
							// Builds "nom prénom" with one space only when both are present. For
							// example, nom "DUPONT" with an empty prénom gives "DUPONT", and an
							// empty nom with prénom "Jean" gives "Jean".
							vWD_svLocLogoFromCfg.setValeur("");
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom").opDiff(""))
							{
								vWD_svLocLogoFromCfg.setValeur(vWD_svLocLogoFromCfg.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom")));
							}
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom").opDiff(""))
							{
								if (vWD_svLocLogoFromCfg.opDiff(""))
								{
									vWD_svLocLogoFromCfg.setValeur(vWD_svLocLogoFromCfg.opPlus(" "));
								}
								vWD_svLocLogoFromCfg.setValeur(vWD_svLocLogoFromCfg.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom")));
							}
							if (vWD_svLocLogoFromCfg.opDiff(""))
							{
								this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(vWD_svLocLogoFromCfg));
							}
						}
						// Ends the client line even when neither code nor name was printed.
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
						if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Adresse"), new WDChaineU("1"))).getBoolean()))
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
							{
								this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
							}
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
							{
								this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
							}
							// Postcode and city are printed together only when both are filled. A
							// postcode without a city is never printed.
							if ((WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff("")))
							{
								this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
							}
							else
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
								{
									this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
								}
							}
						}
						if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean()))
						{
							// Falls back to the phone number typed on the ticket when the client
							// record has none.
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
							{
								this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
							}
							else
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
								{
									this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
								}
							}
						}
						// Appended right after the previous line with no leading break.
						if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean()))
						{
							//Tournée-Secteur
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
						}
					}
				}
				else
				{
					// Récupérer le nom/prénom saisi et le téléphone du client si pas de client enregistré
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1"))).opEgal(3) && (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") | WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff("")))
					{
						// Client :
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\nClient : "));
						// This block is entered only when a contact name or phone exists, so no
						// empty "Client : " is printed.
						if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff(""))
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opPlus("\r\n")));
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
						}
					}
				}
				// Non-short-circuit AND, so the setting is always read. The login lookup runs only
				// for an idlogin above 0.
				if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1"))).opEgal(3) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin").opSup(0)))
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin"));
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("login")).getBoolean())
					{
						WDAPIDialogue.erreur(new WDChaineU("Utilisateur inconnu : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin")).getString());
						WDAPIEtat.iFermeEtat();
					}
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_prenom")).opPlus("\r\n")));
				}
				// A ti_reprisedateheure whose numeric value is 0 means no delivery is planned. A
				// valid deliverydateheure means the delivery is done and takes precedence over the
				// planned one.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_DeliveryDate"), new WDChaineU("1"))).opEgal(3) & WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0))
				{
					//Gestion Livraison  => prévue le <date> à <heure>
					//                   => livré le <date> à <heure>
					if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
					{
						// The first 8 characters hold the date part. From the 9th character on is
						// the time, formatted as HHhMM.
						vWD_dtLocDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 8));
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtLocDate, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 9), "HHhMM")).opPlus("\r\n")));
					}
					else
					{
						vWD_dtLocDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 8));
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtLocDate, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 9), "HHhMM")).opPlus("\r\n")));
					}
				}
				// The scratch string now holds the commercial message. It prints framed by line
				// breaks only when it is non-empty and Select_MessageCommercial is 3.
				vWD_svLocLogoFromCfg.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("")));
				if (!vWD_svLocLogoFromCfg.opEgalSouple("") & (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1"))).opEgal(3)))
				{
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(vWD_svLocLogoFromCfg).opPlus("\r\n")));
				}
				if (this.vWD_bPrepa.getBoolean())
				{
					// Stores the raw Select_Menu setting. Outside preparation mode iAfficheMenu
					// keeps its previous value.
					this.vWD_iAfficheMenu.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_Menu"), new WDChaineU("1")));
				}
			}
			catch (WDException e)
			{
				// The exception is reported and not rethrown. Whatever header text was built
				// before the failure stays in place.
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoEntete : ", new String[]{ WDAPIVM.exceptionInfo().getString() });
			}
		}
		finally
		{
			this.finExecProcLocale();
		}
	}
}
