package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Holds the company identity strings plus an error text. Every field starts empty. UpdateObject
 * refills the fields from the "SOCIETE" parameter section. Failures are reported through sMessErr
 * and a false return rather than by throwing.
 */
class GWDCclaCompanyInformation extends WDClasse
{

	// MÃ©morisation des donnÃ©es membres.
	public WDObjet mWD_sCompanyName = new WDChaineU();
	public WDObjet mWD_sCompanyAddress = new WDChaineU();
	public WDObjet mWD_sCompanyAddress2 = new WDChaineU();
	public WDObjet mWD_sCompanyAddress3 = new WDChaineU();
	public WDObjet mWD_sCompanyPostCode = new WDChaineU();
	public WDObjet mWD_sCompanyCity = new WDChaineU();
	public WDObjet mWD_sCompanyCountry = new WDChaineU();
	public WDObjet mWD_sCompanySiret = new WDChaineU();
	public WDObjet mWD_sCompanyNAF = new WDChaineU();
	public WDObjet mWD_sCompanyTaxNum = new WDChaineU();
	private WDObjet mWD_sMessErr = new WDChaineU();


	public	GWDCclaCompanyInformation()
	{
		super();
		// InitObject runs between the constructor begin and end calls. Its boolean result is
		// ignored, so a failed reset only shows up in sMessErr.
		initExecConstructeurClasse();
		try
		{
			fWD_initObject();
		}
		finally
		{
			// In a finally block so the constructor end call is always paired with the begin call,
			// even if an exception escapes.
			finExecConstructeurClasse();
		}
	}


	/* (non-Javadoc)
	 * Retourne l'ensemble proprietaire de l'Ã©lÃ©ment.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getEnsemble()
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		// Both the owning set and the owning project resolve to the same project instance.
		return GWDPNcRetailMobile.getInstance();
	}
	/* (non-Javadoc)
	 * Retourne le projet proprietaire de l'Ã©lÃ©ment.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getProjet()
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	/* (non-Javadoc)
	 * Acces dynamique aux membres de classes par leur nom.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getMembreByName(java.lang.String)
	 */
	@Override
	protected WDObjet getMembreByName(String pNomMembre)
	{
		// Names are matched exactly and in lowercase, so the lookup must already be lowercased.
		// Any name not listed is passed on to the parent class.
		if (pNomMembre.equals("scompanyname"))
			return mWD_sCompanyName;
		if (pNomMembre.equals("scompanyaddress"))
			return mWD_sCompanyAddress;
		if (pNomMembre.equals("scompanyaddress2"))
			return mWD_sCompanyAddress2;
		if (pNomMembre.equals("scompanyaddress3"))
			return mWD_sCompanyAddress3;
		if (pNomMembre.equals("scompanypostcode"))
			return mWD_sCompanyPostCode;
		if (pNomMembre.equals("scompanycity"))
			return mWD_sCompanyCity;
		if (pNomMembre.equals("scompanycountry"))
			return mWD_sCompanyCountry;
		if (pNomMembre.equals("scompanysiret"))
			return mWD_sCompanySiret;
		if (pNomMembre.equals("scompanynaf"))
			return mWD_sCompanyNAF;
		if (pNomMembre.equals("scompanytaxnum"))
			return mWD_sCompanyTaxNum;
		if (pNomMembre.equals("smesserr"))
			return mWD_sMessErr;
		return super.getMembreByName(pNomMembre);
	}

