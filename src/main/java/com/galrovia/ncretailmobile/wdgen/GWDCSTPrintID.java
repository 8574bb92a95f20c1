/*
 * Defines a three-member structure of two strings and an integer id, looked up by lowercase name
 * or by index. Each member is created with its default value when the structure is built, and
 * anything not matched is passed to WDStructure.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCSTPrintID extends WDStructure {

    public WDObjet mWD_sEtat=new WDChaineU();
    public WDObjet mWD_sImprimante=new WDChaineU();
    public WDObjet mWD_iID=new WDEntier4();


    public GWDCSTPrintID() {}

	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override 	public int getModeContexteHF() { return 1; }

	@Override
	protected WDObjet getMembreByName(String nomMembre) {
		// Matching is exact on the lowercase form, so "sEtat" in mixed case would not hit this
		// branch.
		if (nomMembre.equals("setat"))
			return mWD_sEtat;

		if (nomMembre.equals("simprimante"))
			return mWD_sImprimante;

		if (nomMembre.equals("iid"))
			return mWD_iID;

		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre) {

		switch(index)
		{
			// The descriptor cases keep declaration order, so index 0 is sEtat, 1 is sImprimante
			// and 2 is iID.
			case 0 :
			{
				membre.m_refMembre = mWD_sEtat;
				membre.m_strNomMembre = "mWD_sEtat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sEtat";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 1 :
			{
				membre.m_refMembre = mWD_sImprimante;
				membre.m_strNomMembre = "mWD_sImprimante";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sImprimante";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 2 :
			{
				membre.m_refMembre = mWD_iID;
				membre.m_strNomMembre = "mWD_iID";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iID";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			default :
				// Positions after this structure's own three continue into the parent, e.g. index
				// 4 maps to parent index 1.
				return super.getMembreByIndex(index-3, membre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String nomPropriete) {
		return super.getProprieteByName(nomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int index) {
		return super.getProprieteByIndex(index+0);
	}


}
