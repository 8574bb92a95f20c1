/*
 * Models one stat report as a framework class whose fields mirror the items of the "statreport"
 * file: type and number, period, ten tax-rate and amount pairs, running totals, login data and a
 * signature chain. The runtime reaches the fields by lowercase name or by index. The fields are
 * filled by a reset (InitObject), by copying a query row (UpdateObject, Find_FromRq, Find), or
 * written back by UpdateFile, which numbers new reports per type, carries perpetual totals forward
 * from type 2 reports and signs the text built by Get_StringToHash. InitObject, UpdateObject,
 * Find_FromRq, UpdateFile, UpdateIntegrity, DeleteFile, DeleteIntegrity and Find each return a
 * boolean object and leave details in the private error message, which Get_MessageErreur hands
 * back.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Each instance holds one report in memory. The members of GWDCclaElectronicSignature that
 * UpdateFile uses are reached through the class name, so all instances share them.
 */
class GWDCclaStatReport extends WDClasse
{
	/**
	 * getProjet and getEnsemble both return the same project singleton, so the project and the
	 * owning set resolve to one object.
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
	
// <déclaration des propriétés automatiques de la classe claStatReport>
	public WDObjet mWD_iIdStatReport = new WDEntier4();
	/**
	 * Report type. It selects the numbering sequence in UpdateFile. Type 2 reports accumulate
	 * perpetual totals, type 1 copies its number into the report code, and the type opens the
	 * type-and-number token of the signed string.
	 */
	public WDObjet mWD_iType = new WDEntier4();
	/**
	 * Sequence number within a type, assigned only when a new report is saved: the last number of
	 * that type plus one, or 1 for the first report of the type.
	 */
	public WDObjet mWD_iNumber = new WDEntier4();
	/**
	 * For type 1 reports UpdateFile overwrites this with the number; for other types it is saved
	 * as given.
	 */
	public WDObjet mWD_sReportCode = new WDChaineU();
	public WDObjet mWD_iPostNumber = new WDEntier4();
	/**
	 * Period covered by the report; it is stored as is and is not part of the signed string.
	 */
	public WDObjet mWD_dhReportBegin = new WDDateHeure();
	public WDObjet mWD_dhReportEnd = new WDDateHeure();
	/**
	 * Creation date and time form one token of the signed string: the date followed directly by
	 * the first six characters of the time.
	 */
	public WDObjet mWD_dCreateDate = new WDDate();
	public WDObjet mWD_hCreateTime = new WDHeure();
	/**
	 * Tax rate N pairs with amount N of the same index. In the signed string the rate is
	 * multiplied by 100, rounded and padded to four digits.
	 */
	public WDObjet mWD_rTaxRate1 = new WDReel();
	public WDObjet mWD_rTaxRate2 = new WDReel();
	public WDObjet mWD_rTaxRate3 = new WDReel();
	public WDObjet mWD_rTaxRate4 = new WDReel();
	public WDObjet mWD_rTaxRate5 = new WDReel();
	public WDObjet mWD_rTaxRate6 = new WDReel();
	public WDObjet mWD_rTaxRate7 = new WDReel();
	public WDObjet mWD_rTaxRate8 = new WDReel();
	public WDObjet mWD_rTaxRate9 = new WDReel();
	public WDObjet mWD_rTaxRate10 = new WDReel();
	/**
	 * Amounts per tax rate. A zero amount drops its whole amount:rate pair from the signed string,
	 * whatever its rate holds.
	 */
	public WDObjet mWD_mAmountInTax1 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax2 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax3 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax4 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax5 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax6 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax7 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax8 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax9 = new WDMonetaire();
	public WDObjet mWD_mAmountInTax10 = new WDMonetaire();
	/**
	 * Total of this report. It feeds the perpetual totals when a type 2 report is created and
	 * appears in the signed string multiplied by 100.
	 */
	public WDObjet mWD_mTotalInTax = new WDMonetaire();
	/**
	 * Running total of absolute report totals across type 2 reports, so each type 2 report adds a
	 * non-negative amount to it. Reports of other types copy it from the last type 2 report.
	 */
	public WDObjet mWD_mPerpetualInTax = new WDMonetaire();
	/**
	 * Signed counterpart of the perpetual total: report totals are added with their sign, so
	 * negative totals lower it. The signed string includes it only when a software version is set.
	 */
	public WDObjet mWD_mPerpetualInTaxReal = new WDMonetaire();
	/**
	 * Login code and name are saved to the file and read back from the LoginCode and LoginName
	 * columns, which lack the StatReport prefix of the other columns.
	 */
	public WDObjet mWD_sLoginCode = new WDChaineU();
	public WDObjet mWD_sLoginName = new WDChaineU();
	/**
	 * New reports take this from the running executable. On the last type 2 report, an empty value
	 * or a leading digit below 6 restarts the perpetual totals, and an empty value here selects
	 * the shorter signed string.
	 */
	public WDObjet mWD_sSoftwareVersion = new WDChaineU();
	public WDObjet mWD_bPrinted = new WDBooleen();
	public WDObjet mWD_sComment = new WDChaineU();
	/**
	 * True when no usable previous signature was found when the report was added; it is written
	 * into the signed string as N, and false as O.
	 */
	public WDObjet mWD_bSignatureFirst = new WDBooleen();
	/**
	 * Signature copied from the preceding record in the type search. It ends the signed string,
	 * which links each report to the one before it.
	 */
	public WDObjet mWD_sSignaturePrevious = new WDChaineU();
	/**
	 * Encrypted result of the signature helper over Get_StringToHash. It is set only when a new
	 * report is added.
	 */
	public WDObjet mWD_sSignature = new WDChaineU();
	/**
	 * Required: UpdateIntegrity rejects the value 0.
	 */
	public WDObjet mWD_iIdLogin = new WDEntier4();
	
// </déclaration des propriétés automatiques de la classe claStatReport>
	
// <déclaration des propriétés manuelles de la classe claStatReport>
	
    private WDObjet mWD_sMessErreur = new WDChaineU();
    
// </déclaration des propriétés manuelles de la classe claStatReport>
	    
	// Constructeur de la classe.
	public GWDCclaStatReport()
	{
		// initExecConstructeurClasse and finExecConstructeurClasse bracket construction, and the
		// finally runs the closing call even if InitObject throws. The boolean that InitObject
		// returns is not checked here, so a failed reset shows only in the error message.
		initExecConstructeurClasse();
		try
        {
			// Initialisation des propriétés de la classe claStatReport
			fWD_initObject();
		}	finally	{
	        finExecConstructeurClasse();
		}
    }
        
	// Destructeur de la classe.
	@Override
	protected void destructeur()
	{
	}
	
