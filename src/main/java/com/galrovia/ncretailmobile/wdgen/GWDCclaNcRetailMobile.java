/*
 * Holds the mobile application's startup settings and its two database connections. It works out
 * the executable's folder and name and an INI file path, loads server connection settings from
 * that INI, writes them back, and opens either a local file-based connection or a client/server
 * connection. The constructor runs InitObject, which fills the paths and resets the connection
 * values. UpdateObject (or Find) must then read the INI before NcRetail_ConnectBDD_Serveur,
 * because that method builds its connection only from the fields. Both connect methods point every
 * data file at their own connection and record which one is active in bBaseLocalActive. Failures
 * return false and leave text in sMessErr, which Get_sMessErr returns.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/**
 * Runtime class whose members are also reachable through the framework's by-name and by-index
 * lookups below, so the field set, the lookup keys and the index order must be changed together.
 */
class GWDCclaNcRetailMobile extends WDClasse
{
	public WDObjet mWD_sExeRep = new WDChaineU();
	public WDObjet mWD_sExeNom = new WDChaineU();
	/**
	 * Folder of the INI file; InitObject sets it to the executable folder, and every INI read and
	 * write joins it with sIniLocNom.
	 */
	public WDObjet mWD_sIniLocRep = new WDChaineU();
	public WDObjet mWD_sIniLocNom = new WDChaineU();
	public WDObjet mWD_sCnxServeur = new WDChaineU();
	/**
	 * Server port, filled from the INI by UpdateObject; 0 until then.
	 */
	public WDObjet mWD_iCnxPort = new WDEntier4();
	public WDObjet mWD_sCnxBDD = new WDChaineU();
	public WDObjet mWD_sCnxLogin = new WDChaineU();
	public WDObjet mWD_sCnxPassword = new WDChaineU();
	/**
	 * Starts unallocated; the constructor replaces it with a named connection object before
	 * InitObject runs, so the connect methods can set properties on it.
	 */
	public WDObjet mWD_cnxNcRetailBdd = WDVarNonAllouee.ref;
	public WDObjet mWD_cnxNcRetailMobileBdd = WDVarNonAllouee.ref;
	public WDObjet mWD_iPortEcoute = new WDEntier4();
	public WDObjet mWD_sServerSocket = new WDChaineU();
	/**
	 * Set true only when NcRetail_ConnectBDD_Local fully succeeds and false only when
	 * NcRetail_ConnectBDD_Serveur does; a failed attempt leaves the previous value.
	 */
	public WDObjet mWD_bBaseLocalActive = new WDBooleen();
	/**
	 * Accumulated error text for the last failing method, exposed through Get_sMessErr and the
	 * by-name lookup.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Comma-separated names of two data files, built in InitObject from their file descriptions.
	 */
	private WDObjet mWD_sFicListLocal = new WDChaineU();
	public GWDCclaNcRetailMobile (WDObjet parametre)
	{
		// Both connection objects are created before initExecConstructeurClasse so they exist when
		// InitObject runs inside the constructor bracket.
		mWD_cnxNcRetailBdd = new WDHF_Connexion("cnxNcRetailBdd");
		mWD_cnxNcRetailMobileBdd = new WDHF_Connexion("cnxNcRetailMobileBdd");
		initExecConstructeurClasse();
		try {
				// The parameter is normalised and passed on as the INI file name; an empty value
				// makes InitObject derive the name from the executable.
				fWD_initObject(WDParametre.traiterParametre( parametre,1,false,16 ));
		} finally {
			// In finally so the constructor bracket is closed even if InitObject throws.
			finExecConstructeurClasse();
		}
	}
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String sNomMembre)
	{
		// Keys are compared with equals against all-lowercase names, so only the lowercase form of
		// a member name matches here; anything else falls through to the superclass.
		if (sNomMembre.equals("sexerep"))
		{
			return mWD_sExeRep;
		}
		if (sNomMembre.equals("sexenom"))
		{
			return mWD_sExeNom;
		}
		if (sNomMembre.equals("sinilocrep"))
		{
			return mWD_sIniLocRep;
		}
		if (sNomMembre.equals("sinilocnom"))
		{
			return mWD_sIniLocNom;
		}
		if (sNomMembre.equals("scnxserveur"))
		{
			return mWD_sCnxServeur;
		}
		if (sNomMembre.equals("icnxport"))
		{
			return mWD_iCnxPort;
		}
		if (sNomMembre.equals("scnxbdd"))
		{
			return mWD_sCnxBDD;
		}
		if (sNomMembre.equals("scnxlogin"))
		{
			return mWD_sCnxLogin;
		}
		if (sNomMembre.equals("scnxpassword"))
		{
			return mWD_sCnxPassword;
		}
		if (sNomMembre.equals("cnxncretailbdd"))
		{
			return mWD_cnxNcRetailBdd;
		}
		if (sNomMembre.equals("cnxncretailmobilebdd"))
		{
			return mWD_cnxNcRetailMobileBdd;
		}
		if (sNomMembre.equals("iportecoute"))
		{
			return mWD_iPortEcoute;
		}
		if (sNomMembre.equals("sserversocket"))
		{
			return mWD_sServerSocket;
		}
		if (sNomMembre.equals("bbaselocalactive"))
		{
			return mWD_bBaseLocalActive;
		}
		if (sNomMembre.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		if (sNomMembre.equals("sficlistlocal"))
		{
			return mWD_sFicListLocal;
		}
		return super.getMembreByName(sNomMembre);
	}
	@Override
	protected boolean getMembreByIndex(int _nIndex, fr.pcsoft.wdjava.core.poo.WDClasse.Membre _membre)
	{
		// Indices 0 to 15 map to this class's fields in declaration order; each entry records the
		// field reference, its Java name, its declared name and that it is instance-level and
		// serialisable.
		switch(_nIndex) {
		case 0:
			_membre.m_refMembre = mWD_sExeRep;
			_membre.m_strNomMembre = "mWD_sExeRep";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sExeRep";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			_membre.m_refMembre = mWD_sExeNom;
			_membre.m_strNomMembre = "mWD_sExeNom";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sExeNom";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			_membre.m_refMembre = mWD_sIniLocRep;
			_membre.m_strNomMembre = "mWD_sIniLocRep";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sIniLocRep";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			_membre.m_refMembre = mWD_sIniLocNom;
			_membre.m_strNomMembre = "mWD_sIniLocNom";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sIniLocNom";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 4:
			_membre.m_refMembre = mWD_sCnxServeur;
			_membre.m_strNomMembre = "mWD_sCnxServeur";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sCnxServeur";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 5:
			_membre.m_refMembre = mWD_iCnxPort;
			_membre.m_strNomMembre = "mWD_iCnxPort";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iCnxPort";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 6:
			_membre.m_refMembre = mWD_sCnxBDD;
			_membre.m_strNomMembre = "mWD_sCnxBDD";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sCnxBDD";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 7:
			_membre.m_refMembre = mWD_sCnxLogin;
			_membre.m_strNomMembre = "mWD_sCnxLogin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sCnxLogin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 8:
			_membre.m_refMembre = mWD_sCnxPassword;
			_membre.m_strNomMembre = "mWD_sCnxPassword";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sCnxPassword";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 9:
			_membre.m_refMembre = mWD_cnxNcRetailBdd;
			_membre.m_strNomMembre = "mWD_cnxNcRetailBdd";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "cnxNcRetailBdd";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 10:
			_membre.m_refMembre = mWD_cnxNcRetailMobileBdd;
			_membre.m_strNomMembre = "mWD_cnxNcRetailMobileBdd";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "cnxNcRetailMobileBdd";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 11:
			_membre.m_refMembre = mWD_iPortEcoute;
			_membre.m_strNomMembre = "mWD_iPortEcoute";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iPortEcoute";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 12:
			_membre.m_refMembre = mWD_sServerSocket;
			_membre.m_strNomMembre = "mWD_sServerSocket";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sServerSocket";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 13:
			_membre.m_refMembre = mWD_bBaseLocalActive;
			_membre.m_strNomMembre = "mWD_bBaseLocalActive";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bBaseLocalActive";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 14:
			_membre.m_refMembre = mWD_sMessErr;
			_membre.m_strNomMembre = "mWD_sMessErr";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sMessErr";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 15:
			_membre.m_refMembre = mWD_sFicListLocal;
			_membre.m_strNomMembre = "mWD_sFicListLocal";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sFicListLocal";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null ;
			_membre.m_strMapping = null ;
			_membre.m_nOptCopie = 0 ;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		default :
			// Indices past this class's 16 members are shifted down for the superclass, so index
			// 17 asks the superclass for its member 1.
			return super.getMembreByIndex(_nIndex - 16, _membre);
		}
	}
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String sNomMembre)
	{
		return super.getProprieteByName(sNomMembre);
	}
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int _nIndex)
	{
		// No properties are declared here, so the index is passed to the superclass unchanged.
		return super.getProprieteByIndex(_nIndex + 0);
	}
	/**
	 * Déclaration de la classe claNcRetailMobile
	 */
	public static void init()
	{
		// Registers the class declaration with the runtime; the start and end calls must stay
		// paired.
		initDeclarationClasse("claNcRetailMobile");
		finDeclarationClasse();
	}
	public GWDCclaNcRetailMobile()
	{
		// An empty name makes InitObject build the default INI name from the executable.
		this(new WDChaineU(""));
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_initObject(fr.pcsoft.wdjava.core.WDObjet iniNomParam)
	{
		initExecMethodeClasse("InitObject");
		try {
			WDObjet exeNom = new WDChaineU();
			// Normalised again because InitObject is also called directly, not only from the
			// constructor.
			iniNomParam = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(iniNomParam ,1,false,16);
			// In test mode the executable path is fixed rather than read from the running program,
			// with a drive-letter folder under the simulator and a device folder otherwise;
			// completeRep adds the trailing separator before the file name is appended.
			if (WDAPIVM.enModeTest().getBoolean()) {
				if (WDAPIVM.enModeSimulateur().getBoolean()) {
					mWD_sExeRep.setValeur("C:\\NCPI\\NcRetailMobile");
					exeNom.setValeur((WDObjet)((WDObjet) WDAPIChaine.completeRep(mWD_sExeRep.getString())).opPlus("NCRetailMobile.EXE"));
				}
				else {
					mWD_sExeRep.setValeur("\\NCPI\\NcRetailMobile");
					exeNom.setValeur((WDObjet)((WDObjet) WDAPIChaine.completeRep(mWD_sExeRep.getString())).opPlus("NCRetailMobile.EXE"));
				}
			}
			else {
				// Outside test mode the real executable folder and name are used.
				mWD_sExeRep.setValeur(WDAPIFichier.fRepExe());
				exeNom.setValeur(WDAPIExe.exeInfo("Nom"));
			}
			// Joins the two parts of the executable path selected by flags 4 and 8 to form the
			// stored executable name.
			mWD_sExeNom.setValeur((WDObjet)((WDObjet) WDAPIFichier.fExtraitChemin(exeNom.getString(),4)).opPlus(WDAPIFichier.fExtraitChemin(exeNom.getString(),8)));
			// A non-empty parameter wins; otherwise the part selected by flag 4 plus ".INI" is
			// used, so the INI sits beside the executable with a matching base name.
			if (iniNomParam.opDiff("")) {
				mWD_sIniLocNom.setValeur(iniNomParam);
			}
			else {
				mWD_sIniLocNom.setValeur((WDObjet)((WDObjet) WDAPIFichier.fExtraitChemin(exeNom.getString(),4)).opPlus(".INI"));
			}
			// The INI is looked up in the executable folder, so sIniLocRep must be set after
			// sExeRep.
			mWD_sIniLocRep.setValeur(mWD_sExeRep);
			// Connection settings are cleared here and only filled by UpdateObject, so connecting
			// to the server straight after construction uses empty values and port 0.
			mWD_sCnxServeur.setValeur("");
			mWD_iCnxPort.setValeur(0);
			mWD_sCnxBDD.setValeur("");
			mWD_sCnxLogin.setValeur("");
			mWD_sCnxPassword.setValeur("");
			mWD_sMessErr.setValeur("");
			// Data files are looked up ignoring case and accents, and their declared names are
			// joined with a comma.
			mWD_sFicListLocal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM));
			mWD_sFicListLocal.setValeur((WDObjet)mWD_sFicListLocal.opPlus(((WDObjet) new WDChaineU(",")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM))));
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_initObject()
	{
		return fWD_initObject(new WDChaineU(""));
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateObject()
	{
		initExecMethodeClasse("UpdateObject");
		try {
			// Every read uses the same INI path: the folder with a trailing separator added by
			// completeRep, followed by sIniLocNom, for example a folder ending in NcRetailMobile
			// and a file name X.INI give NcRetailMobile\X.INI.
			mWD_sCnxServeur.setValeur(WDAPIReg.iniLit("CNXBDD","ServeurNom","",((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()));
			// When PortNum is absent the default string "4900" is returned and val turns it into
			// 4900; a non-numeric value is converted by val rather than rejected.
			mWD_iCnxPort.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("CNXBDD","PortNum","4900",((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString())));
			// Missing keys fall back to the defaults given here, and missing ServeurNom and
			// BddPassWord give empty strings.
			mWD_sCnxBDD.setValeur(WDAPIReg.iniLit("CNXBDD","BddNom","NCRETAIL",((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()));
			mWD_sCnxLogin.setValeur(WDAPIReg.iniLit("CNXBDD","BddLogin","NcRetail",((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()));
			mWD_sCnxPassword.setValeur(WDAPIReg.iniLit("CNXBDD","BddPassWord","",((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()));
			return new WDBooleen(true);
		} catch(fr.pcsoft.wdjava.core.erreur.WDException e) {
			// The new header and exception details are put before any earlier text in sMessErr,
			// separated by a line break, so the newest error reads first.
			mWD_sMessErr.setValeur((WDObjet)((WDObjet)new WDChaineU("Erreur dans la méthode UpdateObject de la classe claNcRetailMobile\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_find()
	{
		initExecMethodeClasse("Find");
		try {
			// Only reloads the INI settings; its result is UpdateObject's result.
			if (!fWD_updateObject().getBoolean()) {
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		} catch(fr.pcsoft.wdjava.core.erreur.WDException e) {
			mWD_sMessErr.setValeur((WDObjet)((WDObjet)new WDChaineU("Erreur dans la méthode Find de la classe claNcRetailMobile\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_ncRetail_ConnectBDD_Local()
	{
		initExecMethodeClasse("NcRetail_ConnectBDD_Local");
		try {
			WDObjet repData = new WDChaineU();
			// "." is the data directory that is later substituted, so every data file that refers
			// to it is redirected to the local folder.
			repData.setValeur(".");
			// Cleared first so the failure messages below are appended to empty text rather than
			// to errors from an earlier call.
			mWD_sMessErr.setValeur("");
			// The provider and access mode must be set before the connection is opened.
			this.mWD_cnxNcRetailMobileBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PROVIDER,"WinDevHF7");
			this.mWD_cnxNcRetailMobileBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACCES,3);
			repData.setValeur((WDObjet)this.mWD_sExeRep.opPlus("\\Fichiers"));
			// Maps "." to the Fichiers subfolder of the executable folder.
			WDAPIHF.hSubstRep(".",repData.getString());
			if (!WDAPIHF.hOuvreConnexion(mWD_cnxNcRetailMobileBdd).getBoolean()) {
				mWD_sMessErr.setValeur((WDObjet)this.mWD_sMessErr.opPlus((WDObjet)new WDChaineU("Ouverture impossible de la connexion à la base de données\r\n").opPlus(WDAPIHF.hErreurInfo())));
				return new WDBooleen(false);
			}
			// "*" applies the connection to every data file; this can only work once the
			// connection has opened.
			if (!WDAPIHF.hChangeConnexion((WDObjet)new WDChaineU("*"),mWD_cnxNcRetailMobileBdd).getBoolean()) {
				mWD_sMessErr.setValeur((WDObjet)this.mWD_sMessErr.opPlus((WDObjet)new WDChaineU("Positionnement impossible de la base de données sur la connexion\r\n").opPlus(WDAPIHF.hErreurInfo())));
				return new WDBooleen(false);
			}
			WDAPIHF.hChangeRep((WDObjet)new WDChaineU("*"),repData.getString());
			// Sets the password on every protected data file; this failure reports the general
			// error info rather than the database error info.
			if (!WDAPIHF.hPasse((WDObjet)new WDChaineU("*"),"HF_FILES_PASSWORD").getBoolean()) {
				mWD_sMessErr.setValeur((WDObjet)this.mWD_sMessErr.opPlus((WDObjet)new WDChaineU("Affectation de mot de passe impossible aux fichiers de données protégés\r\n").opPlus(WDAPIVM.erreurInfo())));
				return new WDBooleen(false);
			}
			// Reached only after every step succeeded, so the flag never marks a half-opened local
			// base as active.
			mWD_bBaseLocalActive.setValeur(true);
			return new WDBooleen(true);
		} catch(fr.pcsoft.wdjava.core.erreur.WDException e) {
			mWD_sMessErr.setValeur((WDObjet)((WDObjet)new WDChaineU("Erreur dans la méthode NcRetail_ConnectBDD de la classe claNcRetailMobile\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try {
			// Returns the field itself, so the caller sees later changes to the message.
			return mWD_sMessErr;
		} finally {
			finExecMethodeClasse();
		}
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try {
			// Seven keys are written in a fixed order and the method stops at the first failed
			// write; keys written before it stay in the file, and sMessErr is replaced, not
			// appended to.
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("ExeChemin"),mWD_sExeRep,((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				mWD_sMessErr.setValeur("Enregistrement impossible dans le fichier de paramètre");
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("ExeNom"),mWD_sExeNom,((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				mWD_sMessErr.setValeur("Enregistrement impossible dans le fichier de paramètre");
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("CNXBDD",new WDChaineU("ServeurNom"),mWD_sCnxServeur,((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				mWD_sMessErr.setValeur("Enregistrement impossible dans le fichier de paramètre");
				return new WDBooleen(false);
			}
			// The port is stored as text converted with an empty format, so 4900 is written as
			// 4900 and read back by UpdateObject's val.
			if (!WDAPIReg.iniEcrit("CNXBDD",new WDChaineU("PortNum"),WDAPINum.numeriqueVersChaine(mWD_iCnxPort,""),((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				mWD_sMessErr.setValeur("Enregistrement impossible dans le fichier de paramètre");
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("CNXBDD",new WDChaineU("BddNom"),mWD_sCnxBDD,((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				mWD_sMessErr.setValeur("Enregistrement impossible dans le fichier de paramètre");
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("CNXBDD",new WDChaineU("BddLogin"),mWD_sCnxLogin,((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				mWD_sMessErr.setValeur("Enregistrement impossible dans le fichier de paramètre");
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("CNXBDD",new WDChaineU("BddPassWord"),mWD_sCnxPassword,((WDObjet)WDAPIChaine.completeRep(mWD_sIniLocRep.getString())).opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				mWD_sMessErr.setValeur("Enregistrement impossible dans le fichier de paramètre");
				return new WDBooleen(false);
			}
			// There is no catch here, so an exception leaves this method after the finally block
			// instead of being turned into false.
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}
	public fr.pcsoft.wdjava.core.WDObjet fWD_ncRetail_ConnectBDD_Serveur()
	{
		initExecMethodeClasse("NcRetail_ConnectBDD_Serveur");
		try {
			WDObjet repData = new WDChaineU();
			repData.setValeur(".");
			mWD_sMessErr.setValeur("");
			this.mWD_cnxNcRetailBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PROVIDER,"WinDevClientServeurHF");
			this.mWD_cnxNcRetailBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACCES,3);
			// Server, database, login and password come straight from the fields, so UpdateObject
			// or direct assignment must fill them first.
			this.mWD_cnxNcRetailBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_SERVEUR,this.mWD_sCnxServeur);
			this.mWD_cnxNcRetailBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_BASEDEDONNEES,this.mWD_sCnxBDD);
			this.mWD_cnxNcRetailBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_UTILISATEUR,this.mWD_sCnxLogin);
			this.mWD_cnxNcRetailBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_MOTDEPASSE,this.mWD_sCnxPassword);
			// The port goes into the extended info string, so port 4900 gives PORT=4900.
			this.mWD_cnxNcRetailBdd.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_INFOSETENDUES,((WDObjet) new WDChaineU("PORT=")).opPlus(mWD_iCnxPort));
			if (!WDAPIHF.hOuvreConnexion(mWD_cnxNcRetailBdd).getBoolean()) {
				mWD_sMessErr.setValeur((WDObjet)this.mWD_sMessErr.opPlus((WDObjet)new WDChaineU("Ouverture impossible de la connexion à la base de données\r\n").opPlus(WDAPIHF.hErreurInfo())));
				return new WDBooleen(false);
			}
			if (!WDAPIHF.hChangeConnexion((WDObjet)new WDChaineU("*"),mWD_cnxNcRetailBdd).getBoolean()) {
				mWD_sMessErr.setValeur((WDObjet)this.mWD_sMessErr.opPlus((WDObjet)new WDChaineU("Positionnement impossible de la base de données sur la connexion\r\n").opPlus(WDAPIHF.hErreurInfo())));
				return new WDBooleen(false);
			}
			// Every data file gets "." as its directory, the same value the local method
			// substitutes.
			WDAPIHF.hChangeRep((WDObjet)new WDChaineU("*"),repData.getString());
			if (!WDAPIHF.hPasse((WDObjet)new WDChaineU("*"),"HF_FILES_PASSWORD").getBoolean()) {
				mWD_sMessErr.setValeur((WDObjet)this.mWD_sMessErr.opPlus((WDObjet)new WDChaineU("Affectation de mot de passe impossible aux fichiers de données protégés\r\n").opPlus(WDAPIVM.erreurInfo())));
				return new WDBooleen(false);
			}
			// Marks the server connection as the active one, only after every step succeeded.
			this.mWD_bBaseLocalActive.setValeur(false);
			return new WDBooleen(true);
		} catch(fr.pcsoft.wdjava.core.erreur.WDException e) {
			mWD_sMessErr.setValeur((WDObjet)((WDObjet)new WDChaineU("Erreur dans la méthode NcRetail_ConnectBDD de la classe claNcRetailMobile\r\n").opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}
	}
	@Override
	protected void destructeur()
	{
	}
	@Override
	public int getModeContexteHF()
	{
		// Fixed value returned to the runtime for this class's data-access context.
		return 1;
	}
}
