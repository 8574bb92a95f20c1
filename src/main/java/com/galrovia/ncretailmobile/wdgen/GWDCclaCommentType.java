/*
 * Business object for one comment type: it holds an id, a state, a label, a description, a table
 * of linked comment objects and the last error text, and moves them to and from the "commenttype"
 * file. fWD_find and fWD_find_FromRq first reset the object with fWD_initObject, then copy one
 * query row into the fields with fWD_updateObject, and can then fill the comment table with
 * fWD_updateObjectLinked. fWD_updateFile adds the record when the id is 0 and modifies it
 * otherwise, and the delete methods act on the comments held in the table before touching the type
 * itself. Every business method returns a boolean object and, on failure, leaves its reason in
 * mWD_sMessErreur, which callers read through fWD_get_MessageErreur.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Le Type de commentaire classe métier relative au type de commentaire.
 */
class GWDCclaCommentType extends WDClasse
{
	/**
	 * Record key, 0 until the type is stored; fWD_updateFile adds a record when it is 0 and
	 * modifies one otherwise, and fWD_deleteFile refuses to run while it is 0.
	 */
	public WDObjet mWD_iIdCommentType = new WDEntier4(0);
	/**
	 * State value, read from the ETAT column by fWD_updateObject and written back to the "etat"
	 * item by fWD_updateFile.
	 */
	public WDObjet mWD_iEtat = new WDEntier4(0);
	public WDObjet mWD_sLibelle = new WDChaineU();
	public WDObjet mWD_sDescription = new WDChaineU();
	/**
	 * Comments linked to this type, keyed by an integer; fWD_updateObjectLinked uses each
	 * comment's order number as the key, and the allocator makes a new GWDCclaCommentaire for each
	 * entry the table creates.
	 */
	public WDObjet mWD_tCommentaire = new WDTableauAssociatif(0,new WDEntier4(0),16,0,new IWDAllocateur() {
		@Override
		public WDObjet creerInstance() {
			return new GWDCclaCommentaire();
		}
		@Override
		public Class<?> getClasseWD() {
			return GWDCclaCommentaire.class;
		}
		@Override
		public int getTypeWL() {
			return 37;
		}
		@Override
		public boolean isDynamique() {
			return false;
		}
	});
	/**
	 * Last failure reason, written by every method that returns false except one path in
	 * fWD_deleteFile; only fWD_initObject clears it, so it can still hold text from an earlier
	 * call.
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU();
	/**
	 * Runs fWD_initObject inside the runtime's constructor bracket; the finally block closes the
	 * bracket even if initialisation throws.
	 */
	public GWDCclaCommentType()
	{
		initExecConstructeurClasse() ;
		try
		{
			fWD_initObject();
		} finally
		{
			finExecConstructeurClasse() ;
		}
	}
	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	/**
	 * Looks up a member by an exact lowercase name, e.g. "slibelle" gives mWD_sLibelle; any other
	 * name goes to the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String _strNomMembre)
	{
		if(_strNomMembre.equals("iidcommenttype"))
		{
			return mWD_iIdCommentType;
		}
		if(_strNomMembre.equals("ietat"))
		{
			return mWD_iEtat;
		}
		if(_strNomMembre.equals("slibelle"))
		{
			return mWD_sLibelle;
		}
		if(_strNomMembre.equals("sdescription"))
		{
			return mWD_sDescription;
		}
		if(_strNomMembre.equals("tcommentaire"))
		{
			return mWD_tCommentaire;
		}
		if(_strNomMembre.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		return super.getMembreByName(_strNomMembre);
	}
	/**
	 * Indices 0 to 5 describe the six fields in declaration order; a larger index is reduced by 6
	 * and handed to the superclass, so index 7 becomes index 1 there. Adding a field means
	 * changing both the cases and this offset.
	 */
	@Override
	protected boolean getMembreByIndex(int num, Membre _Membre)
	{
		switch(num)
		{
		case 0:
			_Membre.m_refMembre = mWD_iIdCommentType;
			_Membre.m_strNomMembre = "mWD_iIdCommentType";
			_Membre.m_bStatique = false;
			_Membre.m_strNomMembreWL = "iIdCommentType";
			_Membre.m_bSerialisable = true;
			_Membre.m_strNomSerialisation = null;
			_Membre.m_strMapping = null;
			_Membre.m_nOptCopie = 0;
			_Membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			_Membre.m_refMembre = mWD_iEtat;
			_Membre.m_strNomMembre = "mWD_iEtat";
			_Membre.m_bStatique = false;
			_Membre.m_strNomMembreWL = "iEtat";
			_Membre.m_bSerialisable = true;
			_Membre.m_strNomSerialisation = null;
			_Membre.m_strMapping = null;
			_Membre.m_nOptCopie = 0;
			_Membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			_Membre.m_refMembre = mWD_sLibelle;
			_Membre.m_strNomMembre = "mWD_sLibelle";
			_Membre.m_bStatique = false;
			_Membre.m_strNomMembreWL = "sLibelle";
			_Membre.m_bSerialisable = true;
			_Membre.m_strNomSerialisation = null;
			_Membre.m_strMapping = null;
			_Membre.m_nOptCopie = 0;
			_Membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			_Membre.m_refMembre = mWD_sDescription;
			_Membre.m_strNomMembre = "mWD_sDescription";
			_Membre.m_bStatique = false;
			_Membre.m_strNomMembreWL = "sDescription";
			_Membre.m_bSerialisable = true;
			_Membre.m_strNomSerialisation = null;
			_Membre.m_strMapping = null;
			_Membre.m_nOptCopie = 0;
			_Membre.m_nOptCopieEltTableau = 0;
			return true;
		case 4:
			_Membre.m_refMembre = mWD_tCommentaire;
			_Membre.m_strNomMembre = "mWD_tCommentaire";
			_Membre.m_bStatique = false;
			_Membre.m_strNomMembreWL = "tCommentaire";
			_Membre.m_bSerialisable = true;
			_Membre.m_strNomSerialisation = null;
			_Membre.m_strMapping = null;
			_Membre.m_nOptCopie = 0;
			_Membre.m_nOptCopieEltTableau = 0;
			return true;
		case 5:
			_Membre.m_refMembre = mWD_sMessErreur;
			_Membre.m_strNomMembre = "mWD_sMessErreur";
			_Membre.m_bStatique = false;
			_Membre.m_strNomMembreWL = "sMessErreur";
			_Membre.m_bSerialisable = true;
			_Membre.m_strNomSerialisation = null;
			_Membre.m_strMapping = null;
			_Membre.m_nOptCopie = 0;
			_Membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		return super.getMembreByIndex(num-6, _Membre);
	}
	@Override
	protected WDPropriete getProprieteByName(String _sNomPropriete )
	{
		return super.getProprieteByName(_sNomPropriete );
	}
	@Override
	protected WDPropriete getProprieteByIndex(int indiceMembre)
	{
		// No properties are declared here, so the index goes to the superclass unchanged.
		return super.getProprieteByIndex(indiceMembre+0);
	}
	/**
	 * Registers the class under the name "claCommentType"; nothing is declared between the two
	 * calls.
	 */
	public static void init()
	{
		initDeclarationClasse("claCommentType");
		finDeclarationClasse();
	}
	/**
	 * Sets the id and state back to 0, the strings to empty, and empties the comment table. It
	 * returns true, or false with the exception text in mWD_sMessErreur.
	 */
	public WDObjet fWD_initObject()
	{
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdCommentType.setValeur(0);
			mWD_iEtat.setValeur(0);
			mWD_sLibelle.setValeur("");
			mWD_sDescription.setValeur("");
			WDAPITableau.tableauSupprimeTout(mWD_tCommentaire);
			mWD_sMessErreur.setValeur("");
			pWD_ret = new WDBooleen(true);
			return pWD_ret ;
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur sur la méthode InitObject de la classe ClaCommentType\r\n").opPlus(WDAPIVM.exceptionInfo()));;
			pWD_ret = new WDBooleen(false);
			return pWD_ret ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Loads one comment type by id. A companion treatment object builds the SQL from the id, the
	 * first row is copied into the fields, and the linked comments are loaded when the second
	 * argument is true. It returns false when the query fails, no row matches, or a step raises a
	 * WDException.
	 */
	public WDObjet fWD_find(WDObjet pWD_para_iIdCommentType , WDObjet pWD_para_bCommentaire)
	{
		WDVarNonAllouee ref_pWD_rqCommentType = WDVarNonAllouee.ref ;
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("Find");
		try
		{
			WDObjet pWD_rqCommentType = new WDSourceDonnees();
			// parametres 
			WDObjet pWD_iIdCommentType = WDParametre.traiterParametre(pWD_para_iIdCommentType, 1, true, 8);
			WDObjet pWD_bCommentaire = WDParametre.traiterParametre(pWD_para_bCommentaire, 2, true, 1);
			// fin parametres
			try
			{
				((WDSourceDonnees)pWD_rqCommentType).setNomSource("sdSource");
				// Gives the data source a new GUID value before the query runs on it.
				pWD_rqCommentType.setValeur(WDAPIDiversSTD.donneGUID(0));;
				WDObjet pWD_commentTypeTrt = new WDInstance(new GWDCclaCommentTypeTrt());
				// Reset first, so that values and comments from an earlier load do not survive a
				// failed or partial one.
				if(fWD_initObject().getBoolean()==false)
				{
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				((GWDCclaCommentTypeTrt)pWD_commentTypeTrt.checkType(GWDCclaCommentTypeTrt.class)).mWD_iIdCommentType.setValeur(pWD_iIdCommentType);
				// The treatment object's SQL text depends on its id, so the id has to be set on
				// the line above before the text is read here.
				if(WDAPIHF.hExecuteRequeteSQL(pWD_rqCommentType, ((GWDCclaCommentTypeTrt)pWD_commentTypeTrt.checkType(GWDCclaCommentTypeTrt.class)).fWD_get_sRqCommentTypeText()).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection des types de commentaires.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(((GWDCclaCommentTypeTrt)pWD_commentTypeTrt.checkType(GWDCclaCommentTypeTrt.class)).fWD_get_sRqCommentTypeText()));;
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				
				// Only the first row is used. When the result is empty, hEnDehors is true, and the
				// message then names the requested id and ends with whatever mWD_sMessErreur held
				// before.
				WDAPIHF.hLitPremier(pWD_rqCommentType);
				if(WDAPIHF.hEnDehors(pWD_rqCommentType).getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Type de commentaire inconnue : ").opPlus(pWD_iIdCommentType).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));;
					WDAPIHF.hAnnuleDeclaration(pWD_rqCommentType);
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				// The query is released on each exit path from here on, including the failure of
				// this copy.
				if(fWD_updateObject(pWD_rqCommentType).getBoolean()==false)
				{
					WDAPIHF.hAnnuleDeclaration(pWD_rqCommentType);
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				// Released before loading comments, because fWD_updateObjectLinked runs a query of
				// its own.
				WDAPIHF.hAnnuleDeclaration(pWD_rqCommentType);
				// The && means the comments are loaded only when the flag is true; if loading
				// fails, the fields already copied keep their values.
				if(pWD_bCommentaire.getBoolean() && fWD_updateObjectLinked().getBoolean()==false)
				{
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				pWD_ret = new WDBooleen(true);
				return pWD_ret ;
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
				pWD_ret = new WDBooleen(false);
				return pWD_ret ;
			}
		} finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Same as the two-argument form, with comment loading switched on.
	 */
	public WDObjet fWD_find(WDObjet pWD_para_iIdCommentType)
	{
		return fWD_find(pWD_para_iIdCommentType,new WDBooleen(true));
	}
	/**
	 * Copies four columns, looked up by name, from a row-like source (a query or file record) into
	 * the fields. The comment table and the error text are left as they are.
	 */
	public WDObjet fWD_updateObject(WDObjet pWD_para_CA)
	{
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdCommentType.setValeur(pWD_para_CA.get("IDCOMMENTTYPE"));
			mWD_sDescription.setValeur(pWD_para_CA.get("DESCRIPTION"));
			mWD_sLibelle.setValeur(pWD_para_CA.get("LIBELLE"));
			mWD_iEtat.setValeur(pWD_para_CA.get("ETAT"));
			pWD_ret = new WDBooleen(true);
			return pWD_ret ;
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
			pWD_ret = new WDBooleen(false);
			return pWD_ret ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Runs the comment query for this type's id and the given state, and loads every row into one
	 * comment instance through its fWD_find_FromRq. Each result is stored in mWD_tCommentaire
	 * under that comment's order number. The table is not emptied here, so entries from an earlier
	 * run stay unless fWD_initObject ran first, as it does in both find methods.
	 */
	public WDObjet fWD_updateObjectLinked(WDObjet pWD_para_iEtat)
	{
		WDVarNonAllouee ref_pWD_rqCommentType = WDVarNonAllouee.ref ;
		WDVarNonAllouee ref_pWD_bTrouve = WDVarNonAllouee.ref ;
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("UpdateObjectLinked");
		try
		{
			WDObjet pWD_rqCommentType = new WDSourceDonnees();
			WDObjet pWD_iP = new WDEntier4();
			// parametres 
			WDObjet pWD_iEtat = WDParametre.traiterParametre(pWD_para_iEtat, 1, false, 8);
			// fin parametres
			try
			{
				((WDSourceDonnees)pWD_rqCommentType).setNomSource("sdSql");
				pWD_rqCommentType.setValeur(WDAPIDiversSTD.donneGUID(0));;
				WDObjet pWD_commentaire = new WDInstance(new GWDCclaCommentaire());
				WDObjet pWD_commentaireTrt = new WDInstance(new GWDCclaCommentaireTrt());
				// Counts the rows read; the loop raises it once per row.
				pWD_iP.setValeur(0);
				((GWDCclaCommentaireTrt)pWD_commentaireTrt.checkType(GWDCclaCommentaireTrt.class)).mWD_iIdCommentType.setValeur(mWD_iIdCommentType);
				((GWDCclaCommentaireTrt)pWD_commentaireTrt.checkType(GWDCclaCommentaireTrt.class)).mWD_iEtat.setValeur(pWD_iEtat);
				if(WDAPIHF.hExecuteRequeteSQL(pWD_rqCommentType, new WDEntier4(0), ((GWDCclaCommentaireTrt)pWD_commentaireTrt.checkType(GWDCclaCommentaireTrt.class)).fWD_get_sRqCommentText()).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Erreur de création de requête \r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(((GWDCclaCommentaireTrt)pWD_commentaireTrt.checkType(GWDCclaCommentaireTrt.class)).fWD_get_sRqCommentText()));;
					pWD_ret = new WDBooleen(false);
					return pWD_ret ;
				}
				
				IWDParcours wdParcours = null;
				try
				{
					// Walks every row of the query; the finally block below ends the walk even
					// when the loop returns early on a failed comment.
					wdParcours = WDParcoursFichier.pourTout(pWD_rqCommentType, null, true);
					while(wdParcours.testParcours())
					{
						pWD_iP.opInc();
						// On failure the comment's own message is appended, and the query is
						// released before returning false.
						if(((GWDCclaCommentaire)pWD_commentaire.checkType(GWDCclaCommentaire.class)).fWD_find_FromRq(pWD_rqCommentType).getBoolean()==false)
						{
							mWD_sMessErreur.setValeur(new WDChaineU("Erreur de recherche de commentaires attachés au type de commentaire.\r\n").opPlus(((GWDCclaCommentaire)pWD_commentaire.checkType(GWDCclaCommentaire.class)).fWD_get_MessageErreur()));;
							WDAPIHF.hAnnuleDeclaration(pWD_rqCommentType);
							pWD_ret = new WDBooleen(false);
							return pWD_ret ;
						}
						// les commentaires sont rangés par numéro d'ordre
						mWD_tCommentaire.get(((GWDCclaCommentaire)pWD_commentaire.checkType(GWDCclaCommentaire.class)).mWD_iNumOrdre).setValeur(pWD_commentaire);
					}
				}
				finally
				{
					if(wdParcours != null)
					{
						wdParcours.finParcours();
					}
				}
				
				WDAPIHF.hAnnuleDeclaration(pWD_rqCommentType);
				pWD_ret = new WDBooleen(true);
				return pWD_ret ;
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( new WDChaineU(" Erreur dans la méthode UpdateObjectLinked de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
				pWD_ret = new WDBooleen(false);
				return pWD_ret ;
			}
		} finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Loads linked comments with the state filter set to 1.
	 */
	public WDObjet fWD_updateObjectLinked()
	{
		return fWD_updateObjectLinked(new WDEntier4(1));
	}
	/**
	 * Returns the field object itself, so the caller sees the same string the next failing call
	 * will overwrite.
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			pWD_ret = mWD_sMessErreur;
			return pWD_ret ;
		} finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Stores the fields in the "commenttype" file. For id 0 the record buffer is reset and a new
	 * record is added, and the id is then read back from the file. Otherwise the record is first
	 * found by id, which also positions it for the modify. Lock, duplicate and integrity errors
	 * turn into false with the engine's error text.
	 */
	public WDObjet fWD_updateFile()
	{
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("UpdateFile");
		try
		{
			// With id 0 the buffer is cleared so the new record does not carry items from a record
			// read earlier.
			if(mWD_iIdCommentType.opEgal(0))
			{
				if(WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("commenttype")).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du type de commentaires '").opPlus(mWD_sLibelle).opPlus("' pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));;
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				
			}
			else
			{
				// Fails when no record with this id exists any more; the message says another
				// station deleted it.
				if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commenttype"), WDAPIHF.getRubriqueSansCasseNiAccent("idcommenttype"), mWD_iIdCommentType).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible du type de commentaires '").opPlus(mWD_sLibelle).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));;
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				
			}
			// The three items are set on the current record buffer, which the branch above has
			// either cleared or filled by the search.
			WDAPIHF.getFichierSansCasseNiAccent("commenttype").getRubriqueSansCasseNiAccent("description").setValeur(mWD_sDescription);
			WDAPIHF.getFichierSansCasseNiAccent("commenttype").getRubriqueSansCasseNiAccent("libelle").setValeur(mWD_sLibelle);
			WDAPIHF.getFichierSansCasseNiAccent("commenttype").getRubriqueSansCasseNiAccent("etat").setValeur(mWD_iEtat);
			if(mWD_iIdCommentType.opEgal(0))
			{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("commenttype"), new WDEntier4(64));
				// Uses the non-short-circuit |, so all three error checks are evaluated before the
				// combined test.
				if(WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Ajout impossible d'un type de commentaires.\r\n").opPlus(WDAPIHF.hErreurInfo()));;
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				// Copies the key the file assigned back into the object, so a second call on the
				// same object modifies the record instead of adding another.
				mWD_iIdCommentType.setValeur(WDAPIHF.getFichierSansCasseNiAccent("commenttype").getRubriqueSansCasseNiAccent("idcommenttype"));
			}
			else
			{
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("commenttype"), 0L);
				if(WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible d'un type de commentaires.\r\n").opPlus(WDAPIHF.hErreurInfo()));;
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				
			}
			pWD_ret = new WDBooleen(true);
			return pWD_ret ;
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
			pWD_ret = new WDBooleen(false);
			return pWD_ret ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Returns how many entries the comment table holds; it is 0 unless comments were loaded. On an
	 * exception it returns a void object instead of a number.
	 */
	public WDObjet fWD_getNbTabCommentaire()
	{
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("GetNbTabCommentaire");
		try
		{
			pWD_ret = WDAPITableau.tableauOccurrence(mWD_tCommentaire);
			return pWD_ret ;
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( new WDChaineU(" Erreur dans la méthode GetNbTabCommentaire de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
			pWD_ret = new WDVoid("fWD_getNbTabCommentaire");
			return pWD_ret ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Checks whether the type may be deleted. It refuses when any "artcommenttype" record refers
	 * to this id, and then asks each comment in the table to check itself, stopping at the first
	 * refusal and copying that comment's message. Only comments already loaded into the table are
	 * checked.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		WDVarNonAllouee ref_pWD_pCommentaire = WDVarNonAllouee.ref ;
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			WDObjet pWD_pCommentaire = new WDInstance(new GWDCclaCommentaire());
			if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype"), WDAPIHF.getRubriqueSansCasseNiAccent("idcommenttype"), mWD_iIdCommentType).getBoolean())
			{
				mWD_sMessErreur.setValeur("Le type de commentaire est utilisé sur au moins un article.");
				pWD_ret = new WDBooleen(false);
				return pWD_ret ;
			}
			
			IWDParcours wdParcours = null;
			try
			{
				// Iterates the table with pWD_pCommentaire as the loop variable; the finally block
				// below ends the iteration on early return.
				wdParcours = WDParcoursFactory.pourTout(mWD_tCommentaire, pWD_pCommentaire , null,  null,  null, 0, 2);
				while(wdParcours.testParcours())
				{
					if(((GWDCclaCommentaire)wdParcours.getVariableParcours().checkType(GWDCclaCommentaire.class)).fWD_deleteIntegrity().getBoolean()==false)
					{
						mWD_sMessErreur.setValeur( ((GWDCclaCommentaire)wdParcours.getVariableParcours().checkType(GWDCclaCommentaire.class)).fWD_get_MessageErreur());;
						pWD_ret = new WDBooleen(false);
						return pWD_ret ;
					}
				}
			}
			finally
			{
				if(wdParcours != null)
				{
					wdParcours.finParcours();
				}
			}
			
			pWD_ret = new WDBooleen(true);
			return pWD_ret ;
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( new WDChaineU(" Erreur dans la méthode DeleteIntegrity de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
			pWD_ret = new WDBooleen(false);
			return pWD_ret ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Deletes the type and its loaded comments. The id must be non-zero and the record must be
	 * found. Each comment in the table is deleted in turn, and the type record is deleted last.
	 */
	public WDObjet fWD_deleteFile()
	{
		WDObjet pWD_ret = null ;
		WDVarNonAllouee ref_pWD_pCommentaire = WDVarNonAllouee.ref ;
		initExecMethodeClasse("DeleteFile");
		try
		{
			WDObjet pWD_pCommentaire = new WDInstance(new GWDCclaCommentaire());
			if(mWD_iIdCommentType.opDiff(0))
			{
				// The search result is tested through hTrouve on the next line rather than through
				// this call's return value.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commenttype"), WDAPIHF.getRubriqueSansCasseNiAccent("idcommenttype"), mWD_iIdCommentType);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commenttype")).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Le type commentaires '").opPlus(mWD_sLibelle).opPlus("' n'existe pas"));;
					pWD_ret = new WDBooleen(false);
					return pWD_ret ;
				}
				
			}
			else
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Le type commentaires '").opPlus(mWD_sLibelle).opPlus("' n'existe pas"));
				pWD_ret = new WDBooleen(false);
				return pWD_ret ;
			}
			
			IWDParcours wdParcours = null;
			try
			{
				wdParcours = WDParcoursFactory.pourTout(mWD_tCommentaire, pWD_pCommentaire , null,  null,  null, 0, 2);
				while(wdParcours.testParcours())
				{
					if(((GWDCclaCommentaire)wdParcours.getVariableParcours().checkType(GWDCclaCommentaire.class)).fWD_deleteFile().getBoolean()==false)
					{
						// On this path the failure is shown in an error dialog and mWD_sMessErreur
						// is left unchanged, so callers reading it may see older text.
						WDAPIDialogue.erreur("Impossible de supprimer ce type de commentaires.", new String[]{((GWDCclaCommentaire)wdParcours.getVariableParcours().checkType(GWDCclaCommentaire.class)).fWD_get_MessageErreur().getString()});
						pWD_ret=new WDBooleen(false);
						return pWD_ret ;
					}
				}
			}
			finally
			{
				if(wdParcours != null)
				{
					wdParcours.finParcours();
				}
			}
			
			// Deletes the current record of the file, which is the one the search above positioned
			// on.
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("commenttype"), 0L, 262144L);
			if(WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Suppression impossible du type de commentaires '").opPlus(mWD_sLibelle).opPlus("'").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));;
				pWD_ret=new WDBooleen(false);
				return pWD_ret ;
			}
			pWD_ret = new WDBooleen(true);
			return pWD_ret ;
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( new WDChaineU(" Erreur dans la méthode DeleteFile de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
			pWD_ret = new WDBooleen(false);
			return pWD_ret ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Fills the object from a row that has already been read, without running a query of its own:
	 * reset, copy the columns, then load the comments when the flag is true. The row source is
	 * used as passed; only the flag goes through parameter handling.
	 */
	public WDObjet fWD_find_FromRq(WDObjet pWD_para_CA, WDObjet pWD_para_bCommentaire)
	{
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("Find_FromRq");
		try
		{
			// parametres 
			WDObjet pWD_bCommentaire = WDParametre.traiterParametre(pWD_para_bCommentaire, 2, false, 1);
			// fin parametres
			try
			{
				if(fWD_initObject().getBoolean()==false)
				{
					pWD_ret = new WDBooleen(false);
					return pWD_ret ;
				}
				
				if(fWD_updateObject(pWD_para_CA).getBoolean()==false)
				{
					pWD_ret = new WDBooleen(false);
					return pWD_ret ;
				}
				if(pWD_bCommentaire.getBoolean() && fWD_updateObjectLinked().getBoolean()==false)
				{
					pWD_ret=new WDBooleen(false);
					return pWD_ret ;
				}
				pWD_ret = new WDBooleen(true);
				return pWD_ret ;
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( new WDChaineU(" Erreur fatal dans la méthode Find_FromRq de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
				pWD_ret = new WDBooleen(false);
				return pWD_ret ;
			}
		} finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Same as the two-argument form, with comment loading switched on.
	 */
	public WDObjet fWD_find_FromRq(WDObjet pWD_para_CA)
	{
		return fWD_find_FromRq(pWD_para_CA,new WDBooleen(true));
	}
	/**
	 * The only rule checked is that the label is not empty: "" returns false with a message, and
	 * any other label returns true. No file access takes place.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		WDObjet pWD_ret = null ;
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			if(mWD_sLibelle.opEgal(""))
			{
				mWD_sMessErreur.setValeur( "Saisie du libellé du type de commentaires obligatoire.");
				pWD_ret = new WDBooleen(false);
				return pWD_ret ;
			}
			pWD_ret = new WDBooleen(true);
			return pWD_ret ;
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( new WDChaineU(" Erreur fatal dans la méthode UpdateIntegrity de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));;
			pWD_ret = new WDBooleen(false);
			return pWD_ret ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}
	/**
	 * Nothing to release when an instance is destroyed.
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
