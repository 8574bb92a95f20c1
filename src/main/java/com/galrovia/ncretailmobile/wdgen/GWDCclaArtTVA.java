/*
 * Holds one article-to-VAT link row in memory (link id, article id, VAT id, TTC amount, TTC
 * percent, rate and weighing code) and moves it between the HF data layer and the object. Find
 * asks GWDCclaArtTVATrt for query text, runs it into a temporary data source, reads the first row
 * and copies its columns in through UpdateObject. Find_FromRq does the same copy from a row the
 * caller has already read. UpdateFile writes the object back to the arttva file, inserting when
 * the link id is 0 and modifying otherwise, and DeleteFile removes the stored row. Every method
 * reports failure by returning false and leaving text in sMessErreur, which callers read through
 * Get_MessageErreur.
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
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaArtTVA extends WDClasse
 {
	/**
	 * Link id; 0 means the row has not been stored yet. UpdateFile inserts when it is 0 and
	 * modifies otherwise, and DeleteFile refuses 0.
	 */
	public WDObjet mWD_iIdArtTva = new WDEntier4() ;
	public WDObjet mWD_iIdArticle = new WDEntier4() ;
	public WDObjet mWD_iIdTva = new WDEntier4() ;
	public WDObjet mWD_mMtTTC = new WDMonetaire() ;
	public WDObjet mWD_rPercTTC = new WDReel() ;
	/**
	 * Rate and weighing code are filled by UpdateObject, but UpdateFile never writes them back to
	 * arttva.
	 */
	public WDObjet mWD_rTvaTaux = new WDReel() ;
	public WDObjet mWD_sTvaWeighingCode = new WDChaineU() ;
	/**
	 * Private, so callers read it only through Get_MessageErreur. A failing method overwrites it,
	 * except the not-found branch of Find, which appends its old text.
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU() ;

	public GWDCclaArtTVA()
	{
		// The finally block makes sure the closing construction call runs even if fWD_initObject
		// throws.
		initExecConstructeurClasse() ;
		try
		{	
		 	fWD_initObject() ;
		}
		finally
		{
			finExecConstructeurClasse() ;
		}
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance() ;
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance() ;
	}

	@Override
	protected WDObjet getMembreByName(String strNom)
	{
		// Matching uses exact equals against lower-case names, so a caller must pass the name
		// already lower-cased. Any other name falls through to the superclass.
		if (strNom.equals("iidarttva"))
			return mWD_iIdArtTva ;
		if (strNom.equals("iidarticle"))
			return mWD_iIdArticle ;
		if (strNom.equals("iidtva"))
			return mWD_iIdTva ;
		if (strNom.equals("mmtttc"))
			return mWD_mMtTTC ;
		if (strNom.equals("rpercttc"))
			return mWD_rPercTTC ;
		if (strNom.equals("rtvataux"))
			return mWD_rTvaTaux ;
		if (strNom.equals("stvaweighingcode"))
			return mWD_sTvaWeighingCode ;
		if (strNom.equals("smesserreur"))
			return mWD_sMessErreur ;
		return super.getMembreByName(strNom) ;
	}

	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		// Indices 0 to 7 map to the eight members in declaration order.
		switch(nIndice)
		{
			case 0 :
				membre.m_refMembre = mWD_iIdArtTva ;
				membre.m_strNomMembre = "mWD_iIdArtTva" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iIdArtTva" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 1 :
				membre.m_refMembre = mWD_iIdArticle ;
				membre.m_strNomMembre = "mWD_iIdArticle" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iIdArticle" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 2 :
				membre.m_refMembre = mWD_iIdTva ;
				membre.m_strNomMembre = "mWD_iIdTva" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iIdTva" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 3 :
				membre.m_refMembre = mWD_mMtTTC ;
				membre.m_strNomMembre = "mWD_mMtTTC" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "mMtTTC" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 4 :
				membre.m_refMembre = mWD_rPercTTC ;
				membre.m_strNomMembre = "mWD_rPercTTC" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "rPercTTC" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 5 :
				membre.m_refMembre = mWD_rTvaTaux ;
				membre.m_strNomMembre = "mWD_rTvaTaux" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "rTvaTaux" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 6 :
				membre.m_refMembre = mWD_sTvaWeighingCode ;
				membre.m_strNomMembre = "mWD_sTvaWeighingCode" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "sTvaWeighingCode" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 7 :
				membre.m_refMembre = mWD_sMessErreur ;
				membre.m_strNomMembre = "mWD_sMessErreur" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "sMessErreur" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true ;
		}
		// Higher indices are shifted past this class's eight members before going to the
		// superclass, so index 9 becomes superclass index 1.
		return super.getMembreByIndex( nIndice - 8, membre) ;
	}

	@Override
	protected WDPropriete getProprieteByName(String strNom)
	{
		return super.getProprieteByName(strNom) ;
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// No properties are declared here, so the index passes to the superclass unchanged.
		return super.getProprieteByIndex(nIndice + 0) ;
	}

	public static void init()
	{
		// Registers the class under the name claArtTVA, and the declaration is closed immediately
		// because no static members follow.
		initDeclarationClasse("claArtTVA") ;
		finDeclarationClasse() ;
	}

	/**
	 * Resets every member, including the error message, to 0 or an empty string. Find and
	 * Find_FromRq call it first, so a failed load leaves a zeroed object rather than stale values.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject") ;
		try
		{
			mWD_iIdArtTva.setValeur(0);
			mWD_iIdArticle.setValeur(0);
			mWD_iIdTva.setValeur(0);
			mWD_mMtTTC.setValeur(0);
			mWD_rPercTTC.setValeur(0);
			mWD_rTvaTaux.setValeur(0);
			mWD_sTvaWeighingCode.setValeur("");
			mWD_sMessErreur.setValeur("");
			return new WDBooleen( true) ;
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(new WDChaineU( "Erreur fatal sur la méthode InitObject de la classe claArtTVA").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen( false) ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	/**
	 * Order matters here: the reset runs before the copy, so if the copy fails partway, the
	 * columns already read keep their new values and the rest stay 0.
	 */
	public WDObjet fWD_find_FromRq(WDObjet wdparSUniqueRowResultSet)
	{
		initExecMethodeClasse("Find_FromRq") ;
		try
		{
			if ( !(fWD_initObject().getBoolean() )  )
			{
				return new WDBooleen( false) ;
			}
			if ( !(fWD_updateObject(wdparSUniqueRowResultSet).getBoolean() )  )
			{
				return new WDBooleen( false) ;
			}
	
			return new WDBooleen( true) ;
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(
				new WDChaineU(" Erreur fatal dans la méthode Find_FromRq de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen( false) ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	/**
	 * Copies seven named columns from the row object into the members. It neither resets the
	 * members nor clears sMessErreur on success. A failure on one column leaves the earlier
	 * members assigned and the later ones unchanged.
	 */
	public WDObjet fWD_updateObject(WDObjet wdparSUniqueRowResultSet)
	{
		initExecMethodeClasse("UpdateObject") ;
		try
		{
			mWD_iIdArtTva.setValeur( wdparSUniqueRowResultSet.get("IDARTTVA"));
			mWD_iIdArticle.setValeur( wdparSUniqueRowResultSet.get("IDARTICLE"));
			mWD_iIdTva.setValeur( wdparSUniqueRowResultSet.get("IDTVA"));
			mWD_mMtTTC.setValeur( wdparSUniqueRowResultSet.get("TTC_AMOUNT"));
			mWD_rPercTTC.setValeur( wdparSUniqueRowResultSet.get("TTC_PERCENT"));
			mWD_rTvaTaux.setValeur( wdparSUniqueRowResultSet.get("TV_TAUX"));
			mWD_sTvaWeighingCode.setValeur( wdparSUniqueRowResultSet.get("WeighingCode"));
			return new WDBooleen( true) ;
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(
				new WDChaineU(" Erreur fatal dans la méthode UpdateObject de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen( false) ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	public WDObjet fWD_find(WDObjet wdparLIdArticle)
	{
		initExecMethodeClasse("Find") ;
		try
		{
			WDVarNonAllouee varNonAlloueeLIdArticle = WDVarNonAllouee.ref ;

			// The data source is local to this call, and a generated GUID is assigned to it just
			// below.
			WDObjet wdvarSdSource = new WDSourceDonnees() ;
			WDObjet wdvarLIdArticle = WDParametre.traiterParametre(wdparLIdArticle, 1, true, 8) ;
			try
			{
				WDObjet wdvarClaArtTVATrtClaArtTVATrt = new WDInstance(new GWDCclaArtTVATrt()) ;
	
				((WDSourceDonnees) wdvarSdSource).setNomSource("sdSource") ;
				wdvarSdSource.setValeur(WDAPIDiversSTD.donneGUID(0)) ;
				// The reset runs before the query, so every later false return leaves the object
				// zeroed apart from sMessErreur.
				if ( !(fWD_initObject().getBoolean() )  )
				{
					return new WDBooleen( false) ;
				}
				// The query helper receives the article id in its iIdArtTva member before its
				// query text is produced.
				wdvarClaArtTVATrtClaArtTVATrt.checkType(GWDCclaArtTVATrt.class).mWD_iIdArtTva.setValeur(wdvarLIdArticle) ;
				// If execution fails, the message includes the HF error and the full query text,
				// which helps when diagnosing the query.
				if ( !(WDAPIHF.hExecuteRequeteSQL(wdvarSdSource, wdvarClaArtTVATrtClaArtTVATrt.checkType(GWDCclaArtTVATrt.class).fWD_get_sRqArtTVAText()).getBoolean() )  )
				{
					mWD_sMessErreur.setValeur(
						new WDChaineU("Exécution impossible de la requête de sélection d\'un commentaire.\r\n").
							opPlus(WDAPIHF.hErreurInfo()).
							opPlus("\r\n").
							opPlus(wdvarClaArtTVATrtClaArtTVATrt.checkType(GWDCclaArtTVATrt.class).fWD_get_sRqArtTVAText())) ;
					return new WDBooleen( false) ;
				}
				// Only the first result row is read, and any further rows are ignored.
				WDAPIHF.hLitPremier(wdvarSdSource) ;
				// hEnDehors being true after the first read means the query returned no row. The
				// message then names the requested article id.
				if ( WDAPIHF.hEnDehors(wdvarSdSource).getBoolean() )
				{
					mWD_sMessErreur.setValeur(
						new WDChaineU("La TVA de l\'article  est inconnu id : ").
							opPlus(wdvarLIdArticle).
							opPlus("\r\n").
							opPlus(WDAPIHF.hErreurInfo()).
							opPlus("\r\n").
							opPlus(mWD_sMessErreur)) ;
					// Each return after a successful execution cancels the data source declaration
					// before leaving.
					WDAPIHF.hAnnuleDeclaration(wdvarSdSource) ;
					return new WDBooleen( false) ;
				}
				if ( !(fWD_updateObject(wdvarSdSource).getBoolean() )  )
				{
					WDAPIHF.hAnnuleDeclaration(wdvarSdSource) ;
					return new WDBooleen( false) ;
				}
	
				WDAPIHF.hAnnuleDeclaration(wdvarSdSource) ;
				return new WDBooleen( true) ;
			}
			catch (WDException e2)
			{
				// The inner catch sets the message, and the outer finally still closes the method
				// bracket.
				mWD_sMessErreur.setValeur(
					new WDChaineU(" Erreur dans la méthode Find de la classe claArtTVA \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
				return new WDBooleen( false) ;
			}
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile") ;
		try
		{
			// An id of 0 selects the insert path. Clearing the record buffer makes the new row
			// start from blank fields.
			if ( mWD_iIdArtTva.opEgal(0)  )
			{
				if ( !(WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("arttva")).getBoolean() )  )
				{
					mWD_sMessErreur.setValeur(
						new WDChaineU("Création impossible du lien entre article et TVA \'").
							opPlus(mWD_iIdTva).
							opPlus("\' pour l\'instant.").
							opPlus("\r\n").
							opPlus(WDAPIHF.hErreurInfo())) ;
					return new WDBooleen( false) ;
				}
			}
			else
			{
				// Modification
				if ( !(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("arttva"), WDAPIHF.getRubriqueSansCasseNiAccent("idarttva"), mWD_iIdArtTva).getBoolean() )  )
				{
					// If the search by idarttva finds nothing, the row is reported as deleted from
					// another workstation, and nothing is written.
					mWD_sMessErreur.setValeur(
						new WDChaineU("Modification impossible du lien entre article et TVA \'").
							opPlus(mWD_iIdArtTva).
							opPlus("\r\n").
							opPlus("L\'enregistrement a été supprimé par un autre poste.")) ;
					return new WDBooleen( false) ;
				}
			}
	
			// These assignments must follow hRaz or the search, because both position or reset the
			// file buffer. Writing first would be lost to hRaz or overwritten by the read.
			WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle) ;
			WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idtva").setValeur(mWD_iIdTva) ;
			WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_amount").setValeur(mWD_mMtTTC) ;
			WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_percent").setValeur(mWD_rPercTTC) ;
			if ( mWD_iIdArtTva.opEgal(0)  )
			{
				// Ajout du lien entre article et TVA
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("arttva"), new WDEntier4(64)) ;
				// Only lock, duplicate and integrity errors are tested after hAjoute. The
				// non-short-circuit | evaluates all three checks.
				if ( WDAPIHF.hErreurBlocage().getBoolean()  | WDAPIHF.herreurDoublon().getBoolean()  | WDAPIHF.hErreurIntegrite().getBoolean() )
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Ajout impossible d\'un lien entre article et et TVA.\r\n").opPlus(WDAPIHF.hErreurInfo())) ;
					return new WDBooleen( false) ;
				}
				// Reading back the id the file assigned turns later calls into updates. For
				// example, a new link saved as id 17 is found by 17 and modified on the next
				// UpdateFile instead of being inserted again.
				mWD_iIdArtTva.setValeur(WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idarttva")) ;
			}
			else
			{
				// Modification du lien entre article et TVA
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("arttva"), 0L) ;
				// The same three error checks follow hModifie, and the id is left as it was.
				if ( WDAPIHF.hErreurBlocage().getBoolean()  | WDAPIHF.herreurDoublon().getBoolean()  | WDAPIHF.hErreurIntegrite().getBoolean() )
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible d\'un lien entre article et TVA.\r\n").opPlus(WDAPIHF.hErreurInfo())) ;
					return new WDBooleen( false) ;
				}
			}
			return new WDBooleen( true) ;
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(
				new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claArtTVA \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen( false) ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	/**
	 * Returns the error member itself, so its value reflects the last failing call on this object.
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		initExecMethodeClasse("Get_MessageErreur") ;
		try
		{
	
			return mWD_sMessErreur;
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(
				new WDChaineU("Erreur sur la méthode Get_MessageErreur de la classe ClaArtTVA\r\n").
					opPlus(WDAPIVM.exceptionInfo())) ;
				return new WDChaineU( "") ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	public WDObjet fWD_integrity()
	{
		initExecMethodeClasse("Integrity") ;
		try
		{
	
			// Only the VAT id is validated, and 0 means no rate has been chosen. On success the
			// previous message is left untouched.
			if ( mWD_iIdTva.opEgal(0)  )
			{
				mWD_sMessErreur.setValeur("Un taux de tva est nécessaire. Veuillez en saisir un.") ;
				return new WDBooleen( false) ;
			}
			return new WDBooleen( true) ;
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(
				new WDChaineU(" Erreur fatale dans la méthode Integrity() de la classe ClaArtTVA \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen( false) ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile") ;
		try
		{
			// Vérifier si l'enregistrement existe
			if ( mWD_iIdArtTva.opDiff(0)  )
			{
				// The search's return value is ignored, and hTrouve on the file decides whether
				// the row exists.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("arttva"), WDAPIHF.getRubriqueSansCasseNiAccent("idarttva"), mWD_iIdArtTva) ;
				if ( !(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("arttva")).getBoolean() )  )
				{
					mWD_sMessErreur.setValeur(new WDChaineU("La répartition de TVA de l\'article ").
						opPlus(mWD_iIdArtTva).
						opPlus(" n\'existe pas")) ;
					return new WDBooleen( false) ;
				}
			}
			else
			{
				mWD_sMessErreur.setValeur(new WDChaineU("La répartition de TVA de l\'article ").
					opPlus(mWD_iIdArtTva).
					opPlus(" n\'existe pas")) ;
				return new WDBooleen( false) ;
			}
			// hSupprime deletes the record the search just positioned on. Failure is detected
			// through the global ErreurDetectee flag rather than a return value.
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("arttva")) ;
			if ( WDObjet.ErreurDetectee.getBoolean() )
			{
				mWD_sMessErreur.setValeur(
					new WDChaineU("Suppression impossible de la répartition de TVA de l\'article ").
						opPlus(mWD_iIdArtTva).
						opPlus("\'").
						opPlus("\r\n").
						opPlus(WDAPIHF.hErreurInfo())) ;
					return new WDBooleen( false) ;
			}
			return new WDBooleen( true) ;
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(
				new WDChaineU("Erreur dans la méthode DeleteFile de la classe claArtTVA \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
			return new WDBooleen( false) ;
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

	// Destructeur
	protected void destructeur() {}

	public int getModeContexteHF()
	{
		return 1 ;
	}
}
