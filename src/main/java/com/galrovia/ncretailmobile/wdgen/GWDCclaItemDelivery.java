/*
 * Represents one delivery of a serial-numbered item: ids that tie an item to a client, a ticket
 * line and an article operation, plus article, customer and ticket fields for display. An instance
 * is filled by resetting it with fWD_initObject and then copying a row or record in with
 * fWD_updateObject; fWD_find_FromRq and fWD_find both follow that order. fWD_updateFile writes the
 * itemdelivery record and then adjusts the matching item record. fWD_deleteFile rebuilds the
 * item's delivery date and client from the remaining deliveries before it removes the record.
 * Methods return a WDBooleen success flag and report problems through mWD_sMessErr, which
 * fWD_get_sMessErr exposes.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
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
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Only the four id members iIdItem, iIdClient, iIdLgTicket and iIdArtOper are written to the
 * itemdelivery file; the remaining members are loaded by fWD_updateObject for reading only.
 */
class GWDCclaItemDelivery extends WDClasse 
{
	/**
	 * Key of the itemdelivery record. fWD_updateFile fills it after an insert, and fWD_deleteFile
	 * uses it to find both this delivery's ticket and the record to delete.
	 */
	public WDObjet mWD_iIdItemDelivery = new WDEntier4();
	/**
	 * Together with mWD_iIdLgTicket this forms the composite key that fWD_updateFile searches on;
	 * fWD_deleteFile scans all deliveries of this item through it.
	 */
	public WDObjet mWD_iIdItem = new WDEntier4();
	public WDObjet mWD_iIdClient = new WDEntier4();
	public WDObjet mWD_iIdLgTicket = new WDEntier4();
	/**
	 * Stored in the itemdelivery column aocleunik.
	 */
	public WDObjet mWD_iIdArtOper = new WDEntier4();
	public WDObjet mWD_sSerialNumber = new WDChaineU();
	public WDObjet mWD_iIdArticle = new WDEntier4();
	public WDObjet mWD_sArticleCode = new WDChaineU();
	public WDObjet mWD_sArticleLibelle = new WDChaineU();
	public WDObjet mWD_sCustomerCode = new WDChaineU();
	public WDObjet mWD_sCustomerName = new WDChaineU();
	public WDObjet mWD_iTicketPostNumber = new WDEntier4();
	public WDObjet mWD_iTicketNumber = new WDEntier4();
	/**
	 * Delivery date copied to the item when the item has none yet; in a taken-back case it is also
	 * written as text into the item description.
	 */
	public WDObjet mWD_dTicketDate = new WDDate();
	/**
	 * Error text built up across calls. Catch blocks put their text before the existing content,
	 * file-error branches add theirs after it, and fWD_initObject empties it.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();
	
	/**
	 * The init/fin calls bracket construction for the runtime; the finally block closes the
	 * bracket even if fWD_initObject throws. The object starts with every member at 0 or empty.
	 */
	public GWDCclaItemDelivery() {
		super();
		initExecConstructeurClasse();
		try {	
			fWD_initObject();
		} finally {
			finExecConstructeurClasse();		
		}
	}	
	
	/**
	 * Returns the same project singleton that getEnsemble returns.
	 */
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	/**
	 * Matches exact lowercase member names with the mWD_ prefix removed, for example "iiditem" but
	 * not "iIdItem". Names not listed here are passed to the superclass.
	 */
	protected WDObjet getMembreByName(String nom) {
		if (nom.equals("iiditemdelivery")) {
			return mWD_iIdItemDelivery;
		}
		if (nom.equals("iiditem")) {
			return mWD_iIdItem;
		}
		if (nom.equals("iidclient")) {
			return mWD_iIdClient;
		}
		if (nom.equals("iidlgticket")) {
			return mWD_iIdLgTicket;
		}
		if (nom.equals("iidartoper")) {
			return mWD_iIdArtOper;
		}
		if (nom.equals("sserialnumber")) {
			return mWD_sSerialNumber;
		}
		if (nom.equals("iidarticle")) {
			return mWD_iIdArticle;
		}
		if (nom.equals("sarticlecode")) {
			return mWD_sArticleCode;
		}
		if (nom.equals("sarticlelibelle")) {
			return mWD_sArticleLibelle;
		}
		if (nom.equals("scustomercode")) {
			return mWD_sCustomerCode;
		}
		if (nom.equals("scustomername")) {
			return mWD_sCustomerName;
		}
		if (nom.equals("iticketpostnumber")) {
			return mWD_iTicketPostNumber;
		}
		if (nom.equals("iticketnumber")) {
			return mWD_iTicketNumber;
		}
		if (nom.equals("dticketdate")) {
			return mWD_dTicketDate;
		}
		if (nom.equals("smesserr")) {
			return mWD_sMessErr;
		}
		return super.getMembreByName(nom);
	}
	
