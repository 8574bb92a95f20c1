/*
 * Builds SQL text over ticket payment rows (LIENTITR joined to TICKET) and computes an amount
 * total, both driven by the public filter fields a caller sets first. fWD_get_sRqTicketPaymentText
 * only returns query text; fWD_get_mSoldeTicketToVentil builds a SUM query, runs it itself and
 * adds a balance read from the client file when a client filter is set. Integer filters at 0,
 * empty strings and false flags add no condition, so the same instance can be reused by resetting
 * fields between calls. The member lookup overrides let the WD runtime reach each field by
 * lowercase name or by index.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

@SuppressWarnings("all")
class GWDCclaTicketPaymentTrt extends WDClasse
{
	/**
	 * Each integer filter starts at 0, and both query builders skip a filter whose value is 0, so
	 * an unset field widens the result rather than matching id 0.
	 */
	public WDObjet mWD_iRqIdTicketPayment = new WDEntier4() ;
	public WDObjet mWD_iRqIdTicket = new WDEntier4() ;
	public WDObjet mWD_iRqIdClient = new WDEntier4() ;
	public WDObjet mWD_iRqIdTypeReg = new WDEntier4() ;
	public WDObjet mWD_iRqPaymentState = new WDEntier4() ;
	public WDObjet mWD_sRqPaymentCode = new WDChaineU() ;
	public WDObjet mWD_iRqTicketType = new WDEntier4() ;
	/**
	 * Compared as text against TICKET.TI_SAISIEDATE with >=, so its format must sort the same way
	 * as the stored column values; an empty string adds no date bound.
	 */
	public WDObjet mWD_sRqDateDeb = new WDChaineU() ;
	/**
	 * The list query reads this flag together with mWD_bCreditRemb, while the sum query reads only
	 * this one and treats false as the non-positive branch.
	 */
	public WDObjet mWD_bCredit = new WDBooleen() ;
	public WDObjet mWD_bCreditRemb = new WDBooleen() ;
	/**
	 * When true, both builders append TICKET.IDCLIENT=0 after any client id filter.
	 */
	public WDObjet mWD_bClientHorsCompte = new WDBooleen() ;

	public GWDCclaTicketPaymentTrt()
	{
		// The runtime's constructor bracket is opened and closed around no field setup, because
		// every field is already initialised at declaration.
		initExecConstructeurClasse() ;
		finExecConstructeurClasse() ;
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance() ;
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance() ;
	}

	@Override
	protected WDObjet getMembreByName(String strNomMembre)
	{
		// Matching uses exact String.equals on lowercase names, so a caller passing mixed case
		// falls through to the base class lookup below.
		if(strNomMembre.equals("irqidticketpayment"))
		{
			return mWD_iRqIdTicketPayment;
		}
		if(strNomMembre.equals("irqidticket"))
		{
			return mWD_iRqIdTicket;
		}
		if(strNomMembre.equals("irqidclient"))
		{
			return mWD_iRqIdClient;
		}
		if(strNomMembre.equals("irqidtypereg"))
		{
			return mWD_iRqIdTypeReg;
		}
		if(strNomMembre.equals("irqpaymentstate"))
		{
			return mWD_iRqPaymentState;
		}
		if(strNomMembre.equals("srqpaymentcode"))
		{
			return mWD_sRqPaymentCode;
		}
		if(strNomMembre.equals("irqtickettype"))
		{
			return mWD_iRqTicketType;
		}
		if(strNomMembre.equals("srqdatedeb"))
		{
			return mWD_sRqDateDeb;
		}
		if(strNomMembre.equals("bcredit"))
		{
			return mWD_bCredit;
		}
		if(strNomMembre.equals("bcreditremb"))
		{
			return mWD_bCreditRemb;
		}
		if(strNomMembre.equals("bclienthorscompte"))
		{
			return mWD_bClientHorsCompte;
		}
		return super.getMembreByName(strNomMembre) ;
	}
	@Override
	protected boolean getMembreByIndex(int nIndice, Membre membre)
	{
		// Indexes 0 to 10 map to the eleven fields in declaration order, each reported as
		// non-static and serialisable with no serialisation name or mapping.
		switch(nIndice)
		{
			case 0 :
			{
				membre.m_refMembre = mWD_iRqIdTicketPayment;
				membre.m_strNomMembre = "mWD_iRqIdTicketPayment" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iRqIdTicketPayment" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 1 :
			{
				membre.m_refMembre = mWD_iRqIdTicket;
				membre.m_strNomMembre = "mWD_iRqIdTicket" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iRqIdTicket" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 2 :
			{
				membre.m_refMembre = mWD_iRqIdClient;
				membre.m_strNomMembre = "mWD_iRqIdClient" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iRqIdClient" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 3 :
			{
				membre.m_refMembre = mWD_iRqIdTypeReg;
				membre.m_strNomMembre = "mWD_iRqIdTypeReg" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iRqIdTypeReg" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 4 :
			{
				membre.m_refMembre = mWD_iRqPaymentState;
				membre.m_strNomMembre = "mWD_iRqPaymentState" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iRqPaymentState" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 5 :
			{
				membre.m_refMembre = mWD_sRqPaymentCode;
				membre.m_strNomMembre = "mWD_sRqPaymentCode" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "sRqPaymentCode" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 6 :
			{
				membre.m_refMembre = mWD_iRqTicketType;
				membre.m_strNomMembre = "mWD_iRqTicketType" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "iRqTicketType" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 7 :
			{
				membre.m_refMembre = mWD_sRqDateDeb;
				membre.m_strNomMembre = "mWD_sRqDateDeb" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "sRqDateDeb" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 8 :
			{
				membre.m_refMembre = mWD_bCredit;
				membre.m_strNomMembre = "mWD_bCredit" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "bCredit" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 9 :
			{
				membre.m_refMembre = mWD_bCreditRemb;
				membre.m_strNomMembre = "mWD_bCreditRemb" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "bCreditRemb" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			case 10 :
			{
				membre.m_refMembre = mWD_bClientHorsCompte;
				membre.m_strNomMembre = "mWD_bClientHorsCompte" ;
				membre.m_bStatique = false ;
				membre.m_strNomMembreWL = "bClientHorsCompte" ;
				membre.m_bSerialisable = true ;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0 ;
				membre.m_nOptCopieEltTableau = 0 ;
				return true;
			}
			default:
		}
		// Indexes past this class's eleven members are shifted down by 11 so the base class
		// numbers its own members from 0; for example index 12 reaches base index 1.
		return super.getMembreByIndex(nIndice-11,membre) ;
	}
	@Override
	protected WDPropriete getProprieteByName(String strNomPropriete)
	{

		return super.getProprieteByName(strNomPropriete) ;
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// No properties are declared here, so the index goes to the base class unchanged.
		return super.getProprieteByIndex(nIndice+0) ;
	}
	public static void init()
	{
		// Registers the class with the runtime under the name claTicketPaymentTrt.
		initDeclarationClasse( "claTicketPaymentTrt" );
		finDeclarationClasse();
	}

	// GESTION DU CONTEXTE D'EXECUTION
	@Override
	protected void destructeur()
	{
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	public WDObjet fWD_get_sRqTicketPaymentText( )
	{
		// Paired with finExecMethodeClasse in the finally block, so the runtime's method context
		// is closed on every exit path, including a thrown exception.
		initExecMethodeClasse( "Get_sRqTicketPaymentText" );

		try
		{
			WDObjet wTicketPaymentRqText = new WDChaineU();
			// The join is written as a WHERE condition, so every later filter can be appended as a
			// plain AND clause on its own line; the aliases are what callers read from the result
			// and what ORDER BY uses.
			wTicketPaymentRqText.setValeur("SELECT \r\n" +
			"LIENTITR.IDLIENTITR as TicketPaymentId, \r\n" +
			"LIENTITR.TI_CODE as TicketCode, \r\n" +
			"LIENTITR.PaymentNumber as TicketPaymentNumber, \r\n" +
			"LIENTITR.PostNumber as TicketPaymentPostNumber, \r\n" +
			"LIENTITR.PaymentType as TicketPaymentType, \r\n" +
			"LIENTITR.PaymentCode as TicketPaymentCode, \r\n" +
			"LIENTITR.PaymentWording as TicketPaymentWording, \r\n" +
			"LIENTITR.CurrencyCode as TicketPaymentCurrencyCode, \r\n" +
			"LIENTITR.CurrencyWording as TicketPaymentCurrencyWording, \r\n" +
			"LIENTITR.CurrencyRate as TicketPaymentCurrencyRate, \r\n" +
			"LIENTITR.Quantity as TicketPaymentQuantity, \r\n" +
			"LIENTITR.TT_MONTANT as TicketPaymentMontant, \r\n" +
			"LIENTITR.TT_MTDEV as TicketPaymentMontantDevise, \r\n" +
			"LIENTITR.Type as TicketPaymentOperType, \r\n" +
			"LIENTITR.ETAT as TicketPaymentState,\r\n" +
			"LIENTITR.AmountToImpute as TicketAmountToImpute,\r\n" +
			"LIENTITR.ProfitCode as TicketPaymentProfitCode,\r\n" +
			"LIENTITR.OperCode as TicketPaymentOperCode,\r\n" +
			"LIENTITR.ExternalTrsNumber as TicketPaymentExternalTrsNumber, \r\n" +
			"LIENTITR.LoginCode as LoginCode, \r\n" +
			"LIENTITR.LoginName as LoginName, \r\n" +
			"LIENTITR.LoginOrderCode as LoginOrderCode, \r\n" +
			"LIENTITR.LoginOrderName as LoginOrderName, \r\n" +
			"LIENTITR.CreateDate as TicketPaymentCreateDate, \r\n" +
			"LIENTITR.IDTYPEREG as TypeRegId, \r\n" +
			"LIENTITR.IDTICKET as TicketId, \r\n" +
			"LIENTITR.IdTicketNoteDetail as TicketNoteDetailId, \r\n" +
			"LIENTITR.IdTicketNoteSimple as TicketNoteSimpleId, \r\n" +
			"TICKET.TI_TOTALTTC as TicketAmountInTax,\r\n" +
			"TICKET.TI_SAISIEDATE as TicketSaisieDate, \r\n" +
			"TICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\n" +
			"TICKET.IDCLIENT as TicketClientId \r\n" +
			"FROM \r\n" +
			"LIENTITR, \r\n" +
			"TICKET \r\n" +
			"WHERE \r\n" +
			"TICKET.IDTICKET = LIENTITR.IDTICKET");
			// opDiff(0) passes any nonzero value, negative ones included, and the number is
			// appended unquoted after the column name.
			if((mWD_iRqIdTicketPayment).opDiff(0))
			{
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((new WDChaineU("\r\n" + "AND LIENTITR.IDLIENTITR=")).opPlus(mWD_iRqIdTicketPayment))));
			}
			if((mWD_iRqIdTicket).opDiff(0))
			{
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((new WDChaineU("\r\n" + "AND LIENTITR.IDTICKET=")).opPlus(mWD_iRqIdTicket))));
			}
			if((mWD_iRqIdTypeReg).opDiff(0))
			{
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((new WDChaineU("\r\n" + "AND LIENTITR.IDTYPEREG=")).opPlus(mWD_iRqIdTypeReg))));
			}
			if((mWD_iRqPaymentState).opDiff(0))
			{
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((new WDChaineU("\r\n" + "AND LIENTITR.ETAT=")).opPlus(mWD_iRqPaymentState))));
			}
			if((mWD_iRqIdClient).opDiff(0))
			{
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((new WDChaineU("\r\n" + "AND TICKET.IDCLIENT=")).opPlus(mWD_iRqIdClient))));
			}
			if((mWD_iRqTicketType).opDiff(0))
			{
				// Filters on the ticket's TI_TYPE column, not on the payment row.
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((new WDChaineU("\r\n" + " AND  TICKET.TI_TYPE=")).opPlus(mWD_iRqTicketType))));
			}

			if((mWD_sRqDateDeb).opDiff(""))
			{
				// quotes are doubled so the value stays inside the SQL literal
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((new WDChaineU("\r\n" + "AND TICKET.TI_SAISIEDATE>='")).opPlus(mWD_sRqDateDeb.getString().replace("'", "''")).opPlus(("'")))));


			}
			// The non-short-circuit & evaluates both flags; when both are set the two sign cases
			// are joined with OR inside parentheses. For example a ticket total 50 with payment 50
			// is kept, total -20 with payment -20 is kept, and total 0 with payment 10 is dropped.
			if((mWD_bCredit).getBoolean() & (mWD_bCreditRemb).getBoolean())
			{
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "AND (") )));
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "(TICKET.TI_TOTALTTC>0 AND LIENTITR.TT_MONTANT>0)") )));
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "OR (TICKET.TI_TOTALTTC<=0 AND LIENTITR.TT_MONTANT<0)") )));
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + ") ") )));
			}
			else
			{
				// With a single flag the sign conditions are ANDed directly; applying both flags
				// this way would require a total both above 0 and at most 0, which is why the
				// combined case is handled first.
				if((mWD_bCredit).getBoolean())
				{
					wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "AND TICKET.TI_TOTALTTC>0") )));
					wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "AND LIENTITR.TT_MONTANT>0") )));
				}
				if((mWD_bCreditRemb).getBoolean())
				{
					wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "AND TICKET.TI_TOTALTTC<=0") )));
					wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "AND LIENTITR.TT_MONTANT<0") )));
				}
			}
			if((mWD_bClientHorsCompte).getBoolean())
			{
				wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus(("\r\n" + "AND TICKET.IDCLIENT=0") )));
			}
			// Appended with a leading space rather than a line break, and sorts by the aliases
			// TicketId then TicketPaymentNumber, so a ticket's payments come out together in
			// payment order.
			wTicketPaymentRqText.setValeur((wTicketPaymentRqText.opPlus((" ORDER BY TicketId, TicketPaymentNumber") )));
			return (wTicketPaymentRqText);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_get_mSoldeTicketToVentil( )
	{
		// Unlike the list builder, this method reads mWD_sRqPaymentCode and ignores the payment
		// id, type, ticket type, date and mWD_bCreditRemb fields.
		initExecMethodeClasse( "Get_mSoldeTicketToVentil" );

		try
		{
			WDObjet wAmountCreditRqText = new WDChaineU();
			// The data source is given the name sdSource and then a fresh GUID from donneGUID as
			// its value, and hExecuteRequeteSQL runs the query into it.
			WDObjet wTicketRequete = new WDSourceDonnees();
			// The monetary total starts at its default zero and only grows by the client balance
			// and the query sum below.
			WDObjet wClientTicketCredit = new WDMonetaire();
			((WDSourceDonnees) wTicketRequete).setNomSource("sdSource");
			(wTicketRequete).setValeur((WDAPIDiversSTD.donneGUID(0)));
			
			// SUM has no GROUP BY, so the query yields one aggregate row over all matching payment
			// lines.
			wAmountCreditRqText.setValeur("SELECT \r\n" +
			"SUM(LIENTITR.AmountToImpute) as TotalAmountToImpute\r\n" +
			"FROM \r\n" +
			"LIENTITR, \r\n" +
			"TICKET\r\n" +
			"WHERE \r\n" +
			"TICKET.IDTICKET = LIENTITR.IDTICKET");
			
			if((mWD_sRqPaymentCode).opDiff(""))
			{
				// quotes are doubled so the value stays inside the SQL literal
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus((new WDChaineU("\r\n" + " AND LIENTITR.PaymentCode= '")).opPlus(mWD_sRqPaymentCode.getString().replace("'", "''")).opPlus(("'")))));
			}
			if((mWD_iRqPaymentState).opDiff(0))
			{
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus((new WDChaineU("\r\n" + "AND LIENTITR.ETAT=")).opPlus(mWD_iRqPaymentState))));
			}
			// One of the two sign filters is always applied here: true keeps positive totals with
			// positive payments, false keeps non-positive totals with negative payments.
			if((mWD_bCredit).getBoolean())
			{
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus(("\r\n" + "AND TICKET.TI_TOTALTTC>0") )));
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus(("\r\n" + "AND LIENTITR.TT_MONTANT>0") )));
			}
			else
			{
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus(("\r\n" + "AND TICKET.TI_TOTALTTC<=0") )));
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus(("\r\n" + "AND LIENTITR.TT_MONTANT<0") )));
			}
			
			if((mWD_iRqIdTicket).opDiff(0))
			{
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus((new WDChaineU("\r\n" + " AND  TICKET.IDTICKET = ")).opPlus(mWD_iRqIdTicket))));
			}
			
			// A client id both filters the SUM and triggers a direct read of that client's record,
			// whose balance seeds the total before the query result is added.
			if((mWD_iRqIdClient).opDiff(0))
			{
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus((new WDChaineU("\r\n" + " AND  TICKET.IDCLIENT= ")).opPlus(mWD_iRqIdClient))));
				
				// special case when we want to consult client credit
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), mWD_iRqIdClient);
				// Only a found record changes the total; for example retainedamount 100 and
				// retainedventil 30 set it to 70. With no record it stays at zero.
				if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client"))).getBoolean())
				{
					(wClientTicketCredit).setValeur((((WDAPIHF.getFichierSansCasseNiAccent("client")).getRubriqueSansCasseNiAccent("retainedamount")).opMoins((WDAPIHF.getFichierSansCasseNiAccent("client")).getRubriqueSansCasseNiAccent("retainedventil"))));
				}
			}
			
			// Applied after the client id filter, so setting a nonzero client id and this flag
			// together asks for an IDCLIENT that is both that id and 0.
			if((mWD_bClientHorsCompte).getBoolean())
			{
				wAmountCreditRqText.setValeur((wAmountCreditRqText.opPlus(("\r\n" + "AND TICKET.IDCLIENT=0") )));
			}
			
			// On failure the error text from hErreurInfo is shown in a dialog and a WDBooleen
			// false is returned instead of a monetary amount, so callers must handle both result
			// types.
			if (! ((WDAPIHF.hExecuteRequeteSQL(wTicketRequete, new WDEntier4(0), wAmountCreditRqText))).getBoolean())
			{
				WDAPIDialogue.erreur("Impossible d'initialisé la requête de cumul des crédits client", new String[]{(WDAPIHF.hErreurInfo()).getString()} );
				return new WDBooleen(false);
			}
			
			// Only the first row is read, which is enough because the aggregate query yields a
			// single row; the sum is added only when hTrouve reports that row.
			WDAPIHF.hLitPremier(wTicketRequete);
			if ((WDAPIHF.hTrouve(wTicketRequete)).getBoolean())
			{
				(wClientTicketCredit).setValeur((wClientTicketCredit).opPlus((wTicketRequete).get("TotalAmountToImpute")));
			}
			// For example a client balance of 70 plus a summed AmountToImpute of 25 returns 95;
			// without a client id the result is the sum alone.
			return (wClientTicketCredit);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
// FIN DECLARATION DE CLASSE
