/*
 * Builds, as text only, an SQL SELECT over ticket lines (LGTICKET) left-joined to ARTICLE, FAMILLE
 * and GROUPE, and fills a drop-down list with running-order labels. Callers set the instance
 * criteria fields and then call Get_sRqTicketLineText. That method reads each criterion, adds a
 * filter only for criteria that are set (non-zero, true or non-empty), joins the filters with AND,
 * and appends an ORDER BY chosen by iRqTypeOrdre. The two static methods share one mapping of
 * running-order codes 1 to 5 to labels: RunningOrder_ChargeListe loads those labels into a
 * control, and any failure is appended to the static sMessErreur, which every instance sees.
 * getMembreByName and getMembreByIndex expose every field to the runtime by its lowercase name or
 * by its position.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIListe;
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
 * The instance fields are independent query criteria that Get_sRqTicketLineText reads each time it
 * runs, so one instance can be reused by changing fields between calls; sMessErreur is static and
 * shared by the whole class.
 */
class GWDCclaTicketLineTrt extends WDClasse {
	/*
	Membre statique de la classe
	*/

	/** Déclaration du membre GWDCclaTicketLineTrt.mWD_sMessErreur. */
	public static WDObjet mWD_sMessErreur	= new WDChaineU();



	/*
	Membres
	*/

	/** Déclaration du membre mWD_iRqIdTicketLine. */
	public WDObjet mWD_iRqIdTicketLine = new WDEntier4();

	/** Déclaration du membre mWD_iRqIdTicket. */
	public WDObjet mWD_iRqIdTicket = new WDEntier4();

	/** Déclaration du membre mWD_iRqNumParent. */
	public WDObjet mWD_iRqNumParent = new WDEntier4();

	/** Déclaration du membre mWD_iRqIndRegroup. */
	public WDObjet mWD_iRqIndRegroup = new WDEntier4();

	/** Déclaration du membre mWD_iRqRunningOrder. */
	public WDObjet mWD_iRqRunningOrder = new WDEntier4();

	/** Déclaration du membre mWD_bOnlyNotPrinted. */
	public WDObjet mWD_bOnlyNotPrinted = new WDBooleen();

	/** Déclaration du membre mWD_iRqTypeOrdre. */
	public WDObjet mWD_iRqTypeOrdre = new WDEntier4();

	/** Déclaration du membre mWD_iRqIdPlace. */
	public WDObjet mWD_iRqIdPlace = new WDEntier4();

	/** Déclaration du membre mWD_bByPlace. */
	public WDObjet mWD_bByPlace = new WDBooleen();

	/** Déclaration du membre mWD_sRqListeIdArticle. */
	public WDObjet mWD_sRqListeIdArticle = new WDChaineU();



	/**
	 *	Constructeur.
	 */

	public GWDCclaTicketLineTrt()
	{
		// Field initialisers run as soon as super() returns, so every criterion starts at 0, false
		// or the empty string before the init/fin pair; with those defaults the built query has no
		// WHERE clause and uses the classic ORDER BY TicketId, TicketLineNumero, TicketLineId.
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}



	/**
	 * getProjet and getEnsemble both return the same project singleton, so the class is attached
	 * to that one project for both roles.
	 */
	public WDProjet getProjet() {
		return 	GWDPNcRetailMobile.getInstance();
	}



	public IWDEnsembleElement getEnsemble() {
		return 	GWDPNcRetailMobile.getInstance();
	}



	/**
	 *	Destructeur.
	 */

	protected void destructeur() {
	}



	/**
	 *	Retour de la référence d'un membre [classe].
	 */

