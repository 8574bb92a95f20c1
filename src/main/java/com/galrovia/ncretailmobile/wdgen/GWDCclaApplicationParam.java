/*
 * Keeps the application's startup settings: the executable folder and name, where the local INI
 * file lives, the values read from its GENERAL section, a temporary folder and an error message.
 * The constructor runs InitObject to fill the executable and INI location fields. The caller then
 * uses UpdateObject to create the Temp folder and load the INI values, or UpdateFile to write them
 * back. Find can first move data over from an older neighbouring installation and then reloads
 * through UpdateObject. Premier_Lancement checks the loaded values to tell whether setup is still
 * needed. Member lookup by name and by index exposes the eleven fields to the runtime.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Every method brackets its body with initExecMethodeClasse and finExecMethodeClasse in a finally
 * block, so the runtime's bookkeeping ends even when the body returns early or throws.
 */
class GWDCclaApplicationParam extends WDClasse
{

	// ==================================================================
	// Liste des propriétés de la classe
	// ==================================================================


	public WDObjet mWD_sExeRep = new WDChaineU();


	/**
	 * Executable file name, built from two parts extracted from its full path; it is written to
	 * the INI as ExeNom but never read back by this class.
	 */
	public WDObjet mWD_sExeNom = new WDChaineU();


	/**
	 * Folder of the INI file. InitObject always sets it to the executable folder, and every INI
	 * access uses this folder, a backslash and sIniLocNom.
	 */
	public WDObjet mWD_sIniLocRep = new WDChaineU();


	/**
	 * INI file name: either the name given to InitObject or the executable's base name with .INI
	 * appended.
	 */
	public WDObjet mWD_sIniLocNom = new WDChaineU();


	/**
	 * Work folder, read from the RepTravail key. Find can also set it to a company folder, and
	 * UpdateFile creates it when it is missing.
	 */
	public WDObjet mWD_sRepTravail = new WDChaineU();


	public WDObjet mWD_sServeurNom = new WDChaineU();


	/**
	 * Port number, stored as an integer after Val converts the INI text; UpdateFile turns it back
	 * into text before writing.
	 */
	public WDObjet mWD_iPortNum = new WDEntier4();


	public WDObjet mWD_sBddLogin = new WDChaineU();


	public WDObjet mWD_sBddPassWord = new WDChaineU();


	/**
	 * Executable folder plus Temp, set and created by UpdateObject.
	 */
	public WDObjet mWD_sRepTmp = new WDChaineU();


