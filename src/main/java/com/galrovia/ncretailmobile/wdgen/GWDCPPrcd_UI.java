/*
 * Declares a global procedure collection for the UI, holding shared input and colour variables
 * plus keyboard and input-window helpers. init must run before the procedures, because it
 * allocates the globals that fWD_saisiePerso returns and registers them by name; term closes the
 * collection. fWD_clavierVisibleDelais only schedules the _autoWX body on the timer executor,
 * which then runs it. fWD_saisiePerso opens FEN_Saisie with four parameters and polls until the
 * window reaches state 8, then hands back the shared gbSaisieValide object.
 * fWD_couleursCaisseActivees reads the PARAM_UI_COUL connection parameter.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDCPPrcd_UI extends WDCollProcAndroid {

	/**
	 * Each of these statics starts as the shared unallocated reference and is replaced with a real
	 * typed object only in init, so reading one before init yields WDVarNonAllouee.ref.
	 */
	public static WDObjet vWD_gsSaisie=WDVarNonAllouee.ref;
	public static WDObjet vWD_gbSaisieValide=WDVarNonAllouee.ref;
	public static WDObjet vWD_COUL_BLEU=WDVarNonAllouee.ref;
	public static WDObjet vWD_COUL_TEXTE1=WDVarNonAllouee.ref;


	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	/**
	 * One eager singleton backs every static procedure, so all callers share the same registered
	 * globals and exec bookkeeping.
	 */
	private final static GWDCPPrcd_UI ms_instance = new GWDCPPrcd_UI();

    public static final GWDCPPrcd_UI getInstance() {
        return ms_instance;
    }

    /**
     * Each global is created, given its value and then registered under its name; the finally
     * block closes the declaration even if an allocation or colour conversion throws.
     */
    public static void init() {
        ms_instance.initDeclarationCollection();
        try {
            vWD_gsSaisie=(WDObjet)new WDChaineU();
            ms_instance.declarerVariableGlobale("gsSaisie", vWD_gsSaisie);

            vWD_gbSaisieValide=(WDObjet)new WDBooleen();
            ms_instance.declarerVariableGlobale("gbSaisieValide", vWD_gbSaisieValide);

            vWD_COUL_BLEU=(WDObjet)new WDEntier4();
            // htmlVersRVB turns the HTML colour string into the integer stored in this 4-byte
            // integer global.
            vWD_COUL_BLEU.setValeur(WDAPIDiversSTD.htmlVersRVB("#1458EA"));
            ms_instance.declarerVariableGlobale("COUL_BLEU", vWD_COUL_BLEU);

            vWD_COUL_TEXTE1=(WDObjet)new WDEntier4();
            vWD_COUL_TEXTE1.setValeur(WDAPIDiversSTD.htmlVersRVB("#333333"));
            ms_instance.declarerVariableGlobale("COUL_TEXTE1", vWD_COUL_TEXTE1);


        } finally {
            finDeclarationCollection();
        }
    }

    /**
     * No globals are released here; the call only opens and closes the termination phase for the
     * collection.
     */
    public static void term()
    {
        ms_instance.initTerminaisonCollection();

        finTerminaisonCollection();
    }



    /**
     * This body runs when the timer fires, under the procedure name the timer was given, and
     * finExecProcGlobale runs even if a call throws.
     */
    public static void fWD_clavierVisibleDelais_autoWX(WDObjet visible, WDObjet saisie) {
		ms_instance.initExecProcGlobale("ClavierVisibleDelais");
		try {
			visible=WDParametre.traiterParametre(visible,1,false,1);
			saisie=WDParametre.traiterParametre(saisie,2,false,16);
			// Focus is handed back to the given control only when saisie is not empty, so passing
			// "" just toggles the keyboard without moving focus.
			if(saisie.opDiff(""))WDAPIDivers.repriseSaisie(saisie);
			WDAPIDivers.clavierVisible(visible.getBoolean());
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * The call returns at once and does not run the body; the timer executor later calls
	 * fWD_clavierVisibleDelais_autoWX with the same visible and saisie objects.
	 */
	public static void fWD_clavierVisibleDelais(WDObjet visible, WDObjet saisie) {
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("ClavierVisibleDelais",1,100L,50,0,visible,saisie);
	}

	/**
	 * The caller blocks in this method until FEN_Saisie reaches the awaited state, while
	 * multitasking keeps the UI processing.
	 */
	public static WDObjet fWD_saisiePerso(WDObjet libelle, WDObjet valeur, WDObjet longueur, WDObjet bObligatoire) {
		ms_instance.initExecProcGlobale("SaisiePerso");
		try {
			libelle=WDParametre.traiterParametre(libelle,1,true,16);
			valeur=WDParametre.traiterParametre(valeur,2,true,16);
			longueur=WDParametre.traiterParametre(longueur,3,false,8);
			bObligatoire=WDParametre.traiterParametre(bObligatoire,4,true,1);

			WDAPIFenetre.ouvreFille(
			   GWDPNcRetailMobile.getInstance().mWD_FEN_Saisie
			   ,new WDObjet[] {libelle,valeur,longueur,bObligatoire}
			);
			// The loop has no timeout, so it never exits if the window never reaches state 8.
			while (WDAPIFenetre.fenEtat(new WDChaineU("FEN_Saisie")).opDiff(8)) {
				WDAPIVM.multitache(new WDEntier4(-50));
			}
			// A final short multitask pause runs after the loop ends, before the flag is read.
			WDAPIVM.multitache(new WDEntier4(-10));
			// The method never writes gbSaisieValide after init; it returns whatever value that
			// global holds once the loop ends.
			return vWD_gbSaisieValide;
		} finally {
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_saisiePerso(WDObjet libelle, WDObjet valeur) {
		// Defaults: length 13 and not mandatory, both passed on to the four-argument form.
		return fWD_saisiePerso(libelle,valeur,new WDEntier4(13),new WDBooleen(false));
	}

	public static WDObjet fWD_saisiePerso(WDObjet libelle, WDObjet valeur, WDObjet longueur) {
		return fWD_saisiePerso(libelle,valeur,longueur,new WDBooleen(false));
	}

	public static WDObjet fWD_couleursCaisseActivees() {
		ms_instance.initExecProcGlobale("CouleursCaisseActivées");
		try {
			// The parameter is loaded with "0" as its default, so if it is absent the comparison
			// with true gives false.
			return new WDBooleen(GWDCPPrcd_Connexion.fWD_chargeParametreConnexion(new WDChaineU("PARAM_UI_COUL"),new WDChaineU("0")).opEgal(true));
		} finally {
			finExecProcGlobale();
		}
	}

	@Override
	protected String getNomCollection() {
		return "Prcd_UI";
	}

}
