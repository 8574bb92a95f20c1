/*
 * Models one payment key of the cash register screen as a row of the tpvtypereg file, adding its
 * own fields to the layout fields inherited from GWDCclaTpvKey. Values come in through
 * fWD_initObject (defaults), fWD_updateObject (a record or query row), fWD_find (by id, using a
 * query from a GWDCclaTpvTypeRegTrt helper) or fWD_set_Xml. They go out through fWD_updateFile,
 * fWD_deleteFile or fWD_get_Xml. Each fWD_ method reports problems in the shared mWD_sMessErreur
 * field, which fWD_get_MessageErreur returns, and wraps its body between initExecMethodeClasse and
 * finExecMethodeClasse, the latter in a finally block. The integrity and XML methods use either
 * the typereg file or the REGLTCAI file, depending on the uppercased project name.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTpvTypeReg extends GWDCclaTpvKey
{
	/**
	 * Key of the row in tpvtypereg. The value 0 means the key is not stored yet, which makes
	 * fWD_updateFile insert a record instead of modifying one.
	 */
	public WDObjet mWD_iIdTpvTypeReg = new WDEntier4();
	/**
	 * Monetary amount attached to the key. It is stored in the paimentvalue column and exported as
	 * the PAIMENTVALUE element.
	 */
	public WDObjet mWD_mPaimentValue = new WDMonetaire();
	/**
	 * Id of the payment type the key triggers. A value of 0 fails fWD_updateIntegrity. Depending
	 * on the project name, it is matched against typereg.idtypereg or REGLTCAI.RCCLEUNIK.
	 */
	public WDObjet mWD_iIdTypeReg = new WDEntier4();
	/**
	 * Code and label of the payment type are set from a record source only by fWD_updateObject,
	 * apart from being reset by fWD_initObject. fWD_updateFile does not write them back; it writes
	 * only the type id.
	 */
	public WDObjet mWD_sTypeRegCode = new WDChaineU();
	public WDObjet mWD_sTypeRegLibelle = new WDChaineU();
	/**
	 * Accumulated error text. Several methods append to it instead of replacing it, so it can
	 * still hold messages from earlier calls until fWD_initObject or an integrity check clears it.
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU();

	/**
	 * Runs fWD_initObject inside the constructor bracket so a new instance starts with the
	 * defaults. The finally block closes the bracket even if initialisation throws.
	 */
	public GWDCclaTpvTypeReg()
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
	 * The project and the element set, overridden just below, both resolve to the same
	 * GWDPNcRetailMobile singleton.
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
	 * Callers must pass the member name already in lower case: "smesserreur" matches, but
	 * "sMessErreur" does not and falls through to the parent, which resolves the inherited layout
	 * fields.
	 */
	@Override
	protected WDObjet getMembreByName(String pStrNomMembreMin)
	{
		if (pStrNomMembreMin.equals("iidtpvtypereg"))
		{
			return mWD_iIdTpvTypeReg;
		}
		if (pStrNomMembreMin.equals("mpaimentvalue"))
		{
			return mWD_mPaimentValue;
		}
		if (pStrNomMembreMin.equals("iidtypereg"))
		{
			return mWD_iIdTypeReg;
		}
		if (pStrNomMembreMin.equals("styperegcode"))
		{
			return mWD_sTypeRegCode;
		}
		if (pStrNomMembreMin.equals("stypereglibelle"))
		{
			return mWD_sTypeRegLibelle;
		}
		if (pStrNomMembreMin.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		return super.getMembreByName(pStrNomMembreMin);
	}

	/**
	 * Indices 0 to 5 describe this class's six fields in declaration order. Each is serialisable
	 * and non-static, with the runtime name mWD_x and the language name x. Example: index 7 is not
	 * handled here, so it goes to the parent as index 1.
	 */
	@Override
	protected boolean getMembreByIndex(int pIndiceProprieteMembre, WDClasse.Membre pMembre)
	{
		switch(pIndiceProprieteMembre)
 		{
			case 0 :
			    {
				pMembre.m_refMembre = mWD_iIdTpvTypeReg;
				pMembre.m_strNomMembre = "mWD_iIdTpvTypeReg";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdTpvTypeReg";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			    }
			case 1 :
			    {
				pMembre.m_refMembre = mWD_mPaimentValue;
				pMembre.m_strNomMembre = "mWD_mPaimentValue";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "mPaimentValue";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			    }
			case 2 :
			    {
				pMembre.m_refMembre = mWD_iIdTypeReg;
				pMembre.m_strNomMembre = "mWD_iIdTypeReg";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdTypeReg";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			    }
			case 3 :
			    {
				pMembre.m_refMembre = mWD_sTypeRegCode;
				pMembre.m_strNomMembre = "mWD_sTypeRegCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sTypeRegCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			    }
			case 4 :
			    {
				pMembre.m_refMembre = mWD_sTypeRegLibelle;
				pMembre.m_strNomMembre = "mWD_sTypeRegLibelle";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sTypeRegLibelle";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			    }
			case 5 :
			    {
				pMembre.m_refMembre = mWD_sMessErreur;
				pMembre.m_strNomMembre = "mWD_sMessErreur";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sMessErreur";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			    }
			default :
			    {
				// Indices past this class's own members belong to the parent class
				return super.getMembreByIndex(pIndiceProprieteMembre - 6, pMembre);
			    }
        }
	}

	/**
	 * The class declares no properties of its own. Name lookups, and indices shifted by zero in
	 * the next method, go straight to the parent.
	 */
	@Override
	protected WDPropriete getProprieteByName(String pStrNomPropMin)
	{
		return super.getProprieteByName(pStrNomPropMin);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int pIndiceProprieteMembre)
	{
		return super.getProprieteByIndex(pIndiceProprieteMembre + 0);
	}

	/**
	 * Registers the class under the name claTpvTypeReg, with no extra declaration steps between
	 * opening and closing.
	 */
	public static void init()
	{
		initDeclarationClasse("claTpvTypeReg");
		finDeclarationClasse();
	}

	/**
	 * Resets the inherited layout fields named below, every own field and the error text. Returns
	 * true, or false with the exception details in the message.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iDisplayType.setValeur(1);
			mWD_iPageNumber.setValeur(0);
			mWD_iNumber.setValeur(0);
			mWD_iWidthSize.setValeur(1);
			mWD_iHeightSize.setValeur(1);
			mWD_sWording.setValeur("");
			mWD_iWordPosition.setValeur(1);
			mWD_iFontSizeWord.setValeur(10);
			mWD_iColorText.setValeur(0);
			mWD_sColorBack.setValeur("");
			mWD_ImageFond.setValeur("");
			mWD_iIdTpvTypeReg.setValeur(0);
			mWD_mPaimentValue.setValeur(0);
			mWD_iIdTypeReg.setValeur(0);
			// This value overrides the empty background set earlier in this method, so the
			// effective default colour is "Btn_TPV_Vert".
			mWD_sColorBack.setValeur("Btn_TPV_Vert");
			mWD_sTypeRegCode.setValeur("");
			mWD_sTypeRegLibelle.setValeur("");
			mWD_sMessErreur.setValeur("");
			return new WDBooleen(true);
		}
		catch (WDException ex1)
		{
			mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claTpvTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Loads the key with the given id in five steps: reset the object, pass the id to a
	 * GWDCclaTpvTypeRegTrt helper, run the helper's SQL text on a new data source, read the first
	 * row, and copy that row through fWD_updateObject. Returns false with a message when the query
	 * fails, no row comes back, or the copy fails.
	 */
	public WDObjet fWD_find(WDObjet pWD_TpvTypeRegId_pri_en_iIdTpvTypeReg)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDVarNonAllouee unallocatedRef = WDVarNonAllouee.ref;
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet tpvTypeRegId = WDParametre.traiterParametre(pWD_TpvTypeRegId_pri_en_iIdTpvTypeReg, 1, false, 8);
			try
			{
				WDObjet mWD_oTpvTypeRegTrt = new WDInstance(new GWDCclaTpvTypeRegTrt());
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				// Gives the data source a fresh GUID value from donneGUID on each call.
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// Resetting first means a lookup that fails leaves default values rather than the
				// previous key's values. The reset also clears the error message.
				if (!fWD_initObject().getBoolean())
				{
					return new WDBooleen(false);
				}
				mWD_oTpvTypeRegTrt.checkType(GWDCclaTpvTypeRegTrt.class).mWD_iRqIdTpvtypeReg.setValeur(tpvTypeRegId);
				if (!WDAPIHF.hExecuteRequeteSQL(sdSource, mWD_oTpvTypeRegTrt.checkType(GWDCclaTpvTypeRegTrt.class).fWD_get_sRqTpvTypeRegText()).getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une touche règlement de l'écran de caisse.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				// After reading the first row, hEnDehors is true when the query returned no row,
				// such as for an id absent from the file. That case is reported as an unknown key.
				if (WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Touche règlement de l'écran de caisse inconnue : ").opPlus(tpvTypeRegId).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
					// hAnnuleDeclaration releases the data source on each normal exit after the
					// first row was read: not found, copy failed and success.
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				if (!fWD_updateObject(sdSource).getBoolean())
				{
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDBooleen(true);
			}
			catch (WDException ex1)
			{
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTpvTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Copies one record or query row into the object by column name. The parameter must expose the
	 * TpvTypeReg columns plus TypeRegId, TypeRegCode and TypeRegLibelle. The error text changes
	 * only on failure, so callers that need a clean object reset it first, as fWD_find and
	 * fWD_find_FromRq do.
	 */
	public WDObjet fWD_updateObject(WDObjet pWD_TpvTypeReg_pri_en_oTpvTypeReg)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdTpvTypeReg.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegId"));
			mWD_iDisplayType.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegDisplayType"));
			mWD_iPageNumber.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegPageNumber"));
			mWD_iNumber.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegNumber"));
			mWD_iWidthSize.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegWidthSize"));
			mWD_iHeightSize.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegHeightSize"));
			mWD_sWording.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegWording"));
			mWD_iWordPosition.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegWordPosition"));
			// The column TpvTypeRegFontSize feeds the inherited field mWD_iFontSizeWord, and
			// TpvTypeRegColorBack feeds the background field.
			mWD_iFontSizeWord.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegFontSize"));
			mWD_iColorText.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegColorText"));
			mWD_sColorBack.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegColorBack"));
			mWD_mPaimentValue.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TpvTypeRegPaimentValue"));
			mWD_iIdTypeReg.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TypeRegId"));
			mWD_sTypeRegCode.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TypeRegCode"));
			mWD_sTypeRegLibelle.setValeur(pWD_TpvTypeReg_pri_en_oTpvTypeReg.get("TypeRegLibelle"));
			return new WDBooleen(true);
		}
		catch (WDException ex1)
		{
			mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claTpvTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Returns the error field object itself, so the caller sees whatever the earlier calls
	 * collected in it.
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			return mWD_sMessErreur;
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Writes the object to the tpvtypereg file. With id 0, the record buffer is reset and a new
	 * record is added, then the generated idtpvtypereg is read back into mWD_iIdTpvTypeReg. With
	 * any other id, the existing record is located first and then modified.
	 */
	public WDObjet fWD_updateFile(WDObjet pWD_this_pa__cla_en_oClaTpvKey)
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDParametre.traiterParametre(pWD_this_pa__cla_en_oClaTpvKey, 1, false, 16);
			try
			{
				if (mWD_iIdTpvTypeReg.opEgal(0))
				{
					// hRaz resets the file's record buffer, so no column value from an earlier
					// read is carried into the new record.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg"));
				}
				else
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtpvtypereg"), mWD_iIdTpvTypeReg);
					// An id that is not in the file fails here, before any column is assigned. The
					// reason is appended to the existing message.
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg")).getBoolean())
					{
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("La touche règlement de l'écran de caisse n'existe pas : ").opPlus(mWD_iIdTpvTypeReg).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				// The columns are assigned in the buffer after positioning, so hModifie below
				// writes them onto the record just found, or hAjoute adds them as a new record.
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("displaytype").setValeur(mWD_iDisplayType);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("pagenumber").setValeur(mWD_iPageNumber);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("number").setValeur(mWD_iNumber);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("widthsize").setValeur(mWD_iWidthSize);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("heightsize").setValeur(mWD_iHeightSize);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("wording").setValeur(mWD_sWording);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("wordposition").setValeur(mWD_iWordPosition);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("fontsize").setValeur(mWD_iFontSizeWord);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("colortext").setValeur(mWD_iColorText);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("colorback").setValeur(mWD_sColorBack);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("paimentvalue").setValeur(mWD_mPaimentValue);
				WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("idtypereg").setValeur(mWD_iIdTypeReg);
				if (mWD_iIdTpvTypeReg.opEgal(0))
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg"));
					// Failures of hAjoute and hModifie show up through the runtime's
					// ErreurDetectee flag rather than as exceptions, and hErreurInfo supplies the
					// database reason.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Ajout impossible de la touche règlement de l'écran de caisse : ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
					// The id is read back after the add so that a later fWD_updateFile on the same
					// object takes the modify path. Example: a new key stored with id 42 has
					// mWD_iIdTpvTypeReg equal to 42 afterwards.
					mWD_iIdTpvTypeReg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg").getRubriqueSansCasseNiAccent("idtpvtypereg"));
				}
				else
				{
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg"));
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Modification  impossible de la touche règlement de l'écran de caisse : ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch (WDException ex1)
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTpvTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Runs the checks that come before deleting a key. Starting from a cleared message, it returns
	 * false if the message is non-blank after trimming and true otherwise. An exception gives
	 * false with its details.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			mWD_sMessErreur.setValeur("");
			if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch (WDException ex1)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTpvTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Deletes the record with the current id. A missing record is not an error and yields true, so
	 * two calls in a row both return true. Besides exceptions, only a failed hSupprime, detected
	 * through ErreurDetectee, yields false.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtpvtypereg"), mWD_iIdTpvTypeReg);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg")).getBoolean())
			{
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("tpvtypereg"));
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Suppression impossible de la touche règlement de l'écran de caisse : ").opPlus(mWD_iIdTpvTypeReg).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch (WDException ex1)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTpvTypeReg \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Fills the object from a row the caller already holds, by resetting and then copying through
	 * fWD_updateObject. Unlike fWD_find, it runs no query and releases no data source.
	 */
	public WDObjet fWD_find_FromRq(WDObjet pWD_this_pa_oTpvTypeRegTrt_en_oRst)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			try
			{
				if (!fWD_initObject().getBoolean())
				{
					return new WDBooleen(false);
				}
				if (!fWD_updateObject(pWD_this_pa_oTpvTypeRegTrt_en_oRst).getBoolean())
				{
					return new WDBooleen(false);
				}
				return new WDBooleen(true);
			}
			catch (WDException ex1)
			{
				// The exception details come first, followed by any message collected before the
				// failure.
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTpvTypeReg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
				return new WDBooleen(false);
			}
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Validates the object before it is saved and collects every problem instead of stopping at
	 * the first. Example: with type id 0 and an empty wording, the message gets two lines and the
	 * result is false. With a type that is not reserved and the wording "Card", the message stays
	 * empty and the result is true.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			try
			{
				mWD_sMessErreur.setValeur("");
				if (mWD_iIdTypeReg.opEgal(0))
				{
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le type de règlement doit être sélectionné\r\n"));
				}else
					{
						// The uppercased project name decides which file holds the payment types:
						// the typereg file for the four listed names, REGLTCAI otherwise.
						// fWD_set_Xml and fWD_get_Xml make the same test, so all three methods use
						// the same file for a given project.
						if (WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(new WDObjet[]{new WDChaineU("NCRETAIL"), new WDChaineU("NCRETAILCONNECT"), new WDChaineU("NCRETAILMOBILE"), new WDChaineU("NCRETAILTELECOM")}))
						{
							// The reserved credit type is located by the code that
							// fWD_param_Lecture returns for the TYPEREG and CREDIT parameter,
							// called with "CRE" as its third argument.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDIT"), new WDChaineU("CRE")));
							// The id comparison runs only when the lookup found a record, so a
							// missing credit type reserves nothing.
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg").opEgal(mWD_iIdTypeReg))
							{
								mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Ce type de règlement est réservé pour les actions de crédit (voir paramétrage des touches d'actions spéciales)\r\n"));
							}
						}
						else
						{
							// The payment types flagged as credit in REGLTCAI are reserved
							IWDParcours parcours = null;
							try
							{
								// Walks the REGLTCAI records that match the filter RC_Credit = 1
								// and adds the message each time one's RCCLEUNIK equals the chosen
								// type id.
								parcours = WDParcoursFichier.pourTout(WDIndirection.get("REGLTCAI"), null, "REGLTCAI.RC_Credit = 1", true);
								while (parcours.testParcours())
								{
									if(WDIndirection.get("REGLTCAI.RCCLEUNIK").opEgal(mWD_iIdTypeReg))
									{
										mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Ce type de règlement est réservé pour les actions de crédit (voir paramétrage des touches d'actions spéciales)\r\n"));
									}
								}
							}
							finally
							{
								// The finally block ends the walk on each exit, including an
								// exception raised inside the loop.
								if (parcours != null)
								{
									parcours.finParcours();
								}
							}
						}
						
					}
				// The wording check runs whatever the outcome of the type checks, so its line is
				// added after theirs.
				if(mWD_sWording.opEgalSouple(""))
				{
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le libellé doit être renseigné ou une image sélectionnée\r\n"));
				}
				// Because the message is trimmed before the test, the result depends only on
				// whether any non-blank line was added.
				if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
				{
					return new WDBooleen(false);
				}
				return new WDBooleen(true);
			}
			catch (WDException ex1)
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTpvTypeReg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
				return new WDBooleen(false);
			}
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Loads the fields from XML shaped like the output of fWD_get_Xml: a TYPEREG root whose child
	 * elements carry the values. Fields are not reset first, so fields whose elements are absent
	 * keep their current values, and unrecognised element names are skipped.
	 */
	public WDObjet fWD_set_Xml(WDObjet pWD_this_pa_sXML_en_Chaine)
	{
		initExecMethodeClasse("Set_Xml");
		try
		{
			WDObjet xmlDocName = new WDChaineU();
			WDObjet WD_sXml = WDParametre.traiterParametre(pWD_this_pa_sXML_en_Chaine, 1, false, 16);
			try
			{
				xmlDocName.setValeur("TPVTYPEREG-OBJET");
				// Parses the string into a document the runtime holds under the name
				// TPVTYPEREG-OBJET. Each exit after a successful parse calls xmlTermine on that
				// name to release it.
				if (!WDAPIXmlClassic.xmlDocument(xmlDocName.getString(), WD_sXml).getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du document XML pour une touche de règlement\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
				WDAPIXmlClassic.xmlRacine(xmlDocName.getString());
				// A root with any other name is rejected before any field is changed.
				if (WDAPIXmlClassic.XMLNomElement(xmlDocName.getString()).opDiff("TYPEREG"))
				{
					mWD_sMessErreur.setValeur("Le contenu XML ne correspond pas à une touche règlement\r\n");
					WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
					return new WDBooleen(false);
				}
				// Moves to the first child, then steps through the siblings with xmlSuivant until
				// xmlEnDehors reports the end of the list.
				WDAPIXmlClassic.xmlFils(xmlDocName.getString());
				while (!WDAPIXmlClassic.xmlEnDehors(xmlDocName.getString()).getBoolean())
				{
					WDObjet elementName = WDAPIXmlClassic.XMLNomElement(xmlDocName.getString());
					if (elementName.opEgal("COLORTEXT"))
					{
						// Numeric elements are converted with val before being stored. BACKCOLOR
						// and WORDING are kept as text.
						mWD_iColorText.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
					}
					else if (elementName.opEgal("DISPLAYTYPE"))
					{
						mWD_iDisplayType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
					}
					else if (elementName.opEgal("FONTSIZE"))
					{
						mWD_iFontSizeWord.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
					}
					else if (elementName.opEgal("HEIGHTSIZE"))
					{
						mWD_iHeightSize.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
					}
					else if (!elementName.opEgal("IDTPVTYPEREG"))
					{
						if (elementName.opEgal("NUMBER"))
						{
							mWD_iNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
						}
						else if (elementName.opEgal("PAGENUMBER"))
						{
							mWD_iPageNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
						}
						else if (elementName.opEgal("WIDTHSIZE"))
						{
							mWD_iWidthSize.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
						}
						else if (elementName.opEgal("WORDPOSITION"))
						{
							mWD_iWordPosition.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
						}
						else if (elementName.opEgal("BACKCOLOR"))
						{
							mWD_sColorBack.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
						}
						else if (elementName.opEgal("WORDING"))
						{
							mWD_sWording.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString()));
						}
						else if (elementName.opEgal("PAIMENTVALUE"))
						{
							mWD_mPaimentValue.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())));
						}
						else if (elementName.opEgal("TYPEREGCODE"))
						{
							// The exported type code is turned back into a local id, through
							// typereg.tr_code for the listed project names and through
							// REGLTCAI.RC_Reference otherwise. A code with no match stops the
							// import with false. fWD_get_Xml writes WORDING before TYPEREGCODE, so
							// for its XML the message already shows the imported wording.
							if (WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(new WDObjet[]{new WDChaineU("NCRETAIL"), new WDChaineU("NCRETAILCONNECT"), new WDChaineU("NCRETAILMOBILE"), new WDChaineU("NCRETAILTELECOM")}))
							{
								if (!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())).getBoolean())
								{
									mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("le règlement code  ").opPlus(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())).opPlus(" n'a pas de code dans Nc-Retail. Veuillez vous assurer que le type de règlement.").opPlus("\r\n").opPlus(mWD_sWording).opPlus("\r\n").opPlus(" soit créer aussi bien dans le back office que sur votre caisse.").opPlus("\r\n")));
									WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
									return new WDBooleen(false);
								}
								// The id comes from the record the code lookup positioned on, not
								// from the XML.
								mWD_iIdTypeReg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
							}
							else
							{
								if (!WDAPIHF.hLitRecherchePremier(WDIndirection.get("REGLTCAI"), WDIndirection.get("RC_Reference"), WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())).getBoolean())
								{
									mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("le règlement code  ").opPlus(WDAPIXmlClassic.xmlDonnee(xmlDocName.getString())).opPlus(" n'a pas de code dans Nc-Retail. Veuillez vous assurer que le type de règlement.").opPlus("\r\n").opPlus(mWD_sWording).opPlus("\r\n").opPlus(" soit créer aussi bien dans le back office que sur votre caisse.").opPlus("\r\n")));
									WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
									return new WDBooleen(false);
								}
								mWD_iIdTypeReg.setValeur(WDIndirection.get("REGLTCAI.RCCLEUNIK"));
							}
						}
					}
					WDAPIXmlClassic.xmlSuivant(xmlDocName.getString());
				}
				WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
				return new WDBooleen(true);
			}
			catch (WDException ex1)
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la procédure Set_Xml de la classe claTpvTypeReg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				// The catch also releases the document, so a failure while reading the elements
				// does not leave it open under this name.
				WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
				return new WDBooleen(false);
			}
		}
		finally{finExecMethodeClasse();}
	}

	/**
	 * Serialises the object to an XML string with a TYPEREG root and one child per field, the
	 * reverse of fWD_set_Xml. Returns an empty string when the document cannot be created or an
	 * exception occurs. A failed payment type lookup only sets the message, and the XML is still
	 * returned.
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet result = new WDChaineU();
			WDObjet xmlDocName = new WDChaineU();
			try
			{
				xmlDocName.setValeur("TYPEREG-OBJET");
				if (!WDAPIXmlClassic.xmlDocument(xmlDocName.getString()).getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du document XML d'une touche de règlement\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDChaineU("");
				}
				// TYPEREG is added with the final flag set and each field with it cleared. The
				// fields end up as the root's children, which is the shape fWD_set_Xml reads.
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "TYPEREG", "", true);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "COLORTEXT", WDAPINum.numeriqueVersChaine(mWD_iColorText).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "DISPLAYTYPE", WDAPINum.numeriqueVersChaine(mWD_iDisplayType).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "FONTSIZE", WDAPINum.numeriqueVersChaine(mWD_iFontSizeWord).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "HEIGHTSIZE", WDAPINum.numeriqueVersChaine(mWD_iHeightSize).getString(), false);
				// IDTPVTYPEREG is written even though fWD_set_Xml ignores it on import.
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "IDTPVTYPEREG", WDAPINum.numeriqueVersChaine(mWD_iIdTpvTypeReg).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "NUMBER", WDAPINum.numeriqueVersChaine(mWD_iNumber).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "PAGENUMBER", WDAPINum.numeriqueVersChaine(mWD_iPageNumber).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "WIDTHSIZE", WDAPINum.numeriqueVersChaine(mWD_iWidthSize).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "WORDPOSITION", WDAPINum.numeriqueVersChaine(mWD_iWordPosition).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "BACKCOLOR", mWD_sColorBack.getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "WORDING", mWD_sWording.getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "PAIMENTVALUE", WDAPINum.numeriqueVersChaine(mWD_mPaimentValue).getString(), false);
				// The payment type is exported by code rather than by id, looked up in the same
				// file fWD_updateIntegrity uses for this project name.
				if (WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(new WDObjet[]{new WDChaineU("NCRETAIL"), new WDChaineU("NCRETAILCONNECT"), new WDChaineU("NCRETAILMOBILE"), new WDChaineU("NCRETAILTELECOM")}))
				{
					if (!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), mWD_iIdTypeReg).getBoolean())
					{
						mWD_sMessErreur.setValeur(new WDChaineU("Impossible de trouver le type de règlement paramétré dans l'écran de caisse.\r\n").opPlus(mWD_sWording).opPlus(" défini dans l'action n°").opPlus(mWD_iNumber).opPlus(" de la page ").opPlus(mWD_iPageNumber));
					}
					// When the typereg lookup failed, hTrouve is false and TYPEREGCODE is written
					// empty instead of a value from the buffer.
					WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "TYPEREGCODE", WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean() ? WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_code").getString() : "", false);
				}
				else
				{
					if (!WDAPIHF.hLitRecherchePremier(WDIndirection.get("REGLTCAI"), WDIndirection.get("RCCLEUNIK"), mWD_iIdTypeReg).getBoolean())
					{
						mWD_sMessErreur.setValeur(new WDChaineU("Impossible de trouver le type de règlement paramétré dans l'écran de caisse.\r\n").opPlus(mWD_sWording).opPlus(" défini dans l'action n°").opPlus(mWD_iNumber).opPlus(" de la page ").opPlus(mWD_iPageNumber));
					}
					WDAPIXmlClassic.xmlAjouteFils(xmlDocName.getString(), "TYPEREGCODE", WDIndirection.get("REGLTCAI.RC_Reference").getString(), false);
				}
				WDAPIXmlClassic.XMLParent(xmlDocName.getString());
				// The string is built while the document is still open. xmlTermine then frees the
				// document before the result is returned.
				result.setValeur(WDAPIXml.xmlConstruitChaine(xmlDocName));
				WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
				return result;
			}
			catch (WDException ex1)
			{
				// This catch appends to the existing message, unlike the catch in fWD_set_Xml,
				// which replaces it.
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe claTpvTypeReg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIXmlClassic.xmlTermine(xmlDocName.getString());
				return new WDChaineU("");
			}
		}
		finally{finExecMethodeClasse();}
	}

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
