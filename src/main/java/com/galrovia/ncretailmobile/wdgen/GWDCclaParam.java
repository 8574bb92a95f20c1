/*
 * Holds one configuration parameter (id, section, key, value, comment) and moves it between a
 * query row, the "param" data file and the caller. A record can be loaded from any row-like
 * object, or looked up by section and key or by id through a GWDCclaParamTrt query helper. It can
 * then be checked, written back as an insert or an update keyed on section plus key, or deleted.
 * Every public method returns a WDBooleen and, on failure, leaves readable text in sMessErr for
 * the caller to fetch with fWD_get_sMessErr. Each method body sits between initExecMethodeClasse
 * and finExecMethodeClasse, and the finally block guarantees the closing call.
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
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

@SuppressWarnings("all")
class GWDCclaParam extends WDClasse
{
		/**
		 * Numeric identifier. It is filled from the ParamId column on load, or from the idparam
		 * field after a successful insert in fWD_updateFile.
		 */
		public WDObjet mWD_iIdParam;
	
		public WDObjet mWD_sSection;
	
		public WDObjet mWD_sCle;
	
		public WDObjet mWD_sValeur;
	
		public WDObjet mWD_sCommentaire;
	
		/**
		 * Error text shared by every method. Some paths replace it and others prepend or append to
		 * it, so its content depends on the call order since the last fWD_initObject, which clears
		 * it.
		 */
		private WDObjet mWD_sMessErr;
	
	/**
	 * Fields are allocated before initExecConstructeurClasse so that fWD_initObject can set them.
	 * The finally block closes the constructor bracket even if initialisation throws. The boolean
	 * returned by fWD_initObject is ignored here.
	 */
	public GWDCclaParam()
	{
		super();
		
		mWD_iIdParam = new WDEntier4();
		mWD_sSection = new WDChaineU();
		mWD_sCle = new WDChaineU();
		mWD_sValeur = new WDChaineU();
		mWD_sCommentaire = new WDChaineU();
		mWD_sMessErr = new WDChaineU();
		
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
	 * Lookup by name matches only the lowercase spellings listed below. Any other name is
	 * delegated to the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String pNameMember)
	{
		if(pNameMember.equals("iidparam"))
		{
			return mWD_iIdParam;
		
		}
		else if(pNameMember.equals("ssection"))
		{
			return mWD_sSection;
		
		}
		else if(pNameMember.equals("scle"))
		{
			return mWD_sCle;
		
		}
		else if(pNameMember.equals("svaleur"))
		{
			return mWD_sValeur;
		
		}
		else if(pNameMember.equals("scommentaire"))
		{
			return mWD_sCommentaire;
		
		}
		else if(pNameMember.equals("smesserr"))
		{
			return mWD_sMessErr;
		
		}
		return super.getMembreByName(pNameMember);
	}
	
	/**
	 * Indices 0 to 5 map to the six members in declaration order, and each one is reported as
	 * non-static and serialisable. Higher indices are shifted down by 6 before reaching the
	 * superclass, so its own numbering starts at 0. For example, index 7 becomes superclass index
	 * 1.
	 */
	@Override
	protected boolean getMembreByIndex(int pIndice, WDClasse.Membre pMembre)
	{
		switch(pIndice)
		{
			
			case 0:
			{
				pMembre.m_refMembre = mWD_iIdParam;
				pMembre.m_strNomMembre = "mWD_iIdParam";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdParam";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			
			case 1:
			{
				pMembre.m_refMembre = mWD_sSection;
				pMembre.m_strNomMembre = "mWD_sSection";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sSection";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			
			case 2:
			{
				pMembre.m_refMembre = mWD_sCle;
				pMembre.m_strNomMembre = "mWD_sCle";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCle";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			
			case 3:
			{
				pMembre.m_refMembre = mWD_sValeur;
				pMembre.m_strNomMembre = "mWD_sValeur";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sValeur";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			
			case 4:
			{
				pMembre.m_refMembre = mWD_sCommentaire;
				pMembre.m_strNomMembre = "mWD_sCommentaire";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCommentaire";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			
			case 5:
			{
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
		
			default:
				return super.getMembreByIndex(pIndice-6,pMembre);
		}
	}
	
	
	@Override
	protected WDPropriete getProprieteByName(String pStrNomPropriete)
	{
		return super.getProprieteByName(pStrNomPropriete);
	}
	
	@Override
	protected WDPropriete getProprieteByIndex(int pIndice)
	{
		// The offset is 0 because this class declares no properties of its own.
		return super.getProprieteByIndex(pIndice+0);
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	
	/**
	 * Registers the class under the runtime name "claParam" between the declaration start and end
	 * calls.
	 */
	public static void init()
	{
		initDeclarationClasse("claParam");
		
		finDeclarationClasse();
	}
	
	
	/**
	 * Resets every field, including sMessErr, to 0 or the empty string. Any error text left from
	 * an earlier call is therefore discarded.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			
			mWD_iIdParam.setValeur(0);
			
			mWD_sSection.setValeur("");
			
			mWD_sCle.setValeur("");
			
			mWD_sValeur.setValeur("");
			
			mWD_sCommentaire.setValeur("");
			
			mWD_sMessErr.setValeur("");
			
			return new WDBooleen( true ); // Retourne Vrai
		}
		catch(WDException e)
		{
			// Prepends a header naming the method and the exception details, followed by CRLF, to
			// whatever sMessErr already held.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			return new WDBooleen( false ); // Retourne Faux
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Copies the ParamId, ParamSection, ParamCle, ParamValeur and ParamCommentaire columns from
	 * any object answering get by column name. That object can be a query row or a data source
	 * positioned on a record. The id goes through val, and each text field is trimmed by
	 * sansEspace. sMessErr is left untouched on success.
	 */
	public WDObjet fWD_updateObject(WDObjet pParamRow)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			
			mWD_iIdParam.setValeur(WDAPIChaine.val(pParamRow.get("ParamId")));
			
			mWD_sSection.setValeur(WDAPIChaine.sansEspace(pParamRow.get("ParamSection")));
			
			mWD_sCle.setValeur(WDAPIChaine.sansEspace(pParamRow.get("ParamCle")));
			
			mWD_sValeur.setValeur(WDAPIChaine.sansEspace(pParamRow.get("ParamValeur")));
			
			mWD_sCommentaire.setValeur(WDAPIChaine.sansEspace(pParamRow.get("ParamCommentaire")));
			
			
			return new WDBooleen( true ); // Retourne Vrai
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			return new WDBooleen( false ); // Retourne Faux
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Returns the member object itself, so the caller sees whatever text the last failing call
	 * left in it.
	 */
	public WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try
		{
			
			return mWD_sMessErr; // Retourne
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Clears the object, then loads it from the supplied row. Because fWD_initObject empties
	 * sMessErr first, any message afterwards describes only this call.
	 */
	public WDObjet fWD_find_FromRq(WDObjet pParamRow)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			
			if ( (fWD_initObject()).getBoolean() == false )
				
			{
				return new WDBooleen( false ); // Retourne Faux
			}
			
			if ( (fWD_updateObject(pParamRow)).getBoolean() == false )
				
			{
				return new WDBooleen( false ); // Retourne Faux
			}
			
			return new WDBooleen( true ); // Retourne Vrai
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			return new WDBooleen( false ); // Retourne Faux
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Looks up one parameter by section and key. Both values are copied into a fresh
	 * GWDCclaParamTrt, whose fWD_get_sRqParamTexte supplies the SQL text. The data source is given
	 * a new GUID value on each call, so separate calls do not reuse one source.
	 */
	public WDObjet fWD_find(WDObjet pSection, WDObjet pCle)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDVarNonAllouee varNonAllouee_ref = WDVarNonAllouee.ref; 
			WDObjet refSRcParamTexte = new WDSourceDonnees(); 
			// DécParamètres
			
			WDObjet sSection = WDParametre.traiterParametre(pSection, 1, true, 16);
			
			WDObjet sCle = WDParametre.traiterParametre(pCle, 2, true, 16);
			
			
			// Corps de la procédure
			try
			{
				
				WDObjet refctlTrt = new WDInstance(new GWDCclaParamTrt()); 
				
				((WDSourceDonnees) refSRcParamTexte).setNomSource("sdSource");
				refSRcParamTexte.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				// The object is cleared before the query runs. If the lookup fails, the fields are
				// left blank rather than holding the previous record.
				if ( (fWD_initObject()).getBoolean() == false )
					
				{
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				((GWDCclaParamTrt)refctlTrt.checkType(GWDCclaParamTrt.class)).mWD_sRqSection.setValeur(sSection);
				((GWDCclaParamTrt)refctlTrt.checkType(GWDCclaParamTrt.class)).mWD_sRqCle.setValeur(sCle);
				
				if ( (WDAPIHF.hExecuteRequeteSQL(refSRcParamTexte, ((GWDCclaParamTrt)refctlTrt.checkType(GWDCclaParamTrt.class)).fWD_get_sRqParamTexte())).getBoolean() == false )
					
				{
					// This replaces sMessErr instead of appending to it, and carries the database
					// error description.
					mWD_sMessErr.setValeur( new WDChaineU("Exécution impossible de la requête de sélection des paramètres\r\n"). opPlus(WDAPIHF.hErreurInfo()) . opPlus("\r\n"));
					
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				// Only the first row of the result is read. If several rows match, the rest are
				// ignored.
				WDAPIHF.hLitPremier(refSRcParamTexte);
				
				// hEnDehors returning true means the result is empty. For example,
				// Find("CAISSE","NUM") with no matching row returns false, and sMessErr then
				// starts with "Paramètre inconnu : CAISSE - NUM".
				if ( (WDAPIHF.hEnDehors(refSRcParamTexte)).getBoolean() == true )
					
				{
					mWD_sMessErr.setValeur( new WDChaineU("Paramètre inconnu : "). opPlus(sSection) . opPlus(" - "). opPlus(sCle) . opPlus("\r\n"). opPlus(WDAPIVM.exceptionInfo()) . opPlus("\r\n"). opPlus(mWD_sMessErr));
					
					WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				// The data source itself is passed as the row, so updateObject reads the columns
				// of the record just positioned by hLitPremier.
				if ( (fWD_updateObject(refSRcParamTexte)).getBoolean() == false )
					
				{
					WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				// The source declaration is cancelled before returning true, just as on the
				// not-found and load-failure paths.
				WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
				return new WDBooleen( true ); // Retourne Vrai
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				
				WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
				return new WDBooleen( false ); // Retourne Faux
			}
			
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Same flow as fWD_find, but the helper is filtered by id through mWD_iRqIdParam. The helper's
	 * section and key fields are not set here.
	 */
	public WDObjet fWD_find2(WDObjet pIdParam)
	{
		initExecMethodeClasse("Find2");
		try
		{
			WDVarNonAllouee varNonAllouee_ref = WDVarNonAllouee.ref; 
			WDObjet refSRcParamTexte = new WDSourceDonnees(); 
			// DécParamètres
			
			WDObjet iIdParam = WDParametre.traiterParametre(pIdParam, 1, false, 8);
			
			
			// Corps de la procédure
			try
			{
				
				WDObjet refctlTrt = new WDInstance(new GWDCclaParamTrt()); 
				
				((WDSourceDonnees) refSRcParamTexte).setNomSource("sdSource");
				refSRcParamTexte.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				if ( (fWD_initObject()).getBoolean() == false )
					
				{
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				((GWDCclaParamTrt)refctlTrt.checkType(GWDCclaParamTrt.class)).mWD_iRqIdParam.setValeur(iIdParam);
				
				if ( (WDAPIHF.hExecuteRequeteSQL(refSRcParamTexte, ((GWDCclaParamTrt)refctlTrt.checkType(GWDCclaParamTrt.class)).fWD_get_sRqParamTexte())).getBoolean() == false )
					
				{
					mWD_sMessErr.setValeur( new WDChaineU("Exécution impossible de la requête de sélection des paramètres\r\n"). opPlus(WDAPIHF.hErreurInfo()) . opPlus("\r\n"));
					
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				WDAPIHF.hLitPremier(refSRcParamTexte);
				
				if ( (WDAPIHF.hEnDehors(refSRcParamTexte)).getBoolean() == true )
					
				{
					// The unknown-parameter message reports the requested id instead of a section
					// and key pair.
					mWD_sMessErr.setValeur( new WDChaineU("Paramètre inconnu : "). opPlus(iIdParam) . opPlus("\r\n"). opPlus(WDAPIVM.exceptionInfo()) . opPlus("\r\n"). opPlus(mWD_sMessErr));
					
					WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				if ( (fWD_updateObject(refSRcParamTexte)).getBoolean() == false )
					
				{
					WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
				return new WDBooleen( true ); // Retourne Vrai
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				
				WDAPIHF.hAnnuleDeclaration(refSRcParamTexte);
				return new WDBooleen( false ); // Retourne Faux
			}
			
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Writes the current fields to the "param" file. It first searches the composite key
	 * pa_sectioncle with (section, key). When nothing is found, the record buffer is cleared with
	 * hRaz and the key fields are filled, so the record will be added. Otherwise the found record
	 * stays in the buffer and will be modified. The section and key of an existing record are
	 * therefore never changed, only its value and comment.
	 */
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet bAjout = new WDBooleen(); 
			
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("param"), WDAPIHF.getRubriqueSansCasseNiAccent("pa_sectioncle"), new WDSerie(new WDObjet[]{mWD_sSection , mWD_sCle }));
			
			if ( (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("param"))).getBoolean() == false )
				
			{
				bAjout.setValeur(true);
				
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("param"));
				
				WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_section").setValeur(mWD_sSection);
				
				WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_cle").setValeur(mWD_sCle);
				
			}
			else
			{
				bAjout.setValeur(false);
				
			}
			
			// Value and comment are written to the buffer in both cases, after the add-or-modify
			// choice has been made.
			WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_val").setValeur(mWD_sValeur);
			
			WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_comm").setValeur(mWD_sCommentaire);
			
			if ( bAjout.getBoolean() == true )
				
			{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("param"));
				
				// Failure is detected through ErreurDetectee rather than an exception. The message
				// is appended to the existing sMessErr text.
				if ( WDObjet.ErreurDetectee.getBoolean() == true )
					
				{
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( (new WDChaineU("Ajout impossible du paramètre : "). opPlus(mWD_sSection) . opPlus(" - "). opPlus(mWD_sCle) . opPlus("\r\n"). opPlus(WDAPIHF.hErreurInfo()) . opPlus("\r\n"))));
					
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
				// After a successful add, the new record's idparam is read back from the file
				// buffer so the object carries the stored id.
				mWD_iIdParam.setValeur(WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("idparam"));
				
				
			}
			else
			{
				// hModifie rewrites the record located by the earlier search on section and key.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("param"));
				
				if ( WDObjet.ErreurDetectee.getBoolean() == true )
					
				{
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( (new WDChaineU("Modification  impossible du paramètre : "). opPlus(mWD_sSection) . opPlus(" - "). opPlus(mWD_sCle) . opPlus("\r\n"). opPlus(WDAPIHF.hErreurInfo()) . opPlus("\r\n"))));
					
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
			}
			return new WDBooleen( true ); // Retourne Vrai
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			return new WDBooleen( false ); // Retourne Faux
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Rebuilds sMessErr from scratch, with one CRLF-terminated line per blank required field, and
	 * returns false if the trimmed result is not empty. Example: an empty section with key "X"
	 * yields one line about the section and a result of false.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			
			mWD_sMessErr.setValeur("");
			
			// opEgalSouple is a loose comparison. It treats as empty anything the runtime's
			// flexible equality considers equal to "".
			if ( mWD_sSection. opEgalSouple(""))
				
			{
				mWD_sMessErr.setValeur( mWD_sMessErr. opPlus("La section du paramètre doit être renseignée\r\n"));
				
			}
			
			
			if ( mWD_sCle. opEgalSouple(""))
				
			{
				mWD_sMessErr.setValeur( mWD_sMessErr. opPlus("La clé du paramètre doit être renseignée\r\n"));
				
			}
			
			
			if ( WDAPIChaine.sansEspace(mWD_sMessErr). opDiff(""))
				
			{
				return new WDBooleen( false ); // Retourne Faux
			}
			
			
			return new WDBooleen( true ); // Retourne Vrai
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			return new WDBooleen( false ); // Retourne Faux
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Deletes the record matching the current section and key. A record that does not exist counts
	 * as success and returns true, with sMessErr unchanged.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("param"), WDAPIHF.getRubriqueSansCasseNiAccent("pa_sectioncle"), new WDSerie(new WDObjet[]{mWD_sSection , mWD_sCle }));
			
			if ( (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("param"))).getBoolean() == true )
				
			{
				
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("param"));
				
				if ( WDObjet.ErreurDetectee.getBoolean() == true )
					
				{
					// This message replaces sMessErr rather than appending to it, and unlike the
					// add and modify messages it has no trailing CRLF.
					mWD_sMessErr.setValeur( new WDChaineU("Suppression impossible du paramètre : "). opPlus(mWD_sSection) . opPlus(" - "). opPlus(mWD_sCle) . opPlus("\r\n"). opPlus(WDAPIHF.hErreurInfo()));
					
					return new WDBooleen( false ); // Retourne Faux
				}
				
				
			}
			
			
			return new WDBooleen( true ); // Retourne Vrai
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			return new WDBooleen( false ); // Retourne Faux
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	
	/**
	 * Clears sMessErr and applies no checks. It therefore returns true unless an exception occurs.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			
			mWD_sMessErr.setValeur("");
			
			
			if ( WDAPIChaine.sansEspace(mWD_sMessErr). opDiff(""))
				
			{
				return new WDBooleen( false ); // Retourne Faux
			}
			
			
			return new WDBooleen( true ); // Retourne Vrai
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claParam\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			return new WDBooleen( false ); // Retourne Faux
		}
		finally
		{	
			finExecMethodeClasse(); // fin de proc
		}
	}
	
	/**
	 * Nothing is released when an instance is destroyed.
	 */
	@Override
	protected void destructeur()
	{
		
	}
}
