/*
 * Builds SQL query text for supplier articles from a set of filter fields, counts supplier
 * articles for a supplier and family, and maps a category code to a label. The class holds
 * seventeen request fields. A caller sets the fields and then calls fWD_get_sRqSupplArticleText or
 * fWD_get_sRqSupplArticleSimpleText, which only read the fields and return a query string without
 * running it. The runtime reaches each field by lower-case name through getMembreByName or by
 * position through getMembreByIndex, and both must stay in step with the field list. Only the
 * static fWD_get_iNbArticle runs a query itself; the other static method only compares strings.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Every instance method is bracketed by initExecMethodeClasse and finExecMethodeClasse inside
 * try/finally. The pair is closed even when query building throws.
 */
class GWDCclaSupplArticleTrt extends WDClasse
{
    /**
     * Integer filters such as this one take effect only when their value differs from 0. An ID of
     * 0 can therefore not be searched for and means "no restriction".
     */
    public WDObjet mWD_iRqIdSupplArticle = (WDObjet) new WDEntier4();
    public WDObjet mWD_iRqIdSupplier = (WDObjet) new WDEntier4();
    public WDObjet mWD_iRqIdSupplierGroup = (WDObjet) new WDEntier4();
    public WDObjet mWD_iRqIdArticle = (WDObjet) new WDEntier4();
    /**
     * Text filters take effect only when non-empty. Single quotes in the value are doubled before
     * it is placed inside a SQL literal.
     */
    public WDObjet mWD_sRqCategoryCode = (WDObjet) new WDChaineU();
    /**
     * Boolean flags add a fixed predicate when true and add nothing when false. A false flag never
     * adds the opposite condition.
     */
    public WDObjet mWD_bRqCategoryNo = (WDObjet) new WDBooleen();
    public WDObjet mWD_bRqFamilyNo = (WDObjet) new WDBooleen();
    public WDObjet mWD_bRqOrderable = (WDObjet) new WDBooleen();
    public WDObjet mWD_bRqActif = (WDObjet) new WDBooleen();
    public WDObjet mWD_bRqOrderToday = (WDObjet) new WDBooleen();
    /**
     * Used only by fWD_get_sRqSupplArticleText; the simple query ignores it, as it ignores every
     * filter except the supplier-article ID, the supplier ID and the supplier article code.
     */
    public WDObjet mWD_iRqIdSupplFamily = (WDObjet) new WDEntier4();
    public WDObjet mWD_sRqSupplArtCode = (WDObjet) new WDChaineU();
    public WDObjet mWD_bRqNewArticle = (WDObjet) new WDBooleen();
    public WDObjet mWD_bRqPromoArticle = (WDObjet) new WDBooleen();
    /**
     * Matched as a substring of ARTICLE.AR_LIBELLE, so a value of pain becomes LIKE '%pain%'.
     */
    public WDObjet mWD_sRqArticleLibelle = (WDObjet) new WDChaineU();
    /**
     * Selects the ORDER BY clause of the full query: 5, 1, 2, 3 and 4 choose specific orders, and
     * any other value falls back to the label order.
     */
    public WDObjet mWD_iRqSort = (WDObjet) new WDEntier4();
    /**
     * Comma-separated list of article IDs; it reaches the SQL only after listeIdNumerique keeps
     * its integer pieces.
     */
    public WDObjet mWD_sRqListeIdArticle = (WDObjet) new WDChaineU();
    
    /**
     * Java runs the field initialisers after super() and before this body, so all seventeen
     * members already exist when the runtime's constructor bracket opens. Nothing else happens
     * between the init and fin calls.
     */
    public GWDCclaSupplArticleTrt() {
        super();
        initExecConstructeurClasse();
        finExecConstructeurClasse();
    }

    /**
     * Both this method and getEnsemble return the same project singleton from
     * GWDPNcRetailMobile.getInstance.
     */
    public WDProjet getProjet() {
        return GWDPNcRetailMobile.getInstance();
    }

    public IWDEnsembleElement getEnsemble() {
        return GWDPNcRetailMobile.getInstance();
    }


