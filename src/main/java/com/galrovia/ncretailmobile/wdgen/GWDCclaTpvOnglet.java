/*
 * Models one tab of the sales screen. The fields come from GWDCclaTpvKey, plus this class's own id
 * and error message, and the class moves a tab between the tpvonglet file, query rows and XML.
 * initObject resets the fields to defaults, and find and find_FromRq call it before filling the
 * fields from a row through updateObject. updateIntegrity, updateFile, deleteIntegrity and
 * deleteFile check, store or remove the record, while get_Xml and set_Xml carry the tab together
 * with the article keys that belong to it. The fWD_ methods other than get_MessageErreur catch
 * WDException and report failure through their returned boolean or empty string. They leave the
 * reason in mWD_sMessErreur, and each body sits between initExecMethodeClasse and
 * finExecMethodeClasse, closed in finally.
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
import fr.pcsoft.wdjava.core.EWDPropriete;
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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Adds, to the key fields inherited from GWDCclaTpvKey, the database id of the tab and an error
 * text that the methods share.
 */
class GWDCclaTpvOnglet extends GWDCclaTpvKey
{
	// Declaration des membres
	public WDObjet	mWD_iIdTpvOnglet = new WDEntier4();
	/**
	 * Error text written by failing methods. initObject, deleteIntegrity and updateIntegrity clear
	 * it first, whereas updateFile and get_Xml append to what it already holds, so messages can
	 * pile up across calls.
	 */
	private WDObjet	mWD_sMessErreur = new WDChaineU();

