/*
 * Keeps the app's shared state in one lazily built project object: static globals for settings,
 * licence, company information, selected login, current ticket, a database connection and flags,
 * plus one field per window. initProjet runs once, in a fixed order: it constructs the windows,
 * initialises the procedure collections, initialises the classes, and then allocates the globals,
 * some of which depend on others. Windows and tests reach all of it through getInstance, which
 * returns this same object from then on.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/**
 * Project NcRetailMobile. getInstance() creates the single project object and starts it: the
 * procedure collections, the classes, the project globals and the windows.
 */
public class GWDPNcRetailMobile extends WDProjet
{
	/**
	 * Set once by getInstance and never cleared here; null means the project has not been started.
	 */
	private static GWDPNcRetailMobile ms_instance = null;

	// Variables globales du projet
	public static WDObjet vWD_goNcRetail = WDVarNonAllouee.ref;
	/**
	 * These globals are static and shared by every window and procedure; until initProjet assigns
	 * them they hold the unallocated reference.
	 */
	public static WDObjet vWD_goSecurite = WDVarNonAllouee.ref;
	public static WDObjet vWD_goCompanyInformation = WDVarNonAllouee.ref;
	public static WDObjet vWD_goLoginSelect = WDVarNonAllouee.ref;
	/**
	 * initProjet only constructs this connection under its own name; nothing here opens it.
	 */
	public static WDObjet vWD_gcnxBddSocieteEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbNF525 = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbModeEvaluation = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsNcRetailLightMode = WDVarNonAllouee.ref;
	/**
	 * Read by the startup window for the covers it shows, and given the login id after the user
	 * choice.
	 */
	public static WDObjet vWD_oTicket = WDVarNonAllouee.ref;

	// Fenêtres du projet
	public GWDFFEN_TpvMobile mWD_FEN_TpvMobile;
	public GWDFFEN_Login_Select mWD_FEN_Login_Select;
	public GWDFFEN_TpvMobile_TableSelect mWD_FEN_TpvMobile_TableSelect;
	public GWDFFEN_Saisie mWD_FEN_Saisie;
	public GWDFFEN_LicenseControl mWD_FEN_LicenseControl;

	/**
	 * The instance is published before it is started, so the code run by the start (class
	 * constructors, getProjet()) gets this same object back.
	 */
	public static synchronized GWDPNcRetailMobile getInstance()
	{
		// The lock keeps concurrent first calls from building two objects. A call made on the same
		// thread during initProjet re-enters the lock, sees the object already set, and gets it
		// while the globals may still be unallocated. If initProjet throws, the object stays set
		// and a later call does not retry.
		if (ms_instance == null) {
			ms_instance = new GWDPNcRetailMobile();
			ms_instance.initProjet();
		}
		return ms_instance;
	}

	public GWDFFEN_TpvMobile getFEN_TpvMobile()
	{
		return mWD_FEN_TpvMobile;
	}

	public String getNomProjet()
	{
		return "NcRetailMobile";
	}

	// Messages du projet (Dialogue) : texte puis boutons
	public String[] getDialogue(int n)
	{
		// Only indices 0 and 1 are defined, each giving one text and two captions; any other index
		// returns null.
		switch (n)
		{
		case 0: return new String[] {"La connexion au serveur de base de données est perdue.\nVoulez-vous vous reconnecter ?", "Se reconnecter", "Annuler"};
		case 1: return new String[] {"Cet appareil ne fait pas partie des appareils autorisés à se connecter à la caisse.\nVoulez-vous l'ajouter ?", "Ajouter l'appareil", "Annuler"};
		default: return null;
		}
	}