    /**
     * Compares with case-sensitive equals against lower-case keys, so a caller must pass the
     * lower-cased member name: irqsort finds mWD_iRqSort, but iRqSort does not. Any name not
     * matched here is resolved by the parent class. A member added to the class needs a key here
     * as well as a case in getMembreByIndex.
     */
    protected WDObjet getMembreByName( String _sNom) {
        // on test les champ
        if (_sNom.equals("irqidsupplarticle"))
	    {
            return mWD_iRqIdSupplArticle;
        }
        if (_sNom.equals("irqidsupplier"))
	    {
            return mWD_iRqIdSupplier;
        }
        if (_sNom.equals("irqidsuppliergroup"))
	    {
            return mWD_iRqIdSupplierGroup;
        }
        if (_sNom.equals("irqidarticle"))
	    {
            return mWD_iRqIdArticle;
        }
        if (_sNom.equals("srqcategorycode"))
	    {
            return mWD_sRqCategoryCode;
        }
        if (_sNom.equals("brqcategoryno"))
	    {
            return mWD_bRqCategoryNo;
        }
        if (_sNom.equals("brqfamilyno"))
	    {
            return mWD_bRqFamilyNo;
        }
        if (_sNom.equals("brqorderable"))
	    {
            return mWD_bRqOrderable;
        }
        if (_sNom.equals("brqactif"))
	    {
            return mWD_bRqActif;
        }
        if (_sNom.equals("brqordertoday"))
	    {
            return mWD_bRqOrderToday;
        }
        if (_sNom.equals("irqidsupplfamily"))
	    {
            return mWD_iRqIdSupplFamily;
        }
        if (_sNom.equals("srqsupplartcode"))
	    {
            return mWD_sRqSupplArtCode;
        }
        if (_sNom.equals("brqnewarticle"))
	    {
            return mWD_bRqNewArticle;
        }
        if (_sNom.equals("brqpromoarticle"))
	    {
            return mWD_bRqPromoArticle;
        }
        if (_sNom.equals("srqarticlelibelle"))
	    {
            return mWD_sRqArticleLibelle;
        }
        if (_sNom.equals("irqsort"))
	    {
            return mWD_iRqSort;
        }
        if (_sNom.equals("srqlisteidarticle"))
	    {
            return mWD_sRqListeIdArticle;
        }
        return super.getMembreByName(_sNom);
    }

