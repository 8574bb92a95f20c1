/*
 * Defines a three-member structure of two strings and an object member that holds a GWDCclaTicket
 * instance. Name and index lookups expose those three members and forward anything else to
 * WDStructure, with indexes rebased by 3.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTPrintTicket extends WDStructure {

    public WDObjet mWD_sEtat=new WDChaineU();
    public WDObjet mWD_sImprimante=new WDChaineU();
    /**
     * The ticket starts as the unallocated reference and is replaced in the constructor, so each
     * structure gets its own ticket instance.
     */
    public WDObjet mWD_oTicket=WDVarNonAllouee.ref;


    @SuppressWarnings("unchecked")
	public GWDCSTPrintTicket() {
		// Wrapping the object in WDInstance makes it a WDObjet, so it can be stored and returned
		// like the other members.
		mWD_oTicket = (WDObjet)new WDInstance( new GWDCclaTicket() );
    }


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
		if (nomMembre.equals("setat"))
			return mWD_sEtat;

		if (nomMembre.equals("simprimante"))
			return mWD_sImprimante;

		// Lookup by name returns the WDInstance wrapper, not the bare GWDCclaTicket.
		if (nomMembre.equals("oticket"))
			return mWD_oTicket;

		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre) {

		switch(index)
		{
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
				// The object member is serialisable too, so serialising the structure also covers
				// the ticket it references.
				membre.m_refMembre = mWD_oTicket;
				membre.m_strNomMembre = "mWD_oTicket";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "oTicket";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			default :
				// Index 3 and above are rebased, e.g. index 3 goes to the parent as 0.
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