	/* (non-Javadoc)
	 * Acces dynamique aux membres de classes par leur index.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getMembreByIndex(int, fr.pcsoft.wdjava.core.poo.WDClasse.Membre)
	 */
	@Override
	protected boolean getMembreByIndex(int piNumMembre, Membre pMembre)
	{
		// Indexes 0 to 10 follow the field declaration order, with sMessErr last. Adding or
		// removing a member means renumbering these cases and the offset below.
		switch (piNumMembre)
		{
			case 0 :
				pMembre.m_refMembre = mWD_sCompanyName;
				pMembre.m_strNomMembre = "mWD_sCompanyName";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyName";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 1 :
				pMembre.m_refMembre = mWD_sCompanyAddress;
				pMembre.m_strNomMembre = "mWD_sCompanyAddress";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyAddress";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 2 :
				pMembre.m_refMembre = mWD_sCompanyAddress2;
				pMembre.m_strNomMembre = "mWD_sCompanyAddress2";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyAddress2";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 3 :
				pMembre.m_refMembre = mWD_sCompanyAddress3;
				pMembre.m_strNomMembre = "mWD_sCompanyAddress3";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyAddress3";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 4 :
				pMembre.m_refMembre = mWD_sCompanyPostCode;
				pMembre.m_strNomMembre = "mWD_sCompanyPostCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyPostCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 5 :
				pMembre.m_refMembre = mWD_sCompanyCity;
				pMembre.m_strNomMembre = "mWD_sCompanyCity";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyCity";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 6 :
				pMembre.m_refMembre = mWD_sCompanyCountry;
				pMembre.m_strNomMembre = "mWD_sCompanyCountry";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyCountry";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 7 :
				pMembre.m_refMembre = mWD_sCompanySiret;
				pMembre.m_strNomMembre = "mWD_sCompanySiret";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanySiret";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 8 :
				pMembre.m_refMembre = mWD_sCompanyNAF;
				pMembre.m_strNomMembre = "mWD_sCompanyNAF";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyNAF";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 9 :
				pMembre.m_refMembre = mWD_sCompanyTaxNum;
				pMembre.m_strNomMembre = "mWD_sCompanyTaxNum";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCompanyTaxNum";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 10 :
				pMembre.m_refMembre = mWD_sMessErr;
				pMembre.m_strNomMembre = "mWD_sMessErr";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sMessErr";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
		}
		// Indexes past the eleven own members are shifted down for the parent. For example, 11
		// becomes the parent's 0 and 13 becomes its 2.
		return super.getMembreByIndex(piNumMembre-11, pMembre);
	}

