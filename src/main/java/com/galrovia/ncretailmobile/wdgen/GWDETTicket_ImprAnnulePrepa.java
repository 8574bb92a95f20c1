/*
 * Builds a printed preparation slip from the tTicketLineDelete list of a ticket object, one report
 * record per line. declarerGlobale takes the ticket, collects the keys of non-subtotal lines into
 * tTicketLine, resolves the place label and the settings, then fills the header text, the font
 * sizes and the table/cover labels. On each call, trtLectureDonnees loads the next line into
 * vWD_oTicketline and returns false once the keys run out. trtFiltre drops type 1 lines, and the
 * CORPS block handlers write the line fields and print its comments. Grouped comments pass from
 * gestionParticuliereCommentaire to the CORPS handlers through the memory zone zCommentaire, whose
 * existence decides which body routine runs.
 */
package com.galrovia.ncretailmobile.wdgen;

import com.galrovia.ncretailmobile.R;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Settings read through fWD_param_Lecture decide where each item prints. For the date, seller,
 * commercial message and table in section TICKETPREPAIMPR, 3 puts the item at the top (header text
 * or after DEBUT_DOCUMENT) and 2 at the bottom (footer text or after BAS_DE_PAGE). The default 1
 * prints it in neither place.
 */
public class GWDETTicket_ImprAnnulePrepa extends WDEtat
{
	/**
	 * Field groups of CORPS: RUB_QTE_COMPOSANT and RUB_LIB_COMPOSANT join GRP_LIGNE_COMPOSANT,
	 * while RUB_Quantite and RUB_Libelle join GRP_LIGNE_TICKET. trtLectureDonnees toggles their
	 * visibility per line, and the body routines test GRP_LIGNE_COMPOSANT's visibility to pick
	 * which pair of fields to fill.
	 */
	public WDGroupe mWD_GRP_LIGNE_COMPOSANT;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;
	public GWDCORPS mWD_CORPS;
	public GWDBAS_DE_PAGE mWD_BAS_DE_PAGE;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	public GWDCOMMENTAIRE mWD_COMMENTAIRE;
	public GWDTABLECOUVERT mWD_TABLECOUVERT;
	public GWDBAS_DU_TICKET mWD_BAS_DU_TICKET;
	public GWDNONIMPRIME mWD_NONIMPRIME;
	public GWDBLOC_PLACE mWD_BLOC_PLACE;
	public GWDBLOC_TITRE mWD_BLOC_TITRE;
	public GWDRUNNING_ORDER mWD_RUNNING_ORDER;
	/**
	 * Ticket received as the report's first parameter and converted to GWDCclaTicket in
	 * declarerGlobale. Its tTicketLineDelete list is the report's data, and its number, date,
	 * time, client and login fields feed the header and footer text.
	 */
	public WDObjet vWD_oTicketDelete;
	/**
	 * Line being printed, replaced on each trtLectureDonnees call and read by every body and
	 * comment routine.
	 */
	public WDObjet vWD_oTicketline;
	/**
	 * 1-based cursor into vWD_tTicketLine. It is incremented at the start of each
	 * trtLectureDonnees call, so the first call works with 1 and also prints the place and title
	 * blocks.
	 */
	public WDObjet vWD_iIndDelete;
	/**
	 * Set when Select_Commentaire equals 1 (default 0); only then does trtLectureDonnees clear and
	 * rebuild the comment label of each line.
	 */
	public WDObjet vWD_bComment;
	/**
	 * Menu display mode from Select_Menu (default 1). Mode 1 swaps the body for NONIMPRIME. Mode 2
	 * prints every line with the ticket fields and lets gestionSpecialComment add the '(M) '
	 * prefix. Mode 3 prints type 2 lines with the component fields and type 4 lines with the
	 * ticket fields, and swaps out the rest.
	 */
	public WDObjet vWD_iAfficheMenu;
	/**
	 * Enables the running-order header block; read from setting ORDRE_MARCHE of section TICKET,
	 * default 0.
	 */
	public WDObjet vWD_bRunningOrder;
	/**
	 * Running order of the last header printed. It starts at 0, so the first change is detected on
	 * the first line whose order is not 0.
	 */
	public WDObjet vWD_iOrderOnGoing;
	/**
	 * Keys into tTicketLineDelete for the lines to print, in list order and without subtotal
	 * lines. Its count bounds the cursor vWD_iIndDelete.
	 */
	public WDObjet vWD_tTicketLine;
	/**
	 * Ticket id taken from the kept lines, the last one overwriting earlier values;
	 * afficheTableCouvert uses it to find the ticket record.
	 */
	public WDObjet vWD_iIdTicket;
	/**
	 * Currency text: the first space-separated word of CALC_Devise's value, appended after unit
	 * prices.
	 */
	public WDObjet vWD_sDevise;

