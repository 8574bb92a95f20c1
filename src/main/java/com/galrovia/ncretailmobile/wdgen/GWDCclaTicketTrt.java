/*
 * Builds SQL text for ticket, line, payment, voucher and loyalty lookups from public request
 * fields, runs aggregate queries over those tables, and edits in-memory ticket-line arrays.
 * Callers set the request fields on one instance and then call a getter: the fWD_get_sRq… methods
 * only return SELECT text, while the numeric getters run their own text through WDAPIHF, read the
 * first row and cancel the declaration. Failures append to the static mWD_sMessErr, shared by all
 * instances, and most numeric getters then return -1. Preparation_Source fills report totals and
 * memo zones; InvoiceCreate merges the tickets chosen by the ticket query into one invoice inside
 * an HF transaction.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Holds the request fields for ticket queries and the methods that build the SQL text for
 * ticket and invoice lookups, plus a helper that turns a tax type code into its wording.
 */
// Request fields used by the ticket sales query and the method that builds that query
// and reads the excluded sales total.
/**
 * Declares the request and report fields for ticket processing and maps their
 * names to the matching field objects.
 */
class GWDCclaTicketTrt extends WDClasse
{
	/**
	 * Static, so every instance and every static method of the class reads and writes this same
	 * text. Most failure paths append a line to it. Get_mEncours, Get_mPaiement and several paths
	 * of InvoiceCreate replace it with setValeur instead, which drops any earlier messages. No
	 * method here resets it to empty before a new request, so after a failure a caller may also
	 * see messages left by earlier calls unless it empties the field itself.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Ticket id filter, where 0 means no filter. In Get_sRqTicketTexte and
	 * Get_sRqTicketMobileTexte a non-zero id wins over sTicketListeId, which is then not read at
	 * all. Get_sRqFidelTicketLine always puts this value into %1 of its LGTICKET join, so it must
	 * be set before that text is built, and Get_sRqBonAchatTicket uses it as an exact ticket
	 * filter.
	 */
	public WDObjet mWD_iRqTicketId = new WDEntier4();
	public WDObjet mWD_iRqTicketOriginId = new WDEntier4();
	/**
	 * Credit-note link filter: a non-zero value adds TICKET.IDTICKETAVOIR=value to the ticket
	 * query, while 0 adds nothing.
	 */
	public WDObjet mWD_iRqTicketAvoirId = new WDEntier4();
	/**
	 * Propriété WD.
	 */
	public WDObjet mWD_iRqType = new WDEntier4();
	/**
	 * Comma-separated ticket types. Get_sRqTicketTexte rebuilds the list through listeEntiersSql,
	 * so blank items are dropped and any non-integer item throws; Get_sRqOrderCustomerTexte
	 * inserts it as given inside IN ( ). It applies on top of iRqType, so with both set a row must
	 * satisfy both.
	 */
	public WDObjet mWD_sRqTypeList = new WDChaineU();
    /**
     * Bounds on TICKET.TI_DATEHEURE, compared as quoted text. They are independent of the date and
     * time fields below and are ANDed with whatever those produce, so both kinds of period can
     * narrow the same query at once.
     */
    public WDObjet mWD_sRqDateHeureDeb=new WDChaineU();
	public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
	/**
	 * Comma-separated ticket ids, read only when iRqTicketId is 0. InvoiceCreate copies its first
	 * parameter here and, when that list is empty, restricts the ticket query to type 2 tickets
	 * instead.
	 */
	public WDObjet mWD_sTicketListeId = new WDChaineU();

    /**
     * Comma-separated article ids for IN or NOT IN, the choice made by bRqExcludeArticle. The
     * sales report text cleans the list with listeIdsSql, while the loyalty line query inserts it
     * unchanged, so there it must already be a valid number list.
     */
    public WDObjet mWD_sArticleListeId=new WDChaineU();
	/**
	 * No-client filter. When true, the ticket query and Get_mEncours add IDCLIENT=0 and do not
	 * read bRqClientOk or iRqClientId, so this flag overrides both; Get_mEncours then also starts
	 * from a zero balance.
	 */
	public WDObjet mWD_bRqClientAucun = new WDBooleen();
	public WDObjet mWD_bRqClientOk = new WDBooleen();
	/**
	 * Balanced-only and unbalanced-only flags add TI_SOLDE=1 and TI_SOLDE=0. Neither flag clears
	 * the other, so with both set the query asks for both values at once and returns no rows.
	 */
	public WDObjet mWD_bRqSoldeSeul = new WDBooleen();
	public WDObjet mWD_bRqNonSoldeSeul = new WDBooleen();
	/**
	 * Propriété WD.
	 */
	public WDObjet mWD_iRqClientId = new WDEntier4();
	/**
	 * Login filter, 0 meaning every login. The ticket list texts and the counting and summing
	 * methods that share the period and report filter block read it; Get_mPaiement, Get_mTotalTtc
	 * and both report texts do not.
	 */
	public WDObjet mWD_iRqLoginId = new WDEntier4();
	/**
	 * Payment-type filter. In Get_mPaiement 0 means every payment type except the client-credit
	 * type found in TYPEREG, and any other value keeps that single type only; in the payment
	 * report text a non-zero value adds LIENTITR.IDTYPEREG=value.
	 */
	public WDObjet mWD_iRqTypeRegId = new WDEntier4();
	/**
	 * Start and end of the entry-date period on TI_SAISIEDATE in most queries, compared as text.
	 * Get_sRqOrderCustomerTexte uses these same fields for TI_REPRISEDATEHEURE instead, and the
	 * methods with a time window combine them with sRqHeureDeb and sRqHeureFin. Some methods quote
	 * them and double apostrophes; Get_mPaiement, Get_mTotalTtc and Get_mTotalTtcRemisable append
	 * them without quotes.
	 */
	public WDObjet mWD_sRqDateDeb = new WDChaineU();
	/**
	 * Order date-time bounds on TICKET.OrderDateHeure. In Get_sRqTicketTexte the end bound
	 * receives the suffix 9999, so an end value D also admits every stored value made of D
	 * followed by four more digits.
	 */
	public WDObjet mWD_sRqDateDebOrder = new WDChaineU();
	public WDObjet mWD_sRqDateDebDelivTime = new WDChaineU();
	/**
	 * Delivery date-time bounds. Tickets with an empty DeliveryDateHeure always pass these two
	 * conditions; only filled values are compared, the end bound again with the 9999 suffix.
	 */
	public WDObjet mWD_sRqDateDebDelivery = new WDChaineU();
	public WDObjet mWD_sRqDateFin = new WDChaineU();
	public WDObjet mWD_sRqDateFinOrder = new WDChaineU();
	public WDObjet mWD_sRqDateFinDelivTime = new WDChaineU();
	public WDObjet mWD_sRqDateFinDelivery = new WDChaineU();
	/**
	 * Time-of-day window. Only the first four characters of each value are used, and the end bound
	 * gets 59 appended. When the start is later than the end the window crosses midnight, and the
	 * queries build an OR of per-day conditions instead of a plain range.
	 */
	public WDObjet mWD_sRqHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqHeureFin = new WDChaineU();
	public WDObjet mWD_sRqContactName = new WDChaineU();
	/**
	 * Phone search text. Get_sRqTicketTexte formats it with chaineFormate option 2, doubles its
	 * apostrophes and matches it anywhere inside the stored phone after TRANSLATE has processed
	 * the separators.
	 */
	public WDObjet mWD_sRqContactPhone = new WDChaineU();
	/**
	 * Amount filter. Get_sRqTicketTexte and Get_sRqTicketMobileTexte require TI_TOTALTTC to equal
	 * it exactly; Get_sRqFidelTicket instead looks for a loyalty tranche that contains it. A value
	 * of 0 disables both uses.
	 */
	public WDObjet mWD_mRqTotalTtc = new WDMonetaire();
	/**
	 * Export date filter on TI_EXPORTLOGMAGDATE: empty adds nothing, the literal text NULL selects
	 * rows where that column is empty or null, and any other value is appended without quotes
	 * after =.
	 */
	public WDObjet mWD_sRqDateExport = new WDChaineU();
	public WDObjet mWD_iRqNumPoste = new WDEntier4();
	/**
	 * Report-link flags, in yes/no pairs for the plain, month and year report ids. Yes adds id<>0.
	 * No adds id=0, and in the counting and summing methods it also accepts IS NULL, while
	 * Get_sRqTicketTexte and the two report texts test only =0.
	 */
	public WDObjet mWD_bRqReportYes = new WDBooleen();
	public WDObjet mWD_bRqReportNo = new WDBooleen();
	public WDObjet mWD_bRqReportMonthYes = new WDBooleen();
	public WDObjet mWD_bRqReportMonthNo = new WDBooleen();
	public WDObjet mWD_bRqReportYearYes = new WDBooleen();
	public WDObjet mWD_bRqReportYearNo = new WDBooleen();
	/**
	 * Exact report ids, 0 disabling each. They combine with the yes/no flags above by AND, so for
	 * instance a non-zero iRqIdStatReport together with bRqReportNo asks for an id that is both
	 * that value and 0, and returns no rows.
	 */
	public WDObjet mWD_iRqIdStatReport = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportYear = new WDEntier4();
	/**
	 * Customer-order flag: keeps only tickets with a non-empty OrderDateHeure.
	 */
	public WDObjet mWD_bRqCustomerOrder = new WDBooleen();
	/**
	 * bRqNotDeliveryOrder keeps tickets with an empty DeliveryDateHeure and bRqDelivOrderOnly
	 * those with a filled one; with both set no row can match.
	 */
	public WDObjet mWD_bRqNotDeliveryOrder = new WDBooleen();
	public WDObjet mWD_bRqDelivOrderOnly = new WDBooleen();
	/**
	 * Keeps tickets that have either a client or a contact name: IDCLIENT<>0 OR TI_ContactNom<>''.
	 */
	public WDObjet mWD_bRqCustOrdableSuppl = new WDBooleen();
	/**
	 * Article, family and group filters read only by Get_sRqReportVenteTexte; 0 disables each.
	 */
	public WDObjet mWD_iRqArticleId = new WDEntier4();
	public WDObjet mWD_iRqFamilleId = new WDEntier4();
	public WDObjet mWD_iRqGroupeId = new WDEntier4();
	public WDObjet mWD_iRqRunningOrder = new WDEntier4();
	/**
	 * Comma lists of family ids for Get_mTotalTtcRemisable: families to leave out (NOT IN) and
	 * families to keep (IN). Both are inserted as given, so each must already be a valid SQL
	 * number list.
	 */
	public WDObjet mWD_sRqFamSansRemise = new WDChaineU();
	public WDObjet mWD_sRqFamAvecRemise = new WDChaineU();
	/**
	 * These two flags choose the %2 join in Get_sRqFidelTicketLine: family wins when both are
	 * true, article when only it is true, and with neither a rule line may match on family or on
	 * article.
	 */
	public WDObjet mWD_bRqFidelArticle = new WDBooleen();
	public WDObjet mWD_bRqFidelFamilly = new WDBooleen();
	/**
	 * Turns the article list filter into NOT IN instead of IN; it has no effect when
	 * sArticleListeId is empty.
	 */
	public WDObjet mWD_bRqExcludeArticle = new WDBooleen();
	/**
	 * bNotPayBack keeps tickets with a non-zero total, bNotInvoice those with no origin ticket,
	 * and bNotstatement those whose CLIENT.CL_HORSENCAISS is 0.
	 */
	public WDObjet mWD_bNotPayBack = new WDBooleen();
	public WDObjet mWD_bNotInvoice = new WDBooleen();
	public WDObjet mWD_bNotstatement = new WDBooleen();
	/**
	 * Adds OrderDateHeure<>'' AND DeliveryDateHeure='' in Get_sRqOrderCustomerTexte only.
	 */
	public WDObjet mWD_bDeliveryWaiting = new WDBooleen();
	/**
	 * Comma lists of payment type ids for Get_sRqReportVenteTexte: tickets with at least one
	 * LIENTITR row of a listed type are kept by the first list and dropped by the second. Both
	 * pass through listeIdsSql first.
	 */
	public WDObjet mWD_sRqTypeRegIdList = new WDChaineU();
	public WDObjet mWD_sRqTypeRegIdListExclus = new WDChaineU();
	/**
	 * Date-time placed inside quotes, without doubling apostrophes, against FI_DATEDEB and
	 * FI_DATEFIN in both loyalty queries; empty skips the validity check.
	 */
	public WDObjet mWD_sRqTicketDateHeure = new WDChaineU();
	/**
	 * Client category. In the loyalty queries 0 limits rules to CustApplyType=0, and any other
	 * value also accepts rules tied to this category. In the sales report text it adds a CLIENT
	 * join and a category condition.
	 */
	public WDObjet mWD_iRqCustCategoryId = new WDEntier4();
	/**
	 * Sort selector. Each text builder maps its own set of values to an ORDER BY clause, so the
	 * same number can mean a different sort in two methods; a value a builder does not list gives
	 * either no ORDER BY or that builder's default sort.
	 */
	public WDObjet mWD_iRqTypeOrdre = new WDEntier4();
    /**
     * Selects one of three column sets in Get_sRqReportVenteTexte: 0 the full line, ticket,
     * article, family, group and login data, 1 a reduced set, and 2 the reduced set plus ARTICLE
     * and FAMILLE.
     */
    public WDObjet mWD_iQueryMode =new WDEntier4();
	/**
	 * Report outputs. In the payment branch Preparation_Source overwrites the quantity and total
	 * for each memo entry; in the sales branch it adds to mReportTotalTTC, mReportTotalMarge and
	 * mReportTotalQte, so those three must be zero before a sales run.
	 */
	public WDObjet mWD_mReportTotalTTC = new WDMonetaire();
	public WDObjet mWD_mReportTotalQte = new WDMonetaire();
	public WDObjet mWD_mReportTotalMarge = new WDMonetaire();
	/**
	 * These receive the free-item count and amount from Get_InfoOffert and the component count and
	 * amount from Get_InfoComposant during a sales run of Preparation_Source.
	 */
	public WDObjet mWD_iReportNbOffert = new WDEntier4();
	public WDObjet mWD_mReportMtOffert = new WDMonetaire();
	public WDObjet mWD_iReportNbCompo = new WDEntier4();
	public WDObjet mWD_mReportMtCompo = new WDMonetaire();
	/**
	 * Named source that Preparation_Source fills with the payment or the sales query. On success
	 * it stays declared, positioned past its last row; only the exception path cancels it.
	 */
	public WDObjet mWD_sdReportSource = new WDSourceDonnees("sdReportSource");
	/**
	 * Report type; 2 or 3 makes Preparation_Source set bRqReportYes, which then stays set for
	 * later queries on the same instance.
	 */
	public WDObjet mWD_iRqTypeReport = new WDEntier4();
	/**
	 * Chooses the Preparation_Source branch: true aggregates payments into memo zones, false
	 * totals sales lines into the report fields.
	 */
	public WDObjet mWD_bReportStatReglt = new WDBooleen();
	/**
	 * Memo zone names. ZoneTypeReg holds one entry per login, record type and payment key, with
	 * the value quantity TAB amount; ZoneClient holds one amount per client code.
	 */
	public WDObjet mWD_sZoneTypeReg = new WDChaineU("ZoneTypeReg");
	public WDObjet mWD_sZoneClient = new WDChaineU("ZoneClient");
	public WDObjet mWD_bReportVteFamille = new WDBooleen();
	public WDObjet mWD_bReportVteOffert = new WDBooleen();
	public WDObjet mWD_sFileName = new WDChaineU();
	
