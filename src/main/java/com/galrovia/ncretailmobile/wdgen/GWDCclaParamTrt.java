/*
 * Keeps an in-memory table of parameter entries (GWDCclaParam objects) keyed by section and key,
 * and builds the SQL text that reads the PARAM table. The getters and setters for value and
 * comment all find entries with the same key, the section, a tab and the key. The setters create
 * an entry when none exists, then store it back under that key; they report failure through
 * sMessErr, which Get_sMessErr returns. The filter fields sRqSection, sRqCle and iRqIdParam shape
 * the query that Get_sRqParamTexte returns. A separate static routine fills a named dropdown with
 * the six discount types.
 */
package com.galrovia.ncretailmobile.wdgen;

class GWDCclaParamTrt extends fr.pcsoft.wdjava.core.poo.WDClasse 
{
	/**
	 * Class name passed to init() when the class is declared.
	 */
	public static final String WD_C = "claParamTrt";

	/**
	 * Section filter for Get_sRqParamTexte; blank or all-space means no section condition.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_sRqSection;
	/**
	 * Key filter for Get_sRqParamTexte; blank or all-space means no key condition.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_sRqCle;
	/**
	 * Id filter for Get_sRqParamTexte; 0 means no id condition.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_iRqIdParam;
	/**
	 * Associative table from "section<TAB>key" to a GWDCclaParam entry, shared by every getter and
	 * setter in the class.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_tParam;
	/**
	 * Error text set by the two setters: cleared at the start of each call, filled on failure,
	 * read through Get_sMessErr.
	 */
	private fr.pcsoft.wdjava.core.WDObjet mWD_sMessErr;
	
	public GWDCclaParamTrt() {
		super();
		mWD_sRqSection = new fr.pcsoft.wdjava.core.types.WDChaineU();

		mWD_sRqCle = new fr.pcsoft.wdjava.core.types.WDChaineU();

		mWD_iRqIdParam = new fr.pcsoft.wdjava.core.types.WDEntier4();

		// The allocator tells the associative table to build GWDCclaParam instances for its
		// elements, so lookups give objects whose fields the getters can read.
		mWD_tParam = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif(0,new fr.pcsoft.wdjava.core.types.WDEntier4(0),16,0,new fr.pcsoft.wdjava.core.allocation.IWDAllocateur() {
        @Override
        public fr.pcsoft.wdjava.core.WDObjet creerInstance()
          {
            return new GWDCclaParam();
          }

          @Override
          public Class<?> getClasseWD()
          {
            return GWDCclaParam.class;
          }

          @Override
          public int getTypeWL()
          {
            return 37;
          }
          
          @Override
          public boolean isDynamique()
          {
            return false;
          }
		});
		mWD_sMessErr = new fr.pcsoft.wdjava.core.types.WDChaineU();
		// Initialisation des membres de la classe.

		initExecConstructeurClasse();
		// The try/finally makes sure finExecConstructeurClasse runs even if emptying the table
		// throws, so the class's init/fin bracket stays balanced.
		try {
			{ // Le traitement commence ici
				// Le membre mWD_tParam a été initialisé plus haut.
				fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(mWD_tParam);
			}
		}  finally {
		finExecConstructeurClasse();
		}
	}

	protected void destructeur() {
	}

	public static void init() {
		// Registers the class under WD_C; declaration has to begin and end as a pair.
		initDeclarationClasse(WD_C);
		finDeclarationClasse();
	}

	/**
	 * getProjet and getEnsemble both return the same project singleton.
	 */
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet() {
		return com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
	}
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble() {
		return com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
	}