	// Méthode permettant de récupérer (sous forme de WDObjet) une propriété allouée (automatique ou manuelle).
	protected WDObjet getMembreByName(String pNomMembre)
	{
		// Keys are the field names in lowercase without the mWD_ prefix. equals is case sensitive,
		// so a name in any other case does not match here and falls through to the superclass.
		if (pNomMembre.equals("iidstatreport")) return mWD_iIdStatReport;
		if (pNomMembre.equals("itype")) return mWD_iType;
		if (pNomMembre.equals("inumber")) return mWD_iNumber;
		if (pNomMembre.equals("sreportcode")) return mWD_sReportCode;
		if (pNomMembre.equals("ipostnumber")) return mWD_iPostNumber;
		if (pNomMembre.equals("dhreportbegin")) return mWD_dhReportBegin;
		if (pNomMembre.equals("dhreportend")) return mWD_dhReportEnd;
		if (pNomMembre.equals("dcreatedate")) return mWD_dCreateDate;
		if (pNomMembre.equals("hcreatetime")) return mWD_hCreateTime;
		if (pNomMembre.equals("rtaxrate1")) return mWD_rTaxRate1;
		if (pNomMembre.equals("rtaxrate2")) return mWD_rTaxRate2;
		if (pNomMembre.equals("rtaxrate3")) return mWD_rTaxRate3;
		if (pNomMembre.equals("rtaxrate4")) return mWD_rTaxRate4;
		if (pNomMembre.equals("rtaxrate5")) return mWD_rTaxRate5;
		if (pNomMembre.equals("rtaxrate6")) return mWD_rTaxRate6;
		if (pNomMembre.equals("rtaxrate7")) return mWD_rTaxRate7;
		if (pNomMembre.equals("rtaxrate8")) return mWD_rTaxRate8;
		if (pNomMembre.equals("rtaxrate9")) return mWD_rTaxRate9;
		if (pNomMembre.equals("rtaxrate10")) return mWD_rTaxRate10;
		if (pNomMembre.equals("mamountintax1")) return mWD_mAmountInTax1;
		if (pNomMembre.equals("mamountintax2")) return mWD_mAmountInTax2;
		if (pNomMembre.equals("mamountintax3")) return mWD_mAmountInTax3;
		if (pNomMembre.equals("mamountintax4")) return mWD_mAmountInTax4;
		if (pNomMembre.equals("mamountintax5")) return mWD_mAmountInTax5;
		if (pNomMembre.equals("mamountintax6")) return mWD_mAmountInTax6;
		if (pNomMembre.equals("mamountintax7")) return mWD_mAmountInTax7;
		if (pNomMembre.equals("mamountintax8")) return mWD_mAmountInTax8;
		if (pNomMembre.equals("mamountintax9")) return mWD_mAmountInTax9;
		if (pNomMembre.equals("mamountintax10")) return mWD_mAmountInTax10;
		if (pNomMembre.equals("mtotalintax")) return mWD_mTotalInTax;
		if (pNomMembre.equals("mperpetualintax")) return mWD_mPerpetualInTax;
		if (pNomMembre.equals("mperpetualintaxreal")) return mWD_mPerpetualInTaxReal;
		if (pNomMembre.equals("slogincode")) return mWD_sLoginCode;
		if (pNomMembre.equals("sloginname")) return mWD_sLoginName;
		if (pNomMembre.equals("ssoftwareversion")) return mWD_sSoftwareVersion;
		if (pNomMembre.equals("bprinted")) return mWD_bPrinted;
		if (pNomMembre.equals("scomment")) return mWD_sComment;
		if (pNomMembre.equals("bsignaturefirst")) return mWD_bSignatureFirst;
		if (pNomMembre.equals("ssignatureprevious")) return mWD_sSignaturePrevious;
		if (pNomMembre.equals("ssignature")) return mWD_sSignature;
		if (pNomMembre.equals("iidlogin")) return mWD_iIdLogin;
		
		// The private error message can be reached by name as well, alongside the automatic
		// fields.
		if (pNomMembre.equals("smesserreur")) return mWD_sMessErreur;
		
		return super.getMembreByName(pNomMembre);
	}
	