	protected WDObjet getMembreByName(String strMembre)
	{
		// Lookup uses exact, case-sensitive String.equals on the lowercase member name, so callers
		// must pass the name already lowercased; a name that matches nothing here falls through to
		// the superclass at the end.
		if (strMembre.equals("irqidticketline"))
			return mWD_iRqIdTicketLine;
		if (strMembre.equals("irqidticket"))
			return mWD_iRqIdTicket;
		if (strMembre.equals("irqnumparent"))
			return mWD_iRqNumParent;
		if (strMembre.equals("irqindregroup"))
			return mWD_iRqIndRegroup;
		if (strMembre.equals("irqrunningorder"))
			return mWD_iRqRunningOrder;
		if (strMembre.equals("bonlynotprinted"))
			return mWD_bOnlyNotPrinted;
		if (strMembre.equals("irqtypeordre"))
			return mWD_iRqTypeOrdre;
		if (strMembre.equals("irqidplace"))
			return mWD_iRqIdPlace;
		if (strMembre.equals("bbyplace"))
			return mWD_bByPlace;
		if (strMembre.equals("srqlisteidarticle"))
			return mWD_sRqListeIdArticle;
		// This returns the static error-message object, so a write made through any instance is
		// seen by every instance and by the static methods.
		if (strMembre.equals("smesserreur"))
			return mWD_sMessErreur;

		return super.getMembreByName(strMembre);
	}

	/**
	 *	Retour de la description d'un membre [classe].
	 */

	protected boolean getMembreByIndex(int nNum, WDClasse.Membre infoMembre)
	{
		// Indexes 0 to 9 are the instance fields in their declaration order and index 10 is the
		// static message; adding or reordering a field means changing this switch, the name lookup
		// above and the offset of 11 at the end together.
		switch(nNum+0)
		{
			case 0 :
				infoMembre.m_refMembre		= mWD_iRqIdTicketLine;
				infoMembre.m_strNomMembre	= "mWD_iRqIdTicketLine";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "iRqIdTicketLine";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 1 :
				infoMembre.m_refMembre		= mWD_iRqIdTicket;
				infoMembre.m_strNomMembre	= "mWD_iRqIdTicket";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "iRqIdTicket";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 2 :
				infoMembre.m_refMembre		= mWD_iRqNumParent;
				infoMembre.m_strNomMembre	= "mWD_iRqNumParent";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "iRqNumParent";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 3 :
				infoMembre.m_refMembre		= mWD_iRqIndRegroup;
				infoMembre.m_strNomMembre	= "mWD_iRqIndRegroup";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "iRqIndRegroup";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 4 :
				infoMembre.m_refMembre		= mWD_iRqRunningOrder;
				infoMembre.m_strNomMembre	= "mWD_iRqRunningOrder";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "iRqRunningOrder";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 5 :
				infoMembre.m_refMembre		= mWD_bOnlyNotPrinted;
				infoMembre.m_strNomMembre	= "mWD_bOnlyNotPrinted";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "bOnlyNotPrinted";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 6 :
				infoMembre.m_refMembre		= mWD_iRqTypeOrdre;
				infoMembre.m_strNomMembre	= "mWD_iRqTypeOrdre";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "iRqTypeOrdre";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 7 :
				infoMembre.m_refMembre		= mWD_iRqIdPlace;
				infoMembre.m_strNomMembre	= "mWD_iRqIdPlace";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "iRqIdPlace";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 8 :
				infoMembre.m_refMembre		= mWD_bByPlace;
				infoMembre.m_strNomMembre	= "mWD_bByPlace";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "bByPlace";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 9 :
				infoMembre.m_refMembre		= mWD_sRqListeIdArticle;
				infoMembre.m_strNomMembre	= "mWD_sRqListeIdArticle";
				infoMembre.m_bStatique		= false;
				infoMembre.m_strNomMembreWL	= "sRqListeIdArticle";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
			case 10 :
				infoMembre.m_refMembre		= mWD_sMessErreur;
				infoMembre.m_strNomMembre	= "mWD_sMessErreur";
				// This is the only entry flagged as static, matching the field's static
				// declaration; the other ten entries are per instance.
				infoMembre.m_bStatique		= true;
				infoMembre.m_strNomMembreWL	= "sMessErreur";
				infoMembre.m_bSerialisable	= true;
				infoMembre.m_strNomSerialisation	= null;
				infoMembre.m_strMapping	= null;
				infoMembre.m_nOptCopie	= 0;
				infoMembre.m_nOptCopieEltTableau	= 0;
				return true;
		}

		// Indexes past this class's eleven members are shifted down before being passed up, so the
		// superclass numbers its own members from zero; for example nNum 12 reaches the superclass
		// as 1.
		return super.getMembreByIndex(nNum - 11, infoMembre);
	}

