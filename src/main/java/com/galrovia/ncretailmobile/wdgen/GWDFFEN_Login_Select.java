/*
 * Shows a maximised window that lists the non-archived entries of the login data file in a
 * repeating zone and lets the user switch the current login. declarerGlobale takes up to two
 * parameters, a login id and a flag that allows disconnection, hides the window and sets its
 * returned value to false. init then runs fWD_champs_Init, which fills the zone through
 * fWD_rempliUtilisateur, marks the row of the project's current login and shows the window.
 * Selecting a row runs fWD_modifieUtilisateur, which may check that row's password before it
 * stores the chosen id and closes the window with returned value true.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

@SuppressWarnings({ "RedundantCast", "UnusedDeclaration" })
public class GWDFFEN_Login_Select extends WDFenetre
{
	// Activity wrapper whose getFenetre returns the window instance held by the project singleton,
	// so the activity and the project share one window object.
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPNcRetailMobile.getInstance().mWD_FEN_Login_Select;
		}
	}
	
	// Created in creerChamps and registered under "GRP_DEBUG"; the code here puts no controls in
	// it.
	public WDGroupe mWD_GRP_DEBUG;
	
	// Button that ends the session instead of picking a row; fWD_champs_Init shows it only when
	// the bAutoriseDeconnecte parameter is true.
	class GWDBTN_Deconnecte extends WDBouton
	{
		
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, then the window's variables are updated before
			// closing.
			super.clicSurBoutonGauche();
			// Setting the id to 0 gives the caller a recognisable value when the window closes
			// with true through this button instead of through a row selection.
			vWD_iIdLogin.setValeur(0);
			// True overrides the false that fWD_champs_Init set on opening, so this closure counts
			// as a confirmed action.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE, true);
			WDAPIFenetre.ferme();
		}
		
		public void activerEcoute()
		{
			// Turns on click listening for the button; initialiserObjet calls it after all
			// properties are set and before terminerInitialisation.
			super.activerEcouteurClic();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// Attaches the button to the enclosing window instance; the setters that follow only
			// apply design-time layout and style values.
			super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
			super.setQuid(2713254331016520421L);
			super.setChecksum("1865356405");
			super.setNom("BTN_Deconnecte");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Se déconnecter");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0x7f89);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0x10, 0x182);
			super.setTailleInitiale(0x120, 0x32);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(-1);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0x333333, creerPolice_GEN("Roboto", -8.0, 0), 0, 0);
			super.setStyleLibelleSurvol(0x333333, creerPolice_GEN("Roboto", -8.0, 0), 0, 0);
			super.setStyleLibelleEnfonce(0x333333, creerPolice_GEN("Roboto", -8.0, 0), 0, 0);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 0xd0d0d0, 0x505050, 0xffffff, 4.0, 4.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 0xd0d0d0, 0x505050, 0xe8c6b0, 4.0, 4.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 0xd0d0d0, 0x505050, 0xebebeb, 4.0, 4.0, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			
			// Listening is switched on only once every property is in place, and
			// terminerInitialisation closes the setup.
			this.activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	// Repeating zone with one row per login: attributes carry each row's data into the row
	// controls, and selecting a row triggers the login switch.
	class GWDZR_Login extends WDZoneRepetee
	{
		
		/**
		 * Copies each row's code into the value of the LIB_Code label.
		 */
		class GWDATT_LoginCode extends WDAttributZR
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("ATT_LoginCode");
				super.setChampAssocie(GWDZR_Login.this.mWD_LIB_Code);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				// Calls the enclosing zone's activerEcoute, which turns on its selection listener;
				// every attribute below repeats this call.
				GWDZR_Login.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Copies each row's combined name text into the value of LIB_Nom.
		 */
		class GWDATT_LoginNom extends WDAttributZR
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("ATT_LoginNom");
				super.setChampAssocie(GWDZR_Login.this.mWD_LIB_Nom);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_Login.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Drives the visibility of IMG_Selectionne, so a row whose ATT_Select is true shows the
		 * marker image and the other rows hide it.
		 */
		class GWDATT_Select extends WDAttributZR
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("ATT_Select");
				super.setChampAssocie(GWDZR_Login.this.mWD_IMG_Selectionne);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				
				GWDZR_Login.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * No control is associated, so the login id travels with each row without being displayed;
		 * fWD_modifieUtilisateur and fWD_champs_Init compare it with the project's current login
		 * id.
		 */
		class GWDATT_IdLogin extends WDAttributZR
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("ATT_IdLogin");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_Login.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Also has no associated control: the lo_mdp value stays hidden and is read only by
		 * fWD_modifieUtilisateur to decide whether to prompt and to check the entry.
		 */
		class GWDATT_LoginMdP extends WDAttributZR
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setNom("ATT_LoginMdP");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZR_Login.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Row label that receives ATT_LoginCode; it sits below the LIB_InfoCode caption (y 0x17
		 * against 6) at the same x.
		 */
		class GWDLIB_Code extends WDLibelle
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
				super.setQuid(3343462724202738063L);
				super.setChecksum("1245942921");
				super.setNom("LIB_Code");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Code");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0x10, 0x17);
				super.setTailleInitiale(0x89, 0x13);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(0x7fffffff, 0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 500, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x333333, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xe0dcda, 0x605c5a, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				
				this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Caption above the code in each row; no attribute writes to it, so it keeps its fixed
		 * text.
		 */
		class GWDLIB_InfoCode extends WDLibelle
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
				super.setQuid(3343462805810477680L);
				super.setChecksum("1249303933");
				super.setNom("LIB_InfoCode");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Code");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0x10, 6);
				super.setTailleInitiale(0x89, 0x13);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(0x7fffffff, 0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 500, 1000, 1000, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x727272, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xe0dcda, 0x605c5a, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				
				this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Caption above the name in each row; like LIB_InfoCode it is never bound to an attribute.
		 */
		class GWDLIB_InfoNom extends WDLibelle
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
				super.setQuid(3343463085004716354L);
				super.setChecksum("1270668432");
				super.setNom("LIB_Ìnfo" + "Nom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Nom");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0xa0, 6);
				super.setTailleInitiale(0x95, 0x13);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(0x7fffffff, 0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0xc, 500, 1000, 500, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x727272, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xe0dcda, 0x605c5a, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				
				this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Row label that receives ATT_LoginNom, placed under the LIB_InfoNom caption at x 0xa0.
		 */
		class GWDLIB_Nom extends WDLibelle
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
				super.setQuid(3343463085004847426L);
				super.setChecksum("1270799504");
				super.setNom("LIB_Nom");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Nom");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(0xa0, 0x17);
				super.setTailleInitiale(0x95, 0x13);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(0x7fffffff, 0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0xc, 500, 1000, 500, 1000, 0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x333333, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xe0dcda, 0x605c5a, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				
				this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Narrow image at the row's top-left corner, 6 wide and 0x30 high like the row, whose
		 * visibility follows ATT_Select to mark the current login.
		 */
		class GWDIMG_Selectionne extends WDChampImage
		{
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
				super.setQuid(3343463527390644771L);
				super.setChecksum("1274967744");
				super.setNom("IMG_Selectionne");
				super.setType(8);
				super.setBulle("");
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(6, 0x30);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(0x7fffffff, 0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setTransparence(1);
				super.setParamImage(0x200006, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x68635f, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 0);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, 0xea5814, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				
				this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Every sub-object is created when the zone is constructed, so the control references the
		 * attributes take in their initialiserObjet are non-null even though the labels are
		 * initialised after the attributes.
		 */
		public GWDATT_LoginCode mWD_ATT_LoginCode = new GWDATT_LoginCode();
		public GWDATT_LoginNom mWD_ATT_LoginNom = new GWDATT_LoginNom();
		public GWDATT_Select mWD_ATT_Select = new GWDATT_Select();
		public GWDATT_IdLogin mWD_ATT_IdLogin = new GWDATT_IdLogin();
		public GWDATT_LoginMdP mWD_ATT_LoginMdP = new GWDATT_LoginMdP();
		public GWDLIB_Code mWD_LIB_Code = new GWDLIB_Code();
		public GWDLIB_InfoCode mWD_LIB_InfoCode = new GWDLIB_InfoCode();
		public GWDLIB_InfoNom mWD_LIB_InfoNom = new GWDLIB_InfoNom();
		public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();
		public GWDIMG_Selectionne mWD_IMG_Selectionne = new GWDIMG_Selectionne();
		
		
		/**
		 * Row selection handler: after the base selection handling, it asks fWD_modifieUtilisateur
		 * to switch to the selected row's login.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			GWDFFEN_Login_Select.this.fWD_modifieUtilisateur();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		
		/**
		 * Attributes are initialised and registered before the row controls; each one is added
		 * only after its own initialiserObjet has run.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_ATT_LoginCode.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_LoginCode);
			
			mWD_ATT_LoginNom.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_LoginNom);
			
			mWD_ATT_Select.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Select);
			
			mWD_ATT_IdLogin.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IdLogin);
			
			mWD_ATT_LoginMdP.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_LoginMdP);
			
			mWD_LIB_Code.initialiserObjet();
			super.ajouterChamp("LIB_Code", mWD_LIB_Code);
			
			mWD_LIB_InfoCode.initialiserObjet();
			super.ajouterChamp("LIB_InfoCode", mWD_LIB_InfoCode);
			
			mWD_LIB_InfoNom.initialiserObjet();
			super.ajouterChamp("LIB_Ìnfo" + "Nom", mWD_LIB_InfoNom);
			
			mWD_LIB_Nom.initialiserObjet();
			super.ajouterChamp("LIB_Nom", mWD_LIB_Nom);
			
			mWD_IMG_Selectionne.initialiserObjet();
			super.ajouterChamp("IMG_Selectionne", mWD_IMG_Selectionne);
			
			// Runs after the explicit attributes and controls are registered, so it sees the full
			// set.
			this.creerAttributAuto();
		}
		
		/**
		 * Sets the zone's design properties, then listening, then the sub-objects, then
		 * terminerInitialisation; the sub-objects must be ready before the zone finishes its
		 * setup.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 0x140, 0x30);
			super.setQuid(3343462487976532476L);
			super.setChecksum("1242950871");
			super.setNom("ZR_Login");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(0x140, 0x170);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0xa, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0xffff);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 0x13d, 0x30);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x262626, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(1, 0xd0d0d0);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 0, 0xbababa, -1);
			super.setImagePlusMoins("C:\\DEV\\EDITEUR\\inprogress\\NcRetailMobile_WM\\Gabarits\\WM\\250 Phoenix\\Phoenix_Break_Pict@dpi1x.png?E2_4O");
			
			this.activerEcoute();
			// Initialises the attributes and row controls only after the zone itself is attached
			// to the window and configured.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
	}
	
	// Action bar whose left button only closes the window; the returned value stays false from
	// opening, so leaving this way reports no choice.
	class GWDACTB_ActionBar extends WDActionBar
	{
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes without touching iIdLogin or the returned value.
			WDAPIFenetre.ferme();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_Login_Select.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", "");
			// Only the left button is enabled; setParamBoutonDroit below disables the right one.
			super.setParamBoutonGauche(true, 0, "", "C:\\DEV\\EDITEUR\\inprogress\\NcRetailMobile_WM\\UI\\ic_back@dpi1x.png");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(0x333333, 0xffffff, true);
			super.setImageFond("");
			super.setStyleBarreNavigation(-0xffffff, 0x808080);
			
			super.terminerInitialisation();
		}
		
	}
	
	
	// The three control fields are assigned in creerChamps and stay null until then.
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDBTN_Deconnecte mWD_BTN_Deconnecte;
	public GWDZR_Login mWD_ZR_Login;
	
	
	// Window parameters: they hold the unallocated-variable marker until declarerGlobale replaces
	// them with the values passed in.
	public WDObjet vWD_iIdLogin = WDVarNonAllouee.ref;
	public WDObjet vWD_bAutoriseDeconnecte = WDVarNonAllouee.ref;
	
	
	// Switches the current login to the row selected in ZR_Login. If the row's id differs from the
	// project's current login and its password is not empty, it prompts through fWD_saisiePerso; a
	// cancel or a mismatch returns false, writes nothing and leaves the window open. Otherwise it
	// writes the row's id into iIdLogin and into the TpvMobile window's giIdLogin, sets returned
	// value true and closes. Example: a current login of 3 and a selected row with id 5 and an
	// empty password switches straight to 5.
	public WDObjet fWD_modifieUtilisateur()
	{
		initExecProcLocale("ModifieUtilisateur");
		try {
			// MODIFIE UTILISATEUR
			if (mWD_ZR_Login.get(mWD_ZR_Login).get("ATT_IdLogin").opDiff(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin)) {
				// DEMANDE MOT DE PASSE POUR USER
				if (mWD_ZR_Login.get(mWD_ZR_Login).get("ATT_LoginMdP").opDiff("")) {
					// The call's result says only confirmed or cancelled; the typed text is read
					// afterwards from GWDCPPrcd_UI.vWD_gsSaisie.
					if (!GWDCPPrcd_UI.fWD_saisiePerso(new WDChaineU("Saisissez le mot de passe de l'utilisateur : "), new WDChaineU(""), new WDEntier4(6), new WDBooleen(true)).getBoolean()) {
						// SI DEMANDE ANNULEE
						return new WDBooleen(false);
					} else {
						// SI MOT DE PASSE INCORRECT
						if (GWDCPPrcd_UI.vWD_gsSaisie.opDiff(mWD_ZR_Login.get(mWD_ZR_Login).get("ATT_LoginMdP"))) {
							// MOT DE PASSE INCORRECT
							WDAPIDialogue.erreur("Mot de passe incorrect.");
							// Returns before any id is written, so the previous login stays
							// current and the user can pick another row.
							return new WDBooleen(false);
						}
					}
				}
				// MODIFIE L'UTILISATEUR ACTUEL
				vWD_iIdLogin.setValeur(mWD_ZR_Login.get(mWD_ZR_Login).get("ATT_IdLogin"));
				// Copies the new id into the TpvMobile window's global so the change also reaches
				// outside this window.
				GWDPNcRetailMobile.getInstance().getFEN_TpvMobile().vWD_giIdLogin.setValeur(vWD_iIdLogin);
			}
			else {
				// L'UTILISATEUR SELECTIONNE EST L'UTILISATEUR COURANT
				vWD_iIdLogin.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin);
				// Re-selecting the current login skips the password prompt and still closes with
				// true, writing back the same id.
				GWDPNcRetailMobile.getInstance().getFEN_TpvMobile().vWD_giIdLogin.setValeur(vWD_iIdLogin);
			}

			// Reached only when no refusal happened; the true value plus the close marks the
			// selection as done.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE, true);
			WDAPIFenetre.ferme();

			// The success path returns a void value, while both refusal paths return false.
			return new WDVoid("fWD_modifieUtilisateur");
		} finally {
			// finExecProcLocale runs on every path, including the early false returns.
			finExecProcLocale();
		}
	}
	
	
	// Sets up the window on opening: it resets the returned value, sets the disconnect button's
	// visibility, fills the list, marks the current login's row and only then makes the window
	// visible.
	public void fWD_champs_Init()
	{
		initExecProcLocale("Champs_Init");
		try {
			// AUTORISE LA DECONNEXION UTILISATEUR
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE, false);
			// The button's visibility follows the second parameter as handled by traiterParametre
			// in declarerGlobale.
			if (vWD_bAutoriseDeconnecte.getBoolean()) {
				mWD_BTN_Deconnecte.setProp(EWDPropriete.PROP_VISIBLE, true);
			}
			else {
				mWD_BTN_Deconnecte.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			// REMPLIE LA LISTE UTILISATEUR
			fWD_rempliUtilisateur();
			// POSITIONNE LA SELECTION UTILISATEUR
			if (vWD_iIdLogin.opDiff(0)) {
				mWD_ZR_Login.setProp(EWDPropriete.PROP_ETAT, 5);
			}
			// Walks rows 1 to the occurrence count inclusive; an empty zone gives a count of 0 and
			// no passes. Example: with 3 rows and the current login on row 2, rows 1 and 3 get
			// ATT_Select false and row 2 gets true, so only row 2 shows IMG_Selectionne.
			for (WDEntier4 WDVARMDPrcd_OccMax = new WDEntier4(mWD_ZR_Login.getProp(EWDPropriete.PROP_OCCURRENCE)), WDVARMDPrcd_Indice = new WDEntier4(1); WDVARMDPrcd_Indice.opInfEgal(WDVARMDPrcd_OccMax); WDVARMDPrcd_Indice.opInc()) {
				// Compares with the project's goLoginSelect id, not with the iIdLogin parameter,
				// so the marker follows the project's current login.
				if (mWD_ZR_Login.get(WDVARMDPrcd_Indice).get("ATT_IdLogin").opEgal(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin)) {
					mWD_ZR_Login.get(WDVARMDPrcd_Indice).get("ATT_Select").setValeur(true);
				}
				else {
					mWD_ZR_Login.get(WDVARMDPrcd_Indice).get("ATT_Select").setValeur(false);
				}
			}

			// VISION SELECTION UTILISATEUR
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VISIBLE, true);
			// Replaces the title with the gPoliceTaille(5.0) result followed by the fixed text,
			// instead of prefixing the title that declarerGlobale already prefixed.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, ((WDObjet) WDAPIDivers.gPoliceTaille(5.0)).opPlus("Sélection de l'utilisateur"));
		} finally {
			finExecProcLocale();
		}
	}
	
	
	// Rebuilds ZR_Login from the login data file, adding one row for each record whose lo_archive
	// is false.
	public void fWD_rempliUtilisateur()
	{
		initExecProcLocale("RempliUtilisateur");
		try {
			// REMPLISSAGE DE LA LISTE UTILISATEUR
			WDObjet pWDVARMDPrcd_i = new WDEntier4();
			try {
				// NETTOIE LA LISTE UILISATEUR
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Login);
				// REMPLI LA LISTE UTILISATEUR
				IWDParcours WDVARMDPrcd_FichierParcours = null;
				try {
					// CHARGEMENT DE LA LISTE DES UTILISATEURS
					WDVARMDPrcd_FichierParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("lo_archivecode"), true);
					while (WDVARMDPrcd_FichierParcours.testParcours()) {
						// Archived records are skipped, so they never appear as rows.
						if (WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_archive").getBoolean() == false) {
							// zoneRepeteeAjouteLigne returns the new row's index, and that index
							// addresses the row in the four assignments below.
							pWDVARMDPrcd_i.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Login));
							mWD_ZR_Login.get(pWDVARMDPrcd_i).get("ATT_LoginCode").setValeur(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_code"));
							// Joins lo_nom and lo_prenom with one space: "A" and "B" give "A B".
							mWD_ZR_Login.get(pWDVARMDPrcd_i).get("ATT_LoginNom").setValeur(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_prenom")));
							mWD_ZR_Login.get(pWDVARMDPrcd_i).get("ATT_IdLogin").setValeur(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogin"));
							mWD_ZR_Login.get(pWDVARMDPrcd_i).get("ATT_LoginMdP").setValeur(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_mdp"));
						}
					}
				} finally {
					// finParcours runs even when reading a record throws; the null check covers a
					// pourTout call that failed before assigning.
					if (WDVARMDPrcd_FichierParcours != null)
						WDVARMDPrcd_FichierParcours.finParcours();
				}
			} catch (WDException WDVARMDPrcd_ex) {
				// MESSAGE D'ERREUR
				WDAPIDialogue.erreur("Une erreur est survenue dans la sélection de l'utilisateur", new String[] { WDAPIVM.exceptionInfo(1).getString() });
			}

		} finally {
			finExecProcLocale();
		}
	}
	
	
	// Receives the window's two parameters, then hides the window and adjusts its title before
	// init runs.
	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		super.declarerGlobale(parametres, 2, 2);
		
		// A null array counts as zero parameters, so both parameters become null below.
		int WDVARMDPrcd_nbParametres = parametres != null?parametres.length:0;
		
		
		if (WDVARMDPrcd_nbParametres > 0) {
			vWD_iIdLogin = parametres[0];
		}
		else {
			// A missing first parameter is handed to traiterParametre as null.
			vWD_iIdLogin = null;
		}
		// The object registered here is the one held before traiterParametre reassigns the field
		// below.
		super.ajouterVariableGlobale("iIdLogin", vWD_iIdLogin);
		
		if (1 < WDVARMDPrcd_nbParametres) {
			vWD_bAutoriseDeconnecte = parametres[1];
		}
		else {
			vWD_bAutoriseDeconnecte = null;
		}
		super.ajouterVariableGlobale("bAutoriseDeconnecte", vWD_bAutoriseDeconnecte);
		
		// Each parameter goes through traiterParametre with its position (1 or 2), and the result
		// replaces the field.
		vWD_iIdLogin = WDParametre.traiterParametre(vWD_iIdLogin, 1, false, 8);
		vWD_bAutoriseDeconnecte = WDParametre.traiterParametre(vWD_bAutoriseDeconnecte, 2, false, 1);
		try {
			// OUTILS FENETRE
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VISIBLE, false);
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE, false);
			// The Android UI procedure is called only outside the simulator.
			if (!WDAPIVM.enModeSimulateur().getBoolean()) {
				GWDCPPrcd_Android.JAVA_UI_FEN(true, false);
			}
			// Prefixes the design-time title with the gPoliceTaille(5.0) result; fWD_champs_Init
			// later replaces this whole title.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, ((WDObjet) WDAPIDivers.gPoliceTaille(5.0)).opPlus(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_TITRE)));
		} catch (WDException WDVARMDPrcd_ex) {
			// ERREUR AFFICHEMENT FENETRE
			WDAPIDialogue.erreur("Une erreur est survenue dans la fenêtre", new String[] { WDAPIVM.exceptionInfo(1).getString() });
			// After the error dialog, repriseSaisie is called instead of letting the exception go
			// further.
			WDAPIDivers.repriseSaisie();
		}
	}
	
	
	// Runs the base init, hides the on-screen keyboard, then fills and shows the list through
	// fWD_champs_Init.
	@Override
	public void init()
	{
		super.init();
		WDAPIDivers.clavierVisible(false);
		fWD_champs_Init();
	}
	
	// Must run before initialiserObjet, which uses these four fields without a null check.
	protected void creerChamps()
	{
		mWD_GRP_DEBUG = new WDGroupe();
		mWD_BTN_Deconnecte = new GWDBTN_Deconnecte();
		mWD_ZR_Login = new GWDZR_Login();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	
	// Sets the window's design properties, then initialises and registers the group, the
	// disconnect button, the zone and the action bar, each before terminerInitialisation.
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2713254331015799525L);
		super.setChecksum("1869433694");
		super.setNom("FEN_Login_Select");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(0xffffff);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(0x140, 0x1c0);
		super.setTitre("Sélection de l'utilisateur");
		super.setTailleMin(-1, -1);
		super.setTailleMax(0x4e20, 0x4e20);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(0xf4000000);
		super.setCouleurBarreSysteme(0xffffff);
		
		// Calls the empty override at the end of this class, so nothing is enabled at window level
		// here.
		activerEcoute();
		
		// Initialisation des champs, groupes et sous-groupes
		mWD_GRP_DEBUG.init("GRP_DEBUG");
		ajouter("GRP_DEBUG", mWD_GRP_DEBUG);
		mWD_BTN_Deconnecte.initialiserObjet();
		super.ajouter("BTN_Deconnecte", mWD_BTN_Deconnecte);
		mWD_ZR_Login.initialiserObjet();
		super.ajouter("ZR_Login", mWD_ZR_Login);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		
		super.terminerInitialisation();
	}
	
	// Fixed answers about how the window is displayed: maximised, with a title bar, a light theme
	// and no automatic scrollbar.
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	public boolean isThemeDark()
	{
		return false;
	}
	
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	// Fixed mode values for the system bar, the action bar and the data-file context; the action
	// bar never hides itself automatically.
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	public int getModeActionBar()
	{
		return 1;
	}
	
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	public int getModeContexteHF()
	{
		return 1;
	}
	
	
	// Name of the template the window is built on.
	public String getNomGabarit()
	{
		return "250 PHOENIX#WM";
	}
	
	// Both getProjet and getEnsemble return the project singleton.
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	
	// Empty at window level: the button and the zone switch on their own listeners in their
	// initialiserObjet.
	@Override
	public void activerEcoute()
	{
	}
	
}