	/**
	 * Describes member number pIndice for the runtime by filling pRefMembre and returning true.
	 * Indices 0 to 40 follow the declaration order of the automatic fields, and 41 is the error
	 * message. Keep this order in step with the fields and with getMembreByName when a member is
	 * added.
	 */
	protected boolean getMembreByIndex(int pIndice, Membre pRefMembre)
	{
		switch(pIndice)
		{
			// Each case records the Java field, its Java name and its name without the mWD_
			// prefix. It also marks the member as non-static and serialisable, with no custom
			// serialisation name, no mapping and copy options of 0.
			case 0 :
			pRefMembre.m_refMembre = mWD_iIdStatReport;
			pRefMembre.m_strNomMembre = "mWD_iIdStatReport";
			pRefMembre.m_bStatique = false;
			// The name without the prefix keeps its original case here, unlike the lowercase keys
			// of getMembreByName.
			pRefMembre.m_strNomMembreWL = "iIdStatReport";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 1 :
			pRefMembre.m_refMembre = mWD_iType;
			pRefMembre.m_strNomMembre = "mWD_iType";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "iType";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 2 :
			pRefMembre.m_refMembre = mWD_iNumber;
			pRefMembre.m_strNomMembre = "mWD_iNumber";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "iNumber";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 3 :
			pRefMembre.m_refMembre = mWD_sReportCode;
			pRefMembre.m_strNomMembre = "mWD_sReportCode";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sReportCode";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 4 :
			pRefMembre.m_refMembre = mWD_iPostNumber;
			pRefMembre.m_strNomMembre = "mWD_iPostNumber";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "iPostNumber";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 5 :
			pRefMembre.m_refMembre = mWD_dhReportBegin;
			pRefMembre.m_strNomMembre = "mWD_dhReportBegin";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "dhReportBegin";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 6 :
			pRefMembre.m_refMembre = mWD_dhReportEnd;
			pRefMembre.m_strNomMembre = "mWD_dhReportEnd";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "dhReportEnd";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 7 :
			pRefMembre.m_refMembre = mWD_dCreateDate;
			pRefMembre.m_strNomMembre = "mWD_dCreateDate";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "dCreateDate";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 8 :
			pRefMembre.m_refMembre = mWD_hCreateTime;
			pRefMembre.m_strNomMembre = "mWD_hCreateTime";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "hCreateTime";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 9 :
			pRefMembre.m_refMembre = mWD_rTaxRate1;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate1";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate1";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 10 :
			pRefMembre.m_refMembre = mWD_rTaxRate2;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate2";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate2";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 11 :
			pRefMembre.m_refMembre = mWD_rTaxRate3;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate3";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate3";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 12 :
			pRefMembre.m_refMembre = mWD_rTaxRate4;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate4";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate4";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 13 :
			pRefMembre.m_refMembre = mWD_rTaxRate5;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate5";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate5";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 14 :
			pRefMembre.m_refMembre = mWD_rTaxRate6;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate6";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate6";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 15 :
			pRefMembre.m_refMembre = mWD_rTaxRate7;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate7";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate7";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 16 :
			pRefMembre.m_refMembre = mWD_rTaxRate8;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate8";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate8";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 17 :
			pRefMembre.m_refMembre = mWD_rTaxRate9;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate9";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate9";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 18 :
			pRefMembre.m_refMembre = mWD_rTaxRate10;
			pRefMembre.m_strNomMembre = "mWD_rTaxRate10";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "rTaxRate10";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 19 :
			pRefMembre.m_refMembre = mWD_mAmountInTax1;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax1";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax1";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 20 :
			pRefMembre.m_refMembre = mWD_mAmountInTax2;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax2";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax2";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 21 :
			pRefMembre.m_refMembre = mWD_mAmountInTax3;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax3";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax3";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 22 :
			pRefMembre.m_refMembre = mWD_mAmountInTax4;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax4";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax4";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 23 :
			pRefMembre.m_refMembre = mWD_mAmountInTax5;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax5";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax5";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 24 :
			pRefMembre.m_refMembre = mWD_mAmountInTax6;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax6";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax6";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 25 :
			pRefMembre.m_refMembre = mWD_mAmountInTax7;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax7";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax7";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 26 :
			pRefMembre.m_refMembre = mWD_mAmountInTax8;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax8";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax8";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 27 :
			pRefMembre.m_refMembre = mWD_mAmountInTax9;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax9";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax9";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 28 :
			pRefMembre.m_refMembre = mWD_mAmountInTax10;
			pRefMembre.m_strNomMembre = "mWD_mAmountInTax10";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mAmountInTax10";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 29 :
			pRefMembre.m_refMembre = mWD_mTotalInTax;
			pRefMembre.m_strNomMembre = "mWD_mTotalInTax";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mTotalInTax";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 30 :
			pRefMembre.m_refMembre = mWD_mPerpetualInTax;
			pRefMembre.m_strNomMembre = "mWD_mPerpetualInTax";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mPerpetualInTax";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 31 :
			pRefMembre.m_refMembre = mWD_mPerpetualInTaxReal;
			pRefMembre.m_strNomMembre = "mWD_mPerpetualInTaxReal";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "mPerpetualInTaxReal";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 32 :
			pRefMembre.m_refMembre = mWD_sLoginCode;
			pRefMembre.m_strNomMembre = "mWD_sLoginCode";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sLoginCode";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 33 :
			pRefMembre.m_refMembre = mWD_sLoginName;
			pRefMembre.m_strNomMembre = "mWD_sLoginName";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sLoginName";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 34 :
			pRefMembre.m_refMembre = mWD_sSoftwareVersion;
			pRefMembre.m_strNomMembre = "mWD_sSoftwareVersion";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sSoftwareVersion";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 35 :
			pRefMembre.m_refMembre = mWD_bPrinted;
			pRefMembre.m_strNomMembre = "mWD_bPrinted";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "bPrinted";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 36 :
			pRefMembre.m_refMembre = mWD_sComment;
			pRefMembre.m_strNomMembre = "mWD_sComment";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sComment";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 37 :
			pRefMembre.m_refMembre = mWD_bSignatureFirst;
			pRefMembre.m_strNomMembre = "mWD_bSignatureFirst";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "bSignatureFirst";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 38 :
			pRefMembre.m_refMembre = mWD_sSignaturePrevious;
			pRefMembre.m_strNomMembre = "mWD_sSignaturePrevious";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sSignaturePrevious";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 39 :
			pRefMembre.m_refMembre = mWD_sSignature;
			pRefMembre.m_strNomMembre = "mWD_sSignature";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sSignature";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			case 40 :
			pRefMembre.m_refMembre = mWD_iIdLogin;
			pRefMembre.m_strNomMembre = "mWD_iIdLogin";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "iIdLogin";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
			// The private error message is marked serialisable like the automatic fields.
			case 41 :
			pRefMembre.m_refMembre = mWD_sMessErreur;
			pRefMembre.m_strNomMembre = "mWD_sMessErreur";
			pRefMembre.m_bStatique = false;
			pRefMembre.m_strNomMembreWL = "sMessErreur";
			pRefMembre.m_bSerialisable = true;
			pRefMembre.m_strNomSerialisation = null;
			pRefMembre.m_strMapping = null;
			pRefMembre.m_nOptCopie = 0;
			pRefMembre.m_nOptCopieEltTableau = 0;
			return true;
			
		}
		// Indices past the 42 local members are shifted so the superclass sees its own members
		// from 0; for example, index 45 becomes 3 there.
		int nIndiceRelatif = pIndice - 42;
		return super.getMembreByIndex(nIndiceRelatif, pRefMembre);
	}
	