	public GWDETTicket_ImprAnnulePrepa()
	{
		// Every global starts as the unallocated placeholder. declarerGlobale allocates each one
		// before it calls the header, font and table routines.
		super();
		vWD_oTicketDelete=WDVarNonAllouee.ref;
		vWD_oTicketline=WDVarNonAllouee.ref;
		vWD_iIndDelete=WDVarNonAllouee.ref;
		vWD_bComment=WDVarNonAllouee.ref;
		vWD_iAfficheMenu=WDVarNonAllouee.ref;
		vWD_bRunningOrder=WDVarNonAllouee.ref;
		vWD_iOrderOnGoing=WDVarNonAllouee.ref;
		vWD_tTicketLine=WDVarNonAllouee.ref;
		vWD_iIdTicket=WDVarNonAllouee.ref;
		vWD_sDevise=WDVarNonAllouee.ref;
	}
	/**
	 * Fills the header label Lib_TicketHaut and the logo block from settings, appending text piece
	 * by piece with CRLF separators. It runs once from declarerGlobale and reads
	 * vWD_oTicketDelete, so that object must already be converted. A WDException anywhere is shown
	 * in an error dialog and skips the remaining header steps.
	 */
	public void fWD_afficheInfoEntete()
	{ 
		// Also reused below as scratch text for the client name and the commercial message.
		WDObjet vLI_sLogoFileName=new WDChaineU();
		WDObjet vLI_sModePrepa=new WDChaineU();
		initExecProcLocale("AfficheInfoEntete");
		try
		{

			// Joined as TICKET + PREPA + IMPR, this gives the settings section name
			// TICKETPREPAIMPR used throughout the header.
			vLI_sModePrepa.setValeur("PREPA");
			// Partie logo
			vLI_sLogoFileName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Logo"),new WDChaineU("")));
			// The logo path is read from section TICKETIMPR, while Select_Logo is read from
			// TICKETPREPAIMPR. The block is hidden when no path is configured or when Select_Logo
			// is 1, its default. The single | evaluates both sides, so both settings are read
			// every time.
			if(vLI_sLogoFileName.opEgalSouple("") | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("Select_Logo"),new WDChaineU("1"))).opEgal(1))
			{
				mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else
			{
				// Only a file that exists is loaded into Image_Logo and makes the block visible.
				if(WDAPIFichier.fFichierExiste(vLI_sLogoFileName.getString()).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, true);
					mWD_DEBUT_DOCUMENT.mWD_Image_Logo.setValeur(vLI_sLogoFileName);
				}
				else
				{
					// A missing file shows an error and hides the block, as an empty path does.
					WDAPIDialogue.erreur((new WDChaineU("Fichier logo inaccessible : ")).opPlus(vLI_sLogoFileName).getString());
					mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, false);
				}			
			}

			// Partie header
			mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("MessageSociete"),new WDChaineU("")));
			// Adds a line break after the company message only when there is one, so an empty
			// message leaves no blank first line.
			if(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opEgalSouple("") != true)
			{
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			// Slip number line: the text 'Bon de préparation n° ', the post number, ' - ', the
			// ticket number and CRLF. For example, post 2 and number 145 give 'Bon de préparation
			// n° 2 - 145'.
			mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((new WDChaineU("Bon de préparation n° ")).opPlus(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iPostNumber).opPlus(" - ").opPlus(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iNumber).opPlus("\r\n")));
			// The date goes in the header only when Select_DateTicket is 3, and the time when
			// Select_HeureTicket is 3. The time is cut to the first five characters of its string.
			// Both branches end with a CRLF, so this part adds a line break even when neither item
			// shows.
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1"))).opEgal(3))
			{
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((new WDChaineU("Du ")).opPlus(WDAPIDate.dateVersChaine(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_dSaisieDate))));
				if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1"))).opEgal(3))
				{
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((new WDChaineU(" à ")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureVersChaine(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_hSaisieHeure),5))));
				}
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			else
			{
				// Without the date, a time set to 3 is appended alone, starting with ' à '.
				if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1"))).opEgal(3))
				{
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((new WDChaineU(" à ")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureVersChaine(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_hSaisieHeure),5))));
				}
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			// Client details need a client id above 0 and Select_NomClient equal to 3; that
			// setting comes from section TICKETIMPR, not TICKETPREPAIMPR.
			if(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdClient.opSup(0))
			{
				// Information client associé à la commande
				if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1"))).opEgal(3))
				{
					// Positions the client file on the ticket's client; the rubric reads below
					// take their values from that current record.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdClient);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()!=true)
					{
						WDAPIDialogue.erreur((new WDChaineU("Client inconnu : ")).opPlus(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdClient).getString());
						WDAPIEtat.iFermeEtat();
					}
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\nClient : "));
					// Each Client_* flag is numeric text in which any non-zero value shows the
					// item. All of them default to '1', so each item shows unless it is set to 0.
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Code"),new WDChaineU("1"))).getBoolean())
					{
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code")));					
					}
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Nom"),new WDChaineU("1"))).getBoolean())
					{
						// A line break separates the code from the name only when the code was
						// printed.
						if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Code"),new WDChaineU("1"))).getBoolean())
						{
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
						}
						// Builds the family name and first name in the scratch variable, adding
						// the space only when both are present. A record with only a first name
						// therefore prints it without a leading space, and with neither nothing is
						// appended.
						vLI_sLogoFileName.setValeur("");
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom").opDiff(""))
						{
							vLI_sLogoFileName.setValeur(vLI_sLogoFileName.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom")));
						}
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom").opDiff(""))
						{
							if(vLI_sLogoFileName.opDiff(""))
							{
								vLI_sLogoFileName.setValeur(vLI_sLogoFileName.opPlus(" "));
							}
							vLI_sLogoFileName.setValeur(vLI_sLogoFileName.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom")));
						}
						if(vLI_sLogoFileName.opDiff(""))
						{
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(vLI_sLogoFileName));
						}
					}
					// Closes the client name line whatever the code and name flags were.
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Adresse"),new WDChaineU("1"))).getBoolean())
					{
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
						{
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
						}
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
						{
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
						}
						// Postcode and city print together only when both are set. Otherwise the
						// city prints alone if present, and a postcode without a city is dropped.
						// The single & reads both rubrics.
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
						{
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
						}
						else
						{
							if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
							{
								mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
							}
						}
					}
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Tel"),new WDChaineU("1"))).getBoolean())
					{
						// When the client has no phone, falls back to ti_contacttel from the
						// current record of the ticket file.
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
						{
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
						}
						else
						{
							if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
							{
								mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
							}
						}
					}
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Secteur"),new WDChaineU("1"))).getBoolean())
					{
						// Sector line built as ' - ', then cl_codeplan, then '-' and CRLF.
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
					}
				}
			}
			// Info vendeur
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opEgal(3) & vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdLogin.opSup(0))
			{
				// The seller line needs Select_NomVendeur equal to 3 and a login id above 0. The
				// login record read here supplies lo_nom and lo_prenom.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdLogin);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("login")).getBoolean()!=true)
				{
					WDAPIDialogue.erreur((new WDChaineU("Utilisateur inconnu : ")).opPlus(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdLogin).getString());
					WDAPIEtat.iFermeEtat();
				}
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((new WDChaineU("Vendeur : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_prenom")).opPlus("\r\n")));
			}
			// Message commercial
			vLI_sLogoFileName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("MessageCommercial"),new WDChaineU("")));
			// The commercial message, held in the scratch variable, is printed between line breaks
			// only when it is non-empty and Select_MessageCommercial is 3.
			if(vLI_sLogoFileName.opEgalSouple("")!=true & WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((new WDChaineU("TICKET")).opPlus(vLI_sModePrepa).opPlus("IMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1"))).opEgal(3))
			{
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus((new WDChaineU("\r\n")).opPlus(vLI_sLogoFileName).opPlus("\r\n")));
			}
		}
		catch(WDException vLI_oET)
		{
			WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoEntete : ",new String[]{WDAPIVM.exceptionInfo().getString()});
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Applies setting TaillePoliceTicket (default 8) only when it exceeds 8. The four body fields
	 * take that size, the footer label two points more and the comment label two less. A value of
	 * 10 gives 10, 12 and 8; a value of 8 or below leaves the designed sizes.
	 */
	public void fWD_formatPoliceLibelle()
	{
		WDObjet vLI_iTaillePolice=new WDEntier4();
		initExecProcLocale("FormatPoliceLibelle");
		try
		{

			vLI_iTaillePolice.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			if(vLI_iTaillePolice.opSup(8))
			{
				mWD_CORPS.mWD_RUB_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE, vLI_iTaillePolice);
				mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_POLICETAILLE, vLI_iTaillePolice);
				mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setProp(EWDPropriete.PROP_POLICETAILLE, vLI_iTaillePolice);
				mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setProp(EWDPropriete.PROP_POLICETAILLE, vLI_iTaillePolice);
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setProp(EWDPropriete.PROP_POLICETAILLE, vLI_iTaillePolice.opPlus(2));
				mWD_COMMENTAIRE.mWD_LIB_Commentaire.setProp(EWDPropriete.PROP_POLICETAILLE, vLI_iTaillePolice.opMoins(2));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Builds the comment text of the current line. For a sold quantity other than 1, it defers to
	 * gestionParticuliereCommentaire, which groups identical comments into zCommentaire. For
	 * quantity 1, it appends each entry of the line's tTicketLgComment straight into
	 * LIB_Commentaire, which trtLectureDonnees has just cleared.
	 */
	public void fWD_gestionAffichageCommentaire()
	{ 
		IWDParcours vLI_oParcCommentaire=null;
		initExecProcLocale("GestionAffichageCommentaire");
		try
		{
			WDInstance vLI_Comment=new WDInstance(new GWDCclaTicketLGComment());

			// Traiter l'affichage du commentaire
			if((vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opEgal(1))!=true)
			{
				// Quantité différente de 1 : les commentaires sont regroupés
				fWD_gestionParticuliereCommentaire();
			}
			else
			{
				try
				{
					vLI_oParcCommentaire=WDParcoursFactory.pourTout(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_tTicketLgComment, vLI_Comment, null, null, null, 0, 2);
					while(vLI_oParcCommentaire.testParcours())
					{
						// Entries with comment id 0 are headers, whose own description is printed.
						if(vLI_oParcCommentaire.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire.opEgal(0))
						{
							// comment header 
							mWD_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_COMMENTAIRE.mWD_LIB_Commentaire.opPlus(vLI_oParcCommentaire.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_sDescription.opPlus("\r\n")));
						}
						else
						{
							// comment
							if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), vLI_oParcCommentaire.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire).getBoolean())
							{
								// Other entries print the label of the matching commentaire
								// record, preceded by the entry quantity negated and padded with
								// spaces to 4 characters. Quantity 2 gives '-2  ' followed by the
								// label. An id not found in the file adds nothing.
								mWD_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_COMMENTAIRE.mWD_LIB_Commentaire.opPlus(((WDObjet)(WDAPIChaine.complete(vLI_oParcCommentaire.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iQte.opMoinsUnaire(),4," "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle")).opPlus("\r\n")));
							}
						}
					}
				}
				finally
				{
					// Ends the traversal even when the loop leaves through an exception.
					if(vLI_oParcCommentaire!= null)
					{
						vLI_oParcCommentaire.finParcours();
					}
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Groups the comments of the current line and leaves them in memory zone zCommentaire as
	 * 'count,text' entries, positioned on the first entry. It runs the line's comment query and
	 * packs rows into zTemp, one entry per IndGroup, with rows separated by CRLF and fields by
	 * TAB. It then merges identical zTemp entries and multiplies their quantities. It returns
	 * false with an error dialog when the query fails, otherwise true.
	 */
	public WDObjet fWD_gestionParticuliereCommentaire()
	{
		IWDParcours vLI_oParcFichier=null;
		IWDParcours vLI_oParcMem=null;
		// Query result set, given a fresh GUID value before the query fills it.
		WDObjet vLI_sdSource=new WDSourceDonnees();
		WDObjet vLI_sGrpActuel=new WDChaineU();
		WDObjet vLI_sDesc=new WDChaineU();
		WDObjet vLI_iQteCom=new WDEntier4();
		WDObjet vLI_iGrpPrec=new WDEntier4();
		WDObjet vLI_sNewComm=new WDChaineU();
		// Stands in for CRLF inside labels, because packed groups use CRLF to separate rows; it is
		// turned back into CRLF when the text is unpacked.
		WDObjet vLI_sTag=new WDChaineU();
		initExecProcLocale("GestionParticulièreCommentaire");
		try
		{
			WDObjet vLI_TicketLGCommentTrt=new WDInstance(new GWDCclaTicketLGCommentTrt());

			((WDSourceDonnees) vLI_sdSource).setNomSource("sdSourceCom");
			vLI_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
			// Séparateur remplaçant les retours à la ligne dans les libellés
			vLI_sTag.setValeur("/\\");

			// Structure mémoire de récupération de travail et finale
			WDAPIMem.memCree("zTemp");
			// zTemp holds packed groups keyed by IndGroup; zCommentaire receives the merged result
			// read later by gestionSpecialComment and CORPS.
			WDAPIMem.memCree("zCommentaire");

			// On va pour chaque ligne de ticket_line récupérer la liste des commentaires réels associés
			vLI_TicketLGCommentTrt.checkType(GWDCclaTicketLGCommentTrt.class).mWD_iIdLgTicket.setValeur(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iIdLgTicket);
			if(WDAPIHF.hExecuteRequeteSQL(vLI_sdSource, new WDEntier4(0), vLI_TicketLGCommentTrt.checkType(GWDCclaTicketLGCommentTrt.class).fWD_get_sRqTckLGCommentText()).getBoolean()!=true)
			{
				// La requête ne fonctionne pas
				WDAPIDialogue.erreur("Erreur de requête pour la liste des commentaires d'une ligne de ticket.",new String[]{WDAPIHF.hErreurInfo().getString(),vLI_TicketLGCommentTrt.checkType(GWDCclaTicketLGCommentTrt.class).fWD_get_sRqTckLGCommentText().getString()});
				return new WDBooleen(false);
			}
			// La requête fonctionne
			try
			{
				vLI_oParcFichier=WDParcoursFichier.pourTout(vLI_sdSource, null, true);
				while(vLI_oParcFichier.testParcours())
				{
					// A row opens a new zTemp entry when its IndGroup differs from the last
					// standard group or is 0 (a header). Header rows do not update vLI_iGrpPrec,
					// so a group split by a header keeps growing its first entry. For example,
					// rows of group 5, a header and group 5 again give one header entry
					// '0<TAB>description' and one group-5 entry holding both rows.
					if(vLI_iGrpPrec.opDiff(vLI_sdSource.get("IndGroup")) | vLI_sdSource.get("IndGroup").opEgal(0))
					{
						// Création d'un nouveau groupe
						if(vLI_sdSource.get("IndGroup").opEgal(0))
						{
							// C'est un entête
							WDAPIMem.memAjoute("zTemp", vLI_sdSource.get("IndGroup"), (new WDChaineU("0\t")).opPlus(WDAPIChaine.remplace(vLI_sdSource.get("DESCRIPTION"),new WDChaineU("\r\n"),vLI_sTag)));
						}
						else
						{
							// Groupe de commentaires standard
							vLI_iGrpPrec.setValeur(vLI_sdSource.get("IndGroup"));
							// Stores 'QTE<TAB>label' with the label's own CRLFs replaced by the
							// tag.
							WDAPIMem.memAjoute("zTemp", vLI_sdSource.get("IndGroup"), ((vLI_sdSource.get("QTE")).opPlus("\t")).opPlus(WDAPIChaine.remplace(vLI_sdSource.get("CommentLib"),new WDChaineU("\r\n"),vLI_sTag)));
						}
					}
					else
					{
						// Ajout à un groupe existant
						vLI_sNewComm.setValeur(WDAPIMem.memRecherche("zTemp", vLI_iGrpPrec));
						// An empty lookup result drops the row instead of creating an entry.
						if(vLI_sNewComm.opDiff(""))
						{
							vLI_sNewComm.setValeur(vLI_sNewComm.opPlus((new WDChaineU("\r\n")).opPlus(vLI_sdSource.get("QTE")).opPlus("\t").opPlus(WDAPIChaine.remplace(vLI_sdSource.get("CommentLib"),new WDChaineU("\r\n"),vLI_sTag))));
							// memModifie writes at memEnCours, so this depends on memRecherche
							// having made the found group current. Each further row extends that
							// entry as 'text CRLF QTE<TAB>label'.
							WDAPIMem.memModifie("zTemp", vLI_iGrpPrec, vLI_sNewComm, WDAPIMem.memEnCours("zTemp").getInt());
						}
					}
				}
			}
			finally
			{
				if(vLI_oParcFichier!= null)
				{
					vLI_oParcFichier.finParcours();
				}
			}
			// Releases the query result once zTemp is filled.
			WDAPIHF.hAnnuleDeclaration(vLI_sdSource);

			// Tous les groupes sont représentés par un tag ici on doit faire un décompte des occurrences pour savoir combien il y a de groupe de lignes identiques
			while(WDAPIMem.memOccurrence("zTemp").opDiff(0))
			{
				// Takes the first packed group, then deletes and counts every later entry with
				// exactly the same text. Three identical groups leave vLI_iQteCom at 3, and a
				// unique group leaves it at 1.
				vLI_sGrpActuel.setValeur(WDAPIMem.memPremier("zTemp"));
				vLI_sDesc.setValeur("");
				if(vLI_sGrpActuel.opDiff(""))
				{
					vLI_iQteCom.setValeur(1);
					WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
					WDAPIMem.memPremier("zTemp");
					while(WDAPIMem.memEnDehors("zTemp").getBoolean()!=true)
					{
						if(WDAPIMem.memRecupere("zTemp", WDAPIMem.memEnCours("zTemp").getInt()).opEgal(vLI_sGrpActuel))
						{
							vLI_iQteCom.opInc();
							WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
						}
						WDAPIMem.memSuivant("zTemp");
					}
					// Création du commentaire pour la ligne qui regroupe tous les commentaires identiques
					vLI_oParcMem=null;
					try
					{
						// Splits the group text on CRLF, one row per step, putting each row into
						// vLI_sNewComm. extraitChaine without a separator reads TAB-separated
						// fields: field 1 is the quantity and field 2 the label.
						vLI_oParcMem=WDParcoursSousChaine.pourTout(vLI_sNewComm, null, null, vLI_sGrpActuel, "\r\n", 2);
						while(vLI_oParcMem.testParcours())
						{
							// A row with quantity 0 comes from a header entry: the entry's count
							// becomes the line's sold quantity and the description prints
							// unpadded. Other rows print quantity times count, padded to 3
							// characters, then the label; row '2<TAB>label' in a group found 3
							// times gives '6  label'. Tags become CRLF again in both cases.
							if(WDAPIChaine.val(WDAPIChaine.extraitChaine(vLI_oParcMem.getVariableParcours(),1)).opEgal(0))
							{
								vLI_iQteCom.setValeur(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_rQteVte);
								vLI_sDesc.setValeur(vLI_sDesc.opPlus(((WDObjet)(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(vLI_oParcMem.getVariableParcours(),2),vLI_sTag,new WDChaineU("\r\n")))).opPlus("\r\n")));
							}
							else
							{
								// Traitement encours des commentaires
								vLI_sDesc.setValeur(vLI_sDesc.opPlus(((WDObjet)(WDAPIChaine.complete(WDAPIChaine.val(WDAPIChaine.extraitChaine(vLI_oParcMem.getVariableParcours(),1)).opMult(vLI_iQteCom),3," "))).opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(vLI_oParcMem.getVariableParcours(),2),vLI_sTag,new WDChaineU("\r\n"))).opPlus("\r\n")));
							}
						}
					}
					finally
					{
						if(vLI_oParcMem!= null)
						{
							vLI_oParcMem.finParcours();
						}
					}
					// Appends 'count,text' under the next numeric key. gestionSpecialComment reads
					// the count before the first comma, and CORPS.trtFinImpression reads the text
					// after it.
					WDAPIMem.memAjoute("zCommentaire", ((WDObjet)(WDAPIMem.memOccurrence("zCommentaire"))).opPlus(1), ((vLI_iQteCom.opPlus(",")).opPlus(vLI_sDesc)));
				}
				else
				{
					// An empty first value is removed so the outer loop keeps shrinking zTemp.
					WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
				}
			}
			// Leaves zCommentaire on its first entry for gestionSpecialComment, or empties it when
			// nothing was produced.
			if(WDAPIMem.memOccurrence("zCommentaire").opSup(0))
			{
				WDAPIMem.memPremier("zCommentaire");
			}
			else
			{
				WDAPIMem.memSupprimeTout("zCommentaire");
			}
			// zTemp is only working storage and is emptied before returning.
			WDAPIMem.memSupprimeTout("zTemp");
		}
		finally
		{
			finExecProcLocale();
		}
		return new WDBooleen(true);
	}
	/**
	 * Fills the body fields for one zCommentaire entry, in place of gestionStandardCorps. The
	 * count before the comma in the current entry becomes the printed quantity, negated, and
	 * vLI_mPU is the line's unit price times that count. CORPS calls it again for each further
	 * entry, because its trtFinImpression moves the zone forward and reprints the body.
	 */
	public void fWD_gestionSpecialComment()
	{ 
		WDObjet vLI_iQte=new WDEntier4();
		WDObjet vLI_mPU=new WDReel();
		WDObjet vLI_sUnit=new WDChaineU();
		initExecProcLocale("GestionSpecialComment");
		try
		{
			vLI_iQte.setValeur(WDAPIChaine.extraitChaine(WDAPIMem.memRecupere("zCommentaire", WDAPIMem.memEnCours("zCommentaire").getInt()), 1, new WDChaineU(",")));
			vLI_mPU.setValeur(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc.opMult(vLI_iQte));
			// All three text fields are cleared first, so a reprint for the next comment entry
			// starts from empty labels.
			mWD_CORPS.mWD_RUB_Quantite.setValeur("");
			mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("");
			mWD_CORPS.mWD_RUB_Libelle.setValeur("");
			if(mWD_GRP_LIGNE_COMPOSANT.getProp(EWDPropriete.PROP_VISIBLE).getBoolean())
			{
				// Traitement des menus
				mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setValeur(vLI_iQte.opMoinsUnaire());
				// The '(M) ' prefix needs a parent number other than 0 and menu mode 2.
				if((vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) == true)
				{
					mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("(M) ");
				}
				mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus(WDAPIChaine.sansEspace(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)));
			}
			else
			{
				fWD_gestionAffichageQte();
				if((vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) == true)
				{
					mWD_CORPS.mWD_RUB_Libelle.setValeur("(M) ");
				}
				// Weighed or custom-quantity articles show the sold quantity inside the label,
				// with RUB_Quantite set to -1. A weighed 0.5 at price 12 gives '0.500 Kg - label
				// (12', then the currency, then '/Kg)'. Other custom-quantity articles use the
				// line's sale unit instead of Kg.
				if(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean() | vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePerso.getBoolean())
				{
					mWD_CORPS.mWD_RUB_Quantite.setValeur(-1);
					// Article dont la quantité est saisie
					if(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean())
					{
						vLI_sUnit.setValeur("Kg");
					}
					else
					{
						vLI_sUnit.setValeur(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sArticleSaleUnit);
					}
					mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((WDObjet)(WDAPINum.numeriqueVersChaine(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_rQteVte,".3f"))).opPlus(" ").opPlus(vLI_sUnit).opPlus(" - ").opPlus(WDAPIChaine.sansEspace(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)).opPlus(" (").opPlus(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(vLI_sUnit).opPlus(")")));
				}
				else
				{
					mWD_CORPS.mWD_RUB_Quantite.setValeur(vLI_iQte.opMoinsUnaire());
					// '(Suppl.) ' marks a line that has a parent article, is not flagged
					// bArticleVteEntree and has a non-zero price. That price is the unit price
					// times the entry count, so a supplement with price 0 prints without the
					// prefix.
					if(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent.opDiff(0) & vLI_mPU.opDiff(0) & (vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_bArticleVteEntree.getBoolean())!=true)
					{
						mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus((new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse))));
					}
					else
					{
						mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)));
					}
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Fills the body fields for a line without grouped comments. It uses the component pair when
	 * GRP_LIGNE_COMPOSANT is visible and the ticket pair otherwise. Quantities print negated, so a
	 * sale of 3 shows -3.
	 */
	public void fWD_gestionStandardCorps()
	{
		initExecProcLocale("GestionStandardCorps");
		try
		{
			if(mWD_GRP_LIGNE_COMPOSANT.getProp(EWDPropriete.PROP_VISIBLE).getBoolean())
			{
				mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setValeur((vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_rQteVte).opMoinsUnaire());
				mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(WDAPIChaine.sansEspace(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse));
				// The unit price is added only for quantities above 1, that is a printed value
				// below -1, and only when Select_PU equals 1; its default is 2. A sale of 3 at 4.5
				// appends ' (PU 4.5' followed directly by the currency and ')'. The && operator
				// reads the setting only when the quantity test passes.
				if(mWD_CORPS.mWD_RUB_QTE_COMPOSANT.opInf(-1) && GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_PU"),new WDChaineU("2")).opEgal(1))
				{
					mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus((((new WDChaineU(" (PU ")).opPlus(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc)).opPlus(vWD_sDevise)).opPlus(")")));
				}
			}
			else
			{
				mWD_CORPS.mWD_RUB_Quantite.setValeur((vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_rQteVte).opMoinsUnaire());
				// Here the supplement prefix tests mMtLigne, the stored line amount, rather than a
				// computed price.
				if((vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent.opDiff(0) & vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opDiff(0)) == true)
				{
					mWD_CORPS.mWD_RUB_Libelle.setValeur((new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)));
				}
				else
				{
					mWD_CORPS.mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse));
				}
				if(mWD_CORPS.mWD_RUB_Quantite.opInf(-1) && GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_PU"),new WDChaineU("2")).opEgal(1))
				{
					mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus((((new WDChaineU(" (PU ")).opPlus(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc)).opPlus(vWD_sDevise)).opPlus(")")));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Appends footer text to Lib_TicketBas3 for the items whose TICKETPREPAIMPR setting is 2,
	 * mirroring afficheInfoEntete. It runs from BAS_DE_PAGE.trtDebutImpression and adds to
	 * whatever the label already holds. BAS_DE_PAGE then prints BAS_DU_TICKET only when the text
	 * is non-empty.
	 */
	public void fWD_afficheInfoPied()
	{ 
		WDObjet vLI_sModePrepa=new WDChaineU();
		initExecProcLocale("AfficheInfoPied");
		try
		{
			try
			{
				// Affichage date ticket et client
				if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1"))).opEgal(2))
				{
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((new WDChaineU("Du ")).opPlus(WDAPIDate.dateVersChaine(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_dSaisieDate))));
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1"))).opEgal(2))
					{
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((new WDChaineU(" à ")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureVersChaine(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_hSaisieHeure),5))));
					}
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
				}
				else
				{
					// Unlike the header, a line break follows here only when the time is shown, so
					// with both date and time off this part adds nothing.
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1"))).opEgal(2))
					{
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((new WDChaineU(" A ")).opPlus(WDAPIChaine.gauche(WDAPIDate.heureVersChaine(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_hSaisieHeure),5))));
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
					}
				}
				if(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdClient.opSup(0))
				{
					// Information client associé à la commande
					if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1"))).opEgal(2))
					{
						// Client lookup as in the header, but here only cl_nom and the address
						// lines print, with no per-item flags and no phone or sector.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdClient);
						if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()!=true)
						{
							WDAPIDialogue.erreur((new WDChaineU("Client inconnu : ")).opPlus(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdClient).getString());
							WDAPIEtat.iFermeEtat();
						}
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((((new WDChaineU("Client : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom"))).opPlus("\r\n"))));
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
						{
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
						}
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
						{
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
						}
						if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
						{
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
						}
						else
						{
							if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
							{
								mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
							}
						}
					}
				}
				// Info vendeur
				if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opEgal(2) & vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdLogin.opSup(0))
				{
					// A login id with no record omits the seller line without a dialog, unlike the
					// header, which shows an error.
					if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_iIdLogin).getBoolean())
					{
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((new WDChaineU("Vendeur : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_prenom")).opPlus("\r\n")));
					}
				}
				// Message commercial
				vLI_sModePrepa.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("MessageCommercial"),new WDChaineU("")));
				// The commercial message is set apart by a blank line from any earlier footer
				// text.
				if((vLI_sModePrepa.opEgalSouple("")!=true & WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1"))).opEgal(2)) == true)
				{
					if(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff(""))
					{
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
					}
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((vLI_sModePrepa.opPlus("\r\n"))));
				}
				// A trailing line break is added only when the footer has text, keeping an empty
				// footer empty so BAS_DU_TICKET is not printed.
				if(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff(""))
				{
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
				}
			}
			catch(WDException vLI_oET)
			{
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoPied : ",new String[]{WDAPIVM.exceptionInfo().getString()});
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Reads the ticket record for vWD_iIdTicket, runs the ticket-table query and writes the table
	 * number and cover count into the TABLECOUVERT labels. An empty LIB_InfoRestoTable tells
	 * DEBUT_DOCUMENT and BAS_DE_PAGE not to print the table block. A failed query shows an error
	 * and returns early, and a ticket id with no record leaves the labels untouched here.
	 */
	public void fWD_afficheTableCouvert()
	{ 
		WDObjet vLI_sdSource=new WDSourceDonnees();
		IWDParcours vLI_oParcFichier=null;
		// Text despite the name; it starts empty so that the first row carrying a table number
		// supplies it.
		WDObjet vLI_iTableNum=new WDChaineU();
		WDObjet vLI_iNbreCouvert=new WDEntier4();
		initExecProcLocale("AfficheTableCouvert");
		try
		{

			((WDSourceDonnees) vLI_sdSource).setNomSource("sdSourceTable");
			vLI_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
			WDObjet vLI_TicketTableTrt=new WDInstance(new GWDCclaTicketTableTrt());

			if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_iIdTicket).getBoolean())
			{
				vLI_TicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				// Récupérer les tables présentes sur le ticket s'il y en a
				if(WDAPIHF.hExecuteRequeteSQL(vLI_sdSource, new WDEntier4(0), vLI_TicketTableTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()!=true)
				{
					WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.",new String[]{WDAPIHF.hErreurInfo().getString()});
					return;
				}
				WDAPIHF.hLitPremier(vLI_sdSource);
				if(WDAPIHF.hNbEnr(vLI_sdSource).opSup(0))
				{
					// Compter le nombres de couverts et quelles tables
					try
					{
						vLI_oParcFichier=WDParcoursFichier.pourTout(vLI_sdSource, null, true);
						while(vLI_oParcFichier.testParcours())
						{
							// Only the first non-empty table number is kept, while covers from
							// every row are summed. Rows (12, 2 covers) and (14, 3 covers) give
							// table 12 and 5 covers.
							if(vLI_iTableNum.opEgal(""))
							{
								vLI_iTableNum.setValeur(vLI_sdSource.get("NumTable"));
							}
							vLI_iNbreCouvert.setValeur(vLI_iNbreCouvert.opPlus(vLI_sdSource.get("NbreCouvert")));
						}
					}
					finally
					{
						if(vLI_oParcFichier!= null)
						{
							vLI_oParcFichier.finParcours();
						}
					}
					mWD_TABLECOUVERT.mWD_LIB_InfoRestoTable.setValeur("TABLE");
					mWD_TABLECOUVERT.mWD_LIB_InfoRestoTableNum.setValeur(vLI_iTableNum);
					// A sum of 0 clears both cover labels; 1 gives 'COUVERT', and more gives
					// 'COUVERTS '.
					if(vLI_iNbreCouvert.opDiff(0))
					{
						// Traitement des couverts
						if(vLI_iNbreCouvert.opSup(1))
						{
							mWD_TABLECOUVERT.mWD_LIB_InfoRestoCouvert.setValeur("COUVERTS ");
						}
						else
						{
							mWD_TABLECOUVERT.mWD_LIB_InfoRestoCouvert.setValeur("COUVERT");
						}
						mWD_TABLECOUVERT.mWD_LIB_InfoRestoCouvertQte.setValeur(vLI_iNbreCouvert);
					}
					else
					{
						mWD_TABLECOUVERT.mWD_LIB_InfoRestoCouvert.setValeur("");
						mWD_TABLECOUVERT.mWD_LIB_InfoRestoCouvertQte.setValeur("");
					}
				}
				else
				{
					// Pas de table (et donc pas de couvert)
					mWD_TABLECOUVERT.mWD_LIB_InfoRestoTable.setValeur("");
				}
				WDAPIHF.hAnnuleDeclaration(vLI_sdSource);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Shows RUB_Quantite for each line except those flagged bInfo. Resetting to visible first
	 * keeps a hidden state from carrying over to the next line.
	 */
	public void fWD_gestionAffichageQte()
	{
		initExecProcLocale("GestionAffichageQte");
		try
		{

			mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_VISIBLE, true);
			if(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_bInfo.getBoolean())
			{
				mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Receives the report parameters, allocates and registers every global, collects the printable
	 * line keys and prepares the header, font and table labels. Order matters here. oTicketDelete
	 * is converted before anything reads it, and the line loop sets vWD_iIdTicket before
	 * afficheTableCouvert uses it. afficheTableCouvert also fills the label that
	 * DEBUT_DOCUMENT.trtFinImpression tests.
	 */
	public void declarerGlobale(WDObjet[] param)
	{
		super.declarerGlobale(param, 1, 1);
		int i;
		if(param != null)
		{
			i = param.length;
		}
		else
		{
			i=0;
		}			
		IWDParcours vLI_oParc=null;
		// With no parameter, oTicketDelete is null before conversion.
		if(i>0)
		{
			vWD_oTicketDelete=param[0];
		}
		else
		{
			vWD_oTicketDelete=null;
		}
		super.ajouterVariableGlobale("oTicketDelete", vWD_oTicketDelete);

		WDChaineU vLI_sCaisse=new WDChaineU();
		WDObjet vLI_iIdPlace=new WDEntier4();
		// Converts the raw parameter to a GWDCclaTicket instance; every later checkType call on
		// vWD_oTicketDelete reads this reassigned value.
		vWD_oTicketDelete=WDParametre.traiterParametreClasse(vWD_oTicketDelete, 1, false, GWDCclaTicket.class, 0x25);
		vWD_oTicketline=new WDInstance(new GWDCclaTicketLine());
		super.ajouterVariableGlobale("oTicketline", vWD_oTicketline);
		vWD_iIndDelete=new WDEntier4();
		super.ajouterVariableGlobale("iIndDelete", vWD_iIndDelete);
		vWD_bComment=new WDBooleen();
		super.ajouterVariableGlobale("bComment", vWD_bComment);
		vWD_iAfficheMenu=new WDEntier4();
		vWD_iAfficheMenu.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Menu"),new WDChaineU("1")));
		super.ajouterVariableGlobale("iAfficheMenu", vWD_iAfficheMenu);
		vWD_bRunningOrder=new WDBooleen();
		super.ajouterVariableGlobale("bRunningOrder", vWD_bRunningOrder);
		vWD_iOrderOnGoing=new WDEntier4();
		super.ajouterVariableGlobale("iOrderOnGoing", vWD_iOrderOnGoing);
		// Empty one-dimension array that the loop below fills with keys.
		vWD_tTicketLine=new WDTableauSimple(1 	,new int[]{0}, 0, 16);
		super.ajouterVariableGlobale("tTicketLine", vWD_tTicketLine);
		vWD_iIdTicket=new WDEntier4();
		super.ajouterVariableGlobale("iIdTicket", vWD_iIdTicket);
		vWD_sDevise=new WDChaineU();
		super.ajouterVariableGlobale("sDevise", vWD_sDevise);
		// Keeps only the first space-separated word of CALC_Devise's value.
		vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(mWD_DEBUT_DOCUMENT.mWD_CALC_Devise.getProp(EWDPropriete.PROP_VALEUR), 1, new WDChaineU(" "),1));

		WDInstance vLI_Line=new WDInstance(new GWDCclaTicketLine());

		// Ne s'occuper que si il y a quelque chose dans tticketlinedelete
		if(WDAPITableau.tableauOccurrence(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_tTicketLineDelete).opEgal(0))
		{
			WDAPIEtat.iFermeEtat();
		}
		try
		{
			// vLI_sCaisse, the loop's third argument, receives the value that is appended to
			// tTicketLine. trtLectureDonnees later uses that value to index tTicketLineDelete.
			vLI_oParc=WDParcoursFactory.pourTout(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_tTicketLineDelete, vLI_Line, vLI_sCaisse, null, null, 0, 2);
			while(vLI_oParc.testParcours())
			{
				// On ne se préoccupe pas des article qui ne sont que des entêtes de groupes d'ajout
				if(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()!=true)
				{
					// Each kept line overwrites the ticket id, and a non-zero place on a later
					// line overwrites the place of an earlier one.
					vWD_iIdTicket.setValeur(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket);
					// Checks run group, then family, then article, so the most specific non-zero
					// place wins. Group 3, family 0 and article 7 give place 7.
					if(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdPlaceGroupe.opDiff(0))
					{
						vLI_iIdPlace.setValeur(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdPlaceGroupe);
					}
					if(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdPlaceFamille.opDiff(0))
					{
						vLI_iIdPlace.setValeur(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdPlaceFamille);
					}
					if(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdPlaceArticle.opDiff(0))
					{
						vLI_iIdPlace.setValeur(vLI_oParc.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdPlaceArticle);
					}
					WDAPITableau.tableauAjoute(vWD_tTicketLine, vLI_sCaisse);
				}
			}
		}
		finally
		{
			if(vLI_oParc!= null)
			{
				vLI_oParc.finParcours();
			}
		}
		// A place id found in the place file becomes the upper-cased place name. Id 0 hides the
		// label, and an id not found in the file leaves it as it was.
		if(vLI_iIdPlace.opDiff(0))
		{
			if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("place"), WDAPIHF.getRubriqueSansCasseNiAccent("idplace"), vLI_iIdPlace).getBoolean())
			{
				mWD_BLOC_PLACE.mWD_LIB_Place.setValeur(WDAPIChaine.majuscule(WDAPIHF.getFichierSansCasseNiAccent("place").getRubriqueSansCasseNiAccent("placename")));
			}
		}
		else
		{
			mWD_BLOC_PLACE.mWD_LIB_Place.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		// Comments are built only when Select_Commentaire is 1; the default is 0.
		vWD_bComment.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Commentaire"),new WDChaineU("0"))).opEgal(1));
		// Running order (alternative / ordre de marche)
		vWD_bRunningOrder.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"),new WDChaineU("ORDRE_MARCHE"),new WDChaineU("0"))));

		// The header, font and table routines run last, once every global they read exists.
		fWD_afficheInfoEntete();
		fWD_formatPoliceLibelle();
		fWD_afficheTableCouvert();

	}
	/**
	 * Supplies one record per call. It advances the cursor, returns false once the cursor passes
	 * the number of keys, loads the matching tTicketLineDelete entry into vWD_oTicketline and
	 * configures the body for the menu mode. With 3 keys, calls 1 to 3 load lines and call 4
	 * returns false.
	 */
	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();
		vWD_iIndDelete.opInc();
		// On the first call only, the place block (when its label has text) and the title block
		// print before the lines.
		if(vWD_iIndDelete.opEgal(1))
		{
			if(mWD_BLOC_PLACE.mWD_LIB_Place.opDiff(""))
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_PLACE);
			}
			WDAPIEtat.iImprimeBloc(mWD_BLOC_TITRE);
		}
		if(WDAPITableau.tableauOccurrence(vWD_tTicketLine).opInf(vWD_iIndDelete))
		{
			return new WDBooleen(false);
		}
		vWD_oTicketline.setValeur(vWD_oTicketDelete.checkType(GWDCclaTicket.class).mWD_tTicketLineDelete.get(vWD_tTicketLine.get(vWD_iIndDelete)));
		// Mode 1 substitutes NONIMPRIME for CORPS on every line. A mode other than 1, 2 or 3
		// leaves the field groups as they were.
		if(vWD_iAfficheMenu.opEgal(1))
		{
			// Ne pas imprimer le corps de la ligne
			WDAPIEtat.iSubstBloc(mWD_CORPS, mWD_NONIMPRIME);
		}
		else
		{
			if(vWD_iAfficheMenu.opEgal(2))
			{
				// Traiter les menus comme des produits normaux
				mWD_GRP_LIGNE_COMPOSANT.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_VISIBLE, true);
			}
			else
			{
				// Traiter les menus et / les produits des menus comme des produits composants de menus
				if(vWD_iAfficheMenu.opEgal(3))
				{
					// Mode 3 picks the group from the line type: 2 shows the component fields, 4
					// the ticket fields, and any other type substitutes NONIMPRIME.
					switch(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iType.getInt())
					{
						case 2:
						case 4:
							mWD_GRP_LIGNE_COMPOSANT.setProp(EWDPropriete.PROP_VISIBLE, (vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(2)));
							mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_VISIBLE, (vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(4)));
							break;
						default:
							WDAPIEtat.iSubstBloc(mWD_CORPS, mWD_NONIMPRIME);
					}
				}
			}
		}
		// Traiter la liste des commentaires
		if(vWD_bComment.getBoolean())
		{
			// Clearing first makes the quantity-1 comment path start each line from empty text.
			mWD_COMMENTAIRE.mWD_LIB_Commentaire.setValeur("");
			fWD_gestionAffichageCommentaire();
		}
		return new WDBooleen(true);
	}
	/**
	 * Tests the line that trtLectureDonnees stored in vWD_oTicketline; every type other than 1
	 * passes.
	 */
	public WDObjet trtFiltre()
	{
		super.trtFiltre();
		if(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(1))
		{
			// Les lignes de type 1 ne sont jamais imprimées
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}
	/**
	 * Block holding only LIB_Place; trtLectureDonnees prints it once, on the first record, when
	 * the label has text.
	 */
	class GWDBLOC_PLACE extends WDBlocEtat
	{
		public GWDLIB_Place mWD_LIB_Place;
		class GWDLIB_Place extends WDChampEtat
		{
			public GWDLIB_Place()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(6064455700831968245L);
				super.setNom("LIB_Place");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDBLOC_PLACE()
		{	
			super();
			mWD_LIB_Place=new GWDLIB_Place();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_LIB_Place.initialiserObjet();
			super.ajouter("LIB_Place", mWD_LIB_Place);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(6064456151803770058L);
			super.setNom("BLOC_PLACE");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Title block, printed by trtLectureDonnees on the first record, right after the place block.
	 */
	class GWDBLOC_TITRE extends WDBlocEtat
	{
		public GWDLIB_SansNom1 mWD_LIB_SansNom1;
		class GWDLIB_SansNom1 extends WDChampEtat
		{
			public GWDLIB_SansNom1()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(6064431382726785199L);
				super.setNom("LIB_SansNom1");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDBLOC_TITRE()
		{	
			super();
			mWD_LIB_SansNom1=new GWDLIB_SansNom1();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_LIB_SansNom1.initialiserObjet();
			super.ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(6064456985027619563L);
			super.setNom("BLOC_TITRE");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Running-order header. CORPS.trtDebutImpression sets LIB_RunningOrder to the upper-cased
	 * order label and prints this block when a line's order differs from the last one.
	 */
	class GWDRUNNING_ORDER extends WDBlocEtat
	{
		public GWDLIB_RunningOrder mWD_LIB_RunningOrder;
		class GWDLIB_RunningOrder extends WDChampEtat
		{
			public GWDLIB_RunningOrder()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(6064465458998560827L);
				super.setNom("LIB_RunningOrder");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDRUNNING_ORDER()
		{	
			super();
			mWD_LIB_RunningOrder=new GWDLIB_RunningOrder();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_LIB_RunningOrder.initialiserObjet();
			super.ajouter("LIB_RunningOrder", mWD_LIB_RunningOrder);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(6064465214185171157L);
			super.setNom("RUNNING_ORDER");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Creates the two field groups along with the blocks. The CORPS fields pass these groups to
	 * setGroupe during their initialiserObjet, so the groups must exist by then.
	 */
	protected void creerBlocs()
	{
		mWD_GRP_LIGNE_COMPOSANT=new WDGroupe();
		mWD_GRP_LIGNE_TICKET=new WDGroupe();
		mWD_DEBUT_DOCUMENT=new GWDDEBUT_DOCUMENT();
		mWD_HAUT_DE_PAGE=new GWDHAUT_DE_PAGE();
		mWD_CORPS=new GWDCORPS();
		mWD_BAS_DE_PAGE=new GWDBAS_DE_PAGE();
		mWD_FIN_DOCUMENT=new GWDFIN_DOCUMENT();
		mWD_COMMENTAIRE=new GWDCOMMENTAIRE();
		mWD_TABLECOUVERT=new GWDTABLECOUVERT();
		mWD_BAS_DU_TICKET=new GWDBAS_DU_TICKET();
		mWD_NONIMPRIME=new GWDNONIMPRIME();
		mWD_BLOC_PLACE=new GWDBLOC_PLACE();
		mWD_BLOC_TITRE=new GWDBLOC_TITRE();
		mWD_RUNNING_ORDER=new GWDRUNNING_ORDER();
	}
	/**
	 * Names and registers each group and block under its report name. The groups are initialised
	 * before CORPS, whose fields refer to them.
	 */
	public void initialiserObjet()
	{
		super.setQuid(5819210938542177806L);
		super.setNom("Ticket_ImprAnnulePrepa");
		super.setTypeSourceDonnees(6);
		mWD_GRP_LIGNE_COMPOSANT.init("GRP_LIGNE_COMPOSANT");
		super.ajouter("GRP_LIGNE_COMPOSANT", mWD_GRP_LIGNE_COMPOSANT);
		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		super.ajouter("GRP_LIGNE_TICKET", mWD_GRP_LIGNE_TICKET);
		mWD_DEBUT_DOCUMENT.initialiserObjet();
		super.ajouter("DEBUT_DOCUMENT", mWD_DEBUT_DOCUMENT);
		mWD_HAUT_DE_PAGE.initialiserObjet();
		super.ajouter("HAUT_DE_PAGE", mWD_HAUT_DE_PAGE);
		mWD_CORPS.initialiserObjet();
		super.ajouter("CORPS", mWD_CORPS);
		mWD_BAS_DE_PAGE.initialiserObjet();
		super.ajouter("BAS_DE_PAGE", mWD_BAS_DE_PAGE);
		mWD_FIN_DOCUMENT.initialiserObjet();
		super.ajouter("FIN_DOCUMENT", mWD_FIN_DOCUMENT);
		mWD_COMMENTAIRE.initialiserObjet();
		super.ajouter("COMMENTAIRE", mWD_COMMENTAIRE);
		mWD_TABLECOUVERT.initialiserObjet();
		super.ajouter("TABLECOUVERT", mWD_TABLECOUVERT);
		mWD_BAS_DU_TICKET.initialiserObjet();
		super.ajouter("BAS_DU_TICKET", mWD_BAS_DU_TICKET);
		mWD_NONIMPRIME.initialiserObjet();
		super.ajouter("NONIMPRIME", mWD_NONIMPRIME);
		mWD_BLOC_PLACE.initialiserObjet();
		super.ajouter("BLOC_PLACE", mWD_BLOC_PLACE);
		mWD_BLOC_TITRE.initialiserObjet();
		super.ajouter("BLOC_TITRE", mWD_BLOC_TITRE);
		mWD_RUNNING_ORDER.initialiserObjet();
		super.ajouter("RUNNING_ORDER", mWD_RUNNING_ORDER);
		super.terminerInitialisation();
	}
	public boolean isTraitementVide(int ID_TRAITEMENT)
	{
		switch(ID_TRAITEMENT)
		{
			case 2:
				return true;
		}
		return false;
	}
	public WDProjet getProjet()
	{
		return (GWDPNcRetailMobile)GWDPNcRetailMobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return (GWDPNcRetailMobile)GWDPNcRetailMobile.getInstance();
	}
	protected int getIdWDE()
	{
		return R.raw.ticket_imprannuleprepa;
	}
	public int getModeContexteHF()
	{
		return 3;
	}
	/**
	 * Empty block substituted for CORPS when a line must not print its body.
	 */
	class GWDNONIMPRIME extends WDBlocEtat
	{
		public GWDNONIMPRIME()
		{	
			super();
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5820628757604935637L);
			super.setNom("NONIMPRIME");
			super.setType(1);
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Footer text block. afficheInfoPied fills Lib_TicketBas3, BAS_DE_PAGE prints it only when
	 * non-empty, and formatPoliceLibelle may size the label two points above the body.
	 */
	class GWDBAS_DU_TICKET extends WDBlocEtat
	{
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3;
		class GWDLib_TicketBas3 extends WDChampEtat
		{
			public GWDLib_TicketBas3()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819224996384321193L);
				super.setNom("Lib_TicketBas3");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDBAS_DU_TICKET()
		{	
			super();
			mWD_Lib_TicketBas3=new GWDLib_TicketBas3();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			super.ajouter("Lib_TicketBas3", mWD_Lib_TicketBas3);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819244492033487512L);
			super.setNom("BAS_DU_TICKET");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Table and covers block filled by afficheTableCouvert. It prints after DEBUT_DOCUMENT when
	 * Select_Table is 3, or after BAS_DE_PAGE when it is 2, provided LIB_InfoRestoTable has text.
	 */
	class GWDTABLECOUVERT extends WDBlocEtat
	{
		public GWDLIB_InfoRestoCouvertQte mWD_LIB_InfoRestoCouvertQte;
		public GWDLIB_InfoRestoCouvert mWD_LIB_InfoRestoCouvert;
		public GWDLIB_InfoRestoTable mWD_LIB_InfoRestoTable;
		public GWDLIB_InfoRestoTableNum mWD_LIB_InfoRestoTableNum;
		class GWDLIB_InfoRestoTableNum extends WDChampEtat
		{
			public GWDLIB_InfoRestoTableNum()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819227148165534594L);
				super.setNom("LIB_InfoRestoTableNum");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		class GWDLIB_InfoRestoTable extends WDChampEtat
		{
			public GWDLIB_InfoRestoTable()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819227148165206899L);
				super.setNom("LIB_InfoRestoTable");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		class GWDLIB_InfoRestoCouvert extends WDChampEtat
		{
			public GWDLIB_InfoRestoCouvert()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819227148164879219L);
				super.setNom("LIB_InfoRestoCouvert");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		class GWDLIB_InfoRestoCouvertQte extends WDChampEtat
		{
			public GWDLIB_InfoRestoCouvertQte()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819227148164551539L);
				super.setNom("LIB_InfoRestoCouvertQte");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDTABLECOUVERT()
		{	
			super();
			mWD_LIB_InfoRestoCouvertQte=new GWDLIB_InfoRestoCouvertQte();
			mWD_LIB_InfoRestoCouvert=new GWDLIB_InfoRestoCouvert();
			mWD_LIB_InfoRestoTable=new GWDLIB_InfoRestoTable();
			mWD_LIB_InfoRestoTableNum=new GWDLIB_InfoRestoTableNum();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_LIB_InfoRestoCouvertQte.initialiserObjet();
			super.ajouter("LIB_InfoRestoCouvertQte", mWD_LIB_InfoRestoCouvertQte);
			mWD_LIB_InfoRestoCouvert.initialiserObjet();
			super.ajouter("LIB_InfoRestoCouvert", mWD_LIB_InfoRestoCouvert);
			mWD_LIB_InfoRestoTable.initialiserObjet();
			super.ajouter("LIB_InfoRestoTable", mWD_LIB_InfoRestoTable);
			mWD_LIB_InfoRestoTableNum.initialiserObjet();
			super.ajouter("LIB_InfoRestoTableNum", mWD_LIB_InfoRestoTableNum);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819227027905112039L);
			super.setNom("TABLECOUVERT");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Comment block, printed by CORPS.trtFinImpression after a body line when LIB_Commentaire has
	 * text.
	 */
	class GWDCOMMENTAIRE extends WDBlocEtat
	{
		public GWDLIB_Commentaire mWD_LIB_Commentaire;
		class GWDLIB_Commentaire extends WDChampEtat
		{
			public GWDLIB_Commentaire()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819224416563404938L);
				super.setNom("LIB_Commentaire");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDCOMMENTAIRE()
		{	
			super();
			mWD_LIB_Commentaire=new GWDLIB_Commentaire();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_LIB_Commentaire.initialiserObjet();
			super.ajouter("LIB_Commentaire", mWD_LIB_Commentaire);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819224283418994952L);
			super.setNom("COMMENTAIRE");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Body block printed for each record. Its two handlers fill the line fields and print the
	 * running-order header, the comment block and, for grouped comments, further copies of itself.
	 */
	class GWDCORPS extends WDBlocEtat
	{
		public GWDRUB_QTE_COMPOSANT mWD_RUB_QTE_COMPOSANT;
		public GWDRUB_LIB_COMPOSANT mWD_RUB_LIB_COMPOSANT;
		public GWDRUB_Quantite mWD_RUB_Quantite;
		public GWDRUB_Libelle mWD_RUB_Libelle;
		class GWDRUB_QTE_COMPOSANT extends WDChampEtat
		{
			public GWDRUB_QTE_COMPOSANT()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				super.setQuid(5819224060079791186L);
				super.setNom("RUB_QTE_COMPOSANT");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		class GWDRUB_LIB_COMPOSANT extends WDChampEtat
		{
			public GWDRUB_LIB_COMPOSANT()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				super.setQuid(5819224060080446561L);
				super.setNom("RUB_LIB_COMPOSANT");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		class GWDRUB_Quantite extends WDChampEtat
		{
			public GWDRUB_Quantite()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(5820630205009186384L);
				super.setNom("RUB_Quantite");
				super.setType(3);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		class GWDRUB_Libelle extends WDChampEtat
		{
			public GWDRUB_Libelle()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(5820630832077441137L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDCORPS()
		{	
			super();
			mWD_RUB_QTE_COMPOSANT=new GWDRUB_QTE_COMPOSANT();
			mWD_RUB_LIB_COMPOSANT=new GWDRUB_LIB_COMPOSANT();
			mWD_RUB_Quantite=new GWDRUB_Quantite();
			mWD_RUB_Libelle=new GWDRUB_Libelle();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_RUB_QTE_COMPOSANT.initialiserObjet();
			super.ajouter("RUB_QTE_COMPOSANT", mWD_RUB_QTE_COMPOSANT);
			mWD_RUB_LIB_COMPOSANT.initialiserObjet();
			super.ajouter("RUB_LIB_COMPOSANT", mWD_RUB_LIB_COMPOSANT);
			mWD_RUB_Quantite.initialiserObjet();
			super.ajouter("RUB_Quantite", mWD_RUB_Quantite);
			mWD_RUB_Libelle.initialiserObjet();
			super.ajouter("RUB_Libelle", mWD_RUB_Libelle);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819210938542505486L);
			super.setNom("CORPS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * zCommentaire is created by gestionParticuliereCommentaire for lines whose quantity is
		 * not 1. Whether it exists selects the grouped-comment routine; otherwise the standard one
		 * runs.
		 */
		public void trtDebutImpression()
		{	
			super.trtDebutImpression();
			if((WDAPIMem.memExiste("zCommentaire").getBoolean())!=true)
			{
				fWD_gestionStandardCorps();
			}
			else
			{
				fWD_gestionSpecialComment();
			}
			// Impression de l'ordre de marche à chaque changement
			if(vWD_bRunningOrder.getBoolean() && vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iOrderOnGoing))
			{
				// A running-order header prints when the feature is on and the order changes.
				// Orders 1, 1, 2 print headers with the first and third lines, and a first line
				// with order 0 prints none.
				vWD_iOrderOnGoing.setValeur(vWD_oTicketline.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
				mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(vWD_iOrderOnGoing)));
				WDAPIEtat.iImprimeBloc(mWD_RUNNING_ORDER);
			}
		}
		/**
		 * Advances through zCommentaire. The text after the first comma of the current entry
		 * becomes the comment, memSuivant moves on, and a non-empty next entry reprints this block
		 * so trtDebutImpression fills it from that entry. With entries '2,A' and '1,B', the body
		 * prints with -2 and comment A, then with -1 and comment B, after which the zone is
		 * emptied.
		 */
		public void trtFinImpression()
		{	
			super.trtFinImpression();
			WDObjet vUN_sNextComm=new WDChaineU();
			WDObjet vUN_bMore=new WDBooleen();
			// Le bloc corps regroupe les lignes de ticket mais pas la liste des commentaires
			if((WDAPIMem.memExiste("zCommentaire").getBoolean())!=true)
			{
				// Cette ligne n'a pas de commentaires
			}
			else
			{
				// Gestion des commentaires, si il y a encore des commentaires dans cette ligne on continue  
				mWD_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(WDAPIChaine.extraitChaine(WDAPIMem.memRecupere("zCommentaire", WDAPIMem.memEnCours("zCommentaire").getInt()), 2, new WDChaineU(",")));
				vUN_sNextComm.setValeur(WDAPIMem.memSuivant("zCommentaire"));
				// Plus de commentaire : on vide la liste, sinon le corps est réimprimé
				if(vUN_sNextComm.opEgal(""))
				{
					WDAPIMem.memSupprimeTout("zCommentaire");
					vUN_bMore.setValeur(false);
				}
				else
				{
					vUN_bMore.setValeur(true);
				}
			}
			// Without zCommentaire, this prints the text built during trtLectureDonnees by the
			// quantity-1 path.
			if(mWD_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))
			{
				WDAPIEtat.iImprimeBloc(mWD_COMMENTAIRE);
			}
			if(vUN_bMore.getBoolean())
			{
				// Réimprimer le corps pour le commentaire suivant
				WDAPIEtat.iImprimeBloc(this);
			}
		}
		/**
		 * Only id 14 returns true here, while blocks without handlers list 12, 13 and 14. Among
		 * these blocks, 12 is left out exactly where trtDebutImpression is overridden and 13
		 * exactly where trtFinImpression is, so check this list when changing the handlers.
		 */
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Header block whose single label is built once by afficheInfoEntete.
	 */
	class GWDHAUT_DE_PAGE extends WDBlocEtat
	{
		public GWDLib_TicketHaut mWD_Lib_TicketHaut;
		class GWDLib_TicketHaut extends WDChampEtat
		{
			public GWDLib_TicketHaut()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819211157586216684L);
				super.setNom("Lib_TicketHaut");
				super.setType(25);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDHAUT_DE_PAGE()
		{	
			super();
			mWD_Lib_TicketHaut=new GWDLib_TicketHaut();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_Lib_TicketHaut.initialiserObjet();
			super.ajouter("Lib_TicketHaut", mWD_Lib_TicketHaut);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819210938542374414L);
			super.setNom("HAUT_DE_PAGE");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	class GWDFIN_DOCUMENT extends WDBlocEtat
	{
		public GWDFIN_DOCUMENT()
		{	
			super();
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819210938542636558L);
			super.setNom("FIN_DOCUMENT");
			super.setType(1);
			super.terminerInitialisation();
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 13:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Document-start block holding the logo and CALC_Devise. declarerGlobale reads CALC_Devise for
	 * the currency, and afficheInfoEntete may hide the block.
	 */
	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		public GWDImage_Logo mWD_Image_Logo;
		public GWDCALC_Devise mWD_CALC_Devise;
		class GWDImage_Logo extends WDChampImageEtat
		{
			public GWDImage_Logo()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(5819212282867975943L);
				super.setNom("Image_Logo");
				super.setType(4);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		class GWDCALC_Devise extends WDChampEtat
		{
			public GWDCALC_Devise()
			{	
				super();
			}
			public void initialiserObjet()
			{	
				super.initialiserObjet();
				super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
				super.setQuid(6024072524325628248L);
				super.setNom("CALC_Devise");
				super.setType(3);
				super.terminerInitialisation();
			}
			public boolean isTraitementVide(int ID_TRAITEMENT)
			{
				switch(ID_TRAITEMENT)
				{
					case 12:
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDDEBUT_DOCUMENT()
		{	
			super();
			mWD_Image_Logo=new GWDImage_Logo();
			mWD_CALC_Devise=new GWDCALC_Devise();
		}
		public void initialiserSousObjets()
		{	
			super.initialiserSousObjets();
			mWD_Image_Logo.initialiserObjet();
			super.ajouter("Image_Logo", mWD_Image_Logo);
			mWD_CALC_Devise.initialiserObjet();
			super.ajouter("CALC_Devise", mWD_CALC_Devise);
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819210938542243342L);
			super.setNom("DEBUT_DOCUMENT");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Prints the table block here when it has text and Select_Table is 3; with the default 1,
		 * it prints neither here nor in BAS_DE_PAGE.
		 */
		public void trtFinImpression()
		{	
			super.trtFinImpression();
			if(mWD_TABLECOUVERT.mWD_LIB_InfoRestoTable.opDiff("") && WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(3))
			{
				WDAPIEtat.iImprimeBloc(mWD_TABLECOUVERT);
			}
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 12:
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Page-footer block. trtDebutImpression builds the footer text, and trtFinImpression prints
	 * the table block (Select_Table 2) and then the footer block.
	 */
	class GWDBAS_DE_PAGE extends WDBlocEtat
	{
		public GWDBAS_DE_PAGE()
		{	
			super();
		}
		public void initialiserObjet()
		{	
			super.initialiserObjet();
			super.setEtatParent(GWDETTicket_ImprAnnulePrepa.this);
			super.setQuid(5819210938542571022L);
			super.setNom("BAS_DE_PAGE");
			super.setType(1);
			super.terminerInitialisation();
		}
		public void trtDebutImpression()
		{	
			super.trtDebutImpression();
			fWD_afficheInfoPied();
		}
		public void trtFinImpression()
		{	
			super.trtFinImpression();
			if(mWD_TABLECOUVERT.mWD_LIB_InfoRestoTable.opDiff("") && WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(2))
			{
				WDAPIEtat.iImprimeBloc(mWD_TABLECOUVERT);
			}
			if(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff(""))
			{
				WDAPIEtat.iImprimeBloc(mWD_BAS_DU_TICKET);
			}
		}
		public boolean isTraitementVide(int ID_TRAITEMENT)
		{
			switch(ID_TRAITEMENT)
			{
				case 14:
					return true;
			}
			return false;
		}
	}
}
