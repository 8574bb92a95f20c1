/*
 * Builds the text of a SQL query over the FIDELCUSTCATEG table from up to three integer filter
 * values held by an instance, and exposes those values to the framework's name and index member
 * lookups. A caller sets the filter fields and then calls fWD_get_sRqFidelCustCategText to get the
 * query; a filter equal to 0 leaves its column unfiltered. The error message field is static, so
 * every instance reads and writes the same text.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaFidelCustCategTrt extends WDClasse
{
	/**
	 * Static, so one message is shared by all instances; getMembreByIndex reports it with
	 * m_bStatique set to true.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Filter ids read by fWD_get_sRqFidelCustCategText; a value equal to 0 adds no condition for
	 * its column.
	 */
	public WDObjet mWD_iRqFidelCustCategId = new WDEntier4();
	public WDObjet mWD_iRqCustCategoryId = new WDEntier4();
	public WDObjet mWD_iRqFidelId = new WDEntier4();

	public GWDCclaFidelCustCategTrt()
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

	/**
	 * Uses exact, case-sensitive matches against lowercase names, so a mixed-case name such as
	 * "iRqFidelId" falls through to the superclass lookup.
	 */
	@Override
	protected WDObjet getMembreByName(String pStrNom)
	{
		if (pStrNom.compareTo("irqfidelcustcategid") == 0)
		{
			return mWD_iRqFidelCustCategId;
		}
		
		if (pStrNom.compareTo("irqcustcategoryid") == 0)
		{
			return mWD_iRqCustCategoryId;
		}
		
		if (pStrNom.compareTo("irqfidelid") == 0)
		{
			return mWD_iRqFidelId;
		}
		
		if (pStrNom.compareTo("smesserr") == 0)
		{
			return mWD_sMessErr;
		}
		
		return super.getMembreByName(pStrNom);
	}

	/**
	 * Indices 0 to 3 describe this class's four members, with the static message last; any higher
	 * index is shifted down by 4 and passed to the superclass, so index 6 becomes superclass index
	 * 2.
	 */
	@Override
	protected boolean getMembreByIndex(int pIndex, Membre poMembre)
	{
		switch(pIndex)
		{
			case 0:
				poMembre.m_refMembre = mWD_iRqFidelCustCategId;
				poMembre.m_strNomMembre = "mWD_iRqFidelCustCategId";
				poMembre.m_bStatique = false;
				poMembre.m_strNomMembreWL = "iRqFidelCustCategId";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			case 1:
				poMembre.m_refMembre = mWD_iRqCustCategoryId;
				poMembre.m_strNomMembre = "mWD_iRqCustCategoryId";
				poMembre.m_bStatique = false;
				poMembre.m_strNomMembreWL = "iRqCustCategoryId";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			case 2:
				poMembre.m_refMembre = mWD_iRqFidelId;
				poMembre.m_strNomMembre = "mWD_iRqFidelId";
				poMembre.m_bStatique = false;
				poMembre.m_strNomMembreWL = "iRqFidelId";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			case 3:
				poMembre.m_refMembre = mWD_sMessErr;
				poMembre.m_strNomMembre = "mWD_sMessErr";
				poMembre.m_bStatique = true;
				poMembre.m_strNomMembreWL = "sMessErr";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			default:
				return super.getMembreByIndex(pIndex - 4, poMembre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String pStrNom)
	{
		return super.getProprieteByName(pStrNom);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int pIndex)
	{
		return super.getProprieteByIndex(pIndex);
	}

	public static void init()
	{
		initDeclarationClasse("claFidelCustCategTrt");
		finDeclarationClasse();
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * Returns the static message field itself; the init and fin calls bracket the method body, and
	 * the finally block keeps them paired even when the method returns.
	 */
	public WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try {
			return mWD_sMessErr;
		} finally {
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_get_sRqFidelCustCategText()
	{
		WDObjet wd_sSQL = new WDChaineU();
		WDObjet wd_strConditions = new WDChaineU();
		initExecMethodeClasse("Get_sRqFidelCustCategText");
		try {
			// The base query gives the three id columns aliases, which the ORDER BY at the end
			// relies on.
			wd_sSQL.setValeur("SELECT \r\n"
			        + "FIDELCUSTCATEG.IDFIDELCUSTCATEG as FidelCustCategId, \r\n"
			        + "FIDELCUSTCATEG.IDFIDEL as FidelId, \r\n"
			        + "FIDELCUSTCATEG.IDCUSTCATEGORY as CustCategoryId \r\n"
			        + "FROM \r\n"
			        + "FIDELCUSTCATEG ");
			// Each non-zero filter appends its own condition and is prefixed with AND only when an
			// earlier condition is already present, so the first condition never begins with AND.
			if (mWD_iRqFidelCustCategId.opDiff(0))
			{
				if (wd_strConditions.opDiff(""))
				{
					wd_strConditions.setValeur(wd_strConditions.opPlus("\r\n AND "));
				}
				wd_strConditions.setValeur(wd_strConditions.opPlus(new WDChaineU("\r\n FIDELCUSTCATEG.IDFIDELCUSTCATEG = ").opPlus(mWD_iRqFidelCustCategId)));
			}
			if (mWD_iRqCustCategoryId.opDiff(0))
			{
				if (wd_strConditions.opDiff(""))
				{
					wd_strConditions.setValeur(wd_strConditions.opPlus("\r\n AND "));
				}
				wd_strConditions.setValeur(wd_strConditions.opPlus(new WDChaineU("\r\n FIDELCUSTCATEG.IDCUSTCATEGORY = ").opPlus(mWD_iRqCustCategoryId)));
			}
			if (mWD_iRqFidelId.opDiff(0))
			{
				if (wd_strConditions.opDiff(""))
				{
					wd_strConditions.setValeur(wd_strConditions.opPlus("\r\n AND "));
				}
				wd_strConditions.setValeur(wd_strConditions.opPlus(new WDChaineU("\r\n FIDELCUSTCATEG.IDFIDEL = ").opPlus(mWD_iRqFidelId)));
			}
			// WHERE is added only if at least one filter was set. For example, ids 0, 5 and 12
			// give WHERE FIDELCUSTCATEG.IDCUSTCATEGORY = 5 AND FIDELCUSTCATEG.IDFIDEL = 12, and
			// all three at 0 select the whole table.
			if (wd_strConditions.opDiff(""))
			{
				wd_sSQL.setValeur(wd_sSQL.opPlus(new WDChaineU("\r\nWHERE").opPlus(wd_strConditions)));
			}
			// Sorts by the aliases FidelId and then CustCategoryId, and is appended whether or not
			// a WHERE clause was added.
			wd_sSQL.setValeur(wd_sSQL.opPlus(" ORDER BY FidelId, CustCategoryId"));
			return wd_sSQL;
		} finally {
			finExecMethodeClasse();
		}
	}
	
	@Override
	protected void destructeur()
	{

	}
}
