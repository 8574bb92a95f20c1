/*
 * Holds one dish-type record in memory: id, label, order number, maximum and minimum quantities,
 * running order, and a private error message. Data moves between the plattype file and these
 * fields: find runs a query and find_FromRq takes a row the caller already has, both calling
 * initObject and then updateObject, while updateFile writes the fields back to the file. The id
 * selects the path: zero means not yet stored, so updateFile adds a record and reads the new id
 * back, while a non-zero id makes updateFile and deleteFile first locate the stored record.
 * updateIntegrity and deleteIntegrity are separate checks that callers run before updateFile and
 * deleteFile, because neither write method calls them. Most methods report the outcome as a
 * returned boolean object and leave the reason in mWD_sMessErr, which get_MessageErreur returns.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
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

/**
 * The fields mirror the record's columns as WLanguage-typed objects, and getMembreByName and
 * getMembreByIndex expose them to the runtime, so a field added here must also be added to both
 * methods.
 */
class GWDCclaPlatType extends WDClasse {
	/**
	 * Zero means the object has no stored record yet; updateFile replaces it with the id of the
	 * record it adds.
	 */
	public WDObjet mWD_iIdPlatType = new WDEntier4() ;
	public WDObjet mWD_sLibelle = new WDChaineU() ;
	/**
	 * When this is zero at creation, updateFile fills it from getNextOrdre, one above the highest
	 * stored order number.
	 */
	public WDObjet mWD_iNumOrdre = new WDEntier4() ;
	/**
	 * initObject sets both quantities to 1, and updateIntegrity requires this one to be non-zero
	 * and no smaller than the minimum.
	 */
	public WDObjet mWD_iQteMax = new WDEntier4() ;
	public WDObjet mWD_iQteMin = new WDEntier4() ;
	public WDObjet mWD_iRunningOrder = new WDEntier4() ;
	/**
	 * Methods treat this field differently: updateIntegrity and deleteIntegrity clear it first,
	 * most failure branches overwrite it, and several catch blocks append to whatever text it
	 * already holds.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU() ;
	
	
	public GWDCclaPlatType () {
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	

	public int getModeContexteHF()
	{
		return 1;
	}
	
	
	/**
	 * Both this method and getEnsemble return the same single project instance.
	 */
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}		
	
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	/**
	 * Keys are lowercase member names without the mWD_ prefix, compared with exact equals, so
	 * "iqtemax" returns mWD_iQteMax but "iQteMax" does not match and falls through to WDClasse.
	 */
	protected WDObjet getMembreByName(String pStrNomMembre)
	{
		if(pStrNomMembre.equals("iidplattype"))
			return mWD_iIdPlatType;
		if(pStrNomMembre.equals("slibelle"))
			return mWD_sLibelle;
		if(pStrNomMembre.equals("inumordre"))
			return mWD_iNumOrdre;
		if(pStrNomMembre.equals("iqtemax"))
			return mWD_iQteMax;
		if(pStrNomMembre.equals("iqtemin"))
			return mWD_iQteMin;
		if(pStrNomMembre.equals("irunningorder"))
			return mWD_iRunningOrder;
		if(pStrNomMembre.equals("smesserr"))
			return mWD_sMessErr;
		
		return super.getMembreByName(pStrNomMembre);
	}
	
	/**
	 * Indexes 0 to 6 follow the field declaration order, and each entry gives the runtime the Java
	 * name, the WLanguage name and a serialisable flag set to true, including for the private
	 * error message.
	 */
	protected boolean getMembreByIndex(int pNIndex, Membre pMembre)
	{
		switch(pNIndex)
		{
			case 0 :
				pMembre.m_refMembre = mWD_iIdPlatType;
				pMembre.m_strNomMembre = "mWD_iIdPlatType";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdPlatType";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;						
			case 1 :
				pMembre.m_refMembre = mWD_sLibelle;
				pMembre.m_strNomMembre = "mWD_sLibelle";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sLibelle";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;						
			case 2 :
				pMembre.m_refMembre = mWD_iNumOrdre;
				pMembre.m_strNomMembre = "mWD_iNumOrdre";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iNumOrdre";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;						
			case 3 :
				pMembre.m_refMembre = mWD_iQteMax;
				pMembre.m_strNomMembre = "mWD_iQteMax";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iQteMax";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;						
			case 4 :
				pMembre.m_refMembre = mWD_iQteMin;
				pMembre.m_strNomMembre = "mWD_iQteMin";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iQteMin";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;						
			case 5 :
				pMembre.m_refMembre = mWD_iRunningOrder;
				pMembre.m_strNomMembre = "mWD_iRunningOrder";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iRunningOrder";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;						
			case 6 :
				pMembre.m_refMembre = mWD_sMessErr;
				pMembre.m_strNomMembre = "mWD_sMessErr";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sMessErr";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;						
		}
		// Indexes past this class's seven members are shifted down for the parent, so index 7
		// becomes the parent's index 0.
		return super.getMembreByIndex(pNIndex-7, pMembre);
	}
	
	protected WDPropriete getProprieteByName(String pStrNomPropriete)
	{
		return super.getProprieteByName(pStrNomPropriete);
	}
	
	/**
	 * The class declares no properties of its own, so the index goes to the parent unshifted.
	 */
	protected WDPropriete getProprieteByIndex(int pNIndex)
	{
		return super.getProprieteByIndex(pNIndex + 0);
	}
	
	/**
	 * Registers the class with the runtime under its WLanguage name, claPlatType.
	 */
	public static void init()
	{
		initDeclarationClasse("claPlatType");
		finDeclarationClasse();
	}
	
	
	/**
	 * Loads the record whose id is passed in. The query comes from a claPlatTypeTrt helper, the
	 * first row is copied through updateObject, and the method returns true only when a row was
	 * found and copied.
	 */
	public WDObjet fWD_find(WDObjet pIIdPlatType) {
		initExecMethodeClasse("Find");
		
		try {
		WDObjet lResultat = null;
		
		WDVarNonAllouee lRecplattype = WDVarNonAllouee.ref;
		WDObjet lSdSource = (WDObjet) new WDSourceDonnees();
		WDObjet lIIdPlatType = WDParametre.traiterParametre(pIIdPlatType, 1, true, 8);
		
		try
		{
			// Helper that provides the selection query for a dish type id
			WDObjet lClaPlatTypeTrt = new WDInstance(new GWDCclaPlatTypeTrt());
			
			WDObjet lSdSource_Ref = (WDObjet) lSdSource;
			
			((WDSourceDonnees) lSdSource_Ref).setNomSource("sdSource");
			// Each call names the source and gives it a fresh GUID, so no two calls use the same
			// source value.
			lSdSource_Ref.setValeur( ( (WDObjet) WDAPIDiversSTD.donneGUID(0) ));
			
			// Resetting first means any later failure leaves default values, with id 0, in the
			// fields instead of a record loaded earlier.
			if( ! ((WDObjet) fWD_initObject()).getBoolean() )
			{
				
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			// The id is stored on the helper before its query text is requested below.
			lClaPlatTypeTrt.checkType(GWDCclaPlatTypeTrt.class).mWD_iIdPlatType.setValeur( lIIdPlatType);
			
			if( ! WDAPIHF.hExecuteRequeteSQL(lSdSource_Ref, lClaPlatTypeTrt.checkType(GWDCclaPlatTypeTrt.class).fWD_get_sRqTypePlatText()).getBoolean() )
			{
				
				// The message joins fixed text, the helper class's static error message and the
				// full query text, so the failing SQL can be read from get_MessageErreur.
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection d'un commentaire.\r\n")).opPlus(GWDCclaPlatTypeTrt.mWD_sMessErr).opPlus("\r\n").opPlus(lClaPlatTypeTrt.checkType(GWDCclaPlatTypeTrt.class).fWD_get_sRqTypePlatText()));
				WDAPIHF.hAnnuleDeclaration(lSdSource);
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			WDAPIHF.hLitPremier(lSdSource);
			// hEnDehors after the first read means the query returned no row, so the id is unknown
			// and the message includes it.
			if( WDAPIHF.hEnDehors(lSdSource).getBoolean() )
			{
				
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Type de plat  inconnu : ")).opPlus(lIIdPlatType).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIHF.hAnnuleDeclaration(lSdSource);
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			// updateObject has already appended its own reason to mWD_sMessErr when it fails, so
			// only the source is released here.
			if( ! ((WDObjet) fWD_updateObject(lSdSource)).getBoolean() )
			{
				
				WDAPIHF.hAnnuleDeclaration(lSdSource);
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
				
			}
			
			// The source is released on each normal exit, the successful one included.
			WDAPIHF.hAnnuleDeclaration(lSdSource);
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			// Appended rather than overwritten, so text left by an earlier failure stays in front
			// of it.
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure Find() de la classe claPlatType\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Returns mWD_sMessErr as left by whichever method last wrote to it. No method clears it on
	 * success, so the text can be stale.
	 */
	public WDObjet fWD_get_MessageErreur() {
		initExecMethodeClasse("Get_MessageErreur");
		
		try {
		WDObjet lResultat = null;
		
		lResultat =  (WDObjet) mWD_sMessErr;
		return lResultat;
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Defaults: id 0 marks a new record, and both quantities start at 1, so max 1 is non-zero and
	 * min 1 is not above max 1. Only the empty label then fails updateIntegrity.
	 */
	public WDObjet fWD_initObject() {
		initExecMethodeClasse("InitObject");
		
		try {
		WDObjet lResultat = null;
		
		try
		{
			
			mWD_iIdPlatType.setValeur(0);
			mWD_iNumOrdre.setValeur(0);
			mWD_sLibelle.setValeur("");
			
			mWD_iQteMax.setValeur(1);
			mWD_iQteMin.setValeur(1);
			mWD_iRunningOrder.setValeur(0);
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la Méthode InitObject() de la classe claPlatType\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Copies six named columns from the given source into the fields, without touching
	 * mWD_sMessErr on success. find and find_FromRq both use it, so whatever either receives must
	 * expose these column names.
	 */
	public WDObjet fWD_updateObject(WDObjet pStSource) {
		initExecMethodeClasse("UpdateObject");
		
		try {
		WDObjet lResultat = null;
		
		WDObjet lStSource = pStSource;
		
		try
		{
			
			WDObjet lStSource_Ref = (WDObjet) lStSource;
			
			mWD_iIdPlatType.setValeur( lStSource_Ref.get("IDPLATTYPE"));
			mWD_iNumOrdre.setValeur( lStSource_Ref.get("NUMORDRE"));
			mWD_sLibelle.setValeur( lStSource_Ref.get("LIBELLE"));
			
			mWD_iQteMax.setValeur( lStSource_Ref.get("QTEMAX"));
			mWD_iQteMin.setValeur( lStSource_Ref.get("QTEMIN"));
			mWD_iRunningOrder.setValeur( lStSource_Ref.get("RunningOrder"));
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure UpdateObject() de la classe claPlatType\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Creates the record when the id is zero and modifies it otherwise. This method does no
	 * validation, so updateIntegrity is the check to run first.
	 */
	public WDObjet fWD_updateFile() {
		initExecMethodeClasse("UpdateFile");
		
		try {
		WDObjet lResultat = null;
		
		try
		{
			
			// A zero id means a new record to create
			if( mWD_iIdPlatType.opEgal( 0))
			{
				
				// Clearing the plattype buffer first means columns not assigned below start from
				// reset values instead of the last record read.
				if( ! WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("plattype")).getBoolean() )
				{
					
					mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Création impossible du type de plat '")).opPlus(mWD_sLibelle).opPlus("' pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					lResultat =  (WDObjet) new WDBooleen(false);
					return lResultat;
					
					
				}
				
				
				if( mWD_iNumOrdre.opEgal( 0))
				{
					
					
					// Example: if the highest stored order number is 4, the new record gets 5.
					mWD_iNumOrdre.setValeur( ((WDObjet) fWD_getNextOrdre()));
					
					// getNextOrdre returns 0 only on failure and has already written its reason,
					// so this branch adds no message.
					if( mWD_iNumOrdre.opEgal( 0))
					{
						
						lResultat =  (WDObjet) new WDBooleen(false);
						return lResultat;
						
					}
				}
			}
			else
			{
				// Finding the record also loads it into the file buffer, which the assignments
				// below overwrite and hModifie then writes.
				if( ! WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("plattype"), WDAPIHF.getRubriqueSansCasseNiAccent("idplattype"), mWD_iIdPlatType).getBoolean() )
				{
					
					mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Modification impossible du type de plat '")).opPlus(mWD_sLibelle).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));
					lResultat =  (WDObjet) new WDBooleen(false);
					return lResultat;
					
				}
			}
			
			
			
			// The id column is never assigned. For a new record its value is read back after
			// hAjoute.
			WDAPIHF.getFichierSansCasseNiAccent(("plattype")).getRubriqueSansCasseNiAccent("numordre").setValeur( mWD_iNumOrdre);
			
			WDAPIHF.getFichierSansCasseNiAccent(("plattype")).getRubriqueSansCasseNiAccent("libelle").setValeur( mWD_sLibelle);
			
			WDAPIHF.getFichierSansCasseNiAccent(("plattype")).getRubriqueSansCasseNiAccent("qtemax").setValeur( mWD_iQteMax);
			WDAPIHF.getFichierSansCasseNiAccent(("plattype")).getRubriqueSansCasseNiAccent("qtemin").setValeur( mWD_iQteMin);
			WDAPIHF.getFichierSansCasseNiAccent(("plattype")).getRubriqueSansCasseNiAccent("runningorder").setValeur( mWD_iRunningOrder);
			
			
			
			if( mWD_iIdPlatType.opEgal( 0))
			{
				
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("plattype"), new WDEntier4(64));
				
				// Success is judged by the lock, duplicate and integrity error flags after the
				// call, not by the call's return value. The same three-flag test follows hModifie
				// and hSupprime.
				if( ( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean() )
				{
					
					mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Ajout impossible du type de plat '")).opPlus(mWD_sLibelle).opPlus("'.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					lResultat =  (WDObjet) new WDBooleen(false);
					return lResultat;
					
					
				}
				// From here the object refers to the stored record, so a second updateFile call
				// modifies it instead of adding another.
				mWD_iIdPlatType.setValeur( WDAPIHF.getFichierSansCasseNiAccent(("plattype")).getRubriqueSansCasseNiAccent("idplattype"));
				
			}
			else
			{
				
				// Writes the buffer record loaded by the search above.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("plattype"), 0L);
				if( ( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean() )
				{
					
					mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Modification impossible du type de plat '")).opPlus(mWD_sLibelle).opPlus("'.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					lResultat =  (WDObjet) new WDBooleen(false);
					return lResultat;
					
					
				}
			}
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claPlatType \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Runs every rule and collects each failure as its own line. Example: an empty label, max 0
	 * and min 1 give three messages, since min 1 is above max 0, and the method returns false.
	 */
	public WDObjet fWD_updateIntegrity() {
		initExecMethodeClasse("UpdateIntegrity");
		
		try {
		WDObjet lResultat = null;
		
		try
		{
			
			// Clearing first means any text present at the check below came from these rules.
			mWD_sMessErr.setValeur("");
			
			if( mWD_sLibelle.opEgal( ""))
			{
				
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le libellé doit être saisi.\r\n"));
				
			}
			if( mWD_iQteMax.opEgal( 0))
			{
				
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("La quantité maximale ne peut pas être à 0.\r\n"));
			}
			if( mWD_iQteMin.opSup( mWD_iQteMax))
			{
				
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("La quantité minimale ne peut pas être supérieure à la quantité maximale.\r\n"));
			}
			
			if( WDAPIChaine.sansEspace(mWD_sMessErr).opDiff( "") )
			{
				
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur dans la méthode UpdateIntegrity de la classe claPlatType \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Refuses deletion while this id is still used in artmenu or lgticket. artmenu is checked
	 * first, so when both match only its message is returned.
	 */
	public WDObjet fWD_deleteIntegrity() {
		initExecMethodeClasse("DeleteIntegrity");
		
		try {
		WDObjet lResultat = null;
		
		try
		{
			
			
			mWD_sMessErr.setValeur("");
			if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), WDAPIHF.getRubriqueSansCasseNiAccent("idplattype"), mWD_iIdPlatType).getBoolean() )
			{
				
				mWD_sMessErr.setValeur("Ce type de plat est utilisé sur au moins un article menu.");
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
				
				
			}
			
			if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idplattype"), mWD_iIdPlatType).getBoolean() )
			{
				
				mWD_sMessErr.setValeur("Ce type de plat a été vendu au moins une fois");
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			
			// mWD_sMessErr is cleared at the start of this method, so only a message set here
			// makes it return false.
			if( WDAPIChaine.sansEspace(mWD_sMessErr).opDiff( "") )
			{
				
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			// Here the earlier message is placed after the exception details instead of being
			// lost.
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claPlatType\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Deletes the stored record for the current id after confirming it exists. deleteIntegrity is
	 * not called here, so reference checks depend on the caller.
	 */
	public WDObjet fWD_deleteFile() {
		initExecMethodeClasse("DeleteFile");
		
		try {
		WDObjet lResultat = null;
		
		try
		{
			
			
			if( mWD_iIdPlatType.opDiff( 0))
			{
				
				
				// The search's own return value is ignored; hTrouve on the file decides whether
				// the record exists.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("plattype"), WDAPIHF.getRubriqueSansCasseNiAccent("idplattype"), mWD_iIdPlatType);
				
				if( ! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("plattype")).getBoolean() )
				{
					
					mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Le type commentaires '")).opPlus(mWD_sLibelle).opPlus("' n'existe pas"));
					lResultat =  (WDObjet) new WDBooleen(false);
					return lResultat;
					
					
				}
			}
			else
			{
				// A zero id has no stored record, so nothing is deleted.
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Le type commentaires '")).opPlus(mWD_sLibelle).opPlus("' n'existe pas"));
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			// Deletes the record that the search left as current in plattype.
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("plattype"), 0L, 262144L);
			
			if( ( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean() )
			{
				
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Suppression impossible du type de plat '")).opPlus(mWD_sLibelle).opPlus("'").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
				
				
			}
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur dans la méthode DeleteFile de la classe claPlatType \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Returns the highest NUMORDRE plus one as an integer object. Example: a maximum of 7 gives 8.
	 * On a query error or exception it returns 0, which updateFile treats as failure.
	 */
	public WDObjet fWD_getNextOrdre() {
		initExecMethodeClasse("GetNextOrdre");
		
		try {
		WDObjet lResultat = null;
		
		
		WDObjet lSdSource = (WDObjet) new WDSourceDonnees();
		WDObjet lSRq = (WDObjet) new WDChaineU();
		
		try
		{
			
			
			WDObjet lSdSource_Ref = (WDObjet) lSdSource;
			WDObjet lSRq_Ref = (WDObjet) lSRq;
			
			
			((WDSourceDonnees) lSdSource_Ref).setNomSource("sdSource");
			lSdSource_Ref.setValeur( ( (WDObjet) WDAPIDiversSTD.donneGUID(0) ));
			
			// A fixed aggregate query over the whole table, with no parameters.
			lSRq_Ref.setValeur( "SELECT  MAX(NUMORDRE) AS MAXORDRE FROM PLATTYPE");
			
			if( ! WDAPIHF.hExecuteRequeteSQL(lSdSource, new WDEntier4(0), lSRq_Ref).getBoolean() )
			{
				
				// The query text is appended to the engine's error details to help diagnosis.
				mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur de construction de requête pour récupérer l'ordre suivant\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(lSRq_Ref));
				WDAPIHF.hAnnuleDeclaration(lSdSource);
				lResultat =  (WDObjet) new WDEntier4(0);
				return lResultat;
				
			}
			
			
			WDAPIHF.hLitPremier( lSdSource);
			// No row returned: the first order number is 1
			if( WDAPIHF.hEnDehors(lSdSource).getBoolean() )
			{
				
				WDAPIHF.hAnnuleDeclaration(lSdSource);
				lResultat =  (WDObjet) new WDEntier4(1);
				return lResultat;
				
			}
			
			
			
			// The value is read before hAnnuleDeclaration because the row belongs to the source
			// being released.
			lResultat =  (WDObjet) lSdSource_Ref.get("MAXORDRE").opPlus( 1);
			WDAPIHF.hAnnuleDeclaration(lSdSource);
			return lResultat;
			
			
		}
		catch( WDException exception )
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur dans la méthode GetNextOrdre de la classe claPlatType \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			lResultat =  (WDObjet) new WDEntier4(0);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	/**
	 * Works like find, but the row comes from the caller, so no query runs. The fields are reset
	 * and then filled from the given source, and only updateObject's column reads can fail.
	 */
	public WDObjet fWD_find_FromRq(WDObjet pStPlatType) {
		initExecMethodeClasse("Find_FromRq");
		
		try {
		WDObjet lResultat = null;
		
		WDObjet lStPlatType = pStPlatType;
		
		try
		{
			
			
			WDObjet lStPlatType_Ref = (WDObjet) lStPlatType;
			
			
			if( ! ((WDObjet) fWD_initObject()).getBoolean() )
			{
				
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			if( ! ((WDObjet) fWD_updateObject(lStPlatType_Ref)).getBoolean() )
			{
				
				lResultat =  (WDObjet) new WDBooleen(false);
				return lResultat;
			}
			
			
			
			lResultat =  (WDObjet) new WDBooleen(true);
			return lResultat;
			
		}
		catch( WDException exception )
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur fatal dans la méthode Find_FromRq de la classe claPlatType \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			lResultat =  (WDObjet) new WDBooleen(false);
			return lResultat;
		}
		
		} finally {
			finExecMethodeClasse();
		}
		
		
	}
	
	
	protected void destructeur()
	{
	}
	
}