	/**
	 * Indices 0 to 14 map to the fifteen members in declaration order. Every member is marked
	 * non-static and serializable, with no mapping or serialization name, and its language name is
	 * the field name without mWD_.
	 */
	protected boolean getMembreByIndex(int indice, Membre membre)
	{
		switch(indice) {
			case 0 : // mWD_iIdItemDelivery
				membre.m_refMembre = mWD_iIdItemDelivery;
				membre.m_strNomMembre = "mWD_iIdItemDelivery";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdItemDelivery";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 : // mWD_iIdItem
				membre.m_refMembre = mWD_iIdItem;
				membre.m_strNomMembre = "mWD_iIdItem";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdItem";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 : // mWD_iIdClient
				membre.m_refMembre = mWD_iIdClient;
				membre.m_strNomMembre = "mWD_iIdClient";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdClient";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 : // mWD_iIdLgTicket
				membre.m_refMembre = mWD_iIdLgTicket;
				membre.m_strNomMembre = "mWD_iIdLgTicket";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdLgTicket";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 : // mWD_iIdArtOper
				membre.m_refMembre = mWD_iIdArtOper;
				membre.m_strNomMembre = "mWD_iIdArtOper";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdArtOper";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 : // mWD_sSerialNumber
				membre.m_refMembre = mWD_sSerialNumber;
				membre.m_strNomMembre = "mWD_sSerialNumber";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sSerialNumber";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 : // mWD_iIdArticle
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
			case 7 : // mWD_sArticleCode
				membre.m_refMembre = mWD_sArticleCode;
				membre.m_strNomMembre = "mWD_sArticleCode";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sArticleCode";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 8 : // mWD_sArticleLibelle
				membre.m_refMembre = mWD_sArticleLibelle;
				membre.m_strNomMembre = "mWD_sArticleLibelle";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sArticleLibelle";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 9 : // mWD_sCustomerCode
				membre.m_refMembre = mWD_sCustomerCode;
				membre.m_strNomMembre = "mWD_sCustomerCode";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sCustomerCode";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 10 : // mWD_sCustomerName
				membre.m_refMembre = mWD_sCustomerName;
				membre.m_strNomMembre = "mWD_sCustomerName";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sCustomerName";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 11 : // mWD_iTicketPostNumber
				membre.m_refMembre = mWD_iTicketPostNumber;
				membre.m_strNomMembre = "mWD_iTicketPostNumber";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iTicketPostNumber";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 12 : // mWD_iTicketNumber
				membre.m_refMembre = mWD_iTicketNumber;
				membre.m_strNomMembre = "mWD_iTicketNumber";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iTicketNumber";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 13 : // mWD_dTicketDate
				membre.m_refMembre = mWD_dTicketDate;
				membre.m_strNomMembre = "mWD_dTicketDate";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "dTicketDate";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 14 : // mWD_sMessErr
				membre.m_refMembre = mWD_sMessErr;
				membre.m_strNomMembre = "mWD_sMessErr";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMessErr";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Indices past this class's members are shifted down by 15, so the superclass numbering
		// continues after them; for example, index 16 becomes superclass index 1.
		return super.getMembreByIndex(indice-15, membre);
	}
	
	protected WDPropriete getProprieteByName(String nom) {
		return super.getProprieteByName(nom);}
	
	/**
	 * The class declares no properties of its own, so indices pass through unchanged with an
	 * offset of 0.
	 */
	protected WDPropriete getProprieteByIndex(int indice) {
		return super.getProprieteByIndex(indice+0);
	}
	
	/**
	 * Left empty because the class holds no resources that need releasing.
	 */
	protected void destructeur()
	{
	}
	
	public int getModeContexteHF() {
		return 1;
	}
	
	/**
	 * Registers the class with the runtime under the name claItemDelivery.
	 */
	static public void init()
	{
		initDeclarationClasse("claItemDelivery");
		finDeclarationClasse();
	}

	/**
	 * Resets every member to 0 or an empty string and returns true. Because mWD_sMessErr is
	 * cleared as well, errors from earlier calls are lost, so callers read the error text before
	 * they reset.
	 */
	public WDObjet fWD_initObject()
	{
	initExecMethodeClasse("InitObject");
	try {
	
		try {
			mWD_iIdItemDelivery.setValeur(	0);
			mWD_iIdItem.setValeur(	0);
			mWD_iIdClient.setValeur(	0);
			mWD_iIdLgTicket.setValeur(	0);
			mWD_iIdArtOper.setValeur(	0);
			mWD_sSerialNumber.setValeur(	"");
			mWD_iIdArticle.setValeur(	0);
			mWD_sArticleCode.setValeur(	"");
			mWD_sArticleLibelle.setValeur(	"");
			mWD_sCustomerCode.setValeur(	"");
			mWD_sCustomerName.setValeur(	"");
			mWD_iTicketPostNumber.setValeur(	0);
			mWD_iTicketNumber.setValeur(	0);
			// An empty string gives the date member an empty date, which fWD_updateFile later
			// passes on to the item.
			mWD_dTicketDate.setValeur(	"");
			mWD_sMessErr.setValeur(	"");
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			// On failure the message reads: method header, exception details, CRLF, then the
			// previous error text. The newest error therefore comes first.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}

	/**
	 * Copies one row into the members by column name through get on the parameter. This works for
	 * a data source positioned on a row, as fWD_find passes it. Numeric columns go through val and
	 * text columns through sansEspace, which trims them. mWD_sMessErr is not cleared on success.
	 */
	public WDObjet fWD_updateObject(WDObjet WD_paramIRq)
	{
	initExecMethodeClasse("UpdateObject");
	try {
	
		try {
			// The key names must match the columns of the source passed in exactly as written
			// here; any other spelling reads a different or absent column.
			mWD_iIdItemDelivery.setValeur(	WDAPIChaine.val(WD_paramIRq.get("ItemDeliverytId")));
			mWD_iIdItem.setValeur(	WDAPIChaine.val(WD_paramIRq.get("ItemId")));
			mWD_iIdClient.setValeur(	WDAPIChaine.val(WD_paramIRq.get("ClientId")));
			mWD_iIdLgTicket.setValeur(	WDAPIChaine.val(WD_paramIRq.get("TicketLineId")));
			mWD_iIdArtOper.setValeur(	WDAPIChaine.val(WD_paramIRq.get("ArtOperId")));
			mWD_sSerialNumber.setValeur(	WDAPIChaine.sansEspace(WD_paramIRq.get("ItemSerialNumber")));
			mWD_iIdArticle.setValeur(	WDAPIChaine.val(WD_paramIRq.get("ArticleId")));
			mWD_sArticleCode.setValeur(	WDAPIChaine.sansEspace(WD_paramIRq.get("ArticleCode")));
			mWD_sArticleLibelle.setValeur(	WDAPIChaine.sansEspace(WD_paramIRq.get("ArticleLibelle")));
			mWD_sCustomerCode.setValeur(	WDAPIChaine.sansEspace(WD_paramIRq.get("CustomerCode")));
			mWD_sCustomerName.setValeur(	WDAPIChaine.sansEspace(WD_paramIRq.get("CustomerName")));
			mWD_iTicketPostNumber.setValeur(	WDAPIChaine.val(WD_paramIRq.get("TicketPostNumber")));
			mWD_iTicketNumber.setValeur(	WDAPIChaine.val(WD_paramIRq.get("TicketNumber")));
			// The ticket date arrives as trimmed text and is assigned to the date member from that
			// string.
			mWD_dTicketDate.setValeur(	WDAPIChaine.sansEspace(WD_paramIRq.get("TicketDate")));
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}

	/**
	 * Resets and then loads from the given row. It stops at the first step that returns false and
	 * leaves that step's error text in place.
	 */
	public WDObjet fWD_find_FromRq(WDObjet WD_paramIRq)
	{
	initExecMethodeClasse("Find_FromRq");
	try {
	
		try {
			if ( !fWD_initObject().getBoolean())	{
				return(new WDBooleen(false));
			}
			
			if ( !fWD_updateObject(WD_paramIRq).getBoolean())	{
				return(new WDBooleen(false));
			}
			
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}

	/**
	 * Returns the member object itself rather than a new string, so later calls that change the
	 * error text also change what the caller holds.
	 */
	public WDObjet fWD_get_sMessErr()
	{
	initExecMethodeClasse("Get_sMessErr");
	try {
	
		return(mWD_sMessErr);
	} finally {
	finExecMethodeClasse();
	}
	}

	/**
	 * Inserts or updates the itemdelivery record keyed by ticket line and item, then updates the
	 * item record. The parameter does not check for existence here; it picks the item treatment. A
	 * value above 0 fills an empty delivery date and client, and any other value clears them and
	 * appends a taken-back note. If the item record is missing, only the itemdelivery write
	 * happens and the result is true.
	 */
	public WDObjet fWD_updateFile(WDObjet WD_paramBVerifExists)
	{
	initExecMethodeClasse("UpdateFile");
	try {
		// True when no itemdelivery record exists for this ticket line and item, which selects
		// hAjoute instead of hModifie below.
		WDObjet WD_OBJETLocal = new WDBooleen();
		WD_paramBVerifExists = WDParametre.traiterParametre(WD_paramBVerifExists, 1, false, 12);
	
		try {
			// The series must list iIdLgTicket before iIdItem to follow the order of the composite
			// key idlgticketiditem.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"), new WDSerie(new WDObjet[] { mWD_iIdLgTicket, mWD_iIdItem }));
			
			
			if ( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())	{
				WD_OBJETLocal.setValeur(true);
				
				
				// Clears the record buffer so that a new record does not carry over columns from
				// whatever record was last read.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"));
			}
			
			WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditem").setValeur(mWD_iIdItem);
			
			WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("idclient").setValeur(mWD_iIdClient);
			
			WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("idlgticket").setValeur(mWD_iIdLgTicket);
			
			WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("aocleunik").setValeur(mWD_iIdArtOper);
			
			
			// New record: insert it; otherwise the record found by the search above is changed in
			// place.
			if (WD_OBJETLocal.getBoolean())	{
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"));
				
				
				// ErreurDetectee is checked right after the file call. The error is added after
				// any existing text, and the method returns before the item record is touched.
				if (WDObjet.ErreurDetectee.getBoolean())	{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible de la livraison de numéro de série\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return(new WDBooleen(false));
				}
				// Reads back the key the file assigned on insert so that a later fWD_deleteFile
				// can find this record by mWD_iIdItemDelivery.
				mWD_iIdItemDelivery.setValeur(	WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditemdelivery"));
			}
			else	{
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"));
				
				
				if (WDObjet.ErreurDetectee.getBoolean())	{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification  impossible de la livraison de numéro de série\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return(new WDBooleen(false));
				}
			}
			
			// The item search uses mWD_iIdItem, but the checks below read idlgticket and idclient
			// from the itemdelivery buffer just written, so they see this object's values.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"), WDAPIHF.getRubriqueSansCasseNiAccent("iditem"), mWD_iIdItem);
			
			
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean())	{
				// A delivery with no ticket line (idlgticket 0) skips the client handling and can
				// only set a missing delivery date at 488.
				if (WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("idlgticket").opDiff(0))	{
					if (WD_paramBVerifExists.opSup(0))	{
						// Flexible comparison with "" means an item that already has a delivery
						// date keeps its first date.
						if (WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("deliverydate").opEgalSouple(""))	{
							WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("deliverydate").setValeur(mWD_dTicketDate);
						}
						
						// The client is set only while the item has none (0), so a client already
						// stored on the item is not replaced.
						if (WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("idclient").opEgal(0))	{
							WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("idclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("idclient"));
						}
					}
					else	{
						// Taken-back branch: the item loses its delivery date and client, and a
						// line is appended to its description.
						WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("deliverydate").setValeur("");
						
						WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("idclient").setValeur(0);
						
						
						// A CRLF is added only when the trimmed description is non-blank, so an
						// empty description does not start with a blank line.
						if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("description")).opDiff(""))	{
							WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("description").setValeur(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("description").opPlus("\r\n"));
						}
						
						// Appends "Repris le <date> au client ". For example, "Scratched" becomes
						// "Scratched\r\nRepris le <date> au client " before the client text.
						WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("description").setValeur(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("description").opPlus(new WDChaineU("Repris le ").opPlus(WDAPIDate.dateVersChaine(mWD_dTicketDate)).opPlus(" au client ")));
						
						
						// Looks up the delivery's client. If it is not found, the description ends
						// with "au client " and nothing after it.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("idclient"));
						
						
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())	{
							
							// Appends cl_code, " - ", cl_nom, a space and cl_prenom.
							WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("description").setValeur(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("description").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code").opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom"))));
						}
					}
				}
				else	{
					if (WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("deliverydate").opEgalSouple(""))	{
						WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("deliverydate").setValeur(mWD_dTicketDate);
					}
				}
				
				// The item is saved whenever it was found, whichever branch ran above.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("item"));
				
				if (WDObjet.ErreurDetectee.getBoolean())	{
					// The message names the item's serialnumber column, followed by the file error
					// details.
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur sur la livraison du numéro de série ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return(new WDBooleen(false));
				}
			}
			
			
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}

	/**
	 * Clears the error text and returns true when it is blank after trimming; because it was just
	 * emptied, only an exception yields false.
	 */
	public WDObjet fWD_updateIntegrity()
	{
	initExecMethodeClasse("UpdateIntegrity");
	try {
	
		try {
			mWD_sMessErr.setValeur(	"");
			
			if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))	{
				return(new WDBooleen(false));
			}
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}

	/**
	 * Undoes this delivery's effect on the item, then deletes the itemdelivery record with key
	 * mWD_iIdItemDelivery. A first scan over every delivery of the item records this delivery's
	 * ticket, whether its ticket line has a negative lg_qtevte, and the highest ticket id among
	 * all of them. The item is changed only when this delivery is on that highest ticket.
	 */
	public WDObjet fWD_deleteFile()
	{
	initExecMethodeClasse("DeleteFile");
	try {
	
		try {
			WDObjet WD_LOCALIdTicketAutre = new WDEntier4();
			WDObjet WD_LOCALIdTicket = new WDEntier4();
			WDObjet WD_LOCALSupprimerEtatVente = new WDBooleen();
			WDObjet WD_LOCALPosition = new WDEntier4();
			
			// Saves the lgticket position before the lookups below move it, and puts it back
			// before the delete.
			WD_LOCALPosition.setValeur(	WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
			
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"), WDAPIHF.getRubriqueSansCasseNiAccent("iditem"), mWD_iIdItem);
			
			while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())	{
				
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("idlgticket"));
				
				
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())	{
					
					// Only the record belonging to this object sets WD_LOCALIdTicket and the
					// negative-quantity flag; every other delivery still counts toward the highest
					// ticket id.
					if (WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditemdelivery").opEgal(mWD_iIdItemDelivery))	{
						WD_LOCALIdTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket"));
						
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opInf(0))	{
							WD_LOCALSupprimerEtatVente.setValeur(true);
						}
					}
					
					// Keeps the highest idticket across all deliveries of the item whose ticket
					// line exists; the value starts at 0.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket").opSup(WD_LOCALIdTicketAutre))	{
						
						WD_LOCALIdTicketAutre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket"));
					}
				}
				
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"), WDAPIHF.getRubriqueSansCasseNiAccent("iditem"));
				
			}
			
			
			// Example: deliveries on ticket 10 and on ticket 12, where ticket 12 is this one. The
			// highest is 12, which equals this delivery's ticket, so the item is updated. If this
			// delivery were on ticket 10, nothing would change. When no ticket lines are found
			// both values stay 0, so they are equal and the item is updated.
			if (WD_LOCALIdTicketAutre.opEgal(WD_LOCALIdTicket))	{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"), WDAPIHF.getRubriqueSansCasseNiAccent("iditem"), mWD_iIdItem);
				
				
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean())	{
					// Negative quantity on this delivery's line: the second scan looks for the
					// highest ticket other than this one, and the item takes that ticket's entry
					// date and client. In the example above, ticket 10 is chosen.
					if (WD_LOCALSupprimerEtatVente.getBoolean())	{
						WD_LOCALIdTicketAutre.setValeur(0);
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"), WDAPIHF.getRubriqueSansCasseNiAccent("iditem"), mWD_iIdItem);
						
						
						while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())	{
							
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("idlgticket"));
							
							
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())	{
								// Both tests run; a ticket qualifies only if it is higher than the
								// best so far and is not this delivery's ticket.
								if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket").opSup(WD_LOCALIdTicketAutre) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket").opDiff(WD_LOCALIdTicket))	{
									
									WD_LOCALIdTicketAutre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket"));
								}
							}
							
							WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"), WDAPIHF.getRubriqueSansCasseNiAccent("iditem"));
							
						}
						
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WD_LOCALIdTicketAutre);
						
						
						// If no other ticket matches, the item keeps its current date and client
						// but is still saved below.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())	{
							WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("deliverydate").setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate"));
							
							WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("idclient").setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
						}
					}
					else	{
						// Positive or zero quantity on this delivery's line: the item is left with
						// no delivery date and no client.
						WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("deliverydate").setValeur("");
						
						WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("idclient").setValeur(0);
					}
					
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("item"));
					
					if (WDObjet.ErreurDetectee.getBoolean())	{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur sur la suppression de livraison du numéro de série ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return(new WDBooleen(false));
					}
				}
			}
			
			WDAPIHF.hRetourPosition(WD_LOCALPosition.getInt());
			
			// The delete searches by the delivery key, so if no record matches, nothing is deleted
			// and the result is true.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"), WDAPIHF.getRubriqueSansCasseNiAccent("iditemdelivery"), mWD_iIdItemDelivery);
			
			
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())	{
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"));
				
				
				if (WDObjet.ErreurDetectee.getBoolean())	{
					// Unlike the other file errors, this one replaces the existing error text
					// instead of appending to it.
					mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible de la livraison de numéro de série\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return(new WDBooleen(false));
				}
			}
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}

	/**
	 * Same pattern as fWD_updateIntegrity: it clears the error text, so only an exception returns
	 * false.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
	initExecMethodeClasse("DeleteIntegrity");
	try {
	
		try {
			mWD_sMessErr.setValeur(	"");
			
			if (WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))	{
				return(new WDBooleen(false));
			}
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}

	/**
	 * Loads one delivery through SQL. The parameter value is placed in the query object's
	 * mWD_iRqIdItemDelivery, the query text comes from fWD_get_sRqItemDeliveryTexte, and the first
	 * row is passed to fWD_updateObject. After the query runs, each exit, including the catch,
	 * calls hAnnuleDeclaration to release the source.
	 */
	public WDObjet fWD_find(WDObjet WD_paramSerialNumber)
	{
	initExecMethodeClasse("Find");
	try {
		WDObjet NomSource = new WDSourceDonnees();
		WD_paramSerialNumber = WDParametre.traiterParametre(WD_paramSerialNumber, 1, true, 8);
	
		try {
			WDObjet WD_LOCALReq = new WDInstance(new GWDCclaItemDeliveryTrt());
			((WDSourceDonnees) NomSource).setNomSource("sdSource");
			
			// Gives the data source a fresh GUID as its name so that separate calls do not reuse
			// one source.
			NomSource.setValeur(	WDAPIDiversSTD.donneGUID(0));
			
			// The reset runs before the query, so any errors from earlier calls are cleared before
			// this lookup.
			if ( !fWD_initObject().getBoolean())	{
				return(new WDBooleen(false));
			}
			
			WD_LOCALReq.checkType(GWDCclaItemDeliveryTrt.class).mWD_iRqIdItemDelivery.setValeur(	WD_paramSerialNumber);
			
			if (WDAPIHF.hExecuteRequeteSQL(NomSource, WD_LOCALReq.checkType(GWDCclaItemDeliveryTrt.class).fWD_get_sRqItemDeliveryTexte()).getBoolean())	{
				WDAPIHF.hLitPremier(NomSource);
				
				
				// hEnDehors after hLitPremier means the query returned no rows; this is reported
				// as an unknown delivery with the value searched for.
				if (WDAPIHF.hEnDehors(NomSource).getBoolean())	{
					mWD_sMessErr.setValeur(new WDChaineU("Livraison de numéro de série  inconnue : ").opPlus(WD_paramSerialNumber).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
					
					WDAPIHF.hAnnuleDeclaration(NomSource);
					return(new WDBooleen(false));
				}
				
				// The data source itself is passed in, so fWD_updateObject's get calls read the
				// current row's columns.
				if ( !fWD_updateObject(NomSource).getBoolean())	{
					
					WDAPIHF.hAnnuleDeclaration(NomSource);
					return(new WDBooleen(false));
				}
				
				WDAPIHF.hAnnuleDeclaration(NomSource);
			}
			else	{
				
				// A query that fails to run is shown to the user in an error dialog with the file
				// error details instead of being stored in mWD_sMessErr.
				WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des items", new String[] {WDAPIHF.hErreurInfo().getString() });
				return(new WDBooleen(false));
			}
			return(new WDBooleen(true));
		}
		catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claItemDelivery\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			
			WDAPIHF.hAnnuleDeclaration(NomSource);
			return(new WDBooleen(false));
		}
	
	} finally {
		finExecMethodeClasse();
	}
	}
	
}
