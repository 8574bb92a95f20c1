/*
 * Maps one supplier-article row onto a runtime object: 27 public members hold the row's own
 * columns plus joined complement values, and a private error text collects messages for the
 * caller. Data comes in through fWD_updateObject. It is called directly, through fWD_find_FromRq
 * after a reset, or through fWD_find, which runs a query built by GWDCclaSupplArticleTrt. Data
 * goes out through fWD_updateFile, which writes the own columns to the "supplarticle" file, adding
 * a record when the id is 0 and modifying one otherwise. The integrity checks are separate methods
 * that the writers never call, so a caller wanting validation runs them first and reads
 * fWD_get_MessageErreur after any false result.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Classe claSupplArticle : est l'image objet de l'article de fournisseur.<br>
 */
class GWDCclaSupplArticle extends WDClasse
{
	/**
	 * Record key. The value 0 means "not stored yet". fWD_updateFile adds when it is 0 and
	 * modifies otherwise, and fWD_updateIntegrity checks for duplicates only when it is 0.
	 */
	public WDObjet mWD_iIdSupplArticle = new WDEntier4();
	public WDObjet mWD_sCode = new WDChaineU();
	/**
	 * Packing quantity. fWD_initObject defaults it to 1 so that a fresh object passes the non-zero
	 * check in fWD_updateIntegrity.
	 */
	public WDObjet mWD_iPacking = new WDEntier4();
	public WDObjet mWD_mPriceUnit = new WDMonetaire();
	public WDObjet mWD_rPriceCut = new WDReel();
	public WDObjet mWD_mPriceRetail = new WDMonetaire();
	public WDObjet mWD_dModifDate = new WDDate();
	public WDObjet mWD_sCategoryCode = new WDChaineU();
	public WDObjet mWD_sCategoryLabel = new WDChaineU();
	public WDObjet mWD_rMeanWeight = new WDReel();
	public WDObjet mWD_bOrderable = new WDBooleen();
	/**
	 * Order window bounds. An empty value means no bound, and fWD_updateIntegrity compares the two
	 * only when both are filled.
	 */
	public WDObjet mWD_dOrderBegin = new WDDate();
	public WDObjet mWD_dOrderEnd = new WDDate();
	public WDObjet mWD_bSupplierMain = new WDBooleen();
	public WDObjet mWD_iIdSupplier = new WDEntier4();
	public WDObjet mWD_iIdArticle = new WDEntier4();
	public WDObjet mWD_iIdSupplFamily = new WDEntier4();
	/**
	 * This member and the next nine are complement members. fWD_updateObject fills them only when
	 * withoutComplement is false, and fWD_updateFile never writes them back, so they are read-only
	 * context for this record.
	 */
	public WDObjet mWD_sArticleCode = new WDChaineU();
	public WDObjet mWD_sArticleLibelle = new WDChaineU();
	public WDObjet mWD_mArticlePricePurchasing = new WDMonetaire();
	public WDObjet mWD_mArticleStockQte = new WDMonetaire();
	public WDObjet mWD_sSupplierName = new WDChaineU();
	public WDObjet mWD_iSupplFamilyNumber = new WDEntier4();
	public WDObjet mWD_iIdArticleDepend = new WDEntier4();
	public WDObjet mWD_iIdCollectsize = new WDEntier4();
	public WDObjet mWD_iIdCollectColor = new WDEntier4();
	public WDObjet mWD_iIdCollectLenght = new WDEntier4();
	/**
	 * Error text shared by every method. Some methods clear it first, some append to it and the
	 * catch blocks mostly overwrite it. Callers read it through fWD_get_MessageErreur or the
	 * dynamic name "smesserreur".
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU();
	// Constructeur
	public GWDCclaSupplArticle()
	{
		// The runtime execution bracket must open before fWD_initObject runs and close in finally
		// even if initialisation throws. The boolean that initObject returns is ignored, so a new
		// object always exists afterwards, holding defaults or an error message.
		super();
		initExecConstructeurClasse();
		try {
			fWD_initObject();
		} finally {finExecConstructeurClasse();}
	}
	/**
	 * Both this method and getEnsemble return the same project singleton, which ties the class to
	 * that project's runtime context.
	 */
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	/**
	 * Resolves a member by its lower-case name without the mWD_ prefix, using exact case-sensitive
	 * equals, so "sCode" would not match and would fall through to the base class. A null name
	 * throws NullPointerException at the first equals. Adding a member means adding a branch here
	 * as well as a case in getMembreByIndex.
	 */
	protected WDObjet getMembreByName(String nom)
	{
		if( nom.equals("iidsupplarticle") )
			return mWD_iIdSupplArticle;
		if( nom.equals("scode") )
			return mWD_sCode;
		if( nom.equals("ipacking") )
			return mWD_iPacking;
		if( nom.equals("mpriceunit") )
			return mWD_mPriceUnit;
		if( nom.equals("rpricecut") )
			return mWD_rPriceCut;
		if( nom.equals("mpriceretail") )
			return mWD_mPriceRetail;
		if( nom.equals("dmodifdate") )
			return mWD_dModifDate;
		if( nom.equals("scategorycode") )
			return mWD_sCategoryCode;
		if( nom.equals("scategorylabel") )
			return mWD_sCategoryLabel;
		if( nom.equals("rmeanweight") )
			return mWD_rMeanWeight;
		if( nom.equals("borderable") )
			return mWD_bOrderable;
		if( nom.equals("dorderbegin") )
			return mWD_dOrderBegin;
		if( nom.equals("dorderend") )
			return mWD_dOrderEnd;
		if( nom.equals("bsuppliermain") )
			return mWD_bSupplierMain;
		if( nom.equals("iidsupplier") )
			return mWD_iIdSupplier;
		if( nom.equals("iidarticle") )
			return mWD_iIdArticle;
		if( nom.equals("iidsupplfamily") )
			return mWD_iIdSupplFamily;
		if( nom.equals("sarticlecode") )
			return mWD_sArticleCode;
		if( nom.equals("sarticlelibelle") )
			return mWD_sArticleLibelle;
		if( nom.equals("marticlepricepurchasing") )
			return mWD_mArticlePricePurchasing;
		if( nom.equals("marticlestockqte") )
			return mWD_mArticleStockQte;
		if( nom.equals("ssuppliername") )
			return mWD_sSupplierName;
		if( nom.equals("isupplfamilynumber") )
			return mWD_iSupplFamilyNumber;
		if( nom.equals("iidarticledepend") )
			return mWD_iIdArticleDepend;
		if( nom.equals("iidcollectsize") )
			return mWD_iIdCollectsize;
		if( nom.equals("iidcollectcolor") )
			return mWD_iIdCollectColor;
		if( nom.equals("iidcollectlenght") )
			return mWD_iIdCollectLenght;
		if( nom.equals("smesserreur") )
			return mWD_sMessErreur;
		return super.getMembreByName(nom);
	}
	/**
	 * Describes member idMembre for the runtime's reflection. Indexes 0 to 27 follow declaration
	 * order, and every case reports an instance member that is serialisable, with no custom
	 * serialisation name, no mapping and copy options 0. The language-side name is the Java name
	 * without its mWD_ prefix.
	 */
	protected boolean getMembreByIndex(int idMembre, Membre infoMembre)
	{
		switch(idMembre)
		{
			case 0:
				infoMembre.m_refMembre = mWD_iIdSupplArticle;
				infoMembre.m_strNomMembre = "mWD_iIdSupplArticle";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdSupplArticle";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				infoMembre.m_refMembre = mWD_sCode;
				infoMembre.m_strNomMembre = "mWD_sCode";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "sCode";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				infoMembre.m_refMembre = mWD_iPacking;
				infoMembre.m_strNomMembre = "mWD_iPacking";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iPacking";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				infoMembre.m_refMembre = mWD_mPriceUnit;
				infoMembre.m_strNomMembre = "mWD_mPriceUnit";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "mPriceUnit";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4:
				infoMembre.m_refMembre = mWD_rPriceCut;
				infoMembre.m_strNomMembre = "mWD_rPriceCut";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "rPriceCut";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5:
				infoMembre.m_refMembre = mWD_mPriceRetail;
				infoMembre.m_strNomMembre = "mWD_mPriceRetail";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "mPriceRetail";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6:
				infoMembre.m_refMembre = mWD_dModifDate;
				infoMembre.m_strNomMembre = "mWD_dModifDate";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "dModifDate";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7:
				infoMembre.m_refMembre = mWD_sCategoryCode;
				infoMembre.m_strNomMembre = "mWD_sCategoryCode";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "sCategoryCode";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 8:
				infoMembre.m_refMembre = mWD_sCategoryLabel;
				infoMembre.m_strNomMembre = "mWD_sCategoryLabel";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "sCategoryLabel";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 9:
				infoMembre.m_refMembre = mWD_rMeanWeight;
				infoMembre.m_strNomMembre = "mWD_rMeanWeight";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "rMeanWeight";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 10:
				infoMembre.m_refMembre = mWD_bOrderable;
				infoMembre.m_strNomMembre = "mWD_bOrderable";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "bOrderable";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 11:
				infoMembre.m_refMembre = mWD_dOrderBegin;
				infoMembre.m_strNomMembre = "mWD_dOrderBegin";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "dOrderBegin";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 12:
				infoMembre.m_refMembre = mWD_dOrderEnd;
				infoMembre.m_strNomMembre = "mWD_dOrderEnd";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "dOrderEnd";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 13:
				infoMembre.m_refMembre = mWD_bSupplierMain;
				infoMembre.m_strNomMembre = "mWD_bSupplierMain";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "bSupplierMain";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 14:
				infoMembre.m_refMembre = mWD_iIdSupplier;
				infoMembre.m_strNomMembre = "mWD_iIdSupplier";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdSupplier";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 15:
				infoMembre.m_refMembre = mWD_iIdArticle;
				infoMembre.m_strNomMembre = "mWD_iIdArticle";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdArticle";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 16:
				infoMembre.m_refMembre = mWD_iIdSupplFamily;
				infoMembre.m_strNomMembre = "mWD_iIdSupplFamily";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdSupplFamily";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 17:
				infoMembre.m_refMembre = mWD_sArticleCode;
				infoMembre.m_strNomMembre = "mWD_sArticleCode";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "sArticleCode";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 18:
				infoMembre.m_refMembre = mWD_sArticleLibelle;
				infoMembre.m_strNomMembre = "mWD_sArticleLibelle";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "sArticleLibelle";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 19:
				infoMembre.m_refMembre = mWD_mArticlePricePurchasing;
				infoMembre.m_strNomMembre = "mWD_mArticlePricePurchasing";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "mArticlePricePurchasing";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 20:
				infoMembre.m_refMembre = mWD_mArticleStockQte;
				infoMembre.m_strNomMembre = "mWD_mArticleStockQte";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "mArticleStockQte";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 21:
				infoMembre.m_refMembre = mWD_sSupplierName;
				infoMembre.m_strNomMembre = "mWD_sSupplierName";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "sSupplierName";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 22:
				infoMembre.m_refMembre = mWD_iSupplFamilyNumber;
				infoMembre.m_strNomMembre = "mWD_iSupplFamilyNumber";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iSupplFamilyNumber";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 23:
				infoMembre.m_refMembre = mWD_iIdArticleDepend;
				infoMembre.m_strNomMembre = "mWD_iIdArticleDepend";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdArticleDepend";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 24:
				infoMembre.m_refMembre = mWD_iIdCollectsize;
				infoMembre.m_strNomMembre = "mWD_iIdCollectsize";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdCollectsize";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 25:
				infoMembre.m_refMembre = mWD_iIdCollectColor;
				infoMembre.m_strNomMembre = "mWD_iIdCollectColor";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdCollectColor";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 26:
				infoMembre.m_refMembre = mWD_iIdCollectLenght;
				infoMembre.m_strNomMembre = "mWD_iIdCollectLenght";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "iIdCollectLenght";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			// The private error text is also listed and marked serialisable, so it takes part in
			// serialisation and member enumeration like the data columns.
			case 27:
				infoMembre.m_refMembre = mWD_sMessErreur;
				infoMembre.m_strNomMembre = "mWD_sMessErreur";
				infoMembre.m_bStatique = false;
				infoMembre.m_strNomMembreWL = "sMessErreur";
				infoMembre.m_bSerialisable = true;
				infoMembre.m_strNomSerialisation = null;
				infoMembre.m_strMapping = null;
				infoMembre.m_nOptCopie = 0;
				infoMembre.m_nOptCopieEltTableau = 0;
				return true;
			default:
				// Indexes past this class's 28 members are rebased for the base class. For
				// example, index 30 becomes 30 - 28 = 2, so the base class is asked for its own
				// third member. The offset must change whenever a member is added or removed.
				return super.getMembreByIndex(idMembre - 28, infoMembre);
		}
	}
	/**
	 * The class declares no properties, so lookups by name and by index go straight to the base
	 * class. The index offset is 0 because nothing here shifts the numbering.
	 */
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String nom)
	{
		return super.getProprieteByName(nom);
	}
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int idPropriete)
	{
		return super.getProprieteByIndex(idPropriete+0);
	}
	public static void init()
	{
		// Registers the class under its language-side name "claSupplArticle". No static members
		// are declared between the opening and closing calls.
		initDeclarationClasse("claSupplArticle");
		finDeclarationClasse();
	}
	/**
	 * Initialise les membres de la classe avec leurs valeurs par défaut (alias : InitObject)<br>
	 * <br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_initObject()
	{
		// Resets all 28 members to defaults: ids and amounts to 0, strings and dates to empty,
		// packing to 1, orderable to true and supplier-main to false. fWD_find and fWD_find_FromRq
		// rely on it returning true before they fill the object, and they abort on false.
		initExecMethodeClasse("InitObject");
		try
		{
			// Alimentation des membres de la classe
			mWD_iIdSupplArticle.setValeur(0);
			mWD_sCode.setValeur("");
			mWD_iPacking.setValeur(1);
			mWD_mPriceUnit.setValeur(0);
			mWD_rPriceCut.setValeur(0);
			mWD_mPriceRetail.setValeur(0);
			mWD_dModifDate.setValeur("");
			mWD_sCategoryCode.setValeur("");
			mWD_sCategoryLabel.setValeur("");
			mWD_rMeanWeight.setValeur(0);
			// New supplier articles start as orderable. Packing starts at 1, the other non-zero
			// default.
			mWD_bOrderable.setValeur(true);
			mWD_dOrderBegin.setValeur("");
			mWD_dOrderEnd.setValeur("");
			mWD_bSupplierMain.setValeur(false);
			mWD_iIdSupplier.setValeur(0);
			mWD_iIdArticle.setValeur(0);
			mWD_iIdSupplFamily.setValeur(0);
			mWD_sArticleCode.setValeur("");
			mWD_sArticleLibelle.setValeur("");
			mWD_mArticlePricePurchasing.setValeur(0);
			mWD_mArticleStockQte.setValeur(0);
			mWD_sSupplierName.setValeur("");
			mWD_iSupplFamilyNumber.setValeur(0);
			mWD_iIdArticleDepend.setValeur(0);
			mWD_iIdCollectsize.setValeur(0);
			mWD_iIdCollectColor.setValeur(0);
			mWD_iIdCollectLenght.setValeur(0);
			// Clearing the message last means a successful reset leaves no stale error from
			// earlier calls on the same object.
			mWD_sMessErreur.setValeur("");
			return new WDBooleen(true);
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException e)
		{
			// Gestion générale des exceptions
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode InitObject de la classe claSupplArticle \r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Alimente les membres de la classe à partir d'une source de données (alias : UpdateObject)<br>
	 * <br>
	 * @param source source de données<br>
	 * @param withoutComplement WDBooleen optionnel (False) : si vrai, les membres complémentaires ne sont pas copiés<br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_updateObject(WDObjet source,WDObjet withoutComplement)
	{
		// Copies one row into the members. The source is anything whose get(columnName) yields a
		// value, such as the query data source that fWD_find has positioned on a row. Source
		// column names differ from member names, for example "SupplArticleId" goes into
		// mWD_iIdSupplArticle.
		WDObjet bWithoutComplement;
		initExecMethodeClasse("UpdateObject");
		try
		{
			// Normalises the optional second argument into an object whose getBoolean drives the
			// complement block below. The one-argument overload passes false.
			bWithoutComplement = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(withoutComplement,2,false,1);
			try
			{
				// Alimentation des membres de la classe
				mWD_iIdSupplArticle.setValeur(source.get("SupplArticleId"));
				mWD_sCode.setValeur(source.get("SupplArticleCode"));
				mWD_iPacking.setValeur(source.get("SupplArticlePacking"));
				mWD_mPriceUnit.setValeur(source.get("SupplArticlePriceUnit"));
				mWD_rPriceCut.setValeur(source.get("SupplArticlePriceCut"));
				mWD_mPriceRetail.setValeur(source.get("SupplArticlePriceRetail"));
				mWD_dModifDate.setValeur(source.get("SupplArticleModifDate"));
				mWD_sCategoryCode.setValeur(source.get("SupplArticleCategoryCode"));
				mWD_sCategoryLabel.setValeur(source.get("SupplArticleCategoryLabel"));
				mWD_rMeanWeight.setValeur(source.get("SupplArticleMeanWeight"));
				mWD_bOrderable.setValeur(source.get("SupplArticleOrderable"));
				mWD_dOrderBegin.setValeur(source.get("SupplArticleOrderBegin"));
				mWD_dOrderEnd.setValeur(source.get("SupplArticleOrderEnd"));
				mWD_bSupplierMain.setValeur(source.get("SupplArticleSupplierMain"));
				mWD_iIdSupplier.setValeur(source.get("SupplierId"));
				mWD_iIdArticle.setValeur(source.get("ArticleId"));
				mWD_iIdSupplFamily.setValeur(source.get("SupplFamilyId"));
				// Gestion des copies complémentaires
				if(bWithoutComplement.getBoolean() == false)
				{
					mWD_sArticleCode.setValeur(source.get("ArticleCode"));
					mWD_sArticleLibelle.setValeur(source.get("ArticleLibelle"));
					mWD_mArticlePricePurchasing.setValeur(source.get("ArticlePricePurchasing"));
					mWD_mArticleStockQte.setValeur(source.get("ArticleStockQuantity"));
					mWD_sSupplierName.setValeur(source.get("SupplierName"));
					mWD_iSupplFamilyNumber.setValeur(source.get("SupplFamilyNumber"));
					mWD_iIdArticleDepend.setValeur(source.get("ArticleDependId"));
					mWD_iIdCollectsize.setValeur(source.get("CollectionSizeId"));
					mWD_iIdCollectColor.setValeur(source.get("CollectionColorId"));
					mWD_iIdCollectLenght.setValeur(source.get("CollectionLenghtId"));
				}
				// Permet l'utilisation en Cascade de la Méthode UpdateObject
				return new WDBooleen(true);
			}
			catch(fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				// Gestion générale des exceptions
				mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claSupplArticle \r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * The one-argument form copies complement columns as well, because withoutComplement defaults
	 * to false.
	 */
	public WDObjet fWD_updateObject(WDObjet source)
	{
		return fWD_updateObject(source,new WDBooleen(false));
	}
	/**
	 * Réinitialise puis alimente l'objet à partir d'une source de données (alias : Find_FromRq)<br>
	 * <br>
	 * @param source source de données<br>
	 * @param withoutComplement WDBooleen optionnel (False) : si vrai, les membres complémentaires ne sont pas copiés<br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_find_FromRq(WDObjet source,WDObjet withoutComplement)
	{
		// Resets and then fills from source. The reset matters when complements are skipped,
		// because those members then hold defaults instead of values left over from a previously
		// loaded row.
		initExecMethodeClasse("Find_FromRq");
		try
		{
			WDObjet bWithoutComplement;
			// Traitement des paramétres
			bWithoutComplement = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(withoutComplement,2,false,1);
			try
			{
				// Initialisation
				if(this.fWD_initObject().getBoolean() == false)
				{
					return new WDBooleen(false);
				}
				if(this.fWD_updateObject(source, bWithoutComplement).getBoolean() == false)
				{
					return new WDBooleen(false);
				}
				return new WDBooleen(true);
			}
			catch(fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				// Gestion générale des exceptions
				mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claSupplArticle\r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Defaults withoutComplement to false, so the complement members are filled as well.
	 */
	public WDObjet fWD_find_FromRq(WDObjet source)
	{
		return fWD_find_FromRq(source,new WDBooleen(false));
	}
	/**
	 * Retourne le membre sMessErreur<br>
	 * <br>
	 * @return WDChaineU
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		// Read-only accessor for the error text that the other methods build up. It has no catch
		// block of its own.
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			return mWD_sMessErreur;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Lecture de l'article de fournisseur [iIdSupplArticle] (alias : Find)<br>
	 * <br>
	 * @param idArticle WDEntier4: identifiant de l'article de fournisseur<br>
	 * @param simplyText WDBooleen optionnel (False) : utilisation de la requête texte simple<br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_find(WDObjet idArticle,WDObjet simplyText)
	{
		// Loads the record with the given id. It resets the object, builds the query text from a
		// GWDCclaSupplArticleTrt instance, executes the query into a temporary data source, reads
		// its first row and copies that row through fWD_updateObject. It returns false, with a
		// message set, when the query cannot run, when no row matches or when the copy fails.
		initExecMethodeClasse("Find");
		try
		{
			// Starts as the runtime's unallocated reference and is replaced by a real instance
			// before first use.
			WDObjet trt = WDVarNonAllouee.ref;
			WDObjet sRequete = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet lIdArticle;
			WDObjet bSimplyText;
			// Unlike fWD_updateObject, both arguments are processed here with the true flag. The
			// boolean for simple text defaults to false through the one-argument overload.
			lIdArticle = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(idArticle,1,true,8);
			bSimplyText = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(simplyText,2,true,1);
			try
			{
				// Instanciation de la classe de traitement des Requêtes
				trt = new WDInstance(new GWDCclaSupplArticleTrt());
				// modification du nom de la source
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				// nom unique pour la requête
				sdSource.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));
				// Initialisation
				if(this.fWD_initObject().getBoolean() == false)
				{
					return new WDBooleen(false);
				}
				// Initialisation de la classe Trt<->Objet
				trt.checkType(GWDCclaSupplArticleTrt.class).mWD_iRqIdSupplArticle.setValeur(lIdArticle);
				// The simple-text flag chooses between the helper's two query texts, and the same
				// flag later suppresses complement copying.
				if(bSimplyText.getBoolean())
				{
					sRequete.setValeur(trt.checkType(GWDCclaSupplArticleTrt.class).fWD_get_sRqSupplArticleSimpleText());
				}
				else
				{
					sRequete.setValeur(trt.checkType(GWDCclaSupplArticleTrt.class).fWD_get_sRqSupplArticleText());
				}
				// Déclaration et exécution de la requête
				if(fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(sdSource, sRequete).getBoolean() == false)
				{
					// Mise à jour du Message d'erreur
					mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Exécution impossible de la requête de sélection d'un article de fournisseur.\r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				// Lecture de l'enregistrement de l'article (un seul attendu)
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(sdSource);
				if(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					// Mise à jour du Message d'erreur
					mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Article de fournisseur inconnu : ")).opPlus(lIdArticle).opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
					// Sortie avec l'article non trouvé
					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				// modification des membres de la classe
				if(this.fWD_updateObject(sdSource,bSimplyText).getBoolean() == false)
				{
					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				// destruction de la source temporaire
				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDBooleen(true);
			}
			catch(fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode Find de la classe claSupplArticle \r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Defaults to the full query text, so complement columns are loaded.
	 */
	public WDObjet fWD_find(WDObjet idArticle)
	{
		return fWD_find(idArticle,new WDBooleen(false));
	}
	/**
	 * Ajoute ou modifie l'article de fournisseur dans le fichier (alias : UpdateFile)<br>
	 * <br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_updateFile()
	{
		// Writes the own columns to the file. When the id is 0 it clears the record buffer and
		// adds a record. Otherwise it positions on the existing record by key and modifies it,
		// failing with a message if that record is absent.
		initExecMethodeClasse("UpdateFile");
		try
		{
			// Initialisation du pointeur de fichier
			if(mWD_iIdSupplArticle.opEgal(0))
			{
				// Initialisation du pointeur de fichier
				fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle"));
			}
			else
			{
				fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idsupplarticle"), mWD_iIdSupplArticle);
				if(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle")).getBoolean() == false)
				{
					// l'article doit exister
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("L'article de fournisseur n'existe pas : ")).opPlus(mWD_iIdSupplArticle).opPlus("\r\n")));
					return new WDBooleen(false);
				}
			}
			// Maj des rubriques
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("code").setValeur(mWD_sCode);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("packing").setValeur(mWD_iPacking);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("priceunit").setValeur(mWD_mPriceUnit);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("pricecut").setValeur(mWD_rPriceCut);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("priceretail").setValeur(mWD_mPriceRetail);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("modifdate").setValeur(mWD_dModifDate);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("categorycode").setValeur(mWD_sCategoryCode);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("categorylabel").setValeur(mWD_sCategoryLabel);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("meanweight").setValeur(mWD_rMeanWeight);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("orderable").setValeur(mWD_bOrderable);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("orderbegin").setValeur(mWD_dOrderBegin);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("orderend").setValeur(mWD_dOrderEnd);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("suppliermain").setValeur(mWD_bSupplierMain);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("idsupplfamily").setValeur(mWD_iIdSupplFamily);
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("idsupplier").setValeur(mWD_iIdSupplier);
			// Enregistrement
			if(mWD_iIdSupplArticle.opEgal(0))
			{
				fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle"));
				// The data layer reports write failures through the global ErreurDetectee flag
				// rather than by throwing, so it is checked right after each write.
				if(fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean())
				{
					// The id in this message is still 0, because the generated key has not been
					// read back yet.
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Ajout impossible de l'article du fournisseur : ")).opPlus(mWD_iIdSupplArticle).opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				// Mise à jour de l'identifiant de la classe
				mWD_iIdSupplArticle.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("idsupplarticle"));
			}
			else
			{
				// Writes the buffer over the record that hLitRecherchePremier positioned on above.
				fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle"));
				if(fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean())
				{
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Modification  impossible de l'article du fournisseur : ")).opPlus(mWD_iIdSupplArticle).opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException e)
		{
			// Gestion générale des exceptions
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateFile de la classe claSupplArticle \r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Contrôle la validité de l'objet avant enregistrement (alias : UpdateIntegrity)<br>
	 * <br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_updateIntegrity()
	{
		// Checks the object before a write. It clears the message, then appends one line per
		// failed rule without stopping at the first failure. It returns true only when the message
		// is blank after trimming, so a caller sees every problem at once.
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			// Initialisation des messages d'erreurs
			mWD_sMessErreur.setValeur("");
			// Le fournisseur est obligatoire
			if(mWD_iIdSupplier.opEgal(0))
			{
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le fournisseur doit être renseigné \r\n"));
			}
			// L'article est obligatoire
			if(mWD_iIdArticle.opEgal(0))
			{
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("L'article doit être précisé.\r\n"));
			}
			// Article déjà existant pour le fournisseur
			if(mWD_iIdSupplArticle.opEgal(0))
			{
				// The duplicate check runs only for new records. It searches the composite key
				// "idsupplierarticle" with the pair (supplier, article), and if a record is found,
				// that record's stored code is quoted from the file buffer.
				if(fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idsupplierarticle"), new WDSerie(new WDObjet[]{mWD_iIdSupplier, mWD_iIdArticle})).getBoolean())
				{
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Pour ce fournisseur la référence article est déjà existant.Référence fournisseur :")).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle").getRubriqueSansCasseNiAccent("code")).opPlus("\r\n")));
				}
			}
			// La référence fournisseur est obligatoire
			if(mWD_sCode.opEgal(""))
			{
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("La référence article du fournisseur doit être saisie.\r\n"));
			}
			// Saisie du conditionnement
			if(mWD_iPacking.opEgal(0))
			{
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le conditionnement doit être indiqué.\r\n"));
			}
			// Cohérence de la période de commande
			if(mWD_dOrderBegin.opDiff("") & mWD_dOrderEnd.opDiff(""))
			{
				if(mWD_dOrderBegin.opSup(mWD_dOrderEnd))
				{
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("La période commande autorisée n'est pas correcte\r\n"));
				}
			}
			// Tests
			if((fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(mWD_sMessErreur)).opDiff("") == false)
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException e)
		{
			// Gestion générale des exceptions
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claSupplArticle\r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Supprime l'article de fournisseur du fichier (alias : DeleteFile)<br>
	 * <br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_deleteFile()
	{
		// Deletes the stored record with this object's key. A key that is not found, including 0
		// when no record has that key, is not an error: the method returns true because there is
		// nothing to delete.
		initExecMethodeClasse("DeleteFile");
		try
		{
			// Initialisation du pointeur de fichier
			fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idsupplarticle"), mWD_iIdSupplArticle);
			if(fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle")).getBoolean())
			{
				// Suppression
				fr.pcsoft.wdjava.api.WDAPIHF.hSupprime(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("supplarticle"));
				// As with writes, a delete failure shows only through the global ErreurDetectee
				// flag, and the message then overwrites any earlier text.
				if(fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean())
				{
					mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Suppression impossible de l'article du fournisseur")).opPlus(mWD_iIdSupplArticle).opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException e)
		{
			// Gestion générale des exceptions
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode DeleteFile de la classe claSupplArticle \r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Contrôle la possibilité de supprimer l'objet (alias : DeleteIntegrity)<br>
	 * <br>
	 * @return WDBooleen
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		// Clears the message and applies no rules, so it returns true unless the runtime raises a
		// WDException. Any delete restrictions would be added as checks that append to the message
		// before the test.
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			// Initialisation des messages d'erreurs
			mWD_sMessErreur.setValeur("");
			// Tests
			if((fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(mWD_sMessErreur)).opDiff("") == false)
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException e)
		{
			// Gestion générale des exceptions
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claSupplArticle \r\n")).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Nothing is released at destruction. The temporary data source in fWD_find is cancelled
	 * within that call.
	 */
	protected void destructeur()
	{
	}
	/**
	 * Retourne le type de contexte HF utilisé pour la classe.<br>
	 * <br>
	 * @return Un entier conforme aux constantes de gestion de contexte HF des classes
	 */
	public int getModeContexteHF()
	{
		return 1;
	}
}
;
