package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTicketTableTrt extends WDClasse
 {
/**
 * Static, so one error buffer is shared by all instances and is never cleared by the getters;
 * callers must reset or read it themselves.
 */
static public WDObjet mWD_sMessErreur = new WDChaineU() ;

/**
 * Numeric filters use 0 to mean no filter, so a real id of 0 can never be filtered on.
 */
public WDObjet mWD_iRqTableRestoId = new WDEntier4();
public WDObjet mWD_iRqTicketTableId = new WDEntier4();
public WDObjet mWD_iRqNbrCouvert = new WDEntier4();
public WDObjet mWD_iRqTicketId = new WDChaineU();
public WDObjet mWD_iRqType = new WDEntier4();
/**
 * Inserted verbatim between the IN parentheses, so it must already be a valid SQL list such as
 * 1,3.
 */
public WDObjet mWD_sRqListetype = new WDChaineU();
/**
 * Used as a prefix of an upper bound; see Get_sRqTicketTableDispo for how it is padded.
 */
public WDObjet mWD_sRqDateDeb = new WDChaineU();
public WDObjet mWD_iRqNumTable = new WDEntier4();
public GWDCclaTicketTableTrt()
{
	super();
	// Constructeur de la classe claTicketTableTrt
	initExecConstructeurClasse();
	try
	{
		// Initialisation des différents champs de la classe
		mWD_iRqTableRestoId	.setValeur(0);
		mWD_iRqTicketTableId	.setValeur(0);
		mWD_iRqNbrCouvert	.setValeur(0);
		mWD_iRqTicketId	.setValeur(0);
		mWD_iRqType	.setValeur(0);
		mWD_iRqNumTable	.setValeur(0);
	}
	catch (WDException e)
	{
		// Uses setValeur, not opPlus, so any earlier message in the shared static buffer is
		// overwritten here.
		mWD_sMessErreur	.setValeur(new WDChaineU("Erreur sur la méthode Constructeur de la classe claTicketTableTrt\r\n").opPlus(WDAPIVM.exceptionInfo()));

	}
	finally
	{
		finExecConstructeurClasse();
	}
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
// Accès aux différents membres de la classe
@Override
protected WDObjet getMembreByName(String nom)
{
	// Names are compared in lowercase, so the framework must pass lowercased member names;
	// anything unmatched is delegated to the base class.
	if(nom.equals("irqtablerestoid"))
		return mWD_iRqTableRestoId;
	if(nom.equals("irqtickettableid"))
		return mWD_iRqTicketTableId;
	if(nom.equals("irqnbrcouvert"))
		return mWD_iRqNbrCouvert;
	if(nom.equals("irqticketid"))
		return mWD_iRqTicketId;
	if(nom.equals("irqtype"))
		return mWD_iRqType;
	if(nom.equals("srqlistetype"))
		return mWD_sRqListetype;
	if(nom.equals("srqdatedeb"))
		return mWD_sRqDateDeb;
	if(nom.equals("irqnumtable"))
		return mWD_iRqNumTable;
	if(nom.equals("smesserreur"))
		return mWD_sMessErreur;
		return super.getMembreByName(nom);
}

protected boolean getMembreByIndex(int nRang, WDClasse.Membre membre)
{

	// Indexes 0 to 7 are the instance fields and 8 is the static error buffer; the default case
	// subtracts 9 so the base class sees its own members starting at 0, and adding a field
	// requires shifting that offset.
	switch (nRang)
		{
		case 0:
			membre.m_refMembre = mWD_iRqTableRestoId;
			membre.m_strNomMembre = "mWD_iRqTableRestoId";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "iRqTableRestoId";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			membre.m_refMembre = mWD_iRqTicketTableId;
			membre.m_strNomMembre = "mWD_iRqTicketTableId";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "iRqTicketTableId";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			membre.m_refMembre = mWD_iRqNbrCouvert;
			membre.m_strNomMembre = "mWD_iRqNbrCouvert";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "iRqNbrCouvert";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			membre.m_refMembre = mWD_iRqTicketId;
			membre.m_strNomMembre = "mWD_iRqTicketId";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "iRqTicketId";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 4:
			membre.m_refMembre = mWD_iRqType;
			membre.m_strNomMembre = "mWD_iRqType";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "iRqType";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 5:
			membre.m_refMembre = mWD_sRqListetype;
			membre.m_strNomMembre = "mWD_sRqListetype";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "sRqListetype";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 6:
			membre.m_refMembre = mWD_sRqDateDeb;
			membre.m_strNomMembre = "mWD_sRqDateDeb";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "sRqDateDeb";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 7:
			membre.m_refMembre = mWD_iRqNumTable;
			membre.m_strNomMembre = "mWD_iRqNumTable";
			 membre.m_bStatique = false;
			 membre.m_strNomMembreWL = "iRqNumTable";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 8:
			membre.m_refMembre = mWD_sMessErreur;
			membre.m_strNomMembre = "mWD_sMessErreur";
			 // Only this member is flagged static, matching its Java declaration.
			 membre.m_bStatique = true;
			 membre.m_strNomMembreWL = "sMessErreur";
			 membre.m_bSerialisable = true;
			 membre.m_strNomSerialisation = null;
			 membre.m_strMapping = null;
			 membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		default:
			return super.getMembreByIndex(nRang - 9, membre);
		}
	}

// Accès aux différentes propriétés de la classe

@Override
protected WDPropriete getProprieteByName(String nom)
{
	return super.getProprieteByName(nom);
}
protected WDPropriete getProprieteByIndex(int index)
{
	// The class declares no properties of its own, so the index is passed through with an offset
	// of 0.
	return super.getProprieteByIndex(index - 0);
}
/**
 * Registers the class descriptor under its language name; it has no member setup of its own
 * between the two calls.
 */
static public void init()
{
	// Instanciation du descripteur de la classe claTicketTableTrt
	initDeclarationClasse("claTicketTableTrt") ;
	finDeclarationClasse() ;
}

@Override
protected void destructeur()
{
}
public WDObjet fWD_get_sRqTicketTableText()
{
	initExecMethodeClasse("Get_sRqTicketTableText");
	WDObjet	result = null;
	try
	{
		// Code de la fonction Get_sRqTicketTableText
		result = new WDChaineU();
		// Inner joins are written in the WHERE clause, so only ticket-table rows whose table and
		// table group both exist are returned.
		result	.setValeur("SELECT \r\nTICKETTABLE.IDTICKETTABLE, \r\nTICKETTABLE.NbreCouvert AS NbreCouvert, \r\nTICKETTABLE.IDTICKET, \r\nTICKETTABLE.IDTABLERESTO as IDTABLERESTO, \r\nTABLERESTO.NumTable, \r\nTABLERESTO.Libellé, \r\nTableRestoGrp.IdTableRestoGrp, \r\nTableRestoGrp.IDTariff \r\nFROM \r\nTICKETTABLE, \r\nTABLERESTO, \r\nTableRestoGrp \r\nWHERE \r\nTABLERESTO.IDTABLERESTO=TICKETTABLE.IDTABLERESTO \r\nAND \r\nTableRestoGrp.IdTableRestoGrp=TABLERESTO.IdTableRestoGrp ");
		// Each nonzero filter appends one AND condition with the value concatenated directly; for
		// example iRqTableRestoId = 12 adds "AND TICKETTABLE.IDTABLERESTO = 12".
		if (mWD_iRqTableRestoId.opDiff(0))
		{
			result	.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKETTABLE.IDTABLERESTO = ").opPlus(mWD_iRqTableRestoId)));
		}
		if (mWD_iRqTicketTableId.opDiff(0))
		{
			result	.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKETTABLE.IDTICKETTABLE = ").opPlus(mWD_iRqTicketTableId)));
		}
		if (mWD_iRqNbrCouvert.opDiff(0))
		{
			result	.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKETTABLE.NbreCouvert = ").opPlus(mWD_iRqNbrCouvert)));
		}
		if (mWD_iRqTicketId.opDiff(0))
		{
			result	.setValeur(result.opPlus(new WDChaineU("\r\nAND TICKETTABLE.IDTICKET =").opPlus(mWD_iRqTicketId)));
		}
		// ORDER BY must come after all appended conditions, so this step stays last.
		result	.setValeur(result.opPlus(" ORDER BY NumTable"));
	}
	finally
	{
		finExecMethodeClasse();
	}
	return result;
}
public WDObjet fWD_get_sRqTicketTableDispo()
{
	initExecMethodeClasse("Get_sRqTicketTableDispo");
	WDObjet	result = null;
	try
	{
		// Code de la fonction Get_sRqTicketTableDispo
result = new WDChaineU();
WDObjet	sRqSqlWhere = new WDChaineU();
		sRqSqlWhere	.setValeur("");
		// The text ends at WHERE, so a condition must always follow. The LEFT JOINs keep tables
		// with no ticket, and those rows have null ticket columns.
		result	.setValeur("SELECT \r\nTICKETTABLE.IDTICKETTABLE AS IDTICKETTABLE, \r\nTICKETTABLE.IDTABLERESTO as IDTABLERESTO,\r\nTABLERESTO.NumTable AS NumTable, \r\nTABLERESTO.Libellé AS Libellé,\r\nTABLERESTO.NbreCouvert  as NbreCouvert,\r\nTICKET.IDTICKET as TicketId, \r\nTICKET.PostNumber as TicketPostNumber, \r\nTICKET.TI_SAISIEDATE as TicketSaisieDate, \r\nTICKET.TI_SAISIEHEURE as TicketSaisieHeure, \r\nTICKET.TI_REPRISEDATEHEURE as TicketDateHeureReserve,\r\nTICKET.TI_TYPE as TicketEtat, \r\nTICKET.TI_RunningOrder as TicketRunningOrder, \r\nTICKET.IDCLIENT as ClientId, \r\nTICKET.IDLOGIN as LoginId \r\nFROM \r\nTABLERESTO LEFT JOIN TICKETTABLE ON (TABLERESTO.IDTABLERESTO = TICKETTABLE.IDTABLERESTO)\r\nLEFT JOIN TICKET ON (TICKET.IDTICKET = TICKETTABLE.IDTICKET) \r\nWHERE");
		// Conditions are collected separately, and AND is inserted only when something is already
		// present, so the first condition follows WHERE directly.
		if (mWD_iRqTicketId.opDiff(0))
		{
			sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus(new WDChaineU("\r\nTICKET.IDTICKET=").opPlus(mWD_iRqTicketId)));
		}
		if (mWD_iRqType.opDiff(0))
		{
			if (sRqSqlWhere.opDiff(""))
			{
				sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus("\r\nAND "));
			}
			sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus(new WDChaineU("\r\nTICKET.TI_TYPE=").opPlus(mWD_iRqType)));
		}
		if (mWD_sRqListetype.opDiff(""))
		{
			if (sRqSqlWhere.opDiff(""))
			{
				sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus("\r\nAND "));
			}
			// Any condition on a TICKET column drops the tables without a ticket, since their null
			// values fail the comparison.
			sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus(new WDChaineU("\r\nTICKET.TI_TYPE IN ( ").opPlus(mWD_sRqListetype).opPlus(" ) ")));
		}
		if (mWD_sRqDateDeb.opDiff(""))
		{
			if (sRqSqlWhere.opDiff(""))
			{
				sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus("\r\nAND "));
			}
			// Appending six nines makes the bound the largest string of that length with the given
			// prefix. Any stored value that starts with the prefix and continues with six digits
			// therefore still compares less than or equal.
			sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus(new WDChaineU("\r\nTICKET.TI_REPRISEDATEHEURE<='").opPlus(mWD_sRqDateDeb).opPlus("999999'")));
		}
		if (mWD_iRqNumTable.opDiff(0))
		{
			if (sRqSqlWhere.opDiff(""))
			{
				sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus("\r\nAND "));
			}
			// The column is referenced by its alias NumTable, unqualified, on the assumption that
			// the joined tables leave it unambiguous.
			sRqSqlWhere	.setValeur(sRqSqlWhere.opPlus(new WDChaineU("\r\nNumTable=").opPlus(mWD_iRqNumTable)));
		}
		// With no filter set, "1=1" is used so the trailing WHERE still forms valid SQL and every
		// row is returned.
		if (!sRqSqlWhere.opDiff(""))
		{
			sRqSqlWhere	.setValeur("\r\n1=1");
		}
		result	.setValeur(result.opPlus(sRqSqlWhere));
		// Sorting on the reservation date-time alias places rows with a null value according to
		// the database's null ordering.
		result	.setValeur(result.opPlus("\r\nORDER BY  TicketDateHeureReserve"));
	}
	finally
	{
		// destruction des variables de la fonction Get_sRqTicketTableDispo
		finExecMethodeClasse();
	 }
	 return result;
}
public WDObjet fWD_get_iNbTicket()
{
	initExecMethodeClasse("Get_iNbTicket");
	WDObjet	result = null;
	try
	{
		// Code de la fonction Get_iNbTicket
		result = new WDEntier4();
		WDObjet requete = new WDChaineU() ;
		// The source is given a fresh GUID so that each call declares a distinct query result,
		// which is then released with hAnnuleDeclaration.
		WDObjet sdSource = new WDSourceDonnees();
		try
		{
			( (WDSourceDonnees) sdSource ).setNomSource("sdSource");
			sdSource	.setValeur(WDAPIDiversSTD.donneGUID(0));
			requete.setValeur("SELECT \r\nCOUNT(*) as NbTicket \r\nFROM \r\nTICKET, \r\nTICKETTABLE, \r\nTABLERESTO \r\nWHERE \r\nTICKETTABLE.IDTICKET=TICKET.IDTICKET \r\nAND \r\nTABLERESTO.IDTABLERESTO = TICKETTABLE.IDTABLERESTO \r\nAND \r\nTABLERESTO.NumTable=%1 \r\nAND \r\nTICKET.TI_TYPE=%2");
			// %1 and %2 are replaced by the table number and ticket type; for example table 5 and
			// type 2 give "NumTable=5 AND TICKET.TI_TYPE=2". Unlike the text getters, these
			// filters are always applied, even when they are 0.
			requete.setValeur(WDAPIChaine.chaineConstruit(requete, new String[]{mWD_iRqNumTable.getString(),mWD_iRqType.getString()}));
			// On failure the HF error text is appended, the source is released and -1 is returned,
			// so callers can tell an error apart from a count of 0.
			if(!WDAPIHF.hExecuteRequeteSQL(sdSource, requete).getBoolean())
			{
				mWD_sMessErreur	.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets pour la table\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(sdSource);
				// Returning from inside the try still runs the outer finally, so
				// finExecMethodeClasse is called on every exit path.
				return new WDEntier4(-1);
			}
			// COUNT returns one row; if no row is read, hEnDehors is true and the result keeps its
			// initial value of 0.
			WDAPIHF.hLitPremier(sdSource);
			if(!WDAPIHF.hEnDehors(sdSource).getBoolean())
			{
				result	.setValeur(WDAPIChaine.val(sdSource.get("NbTicket")));
			}
			// The source is released here on success, on query failure and in the catch block below.
			WDAPIHF.hAnnuleDeclaration(sdSource);
		}
		catch (WDException e)
		{
			// A runtime exception during execution is handled like a failed query: the message is
			// appended, the source is released and -1 is returned.
			mWD_sMessErreur	.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Erreur dans la procédure Get_iNbTicket de la classe claTicketTableTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
			WDAPIHF.hAnnuleDeclaration(sdSource);
			return new WDEntier4(-1);
		}
	}
	finally
	{
		// destruction des variables de la fonction Get_iNbTicket
		finExecMethodeClasse();
	 }
	 return result;
}
@Override
public int getModeContexteHF()
{
	return 1;
}
}
