/*
 * Holds one link row between a menu article and a component article, with its dish type, extra
 * amount, quantity bounds and running order, and moves it between memory, a query result and the
 * artmenu data file. InitObject zeroes the fields, UpdateObject copies them from the current row
 * of a data source, and Find runs the select text supplied by a GWDCclaArtMenuTrt instance, reads
 * the first row and fills the object through both. UpdateIntegrity, UpdateFile and DeleteFile
 * check the fields, then add, modify or delete the matching artmenu record, with an id of 0
 * marking a record not yet added. Each method reports success as a boolean and leaves failure text
 * in sMessErreur, read back through Get_MessageErreur.
 */
package com.galrovia.ncretailmobile.wdgen;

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
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Classe régulière claArtMenu
 * 
 */
class GWDCclaArtMenu extends WDClasse
{
	// ----------------------------------------------------------------------------
	// DECLARATION DES MEMBRES WINDEV 
	// ----------------------------------------------------------------------------

	// Colonnes
	/**
	 * Propriété iIdArtMenu de classe claArtMenu
	 */
	public WDObjet mWD_iIdArtMenu = new WDEntier4();	
	/**
	 * Propriété iIdPlatType de classe claArtMenu
	 */
	public WDObjet mWD_iIdPlatType = new WDEntier4();	
	/**
	 * Propriété iIdArticleMenu de classe claArtMenu
	 */
	public WDObjet mWD_iIdArticleMenu = new WDEntier4();	
	/**
	 * Propriété iIdArticleCompo de classe claArtMenu
	 */
	public WDObjet mWD_iIdArticleCompo = new WDEntier4();	
	/**
	 * Propriété mAdd_Amount de classe claArtMenu
	 */
	public WDObjet mWD_mAdd_Amount = new WDMonetaire();	
	/**
	 * Propriété sLibArticleLie de classe claArtMenu
	 */
	public WDObjet mWD_sLibArticleLie = new WDChaineU();	
	/**
	 * Propriété sCodeArticleLie de classe claArtMenu
	 */
	public WDObjet mWD_sCodeArticleLie = new WDChaineU();	
	/**
	 * Propriété sPlatTypeLibelle de classe claArtMenu
	 */
	public WDObjet mWD_sPlatTypeLibelle = new WDChaineU();	
	/**
	 * Propriété iPlatTypeQteMin de classe claArtMenu
	 */
	public WDObjet mWD_iPlatTypeQteMin = new WDEntier4();	
	/**
	 * Propriété iPlatTypeQteMax de classe claArtMenu
	 */
	public WDObjet mWD_iPlatTypeQteMax = new WDEntier4();	
	/**
	 * Propriété iRunningOrder de classe claArtMenu
	 */
	public WDObjet mWD_iRunningOrder = new WDEntier4();	
	// Autres propriétés
	/**
	 * Propriété sMessErreur de classe claArtMenu
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU();	
	

	// ----------------------------------------------------------------------------
	// CONSTRUCTEURS WINDEV 
	// ----------------------------------------------------------------------------

	/**
	 * Constructeur de la classe claArtMenu
	 */
	public GWDCclaArtMenu()
	{
		// Opens the runtime's constructor context; the finally block guarantees the matching
		// finExecConstructeurClasse runs even if InitObject throws.
		initExecConstructeurClasse();
		
			try
			{
				// Starts each new object with zero ids and amounts and empty strings; the boolean
				// result is ignored here, so a failure shows only in sMessErreur.
				fWD_initObject( );
			}
			finally
			{
				finExecConstructeurClasse();
		    }

	}
	
