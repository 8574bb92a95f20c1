/*
 * Maps one row of the 'ticketprint' table onto an object and keeps the two in step. Reads go
 * through a SQL query whose text comes from a GWDCclaTicketPrintTrt instance, and writes go
 * through the 'ticketprint' record buffer with hAjoute or hModifie. Most methods return a
 * WDBooleen and leave the reason for a failure in mWD_sMessErr, which callers read through
 * fWD_get_sMessErr. A new print with a print number above zero is chained to the nearest earlier
 * row with a positive print number. That row's signature becomes this row's previous signature,
 * and the string from fWD_get_StringToHash is encrypted into the new signature.
 * fWD_deleteIntegrity reports deletion as refused whenever it runs to completion.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Holds one ticket print record. Fields are framework value objects whose content is replaced with
 * setValeur and never reassigned, so the references handed out by getMembreByName and
 * getMembreByIndex stay valid for the life of the instance.
 */
class GWDCclaTicketPrint extends WDClasse
{
	/**
	 * A value of 0 marks an object not yet stored: fWD_updateFile inserts on 0 and modifies
	 * otherwise, and fWD_find rejects 0 before building a query.
	 */
	public WDObjet mWD_iIdTicketPrint = new WDEntier4();
	public WDObjet mWD_sTicketCode = new WDChaineU();
	/**
	 * A value above 0 makes fWD_updateFile sign a newly inserted row. Stored rows with 0 are
	 * skipped when searching backwards for the previous signature.
	 */
	public WDObjet mWD_iPrintNumber = new WDEntier4();
	public WDObjet mWD_iLinesNumber = new WDEntier4();
	public WDObjet mWD_iType = new WDEntier4();
	public WDObjet mWD_sLoginCode = new WDChaineU();
	public WDObjet mWD_sLoginName = new WDChaineU();
	/**
	 * Stamped with the system date-time only on insert. Only its first 14 characters enter the
	 * signed string.
	 */
	public WDObjet mWD_dhCreateDate = new WDDateHeure();
	/**
	 * True when no earlier signed row was found to chain to. fWD_get_StringToHash writes it as
	 * ",N" when true and ",O" when false.
	 */
	public WDObjet mWD_bSignatureFirst = new WDBooleen();
	/**
	 * Signature of the earlier row found by fWD_updateFile. It is the last element of the signed
	 * string, which links each new signature to the one before it.
	 */
	public WDObjet mWD_sSignaturePrevious = new WDChaineU();
	public WDObjet mWD_sSignature = new WDChaineU();
	public WDObjet mWD_iIdTicket = new WDEntier4();
	/**
	 * Text of the last failure. Several methods append to it instead of replacing it, so it can
	 * carry older messages until fWD_initObject or fWD_updateIntegrity clears it.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();
	
	
	
	/**
	 * Runs fWD_initObject between the framework's constructor bracket calls so every field starts
	 * at a neutral value. The boolean result is discarded, so a failure here only shows up in
	 * mWD_sMessErr.
	 */
	public GWDCclaTicketPrint()
	{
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
	
	
	/**
	 * Both this and getEnsemble return the same single project instance.
	 */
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
	 * Resolves a member by its lower-case name using exact string comparison, so a mixed-case name
	 * falls through to the superclass lookup. The private error field is reachable here too.
	 */
	@Override
	protected WDObjet getMembreByName( String pNomMembre )
	{
		if (pNomMembre.equals("iidticketprint"))
		{
			return mWD_iIdTicketPrint;
		}
		if (pNomMembre.equals("sticketcode"))
		{
			return mWD_sTicketCode;
		}
		if (pNomMembre.equals("iprintnumber"))
		{
			return mWD_iPrintNumber;
		}
		if (pNomMembre.equals("ilinesnumber"))
		{
			return mWD_iLinesNumber;
		}
		if (pNomMembre.equals("itype"))
		{
			return mWD_iType;
		}
		if (pNomMembre.equals("slogincode"))
		{
			return mWD_sLoginCode;
		}
		if (pNomMembre.equals("sloginname"))
		{
			return mWD_sLoginName;
		}
		if (pNomMembre.equals("dhcreatedate"))
		{
			return mWD_dhCreateDate;
		}
		if (pNomMembre.equals("bsignaturefirst"))
		{
			return mWD_bSignatureFirst;
		}
		if (pNomMembre.equals("ssignatureprevious"))
		{
			return mWD_sSignaturePrevious;
		}
		if (pNomMembre.equals("ssignature"))
		{
			return mWD_sSignature;
		}
		if (pNomMembre.equals("iidticket"))
		{
			return mWD_iIdTicket;
		}
		if (pNomMembre.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		return super.getMembreByName(pNomMembre);
	}
	
	
	/**
	 * Indexes 0 to 12 map to this class's thirteen fields in declaration order, each
	 * instance-level and serialisable with no custom name, mapping or copy option. Any other index
	 * is shifted down by 13 before the superclass sees it, so index 13 becomes the parent's index
	 * 0. Adding a field means adding a case and raising that offset.
	 */
	@Override
	protected boolean getMembreByIndex( int pIndexMembre, WDClasse.Membre pMembre )
	{
	    switch(pIndexMembre)
	    {
	        case 0:
	            pMembre.m_refMembre = mWD_iIdTicketPrint;
	            pMembre.m_strNomMembre = "mWD_iIdTicketPrint";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "iIdTicketPrint";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 1:
	            pMembre.m_refMembre = mWD_sTicketCode;
	            pMembre.m_strNomMembre = "mWD_sTicketCode";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "sTicketCode";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 2:
	            pMembre.m_refMembre = mWD_iPrintNumber;
	            pMembre.m_strNomMembre = "mWD_iPrintNumber";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "iPrintNumber";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 3:
	            pMembre.m_refMembre = mWD_iLinesNumber;
	            pMembre.m_strNomMembre = "mWD_iLinesNumber";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "iLinesNumber";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 4:
	            pMembre.m_refMembre = mWD_iType;
	            pMembre.m_strNomMembre = "mWD_iType";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "iType";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 5:
	            pMembre.m_refMembre = mWD_sLoginCode;
	            pMembre.m_strNomMembre = "mWD_sLoginCode";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "sLoginCode";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 6:
	            pMembre.m_refMembre = mWD_sLoginName;
	            pMembre.m_strNomMembre = "mWD_sLoginName";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "sLoginName";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 7:
	            pMembre.m_refMembre = mWD_dhCreateDate;
	            pMembre.m_strNomMembre = "mWD_dhCreateDate";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "dhCreateDate";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 8:
	            pMembre.m_refMembre = mWD_bSignatureFirst;
	            pMembre.m_strNomMembre = "mWD_bSignatureFirst";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "bSignatureFirst";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 9:
	            pMembre.m_refMembre = mWD_sSignaturePrevious;
	            pMembre.m_strNomMembre = "mWD_sSignaturePrevious";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "sSignaturePrevious";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 10:
	            pMembre.m_refMembre = mWD_sSignature;
	            pMembre.m_strNomMembre = "mWD_sSignature";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "sSignature";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 11:
	            pMembre.m_refMembre = mWD_iIdTicket;
	            pMembre.m_strNomMembre = "mWD_iIdTicket";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "iIdTicket";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	        case 12:
	            pMembre.m_refMembre = mWD_sMessErr;
	            pMembre.m_strNomMembre = "mWD_sMessErr";
	            pMembre.m_bStatique = false;
	            pMembre.m_strNomMembreWL = "sMessErr";
	            pMembre.m_bSerialisable = true;
	            pMembre.m_strNomSerialisation = null;
	            pMembre.m_strMapping = null;
	            pMembre.m_nOptCopie = 0;
	            pMembre.m_nOptCopieEltTableau = 0;
	            return true;
	    }
	    return super.getMembreByIndex(pIndexMembre-13,pMembre);
	}
	
	
	@Override
	protected WDPropriete getProprieteByName( String pNomPropriete )
	{
		return (WDPropriete)super.getProprieteByName(pNomPropriete);
	}
	
	
	/**
	 * The offset is 0 because this class declares no properties of its own, so every property
	 * lookup goes straight to the superclass.
	 */
	@Override
	protected WDPropriete getProprieteByIndex( int pIndexPropriete )
	{
		return (WDPropriete)super.getProprieteByIndex(pIndexPropriete+0);
	}
	
	/**
	 * Registers the class under the name claTicketPrint. Nothing is declared between the start and
	 * end calls.
	 */
	public static void init()
	{
		initDeclarationClasse("claTicketPrint");
		
		finDeclarationClasse();
	}
	
	
	/**
	 * Resets every field, the error text included, to 0, an empty string or false, and returns
	 * true. Find, Find2 and Find_FromRq call it first so values from an earlier record never
	 * survive a failed or partial load.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			/*
			InitObject est une procedure qui:
			initialise l'objet ticket avec ses valeurs par défaut
			*/
			mWD_iIdTicketPrint.setValeur(0);
			mWD_sTicketCode.setValeur("");
			mWD_iPrintNumber.setValeur(0);
			mWD_iLinesNumber.setValeur(0);
			mWD_iType.setValeur(0);
			mWD_sLoginCode.setValeur("");
			mWD_sLoginName.setValeur("");
			mWD_dhCreateDate.setValeur("");
			mWD_bSignatureFirst.setValeur(false);
			mWD_sSignaturePrevious.setValeur("");
			mWD_sSignature.setValeur("");
			mWD_iIdTicket.setValeur(0);
			mWD_sMessErr.setValeur("");
			// Retourne vrai
			return new WDBooleen(true);
		}
		catch( WDException e )
		{
			// No exception escapes: the framework's exception text becomes the message and false
			// is returned, leaving the caller to test the result.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claTicketPrint \r\n").opPlus(WDAPIVM.exceptionInfo()));
			// On retourne faux et il reste à attraper l'erreur à l'extérieur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Copies twelve columns, looked up by column name in the given record or query, into the
	 * fields. The error text is left as it was on success. Any WDException raised while reading a
	 * column ends in the catch below with a false result.
	 */
	public WDObjet fWD_updateObject( WDObjet pWD_RequeteAMettreAJour )
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			/*
			UpdateObject est une procedure qui:
			met à jour un objet depuis un enregistrement d'une source de données ou d'une requête
			*/
			mWD_iIdTicketPrint.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintId"));
			mWD_sTicketCode.setValeur(pWD_RequeteAMettreAJour.get("TicketCode"));
			mWD_iPrintNumber.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintNumber"));
			mWD_iLinesNumber.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintLinesNumber"));
			mWD_iType.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintType"));
			mWD_sLoginCode.setValeur(pWD_RequeteAMettreAJour.get("LoginCode"));
			mWD_sLoginName.setValeur(pWD_RequeteAMettreAJour.get("LoginName"));
			mWD_dhCreateDate.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintCreateDate"));
			mWD_bSignatureFirst.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintSignatureFirst"));
			mWD_sSignaturePrevious.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintSignaturePrevious"));
			mWD_sSignature.setValeur(pWD_RequeteAMettreAJour.get("TicketPrintSignature"));
			mWD_iIdTicket.setValeur(pWD_RequeteAMettreAJour.get("TicketId"));
			// Retourne vrai
			return new WDBooleen(true);
		}
		catch( WDException e )
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claTicketPrint \r\n").opPlus(WDAPIVM.exceptionInfo()));
			// On retourne faux et il reste à attraper l'erreur à l'extérieur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Loads the object from a source the caller has already positioned on a row. It resets, then
	 * fills, and returns false at the first step that fails, with that step's message still in
	 * mWD_sMessErr.
	 */
	public WDObjet fWD_find_FromRq( WDObjet pWD_RequeteAMettreAJour )
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			/*
			Find_FromRq est une procedure qui:
			met à jour l'objet depuis un enregistrement d'une source de données ou d'une requête
			*/
			if ( ! fWD_initObject().getBoolean() )
			{
				return new WDBooleen(false);
			}
			if ( ! fWD_updateObject(pWD_RequeteAMettreAJour).getBoolean() )
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch( WDException e )
		{
			// The new text is placed in front of the existing message, so whatever an earlier step
			// had written remains at the end.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTicketPrint" +
		"\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			// On retourne faux et il reste à attraper l'erreur à l'extérieur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Reads one print by its id. The steps run in this order: reset the object, reject id 0, store
	 * the id on a fresh GWDCclaTicketPrintTrt instance, run the SQL text that instance returns,
	 * read the first row, then copy it. Every exit after a successful query calls
	 * hAnnuleDeclaration, so the data source is released.
	 */
	public WDObjet fWD_find( WDObjet pWD_findidTicketPrint)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDObjet qSource = new WDSourceDonnees();
			WDObjet vWD_findidTicketPrint = WDParametre.traiterParametre(pWD_findidTicketPrint,1,true,8);
			try
			{
				WDObjet wTrt = new WDInstance(new GWDCclaTicketPrintTrt());
				/*
				Find est une procedure qui:
				trouve l'objet a partir de l'identifiant
				*/
				((WDSourceDonnees)qSource).setNomSource("sdSource");
				// A freshly generated GUID is assigned to the data source before the query uses
				// it.
				qSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				if ( ! fWD_initObject().getBoolean() )
				{
					return new WDBooleen(false);
				}
				// The reset above has already run, so rejecting id 0 leaves the object empty with
				// only this message set.
				if ( vWD_findidTicketPrint.opEgal(0) )
				{
					mWD_sMessErr.setValeur("Impossible de trouver une impression de ticket avec un identifiant à 0.");
					return new WDBooleen(false);
				}
				// The id is stored on the same helper instance whose fWD_get_sRqTicketPrintText
				// supplies the query text on the next line.
				wTrt.checkType(GWDCclaTicketPrintTrt.class).mWD_iRqTicketPrintId.setValeur(vWD_findidTicketPrint);
				if ( ! WDAPIHF.hExecuteRequeteSQL(qSource,wTrt.checkType(GWDCclaTicketPrintTrt.class).fWD_get_sRqTicketPrintText()).getBoolean() )
				{
					mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une impression de ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				// Only the first row returned is used. If the query returned none, hEnDehors is
				// true and the id is reported as unknown.
				WDAPIHF.hLitPremier(qSource);
				if ( WDAPIHF.hEnDehors(qSource).getBoolean() )
				{
					mWD_sMessErr.setValeur(new WDChaineU("Impression de ticket inconnue : ").opPlus(vWD_findidTicketPrint).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
					WDAPIHF.hAnnuleDeclaration(qSource);
					return new WDBooleen(false);
				}
				if ( ! fWD_updateObject(qSource).getBoolean() )
				{
					WDAPIHF.hAnnuleDeclaration(qSource);
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(qSource);
				return new WDBooleen(true);
			}
			catch( WDException e )
			{
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTicketPrint" +
		"\r\n").opPlus(WDAPIVM.exceptionInfo()));
				// On retourne faux et il reste à attraper l'erreur à l'extérieur
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Follows the same flow as fWD_find, but looks a print up by ticket id and print number, both
	 * stored on the helper before its query text is taken. Only the ticket id is checked against
	 * 0; a print number of 0 is passed to the query as given. If several rows come back, the first
	 * one read is loaded.
	 */
	public WDObjet fWD_find2( WDObjet pWD_findiTicketId, WDObjet pWD_findiPrintNumber)
	{
		initExecMethodeClasse("Find2");
		try
		{
			WDObjet qSource = new WDSourceDonnees();
			WDObjet vWD_findiTicketId = WDParametre.traiterParametre(pWD_findiTicketId,1,false,8);
			WDObjet vWD_findiPrintNumber = WDParametre.traiterParametre(pWD_findiPrintNumber,2,false,8);
			try
			{
				WDObjet wTrt = new WDInstance(new GWDCclaTicketPrintTrt());
				/*
				Find2 est une procedure qui:
				trouve l'objet a partir du ticket et du numéro d'impression
				*/
				((WDSourceDonnees)qSource).setNomSource("sdSource");
				qSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				if ( ! fWD_initObject().getBoolean() )
				{
					return new WDBooleen(false);
				}
				if ( vWD_findiTicketId.opEgal(0) )
				{
					mWD_sMessErr.setValeur("Impossible de trouver une impression de ticket avec un identifiant de ticket à 0.");
					return new WDBooleen(false);
				}
				wTrt.checkType(GWDCclaTicketPrintTrt.class).mWD_iRqTicketId.setValeur(vWD_findiTicketId);
				wTrt.checkType(GWDCclaTicketPrintTrt.class).mWD_iRqPrintNumber.setValeur(vWD_findiPrintNumber);
				if ( ! WDAPIHF.hExecuteRequeteSQL(qSource,wTrt.checkType(GWDCclaTicketPrintTrt.class).fWD_get_sRqTicketPrintText()).getBoolean() )
				{
					mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une impression de ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(qSource);
				if ( WDAPIHF.hEnDehors(qSource).getBoolean() )
				{
					mWD_sMessErr.setValeur(new WDChaineU("Impression de ticket inconnue pour le ticket: ").opPlus(vWD_findiTicketId).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
					WDAPIHF.hAnnuleDeclaration(qSource);
					return new WDBooleen(false);
				}
				if ( ! fWD_updateObject(qSource).getBoolean() )
				{
					WDAPIHF.hAnnuleDeclaration(qSource);
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(qSource);
				return new WDBooleen(true);
			}
			catch( WDException e )
			{
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTicketPrint" +
		"\r\n").opPlus(WDAPIVM.exceptionInfo()));
				// On retourne faux et il reste à attraper l'erreur à l'extérieur
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Checks the values required before saving and collects one line per missing value in
	 * mWD_sMessErr, which it clears first. The result depends only on whether the trimmed message
	 * is empty. Example: an empty ticket code with ticket id 0 and print number 3 gives two lines
	 * and false.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			/*
			UpdateIntegrity est une procedure qui:
			controle l'intégrité des données de la classe ticket
			*/
			// Init de la chaine d'erreur
			mWD_sMessErr.setValeur("");
			// Le code du ticket doit être renseigné
			if ( mWD_sTicketCode.opEgalSouple("") )
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le code du ticket doit être renseigné\r\n"));
			}
			// L'identifiant du ticket doit être renseigné
			if ( mWD_iIdTicket.opEgal(0) )
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("L'identifiant du ticket doit être renseigné\r\n"));
			}
			// Le numéro d'impression doit être renseigné
			if ( mWD_iPrintNumber.opEgal(0) )
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("Le numéro d'impression doit être renseigné\r\n"));
			}
			// Si il y a erreur, on retourne faux
			if ( WDAPIChaine.sansEspace(mWD_sMessErr).opDiff("") )
			{
				return new WDBooleen(false);
			}
			// Sinon, on retourne vrai
			return new WDBooleen(true);
		}
		catch( WDException e )
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTicketPrint" +
		"\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			// On retourne faux et il reste à attraper l'erreur à l'extérieur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Saves the object to 'ticketprint'. An id of 0 means insert; anything else means modify the
	 * row with that id. The insert path also stamps the date and login, reads back the generated
	 * id and, for a print number above 0, signs the row and writes the signature with a second
	 * hModifie. The modify path writes the same eight columns and leaves the three signature
	 * columns untouched.
	 */
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			/*
			UpdateFile est une procedure qui:
			met à jour l'impression de ticket dans la table 'ticketprint' pour l'objet indiqué en entrée
			*/
			if ( mWD_iIdTicketPrint.opEgal(0) )
			{
				// The creation date and login are stamped only on insert; a later modify keeps
				// whatever the object holds.
				mWD_dhCreateDate.setValeur(WDAPIDate.dateHeureSys());
				mWD_sLoginCode.setValeur(GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Code);
				// Built as trimmed mWD_sLo_Nom, a space, then trimmed mWD_sLo_Prenom, and the
				// whole is trimmed again, so an empty second part leaves no trailing space: 'X'
				// and '' give 'X'.
				mWD_sLoginName.setValeur(WDAPIChaine.sansEspace(((WDObjet)(WDAPIChaine.sansEspace(GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Nom))).opPlus(" ").opPlus(WDAPIChaine.sansEspace(GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Prenom))));
				// hRaz clears the record buffer so no column of a previously read row carries into
				// the new row, including the signature columns this path does not set.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"));
			}
			else
			{
				// Positions on the existing row so the column assignments and hModifie below apply
				// to it. A missing row is appended to the message rather than replacing it.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketprint"),mWD_iIdTicketPrint);
				if ( ! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketprint")).getBoolean() )
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("L'impression de ticket n'existe pas : ").opPlus(mWD_iIdTicketPrint).opPlus("\r\n")));
					return new WDBooleen(false);
				}
			}
			// Only these eight columns are copied from the object. The signature columns are
			// written later, and only for a newly inserted row with a positive print number.
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("ti_code").setValeur(mWD_sTicketCode);
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("printnumber").setValeur(mWD_iPrintNumber);
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("linesnumber").setValeur(mWD_iLinesNumber);
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("type").setValeur(mWD_iType);
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("logincode").setValeur(mWD_sLoginCode);
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("loginname").setValeur(mWD_sLoginName);
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("createdate").setValeur(mWD_dhCreateDate);
			WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("idticket").setValeur(mWD_iIdTicket);
			if ( mWD_iIdTicketPrint.opEgal(0) )
			{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"));
				// hAjoute reports failure through the global ErreurDetectee flag rather than by
				// throwing, so the flag is checked straight after the call.
				if ( WDObjet.ErreurDetectee.getBoolean() )
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible de l'impression de ticket pour le ticket : ").opPlus(mWD_sTicketCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				// The id generated by the insert is read back from the buffer. From here on the
				// object refers to the stored row, so a second call would modify instead of
				// insert.
				mWD_iIdTicketPrint.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("idticketprint"));
				// Le numero d'impression est > 0, on recherche la signature de l'impression précédente
				if ( mWD_iPrintNumber.opSup(0) )
				{
					// Repositions on the row just added so hLitPrecedent can walk backwards along
					// the idticketprint key starting from it.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketprint"),mWD_iIdTicketPrint);
					if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketprint")).getBoolean() )
					{
						// Steps to earlier rows until it leaves the file or reaches a row with a
						// print number above 0. The walk crosses all tickets, since nothing
						// filters on the ticket id. Example: rows 40 (print 1) and 41 (print 0)
						// with new row 42 stop at 40.
						do
						{
							WDAPIHF.hLitPrecedent(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketprint"));
						} //Jusqu'à
						while( !( WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ticketprint")).getBoolean() | WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("printnumber").opSup(0) ) );
						// Si la ligne n'est pas en dehors on initialise les signatures
						if ( ! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("ticketprint")).getBoolean() && ! WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("signature").opEgalSouple("") )
						{
							// Chains to the earlier row only when one was found and its signature
							// is not empty.
							mWD_bSignatureFirst.setValeur(false);
							mWD_sSignaturePrevious.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("signature"));
						}
						else
						{
							// No earlier signed row was found, so this print starts a chain.
							// mWD_sSignaturePrevious keeps its current value, which after
							// fWD_initObject is empty.
							mWD_bSignatureFirst.setValeur(true);
						}
					}
					// Signature de la ligne
					GWDCclaElectronicSignature.fWD_initObject();
					// The signer is used through static members. It is reset, given this object's
					// string, and on success leaves the result in mWD_sStringEncrypted; on failure
					// its own message replaces this object's message. The id read back above is
					// already part of the string.
					GWDCclaElectronicSignature.mWD_sStringToEncrypt.setValeur(fWD_get_StringToHash());
					if ( ! GWDCclaElectronicSignature.fWD_rSA_Encrypt().getBoolean() )
					{
						mWD_sMessErr.setValeur(GWDCclaElectronicSignature.mWD_sMessErr);
						return new WDBooleen(false);
					}
					mWD_sSignature.setValeur(GWDCclaElectronicSignature.mWD_sStringEncrypted);
					// The backward walk moved the buffer off the new row, so that row is searched
					// for again before the three signature columns are written onto it.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketprint"),mWD_iIdTicketPrint);
					if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketprint")).getBoolean() )
					{
						WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("signaturefirst").setValeur(mWD_bSignatureFirst);
						WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("signatureprevious").setValeur(mWD_sSignaturePrevious);
						WDAPIHF.getFichierSansCasseNiAccent("ticketprint").getRubriqueSansCasseNiAccent("signature").setValeur(mWD_sSignature);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"));
						if ( WDObjet.ErreurDetectee.getBoolean() )
						{
							mWD_sMessErr.setValeur(new WDChaineU("Impossible d’apposer la signature de l'impression de ticket\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
							return new WDBooleen(false);
						}
					}
				}
			}
			else
			{
				// On the modify path the buffer still holds the row found at the top, now carrying
				// the eight columns assigned above.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"));
				if ( WDObjet.ErreurDetectee.getBoolean() )
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification impossible de l'impression de ticket pour le ticket : ").opPlus(mWD_sTicketCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch( WDException e )
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTicketPrint" +
		" \r\n").opPlus(WDAPIVM.exceptionInfo()));
			// On retourne faux et il reste à attraper l'erreur à l'extérieur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Builds the comma-separated string that gets signed, in this fixed order: print id, type,
	 * print number, login code, first 14 characters of the creation date-time, ticket code, N or
	 * O, previous signature. Example: id 42, type 1, print 2, login L1, ticket T9, not first,
	 * previous S gives 42,1,2,L1,<14 chars>,T9,O,S. Changing the order or format changes every new
	 * signature. There is no catch here, so any exception reaches the caller.
	 */
	public WDObjet fWD_get_StringToHash()
	{
		initExecMethodeClasse("Get_StringToHash");
		try
		{
			WDObjet sStringToHash = new WDChaineU();
			/*
			Get_StringToHash est une fonction qui:
			retourne la chaine a signer
			*/
			sStringToHash.setValeur(mWD_iIdTicketPrint);
			sStringToHash.setValeur(sStringToHash.opPlus(new WDChaineU(",").opPlus(mWD_iType)));
			sStringToHash.setValeur(sStringToHash.opPlus(new WDChaineU(",").opPlus(mWD_iPrintNumber)));
			sStringToHash.setValeur(sStringToHash.opPlus(new WDChaineU(",").opPlus(mWD_sLoginCode)));
			// pour les dates / heures : les 14 premiers caractères (AAAAMMJJHHMMSS)
			sStringToHash.setValeur(sStringToHash.opPlus(new WDChaineU(",").opPlus(WDAPIChaine.gauche(mWD_dhCreateDate,14))));
			sStringToHash.setValeur(sStringToHash.opPlus(new WDChaineU(",").opPlus(mWD_sTicketCode)));
			if ( mWD_bSignatureFirst.getBoolean() )
			{
				sStringToHash.setValeur(sStringToHash.opPlus(",N"));
			}
			else
			{
				sStringToHash.setValeur(sStringToHash.opPlus(",O"));
			}
			sStringToHash.setValeur(sStringToHash.opPlus(new WDChaineU(",").opPlus(mWD_sSignaturePrevious)));
			return sStringToHash;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Clears the message and then sets a fixed refusal text citing French fiscal law. The trimmed
	 * message is therefore never empty, and the method returns false whenever it runs to
	 * completion.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			/*
			DeleteIntegrity est une procedure qui:
			controle l'intégrité de la table 'ticketprint' avant suppression de l'impression de ticket
			*/
			// Init de la chaine d'erreur
			mWD_sMessErr.setValeur("");
			mWD_sMessErr.setValeur("Conformément à la loi fiscale française, il n'est pas possible de supprimer une trace d'impression de ticket\r\n");
			// Si il y a erreur, on retourne faux
			if ( WDAPIChaine.sansEspace(mWD_sMessErr).opDiff("") )
			{
				return new WDBooleen(false);
			}
			// Sinon, on retourne vrai
			return new WDBooleen(true);
		}
		catch( WDException e )
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTicketPrint" +
		" \r\n").opPlus(WDAPIVM.exceptionInfo()));
			// On retourne faux et il reste à attraper l'erreur à l'extérieur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Deletes the row whose id matches the object, without calling fWD_deleteIntegrity itself. A
	 * missing row is not treated as an error: the method returns true without deleting anything.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			/*
			DeleteFile est une procedure qui:
			supprime l'impression de ticket dans la table 'ticketprint' pour l'objet indiqué en entrée
			*/
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketprint"),mWD_iIdTicketPrint);
			if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketprint")).getBoolean() )
			{
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("ticketprint"));
				if ( WDObjet.ErreurDetectee.getBoolean() )
				{
					mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible de l'impression de ticket ").opPlus(mWD_iIdTicketPrint).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch( WDException e )
		{
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTicketPrint" +
		" \r\n").opPlus(WDAPIVM.exceptionInfo()));
			// On retourne faux et il reste à attraper l'erreur à l'extérieur
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Returns the error field object itself, so later failures on this instance change what the
	 * caller holds.
	 */
	public WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try
		{
			return mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	/**
	 * Empty: the find methods release their data sources themselves, and this object holds nothing
	 * else to free.
	 */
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
