/*
 * Maps one record of the fidelcustcateg data file onto a runtime class: three integer keys plus an
 * error text that every method appends to or resets when something fails. Methods report success
 * as a boolean object and leave the explanation in sMessErr, which callers read through
 * Get_sMessErr. Find and Find_FromRq both start with InitObject and then copy a row's columns in
 * through UpdateObject; UpdateFile and DeleteFile write the current field values back to the file.
 * Get_Xml and Set_Xml carry only the customer category, as its code rather than its id, so the
 * link survives between databases whose ids differ.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaFidelCustCateg extends WDClasse
{
	/**
	 * Holds the record's own key; 0 means not yet stored, which makes UpdateFile add a row instead
	 * of modifying one.
	 */
	public WDObjet mWD_iIdFidelCustCateg = new WDEntier4();
	public WDObjet mWD_iIdCustCategory = new WDEntier4();
	public WDObjet mWD_iIdFidel = new WDEntier4();
	/**
	 * Error text collected across calls; not cleared by UpdateObject or Find, so earlier messages
	 * remain unless InitObject runs.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();

	public GWDCclaFidelCustCateg()
	{
		// The begin/end calls must pair, so the finally block closes the constructor context even
		// if InitObject throws.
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

	@Override
	protected WDObjet getMembreByName(String strNomMembreWL)
	{

		// Names are compared with case-sensitive equals against lowercase literals, so callers
		// must pass the member name already lowercased; anything unmatched goes to the base class.
		if(strNomMembreWL.equals("iidfidelcustcateg"))
		{
			return mWD_iIdFidelCustCateg;
		}
		else if(strNomMembreWL.equals("iidcustcategory"))
		{
			return mWD_iIdCustCategory;
		}
		else if(strNomMembreWL.equals("iidfidel"))
		{
			return mWD_iIdFidel;
		}
		else if(strNomMembreWL.equals("smesserr"))
		{
			return mWD_sMessErr;
		}

		return super.getMembreByName(strNomMembreWL);
	}
	@Override
	protected boolean getMembreByIndex(int _nPosMembre, WDClasse.Membre _membre)
	{
		// Positions 0 to 3 are this class's own members in declaration order; each case fills the
		// descriptor and returns true.
		switch(_nPosMembre)
		{
			case 0:
				_membre.m_refMembre = mWD_iIdFidelCustCateg;
				_membre.m_strNomMembre = "mWD_iIdFidelCustCateg";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdFidelCustCateg";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				_membre.m_refMembre = mWD_iIdCustCategory;
				_membre.m_strNomMembre = "mWD_iIdCustCategory";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCustCategory";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				_membre.m_refMembre = mWD_iIdFidel;
				_membre.m_strNomMembre = "mWD_iIdFidel";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdFidel";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				_membre.m_refMembre = mWD_sMessErr;
				_membre.m_strNomMembre = "mWD_sMessErr";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sMessErr";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
		}

		// Shifts the index past the four local members before asking the base class, e.g. position
		// 5 becomes position 1 there.
		return super.getMembreByIndex(_nPosMembre-4, _membre);
	}

	@Override
	protected WDPropriete getProprieteByName(String strNomPropriete)
	{

		return super.getProprieteByName(strNomPropriete);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int _nPosPropriete)
	{

		// The class declares no properties of its own, so the index is passed through unshifted.
		return super.getProprieteByIndex(_nPosPropriete-0);
	}
	public static void init()
	{
		// Registers the class under its runtime name; the declaration must be closed by the
		// following call.
		initDeclarationClasse("claFidelCustCateg");
		finDeclarationClasse();
	}
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			// Resets every field, including the error text, so a later lookup starts from a blank
			// object.
			mWD_iIdFidelCustCateg.setValeur(0);
			mWD_iIdCustCategory.setValeur(0);
			mWD_iIdFidel.setValeur(0);
			mWD_sMessErr.setValeur("");


			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


	public WDObjet fWD_updateObject(WDObjet req)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			// Reads columns by name from any record-like source, the Find data source or a
			// caller's request, and converts each with val, so a missing or non-numeric column
			// yields a number rather than an error.
			mWD_iIdFidelCustCateg.setValeur(WDAPIChaine.val(req.get("FidelCustCategId")));
			mWD_iIdCustCategory.setValeur(WDAPIChaine.val(req.get("CustCategoryId")));
			mWD_iIdFidel.setValeur(WDAPIChaine.val(req.get("FidelId")));

			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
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
	 * Resets the object, then fills it from the caller's record; stops at the first step that
	 * reports false.
	 */
	public WDObjet fWD_find_FromRq(WDObjet req)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if(!(this.fWD_initObject().getBoolean()))
			{
				return new WDBooleen(false);
			}
			else
			{
				if(!(this.fWD_updateObject(req).getBoolean()))
				{
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_find(WDObjet mWD_iIdFidelCustCateg_dup)
	{
		initExecMethodeClasse("Find");
		try
		{
			// The result variable and the query object are declared up front so the inner catch
			// can still cancel the data source.
			WDVarNonAllouee lD_result = WDVarNonAllouee.ref;
			WDObjet lWD_rqxClaFidelCustCategTrt = null;
			WDObjet wD_sourceDonnees = new WDSourceDonnees();
			// Normalises the incoming id parameter before it is copied into the query object.
			mWD_iIdFidelCustCateg_dup = WDParametre.traiterParametre(mWD_iIdFidelCustCateg_dup, 1, true, 8);
			try
			{
				lWD_rqxClaFidelCustCategTrt = new WDInstance(new GWDCclaFidelCustCategTrt());
				((WDSourceDonnees)wD_sourceDonnees).setNomSource("sdSource");
				// Names the data source with a freshly generated GUID so concurrent queries do not
				// share a source name.
				wD_sourceDonnees.setValeur(WDAPIDiversSTD.donneGUID(0));
				if(!(this.fWD_initObject().getBoolean()))
				{
					return new WDBooleen(false);
				}
				else
				{
					// The query text is built by the helper class from the id stored in it, so the
					// id must be set before the text is requested.
					lWD_rqxClaFidelCustCategTrt.checkType(GWDCclaFidelCustCategTrt.class).mWD_iRqFidelCustCategId.setValeur(mWD_iIdFidelCustCateg_dup);
					if(!(WDAPIHF.hExecuteRequeteSQL(wD_sourceDonnees, lWD_rqxClaFidelCustCategTrt.checkType(GWDCclaFidelCustCategTrt.class).fWD_get_sRqFidelCustCategText()).getBoolean()))
					{
						// A failed query shows a dialog with the database error detail instead of
						// filling sMessErr, then reports false.
						WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des associations entre catégorie de client et opération de fidélité", new String[] { WDAPIHF.hErreurInfo().getString() });
						return new WDBooleen(false);
					}
					else
					{
						// Reads the first row only; when the result is empty the source is
						// positioned outside, which is treated as an unknown id.
						WDAPIHF.hLitPremier(wD_sourceDonnees);
						if(WDAPIHF.hEnDehors(wD_sourceDonnees).getBoolean())
						{
							mWD_sMessErr.setValeur(new WDChaineU("Association entre catégorie de client et opération de fidélité inconnue : ").opPlus(mWD_iIdFidelCustCateg_dup).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
							// Every exit after the query succeeds cancels the data source
							// declaration, releasing the result set on both success and failure.
							WDAPIHF.hAnnuleDeclaration(wD_sourceDonnees);
							return new WDBooleen(false);
						}
						else
						{
							if(!(this.fWD_updateObject(wD_sourceDonnees).getBoolean()))
							{
								WDAPIHF.hAnnuleDeclaration(wD_sourceDonnees);
								return new WDBooleen(false);
							}
							else
							{
								WDAPIHF.hAnnuleDeclaration(wD_sourceDonnees);
								return new WDBooleen(true);
							}
						}
					}
				}
			}

			catch(WDException e)
			{
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				WDAPIHF.hAnnuleDeclaration(wD_sourceDonnees);
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	// Adds a new record when the id is 0, otherwise modifies the existing one
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet lWD_bAjout = new WDBooleen();
			try
			{
				// On the add path the file buffer is reset so columns not set below start from
				// their defaults.
				if(mWD_iIdFidelCustCateg.opEgal(0))
				{
					lWD_bAjout.setValeur(true);
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg"));
				}
				else
				{
					// On the modify path the existing row must be located first, because hModifie
					// writes over the current record; an id that is absent stops here with a
					// message appended to sMessErr.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidelcustcateg"), mWD_iIdFidelCustCateg);
					if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg")).getBoolean())
					{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("L'association entre catégorie de client et opération de fidélité n'existe pas : ").opPlus(mWD_iIdFidelCustCateg).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				// These two assignments fill the buffer for both paths, after the reset or the
				// lookup above.
				WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg").getRubriqueSansCasseNiAccent("idfidel").setValeur(mWD_iIdFidel);	
				WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg").getRubriqueSansCasseNiAccent("idcustcategory").setValeur(mWD_iIdCustCategory);		


				if(lWD_bAjout.getBoolean())
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg"));
					// Errors are detected through the global error flag rather than the call's
					// return value; the message is appended after any earlier sMessErr content.
					if(WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible de l'association entre catégorie de client et opération de fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
					// Reads the key back from the current record after the add, so the object
					// carries the id now stored in the file and a second UpdateFile call modifies
					// rather than adds again.
					mWD_iIdFidelCustCateg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg").getRubriqueSansCasseNiAccent("idfidelcustcateg"));
				}
				else
				{
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg"));
					if(WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification  impossible de l'association entre catégorie de client et opération de fidélité \r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			// Clears the error text before the check, so the result depends only on what this
			// method itself adds.
			mWD_sMessErr.setValeur("");
			if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			// Looks up the row by the object's key; when no row matches the method still returns
			// true, so deleting an absent record counts as success.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidelcustcateg"), mWD_iIdFidelCustCateg);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg")).getBoolean())
			{
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("fidelcustcateg"));
				if(WDObjet.ErreurDetectee.getBoolean())
				{
					// Unlike the catch below, this message replaces sMessErr rather than prefixing
					// earlier text.
					mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible de l'association entre catégorie de client et opération de fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			// Same shape as UpdateIntegrity: the error text is reset and then tested.
			mWD_sMessErr.setValeur("");
			if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet lWD_sResultat = new WDChaineU();
			WDObjet lWD_sNomDocumentXml = new WDChaineU();
			try
			{
				// The document name is a handle shared by the XML calls below and must be released
				// with xmlTermine on every path that opened it.
				lWD_sNomDocumentXml.setValeur("FIDELCUST-OBJET");
				if(WDAPIXmlClassic.xmlDocument(lWD_sNomDocumentXml.getString()).getBoolean())
				{
					WDAPIXmlClassic.xmlAjouteFils(lWD_sNomDocumentXml.getString(), "FIDELCUSTCATEG", "", true);
					// Looks up the category by the stored id; when no category row matches, the
					// CustCategCode child is omitted and the XML holds only the FIDELCUSTCATEG
					// element.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("custcategory"), WDAPIHF.getRubriqueSansCasseNiAccent("idcustcategory"), mWD_iIdCustCategory);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("custcategory")).getBoolean())
					{
						WDAPIXmlClassic.xmlAjouteFils(lWD_sNomDocumentXml.getString(), "CustCategCode", WDAPIHF.getFichierSansCasseNiAccent("custcategory").getRubriqueSansCasseNiAccent("code").getString(), false);
					}
					lWD_sResultat.setValeur(WDAPIXml.xmlConstruitChaine(lWD_sNomDocumentXml));
					WDAPIXmlClassic.xmlTermine(lWD_sNomDocumentXml.getString());
				}
				else
				{
					// Failure to create the document is reported by a dialog and an empty string,
					// not through sMessErr.
					WDAPIDialogue.erreur(new WDChaineU("Création impossible du document XML des association aux types de client d'une opération\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
					return new WDChaineU("");
				}
				return lWD_sResultat;
			}
			catch(WDException e)
			{
				// Appends to sMessErr and releases the document before returning an empty string.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIXmlClassic.xmlTermine(lWD_sNomDocumentXml.getString());
				return new WDChaineU("");
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_set_Xml(WDObjet mWD_sContenuXML)
	{
		initExecMethodeClasse("Set_Xml");
		try
		{
			WDObjet lWD_sNomDocumentXml = new WDChaineU();
			WDVarNonAllouee lD_sIdentifiantElementXML = WDVarNonAllouee.ref;
			WDObjet lWD_sCode = new WDChaineU();
			mWD_sContenuXML = WDParametre.traiterParametre(mWD_sContenuXML, 1, false, 16);
			WDObjet lWD_cObjClaCustCategory = null;
			try
			{
				lWD_sNomDocumentXml.setValeur("FIDELCUST-OBJET");
				lWD_cObjClaCustCategory = new WDInstance(new GWDCclaCustCategory());
				// Parses the caller's XML text into a document under the same handle name used by
				// Get_Xml.
				if(WDAPIXmlClassic.xmlDocument(lWD_sNomDocumentXml.getString(), mWD_sContenuXML).getBoolean())
				{
					WDAPIXmlClassic.xmlRacine(lWD_sNomDocumentXml.getString());
					// The root element must be FIDELCUSTCATEG; any other root releases the
					// document and returns false with the message replacing sMessErr.
					if(WDAPIXmlClassic.XMLNomElement(lWD_sNomDocumentXml.getString()).opDiff("FIDELCUSTCATEG"))
					{
						mWD_sMessErr.setValeur("Le contenu XML ne correspond pas à une ligne d'opération de fidélisation\r\n");
						WDAPIXmlClassic.xmlTermine(lWD_sNomDocumentXml.getString());
						return new WDBooleen(false);
					}
					// Walks the root's children in order; elements other than CustCategCode are
					// skipped, and if several appear the last non-blank one sets the category.
					WDAPIXmlClassic.xmlFils(lWD_sNomDocumentXml.getString());
					while(!WDAPIXmlClassic.xmlEnDehors(lWD_sNomDocumentXml.getString()).getBoolean())
					{
						if(WDAPIXmlClassic.XMLNomElement(lWD_sNomDocumentXml.getString()).opEgal("CustCategCode"))
						{
							// The code is trimmed, so a value of " A1 " is looked up as "A1", and
							// a blank value leaves iIdCustCategory unchanged.
							lWD_sCode.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(lWD_sNomDocumentXml.getString())));
							if(lWD_sCode.opDiff(""))
							{
								// Creates the customer category when its code is not known yet
								if(!(lWD_cObjClaCustCategory.checkType(GWDCclaCustCategory.class).fWD_find2(lWD_sCode).getBoolean()))
								{
									lWD_cObjClaCustCategory.checkType(GWDCclaCustCategory.class).fWD_initObject();
									// A new category uses its code as its wording too, since the
									// XML carries nothing else to describe it.
									lWD_cObjClaCustCategory.checkType(GWDCclaCustCategory.class).mWD_sCode.setValeur(lWD_sCode);
									lWD_cObjClaCustCategory.checkType(GWDCclaCustCategory.class).mWD_sWording.setValeur(lWD_sCode);
									if(!(lWD_cObjClaCustCategory.checkType(GWDCclaCustCategory.class).fWD_updateFile().getBoolean()))
									{
										// Builds the message from the category object's own error
										// text and releases the document before failing.
										mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible du type de client ").opPlus(lWD_sCode).opPlus("\r\n").opPlus(lWD_cObjClaCustCategory.checkType(GWDCclaCustCategory.class).fWD_get_sMessErr()).opPlus("\r\n").opPlus("Veuillez contacter le service Hot-Line du logiciel."));
										WDAPIXmlClassic.xmlTermine(lWD_sNomDocumentXml.getString());
										return new WDBooleen(false);
									}
								}
								// Only the category id is set from XML; the record key and
								// iIdFidel keep whatever values the object already held.
								mWD_iIdCustCategory.setValeur(lWD_cObjClaCustCategory.checkType(GWDCclaCustCategory.class).mWD_iIdCustCategory);
							}
						}
						WDAPIXmlClassic.xmlSuivant(lWD_sNomDocumentXml.getString());
					}
					WDAPIXmlClassic.xmlTermine(lWD_sNomDocumentXml.getString());
				}
				else
				{
					mWD_sMessErr.setValeur(new WDChaineU("Création impossible du document XML pour une ligne d'opération\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// This catch replaces sMessErr rather than prefixing earlier text as the other
				// methods do.
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la procédure Set_Xml de la classe claFidelCustCateg\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(lWD_sNomDocumentXml.getString());
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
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
