/*
 * Builds, without running it, a SQL query over FIDELTRANCHE for loyalty amount bands. A caller
 * sets any of four filters on an instance, all starting at zero, and then calls
 * Get_sRqFidelTrancheText. That method adds one WHERE term per non-zero filter, joins the terms
 * with AND, and orders the rows by band start. The static error message here is a separate field
 * from the one in claFidelPresentTrt, and this class's getter returns it.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

class GWDCclaFidelTrancheTrt extends WDClasse {
	// Declaration globale
	public static WDObjet mWD_sMessageErreur = new WDChaineU(); // Message d'erreur du moteur

	// Déclaration fenetre
	public WDObjet mWD_iRqFidelId; // ID de la fidélisation
	public WDObjet mWD_iRqFidelLgId; // ID de la ligne de la fidélisation
	public WDObjet mWD_iRqFidelTrancheId; // ID de la tranche de la ligne
	public WDObjet mWD_mRqMontantTranche; // Montant de la tranche du ticket
	// fin WD uniquement

	public GWDCclaFidelTrancheTrt() {
		super();
		mWD_iRqFidelId = new WDEntier4();
		mWD_iRqFidelLgId = new WDEntier4();
		mWD_iRqFidelTrancheId = new WDEntier4();
		// The amount filter is a monetary value; like the three integer IDs it starts at zero,
		// which the query builder reads as unset.
		mWD_mRqMontantTranche = new WDMonetaire();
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
		// Names must arrive in lowercase, since each test is an exact equals; unknown names go to
		// the base class.
		if (nom.equals("irqfidelid")) {
			return mWD_iRqFidelId;
		}
		if (nom.equals("irqfidellgid")) {
			return mWD_iRqFidelLgId;
		}
		if (nom.equals("irqfideltrancheid")) {
			return mWD_iRqFidelTrancheId;
		}
		if (nom.equals("mrqmontanttranche")) {
			return mWD_mRqMontantTranche;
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
		case 1:
			retour.m_refMembre = mWD_iRqFidelLgId;
			retour.m_strNomMembre = "mWD_iRqFidelLgId";
			retour.m_bStatique = false;
			retour.m_strNomMembreWL = "iRqFidelLgId";
			retour.m_bSerialisable = true;
			retour.m_strNomSerialisation = null;
			retour.m_strMapping = null;
			retour.m_nOptCopie = 0x00000000;
			retour.m_nOptCopieEltTableau = 0x00000000;
			return true;
		case 2:
			retour.m_refMembre = mWD_iRqFidelTrancheId;
			retour.m_strNomMembre = "mWD_iRqFidelTrancheId";
			retour.m_bStatique = false;
			retour.m_strNomMembreWL = "iRqFidelTrancheId";
			retour.m_bSerialisable = true;
			retour.m_strNomSerialisation = null;
			retour.m_strMapping = null;
			retour.m_nOptCopie = 0x00000000;
			retour.m_nOptCopieEltTableau = 0x00000000;
			return true;
		case 3:
			retour.m_refMembre = mWD_mRqMontantTranche;
			retour.m_strNomMembre = "mWD_mRqMontantTranche";
			retour.m_bStatique = false;
			retour.m_strNomMembreWL = "mRqMontantTranche";
			retour.m_bSerialisable = true;
			retour.m_strNomSerialisation = null;
			retour.m_strMapping = null;
			retour.m_nOptCopie = 0x00000000;
			retour.m_nOptCopieEltTableau = 0x00000000;
			return true;
		case 4:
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
		// Five members are described here, so index 7 reaches the base class as index 2.
		return super.getMembreByIndex(rang - 5, retour);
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
		// Registers the class with the framework under the name claFidelTrancheTrt.
		initDeclarationClasse("claFidelTrancheTrt");
		finDeclarationClasse();
	}

	public WDObjet fWD_get_sMessageErreur() {
		initExecMethodeClasse("Get_sMessageErreur");
		try {
			// Returns the static object itself, shared by all instances of this class.
			return mWD_sMessageErreur;
		} finally {
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_get_sRqFidelTrancheText() {
		initExecMethodeClasse("Get_sRqFidelTrancheText");
		try {
			WDObjet sRequete; // Requete SQL
			WDObjet sCondition; // Condition
			sRequete = new WDChaineU();
			sCondition = new WDChaineU();

			sRequete.setValeur("SELECT * FROM  FIDELTRANCHE");
			// Conditions
			if ((mWD_iRqFidelId).opDiff(0)) {
				(sCondition).setValeur(new WDChaineU("FIDELTRANCHE.IDFIDEL = ").opPlus(mWD_iRqFidelId));
			}
			// From the second filter on, AND is added only when an earlier term exists; the
			// IDFIDEL term needs no check because it is always the first one added.
			if ((mWD_iRqFidelTrancheId).opDiff(0)) {
				if ((sCondition).opDiff("")) {
					(sCondition).setValeur(sCondition.opPlus("\r\n AND "));
				}
				(sCondition).setValeur(sCondition.opPlus(new WDChaineU("FIDELTRANCHE.IDFIDELTRANCHE =").opPlus(mWD_iRqFidelTrancheId)));
			}

			if ((mWD_iRqFidelLgId).opDiff(0)) {
				if ((sCondition).opDiff("")) {
					(sCondition).setValeur(sCondition.opPlus("\r\n AND "));
				}
				(sCondition).setValeur(sCondition.opPlus(new WDChaineU(" FIDELTRANCHE.IDFIDELLG=").opPlus(mWD_iRqFidelLgId)));
			}
			// A band matches when it starts at or below the amount and either ends at or above it
			// or has an end of 0, which the query treats as no upper limit. For an amount of 150,
			// a band from 100 with end 0 matches and a band from 200 to 500 does not. An amount of
			// exactly zero adds no term.
			if ((mWD_mRqMontantTranche).opDiff(0)) {
				if ((sCondition).opDiff("")) {
					(sCondition).setValeur(sCondition.opPlus("\r\n AND "));
				}
				(sCondition).setValeur(sCondition.opPlus(new WDChaineU("\r\n  FIDELTRANCHE.TrancheBegin<= ").opPlus(mWD_mRqMontantTranche).opPlus(" AND (FIDELTRANCHE.TrancheEnd >= ").opPlus(mWD_mRqMontantTranche).opPlus(" OR FIDELTRANCHE.TrancheEnd = 0)")));
			}
			// Ajout des conditions à la requête
			if ((sCondition).opDiff("")) {
				(sRequete).setValeur(sRequete.opPlus(new WDChaineU("\r\nWHERE \r\n").opPlus(sCondition)));
			}

			// Order by
			(sRequete).setValeur(sRequete.opPlus("\r\nORDER BY FIDELTRANCHE.TrancheBegin"));

			// Example: with iRqFidelId 3 and the rest zero, the text is SELECT * FROM
			// FIDELTRANCHE, then WHERE, then FIDELTRANCHE.IDFIDEL = 3, then ORDER BY
			// FIDELTRANCHE.TrancheBegin. The caller runs it.
			return sRequete;
		} finally {
			finExecMethodeClasse();
		}
	}
	@Override
	protected void destructeur() {
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}
}
