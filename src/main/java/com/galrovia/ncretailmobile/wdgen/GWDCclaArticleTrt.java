/*
 * Builds an SQL SELECT over the article tables from a set of request fields. It also provides
 * static helpers that search the HFSQL files ARTICLE and BARCODE and the collect size, color and
 * length files, compute a barcode check key, and fill a drop-down list with serial-number
 * management types. A caller sets the filter fields it needs and then calls
 * fWD_get_sRqArticleText, which appends one AND clause per active filter, fills the %1 and %2
 * placeholders and adds the ORDER BY. The lookups move the current record of each file they
 * search. Error text goes into the static mWD_sMessErr, which all callers share.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * The framework reaches members by name and by index through the overrides below. Any new field
 * must therefore be added to getMembreByName and getMembreByIndex, and the index offset passed to
 * the parent must be raised.
 */
class GWDCclaArticleTrt extends WDClasse {
	/**
	 * Static, so every instance and every caller shares it. The list-loading method only appends
	 * to it, so the text keeps growing across calls until some caller resets it.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Request filters: a filter left at 0, an empty string or false adds no clause to the query
	 * text.
	 */
	public WDObjet mWD_iRqIdArticle = new WDEntier4();
	public WDObjet mWD_iRqIdArticleDepend = new WDEntier4();
	public WDObjet mWD_bRqStockGere = new WDBooleen();
	public WDObjet mWD_sRqCodeArticle = new WDChaineU();
	public WDObjet mWD_sRqFournCode = new WDChaineU();
	public WDObjet mWD_sRqCodeArticleMDT = new WDChaineU();
	public WDObjet mWD_sRqCodeArtFamille = new WDChaineU();
	public WDObjet mWD_iRqIdFamille = new WDEntier4();
	public WDObjet mWD_bRqChangementPrix = new WDBooleen();
	public WDObjet mWD_bRqActif = new WDBooleen();
	public WDObjet mWD_bRqSellable = new WDBooleen();
	public WDObjet mWD_bRqSellFamille = new WDBooleen();
	public WDObjet mWD_bRqArticleDepend = new WDBooleen();
	public WDObjet mWD_bRqNotArticleDepend = new WDBooleen();
	public WDObjet mWD_bRqNotCollection = new WDBooleen();
	public WDObjet mWD_iRqidTVA = new WDEntier4();
	/**
	 * Comma-separated numeric article ids. The value is rebuilt through sqlIdList before it enters
	 * the IN clause.
	 */
	public WDObjet mWD_sRqArticleListe = new WDChaineU();
	public WDObjet mWD_bRqWeighingArticle = new WDBooleen();
	public WDObjet mWD_bRqNewArticle = new WDBooleen();
	/**
	 * Sort choice: 2 sorts by WeighingCode, and any other value, 0 included, sorts by AR_CODE.
	 */
	public WDObjet mWD_iRqOrder = new WDEntier4();
	// Constructeur
	public GWDCclaArticleTrt() {
		// The init and fin framework calls bracket construction as a pair.
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	// Destructeur
	protected void destructeur() {
	}
	public WDProjet getProjet() {
		// The project and the element set are both the single project instance.
		return GWDPNcRetailMobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	protected WDObjet getMembreByName(String prm_strNomMembre) {
		// Keys are the all-lowercase member names. Any other spelling or case falls through to the
		// parent lookup.
		if(prm_strNomMembre.equals("irqidarticle"))
			return this.mWD_iRqIdArticle;
		else if(prm_strNomMembre.equals("irqidarticledepend"))
			return this.mWD_iRqIdArticleDepend;
		else if(prm_strNomMembre.equals("brqstockgere"))
			return this.mWD_bRqStockGere;
		else if(prm_strNomMembre.equals("srqcodearticle"))
			return this.mWD_sRqCodeArticle;
		else if(prm_strNomMembre.equals("srqfourncode"))
			return this.mWD_sRqFournCode;
		else if(prm_strNomMembre.equals("srqcodearticlemdt"))
			return this.mWD_sRqCodeArticleMDT;
		else if(prm_strNomMembre.equals("srqcodeartfamille"))
			return this.mWD_sRqCodeArtFamille;
		else if(prm_strNomMembre.equals("irqidfamille"))
			return this.mWD_iRqIdFamille;
		else if(prm_strNomMembre.equals("brqchangementprix"))
			return this.mWD_bRqChangementPrix;
		else if(prm_strNomMembre.equals("brqactif"))
			return this.mWD_bRqActif;
		else if(prm_strNomMembre.equals("brqsellable"))
			return this.mWD_bRqSellable;
		else if(prm_strNomMembre.equals("brqsellfamille"))
			return this.mWD_bRqSellFamille;
		else if(prm_strNomMembre.equals("brqarticledepend"))
			return this.mWD_bRqArticleDepend;
		else if(prm_strNomMembre.equals("brqnotarticledepend"))
			return this.mWD_bRqNotArticleDepend;
		else if(prm_strNomMembre.equals("brqnotcollection"))
			return this.mWD_bRqNotCollection;
		else if(prm_strNomMembre.equals("irqidtva"))
			return this.mWD_iRqidTVA;
		else if(prm_strNomMembre.equals("srqarticleliste"))
			return this.mWD_sRqArticleListe;
		else if(prm_strNomMembre.equals("brqweighingarticle"))
			return this.mWD_bRqWeighingArticle;
		else if(prm_strNomMembre.equals("brqnewarticle"))
			return this.mWD_bRqNewArticle;
		else if(prm_strNomMembre.equals("irqorder"))
			return this.mWD_iRqOrder;
		else if(prm_strNomMembre.equals("smesserr"))
			return mWD_sMessErr;
		// Names not matched above, including differently cased ones, are resolved by WDClasse.
		return super.getMembreByName(prm_strNomMembre);
	}
	protected boolean getMembreByIndex(int prm_nIndex, WDClasse.Membre prm_structInfoMembre) {
		// Indexes 0 to 20 describe this class's 21 members in declaration order, with the static
		// error text last.
		switch(prm_nIndex) {
			case 0 :
				prm_structInfoMembre.m_refMembre = this.mWD_iRqIdArticle;
				prm_structInfoMembre.m_strNomMembre = "mWD_iRqIdArticle";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "iRqIdArticle";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				prm_structInfoMembre.m_refMembre = this.mWD_iRqIdArticleDepend;
				prm_structInfoMembre.m_strNomMembre = "mWD_iRqIdArticleDepend";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "iRqIdArticleDepend";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqStockGere;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqStockGere";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqStockGere";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				prm_structInfoMembre.m_refMembre = this.mWD_sRqCodeArticle;
				prm_structInfoMembre.m_strNomMembre = "mWD_sRqCodeArticle";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "sRqCodeArticle";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				prm_structInfoMembre.m_refMembre = this.mWD_sRqFournCode;
				prm_structInfoMembre.m_strNomMembre = "mWD_sRqFournCode";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "sRqFournCode";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				prm_structInfoMembre.m_refMembre = this.mWD_sRqCodeArticleMDT;
				prm_structInfoMembre.m_strNomMembre = "mWD_sRqCodeArticleMDT";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "sRqCodeArticleMDT";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				prm_structInfoMembre.m_refMembre = this.mWD_sRqCodeArtFamille;
				prm_structInfoMembre.m_strNomMembre = "mWD_sRqCodeArtFamille";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "sRqCodeArtFamille";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				prm_structInfoMembre.m_refMembre = this.mWD_iRqIdFamille;
				prm_structInfoMembre.m_strNomMembre = "mWD_iRqIdFamille";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "iRqIdFamille";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqChangementPrix;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqChangementPrix";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqChangementPrix";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 9 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqActif;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqActif";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqActif";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 10 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqSellable;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqSellable";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqSellable";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 11 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqSellFamille;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqSellFamille";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqSellFamille";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 12 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqArticleDepend;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqArticleDepend";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqArticleDepend";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 13 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqNotArticleDepend;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqNotArticleDepend";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqNotArticleDepend";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 14 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqNotCollection;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqNotCollection";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqNotCollection";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 15 :
				prm_structInfoMembre.m_refMembre = this.mWD_iRqidTVA;
				prm_structInfoMembre.m_strNomMembre = "mWD_iRqidTVA";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "iRqidTVA";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 16 :
				prm_structInfoMembre.m_refMembre = this.mWD_sRqArticleListe;
				prm_structInfoMembre.m_strNomMembre = "mWD_sRqArticleListe";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "sRqArticleListe";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 17 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqWeighingArticle;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqWeighingArticle";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqWeighingArticle";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 18 :
				prm_structInfoMembre.m_refMembre = this.mWD_bRqNewArticle;
				prm_structInfoMembre.m_strNomMembre = "mWD_bRqNewArticle";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "bRqNewArticle";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 19 :
				prm_structInfoMembre.m_refMembre = this.mWD_iRqOrder;
				prm_structInfoMembre.m_strNomMembre = "mWD_iRqOrder";
				prm_structInfoMembre.m_bStatique = false;
				prm_structInfoMembre.m_strNomMembreWL = "iRqOrder";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 20 :
				prm_structInfoMembre.m_refMembre = mWD_sMessErr;
				prm_structInfoMembre.m_strNomMembre = "mWD_sMessErr";
				// This is the only entry marked static, which matches the field's static
				// declaration.
				prm_structInfoMembre.m_bStatique = true;
				prm_structInfoMembre.m_strNomMembreWL = "sMessErr";
				prm_structInfoMembre.m_bSerialisable = true;
				prm_structInfoMembre.m_strNomSerialisation = null;
				prm_structInfoMembre.m_strMapping = null;
				prm_structInfoMembre.m_nOptCopie = 0;
				prm_structInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Indexes past this class's 21 members are shifted down by 21, so the parent numbers its
		// own members from 0. Adding a member means adding a case and raising this offset.
		return super.getMembreByIndex(prm_nIndex - 21, prm_structInfoMembre);
	}
	protected WDPropriete getProprieteByName(String prm_strNomMembre) {
		return super.getProprieteByName(prm_strNomMembre);
	}
	protected WDPropriete getProprieteByIndex(int prm_nIndex) {
		// The class has no properties of its own, so the index is passed on unshifted.
		return super.getProprieteByIndex(prm_nIndex + 0);
	}
	public static void init() {
		// Registers the class under the name "claArticleTrt", the same name the static methods
		// pass when they start.
		initDeclarationClasse("claArticleTrt");
		finDeclarationClasse();
	}

	// Double les apostrophes d'une valeur insérée entre quotes dans la requête SQL
	private static String sqlEscape(WDObjet valeur) {
		// Doubling every single quote keeps the value inside one SQL string literal; for example,
		// O'Neil becomes O''Neil.
		return valeur.getString().replace("'", "''");
	}

	// Reconstruit une liste d'identifiants numériques séparés par des virgules
	private static String sqlIdList(WDObjet valeur) {
		// Each comma-separated piece is trimmed and parsed as a long, so " 12, 7,,3" becomes
		// "12,7,3". Blank pieces are dropped. A non-numeric piece makes Long.parseLong throw
		// NumberFormatException, which propagates out of this method and out of the query builder.
		StringBuilder liste = new StringBuilder();
		for (String element : valeur.getString().split(",")) {
			String id = element.trim();
			if (id.isEmpty()) {
				continue;
			}
			// The separator is written before every id except the first, so the result has no
			// leading or trailing comma.
			if (liste.length() > 0) {
				liste.append(',');
			}
			liste.append(Long.parseLong(id));
		}
		return liste.toString();
	}

	/**
	 * Returns the query text. It reads every request field but changes none, so it can be called
	 * again after the filters are changed.
	 */
	public WDObjet fWD_get_sRqArticleText() {
		WDObjet WD_Result_Methode;
		initExecMethodeClasse("Get_sRqArticleText");
		try {
			WD_Result_Methode = new WDChaineU();
			WDObjet WD_Joincolumn = new WDChaineU();
			WDObjet WD_Addcolumn = new WDChaineU();
			// Both stay empty unless the VAT filter below sets them. When empty, %1 and %2 simply
			// disappear from the query.
			WD_Joincolumn.setValeur("");// Initialisation de la variable locale Joincolumn
			WD_Addcolumn.setValeur("");// Initialisation de la variable locale Addcolumn
			// %1 marks where extra SELECT columns go and %2 where extra FROM sources go. ARTICLE,
			// FAMILLE and GROUPE are joined through the WHERE clause, and PLACE is the only outer
			// join, so articles without a place are still returned.
			WD_Result_Methode.setValeur(
					"SELECT \r\n"
					+ "ARTICLE.*,\r\n"
					+ "FAMILLE.IDPLACE as PlaceFamilleId, \r\n"
					+ "FAMILLE.FA_CODE as FamilleCode, \r\n"
					+ "FAMILLE.ExcludingSales as FamilleExcludingSales, \r\n"
					+ "GROUPE.IDPLACE as PlaceGroupeId, \r\n"
					+ "PLACE.PlaceName as PlaceName"
					+ "%1"
					+ "\r\n"
					+ "FROM \r\n"
					+ "ARTICLE \r\n"
					+ "LEFT OUTER JOIN PLACE ON (ARTICLE.IDPLACE = PLACE.IDPLACE),\r\n"
					+ "FAMILLE,\r\n"
					+ "GROUPE"
					+ "%2"
					+ "\r\n"
					+ "WHERE \r\n"
					+ "FAMILLE.IDFAMILLE=ARTICLE.IDFAMILLE \r\n"
					+ "AND \r\n"
					+ "GROUPE.IDGROUPE=FAMILLE.IDGROUPE "
			);
			// Each test below appends a clause that starts with a new line and AND. The clauses
			// can therefore combine in any mix after the two fixed join conditions.
			if ( this.mWD_iRqIdArticle.opDiff(0) ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND ARTICLE.IDARTICLE=")).opPlus(this.mWD_iRqIdArticle)));
			}
			// Ids pass through sqlIdList and text values through sqlEscape before concatenation.
			// Numeric fields are appended as they are.
			if ( this.mWD_sRqArticleListe.opDiff("") ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND ARTICLE.IDARTICLE IN(")).opPlus(sqlIdList(this.mWD_sRqArticleListe)).opPlus((WDObjet) new WDChaineU(")"))));
			}
			if ( this.mWD_iRqIdArticleDepend.opDiff(0) ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND ARTICLE.IDARTICLEDEPEND=")).opPlus(this.mWD_iRqIdArticleDepend)));
			}
			if ( this.mWD_bRqStockGere.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.AR_STOCKGERE=1"));
			}
			// Exact match on the article code.
			if ( this.mWD_sRqCodeArticle.opDiff("") ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND ARTICLE.AR_CODE='")).opPlus(sqlEscape(this.mWD_sRqCodeArticle)).opPlus((WDObjet) new WDChaineU("'"))));
			}
			if ( this.mWD_bRqChangementPrix.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND (ARTICLE.PriceRetailOld<>0 AND ARTICLE.PriceRetailOld<>ARTICLE.AR_PVMTTC) "));
			}
			if ( this.mWD_bRqActif.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.AR_ARCHIVE<>1"));
			}
			if ( this.mWD_bRqSellable.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.Sellable=1"));
			}
			// One value is matched against either the article code or the supplier code, and both
			// copies are escaped.
			if ( this.mWD_sRqCodeArticleMDT.opDiff("") ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND (ARTICLE.AR_CODE = '")).opPlus(sqlEscape(this.mWD_sRqCodeArticleMDT)).opPlus((WDObjet) new WDChaineU("' OR ARTICLE.AR_CODEFOURN = '")).opPlus(sqlEscape(this.mWD_sRqCodeArticleMDT)).opPlus((WDObjet) new WDChaineU("') "))));
			}
			if ( this.mWD_sRqCodeArtFamille.opDiff("") ) {
				// Prefix search: a value of AB produces AR_CODE LIKE 'AB%'.
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND ARTICLE.AR_CODE LIKE '")).opPlus(sqlEscape(this.mWD_sRqCodeArtFamille)).opPlus((WDObjet) new WDChaineU("%'"))));
			}
			if ( this.mWD_iRqIdFamille.opDiff(0) ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND ARTICLE.IDFAMILLE= ")).opPlus(this.mWD_iRqIdFamille)));
			}
			if ( this.mWD_bRqSellFamille.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.AR_VTEFAM=1"));
			}
			if ( this.mWD_bRqNotCollection.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\n AND ARTICLE.IDCOLLECTION=0"));
			}
			if ( this.mWD_sRqFournCode.opDiff("") ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\nAND ARTICLE.AR_CODEFOURN = '")).opPlus(sqlEscape(this.mWD_sRqFournCode)).opPlus((WDObjet) new WDChaineU("'"))));
			}
			// If this flag and bRqArticleDepend are both true, the two clauses contradict each
			// other and no row can match.
			if ( this.mWD_bRqNotArticleDepend.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.IDARTICLEDEPEND=0"));
			}
			if ( this.mWD_bRqArticleDepend.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.IDARTICLEDEPEND<>0"));
			}
			if ( this.mWD_bRqWeighingArticle.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.WeighingCode<>''"));
			}
			if ( this.mWD_bRqNewArticle.getBoolean() ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\nAND ARTICLE.NewArticle=1 "));
			}
			// A VAT filter pulls in ARTTVA and the TVA rate. The FROM gains ARTTVA left-joined to
			// TVA, the WHERE ties ARTTVA to the article and to the requested VAT id, and the
			// SELECT gains TVAId and TVATaux.
			if ( this.mWD_iRqidTVA.opDiff(0) ) {
				WD_Joincolumn.setValeur(",\r\nARTTVA LEFT JOIN TVA ON (ARTTVA.IDTVA = TVA.IDTVA)");
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus("\r\n AND ARTTVA.IDARTICLE= ARTICLE.IDARTICLE"));
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(((WDObjet) new WDChaineU("\r\n AND ARTTVA.IDTVA = ")).opPlus(this.mWD_iRqidTVA)));
				WD_Addcolumn.setValeur(",\r\n ARTTVA.IDTVA as TVAId,\r\nTVA.TV_TAUX as TVATaux");
			}
			// Remplacement de %1 et %2 dans Query par Addcolumn, Joincolumn
			WD_Result_Methode.setValeur(WDAPIChaine.chaineConstruit(WD_Result_Methode, new String[] {WD_Addcolumn.getString(), WD_Joincolumn.getString()}));
			// The ORDER BY is appended after the placeholders are filled, so it always ends the
			// text.
			if ( this.mWD_iRqOrder.opEgal(2) ) {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(" ORDER BY WeighingCode"));
			}
			else {
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(" ORDER BY AR_CODE"));
			}
		}
		finally {
			// Runs on every exit, so each initExecMethodeClasse call is matched.
			finExecMethodeClasse();
		}
		return WD_Result_Methode;
	}
	/**
	 * Resets nine of the twenty request fields to their off value. iRqIdArticleDepend,
	 * sRqCodeArtFamille, iRqIdFamille, bRqSellFamille, bRqNotArticleDepend, bRqNotCollection,
	 * iRqidTVA, sRqArticleListe, bRqWeighingArticle, bRqNewArticle and iRqOrder keep whatever the
	 * caller set.
	 */
	public void fWD_initObject() {
		initExecMethodeClasse("InitObject");
		try {
			this.mWD_iRqIdArticle.setValeur(0);// Initialisation de l'attribut iRqIdArticle
			this.mWD_bRqStockGere.setValeur(false);// Initialisation de l'attribut bRqStockGere
			this.mWD_sRqCodeArticle.setValeur("");// Initialisation de l'attribut sRqCodeArticle
			this.mWD_sRqFournCode.setValeur("");// Initialisation de l'attribut sRqFournCode
			this.mWD_sRqCodeArticleMDT.setValeur("");// Initialisation de l'attribut sRqCodeArticleMDT
			this.mWD_bRqChangementPrix.setValeur(false);// Initialisation de l'attribut bRqChangementPrix
			this.mWD_bRqActif.setValeur(false);// Initialisation de l'attribut bRqActif
			this.mWD_bRqSellable.setValeur(false);// Initialisation de l'attribut bRqSellable
			this.mWD_bRqArticleDepend.setValeur(false);
		}
		finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Builds a label by joining the ARTICLE label for the given id with the size, color and length
	 * wordings, one space between the parts found. A part whose id is not found is skipped; for
	 * example, label Shirt and color Blue, with size and length not found, give "Shirt Blue".
	 */
	public static WDObjet fWD_get_ArticleDependLibelle(WDObjet vWD_iRqIdArticleDepend, WDObjet vWD_iIdCollectSize, WDObjet vWD_iIdCollectColor, WDObjet vWD_iIdCollectLength) {
		WDObjet WD_Result_Methode;
		initExecMethodeStatiqueClasse("Get_ArticleDependLibelle", "claArticleTrt");
		try {
			WD_Result_Methode = new WDChaineU();
			WDObjet WD_iRqIdArticleDepend;
			// Each argument is converted to a 4-byte integer.
			WD_iRqIdArticleDepend = WDParametre.traiterParametre(vWD_iRqIdArticleDepend, 1, false, 8);// Entier 4 octets
			WDObjet WD_iIdCollectSize;
			WD_iIdCollectSize = WDParametre.traiterParametre(vWD_iIdCollectSize, 2, false, 8);// Entier 4 octets
			WDObjet WD_iIdCollectColor;
			WD_iIdCollectColor = WDParametre.traiterParametre(vWD_iIdCollectColor, 3, false, 8);// Entier 4 octets
			WDObjet WD_iIdCollectLength;
			WD_iIdCollectLength = WDParametre.traiterParametre(vWD_iIdCollectLength, 4, false, 8);// Entier 4 octets
			// Each search moves that file's current record, so ARTICLE and the three collect files
			// are left on the last record found.
			if ( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), WD_iRqIdArticleDepend).getBoolean() ) {
				WD_Result_Methode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libelle"));
			}
			if ( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("collectsize"), WDAPIHF.getRubriqueSansCasseNiAccent("idcollectsize"), WD_iIdCollectSize).getBoolean() ) {
				// The space is added only after some text is already present, so the label never
				// starts with a space.
				if ( WD_Result_Methode.opDiff("") ) {
					WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(" "));
				}
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(WDAPIHF.getFichierSansCasseNiAccent("collectsize").getRubriqueSansCasseNiAccent("wording")));
			}
			if ( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("collectcolor"), WDAPIHF.getRubriqueSansCasseNiAccent("idcollectcolor"), WD_iIdCollectColor).getBoolean() ) {
				if ( WD_Result_Methode.opDiff("") ) {
					WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(" "));
				}
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(WDAPIHF.getFichierSansCasseNiAccent("collectcolor").getRubriqueSansCasseNiAccent("wording")));
			}
			if ( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("collectlength"), WDAPIHF.getRubriqueSansCasseNiAccent("idcollectlength"), WD_iIdCollectLength).getBoolean() ) {
				if ( WD_Result_Methode.opDiff("") ) {
					WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(" "));
				}
				WD_Result_Methode.setValeur(WD_Result_Methode.opPlus(WDAPIHF.getFichierSansCasseNiAccent("collectlength").getRubriqueSansCasseNiAccent("wording")));
			}
			return  WD_Result_Methode;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Returns the check key as a string. For any length other than 8 or 13 the counter stays 0,
	 * and the string form of 0 is returned.
	 */
	public static WDObjet fWD_calculCleControle(WDObjet vWD_sCode) {
		initExecMethodeStatiqueClasse("CalculCleControle", "claArticleTrt");
		try {
			WDObjet WD_Cpta = new WDEntier4();
			WDObjet WD_Index = new WDEntier4();
			WDObjet WD_Code = new WDChaineU();
			WDObjet WD_Premier = new WDChaineU();
			WDObjet WD_Taille = WDAPIChaine.taille(vWD_sCode);
			// For an 8-character code, the first seven characters are weighted 3, 1, 3, 1, and so
			// on from position 1. The eighth character is never read.
			if ( WD_Taille.opEgal(8) ) {
				// Alignement de la chaîne passée en param sur code
				WD_Code.setValeur(vWD_sCode);
				// Initialisation du compteur à 0
				WD_Cpta.setValeur(0);
				// Traitement pour un code à 8 chiffres
				// Balayage des 7 premiers chiffres du code
				WD_Index.setValeur(1);
				// For 1234567: 1x3 + 2 + 3x3 + 4 + 5x3 + 6 + 7x3 = 60, and the key step below then
				// gives 0.
				while (WD_Index.opInfEgal(7)) {
					// An odd position gets weight 3; an even position gets weight 1.
					if ( WD_Index.opMod(2).opDiff(0) ) {
						// position impaire : x 3
						WD_Cpta.setValeur(WD_Cpta.opPlus(WDAPIChaine.val(WD_Code.extraireChaine(WD_Index.getInt())).opMult(3)));
					}
					else {
						// position paire : x 1
						WD_Cpta.setValeur(WD_Cpta.opPlus(WDAPIChaine.val(WD_Code.extraireChaine(WD_Index.getInt()))));
					}
					WD_Index.opInc();
				}
				// Calcul de la clé de contrôle
				WD_Cpta.setValeur(WDAPIMath.partieEntiere(WD_Cpta.opMoins(1).opDiv(10)).opPlus(1).opMult(10).opMoins(WD_Cpta));
			}
			else if ( WD_Taille.opEgal(13) ) {
				// Alignement de la chaîne passée en param sur code
				WD_Code.setValeur(vWD_sCode);
				// Récupération du premier chiffre et suppression de ce chiffre du code
				WD_Premier.setValeur(WDAPIChaine.val(WD_Code.extraireChaine(1)));
				// After the first character is removed, the working code is the 12 characters
				// starting at position 2. The first digit enters the sum with weight 1, and the
				// original second digit becomes position 1 with weight 3.
				WD_Code.setValeur(WD_Code.extraireSousChaine(2, 12));
				// Initialisation du compteur avec la valeur du premier chiffre extrait
				WD_Cpta.setValeur(WD_Premier);
				// Reste 12 positions
				// On regarde si elles sont paires ou impaires
				// Balayage des 11 premiers chiffres restants, le 12e étant la clé de contrôle
				WD_Index.setValeur(1);
				// Example for 4006381333931: 4 + (0x3 + 0 + 6x3 + 3 + 8x3 + 1 + 3x3 + 3 + 3x3 + 9
				// + 3x3) = 89, so the key is 1, which equals the last digit.
				while (WD_Index.opInfEgal(11)) {
					if ( WD_Index.opMod(2).opDiff(0) ) {
						// position impaire : x 3
						WD_Cpta.setValeur(WD_Cpta.opPlus(WDAPIChaine.val(WD_Code.extraireChaine(WD_Index.getInt())).opMult(3)));
					}
					else {
						// position paire : x 1
						WD_Cpta.setValeur(WD_Cpta.opPlus(WDAPIChaine.val(WD_Code.extraireChaine(WD_Index.getInt()))));
					}
					WD_Index.opInc();
				}
				// Computes the distance to the next multiple of 10 as (integer part of (sum-1)/10,
				// plus 1) x 10 - sum. A sum of 89 gives 90 - 89 = 1, and a sum of 60 gives 60 - 60
				// = 0.
				WD_Cpta.setValeur(WDAPIMath.partieEntiere(WD_Cpta.opMoins(1).opDiv(10)).opPlus(1).opMult(10).opMoins(WD_Cpta));
			}
			// The integer counter is converted to text for the return value.
			return  WDAPINum.numeriqueVersChaine(WD_Cpta);
		}
		finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Resolves a typed or scanned code to an article code in three steps, stopping at the first
	 * hit: ARTICLE by AR_CODE, then BARCODE, then ARTICLE by supplier code. The code found is
	 * returned with surrounding spaces removed, or an empty string if nothing matches.
	 */
	public static WDObjet fWD_code_GetArticleCode(WDObjet vWD_sCode) {
		WDObjet WD_Result_Methode;
		initExecMethodeStatiqueClasse("Code_GetArticleCode", "claArticleTrt");
		try {
			WD_Result_Methode = new WDChaineU();
			WDObjet WD_sCodeBarre = new WDChaineU();
			WDObjet WD_bPrefixe = new WDBooleen();
			WDObjet WD_sCode;
			WD_sCode = WDParametre.traiterParametre(vWD_sCode, 1, false, 16);// Chaîne Unicode
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"), WD_sCode);
			// Success is judged by hTrouve on ARTICLE rather than by the search's return value.
			if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean() ) {
				WD_Result_Methode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code")));
			}
			// Recherche par code barre
			if ( WD_Result_Methode.opEgalSouple("") ) {
				WD_sCodeBarre.setValeur(WDAPIChaine.sansEspace(WD_sCode));
				// Only a 13-character code starting with 02 or with 20 to 29 is cut to its first
				// seven characters; for example, 2012345678901 becomes 2012345.
				if ( WDAPIChaine.taille(WD_sCodeBarre).opEgal(13)
						& WDAPIChaine.gauche(WD_sCodeBarre, 2).opDans(new WDObjet[] {new WDChaineU("02"), new WDChaineU("20"), new WDChaineU("21"), new WDChaineU("22"), new WDChaineU("23"), new WDChaineU("24"), new WDChaineU("25"), new WDChaineU("26"), new WDChaineU("27"), new WDChaineU("28"), new WDChaineU("29")}) ) {
					// Code à préfixe : on ne garde que les 7 premiers chiffres
					WD_bPrefixe.setValeur(true);
					WD_sCodeBarre.setValeur(WDAPIChaine.gauche(WD_sCodeBarre, 7));
				}
				if ( WD_bPrefixe.getBoolean() ) {
					// The shortened prefix is searched with an extra option flag, while the full
					// code is searched without it.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("barcode"), WDAPIHF.getRubriqueSansCasseNiAccent("barcode"), WD_sCodeBarre, 4096L);
				}
				else {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("barcode"), WDAPIHF.getRubriqueSansCasseNiAccent("barcode"), WD_sCodeBarre);
				}
				// On boucle sur le fichier BARCODE pour récupérer correctement l'article et éviter les articles archivés
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("barcode")).getBoolean()) {
					// On recherche l'article en fonction du code barre
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), WDAPIHF.getFichierSansCasseNiAccent("barcode").getRubriqueSansCasseNiAccent("idarticle"));
					// Si on trouve l'article
					if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean() ) {
						// si l'article n'est pas archivé
						if ( ! WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_archive").getBoolean() ) {
							WD_Result_Methode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code")));
							break;
						}
					}
					// Advancing to the next barcode record is what lets the loop end once no
					// further row matches.
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("barcode"), WDAPIHF.getRubriqueSansCasseNiAccent("barcode"));
				}
			}
			// Recherche par code fournisseur
			if ( WD_Result_Methode.opEgalSouple("") ) {
				// Reached only when neither earlier step produced a code.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("ar_codefourn"), WD_sCode);
				if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean() ) {
					WD_Result_Methode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code")));
				}
			}
		}
		finally {
			finExecMethodeClasse();
		}
		return  WD_Result_Methode;
	}

	/**
	 * Gives a label for types 1 to 3. Any other value, 0 included, yields an empty string.
	 */
	public static WDObjet fWD_serieType_DonneLibelle(WDObjet vWD_iTypeSerie) {
		WDObjet WD_Result_Methode;
		initExecMethodeStatiqueClasse("SerieType_DonneLibelle", "claArticleTrt");
		try {
			WD_Result_Methode = new WDChaineU();
			WDObjet WD_iTypeSerie;
			WD_iTypeSerie = WDParametre.traiterParametre(vWD_iTypeSerie, 1, false, 8);// Entier 4 octets
			if ( WD_iTypeSerie.opEgal(1) ) {
				// pas de gestion des numéros de série
				WD_Result_Methode.setValeur("Sérialisation non gérée" );
			}
			else if ( WD_iTypeSerie.opEgal(2) ) {
				// numéros de séries obligatoires
				WD_Result_Methode.setValeur("Sérialisation obligatoire" );
			}
			else if ( WD_iTypeSerie.opEgal(3) ) {
				// numéro de série par lot
				WD_Result_Methode.setValeur("Sérialisation par lot" );
			}
			else {
				WD_Result_Methode.setValeur("" );
			}
			return  WD_Result_Methode;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Fills the named list control with serial types and returns a boolean. It returns true on
	 * success, and false with text appended to mWD_sMessErr when the control does not exist or a
	 * WDException is raised.
	 */
	public static WDObjet fWD_serieType_ChargeListe(WDObjet vWD_sListe, WDObjet vWD_bTous/*=False*/) {
		WDObjet WD_Result_Methode;
		initExecMethodeStatiqueClasse("SerieType_ChargeListe", "claArticleTrt");
		try {
			WDObjet WD_sListe;
			WD_sListe = WDParametre.traiterParametre(vWD_sListe, 1, false, 16);// Chaîne Unicode
			try {
				// The control is looked up by its name string, so the parameter must be the
				// control's name.
				if ( ! WDAPIDivers.champExiste(WD_sListe.getString()).getBoolean()) {
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("La liste déroulante ")).opPlus(WD_sListe).opPlus((WDObjet) new WDChaineU(" passée en paramètre n'existe pas"))));
					return new WDBooleen(false);
				}
				// on vide la liste
				WDAPIListe.listeSupprimeTout(WD_sListe);
				// l'intérêt des liens est de retrouver facilement la valeur associée à partir de la liste
				WDAPIListe.gLienActive(WD_sListe, true);
				// on ajoute le libellé de tous uniquement si besoin
				if ( vWD_bTous.getBoolean() ) {
					// The "all" entry carries link value 0, which sets it apart from types 1 and
					// 2.
					WDAPIListe.listeAjoute(WD_sListe, ((WDObjet) new WDChaineU("<< Tous les types de gestion des numéros de série >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString() );
				}
				// Types 1 and 2 are added with link values equal to their type numbers. The type 3
				// label is not added to the list.
				WDAPIListe.listeAjoute(WD_sListe, fWD_serieType_DonneLibelle(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString() );
				WDAPIListe.listeAjoute(WD_sListe, fWD_serieType_DonneLibelle(new WDEntier4(2)).opPlus(WDAPIDessin.gLien(new WDEntier4(2).getString())).getString() );
				WD_Result_Methode = new WDBooleen(true);
			}
			catch (WDException WD_except) {
				// Earlier messages are kept, and this one is added with the exception details and
				// a trailing line break.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure SerieType_ChargeListe de la classe claArticleTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
			return  WD_Result_Methode;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}

	/**
	 * One-argument form, which leaves out the "all" entry by passing false.
	 */
	public static WDObjet fWD_serieType_ChargeListe(WDObjet prm1) {
		return fWD_serieType_ChargeListe( prm1, new WDBooleen(false) );
	}

}
