/*
 * Builds the SQL text that lists register display entries from TPVTYPEREG, joined to their payment
 * type and narrowed by the two integer filters held in the instance fields. A caller sets
 * mWD_iRqIdTpvtypeReg and/or mWD_iRqDisplayType, then calls fWD_get_sRqTpvTypeRegText. A zero in a
 * field adds no condition for that column. The runtime reaches the two fields by lowercase name or
 * by index through the member lookups.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaTpvTypeRegTrt extends WDClasse
{
	/**
	 * Filters on TPVTYPEREG.IDTPVTYPEREG; the initial value 0 leaves the query unfiltered on that
	 * column.
	 */
	public WDObjet  mWD_iRqIdTpvtypeReg = new WDEntier4();
	/**
	 * Filters on TPVTYPEREG.DISPLAYTYPE; 0 means no filter.
	 */
	public WDObjet  mWD_iRqDisplayType = new WDEntier4();

	public GWDCclaTpvTypeRegTrt()
	{
		initExecConstructeurClasse();


		finExecConstructeurClasse();
	}
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public int getModeContexteHF()
	{
		return 1;
	}

	protected WDObjet getMembreByName(String _strNom)
	{
		if (_strNom.equals("irqidtpvtypereg"))
		{
			return mWD_iRqIdTpvtypeReg;
		}
		if (_strNom.equals("irqdisplaytype"))
		{
			return mWD_iRqDisplayType;
		}
		return super.getMembreByName(_strNom);
	}

	/**
	 * Indexes 0 and 1 map to this class's two fields; any other index is shifted down by 2 and
	 * passed to the parent, so parent members are numbered after these, e.g. index 3 becomes
	 * parent index 1.
	 */
	protected boolean getMembreByIndex(int _nPosition, Membre p_membre)
	{
		switch(_nPosition-0)
		{
			case 0 :
				p_membre.m_refMembre = mWD_iRqIdTpvtypeReg;
				p_membre.m_strNomMembre  = "mWD_iRqIdTpvtypeReg";
				p_membre.m_bStatique           = false;
				p_membre.m_strNomMembreWL = "iRqIdTpvtypeReg";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				p_membre.m_refMembre = mWD_iRqDisplayType;
				p_membre.m_strNomMembre  = "mWD_iRqDisplayType";
				p_membre.m_bStatique           = false;
				p_membre.m_strNomMembreWL = "iRqDisplayType";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
		}
		return super.getMembreByIndex(_nPosition-2, p_membre);
	}

	protected WDPropriete getProprieteByName(String _strNom)
	{
		return super.getProprieteByName(_strNom);
	}

	protected WDPropriete getProprieteByIndex(int _i)
	{
		return super.getProprieteByIndex(_i+0);
	}

	@Override
	protected void destructeur()
	{



	}
	public static void init()
	{
		initDeclarationClasse("claTpvTypeRegTrt");


		finDeclarationClasse();
	}

	public WDObjet fWD_get_sRqTpvTypeRegText()
	{
		initExecMethodeClasse("Get_sRqTpvTypeRegText");
		WDObjet sRequeteTpvTypeReg = null;
		try
		{
			sRequeteTpvTypeReg = new WDChaineU();
			// The select list ends on a trailing comma, so one of the two branches below must
			// always append the last two columns and the FROM/WHERE clause.
			sRequeteTpvTypeReg.setValeur("SELECT \r\nTPVTYPEREG.IDTPVTYPEREG as TpvTypeRegId, \r\nTPVTYPEREG.DISPLAYTYPE as TpvTypeRegDisplayType, \r\nTPVTYPEREG.PAGENUMBER as TpvTypeRegPageNumber, \r\nTPVTYPEREG.NUMBER as TpvTypeRegNumber, \r\nTPVTYPEREG.WIDTHSIZE as TpvTypeRegWidthSize, \r\nTPVTYPEREG.HEIGHTSIZE as TpvTypeRegHeightSize, \r\nTPVTYPEREG.WORDING as TpvTypeRegWording, \r\nTPVTYPEREG.WORDPOSITION as TpvTypeRegWordPosition, \r\nTPVTYPEREG.FONTSIZE as TpvTypeRegFontSize, \r\nTPVTYPEREG.COLORTEXT as TpvTypeRegColorText, \r\nTPVTYPEREG.COLORBACK as TpvTypeRegColorBack, \r\nTPVTYPEREG.PICTURE as TpvTypeRegPicture, \r\nTPVTYPEREG.PaimentValue as TpvTypeRegPaimentValue, \r\nTPVTYPEREG.IDTYPEREG as TypeRegId, ");
			// The uppercased project name picks the payment type table: for any of the four listed
			// names the join is on TYPEREG by IDTYPEREG, otherwise on REGLTCAI by RCCLEUNIK. Both
			// branches use the same aliases, so the result columns have identical names either
			// way.
			if( (WDAPIChaine.majuscule(WDAPIVM.projetInfo(0))).opDans(new WDObjet[] {new WDChaineU("NCRETAIL"),new WDChaineU("NCRETAILCONNECT"),new WDChaineU("NCRETAILMOBILE"),new WDChaineU("NCRETAILTELECOM")}) )
			{
				sRequeteTpvTypeReg.setValeur(sRequeteTpvTypeReg.opPlus("TYPEREG.TR_CODE as TypeRegCode, \r\nTYPEREG.TR_LIBELLE as TypeRegLibelle \r\nFROM \r\nTPVTYPEREG, \r\nTYPEREG \r\nWHERE \r\nTYPEREG.IDTYPEREG=TPVTYPEREG.IDTYPEREG "));
			}
			else
			{
				sRequeteTpvTypeReg.setValeur(sRequeteTpvTypeReg.opPlus("REGLTCAI.RC_Reference as TypeRegCode, \r\nREGLTCAI.RC_LIBELLE as TypeRegLibelle \r\nFROM \r\nTPVTYPEREG, \r\nREGLTCAI \r\nWHERE \r\nREGLTCAI.RCCLEUNIK=TPVTYPEREG.IDTYPEREG "));
			}
			
			// Both branches already end with a WHERE clause, so each filter starts with AND. The
			// integer is concatenated straight into the text, e.g. 12 gives AND
			// TPVTYPEREG.IDTPVTYPEREG=12.
			if(mWD_iRqIdTpvtypeReg.opDiff(0))
			{
				sRequeteTpvTypeReg.setValeur(sRequeteTpvTypeReg.opPlus(((WDObjet)new WDChaineU("\r\nAND TPVTYPEREG.IDTPVTYPEREG=")).opPlus(mWD_iRqIdTpvtypeReg)));
			}
			
			if(mWD_iRqDisplayType.opDiff(0))
			{
				sRequeteTpvTypeReg.setValeur(sRequeteTpvTypeReg.opPlus(((WDObjet)new WDChaineU("\r\nAND TPVTYPEREG.DISPLAYTYPE=")).opPlus(mWD_iRqDisplayType)));
			}
			
			// Ordering uses the column aliases, so rows come back by page and then by position
			// within the page.
			sRequeteTpvTypeReg.setValeur(sRequeteTpvTypeReg.opPlus(" ORDER BY TpvTypeRegPageNumber, TpvTypeRegNumber"));
			
			// The finished query text is written to the trace output before it is returned.
			WDAPITrace.trace(sRequeteTpvTypeReg);

			return sRequeteTpvTypeReg;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
