/*
 * Defines a report, built on the wdjava WDEtat class, whose header is titled "Bon d'achat" and
 * which is made of four blocks: a document-start block with a logo and a currency field, a page
 * header with two text controls, a body with seven controls, five of them fed from the "bonachat"
 * record, and a page footer with no controls. creerBlocs constructs the blocks and
 * initialiserObjet initialises and registers them, so creerBlocs must run before initialiserObjet
 * or declarerGlobale touch any block field. declarerGlobale takes an optional boolean, derives the
 * currency text, decides whether the logo block shows, then builds the header text with
 * fWD_entete_AfficheCompanyInfo and a second pass that depends on that boolean. Header text comes
 * from the "ticket", "client" and "login" files and from settings read through
 * GWDCPPrcd_NcRetailMobile.fWD_param_Lecture, while the body copies the current "bonachat" fields
 * in trtDebutImpression.
 */
package com.galrovia.ncretailmobile.wdgen;

import com.galrovia.ncretailmobile.R;

/**
 * The report object owns the four block fields and the two report-level variables, and each nested
 * block and control class is an inner class so it can reach them through GWDETETAT_BonAchat.this.
 */
public class GWDETETAT_BonAchat extends fr.pcsoft.wdjava.etat.WDEtat {
	/**
	 * Document-start block holding the logo image and the currency field. declarerGlobale toggles
	 * its visibility and reads CALC_Devise from it before any body value is set.
	 */
	class GWDDEBUT_DOCUMENT extends fr.pcsoft.wdjava.etat.WDBlocEtat {
		/**
		 * Calculated control whose text, cut at the first space, becomes vWD_sDevise in
		 * declarerGlobale. No code here assigns it a value.
		 */
		class GWDCALC_Devise extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// The parent set here is the enclosing report instance, not the block that adds
				// this control, so every control and block in the file points at the same report
				// object.
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6525035395517344539L);
				setNom("CALC_Devise");
				setType(3);
				// Called last, after quid, name and type are set, so the runtime finishes the
				// control with all its identifying values in place.
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		class GWDImage_Logo extends fr.pcsoft.wdjava.etat.WDChampImageEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873083452006180237L);
				setNom("Image_Logo");
				setType(4);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}

		/**
		 * Both controls are constructed together with the block, but they are only initialised
		 * when initialiserSousObjets runs from the block's initialiserObjet.
		 */
		public GWDImage_Logo mWD_Image_Logo=new GWDImage_Logo();
		public GWDCALC_Devise mWD_CALC_Devise=new GWDCALC_Devise();

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Image_Logo.initialiserObjet();
			ajouter("Image_Logo", mWD_Image_Logo);
			mWD_CALC_Devise.initialiserObjet();
			ajouter("CALC_Devise", mWD_CALC_Devise);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_BonAchat.this);
			setQuid(6873083452006114701L);
			setNom("DEBUT_DOCUMENT");
			setType(1);
			// Children are registered before terminerInitialisation, so the block is complete only
			// once both controls are attached.
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int idTraitement) {
			switch (idTraitement) {
			case 12 :
			case 13 :
			case 14 :
			return true;
			default:
			return false;
			}
		}
	}
	/**
	 * Page header with two multi-line text controls whose contents are built entirely in code by
	 * declarerGlobale and fWD_entete_AfficheCompanyInfo.
	 */
	class GWDHAUT_DE_PAGE extends fr.pcsoft.wdjava.etat.WDBlocEtat {
		/**
		 * Receives the company block of text assembled line by line in
		 * fWD_entete_AfficheCompanyInfo, with each line ending in "\r\n".
		 */
		class GWDLib_CompanyInfo extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6525034338955078392L);
				setNom("Lib_CompanyInfo");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		/**
		 * Receives the title, date, client and seller text appended at the end of declarerGlobale.
		 */
		class GWDLib_TicketHaut extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873083452006311309L);
				setNom("Lib_TicketHaut");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}

		/**
		 * The field order here differs from the class order above, but only the order of the
		 * ajouter calls in initialiserSousObjets decides the registration order.
		 */
		public GWDLib_TicketHaut mWD_Lib_TicketHaut=new GWDLib_TicketHaut();
		public GWDLib_CompanyInfo mWD_Lib_CompanyInfo=new GWDLib_CompanyInfo();

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Lib_TicketHaut.initialiserObjet();
			ajouter("Lib_TicketHaut", mWD_Lib_TicketHaut);
			mWD_Lib_CompanyInfo.initialiserObjet();
			ajouter("Lib_CompanyInfo", mWD_Lib_CompanyInfo);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_BonAchat.this);
			setQuid(6873083452006245773L);
			setNom("HAUT_DE_PAGE");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int idTraitement) {
			switch (idTraitement) {
			case 12 :
			case 13 :
			case 14 :
			return true;
			default:
			return false;
			}
		}
	}
	/**
	 * Body block with seven controls. Five of them get their values from the current "bonachat"
	 * record in trtDebutImpression, and the two LIB_LIBELLE controls get no value from any code
	 * here.
	 */
	class GWDCORPS extends fr.pcsoft.wdjava.etat.WDBlocEtat {
		class GWDRUB_DATEFIN extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873339565208276171L);
				setNom("RUB_DATEFIN");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		class GWDLIB_LIBELLE2 extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873339565208538315L);
				setNom("LIB_LIBELLE2");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		class GWDLIB_LIBELLE1 extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873339565208800475L);
				setNom("LIB_LIBELLE1");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		class GWDRUB_DATEDEBUT extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873339565209062619L);
				setNom("RUB_DATEDEBUT");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		/**
		 * Barcode control, fed the same "codebarre" value as CALC_CODEBARRE, so the code is shown
		 * both as bars and as text.
		 */
		class GWDCBA_CODE_BARRES extends fr.pcsoft.wdjava.etat.WDChampCodeBarresEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873339565209324763L);
				setNom("CBA_CODE_BARRES");
				setType(5);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		class GWDCALC_CODEBARRE extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873343795752375427L);
				setNom("CALC_CODEBARRE");
				setType(3);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}
		class GWDCALC_MONTANT extends fr.pcsoft.wdjava.etat.WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_BonAchat.this);
				setQuid(6873363582679048175L);
				setNom("CALC_MONTANT");
				setType(3);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int idTraitement) {
				switch (idTraitement) {
				case 12 :
				case 14 :
				return true;
				default:
				return false;
				}
			}
		}

		public GWDRUB_DATEFIN mWD_RUB_DATEFIN=new GWDRUB_DATEFIN();
		public GWDLIB_LIBELLE2 mWD_LIB_LIBELLE2=new GWDLIB_LIBELLE2();
		public GWDLIB_LIBELLE1 mWD_LIB_LIBELLE1=new GWDLIB_LIBELLE1();
		public GWDRUB_DATEDEBUT mWD_RUB_DATEDEBUT=new GWDRUB_DATEDEBUT();
		public GWDCBA_CODE_BARRES mWD_CBA_CODE_BARRES=new GWDCBA_CODE_BARRES();
		public GWDCALC_CODEBARRE mWD_CALC_CODEBARRE=new GWDCALC_CODEBARRE();
		public GWDCALC_MONTANT mWD_CALC_MONTANT=new GWDCALC_MONTANT();

		/**
		 * Registers all seven body controls, each initialised right before it is added under the
		 * name it gave to setNom.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_RUB_DATEFIN.initialiserObjet();
			ajouter("RUB_DATEFIN", mWD_RUB_DATEFIN);
			mWD_LIB_LIBELLE2.initialiserObjet();
			ajouter("LIB_LIBELLE2", mWD_LIB_LIBELLE2);
			mWD_LIB_LIBELLE1.initialiserObjet();
			ajouter("LIB_LIBELLE1", mWD_LIB_LIBELLE1);
			mWD_RUB_DATEDEBUT.initialiserObjet();
			ajouter("RUB_DATEDEBUT", mWD_RUB_DATEDEBUT);
			mWD_CBA_CODE_BARRES.initialiserObjet();
			ajouter("CBA_CODE_BARRES", mWD_CBA_CODE_BARRES);
			mWD_CALC_CODEBARRE.initialiserObjet();
			ajouter("CALC_CODEBARRE", mWD_CALC_CODEBARRE);
			mWD_CALC_MONTANT.initialiserObjet();
			ajouter("CALC_MONTANT", mWD_CALC_MONTANT);
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_BonAchat.this);
			setQuid(6873083452006376845L);
			setNom("CORPS");
			setType(1);
			// As in the other blocks, children are attached before terminerInitialisation closes
			// the block.
			initialiserSousObjets();
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int idTraitement) {
			switch (idTraitement) {
			case 13 :
			case 14 :
			return true;
			default:
			return false;
			}
		}
		@Override
		public void trtDebutImpression() {
			super.trtDebutImpression();
			// The same "codebarre" field is read twice so the barcode control and the text control
			// always show identical values.
			mWD_CBA_CODE_BARRES.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("codebarre"));
			mWD_CALC_CODEBARRE.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("codebarre"));
			// The end date is printed exactly as stored, while the start date on the next line is
			// clamped.
			mWD_RUB_DATEFIN.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("datefin"));
			// Validity start is never earlier than today
			mWD_RUB_DATEDEBUT.setValeur(fr.pcsoft.wdjava.api.WDAPINum.max(new fr.pcsoft.wdjava.core.WDObjet[]{fr.pcsoft.wdjava.api.WDAPIDate.dateDuJour(),fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("datedebut")}));
			// The amount is copied as stored. The currency text derived in declarerGlobale is not
			// appended to this control here.
			mWD_CALC_MONTANT.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant"));
		}
	}
	/**
	 * Footer block with no controls, so it has no initialiserSousObjets override. Its events 12,
	 * 13 and 14 report empty.
	 */
	class GWDBAS_DE_PAGE extends fr.pcsoft.wdjava.etat.WDBlocEtat {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_BonAchat.this);
			setQuid(6873083452006573453L);
			setNom("BAS_DE_PAGE");
			setType(1);
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int idTraitement) {
			switch (idTraitement) {
			case 12 :
			case 13 :
			case 14 :
			return true;
			default:
			return false;
			}
		}
	}

	/**
	 * Block fields stay null until creerBlocs assigns them, and initialiserObjet and
	 * declarerGlobale dereference them without a null check.
	 */
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;

	public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;

	public GWDCORPS mWD_CORPS;

	public GWDBAS_DE_PAGE mWD_BAS_DE_PAGE;

	/**
	 * Holds the shared unallocated reference until declarerGlobale assigns either the caller's
	 * first parameter or a false boolean.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_bBondirect=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Set in declarerGlobale to the first space-separated token of CALC_Devise, and appended with
	 * no separator after the share capital in fWD_entete_AfficheCompanyInfo.
	 */
	public fr.pcsoft.wdjava.core.WDObjet vWD_sDevise=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

	// Builds the company header lines from the ticket record and the printing settings
	public void fWD_entete_AfficheCompanyInfo() {
		// The matching finExecProcLocale sits in the finally block, so the local-procedure context
		// is closed even if a file or settings read throws.
		initExecProcLocale("Entete_AfficheCompanyInfo");
		try {
			// This one local is reused as scratch for each company field in turn, and it is reset
			// or overwritten before each use.
			fr.pcsoft.wdjava.core.WDObjet vWDLocCompanyInfo=new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWDLocLocalite=new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet vWDLocVille=new fr.pcsoft.wdjava.core.types.WDChaineU();
			// The control is cleared first because every step below appends with opPlus, so a
			// second call without this reset would print every line twice.
			mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur("");
			// Each address field becomes its own line and is appended with "\r\n" only when it is
			// non-empty, so missing fields leave no blank lines.
			vWDLocCompanyInfo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyname"));
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(vWDLocCompanyInfo.opPlus("\r\n")));
			}
			vWDLocCompanyInfo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress"));
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(vWDLocCompanyInfo.opPlus("\r\n")));
			}
			vWDLocCompanyInfo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress2"));
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(vWDLocCompanyInfo.opPlus("\r\n")));
			}
			vWDLocCompanyInfo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress3"));
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(vWDLocCompanyInfo.opPlus("\r\n")));
			}
			// Postcode and city share one line. Example: postcode "12345" and city "Town" give
			// "12345 Town\r\n", postcode alone gives "12345 \r\n" with a trailing space, and city
			// alone gives "Town\r\n".
			vWDLocCompanyInfo.setValeur("");
			vWDLocLocalite.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if(vWDLocLocalite.opDiff("")) {
				vWDLocCompanyInfo.setValeur(vWDLocCompanyInfo.opPlus(vWDLocLocalite.opPlus(" ")));
			}
			vWDLocVille.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity"));
			if(vWDLocVille.opDiff("")) {
				vWDLocCompanyInfo.setValeur(vWDLocCompanyInfo.opPlus(vWDLocVille));
			}
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(vWDLocCompanyInfo.opPlus("\r\n")));
			}
			// The SIRET text gets no line break, so the NAF part below continues the same line,
			// and the else branch ends the line when NAF is empty. When both are empty, an empty
			// line is added.
			vWDLocCompanyInfo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret"));
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("SIRET: ").opPlus(vWDLocCompanyInfo)));
			}
			vWDLocCompanyInfo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU(" - NAF: ").opPlus(vWDLocCompanyInfo).opPlus("\r\n")));
			}else {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus("\r\n"));
			}
			// The "TVA : " line is added only when the tax number is non-empty, and it carries its
			// own line break.
			vWDLocCompanyInfo.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if(vWDLocCompanyInfo.opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("TVA : ").opPlus(vWDLocCompanyInfo).opPlus("\r\n")));
			}
			// Each optional line is controlled by a TICKETIMPR setting with default "0", so it
			// prints only when the stored value converts to exactly 1. The share capital is shown
			// only when the legal form is non-empty.
			if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("CompanyInfoFJ"),new fr.pcsoft.wdjava.core.types.WDChaineU("0"))).opEgal(1)) {
				vWDLocCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("SOCIETE"),new fr.pcsoft.wdjava.core.types.WDChaineU("FormeJuridique"),new fr.pcsoft.wdjava.core.types.WDChaineU("")));
				if(vWDLocCompanyInfo.opDiff("")) {
					mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(vWDLocCompanyInfo));
					vWDLocCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("SOCIETE"),new fr.pcsoft.wdjava.core.types.WDChaineU("Capital"),new fr.pcsoft.wdjava.core.types.WDChaineU("")));
					if(vWDLocCompanyInfo.opDiff("")) {
						// Example: legal form "SARL", capital "10000" and currency "EUR" give
						// "SARL au capital de 10000EUR" followed by "\r\n" from the line below,
						// because no space is placed before the currency.
						mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU(" au capital de ").opPlus(vWDLocCompanyInfo).opPlus(vWD_sDevise)));
					}
					mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus("\r\n"));
				}
			}
			// The phone, fax and mail settings follow the same pattern: flag equal to 1, value
			// read from the SOCIETE section, line added only when the value is non-empty.
			if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("CompanyInfoTel"),new fr.pcsoft.wdjava.core.types.WDChaineU("0"))).opEgal(1)) {
				vWDLocCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("SOCIETE"),new fr.pcsoft.wdjava.core.types.WDChaineU("SocTel"),new fr.pcsoft.wdjava.core.types.WDChaineU("")));
				if(vWDLocCompanyInfo.opDiff("")) {
					mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("Tél: ").opPlus(vWDLocCompanyInfo).opPlus("\r\n")));
				}
			}
			if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("CompanyInfoFax"),new fr.pcsoft.wdjava.core.types.WDChaineU("0"))).opEgal(1)) {
				vWDLocCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("SOCIETE"),new fr.pcsoft.wdjava.core.types.WDChaineU("SocFax"),new fr.pcsoft.wdjava.core.types.WDChaineU("")));
				if(vWDLocCompanyInfo.opDiff("")) {
					mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("Fax: ").opPlus(vWDLocCompanyInfo).opPlus("\r\n")));
				}
			}
			// The mail line has no label, unlike the phone and fax lines.
			if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("CompanyInfoMail"),new fr.pcsoft.wdjava.core.types.WDChaineU("0"))).opEgal(1)) {
				vWDLocCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("SOCIETE"),new fr.pcsoft.wdjava.core.types.WDChaineU("SocEMail"),new fr.pcsoft.wdjava.core.types.WDChaineU("")));
				if(vWDLocCompanyInfo.opDiff("")) {
					mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_CompanyInfo.opPlus(vWDLocCompanyInfo.opPlus("\r\n")));
				}
			}
		} finally {
			finExecProcLocale();
		}
	}
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] tabParametre) {
		super.declarerGlobale(tabParametre,0,1);
		if ((tabParametre!=null ? tabParametre.length:0)>0) {
			vWD_bBondirect=tabParametre[0];
		}else {
			vWD_bBondirect=new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		super.ajouterVariableGlobale("bBondirect",vWD_bBondirect);
		fr.pcsoft.wdjava.core.WDObjet vWDLocTempJOIN=new fr.pcsoft.wdjava.core.types.WDChaineU();
		vWD_bBondirect=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(vWD_bBondirect,1,false,1);
		vWD_sDevise=new fr.pcsoft.wdjava.core.types.WDChaineU();
		super.ajouterVariableGlobale("sDevise",vWD_sDevise);
		// Reads the document-start block, so initialiserObjet must have run first. Example: a
		// CALC_Devise text of "EUR euro" gives a currency of "EUR".
		vWD_sDevise.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(mWD_DEBUT_DOCUMENT.mWD_CALC_Devise,1,new fr.pcsoft.wdjava.core.types.WDChaineU(" "),1));
		// vWDLocTempJOIN first holds the logo path, and later in the client section it is reused
		// for the client's full name.
		vWDLocTempJOIN.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Logo"),new fr.pcsoft.wdjava.core.types.WDChaineU("")));
		// The single | evaluates both sides, so Select_Logo is always read. Because its default is
		// "1", a logo path with no Select_Logo setting still hides the block. Only a non-empty
		// path combined with a value other than 1 reaches the file check.
		if(vWDLocTempJOIN.opEgalSouple("") | fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Select_Logo"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(1)) {
			mWD_DEBUT_DOCUMENT.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
		}else {
			// When the file is missing, an error dialog is shown and the block is hidden, but the
			// report carries on without the logo.
			if(fr.pcsoft.wdjava.api.WDAPIFichier.fFichierExiste(vWDLocTempJOIN.getString()).getBoolean()) {
				mWD_DEBUT_DOCUMENT.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,true);
				mWD_DEBUT_DOCUMENT.mWD_Image_Logo.setValeur(vWDLocTempJOIN);
			}else {
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(new fr.pcsoft.wdjava.core.types.WDChaineU("Fichier logo inaccessible : ").opPlus(vWDLocTempJOIN).getString());
				mWD_DEBUT_DOCUMENT.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE,false);
			}
		}
		// Company lines are built here from the "ticket" fields that are current before the ticket
		// search further down, which repositions that file only in the non-direct branch.
		fWD_entete_AfficheCompanyInfo();
		// A non-empty MessageSociete gets its own line, and the "Bon d'achat" title line is always
		// appended after it.
		mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("MessageSociete"),new fr.pcsoft.wdjava.core.types.WDChaineU("")));
		if(!mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opEgalSouple("")) {
			mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
		}
		mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("Bon d'achat\r\n"));
		// Direct mode stamps the current system date and time instead of a ticket's date. gauche
		// keeps the first five characters of the time string.
		if(vWD_bBondirect.getBoolean()) {
			mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("Du ").opPlus(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(fr.pcsoft.wdjava.api.WDAPIDate.dateSys()))));
			mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU(" à ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.gauche(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(fr.pcsoft.wdjava.api.WDAPIDate.heureSys()),5))));
			mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
			// The test trims spaces with sansEspace, but the raw comment is printed, framed by a
			// blank line before it and a line break after it.
			if(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("comment")).opDiff("")) {
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("comment")).opPlus("\r\n")));
			}
		}else {
			// Voucher issued from a ticket: header shows the original ticket details
			fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("idticket_origine"));
			// The Select_ settings are compared with 3 and default to "1", so their lines print
			// only when the setting is explicitly stored as 3.
			if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Select_DateTicket"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(3)) {
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("Du ").opPlus(fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
				if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Select_HeureTicket"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(3)) {
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU(" à ").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.gauche(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure")),5))));
				}
				// The hour is nested inside the date test, so it prints only when the date prints
				// too.
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			// This extra line break is added whether or not the date line was printed.
			mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
			// With &&, the Select_NomClient setting is read only when the voucher has an idclient
			// greater than zero.
			if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("idclient").opSup(0) && fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Select_NomClient"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(3)) {
				fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("idclient"));
				// When the client is not found, an error naming the idclient is shown and
				// iFermeEtat is called.
				if(!fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
					fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(new fr.pcsoft.wdjava.core.types.WDChaineU("Client inconnu : ").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("idclient")).getString());
					fr.pcsoft.wdjava.api.WDAPIEtat.iFermeEtat();
				}
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\nClient : "));
				// The Client_ flags default to "1" and are tested with getBoolean on val, so any
				// non-zero stored value turns a line on, unlike the Select_ settings, which need
				// exactly 3.
				if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Client_Code"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).getBoolean()) {
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code")));
				}
				if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Client_Nom"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).getBoolean()) {
					// A line break separates code and name only when the code was printed, so name
					// alone follows "Client : " on the same line.
					if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Client_Code"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).getBoolean()) {
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
					}
					// The name is joined from cl_nom and cl_prenom with one space only when both
					// are present. Example: "Martin" and "Léa" give "Martin Léa", and a missing
					// cl_nom gives just "Léa".
					vWDLocTempJOIN.setValeur("");
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom").opDiff("")) {
						vWDLocTempJOIN.setValeur(vWDLocTempJOIN.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom")));
					}
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom").opDiff("")) {
						if(vWDLocTempJOIN.opDiff("")) {
							vWDLocTempJOIN.setValeur(vWDLocTempJOIN.opPlus(" "));
						}
						vWDLocTempJOIN.setValeur(vWDLocTempJOIN.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom")));
					}
					if(vWDLocTempJOIN.opDiff("")) {
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(vWDLocTempJOIN));
					}
				}
				// Always closes the client identity line, even when neither code nor name was
				// printed.
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus("\r\n"));
				if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Client_Adresse"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).getBoolean()) {
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opDiff("")) {
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
					}
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opDiff("")) {
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
					}
					// The single & evaluates both sides. Postcode and city share a line only when
					// both are set, a lone city gets its own line, and a lone postcode is not
					// printed.
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff("")) {
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
					}else {
						if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opDiff("")) {
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
						}
					}
				}
				if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Client_Tel"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).getBoolean()) {
					// Falls back to the ticket's ti_contacttel when the client has no phone. When
					// both are empty, nothing is added.
					if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff("")) {
						mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
					}else {
						if(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff("")) {
							mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
						}
					}
				}
				if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Client_Secteur"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).getBoolean()) {
					// Printed even when cl_codeplan is empty. Example: "N2" gives " - N2-"
					// followed by a line break, and an empty value gives " - -".
					mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU(" - ").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
				}
			}
			// The single & evaluates both sides, so the Select_NomVendeur setting is read on every
			// pass. The seller line needs the setting equal to 3 and an idlogin greater than zero.
			if(fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),new fr.pcsoft.wdjava.core.types.WDChaineU("Select_NomVendeur"),new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(3)  & fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin").opSup(0)) {
				fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("login"),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"),fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idlogin"));
				mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.setValeur(mWD_HAUT_DE_PAGE.mWD_Lib_TicketHaut.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("Vendeur : ").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom")).opPlus("\r\n")));
			}
		}
	}
	@Override
	protected void creerBlocs() {
		mWD_DEBUT_DOCUMENT=new GWDDEBUT_DOCUMENT();
		mWD_HAUT_DE_PAGE=new GWDHAUT_DE_PAGE();
		mWD_CORPS=new GWDCORPS();
		mWD_BAS_DE_PAGE=new GWDBAS_DE_PAGE();
	}
	@Override
	public void initialiserObjet() {
		super.setQuid(6873083452006049165L);
		super.setNom("ETAT_BonAchat");
		super.setTypeSourceDonnees(0);
		mWD_DEBUT_DOCUMENT.initialiserObjet();
		ajouter("DEBUT_DOCUMENT", mWD_DEBUT_DOCUMENT);
		mWD_HAUT_DE_PAGE.initialiserObjet();
		ajouter("HAUT_DE_PAGE", mWD_HAUT_DE_PAGE);
		mWD_CORPS.initialiserObjet();
		ajouter("CORPS", mWD_CORPS);
		mWD_BAS_DE_PAGE.initialiserObjet();
		ajouter("BAS_DE_PAGE", mWD_BAS_DE_PAGE);
		super.terminerInitialisation();
	}
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	protected int getIdWDE() {
		return R.raw.etat_bonachat;
	}
	@Override
	public int getModeContexteHF() {
		return 3;
	}
	@Override
	public boolean isTraitementVide(int idTraitement) {
		switch (idTraitement) {
		case 2 :
		case 15 :
		case 16 :
		return true;
		default:
		return false;
		}
	}
}