	/**
	 * Error text. UpdateObject appends to it, but UpdateFile replaces it, so an earlier message
	 * can be lost.
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU();


	// ==================================================================
	// Constructeur de la classe
	// ==================================================================

	public GWDCclaApplicationParam(WDObjet ariParam1)
	{
		// Initialisation de la classe
		initExecConstructeurClasse();
		try	{
			// The single constructor argument is the INI file name; an empty string lets
			// InitObject derive it from the executable name.
			ariParam1 = WDParametre.traiterParametre(ariParam1,1,false,16);
			// Construction de la classe
			fWD_initObject(ariParam1);
		}
		finally	{
			// Runs even if InitObject throws, so constructor bookkeeping is always closed.
			finExecConstructeurClasse();
		}
	}

	// ==================================================================
	// Méthode pour la récupération des informations d'une classe
	// ==================================================================

	@Override
	public WDProjet getProjet()
	{
		// Both the project and the element set resolve to the same project singleton.
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	// ==================================================================
	// Méthode de récupération les éléments de la classe
	// ==================================================================

	@Override
	protected WDObjet getMembreByName(String strNomMembre)
	{
		// Keys are the lowercase field names matched with equals, so the lookup is case-sensitive;
		// any unknown name falls through to the parent class.
		if (strNomMembre.equals("sexerep")) {
			return mWD_sExeRep;
		}
		if (strNomMembre.equals("sexenom")) {
			return mWD_sExeNom;
		}
		if (strNomMembre.equals("sinilocrep")) {
			return mWD_sIniLocRep;
		}
		if (strNomMembre.equals("sinilocnom")) {
			return mWD_sIniLocNom;
		}
		if (strNomMembre.equals("sreptravail")) {
			return mWD_sRepTravail;
		}
		if (strNomMembre.equals("sserveurnom")) {
			return mWD_sServeurNom;
		}
		if (strNomMembre.equals("iportnum")) {
			return mWD_iPortNum;
		}
		if (strNomMembre.equals("sbddlogin")) {
			return mWD_sBddLogin;
		}
		if (strNomMembre.equals("sbddpassword")) {
			return mWD_sBddPassWord;
		}
		if (strNomMembre.equals("sreptmp")) {
			return mWD_sRepTmp;
		}
		if (strNomMembre.equals("smesserreur")) {
			return mWD_sMessErreur;
		}
		return super.getMembreByName(strNomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int nIdx,WDClasse.Membre membre)
	{
		// Indices 0 to 10 map to the eleven fields in declaration order, each marked as
		// serialisable and non-static with no mapping or copy options.
		switch(nIdx) {
			case 0 :

				membre.m_refMembre = mWD_sExeRep;
				membre.m_strNomMembre = "mWD_sExeRep";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sExeRep";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :

				membre.m_refMembre = mWD_sExeNom;
				membre.m_strNomMembre = "mWD_sExeNom";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sExeNom";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :

				membre.m_refMembre = mWD_sIniLocRep;
				membre.m_strNomMembre = "mWD_sIniLocRep";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sIniLocRep";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :

				membre.m_refMembre = mWD_sIniLocNom;
				membre.m_strNomMembre = "mWD_sIniLocNom";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sIniLocNom";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :

				membre.m_refMembre = mWD_sRepTravail;
				membre.m_strNomMembre = "mWD_sRepTravail";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sRepTravail";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :

				membre.m_refMembre = mWD_sServeurNom;
				membre.m_strNomMembre = "mWD_sServeurNom";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sServeurNom";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :

				membre.m_refMembre = mWD_iPortNum;
				membre.m_strNomMembre = "mWD_iPortNum";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iPortNum";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :

				membre.m_refMembre = mWD_sBddLogin;
				membre.m_strNomMembre = "mWD_sBddLogin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sBddLogin";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :

				membre.m_refMembre = mWD_sBddPassWord;
				membre.m_strNomMembre = "mWD_sBddPassWord";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sBddPassWord";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 9 :

				membre.m_refMembre = mWD_sRepTmp;
				membre.m_strNomMembre = "mWD_sRepTmp";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sRepTmp";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 10 :

				membre.m_refMembre = mWD_sMessErreur;
				membre.m_strNomMembre = "mWD_sMessErreur";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMessErreur";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Higher indices are shifted so the parent class sees its own members from zero; for
		// example, index 12 reaches the parent as index 1.
		return super.getMembreByIndex(nIdx - 11,membre);
	}

	@Override
	protected WDPropriete getProprieteByName(String strNomPropriete)
	{
		// The class declares no properties of its own, so both property lookups pass through
		// unchanged.
		return super.getProprieteByName(strNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIdx)
	{
		return super.getProprieteByIndex(nIdx + 0);
	}

	// ==================================================================
	// Déclaration de la classe
	// ==================================================================

	public static void init()
	{
		// Initialisation de la déclaration de la classe
		initDeclarationClasse("claApplicationParam");
		// Fin de la déclaration de la classe
		finDeclarationClasse();
	}

	/**
	 * With no argument, the INI name is derived from the executable name.
	 */
	public GWDCclaApplicationParam() {
		this(new WDChaineU(""));
	}

	// ==================================================================
	// Déclaration des méthodes de la classe "claApplicationParam"
	// ==================================================================


	public void fWD_initObject(WDObjet pIniNom)
	{
		initExecMethodeClasse("InitObject");
		try	{
			WDObjet sExeFullNom = new WDChaineU();
			WDObjet sIniNomParam = WDParametre.traiterParametre(pIniNom,1,false,16);

			// In test mode the folder is fixed and the executable name is built from it. At run
			// time both come from the running executable.
			if (WDAPIVM.enModeTest().getBoolean()) {
				mWD_sExeRep.setValeur("C:\\NCPI\\NCRetail");
				sExeFullNom.setValeur(WDAPIChaine.completeRep(mWD_sExeRep.getString()).opPlus("NCRetail.EXE"));
			} else {
				mWD_sExeRep.setValeur(WDAPIFichier.fRepExe());
				sExeFullNom.setValeur(WDAPIExe.exeInfo("Nom"));
			}

			// The same full path feeds the default INI name below, which reuses the first
			// extracted part.
			mWD_sExeNom.setValeur(WDAPIFichier.fExtraitChemin(sExeFullNom.getString(),4).opPlus(WDAPIFichier.fExtraitChemin(sExeFullNom.getString(),8)));

			// A non-empty argument replaces the derived INI name; for example, passing Shop.INI
			// makes the INI path the executable folder, a backslash and Shop.INI.
			if (sIniNomParam.opDiff("")) {
				mWD_sIniLocNom.setValeur(sIniNomParam);
			} else {
				mWD_sIniLocNom.setValeur(WDAPIFichier.fExtraitChemin(sExeFullNom.getString(),4).opPlus(".INI"));
			}
			
			// Assigned last because the INI lives beside the executable in both modes.
			mWD_sIniLocRep.setValeur(mWD_sExeRep);
		}
		finally	{
			finExecMethodeClasse();
		}
	}


