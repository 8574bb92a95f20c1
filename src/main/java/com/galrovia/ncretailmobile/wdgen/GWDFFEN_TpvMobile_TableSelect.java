/*
 * Runs a mobile screen where a user picks one restaurant table and a number of covers for a
 * ticket. At start-up Champs_Init loads every table into the repeating zone ZR_MENU from one SQL
 * query, then marks occupied and reserved tables from a second query. A table is chosen either by
 * tapping its row button or by typing its number on the second plane and pressing the outer
 * BTN_Table. Both paths run Table_Reserved, Table_ChangeState and Table_UpdateObject in that
 * order. Each row's state is the value held in its ATT_IMAGE, compared with the four image fields.
 * The Valider menu option rebuilds the caller's tTicketTable array from the selected rows and
 * closes with a return value of true; Cancel closes with false.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.champ.WDParcoursChamp;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Window class. It holds the four caller parameters and three internal globals, builds every
 * control as an inner class, and holds the table-selection procedures that the click handlers
 * share. Two inner classes are named GWDBTN_Table: one is nested in GWDZR_MENU and is the button
 * drawn in each row; the other sits directly in the window and is the button that confirms a typed
 * table number.
 */
public class GWDFFEN_TpvMobile_TableSelect extends WDFenetre {
	public GWDFFEN_TpvMobile_TableSelect() {
		super();
	}
	
	/**
	 * Binds the caller's positional parameters to the window globals. Each of the four slots takes
	 * p[i] when the caller passed it and null otherwise, is registered under its WLangage name,
	 * and is then normalised by WDParametre with its 1-based position. For example, a call with
	 * two arguments fills tTicketTable and sModeOuverture, and iNbrCouvert and iIdTicketSelect
	 * start from null. The try block then creates the three internal integer globals and adjusts
	 * the title.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p) {
		// The two counts passed to the base class are kept as they stand. Registration of each
		// parameter below depends on the base being set up first.
		super.declarerGlobale(p,4,4);
		// A null array is treated like an empty call, so every parameter falls back to null
		// instead of throwing.
		int nbParam = p!=null?p.length:0;
		if(nbParam>0) {
			this.vWD_tTicketTable = p[0];
		} else {
			this.vWD_tTicketTable = null;
		}
		super.ajouterVariableGlobale("tTicketTable", this.vWD_tTicketTable);
		if(1<nbParam) {
			this.vWD_sModeOuverture = p[1];
		} else {
			this.vWD_sModeOuverture = null;
		}
		super.ajouterVariableGlobale("sModeOuverture", this.vWD_sModeOuverture);
		if(2<nbParam) {
			this.vWD_iNbrCouvert = p[2];
		} else {
			this.vWD_iNbrCouvert = null;
		}
		super.ajouterVariableGlobale("iNbrCouvert", this.vWD_iNbrCouvert);
		if(3<nbParam) {
			this.vWD_iIdTicketSelect = p[3];
		} else {
			this.vWD_iIdTicketSelect = null;
		}
		super.ajouterVariableGlobale("iIdTicketSelect", this.vWD_iIdTicketSelect);
		// tTicketTable becomes an associative array whose elements are GWDCclaTicketTable objects.
		// Its keys are strings built as "<ticket id><TAB><table id>" by Table_UpdateObject and
		// Validation_Traitement.
		this.vWD_tTicketTable = WDParametre.traiterParametreTableauAssociatif(this.vWD_tTicketTable,1,false,37,GWDCclaTicketTable.class);
		this.vWD_sModeOuverture = WDParametre.traiterParametre(this.vWD_sModeOuverture,2,false,16);
		this.vWD_iNbrCouvert = WDParametre.traiterParametre(this.vWD_iNbrCouvert,3,false,8);
		this.vWD_iIdTicketSelect = WDParametre.traiterParametre(this.vWD_iIdTicketSelect,4,false,8);
			
		// Any WDException raised while creating the globals or retitling the window is caught
		// below. It is reported in a dialog, and input resumes instead of the window failing to
		// open.
		try {
			this.vWD_iFirstIndiceAffiche=new WDEntier4();
			super.ajouterVariableGlobale("iFirstIndiceAffiche",this.vWD_iFirstIndiceAffiche);
			this.vWD_iIdTicket=new WDEntier4();
			super.ajouterVariableGlobale("iIdTicket",this.vWD_iIdTicket);
			this.vWD_iDefautColorLib=new WDEntier4();
			super.ajouterVariableGlobale("iDefautColorLib",this.vWD_iDefautColorLib);
			// The Android-specific UI call is skipped in the simulator, where it would have no
			// device to act on.
			if(!WDAPIVM.enModeSimulateur().getBoolean()) {

			GWDCPPrcd_Android.JAVA_UI_FEN(true,false);

			}
			// Rebuilds the title by prefixing the value returned by gPoliceTaille(5.0) to the
			// current title, so the title set in initialiserObjet is kept as the suffix.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE,((WDObjet) WDAPIDivers.gPoliceTaille(5.0)).opPlus(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE)));
		} catch(final WDException ex) {
			// exceptionInfo(1) supplies the detail line of the error dialog. repriseSaisie then
			// hands control back to the user.
			WDAPIDialogue.erreur("Une erreur est survenue dans la fenêtre", new String[] { WDAPIVM.exceptionInfo(1).getString() });
			WDAPIDivers.repriseSaisie();
		}
	}
	
	/**
	 * Runs Champs_Init after the base initialisation, so that the repeating zone, the images and
	 * the input fields exist before the tables are loaded into them.
	 */
	@Override
	public void init() {
		super.init();
		// Champs_Init ignores the results of loading, so a failed query still leaves the window
		// open with an empty or partial table list.
		this.fWD_champs_Init();
	}
	
	/**
	 * Only constructs the objects; their properties are set later in initialiserObjet. The groups
	 * are built first because ZR_MENU, SAI_COUVERT and the plus/minus buttons attach themselves to
	 * GRP_SAISIE or GRP_DROITTOUS during their own initialisation.
	 */
	@Override
	protected void creerChamps() {			
		// déclaration des groupes de liaison
		this.mWD_GRP_SAISIE = new WDGroupe();
		// GRP_DEBUG and GR_REEL are created and registered like the other groups, but no control
		// shown here joins them.
		this.mWD_GRP_DEBUG = new WDGroupe();
		this.mWD_GR_REEL = new WDGroupe();
		this.mWD_GRP_DROITTOUS = new WDGroupe();
		// déclaration des champs
		this.mWD_BTN_Fermer = new GWDBTN_Fermer();
		// Inside the window scope GWDBTN_Table resolves to the window-level manual-entry button.
		// The row button is created separately as a field of GWDZR_MENU.
		this.mWD_ZR_MENU = new GWDZR_MENU();
		this.mWD_SAI_COUVERT = new GWDSAI_COUVERT();
		this.mWD_IMG_Valide = new GWDIMG_Valide();
		this.mWD_IMG_Selectionner = new GWDIMG_Selectionner();
		this.mWD_IMG_Reservee = new GWDIMG_Reservee();
		this.mWD_IMG_Occupee = new GWDIMG_Occupee();
		this.mWD_BTN_Saisie_clavier = new GWDBTN_Saisie_clavier();
		this.mWD_BTN_Couverts = new GWDBTN_Couverts();
		this.mWD_BTN_Table = new GWDBTN_Table();
		this.mWD_BTN_SelectionnerTable = new GWDBTN_SelectionnerTable();
		this.mWD_SAI_Quantite = new GWDSAI_Quantite();
		this.mWD_Btn_ExemplairePrepaPlus = new GWDBtn_ExemplairePrepaPlus();
		this.mWD_Btn_ExemplairePrepaMoins = new GWDBtn_ExemplairePrepaMoins();
		this.mWD_LIB_Numero_de_la_table = new GWDLIB_Numero_de_la_table();
		this.mWD_LIB_Table_selectionnee = new GWDLIB_Table_selectionnee();
		this.mWD_LIB_Nombre_de_couverts = new GWDLIB_Nombre_de_couverts();
		this.mWD_LIB_Table = new GWDLIB_Table();
		this.mWD_LIB_Couverts = new GWDLIB_Couverts();
		this.mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		this.mWD__Menu = new GWDM_Menu();
	}
	
	/**
	 * Sets the window's own properties, then initialises and registers every control by name.
	 * Groups are initialised before the controls that refer to them. terminerInitialisation must
	 * stay last so the window is complete before it is shown.
	 */
	@Override	
	public void initialiserObjet() {	
		super.setQuid(2713254326682689341l);	
		super.setChecksum("1831290805");	
		super.setNom("FEN_TpvMobile_TableSelect");	
		super.setType(1);	
		super.setBulle("");	
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("","");	
		super.setCouleur(0);	
		super.setCouleurFond(16777215);	
		super.setPositionInitiale(0,0);	
		super.setTailleInitiale(320,448);	
		super.setTitre("Sélection des tables du restaurant");	
		super.setTailleMin(-1,-1);	
		super.setTailleMax(20000,20000);	
		super.setVisibleInitial(true);	
		super.setPositionFenetre(1);	
		// The window is marked persistent, so its state can outlive a single display.
		super.setPersistant(true);	
		super.setGFI(true);	
		super.setAnimationFenetre(-1);	
		super.setImageFond("",1,0,1);	
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(0xffffff);
		// activerEcoute is empty at window level. The events are wired by each control's own
		// activerEcoute.
		this.activerEcoute();	
		// Déclaration des objets	
		this.mWD_GRP_SAISIE.init("GRP_SAISIE");	 
		// Registration names are the WLangage names, some with accented letters such as
		// "LIB_Numéro_de_la_table". Lookups by name (indirection, champEnCours) must use these
		// strings, not the Java field names.
		this.ajouter("GRP_SAISIE",this.mWD_GRP_SAISIE);	
		this.mWD_GRP_DEBUG.init("GRP_DEBUG");	 
		this.ajouter("GRP_DEBUG",this.mWD_GRP_DEBUG);	
		this.mWD_GR_REEL.init("GR_REEL");	 
		this.ajouter("GR_REEL",this.mWD_GR_REEL);	
		this.mWD_GRP_DROITTOUS.init("GRP_DROITTOUS");	 
		this.ajouter("GRP_DROITTOUS",this.mWD_GRP_DROITTOUS);	
		this.mWD_BTN_Fermer.initialiserObjet();	
		super.ajouter("BTN_Fermer",this.mWD_BTN_Fermer);	
		this.mWD_ZR_MENU.initialiserObjet();	
		super.ajouter("ZR_MENU",this.mWD_ZR_MENU);	
		this.mWD_SAI_COUVERT.initialiserObjet();	
		super.ajouter("SAI_COUVERT",this.mWD_SAI_COUVERT);	
		this.mWD_IMG_Valide.initialiserObjet();	
		super.ajouter("IMG_Valide",this.mWD_IMG_Valide);	
		this.mWD_IMG_Selectionner.initialiserObjet();	
		super.ajouter("IMG_Selectionner",this.mWD_IMG_Selectionner);	
		this.mWD_IMG_Reservee.initialiserObjet();	
		super.ajouter("IMG_Reservee",this.mWD_IMG_Reservee);	
		this.mWD_IMG_Occupee.initialiserObjet();	
		super.ajouter("IMG_Occupee",this.mWD_IMG_Occupee);	
		this.mWD_BTN_Saisie_clavier.initialiserObjet();	
		super.ajouter("BTN_Saisie_clavier",this.mWD_BTN_Saisie_clavier);	
		this.mWD_BTN_Couverts.initialiserObjet();	
		super.ajouter("BTN_Couverts",this.mWD_BTN_Couverts);	
		this.mWD_BTN_Table.initialiserObjet();	
		super.ajouter("BTN_Table",this.mWD_BTN_Table);	
		this.mWD_BTN_SelectionnerTable.initialiserObjet();	
		super.ajouter("BTN_SelectionnerTable",this.mWD_BTN_SelectionnerTable);	
		this.mWD_SAI_Quantite.initialiserObjet();	
		super.ajouter("SAI_Quantite",this.mWD_SAI_Quantite);	
		this.mWD_Btn_ExemplairePrepaPlus.initialiserObjet();	
		super.ajouter("Btn_ExemplairePrepaPlus",this.mWD_Btn_ExemplairePrepaPlus);	
		this.mWD_Btn_ExemplairePrepaMoins.initialiserObjet();	
		super.ajouter("Btn_ExemplairePrepaMoins",this.mWD_Btn_ExemplairePrepaMoins);	
		this.mWD_LIB_Numero_de_la_table.initialiserObjet();	
		super.ajouter("LIB_Numéro_de_la_table",this.mWD_LIB_Numero_de_la_table);	
		this.mWD_LIB_Table_selectionnee.initialiserObjet();	
		super.ajouter("LIB_Table_selectionnée",this.mWD_LIB_Table_selectionnee);	
		this.mWD_LIB_Nombre_de_couverts.initialiserObjet();	
		super.ajouter("LIB_Nombre_de_couverts",this.mWD_LIB_Nombre_de_couverts);	
		this.mWD_LIB_Table.initialiserObjet();	
		super.ajouter("LIB_Table",this.mWD_LIB_Table);	
		this.mWD_LIB_Couverts.initialiserObjet();	
		super.ajouter("LIB_Couverts",this.mWD_LIB_Couverts);	
		this.mWD_ACTB_ActionBar.initialiserObjet();	
		// The action bar and main menu are attached through dedicated calls, not ajouter, and so
		// are not reachable as ordinary named controls.
		super.ajouterActionBar(this.mWD_ACTB_ActionBar);	
		this.mWD__Menu.initialiserObjet();	
		super.ajouterMenuPrincipal(this.mWD__Menu);	
		// fin de l'initialisation 	
		super.terminerInitialisation();	
	}	
	
