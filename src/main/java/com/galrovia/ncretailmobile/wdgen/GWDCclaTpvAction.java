/*
 * Maps one action key of the till screen (the messages call it "touche d'action spécifique de
 * l'écran de caisse") between this object, the tpvaction data file and an XML string. The fields
 * declared here sit alongside display fields inherited from GWDCclaTpvKey. fWD_initObject resets
 * all of them, fWD_updateObject fills them from a query row, fWD_updateFile writes them back as an
 * insert or an update, and fWD_set_Xml and fWD_get_Xml import and export them. The data methods
 * report success as a boolean object, except fWD_get_Xml, which returns the XML text. Failures are
 * explained through mWD_sMessErreur, which the caller reads with fWD_get_MessageErreur. Each
 * method is wrapped in initExecMethodeClasse and finExecMethodeClasse, and a finally block keeps
 * that pair matched on every return.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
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
 * Reads and writes the inherited display members (mWD_iDisplayType, mWD_sWording, mWD_ImageFond,
 * mWD_sColorBack and the others) as if they were its own, so the methods below cover both levels.
 */
class GWDCclaTpvAction extends GWDCclaTpvKey
{
	/**
	 * Key of the row in tpvaction. Zero means the action is not stored yet, and fWD_updateFile
	 * uses that to choose between hAjoute and hModifie.
	 */
	public WDObjet mWD_iIdTpvAction=new WDEntier4();
	/**
	 * Besides being stored, fWD_set_Xml passes it to GWDCclaTpvActionTrt.fWD_type_Libelle to label
	 * its LOGINCODE error message.
	 */
	public WDObjet mWD_iActionType=new WDEntier4();
	public WDObjet mWD_iDiscountNumber=new WDEntier4();
	public WDObjet mWD_sComment=new WDChaineU();
	/**
	 * Key of the linked login or seller row. Zero means none, and fWD_get_Xml then writes no
	 * LOGINCODE element.
	 */
	public WDObjet mWD_iIdLogin=new WDEntier4();
	/**
	 * Loaded from the CodeOperId column of a query row, but written to the cpcleunik item of
	 * tpvaction.
	 */
	public WDObjet mWD_iIdCodeOper=new WDEntier4();
	/**
	 * Shared error text. Most methods overwrite it, fWD_updateFile and the LOGINCODE branch of
	 * fWD_set_Xml append to it, and the not-found case of fWD_find prepends to it. A caller reads
	 * it after a false or empty result.
	 */
	private WDObjet mWD_sMessErreur=new WDChaineU();

	/**
	 * Runs fWD_initObject between the runtime's constructor bookkeeping calls. The finally closes
	 * that bookkeeping even if initialisation throws, and the boolean returned by fWD_initObject
	 * is not checked here.
	 */
	public GWDCclaTpvAction()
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