	/**
	 * The constructor only wraps initExecConstructeurClasse and finExecConstructeurClasse around
	 * the base constructor, so every field keeps its initial value, and with those defaults most
	 * filters add nothing to the queries.
	 */
	public GWDCclaTicketTrt()
	{
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	
	/**
	 * Resolves a member by name for the runtime. Names are compared exactly against lower-case
	 * forms without the mWD_ prefix, so callers must pass them already lower-cased; any unmatched
	 * name is handed to the base class.
	 */
	@Override
	protected WDObjet getMembreByName(String pStrNomMembre)
	{
		if (pStrNomMembre.equals("irqticketid"))
		{
			return mWD_iRqTicketId;
		}
		if (pStrNomMembre.equals("irqticketoriginid"))
		{
			return mWD_iRqTicketOriginId;
		}
		if (pStrNomMembre.equals("irqticketavoirid"))
		{
			return mWD_iRqTicketAvoirId;
		}
		if (pStrNomMembre.equals("irqtype"))
		{
			return mWD_iRqType;
		}
		if (pStrNomMembre.equals("srqtypelist"))
		{
			return mWD_sRqTypeList;
		}
		if (pStrNomMembre.equals("srqdateheuredeb"))
		{
			return mWD_sRqDateHeureDeb;
		}
		if (pStrNomMembre.equals("srqdateheurefin"))
		{
			return mWD_sRqDateHeureFin;
		}
		if (pStrNomMembre.equals("sticketlisteid"))
		{
			return mWD_sTicketListeId;
		}
		if (pStrNomMembre.equals("sarticlelisteid"))
		{
			return mWD_sArticleListeId;
		}
		if (pStrNomMembre.equals("brqclientaucun"))
		{
			return mWD_bRqClientAucun;
		}
		if (pStrNomMembre.equals("brqclientok"))
		{
			return mWD_bRqClientOk;
		}
		if (pStrNomMembre.equals("brqsoldeseul"))
		{
			return mWD_bRqSoldeSeul;
		}
		if (pStrNomMembre.equals("brqnonsoldeseul"))
		{
			return mWD_bRqNonSoldeSeul;
		}
		if (pStrNomMembre.equals("irqclientid"))
		{
			return mWD_iRqClientId;
		}
		if (pStrNomMembre.equals("irqloginid"))
		{
			return mWD_iRqLoginId;
		}
		if (pStrNomMembre.equals("irqtyperegid"))
		{
			return mWD_iRqTypeRegId;
		}
		if (pStrNomMembre.equals("srqdatedeb"))
		{
			return mWD_sRqDateDeb;
		}
		if (pStrNomMembre.equals("srqdatedeborder"))
		{
			return mWD_sRqDateDebOrder;
		}
		if (pStrNomMembre.equals("srqdatedebdelivtime"))
		{
			return mWD_sRqDateDebDelivTime;
		}
		if (pStrNomMembre.equals("srqdatedebdelivery"))
		{
			return mWD_sRqDateDebDelivery;
		}
		if (pStrNomMembre.equals("srqdatefin"))
		{
			return mWD_sRqDateFin;
		}
		if (pStrNomMembre.equals("srqdatefinorder"))
		{
			return mWD_sRqDateFinOrder;
		}
		if (pStrNomMembre.equals("srqdatefindelivtime"))
		{
			return mWD_sRqDateFinDelivTime;
		}
		if (pStrNomMembre.equals("srqdatefindelivery"))
		{
			return mWD_sRqDateFinDelivery;
		}
		if (pStrNomMembre.equals("srqheuredeb"))
		{
			return mWD_sRqHeureDeb;
		}
		if (pStrNomMembre.equals("srqheurefin"))
		{
			return mWD_sRqHeureFin;
		}
		if (pStrNomMembre.equals("srqcontactname"))
		{
			return mWD_sRqContactName;
		}
		if (pStrNomMembre.equals("srqcontactphone"))
		{
			return mWD_sRqContactPhone;
		}
		if (pStrNomMembre.equals("mrqtotalttc"))
		{
			return mWD_mRqTotalTtc;
		}
		if (pStrNomMembre.equals("srqdateexport"))
		{
			return mWD_sRqDateExport;
		}
		if (pStrNomMembre.equals("irqnumposte"))
		{
			return mWD_iRqNumPoste;
		}
		if (pStrNomMembre.equals("brqreportyes"))
		{
			return mWD_bRqReportYes;
		}
		if (pStrNomMembre.equals("brqreportno"))
		{
			return mWD_bRqReportNo;
		}
		if (pStrNomMembre.equals("brqreportmonthyes"))
		{
			return mWD_bRqReportMonthYes;
		}
		if (pStrNomMembre.equals("brqreportmonthno"))
		{
			return mWD_bRqReportMonthNo;
		}
		if (pStrNomMembre.equals("brqreportyearyes"))
		{
			return mWD_bRqReportYearYes;
		}
		if (pStrNomMembre.equals("brqreportyearno"))
		{
			return mWD_bRqReportYearNo;
		}
		if (pStrNomMembre.equals("irqidstatreport"))
		{
			return mWD_iRqIdStatReport;
		}
		if (pStrNomMembre.equals("irqidstatreportmonth"))
		{
			return mWD_iRqIdStatReportMonth;
		}
		if (pStrNomMembre.equals("irqidstatreportyear"))
		{
			return mWD_iRqIdStatReportYear;
		}
		if (pStrNomMembre.equals("brqcustomerorder"))
		{
			return mWD_bRqCustomerOrder;
		}
		if (pStrNomMembre.equals("brqnotdeliveryorder"))
		{
			return mWD_bRqNotDeliveryOrder;
		}
		if (pStrNomMembre.equals("brqdelivorderonly"))
		{
			return mWD_bRqDelivOrderOnly;
		}
		if (pStrNomMembre.equals("brqcustordablesuppl"))
		{
			return mWD_bRqCustOrdableSuppl;
		}
		if (pStrNomMembre.equals("irqarticleid"))
		{
			return mWD_iRqArticleId;
		}
		if (pStrNomMembre.equals("irqfamilleid"))
		{
			return mWD_iRqFamilleId;
		}
		if (pStrNomMembre.equals("irqgroupeid"))
		{
			return mWD_iRqGroupeId;
		}
		if (pStrNomMembre.equals("irqrunningorder"))
		{
			return mWD_iRqRunningOrder;
		}
		if (pStrNomMembre.equals("srqfamsansremise"))
		{
			return mWD_sRqFamSansRemise;
		}
		if (pStrNomMembre.equals("srqfamavecremise"))
		{
			return mWD_sRqFamAvecRemise;
		}
		if (pStrNomMembre.equals("brqfidelarticle"))
		{
			return mWD_bRqFidelArticle;
		}
		if (pStrNomMembre.equals("brqfidelfamilly"))
		{
			return mWD_bRqFidelFamilly;
		}
		if (pStrNomMembre.equals("brqexcludearticle"))
		{
			return mWD_bRqExcludeArticle;
		}
		if (pStrNomMembre.equals("bnotpayback"))
		{
			return mWD_bNotPayBack;
		}
		if (pStrNomMembre.equals("bnotinvoice"))
		{
			return mWD_bNotInvoice;
		}
		if (pStrNomMembre.equals("bnotstatement"))
		{
			return mWD_bNotstatement;
		}
		if (pStrNomMembre.equals("bdeliverywaiting"))
		{
			return mWD_bDeliveryWaiting;
		}
		if (pStrNomMembre.equals("srqtyperegidlist"))
		{
			return mWD_sRqTypeRegIdList;
		}
		if (pStrNomMembre.equals("srqtyperegidlistexclus"))
		{
			return mWD_sRqTypeRegIdListExclus;
		}
		if (pStrNomMembre.equals("srqticketdateheure"))
		{
			return mWD_sRqTicketDateHeure;
		}
		if (pStrNomMembre.equals("irqcustcategoryid"))
		{
			return mWD_iRqCustCategoryId;
		}
		if (pStrNomMembre.equals("irqtypeordre"))
		{
			return mWD_iRqTypeOrdre;
		}
		if (pStrNomMembre.equals("iquerymode"))
		{
			return mWD_iQueryMode;
		}
		if (pStrNomMembre.equals("mreporttotalttc"))
		{
			return mWD_mReportTotalTTC;
		}
		if (pStrNomMembre.equals("mreporttotalqte"))
		{
			return mWD_mReportTotalQte;
		}
		if (pStrNomMembre.equals("mreporttotalmarge"))
		{
			return mWD_mReportTotalMarge;
		}
		if (pStrNomMembre.equals("ireportnboffert"))
		{
			return mWD_iReportNbOffert;
		}
		if (pStrNomMembre.equals("mreportmtoffert"))
		{
			return mWD_mReportMtOffert;
		}
		if (pStrNomMembre.equals("ireportnbcompo"))
		{
			return mWD_iReportNbCompo;
		}
		if (pStrNomMembre.equals("mreportmtcompo"))
		{
			return mWD_mReportMtCompo;
		}
		if (pStrNomMembre.equals("sdreportsource"))
		{
			return mWD_sdReportSource;
		}
		if (pStrNomMembre.equals("irqtypereport"))
		{
			return mWD_iRqTypeReport;
		}
		if (pStrNomMembre.equals("breportstatreglt"))
		{
			return mWD_bReportStatReglt;
		}
		if (pStrNomMembre.equals("szonetypereg"))
		{
			return mWD_sZoneTypeReg;
		}
		if (pStrNomMembre.equals("szoneclient"))
		{
			return mWD_sZoneClient;
		}
		if (pStrNomMembre.equals("breportvtefamille"))
		{
			return mWD_bReportVteFamille;
		}
		if (pStrNomMembre.equals("breportvteoffert"))
		{
			return mWD_bReportVteOffert;
		}
		if (pStrNomMembre.equals("sfilename"))
		{
			return mWD_sFileName;
		}
		// The static message field is matched last, after all instance fields.
		if (pStrNomMembre.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		return super.getMembreByName(pStrNomMembre);
	}
	
	/**
	 * Both the project and the element set are the single GWDPNcRetailMobile instance.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	// Déclaration et implémentation des méthodes
	@Override
	protected boolean getMembreByIndex(final int _nIndex, final Membre _membre)
	{
		// Describes member _nIndex for the runtime: indices 0 to 78 map to this class's fields in
		// a fixed order, each with its Java name, its name without the mWD_ prefix and
		// serialisation enabled. The order is not the declaration order, since sMessErr, declared
		// first, comes last.
		switch(_nIndex)
		{
		case 0:
			_membre.m_refMembre = mWD_iRqTicketId;
			_membre.m_strNomMembre = "mWD_iRqTicketId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTicketId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 1:
			_membre.m_refMembre = mWD_iRqTicketOriginId;
			_membre.m_strNomMembre = "mWD_iRqTicketOriginId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTicketOriginId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 2:
			_membre.m_refMembre = mWD_iRqTicketAvoirId;
			_membre.m_strNomMembre = "mWD_iRqTicketAvoirId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTicketAvoirId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 3:
			_membre.m_refMembre = mWD_iRqType;
			_membre.m_strNomMembre = "mWD_iRqType";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqType";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 4:
			_membre.m_refMembre = mWD_sRqTypeList;
			_membre.m_strNomMembre = "mWD_sRqTypeList";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTypeList";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 5:
			_membre.m_refMembre = mWD_sRqDateHeureDeb;
			_membre.m_strNomMembre = "mWD_sRqDateHeureDeb";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateHeureDeb";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 6:
			_membre.m_refMembre = mWD_sRqDateHeureFin;
			_membre.m_strNomMembre = "mWD_sRqDateHeureFin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateHeureFin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 7:
			_membre.m_refMembre = mWD_sTicketListeId;
			_membre.m_strNomMembre = "mWD_sTicketListeId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sTicketListeId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 8:
			_membre.m_refMembre = mWD_sArticleListeId;
			_membre.m_strNomMembre = "mWD_sArticleListeId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sArticleListeId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 9:
			_membre.m_refMembre = mWD_bRqClientAucun;
			_membre.m_strNomMembre = "mWD_bRqClientAucun";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqClientAucun";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 10:
			_membre.m_refMembre = mWD_bRqClientOk;
			_membre.m_strNomMembre = "mWD_bRqClientOk";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqClientOk";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 11:
			_membre.m_refMembre = mWD_bRqSoldeSeul;
			_membre.m_strNomMembre = "mWD_bRqSoldeSeul";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqSoldeSeul";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 12:
			_membre.m_refMembre = mWD_bRqNonSoldeSeul;
			_membre.m_strNomMembre = "mWD_bRqNonSoldeSeul";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqNonSoldeSeul";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 13:
			_membre.m_refMembre = mWD_iRqClientId;
			_membre.m_strNomMembre = "mWD_iRqClientId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqClientId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 14:
			_membre.m_refMembre = mWD_iRqLoginId;
			_membre.m_strNomMembre = "mWD_iRqLoginId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqLoginId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 15:
			_membre.m_refMembre = mWD_iRqTypeRegId;
			_membre.m_strNomMembre = "mWD_iRqTypeRegId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTypeRegId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 16:
			_membre.m_refMembre = mWD_sRqDateDeb;
			_membre.m_strNomMembre = "mWD_sRqDateDeb";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDeb";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 17:
			_membre.m_refMembre = mWD_sRqDateDebOrder;
			_membre.m_strNomMembre = "mWD_sRqDateDebOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDebOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 18:
			_membre.m_refMembre = mWD_sRqDateDebDelivTime;
			_membre.m_strNomMembre = "mWD_sRqDateDebDelivTime";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDebDelivTime";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 19:
			_membre.m_refMembre = mWD_sRqDateDebDelivery;
			_membre.m_strNomMembre = "mWD_sRqDateDebDelivery";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDebDelivery";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 20:
			_membre.m_refMembre = mWD_sRqDateFin;
			_membre.m_strNomMembre = "mWD_sRqDateFin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 21:
			_membre.m_refMembre = mWD_sRqDateFinOrder;
			_membre.m_strNomMembre = "mWD_sRqDateFinOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFinOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 22:
			_membre.m_refMembre = mWD_sRqDateFinDelivTime;
			_membre.m_strNomMembre = "mWD_sRqDateFinDelivTime";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFinDelivTime";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 23:
			_membre.m_refMembre = mWD_sRqDateFinDelivery;
			_membre.m_strNomMembre = "mWD_sRqDateFinDelivery";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFinDelivery";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 24:
			_membre.m_refMembre = mWD_sRqHeureDeb;
			_membre.m_strNomMembre = "mWD_sRqHeureDeb";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqHeureDeb";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 25:
			_membre.m_refMembre = mWD_sRqHeureFin;
			_membre.m_strNomMembre = "mWD_sRqHeureFin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqHeureFin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 26:
			_membre.m_refMembre = mWD_sRqContactName;
			_membre.m_strNomMembre = "mWD_sRqContactName";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqContactName";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 27:
			_membre.m_refMembre = mWD_sRqContactPhone;
			_membre.m_strNomMembre = "mWD_sRqContactPhone";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqContactPhone";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 28:
			_membre.m_refMembre = mWD_mRqTotalTtc;
			_membre.m_strNomMembre = "mWD_mRqTotalTtc";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mRqTotalTtc";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 29:
			_membre.m_refMembre = mWD_sRqDateExport;
			_membre.m_strNomMembre = "mWD_sRqDateExport";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateExport";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 30:
			_membre.m_refMembre = mWD_iRqNumPoste;
			_membre.m_strNomMembre = "mWD_iRqNumPoste";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqNumPoste";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 31:
			_membre.m_refMembre = mWD_bRqReportYes;
			_membre.m_strNomMembre = "mWD_bRqReportYes";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportYes";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 32:
			_membre.m_refMembre = mWD_bRqReportNo;
			_membre.m_strNomMembre = "mWD_bRqReportNo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportNo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 33:
			_membre.m_refMembre = mWD_bRqReportMonthYes;
			_membre.m_strNomMembre = "mWD_bRqReportMonthYes";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportMonthYes";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 34:
			_membre.m_refMembre = mWD_bRqReportMonthNo;
			_membre.m_strNomMembre = "mWD_bRqReportMonthNo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportMonthNo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 35:
			_membre.m_refMembre = mWD_bRqReportYearYes;
			_membre.m_strNomMembre = "mWD_bRqReportYearYes";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportYearYes";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 36:
			_membre.m_refMembre = mWD_bRqReportYearNo;
			_membre.m_strNomMembre = "mWD_bRqReportYearNo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportYearNo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 37:
			_membre.m_refMembre = mWD_iRqIdStatReport;
			_membre.m_strNomMembre = "mWD_iRqIdStatReport";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqIdStatReport";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 38:
			_membre.m_refMembre = mWD_iRqIdStatReportMonth;
			_membre.m_strNomMembre = "mWD_iRqIdStatReportMonth";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqIdStatReportMonth";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 39:
			_membre.m_refMembre = mWD_iRqIdStatReportYear;
			_membre.m_strNomMembre = "mWD_iRqIdStatReportYear";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqIdStatReportYear";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 40:
			_membre.m_refMembre = mWD_bRqCustomerOrder;
			_membre.m_strNomMembre = "mWD_bRqCustomerOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqCustomerOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 41:
			_membre.m_refMembre = mWD_bRqNotDeliveryOrder;
			_membre.m_strNomMembre = "mWD_bRqNotDeliveryOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqNotDeliveryOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 42:
			_membre.m_refMembre = mWD_bRqDelivOrderOnly;
			_membre.m_strNomMembre = "mWD_bRqDelivOrderOnly";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqDelivOrderOnly";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 43:
			_membre.m_refMembre = mWD_bRqCustOrdableSuppl;
			_membre.m_strNomMembre = "mWD_bRqCustOrdableSuppl";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqCustOrdableSuppl";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 44:
			_membre.m_refMembre = mWD_iRqArticleId;
			_membre.m_strNomMembre = "mWD_iRqArticleId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqArticleId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 45:
			_membre.m_refMembre = mWD_iRqFamilleId;
			_membre.m_strNomMembre = "mWD_iRqFamilleId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqFamilleId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 46:
			_membre.m_refMembre = mWD_iRqGroupeId;
			_membre.m_strNomMembre = "mWD_iRqGroupeId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqGroupeId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 47:
			_membre.m_refMembre = mWD_iRqRunningOrder;
			_membre.m_strNomMembre = "mWD_iRqRunningOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqRunningOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 48:
			_membre.m_refMembre = mWD_sRqFamSansRemise;
			_membre.m_strNomMembre = "mWD_sRqFamSansRemise";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqFamSansRemise";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 49:
			_membre.m_refMembre = mWD_sRqFamAvecRemise;
			_membre.m_strNomMembre = "mWD_sRqFamAvecRemise";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqFamAvecRemise";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 50:
			_membre.m_refMembre = mWD_bRqFidelArticle;
			_membre.m_strNomMembre = "mWD_bRqFidelArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqFidelArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 51:
			_membre.m_refMembre = mWD_bRqFidelFamilly;
			_membre.m_strNomMembre = "mWD_bRqFidelFamilly";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqFidelFamilly";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 52:
			_membre.m_refMembre = mWD_bRqExcludeArticle;
			_membre.m_strNomMembre = "mWD_bRqExcludeArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqExcludeArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 53:
			_membre.m_refMembre = mWD_bNotPayBack;
			_membre.m_strNomMembre = "mWD_bNotPayBack";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bNotPayBack";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 54:
			_membre.m_refMembre = mWD_bNotInvoice;
			_membre.m_strNomMembre = "mWD_bNotInvoice";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bNotInvoice";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 55:
			_membre.m_refMembre = mWD_bNotstatement;
			_membre.m_strNomMembre = "mWD_bNotstatement";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bNotstatement";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 56:
			_membre.m_refMembre = mWD_bDeliveryWaiting;
			_membre.m_strNomMembre = "mWD_bDeliveryWaiting";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bDeliveryWaiting";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 57:
			_membre.m_refMembre = mWD_sRqTypeRegIdList;
			_membre.m_strNomMembre = "mWD_sRqTypeRegIdList";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTypeRegIdList";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 58:
			_membre.m_refMembre = mWD_sRqTypeRegIdListExclus;
			_membre.m_strNomMembre = "mWD_sRqTypeRegIdListExclus";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTypeRegIdListExclus";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 59:
			_membre.m_refMembre = mWD_sRqTicketDateHeure;
			_membre.m_strNomMembre = "mWD_sRqTicketDateHeure";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTicketDateHeure";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 60:
			_membre.m_refMembre = mWD_iRqCustCategoryId;
			_membre.m_strNomMembre = "mWD_iRqCustCategoryId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqCustCategoryId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 61:
			_membre.m_refMembre = mWD_iRqTypeOrdre;
			_membre.m_strNomMembre = "mWD_iRqTypeOrdre";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTypeOrdre";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 62:
			_membre.m_refMembre = mWD_iQueryMode;
			_membre.m_strNomMembre = "mWD_iQueryMode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iQueryMode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 63:
			_membre.m_refMembre = mWD_mReportTotalTTC;
			_membre.m_strNomMembre = "mWD_mReportTotalTTC";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportTotalTTC";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 64:
			_membre.m_refMembre = mWD_mReportTotalQte;
			_membre.m_strNomMembre = "mWD_mReportTotalQte";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportTotalQte";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 65:
			_membre.m_refMembre = mWD_mReportTotalMarge;
			_membre.m_strNomMembre = "mWD_mReportTotalMarge";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportTotalMarge";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 66:
			_membre.m_refMembre = mWD_iReportNbOffert;
			_membre.m_strNomMembre = "mWD_iReportNbOffert";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iReportNbOffert";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 67:
			_membre.m_refMembre = mWD_mReportMtOffert;
			_membre.m_strNomMembre = "mWD_mReportMtOffert";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportMtOffert";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 68:
			_membre.m_refMembre = mWD_iReportNbCompo;
			_membre.m_strNomMembre = "mWD_iReportNbCompo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iReportNbCompo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 69:
			_membre.m_refMembre = mWD_mReportMtCompo;
			_membre.m_strNomMembre = "mWD_mReportMtCompo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportMtCompo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 70:
			_membre.m_refMembre = mWD_sdReportSource;
			_membre.m_strNomMembre = "mWD_sdReportSource";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sdReportSource";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 71:
			_membre.m_refMembre = mWD_iRqTypeReport;
			_membre.m_strNomMembre = "mWD_iRqTypeReport";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTypeReport";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 72:
			_membre.m_refMembre = mWD_bReportStatReglt;
			_membre.m_strNomMembre = "mWD_bReportStatReglt";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bReportStatReglt";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 73:
			_membre.m_refMembre = mWD_sZoneTypeReg;
			_membre.m_strNomMembre = "mWD_sZoneTypeReg";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sZoneTypeReg";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 74:
			_membre.m_refMembre = mWD_sZoneClient;
			_membre.m_strNomMembre = "mWD_sZoneClient";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sZoneClient";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 75:
			_membre.m_refMembre = mWD_bReportVteFamille;
			_membre.m_strNomMembre = "mWD_bReportVteFamille";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bReportVteFamille";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 76:
			_membre.m_refMembre = mWD_bReportVteOffert;
			_membre.m_strNomMembre = "mWD_bReportVteOffert";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bReportVteOffert";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 77:
			_membre.m_refMembre = mWD_sFileName;
			_membre.m_strNomMembre = "mWD_sFileName";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sFileName";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 78:
			_membre.m_refMembre = mWD_sMessErr;
			_membre.m_strNomMembre = "mWD_sMessErr";
			// The only static member of the class, hence m_bStatique true.
			_membre.m_bStatique = true;
			_membre.m_strNomMembreWL = "sMessErr";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		default:
			// Indices past this class's 79 members are shifted down by 79 and looked up in the
			// base class, so the base class members are numbered after these.
			return super.getMembreByIndex(_nIndex-79, _membre);

		}
	}

    // Déclaration et implémentation des accesseurs de propriétés (getteur/setteur)
	@Override
	protected WDPropriete getProprieteByName(final String _strNom)
	{
		// No properties are declared in this class, so both property lookups go straight to the
		// base class, the index one with an offset of 0.
		return super.getProprieteByName(_strNom);
	}

	@Override
	protected WDPropriete getProprieteByIndex(final int _nIndex)
	{
		return super.getProprieteByIndex(_nIndex+0);
	}

    // Déclaration de la classe
	public static void init()
	{
		// Registers the class under the name claTicketTrt, the same name the static methods pass
		// to initExecMethodeStatiqueClasse.
		initDeclarationClasse("claTicketTrt");
		finDeclarationClasse();
	}

  // Builds the SQL text of the ticket query from the request fields.
  public WDObjet fWD_get_sRqTicketTexte() {
    // Like every method here, the body runs between initExecMethodeClasse and finExecMethodeClasse
    // in finally, so the runtime's method context is closed even when building throws.
    final String NOM_METHODE = "Get_sRqTicketTexte";
    WDObjet ref_fWD_get_sRqTicketTexte = new WDChaineU();
    initExecMethodeClasse(NOM_METHODE);
    try {
      final WDObjet ref_sRequete = new WDChaineU();
      // TICKET is left-joined to STATREPORT, CLIENT and CUSTCATEGORY, so their columns are null
      // for tickets without a match, while LOGIN is joined in WHERE, so a ticket whose IDLOGIN has
      // no LOGIN row never appears. The text ends with a WHERE condition, which lets every filter
      // below begin with AND.
      ref_sRequete.setValeur("SELECT \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.TI_CODE as TicketCode, \r\nTICKET.TI_NUMERO as TicketNumero, \r\nTICKET.PostNumber as TicketPostNumber, \r\nTICKET.TI_SAISIEDATE as TicketSaisieDate, \r\nTICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\nTICKET.OrderDateHeure as TicketOrderDateHeure,\r\nTICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\nTICKET.DeliveryDateHeure as TicketCustDelivDateHeure,\r\nTICKET.TI_TYPE as TicketType, \r\nTICKET.TI_REMISE as TicketRemise, \r\nTICKET.TI_RemiseMt as TicketRemiseMt, \r\nTICKET.TI_SOLDE as TicketSolde, \r\nTICKET.AmountExTax as TicketAmountExTax, \r\nTICKET.AmountTax as TicketAmountTax, \r\nTICKET.TI_TOTALTTC as TicketAmountInTax, \r\nTICKET.AmountRestaurant as TicketAmountRestaurant, \r\nTICKET.TI_EXPORTCPTDATE as TicketExportCptDate, \r\nTICKET.TI_EXPORTLOGMAGDATE as TicketExportLogDate, \r\nTICKET.TI_ContactNom as TicketContactNom, \r\nTICKET.TI_ContactTel as TicketContactPhone, \r\nTICKET.TI_RunningOrder as TicketRunningOrder, \r\nTICKET.Coefficient as TicketCustCategCoef,\r\nTICKET.NbreCouvert as TicketNbrCouvert, \r\nTICKET.PrintState as TicketPrintState, \r\nTICKET.TaxType as TicketTaxType, \r\nTICKET.SoftwareVersion as TicketSoftwareVersion, \r\nTICKET.PrintNumber as TicketPrintNumber, \r\nTICKET.CompanyName as TicketCompanyName, \r\nTICKET.CompanyAddress as TicketCompanyAddress, \r\nTICKET.CompanyAddress2 as TicketCompanyAddress2, \r\nTICKET.CompanyAddress3 as TicketCompanyAddress3, \r\nTICKET.CompanyPostCode as TicketCompanyPostCode, \r\nTICKET.CompanyCity as TicketCompanyCity, \r\nTICKET.CompanyCountry as TicketCompanyCountry, \r\nTICKET.CompanySiret as TicketCompanySiret, \r\nTICKET.CompanyNAF as TicketCompanyNAF, \r\nTICKET.CompanyTaxNum as TicketCompanyTaxNum, \r\nTICKET.LoginCode as TicketLoginCode, \r\nTICKET.LoginName as TicketLoginName, \r\nTICKET.LoginOrderCode as TicketLoginOrderCode, \r\nTICKET.LoginOrderName as TicketLoginOrderName, \r\nTICKET.LinesNumber as TicketLinesNumber, \r\nTICKET.CustomerCode as TicketCustomerCode, \r\nTICKET.CustomerBalance as TicketCustomerBalance, \r\nTICKET.LoyaltyPointsTicket as TicketLoyaltyPointsTicket, \r\nTICKET.LoyaltyPointsBalance as TicketLoyaltyPointsBalance, \r\nTICKET.LoyaltyAmountTicket as TicketLoyaltyAmountTicket, \r\nTICKET.LoyaltyAmountUse as TicketLoyaltyAmountUse, \r\nTICKET.LoyaltyAmountBalance as TicketLoyaltyAmountBalance, \r\nTICKET.CustomerName as TicketCustomerName, \r\nTICKET.CustomerAddress as TicketCustomerAddress, \r\nTICKET.CustomerAddress2 as TicketCustomerAddress2, \r\nTICKET.CustomerAddress3 as TicketCustomerAddress3, \r\nTICKET.CustomerPostCode as TicketCustomerPostCode, \r\nTICKET.CustomerCity as TicketCustomerCity, \r\nTICKET.CustomerCountry as TicketCustomerCountry, \r\nTICKET.CustomerSiret as TicketCustomerSiret, \r\nTICKET.CustomerNAF as TicketCustomerNAF, \r\nTICKET.CustomerTaxNum as TicketCustomerTaxNum, \r\nTICKET.ConsumerGroup as TicketConsumerGroup, \r\nTICKET.RoomNumber as TicketRoomNumber, \r\nTICKET.SoftHotelExport as TicketSoftHotelExport, \r\nTICKET.OperationType as TicketOperationType, \r\nTICKET.CustomerSignature as TicketCustomerSignature, \r\nTICKET.WebSiteCode as TicketWebSiteCode, \r\nTICKET.WebSiteInfo as TicketWebSiteInfo, \r\nTICKET.TI_COMM as TicketCommentaire, \r\nTICKET.SignatureFirst as TicketSignatureFirst, \r\nTICKET.SignaturePrevious as TicketSignaturePrevious, \r\nTICKET.Signature as TicketSignature, \r\nTICKET.IDCLIENT as ClientId, \r\nTICKET.IDLOGIN as LoginId, \r\nTICKET.IdLoginOrder as LoginOrderId, \r\nTICKET.IDTICKETORIGINE as TicketOrigineId, \r\nTICKET.IDTICKETAVOIR as TicketIdAvoir, \r\nTICKET.IDSTATREPORT as ReportId, \r\nTICKET.IdStatReportMonth as ReportMonthId, \r\nTICKET.IdStatReportYear as ReportYearId, \r\nLOGIN.LO_CODE as LoginCode, \r\n(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\nSTATREPORT.NUMBER as StatReportNumber, \r\nCLIENT.CL_CODE as ClientCode, \r\nCLIENT.CL_REMISE as ClientRemise, \r\nCLIENT.RemiseMode as ClientRemiseMode, \r\nCLIENT.RemiseBorneMin as ClientRemiseBorneMin, \r\nCLIENT.RemiseBorneMax as ClientRemiseBorneMax, \r\nCLIENT.CL_HORSENCAISS as ClientReleve, \r\nCLIENT.FIdelityEnabled as ClientFidelOpeEnabled,\r\nCUSTCATEGORY.IDTariff as TariffId \r\nFROM \r\nTICKET \r\nLEFT JOIN STATREPORT on (STATREPORT.IDSTATREPORT=TICKET.IDSTATREPORT) \r\nLEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT)\r\nLEFT JOIN CUSTCATEGORY on (CUSTCATEGORY.IDCUSTCATEGORY=CLIENT.IDCUSTCATEGORY), \r\nLOGIN \r\nWHERE \r\nLOGIN.IDLOGIN=TICKET.IDLOGIN ");
      // A single id takes priority; the list branch is reached only when the id is 0.
      if (mWD_iRqTicketId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET=").opPlus(mWD_iRqTicketId)));
      } else if (mWD_sTicketListeId.opDiff("")) {
        // The list is rebuilt by listeEntiersSql, so an input of 5, 9 becomes IN (5,9), and a
        // non-numeric item throws NumberFormatException before any text is returned.
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET IN (").opPlus(listeEntiersSql(mWD_sTicketListeId)).opPlus(")")));
      }
      // The single type and the type list are independent; with both set a row must satisfy both.
      if (mWD_iRqType.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_TYPE=").opPlus(mWD_iRqType)));
      }
      if (mWD_sRqTypeList.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_TYPE IN (").opPlus(listeEntiersSql(mWD_sRqTypeList)).opPlus(") ")));
      }
      // With bRqClientAucun set, the other two client filters are not read at all.
      if (mWD_bRqClientAucun.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDCLIENT=0"));
      } else {
        if (mWD_bRqClientOk.getBoolean()) {
          ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDCLIENT<>0"));
        }
        // A non-zero client id can be combined with bRqClientOk; the id condition already implies
        // IDCLIENT<>0.
        if (mWD_iRqClientId.opDiff(0)) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDCLIENT=").opPlus(mWD_iRqClientId)));
        }
      }
      if (mWD_bRqSoldeSeul.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.TI_SOLDE=1"));
      }
      if (mWD_bRqNonSoldeSeul.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.TI_SOLDE=0"));
      }
      // Three ways to restrict entry date and time. With no time at all, the dates act as plain
      // inclusive bounds and each is optional. The & operator evaluates both comparisons, which
      // has no side effect here.
      if (mWD_sRqHeureDeb.opEgal("") & mWD_sRqHeureFin.opEgal("")) {
        if (mWD_sRqDateDeb.opDiff("")) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("'")));
        }
        if (mWD_sRqDateFin.opDiff("")) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("'")));
        }
      } else if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
        // Start time before end time: the date range and the time range apply separately, so every
        // day in the range contributes only its window. For 0800 and 183000, gauche keeps 0800 and
        // 1830 and the bounds become >= '0800' and <= '183059'. Because an empty start compares
        // below any end, a lone end time also lands here, and the date bounds are written even
        // when a date field is empty.
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
      } else {
        // Start time after end time, so the window crosses midnight. For dates A to C with 2200
        // and 0600 the OR accepts day A from 2200, day C up to 060059, and any day strictly
        // between them either from 2200 or up to 060059.
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND ( "));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nOR "));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nOR "));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSql(mWD_sRqDateFin))));
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\n ) "));
      }
      if (mWD_sRqDateHeureDeb.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='").opPlus(texteSql(mWD_sRqDateHeureDeb)).opPlus("'")));
      }
      if (mWD_sRqDateHeureFin.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='").opPlus(texteSql(mWD_sRqDateHeureFin)).opPlus("'")));
      }
      // Login and post filters match exact ids; 0 skips each.
      if (mWD_iRqLoginId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDLOGIN=").opPlus(mWD_iRqLoginId)));
      }
      // Origin and credit-note links filter by exact id, 0 skipping each.
      if (mWD_iRqTicketOriginId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKETORIGINE=").opPlus(mWD_iRqTicketOriginId)));
      }
      if (mWD_iRqTicketAvoirId.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKETAVOIR=").opPlus(mWD_iRqTicketAvoirId)));
      }
      // The amount is appended through opPlus, so its text is the monetary value's own string
      // form, without quotes.
      if (mWD_mRqTotalTtc.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_TOTALTTC=").opPlus(mWD_mRqTotalTtc)));
      }
      if (mWD_sRqDateExport.opDiff("")) {
        // The literal text NULL acts as a marker for empty or null; any other non-empty value is
        // appended raw after =, so the caller supplies whatever quoting it needs.
        if (mWD_sRqDateExport.opDiff("NULL")) {
          ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_EXPORTLOGMAGDATE=").opPlus(mWD_sRqDateExport)));
        } else {
          ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND (TICKET.TI_EXPORTLOGMAGDATE='' OR TICKET.TI_EXPORTLOGMAGDATE IS NULL)"));
        }
      }
      if (mWD_bRqReportYes.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
      }
      if (mWD_bRqReportNo.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDSTATREPORT=0"));
      }
      if (mWD_bRqReportMonthYes.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
      }
      if (mWD_bRqReportMonthNo.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportMonth=0"));
      }
      if (mWD_bRqReportYearYes.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
      }
      if (mWD_bRqReportYearNo.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IdStatReportYear=0"));
      }
      if (mWD_iRqIdStatReport.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
      }
      if (mWD_iRqIdStatReportMonth.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
      }
      if (mWD_iRqIdStatReportYear.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));
      }
      if (mWD_iRqRunningOrder.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_RunningOrder =").opPlus(mWD_iRqRunningOrder)));
      }
      if (mWD_bRqCustomerOrder.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.OrderDateHeure <>''"));
      }
      if (mWD_bRqNotDeliveryOrder.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.DeliveryDateHeure=''"));
      }
      if (mWD_bRqDelivOrderOnly.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.DeliveryDateHeure<>'' "));
      }
      // The delivery bounds keep tickets whose DeliveryDateHeure is empty, so orders not yet
      // delivered survive a delivery-period filter.
      if (mWD_sRqDateDebDelivery.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND (TICKET.DeliveryDateHeure = '' OR TICKET.DeliveryDateHeure>='").opPlus(texteSql(mWD_sRqDateDebDelivery)).opPlus("')")));
      }
      // For an end value D the bound is D9999, which covers any stored value made of D followed by
      // up to four digits.
      if (mWD_sRqDateFinDelivery.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND (TICKET.DeliveryDateHeure = '' OR TICKET.DeliveryDateHeure<='").opPlus(texteSql(mWD_sRqDateFinDelivery)).opPlus("9999')")));
      }
      if (mWD_bRqCustOrdableSuppl.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND (TICKET.IDCLIENT <>0 OR TICKET.TI_ContactNom <>'')"));
      }
      if (mWD_sRqDateDebOrder.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.OrderDateHeure>='").opPlus(texteSql(mWD_sRqDateDebOrder)).opPlus("'")));
      }
      // The end bound is padded with 9999 like the delivery end; the start bound stays as given,
      // and any value that begins with it already compares at or above it.
      if (mWD_sRqDateFinOrder.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.OrderDateHeure<='").opPlus(texteSql(mWD_sRqDateFinOrder)).opPlus("9999'")));
      }
      if (mWD_sRqDateDebDelivTime.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_REPRISEDATEHEURE>='").opPlus(texteSql(mWD_sRqDateDebDelivTime)).opPlus("'")));
      }
      // Pick-up date-time (TI_REPRISEDATEHEURE) bounds follow the same pattern: start as given,
      // end padded with 9999.
      if (mWD_sRqDateFinDelivTime.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_REPRISEDATEHEURE<='").opPlus(texteSql(mWD_sRqDateFinDelivTime)).opPlus("9999'")));
      }
      // Quotes in the searched text are doubled so they stay inside the SQL literal.
      if (mWD_sRqContactName.opDiff("")) {
        // Both ends get %, so the name fragment matches anywhere in TI_ContactNom.
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_ContactNom LIKE '%").opPlus(mWD_sRqContactName.getString().replace("'", "''")).opPlus("%'")));
      }
      // The stored phone goes through TRANSLATE over space, dot, comma and dash before matching,
      // and the typed text through chaineFormate option 2, so each side is compared after its own
      // processing; the text is then wrapped in % and has its apostrophes doubled.
      if (mWD_sRqContactPhone.opDiff("")) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TRANSLATE(TICKET.TI_ContactTel,' .,-','') LIKE '%").opPlus(WDAPIChaine.chaineFormate(mWD_sRqContactPhone, 2).getString().replace("'", "''")).opPlus("%%'")));
      }
      if (mWD_iRqNumPoste.opDiff(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
      }
      if (mWD_bNotPayBack.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.TI_TOTALTTC<>0"));
      }
      if (mWD_bNotInvoice.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND TICKET.IDTICKETORIGINE=0 "));
      }
      // CLIENT is left-joined, so a ticket without a client has a null CL_HORSENCAISS and fails
      // =0; this flag therefore also drops tickets that have no client.
      if (mWD_bNotstatement.getBoolean()) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nAND CLIENT.CL_HORSENCAISS=0 "));
      }
      // Values 0, 1, 11 and 12 pick a sort; any other value leaves the text without an ORDER BY
      // clause.
      WDObjet ref_iTypeOrdre = mWD_iRqTypeOrdre;
      if (ref_iTypeOrdre.opEgal(0)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketId DESC"));
      } else if (ref_iTypeOrdre.opEgal(1)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
      } else if (ref_iTypeOrdre.opEgal(11)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketSaisieDate DESC,TicketSaisieHeure DESC,TicketId DESC"));
      } else if (ref_iTypeOrdre.opEgal(12)) {
        ref_sRequete.setValeur(ref_sRequete.opPlus("\r\nORDER BY TicketSaisieDate ASC,TicketSaisieHeure ASC,TicketId ASC"));
      }
      ref_fWD_get_sRqTicketTexte.setValeur(ref_sRequete);
    } finally {
      finExecMethodeClasse();
    }
    return ref_fWD_get_sRqTicketTexte;
  }

  // Text placed between quotes in the SQL: quotes are doubled.
  private static String texteSql(WDObjet valeur) {
    // Example: l'article becomes l''article, which reads back as l'article inside a quoted SQL
    // literal. Only apostrophes change; backslashes are left as they are, unlike chaineSQL.
    return valeur.getString().replace("'", "''");
  }

  // Comma separated list of integer identifiers, rebuilt from the parsed values.
  private static String listeEntiersSql(WDObjet liste) {
    // Example: ' 12, ,7' splits into ' 12', ' ' and '7'; the blank item is skipped and the others
    // give '12,7'. Commas are written only between kept values, so the result never starts or ends
    // with one.
    StringBuilder resultat = new StringBuilder();
    for (String element : liste.getString().split(",")) {
      if (element.trim().length() == 0) {
        continue;
      }
      if (resultat.length() > 0) {
        resultat.append(',');
      }
      // Long.parseLong accepts only an optional sign and digits after trim, so 007 is written as 7
      // and a letter throws NumberFormatException out of the calling builder; only integers can
      // reach the SQL text.
      resultat.append(Long.parseLong(element.trim()));
    }
    return resultat.toString();
  }

	// Déclaration des propriétés
	//---------------------------------------------------------------
	// Get_sRqFidelTicket
	// Récupère la liste des Tickets de Fidélité pour une période, une catégorie client, et un montant
	// Il est nécessaire d'avoir renseigné : 
	//mWD_sRqTicketDateHeure
	//mWD_mRqTotalTtc
	//mWD_iRqCustCategoryId
	//----------------------------------------------------------------
	public WDObjet fWD_get_sRqFidelTicket() {
		// Text only; the caller runs it. Each filter named in the header is optional: an empty
		// date skips the validity check, a zero amount skips the tranche test, and category 0
		// limits rules to CustApplyType=0.
		initExecMethodeClasse("Get_sRqFidelTicket");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_sReqFidel = new WDChaineU();
			// FIDEL and FIDELTRANCHE are joined in WHERE, so each rule appears once per tranche;
			// FIDELCUSTCATEG is left-joined so rules without category rows still appear with null
			// category columns. Archived rules (FI_ARCHIVE not 0) are left out.
			pWD_sReqFidel.setValeur("SELECT \r\nFIDEL.IDFIDEL AS IDFIDEL, \r\nFIDEL.FI_CODE AS FI_CODE, \r\nFIDEL.FI_ARCHIVE AS FI_ARCHIVE, \r\nFIDEL.FI_LIBELLE AS FI_LIBELLE, \r\nFIDEL.FI_DATEDEB AS FI_DATEDEB, \r\nFIDEL.FI_DATEFIN AS FI_DATEFIN, \r\nFIDEL.DateValidityBegin AS DateValidityBegin,\r\nFIDEL.DateValidityEnd AS DateValidityEnd,\r\nFIDEL.StartSameDay AS StartSameDay,\r\nFIDEL.FI_COMM AS FI_COMM, \r\nFIDEL.FI_APPLIJOUR AS FI_APPLIJOUR,\t\r\nFIDEL.FI_APPLITYPE AS FI_APPLITYPE, \r\nFIDEL.FI_ACTIONTYPE AS FI_ACTIONTYPE, \r\nFIDELTRANCHE.TrancheBegin AS FL_APPLIMTMIN, \r\nFIDELTRANCHE.TrancheEnd AS FL_APPLIMTMAX, \r\nFIDELTRANCHE.ValueType AS FL_VALEURTYPE, \r\nFIDELTRANCHE.ValueTranche AS FL_VALEURMT\r\nFROM \r\nFIDEL\r\nLEFT JOIN FIDELCUSTCATEG ON (FIDELCUSTCATEG.IDFIDEL=FIDEL.IDFIDEL), \r\nFIDELTRANCHE \r\nWHERE \r\nFIDEL.IDFIDEL=FIDELTRANCHE.IDFIDEL\r\nAND\r\nFIDEL.FI_ARCHIVE = 0 ");
			// Only rules with FI_APPLITYPE 2 here; the line query takes FI_APPLITYPE 1.
			pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nAND FIDEL.FI_APPLITYPE=2"));
			//Période de validité
			if (mWD_sRqTicketDateHeure.opDiff("")) {
				// The date-time goes between quotes as given, and the rule must start on or before
				// it and end on or after it.
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus(new WDChaineU("\r\nAND FIDEL.FI_DATEDEB <= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' AND FIDEL.FI_DATEFIN >= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' ")));
			}
			//Tranche de montant (borne haute à 0 = sans limite)
			if (mWD_mRqTotalTtc.opDiff(0)) {
				// Example: a total of 45 matches a tranche from 30 to 50 and a tranche from 30
				// with end 0, but not one from 50 to 80 nor one from 10 to 40.
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus(new WDChaineU("\r\nAND  FIDELTRANCHE.TrancheBegin<= ").opPlus(mWD_mRqTotalTtc).opPlus(" AND (FIDELTRANCHE.TrancheEnd >= ").opPlus(mWD_mRqTotalTtc).opPlus(" OR FIDELTRANCHE.TrancheEnd = 0)")));
			}
			//Requête sur la catégorie client
			if (mWD_iRqCustCategoryId.opEgal(0)) {
				//Aucun tag sur la catégorie client
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nAND FIDEL.CustApplyType=0"));
			}
			else {
				// The block reads AND ( ( CustApplyType=1 AND IDCUSTCATEGORY=c ) OR
				// CustApplyType=0 ): rules limited to category c, or rules with no category limit.
				// The outer parentheses keep the OR from escaping the chain of AND conditions.
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nAND ( "));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\n( "));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nFIDEL.CustApplyType=1"));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus(new WDChaineU("\r\nAND FIDELCUSTCATEG.IDCUSTCATEGORY=").opPlus(mWD_iRqCustCategoryId)));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\n) "));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\nOR FIDEL.CustApplyType=0"));
				pWD_sReqFidel.setValeur(pWD_sReqFidel.opPlus("\r\n) "));
			}
			res = pWD_sReqFidel;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	//Get_sRqFidelTicketLine
	public WDObjet fWD_get_sRqFidelTicketLine() {
		// Loyalty query per ticket line: it joins rule lines to the articles sold on ticket
		// iRqTicketId, keeping only sold lines with a non-zero amount and LG_INFO 0.
		initExecMethodeClasse("Get_sRqFidelTicketLine");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_sReqFideLigne = new WDChaineU();
			// Template: %1 is the ticket id inside the LGTICKET join, %2 the article match
			// condition inside the ARTICLE join. FIDELTRANCHE is left-joined on IDFIDELLG, so rule
			// lines without a tranche still appear.
			pWD_sReqFideLigne.setValeur("SELECT \r\nFIDEL.IDFIDEL AS IDFIDEL, \r\nFIDEL.FI_CODE AS FI_CODE, \r\nFIDEL.FI_ARCHIVE AS FI_ARCHIVE, \r\nFIDEL.FI_LIBELLE AS FI_LIBELLE, \r\nFIDEL.FI_DATEDEB AS FI_DATEDEB, \r\nFIDEL.FI_DATEFIN AS FI_DATEFIN, \r\nFIDEL.DateValidityBegin AS DateValidityBegin, \r\nFIDEL.DateValidityEnd AS DateValidityEnd, \r\nFIDEL.StartSameDay AS StartSameDay, \r\nFIDEL.FI_COMM AS FI_COMM, \r\nFIDEL.FI_APPLIJOUR AS FI_APPLIJOUR, \r\nFIDEL.FI_APPLITYPE AS FI_APPLITYPE, \r\nFIDEL.FI_ACTIONTYPE AS FI_ACTIONTYPE, \r\nFIDELTRANCHE.ValueType, \r\nFIDELTRANCHE.ValueTranche, \r\nFIDELTRANCHE.TrancheBegin, \r\nFIDELTRANCHE.TrancheEnd, \r\nFIDELLG.IDFIDELLG AS IDFIDELLG, \r\nLGTICKET.IDARTICLE AS IDARTICLE, \r\nLGTICKET.LG_MTLIGNE AS LG_MTLIGNE, \r\nLGTICKET.LG_QTEVTE AS LG_QTEVTE, \r\nLGTICKET.IDLGTICKET AS IDLGTICKET, \r\nARTICLE.IDFAMILLE AS IDFAMILLE \r\nFROM\r\nFIDELLG \r\nLEFT JOIN FIDELTRANCHE ON (FIDELTRANCHE.IDFIDELLG =FIDELLG.IDFIDELLG) \r\nJOIN ARTICLE ON (%2) \r\nJOIN LGTICKET ON (ARTICLE.IDARTICLE = LGTICKET.IDARTICLE AND LGTICKET.IDTICKET = %1  AND LGTICKET.LG_MTLIGNE <> 0 AND LGTICKET.LG_INFO=0 ), \r\nFIDEL \r\nLEFT JOIN FIDELCUSTCATEG ON (FIDELCUSTCATEG.IDFIDEL=FIDEL.IDFIDEL) \r\nWHERE\r\nFIDELLG.IDFIDEL = FIDEL.IDFIDEL\r\nAND\r\nFI_ARCHIVE = 0");
			//paramètres de la requête
			if (mWD_bRqFidelArticle.getBoolean() || mWD_bRqFidelFamilly.getBoolean()) {
				if (mWD_bRqFidelFamilly.getBoolean()) {
					pWD_sReqFideLigne.setValeur(WDAPIChaine.chaineConstruit(pWD_sReqFideLigne, new String[]{mWD_iRqTicketId.getString(), "FIDELLG.IDFAMILLE = ARTICLE.IDFAMILLE"}));
				}
				else {
					pWD_sReqFideLigne.setValeur(WDAPIChaine.chaineConstruit(pWD_sReqFideLigne, new String[]{mWD_iRqTicketId.getString(), "FIDELLG.IDARTICLE = ARTICLE.IDARTICLE"}));
				}
			}
			else {
				// With neither flag set, a rule line matches an article either through the
				// article's family or through the article itself.
				pWD_sReqFideLigne.setValeur(WDAPIChaine.chaineConstruit(pWD_sReqFideLigne, new String[]{mWD_iRqTicketId.getString(), "(FIDELLG.IDFAMILLE = ARTICLE.IDFAMILLE OR FIDELLG.IDARTICLE = ARTICLE.IDARTICLE)"}));

			}
			// Line-level rules only, FI_APPLITYPE 1, whereas Get_sRqFidelTicket takes 2.
			pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nAND FIDEL.FI_APPLITYPE=1"));
			//Période de validité
			if (mWD_sRqTicketDateHeure.opDiff("")) {
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND FIDEL.FI_DATEDEB <= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' AND FIDEL.FI_DATEFIN >= '").opPlus(mWD_sRqTicketDateHeure).opPlus("' ")));
			}
			//Requête sur la catégorie client
			if (mWD_iRqCustCategoryId.opEgal(0)) {
				//Aucun tag sur la catégorie client
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nAND FIDEL.CustApplyType=0"));
			}
			else {
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nAND ( "));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\n( "));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nFIDEL.CustApplyType=1"));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND FIDELCUSTCATEG.IDCUSTCATEGORY=").opPlus(mWD_iRqCustCategoryId)));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\n) "));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nOR FIDEL.CustApplyType=0"));
				pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\n) "));
			}
			// sArticleListeId is inserted unchanged here, unlike in the sales report text, so it
			// must already be a clean number list.
			if (mWD_sArticleListeId.opDiff("")) {
				if (mWD_bRqExcludeArticle.getBoolean()) {
					pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND ARTICLE.IDARTICLE NOT IN (").opPlus(mWD_sArticleListeId).opPlus(")")));
				}
				else {
					pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus(new WDChaineU("\r\nAND ARTICLE.IDARTICLE IN (").opPlus(mWD_sArticleListeId).opPlus(")")));
				}
			}
			// Sorted by rule and then article, so the rows of one rule come together.
			pWD_sReqFideLigne.setValeur(pWD_sReqFideLigne.opPlus("\r\nORDER BY  IDFIDEL ASC, IDARTICLE ASC"));
			res = pWD_sReqFideLigne;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//Get_mEncours
	public WDObjet fWD_get_mEncours() {
		// Computes a client's outstanding credit: the starting balance from the CLIENT record,
		// when one client is asked for, plus the signed sum of credit-type payments over type 2
		// tickets.
		initExecMethodeClasse("Get_mEncours");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_mEncours = new WDMonetaire();
			WDObjet pWD_IdTypeReg = new WDEntier4();
			WDObjet pWD_sReq = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			// Every query in this class names its source sdSource and then gives it a new GUID
			// from donneGUID(0) as its value before running SQL on it.
			try
			{
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				//Création d'une source anonyme
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));


				//Récupération de l'identifiant du type de règlement CREDIT
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDIT"), new WDChaineU("CRE")));
				// The credit payment type is found by its code, read with fWD_param_Lecture under
				// TYPEREG / CREDIT with CRE as third argument. Without it the payments cannot be
				// filtered, so the method stops here.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
					{
					pWD_IdTypeReg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				else
				{
					// Replaces the shared message instead of appending, and returns an integer -1
					// rather than a monetary value.
					mWD_sMessErr.setValeur("Le type de règlement pour le crédit client n'est pas paramétré\r\n");
					return new WDEntier4(-1);
				}

				//Les mouvements de règlement : signe selon TT_MONTANT
				pWD_sReq.setValeur("SELECT \r\nSUM(CASE WHEN LIENTITR.TT_MONTANT>0 THEN LIENTITR.AmountToImpute ELSE -LIENTITR.AmountToImpute END) as Encours \r\nFROM \r\nTICKET, \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=TICKET.IDTICKET \r\nAND \r\nTICKET.TI_TYPE=%1 \r\nAND \r\nLIENTITR.IDTYPEREG=%2");
				// %1 becomes 2, the ticket type, and %2 the credit type id.
				pWD_sReq.setValeur(WDAPIChaine.chaineConstruit(pWD_sReq, new String[]{new WDEntier4(2).getString(), pWD_IdTypeReg.getString()}));
				// No-client mode keeps only tickets without a client and adds no starting balance.
				if (mWD_bRqClientAucun.getBoolean())
					{
					pWD_sReq.setValeur(pWD_sReq.opPlus("\r\nAND TICKET.IDCLIENT=0"));
				}
				else
				{
					if (mWD_iRqClientId.opDiff(0))
						{
						pWD_sReq.setValeur(pWD_sReq.opPlus(new WDChaineU("\r\nAND TICKET.IDCLIENT=").opPlus(mWD_iRqClientId)));
						//Encours de départ : montant retenu moins la part ventilée
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), mWD_iRqClientId);
						// Example: retainedamount 100 and retainedventil 40 give a starting
						// balance of 60. A client id without a CLIENT record starts from 0 but
						// still filters the payments.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
							{
							pWD_mEncours.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil")));
						}
					}
				}
				if (WDAPIHF.hExecuteRequeteSQL(sdSource, pWD_sReq).getBoolean())
					{
					WDAPIHF.hLitPremier(sdSource);
					if (WDAPIHF.hEnDehors(sdSource).getBoolean() == false)
						{
						// Example: credit rows with AmountToImpute 50 and positive TT_MONTANT, and
						// 20 with negative TT_MONTANT, sum to 30, so a start of 60 ends at 90.
						// Only the sign is taken from TT_MONTANT; the amount itself is
						// AmountToImpute.
						pWD_mEncours.setValeur(pWD_mEncours.opPlus(WDAPIChaine.val(sdSource.get("Encours"))));
					}
					WDAPIHF.hAnnuleDeclaration(sdSource);
				}
				else
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul de l'encours\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					// Replaces the local object with an integer -1, so the caller gets -1 rather
					// than the partial balance.
					pWD_mEncours = new WDEntier4(-1);
				}
			}
			catch (WDException ExceptionCourante) {
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_mEncours de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				// The source is cancelled here as well, since the exception may come after the
				// query has run.
				WDAPIHF.hAnnuleDeclaration(sdSource);
				pWD_mEncours = new WDEntier4(-1);
			}
			res = pWD_mEncours;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//Get_MessageErreur
	public WDObjet fWD_get_MessageErreur() {
		initExecMethodeClasse("Get_MessageErreur");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			res = mWD_sMessErr;
			// Returns the static message object itself, not a copy made here, so anything written
			// to the result also changes the shared message.
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	//-----------------------------------------
	// Calcul du nombre de tickets en attente
	// Param 1 : id login
	//-----------------------------------------
	public static WDObjet fWD_get_iNbAttente(WDObjet objet) {
		// Counts TICKET rows with TI_TYPE 1, for one login or, with 0, for all of them. Being
		// static it reads no request field.
		initExecMethodeStatiqueClasse("Get_iNbAttente", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Corps de la propriété
			WDObjet pWD_sReq = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet pWD_iNbAttente = new WDEntier4();
			WDObjet pWD_iIdLogin = WDParametre.traiterParametre(objet, 1, false, 8);
			try
			{
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				//Création d'une source anonyme
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));

				pWD_sReq.setValeur("SELECT COUNT(*) as NbTicket FROM TICKET WHERE TI_TYPE=1");
				if (pWD_iIdLogin.opDiff(0))
					{
					pWD_sReq.setValeur(pWD_sReq.opPlus(new WDChaineU(" AND IDLOGIN = ").opPlus(pWD_iIdLogin)));
				}
				if (WDAPIHF.hExecuteRequeteSQL(sdSource, pWD_sReq).getBoolean())
					{
					WDAPIHF.hLitPremier(sdSource);
					if (WDAPIHF.hEnDehors(sdSource).getBoolean() == false)
						{
						pWD_iNbAttente.setValeur(WDAPIChaine.val(sdSource.get("NbTicket")));
					}
					WDAPIHF.hAnnuleDeclaration(sdSource);
				}
				else
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets en attente\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					// -1 signals failure; a real count is never negative.
					pWD_iNbAttente = new WDEntier4(-1);
				}
			}
			catch (WDException ExceptionCourante) {
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_iNbAttente de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(sdSource);
				pWD_iNbAttente = new WDEntier4(-1);
			}
			res = pWD_iNbAttente;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	// Sans paramètre : id login à 0, tous les logins
	public static WDObjet fWD_get_iNbAttente() {
		return fWD_get_iNbAttente(new WDEntier4(0));
	}



	//ModeVente_DonneLibelle
	public static WDObjet fWD_modeVente_DonneLibelle(WDObjet objet) {
		// Maps 3 to the wording Sur place, 2 to A emporter, and any other value to empty text.
		initExecMethodeStatiqueClasse("ModeVente_DonneLibelle", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Paramètres de la fonction
			WDObjet pWD_iModeVente = WDParametre.traiterParametre(objet, 1, false, 8);
			//fin des paramètres de la fonction
			//Déclaration des variables mémorisant les retours de la fonction
			WDObjet pWD_sLibelle = new WDChaineU();
			//Corps de la fonction
			if (pWD_iModeVente.opEgal(3))
				{
				pWD_sLibelle.setValeur("Sur place");
			}
			else
			{
				if (pWD_iModeVente.opEgal(2))
					{
					pWD_sLibelle.setValeur("A emporter");
				}
				else
				{
					pWD_sLibelle.setValeur("");
				}
			}
			//Valeur de retour de la fonction
			res = pWD_sLibelle;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//ModeleTicket_ChargeListe
	public static WDObjet fWD_modeleTicket_ChargeListe(WDObjet objet) {
		// Fills the named list control with the four ticket model wordings. The control name
		// arrives as text and is checked with champExiste first, so a wrong name returns false
		// with a message instead of failing inside the list calls.
		initExecMethodeStatiqueClasse("ModeleTicket_ChargeListe", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Paramètres de la fonction
			WDObjet pWD_pLst = WDParametre.traiterParametre(objet, 1, false, 16);
			//fin des paramètres de la fonction
			//Corps de la fonction
			try {
				if (WDAPIDivers.champExiste(pWD_pLst.getString()).getBoolean() == false)
					{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La liste déroulante ").opPlus(pWD_pLst).opPlus(" passée en paramètre n'existe pas")));
					//Valeur de retour de la fonction
					res = new WDBooleen(false);
					return res;
				}
				// The list is emptied first, so repeated calls do not pile up entries.
				WDAPIListe.listeSupprimeTout(pWD_pLst);
				// gLienActive on the list and gLien on each entry attach the numbers 1 to 4 to the
				// four wordings, which come from ModeleTicket_DonneLibelle.
				WDAPIListe.gLienActive(pWD_pLst);
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(2)).opPlus(WDAPIDessin.gLien(new WDEntier4(2).getString())).getString());
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(3)).opPlus(WDAPIDessin.gLien(new WDEntier4(3).getString())).getString());
				WDAPIListe.listeAjoute(pWD_pLst, fWD_modeleTicket_DonneLibelle(new WDEntier4(4)).opPlus(WDAPIDessin.gLien(new WDEntier4(4).getString())).getString());
			}
			catch (WDException ExceptionCourante) {
				// Any runtime exception in the list calls is turned into a message and a false
				// result.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure ModeleTicket_ChargeListe de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				res = new WDBooleen(false);
				return res;
			}
			//Valeur de retour de la fonction
			res = new WDBooleen(true);
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}


	//ModeleTicket_DonneLibelle
	public static WDObjet fWD_modeleTicket_DonneLibelle(WDObjet objet) {
		// Maps 1 to 4 to the cash, kitchen, delivery and custom ticket wordings; other values give
		// empty text. ModeleTicket_ChargeListe depends on exactly these four numbers.
		initExecMethodeStatiqueClasse("ModeleTicket_DonneLibelle", "claTicketTrt");
		try {
			//Variables
			WDObjet res;
			//Paramètres de la fonction
			WDObjet pWD_iTypeTicket = WDParametre.traiterParametre(objet, 1, false, 8);
			//fin des paramètres de la fonction
			//Déclaration des variables mémorisant les retours de la fonction
			WDObjet pWD_sLibelle = new WDChaineU();
			//Corps de la fonction
			if (pWD_iTypeTicket.opEgal(1))
				{
				pWD_sLibelle.setValeur("Ticket de caisse");
			}
			else
			{
				if (pWD_iTypeTicket.opEgal(2))
					{
					pWD_sLibelle.setValeur("Ticket de cuisine");
				}
				else
				{
					if (pWD_iTypeTicket.opEgal(3))
						{
						pWD_sLibelle.setValeur("Ticket de livraison");
					}
					else
					{
						if (pWD_iTypeTicket.opEgal(4))
							{
							pWD_sLibelle.setValeur("Ticket personnalisé");
						}
						else
						{
							pWD_sLibelle.setValeur("");
						}
					}
				}
			}
			//Valeur de retour de la fonction
			res = pWD_sLibelle;
			return res;
		}
		finally {
			finExecMethodeClasse();
		}
	}

    public WDObjet fWD_get_mPaiement() {
        // Sums payment amounts (TT_MONTANT) over type 2 tickets, by default leaving out the
        // client-credit payment type.
        initExecMethodeClasse("Get_mPaiement");
        try {
            WDObjet l_iTypereg = new WDEntier4();
            WDObjet sRequete = new WDChaineU();
            WDObjet sdSource = new WDSourceDonnees();
            WDObjet l_mMontant = new WDMonetaire();

            try {
                ((WDSourceDonnees) sdSource).setNomSource("sdSource");
                sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));

                // The credit type is looked up even when iRqTypeRegId is set, because this lookup
                // runs first and a missing type stops the method.
                WDAPIHF.hLitRecherchePremier(
                    WDAPIHF.getFichierSansCasseNiAccent("typereg"),
                    WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
                    GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDIT"),
                        new WDChaineU("CRE"))
                );
                if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
                    mWD_sMessErr.setValeur("Le type de r\u00e8glement pour le cr\u00e9dit client n'est pas param\u00e9tr\u00e9\r\n");
                    return new WDEntier4(-1);
                } else {
                    l_iTypereg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
                        .getRubriqueSansCasseNiAccent("idtypereg"));
                }

                sRequete.setValeur("SELECT \r\nSUM(LIENTITR.TT_MONTANT) as MontantFond \r\nFROM \r\nTICKET, \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=TICKET.IDTICKET \r\nAND \r\nTICKET.TI_TYPE=%1 ");
                // %1 is replaced by the ticket type
                sRequete.setValeur(WDAPIChaine.chaineConstruit(sRequete, new WDEntier4(2)));
                // 0 means every type but credit; any other id keeps that type alone, the credit
                // one included.
                if (mWD_iRqTypeRegId.opEgal(0)) {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IDTYPEREG<>").opPlus(l_iTypereg)));
                } else {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IDTYPEREG=").opPlus(mWD_iRqTypeRegId)));
                }
                // Dates are appended without quotes here, unlike Get_sRqTicketTexte, so they must
                // be in a form the SQL engine reads as written.
                if (mWD_sRqDateDeb.opDiff("")) {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>=").opPlus(mWD_sRqDateDeb)));
                }
                if (mWD_sRqDateFin.opDiff("")) {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<=").opPlus(mWD_sRqDateFin)));
                }

                // A failed query returns -1 straight away, after appending the database error to
                // the message.
                if (!WDAPIHF.hExecuteRequeteSQL(sdSource, sRequete).getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ex\u00e9cution impossible de la requ\u00eate de calcul du montant des encaissements\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                    return new WDEntier4(-1);
                }
                WDAPIHF.hLitPremier(sdSource);

                // With no row the amount stays at its initial 0.
                if (!WDAPIHF.hEnDehors(sdSource).getBoolean()) {
                    l_mMontant.setValeur(WDAPIChaine.val(sdSource.get("MontantFond")));
                }

                WDAPIHF.hAnnuleDeclaration(sdSource);
            }
            catch (WDException info)
            {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la proc\u00e9dure Get_mPaiement de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
                WDAPIHF.hAnnuleDeclaration(sdSource);
                return new WDEntier4(-1);
            }
            // Success returns the monetary sum; every failure path returns an integer -1.
            return l_mMontant;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }

    /**
     * Removes lines from the array passed in, then renumbers the rest and rebuilds every key. With
     * iTrRegroup 0 it removes the line numbered iPosition and every line whose ParentNum is
     * iPosition; otherwise only children of iPosition whose IndRegroup equals iTrRegroup. Keys are
     * ticket id, three-digit line number and IdTva joined by tabs, so each renumbered line needs a
     * new key.
     */
    public static void fWD_ticketLine_Delete(final WDObjet pWD_mLignes,
                                             final WDObjet pWD_iPosition, final WDObjet pWD_iTrRegroup) {
        try {
            initExecMethodeStatiqueClasse("TicketLine_Delete", "claTicketTrt");
            try {
                WDObjet cTamponLigne = new WDChaineU();
                // iLgDepart starts at 0 and ends holding the highest deleted line number.
                WDObjet iLgDepart = new WDEntier4();
                WDObjet iLgMax = new WDEntier4();
                WDObjet bSuppress = new WDBooleen();

                // The first parameter is processed as an associative array of GWDCclaTicketLine,
                // and all deletions and renumbering work on the object this call returns.
                WDObjet mLignes = WDParametre.traiterParametreTableauAssociatif(pWD_mLignes, 1, false, 37, GWDCclaTicketLine.class);
                WDObjet iPosition = WDParametre.traiterParametre(pWD_iPosition, 2, false, 8);
                WDObjet iTrRegroup = WDParametre.traiterParametre(pWD_iTrRegroup, 3, false, 8);

                WDInstance lLigneVar = new WDInstance(new GWDCclaTicketLine());
                // Buffer array with the same element class; renumbered lines are written here
                // under their new keys before the original array is refilled.
                WDObjet mLignesTampon = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, new IWDAllocateur() {
                    @Override
                    public WDObjet creerInstance() {
                        return new GWDCclaTicketLine();
                    }

                    @Override
                    public Class getClasseWD() {
                        return GWDCclaTicketLine.class;
                    }

                    @Override
                    public int getTypeWL() {
                        return 37;
                    }

                    @Override
                    public boolean isDynamique() {
                        return false;
                    }
                });

                // iLgMax starts at the array's occurrence count and ends holding the lowest
                // deleted line number not above that count.
                iLgMax.setValeur(mLignes.getProp(EWDPropriete.PROP_OCCURRENCE));

                // Keys of lines to delete are gathered here first and removed in a separate pass,
                // so the array is not changed while pourTout is walking it.
                WDTableauSimple TabCle_T = new WDTableauSimple(1, new int[] {0}, 0, 16);

                // Collect the keys of the lines to delete and the range of their line numbers
                IWDParcours parcoursLignes = null;
                try {
                    WDChaineU cCleLigne = new WDChaineU();
                    // cCleLigne receives each element's key and lLigneVar the element itself.
                    parcoursLignes = WDParcoursFactory.pourTout(mLignes, lLigneVar, cCleLigne, null, null, 0, 2);
                    while (parcoursLignes.testParcours()) {
                        bSuppress.setValeur(false);
                        if (iTrRegroup.opEgal(0)) {
                            if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opEgal(iPosition)
                                    | parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opEgal(iPosition)) {
                                bSuppress.setValeur(true);
                            }
                        } else {
                            if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opEgal(iPosition)
                                    & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opEgal(iTrRegroup)) {
                                bSuppress.setValeur(true);
                            }
                        }
                        if (bSuppress.getBoolean()) {
                            // The larger deleted number goes into iLgDepart and the smaller into
                            // iLgMax; both feed the shift amounts below.
                            if (iLgDepart.opInf(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum)) {
                                iLgDepart.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum);
                            }
                            if (iLgMax.opSup(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum)) {
                                iLgMax.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum);
                            }
                            // The key is stored rather than the element, since tableauSupprime
                            // removes entries by key in the next pass.
                            WDAPITableau.tableauAjoute(TabCle_T, cCleLigne);
                        }
                    }
                } finally {
                    if (parcoursLignes != null) {
                        parcoursLignes.finParcours();
                    }
                }