	/**
	 * getProjet and getEnsemble both return the same project singleton, so window-level lookups
	 * and project-level lookups share one context.
	 */
	@Override	
	public WDProjet getProjet() {	
		return GWDPNcRetailMobile.getInstance();
	}	
	
	@Override	
	public IWDEnsembleElement getEnsemble() {	
		return GWDPNcRetailMobile.getInstance();
	}	
	
	// Actions sur les evenements utilisateur.	
	@Override	
	public void activerEcoute() {	
	}
	
	/**
	 * These fixed overrides give the window's display mode: maximised, with a title bar, an action
	 * bar that never auto-hides, and automatic scrollbars.
	 */
	@Override	
	public boolean isMaximisee() {	
		return true;	
	}	
	
	@Override	
	public boolean isAvecBarreDeTitre() {	
		return true;	
		}	
	
	@Override	
	public boolean isMasquageAutomatiqueActionBar() {	
		return false;	
	}	
	
	@Override	
	public int getModeActionBar() {	
		return 1;	
	}	
	
	@Override	
	public String getNomGabarit() {	
		return "250 PHOENIX#WM";	
	}	
	
	@Override	
	public int getModeContexteHF() {	
		return 1;	
	}	
	
	@Override	
	public int getModeBarreSysteme() {	
		return 1;	
	}	
	
	@Override	
	public boolean isThemeDark() {	
		return false;	
	}	
	
	@Override	
	public boolean isUniteAffichageLogique() {	
		return false;	
		}	
	
	@Override	
	public boolean isAvecAscenseurAuto() {	
		return true;	
		}	
	
