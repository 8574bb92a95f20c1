/*
 * Prints a sales ticket or a preparation slip for one ticket. declarerGlobale takes the
 * parameters, checks that the ticket exists, reads the print settings and builds the header text.
 * trtLectureDonnees then loads one ticket line per call from sdSource into oTicketLine and decides
 * which body block and field groups will show it. CORPS fills each line, keeps running totals and
 * adds each amount to the zTVA memory zone per VAT rate. BAS_DE_PAGE turns those totals, zTVA and
 * the ticket file into the discount, VAT, payment, loyalty and footer texts. trtFermeture deletes
 * zTVA and moves the ticket's print state forward. Several lookups move the shared ticket file
 * record, so the code restores it or reads it again afterwards.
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
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampCodeBarresEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * A report for printing a ticket. Its sections (bottom, summary, page header) are exposed as
 * fields so the procedures can write into their labels.
 */
// Ticket print report: reads the payments, change and credit lines of a ticket
// and fills the ticket footer.
/**
 * Print-ticket report: the ticket header, the ticket footer, the summary footer,
 * the table cover section and the non-printed section with their fields.
 */
/*
 * Print-ticket report and its print blocks; the page header block decides
 * which additional blocks get printed once it has been printed.
 */
/**
 * Print-ticket report: its blocks, groups and report variables.
 */
@SuppressWarnings("all")
public class GWDETEtat_PrintTicket extends WDEtat
{
    /**
     * Blocks of the report. creerBlocs creates them and initialiserObjet registers them. The
     * procedures below write into their fields, and optional blocks are printed on demand with
     * iImprimeBloc rather than in page order.
     */
    public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;
    public GWDCORPS_REMISE mWD_CORPS_REMISE;

  public GWDCORPS mWD_CORPS;
    public GWDBAS_DE_PAGE mWD_BAS_DE_PAGE;
    public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;

    public GWDENTETE_TICKET mWD_ENTETE_TICKET;
    /**
     * Field groups switched through VISIBLE. GRP_LIGNE_TICKET and GRP_LIGNE_COMPOSANT choose
     * between the full-line layout and the component layout of CORPS for the current line. The
     * _ANNUL pair makes the same choice for LIGNE_ANNULATION.
     */
    public WDGroupe mWD_GRP_LIGNE_TICKET;
    public WDGroupe mWD_GRP_LIGNE_TICKET_ANNUL;
    public WDGroupe mWD_GRP_LIGNE_COMPOSANT_ANNUL;

	// Groups
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_LIGNE_COMPOSANT;

  /**
   * Group of the amount fields. fWD_formatTicketSansMontant hides it when a preparation slip is
   * printed without prices.
   */
  public WDGroupe mWD_GRP_MONTANT;
    public GWDNONIMPRIME mWD_NONIMPRIME;
    public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;
    public GWDBLOC_REMISE_EXCEPTIONNELLE mWD_BLOC_REMISE_EXCEPTIONNELLE;

	// Bloecke
	public GWDBLOC_CumulArticle mWD_BLOC_CumulArticle;
    public GWDTABLECOUVERT mWD_TABLECOUVERT;
    public GWDBAS_DU_TICKET mWD_BAS_DU_TICKET;
	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
    public GWDBLOC_Barcode mWD_BLOC_Barcode;

    public GWDLIGNE_ANNULATION mWD_LIGNE_ANNULATION;
    public GWDANNULATION_COMMANDE mWD_ANNULATION_COMMANDE;
    public GWDTITRE_AJOUT mWD_TITRE_AJOUT;
    public GWDANNULATION_COMMENTAIRE mWD_ANNULATION_COMMENTAIRE;
    public GWDRUNNING_ORDER mWD_RUNNING_ORDER;

    /**
     * Report variables. Each one starts as an unallocated reference and only gets a value in
     * declarerGlobale, so no procedure may read them before the report has started. sdSource is
     * the first parameter: a data source whose rows carry TicketId and TicketLineModeVente, read
     * one row per trtLectureDonnees call.
     */
    public WDObjet vWD_sdSource=WDVarNonAllouee.ref;
	/**
	 * True for a preparation slip and false for a customer ticket. It selects the TICKETPREPAIMPR
	 * or TICKETIMPR settings, the header title, the comment handling and most choices of which
	 * block prints.
	 */
	public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
  /**
   * Ticket lines removed from the order, walked by ANNULATION_COMMANDE. Its occurrence count also
   * decides whether the cancellation block and the add-on title are printed from the page header.
   */
  public WDObjet vWD_tTicketLineDelete = WDVarNonAllouee.ref;
    /**
     * Kind of preparation print, used only for the header title: 1 gives SUITE A PREPARER, 2 gives
     * RAPPEL, 0 gives AJOUT COMMANDE while unprinted lines remain, and 4 gives no title.
     */
    public WDObjet vWD_iPrintType=WDVarNonAllouee.ref;
	/**
	 * Optional list of payment numbers placed as given inside an SQL IN clause, so that only those
	 * payments appear in the footer. An empty string keeps every payment of the ticket.
	 */
	public WDObjet vWD_sListePaymentNum = WDVarNonAllouee.ref;
	/**
	 * Defaults to true when the caller omits it. When false, the customer balance line is left out
	 * of the payment section.
	 */
	public WDObjet vWD_bNewTicket = WDVarNonAllouee.ref;
    /**
     * Place whose name is appended to the title printed by fWD_afficheLieuPrepa. The default 0
     * prints no place title at all.
     */
    public WDObjet vWD_iIdPlace=WDVarNonAllouee.ref;
    /**
     * Ticket id taken from the first row of sdSource and checked in declarerGlobale. trtFermeture
     * later uses it to load the ticket and record the print.
     */
    public WDObjet vWD_iIdTicket=WDVarNonAllouee.ref;
    /**
     * True when a preparation slip is printed without amounts, that is when Select_Montant is 2.
     * The summary block is then skipped and the item count moves to the ticket footer.
     */
    public WDObjet vWD_gbNoMontant=WDVarNonAllouee.ref;
    /**
     * Menu display mode, read from Select_Menu for preparation slips only. Values 1, 2 and 3
     * decide whether menu lines and their components print as full lines, as component lines or
     * not at all.
     */
    public WDObjet vWD_iAfficheMenu=WDVarNonAllouee.ref;
    /**
     * True when preparation line comments are enabled (Select_Commentaire 1). It is always forced
     * to false for customer tickets.
     */
    public WDObjet vWD_bComment=WDVarNonAllouee.ref;
    /**
     * True when Select_ModifCmd is 1 or 4. The cancellation block needs this flag as well as
     * deleted lines.
     */
    public WDObjet vWD_bModifCmd=WDVarNonAllouee.ref;

  /**
   * Current ticket line object. fWD_find_FromRq refills it from the current sdSource row on each
   * read, and every body, comment and discount procedure reads from it.
   */
  public WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;
    /**
     * Running-order headings print only when this flag is set. It comes from ORDRE_MARCHE for
     * slips and is always false for tickets.
     */
    public WDObjet vWD_bRunningOrder=WDVarNonAllouee.ref;
    /**
     * Running order whose heading was printed last by CORPS. A line with another value prints a
     * new heading and becomes the new reference.
     */
    public WDObjet vWD_iOrderOnGoing=WDVarNonAllouee.ref;
    public WDObjet vWD_bFirst=WDVarNonAllouee.ref;
    /**
     * Makes sure the exceptional discount block prints at most once per report, before the first
     * discount-type-1 line.
     */
    public WDObjet vWD_bRemExceptOk=WDVarNonAllouee.ref;
	/**
	 * Currency text appended after amounts: the first space-separated word of CALC_Devise, set in
	 * declarerGlobale.
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
    /**
     * When true, the long label (sLibelle) is printed instead of the till label (sLibCaisse). It
     * is set from the LigneLibelle setting, where 1 keeps the till label.
     */
    public WDObjet vWD_bPrintLibLong=WDVarNonAllouee.ref;
    /**
     * LigneRegroupe setting compared as text. With "2", CORPS is hidden and one BLOC_CumulArticle
     * prints per run of equal lines. With "1", the comment block prints after each line.
     */
    public WDObjet vWD_iTypeLigneArticlePrepa=WDVarNonAllouee.ref;
    /**
     * Article id and running order of the previous line. trtLectureDonnees compares them with the
     * new line to find where a cumul run ends.
     */
    public WDObjet vWD_iIdArticleOld=WDVarNonAllouee.ref;
    public WDObjet vWD_iRunningOrderOld=WDVarNonAllouee.ref;

