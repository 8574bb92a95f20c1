/*
 * Builds the text of a SQL query that reads key rows from the TPVONGLET table and filters them by
 * the two request members. Each member that is non-zero adds one equality condition, the
 * conditions are joined with AND under a single WHERE, and rows are always ordered by page number
 * and then key number. Because a zero means no filter, a row whose id or display type is 0 cannot
 * be selected by that value.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaTpvOngletTrt extends WDClasse
{
	// Déclaration des membres
	public WDObjet mWD_iRqIdTpvOnglet; // 0
	/**
	 * A value of 0 leaves the display type unfiltered.
	 */
	public WDObjet mWD_iRqDisplayType; // 1


	// Déclaration du constructeur
	public GWDCclaTpvOngletTrt()
	{
		// Permet la construction d'un "claTpvOngletTrt" sans paramètres
		mWD_iRqIdTpvOnglet = new WDEntier4(); // 0
		mWD_iRqDisplayType = new WDEntier4(); // 1

		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}

	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()	{
		return GWDPNcRetailMobile.getInstance();
	}

	// Gestion de l'arbre des membres (méthodes génériques)
	protected WDObjet getMembreByName(String pstrNom)
	{
		if (pstrNom.equals("irqidtpvonglet")) // 0
		{
			return mWD_iRqIdTpvOnglet;
		}
		if (pstrNom.equals("irqdisplaytype")) // 1
		{
			return mWD_iRqDisplayType;
		}
		return super.getMembreByName(pstrNom);
	}

	protected boolean getMembreByIndex(int pnIndice, Membre poMembre)
	{
		switch (pnIndice)
		{
		case 0 :
			poMembre.m_refMembre = mWD_iRqIdTpvOnglet;
			poMembre.m_strNomMembre = "mWD_iRqIdTpvOnglet";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iRqIdTpvOnglet";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 1 :
			poMembre.m_refMembre = mWD_iRqDisplayType;
			poMembre.m_strNomMembre = "mWD_iRqDisplayType";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iRqDisplayType";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		default :
			return super.getMembreByIndex(pnIndice - 2, poMembre);
		}
	}

	protected WDPropriete getProprieteByName(String pstrNom)
	{
		return super.getProprieteByName(pstrNom);
	}

	protected WDPropriete getProprieteByIndex(int pnIndice)
	{
		return super.getProprieteByIndex(pnIndice + 0);
	}

	// Gestion du contexte HF
	public int getModeContexteHF() {
		return 1;
	}


	public static void init()
	{
		initDeclarationClasse("claTpvOngletTrt");
		finDeclarationClasse();
	}

	// Membre : Get_sRqTpvOngletText
	public WDObjet fWD_get_sRqTpvOngletText()
	{
		// Only builds and returns the query text; it does not run it.
		initExecMethodeClasse("Get_sRqTpvOngletText");
		try {
			 // Déclaration des variables locales
			 WDObjet lWD_wRqFinale = new WDChaineU();
			 WDObjet lWD_wRqAddCond = new WDChaineU();

			 // Corps de l'exécution
			 lWD_wRqAddCond.setValeur("") ;
			 // Selects every column of TPVONGLET under a Tpv-prefixed alias, and the ORDER BY
			 // clause later refers to these aliases.
			 lWD_wRqFinale.setValeur("SELECT \r\nTPVONGLET.IDTPVONGLET as TpvOngletId, \r\nTPVONGLET.DISPLAYTYPE as TpvOngletDisplayType, \r\nTPVONGLET.PAGENUMBER as TpvOngletPageNumber, \r\nTPVONGLET.NUMBER as TpvOngletNumber, \r\nTPVONGLET.WIDTHSIZE as TpvOngletWidthSize, \r\nTPVONGLET.HEIGHTSIZE as TpvOngletHeightSize, \r\nTPVONGLET.WORDING as TpvOngletWording, \r\nTPVONGLET.WORDPOSITION as TpvOngletWordPosition, \r\nTPVONGLET.FONTSIZE as TpvOngletFontSize, \r\nTPVONGLET.COLORTEXT as TpvOngletColorText, \r\nTPVONGLET.COLORBACK as TpvOngletColorBack, \r\nTPVONGLET.PICTURE as TpvOngletPicture \r\nFROM \r\nTPVONGLET ") ;
			 // Condition sur IdTpvOnglet
			 if(mWD_iRqIdTpvOnglet.opDiff(0))
			 {
				 // AND is added only when an earlier condition exists, so the first condition
				 // never starts with a separator.
				 if(lWD_wRqAddCond.opDiff(""))
				 {
					 lWD_wRqAddCond.setValeur( lWD_wRqAddCond.opPlus("\r\n AND ")) ;
				 }
				 // The integer value is turned into text and joined straight onto the condition.
				 lWD_wRqAddCond.setValeur( lWD_wRqAddCond.opPlus( new WDChaineU("\r\n TPVONGLET.IDTPVONGLET=").opPlus( mWD_iRqIdTpvOnglet))) ;
			 }
			 // Condition sur DisplayType
			 if(mWD_iRqDisplayType.opDiff(0))
			 {
				 if(lWD_wRqAddCond.opDiff(""))
				 {
					 lWD_wRqAddCond.setValeur( lWD_wRqAddCond.opPlus("\r\n AND ")) ;
				 }
				 lWD_wRqAddCond.setValeur( lWD_wRqAddCond.opPlus( new WDChaineU("\r\n TPVONGLET.DISPLAYTYPE=").opPlus( mWD_iRqDisplayType))) ;
			 }
			 // Clôturer la requête
			 if(lWD_wRqAddCond.opDiff(""))
			 {
				 // WHERE is added only once, and only when at least one filter applies. Example:
				 // id 0 and display type 2 give a query ending with WHERE, then
				 // TPVONGLET.DISPLAYTYPE=2, then the ORDER BY clause.
				 lWD_wRqAddCond.setValeur( new WDChaineU("\r\nWHERE").opPlus( lWD_wRqAddCond)) ;
			 }
			 lWD_wRqFinale.setValeur( lWD_wRqFinale.opPlus( lWD_wRqAddCond)) ;
			 // Added last, so the ordering follows any WHERE clause and is present even when no
			 // filter applies.
			 lWD_wRqFinale.setValeur( lWD_wRqFinale.opPlus(" ORDER BY TpvOngletPageNumber, TpvOngletNumber")) ;

			 return( lWD_wRqFinale );
		} finally {
			finExecMethodeClasse();
		}
	} // Fin de la fonction

	// Appel automatique du destructeur lors de la libération de l'objet
	protected void destructeur()
	{
	}

} // Fin de la classe GWDCclaTpvOngletTrt