    /**
     * Fills _aInformationMembre for the member at position _nNumMembre and returns true. Indexes 0
     * to 16 follow the field declaration order. Each entry gives the Java field name, the name
     * without the mWD_ prefix, and marks the member as non-static and serialisable with no custom
     * serialisation name or mapping.
     */
    protected boolean getMembreByIndex( int _nNumMembre, Membre _aInformationMembre) {
         
        switch(_nNumMembre) 
        {
            // On test les champ
            case 0:
                _aInformationMembre.m_refMembre = mWD_iRqIdSupplArticle;
                _aInformationMembre.m_strNomMembre = "mWD_iRqIdSupplArticle";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "iRqIdSupplArticle";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 1:
                _aInformationMembre.m_refMembre = mWD_iRqIdSupplier;
                _aInformationMembre.m_strNomMembre = "mWD_iRqIdSupplier";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "iRqIdSupplier";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 2:
                _aInformationMembre.m_refMembre = mWD_iRqIdSupplierGroup;
                _aInformationMembre.m_strNomMembre = "mWD_iRqIdSupplierGroup";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "iRqIdSupplierGroup";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 3:
                _aInformationMembre.m_refMembre = mWD_iRqIdArticle;
                _aInformationMembre.m_strNomMembre = "mWD_iRqIdArticle";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "iRqIdArticle";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 4:
                _aInformationMembre.m_refMembre = mWD_sRqCategoryCode;
                _aInformationMembre.m_strNomMembre = "mWD_sRqCategoryCode";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "sRqCategoryCode";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 5:
                _aInformationMembre.m_refMembre = mWD_bRqCategoryNo;
                _aInformationMembre.m_strNomMembre = "mWD_bRqCategoryNo";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "bRqCategoryNo";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 6:
                _aInformationMembre.m_refMembre = mWD_bRqFamilyNo;
                _aInformationMembre.m_strNomMembre = "mWD_bRqFamilyNo";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "bRqFamilyNo";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 7:
                _aInformationMembre.m_refMembre = mWD_bRqOrderable;
                _aInformationMembre.m_strNomMembre = "mWD_bRqOrderable";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "bRqOrderable";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 8:
                _aInformationMembre.m_refMembre = mWD_bRqActif;
                _aInformationMembre.m_strNomMembre = "mWD_bRqActif";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "bRqActif";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 9:
                _aInformationMembre.m_refMembre = mWD_bRqOrderToday;
                _aInformationMembre.m_strNomMembre = "mWD_bRqOrderToday";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "bRqOrderToday";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 10:
                _aInformationMembre.m_refMembre = mWD_iRqIdSupplFamily;
                _aInformationMembre.m_strNomMembre = "mWD_iRqIdSupplFamily";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "iRqIdSupplFamily";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 11:
                _aInformationMembre.m_refMembre = mWD_sRqSupplArtCode;
                _aInformationMembre.m_strNomMembre = "mWD_sRqSupplArtCode";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "sRqSupplArtCode";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 12:
                _aInformationMembre.m_refMembre = mWD_bRqNewArticle;
                _aInformationMembre.m_strNomMembre = "mWD_bRqNewArticle";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "bRqNewArticle";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 13:
                _aInformationMembre.m_refMembre = mWD_bRqPromoArticle;
                _aInformationMembre.m_strNomMembre = "mWD_bRqPromoArticle";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "bRqPromoArticle";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 14:
                _aInformationMembre.m_refMembre = mWD_sRqArticleLibelle;
                _aInformationMembre.m_strNomMembre = "mWD_sRqArticleLibelle";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "sRqArticleLibelle";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 15:
                _aInformationMembre.m_refMembre = mWD_iRqSort;
                _aInformationMembre.m_strNomMembre = "mWD_iRqSort";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "iRqSort";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            case 16:
                _aInformationMembre.m_refMembre = mWD_sRqListeIdArticle;
                _aInformationMembre.m_strNomMembre = "mWD_sRqListeIdArticle";
                _aInformationMembre.m_bStatique = false;
                _aInformationMembre.m_strNomMembreWL = "sRqListeIdArticle";
                _aInformationMembre.m_bSerialisable = true;
                _aInformationMembre.m_strNomSerialisation = null;
                _aInformationMembre.m_strMapping = null;
                _aInformationMembre.m_nOptCopie = 0;
                _aInformationMembre.m_nOptCopieEltTableau = 0;
                return true;
            default:
                // Positions past the seventeen own members are shifted down by 17 so that the
                // parent's members are numbered after them. For example, index 18 asks the parent
                // for its index 1. Adding a member requires a new case and a larger offset, or
                // every parent index moves.
                return super.getMembreByIndex(_nNumMembre - 17, _aInformationMembre);
        }
    }

    /**
     * The class declares no properties of its own, so lookups by name go straight to the parent.
     */
    protected WDPropriete getProprieteByName( String _sNom) {
        return super.getProprieteByName(_sNom);
    }

    protected WDPropriete getProprieteByIndex( int _nNumPropriete) {
        switch(_nNumPropriete) 
        {
            default:
                // Subtracting 0 keeps parent property indexes unchanged, which matches the absence
                // of own properties.
                return super.getProprieteByIndex(_nNumPropriete - 0);
        }
    }

    /**
     * Registers the class under claSupplArticleTrt, the same name the static methods pass when
     * they open their execution bracket.
     */
    public static void init() {
        initDeclarationClasse("claSupplArticleTrt");
        finDeclarationClasse();
    }

