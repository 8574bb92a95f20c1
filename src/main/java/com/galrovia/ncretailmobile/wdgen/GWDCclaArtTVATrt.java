/*
 * Builds the SQL text that reads article-to-VAT links joined with their VAT rows, filtered by
 * whichever of three integer identifiers are set. The constructor runs fWD_initObject inside the
 * class constructor hooks, so every id starts at 0, meaning no filter. Callers set the ids they
 * need, then call fWD_get_sRqArtTVAText. The runtime reaches the fields by lower-case name or by
 * index 0 to 3.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaArtTVATrt extends WDClasse
{
	/**
	 * Static, so one message is shared by all instances; here only the catch block of
	 * fWD_initObject writes it.
	 */
	public static WDObjet mWD_sMessErreur = new WDChaineU();
	public WDObjet mWD_iIdArtTva = new WDEntier4();
	public WDObjet mWD_iIdArticle = new WDEntier4();
	public WDObjet mWD_iIdTva = new WDEntier4();
	
	public GWDCclaArtTVATrt()
	{
		// The try/finally makes finExecConstructeurClasse run even when initialisation throws.
		initExecConstructeurClasse();
		try
		{
			fWD_initObject(); 
		}		
		finally
		{
			finExecConstructeurClasse();
		}		
	}
	public WDProjet getProjet() 
	{
		return GWDPNcRetailMobile.getInstance();
	} 
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	} 
	/**
	 * The comparison is case-sensitive against lower-case names, so "iIdTva" would fall through to
	 * the parent lookup.
	 */
	protected WDObjet getMembreByName(String nom)
	{
		if(nom.equals("iidarttva"))
			return mWD_iIdArtTva;
		if(nom.equals("iidarticle"))
			return mWD_iIdArticle;
		if(nom.equals("iidtva"))
			return mWD_iIdTva;
		if(nom.equals("smesserreur"))
			return mWD_sMessErreur;
		return super.getMembreByName(nom);
	}
	/**
	 * Indexes 0 to 3 are this class's members. Higher indexes are shifted down by 4 before asking
	 * the parent, so index 5 requests the parent's member 1.
	 */
	protected boolean getMembreByIndex(int nNoMembre, Membre membre)
	{
		switch(nNoMembre)
		{
			case 0:
				membre.m_refMembre = mWD_iIdArtTva;
				membre.m_strNomMembre = "mWD_iIdArtTva";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdArtTva";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				membre.m_refMembre = mWD_iIdArticle;
				membre.m_strNomMembre = "mWD_iIdArticle";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdArticle";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				membre.m_refMembre = mWD_iIdTva;
				membre.m_strNomMembre = "mWD_iIdTva";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdTva";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				membre.m_refMembre = mWD_sMessErreur;
				membre.m_strNomMembre = "mWD_sMessErreur";
				// This is the only static member, matching the shared field above.
				membre.m_bStatique = true;
				membre.m_strNomMembreWL = "sMessErreur";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
		}
		return super.getMembreByIndex(nNoMembre - 4, membre);
	}
	protected WDPropriete getProprieteByName(String nom)
	{
		return super.getProprieteByName(nom);
	}
	protected WDPropriete getProprieteByIndex(int nNoPropriete)
	{
		// The class has no properties of its own, so the index goes to the parent unchanged.
		return super.getProprieteByIndex(nNoPropriete + 0);
	}
	protected void destructeur()
	{
	}
	public int getModeContexteHF()
	{
		return 1;
	}
	public static void init()
	{
		initDeclarationClasse("claArtTVATrt");
		finDeclarationClasse();
	}
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			// Zero is the value that the query builder treats as no filter.
			mWD_iIdArtTva.setValeur(0);
			mWD_iIdArticle.setValeur(0);
			mWD_iIdTva.setValeur(0);
			return(new WDBooleen(true));
		}
		catch(WDException fwdex)
		{
			// The failure is stored in the shared message with the runtime's exception details
			// appended, and false is returned instead of rethrowing.
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur fatal sur la méthode InitObject de la classe claArtTVATrt").opPlus(WDAPIVM.exceptionInfo()));
			return(new WDBooleen(false));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_get_sRqArtTVAText()
	{
		initExecMethodeClasse("Get_sRqArtTVAText");
		try
		{
			WDObjet WD_fWD_Get_sRqArtTVAText = new WDChaineU();
			// The join is expressed in the WHERE clause, so with no filters the query returns
			// every link that has a matching VAT row.
			WD_fWD_Get_sRqArtTVAText.setValeur("SELECT \r\nARTTVA.IDARTTVA,  \r\nARTTVA.IDTVA, \r\nARTTVA.IDARTICLE,\r\nARTTVA.TTC_AMOUNT, \r\nARTTVA.TTC_PERCENT, \r\nTVA.IDTVA,\r\nTVA.TV_CODE, \r\nTVA.TV_ARCHIVE, \r\nTVA.TV_TAUX, \r\nTVA.TV_LIBELLE, \r\nTVA.WeighingCode \r\nFROM \r\nARTTVA , TVA\r\nWHERE \r\nTVA.IDTVA = ARTTVA.IDTVA");
			// Each filter is appended only when its id is set. For example, iIdArticle=12 with the
			// others at 0 yields "... AND ARTTVA.IDARTICLE=12 ORDER BY TVA.TV_TAUX".
			if(mWD_iIdArtTva.getBoolean()) 
			{
				WD_fWD_Get_sRqArtTVAText.setValeur(WD_fWD_Get_sRqArtTVAText.opPlus(new WDChaineU("\r\n AND ARTTVA.IDARTTVA=").opPlus(mWD_iIdArtTva)));
			}
			if(mWD_iIdArticle.opDiff(0)) 
			{
				WD_fWD_Get_sRqArtTVAText.setValeur(WD_fWD_Get_sRqArtTVAText.opPlus(new WDChaineU("\r\n AND ARTTVA.IDARTICLE=").opPlus(mWD_iIdArticle)));
			}
			if(mWD_iIdTva.opDiff(0)) 
			{
				WD_fWD_Get_sRqArtTVAText.setValeur(WD_fWD_Get_sRqArtTVAText.opPlus(new WDChaineU("\r\n AND ARTTVA.IDTVA=").opPlus(mWD_iIdTva)));
			}
			// ORDER BY must follow every AND clause, so it is appended last; its leading space
			// separates it from the preceding text.
			WD_fWD_Get_sRqArtTVAText.setValeur(WD_fWD_Get_sRqArtTVAText.opPlus(" ORDER BY TVA.TV_TAUX "));
			return(WD_fWD_Get_sRqArtTVAText);
		}
		finally
		{
			// There is no catch block here, so exceptions reach the caller once the method hook is
			// closed.
			finExecMethodeClasse();
		}
	}
}
