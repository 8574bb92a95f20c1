/*
 * Holds one user in memory, mirroring the columns of the "login" file, along with the user's
 * rights list and an admin flag, and moves that user between the file, query rows and XML. Find
 * runs a SQL query built by GWDCclaLoginTrt, resets the members with InitObject, then hands the
 * first row to UpdateObject, which copies the columns, looks up the group in "logingrp" and loads
 * rights into a GWDCcDroitListe. UpdateIntegrity and DeleteIntegrity validate the user separately
 * from UpdateFile and DeleteFile, which write to "login" and "droit". Most methods signal failure
 * by returning false and leaving text in sMessErreur for Get_MessageErreur. Several methods move
 * the current record of the HF files they read.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaLogin extends WDClasse {
	public WDObjet mWD_iIdLogin=new WDEntier4() ;
	public WDObjet mWD_sLo_Code=new WDChaineU() ;
	public WDObjet mWD_bLo_Archive=new WDBooleen() ;
	public WDObjet mWD_sLo_Mdp=new WDChaineU() ;
	public WDObjet mWD_sLo_Nom=new WDChaineU() ;
	public WDObjet mWD_sLo_Prenom=new WDChaineU() ;
	public WDObjet mWD_bLo_Dissocie=new WDBooleen() ;
	public WDObjet mWD_sLo_Comm=new WDChaineU() ;
	public WDObjet mWD_iIdLoginGrp=new WDEntier4() ;
	/**
	 * Starts unallocated; the constructor gives it a GWDCcDroitListe instance, which UpdateObject
	 * fills and UpdateFile writes back.
	 */
	public WDObjet mWD_oListeDroit=WDVarNonAllouee.ref ;
	public WDObjet mWD_bAdmin=new WDBooleen() ;
	/**
	 * Holds the error text of the last failing method. Some paths replace it and others append to
	 * it, so InitObject or an integrity check clears it before a new run.
	 */
	private WDObjet mWD_sMessErreur=new WDChaineU() ;
	public GWDCclaLogin()
	{
		super();
		// The rights list must exist before fWD_initObject runs, because InitObject calls
		// fWD_clear on it.
		mWD_oListeDroit=new WDInstance(new GWDCcDroitListe());
		// The try/finally makes sure finExecConstructeurClasse pairs with this call even if the
		// initial reset throws.
		initExecConstructeurClasse();
		try
		{
			fWD_initObject();
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}
	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	/**
	 * Maps each lowercase member name to its field by exact string match, so mixed-case names do
	 * not match here and fall through to the superclass like any unknown name.
	 */
	@Override
	protected WDObjet getMembreByName(String sNom)
	{
		if (sNom.equals("iidlogin"))
		{
			return mWD_iIdLogin;
		}
		if (sNom.equals("slo_code"))
		{
			return mWD_sLo_Code;
		}
		if (sNom.equals("blo_archive"))
		{
			return mWD_bLo_Archive;
		}
		if (sNom.equals("slo_mdp"))
		{
			return mWD_sLo_Mdp;
		}
		if (sNom.equals("slo_nom"))
		{
			return mWD_sLo_Nom;
		}
		if (sNom.equals("slo_prenom"))
		{
			return mWD_sLo_Prenom;
		}
		if (sNom.equals("blo_dissocie"))
		{
			return mWD_bLo_Dissocie;
		}
		if (sNom.equals("slo_comm"))
		{
			return mWD_sLo_Comm;
		}
		if (sNom.equals("iidlogingrp"))
		{
			return mWD_iIdLoginGrp;
		}
		if (sNom.equals("olistedroit"))
		{
			return mWD_oListeDroit;
		}
		if (sNom.equals("badmin"))
		{
			return mWD_bAdmin;
		}
		if (sNom.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		return super.getMembreByName(sNom);
	}
	/**
	 * Positions 0 to 11 follow the field declaration order. Each member is described with its
	 * field, its Java name, its WL name, non-static and serialisable, with no serialisation name
	 * or mapping.
	 */
	@Override
	protected boolean getMembreByIndex(int nPos, Membre membre)
	{
		switch(nPos)
		{
		case 0 :
			{
				membre.m_refMembre = mWD_iIdLogin;
				membre.m_strNomMembre = "mWD_iIdLogin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdLogin";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 1 :
			{
				membre.m_refMembre = mWD_sLo_Code;
				membre.m_strNomMembre = "mWD_sLo_Code";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sLo_Code";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 2 :
			{
				membre.m_refMembre = mWD_bLo_Archive;
				membre.m_strNomMembre = "mWD_bLo_Archive";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bLo_Archive";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 3 :
			{
				membre.m_refMembre = mWD_sLo_Mdp;
				membre.m_strNomMembre = "mWD_sLo_Mdp";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sLo_Mdp";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 4 :
			{
				membre.m_refMembre = mWD_sLo_Nom;
				membre.m_strNomMembre = "mWD_sLo_Nom";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sLo_Nom";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 5 :
			{
				membre.m_refMembre = mWD_sLo_Prenom;
				membre.m_strNomMembre = "mWD_sLo_Prenom";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sLo_Prenom";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 6 :
			{
				membre.m_refMembre = mWD_bLo_Dissocie;
				membre.m_strNomMembre = "mWD_bLo_Dissocie";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bLo_Dissocie";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 7 :
			{
				membre.m_refMembre = mWD_sLo_Comm;
				membre.m_strNomMembre = "mWD_sLo_Comm";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sLo_Comm";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 8 :
			{
				membre.m_refMembre = mWD_iIdLoginGrp;
				membre.m_strNomMembre = "mWD_iIdLoginGrp";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdLoginGrp";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 9 :
			{
				membre.m_refMembre = mWD_oListeDroit;
				membre.m_strNomMembre = "mWD_oListeDroit";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "oListeDroit";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 10 :
			{
				membre.m_refMembre = mWD_bAdmin;
				membre.m_strNomMembre = "mWD_bAdmin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bAdmin";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		case 11 :
			{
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
		}
		// Positions past this class's twelve members are shifted before the parent lookup; for
		// example, nPos 13 reaches the superclass as position 1.
		return super.getMembreByIndex(nPos-12, membre);
	}
	@Override
	protected WDPropriete getProprieteByName(String sNom)
	{
		return super.getProprieteByName(sNom);
	}
	@Override
	protected WDPropriete getProprieteByIndex( int nPos)
	{
		// The offset is zero because the class declares no properties of its own.
		return super.getProprieteByIndex(nPos + 0);
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	@Override
	protected void destructeur()
	{
	}
	public static void init()
	{
		// Registers the class under the name "claLogin" for the runtime.
		initDeclarationClasse("claLogin");
		finDeclarationClasse();
	}

	/**
	 * Resets every member to zero, empty or false and empties the rights list. It returns true, or
	 * false with a message if the runtime throws.
	 */
	public WDObjet fWD_initObject() {
		initExecMethodeClasse("InitObject") ;
		try {
			mWD_iIdLogin.setValeur(0) ;
			mWD_sLo_Code.setValeur("") ;
			mWD_bLo_Archive.setValeur(false) ;
			mWD_sLo_Mdp.setValeur("") ;
			mWD_sLo_Nom.setValeur("") ;
			mWD_sLo_Prenom.setValeur("") ;
			mWD_bLo_Dissocie.setValeur(false) ;
			mWD_sLo_Comm.setValeur("") ;
			mWD_iIdLoginGrp.setValeur(0) ;
			// bAdmin must be reset here because UpdateObject only ever sets it to true. Callers
			// reset before loading, as Find and Find_FromRq do, so a previous user's admin flag
			// does not carry over.
			mWD_bAdmin.setValeur(false) ;
			mWD_sMessErreur.setValeur("") ;
			mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_clear();
			return new WDBooleen(true) ;
		} catch (WDException __WD_e) {
			mWD_sMessErreur.setValeur((new WDChaineU(" Erreur dans la méthode InitObject de la classe claLogin \r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen(false) ;
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * label is a record source such as a query row, read by column name. It overwrites the user
	 * fields, sets bAdmin when the group qualifies and reloads the rights list.
	 */
	public WDObjet fWD_updateObject( final WDObjet label)
	{
		initExecMethodeClasse("UpdateObject") ;
		try {
			mWD_iIdLogin.setValeur(label.get("IDLOGIN")) ;
			mWD_sLo_Code.setValeur(label.get("LO_CODE")) ;
			mWD_bLo_Archive.setValeur(label.get("LO_ARCHIVE")) ;
			mWD_sLo_Mdp.setValeur(label.get("LO_MDP")) ;
			mWD_sLo_Nom.setValeur(label.get("LO_NOM")) ;
			mWD_sLo_Prenom.setValeur(label.get("LO_PRENOM")) ;
			mWD_bLo_Dissocie.setValeur(label.get("LO_DISSOCIE")) ;
			mWD_sLo_Comm.setValeur(label.get("LO_COMM")) ;
			mWD_iIdLoginGrp.setValeur(label.get("IDLOGINGRP")) ;
			// Members of the "Administrateurs" or "Manager" group are administrators
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("logingrp"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogingrp"), label.get("IDLOGINGRP")) ;
			if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("logingrp")).getBoolean()) && ((WDAPIHF.getFichierSansCasseNiAccent("logingrp").getRubriqueSansCasseNiAccent("lg_nom").opEgal("Administrateurs")) | (WDAPIHF.getFichierSansCasseNiAccent("logingrp").getRubriqueSansCasseNiAccent("lg_nom").opEgal("Manager")))) {
				mWD_bAdmin.setValeur(true) ;
			}
			// Dissociated users have their own rights, otherwise the group's rights apply
			if (mWD_bLo_Dissocie.getBoolean()) {
				// Zero is passed for whichever of the two ids is not used to select the rights.
				mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_find(mWD_iIdLogin, new WDEntier4(0));
			} else {
				mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_find(new WDEntier4(0), mWD_iIdLoginGrp);
			}
			return new WDBooleen(true) ;
		} catch (WDException __WD_e) {
			mWD_sMessErreur.setValeur((new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claLogin \r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen(false) ;
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * Deletes the stored user whose id is in iIdLogin. If no such record exists, it returns true
	 * without doing anything. It does not run DeleteIntegrity itself.
	 */
	public WDObjet fWD_deleteFile() {
		initExecMethodeClasse("DeleteFile") ;
		try {
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), mWD_iIdLogin) ;
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("login")).getBoolean()) {
				if (mWD_bLo_Dissocie.getBoolean()) {
					// A dissociated user's own rights are removed before the login record. If that
					// fails, the rights list's message is copied and the login record is left in
					// place.
					if (!mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_deleteFile(new WDChaineU("Suppression des droits de l'utilisateur - ")).getBoolean()) {
						mWD_sMessErreur.setValeur(mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_getMessErr());
						return new WDBooleen(false);
					}
				}
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("login")) ;
				// Only lock, duplicate and integrity errors are checked after hSupprime. The
				// message takes lo_code from the file's current record.
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
					mWD_sMessErreur.setValeur((new WDChaineU("Suppression impossible de l'utilisateur ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_code")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo())) ;
					return new WDBooleen(false) ;
				}
			}
			return new WDBooleen(true) ;
		} catch (WDException __WD_e) {
			mWD_sMessErreur.setValeur((new WDChaineU("Erreur dans la méthode DeleteFile de la classe claLogin \r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen(false) ;
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * Loads one user by id through a SQL query. It returns false with a message if the query
	 * fails, finds no row or cannot copy the row.
	 */
	public WDObjet fWD_find( final WDObjet __WDPARAM_POUR_appId) {
		initExecMethodeClasse("Find") ;
		try {
			WDVarNonAllouee __WD_ref_sRequete=WDVarNonAllouee.ref;
			WDObjet dSource_pour_requete=new WDSourceDonnees();
			// Converts the incoming parameter before use.
			WDObjet appId=WDParametre.traiterParametre(__WDPARAM_POUR_appId, 1, true, 8);
			try {
				WDInstance mbr_requete=new WDInstance(new GWDCclaLoginTrt());
				((WDSourceDonnees)dSource_pour_requete).setNomSource("sdSource") ;
				// The data source gets a fresh GUID as its value, so each call works on its own
				// query result.
				dSource_pour_requete.setValeur(WDAPIDiversSTD.donneGUID(0)) ;
				// Resetting first also clears sMessErreur, so the "not found" text appended below
				// starts from an empty message.
				if (!fWD_initObject().getBoolean()) {
					return new WDBooleen(false) ;
				}
				// The id is stored on the query helper before its query text is fetched and
				// executed.
				mbr_requete.checkType(GWDCclaLoginTrt.class).mWD_iRqLoginId.setValeur(appId);
				if (!WDAPIHF.hExecuteRequeteSQL(dSource_pour_requete, new WDEntier4(0), mbr_requete.checkType(GWDCclaLoginTrt.class).fWD_get_sRqLoginTexte()).getBoolean()) {
					// On failure the message includes the HF error details and the SQL text that
					// was run.
					mWD_sMessErreur.setValeur(((new WDChaineU("Erreur d\'initialisation de la requête de sélection d\'un Utilisateur\r\n")).opPlus(WDAPIHF.hErreurInfo())).opPlus("\r\n").opPlus(mbr_requete.checkType(GWDCclaLoginTrt.class).fWD_get_sRqLoginTexte())) ;
					return new WDBooleen(false) ;
				}
				WDAPIHF.hLitPremier(dSource_pour_requete) ;
				// hEnDehors right after hLitPremier means the query returned no rows. Only the
				// first row is ever used.
				if (WDAPIHF.hEnDehors(dSource_pour_requete).getBoolean()) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus((new WDChaineU("Utilisateur inexistant .id Recherché :")).opPlus(appId))) ;
					// Each exit taken after the query ran releases the data source with
					// hAnnuleDeclaration.
					WDAPIHF.hAnnuleDeclaration(dSource_pour_requete) ;
					return new WDBooleen(false) ;
				}
				// The data source itself is passed as the row, so UpdateObject reads the columns
				// of the current record of the result.
				if (!fWD_updateObject(dSource_pour_requete).getBoolean()) {
					WDAPIHF.hAnnuleDeclaration(dSource_pour_requete) ;
					return new WDBooleen(false) ;
				}
				WDAPIHF.hAnnuleDeclaration(dSource_pour_requete) ;
				return new WDBooleen(true) ;
			} catch (WDException __WD_e) {
				mWD_sMessErreur.setValeur((new WDChaineU(" Erreur dans la méthode Find de la classe claLogin \r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
				return new WDBooleen(false) ;
			}
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	public WDObjet fWD_get_MessageErreur() {
		initExecMethodeClasse("Get_MessageErreur") ;
		try {
			// Returns the member object itself rather than a new string.
			return mWD_sMessErreur;
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * Writes the members to "login", then brings the "droit" file in line with the rights list. An
	 * iIdLogin of 0 means a new user is added; any other value means an existing record is
	 * modified.
	 */
	public WDObjet fWD_updateFile() {
		initExecMethodeClasse("UpdateFile") ;
		try {
			WDObjet myDroit=new WDInstance(new GWDCcDroit());
			if (mWD_iIdLogin.opEgal(0)) {
				// For a new user, hRaz clears the record buffer so no column keeps a value from
				// the last record read.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("login")) ;
			} else {
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), mWD_iIdLogin) ;
				if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("login")).getBoolean()) {
					// An id that is not found is reported rather than added, so only a zero id
					// creates a record.
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus((new WDChaineU("L\'utilisateur n\'existe pas : ")).opPlus(mWD_iIdLogin).opPlus("\r\n"))) ;
					return new WDBooleen(false) ;
				}
			}
			// The columns are filled the same way for both cases, including idlogin, which is
			// still 0 for a new user at this point.
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogin").setValeur(mWD_iIdLogin);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_code").setValeur(mWD_sLo_Code);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_archive").setValeur(mWD_bLo_Archive);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_mdp").setValeur(mWD_sLo_Mdp);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom").setValeur(mWD_sLo_Nom);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_prenom").setValeur(mWD_sLo_Prenom);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_dissocie").setValeur(mWD_bLo_Dissocie);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_comm").setValeur(mWD_sLo_Comm);
			WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogingrp").setValeur(mWD_iIdLoginGrp);
			if (mWD_iIdLogin.opEgal(0)) {
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("login")) ;
				// Failure after hAjoute or hModifie is detected through ErreurDetectee, and the HF
				// error details are appended to the message.
				if (WDObjet.ErreurDetectee.getBoolean()) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus((new WDChaineU("Ajout impossible de l\'utilisateur ")).opPlus(mWD_sLo_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()))) ;
					return new WDBooleen(false) ;
				}
				// After the add, the idlogin value held in the file's record is read back into the
				// member and passed to the rights list, so later rights writes point at the new
				// user.
				mWD_iIdLogin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogin")) ;
				mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_putIDLogin(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogin"));
			} else {
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("login")) ;
				if (WDObjet.ErreurDetectee.getBoolean()) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus((new WDChaineU("Modification impossible de l\'utilisateur ")).opPlus(mWD_sLo_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()))) ;
					return new WDBooleen(false) ;
				}
			}
			// Delete the stored rights of this user that are no longer in the rights list
			WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("droit"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogin")) ;
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("droit"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin")) ;
			while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("droit")).getBoolean()) {
				if (!mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_findIDDroit(WDAPIHF.getFichierSansCasseNiAccent("droit").getRubriqueSansCasseNiAccent("iddroit")).getBoolean()) {
					// Each stored right whose iddroit is not found in the in-memory list is
					// deleted through a GWDCcDroit. The first failed delete stops the loop.
					if (!myDroit.checkType(GWDCcDroit.class).fWD_deleteFile(WDAPIHF.getFichierSansCasseNiAccent("droit").getRubriqueSansCasseNiAccent("iddroit")).getBoolean()) {
						mWD_sMessErreur.setValeur((new WDChaineU("Utilisateur ")).opPlus(mWD_sLo_Code).opPlus("\r\n").opPlus(myDroit.checkType(GWDCcDroit.class).fWD_getMessErr()));
						// The filter is turned off on this early exit as well as after the loop,
						// so "droit" is not left filtered for other code.
						WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("droit")) ;
						return new WDBooleen(false);
					}
				}
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("droit"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin")) ;
			}
			WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("droit")) ;
			// Stale rights are pruned first; only then does the rights list write its own
			// additions and changes, using the user id set above.
			if (!mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_updateFile(new WDChaineU("Ajout / Modification des droits")).getBoolean()) {
				// Unlike the add and modify errors above, these rights errors replace sMessErreur
				// instead of appending to it.
				mWD_sMessErreur.setValeur((new WDChaineU("Utilisateur ")).opPlus(mWD_sLo_Code).opPlus("\r\n").opPlus(mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_getMessErr()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true) ;
		} catch (WDException __WD_e) {
			mWD_sMessErreur.setValeur((new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claLogin \r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen(false) ;
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * Does the same as the second half of Find, for a caller that already holds a positioned row:
	 * it resets the members, then copies that row.
	 */
	public WDObjet fWD_find_FromRq( final WDObjet sourceTable) {
		initExecMethodeClasse("Find_FromRq") ;
		try {
			if (fWD_initObject().getBoolean()) {
				if (fWD_updateObject(sourceTable).getBoolean()) {
					return new WDBooleen(true) ;
				} else {
					return new WDBooleen(false) ;
				}
			} else {
				return new WDBooleen(false) ;
			}
		} catch (WDException __WD_e) {
			// The exception text is put before the message that was already there, so earlier text
			// from UpdateObject is kept.
			mWD_sMessErreur.setValeur(((new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claLogin\r\n")).opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErreur)) ;
			return new WDBooleen(false) ;
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * Returns an XML string holding only the code, last name and first name. It returns an empty
	 * string on failure.
	 */
	public WDObjet fWD_get_Xml() {
		initExecMethodeClasse("Get_Xml") ;
		try {
			WDObjet xmlElement=new WDChaineU() ;
			WDObjet docXML=new WDChaineU() ;
			
			try 
			{
				docXML.setValeur("LOGIN-OBJET") ;
				// When the document cannot be created, a dialog is shown and the empty result is
				// returned without setting sMessErreur.
				if (!WDAPIXmlClassic.xmlDocument(docXML.getString()).getBoolean()) {
					WDAPIDialogue.erreur(((new WDChaineU("Création impossible du document XML d\'une ligne de vendeur\r\n")).opPlus(WDAPIVM.erreurInfo())).getString()) ;
					return new WDChaineU("") ;
				}
				// The true flag puts the position on the new VENDEUR node, so CODE, NOM and PRENOM
				// are added as its children.
				WDAPIXmlClassic.xmlAjouteFils(docXML.getString(), "VENDEUR", "", true) ;
				WDAPIXmlClassic.xmlAjouteFils(docXML.getString(), "CODE", mWD_sLo_Code.getString(), false) ;
				WDAPIXmlClassic.xmlAjouteFils(docXML.getString(), "NOM", mWD_sLo_Nom.getString(), false) ;
				WDAPIXmlClassic.xmlAjouteFils(docXML.getString(), "PRENOM", mWD_sLo_Prenom.getString(), false) ;
				// The string is built before xmlTermine, since terminating releases the document
				// named "LOGIN-OBJET".
				xmlElement.setValeur(WDAPIXml.xmlConstruitChaine(docXML)) ;
				WDAPIXmlClassic.xmlTermine(docXML.getString()) ;
				return xmlElement;
			} catch (WDException __WD_e) {
				mWD_sMessErreur.setValeur((new WDChaineU(" Erreur fatal dans la méthode Get_Xml de la classe cLogin \r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
				return new WDChaineU("") ;
			}

		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * Checks whether the user may be deleted. It runs every check and gathers all reasons in
	 * sMessErreur instead of stopping at the first.
	 */
	public WDObjet fWD_deleteIntegrity() {
		initExecMethodeClasse("DeleteIntegrity") ;
		try {
			mWD_sMessErreur.setValeur("") ;
			// The exact code "Administrateur" is protected; other codes pass this check.
			if (mWD_sLo_Code.opEgal("Administrateur")) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Vous ne pouvez pas supprimer l\'utilisateur \'Administrateur\'.\r\n")) ;
			}
			// A single matching record in "ticket" or "tpvaction" is enough to block deletion.
			// These reads move the current records of those files.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), mWD_iIdLogin) ;
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Suppression impossible. Des tickets sont liés à cet utilisateur.\r\n")) ;
			}
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), mWD_iIdLogin) ;
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvaction")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Suppression impossible. Cet utilisateur est paramétré sur l\'écran de caisse ou l\'écran du mobile.\r\n")) ;
			}
			// The result is false whenever any reason was gathered; sansEspace makes a message of
			// only spaces count as empty.
			if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff("")) {
				return new WDBooleen(false) ;
			}
			return new WDBooleen(true) ;
		} catch (WDException __WD_e) {
			mWD_sMessErreur.setValeur((new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claLogin \r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen(false) ;
		} finally 		{
			finExecMethodeClasse() ;
		}

	}

	/**
	 * Checks the user before UpdateFile. Like DeleteIntegrity, it clears the message, then gathers
	 * every problem before deciding the result.
	 */
	public WDObjet fWD_updateIntegrity() {
		initExecMethodeClasse("UpdateIntegrity") ;
		try {
			WDObjet iPosition=new WDEntier4() ;
			
			try 
			{
				mWD_sMessErreur.setValeur("") ;
				// A flexible comparison with the empty string is used to detect a missing code.
				if (mWD_sLo_Code.opEgalSouple("")) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code n\'est pas renseigné.\r\n")) ;
				} else {
					// The code must not belong to another user
					iPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("login"))) ;
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("lo_code"), mWD_sLo_Code) ;
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("login")).getBoolean()) {
						// A record with the same code counts as a clash only if it belongs to
						// another id. A new user (id 0) therefore clashes with any existing record
						// that has that code.
						if (mWD_iIdLogin.opDiff(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogin"))) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code existe déjà pour un autre utilisateur.\r\n")) ;
						}
					}
					WDAPIHF.hRetourPosition(iPosition.getInt()) ;
				}
				// Group id 0 means no group was chosen. UpdateObject later relies on this id to
				// look up the admin group and the shared rights.
				if (mWD_iIdLoginGrp.opEgal(0)) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le groupe doit être renseigné.\r\n")) ;
				}
				// The rights list runs its own checks, and its message is appended to the messages
				// gathered above.
				if (!mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_integrity().getBoolean()) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus((mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_getMessErr().opPlus("\r\n"))));
				}
				if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff("")) {
					return new WDBooleen(false) ;
				}
				return new WDBooleen(true) ;
			} catch (WDException __WD_e) {
				mWD_sMessErreur.setValeur(((new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claLogin\r\n")).opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(mWD_sMessErreur)) ;
				return new WDBooleen(false) ;
			}

		} finally 		{
			finExecMethodeClasse() ;
		}

	}

}