    /**
     * Returns a full SELECT over supplier articles joined with article, supplier and, optionally,
     * family and promotion data. Filters are applied in a fixed order after the base WHERE, and
     * exactly one ORDER BY is appended last. ws_Requete is declared before the try so that it can
     * be returned after the finally block has closed the bracket.
     */
    public WDObjet fWD_get_sRqSupplArticleText()
    {
		WDObjet ws_Requete;
    
		initExecMethodeClasse( "Get_sRqSupplArticleText");
		try
		{
			ws_Requete = (WDObjet) new WDChaineU();
			WDObjet ws_DateDuJour = (WDObjet) new WDChaineU();

			// The base text already ends its WHERE with the two join conditions, so every filter
			// below can simply append a line beginning with AND. The LEFT JOIN keeps articles
			// without a family, whose SupplFamilyNumber is then null. The comma joins drop
			// supplier articles whose article or supplier row is missing. %1 sits directly after
			// ARTICLE in the FROM list so that an extra JOIN on ARTICLE can be spliced in.
			ws_Requete.setValeur("SELECT \r\nSUPPLARTICLE.IDSUPPLARTICLE as SupplArticleId, \r\nSUPPLARTICLE.CODE as SupplArticleCode, \r\nSUPPLARTICLE.PACKING as SupplArticlePacking, \r\nSUPPLARTICLE.PRICEUNIT as SupplArticlePriceUnit, \r\nSUPPLARTICLE.PRICECUT as SupplArticlePriceCut, \r\nSUPPLARTICLE.PRICERETAIL as SupplArticlePriceRetail, \r\nSUPPLARTICLE.MODIFDATE as SupplArticleModifDate, \r\nSUPPLARTICLE.CategoryCode as SupplArticleCategoryCode, \r\nSUPPLARTICLE.CategoryLabel as SupplArticleCategoryLabel, \r\nSUPPLARTICLE.MeanWeight as SupplArticleMeanWeight, \r\nSUPPLARTICLE.Orderable as SupplArticleOrderable, \r\nSUPPLARTICLE.OrderBegin as SupplArticleOrderBegin,\r\nSUPPLARTICLE.OrderEnd as SupplArticleOrderEnd,\r\nSUPPLARTICLE.SupplierMain as SupplArticleSupplierMain, \r\nSUPPLARTICLE.IDSUPPLIER as SupplierId, \r\nSUPPLARTICLE.IDARTICLE as ArticleId, \r\nSUPPLARTICLE.IDSUPPLFAMILY as SupplFamilyId, \r\nARTICLE.AR_CODE as ArticleCode, \r\nARTICLE.AR_LIBELLE as ArticleLibelle, \r\nARTICLE.AR_PAHT as ArticlePricePurchasing, \r\nARTICLE.AR_STOCKQTE as ArticleStockQuantity, \r\nARTICLE.SortCode as ArticleSortCode, \r\nARTICLE.IDARTICLEDEPEND as ArticleDependId,\r\nARTICLE.IDCOLLECTSIZE as CollectionSizeId,\r\nARTICLE.IDCOLLECTCOLOR as CollectionColorId,\r\nARTICLE.IDCOLLECTLENGTH as CollectionLenghtId,\r\nSUPPLFAMILY.NUMBER as SupplFamilyNumber, \r\nSUPPLIER.NAME as SupplierName \r\nFROM \r\nSUPPLARTICLE\r\nLEFT JOIN SUPPLFAMILY on ( SUPPLFAMILY.IDSUPPLFAMILY=SUPPLARTICLE.IDSUPPLFAMILY ), \r\nARTICLE %1, \r\nSUPPLIER\r\nWHERE \r\nARTICLE.IDARTICLE=SUPPLARTICLE.IDARTICLE \r\nAND \r\nSUPPLIER.IDSUPPLIER=SUPPLARTICLE.IDSUPPLIER "
            );
        
			// With the promo flag set, the inner join keeps only articles that have a PROMO row
			// whose PR_DATEDEB to PR_DATEFIN range contains the value from WDAPIDate.dateSys. That
			// value is inserted as a quoted literal in both comparisons.
			if (mWD_bRqPromoArticle.getBoolean()) {
            	ws_DateDuJour.setValeur((WDObjet) new WDChaineU(" JOIN PROMO ON (PROMO.IDARTICLE=ARTICLE.IDARTICLE AND PROMO.PR_DATEDEB<='").opPlus(WDAPIDate.dateSys()).opPlus("' AND PROMO.PR_DATEFIN>='").opPlus(WDAPIDate.dateSys()).opPlus("')"));
        	}
			// %1 is replaced by the promo join, or by an empty string
			ws_Requete.setValeur(WDAPIChaine.chaineConstruit(ws_Requete,ws_DateDuJour));
		
            // A supplier-article ID of 42 appends the line AND SUPPLARTICLE.IDSUPPLARTICLE=42; a
            // value of 0 appends nothing.
            if (mWD_iRqIdSupplArticle.opDiff(0)) {
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLARTICLE.IDSUPPLARTICLE=").opPlus(mWD_iRqIdSupplArticle)));
            }
            
            if (mWD_iRqIdSupplier.opDiff(0)) {
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLARTICLE.IDSUPPLIER=").opPlus(mWD_iRqIdSupplier)));
            }
            
            // This filter tests the joined SUPPLIER row, not SUPPLARTICLE, so it selects every
            // supplier in the group.
            if (mWD_iRqIdSupplierGroup.opDiff(0)) {
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLIER.IdSupplierGroup=").opPlus(mWD_iRqIdSupplierGroup)));
            }
            
            if (mWD_iRqIdArticle.opDiff(0)) {
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLARTICLE.IDARTICLE=").opPlus(mWD_iRqIdArticle)));
            }
            
            // Keeps rows whose CategoryCode equals the empty literal. This is independent of
            // sRqCategoryCode, and both predicates are added when both are set.
            if (mWD_bRqCategoryNo.getBoolean()) {
                ws_Requete.setValeur(ws_Requete.opPlus("\r\nAND SUPPLARTICLE.CategoryCode='' "));
            }
		
            // Keeps rows whose IDSUPPLFAMILY is 0, which is a separate test from the LEFT JOIN
            // finding no family.
            if (mWD_bRqFamilyNo.getBoolean()) {
                ws_Requete.setValeur(ws_Requete.opPlus("\r\nAND SUPPLARTICLE.IDSUPPLFAMILY=0"));
            }
            
            if (mWD_iRqIdSupplFamily.opDiff(0)) {
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLARTICLE.IDSUPPLFAMILY=").opPlus(mWD_iRqIdSupplFamily)));
            }
            
            if (mWD_sRqCategoryCode.opDiff("")) {
                // Doubling the quotes keeps the literal closed: a code of A'B becomes 'A''B'. The
                // trailing space is harmless because the next fragment starts with a line break.
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLARTICLE.CategoryCode='").opPlus(mWD_sRqCategoryCode.getString().replace("'", "''")).opPlus("' ")));            
            }
            
            if (mWD_bRqOrderable.getBoolean()) {
                ws_Requete.setValeur(ws_Requete.opPlus("\r\nAND SUPPLARTICLE.Orderable=1 "));
            }
            
            if (mWD_sRqSupplArtCode.opDiff("")) {
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLARTICLE.CODE ='").opPlus(mWD_sRqSupplArtCode.getString().replace("'", "''")).opPlus("'")));
            }
        
            if (mWD_bRqNewArticle.getBoolean()) {
                ws_Requete.setValeur(ws_Requete.opPlus("\r\nAND ARTICLE.NewArticle=1 "));
            }
        
            // Each bound passes when its column is empty or when the current date lies on the
            // right side of it. The columns are compared as text with the dateSys value, so both
            // must share one format for the comparison to order correctly.
            if (mWD_bRqOrderToday.getBoolean()) {
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND ( SUPPLARTICLE.OrderBegin='' OR SUPPLARTICLE.OrderBegin<='").opPlus(WDAPIDate.dateSys()).opPlus("' )")));
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND ( SUPPLARTICLE.OrderEnd='' OR SUPPLARTICLE.OrderEnd>='").opPlus(WDAPIDate.dateSys()).opPlus("' )")));
            	}
            
            // The raw list is never concatenated into the SQL; only the integer pieces kept by
            // listeIdNumerique are.
            // A list with no integer piece matches no row.
            if (mWD_sRqListeIdArticle.opDiff("")) {
                // An input of 12, x, 7 yields 12,7 and therefore IN(12,7). An input of x, y yields
                // nothing, and the branch below then adds AND 1=0.
                String sIds = listeIdNumerique(mWD_sRqListeIdArticle.getString());
                if (sIds.isEmpty()) {
                    ws_Requete.setValeur(ws_Requete.opPlus("\r\nAND 1=0"));
                } else {
                    ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND SUPPLARTICLE.IDARTICLE IN(").opPlus(sIds).opPlus(")")));
                }
            }
            
            if (mWD_sRqArticleLibelle.opDiff("")) {
                // Only quotes are doubled here. The value is wrapped in % on both sides, so it
                // matches anywhere in the label.
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nAND ARTICLE.AR_LIBELLE LIKE '%").opPlus(mWD_sRqArticleLibelle.getString().replace("'", "''")).opPlus("%'")));
            }
            
            // Excludes only rows whose AR_ARCHIVE is exactly 1; other values pass.
            if (mWD_bRqActif.getBoolean()) {
                ws_Requete.setValeur(ws_Requete.opPlus("\r\nAND ARTICLE.AR_ARCHIVE<>1"));
            }
        
            // The ORDER BY clauses use the column aliases from the SELECT list. Value 5 sorts by
            // ArticleSortCode and then ArticleLibelle; 3 puts the most recently modified rows
            // first.
            if (mWD_iRqSort.opEgal(5)) {
                ws_Requete.setValeur(ws_Requete.opPlus(" ORDER BY ArticleSortCode, ArticleLibelle"));
            }
            else if (mWD_iRqSort.opEgal(1)) {
                ws_Requete.setValeur(ws_Requete.opPlus(" ORDER BY ArticleLibelle"));
            }
            else if (mWD_iRqSort.opEgal(2)) {
                ws_Requete.setValeur(ws_Requete.opPlus(" ORDER BY SupplierName"));
            }
            else if (mWD_iRqSort.opEgal(3)) {
                ws_Requete.setValeur(ws_Requete.opPlus(" ORDER BY SupplArticleModifDate DESC"));
            }
            else if (mWD_iRqSort.opEgal(4)) {
                ws_Requete.setValeur(ws_Requete.opPlus(" ORDER BY SupplFamilyNumber, SupplArticleCode"));
            }
            else {
                // Any iRqSort value other than 1 to 5 sorts by article label, the same order as 1.
                ws_Requete.setValeur(ws_Requete.opPlus(" ORDER BY ArticleLibelle")); 
            }
            
		}
		finally
		{
			// Runs before the return below, so the bracket is closed even on the normal path.
			finExecMethodeClasse();
		}
		return ws_Requete;
	}
    
