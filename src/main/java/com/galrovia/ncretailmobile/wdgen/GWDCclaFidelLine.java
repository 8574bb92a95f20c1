/*
 * Represents one loyalty line, a row of the fidellg file, together with the associative array of
 * tranche objects attached to it. The line carries application dates, a day, amount bounds, a
 * value type and amount, a comment, and links to a fidel, an article or a family. Find runs a
 * query for one row, copies its columns with UpdateObject and then loads the tranches with
 * UpdateObjectLinked. UpdateFile writes the row, adding it when iIdFidelLg is 0, and then saves
 * each tranche under the final id; DeleteFile removes the tranches before the row. Get_Xml and
 * Set_Xml move the line to and from an XML tree rooted at FIDELLG. Failing methods return a false
 * boolean and leave text in sMessageErreur, which Get_sMessageErreur returns.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Holds the loyalty line's columns as runtime value objects, so callers must go through setValeur
 * and the op methods rather than Java assignment or operators.
 */
class GWDCclaFidelLine extends WDClasse
{
	public WDObjet mWD_iIdFidelLg = new WDEntier4();
	public WDObjet mWD_sFl_AppliDateDeb = new WDChaineU();
	public WDObjet mWD_sFl_AppliDateFin = new WDChaineU();
	public WDObjet mWD_sFl_Jour = new WDChaineU();
	public WDObjet mWD_mFl_AppliMtMin = new WDMonetaire();
	public WDObjet mWD_mFl_AppliMtMax = new WDMonetaire();
	public WDObjet mWD_iFl_ValeurType = new WDEntier4();
	public WDObjet mWD_mFl_ValeurMt = new WDMonetaire();
	public WDObjet mWD_sFl_Comm = new WDChaineU();
	public WDObjet mWD_iIdFidel = new WDEntier4();
	public WDObjet mWD_iIdArticle = new WDEntier4();
	public WDObjet mWD_iIdFamille = new WDEntier4();
	/**
	 * Keyed collection of tranches whose elements the allocator creates as GWDCclaFidelTranche
	 * instances. Set_Xml and UpdateObjectLinked fill it under keys built from sFidelCode and the
	 * family or article id. UpdateFile and UpdateIntegrity walk it, Get_Xml serializes it, and
	 * DeleteObjectLinked compares it with the stored tranches.
	 */
	public WDObjet mWD_tFidelTranche = new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur()
	{
		public WDObjet creerInstance()
		{
			return new GWDCclaFidelTranche();
		}
		public java.lang.Class getClasseWD()
		{
			return GWDCclaFidelTranche.class;
		}
		public int getTypeWL()
		{
			return 37;
		}
	
		public boolean isDynamique()
		{
			return false;
		}
	});
	public WDObjet mWD_sArticleCode = new WDChaineU();
	public WDObjet mWD_sFamilleCode = new WDChaineU();
	public WDObjet mWD_sFidelCode = new WDChaineU();
	/**
	 * Private flag that initObject sets to false; no other method here reads it.
	 */
	private WDObjet mWD_bTrace = new WDBooleen();
	/**
	 * Accumulated error text. Some catch blocks put their header in front of the earlier text and
	 * others add it after, so the newest message is not always first. UpdateIntegrity is the only
	 * method here that clears it before doing its work.
	 */
	private WDObjet mWD_sMessageErreur = new WDChaineU();
	/**
	 * Runs initObject between the constructor bracket calls; the finally makes sure the bracket is
	 * closed even if initialisation throws.
	 */
	public GWDCclaFidelLine()
	{
		this.initExecConstructeurClasse();
		try
		{
			this.fWD_initObject();
		}
		finally
		{
			this.finExecConstructeurClasse();
		}
	}
	/**
	 * Ties the class to the application's project singleton; getEnsemble returns the same
	 * instance.
	 */
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	/**
	 * Resolves a member from its lowercase name by exact string comparison, so "iIdFidelLg" in
	 * mixed case would not match here. Any name not listed falls through to the parent lookup,
	 * which handles inherited members.
	 */
	protected WDObjet getMembreByName(String nom)
	{
		if (nom.equals("iidfidellg"))
		{
			return this.mWD_iIdFidelLg;
		}
		if (nom.equals("sfl_applidatedeb"))
		{
			return this.mWD_sFl_AppliDateDeb;
		}
		if (nom.equals("sfl_applidatefin"))
		{
			return this.mWD_sFl_AppliDateFin;
		}
		if (nom.equals("sfl_jour"))
		{
			return this.mWD_sFl_Jour;
		}
		if (nom.equals("mfl_applimtmin"))
		{
			return this.mWD_mFl_AppliMtMin;
		}
		if (nom.equals("mfl_applimtmax"))
		{
			return this.mWD_mFl_AppliMtMax;
		}
		if (nom.equals("ifl_valeurtype"))
		{
			return this.mWD_iFl_ValeurType;
		}
		if (nom.equals("mfl_valeurmt"))
		{
			return this.mWD_mFl_ValeurMt;
		}
		if (nom.equals("sfl_comm"))
		{
			return this.mWD_sFl_Comm;
		}
		if (nom.equals("iidfidel"))
		{
			return this.mWD_iIdFidel;
		}
		if (nom.equals("iidarticle"))
		{
			return this.mWD_iIdArticle;
		}
		if (nom.equals("iidfamille"))
		{
			return this.mWD_iIdFamille;
		}
		if (nom.equals("tfideltranche"))
		{
			return this.mWD_tFidelTranche;
		}
		if (nom.equals("sarticlecode"))
		{
			return this.mWD_sArticleCode;
		}
		if (nom.equals("sfamillecode"))
		{
			return this.mWD_sFamilleCode;
		}
		if (nom.equals("sfidelcode"))
		{
			return this.mWD_sFidelCode;
		}
		if (nom.equals("btrace"))
		{
			return this.mWD_bTrace;
		}
		if (nom.equals("smessageerreur"))
		{
			return this.mWD_sMessageErreur;
		}
		return super.getMembreByName(nom);
	}
	/**
	 * Describes members by position: indexes 0 to 17 map to this class's 18 fields in declaration
	 * order, and every one is marked non-static and serializable with no mapping. Any other index
	 * is shifted down by 18 and passed to the parent; for example, index 20 asks the parent for
	 * its member 2. Adding or removing a field means changing both the cases and the shift.
	 */
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre)
	{
		switch (index)
		{
			case 0 :
				membre.m_refMembre = this.mWD_iIdFidelLg;
				membre.m_strNomMembre = "mWD_iIdFidelLg";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdFidelLg";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				membre.m_refMembre = this.mWD_sFl_AppliDateDeb;
				membre.m_strNomMembre = "mWD_sFl_AppliDateDeb";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sFl_AppliDateDeb";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				membre.m_refMembre = this.mWD_sFl_AppliDateFin;
				membre.m_strNomMembre = "mWD_sFl_AppliDateFin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sFl_AppliDateFin";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				membre.m_refMembre = this.mWD_sFl_Jour;
				membre.m_strNomMembre = "mWD_sFl_Jour";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sFl_Jour";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				membre.m_refMembre = this.mWD_mFl_AppliMtMin;
				membre.m_strNomMembre = "mWD_mFl_AppliMtMin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mFl_AppliMtMin";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				membre.m_refMembre = this.mWD_mFl_AppliMtMax;
				membre.m_strNomMembre = "mWD_mFl_AppliMtMax";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mFl_AppliMtMax";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				membre.m_refMembre = this.mWD_iFl_ValeurType;
				membre.m_strNomMembre = "mWD_iFl_ValeurType";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iFl_ValeurType";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				membre.m_refMembre = this.mWD_mFl_ValeurMt;
				membre.m_strNomMembre = "mWD_mFl_ValeurMt";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mFl_ValeurMt";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :
				membre.m_refMembre = this.mWD_sFl_Comm;
				membre.m_strNomMembre = "mWD_sFl_Comm";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sFl_Comm";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 9 :
				membre.m_refMembre = this.mWD_iIdFidel;
				membre.m_strNomMembre = "mWD_iIdFidel";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdFidel";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 10 :
				membre.m_refMembre = this.mWD_iIdArticle;
				membre.m_strNomMembre = "mWD_iIdArticle";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdArticle";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 11 :
				membre.m_refMembre = this.mWD_iIdFamille;
				membre.m_strNomMembre = "mWD_iIdFamille";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdFamille";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 12 :
				membre.m_refMembre = this.mWD_tFidelTranche;
				membre.m_strNomMembre = "mWD_tFidelTranche";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "tFidelTranche";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 13 :
				membre.m_refMembre = this.mWD_sArticleCode;
				membre.m_strNomMembre = "mWD_sArticleCode";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sArticleCode";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 14 :
				membre.m_refMembre = this.mWD_sFamilleCode;
				membre.m_strNomMembre = "mWD_sFamilleCode";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sFamilleCode";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 15 :
				membre.m_refMembre = this.mWD_sFidelCode;
				membre.m_strNomMembre = "mWD_sFidelCode";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sFidelCode";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 16 :
				membre.m_refMembre = this.mWD_bTrace;
				membre.m_strNomMembre = "mWD_bTrace";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bTrace";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 17 :
				membre.m_refMembre = this.mWD_sMessageErreur;
				membre.m_strNomMembre = "mWD_sMessageErreur";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMessageErreur";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			default :
				return super.getMembreByIndex(index - 18, membre);
		}
	}
	/**
	 * Declares no properties of its own: name lookups go straight to the parent, and index lookups
	 * go to the parent with no offset.
	 */
	protected WDPropriete getProprieteByName(String nom)
	{
		return super.getProprieteByName(nom);
	}
	protected WDPropriete getProprieteByIndex(int index)
	{
		return super.getProprieteByIndex(index + 0);
	}
	/**
	 * Registers the class under its language name claFidelLine; the declaration must be closed by
	 * finDeclarationClasse.
	 */
	public static void init()
	{
		initDeclarationClasse("claFidelLine");
		finDeclarationClasse();
	}
	/**
	 * Puts every field back to zero, empty or false and empties the tranche array, then reports
	 * success. sFidelCode is not reset here, so a code set earlier stays through Clear, Find and
	 * Find_FromRq. No step can return false, so callers that test its result only ever continue.
	 */
	public WDObjet fWD_initObject()
	{
		this.initExecMethodeClasse("InitObject");
		try
		{
			this.mWD_iIdFidelLg.setValeur(0);
			this.mWD_sFl_AppliDateDeb.setValeur("");
			this.mWD_sFl_AppliDateFin.setValeur("");
			this.mWD_mFl_AppliMtMin.setValeur(0);
			this.mWD_mFl_AppliMtMax.setValeur(0);
			this.mWD_iFl_ValeurType.setValeur(0);
			this.mWD_mFl_ValeurMt.setValeur(0);
			this.mWD_sFl_Jour.setValeur("");
			this.mWD_sFl_Comm.setValeur("");
			this.mWD_iIdFidel.setValeur(0);
			this.mWD_iIdArticle.setValeur(0);
			this.mWD_iIdFamille.setValeur(0);
			// Emptying the array here is what lets UpdateObjectLinked and Set_Xml number tranches
			// from 1 without meeting stale keys.
			WDAPITableau.tableauSupprimeTout(this.mWD_tFidelTranche);
			this.mWD_sArticleCode.setValeur("");
			this.mWD_sFamilleCode.setValeur("");
			this.mWD_bTrace.setValeur(false);
			this.mWD_sMessageErreur.setValeur("");
			return new WDBooleen(true);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Copies the columns of the record or data source p_aRec into the fields by their uppercase
	 * column names. The FL_APPLIJOUR column lands in sFl_Jour. Tranches are not touched. On a
	 * runtime exception the method puts its header and the exception info in front of the earlier
	 * error text and returns false.
	 */
	public WDObjet fWD_updateObject(WDObjet p_aRec)
	{
		this.initExecMethodeClasse("UpdateObject");
		try
		{
			this.mWD_iIdFidelLg.setValeur(p_aRec.get("IDFIDELLG"));
			this.mWD_sFl_AppliDateDeb.setValeur(p_aRec.get("FL_APPLIDATEDEB"));
			this.mWD_sFl_AppliDateFin.setValeur(p_aRec.get("FL_APPLIDATEFIN"));
			this.mWD_mFl_AppliMtMin.setValeur(p_aRec.get("FL_APPLIMTMIN"));
			this.mWD_mFl_AppliMtMax.setValeur(p_aRec.get("FL_APPLIMTMAX"));
			this.mWD_iFl_ValeurType.setValeur(p_aRec.get("FL_VALEURTYPE"));
			this.mWD_mFl_ValeurMt.setValeur(p_aRec.get("FL_VALEURMT"));
			this.mWD_sFl_Comm.setValeur(p_aRec.get("FL_COMM"));
			this.mWD_iIdFidel.setValeur(p_aRec.get("IDFIDEL"));
			this.mWD_sFl_Jour.setValeur(p_aRec.get("FL_APPLIJOUR"));
			this.mWD_iIdArticle.setValeur(p_aRec.get("IDARTICLE"));
			this.mWD_iIdFamille.setValeur(p_aRec.get("IDFAMILLE"));
			// ArticleCode and FamilleCode are read on their own: if either column is missing, the
			// exception is dropped. The reset in finally clears the pending error so the outer
			// catch does not fire and the method still returns true. The two codes then keep the
			// values from before the call.
			try
			{
				this.mWD_sArticleCode.setValeur(p_aRec.get("ArticleCode"));
				this.mWD_sFamilleCode.setValeur(p_aRec.get("FamilleCode"));
			}
			catch (WDException e)
			{
			}
			finally
			{
				WDException.reset();
			}
			return new WDBooleen(true);
		}
		catch (WDException p_expE)
		{
			this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode UpdateObject de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Alias for initObject, exposed without a return value.
	 */
	public void fWD_clear()
	{
		this.initExecMethodeClasse("Clear");
		try
		{
			this.fWD_initObject();
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Deletes the row whose id is iIdFidelLg. An id of 0 means nothing was ever stored, and the
	 * method returns true without any file access. The tranches are deleted first with
	 * p_bToutSupprimer true, so the line row is removed only after all its tranches are gone. If
	 * the row is not found, the method sets "La ligne … n'existe pas" and returns false.
	 */
	public WDObjet fWD_deleteFile()
	{
		this.initExecMethodeClasse("DeleteFile");
		try
		{
			if (this.mWD_iIdFidelLg.opDiff(0))
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidellg"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidellg"), this.mWD_iIdFidelLg);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidellg")).getBoolean())
				{
					if (this.fWD_deleteObjectLinked(new WDBooleen(true)).getBoolean())
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("fidellg"));
						// The three error flags are joined with a non-short-circuit OR, so all
						// three are read after hSupprime; any one of them set fails the delete.
						if ((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()))
						{
							this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Suppression impossible de la ligne ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("idfidellg")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
					}
					else
					{
						return new WDBooleen(false);
					}
				}
				else
				{
					this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("La ligne ")).opPlus(this.mWD_iIdFidelLg).opPlus(" n'existe pas"));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch (WDException p_expE)
		{
			// Unlike UpdateObject, this handler adds its header after the existing error text.
			this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure DeleteFile de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
			return new WDBooleen(false);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Loads the line whose id is p_iLigneId. The steps are: reset the object, run the helper's SQL
	 * text with that id on a fresh data source, and take the first row. It then copies the columns
	 * and queries the tranches. The result is true only when the row exists, its columns copy and
	 * its tranches load.
	 */
	public WDObjet fWD_find(WDObjet p_iLigneId)
	{
		this.initExecMethodeClasse("Find");
		try
		{
			WDObjet recFL = WDVarNonAllouee.ref;
			WDObjet sd = new WDSourceDonnees();
			p_iLigneId = WDParametre.traiterParametre(p_iLigneId, 1, true, 8);
			try
			{
				WDObjet cclaFideLineTrt = new WDInstance(new GWDCclaFidelLineTrt());
				((WDSourceDonnees) sd).setNomSource("sdSource");
				// Names the data source with a newly generated GUID, so this query does not reuse
				// the name of one opened by another call.
				sd.setValeur(WDAPIDiversSTD.donneGUID(0));
				if (this.fWD_initObject().getBoolean())
				{
					// The helper builds the query text from its id member, so the id must be set
					// before fWD_get_sRqFidelLineText is called.
					cclaFideLineTrt.checkType(GWDCclaFidelLineTrt.class).mWD_iRqFidelLgId.setValeur(p_iLigneId);
					if (WDAPIHF.hExecuteRequeteSQL(sd, cclaFideLineTrt.checkType(GWDCclaFidelLineTrt.class).fWD_get_sRqFidelLineText()).getBoolean())
					{
						WDAPIHF.hLitPremier(sd);
						// Reading the first row and landing outside the result means the query
						// matched nothing, which is reported as an unknown line.
						if (!WDAPIHF.hEnDehors(sd).getBoolean())
						{
							if (this.fWD_updateObject(sd).getBoolean())
							{
								// Releases the line query before UpdateObjectLinked opens its own
								// tranche query.
								WDAPIHF.hAnnuleDeclaration(sd);
								if (this.fWD_updateObjectLinked().getBoolean())
								{
									return new WDBooleen(true);
								}
								else
								{
									return new WDBooleen(false);
								}
							}
							else
							{
								WDAPIHF.hAnnuleDeclaration(sd);
								return new WDBooleen(false);
							}
						}
						else
						{
							this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Ligne de fidélité inconnu : ")).opPlus(p_iLigneId).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessageErreur));
							WDAPIHF.hAnnuleDeclaration(sd);
							return new WDBooleen(false);
						}
					}
					else
					{
						// This path returns without releasing the data source declared for the
						// query.
						this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection d'un ticket.\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
						return new WDBooleen(false);
					}
				}
				else
				{
					return new WDBooleen(false);
				}
			}
			catch (WDException p_expE)
			{
				this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure Find de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Returns the error text gathered so far without clearing it, so repeated failures pile up
	 * until UpdateIntegrity or a method that overwrites the text runs.
	 */
	public WDObjet fWD_get_sMessageErreur()
	{
		this.initExecMethodeClasse("Get_sMessageErreur");
		try
		{
			return this.mWD_sMessageErreur;
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Saves the line and its tranches. With iIdFidelLg at 0, a blank record is prepared and added.
	 * Otherwise the stored row is looked up and re-read, and stored tranches that no longer match
	 * the array are deleted. The row is then modified. Only ids, dates, amounts, day, value type
	 * and comment are written to the file; the three code strings are not. After the row is saved,
	 * each tranche in the array gets the line id and saves itself, and the first tranche that
	 * fails stops the loop.
	 */
	public WDObjet fWD_updateFile()
	{
		this.initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet trans = WDVarNonAllouee.ref;
			try
			{
				WDObjet cclaFidelTranche = new WDInstance(new GWDCclaFidelTranche());
				if (this.mWD_iIdFidelLg.opEgal(0))
				{
					// hRaz clears the current fidellg buffer so the item assignments below start
					// from empty values for the new row.
					if (!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fidellg")).getBoolean())
					{
						this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Création impossible d'une ligne pour l'instant.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
				else
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidellg"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidellg"), this.mWD_iIdFidelLg);
					// A missing row means it was deleted elsewhere since it was loaded, and the
					// update is refused rather than turned into an add.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidellg")).getBoolean())
					{
						if (this.fWD_deleteImpact().getBoolean())
						{
							// Passing false keeps stored tranches that still line up with the
							// array, so only tranches that no longer match are deleted before the
							// row is rewritten.
							if (!this.fWD_deleteObjectLinked(new WDBooleen(false)).getBoolean())
							{
								return new WDBooleen(false);
							}
						}
						else
						{
							return new WDBooleen(false);
						}
					}
					else
					{
						this.mWD_sMessageErreur.setValeur("Modification impossible d'une ligne.\r\nL'enregistrement a été supprimé par un autre poste.");
						return new WDBooleen(false);
					}
				}
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_applidatedeb").setValeur(this.mWD_sFl_AppliDateDeb);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_applidatefin").setValeur(this.mWD_sFl_AppliDateFin);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_applimtmin").setValeur(this.mWD_mFl_AppliMtMin);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_applimtmax").setValeur(this.mWD_mFl_AppliMtMax);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_valeurtype").setValeur(this.mWD_iFl_ValeurType);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_valeurmt").setValeur(this.mWD_mFl_ValeurMt);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_applijour").setValeur(this.mWD_sFl_Jour);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("fl_comm").setValeur(this.mWD_sFl_Comm);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("idfidel").setValeur(this.mWD_iIdFidel);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("idarticle").setValeur(this.mWD_iIdArticle);
				WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("idfamille").setValeur(this.mWD_iIdFamille);
				// iIdFidelLg is still 0 here for a new line because the id is only known after
				// hAjoute, so the same test picks add or modify.
				if (this.mWD_iIdFidelLg.opEgal(0))
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fidellg"), new WDEntier4(64));
					if ((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()))
					{
						this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Ajout impossible d'une ligne.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
					// Reads the id the add gave the new row back into the object; the tranche loop
					// below needs it to link each tranche to this line.
					this.mWD_iIdFidelLg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("idfidellg"));
				}
				else
				{
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fidellg"));
					if ((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()))
					{
						this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Modification impossible d'une ligne.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
				{
					WDObjet p_tabDim0 = this.mWD_tFidelTranche;
					IWDParcours p_objParcours0 = null;
					try
					{
						// Iterates every element of the array with cclaFidelTranche as the loop
						// variable. The finally calls finParcours, so the iteration is closed even
						// when the loop returns early on a failing tranche.
						p_objParcours0 = WDParcoursFactory.pourTout(p_tabDim0, cclaFidelTranche, null, null, null, 0, 2);
						while (p_objParcours0.testParcours())
						{
							// Stamps every tranche with the current line id before saving it,
							// which covers tranches read from XML that came without one.
							p_objParcours0.getVariableParcours().checkType(GWDCclaFidelTranche.class).mWD_iIdFidelLg.setValeur(this.mWD_iIdFidelLg);
							if (!p_objParcours0.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_updateFile().getBoolean())
							{
								// The tranche's own error text is put after the line id with no
								// separator.
								this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Modification impossible d'une condition spécifique affectées à la ligne de fidélité : id ")).opPlus(this.mWD_iIdFidelLg).opPlus(p_objParcours0.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
								return new WDBooleen(false);
							}
						}
					}
					finally
					{
						if (p_objParcours0 != null)
						{
							p_objParcours0.finParcours();
							p_objParcours0 = null;
						}
					}
				}
				return new WDBooleen(true);
			}
			catch (WDException p_expE)
			{
				this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure UpdateFile de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Validates the line before saving. It clears the error text, adds a message when both
	 * iIdArticle and iIdFamille are 0, and then asks every tranche to validate itself, appending
	 * each failing tranche's text. It does not stop at the first problem. For example, with
	 * article 5, family 0 and two valid tranches, the text stays empty and the result is true.
	 * With both ids 0, the result is false even if every tranche passes.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		this.initExecMethodeClasse("UpdateIntegrity");
		try
		{
			WDObjet trans = WDVarNonAllouee.ref;
			try
			{
				WDObjet cclaFidelTranche = new WDInstance(new GWDCclaFidelTranche());
				this.mWD_sMessageErreur.setValeur("");
				// Both tests are evaluated because of the non-short-circuit AND; one id being
				// non-zero is enough to pass.
				if ((this.mWD_iIdArticle.opEgal(0) & this.mWD_iIdFamille.opEgal(0)))
				{
					this.mWD_sMessageErreur.setValeur("Cette ligne de fidélité n'est affecté ni à un article ni à une famille\r\n");
				}
				{
					WDObjet p_tabDim1 = this.mWD_tFidelTranche;
					IWDParcours p_objParcours1 = null;
					try
					{
						p_objParcours1 = WDParcoursFactory.pourTout(p_tabDim1, cclaFidelTranche, null, null, null, 0, 2);
						while (p_objParcours1.testParcours())
						{
							if (!p_objParcours1.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_updateIntegrity().getBoolean())
							{
								this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(p_objParcours1.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
							}
						}
					}
					finally
					{
						if (p_objParcours1 != null)
						{
							p_objParcours1.finParcours();
							p_objParcours1 = null;
						}
					}
				}
				// The result comes only from the gathered text: any message from the line or a
				// tranche makes the method return false.
				if (this.mWD_sMessageErreur.opEgalSouple(""))
				{
					return new WDBooleen(true);
				}
				else
				{
					return new WDBooleen(false);
				}
			}
			catch (WDException p_expE)
			{
				this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure UpdateIntegrity de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Fills the object from a record the caller has already positioned, such as a query row. It
	 * resets the object first and then copies the columns, but loads no tranches, unlike Find.
	 */
	public WDObjet fWD_find_FromRq(WDObjet p_aRec)
	{
		this.initExecMethodeClasse("Find_FromRq");
		try
		{
			if (this.fWD_initObject().getBoolean())
			{
				if (this.fWD_updateObject(p_aRec).getBoolean())
				{
					return new WDBooleen(true);
				}
				else
				{
					return new WDBooleen(false);
				}
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		catch (WDException p_expE)
		{
			this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode Find_FromRq de la classe cFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Serializes the line to an XML string whose FIDELLG node holds the three ids, the comment and
	 * the two codes. Dates, amounts, value type and day are not written. When the array has
	 * entries, a FIDELTRANCHES node receives each tranche's own XML, parsed into a second document
	 * and inserted. Any failure returns an empty string, so callers should treat "" as an error.
	 */
	public WDObjet fWD_get_Xml()
	{
		this.initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet p_retour = new WDChaineU();
			WDObjet chaine = new WDChaineU();
			WDObjet chaineTranche = new WDChaineU();
			WDObjet docTranche = new WDChaineU();
			WDObjet trans = WDVarNonAllouee.ref;
			try
			{
				chaine.setValeur("FIDELLG-OBJET");
				docTranche.setValeur("FIDELTRANCHES - OBJET");
				WDObjet cclaFidelTranche = new WDInstance(new GWDCclaFidelTranche());
				// The document is opened under the fixed name FIDELLG-OBJET, and the same name is
				// used for every xml call that follows. A second document of the same name open at
				// the same time would clash.
				if (WDAPIXmlClassic.xmlDocument(chaine.getString()).getBoolean())
				{
					WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "FIDELLG", "", true);
					WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "iIdFidelLg", WDAPINum.numeriqueVersChaine(this.mWD_iIdFidelLg).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "iIdArticle", WDAPINum.numeriqueVersChaine(this.mWD_iIdArticle).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "iIdFamille", WDAPINum.numeriqueVersChaine(this.mWD_iIdFamille).getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "sFl_Comm", this.mWD_sFl_Comm.getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "sArticleCode", this.mWD_sArticleCode.getString(), false);
					WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "sFamilleCode", this.mWD_sFamilleCode.getString(), false);
					// The FIDELTRANCHES node is written only when the array holds at least one
					// tranche, so a line without tranches gives XML without that node.
					if (WDAPITableau.tableauOccurrence(this.mWD_tFidelTranche).opSup(0))
					{
						WDAPIXmlClassic.xmlAjouteFils(chaine.getString(), "FIDELTRANCHES", "", true);
						{
							WDObjet p_tabDim2 = this.mWD_tFidelTranche;
							IWDParcours p_objParcours2 = null;
							try
							{
								p_objParcours2 = WDParcoursFactory.pourTout(p_tabDim2, cclaFidelTranche, null, null, null, 0, 2);
								while (p_objParcours2.testParcours())
								{
									chaineTranche.setValeur(p_objParcours2.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_Xml());
									// A tranche returning empty XML is treated as its own failure,
									// and its error text replaces the line's.
									if (!chaineTranche.opEgalSouple(""))
									{
										if (WDAPIXmlClassic.xmlDocument(docTranche.getString(), chaineTranche).getBoolean())
										{
											if (WDAPIXmlClassic.xmlInsereDocument(chaine.getString(), docTranche.getString(), 16).getBoolean())
											{
												// The tranche document is closed after each
												// insertion so the same name can be opened again for
												// the next tranche.
												WDAPIXmlClassic.xmlTermine(docTranche.getString());
											}
											else
											{
												this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Ajout impossible du document XML de la tranche de la ligne d'opération. Id Tranche :")).opPlus(p_objParcours2.getVariableParcours().checkType(GWDCclaFidelTranche.class).mWD_iIdFidelTranche).opPlus(" dans le document XML de l'opération").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
												WDAPIXmlClassic.xmlTermine(docTranche.getString());
												WDAPIXmlClassic.xmlTermine(chaine.getString());
												p_retour.setValeur("");
												return p_retour;
											}
										}
										else
										{
											this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Création impossible du document XML de la tranche de la ligne d'opération. Id Tranche :")).opPlus(p_objParcours2.getVariableParcours().checkType(GWDCclaFidelTranche.class).mWD_iIdFidelTranche));
											WDAPIXmlClassic.xmlTermine(chaine.getString());
											p_retour.setValeur("");
											return p_retour;
										}
									}
									else
									{
										this.mWD_sMessageErreur.setValeur(p_objParcours2.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur());
										WDAPIXmlClassic.xmlTermine(chaine.getString());
										p_retour.setValeur("");
										return p_retour;
									}
								}
							}
							finally
							{
								if (p_objParcours2 != null)
								{
									p_objParcours2.finParcours();
									p_objParcours2 = null;
								}
							}
						}
					}
					p_retour.setValeur(WDAPIXml.xmlConstruitChaine(chaine));
					WDAPIXmlClassic.xmlTermine(chaine.getString());
				}
				else
				{
					// This branch reports the failure in a dialog box instead of in
					// sMessageErreur.
					WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Création impossible du document XML d'une ligne d'opération\r\n")).opPlus(WDAPIVM.erreurInfo()).getString());
					p_retour.setValeur("");
					return p_retour;
				}
				return p_retour;
			}
			catch (WDException p_expE)
			{
				// The catch closes the main document so the fixed name is free for the next call.
				this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure Get_Xml de la classe cl\taFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIXmlClassic.xmlTermine(chaine.getString());
				p_retour.setValeur("");
				return p_retour;
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Reads a line from XML whose root must be FIDELLG and walks its children in order. The ids
	 * carried in the XML are ignored. The article and family ids are resolved from their codes in
	 * the local files, and an existing line id is taken from fidellg. Tranches are rebuilt from
	 * the FIDELTRANCHES children. The object is not reset first, so fields absent from the XML
	 * keep their earlier values.
	 */
	public WDObjet fWD_set_Xml(WDObjet p_sXml)
	{
		this.initExecMethodeClasse("Set_Xml");
		try
		{
			WDObjet chaine = new WDChaineU();
			WDObjet nodestatus = WDVarNonAllouee.ref;
			WDObjet paramXml = WDParametre.traiterParametre(p_sXml, 1, false, 16);
			try
			{
				chaine.setValeur("FIDELLG-OBJET");
				WDObjet cclaFidelTranche = new WDInstance(new GWDCclaFidelTranche());
				if (WDAPIXmlClassic.xmlDocument(chaine.getString(), paramXml).getBoolean())
				{
					WDAPIXmlClassic.xmlRacine(chaine.getString());
					// Any other root name makes the method fail before any field is read.
					if (WDAPIXmlClassic.XMLNomElement(chaine.getString()).opDiff("FIDELLG"))
					{
						this.mWD_sMessageErreur.setValeur("Le contenu XML ne correspond pas à une ligne d'opération de fidélisation\r\n");
						WDAPIXmlClassic.xmlTermine(chaine.getString());
						return new WDBooleen(false);
					}
					WDAPIXmlClassic.xmlFils(chaine.getString());
					// Loop over the root's children; each branch handles one element name, and
					// unknown names fall through to xmlSuivant.
					while (!WDAPIXmlClassic.xmlEnDehors(chaine.getString()).getBoolean())
					{
						nodestatus = WDAPIXmlClassic.XMLNomElement(chaine.getString());
						// The id nodes are skipped on purpose: ids from another database would not
						// match local rows, so ids come from the code lookups below.
						if (nodestatus.opEgal("iIdFidelLg"))
						{
						}
						else if (nodestatus.opEgal("iIdArticle"))
						{
						}
						else if (nodestatus.opEgal("iIdFamille"))
						{
						}
						else if (nodestatus.opEgal("sArticleCode"))
						{
							// The code is trimmed before lookup, so a code made only of spaces
							// counts as empty and leaves the article id unchanged.
							this.mWD_sArticleCode.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(chaine.getString())));
							if (this.mWD_sArticleCode.opDiff(""))
							{
								// The search item depends on the project: when the running
								// project's info equals NCRETAIL the code is searched in
								// ar_codefourn, otherwise in the item reached through AR_REF.
								if (WDAPIVM.projetInfo(0).opEgalSouple("NCRETAIL"))
								{
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("ar_codefourn"), this.mWD_sArticleCode);
								}
								else
								{
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDIndirection.get("AR_REF"), this.mWD_sArticleCode);
								}
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean())
								{
								}
								else if (WDAPIVM.projetInfo(0).opEgalSouple("NCRETAIL"))
								{
									// Only the NCRETAIL project creates a placeholder article for
									// an unknown code. It gets the code in both code items and the
									// label "Article inconnu", and is placed in the first family
									// when one exists. A TVA link is added for it below.
									WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article"));
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code").setValeur(this.mWD_sArticleCode);
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_codefourn").setValeur(this.mWD_sArticleCode);
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libelle").setValeur("Article inconnu");
									WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libcaisse").setValeur("Article inconnu");
									WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("famille"), WDAPIHF.getRubriqueSansCasseNiAccent("idfamille"));
									if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("famille")).getBoolean())
									{
										WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idfamille").setValeur(WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("idfamille"));
									}
									WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("article"));
									if (WDObjet.ErreurDetectee.getBoolean())
									{
										this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Article inconnu pour une ligne de l'opération : ")).opPlus(this.mWD_sArticleCode).opPlus("\r\n").opPlus("L'ajout d'un article à vide n'a pas réussi.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
										WDAPIXmlClassic.xmlTermine(chaine.getString());
										return new WDBooleen(false);
									}
									else
									{
										// The placeholder gets a TVA row linking it to the first
										// rate found, with amount 0 and percent 100. No TVA row is
										// added if the tva file is empty.
										WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("tva"), WDAPIHF.getRubriqueSansCasseNiAccent("idtva"));
										if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("tva")).getBoolean())
										{
											WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("arttva"));
											WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idarticle").setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle"));
											WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idtva").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("idtva"));
											WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_amount").setValeur(0);
											WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_percent").setValeur(100);
											WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("arttva"));
											if (WDObjet.ErreurDetectee.getBoolean())
											{
												this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Article inconnu pour une ligne de l'opération : ")).opPlus(this.mWD_sArticleCode).opPlus("\r\n").opPlus("L'ajout d'un article à vide n'a pas réussi.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
												WDAPIXmlClassic.xmlTermine(chaine.getString());
												return new WDBooleen(false);
											}
										}
									}
								}
								else
								{
									// Outside NCRETAIL an unknown article code stops the import
									// and asks for the articles to be brought up to date.
									this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Article inconnu pour une ligne de l'opération : ")).opPlus(this.mWD_sArticleCode).opPlus("\r\n").opPlus("Veuillez vous assurer que vos articles sont à jour.").opPlus("\r\n"));
									WDAPIXmlClassic.xmlTermine(chaine.getString());
									return new WDBooleen(false);
								}
								// The article file's current record is now the found or newly
								// added article, so its id is taken from there.
								this.mWD_iIdArticle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle"));
								// Looks up an existing line by the composite key of fidel id and
								// article id. The fidel id comes from the fidel file's current
								// record, so the caller must have positioned that file on the
								// right fidel first. A match sets iIdFidelLg so a later UpdateFile
								// modifies that row instead of adding a new one.
								if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidellg"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidelidarticle"), new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("idfidel"), this.mWD_iIdArticle})).getBoolean())
								{
									this.mWD_iIdFidelLg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidellg").getRubriqueSansCasseNiAccent("idfidellg"));
								}
							}
						}
						else if (nodestatus.opEgal("sFamilleCode"))
						{
							this.mWD_sFamilleCode.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(chaine.getString())));
							if (this.mWD_sFamilleCode.opDiff(""))
							{
								// Family codes are resolved only in the NCRETAIL project.
								// Elsewhere sFamilleCode is stored but iIdFamille keeps its
								// earlier value.
								if (WDAPIVM.projetInfo(0).opEgalSouple("NCRETAIL"))
								{
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("famille"), WDAPIHF.getRubriqueSansCasseNiAccent("fa_code"), this.mWD_sFamilleCode);
									if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("famille")).getBoolean())
									{
										WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("famille"));
										WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("fa_code").setValeur(this.mWD_sFamilleCode);
										WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("fa_libelle").setValeur("Famille inconnu");
										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("famille"));
										if (WDObjet.ErreurDetectee.getBoolean())
										{
											this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Famille inconnu pour une ligne de l'opération : ")).opPlus(this.mWD_sFamilleCode).opPlus("\r\n").opPlus("L'ajout d'une famille à vide n'a pas réussi.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
											WDAPIXmlClassic.xmlTermine(chaine.getString());
											return new WDBooleen(false);
										}
									}
									this.mWD_iIdFamille.setValeur(WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("idfamille"));
								}
							}
						}
						else if (nodestatus.opEgal("FIDELTRANCHES"))
						{
							// Counter giving each tranche its number within this FIDELTRANCHES
							// node, starting at 1.
							WDObjet noTranche = new WDEntier4();
							// Moves into the FIDELTRANCHES node; when it has no children the block
							// is skipped and the cursor stays on the node itself.
							if (WDAPIXmlClassic.xmlFils(chaine.getString()).getBoolean())
							{
								while (!WDAPIXmlClassic.xmlEnDehors(chaine.getString()).getBoolean())
								{
									// The same tranche object serves every child, so it is reset
									// before each one to keep fields from the previous tranche
									// out.
									cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_initObject();
									// Passes the current child's subtree, rebuilt as a string, to
									// the tranche's own Set_Xml.
									if (cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_set_Xml(WDAPIXml.xmlConstruitChaine(chaine, 3)).getBoolean())
									{
										if (this.mWD_iIdFamille.opDiff(0))
										{
											// The tranche is keyed on the line's own codes, then
											// its number in the document: fidel code, a tab, "FA"
											// plus the family id when it is non-zero, else "AR"
											// plus the article id, a tab and the number. For
											// example, the first tranche of fidel code "C1" with
											// family 12 gives "C1\tFA12\t1". The family wins
											// whenever both ids are set.
											noTranche.opInc();
											this.mWD_tFidelTranche.get(this.mWD_sFidelCode.opPlus("\t").opPlus("FA").opPlus(this.mWD_iIdFamille).opPlus("\t").opPlus(noTranche)).setValeur(cclaFidelTranche);
										}
										else
										{
											noTranche.opInc();
											this.mWD_tFidelTranche.get(this.mWD_sFidelCode.opPlus("\t").opPlus("AR").opPlus(this.mWD_iIdArticle).opPlus("\t").opPlus(noTranche)).setValeur(cclaFidelTranche);
										}
									}
									else
									{
										this.mWD_sMessageErreur.setValeur(cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur());
										WDAPIXmlClassic.xmlTermine(chaine.getString());
										return new WDBooleen(false);
									}
									WDAPIXmlClassic.xmlSuivant(chaine.getString());
								}
								// Returns the cursor to FIDELTRANCHES so the outer xmlSuivant
								// moves on to the next sibling of the line.
								WDAPIXmlClassic.XMLParent(chaine.getString());
							}
						}
						else if (nodestatus.opEgal("sFl_Comm"))
						{
							this.mWD_sFl_Comm.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(chaine.getString())));
						}
						// Every child, handled or not, is left through this step, so unknown
						// elements do not stop the walk.
						WDAPIXmlClassic.xmlSuivant(chaine.getString());
					}
					WDAPIXmlClassic.xmlTermine(chaine.getString());
					return new WDBooleen(true);
				}
				else
				{
					this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Création impossible du document XML pour une ligne d'opération\r\n")).opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
			}
			catch (WDException p_expE)
			{
				this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la procédure Set_Xml de la classe cFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(chaine.getString());
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Reloads the tranches stored for iIdFidelLg through the tranche helper's query and stores
	 * each row in the array, numbered from 1 in query order. For example, fidel code "C1", article
	 * 7, family 0 and three rows give keys "C1\tAR7\t1" to "C1\tAR7\t3". The array is not emptied
	 * here, which is why Find resets the object first. The first row that fails to load stops the
	 * method with false.
	 */
	public WDObjet fWD_updateObjectLinked()
	{
		this.initExecMethodeClasse("UpdateObjectLinked");
		try
		{
			WDObjet p_recTrt = WDVarNonAllouee.ref;
			WDObjet rec = WDVarNonAllouee.ref;
			WDObjet sd = new WDSourceDonnees();
			WDObjet indice = new WDEntier4();
			try
			{
				WDObjet cclaFidelTranche = new WDInstance(new GWDCclaFidelTranche());
				WDObjet cclaFidelTTrt = new WDInstance(new GWDCclaFidelTrancheTrt());
				((WDSourceDonnees) sd).setNomSource("sdSource");
				sd.setValeur(WDAPIDiversSTD.donneGUID(0));
				// The helper's query text is built from this id, so it must be set before the text
				// is requested.
				cclaFidelTTrt.checkType(GWDCclaFidelTrancheTrt.class).mWD_iRqFidelLgId.setValeur(this.mWD_iIdFidelLg);
				if (WDAPIHF.hExecuteRequeteSQL(sd, cclaFidelTTrt.checkType(GWDCclaFidelTrancheTrt.class).fWD_get_sRqFidelTrancheText()).getBoolean())
				{
					WDAPIHF.hLitPremier(sd);
					while (!WDAPIHF.hEnDehors(sd).getBoolean())
					{
						if (cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_find_FromRq(sd).getBoolean())
						{
							indice.opInc();
							if (this.mWD_iIdFamille.opDiff(0))
							{
								// Same key rule as in Set_Xml: fidel code, tab, then "FA" plus the
								// family id when it is non-zero, otherwise "AR" plus the article
								// id, then a tab and the tranche's number in the query's order.
								this.mWD_tFidelTranche.get(this.mWD_sFidelCode.opPlus("\t").opPlus("FA").opPlus(this.mWD_iIdFamille).opPlus("\t").opPlus(indice)).setValeur(cclaFidelTranche);
							}
							else
							{
								this.mWD_tFidelTranche.get(this.mWD_sFidelCode.opPlus("\t").opPlus("AR").opPlus(this.mWD_iIdArticle).opPlus("\t").opPlus(indice)).setValeur(cclaFidelTranche);
							}
						}
						else
						{
							this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
							WDAPIHF.hAnnuleDeclaration(sd);
							return new WDBooleen(false);
						}
						// Moves to the next row; without it the loop would keep reading the same
						// tranche.
						WDAPIHF.hLitSuivant(sd);
					}
				}
				else
				{
					this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection de tranche dans une  ligne de fidélité\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				// Releases the query before returning. The failure path inside the loop releases
				// it too.
				WDAPIHF.hAnnuleDeclaration(sd);
				return new WDBooleen(true);
			}
			catch (WDException p_expE)
			{
				this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode UpdateObjectLinked de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessageErreur));
				WDAPIHF.hAnnuleDeclaration(sd);
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Performs no check and returns true, so the step UpdateFile runs before rewriting a line
	 * never blocks it.
	 */
	public WDObjet fWD_deleteImpact()
	{
		this.initExecMethodeClasse("DeleteImpact");
		try
		{
			return new WDBooleen(true);
		}
		catch (WDException p_expE)
		{
			this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode DeleteImpact de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Deletes stored tranches of this line. The query lists the stored tranches, and each one is
	 * loaded and compared with the array entry at the same position under this line's key. With
	 * p_bToutSupprimer true, everything is deleted, as DeleteFile needs. For example, with three
	 * stored tranches and an array holding matching entries at numbers 1 and 2 only, the third
	 * stored tranche is deleted. Any tranche that fails to load or delete stops the method with
	 * false.
	 */
	public WDObjet fWD_deleteObjectLinked(WDObjet p_bToutSupprimer)
	{
		this.initExecMethodeClasse("DeleteObjectLinked");
		try
		{
			WDObjet p_recTrt = WDVarNonAllouee.ref;
			WDObjet rec = WDVarNonAllouee.ref;
			WDObjet sd = new WDSourceDonnees();
			WDObjet supprimer = new WDBooleen();
			WDObjet indice = new WDEntier4();
			p_bToutSupprimer = WDParametre.traiterParametre(p_bToutSupprimer, 1, false, 1);
			try
			{
				WDObjet cclaFidelTranche = new WDInstance(new GWDCclaFidelTranche());
				WDObjet cclaFidelTTrt = new WDInstance(new GWDCclaFidelTrancheTrt());
				((WDSourceDonnees) sd).setNomSource("sdSource");
				sd.setValeur(WDAPIDiversSTD.donneGUID(0));
				cclaFidelTTrt.checkType(GWDCclaFidelTrancheTrt.class).mWD_iRqFidelLgId.setValeur(this.mWD_iIdFidelLg);
				// The key prefix is computed once, before the loop, from the current ids; the same
				// family-over-article choice made when the array was filled must hold for the
				// positions to line up.
				WDObjet cle = this.mWD_iIdFamille.opDiff(0) ? this.mWD_sFidelCode.opPlus("\t").opPlus("FA").opPlus(this.mWD_iIdFamille) : this.mWD_sFidelCode.opPlus("\t").opPlus("AR").opPlus(this.mWD_iIdArticle);
				if (WDAPIHF.hExecuteRequeteSQL(sd, cclaFidelTTrt.checkType(GWDCclaFidelTrancheTrt.class).fWD_get_sRqFidelTrancheText()).getBoolean())
				{
					WDAPIHF.hLitPremier(sd);
					while (!WDAPIHF.hEnDehors(sd).getBoolean())
					{
						if (cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_find_FromRq(sd).getBoolean())
						{
							// Deletion rule per stored tranche: with p_bToutSupprimer everything
							// goes. Otherwise the tranche is kept only if the array entry read
							// under this line's key and the tranche's number in the query's order
							// (the key UpdateObjectLinked stores it under) carries the same
							// iIdFidelLg as the tranche found in the file.
							indice.opInc();
							if (p_bToutSupprimer.getBoolean())
							{
								supprimer.setValeur(true);
							}
							else if (this.mWD_tFidelTranche.get(cle.opPlus("\t").opPlus(indice)).isNull())
							{
								supprimer.setValeur(true);
							}
							else
							{
								if (this.mWD_tFidelTranche.get(cle.opPlus("\t").opPlus(indice)).checkType(GWDCclaFidelTranche.class).mWD_iIdFidelLg.opEgal(cclaFidelTranche.checkType(GWDCclaFidelTranche.class).mWD_iIdFidelLg))
								{
									supprimer.setValeur(false);
								}
								else
								{
									supprimer.setValeur(true);
								}
							}
							if (supprimer.getBoolean())
							{
								// The tranche deletes its own row; its error text is added to this
								// line's before the method stops.
								if (!cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_deleteFile().getBoolean())
								{
									this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
									WDAPIHF.hAnnuleDeclaration(sd);
									return new WDBooleen(false);
								}
							}
						}
						else
						{
							this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(cclaFidelTranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
							WDAPIHF.hAnnuleDeclaration(sd);
							return new WDBooleen(false);
						}
						WDAPIHF.hLitSuivant(sd);
					}
				}
				else
				{
					// The query's failure text is added after any earlier error text.
					this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus(((WDObjet) new WDChaineU("Exécution impossible de la requête de suppression des informations particulières sur la ligne de  Fidélité\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				// Releases the tranche query once every row has been checked.
				WDAPIHF.hAnnuleDeclaration(sd);
				return new WDBooleen(true);
			}
			catch (WDException p_expE)
			{
				this.mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode DeleteObjectLinked de la classe claFidelLine\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessageErreur));
				WDAPIHF.hAnnuleDeclaration(sd);
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Nothing to release at destruction; the fields are owned by the runtime objects.
	 */
	protected void destructeur()
	{
	}
	public int getModeContexteHF()
	{
		return 1;
	}
}
