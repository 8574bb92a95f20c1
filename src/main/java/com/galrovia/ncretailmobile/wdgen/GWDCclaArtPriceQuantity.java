/*
 * Holds one quantity-based price row for an article (id, step quantity, price, article id, code
 * and label) and moves it between the artpricequantity HF file, SQL query results and calling
 * code. Loading goes through Find (by price-quantity id), Find2 (by article id and step quantity)
 * or Find_FromRq (from a record already read); each first resets the fields with InitObject and
 * then copies the row in with UpdateObject. UpdateIntegrity checks the required fields, UpdateFile
 * adds or modifies the file record depending on whether the id is 0, and DeleteFile removes it.
 * Every method returns a boolean object and, on failure, leaves the reason in sMessErr, which
 * callers read through Get_sMessErr.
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
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaArtPriceQuantity extends WDClasse
{
	/**
	 * Record key; 0 means the object has no stored record yet, which UpdateFile takes as the
	 * signal to add rather than modify.
	 */
	public WDObjet mWD_iIdArtPriceQuantity = new WDEntier4();
	public WDObjet mWD_rStepQuantity = new WDReel();
	public WDObjet mWD_mPrice = new WDMonetaire();
	public WDObjet mWD_iIdArticle = new WDEntier4();
	public WDObjet mWD_sArticleCode = new WDChaineU();
	public WDObjet mWD_sArticleLibelle = new WDChaineU();
	/**
	 * Error text set by failing methods. Some methods replace it and others append to it, so its
	 * content depends on which methods ran since the last reset.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Runs InitObject inside the constructor bracket, so every new instance starts with zero
	 * numbers and empty strings.
	 */
	public GWDCclaArtPriceQuantity()
	{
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

	/**
	 * The project and the element set are both the same GWDPNcRetailMobile instance.
	 */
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
	 * Matches lowercase member names without the mWD_ prefix, e.g. "mprice" gives mWD_mPrice; any
	 * other name falls through to WDClasse.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		if (nomMembre.equals("iidartpricequantity"))
		{
			return mWD_iIdArtPriceQuantity;
		}
		if (nomMembre.equals("rstepquantity"))
		{
			return mWD_rStepQuantity;
		}
		if (nomMembre.equals("mprice"))
		{
			return mWD_mPrice;
		}
		if (nomMembre.equals("iidarticle"))
		{
			return mWD_iIdArticle;
		}
		if (nomMembre.equals("sarticlecode"))
		{
			return mWD_sArticleCode;
		}
		if (nomMembre.equals("sarticlelibelle"))
		{
			return mWD_sArticleLibelle;
		}
		if (nomMembre.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		return super.getMembreByName(nomMembre);
	}

	/**
	 * Describes members by position: 0 to 6 are this class's fields in declaration order, all
	 * non-static and serialisable. Larger indices are shifted down by 7 for the parent, so index 9
	 * asks WDClasse for its index 2. Adding a field means renumbering the cases and changing that
	 * offset.
	 */
	@Override
	protected boolean getMembreByIndex(int indice, WDClasse.Membre ref)
	{
		switch (indice)
		{
			case 0:
				ref.m_refMembre = mWD_iIdArtPriceQuantity;
				ref.m_strNomMembre = "mWD_iIdArtPriceQuantity";
				ref.m_bStatique = false;
				ref.m_strNomMembreWL = "iIdArtPriceQuantity";
				ref.m_bSerialisable = true;
				ref.m_strNomSerialisation = null;
				ref.m_strMapping = null;
				ref.m_nOptCopie = 0;
				ref.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				ref.m_refMembre = mWD_rStepQuantity;
				ref.m_strNomMembre = "mWD_rStepQuantity";
				ref.m_bStatique = false;
				ref.m_strNomMembreWL = "rStepQuantity";
				ref.m_bSerialisable = true;
				ref.m_strNomSerialisation = null;
				ref.m_strMapping = null;
				ref.m_nOptCopie = 0;
				ref.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				ref.m_refMembre = mWD_mPrice;
				ref.m_strNomMembre = "mWD_mPrice";
				ref.m_bStatique = false;
				ref.m_strNomMembreWL = "mPrice";
				ref.m_bSerialisable = true;
				ref.m_strNomSerialisation = null;
				ref.m_strMapping = null;
				ref.m_nOptCopie = 0;
				ref.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				ref.m_refMembre = mWD_iIdArticle;
				ref.m_strNomMembre = "mWD_iIdArticle";
				ref.m_bStatique = false;
				ref.m_strNomMembreWL = "iIdArticle";
				ref.m_bSerialisable = true;
				ref.m_strNomSerialisation = null;
				ref.m_strMapping = null;
				ref.m_nOptCopie = 0;
				ref.m_nOptCopieEltTableau = 0;
				return true;
			case 4:
				ref.m_refMembre = mWD_sArticleCode;
				ref.m_strNomMembre = "mWD_sArticleCode";
				ref.m_bStatique = false;
				ref.m_strNomMembreWL = "sArticleCode";
				ref.m_bSerialisable = true;
				ref.m_strNomSerialisation = null;
				ref.m_strMapping = null;
				ref.m_nOptCopie = 0;
				ref.m_nOptCopieEltTableau = 0;
				return true;
			case 5:
				ref.m_refMembre = mWD_sArticleLibelle;
				ref.m_strNomMembre = "mWD_sArticleLibelle";
				ref.m_bStatique = false;
				ref.m_strNomMembreWL = "sArticleLibelle";
				ref.m_bSerialisable = true;
				ref.m_strNomSerialisation = null;
				ref.m_strMapping = null;
				ref.m_nOptCopie = 0;
				ref.m_nOptCopieEltTableau = 0;
				return true;
			case 6:
				ref.m_refMembre = mWD_sMessErr;
				ref.m_strNomMembre = "mWD_sMessErr";
				ref.m_bStatique = false;
				ref.m_strNomMembreWL = "sMessErr";
				ref.m_bSerialisable = true;
				ref.m_strNomSerialisation = null;
				ref.m_strMapping = null;
				ref.m_nOptCopie = 0;
				ref.m_nOptCopieEltTableau = 0;
				return true;
			default:
				return super.getMembreByIndex(indice - 7, ref);
		}
	}

	/**
	 * No properties are declared here, so both property lookups pass straight to WDClasse, with an
	 * index offset of 0.
	 */
	@Override
	protected WDPropriete getProprieteByName(String nomPropriete)
	{
		return super.getProprieteByName(nomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int indice)
	{
		return super.getProprieteByIndex(indice + 0);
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

	/**
	 * Registers the class under the name claArtPriceQuantity; the begin and end declaration calls
	 * form a pair.
	 */
	public static void init()
	{
		initDeclarationClasse("claArtPriceQuantity");
		finDeclarationClasse();
	}
	/**
	 * The only read path to the private error text from outside the class.
	 */
	public WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try
		{
			return mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Resets every field to zero or empty and reports true, or false with the exception text if
	 * the reset throws.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdArtPriceQuantity.setValeur(0);
			mWD_rStepQuantity.setValeur(0);
			mWD_mPrice.setValeur(0);
			mWD_iIdArticle.setValeur(0);
			mWD_sArticleCode.setValeur("");
			mWD_sArticleLibelle.setValeur("");
			// Clearing the error text here means Find, Find2 and Find_FromRq each start their
			// lookup with an empty message.
			mWD_sMessErr.setValeur("");
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU(" Erreur dans la méthode InitObject de la classe claArtPriceQuantity \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_updateObject(WDObjet _prmRc)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			// Columns are read by name through get, so any record or data source passed in must
			// expose these six column names; numeric columns go through val to turn text into
			// numbers.
			mWD_iIdArtPriceQuantity.setValeur(WDAPIChaine.val(_prmRc.get("ArtPriceQuantityId")));
			mWD_rStepQuantity.setValeur(WDAPIChaine.val(_prmRc.get("ArtPriceQuantityStepQuantity")));
			mWD_mPrice.setValeur(WDAPIChaine.val(_prmRc.get("ArtPriceQuantityPrice")));
			mWD_iIdArticle.setValeur(WDAPIChaine.val(_prmRc.get("ArticleId")));
			// Code and label are stored without surrounding spaces.
			mWD_sArticleCode.setValeur(WDAPIChaine.sansEspace(_prmRc.get("ArticleCode")));
			mWD_sArticleLibelle.setValeur(WDAPIChaine.sansEspace(_prmRc.get("ArticleLibelle")));
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode UpdateObject de la classe claArtPriceQuantity \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Loads from a record already read, with no query: reset, then copy, stopping with false at
	 * the first step that reports false.
	 */
	public WDObjet fWD_find_FromRq(WDObjet _prmRc)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if (fWD_initObject().getBoolean() == false)
			{
				return new WDBooleen(false);
			}
			if (fWD_updateObject(_prmRc).getBoolean() == false)
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			// Puts the new exception text in front of the message already stored, so the earlier
			// cause is kept.
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claArtPriceQuantity\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Looks up one row by price-quantity id through an SQL query and loads it into this object;
	 * true only when a row was found and copied.
	 */
	public WDObjet fWD_find(WDObjet _prml_SearchId)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDVarNonAllouee varNonAllouee = WDVarNonAllouee.ref;
			WDObjet sdSource = new WDSourceDonnees();
			final WDObjet l_SearchId = WDParametre.traiterParametre(_prml_SearchId, 1, true, 8);
			try
			{
				// The helper instance supplies the SQL text; the search id is set on it before
				// that text is requested.
				final WDObjet clTrt = new WDInstance(new GWDCclaArtPriceQuantityTrt());
				((WDSourceDonnees) sdSource).setNomSource("sdSource");
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// Resetting first means that on any later failure the fields hold zero values
				// rather than a row from an earlier call.
				if (fWD_initObject().getBoolean() == false)
				{
					return new WDBooleen(false);
				}
				clTrt.checkType(GWDCclaArtPriceQuantityTrt.class).mWD_iRqArtPriceQuantityId.setValeur(l_SearchId);
				if (WDAPIHF.hExecuteRequeteSQL(sdSource, clTrt.checkType(GWDCclaArtPriceQuantityTrt.class).fWD_get_sRqArtPriceQuantityText()).getBoolean() == false)
				{
					this.mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection d'un prix par quantité.\r\n")).opPlus((WDAPIHF.hErreurInfo())).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				// Reads the first result row; hEnDehors is true when there is none, which is the
				// not-found case, reported with the searched id.
				WDAPIHF.hLitPremier(sdSource);
				if (WDAPIHF.hEnDehors((sdSource)).getBoolean())
				{
					/* Prix par quantité inconnu */
					this.mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Prix par quantité inconnu : ")).opPlus(l_SearchId).opPlus("\r\n").opPlus((WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(this.mWD_sMessErr));
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				// The data source itself is passed as the record, so the query's columns must
				// carry the names UpdateObject reads.
				if (this.fWD_updateObject((sdSource)).getBoolean() == false)
				{
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				// Releases the query result before returning true.
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDBooleen(true);
			}
			catch (WDException e)
			{
				this.mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode Find de la classe claArtPriceQuantity\r\n")).opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Same flow as Find, but it sets both the article id and the step quantity on the helper; if
	 * several rows come back, only the first one read is loaded.
	 */
	public WDObjet fWD_find2(WDObjet _prmi_ArticleId, WDObjet _prmr_StepQuantity)
	{
		initExecMethodeClasse("Find2");
		try
		{
			WDVarNonAllouee varNonAllouee = WDVarNonAllouee.ref;
			WDObjet sdSource = new WDSourceDonnees();
			final WDObjet i_ArticleId = WDParametre.traiterParametre(_prmi_ArticleId, 1, false, 8);
			final WDObjet r_StepQuantity = WDParametre.traiterParametre(_prmr_StepQuantity, 2, false, 12);
			try
			{
				final WDObjet clTrt = new WDInstance(new GWDCclaArtPriceQuantityTrt());
				((WDSourceDonnees) sdSource).setNomSource("sdSource");
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				if (fWD_initObject().getBoolean() == false)
				{
					return new WDBooleen(false);
				}
				clTrt.checkType(GWDCclaArtPriceQuantityTrt.class).mWD_iRqArticleId.setValeur(i_ArticleId);
				clTrt.checkType(GWDCclaArtPriceQuantityTrt.class).mWD_rRqStepQuantity.setValeur(r_StepQuantity);
				if (WDAPIHF.hExecuteRequeteSQL(sdSource, clTrt.checkType(GWDCclaArtPriceQuantityTrt.class).fWD_get_sRqArtPriceQuantityText()).getBoolean() == false)
				{
					this.mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection d'un prix par quantité.\r\n")).opPlus((WDAPIHF.hErreurInfo())).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				if (WDAPIHF.hEnDehors((sdSource)).getBoolean())
				{
					/* Prix par quantité inconnu - Article : */
					this.mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Prix par quantité inconnu - Article : ")).opPlus(i_ArticleId).opPlus("\r\n").opPlus((WDAPIVM.exceptionInfo())).opPlus("\r\n").opPlus(this.mWD_sMessErr));
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				if (this.fWD_updateObject((sdSource)).getBoolean() == false)
				{
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDBooleen(true);
			}
			catch (WDException e)
			{
				this.mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode Find de la classe claArtPriceQuantity\r\n")).opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Writes the fields to the artpricequantity file. Example: with id 0 the buffer is reset,
	 * filled and added, and the new key is copied back; with id 12 the record with key 12 is
	 * loaded, overwritten and modified, or false is returned if no such record exists.
	 * UpdateIntegrity is not called here, so callers validate first if needed.
	 */
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			if (mWD_iIdArtPriceQuantity.opEgal(0))
			{
				// Resets the file buffer so no values from an earlier read are carried into the
				// new record.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity"));
			}
			else
			{
				// Loads the existing record into the buffer so that hModifie below acts on it.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity"), WDAPIHF.getRubriqueSansCasseNiAccent("idartpricequantity"), mWD_iIdArtPriceQuantity);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity")).getBoolean() == false)
				{
					/* Le prix par quantité n'existe pas : */
					this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Le prix par quantité n'existe pas : ")).opPlus(mWD_iIdArtPriceQuantity).opPlus("\r\n")));
					return new WDBooleen(false);
				}
			}
			// Only step quantity, price and article id are written; code and label are not stored
			// in this file.
			WDAPIHF.getFichierSansCasseNiAccent("artpricequantity").getRubriqueSansCasseNiAccent("stepquantity").setValeur(mWD_rStepQuantity);
			WDAPIHF.getFichierSansCasseNiAccent("artpricequantity").getRubriqueSansCasseNiAccent("price").setValeur(mWD_mPrice);
			WDAPIHF.getFichierSansCasseNiAccent("artpricequantity").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle);
			if (mWD_iIdArtPriceQuantity.opEgal(0))
			{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity"));
				// The add reports failure through ErreurDetectee rather than an exception, so it
				// must be checked right after the call.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					/* Ajout impossible du prix par quantité pour l'article  */
					this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Ajout impossible du prix par quantité pour l'article ")).opPlus(mWD_iIdArticle).opPlus("\r\n").opPlus((WDAPIHF.hErreurInfo())).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				// Reads the key back from the buffer after the add, so the object now holds the
				// new id and a later UpdateFile modifies instead of adding again.
				mWD_iIdArtPriceQuantity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity").getRubriqueSansCasseNiAccent("idartpricequantity"));
			}
			else
			{
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity"));
				// As for the add, a failed modification shows only in ErreurDetectee.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					/* Modification impossible du prix par quantité pour l'article  */
					this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Modification impossible du prix par quantité pour l'article ")).opPlus(mWD_iIdArticle).opPlus("\r\n").opPlus((WDAPIHF.hErreurInfo())).opPlus("\r\n")));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode UpdateFile de la classe claArtPriceQuantity \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Checks that article, step quantity and price are non-zero. Each failing check replaces the
	 * message rather than adding to it, so with article 0 and price 0 the message ends as the
	 * price one.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			mWD_sMessErr.setValeur("");
			if (mWD_iIdArticle.opEgal(0))
			{
				mWD_sMessErr.setValeur("L'article doit être renseigné\r\n");
			}
			if (mWD_rStepQuantity.opEgal(0))
			{
				mWD_sMessErr.setValeur("La quantité doit être renseignée\r\n");
			}
			if (mWD_mPrice.opEgal(0))
			{
				mWD_sMessErr.setValeur("Le prix doit être renseigné\r\n");
			}
			// The result depends only on whether any check left a message, ignoring surrounding
			// spaces.
			if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
			{
				return new WDBooleen(false);
			}
			else
			{
				return new WDBooleen(true);
			}
		}
		catch (WDException e)
		{
			// Keeps any message set by the checks after the exception text.
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claArtPriceQuantity\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Looks up the record by id and deletes it when found; a missing record counts as success, so
	 * deleting twice returns true both times.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity"), WDAPIHF.getRubriqueSansCasseNiAccent("idartpricequantity"), mWD_iIdArtPriceQuantity);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity")).getBoolean())
			{
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("artpricequantity"));
				// A failed delete is seen only through ErreurDetectee; the message then replaces
				// any earlier one and includes the HF error details.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					/* Suppression impossible du prix par quantité  */
					this.mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Suppression impossible du prix par quantité ")).opPlus(mWD_iIdArtPriceQuantity).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode DeleteFile de la classe claArtPriceQuantity \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Clears the error text, then returns false only if it is still non-blank after trimming
	 * spaces.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			mWD_sMessErr.setValeur("");
			if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
			{
				return new WDBooleen(false);
			}
			else
			{
				return new WDBooleen(true);
			}
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claArtPriceQuantity \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

}