    /**
     * Counts SUPPLARTICLE rows joined to ARTTVA for one supplier and one family, and optionally
     * for one VAT ID. It runs the query on its own data source and returns the NbArticle column of
     * the first row. If the query fails or returns no row, it returns an integer 0 instead, so the
     * caller cannot tell a failure from an empty count.
     */
    public static WDObjet fWD_get_iNbArticle(WDObjet _dwd_i_ID_Supplier, WDObjet _dwd_i_SupplFamily, WDObjet _dwd_i_IDTVA)
    {	
		// Static methods open their bracket with the registered class name because there is no
		// instance to identify.
		initExecMethodeStatiqueClasse("Get_iNbArticle","claSupplArticleTrt");
		try
		{
			WDObjet ws_requete = (WDObjet) new WDChaineU();
			WDObjet ws_conn = (WDObjet) new WDSourceDonnees();

			//Alimentation des paramètres locaux
			WDObjet ws_IDSupplier = WDParametre.traiterParametre( _dwd_i_ID_Supplier, 1, false, 8);
			// Each of the three parameters is normalised through WDParametre.traiterParametre with
			// its 1-based position before use.
			WDObjet ws_IDSupplFamily =  WDParametre.traiterParametre( _dwd_i_SupplFamily, 2, false, 8);
			WDObjet ws_IDTVA =  WDParametre.traiterParametre( _dwd_i_IDTVA, 3, false, 8);

			((WDSourceDonnees) ws_conn).setNomSource("sdSQL");
			ws_conn.setValeur(WDAPIDiversSTD.donneGUID(0));
            
			// %1 and %2 are placeholders that chaineConstruit fills with the supplier and family
			// IDs; the VAT filter is appended afterwards only when its ID is non-zero.
			ws_requete.setValeur(
				"SELECT \r\n"
				+"count(*)  as NbArticle \r\n"
				+"FROM \r\n"
				+"SUPPLARTICLE, \r\n"
                +"ARTTVA \r\n"
				+"WHERE \r\n"
				+"ARTTVA.IDARTICLE=SUPPLARTICLE.IDARTICLE \r\n"
                +"AND \r\n"
                +"SUPPLARTICLE.IDSUPPLIER=%1 \r\n"
                +"AND \r\n"
                +"SUPPLARTICLE.IDSUPPLFAMILY=%2 "
				);
            
			// The IDs are passed as their string forms. A supplier of 3 and a family of 9 give
			// SUPPLARTICLE.IDSUPPLIER=3 AND SUPPLARTICLE.IDSUPPLFAMILY=9.
			ws_requete.setValeur(WDAPIChaine.chaineConstruit(ws_requete,new String[]{ws_IDSupplier.getString(),ws_IDSupplFamily.getString()}));
            
            // With a VAT ID of 0, articles are counted across all of their ARTTVA rows. An article
            // with several VAT rows is then counted once per row, because the join multiplies
            // rows.
            if (ws_IDTVA.opDiff(0))
            {
                ws_requete.setValeur(ws_requete.opPlus((WDObjet) new WDChaineU("\r\nAND ARTTVA.IDTVA=").opPlus(ws_IDTVA)));
            }

			if(WDAPIHF.hExecuteRequeteSQL(ws_conn,new WDEntier4(0),ws_requete).getBoolean())
			{
				// count(*) always yields one row when the query succeeds, so this read normally
				// succeeds; the check guards the read anyway.
				if(WDAPIHF.hLitPremier(ws_conn).getBoolean())
				{
					return ws_conn.get("NbArticle");
				}   
			}
			// Reached when execution fails or no first row can be read.
			return new WDEntier4(0);
		}
		finally 
		{
			// Closes the static bracket on every path, including the early return of the count.
			finExecMethodeClasse();
		}
	}
    