                IWDParcours parcoursCles = null;
                try {
                    parcoursCles = WDParcoursFactory.pourTout(TabCle_T, WDParcoursFactory.creerVariableParcours(TabCle_T),
                            null, null, null, 0, 2);
                    while (parcoursCles.testParcours()) {
                        WDAPITableau.tableauSupprime(mLignes, parcoursCles.getVariableParcours());
                    }
                } finally {
                    if (parcoursCles != null) {
                        parcoursCles.finParcours();
                    }
                }

                // Renumber the remaining lines and rebuild their keys in the buffer array
                IWDParcours parcoursRestantes = null;
                try {
                    // A fresh key variable is passed here, because keys are rebuilt from each line
                    // rather than read.
                    parcoursRestantes = WDParcoursFactory.pourTout(mLignes, lLigneVar, new WDChaineU(), null, null, 0, 2);
                    while (parcoursRestantes.testParcours()) {
                        if (iTrRegroup.opEgal(0)) {
                            if (parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opSup(iPosition)) {
                                parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                        .setValeur(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                        .opMoins(iLgDepart.opMoins(iPosition).opPlus(1)));
                                if (parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opSup(0)) {
                                    parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum
                                            .setValeur(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum
                                            .opMoins(iLgDepart.opMoins(iPosition).opPlus(1)));
                                }
                            }
                        } else if (parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opEgal(iPosition)
                                & parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opSup(iTrRegroup)) {
                            parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                    .setValeur(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                    .opMoins(iLgDepart.opMoins(iLgMax).opPlus(1)));
                        }
                        // Key: ticket id, 3-digit line number and VAT id separated by tabs
                        mLignesTampon.get(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcoursRestantes.getVariableParcours());
                    }
                } finally {
                    if (parcoursRestantes != null) {
                        parcoursRestantes.finParcours();
                    }
                }

