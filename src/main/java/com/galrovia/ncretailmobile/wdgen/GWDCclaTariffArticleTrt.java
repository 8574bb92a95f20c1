/*
 * Holds filters on tariff-to-article links and turns them into SQL text joining TariffArticle with
 * Tariff and ARTICLE. A caller sets any of three id fields and calls fWD_get_sRqTariffArticleText,
 * which adds one AND clause for each non-zero id and sorts by tariff code, then article code. The
 * error message field is static and shared by every instance, and fWD_get_sMessErr returns it.
 * getMembreByName and getMembreByIndex expose the same four fields to the runtime by name and
 * position.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaTariffArticleTrt extends WDClasse
{
    /**
     * Static, so one message object is shared by all instances; getMembreByIndex marks it with
     * m_bStatique set to true.
     */
    public static WDObjet mWD_sMessErr = new WDChaineU();

    /**
     * Each of the three id filters treats 0 as unset, so no clause is added for it.
     */
    public WDObjet mWD_iRqTariffArticleId = new WDEntier4();

    public WDObjet mWD_iRqTariffId = new WDEntier4();

    public WDObjet mWD_iRqArticleId = new WDEntier4();

    @Override
    public int getModeContexteHF()
    {
        return 1;
    }

    public GWDCclaTariffArticleTrt()
    {
        initExecConstructeurClasse();
        finExecConstructeurClasse();
    }

    /**
     * Keys are compared with equals in lowercase, so a caller must pass the name already
     * lowercased; any other name is passed to the base class.
     */
    @Override
    protected WDObjet getMembreByName(String _strNameMembre)
    {
        /* gestion du champ local mWD_iRqTariffArticleId (iRqTariffArticleId) */
        if(_strNameMembre.equals("irqtariffarticleid"))
            return mWD_iRqTariffArticleId;
        /* gestion du champ local mWD_iRqTariffId (iRqTariffId) */
        else
        if(_strNameMembre.equals("irqtariffid"))
            return mWD_iRqTariffId;
        /* gestion du champ local mWD_iRqArticleId (iRqArticleId) */
        else
        if(_strNameMembre.equals("irqarticleid"))
            return mWD_iRqArticleId;
        /* gestion du champ local mWD_sMessErr (sMessErr) */
        else
        if(_strNameMembre.equals("smesserr"))
            return mWD_sMessErr;
        else
            return super.getMembreByName(_strNameMembre);
    }

    @Override
    protected boolean getMembreByIndex(int _nNumMembre, Membre _membreResultat)
    {
        // Positions 0 to 3 are this class's fields, the static sMessErr last; each case fills the
        // descriptor and returns true.
        switch(_nNumMembre)
        {
            case 0:_membreResultat.m_refMembre = mWD_iRqTariffArticleId;
            _membreResultat.m_strNomMembre = "mWD_iRqTariffArticleId";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iRqTariffArticleId";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 1:_membreResultat.m_refMembre = mWD_iRqTariffId;
            _membreResultat.m_strNomMembre = "mWD_iRqTariffId";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iRqTariffId";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 2:_membreResultat.m_refMembre = mWD_iRqArticleId;
            _membreResultat.m_strNomMembre = "mWD_iRqArticleId";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iRqArticleId";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 3:_membreResultat.m_refMembre = mWD_sMessErr;
            _membreResultat.m_strNomMembre = "mWD_sMessErr";
            _membreResultat.m_bStatique = true;
            _membreResultat.m_strNomMembreWL = "sMessErr";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            // Indexes past this class's four members are shifted down by 4 for the base class;
            // index 6 reaches super as 2.
            default:_nNumMembre -= 4;
            break;
        }
        return super.getMembreByIndex(_nNumMembre, _membreResultat);
    }

    @Override
    protected WDPropriete getProprieteByName(String _strNomPropriete)
    {
        return super.getProprieteByName( _strNomPropriete);
    }

    @Override
    protected WDPropriete getProprieteByIndex(int _nNumPropriete)
    {
        // No properties are declared here, so indexes pass through with an offset of 0.
        return super.getProprieteByIndex(0 + _nNumPropriete);
    }

    // DECLARATION DE LA CLASSE
    public static void init()
    {
        // Registers the class under its WLanguage name between the required init and fin calls.
        initDeclarationClasse("claTariffArticleTrt");
        finDeclarationClasse();
    }

    @Override
    public WDProjet getProjet()
    {
        // Both getProjet and getEnsemble resolve to the single project instance.
        return GWDPNcRetailMobile.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPNcRetailMobile.getInstance();
    }

    @Override
    protected void destructeur()
    {
    }

    public WDObjet fWD_get_sMessErr()
    {
        WDObjet _refRetour_sMessErr = null;
        initExecMethodeClasse("Get_sMessErr");

        try
        {
            // code procedure
            _refRetour_sMessErr = mWD_sMessErr;
            // Fin de procedure
            return _refRetour_sMessErr;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }

    /**
     * Builds, without running, a query over the three joined files. Example: iRqTariffId=3 and the
     * other ids 0 gives the base text followed by "\r\nAND TariffArticle.IDTariff=3 ORDER BY
     * TariffCode, ArticleCode".
     */
    public WDObjet fWD_get_sRqTariffArticleText()
    {
        WDObjet _refRetour_sRqTariffArticleText = null;
        // The matching finExecMethodeClasse sits in the finally block, so the execution context is
        // closed on every exit.
        initExecMethodeClasse("Get_sRqTariffArticleText");

        try
        {
            // code procedure
            _refRetour_sRqTariffArticleText = new WDChaineU();
            _refRetour_sRqTariffArticleText.setValeur(
                    "SELECT \r\n"+
                    "TariffArticle.IDTariffArticle as TariffArticleId, \r\n"+
                    "TariffArticle.TariffPrice as TariffArticlePrice, \r\n"+
                    "TariffArticle.IDTariff as TariffId, \r\n"+
                    "TariffArticle.IDARTICLE as ArticleId, \r\n"+
                    "Tariff.Code as TariffCode, \r\n"+
                    "Tariff.Wording as TariffWording, \r\n"+
                    "ARTICLE.AR_CODE as ArticleCode, \r\n"+
                    "ARTICLE.AR_LIBELLE as ArticleLibelle, \r\n"+
                    "ARTICLE.AR_PVMTTC as ArticlePriceSelling, \r\n"+
                    "ARTICLE.AR_PAHT as ArticlePricePurchasing \r\n"+
                    "FROM \r\n"+
                    "TariffArticle, \r\n"+
                    "Tariff, \r\n"+
                    "ARTICLE \r\n"+
                    "WHERE \r\n"+
                    "Tariff.IDTariff=TariffArticle.IDTariff \r\n"+
                    "AND \r\n"+
                    "ARTICLE.IDARTICLE=TariffArticle.IDARTICLE "
                    );
            // The base WHERE already holds both join conditions, so each filter can safely start
            // with AND.
            if(mWD_iRqTariffArticleId.opDiff(0))
            {
                _refRetour_sRqTariffArticleText.setValeur(_refRetour_sRqTariffArticleText.opPlus(((new WDChaineU("\r\nAND TariffArticle.IDTariffArticle=") )).opPlus(mWD_iRqTariffArticleId) ) );
            }
            if(mWD_iRqTariffId.opDiff(0))
            {
                _refRetour_sRqTariffArticleText.setValeur(_refRetour_sRqTariffArticleText.opPlus(((new WDChaineU("\r\nAND TariffArticle.IDTariff=") )).opPlus(mWD_iRqTariffId) ) );
            }
            if(mWD_iRqArticleId.opDiff(0))
            {
                _refRetour_sRqTariffArticleText.setValeur(_refRetour_sRqTariffArticleText.opPlus(((new WDChaineU("\r\nAND TariffArticle.IDARTICLE=") )).opPlus(mWD_iRqArticleId) ) );
            }
            // Added last so sorting follows every filter; it sorts on the select aliases
            // TariffCode and ArticleCode and starts with a space rather than a line break.
            _refRetour_sRqTariffArticleText.setValeur(_refRetour_sRqTariffArticleText.opPlus(" ORDER BY TariffCode, ArticleCode") );
            // Fin de procedure
            return _refRetour_sRqTariffArticleText;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
}
