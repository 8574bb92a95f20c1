/*
 * Shows, in one label of a full-screen window, the result of checking the licence kept in the
 * directory given as the first parameter. declarerGlobale copies up to five call parameters into
 * fields. init then runs fWD_licence_Affiche, which builds a GWDCclaLicenseControl from the
 * directory and software parameters and writes one of three texts into LIB_Message. The version
 * and directory values only go into that text. BTN_Fermer is the one control with an action: it
 * closes the window.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Licence window (sLicenseDirectory, iSoftware, sVersionNumber, and two booleans the callers
 * pass as false). It reads the certificate of that directory and tells whether it holds a valid
 * activation key; it makes no key. NcRetail_CertificatControl reads the certificate again after it.
 */
@SuppressWarnings({ "RedundantCast", "UnusedDeclaration" })
public class GWDFFEN_LicenseControl extends WDFenetre
{
	// getFenetre returns the single FEN_LicenseControl instance held by the project object, so any
	// activity of this class shows that same window.
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNcRetailMobile.getInstance().mWD_FEN_LicenseControl;
		}
	}
	
	class GWDLIB_Message extends WDLibelle
	{
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_LicenseControl.this.getWDFenetreThis());
			super.setNom("LIB_Message");
			super.setType(3);
			super.setLibelle("");
			super.setPositionInitiale(0x10, 0x10);
			// 0x120 by 0x80 is 288 by 128, so the label ends at y=144, above the button that
			// starts at y=160.
			super.setTailleInitiale(0x120, 0x80);
			super.setPlan(0);
			super.setVisibleInitial(true);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	class GWDBTN_Fermer extends WDBouton
	{
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The window closes with no other work; nothing is written back from this window.
			WDAPIFenetre.ferme();
		}
		
		/**
		 * Enabling the click listener here is what lets clicSurBoutonGauche run on a tap; the
		 * window's own activerEcoute is empty and does not do it.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_LicenseControl.this.getWDFenetreThis());
			super.setNom("BTN_Fermer");
			super.setType(4);
			super.setLibelle("Fermer");
			super.setPositionInitiale(0x10, 0xa0);
			// 288 pixels wide at x=16 leaves 16 pixels on each side of the 320-wide window, and
			// 0x32 makes the button 50 high.
			super.setTailleInitiale(0x120, 0x32);
			super.setPlan(0);
			super.setVisibleInitial(true);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	
	public GWDLIB_Message mWD_LIB_Message;
	public GWDBTN_Fermer mWD_BTN_Fermer;
	
	
	// Each parameter field holds WDVarNonAllouee.ref until declarerGlobale replaces it with the
	// value traiterParametre returns.
	public WDObjet vWD_sLicenseDirectory = WDVarNonAllouee.ref;
	public WDObjet vWD_iSoftware = WDVarNonAllouee.ref;
	public WDObjet vWD_sVersionNumber = WDVarNonAllouee.ref;
	public WDObjet vWD_bParam4 = WDVarNonAllouee.ref;
	public WDObjet vWD_bParam5 = WDVarNonAllouee.ref;
	
	
	public void fWD_licence_Affiche()
	{
		initExecProcLocale("Licence_Affiche");
		try {
			// Lecture du certificat du répertoire de licence
			WDObjet vWD_oLicence = new WDInstance(new GWDCclaLicenseControl(vWD_sLicenseDirectory, vWD_iSoftware));
			// updateObject(false) is called first. When it returns false, only the object's
			// sMessErr is shown, with neither the software name nor the version.
			if (!vWD_oLicence.checkType(GWDCclaLicenseControl.class).fWD_updateObject(new WDBooleen(false)).getBoolean()) {
				mWD_LIB_Message.setValeur(vWD_oLicence.checkType(GWDCclaLicenseControl.class).fWD_get_sMessErr());
			}
			else if (vWD_oLicence.checkType(GWDCclaLicenseControl.class).fWD_activateKeyOk().getBoolean()) {
				// For example, a software name of "Caisse" and a version of "2.1" give "Caisse 2.1
				// : clé d'activation valide.".
				mWD_LIB_Message.setValeur(((WDObjet) vWD_oLicence.checkType(GWDCclaLicenseControl.class).fWD_get_sSoftwareName()).opPlus(" ").opPlus(vWD_sVersionNumber).opPlus(" : clé d'activation valide."));
			}
			else {
				// The directory is quoted in the text, and sMessErr follows after a CRLF. With the
				// example above and a directory of "/lic", the first line ends "aucune clé
				// d'activation valide dans /lic.".
				mWD_LIB_Message.setValeur(((WDObjet) vWD_oLicence.checkType(GWDCclaLicenseControl.class).fWD_get_sSoftwareName()).opPlus(" ").opPlus(vWD_sVersionNumber).opPlus(" : aucune clé d'activation valide dans ").opPlus(vWD_sLicenseDirectory).opPlus(".\r\n").opPlus(vWD_oLicence.checkType(GWDCclaLicenseControl.class).fWD_get_sMessErr()));
			}
		} finally {
			// initExecProcLocale is paired with this call in finally, so the local procedure
			// context is closed even when a licence call throws.
			finExecProcLocale();
		}
	}
	
	
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres, 5, 5);
		
		// A null array counts as zero parameters, so every slot below is set to null.
		int WDVARMDPrcd_nbParametres = parametres != null?parametres.length:0;
		
		// A slot is read only when the caller passed that many values. With two arguments,
		// sVersionNumber, bParam4 and bParam5 start as null.
		vWD_sLicenseDirectory = WDVARMDPrcd_nbParametres > 0 ? parametres[0] : null;
		super.ajouterVariableGlobale("sLicenseDirectory", vWD_sLicenseDirectory);
		vWD_iSoftware = 1 < WDVARMDPrcd_nbParametres ? parametres[1] : null;
		super.ajouterVariableGlobale("iSoftware", vWD_iSoftware);
		vWD_sVersionNumber = 2 < WDVARMDPrcd_nbParametres ? parametres[2] : null;
		super.ajouterVariableGlobale("sVersionNumber", vWD_sVersionNumber);
		vWD_bParam4 = 3 < WDVARMDPrcd_nbParametres ? parametres[3] : null;
		super.ajouterVariableGlobale("bParam4", vWD_bParam4);
		vWD_bParam5 = 4 < WDVARMDPrcd_nbParametres ? parametres[4] : null;
		super.ajouterVariableGlobale("bParam5", vWD_bParam5);
		
		// The second argument runs from 1 to 5 in the same order as the slots. Each field is
		// replaced by what traiterParametre returns for it.
		vWD_sLicenseDirectory = WDParametre.traiterParametre(vWD_sLicenseDirectory, 1, false, 16);
		vWD_iSoftware = WDParametre.traiterParametre(vWD_iSoftware, 2, false, 8);
		vWD_sVersionNumber = WDParametre.traiterParametre(vWD_sVersionNumber, 3, false, 16);
		vWD_bParam4 = WDParametre.traiterParametre(vWD_bParam4, 4, false, 1);
		vWD_bParam5 = WDParametre.traiterParametre(vWD_bParam5, 5, false, 1);
	}
	
	
	@Override
	public void init()
	{
		super.init();
		// The message is built once, after the framework's own init. Nothing in this window
		// rebuilds it afterwards.
		fWD_licence_Affiche();
	}
	
	protected void creerChamps()
	{
		mWD_LIB_Message = new GWDLIB_Message();
		mWD_BTN_Fermer = new GWDBTN_Fermer();
	}
	
	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_LicenseControl");
		super.setType(1);
		super.setTailleInitiale(0x140, 0x1c0);
		super.setTitre("Licence");
		super.setVisibleInitial(true);
		
		activerEcoute();
		
		// Initialisation des champs
		mWD_LIB_Message.initialiserObjet();
		// Both controls must already exist from creerChamps, or these calls fail on null. Each
		// control is initialised before it is added under its name.
		super.ajouter("LIB_Message", mWD_LIB_Message);
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
		
		super.terminerInitialisation();
	}
	
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	public int getModeContexteHF()
	{
		return 1;
	}
	
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	
	// Left empty: the window itself listens for nothing, and only BTN_Fermer enables a click
	// listener.
	@Override
	public void activerEcoute()
	{
	}
	
}