	public GWDCclaTpvOnglet()
	{
		super();
		// The begin/end pair around initObject is closed in finally so it stays balanced even if
		// initialisation throws. A new object therefore starts with the defaults of initObject.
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
		// Both the project and the element set resolve to the same GWDPNcRetailMobile instance.
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected void destructeur()
	{
	}

	@Override
	protected WDObjet getMembreByName(String info)
	{
		// Names arrive in lower case, and any name not owned here is looked up in the parent
		// class.
		if (info.equals("iidtpvonglet"))
			return mWD_iIdTpvOnglet;
		if (info.equals("smesserreur"))
			return mWD_sMessErreur;
		else
			return super.getMembreByName(info);
	}

	/**
	 * Description des membres de la classe, les indices suivants sont
	 * transmis à la classe claTpvKey.
	 */
	@Override
	protected boolean getMembreByIndex(int indice, // Numéro de l'attribut.
										WDClasse.Membre infoObjet)
	{
		// Indices 0 and 1 are this class's members, and higher ones are shifted down by 2 before
		// going to the parent. For example, index 5 here is parent index 3. Adding a member here
		// means renumbering the cases and changing that offset.
		switch (indice)
		{
		// iIdTpvOnglet
		case 0:
		{
			infoObjet.m_refMembre = this.mWD_iIdTpvOnglet;
			infoObjet.m_strNomMembre = "mWD_iIdTpvOnglet";
			infoObjet.m_bStatique = false;
			infoObjet.m_strNomMembreWL = "iIdTpvOnglet";
			infoObjet.m_bSerialisable = true;
			infoObjet.m_strNomSerialisation = null;
			infoObjet.m_strMapping = null;
			infoObjet.m_nOptCopie = 0;
			infoObjet.m_nOptCopieEltTableau = 0;
			return true;
		}

		// sMessErreur
		case 1:
		{
			infoObjet.m_refMembre = this.mWD_sMessErreur;
			infoObjet.m_strNomMembre = "mWD_sMessErreur";
			infoObjet.m_bStatique = false;
			infoObjet.m_strNomMembreWL = "sMessErreur";
			infoObjet.m_bSerialisable = true;
			infoObjet.m_strNomSerialisation = null;
			infoObjet.m_strMapping = null;
			infoObjet.m_nOptCopie = 0;
			infoObjet.m_nOptCopieEltTableau = 0;
			return true;
		}

		default:
			return super.getMembreByIndex(indice - 2, infoObjet);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String nomAttribut)
	{
		return super.getProprieteByName(nomAttribut);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int indice)
	{
		// Aucune propriété dans cette classe
		return super.getProprieteByIndex(indice + 0);
	}

	// Déclarations des méthodes
	/**
	 * Classe claTpvOnglet
	 * 
	 */
	public static void init()
	{
		// Déclaration de la classe
		initDeclarationClasse("claTpvOnglet");

		finDeclarationClasse();
	}

	/**
	 * Classe claTpvOnglet.InitObject
	 * L'Initialisation de l'objet Onglet de l'écran de vente
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			// Default layout: display type 1, page 0, number 0 and a size of 1 by 1. It is
			// followed by empty wording, word position 1, font size 10, text colour 0 and an empty
			// background image.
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

			// An id of 0 marks the object as not stored, so a later updateFile adds a record.
			this.mWD_iIdTpvOnglet.setValeur(0);
			// This second assignment overrides the empty colour set above, so a freshly
			// initialised tab ends up with "Btn_TPV_Orange" as its back colour.
			this.mWD_sColorBack.setValeur("Btn_TPV_Orange");

			// L'initialisation a fonctionnée.
			mWD_sMessErreur.setValeur("");

			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			// On an exception, the message is replaced by the method name plus exceptionInfo, and
			// false tells the caller to read get_MessageErreur.
			mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claTpvOnglet \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.Find
	 * Trouver un onglet de l'écran de vente dans la base de données
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_find(
							// Identifiant de l'onglet de l'écran de vente dans la base de données
							WDObjet paramId)
	{
		initExecMethodeClasse("Find");
		
		try
		{
			WDObjet id = WDVarNonAllouee.ref;

			WDObjet sqlSource = new WDSourceDonnees(); 
			id = WDParametre.traiterParametre(paramId, 1, false, 8);
			

			try
			{
				// A new GWDCclaTpvOngletTrt instance supplies the SQL text. The wanted id is
				// stored in its mWD_iRqIdTpvOnglet member before the text is requested from it.
				WDObjet trt = new WDInstance(new GWDCclaTpvOngletTrt());

				((WDSourceDonnees) sqlSource).setNomSource("sdSource");
				// The source named sdSource is given the value returned by donneGUID, a new GUID
				// on each call.
				sqlSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// init struture de travail d'un onglet.
				if (!fWD_initObject().getBoolean())
					return new WDBooleen(false);
				// Identifiant de l'onglet recherché dans la base de données
				((GWDCclaTpvOngletTrt) trt.checkType(GWDCclaTpvOngletTrt.class)).mWD_iRqIdTpvOnglet.setValeur(id);

				// If the query cannot run, the message carries the HFSQL error text from
				// hErreurInfo and false is returned.
				if (!WDAPIHF.hExecuteRequeteSQL(sqlSource, trt.checkType(GWDCclaTpvOngletTrt.class).fWD_get_sRqTpvOngletText()).getBoolean())
				{
					mWD_sMessErreur
									.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un onglet de l'écran de caisse.\r\n")
														.opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				else
				{
					// Access to the TpvOnglet by look sqlSource.
					WDAPIHF.hLitPremier(sqlSource);
					// Only the first row is used. hEnDehors right after hLitPremier means the
					// query returned no row, so no tab has this id.
					if (WDAPIHF.hEnDehors(sqlSource).getBoolean())
					{
						// The text embeds the searched id; for id 42 it reads "Onglet de l'écran
						// de caisse inconnu : 42" followed by a line break.
						mWD_sMessErreur.setValeur(new WDChaineU("Onglet de l'écran de caisse inconnu : ").opPlus(id).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo())
															.opPlus("\r\n").opPlus(mWD_sMessErreur));

						WDAPIHF.hAnnuleDeclaration(sqlSource);
						return new WDBooleen(false);
					}
					else
					{
						// Fields are refilled from the current row, replacing the defaults set by
						// initObject. The id field is taken from the TpvOngletId column, not from
						// the parameter.
						if (!fWD_updateObject(sqlSource).getBoolean())
						{
							WDAPIHF.hAnnuleDeclaration(sqlSource);
							return new WDBooleen(false);
						}
						// The query declaration is cancelled on both the success exit and the
						// updateObject-failure exit.
						WDAPIHF.hAnnuleDeclaration(sqlSource);
						return new WDBooleen(true);
					}
				}
			}
			catch (WDException e)
			{
				mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTpvOnglet \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.UpdateObject
	 * Mise à jour de l'onglet de l'écran de vente à partir de la base de données
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_updateObject(
									// Onglet de l'écran de vente
									WDObjet enreg)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			// Columns are copied one by one in this order. If a read throws, the fields already
			// copied keep their new values and false is returned. mWD_ImageFond has no column
			// here, and the TpvOngletFontSize column feeds mWD_iFontSizeWord.
			mWD_iIdTpvOnglet.setValeur(enreg.get("TpvOngletId")); // IdTpvOnglet
			mWD_iDisplayType.setValeur(enreg.get("TpvOngletDisplayType"));
			mWD_iPageNumber.setValeur(enreg.get("TpvOngletPageNumber"));
			mWD_iNumber.setValeur(enreg.get("TpvOngletNumber"));
			mWD_iWidthSize.setValeur(enreg.get("TpvOngletWidthSize"));
			mWD_iHeightSize.setValeur(enreg.get("TpvOngletHeightSize"));
			mWD_sWording.setValeur(enreg.get("TpvOngletWording"));
			mWD_iWordPosition.setValeur(enreg.get("TpvOngletWordPosition"));
			mWD_iFontSizeWord.setValeur(enreg.get("TpvOngletFontSize"));
			mWD_iColorText.setValeur(enreg.get("TpvOngletColorText"));
			mWD_sColorBack.setValeur(enreg.get("TpvOngletColorBack"));

			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claTpvOnglet \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.Get_MessageErreur
	 * Le message d'erreur
	 * Valeur de retour : une chaîne de caractères.
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			// Returns the text left by the last method that wrote it. Some methods clear it at the
			// start and others append to it.
			return mWD_sMessErreur;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.UpdateFile
	 * Mettre à jour l'onglet de l'écran de vente dans la base de données
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_updateFile(
									// Ajout ou modification de l'onglet
									WDObjet ajout)
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet bModif = WDVarNonAllouee.ref;
			bModif = WDParametre.traiterParametre(ajout, 1, false, 16);


			try
			{

				// For id 0, hRaz empties the tpvonglet record buffer for a new record. Otherwise
				// the stored record is searched by idtpvonglet, so that it becomes the current
				// record for hModifie below.
				if (mWD_iIdTpvOnglet.opEgal(0))
				{
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet"));
				}
				else
				{

					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtpvonglet"), mWD_iIdTpvOnglet);
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet")).getBoolean())
					{
						// The missing-record text is appended to the current message rather than
						// replacing it.
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("L'onglet de l'écran de caisse n'existe pas : ").opPlus(mWD_iIdTpvOnglet).opPlus("\r\n"));
						return new WDBooleen(false);
					}

				}

				// Column values are written only after the reset or the read, because doing it
				// before would let that step overwrite them. No column is assigned from
				// mWD_ImageFond.
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("displaytype")
						.setValeur(mWD_iDisplayType);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("pagenumber")
						.setValeur(mWD_iPageNumber);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("number")
						.setValeur(mWD_iNumber);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("widthsize")
						.setValeur(mWD_iWidthSize);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("heightsize")
						.setValeur(mWD_iHeightSize);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("wording")
						.setValeur(mWD_sWording);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("wordposition")
						.setValeur(mWD_iWordPosition);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("fontsize")
						.setValeur(mWD_iFontSizeWord);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("colortext")
						.setValeur(mWD_iColorText);
				WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("colorback")
						.setValeur(mWD_sColorBack);


				// The same id test is repeated; the id has not changed since the first test, so
				// the add branch matches the hRaz branch.
				if (mWD_iIdTpvOnglet.opEgal(0))
				{
					// Ajout de l'onglet

					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet"));
					// Failure of hAjoute is detected through ErreurDetectee. The message names the
					// tab by its wording and adds hErreurInfo.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Ajout impossible de l'onglet de l'écran de caisse : ").opPlus(mWD_sWording).opPlus("\r\n")
											.opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
						return new WDBooleen(false);
					}
					// After a successful add, the idtpvonglet column holds the id of the new
					// record. Copying it back makes a later updateFile modify that record instead
					// of adding another.
					mWD_iIdTpvOnglet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet").getRubriqueSansCasseNiAccent("idtpvonglet"));

				}
				else
				{
					// Modification de l'onglet

					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet"));
					// A failed hModifie is reported the same way as a failed add, with the wording
					// and hErreurInfo appended.
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Modification  impossible de l'onglet de l'écran de caisse : ").opPlus(mWD_sWording).opPlus("\r\n")
											.opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch (WDException e)
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTpvOnglet \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.DeleteIntegrity
	 * Vérifier si l'onglet de l'écran de vente n'est pas utilisé dans l'écran de vente
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			// The message is cleared first so that only problems found by this check decide the
			// result.
			mWD_sMessErreur.setValeur("");
			
			// L'onglet ne doit plus avoir de touches articles
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idtpvonglet"), mWD_iIdTpvOnglet);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")).getBoolean())
			{
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("L'onglet a des touches articles associées\r\n"));
				
			}
			
			// sansEspace trims the message, so a message made only of spaces still gives true.
			if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
			{
				return new WDBooleen(false);
			}
			else
				return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTpvOnglet \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.DeleteFile
	 * Supprimer un onglet de l'écran de vente manuellement
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{

			// When no record has this id, nothing is deleted and true is returned. The tpvarticle
			// check lives in deleteIntegrity, a separate call, and is not made here.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtpvonglet"), mWD_iIdTpvOnglet);
			
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet")).getBoolean())
			{
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("tpvonglet"));
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					// On a failed hSupprime, the message is replaced by the id and hErreurInfo,
					// not appended.
					mWD_sMessErreur.setValeur(
														new WDChaineU("Suppression impossible de l'onglet de l'écran de caisse : ").opPlus(mWD_iIdTpvOnglet).opPlus(
																												"\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTpvOnglet \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.Find_FromRq
	 * Trouver un onglet de l'écran de vente dans la requête de la base de données.
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_find_FromRq(
									// Requête de sélection d'un onglet de l'écran de vente
									WDObjet rqExterne)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			
			// The object is reset, then filled from whatever row the caller's query is positioned
			// on. The caller owns that query and its position, and nothing is read or cancelled
			// here.
			if (!fWD_initObject().getBoolean()) {
				// Erreur lors de l'init.
				return new WDBooleen(false);
			}
			
			if (!fWD_updateObject(rqExterne).getBoolean()) {
				// Erreur lors de la mise à jour depuis la requête.
				return new WDBooleen(false);
			}
			
			return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTpvOnglet\r\n").opPlus(WDAPIVM.exceptionInfo())
								.opPlus("\r\n").opPlus(mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.UpdateIntegrity
	 * Vérifier les contraintes de mise à jour pour l'onglet de l'écran de vente
	 * Valeur de retour : un booléen.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			this.mWD_sMessErreur.setValeur("");
			// Entrer dans mWD_sMessErreur le message d'erreur si la mise à jour ne peut pas se faire
			
			if (mWD_sWording.opEgalSouple("") & !mWD_ImageFond.getProp(EWDPropriete.PROP_VALIDE).getBoolean())
			{
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le libellé doit être renseigné ou une image sélectionnée\r\n"));
			}
			

			// As in deleteIntegrity, a trimmed non-empty message means at least one rule failed.
			if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
			{
				return new WDBooleen(false);
			}
			else
				return new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTpvOnglet\r\n").opPlus(WDAPIVM.exceptionInfo())
								.opPlus("\r\n").opPlus(mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Classe claTpvOnglet.Get_Xml
	 * Donne le contenu de l'onglet de l'écran de vente sous la forme d'un document XML
	 * 
	 *  <ONGLET>
	 *  	<COLORTEXT>XX</COLORTEXT>
	 *  	<DISPLAYTYPE>XX</DISPLAYTYPE>
	 *  	<FONTSIZE>XX</FONTSIZE>
	 *  	<HEIGHTSIZE>XX</HEIGHTSIZE>
	 *  	<IDTPVONGLET>XX</IDTPVONGLET>
	 *  	<NUMBER>XX</NUMBER>
	 *  	<PAGENUMBER>XX</PAGENUMBER>
	 *  	<WIDTHSIZE>XX</WIDTHSIZE>
	 *  	<WORDPOSITION>XX</WORDPOSITION>
	 *  	<BACKCOLOR>XX</BACKCOLOR>
	 *  	<WORDING>XX</WORDING>
	 *  	<ARTICLES>
	 *  		(documents XML des touches articles)
	 *  	</ARTICLES>
	 *  </ONGLET>
	 * 
	 * Valeur de retour : une chaîne vide en cas d'erreur.
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet xmlArticle = new WDChaineU();
			WDObjet sSortie = new WDChaineU();
			WDObjet sqlSource = WDVarNonAllouee.ref;
			WDObjet sqlTrt = WDVarNonAllouee.ref;
			WDObjet sqlArticle = new WDSourceDonnees();

			WDObjet xmlService = new WDChaineU();

			WDObjet article = new WDChaineU();

			try
			{

				// ONGLET-OBJET is the handle name for every later xml call on the main document.
				xmlService.setValeur("ONGLET-OBJET");

				WDObjet xmlArticle2 = new WDInstance(new GWDCclaTpvArticle());

				WDObjet requete = new WDInstance(new GWDCclaTpvArticleTrt());

				((WDSourceDonnees) sqlArticle).setNomSource("sdArticle");
				// The article source sdArticle is given a new GUID as its value, as in find.
				sqlArticle.setValeur(WDAPIDiversSTD.donneGUID(0));

				article.setValeur("ARTICLE-ONGLET");

				// If the document cannot be created, nothing is built and an empty string signals
				// the error. After this point, every return path calls xmlTermine on ONGLET-OBJET.
				if (!WDAPIXmlClassic.xmlDocument(xmlService.getString()).getBoolean())
				{
					// Erreur de création du document XML
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du document XML d'une touche onglet\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDChaineU("");
				}

				// Passing true moves the current position onto the new ONGLET node, so the
				// following children added with false all land under it.
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "ONGLET", "", true);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "COLORTEXT", WDAPINum.numeriqueVersChaine(mWD_iColorText).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "DISPLAYTYPE", WDAPINum.numeriqueVersChaine(mWD_iDisplayType).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "FONTSIZE", WDAPINum.numeriqueVersChaine(mWD_iFontSizeWord).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "HEIGHTSIZE", WDAPINum.numeriqueVersChaine(mWD_iHeightSize).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "IDTPVONGLET", WDAPINum.numeriqueVersChaine(mWD_iIdTpvOnglet).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "NUMBER", WDAPINum.numeriqueVersChaine(mWD_iNumber).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "PAGENUMBER", WDAPINum.numeriqueVersChaine(mWD_iPageNumber).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "WIDTHSIZE", WDAPINum.numeriqueVersChaine(mWD_iWidthSize).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "WORDPOSITION", WDAPINum.numeriqueVersChaine(mWD_iWordPosition).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "BACKCOLOR", mWD_sColorBack.getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "WORDING", mWD_sWording.getString(), false);

				// Et on ajoute les touches articles qui composent l'onglet.
				WDAPIXmlClassic.xmlAjouteFils(xmlService.getString(), "ARTICLES", "", true);

				((GWDCclaTpvArticleTrt) requete.checkType(GWDCclaTpvArticleTrt.class)).mWD_iRqIdTpvOnglet.setValeur(mWD_iIdTpvOnglet);
				// The article query is filtered by this tab's id, which was set on the
				// GWDCclaTpvArticleTrt helper just before.
				if (!WDAPIHF.hExecuteRequeteSQL(sqlArticle, new WDEntier4(0), requete.checkType(GWDCclaTpvArticleTrt.class).fWD_get_sRqTpvArticleText()).getBoolean())
				{
					mWD_sMessErreur.setValeur(
														new WDChaineU(
																					"Impossible d'initialiser la requête des articles appartenant à un onglet dans l'écran de vente.\r\n")
																									.opPlus(WDAPIHF.hErreurInfo()));
					WDAPIXmlClassic.xmlTermine(xmlService.getString());
					return new WDChaineU("");
				}

				IWDParcours ListeEnregistrements = null;

				try
				{
					// pourTout walks every row returned in sdArticle.
					ListeEnregistrements = WDParcoursFichier.pourTout(sqlArticle, null, true);
					while (ListeEnregistrements.testParcours())
					{
						// A failing find_FromRq only copies the article's message, and the loop
						// still asks that article for its XML.
						if (!xmlArticle2.checkType(GWDCclaTpvArticle.class).fWD_find_FromRq(sqlArticle).getBoolean())
							mWD_sMessErreur.setValeur(
														xmlArticle2.checkType(
																				GWDCclaTpvArticle.class)
																		.fWD_get_MessageErreur());

						xmlArticle.setValeur(xmlArticle2.checkType(GWDCclaTpvArticle.class).fWD_get_Xml());
						
						// An empty article XML aborts the whole build. The article's message is
						// shown in an error dialog and the result is an empty string.
						if (xmlArticle.opEgalSouple(""))
						{
							WDAPIDialogue.erreur(xmlArticle2.checkType(GWDCclaTpvArticle.class).fWD_get_MessageErreur().getString());
							WDAPIXmlClassic.xmlTermine(xmlService.getString());
							return new WDChaineU("");
						}
						else
						{
							// Each article string is parsed into its own document ARTICLE-ONGLET
							// and inserted into the main one. That document is then terminated so
							// the same name can be reused for the next row.
							if (!WDAPIXmlClassic.xmlDocument(article.getString(), xmlArticle).getBoolean())
							{
								WDAPIDialogue.erreur(new WDChaineU("Création impossible du document XML de l'onglet ").opPlus(xmlArticle2.checkType(GWDCclaTpvKey.class).mWD_sWording)
													.getString());
								WDAPIXmlClassic.xmlTermine(xmlService.getString());
								return new WDChaineU("");
							}
							else
							{
								if (!WDAPIXmlClassic.xmlInsereDocument(xmlService.getString(), article.getString(), 16).getBoolean())
								{
									WDAPIDialogue.erreur(
											new WDChaineU("Ajout impossible du document XML de l'onglet ").opPlus(xmlArticle2.checkType(GWDCclaTpvKey.class).mWD_sWording)
																.opPlus(" dans le document XML Global").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo())
																.getString());
									WDAPIXmlClassic.xmlTermine(article.getString());
									WDAPIXmlClassic.xmlTermine(xmlService.getString());
									return new WDChaineU("");
								}
								WDAPIXmlClassic.xmlTermine(article.getString());
							}
						}
					}
				}
				finally
				{
					// Runs on every exit from the loop, including the early returns, so the
					// traversal is ended and the article query declaration is cancelled.
					if (ListeEnregistrements != null)
					{
						ListeEnregistrements.finParcours();
					}
					WDAPIHF.hAnnuleDeclaration(sqlArticle);

				}

				// The position moves up to the parent before the whole document is turned into a
				// string.
				WDAPIXmlClassic.XMLParent(xmlService.getString());

				// La construction du XML.

				sSortie.setValeur(WDAPIXml.xmlConstruitChaine(xmlService));

				// The main document is released before its built string is returned.
				WDAPIXmlClassic.xmlTermine(xmlService.getString());
				return sSortie;
			}
			catch (WDException e)
			{
				// The exception text is appended to the existing message, so an article message
				// copied during the loop is kept before it.
				mWD_sMessErreur.setValeur(mWD_sMessErreur
															.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe claTpvOnglet\r\n"))
															.opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(xmlService.getString());
				return new WDChaineU("");
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/*
	 * Alimente l'onglet et ses touches articles à partir d'un document XML.
	 * Les touches articles sont rangées dans le tableau associatif par
	 * "numéro de page + tabulation + numéro".
	 * 
	 * Retour : Ok = true sinon false
	 * error = mWD_sMessErreur
	 */
	public WDObjet fWD_set_Xml(
								// Contenu de l'onglet de l'écran de vente sous la forme d'un document XML
								WDObjet xml, WDObjet articles)
	{
		initExecMethodeClasse("Set_Xml");
		try
		{

			WDObjet xmlService = new WDChaineU();
			WDObjet sXmlArticle = new WDChaineU();
			WDObjet nomElement = WDVarNonAllouee.ref;

			// The tab's fields are only overwritten, never reset here. Elements missing from the
			// XML keep their current values, so callers wanting defaults call initObject first.
			xml = WDParametre.traiterParametre(xml, 1, false, 16);

			// articles is taken as an associative array of GWDCclaTpvArticle, and parsed article
			// keys are stored into it.
			articles = WDParametre.traiterParametreTableauAssociatif(articles, 2, false, 37, GWDCclaTpvArticle.class);

			try
			{

				xmlService.setValeur("TPVONGLET-OBJET");
				WDObjet xmlArticle = new WDInstance(new GWDCclaTpvArticle());

				// The incoming text is parsed into a document named TPVONGLET-OBJET. A parse
				// failure returns false with erreurInfo in the message.
				if (!WDAPIXmlClassic.xmlDocument(xmlService.getString(), xml).getBoolean())
				{
					// Erreur de création du document XML
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du document XML pour une touche onglet\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}

				WDAPIXmlClassic.xmlRacine(xmlService.getString());
				// The root must be named ONGLET, the root that get_Xml writes. Any other root is
				// refused before any field is touched.
				if (WDAPIXmlClassic.XMLNomElement(xmlService.getString()).opDiff("ONGLET"))
				{
					mWD_sMessErreur.setValeur("Le contenu XML ne correspond pas à une touche onglet\r\n");
					WDAPIXmlClassic.xmlTermine(xmlService.getString());
					return new WDBooleen(false);
				}


				// Walks the children of ONGLET in order. Element names not listed below are
				// skipped by the xmlSuivant at the end of the loop.
				WDAPIXmlClassic.xmlFils(xmlService.getString());
				{
					while (!WDAPIXmlClassic.xmlEnDehors(xmlService.getString()).getBoolean())
					{
						nomElement = WDAPIXmlClassic.XMLNomElement(xmlService.getString());
						// Attribut
						if (nomElement.opEgal("COLORTEXT"))
						{
							// val turns the element text into a number before it is stored in the
							// numeric field.
							this.mWD_iColorText.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("DISPLAYTYPE"))
						{
							this.mWD_iDisplayType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("FONTSIZE"))
						{
							this.mWD_iFontSizeWord.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("HEIGHTSIZE"))
						{
							this.mWD_iHeightSize.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("IDTPVONGLET"))
						{
							// L'identifiant n'est pas repris du XML.
						}
						else if (nomElement.opEgal("NUMBER"))
						{
							this.mWD_iNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("PAGENUMBER"))
						{
							this.mWD_iPageNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("WIDTHSIZE"))
						{
							this.mWD_iWidthSize.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("WORDPOSITION"))
						{
							this.mWD_iWordPosition.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlService.getString())));
						}
						else if (nomElement.opEgal("BACKCOLOR"))
						{
							// BACKCOLOR and WORDING are text fields, so their element text is
							// stored as is, without val.
							this.mWD_sColorBack.setValeur(WDAPIXmlClassic.xmlDonnee(xmlService.getString()));
						}
						else if (nomElement.opEgal("WORDING"))
						{
							this.mWD_sWording.setValeur(WDAPIXmlClassic.xmlDonnee(xmlService.getString()));
						}
						else if (nomElement.opEgal("ARTICLES"))
						{
							WDAPIXmlClassic.xmlFils(xmlService.getString()); // On positionne sur articles
							while (!WDAPIXmlClassic.xmlEnDehors(xmlService.getString()).getBoolean())
							{
								// Builds the text of the current element under ARTICLES so it can
								// be handed to the article's own set_Xml.
								sXmlArticle.setValeur(WDAPIXml.xmlConstruitChaine(xmlService, 1));
								// Empty texts are skipped. A parsed article is stored under page
								// number, tab and number; for example, page 2 and number 5 give
								// the key "2\t5". A second article with the same page and number
								// is assigned to the same element.
								if (!sXmlArticle.opEgalSouple(""))
								{
									// The same article instance is reset and refilled for each
									// element, so values from the previous article do not leak
									// into the next one.
									xmlArticle.checkType(GWDCclaTpvArticle.class).fWD_initObject();
									if (!xmlArticle.checkType(GWDCclaTpvArticle.class).fWD_set_Xml(sXmlArticle).getBoolean())
									{
										// On a failing article, the article's message replaces
										// this one and false is returned. Articles already stored
										// stay in the array.
										mWD_sMessErreur.setValeur(
																	xmlArticle.checkType(
																							GWDCclaTpvArticle.class)
																					.fWD_get_MessageErreur());
										WDAPIXmlClassic.xmlTermine(xmlService.getString());
										return new WDBooleen(false);
									}
									else
										// L'article est rangé dans le tableau associatif par page et numéro.

										articles.get(
														xmlArticle.checkType(
																				GWDCclaTpvKey.class).mWD_iPageNumber
																										.opPlus("\t")
																										.opPlus(xmlArticle
																															.checkType(GWDCclaTpvKey.class)
																															.mWD_iNumber))
												.setValeur(xmlArticle);
								}
								// Moves to the next article element inside ARTICLES. Once past the
								// last one, xmlEnDehors ends the inner loop.
								WDAPIXmlClassic.xmlSuivant(xmlService.getString());
							}
							// On sort de Articles.
							WDAPIXmlClassic.XMLParent(xmlService.getString());
						}

						// Moves to the next child of ONGLET. This also runs after ARTICLES, once
						// the position is back at that element.
						WDAPIXmlClassic.xmlSuivant(xmlService.getString());
					}
				}

				// The parsed document is released once all children have been read.
				WDAPIXmlClassic.xmlTermine(xmlService.getString());
				return new WDBooleen(true);
			}
			catch (WDException e)
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la procédure Set_Xml de la classe claTpvOnglet\r\n").opPlus(WDAPIVM.exceptionInfo())
									.opPlus("\r\n"));
				// The document is also released on an exception, after the message has been set.
				WDAPIXmlClassic.xmlTermine(xmlService.getString());
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	// Accès au contexte de la classe
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

}
