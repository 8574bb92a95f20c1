/*
 * Builds SQL for loyalty gift rows and computes the minimum point count a gift needs. An instance
 * holds three integer filters that start at zero. A caller sets any of them and then calls
 * Get_sRqFidelPresentText, which turns each non-zero filter into a WHERE term joined by AND and
 * returns the query text without running it. The static Get_iFidelPresentPointMini runs its own
 * query over FIDELCAD and FIDEL. On failure it returns -1 and appends a description to the static
 * error message, which Get_sMessageErreur returns and which nothing here clears.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaFidelPresentTrt extends WDClasse {
	// Declaration globale
	public static WDObjet mWD_sMessageErreur = new WDChaineU(); // Message d'erreur du moteur

	// Declaration fenetre
	public WDObjet mWD_iRqFidelCadId; // ID de la présentation
	public WDObjet mWD_iRqFidelId; // ID de la fidélisation
	public WDObjet mWD_iRqArticleId; // ID de l'article cadeau
	// fin windev seul

	public GWDCclaFidelPresentTrt() {
		super();
		// Each filter starts at integer zero, and the query builder treats zero as unset, so an
		// untouched instance selects every gift row.
		mWD_iRqFidelCadId = new WDEntier4();
		mWD_iRqFidelId = new WDEntier4();
		mWD_iRqArticleId = new WDEntier4();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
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
	protected WDObjet getMembreByName(String nom) {
		// Each test is an exact equals against a lowercase name, so a name with any capital letter
		// falls through to the base class; sMessageErreur resolves to the static field shared by
		// every instance.
		if (nom.equals("irqfidelcadid")) {
			return mWD_iRqFidelCadId;
		}
		if (nom.equals("irqfidelid")) {
			return mWD_iRqFidelId;
		}
		if (nom.equals("irqarticleid")) {
			return mWD_iRqArticleId;
		}
		if (nom.equals("smessageerreur")) {
			return mWD_sMessageErreur;
		}
		return super.getMembreByName(nom);
	}

	@Override
	protected boolean getMembreByIndex(int rang, Membre retour) {
		switch (rang) {
		case 0:
			retour.m_refMembre = mWD_iRqFidelCadId;
			retour.m_strNomMembre = "mWD_iRqFidelCadId";
			retour.m_bStatique = false;
			retour.m_strNomMembreWL = "iRqFidelCadId";
			retour.m_bSerialisable = true;
			retour.m_strNomSerialisation = null;
			retour.m_strMapping = null;
			retour.m_nOptCopie = 0x00000000;
			retour.m_nOptCopieEltTableau = 0x00000000;
			return true;
		case 1:
			retour.m_refMembre = mWD_iRqFidelId;
			retour.m_strNomMembre = "mWD_iRqFidelId";
			retour.m_bStatique = false;
			retour.m_strNomMembreWL = "iRqFidelId";
			retour.m_bSerialisable = true;
			retour.m_strNomSerialisation = null;
			retour.m_strMapping = null;
			retour.m_nOptCopie = 0x00000000;
			retour.m_nOptCopieEltTableau = 0x00000000;
			return true;
		case 2:
			retour.m_refMembre = mWD_iRqArticleId;
			retour.m_strNomMembre = "mWD_iRqArticleId";
			retour.m_bStatique = false;
			retour.m_strNomMembreWL = "iRqArticleId";
			retour.m_bSerialisable = true;
			retour.m_strNomSerialisation = null;
			retour.m_strMapping = null;
			retour.m_nOptCopie = 0x00000000;
			retour.m_nOptCopieEltTableau = 0x00000000;
			return true;
		case 3:
			retour.m_refMembre = mWD_sMessageErreur;
			retour.m_strNomMembre = "mWD_sMessageErreur";
			retour.m_bStatique = true;
			retour.m_strNomMembreWL = "sMessageErreur";
			retour.m_bSerialisable = true;
			retour.m_strNomSerialisation = null;
			retour.m_strMapping = null;
			retour.m_nOptCopie = 0x00000000;
			retour.m_nOptCopieEltTableau = 0x00000000;
			return true;
		}
		// Higher indexes are shifted down by this class's four members before the base class is
		// asked, so index 5 here becomes index 1 there.
		return super.getMembreByIndex(rang - 4, retour);
	}

	@Override
	protected WDPropriete getProprieteByName(String name) {
		return super.getProprieteByName(name);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int rang) {
		return super.getProprieteByIndex(rang + 0);
	}

	public static void init() {
		initDeclarationClasse("claFidelPresentTrt");
		finDeclarationClasse();
	}

	public WDObjet fWD_get_sMessageErreur() {
		initExecMethodeClasse("Get_sMessageErreur");
		try {
			// The static object itself is returned, so text appended by any earlier failure,
			// including failures in the static method, shows up here.
			return mWD_sMessageErreur;
		} finally {
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_get_sRqFidelPresentText() {
		initExecMethodeClasse("Get_sRqFidelPresentText");
		try {
			WDObjet sRequete; // Requete SQL
			WDObjet sCondition; // Condition
			sRequete = new WDChaineU();
			sCondition = new WDChaineU();
			// Le code article depend du projet
			if (WDAPIVM.projetInfo(0).opEgalSouple("NCRETAIL")) {
				// When projetInfo(0) loosely equals NCRETAIL the article code comes from AR_CODE,
				// otherwise from AR_REF. Both branches alias it ArticleCode so the ORDER BY
				// appended later works either way, and the LEFT JOIN keeps gift rows that have no
				// matching article.
				sRequete.setValeur("SELECT "+
					"\r\n"+
					"FIDELCAD.IDFIDELCAD, "+
					"\r\n"+
					"FIDELCAD.FD_NBPOINT, "+
					"\r\n"+
					"FIDELCAD.IDFIDEL, "+
					"\r\n"+
					"FIDELCAD.IDARTICLE, "+
					"\r\n"+
					"ARTICLE.AR_CODE as ArticleCode "+
					"\r\n"+
					"FROM "+
					"\r\n"+
					"FIDELCAD "+
					"\r\n"+
					"LEFT JOIN ARTICLE on ( ARTICLE.IDARTICLE=FIDELCAD.IDARTICLE ) "
				);
			} else {
				sRequete.setValeur("SELECT "+
					"\r\n"+
					"FIDELCAD.IDFIDELCAD, "+
					"\r\n"+
					"FIDELCAD.FD_NBPOINT, "+
					"\r\n"+
					"FIDELCAD.IDFIDEL, "+
					"\r\n"+
					"FIDELCAD.IDARTICLE, "+
					"\r\n"+
					"ARTICLE.AR_REF as ArticleCode "+
					"\r\n"+
					"FROM "+
					"\r\n"+
					"FIDELCAD "+
					"\r\n"+
					"LEFT JOIN ARTICLE on ( ARTICLE.IDARTICLE=FIDELCAD.IDARTICLE ) "
				);
			}

			// Conditions
			if ((mWD_iRqFidelCadId).opDiff(0)) {
				// A line break and AND go in front of a term only when an earlier term exists, so
				// the first non-zero filter starts the list bare and zero filters add nothing.
				if ((sCondition).opDiff("")) {
					(sCondition).setValeur((sCondition).opPlus("\r\nAND"));
				}
				(sCondition).setValeur(sCondition.opPlus(new WDChaineU("\r\n FIDELCAD.IDFIDELCAD= ").opPlus(mWD_iRqFidelCadId)));
			}
			if ((mWD_iRqFidelId).opDiff(0)) {
				if ((sCondition).opDiff("")) {
					(sCondition).setValeur((sCondition).opPlus("\r\nAND"));
				}
				(sCondition).setValeur(sCondition.opPlus(new WDChaineU("\r\nFIDELCAD.IDFIDEL= ").opPlus(mWD_iRqFidelId)));
			}
			if ((mWD_iRqArticleId).opDiff(0)) {
				if ((sCondition).opDiff("")) {
					(sCondition).setValeur((sCondition).opPlus("\r\nAND"));
				}
				(sCondition).setValeur(sCondition.opPlus(new WDChaineU("\r\nFIDELCAD.IDARTICLE= ").opPlus(mWD_iRqArticleId)));
			}
			// Ajout des conditions à la requête
			if ((sCondition).opDiff("")) {
				(sRequete).setValeur(sRequete.opPlus(new WDChaineU("\r\nWHERE").opPlus(sCondition)));
			}

			// Order by
			(sRequete).setValeur(sRequete.opPlus("\r\nORDER BY ArticleCode "));

			// Example: with iRqFidelCadId 0, iRqFidelId 5 and iRqArticleId 12, the text ends with
			// WHERE, IDFIDEL= 5, AND, IDARTICLE= 12 and ORDER BY ArticleCode, each on its own
			// line. With all three at zero there is no WHERE. Only the text is returned, and the
			// caller runs it.
			return sRequete;
		} finally {
			finExecMethodeClasse();
		}
	}
	/**
	 * Gifts count only if their scheme is not archived, its dates cover the current date and time,
	 * and its FI_APPLIJOUR is 8 or the current weekday. A non-zero category adds a
	 * customer-category restriction.
	 */
	public static WDObjet fWD_get_iFidelPresentPointMini(WDObjet nWD_nCategorie) {
		initExecMethodeStatiqueClasse("Get_iFidelPresentPointMini", "claFidelPresentTrt");
		try {
			WDChaineU sWD_sRequete = new WDChaineU();
			WDChaineU sWD_sFiltreCateg = new WDChaineU();
			WDSourceDonnees sWD_sdSource = new WDSourceDonnees();
			WDEntier4 sWD_iResultat = new WDEntier4();
			// The incoming category goes through the framework's parameter handling before use;
			// the overload without arguments passes 0.
			nWD_nCategorie = WDParametre.traiterParametre(nWD_nCategorie, 1, false, 8);
			try {
				// Prise en compte de l'ID catégorie client ou non
				(sWD_sdSource).setNomSource("sdSource");
				(sWD_sdSource).setValeur(WDAPIDiversSTD.donneGUID(0));
				(sWD_sRequete).setValeur("SELECT \r\n" + "MIN(FIDELCAD.FD_NBPOINT) AS NbPoint\r\n" + 
					"FROM \r\n" + 
					"FIDELCAD, \r\n" + 
					"FIDEL \r\n" + 
					"%3\r\n" + 
					"WHERE \r\n" + 
					"FIDELCAD.IDFIDEL=FIDEL.IDFIDEL \r\n" + 
					"AND \r\n" + 
					"FIDEL.FI_ARCHIVE=0 \r\n" + 
					"AND \r\n" + 
					"FIDEL.FI_DATEFIN>='%1' \r\n" + 
					"AND \r\n" + 
					"FIDEL.FI_DATEDEB<='%1' \r\n" + 
					"AND \r\n" + 
					"(FIDEL.FI_APPLIJOUR=8 OR FIDEL.FI_APPLIJOUR=%2)");
				// The extra clause refers to FIDELCUSTCATEG, so the LEFT JOIN that brings that
				// table in is built in this same branch and substituted for %3. For category 4 the
				// clause reads AND ((CustApplyType=1 AND IDCUSTCATEGORY=4) OR CustApplyType=0).
				// With category 0 both pieces stay empty.
				if ((nWD_nCategorie).opDiff(0)) {
					(sWD_sRequete).setValeur(sWD_sRequete.opPlus("\r\nAND ( "));
					(sWD_sRequete).setValeur(sWD_sRequete.opPlus("\r\n( "));
					// Application particulière à la catégorie client définie
					(sWD_sRequete).setValeur(sWD_sRequete.opPlus("\r\nFIDEL.CustApplyType=1"));
					(sWD_sRequete).setValeur(sWD_sRequete.opPlus(new WDChaineU("\r\nAND FIDELCUSTCATEG.IDCUSTCATEGORY=").opPlus(nWD_nCategorie)));
					(sWD_sRequete).setValeur(sWD_sRequete.opPlus("\r\n) "));
					// Application générale à la condition d'application de la fidélission
					(sWD_sRequete).setValeur(sWD_sRequete.opPlus("\r\nOR FIDEL.CustApplyType=0"));
					(sWD_sRequete).setValeur(sWD_sRequete.opPlus("\r\n) "));
					// Paramètres de la requête
					(sWD_sFiltreCateg).setValeur(new WDChaineU("LEFT JOIN FIDELCUSTCATEG ON (FIDELCUSTCATEG.IDFIDEL=FIDEL.IDFIDEL AND FIDELCUSTCATEG.IDCUSTCATEGORY=").opPlus(nWD_nCategorie).opPlus(") "));
				} else {
					(sWD_sFiltreCateg).setValeur("");
				}
				// %1 : date et heure du jour, %2 : jour de la semaine, %3 : jointure sur la catégorie client
				(sWD_sRequete).setValeur(WDAPIChaine.chaineConstruit(sWD_sRequete, new String[] {((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()).getString(), WDAPIDate.dateVersJour(WDAPIDate.dateSys()).getString(), sWD_sFiltreCateg.getString()}));
				// A failed run appends the engine's error text and the full SQL to the static
				// message without replacing earlier text, and returns -1 so callers can tell a
				// failure from a real minimum.
				if (!WDAPIHF.hExecuteRequeteSQL(sWD_sdSource, sWD_sRequete).getBoolean()) {
					(mWD_sMessageErreur).setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du nombre minimum de point pour obtenir un cadeau\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(sWD_sRequete)));
					return new WDEntier4(-1);
				}
				WDAPIHF.hLitPremier(sWD_sdSource);
				// Only the first row is read; if that read lands outside the result, the returned
				// value stays at its initial zero.
				if (!WDAPIHF.hEnDehors(sWD_sdSource).getBoolean()) {
					(sWD_iResultat).setValeur(WDAPIChaine.val(sWD_sdSource.get("NbPoint")));
				}
				WDAPIHF.hAnnuleDeclaration(sWD_sdSource);
				return sWD_iResultat;
			} catch (WDException e) {
				(mWD_sMessageErreur).setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Erreur dans la procédure Get_iFidelPresentPointMini de la classe claFidelPresentTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(sWD_sRequete)));
				// Any framework exception while building, running or reading is logged the same
				// way with the exception details, the source is released, and -1 is returned.
				WDAPIHF.hAnnuleDeclaration(sWD_sdSource);
				return new WDEntier4(-1);
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	public static WDObjet fWD_get_iFidelPresentPointMini() {
		// Category 0 means no category filter, so this form applies only the archive, date and
		// weekday conditions.
		return fWD_get_iFidelPresentPointMini(new WDEntier4(0));
	}
	@Override
	protected void destructeur() {
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}
}