	/**
	 * No properties are declared, so a lookup by name goes straight to the superclass.
	 */
	protected WDPropriete getProprieteByName(String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete);    	 
	}
	
	/**
	 * With no local properties the offset is 0, so the index passes through unchanged.
	 */
	protected WDPropriete getProprieteByIndex(int pIndice)
	{
		int nIndiceRelatif = pIndice - 0;
		return super.getProprieteByIndex(nIndiceRelatif);
	}
	
	// Methode de création de la définition de la classe.
	public static void init()
	{
		// Registers the class under the name claStatReport. The declaration is opened and closed
		// with no member definitions in between.
		initDeclarationClasse("claStatReport");    
		finDeclarationClasse();
	}
	    
    // <méthodes de la classe claStatReport>
    
    // InitObject : Initialise les variables de la classe
    // InputParam : aucun
    // ReturnValue : 
	// 		1 : OK
	// 		0 : Une erreur est survenue. 
    public WDObjet fWD_initObject()
    {
    	// Resets every field to its empty value: 0 for numbers and amounts, an empty string for
    	// text, date and time fields, and false for booleans. Find and Find_FromRq call it first,
    	// so no value from an earlier report survives a load.
    	initExecMethodeClasse("InitObject");
        // Starts unallocated; it is replaced by a boolean on both the success path and the
        // exception path.
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        try
        {
	        try
	        {
	        	this.mWD_iIdStatReport.setValeur(0);
	        	this.mWD_iType.setValeur(0);
	        	this.mWD_iNumber.setValeur(0);
	        	this.mWD_sReportCode.setValeur("");
	        	this.mWD_iPostNumber.setValeur(0);
	        	// Date, date-time and time fields are cleared by assigning an empty string rather
	        	// than a number.
	        	this.mWD_dhReportBegin.setValeur("");
	        	this.mWD_dhReportEnd.setValeur("");
	        	this.mWD_dCreateDate.setValeur("");
	        	this.mWD_hCreateTime.setValeur("");
	        	this.mWD_rTaxRate1.setValeur(0);
	        	this.mWD_rTaxRate2.setValeur(0);
	        	this.mWD_rTaxRate3.setValeur(0);
	        	this.mWD_rTaxRate4.setValeur(0);
	        	this.mWD_rTaxRate5.setValeur(0);
	        	this.mWD_rTaxRate6.setValeur(0);
	        	this.mWD_rTaxRate7.setValeur(0);
	        	this.mWD_rTaxRate8.setValeur(0);
	        	this.mWD_rTaxRate9.setValeur(0);
	        	this.mWD_rTaxRate10.setValeur(0);
	        	this.mWD_mAmountInTax1.setValeur(0);
	        	this.mWD_mAmountInTax2.setValeur(0);
	        	this.mWD_mAmountInTax3.setValeur(0);
	        	this.mWD_mAmountInTax4.setValeur(0);
	        	this.mWD_mAmountInTax5.setValeur(0);
	        	this.mWD_mAmountInTax6.setValeur(0);
	        	this.mWD_mAmountInTax7.setValeur(0);
	        	this.mWD_mAmountInTax8.setValeur(0);
	        	this.mWD_mAmountInTax9.setValeur(0);
	        	this.mWD_mAmountInTax10.setValeur(0);
	        	this.mWD_mTotalInTax.setValeur(0);
	        	this.mWD_mPerpetualInTax.setValeur(0);
	        	this.mWD_mPerpetualInTaxReal.setValeur(0);
	        	this.mWD_sLoginCode.setValeur("");
	        	this.mWD_sLoginName.setValeur("");
	        	this.mWD_sSoftwareVersion.setValeur("");
	        	this.mWD_bPrinted.setValeur(false);
	        	this.mWD_sComment.setValeur("");
	        	this.mWD_bSignatureFirst.setValeur(false);
	        	this.mWD_sSignaturePrevious.setValeur("");
	        	this.mWD_sSignature.setValeur("");
	        	this.mWD_iIdLogin.setValeur(0);
	        	// The error message is cleared too, so text left by an earlier failed call is lost
	        	// once the object is reset.
	        	this.mWD_sMessErreur.setValeur("");
	        	
	        	refReturnValue = new WDBooleen(true);
	        	return refReturnValue;
	        }
	        catch (WDException e)
	        {
	        	// On a runtime exception the message is replaced, not appended to, with the method
	        	// name and the exception details, and false is returned. The finally still closes
	        	// the method frame.
	        	this.mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claStatReport \r\n").opPlus(WDAPIVM.exceptionInfo()));
	        	refReturnValue = new WDBooleen(false);
	        	return refReturnValue;
	        }	
        } finally
		{
	        finExecMethodeClasse();
		}
    }
    // </méthodes de la classe claStatReport>
    
    // <méthodes utilisateur : claStatReport>
    
    // UpdateObject - Met à jour l'objet à partir du résultat d'une requête
    // InputParam : 
    //		pReponse : Reponse
    // ReturnValue : Booléen 
	//		1 : OK
	//		0 : KO
    public WDObjet fWD_updateObject(WDObjet pReponse)
    {
        
    	// Copies each column of the current row of pReponse into its field by column name. Find
    	// passes a data source positioned on its first row, and Find_FromRq passes whatever the
    	// caller holds. The column names differ from the file item names used by UpdateFile; for
    	// example, StatReportId here matches idstatreport there.
    	initExecMethodeClasse("UpdateObject");
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        try
        {
	        try
	        {
	    		this.mWD_iIdStatReport.setValeur(pReponse.get("StatReportId"));
	        	this.mWD_iType.setValeur(pReponse.get("StatReportType"));
	        	this.mWD_iNumber.setValeur(pReponse.get("StatReportNumber"));
	        	this.mWD_sReportCode.setValeur(pReponse.get("StatReportCode"));
	        	this.mWD_iPostNumber.setValeur(pReponse.get("StatReportPostNumber"));
	        	this.mWD_dhReportBegin.setValeur(pReponse.get("StatReportBegin"));
	        	this.mWD_dhReportEnd.setValeur(pReponse.get("StatReportEnd"));
	        	this.mWD_dCreateDate.setValeur(pReponse.get("StatReportCreateDate"));
	        	this.mWD_hCreateTime.setValeur(pReponse.get("StatReportCreateTime"));
	        	this.mWD_rTaxRate1.setValeur(pReponse.get("StatReportTaxRate1"));
	        	this.mWD_rTaxRate2.setValeur(pReponse.get("StatReportTaxRate2"));
	        	this.mWD_rTaxRate3.setValeur(pReponse.get("StatReportTaxRate3"));
	        	this.mWD_rTaxRate4.setValeur(pReponse.get("StatReportTaxRate4"));
	        	this.mWD_rTaxRate5.setValeur(pReponse.get("StatReportTaxRate5"));
	        	this.mWD_rTaxRate6.setValeur(pReponse.get("StatReportTaxRate6"));
	        	this.mWD_rTaxRate7.setValeur(pReponse.get("StatReportTaxRate7"));
	        	this.mWD_rTaxRate8.setValeur(pReponse.get("StatReportTaxRate8"));
	        	this.mWD_rTaxRate9.setValeur(pReponse.get("StatReportTaxRate9"));
	        	this.mWD_rTaxRate10.setValeur(pReponse.get("StatReportTaxRate10"));
	        	this.mWD_mAmountInTax1.setValeur(pReponse.get("StatReportAmountInTax1"));
	        	this.mWD_mAmountInTax2.setValeur(pReponse.get("StatReportAmountInTax2"));
	        	this.mWD_mAmountInTax3.setValeur(pReponse.get("StatReportAmountInTax3"));
	        	this.mWD_mAmountInTax4.setValeur(pReponse.get("StatReportAmountInTax4"));
	        	this.mWD_mAmountInTax5.setValeur(pReponse.get("StatReportAmountInTax5"));
	        	this.mWD_mAmountInTax6.setValeur(pReponse.get("StatReportAmountInTax6"));
	        	this.mWD_mAmountInTax7.setValeur(pReponse.get("StatReportAmountInTax7"));
	        	this.mWD_mAmountInTax8.setValeur(pReponse.get("StatReportAmountInTax8"));
	        	this.mWD_mAmountInTax9.setValeur(pReponse.get("StatReportAmountInTax9"));
	        	this.mWD_mAmountInTax10.setValeur(pReponse.get("StatReportAmountInTax10"));
	        	this.mWD_mTotalInTax.setValeur(pReponse.get("StatReporTotalInTax"));
	        	this.mWD_mPerpetualInTax.setValeur(pReponse.get("StatReportPerpetualInTax"));
	        	this.mWD_mPerpetualInTaxReal.setValeur(pReponse.get("StatReportPerpetualInTaxReal"));
	        	this.mWD_sLoginCode.setValeur(pReponse.get("LoginCode"));
	        	this.mWD_sLoginName.setValeur(pReponse.get("LoginName"));
	        	this.mWD_sSoftwareVersion.setValeur(pReponse.get("StatReportSoftwareVersion"));
	        	this.mWD_bPrinted.setValeur(pReponse.get("StatReportPrinted"));
	        	this.mWD_sComment.setValeur(pReponse.get("StatReportComment"));
	        	this.mWD_bSignatureFirst.setValeur(pReponse.get("StatReportSignatureFirst"));
	        	this.mWD_sSignaturePrevious.setValeur(pReponse.get("StatReportSignaturePrevious"));
	        	this.mWD_sSignature.setValeur(pReponse.get("StatReportSignature"));
	        	// The error message is not read from the row and keeps its current value.
	        	this.mWD_iIdLogin.setValeur(pReponse.get("LoginId"));
	
	            refReturnValue = new WDBooleen(true);
	            return refReturnValue;
	        }
	        catch (WDException e)
	        {
	        	// An exception partway through leaves the fields already copied in place and the
	        	// later ones untouched, so the object then holds a mix of new and earlier values.
	        	this.mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claStatReport \r\n").opPlus(WDAPIVM.exceptionInfo()));
	        	refReturnValue = new WDBooleen(false);
	        	return refReturnValue;
	        }
        } finally
		{
        	finExecMethodeClasse();
		}
    }
    
    // Find_FromRq : Mise à jour des propriétés depuis le résultat d'une requête
    public WDObjet fWD_find_FromRq(WDObjet pReponse)
    {
        // Resets the object, then loads it from a row the caller already holds. It fails as soon
        // as either step returns false, and each step leaves its own message.
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        initExecMethodeClasse("Find_FromRq");
        
        try
        {
        	try
        	{
        		// The reset also clears the error message, so a later failure starts from an empty
        		// message.
        		if (fWD_initObject().getBoolean() == false) 
        		{
        			return new WDBooleen(false);
        		}
        		
        		// UpdateObject leaves its own message in the error field when it fails, so nothing
        		// is added here.
        		if (fWD_updateObject(pReponse).getBoolean() == false) 
        		{
        			return new WDBooleen(false);
        		}
        	
        		return new WDBooleen(true);
        	}
	        catch (WDException e)
	        {
	        	// Here the new text is placed before the existing message, so earlier details are
	        	// kept after the exception information.
	        	this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claStatReport\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
	        	refReturnValue = new WDBooleen(false);
	        	return refReturnValue;
	        }
        } finally
		{
        	finExecMethodeClasse();
		}
    }
    
    // Get_MessageErreur : Récupération du message d'erreur
    public WDObjet fWD_get_MessageErreur()
    {
    	// Returns the error field object itself, not a new string built from it.
    	initExecMethodeClasse("Get_MessageErreur");
        
        try
        {
        	return this.mWD_sMessErreur;
        } finally
		{
        	finExecMethodeClasse();
		}
    }
    
    // UpdateFile : Mise à jour du fichier statreport
    public WDObjet fWD_updateFile()
    {
        
    	// Saves the in-memory report to the statreport file. A zero id means a new report: it gets
    	// the next number of its type, perpetual totals, a report code for type 1 and the
    	// executable's version, and is then added, chained to the previous signature and signed. A
    	// non-zero id reads the stored record and overwrites it with the field values, leaving its
    	// three signature items as they were.
    	initExecMethodeClasse("UpdateFile");
    
        
        try
        {
        	WDObjet refReturnValue = WDVarNonAllouee.ref;
	
	        try
	        {
	        	// New report: the number and totals are worked out before the record buffer is
	        	// filled, because the buffer is reset afterwards.
	        	if (this.mWD_iIdStatReport.opEgal(0))
	        	{
	        		// Reads the last record of the typenumber key among those matching the type.
	        		// The stored number plus one becomes the new number; for example, if the last
	        		// type 3 report has number 41, the new one gets 42.
	        		WDAPIHF.hLitRechercheDernier(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("typenumber"), new WDSerie(new WDObjet[]{this.mWD_iType}), 4096L);
	        		boolean test = WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean();
	            	if (test)
	        		{
	            		// Numéro suivant du dernier rapport du même type
	            		mWD_iNumber.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("number").opPlus(1));
	        		}else
	        		{
	            		// No report of this type exists yet, so numbering starts at 1.
	            		mWD_iNumber.setValeur(1);
	        		}
	        		// Rapport de type 2 : cumul des totaux perpétuels
	        		if (this.mWD_iType.opEgal(2))
	        		{
	        			// Type 2 reports look up the last earlier type 2 report to continue its
	        			// perpetual totals.
	        			WDAPIHF.hLitRechercheDernier(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("typenumber"), new WDSerie(new WDObjet[]{new WDEntier4(2)}), 4096L);
	        			// With no earlier type 2 report, the perpetual totals start from this
	        			// report: the absolute total and the signed total.
	        			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean() == false)
	        			{
	        				mWD_mPerpetualInTax.setValeur(WDAPIMath.abs(this.mWD_mTotalInTax));
	        				mWD_mPerpetualInTaxReal.setValeur(this.mWD_mTotalInTax);
	        			}else
	        			{
	           				// A previous type 2 report with an empty version also restarts the
	           				// totals from this report.
	           				if (WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("softwareversion").opEgalSouple(""))
	        				{
	        					mWD_mPerpetualInTax.setValeur(WDAPIMath.abs(this.mWD_mTotalInTax));
	        					mWD_mPerpetualInTaxReal.setValeur(this.mWD_mTotalInTax);
	        				}else
	        				{
	               				// The first character of the stored version is converted to a
	               				// number, and a value below 6 restarts the totals; for example, a
	               				// version starting with 5 gives 5, which restarts them.
	               				if (WDAPIChaine.val(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("softwareversion"), 1)).opInf(6))
	               				{
	               					mWD_mPerpetualInTax.setValeur(WDAPIMath.abs(this.mWD_mTotalInTax));
	               					mWD_mPerpetualInTaxReal.setValeur(this.mWD_mTotalInTax);
	               				}else
	               				{
	                				// Totalise les totaux précédents et les totaux en cours
	               					mWD_mPerpetualInTax.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("perpetualintax").opPlus(WDAPIMath.abs(this.mWD_mTotalInTax)));
	               					// Given stored values of perpetual 1000 and real 950 and a
	               					// current total of -50, the line above gives 1000 + 50 = 1050
	               					// and this line gives 950 - 50 = 900, because only the real
	               					// total keeps the sign.
	               					mWD_mPerpetualInTaxReal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("perpetualintaxreal").opPlus(this.mWD_mTotalInTax));
	               				}
	        				}
	        			}
	        		}else
	        		{
	        			// Autres types : recopie les totaux perpétuels du dernier rapport de type 2
	            		WDAPIHF.hLitRechercheDernier(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("typenumber"), new WDSerie(new WDObjet[]{new WDEntier4(2)}), 4096L);
	            		// Other types copy the totals of the last type 2 report without adding
	            		// their own total. If no type 2 report exists, both fields keep the values
	            		// they already had.
	            		if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean())
	            		{
	            			// Versions de logiciel antérieures à 6 : totaux perpétuels à 0
	            			if (WDAPIChaine.val(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("softwareversion"), 1)).opInf(6))
	           				{
	            				mWD_mPerpetualInTax.setValeur(0);
	            				mWD_mPerpetualInTaxReal.setValeur(0);
	           				}else
	           				{	
	           					// From a leading digit of 6 on, the stored totals are copied
	           					// unchanged.
	           					mWD_mPerpetualInTax.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("perpetualintax"));
	           					mWD_mPerpetualInTaxReal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("perpetualintaxreal"));
	           				}
	            		}
	       			}
	       			// Type 1 : le code du rapport reprend son numéro
	       			if (this.mWD_iType.opEgal(1))
	       			{
	       				// The number is assigned into the string field, so report 42 of type 1
	       				// gets the code 42.
	       				this.mWD_sReportCode.setValeur(this.mWD_iNumber);
	       			}
	       			// Clears the file buffer left by the searches above, so the new record starts
	       			// empty before the fields are written into it.
	       			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("statreport"));
	       			// Only new reports take the executable's version; on updates the field is
	       			// written back as loaded.
	       			mWD_sSoftwareVersion.setValeur(WDAPIExe.exeInfo("VERSION"));
	        	}else
	        	{
	        		// Existing report: positions the file buffer on the stored record so that
	        		// hModifie below overwrites that record.
	        		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("idstatreport"), this.mWD_iIdStatReport);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean() == false)
					{
						// Appends to the error message rather than replacing it, then fails
						// without writing anything.
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Le rapport n'existe pas : ").opPlus(this.mWD_iIdStatReport).opPlus("\r\n")));
						return new WDBooleen(false);
					}
	        	}
	        
	        	// Renseigne les rubriques de l'enregistrement
        		WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("type").setValeur(this.mWD_iType);
       			// Every item except the id and the three signature items is written from the
       			// fields. The signature items are written only after a new record has been added
       			// and signed.
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("number").setValeur(this.mWD_iNumber);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("reportcode").setValeur(this.mWD_sReportCode);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("postnumber").setValeur(this.mWD_iPostNumber);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("reportbegin").setValeur(this.mWD_dhReportBegin);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("reportend").setValeur(this.mWD_dhReportEnd);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("createdate").setValeur(this.mWD_dCreateDate);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("createtime").setValeur(this.mWD_hCreateTime);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate1").setValeur(this.mWD_rTaxRate1);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate2").setValeur(this.mWD_rTaxRate2);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate3").setValeur(this.mWD_rTaxRate3);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate4").setValeur(this.mWD_rTaxRate4);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate5").setValeur(this.mWD_rTaxRate5);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate6").setValeur(this.mWD_rTaxRate6);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate7").setValeur(this.mWD_rTaxRate7);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate8").setValeur(this.mWD_rTaxRate8);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate9").setValeur(this.mWD_rTaxRate9);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("taxrate10").setValeur(this.mWD_rTaxRate10);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax1").setValeur(this.mWD_mAmountInTax1);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax2").setValeur(this.mWD_mAmountInTax2);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax3").setValeur(this.mWD_mAmountInTax3);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax4").setValeur(this.mWD_mAmountInTax4);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax5").setValeur(this.mWD_mAmountInTax5);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax6").setValeur(this.mWD_mAmountInTax6);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax7").setValeur(this.mWD_mAmountInTax7);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax8").setValeur(this.mWD_mAmountInTax8);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax9").setValeur(this.mWD_mAmountInTax9);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("amountintax10").setValeur(this.mWD_mAmountInTax10);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("totalintax").setValeur(this.mWD_mTotalInTax);
       			// The perpetual totals come from the computation above for new reports and from
       			// the fields as loaded for updates.
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("perpetualintax").setValeur(this.mWD_mPerpetualInTax);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("perpetualintaxreal").setValeur(this.mWD_mPerpetualInTaxReal);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("logincode").setValeur(this.mWD_sLoginCode);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("loginname").setValeur(this.mWD_sLoginName);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("softwareversion").setValeur(this.mWD_sSoftwareVersion);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("printed").setValeur(this.mWD_bPrinted);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("comment").setValeur(this.mWD_sComment);
       			WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("idlogin").setValeur(this.mWD_iIdLogin);
       			
       			// Nouveau rapport : ajout puis signature
	        	if (this.mWD_iIdStatReport.opEgal(0))
				{
					// hAjoute writes the buffer as a new record. Its result is not tested; the
					// framework error flag is checked right after instead.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("statreport"));
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Ajout impossible du rapport : ").opPlus(this.mWD_iIdStatReport).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
					// The identifier generated by the add is read back from the buffer. This lets
					// the record be found again for signing and makes the object describe the
					// saved report.
					this.mWD_iIdStatReport.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("idstatreport"));
					// Recherche le dernier rapport du même type puis le précédent,
					// dont la signature sert de signature précédente
	       			WDAPIHF.hLitRechercheDernier(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("typenumber"), new WDSerie(new WDObjet[]{mWD_iType}), 4096L);
	            	// If the type search finds nothing, both signature chain fields keep the
	            	// values they held before the call.
	            	if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean())
	            	{
	            		WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("typenumber"));
	            		// When the step back leaves the file or lands on a record with an empty
	            		// signature, the report is marked as first, and the previous signature
	            		// keeps whatever the field already held.
	            		if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean() && !WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("signature").opEgalSouple(""))
	            		{
	               			mWD_bSignatureFirst.setValeur(false);
	               			mWD_sSignaturePrevious.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("signature"));
	            		}else
	            		{
	               			mWD_bSignatureFirst.setValeur(true);
	            		}
	            		
	            	}
	            	
	            	// The helper's state is reached through its class name, so it is reset, given
	            	// the text, asked to encrypt and then read in this order. A call from
	            	// elsewhere between these steps would change what is read.
	            	GWDCclaElectronicSignature.fWD_initObject();
	            	// The text to sign is built only after bSignatureFirst and sSignaturePrevious
	            	// are set, because both are part of it.
	            	GWDCclaElectronicSignature.mWD_sStringToEncrypt.setValeur(this.fWD_get_StringToHash());
	            	// On true the helper's encrypted string becomes this report's signature.
	            	if (GWDCclaElectronicSignature.fWD_rSA_Encrypt().getBoolean() == true)
	            	{
	               		mWD_sSignature.setValeur(GWDCclaElectronicSignature.mWD_sStringEncrypted);
	            	}else
	            	{
	            		// On failure the helper's message replaces this object's message and false
	            		// is returned. By this point the record has already been added without a
	            		// signature.
	            		mWD_sMessErreur.setValeur(GWDCclaElectronicSignature.mWD_sMessErr);
	            		return new WDBooleen(false);
	            	}
	            	
					// The type search moved the buffer, so the new record is read again by id
					// before its signature items are set.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("idstatreport"), this.mWD_iIdStatReport);
					// If the record is not found again, the signature items are not written and
					// the method still returns true.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean())
					{
						WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("signaturefirst").setValeur(this.mWD_bSignatureFirst);
		            	WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("signatureprevious").setValeur(this.mWD_sSignaturePrevious);
		            	WDAPIHF.getFichierSansCasseNiAccent("statreport").getRubriqueSansCasseNiAccent("signature").setValeur(this.mWD_sSignature);
						// hModifie rewrites the current record with the buffer, which holds the
						// values just read plus the three signature items.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("statreport"));
						if (WDObjet.ErreurDetectee.getBoolean())
						{
							// Here the message is replaced, not appended to, and false is returned
							// with the unsigned record left in the file.
							mWD_sMessErreur.setValeur(new WDChaineU("Impossible d’apposer la signature du rapport\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
							return new WDBooleen(false);
						}
					}
				
	        	}else
	        	{
	        		// Rapport existant : modification
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("statreport"));
					// Existing report: the buffer read by id and refilled above is rewritten in
					// place, and the error flag is checked after the call.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Modification  impossible du rapport : ").opPlus(this.mWD_iIdStatReport).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				
	            refReturnValue = new WDBooleen(true);
	            return refReturnValue;
	        }
	        catch (WDException e)
	        {
	            // The exception path replaces the error message. If the exception comes after the
	            // add, the added record stays in the file.
	            this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claStatReport \r\n").opPlus(WDAPIVM.exceptionInfo()));
	            refReturnValue = new WDBooleen(false);
	            return refReturnValue;
	        }
        } finally
		{
        	finExecMethodeClasse();
		}
    }
    
    // UpdateIntegrity : Contrôle des données avant mise à jour
    public WDObjet fWD_updateIntegrity()
    {
        // Validates the object before saving. Each failing rule appends a line to the message, and
        // any non-blank message makes the method return false. Only the login rule is checked.
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        initExecMethodeClasse("UpdateIntegrity");
        
        try
        {
			try
	        {	        		        
				// Clearing first makes the result reflect only this run's rules, but it also drops
				// any earlier error text.
				this.mWD_sMessErreur.setValeur("");
				
				//Vérifie les erreurs :
				
				//Le login doit être renseigné
				if (this.mWD_iIdLogin.opEgal(0))
				{
					// An id of 0 counts as no user; the message gets one line ending in CR LF.
					this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus("L'utilisateur doit être renseigné\r\n"));
				}
				
				// sansEspace removes spaces before comparing, so a message made only of spaces
				// does not count as an error.
				if (WDAPIChaine.sansEspace(this.mWD_sMessErreur).opDiff(""))
				{
					return new WDBooleen(false);
				}
				
	            refReturnValue = new WDBooleen(true);
	            return refReturnValue;
	        }
	        catch (WDException e)
	        {
	        	// The new text is placed before the existing message, which at this point holds
	        	// any rule messages from this run.
	        	this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claStatReport\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
	        	refReturnValue = new WDBooleen(false);
	        	return refReturnValue;
	        }
        } finally
		{
        	finExecMethodeClasse();
		}
    }
    
    // DeleteFile : Suppression de la base de données 
    public WDObjet fWD_deleteFile()
    {
        // Deletes the stored record whose id matches the field. A missing record is not an error
        // and returns true, and the in-memory fields are left as they are.
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        initExecMethodeClasse("DeleteFile");
            
        try
        {
	        try
	        {
	        	WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("statreport"), WDAPIHF.getRubriqueSansCasseNiAccent("idstatreport"), this.mWD_iIdStatReport);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statreport")).getBoolean())
				{
					// hSupprime removes the record just found; failure is read from the framework
					// error flag afterwards.
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("statreport"));
	
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						// The message is replaced with the id and the file error details.
						this.mWD_sMessErreur.setValeur(new WDChaineU("Suppression impossible du rapport").opPlus(this.mWD_iIdStatReport).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
				
	            refReturnValue = new WDBooleen(true);
	            return refReturnValue;
	        }
	        catch (WDException e)
	        {
	            this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claStatReport \r\n").opPlus(WDAPIVM.exceptionInfo()));
	            refReturnValue = new WDBooleen(false);
	            return refReturnValue;
	        }
        } finally
		{
            finExecMethodeClasse();
		}
    }
    
    // DeleteIntegrity : Contrôle des données avant suppression
    public WDObjet fWD_deleteIntegrity()
    {
        // Has the same shape as UpdateIntegrity, but no rule sits between clearing and testing the
        // message, so it returns true unless an exception occurs. New rules belong between those
        // two steps.
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        initExecMethodeClasse("DeleteIntegrity");
        
        try
        {
        	try
        	{
				this.mWD_sMessErreur.setValeur("");
				
				if (WDAPIChaine.sansEspace(this.mWD_sMessErreur).opDiff(""))
				{
					return new WDBooleen(false);
				}
			
	            refReturnValue = new WDBooleen(true);
	            return refReturnValue;
	        }
	        catch (WDException e)
	        {
	            this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claStatReport \r\n").opPlus(WDAPIVM.exceptionInfo()));
	            refReturnValue = new WDBooleen(false);
	            return refReturnValue;
	        }
        } finally
		{
            finExecMethodeClasse();
		}
    }
    
    // Find : Recherche un rapport par son identifiant
    public WDObjet fWD_find(WDObjet pReferenceReponse)
    {
        // Loads one report by id through an SQL query. The query text comes from a
        // GWDCclaStatReportTrt instance given the requested id, the result goes into a data
        // source, and its first row is copied in by UpdateObject. On each normal return after the
        // query has run, the data source is released.
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        initExecMethodeClasse("Find");
        
        try
        {
    		// The data source holds the query result and is named sdSource before the query runs.
    		WDObjet sdSource = new WDSourceDonnees();
    		// Takes the first call parameter as the id to look up.
    		WDObjet iRqIdStatReport = WDParametre.traiterParametre(pReferenceReponse, 1, true, 8);
			
    		try
    		{
				WDObjet oTrt = new WDInstance(new GWDCclaStatReportTrt());
				((WDSourceDonnees) sdSource).setNomSource("sdSource");
				// Its value is set to a fresh GUID from donneGUID before the query runs.
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				//Initialise les propriétés de la classe
				if (fWD_initObject().getBoolean() == false) 
				{
					return new WDBooleen(false);
				}
				
				// The id is passed to the query object's parameter field before its text is
				// requested, so the text is built for that id.
				oTrt.checkType(GWDCclaStatReportTrt.class).mWD_iRqIdStatReport.setValeur(iRqIdStatReport);
				
				// hExecuteRequeteSQL returns false on failure, and the message is replaced with
				// the file error details.
				if (WDAPIHF.hExecuteRequeteSQL(sdSource, oTrt.checkType(GWDCclaStatReportTrt.class).fWD_get_sRqStatReportText()).getBoolean() == false)
				{
					this.mWD_sMessErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un rapport.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				
				// Reads the first row; hEnDehors is true when the result is empty, meaning no
				// report has that id.
				WDAPIHF.hLitPremier(sdSource);
				if (WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					this.mWD_sMessErreur.setValeur(new WDChaineU("Rapport inconnu : ").opPlus(iRqIdStatReport).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErreur));
					// hAnnuleDeclaration frees the data source on this exit and on each later
					// exit.
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				
				//Renseigne l'objet à partir du résultat de la requête
				if (fWD_updateObject(sdSource).getBoolean() == false) 
				{
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				
				WDAPIHF.hAnnuleDeclaration(sdSource);
				refReturnValue = new WDBooleen(true);
				return refReturnValue;
    		}
    		catch (WDException e)
    		{
    			this.mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claStatReport \r\n").opPlus(WDAPIVM.exceptionInfo()));
    			refReturnValue = new WDBooleen(false);
    			return refReturnValue;
    		}
        } finally
		{
        	finExecMethodeClasse();
		}
    }
    
    // Get_StringToHash : Crée la chaîne à signer
    public WDObjet fWD_get_StringToHash()
    {
        // Builds the text that UpdateFile signs. It joins with commas the amount:rate pairs, the
        // total, the date and time, the type and number, the first-signature flag and the previous
        // signature, and inserts the real perpetual total when a version is set. It only reads
        // fields and returns a new string.
        WDObjet refReturnValue = WDVarNonAllouee.ref;
        
        initExecMethodeClasse("Get_StringToHash");
        
    	try
    	{
			// Collects the amount:rate pairs. A bar is added only before a pair that follows
			// another, so zero amounts leave no empty slots.
			WDObjet LOC_sTemp1 = new WDChaineU();
			refReturnValue = new WDChaineU();
			
			// Montants par taux : "montant:taux" séparés par "|"
			if (mWD_mAmountInTax1.opDiff(0))
			{
				// Amount and rate are each multiplied by 100 and rounded. For example, amount
				// 12.50 at rate 5.5 gives 1250:0550, with 04d padding the rate to four digits.
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax1.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate1.opMult(100), 0), "04d"))));
			}
				
			// Continuing the example, amount 3.00 at rate 20 adds |300:2000, giving
			// 1250:0550|300:2000.
			if (mWD_mAmountInTax2.opDiff(0))
			{
				// The separator test looks at the text built so far, not at the previous amount,
				// so pair 2 has no bar in front of it when amount 1 is 0.
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax2.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate2.opMult(100), 0), "04d"))));
			}
				
			if (mWD_mAmountInTax3.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax3.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate3.opMult(100), 0), "04d"))));
			}
				
			if (mWD_mAmountInTax4.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax4.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate4.opMult(100), 0), "04d"))));
			}
				
			if (mWD_mAmountInTax5.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax5.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate5.opMult(100), 0), "04d"))));
			}
				
			if (mWD_mAmountInTax6.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax6.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate6.opMult(100), 0), "04d"))));
			}
			
			if (mWD_mAmountInTax7.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax7.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate7.opMult(100), 0), "04d"))));
			}
				
			if (mWD_mAmountInTax8.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax8.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate8.opMult(100), 0), "04d"))));
			}
				
			if (mWD_mAmountInTax9.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax9.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate9.opMult(100), 0), "04d"))));
			}
				
			if (mWD_mAmountInTax10.opDiff(0))
			{
				if (LOC_sTemp1.opDiff(""))
					LOC_sTemp1.setValeur(LOC_sTemp1.opPlus("|"));
				
				LOC_sTemp1.setValeur(LOC_sTemp1.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_mAmountInTax10.opMult(100), 0), "d")
						.opPlus(":").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(mWD_rTaxRate10.opMult(100), 0), "04d"))));
			}
			
			// Rapports sans version de logiciel
			if (mWD_sSoftwareVersion.opEgalSouple(""))
			{
				// Empty version: pairs, total, date and time, type and number, flag and previous
				// signature, without the real perpetual total.
				refReturnValue.setValeur(LOC_sTemp1);
				// The total is multiplied by 100 and formatted with d, with no call to arrondi
				// here; 150.00 gives 15000.
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(WDAPINum.numeriqueVersChaine(this.mWD_mTotalInTax.opMult(100), "d"))));
				// Date and time are joined with no separator, and the time is cut to its first six
				// characters.
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(this.mWD_dCreateDate.opPlus(WDAPIChaine.gauche(this.mWD_hCreateTime,6)))));
				// The type is written without padding, followed by the number padded to fifteen
				// digits; type 1 with number 42 gives 1000000000000042.
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(WDAPINum.numeriqueVersChaine(this.mWD_iType, "d")).opPlus(WDAPINum.numeriqueVersChaine(this.mWD_iNumber, "015d"))));
				// N when this is the first signature of its chain, O otherwise.
				if (this.mWD_bSignatureFirst.getBoolean())
				{
					refReturnValue.setValeur(refReturnValue.opPlus(",N"));
				}else
				{
					refReturnValue.setValeur(refReturnValue.opPlus(",O"));
				}
				// The previous signature ends the string, so nothing follows the comma when the
				// field is empty.
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(this.mWD_sSignaturePrevious)));
				
			// Rapports avec version de logiciel : ajoute le total perpétuel réel
			}else
			{
				// With a version: the same layout, with the real perpetual total times 100
				// inserted right after the report total; a real total of 900.00 adds ,90000.
				refReturnValue.setValeur(LOC_sTemp1);
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(WDAPINum.numeriqueVersChaine(this.mWD_mTotalInTax.opMult(100), "d"))));
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(WDAPINum.numeriqueVersChaine(this.mWD_mPerpetualInTaxReal.opMult(100), "d"))));
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(this.mWD_dCreateDate.opPlus(WDAPIChaine.gauche(this.mWD_hCreateTime,6)))));
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(WDAPINum.numeriqueVersChaine(this.mWD_iType, "d")).opPlus(WDAPINum.numeriqueVersChaine(this.mWD_iNumber, "015d"))));
				if (this.mWD_bSignatureFirst.getBoolean())
				{
					refReturnValue.setValeur(refReturnValue.opPlus(",N"));
				}else
				{
					refReturnValue.setValeur(refReturnValue.opPlus(",O"));
				}
				refReturnValue.setValeur(refReturnValue.opPlus(new WDChaineU(",").opPlus(this.mWD_sSignaturePrevious)));
			}
			
			// The accumulated string is returned and no field has been changed.
			return refReturnValue;
        } finally
		{
        	finExecMethodeClasse();
		}
    }
    
    // </méthodes utilisateur : claStatReport>
	
	@Override
	public int getModeContexteHF()
	{
		// Fixed value returned to the framework when it asks for this class's HF context mode.
		return 1;
	}
}
