/*
 * Defines a four-member structure: a real quantity, two monetary amounts and an integer id.
 * Members are found by lowercase name through getMembreByName or by position through
 * getMembreByIndex. A name or position that is not one of its own is passed to WDStructure, with
 * the position shifted down past its own four.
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

class GWDCRepriseArticlepromo extends WDStructure {

    /**
     * Each member is allocated with its typed default when the structure is built, so none is ever
     * the unallocated reference.
     */
    public WDObjet mWD_rQteArticle=new WDReel();
    public WDObjet mWD_mMttTTC=new WDMonetaire();
    public WDObjet mWD_iIdPromoReprise=new WDEntier4();
    public WDObjet mWD_mMttMoyenPvmTTC=new WDMonetaire();


    public GWDCRepriseArticlepromo() {}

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
	 * The name test uses exact, case-sensitive equals, so the caller must pass the all-lowercase
	 * name; "rQteArticle" would fall through to super.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre) {
		if (nomMembre.equals("rqtearticle"))
			return mWD_rQteArticle;

		if (nomMembre.equals("mmttttc"))
			return mWD_mMttTTC;

		if (nomMembre.equals("iidpromoreprise"))
			return mWD_iIdPromoReprise;

		if (nomMembre.equals("mmttmoyenpvmttc"))
			return mWD_mMttMoyenPvmTTC;

		return super.getMembreByName(nomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre) {

		switch(index)
		{
			// Each case fills the descriptor with the field reference, its Java and WL names and
			// serialisable true, and returns true.
			case 0 :
			{
				membre.m_refMembre = mWD_rQteArticle;
				membre.m_strNomMembre = "mWD_rQteArticle";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "rQteArticle";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 1 :
			{
				membre.m_refMembre = mWD_mMttTTC;
				membre.m_strNomMembre = "mWD_mMttTTC";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mMttTTC";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 2 :
			{
				membre.m_refMembre = mWD_iIdPromoReprise;
				membre.m_strNomMembre = "mWD_iIdPromoReprise";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdPromoReprise";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 3 :
			{
				membre.m_refMembre = mWD_mMttMoyenPvmTTC;
				membre.m_strNomMembre = "mWD_mMttMoyenPvmTTC";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mMttMoyenPvmTTC";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			default :
				// Indexes above 3 are rebased for the parent, e.g. index 5 asks super for its
				// member 1.
				return super.getMembreByIndex(index-4, membre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String nomPropriete) {
		return super.getProprieteByName(nomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int index) {
		// Adding 0 shows that this structure declares no properties of its own, so every index
		// goes to the parent unchanged.
		return super.getProprieteByIndex(index+0);
	}


}