	/* (non-Javadoc)
	 * Acces dynamique aux proprietes de classe par leur nom.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getProprieteByName(java.lang.String)
	 */
	@Override
	protected WDPropriete getProprieteByName(String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete);
	}

	/* (non-Javadoc)
	 * Acces dynamique aux proprietes de classes par leur index.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getProprieteByIndex(int)
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int piNumPropriete)
	{
		// The offset is 0 because this class declares no properties of its own.
		return super.getProprieteByIndex(  piNumPropriete + 0);
	}

	/* (non-Javadoc)
	 * Initialisation de la classe.
	 */
	public static void init()
	{
		// The class is registered under the name "claCompanyInformation".
		initDeclarationClasse("claCompanyInformation");
		finDeclarationClasse();
	}

	/**
	 * MÃ©thode InitObject de la classe claCompanyInformation.
	 */
	public WDObjet fWD_initObject()
	{
		// Each method opens with this call and closes with finExecMethodeClasse in its finally
		// block. The two calls must stay paired.
		initExecMethodeClasse("InitObject");
		try
		{
			//WL // InitObject()
			//WL Société (CompanyName)
			mWD_sCompanyName.setValeur("");
			//WL Adresse postale de la Société (CompanyAddress)
			mWD_sCompanyAddress.setValeur("");
			//WL Adresse postale complémentaire de la Société (CompanyAddress2)
			mWD_sCompanyAddress2.setValeur("");
			//WL Adresse postale complémentaire 2 de la Société (CompanyAddress3)
			mWD_sCompanyAddress3.setValeur("");
			//WL Code postal de la Société (CompanyPostCode)
			mWD_sCompanyPostCode.setValeur("");
			//WL Ville de la Société (CompanyCity)
			mWD_sCompanyCity.setValeur("");
			//WL Pays de la Société (CompanyCountry)
			mWD_sCompanyCountry.setValeur("");
			//WL Siret de la Société
			mWD_sCompanySiret.setValeur("");
			//WL Code NAF de la Société
			mWD_sCompanyNAF.setValeur("");
			//WL Numéro de taxe de la Société
			mWD_sCompanyTaxNum.setValeur("");
			// The error text is also cleared, so a successful reset leaves no earlier message
			// behind.
			mWD_sMessErr.setValeur("");
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// The error text is replaced, not appended, so it describes only this failure.
			mWD_sMessErr.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode InitObject de la classe claCompanyInformation \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			//WL //   Erreur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * MÃ©thode Get_sMessErr de la classe claCompanyInformation.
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
	 * MÃ©thode UpdateObject de la classe claCompanyInformation.
	 */
	public WDObjet fWD_updateObject()
	{
		// Each field is read from section "SOCIETE" with "" as the default, so a missing key gives
		// an empty field. Key names do not always match field names: the tax number comes from
		// "RegimeTva" and the name from "RaisonSoc". If a read throws, fields already assigned
		// keep their new values and later fields keep their old ones.
		initExecMethodeClasse("UpdateObject");
		try
		{
			//WL // UpdateObject()
			//WL Mémorise les infos de la Société à partir des paramètres
			//WL Société (CompanyName)
			mWD_sCompanyName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("RaisonSoc")), ((WDObjet)new WDChaineU(""))));
			//WL Adresse postale de la Société (CompanyAddress)
			mWD_sCompanyAddress.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("Adresse")), ((WDObjet)new WDChaineU(""))));
			//WL Adresse postale complémentaire de la Société (CompanyAddress2)
			mWD_sCompanyAddress2.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("AdresseComp")), ((WDObjet)new WDChaineU(""))));
			//WL Adresse postale complémentaire 2 de la Société (CompanyAddress3)
			mWD_sCompanyAddress3.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("AdresseComp2")), ((WDObjet)new WDChaineU(""))));
			//WL Code postal de la Société (CompanyPostCode)
			mWD_sCompanyPostCode.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("CodePostal")), ((WDObjet)new WDChaineU(""))));
			//WL Ville de la Société (CompanyCity)
			mWD_sCompanyCity.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("Ville")), ((WDObjet)new WDChaineU(""))));
			//WL Code pays de la Société (CompanyCountry)
			mWD_sCompanyCountry.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("Pays")), ((WDObjet)new WDChaineU(""))));
			//WL Siret de la Société
			mWD_sCompanySiret.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("SIRET")), ((WDObjet)new WDChaineU(""))));
			//WL Code NAF de la Société
			mWD_sCompanyNAF.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("NAF")), ((WDObjet)new WDChaineU(""))));
			//WL Numéro de taxe de la Société (CompanyTaxNum)
			mWD_sCompanyTaxNum.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("RegimeTva")), ((WDObjet)new WDChaineU(""))));
			//test pour mettre le nom du pays :
			// 1 = France
			if ((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet)new WDChaineU("SOCIETE")), ((WDObjet)new WDChaineU("PaysType")), ((WDObjet)new WDChaineU("1")))).opEgal("1"))
			{
				// This runs after the "Pays" read and overwrites it. Because the default for
				// "PaysType" is "1", an absent key also gives "FRANCE".
				mWD_sCompanyCountry.setValeur("FRANCE");}
			// Returns true even when every value read back empty.
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// Only this text records the failure. Fields assigned before the error are not rolled
			// back.
			mWD_sMessErr.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateObject de la classe claCompanyInformation \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			//WL //   Erreur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/* (non-Javadoc)
	 * Methode appelÃ©e pour terminer l'exÃ©cution de la classe.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#destructeur()
	 */
	@Override
	protected void destructeur()
	{
	}
	/* (non-Javadoc)
	 * Retourne le mode de contexte d'exÃ©cution HF de la classe.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getModeContexteHF()
	 */
	@Override
	public int getModeContexteHF()
	{
	    return 1;
	}
}
