/*
 * Builds the SELECT that reads TPVARTICLE rows with their linked ARTICLE data. The three id/type
 * members act as optional filters. The ARTICLE column names come from one of two sets, chosen by
 * whether the upper-cased project name from projetInfo(0) is in a four-name list. Both sets use
 * the same aliases, so callers read identical column names either way. The second set also
 * left-joins PRIX and returns 0 for customer order quantity. Zero in a filter member leaves it
 * out. The filters that are set are joined with AND and wrapped in a single WHERE, and rows are
 * ordered by tab, page and position.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaTpvArticleTrt extends WDClasse
{

	/**
	 * Each filter field is skipped when it holds 0. Set them before calling Get_sRqTpvArticleText.
	 */
	public WDObjet mWD_iRqIdTpvArticle = new WDEntier4();
	public WDObjet mWD_iRqIdTpvOnglet = new WDEntier4();
	public WDObjet mWD_iRqDisplayType = new WDEntier4();


	public GWDCclaTpvArticleTrt() {
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}

	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected WDObjet getMembreByName(String pNomMembre)
	{
		// Member names are matched in lower case. Any unknown name falls through to the parent
		// class.
		if ((pNomMembre.equals("irqidtpvarticle"))) {
			return mWD_iRqIdTpvArticle;
		} else if ((pNomMembre.equals("irqidtpvonglet"))) {
			return mWD_iRqIdTpvOnglet;
		} else if ((pNomMembre.equals("irqdisplaytype"))) {
			return mWD_iRqDisplayType;
		}

		return super.getMembreByName(pNomMembre);
	}


	@Override
	protected boolean getMembreByIndex(int pi_Indice, WDClasse.Membre membre)
	{
		switch (pi_Indice) {
		case 0:
			membre.m_refMembre = mWD_iRqIdTpvArticle;
			membre.m_strNomMembre = "mWD_iRqIdTpvArticle";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqIdTpvArticle";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			membre.m_refMembre = mWD_iRqIdTpvOnglet;
			membre.m_strNomMembre = "mWD_iRqIdTpvOnglet";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqIdTpvOnglet";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			membre.m_refMembre = mWD_iRqDisplayType;
			membre.m_strNomMembre = "mWD_iRqDisplayType";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqDisplayType";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		default:
			// This class has three members of its own, so higher indices are shifted down by three
			// for the parent.
			return super.getMembreByIndex(pi_Indice-3, membre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int pi_Indice)
	{
		switch(pi_Indice) {
		default:
			return super.getProprieteByIndex(pi_Indice-0);
		}
	}

    @Override
    protected void destructeur() {
    }

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	public static void init()
	{
		initDeclarationClasse("claTpvArticleTrt");
		finDeclarationClasse();
	}

	public WDObjet fWD_get_sRqTpvArticleText()
	{
		initExecMethodeClasse("Get_sRqTpvArticleText");
		try {
			WDObjet wD_sRqTpvArticle;
			WDObjet wD_sCondition = new WDChaineU();

			wD_sRqTpvArticle = new WDChaineU();
			// The column list ends with a comma because the ARTICLE columns and the FROM clause
			// are appended next.
			wD_sRqTpvArticle.setValeur("SELECT \r\nTPVARTICLE.IDTPVARTICLE as TpvArticleId, \r\nTPVARTICLE.DISPLAYTYPE as TpvArticleDisplayType, \r\nTPVARTICLE.PAGENUMBER as TpvArticlePageNumber, \r\nTPVARTICLE.NUMBER as TpvArticleNumber, \r\nTPVARTICLE.WIDTHSIZE as TpvArticleWidthSize, \r\nTPVARTICLE.HEIGHTSIZE as TpvArticleHeightSize, \r\nTPVARTICLE.WORDING as TpvArticleWording, \r\nTPVARTICLE.WORDPOSITION as TpvArticleWordPosition, \r\nTPVARTICLE.FONTSIZE as TpvArticleFontSize, \r\nTPVARTICLE.COLORTEXT as TpvArticleColorText, \r\nTPVARTICLE.COLORBACK as TpvArticleColorBack, \r\nTPVARTICLE.PRICEDISPLAY as TpvArticlePricDisplay, \r\nTPVARTICLE.StockDisplay as TpvArticleStockDisplay, \r\nTPVARTICLE.PAGELINKED as TpvArticlePageLinked, \r\nTPVARTICLE.PICTURE as TpvArticlePicture, \r\nTPVARTICLE.IDTPVONGLET as TpvOngletId, \r\nTPVARTICLE.IDARTICLE as ArticleId, ");
			// The comparison is made on the upper-cased project name, so the match ignores case.
			// For a project not in the list, the alternative ARTICLE columns are used under the
			// same aliases.
			if (WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(new WDObjet[] { new WDChaineU("NCRETAIL"), new WDChaineU("NCRETAILCONNECT"), new WDChaineU("NCRETAILMOBILE"), new WDChaineU("NCRETAILTELECOM") }))
				wD_sRqTpvArticle.setValeur(wD_sRqTpvArticle.opPlus("ARTICLE.AR_CODE as ArticleCode, \r\nARTICLE.AR_PVMTTC as ArticlePvmTtc,\r\nARTICLE.AR_STOCKGERE as ArticleGereStock,\r\nARTICLE.AR_STOCKQTE as ArticleStockQte,\r\nARTICLE.AR_STOCKMIN as ArticleStockMini,\r\nARTICLE.SupplierOrderQuantity as ArticleSupplierOrderQty,\r\nARTICLE.CustomerOrderQuantity as ArticleCustomerOrderQty \r\nFROM \r\nTPVARTICLE \r\nLEFT JOIN ARTICLE on (ARTICLE.IDARTICLE=TPVARTICLE.IDARTICLE)"));
			else
				wD_sRqTpvArticle.setValeur(wD_sRqTpvArticle.opPlus("ARTICLE.AR_REF as ArticleCode, \r\nARTICLE.AR_PVM as ArticlePvmTtc,\r\nARTICLE.AR_GERESTOCK as ArticleGereStock,\r\nARTICLE.AR_QTESTK as ArticleStockQte,\r\nARTICLE.AR_STOCKL as ArticleStockMini,\r\nARTICLE.AR_QTECDEFOUR as ArticleSupplierOrderQty,\r\n0 as ArticleCustomerOrderQty\r\nFROM \r\nTPVARTICLE \r\nLEFT JOIN ARTICLE on (ARTICLE.IDARTICLE=TPVARTICLE.IDARTICLE) \r\nLEFT JOIN PRIX ON (ARTICLE.AR_REF = PRIX.AR_REF) "));
			// The first filter added goes in without AND. Each later one is prefixed with "\r\nAND
			// " once sansEspace shows the condition is non-empty.
			if (mWD_iRqIdTpvArticle.opDiff(0)) {
				if (WDAPIChaine.sansEspace(wD_sCondition).opDiff("")) {
					wD_sCondition.setValeur(wD_sCondition.opPlus("\r\nAND "));
				}
				wD_sCondition.setValeur(wD_sCondition.opPlus(((new WDChaineU("\r\nTPVARTICLE.IDTPVARTICLE=")).opPlus(mWD_iRqIdTpvArticle))));
			}
			// With article 0, tab 5 and display type 2, the condition becomes
			// "TPVARTICLE.IDTPVONGLET=5" AND "TPVARTICLE.DISPLAYTYPE=2", each line preceded by
			// CRLF.
			if (mWD_iRqIdTpvOnglet.opDiff(0)) {
				if (WDAPIChaine.sansEspace(wD_sCondition).opDiff("")) {
					wD_sCondition.setValeur(wD_sCondition.opPlus("\r\nAND "));
				}
				wD_sCondition.setValeur(wD_sCondition.opPlus(((new WDChaineU("\r\nTPVARTICLE.IDTPVONGLET=")).opPlus(mWD_iRqIdTpvOnglet))));
			}
			if (mWD_iRqDisplayType.opDiff(0)) {
				if (WDAPIChaine.sansEspace(wD_sCondition).opDiff("")) {
					wD_sCondition.setValeur(wD_sCondition.opPlus("\r\nAND "));
				}
				wD_sCondition.setValeur(wD_sCondition.opPlus(((new WDChaineU("\r\nTPVARTICLE.DISPLAYTYPE=")).opPlus(mWD_iRqDisplayType))));
			}
			// WHERE is added only when at least one filter was set. With all three at 0, every row
			// is returned.
			if (wD_sCondition.opDiff("")) {
				wD_sRqTpvArticle.setValeur(wD_sRqTpvArticle.opPlus(((new WDChaineU("\r\nWHERE \r\n")).opPlus(wD_sCondition))));
			}
			// The leading space keeps ORDER BY separate from the preceding clause. It sorts on the
			// aliases TpvOngletId, TpvArticlePageNumber and TpvArticleNumber.
			wD_sRqTpvArticle.setValeur(wD_sRqTpvArticle.opPlus(" ORDER BY TpvOngletId, TpvArticlePageNumber, TpvArticleNumber"));

			return wD_sRqTpvArticle;
		}
		finally {
			finExecMethodeClasse();
		}
	}


}