                // The original array is emptied and refilled from the buffer, so no entry keeps a
                // key built from its old number.
                WDAPITableau.tableauSupprimeTout(mLignes);

                IWDParcours parcoursTampon = null;
                try {
                    parcoursTampon = WDParcoursFactory.pourTout(mLignesTampon, lLigneVar, cTamponLigne, null, null, 0, 2);
                    while (parcoursTampon.testParcours()) {
                        // Every line put back has its IdLgTicket reset to 0.
                        parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdLgTicket.setValeur(0);
                        mLignes.get(parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcoursTampon.getVariableParcours());
                    }
                } finally {
                    if (parcoursTampon != null) {
                        parcoursTampon.finParcours();
                    }
                }
            } finally {
                finExecMethodeClasse();
            }
        } catch (Throwable undeclared$) {
            // Any throwable, checked ones included, is rethrown unchanged through rethrow$, since
            // the method declares none.
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Inserts classTicketLine at line number piLineNum, shifting the lines at or after that
	 * position down by one and rebuilding every key of the array.
	 */
	public static void fWD_ticketLine_Insert(WDObjet param_plInfoTouchLine, WDObjet param_piLineNum, WDObjet param_pclassTicketLine, WDObjet param_pbParentsChange)
	{
		try
		{
			initExecMethodeStatiqueClasse("TicketLine_Insert", "claTicketTrt");
			try
			{
				// DECLARATION VARIABLE
				WDObjet v_plInfoTouchLine = WDVarNonAllouee.ref;
				WDObjet v_piLineNum = WDVarNonAllouee.ref;
				WDObjet v_pclassTicketLine = WDVarNonAllouee.ref;

				WDChaineU szTenantTicketLine = new WDChaineU();
				WDBooleen bDejaInseree = new WDBooleen();
				WDBooleen bRenumerotation = new WDBooleen();
				v_plInfoTouchLine = WDParametre.traiterParametreTableauAssociatif(param_plInfoTouchLine, 1, false, 37, GWDCclaTicketLine.class);
				v_piLineNum = WDParametre.traiterParametre(param_piLineNum, 2, false, 8);
				v_pclassTicketLine = WDParametre.traiterParametreClasse(param_pclassTicketLine, 3, false, GWDCclaTicketLine.class, 37);
				// When true, a shifted line's ParentNum, if above 0, is incremented together with
				// its line number.
				WDObjet v_pbParentsChange = WDParametre.traiterParametre(param_pbParentsChange, 4, false, 1);
				// Temporary array that receives every line, shifted or not, plus the new one,
				// before the original is refilled.
				WDObjet wdvarplInfoTouchLineTemp = new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur()
					{
						@Override
						public WDObjet creerInstance()
						{
							return (new GWDCclaTicketLine());
						}
						@Override
						public Class getClasseWD()
						{
							return GWDCclaTicketLine.class;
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
				// The same loop instance is reused for both passes over the ticket lines
				WDInstance classTicketLineLoop = new WDInstance(new GWDCclaTicketLine());
				WDInstance classTicketLGCommentLoop = new WDInstance(new GWDCclaTicketLGComment());
				IWDParcours parcour1 = null;
				try
				{
					parcour1 = WDParcoursFactory.pourTout(v_plInfoTouchLine, classTicketLineLoop, szTenantTicketLine, null, null, 0, 0);
					while (parcour1.testParcours()) {
						bRenumerotation.setValeur(false);
						if (v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(1)) {
							if (parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opSup(v_piLineNum)) {
								bRenumerotation.setValeur(true);
							}
						} else {
							if (parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opSupEgal(v_piLineNum)) {
								bRenumerotation.setValeur(true);
							}
						}
						if (bRenumerotation.getBoolean()) {
							// On doit incrémenter le numéro de ligne
							parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opInc();
							if (( parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opSup(0)) & v_pbParentsChange.getBoolean()) {
								parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opInc();
							}
							wdvarplInfoTouchLineTemp.get(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcour1.getVariableParcours());
						} else {
							// The new line is written once, the first time a line below the insert
							// point is met, under the key built from piLineNum.
							if (bDejaInseree.getBoolean()==false) {
								wdvarplInfoTouchLineTemp.get(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(v_piLineNum, "03d")).opPlus("\t").opPlus(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(v_pclassTicketLine);
								bDejaInseree.setValeur(true);
							}
							wdvarplInfoTouchLineTemp.get(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcour1.getVariableParcours());
						}
					}
				} catch(Throwable ee) {
					// On any throwable the walk is closed before rethrowing; the normal path
					// closes it right after the loop.
					if (parcour1 != null) {
						parcour1.finParcours();
					}
					throw ee;
				}
				if (parcour1 != null) {
					parcour1.finParcours();
				}

				// If no line below the insert point was met, for instance with an empty array or
				// when every line moved, the new line is added now.
				if (bDejaInseree.getBoolean()==false) {
					wdvarplInfoTouchLineTemp.get(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(v_piLineNum, "03d")).opPlus("\t").opPlus(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(v_pclassTicketLine);
				}
				// The original array is emptied before the copy back, so none of the old keys
				// remain.
				WDAPITableau.tableauSupprimeTout(v_plInfoTouchLine);
				IWDParcours parcour2 = null;
				try
				{
					// The second pass rebuilds each key from the line's own iLigneNum, so the
					// inserted line ends under its own number; callers set it equal to piLineNum
					// beforehand if the two must agree.
					parcour2 = WDParcoursFactory.pourTout(wdvarplInfoTouchLineTemp, classTicketLineLoop, szTenantTicketLine, null, null, 0, 0);
					while (parcour2.testParcours()) {
						// Mise à zéro de l'index de la ligne
						parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdLgTicket.setValeur(0);
						// Mise à zéro de l'index des commentaires de la ligne
						IWDParcours parcour3 = null;
						try
						{
							// Every comment attached to the line gets its IdTicketLGComment reset
							// to 0, like the line's own IdLgTicket.
							parcour3 = WDParcoursFactory.pourTout(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_tTicketLgComment, classTicketLGCommentLoop, null, null, null, 0, 2);
							while (parcour3.testParcours()) {
								parcour3.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdTicketLGComment.setValeur(0);
							}
						} catch(Throwable ee) {
							if (parcour3 != null) {
								parcour3.finParcours();
							}
							throw ee;
						}
						if (parcour3 != null) {
							parcour3.finParcours();
						}
						v_plInfoTouchLine.get(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcour2.getVariableParcours());
					}
				} catch(Throwable ee) {
					if (parcour2 != null) {
						parcour2.finParcours();
					}
					throw ee;
				}
				if (parcour2 != null) {
					parcour2.finParcours();
				}
			}
			finally
			{
				finExecMethodeClasse();
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	public WDObjet fWD_get_iNbCouvert()
	{
		// Sums NbreCouvert over type 2 tickets under the shared period, login, post and report
		// filters.
		initExecMethodeClasse("Get_iNbCouvert");
		try
		{
			// INSTANCIATION DES VARIABLES
			final WDObjet szRequete_0001 = new WDChaineU();
			final WDObjet sdSource_0001 = new WDSourceDonnees();
			final WDObjet iMain = new WDEntier4();

			try
			{
				((WDSourceDonnees) sdSource_0001).setNomSource("sdSource");
				sdSource_0001.setValeur(WDAPIDiversSTD.donneGUID(0));
				szRequete_0001.setValeur("SELECT \r\nSUM(TICKET.NbreCouvert) as NbCouvert \r\nFROM \r\nTICKET\r\nWHERE \r\nTICKET.TI_TYPE=%1 ");
				szRequete_0001.setValeur(WDAPIChaine.chaineConstruit(szRequete_0001, new WDEntier4(2)));
				// Times apply only when both are set; with either one empty no TI_SAISIEDATE
				// condition is added either, so sRqDateDeb and sRqDateFin then have no effect and
				// only the date-time bounds limit the period.
				if (mWD_sRqHeureDeb.opDiff("") & mWD_sRqHeureFin.opDiff("")) {
					// Without a start date only the time of day is filtered, on every date; a
					// start after the end becomes an OR across midnight, so 2200 and 0600 keep
					// times from 2200 on or up to 060059.
					if (mWD_sRqDateDeb.opEgalSouple("")) {
						if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						} else {
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
						}
					} else {
						if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
							// With dates, the same three cases as Get_sRqTicketTexte, escaped here
							// with chaineSQL.
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(chaineSQL(mWD_sRqDateDeb)).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(chaineSQL(mWD_sRqDateFin)).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						} else {
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND ( "));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(chaineSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nOR "));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(chaineSQL(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nOR "));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(chaineSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(chaineSQL(mWD_sRqDateFin))));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\n ) "));
						}
					}
				}
				if (mWD_sRqDateHeureDeb.opDiff("")) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='")).opPlus(chaineSQL(mWD_sRqDateHeureDeb)).opPlus("'")));
				}
				if (mWD_sRqDateHeureFin.opDiff("")) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='")).opPlus(chaineSQL(mWD_sRqDateHeureFin)).opPlus("'")));
				}
				if (mWD_iRqLoginId.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IDLOGIN=")).opPlus(mWD_iRqLoginId)));
				}
				if (mWD_iRqNumPoste.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.PostNumber=")).opPlus(mWD_iRqNumPoste)));
				}
				if (mWD_bRqReportYes.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
				}
				if (mWD_bRqReportNo.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
				}
				if (mWD_bRqReportMonthYes.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
				}
				if (mWD_bRqReportMonthNo.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
				}
				if (mWD_bRqReportYearYes.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
				}
				if (mWD_bRqReportYearNo.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
				}
				if (mWD_iRqIdStatReport.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IDSTATREPORT=")).opPlus(mWD_iRqIdStatReport)));
				}
				if (mWD_iRqIdStatReportMonth.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IdStatReportMonth=")).opPlus(mWD_iRqIdStatReportMonth)));
				}
				if (mWD_iRqIdStatReportYear.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IdStatReportYear=")).opPlus(mWD_iRqIdStatReportYear)));
				}
				// The then-branch is empty: success falls through to reading, while failure
				// returns -1 with the SQL text appended to the message.
				if (WDAPIHF.hExecuteRequeteSQL(sdSource_0001, szRequete_0001).getBoolean()) {
				} else {
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Exécution impossible de la requête de calcul du nombre de couvert\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(szRequete_0001)));
					return new WDEntier4(-1);
				}
				WDAPIHF.hLitPremier(sdSource_0001);
				// With no row the count stays at its initial 0.
				if (WDAPIHF.hEnDehors(sdSource_0001).getBoolean()) {
				} else {
					iMain.setValeur(WDAPIChaine.val(sdSource_0001.get("NbCouvert")));
				}
				// FERMETURE DE LA DECLARATION
				WDAPIHF.hAnnuleDeclaration(sdSource_0001);
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure Get_iNbCouvert de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(szRequete_0001)));
				// FERMETURE DE LA DECLARATION
				WDAPIHF.hAnnuleDeclaration(sdSource_0001);
				return new WDEntier4(-1);
			}

			return iMain;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	private static WDObjet chaineSQL(WDObjet valeur)
	{
		// Doubles backslashes first and then apostrophes, so a\b'c becomes a\\b''c.
		return new WDChaineU(valeur.getString().replace("\\", "\\\\").replace("'", "''"));
	}
	
	// *************************************************************************************************************************************************
	// Déclarations des procédures
	// *************************************************************************************************************************************************
	
	// Contenu d'une chaîne SQL entre apostrophes, apostrophes doublées
	private static String litteralSql(WDObjet valeur)
	{
		// Same apostrophe rule as texteSql, used by Get_iNbTicket.
		return valeur.getString().replace("'", "''");
	}
	

	public WDObjet fWD_get_iNbTicket()
	{
		// Counts type 2 tickets with a non-zero total, under the same filters as Get_iNbCouvert.
		initExecMethodeClasse("Get_iNbTicket");
		
		WDObjet loc_iNbTicket; // int
		try
		{
			WDObjet loc_sRequete = new WDChaineU(); // String
			WDObjet loc_sdSql = new WDSourceDonnees(); // SQL
			loc_iNbTicket = new WDEntier4();
			try
			{
				// Source de données au nom unique
				((WDSourceDonnees) loc_sdSql).setNomSource("sdSource");
				loc_sdSql.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				loc_sRequete.setValeur("SELECT COUNT(*) as NbTicket FROM TICKET WHERE TICKET.TI_TOTALTTC<>0 AND TI_TYPE=2");
				
				// As in Get_iNbCouvert, times are used only when both are given, and the dates
				// only together with them.
				if(mWD_sRqHeureDeb.opDiff("") & mWD_sRqHeureFin.opDiff("")){
					
					// Filtrer sur la période
					if(mWD_sRqDateDeb.opEgalSouple("")){
						// Filtrage sur la  période d'une seule journée
						
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)){
							// dans cette partie on est dans la même journée
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}else{
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
						}
					}else{
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)){
							// dans cette partie on est dans la même journée
							
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(litteralSql(mWD_sRqDateDeb)).opPlus("' ")));
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(litteralSql(mWD_sRqDateFin)).opPlus("' ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}else{
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND ( "));
							
							// jour de début
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(litteralSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nOR "));
							
							// jour de fin
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(litteralSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nOR "));
							
							// date entre les deux
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(litteralSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(litteralSql(mWD_sRqDateFin))));
							loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(litteralSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
							
							loc_sRequete.setValeur(loc_sRequete.opPlus("\r\n ) "));
						}
					}
				}
				
				if(mWD_sRqDateHeureDeb.opDiff("")){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='")).opPlus(litteralSql(mWD_sRqDateHeureDeb)).opPlus("'")));
				}
				
				if(mWD_sRqDateHeureFin.opDiff("")){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='")).opPlus(litteralSql(mWD_sRqDateHeureFin)).opPlus("'")));
				}
				
				if(mWD_iRqLoginId.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IDLOGIN=")).opPlus(mWD_iRqLoginId)));
				}
				
				if(mWD_iRqNumPoste.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.PostNumber=")).opPlus(mWD_iRqNumPoste)));
				}
				
				if(mWD_bRqReportYes.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
				}
				if(mWD_bRqReportNo.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
				}
				
				if(mWD_bRqReportMonthYes.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
				}
				if(mWD_bRqReportMonthNo.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
				}
				
				if(mWD_bRqReportYearYes.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
				}
				if(mWD_bRqReportYearNo.getBoolean()){
					loc_sRequete.setValeur(loc_sRequete.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
				}
				
				if(mWD_iRqIdStatReport.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IDSTATREPORT=")).opPlus(mWD_iRqIdStatReport)));
				}
				
				if(mWD_iRqIdStatReportMonth.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IdStatReportMonth=")).opPlus(mWD_iRqIdStatReportMonth)));
				}
				
				if(mWD_iRqIdStatReportYear.opDiff(0)){
					loc_sRequete.setValeur(loc_sRequete.opPlus((new WDChaineU("\r\nAND TICKET.IdStatReportYear=")).opPlus(mWD_iRqIdStatReportYear)));
				}
				
				if(!WDAPIHF.hExecuteRequeteSQL(loc_sdSql, loc_sRequete).getBoolean())
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets validés\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDEntier4(-1);
				}
				
				WDAPIHF.hLitPremier(loc_sdSql);
				if(!WDAPIHF.hEnDehors(loc_sdSql).getBoolean())
				{
					loc_iNbTicket.setValeur(WDAPIChaine.val(loc_sdSql.get("NbTicket")));
				}
				
				WDAPIHF.hAnnuleDeclaration(loc_sdSql);
			}catch(WDException e){
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Erreur dans la procédure Get_iNbTicket de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(loc_sdSql);
				return new WDEntier4(-1);
			}
		}finally{
			finExecMethodeClasse();
		}
		// The count is returned after finally has closed the method context.
		return loc_iNbTicket;
	}
	
	public static WDObjet fWD_ticketLine_UpdatePrinted(WDObjet wdParamloc_iIdTicket)
	{
		// Marks every line of one ticket as printed, after checking that the id is non-zero and
		// exists in TICKET. Each failure returns false with a message; success returns true.
		initExecMethodeStatiqueClasse("TicketLine_UpdatePrinted", "claTicketTrt");
		try
		{
			WDObjet loc_sRequete = new WDChaineU(); // String
			WDObjet loc_sdSql = new WDSourceDonnees(); // SQL
			WDObjet loc_iIdTicket = WDParametre.traiterParametre(wdParamloc_iIdTicket, 1, false, 8);
			// Source de données au nom unique
			((WDSourceDonnees) loc_sdSql).setNomSource("sdSource");
			loc_sdSql.setValeur(WDAPIDiversSTD.donneGUID(0));
			
			// An id of 0 is refused before any file access.
			if(loc_iIdTicket.opEgal(0))
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Constat d'impression des lignes de ticket impossible.\r\nL'identifiant du ticket n'est pas renseigné\r\n"));
				return new WDBooleen(false);
			}
			
			// The TICKET lookup only checks that the ticket exists; the UPDATE itself runs as SQL
			// on the source.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), loc_iIdTicket);
			if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Constat d'impression des lignes de ticket impossible.\r\nL'identifiant du ticket n'a pas été trouvé : ")).opPlus(loc_iIdTicket).opPlus("\r\n")));
				return new WDBooleen(false);
			}
			
			loc_sRequete.setValeur((new WDChaineU("UPDATE LGTICKET SET PRINTED=1 WHERE IDTICKET=")).opPlus(loc_iIdTicket));
			if(!WDAPIHF.hExecuteRequeteSQL(loc_sdSql, loc_sRequete).getBoolean())
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new WDChaineU("Exécution impossible de la requête qui marque les lignes de ticket comme étant imprimée\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
			WDAPIHF.hAnnuleDeclaration(loc_sdSql);
		}finally{
			finExecMethodeClasse();
		}
		// Success leaves the message field untouched.
		return new WDBooleen(true);
	}

    public WDObjet fWD_get_InfoOffert(WDObjet paramNbOffert, WDObjet paramMtOffert) {
        // Sums quantity and quantity × unit price of free lines on type 2 tickets under the shared
        // filters, and writes them into the objects traiterParametre returns for its two
        // parameters. Returns true or false rather than -1.
        initExecMethodeClasse("Get_InfoOffert");
        WDObjet localWDTemp;
        try {
            WDObjet wdVarRequete = new WDChaineU();
            WDObjet wdVarsdSource = new WDSourceDonnees();
            WDObjet wdVarNbOffert = WDParametre.traiterParametre(paramNbOffert, 1, false, 8);
            WDObjet wdVarMtOffert = WDParametre.traiterParametre(paramMtOffert, 2, false, 10);
            try {
                ((WDSourceDonnees) wdVarsdSource).setNomSource("sdSource");
                wdVarsdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
                wdVarRequete.setValeur("SELECT \r\nSUM(LGTICKET.LG_QTEVTE) as NbOffert, \r\nSUM(LGTICKET.LG_QTEVTE*LGTICKET.LG_PVMTTC) as MtOffert \r\nFROM \r\nTICKET, \r\nLGTICKET \r\nWHERE \r\nLGTICKET.IDTICKET=TICKET.IDTICKET \r\nAND \r\nLGTICKET.LG_GRATUIT IN(%1)\r\nAND \r\nTICKET.TI_TYPE=%2 ");
                // %1 becomes the list 1,3, giving LG_GRATUIT IN(1,3), and %2 the ticket type 2.
                wdVarRequete.setValeur(WDAPIChaine.chaineConstruit(wdVarRequete, new String[]{"1,3", new WDEntier4(2).getString()}));
                // Period values here go into the text without doubling apostrophes, unlike the
                // methods that use texteSql.
                if (mWD_sRqHeureDeb.opDiff("") & mWD_sRqHeureFin.opDiff("")) {
                    if (mWD_sRqDateDeb.opEgalSouple("")) {
                        if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                            wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' ")));
                            wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59' ")));
                        } else {
                            // Time range crossing midnight
                            wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59') ")));
                        }
                    } else if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                        // With dates and a same-day window, the date range and the time range
                        // apply separately.
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("' ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("' ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59' ")));
                    } else {
                        // Date range with a time range crossing midnight
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND ( "));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("') ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nOR "));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateFin).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59') ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nOR "));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(mWD_sRqDateFin)));
                        wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59')) ")));
                        wdVarRequete.setValeur(wdVarRequete.opPlus("\r\n ) "));
                    }
                }
                if (mWD_sRqDateHeureDeb.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='").opPlus(mWD_sRqDateHeureDeb).opPlus("'")));
                }
                if (mWD_sRqDateHeureFin.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='").opPlus(mWD_sRqDateHeureFin).opPlus("'")));
                }
                if (mWD_iRqLoginId.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDLOGIN=").opPlus(mWD_iRqLoginId)));
                }
                if (mWD_bRqReportYes.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
                }
                if (mWD_bRqReportNo.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
                }
                if (mWD_bRqReportMonthYes.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
                }
                if (mWD_bRqReportMonthNo.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
                }
                if (mWD_bRqReportYearYes.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
                }
                if (mWD_bRqReportYearNo.getBoolean()) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
                }
                if (mWD_iRqIdStatReport.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
                }
                if (mWD_iRqIdStatReportMonth.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
                }
                if (mWD_iRqIdStatReportYear.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));
                }
                if (mWD_iRqNumPoste.opDiff(0)) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
                }
                if (!WDAPIHF.hExecuteRequeteSQL(wdVarsdSource, wdVarRequete).getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul des articles offerts\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(wdVarRequete)));
                    localWDTemp = new WDBooleen(false);
                } else {
                    WDAPIHF.hLitPremier(wdVarsdSource);
                    if (!WDAPIHF.hEnDehors(wdVarsdSource).getBoolean()) {
                        wdVarNbOffert.setValeur(WDAPIChaine.val(wdVarsdSource.get("NbOffert")));
                        wdVarMtOffert.setValeur(WDAPIChaine.val(wdVarsdSource.get("MtOffert")));
                    }
                    WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                    localWDTemp = new WDBooleen(true);
                }
            } catch (WDException e) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_InfoOffert de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(wdVarRequete)));
                WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                // Every failure returns false; both failure paths also add the SQL text to the
                // message.
                localWDTemp = new WDBooleen(false);
            }
        } finally {
            finExecMethodeClasse();
        }
        return localWDTemp;
    }

    public WDObjet fWD_get_sRqBonAchatTicket() {
        // Lists purchase vouchers linked to tickets that pass the filters, with ticket id and post
        // number for sorting.
        initExecMethodeClasse("Get_sRqBonAchatTicket");
        WDObjet wdVarsRequeteSelect;
        try {
            wdVarsRequeteSelect = new WDChaineU();
            // A voucher is joined to a ticket through either its origin or its use ticket, so one
            // voucher whose two tickets both pass the filters appears twice.
            wdVarsRequeteSelect.setValeur("SELECT \r\nBONACHAT.IDBONACHAT,\r\nBONACHAT.MONTANT,\r\nBONACHAT.DATEDEBUT,\r\nBONACHAT.DATEFIN,\r\nBONACHAT.CODEBARRE,\r\nBONACHAT.Fidel_Amount_Use, \r\nBONACHAT.FIdel_Point_Use, \r\nBONACHAT.Comment, \r\nBONACHAT.IDFIDEL,\r\nBONACHAT.IDTICKET_ORIGINE,\r\nBONACHAT.IDTICKET_UTILISE,\r\nBONACHAT.IDCLIENT as ClientId, \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.PostNumber as TicketPostNumber \r\nFROM \r\nTICKET , BONACHAT\r\nWHERE \r\n(BONACHAT.IDTICKET_ORIGINE=TICKET.IDTICKET OR BONACHAT.IDTICKET_UTILISE=TICKET.IDTICKET)");
            if (mWD_iRqTicketId.opDiff(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET=").opPlus(mWD_iRqTicketId)));
            }
            if (mWD_iRqType.opDiff(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_TYPE=").opPlus(mWD_iRqType)));
            }
            if (mWD_sRqDateDeb.opDiff("")) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("'")));
            }
            if (mWD_sRqDateFin.opDiff("")) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("'")));
            }
            // Same NULL marker as Get_sRqTicketTexte for the export date.
            if (mWD_sRqDateExport.opDiff("")) {
                if (mWD_sRqDateExport.opDiff("NULL")) {
                    wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.TI_EXPORTLOGMAGDATE=").opPlus(mWD_sRqDateExport)));
                } else {
                    wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus("\r\nAND (TICKET.TI_EXPORTLOGMAGDATE='' OR TICKET.TI_EXPORTLOGMAGDATE IS NULL)"));
                }
            }
            if (mWD_iRqNumPoste.opDiff(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
            }
            // Only sort values 0 and 1 are handled here; others give no ORDER BY.
            WDObjet localWDTemp = mWD_iRqTypeOrdre;
            if (localWDTemp.opEgal(0)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus("\r\nORDER BY TicketId DESC"));
            } else if (localWDTemp.opEgal(1)) {
                wdVarsRequeteSelect.setValeur(wdVarsRequeteSelect.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
            }
        } finally {
            finExecMethodeClasse();
        }
        return wdVarsRequeteSelect;
    }

    public WDObjet fWD_get_mTotalTtc() {
        // Sums TI_TOTALTTC over type 2 tickets of client iRqClientId: %1 takes the id as text and
        // %2 the type, followed by optional date bounds without quotes.
        initExecMethodeClasse("Get_mTotalTtc");
        WDObjet localWDTemp;
        try {
            WDObjet wdVarRequete = new WDChaineU();
            WDObjet wdVarsdSource = new WDSourceDonnees();
            WDObjet wdVarmTotalTtc = new WDMonetaire();
            try {
                ((WDSourceDonnees) wdVarsdSource).setNomSource("sdSource");
                wdVarsdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
                wdVarRequete.setValeur("SELECT \r\nSUM(TICKET.TI_TOTALTTC) as MontantTotalVente \r\nFROM \r\nTICKET \r\nWHERE \r\nTICKET.IDCLIENT=%1 \r\nAND \r\nTICKET.TI_TYPE=%2 ");
                wdVarRequete.setValeur(WDAPIChaine.chaineConstruit(wdVarRequete, new String[]{mWD_iRqClientId.getString(), new WDEntier4(2).getString()}));
                if (mWD_sRqDateDeb.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>=").opPlus(mWD_sRqDateDeb)));
                }
                if (mWD_sRqDateFin.opDiff("")) {
                    wdVarRequete.setValeur(wdVarRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<=").opPlus(mWD_sRqDateFin)));
                }
                if (!WDAPIHF.hExecuteRequeteSQL(wdVarsdSource, wdVarRequete).getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du total des ventes du client\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                    localWDTemp = new WDEntier4(-1);
                } else {
                    WDAPIHF.hLitPremier(wdVarsdSource);
                    if (!WDAPIHF.hEnDehors(wdVarsdSource).getBoolean()) {
                        wdVarmTotalTtc.setValeur(WDAPIChaine.val(wdVarsdSource.get("MontantTotalVente")));
                    }
                    WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                    localWDTemp = wdVarmTotalTtc;
                }
            } catch (WDException e) {
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_mTotalTtc de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
                WDAPIHF.hAnnuleDeclaration(wdVarsdSource);
                localWDTemp = new WDEntier4(-1);
            }
        } finally {
            finExecMethodeClasse();
        }
        return localWDTemp;
    }

    public WDObjet  fWD_get_sRqReportVenteTexte()
    {
        WDObjet result = null;
        // Assembles the sales-line report text for Preparation_Source. The base text depends on
        // iQueryMode; the result is then restricted to type 2 tickets and the shared filters, and
        // a sort is chosen from iRqTypeOrdre.
        initExecMethodeClasse("Get_sRqReportVenteTexte");
        try
        {
            result=new WDChaineU();
            if (mWD_iQueryMode.opEgal(0)) {
                // Mode 0 joins LGTICKET to ARTICLE, FAMILLE, GROUPE, TVA, TICKET and LOGIN all in
                // WHERE, so a line missing any of them is dropped. %1 and %2 are slots for an
                // optional client column and join.
                result.setValeur("SELECT \r\n"+
                        "LGTICKET.IDLGTICKET as TicketLineId, \r\n"+
                        "LGTICKET.LG_NUM as TicketLineNumero, \r\n"+
                        "LGTICKET.ParentNum as TicketLineParentNum, \r\n"+
                        "LGTICKET.IndRegroup as TicketLineIndRegroup, \r\n"+
                        "LGTICKET.Type as TicketLineType, \r\n"+
                        "LGTICKET.Printed as TicketLinePrinted, \r\n"+
                        "LGTICKET.ModeVente as TicketLineModeVente, \r\n"+
                        "LGTICKET.LG_INFO as TicketLineInfo, \r\n"+
                        "LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"+
                        "LGTICKET.LG_LIBELLE as TicketLineLibelle, \r\n"+
                        "LGTICKET.LG_LIBCAISSE as TicketLineLibelleCaisse, \r\n"+
                        "LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"+
                        "LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"+
                        "LGTICKET.LG_REMISE as TicketLineRemisePct, \r\n"+
                        "LGTICKET.LG_REMISEMT as TicketLineRemiseMt, \r\n"+
                        "LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"+
                        "LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"+
                        "LGTICKET.LG_PMPA as TicketLinePmPa, \r\n"+
                        "LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"+
                        "LGTICKET.ArticleQtePese TicketLineQtePese, \r\n"+
                        "LGTICKET.ArticleQtePerso as TicketLineQtePerso, \r\n"+
                        "LGTICKET.ArticleSaleUnit as TicketLineSaleUnit, \r\n"+
                        "LGTICKET.DiscountType as TicketLineDiscountType, \r\n"+
                        "LGTICKET.LoginAffectCode as LoginAffectCode, \r\n"+
                        "LGTICKET.LoginAffectName as LoginAffectName,  \r\n"+
                        "LGTICKET.IDTICKET as TicketId, \r\n"+
                        "LGTICKET.IDARTICLE as ArticleId, \r\n"+
                        "LGTICKET.IdArticleParent as ArticleParentId, \r\n"+
                        "LGTICKET.IDTVA as TvaId,\r\n"+
                        "LGTICKET.IDPROMO as PromoId,\r\n"+
                        "LGTICKET.IdLoginAffect as LoginAffectId, \r\n"+
                        "ARTICLE.AR_CODE as ArticleCode, \r\n"+
                        "CASE ARTICLE.AR_LIBCAISSE WHEN '' THEN ARTICLE.AR_LIBELLE ELSE ARTICLE.AR_LIBCAISSE END as ArticleLibelle, \r\n"+
                        "ARTICLE.IDFAMILLE as ArticleFamille,\r\n"+
                        "ARTICLE.AR_VTEPOIDS as ArticlePoidsPese, \r\n"+
                        "FAMILLE.FA_CODE as FamilleCode, \r\n"+
                        "FAMILLE.FA_LIBELLE as FamilleLibelle, \r\n"+
                        "FAMILLE.IDGROUPE as GroupeId, \r\n"+
                        "GROUPE.GR_CODE as GroupeCode, \r\n"+
                        "GROUPE.GR_LIBELLE as GroupeLibelle, \r\n"+
                        "TVA.TV_TAUX as TvaTaux, \r\n"+
                        "TICKET.IDTICKET as TicketId, \r\n"+
                        "TICKET.IDTICKETORIGINE as TicketOrigineId, \r\n"+
                        "TICKET.TI_CODE as TicketCode, \r\n"+
                        "TICKET.PostNumber as TicketPostNumber, \r\n"+
                        "TICKET.TI_NUMERO as TicketNumero, \r\n"+
                        "TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"+
                        "TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"+
                        "TICKET.TI_TYPE as TicketType, \r\n"+
                        "TICKET.TI_REMISE as TicketRemise, \r\n"+
                        "TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"+
                        "TICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\n"+
                        "TICKET.TI_SOLDE as TicketSolde, \r\n"+
                        "TICKET.TI_TOTALTTC as TicketAmountInTax, \r\n"+
                        "TICKET.TaxType as TicketTaxType, \r\n"+
                        "TICKET.SoftwareVersion as TicketSoftwareVersion, \r\n"+
                        "TICKET.CustomerName as TicketCustomerName, \r\n"+
                        "TICKET.IDCLIENT as ClientId, \r\n"+
                        "TICKET.IDLOGIN as LoginId, \r\n"+
                        "TICKET.NbreCouvert as TicketNbrCouvert,\r\n"+
                        "LOGIN.LO_CODE as LoginCode, \r\n"+
                        "(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom \r\n"+
                        "%1 \r\n"+
                        "FROM \r\n"+
                        "LGTICKET, \r\n"+
                        "ARTICLE, \r\n"+
                        "FAMILLE, \r\n"+
                        "GROUPE, \r\n"+
                        "TVA, \r\n"+
                        "TICKET \r\n"+
                        "%2, \r\n"+
                        "LOGIN \r\n"+
                        "WHERE  \r\n"+
                        "ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"+
                        "AND \r\nFAMILLE.IDFAMILLE=ARTICLE.IDFAMILLE \r\n"+
                        "AND \r\n"+
                        "GROUPE.IDGROUPE=FAMILLE.IDGROUPE\r\n"+
                        "AND \r\n"+
                        "TVA.IDTVA=LGTICKET.IDTVA\r\n"+
                        "AND \r\n"+
                        "TICKET.IDTICKET=LGTICKET.IDTICKET \r\n"+
                        "AND \r\n"+
                        "LOGIN.IDLOGIN=TICKET.IDLOGIN ");
                // %1 receives the optional client column, %2 the optional client join
                if(mWD_iRqCustCategoryId.opEgal(0)) {
                    // With no category both slots become empty text; otherwise CLIENT is
                    // left-joined and CL_CODE selected, because the category condition added below
                    // refers to CLIENT.
                    result.setValeur(WDAPIChaine.chaineConstruit(result, new String[]{"", ""}));
                }else{
                    result.setValeur(WDAPIChaine.chaineConstruit(result,new String[]{
                            ",CLIENT.CL_CODE as ClientCode",
                            "LEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT)"
                    }));
                }
            }else if(mWD_iQueryMode.opEgal(1)){
                // Mode 1 selects from LGTICKET, TVA (left join), TICKET and CLIENT (left join)
                // only.
                result.setValeur(
                        "SELECT \r\n"+
                        "LGTICKET.IDLGTICKET as TicketLineId, \r\n"+
                        "LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"+
                        "LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"+
                        "LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"+
                        "LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"+
                        "LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"+
                        "LGTICKET.ArticleQtePese TicketLineQtePese,\r\n"+
                        "LGTICKET.ArticleQtePerso as TicketLineQtePerso, \r\n"+
                        "LGTICKET.ArticleSaleUnit as TicketLineSaleUnit, \r\n"+
                        "LGTICKET.DiscountType as TicketLineDiscountType, \r\n"+
                        "LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"+
                        "LGTICKET.LoginAffectCode as LoginAffectCode, \r\n"+
                        "LGTICKET.LoginAffectName as LoginAffectName,  \r\n"+
                        "LGTICKET.IDARTICLE as ArticleId, \r\n"+
                        "LGTICKET.IDPROMO as PromoId,\r\n"+
                        "LGTICKET.IdLoginAffect as LoginAffectId, \r\n"+
                        "TICKET.IDTICKET as TicketId, \r\n"+
                        "TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"+
                        "TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"+
                        "TICKET.TI_TOTALTTC as TicketAmountInTax,\r\n"+
                        "TICKET.TI_REMISE as TicketRemise, \r\n"+
                        "TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"+
                        "TICKET.TaxType as TicketTaxType, \r\n"+
                        "TICKET.SoftwareVersion as TicketSoftwareVersion, \r\n"+

                        "LGTICKET.IDTVA as TvaId, \r\n"+
                        "TVA.TV_TAUX as TvaTaux\r\n"+
                        "FROM \r\n"+
                        "LGTICKET LEFT JOIN TVA ON (TVA.IDTVA=LGTICKET.IDTVA), \r\n"+
                        "TICKET \r\n"+
                        "LEFT JOIN CLIENT ON (CLIENT.IDCLIENT=TICKET.IDCLIENT)\r\n"+
                        "WHERE  \r\n"+
                        "TICKET.IDTICKET=LGTICKET.IDTICKET");
            }else if(mWD_iQueryMode.opEgal(2)){
                // Mode 2 adds ARTICLE and FAMILLE, joined in WHERE, plus the weighed-article flag
                // Preparation_Source reads.
                result.setValeur(
                        "SELECT \r\n"+
                                "LGTICKET.IDLGTICKET as TicketLineId, \r\n"+
                                "LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"+
                                "LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"+
                                "LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"+
                                "LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"+
                                "LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"+
                                "LGTICKET.ArticleQtePese TicketLineQtePese,\r\n"+
                                "LGTICKET.ArticleQtePerso as TicketLineQtePerso, \r\n"+
                                "LGTICKET.ArticleSaleUnit as TicketLineSaleUnit, \r\n"+
                                "LGTICKET.DiscountType as TicketLineDiscountType, \r\n"+
                                "LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"+
                                "LGTICKET.LoginAffectCode as LoginAffectCode, \r\n"+
                                "LGTICKET.LoginAffectName as LoginAffectName,  \r\n"+
                                "LGTICKET.IDARTICLE as ArticleId, \r\n"+
                                "LGTICKET.IDPROMO as PromoId,\r\n"+
                                "LGTICKET.IdLoginAffect as LoginAffectId, \r\n"+
                                "ARTICLE.AR_VTEPOIDS as ArticlePoidsPese, \r\n"+
                                "TICKET.IDTICKET as TicketId, \r\n"+
                                "TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"+
                                "TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"+
                                "TICKET.TI_TOTALTTC as TicketAmountInTax,\r\n"+
                                "TICKET.TI_REMISE as TicketRemise, \r\n"+
                                "TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"+
                                "TICKET.TaxType as TicketTaxType, \r\n"+
                                "TICKET.SoftwareVersion as TicketSoftwareVersion, \r\n"+

                                "LGTICKET.IDTVA as TvaId, \r\n"+
                                "TVA.TV_TAUX as TvaTaux\r\n"+
                                "FROM \r\n"+
                                "LGTICKET LEFT JOIN TVA ON (TVA.IDTVA=LGTICKET.IDTVA), \r\n"+
                                "ARTICLE, \r\n"+
                                "FAMILLE,\r\n"+
                                "TICKET \r\n"+
                                "LEFT JOIN CLIENT ON (CLIENT.IDCLIENT=TICKET.IDCLIENT)\r\n"+
                                "WHERE  \r\n"+
                                "ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"+
                                "AND \r\n"+
                                "TICKET.IDTICKET=LGTICKET.IDTICKET\r\n"+
                                "AND\r\n"+
                                "ARTICLE.IDFAMILLE = FAMILLE.IDFAMILLE ");
            }
            // Every mode is restricted to TI_TYPE 2; each base WHERE clause ends in a condition,
            // so AND can follow.
            result.setValeur(result.opPlus("\r\nAND TICKET.TI_TYPE=2"));

            // The article, family, group, category and client filters name their tables directly,
            // so each needs that table in the chosen mode's FROM list.
            if(mWD_iRqArticleId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND LGTICKET.IDARTICLE=").opPlus(mWD_iRqArticleId)));

            if(mWD_iRqFamilleId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND ARTICLE.IDFAMILLE=").opPlus(mWD_iRqFamilleId)));

            if(mWD_iRqGroupeId.opDiff(0))
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND FAMILLE.IDGROUPE=").opPlus(mWD_iRqGroupeId)));

            if(mWD_iRqCustCategoryId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND CLIENT.IDCUSTCATEGORY=").opPlus(mWD_iRqCustCategoryId)));

            if(mWD_iRqClientId.opDiff(0))
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IDCLIENT=").opPlus(mWD_iRqClientId)));

            // With no time set the period logic matches Get_sRqTicketTexte; with a time set it
            // branches on sRqDateDeb as Get_iNbCouvert does, filtering only the time of day when
            // the start date is empty.
            if(mWD_sRqHeureDeb.opEgal("") & mWD_sRqHeureFin.opEgal(""))
            {
                if(mWD_sRqDateDeb.opDiff("")) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("'")));
                if(mWD_sRqDateFin.opDiff("")) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("'")));
            }
            else if(mWD_sRqDateDeb.opEgalSouple("")){
                if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)){
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59' ")));
                }else{
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")
                            .opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='")
                            .opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59') ")));
                }
            }else{

                if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' ")));
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59' ")));
                }else{

                    result.setValeur(result.opPlus("\r\nAND ( "));
                    result.setValeur(result.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("') ")));
                    result.setValeur(result.opPlus("\r\nOR "));
                    result.setValeur(result.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='").opPlus(texteSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59') ")));
                    result.setValeur(result.opPlus("\r\nOR "));

                    result.setValeur(result.opPlus(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'").opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSql(mWD_sRqDateFin))));
                    result.setValeur(result.opPlus(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin,4))).opPlus("59')) ")));
                    result.setValeur(result.opPlus("\r\n ) "));
                }
            }

            if(mWD_sRqDateHeureDeb.opDiff("") ) {
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='").opPlus(texteSql(mWD_sRqDateHeureDeb)).opPlus("'")));
            }

            if(mWD_sRqDateHeureFin.opDiff("") ) {
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='").opPlus(texteSql(mWD_sRqDateHeureFin)).opPlus("'")));
            }

            // The article list is cleaned by listeIdsSql before use.
            if(mWD_sArticleListeId.opDiff("") ) {
                if(mWD_bRqExcludeArticle.getBoolean())
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND LGTICKET.IDARTICLE NOT IN (").opPlus(listeIdsSql(mWD_sArticleListeId)).opPlus(")")));
                else
                    result.setValeur(result.opPlus(new WDChaineU("\r\nAND LGTICKET.IDARTICLE IN (").opPlus(listeIdsSql(mWD_sArticleListeId)).opPlus(")")));
            }



            if(mWD_bRqReportYes.getBoolean()) result.setValeur(result.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
            if(mWD_bRqReportNo.getBoolean())  result.setValeur(result.opPlus("\r\nAND TICKET.IDSTATREPORT=0"));

            if(mWD_bRqReportMonthYes.getBoolean()) result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
            if(mWD_bRqReportMonthNo.getBoolean())  result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportMonth=0"));

            if(mWD_bRqReportYearYes.getBoolean()) result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
            if(mWD_bRqReportYearNo.getBoolean())  result.setValeur(result.opPlus("\r\nAND TICKET.IdStatReportYear=0"));

            if(mWD_iRqIdStatReport.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
            if(mWD_iRqIdStatReportMonth.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
            if(mWD_iRqIdStatReportYear.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));

            if(mWD_iRqNumPoste.opDiff(0)) result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));

            if(mWD_sRqTypeRegIdList.opDiff("") )
            {
                // The subquery over LIENTITR keeps tickets with at least one payment of a listed
                // type; the exclusion list below uses NOT IN over the same subquery.
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET IN ( SELECT DISTINCT LIENTITR.IDTICKET FROM LIENTITR WHERE LIENTITR.IDTYPEREG IN (").opPlus(listeIdsSql(mWD_sRqTypeRegIdList)).opPlus(") )")));
            }

            if(mWD_sRqTypeRegIdListExclus.opDiff("") )
            {
                result.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKET.IDTICKET NOT IN ( SELECT DISTINCT LIENTITR.IDTICKET FROM LIENTITR WHERE LIENTITR.IDTYPEREG IN (").opPlus(listeIdsSql(mWD_sRqTypeRegIdListExclus)).opPlus(") )")));
            }
            // Sort values: 14 article name, 2 group, 3 rate then family, 4 login then rate and
            // family, 8 ticket and line, 9 family, 10 login and family, 15 and 16 assigned-login
            // variants; anything else sorts by group. GroupeLibelle, ArticleLibelle,
            // FamilleLibelle and LoginNom are selected only in the mode 0 column list.
            if(mWD_iRqTypeOrdre.opEgal(14))
            {
                result.setValeur(result.opPlus("\r\nORDER BY ArticleLibelle"));
            }else {
                if(mWD_iRqTypeOrdre.opEgal(2))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY GroupeLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(3))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY TvaTaux,FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(4))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginNom,TvaTaux,FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(8))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY TicketId,TicketLineId"));
                }else if(mWD_iRqTypeOrdre.opEgal(9)) {
                    result.setValeur(result.opPlus("\r\nORDER BY FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(10))
                {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginNom, FamilleLibelle"));
                }
                else if(mWD_iRqTypeOrdre.opEgal(15)) {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginAffectName,TvaTaux,FamilleLibelle"));
                }else if(mWD_iRqTypeOrdre.opEgal(16)) {
                    result.setValeur(result.opPlus("\r\nORDER BY LoginAffectName,FamilleLibelle"));
                }
                else
                {
                    result.setValeur(result.opPlus("\r\nORDER BY GroupeLibelle"));
                }
            }
        }
        finally
        {
            finExecMethodeClasse();
        }
        return result;
    }

    private static String listeIdsSql(WDObjet liste)
    {
        // Same parsing as listeEntiersSql: blank items skipped, each item trimmed and parsed as
        // long, so 3, 4, gives 3,4 and a non-integer throws NumberFormatException.
        StringBuilder ids = new StringBuilder();
        for (String element : liste.getString().split(",")) {
            String id = element.trim();
            if (id.length() == 0) continue;
            if (ids.length() > 0) ids.append(',');
            ids.append(Long.parseLong(id));
        }
        return ids.toString();
    }

   public WDObjet
   fWD_get_sRqReportTypeRegTexte() {
      // Builds the payment report text: one row per LIENTITR payment of a type 2 ticket, with
      // payment type, ticket, login and client code.
      initExecMethodeClasse("Get_sRqReportTypeRegTexte");
      try {
         WDObjet wL_sRqTxt = new WDChaineU();

         // LIENTITR, TYPEREG, TICKET and LOGIN are joined in WHERE; only CLIENT is left-joined, so
         // tickets without a client still appear with a null ClientCode.
         wL_sRqTxt.setValeur(""
                   +"SELECT \r\n"
                   +"LIENTITR.IDLIENTITR as TicketPaymentId, \r\n"
                   +"LIENTITR.PaymentNumber as TicketPaymentNumber, \r\n"
                   +"LIENTITR.TT_MONTANT as TicketPaymentMontant, \r\n"
                   +"LIENTITR.TT_MTDEV as TicketPaymentMontantDevise, \r\n"
                   +"LIENTITR.IDTYPEREG as TypeRegId, \r\n"
                   +"LIENTITR.IDTICKET as TicketId, \r\n"
                   +"TYPEREG.TR_CODE as TypeRegCode, \r\n"
                   +"TYPEREG.TR_LIBELLE as TypeRegLibelle, \r\n"
                   +"TICKET.IDTICKETORIGINE as TicketOrigineId, \r\n"
                   +"TICKET.TI_CODE as TicketCode, \r\n"
                   +"TICKET.PostNumber as TicketPostNumber, \r\n"
                   +"TICKET.TI_NUMERO as TicketNumero, \r\n"
                   +"TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"
                   +"TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"
                   +"TICKET.TI_TYPE as TicketType, \r\n"
                   +"TICKET.TI_REMISE as TicketRemise, \r\n"
                   +"TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"
                   +"TICKET.TI_SOLDE as TicketSolde, \r\n"
                   +"TICKET.TI_TOTALTTC as TicketAmountInTax, \r\n"
                   +"TICKET.TaxType as TicketTaxType, \r\n"
                   +"TICKET.CustomerName as TicketCustomerName, \r\n"
                   +"TICKET.IDCLIENT as ClientId, \r\n"
                   +"TICKET.IDLOGIN as LoginId, \r\n"
         		   +"TICKET.NbreCouvert as TicketNbrCouvert,\r\n"
                   +"LOGIN.LO_CODE as LoginCode, \r\n"
                   +"(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\n"
                   +"CLIENT.CL_CODE as ClientCode \r\n"
                   +"FROM \r\n"
                   +"LIENTITR, \r\n"
                   +"TYPEREG, \r\n"
                   +"TICKET \r\n"
                   +"LEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT), \r\n"
                   +"LOGIN \r\n"
                   +"WHERE  \r\n"
                   +"TYPEREG.IDTYPEREG=LIENTITR.IDTYPEREG\r\n"
                   +"AND \r\n"
                   +"TICKET.IDTICKET=LIENTITR.IDTICKET \r\n"
                   +"AND \r\n"
                   +"LOGIN.IDLOGIN=TICKET.IDLOGIN ");

         // Tickets de type 2 uniquement
         wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                   +"\r\nAND TICKET.TI_TYPE=2"));

         // Date and time values go in unescaped; otherwise the period cases follow
         // Get_sRqReportVenteTexte.
         if (mWD_sRqHeureDeb.opEgal("") & mWD_sRqHeureFin.opEgal("")) {
            // Plage critée par date seulement
             if (mWD_sRqDateDeb.opDiff(""))
                wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                           +"\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("'")));
             if (mWD_sRqDateFin.opDiff(""))
                wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                           +"\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("'")));
         } else {
               // Plage crité par date et heure
               if (mWD_sRqDateDeb.opEgalSouple("")) {
                  if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                     wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                              +"\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("' ")));
                     wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                              +"\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59' ")));
                  } else {
                     wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                              +"\r\nAND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59') ")));
                  }
               } else {
                     if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
                        // Cas où l'on a pas à gérer le cas du changement de journée
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEDATE>='").opPlus(mWD_sRqDateDeb).opPlus("' ")));
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEDATE<='").opPlus(mWD_sRqDateFin).opPlus("' ")));

                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("' ")));
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                 +"\r\nAND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59' ")));
                     } else {
                        // Cas où l'on a à gérer le cas du changement de journée
                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                 +"\r\nAND ( "));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                     +"\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb,4)).opPlus("') ")));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                     +"\r\nOR "));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                     +"\r\n( TICKET.TI_SAISIEDATE='").opPlus(mWD_sRqDateFin).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin,4)).opPlus("59') ")));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                     +"\r\nOR "));

                            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                                     +"\r\n( TICKET.TI_SAISIEDATE>'").opPlus(mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(mWD_sRqDateFin).opPlus("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59')) ")));

                        wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                                 +"\r\n ) "));
                     }
               }
         }

         if (mWD_sRqDateHeureDeb.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_DATEHEURE>='").opPlus(mWD_sRqDateHeureDeb).opPlus("'")));
         if (mWD_sRqDateHeureFin.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_DATEHEURE<='").opPlus(mWD_sRqDateHeureFin).opPlus("'")));
         if (mWD_bRqReportYes.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IDSTATREPORT<>0"));
         if (mWD_bRqReportNo.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IDSTATREPORT=0"));
         if (mWD_bRqReportMonthYes.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportMonth<>0"));
         if (mWD_bRqReportMonthNo.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportMonth=0"));
         if (mWD_bRqReportYearYes.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportYear<>0"));
         if (mWD_bRqReportYearNo.getBoolean())
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.IdStatReportYear=0"));
         if (mWD_iRqIdStatReport.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport)));
         if (mWD_iRqIdStatReportMonth.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth)));
         if (mWD_iRqIdStatReportYear.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear)));
         if (mWD_iRqNumPoste.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));
         if (mWD_iRqTypeRegId.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND LIENTITR.IDTYPEREG=").opPlus(mWD_iRqTypeRegId)));

         // Sort 6 groups by login first; 5 and any other value sort by ticket then payment number.
         // Either way the rows of one ticket come together, which the per-ticket logic of
         // Preparation_Source needs.
         if (mWD_iRqTypeOrdre.opEgal(5)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                         +"\r\nORDER BY TicketId,TicketPaymentNumber"));
         } else if (mWD_iRqTypeOrdre.opEgal(6)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                         +"\r\nORDER BY LoginNom,TicketId,TicketPaymentNumber"));
         } else {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                         +"\r\nORDER BY TicketId,TicketPaymentNumber"));
         }

         return wL_sRqTxt;
      } finally {
         finExecMethodeClasse();
      }
   }

   public static WDObjet
   fWD_get_iNbPrinted(WDObjet pWD_iNumTicket) {
      // Counts LGTICKET lines with Printed 1, for one ticket or, with 0, for all; being static it
      // reads no request field.
      initExecMethodeStatiqueClasse("Get_iNbPrinted", "claTicketTrt");
      try {
         WDObjet wL_sRequeteSql = new WDChaineU();
         WDObjet wL_sConnexion = new WDSourceDonnees();
         WDObjet wL_iTicketsWaiting = new WDEntier4();
         pWD_iNumTicket = WDParametre.traiterParametre(pWD_iNumTicket, 1, false, 8);

         // Source de données de la requête de comptage
          ((WDSourceDonnees)wL_sConnexion).setNomSource("sdSource");

          wL_sConnexion.setValeur(WDAPIDiversSTD.donneGUID(0));

         wL_sRequeteSql.setValeur("SELECT COUNT(*) as NbTicket FROM LGTICKET WHERE Printed= 1");
         if (pWD_iNumTicket.opDiff(0))
            wL_sRequeteSql.setValeur(wL_sRequeteSql.opPlus(new WDChaineU(" AND IDTICKET = ").opPlus(pWD_iNumTicket)));

         if (!WDAPIHF.hExecuteRequeteSQL(wL_sConnexion, wL_sRequeteSql).getBoolean()) {
            mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets en attente\r\n")
                                .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
            return new WDEntier4(-1);
         }
         WDAPIHF.hLitPremier(wL_sConnexion);
         // Le résultat n'est lu que si la requête a renvoyé un enregistrement
         if (!WDAPIHF.hEnDehors(wL_sConnexion).getBoolean())
            wL_iTicketsWaiting.setValeur(WDAPIChaine.val(wL_sConnexion.get("NbTicket")));
          WDAPIHF.hAnnuleDeclaration(wL_sConnexion);
         return wL_iTicketsWaiting;
      } finally {
         finExecMethodeClasse();
      }
   }

   public WDObjet fWD_get_sRqOrderCustomerTexte() {
      // Builds the customer-order line listing; sRqDateDeb and sRqDateFin bound the pick-up
      // date-time here, the end padded with 9999.
      initExecMethodeClasse("Get_sRqOrderCustomerTexte");
      try {
         WDObjet wL_sRqTxt = new WDChaineU();

         // Every table is joined in WHERE except CLIENT, which is left-joined, so lines whose
         // article, family, group or login is missing are not listed.
         wL_sRqTxt.setValeur(""
                   +"SELECT \r\n"
                   +"LGTICKET.IDLGTICKET as TicketLineId, \r\n"
                   +"LGTICKET.LG_NUM as TicketLineNumero, \r\n"
                   +"LGTICKET.ParentNum as TicketLineParentNum, \r\n"
                   +"LGTICKET.IndRegroup as TicketLineIndRegroup, \r\n"
                   +"LGTICKET.Type as TicketLineType, \r\n"
                   +"LGTICKET.Printed as TicketLinePrinted, \r\n"
                   +"LGTICKET.ModeVente as TicketLineModeVente, \r\n"
                   +"LGTICKET.LG_INFO as TicketLineInfo, \r\n"
                   +"LGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\n"
                   +"LGTICKET.LG_LIBELLE as TicketLineLibelle, \r\n"
                   +"LGTICKET.LG_LIBCAISSE as TicketLineLibelleCaisse, \r\n"
                   +"LGTICKET.LG_QTEVTE as TicketLineQteVte, \r\n"
                   +"LGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\n"
                   +"LGTICKET.LG_REMISE as TicketLineRemisePct, \r\n"
                   +"LGTICKET.LG_REMISEMT as TicketLineRemiseMt, \r\n"
                   +"LGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\n"
                   +"LGTICKET.LG_PA as TicketLinePrixAchat, \r\n"
                   +"LGTICKET.LG_PMPA as TicketLinePmPa, \r\n"
                   +"LGTICKET.LG_GRATUIT as TicketLineGratuit, \r\n"
                   +"LGTICKET.IDTICKET as TicketId, \r\n"
                   +"LGTICKET.IDARTICLE as ArticleId, \r\n"
                   +"LGTICKET.IdArticleParent as ArticleParentId, \r\n"
                   +"LGTICKET.IDTVA as TvaId, \r\n"
                   +"LGTICKET.IDPROMO as PromoId,\r\n"
         +"LGTICKET.IdLoginAffect as LoginAffectId, \r\n"
                   +"TICKET.IDTICKET as TicketId, \r\n"
                   +"TICKET.IDTICKETORIGINE as TicketOrigineId, \r\n"
                   +"TICKET.TI_CODE as TicketCode, \r\n"
                   +"TICKET.PostNumber as TicketPostNumber, \r\n"
                   +"TICKET.TI_NUMERO as TicketNumero, \r\n"
                   +"TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n"
                   +"TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n"
                   +"TICKET.TI_TYPE as TicketType, \r\n"
                   +"TICKET.TI_REMISE as TicketRemise, \r\n"
                   +"TICKET.TI_RemiseMt as TicketRemiseMt, \r\n"
                   +"TICKET.TI_SOLDE as TicketSolde, \r\n"
                   +"TICKET.TI_TOTALTTC as TicketAmountInTax, \r\n"
                   +"TICKET.TaxType as TicketTaxType, \r\n"
                   +"TICKET.TI_ContactNom as TicketContactNom, \r\n"
                   +"TICKET.TI_ContactTel as TicketContactPhone, \r\n"
                   +"TICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\n"
                   +"TICKET.TI_COMM as TicketCommentaire, \r\n"
                   +"TICKET.CustomerName as TicketCustomerName, \r\n"
                   +"TICKET.IDCLIENT as ClientId, \r\n"
                   +"TICKET.IDLOGIN as LoginId, \r\n"
         +"TICKET.NbreCouvert as TicketNbrCouvert,\r\n"
                   +"LOGIN.LO_CODE as LoginCode, \r\n"
                   +"(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\n"
                   +"CLIENT.CL_CODE as ClientCode, \r\n"
                   +"ARTICLE.AR_CODE as ArticleCode, \r\n"
                   +"ARTICLE.AR_LIBELLE as ArticleLibelle,\r\n"
                   +"ARTICLE.IDARTICLEDEPEND as ArticleDependId,\r\n"
                   +"ARTICLE.IDCOLLECTSIZE as CollectionSizeId,\r\n"
                   +"ARTICLE.IDCOLLECTCOLOR as CollectionColorId,\r\n"
         +"ARTICLE.IDCOLLECTLENGTH as CollectionLenghtId, \r\n"
                   +"ARTICLE.IDFAMILLE as FamilleId, \r\n"
                   +"FAMILLE.FA_CODE as FamilleCode, \r\n"
                   +"FAMILLE.IDGROUPE as GroupeId, \r\n"
                   +"GROUPE.GR_CODE as GroupeCode  \r\n"
                   +"FROM \r\n"
                   +"LGTICKET, \r\n"
                   +"ARTICLE, \r\n"
                   +"FAMILLE, \r\n"
                   +"GROUPE, \r\n"
                   +"TICKET \r\n"
                   +"LEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT), \r\n"
                   +"LOGIN \r\n"
                   +"WHERE \r\n"
                   +"TICKET.IDTICKET=LGTICKET.IDTICKET \r\n"
                   +"AND \r\n"
                   +"LOGIN.IDLOGIN=TICKET.IDLOGIN \r\n"
                   +"AND \r\n"
                   +"ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"
                   +"AND \r\n"
                   +"ARTICLE.IDFAMILLE=FAMILLE.IDFAMILLE \r\n"
                   +"AND \r\n"
                   +"FAMILLE.IDGROUPE=GROUPE.IDGROUPE ");

         // Ticket d'un type particulier
         if (mWD_iRqType.opDiff(0))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_TYPE=").opPlus(mWD_iRqType)));

         // Recherche par liste de type de ticket
         if (mWD_sRqTypeList.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_TYPE IN (").opPlus(mWD_sRqTypeList).opPlus(") ")));

         // Recherche des livraisons en attente
         if (mWD_bDeliveryWaiting.getBoolean()) {
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                     +"\r\nAND TICKET.OrderDateHeure<>'' AND TICKET.DeliveryDateHeure=''"));
         }

         // DateDeb de reprise de la commande
         if (mWD_sRqDateDeb.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_REPRISEDATEHEURE>='").opPlus(mWD_sRqDateDeb).opPlus("'")));

         // DateFin de reprise de la commande
         if (mWD_sRqDateFin.opDiff(""))
            wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(new WDChaineU(""
                     +"\r\nAND TICKET.TI_REPRISEDATEHEURE<='").opPlus(mWD_sRqDateFin).opPlus("9999'")));


         // Sort 0 and any unlisted value both sort by contact name; 7, 3, 2 and 13 pick the other
         // sorts.
         if (mWD_iRqTypeOrdre.opEgal(0)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketContactNom"));

         } else if (mWD_iRqTypeOrdre.opEgal(7)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketLineLibelleCaisse"));

         } else if (mWD_iRqTypeOrdre.opEgal(3)) {
             // Tri par Famille / Article
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY FamilleCode, ArticleLibelle"));

         } else if (mWD_iRqTypeOrdre.opEgal(2)) {
             // Tri par Gpe / Famille / Article
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY GroupeCode, FamilleCode, ArticleLibelle"));

         } else if (mWD_iRqTypeOrdre.opEgal(13)) {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketContactNom, TicketId"));

         } else {
               wL_sRqTxt.setValeur(wL_sRqTxt.opPlus(""
                        +"\r\nORDER BY TicketContactNom"));
         }

         return wL_sRqTxt;
      } finally {
         finExecMethodeClasse();
      }
   }

	public WDObjet fWD_preparation_Source()
	{
		// Prepares report data on sdReportSource and in memo zones. With bReportStatReglt it reads
		// payments and aggregates count and amount per login, record type and payment key;
		// otherwise it reads sales lines and accumulates total, margin and quantity into the
		// report fields. Returns true, or false after a dialog or message.
		initExecMethodeClasse("Preparation_Source");
		try
		{
			WDObjet dWD_CodeCreditClient = new WDChaineU();
			WDObjet dWD_CodeRendu = new WDChaineU();
			WDObjet dWD_CodeBonAchat = new WDChaineU();
			WDObjet dWD_LoginId = new WDEntier4();
			WDObjet dWD_TicketId = new WDEntier4();
			WDObjet dWD_RecMemo = new WDChaineU();
			WDObjet dWD_TypeRecord = new WDEntier4();
			WDObjet dWD_NouveauTicket = new WDBooleen();
			WDObjet dWD_TypeRegCode = new WDChaineU();
			WDObjet dWD_TypeRegClef = new WDChaineU();
			WDObjet dWD_AddRecord = new WDBooleen();
			WDObjet dWD_MONTANT_NEGATIF_ESP = new WDBooleen();
			try
			{
				// sablier is called with true before the long read.
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
				// Report types 2 and 3 force bRqReportYes, so only tickets linked to a report are
				// read; the flag stays set on the instance afterwards.
				if(mWD_iRqTypeReport.opDans(new WDObjet[] {new WDEntier4(3), new WDEntier4(2)}))
				{
					mWD_bRqReportYes.setValeur(true);
				}//Fin Si
				if(mWD_bReportStatReglt.getBoolean())
				{
					// Codes for the client credit, change given and voucher payment types, read
					// from parameters with a default for each.
					dWD_CodeCreditClient.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDITCLIENT"), new WDChaineU("CRE")));
					dWD_CodeRendu.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUMONNAIE"), new WDChaineU("ESP")));
					dWD_CodeBonAchat.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("BONACHAT"), new WDChaineU("BONACHAT")));
					// Créer une zone mémo pour traiter les clients
					WDAPIMem.memCree(mWD_sZoneClient.getString());
					// Exécution de la requête pour les types de règlements
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_sdReportSource, fWD_get_sRqReportTypeRegTexte()).getBoolean())
					{
						// Si la requête n'a pas pu être exécutée
						WDAPIDialogue.erreur((new WDChaineU("Exécution impossible de la requête de sélection des règlements pour les rapports.")).getString(), new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}//Fin Si
					// The source is left declared on success, for the caller to read after this
					// method returns.
					WDAPIHF.hLitPremier(mWD_sdReportSource);
					while(!WDAPIHF.hEnDehors(mWD_sdReportSource).getBoolean())
					{
						// The login part of the memo key stays 0 unless the sort is by login (6),
						// so by default all logins share one entry per payment key.
						dWD_LoginId.setValeur(0);
						if(mWD_iRqTypeOrdre.opEgal(6))
						{
							// Tri par opérateur : la clé inclut l'identifiant de l'opérateur
							dWD_LoginId.setValeur(mWD_sdReportSource.get("LoginId"));
						}//Fin Si
						// Nouveau ticket
						if(dWD_TicketId.opDiff(mWD_sdReportSource.get("TicketId")))
						{
							// dWD_TicketId starts at 0 and holds the previous row's ticket, so the
							// first row of each ticket sets the flag. It then stays true for the
							// following rows of the same ticket, each of which is aggregated,
							// until a credit payment on a ticket with a non-zero total clears it.
							dWD_NouveauTicket.setValeur(true);
						}//Fin Si
						if(dWD_NouveauTicket.getBoolean())
						{
							// Each row starts as an addable record of type 1 with no
							// negative-change mark.
							dWD_AddRecord.setValeur(true);
							dWD_MONTANT_NEGATIF_ESP.setValeur(false);
							// Dans un premier temps, la ligne est habitée
							dWD_TypeRecord.setValeur(1);
							// Zero-total ticket: a credit payment row is not recorded, while any
							// other payment is recorded as type 2.
							if(mWD_sdReportSource.get("TicketAmountInTax").opEgal(0))
							{
								// La ligne est vide
								if(mWD_sdReportSource.get("TypeRegCode").opEgal(dWD_CodeCreditClient))
								{
									// Si le règlement est un crédit client
									dWD_AddRecord.setValeur(false);
								}
								else
								{
									// Il s’agit d’une facture
									dWD_TypeRecord.setValeur(2);
								}//Fin Si
							}
							else
							{
								// La ligne est habitée
								if(mWD_sdReportSource.get("TypeRegCode").opEgal(dWD_CodeCreditClient))
								{
									// Si le règlement est un crédit client, les lignes suivantes du ticket sont ignorées
									dWD_NouveauTicket.setValeur(false);
								}
								else
								{
									// A change payment with a negative amount is marked, so its
									// amount is still added but it is not counted.
									boolean bMontantNegatif = mWD_sdReportSource.get("TicketPaymentMontant").opInf(0);
									if(mWD_sdReportSource.get("TypeRegCode").opEgal(dWD_CodeRendu) & bMontantNegatif)
									{
										// Rendu monnaie avec un montant négatif
										dWD_MONTANT_NEGATIF_ESP.setValeur(true);
									}//Fin Si
								}//Fin Si
							}//Fin Si
							// The key uses the payment code, except RBA, which is filed under the
							// voucher code so both kinds share one entry.
							dWD_TypeRegCode.setValeur(mWD_sdReportSource.get("TypeRegCode"));
							dWD_TypeRegClef.setValeur(mWD_sdReportSource.get("TypeRegCode"));
							if(dWD_TypeRegCode.opEgal("RBA"))
							{
								// Les bons d’achats sont classés ensemble
								dWD_TypeRegClef.setValeur(dWD_CodeBonAchat);
							}//Fin Si
							if(dWD_AddRecord.getBoolean())
							{
								// Example: login 0, record type 1 and code X give the key 0 TAB 1
								// TAB X TAB with an empty last part; the value holds quantity TAB
								// amount. Payments of 20 and 30 under that key leave 2 TAB 50.
								dWD_RecMemo.setValeur(WDAPIMem.memRecherche(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus("")));
								if(WDAPIMem.memTrouve(mWD_sZoneTypeReg.getString()).getBoolean())
								{
									// Récupérer les informations existantes dans la zone mémo
									mWD_mReportTotalQte.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 1)));
									if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
									{
										// Ajouter la quantité si ce n’est pas un mouvement négatif
										mWD_mReportTotalQte.opInc();
									}//Fin Si
									// extraitChaine takes the first and second tab-separated parts
									// of the stored value, the quantity and the amount.
									mWD_mReportTotalTTC.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 2)).opPlus(mWD_sdReportSource.get("TicketPaymentMontant")));
									// Modifier le contenu existant de la zone mémo
									WDAPIMem.memModifie(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(""), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC), WDAPIMem.memEnCours(mWD_sZoneTypeReg.getString()).getInt());
								}
								else
								{
									// Initialiser la quantité
									mWD_mReportTotalQte.setValeur(0);
									if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
									{
										// Si ce n’est pas un mouvement négatif
										mWD_mReportTotalQte.setValeur(1);
									}//Fin Si
									// Dans tous les cas, le montant est ajouté
									mWD_mReportTotalTTC.setValeur(mWD_sdReportSource.get("TicketPaymentMontant"));
									// Ajouter la ligne dans la mémo
									WDAPIMem.memAjoute(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(""), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC));
								}//Fin Si
								// Type 2 records also add their amount to the client total keyed
								// by ClientCode; two payments of 15 for one client code leave 30.
								if(dWD_TypeRecord.opEgal(2))
								{
									// Gestion des clients pour une facture
									dWD_RecMemo.setValeur(WDAPIMem.memRecherche(mWD_sZoneClient.getString(), mWD_sdReportSource.get("ClientCode")));
									if(WDAPIMem.memTrouve(mWD_sZoneClient.getString()).getBoolean())
									{
										// Maj de la ligne dans la zone mémo client
										mWD_mReportTotalTTC.setValeur(WDAPIChaine.val(dWD_RecMemo).opPlus(mWD_sdReportSource.get("TicketPaymentMontant")));
										WDAPIMem.memModifie(mWD_sZoneClient.getString(), mWD_sdReportSource.get("ClientCode"), mWD_mReportTotalTTC, WDAPIMem.memEnCours(mWD_sZoneClient.getString()).getInt());
									}
									else
									{
										// Ajout de la ligne dans la zone mémo client
										mWD_mReportTotalTTC.setValeur(mWD_sdReportSource.get("TicketPaymentMontant"));
										WDAPIMem.memAjoute(mWD_sZoneClient.getString(), mWD_sdReportSource.get("ClientCode"), mWD_mReportTotalTTC);
									}//Fin Si
								}//Fin Si
								// RBA and voucher-code payments get a second entry whose fourth
								// key part is the real code, so the shared total above can be
								// split back by code.
								if(dWD_TypeRegCode.opDans(new WDObjet[] {new WDChaineU("RBA"), dWD_CodeBonAchat}))
								{
									// Gestion des bons d’achats
									dWD_RecMemo.setValeur(WDAPIMem.memRecherche(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(dWD_TypeRegCode)));
									if(WDAPIMem.memTrouve(mWD_sZoneTypeReg.getString()).getBoolean())
									{
										// Récupérer les informations existantes dans la zone mémo
										mWD_mReportTotalQte.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 1)));
										if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
										{
											// Ajouter la quantité si ce n’est pas un mouvement négatif
											mWD_mReportTotalQte.opInc();
										}//Fin Si
										mWD_mReportTotalTTC.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 2)).opPlus(mWD_sdReportSource.get("TicketPaymentMontant")));
										// Modifier le contenu existant de la zone mémo
										WDAPIMem.memModifie(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(dWD_TypeRegCode), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC), WDAPIMem.memEnCours(mWD_sZoneTypeReg.getString()).getInt());
									}
									else
									{
										// Initialiser la quantité
										mWD_mReportTotalQte.setValeur(0);
										if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
										{
											// Si ce n’est pas un mouvement négatif
											mWD_mReportTotalQte.setValeur(1);
										}//Fin Si
										// Dans tous les cas, le montant est ajouté
										mWD_mReportTotalTTC.setValeur(mWD_sdReportSource.get("TicketPaymentMontant"));
										// Ajouter la ligne dans la mémo
										WDAPIMem.memAjoute(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(dWD_TypeRegCode), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC));
									}//Fin Si
								}//Fin Si
							}//Fin Si
						}//Fin Si
						// Remembered before moving on, to detect the start of the next ticket.
						dWD_TicketId.setValeur(mWD_sdReportSource.get("TicketId"));
						// Ligne suivante
						WDAPIHF.hLitSuivant(mWD_sdReportSource);
					}//Fin Tant Que
					// The payment zone is sorted once all rows are in.
					WDAPIMem.memTrie(mWD_sZoneTypeReg.getString());
				}
				else
				{
					// Free-item and component totals go to their report fields; a failure shows
					// the message in a dialog but the sales run carries on.
					if(!fWD_get_InfoOffert(mWD_iReportNbOffert, mWD_mReportMtOffert).getBoolean())
					{
						WDAPIDialogue.erreur((fWD_get_MessageErreur()).getString());
					}//Fin Si
					if(!fWD_get_InfoComposant(mWD_iReportNbCompo, mWD_mReportMtCompo).getBoolean())
					{
						WDAPIDialogue.erreur((fWD_get_MessageErreur()).getString());
					}//Fin Si
					// Exécution de la requête
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_sdReportSource, fWD_get_sRqReportVenteTexte()).getBoolean())
					{
						// Si la requête n'a pas pu être exécutée
						WDAPIDialogue.erreur((new WDChaineU("Exécution impossible de la requête de sélection des tickets pour les rapports.")).getString(), new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}//Fin Si
					WDAPIHF.hLitPremier(mWD_sdReportSource);
					while(!WDAPIHF.hEnDehors(mWD_sdReportSource).getBoolean())
					{
						// Example: amount 120, ticket discount 10, rate 20, purchase price 30,
						// quantity 2: the total gains 120 × 0.9 = 108, and the margin gains 108 /
						// 1.2 - 30 × 2 = 90 - 60 = 30.
						if(mWD_sdReportSource.get("TicketLineMontantLigne").opDiff(0))
						{
							// Si la ligne a un montant
							mWD_mReportTotalTTC.setValeur(mWD_mReportTotalTTC.opPlus(mWD_sdReportSource.get("TicketLineMontantLigne").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100)))));
							mWD_mReportTotalMarge.setValeur(mWD_mReportTotalMarge.opPlus(mWD_sdReportSource.get("TicketLineMontantLigne").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100))).opDiv(new WDEntier4(1).opPlus(mWD_sdReportSource.get("TvaTaux").opDiv(100))).opMoins(mWD_sdReportSource.get("TicketLinePrixAchat").opMult(mWD_sdReportSource.get("TicketLineQteVte")))));
						}
						else if((mWD_sdReportSource.get("TicketLinePvmTtc").opDiff(0)) & mWD_sdReportSource.get("TicketLineGratuit").opEgal(0))
						{
							// Si la ligne ne correspond pas à un article offert
							mWD_mReportTotalTTC.setValeur(mWD_mReportTotalTTC.opPlus(mWD_sdReportSource.get("TicketLinePvmTtc").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100)))));
							// Zero-amount lines whose LG_GRATUIT is 0 use the unit price instead,
							// without multiplying it by the quantity; other zero-amount lines add
							// nothing to total or margin.
							mWD_mReportTotalMarge.setValeur(mWD_mReportTotalMarge.opPlus(mWD_sdReportSource.get("TicketLinePvmTtc").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100))).opDiv(new WDEntier4(1).opPlus(mWD_sdReportSource.get("TvaTaux").opDiv(100))).opMoins(mWD_sdReportSource.get("TicketLinePrixAchat").opMult(mWD_sdReportSource.get("TicketLineQteVte")))));
						}//Fin Si
						// Weighed articles count as one unit per line whatever their weight;
						// others add their sold quantity.
						if(mWD_sdReportSource.get("ArticlePoidsPese").getBoolean())
						{
							// Si l’article est vendu au poids
							mWD_mReportTotalQte.setValeur(mWD_mReportTotalQte.opPlus(1));
						}
						else
						{
							mWD_mReportTotalQte.setValeur(mWD_mReportTotalQte.opPlus(mWD_sdReportSource.get("TicketLineQteVte")));
						}//Fin Si
						// Ligne suivante
						WDAPIHF.hLitSuivant(mWD_sdReportSource);
					}//Fin Tant Que
				}//Fin Si
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// The exception path cancels the source, which the success path leaves declared.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Erreur dans la procédure Preparation_Source de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(mWD_sdReportSource);
				return new WDBooleen(false);
			}//Fin TANTQUEErreur
		}
		finally
		{
			finExecMethodeClasse();
		}//Fin procedure
	}

	public WDObjet fWD_get_mTotalTtcRemisable()
	{
		// Sums line amounts with LG_INFO 0 for client iRqClientId over all ticket types,
		// optionally limited by date and by the two family lists.
		initExecMethodeClasse("Get_mTotalTtcRemisable");
		try
		{
			WDObjet sRequete = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet mRetour = new WDMonetaire();
			try
			{
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				sRequete.setValeur("SELECT \r\n"
						+ "SUM( LGTICKET.LG_MTLIGNE ) as MontantTotalVente \r\n"
						+ "FROM \r\n"
						+ "LGTICKET, \r\n"
						+ "TICKET, \r\n"
						+ "ARTICLE\r\n"
						+ "WHERE \r\n"
						+ "LGTICKET.IDTICKET=TICKET.IDTICKET \r\n"
						+ "AND \r\n"
						+ "ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"
						+ "AND \r\n"
						+ "LGTICKET.LG_INFO=0 \r\n"
						+ "AND \r\n"
						+ "TICKET.IDCLIENT=%1 ");
				// chaineConstruit puts the client id into %1; the period and family lists follow
				// without quotes.
				sRequete.setValeur(WDAPIChaine.chaineConstruit(sRequete, mWD_iRqClientId));
				if(mWD_sRqDateDeb.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>=")).opPlus(mWD_sRqDateDeb)));
				}//Fin Si
				if(mWD_sRqDateFin.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<=")).opPlus(mWD_sRqDateFin)));
				}//Fin Si
				if(mWD_sRqFamSansRemise.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND ARTICLE.IDFAMILLE NOT IN (")).opPlus(mWD_sRqFamSansRemise).opPlus(")")));
				}//Fin Si
				if(mWD_sRqFamAvecRemise.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND ARTICLE.IDFAMILLE IN (")).opPlus(mWD_sRqFamAvecRemise).opPlus(")")));
				}//Fin Si
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource, sRequete).getBoolean())
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de calcul du montant des ventes pouvant donner droit à une remise pour le client\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDEntier4(-1);
				}
				else
				{
					WDAPIHF.hLitPremier(sdSource);
					if(!WDAPIHF.hEnDehors(sdSource).getBoolean())
					{
						mRetour.setValeur(WDAPIChaine.val(sdSource.get("MontantTotalVente")));
					}//Fin Si
				}//Fin Si
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return mRetour;
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Erreur dans la procédure Get_mTotalTtcRemisable de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDEntier4(-1);
			}//Fin TANTQUEErreur
		}
		finally
		{
			finExecMethodeClasse();
		}//Fin procedure
	}

	public static WDObjet fWD_get_iNbNotPrinted(WDObjet MP_iIdTicket)
	{
		// Counts LGTICKET lines not yet printed, for one ticket or, with 0, for all; the
		// counterpart of Get_iNbPrinted.
		initExecMethodeStatiqueClasse("Get_iNbNotPrinted", "claTicketTrt");
		try
		{
			WDObjet sRequete = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet iNbTicketAttente = new WDEntier4();
			WDObjet iIdTicket = WDParametre.traiterParametre(MP_iIdTicket, 1, false, 8);
			((WDSourceDonnees)sdSource).setNomSource("sdSource");
			sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
			sRequete.setValeur("SELECT COUNT(*) as NbTicket FROM LGTICKET WHERE Printed= 0");
			// 0 - Tous
			if(iIdTicket.opDiff(0))
			{
				sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU(" AND IDTICKET = ")).opPlus(iIdTicket)));
			}//Fin Si
			if(!WDAPIHF.hExecuteRequeteSQL(sdSource, sRequete).getBoolean())
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets en attente\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
				return new WDEntier4(-1);
			}
			else
			{
				WDAPIHF.hLitPremier(sdSource);
				if(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					iNbTicketAttente.setValeur(WDAPIChaine.val(sdSource.get("NbTicket")));
				}//Fin Si
			}//Fin Si
			WDAPIHF.hAnnuleDeclaration(sdSource);
			return iNbTicketAttente;
		}
		finally
		{
			finExecMethodeClasse();
		}//Fin procedure
	}

	///Info. sur les articles composants
	///Get_InfoComposant
	public WDObjet fWD_get_InfoComposant(
			final WDObjet param_NombreVentes, final WDObjet param_MontantVentes ) {

		WDObjet wd_0Requeteur=null;
		WDObjet wd_0SqlDes=null;
		WDObjet wd_0NombreVentes=null;
		WDObjet wd_0MontantVentes=null;

		// Sums quantity and quantity × unit price of lines with LG_GRATUIT 2 on type 2 tickets
		// under the shared filters, into the objects returned for its two parameters.
		initExecMethodeClasse("Get_InfoComposant");

		try {
		{
			wd_0Requeteur=new WDChaineU();
			wd_0SqlDes=new WDSourceDonnees();
			wd_0NombreVentes=WDParametre.traiterParametre(param_NombreVentes,1,false,8);
			wd_0MontantVentes=WDParametre.traiterParametre(param_MontantVentes,2,false,10);

			try {
				((WDSourceDonnees) wd_0SqlDes).setNomSource("sdSource");
				// chaineConstruit later fills both %1 and %2 with 2: one is the LG_GRATUIT value,
				// the other the ticket type.
				wd_0SqlDes.setValeur(WDAPIDiversSTD.donneGUID(0));

				//Construction de la requête de lecture
				wd_0Requeteur.setValeur("SELECT \r\nSUM(LGTICKET.LG_QTEVTE) as NbComponent, \r\nSUM(LGTICKET.LG_QTEVTE*LGTICKET.LG_PVMTTC) as MtComponent \r\nFROM \r\nTICKET, \r\nLGTICKET \r\nWHERE \r\nLGTICKET.IDTICKET=TICKET.IDTICKET \r\nAND \r\nLGTICKET.LG_GRATUIT=%1\r\nAND \r\nTICKET.TI_TYPE=%2 ");

				//Composition de la requête
				wd_0Requeteur.setValeur(
				WDAPIChaine.chaineConstruit(
				wd_0Requeteur, 
				new String[] {new WDEntier4(2).getString(), new WDEntier4(2).getString()}));
				//Ajout des restrictions complémentaires à la requête
				//Prend en compte les heures si elles sont renseignées
				if(mWD_sRqHeureDeb.opDiff("")&mWD_sRqHeureFin.opDiff(""))
				{
					// Same period rules as Get_iNbCouvert, escaped here with texteSql.
					if(mWD_sRqDateDeb.opEgalSouple(""))
					{
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin))
						{
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}
						else
						{
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
						}
					}
					else
					{
						if(mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin))
						{
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='"))).opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='"))).opPlus(texteSql(mWD_sRqDateFin)).opPlus("' ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						}
						else
						{
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND ( "));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='"))).opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nOR "));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='"))).opPlus(texteSql(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nOR "));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'"))).opPlus(texteSql(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSql(mWD_sRqDateFin))));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='"))).opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSql(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
							wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\n ) "));
						}
					}
				}
				//Restriction sur la date et l'heure
				if(mWD_sRqDateHeureDeb.opDiff(""))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='"))).opPlus(texteSql(mWD_sRqDateHeureDeb)).opPlus("'")));
				}
				if(mWD_sRqDateHeureFin.opDiff(""))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='"))).opPlus(texteSql(mWD_sRqDateHeureFin)).opPlus("'")));
				}
				//Si le numéro de login est renseigné, il est ajouté aux restrictions
				if(mWD_iRqLoginId.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IDLOGIN="))).opPlus(mWD_iRqLoginId)));
				}
				//Si un report est demandé
				if(mWD_bRqReportYes.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
				}
				//Si un report est exclu
				if(mWD_bRqReportNo.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
				}
				//Si un report mensuel est demandé
				if(mWD_bRqReportMonthYes.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
				}
				//Si un report mensuel est exclu
				if(mWD_bRqReportMonthNo.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
				}
				//Si un report annuel est demandé
				if(mWD_bRqReportYearYes.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
				}
				//Si un report annuel est exclu
				if(mWD_bRqReportYearNo.getBoolean())
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
				}
				//Si un numéro de report est demandé
				if(mWD_iRqIdStatReport.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IDSTATREPORT="))).opPlus(mWD_iRqIdStatReport)));
				}
				//Si un numéro de report mensuel est demandé
				if(mWD_iRqIdStatReportMonth.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IdStatReportMonth="))).opPlus(mWD_iRqIdStatReportMonth)));
				}
				//Si un numéro de report annuel est demandé
				if(mWD_iRqIdStatReportYear.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.IdStatReportYear="))).opPlus(mWD_iRqIdStatReportYear)));
				}
				if(mWD_iRqNumPoste.opDiff(0))
				{
					wd_0Requeteur.setValeur(wd_0Requeteur.opPlus(((WDObjet)(new WDChaineU("\r\nAND TICKET.PostNumber="))).opPlus(mWD_iRqNumPoste)));
				}
				//Exécution de la requête
				if(!(WDAPIHF.hExecuteRequeteSQL(wd_0SqlDes, wd_0Requeteur).getBoolean()))
				{
					// Returns false, not -1; the message also carries the SQL text.
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Exécution impossible de la requête de calcul des articles composants d'articles.\r\n"))).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(wd_0Requeteur)));
					return new WDBooleen(false);
				}
				//Lecture du premier enregistrement
				WDAPIHF.hLitPremier(wd_0SqlDes);
				if(!(WDAPIHF.hEnDehors(wd_0SqlDes).getBoolean()))
				{
					wd_0NombreVentes.setValeur(WDAPIChaine.val(wd_0SqlDes.get("NbComponent")));
					wd_0MontantVentes.setValeur(WDAPIChaine.val(wd_0SqlDes.get("MtComponent")));
				}
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_0SqlDes);
				return new WDBooleen(true);
			} catch(WDException wd_0Exception) {
				//Ajoute un message d'erreur
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Erreur dans la procédure Get_InfoComponent de la classe claTicketTrt\r\n"))).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(wd_0Requeteur)));
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_0SqlDes);
				return new WDBooleen(false);
			}
		}
		} finally {
			finExecMethodeClasse();
		}
	}

	///Get_mTotalLigneTtc
	public WDObjet fWD_get_mTotalLigneTtc(
			final WDObjet param_IdTicket ) {

		WDObjet wd_2Requeteur=null;
		WDObjet wd_2SqlDes=null;
		WDObjet wd_2TotalVentes=null;

		// Sums line amounts with LG_INFO 0 for one ticket, whose id goes into %1.
		initExecMethodeClasse("Get_mTotalLigneTtc");

		try {
		{
			wd_2Requeteur=new WDChaineU();
			wd_2SqlDes=new WDSourceDonnees();
			wd_2TotalVentes=new WDMonetaire();
			WDObjet wd_2IdTicket=WDParametre.traiterParametre(param_IdTicket,1,false,8);

			try {
				((WDSourceDonnees) wd_2SqlDes).setNomSource("sdSource");
				wd_2SqlDes.setValeur(WDAPIDiversSTD.donneGUID(0));

				//Construction de la requête de lecture
				wd_2Requeteur.setValeur("SELECT \r\nSUM(LGTICKET.LG_MTLIGNE) as MontantLigne  \r\nFROM \r\nLGTICKET \r\nWHERE \r\nLGTICKET.IDTICKET=%1 \r\nAND\r\nLGTICKET.LG_INFO = 0");

				//Composition de la requête
				wd_2Requeteur.setValeur(
				WDAPIChaine.chaineConstruit(
				wd_2Requeteur, 
				wd_2IdTicket));
				//Exécution de la requête
				if(!(WDAPIHF.hExecuteRequeteSQL(wd_2SqlDes, wd_2Requeteur).getBoolean()))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Exécution impossible de la requête de calcul du total des ventes du client\r\n"))).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDEntier4(-1);
				}
				//Lecture du premier enregistrement
				WDAPIHF.hLitPremier(wd_2SqlDes);
				if(!(WDAPIHF.hEnDehors(wd_2SqlDes).getBoolean()))
				{
					wd_2TotalVentes.setValeur(WDAPIChaine.val(wd_2SqlDes.get("MontantLigne")));
				}
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_2SqlDes);
			} catch(WDException wd_2Exception) {
				//Ajoute un message d'erreur
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)(new WDChaineU("Erreur dans la procédure Get_mTotalLigneTtc de la classe claTicketTrt\r\n"))).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				//Ferme la requête de lecture
				WDAPIHF.hAnnuleDeclaration(wd_2SqlDes);
				return new WDEntier4(-1);
			}
			// Success returns the monetary sum; the failure paths return -1.
			return wd_2TotalVentes;
		}
		} finally {
			finExecMethodeClasse();
		}
	}

    public WDObjet fWD_get_sRqTicketMobileTexte() {
        // Lighter ticket list with fewer columns: LOGIN joined in WHERE, a subset of the filters
        // of Get_sRqTicketTexte, and the same four sorts.
        initExecMethodeClasse("Get_sRqTicketMobileTexte");
        WDObjet query;
        try {
            query = new WDChaineU();
            query.setValeur("SELECT \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.TI_NUMERO as TicketNumero, \r\nTICKET.PostNumber as TicketPostNumber, \r\nTICKET.TI_SAISIEDATE as TicketSaisieDate, \r\nTICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\nTICKET.TI_REPRISEDATEHEURE as TicketRepriseDateHeure, \r\nTICKET.TI_TOTALTTC as TicketAmountInTax, \r\nTICKET.TaxType as TicketTaxType, \r\nTICKET.TI_COMM as TicketCommentaire, \r\nLOGIN.LO_NOM as LoginNom, \r\nTICKET.IDLOGIN as LoginId, \t\r\nTICKET.NbreCouvert as TicketNbrCouvert\r\nFROM \r\nTICKET, \r\nLOGIN \r\nWHERE \r\nLOGIN.IDLOGIN=TICKET.IDLOGIN ");
            if (this.mWD_iRqTicketId.opDiff(0)) {
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDTICKET=")).opPlus(this.mWD_iRqTicketId)));
            } else if (this.mWD_sTicketListeId.opDiff("")) {
                // The list is inserted as given here, not through listeEntiersSql.
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDTICKET IN (")).opPlus(this.mWD_sTicketListeId).opPlus(")")));
            }
            if (this.mWD_iRqType.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_TYPE=")).opPlus(this.mWD_iRqType)));
            // Period values go in without doubling apostrophes.
            if (this.mWD_sRqHeureDeb.opEgal("") & this.mWD_sRqHeureFin.opEgal("")) {
                if (this.mWD_sRqDateDeb.opDiff(""))
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(this.mWD_sRqDateDeb).opPlus("'")));
                if (this.mWD_sRqDateFin.opDiff(""))
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(this.mWD_sRqDateFin).opPlus("'")));
            } else if (this.mWD_sRqDateDeb.opEgalSouple("")) {
                if (this.mWD_sRqHeureDeb.opInf(this.mWD_sRqHeureFin)) {
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' ")));
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59' ")));
                } else {
                    // Time range that wraps past midnight
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59') ")));
                }
            } else if (this.mWD_sRqHeureDeb.opInf(this.mWD_sRqHeureFin)) {
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(this.mWD_sRqDateDeb).opPlus("' ")));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(this.mWD_sRqDateFin).opPlus("' ")));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' ")));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59' ")));
            } else {
                // Start day after start time, end day before end time, or any day in between
                query.setValeur(query.opPlus("\r\nAND ( "));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(this.mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("') ")));
                query.setValeur(query.opPlus("\r\nOR "));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(this.mWD_sRqDateFin).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59') ")));
                query.setValeur(query.opPlus("\r\nOR "));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(this.mWD_sRqDateDeb).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(this.mWD_sRqDateFin)));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureDeb, 4)).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(WDAPIChaine.gauche(this.mWD_sRqHeureFin, 4)).opPlus("59')) ")));
                query.setValeur(query.opPlus("\r\n ) "));
            }
            if (this.mWD_iRqLoginId.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDLOGIN=")).opPlus(this.mWD_iRqLoginId)));
            if (this.mWD_mRqTotalTtc.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_TOTALTTC=")).opPlus(this.mWD_mRqTotalTtc)));
            if (this.mWD_iRqRunningOrder.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_RunningOrder =")).opPlus(this.mWD_iRqRunningOrder)));
            if (this.mWD_iRqNumPoste.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.PostNumber=")).opPlus(this.mWD_iRqNumPoste)));
            if (this.mWD_bNotPayBack.getBoolean())
                query.setValeur(query.opPlus("\r\nAND TICKET.TI_TOTALTTC<>0"));
            WDObjet typeOrdre = this.mWD_iRqTypeOrdre;
            if (typeOrdre.opEgal(0)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketId DESC"));
            } else if (typeOrdre.opEgal(1)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketPostNumber,TicketId"));
            } else if (typeOrdre.opEgal(11)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketSaisieDate DESC,TicketSaisieHeure DESC,TicketId DESC"));
            } else if (typeOrdre.opEgal(12)) {
                query.setValeur(query.opPlus("\r\nORDER BY TicketSaisieDate ASC,TicketSaisieHeure ASC,TicketId ASC"));
            }
        } finally {
            finExecMethodeClasse();
        }
        return query;
    }

    public WDObjet fWD_get_sRqFactureTexte() {
        // Lists ticket lines for an invoice view: filtered by client and, for iRqTicketOriginId,
        // the tickets attached to that invoice in three ways.
        initExecMethodeClasse("Get_sRqFactureTexte");
        WDObjet query;
        try {
            query = new WDChaineU();
            WDObjet linkedTicketIds = new WDChaineU();
            WDObjet position = new WDEntier4();
            // TVA and CLIENT are left-joined; ARTICLE, FAMILLE, GROUPE and LOGIN are joined in
            // WHERE, so lines missing them are left out.
            query.setValeur("SELECT \r\nLGTICKET.IDLGTICKET as TicketLineId, \r\nLGTICKET.LG_NUM as TicketLineNumero, \r\nLGTICKET.ParentNum as TicketLineParentNum, \r\nLGTICKET.IndRegroup as TicketLineIndRegroup, \r\nLGTICKET.Type as TicketLineType, \r\nLGTICKET.Printed as TicketLinePrinted, \r\nLGTICKET.ModeVente as TicketLineModeVente, \r\nLGTICKET.LG_INFO as TicketLineInfo, \r\nLGTICKET.LG_SOUSTOTAL as TicketLineSousTotal, \r\nLGTICKET.LG_LIBELLE as TicketLineLibelle, \r\nLGTICKET.LG_LIBCAISSE as TicketLineLibelleCaisse, \r\nLGTICKET.LG_QTEVTE as TicketLineQteVte, \r\nLGTICKET.LG_PVMTTC as TicketLinePvmTtc, \r\nLGTICKET.LG_REMISE as TicketLineRemisePct, \r\nLGTICKET.LG_REMISEMT as TicketLineRemiseMt, \r\nLGTICKET.LG_MTLIGNE as TicketLineMontantLigne, \r\nLGTICKET.LG_PA as TicketLinePrixAchat, \r\nLGTICKET.LG_PMPA as TicketLinePmPa, \r\nLGTICKET.LG_GRATUIT as TicketLineGratuit, \r\nLGTICKET.DiscountType as TicketLineDiscountType, \r\nLGTICKET.IDTICKET as TicketId, \r\nLGTICKET.IDARTICLE as ArticleId, \r\nLGTICKET.IdArticleParent as ArticleParentId, \r\nLGTICKET.IDTVA as TvaId, \r\nLGTICKET.IdLoginAffect as LoginAffectId, \r\nARTICLE.AR_CODE as ArticleCode, \r\nARTICLE.IDFAMILLE as ArticleFamille,\r\nARTICLE.AR_VTEPOIDS as ArticlePoidsPese, \r\nFAMILLE.FA_CODE as FamilleCode, \r\nFAMILLE.FA_LIBELLE as FamilleLibelle, \r\nFAMILLE.IDGROUPE as GroupeId, \r\nGROUPE.GR_CODE as GroupeCode, \r\nGROUPE.GR_LIBELLE as GroupeLibelle, \r\nTVA.TV_TAUX as TvaTaux, \r\nTICKET.IDTICKET as TicketId, \r\nTICKET.IDTICKETORIGINE as TicketOrigineId, \r\nTICKET.TI_CODE as TicketCode, \r\nTICKET.PostNumber as TicketPostNumber, \r\nTICKET.TI_NUMERO as TicketNumero, \r\nTICKET.TI_SAISIEDATE as TicketSaisieDate, \r\nTICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\nTICKET.TI_TYPE as TicketType, \r\nTICKET.TI_REMISE as TicketRemise, \r\nTICKET.TI_RemiseMt as TicketRemiseMt, \r\nTICKET.TI_SOLDE as TicketSolde, \r\nTICKET.TI_TOTALTTC as TicketAmountInTax, \r\nTICKET.TaxType as TicketTaxType, \r\nTICKET.CustomerName as TicketCustomerName, \r\nTICKET.TI_COMM as TicketComment, \r\nTICKET.IDCLIENT as ClientId, \r\nTICKET.IDLOGIN as LoginId, \r\nLOGIN.LO_CODE as LoginCode, \r\n(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom, \r\nCLIENT.CL_CODE as ClientCode \r\nFROM \r\nLGTICKET\r\nLEFT JOIN TVA on (TVA.IDTVA=LGTICKET.IDTVA), \r\nARTICLE, \r\nFAMILLE, \r\nGROUPE,\r\nTICKET \r\nLEFT JOIN CLIENT on (CLIENT.IDCLIENT=TICKET.IDCLIENT), \r\nLOGIN \r\nWHERE  \r\nARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\nAND \r\nFAMILLE.IDFAMILLE=ARTICLE.IDFAMILLE \r\nAND \r\nGROUPE.IDGROUPE=FAMILLE.IDGROUPE\r\nAND \r\nTICKET.IDTICKET=LGTICKET.IDTICKET \r\nAND \r\nLOGIN.IDLOGIN=TICKET.IDLOGIN");
            if (this.mWD_iRqClientId.opDiff(0))
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.IDCLIENT=")).opPlus(this.mWD_iRqClientId)));
            if (this.mWD_iRqTicketOriginId.opDiff(0)) {
                // For each type 6 ticket of this origin, collect the id of the ticket that has it as origin
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketorigine"), this.mWD_iRqTicketOriginId);
                // Walks TICKET through the IDTICKETORIGINE key for the given id, reading the file
                // directly rather than through SQL.
                while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
                    // For each child of type 6, the read position is saved, the first ticket whose
                    // origin is that child is read, and its id joins the list. Example: origin 10,
                    // ticket 15 of type 6 with origin 10, ticket 22 with origin 15:
                    // linkedTicketIds becomes 22.
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(6)) {
                        position.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketorigine"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
                        if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
                            // A comma is added only once the list already holds an id, giving
                            // 22,31 rather than ,22,31.
                            if (WDAPIChaine.sansEspace(linkedTicketIds).opDiff(""))
                                linkedTicketIds.setValeur(linkedTicketIds.opPlus(","));
                            linkedTicketIds.setValeur(linkedTicketIds.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")));
                        }
                        // Restores the saved position so the walk over the children of the origin
                        // resumes after the nested lookup.
                        WDAPIHF.hRetourPosition(position.getInt());
                    }
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketorigine"));
                }
                // The final condition is ( IDTICKETORIGINE = id OR the ticket is in TicketInvoice
                // for that invoice OR, when any were found, in the collected list ), closed by the
                // parenthesis below.
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\nAND (TICKET.IDTICKETORIGINE=")).opPlus(this.mWD_iRqTicketOriginId)));
                query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n OR TICKET.IDTICKET IN (SELECT TicketInvoice.IDTICKET FROM TicketInvoice WHERE TicketInvoice.IdInvoice=")).opPlus(this.mWD_iRqTicketOriginId).opPlus(")")));
                if (WDAPIChaine.sansEspace(linkedTicketIds).opDiff(""))
                    query.setValeur(query.opPlus(((WDObjet)new WDChaineU("\r\n OR TICKET.IDTICKET IN (")).opPlus(linkedTicketIds).opPlus(")")));
                query.setValeur(query.opPlus("\r\n)"));
            }
            // Sort 14 groups by family, article, rate and line; anything else by ticket and line.
            if (this.mWD_iRqTypeOrdre.opEgal(14)) {
                query.setValeur(query.opPlus("\r\nORDER BY FAMILLE.FA_CODE, ARTICLE.AR_CODE, LGTICKET.IDTVA, LGTICKET.IDLGTICKET"));
            } else {
                query.setValeur(query.opPlus("\r\nORDER BY TicketId,TicketLineId"));
            }
        } finally {
            finExecMethodeClasse();
        }
        return query;
    }

    public static WDObjet fWD_taxType_Wording(WDObjet taxType) {
        // Maps 1 to Soumis à TVA, 2 to Exonéré de TVA, and any other value to empty text.
        initExecMethodeStatiqueClasse("TaxType_Wording", "claTicketTrt");
        WDObjet wording;
        try {
            wording = new WDChaineU();
            WDObjet taxTypeValue = WDParametre.traiterParametre(taxType, 1, false, 8);
            if (taxTypeValue.opEgal(1)) {
                wording.setValeur("Soumis à TVA");
            } else if (taxTypeValue.opEgal(2)) {
                wording.setValeur("Exonéré de TVA");
            } else {
                wording.setValeur("");
            }
        } finally {
            finExecMethodeClasse();
        }
        return wording;
    }
		public WDObjet fWD_get_mExcludingSales() {
		// Sums LG_MTLIGNE of lines flagged ExcludingSales 1 with LG_INFO 0 on type 2 tickets,
		// under the shared period, login, post and report filters.
		initExecMethodeClasse("Get_mExcludingSales");
		try {
			WDObjet wd_xret;
			WDObjet mWD_uQuery = new WDChaineU();
			WDObjet mWD_sBDD = new WDSourceDonnees();
			wd_xret = new WDMonetaire();

			try {
				// Initialisations
				((WDSourceDonnees)mWD_sBDD).setNomSource("sdSource");
				mWD_sBDD.setValeur(WDAPIDiversSTD.donneGUID(0));
				mWD_uQuery.setValeur("SELECT \r\n"
+"SUM(LGTICKET.LG_MTLIGNE) as MtLigne  \r\n"
+"FROM \r\n"
+"LGTICKET, \r\n"
+"TICKET\r\n"
+"WHERE \r\n"
+"LGTICKET.IDTICKET=TICKET.IDTICKET \r\n"
+"AND \r\n"
+"LGTICKET.LG_INFO=0 \r\n"
+"AND \r\n"
+"LGTICKET.ExcludingSales=1 \r\n"
+"AND \r\n"
+"TICKET.TI_TYPE=%1 ");

				// Remplissage du type de ticket à %1
				mWD_uQuery.setValeur(WDAPIChaine.chaineConstruit( mWD_uQuery, new WDEntier4(2)) );


				// Ajout addiditonnel suivant résultat des paramètres
				if( mWD_sRqHeureDeb.opDiff( "") & mWD_sRqHeureFin.opDiff( ""))
				{
					// Sans date de début, on ne filtre que sur les heures
					if( mWD_sRqDateDeb.opEgalSouple( ""))
					{
						// Si l'heure de début est inférieure à l'heure de fin
						if(mWD_sRqHeureDeb.opInf( mWD_sRqHeureFin))
						{
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' ")));
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59' ")));
						}
						else
						{
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59') ")));
						}
					}
					else
					{
						// Si on a heure debut est inf que heure fin
						if( mWD_sRqHeureDeb.opInf( mWD_sRqHeureFin))
						{
							// Il faut tout récupérer entre la date début et fin avec heure minimum et fin
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEDATE>='").opPlus(texteSQL(mWD_sRqDateDeb)).opPlus("' ")));
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEDATE<='").opPlus(texteSQL(mWD_sRqDateFin)).opPlus("' ")));

							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' ")));
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59' ")));
						}
						else
						{
							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+"AND ( "));
							// Il faut que ticket correspondent soit date=date debut avec heure debut au minute près -> les ticket sur cette date seraient pris en compte
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"( TICKET.TI_SAISIEDATE='").opPlus(texteSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb, 4))).opPlus("') ")));

							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+"OR "));

							// Sois date date fin avec heure fin au minute près -> les ticket sur cette date seraient pris en compte
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"( TICKET.TI_SAISIEDATE='").opPlus(texteSQL(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59') ")));

							// Soit une date strictement entre la date début et la date fin
							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+"OR "));

							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("\r\n"
								+"( TICKET.TI_SAISIEDATE>'").opPlus(texteSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(texteSQL(mWD_sRqDateFin))));
							mWD_uQuery.setValeur( mWD_uQuery.opPlus(
								new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureDeb,4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(texteSQL(WDAPIChaine.gauche( mWD_sRqHeureFin,4))).opPlus("59')) ")));

							mWD_uQuery.setValeur( mWD_uQuery.opPlus("\r\n"
								+" ) "));
						}
					}
				}

				// Si les dates sont renseignés, on rajoute les ticket entre ...
				if(mWD_sRqDateHeureDeb.opDiff( "")) mWD_uQuery.setValeur( mWD_uQuery.opPlus(new WDChaineU("\r\n" +"AND TICKET.TI_DATEHEURE>='").opPlus(texteSQL(mWD_sRqDateHeureDeb)).opPlus("'")));
				if(mWD_sRqDateHeureFin.opDiff( "")) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.TI_DATEHEURE<='").opPlus(texteSQL(mWD_sRqDateHeureFin)).opPlus("'")));

				// Si loginId et renseigné
				if(mWD_iRqLoginId.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IDLOGIN=").opPlus( mWD_iRqLoginId)));

				// Si numposte et renseigné
				if(mWD_iRqNumPoste.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.PostNumber=").opPlus(mWD_iRqNumPoste)));

				// Est-il associés à un rapport
				if( mWD_bRqReportYes.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND TICKET.IDSTATREPORT<>0") );
				if( mWD_bRqReportNo.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)") );

				// Est-il associés à un rapport mensuel
				if( mWD_bRqReportMonthYes.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND TICKET.IdStatReportMonth<>0") );
				if( mWD_bRqReportMonthNo.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)") );

				// Est-il associés à un rapport annuel
				if( mWD_bRqReportYearYes.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND TICKET.IdStatReportYear<>0") );
				if( mWD_bRqReportYearNo.getBoolean() ) mWD_uQuery.setValeur( mWD_uQuery.opPlus( "\r\n" + "AND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)") );

				// Si IdRapport et renseigné
				if(mWD_iRqIdStatReport.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IDSTATREPORT=").opPlus( mWD_iRqIdStatReport)));

				// Si IdRapportMensuel et renseigné
				if(mWD_iRqIdStatReportMonth.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IdStatReportMonth=").opPlus( mWD_iRqIdStatReportMonth)));

				// Si IdRapportAnnuel et renseigné
				if(mWD_iRqIdStatReportYear.opDiff( 0)) mWD_uQuery.setValeur( mWD_uQuery.opPlus(	new WDChaineU("\r\n" +"AND TICKET.IdStatReportYear=").opPlus( mWD_iRqIdStatReportYear)));

				// On lance la requête
				if(! WDAPIHF.hExecuteRequeteSQL(mWD_sBDD, mWD_uQuery).getBoolean())
				{
					// A failed query returns an integer -1 after adding the SQL text to the
					// message.
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( new WDChaineU("Exécution impossible de la requête de calcul du nombre de couvert\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus( mWD_uQuery)));
					return new WDEntier4( -1);
				}


				// Récupération des résultats
				WDAPIHF.hLitPremier(mWD_sBDD);

				// Lecture de la ligne de résultat
				if(! WDAPIHF.hEnDehors(mWD_sBDD).getBoolean())
				{
					wd_xret.setValeur( WDAPIChaine.val( mWD_sBDD.get( "MtLigne")));
				}

				WDAPIHF.hAnnuleDeclaration(mWD_sBDD);


			} // fin du try
			catch (WDException e) {
				// Ajout du message d'erreur
				mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( new WDChaineU("Erreur dans la procédure Get_mExcludingSales de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus( mWD_uQuery)));

				WDAPIHF.hAnnuleDeclaration(mWD_sBDD);

				// Valeur de retour de la fonction
				return new WDEntier4( -1);
			}
			// With no row the sum stays at its initial 0.
			return wd_xret;
		}

		finally {
			finExecMethodeClasse();
		}
	}

	// Contenu d'une chaîne SQL entre apostrophes : les apostrophes sont doublées
	private static String texteSQL(WDObjet valeur) {
		// Same rule as texteSql; Java treats the two names as separate methods because their case
		// differs.
		return valeur.getString().replace("'", "''");
	}

	/**
	 * Procédure WD.
	 */
	public WDObjet fWD_invoiceCreate(WDObjet param1,WDObjet param2,WDObjet param3,WDObjet param4,WDObjet param5)
	{
		// Creates one invoice from a client's tickets: selects them with the ticket query, adds up
		// their amounts and tax entries, saves the invoice, then sets each ticket's origin to it,
		// the writes inside one HF transaction. Returns true with the new id in parameter 4, or
		// false with a message.
		initExecMethodeClasse("InvoiceCreate");
		try
		{
			WDObjet vlTransaction = new WDSourceDonnees();
			// Parameters: ticket id list, client id, invoice ticket type, output invoice id, note.
			WDObjet plpClientListId = WDParametre.traiterParametre(param1,1,false,16);
			WDObjet plpClientId = WDParametre.traiterParametre(param2,2,false,8);
			WDObjet pliTicketType = WDParametre.traiterParametre(param3,3,false,8);
			WDObjet plpRetTicketId = WDParametre.traiterParametre(param4,4,false,8);
			WDObjet plpNote = WDParametre.traiterParametre(param5,5,false,16);
			try
			{
				((WDSourceDonnees) vlTransaction).setNomSource("sdSource");
				vlTransaction.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				WDObjet vlInvoice = new WDInstance(new GWDCclaTicket());
				WDObjet vlTicket = new WDInstance(new GWDCclaTicket());
				WDObjet vlTicketTax = new WDInstance(new GWDCclaTicketTax());
				WDObjet vlInvoiceTax = new WDInstance(new GWDCclaTicketTax());
				
				// The request fields of this instance are changed here and stay changed after the
				// call.
				mWD_iRqClientId.setValeur(plpClientId);
				mWD_sTicketListeId.setValeur(plpClientListId);
				// Without a ticket list the query is limited to type 2 tickets, on top of the
				// client id and any other request fields already set.
				if (plpClientListId.opEgalSouple(""))
				{
					mWD_iRqType.setValeur(2);
				}
				
				// hExecuteRequeteSQL receives 0 as its second argument here, before the SQL text.
				if (! (WDAPIHF.hExecuteRequeteSQL(vlTransaction,new WDEntier4(0),fWD_get_sRqTicketTexte()).getBoolean()))
				{
					mWD_sMessErr.setValeur(new WDChaineU("Impossible d'initialiser la requête de sélection des tickets non soldés du client.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					{
						return new WDBooleen(false);
					}
					
				}
				
				
				{
					// The invoice object is initialised, then marked balanced and given type,
					// client and note; company details come from the global company information.
					vlInvoice.checkType(GWDCclaTicket.class).fWD_initObject();
				}
				
				
				vlInvoice.checkType(GWDCclaTicket.class).mWD_iType.setValeur(pliTicketType);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_bSolde.setValeur(true);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_iIdClient.setValeur(plpClientId);
				
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyName.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyName);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyAddress.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyAddress);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyAddress2.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyAddress2);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyAddress3.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyAddress3);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyPostCode.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyPostCode);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyCity.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyCity);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyCountry.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyCountry);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanySiret.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanySiret);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyNAF.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyNAF);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyTaxNum.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyTaxNum);
				
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCommentaire.setValeur(plpNote);
				// With client 0 the customer details are copied from the TICKET record found with
				// WDAPIChaine.val of the ticket list text.
				if (plpClientId.opEgal(0))
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIChaine.val(plpClientListId));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerPostCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCountry.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercountry"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerSiret.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersiret"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerNAF.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customernaf"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerTaxNum.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customertaxnum"));
					}
					
				}
				else
				{
					// Otherwise they come from the CLIENT record, with the balance from cl_encours
					// and the name made of cl_nom, a space and cl_prenom.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),plpClientId);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_mCustomerBalance.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_encours"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom")));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress3"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerPostCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCountry.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercountry"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerSiret.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customersiret"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerNAF.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customernaf"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerTaxNum.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customertaxnum"));
					}
					
				}
				
				
				
				
				{
					IWDParcours parc = null;
					try {
						// First pass over the selected rows: each ticket is loaded from its row,
						// read again from TICKET with option 16, and its tax distribution
						// refreshed before its amounts are added to the invoice.
						parc = WDParcoursFichier.pourTout(vlTransaction,null,true);
						
						
						while (parc.testParcours()) {
							// Each failure in this loop unlocks TICKET, cancels the query and
							// returns false before any data is written.
							if (! (vlTicket.checkType(GWDCclaTicket.class).fWD_find_FromRq(vlTransaction).getBoolean()))
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
							
							
							
							// Read the ticket with a lock; a locking error means it is in use on another device
							if (! (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vlTransaction.get("TicketId"),16L).getBoolean()) && WDAPIHF.hErreurBlocage().getBoolean())
							{
								// Only a failed read that hErreurBlocage reports as a lock stops
								// here; other read outcomes go on to the tax step.
								mWD_sMessErr.setValeur("Facturation impossible. Un ticket a facturé est en cours d'utilisation sur un autre poste.\r\n");
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
							
							
							if (vlTicket.checkType(GWDCclaTicket.class).fWD_taxDistribRefresh().getBoolean())
							{
								// Amounts add up across tickets: two tickets of 100 and 50
								// excluding tax give an invoice of 150.
								vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountExTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountExTax.opPlus(vlTicket.checkType(GWDCclaTicket.class).mWD_mAmountExTax));
								vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountTax.opPlus(vlTicket.checkType(GWDCclaTicket.class).mWD_mAmountTax));
								vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountInTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountInTax.opPlus(vlTicket.checkType(GWDCclaTicket.class).mWD_mAmountInTax));
								
								
								
								{
									IWDParcours parc1 = null;
									try {
										parc1 = WDParcoursFactory.pourTout(vlTicket.checkType(GWDCclaTicket.class).mWD_tTicketTax,vlTicketTax,null,null,null,
												0,2);
										
										while (parc1.testParcours()) {
											// Invoice tax entries are keyed by 0, a tab and the
											// rate, so tickets sharing a rate merge. A missing key
											// starts a fresh entry with that code and rate; an
											// existing one is copied into vlInvoiceTax and
											// extended.
											if (vlInvoice.checkType(GWDCclaTicket.class).mWD_tTicketTax.get(new WDChaineU("0\t").opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate)).isNull())
											{
												vlInvoiceTax.checkType(GWDCclaTicketTax.class).fWD_initObject();
												vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_sTaxCode.setValeur(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_sTaxCode);
												vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_rTaxRate.setValeur(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate);
											}
											else
											{
												vlInvoiceTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_tTicketTax.get(new WDChaineU("0\t").opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate)));
											}
											
											// Example: entries at rate 20 of 100 and 50 excluding
											// tax merge into one of 150; the tax and including-tax
											// amounts add the same way.
											vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax.setValeur(vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax.opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax));
											vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutTax.setValeur(vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutTax.opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_mAmoutTax));
											vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax.setValeur(vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax.opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax));
											// The updated entry is written back under the same
											// key.
											vlInvoice.checkType(GWDCclaTicket.class).mWD_tTicketTax.get(new WDChaineU("0\t").opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate)).setValeur(vlInvoiceTax);
										}
									}
									finally {
										if (parc1 != null)
											parc1.finParcours();
									}
								}
							}
							else
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
						}
					}
					catch (Throwable e) {
						throw e;
					}
					finally {
						if (parc != null)
							parc.finParcours();
					}
				}
				
				
				
				// The transaction uses the file NcRetail.trs in the working folder taken from the
				// application parameters.
				if (! (WDAPIHF.hTransactionDebut(WDAPIChaine.completeRep(GWDPNcRetailMobile.getInstance().vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sRepTravail.getString()).opPlus("NcRetail.trs").getString()).getBoolean()))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Impossible de débuter la transaction\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					{
						WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
						WDAPIHF.hAnnuleDeclaration(vlTransaction);
						return new WDBooleen(false);
					}
					
				}
				
				
				// The invoice is saved before the ticket loop, which then reads its mWD_iIdTicket
				// as each ticket's origin.
				if (! (vlInvoice.checkType(GWDCclaTicket.class).fWD_updateFile().getBoolean()))
				{
					mWD_sMessErr.setValeur(vlInvoice.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
					if (! (WDAPIHF.hTransactionAnnule().getBoolean()))
					{
						// If the rollback itself fails, finProgramme ends the program with the
						// message.
						WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Annulation impossible de la transaction"),mWD_sMessErr,new WDBooleen(true)});
					}
					
					{
						WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
						WDAPIHF.hAnnuleDeclaration(vlTransaction);
						return new WDBooleen(false);
					}
					
				}
				
				
				{
					IWDParcours parc2 = null;
					try {
						// Second pass over the same query result, now writing: each ticket is
						// reloaded from its row, linked to the invoice and saved.
						parc2 = WDParcoursFichier.pourTout(vlTransaction,null,true);
						
						
						while (parc2.testParcours()) {
							if (! (vlTicket.checkType(GWDCclaTicket.class).fWD_find_FromRq(vlTransaction).getBoolean()))
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								if (! (WDAPIHF.hTransactionAnnule().getBoolean()))
								{
									WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Annulation impossible de la transaction"),mWD_sMessErr,new WDBooleen(true)});
								}
								
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
							
							
							vlTicket.checkType(GWDCclaTicket.class).mWD_iIdTicketOrigine.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_iIdTicket);
							// bUpdateDetail is set to false before each ticket is saved.
							vlTicket.checkType(GWDCclaTicket.class).mWD_bUpdateDetail.setValeur(false);
							if (! (vlTicket.checkType(GWDCclaTicket.class).fWD_updateFile().getBoolean()))
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								if (! (WDAPIHF.hTransactionAnnule().getBoolean()))
								{
									WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Annulation impossible de la transaction"),mWD_sMessErr,new WDBooleen(true)});
								}
								
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
						}
					}
					catch (Throwable e) {
						throw e;
					}
					finally {
						if (parc2 != null)
							parc2.finParcours();
					}
				}
				
				
				// The query is cancelled and the output id set before the transaction is closed.
				WDAPIHF.hAnnuleDeclaration(vlTransaction);
				plpRetTicketId.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_iIdTicket);
				
				// A failed commit ends the program through finProgramme.
				if (! (WDAPIHF.hTransactionFin().getBoolean()))
				{
					WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Impossible de terminer la transaction"),mWD_sMessErr,new WDBooleen(true)});
				}
				
				
				// TICKET is unlocked here on success, as on each failure path after the tickets
				// are read.
				WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
				{
					return new WDBooleen(true);
				}
				
				
				
			}
			catch (WDException e) {
				
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure InvoiceCreate de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				{
					
					// The exception path cancels the transaction and releases the lock and the
					// query whatever step the method had reached.
					WDAPIHF.hTransactionAnnule();
					WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
					WDAPIHF.hAnnuleDeclaration(vlTransaction);
					return new WDBooleen(false);
				}
				
			}
			
			
			
			
		}
		finally {
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_invoiceCreate(WDObjet parametre1,WDObjet parametre2,WDObjet parametre3,WDObjet parametre4) {
		// Four-argument form: the note defaults to empty text.
		return fWD_invoiceCreate(parametre1,parametre2,parametre3,parametre4,new WDChaineU("")) ;
	}

	public WDObjet fWD_get_mTotalVenteAvoir(final WDObjet param__bVente) {
		try {
			// Sums TI_TOTALTTC of type 2 tickets, keeping non-negative totals when bVente is true
			// and negative ones otherwise, under the shared filters.
			initExecMethodeClasse("Get_mTotalVenteAvoir");
			// Déclaration des variables locales.
			try {
				final WDObjet mWD_mtTotal_playlistLigne = new WDMonetaire();
				final WDObjet mWD_sRequete = new WDChaineU();
				final WDObjet mWD_sdSource = new WDSourceDonnees();
				final WDObjet bVente = WDParametre.traiterParametre(param__bVente, 1, false, 1);

				// Instructions
				try {
					((WDSourceDonnees) mWD_sdSource).setNomSource("sdSource");
					mWD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));

					mWD_sRequete.setValeur("SELECT \r\nSUM(TICKET.TI_TOTALTTC) as MtLigne  \r\nFROM \r\nTICKET\r\nWHERE \r\nTICKET.TI_TYPE=%1 ");
					mWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(mWD_sRequete, new WDEntier4(2)));
					// The sign split keeps sale sums at 0 or above and credit sums at 0 or below,
					// so the error values -1 and 1 can never equal a real result.
					if (bVente.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nAND TICKET.TI_TOTALTTC>=0"));
					} else {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nAND TICKET.TI_TOTALTTC<0"));
					}

					// Critere Date-Heure
					if (((WDObjet) mWD_sRqHeureDeb).opDiff("") & ((WDObjet) mWD_sRqHeureFin).opDiff("")) {
						// Period rules as in Get_iNbCouvert, escaped through sqlTexte.
						if (((WDObjet) mWD_sRqDateDeb).opEgalSouple("")) {
							if (((WDObjet) mWD_sRqHeureDeb).opInf(mWD_sRqHeureFin)) {
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59' ")));
							} else {
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' OR TICKET.TI_SAISIEHEURE<='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59') ")));
							}
						} else {
							if (((WDObjet) mWD_sRqHeureDeb).opInf(mWD_sRqHeureFin)) {
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(sqlTexte(mWD_sRqDateDeb)).opPlus(
										"' ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(sqlTexte(mWD_sRqDateFin)).opPlus(
										"' ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59' ")));
							} else {
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nAND ( "));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\n( TICKET.TI_SAISIEDATE='")).opPlus(sqlTexte(mWD_sRqDateDeb)).opPlus(
										"' AND TICKET.TI_SAISIEHEURE>='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"') ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nOR "));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\n( TICKET.TI_SAISIEDATE='")).opPlus(sqlTexte(mWD_sRqDateFin)).opPlus(
										"' AND TICKET.TI_SAISIEHEURE<='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59') ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\nOR "));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(sqlTexte(mWD_sRqDateDeb)).opPlus(
										"' AND TICKET.TI_SAISIEDATE<'").opPlus(sqlTexte(mWD_sRqDateFin))));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
										"' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus(
										"' OR TICKET.TI_SAISIEHEURE<='").opPlus(
										sqlTexte(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus(
										"59')) ")));
								mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus("\r\n ) "));
							}
						}
					}

					if (((WDObjet) mWD_sRqDateHeureDeb).opDiff("")) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.TI_DATEHEURE>='")).opPlus(sqlTexte(mWD_sRqDateHeureDeb)).opPlus("'")));
					}
					if (((WDObjet) mWD_sRqDateHeureFin).opDiff("")) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.TI_DATEHEURE<='")).opPlus(sqlTexte(mWD_sRqDateHeureFin)).opPlus("'")));
					}

					if (((WDObjet) mWD_iRqLoginId).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IDLOGIN=")).opPlus(mWD_iRqLoginId)));
					}
					if (((WDObjet) mWD_iRqNumPoste).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.PostNumber=")).opPlus(mWD_iRqNumPoste)));
					}

					if (mWD_bRqReportYes.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND TICKET.IDSTATREPORT<>0"));
					}
					if (mWD_bRqReportNo.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
					}
					if (mWD_bRqReportMonthYes.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND TICKET.IdStatReportMonth<>0"));
					}
					if (mWD_bRqReportMonthNo.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
					}
					if (mWD_bRqReportYearYes.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND TICKET.IdStatReportYear<>0"));
					}
					if (mWD_bRqReportYearNo.getBoolean()) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(
								"\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
					}
					if (((WDObjet) mWD_iRqIdStatReport).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IDSTATREPORT=")).opPlus(mWD_iRqIdStatReport)));
					}
					if (((WDObjet) mWD_iRqIdStatReportMonth).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IdStatReportMonth=")).opPlus(mWD_iRqIdStatReportMonth)));
					}
					if (((WDObjet) mWD_iRqIdStatReportYear).opDiff(0)) {
						mWD_sRequete.setValeur(((WDObjet) mWD_sRequete).opPlus(((WDObjet) new WDChaineU(
								"\r\nAND TICKET.IdStatReportYear=")).opPlus(mWD_iRqIdStatReportYear)));
					}

					// A failed query returns the same error value as the exception path below, after
					// appending the database error and the SQL text to the message.
					if (!WDAPIHF.hExecuteRequeteSQL(mWD_sdSource, mWD_sRequete).getBoolean()) {
						mWD_sMessErr
								.setValeur(mWD_sMessErr.opPlus(((WDObjet) (((WDObjet) new WDChaineU(
										"Exécution impossible de la requête du total des ventes ou avoirs\r\n")).opPlus(
										WDAPIHF.hErreurInfo())).opPlus("\r\n")).opPlus(mWD_sRequete)));
						// Execution impossible de la requete du total des ventes ou avoirs
						return bVente.getBoolean() ? new WDEntier4(-1) : new WDEntier4(1);
					} else {
						WDAPIHF.hLitPremier(mWD_sdSource);
						if (!WDAPIHF.hEnDehors(mWD_sdSource).getBoolean()) {
							mWD_mtTotal_playlistLigne.setValeur(WDAPIChaine.val(mWD_sdSource
									.get("MtLigne")));
						}
					}
					// With no row the total stays at its initial 0.
					WDAPIHF.hAnnuleDeclaration(mWD_sdSource);

					// Le total des ventes ou des avoirs
					return mWD_mtTotal_playlistLigne;

				} catch (WDException WDAPIBase1_MEE) {
					mWD_sMessErr
							.setValeur(mWD_sMessErr.opPlus(((WDObjet) (((WDObjet) new WDChaineU(
									"Erreur dans la procédure Get_mTotalVenteAvoir de la classe claTicketTrt\r\n"))
									.opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n")).opPlus(mWD_sRequete)));
					WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
					if (bVente.getBoolean()) {
						// Erreur
						return new WDEntier4(-1);
					} else {
						return new WDEntier4(1);
					}
				}
			} // fin de procédure.
			finally {
				finExecMethodeClasse();
			}
		} catch (Throwable fr_pcsoft_wdjava_exception_ExceptionNonTraitable) {
			// Rethrows the throwable unchanged; this outer catch adds no handling.
			throw fr_pcsoft_wdjava_exception_ExceptionNonTraitable;
		}
	} // fin de Procedure() de la procedure Get_mTotalVenteAvoir de la classe claTicketTrt

	private static WDObjet sqlTexte(WDObjet valeur) {
		// Wraps the apostrophe-doubled text in a new string object so it can be passed straight to
		// opPlus.
		return new WDChaineU(valeur.getString().replace("'", "''"));
	}

	/**
	 * Nothing to release when an instance is destroyed.
	 */
	@Override
	protected void destructeur() {
	}

	@Override
	public int getModeContexteHF() {
		// Tells the runtime which HF context mode this class uses; the value is fixed.
		return 1;
	}

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so no cast happens at run time and any throwable,
		// checked or not, leaves the method as it is. The RuntimeException return type lets
		// callers write throw rethrow$(e), so the compiler sees that path end.
		throw (T) thrown;
	}
	
}
