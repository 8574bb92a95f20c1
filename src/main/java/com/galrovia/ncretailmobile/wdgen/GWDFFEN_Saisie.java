/*
 * Asks for one line of text in a full-screen window and passes the outcome back through the
 * gsSaisie and gbSaisieValide globals of GWDCPPrcd_UI. declarerGlobale copies the label, initial
 * value, maximum length and mandatory flag into fields. init clears both globals, fills the label
 * and the input field, then gives the field focus and shows the keyboard. BTN_Valider tests the
 * text against the mandatory flag, then against the length limit, and writes the globals and
 * closes only when both tests pass. The action bar's left button closes and leaves the globals as
 * init set them.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Input window (libelle, valeur, longueur, bObligatoire). Valider puts the text in
 * Prcd_UI.gsSaisie and true in Prcd_UI.gbSaisieValide; going back leaves gbSaisieValide false.
 * The window then closes: SaisiePerso waits for that and reads both globals.
 */
@SuppressWarnings({ "RedundantCast", "UnusedDeclaration" })
public class GWDFFEN_Saisie extends WDFenetre
{
	// getFenetre returns the single FEN_Saisie instance held by the project object, so any
	// activity of this class shows that same window.
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNcRetailMobile.getInstance().mWD_FEN_Saisie;
		}
	}
	
	class GWDLIB_Libelle extends WDLibelle
	{
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Saisie.this.getWDFenetreThis());
			super.setNom("LIB_Libelle");
			super.setType(3);
			super.setLibelle("");
			super.setPositionInitiale(0x10, 0x10);
			// 0x30 makes the label 48 high, ending at y=64, above the input field at y=72.
			super.setTailleInitiale(0x120, 0x30);
			super.setPlan(0);
			super.setVisibleInitial(true);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	class GWDSAI_Saisie extends WDChampSaisieSimple
	{
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Saisie.this.getWDFenetreThis());
			super.setNom("SAI_Saisie");
			super.setType(30001);
			super.setLibelle("");
			super.setPositionInitiale(0x10, 0x48);
			// 0x2c is 44 high, so the field spans y=72 to 116, above Valider at y=128.
			super.setTailleInitiale(0x120, 0x2c);
			super.setValeurInitiale("");
			super.setPlan(0);
			// The text is shown in clear, and the on-screen keyboard is allowed for input.
			super.setMotDePasse(false);
			super.setClavierEnSaisie(true);
			super.setVisibleInitial(true);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	class GWDBTN_Valider extends WDBouton
	{
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// SAISIE OBLIGATOIRE
			if (vWD_bObligatoire.getBoolean() && WDAPIChaine.sansEspace(mWD_SAI_Saisie).opEgal("")) {
				WDAPIDialogue.erreur("La saisie est obligatoire.");
				WDAPIDivers.repriseSaisie(mWD_SAI_Saisie);
				return;
			}
			// LONGUEUR MAXIMALE
			if (vWD_longueur.opSup(0) && WDAPIChaine.taille(mWD_SAI_Saisie).opSup(vWD_longueur)) {
				WDAPIDialogue.erreur(((WDObjet) new WDChaineU("La saisie ne doit pas dépasser ")).opPlus(vWD_longueur).opPlus(" caractères.").getString());
				WDAPIDivers.repriseSaisie(mWD_SAI_Saisie);
				return;
			}
			// The text is stored before the flag turns true, so a reader that finds gbSaisieValide
			// true also finds the text. The keyboard is hidden before the window closes.
			GWDCPPrcd_UI.vWD_gsSaisie.setValeur(mWD_SAI_Saisie);
			GWDCPPrcd_UI.vWD_gbSaisieValide.setValeur(true);
			WDAPIDivers.clavierVisible(false);
			WDAPIFenetre.ferme();
		}
		
		public void activerEcoute()
		{
			// Without this click listener, Valider taps would not reach clicSurBoutonGauche.
			super.activerEcouteurClic();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Saisie.this.getWDFenetreThis());
			super.setNom("BTN_Valider");
			super.setType(4);
			super.setLibelle("Valider");
			super.setPositionInitiale(0x10, 0x80);
			super.setTailleInitiale(0x120, 0x32);
			super.setPlan(0);
			super.setVisibleInitial(true);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	class GWDACTB_ActionBar extends WDActionBar
	{
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// ANNULATION : gbSaisieValide reste à Faux
			WDAPIDivers.clavierVisible(false);
			// The keyboard is hidden before closing, in the same way as on Valider. Neither global
			// is written here.
			WDAPIFenetre.ferme();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Saisie.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", "");
			// Only the left action-bar button is turned on; the right one is turned off on the
			// next line.
			super.setParamBoutonGauche(true, 0, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			
			super.terminerInitialisation();
		}
		
	}
	
	
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDLIB_Libelle mWD_LIB_Libelle;
	public GWDSAI_Saisie mWD_SAI_Saisie;
	public GWDBTN_Valider mWD_BTN_Valider;
	
	
	// These fields hold WDVarNonAllouee.ref until declarerGlobale replaces them with the values
	// traiterParametre returns.
	public WDObjet vWD_libelle = WDVarNonAllouee.ref;
	public WDObjet vWD_valeur = WDVarNonAllouee.ref;
	public WDObjet vWD_longueur = WDVarNonAllouee.ref;
	public WDObjet vWD_bObligatoire = WDVarNonAllouee.ref;
	
	
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres, 4, 4);
		
		// A null array counts as zero parameters, so every slot below is set to null.
		int WDVARMDPrcd_nbParametres = parametres != null?parametres.length:0;
		
		// A slot is read only when the caller passed that many values. With one argument, only
		// libelle comes from the caller.
		vWD_libelle = WDVARMDPrcd_nbParametres > 0 ? parametres[0] : null;
		super.ajouterVariableGlobale("libelle", vWD_libelle);
		vWD_valeur = 1 < WDVARMDPrcd_nbParametres ? parametres[1] : null;
		super.ajouterVariableGlobale("valeur", vWD_valeur);
		vWD_longueur = 2 < WDVARMDPrcd_nbParametres ? parametres[2] : null;
		super.ajouterVariableGlobale("longueur", vWD_longueur);
		vWD_bObligatoire = 3 < WDVARMDPrcd_nbParametres ? parametres[3] : null;
		super.ajouterVariableGlobale("bObligatoire", vWD_bObligatoire);
		
		// The second argument runs from 1 to 4 in the same order as the slots.
		vWD_libelle = WDParametre.traiterParametre(vWD_libelle, 1, false, 16);
		vWD_valeur = WDParametre.traiterParametre(vWD_valeur, 2, false, 16);
		vWD_longueur = WDParametre.traiterParametre(vWD_longueur, 3, false, 8);
		vWD_bObligatoire = WDParametre.traiterParametre(vWD_bObligatoire, 4, false, 1);
	}
	
	
	@Override
	public void init()
	{
		super.init();
		// Une fenêtre fermée autrement que par Valider ne valide rien
		GWDCPPrcd_UI.vWD_gbSaisieValide.setValeur(false);
		// gsSaisie is emptied as well, so after a cancel a reader finds an empty string rather
		// than an earlier entry.
		GWDCPPrcd_UI.vWD_gsSaisie.setValeur("");
		mWD_LIB_Libelle.setValeur(vWD_libelle);
		// The initial value is shown as given, even when it is longer than longueur. The length
		// rule applies only when Valider is tapped.
		mWD_SAI_Saisie.setValeur(vWD_valeur);
		// Focus and the keyboard come last, after the field already holds its value.
		WDAPIDivers.repriseSaisie(mWD_SAI_Saisie);
		WDAPIDivers.clavierVisible(true);
	}
	
	protected void creerChamps()
	{
		mWD_LIB_Libelle = new GWDLIB_Libelle();
		mWD_SAI_Saisie = new GWDSAI_Saisie();
		mWD_BTN_Valider = new GWDBTN_Valider();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	
	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_Saisie");
		super.setType(1);
		super.setTailleInitiale(0x140, 0x1c0);
		super.setTitre("Saisie");
		super.setVisibleInitial(true);
		
		activerEcoute();
		
		// Initialisation des champs
		mWD_LIB_Libelle.initialiserObjet();
		super.ajouter("LIB_Libelle", mWD_LIB_Libelle);
		mWD_SAI_Saisie.initialiserObjet();
		super.ajouter("SAI_Saisie", mWD_SAI_Saisie);
		mWD_BTN_Valider.initialiserObjet();
		super.ajouter("BTN_Valider", mWD_BTN_Valider);
		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar is attached through ajouterActionBar rather than added under a name like
		// the other controls.
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		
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
	
	
	// Left empty: the window listens for nothing itself, and only BTN_Valider enables a click
	// listener.
	@Override
	public void activerEcoute()
	{
	}
	
}
