/*
 * Maps one row of the HF data file "journaltpv" onto an object and writes it back, chaining a
 * signature from each new row to the row before it. fWD_initObject resets every member,
 * fWD_updateObject copies the columns of a query row into the members, and fWD_find and
 * fWD_find_FromRq combine the two to load one entry. fWD_updateIntegrity checks the members before
 * a save, and fWD_updateFile inserts or modifies the row. On insert it reads the previous row's
 * signature, builds a text with fWD_get_StringToHash and stores the result of
 * GWDCclaElectronicSignature's fWD_rSA_Encrypt call. Errors are written into the private
 * mWD_sMessErr, which callers read through fWD_get_sMessErr after a method returns false.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTpvJournal extends WDClasse
{
	/**
	 * Zero marks an entry that is not yet stored: fWD_updateFile inserts when it is 0 and modifies
	 * otherwise. After an insert it holds the id generated by the file. It is also the first field
	 * of the signed text.
	 */
	public WDObjet mWD_iIdTpvJournal = new WDEntier4();
	public WDObjet mWD_dOperDate = new WDDate();
	/**
	 * Only the first 6 characters of this value are used, both in the duplicate filter of
	 * fWD_updateIntegrity and in the signed text.
	 */
	public WDObjet mWD_hOperHour = new WDHeure();
	public WDObjet mWD_iPostNumber = new WDEntier4();
	/**
	 * Drives the checks in fWD_updateIntegrity: value 2 enables the comment and duplicate checks,
	 * and value 3 enables the check that mWD_mOperValue1 does not exceed mWD_mOperValue2.
	 */
	public WDObjet mWD_iOperType = new WDEntier4();
	public WDObjet mWD_iOperCode = new WDEntier4();
	public WDObjet mWD_iCashRegisterNum = new WDEntier4();
	public WDObjet mWD_sOperWording = new WDChaineU();
	public WDObjet mWD_mOperValue1 = new WDMonetaire();
	public WDObjet mWD_mOperValue2 = new WDMonetaire();
	public WDObjet mWD_dExportDate = new WDDate();
	public WDObjet mWD_sLoginCode = new WDChaineU();
	public WDObjet mWD_sLoginName = new WDChaineU();
	/**
	 * fWD_updateFile fills this only on insert, from the executable's version.
	 * fWD_get_StringToHash picks its field layout by whether it is empty.
	 */
	public WDObjet mWD_sSoftwareVersion = new WDChaineU();
	public WDObjet mWD_sComment = new WDChaineU();
	/**
	 * Set by fWD_updateFile on insert: true when no earlier row exists or the earlier row has an
	 * empty signature. It becomes ",N" (true) or ",O" (false) in the signed text.
	 */
	public WDObjet mWD_bSignatureFirst = new WDBooleen();
	/**
	 * Signature of the row just before this one in id order; it stays empty for the first entry of
	 * a chain.
	 */
	public WDObjet mWD_sSignaturePrevious = new WDChaineU();
	public WDObjet mWD_sSignature = new WDChaineU();
	public WDObjet mWD_iIdTypeReg = new WDEntier4();
	public WDObjet mWD_iIdLogin = new WDEntier4();
	public WDObjet mWD_iIdStatReport = new WDEntier4();
	public WDObjet mWD_iIdStatReportMonth = new WDEntier4();
	public WDObjet mWD_iIdStatReportYear = new WDEntier4();
	/**
	 * Filled from query columns only; fWD_updateFile never writes this or mWD_sTypeRegCode to the
	 * file. The code is used by fWD_get_Xml.
	 */
	public WDObjet mWD_sTypeRegLibelle = new WDChaineU();
	public WDObjet mWD_sTypeRegCode = new WDChaineU();
	/**
	 * Error text for the last failed call. Some methods replace it and others append to it, so its
	 * content depends on which method ran last.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();
	
	/**
	 * Runs fWD_initObject between the framework's constructor bracket calls. The finally block
	 * ensures the bracket is closed even if the initialisation throws.
	 */
	public GWDCclaTpvJournal()
	{
		initExecConstructeurClasse();
		try
		{
			fWD_initObject();
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}
	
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
	@Override
	protected WDObjet getMembreByName(String p_sNom)
	{
		if(p_sNom.equals("iidtpvjournal"))
			return mWD_iIdTpvJournal;
		if(p_sNom.equals("doperdate"))
			return mWD_dOperDate;
		if(p_sNom.equals("hoperhour"))
			return mWD_hOperHour;
		if(p_sNom.equals("ipostnumber"))
			return mWD_iPostNumber;
		if(p_sNom.equals("iopertype"))
			return mWD_iOperType;
		if(p_sNom.equals("iopercode"))
			return mWD_iOperCode;
		if(p_sNom.equals("icashregisternum"))
			return mWD_iCashRegisterNum;
		if(p_sNom.equals("soperwording"))
			return mWD_sOperWording;
		if(p_sNom.equals("mopervalue1"))
			return mWD_mOperValue1;
		if(p_sNom.equals("mopervalue2"))
			return mWD_mOperValue2;
		if(p_sNom.equals("dexportdate"))
			return mWD_dExportDate;
		if(p_sNom.equals("slogincode"))
			return mWD_sLoginCode;
		if(p_sNom.equals("sloginname"))
			return mWD_sLoginName;
		if(p_sNom.equals("ssoftwareversion"))
			return mWD_sSoftwareVersion;
		if(p_sNom.equals("scomment"))
			return mWD_sComment;
		if(p_sNom.equals("bsignaturefirst"))
			return mWD_bSignatureFirst;
		if(p_sNom.equals("ssignatureprevious"))
			return mWD_sSignaturePrevious;
		if(p_sNom.equals("ssignature"))
			return mWD_sSignature;
		if(p_sNom.equals("iidtypereg"))
			return mWD_iIdTypeReg;
		if(p_sNom.equals("iidlogin"))
			return mWD_iIdLogin;
		if(p_sNom.equals("iidstatreport"))
			return mWD_iIdStatReport;
		if(p_sNom.equals("iidstatreportmonth"))
			return mWD_iIdStatReportMonth;
		if(p_sNom.equals("iidstatreportyear"))
			return mWD_iIdStatReportYear;
		if(p_sNom.equals("stypereglibelle"))
			return mWD_sTypeRegLibelle;
		if(p_sNom.equals("styperegcode"))
			return mWD_sTypeRegCode;
		if(p_sNom.equals("smesserr"))
			return mWD_sMessErr;
		return super.getMembreByName(p_sNom);
	}
	@Override
	protected boolean getMembreByIndex(int p_nIndice, Membre p_aMembre)
	{
		switch(p_nIndice)
		{
			case 0:
				p_aMembre.m_refMembre = mWD_iIdTpvJournal;
				p_aMembre.m_strNomMembre = "mWD_iIdTpvJournal";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iIdTpvJournal";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				p_aMembre.m_refMembre = mWD_dOperDate;
				p_aMembre.m_strNomMembre = "mWD_dOperDate";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "dOperDate";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				p_aMembre.m_refMembre = mWD_hOperHour;
				p_aMembre.m_strNomMembre = "mWD_hOperHour";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "hOperHour";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				p_aMembre.m_refMembre = mWD_iPostNumber;
				p_aMembre.m_strNomMembre = "mWD_iPostNumber";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iPostNumber";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4:
				p_aMembre.m_refMembre = mWD_iOperType;
				p_aMembre.m_strNomMembre = "mWD_iOperType";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iOperType";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5:
				p_aMembre.m_refMembre = mWD_iOperCode;
				p_aMembre.m_strNomMembre = "mWD_iOperCode";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iOperCode";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6:
				p_aMembre.m_refMembre = mWD_iCashRegisterNum;
				p_aMembre.m_strNomMembre = "mWD_iCashRegisterNum";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iCashRegisterNum";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7:
				p_aMembre.m_refMembre = mWD_sOperWording;
				p_aMembre.m_strNomMembre = "mWD_sOperWording";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sOperWording";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 8:
				p_aMembre.m_refMembre = mWD_mOperValue1;
				p_aMembre.m_strNomMembre = "mWD_mOperValue1";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "mOperValue1";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 9:
				p_aMembre.m_refMembre = mWD_mOperValue2;
				p_aMembre.m_strNomMembre = "mWD_mOperValue2";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "mOperValue2";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 10:
				p_aMembre.m_refMembre = mWD_dExportDate;
				p_aMembre.m_strNomMembre = "mWD_dExportDate";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "dExportDate";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 11:
				p_aMembre.m_refMembre = mWD_sLoginCode;
				p_aMembre.m_strNomMembre = "mWD_sLoginCode";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sLoginCode";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 12:
				p_aMembre.m_refMembre = mWD_sLoginName;
				p_aMembre.m_strNomMembre = "mWD_sLoginName";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sLoginName";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 13:
				p_aMembre.m_refMembre = mWD_sSoftwareVersion;
				p_aMembre.m_strNomMembre = "mWD_sSoftwareVersion";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sSoftwareVersion";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 14:
				p_aMembre.m_refMembre = mWD_sComment;
				p_aMembre.m_strNomMembre = "mWD_sComment";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sComment";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 15:
				p_aMembre.m_refMembre = mWD_bSignatureFirst;
				p_aMembre.m_strNomMembre = "mWD_bSignatureFirst";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "bSignatureFirst";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 16:
				p_aMembre.m_refMembre = mWD_sSignaturePrevious;
				p_aMembre.m_strNomMembre = "mWD_sSignaturePrevious";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sSignaturePrevious";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 17:
				p_aMembre.m_refMembre = mWD_sSignature;
				p_aMembre.m_strNomMembre = "mWD_sSignature";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sSignature";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 18:
				p_aMembre.m_refMembre = mWD_iIdTypeReg;
				p_aMembre.m_strNomMembre = "mWD_iIdTypeReg";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iIdTypeReg";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 19:
				p_aMembre.m_refMembre = mWD_iIdLogin;
				p_aMembre.m_strNomMembre = "mWD_iIdLogin";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iIdLogin";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 20:
				p_aMembre.m_refMembre = mWD_iIdStatReport;
				p_aMembre.m_strNomMembre = "mWD_iIdStatReport";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iIdStatReport";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 21:
				p_aMembre.m_refMembre = mWD_iIdStatReportMonth;
				p_aMembre.m_strNomMembre = "mWD_iIdStatReportMonth";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iIdStatReportMonth";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 22:
				p_aMembre.m_refMembre = mWD_iIdStatReportYear;
				p_aMembre.m_strNomMembre = "mWD_iIdStatReportYear";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "iIdStatReportYear";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 23:
				p_aMembre.m_refMembre = mWD_sTypeRegLibelle;
				p_aMembre.m_strNomMembre = "mWD_sTypeRegLibelle";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sTypeRegLibelle";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 24:
				p_aMembre.m_refMembre = mWD_sTypeRegCode;
				p_aMembre.m_strNomMembre = "mWD_sTypeRegCode";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sTypeRegCode";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 25:
				p_aMembre.m_refMembre = mWD_sMessErr;
				p_aMembre.m_strNomMembre = "mWD_sMessErr";
				p_aMembre.m_bStatique = false;
				p_aMembre.m_strNomMembreWL = "sMessErr";
				p_aMembre.m_bSerialisable = true;
				p_aMembre.m_strNomSerialisation = null;
				p_aMembre.m_strMapping = null;
				p_aMembre.m_nOptCopie = 0;
				p_aMembre.m_nOptCopieEltTableau = 0;
				return true;
		}
		return super.getMembreByIndex(p_nIndice - 26, p_aMembre);
	}
	@Override
	protected WDPropriete getProprieteByName(String p_sNom)
	{
		return super.getProprieteByName(p_sNom);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int p_nIndice)
	{
		// The class declares no properties of its own, so indices are passed to the parent
		// unshifted.
		return super.getProprieteByIndex(0 + p_nIndice);
	}
	public static void init()
	{
		// Registers the class under its language name "claTpvJournal" with an empty declaration
		// section.
		initDeclarationClasse("claTpvJournal");
		finDeclarationClasse();
	}
	/**
	 * Puts every member back to its empty value: numbers and money to 0, strings to "", the date
	 * and hour members to "", and the boolean to false. mWD_sMessErr is cleared too. Always
	 * returns true. It is called by the constructor, by fWD_find and by fWD_find_FromRq before a
	 * row is copied in.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdTpvJournal.setValeur(0);
			mWD_dOperDate.setValeur("");
			mWD_hOperHour.setValeur("");
			mWD_iPostNumber.setValeur(0);
			mWD_iOperType.setValeur(0);
			mWD_iOperCode.setValeur(0);
			mWD_iCashRegisterNum.setValeur(0);
			mWD_sOperWording.setValeur("");
			mWD_mOperValue1.setValeur(0);
			mWD_mOperValue2.setValeur(0);
			mWD_dExportDate.setValeur("");
			mWD_sLoginCode.setValeur("");
			mWD_sLoginName.setValeur("");
			mWD_sSoftwareVersion.setValeur("");
			mWD_sComment.setValeur("");
			mWD_bSignatureFirst.setValeur(false);
			mWD_sSignaturePrevious.setValeur("");
			mWD_sSignature.setValeur("");
			mWD_iIdTypeReg.setValeur(0);
			mWD_iIdLogin.setValeur(0);
			mWD_iIdStatReport.setValeur(0);
			mWD_iIdStatReportMonth.setValeur(0);
			mWD_iIdStatReportYear.setValeur(0);
			mWD_sTypeRegLibelle.setValeur("");
			mWD_sTypeRegCode.setValeur("");
			mWD_sMessErr.setValeur("");
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Copies the columns of the current query row into the members. The column names must match
	 * the aliases used by the query. Members are overwritten one by one without a reset, so
	 * callers reset the object first. mWD_sMessErr is not touched unless a WDException occurs, in
	 * which case the message replaces it and false is returned.
	 */
	public WDObjet fWD_updateObject(final WDObjet p_cRqJournalTpv)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdTpvJournal.setValeur(p_cRqJournalTpv.get("JournalId"));
			mWD_dOperDate.setValeur(p_cRqJournalTpv.get("JournalOperDate"));
			mWD_hOperHour.setValeur(p_cRqJournalTpv.get("JournalOperHour"));
			mWD_iPostNumber.setValeur(p_cRqJournalTpv.get("JournalPostNumber"));
			mWD_iOperType.setValeur(p_cRqJournalTpv.get("JournalOperType"));
			mWD_iOperCode.setValeur(p_cRqJournalTpv.get("JournalOperCode"));
			mWD_iCashRegisterNum.setValeur(p_cRqJournalTpv.get("JournalCashRegisterNum"));
			mWD_sOperWording.setValeur(p_cRqJournalTpv.get("JournalOperWording"));
			mWD_mOperValue1.setValeur(p_cRqJournalTpv.get("JournalOperValue1"));
			mWD_mOperValue2.setValeur(p_cRqJournalTpv.get("JournalOperValue2"));
			mWD_dExportDate.setValeur(p_cRqJournalTpv.get("JournalExportDate"));
			mWD_sLoginCode.setValeur(p_cRqJournalTpv.get("JournalLoginCode"));
			mWD_sLoginName.setValeur(p_cRqJournalTpv.get("JournalLoginName"));
			mWD_sSoftwareVersion.setValeur(p_cRqJournalTpv.get("JournalSoftwareVersion"));
			mWD_sComment.setValeur(p_cRqJournalTpv.get("JournalComment"));
			mWD_bSignatureFirst.setValeur(p_cRqJournalTpv.get("JournalSignatureFirst"));
			mWD_sSignaturePrevious.setValeur(p_cRqJournalTpv.get("JournalSignaturePrevious"));
			mWD_sSignature.setValeur(p_cRqJournalTpv.get("JournalSignature"));
			mWD_iIdTypeReg.setValeur(p_cRqJournalTpv.get("TypeRegId"));
			mWD_iIdLogin.setValeur(p_cRqJournalTpv.get("LoginId"));
			mWD_iIdStatReport.setValeur(p_cRqJournalTpv.get("StatReportId"));
			mWD_iIdStatReportMonth.setValeur(p_cRqJournalTpv.get("StatReportMonthId"));
			mWD_iIdStatReportYear.setValeur(p_cRqJournalTpv.get("StatReportYearId"));
			mWD_sTypeRegLibelle.setValeur(p_cRqJournalTpv.get("TypeRegLibelle"));
			mWD_sTypeRegCode.setValeur(p_cRqJournalTpv.get("TypeRegCode"));
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur fatale dans la méthode UpdateObject() de la classe claTpvJournal.\r\n")).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Journal rows cannot be deleted through this class: every call sets the refusal message and
	 * returns false.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			mWD_sMessErr.setValeur("Suppression impossible sur le fichier journal");
			return new WDBooleen(false);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur Fatale dans la méthode DeleteFile de la classe claTpvJournal.\r\n")).opPlus(WDAPIVM.exceptionInfo(1)));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Loads one entry by id. A query text is taken from a GWDCclaTpvJournalTrt instance after its
	 * id member is set, and it is run into a data source. The first row of the result is then
	 * copied into the members. Returns false with a message if the query fails, if no row is
	 * found, or if the copy fails.
	 */
	public WDObjet fWD_find(final WDObjet p_iIdJournal)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDObjet cRqResult = WDVarNonAllouee.ref;
			cRqResult = new WDSourceDonnees();
			// Converts the argument to the expected parameter type before it is handed to the
			// query object.
			WDObjet iIdJournal = WDParametre.traiterParametre(p_iIdJournal, 1, false, 8);
			WDObjet cRqJournalTpv;
			try
			{
				cRqJournalTpv = new WDInstance(new GWDCclaTpvJournalTrt());
				((WDSourceDonnees) cRqResult).setNomSource("sdSource");
				// Gives the data source a newly generated GUID as its value before the query runs.
				cRqResult.setValeur(WDAPIDiversSTD.donneGUID(0));
				// Clears the members and mWD_sMessErr, so a failed lookup leaves an empty object
				// rather than a previous entry.
				if (!fWD_initObject().getBoolean())
					return new WDBooleen(false);
				// The id must be set on the query object before its text is read on the next line,
				// since the text is built from it.
				cRqJournalTpv.<GWDCclaTpvJournalTrt> checkType(GWDCclaTpvJournalTrt.class).mWD_iRqIdTpvJournal.setValeur(iIdJournal);
				if (!WDAPIHF.hExecuteRequeteSQL(cRqResult, cRqJournalTpv.<GWDCclaTpvJournalTrt> checkType(GWDCclaTpvJournalTrt.class).fWD_get_sRqTpvJournalText()).getBoolean())
				{
					mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection d'un événement du journal.\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(cRqResult);
				// hEnDehors is true when hLitPremier found no row, which means no entry has this
				// id.
				if (WDAPIHF.hEnDehors(cRqResult).getBoolean())
				{
					mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Evénement inconnu : ")).opPlus(iIdJournal).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
					// The query declaration is released on the not-found path, the copy-failure
					// path and the success path alike.
					WDAPIHF.hAnnuleDeclaration(cRqResult);
					return new WDBooleen(false);
				}
				if (!fWD_updateObject(cRqResult).getBoolean())
				{
					WDAPIHF.hAnnuleDeclaration(cRqResult);
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(cRqResult);
				return new WDBooleen(true);
			}
			catch (WDException e)
			{
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur dans la méthode Find de la classe claTpvJournal \r\n")).opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Returns the member itself, so the text reflects the last call that wrote to it.
	 */
	public WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try
		{
			return mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Writes the members to "journaltpv". When the id is 0 it inserts a new row and signs it;
	 * otherwise it modifies the existing row with that id. Signature columns are written only on
	 * insert, so a later modification keeps the signature made when the row was created. It
	 * performs no validation itself; fWD_updateIntegrity holds the checks.
	 */
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet bAjout = new WDBooleen();
			try
			{
				if (mWD_iIdTpvJournal.opEgal(0))
				{
					bAjout.setValeur(true);
					// hRaz clears the file's record buffer so that columns not set below start
					// empty in the new row.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"));
					mWD_sSoftwareVersion.setValeur(WDAPIExe.exeInfo("VERSION"));
				}
				else
				{
					// For an update the row is located by id first, because hModifie writes back
					// the row the file is positioned on.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"), WDAPIHF.getRubriqueSansCasseNiAccent("idjournaltpv"), mWD_iIdTpvJournal);
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journaltpv")).getBoolean())
					{
						// The not-found text is appended to the existing message instead of
						// replacing it.
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("L'événement du journal n'existe pas : ")).opPlus(mWD_iIdTpvJournal).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				// Every column except the id and the three signature columns is copied from the
				// members. This part is shared by the insert and the update paths.
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("operdate").setValeur(mWD_dOperDate);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("operhour").setValeur(mWD_hOperHour);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("postnumber").setValeur(mWD_iPostNumber);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("opertype").setValeur(mWD_iOperType);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("opercode").setValeur(mWD_iOperCode);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("cashregisternum").setValeur(mWD_iCashRegisterNum);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("operwording").setValeur(mWD_sOperWording);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("opervalue1").setValeur(mWD_mOperValue1);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("opervalue2").setValeur(mWD_mOperValue2);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("exportdate").setValeur(mWD_dExportDate);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("logincode").setValeur(mWD_sLoginCode);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("loginname").setValeur(mWD_sLoginName);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("softwareversion").setValeur(mWD_sSoftwareVersion);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("comment").setValeur(mWD_sComment);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("idtypereg").setValeur(mWD_iIdTypeReg);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("idlogin").setValeur(mWD_iIdLogin);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("idstatreport").setValeur(mWD_iIdStatReport);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("idstatreportmonth").setValeur(mWD_iIdStatReportMonth);
				WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("idstatreportyear").setValeur(mWD_iIdStatReportYear);
				if (bAjout.getBoolean())
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"));
					// ErreurDetectee reports whether the preceding HF call failed, so it must be
					// checked right after hAjoute.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Ajout impossible au journal \r\n")).opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
					// The id generated by the insert is read back from the buffer. The signed text
					// begins with this id, so hashing can only happen after this step.
					mWD_iIdTpvJournal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("idjournaltpv"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"), WDAPIHF.getRubriqueSansCasseNiAccent("idjournaltpv"), mWD_iIdTpvJournal);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journaltpv")).getBoolean())
					{
						// Moves to the previous row in id order to find the chain link. Example:
						// if the new row has id 42 and row 41 has signature "S41", then
						// mWD_bSignatureFirst becomes false and mWD_sSignaturePrevious becomes
						// "S41". If there is no earlier row, or its signature is empty, the new
						// row starts a chain.
						WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"), WDAPIHF.getRubriqueSansCasseNiAccent("idjournaltpv"));
						if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("journaltpv")).getBoolean() || WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("signature").opEgalSouple(""))
						{
							mWD_bSignatureFirst.setValeur(true);
						}
						else
						{
							mWD_bSignatureFirst.setValeur(false);
							mWD_sSignaturePrevious.setValeur(WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("signature"));
						}
					}
					// The signing object is reset, given the text from fWD_get_StringToHash, and
					// asked to sign it. On failure its own message is copied into mWD_sMessErr. At
					// that point the row is already stored, but without a signature.
					GWDCclaElectronicSignature.fWD_initObject();
					GWDCclaElectronicSignature.mWD_sStringToEncrypt.setValeur(fWD_get_StringToHash());
					if (!GWDCclaElectronicSignature.fWD_rSA_Encrypt().getBoolean())
					{
						mWD_sMessErr.setValeur(GWDCclaElectronicSignature.mWD_sMessErr);
						return new WDBooleen(false);
					}
					mWD_sSignature.setValeur(GWDCclaElectronicSignature.mWD_sStringEncrypted);
					// hLitPrecedent moved the file position away, so the new row is located again
					// before its signature columns are filled and saved with hModifie.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"), WDAPIHF.getRubriqueSansCasseNiAccent("idjournaltpv"), mWD_iIdTpvJournal);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journaltpv")).getBoolean())
					{
						WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("signaturefirst").setValeur(mWD_bSignatureFirst);
						WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("signatureprevious").setValeur(mWD_sSignaturePrevious);
						WDAPIHF.getFichierSansCasseNiAccent("journaltpv").getRubriqueSansCasseNiAccent("signature").setValeur(mWD_sSignature);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"));
						if (WDObjet.ErreurDetectee.getBoolean())
						{
							mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Impossible d’apposer la signature du journal\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
							return new WDBooleen(false);
						}
					}
				}
				else
				{
					// On the update path hModifie saves the row read at the start; its signature
					// columns keep their stored values.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"));
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Modification  impossible du journal\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch (WDException e)
			{
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur fatale dans la méthode UpdateFile de ClaJournalTpv")).opPlus(WDAPIVM.exceptionInfo(1)));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Validates the members before a save. It clears mWD_sMessErr, appends one line for each
	 * failed rule, and returns false if any text was appended. Example: with type 2, values 100
	 * and 95 and an empty comment, the first rule fails; a matching duplicate row adds a second
	 * line, and both lines are kept.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			IWDParcours p_cRqParcours;
			mWD_sMessErr.setValeur("");
			if (mWD_iOperType.opEgal(2))
			{
				// Both sides of the single & are evaluated. The rule fails only when the two
				// amounts differ and the comment is exactly empty.
				if (mWD_mOperValue1.opDiff(mWD_mOperValue2) & mWD_sComment.opEgal(""))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("La description est obligatoire si un écart existe.\r\n"));
				}
				p_cRqParcours = null;
				try
				{
					// The duplicate check runs on every save of a type 2 entry, including updates,
					// and it excludes the entry's own id.
					p_cRqParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("journaltpv"), null, ((WDObjet) new WDChaineU("JOURNALTPV.OperDate='")).opPlus(mWD_dOperDate).opPlus("' AND JOURNALTPV.OperHour = '").opPlus(WDAPIChaine.gauche(mWD_hOperHour, 6)).opPlus("' AND JOURNALTPV.OperType = ").opPlus(mWD_iOperType).opPlus(" AND JOURNALTPV.IDTYPEREG =").opPlus(mWD_iIdTypeReg).opPlus(" AND JOURNALTPV.PostNumber=").opPlus(mWD_iPostNumber).opPlus(" AND JOURNALTPV.IDJOURNALTPV <> ").opPlus(mWD_iIdTpvJournal).getString(), true);
					// Any row returned by the filter counts as a duplicate. The filter compares
					// date, the first 6 characters of the hour, operation type, IDTYPEREG and post
					// number.
					if (p_cRqParcours.testParcours())
					{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Impossible d'enregistrer le contrôle de caisse un enregistrement existe déjà correspondant aux informations saisies.\r\n"));
					}
				}
				finally
				{
					// finParcours runs in the finally block, so the browse is closed even if
					// testParcours throws.
					if (p_cRqParcours != null)
						p_cRqParcours.finParcours();
				}
			}
			if (mWD_iOperType.opEgal(3))
			{
				// Only a strictly greater first amount is rejected. For example 120 against 100
				// fails, while 100 against 100 passes.
				if (mWD_mOperValue1.opSup(mWD_mOperValue2))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Impossible de prélever plus que le total en caisse.\r\n"));
				}
			}
			if (!mWD_sMessErr.opEgalSouple(""))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur fatale détecté dans la méthode UpdateIntegrity de la classe claTpvJournal.\r\n")).opPlus(WDAPIVM.exceptionInfo(1)));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Loads the object from a query row that the caller has already positioned. No SQL is run
	 * here. The members are reset first, so columns missing from the row cannot leave old values
	 * behind.
	 */
	public WDObjet fWD_find_FromRq(final WDObjet p_cRqJournalTpv)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if (!fWD_initObject().getBoolean())
				return new WDBooleen(false);
			if (!fWD_updateObject(p_cRqJournalTpv).getBoolean())
				return new WDBooleen(false);
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			// The exception text is placed before whatever mWD_sMessErr already held, so an
			// earlier message is kept at the end.
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTpvJournal\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			// Because the message is set just before the test, the blank check always finds text
			// and the method always returns false.
			mWD_sMessErr.setValeur("Suppression impossible sur le fichier journal");
			if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Builds an XML string for the entry. The document "CTRLCAISSE-OBJET" gets a FONDCAISSEDETAIL
	 * node, then nodes CONSTATE (first amount), REELLE (second amount), TYPEREG (type code),
	 * COMMENT and CODE (entry id). Returns "" when the document cannot be created or an exception
	 * occurs.
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet sXml;
			sXml = new WDChaineU();
			WDObjet sDocXml;
			sDocXml = new WDChaineU();
			try
			{
				sDocXml.setValeur("CTRLCAISSE-OBJET");
				if (!WDAPIXmlClassic.xmlDocument(sDocXml.getString()).getBoolean())
				{
					// In this case an error dialog is shown and mWD_sMessErr is left unchanged;
					// only the exception path writes the message.
					WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Création impossible du document XML d'une ligne de vendeur\r\n")).opPlus(WDAPIVM.erreurInfo()).getString());
					return new WDChaineU("");
				}
				WDAPIXmlClassic.xmlAjouteFils(sDocXml.getString(), "FONDCAISSEDETAIL", "", true);
				WDAPIXmlClassic.xmlAjouteFils(sDocXml.getString(), "CONSTATE", WDAPINum.numeriqueVersChaine(mWD_mOperValue1).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(sDocXml.getString(), "REELLE", WDAPINum.numeriqueVersChaine(mWD_mOperValue2).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(sDocXml.getString(), "TYPEREG", (mWD_sTypeRegCode).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(sDocXml.getString(), "COMMENT", mWD_sComment.getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(sDocXml.getString(), "CODE", WDAPINum.numeriqueVersChaine(mWD_iIdTpvJournal).getString(), false);
				// The string is built before xmlTermine, because terminating releases the document
				// named by sDocXml.
				sXml.setValeur(WDAPIXml.xmlConstruitChaine(sDocXml));
				WDAPIXmlClassic.xmlTermine(sDocXml.getString());
			}
			catch (WDException e)
			{
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur fatal dans la méthode Get_Xml de la classe cLogin \r\n")).opPlus(WDAPIVM.exceptionInfo()));
				return new WDChaineU("");
			}
			return sXml;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * The signed text joins the id, operation code, a text field, date with hour, a login field,
	 * post number, the chain flag and the previous signature, separated by commas. When
	 * mWD_sSoftwareVersion is empty, the text field is the operation wording and the login field
	 * is the numeric login id. When a version is present, the comment is used with its commas and
	 * CRLFs removed, together with the login code. Example with a version: id 42, code 7, comment
	 * "a,b", date D, hour "123045…", login "L1", post 3, not first, previous "P" gives
	 * "42,7,ab,D123045,L1,3,O,P".
	 */
	public WDObjet fWD_get_StringToHash()
	{
		initExecMethodeClasse("Get_StringToHash");
		try
		{
			// Comma-separated fields signed for the journal chain; records with a software version use the cleaned comment and login code
			WDObjet mWD_sStringToHash;
			mWD_sStringToHash = new WDChaineU();
			if (mWD_sSoftwareVersion.opEgalSouple(""))
			{
				mWD_sStringToHash.setValeur(mWD_iIdTpvJournal);
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_iOperCode)));
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_sOperWording)));
				// The date and the first 6 characters of the hour are joined with no separator
				// between them.
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_dOperDate.opPlus(WDAPIChaine.gauche(mWD_hOperHour, 6)))));
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_iIdLogin)));
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_iPostNumber)));
				if (mWD_bSignatureFirst.getBoolean())
				{
					mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(",N"));
				}
				else
				{
					mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(",O"));
				}
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_sSignaturePrevious)));
			}
			else
			{
				mWD_sStringToHash.setValeur(mWD_iIdTpvJournal);
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_iOperCode)));
				// Removing commas keeps the number of comma-separated fields fixed whatever the
				// comment contains. Line breaks are removed too.
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(WDAPIChaine.remplace(WDAPIChaine.remplace(mWD_sComment, new WDChaineU(","), new WDChaineU("")), new WDChaineU("\r\n"), new WDChaineU("")))));
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_dOperDate.opPlus(WDAPIChaine.gauche(mWD_hOperHour, 6)))));
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_sLoginCode)));
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_iPostNumber)));
				if (mWD_bSignatureFirst.getBoolean())
				{
					mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(",N"));
				}
				else
				{
					mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(",O"));
				}
				mWD_sStringToHash.setValeur(mWD_sStringToHash.opPlus(((WDObjet) new WDChaineU(",")).opPlus(mWD_sSignaturePrevious)));
			}
			return mWD_sStringToHash;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Nothing to release: every member is a framework value object owned by this instance.
	 */
	@Override
	protected void destructeur()
	{
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
