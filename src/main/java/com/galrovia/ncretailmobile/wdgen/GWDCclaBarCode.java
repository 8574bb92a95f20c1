/*
 * Maps one barcode row, tied to an article, between the HF data file "barcode" or query results
 * and the member fields of this class. Lookups (find, find2, find_FromRq) first reset every field
 * through initObject, then copy columns from a query row or a passed record through updateObject.
 * updateIntegrity checks the barcode text, and updateFile then inserts a row when the barcode id
 * is 0 or rewrites the existing row. deleteFile removes a row by id once deleteObjectLinked
 * agrees. Each method returns a WDBooleen result and puts its failure text in the shared sMessErr
 * field, which callers read through get_sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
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

class GWDCclaBarCode extends WDClasse {
	/**
	 * Article id, written to the file's idarticle column by updateFile and read from the ArticleId
	 * column by updateObject.
	 */
	public WDObjet mWD_iIdArticle = new WDEntier4();

	public WDObjet mWD_sBarCode = new WDChaineU();

	/**
	 * Barcode row id. A value of 0 means the row is not stored yet, so updateFile adds a row
	 * instead of modifying one. After an add, it holds the id the file assigned. deleteFile and
	 * updateFile use it as the search key.
	 */
	public WDObjet mWD_iIdBarCode = new WDEntier4();

	/**
	 * Article code, read from the ArticleCode column. It is only used in messages and is never
	 * written back by updateFile.
	 */
	public WDObjet mWD_sAr_Code = new WDChaineU();

	/**
	 * Read from the ArticleDependId column but not written to the file by updateFile.
	 */
	public WDObjet mWD_iIdDependArticle = new WDEntier4();

	/**
	 * Error text shared by all methods. Each failure path overwrites it or adds to it. Outside
	 * code reads it through get_sMessErr or the name lookup "smesserr".
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();

	// Constructeur
	public GWDCclaBarCode() {
		super();
		// The execution bracket is opened before initObject and closed in finally, so it is
		// balanced even if initialisation throws.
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
	protected WDObjet getMembreByName(String vNomMembre) {
		// Names are compared with equals against lowercase literals, so a caller must pass the
		// lowercased member name. Any other name falls through to the superclass.
		if (vNomMembre.equals("iidarticle")) {
			return this.mWD_iIdArticle;
		}

		if (vNomMembre.equals("sbarcode")) {
			return this.mWD_sBarCode;
		}

		if (vNomMembre.equals("iidbarcode")) {
			return this.mWD_iIdBarCode;
		}

		if (vNomMembre.equals("sar_code")) {
			return this.mWD_sAr_Code;
		}

		if (vNomMembre.equals("iiddependarticle")) {
			return this.mWD_iIdDependArticle;
		}

		if (vNomMembre.equals("smesserr")) {
			return this.mWD_sMessErr;
		}

		return super.getMembreByName(vNomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int vIndexMembre, Membre vMembre) {
		switch (vIndexMembre + 0) {
		default: {
			// This class declares six members at indexes 0 to 5. Higher indexes are shifted down
			// by six for the superclass: for example, index 7 becomes superclass index 1.
			return super.getMembreByIndex(vIndexMembre - 6, vMembre);
		}

		case 0: {
			vMembre.m_refMembre = this.mWD_iIdArticle;
			vMembre.m_strNomMembre = "mWD_iIdArticle";
			vMembre.m_bStatique = false;
			vMembre.m_strNomMembreWL = "iIdArticle";
			vMembre.m_bSerialisable = true;
			vMembre.m_strNomSerialisation = null;
			vMembre.m_strMapping = null;
			vMembre.m_nOptCopie = 0;
			vMembre.m_nOptCopieEltTableau = 0;

			return true;
		}

		case 1: {
			vMembre.m_refMembre = this.mWD_sBarCode;
			vMembre.m_strNomMembre = "mWD_sBarCode";
			vMembre.m_bStatique = false;
			vMembre.m_strNomMembreWL = "sBarCode";
			vMembre.m_bSerialisable = true;
			vMembre.m_strNomSerialisation = null;
			vMembre.m_strMapping = null;
			vMembre.m_nOptCopie = 0;
			vMembre.m_nOptCopieEltTableau = 0;

			return true;
		}

		case 2: {
			vMembre.m_refMembre = this.mWD_iIdBarCode;
			vMembre.m_strNomMembre = "mWD_iIdBarCode";
			vMembre.m_bStatique = false;
			vMembre.m_strNomMembreWL = "iIdBarCode";
			vMembre.m_bSerialisable = true;
			vMembre.m_strNomSerialisation = null;
			vMembre.m_strMapping = null;
			vMembre.m_nOptCopie = 0;
			vMembre.m_nOptCopieEltTableau = 0;

			return true;
		}

		case 3: {
			vMembre.m_refMembre = this.mWD_sAr_Code;
			vMembre.m_strNomMembre = "mWD_sAr_Code";
			vMembre.m_bStatique = false;
			vMembre.m_strNomMembreWL = "sAr_Code";
			vMembre.m_bSerialisable = true;
			vMembre.m_strNomSerialisation = null;
			vMembre.m_strMapping = null;
			vMembre.m_nOptCopie = 0;
			vMembre.m_nOptCopieEltTableau = 0;

			return true;
		}

		case 4: {
			vMembre.m_refMembre = this.mWD_iIdDependArticle;
			vMembre.m_strNomMembre = "mWD_iIdDependArticle";
			vMembre.m_bStatique = false;
			vMembre.m_strNomMembreWL = "iIdDependArticle";
			vMembre.m_bSerialisable = true;
			vMembre.m_strNomSerialisation = null;
			vMembre.m_strMapping = null;
			vMembre.m_nOptCopie = 0;
			vMembre.m_nOptCopieEltTableau = 0;

			return true;
		}

		case 5: {
			vMembre.m_refMembre = this.mWD_sMessErr;
			vMembre.m_strNomMembre = "mWD_sMessErr";
			vMembre.m_bStatique = false;
			vMembre.m_strNomMembreWL = "sMessErr";
			vMembre.m_bSerialisable = true;
			vMembre.m_strNomSerialisation = null;
			vMembre.m_strMapping = null;
			vMembre.m_nOptCopie = 0;
			vMembre.m_nOptCopieEltTableau = 0;

			return true;
		}
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String vNomProp) {
		return super.getProprieteByName(vNomProp);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int vIndexProp) {
		return super.getProprieteByIndex(vIndexProp + 0);
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}

	public static void init() {
		// Registers the class under the name claBarCode. It must run between the declaration start
		// and end calls.
		initDeclarationClasse("claBarCode");

		finDeclarationClasse();
	}

	@Override
	protected void destructeur() {
	}

	public WDObjet fWD_initObject() {
		// Resets every field to 0 or an empty string, including the error text. That is why each
		// find starts with this call: a failed lookup leaves no values from an earlier one.
		initExecMethodeClasse("InitObject");

		WDObjet dWD_mResultat = null;

		try {

			mWD_iIdArticle.setValeur(0);
			mWD_sBarCode.setValeur("");
			mWD_iIdBarCode.setValeur(0);
			mWD_sAr_Code.setValeur("");
			mWD_iIdDependArticle.setValeur(0);
			mWD_sMessErr.setValeur("");

			dWD_mResultat = new WDBooleen(true);
		} catch (WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU(
					" Erreur dans la méthode InitObject de la classe claArticle \r\n")
					.opPlus(WDAPIVM.exceptionInfo()));

			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	/**
	 * Copies five named columns from the given record. It works for a query data source (find,
	 * find2) or any record passed to find_FromRq. The record must expose ArticleId, BarCode,
	 * BarCodeId, ArticleCode and ArticleDependId. sMessErr is not touched on success.
	 */
	public WDObjet fWD_updateObject(WDObjet vPCO) {
		initExecMethodeClasse("UpdateObject");

		WDObjet dWD_mResultat = null;

		try {
			mWD_iIdArticle.setValeur(vPCO.get("ArticleId"));

			mWD_sBarCode.setValeur(vPCO.get("BarCode"));

			mWD_iIdBarCode.setValeur(vPCO.get("BarCodeId"));

			mWD_sAr_Code.setValeur(vPCO.get("ArticleCode"));

			mWD_iIdDependArticle.setValeur(vPCO.get("ArticleDependId"));

			dWD_mResultat = new WDBooleen(true);
		} catch (WDException e) {
			mWD_sMessErr
					.setValeur((new WDChaineU(
							"Erreur fatale sur la méthode UpdateObjet de la classe claArticle\r\n"))
							.opPlus(WDAPIVM.exceptionInfo()));

			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_deleteFile() {
		initExecMethodeClasse("DeleteFile");

		WDObjet dWD_mResultat = null;

		try {
			// Positions on the first barcode row whose idbarcode equals the current id.
			WDAPIHF.hLitRecherchePremier(
					WDAPIHF.getFichierSansCasseNiAccent("barcode"),
					WDAPIHF.getRubriqueSansCasseNiAccent("idbarcode"),
					mWD_iIdBarCode);

			// If no row matches, nothing is deleted and the method still returns true.
			if (WDAPIHF
					.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("barcode"))
					.getBoolean()) {
				// Linked objects are deleted first. If that step refuses, the row is kept and
				// false is returned. deleteObjectLinked as written always returns true.
				if (fWD_deleteObjectLinked().getBoolean()) {
					WDAPIHF.hSupprime(WDAPIHF
							.getFichierSansCasseNiAccent("barcode"));
				} else {
					return new WDBooleen(false);
				}

				// The global error flag is checked after the delete. A failed delete reports the
				// barcode, the article code and the HF error detail.
				if (WDObjet.ErreurDetectee.getBoolean()) {
					mWD_sMessErr
							.setValeur(new WDChaineU(
									"Suppression impossible du code à barre")
									.opPlus(mWD_sBarCode)
									.opPlus(" de l'article ")
									.opPlus(mWD_sAr_Code)
									.opPlus("\r\n")
									.opPlus(WDAPIHF.hErreurInfo()));

					return new WDBooleen(false);
				}
			}

			dWD_mResultat = new WDBooleen(true);
		} catch (WDException e) {
			mWD_sMessErr.setValeur((new WDChaineU(
					"Erreur dans la méthode DeleteFile de la classe claArticle \r\n"))
					.opPlus(WDAPIVM.exceptionInfo()));

			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_find(WDObjet vParamPCOCodeBarre) {
		initExecMethodeClasse("Find");

		WDObjet dWD_mResultat = null;

		try {

			// The query runs in a fresh data source given a GUID value, so each call gets its own
			// result set, which is released with hAnnuleDeclaration on the later exit paths.
			WDObjet dWD_vSDRequete = new WDSourceDonnees();

			// Gestion des paramètres.
			WDObjet vPCOCodeBarre = WDParametre
					.traiterParametre(vParamPCOCodeBarre, 1, true, 8);

			WDObjet dWD_vCTraitement = new WDInstance(
					new GWDCclaBarCodeTrt());

			// Source de données au nom unique pour la requête
			((WDSourceDonnees) dWD_vSDRequete).setNomSource("sdSource");
			dWD_vSDRequete.setValeur(WDAPIDiversSTD.donneGUID(0));

			if (fWD_initObject().getBoolean()) {
			} else {
				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			// The barcode id is set on the treatment object before its query text is fetched, so
			// that text can use the parameter.
			dWD_vCTraitement.checkType(GWDCclaBarCodeTrt.class).mWD_iRqIdBarCode.setValeur(vPCOCodeBarre);

			if (WDAPIHF.hExecuteRequeteSQL(dWD_vSDRequete, new WDEntier4(0),
					dWD_vCTraitement.checkType(GWDCclaBarCodeTrt.class).fWD_get_sRqBarCodeText())
					.getBoolean()) {
			} else {
				mWD_sMessErr
						.setValeur((new WDChaineU(
								"Erreur d'initialisation de la requête permettant l'affichage d'un article.\r\n"))
								.opPlus(WDAPIHF.hErreurInfo())
								.opPlus("\r\n")
								.opPlus(dWD_vCTraitement.checkType(GWDCclaBarCodeTrt.class).fWD_get_sRqBarCodeText()));

				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			// After reading the first row, hEnDehors being true means the query returned no row.
			// The caller sees this as an unknown barcode.
			WDAPIHF.hLitPremier(dWD_vSDRequete);

			if (WDAPIHF.hEnDehors(dWD_vSDRequete).getBoolean()) {
				mWD_sMessErr
						.setValeur((new WDChaineU("Code à barre inconnu : "))
								.opPlus(vPCOCodeBarre)
								.opPlus("\r\n")
								.opPlus(WDAPIVM.exceptionInfo())
								.opPlus("\r\n")
								.opPlus(mWD_sMessErr));

				WDAPIHF.hAnnuleDeclaration(dWD_vSDRequete);

				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			// Fields are filled from the first result row only. Any further rows are ignored.
			if (fWD_updateObject(dWD_vSDRequete).getBoolean()) {
			} else {
				WDAPIHF.hAnnuleDeclaration(dWD_vSDRequete);

				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			WDAPIHF.hAnnuleDeclaration(dWD_vSDRequete);

			dWD_mResultat = new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_get_sMessErr() {
		initExecMethodeClasse("Get_sMessErr");

		WDObjet dWD_mResultat = null;

		try {
			// Returns the field object itself rather than a new string, so the caller gets the
			// latest message set by any method.
			dWD_mResultat = this.mWD_sMessErr;
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_updateFile() {
		initExecMethodeClasse("UpdateFile");

		WDObjet dWD_mResultat = null;

		try {
			// An id of 0 selects the add path. hRaz clears the file buffer so that only the
			// columns set below carry values.
			if (mWD_iIdBarCode.opEgal(0)) {
				if (WDAPIHF.hRaz(
						WDAPIHF.getFichierSansCasseNiAccent("barcode"))
						.getBoolean()) {
				} else {
					mWD_sMessErr
							.setValeur(new WDChaineU(
									"Création impossible du code à barre code à barre  ")
									.opPlus(mWD_sBarCode)
									.opPlus(" de l'article ")
									.opPlus(mWD_sAr_Code)
									.opPlus(" pour l'instant.")
									.opPlus("\r\n")
									.opPlus(WDAPIHF.hErreurInfo()));

					return new WDBooleen(false);
				}
			} else {
				// The modify path first relocates the row by id. If it is missing, another station
				// has deleted it and the update is refused.
				WDAPIHF.hLitRecherchePremier(
						WDAPIHF.getFichierSansCasseNiAccent("barcode"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idbarcode"),
						mWD_iIdBarCode);

				if (WDAPIHF
						.hTrouve(
								WDAPIHF.getFichierSansCasseNiAccent("barcode"))
						.getBoolean()) {
				} else {
					mWD_sMessErr
							.setValeur(new WDChaineU(
									"Modification impossible du code à barre  ")
									.opPlus(mWD_sBarCode)
									.opPlus(" de l'article ")
									.opPlus(mWD_sAr_Code)
									.opPlus("\r\n")
									.opPlus("L'enregistrement a été supprimé par un autre poste."));

					return new WDBooleen(false);
				}
			}

			// Only idarticle and barcode are written. The article code and dependent article id
			// stay unchanged in the file.
			WDAPIHF.getFichierSansCasseNiAccent("barcode")
					.getRubriqueSansCasseNiAccent("idarticle")
					.setValeur(mWD_iIdArticle);

			WDAPIHF.getFichierSansCasseNiAccent("barcode")
					.getRubriqueSansCasseNiAccent("barcode")
					.setValeur(mWD_sBarCode);

			if (mWD_iIdBarCode.opEgal(0)) {
				WDAPIHF.hAjoute(WDAPIHF
						.getFichierSansCasseNiAccent("barcode"));

				// Uses the non-short-circuit | so all three HF error checks run: lock, duplicate
				// and integrity. Any one of them aborts the add.
				if (WDAPIHF.hErreurBlocage().getBoolean()
						| WDAPIHF.herreurDoublon().getBoolean()
						| WDAPIHF.hErreurIntegrite().getBoolean()) {
					mWD_sMessErr
							.setValeur(new WDChaineU(
									"Ajout impossible du code barre ")
									.opPlus(mWD_sBarCode)
									.opPlus(" de l'article ")
									.opPlus(mWD_sAr_Code)
									.opPlus("\r\n")
									.opPlus(WDAPIHF.hErreurInfo()));

					return new WDBooleen(false);
				}

				// The new row's idbarcode is copied back into the field, so a later updateFile
				// call takes the modify path.
				mWD_iIdBarCode
						.setValeur(WDAPIHF
								.getFichierSansCasseNiAccent("barcode")
								.getRubriqueSansCasseNiAccent("idbarcode"));
			} else {
				WDAPIHF.hModifie(WDAPIHF
						.getFichierSansCasseNiAccent("barcode"));

				// The same three error checks guard hModifie. A lock, duplicate or integrity error
				// leaves the row unmodified and returns false.
				if (WDAPIHF.hErreurBlocage().getBoolean()
						| WDAPIHF.herreurDoublon().getBoolean()
						| WDAPIHF.hErreurIntegrite().getBoolean()) {
					mWD_sMessErr
							.setValeur(new WDChaineU(
									"Modification impossible du code barre ")
									.opPlus(mWD_sBarCode)
									.opPlus(" de l'article  ")
									.opPlus(mWD_sAr_Code)
									.opPlus("\r\n")
									.opPlus(WDAPIHF.hErreurInfo()));

					return new WDBooleen(false);
				}
			}

			dWD_mResultat = new WDBooleen(true);
		} catch (WDException e) {
			mWD_sMessErr
					.setValeur((new WDChaineU(
							"Erreur sur la méthode UpdateFile de la classe claBarCode\r\n"))
							.opPlus(WDAPIVM.exceptionInfo()));

			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_updateIntegrity() {
		initExecMethodeClasse("UpdateIntegrity");

		WDObjet dWD_mResultat = null;

		try {
			WDObjet dWD_vCle = new WDChaineU();

			try {
				// The message is cleared first, because its final emptiness decides the result.
				// Each rule below adds one line rather than replacing the text.
				if (mWD_sMessErr.opDiff("")) {
					mWD_sMessErr.setValeur("");
				}

				// Spaces are stripped before the emptiness test, so a barcode of "   " counts as
				// not filled in and skips the other checks.
				if (WDAPIChaine.sansEspace(mWD_sBarCode).opEgalSouple("")) {
					mWD_sMessErr
							.setValeur(mWD_sMessErr
									.opPlus("Le code à barre n'est pas renseigné.\r\n"));
				} else {
					// The numeric value of the text must not be 0. For example, "0000" gives val =
					// 0 and is rejected, while "0012" passes.
					if (WDAPIChaine.val(mWD_sBarCode).opEgal(0)) {
						mWD_sMessErr
								.setValeur(mWD_sMessErr
										.opPlus("Le code à barre doit contenir des chiffres différents de '0'.\r\n"));
					}

					// The check key is only verified for codes of exactly 8 or 13 characters. Any
					// other length passes this step without a key check.
					if (WDAPIChaine.taille(mWD_sBarCode).opEgal(8)
							| WDAPIChaine.taille(mWD_sBarCode).opEgal(13)) {
						dWD_vCle.setValeur(GWDCclaBarCodeTrt
								.fWD_calculCleControle(mWD_sBarCode));

						// The character at the position equal to the length, which is the last
						// one, is compared with the computed key. For example, in a 13-character
						// code, character 13 must equal the key from fWD_calculCleControle.
						if (mWD_sBarCode
								.extraireChaine(
										WDAPIChaine.taille(mWD_sBarCode)
												.getInt()).opDiff(dWD_vCle)) {
							mWD_sMessErr
									.setValeur(mWD_sMessErr
											.opPlus((new WDChaineU(
													"La clé de contrôle du code-barres "))
													.opPlus(mWD_sBarCode)
													.opPlus(" est incorrecte . Clé correcte = ")
													.opPlus(dWD_vCle)
													.opPlus("\r\n")));

						}
					}
				}

				// Any text collected above makes the result false. Every rule runs before this
				// point, so the message can list several problems at once.
				if (mWD_sMessErr.opEgalSouple("")) {
				} else {
					dWD_mResultat = new WDBooleen(false);
					return dWD_mResultat;
				}

				dWD_mResultat = new WDBooleen(true);
			} catch (WDException e) {
				// An exception puts its details before any validation text already gathered.
				mWD_sMessErr
						.setValeur(new WDChaineU(
								"Erreur dans la méthode UpdateIntegrity de la classe claBarCode\r\n")
								.opPlus(WDAPIVM.exceptionInfo())
								.opPlus("\r\n").opPlus(mWD_sMessErr));

				return new WDBooleen(false);
			}
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_updateObjectLinked() {
		initExecMethodeClasse("UpdateObjectLinked");

		WDObjet dWD_mResultat = null;

		try {
			// The body only builds a true result, so this method reports success for any object
			// state.
			dWD_mResultat = new WDBooleen(true);
		} catch (WDException e) {
			mWD_sMessErr
					.setValeur(new WDChaineU(
							" Erreur dans la méthode UpdateObjectLienCommentaire de la classe claBarCode \r\n")
							.opPlus(WDAPIVM.exceptionInfo()));

			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_find_FromRq(WDObjet vParamPCO) {
		initExecMethodeClasse("Find_FromRq");

		WDObjet dWD_mResultat = null;

		try {

			// Unlike find, no query is run: the fields are reset, then loaded straight from the
			// record the caller passes.
			if (fWD_initObject().getBoolean()) {
			} else {
				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			if (fWD_updateObject(vParamPCO).getBoolean()) {
			} else {
				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			dWD_mResultat = new WDBooleen(true);
		} catch (WDException e) {
			mWD_sMessErr
					.setValeur(new WDChaineU(
							"Erreur dans la méthode Find_FromRq de la classe claBarCode\r\n")
							.opPlus(WDAPIVM.exceptionInfo())
							.opPlus("\r\n").opPlus(mWD_sMessErr));

			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_deleteIntegrity() {
		initExecMethodeClasse("DeleteIntegrity");

		WDObjet dWD_mResultat = null;

		try {

			// Returns false when the error text holds anything besides spaces. The result
			// therefore depends on what earlier calls left in sMessErr, not on any file check.
			if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff("")) {
				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			dWD_mResultat = new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_deleteObjectLinked() {
		initExecMethodeClasse("DeleteObjectLinked");

		WDObjet dWD_mResultat = null;

		try {

			// The body only builds a true result, so deleteFile always moves on to hSupprime.
			dWD_mResultat = new WDBooleen(true);
		} catch (WDException e) {
			mWD_sMessErr
					.setValeur(new WDChaineU(
							"Erreur dans la méthode DeleteObjectLinked de la classe claBarCode\r\n")
							.opPlus(WDAPIVM.exceptionInfo())
							.opPlus("\r\n").opPlus(mWD_sMessErr));

			return new WDBooleen(false);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}

	public WDObjet fWD_find2(WDObjet vParamPCOIdArticle,
			WDObjet vParamPCOBarCode) {
		initExecMethodeClasse("Find2");

		WDObjet dWD_mResultat = null;

		try {

			WDObjet dWD_vSDRequete = new WDSourceDonnees();

			// Gestion des paramètres.
			WDObjet vPCOIdArticle = WDParametre.traiterParametre(
					vParamPCOIdArticle, 1, false, 8);

			WDObjet vPCOBarCode = WDParametre.traiterParametre(vParamPCOBarCode,
					2, false, 16);

			WDObjet dWD_vCTraitement = new WDInstance(
					new GWDCclaBarCodeTrt());

			// Source de données au nom unique pour la requête
			((WDSourceDonnees) dWD_vSDRequete).setNomSource("sdSource");
			dWD_vSDRequete.setValeur(WDAPIDiversSTD.donneGUID(0));

			if (fWD_initObject().getBoolean()) {
			} else {
				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			// Both the article id and the barcode text are set on the treatment object before its
			// query text is read. The same getter as in find is used.
			dWD_vCTraitement.checkType(GWDCclaBarCodeTrt.class).mWD_iRqIdArticle.setValeur(vPCOIdArticle);

			dWD_vCTraitement.checkType(GWDCclaBarCodeTrt.class).mWD_sRqBarCode.setValeur(vPCOBarCode);

			if (WDAPIHF.hExecuteRequeteSQL(dWD_vSDRequete, new WDEntier4(0),
					dWD_vCTraitement.checkType(GWDCclaBarCodeTrt.class).fWD_get_sRqBarCodeText())
					.getBoolean()) {
			} else {
				mWD_sMessErr
						.setValeur((new WDChaineU(
								"Erreur d'initialisation de la requête permettant l'affichage d'un article.\r\n"))
								.opPlus(WDAPIHF.hErreurInfo())
								.opPlus("\r\n")
								.opPlus(dWD_vCTraitement.checkType(GWDCclaBarCodeTrt.class).fWD_get_sRqBarCodeText()));

				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			WDAPIHF.hLitPremier(dWD_vSDRequete);

			// An empty result reports both the barcode and the article id, so the caller can tell
			// which pair failed to match.
			if (WDAPIHF.hEnDehors(dWD_vSDRequete).getBoolean()) {
				mWD_sMessErr
						.setValeur((new WDChaineU("Code à barre inconnu : "))
								.opPlus(vPCOBarCode)
								.opPlus(" pour l'article ")
								.opPlus(vPCOIdArticle)
								.opPlus("\r\n")
								.opPlus(WDAPIVM.exceptionInfo())
								.opPlus("\r\n")
								.opPlus(mWD_sMessErr));

				WDAPIHF.hAnnuleDeclaration(dWD_vSDRequete);

				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			// As in find, only the first result row fills the fields, and the data source is
			// released on every exit after the query has run.
			if (fWD_updateObject(dWD_vSDRequete).getBoolean()) {
			} else {
				WDAPIHF.hAnnuleDeclaration(dWD_vSDRequete);

				dWD_mResultat = new WDBooleen(false);
				return dWD_mResultat;
			}

			WDAPIHF.hAnnuleDeclaration(dWD_vSDRequete);

			dWD_mResultat = new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}

		return dWD_mResultat;
	}
}
