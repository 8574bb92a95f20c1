/*
 * Keeps a software license's customer details, product code, install settings and option flags in
 * memory, loads them from an encrypted XML certificate file in a given directory and writes them
 * back to it, and builds and checks an activation key from them. InitObject, run by the
 * constructor, resets the fields and seeds the option table for the chosen product code.
 * UpdateObject then overwrites fields from the certificate, and UpdateFile writes them back under
 * the same element names. ActivateKeyCreate builds the key from the customer, install, option,
 * product, version and serial fields, and ActivateKeyOk compares it with the key read from the
 * certificate, while UpdateIntegrity and ActivateKeyIntegrity check that required fields are
 * filled. The methods that can fail report through the shared sMessErr text, which some of them
 * append to and others reset, so a caller should read it right after a call returns false or an
 * empty key.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;

/**
 * Fields are reached both directly and through the name and index lookups below; every method is
 * bracketed by the runtime's init and fin calls, with the fin call in a finally block so the
 * bracket closes even when a runtime error escapes.
 */
class GWDCclaLicenseControl extends fr.pcsoft.wdjava.core.poo.WDClasse
{
	/**
	 * Directory that holds the certificate file; UpdateObject refuses to run while it is empty,
	 * and both file methods join it to the fixed file name with completeRep.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sLicenseDirectory   = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Product code: it selects which option entries InitObject creates, the name Get_sSoftwareName
	 * returns and the name whose character codes go into the activation key.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_iSoftware           = new fr.pcsoft.wdjava.core.types.WDEntier4();
	/**
	 * Install type, set to 1 by InitObject and read from the certificate's installType element;
	 * its decimal digits go into the key right after the customer number's hex codes.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_iInstallType        = new fr.pcsoft.wdjava.core.types.WDEntier4();
	/**
	 * Post number, also 1 after InitObject; its decimal digits follow the install type's in the
	 * key, so install type 1 with post number 12 contributes "112".
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_iPostNumber         = new fr.pcsoft.wdjava.core.types.WDEntier4();
	/**
	 * Version number; ActivateKeyIntegrity requires it, and each of its characters goes into the
	 * key as a hex code.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sVersionNumber      = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Serial number; required by ActivateKeyIntegrity and encoded in the key after the version
	 * number in the same hex form.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sSerialNumber       = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Customer number; required by ActivateKeyIntegrity, and its character codes open the key.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sCustomerNumber     = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Activation key as read from the certificate; ActivateKeyOk compares it with the key built
	 * from the other fields.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sActivateKey        = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * MAC address; ActivateKeyIntegrity requires it and the certificate stores it, but the key
	 * does not use it.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sMacAddress         = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Option table keyed by option number, whose labels come from Get_sOptionName, with a boolean
	 * flag per entry. InitObject creates the entries for the product, UpdateObject switches on the
	 * numbers listed in the certificate, and UpdateFile and ActivateKeyCreate read which ones are
	 * on.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_tOption             = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif(0,new fr.pcsoft.wdjava.core.types.WDEntier4(0),8,0,8);
	/**
	 * Customer name, the one contact field UpdateIntegrity always requires.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sCustomerName       = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Stored in the certificate under the siren element; it is one of four fields of which
	 * UpdateIntegrity needs at least one filled.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sSiretNumber        = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sContactName        = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sAddress1           = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sAddress2           = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sAreaCode           = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sTown               = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sCountry            = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sPhone              = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Email address; UpdateIntegrity checks its format only when it is not blank.
	 */
	public fr.pcsoft.wdjava.core.WDObjet      mWD_sEmail              = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Error text shared by the methods; it is private and read through Get_sMessErr, and it grows
	 * until a method that resets it runs.
	 */
	private fr.pcsoft.wdjava.core.WDObjet      mWD_sMessErr            = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Runs InitObject with both arguments, so a new instance holds only defaults for the given
	 * product until UpdateObject reads the certificate; InitObject's boolean result is dropped, so
	 * a failure here shows only in sMessErr.
	 */
	public GWDCclaLicenseControl(fr.pcsoft.wdjava.core.WDObjet licenseDirectory, fr.pcsoft.wdjava.core.WDObjet software)
	{
		initExecConstructeurClasse();
		try
		{
			fWD_initObject(WDParametre.traiterParametre(licenseDirectory, 1, false, 16),WDParametre.traiterParametre(software, 2, false, 8));
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		// Both this method and getEnsemble return the application's single project object.
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	/**
	 * Looks a member up by its lower-case name with an exact comparison, so a caller must pass
	 * "smesserr" rather than "sMessErr"; any other name falls through to the parent class.
	 */
	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String name)
	{
		if (name.equals("slicensedirectory"))
			return mWD_sLicenseDirectory;
		if (name.equals("isoftware"))
			return mWD_iSoftware;
		if (name.equals("iinstalltype"))
			return mWD_iInstallType;
		if (name.equals("ipostnumber"))
			return mWD_iPostNumber;
		if (name.equals("sversionnumber"))
			return mWD_sVersionNumber;
		if (name.equals("sserialnumber"))
			return mWD_sSerialNumber;
		if (name.equals("scustomernumber"))
			return mWD_sCustomerNumber;
		if (name.equals("sactivatekey"))
			return mWD_sActivateKey;
		if (name.equals("smacaddress"))
			return mWD_sMacAddress;
		if (name.equals("toption"))
			return mWD_tOption;
		if (name.equals("scustomername"))
			return mWD_sCustomerName;
		if (name.equals("ssiretnumber"))
			return mWD_sSiretNumber;
		if (name.equals("scontactname"))
			return mWD_sContactName;
		if (name.equals("saddress1"))
			return mWD_sAddress1;
		if (name.equals("saddress2"))
			return mWD_sAddress2;
		if (name.equals("sareacode"))
			return mWD_sAreaCode;
		if (name.equals("stown"))
			return mWD_sTown;
		if (name.equals("scountry"))
			return mWD_sCountry;
		if (name.equals("sphone"))
			return mWD_sPhone;
		if (name.equals("semail"))
			return mWD_sEmail;
		if (name.equals("smesserr"))
			return mWD_sMessErr;
		return super.getMembreByName(name);
	}
	/**
	 * Describes member number indice for the runtime: 0 to 20 map to the 21 fields in declaration
	 * order, each non-static and serialisable with no mapping and default copy options.
	 */
	@Override
	protected boolean getMembreByIndex(int indice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre)
	{
		if (indice < 21)
		{
			switch (indice)
			{
				case 0 :
					membre.m_refMembre = mWD_sLicenseDirectory;
					membre.m_strNomMembre = "mWD_sLicenseDirectory";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sLicenseDirectory";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 1 :
					membre.m_refMembre = mWD_iSoftware;
					membre.m_strNomMembre = "mWD_iSoftware";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "iSoftware";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 2 :
					membre.m_refMembre = mWD_iInstallType;
					membre.m_strNomMembre = "mWD_iInstallType";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "iInstallType";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 3 :
					membre.m_refMembre = mWD_iPostNumber;
					membre.m_strNomMembre = "mWD_iPostNumber";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "iPostNumber";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 4 :
					membre.m_refMembre = mWD_sVersionNumber;
					membre.m_strNomMembre = "mWD_sVersionNumber";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sVersionNumber";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 5 :
					membre.m_refMembre = mWD_sSerialNumber;
					membre.m_strNomMembre = "mWD_sSerialNumber";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sSerialNumber";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 6 :
					membre.m_refMembre = mWD_sCustomerNumber;
					membre.m_strNomMembre = "mWD_sCustomerNumber";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sCustomerNumber";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 7 :
					membre.m_refMembre = mWD_sActivateKey;
					membre.m_strNomMembre = "mWD_sActivateKey";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sActivateKey";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 8 :
					membre.m_refMembre = mWD_sMacAddress;
					membre.m_strNomMembre = "mWD_sMacAddress";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sMacAddress";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 9 :
					membre.m_refMembre = mWD_tOption;
					membre.m_strNomMembre = "mWD_tOption";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "tOption";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 10 :
					membre.m_refMembre = mWD_sCustomerName;
					membre.m_strNomMembre = "mWD_sCustomerName";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sCustomerName";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 11 :
					membre.m_refMembre = mWD_sSiretNumber;
					membre.m_strNomMembre = "mWD_sSiretNumber";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sSiretNumber";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 12 :
					membre.m_refMembre = mWD_sContactName;
					membre.m_strNomMembre = "mWD_sContactName";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sContactName";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 13 :
					membre.m_refMembre = mWD_sAddress1;
					membre.m_strNomMembre = "mWD_sAddress1";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sAddress1";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 14 :
					membre.m_refMembre = mWD_sAddress2;
					membre.m_strNomMembre = "mWD_sAddress2";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sAddress2";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 15 :
					membre.m_refMembre = mWD_sAreaCode;
					membre.m_strNomMembre = "mWD_sAreaCode";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sAreaCode";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 16 :
					membre.m_refMembre = mWD_sTown;
					membre.m_strNomMembre = "mWD_sTown";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sTown";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 17 :
					membre.m_refMembre = mWD_sCountry;
					membre.m_strNomMembre = "mWD_sCountry";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sCountry";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 18 :
					membre.m_refMembre = mWD_sPhone;
					membre.m_strNomMembre = "mWD_sPhone";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sPhone";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 19 :
					membre.m_refMembre = mWD_sEmail;
					membre.m_strNomMembre = "mWD_sEmail";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sEmail";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				case 20 :
					membre.m_refMembre = mWD_sMessErr;
					membre.m_strNomMembre = "mWD_sMessErr";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "sMessErr";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
					return true;
				default :
					break;
			}
		}
		// Numbers past this class's own members are shifted down by 21 before going to the parent,
		// so index 21 becomes the parent's member 0.
		return super.getMembreByIndex(indice-21, membre);
	}
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String name)
	{
		return super.getProprieteByName(name);
	}
	/**
	 * No properties are declared here, so index lookups go to the parent without an offset.
	 */
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int indice)
	{
		return super.getProprieteByIndex(indice+0);
	}
	/**
	 * Registers the class under its language-level name, the same name the error messages and the
	 * static Get_sOptionName use.
	 */
	public static void init()
	{
		initDeclarationClasse("claLicenseControl");
		finDeclarationClasse();
	}

	@Override
	protected void destructeur() {
	}//fin destructeur
	/**
	 * Reading the text does not clear it, so repeated failures without a reset in between keep
	 * adding to what is returned.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try {
		return(mWD_sMessErr);
		} finally { finExecMethodeClasse(); }
	}//fin Get_sMessErr

	/**
	 * Resets the instance for a directory and product code and returns true, or false with the
	 * error prepended to sMessErr if the runtime raises one. The arguments are converted again
	 * here because this public method can also be called on its own to reuse an instance.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_initObject(fr.pcsoft.wdjava.core.WDObjet licenseDirectoryParam,fr.pcsoft.wdjava.core.WDObjet softwareParam)
	{
		initExecMethodeClasse("InitObject");
		try {
		fr.pcsoft.wdjava.core.WDObjet licenseDirectory = WDParametre.traiterParametre(licenseDirectoryParam, 1, false, 16);
		fr.pcsoft.wdjava.core.WDObjet software = WDParametre.traiterParametre(softwareParam, 2, false, 8);
		try {
		mWD_sCustomerName.setValeur("");
		mWD_sSiretNumber.setValeur("");
		mWD_sContactName.setValeur("");
		mWD_sAddress1.setValeur("");
		mWD_sAddress2.setValeur("");
		mWD_sAreaCode.setValeur("");
		mWD_sTown.setValeur("");
		mWD_sPhone.setValeur("");
		mWD_sEmail.setValeur("");
		mWD_sLicenseDirectory.setValeur(licenseDirectory);
		mWD_iSoftware.setValeur(software);
		mWD_sVersionNumber.setValeur("");
		mWD_sSerialNumber.setValeur("");
		mWD_sCustomerNumber.setValeur("");
		mWD_sActivateKey.setValeur("");
		// Install type and post number restart at 1, not 0, so a key built before the certificate
		// is read still carries "11" after the customer part.
		mWD_iInstallType.setValeur(1);
		mWD_iPostNumber.setValeur(1);
		mWD_sMacAddress.setValeur("");
		// The table is emptied before it is seeded, so entries from an earlier product code do not
		// survive a re-initialisation.
		WDAPITableau.tableauSupprimeTout(mWD_tOption);
		// Product 1 gets the single entry for option 1, product 2 gets entries switched off, and
		// any other code leaves the table empty.
		if (software.opEgal(1))
		{
			mWD_tOption.get(1).setValeur(false);
		}
		else
		{
			if (software.opEgal(2))
			{
				// Product 2 gets entries for option numbers 1 to 12 except 7, each switched off.
				mWD_tOption.get(1).setValeur(false);
				mWD_tOption.get(3).setValeur(false);
				mWD_tOption.get(4).setValeur(false);
				mWD_tOption.get(2).setValeur(false);
				mWD_tOption.get(5).setValeur(false);
				mWD_tOption.get(6).setValeur(false);
				mWD_tOption.get(8).setValeur(false);
				mWD_tOption.get(9).setValeur(false);
				mWD_tOption.get(10).setValeur(false);
				mWD_tOption.get(11).setValeur(false);
				mWD_tOption.get(12).setValeur(false);
			}
		}
		// sMessErr is cleared only after the fields are reset, which drops any text left by
		// earlier calls.
		mWD_sMessErr.setValeur("");
		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		} catch (final WDException exception) {
			// On a runtime error the method's header and the exception details go in front of the
			// text already in sMessErr, so the newest failure reads first; the other methods'
			// catch blocks follow the same pattern.
			mWD_sMessErr.setValeur((new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode InitObject de la classe claLicenseControl\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		}
		finally
		{
		finExecMethodeClasse();
		}
	}//fin InitObject

	/**
	 * Fills the fields from the certificate file. fileRequired decides what a missing file means:
	 * true makes it an error, false returns true and keeps the current values, so a first run
	 * without a certificate can go on with InitObject's defaults. Messages are appended to
	 * sMessErr, not set.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateObject(fr.pcsoft.wdjava.core.WDObjet fileRequiredParam)
	{
		initExecMethodeClasse("UpdateObject");
		try {
		// xmlDocName is passed to every xml call below so that they all act on one in-memory
		// document.
		fr.pcsoft.wdjava.core.WDObjet certificateText = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet xmlDocName = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet fileRequired = WDParametre.traiterParametre(fileRequiredParam, 1, false, 1);
		try {
		// An empty directory is refused before any path is built; the message is appended, so old
		// text stays unless InitObject ran first.
		if (mWD_sLicenseDirectory.opEgalSouple(""))
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le répertoire du fichier certificat doit être fourni\r\n"));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		// completeRep adds a trailing separator when the directory lacks one, so the directory
		// with or without a final separator leads to the same certificate path.
		if (!WDAPIFichier.fFichierExiste(WDAPIChaine.completeRep(mWD_sLicenseDirectory.getString()).opPlus("Ncpi.cert").getString()).getBoolean() )
		{
			if (fileRequired.getBoolean())
			{
				// The message shows the full path searched, built the same way as in the existence
				// check.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((new fr.pcsoft.wdjava.core.types.WDChaineU("Impossible de trouver le fichier certificat : ").opPlus(WDAPIChaine.completeRep(mWD_sLicenseDirectory.getString()))).opPlus("Ncpi.cert")).opPlus("\r\n")));
				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
			}
			else
			{
				// Missing file with fileRequired false: success, with every field left as it was.
				return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
		}
		else
		{
			// The file text is decrypted with the same password and mode that UpdateFile uses to
			// encrypt it; the two calls must stay matched or saved certificates can no longer be
			// read.
			certificateText.setValeur(WDAPIFichier.fChargeTexte(WDAPIChaine.completeRep(mWD_sLicenseDirectory.getString()).opPlus("Ncpi.cert").getString()));
			certificateText.setValeur(WDAPICrypt.decrypteStandard(certificateText, new fr.pcsoft.wdjava.core.types.WDChaineU("wIFQe [:G["), 1));
			// If the decrypted text cannot be loaded as an XML document, the runtime's error
			// detail is appended and false is returned.
			if (!WDAPIXmlClassic.xmlDocument(xmlDocName.getString(), certificateText).getBoolean() )
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new fr.pcsoft.wdjava.core.types.WDChaineU("Lecture impossible du certificat").opPlus(WDAPIVM.erreurInfo())).opPlus("\r\n")));
				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
			}
			// Moves to the root and then to its first child; the loop walks the root's children
			// one sibling at a time until the position leaves them, so elements nested below those
			// children are never read.
			WDAPIXmlClassic.xmlRacine(xmlDocName.getString());
			WDAPIXmlClassic.xmlFils(xmlDocName.getString());
			while (!WDAPIXmlClassic.xmlEnDehors(xmlDocName.getString()).getBoolean() )
			{
				// Names are compared in upper case, so "EMAIL" and "email" both fill sEmail;
				// unknown elements are skipped, and an element that appears twice leaves its later
				// value.
				fr.pcsoft.wdjava.core.WDObjet elementName = WDAPIChaine.majuscule(WDAPIXmlClassic.XMLNomElement(xmlDocName.getString()));
				if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("customerName"))))
					mWD_sCustomerName.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
				else
					if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("siren"))))
						mWD_sSiretNumber.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
					else
						if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("contactName"))))
							mWD_sContactName.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
						else
							if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("address1"))))
								mWD_sAddress1.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
							else
								if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("address2"))))
									mWD_sAddress2.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
								else
									if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("areaCode"))))
										mWD_sAreaCode.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
									else
										if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("town"))))
											mWD_sTown.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
										else
											if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("phone"))))
												mWD_sPhone.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
											else
												if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("email"))))
													mWD_sEmail.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
												else
													if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("software"))))
														mWD_iSoftware.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
													else
														if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("option"))))
														{
															// comma-separated list of enabled option numbers
															fr.pcsoft.wdjava.core.WDObjet optionList = new fr.pcsoft.wdjava.core.types.WDChaineU();
															// Only the listed numbers are switched on; nothing
															// here switches an option off, so an entry already
															// true stays true, and InitObject's reset is what
															// clears them.
															optionList.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
															fr.pcsoft.wdjava.core.parcours.IWDParcours optionParcours = null;
															try {
																// Splits the text on commas and hands each piece to
																// the loop in turn, e.g. "1,4,12" gives "1", "4" and
																// "12".
																optionParcours = WDParcoursSousChaine.pourTout(new fr.pcsoft.wdjava.core.types.WDChaineU(),null,null,optionList,",",2);
																while (optionParcours.testParcours())
																{
																	// val turns each piece into the integer key of its
																	// table entry; an entry that reads -1 is left as it
																	// is.
																	if (mWD_tOption.get(WDAPIChaine.val(optionParcours.getVariableParcours())).opDiff(-1))
																		mWD_tOption.get(WDAPIChaine.val(optionParcours.getVariableParcours())).setValeur(true);
																}
															} 
															finally
															{
																// The substring walk is ended in every case,
																// including when a runtime error leaves the loop
																// early.
																if (optionParcours!= null)
																{
																	optionParcours.finParcours();
																}
															} 
														}
													else
														if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("installType"))))
															mWD_iInstallType.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
														else
															if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("postNumber"))))
																mWD_iPostNumber.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
															else
																if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("versionNumber"))))
																	mWD_sVersionNumber.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
																else
																	if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("serialNumber"))))
																		mWD_sSerialNumber.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
																	else
																		if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("customerNumber"))))
																			mWD_sCustomerNumber.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
																		else
																			if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("activateKey"))))
																				mWD_sActivateKey.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
																			else
																				if (elementName.opEgal(WDAPIChaine.majuscule(new fr.pcsoft.wdjava.core.types.WDChaineU("macAddress"))))
																					mWD_sMacAddress.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
				// Runs after every child, matched or not, so unknown element names cannot stall
				// the loop.
				WDAPIXmlClassic.xmlSuivant(xmlDocName.getString());
			}
			// The parsed document is released before true is returned.
			WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		}
		} catch (final WDException exception) {
			mWD_sMessErr.setValeur((new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode UpdateObject de la classe claLicenseControl\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		}
		finally
		{
		finExecMethodeClasse();
		}
	}//fin UpdateObject

	/**
	 * Writes the current fields to the certificate file in the license directory: builds the
	 * option list, creates an XML document with one child per field, turns it into text, encrypts
	 * it and saves it. sMessErr is not reset, so each failure adds one line to whatever was there
	 * and returns false.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try {
		fr.pcsoft.wdjava.core.WDObjet certificateText = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet optionList = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet xmlDocName = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet optionValue = new fr.pcsoft.wdjava.core.types.WDEntier4();
		fr.pcsoft.wdjava.core.WDObjet optionIndex = new fr.pcsoft.wdjava.core.types.WDEntier4();
		fr.pcsoft.wdjava.core.parcours.IWDParcours optionParcours = null;
		try
		{
		try {
		// builds the comma-separated list of enabled option numbers
		optionParcours = WDParcoursFactory.pourTout(mWD_tOption,optionValue,optionIndex,null,null,0,2);
		while (optionParcours.testParcours())
		{
			// With options 1, 4 and 12 on and the rest off, the list becomes "1,4,12" in the
			// table's walk order; with none on it stays empty and an empty option element is
			// written.
			if (optionParcours.getVariableParcours().opEgal(1))
			{
				// A comma goes in only before the second and later numbers, so the list has no
				// leading or trailing comma.
				if (optionList.opDiff(""))
					optionList.setValeur(optionList.opPlus(","));
				optionList.setValeur(optionList.opPlus(optionIndex));
			}
		}
		} 
		finally
		{
			// The table walk is ended even when a runtime error leaves the loop.
			if (optionParcours!= null)
			{
				optionParcours.finParcours();
			}
		} 
		if (!WDAPIXmlClassic.xmlDocument(xmlDocName.getString()).getBoolean() )
		{
			// Failing to create the document appends the runtime's error detail and returns before
			// the file is touched, so an existing certificate stays as it was.
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new fr.pcsoft.wdjava.core.types.WDChaineU("Création impossible du certificat").opPlus(WDAPIVM.erreurInfo())).opPlus("\r\n")));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		// The root is named certificat, and the true argument is passed only here; UpdateObject
		// reads the fields as the root's children, so the elements added next must end up beneath
		// it.
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"certificat","",true);
		// Element names must match the ones UpdateObject looks for, where case does not matter;
		// sSiretNumber is stored under siren.
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"customerName",mWD_sCustomerName.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"siren",mWD_sSiretNumber.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"contactName",mWD_sContactName.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"address1",mWD_sAddress1.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"address2",mWD_sAddress2.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"areaCode",mWD_sAreaCode.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"town",mWD_sTown.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"phone",mWD_sPhone.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"email",mWD_sEmail.getString());
		// Numeric fields are written as decimal text, which UpdateObject assigns straight back
		// into the integer fields.
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"software",WDAPINum.numeriqueVersChaine(mWD_iSoftware).getString());
		// The list built above goes into the option element, in the comma form that UpdateObject
		// splits.
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"option",optionList.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"installType",WDAPINum.numeriqueVersChaine(mWD_iInstallType).getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"postNumber",WDAPINum.numeriqueVersChaine(mWD_iPostNumber).getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"versionNumber",mWD_sVersionNumber.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"serialNumber",mWD_sSerialNumber.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"customerNumber",mWD_sCustomerNumber.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"activateKey",mWD_sActivateKey.getString());
		WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(),"macAddress",mWD_sMacAddress.getString());
		// Turns the whole document into one string, which is then encrypted with the password and
		// mode that UpdateObject uses to decrypt it.
		certificateText.setValeur(WDAPIXml.xmlConstruitChaine(xmlDocName));
		certificateText.setValeur(WDAPICrypt.crypteStandard(certificateText, new fr.pcsoft.wdjava.core.types.WDChaineU("wIFQe [:G["), 1));
		// Saving replaces any file of that name; on failure the runtime's error detail is appended
		// and false returned.
		if (!WDAPIFichier.fSauveTexte(WDAPIChaine.completeRep(mWD_sLicenseDirectory.getString()).opPlus("Ncpi.cert").getString(),certificateText).getBoolean() )
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus((new fr.pcsoft.wdjava.core.types.WDChaineU("Enregistrement impossible du certificat").opPlus(WDAPIVM.erreurInfo())).opPlus("\r\n")));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		} catch (final WDException exception) {
			mWD_sMessErr.setValeur((new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode UpdateFile de la classe claLicenseControl\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		}
		finally
		{
		finExecMethodeClasse();
		}
	}//fin UpdateFile

	/**
	 * Maps product code 1, 2 or 3 to a display name and gives an empty string for any other code.
	 * ActivateKeyCreate has its own copy of this mapping, so the key depends on that copy, not on
	 * this method.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sSoftwareName()
	{
		initExecMethodeClasse("Get_sSoftwareName");
		try {
		fr.pcsoft.wdjava.core.WDObjet softwareName = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet software = this.mWD_iSoftware;
		if (software.opEgal(1))
		{
			softwareName.setValeur("NC-Store");
		}
		else
		{
			if (software.opEgal(2))
			{
				softwareName.setValeur("NC-Retail");
			}
			else
			{
				if (software.opEgal(3))
				{
					softwareName.setValeur("NC-Gestion");
				}
			}
		}
		return(softwareName);
		} finally { finExecMethodeClasse(); }
	}//fin Get_sSoftwareName

	/**
	 * Returns the label for option number 1 to 12, or an empty string for any other number; being
	 * static, it can label tOption entries without an instance.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_get_sOptionName(fr.pcsoft.wdjava.core.WDObjet optionParam)
	{
		initExecMethodeStatiqueClasse("Get_sOptionName","claLicenseControl");
		try {
		fr.pcsoft.wdjava.core.WDObjet optionName = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet option = WDParametre.traiterParametre(optionParam, 1, false, 8);
		if (option.opEgal(1))
		{
			optionName.setValeur("Synchronisation entre sites");
		}
		else
		{
			if (option.opEgal(2))
			{
				optionName.setValeur("Taille, coloris, longueur");
			}
			else
			{
				if (option.opEgal(3))
				{
					optionName.setValeur("Restauration");
				}
				else
				{
					if (option.opEgal(4))
					{
						optionName.setValeur("Commande et stock");
					}
					else
					{
						if (option.opEgal(5))
						{
							optionName.setValeur("Mode réduit");
						}
						else
						{
							if (option.opEgal(6))
							{
								optionName.setValeur("Télécommande restauration");
							}
							else
							{
								if (option.opEgal(7))
								{
									optionName.setValeur("Fidélité sur plusieurs sites");
								}
								else
								{
									if (option.opEgal(8))
									{
										optionName.setValeur("Multi-tarifs");
									}
									else
									{
										if (option.opEgal(9))
										{
											optionName.setValeur("Liaison gestion hôtelière");
										}
										else
										{
											if (option.opEgal(10))
											{
												optionName.setValeur("Boulangerie");
											}
											else
											{
												if (option.opEgal(11))
												{
													optionName.setValeur("Tablette");
												}
												else
												{
													if (option.opEgal(12))
													{
														optionName.setValeur("Planning des utilisateurs");
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return(optionName);
		} finally { finExecMethodeClasse(); }
	}//fin Get_sOptionName

	/**
	 * Builds the activation key from the current fields in five parts: the customer number as hex
	 * character codes with install type and post number, zero-padded to a multiple of five; five
	 * hex digits joining the option bits and the product name; the version number's and then the
	 * serial number's hex codes; and a five-digit hex checksum of all of that. It changes no
	 * field, and a runtime error gives an empty string with sMessErr extended. The MAC address,
	 * contact fields and stored key play no part.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_activateKeyCreate()
	{
		initExecMethodeClasse("ActivateKeyCreate");
		try {
		fr.pcsoft.wdjava.core.WDObjet key = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet character = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet sum = new fr.pcsoft.wdjava.core.types.WDEntier4();
		fr.pcsoft.wdjava.core.WDObjet index = new fr.pcsoft.wdjava.core.types.WDEntier4();
		fr.pcsoft.wdjava.core.WDObjet power = new fr.pcsoft.wdjava.core.types.WDEntier4();
		fr.pcsoft.wdjava.core.WDObjet optionDigits = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.WDObjet softwareName = new fr.pcsoft.wdjava.core.types.WDChaineU();
		try {
		// hexadecimal codes of the customer number characters
		fr.pcsoft.wdjava.core.WDObjet customerNumberLength = new fr.pcsoft.wdjava.core.types.WDEntier4(WDAPIChaine.taille(mWD_sCustomerNumber));
		// Each character's code is written in upper-case hex without padding: customer number
		// "C12" gives 43, 31 and 32, so key becomes "433132".
		index.setValeur(1);
		while (index.opInfEgal(customerNumberLength))
		{
			character.setValeur(mWD_sCustomerNumber.extraireChaine(index.getInt()));
			key.setValeur(key.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(character),"X")));
			index.opInc();
		}
		// With install type and post number both 1, "11" is added to give "43313211"; these 8
		// characters are then padded in front with 5 - 8 mod 5 = 2 zeros to "0043313211", while a
		// length already a multiple of five gets no zeros.
		key.setValeur(key.opPlus(WDAPINum.numeriqueVersChaine(mWD_iInstallType).opPlus(WDAPINum.numeriqueVersChaine(mWD_iPostNumber))));
		// left-pads the key with zeros to a multiple of five characters
		if (WDAPIChaine.taille(key).opMod(5).opDiff(0))
			key.setValeur(WDAPIChaine.repete(new fr.pcsoft.wdjava.core.types.WDChaineU("0"),new fr.pcsoft.wdjava.core.types.WDEntier4(5).opMoins(WDAPIChaine.taille(key).opMod(5)).getInt()).opPlus(key));
		// enabled options are packed as bits into five digits
		optionDigits.setValeur(WDAPIChaine.repete(new fr.pcsoft.wdjava.core.types.WDChaineU("0"),5));
		// Option n goes to digit position n mod 5, or position 5 when that is 0, as the power of
		// two n div 5, one less in the position-5 case: option 1 adds 1 to digit 1, option 6 adds
		// 2 and option 11 adds 4, so for options 1 to 12 no digit passes 7.
		fr.pcsoft.wdjava.core.parcours.IWDParcours optionParcours = null;
		try {
		fr.pcsoft.wdjava.core.WDObjet optionValue = WDParcoursFactory.creerVariableParcours(mWD_tOption);
		fr.pcsoft.wdjava.core.WDObjet optionIndex = new fr.pcsoft.wdjava.core.types.WDEntier4();
		optionParcours = WDParcoursFactory.pourTout(mWD_tOption,optionValue,optionIndex,null,null,0,2);
		while (optionParcours.testParcours())
		{
			if (optionParcours.getVariableParcours().getBoolean() )
			{
				// Option 12 gives position 12 mod 5 = 2 and power 12 div 5 = 2, so 4 is added to
				// digit 2; option 5 gives position 5 and power 5 / 5 - 1 = 0, so 1 is added to
				// digit 5.
				if (optionIndex.opMod(5).opEgal(0))
				{
					index.setValeur(5);
					power.setValeur(WDAPIMath.partieEntiere(optionIndex.opDiv(5)).opMoins(1));
				}
				else
				{
					index.setValeur(optionIndex.opMod(5));
					power.setValeur(WDAPIMath.partieEntiere(optionIndex.opDiv(5)));
				}
				// Reads the digit at that position, adds the power of two and writes the sum back
				// in the same place: options 1 and 6 on turn "00000" into "30000".
				optionDigits.extraireChaine(index.getInt(),WDAPIChaine.val(optionDigits.extraireChaine(index.getInt())).opPlus(new fr.pcsoft.wdjava.core.types.WDEntier4(2).opPuissance(power)));
			}
		}
		} 
		finally
		{
			if (optionParcours!= null)
			{
				optionParcours.finParcours();
			}
		} 
		// Same code-to-name mapping as Get_sSoftwareName, kept inline; changing a name here
		// changes every key built afterwards.
		fr.pcsoft.wdjava.core.WDObjet software = this.mWD_iSoftware;
		if (software.opEgal(1))
		{
			softwareName.setValeur("NC-Store");
		}
		else
		{
			if (software.opEgal(2))
			{
				softwareName.setValeur("NC-Retail");
			}
			else
			{
				if (software.opEgal(3))
				{
					softwareName.setValeur("NC-Gestion");
				}
			}
		}
		// sum totals the name's character codes; a product code outside 1 to 3 gives an empty name
		// and a sum of 0.
		sum.setValeur(0);
		fr.pcsoft.wdjava.core.WDObjet softwareNameLength = new fr.pcsoft.wdjava.core.types.WDEntier4(WDAPIChaine.taille(softwareName));
		index.setValeur(1);
		while (index.opInfEgal(softwareNameLength))
		{
			character.setValeur(softwareName.extraireChaine(index.getInt()));
			sum.setValeur(sum.opPlus(WDAPIChaine.asc(character)));
			index.opInc();
		}
		// The option digits are read as a decimal number, the name sum is added and the result is
		// written as zero-padded upper-case hex: "30000" with sum 0 gives 30000 = 0x7530, so
		// "07530" is added. Leading zeros only make the number smaller, e.g. "01000" reads as
		// 1000.
		key.setValeur(key.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(optionDigits).opPlus(sum),"05X")));
		// The version number's character codes follow, e.g. version "5" adds "35".
		fr.pcsoft.wdjava.core.WDObjet versionNumberLength = new fr.pcsoft.wdjava.core.types.WDEntier4(WDAPIChaine.taille(mWD_sVersionNumber));
		index.setValeur(1);
		while (index.opInfEgal(versionNumberLength))
		{
			character.setValeur(mWD_sVersionNumber.extraireChaine(index.getInt()));
			key.setValeur(key.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(character),"X")));
			index.opInc();
		}
		// Then the serial number's, e.g. serial "A" adds "41".
		fr.pcsoft.wdjava.core.WDObjet serialNumberLength = new fr.pcsoft.wdjava.core.types.WDEntier4(WDAPIChaine.taille(mWD_sSerialNumber));
		index.setValeur(1);
		while (index.opInfEgal(serialNumberLength))
		{
			character.setValeur(mWD_sSerialNumber.extraireChaine(index.getInt()));
			key.setValeur(key.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(character),"X")));
			index.opInc();
		}
		// checksum of the whole key
		sum.setValeur(0);
		// For customer "C12", install and post 1, no options, an empty name, version "5" and
		// serial "A", the key so far is "0043313211000003541"; its 19 character codes total 943 =
		// 0x3AF.
		fr.pcsoft.wdjava.core.WDObjet keyLength = new fr.pcsoft.wdjava.core.types.WDEntier4(WDAPIChaine.taille(key));
		index.setValeur(1);
		while (index.opInfEgal(keyLength))
		{
			character.setValeur(key.extraireChaine(index.getInt()));
			sum.setValeur(sum.opPlus(WDAPIChaine.asc(character)));
			index.opInc();
		}
		// The checksum is written as at least five zero-padded hex digits, so the example ends as
		// "0043313211000003541003AF".
		key.setValeur(key.opPlus(WDAPINum.numeriqueVersChaine(sum,"05X")));
		} catch (final WDException exception) {
			mWD_sMessErr.setValeur((new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode ActivateKeyCreate de la classe claLicenseControl\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			// On a runtime error an empty string comes back instead of a partial key, so
			// ActivateKeyOk sees a mismatch with any non-empty stored key.
			return new fr.pcsoft.wdjava.core.types.WDChaineU("");
		}
		return(key);
		} finally { finExecMethodeClasse(); }
	}//fin ActivateKeyCreate

	/**
	 * Checks the stored key against a freshly built one; unlike most methods here it sets sMessErr
	 * rather than appending, so only the reason for this check remains.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_activateKeyOk()
	{
		initExecMethodeClasse("ActivateKeyOk");
		try {
		try {
		// A blank stored key is reported apart from a wrong one, before any key is built.
		if (mWD_sActivateKey.opEgalSouple(""))
		{
			mWD_sMessErr.setValeur("Votre clé d\'activation pour ce logiciel n\'est pas renseignée dans votre certificat\r\n");
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		// The key is rebuilt from the fields now in the instance, so UpdateObject must have read
		// the certificate first; with InitObject's defaults alone the stored key is empty and the
		// check above fires.
		if (mWD_sActivateKey.opDiff(this.fWD_activateKeyCreate()))
		{
			mWD_sMessErr.setValeur("Votre clé d\'activation pour ce logiciel ne correspond pas aux informations de votre certificat\r\n");
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		} catch (final WDException exception) {
			mWD_sMessErr.setValeur((new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode ActivateKeyOk de la classe claLicenseControl\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		}
		finally
		{
		finExecMethodeClasse();
		}
	}//fin ActivateKeyOk

	/**
	 * Checks that the fields a key is built from are filled, on top of UpdateIntegrity's customer
	 * checks, and returns false when any message was collected, so every problem is listed at once
	 * rather than only the first.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_activateKeyIntegrity()
	{
		initExecMethodeClasse("ActivateKeyIntegrity");
		try {
		try {
		mWD_sMessErr.setValeur("");
		// UpdateIntegrity clears sMessErr itself and leaves its own messages there; its boolean
		// result is not used because the final test on sMessErr already covers those messages.
		this.fWD_updateIntegrity();
		if (mWD_sVersionNumber.opEgalSouple(""))
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le numéro de version majeure du logiciel doit être renseigné\r\n"));
		}
		if (mWD_sSerialNumber.opEgalSouple(""))
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le numéro de série du logiciel doit être renseigné\r\n"));
		}
		if (mWD_sCustomerNumber.opEgalSouple(""))
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le code client doit être renseigné\r\n"));
		}
		// The MAC address is required here even though the key does not use it.
		if (mWD_sMacAddress.opEgalSouple(""))
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("L\'adresse MAC doit être renseignée\r\n"));
		}
		// The result follows from the message text alone: any line from this method or from
		// UpdateIntegrity makes it false.
		if (mWD_sMessErr.opDiff(""))
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		else
			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		} catch (final WDException exception) {
			mWD_sMessErr.setValeur((new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode ActivateKeyIntegrity de la classe claLicenseControl\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		}
		finally
		{
		finExecMethodeClasse();
		}
	}//fin ActivateKeyIntegrity

	/**
	 * Checks the customer details: a customer name, at least one of four identifying or contact
	 * fields, and a well-formed email when one is given; it collects every failed check before
	 * deciding.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try {
		try {
		mWD_sMessErr.setValeur("");
		// Starts from empty text, so calling this method after another method has failed discards
		// that method's message.
		if (mWD_sCustomerName.opEgalSouple(""))
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("La raison sociale doit être renseignée\r\n"));
		}
		// Fails only when sSiretNumber, sTown, sPhone and sEmail are all empty; a town on its own
		// is enough to pass.
		if ((mWD_sSiretNumber.opEgalSouple("") & mWD_sTown.opEgalSouple("")) & (mWD_sPhone.opEgalSouple("") & mWD_sEmail.opEgalSouple("")))
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Vous devez renseigner : soit votre numéro SIRET, soit votre ville, soit votre téléphone, soit votre courriel\r\n"));
		}
		// The email is checked only when it is not blank once spaces are stripped; any result
		// other than 0 from emailVerifieAdresse counts as a bad format.
		if (WDAPIChaine.sansEspace(mWD_sEmail).opDiff("")  && WDAPIEmail.emailVerifieAdresse(mWD_sEmail.getString(),1).opDiff(0) )
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("L\'adresse courriel saisie n\'est pas dans un format correct\r\n"));
		}
		if (mWD_sMessErr.opDiff(""))
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		else
			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		} catch (final WDException exception) {
			mWD_sMessErr.setValeur((new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claLicenseControl\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		}
		finally
		{
		finExecMethodeClasse();
		}
	}//fin UpdateIntegrity

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
