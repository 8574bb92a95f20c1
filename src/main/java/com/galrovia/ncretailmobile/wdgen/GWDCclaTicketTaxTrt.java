/*
 * Builds a SQL SELECT over the TicketTax table from four optional filters held on an instance:
 * ticket tax id, ticket code, ticket id and tax rate. A caller sets any of these members and then
 * calls Get_sRqTicketTaxText, which adds one WHERE condition per filter that is set and always
 * orders the rows by ticket and tax line. The name and index lookups expose the same members to
 * the WinDev runtime, which finds a member by either key. sMessErr is static, so every instance
 * shares one error message.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCclaTicketTaxTrt extends WDClasse
{
	// Variables attributs
	public static WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Filter on TicketTax.IDTicketTax; 0 means no filter, so a row whose id is 0 can't be selected
	 * this way.
	 */
	public WDObjet mWD_iRqTicketTaxId = new WDEntier4();
	/**
	 * Filter on TicketTax.TI_CODE; an empty string means no filter.
	 */
	public WDObjet mWD_sRqTicketCode = new WDChaineU();
	/**
	 * Filter on TicketTax.IDTICKET; 0 means no filter.
	 */
	public WDObjet mWD_iRqTicketId = new WDEntier4();
	/**
	 * Filter on TicketTax.TaxRate; 0 means no filter, so a zero rate can't be requested.
	 */
	public WDObjet mWD_rRqTxRate = new WDReel();
	public GWDCclaTicketTaxTrt()
	{
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String _sNomMembre)
	{
		// Names are compared with equals against lowercase keys, so a caller must pass the
		// lowercased name. Any other name falls through to the parent class.
		if  (_sNomMembre.equals("irqtickettaxid"))
		{
			return mWD_iRqTicketTaxId;
		}
		if  (_sNomMembre.equals("srqticketcode"))
		{
			return mWD_sRqTicketCode;
		}
		if  (_sNomMembre.equals("irqticketid"))
		{
			return mWD_iRqTicketId;
		}
		if  (_sNomMembre.equals("rrqtxrate"))
		{
			return mWD_rRqTxRate;
		}
		if  (_sNomMembre.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		return super.getMembreByName(_sNomMembre);
	}
	@Override
	protected boolean getMembreByIndex(int _nNumMembre, fr.pcsoft.wdjava.core.poo.WDClasse.Membre _oMembre)
	{
		// Indexes 0 to 4 are this class's members. A higher index is shifted down by 5 and passed
		// to the parent, so adding a member means changing that offset too.
		switch( _nNumMembre )
		{
		case 4:
			_oMembre.m_refMembre = mWD_sMessErr;
			_oMembre.m_strNomMembre = "mWD_sMessErr";
			// Only sMessErr is flagged static, matching its field declaration.
			_oMembre.m_bStatique = true;
			_oMembre.m_strNomMembreWL = "sMessErr";
			_oMembre.m_bSerialisable = true;
			_oMembre.m_strNomSerialisation = null;
			_oMembre.m_strMapping = null;
			_oMembre.m_nOptCopie = 0;
			_oMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			_oMembre.m_refMembre = mWD_rRqTxRate;
			_oMembre.m_strNomMembre = "mWD_rRqTxRate";
			_oMembre.m_bStatique = false;
			_oMembre.m_strNomMembreWL = "rRqTxRate";
			_oMembre.m_bSerialisable = true;
			_oMembre.m_strNomSerialisation = null;
			_oMembre.m_strMapping = null;
			_oMembre.m_nOptCopie = 0;
			_oMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			_oMembre.m_refMembre = mWD_iRqTicketId;
			_oMembre.m_strNomMembre = "mWD_iRqTicketId";
			_oMembre.m_bStatique = false;
			_oMembre.m_strNomMembreWL = "iRqTicketId";
			_oMembre.m_bSerialisable = true;
			_oMembre.m_strNomSerialisation = null;
			_oMembre.m_strMapping = null;
			_oMembre.m_nOptCopie = 0;
			_oMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			_oMembre.m_refMembre = mWD_sRqTicketCode;
			_oMembre.m_strNomMembre = "mWD_sRqTicketCode";
			_oMembre.m_bStatique = false;
			_oMembre.m_strNomMembreWL = "sRqTicketCode";
			_oMembre.m_bSerialisable = true;
			_oMembre.m_strNomSerialisation = null;
			_oMembre.m_strMapping = null;
			_oMembre.m_nOptCopie = 0;
			_oMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 0:
			_oMembre.m_refMembre = mWD_iRqTicketTaxId;
			_oMembre.m_strNomMembre = "mWD_iRqTicketTaxId";
			_oMembre.m_bStatique = false;
			_oMembre.m_strNomMembreWL = "iRqTicketTaxId";
			_oMembre.m_bSerialisable = true;
			_oMembre.m_strNomSerialisation = null;
			_oMembre.m_strMapping = null;
			_oMembre.m_nOptCopie = 0;
			_oMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		return super.getMembreByIndex(_nNumMembre - 5, _oMembre);
	}
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String _sNomPropriete)
	{
		return super.getProprieteByName(_sNomPropriete);
	}
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int _nNumPropriete)
	{
		// The class declares no properties, so the index goes to the parent unshifted.
		return super.getProprieteByIndex(_nNumPropriete - 0);
	}
	public static void init()
	{
		initDeclarationClasse("claTicketTaxTrt");
		finDeclarationClasse();
	}
	public WDObjet fWD_get_sMessErr()
	{
		// Returns the shared static object itself rather than building a new string.
		initExecMethodeClasse("Get_sMessErr");
		try
		{
			return mWD_sMessErr;
		}
		finally
		{
			// The finally block closes the method context even when the body throws.
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_get_sRqTicketTaxText()
	{
		initExecMethodeClasse("Get_sRqTicketTaxText");
		try
		{
			WDObjet sQuery_local_1 = new WDChaineU();
			WDObjet sWhereQuery_local_2 = new WDChaineU();
			sQuery_local_1.setValeur("SELECT \r\nTicketTax.IDTicketTax as TicketTaxId, \r\nTicketTax.TI_CODE as TicketCode, \r\nTicketTax.TaxLine as TicketTaxTaxLine, \r\nTicketTax.TaxCode as TicketTaxTaxCode, \r\nTicketTax.TaxRate as TicketTaxTaxRate, \r\nTicketTax.AmountExTax as TicketTaxAmountExTax, \r\nTicketTax.AmountTax as TicketTaxAmountTax, \r\nTicketTax.AmountInTax as TicketTaxAmountInTax, \r\nTicketTax.IDTICKET as TicketId \r\nFROM \r\nTicketTax ");
			// Each filter counts only when it differs from its default of 0 or "".
			if  (mWD_iRqTicketTaxId.opDiff( 0))
			{
				// " AND " is added only after an earlier condition exists, so the first condition
				// has no leading connector.
				if  (sWhereQuery_local_2.opDiff( ""))
				{
					sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( "\r\n AND "));
				}
				sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( ((WDObjet)new WDChaineU( "\r\n TicketTax.IDTicketTax = ")).opPlus( mWD_iRqTicketTaxId)));
			}
			if  (mWD_iRqTicketId.opDiff( 0))
			{
				if  (sWhereQuery_local_2.opDiff( ""))
				{
					sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( "\r\n AND "));
				}
				// The ticket id is appended as a bare number with no quotes. Example: with
				// iRqTicketId = 12 and sRqTicketCode = A'B, the clause becomes IDTICKET = 12 AND
				// TI_CODE = 'A''B'.
				sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( ((WDObjet)new WDChaineU( "\r\n TicketTax.IDTICKET = ")).opPlus( mWD_iRqTicketId)));
			}
			if  (mWD_sRqTicketCode.opDiff( ""))
			{
				if  (sWhereQuery_local_2.opDiff( ""))
				{
					sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( "\r\n AND "));
				}
				// Quotes in the ticket code are doubled so they stay inside the SQL literal
				sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( ((WDObjet)new WDChaineU( "\r\n TicketTax.TI_CODE = '")).opPlus( mWD_sRqTicketCode.getString().replace("'", "''"))).opPlus( "'"));
			}
			if  (mWD_rRqTxRate.opDiff( 0))
			{
				if  (sWhereQuery_local_2.opDiff( ""))
				{
					sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( "\r\n AND "));
				}
				// The rate is concatenated in the text form the runtime gives the real value.
				sWhereQuery_local_2.setValeur(sWhereQuery_local_2.opPlus( ((WDObjet)new WDChaineU( "\r\n TicketTax.TaxRate = ")).opPlus( mWD_rRqTxRate)));
			}
			// WHERE is added only if at least one filter was set; with none, the query returns
			// every TicketTax row.
			if  (sWhereQuery_local_2.opDiff( ""))
			{
				sQuery_local_1.setValeur(sQuery_local_1.opPlus( ((WDObjet)new WDChaineU( "\r\nWHERE")).opPlus( sWhereQuery_local_2)));
			}
			// The ORDER BY uses the SELECT aliases TicketId and TicketTaxTaxLine rather than the
			// column names.
			sQuery_local_1.setValeur(sQuery_local_1.opPlus( " ORDER BY TicketId, TicketTaxTaxLine"));
			return sQuery_local_1;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	@Override
	protected void destructeur()
	{
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