	// ----------------------------------------------------------------------------
	// GESTION DES MEMBRES WINDEV 
	// ----------------------------------------------------------------------------
	/*
	 * Retourne le groupeProjet comportant cette classe
	 */
	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both hand back the same project singleton.
		return GWDPNcRetailMobile.getInstance() ;
	}
	
	/*
	 * Retourne l'ensemble comportant cette classe
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance() ;
	}
	
	/**
	 * Resolves a member by exact, case-sensitive equals against all-lowercase names, so a
	 * mixed-case name such as "iIdArtMenu" matches no branch here and is passed on to the
	 * superclass; a null name throws NullPointerException at the first equals.
	 */
	@Override
	protected WDObjet getMembreByName(String pStrNom)
	{
		if(pStrNom.equals("iidartmenu")) {
			return mWD_iIdArtMenu;			
		}
		else if(pStrNom.equals("iidplattype")) {
			return mWD_iIdPlatType;			
		}
		else if(pStrNom.equals("iidarticlemenu")) {
			return mWD_iIdArticleMenu;			
		}
		else if(pStrNom.equals("iidarticlecompo")) {
			return mWD_iIdArticleCompo;			
		}
		else if(pStrNom.equals("madd_amount")) {
			return mWD_mAdd_Amount;			
		}
		else if(pStrNom.equals("slibarticlelie")) {
			return mWD_sLibArticleLie;			
		}
		else if(pStrNom.equals("scodearticlelie")) {
			return mWD_sCodeArticleLie;			
		}
		else if(pStrNom.equals("splattypelibelle")) {
			return mWD_sPlatTypeLibelle;			
		}
		else if(pStrNom.equals("iplattypeqtemin")) {
			return mWD_iPlatTypeQteMin;			
		}
		else if(pStrNom.equals("iplattypeqtemax")) {
			return mWD_iPlatTypeQteMax;			
		}
		else if(pStrNom.equals("irunningorder")) {
			return mWD_iRunningOrder;			
		}
		else if(pStrNom.equals("smesserreur")) {
			return mWD_sMessErreur;			
		}
		return super.getMembreByName(pStrNom);
	}
	
	/**
	 * Describes member vIndice for the runtime's member enumeration: 0 to 10 are the columns in
	 * declaration order, each non-static and serialisable with no custom serialisation name,
	 * mapping or copy options.
	 */
	@Override
	protected boolean getMembreByIndex(int vIndice, Membre desMembre)
	{
		switch(vIndice) {
			case 0 :
				desMembre.m_refMembre = mWD_iIdArtMenu;
				desMembre.m_strNomMembre = "mWD_iIdArtMenu";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "iIdArtMenu";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				desMembre.m_refMembre = mWD_iIdPlatType;
				desMembre.m_strNomMembre = "mWD_iIdPlatType";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "iIdPlatType";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				desMembre.m_refMembre = mWD_iIdArticleMenu;
				desMembre.m_strNomMembre = "mWD_iIdArticleMenu";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "iIdArticleMenu";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				desMembre.m_refMembre = mWD_iIdArticleCompo;
				desMembre.m_strNomMembre = "mWD_iIdArticleCompo";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "iIdArticleCompo";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				desMembre.m_refMembre = mWD_mAdd_Amount;
				desMembre.m_strNomMembre = "mWD_mAdd_Amount";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "mAdd_Amount";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				desMembre.m_refMembre = mWD_sLibArticleLie;
				desMembre.m_strNomMembre = "mWD_sLibArticleLie";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "sLibArticleLie";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				desMembre.m_refMembre = mWD_sCodeArticleLie;
				desMembre.m_strNomMembre = "mWD_sCodeArticleLie";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "sCodeArticleLie";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				desMembre.m_refMembre = mWD_sPlatTypeLibelle;
				desMembre.m_strNomMembre = "mWD_sPlatTypeLibelle";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "sPlatTypeLibelle";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :
				desMembre.m_refMembre = mWD_iPlatTypeQteMin;
				desMembre.m_strNomMembre = "mWD_iPlatTypeQteMin";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "iPlatTypeQteMin";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 9 :
				desMembre.m_refMembre = mWD_iPlatTypeQteMax;
				desMembre.m_strNomMembre = "mWD_iPlatTypeQteMax";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "iPlatTypeQteMax";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 10 :
				desMembre.m_refMembre = mWD_iRunningOrder;
				desMembre.m_strNomMembre = "mWD_iRunningOrder";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "iRunningOrder";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			// Index 11 exposes the private error text, enumerated and marked serialisable like the
			// columns.
			case 11 :
				desMembre.m_refMembre = mWD_sMessErreur;
				desMembre.m_strNomMembre = "mWD_sMessErreur";
				desMembre.m_bStatique = false;
				desMembre.m_strNomMembreWL = "sMessErreur";
				desMembre.m_bSerialisable = true;
				desMembre.m_strNomSerialisation = null;
				desMembre.m_strMapping = null;
				desMembre.m_nOptCopie = 0;
				desMembre.m_nOptCopieEltTableau = 0;
				return true;
			default :
			// Indices past 11 are shifted down by this class's 12 members before asking the
			// superclass, so index 12 becomes the superclass's 0 and 15 its 3.
			return super.getMembreByIndex(vIndice-12, desMembre);
		}

	}
	
	/**
	 * No properties are declared here, so lookups by name go straight to the superclass.
	 */
	@Override
	protected WDPropriete getProprieteByName(String pStrNom)
	{
			return super.getProprieteByName(pStrNom);

	}

	@Override
	protected WDPropriete getProprieteByIndex(int vIndice)
	{
			// The offset is 0 because this class adds no properties ahead of the superclass's,
			// unlike the member index, which is shifted by 12.
			return super.getProprieteByIndex(vIndice+0);
	}

	// ----------------------------------------------------------------------------
	// TRAITEMENT D'INITIALISATION DE LA CLASSE WINDEV 
	// ----------------------------------------------------------------------------

	public static void init()
	{
		// Registers the class under the name claArtMenu; the declaration is closed at once since
		// nothing is set up between the two calls.
		initDeclarationClasse("claArtMenu");
		finDeclarationClasse();
	}

	// ----------------------------------------------------------------------------
	// METHODES DE LA CLASSE WINDEV 
	// ----------------------------------------------------------------------------

	/**
	 * Find_FromRq(Source Is Source of Data)
	 * @param pSource Source de données 
	 */
	public WDObjet fWD_find_FromRq(WDObjet pSource)
	{
		// Fills the object from the current row of an already positioned source; fields are reset
		// first, so if UpdateObject throws partway, the fields not yet copied hold zero or empty
		// values rather than those of an earlier row.
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if (fWD_initObject().getBoolean() == false){
				{
				return new WDBooleen(false);
				}
			}
				
			// Nothing here reads or moves pSource, so the caller must have put it on the wanted
			// row.
			if (fWD_updateObject(pSource).getBoolean() == false){
				{
				return new WDBooleen(false);
				}
			}
				
			{
				return new WDBooleen(true);
			}
							
					
		}
		catch(WDException e_gen){ {
				// Any runtime exception ends as false, with sMessErreur replaced by a heading
				// followed by the exception details.
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claArtMenu \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		}
		finally
		{
			// Runs on every exit, early returns included, closing the context opened by
			// initExecMethodeClasse; each method below keeps the same pairing.
			finExecMethodeClasse();
		}
	}
		
	/**
	 * InitObject()
	 */
	public WDObjet fWD_initObject()
	{
		// Resets the eleven column fields to 0 or empty strings; sMessErreur is left untouched, so
		// text from an earlier failure survives a reset.
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdArtMenu.setValeur(0);
			mWD_iIdPlatType.setValeur(0);
			mWD_iIdArticleMenu.setValeur(0);
			mWD_iIdArticleCompo.setValeur(0);
			mWD_mAdd_Amount.setValeur(0);
			mWD_sCodeArticleLie.setValeur("");
			mWD_sLibArticleLie.setValeur("");
			mWD_sPlatTypeLibelle.setValeur("");
			mWD_iPlatTypeQteMin.setValeur(0);
			mWD_iPlatTypeQteMax.setValeur(0);
			mWD_iRunningOrder.setValeur(0);
			{
				return new WDBooleen(true);
			}
							
		}
		catch(WDException e_gen){ {
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claArtMenu \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
		
	/**
	 * Get_MessageErreur()
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		// Returns the error field object itself rather than a new string; no successful call
		// clears it, so it holds the text of the last failure.
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			{
				return mWD_sMessErreur;
			}
							
					
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
		
	/**
	 * UpdateObject(Source Is Source of Data)
	 * @param pSource Source de données 
	 */
	public WDObjet fWD_updateObject(WDObjet pSource)
	{
		// Copies each field from the current row of pSource by column name, one at a time, so an
		// exception partway leaves the earlier fields updated and the rest as they were.
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdArtMenu.setValeur(pSource.get("IDARTMENU"));
			mWD_iIdPlatType.setValeur(pSource.get("IDPLATTYPE"));
			mWD_iIdArticleMenu.setValeur(pSource.get("IDARTICLEMENU"));
			// Column names are read verbatim: the component id comes from IDARTICLECOMPONENT and
			// the running order from the mixed-case RunningOrder.
			mWD_iIdArticleCompo.setValeur(pSource.get("IDARTICLECOMPONENT"));
			mWD_mAdd_Amount.setValeur(pSource.get("ADDITIONAL_AMOUNT"));
			// The article label and code, the dish-type label and the quantity bounds are read
			// here but never written back by UpdateFile.
			mWD_sLibArticleLie.setValeur(pSource.get("AR_LIBELLE"));
			mWD_sCodeArticleLie.setValeur(pSource.get("AR_CODE"));
			mWD_sPlatTypeLibelle.setValeur(pSource.get("LIBELLE"));
			mWD_iPlatTypeQteMin.setValeur(pSource.get("QTEMIN"));
			mWD_iPlatTypeQteMax.setValeur(pSource.get("QTEMAX"));
			mWD_iRunningOrder.setValeur(pSource.get("RunningOrder"));
			{
				return new WDBooleen(true);
			}
							
		}
		catch(WDException e_gen){ {
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claArtMenu \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
		
	/**
	 * Find(IdArtMenu Is int)
	 * @param pIdArtMenu identifiant de l'article menu 
	 */
	public WDObjet fWD_find(WDObjet pIdArtMenu)
	{
		// Loads one link by its id: names a data source, runs the select text from a
		// GWDCclaArtMenuTrt instance for that id, reads the first row and copies it in through
		// UpdateObject.
		initExecMethodeClasse("Find");
		try
		{
			WDVarNonAllouee oSourceRq = WDVarNonAllouee.ref;
			WDObjet oSourceRq_NXP = new WDSourceDonnees();
			WDObjet vIdArtMenu = WDParametre.traiterParametre(pIdArtMenu, 1, true, 8);
			{
			WDObjet sPC_ArtDesc = null;
				try
				{
					sPC_ArtDesc = new WDInstance(new GWDCclaArtMenuTrt());
					((WDSourceDonnees) oSourceRq_NXP).setNomSource("sdSource");
					oSourceRq_NXP.setValeur(WDAPIDiversSTD.donneGUID(0));
					// Resetting before the query means each early return below leaves a zeroed
					// object instead of values from a previous load.
					if (fWD_initObject().getBoolean() == false){
						{
						return new WDBooleen(false);
						}
					}
							
					// The id goes onto the same helper instance that is asked for the query text
					// on the next line, so it is in place before the text is produced.
					sPC_ArtDesc.checkType(GWDCclaArtMenuTrt.class).mWD_iIdArtMenu.setValeur(vIdArtMenu);
					// On failure the message joins the database error info, the helper class's
					// static error text and the SQL text itself, one per line.
					if (WDAPIHF.hExecuteRequeteSQL(oSourceRq_NXP, sPC_ArtDesc.checkType(GWDCclaArtMenuTrt.class).fWD_get_sRqArtMenuTexte()).getBoolean() == false){
						{
						mWD_sMessErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un commentaire.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(GWDCclaArtMenuTrt.mWD_sMessErreur).opPlus("\r\n").opPlus(sPC_ArtDesc.checkType(GWDCclaArtMenuTrt.class).fWD_get_sRqArtMenuTexte()));
						return new WDBooleen(false);
						}
					}
							
					WDAPIHF.hLitPremier(oSourceRq_NXP);
					// hEnDehors after hLitPremier is true when no row was read, e.g. an id with no
					// matching link; the message puts the unknown id first and keeps the previous
					// sMessErreur text at the end.
					if (WDAPIHF.hEnDehors(oSourceRq_NXP).getBoolean() == true){
						{
						mWD_sMessErreur.setValeur(new WDChaineU("Article de type menu  inconnu : ").opPlus(vIdArtMenu).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
						// Each return after a successful query cancels the sdSource declaration
						// first, whether a row was missing, failed to copy or was loaded.
						WDAPIHF.hAnnuleDeclaration(oSourceRq_NXP);
						return new WDBooleen(false);
						}
					}
							
					if (fWD_updateObject(oSourceRq_NXP).getBoolean() == false){
						{
						WDAPIHF.hAnnuleDeclaration(oSourceRq_NXP);
						return new WDBooleen(false);
						}
					}
							
					WDAPIHF.hAnnuleDeclaration(oSourceRq_NXP);
					{
						return new WDBooleen(true);
					}
			}
			catch(WDException e_gen){ {
					mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claArtMenu \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
		
	/**
	 * UpdateIntegrity()
	 */
	public WDObjet fWD_updateIntegrity()
	{
		// Only an iIdPlatType of exactly -1 is rejected; any other value, the 0 set by InitObject
		// included, returns true.
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			if (mWD_iIdPlatType.opEgal(-1))
			{
				mWD_sMessErreur.setValeur("Le type de plat doit être sélectionné");
				{
				return new WDBooleen(false);
				}
			}
							
			{
				return new WDBooleen(true);
			}
							
					
		}
		catch(WDException e_gen){ {
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur fatale dans la méthode Integrity() de la classe claArtMenu \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
		
	/**
	 * UpdateFile()
	 */
	public WDObjet fWD_updateFile()
	{
		// Saves the object into artmenu: an iIdArtMenu of 0 means add a new record, any other
		// value means modify the record with that key.
		initExecMethodeClasse("UpdateFile");
		try
		{
			if (mWD_iIdArtMenu.opEgal(0)){
				{
				// For a new record hRaz resets the file's buffer so the add starts from blank
				// columns rather than whatever record was last read.
				if (WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("artmenu")).getBoolean() == false){
					{
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du lien entre article menu et  l'article composant le menu '").opPlus(mWD_iIdArtMenu).opPlus("' pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
					}
				}
							
					
				}
			}
			else
			{
				{
				// For an existing record, that record is read first so hModifie below applies to
				// it; if the key is no longer found, the message blames a deletion from another
				// station.
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), WDAPIHF.getRubriqueSansCasseNiAccent("idartmenu"), mWD_iIdArtMenu).getBoolean() == false){
					{
					mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible du lien entre article menu et  l'article composant le menu '").opPlus(mWD_iIdArtMenu).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));
					return new WDBooleen(false);
					}
				}
							
					
				}
			}
							
			// Only these four columns are written; the id column is not assigned here, and the
			// label, code, quantity and running order fields stay out of the file.
			WDAPIHF.getFichierSansCasseNiAccent("artmenu").getRubriqueSansCasseNiAccent("idarticlemenu").setValeur(mWD_iIdArticleMenu);
			WDAPIHF.getFichierSansCasseNiAccent("artmenu").getRubriqueSansCasseNiAccent("idarticlecomponent").setValeur(mWD_iIdArticleCompo);
			WDAPIHF.getFichierSansCasseNiAccent("artmenu").getRubriqueSansCasseNiAccent("idplattype").setValeur(mWD_iIdPlatType);
			WDAPIHF.getFichierSansCasseNiAccent("artmenu").getRubriqueSansCasseNiAccent("additional_amount").setValeur(mWD_mAdd_Amount);
			// The id test is repeated because the first branch only prepared the buffer; this one
			// chooses between hAjoute and hModifie.
			if (mWD_iIdArtMenu.opEgal(0)){
				{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), new WDEntier4(64));
				// Success is judged by the lock, duplicate and integrity error flags, not by
				// hAjoute's return value; the non-short-circuit | evaluates all three each time.
				if ((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean()){
					{
					mWD_sMessErreur.setValeur(new WDChaineU("Ajout impossible d'un lien entre article menu et  l'article composant le menu.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
					}
				}
							
				// Copies the id back from the file after the add, so a second UpdateFile on the
				// same object takes the modify path; e.g. an object saved with id 0 whose new
				// record carries 57 will next be looked up by 57.
				mWD_iIdArtMenu.setValeur(WDAPIHF.getFichierSansCasseNiAccent("artmenu").getRubriqueSansCasseNiAccent("idartmenu"));
				}
			}
			else
			{
				{
				// hModifie writes over the record read by hLitRecherchePremier above; the same
				// three error flags decide failure.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), 0L);
				if ((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean()){
					{
					mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible d'un lien entre article menu et  l'article composant le menu.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
					}
				}
							
				}
			}
							
			{
				return new WDBooleen(true);
			}
							
					
		}
		catch(WDException e_gen){ {
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claArtMenu \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
		
	/**
	 * DeleteFile()
	 */
	public WDObjet fWD_deleteFile()
	{
		// Deletes the artmenu record keyed by iIdArtMenu after reading it to confirm it exists; an
		// id of 0 is rejected without touching the file.
		initExecMethodeClasse("DeleteFile");
		try
		{
			if (mWD_iIdArtMenu.opDiff(0)){
				{
				// The read's own result is ignored; hTrouve on the file decides whether the record
				// was found.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), WDAPIHF.getRubriqueSansCasseNiAccent("idartmenu"), mWD_iIdArtMenu);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artmenu")).getBoolean() == false){
					{
					mWD_sMessErreur.setValeur(new WDChaineU("L'article de type menu ").opPlus(mWD_iIdArtMenu).opPlus(" n'existe pas"));
					return new WDBooleen(false);
					}
				}
							
				}
			}
			else {
				// An id of 0 gets the same not-found text as a missing record, e.g. L'article de
				// type menu 0 n'existe pas.
				mWD_sMessErreur.setValeur(new WDChaineU("L'article de type menu ").opPlus(mWD_iIdArtMenu).opPlus(" n'existe pas"));
				return new WDBooleen(false);
			}
							
			// Deletes the record just read; the lock, duplicate and integrity flags decide the
			// outcome as in UpdateFile, and the message names the id.
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), 0L, 262144L);
			if ((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean()){
				{
				mWD_sMessErreur.setValeur(new WDChaineU("Suppression impossible de article de type menu ").opPlus(mWD_iIdArtMenu).opPlus("'").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
				return new WDBooleen(false);
				}
			}
							
			{
				return new WDBooleen(true);
			}
							
					
		}
		catch(WDException e_gen){ {
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode DeleteFile de la classe claArtMenu \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
		

	// ----------------------------------------------------------------------------
	// AUTRES 
	// ----------------------------------------------------------------------------
	@Override
	public int getModeContexteHF()
	{
		// The same context mode is reported for each instance, whatever its field values.
		return 1;
	}

	/**
	 * Destruction does no cleanup of its own.
	 */
	@Override
	protected void destructeur()
	{
	}

}
