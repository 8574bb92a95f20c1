/*
 * Defines a two-member structure of an integer number and a string identifier, used as the element
 * type of GWDCSTLicenceMobile's array. Members are looked up by lowercase name or by index 0 and
 * 1; anything else goes to WDStructure, with indexes rebased by 2.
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

class GWDCSTTelecommande extends WDStructure {

    public WDObjet mWD_iNumTelecommande=new WDEntier4();
    public WDObjet mWD_sIdentifiant=new WDChaineU();


    /**
     * The empty constructor is what the array allocator calls to create each new element.
     */
    public GWDCSTTelecommande() {}

	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override 	public int getModeContexteHF() { return 1; }

	/**
	 * Only the exact lowercase names match; all other names fall through to the parent.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre) {
		if (nomMembre.equals("inumtelecommande"))
			return mWD_iNumTelecommande;

		if (nomMembre.equals("sidentifiant"))
			return mWD_sIdentifiant;

		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre) {

		switch(index)
		{
			case 0 :
			{
				membre.m_refMembre = mWD_iNumTelecommande;
				membre.m_strNomMembre = "mWD_iNumTelecommande";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iNumTelecommande";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 1 :
			{
				membre.m_refMembre = mWD_sIdentifiant;
				membre.m_strNomMembre = "mWD_sIdentifiant";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sIdentifiant";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			default :
				// With two members of its own, the shift is 2: index 2 becomes parent index 0.
				return super.getMembreByIndex(index-2, membre);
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
