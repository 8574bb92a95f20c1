/*
 * Keeps one record of the "fidelcad" HF data file in member fields: it loads the record by key or
 * from a query row, writes it back as an add or a modify, deletes it, checks its linked fields and
 * converts it to and from an XML string. fWD_initObject resets the members and fWD_updateObject
 * copies them from a record or query row; fWD_find, fWD_deleteFile and fWD_find_FromRq use both.
 * fWD_updateFile writes the members back. Failures are reported by a false or empty return, with
 * the text left in mWD_sMessageErreur, which callers read through fWD_get_sMessageErreur. Each
 * method wraps its body in initExecMethodeClasse/finExecMethodeClasse inside try/finally, so the
 * runtime's method context is closed even on early returns and exceptions.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaFidelPresent extends WDClasse
{
	/**
	 * Key of the fidelcad record; the value 0 means the object has no stored record yet, and
	 * fWD_updateFile then adds one instead of modifying.
	 */
	public WDObjet mWD_iIdFidelCad=new WDEntier4();
	public WDObjet mWD_iFd_NbPoint=new WDEntier4();
	public WDObjet mWD_iIdFidel=new WDEntier4();
	public WDObjet mWD_iIdArticle=new WDEntier4();
	public WDObjet mWD_sArticleCode=new WDChaineU();
	/**
	 * When true, fWD_deleteFile and fWD_updateFile show the hourglass and set the next window
	 * title; it is set through fWD_putTrace and reset to false by fWD_initObject.
	 */
	private WDObjet mWD_bTrace=new WDBooleen();
	/**
	 * Error text for the last failure; fWD_updateIntegrity, fWD_get_Xml and the catch of
	 * fWD_updateObject add to the existing text, while most other paths overwrite it, and only
	 * fWD_initObject clears it.
	 */
	private WDObjet mWD_sMessageErreur=new WDChaineU();

	public GWDCclaFidelPresent()
	{
		// Opens the constructor context so that fWD_initObject runs inside it; the finally closes
		// it even if initialisation throws.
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

	public WDProjet getProjet()
	{
		return (GWDPNcRetailMobile.getInstance());
	}
	public IWDEnsembleElement getEnsemble()
	{
		return (GWDPNcRetailMobile.getInstance());
	}

	/**
	 * Matches names with equals against lower-case strings, so callers must pass the name already
	 * lower-cased; any other name is passed on to the superclass.
	 */
	protected WDObjet getMembreByName(String pStrName)
	{
		if (pStrName.equals("iidfidelcad"))
			return (mWD_iIdFidelCad);
		if (pStrName.equals("ifd_nbpoint"))
			return (mWD_iFd_NbPoint);
		if (pStrName.equals("iidfidel"))
			return (mWD_iIdFidel);
		if (pStrName.equals("iidarticle"))
			return (mWD_iIdArticle);
		if (pStrName.equals("sarticlecode"))
			return (mWD_sArticleCode);
		if (pStrName.equals("btrace"))
			return (mWD_bTrace);
		if (pStrName.equals("smessageerreur"))
			return (mWD_sMessageErreur);
		return super.getMembreByName(pStrName);
	}

	/**
	 * Indices 0 to 6 describe this class's members in declaration order; any other index is
	 * shifted down by 7 for the superclass, so pi=9 asks the parent for its index 2.
	 */
	protected boolean getMembreByIndex(int pi, Membre pMembre)
	{
		switch(pi)
		{
			case 0:
				pMembre.m_refMembre=mWD_iIdFidelCad;
				pMembre.m_strNomMembre="mWD_iIdFidelCad";
				pMembre.m_bStatique=false;
				pMembre.m_strNomMembreWL="iIdFidelCad";
				pMembre.m_bSerialisable=true;
				pMembre.m_strNomSerialisation=null;
				pMembre.m_strMapping=null;
				pMembre.m_nOptCopie=0;
				pMembre.m_nOptCopieEltTableau=0;
				return true;
			case 1:
				pMembre.m_refMembre=mWD_iFd_NbPoint;
				pMembre.m_strNomMembre="mWD_iFd_NbPoint";
				pMembre.m_bStatique=false;
				pMembre.m_strNomMembreWL="iFd_NbPoint";
				pMembre.m_bSerialisable=true;
				pMembre.m_strNomSerialisation=null;
				pMembre.m_strMapping=null;
				pMembre.m_nOptCopie=0;
				pMembre.m_nOptCopieEltTableau=0;
				return true;
			case 2:
				pMembre.m_refMembre=mWD_iIdFidel;
				pMembre.m_strNomMembre="mWD_iIdFidel";
				pMembre.m_bStatique=false;
				pMembre.m_strNomMembreWL="iIdFidel";
				pMembre.m_bSerialisable=true;
				pMembre.m_strNomSerialisation=null;
				pMembre.m_strMapping=null;
				pMembre.m_nOptCopie=0;
				pMembre.m_nOptCopieEltTableau=0;
				return true;
			case 3:
				pMembre.m_refMembre=mWD_iIdArticle;
				pMembre.m_strNomMembre="mWD_iIdArticle";
				pMembre.m_bStatique=false;
				pMembre.m_strNomMembreWL="iIdArticle";
				pMembre.m_bSerialisable=true;
				pMembre.m_strNomSerialisation=null;
				pMembre.m_strMapping=null;
				pMembre.m_nOptCopie=0;
				pMembre.m_nOptCopieEltTableau=0;
				return true;
			case 4:
				pMembre.m_refMembre=mWD_sArticleCode;
				pMembre.m_strNomMembre="mWD_sArticleCode";
				pMembre.m_bStatique=false;
				pMembre.m_strNomMembreWL="sArticleCode";
				pMembre.m_bSerialisable=true;
				pMembre.m_strNomSerialisation=null;
				pMembre.m_strMapping=null;
				pMembre.m_nOptCopie=0;
				pMembre.m_nOptCopieEltTableau=0;
				return true;
			case 5:
				pMembre.m_refMembre=mWD_bTrace;
				pMembre.m_strNomMembre="mWD_bTrace";
				pMembre.m_bStatique=false;
				pMembre.m_strNomMembreWL="bTrace";
				pMembre.m_bSerialisable=true;
				pMembre.m_strNomSerialisation=null;
				pMembre.m_strMapping=null;
				pMembre.m_nOptCopie=0;
				pMembre.m_nOptCopieEltTableau=0;
				return true;
			case 6:
				pMembre.m_refMembre=mWD_sMessageErreur;
				pMembre.m_strNomMembre="mWD_sMessageErreur";
				pMembre.m_bStatique=false;
				pMembre.m_strNomMembreWL="sMessageErreur";
				pMembre.m_bSerialisable=true;
				pMembre.m_strNomSerialisation=null;
				pMembre.m_strMapping=null;
				pMembre.m_nOptCopie=0;
				pMembre.m_nOptCopieEltTableau=0;
				return true;
		}
		// The shift by 7 must track the number of cases above; adding a member without updating it
		// would make the parent entries overlap.
		return super.getMembreByIndex(pi-7, pMembre);
	}

	protected WDPropriete getProprieteByName(String pStrName)
	{
		return super.getProprieteByName(pStrName);
	}

	protected WDPropriete getProprieteByIndex(int pi)
	{
		// The class declares no properties of its own, so every index goes to the superclass
		// unchanged.
		return super.getProprieteByIndex(0+ pi);
	}

	public static void init()
	{
		// Registers the class under the name "claFidelPresent" with the runtime.
		initDeclarationClasse("claFidelPresent");
		finDeclarationClasse();
	}

	/**
	 * Resets every member to 0, "" or false, including the error message and the trace flag, and
	 * returns true in every case; fWD_find_FromRq tests that result.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdFidelCad.setValeur(0);
			mWD_iFd_NbPoint.setValeur(0);
			mWD_iIdFidel.setValeur(0);
			mWD_iIdArticle.setValeur(0);
			mWD_sArticleCode.setValeur("");
			mWD_bTrace.setValeur(false);
			mWD_sMessageErreur.setValeur("");
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Copies four fields by name from pFCadeau, which callers pass either as the fidelcad file
	 * buffer (fWD_find, fWD_deleteFile) or as a query row (fWD_find_FromRq).
	 */
	public WDObjet fWD_updateObject(WDObjet pFCadeau)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdFidelCad.setValeur(pFCadeau.get("IDFIDELCAD"));
			mWD_iFd_NbPoint.setValeur(pFCadeau.get("FD_NBPOINT"));
			mWD_iIdFidel.setValeur(pFCadeau.get("IDFIDEL"));
			mWD_iIdArticle.setValeur(pFCadeau.get("IDARTICLE"));
			// ArticleCode is read inside its own try: any WDException there is swallowed and
			// reset, so a source without that field still returns true and keeps the previous
			// mWD_sArticleCode.
			try
			{
				mWD_sArticleCode.setValeur(pFCadeau.get("ArticleCode"));
			}
			catch(WDException e27)
			{
			}
			finally
			{
				WDException.reset();
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// Puts the new error text in front of the existing message, so earlier messages stay
			// at the end.
			mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateObject de la classe claFidelCad\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public void fWD_clear()
	{
		initExecMethodeClasse("Clear");
		try
		{
			fWD_initObject();
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * With a non-zero id, the record is searched for and the members are loaded from it before
	 * deletion; with 0, the current mWD_iIdFidelCad is searched for and the members are not
	 * reloaded. In both cases hSupprime deletes the record that was just found.
	 */
	public WDObjet fWD_deleteFile(WDObjet pIIdFidelCadASuprimer, WDObjet pSPreciseTitre)
	{
		initExecMethodeClasse("DeleteFile");
		// Records whether the hourglass was switched on, so the finally block switches it off only
		// in that case, including after early returns.
		boolean bSablier = false;
		try
		{
			WDObjet lSTitre=new WDChaineU();
			try
			{
				if (pIIdFidelCadASuprimer.opDiff(0))
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"),WDAPIHF.getRubriqueSansCasseNiAccent("idfidelcad"),pIIdFidelCadASuprimer);
					if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean())
					{
						mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Le cadeau ")).opPlus(pIIdFidelCadASuprimer).opPlus(" n'existe pas"));
						return new WDBooleen(false);
					}
					fWD_updateObject(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"));
				}
				else
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"),WDAPIHF.getRubriqueSansCasseNiAccent("idfidelcad"),mWD_iIdFidelCad);
					if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean())
					{
						mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Le cadeau ")).opPlus(mWD_iIdFidelCad).opPlus(" n'existe pas"));
						return new WDBooleen(false);
					}
				}
				lSTitre.setValeur(pSPreciseTitre.opPlus("Suppression d'un cadeau - "));
				if (mWD_bTrace.getBoolean())
				{
					WDAPIDivers.sablier(new WDBooleen(true).getInt());
					bSablier = true;
					WDAPIFenetre.titreSuivant(lSTitre.getString());
				}
				if (mWD_bTrace.getBoolean())
				{
					// The title is set a second time with a longer text built from lSTitre, so two
					// titreSuivant calls are made when tracing is on.
					WDAPIFenetre.titreSuivant(lSTitre.opPlus("Suppression d'un cadeau").getString());
				}
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"));
				// Only lock, duplicate and integrity errors are tested after the delete; when any
				// of them is set, the method returns false with the HF error details.
				if ( (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Suppression impossible d'un cadeau \r\n")).opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			catch(WDException e)
			{
				// An exception from any HF call replaces the message with the exception details
				// instead of adding to it.
				mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode DeleteFile de la classe claFidelCad\r\n")).opPlus(WDAPIVM.exceptionInfo(1)));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			if (bSablier) {
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
			}
			finExecMethodeClasse();
		}
	}

	/**
	 * Overloads that default the id to 0, which deletes the record for the current
	 * mWD_iIdFidelCad, and the title prefix to "".
	 */
	public WDObjet fWD_deleteFile()
	{
		return fWD_deleteFile(new WDEntier4(0),new WDChaineU(""));
	}
	public WDObjet fWD_deleteFile(WDObjet pIIdFidelCadASuprimer)
	{
		return fWD_deleteFile(pIIdFidelCadASuprimer,new WDChaineU(""));
	}

	/**
	 * With a non-zero id, the record is searched for and false is returned if it is missing. With
	 * 0, no search is done and the members are loaded from whatever record the fidelcad buffer
	 * currently holds. True is returned whatever fWD_updateObject returns.
	 */
	public WDObjet fWD_find(WDObjet pIIdFidelCadARetrouver)
	{
		initExecMethodeClasse("Find");
		try
		{
			if (pIIdFidelCadARetrouver.opDiff(0))
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"),WDAPIHF.getRubriqueSansCasseNiAccent("idfidelcad"),pIIdFidelCadARetrouver);
				if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean())
				{
					return new WDBooleen(false);
				}
			}
			// The reset before loading keeps values from an earlier record, such as sArticleCode,
			// out of the reloaded object.
			fWD_initObject();
			fWD_updateObject(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"));
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_find()
	{
		return fWD_find(new WDEntier4(0));
	}

	/**
	 * Returns the member object itself rather than a new string.
	 */
	public WDObjet fWD_get_sMessageErreur()
	{
		initExecMethodeClasse("Get_sMessageErreur");
		try
		{
			return mWD_sMessageErreur;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public void fWD_putTrace(WDObjet pBvaleur)
	{
		initExecMethodeClasse("PutTrace");
		try
		{
			// Converts the caller's argument before storing it in the trace flag.
			WDObjet lBvaleur=WDParametre.traiterParametre(pBvaleur, 1, false, 1);
			mWD_bTrace.setValeur(lBvaleur);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Saves the members to fidelcad. When the id is 0, the buffer is cleared and a record is
	 * added, and the new key is read back into mWD_iIdFidelCad, so the next call modifies instead
	 * of adding again. Otherwise the record is searched for again and modified. mWD_sArticleCode
	 * is not written to the file.
	 */
	public WDObjet fWD_updateFile(WDObjet pSLibelle)
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet lSTitre=new WDChaineU();
			try
			{
				lSTitre.setValeur(pSLibelle);
				if (mWD_bTrace.getBoolean())
				{
					WDAPIDivers.sablier(new WDBooleen(true).getInt());
					WDAPIFenetre.titreSuivant(lSTitre.getString());
				}
				if (mWD_bTrace.getBoolean())
				{
					WDAPIFenetre.titreSuivant(lSTitre.opPlus("Enregistrement d'un cadeau").getString());
				}
				if (mWD_iIdFidelCad.opEgal(0))
				{
					// hRaz clears the buffer so that no fields from a previously read record are
					// carried into the new one.
					if (! WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean())
					{
						mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Création impossible d'un cadeau pour l'instant.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
				else
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"),WDAPIHF.getRubriqueSansCasseNiAccent("idfidelcad"),mWD_iIdFidelCad);
					// A missing record here means it was deleted after this object loaded it, and
					// the method fails instead of adding it again.
					if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean())
					{
						mWD_sMessageErreur.setValeur("Modification impossible d'un cadeau.\r\nL'enregistrement a été supprimé par un autre poste.");
						return new WDBooleen(false);
					}
				}
				WDAPIHF.getFichierSansCasseNiAccent("fidelcad").getRubriqueSansCasseNiAccent("idfidelcad").setValeur(mWD_iIdFidelCad);
				WDAPIHF.getFichierSansCasseNiAccent("fidelcad").getRubriqueSansCasseNiAccent("fd_nbpoint").setValeur(mWD_iFd_NbPoint);
				WDAPIHF.getFichierSansCasseNiAccent("fidelcad").getRubriqueSansCasseNiAccent("idfidel").setValeur(mWD_iIdFidel);
				WDAPIHF.getFichierSansCasseNiAccent("fidelcad").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle);
				if (mWD_iIdFidelCad.opEgal(0))
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"));
					if ( (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean())
					{
						mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Ajout impossible d'un cadeau.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
					mWD_iIdFidelCad.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidelcad").getRubriqueSansCasseNiAccent("idfidelcad"));
				}
				else
				{
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"));
					if ( (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean())
					{
						mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Modification impossible d'un cadeau.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// Exceptions replace the whole message with the exception details.
				mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Overload with an empty title prefix.
	 */
	public WDObjet fWD_updateFile()
	{
		return fWD_updateFile(new WDChaineU(""));
	}

	/**
	 * Adds one line to the message for each rule that fails: the article must be non-zero and
	 * exist in "article", and the point count must be non-zero. Because lines are added to the
	 * existing text, a message left from an earlier failure also makes this return false. Example:
	 * iIdArticle=0 and iFd_NbPoint=5 on a cleared object add one line, so the result is false.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			if (mWD_iIdArticle.opEgal(0))
			{
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("L'article doit être renseigné\r\n"));
			}
			else
			{
				// This search moves the "article" file's current record, which other code reading
				// that file will then see.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),mWD_iIdArticle);
				if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("L'article n'existe pas\r\n"));
				}
			}
			if (mWD_iFd_NbPoint.opEgal(0))
			{
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Le nombre de point nécessaire doit être renseigné\r\n"));
			}
			// Loose comparison against the empty string decides the result, so any text in the
			// message, new or left over, gives false.
			if (! mWD_sMessageErreur.opEgalSouple(""))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Builds an XML document with a FIDELCAD element and four children (ids of the record and
	 * article, point count, article code) and returns its text. mWD_iIdFidel is not included. On
	 * an exception an empty string is returned and the message gets the details added.
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet lSContenuXml=new WDChaineU();
			WDObjet lXmlDoc=new WDChaineU();
			try
			{
				lXmlDoc.setValeur("FIDELCAD-OBJET");
				// When the document cannot be created, an error dialog is shown and an empty
				// string is returned.
				if (! WDAPIXmlClassic.xmlDocument(lXmlDoc.getString()).getBoolean())
				{
					WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Création impossible du document XML des cadeaux d'une opération\r\n")).opPlus(WDAPIVM.erreurInfo()).getString());
					return new WDChaineU("");
				}
				WDAPIXmlClassic.xmlAjouteFils(lXmlDoc.getString(),"FIDELCAD","",true);
				WDAPIXmlClassic.xmlAjouteFils(lXmlDoc.getString(),"iIdFidelCad",WDAPINum.numeriqueVersChaine(mWD_iIdFidelCad).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(lXmlDoc.getString(),"iIdArticle",WDAPINum.numeriqueVersChaine(mWD_iIdArticle).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(lXmlDoc.getString(),"iFd_NbPoint",WDAPINum.numeriqueVersChaine(mWD_iFd_NbPoint).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(lXmlDoc.getString(),"sArticleCode",mWD_sArticleCode.getString(),false);
				// The string is taken before xmlTermine, which releases the document; reading it
				// afterwards would need it to still be open.
				lSContenuXml.setValeur(WDAPIXml.xmlConstruitChaine(lXmlDoc));
				WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
			}
			catch(WDException e)
			{
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(((WDObjet)new WDChaineU("Erreur dans la procédure Get_Xml de la classe cFidelCad\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				// The document is also released on the exception path, so its name can be used
				// again on a later call.
				WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
				return new WDChaineU("");
			}
			return lSContenuXml;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Resets the object and then loads it from a query row. Because fWD_initObject clears the
	 * message, any error text after this call comes from this call only.
	 */
	public WDObjet fWD_find_FromRq(WDObjet pFCadeau)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if (! fWD_initObject().getBoolean())
			{
				return new WDBooleen(false);
			}
			if (! fWD_updateObject(pFCadeau).getBoolean())
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode Find_FromRq de la classe cFidelCad\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Parses XML produced by fWD_get_Xml. The root must be FIDELCAD, and its children are read in
	 * a loop: the ids are skipped, sArticleCode is trimmed and resolved to an article id,
	 * iFd_NbPoint is converted to a number, and other names are ignored. Members are not reset
	 * first, so call fWD_initObject beforehand for a clean object.
	 */
	public WDObjet fWD_set_Xml(WDObjet pSContenuXmlParam)
	{
		initExecMethodeClasse("Set_Xml");
		try
		{
			WDObjet lXmlDoc=new WDChaineU();
			WDObjet pSContenuXml=WDParametre.traiterParametre(pSContenuXmlParam, 1, false, 16);
			try
			{
				lXmlDoc.setValeur("FIDELCAD-OBJET");
				// Opens the document under the same name used by fWD_get_Xml, so both methods
				// cannot hold it open at the same time.
				if (! WDAPIXmlClassic.xmlDocument(lXmlDoc.getString(),pSContenuXml).getBoolean())
				{
					mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Création impossible du document XML pour une ligne d'opération\r\n")).opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
				WDAPIXmlClassic.xmlRacine(lXmlDoc.getString());
				// XMLNomElement reads the name at the current position, which xmlRacine has just
				// set to the root.
				if (WDAPIXmlClassic.XMLNomElement(lXmlDoc.getString()).opDiff("FIDELCAD"))
				{
					mWD_sMessageErreur.setValeur("Le contenu XML ne correspond pas à une ligne d'opération de fidélisation\r\n");
					WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
					return new WDBooleen(false);
				}
				WDAPIXmlClassic.xmlFils(lXmlDoc.getString());
				while(!WDAPIXmlClassic.xmlEnDehors(lXmlDoc.getString()).getBoolean())
				{
					WDObjet lSChampXml=WDAPIXmlClassic.XMLNomElement(lXmlDoc.getString());
					// Ids carried in the XML are ignored on purpose in this branch: the article id
					// is found again from the code, and the record id stays as it is on this side.
					if ( lSChampXml.opEgal("iIdFidelCad")||  lSChampXml.opEgal("iIdArticle"))
					{
					}
					else
					{
						if (lSChampXml.opEgal("sArticleCode"))
						{
							mWD_sArticleCode.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(lXmlDoc.getString())));
							// In the project named NCRETAIL the code is searched for in
							// ar_codefourn, and a missing article is created as a placeholder
							// record. In other projects it is searched for through the AR_REF
							// indirection, and a missing article makes the method fail.
							if (WDAPIVM.projetInfo(0).opEgalSouple("NCRETAIL"))
							{
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDAPIHF.getRubriqueSansCasseNiAccent("ar_codefourn"),mWD_sArticleCode);
								if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean())
								{
									WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article"));
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code").setValeur(mWD_sArticleCode);
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_codefourn").setValeur(mWD_sArticleCode);
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libelle").setValeur("Article inconnu");
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libcaisse").setValeur("Article inconnu");
									// The placeholder gets the first famille by idfamille; if that
									// file is empty, idfamille stays as hRaz left it.
									WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("famille"),WDAPIHF.getRubriqueSansCasseNiAccent("idfamille"));
									if (! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("famille")).getBoolean())
									{
										WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idfamille").setValeur(WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("idfamille"));
									}
									WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("article"));
									// ErreurDetectee reports any error from the hAjoute, not only
									// lock, duplicate or integrity errors.
									if (WDObjet.ErreurDetectee.getBoolean())
									{
										mWD_sMessageErreur.setValeur(((((((WDObjet)new WDChaineU("Article inconnu pour un cadeau de l'opération : ")).opPlus(mWD_sArticleCode)).opPlus("\r\n")).opPlus("L'ajout d'un article à vide n'a pas réussi.")).opPlus("\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
										WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
										return new WDBooleen(false);
									}
									// Links the new article to the first tva record; if the tva
									// file is empty, no arttva row is added and the method goes
									// on.
									WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("tva"),WDAPIHF.getRubriqueSansCasseNiAccent("idtva"));
									if (! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("tva")).getBoolean())
									{
										WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("arttva"));
										WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idarticle").setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle"));
										WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idtva").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("idtva"));
										WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_amount").setValeur(0);
										WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_percent").setValeur(100);
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("arttva"));
										if (WDObjet.ErreurDetectee.getBoolean())
										{
											mWD_sMessageErreur.setValeur(((((((WDObjet)new WDChaineU("Article inconnu pour un cadeau de l'opération : ")).opPlus(mWD_sArticleCode)).opPlus("\r\n")).opPlus("L'ajout d'un article à vide n'a pas réussi.")).opPlus("\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
											WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
											return new WDBooleen(false);
										}
									}
								}
							}
							else
							{
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDIndirection.get("AR_REF"),mWD_sArticleCode);
								if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean())
								{
									mWD_sMessageErreur.setValeur(((((((WDObjet)new WDChaineU("Article inconnu pour un cadeau de l'opération : ")).opPlus(mWD_sArticleCode)).opPlus("\r\n")).opPlus("Veuillez vous assurer que vos articles sont à jour.")).opPlus("\r\n")));
									WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
									return new WDBooleen(false);
								}
							}
							// After either branch the "article" buffer holds the record that was
							// found or just added, so its idarticle becomes the object's article
							// id.
							mWD_iIdArticle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle"));
						}
						else
						{
							if (lSChampXml.opEgal("iFd_NbPoint"))
							{
								mWD_iFd_NbPoint.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(lXmlDoc.getString())));
							}
						}
					}
					// Moves to the next sibling; the loop ends when the position leaves the
					// FIDELCAD children.
					WDAPIXmlClassic.xmlSuivant(lXmlDoc.getString());
				}
				// Every return inside the try calls xmlTermine before leaving, so the document is
				// released on each path.
				WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
			}
			catch(WDException e)
			{
				// An exception replaces the message rather than adding to it.
				mWD_sMessageErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la procédure Set_Xml de la classe cFidelCad\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(lXmlDoc.getString());
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	protected void destructeur()
	{
	}

	public int getModeContexteHF()
	{
		return 1;
	}


}
