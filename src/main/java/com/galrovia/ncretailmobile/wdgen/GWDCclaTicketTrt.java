package com.galrovia.ncretailmobile.wdgen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Declares the request and report fields for ticket processing and maps their
 * names to the matching field objects.
 */
class GWDCclaTicketTrt extends WDClasse
{
	/**
	 * This is the only static field, so its value is shared by every instance of the class. A
	 * message set through one object is seen by all the others, and it stays until something
	 * overwrites it.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	public WDObjet mWD_iRqTicketId = new WDEntier4();
	public WDObjet mWD_iRqTicketOriginId = new WDEntier4();
	public WDObjet mWD_iRqTicketAvoirId = new WDEntier4();
	public WDObjet mWD_iRqType = new WDEntier4();
	public WDObjet mWD_sRqTypeList = new WDChaineU();
	public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
	/**
	 * The list fields here and below are single strings, not collections. Any separator or format
	 * is up to the code that fills them.
	 */
	public WDObjet mWD_sTicketListeId = new WDChaineU();
	public WDObjet mWD_sArticleListeId = new WDChaineU();
	public WDObjet mWD_bRqClientAucun = new WDBooleen();
	public WDObjet mWD_bRqClientOk = new WDBooleen();
	public WDObjet mWD_bRqSoldeSeul = new WDBooleen();
	public WDObjet mWD_bRqNonSoldeSeul = new WDBooleen();
	public WDObjet mWD_iRqClientId = new WDEntier4();
	public WDObjet mWD_iRqLoginId = new WDEntier4();
	public WDObjet mWD_iRqTypeRegId = new WDEntier4();
	public WDObjet mWD_sRqDateDeb = new WDChaineU();
	public WDObjet mWD_sRqDateDebOrder = new WDChaineU();
	public WDObjet mWD_sRqDateDebDelivTime = new WDChaineU();
	public WDObjet mWD_sRqDateDebDelivery = new WDChaineU();
	public WDObjet mWD_sRqDateFin = new WDChaineU();
	public WDObjet mWD_sRqDateFinOrder = new WDChaineU();
	public WDObjet mWD_sRqDateFinDelivTime = new WDChaineU();
	public WDObjet mWD_sRqDateFinDelivery = new WDChaineU();
	public WDObjet mWD_sRqHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqHeureFin = new WDChaineU();
	public WDObjet mWD_sRqContactName = new WDChaineU();
	public WDObjet mWD_sRqContactPhone = new WDChaineU();
	/**
	 * The amount filter uses the monetary type, matching the report totals further down.
	 */
	public WDObjet mWD_mRqTotalTtc = new WDMonetaire();
	public WDObjet mWD_sRqDateExport = new WDChaineU();
	public WDObjet mWD_iRqNumPoste = new WDEntier4();
	/**
	 * The Yes and No flags, for the report and its month and year variants, are separate booleans.
	 * Nothing in this class keeps them exclusive, so both may be true or both false at once.
	 */
	public WDObjet mWD_bRqReportYes = new WDBooleen();
	public WDObjet mWD_bRqReportNo = new WDBooleen();
	public WDObjet mWD_bRqReportMonthYes = new WDBooleen();
	public WDObjet mWD_bRqReportMonthNo = new WDBooleen();
	public WDObjet mWD_bRqReportYearYes = new WDBooleen();
	public WDObjet mWD_bRqReportYearNo = new WDBooleen();
	public WDObjet mWD_iRqIdStatReport = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportYear = new WDEntier4();
	public WDObjet mWD_bRqCustomerOrder = new WDBooleen();
	public WDObjet mWD_bRqNotDeliveryOrder = new WDBooleen();
	public WDObjet mWD_bRqDelivOrderOnly = new WDBooleen();
	public WDObjet mWD_bRqCustOrdableSuppl = new WDBooleen();
	public WDObjet mWD_iRqArticleId = new WDEntier4();
	public WDObjet mWD_iRqFamilleId = new WDEntier4();
	public WDObjet mWD_iRqGroupeId = new WDEntier4();
	public WDObjet mWD_iRqRunningOrder = new WDEntier4();
	public WDObjet mWD_sRqFamSansRemise = new WDChaineU();
	public WDObjet mWD_sRqFamAvecRemise = new WDChaineU();
	public WDObjet mWD_bRqFidelArticle = new WDBooleen();
	public WDObjet mWD_bRqFidelFamilly = new WDBooleen();
	public WDObjet mWD_bRqExcludeArticle = new WDBooleen();
	public WDObjet mWD_bNotPayBack = new WDBooleen();
	public WDObjet mWD_bNotInvoice = new WDBooleen();
	public WDObjet mWD_bNotstatement = new WDBooleen();
	public WDObjet mWD_bDeliveryWaiting = new WDBooleen();
	public WDObjet mWD_sRqTypeRegIdList = new WDChaineU();
	public WDObjet mWD_sRqTypeRegIdListExclus = new WDChaineU();
	public WDObjet mWD_sRqTicketDateHeure = new WDChaineU();
	public WDObjet mWD_iRqCustCategoryId = new WDEntier4();
	public WDObjet mWD_iRqTypeOrdre = new WDEntier4();
	public WDObjet mWD_iQueryMode = new WDEntier4();
	public WDObjet mWD_mReportTotalTTC = new WDMonetaire();
	/**
	 * The quantity total is held in a monetary type rather than an integer, so fractional
	 * quantities are kept. The offer and component counts stay integers, while their amounts are
	 * monetary.
	 */
	public WDObjet mWD_mReportTotalQte = new WDMonetaire();
	public WDObjet mWD_mReportTotalMarge = new WDMonetaire();
	public WDObjet mWD_iReportNbOffert = new WDEntier4();
	public WDObjet mWD_mReportMtOffert = new WDMonetaire();
	public WDObjet mWD_iReportNbCompo = new WDEntier4();
	public WDObjet mWD_mReportMtCompo = new WDMonetaire();
	/**
	 * This data source is built with its own name, unlike the plain value fields. It is exposed by
	 * name as "sdreportsource".
	 */
	public WDObjet mWD_sdReportSource = new WDSourceDonnees("sdReportSource");
	public WDObjet mWD_iRqTypeReport = new WDEntier4();
	public WDObjet mWD_bReportStatReglt = new WDBooleen();
	/**
	 * Unlike the other string fields, this one and the next are constructed with a text argument.
	 * They are also exposed by name like the others.
	 */
	public WDObjet mWD_sZoneTypeReg = new WDChaineU("ZoneTypeReg");
	public WDObjet mWD_sZoneClient = new WDChaineU("ZoneClient");
	public WDObjet mWD_bReportVteFamille = new WDBooleen();
	public WDObjet mWD_bReportVteOffert = new WDBooleen();
	public WDObjet mWD_sFileName = new WDChaineU();
	
	/**
	 * Field initialisers have already run by the time the constructor body executes. The two calls
	 * below bracket the constructor's own work, begin first and end last, and should keep that
	 * order.
	 */
	public GWDCclaTicketTrt()
	{
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	
	/**
	 * Resolves a member name to its field object. The match is exact and case-sensitive against
	 * all-lowercase keys, so the caller must lower-case the name first; "iRqTicketId" would not
	 * match here. A null name throws NullPointerException at the first comparison. A new field
	 * must be added both as a declaration and as a branch here, or lookups by its name fall
	 * through to the parent class.
	 */
	@Override
	protected WDObjet getMembreByName(String pStrNomMembre)
	{
		// Each key is unique, so the order of the checks does not change which field is returned.
		// It only affects how many comparisons a lookup costs.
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
		// The static shared message field is also reachable by name. Reading or writing it this
		// way affects every instance, not just this one.
		if (pStrNomMembre.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		// Names not declared in this class are delegated to the parent lookup rather than rejected
		// here.
		return super.getMembreByName(pStrNomMembre);
	}
	
	/**
	 * Both this method and getEnsemble return the same project singleton. The class is tied to
	 * that one project instance, whatever role the caller asks for.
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
	
}