	/**
	 * Caller's associative array of ticket-table objects. Validation_Traitement empties it and
	 * refills it with one entry per selected row. Until declarerGlobale runs, this and the other
	 * globals point at the shared unallocated marker.
	 */
	public WDObjet vWD_tTicketTable = WDVarNonAllouee.ref;	
	/**
	 * Opening mode given by the caller. Cancel compares it with "Création", and
	 * Validation_Traitement compares it with "Reprise" and "OuvrertureOuReprise", so these exact
	 * strings drive behaviour.
	 */
	public WDObjet vWD_sModeOuverture = WDVarNonAllouee.ref;	
	/**
	 * Output cover count: Validation_Traitement writes the SAI_COUVERT value here before closing
	 * with true.
	 */
	public WDObjet vWD_iNbrCouvert = WDVarNonAllouee.ref;	
	/**
	 * Output ticket id: in the two resume modes Validation_Traitement copies the selected row's
	 * ATT_IdTicket here.
	 */
	public WDObjet vWD_iIdTicketSelect = WDVarNonAllouee.ref;	
	/**
	 * Set to 1 by Table_Charge once the rows are loaded.
	 */
	public WDObjet vWD_iFirstIndiceAffiche = WDVarNonAllouee.ref;	
	/**
	 * Current ticket id, created as a fresh 4-byte integer and so starting at 0. It prefixes the
	 * tTicketTable keys in Table_UpdateObject, and rechercheReservation skips query records whose
	 * TicketId equals it.
	 */
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;	
	public WDObjet vWD_iDefautColorLib = WDVarNonAllouee.ref;	
	/**
	 * Edit group holding ZR_MENU and SAI_COUVERT. Table_ChangeState sets its modified flag on
	 * every toggle, and the Cancel button reads that flag to decide whether to ask for
	 * confirmation.
	 */
	public WDGroupe mWD_GRP_SAISIE;	
	public WDGroupe mWD_GRP_DEBUG;	
	public WDGroupe mWD_GR_REEL;	
	/**
	 * Group holding the cover plus and minus buttons.
	 */
	public WDGroupe mWD_GRP_DROITTOUS;	
	/**
	 * Cancel button ("Annuler"), also reached from the action bar's back button through
	 * executeTraitement.
	 */
	public GWDBTN_Fermer mWD_BTN_Fermer;	
	class GWDBTN_Fermer extends WDBouton {	
		public GWDBTN_Fermer() {	
		super();	
		}	
		@Override	
		public void initialiserObjet() {	
		super.initialiserObjet();	
		super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
		super.setQuid(2713254326682754877l);	
		super.setChecksum("1826558156");	
		super.setNom("BTN_Fermer");	
		super.setType(4);	
		super.setBulle("");	
		super.setLibelle("Annuler");	
		super.setMenuContextuelSysteme();
		super.setNote("","");	
		super.setCurseurSouris(0);	
		super.setNavigable(false);	
		super.setEtatInitial(0);	
		super.setPositionInitiale(-126,-44);	
		super.setTailleInitiale(90,50);	
		super.setPlan(0);	
		super.setImageEtat(1);	
		super.setImageFondEtat(5);	
		super.setTailleMin(0,0);	
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
		super.setVisibleInitial(true);	
		super.setAltitude(1);	
		super.setAncrageInitial(0,1000,1000,1000,1000,0);	
		super.setNumTab(-1);	
		super.setLettreAppel(0xffff);	
		super.setTypeBouton(3);	
		super.setTypeActionPredefinie(0);	
		super.setBoutonOnOff(false);	
		super.setTauxParallaxe(0, 0);	
		super.setLibelleVAlign(1);	
		super.setLibelleHAlign(5);	
		super.setPresenceLibelle(true);	
		super.setImage("",0,2,1,null,null,null);	
		super.setStyleLibelleRepos(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
		super.setStyleLibelleSurvol(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
		super.setStyleLibelleEnfonce(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
		super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1));	
		super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1));	
		super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1));	
		super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
		super.setImageFond("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\Gabarits\\WM\\250 Phoenix\\Phoenix_Btn_Menu@dpi1_5x.png?E5_3NP_10_10_10_10",1,0,1,1);	
		activerEcoute();	
		// fin de l'initialisation 	
		super.terminerInitialisation();	
		}	
		/**
		 * Closes the window without validating. When GRP_SAISIE is flagged as modified, the user
		 * is asked first: with a creation-specific message when sModeOuverture is exactly
		 * "Création", and with a generic discard message otherwise. Answering no returns and
		 * leaves the window open. With no modification the window closes at once.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			// si l'utilisateur a fait des modifications	
			if(GWDFFEN_TpvMobile_TableSelect.this.mWD_GRP_SAISIE.getProp(EWDPropriete.PROP_MODIFIE).getBoolean())
			// si l'utilisateur a créé une nouvelle réservation	
			{	
				// opEgal needs the exact mode string, so any other spelling or mode falls through
				// to the generic discard question.
				if(GWDFFEN_TpvMobile_TableSelect.this.vWD_sModeOuverture.opEgal("Création"))
				// on s'assure qu'il veut vraiment toutes les annuler	
				{	
					// ouiNon returns false for "no", so the negation makes the handler stop only
					// when the user refuses to cancel.
					if(!WDAPIDialogue.ouiNon((WDObjet) new WDEntier4(0),new String[] { "Confirmez vous l'annulation de la sélection de tables ?" }).getBoolean())
					{	
						return;	
					}	
				}	
									
				else		
				{	
					// Same guard for non-creation modes, with a two-line message.
					if(!WDAPIDialogue.ouiNon((WDObjet) new WDEntier4(0),new String[] { "Des modifications ont été apportées.","Voulez vous les annuler ?" }).getBoolean())
					{	
						return;	
					}	
				}	
			}	
			// A return value of false tells the caller that no table selection was confirmed. It
			// must be set before ferme, which ends the window.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE, false);	
			WDAPIFenetre.ferme();	
		}	
		@Override	
		public void activerEcoute() {	
		super.activerEcouteurClic();	
		}	
	}	
	
	/**
	 * The grid of restaurant tables, one row per table loaded by Table_Charge.
	 */
	public GWDZR_MENU mWD_ZR_MENU;	
	/**
	 * Multi-column repeating zone whose rows carry the per-table data. ATT_LIBELLE, ATT_IMAGE and
	 * ATT_ETAT are bound to the label, image and state of the row's BTN_Table. The other
	 * attributes have no associated control and only store values (ids, capacity, reservation
	 * data) that the procedures read by row index.
	 */
	class GWDZR_MENU extends WDZoneRepetee {	
		public GWDZR_MENU() {	
			super();	
		}	
		@Override	
		protected boolean isModeMultiColonne() {	
			return true;	
		}	
		/**
		 * Initialises and registers every attribute before the row button they refer to is added,
		 * then lets creerAttributAuto finish the attribute set. It is called from initialiserObjet
		 * after the zone's properties are set.
		 */
		@Override	
		public void initialiserSousObjets() {	
			super.initialiserSousObjets();	
			mWD_ATT_LIBELLE.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_LIBELLE);	
			mWD_ATT_ID.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_ID);	
			mWD_ATT_MAX_COUVERT.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_MAX_COUVERT);	
			mWD_ATT_NUMTABLE.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_NUMTABLE);	
			mWD_ATT_IMAGE.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_IMAGE);	
			mWD_ATT_ETAT.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_ETAT);	
			mWD_ATT_RESERVE.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_RESERVE);	
			mWD_ATT_FirstResa.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_FirstResa);	
			mWD_ATT_ELEMID.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_ELEMID);	
			mWD_ATT_IdTicket.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_IdTicket);	
			mWD_ATT_IdTableRestoGrp.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_IdTableRestoGrp);	
			mWD_ATT_IdTariff.initialiserObjet();	
			super.ajouterAttributZR(mWD_ATT_IdTariff);	
			mWD_BTN_Table.initialiserObjet();	
			super.ajouterChamp("BTN_Table",mWD_BTN_Table);	
			// Must follow the explicit attributes so the automatic ones do not replace them.
			creerAttributAuto();	
		}	
		/**
		 * Sets the zone's layout and attaches it to GRP_SAISIE, so the zone belongs to the group
		 * the Cancel button checks. The sub-objects are initialised only after these properties,
		 * just before terminerInitialisation.
		 */
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setRectCompPrincipal(0,0,158,66);	
			// Joining GRP_SAISIE is what ties the zone to the modified flag that Table_ChangeState
			// raises and the Cancel button reads.
			super.setGroupe(GWDFFEN_TpvMobile_TableSelect.this.mWD_GRP_SAISIE);	
			super.setQuid(2713254326682951485l);	
			super.setChecksum("1826766620");	
			super.setNom("ZR_MENU");	
			super.setType(30);	
			super.setBulle("");	
			super.setLibelle("&Zone répétée");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(0,64);	
			super.setTailleInitiale(320,302);	
			super.setValeurInitiale("");	
			super.setPlan(1);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(2);	
			super.setAncrageInitial(10,1000,1000,1000,1000,0);	
			super.setNumTab(-1);	
			super.setModeAscenseur(1,0);	
			super.setModeSelection(5);	
			super.setSaisieEnCascade(false);	
			super.setLettreAppel(0xffff);	
			super.setEnregistrementSortieLigne(true);	
			super.setPersistant(false);	
			super.setParamAffichage(0,0,2,158,66);	
			super.setBtnEnrouleDeroule(false);	
			super.setScrollRapide(false,null);	
			super.setDeplacementParDnd(0);	
			super.setSwipe(0,"",false,false,"",false,false);	
			super.setRecyclageChamp(true);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(false);	
			super.setStyleLibelle(0x262626,creerPolice_GEN("Roboto",-8,0),-1,0,0x808080);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,1,1),0,0,0,0);	
			super.setStyleSeparateurVerticaux(false,-1);	
			super.setStyleSeparateurHorizontaux(0,-1);	
			super.setDessinerLigneVide(false);	
			super.setCouleurCellule(-1,-1,0,12237498,-1);	
			super.setImagePlusMoins("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\Gabarits\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");	
			activerEcoute();	
			// Attributes and the row button are built here, after the zone's own properties.
			// Calling initialiserSousObjets earlier would bind attributes to a zone that is not
			// yet configured.
			initialiserSousObjets();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
		/**
		 * Row caption, bound to the row button's label. Table_Charge writes "Libelle (covers) " or
		 * "Table N (covers) ", and rechercheReservation appends an "Occupée" or "Réservée à H:MM"
		 * line to it.
		 */
		public GWDATT_LIBELLE mWD_ATT_LIBELLE = new GWDATT_LIBELLE();	
		class GWDATT_LIBELLE extends WDAttributZR{	
			public GWDATT_LIBELLE() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_LIBELLE");	
				super.setChampAssocie(GWDZR_MENU.this.mWD_BTN_Table);	
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Restaurant table id (IDTABLERESTO). It forms the second half of every tTicketTable key,
		 * and rechercheReservation uses it to find the row that matches a reservation record.
		 */
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();	
		class GWDATT_ID extends WDAttributZR{	
			public GWDATT_ID() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_ID");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Seating capacity (NbreCouvert) of the table. Validation_Traitement stores it as the
		 * cover count of each rebuilt ticket-table entry.
		 */
		public GWDATT_MAX_COUVERT mWD_ATT_MAX_COUVERT = new GWDATT_MAX_COUVERT();	
		class GWDATT_MAX_COUVERT extends WDAttributZR{	
			public GWDATT_MAX_COUVERT() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_MAX_COUVERT");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Table number (NumTable). The manual-entry button searches this attribute with the typed
		 * text, and a selection shows it in LIB_Table.
		 */
		public GWDATT_NUMTABLE mWD_ATT_NUMTABLE = new GWDATT_NUMTABLE();	
		class GWDATT_NUMTABLE extends WDAttributZR{	
			public GWDATT_NUMTABLE() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_NUMTABLE");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Row state, bound to the button image. It holds the value of IMG_Valide (free, empty
		 * value), IMG_Selectionner, IMG_Reservee or IMG_Occupee, and every procedure classifies a
		 * row by comparing it with those fields.
		 */
		public GWDATT_IMAGE mWD_ATT_IMAGE = new GWDATT_IMAGE();	
		class GWDATT_IMAGE extends WDAttributZR{	
			public GWDATT_IMAGE() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_IMAGE");	
				super.setChampAssocie(GWDZR_MENU.this.mWD_BTN_Table);	
				super.setProprieteAssocie(EWDPropriete.PROP_IMAGE);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Bound to the row button's state property. Table_Charge and the reserved branch of
		 * rechercheReservation set 0; the occupied branch sets 1.
		 */
		public GWDATT_ETAT mWD_ATT_ETAT = new GWDATT_ETAT();	
		class GWDATT_ETAT extends WDAttributZR{	
			public GWDATT_ETAT() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_ETAT");	
				super.setChampAssocie(GWDZR_MENU.this.mWD_BTN_Table);	
				super.setProprieteAssocie(EWDPropriete.PROP_ETAT);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * True once rechercheReservation finds a future reservation for the table.
		 * Table_ChangeState reads it to put the reserved image back when a selected row is
		 * deselected.
		 */
		public GWDATT_RESERVE mWD_ATT_RESERVE = new GWDATT_RESERVE();	
		class GWDATT_RESERVE extends WDAttributZR{	
			public GWDATT_RESERVE() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_RESERVE");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Earliest future reservation date-time for the table, filled only by
		 * rechercheReservation. Table_Reserved treats a non-empty value as "has a reservation".
		 */
		public GWDATT_FirstResa mWD_ATT_FirstResa = new GWDATT_FirstResa();	
		class GWDATT_FirstResa extends WDAttributZR{	
			public GWDATT_FirstResa() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_FirstResa");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		public GWDATT_ELEMID mWD_ATT_ELEMID = new GWDATT_ELEMID();	
		class GWDATT_ELEMID extends WDAttributZR{	
			public GWDATT_ELEMID() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_ELEMID");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Ticket id of the reservation found for this table. In the resume modes
		 * Validation_Traitement copies it into iIdTicketSelect.
		 */
		public GWDATT_IdTicket mWD_ATT_IdTicket = new GWDATT_IdTicket();	
		class GWDATT_IdTicket extends WDAttributZR{	
			public GWDATT_IdTicket() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_IdTicket");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Table group id and tariff id from the table query, copied unchanged into each
		 * ticket-table entry that Validation_Traitement builds.
		 */
		public GWDATT_IdTableRestoGrp mWD_ATT_IdTableRestoGrp = new GWDATT_IdTableRestoGrp();	
		class GWDATT_IdTableRestoGrp extends WDAttributZR{	
			public GWDATT_IdTableRestoGrp() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_IdTableRestoGrp");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		public GWDATT_IdTariff mWD_ATT_IdTariff = new GWDATT_IdTariff();	
		class GWDATT_IdTariff extends WDAttributZR{	
			public GWDATT_IdTariff() {	
				super();	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setNom("ATT_IdTariff");	
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);	
				GWDZR_MENU.this.activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			}	
		/**
		 * Button drawn in each row. Its label, image and state come from the bound attributes of
		 * the row it is displayed in.
		 */
		public GWDBTN_Table mWD_BTN_Table = new GWDBTN_Table();	
		class GWDBTN_Table extends WDBouton {	
			public GWDBTN_Table() {	
			super();	
			}	
			@Override	
			public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326683606845l);	
			super.setChecksum("1827410124");	
			super.setNom("BTN_Table");	
			super.setType(4);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(32649);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,5);	
			super.setTailleInitiale(124,56);	
			super.setPlan(0);	
			super.setImageEtat(1);	
			super.setImageFondEtat(5);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(1);	
			super.setAncrageInitial(8,1000,1000,1000,1000,0);	
			super.setNumTab(-1);	
			super.setLettreAppel(0xffff);	
			super.setTypeBouton(0);	
			super.setTypeActionPredefinie(0);	
			super.setBoutonOnOff(false);	
			super.setTauxParallaxe(0, 0);	
			super.setLibelleVAlign(1);	
			super.setLibelleHAlign(5);	
			super.setPresenceLibelle(true);	
			super.setImage("",0,2,1,null,null,null);	
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,16777215,4,4,1,1));	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15255216,4,4,1,1));	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15461355,4,4,1,1));	
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
			super.setImageFond("",1,0,1,1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
			}	
			/**
			 * Tap on a row. The row index comes from zoneRepeteeSelect. Because of the &&
			 * short-circuit, Table_ChangeState runs only when Table_Reserved did not block the
			 * row, and Table_UpdateObject runs only when the toggle reported success. Its boolean
			 * result is read but not used. The next-title reset runs on every tap.
			 */
			@Override	
			public void clicSurBoutonGauche() {	
				super.clicSurBoutonGauche();	
				// Holds the index of the tapped row, as an integer, for the three procedures. They
				// address the row attributes through this value.
				WDObjet vlTableID=new WDEntier4();	
					
				// Cette ligne retourne l'indice de la table de la zone répétée ZR_Menu cliquée par l'utilisateur 	
				vlTableID.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(mWD_ZR_MENU));	
										
				/* Si la table n'est pas réservée, on change son état (Sélectionnée ou désélectionnée) */	
				if(!fWD_table_Reserved((WDObjet) vlTableID).getBoolean() && fWD_table_ChangeState((WDObjet) vlTableID).getBoolean())	
				{	
					// on met à jour la variable tTicketTable	
					fWD_table_UpdateObject((WDObjet) vlTableID).getBoolean();	
				}	
				// Après chaque clic sur une table on réinitialise le titre	
				WDAPIFenetre.titreSuivant("");	
			}	
			@Override	
			public void activerEcoute() {	
			super.activerEcouteurClic();	
			}	
		}	
	}	
	
	/**
	 * Cover count entered on the first plane, the value that validation returns to the caller.
	 */
	public GWDSAI_COUVERT mWD_SAI_COUVERT;	
	/**
	 * Two-digit input (mask "99") for the number of covers. It is written by typing, by the
	 * plus/minus buttons and by BTN_Couverts. Table_UpdateObject copies it into each new ticket
	 * object, and Validation_Traitement writes it to iNbrCouvert and to the global ticket.
	 */
	class GWDSAI_COUVERT extends WDChampSaisieSimple {	
		public GWDSAI_COUVERT() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setRectLibelle(0,2,147,36);	
			super.setRectCompPrincipal(147,2,38,36);	
			super.setGroupe(GWDFFEN_TpvMobile_TableSelect.this.mWD_GRP_SAISIE);	
			super.setQuid(2713254326684131133l);	
			super.setChecksum("1827979961");	
			super.setNom("SAI_COUVERT");	
			super.setType(20004);	
			super.setBulle("");	
			super.setLibelle("Nombre de Couverts");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setTaille(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,12);	
			super.setTailleInitiale(185,40);	
			super.setValeurInitiale("");	
			super.setPlan(1);	
			super.setCadrageHorizontal(1);	
			super.setMotDePasse(false);	
			super.setTypeSaisie(1);	
			super.setMasqueSaisie(new WDChaineU("99"));	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(3);	
			super.setAncrageInitial(0,1000,1000,500,1000,0);	
			super.setEllipse(0);	
			super.setIndication("");	
			super.setNumTab(-1);	
			super.setModeAscenseur(2,2);	
			super.setEffacementAutomatique(true);	
			super.setFinSaisieAutomatique(false);	
			super.setLettreAppel(0xffff);	
			super.setSelectionEnAffichage(true);	
			super.setPersistant(false);	
			super.setClavierEnSaisie(true);	
			super.setMasqueAffichage(new WDChaineU(""));	
			super.setParamBtnActionClavier(0,"");	
			super.setRetraitGauche(6);	
			super.setMiseABlancSiZero(false);	
			super.setVerifieOrthographe(false);	
			super.setTauxParallaxe(0, 0);	
			super.setBoutonSuppression(0);	
			super.setPresenceLibelle(true);	
			super.setStyleLibelle(0x262626,creerPolice_GEN("Roboto",-7,0),-2,0,0x808080);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,1,1),0,0,0,0);	
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,16777215,4,4,1,1));	
			super.setStyleSaisie(0x262626,creerPolice_GEN("Roboto",-8,0));	
			super.setStyleTexteIndication(0x717171,creerPolice_GEN("Roboto",-8,0),0);	
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,15987699,7566195,16777215,16,16,1,1),0,"",1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		/**
		 * On each user edit the value is mirrored into LIB_Couverts, so the summary label on the
		 * second plane follows the first-plane input.
		 */
		@Override	
		public void modification() {	
			super.modification();	
			// Passes the control itself, so the label receives its current value.
			GWDFFEN_TpvMobile_TableSelect.this.mWD_LIB_Couverts.setValeur(this);	
		}	
		@Override	
		public void activerEcoute() {	
			super.activerEcouteurModification();	
		}	
	}	
	
	/**
	 * Hidden image whose empty initial value marks a free row. Table_Charge gives it to every row,
	 * and Table_UpdateObject gives it to the row that loses the selection. Table_ChangeState
	 * compares rows with "", which matches this marker only while its value stays empty.
	 */
	public GWDIMG_Valide mWD_IMG_Valide;	
	class GWDIMG_Valide extends WDChampImage {	
		public GWDIMG_Valide() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326684196669l);	
			super.setChecksum("1828001772");	
			super.setNom("IMG_Valide");	
			super.setType(30001);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(-70,72);	
			super.setTailleInitiale(24,24);	
			super.setValeurInitiale("");	
			super.setPlan(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(false);	
			super.setAltitude(4);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setTransparence(2);	
			super.setParamImage(6,0,false,100);	
			super.setSymetrie(0);	
			super.setZoneClicage(true);	
			super.setPCodeMultitouch(false);	
			super.setChargementEnTacheDeFond(false);	
			super.setOrientationExif(false);	
			super.setParamAnimation(1,1,false,10,true,false);	
			super.setAnimationInitiale(false);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(false);	
			super.setStyleLibelle(0x68635f,creerPolice_GEN("Roboto",-8,0),-1,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Marker for the selected row. Table_UpdateObject keeps at most one row equal to it, and
	 * Validation_Traitement exports only rows equal to it.
	 */
	public GWDIMG_Selectionner mWD_IMG_Selectionner;	
	class GWDIMG_Selectionner extends WDChampImage {	
		public GWDIMG_Selectionner() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326684262205l);	
			super.setChecksum("1828067308");	
			super.setNom("IMG_Selectionner");	
			super.setType(30001);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(-70,109);	
			super.setTailleInitiale(24,24);	
			super.setValeurInitiale("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\UI\\selectionne@dpi1x.png");	
			super.setPlan(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(5);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setTransparence(2);	
			super.setParamImage(6,0,false,100);	
			super.setSymetrie(0);	
			super.setZoneClicage(true);	
			super.setPCodeMultitouch(false);	
			super.setChargementEnTacheDeFond(false);	
			super.setOrientationExif(false);	
			super.setParamAnimation(1,1,false,10,true,false);	
			super.setAnimationInitiale(false);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(false);	
			super.setStyleLibelle(0x68635f,creerPolice_GEN("Roboto",-8,0),-1,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Marker for a table with a future reservation. A reserved row toggles to selected and, when
	 * deselected, back to this image if ATT_RESERVE is set.
	 */
	public GWDIMG_Reservee mWD_IMG_Reservee;	
	class GWDIMG_Reservee extends WDChampImage {	
		public GWDIMG_Reservee() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326684327741l);	
			super.setChecksum("1828132844");	
			super.setNom("IMG_Reservee");	
			super.setType(30001);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(-70,158);	
			super.setTailleInitiale(24,24);	
			super.setValeurInitiale("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\UI\\reservee@dpi1x.png");	
			super.setPlan(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(6);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setTransparence(2);	
			super.setParamImage(6,0,false,100);	
			super.setSymetrie(0);	
			super.setZoneClicage(true);	
			super.setPCodeMultitouch(false);	
			super.setChargementEnTacheDeFond(false);	
			super.setOrientationExif(false);	
			super.setParamAnimation(1,1,false,10,true,false);	
			super.setAnimationInitiale(false);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(false);	
			super.setStyleLibelle(0x68635f,creerPolice_GEN("Roboto",-8,0),-1,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Hidden marker for a table whose reservation time has passed. Table_Occuped returns true only
	 * for rows holding it. The four markers must keep distinct values, because rows are classified
	 * only by comparing with them.
	 */
	public GWDIMG_Occupee mWD_IMG_Occupee;	
	class GWDIMG_Occupee extends WDChampImage {	
		public GWDIMG_Occupee() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326684393277l);	
			super.setChecksum("1828198380");	
			super.setNom("IMG_Occupee");	
			super.setType(30001);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(-70,29);	
			super.setTailleInitiale(24,24);	
			super.setValeurInitiale("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\UI\\occupee@dpi1x.png");	
			super.setPlan(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(false);	
			super.setAltitude(7);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setTransparence(2);	
			super.setParamImage(6,0,false,100);	
			super.setSymetrie(0);	
			super.setZoneClicage(true);	
			super.setPCodeMultitouch(false);	
			super.setChargementEnTacheDeFond(false);	
			super.setOrientationExif(false);	
			super.setParamAnimation(1,1,false,10,true,false);	
			super.setAnimationInitiale(false);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(false);	
			super.setStyleLibelle(0x68635f,creerPolice_GEN("Roboto",-8,0),-1,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Switches from the grid to typed entry of a table number or cover count.
	 */
	public GWDBTN_Saisie_clavier mWD_BTN_Saisie_clavier;	
	class GWDBTN_Saisie_clavier extends WDBouton {	
		public GWDBTN_Saisie_clavier() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326684458813l);	
			super.setChecksum("1828262092");	
			super.setNom("BTN_Saisie_clavier");	
			super.setType(4);	
			super.setBulle("");	
			super.setLibelle("Saisie clavier");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,384);	
			super.setTailleInitiale(288,50);	
			super.setPlan(1);	
			super.setImageEtat(1);	
			super.setImageFondEtat(5);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(8);	
			super.setAncrageInitial(9,1000,1000,1000,1000,0);	
			super.setNumTab(-1);	
			super.setLettreAppel(0xffff);	
			super.setTypeBouton(1);	
			super.setTypeActionPredefinie(0);	
			super.setBoutonOnOff(false);	
			super.setTauxParallaxe(0, 0);	
			super.setLibelleVAlign(1);	
			super.setLibelleHAlign(1);	
			super.setPresenceLibelle(true);	
			super.setImage("",0,2,1,null,null,null);	
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,16777215,4,4,1,1));	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15255216,4,4,1,1));	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15461355,4,4,1,1));	
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
			super.setImageFond("",1,0,1,1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		/**
		 * Moves the window to plane 2, where SAI_Quantite, BTN_Table, BTN_Couverts and the summary
		 * labels live. Focus goes to the entry field and the soft keyboard is shown.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			// The plane is changed first, so the focus request targets a control that is on the
			// visible plane.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);	
			WDAPIDivers.repriseSaisie(mWD_SAI_Quantite);	
			WDAPIDivers.clavierVisible(true);	
		}	
		@Override	
		public void activerEcoute() {	
		super.activerEcouteurClic();	
		}	
	}	
	
	/**
	 * Takes the typed number as the cover count.
	 */
	public GWDBTN_Couverts mWD_BTN_Couverts;	
	class GWDBTN_Couverts extends WDBouton {	
		public GWDBTN_Couverts() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326685441853l);	
			super.setChecksum("1829245132");	
			super.setNom("BTN_Couverts");	
			super.setType(4);	
			super.setBulle("");	
			super.setLibelle("Couverts");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(32649);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(168,89);	
			super.setTailleInitiale(136,48);	
			super.setPlan(2);	
			super.setImageEtat(5);	
			super.setImageFondEtat(5);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(9);	
			super.setAncrageInitial(12,500,1000,500,1000,0);	
			super.setNumTab(-1);	
			super.setLettreAppel(0xffff);	
			super.setTypeBouton(0);	
			super.setTypeActionPredefinie(0);	
			super.setBoutonOnOff(false);	
			super.setTauxParallaxe(0, 0);	
			super.setLibelleVAlign(1);	
			super.setLibelleHAlign(5);	
			super.setPresenceLibelle(true);	
			super.setImage("",0,2,5,null,null,null);	
			super.setStyleLibelleRepos(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
			super.setStyleLibelleSurvol(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
			super.setStyleLibelleEnfonce(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,15357972,4,4,1,1));	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,15357972,4,4,1,1));	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,15561012,4,4,1,1));	
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
			super.setImageFond("",1,0,1,1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		/**
		 * Copies the typed value from SAI_Quantite into LIB_Couverts, then from the label into
		 * SAI_COUVERT, and finally clears the entry. For example, typing "4" and pressing Couverts
		 * shows 4 in the label, sets SAI_COUVERT to 4 and empties the entry.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			// The label is filled first because the next step reads SAI_COUVERT's value from it.
			GWDFFEN_TpvMobile_TableSelect.this.mWD_LIB_Couverts.setValeur(GWDFFEN_TpvMobile_TableSelect.this.mWD_SAI_Quantite);	
			GWDFFEN_TpvMobile_TableSelect.this.mWD_SAI_COUVERT.setValeur(GWDFFEN_TpvMobile_TableSelect.this.mWD_LIB_Couverts);	
			// Clearing last keeps the typed value available for both copies above.
			GWDFFEN_TpvMobile_TableSelect.this.mWD_SAI_Quantite.setValeur("");
		}	
		@Override	
		public void activerEcoute() {	
		super.activerEcouteurClic();	
		}	
	}	
	
	/**
	 * Confirms a typed table number on plane 2.
	 */
	public GWDBTN_Table mWD_BTN_Table;	
	class GWDBTN_Table extends WDBouton {	
		public GWDBTN_Table() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326685507389l);	
			super.setChecksum("1829310668");	
			super.setNom("BTN_Table");	
			super.setType(4);	
			super.setBulle("");	
			super.setLibelle("Table");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(32649);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,89);	
			super.setTailleInitiale(136,48);	
			super.setPlan(2);	
			super.setImageEtat(5);	
			super.setImageFondEtat(5);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(10);	
			super.setAncrageInitial(8,500,1000,500,1000,0);	
			super.setNumTab(-1);	
			super.setLettreAppel(0xffff);	
			super.setTypeBouton(0);	
			super.setTypeActionPredefinie(0);	
			super.setBoutonOnOff(false);	
			super.setTauxParallaxe(0, 0);	
			super.setLibelleVAlign(1);	
			super.setLibelleHAlign(5);	
			super.setPresenceLibelle(true);	
			super.setImage("",0,2,5,null,null,null);	
			super.setStyleLibelleRepos(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
			super.setStyleLibelleSurvol(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
			super.setStyleLibelleEnfonce(0xffffff,creerPolice_GEN("Roboto",-8,0),0,0xffffff);	
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,-1,-1,15357972,4,4,1,1));	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,-1,-1,15357972,4,4,1,1));	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,-1,-1,15561012,4,4,1,1));	
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
			super.setImageFond("",1,0,1,1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		/**
		 * Finds the typed number in ATT_NUMTABLE. An index of -1 shows an information dialog,
		 * clears the entry and stops. An occupied row (Table_Occuped) shows an error, clears and
		 * stops. A reserved row that Table_Reserved blocks (for example, the user refuses the
		 * early-reservation prompt) clears and stops. Otherwise the row is toggled and the array
		 * updated, and the entry is cleared only when both steps return true. Typing the number of
		 * the already selected table therefore deselects it.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			// Receives the row index returned by the search, or -1 when no row's number matches
			// the typed text.
			WDObjet vlTableID=new WDEntier4();	
				
			// Recherche de l'indice de la table saisie par l'utilisateur 	
			vlTableID.setValeur(WDAPIZoneRepetee.zoneRepeteeCherche(mWD_ZR_MENU.mWD_ATT_NUMTABLE,mWD_SAI_Quantite.getString()));	
					
			// Si la valeur saisie ne correspond à aucune table du restaurant existante, la recherche renvoie -1	
			if(vlTableID.opEgal(-1))	
			{	
				// un avertissement de type message s'affiche	
				WDAPIDialogue.info("La table saisie n'existe pas",new String[] { "Veuillez en saisir une autre" });	
				// on efface la ligne de saisie	
				mWD_SAI_Quantite.setValeur("");	
										
				// le programme arrête le traitement du click à cette étape	
				return;	
						
			}	
			else		
			{	
				// Sinon on continue les vérifications	
				if(fWD_table_Occuped((WDObjet) vlTableID).getBoolean())	
				{	
					// si une commande est en cours, le programme avertit l'utilisateur que la table est occupée	
					WDAPIDialogue.erreur("Impossible de sélectionner cette table.",new String[] { "Elle est déjà occupée." });	
					// on efface la ligne de saisie	
					mWD_SAI_Quantite.setValeur("");	
											
					// le programme arrête le traitement du click à cette étape	
					return;	
											
				}	
										
				else		
				{	
					// si la table est réservée	
					if(fWD_table_Reserved((WDObjet) vlTableID).getBoolean())	
					{	
						// on efface la ligne de saisie	
						mWD_SAI_Quantite.setValeur("");	
												
						// le programme arrête le traitement du click à cette étape	
						return;	
												
					}	
					else			
					{	
						/* On change l'état de la table (Sélectionné ou déselectionné) */	
						if(fWD_table_ChangeState((WDObjet) vlTableID).getBoolean())	
						{	
							// on met à jour la variable tTicketTable	
							if(fWD_table_UpdateObject((WDObjet) vlTableID).getBoolean())	
							{	
								// on efface la ligne de saisie	
								mWD_SAI_Quantite.setValeur("");	
							}	
						}	
					}	
				}	
			}	
			// Après chaque sélection de table on réinitialise le titre	
			WDAPIFenetre.titreSuivant("");	
		}	
		@Override	
		public void activerEcoute() {	
		super.activerEcouteurClic();	
		}	
	}	
	
	/**
	 * Returns from typed entry to the table grid.
	 */
	public GWDBTN_SelectionnerTable mWD_BTN_SelectionnerTable;	
	class GWDBTN_SelectionnerTable extends WDBouton {	
		public GWDBTN_SelectionnerTable() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(2713254326685572925l);	
			super.setChecksum("1829376204");	
			super.setNom("BTN_SelectionnerTable");	
			super.setType(4);	
			super.setBulle("");	
			super.setLibelle("Sélectionner table");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,206);	
			super.setTailleInitiale(288,50);	
			super.setPlan(2);	
			super.setImageEtat(1);	
			super.setImageFondEtat(5);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(11);	
			super.setAncrageInitial(8,1000,1000,1000,1000,0);	
			super.setNumTab(-1);	
			super.setLettreAppel(0xffff);	
			super.setTypeBouton(1);	
			super.setTypeActionPredefinie(0);	
			super.setBoutonOnOff(false);	
			super.setTauxParallaxe(0, 0);	
			super.setLibelleVAlign(1);	
			super.setLibelleHAlign(1);	
			super.setPresenceLibelle(true);	
			super.setImage("",0,2,1,null,null,null);	
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,16777215,4,4,1,1));	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15255216,4,4,1,1));	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15461355,4,4,1,1));	
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
			super.setImageFond("",1,0,1,1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		/**
		 * Puts the window back on plane 1 and hides the soft keyboard, the reverse of
		 * BTN_Saisie_clavier.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);	
			WDAPIDivers.clavierVisible(false);	
		}	
		@Override	
		public void activerEcoute() {	
		super.activerEcouteurClic();	
		}	
	}	
	
	/**
	 * Typed-entry field shared by table lookup, cover entry and AfficheSaisie.
	 */
	public GWDSAI_Quantite mWD_SAI_Quantite;	
	class GWDSAI_Quantite extends WDChampSaisieSimple {	
		public GWDSAI_Quantite() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setRectCompPrincipal(0,2,288,40);	
			super.setQuid(2713254326685638461l);	
			super.setChecksum("1829487289");	
			super.setNom("SAI_Quantite");	
			super.setType(20004);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setTaille(0);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,35);	
			super.setTailleInitiale(288,44);	
			super.setValeurInitiale("");	
			super.setPlan(2);	
			super.setCadrageHorizontal(1);	
			super.setMotDePasse(false);	
			super.setTypeSaisie(1);	
			// Mask "999 999" lets the field hold up to six digits. BTN_Table searches with its
			// string value, and BTN_Couverts copies it as the cover count.
			super.setMasqueSaisie(new WDChaineU("999 999"));	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(12);	
			super.setAncrageInitial(8,1000,1000,500,1000,0);	
			super.setEllipse(0);	
			super.setIndication("");	
			super.setNumTab(-1);	
			super.setModeAscenseur(2,2);	
			super.setEffacementAutomatique(true);	
			super.setFinSaisieAutomatique(false);	
			super.setLettreAppel(0xffff);	
			super.setSelectionEnAffichage(true);	
			super.setPersistant(false);	
			super.setClavierEnSaisie(true);	
			super.setMasqueAffichage(new WDChaineU(""));	
			super.setParamBtnActionClavier(0,"");	
			super.setRetraitGauche(6);	
			// Zero is displayed as blank, so a cleared or zero entry looks empty.
			super.setMiseABlancSiZero(true);	
			super.setVerifieOrthographe(false);	
			super.setTauxParallaxe(0, 0);	
			super.setBoutonSuppression(0);	
			super.setPresenceLibelle(true);	
			super.setStyleLibelle(0x262626,creerPolice_GEN("Roboto",-11,1),-2,0,0x808080);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,1,1),0,0,0,0);	
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,16777215,4,4,1,1));	
			super.setStyleSaisie(0x262626,creerPolice_GEN("Roboto",-11,1));	
			super.setStyleTexteIndication(0x717171,creerPolice_GEN("Roboto",-8,0),0);	
			super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,15987699,7566195,16777215,16,16,1,1),0,"",1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Adds one cover.
	 */
	public GWDBtn_ExemplairePrepaPlus mWD_Btn_ExemplairePrepaPlus;	
	class GWDBtn_ExemplairePrepaPlus extends WDBouton {	
		public GWDBtn_ExemplairePrepaPlus() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setGroupe(GWDFFEN_TpvMobile_TableSelect.this.mWD_GRP_DROITTOUS);	
			super.setQuid(2715829570786040154l);	
			super.setChecksum("719630613");	
			super.setNom("Btn_ExemplairePrepaPlus");	
			super.setType(4);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(32649);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(215,14);	
			super.setTailleInitiale(36,36);	
			super.setPlan(1);	
			super.setImageEtat(5);	
			super.setImageFondEtat(5);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(13);	
			super.setAncrageInitial(0,1000,1000,500,1000,0);	
			super.setNumTab(-1);	
			super.setLettreAppel(0xffff);	
			super.setTypeBouton(0);	
			super.setTypeActionPredefinie(0);	
			super.setBoutonOnOff(false);	
			super.setTauxParallaxe(0, 0);	
			super.setLibelleVAlign(1);	
			super.setLibelleHAlign(1);	
			super.setPresenceLibelle(true);	
			super.setImage("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\plus@dpi1x.png?E5",0,2,5,null,null,null);	
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8,0),0,0);	
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,16777215,4,4,1,1));	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15255216,4,4,1,1));	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15461355,4,4,1,1));	
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
			super.setImageFond("",1,0,1,1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		/**
		 * Increments SAI_COUVERT, then recomputes which of the plus/minus buttons stay active.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			// The state update must follow the increment, since Bouton_ChangeEtat reads the new
			// value.
			mWD_SAI_COUVERT.opInc();	
			fWD_bouton_ChangeEtat();	
		}	
		@Override	
		public void activerEcoute() {	
		super.activerEcouteurClic();	
		}	
	}	
	
	/**
	 * Removes one cover.
	 */
	public GWDBtn_ExemplairePrepaMoins mWD_Btn_ExemplairePrepaMoins;	
	class GWDBtn_ExemplairePrepaMoins extends WDBouton {	
		public GWDBtn_ExemplairePrepaMoins() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setGroupe(GWDFFEN_TpvMobile_TableSelect.this.mWD_GRP_DROITTOUS);	
			super.setQuid(2715829570786171289l);	
			super.setChecksum("719761748");	
			super.setNom("Btn_ExemplairePrepaMoins");	
			super.setType(4);	
			super.setBulle("");	
			super.setLibelle("");	
			super.setMenuContextuelSysteme();
			super.setNote("","");	
			super.setCurseurSouris(32649);	
			super.setNavigable(false);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(261,14);	
			super.setTailleInitiale(36,36);	
			super.setPlan(1);	
			super.setImageEtat(5);	
			super.setImageFondEtat(5);	
			super.setTailleMin(0,0);	
			super.setTailleMax(134217727,134217727);	
			super.setVisibleInitial(true);	
			super.setAltitude(14);	
			super.setAncrageInitial(0,1000,1000,500,1000,0);	
			super.setNumTab(-1);	
			super.setLettreAppel(0xffff);	
			super.setTypeBouton(0);	
			super.setTypeActionPredefinie(0);	
			super.setBoutonOnOff(false);	
			super.setTauxParallaxe(0, 0);	
			super.setLibelleVAlign(1);	
			super.setLibelleHAlign(1);	
			super.setPresenceLibelle(true);	
			super.setImage("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\moins@dpi1x.png?E5",0,2,5,null,null,null);	
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8,1),0,0);	
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8,1),0,0);	
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8,1),0,0);	
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,16777215,4,4,1,1));	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15255216,4,4,1,1));	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,13684944,5263440,15461355,4,4,1,1));	
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1},10,10,10,10);	
			super.setImageFond("",1,0,1,1);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		/**
		 * Decrements SAI_COUVERT, then Bouton_ChangeEtat greys out the minus button when the count
		 * reaches 0.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			mWD_SAI_COUVERT.opDec();	
			fWD_bouton_ChangeEtat();	
		}	
		@Override	
		public void activerEcoute() {	
		super.activerEcouteurClic();	
		}	
	}	
	
	/**
	 * Static captions on plane 2. This label, LIB_Table_selectionnee and LIB_Nombre_de_couverts
	 * are never changed at run time in this window.
	 */
	public GWDLIB_Numero_de_la_table mWD_LIB_Numero_de_la_table;	
	class GWDLIB_Numero_de_la_table extends WDLibelle {	
		public GWDLIB_Numero_de_la_table() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(3343746733606924472l);	
			super.setChecksum("1642780160");	
			super.setNom("LIB_Numéro_de_la_table");	
			super.setType(3);	
			super.setBulle("");	
			super.setTypeSaisie(0);	
			super.setMasqueSaisie(new WDChaineU("0"));	
			super.setLibelle("Numéro de la table ou nombre de couverts");	
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,12);	
			super.setTailleInitiale(282,19);	
			super.setPlan(2);	
			super.setCadrageHorizontal(0);	
			super.setCadrageVertical(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(15);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setEllipse(0);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(true);	
			super.setStyleLibelle(0x727272,-1,creerPolice_GEN("Roboto",-7,0),3,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	public GWDLIB_Table_selectionnee mWD_LIB_Table_selectionnee;	
	class GWDLIB_Table_selectionnee extends WDLibelle {	
		public GWDLIB_Table_selectionnee() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(3343746931182412576l);	
			super.setChecksum("1649772694");	
			super.setNom("LIB_Table_selectionnée");	
			super.setType(3);	
			super.setBulle("");	
			super.setTypeSaisie(0);	
			super.setMasqueSaisie(new WDChaineU("0"));	
			super.setLibelle("Table selectionnée");	
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,150);	
			super.setTailleInitiale(140,19);	
			super.setPlan(2);	
			super.setCadrageHorizontal(0);	
			super.setCadrageVertical(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(16);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setEllipse(0);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(true);	
			super.setStyleLibelle(0x727272,-1,creerPolice_GEN("Roboto",-7,0),3,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	public GWDLIB_Nombre_de_couverts mWD_LIB_Nombre_de_couverts;	
	class GWDLIB_Nombre_de_couverts extends WDLibelle {	
		public GWDLIB_Nombre_de_couverts() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(3343747077218085020l);	
			super.setChecksum("1656557108");	
			super.setNom("LIB_Nombre_de_couverts");	
			super.setType(3);	
			super.setBulle("");	
			super.setTypeSaisie(0);	
			super.setMasqueSaisie(new WDChaineU("0"));	
			super.setLibelle("Nombre de couverts");	
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(16,178);	
			super.setTailleInitiale(140,19);	
			super.setPlan(2);	
			super.setCadrageHorizontal(0);	
			super.setCadrageVertical(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(17);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setEllipse(0);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(true);	
			super.setStyleLibelle(0x727272,-1,creerPolice_GEN("Roboto",-7,0),3,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Shows the number of the selected table. Table_UpdateObject sets it on selection, and
	 * Table_ChangeState or Table_UpdateObject empty it on deselection.
	 */
	public GWDLIB_Table mWD_LIB_Table;	
	class GWDLIB_Table extends WDLibelle {	
		public GWDLIB_Table() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(3343747158825889953l);	
			super.setChecksum("1659983436");	
			super.setNom("LIB_Table");	
			super.setType(3);	
			super.setBulle("");	
			super.setTypeSaisie(0);	
			super.setMasqueSaisie(new WDChaineU("0"));	
			super.setLibelle("-");	
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(168,150);	
			super.setTailleInitiale(120,19);	
			super.setPlan(2);	
			super.setCadrageHorizontal(0);	
			super.setCadrageVertical(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(18);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setEllipse(0);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(true);	
			super.setStyleLibelle(0x333333,-1,creerPolice_GEN("Roboto",-8,1),3,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Shows the cover count. It is kept in step with SAI_COUVERT by SAI_COUVERT's modification
	 * handler and by BTN_Couverts.
	 */
	public GWDLIB_Couverts mWD_LIB_Couverts;	
	class GWDLIB_Couverts extends WDLibelle {	
		public GWDLIB_Couverts() {	
			super();	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(3343747261909061124l);	
			super.setChecksum("1663939527");	
			super.setNom("LIB_Couverts");	
			super.setType(3);	
			super.setBulle("");	
			super.setTypeSaisie(0);	
			super.setMasqueSaisie(new WDChaineU("0"));	
			super.setLibelle("-");	
			super.setNote("","");	
			super.setCurseurSouris(0);	
			super.setEtatInitial(0);	
			super.setPositionInitiale(168,178);	
			super.setTailleInitiale(120,19);	
			super.setPlan(2);	
			super.setCadrageHorizontal(0);	
			super.setCadrageVertical(0);	
			super.setTailleMin(0,0);	
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);	
			super.setVisibleInitial(true);	
			super.setAltitude(19);	
			super.setAncrageInitial(0,1000,1000,1000,1000,0);	
			super.setEllipse(0);	
			super.setTauxParallaxe(0, 0);	
			super.setPresenceLibelle(true);	
			super.setStyleLibelle(0x333333,-1,creerPolice_GEN("Roboto",-8,1),3,0,0);	
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14736602,6315098,-1,2,2,0,1),0,0,0,0);	
			activerEcoute();	
			// fin de l'initialisation 	
			super.terminerInitialisation();	
		}	
		@Override	
		public void activerEcoute() {	
		}	
	}	
	
	/**
	 * Action bar with only the left button enabled.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;	
	class GWDACTB_ActionBar extends WDActionBar {	
		public GWDACTB_ActionBar() {	
		super();	
		}	
		@Override	
		public void initialiserObjet() {	
		super.initialiserObjet();	
		super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
		super.setNom("ACTB_ActionBar");	
		super.setNote("","");	
		super.setParamBoutonGauche(true,0,"","C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\UI\\ic_back@dpi1x.png");	
		// The right button is disabled, so validation goes only through the Valider menu option
		// shown in the bar.
		super.setParamBoutonDroit(false,0,"","");	
		super.setStyleActionBar(0x333333,0xffffff,false);	
		super.setImageFond("");	
		super.setStyleBarreNavigation(-16777215,8421504);	
		// fin de l'initialisation 	
		super.terminerInitialisation();	
		}	
		/**
		 * Back arrow. It delegates to BTN_Fermer's code through executeTraitement with event code
		 * 18, so it follows the same confirmation rules as Cancel.
		 */
		@Override	
		public void clicSurBoutonGauche() {	
			super.clicSurBoutonGauche();	
			// Targets the window's Cancel button instance, not a copy, so changes to BTN_Fermer's
			// handler apply here as well.
			WDAPIVM.executeTraitement(GWDFFEN_TpvMobile_TableSelect.this.mWD_BTN_Fermer,18);	
		}	
	}	
	
	/**
	 * Main menu whose only option, Valider, is shown in the action bar.
	 */
	public GWDM_Menu mWD__Menu;	
	class GWDM_Menu extends WDMenuPrincipal {	
		public GWDM_Menu() {	
			super();	
		}	
		@Override	
		public void initialiserSousObjets() {	
			mWD_OPT_Valider.initialiserObjet();	
			super.ajouterMenu(mWD_OPT_Valider);	
		}	
		@Override	
		public void initialiserObjet() {	
			super.initialiserObjet();	
			super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
			super.setQuid(3036839747143306216l);	
			super.setNom("_Menu");	
			super.setType(40001);	
			super.setStyleOptionRepos(-150994944,-16777215,GWDFFEN_TpvMobile_TableSelect.this.creerPolice_GEN("Tahoma",-11,0));	
			super.setStyleOptionSurvol(-150994944,-16777215,GWDFFEN_TpvMobile_TableSelect.this.creerPolice_GEN("Tahoma",-11,0));	
			GWDFFEN_TpvMobile_TableSelect.this.activerEcoute();	
			initialiserSousObjets();	
		}	
		/**
		 * Valider option. Its selection event runs the whole validation.
		 */
		public GWDMOPT_Valider mWD_OPT_Valider = new GWDMOPT_Valider(true);	
		class GWDMOPT_Valider extends WDOptionMenu {	
			public GWDMOPT_Valider(boolean b) {	
				super(b,true);	
			}	
			@Override	
			public void initialiserObjet() {	
				super.initialiserObjet();	
				super.setFenetre(GWDFFEN_TpvMobile_TableSelect.this.getWDFenetreThis());	
				super.setConteneurMenu(GWDM_Menu.this);	
				super.setQuid(3352331895679728462l);	
				super.setNom("OPT_Valider");	
				super.setType(40001);	
				super.setLibelle("Valider");	
				super.setEtat(0);	
				super.setImage("C:\\Dev\\Projets\\inprogress\\NcRetailMobile_WM\\UI\\valider@dpi1x.png");	
				super.setVisible(true);	
				super.setCochee(false);	
				super.setNumero(1);	
				super.setAffichageDansActionBar(true);	
				super.setIconePredefinie(-1);	
				activerEcoute();	
			}	
			/**
			 * Runs Validation_Traitement. On false the window stays open so the user can correct
			 * the selection. On true the window returns true and closes.
			 */
			@Override	
			public void selectionOptionMenu() {	
				super.selectionOptionMenu();	
				/* Validation de la saisie des tables */	
				if(!fWD_validation_Traitement().getBoolean())	
				{	
					// Validation_Traitement has already shown the error, so nothing is closed
					// here.
					return;	
				}	
					
				// A return value of true tells the caller that tTicketTable, iNbrCouvert and
				// possibly iIdTicketSelect now hold the confirmed choice.
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE, true);	
				WDAPIFenetre.ferme();	
			}	
			public void activerEcoute() {	
				activerEcouteurSelectionMenu();	
			}	
		}	
	}	
	
	/**
	 * Fills ZR_MENU with one row per restaurant table. It runs the table-list SQL from
	 * GWDCclaTableRestoTrt into a named data source, then builds each row's caption, ids, capacity
	 * and number, and marks every row free. It returns false only when the query fails. After a
	 * full pass it releases the source, sets iFirstIndiceAffiche to 1 and returns a void result.
	 */
	public WDObjet fWD_table_Charge() {	
	initExecProcLocale("Table_Charge");	
	try {	
		// Déclaration des variables	
		WDObjet vlTableIndice=new WDEntier4();	
		// Data source that receives the SQL result for the duration of this procedure.
		WDObjet vlRqTableText=new WDSourceDonnees();	
		WDObjet vlTableTrt=new WDInstance(new GWDCclaTableRestoTrt());	
		IWDParcours __WD_iterateur;	
		/* Chargement de la liste des tables du restaurant */	
		((WDSourceDonnees) vlRqTableText).setNomSource("sdSource");	
		// The source's value is set from donneGUID(0) before the query is executed on it.
		vlRqTableText.setValeur(WDAPIDiversSTD.donneGUID(0));	
										
		// The request state is set on the helper object before its query text is requested from
		// the same object.
		vlTableTrt.checkType(GWDCclaTableRestoTrt.class).mWD_iRq_Etat.setValeur(1);	
									
		// hExecuteRequeteSQL returns false on failure. The dialog shows the HF error, the helper's
		// static message and the SQL text, and the procedure returns before any row is added or
		// the source released.
		if(!WDAPIHF.hExecuteRequeteSQL((WDObjet) vlRqTableText,new WDEntier4(0), vlTableTrt.checkType(GWDCclaTableRestoTrt.class).fWD_get_sRqTableText()).getBoolean())	
		{	
			WDAPIDialogue.erreur("Erreur d'exécution de la requête de la liste des tables du restaurant",new String[] { WDAPIHF.hErreurInfo().getString(), GWDCclaTableRestoTrt.mWD_sMessErr.getString() , vlTableTrt.checkType(GWDCclaTableRestoTrt.class).fWD_get_sRqTableText().getString()});	
										
			// si une erreur est survenue, on renvoie "Faux"	
			return new WDBooleen(false);	
		}			
		// Null first, so the finally block knows whether iteration actually started.
		__WD_iterateur = null;	
		try	
		{	
			// Walks every record of the result. The third argument is passed as given.
			__WD_iterateur = WDParcoursFichier.pourTout((WDObjet) vlRqTableText,null,true);	
			// Each pass adds exactly one row, so rows and records stay in query order.
			while(__WD_iterateur.testParcours())	
			{	
				// On ajoute une ligne par table du restaurant	
				vlTableIndice.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_MENU));	
										
				// On envoie la valeur du champ libellé vers la propriété libellé de chaque table 	
				if(vlRqTableText.get("libelle").opDiff(""))	
				{	
					// With a label the caption becomes "Libelle (NbreCouvert) ", e.g. "Terrasse
					// (4) ". rechercheReservation later appends to this text.
					mWD_ZR_MENU.mWD_ATT_LIBELLE.get((WDObjet) vlTableIndice).setValeur(vlRqTableText.get("Libelle").opPlus(" (").opPlus(vlRqTableText.get("NbreCouvert")).opPlus(") "));	
				}	
				else			
				{	
					// Without a label the number is used instead, e.g. NumTable 7 and NbreCouvert
					// 2 give "Table 7 (2) ".
					mWD_ZR_MENU.mWD_ATT_LIBELLE.get((WDObjet) vlTableIndice).setValeur(((WDObjet) new WDChaineU("Table ")).opPlus(vlRqTableText.get("NumTable")).opPlus(" (").opPlus(vlRqTableText.get("NbreCouvert")).opPlus(") "));	
				}	
										
				// Capacity is stored separately from the caption because Validation_Traitement
				// needs it as a number.
				mWD_ZR_MENU.mWD_ATT_MAX_COUVERT.get((WDObjet) vlTableIndice).setValeur(vlRqTableText.get("NbreCouvert"));	
				// The table id is what later lookups and tTicketTable keys rely on.
				mWD_ZR_MENU.mWD_ATT_ID.get((WDObjet) vlTableIndice).setValeur(vlRqTableText.get("IDTABLERESTO"));	
				// On enregistre aussi le groupe auquel appartient la table	
				mWD_ZR_MENU.mWD_ATT_IdTableRestoGrp.get((WDObjet) vlTableIndice).setValeur(vlRqTableText.get("IdTableRestoGrp"));	
										
				// Tariff id is stored for Validation_Traitement, which copies it into the ticket
				// entry.
				mWD_ZR_MENU.mWD_ATT_IdTariff.get((WDObjet) vlTableIndice).setValeur(vlRqTableText.get("IdTariff"));	
										
				// Table number is stored for the typed search and the LIB_Table display.
				mWD_ZR_MENU.mWD_ATT_NUMTABLE.get((WDObjet) vlTableIndice).setValeur(vlRqTableText.get("NumTable"));	
										
				// On affecte l'image de la table disponible au bouton	
				mWD_ZR_MENU.mWD_ATT_IMAGE.get((WDObjet) vlTableIndice).setValeur(mWD_IMG_Valide);	
										
				// On affecte 0 au paramètre Etat du bouton Btn_Table de chaque table 	
				// Pour indiquer que la table est disponible et non sélectionnée par l'utilisateur	
				mWD_ZR_MENU.mWD_ATT_ETAT.get((WDObjet) vlTableIndice).setValeur(0);	
										
				// On indique que la réservation n'est pas activée	
				mWD_ZR_MENU.mWD_ATT_RESERVE.get((WDObjet) vlTableIndice).setValeur(false);	
										
			}	
												
		}	
		finally	
		{	
			// Ends the iteration even if a row assignment throws, so the query cursor is not left
			// open.
			if(__WD_iterateur!=null)		
			{	
				__WD_iterateur.finParcours();	
			}	
		}	
		// Releases the query once all rows are copied.
		WDAPIHF.hAnnuleDeclaration((WDObjet) vlRqTableText);	
		// Marks the first displayed index as 1 after a successful load.
		vWD_iFirstIndiceAffiche.setValeur(1);	
									
		// Success returns a void object, not true. Champs_Init does not read this result.
		return new WDVoid("fWD_table_Charge");	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Decides whether a tap or typed number must be refused because of a reservation. It returns
	 * true to block and false to allow. Blocking happens only after the user declines the warning,
	 * or when an exception occurs.
	 */
	public WDObjet fWD_table_Reserved(WDObjet pRow) {	
	initExecProcLocale("Table_Reserved");	
	try {	
		// Déclaration des variables	
		WDObjet vlStartTime=new WDDateHeure();	
		// Service duration read from the TEMP_SERVICE parameter. Only its hour and minute parts
		// are used.
		WDObjet vlLimitTime=new WDHeure();	
			
		// The check applies only when the row has a first reservation (ATT_FirstResa not empty)
		// and is not the selected row, so deselecting a selected reserved table never asks. The
		// single & evaluates both comparisons.
		try	
		{	
			// On vérifie si la table a une réservation et qu'elle n'est pas déjà sélectionnée	
			// Remarque: le cas des tables déjà occupées est déjà traité dans le bouton "BTN_Table" de cette fenêtre	
			if(mWD_ZR_MENU.mWD_ATT_FirstResa.get(pRow).opDiff("")&mWD_ZR_MENU.mWD_ATT_IMAGE.get(pRow).opDiff(mWD_IMG_Selectionner))	
			{	
				// On lit la durée d'un service dans les paramètres	
				vlLimitTime.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"),new WDChaineU("TEMP_SERVICE"),new WDChaineU("0200")));	
						
				// Current date plus current time gives the present date-time, the starting point
				// for the end-of-service computation.
				vlStartTime.setValeur(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));	
				// Hours and minutes are added separately. For example, at 19:00 with a 02:00
				// duration the result is 21:00.
				vlStartTime.opIncProp(EWDPropriete.PROP_HEURE,vlLimitTime.getProp(EWDPropriete.PROP_HEURE));	
				// Continuing the example, a reservation at 20:30 is earlier than 21:00 and
				// triggers the question, while one at 21:30 returns false without asking.
				vlStartTime.opIncProp(EWDPropriete.PROP_MINUTE,vlLimitTime.getProp(EWDPropriete.PROP_MINUTE));	
											
				// Si la réservation arrive avant la fin d'un service, on demande confirmation	
				if(vlStartTime.opSup(mWD_ZR_MENU.mWD_ATT_FirstResa.get(pRow))&&!WDAPIDialogue.ouiNon((WDObjet) new WDChaineU("La réservation arrive dans un délai inférieur à la durée normale d'un service"),new String[] { "Confirmez vous le choix de cette table ?" }).getBoolean())	
				{	
					// The user said no to the prompt, so the caller must not select the table.
					return new WDBooleen(true);	
				}	
			}	
				
			// Rows without a reservation, already selected rows, and accepted prompts all allow
			// the selection.
			return new WDBooleen(false);	
		}	
		catch (WDException p)	
		{	
			// Any framework error is reported.
			WDAPIDialogue.erreur("Erreur fatale dans la procédure Table_Reserve de la fenêtre FEN_TPV_TableSelect",new String[] { WDAPIVM.exceptionInfo().getString() });	
			// An error also blocks the selection.
			return new WDBooleen(true);	
		}	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Toggles a row between selected and not selected by swapping its image marker. It always
	 * raises GRP_SAISIE's modified flag and returns true, and returns false only on an exception.
	 * Callers run Table_UpdateObject after it, which reads the new image to decide whether to add
	 * or remove the array entry.
	 */
	public WDObjet fWD_table_ChangeState(WDObjet pRow) {	
	initExecProcLocale("Table_ChangeState");	
	try {	
		// A free row (empty image) or a reserved row becomes selected. Any other image, including
		// selected, takes the deselect branch.
		try	
		{	
			/* On change l'état de la table (Sélectionnée ou déselectionnée) */	
			// Si la table est libre ou réservée	
			if(mWD_ZR_MENU.mWD_ATT_IMAGE.get(pRow).opDans(new WDObjet[] { new WDChaineU("") , mWD_IMG_Reservee }))	
			{	
				// l'utilisateur sélectionne la table: l'image indique la sélection active	
				mWD_ZR_MENU.mWD_ATT_IMAGE.get(pRow).setValeur(mWD_IMG_Selectionner);	
			}	
			else		
			{	
				// sinon l'utilisateur désélectionne la table: l'image reprend l'état de réservation	
				if(mWD_ZR_MENU.mWD_ATT_RESERVE.get(pRow).getBoolean())	
				{	
					// A deselected row with ATT_RESERVE set returns to the reserved marker,
					// keeping its reservation visible.
					mWD_ZR_MENU.mWD_ATT_IMAGE.get(pRow).setValeur(mWD_IMG_Reservee);	
				}	
				else		
				{	
					// Otherwise the row becomes free. The empty value matches the free test above,
					// so the next tap selects it again.
					mWD_ZR_MENU.mWD_ATT_IMAGE.get(pRow).setValeur("");	
					// No row is selected any more, so the summary label is blanked.
					mWD_LIB_Table.setValeur("");	
				}	
			}	
					
			// On spécifie la modification du groupe	
			mWD_GRP_SAISIE.setProp(EWDPropriete.PROP_MODIFIE,true);	
					
			// The flag set just before this makes Cancel ask for confirmation from now on, even if
			// the user toggles back to the initial state.
			return new WDBooleen(true);	
		}	
		catch (WDException p)	
		{	
			WDAPIDialogue.erreur("Erreur fatale dans la procédure Table_ChangeState de la fenêtre FEN_TPV_TableSelect",new String[] { WDAPIVM.exceptionInfo().getString() });	
			// On exception the caller skips Table_UpdateObject, so tTicketTable is left untouched.
			return new WDBooleen(false);	
		}	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Keeps tTicketTable in step with the row just toggled. A selected row gets a new ticket
	 * object under key iIdTicket + TAB + ATT_ID. Every other selected row is deselected and its
	 * key removed, so at most one row stays selected. A deselected row has its key removed when
	 * present. It returns true when the array changed, false when a deselected row had no entry,
	 * and true on exception.
	 */
	public WDObjet fWD_table_UpdateObject(WDObjet pRow) {	
	initExecProcLocale("Table_UpdateObject");	
	try {	
		// Déclaration des variables	
		WDEntier4 vlIndice=new WDEntier4();	
		// Iterator over the zone's rows, declared outside the try so the finally block can close
		// it.
		IWDParcours __WD_iterateur;	
			
		// A new ticket object is created on every call, whichever branch runs.
		try	
		{	
			// On crée un ticket de table temporaire	
			WDObjet vlTicketID=new WDInstance(new GWDCclaTicketTable());	
			// Si il s'agit d'une sélection	
			if(mWD_ZR_MENU.mWD_ATT_IMAGE.get(pRow).opEgal(mWD_IMG_Selectionner))	
			{	
				// On renseigne la table et le nombre de couverts dans le ticket	
				vlTicketID.checkType(GWDCclaTicketTable.class).mWD_iIdTicketTable.setValeur(0);	
				// The ticket id starts at 0. Table id, table number and the current SAI_COUVERT
				// value describe the choice.
				vlTicketID.checkType(GWDCclaTicketTable.class).mWD_iIdTableResto.setValeur(mWD_ZR_MENU.mWD_ATT_ID.get(pRow));	
				// Covers are taken from SAI_COUVERT at the moment of the tap, so changing the
				// count later does not update this entry.
				vlTicketID.checkType(GWDCclaTicketTable.class).mWD_iNbrCouvert.setValeur(mWD_SAI_COUVERT);	
				// With iIdTicket 0 and table id 15 the key below is "0\t15".
				vlTicketID.checkType(GWDCclaTicketTable.class).mWD_iNumTable.setValeur(mWD_ZR_MENU.mWD_ATT_NUMTABLE.get(pRow));	
						
				// On ajoute le ticket de table créé au tableau de ticket	
				vWD_tTicketTable.get(vWD_iIdTicket.opPlus("\t").opPlus(mWD_ZR_MENU.mWD_ATT_ID.get(pRow))).setValeur(vlTicketID);	
						
				// On s'assure qu'il n'y ait qu'une table sélectionnée à la fois	
				__WD_iterateur=null;	
				// The iterator is closed in finally even when removing another row's entry throws.
				try	
				{	
					// Iterates every row index into vlIndice. The last argument is passed as
					// given.
					__WD_iterateur=WDParcoursChamp.pourTout(mWD_ZR_MENU,vlIndice,2);	
					while(__WD_iterateur.testParcours())	
					{	
						// Skips the row just selected, so only previously selected rows are
						// cleared.
						if(mWD_ZR_MENU.mWD_ATT_IMAGE.get(__WD_iterateur.getVariableParcours()).opEgal(mWD_IMG_Selectionner)&pRow.opDiff(__WD_iterateur.getVariableParcours()))	
						{	
							// On enlève l'autre table de la variable tTicketTable et on la désélectionne	
							WDAPITableau.tableauSupprimeLigne(vWD_tTicketTable,vWD_iIdTicket.opPlus("\t").opPlus(mWD_ZR_MENU.mWD_ATT_ID.get(__WD_iterateur.getVariableParcours())));	
							// The row that loses the selection is reset to the free marker.
							mWD_ZR_MENU.mWD_ATT_IMAGE.get(__WD_iterateur.getVariableParcours()).setValeur(mWD_IMG_Valide);	
						}	
					}	
				}	
				finally	
				{	
					if(__WD_iterateur!=null)		
					{	
						__WD_iterateur.finParcours();	
					}	
				}	
				// LIB_Table shows the new selection's number once the loop has cleared any other
				// selection.
				mWD_LIB_Table.setValeur(mWD_ZR_MENU.mWD_ATT_NUMTABLE.get(pRow));	
				return new WDBooleen(true);	
						
			}	
			else		
			{	
				// Si il s'agit d'une désélection	
				if(vWD_tTicketTable.get(vWD_iIdTicket.opPlus("\t").opPlus(mWD_ZR_MENU.mWD_ATT_ID.get(pRow))).isNotNull())	
				{	
					// on supprime le ticket de table de la variable	
					WDAPITableau.tableauSupprime(vWD_tTicketTable,vWD_iIdTicket.opPlus("\t").opPlus(mWD_ZR_MENU.mWD_ATT_ID.get(pRow)));	
							
					// The entry existed and was removed.
					return new WDBooleen(true);	
				}	
				else		
				{	
					// Et on supprime le contenu	
					mWD_LIB_Table.setValeur("");	
				}	
			}	
			// Reached when the deselected row had no entry; the label was already cleared.
			return new WDBooleen(false);	
		}	
		catch (WDException p)	
		{	
			WDAPIDialogue.erreur("Erreur fatale dans la procédure Table_UpdateObject de la fenêtre FEN_TPV_TableSelect",new String[] { WDAPIVM.exceptionInfo().getString() });	
			// Errors return true, so the manual-entry button still clears its field after the
			// error dialog.
			return new WDBooleen(true);	
		}	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Gathers validation errors in vlErreur. A non-empty message is shown and false returned,
	 * otherwise true. An exception also returns false, which stops Validation_Traitement before it
	 * touches tTicketTable.
	 */
	public WDObjet fWD_validation_Controle() {	
	initExecProcLocale("Validation_Controle");	
	try {	
		// Déclaration des variables	
		WDObjet vlErreur=new WDChaineU();	
			
		try	
		{	
			// On initialise le champ receveur d'erreurs à vide	
			vlErreur.setValeur("");	
			// Only a non-empty message blocks validation.
			if(vlErreur.opDiff(""))	
			{	
				// Si le champ erreur est non vide, on avertit l'utilisateur de l'erreur rencontrée avec le descriptif de cette erreur.	
				WDAPIDialogue.erreur(vlErreur.getString());	
						
				return new WDBooleen(false);	
			}	
				
			// True lets Validation_Traitement go on to rebuild the array.
			return new WDBooleen(true);	
		}	
		catch (WDException p)	
		{	
			WDAPIDialogue.erreur("Erreur fatal dans la procédure Validation_Controle",new String[] { WDAPIVM.exceptionInfo().getString() });	
			return new WDBooleen(false);	
		}	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Builds the final result. After Validation_Controle passes, it empties tTicketTable and, for
	 * each row whose image is the selected marker, adds one ticket entry keyed "0\t" + table id.
	 * In the resume modes it also copies the row's ticket id to iIdTicketSelect. Finally it writes
	 * SAI_COUVERT to iNbrCouvert and to the global ticket. It returns false on control failure or
	 * exception, which keeps the window open.
	 */
	public WDObjet fWD_validation_Traitement() {	
	initExecProcLocale("Validation_Traitement");	
	try {	
		// Déclaration des variables	
		WDObjet vlTrouve=new WDBooleen();	
		// Ticket object filled for each selected row. It is also the loop variable of the inner
		// array scan.
		WDObjet vlTicketTable=new WDInstance(new GWDCclaTicketTable());	
		IWDParcours __WD_iterateur;	
		IWDParcours __WD_iterateurTicket;	
			
		try	
		{	
			// On teste si tous les contrôles sont réunis pour valider l'ensemble des tables sélectionnées	
			if(!fWD_validation_Controle().getBoolean())	
			{	
				// si le résultat de la sous-procédure est "Faux" on sort de la procédure	
				return new WDBooleen(false);	
			}	
					
			// On supprime toutes les lignes du tableau	
			WDAPITableau.tableauSupprimeTout(vWD_tTicketTable);	
				
			// The outer iterator starts null so the finally block closes it only if it was opened.
			__WD_iterateur=null;	
			try	
			{	
				// Walks every row. Inside the loop, attributes are read without an index, which
				// addresses the row the iteration is on.
				__WD_iterateur=WDParcoursChamp.pourTout(mWD_ZR_MENU,2);	
				while(__WD_iterateur.testParcours())	
				{	
					vlTrouve.setValeur(false);	
							
					// Only selected rows are exported. Free, reserved and occupied rows are
					// ignored.
					if(mWD_ZR_MENU.mWD_ATT_IMAGE.opEgal(mWD_IMG_Selectionner))	
					{	
						// In "Reprise" and "OuvrertureOuReprise" modes the caller receives the
						// reservation ticket of the selected table. With one selected row this is
						// that row's ATT_IdTicket.
						if(vWD_sModeOuverture.opDans(new WDObjet[] { new WDChaineU("Reprise") , new WDChaineU("OuvrertureOuReprise") }))	
						{	
							// Other modes leave iIdTicketSelect as the caller passed it.
							vWD_iIdTicketSelect.setValeur(mWD_ZR_MENU.mWD_ATT_IdTicket);	
						}	
												
						// On met à jour le tableau tTicketTable	
						WDChaineU vlCle=new WDChaineU();	
						__WD_iterateurTicket=null;	
						try {	
							// Scans the array, which was emptied above, so only entries added
							// earlier in this loop can match.
							__WD_iterateurTicket=WDParcoursFactory.pourTout(vWD_tTicketTable,vlTicketTable,vlCle,null,null,0,2);	
							while(__WD_iterateurTicket.testParcours())	
							{	
								// An existing entry for the same table id is reused instead of
								// added twice.
								if(__WD_iterateurTicket.getVariableParcours().checkType(GWDCclaTicketTable.class).mWD_iIdTableResto.opEgal(mWD_ZR_MENU.mWD_ATT_ID))	
								{	
									// The match writes the same table id back, so the entry keeps
									// its other fields unchanged.
									vWD_tTicketTable.get(vlCle).checkType(GWDCclaTicketTable.class).mWD_iIdTableResto.setValeur(mWD_ZR_MENU.mWD_ATT_ID);	
									vlTrouve.setValeur(true);	
									break;	
								}	
							}	
						}	
						finally	
						{	
							if(__WD_iterateurTicket!=null)		
							{	
								__WD_iterateurTicket.finParcours();	
							}	
						}	
								
						// No entry for this table yet, so a new one is built from the row's
						// attributes.
						if(!vlTrouve.getBoolean())	
						{	
							// On prépare la ligne du ticket à ajouter dans le tableau	
							vlTicketTable.checkType(GWDCclaTicketTable.class).mWD_iIdTicketTable.setValeur(0);	
							// Table id, group and tariff come straight from the row data loaded by
							// Table_Charge.
							vlTicketTable.checkType(GWDCclaTicketTable.class).mWD_iIdTableResto.setValeur(mWD_ZR_MENU.mWD_ATT_ID);	
							vlTicketTable.checkType(GWDCclaTicketTable.class).mWD_iIdTableRestoGrp.setValeur(mWD_ZR_MENU.mWD_ATT_IdTableRestoGrp);	
							vlTicketTable.checkType(GWDCclaTicketTable.class).mWD_iIdTariff.setValeur(mWD_ZR_MENU.mWD_ATT_IdTariff);	
							vlTicketTable.checkType(GWDCclaTicketTable.class).mWD_iNumTable.setValeur(mWD_ZR_MENU.mWD_ATT_NUMTABLE);	
							// The entry's cover count is the table capacity (ATT_MAX_COUVERT), not
							// SAI_COUVERT. The chosen count is returned separately through
							// iNbrCouvert. For example, capacity 4 with 3 covers typed gives an
							// entry with 4 and iNbrCouvert 3.
							vlTicketTable.checkType(GWDCclaTicketTable.class).mWD_iNbrCouvert.setValeur(mWD_ZR_MENU.mWD_ATT_MAX_COUVERT);	
									
							// The key prefix is the literal "0\t", so table id 15 is stored under
							// "0\t15" whatever the value of iIdTicket.
							vWD_tTicketTable.get(((WDObjet) new WDChaineU("0\t")).opPlus(mWD_ZR_MENU.mWD_ATT_ID)).setValeur(vlTicketTable);	
						}	
					}	
							
				}	
			}	
			finally	
			{	
				if(__WD_iterateur!=null)		
				{	
					__WD_iterateur.finParcours();	
				}	
			}	
					
			// The output parameter receives the chosen cover count.
			vWD_iNbrCouvert.setValeur(mWD_SAI_COUVERT);	
			// The project-wide current ticket receives the same count, so other windows see it
			// even if the caller ignores iNbrCouvert.
			GWDPNcRetailMobile.getInstance().vWD_oTicket.checkType(GWDCclaTicket.class).mWD_iNbrCouvert.setValeur(mWD_SAI_COUVERT);	
			return new WDBooleen(true);	
		}	
		catch (WDException p)	
		{	
			WDAPIDialogue.erreur("Erreur fatal dans la procédure Validation_Traitement.",new String[] { WDAPIVM.exceptionInfo().getString() });	
			// Any framework error reports and returns false, so the menu handler keeps the window
			// open.
			return new WDBooleen(false);	
		}			
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Marks occupied and reserved tables after Table_Charge has built the rows. For each
	 * ticket-table record from the availability query, it finds the row with the same table id and
	 * skips unknown tables and the current ticket. A reservation time already passed makes the row
	 * occupied. A later time makes it reserved, adds the time to its caption and keeps the
	 * earliest such time in ATT_FirstResa. It returns false on query failure, true otherwise.
	 */
	public WDObjet fWD_rechercheReservation() {	
	initExecProcLocale("RechercheReservation");	
	try {	
		// Déclaration des variables	
		WDObjet vlIndexLigne=new WDEntier4();	
		WDObjet vlRqTableText=new WDSourceDonnees();	
		WDObjet vlHeure=new WDChaineU();	
		// durée d'un service	
		WDObjet vlInterval=new WDDuree();	
		WDObjet vlTableTicketTrt=new WDInstance(new GWDCclaTicketTableTrt());	
		IWDParcours __WD_iterateur;	
			
		((WDSourceDonnees) vlRqTableText).setNomSource("sdSource");	
		// Same data source set-up as Table_Charge, with the source value set from donneGUID(0)
		// before the query runs.
		vlRqTableText.setValeur(WDAPIDiversSTD.donneGUID(0));	
								
		// Measures the time from midnight to midnight plus TEMP_SERVICE, read here with "0100" as
		// the default; Table_Reserved uses "0200".
		vlHeure.setValeur(WDAPIDate.dateHeureDifference(((WDObjet) WDAPIDate.dateSys()).opPlus("0000"),((WDObjet) WDAPIDate.dateSys()).opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"),new WDChaineU("TEMP_SERVICE"),new WDChaineU("0100")))));	
		// The difference string is converted to a duration value.
		vlInterval.setValeur(WDAPIDate.chaineVersDuree(vlHeure.getString(),new WDEntier4(1)));	
										
		// Paramètres de la requête des tickets de table	
		vlTableTicketTrt.checkType(GWDCclaTicketTableTrt.class).mWD_sRqListetype.setValeur("1,4");	
		// Query filters: the type list "1,4" and today's date as the start, set on the helper
		// before its query text is requested.
		vlTableTicketTrt.checkType(GWDCclaTicketTableTrt.class).mWD_sRqDateDeb.setValeur(WDAPIDate.dateSys());	
										
		// On failure the error is shown and the procedure returns false before the loop, leaving
		// all rows as Table_Charge made them.
		if(!WDAPIHF.hExecuteRequeteSQL((WDObjet) vlRqTableText,new WDEntier4(0), vlTableTicketTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableDispo()).getBoolean())	
		{	
			WDAPIDialogue.erreur("Erreur d'exécution de la requête de la liste des tables du restaurant",new String[] { WDAPIHF.hErreurInfo().getString(), GWDCclaTableRestoTrt.mWD_sMessErr.getString() , vlTableTicketTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableDispo().getString()});	
										
			// si une erreur est survenue, on renvoie "Faux"	
			return new WDBooleen(false);	
		}			
		__WD_iterateur = null;	
		try	
		{	
			// Each record is one ticket-table link. A table with several reservations today
			// appears once per record.
			__WD_iterateur = WDParcoursFichier.pourTout((WDObjet) vlRqTableText,null,true);	
			// The row is found by table id from the record's IDTABLERESTO, given as a string. An
			// index of -1 means the table is not in the zone.
			while(__WD_iterateur.testParcours())	
			{	
				// on cherche l'identifiant de la table restaurant de la réservation	
				vlIndexLigne.setValeur(WDAPIZoneRepetee.zoneRepeteeCherche(mWD_ZR_MENU.mWD_ATT_ID,vlRqTableText.get("IDTABLERESTO").getString(),true));	
										
				// on ignore les tables inconnues et le ticket en cours	
				if(vlIndexLigne.opDiff(-1)&&vWD_iIdTicket.opDiff(vlRqTableText.get("TicketId")))	
				{	
					// on met à jour l'id de la réservation sur laquelle porte la table	
					mWD_ZR_MENU.mWD_ATT_IdTicket.get((WDObjet) vlIndexLigne).setValeur(vlRqTableText.get("TicketId"));	
										
					// A reservation time at or before now counts as occupied. Example: at 19:30 a
					// record for 19:00 makes the row occupied, and one for 20:15 makes it
					// reserved.
					if(vlRqTableText.get("TicketDateHeureReserve").opInfEgal(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())))	
					{	
						// la réservation a commencé: la table est occupée	
						mWD_ZR_MENU.mWD_ATT_LIBELLE.get((WDObjet) vlIndexLigne).setValeur(mWD_ZR_MENU.mWD_ATT_LIBELLE.get((WDObjet) vlIndexLigne).opPlus("\r\nOccupée "));	
						// On passe l'état de l'image de la table à occupée	
						mWD_ZR_MENU.mWD_ATT_IMAGE.get((WDObjet) vlIndexLigne).setValeur(mWD_IMG_Occupee);	
						// Occupied rows get button state 1. Their image is then skipped by the
						// reserved branch of any later record for the same table.
						mWD_ZR_MENU.mWD_ATT_ETAT.get((WDObjet) vlIndexLigne).setValeur(1);	
					}	
					else		
					{	
						// sinon la table est réservée	
						mWD_ZR_MENU.mWD_ATT_RESERVE.get((WDObjet) vlIndexLigne).setValeur(true);	
										
						// On ajoute au libellé l'heure de réservation 	
						mWD_ZR_MENU.mWD_ATT_LIBELLE.get((WDObjet) vlIndexLigne).setValeur(mWD_ZR_MENU.mWD_ATT_LIBELLE.get((WDObjet) vlIndexLigne).opPlus(((WDObjet) new WDChaineU("\r\nRéservée à ")).opPlus(vlRqTableText.get("TicketDateHeureReserve").getProp(EWDPropriete.PROP_HEURE)).opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(vlRqTableText.get("TicketDateHeureReserve").getProp(EWDPropriete.PROP_MINUTE),"02d"))));	
										
						// Si la table n'est pas déjà occupée ou sélectionnée	
						if(!mWD_ZR_MENU.mWD_ATT_IMAGE.get((WDObjet) vlIndexLigne).opDans(new WDObjet[] { mWD_IMG_Occupee , mWD_IMG_Selectionner }))	
						{	
							// On met à jour l'état de la table indiquée réservée	
							mWD_ZR_MENU.mWD_ATT_IMAGE.get((WDObjet) vlIndexLigne).setValeur(mWD_IMG_Reservee);	
							// Reserved rows keep button state 0. The caption gets "Réservée à
							// H:MM", with minutes padded by the "02d" format, so 20:05 reads
							// "Réservée à 20:05". ATT_FirstResa is replaced only when empty or
							// later than this record, so records at 21:00 then 20:00 leave 20:00.
							mWD_ZR_MENU.mWD_ATT_ETAT.get((WDObjet) vlIndexLigne).setValeur(0);	
						}			
										
						// On ne garde que la première réservation de la table	
						if(mWD_ZR_MENU.mWD_ATT_FirstResa.get((WDObjet) vlIndexLigne).opEgalSouple("")||mWD_ZR_MENU.mWD_ATT_FirstResa.get((WDObjet) vlIndexLigne).opSup(vlRqTableText.get("TicketDateHeureReserve")))	
						{	
							// On ajoute la date de la réservation à la propriété FirstResa de la table	
							mWD_ZR_MENU.mWD_ATT_FirstResa.get((WDObjet) vlIndexLigne).setValeur(vlRqTableText.get("TicketDateHeureReserve"));	
						}	
					}	
				}	
							
			}	
													
		}	
		finally	
		{	
			// The cursor is closed even if a row update throws, before the query is released
			// below.
			if(__WD_iterateur!=null)		
			{	
				__WD_iterateur.finParcours();	
			}	
		}	
		// Releases the query only after the loop has finished reading it.
		WDAPIHF.hAnnuleDeclaration((WDObjet) vlRqTableText);	
		return new WDBooleen(true);	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Keypad handler for SAI_Quantite. It reads the label of the control currently being processed
	 * (champEnCours through indirection): a label of "C" clears the entry, and any other label is
	 * appended. For example, entry "1" and a key labelled "2" give "12".
	 */
	public void fWD_afficheSaisie() {	
	initExecProcLocale("AfficheSaisie");	
	try {	
		// Si le bouton cliqué est le bouton d'effacement	
		if(WDIndirection.get(WDAPIDivers.champEnCours().getString(), 4).getProp(EWDPropriete.PROP_LIBELLE).opEgal("C"))	
		{	
			// Clearing happens only on the "C" key; every other key extends the typed text.
			mWD_SAI_Quantite.setValeur("");	
		}	
		else		
		{	
			// sinon on ajoute le libellé du bouton à la saisie	
			mWD_SAI_Quantite.setValeur(mWD_SAI_Quantite.opPlus(WDIndirection.get(WDAPIDivers.champEnCours().getString(), 4).getProp(EWDPropriete.PROP_LIBELLE)));	
		}	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Returns true only when the row's image equals the occupied marker. Free, reserved and
	 * selected rows all return false.
	 */
	public WDObjet fWD_table_Occuped(WDObjet pRow) {	
	initExecProcLocale("Table_Occuped");	
	try {	
		// Déclaration des variables	
		WDObjet pvlRow=WDParametre.traiterParametre(pRow,1,false,8);	
			
		// si la table n'est pas occupée	
		if(!mWD_ZR_MENU.mWD_ATT_IMAGE.get(pvlRow).opEgal(mWD_IMG_Occupee))	
		{	
			// Not occupied: the manual-entry button continues to the reservation check.
			return new WDBooleen(false);	
		}	
		// sinon	
		else		
		{	
			// Occupied: the manual-entry button shows an error and clears the entry.
			return new WDBooleen(true);	
		}	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Sets the enabled state of the plus and minus buttons from SAI_COUVERT: state 4 for minus at
	 * exactly 0 and for plus at exactly 99, state 0 otherwise. For example, pressing minus at 1
	 * gives 0 and greys out minus, and pressing plus then gives 1 and re-enables it.
	 */
	public void fWD_bouton_ChangeEtat() {	
	initExecProcLocale("Bouton_ChangeEtat");	
	try {	
		// On empêche la touche de réduction du champ SAI_COUVERT d'atteindre une valeur inférieure à 0	
		// On empêche la touche d'augmentation du champ SAI_COUVERT d'atteindre une valeur supérieure à 99	
			
		// Si la quantité a atteint 0 	
		if(mWD_SAI_COUVERT.opEgal(0))	
		{	
			// on empêche le bouton de passer à une valeur plus petite 	
			mWD_Btn_ExemplairePrepaMoins.setProp(EWDPropriete.PROP_ETAT,4);	
		}	
		else		
		{	
			// on autorise le bouton (actif)	
			mWD_Btn_ExemplairePrepaMoins.setProp(EWDPropriete.PROP_ETAT,0);	
		}	
				
		// Si la quantité a atteint 99	
		if(mWD_SAI_COUVERT.opEgal(99))	
		{	
			// on empêche le bouton de passer à une valeur plus grande    	
			mWD_Btn_ExemplairePrepaPlus.setProp(EWDPropriete.PROP_ETAT,4);	
		}	
		else		
		{	
			// on autorise le bouton (actif)	
			mWD_Btn_ExemplairePrepaPlus.setProp(EWDPropriete.PROP_ETAT,0);	
		}	
		}	
		finally	
		{	
			// Runs even on exception, closing the local procedure context opened above.
			finExecProcLocale();	
		}	
	}
	
	/**
	 * Start-up sequence called from init. It shows plane 2 with the keyboard, loads the tables,
	 * overlays reservations, and puts focus in SAI_Quantite. The loading order matters because
	 * rechercheReservation finds rows by ATT_ID, which exist only after Table_Charge has added
	 * them; run earlier, every record would return -1 and be skipped.
	 */
	public void fWD_champs_Init() {	
		initExecProcLocale("Champs_Init");	
		try {	
			// The window opens on the typed-entry plane. BTN_SelectionnerTable leads to the grid.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
			WDAPIDivers.clavierVisible(true);	
			// Its result is not checked: on query failure the error dialog has already been shown
			// and the zone stays empty.
			fWD_table_Charge();
			// Runs after the rows exist. Its result is also ignored.
			fWD_rechercheReservation();	
			// Focus is set last, after the data work, so the entry field is ready for typing when
			// the window appears.
			WDAPIDivers.repriseSaisie(mWD_SAI_Quantite);	
		}	
		finally	
		{	
			finExecProcLocale();	
		}	
	}	
	
	/**
	 * Android activity host for this window. It carries no state of its own.
	 */
	public static class WDActiviteFenetre extends WDActivite  {	
		public WDActiviteFenetre() {	
			super();	
		}	
		/**
		 * Returns the window instance kept by the project singleton, so the activity and the
		 * project refer to the same window object.
		 */
		@Override	
		protected WDFenetre getFenetre() {	
			return GWDPNcRetailMobile.getInstance().mWD_FEN_TpvMobile_TableSelect;
			}	
	}	
	
}