	/**
	 *	Retour de la référence d'une propriété [classe].
	 */

	protected WDPropriete getProprieteByName(String strMembre)
	{

		// The class declares no properties, so both property lookups hand the request to the
		// superclass unchanged.
		return super.getProprieteByName(strMembre);
	}

	/**
	 *	Retour de la description d'une propriété [classe].
	 */

	protected WDPropriete getProprieteByIndex(int nNum)
	{
		return super.getProprieteByIndex(nNum + 0);

	}



	//========================================================================================
	// Procédures de la classe
	//========================================================================================

	/**
	 *	Initialisations à faire une fois l'ensemble chargé en mémoire
	 */

	public static void init()
	{
		// The name registered here is the same class name passed to initExecMethodeStatiqueClasse
		// in the static methods below, so the two must stay identical.
		initDeclarationClasse("claTicketLineTrt");
		finDeclarationClasse();
	}



	/**
	 *	Méthode de classe : Get_sRqTicketLineText
	 */

	public WDObjet fWD_get_sRqTicketLineText() {
		WDObjet val=null;
		// Every initExecMethodeClasse is paired with finExecMethodeClasse in the finally block, so
		// the method bracket is closed even when an exception escapes.
		initExecMethodeClasse("Get_sRqTicketLineText");
		try {

			WDObjet swRequeteSQL = new WDChaineU();
			// l_sCondition collects the filters; while it is still empty no filter has been added,
			// and each block below checks that to decide whether to put an AND first.
			WDObjet l_sCondition = new WDChaineU();
			// The ORDER BY clauses appended further down refer to the aliases TicketId,
			// TicketLineRunningOrder, TicketLineNumero, TicketLineId and ArticleId, so renaming
			// those aliases here means editing the sort clauses as well.
			swRequeteSQL.setValeur("SELECT \r\n" +
					"LGTICKET.IDLGTICKET as TicketLineId, \r\n" +
					"LGTICKET.TI_CODE as TicketCode, \r\n" +
					"LGTICKET.PostNumber as TicketLinePostNumber, \r\n" +
					"LGTICKET.LG_NUM as TicketLineNumero, \r\n" +
					"LGTICKET.STATE as TicketLineState, \r\n" +
					"LGTICKET.ParentNum as TicketLineParentNum, \r\n" +
					"LGTICKET.IndRegroup as TicketLineIndRegroup, \r\n" +
					"LGTICKET.Type as TicketLineType, \r\n" +
					"LGTICKET.ModeVente as TicketLineModeVente, \r\n" +
					"LGTICKET.RunningOrder as TicketLineRunningOrder, \r\n" +
					"LGTICKET.Printed as TicketLinePrinted, \r\n" +
					"LGTICKET.LG_INFO as TicketLineInfo, \r\n" +
					"LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n" +
					"LGTICKET.LG_LIBELLE as TicketLineLibelle, \r\n" +
					"LGTICKET.LG_LIBCAISSE as TicketLineLibelleCaisse, \r\n" +
					"LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n" +
					"LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n" +
					"LGTICKET.LG_PVMTTCOrigine as TicketLinePvmTtcOrigine,\r\n" +
					"LGTICKET.LG_PVMTTCArticle as TicketLinePvmTtcArticle,\r\n" +
					"LGTICKET.PriceSellingExTax as TicketLinePriceSellingExTax, \r\n" +
					"LGTICKET.LG_REMISE as TicketLineRemisePct, \r\n" +
					"LGTICKET.LG_REMISEMT as TicketLineRemiseMt, \r\n" +
					"LGTICKET.AmountExTax as TicketLineAmountExTax, \r\n" +
					"LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n" +
					"LGTICKET.LG_PA as TicketLinePrixAchat, \r\n" +
					"LGTICKET.LG_PMPA as TicketLinePmPa, \r\n" +
					"LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n" +
					"LGTICKET.ArticleQtePese as TicketLineQtePese, \r\n" +
					"LGTICKET.ArticleQtePerso as TicketLineQtePerso, \r\n" +
					"LGTICKET.ArticleSaleUnit as TicketLineSaleUnit, \r\n" +
					"LGTICKET.DiscountType as TicketLineDiscountType, \r\n" +
					"LGTICKET.ExcludingSales as TicketLineExcludingSales, \r\n" +
					"LGTICKET.DataOrigin as TicketLineDataOrigin, \r\n" +
					"LGTICKET.ArticleCode as ArticleCode, \r\n" +
					"LGTICKET.TaxCode as TaxCode, \r\n" +
					"LGTICKET.TaxRate as TaxRate, \r\n" +
					"LGTICKET.TariffCode as TariffCode, \r\n" +
					"LGTICKET.ProfitCode as TicketLineProfitCode, \r\n" +
					"LGTICKET.DeliveryState as TicketLineDeliveryState, \r\n" +
					"LGTICKET.PaymentRestaurant as TicketLinePaymentRestaurant, \r\n" +
					"LGTICKET.LoginCode as LoginCode, \r\n" +
					"LGTICKET.LoginName as LoginName, \r\n" +
					"LGTICKET.LoginOrderCode as LoginOrderCode,\r\n" +
					"LGTICKET.LoginAffectCode as LoginAffectCode, \r\n" +
					"LGTICKET.LoginAffectName as LoginAffectName,  \r\n" +
					"LGTICKET.CreateDate as TicketLineCreateDate, \r\n" +
					"LGTICKET.IDTICKET as TicketId, \r\n" +
					"LGTICKET.IDARTICLE as ArticleId, \r\n" +
					"LGTICKET.IDTVA as TvaId, \r\n" +
					"LGTICKET.IdArticleParent as ArticleParentId, \r\n" +
					"LGTICKET.IDPROMO as PromoId, \r\n" +
					"LGTICKET.IDPLATTYPE as TypePlatId, \r\n" +
					"LGTICKET.IdLoginAffect as LoginAffectId, \r\n" +
					"ARTICLE.AR_VTENTREE as ArticleBilletEntree, \r\n" +
					"ARTICLE.AR_TYPE as ArticleType, \r\n" +
					"ARTICLE.AR_VTEPOIDS as ArticlePoidsPese, \r\n" +
					"ARTICLE.AR_VTEPRIX as ArticlePriceAsk, \r\n" +
					"ARTICLE.IDFAMILLE as ArticleFamilleId, \r\n" +
					"ARTICLE.IDPLACE as PlaceArticleId, \r\n" +
					"ARTICLE.IdPlaceBis as PlaceArticleBisId, \r\n" +
					"ARTICLE.AR_STOCKGERE as ArticleGereStock, \r\n" +
					"ARTICLE.AR_STOCKQTE as ArticleStockQte, \r\n" +
					"ARTICLE.AR_STOCKMIN as ArticleStockMini, \r\n" +
					"ARTICLE.SupplierOrderQuantity as ArticleSupplOrderQty, \r\n" +
					"ARTICLE.CustomerOrderQuantity as ArticleCustOrderQty, \r\n" +
					"ARTICLE.AR_PVMTTC as ArticlePVMTTC, \r\n" +
					"ARTICLE.FixedTax as ArticleFixedTax, \r\n" +
					"ARTICLE.AR_CONSIGNE as ArticleConsigne, \r\n" +
					"FAMILLE.IDPLACE as PlaceFamilleId, \r\n" +
					"GROUPE.IDPLACE as PlaceGroupeId\r\n" +
					"FROM \r\n" +
					"LGTICKET \r\n" +
					"LEFT JOIN ARTICLE  on ( ARTICLE.IDARTICLE=LGTICKET.IDARTICLE ) , \r\n" +
					"ARTICLE LEFT OUTER JOIN FAMILLE ON (ARTICLE.IDFAMILLE = FAMILLE.IDFAMILLE),\r\n" +
					"FAMILLE LEFT OUTER JOIN GROUPE ON (FAMILLE.IDGROUPE = GROUPE.IDGROUPE)");

			// An integer criterion is applied only when it is non-zero, so 0 means no filter on
			// that column. For example, iRqIdTicket 5 and iRqRunningOrder 2 produce
			// "LGTICKET.IDTICKET=5", then "AND", then "LGTICKET.RunningOrder =2", each on its own
			// line.
			if(mWD_iRqIdTicketLine.opDiff(0))
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}
				// The integer's text form is written straight into the SQL text rather than passed
				// as a query parameter.
				l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU("\r\nLGTICKET.IDLGTICKET=").opPlus(mWD_iRqIdTicketLine)));
			}

			if(mWD_iRqIdTicket.opDiff(0))
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}
				l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU("\r\nLGTICKET.IDTICKET=").opPlus(mWD_iRqIdTicket)));
			}

			if(mWD_iRqNumParent.opDiff(0))
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}
				l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU("\r\nLGTICKET.ParentNum =").opPlus(mWD_iRqNumParent)));
			}

			if(mWD_iRqIndRegroup.opDiff(0))
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}
				l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU("\r\nLGTICKET.IndRegroup =").opPlus(mWD_iRqIndRegroup)));
			}

			if(mWD_iRqRunningOrder.opDiff(0))
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}
				l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU("\r\nLGTICKET.RunningOrder =").opPlus(mWD_iRqRunningOrder)));
			}

			// bByPlace on its own switches place filtering on; iRqIdPlace is read only inside this
			// branch, so setting a place without bByPlace has no effect on the query.
			if(mWD_bByPlace.getBoolean())
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}

				// A non-zero place matches a line whose article has it as main or secondary place,
				// or whose article has place 0 and whose family has it, or whose article and
				// family both have place 0 and whose group has it. With place 3, an article with
				// place 0 in a family with place 3 matches through the family.
				if(mWD_iRqIdPlace.opDiff(0))
				{
					// This fragment leaves the outer parenthesis open and the next line closes it,
					// so the two appends form one OR group and must stay together.
					l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU("((ARTICLE.IDPLACE = ").opPlus(mWD_iRqIdPlace).opPlus(") OR (ARTICLE.IDPLACEBIS = ").opPlus(mWD_iRqIdPlace).opPlus(") OR (ARTICLE.IDPLACE =0 AND FAMILLE.IDPLACE = ").opPlus(mWD_iRqIdPlace).opPlus(")")));
					l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU(" OR (ARTICLE.IDPLACE =0 AND FAMILLE.IDPLACE =0 AND GROUPE.IDPLACE=").opPlus(mWD_iRqIdPlace).opPlus("))")));
				}
				else
				{
					// With bByPlace on and place 0, the filter keeps only lines whose article,
					// family and group all have place 0, which means no place is set at any level.
					l_sCondition.setValeur(l_sCondition.opPlus("ARTICLE.IDPLACE = 0 AND FAMILLE.IDPLACE = 0 AND GROUPE.IDPLACE=0"));
				}
			}

			// When bOnlyNotPrinted is true, only lines whose Printed column is 0 are kept.
			if(mWD_bOnlyNotPrinted.getBoolean())
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}
				l_sCondition.setValeur(l_sCondition.opPlus("\r\nLGTICKET.Printed = 0"));
			}

			// The list text is inserted verbatim between IN( and ), so it must already be a
			// comma-separated id list: "12,15,20" gives LGTICKET.IDARTICLE IN(12,15,20).
			if(mWD_sRqListeIdArticle.opDiff(""))
			{
				if(l_sCondition.opDiff(""))
				{
					l_sCondition.setValeur(l_sCondition.opPlus("\r\nAND "));
				}
				l_sCondition.setValeur(l_sCondition.opPlus(new WDChaineU("\r\nLGTICKET.IDARTICLE IN(").opPlus(mWD_sRqListeIdArticle).opPlus(")")));
			}

			// A WHERE clause is added only if at least one criterion produced a filter; otherwise
			// every row of the joined tables is returned.
			if(l_sCondition.opDiff(""))
			{
				swRequeteSQL.setValeur(swRequeteSQL.opPlus(new WDChaineU("WHERE \r\n").opPlus(l_sCondition)));
			}

			// Codes 0 to 3 each pick a sort order, and every order starts with TicketId so the
			// lines of one ticket stay together; any other value of iRqTypeOrdre appends no ORDER
			// BY at all.
			if(mWD_iRqTypeOrdre.opEgal(1))
			{
				//ordre sur l'arbre de commande
				swRequeteSQL.setValeur(swRequeteSQL.opPlus(" ORDER BY TicketId, TicketLineRunningOrder, TicketLineNumero, TicketLineId"));
			}
			else
			{
				if(mWD_iRqTypeOrdre.opEgal(0))
				{
					//ordre classique
					swRequeteSQL.setValeur(swRequeteSQL.opPlus(" ORDER BY TicketId, TicketLineNumero, TicketLineId"));
				}
				else
				{
					if(mWD_iRqTypeOrdre.opEgal(3))
					{
						//ordre sur l'arbre de commande et regroupe les articles ensemble
						swRequeteSQL.setValeur(swRequeteSQL.opPlus(" ORDER BY TicketId, TicketLineRunningOrder, ArticleId, TicketLineId"));
					}
					else
					{
						if(mWD_iRqTypeOrdre.opEgal(2))
						{
							//ordre sur les articles
							swRequeteSQL.setValeur(swRequeteSQL.opPlus(" ORDER BY TicketId, ArticleId, TicketLineId"));
						}
					}
				}
			}

			// The method returns only the SQL text; running the query is left to the caller.
			val = swRequeteSQL;
			return val;
		}
		finally {
			finExecMethodeClasse();

		}
	}



	/**
	 *	Méthode de classe : TypeRunningOrder_Libelle
	 */

	public static WDObjet fWD_typeRunningOrder_Libelle(WDObjet var_iType) {
		WDObjet val=null;
		initExecMethodeStatiqueClasse("TypeRunningOrder_Libelle","claTicketLineTrt");
		try {

			WDObjet l_sResultat = new WDChaineU();

			// l_iType is the processed copy of the argument, and all the comparisons below use it
			// rather than the raw parameter.
			WDObjet l_iType = WDParametre.traiterParametre(var_iType,1,false,8);

			// Codes 1 to 5 each map to a label, and for codes 2 to 4 the number in the label is
			// one less than the code (3 gives "A suivre 2"); any other code leaves l_sResultat at
			// its initial empty string, which is what the method returns.
			if(l_iType.opEgal(1))
			{
				l_sResultat.setValeur("Direct");
			}
			else
			{
				if(l_iType.opEgal(2))
				{
					l_sResultat.setValeur("A suivre 1");
				}
				else
				{
					if(l_iType.opEgal(3))
					{
						l_sResultat.setValeur("A suivre 2");
					}
					else
					{
						if(l_iType.opEgal(4))
						{
							l_sResultat.setValeur("A suivre 3");
						}
						else
						{
							if(l_iType.opEgal(5))
							{
								l_sResultat.setValeur("Fin");
							}
						}
					}
				}
			}

			val = l_sResultat;
			return val;
		}
		finally {
			finExecMethodeClasse();

		}
	}



	/**
	 *	Méthode de classe : RunningOrder_ChargeListe
	 */

	public static WDObjet fWD_runningOrder_ChargeListe(WDObjet var_iListe, WDObjet var_bWithNoItem) {
		// Returns a boolean: true once all entries are added, false when the control does not
		// exist or when a WDException is raised while filling it.
		WDObjet val=null;
		initExecMethodeStatiqueClasse("RunningOrder_ChargeListe","claTicketLineTrt");
		try {

			var_iListe = WDParametre.traiterParametre(var_iListe,1,false,16);
			var_bWithNoItem = WDParametre.traiterParametre(var_bWithNoItem,2,false,1);

			try {

				// The control is looked up by the name held in var_iListe before any list call is
				// made, so a missing control is reported instead of failing inside the list
				// functions.
				if(!WDAPIDivers.champExiste(var_iListe.getString()).getBoolean())
				{
					// The message is appended, not assigned, so messages pile up in the shared
					// static across calls until the caller clears it.
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("La liste déroulante ").opPlus(var_iListe).opPlus(" passée en paramètre n'existe pas")));
					return new WDBooleen(false);
				}

				// The list is emptied first so repeated loads do not duplicate entries; link
				// handling is then turned on so the gLien value added to each entry below is used
				// as that entry's link value.
				WDAPIListe.listeSupprimeTout(var_iListe);
				WDAPIListe.gLienActive(var_iListe);

				// The optional "<Aucun>" entry is added first and carries link 0, a code that
				// TypeRunningOrder_Libelle maps to an empty label.
				if(var_bWithNoItem.getBoolean())
				{
					WDAPIListe.listeAjoute(var_iListe,(new WDChaineU("<Aucun>").opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString()))).getString());
				}

				// Codes 1 to 5 are added in ascending order, each with its label from
				// TypeRunningOrder_Libelle and its own code as link value; a new code needs both a
				// label case there and a line here.
				WDAPIListe.listeAjoute(var_iListe,(fWD_typeRunningOrder_Libelle(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString()))).getString());
				WDAPIListe.listeAjoute(var_iListe,(fWD_typeRunningOrder_Libelle(new WDEntier4(2)).opPlus(WDAPIDessin.gLien(new WDEntier4(2).getString()))).getString());
				WDAPIListe.listeAjoute(var_iListe,(fWD_typeRunningOrder_Libelle(new WDEntier4(3)).opPlus(WDAPIDessin.gLien(new WDEntier4(3).getString()))).getString());
				WDAPIListe.listeAjoute(var_iListe,(fWD_typeRunningOrder_Libelle(new WDEntier4(4)).opPlus(WDAPIDessin.gLien(new WDEntier4(4).getString()))).getString());
				WDAPIListe.listeAjoute(var_iListe,(fWD_typeRunningOrder_Libelle(new WDEntier4(5)).opPlus(WDAPIDessin.gLien(new WDEntier4(5).getString()))).getString());

				val = new WDBooleen(true);

			}
			catch (WDException PCSErreur) {
				// Any WDException raised while filling the list is caught here; its details are
				// appended to the shared message and false is returned, and the outer finally
				// still closes the method bracket.
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Erreur dans la procédure RunningOrder_ChargeListe de la classe claTicketLineTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}

			return val;
		}
		finally {
			finExecMethodeClasse();

		}
	}



	/**
	 *	Mode de contexte HFSQL de la classe.
	 */

	public int getModeContexteHF() {
		// The runtime reads this fixed mode value; nothing in this class reads it.
		return 1;
	}


}
