/*
 * Declares a structure with two monetary members, a real quantity and a 4-byte integer, and
 * exposes them to the runtime both by name and by zero-based index. Name lookups compare against
 * lowercase literals with exact equality, so a mixed-case name matches nothing here and falls
 * through to the superclass, as does any index outside 0 to 3. The project and the element set are
 * the same singleton object.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * The class that contains all members of the structure {CstrArticle}.
 */
class GWDCstrArticle extends WDStructure
{
	/**
	 * The member <i>mMontantTotArt</i>.
	 */
	public WDObjet mWD_mMontantTotArt = new WDMonetaire();
	/**
	 * The member <i>rQteTotArt</i>.
	 */
	public WDObjet mWD_rQteTotArt = new WDReel();
	/**
	 * The member <i>iTypeValue</i>.
	 */
	public WDObjet mWD_iTypeValue = new WDEntier4();
	/**
	 * The member <i>mValue</i>.
	 */
	public WDObjet mWD_mValue = new WDMonetaire();

	/**
	 * The constructor for the class.
	 */
	public GWDCstrArticle()
	{
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.poo.WDStructure#getProjet()
	 */
	public WDProjet getProjet()
	{
		// The same singleton is returned by getEnsemble, so both views of the owner stay
		// consistent.
		return GWDPNcRetailMobile.getInstance();
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.poo.WDStructure#getEnsemble()
	 */
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.poo.WDStructure#getMembreByName(java.lang.String)
	 */
	protected WDObjet getMembreByName(String strNom)
	{
		// Matching is case-sensitive against lowercase text, so "mMontantTotArt" would not match
		// and would go to the superclass.
		if(strNom.equals("mmontanttotart"))
			return mWD_mMontantTotArt;

		if(strNom.equals("rqtetotart"))
			return mWD_rQteTotArt;

		if(strNom.equals("itypevalue"))
			return mWD_iTypeValue;

		if(strNom.equals("mvalue"))
			return mWD_mValue;

		// Names not declared in this structure are delegated upward; what the superclass returns
		// for an unknown name is decided there.
		return super.getMembreByName(strNom);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.poo.WDStructure#getProprieteByName(java.lang.String)
	 */
	protected WDPropriete getProprieteByName(String strNom)
	{
		// No properties are declared here, so every property lookup is delegated unchanged.
		return super.getProprieteByName(strNom);
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.poo.WDStructure#getProprieteByIndex(int)
	 */
	protected WDPropriete getProprieteByIndex(int nNumeroPropriete)
	{
		// The offset is 0 because this structure contributes no properties, so the superclass sees
		// the caller's index as is.
		return super.getProprieteByIndex(nNumeroPropriete + 0);
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.poo.WDStructure#getMembreByIndex(int, WDClasse.Membre)
	 */
	protected boolean getMembreByIndex(int nNumMembre, WDClasse.Membre membre)
	{
		// Indices 0 to 3 follow the declaration order of the four fields.
		switch (nNumMembre)
		{
			case 0 :
					// The descriptor receives the live field object, not a copy, so writes through
					// it change this structure's member.
					membre.m_refMembre = mWD_mMontantTotArt;
					membre.m_strNomMembre = "mWD_mMontantTotArt";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "mMontantTotArt";
					// Every member is serialisable with no override name or mapping, and both copy
					// options are 0.
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
				return true;

			case 1 :
					membre.m_refMembre = mWD_rQteTotArt;
					membre.m_strNomMembre = "mWD_rQteTotArt";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "rQteTotArt";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
				return true;

			case 2 :
					membre.m_refMembre = mWD_iTypeValue;
					membre.m_strNomMembre = "mWD_iTypeValue";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "iTypeValue";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
				return true;

			case 3 :
					membre.m_refMembre = mWD_mValue;
					membre.m_strNomMembre = "mWD_mValue";
					membre.m_bStatique = false;
					membre.m_strNomMembreWL = "mValue";
					membre.m_bSerialisable = true;
					membre.m_strNomSerialisation = null;
					membre.m_strMapping = null;
					membre.m_nOptCopie = 0;
					membre.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Indices past this structure's four members are shifted down by 4 before delegating, e.g.
		// index 6 becomes 2 for the superclass.
		return super.getMembreByIndex(nNumMembre-4, membre);
	}

	/**
	 * Returns the HF context mode of the structure.
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.WDStructure#getModeContexteHF()
	 */
	public int getModeContexteHF()
	{
		// A fixed mode is returned, independent of any member value.
		return 1;
	}
}