	/**
	 * Window constructors run before any collection or class is initialised and before the globals
	 * exist, so they cannot rely on any of them.
	 */
	private void initProjet()
	{
		// Fenêtres
		mWD_FEN_TpvMobile = new GWDFFEN_TpvMobile();
		mWD_FEN_Login_Select = new GWDFFEN_Login_Select();
		mWD_FEN_TpvMobile_TableSelect = new GWDFFEN_TpvMobile_TableSelect();
		mWD_FEN_Saisie = new GWDFFEN_Saisie();
		mWD_FEN_LicenseControl = new GWDFFEN_LicenseControl();

		// Collections de procédures
		GWDCPPrcd_Android.init();
		GWDCPPrcd_Connexion.init();
		GWDCPPrcd_Impression.init();
		GWDCPPrcd_Licence.init();
		GWDCPPrcd_NcRetailMobile.init();
		GWDCPPrcd_UI.init();

		// Classes (claTpvKey avant ses classes dérivées)
		GWDCcDroit.init();
		GWDCcDroitListe.init();
		GWDCcLienTitreResto.init();
		GWDCcModule.init();
		GWDCclaApplicationParam.init();
		GWDCclaArtCommentType.init();
		GWDCclaArtCommentTypeTrt.init();
		GWDCclaArtMenu.init();
		GWDCclaArtMenuTrt.init();
		GWDCclaArtPriceQuantity.init();
		GWDCclaArtPriceQuantityTrt.init();
		GWDCclaArtTVA.init();
		GWDCclaArtTVATrt.init();
		GWDCclaArticle.init();
		GWDCclaArticleTrt.init();
		GWDCclaBarCode.init();
		GWDCclaBarCodeTrt.init();
		GWDCclaBonAchat.init();
		GWDCclaBonAchatTrt.init();
		GWDCclaCommentType.init();
		GWDCclaCommentTypeTrt.init();
		GWDCclaCommentaire.init();
		GWDCclaCommentaireTrt.init();
		GWDCclaCompanyInformation.init();
		GWDCclaCustCategory.init();
		GWDCclaCustCategoryTrt.init();
		GWDCclaElectronicSignature.init();
		GWDCclaFidel.init();
		GWDCclaFidelClientTrt.init();
		GWDCclaFidelCustCateg.init();
		GWDCclaFidelCustCategTrt.init();
		GWDCclaFidelLine.init();
		GWDCclaFidelLineTrt.init();
		GWDCclaFidelPresent.init();
		GWDCclaFidelPresentTrt.init();
		GWDCclaFidelTranche.init();
		GWDCclaFidelTrancheTrt.init();
		GWDCclaFidelTrt.init();
		GWDCclaItemDelivery.init();
		GWDCclaItemDeliveryTrt.init();
		GWDCclaLicenseControl.init();
		GWDCclaLicenseWebService.init();
		GWDCclaLogin.init();
		GWDCclaLoginTrt.init();
		GWDCclaNcRetailMobile.init();
		GWDCclaParam.init();
		GWDCclaParamTrt.init();
		GWDCclaPaymentVentil.init();
		GWDCclaPaymentVentilTrt.init();
		GWDCclaPlacePrinterTrt.init();
		GWDCclaPlatType.init();
		GWDCclaPlatTypeTrt.init();
		GWDCclaPrinter.init();
		GWDCclaPromo.init();
		GWDCclaPromoTrt.init();
		GWDCclaStatReport.init();
		GWDCclaStatReportTrt.init();
		GWDCclaSupplArticle.init();
		GWDCclaSupplArticleTrt.init();
		GWDCclaTableRestoTrt.init();
		GWDCclaTariff.init();
		GWDCclaTariffArticle.init();
		GWDCclaTariffArticleTrt.init();
		GWDCclaTariffTrt.init();
		GWDCclaTicket.init();
		GWDCclaTicketLGComment.init();
		GWDCclaTicketLGCommentTrt.init();
		GWDCclaTicketLine.init();
		GWDCclaTicketLineTrt.init();
		GWDCclaTicketPayment.init();
		GWDCclaTicketPaymentTrt.init();
		GWDCclaTicketPrint.init();
		GWDCclaTicketPrintTrt.init();
		GWDCclaTicketTable.init();
		GWDCclaTicketTableTrt.init();
		GWDCclaTicketTax.init();
		GWDCclaTicketTaxTrt.init();
		GWDCclaTicketText.init();
		GWDCclaTicketTextTrt.init();
		GWDCclaTicketTrt.init();
		GWDCclaTpvActionTrt.init();
		GWDCclaTpvArticleTrt.init();
		GWDCclaTpvJournal.init();
		GWDCclaTpvJournalTrt.init();
		GWDCclaTpvKey.init();
		GWDCclaTpvOngletTrt.init();
		GWDCclaTpvTypeRegTrt.init();
		GWDCclaTypeReg.init();
		GWDCclaTypeRegTrt.init();
		GWDCclaTpvAction.init();
		GWDCclaTpvArticle.init();
		GWDCclaTpvOnglet.init();
		GWDCclaTpvTypeReg.init();

		// Variables globales
		vWD_gbNF525 = new WDBooleen();
		vWD_gbModeEvaluation = new WDBooleen();
		vWD_gsNcRetailLightMode = new WDChaineU();
		vWD_gcnxBddSocieteEnCours = new WDHF_Connexion("gcnxBddSocieteEnCours");
		// goNcRetail is created and updated from its file before goSecurite, whose constructor
		// reads its mWD_sExeRep; the update's boolean result is not checked, so startup goes on
		// whatever it returns.
		vWD_goNcRetail = new WDInstance(new GWDCclaApplicationParam());
		// Remplit les répertoires (sRepTmp, sRepTravail) à partir du fichier INI
		vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).fWD_updateObject();
		// Licence NC-Retail (logiciel 2) lue dans le répertoire de l'application
		vWD_goSecurite = new WDInstance(new GWDCclaLicenseControl(vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sExeRep, new WDEntier4(2)));
		vWD_goCompanyInformation = new WDInstance(new GWDCclaCompanyInformation());
		// Both start empty; the startup window fills the login through fWD_find and copies its id
		// into the ticket.
		vWD_goLoginSelect = new WDInstance(new GWDCclaLogin());
		vWD_oTicket = new WDInstance(new GWDCclaTicket());
	}
}