    /**
     * Returns a SELECT over SUPPLARTICLE alone, with no joins or ORDER BY. It honours only the
     * supplier-article ID, the supplier ID and the supplier article code. Unlike the full query,
     * it has no fixed WHERE, so conditions are collected in ws_Where and joined with AND only when
     * something precedes them.
     */
    public WDObjet fWD_get_sRqSupplArticleSimpleText()
    {
		WDObjet ws_Requete;
    
		initExecMethodeClasse( "Get_sRqSupplArticleSimpleText");
		try
		{
			ws_Requete = (WDObjet) new WDChaineU();
			WDObjet ws_Where = (WDObjet) new WDChaineU();

			// The column aliases match those of the full query for the same SUPPLARTICLE columns,
			// so code reading either result by alias can share names. No article, family or
			// supplier columns are present here.
			ws_Requete.setValeur("SELECT \r\nSUPPLARTICLE.IDSUPPLARTICLE as SupplArticleId, \r\nSUPPLARTICLE.CODE as SupplArticleCode, \r\nSUPPLARTICLE.PACKING as SupplArticlePacking, \r\nSUPPLARTICLE.PRICEUNIT as SupplArticlePriceUnit, \r\nSUPPLARTICLE.PRICECUT as SupplArticlePriceCut, \r\nSUPPLARTICLE.PRICERETAIL as SupplArticlePriceRetail, \r\nSUPPLARTICLE.MODIFDATE as SupplArticleModifDate, \r\nSUPPLARTICLE.CategoryCode as SupplArticleCategoryCode, \r\nSUPPLARTICLE.CategoryLabel as SupplArticleCategoryLabel, \r\nSUPPLARTICLE.MeanWeight as SupplArticleMeanWeight, \r\nSUPPLARTICLE.Orderable as SupplArticleOrderable, \r\nSUPPLARTICLE.SupplierMain as SupplArticleSupplierMain, \r\nSUPPLARTICLE.IDSUPPLIER as SupplierId, \r\nSUPPLARTICLE.IDARTICLE as ArticleId, \r\nSUPPLARTICLE.IDSUPPLFAMILY as SupplFamilyId,\r\nSUPPLARTICLE.OrderBegin as SupplArticleOrderBegin,\r\nSUPPLARTICLE.OrderEnd as SupplArticleOrderEnd\r\nFROM \r\nSUPPLARTICLE "
            );
        
            if (mWD_iRqIdSupplArticle.opDiff(0))
            {
                ws_Where.setValeur(ws_Where.opPlus((WDObjet) new WDChaineU("\r\nSUPPLARTICLE.IDSUPPLARTICLE=").opPlus(mWD_iRqIdSupplArticle)));
            }
            
            if (mWD_iRqIdSupplier.opDiff(0))
            {
                // The AND separator is added only when an earlier condition exists. With supplier
                // 7 and code AB alone, the conditions become SUPPLARTICLE.IDSUPPLIER=7 AND
                // SUPPLARTICLE.CODE ='AB'.
                if (ws_Where.opDiff(""))
                {
                    ws_Where.setValeur(ws_Where.opPlus("\r\nAND "));
                }
                ws_Where.setValeur(ws_Where.opPlus((WDObjet) new WDChaineU("\r\nSUPPLARTICLE.IDSUPPLIER=").opPlus(mWD_iRqIdSupplier)));
            }   
            
            if (mWD_sRqSupplArtCode.opDiff(""))
            {
                if (ws_Where.opDiff(""))
                {
                    ws_Where.setValeur(ws_Where.opPlus("\r\nAND "));
                }
                ws_Where.setValeur(ws_Where.opPlus((WDObjet) new WDChaineU("\r\nSUPPLARTICLE.CODE ='").opPlus(mWD_sRqSupplArtCode.getString().replace("'", "''")).opPlus("'")));
            } 
            
            // Without any condition no WHERE is added, and the query returns every supplier
            // article.
            if (ws_Where.opDiff("")){
                ws_Requete.setValeur(ws_Requete.opPlus((WDObjet) new WDChaineU("\r\nWHERE ").opPlus(ws_Where)));
            }
    
		}
		finally
		{
			finExecMethodeClasse();
		}
		return ws_Requete;
	}
    
