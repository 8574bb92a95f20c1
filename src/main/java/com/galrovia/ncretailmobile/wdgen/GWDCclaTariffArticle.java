/*
 * Maps one tariff-article price row between three forms: the tariffarticle data file, a
 * record-like object read by column name, and an XML string. Loading always starts with
 * InitObject, which resets every field, followed by UpdateObject, which copies columns in.
 * Find_FromRq does this from an object it is given, while Find and Find2 first run a SQL text
 * built by a GWDCclaTariffArticleTrt helper. UpdateFile writes back, adding a record when the id
 * is 0 and modifying one otherwise. Most data methods report failure by returning false rather
 * than throwing, and leave the reason in sMessErr, which Get_sMessErr returns.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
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
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Each field is a runtime-typed object. The methods shown change values only through setValeur, so
 * the field references stay the same after construction.
 */
class GWDCclaTariffArticle extends WDClasse
{

	/**
	 * Primary key of the tariffarticle record. A value of 0 marks an object not yet stored, and
	 * UpdateFile then adds a record instead of modifying one.
	 */
	public WDObjet mWD_iIdTariffArticle = new WDEntier4( );
	/**
	 * Filled from the TariffArticlePrice column or the TariffPrice XML node. UpdateIntegrity
	 * rejects exactly 0.
	 */
	public WDObjet mWD_mTariffPrice = new WDMonetaire( );
	public WDObjet mWD_iIdTariff = new WDEntier4( );
	public WDObjet mWD_iIdArticle = new WDEntier4( );
	/**
	 * Text fields from 35 to 38 are trimmed of surrounding spaces by UpdateObject. None of them is
	 * written to the file by UpdateFile.
	 */
	public WDObjet mWD_sTariffCode = new WDChaineU( );
	public WDObjet mWD_sTariffWording = new WDChaineU( );
	public WDObjet mWD_sArticleCode = new WDChaineU( );
	public WDObjet mWD_sArticleLibelle = new WDChaineU( );
	/**
	 * Filled according to the project's light-mode global: the selling price for "1", the
	 * purchasing price for "2", otherwise left as it was.
	 */
	public WDObjet mWD_mArticlePrice = new WDMonetaire( );
	/**
	 * Error text for the last failing call. Some methods overwrite it and others append or prepend
	 * to it, so what it holds depends on which method failed.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU( );
	/**
	 * Runs InitObject inside the runtime's constructor bracket. finExecConstructeurClasse sits in
	 * finally so the bracket closes even if initialisation throws.
	 */
	public GWDCclaTariffArticle( )
	{
		initExecConstructeurClasse( );
		try
		{
			fWD_initObject( );
		}
		finally
		{
			finExecConstructeurClasse( );
		}
	}
	/**
	 * The project lookup and the element-set lookup both resolve to the same project instance.
	 */
	@Override
	public WDProjet getProjet( )
	{
		return GWDPNcRetailMobile.getInstance( );
	}
	@Override
	public IWDEnsembleElement getEnsemble( )
	{
		return GWDPNcRetailMobile.getInstance( );
	}
	/**
	 * The comparison is case-sensitive against lower-case literals, so a name such as "iIdTariff"
	 * matches only once lower-cased. Names that match nothing are passed on to the base class.
	 */
	@Override
	protected WDObjet getMembreByName( String name )
	{
		if ( name.equals( "iidtariffarticle" ) )
			return mWD_iIdTariffArticle ;
		if ( name.equals( "mtariffprice" ) )
			return mWD_mTariffPrice ;
		if ( name.equals( "iidtariff" ) )
			return mWD_iIdTariff ;
		if ( name.equals( "iidarticle" ) )
			return mWD_iIdArticle ;
		if ( name.equals( "stariffcode" ) )
			return mWD_sTariffCode ;
		if ( name.equals( "stariffwording" ) )
			return mWD_sTariffWording ;
		if ( name.equals( "sarticlecode" ) )
			return mWD_sArticleCode ;
		if ( name.equals( "sarticlelibelle" ) )
			return mWD_sArticleLibelle ;
		if ( name.equals( "marticleprice" ) )
			return mWD_mArticlePrice ;
		if ( name.equals( "smesserr" ) )
			return mWD_sMessErr ;
		return super.getMembreByName( name  ) ;
	}
	/**
	 * Describes the members by position 0 to 9, in declaration order. Every entry is non-static
	 * and serialisable, with no custom serialisation name, no mapping and copy options 0.
	 */
	@Override
	protected boolean getMembreByIndex( int index, Membre res )
	{
		switch ( index )
		{
			case 0 :
				res.m_refMembre = mWD_iIdTariffArticle ;
				res.m_strNomMembre = "mWD_iIdTariffArticle" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "iIdTariffArticle" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 1 :
				res.m_refMembre = mWD_mTariffPrice ;
				res.m_strNomMembre = "mWD_mTariffPrice" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "mTariffPrice" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 2 :
				res.m_refMembre = mWD_iIdTariff ;
				res.m_strNomMembre = "mWD_iIdTariff" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "iIdTariff" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 3 :
				res.m_refMembre = mWD_iIdArticle ;
				res.m_strNomMembre = "mWD_iIdArticle" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "iIdArticle" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 4 :
				res.m_refMembre = mWD_sTariffCode ;
				res.m_strNomMembre = "mWD_sTariffCode" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "sTariffCode" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 5 :
				res.m_refMembre = mWD_sTariffWording ;
				res.m_strNomMembre = "mWD_sTariffWording" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "sTariffWording" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 6 :
				res.m_refMembre = mWD_sArticleCode ;
				res.m_strNomMembre = "mWD_sArticleCode" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "sArticleCode" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 7 :
				res.m_refMembre = mWD_sArticleLibelle ;
				res.m_strNomMembre = "mWD_sArticleLibelle" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "sArticleLibelle" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 8 :
				res.m_refMembre = mWD_mArticlePrice ;
				res.m_strNomMembre = "mWD_mArticlePrice" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "mArticlePrice" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
			case 9 :
				res.m_refMembre = mWD_sMessErr ;
				res.m_strNomMembre = "mWD_sMessErr" ;
				res.m_bStatique = false ;
				res.m_strNomMembreWL = "sMessErr" ;
				res.m_bSerialisable = true ;
				res.m_strNomSerialisation = null ;
				res.m_strMapping = null ;
				res.m_nOptCopie = 0 ;
				res.m_nOptCopieEltTableau = 0 ;
				return true ;
		}
		// Indexes not handled above are shifted down by 10 for the base class. For example, index
		// 12 asks the base for its member 2.
		return super.getMembreByIndex( index - 10, res ) ;
	}
	@Override
	protected WDPropriete getProprieteByName( String name )
	{
		return super.getProprieteByName(  name  ) ;
	}
	@Override
	protected WDPropriete getProprieteByIndex( int indice )
	{
		// No properties are declared here, so the offset of 0 passes indexes to the base
		// unchanged.
		return super.getProprieteByIndex( indice + 0 ) ;
	}
	public static void init( )
	{
		// Registers the class under the name claTariffArticle. The declaration start and end calls
		// are made as a pair.
		initDeclarationClasse( "claTariffArticle" ) ;
		finDeclarationClasse( ) ;
	}
	/**
	 * Get_sMessErr
	 */
	public WDObjet fWD_get_sMessErr( )
	{
		initExecMethodeClasse( "Get_sMessErr" ) ;
		try
		{
			// Returns the field object itself, not a copy, so calling setValeur on the result
			// changes this instance's message.
			return mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * InitObject
	 */
	public WDObjet fWD_initObject( )
	{
		initExecMethodeClasse( "InitObject" ) ;
		try
		{
			// Numbers reset to 0 and strings to empty. Because 0 in iIdTariffArticle is the insert
			// marker, a freshly reset object makes UpdateFile add a new record.
			mWD_iIdTariffArticle.setValeur( 0 ) ;
			mWD_mTariffPrice.setValeur( 0 ) ;
			mWD_iIdTariff.setValeur( 0 ) ;
			mWD_iIdArticle.setValeur( 0 ) ;
			mWD_sTariffCode.setValeur( "" ) ;
			mWD_sTariffWording.setValeur( "" ) ;
			mWD_sArticleCode.setValeur( "" ) ;
			mWD_sArticleLibelle.setValeur( "" ) ;
			mWD_mArticlePrice.setValeur( 0 ) ;
			mWD_sMessErr.setValeur( "" ) ;
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// Overwrites any earlier message and adds the runtime's exception details.
			mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claTariffArticle \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * UpdateObject
	 */
	public WDObjet fWD_updateObject(final WDObjet pWD_TariffArticle)
	{
		initExecMethodeClasse( "UpdateObject" )  ;
		try
		{
			// Each column is read by name from the given object. Numeric columns go through val,
			// so a text value such as "12.50" becomes the number 12.50.
			mWD_iIdTariffArticle.setValeur( WDAPIChaine.val( pWD_TariffArticle.get("TariffArticleId"/*NOREMOVE*/) ) ) ;
			mWD_mTariffPrice.setValeur( WDAPIChaine.val( pWD_TariffArticle.get("TariffArticlePrice"/*NOREMOVE*/) ) ) ;
			mWD_iIdTariff.setValeur( WDAPIChaine.val( pWD_TariffArticle.get("TariffId"/*NOREMOVE*/) ) ) ;
			mWD_iIdArticle.setValeur( WDAPIChaine.val( pWD_TariffArticle.get("ArticleId"/*NOREMOVE*/) ) ) ;
			// Text is trimmed on both sides, so " ABC " is stored as "ABC".
			mWD_sTariffCode.setValeur( WDAPIChaine.sansEspace( pWD_TariffArticle.get("TariffCode"/*NOREMOVE*/) ) ) ;
			mWD_sTariffWording.setValeur( WDAPIChaine.sansEspace( pWD_TariffArticle.get("TariffWording"/*NOREMOVE*/) ) ) ;
			mWD_sArticleCode.setValeur( WDAPIChaine.sansEspace( pWD_TariffArticle.get("ArticleCode"/*NOREMOVE*/) ) ) ;
			mWD_sArticleLibelle.setValeur( WDAPIChaine.sansEspace( pWD_TariffArticle.get("ArticleLibelle"/*NOREMOVE*/) ) ) ;
			// The returned instance is discarded. The call comes before the project class's static
			// global gsNcRetailLightMode is read on the next line.
			GWDPNcRetailMobile.getInstance( ) ;
			WDObjet vWD_gsNcRetailLightMode = GWDPNcRetailMobile.vWD_gsNcRetailLightMode ;
			// Example: with the setting "2", ArticlePricePurchasing is read. With any value other
			// than "1" or "2", mArticlePrice keeps its previous value, which is 0 after
			// InitObject.
			if( vWD_gsNcRetailLightMode  .opEgal( "1" ) ) 
			{
				mWD_mArticlePrice.setValeur( WDAPIChaine.val( pWD_TariffArticle.get("ArticlePriceSelling"/*NOREMOVE*/) ) ) ;
			}
			else{
				if( vWD_gsNcRetailLightMode  .opEgal( "2" ) ) 
				{
					mWD_mArticlePrice.setValeur( WDAPIChaine.val( pWD_TariffArticle.get("ArticlePricePurchasing"/*NOREMOVE*/) ) ) ;
				};
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// Only exceptions reach this path; the reads above have no separate checks.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claTariffArticle \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * Find_FromRq
	 */
	public WDObjet fWD_find_FromRq(final WDObjet pWD_TariffArticle)
	{
		initExecMethodeClasse( "Find_FromRq" )  ;
		try
		{
			// Resetting first makes fields the source does not fill, such as mArticlePrice under
			// an unknown mode, come out as 0 or empty instead of keeping earlier values.
			if( ! ((WDBooleen) fWD_initObject(  )).getBoolean() ) 
			{
				return new WDBooleen(false);
			};
			if( ! ((WDBooleen) fWD_updateObject( pWD_TariffArticle)).getBoolean() ) 
			{
				return new WDBooleen(false);
			};
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// Puts the new text in front of whatever InitObject or UpdateObject already left in
			// sMessErr, so both layers of detail are kept.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTariffArticle\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * Find
	 */
	public WDObjet fWD_find(WDObjet psTarrifArticleId)
	{
		initExecMethodeClasse( "Find" )  ;
		try
		{
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			// Each call creates its own data source for the query result. It is released with
			// hAnnuleDeclaration on every normal return that follows a successful query.
			WDObjet dynEW_sdSource = new WDSourceDonnees(  ) ;
			final WDObjet psTarrifArticleId_ = WDParametre.traiterParametre( psTarrifArticleId , 1 , true /*NOREMOVE*/ , 8  ) ;
			try
			{
				// The helper holds the query parameters and supplies the SQL text. Find sets only
				// iRqTariffArticleId on it, while Find2 sets iRqTariffId and iRqArticleId, and
				// both read the text through the same getter.
				WDObjet claTARplus = new WDInstance(new GWDCclaTariffArticleTrt());
				((WDSourceDonnees) dynEW_sdSource).setNomSource( "sdSource" ) ;
				dynEW_sdSource.setValeur( WDAPIDiversSTD.donneGUID( 0 )  ) ;
				// Reset before querying, so a lookup that fails at the query or finds no row
				// leaves the object in its initial state, not holding a previous row's values.
				if( ! ((WDBooleen) fWD_initObject(  )).getBoolean() ) 
				{
					return new WDBooleen(false);
				};
				claTARplus.checkType(GWDCclaTariffArticleTrt.class).mWD_iRqTariffArticleId.setValeur(psTarrifArticleId_);
				// If the query fails to run, sMessErr is overwritten with the database error
				// details. The data source is not released on this path.
				if( ! WDAPIHF.hExecuteRequeteSQL( dynEW_sdSource , claTARplus.checkType(GWDCclaTariffArticleTrt.class).fWD_get_sRqTariffArticleText( ) ) .getBoolean() ) 
				{
					mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un prix tarif.\r\n" /*NOREMOVE*/).opPlus(WDAPIHF.hErreurInfo( )).opPlus("\r\n"));
					return new WDBooleen(false);
				};
				// Only the first row is used, and any further matching rows are ignored. After
				// hLitPremier, hEnDehors is true when the result is empty.
				WDAPIHF.hLitPremier( dynEW_sdSource ) ;
				if( WDAPIHF.hEnDehors( dynEW_sdSource ) .getBoolean() ) 
				{
					// InitObject has just emptied sMessErr, so the old text appended at the end is
					// empty here.
					mWD_sMessErr.setValeur(new WDChaineU("Prix tarif inconnu : " /*NOREMOVE*/).opPlus(psTarrifArticleId_).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
					WDAPIHF.hAnnuleDeclaration( dynEW_sdSource ) ;
					return new WDBooleen(false);
				};
				// The data source itself is passed on, and UpdateObject reads the current row's
				// columns from it by name.
				if( ! ((WDBooleen) fWD_updateObject( dynEW_sdSource)).getBoolean() ) 
				{
					WDAPIHF.hAnnuleDeclaration( dynEW_sdSource ) ;
					return new WDBooleen(false);
				};
				WDAPIHF.hAnnuleDeclaration( dynEW_sdSource ) ;
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// Overwrites sMessErr; the data source is not released on this path.
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claTariffArticle\r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * Find2
	 */
	public WDObjet fWD_find2(WDObjet psTariffId, WDObjet psArticleId)
	{
		// Same steps as Find, but the row is selected by tariff id and article id together instead
		// of by the tariff-article key.
		initExecMethodeClasse( "Find2" )  ;
		try
		{
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDObjet dynEW_sdSource = new WDSourceDonnees(  ) ;
			final WDObjet psTariffId_ = WDParametre.traiterParametre( psTariffId , 1 , false /*NOREMOVE*/ , 8  ) ;
			final WDObjet psArticleId_ = WDParametre.traiterParametre( psArticleId , 2 , false /*NOREMOVE*/ , 8  ) ;
			try
			{
				WDObjet claTARplus = new WDInstance(new GWDCclaTariffArticleTrt());
				((WDSourceDonnees) dynEW_sdSource).setNomSource( "sdSource" ) ;
				dynEW_sdSource.setValeur( WDAPIDiversSTD.donneGUID( 0 )  ) ;
				if( ! ((WDBooleen) fWD_initObject(  )).getBoolean() ) 
				{
					return new WDBooleen(false);
				};
				// Both ids are set on the helper before its SQL text is requested.
				claTARplus.checkType(GWDCclaTariffArticleTrt.class).mWD_iRqTariffId.setValeur(psTariffId_);
				claTARplus.checkType(GWDCclaTariffArticleTrt.class).mWD_iRqArticleId.setValeur(psArticleId_);
				if( ! WDAPIHF.hExecuteRequeteSQL( dynEW_sdSource , claTARplus.checkType(GWDCclaTariffArticleTrt.class).fWD_get_sRqTariffArticleText( ) ) .getBoolean() ) 
				{
					mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un prix tarif.\r\n" /*NOREMOVE*/).opPlus(WDAPIHF.hErreurInfo( )).opPlus("\r\n"));
					return new WDBooleen(false);
				};
				WDAPIHF.hLitPremier( dynEW_sdSource ) ;
				if( WDAPIHF.hEnDehors( dynEW_sdSource ) .getBoolean() ) 
				{
					// The message quotes only the tariff id, not the article id.
					mWD_sMessErr.setValeur(new WDChaineU("Prix tarif inconnu : " /*NOREMOVE*/).opPlus(psTariffId_).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
					WDAPIHF.hAnnuleDeclaration( dynEW_sdSource ) ;
					return new WDBooleen(false);
				};
				if( ! ((WDBooleen) fWD_updateObject( dynEW_sdSource)).getBoolean() ) 
				{
					WDAPIHF.hAnnuleDeclaration( dynEW_sdSource ) ;
					return new WDBooleen(false);
				};
				WDAPIHF.hAnnuleDeclaration( dynEW_sdSource ) ;
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claTariffArticle\r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * UpdateFile
	 */
	public WDObjet fWD_updateFile( )
	{
		initExecMethodeClasse( "UpdateFile" )  ;
		try
		{
			// An id of 0 means insert: the file buffer is cleared with hRaz so that fields not set
			// below start from their defaults. Any other id must already exist in the file.
			if( mWD_iIdTariffArticle.opEgal( 0 )  ) 
			{
				WDAPIHF.hRaz( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  ) ;
			}
			else{
				// Positions the file on the stored record so that hModifie later overwrites that
				// record. A missing record appends to sMessErr instead of replacing it.
				WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  , WDAPIHF.getRubriqueSansCasseNiAccent( "idtariffarticle"  )  , mWD_iIdTariffArticle ) ;
				if( ! WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  ) .getBoolean() ) 
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Le prix tarif n'existe pas : " /*NOREMOVE*/).opPlus(mWD_iIdTariffArticle).opPlus("\r\n")));
					return new WDBooleen(false);
				};
			};
			// Only the price, tariff id and article id are written, into either the cleared buffer
			// or the record just read. Codes, wordings and the article price never reach the file.
			WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  ) .getRubriqueSansCasseNiAccent( "tariffprice"  ) .setValeur( mWD_mTariffPrice  ) ;
			WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  ) .getRubriqueSansCasseNiAccent( "idtariff"  ) .setValeur( mWD_iIdTariff  ) ;
			WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  ) .getRubriqueSansCasseNiAccent( "idarticle"  ) .setValeur( mWD_iIdArticle  ) ;
			if( mWD_iIdTariffArticle.opEgal( 0 )  ) 
			{
				WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  ) ;
				// The runtime error flag is checked right after the add, so any failure of hAjoute
				// is reported here with the database error details.
				if( WDObjet.ErreurDetectee.getBoolean() ) 
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible du prix du tarif : " /*NOREMOVE*/).opPlus(mWD_iIdTariff).opPlus(" pour l'article " /*NOREMOVE*/).opPlus(mWD_iIdArticle).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo( )).opPlus("\r\n")));
					return new WDBooleen(false);
				};
				// Reads the key back from the buffer after the add. For example, if the row is
				// stored under key 57, iIdTariffArticle becomes 57, and a second UpdateFile call
				// modifies that row instead of adding another.
				mWD_iIdTariffArticle.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  ) .getRubriqueSansCasseNiAccent( "idtariffarticle"  )  ) ;
			}
			else{
				// Modifies the record found earlier by key. Failure is again detected through the
				// runtime error flag.
				WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  ) ;
				if( WDObjet.ErreurDetectee.getBoolean() ) 
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification impossible du prix du tarif : " /*NOREMOVE*/).opPlus(mWD_iIdTariff).opPlus(" pour l'article " /*NOREMOVE*/).opPlus(mWD_iIdArticle).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo( )).opPlus("\r\n")));
					return new WDBooleen(false);
				};
			};
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTariffArticle \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * UpdateIntegrity
	 */
	public WDObjet fWD_updateIntegrity( )
	{
		initExecMethodeClasse( "UpdateIntegrity" )  ;
		try
		{
			// Clears the message first, so this check replaces any earlier error text. The only
			// rule is a nonzero price, so a negative price passes.
			mWD_sMessErr.setValeur( "" ) ;
			if( mWD_mTariffPrice.opEgal( 0 )  ) 
			{
				mWD_sMessErr.setValeur( "Le prix doit être renseigné\r\n" ) ;
			};
			// The result comes from the trimmed message rather than a flag, so any rule that
			// writes text makes the method return false.
			if( WDAPIChaine.sansEspace( mWD_sMessErr ) .opDiff( "" )  ) 
			{
				return new WDBooleen(false);
			};
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTariffArticle\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * DeleteFile
	 */
	public WDObjet fWD_deleteFile( )
	{
		initExecMethodeClasse( "DeleteFile" )  ;
		try
		{
			// A record that cannot be found is not treated as an error. The method returns true,
			// so deleting an already missing record succeeds.
			WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  , WDAPIHF.getRubriqueSansCasseNiAccent( "idtariffarticle"  )  , mWD_iIdTariffArticle ) ;
			if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  ) .getBoolean() ) 
			{
				WDAPIHF.hSupprime( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  ) ;
				if( WDObjet.ErreurDetectee.getBoolean() ) 
				{
					// Overwrites sMessErr with the key and the database error details.
					mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible du prix tarif " /*NOREMOVE*/).opPlus(mWD_iIdTariffArticle).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo( )));
					return new WDBooleen(false);
				};
			};
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTariffArticle \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * DeleteIntegrity
	 */
	public WDObjet fWD_deleteIntegrity( )
	{
		initExecMethodeClasse( "DeleteIntegrity" )  ;
		try
		{
			// The message is cleared and then tested with no rule in between, so the method
			// returns true unless an exception occurs.
			mWD_sMessErr.setValeur( "" ) ;
			if( WDAPIChaine.sansEspace( mWD_sMessErr ) .opDiff( "" )  ) 
			{
				return new WDBooleen(false);
			};
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTariffArticle \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * Get_Xml
	 */
	public WDObjet fWD_get_Xml( )
	{
		initExecMethodeClasse( "Get_Xml" )  ;
		try
		{
			// Builds an XML string with root TariffArticle and four children: iIdTariffArticle,
			// iIdArticle, sArticleCode and TariffPrice. The in-memory document is named
			// TariffArticle-OBJET, the same name Set_Xml uses.
			WDObjet sREturn = new WDChaineU(  ) ;
			WDObjet sXMLDoc = new WDChaineU(  ) ;
			try
			{
				sXMLDoc.setValeur( "TariffArticle-OBJET" ) ;
				// If the document cannot be created, an error dialog is shown and an empty string
				// is returned. sMessErr is not changed on this path.
				if( ! WDAPIXmlClassic.xmlDocument( sXMLDoc.getString() ) .getBoolean() ) 
				{
					WDAPIDialogue.erreur( new WDChaineU("Création impossible du document XML d'un prix tarif\r\n").opPlus(WDAPIVM.erreurInfo()).getString() ) ;
					return new WDChaineU(  "" ) ;
				};
				// The final true makes TariffArticle the current element, so the calls with false
				// that follow add its children under it without moving the position.
				WDAPIXmlClassic.xmlAjouteFils( sXMLDoc.getString() , "TariffArticle" ,  "" , true ) ;
				WDAPIXmlClassic.xmlAjouteFils( sXMLDoc.getString() , "iIdTariffArticle" , WDAPINum.numeriqueVersChaine(  mWD_iIdTariffArticle ) .getString() , false ) ;
				WDAPIXmlClassic.xmlAjouteFils( sXMLDoc.getString() , "iIdArticle" , WDAPINum.numeriqueVersChaine(  mWD_iIdArticle ) .getString() , false ) ;
				WDAPIXmlClassic.xmlAjouteFils( sXMLDoc.getString() , "sArticleCode" , mWD_sArticleCode.getString() , false ) ;
				WDAPIXmlClassic.xmlAjouteFils( sXMLDoc.getString() , "TariffPrice" , WDAPINum.numeriqueVersChaine(  mWD_mTariffPrice ) .getString() , false ) ;
				// The string is taken before xmlTermine closes the named document.
				sREturn.setValeur( WDAPIXml.xmlConstruitChaine( sXMLDoc ) ) ;
				WDAPIXmlClassic.xmlTermine( sXMLDoc.getString() ) ;
			}
			catch(WDException e)
			{
				// Appends to sMessErr and returns an empty string, so callers can tell failure
				// from the empty result.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe cl\taFidelLine\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDChaineU(  "" ) ;
			}
			return sREturn;
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	/**
	 * Set_Xml
	 */
	public WDObjet fWD_set_Xml(WDObjet psXMLDoc)
	{
		initExecMethodeClasse( "Set_Xml" )  ;
		try
		{
			WDObjet sXMLValue_ = new WDChaineU(  ) ;
			WDObjet sCodeArticle_ = new WDChaineU(  ) ;
			// The document name TariffArticle-OBJET is shared with Get_Xml, so the two calls
			// should not be interleaved on the same name.
			final WDObjet psXMLDoc_ = WDParametre.traiterParametre( psXMLDoc , 1 , false /*NOREMOVE*/ , 16  ) ;
			try
			{
				sXMLValue_.setValeur( "TariffArticle-OBJET" ) ;
				if( ! WDAPIXmlClassic.xmlDocument( sXMLValue_.getString() , psXMLDoc_ ) .getBoolean() ) 
				{
					mWD_sMessErr.setValeur(new WDChaineU("Création impossible du document XML pour un prix de tarif\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				};
				// The root element must be named TariffArticle. Otherwise the message is replaced,
				// the document is closed and false is returned.
				WDAPIXmlClassic.xmlRacine( sXMLValue_.getString() ) ;
				if( WDAPIXmlClassic.XMLNomElement( sXMLValue_.getString() ) .opDiff( "TariffArticle" )  ) 
				{
					mWD_sMessErr.setValeur( "Le contenu XML ne correspond pas à un prix tarif\r\n" ) ;
					WDAPIXmlClassic.xmlTermine( sXMLValue_.getString() ) ;
					return new WDBooleen(false);
				};
				// Walks the root's children in order: xmlSuivant at the end of each pass moves to
				// the next child, and xmlEnDehors ends the loop after the last one. An empty root
				// exits at once.
				WDAPIXmlClassic.xmlFils( sXMLValue_.getString() ) ;
				while ( !( WDAPIXmlClassic.xmlEnDehors( sXMLValue_.getString() ) .getBoolean() ) ) 
				{
					WDObjet sNomNoeud_ = WDAPIXmlClassic.XMLNomElement( sXMLValue_.getString() ) ;
					// The iIdTariffArticle and iIdArticle nodes are skipped, so ids carried in the
					// XML are never copied into the fields. The ids come from the local lookups
					// below instead.
					if( ( ! sNomNoeud_.opEgal( "iIdTariffArticle" )  )&& ( ! sNomNoeud_.opEgal( "iIdArticle" )  )  ) 
					{
						if( sNomNoeud_.opEgal( "sArticleCode" )  ) 
						{
							// A code that is empty after trimming leaves the id fields and
							// sArticleCode unchanged.
							sCodeArticle_.setValeur( WDAPIChaine.sansEspace( WDAPIXmlClassic.xmlDonnee( sXMLValue_.getString() ) ) ) ;
							if( sCodeArticle_ .opDiff( "" )  ) 
							{
								// Looks the code up in the article file's ar_codefourn key. When
								// it is found, the local idarticle and ar_code replace the fields,
								// so sArticleCode ends up as ar_code rather than the text
								// received.
								WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "article"  )  , WDAPIHF.getRubriqueSansCasseNiAccent( "ar_codefourn"  )  , sCodeArticle_ ) ;
								if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "article"  )  ) .getBoolean() ) 
								{
									mWD_iIdArticle.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "article"  ) .getRubriqueSansCasseNiAccent( "idarticle"  )  ) ;
									mWD_sArticleCode.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "article"  ) .getRubriqueSansCasseNiAccent( "ar_code"  )  ) ;
									// Composite-key search on article id plus the idtariff value
									// currently in the tariff file buffer. It finds the intended
									// row only if that buffer is already positioned on the right
									// tariff. On a hit, UpdateFile will modify this row; otherwise
									// the id keeps its prior value.
									WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  , WDAPIHF.getRubriqueSansCasseNiAccent( "idarticleidtariff"  )  , new WDSerie( new WDObjet[] { mWD_iIdArticle, WDAPIHF.getFichierSansCasseNiAccent( "tariff"  ) .getRubriqueSansCasseNiAccent( "idtariff"  ) } ) ) ;
									if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  )  ) .getBoolean() ) 
									{
										mWD_iIdTariffArticle.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "tariffarticle"  ) .getRubriqueSansCasseNiAccent( "idtariffarticle"  )  ) ;
									};
								};
							};
						}
						else{
							// The price text goes through val, so a node holding "12.5" sets the
							// price to 12.5. Node names not checked above are ignored.
							if( sNomNoeud_.opEgal( "TariffPrice" )  ) 
							{
								mWD_mTariffPrice.setValeur( WDAPIChaine.val( WDAPIXmlClassic.xmlDonnee( sXMLValue_.getString() ) ) ) ;
							};
						};
					};
					WDAPIXmlClassic.xmlSuivant( sXMLValue_.getString() ) ;
				};
				// Closes the named document so that the next Get_Xml or Set_Xml can create it
				// again.
				WDAPIXmlClassic.xmlTermine( sXMLValue_.getString() ) ;
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la procédure Set_Xml de la classe claTariffArticle\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				// The document is closed on the exception path too, before false is returned.
				WDAPIXmlClassic.xmlTermine( sXMLValue_.getString() ) ;
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse( ) ;
		}
	}
	@Override
	protected void destructeur( )
	{
	}
	@Override
	public int getModeContexteHF( )
	{
		return 1 ;
	}
}