	/**
	 * Builds the page header text in HAUT_DE_PAGE.Lib_TicketHaut from the current ticket record
	 * and the TICKET<type>IMPR settings, where <type> is "PREPA" or empty. A setting equal to 3
	 * puts that item in the header, while fWD_afficheInfoPied uses 2 for the footer. It also shows
	 * or hides the logo band and, for slips, loads iAfficheMenu. A WDException raised inside is
	 * shown in a dialog and not passed on.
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
			// Holds ti_type so the title can be chosen from it.
			WDObjet vWD_vLocMemo = WDVarNonAllouee.ref;
			try
			{
				// The logo path is read from the shared TICKETIMPR section, while the switch that
				// can turn it off is read per ticket type.
				vWD_svLocLogoFromCfg.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));
				// The logo band is hidden when no path is set or when the per-type Select_Logo is
				// 1. Otherwise the path must name an existing file for the image to show.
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
						// A missing file hides the band, as an empty Logo path does.
						WDAPIDialogue.erreur(new WDChaineU("Fichier logo inaccessible : ").opPlus(vWD_svLocLogoFromCfg).getString());
						this.mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, false);
					}
				}
				// The company message opens the header text. This assignment replaces whatever the
				// label held before, so a second call rebuilds the header instead of adding to it,
				// and every later step appends.
				this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("MessageSociete"), new WDChaineU("")));
				// A CRLF follows the message only when the message is set, so an empty message
				// leaves no blank first line.
				if (!this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opEgalSouple(""))
				{
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
				}
				// Title line. Slips always say Bon de préparation. Otherwise ti_type 3 or 5 gives
				// Note, 2 gives Ticket, and any other value falls back to Bon de préparation. Each
				// title ends with postnumber and ti_numero, so post 3 and number 125 give "Ticket
				// n° 3 - 125".
				if (this.vWD_bPrepa.getBoolean())
				{
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Bon de préparation n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
				}
				else
				{
					vWD_vLocMemo = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type");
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
				// A negative total marks a credit. The ticket that points to this one through
				// idticketavoir is looked up so its numbers can be printed. The position is saved
				// and restored because the search moves the ticket file off the ticket being
				// printed.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0))
				{
					vWD_ivLocSave.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
					}
					WDAPIHF.hRetourPosition(vWD_ivLocSave.getInt());
				}
				// Date and time go in the header when their settings are 3. With the date, " à
				// HHhMM" may follow on the same line; without it, the time alone is appended. A
				// CRLF is appended in both branches, even when neither date nor time was written.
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
					if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_HeureTicket"), new WDChaineU("1"))).opEgal(3)))
					{
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMM"))));
					}
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
				}
				// Eat-in or take-away line for slips. ModeVenteResto 2 shows it only when the
				// row's TicketLineModeVente differs from the CHOIX_RESTAURATION setting, 3 always
				// shows it, and any other value never does.
				if (this.vWD_bPrepa.getBoolean())
				{
					vWD_svLocLogoFromCfg.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("ModeVenteResto"), new WDChaineU("1")));
					if (vWD_svLocLogoFromCfg.opEgal("2"))
					{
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
						// Sale mode 2 prints A EMPORTER; every other sale mode prints SUR PLACE.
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

				// A customer id above 0 means a registered customer. With Select_NomClient 3 the
				// client record is read, and its code, name, address, phone and sector are
				// appended as their Client_* switches allow. Any non-zero switch value turns a
				// part on, and the default is 1.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
				{
					if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1"))).opEgal(3)))
					{
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
						if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
						{
							WDAPIDialogue.erreur(new WDChaineU("Client inconnu : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString());
							WDAPIEtat.iFermeEtat();
						}
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\nClient : "));
						if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean()))
						{
							this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code")));
						}
						// Last name and first name are joined with one space only when both are
						// set. The CRLF before them is added only when the customer code was
						// printed on the line above.
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean())
						{
							if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean()))
							{
								this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
							}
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
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
						// Postcode and city share a line only when both are set. A city alone gets
						// its own line, and a postcode without a city is not printed.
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
						// The customer record's phone is used first; the contact phone typed on
						// the ticket is the fallback when the record has none.
						if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean()))
						{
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
						// Walk-in customer: the Client heading is written only when the ticket
						// holds a contact name or phone, and each of the two that is set gets its
						// own line.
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
				// Seller line needs Select_NomVendeur 3 and an idlogin above 0. The login record
				// supplies the last name and first name.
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
				// Delivery part needs Select_DeliveryDate 3 and a non-zero ti_reprisedateheure. A
				// valid deliverydateheure means delivery is done and prints as Livré le; otherwise
				// the ti_reprisedateheure value prints as the planned delivery.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_DeliveryDate"), new WDChaineU("1"))).opEgal(3) & WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0))
				{
					//Gestion Livraison  => prévue le <date> à <heure>
					//                   => livré le <date> à <heure>
					if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
					{
						// Both datetime fields are split the same way. The first eight characters
						// give the date, printed with the long day and month format, and the
						// characters from position 9 give the time.
						vWD_dtLocDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 8));
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtLocDate, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 9), "HHhMM")).opPlus("\r\n")));
					}
					else
					{
						vWD_dtLocDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 8));
						this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtLocDate, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 9), "HHhMM")).opPlus("\r\n")));
					}
				}
				// The commercial message closes the header, framed by CRLFs, when it is set and
				// Select_MessageCommercial is 3.
				vWD_svLocLogoFromCfg.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("")));
				if (!vWD_svLocLogoFromCfg.opEgalSouple("") & (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1"))).opEgal(3)))
				{
					this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(this.mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(vWD_svLocLogoFromCfg).opPlus("\r\n")));
				}
				// Select_Menu is read only for slips. For a customer ticket, iAfficheMenu keeps
				// the value it was given when declared.
				if (this.vWD_bPrepa.getBoolean())
				{
					this.vWD_iAfficheMenu.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET").opPlus(vWD_TypeTicket).opPlus("IMPR"), new WDChaineU("Select_Menu"), new WDChaineU("1")));
				}
			}
			catch (WDException e)
			{
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoEntete : ", new String[]{ WDAPIVM.exceptionInfo().getString() });
			}
		}
		finally
		{
			this.finExecProcLocale();
		}
	}

	/**
	 * Fills the discount and VAT part of BAS_DU_TICKET_RESUME. It uses the running NbArt and
	 * TotalTtc, the zTVA zone built while lines printed, and TICKET<profile>IMPR settings, where 2
	 * turns a part on. Lib_TicketBasTva, Lib_TicketBasTva2 and LIB_BaseHT are filled line for
	 * line, so each line added to one gets a CRLF in the other two. With separate rates on, each
	 * zTVA entry is rewritten from rate<TAB>TTC into rate<TAB>VAT<TAB>base.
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
					// Each of the three columns starts with one empty line, which keeps their
					// first rows level.
					mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva
							.setValeur("\r\n");
					mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBasTva2
							.setValeur("\r\n");
					mWD_BAS_DU_TICKET_RESUME.mWD_LIB_BaseHT.setValeur("\r\n");
					// Item count line when Select_NbTotArticle is 2. NbArt was summed by the body
					// procedures from the quantity column.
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
					// Percentage discount: the amount is rounded to cents and taken off TotalTtc.
					// For example, 50.00 at 10 % gives 5.00 and a total of 45.00, printed as the
					// rate in the first column and -5.00 in the second. A fixed ti_remisemt is
					// applied only when there is no percentage.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_remise")
							.opDiff(0)) {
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
					// Column headings print when either the total-taxes setting or the
					// separate-rates setting is 2.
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
					// Each zTVA entry reads rate<TAB>TTC amount. The VAT is TTC −
					// TTC/(1+rate/100), scaled by the ticket discount and rounded, so 12.00 at 20
					// % gives 12.00 − 10.00 = 2.00. vWD_BaseTva holds this VAT amount and
					// vWD_TotalTva sums it over all rates.
					while (!WDAPIMem.memEnDehors("zTVA").getBoolean()) {
						if (WDAPIChaine.val(
								WDAPIChaine.extraitChaine(vWD_i, 2))
								.opDiff(0)) {
							// With a taxtype of 2, the VAT of every rate counts as zero.
							if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
									.getRubriqueSansCasseNiAccent("taxtype")
									.opEgal(2)) {
								vWD_BaseTva.setValeur(0);
							} else {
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
							vWD_TotalTva.setValeur(vWD_TotalTva.opPlus(vWD_BaseTva));
							// Base = TTC after discount minus VAT, rounded. From the example
							// above, 12.00 − 2.00 = 10.00, so the entry becomes 20<TAB>2<TAB>10.
							// This step reads the TICKETIMPR section whatever profile was passed.
							if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile
									.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
											new WDChaineU("Select_TVASeparees"),
											new WDChaineU("1"))).opEgal(2)) {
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
						// Only the last entry's base moves. With a ticket total of 12.01 and sums
						// of 2.00 + 10.00, the base becomes 10.01 and the base total grows by
						// 0.01, so the printed figures add up to ti_totalttc.
						vWD_i.setValeur(WDAPIMem.memDernier("zTVA"));
						if (!WDAPIMem.memEnDehors("zTVA").getBoolean()) {
							vWD_Montant.setValeur(WDAPIChaine
									.extraitChaine(vWD_i, 3));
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
					// One line per rate with a non-zero base: the rate in 5.2f form in the first
					// column, its VAT in the second and its base in the third.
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
					// Total line: the summed VAT goes in the second column and the summed bases in
					// the third.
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
					WDAPIDialogue.erreur(
							"Erreur dans la procedure Ticket_ImprTicket.AfficeInfoTicket : ",
							new String[] { WDAPIVM.exceptionInfo().getString() });
				}
			} finally {
				finExecProcLocale();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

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
	initExecProcLocale("AfficheInfoPied");
	try {
		WDObjet sNomComplet=new WDChaineU();
		WDObjet dateLivraison=new WDDate();
		try
		{
			// The header and table procedures run again with position 2. TABLECOUVERT then holds
			// the footer variant of the table text, which BAS_DE_PAGE prints when Select_Table is
			// 2.
			if (vWD_bPrepa.getBoolean()){
				fWD_afficheInfoEntete(new WDChaineU("PREPA"));
				fWD_afficheTableCouvert(new WDChaineU("PREPA"),new WDEntier4(2));
			}else{
				fWD_afficheInfoEntete(new WDChaineU(""));
				fWD_afficheTableCouvert(new WDChaineU(""),new WDEntier4(2));
			}		

			// Reads the ticket again by the current line's ticket id, because the payment and
			// header lookups can leave the ticket file on another record.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
				WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
				vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTicket );

			// - Total du nombre d'articles sans le montant
			if ((vWD_gbNoMontant.getBoolean()) &&
				(WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_NbTotArticle"),new WDChaineU("1")) )
					.opEgal(2 ))) {
					// With amounts off, the item count goes to Lib_NbArticleNoMontant, because
					// BAS_DE_PAGE does not print the summary block in that mode.
					mWD_BAS_DU_TICKET.mWD_Lib_NbArticleNoMontant.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_NbArticleNoMontant.opPlus(((new WDChaineU("\r\nNb. Art. ")).opPlus(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt)).opPlus("\r\n")));
				}

			// - Date du ticket
			// Heure du ticket
			if (WDAPIChaine.val(
				GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1")) )
				.opEgal(2 )) {
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU("Du ")).opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")) )))) ;
				if (WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1")) )
					.opEgal(2 )) {
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU(" à ")).opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMM") ))));
				}
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
			} else {
				if (WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_HeureTicket"),new WDChaineU("1")) )
					.opEgal(2 )) {
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU(" à ")).opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMM") ))));
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
				}
			}

			// - Informations sur le client
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0) ) {
				// The customer part follows the header logic with setting value 2 instead of 3,
				// writing into Lib_TicketBas3 instead of the header label.
				if (WDAPIChaine.val(
					GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1")) )
					.opEgal(2 )) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
						WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient") );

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
						if (WDAPIChaine.val(
							GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Client_Code"),new WDChaineU("1")) )
							.getBoolean()) {
							mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
						}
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
						mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(((new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n"))));
					}
				}
			} //Si pas de client afficher son nom si information contact
			else {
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
					// text goes to the footer label.
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((((new WDChaineU("Livré le :\r\n")).opPlus(WDAPIDate.dateVersChaine(dateLivraison, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"),9), "HHhMM")).opPlus("\r\n")))));
				}
				else {
					//Sinon, date de reprise du ticket
					dateLivraison.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),8)) ;
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus((((new WDChaineU("Livraison prévue le :\r\n")).opPlus(WDAPIDate.dateVersChaine(dateLivraison, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),9), "HHhMM")).opPlus("\r\n")))));
				}
			}

			// Message commercial
			sNomComplet.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("MessageCommercial"),new WDChaineU(""))) ;
			// True when a commercial message text is set, whatever the display setting.
			boolean bMessageCommercial = !sNomComplet.opEgalSouple("");
			if ((WDAPIChaine.val(
				GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((new WDChaineU("TICKET")).opPlus(sProfil)).opPlus("IMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1")) )
				.opEgal(2 )) & bMessageCommercial ) {
				// A blank line separates the message from any footer text written before it.
				if (mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff("") ) {
					mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n"));
				}
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus(sNomComplet.opPlus("\r\n"))) ;
			}
			// Any non-empty footer ends with a line holding a single dot. An empty footer stays
			// empty, so BAS_DE_PAGE can skip the block.
			if (mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff("") ) {
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setValeur(mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opPlus("\r\n."));
			}

		}
		catch(WDException e) {
			WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoPied : ",new String[]{WDAPIVM.exceptionInfo().getString()});
		}
	} finally {
		finExecProcLocale();
	}
}
	
	///=========================================================================================
	// Procédure : fWD_afficheInfoReglement
	///=========================================================================================
	public WDObjet fWD_afficheInfoReglement()
	{
		// Writes the payment part of the summary into Lib_TicketBas (labels) and LIB_TicketBas2
		// (amounts). It runs a series of SQL queries on LIENTITR through one reused source:
		// grouped payments, change given, TRD differences, refund and positive customer credit,
		// then adds the customer balance. It returns true on success, false when a query fails and
		// a void value on exception. Failures release the source and reposition the ticket file
		// through fWD_libereReglement.
		WDObjet vWD_sRequete;
		WDObjet vWD_sSource;
		WDObjet vWD_iLongueurLibellé;
		WDObjet vWD_idTypeRegRendu;
		WDObjet vWD_idTypeRegCredit;
		WDObjet vWD_idTypeRegTrd;
		WDObjet vWD_bCreditClient;
		WDObjet vWD_mtRenduMonnaie;
		WDObjet vWD_mtTotalReglements;
		WDObjet vWD_idTicketOrigine;
		WDObjet vWD_mtTotalTicket;
	 
		
		initExecProcLocale("AfficheInfoReglement");
		try
		{
			vWD_sRequete = new WDChaineU();
			vWD_sSource = new WDSourceDonnees();
			vWD_iLongueurLibellé = new WDEntier4();
			vWD_idTypeRegRendu = new WDEntier4();
			vWD_idTypeRegCredit = new WDEntier4();
			vWD_idTypeRegTrd = new WDEntier4();
			vWD_bCreditClient = new WDBooleen();
			vWD_mtRenduMonnaie = new WDMonetaire();
			vWD_mtTotalReglements = new WDMonetaire();
			vWD_idTicketOrigine = new WDEntier4();
			vWD_mtTotalTicket = new WDMonetaire();
			try
			{ // DEBUT_TRY
				((WDSourceDonnees) vWD_sSource).setNomSource("sdSourceReg");
				vWD_sSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// TypeReg Rendu Monnaie
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),
							new WDChaineU("RENDUMONNAIE"),
							new WDChaineU("ESP")))
					.getBoolean())
				{
					// Payment type ids are found by code: RENDUMONNAIE (default ESP) for change,
					// CREDITCLIENT (default CRE) for customer credit, and the fixed code TRD. An
					// id stays 0 when its code is not found.
					vWD_idTypeRegRendu.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// TypeReg Crédit client
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),
							new WDChaineU("CREDITCLIENT"),
							new WDChaineU("CRE")))
					.getBoolean())
				{
					vWD_idTypeRegCredit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// TypeReg Devise pour les TRD
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
						new WDChaineU("TRD"))
					.getBoolean())
				{
					vWD_idTypeRegTrd.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// Récupère le total et l'id du ticket si note de credit avec ticket d'origine
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_type")
					.opDans(new WDObjet[]{ new WDEntier4(5), new WDEntier4(3) }))
				{
					// For ti_type 5 or 3, vWD_idTicketOrigine keeps the note's own id and
					// vWD_mtTotalTicket its total, then the ticket file moves to idticketorigine.
					// The queries below use the current ticket id, so they list the original
					// ticket's payments.
					vWD_idTicketOrigine.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("idticket"));
					vWD_mtTotalTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("ti_totalttc"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
						WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("idticketorigine"));
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note");
					}
				}
				// Positive payments grouped by type, with customer credit left out. Each group
				// gives its count, its sums in ticket currency and in foreign currency, and its
				// highest payment number, which orders the groups.
				vWD_sRequete.setValeur("SELECT \r\n"
					+ "LIENTITR.IDTYPEREG, \r\n"
					+ "MAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\n"
					+ "COUNT(*) as NbReglement, \r\n"
					+ "SUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\n"
					+ "SUM(LIENTITR.TT_MTDEV) as MontantDevise \r\n"
					+ "FROM \r\n"
					+ "LIENTITR\r\n"
					+ "WHERE \r\n"
					+ "LIENTITR.IDTICKET=%1 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.TT_MONTANT > 0 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.IDTYPEREG<>%2");
				// %1 and %2 are replaced by the current ticket id and the credit type id.
				vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("idticket")
							.getString(),
						vWD_idTypeRegCredit.getString() }));
				// The list is inserted as given, so "1,3" keeps only payments 1 and 3.
				if (vWD_sListePaymentNum.opDiff(""))
				{
					vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
						.opPlus(vWD_sListePaymentNum)
						.opPlus(") ")));
				}
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG "));
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nORDER BY PaymentNumberMax "));
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					WDAPIDialogue.erreur("Erreur dans la requête de sélection des règlements du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
					fWD_libereReglement(vWD_sSource, vWD_idTicketOrigine);
					return new WDBooleen(false);
				}
				// Prend le premier réglement.
				WDAPIHF.hLitPremier(vWD_sSource);
				if (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
				{
					// Si c'est un réglement en crédit client, initialise le nombre de caractères du libellé
					if (vWD_bCreditClient.getBoolean())
					{
						vWD_iLongueurLibellé.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
							.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),
								((WDObjet) new WDEntier4(40))
								.opMoins(vWD_iLongueurLibellé)
								.opDiv(2)
								.getInt())).opPlus("REGLEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),
									((WDObjet) new WDEntier4(40))
									.opMoins(vWD_iLongueurLibellé)
									.opDiv(2)
									.getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						// Lit le model de réglement
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),
							vWD_sSource.get("IDTYPEREG"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							// Normal ticket: a payment in ticket currency (both sums equal, or no
							// foreign amount) takes one line. A foreign-currency payment takes two
							// lines, the foreign amount then " soit " and the converted amount, so
							// its label gets a second CRLF to stay level.
							if (vWD_idTicketOrigine.opEgal(0))
							{
								if (vWD_sSource.get("MontantReglement")
									.opEgal(vWD_sSource.get("MontantDevise"))
									| vWD_sSource.get("MontantDevise").opEgal(0))
								{
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
										.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
										.getRubriqueSansCasseNiAccent("tr_libelle")
										.opPlus("\r\n")));
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantReglement"),
											",2fs")).opPlus(" ")
										.opPlus(vWD_sDevise)
										.opPlus("\r\n")));
								}
								else
								{
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg")
										.getRubriqueSansCasseNiAccent("tr_libelle"), 26))
										.opPlus("\r\n")
										.opPlus("\r\n")));
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantDevise"), ",2fs"))
											.opPlus("\r\n")
											.opPlus(" soit ")
											.opPlus(WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantReglement"), "8.2f"))
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
								}
								// Ajoute le montant du règlement au total des totaux règlements
								vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_sSource.get("MontantReglement")));
							}
							else
							{
								// Note case: payments are capped by the note total. With a total
								// of 30 and payments of 20 then 25, the first shows 20 and leaves
								// 10, the second shows 10 and leaves 0, and the next group ends
								// the loop.
								if (vWD_mtTotalTicket.opEgal(0))
								{
									break;
								}
								// Si note de credit avec ticket d'origine
								// Affiche le libellé du modèle de règlement
								mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
									.getRubriqueSansCasseNiAccent("tr_libelle")
									.opPlus("\r\n")));
								// Si le remboursement est supérieur au montant total de la note de crédit, on modifie le montant remboursé
								if (vWD_sSource.get("MontantReglement").opSup(vWD_mtTotalTicket))
								{
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtTotalTicket, ",2fs")).opPlus(" ")
										.opPlus(vWD_sDevise)
										.opPlus("\r\n")));
									vWD_mtTotalTicket.setValeur(0);
								}
								else
								{
									// Affiche le montant remboursé
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantReglement"),
											",2fs")).opPlus(" ")
										.opPlus(vWD_sDevise)
										.opPlus("\r\n")));
									// On décrémente le montant total de la note pour savoir si l'on doit modifier le montant du prochain remboursement
									vWD_mtTotalTicket.setValeur(vWD_mtTotalTicket.opMoins(vWD_sSource.get("MontantReglement")));
								}
							}
						}
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
				}
				// Releases the result so the same source can carry the next query.
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Récupère les Rendu Monnaie
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_totalttc")
					.opSup(0)
					& vWD_idTicketOrigine.opEgal(0))
				{
					// Change given is summed from the negative amounts of the change type. This
					// runs only for a positive ticket total outside the note case, and the sum is
					// added to the payment total.
					vWD_sRequete.setValeur("SELECT \r\n"
						+ "*\r\n"
						+ "FROM \r\n"
						+ "LIENTITR\r\n"
						+ "WHERE \r\n"
						+ "LIENTITR.IDTICKET=%1 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.TT_MONTANT < 0 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.IDTYPEREG = %2");
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("idticket")
								.getString(),
							vWD_idTypeRegRendu.getString() }));
					if (vWD_sListePaymentNum.opDiff(""))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
							.opPlus(vWD_sListePaymentNum)
							.opPlus(") ")));
					}
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
						fWD_libereReglement(vWD_sSource, vWD_idTicketOrigine);
						return new WDBooleen(false);
					}
					// Prend tous les rendu monnaie et on fait la somme
					WDAPIHF.hLitPremier(vWD_sSource);
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						vWD_mtRenduMonnaie.setValeur(vWD_mtRenduMonnaie.opPlus(vWD_sSource.get("TT_MONTANT")));
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
					if (vWD_mtRenduMonnaie.opDiff(0))
					{
						// Affiche la sous ligne et le montant rendu
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
							.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtRenduMonnaie, ",2fs")).opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
						// Ajoute le montant du réglement au total des totaux règlements
						vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_mtRenduMonnaie));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Récupère les différences TRD
				vWD_mtRenduMonnaie.setValeur(0);
				// TRD differences use the same query with the TRD type and print as DIFF. TR. The
				// step is skipped when the RENDEREDMONEY setting is 3.
				boolean bTotalPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_totalttc")
					.opSup(0);
				if ((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),
							new WDChaineU("RENDEREDMONEY"),
							new WDChaineU(""))
					.opDiff(3))
					& bTotalPositif
					& vWD_idTicketOrigine.opEgal(0))
				{
					vWD_sRequete.setValeur("SELECT \r\n"
						+ "*\r\n"
						+ "FROM \r\n"
						+ "LIENTITR\r\n"
						+ "WHERE \r\n"
						+ "LIENTITR.IDTICKET=%1 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.TT_MONTANT < 0 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.IDTYPEREG = %2");
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("idticket")
								.getString(),
							vWD_idTypeRegTrd.getString() }));
					if (vWD_sListePaymentNum.opDiff(""))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
							.opPlus(vWD_sListePaymentNum)
							.opPlus(") ")));
					}
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
						fWD_libereReglement(vWD_sSource, vWD_idTicketOrigine);
						return new WDBooleen(false);
					}
					// Prend tous les rendu monnaie et on fait la somme
					WDAPIHF.hLitPremier(vWD_sSource);
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						vWD_mtRenduMonnaie.setValeur(vWD_mtRenduMonnaie.opPlus(vWD_sSource.get("TT_MONTANT")));
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
					if (vWD_mtRenduMonnaie.opDiff(0))
					{
						// Affiche la sous ligne et le montant rendu
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
							.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtRenduMonnaie, ",2fs")).opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
						// Ajoute le montant du réglement au total des totaux règlements
						vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_mtRenduMonnaie));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Si c'est une note de crédit avec un avoir, on rajoute la ligne remboursement
				// Récupère les Rendu Monnaie
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_totalttc")
					.opInf(0)
					& vWD_idTicketOrigine.opEgal(0))
				{
					// A negative total outside the note case looks for refunds, which are negative
					// amounts of the change type.
					vWD_sRequete.setValeur("SELECT \r\n"
						+ "*\r\n"
						+ "FROM \r\n"
						+ "LIENTITR\r\n"
						+ "WHERE \r\n"
						+ "LIENTITR.IDTICKET=%1 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.TT_MONTANT < 0 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.IDTYPEREG = %2\t\t");
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("idticket")
								.getString(),
							vWD_idTypeRegRendu.getString() }));
					if (vWD_sListePaymentNum.opDiff(""))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
							.opPlus(vWD_sListePaymentNum)
							.opPlus(") ")));
					}
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
						fWD_libereReglement(vWD_sSource, vWD_idTicketOrigine);
						return new WDBooleen(false);
					}
					// Prend tous les rendu monnaie et on fait la somme
					WDAPIHF.hLitPremier(vWD_sSource);
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						vWD_mtRenduMonnaie.setValeur(vWD_mtRenduMonnaie.opPlus(vWD_sSource.get("TT_MONTANT")));
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
					if (vWD_mtRenduMonnaie.opDiff(0))
					{
						// Affiche la sous ligne et le montant rendu
						vWD_iLongueurLibellé.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
						// The heading is centred on 35 characters: (35 − 13) / 2 = 11 dashes on
						// each side of REMBOURSEMENT. The refund type label and the summed amount
						// follow.
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
							.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),
								((WDObjet) new WDEntier4(35))
								.opMoins(vWD_iLongueurLibellé)
								.opDiv(2)
								.getInt())).opPlus("REMBOURSEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),
									((WDObjet) new WDEntier4(35))
									.opMoins(vWD_iLongueurLibellé)
									.opDiv(2)
									.getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
						// Lit le modèle de règlement
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),
							vWD_sSource.get("IDTYPEREG"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
								.getRubriqueSansCasseNiAccent("tr_libelle")
								.opPlus("\r\n")));
							mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
								.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtRenduMonnaie, ",2fs")).opPlus(" ")
								.opPlus(vWD_sDevise)
								.opPlus("\r\n")));
						}
					}
				}
				// Gère un crédit client en positif
				vWD_sRequete.setValeur("SELECT \r\n"
					+ "*\r\n"
					+ "FROM \r\n"
					+ "LIENTITR\r\n"
					+ "WHERE \r\n"
					+ "LIENTITR.IDTICKET=%1 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.TT_MONTANT>0 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.IDTYPEREG = %2");
				vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("idticket")
							.getString(),
						vWD_idTypeRegCredit.getString() }));
				if (vWD_sListePaymentNum.opDiff(""))
				{
					vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
						.opPlus(vWD_sListePaymentNum)
						.opPlus(") ")));
				}
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					WDAPIDialogue.erreur("Erreur dans la requête de sélection du crédit client du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
					fWD_libereReglement(vWD_sSource, vWD_idTicketOrigine);
					return new WDBooleen(false);
				}
				// Prend le premier réglement.
				WDAPIHF.hLitPremier(vWD_sSource);
				// Only the first positive credit row is printed and added to the payment total,
				// and it sets bCreditClient.
				if (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
				{
					vWD_bCreditClient.setValeur(true);
					// Lit le model de réglement
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),
						vWD_sSource.get("IDTYPEREG"));
					mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("tr_libelle")
						.opPlus("\r\n")));
					mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
						.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("TT_MONTANT"), ",2fs")).opPlus(" ")
						.opPlus(vWD_sDevise)
						.opPlus("\r\n")));
					// Ajoute le montant du réglement au total des totaux règlements
					vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_sSource.get("TT_MONTANT")));
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Gère un crédit client si ce n'est pas un retour
				if ((vWD_bNewTicket.getBoolean() & vWD_idTicketOrigine.opEgal(0))
					&& WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
						WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("idclient"))
					.getBoolean())
				{
					// Customer balance: only for a new ticket outside the note case with a known
					// customer, in TPV MODE 1 and with a non-zero cl_encours. A positive balance
					// prints MessageEncoursPositif, a negative one MessageEncoursNegatif, each
					// with the absolute value, so -15 prints 15 under the second message.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TPV"),
							new WDChaineU("MODE"),
							new WDChaineU("1")))
						.opEgal(1)
						&& WDAPIHF.getFichierSansCasseNiAccent("client")
						.getRubriqueSansCasseNiAccent("cl_encours")
						.opDiff(0))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("client")
							.getRubriqueSansCasseNiAccent("cl_encours")
							.opSup(0))
						{
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
								.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
									new WDChaineU("MessageEncoursPositif"),
									new WDChaineU("Vous nous devez"))
								.opPlus("\r\n")));
						}
						else
						{
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
								.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
									new WDChaineU("MessageEncoursNegatif"),
									new WDChaineU("Solde en votre faveur"))
								.opPlus("\r\n")));
						}
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
							.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("client")
								.getRubriqueSansCasseNiAccent("cl_encours")), ",2fs")).opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
					}
				}
				// Si note de crédit avec ticket d'origine
				// Recherche dans ticket le ticket de la note
				if (vWD_idTicketOrigine.opDiff(0))
				{
					// Puts the ticket file back on the note itself, so the procedures that run
					// afterwards read the note.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
						vWD_idTicketOrigine);
				}
			} // FIN_TRY
			catch (WDException e)
			{
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ",new String[]{ WDAPIVM.exceptionInfo().getString() });
				fWD_libereReglement(vWD_sSource, vWD_idTicketOrigine);
			 	return new WDVoid("fWD_afficheInfoReglement");
			}
			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Releases the payment query result and moves the ticket file back to the credit note.
	private void fWD_libereReglement(WDObjet vWD_sSource, WDObjet vWD_idTicketOrigine)
	{
		WDAPIHF.hAnnuleDeclaration(vWD_sSource);
		// The note id is non-zero only after the ticket file was moved to the original ticket, so
		// only then is the move undone.
		if (vWD_idTicketOrigine.opDiff(0))
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
				WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
				vWD_idTicketOrigine);
		}
	}

	/**
	 * Appends the loyalty and voucher sections to the summary's two payment columns. Registered
	 * customers get the card movements of this ticket and, optionally, the card total. A ticket
	 * without a customer can show what a card would have earned. Vouchers issued by this ticket on
	 * this post follow. FIDELITY TYPE 1 shows amounts, while other types show points, converted
	 * with AMOUNT_POINT. hWDVAL_bOK records that something was written, so a blank line closes the
	 * section.
	 */
	public void fWD_afficheInfoFidelite() {
		try {
			final String sWDNomProcedure = "AfficheInfoFidelite";
			initExecProcLocale(sWDNomProcedure);
			try {
				WDObjet hWDVAL_bOK = new WDBooleen();
				WDObjet hWDVAL_dcTotalFidel = new WDMonetaire();
				WDObjet hWDVAL_dcTotalCarteClient = new WDMonetaire();
				WDObjet hWDVAL_nNbPointPlus = new WDEntier4();
				WDObjet hWDVAL_nNbPointMoins = new WDEntier4();
				WDObjet hWDVAL_nTaille = new WDEntier4();
				WDObjet hWDVAL_sMontant = new WDChaineU();
				try {
					// Loyalty movements of the ticket for its own customer
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
						IWDParcours hWDVAL_hParcours3 = null;
						try {
							// fidelcl rows of this ticket and customer: amounts are summed,
							// positive point counts go to points earned, and negative ones, made
							// positive, to points used.
							hWDVAL_hParcours3 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET FIDELCL.IDCLIENT = ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString(), true);
							while (hWDVAL_hParcours3.testParcours()) {
								hWDVAL_dcTotalFidel.setValeur(hWDVAL_dcTotalFidel.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
								if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
									hWDVAL_nNbPointPlus.setValeur(hWDVAL_nNbPointPlus.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
								} else {
									hWDVAL_nNbPointMoins.setValeur(hWDVAL_nNbPointMoins.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
								}
							}
						} finally {
							if (hWDVAL_hParcours3!=null) {
								hWDVAL_hParcours3.finParcours();
							}
						}
					}
					// Card heading centred on 35 characters: (35 − 17) / 2 = 9 dashes on each side
					// of CARTE DE FIDELITE. The amount column gets two CRLFs to match the heading
					// and the CRLF before it.
					if (((hWDVAL_dcTotalFidel.opDiff(0) | hWDVAL_nNbPointPlus.opDiff(0)))) {
						hWDVAL_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus("CARTE DE FIDELITE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
						hWDVAL_bOK.setValeur(true);
					}
					if (hWDVAL_nNbPointPlus.opDiff(0)) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_nNbPointPlus, "11ds").opPlus("\r\n")));
						hWDVAL_bOK.setValeur(true);
					}
					if (hWDVAL_nNbPointMoins.opDiff(0)) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_nNbPointMoins, "11ds").opPlus("\r\n")));
						hWDVAL_bOK.setValeur(true);
					}
					// The earned amount is shown only for amount-type loyalty (TYPE 1).
					if (((hWDVAL_dcTotalFidel.opDiff(0)) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalFidel, ".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						hWDVAL_bOK.setValeur(true);
					}
					// FidelityImprCumul adds the card balance, cl_fidelmontant minus
					// fidelityuseamount. It prints as an amount for TYPE 1, otherwise as whole
					// points, so 23.50 with an AMOUNT_POINT of 5 gives 4 points. A zero
					// AMOUNT_POINT skips the point form.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))).getBoolean()) {
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
							hWDVAL_dcTotalCarteClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
							if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
								mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
								mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalCarteClient, ".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
								hWDVAL_bOK.setValeur(true);
							} else if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))).opDiff(0)) {
								hWDVAL_nNbPointPlus.setValeur(WDAPIMath.partieEntiere( hWDVAL_dcTotalCarteClient.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))))));
								if (hWDVAL_nNbPointPlus.opSup(0)) {
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_nNbPointPlus, "11ds").opPlus("\r\n")));
									hWDVAL_bOK.setValeur(true);
									hWDVAL_nNbPointPlus.setValeur(0);
								}
							}
						}
					}
					// The counters are reset because the prospect section reuses them.
					hWDVAL_dcTotalFidel.setValeur(0);
					hWDVAL_nNbPointPlus.setValeur(0);
					hWDVAL_nNbPointMoins.setValeur(0);
					// Ticket without customer: show what a loyalty card would have earned
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0) & WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))).getBoolean()) {
						IWDParcours hWDVAL_hParcours2 = null;
						try {
							// Prospect rows are filtered on the ticket only, since there is no
							// customer to filter on, and they are summed the same way as card
							// movements.
							hWDVAL_hParcours2 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString(), true);
							while (hWDVAL_hParcours2.testParcours()) {
								hWDVAL_dcTotalFidel.setValeur(hWDVAL_dcTotalFidel.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
								if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
									hWDVAL_nNbPointPlus.setValeur(hWDVAL_nNbPointPlus.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
								} else {
									hWDVAL_nNbPointMoins.setValeur(hWDVAL_nNbPointMoins.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
								}
							}
						} finally {
							if (hWDVAL_hParcours2!=null) {
								hWDVAL_hParcours2.finParcours();
							}
						}
					}
					// Heading: (35 − 23) / 2 = 6 dashes on each side. The text shows the amount
					// for TYPE 1; otherwise the amount converted to points is added to the points
					// earned.
					if (((hWDVAL_dcTotalFidel.opDiff(0) | hWDVAL_nNbPointPlus.opDiff(0)))) {
						hWDVAL_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus("SI VOUS AVIEZ UNE CARTE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
						if (((hWDVAL_dcTotalFidel.opDiff(0)) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))) {
							hWDVAL_sMontant.setValeur(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalFidel, ".2fS").opPlus(" ").opPlus(vWD_sDevise));
						} else if (hWDVAL_dcTotalFidel.opDiff(0)) {
							hWDVAL_nNbPointPlus.setValeur(hWDVAL_nNbPointPlus.opPlus(WDAPIMath.partieEntiere( hWDVAL_dcTotalFidel.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0")))))));
						}
						// Points read "N POINT" with an S added above one, so 3 gives "3 POINTS".
						// When an amount comes first, each goes on its own line and the second
						// column gets an extra CRLF.
						if (hWDVAL_nNbPointPlus.opDiff(0)) {
							if (hWDVAL_sMontant.opDiff("")) {
								hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus("\r\n"));
								mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
							}
							hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus(hWDVAL_nNbPointPlus.opPlus(" POINT")));
							if (hWDVAL_nNbPointPlus.opSup(1)) {
								hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus("S"));
							}
							hWDVAL_sMontant.setValeur(hWDVAL_sMontant.opPlus("\r\n"));
							mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
						}
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(hWDVAL_sMontant));
						hWDVAL_bOK.setValeur(true);
					}
					if (hWDVAL_bOK.getBoolean()) {
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					// The amount total is reused for the vouchers.
					hWDVAL_dcTotalFidel.setValeur(0);
					// Vouchers issued by this ticket on this post
					IWDParcours hWDVAL_hParcours = null;
					try {
						// bonachat rows whose origin is this ticket and whose CODEBARRE is
						// compared with ]= against the BONACHAT PREFIXE (default BA) followed by
						// the post number on two digits. For example, post 7 gives BA07.
						hWDVAL_hParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("bonachat"), null, new WDChaineU("IDTICKET_ORIGINE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET CODEBARRE ]='").opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA"))).opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d")).opPlus("'").getString(), true);
						while (hWDVAL_hParcours.testParcours()) {
							hWDVAL_dcTotalFidel.setValeur(hWDVAL_dcTotalFidel.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
						}
					} finally {
						if (hWDVAL_hParcours!=null) {
							hWDVAL_hParcours.finParcours();
						}
					}
					// Voucher heading: (35 − 11) / 2 = 12 dashes on each side, with no CRLF after
					// it. The next step starts a new line because the label is then not empty.
					if (hWDVAL_dcTotalFidel.opDiff(0)) {
						hWDVAL_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus("BON D'ACHAT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(hWDVAL_nTaille).opDiv(2).getInt())).opPlus(" ")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					if (hWDVAL_dcTotalFidel.opDiff(0)) {
						if (mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opDiff("")) {
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("\r\n"));
							mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
						}
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(hWDVAL_dcTotalFidel, ".2fS").opPlus(" ").opPlus(vWD_sDevise)));
					}
				} catch (WDException __WD_e) {
					WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoFidelite : ", new String[]{WDAPIVM.exceptionInfo().getString()});
				}
			} finally {
				finExecProcLocale();
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Set once the columns have been widened. fWD_formatTicketSansMontant runs from
	 * declarerGlobale and again for every line read, so this flag is what keeps the widths stable.
	 */
	private boolean vWD_bFormatSansMontant = false;

	/**
	 * Switches the body to the no-amount layout. It is called whenever gbNoMontant is true, once
	 * at start-up and once per line.
	 */
	public void fWD_formatTicketSansMontant()
	{
		initExecProcLocale("FormatTicketSansMontant");
		try
		{
			// The label column grows by the width of the amount column it replaces, and the
			// component label grows by the supplement width. opIncProp adds to the current width,
			// so the widening is applied only once.
			if (!vWD_bFormatSansMontant)
			{
				mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR, mWD_CORPS.mWD_RUB_MontantLigne.getProp(EWDPropriete.PROP_LARGEUR));
				mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opIncProp(EWDPropriete.PROP_LARGEUR, mWD_CORPS.mWD_CALC_SUPPLEMENT.getProp(EWDPropriete.PROP_LARGEUR));
				vWD_bFormatSansMontant = true;
			}
			
			mWD_GRP_MONTANT.setProp(EWDPropriete.PROP_VISIBLE, false);
			mWD_BAS_DE_PAGE.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException _e)
		{
			WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.FormatTicketSansMontant : ",new String[]{WDAPIVM.exceptionInfo().getString()});
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_formatPoliceLibelle()
	{
		initExecProcLocale("FormatPoliceLibelle");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vWD_taillePolice=new fr.pcsoft.wdjava.core.types.WDEntier4();
			fr.pcsoft.wdjava.core.WDObjet vWD_taillePoliceId=new fr.pcsoft.wdjava.core.types.WDEntier4();
			
			vWD_taillePolice.setValeur(WDAPIChaine.val(com.galrovia.ncretailmobile.wdgen.GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"), new fr.pcsoft.wdjava.core.types.WDChaineU("TaillePoliceTicket"), new fr.pcsoft.wdjava.core.types.WDChaineU("8"))));
			vWD_taillePoliceId.setValeur(WDAPIChaine.val(com.galrovia.ncretailmobile.wdgen.GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"), new fr.pcsoft.wdjava.core.types.WDChaineU("TaillePoliceTable"), new fr.pcsoft.wdjava.core.types.WDChaineU("8"))));
			
			// Font sizes from TICKETPREPAIMPR apply only above 8, which is also the default. The
			// total gets 3 more points, the footer 2 more and comments 2 fewer, so a size of 10
			// gives 13, 12 and 8. Table fields use their own size with the same threshold.
			if(vWD_taillePolice.opSup(8))
			{
				mWD_CORPS.mWD_RUB_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS_REMISE.mWD_LG_LIBREM.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_RUB_QTE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_CALC_SUPPLEMENT.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opPlus(3));
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opPlus(2));
				mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opMoins(2));
				mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opPlus(3));
				mWD_ANNULATION_COMMENTAIRE.mWD_LIB_Commentaire_Annulation.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opMoins(2));
			}	
			if(vWD_taillePoliceId.opSup(8))
			{
				mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePoliceId);
				mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePoliceId);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Shows the quantity column, then hides it for an info line (bInfo). Callers run it before
	 * filling a line, so a hidden state from the previous line never carries over.
	 */
	public void fWD_gestionAffichageQte()
	{
		initExecProcLocale("GestionAffichageQte");
		try
		{
			mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_VISIBLE, true);
			
			if(((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_bInfo.getBoolean())
				mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_gestionAffichageCommentaire()
	{
		initExecProcLocale("GestionAffichageCommentaire");
		try
		{
			// A quantity of exactly 1 lists the line's ticketlgcomment rows directly into the
			// comment label. Any other quantity hands over to fWD_gestionParticuliereCommentaire,
			// which groups comments per unit into memory zones that CORPS prints one group at a
			// time.
			if (((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_rQteVte.opEgal(1))
			{
				// Séparateur entre le commentaire existant et les commentaires de la ligne
				if(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))
				{	
					// A dashed separator goes in only when the label already holds text and the
					// line has at least one comment row.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), ((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_iIdLgTicket);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
						mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n-----------"));
				}
				
				fr.pcsoft.wdjava.core.parcours.IWDParcours p=null;
				try	
				{
					p = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), 
													WDAPIHF.getRubriqueSansCasseNiAccent("idticketlgcomment"),
													((WDObjet) new WDChaineU("IDLGTICKET = ")).opPlus(((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_iIdLgTicket).getString(),
													true);
					while(p.testParcours())
					{
						if(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))
								mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n"));
						// An idcommentaire of 0 marks free text, printed from description.
						// Otherwise the predefined label is prefixed by its quantity padded to 3
						// characters, so 2 and "Sans sel" give "2  Sans sel".
						if(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
							mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")));
						else
						{
							if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), 
																				WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), 
																				WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire")).getBoolean())
							{
								mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(
										mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus(((((fr.pcsoft.wdjava.core.WDObjet)
												WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("qte"), 3, " ")))
												.opPlus(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle"))
								)));
							}
						}
					}	
				}
				finally
				{
					if(p!=null)
						p.finParcours();
				}
			}
			else
			{
				if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), ((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_iIdLgTicket).getBoolean())
					this.fWD_gestionParticuliereCommentaire();
			}
			
		}
		finally
		{
			finExecProcLocale();
		}
	}

  /**
   * Groups the line's comments per unit when the quantity is not 1. Comments are collected per
   * iIndGroup in zTemp as quantity<TAB>label lines, with free text under key 999 and quantity 0.
   * Identical groups are merged and counted, and each distinct group becomes a "count,text" entry
   * in zCommentaire, or in zCommentaireLibre for free text. Units left without a comment get a
   * final "count," entry. It returns false when the linked objects cannot be updated, otherwise
   * true.
   */
  public WDObjet fWD_gestionParticuliereCommentaire() {
    initExecProcLocale("GestionParticulièreCommentaire");
    try {
      WDObjet wDVar_$_ChaineFinale = new WDChaineU();
      WDObjet wDVar_$_DecoupeAncien = new WDChaineU();
      WDObjet wDVar_$_particulière = new WDChaineU();
      WDChaineU wDVar_$_particulier = new WDChaineU();
      WDObjet wDVar_$_iQteComment = new WDEntier4();
      WDObjet wDVar_$_particuliereOcc = new WDChaineU();
      WDObjet wDVar_$_InfosDecoupee = new WDChaineU();
      WDObjet wDVar_$_iQteDejaComment = new WDEntier4();
      WDInstance wDVar_$_oComment = new WDInstance(new GWDCclaTicketLGComment());
      // Marker that replaces CRLF inside a single comment, so multi-line texts survive the later
      // split of each group on CRLF. It is turned back into CRLF when the text is rebuilt.
      wDVar_$_DecoupeAncien.setValeur("/\\");
      // fWD_updateObjectLinked must succeed before mWD_tTicketLgComment is read. On failure the
      // message is shown, false is returned and no memory zone is created.
      if (!vWD_oTicketLine.checkType(GWDCclaTicketLine.class).fWD_updateObjectLinked().getBoolean()) {
        WDAPIDialogue.erreur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).fWD_get_sMessErr().getString());
        return new WDBooleen(false);
      }
      // zTemp is emptied before the method returns. zCommentaire and zCommentaireLibre stay for
      // CORPS as long as they hold entries.
      WDAPIMem.memCree("zTemp");
      WDAPIMem.memCree("zCommentaire");
      WDAPIMem.memCree("zCommentaireLibre");
      IWDParcours wDVar_$_P = null;
      try {
        wDVar_$_P = WDParcoursFactory.pourTout(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_tTicketLgComment, wDVar_$_oComment, null, null, null, 0, 2);
        while (wDVar_$_P.testParcours()) {
          // Free text goes under key 999 with quantity 0. Predefined comments of the same
          // iIndGroup are appended as extra CRLF-separated lines to that group's entry, so one
          // entry describes one unit's full set of comments.
          if (wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire.opEgal(0)) {
            WDAPIMem.memAjoute("zTemp", new WDEntier4(999), ((WDObjet) new WDChaineU("0\t")).opPlus(WDAPIChaine.remplace(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_sDescription, new WDChaineU("\r\n"), wDVar_$_DecoupeAncien)));
          } else {
            wDVar_$_ChaineFinale.setValeur(WDAPIMem.memRecherche("zTemp", wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup));
            if (WDAPIMem.memTrouve("zTemp").getBoolean()) {
              wDVar_$_ChaineFinale.setValeur(wDVar_$_ChaineFinale.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iQte).opPlus("\t").opPlus(WDAPIChaine.remplace(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_sLibComment, new WDChaineU("\r\n"), wDVar_$_DecoupeAncien))));
              WDAPIMem.memModifie("zTemp", wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup, wDVar_$_ChaineFinale, WDAPIMem.memEnCours("zTemp").getInt());
            } else {
              WDAPIMem.memAjoute("zTemp", wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup, wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iQte.opPlus("\t").opPlus(WDAPIChaine.remplace(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_sLibComment, new WDChaineU("\r\n"), wDVar_$_DecoupeAncien)));
            }
          }
        }
      } finally {
        if (wDVar_$_P != null) {
          wDVar_$_P.finParcours();
        }
      }
      WDAPIMem.memTrie("zTemp");
      // Each pass takes the first remaining entry and removes it together with every identical
      // entry, counting them in iQteComment. For example, two units each holding "1<TAB>Sans sel"
      // leave one text with a count of 2. Empty entries are dropped, and the loop ends through the
      // branch taken once zTemp is empty.
      for (;;) {
        if (WDAPIMem.memOccurrence("zTemp").opDiff(0)) {
          wDVar_$_particulière.setValeur(WDAPIMem.memPremier("zTemp"));
          wDVar_$_particuliereOcc.setValeur("");
          if (wDVar_$_particulière.opDiff("")) {
            wDVar_$_iQteComment.setValeur(1);
            WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
            WDAPIMem.memPremier("zTemp");
          } else {
            // Empty entry: drop it and move on to the next one
            WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
            continue;
          }
          // Count and remove the identical entries
          for (;;) {
            if (WDAPIMem.memEnDehors("zTemp").getBoolean()) {
              break;
            }
            if (WDAPIMem.memRecupere("zTemp", WDAPIMem.memEnCours("zTemp").getInt()).opEgal(wDVar_$_particulière)) {
              wDVar_$_iQteComment.opInc();
              WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
            }
            WDAPIMem.memSuivant("zTemp");
          }
          IWDParcours wDVar_$_particulierLigne = null;
          try {
            // Splits the group text into its lines. A line with quantity 0 is free text and sets
            // the count to 0. Other lines print quantity × count padded to 3 characters, so 1 × 2
            // gives "2  Sans sel".
            wDVar_$_particulierLigne = WDParcoursSousChaine.pourTout(wDVar_$_particulier, null, null, wDVar_$_particulière, "\r\n", 2);
            while (wDVar_$_particulierLigne.testParcours()) {
              if (wDVar_$_particuliereOcc.opDiff("")) {
                wDVar_$_particuliereOcc.setValeur(wDVar_$_particuliereOcc.opPlus("\r\n"));
              }
              if (WDAPIChaine.val(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 1)).opEgal(0)) {
                wDVar_$_iQteComment.setValeur(0);
                wDVar_$_particuliereOcc.setValeur(wDVar_$_particuliereOcc.opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 2), wDVar_$_DecoupeAncien, new WDChaineU("\r\n"))));
              }
              else {
                wDVar_$_particuliereOcc.setValeur(wDVar_$_particuliereOcc.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIChaine.val(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 1)).opMult(wDVar_$_iQteComment), 3, " ")).opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 2), wDVar_$_DecoupeAncien, new WDChaineU("\r\n")))));
              }
            }
          } finally {
            if (wDVar_$_particulierLigne != null) {
              wDVar_$_particulierLigne.finParcours();
            }
          }
          // A count of 0 sends the text to zCommentaireLibre under key 1 with prefix "0,".
          // Otherwise it is appended to zCommentaire under the next number, for example "2,2  Sans
          // sel".
          if (wDVar_$_iQteComment.opEgal(0)) {
            WDAPIMem.memAjoute("zCommentaireLibre", new WDEntier4(1), ((WDObjet) new WDChaineU("0,")).opPlus(wDVar_$_particuliereOcc));
          } else {
            WDAPIMem.memAjoute("zCommentaire", ((WDObjet)WDAPIMem.memOccurrence("zCommentaire")).opPlus(1), wDVar_$_iQteComment.opPlus(",").opPlus(wDVar_$_particuliereOcc));
          }
        } else {
          // An empty zCommentaire is deleted so CORPS falls back to the standard body. Otherwise
          // the counts are summed: with a line quantity of 3 and counts summing to 2, an entry
          // "1," is added, so the third unit prints without comment.
          if (!WDAPIMem.memOccurrence("zCommentaire").opSup(0)) {
            WDAPIMem.memSupprimeTout("zCommentaire");
          } else {
            //Contrôle si ancien commentaire ne depasse pas la quantité commandée
            wDVar_$_iQteDejaComment.setValeur(0);
            wDVar_$_InfosDecoupee.setValeur(WDAPIMem.memPremier("zCommentaire"));
            for (;;) {
              if (WDAPIMem.memEnDehors("zCommentaire").getBoolean()) {
                break;
              }
              wDVar_$_iQteDejaComment.setValeur(wDVar_$_iQteDejaComment.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(wDVar_$_InfosDecoupee, 1, new WDChaineU(",")))));
              wDVar_$_InfosDecoupee.setValeur(WDAPIMem.memSuivant("zCommentaire"));

            }
            if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSup(wDVar_$_iQteDejaComment)) {
              wDVar_$_iQteComment.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoins(wDVar_$_iQteDejaComment));
              WDAPIMem.memAjoute("zCommentaire", ((WDObjet)WDAPIMem.memOccurrence("zCommentaire")).opPlus(1), wDVar_$_iQteComment.opPlus(","));
            }
            wDVar_$_InfosDecoupee.setValeur(WDAPIMem.memPremier("zCommentaire"));
          }
          // An empty zCommentaireLibre is deleted, because CORPS decides what to print by checking
          // whether the zone exists.
          if (WDAPIMem.memOccurrence("zCommentaireLibre").opInf(1)) {
            WDAPIMem.memSupprimeTout("zCommentaireLibre");
          }
          WDAPIMem.memSupprimeTout("zTemp");
          return new WDBooleen(true);
        }
      }
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Fills CORPS for the current zCommentaire entry instead of the whole line. The entry's count
   * replaces the line quantity, and the amount is unit price × count, so 2 at 4.50 gives 9.00. The
   * layout otherwise follows the standard body. NbArt and TotalTtc grow once per entry, so a line
   * split into groups adds up across its groups.
   */
  public void fWD_gestionSpecialComment() {
    initExecProcLocale("GestionSpecialComment");
    try {
      WDObjet wDVar_$_iQteSpecial = new WDEntier4();
      WDObjet wDVar_$_mPrixTot = new WDReel();
      WDObjet wDVar_$_sUniteSpecial = new WDChaineU();
      wDVar_$_iQteSpecial.setValeur(WDAPIChaine.extraitChaine(WDAPIMem.memRecupere("zCommentaire", WDAPIMem.memEnCours("zCommentaire").getInt()), 1, new WDChaineU(",")));
      wDVar_$_mPrixTot.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc.opMult(wDVar_$_iQteSpecial));
      // The fields are cleared first because the labels below are built by appending.
      mWD_CORPS.mWD_RUB_Quantite.setValeur("");
      mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("");
      mWD_CORPS.mWD_RUB_Libelle.setValeur("");
      // Si ligne composant
      if (mWD_GRP_LIGNE_COMPOSANT.getProp(EWDPropriete.PROP_VISIBLE).getBoolean()) {
        mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setValeur(wDVar_$_iQteSpecial);
        // Si Menu et AfficheMenu = 2
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) {
          mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("(M) ");
        }
        mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)));
        mWD_CORPS.mWD_CALC_SUPPLEMENT.setValeur(wDVar_$_mPrixTot);
        mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));
        mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(wDVar_$_mPrixTot));
      }
      else {
        this.fWD_gestionAffichageQte();
        // Si Menu et AfficheMenu = 2
        if ((vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2))) {
          mWD_CORPS.mWD_RUB_Libelle.setValeur("(M) ");
        }
        // Weighed or custom-quantity articles show 1 or −1 depending on the sign of the quantity.
        // Their label holds the quantity with three decimals, the unit (kg for weighed ones), the
        // till label and the unit price per unit.
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean() | vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePerso.getBoolean()) {
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSupEgal(0)) {
            mWD_CORPS.mWD_RUB_Quantite.setValeur(1);
          }
          else {
            mWD_CORPS.mWD_RUB_Quantite.setValeur(-1);
          }
          // Ajout de la quantité et des infos unités
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean()) {
            // Vente au poids
            wDVar_$_sUniteSpecial.setValeur("kg");
          }
          else {
            wDVar_$_sUniteSpecial.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sArticleSaleUnit);
          }
          mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte, ".3f")).opPlus(" ").opPlus(wDVar_$_sUniteSpecial).opPlus(" - ").opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)).opPlus(" (").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(wDVar_$_sUniteSpecial).opPlus(")")));
        }
        else {
          // Traitement si Autre qte
          mWD_CORPS.mWD_RUB_Quantite.setValeur(wDVar_$_iQteSpecial);
          // Si  Article de supplément (Ticket normal uniquement)
          if ((vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent.opDiff(0) & !vWD_bPrepa.getBoolean() & wDVar_$_mPrixTot.opDiff(0) & !vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleVteEntree.getBoolean())) {
            // The supplement prefix is used only on a customer ticket, for a child of a parent
            // article, with a non-zero amount, and for an article not sold as an entry.
            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse))));
          }
          else {
            // Ajout libellé
            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)));
          }
        }
        // Mise à jour des rubriques de total
        mWD_CORPS.mWD_RUB_MontantLigne.setValeur(wDVar_$_mPrixTot);
        // Sauf ligne de sous-total
        if (!vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {
          mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));
          mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(wDVar_$_mPrixTot));
        }
      }
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Prints TITRE_AJOUT with the place name appended to whatever title it already holds, then
   * clears the title so a later print starts empty. Nothing prints when iIdPlace is 0, and a place
   * that is not found prints the title alone.
   */
  public void fWD_afficheLieuPrepa() {
    initExecProcLocale("AfficheLieuPrepa");
    try {
      if (vWD_iIdPlace.opDiff(0)) {
        if (WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("place"), WDAPIHF.getRubriqueSansCasseNiAccent("idplace"), vWD_iIdPlace).getBoolean()) {
          mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur(mWD_TITRE_AJOUT.mWD_LIB_Commande.opPlus(((WDObjet) new WDChaineU(" ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("place").getRubriqueSansCasseNiAccent("placename"))));
        }
        WDAPIEtat.iImprimeBloc(mWD_TITRE_AJOUT);
        mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("");
      }
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Fills TABLECOUVERT when the profile's Select_Table setting equals the value passed:
   * declarerGlobale passes 3 and fWD_afficheInfoPied passes 2. The table label comes from the
   * first row of the query that GWDCclaTicketTableTrt builds: NumTable when TableTexte is 1,
   * otherwise Libellé. The caption label is cleared in every case, and both the header and the
   * footer test it before printing the block.
   */
  public void fWD_afficheTableCouvert(fr.pcsoft.wdjava.core.WDObjet vWD_bPrepaProcAfficheTableCouvert, fr.pcsoft.wdjava.core.WDObjet vWD_iProcAfficheTableCouvertParam_Rq) {

    initExecProcLocale("AfficheTableCouvert");

    try {

      fr.pcsoft.wdjava.core.WDObjet vWD_sdTicketTable = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();

      fr.pcsoft.wdjava.core.WDObjet vWD_idGuid = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

      fr.pcsoft.wdjava.core.WDObjet vWD_sTableLibelle = new fr.pcsoft.wdjava.core.types.WDChaineU();

      ((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees) vWD_sdTicketTable).setNomSource("sdSourceTable");

      vWD_sdTicketTable.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));

      fr.pcsoft.wdjava.core.WDObjet vWD_ClaTicketTableTrt = new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaTicketTableTrt());

      mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur("");

      if (fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("TICKET")).opPlus(vWD_bPrepaProcAfficheTableCouvert).opPlus("IMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_Table"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(vWD_iProcAfficheTableCouvertParam_Rq)) {

        vWD_ClaTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));

        // On a query error the method returns early, leaving the caption empty so the block is not
        // printed.
        if (! fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(vWD_sdTicketTable,new fr.pcsoft.wdjava.core.types.WDEntier4(0),vWD_ClaTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()) {

          fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.",new String[]{ fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});
          return;
        }

        fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(vWD_sdTicketTable);

        if (fr.pcsoft.wdjava.api.WDAPIHF.hNbEnr(vWD_sdTicketTable).opSup(0)) {
            fr.pcsoft.wdjava.core.parcours.IWDParcours vWD_parcours_1 = null;    // Descripteur de parcours
            try {
                vWD_parcours_1 = fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout (vWD_sdTicketTable, null, true) ;
                while (vWD_parcours_1.testParcours()) {

                    // Only the first row fills the label; later rows find it already set and
                    // change nothing.
                    if (vWD_sTableLibelle.opEgal("")) {

                      if (fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TableTexte"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(1)) {

                        vWD_sTableLibelle.setValeur(vWD_sdTicketTable.get("NumTable"));

                      } else {

                        vWD_sTableLibelle.setValeur(vWD_sdTicketTable.get("Libellé"));
                      }
                    }
                }

            } finally {
                if (vWD_parcours_1 != null)
                    vWD_parcours_1.finParcours() ;
            }
            // TABLE is the caption and the table label is the value, on matching lines of the two
            // fields.
            mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur("TABLE");

            mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setValeur(vWD_sTableLibelle);
        }

        // Covers come from nbrecouvert, on a second line when a table line exists. For example, 4
        // gives "COUVERTS " beside 4, and 1 gives COUVERT beside 1.
        if (fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0)) {

            if (mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opDiff("")) {

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opPlus("\r\n"));

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.opPlus("\r\n"));
            }

            if (fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opSup(1)) {

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opPlus("COUVERTS "));

            } else {

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opPlus("COUVERT"));
            }

            mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
        }

        fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(vWD_sdTicketTable);
      }
    }

    finally {
      finExecProcLocale();
    }
  }

  /**
   * Fills the CORPS fields for the current line and adds its quantity and amount to NbArt and
   * TotalTtc. A visible component group gets the component layout; otherwise the full-line layout
   * is used, with weighed-article, menu and supplement labels. Discount lines (iDiscountType not
   * 0) keep an empty quantity, so they count as 0 items.
   */
  public void fWD_gestionStandardCorps() {

    initExecProcLocale("GestionStandardCorps");

    try {

      fr.pcsoft.wdjava.core.WDObjet vWD_sLibUnit = new fr.pcsoft.wdjava.core.types.WDChaineU();

      fr.pcsoft.wdjava.core.WDObjet vWD_sLibLigne = new fr.pcsoft.wdjava.core.types.WDChaineU();

      mWD_CORPS.mWD_RUB_Quantite.setValeur("");

      mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("");

      mWD_CORPS.mWD_RUB_Libelle.setValeur("");

      if (vWD_bPrintLibLong.getBoolean()) {

        vWD_sLibLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibelle);

      } else {

        vWD_sLibLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
      }

      // Component layout: the quantity and label go to the component fields and the line amount to
      // CALC_SUPPLEMENT. "(PU price)" is added for more than one unit when TICKETPREPAIMPR
      // Select_PU is 1.
      if (mWD_GRP_LIGNE_COMPOSANT.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE).getBoolean()) {

        mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte);

        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) {

          mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("(M) ");
        }

        mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne)));

        mWD_CORPS.mWD_CALC_SUPPLEMENT.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne);

        if (mWD_CORPS.mWD_RUB_QTE_COMPOSANT.opSup(1) && GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_PU"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("2")).opEgal(1)) {

          mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU(" (PU ")).opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise).opPlus(")")));
        }

        // RUB_Quantite was cleared above and not refilled in this branch, so component lines add
        // their amount to TotalTtc but no items to NbArt.
        mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));

        mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));

      } else {

        fWD_gestionAffichageQte();

        // Weighed articles use kg and custom-quantity ones their sale unit. For example, 0.750 kg
        // prints the label, then a new line "0.750 kg X <price> <currency>/kg". The quantity
        // column shows 1, so the line counts as one item.
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean() | vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePerso.getBoolean()) {

            if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(0)) {

              if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSupEgal(0)) {

                mWD_CORPS.mWD_RUB_Quantite.setValeur(1);

              } else {

                mWD_CORPS.mWD_RUB_Quantite.setValeur(-1);
              }
            }

            if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean()) {

              vWD_sLibUnit.setValeur("kg");

            } else {

              vWD_sLibUnit.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sArticleSaleUnit);
            }

            mWD_CORPS.mWD_RUB_Libelle.setValeur(((fr.pcsoft.wdjava.core.WDObjet) fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne)).opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte,".3f")).opPlus(" ").opPlus(vWD_sLibUnit).opPlus(" X ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(vWD_sLibUnit));

        } else {

          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(0)) {

            mWD_CORPS.mWD_RUB_Quantite.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte);
          }

          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) {

            mWD_CORPS.mWD_RUB_Libelle.setValeur("(M) ");
          }

          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent.opDiff(0) & !vWD_bPrepa.getBoolean() & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opDiff(0) & !vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleVteEntree.getBoolean()) {

            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("(Suppl.) ")).opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne))));

          } else {

            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne)));
          }

          // For more than one unit, a second line "qty X price currency" is added when Select_PU
          // is 1. The setting comes from TICKETPREPAIMPR for slips and from TICKETIMPR for
          // tickets.
          if (mWD_CORPS.mWD_RUB_Quantite.opSup(1) & ! vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {

              if (vWD_bPrepa.getBoolean()) {

                if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_PU"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("2")).opEgal(1)) {

                  mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n")).opPlus(mWD_CORPS.mWD_RUB_Quantite).opPlus(" X ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise)));
                }
              } else if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_PU"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("2")).opEgal(1)) {

                mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n")).opPlus(mWD_CORPS.mWD_RUB_Quantite).opPlus(" X ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise)));
              }
          }
        }

        // With a discount, the amount column shows the gross qty × price. For example, 3 × 4.00
        // shows 12.00 while mMtLigne is 10.80, and CORPS_REMISE then prints the −1.20 difference.
        // Totals always add the net mMtLigne. Subtotal lines show their amount but add nothing to
        // the totals.
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {

          mWD_CORPS.mWD_RUB_MontantLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne);

        } else {

          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opEgal(0) & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mRemiseMt.opEgal(0)) {

            mWD_CORPS.mWD_RUB_MontantLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne);

          } else {

            mWD_CORPS.mWD_RUB_MontantLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc));
          }

          mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));

          mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));
        }
      }
    }

    finally {
      finExecProcLocale();
    }
  }

  /**
   * Loads the report's global variables from the parameters, checks the ticket
   * identifier, reads the print settings and prints the ticket header and table.
   */
  @Override
  public void declarerGlobale(WDObjet[] tabParam)
  {
    // Seven parameters are read by position. sdSource through sListePaymentNum become null when
    // missing, bNewTicket defaults to true and iIdPlace to 0. Each is registered under its name as
    // a report global.
    super.declarerGlobale(tabParam, 5, 7) ;
    int nbParm=tabParam!=null?tabParam.length:0;
    if (nbParm>0)
    	vWD_sdSource=tabParam[0];
    else
    	vWD_sdSource=null;
    super.ajouterVariableGlobale("sdSource", vWD_sdSource);
    if (1<nbParm)
    	vWD_bPrepa=tabParam[1];
    else
    	vWD_bPrepa=null;
    super.ajouterVariableGlobale("bPrepa", vWD_bPrepa);
    if (2<nbParm)
    	vWD_tTicketLineDelete=tabParam[2];
    else
    	vWD_tTicketLineDelete=null;
    super.ajouterVariableGlobale("tTicketLineDelete", vWD_tTicketLineDelete);
    if (3<nbParm)
    	vWD_iPrintType=tabParam[3];
    else
    	vWD_iPrintType=null;
    super.ajouterVariableGlobale("iPrintType", vWD_iPrintType);
    if (4<nbParm)
    	vWD_sListePaymentNum=tabParam[4];
    else
    	vWD_sListePaymentNum=null;
    super.ajouterVariableGlobale("sListePaymentNum", vWD_sListePaymentNum);
    if (5<nbParm)
    	vWD_bNewTicket=tabParam[5];
    else
    	vWD_bNewTicket=new WDBooleen(true);
    super.ajouterVariableGlobale("bNewTicket", vWD_bNewTicket);
    if (6<nbParm)
    	vWD_iIdPlace=tabParam[6];
    else
    	vWD_iIdPlace=new WDEntier4(0);
    super.ajouterVariableGlobale("iIdPlace", vWD_iIdPlace);
    vWD_bPrepa=WDParametre.traiterParametre(vWD_bPrepa, 2, false, 1) ;
    vWD_tTicketLineDelete=WDParametre.traiterParametreTableauAssociatif(vWD_tTicketLineDelete, 3, false, 37, GWDCclaTicketLine.class) ;
    vWD_iPrintType=WDParametre.traiterParametre(vWD_iPrintType, 4, false, 8) ;
    vWD_sListePaymentNum=WDParametre.traiterParametre(vWD_sListePaymentNum, 5, false, 16) ;
    try
    {
        // The report globals are created after the parameters. Every procedure above assumes they
        // exist, so nothing may run before this point.
        vWD_iIdTicket=new WDEntier4();
        super.ajouterVariableGlobale("iIdTicket", vWD_iIdTicket);
        vWD_gbNoMontant=new WDBooleen();
        vWD_gbNoMontant.setValeur(false);
        super.ajouterVariableGlobale("gbNoMontant", vWD_gbNoMontant);
        vWD_iAfficheMenu=new WDEntier4();
        super.ajouterVariableGlobale("iAfficheMenu", vWD_iAfficheMenu);
        vWD_bComment=new WDBooleen();
        super.ajouterVariableGlobale("bComment", vWD_bComment);
        vWD_bModifCmd=new WDBooleen();
        vWD_bModifCmd.setValeur(false);
        super.ajouterVariableGlobale("bModifCmd", vWD_bModifCmd);
        vWD_oTicketLine=new WDInstance(new GWDCclaTicketLine() );
        super.ajouterVariableGlobale("oTicketLine", vWD_oTicketLine);
        vWD_bRunningOrder=new WDBooleen();
        super.ajouterVariableGlobale("bRunningOrder", vWD_bRunningOrder);
        vWD_iOrderOnGoing=new WDEntier4();
        super.ajouterVariableGlobale("iOrderOnGoing", vWD_iOrderOnGoing);
        vWD_bFirst=new WDBooleen();
        vWD_bFirst.setValeur(true);
        super.ajouterVariableGlobale("bFirst", vWD_bFirst);
        vWD_bRemExceptOk=new WDBooleen();
        super.ajouterVariableGlobale("bRemExceptOk", vWD_bRemExceptOk);
        vWD_sDevise=new WDChaineU();
        super.ajouterVariableGlobale("sDevise", vWD_sDevise);
        vWD_bPrintLibLong=new WDBooleen();
        super.ajouterVariableGlobale("bPrintLibLong", vWD_bPrintLibLong);
        vWD_iTypeLigneArticlePrepa=new WDEntier4();
        super.ajouterVariableGlobale("iTypeLigneArticlePrepa", vWD_iTypeLigneArticlePrepa);
        vWD_iIdArticleOld=new WDEntier4();
        super.ajouterVariableGlobale("iIdArticleOld", vWD_iIdArticleOld);
        vWD_iRunningOrderOld=new WDEntier4();
        super.ajouterVariableGlobale("iRunningOrderOld", vWD_iRunningOrderOld);
        // The currency is the first space-separated word of CALC_Devise. The price column heading
        // gets it in brackets, so EUR gives " (EUR)".
        vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(((WDObjet) mWD_DEBUT_DOCUMENT.mWD_CALC_Devise), 1, ((WDObjet) new WDChaineU(" ")), 1));
        mWD_ENTETE_TICKET.mWD_LIB_Prix.setValeur(mWD_ENTETE_TICKET.mWD_LIB_Prix.opPlus(((WDObjet) new WDChaineU(" (")).opPlus(vWD_sDevise).opPlus(")")));
        // The first row must exist and carry a non-zero TicketId, and that ticket must exist. Each
        // failure shows a message and ends the report with iFinEtat.
        WDAPIHF.hLitPremier(vWD_sdSource);
        if (WDAPIHF.hEnDehors(vWD_sdSource).getBoolean())
        {
            WDAPIDialogue.erreur("La source de données de l'état est vide", new String[]{"L'impression ne peut pas se poursuivre"});
            WDAPIEtat.iFinEtat();
        }
        vWD_iIdTicket.setValeur(vWD_sdSource.get("TicketId"));
        if (vWD_iIdTicket.opEgal(0))
        {
            WDAPIDialogue.erreur("L'identifiant du ticket est incorrect", new String[]{"L'impression ne peut pas se poursuivre"});
            WDAPIEtat.iFinEtat();
        }
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_iIdTicket);
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
        {
            WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Impossible de trouver le ticket ")).opPlus(vWD_iIdTicket).getString(), new String[]{"L'impression ne peut pas se poursuivre"});
            WDAPIEtat.iFinEtat();
        }
        // zTVA collects the TTC amount per VAT rate while lines print. fWD_afficheInfoTicket reads
        // it and trtFermeture deletes it.
        WDAPIMem.memCree("zTVA");
        // Slip settings: Select_Montant 2 removes amounts, Select_Commentaire 1 enables line
        // comments, and Select_ModifCmd 1 or 4 allows the cancellation block. LigneLibelle 1 keeps
        // the till label, and LigneRegroupe 2 hides CORPS in favour of the cumul block.
        if (vWD_bPrepa.getBoolean())
        {
            vWD_gbNoMontant.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("Select_Montant")), ((WDObjet) new WDChaineU("1")))).opEgal(2));
            vWD_bComment.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("Select_Commentaire")), ((WDObjet) new WDChaineU("0")))).opEgal(1));
            vWD_bModifCmd.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("Select_ModifCmd")), ((WDObjet) new WDChaineU("2"))).opDans((new WDObjet[]{new WDChaineU("4"), new WDChaineU("1")})));
            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("LigneLibelle")), ((WDObjet) new WDChaineU("1")))).opEgal(1))
            {
                vWD_bPrintLibLong.setValeur(false);
            }
            else
            {
                vWD_bPrintLibLong.setValeur(true);
            }
            vWD_bRunningOrder.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKET")), ((WDObjet) new WDChaineU("ORDRE_MARCHE")), ((WDObjet) new WDChaineU("0")))));
            if (vWD_gbNoMontant.getBoolean())
            {
                fWD_formatTicketSansMontant();
            }
            vWD_iTypeLigneArticlePrepa.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("LigneRegroupe")), ((WDObjet) new WDChaineU("1")))));
            if (vWD_iTypeLigneArticlePrepa.opEgal("2"))
            {
                mWD_CORPS.setProp(EWDPropriete.PROP_VISIBLE, false);
            }
            fWD_formatPoliceLibelle();
        }
        else
        {
            // Customer tickets never print line comments or running-order headings.
            mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setProp(EWDPropriete.PROP_VISIBLE, false);
            vWD_bComment.setValeur(false);
            vWD_bRunningOrder.setValeur(false);
        }
        // The ticket is read again so the header and table procedures start from its record.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_sdSource.get("TicketId"));
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
        {
            WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Ticket inconnu : ")).opPlus(vWD_sdSource.get("TicketId")).getString());
            WDAPIEtat.iFinEtat();
        }
        // Header and table text for position 3, the header variant; the footer repeats this with
        // 2.
        if (vWD_bPrepa.getBoolean())
        {
            fWD_afficheInfoEntete(new WDChaineU("PREPA"));
            fWD_afficheTableCouvert(new WDChaineU("PREPA"), new WDEntier4(3));
        }
        else
        {
            fWD_afficheInfoEntete(new WDChaineU(""));
            fWD_afficheTableCouvert(new WDChaineU(""), new WDEntier4(3));
        }
    }

    catch (WDException errWDJava)
    {
        WDAPIDialogue.erreur("Une erreur est survenue dans l'état Etat_PrintTicket", new String[]{WDAPIVM.exceptionInfo(1).getString()});
        WDAPIEtat.iFinEtat();
    }
  }

	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	/**
	 * Runs once per record. Past the last sdSource row, a slip prints its final cumul block and,
	 * if enabled, the ticket comment, then false is returned to end the data. Otherwise
	 * oTicketLine is loaded from the current row, the body layout is set for it, and sdSource
	 * moves to the next row for the following call.
	 */
	@Override
	public WDObjet trtLectureDonnees() {
		super.trtLectureDonnees();

		if (fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(vWD_sdSource).getBoolean()) {
			if (vWD_bPrepa.getBoolean()) {
				if (vWD_iTypeLigneArticlePrepa.opEgal("2")) {
					fr.pcsoft.wdjava.api.WDAPIEtat.iImprimeBloc(mWD_BLOC_CumulArticle);
				}

				// Ticket avec Commentaire
				if (fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("Select_CommentTicket"), new WDChaineU("2"))).opEgal(1)
						&& fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff("")) {
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(new WDChaineU("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))
							.opPlus("\r\n"));
					fr.pcsoft.wdjava.api.WDAPIEtat.iImprimeBloc(mWD_BLOC_COMMENTAIRE);
				}
			}
			return new WDBooleen(false);
		} else {
			vWD_oTicketLine.checkType(GWDCclaTicketLine.class)
					.fWD_find_FromRq(vWD_sdSource);
			// Cumul break: when a previous line exists and the article or running order differs
			// from it, the finished run is printed before this line starts a new one. Lines A, A,
			// B print A's cumul on reaching B, and B's prints at the end.
			if (vWD_iTypeLigneArticlePrepa.opEgal("2")) {
				if (vWD_iIdArticleOld
						.opDiff(0)
						& (vWD_oTicketLine
								.checkType(GWDCclaTicketLine.class).mWD_iIdArticle.opDiff(vWD_iIdArticleOld) | vWD_oTicketLine
								.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iRunningOrderOld))) {
					fr.pcsoft.wdjava.api.WDAPIEtat.iImprimeBloc(mWD_BLOC_CumulArticle);
				}
				vWD_iIdArticleOld.setValeur(vWD_oTicketLine
						.checkType(GWDCclaTicketLine.class).mWD_iIdArticle);
				vWD_iRunningOrderOld
						.setValeur(vWD_oTicketLine
								.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
			}
			// The exceptional discount heading prints before the first discount-type-1 line,
			// except on a slip without amounts, where trtFiltre drops those lines.
			if ((!vWD_bPrepa.getBoolean()
					| !vWD_gbNoMontant.getBoolean())
					&& (vWD_oTicketLine
							.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(1) & !vWD_bRemExceptOk
							.getBoolean())) {
				vWD_bRemExceptOk.setValeur(true);
				fr.pcsoft.wdjava.api.WDAPIEtat
						.iImprimeBloc(mWD_BLOC_REMISE_EXCEPTIONNELLE);
			}
			// Bold is reset for every line and set again only for a subtotal line.
			mWD_GRP_LIGNE_TICKET.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICEGRAS, false);
			// Routes the line. NONIMPRIME replaces CORPS for iType 1 lines, for iType 2 lines on a
			// ticket or with menu mode 1, and for ar_type 2 articles with menu mode 2. Otherwise
			// the menu mode chooses between the full-line and component groups. A substituted line
			// still reaches zTVA through NONIMPRIME.
			if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(2)) {
				if (vWD_bPrepa.getBoolean()) {
					if (vWD_iAfficheMenu.opEgal(1)) {
						fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
								mWD_NONIMPRIME);
					} else if (vWD_iAfficheMenu.opEgal(2)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
					} else if (vWD_iAfficheMenu.opEgal(3)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
					}
				} else {
					fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
							mWD_NONIMPRIME);
				}
			} else if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(1)) {

				fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
						mWD_NONIMPRIME);
			} else if (fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(
					fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"),
					fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
					vWD_oTicketLine
							.checkType(GWDCclaTicketLine.class).mWD_iIdArticle)
					.getBoolean()) {
				if (fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article")
						.getRubriqueSansCasseNiAccent("ar_type")
						.opEgal(2)) {
					if (vWD_iAfficheMenu.opEgal(1) || vWD_iAfficheMenu.opEgal(3)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
					} else if (vWD_iAfficheMenu.opEgal(2)) {
						fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
								mWD_NONIMPRIME);
					}
				} else if (vWD_oTicketLine
						.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent
						.opDiff(0)) {
					if (vWD_iAfficheMenu.opEgal(3)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
					} else if (vWD_iAfficheMenu.opEgal(2) || vWD_iAfficheMenu.opEgal(1)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
					}
				} else {
					mWD_GRP_LIGNE_COMPOSANT.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
					mWD_GRP_LIGNE_TICKET.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
				}
			} else if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {

				mWD_GRP_LIGNE_TICKET.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICEGRAS, true);
			} else {
				mWD_GRP_LIGNE_TICKET.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICEGRAS, false);
			}
			// Runs for every line; the flag inside keeps the widening to a single time.
			if (vWD_gbNoMontant.getBoolean()) {
				fWD_formatTicketSansMontant();
			}
			// Comments are rebuilt for each line of a slip that has comments enabled.
			if (vWD_bPrepa.getBoolean() && vWD_bComment.getBoolean()) {
				fWD_gestionAffichageCommentaire();
			}
			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(vWD_sdSource);
		}

		return new WDVoid("trtLectureDonnees");
	}

	@Override
	public WDObjet trtFiltre() {
		super.trtFiltre();

		// Keeps every line except two kinds: on a slip, info subtotal lines, and on a slip without
		// amounts, discount-type-1 lines.
		if (vWD_bPrepa.getBoolean() & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bInfo.getBoolean()
				& vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {
			return new WDBooleen(false);
		}
		if (vWD_bPrepa.getBoolean() && vWD_gbNoMontant.getBoolean()
				&& vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(1)) {
			return new WDBooleen(false);
		}

		return new WDBooleen(true);
	}

	@Override
	public WDObjet trtFermeture() {
		super.trtFermeture();
		WDVarNonAllouee ref = WDVarNonAllouee.ref;
		WDObjet vWD_bOK = new WDBooleen();

		// zTVA is deleted here because declarerGlobale creates it on every run.
		fr.pcsoft.wdjava.api.WDAPIMem.memSupprimeTout("zTVA");
		WDObjet Ticket = new WDInstance(new GWDCclaTicket());

		// Records the print in the ticket. State 0 becomes 1 after a slip or 2 after a ticket, 1
		// becomes 3 after a ticket, and 2 becomes 3 after a slip, so 3 means both kinds were
		// printed. Printing the same kind again, or any other state, leaves the record untouched,
		// and a failed save shows the error.
		if (Ticket.checkType(GWDCclaTicket.class).fWD_find(vWD_iIdTicket, new WDBooleen(false)).getBoolean()) {
			// Advance the print state according to the kind of ticket just printed
			if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(0)) {
				if (vWD_bPrepa.getBoolean()) {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(1);
				} else {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(2);
				}
				vWD_bOK.setValeur(true);
			} else if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(1)) {
				if (vWD_bPrepa.getBoolean()) {
					vWD_bOK.setValeur(false);
				} else {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(3);
					vWD_bOK.setValeur(true);
				}
			} else if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(2)) {
				if (vWD_bPrepa.getBoolean()) {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(3);
					vWD_bOK.setValeur(true);
				} else {
					vWD_bOK.setValeur(false);
				}
			} else if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(3)) {

				vWD_bOK.setValeur(false);
			} else {

				vWD_bOK.setValeur(false);
			}

			if (vWD_bOK.getBoolean()
					&& Ticket.checkType(GWDCclaTicket.class).fWD_updateFile().getBoolean() == false) {
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(Ticket.checkType(GWDCclaTicket.class)
						.fWD_get_MessageErreur().getString());
			}
		}

		return new WDVoid("trtFermeture");
	}

	@Override
	protected void creerBlocs() {

		// Groups are created before the blocks because the blocks' fields attach to them during
		// initialisation.
		mWD_GRP_LIGNE_COMPOSANT = new WDGroupe();
		mWD_GRP_LIGNE_TICKET = new WDGroupe();
		mWD_GRP_MONTANT = new WDGroupe();
		mWD_GRP_LIGNE_COMPOSANT_ANNUL = new WDGroupe();
		mWD_GRP_LIGNE_TICKET_ANNUL = new WDGroupe();
		mWD_DEBUT_DOCUMENT = new GWDDEBUT_DOCUMENT();
		mWD_HAUT_DE_PAGE = new GWDHAUT_DE_PAGE();
		mWD_CORPS = new GWDCORPS();
		mWD_BAS_DE_PAGE = new GWDBAS_DE_PAGE();
		mWD_CORPS_REMISE = new GWDCORPS_REMISE();
		mWD_BLOC_COMMENTAIRE = new GWDBLOC_COMMENTAIRE();
		mWD_NONIMPRIME = new GWDNONIMPRIME();
		mWD_TABLECOUVERT = new GWDTABLECOUVERT();
		mWD_BAS_DU_TICKET_RESUME = new GWDBAS_DU_TICKET_RESUME();
		mWD_BAS_DU_TICKET = new GWDBAS_DU_TICKET();
		mWD_ENTETE_TICKET = new GWDENTETE_TICKET();
		mWD_ANNULATION_COMMANDE = new GWDANNULATION_COMMANDE();
		mWD_LIGNE_ANNULATION = new GWDLIGNE_ANNULATION();
		mWD_TITRE_AJOUT = new GWDTITRE_AJOUT();
		mWD_RUNNING_ORDER = new GWDRUNNING_ORDER();
		mWD_ANNULATION_COMMENTAIRE = new GWDANNULATION_COMMENTAIRE();
		mWD_BLOC_REMISE_EXCEPTIONNELLE = new GWDBLOC_REMISE_EXCEPTIONNELLE();
		mWD_BLOC_Barcode = new GWDBLOC_Barcode();
		mWD_BLOC_CumulArticle = new GWDBLOC_CumulArticle();

	}

	@Override
	public void initialiserObjet() {
		super.setQuid(5821003046402778644L);
		super.setNom("Etat_PrintTicket");
		super.setTypeSourceDonnees(6);

		// Groups are initialised and registered before the blocks, since the field initialisation
		// inside each block calls setGroupe on them.
		mWD_GRP_LIGNE_COMPOSANT.init("GRP_LIGNE_COMPOSANT");
		ajouter("GRP_LIGNE_COMPOSANT", mWD_GRP_LIGNE_COMPOSANT);

		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		ajouter("GRP_LIGNE_TICKET", mWD_GRP_LIGNE_TICKET);

		mWD_GRP_MONTANT.init("GRP_MONTANT");
		ajouter("GRP_MONTANT", mWD_GRP_MONTANT);

		mWD_GRP_LIGNE_COMPOSANT_ANNUL.init("GRP_LIGNE_COMPOSANT_ANNUL");
		ajouter("GRP_LIGNE_COMPOSANT_ANNUL", mWD_GRP_LIGNE_COMPOSANT_ANNUL);

		mWD_GRP_LIGNE_TICKET_ANNUL.init("GRP_LIGNE_TICKET_ANNUL");
		ajouter("GRP_LIGNE_TICKET_ANNUL", mWD_GRP_LIGNE_TICKET_ANNUL);

		mWD_DEBUT_DOCUMENT.initialiserObjet();
		super.ajouter("DEBUT_DOCUMENT", mWD_DEBUT_DOCUMENT);

		mWD_HAUT_DE_PAGE.initialiserObjet();
		super.ajouter("HAUT_DE_PAGE", mWD_HAUT_DE_PAGE);

		mWD_CORPS.initialiserObjet();
		super.ajouter("CORPS", mWD_CORPS);

		mWD_BAS_DE_PAGE.initialiserObjet();
		super.ajouter("BAS_DE_PAGE", mWD_BAS_DE_PAGE);

		mWD_CORPS_REMISE.initialiserObjet();
		super.ajouter("CORPS_REMISE", mWD_CORPS_REMISE);

		mWD_BLOC_COMMENTAIRE.initialiserObjet();
		super.ajouter("BLOC_COMMENTAIRE", mWD_BLOC_COMMENTAIRE);

		mWD_NONIMPRIME.initialiserObjet();
		super.ajouter("NONIMPRIME", mWD_NONIMPRIME);

		mWD_TABLECOUVERT.initialiserObjet();
		super.ajouter("TABLECOUVERT", mWD_TABLECOUVERT);

		mWD_BAS_DU_TICKET_RESUME.initialiserObjet();
		super.ajouter("BAS_DU_TICKET_RESUME", mWD_BAS_DU_TICKET_RESUME);

		mWD_BAS_DU_TICKET.initialiserObjet();
		super.ajouter("BAS_DU_TICKET", mWD_BAS_DU_TICKET);

		mWD_ENTETE_TICKET.initialiserObjet();
		super.ajouter("ENTETE_TICKET", mWD_ENTETE_TICKET);

		mWD_ANNULATION_COMMANDE.initialiserObjet();
		super.ajouter("ANNULATION_COMMANDE", mWD_ANNULATION_COMMANDE);

		mWD_LIGNE_ANNULATION.initialiserObjet();
		super.ajouter("LIGNE_ANNULATION", mWD_LIGNE_ANNULATION);

		mWD_TITRE_AJOUT.initialiserObjet();
		super.ajouter("TITRE_AJOUT", mWD_TITRE_AJOUT);

		mWD_RUNNING_ORDER.initialiserObjet();
		super.ajouter("RUNNING_ORDER", mWD_RUNNING_ORDER);

		mWD_ANNULATION_COMMENTAIRE.initialiserObjet();
		super.ajouter("ANNULATION_COMMENTAIRE", mWD_ANNULATION_COMMENTAIRE);

		mWD_BLOC_REMISE_EXCEPTIONNELLE.initialiserObjet();
		super.ajouter("BLOC_REMISE_EXCEPTIONNELLE", mWD_BLOC_REMISE_EXCEPTIONNELLE);

		mWD_BLOC_Barcode.initialiserObjet();
		super.ajouter("BLOC_Barcode", mWD_BLOC_Barcode);

		mWD_BLOC_CumulArticle.initialiserObjet();
		super.ajouter("BLOC_CumulArticle", mWD_BLOC_CumulArticle);

		super.terminerInitialisation();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
	}

	protected int getIdWDE()
	{
		return R.raw.etat_printticket;
	}

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Printed once per run of identical lines when LigneRegroupe is "2". CORPS's start-of-print
	 * code adds each line's label, quantity and amount into these fields. trtLectureDonnees prints
	 * the block at each break and at the end of the data.
	 */
	class GWDBLOC_CumulArticle extends WDBlocEtat
	{
		public GWDRUB_QuantiteCumul mWD_RUB_QuantiteCumul;
		public GWDRUB_LibelleCumul mWD_RUB_LibelleCumul;
		public GWDRUB_MontantLigneCumul mWD_RUB_MontantLigneCumul;
		public GWDRUB_QTE_COMPOSANT_Cumul mWD_RUB_QTE_COMPOSANT_Cumul;
		public GWDRUB_LIB_COMPOSANT_cumul mWD_RUB_LIB_COMPOSANT_cumul;

		GWDBLOC_CumulArticle()
		{
			mWD_RUB_QuantiteCumul = new GWDRUB_QuantiteCumul();
			mWD_RUB_LibelleCumul = new GWDRUB_LibelleCumul();
			mWD_RUB_MontantLigneCumul = new GWDRUB_MontantLigneCumul();
			mWD_RUB_QTE_COMPOSANT_Cumul = new GWDRUB_QTE_COMPOSANT_Cumul();
			mWD_RUB_LIB_COMPOSANT_cumul = new GWDRUB_LIB_COMPOSANT_cumul();
		}

		class GWDRUB_QuantiteCumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6740491429192454739L);
				setNom("RUB_QuantiteCumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_LibelleCumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6740491643941131417L);
				setNom("RUB_LibelleCumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_MontantLigneCumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_MONTANT);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6740493267439081769L);
				setNom("RUB_MontantLigneCumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_QTE_COMPOSANT_Cumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT);
				setQuid(6740504872441058703L);
				setNom("RUB_QTE_COMPOSANT_Cumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_LIB_COMPOSANT_cumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT);
				setQuid(6740505241808594209L);
				setNom("RUB_LIB_COMPOSANT_cumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_QuantiteCumul.initialiserObjet();
			super.ajouter("RUB_QuantiteCumul", mWD_RUB_QuantiteCumul);
			mWD_RUB_LibelleCumul.initialiserObjet();
			super.ajouter("RUB_LibelleCumul", mWD_RUB_LibelleCumul);
			mWD_RUB_MontantLigneCumul.initialiserObjet();
			super.ajouter("RUB_MontantLigneCumul", mWD_RUB_MontantLigneCumul);
			mWD_RUB_QTE_COMPOSANT_Cumul.initialiserObjet();
			super.ajouter("RUB_QTE_COMPOSANT_Cumul", mWD_RUB_QTE_COMPOSANT_Cumul);
			mWD_RUB_LIB_COMPOSANT_cumul.initialiserObjet();
			super.ajouter("RUB_LIB_COMPOSANT_cumul", mWD_RUB_LIB_COMPOSANT_cumul);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(6740488710477850629L);
			setNom("BLOC_CumulArticle");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 14 :
				case 17 :
					return true;
			}
			return false;
		}

		/**
		 * After printing, the sums restart with an empty quantity and label and a 0 amount. In
		 * cumul mode, the comment collected for the run prints next, and BLOC_COMMENTAIRE clears
		 * it after its own print.
		 */
		public void trtFinImpression()
		{
			super.trtFinImpression();
			mWD_RUB_QuantiteCumul.setValeur("");
			mWD_RUB_LibelleCumul.setValeur("");
			mWD_RUB_MontantLigneCumul.setValeur(0);
			mWD_RUB_QTE_COMPOSANT_Cumul.setValeur("");
			mWD_RUB_LIB_COMPOSANT_cumul.setValeur("");
			if(GWDETEtat_PrintTicket.this.vWD_bPrepa.getBoolean() & GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("") && GWDETEtat_PrintTicket.this.vWD_iTypeLigneArticlePrepa.opEgal("2"))
				WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE);
		}
	}

	/**
	 * Barcode block for slips. It prints from the page header when BarCode is 3, or after the
	 * footer when it is 2.
	 */
	class GWDBLOC_Barcode extends WDBlocEtat
	{
		public GWDCBA_Ticket mWD_CBA_Ticket;

		GWDBLOC_Barcode()
		{
			mWD_CBA_Ticket = new GWDCBA_Ticket();
		}

		class GWDCBA_Ticket extends WDChampCodeBarresEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(6110068999847339937L);
				setNom("CBA_Ticket");
				setType(5);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CBA_Ticket.initialiserObjet();
			super.ajouter("CBA_Ticket", mWD_CBA_Ticket);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(6110068879587966034L);
			setNom("BLOC_Barcode");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			// The value is the BarcodePrefix setting (default ATT) followed by the ticket id, so
			// id 1234 gives ATT1234.
			mWD_CBA_Ticket.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"), new WDChaineU("BarcodePrefix"), new WDChaineU("ATT")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))));
		}
	}

	/**
	 * One-line heading that trtLectureDonnees prints once, before the first discount-type-1 line.
	 */
	class GWDBLOC_REMISE_EXCEPTIONNELLE extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle;

		GWDBLOC_REMISE_EXCEPTIONNELLE()
		{
			mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();
		}

		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6009972685461494670L);
				setNom("LIB_RemiseExceptionnelle");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			super.ajouter("LIB_RemiseExceptionnelle", mWD_LIB_RemiseExceptionnelle);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(6009972475007392572L);
			setNom("BLOC_REMISE_EXCEPTIONNELLE");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	/**
	 * Prints one cancelled comment per call. ANNULATION_COMMANDE fills it as −qty<TAB>label just
	 * before each print.
	 */
	class GWDANNULATION_COMMENTAIRE extends WDBlocEtat
	{
		public GWDLIB_Commentaire_Annulation mWD_LIB_Commentaire_Annulation;

		GWDANNULATION_COMMENTAIRE()
		{
			mWD_LIB_Commentaire_Annulation = new GWDLIB_Commentaire_Annulation();
		}

		class GWDLIB_Commentaire_Annulation extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5834746653985685751L);
				setNom("LIB_Commentaire_Annulation");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_Commentaire_Annulation.initialiserObjet();
			super.ajouter("LIB_Commentaire_Annulation", mWD_LIB_Commentaire_Annulation);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5834746443531911880L);
			setNom("ANNULATION_COMMENTAIRE");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	/**
	 * Running-order heading. CORPS and ANNULATION_COMMANDE set its label to the upper-case order
	 * name just before each print.
	 */
	class GWDRUNNING_ORDER extends WDBlocEtat
	{
		public GWDLIB_RunningOrder mWD_LIB_RunningOrder;

		GWDRUNNING_ORDER()
		{
			mWD_LIB_RunningOrder = new GWDLIB_RunningOrder();
		}

		class GWDLIB_RunningOrder extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5822918417564392710L);
				setNom("LIB_RunningOrder");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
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
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5822918232880428349L);
			setNom("RUNNING_ORDER");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	/**
	 * Title block for AJOUT COMMANDE, RAPPEL, SUITE A PREPARER or the place name. HAUT_DE_PAGE and
	 * fWD_afficheLieuPrepa set the label and print the block themselves.
	 */
	class GWDTITRE_AJOUT extends WDBlocEtat
	{
		public GWDLIB_Commande mWD_LIB_Commande;

		GWDTITRE_AJOUT()
		{
			mWD_LIB_Commande = new GWDLIB_Commande();
		}

		class GWDLIB_Commande extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046405858836L);
				setNom("LIB_Commande");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_Commande.initialiserObjet();
			super.ajouter("LIB_Commande", mWD_LIB_Commande);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046405793300L);
			setNom("TITRE_AJOUT");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	/**
	 * One cancelled line per print. The CALC fields carry a full line and the _ANNUL fields a
	 * component line, and the visible _ANNUL group decides which shows. Quantities are negated, so
	 * 2 prints −2.
	 */
	class GWDLIGNE_ANNULATION extends WDBlocEtat
	{
		public GWDCALC_QTEDEL mWD_CALC_QTEDEL;
		public GWDCALC_LIBDEL mWD_CALC_LIBDEL;
		public GWDRUB_QTE_COMPOSANT_ANNUL mWD_RUB_QTE_COMPOSANT_ANNUL;
		public GWDRUB_LIB_COMPOSANT_ANNUL mWD_RUB_LIB_COMPOSANT_ANNUL;

		GWDLIGNE_ANNULATION()
		{
			mWD_CALC_QTEDEL = new GWDCALC_QTEDEL();
			mWD_CALC_LIBDEL = new GWDCALC_LIBDEL();
			mWD_RUB_QTE_COMPOSANT_ANNUL = new GWDRUB_QTE_COMPOSANT_ANNUL();
			mWD_RUB_LIB_COMPOSANT_ANNUL = new GWDRUB_LIB_COMPOSANT_ANNUL();
		}

		class GWDCALC_QTEDEL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL);
				setQuid(5821003046405531156L);
				setNom("CALC_QTEDEL");
				setType(3);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDCALC_LIBDEL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL);
				setQuid(5821003046405596692L);
				setNom("CALC_LIBDEL");
				setType(3);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_QTE_COMPOSANT_ANNUL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL);
				setQuid(5823956583771778093L);
				setNom("RUB_QTE_COMPOSANT_ANNUL");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_LIB_COMPOSANT_ANNUL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL);
				setQuid(5823956583772105773L);
				setNom("RUB_LIB_COMPOSANT_ANNUL");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CALC_QTEDEL.initialiserObjet();
			super.ajouter("CALC_QTEDEL", mWD_CALC_QTEDEL);
			mWD_CALC_LIBDEL.initialiserObjet();
			super.ajouter("CALC_LIBDEL", mWD_CALC_LIBDEL);
			mWD_RUB_QTE_COMPOSANT_ANNUL.initialiserObjet();
			super.ajouter("RUB_QTE_COMPOSANT_ANNUL", mWD_RUB_QTE_COMPOSANT_ANNUL);
			mWD_RUB_LIB_COMPOSANT_ANNUL.initialiserObjet();
			super.ajouter("RUB_LIB_COMPOSANT_ANNUL", mWD_RUB_LIB_COMPOSANT_ANNUL);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046405465620L);
			setNom("LIGNE_ANNULATION");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	public int getModeContexteHF()
	{
		return 1;
	}
  
  /**
   * Cancellation block, printed from the page header when a slip has deleted lines and bModifCmd
   * is set. Its end-of-print code prints each deleted line through LIGNE_ANNULATION.
   */
  class GWDANNULATION_COMMANDE
    extends WDBlocEtat
  {
    public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
    
    class GWDLIB_SansNom1
      extends WDChampEtat
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setEtatParent(GWDETEtat_PrintTicket.this);
        setQuid(5821003046405400084L);
        setNom("LIB_SansNom1");
        setType(25);
        terminerInitialisation();
      }
      
      public boolean isTraitementVide(int traitement)
      {
        return (traitement == 12) || (traitement == 14);
      }
    }
    
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      this.mWD_LIB_SansNom1.initialiserObjet();
      super.ajouter("LIB_SansNom1", this.mWD_LIB_SansNom1);
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setEtatParent(GWDETEtat_PrintTicket.this);
      setQuid(5821003046405334548L);
      setNom("ANNULATION_COMMANDE");
      setType(1);
      initialiserSousObjets();
      terminerInitialisation();
    }
    
    // Prints the cancelled ticket lines, their running orders and their comments
    public void trtFinImpression()
    {
      try
      {
        super.trtFinImpression();
        final WDVarNonAllouee vWD_tTicketLineDelete = WDVarNonAllouee.ref;
        WDVarNonAllouee vWD_iAfficheMenu = WDVarNonAllouee.ref;
        WDVarNonAllouee vWD_oTicketLine = WDVarNonAllouee.ref;
        WDObjet vWD_bDansImpression = new WDBooleen();
        WDObjet vWD_sAnnulationComment = new WDChaineU();
        WDObjet vWD_iLastRunningOrder = new WDEntier4();
        WDInstance vWD_oTicketLgOrderDelete = new WDInstance(new GWDCclaTicketLine());
        WDInstance vWD_oTicketLgComment = new WDInstance(new GWDCclaTicketLGComment());
        WDObjet vWD_oCommentaire = new WDInstance(new GWDCclaCommentaire());
        if (GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("")) {
          vWD_sAnnulationComment.setValeur(GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire);
        }
        IWDParcours parcoursLignes = null;
        try
        {
          // Each deleted line is checked against iAfficheMenu. Mode 1 prints non-subtotal iType 3
          // lines, with a trailing (M) on grouped ones. Mode 2 prints grouped lines with a leading
          // (M), and ungrouped lines when they are non-subtotal articles of type 0 or 1. Mode 3
          // prints ungrouped iType 4 lines as full lines and other non-subtotal lines as
          // components. Anything else clears bDansImpression.
          parcoursLignes = WDParcoursFactory.pourTout(GWDETEtat_PrintTicket.this.vWD_tTicketLineDelete, vWD_oTicketLgOrderDelete, null, null, null, 0, 2);
          while (parcoursLignes.testParcours())
          {
            vWD_bDansImpression.setValeur(true);
            WDObjet iAfficheMenu = GWDETEtat_PrintTicket.this.vWD_iAfficheMenu;
            if (iAfficheMenu.opEgal(1))
            {
              if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(3) & !parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()))
              {
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
                // A heading prints whenever a line's non-zero running order differs from the last
                // one printed here. Orders 1, 1, 2 give headings before the first and the third
                // line.
                if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder)))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opDiff(0))
                {
                  GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.opPlus(" (M) "));
                }
              }
              else
              {
                vWD_bDansImpression.setValeur(false);
              }
            }
            else if (iAfficheMenu.opEgal(2))
            {
              if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opDiff(0))
              {
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(" (M) ");
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.opPlus(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse));
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
              }
              else if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iArticleType.opEgal(1) | parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iArticleType.opEgal(0)) & !parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean())
              {
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
              }
              else
              {
                vWD_bDansImpression.setValeur(false);
              }
              GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
              GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
            }
            else if (iAfficheMenu.opEgal(3))
            {
              if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(4) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opEgal(0)) & !parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean())
              {
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iArticleType.opEgal(1) && (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder)))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
              }
              else if (!parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean())
              {
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.setValeur(" (M) ");
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.setValeur(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.opPlus(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse));
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_QTE_COMPOSANT_ANNUL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opDiff(0) && (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder)))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
              }
              else
              {
                vWD_bDansImpression.setValeur(false);
              }
            }
            if (vWD_bDansImpression.getBoolean()) {
              WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION);
            }
            // The comments of a deleted line print even when the line itself was skipped, but each
            // one needs its commentaire record to be found.
            IWDParcours parcoursCommentaires = null;
            try
            {
              parcoursCommentaires = WDParcoursFactory.pourTout(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_tTicketLgComment, vWD_oTicketLgComment, null, null, null, 0, 2);
              while (parcoursCommentaires.testParcours()) {
                if (vWD_oCommentaire.checkType(GWDCclaCommentaire.class).fWD_find(parcoursCommentaires.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire).getBoolean())
                {
                  GWDETEtat_PrintTicket.this.mWD_ANNULATION_COMMENTAIRE.mWD_LIB_Commentaire_Annulation.setValeur(parcoursCommentaires.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iQte.opMoinsUnaire().opPlus("\t").opPlus(vWD_oCommentaire.checkType(GWDCclaCommentaire.class).mWD_sLibelle).opPlus("\r\n"));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_ANNULATION_COMMENTAIRE);
                }
              }
            }
            finally
            {
              if (parcoursCommentaires != null) {
                parcoursCommentaires.finParcours();
              }
            }
          }
          return;
        }
        finally
        {
          if (parcoursLignes != null) {
            parcoursLignes.finParcours();
          }
        }
      }
      catch (Throwable undeclared$)
      {
        throw rethrow$(undeclared$);
      }
    }
    
    public boolean isTraitementVide(int traitement)
    {
      return (traitement == 12) || (traitement == 14);
    }
    
    /**
     * Same unchecked rethrow as the report-level helper, used by the catch of trtFinImpression
     * above.
     */
    private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
      throw (T) thrown;
    }
  }
  /**
   * Column headings for quantity, description and price. They print from the page header when
   * TICKETPREPAIMPR Select_Montant is 1, and declarerGlobale appends the currency to LIB_Prix.
   */
  class GWDENTETE_TICKET extends WDBlocEtat
  {
    public GWDLIB_Prix mWD_LIB_Prix;
    public GWDLIB_Desc mWD_LIB_Desc;
    public GWDLIB_Qte mWD_LIB_Qte;

    class GWDLIB_Qte extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405269012L);
        this.setNom("LIB_Qté");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_Desc extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405203476L);
        this.setNom("LIB_Desc");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_Prix extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405137940L);
        this.setNom("LIB_Prix");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    GWDENTETE_TICKET()
    {
      mWD_LIB_Prix = new GWDLIB_Prix();
      mWD_LIB_Desc = new GWDLIB_Desc();
      mWD_LIB_Qte = new GWDLIB_Qte();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_LIB_Prix.initialiserObjet();
      this.ajouter("LIB_Prix", mWD_LIB_Prix);
      mWD_LIB_Desc.initialiserObjet();
      this.ajouter("LIB_Desc", mWD_LIB_Desc);
      mWD_LIB_Qte.initialiserObjet();
      this.ajouter("LIB_Qté", mWD_LIB_Qte);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046405072404L);
      this.setNom("ENTETE_TICKET");
      this.setType(1);
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Ticket footer. Lib_TicketBas3 receives fWD_afficheInfoPied's text, and Lib_NbArticleNoMontant
   * the item count on a slip without amounts. BAS_DE_PAGE prints the block only when either field
   * is non-empty.
   */
  class GWDBAS_DU_TICKET extends WDBlocEtat
  {
    public GWDLib_TicketBas3 mWD_Lib_TicketBas3;
    public GWDLib_NbArticleNoMontant mWD_Lib_NbArticleNoMontant;

    class GWDLib_NbArticleNoMontant extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(6251419500883954452L);
        this.setNom("Lib_NbArticleNoMontant");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBas3 extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405006868L);
        this.setNom("Lib_TicketBas3");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    GWDBAS_DU_TICKET()
    {
      mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();
      mWD_Lib_NbArticleNoMontant = new GWDLib_NbArticleNoMontant();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_Lib_TicketBas3.initialiserObjet();
      this.ajouter("Lib_TicketBas3", mWD_Lib_TicketBas3);
      mWD_Lib_NbArticleNoMontant.initialiserObjet();
      this.ajouter("Lib_NbArticleNoMontant", mWD_Lib_NbArticleNoMontant);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404941332L);
      this.setNom("BAS_DU_TICKET");
      this.setType(1);
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Summary, printed after the page footer unless amounts are off. NbArt and TotalTtc accumulate
   * while the body prints. Lib_TicketBas and LIB_TicketBas2 hold payment and loyalty labels and
   * amounts, and the three Tva/BaseHT fields hold the discount and VAT lines.
   */
  class GWDBAS_DU_TICKET_RESUME extends WDBlocEtat
  {
    public GWDLIB_SansNom mWD_LIB_SansNom;
    public GWDLib_TicketBas mWD_Lib_TicketBas;
    public GWDLIB_TicketBas2 mWD_LIB_TicketBas2;
    public GWDNbArt mWD_NbArt;
    public GWDLIB_TOTTTC mWD_LIB_TOTTTC;
    public GWDTotalTtc mWD_TotalTtc;
    public GWDLib_TicketBasTva mWD_Lib_TicketBasTva;
    public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2;
    public GWDLIB_BaseHT mWD_LIB_BaseHT;

    class GWDLIB_BaseHT extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(6122287039349614301L);
        this.setNom("LIB_BaseHT");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBasTva2 extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404875796L);
        this.setNom("Lib_TicketBasTva2");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBasTva extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404810260L);
        this.setNom("Lib_TicketBasTva");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDTotalTtc extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_MONTANT);
        this.setQuid(5821003046404744724L);
        this.setNom("TotalTtc");
        this.setType(3);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_TOTTTC extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_MONTANT);
        this.setQuid(5821003046404679188L);
        this.setNom("LIB_TOTTTC");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDNbArt extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404613652L);
        this.setNom("NbArt");
        this.setType(3);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_TicketBas2 extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404548116L);
        this.setNom("LIB_TicketBas2");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBas extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404482580L);
        this.setNom("Lib_TicketBas");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_SansNom extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(6049198382572970171L);
        this.setNom("LIB_SansNom");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    GWDBAS_DU_TICKET_RESUME()
    {
      mWD_LIB_SansNom = new GWDLIB_SansNom();
      mWD_Lib_TicketBas = new GWDLib_TicketBas();
      mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();
      mWD_NbArt = new GWDNbArt();
      mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
      mWD_TotalTtc = new GWDTotalTtc();
      mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();
      mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();
      mWD_LIB_BaseHT = new GWDLIB_BaseHT();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_LIB_SansNom.initialiserObjet();
      this.ajouter("LIB_SansNom", mWD_LIB_SansNom);
      mWD_Lib_TicketBas.initialiserObjet();
      this.ajouter("Lib_TicketBas", mWD_Lib_TicketBas);
      mWD_LIB_TicketBas2.initialiserObjet();
      this.ajouter("LIB_TicketBas2", mWD_LIB_TicketBas2);
      mWD_NbArt.initialiserObjet();
      this.ajouter("NbArt", mWD_NbArt);
      mWD_LIB_TOTTTC.initialiserObjet();
      this.ajouter("LIB_TOTTTC", mWD_LIB_TOTTTC);
      mWD_TotalTtc.initialiserObjet();
      this.ajouter("TotalTtc", mWD_TotalTtc);
      mWD_Lib_TicketBasTva.initialiserObjet();
      this.ajouter("Lib_TicketBasTva", mWD_Lib_TicketBasTva);
      mWD_Lib_TicketBasTva2.initialiserObjet();
      this.ajouter("Lib_TicketBasTva2", mWD_Lib_TicketBasTva2);
      mWD_LIB_BaseHT.initialiserObjet();
      this.ajouter("LIB_BaseHT", mWD_LIB_BaseHT);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404417044L);
      this.setNom("BAS_DU_TICKET_RESUME");
      this.setType(1);
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Table and covers. LIB_InfoTableCouvert holds the captions and LIB_InfoTableCouvertNum the
   * values, line for line, both filled by fWD_afficheTableCouvert.
   */
  class GWDTABLECOUVERT extends WDBlocEtat
  {
    public GWDLIB_InfoTableCouvert mWD_LIB_InfoTableCouvert;
    public GWDLIB_InfoTableCouvertNum mWD_LIB_InfoTableCouvertNum;

    class GWDLIB_InfoTableCouvertNum extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404220436L);
        this.setNom("LIB_InfoTableCouvertNum");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_InfoTableCouvert extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404154900L);
        this.setNom("LIB_InfoTableCouvert");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    GWDTABLECOUVERT()
    {
      mWD_LIB_InfoTableCouvert = new GWDLIB_InfoTableCouvert();
      mWD_LIB_InfoTableCouvertNum = new GWDLIB_InfoTableCouvertNum();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_LIB_InfoTableCouvert.initialiserObjet();
      this.ajouter("LIB_InfoTableCouvert", mWD_LIB_InfoTableCouvert);
      mWD_LIB_InfoTableCouvertNum.initialiserObjet();
      this.ajouter("LIB_InfoTableCouvertNum", mWD_LIB_InfoTableCouvertNum);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404089364L);
      this.setNom("TABLECOUVERT");
      this.setType(1);
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Substitute for CORPS on lines that must not print. It keeps the lines' amounts in zTVA and
   * hands control back to CORPS afterwards.
   */
  class GWDNONIMPRIME extends WDBlocEtat
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404023828L);
      this.setNom("NONIMPRIME");
      this.setType(1);
      this.terminerInitialisation();
    }

    /**
     * Accumulates the ticket line amount per VAT rate in the "zTVA" memory zone,
     * keyed by the formatted rate.
     */
    @Override
    public void trtDebutImpression()
    {
      super.trtDebutImpression();
      WDObjet vWDTva = new WDChaineU();
      WDObjet vWDMontant = new WDMonetaire();

      if (WDAPIHF
        .hLitRecherchePremier(
          WDAPIHF.getFichierSansCasseNiAccent("tva"),
          WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),
          vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)
        .getBoolean())
      {
        vWDTva
          .setValeur(WDAPIMem.memRecherche(
            "zTVA",
            WDAPINum.numeriqueVersChaine(
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
              "05.2f")));
        // The key is the rate in 05.2f form, so 5.5 gives "05.50". An existing entry has the line
        // amount added to its second field, and a new entry starts from it. A line with a zero
        // amount adds its unit price instead.
        if (WDAPIMem.memTrouve("zTVA").getBoolean())
        {
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opDiff(0))
          {
            vWDMontant.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWDTva, 2)));

            WDAPIMem.memModifie(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(
                  vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opPlus(vWDMontant)),
              WDAPIMem.memEnCours("zTVA").getInt());
          }
          else
          {
            vWDMontant.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWDTva, 2)));

            WDAPIMem.memModifie(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(
                  vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc.opPlus(vWDMontant)),
              WDAPIMem.memEnCours("zTVA").getInt());
          }
        }
        else
        {
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opDiff(0))
          {
            WDAPIMem.memAjoute(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));
          }
          else
          {
            WDAPIMem.memAjoute(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc));
          }
        }
      }
    }

    @Override
    public void trtFinImpression()
    {
      super.trtFinImpression();
      // An empty block name ends the substitution, so the next line prints through CORPS again
      // unless trtLectureDonnees substitutes it.
      WDAPIEtat.iSubstBloc(mWD_CORPS, new WDChaineU(""));
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return false;
      case 13:
        return false;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }
	/**
	 * Comment block. The comment procedures and CORPS build its label, it prints after a line or a
	 * cumul run, and it is cleared after each print so the next line starts empty.
	 */
	class GWDBLOC_COMMENTAIRE extends WDBlocEtat
	{
		public GWDLIB_Commentaire mWD_LIB_Commentaire = new GWDLIB_Commentaire();
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403892756L);
			setNom("BLOC_COMMENTAIRE");
			setType(1);
			
			initialiserSousObjets();
			
			terminerInitialisation();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_LIB_Commentaire.initialiserObjet();
			ajouter("LIB_Commentaire", mWD_LIB_Commentaire);
		}
		
		@Override
		public boolean isTraitementVide(int nEvenement)
		{
			switch(nEvenement)
			{
				case 12:
				case 14:
					return true;
				default:
					break;
			}
			return false;
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();
			mWD_LIB_Commentaire.setValeur("");
		}
		
		class GWDLIB_Commentaire extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403958292L);
				setNom("LIB_Commentaire");
				setType(25);
				
				terminerInitialisation();
			}
			
			@Override
			public boolean isTraitementVide(int nEvenement)
			{
				switch(nEvenement)
				{
					case 12:
					case 14:
						return true;
					default:
						break;
				}
				return false;
			}

		}
		
	}
	
	/**
	 * Discount line, printed by CORPS after a line with a percentage or fixed discount unless
	 * amounts are off.
	 */
	class GWDCORPS_REMISE extends WDBlocEtat
	{
		public GWDLG_MTREM mWD_LG_MTREM = new GWDLG_MTREM();
		public GWDLG_LIBREM mWD_LG_LIBREM = new GWDLG_LIBREM();
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403696148L);
			setNom("CORPS_REMISE");
			setType(1);
			
			initialiserSousObjets();
			
			terminerInitialisation();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_LG_MTREM.initialiserObjet();
			ajouter("LG_MTREM", mWD_LG_MTREM);
			
			mWD_LG_LIBREM.initialiserObjet();
			ajouter("LG_LIBREM", mWD_LG_LIBREM);
		}
		
		@Override
		public boolean isTraitementVide(int nEvenement)
		{
			switch(nEvenement)
			{
				case 13:
				case 14:
					return true;
				default:
					break;
			}
			return false;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			// Which formula applies depends on bInfo: without it, amounts come from the line's own
			// values, and with it, a percentage is applied to the summary block's TotalTtc. A fixed
			// discount is the line's own amount either way.
			if(!vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bInfo.getBoolean() ) {
				// For example, 3 × 4.00 with 10 % and an mMtLigne of 10.80 shows REMISE 10 % and
				// 10.80 − 12.00 = −1.20. A fixed discount of 2 shows −2.
				if(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiff(0)) {
					mWD_LG_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct).opPlus(" %"));
					mWD_LG_MTREM.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opMoins(WDAPIMath.arrondi(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc), 2)));
				} else {
					mWD_LG_LIBREM.setValeur("REMISE ");
					mWD_LG_MTREM.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mRemiseMt.opMult(-1));
				}
			} else {
				// For an info line, 10 % of a TotalTtc of 50 gives −5.
				if(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiff(0)) {
					mWD_LG_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct).opPlus(" %"));
					mWD_LG_MTREM.setValeur((mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiv(100))).opMult(-1));
				} else {
					mWD_LG_LIBREM.setValeur("REMISE ");
					mWD_LG_MTREM.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mRemiseMt.opMult(-1));				
				}
			}
			
		}

		class GWDLG_MTREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403761684L);
				setNom("LG_MTREM");
				setType(25);
				
				terminerInitialisation();
			}
			
			@Override
			public boolean isTraitementVide(int nEvenement)
			{
				switch(nEvenement)
				{
					case 12:
					case 14:
						return true;
					default:
						break;
				}
				return false;
			}

		}
		
		class GWDLG_LIBREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403827220L);
				setNom("LG_LIBREM");
				setType(25);
				
				terminerInitialisation();
			}
			
			@Override
			public boolean isTraitementVide(int nEvenement)
			{
				switch(nEvenement)
				{
					case 12:
					case 14:
						return true;
					default:
						break;
				}
				return false;
			}

		}
		
	}
	
	/**
	 * Page footer. Its start-of-print code builds every summary and footer text; its end-of-print
	 * code then prints the summary, table, barcode and footer blocks in that order.
	 */
	class GWDBAS_DE_PAGE extends WDBlocEtat
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403565076L);
			setNom("BAS_DE_PAGE");
			setType(1);
			
			terminerInitialisation();
		}
		
		@Override
		public boolean isTraitementVide(int nEvenement)
		{
			switch(nEvenement)
			{
				case 14:
					return true;
				default:
					break;
			}
			return false;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			
			if(vWD_bPrepa.getBoolean()){
				if(vWD_gbNoMontant.getBoolean()){
					// Preparation ticket without amounts: only the footer is shown
					fWD_afficheInfoPied(new WDChaineU("Prepa"));
					return;
    			}else{
    				fWD_afficheInfoTicket(new WDChaineU("Prepa"));
    			}
    		}else{
    			fWD_afficheInfoTicket(new WDChaineU(""));
    		}
		
			// Payment and loyalty text comes after the VAT part, and the footer text is built
			// last.
			fWD_afficheInfoReglement();			
			fWD_afficheInfoFidelite();
		
			if(vWD_bPrepa.getBoolean()){
	        	fWD_afficheInfoPied(new WDChaineU("Prepa"));
	     
	        } else{
	        	fWD_afficheInfoPied(new WDChaineU(""));
	        }
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();

			// The summary is skipped when amounts are off, which is why the item count then goes
			// to the ticket footer.
			if(!vWD_gbNoMontant.getBoolean()){
				WDAPIEtat.iImprimeBloc(mWD_BAS_DU_TICKET_RESUME);

			}
			
			// Table/covers block: needs table info and a ticket type other than 3, then the "Select_Table" setting of the matching ticket kind must be 2
			if((mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opDiff("") & (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(3))) && ((vWD_bPrepa.getBoolean()) & (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1")))).opEgal(2) | (!vWD_bPrepa.getBoolean() & (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1")))).opEgal(2)))){
				WDAPIEtat.iImprimeBloc(mWD_TABLECOUVERT);
	        }
			
			// Footer barcode for slips, when BarCode is 2; the header prints it when the setting
			// is 3.
			if(vWD_bPrepa.getBoolean() && (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("BarCode"), new WDChaineU("1")))).opEgal(2)){
	        	WDAPIEtat.iImprimeBloc(mWD_BLOC_Barcode);
	        }
		
			if((mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff("") | mWD_BAS_DU_TICKET.mWD_Lib_NbArticleNoMontant.opDiff(""))){
				WDAPIEtat.iImprimeBloc(mWD_BAS_DU_TICKET);
			}

		}
	
	}

	/**
	 * Printed once per line. Start-of-print fills the fields through the standard or comment
	 * procedure, prints a running-order heading on change and feeds the cumul block. End-of-print
	 * handles comments, the discount line and VAT, and prints the body again while comment groups
	 * remain.
	 */
	class GWDCORPS extends WDBlocEtat {
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		public GWDRUB_QTE_COMPOSANT mWD_RUB_QTE_COMPOSANT = new GWDRUB_QTE_COMPOSANT();
		public GWDCALC_SUPPLEMENT mWD_CALC_SUPPLEMENT = new GWDCALC_SUPPLEMENT();
		public GWDRUB_LIB_COMPOSANT mWD_RUB_LIB_COMPOSANT = new GWDRUB_LIB_COMPOSANT();

		class GWDRUB_Quantite extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(5821003046403171860L);
				setNom("RUB_Quantite");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_Libelle extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(5821003046403237396L);
				setNom("RUB_Libelle");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_MontantLigne extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_MONTANT);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(5821003046403302932L);
				setNom("RUB_MontantLigne");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_QTE_COMPOSANT extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				setQuid(5821003046403368468L);
				setNom("RUB_QTE_COMPOSANT");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDCALC_SUPPLEMENT extends WDChampEtat {

			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_MONTANT);
				setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				setQuid(5821003046403434004L);
				setNom("CALC_SUPPLEMENT");
				setType(3);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_LIB_COMPOSANT extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				setQuid(5821003046403499540L);
				setNom("RUB_LIB_COMPOSANT");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_RUB_Quantite.initialiserObjet();
			ajouter("RUB_Quantite", mWD_RUB_Quantite);
			mWD_RUB_Libelle.initialiserObjet();
			ajouter("RUB_Libelle", mWD_RUB_Libelle);
			mWD_RUB_MontantLigne.initialiserObjet();
			ajouter("RUB_MontantLigne", mWD_RUB_MontantLigne);
			mWD_RUB_QTE_COMPOSANT.initialiserObjet();
			ajouter("RUB_QTE_COMPOSANT", mWD_RUB_QTE_COMPOSANT);
			mWD_CALC_SUPPLEMENT.initialiserObjet();
			ajouter("CALC_SUPPLEMENT", mWD_CALC_SUPPLEMENT);
			mWD_RUB_LIB_COMPOSANT.initialiserObjet();
			ajouter("RUB_LIB_COMPOSANT", mWD_RUB_LIB_COMPOSANT);
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403106324L);
			setNom("CORPS");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public void trtDebutImpression() {
			super.trtDebutImpression();

			if (!WDAPIMem.memExiste("zCommentaire").getBoolean())

				// Pas de commentaires.
			{
				fWD_gestionStandardCorps();

				// Des commentaires sont contenus dans la variable mémoire
				// "zCommentaire".
			}
			else
			{
				fWD_gestionSpecialComment();
			}

			if (vWD_bRunningOrder.getBoolean()
			    && vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder
			    .opDiff(vWD_iOrderOnGoing))

				// si l'étape de la ligne diffère de l'étape en cours, on
				// imprime la nouvelle étape
			{
				vWD_iOrderOnGoing
				    .setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
				mWD_RUNNING_ORDER.mWD_LIB_RunningOrder
				    .setValeur(
				        WDAPIChaine.majuscule(
				            GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(vWD_iOrderOnGoing)
				        )
				    );
				WDAPIEtat.iImprimeBloc(mWD_RUNNING_ORDER);
			}

			if (vWD_iTypeLigneArticlePrepa.opEgal("2"))

				// ajout au cumul.
			{
				mWD_BLOC_CumulArticle.mWD_RUB_LibelleCumul.setValeur(mWD_RUB_Libelle);
				// Quantities are summed as numbers taken from the text fields, so "2" and "3" give
				// 5. The label is simply that of the last line in the run.
				mWD_BLOC_CumulArticle.mWD_RUB_QuantiteCumul
				    .setValeur(
				        WDAPIChaine.val(mWD_BLOC_CumulArticle.mWD_RUB_QuantiteCumul).opPlus(
				            WDAPIChaine.val(mWD_RUB_Quantite)
				        )
				    );
				mWD_BLOC_CumulArticle.mWD_RUB_MontantLigneCumul
				    .setValeur(
				        mWD_BLOC_CumulArticle.mWD_RUB_MontantLigneCumul
				            .opPlus(mWD_RUB_MontantLigne)
				    );
			}
		}

		public void trtFinImpression() {
			super.trtFinImpression();

			WDObjet vlLib = new WDChaineU();
			WDObjet vlTVA = new WDMonetaire();
			WDObjet vbSuiteLignes = new WDBooleen();

			if (mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("")
			    & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSup(1))

				// potentiellement des commentaires pour chaque unité
			{
				WDAPIHF.hLitRecherchePremier(
				    WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
				    WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),
				    vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdLgTicket
				);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"))
				    .getBoolean())

					// des commentaires trouvé.
				{
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					    .setValeur(
					        mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					            .opPlus("\r\n-----------")
					    );
				}
			}

			if (WDAPIMem.memExiste("zCommentaire").getBoolean())

				// uniquement s'il y a des commentaires...
			{
				if (mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))

					// Si le bloc commentaire n'est pas vide, on saute une ligne
				{
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					    .setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n"));
				}

				// Montre le texte du commentaire qui se trouve dans la zone
				// mémoire "zCommentaire".
				mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
				    .setValeur(
				        mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
				            .opPlus(
				                WDAPIChaine.extraitChaine(
				                    WDAPIMem.memRecupere(
				                        "zCommentaire",
				                        WDAPIMem.memEnCours("zCommentaire").getInt()
				                    ),
				                    2,
				                    new WDChaineU(",")
				                )
				            )
				    );
				// Passe au commentaire suivant dans la zone mémoire
				// "zCommentaire".
				vlLib.setValeur(WDAPIMem.memSuivant("zCommentaire"));
				if (vlLib.opEgal(""))

					// C'est le dernier commentaire, donc on peut effacer la
					// mémoire.
				{
					WDAPIMem.memSupprimeTout("zCommentaire");
					vbSuiteLignes.setValeur(true);
				}

			}
			else

			{
				// Aucun commentaire en mémoire
				vbSuiteLignes.setValeur(true);
			}

			// Free text is shown with each group. zCommentaireLibre is kept until vbSuiteLignes
			// marks the line as finished.
			if (WDAPIMem.memExiste("zCommentaireLibre").getBoolean())

				// uniquement s'il y a des commentaires...
			{
				if (WDAPIMem.memOccurrence("zCommentaireLibre").opSup(0))
				{
					if (mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))

						// Si le bloc commentaire n'est pas vide, on saute une ligne
					{
						mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
						    .setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n"));
					}

					// Montre le texte du commentaire qui se trouve dans la
					// zone
					// mémoire "zCommentaireLibre".
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					    .setValeur(
					        mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					            .opPlus(
					                WDAPIChaine.extraitChaine(
					                    WDAPIMem.memRecupere(
					                        "zCommentaireLibre",
					                        WDAPIMem.memEnCours("zCommentaireLibre").getInt()
					                    ),
					                    2,
					                    new WDChaineU(",")
					                )
					            )
					    );
				}
				if (vbSuiteLignes.getBoolean())
				{
					WDAPIMem.memSupprimeTout("zCommentaireLibre");
				}

			}

			// Discount line after the body, when amounts are shown and the line has a percentage
			// or fixed discount.
			if (!vWD_gbNoMontant.getBoolean()
			    && (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiff(0)
			    | vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mRemiseMt
			    .opDiff(0)))
			{
				WDAPIEtat.iImprimeBloc(mWD_CORPS_REMISE);
			}

			// The per-line comment prints only in LigneRegroupe "1" mode; in mode "2" the cumul
			// block prints it instead.
			if (vWD_bPrepa.getBoolean()
			    & mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("")
			    && vWD_iTypeLigneArticlePrepa.opEgal("1"))

				// impression du commentaire article
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_COMMENTAIRE);
			}

			if (vbSuiteLignes.getBoolean())

				// tous les commentaires de la ligne ont été traités.
			{

				// Same accumulation as in NONIMPRIME, but with no unit-price fallback for a zero
				// amount, and done only once after the line's last comment group.
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tva"),
				    WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),
				    vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)
				    .getBoolean())

					// Recherche le taux de TVA
				{
					// Recherche une entrée pour ce taux de TVA dans la zone
					// mémoire "zTVA".
					vlLib.setValeur(
					    WDAPIMem.memRecherche(
					        "zTVA",
					        WDAPINum.numeriqueVersChaine(
					            WDAPIHF.getFichierSansCasseNiAccent("tva")
					            .getRubriqueSansCasseNiAccent("tv_taux"),
					            "05.2f"
					        )
					    )
					);
					if (WDAPIMem.memTrouve("zTVA").getBoolean())

						// L'entrée est trouvée, donc la rubrique est aussi
						// remplie.
					{
						vlTVA.setValeur(
						    WDAPIChaine.val(
						        WDAPIChaine.extraitChaine(vlLib, 2)
						    )
						);

						// Modification dans la zone mémoire "zTVA".
						WDAPIMem.memModifie(
						    "zTVA",
						    WDAPINum.numeriqueVersChaine(
						        WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux"),
						        "05.2f"
						    ),
						    WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux")
						        .opPlus("\t")
						        .opPlus(
						            vWD_oTicketLine
						                .checkType(GWDCclaTicketLine.class).mWD_mMtLigne
						                .opPlus(vlTVA)
						        ),
						    WDAPIMem.memEnCours("zTVA").getInt()
						);

					}
					else

					{
						// Ajout dans la zone mémoire "zTVA".
						WDAPIMem.memAjoute(
						    "zTVA",
						    WDAPINum.numeriqueVersChaine(
						        WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux"),
						        "05.2f"
						    ),
						    WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux")
						        .opPlus("\t")
						        .opPlus(
						            vWD_oTicketLine
						                .checkType(GWDCclaTicketLine.class).mWD_mMtLigne
						        )
						);
					}

				}
			}
			else

			{
				// Comment groups remain, so the body prints again for the next group, whose
				// start-of-print reads the next zCommentaire entry. VAT is added only after the
				// last group.
				WDAPIEtat.iImprimeBloc(this);
			}
		}

		public boolean isTraitementVide(int noTraitement) {
			switch (noTraitement)
			{
			case 14:
				return true;
			}
			return false;
		}
	}

	/**
	 * Document start: the logo image, shown or hidden by fWD_afficheInfoEntete, and CALC_Devise,
	 * from which declarerGlobale takes the currency word.
	 */
	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		class GWDImage_Logo extends WDChampImageEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046402909716l);
				setNom("Image_Logo");
				setType(4);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int iNumTraitement)
			{
				switch(iNumTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}

		}

		class GWDCALC_Devise extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(6015808662581795279l);
				setNom("CALC_Devise");
				setType(3);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int iNumTraitement)
			{
				switch(iNumTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}

		}

		public GWDImage_Logo mWD_Image_Logo=new GWDImage_Logo();
		public GWDCALC_Devise mWD_CALC_Devise=new GWDCALC_Devise();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Image_Logo.initialiserObjet();
			super.ajouter("Image_Logo",mWD_Image_Logo);
			mWD_CALC_Devise.initialiserObjet();
			super.ajouter("CALC_Devise",mWD_CALC_Devise);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046402844180l);
			setNom("DEBUT_DOCUMENT");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int iNumTraitement)
		{
			switch(iNumTraitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

	}

	/**
	 * Page header holding Lib_TicketHaut. After it prints, its end-of-print code hides it and then
	 * prints, in order, the table, place title, cancellations, add-on title, barcode and column
	 * headings.
	 */
	class GWDHAUT_DE_PAGE extends WDBlocEtat
	{
		class GWDLib_TicketHaut extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403040788l);
				setNom("Lib_TicketHaut");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int iNumTraitement)
			{
				switch(iNumTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}

		}

		public GWDLib_TicketHaut mWD_Lib_TicketHaut=new GWDLib_TicketHaut();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketHaut.initialiserObjet();
			super.ajouter("Lib_TicketHaut",mWD_Lib_TicketHaut);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046402975252l);
			setNom("HAUT_DE_PAGE");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int iNumTraitement)
		{
			switch(iNumTraitement)
			{
				case 12 :
				case 14 :
					return true;
			}
			return false;
		}

		public void trtFinImpression()
		{
			super.trtFinImpression();
			// Hidden after its first print, so the header text appears only once.
			setProp(EWDPropriete.PROP_VISIBLE,true==false);
			// Same table test as the footer but for Select_Table 3: the table caption must be set,
			// ti_type must not be 3, and the setting of the ticket kind in use decides.
			if (mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opDiff("")&WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(3)&&vWD_bPrepa.getBoolean()&WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(3)|!vWD_bPrepa.getBoolean()&WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(3))
			{
				WDAPIEtat.iImprimeBloc(mWD_TABLECOUVERT);
			}
			if (vWD_bPrepa.getBoolean())
			{
				fWD_afficheLieuPrepa();
			}
			if (vWD_bPrepa.getBoolean()&vWD_tTicketLineDelete.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)&vWD_bModifCmd.getBoolean())
			{
				WDAPIEtat.iImprimeBloc(mWD_ANNULATION_COMMANDE);
			}
			// A title is printed only for slips that already printed lines, have deleted lines, or
			// use print type 1 or 2.
			if (vWD_bPrepa.getBoolean()&(GWDCclaTicketTrt.fWD_get_iNbPrinted(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opSup(0)|vWD_tTicketLineDelete.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)|vWD_iPrintType.opDans(new WDObjet[]{new WDEntier4(1),new WDEntier4(2)})))
			{
				if (vWD_iPrintType.opEgal(1))
				{
					mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("SUITE A PREPARER");
					// With CALL_NEXT_TYPE 2, a follow-up call prints only its title: the body and
					// comment blocks are hidden.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TABLE"),new WDChaineU("CALL_NEXT_TYPE"),new WDChaineU("1"))).opEgal(2))
					{
						mWD_CORPS.setProp(EWDPropriete.PROP_VISIBLE,true==false);
						mWD_BLOC_COMMENTAIRE.setProp(EWDPropriete.PROP_VISIBLE,true==false);
					}
				}
				else
				{
					if (vWD_iPrintType.opEgal(2))
					{
						mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("RAPPEL");
					}
					else
					{
						if (vWD_iPrintType.opEgal(0))
						{
							// Print type 0 says AJOUT COMMANDE only while unprinted lines remain.
							if (GWDCclaTicketTrt.fWD_get_iNbNotPrinted(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opSup(0))
							{
								mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("AJOUT COMMANDE");
							}
							else
							{
								mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("");
							}
						}
						else
						{
							if (vWD_iPrintType.opEgal(4))
							{
								mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("");
							}
						}
					}
				}
				if (mWD_TITRE_AJOUT.mWD_LIB_Commande.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(mWD_TITRE_AJOUT);
				}
			}
			if (vWD_bPrepa.getBoolean())
			{
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("BarCode"),new WDChaineU("1"))).opEgal(3))
				{
					WDAPIEtat.iImprimeBloc(mWD_BLOC_Barcode);
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Montant"),new WDChaineU("1"))).opEgal("1"))
			{
				WDAPIEtat.iImprimeBloc(mWD_ENTETE_TICKET);
			}
		}

	}

}