	@Override
	public WDProjet getProjet()
	{
		// The project and the element set both resolve to the same project singleton.
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected WDObjet getMembreByName(String strNomMembre_p)
	{
		// Resolves a member from its runtime name. Only these exact lowercase spellings match at
		// this level, and any other name falls through to the base class, so a new field needs an
		// entry here and one in getMembreByIndex.
		if(strNomMembre_p.equals("iidtpvaction"))
			return mWD_iIdTpvAction;
		else if(strNomMembre_p.equals("iactiontype"))
			return mWD_iActionType;
		else if(strNomMembre_p.equals("idiscountnumber"))
			return mWD_iDiscountNumber;
		else if(strNomMembre_p.equals("scomment"))
			return mWD_sComment;
		else if(strNomMembre_p.equals("iidlogin"))
			return mWD_iIdLogin;
		else if(strNomMembre_p.equals("iidcodeoper"))
			return mWD_iIdCodeOper;
		else if(strNomMembre_p.equals("smesserreur"))
			return mWD_sMessErreur;

		return super.getMembreByName(strNomMembre_p);
	}

	@Override
	protected boolean getMembreByIndex(int nNumeroMembre_p, WDClasse.Membre prop)
	{
		// Indices 0 to 6 are this class's own fields in declaration order. Higher indices belong
		// to the base class; for example, index 9 reaches base index 2.
		switch(nNumeroMembre_p)
		{
		case 0: //mWD_iIdTpvAction
			prop.m_refMembre = mWD_iIdTpvAction;
			prop.m_strNomMembre = "mWD_iIdTpvAction";
			prop.m_bStatique = false;
			prop.m_strNomMembreWL = "iIdTpvAction";
			prop.m_bSerialisable = true;
			prop.m_strNomSerialisation = null;
			prop.m_strMapping = null;
			prop.m_nOptCopie = 0;
			prop.m_nOptCopieEltTableau = 0;
			return true;
		case 1: //mWD_iActionType
			prop.m_refMembre = mWD_iActionType;
			prop.m_strNomMembre = "mWD_iActionType";
			prop.m_bStatique = false;
			prop.m_strNomMembreWL = "iActionType";
			prop.m_bSerialisable = true;
			prop.m_strNomSerialisation = null;
			prop.m_strMapping = null;
			prop.m_nOptCopie = 0;
			prop.m_nOptCopieEltTableau = 0;
			return true;
		case 2: //mWD_iDiscountNumber
			prop.m_refMembre = mWD_iDiscountNumber;
			prop.m_strNomMembre = "mWD_iDiscountNumber";
			prop.m_bStatique = false;
			prop.m_strNomMembreWL = "iDiscountNumber";
			prop.m_bSerialisable = true;
			prop.m_strNomSerialisation = null;
			prop.m_strMapping = null;
			prop.m_nOptCopie = 0;
			prop.m_nOptCopieEltTableau = 0;
			return true;
		case 3: //mWD_sComment
			prop.m_refMembre = mWD_sComment;
			prop.m_strNomMembre = "mWD_sComment";
			prop.m_bStatique = false;
			prop.m_strNomMembreWL = "sComment";
			prop.m_bSerialisable = true;
			prop.m_strNomSerialisation = null;
			prop.m_strMapping = null;
			prop.m_nOptCopie = 0;
			prop.m_nOptCopieEltTableau = 0;
			return true;
		case 4: //mWD_iIdLogin
			prop.m_refMembre = mWD_iIdLogin;
			prop.m_strNomMembre = "mWD_iIdLogin";
			prop.m_bStatique = false;
			prop.m_strNomMembreWL = "iIdLogin";
			prop.m_bSerialisable = true;
			prop.m_strNomSerialisation = null;
			prop.m_strMapping = null;
			prop.m_nOptCopie = 0;
			prop.m_nOptCopieEltTableau = 0;
			return true;
		case 5: //mWD_iIdCodeOper
			prop.m_refMembre = mWD_iIdCodeOper;
			prop.m_strNomMembre = "mWD_iIdCodeOper";
			prop.m_bStatique = false;
			prop.m_strNomMembreWL = "iIdCodeOper";
			prop.m_bSerialisable = true;
			prop.m_strNomSerialisation = null;
			prop.m_strMapping = null;
			prop.m_nOptCopie = 0;
			prop.m_nOptCopieEltTableau = 0;
			return true;
		case 6: //mWD_sMessErreur
			prop.m_refMembre = mWD_sMessErreur;
			prop.m_strNomMembre = "mWD_sMessErreur";
			prop.m_bStatique = false;
			prop.m_strNomMembreWL = "sMessErreur";
			prop.m_bSerialisable = true;
			prop.m_strNomSerialisation = null;
			prop.m_strMapping = null;
			prop.m_nOptCopie = 0;
			prop.m_nOptCopieEltTableau = 0;
			return true;
		}
		// The offset 7 must equal the number of cases above. If a field were added without raising
		// it, the base-class numbering would shift onto the wrong members.
		return super.getMembreByIndex(nNumeroMembre_p - 7, prop);

	}

	@Override
	protected WDPropriete getProprieteByName(String strNomPropriete_p)
	{
		
		return super.getProprieteByName(strNomPropriete_p);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nNumeroPropriete_p)
	{
		
		// No properties are declared at this level, so property lookups pass straight to the base
		// class with a zero offset.
		return super.getProprieteByIndex(nNumeroPropriete_p + 0);
	}

	public static void init()
	{
		// Registers the class with the runtime under the name claTpvAction. The declaration is
		// closed at once because there are no static members to set up.
		initDeclarationClasse("claTpvAction");

		finDeclarationClasse();
	}

	/**
	 * Resets every field, inherited display fields included, to its default and returns true. A
	 * runtime exception is caught here and turned into a false result with a message. The error
	 * message is cleared last, so a successful reset also discards any earlier error text.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			this.mWD_iDisplayType.setValeur(1);
			this.mWD_iPageNumber.setValeur(0);
			this.mWD_iNumber.setValeur(0);
			this.mWD_iWidthSize.setValeur(1);
			this.mWD_iHeightSize.setValeur(1);
			this.mWD_sWording.setValeur("");
			this.mWD_iWordPosition.setValeur(1);
			this.mWD_iFontSizeWord.setValeur(10);
			this.mWD_iColorText.setValeur(0);
			this.mWD_sColorBack.setValeur("");
			this.mWD_ImageFond.setValeur("");
			this.mWD_iIdTpvAction.setValeur(0);
			this.mWD_iActionType.setValeur(0);
			this.mWD_iDiscountNumber.setValeur(0);
			this.mWD_sComment.setValeur("");
			this.mWD_iIdLogin.setValeur(0);
			this.mWD_iIdCodeOper.setValeur(0);
			// Overrides the empty background set a few lines above, so a freshly reset object
			// carries this string as its background value.
			this.mWD_sColorBack.setValeur("Btn_TPV_Marron");
			this.mWD_sMessErreur.setValeur("");
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// Overwrites the message with the exception details, dropping any earlier text.
			this.mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claTpvAction \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Loads one action by its identifier. It resets the object, runs the query text supplied by a
	 * GWDCclaTpvActionTrt helper into a local data source, and copies the first row through
	 * fWD_updateObject. It returns false with a message if the reset, the query or the copy fails,
	 * or if the query returns no row.
	 */
	public WDObjet fWD_find(WDObjet xparIdAction)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDVarNonAllouee wdVarNonAllouee=WDVarNonAllouee.ref;
			WDObjet wdvarsdSource=new WDSourceDonnees();
			WDObjet wdParamxparIdAction=WDParametre.traiterParametre(xparIdAction,1,false,8);
			try
			{
				WDObjet wdvarCurFenSource=new WDInstance(new GWDCclaTpvActionTrt());
				((WDSourceDonnees)wdvarsdSource).setNomSource("sdSource");
				// Gives the data source a GUID value, so each call declares a source distinct from
				// any other.
				wdvarsdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// The reset comes first, so fields the row does not supply keep their defaults.
				// mWD_ImageFond, for example, is never set by fWD_updateObject and so stays empty
				// after a load.
				if (this.fWD_initObject().getBoolean())
				{
					((GWDCclaTpvActionTrt)wdvarCurFenSource.checkType(GWDCclaTpvActionTrt.class)).mWD_iRqIdTpvAction.setValeur(wdParamxparIdAction);
					if (!WDAPIHF.hExecuteRequeteSQL(wdvarsdSource,((GWDCclaTpvActionTrt)wdvarCurFenSource.checkType(GWDCclaTpvActionTrt.class)).fWD_get_sRqTpvActionText()).getBoolean())
					{
						// Keeps the HF error details, so the caller can see why the query text
						// failed.
						this.mWD_sMessErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une touche d'action spécifique de l'écran de caisse.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(wdvarsdSource);
					// After hLitPremier, hEnDehors is true when the result set is empty, that is,
					// when the identifier matches no row.
					if (WDAPIHF.hEnDehors(wdvarsdSource).getBoolean())
					{
						this.mWD_sMessErreur.setValeur(new WDChaineU("Touche d'action spécifique de l'écran de caisse inconnue : ").opPlus(wdParamxparIdAction).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErreur));
						// Every exit after a successful query releases the source with
						// hAnnuleDeclaration, so the result set does not stay declared after the
						// call.
						WDAPIHF.hAnnuleDeclaration(wdvarsdSource);
						return new WDBooleen(false);
					}
					else
					{
						// A failed copy keeps the message written by fWD_updateObject and still
						// releases the source before returning.
						if (!this.fWD_updateObject(wdvarsdSource).getBoolean())
						{
							WDAPIHF.hAnnuleDeclaration(wdvarsdSource);
							return new WDBooleen(false);
						}
					}
					WDAPIHF.hAnnuleDeclaration(wdvarsdSource);
					return new WDBooleen(true);
				}
				else
				{
					return new WDBooleen(false);
				}
			}
			catch(WDException e)
			{
				this.mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTpvAction \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Copies the current row of a query result into the fields by column name, so the source must
	 * already be positioned on a row; fWD_find reads the first one. The picture is not read, and
	 * the message is left unchanged on success.
	 */
	public WDObjet fWD_updateObject(WDObjet xparsdSource)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			// These column names differ from the tpvaction item names used in fWD_updateFile (for
			// example TpvActionFontSize against fontsize, and CodeOperId against cpcleunik), so
			// both lists must be changed together.
			this.mWD_iIdTpvAction.setValeur(xparsdSource.get("TpvActionId"));
			this.mWD_iDisplayType.setValeur(xparsdSource.get("TpvActionDisplayType"));
			this.mWD_iPageNumber.setValeur(xparsdSource.get("TpvActionPageNumber"));
			this.mWD_iNumber.setValeur(xparsdSource.get("TpvActionNumber"));
			this.mWD_iWidthSize.setValeur(xparsdSource.get("TpvActionWidthSize"));
			this.mWD_iHeightSize.setValeur(xparsdSource.get("TpvActionHeightSize"));
			this.mWD_sWording.setValeur(xparsdSource.get("TpvActionWording"));
			this.mWD_iWordPosition.setValeur(xparsdSource.get("TpvActionWordPosition"));
			this.mWD_iFontSizeWord.setValeur(xparsdSource.get("TpvActionFontSize"));
			this.mWD_iColorText.setValeur(xparsdSource.get("TpvActionColorText"));
			this.mWD_sColorBack.setValeur(xparsdSource.get("TpvActionColorBack"));
			this.mWD_iActionType.setValeur(xparsdSource.get("TpvActionType"));
			this.mWD_iDiscountNumber.setValeur(xparsdSource.get("TpvActionDiscountNumber"));
			this.mWD_sComment.setValeur(xparsdSource.get("TpvActionComment"));
			this.mWD_iIdLogin.setValeur(xparsdSource.get("LoginId"));
			this.mWD_iIdCodeOper.setValeur(xparsdSource.get("CodeOperId"));
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			this.mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claTpvAction \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Returns the text left by the last failure. It stays there until a later method clears or
	 * overwrites it.
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			return this.mWD_sMessErreur;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Saves the object to tpvaction, including the picture memo, which is taken from a PNG written
	 * under the given folder. A zero key creates a new record, and the new key is copied back into
	 * mWD_iIdTpvAction. Any other key updates the record holding that key. Failures append to
	 * mWD_sMessErreur and return false.
	 */
	public WDObjet fWD_updateFile(WDObjet xparPicturePath)
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet wdParamxparPicturePath=WDParametre.traiterParametre(xparPicturePath,1,false,16);
			try
			{
				// For a zero key, hRaz clears the record buffer, so items not assigned below start
				// from their defaults instead of the last record read.
				if (this.mWD_iIdTpvAction.opEgal(0))
				{
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"));
				}
				else
				{
					// For a non-zero key, this positions the file on the existing record. If no
					// record matches, the method stops before any item is touched.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"), WDAPIHF.getRubriqueSansCasseNiAccent("idtpvaction"), this.mWD_iIdTpvAction);
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvaction")).getBoolean())
					{
						this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("La touche d'action spécifique de l'écran de caisse n'existe pas : ").opPlus(this.mWD_iIdTpvAction).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				// The assignments only fill the current record buffer. Nothing is stored until
				// hAjoute or hModifie runs below.
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("displaytype").setValeur(this.mWD_iDisplayType);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("pagenumber").setValeur(this.mWD_iPageNumber);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("number").setValeur(this.mWD_iNumber);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("widthsize").setValeur(this.mWD_iWidthSize);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("heightsize").setValeur(this.mWD_iHeightSize);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("wording").setValeur(this.mWD_sWording);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("wordposition").setValeur(this.mWD_iWordPosition);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("fontsize").setValeur(this.mWD_iFontSizeWord);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("colortext").setValeur(this.mWD_iColorText);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("colorback").setValeur(this.mWD_sColorBack);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("actiontype").setValeur(this.mWD_iActionType);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("discountnumber").setValeur(this.mWD_iDiscountNumber);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("comment").setValeur(this.mWD_sComment);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("idlogin").setValeur(this.mWD_iIdLogin);
				WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("cpcleunik").setValeur(this.mWD_iIdCodeOper);
				// A valid image is saved to disk and attached as the picture memo. Otherwise the
				// memo is detached with an empty path, so saving a key that has no image removes
				// any picture it had before.
				if (this.mWD_ImageFond.getProp(EWDPropriete.PROP_VALIDE).getBoolean())
				{
					// Every save uses the same file name, Images\Enreg.PNG under the completed
					// folder path, and hAttacheMemo builds the same path again to read it back.
					// For example, folder "Data" gives Data\Images\Enreg.PNG.
					WDAPIDessin.dSauveImagePNG(this.mWD_ImageFond, WDAPIChaine.completeRep(wdParamxparPicturePath.getString()).opPlus("Images\\Enreg.PNG").getString());
					if (!WDAPIHF.hAttacheMemo(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"), WDAPIHF.getRubriqueSansCasseNiAccent("picture"), WDAPIChaine.completeRep(wdParamxparPicturePath.getString()).opPlus("Images\\Enreg.PNG").getString(), 20).getBoolean())
					{
						this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("Enregistrement impossible de l'image de la touche d'action spécifique : ").opPlus(this.mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				else if (!WDAPIHF.hAttacheMemo(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"), WDAPIHF.getRubriqueSansCasseNiAccent("picture"), "", 20).getBoolean())
				{
					this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("Suppression impossible de l'image de la touche d'action spécifique : ").opPlus(this.mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				// The same zero test as above picks add or modify. The buffer is still the one
				// prepared by hRaz or by the keyed read.
				if (this.mWD_iIdTpvAction.opEgal(0))
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"));
					// The failure of hAjoute is read from ErreurDetectee straight after the call,
					// before any other HF call can change it.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("Ajout impossible de la touche d'action spécifique de l'écran de caisse : ").opPlus(this.mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
					// Copies the key generated by the add into the object. For example, if the new
					// key is 42, a second call on the same object takes the hModifie path instead
					// of inserting a duplicate.
					this.mWD_iIdTpvAction.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tpvaction").getRubriqueSansCasseNiAccent("idtpvaction"));
				}
				else
				{
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"));
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("Modification  impossible de la touche d'action spécifique de l'écran de caisse : ").opPlus(this.mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// An exception replaces the message rather than appending to it, unlike the other
				// failure paths of this method.
				this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTpvAction \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Clears the message and then tests it. With no rule between those two steps, the result is
	 * true unless the runtime throws.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			this.mWD_sMessErreur.setValeur("");
			// sansEspace strips spaces first, so a message made only of blanks counts as empty.
			if (WDAPIChaine.sansEspace(this.mWD_sMessErreur).opDiff(""))
			{
				return new WDBooleen(false);
			}
			else
			{
				return new WDBooleen(true);
			}
		}
		catch(WDException e)
		{
			this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTpvAction \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Deletes the tpvaction record whose key is mWD_iIdTpvAction. A key with no matching record
	 * counts as success, so a repeated call still returns true; only a failed hSupprime returns
	 * false.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"), WDAPIHF.getRubriqueSansCasseNiAccent("idtpvaction"), this.mWD_iIdTpvAction);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvaction")).getBoolean())
			{
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("tpvaction"));
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					this.mWD_sMessErreur.setValeur(new WDChaineU("Suppression impossible de la touche d'action spécifique de l'écran de caisse : ").opPlus(this.mWD_iIdTpvAction).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTpvAction \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Does the same as fWD_find without running a query. The caller passes a data source already
	 * positioned on a row, such as the current row of a loop over a result set, and the object is
	 * reset and then filled from it.
	 */
	public WDObjet fWD_find_FromRq(WDObjet xparsdSource)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if (this.fWD_initObject().getBoolean())
			{
				if (!this.fWD_updateObject(xparsdSource).getBoolean())
				{
					return new WDBooleen(false);
				}
				else
				{
					return new WDBooleen(true);
				}
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		catch(WDException e)
		{
			// Puts the exception details in front of any message a nested call had already left,
			// so both are kept.
			this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTpvAction\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Validation intended to run before fWD_updateFile: the key needs either a wording or a valid
	 * background image. The message is rebuilt from empty on each call, and the result is false
	 * when a rule added text.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			this.mWD_sMessErreur.setValeur("");
			// The non-short-circuit & evaluates both sides, and opEgalSouple is the runtime's
			// loose comparison. For example, an empty wording with no valid image sets the message
			// and returns false, while wording "Cash" with no image returns true.
			if(this.mWD_sWording.opEgalSouple("") & !this.mWD_ImageFond.getProp(EWDPropriete.PROP_VALIDE).getBoolean())
				this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus("Le libellé doit être renseigné ou une image sélectionnée\r\n"));

			if (WDAPIChaine.sansEspace(this.mWD_sMessErreur).opDiff(""))
			{
				return new WDBooleen(false);
			}
			else
			{
				return new WDBooleen(true);
			}
		}
		catch(WDException e)
		{
			this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTpvAction\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Imports fields from XML in the layout fWD_get_Xml produces. The root must be ACTION, and
	 * each child element updates one field. Unknown elements are skipped, and the object is not
	 * reset first, so fields missing from the XML keep their current values. The key is never
	 * taken from the XML, and the comment is not part of the exchange.
	 */
	public WDObjet fWD_set_Xml(WDObjet xparSXML)
	{
		initExecMethodeClasse("Set_Xml");
		try
		{
			WDObjet wdvarSXMLAction=new WDChaineU();
			WDObjet wdParamxparSXML=WDParametre.traiterParametre(xparSXML,1,false,16);
			try
			{
				// Name under which the XML functions address the parsed document. Every exit path
				// calls xmlTermine with this name to release it.
				wdvarSXMLAction.setValeur("TPVACTION-OBJET");
				if (!WDAPIXmlClassic.xmlDocument(wdvarSXMLAction.getString(), wdParamxparSXML).getBoolean())
				{
					this.mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du document XML pour une touche action\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
				WDAPIXmlClassic.xmlRacine(wdvarSXMLAction.getString());
				// Rejects XML whose root element is not ACTION and releases the document before
				// returning.
				if (WDAPIXmlClassic.XMLNomElement(wdvarSXMLAction.getString()).opDiff("ACTION"))
				{
					this.mWD_sMessErreur.setValeur("Le contenu XML ne correspond pas à une touche action\r\n");
					WDAPIXmlClassic.xmlTermine(wdvarSXMLAction.getString());
					return new WDBooleen(false);
				}
				// Moves to the first child of the root. The loop then steps through the siblings
				// with xmlSuivant until xmlEnDehors reports it has passed the last one.
				WDAPIXmlClassic.xmlFils(wdvarSXMLAction.getString());
				while ((!WDAPIXmlClassic.xmlEnDehors(wdvarSXMLAction.getString()).getBoolean()))
				{
					WDObjet wdvarLastElement=WDAPIXmlClassic.XMLNomElement(wdvarSXMLAction.getString());
					if (wdvarLastElement.opEgal("ACTIONTYPE"))
					{
						// Numeric elements go through val. For example, <FONTSIZE>12</FONTSIZE>
						// sets mWD_iFontSizeWord to 12, while BACKCOLOR and WORDING are copied as
						// text.
						this.mWD_iActionType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("COLORTEXT"))
					{
						this.mWD_iColorText.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("DISPLAYTYPE"))
					{
						this.mWD_iDisplayType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("FONTSIZE"))
					{
						this.mWD_iFontSizeWord.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("HEIGHTSIZE"))
					{
						this.mWD_iHeightSize.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("IDTPVACTION"))
					{
						// The identifier is not imported
					}
					else if (wdvarLastElement.opEgal("NUMBER"))
					{
						this.mWD_iNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("PAGENUMBER"))
					{
						this.mWD_iPageNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("WIDTHSIZE"))
					{
						this.mWD_iWidthSize.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("WORDPOSITION"))
					{
						this.mWD_iWordPosition.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("BACKCOLOR"))
					{
						this.mWD_sColorBack.setValeur(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString()));
					}
					else if (wdvarLastElement.opEgal("WORDING"))
					{
						this.mWD_sWording.setValeur(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString()));
					}
					else if (wdvarLastElement.opEgal("DISCOUNTNUM"))
					{
						this.mWD_iDiscountNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())));
					}
					else if (wdvarLastElement.opEgal("LOGINCODE"))
					{
						// Chooses the seller table by the upper-cased project name. For the listed
						// names, the code is looked up in login.lo_code; otherwise it is looked up
						// in VENDEUR.VD_CODE through indirection. A code with no match aborts the
						// whole import. The error text uses mWD_iActionType and mWD_sWording,
						// which hold imported values only if those elements came before LOGINCODE,
						// as they do in fWD_get_Xml output.
						if(WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(new WDObjet[]{new WDChaineU("NCRETAIL"),new WDChaineU("NCRETAILCONNECT"),new WDChaineU("NCRETAILMOBILE"),new WDChaineU("NCRETAILTELECOM")}))
						{
							if (!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("lo_code"), WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())).getBoolean())
							{
								this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("L'action  ").opPlus(GWDCclaTpvActionTrt.fWD_type_Libelle(this.mWD_iActionType)).opPlus(" n'a pas de code utilisateur. Veuillez vous assurer que le vendeur.").opPlus("\r\n").opPlus(this.mWD_sWording).opPlus("\r\n").opPlus(" soit créer aussi bien dans le back office que sur votre caisse.").opPlus("\r\n")));
								WDAPIXmlClassic.xmlTermine(wdvarSXMLAction.getString());
								return new WDBooleen(false);
							}
							// The XML carries the seller's code, and the object stores the
							// matching local row key found by the search.
							this.mWD_iIdLogin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("idlogin"));
						}
						else
						{
							if (!WDAPIHF.hLitRecherchePremier(WDIndirection.get("VENDEUR"), WDIndirection.get("VD_CODE"), WDAPIXmlClassic.xmlDonnee(wdvarSXMLAction.getString())).getBoolean())
							{
								this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("L'action  ").opPlus(GWDCclaTpvActionTrt.fWD_type_Libelle(this.mWD_iActionType)).opPlus(" n'a pas de code utilisateur. Veuillez vous assurer que le vendeur.").opPlus("\r\n").opPlus(this.mWD_sWording).opPlus("\r\n").opPlus(" soit créer aussi bien dans le back office que sur votre caisse.").opPlus("\r\n")));
								WDAPIXmlClassic.xmlTermine(wdvarSXMLAction.getString());
								return new WDBooleen(false);
							}
							this.mWD_iIdLogin.setValeur(WDIndirection.get("VENDEUR.VDCLEUNIK"));
						}
					}
					// Advancing at the end of each iteration, including for skipped elements,
					// keeps the loop from repeating the same element.
					WDAPIXmlClassic.xmlSuivant(wdvarSXMLAction.getString());
				}
				WDAPIXmlClassic.xmlTermine(wdvarSXMLAction.getString());
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// Releases the document on an exception too, so a failed import does not leave it
				// open.
				this.mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la procédure Set_Xml de la classe claTpvAction\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(wdvarSXMLAction.getString());
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Exports the fields as XML text under an ACTION root. It returns an empty string and sets the
	 * message if the document cannot be created or the linked seller cannot be found. The comment,
	 * picture and code-operator fields are not exported.
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet wdvarSXMLAction=new WDChaineU();
			WDObjet wdvarSResultat=new WDChaineU();
			try
			{
				// Name under which the XML functions address the document being built.
				wdvarSResultat.setValeur("ACTION-OBJET");
				if (!WDAPIXmlClassic.xmlDocument(wdvarSResultat.getString()).getBoolean())
				{
					this.mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du document XML d'une touche action\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDChaineU("");
				}
				else
				{
					// ACTION is added with the flag set and the fields with it clear, so the
					// fields become children of ACTION. XMLParent below climbs back up before the
					// text is built.
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "ACTION", "", true);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "ACTIONTYPE", WDAPINum.numeriqueVersChaine(this.mWD_iActionType).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "COLORTEXT", WDAPINum.numeriqueVersChaine(this.mWD_iColorText).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "DISPLAYTYPE", WDAPINum.numeriqueVersChaine(this.mWD_iDisplayType).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "FONTSIZE", WDAPINum.numeriqueVersChaine(this.mWD_iFontSizeWord).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "HEIGHTSIZE", WDAPINum.numeriqueVersChaine(this.mWD_iHeightSize).getString(), false);
					// IDTPVACTION is exported, but fWD_set_Xml ignores it on import.
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "IDTPVACTION", WDAPINum.numeriqueVersChaine(this.mWD_iIdTpvAction).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "NUMBER", WDAPINum.numeriqueVersChaine(this.mWD_iNumber).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "PAGENUMBER", WDAPINum.numeriqueVersChaine(this.mWD_iPageNumber).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "WIDTHSIZE", WDAPINum.numeriqueVersChaine(this.mWD_iWidthSize).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "WORDPOSITION", WDAPINum.numeriqueVersChaine(this.mWD_iWordPosition).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "DISCOUNTNUM", WDAPINum.numeriqueVersChaine(this.mWD_iDiscountNumber).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "BACKCOLOR", this.mWD_sColorBack.getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "WORDING", this.mWD_sWording.getString(), false);
					// LOGINCODE is written only when a login is linked. The lookup uses the same
					// project-name switch as fWD_set_Xml but searches by key, and it writes the
					// code that the import side resolves back into a local key.
					if (this.mWD_iIdLogin.opDiff(0))
					{
						if(WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(new WDObjet[]{new WDChaineU("NCRETAIL"),new WDChaineU("NCRETAILCONNECT"),new WDChaineU("NCRETAILMOBILE"),new WDChaineU("NCRETAILTELECOM")}))
						{
							if (!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), this.mWD_iIdLogin).getBoolean())
							{
								// Overwrites the message with the wording, action number and page,
								// and releases the document before returning an empty string.
								this.mWD_sMessErreur.setValeur(new WDChaineU("Impossible de trouver le vendeur  ").opPlus(this.mWD_sWording).opPlus(" défini dans l'action N°").opPlus(this.mWD_iNumber).opPlus(" de la page ").opPlus(this.mWD_iPageNumber));
								WDAPIXmlClassic.xmlTermine(wdvarSResultat.getString());
								return new WDChaineU("");
							}
							WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "LOGINCODE", WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_code").getString(), false);
						}
						else 
						{
							if (!WDAPIHF.hLitRecherchePremier(WDIndirection.get("VENDEUR"), WDIndirection.get("VDCLEUNIK"), this.mWD_iIdLogin).getBoolean())
							{
								this.mWD_sMessErreur.setValeur(new WDChaineU("Impossible de trouver le vendeur  ").opPlus(this.mWD_sWording).opPlus(" défini dans l'action N°").opPlus(this.mWD_iNumber).opPlus(" de la page ").opPlus(this.mWD_iPageNumber));
								WDAPIXmlClassic.xmlTermine(wdvarSResultat.getString());
								return new WDChaineU("");
							}
							WDAPIXmlClassic.xmlAjouteFils(wdvarSResultat.getString(), "LOGINCODE", WDIndirection.get("VENDEUR.VD_CODE").getString(), false);
						}
					}
					WDAPIXmlClassic.XMLParent(wdvarSResultat.getString());
					// Builds the text from the whole document and then releases it. The result is
					// held in wdvarSXMLAction until the return below.
					wdvarSXMLAction.setValeur(WDAPIXml.xmlConstruitChaine(wdvarSResultat));
					WDAPIXmlClassic.xmlTermine(wdvarSResultat.getString());
				}
			}
			catch(WDException e)
			{
				// Appends to any existing message and releases the document before returning an
				// empty string.
				this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe claTpvAction\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIXmlClassic.xmlTermine(wdvarSResultat.getString());
				return new WDChaineU("");
			}

			// Reached only after the success branch; the failure branches return an empty string
			// earlier.
			return wdvarSXMLAction;

		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Overrides the base-class hook with an empty body, so only the bookkeeping calls run.
	 */
	@Override
	public void fWD_oldInitObject()
	{
		initExecMethodeClasse("oldInitObject");
		finExecMethodeClasse();
	}

	/**
	 * Reports a fixed HF context mode value to the runtime for this class.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * Empty, as no resources outside the runtime field objects are held.
	 */
	@Override
	protected void destructeur()
	{
	}

}
