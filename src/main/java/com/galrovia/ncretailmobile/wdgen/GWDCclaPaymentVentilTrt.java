/*
 * Builds a SQL SELECT text over REGVENTIL, joined twice to LIENTITR, from three integer ids held
 * on the instance: each non-zero id adds one AND filter, and the rows are always sorted by
 * IDREGVENTIL. Callers set the ids first and then call fWD_get_sRqPaymentVentilText. On a
 * WDException that method writes a message to the static error string and returns an empty string.
 * The other methods expose the four members to the WinDev runtime by name and by index.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@SuppressWarnings("all")
class GWDCclaPaymentVentilTrt extends WDClasse
{
	/**
	 * Static, so every instance shares one message and the latest failure overwrites it; a
	 * successful build never clears it.
	 */
	public static WDObjet mWD_sMessErreur = new WDChaineU();

	/**
	 * Filter on REGVENTIL.IDREGVENTIL; a value of zero leaves this filter out.
	 */
	public WDObjet mWD_iRqPaymentVentilId = new WDEntier4();

	/**
	 * Filter on REGVENTIL.IDLIENTITR; zero leaves it out.
	 */
	public WDObjet mWD_iRqPaymentSourceId = new WDEntier4();

	/**
	 * Filter on REGVENTIL.IDRegToVentil; zero leaves it out.
	 */
	public WDObjet mWD_iRqPaymentIdVentil = new WDEntier4();

	public int getModeContexteHF()
	{
		return 1;
	}

	public GWDCclaPaymentVentilTrt()
	{
		super();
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

	/**
	 * Matches with case-sensitive equals against lowercase names, so only lowercase input finds
	 * these members; any other name goes to the superclass.
	 */
	protected WDObjet getMembreByName(String strNomMembre)
	{
		if(strNomMembre.equals("irqpaymentventilid"))
		{
			return mWD_iRqPaymentVentilId;
		}
		else if(strNomMembre.equals("irqpaymentsourceid"))
		{
			return mWD_iRqPaymentSourceId;
		}
		else if(strNomMembre.equals("irqpaymentidventil"))
		{
			return mWD_iRqPaymentIdVentil;
		}
		else if(strNomMembre.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		else
		{
			return super.getMembreByName(strNomMembre);
		}
	}
	/**
	 * Indices 0 to 3 are this class's members, and higher indices are shifted down by 4 for the
	 * superclass, so index 5 asks the superclass for its member 1.
	 */
	protected boolean getMembreByIndex(int nIndice,WDClasse.Membre membre)
	{
		switch (nIndice)
		{
			case 0 :
				membre.m_refMembre=mWD_iRqPaymentVentilId;
				membre.m_strNomMembre="mWD_iRqPaymentVentilId";
				membre.m_bStatique=false;
				membre.m_strNomMembreWL="iRqPaymentVentilId";
				membre.m_bSerialisable=true;
				membre.m_strNomSerialisation=null;
				membre.m_strMapping=null;
				membre.m_nOptCopie=0;
				membre.m_nOptCopieEltTableau=0;
				return true;
			case 1 :
				membre.m_refMembre=mWD_iRqPaymentSourceId;
				membre.m_strNomMembre="mWD_iRqPaymentSourceId";
				membre.m_bStatique=false;
				membre.m_strNomMembreWL="iRqPaymentSourceId";
				membre.m_bSerialisable=true;
				membre.m_strNomSerialisation=null;
				membre.m_strMapping=null;
				membre.m_nOptCopie=0;
				membre.m_nOptCopieEltTableau=0;
				return true;
			case 2 :
				membre.m_refMembre=mWD_iRqPaymentIdVentil;
				membre.m_strNomMembre="mWD_iRqPaymentIdVentil";
				membre.m_bStatique=false;
				membre.m_strNomMembreWL="iRqPaymentIdVentil";
				membre.m_bSerialisable=true;
				membre.m_strNomSerialisation=null;
				membre.m_strMapping=null;
				membre.m_nOptCopie=0;
				membre.m_nOptCopieEltTableau=0;
				return true;
			case 3 :
				membre.m_refMembre=mWD_sMessErreur;
				membre.m_strNomMembre="mWD_sMessErreur";
				// Only this entry is flagged static, matching the field's declaration.
				membre.m_bStatique=true;
				membre.m_strNomMembreWL="sMessErreur";
				membre.m_bSerialisable=true;
				membre.m_strNomSerialisation=null;
				membre.m_strMapping=null;
				membre.m_nOptCopie=0;
				membre.m_nOptCopieEltTableau=0;
				return true;
			default :
				return super.getMembreByIndex(nIndice-4,membre);
		}
	}

	protected WDPropriete getProprieteByName(String strNomPropriete)
	{
		WDPropriete proprieteResultat=super.getProprieteByName(strNomPropriete);
		return proprieteResultat;
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// Offset 0 because this class declares no properties of its own.
		WDPropriete proprieteResultat=super.getProprieteByIndex(nIndice+0);
		return proprieteResultat;
	}

	public static void init()
	{
		initDeclarationClasse("claPaymentVentilTrt");
		finDeclarationClasse();
	}

	// Builds the SQL text, adding a filter for each non-zero id
	public WDObjet fWD_get_sRqPaymentVentilText()
	{
		initExecMethodeClasse("Get_sRqPaymentVentilText");
		try
		{
			WDChaineU sResultat = new WDChaineU();
			WDChaineU sSQL = new WDChaineU();
			sResultat.setValeur("");
			// The base WHERE drops rows whose MONTANT is 0, and the LEFT JOINs keep rows with no
			// matching LIENTITR, giving nulls in the joined columns.
			sSQL.setValeur("SELECT \r\n"+"REGVENTIL.IDREGVENTIL as PaymentVentilId, \r\n"+"REGVENTIL.MONTANT as PaymentVentilAmount,\r\n"+"REGVENTIL.IDLIENTITR as PaymentSourceId, \r\n"+"REGVENTIL.IDRegToVentil as PaymentIdToVentil,\r\n"+"REGVENTIL.IDCLIENT as ClientId,\r\n"+"PAYMENTSOURCE.IDTYPEREG as PaymentSourceType,\r\n"+"PAYMENTSOURCE.IDTICKET as PaymentSourceIdTicket,\r\n"+"PAYMENTVENTIL.AmountToImpute as PaymentAmountToVentil,\r\n"+"PAYMENTVENTIL.TT_MONTANT as PaymentToVentilTotal,\r\n"+"PAYMENTVENTIL.IDTICKET as PaymentToVentilIdTicket\r\n"+"FROM  \r\n"+"REGVENTIL \r\n"+"LEFT JOIN LIENTITR AS PAYMENTSOURCE ON(REGVENTIL.IDLIENTITR = PAYMENTSOURCE.IDLIENTITR) \r\n"+"LEFT JOIN LIENTITR AS PAYMENTVENTIL ON(REGVENTIL.IDRegToVentil = PAYMENTVENTIL.IDLIENTITR)\r\n"+"WHERE\r\n"+"REGVENTIL.MONTANT <> 0");
			// Each clause begins with CRLF, so with ids 5, 0, 0 the text ends "...MONTANT <> 0",
			// then "AND REGVENTIL.IDREGVENTIL= 5", then the ORDER BY line.
			if(mWD_iRqPaymentVentilId.opDiff(0))
			{
				sSQL.setValeur(sSQL.opPlus(new WDChaineU("\r\n"+"AND REGVENTIL.IDREGVENTIL= ").opPlus(mWD_iRqPaymentVentilId)));
			}
			if(mWD_iRqPaymentSourceId.opDiff(0))
			{
				sSQL.setValeur(sSQL.opPlus(new WDChaineU("\r\n"+"AND REGVENTIL.IDLIENTITR = ").opPlus(mWD_iRqPaymentSourceId)));
			}
			if(mWD_iRqPaymentIdVentil.opDiff(0))
			{
				sSQL.setValeur(sSQL.opPlus(new WDChaineU("\r\n"+"AND REGVENTIL.IDRegToVentil =").opPlus(mWD_iRqPaymentIdVentil)));
			}
			// Appended after every filter so that ORDER BY always follows the WHERE conditions.
			sSQL.setValeur(sSQL.opPlus("\r\n"+"ORDER BY REGVENTIL.IDREGVENTIL"));
			return sSQL;
		}
		catch (WDException e)
		{
			// The message joins a fixed French prefix with the runtime's exception details.
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur sur la méthode Get_sRqPaymentVentilText de la classe ClaPaymentVentilTrt\r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDChaineU("");
		}
		finally
		{
			// Runs on both the normal and the error return, closing the initExecMethodeClasse
			// call.
			finExecMethodeClasse();
		}
	}


	protected void destructeur()
	{
	}

}
