/*
 * Holds one link between an article and a comment type in memory and moves it to and from the
 * "artcommenttype" HFSQL file. The fields are reset by fWD_initObject and filled either by
 * fWD_updateObject from a record source, by fWD_find (which runs SQL text built by
 * GWDCclaArtCommentTypeTrt) or by fWD_find_FromRq. fWD_updateFile inserts the record when the id
 * is 0 and otherwise modifies it, and fWD_deleteFile removes it. fWD_integrity and
 * fWD_deleteIntegrity are validation checks. Every business method returns a WDBooleen and, on
 * failure, leaves its reason in mWD_sMessErr, which callers read through fWD_get_sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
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

class GWDCclaArtCommentType extends WDClasse {
	/**
	 * Primary key of the link; 0 means the record is not yet in the file, which is how
	 * fWD_updateFile chooses insert over modify and how fWD_deleteFile refuses to delete.
	 */
	public WDObjet mWD_iIdArtCommentType = new WDEntier4();
	public WDObjet mWD_iNumOrdre = new WDEntier4();
	public WDObjet mWD_iQteMax = new WDEntier4();
	public WDObjet mWD_iQteMin = new WDEntier4();
	public WDObjet mWD_iIdCommentType = new WDEntier4();
	public WDObjet mWD_iIdArticle = new WDEntier4();
	/**
	 * Filled from the LIBELLE column of a record source and used only in messages; fWD_updateFile
	 * never writes it to the file.
	 */
	public WDObjet mWD_sLibCommentType = new WDChaineU();
	/**
	 * Last error text, overwritten by whichever method failed most recently and never cleared on
	 * success, so it is only meaningful right after a false return.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * When true, fWD_deleteFile shows its progress message and an hourglass while deleting.
	 */
	private WDObjet mWD_bTrace = new WDBooleen();

	public GWDCclaArtCommentType() {
		super();

		// The field reset runs between the constructor's init/fin calls so that a new instance
		// always starts with zero ids and an empty label.
		initExecConstructeurClasse();
		try {
			fWD_initObject();
		} finally {
			finExecConstructeurClasse();
		}
	}

	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected WDObjet getMembreByName(String _sNom) {
		// Lookup keys are the lowercase WL member names; any other name falls through to the base
		// class.
		if (_sNom.equals("iidartcommenttype")) {
			return mWD_iIdArtCommentType;
		}
		if (_sNom.equals("inumordre")) {
			return mWD_iNumOrdre;
		}
		if (_sNom.equals("iqtemax")) {
			return mWD_iQteMax;
		}
		if (_sNom.equals("iqtemin")) {
			return mWD_iQteMin;
		}
		if (_sNom.equals("iidcommenttype")) {
			return mWD_iIdCommentType;
		}
		if (_sNom.equals("iidarticle")) {
			return mWD_iIdArticle;
		}
		if (_sNom.equals("slibcommenttype")) {
			return mWD_sLibCommentType;
		}
		if (_sNom.equals("smesserr")) {
			return mWD_sMessErr;
		}
		if (_sNom.equals("btrace")) {
			return mWD_bTrace;
		}

		return super.getMembreByName(_sNom);
	}

	@Override
	protected boolean getMembreByIndex(int _nIndice, WDClasse.Membre _cMembre) {
		switch (_nIndice) {
		// Indices 0 to 8 map to this class's nine members; higher indices are shifted down by 9
		// for the base class, so index 10 reaches base member 1.
		case 0: {
			_cMembre.m_refMembre = mWD_iIdArtCommentType;
			_cMembre.m_strNomMembre = "mWD_iIdArtCommentType";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "iIdArtCommentType";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 1: {
			_cMembre.m_refMembre = mWD_iNumOrdre;
			_cMembre.m_strNomMembre = "mWD_iNumOrdre";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "iNumOrdre";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 2: {
			_cMembre.m_refMembre = mWD_iQteMax;
			_cMembre.m_strNomMembre = "mWD_iQteMax";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "iQteMax";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 3: {
			_cMembre.m_refMembre = mWD_iQteMin;
			_cMembre.m_strNomMembre = "mWD_iQteMin";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "iQteMin";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 4: {
			_cMembre.m_refMembre = mWD_iIdCommentType;
			_cMembre.m_strNomMembre = "mWD_iIdCommentType";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "iIdCommentType";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 5: {
			_cMembre.m_refMembre = mWD_iIdArticle;
			_cMembre.m_strNomMembre = "mWD_iIdArticle";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "iIdArticle";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 6: {
			_cMembre.m_refMembre = mWD_sLibCommentType;
			_cMembre.m_strNomMembre = "mWD_sLibCommentType";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "sLibCommentType";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 7: {
			_cMembre.m_refMembre = mWD_sMessErr;
			_cMembre.m_strNomMembre = "mWD_sMessErr";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "sMessErr";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		case 8: {
			_cMembre.m_refMembre = mWD_bTrace;
			_cMembre.m_strNomMembre = "mWD_bTrace";
			_cMembre.m_bStatique = false;
			_cMembre.m_strNomMembreWL = "bTrace";
			_cMembre.m_bSerialisable = true;
			_cMembre.m_strNomSerialisation = null;
			_cMembre.m_strMapping = null;
			_cMembre.m_nOptCopie = 0;
			_cMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		}

		// The subtraction must match the number of cases above, and it has to change if a member
		// is added or removed.
		return super.getMembreByIndex(_nIndice - 9, _cMembre);
	}

	@Override
	protected WDPropriete getProprieteByName(String _sNom) {
		return super.getProprieteByName(_sNom);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int _nIndice) {
		// This class declares no properties, so the index passes through unchanged.
		return super.getProprieteByIndex(_nIndice + 0);
	}

	public static void init() {
		initDeclarationClasse("claArtCommentType");
		finDeclarationClasse();
	}

	@Override
	protected void destructeur() {
	}

	/**
	 * The fixed value 1 is handed to the runtime as this class's HF context mode.
	 */
	@Override
	public int getModeContexteHF() {
		return 1;
	}

	/**
	 * Resets the ids and quantities to 0 and the label to empty, and always returns true;
	 * mWD_sMessErr and mWD_bTrace are left as they were.
	 */
	public WDObjet fWD_initObject() {
		initExecMethodeClasse("InitObject");
		try {
			// ---------Corps de la methode
			mWD_iIdArtCommentType.setValeur(0);
			mWD_iIdArticle.setValeur(0);
			mWD_iIdCommentType.setValeur(0);
			mWD_iNumOrdre.setValeur(0);
			mWD_iQteMax.setValeur(0);
			mWD_iQteMin.setValeur(0);
			mWD_sLibCommentType.setValeur("");
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Loads the link with the given id through an SQL query; when the query fails or returns no
	 * row, the method still returns true with the fields reset, so callers must test
	 * mWD_iIdArtCommentType against 0 to know whether a row was found.
	 */
	public WDObjet fWD_find(WDObjet wdParamIdArtCommentType) {
		initExecMethodeClasse("Find");
		try {
			// Variables automatiques
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			WDSourceDonnees sdSQL = new WDSourceDonnees();

			// ---------Corps de la methode
			try {
				// The helper instance only builds the SQL text; it is given the id first because
				// fWD_get_sRqCommentText reads it.
				WDObjet claArtCommentTypeTrt = new WDInstance(new GWDCclaArtCommentTypeTrt());

				// The source is named and given a fresh GUID value before the query runs, which
				// gives each call its own data source.
				sdSQL.setNomSource("sdSQL");
				sdSQL.setValeur(WDAPIDiversSTD.donneGUID(0));
				// The reset runs before the query so that a missing row leaves no values from an
				// earlier load.
				if (!fWD_initObject().getBoolean()) {
					return new WDBooleen(false);
				}

				claArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).mWD_iIdArtCommentType.setValeur(wdParamIdArtCommentType);
				// The && skips hLitPremier when the query fails, and the first row read is the one
				// copied into the fields.
				if (WDAPIHF.hExecuteRequeteSQL(sdSQL, new WDEntier4(0), claArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).fWD_get_sRqCommentText()).getBoolean()
						&& WDAPIHF.hLitPremier(sdSQL).getBoolean()) {
					if (!fWD_updateObject(sdSQL).getBoolean()) {
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur fatale sur la méthode UpdateObject de la classe ClaArtCommentType\r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Copies the current row of a record source into the fields by column name; the source must
	 * already be on a row, and an error on any column returns false with the fields before it
	 * already overwritten.
	 */
	public WDObjet fWD_updateObject(WDObjet wdParamSdArtCommentTypeRs) {
		initExecMethodeClasse("UpdateObject");
		try {
			// ---------Corps de la methode
			try {
				// recuperer le recordset dans les variables
				mWD_iIdArtCommentType.setValeur(wdParamSdArtCommentTypeRs.get("IDARTCOMMENTTYPE"));
				mWD_iIdArticle.setValeur(wdParamSdArtCommentTypeRs.get("IDARTICLE"));
				mWD_iIdCommentType.setValeur(wdParamSdArtCommentTypeRs.get("IDCOMMENTTYPE"));
				mWD_iNumOrdre.setValeur(wdParamSdArtCommentTypeRs.get("NUMORDRE"));
				mWD_iQteMax.setValeur(wdParamSdArtCommentTypeRs.get("QTEMAX"));
				mWD_iQteMin.setValeur(wdParamSdArtCommentTypeRs.get("QTEMIN"));
				mWD_sLibCommentType.setValeur(wdParamSdArtCommentTypeRs.get("LIBELLE"));
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur sur la méthode UpdateObject de la classe ClaArtCommentType\r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Returns the member object itself rather than a copy of its text.
	 */
	public WDObjet fWD_get_sMessErr() {
		initExecMethodeClasse("Get_sMessErr");
		try {
			// ---------Corps de la methode
			try {
				return mWD_sMessErr;
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur sur la méthode Get_MessageErreur de la classe ClaArtCommentType\r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDChaineU("");
			}
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Writes the link to the file, creating it when the id is 0 and otherwise updating the
	 * existing record; the label is not written, only the article, comment type, order and the two
	 * quantities.
	 */
	public WDObjet fWD_updateFile() {
		initExecMethodeClasse("UpdateFile");
		try {
			// ---------Corps de la methode
			try {
				// For a new record, hRaz clears the file buffer so that columns not set below
				// start empty instead of keeping values from the last record read.
				if (mWD_iIdArtCommentType.opEgal(0)) {
					if (!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype")).getBoolean()) {
						mWD_sMessErr.setValeur(new WDChaineU("Création impossible du lien entre article et  type de commentaires '").opPlus(mWD_sLibCommentType).opPlus("' pour l'instant.").opPlus("\r\n")
								.opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				} else if (!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype"), WDAPIHF.getRubriqueSansCasseNiAccent("idartcommenttype"), mWD_iIdArtCommentType).getBoolean()) {
					mWD_sMessErr.setValeur(new WDChaineU("Modification impossible du lien entre article et type de commentaires '").opPlus(mWD_sLibCommentType).opPlus("\r\n")
							.opPlus("L'enregistrement a été supprimé par un autre poste."));
					return new WDBooleen(false);
				}

				// These assignments fill the buffer that hAjoute or hModifie then writes, so they
				// must stay between the read or reset above and the write below.
				WDAPIHF.getFichierSansCasseNiAccent("artcommenttype").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle);
				WDAPIHF.getFichierSansCasseNiAccent("artcommenttype").getRubriqueSansCasseNiAccent("idcommenttype").setValeur(mWD_iIdCommentType);
				WDAPIHF.getFichierSansCasseNiAccent("artcommenttype").getRubriqueSansCasseNiAccent("numordre").setValeur(mWD_iNumOrdre);
				WDAPIHF.getFichierSansCasseNiAccent("artcommenttype").getRubriqueSansCasseNiAccent("qtemin").setValeur(mWD_iQteMin);
				WDAPIHF.getFichierSansCasseNiAccent("artcommenttype").getRubriqueSansCasseNiAccent("qtemax").setValeur(mWD_iQteMax);

				if (mWD_iIdArtCommentType.opEgal(0)) // creer le lien
				{
					// The 64 option passed to hAjoute is left exactly as it is written here.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype"), new WDEntier4(64));

					// The non-short-circuit | evaluates all three error checks; if any of them is
					// set, the write is reported as failed with the HF error details.
					if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
						mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible d'un lien entre article et type de commentaires.\r\n").opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
					// After the insert, the key the file gave the new record is read back from the
					// buffer, so a later fWD_updateFile on this object modifies that record
					// instead of inserting again.
					mWD_iIdArtCommentType.setValeur(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype").getRubriqueSansCasseNiAccent("idartcommenttype"));
				} else {
					// hModifie acts on the record loaded by the search above.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype"), 0L);

					if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
						mWD_sMessErr.setValeur(new WDChaineU("Modification impossible d'un lien entre article et type de commentaires.\r\n").opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claArtCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Deletes the stored record; wdParamSMsgTrace is put in front of the progress message, and an
	 * id of 0 or an id with no matching record fails before anything is deleted.
	 */
	public WDObjet fWD_deleteFile(WDObjet wdParamSMsgTrace) {
		initExecMethodeClasse("DeleteFile");
		boolean bSablier = false;
		try {
			// Variables automatiques
			WDObjet sMsg = new WDChaineU();
			WDObjet sMsgSuppr = WDParametre.traiterParametre(wdParamSMsgTrace, 1, false, 16);

			// ---------Corps de la methode
			try {
				if (mWD_iIdArtCommentType.opDiff(0)) {
					// The return value of the search is not used; the found flag tested next
					// decides whether the record exists.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype"), WDAPIHF.getRubriqueSansCasseNiAccent("idartcommenttype"), mWD_iIdArtCommentType);
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype")).getBoolean()) {
						mWD_sMessErr.setValeur(new WDChaineU("Le lien entre l'article et le type commentaires '").opPlus(mWD_sLibCommentType).opPlus("' n'existe pas"));
						return new WDBooleen(false);
					}
				} else {
					mWD_sMessErr.setValeur(new WDChaineU("Le lien entre l'article et le type commentaires '").opPlus(mWD_sLibCommentType).opPlus("' n'existe pas"));
					return new WDBooleen(false);
				}
				// The message starts with the caller's prefix, so a prefix of "Art 12 : " gives
				// "Art 12 : Suppression du lien ... '<label>' - ".
				sMsg.setValeur(sMsgSuppr.opPlus("Suppression du lien entre article et type de commentaires '").opPlus(mWD_sLibCommentType).opPlus("' - "));
				if (mWD_bTrace.getBoolean()) {
					WDAPIFenetre.titreSuivant(sMsg.getString());
					WDAPIDivers.sablier(new WDBooleen(true).getInt());
					// This flag records that the hourglass was turned on, so the finally block
					// turns it off only in that case, including when the method returns early.
					bSablier = true;
				}
				// The 0L and 262144L options passed to hSupprime are left exactly as they are
				// written here.
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("artcommenttype"), 0L, 262144L);

				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
					mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible du lien entre article et type de commentaires '").opPlus(mWD_sLibCommentType).opPlus("'").opPlus("\r\n")
							.opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode DeleteFile de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		} finally {
			if (bSablier) {
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
			}
			finExecMethodeClasse();
		}
	}

	/**
	 * The no-argument form calls the main form with an empty prefix.
	 */
	public WDObjet fWD_deleteFile() {
		return fWD_deleteFile(new WDChaineU(""));
	}

	/**
	 * Loads the fields from a record source the caller already positioned, resetting them first so
	 * that a column that fails to copy does not leave values from an earlier load.
	 */
	public WDObjet fWD_find_FromRq(WDObjet wdParamSdArtCommentType) {
		initExecMethodeClasse("Find_FromRq");
		try {
			// ---------Corps de la methode
			try {
				if (!fWD_initObject().getBoolean()) {
					return new WDBooleen(false);
				}

				if (!fWD_updateObject(wdParamSdArtCommentType).getBoolean()) {
					return new WDBooleen(false);
				}
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur fatal dans la méthode Find_FromRq de la classe claCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Checks the fields before a save: a comment type is required, and the maximum must not be
	 * below the minimum, so min 5 with max 3 fails, while 3 and 3, or 0 and 0, pass.
	 */
	public WDObjet fWD_integrity() {
		initExecMethodeClasse("Integrity");
		try {
			// ---------Corps de la methode
			try {
				if (mWD_iIdCommentType.opEgal(0)) {
					mWD_sMessErr.setValeur("Un type de commentaire est nécessaire. Veuillez le saisir.");
					return new WDBooleen(false);
				} else if (mWD_iQteMax.opInf(mWD_iQteMin)) {
					mWD_sMessErr.setValeur(
							new WDChaineU("La quantité minimum du type de commentaires attaché ne peut pas être supérieure à la quantité maximale. \r\nType de Commentaires :").opPlus(mWD_sLibCommentType));
					return new WDBooleen(false);
				}
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur fatale dans la méthode Integrity() de la classe claArtCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Blocks deletion when any ticket line for this article has at least one comment attached,
	 * whatever the comment type; it checks the article id, not the link id.
	 */
	public WDObjet fWD_deleteIntegrity() {
		initExecMethodeClasse("DeleteIntegrity");
		try {
			// ---------Corps de la methode
			try {
				IWDParcours parcourslgTicketLc = null;
				try {
					// Walks every ticket line whose idarticle equals this link's article.
					parcourslgTicketLc = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle, 1, true);
					while (parcourslgTicketLc.testParcours()) {
						// commentaires de la ligne de ticket courante
						IWDParcours parcourstlc = null;
						try {
							// For the current ticket line, the inner loop looks up comments by
							// that line's idlgticket as read from the file buffer.
							parcourstlc = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),
									WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"), 1, true);
							// Finding one comment is enough, so the check stops at the first one
							// instead of looping.
							if (parcourstlc.testParcours()) {
								mWD_sMessErr.setValeur("Un commentaire de cette article est utilisé sur au moins un ticket.");
								return new WDBooleen(false);
							}
						} finally {
							// The finally blocks end both walks even on the early return, so the
							// file iterations are released.
							if (parcourstlc != null) {
								parcourstlc.finParcours();
							}
						}
					}
				} finally {
					if (parcourslgTicketLc != null) {
						parcourslgTicketLc.finParcours();
					}
				}
			} catch (WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur fatale dans la méthode DeleteIntegrity de la classe claArtCommentType \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			// Reached when no ticket line of the article has a comment, or when the article has no
			// ticket lines at all.
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}
}
