/*
 * Defines a structure of a string, an integer count and a one-dimensional array of
 * GWDCSTTelecommande elements. Lookup works in two ways: a lowercase name goes to getMembreByName
 * and a position goes to getMembreByIndex. Anything that is not one of its own three members is
 * handed to WDStructure, with positions rebased by 3.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCSTLicenceMobile extends WDStructure {

    public WDObjet mWD_sAdresseMAC=new WDChaineU();
    public WDObjet mWD_iNBLicence=new WDEntier4();
    /**
     * The array starts with 0 elements, and its allocator creates a new GWDCSTTelecommande for
     * each element the array asks for; getTypeWL reports 36 and isDynamique false for those
     * elements.
     */
    public WDObjet mWD_tTelecommandes=new WDTableauSimple(1, new int[] {0}, 0, new IWDAllocateur() { public WDObjet creerInstance() { return new GWDCSTTelecommande(); } public Class getClasseWD() { return GWDCSTTelecommande.class; } public int getTypeWL(){ return 36; } public boolean isDynamique() { return false; } } );


    public GWDCSTLicenceMobile() {}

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
	 * Only the three exact lowercase names match here; any other spelling, including mixed case,
	 * is resolved by the parent.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre) {
		if (nomMembre.equals("sadressemac"))
			return mWD_sAdresseMAC;

		if (nomMembre.equals("inblicence"))
			return mWD_iNBLicence;

		if (nomMembre.equals("ttelecommandes"))
			return mWD_tTelecommandes;

		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre) {

		switch(index)
		{
			case 0 :
			{
				membre.m_refMembre = mWD_sAdresseMAC;
				membre.m_strNomMembre = "mWD_sAdresseMAC";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sAdresseMAC";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 1 :
			{
				membre.m_refMembre = mWD_iNBLicence;
				membre.m_strNomMembre = "mWD_iNBLicence";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iNBLicence";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 2 :
			{
				// The array member is described like the scalar ones, so it is serialisable
				// together with the elements it holds.
				membre.m_refMembre = mWD_tTelecommandes;
				membre.m_strNomMembre = "mWD_tTelecommandes";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "tTelecommandes";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			default :
				// Index 3 becomes the parent's index 0, so the parent's members follow these three
				// in order.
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