	/**
	 * Runtime lookup by lowercase member name; names not listed here go to the parent class.
	 */
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String nom) {
		if (nom.equals("srqsection")) {
			return mWD_sRqSection;
		}
		if (nom.equals("srqcle")) {
			return mWD_sRqCle;
		}
		if (nom.equals("irqidparam")) {
			return mWD_iRqIdParam;
		}
		if (nom.equals("tparam")) {
			return mWD_tParam;
		}
		if (nom.equals("smesserr")) {
			return mWD_sMessErr;
		}
		return super.getMembreByName(nom);
	}

	/**
	 * Indices 0 to 4 describe this class's five members, each serialisable under its plain name;
	 * higher indices are shifted down by 5 and passed to the parent, so index 7 asks the parent
	 * for its member 2.
	 */
	protected boolean getMembreByIndex(int indice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre) {
		switch(indice) {
		case 0:
			membre.m_refMembre = mWD_sRqSection;
			membre.m_strNomMembre = "mWD_sRqSection";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sRqSection";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			membre.m_refMembre = mWD_sRqCle;
			membre.m_strNomMembre = "mWD_sRqCle";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sRqCle";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			membre.m_refMembre = mWD_iRqIdParam;
			membre.m_strNomMembre = "mWD_iRqIdParam";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqIdParam";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			membre.m_refMembre = mWD_tParam;
			membre.m_strNomMembre = "mWD_tParam";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "tParam";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 4:
			membre.m_refMembre = mWD_sMessErr;
			membre.m_strNomMembre = "mWD_sMessErr";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sMessErr";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		default:
			return super.getMembreByIndex(indice-5, membre);
		}
	}

	/**
	 * The class has no properties of its own, so both property lookups go straight to the parent
	 * with no index shift.
	 */
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String nomPropriete)
	{
		return super.getProprieteByName(nomPropriete);
	}

	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int indice) {
		return super.getProprieteByIndex(indice + 0);
	}

	public int getModeContexteHF(){
		return 1;
	}

	/**
	 * Builds the SELECT text instead of running it. Each filter that is set adds a condition, and
	 * the conditions are joined with AND. For example, sRqSection "caisse", sRqCle "l'a" and
	 * iRqIdParam 0 give "... FROM PARAM WHERE PARAM.PA_SECTION='CAISSE' AND PARAM.PA_CLE='L''A'
	 * ORDER BY ParamSection,ParamCle". The result is always sorted by section, then key.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sRqParamTexte() {
	fr.pcsoft.wdjava.core.WDObjet requete;
	fr.pcsoft.wdjava.core.WDObjet condition;
	// Début de la fonction

	initExecMethodeClasse("Get_sRqParamTexte");
	try {
		requete = new fr.pcsoft.wdjava.core.types.WDChaineU();
		condition = new fr.pcsoft.wdjava.core.types.WDChaineU();
		requete.setValeur("SELECT \r\nPARAM.IDPARAM as ParamId, \r\nPARAM.PA_SECTION as ParamSection, \r\nPARAM.PA_CLE as ParamCle, \r\nPARAM.PA_VAL as ParamValeur, \r\nPARAM.PA_COMM as ParamCommentaire \r\nFROM \r\nPARAM ");
		// Les apostrophes des valeurs sont doublées pour ne pas sortir de la chaîne SQL
		if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(mWD_sRqSection).opDiff("")) {
			condition.setValeur(condition.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\nPARAM.PA_SECTION='").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule( mWD_sRqSection).getString().replace("'", "''")).opPlus("'")));
		}

		if (fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(mWD_sRqCle).opDiff("")) {
			// "AND" goes in only when an earlier condition exists, so the first condition never
			// starts with a dangling AND.
			if (condition.opDiff("")) {
				condition.setValeur(condition.opPlus("\r\nAND "));
			}
			condition.setValeur(condition.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\nPARAM.PA_CLE='").opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.majuscule( mWD_sRqCle).getString().replace("'", "''")).opPlus("'")));
		}

		// The id goes in as a bare number with no quotes, because it comes from the integer
		// member.
		if (mWD_iRqIdParam.opDiff(0)) {
			if (condition.opDiff("")) {
				condition.setValeur(condition.opPlus("\r\nAND "));
			}
			condition.setValeur(condition.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\nPARAM.IDPARAM=").opPlus(mWD_iRqIdParam)));
		}

		// WHERE is added only when at least one filter was set; otherwise every PARAM row is
		// selected.
		if (condition.opDiff("")) {
			requete.setValeur(requete.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\nWHERE \r\n").opPlus(condition)));
		}

		requete.setValeur(requete.opPlus("\r\nORDER BY ParamSection,ParamCle"));
	} finally {
			finExecMethodeClasse();
	}
	return requete;

	}

	/**
	 * Returns the member object itself, so it shows the outcome of the latest set call.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sMessErr() {
	// Début de la fonction

	initExecMethodeClasse("Get_sMessErr");
	try {
		return mWD_sMessErr;
	} finally {
			finExecMethodeClasse();
	}

	}

	/**
	 * Static, so it needs no instance. Returns false with an error dialog if no control has the
	 * given name or if a WDException is raised while filling it. Returns true once the list is
	 * filled and the default is applied.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_chargeListeRemise(fr.pcsoft.wdjava.core.WDObjet gp_nomListe, fr.pcsoft.wdjava.core.WDObjet gp_valRemiseParDefaut) {
	fr.pcsoft.wdjava.core.WDObjet gv_sdSourceDonnees;
	fr.pcsoft.wdjava.core.WDObjet gv_nomListe;
	fr.pcsoft.wdjava.core.WDObjet gv_valRemiseParDefaut;
	// Début de la fonction

	initExecMethodeStatiqueClasse("ChargeListeRemise", "claParamTrt");
	try {
		gv_sdSourceDonnees = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();
		gv_nomListe = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_nomListe, 1, false, 16);
		gv_valRemiseParDefaut = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_valRemiseParDefaut, 2, false, 16);
		fr.pcsoft.wdjava.core.WDIndirection indirectionListe;
		try {
			((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees) gv_sdSourceDonnees).setNomSource("sdSource");
			// The data source gets a GUID name built when the call runs.
			gv_sdSourceDonnees.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));
			if (fr.pcsoft.wdjava.api.WDAPIDivers.champExiste(gv_nomListe.getString()).getBoolean()==false) {
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(new fr.pcsoft.wdjava.core.types.WDChaineU("La liste déroulante ").opPlus(gv_nomListe).opPlus(" passée en paramètre n'existe pas").getString());
				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
			}

			// The list is emptied first, so repeated calls do not duplicate the six entries.
			fr.pcsoft.wdjava.api.WDAPIListe.listeSupprimeTout(gv_nomListe);
			// With links enabled, each entry carries the gLien code put before its label; the
			// codes are added in the order 1,3,4,5,2,6, so the display order is not numeric.
			fr.pcsoft.wdjava.api.WDAPIListe.gLienActive(gv_nomListe);
			fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(gv_nomListe, fr.pcsoft.wdjava.api.WDAPIDessin.gLien("1").opPlus("Pourcentage sur la ligne en cours").getString());
			fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(gv_nomListe, fr.pcsoft.wdjava.api.WDAPIDessin.gLien("3").opPlus("Montant sur la Ligne en cours").getString());
			fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(gv_nomListe, fr.pcsoft.wdjava.api.WDAPIDessin.gLien("4").opPlus("Modification du prix de la ligne en cours").getString());
			fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(gv_nomListe, fr.pcsoft.wdjava.api.WDAPIDessin.gLien("5").opPlus("Pourcentage sur toutes les lignes").getString());
			fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(gv_nomListe, fr.pcsoft.wdjava.api.WDAPIDessin.gLien("2").opPlus("Pourcentage sur le ticket").getString());
			fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(gv_nomListe, fr.pcsoft.wdjava.api.WDAPIDessin.gLien("6").opPlus("Montant sur le ticket").getString());
			// The list is reached by its name through indirection, then given the default value
			// passed by the caller, which selects the entry holding that value.
			indirectionListe = fr.pcsoft.wdjava.core.WDIndirection.get( gv_nomListe.getString(),4);
			indirectionListe.setValeur(gv_valRemiseParDefaut);
			// titreSuivant is called with an empty string just before the routine returns true.
			fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant("");
		} catch (fr.pcsoft.wdjava.core.erreur.WDException _e_) {
			fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la procédure ChargeListe de la classe claParamTrt\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus("\r\n").getString());
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}

		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
	} finally {
			finExecMethodeClasse();
	}

	}

	/**
	 * Starts from the default and swaps in the entry's comment whenever an entry exists, even an
	 * empty one. For example, an entry whose comment is "" returns "" rather than the default. No
	 * space trimming is applied, unlike Get_sValeur.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sCommentaire(fr.pcsoft.wdjava.core.WDObjet gp_sSection, fr.pcsoft.wdjava.core.WDObjet gp_sCle, fr.pcsoft.wdjava.core.WDObjet gp_sValDefaut) {
	fr.pcsoft.wdjava.core.WDObjet gv_sSection;
	fr.pcsoft.wdjava.core.WDObjet gv_sCle;
	fr.pcsoft.wdjava.core.WDObjet gv_sValDefaut;
	fr.pcsoft.wdjava.core.WDObjet gv_sCommentaire;
	fr.pcsoft.wdjava.core.WDObjet gv_pParam;
	// Début de la fonction

	initExecMethodeClasse("Get_sCommentaire");
	try {
		gv_sSection = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sSection, 1, false, 16);
		gv_sCle = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sCle, 2, false, 16);
		gv_sValDefaut = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sValDefaut, 3, false, 16);
		gv_sCommentaire = new fr.pcsoft.wdjava.core.types.WDChaineU();
		gv_pParam = new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaParam());
		gv_sCommentaire.setValeur(gv_sValDefaut);
		// The lookup key is the section, a tab and the key, exactly as the setters build it. The
		// section and key are used as given, with no upper-casing.
		gv_pParam.setValeur(mWD_tParam.get( gv_sSection.opPlus("\t").opPlus(gv_sCle)));
		if (gv_pParam.isNotNull()) {
			gv_sCommentaire.setValeur(((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sCommentaire);
		}

		return gv_sCommentaire;
	} finally {
			finExecMethodeClasse();
	}

	}

	/**
	 * Two-argument form: passes an empty string as the default.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sCommentaire(fr.pcsoft.wdjava.core.WDObjet gp_section, fr.pcsoft.wdjava.core.WDObjet gp_cle) {
		return fWD_get_sCommentaire(gp_section, gp_cle, 
			new fr.pcsoft.wdjava.core.types.WDChaineU(""));
	}

	/**
	 * Returns the entry's value with spaces trimmed, but falls back to the default when there is
	 * no entry or the trimmed value is empty. For example, section "A", key "B", default "0" and a
	 * stored value "  " return "0".
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sValeur(fr.pcsoft.wdjava.core.WDObjet gp_sSection, fr.pcsoft.wdjava.core.WDObjet gp_sCle, fr.pcsoft.wdjava.core.WDObjet gp_sValDefaut) {
	fr.pcsoft.wdjava.core.WDObjet gv_sSection;
	fr.pcsoft.wdjava.core.WDObjet gv_sCle;
	fr.pcsoft.wdjava.core.WDObjet gv_sValDefaut;
	fr.pcsoft.wdjava.core.WDObjet gv_sValeur;
	fr.pcsoft.wdjava.core.WDObjet gv_pParam;
	// Début de la fonction

	initExecMethodeClasse("Get_sValeur");
	try {
		gv_sSection = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sSection, 1, false, 16);
		gv_sCle = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sCle, 2, false, 16);
		gv_sValDefaut = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sValDefaut, 3, false, 16);
		gv_sValeur = new fr.pcsoft.wdjava.core.types.WDChaineU();
		gv_pParam = new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaParam());
		gv_sValeur.setValeur(gv_sValDefaut);
		gv_pParam.setValeur(mWD_tParam.get( gv_sSection.opPlus("\t").opPlus(gv_sCle)));
		if (gv_pParam.isNotNull() && fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sValeur).opDiff("")) {
			gv_sValeur.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sValeur));
		}

		return gv_sValeur;
	} finally {
			finExecMethodeClasse();
	}

	}

	/**
	 * Two-argument form: passes an empty string as the default, so a missing or blank value comes
	 * back as "".
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sValeur(fr.pcsoft.wdjava.core.WDObjet gp_section, fr.pcsoft.wdjava.core.WDObjet gp_cle) {
		return fWD_get_sValeur(gp_section, gp_cle, 
			new fr.pcsoft.wdjava.core.types.WDChaineU(""));
	}

	/**
	 * Updates only the comment of the entry for section and key. The entry is created with that
	 * section and key if it is missing, so any stored value is left unchanged. Returns true on
	 * success; on a WDException it returns false and fills sMessErr.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_set_sCommentaire(fr.pcsoft.wdjava.core.WDObjet gp_sSection, fr.pcsoft.wdjava.core.WDObjet gp_sCle, fr.pcsoft.wdjava.core.WDObjet gp_sCommentaire) {
	fr.pcsoft.wdjava.core.WDObjet gv_sSection;
	fr.pcsoft.wdjava.core.WDObjet gv_sCle;
	fr.pcsoft.wdjava.core.WDObjet gv_sCommentaire;
	fr.pcsoft.wdjava.core.WDObjet gv_pParam;
	// Début de la fonction

	initExecMethodeClasse("Set_sCommentaire");
	try {
		gv_sSection = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sSection, 1, false, 16);
		gv_sCle = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sCle, 2, false, 16);
		gv_sCommentaire = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sCommentaire, 3, false, 16);
		try {
			gv_pParam = new fr.pcsoft.wdjava.core.poo.WDInstanceDynamique( GWDCclaParam.class );
			mWD_sMessErr.setValeur("");
			gv_pParam.setValeur(mWD_tParam.get( gv_sSection.opPlus("\t").opPlus(gv_sCle)));
			// A new entry gets its section and key here, so later reads of those fields match the
			// lookup key.
			if (gv_pParam.isNull()) {
				gv_pParam.setValeur(new GWDCclaParam());
				((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sSection.setValeur(gv_sSection);
				((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sCle.setValeur(gv_sCle);
			}

			((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sCommentaire.setValeur(gv_sCommentaire);
			// Writes the instance back under the same key, which stores an entry made just above
			// in the table.
			mWD_tParam.get( gv_sSection.opPlus("\t").opPlus(gv_sCle)).setValeur(gv_pParam);
		} catch (fr.pcsoft.wdjava.core.erreur.WDException _e_) {
			// The new error text goes before whatever sMessErr already holds. sMessErr was cleared
			// at the start of the call, so in practice only this call's error appears.
			mWD_sMessErr.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode Set_sValeur de la classe claParamTrt\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}

		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
	} finally {
			finExecMethodeClasse();
	}

	}

	/**
	 * Same flow as Set_sCommentaire but writes the value field. The value is stored untrimmed,
	 * while Get_sValeur trims it on read.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_set_sValeur(fr.pcsoft.wdjava.core.WDObjet gp_sSection, fr.pcsoft.wdjava.core.WDObjet gp_sCle, fr.pcsoft.wdjava.core.WDObjet gp_sValeur) {
	fr.pcsoft.wdjava.core.WDObjet gv_sSection;
	fr.pcsoft.wdjava.core.WDObjet gv_sCle;
	fr.pcsoft.wdjava.core.WDObjet gv_sValeur;
	fr.pcsoft.wdjava.core.WDObjet gv_pParam;
	// Début de la fonction

	initExecMethodeClasse("Set_sValeur");
	try {
		gv_sSection = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sSection, 1, false, 16);
		gv_sCle = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sCle, 2, false, 16);
		gv_sValeur = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(gp_sValeur, 3, false, 16);
		try {
			gv_pParam = new fr.pcsoft.wdjava.core.poo.WDInstanceDynamique( GWDCclaParam.class );
			mWD_sMessErr.setValeur("");
			gv_pParam.setValeur(mWD_tParam.get( gv_sSection.opPlus("\t").opPlus(gv_sCle)));
			if (gv_pParam.isNull()) {
				gv_pParam.setValeur(new GWDCclaParam());
				((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sSection.setValeur(gv_sSection);
				((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sCle.setValeur(gv_sCle);
			}

			((GWDCclaParam) gv_pParam.checkType( GWDCclaParam.class) ).mWD_sValeur.setValeur(gv_sValeur);
			// Storing the instance back here is what keeps a newly created entry. Without this
			// step, later calls to Get_sValeur for this key would still return the default.
			mWD_tParam.get( gv_sSection.opPlus("\t").opPlus(gv_sCle)).setValeur(gv_pParam);
		} catch (fr.pcsoft.wdjava.core.erreur.WDException _e_) {
			// On failure the call returns false and the caller reads the details through
			// Get_sMessErr.
			mWD_sMessErr.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode Set_sValeur de la classe claParamTrt\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}

		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
	} finally {
			finExecMethodeClasse();
	}

	}

}