    /**
     * Maps three category codes to French labels: FT to Flux tendu, S to Stock au lot and U to
     * Stock à l'unité. Any other code leaves the result as constructed, with no label set.
     */
    public static WDObjet fWD_get_sCategoryLabelMagne(WDObjet _sCategoryCode)
    {
		initExecMethodeStatiqueClasse("Get_sCategoryLabelMagne" , "claSupplArticleTrt");
		try {
			WDObjet ws_retour = (WDObjet) new WDChaineU();
			// The incoming parameter is replaced by its normalised form before the comparisons.
			_sCategoryCode = WDParametre.traiterParametre( _sCategoryCode, 1, false, 16);

            // The branches are exclusive and tested in order, so at most one label is assigned.
            if (_sCategoryCode.opEgal("FT"))
            {
                ws_retour.setValeur("Flux tendu");
            }
            
            else if (_sCategoryCode.opEgal("S"))
            {
                ws_retour.setValeur("Stock au lot");
            } 

            else if (_sCategoryCode.opEgal("U"))
            {
				ws_retour.setValeur("Stock à l'unité");
            }

			// The return sits inside the try, so finExecMethodeClasse in the finally block runs
			// after this value is computed.
			return ws_retour;

		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Splits the list on commas, trims each piece and keeps only pieces made of an optional minus
	 * sign followed by one or more digits. The kept pieces are joined with commas, so " 12, x,
	 * -3,,7" gives "12,-3,7". Blank or non-numeric pieces are dropped. When nothing is kept, the
	 * result has length zero, which the caller turns into a predicate that matches no row.
	 */
	private static String listeIdNumerique(String sListe) {
		StringBuilder sb = new StringBuilder();
		for (String sId : sListe.split(",")) {
			String s = sId.trim();
			// matches tests the whole trimmed piece, so 12a or 1.5 is rejected rather than partly
			// kept.
			if (s.matches("-?\\d+")) {
				// A comma is written only before the second and later kept pieces, so there is
				// never a leading, trailing or doubled comma.
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(s);
			}
		}
		return sb.toString();
	}

	protected void destructeur() {
	}


    /**
     * The returned 1 is passed to the runtime unchanged; its meaning lies with the runtime.
     */
    @Override
    public int getModeContexteHF() {
        return 1;
    }

}
