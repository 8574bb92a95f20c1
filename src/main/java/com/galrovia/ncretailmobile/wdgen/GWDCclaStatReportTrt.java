/*
 * Builds SQL text for reading statistical report rows, and tags ticket and journal rows with a
 * monthly or yearly report id. An instance holds filter values (id, number, type, date and time
 * bounds), and fWD_get_sRqStatReportText turns them into a SELECT over STATREPORT whose WHERE
 * clause contains only the filters that are set. The two static methods take a report id and a
 * ticket-query object. They run three UPDATE statements in turn through one data source, then set
 * the printed flag on the matching STATREPORT row, returning false at the first failure.
 * mWD_sMessErr is static, so every instance and both static methods share the last error text.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaStatReportTrt extends WDClasse
{
	/**
	 * Report id filter for fWD_get_sRqStatReportText; the default 0 means no IDSTATREPORT
	 * condition is added. The number and type fields below follow the same 0-means-unfiltered
	 * rule.
	 */
	public WDObjet mWD_iRqIdStatReport = new WDEntier4();

	public WDObjet mWD_iRqNumStatReport = new WDEntier4();

	public WDObjet mWD_iRqType = new WDEntier4();

	/**
	 * Start and end dates are pasted between single quotes into the SQL as text. The date filter
	 * is applied only when both are non-empty; if only one is set, no date condition is written at
	 * all.
	 */
	public WDObjet mWD_sRqDateDeb = new WDChaineU();

	public WDObjet mWD_sRqDateFin = new WDChaineU();

	/**
	 * Start and end times matter only when the date pair is set. Only their first four characters
	 * are used in the query, and an empty pair means a date-only filter.
	 */
	public WDObjet mWD_sRqHeureDeb = new WDChaineU();

	public WDObjet mWD_sRqHeureFin = new WDChaineU();

	/**
	 * Static, so a single error text is shared by all instances and by the static methods. Each
	 * failure path overwrites it, except the exception handler, which prepends to the previous
	 * text.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();

	/**
	 * The construction bracket is required by the runtime base class; no fields are set here, so
	 * every filter starts at 0 or an empty string.
	 */
	public GWDCclaStatReportTrt()
	{
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}

	/**
	 * Both the project and the element set resolve to the same application singleton.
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

	/**
	 * Maps a runtime member name to its field by exact, case-sensitive comparison with lower-case
	 * names. A name in any other case, or an unknown name, falls through to the superclass lookup.
	 */
	@Override
	protected WDObjet getMembreByName(String pNomMembre)
	{
		if (pNomMembre.equals("irqidstatreport"))
		{
			return mWD_iRqIdStatReport;
		}
		if (pNomMembre.equals("irqnumstatreport"))
		{
			return mWD_iRqNumStatReport;
		}
		if (pNomMembre.equals("irqtype"))
		{
			return mWD_iRqType;
		}
		if (pNomMembre.equals("srqdatedeb"))
		{
			return mWD_sRqDateDeb;
		}
		if (pNomMembre.equals("srqdatefin"))
		{
			return mWD_sRqDateFin;
		}
		if (pNomMembre.equals("srqheuredeb"))
		{
			return mWD_sRqHeureDeb;
		}
		if (pNomMembre.equals("srqheurefin"))
		{
			return mWD_sRqHeureFin;
		}
		if (pNomMembre.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		return super.getMembreByName(pNomMembre);
	}

	/**
	 * Describes members by position: indexes 0 to 7 are this class's fields in declaration order.
	 * Higher indexes are shifted down by 8 and passed to the superclass, so adding a field here
	 * means renumbering the cases and changing that offset.
	 */
	@Override
	protected boolean getMembreByIndex(int pIndice, Membre pInfoMembre)
	{
		switch (pIndice)
		{
			case 0 :
				pInfoMembre.m_refMembre = mWD_iRqIdStatReport;
				pInfoMembre.m_strNomMembre = "mWD_iRqIdStatReport";
				pInfoMembre.m_bStatique = false;
				pInfoMembre.m_strNomMembreWL = "iRqIdStatReport";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				pInfoMembre.m_refMembre = mWD_iRqNumStatReport;
				pInfoMembre.m_strNomMembre = "mWD_iRqNumStatReport";
				pInfoMembre.m_bStatique = false;
				pInfoMembre.m_strNomMembreWL = "iRqNumStatReport";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				pInfoMembre.m_refMembre = mWD_iRqType;
				pInfoMembre.m_strNomMembre = "mWD_iRqType";
				pInfoMembre.m_bStatique = false;
				pInfoMembre.m_strNomMembreWL = "iRqType";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				pInfoMembre.m_refMembre = mWD_sRqDateDeb;
				pInfoMembre.m_strNomMembre = "mWD_sRqDateDeb";
				pInfoMembre.m_bStatique = false;
				pInfoMembre.m_strNomMembreWL = "sRqDateDeb";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				pInfoMembre.m_refMembre = mWD_sRqDateFin;
				pInfoMembre.m_strNomMembre = "mWD_sRqDateFin";
				pInfoMembre.m_bStatique = false;
				pInfoMembre.m_strNomMembreWL = "sRqDateFin";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				pInfoMembre.m_refMembre = mWD_sRqHeureDeb;
				pInfoMembre.m_strNomMembre = "mWD_sRqHeureDeb";
				pInfoMembre.m_bStatique = false;
				pInfoMembre.m_strNomMembreWL = "sRqHeureDeb";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				pInfoMembre.m_refMembre = mWD_sRqHeureFin;
				pInfoMembre.m_strNomMembre = "mWD_sRqHeureFin";
				pInfoMembre.m_bStatique = false;
				pInfoMembre.m_strNomMembreWL = "sRqHeureFin";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				pInfoMembre.m_refMembre = mWD_sMessErr;
				pInfoMembre.m_strNomMembre = "mWD_sMessErr";
				// Only the error message is flagged static, matching its Java declaration; the
				// seven filter fields are per instance.
				pInfoMembre.m_bStatique = true;
				pInfoMembre.m_strNomMembreWL = "sMessErr";
				pInfoMembre.m_bSerialisable = true;
				pInfoMembre.m_strNomSerialisation = null;
				pInfoMembre.m_strMapping = null;
				pInfoMembre.m_nOptCopie = 0;
				pInfoMembre.m_nOptCopieEltTableau = 0;
				return true;
			default :
				return super.getMembreByIndex(pIndice - 8, pInfoMembre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete);
	}

	/**
	 * The class declares no properties of its own, so the index is passed to the superclass
	 * unshifted.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int pIndicePropriete)
	{
		return super.getProprieteByIndex(pIndicePropriete + 0);
	}

	/**
	 * Registers the class under the name "claStatReportTrt", the same name the static methods pass
	 * when they start executing.
	 */
	public static void init()
	{
		initDeclarationClasse("claStatReportTrt");
		finDeclarationClasse();
	}

	/**
	 * Returns the SELECT text without running it; the caller must set the filter fields first. The
	 * method changes nothing on the instance, so repeated calls with the same fields give the same
	 * string.
	 */
	public WDObjet fWD_get_sRqStatReportText()
	{
		initExecMethodeClasse("Get_sRqStatReportText");
		// The finally block pairs finExecMethodeClasse with initExecMethodeClasse on every return
		// and on any exception.
		try
		{
			WDObjet vWD_sRequete = new WDChaineU();
			WDObjet vWD_sWhere = new WDChaineU();
			vWD_sRequete.setValeur("SELECT \r\nSTATREPORT.IDSTATREPORT as StatReportId, \r\nSTATREPORT.Type as StatReportType, \r\nSTATREPORT.NUMBER as StatReportNumber, \r\nSTATREPORT.ReportCode as StatReportCode, \r\nSTATREPORT.PostNumber as StatReportPostNumber, \r\nSTATREPORT.ReportBegin as StatReportBegin, \r\nSTATREPORT.ReportEnd as StatReportEnd, \r\nSTATREPORT.CreateDate as StatReportCreateDate, \r\nSTATREPORT.CreateTime as StatReportCreateTime, \r\nSTATREPORT.TaxRate1 as StatReportTaxRate1, \r\nSTATREPORT.TaxRate2 as StatReportTaxRate2, \r\nSTATREPORT.TaxRate3 as StatReportTaxRate3, \r\nSTATREPORT.TaxRate4 as StatReportTaxRate4, \r\nSTATREPORT.TaxRate5 as StatReportTaxRate5, \r\nSTATREPORT.TaxRate6 as StatReportTaxRate6, \r\nSTATREPORT.TaxRate7 as StatReportTaxRate7, \r\nSTATREPORT.TaxRate8 as StatReportTaxRate8, \r\nSTATREPORT.TaxRate9 as StatReportTaxRate9, \r\nSTATREPORT.TaxRate10 as StatReportTaxRate10, \r\nSTATREPORT.AmountInTax1 as StatReportAmountInTax1, \r\nSTATREPORT.AmountInTax2 as StatReportAmountInTax2, \r\nSTATREPORT.AmountInTax3 as StatReportAmountInTax3, \r\nSTATREPORT.AmountInTax4 as StatReportAmountInTax4, \r\nSTATREPORT.AmountInTax5 as StatReportAmountInTax5, \r\nSTATREPORT.AmountInTax6 as StatReportAmountInTax6, \r\nSTATREPORT.AmountInTax7 as StatReportAmountInTax7, \r\nSTATREPORT.AmountInTax8 as StatReportAmountInTax8, \r\nSTATREPORT.AmountInTax9 as StatReportAmountInTax9, \r\nSTATREPORT.AmountInTax10 as StatReportAmountInTax10, \r\nSTATREPORT.TotalInTax as StatReporTotalInTax, \r\nSTATREPORT.PerpetualInTax as StatReportPerpetualInTax, \r\nSTATREPORT.PerpetualInTaxReal as StatReportPerpetualInTaxReal, \r\nSTATREPORT.LoginCode as LoginCode, \r\nSTATREPORT.LoginName as LoginName, \r\nSTATREPORT.SoftwareVersion as StatReportSoftwareVersion, \r\nSTATREPORT.Printed as StatReportPrinted, \r\nSTATREPORT.COMMENT as StatReportComment, \r\nSTATREPORT.SignatureFirst as StatReportSignatureFirst, \r\nSTATREPORT.SignaturePrevious as StatReportSignaturePrevious, \r\nSTATREPORT.Signature as StatReportSignature, \r\nSTATREPORT.IDLOGIN as LoginId \r\nFROM \r\nSTATREPORT ");
			// Each active filter is appended to vWD_sWhere. Every filter after the first is
			// preceded by "AND" when the trimmed clause is already non-empty. Example: id 5 and
			// number 12 give "STATREPORT.IDSTATREPORT=5", then "AND", then "STATREPORT.NUMBER=12",
			// each on its own line.
			if (mWD_iRqIdStatReport.opDiff(0))
			{
				vWD_sWhere.setValeur(vWD_sWhere.opPlus((new WDChaineU("\r\nSTATREPORT.IDSTATREPORT=")).opPlus(mWD_iRqIdStatReport)));
			}
			if (mWD_iRqNumStatReport.opDiff(0))
			{
				if (WDAPIChaine.sansEspace(vWD_sWhere).opDiff(""))
				{
					vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nAND "));
				}
				vWD_sWhere.setValeur(vWD_sWhere.opPlus((new WDChaineU("\r\nSTATREPORT.NUMBER=")).opPlus(mWD_iRqNumStatReport)));
			}
			if (mWD_iRqType.opDiff(0))
			{
				if (WDAPIChaine.sansEspace(vWD_sWhere).opDiff(""))
				{
					vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nAND "));
				}
				vWD_sWhere.setValeur(vWD_sWhere.opPlus((new WDChaineU("\r\nSTATREPORT.Type=")).opPlus(mWD_iRqType)));
			}
			// A non-bitwise & on the two boolean results, so both dates must be non-empty. The
			// inner checks on each date are therefore always true once this branch is entered.
			if (mWD_sRqDateDeb.opDiff("") & mWD_sRqDateFin.opDiff(""))
			{
				// With no times given, the filter is an inclusive CreateDate range. The other
				// branch is taken as soon as either time is non-empty.
				if (mWD_sRqHeureDeb.opEgal("") & mWD_sRqHeureFin.opEgal(""))
				{
					if (mWD_sRqDateDeb.opDiff(""))
					{
						if (WDAPIChaine.sansEspace(vWD_sWhere).opDiff(""))
						{
							vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nAND "));
						}
						vWD_sWhere
								.setValeur(vWD_sWhere.opPlus((new WDChaineU("\r\nSTATREPORT.CreateDate>='")).opPlus(mWD_sRqDateDeb).opPlus("'")));
					}
					if (mWD_sRqDateFin.opDiff(""))
					{
						if (WDAPIChaine.sansEspace(vWD_sWhere).opDiff(""))
						{
							vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nAND "));
						}
						vWD_sWhere
								.setValeur(vWD_sWhere.opPlus((new WDChaineU("\r\nSTATREPORT.CreateDate<='")).opPlus(mWD_sRqDateFin).opPlus("'")));
					}
				}
				else
				{
					// The times are compared as strings. Only a start strictly lower than the end
					// gives the simple case, in which date and time are bounded independently;
					// equal times fall into the wrap-around branch below.
					if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin))
					{
						if (WDAPIChaine.sansEspace(vWD_sWhere).opDiff(""))
						{
							vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nAND "));
						}
						vWD_sWhere
								.setValeur(vWD_sWhere.opPlus((new WDChaineU("\r\nSTATREPORT.CreateDate>='")).opPlus(mWD_sRqDateDeb).opPlus("' ")));
						vWD_sWhere.setValeur(
								vWD_sWhere.opPlus((new WDChaineU("\r\nAND STATREPORT.CreateDate<='")).opPlus(mWD_sRqDateFin).opPlus("' ")));
						// gauche keeps the first four characters of each time. The start bound is
						// used as is, and the end bound gets "59" appended, so an end time
						// beginning "1745" yields the inclusive bound '174559'.
						vWD_sWhere.setValeur(vWD_sWhere.opPlus(
								(new WDChaineU("\r\nAND STATREPORT.CreateTime>='")).opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("' ")));
						vWD_sWhere.setValeur(vWD_sWhere.opPlus(
								(new WDChaineU("\r\nAND STATREPORT.CreateTime<='")).opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59' ")));
					}
					else
					{
						// Start time after end time: the period spans midnight
						if (WDAPIChaine.sansEspace(vWD_sWhere).opDiff(""))
						{
							vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nAND "));
						}
						// The wrap-around filter is one parenthesised group of three alternatives.
						// It keeps rows on the start date at or after the start time, rows on the
						// end date at or before the end time, and rows on dates strictly between
						// whose time is after the start or before the end. The parentheses keep
						// the OR terms from escaping the earlier AND conditions.
						vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\n( "));
						vWD_sWhere.setValeur(vWD_sWhere.opPlus(
								(new WDChaineU("\r\n( STATREPORT.CreateDate='")).opPlus(mWD_sRqDateDeb).opPlus("' AND STATREPORT.CreateTime>='")
										.opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4)).opPlus("') ")));
						vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nOR "));
						vWD_sWhere.setValeur(vWD_sWhere.opPlus(
								(new WDChaineU("\r\n( STATREPORT.CreateDate='")).opPlus(mWD_sRqDateFin).opPlus("' AND STATREPORT.CreateTime<='")
										.opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59') ")));
						vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\nOR "));
						// The middle-days alternative is split over two appends. The closing quote
						// of the end date is supplied by the start of the next string literal, so
						// the two appends must stay together.
						vWD_sWhere.setValeur(vWD_sWhere.opPlus((new WDChaineU("\r\n( STATREPORT.CreateDate>'")).opPlus(mWD_sRqDateDeb).opPlus("' AND STATREPORT.CreateDate<'").opPlus(mWD_sRqDateFin)));
						vWD_sWhere.setValeur(
								vWD_sWhere.opPlus((new WDChaineU("' AND (STATREPORT.CreateTime>='")).opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))
										.opPlus("' OR STATREPORT.CreateTime<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureFin, 4)).opPlus("59')) ")));
						vWD_sWhere.setValeur(vWD_sWhere.opPlus("\r\n ) "));
					}
				}
			}
			// The WHERE keyword is added only if at least one filter was written; with every
			// filter unset, the query returns all STATREPORT rows.
			if (vWD_sWhere.opDiff(""))
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nWHERE\r\n")).opPlus(vWD_sWhere)));
			}
			// The sort uses the column aliases defined in the SELECT list, so renaming those
			// aliases requires changing this clause too.
			vWD_sRequete.setValeur(vWD_sRequete.opPlus(" ORDER BY StatReportCreateDate,StatReportCreateTime"));
			return vWD_sRequete;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Tags the current period's rows with a monthly report id, then marks that report as printed.
	 * Returns a boolean object: true when all steps succeed, or when no STATREPORT row has the
	 * given id; false with mWD_sMessErr set otherwise. Statements already run stay applied when a
	 * later one fails.
	 */
	public static WDObjet fWD_reportMonthPrintInit(WDObjet pWD_iIdStatReportMonth, WDObjet pWD_cclaTicketTrt)
	{
		initExecMethodeStatiqueClasse("ReportMonthPrintInit", "claStatReportTrt");
		try
		{
			WDObjet vWD_sRequete = new WDChaineU();
			WDObjet vWD_sdSourceModif = new WDSourceDonnees();
			{
				// Parameters are normalised into local copies. The ticket-query object must be a
				// GWDCclaTicketTrt, and its date-time bounds and post number drive every WHERE
				// clause below.
				WDObjet pWD_iIdStatReportMonth_loc = WDParametre.traiterParametre(pWD_iIdStatReportMonth, 1, false, 8);
				WDObjet pWD_cclaTicketTrt_loc = WDParametre.traiterParametreClasse(pWD_cclaTicketTrt, 2, false, GWDCclaTicketTrt.class, 37);
				try
				{
					{
						((WDSourceDonnees) vWD_sdSourceModif).setNomSource("sdSourceModif");
						// The one data source is created once and reused by all three UPDATE
						// statements.
						vWD_sdSourceModif.setValeur(WDAPIDiversSTD.donneGUID(0));
						// The step label is set before each statement, so each of the three steps
						// is announced before it runs.
						WDAPIFenetre.titreSuivant("Marquage des tickets");
						// Only rows already attached to a report (IdStatReport<>0) and not yet
						// attached to a month (IdStatReportMonth=0) are updated. Running the
						// method again for the same period therefore leaves rows tagged by an
						// earlier run unchanged.
						vWD_sRequete.setValeur((new WDChaineU("UPDATE TICKET SET TICKET.IdStatReportMonth=")).opPlus(pWD_iIdStatReportMonth_loc)
								.opPlus("\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("WHERE TICKET.IdStatReport<>0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.IdStatReportMonth=0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE>='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureDeb).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE<='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureFin).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.TI_TYPE=2\r\n"));
						// A post number of 0 means every post. Otherwise the rows are limited to
						// that PostNumber, appended with a leading space because the previous line
						// already ended the clause with a line break.
						if (pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste.opDiff(0))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU(" AND TICKET.PostNumber=")).opPlus(
									pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste)));
						}
						// When execution fails, hErreurInfo is appended to the message and the
						// method stops here. On success, hAnnuleDeclaration releases the query
						// from the data source so the same source can run the next statement.
						if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceModif, vWD_sRequete).getBoolean())
						{
							mWD_sMessErr.setValeur((new WDChaineU(
									"Exécution impossible de la requête de modification des tickets du mois.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
						else
						{
							WDAPIHF.hAnnuleDeclaration(vWD_sdSourceModif);
						}
						WDAPIFenetre.titreSuivant("Marquage des factures");
						// The second pass repeats the ticket update with a different TI_TYPE
						// value. Rows from both passes receive the same month id.
						vWD_sRequete.setValeur((new WDChaineU("UPDATE TICKET SET TICKET.IdStatReportMonth=")).opPlus(pWD_iIdStatReportMonth_loc)
								.opPlus("\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("WHERE TICKET.IdStatReport<>0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.IdStatReportMonth=0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE>='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureDeb).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE<='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureFin).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.TI_TYPE=6\r\n"));
						if (pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste.opDiff(0))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU(" AND TICKET.PostNumber=")).opPlus(
									pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste)));
						}
						if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceModif, vWD_sRequete).getBoolean())
						{
							mWD_sMessErr.setValeur((new WDChaineU(
									"Exécution impossible de la requête de modification des factures du mois.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
						else
						{
							WDAPIHF.hAnnuleDeclaration(vWD_sdSourceModif);
						}
						WDAPIFenetre.titreSuivant("Marquage des événements techniques");
						// The third pass tags JOURNALTPV rows using OperDateHour instead of
						// TI_DATEHEURE. It filters on no type column, and its post filter is
						// written with a trailing line break rather than a leading space.
						vWD_sRequete.setValeur((new WDChaineU("UPDATE JOURNALTPV SET JOURNALTPV.IdStatReportMonth=")).opPlus(pWD_iIdStatReportMonth_loc)
								.opPlus("\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("WHERE JOURNALTPV.IdStatReport<>0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND JOURNALTPV.IdStatReportMonth=0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND JOURNALTPV.OperDateHour>='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureDeb)
										.opPlus("' ").opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND JOURNALTPV.OperDateHour<='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureFin).opPlus("' ")
										.opPlus("\r\n")));
						if (pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste.opDiff(0))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("AND JOURNALTPV.PostNumber="))
									.opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste).opPlus("\r\n")));
						}
						if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceModif, vWD_sRequete).getBoolean())
						{
							mWD_sMessErr.setValeur((new WDChaineU(
									"Exécution impossible de la requête de modification des événements techniques du mois.\r\n"))
											.opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
						else
						{
							WDAPIHF.hAnnuleDeclaration(vWD_sdSourceModif);
						}
						// Looks up the report row by its id in STATREPORT. If none is found, the
						// printed flag is simply not set and the method still returns true.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("statreport"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idstatreport"), pWD_iIdStatReportMonth_loc);
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean())
						{
							// The printed field is set on the current record and written back with
							// hModifie. The runtime's error flag is checked immediately
							// afterwards, because hModifie's result is not tested.
							WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("printed").setValeur(true);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("statreport"));
							if (WDObjet.ErreurDetectee.getBoolean())
							{
								mWD_sMessErr.setValeur((new WDChaineU(
										"Impossible d'indiquer que la préparation pour impression a été réalisée pour le rapport\r\n")).opPlus(
												WDAPIHF.hErreurInfo()));
								return new WDBooleen(false);
							}
						}
						return new WDBooleen(true);
					}
				}
				catch (WDException e)
				{
					{
						mWD_sMessErr.setValeur((new WDChaineU(
								"Erreur dans la méthode ReportMonthPrintInit de la classe claStatReportTrt\r\n")).opPlus(WDAPIVM.exceptionInfo())
										.opPlus("\r\n").opPlus(mWD_sMessErr));
						return new WDBooleen(false);
					}
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Same sequence as fWD_reportMonthPrintInit, but it writes the id into the IdStatReportYear
	 * columns. Only rows whose year id is still 0 are touched, and the same three-step order,
	 * error handling and printed-flag update apply.
	 */
	public static WDObjet fWD_reportYearPrintInit(WDObjet pWD_iIdStatReportYear, WDObjet pWD_cclaTicketTrt)
	{
		initExecMethodeStatiqueClasse("ReportYearPrintInit", "claStatReportTrt");
		try
		{
			WDObjet vWD_sRequete = new WDChaineU();
			WDObjet vWD_sdSourceModif = new WDSourceDonnees();
			{
				WDObjet pWD_iIdStatReportYear_loc = WDParametre.traiterParametre(pWD_iIdStatReportYear, 1, false, 8);
				WDObjet pWD_cclaTicketTrt_loc = WDParametre.traiterParametreClasse(pWD_cclaTicketTrt, 2, false, GWDCclaTicketTrt.class, 37);
				try
				{
					{
						((WDSourceDonnees) vWD_sdSourceModif).setNomSource("sdSourceModif");
						vWD_sdSourceModif.setValeur(WDAPIDiversSTD.donneGUID(0));
						WDAPIFenetre.titreSuivant("Marquage des tickets");
						// Year tagging is independent of month tagging: a row may already carry a
						// month id and still receive a year id here, as long as IdStatReport is
						// non-zero.
						vWD_sRequete.setValeur((new WDChaineU("UPDATE TICKET SET TICKET.IdStatReportYear=")).opPlus(pWD_iIdStatReportYear_loc)
								.opPlus("\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("WHERE TICKET.IdStatReport<>0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.IdStatReportYear=0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE>='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureDeb).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE<='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureFin).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.TI_TYPE=2\r\n"));
						if (pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste.opDiff(0))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU(" AND TICKET.PostNumber=")).opPlus(
									pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste)));
						}
						// As in the monthly method, a failure returns false immediately, while the
						// statements that succeeded earlier stay applied.
						if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceModif, vWD_sRequete).getBoolean())
						{
							mWD_sMessErr.setValeur((new WDChaineU(
									"Exécution impossible de la requête de marquage des tickets de l\'exercice.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
						else
						{
							WDAPIHF.hAnnuleDeclaration(vWD_sdSourceModif);
						}
						WDAPIFenetre.titreSuivant("Marquage des factures");
						vWD_sRequete.setValeur((new WDChaineU("UPDATE TICKET SET TICKET.IdStatReportYear=")).opPlus(pWD_iIdStatReportYear_loc)
								.opPlus("\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("WHERE TICKET.IdStatReport<>0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.IdStatReportYear=0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE>='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureDeb).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND TICKET.TI_DATEHEURE<='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureFin).opPlus("' ")
										.opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND TICKET.TI_TYPE=6\r\n"));
						if (pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste.opDiff(0))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU(" AND TICKET.PostNumber=")).opPlus(
									pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste)));
						}
						if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceModif, vWD_sRequete).getBoolean())
						{
							mWD_sMessErr.setValeur((new WDChaineU(
									"Exécution impossible de la requête de marquage des factures de l\'exercice.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
						else
						{
							WDAPIHF.hAnnuleDeclaration(vWD_sdSourceModif);
						}
						WDAPIFenetre.titreSuivant("Marquage des événements techniques");
						// The journal pass uses OperDateHour with the same bounds and post filter
						// as the two ticket passes.
						vWD_sRequete.setValeur((new WDChaineU("UPDATE JOURNALTPV SET JOURNALTPV.IdStatReportYear=")).opPlus(pWD_iIdStatReportYear_loc)
								.opPlus("\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("WHERE JOURNALTPV.IdStatReport<>0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("AND JOURNALTPV.IdStatReportYear=0\r\n"));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND JOURNALTPV.OperDateHour>='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureDeb)
										.opPlus("' ").opPlus("\r\n")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(
								(new WDChaineU("AND JOURNALTPV.OperDateHour<='")).opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_sRqDateHeureFin).opPlus("' ")
										.opPlus("\r\n")));
						if (pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste.opDiff(0))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("AND JOURNALTPV.PostNumber="))
									.opPlus(pWD_cclaTicketTrt_loc.checkType(GWDCclaTicketTrt.class).mWD_iRqNumPoste).opPlus("\r\n")));
						}
						if (!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceModif, vWD_sRequete).getBoolean())
						{
							mWD_sMessErr.setValeur((new WDChaineU(
									"Exécution impossible de la requête de marquage des événements techniques de l\'exercice.\r\n"))
											.opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
						else
						{
							WDAPIHF.hAnnuleDeclaration(vWD_sdSourceModif);
						}
						// The printed flag is set on the report whose id was passed in, the same
						// one written into the rows above.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("statreport"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idstatreport"), pWD_iIdStatReportYear_loc);
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean())
						{
							WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("printed").setValeur(true);
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("statreport"));
							if (WDObjet.ErreurDetectee.getBoolean())
							{
								mWD_sMessErr.setValeur((new WDChaineU(
										"Impossible d\'indiquer que la préparation pour impression a été réalisée pour le rapport\r\n")).opPlus(
												WDAPIHF.hErreurInfo()));
								return new WDBooleen(false);
							}
						}
						return new WDBooleen(true);
					}
				}
				catch (WDException e)
				{
					{
						mWD_sMessErr.setValeur((new WDChaineU(
								"Erreur dans la méthode ReportYearPrintInit de la classe claStatReportTrt\r\n")).opPlus(WDAPIVM.exceptionInfo())
										.opPlus("\r\n").opPlus(mWD_sMessErr));
						return new WDBooleen(false);
					}
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Nothing to release: the instance holds only its filter values.
	 */
	@Override
	protected void destructeur()
	{
	}

	/**
	 * Returns the fixed value 1 to the runtime for this class's HF context mode.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