	/**
	 * Overload that keeps the derived INI name.
	 */
	public void fWD_initObject()
	{
		fWD_initObject(new WDChaineU(""));
	}


	public WDObjet fWD_updateObject()
	{
		initExecMethodeClasse("UpdateObject");
		try	{
			// Le répertoire temporaire est un sous-répertoire temporaire du répertoire de l'exécutable
			mWD_sRepTmp.setValeur(WDAPIChaine.completeRep(mWD_sExeRep.getString()).opPlus("Temp"));
			// The folder is created only when missing. If creation fails, the method returns false
			// before reading any INI key, so the loaded settings keep their previous values.
			if (!WDAPIFichier.fRepertoireExiste(mWD_sRepTmp.getString()).getBoolean()) {
				if (!WDAPIFichier.fRepCree(mWD_sRepTmp.getString()).getBoolean()) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Création impossible du répertoire temporaire de l'application\r\n").opPlus(WDAPIVM.erreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
			}
			// Each key comes from section GENERAL with an empty default, so a missing file or key
			// leaves the field empty.
			mWD_sRepTravail.setValeur(WDAPIReg.iniLit("GENERAL","RepTravail","",mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()));
			mWD_sServeurNom.setValeur(WDAPIReg.iniLit("GENERAL","ServeurNom","",mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()));
			// PortNum is read as text and converted with Val before being stored in the integer
			// field.
			mWD_iPortNum.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("GENERAL","PortNum","",mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString())));
			mWD_sBddLogin.setValeur(WDAPIReg.iniLit("GENERAL","BddLogin","",mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()));
			mWD_sBddPassWord.setValeur(WDAPIReg.iniLit("GENERAL","BddPassWord","",mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()));
			// True means the Temp folder exists and all five keys were read.
			return new WDBooleen(true);
		}
		finally	{
			finExecMethodeClasse();
		}
	}


	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try	{
			// Keys are written one by one, and the first failing write returns false; keys already
			// written stay in the file, and no message is set for these failures.
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("ExeChemin"),mWD_sExeRep,mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("ExeNom"),mWD_sExeNom,mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("RepTravail"),mWD_sRepTravail,mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			// The work folder is created after RepTravail is saved and before the server keys; a
			// failure here replaces the error message rather than appending to it.
			if (!WDAPIFichier.fRepertoireExiste(mWD_sRepTravail.getString()).getBoolean()) {
				if (!WDAPIFichier.fRepCree(mWD_sRepTravail.getString()).getBoolean()) {
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du répertoire de travail\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
			}
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("ServeurNom"),mWD_sServeurNom,mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			// The integer port is converted to text with an empty format before writing.
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("PortNum"),WDAPINum.numeriqueVersChaine(mWD_iPortNum,""),mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("BddLogin"),mWD_sBddLogin,mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("BddPassWord"),mWD_sBddPassWord,mWD_sIniLocRep.opPlus("\\").opPlus(mWD_sIniLocNom).getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally	{
			finExecMethodeClasse();
		}
	}


	public void fWD_clear()
	{
		initExecMethodeClasse("Clear");
		try	{
			// Re-runs InitObject with the current INI name, which resets only the executable and
			// INI location fields; the loaded settings, Temp folder and error message keep their
			// values.
			fWD_initObject(mWD_sIniLocNom);
		}
		finally	{
			finExecMethodeClasse();
		}
	}


	public WDObjet fWD_find()
	{
		initExecMethodeClasse("Find");
		try	{
			WDObjet sRepExe = new WDChaineU();
			WDObjet sIniFile = new WDChaineU();
			WDObjet sSocDossier = new WDChaineU();
			WDObjet bMigration = new WDBooleen();

			// A trailing backslash is dropped first, so C:\NCPI\NCRetail\ becomes C:\NCPI\NCRetail
			// before the path is cut.
			sRepExe.setValeur(mWD_sExeRep);
			if (WDAPIChaine.droite(sRepExe,1).opEgal("\\")) {
				sRepExe.setValeur(WDAPIChaine.gauche(sRepExe,WDAPIChaine.taille(sRepExe).opMoins(1).getInt()));
			}
			// Keeps the text up to a backslash located by Position and appends EcceTPV, giving the
			// older installation folder whose INI is checked next.
			sRepExe.setValeur(WDAPIChaine.gauche(sRepExe,WDAPIChaine.position(sRepExe,new WDChaineU("\\"),0,1).getInt()).opPlus("EcceTPV"));
			sIniFile.setValeur(WDAPIChaine.completeRep(sRepExe.getString()).opPlus("EcceTPV.INI"));
			// Migration runs only when that older INI exists and its MIGRATION value, which
			// defaults to 0, converts to false.
			if (WDAPIFichier.fFichierExiste(sIniFile.getString()).getBoolean()) {
				bMigration.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("GENERAL","MIGRATION","0",sIniFile.getString())));
				if (!bMigration.getBoolean()) {
					sSocDossier.setValeur(WDAPIReg.iniLit("SOC2","SocDossier","",WDAPIChaine.completeRep(sRepExe.getString()).opPlus("Societes\\MultiSoc.ini").getString()));
					if (sSocDossier.opDiff("")) {
						mWD_sRepTravail.setValeur(WDAPIChaine.completeRep(mWD_sExeRep.getString()).opPlus("Societes\\").opPlus(sSocDossier));
					}
					// Settings are saved first because UpdateFile also creates the work folder,
					// which must exist as the copy destination.
					if (!fWD_updateFile().getBoolean()) {
						return new WDBooleen(false);
					}
					// Copies every file from the old company folder into the work folder. If the
					// name read was empty, the source is the old Societes folder itself and the
					// work folder keeps its earlier value.
					if (!WDAPIFichier.fCopieFichier(WDAPIChaine.completeRep(sRepExe.getString()).opPlus("Societes\\").opPlus(sSocDossier).opPlus("\\*.*").getString(),mWD_sRepTravail.getString(),1).getBoolean()) {
						WDAPIDialogue.erreur("Erreur lors de la copie de l'ancien répertoire de la société",new String[]{WDAPIVM.erreurInfo().getString()});
						return new WDBooleen(false);
					}
					// Setting MIGRATION to 1 makes later calls skip the migration branch.
					if (!WDAPIReg.iniEcrit("GENERAL",new WDChaineU("MIGRATION"),new WDChaineU("1"),sIniFile.getString()).getBoolean()) {
						WDAPIDialogue.erreur("Impossible d'indiquer que la migration a été effectuée dans l'ancien fichier INI de lancement",new String[]{WDAPIVM.erreurInfo().getString()});
						return new WDBooleen(false);
					}
				}
			}
			// Whether or not a migration happened, the settings are reloaded from the local INI,
			// so the returned state reflects the file.
			if (!fWD_updateObject().getBoolean()) {
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally	{
			finExecMethodeClasse();
		}
	}


	public WDObjet fWD_premier_Lancement(WDObjet pVerifServeur)
	{
		initExecMethodeClasse("Premier_Lancement");
		try	{
			// When the flag is true, an empty server name also counts as needing setup.
			WDObjet bVerifServeur = WDParametre.traiterParametre(pVerifServeur,1,false,1);
			// Returns true when the work folder is empty, missing on disk, or when the server
			// check applies and no server is set; only a configured, existing folder with a server
			// name set where one is required gives false.
			if (mWD_sRepTravail.opEgalSouple("")) {
				return new WDBooleen(true);
			} else {
				if (!WDAPIFichier.fRepertoireExiste(mWD_sRepTravail.getString()).getBoolean()) {
					return new WDBooleen(true);
				} else {
					if (bVerifServeur.getBoolean() && mWD_sServeurNom.opEgalSouple("")) {
						return new WDBooleen(true);
					} else {
						return new WDBooleen(false);
					}
				}
			}
		}
		finally	{
			finExecMethodeClasse();
		}
	}


	public WDObjet fWD_get_MessageErreur()
	{
		initExecMethodeClasse("Get_MessageErreur");
		try	{
			// Returns the message gathered so far; Clear does not reset it.
			return mWD_sMessErreur;
		}
		finally	{
			finExecMethodeClasse();
		}
	}

	/**
	 * Holds no resources, so there is nothing to release.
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
