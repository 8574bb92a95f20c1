/*
 * Holds the app's global procedures: startup checks, reading and writing the param table,
 * resolving a user's right on a module, and the license-key check loop. Every procedure goes
 * through the one shared collection instance and brackets its body with initExecProcGlobale and
 * finExecProcGlobale, the latter in a finally block, so the bracket is closed even when the body
 * throws or returns early. Startup reports its outcome to the main thread through the
 * FEN_TpvMobile.CB_Application_Init callback instead of returning a value. Rights resolution and
 * the startup checks read and update project-wide globals from GWDPNcRetailMobile, such as the
 * logged-in user and the security and evaluation flags.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Procedure collection tied to the NcRetailMobile project; the static procedures below reach
 * collection state only through the single instance held here.
 */
public class GWDCPPrcd_NcRetailMobile extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
	/**
	 * Created when the class loads, so init, term and every procedure can use it without a null
	 * check.
	 */
	static private final GWDCPPrcd_NcRetailMobile ms_instance=new GWDCPPrcd_NcRetailMobile();
	

	/**
	 * Returns the project singleton, the same object getEnsemble returns.
	 */
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
	}

	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
	}
	
	public static final GWDCPPrcd_NcRetailMobile getInstance()
	{
		return ms_instance;
	}

	/**
	 * Runs the collection's declaration phase; the instance-level start must come before the
	 * static finish call.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}
				
	/**
	 * Mirror of init for shutdown: instance-level start of the termination phase, then the static
	 * finish.
	 */
	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
	
	// Déclaration des procédures et des autres variables de la collection
	
	/**
	 * Procédure Application_Init
	 */
	static public void fWD_application_Init()
	{
		// Registers the error bracket under the name the callers see. The lines that follow
		// install Prcd_Connexion.BaseHFReconnexion as the handler for HF errors on every file
		// ("*"), then stop early through the callback if the database is not connected.
		ms_instance.initExecProcGlobale("Application_Init");
		try
		{	
			// Déclaration des variables
			fr.pcsoft.wdjava.core.WDObjet vID_dateSTOP = new fr.pcsoft.wdjava.core.types.WDDate();
			// Days left before DATE_STOP; only filled when the stop date is still in the future.
			fr.pcsoft.wdjava.core.WDObjet vID_nbJoursReste = new fr.pcsoft.wdjava.core.types.WDEntier4();
			// Collects warning text to hand to the callback; it stays empty when there is nothing
			// to warn about.
			fr.pcsoft.wdjava.core.WDObjet vsMessage = new fr.pcsoft.wdjava.core.types.WDChaineU();
			
			// Corps de la procédure
			WDAPIHF.hSurErreur(new WDChaineU("*"), 1024, new WDChaineU("Prcd_Connexion.BaseHFReconnexion"));
			if(!(GWDCPPrcd_Connexion.fWD_baseHFConnecte().getBoolean()))
			{
				// The result goes to a window procedure on the main thread with false and a
				// reason, so the window decides what to show.
				WDAPIVM.executeThreadPrincipal(new WDChaineU("FEN_TpvMobile.CB_Application_Init"), 
						new WDObjet[]{
							new WDBooleen(false), 
							new WDChaineU("Connexion impossible à la base de données.")}
				);
			} 
			else
			{
				//Gestion du mode NF525 
				com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_gbNF525.setValeur(true);
				// NF525 is on by default and switched off only when GENERAL/NF525 holds exactly
				// "0"; a missing row falls back to "1" and keeps it on.
				if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("GENERAL"), new WDChaineU("NF525"), new WDChaineU("1")).opEgal("0"))
				{
					com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_gbNF525.setValeur(false);
				}
				//Gestion du mode Demo
				if(!(com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean()) )
				{
					// The stop date is read as text with an empty default, so a missing row leaves
					// the date empty and the expiry check below is skipped.
					vID_dateSTOP.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("GENERAL"), new WDChaineU("DATE_STOP"), new WDChaineU("")));
					if(vID_dateSTOP.opDiff("") )
					{
						// Expiry counts from the stop date itself: when today equals DATE_STOP the
						// app already switches to evaluation mode.
						if( WDAPIDate.dateSys().opSupEgal(vID_dateSTOP) )
						{
							// The message starts with a line break because vsMessage begins empty.
							vsMessage.setValeur(vsMessage.opPlus(new WDChaineOptionnelle("\r\n").opPlus("Votre période de fonctionnement a expiré.\r\nVous repassez en version d'évaluation.")));
							com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.setValeur(true);
						} else {
							// Example: a stop date 10 days after today gives 10, which is at most
							// 15, so the reminder with "10 jours" is appended; 20 days left adds
							// nothing.
							vID_nbJoursReste.setValeur(WDAPIDate.dateDifference(WDAPIDate.dateSys(), vID_dateSTOP));
							if( vID_nbJoursReste.opInfEgal(15) )
							{
								vsMessage.setValeur(vsMessage.opPlus(new WDChaineOptionnelle("\r\n").opPlus(new WDChaineU("Votre période de fonctionnement expire bientôt.\r\nIl vous reste ").opPlus(vID_nbJoursReste).opPlus(" jours pour obtenir votre activation définitive.")
									.opPlus("\r\n")
									.opPlus("Passé ce délai, vous repasserez en version d'évaluation."))));
							}
						}
					}
				}
				// Option slot 3 of the license object is forced on here, whatever the license
				// loaded.
				com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLicenseControl.class).mWD_tOption.get(3).setValeur(true);
				// Light mode defaults to "1" and is read from GENERAL/RetailLightMode only when
				// license option slot 5 is set, with a default of "1" there too.
				com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_gsNcRetailLightMode.setValeur("1");
				if(com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLicenseControl.class).mWD_tOption.get(5).getBoolean() )
				{														
					com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_gsNcRetailLightMode.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("GENERAL"), new WDChaineU("RetailLightMode"), new WDChaineU("1")));
				}
				//Gestion des informations de la societe
				if(!( com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaCompanyInformation.class).fWD_updateObject().getBoolean() ))
				{
					// If company information fails to load, the callback gets false and the
					// object's own error text appended to a fixed prefix.
					WDAPIVM.executeThreadPrincipal(new WDChaineU("FEN_TpvMobile.CB_Application_Init"), 
							new WDObjet[]{
								new WDBooleen(false), 
								new WDChaineU("Chargement impossible des informations de la société\r\n")
								.opPlus(com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaCompanyInformation.class).fWD_get_sMessErr())}
					);
				} else {
					// On success the callback gets true plus any expiry warning, which may be an
					// empty string.
					WDAPIVM.executeThreadPrincipal(new WDChaineU("FEN_TpvMobile.CB_Application_Init"), 
							new WDObjet[]{
								new WDBooleen(true), 
								vsMessage}
					);		
				}
			}
		}
		finally
		{ 
			// Runs on every exit path, including the early failure callback.
			finExecProcGlobale();
		}
	}
	
	/**
	 * Procédure Param_Lecture
	 */
	static public fr.pcsoft.wdjava.core.WDObjet fWD_param_Lecture(fr.pcsoft.wdjava.core.WDObjet pWD_sSection, fr.pcsoft.wdjava.core.WDObjet pWD_sCle, fr.pcsoft.wdjava.core.WDObjet pWD_sDefaut, fr.pcsoft.wdjava.core.WDObjet pWD_bComm)
	{
		// Returns the stored value (or comment) for a section/key pair, falling back to the
		// default when no row matches.
		ms_instance.initExecProcGlobale("Param_Lecture");
		
		try
		{	
			// Déclaration des variables
			fr.pcsoft.wdjava.core.WDObjet vpWD_Valeur = new fr.pcsoft.wdjava.core.types.WDChaineU();
			
			// Paramètres
			pWD_bComm		=	WDParametre.traiterParametre(pWD_bComm, 4, false, 1);
			
			// Corps de la procédure
			vpWD_Valeur.setValeur(pWD_sDefaut);
			// The search key is the section and key upper-cased and stripped of surrounding
			// spaces, so "general " and "GENERAL" find the same row; Param_Ecriture stores keys
			// the same way.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("param"), WDAPIHF.getRubriqueSansCasseNiAccent("pa_sectioncle"), new fr.pcsoft.wdjava.core.types.collection.WDSerie(new WDObjet[]{WDAPIChaine.sansEspace(WDAPIChaine.majuscule(pWD_sSection)), WDAPIChaine.sansEspace(WDAPIChaine.majuscule(pWD_sCle))}));
			if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("param")).getBoolean() )
			{
				// With bComm true the comment column is returned instead of the value.
				if( pWD_bComm.getBoolean() )
				{
					vpWD_Valeur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_comm"));
				} else {
					vpWD_Valeur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_val"));
				}
			}
			// Trimming applies to the default as well, so a default of " 1 " comes back as "1".
			vpWD_Valeur.setValeur(WDAPIChaine.sansEspace(vpWD_Valeur));
			return vpWD_Valeur;
		}
		finally
		{ 
			finExecProcGlobale();
		}
	}
	
	/**
	 * Three-argument form: reads the value column, not the comment.
	 */
	static public fr.pcsoft.wdjava.core.WDObjet fWD_param_Lecture(fr.pcsoft.wdjava.core.WDObjet pWD_sSection, fr.pcsoft.wdjava.core.WDObjet pWD_sCle, fr.pcsoft.wdjava.core.WDObjet pWD_sDefaut)
	{
		return fWD_param_Lecture(pWD_sSection, pWD_sCle, pWD_sDefaut, new WDBooleen(false));
	}
	
	/**
	 * Procédure Param_Ecriture
	 */
	static public fr.pcsoft.wdjava.core.WDObjet fWD_param_Ecriture(fr.pcsoft.wdjava.core.WDObjet pWD_sSection, fr.pcsoft.wdjava.core.WDObjet pWD_sCle, fr.pcsoft.wdjava.core.WDObjet pWD_sValeur, fr.pcsoft.wdjava.core.WDObjet pWD_sCommentaire)
	{
		// Inserts or updates one section/key row through a GWDCclaParam object and reports whether
		// the write to the file succeeded.
		ms_instance.initExecProcGlobale("Param_Ecriture");
		
		try
		{	
			// Déclaration des variables
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			// A fresh object per call, so no field state carries over between writes.
			fr.pcsoft.wdjava.core.WDObjet oParam = new WDInstance(new com.galrovia.ncretailmobile.wdgen.GWDCclaParam());
			
			
			// Corps de la procédure
			if( oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).fWD_find(WDAPIChaine.sansEspace(WDAPIChaine.majuscule(pWD_sSection)), WDAPIChaine.sansEspace(WDAPIChaine.majuscule(pWD_sCle))).getBoolean() )
			{
				oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).mWD_sValeur.setValeur(pWD_sValeur);
				// On an existing row the comment is always overwritten, even with an empty one;
				// the three-argument overload therefore clears an existing comment.
				oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).mWD_sCommentaire.setValeur(pWD_sCommentaire);
			} else {
				// A new row starts from an initialised object before section, key and value are
				// filled in.
				oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).fWD_initObject();
				oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).mWD_sSection.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.majuscule(pWD_sSection)));
				oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).mWD_sCle.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.majuscule(pWD_sCle)));
				oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).mWD_sValeur.setValeur(pWD_sValeur);
				// On insert, a blank comment is not stored and the field keeps whatever initObject
				// left in it.
				if( WDAPIChaine.sansEspace(pWD_sCommentaire).opDiff("") )
				{
					oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).mWD_sCommentaire.setValeur(pWD_sCommentaire);
				}
			}
			// The boolean result comes only from updateFile; the find and field steps above cannot
			// fail on their own here.
			if(!( oParam.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaParam.class).fWD_updateFile().getBoolean() ))
			{
				return new WDBooleen(false);
			} else {
				return new WDBooleen(true);
			}
		}
		finally
		{ 
			finExecProcGlobale();
		}
	}
	
	/**
	 * Three-argument form passes an empty comment; see the overwrite rule above.
	 */
	static public fr.pcsoft.wdjava.core.WDObjet fWD_param_Ecriture(fr.pcsoft.wdjava.core.WDObjet pWD_sSection, fr.pcsoft.wdjava.core.WDObjet pWD_sCle, fr.pcsoft.wdjava.core.WDObjet pWD_sValeur)
	{
		return fWD_param_Ecriture(pWD_sSection, pWD_sCle, pWD_sValeur, new WDChaineU(""));
	}
	
	/**
	 * Procédure Option_DonneDroit
	 */
	static public fr.pcsoft.wdjava.core.WDObjet fWD_option_DonneDroit(fr.pcsoft.wdjava.core.WDObjet pWD_sCode)
	{
		// Resolves the right level of the logged-in user for a module code, starting at 1 when
		// nothing more specific is found.
		ms_instance.initExecProcGlobale("Option_DonneDroit");
		
		try
		{	
			// Déclaration des variables
			fr.pcsoft.wdjava.core.WDObjet nValDroit = new fr.pcsoft.wdjava.core.types.WDEntier4();
			// Scratch holder for the composite key that GestionDroitNonAdmin builds; the caller
			// does not read it afterwards.
			fr.pcsoft.wdjava.core.WDObjet nCleDroit = new fr.pcsoft.wdjava.core.types.WDChaineU();
			
			// Paramètres
			pWD_sCode		=	WDParametre.traiterParametre(pWD_sCode, 1, false, 16);
			
			
			// Corps de la procédure
			nValDroit.setValeur(1);
			// Returns 8 only when the user is flagged admin and the user's group record is named
			// "Administrateurs"; an admin flag with any other group, or with a missing group row,
			// goes through the normal rights lookup.
			if( com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_bAdmin.getBoolean() )
			{
				if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("logingrp"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogingrp"), com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_iIdLoginGrp).getBoolean() )
				{
					if( new WDChaineU("Administrateurs").opEgal(WDAPIHF.getFichierSansCasseNiAccent("logingrp").getRubriqueSansCasseNiAccent("lg_nom")) )
					{
						nValDroit.setValeur(8);
					} else {
						// nValDroit is passed in and changed in place by setValeur, so any value
						// found there is what this procedure returns.
						GWDCPPrcd_NcRetailMobile.fWD_gestionDroitNonAdmin(pWD_sCode, nCleDroit, nValDroit, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_bLo_Dissocie, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_iIdLogin, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_iIdLoginGrp);
					}
				} else {
					GWDCPPrcd_NcRetailMobile.fWD_gestionDroitNonAdmin(pWD_sCode, nCleDroit, nValDroit, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_bLo_Dissocie, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_iIdLogin, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_iIdLoginGrp);
				}
			} else {
				GWDCPPrcd_NcRetailMobile.fWD_gestionDroitNonAdmin(pWD_sCode, nCleDroit, nValDroit, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_bLo_Dissocie, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_iIdLogin, com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLogin.class).mWD_iIdLoginGrp);
			}
			// Returns 1, 8, or the dr_valdroit value copied in by the lookup.
			return nValDroit;
		}
		finally
		{ 
			finExecProcGlobale();
		}
	}
	
	/**
	 * Procédure GestionDroitNonAdmin
	 */
	static public void fWD_gestionDroitNonAdmin(fr.pcsoft.wdjava.core.WDObjet pWD_nCode, fr.pcsoft.wdjava.core.WDObjet pWD_nCleDroit, fr.pcsoft.wdjava.core.WDObjet pWD_nValDroit, fr.pcsoft.wdjava.core.WDObjet pWD_bDissocie, fr.pcsoft.wdjava.core.WDObjet pWD_nIdLogin, fr.pcsoft.wdjava.core.WDObjet pWD_nIdLoginGrp)
	{
		// Looks up the right row for one module and writes its level into pWD_nValDroit; when the
		// module or the right row is missing it leaves the caller's value unchanged.
		ms_instance.initExecProcGlobale("GestionDroitNonAdmin");
		
		try
		{					
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("module"), WDAPIHF.getRubriqueSansCasseNiAccent("mo_code"), pWD_nCode);
			// An unknown module code skips every rights read, so the caller keeps its starting
			// value.
			if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("module")).getBoolean() )
			{
				// Rights are keyed either by group or by individual login, depending on the
				// dissociated flag; the unused slot of the three-part key is 0.
				if( !( pWD_bDissocie.getBoolean() ) )
				{
					// Group key: [group id, 0, module id]. Example: group 3 and module 12 give the
					// composite value for (3, 0, 12).
					pWD_nCleDroit.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("droit"), 
							WDAPIHF.getRubriqueSansCasseNiAccent("dr_loggrplogmodule"), 
							new String[]{
								pWD_nIdLoginGrp.getString(), 
								new WDEntier4(0).getString(), 
								WDAPIHF.getFichierSansCasseNiAccent("module").getRubriqueSansCasseNiAccent("idmodule").getString()}));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("droit"), WDAPIHF.getRubriqueSansCasseNiAccent("dr_loggrplogmodule"), pWD_nCleDroit);
					if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("droit")).getBoolean() )
					{
						pWD_nValDroit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("droit").getRubriqueSansCasseNiAccent("dr_valdroit"));
					}
				} else {
					// Per-login key: [0, login id, module id], for a user whose rights are
					// separated from the group.
					pWD_nCleDroit.setValeur(WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("droit"), 
							WDAPIHF.getRubriqueSansCasseNiAccent("dr_loggrplogmodule"), 
							new String[]{
								new WDEntier4(0).getString(), 
								pWD_nIdLogin.getString(), 
								WDAPIHF.getFichierSansCasseNiAccent("module").getRubriqueSansCasseNiAccent("idmodule").getString()}));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("droit"), WDAPIHF.getRubriqueSansCasseNiAccent("dr_loggrplogmodule"), pWD_nCleDroit);
					if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("droit")).getBoolean() )
					{
						pWD_nValDroit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("droit").getRubriqueSansCasseNiAccent("dr_valdroit"));
					}
				}
			}
		}
		finally
		{ 
			finExecProcGlobale();
		}
	}
	
	/**
	 * Procédure NcRetail_CertificatControl
	 */
	static public fr.pcsoft.wdjava.core.WDObjet fWD_ncRetail_CertificatControl()
	{
		// Checks the license and offers the license window at most once; it returns false only
		// when the license data cannot be refreshed, and otherwise returns true, turning on
		// evaluation mode when no valid key is found.
		ms_instance.initExecProcGlobale("NcRetail_CertificatControl");
		
		try
		{	
			// Déclaration des variables
			fr.pcsoft.wdjava.core.WDObjet bValide = new fr.pcsoft.wdjava.core.types.WDBooleen();
			// Set after the license window has been shown once, so the loop ends on the next pass
			// even if the key is still invalid.
			fr.pcsoft.wdjava.core.WDObjet bLicControlOuvert = new fr.pcsoft.wdjava.core.types.WDBooleen();
			
			
			// Corps de la procédure
			while(true)
			{				
				// Reloads the license on every pass, so a key entered in the window is seen on the
				// second pass.
				if(!( com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLicenseControl.class).fWD_updateObject(new WDBooleen(false)).getBoolean() ))
				{
					com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
					WDAPIDialogue.erreur(com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLicenseControl.class).fWD_get_sMessErr().getString());
					return new WDBooleen(false);
				}
				
				if( com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLicenseControl.class).fWD_activateKeyOk().getBoolean() )
				{
					bValide.setValeur(true);
				}
				
				// Trace: first pass with no valid key opens the window; second pass re-checks and
				// exits whether or not the key is now valid. The loop therefore runs at most
				// twice.
				if( (bLicControlOuvert.getBoolean()|bValide.getBoolean()) )
				{
					break;
				}
				
				// An error text from the license object is shown before the window opens, but only
				// when it is not empty.
				if( com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLicenseControl.class).fWD_get_sMessErr().opDiff("") )
				{
					com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
					WDAPIDialogue.erreur(com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaLicenseControl.class).fWD_get_sMessErr().getString());
				}
				
				// The license window opens as a child window with the executable's folder and
				// fixed settings taken as they stand; the loop continues after the call.
				WDAPIFenetre.ouvreFille(com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().mWD_FEN_LicenseControl, 
						new WDObjet[]{
							com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_goNcRetail.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaApplicationParam.class).mWD_sExeRep, 
							new WDEntier4(2), 
							new WDChaineU("6"), 
							new WDBooleen(false), 
							new WDBooleen(false)}
				);
				bLicControlOuvert.setValeur(true);
			}
			// Reached with bValide false only after the window was already shown.
			if(!( bValide.getBoolean() ))
			{
				WDAPIDialogue.info("Vous ne disposez pas de clé d'activation valide", new String[]{"Le logiciel passe en mode d'évaluation"});
				// Evaluation mode set here persists in the project global read by
				// Application_Init.
				com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.setValeur(true);
			}
			return new WDBooleen(true);
		}
		finally
		{ 
			finExecProcGlobale();
		}
	}
	
	/**
	 * Name under which this collection is registered; it matches the prefix used in procedure
	 * references such as Prcd_Connexion.BaseHFReconnexion.
	 */
	@Override
	protected String getNomCollection()
	{
		return "Prcd_NcRetailMobile";
	}

}
