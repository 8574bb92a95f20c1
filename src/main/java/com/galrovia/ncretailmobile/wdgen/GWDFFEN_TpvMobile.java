/*
 * Takes the app's first screen from the licence check to the choice of a user and a table,
 * reporting each stage in its single label. Startup is split in two: fWD_champs_Init stops after
 * starting initialisation, and the rest runs when fWD_cB_Application_Init receives the outcome.
 * Each choice opens a child window, polls until that window's state equals 8, then reads the
 * answer from shared state: the window global giIdLogin, the child's returned value, and the
 * project's login and ticket objects. Each failed step before the table choice closes this window.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * First window of the application. On opening: the licence certificate check, then
 * Application_Init, which answers through CB_Application_Init; then the user choice
 * (FEN_Login_Select, password through FEN_Saisie) and the table selection
 * (FEN_TpvMobile_TableSelect, which writes the covers to the project's ticket).
 */
@SuppressWarnings({ "RedundantCast", "UnusedDeclaration" })
public class GWDFFEN_TpvMobile extends WDFenetre
{
	// Resolves its window through the project singleton, so asking for it starts the project if
	// getInstance has not run yet.
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNcRetailMobile.getInstance().getFEN_TpvMobile();
		}
	}
	
	class GWDLIB_Info extends WDLibelle
	{
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_TpvMobile.this.getWDFenetreThis());
			super.setNom("LIB_Info");
			super.setType(3);
			super.setLibelle("");
			super.setPositionInitiale(0x10, 0x10);
			super.setTailleInitiale(0x120, 0x80);
			super.setPlan(0);
			super.setVisibleInitial(true);
			
			this.activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	
	public GWDLIB_Info mWD_LIB_Info;
	
	
	// Stays the unallocated reference until declarerGlobale replaces it with an integer;
	// fWD_utilisateur_Choix writes to it, so declarerGlobale has to run first.
	public WDObjet vWD_giIdLogin = WDVarNonAllouee.ref;
	
	
	public void fWD_champs_Init()
	{
		// Paired with finExecProcLocale in the finally block, so the procedure context is closed
		// on early returns and on exceptions alike; every procedure in this window does the same.
		initExecProcLocale("Champs_Init");
		try {
			// CONTROLE DE LA LICENCE (sans clé valide : mode évaluation)
			if (!GWDCPPrcd_NcRetailMobile.fWD_ncRetail_CertificatControl().getBoolean()) {
				// Closing here skips fWD_application_Init, so the callback below never runs.
				WDAPIFenetre.ferme();
				return;
			}
			// CONNEXION A LA BASE ET PARAMETRES : réponse par CB_Application_Init
			mWD_LIB_Info.setValeur("Connexion à la base de données...");
			// Returns without a result; the label text set just before stays shown until the
			// callback changes it or closes the window.
			GWDCPPrcd_NcRetailMobile.fWD_application_Init();
		} finally {
			finExecProcLocale();
		}
	}
	
	
	// On failure the message goes to the label and to an error box before the window closes; on
	// success an empty message skips the information box.
	public void fWD_cB_Application_Init(WDObjet pWD_bOk, WDObjet pWD_sMessage)
	{
		initExecProcLocale("CB_Application_Init");
		try {
			pWD_bOk = WDParametre.traiterParametre(pWD_bOk, 1, false, 1);
			pWD_sMessage = WDParametre.traiterParametre(pWD_sMessage, 2, false, 16);
			// ECHEC DE L'INITIALISATION
			if (!pWD_bOk.getBoolean()) {
				mWD_LIB_Info.setValeur(pWD_sMessage);
				WDAPIDialogue.erreur(pWD_sMessage.getString());
				WDAPIFenetre.ferme();
				return;
			}
			// AVERTISSEMENT EVENTUEL (fin de période de fonctionnement)
			if (pWD_sMessage.opDiff("")) {
				WDAPIDialogue.info(pWD_sMessage.getString(), new String[0]);
			}
			// CHOIX DE L'UTILISATEUR
			if (!fWD_utilisateur_Choix().getBoolean()) {
				WDAPIFenetre.ferme();
				return;
			}
			// Replaces the label with the prefix, the loaded login's first name, a space and its
			// last name.
			mWD_LIB_Info.setValeur(((WDObjet) new WDChaineU("Utilisateur : ")).opPlus(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Prenom).opPlus(" ").opPlus(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Nom));
			// CHOIX DE LA TABLE
			if (fWD_table_Choix().getBoolean()) {
				// Appends a CRLF and the covers read from the project ticket, not from the local
				// given to the child; 3 covers gives a second line reading Couverts : 3.
				mWD_LIB_Info.setValeur(mWD_LIB_Info.opPlus("\r\nCouverts : ").opPlus(GWDPNcRetailMobile.getInstance().vWD_oTicket.checkType(GWDCclaTicket.class).mWD_iNbrCouvert));
			}
		} finally {
			finExecProcLocale();
		}
	}
	
	
	public WDObjet fWD_utilisateur_Choix()
	{
		initExecProcLocale("Utilisateur_Choix");
		try {
			// FEN_Login_Select écrit l'utilisateur choisi (mot de passe vérifié) dans giIdLogin
			vWD_giIdLogin.setValeur(0);
			WDAPIFenetre.ouvreFille(GWDPNcRetailMobile.getInstance().mWD_FEN_Login_Select, new WDObjet[] {new WDEntier4(0), new WDBooleen(false)});
			// Polls the child window's state by name, yielding to the runtime through multitache
			// between checks; the loop has no timeout.
			while (WDAPIFenetre.fenEtat(new WDChaineU("FEN_Login_Select")).opDiff(8)) {
				WDAPIVM.multitache(new WDEntier4(-50));
			}
			if (vWD_giIdLogin.opEgal(0)) {
				return new WDBooleen(false);
			}
			// CHARGEMENT DE L'UTILISATEUR
			if (!GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).fWD_find(vWD_giIdLogin).getBoolean()) {
				WDAPIDialogue.erreur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).fWD_get_MessageErreur().getString());
				return new WDBooleen(false);
			}
			GWDPNcRetailMobile.getInstance().vWD_oTicket.checkType(GWDCclaTicket.class).mWD_iIdLogin.setValeur(vWD_giIdLogin);
			return new WDBooleen(true);
		} finally {
			finExecProcLocale();
		}
	}
	
	
	// Passes fresh locals (an associative array of ticket-table objects, a covers count and a
	// ticket id) to the table window in mode Création and, after the wait, returns that window's
	// returned value as a boolean.
	public WDObjet fWD_table_Choix()
	{
		initExecProcLocale("Table_Choix");
		try {
			WDObjet vWD_tTicketTable = new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new fr.pcsoft.wdjava.core.allocation.IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCclaTicketTable();
				}
				public Class getClasseWD()
				{
					return GWDCclaTicketTable.class;
				}
				public int getTypeWL()
				{
					return 0x25;
				}
				public boolean isDynamique()
				{
					return false;
				}
			});
			WDObjet vWD_iNbrCouvert = new WDEntier4();
			WDObjet vWD_iIdTicketSelect = new WDEntier4();
			// NOUVEAU TICKET : sélection des tables et des couverts
			WDAPIFenetre.ouvreFille(GWDPNcRetailMobile.getInstance().mWD_FEN_TpvMobile_TableSelect, new WDObjet[] {vWD_tTicketTable, new WDChaineU("Création"), vWD_iNbrCouvert, vWD_iIdTicketSelect});
			while (WDAPIFenetre.fenEtat(new WDChaineU("FEN_TpvMobile_TableSelect")).opDiff(8)) {
				WDAPIVM.multitache(new WDEntier4(-50));
			}
			return new WDBooleen(GWDPNcRetailMobile.getInstance().mWD_FEN_TpvMobile_TableSelect.getWDFenetreThis().getProp(EWDPropriete.PROP_VALEURRENVOYEE).getBoolean());
		} finally {
			finExecProcLocale();
		}
	}
	
	
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres, 0, 0);
		
		vWD_giIdLogin = new WDEntier4();
		super.ajouterVariableGlobale("giIdLogin", vWD_giIdLogin);
	}
	
	
	@Override
	public void init()
	{
		super.init();
		fWD_champs_Init();
	}
	
	protected void creerChamps()
	{
		mWD_LIB_Info = new GWDLIB_Info();
	}
	
	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_TpvMobile");
		super.setType(1);
		super.setTailleInitiale(0x140, 0x1c0);
		super.setTitre("NC-Retail Mobile");
		super.setVisibleInitial(true);
		
		activerEcoute();
		
		// Initialisation des champs
		mWD_LIB_Info.initialiserObjet();
		super.ajouter("LIB_Info", mWD_LIB_Info);
		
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
	
	
	// Left empty, so the call in initialiserObjet does nothing for the window; the label's call in
	// GWDLIB_Info uses its own inherited method.
	@Override
	public void activerEcoute()
	{
	}
	
}
