/*
 * Calls a remote REST licensing service over HTTPS and turns its JSON replies into a true/false
 * result plus a readable error text. The activation-key request first runs the customer
 * authentication request, then sends a JSON body built from a GWDCclaLicenseControl instance and
 * writes the returned key back into that instance. A separate request reads one named parameter
 * from the service. All requests share instance state: the pre-production flag picks the base URL,
 * and each failure leaves its explanation in mWD_sMessErr. Server error codes are translated into
 * French user messages by a single lookup method, which can also raise the blocked-customer flag.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.json.WDJSON;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

/**
 * A runtime class whose fields are exposed to the runtime both by lowercase name and by position,
 * so both lookups below must stay in step with the field list.
 */
class GWDCclaLicenseWebService extends WDClasse 
{
	public WDObjet mWD_sLiveUpdateHost=new WDChaineU();
	public WDObjet mWD_iLiveUpdatePort=new WDEntier4();
	public WDObjet mWD_sLiveUpdateUser=new WDChaineU();
	public WDObjet mWD_sLiveUpdatePass=new WDChaineU();
	public WDObjet mWD_tLiveUpdateFile=new WDTableauAssociatif(0,new WDChaineU(""),16,0,8);
	/**
	 * Read by every request method to pick the pre-production or production base URL, so it must
	 * be set before a request is made. fWD_initObject resets it to false.
	 */
	public WDObjet mWD_bModePreProd=new WDBooleen();
	/**
	 * Set to true only inside fWD_get_ResponseError, when the server answers with code "15". Only
	 * fWD_initObject clears it, so it stays raised across later requests.
	 */
	public WDObjet mWD_bCustomerBlocked=new WDEntier4();
	/**
	 * Holds the text of the last failure. Request methods overwrite it on a handled failure and
	 * prepend context to it when an exception is caught. Callers read it through fWD_get_sMessErr
	 * after a false result.
	 */
	private WDObjet mWD_sMessErr=new WDChaineU();
	/**
	 * Filled by the authentication request only when its reply contains idCustomer. Otherwise it
	 * keeps its previous value, which is 0 after fWD_initObject.
	 */
	private WDObjet mWD_iIdCustomer=new WDEntier4();
	public GWDCclaLicenseWebService()
	{
		super();
		// fWD_initObject runs inside the runtime's constructor bracket, and the finally block
		// closes that bracket even if initialisation throws.
		this.initExecConstructeurClasse();
		try
		{
			this.fWD_initObject();
		}
		finally
		{
			this.finExecConstructeurClasse();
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
	 * Maps runtime member names to fields by exact string match. Callers must pass the
	 * all-lowercase form, so "sMessErr" would not match "smesserr" and would fall through to the
	 * superclass lookup.
	 */
	protected WDObjet getMembreByName(String strID_)
	{
		if(strID_.equals("sliveupdatehost")==true)
		{
			return mWD_sLiveUpdateHost;
		}
		else if(strID_.equals("iliveupdateport")==true)
		{
			return mWD_iLiveUpdatePort;
		}
		else if(strID_.equals("sliveupdateuser")==true)
		{
			return mWD_sLiveUpdateUser;
		}
		else if(strID_.equals("sliveupdatepass")==true)
		{
			return mWD_sLiveUpdatePass;
		}
		else if(strID_.equals("tliveupdatefile")==true)
		{
			return mWD_tLiveUpdateFile;
		}
		else if(strID_.equals("bmodepreprod")==true)
		{
			return mWD_bModePreProd;
		}
		else if(strID_.equals("bcustomerblocked")==true)
		{
			return mWD_bCustomerBlocked;
		}
		else if(strID_.equals("smesserr")==true)
		{
			return mWD_sMessErr;
		}
		else if(strID_.equals("iidcustomer")==true)
		{
			return mWD_iIdCustomer;
		}
		return super.getMembreByName(strID_);
	}
	/**
	 * Fills refAttribut_ with the field at position nNumero_ in declaration order, 0 through 8.
	 * Every entry is non-static and serialisable and has no serialisation name or mapping.
	 * Reordering fields means renumbering these cases.
	 */
	protected boolean getMembreByIndex(int nNumero_, Membre refAttribut_)
	{
		switch(nNumero_)
		{
			case 0 :
				refAttribut_.m_refMembre = mWD_sLiveUpdateHost;
				refAttribut_.m_strNomMembre = "mWD_sLiveUpdateHost";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "sLiveUpdateHost";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				refAttribut_.m_refMembre = mWD_iLiveUpdatePort;
				refAttribut_.m_strNomMembre = "mWD_iLiveUpdatePort";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "iLiveUpdatePort";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				refAttribut_.m_refMembre = mWD_sLiveUpdateUser;
				refAttribut_.m_strNomMembre = "mWD_sLiveUpdateUser";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "sLiveUpdateUser";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				refAttribut_.m_refMembre = mWD_sLiveUpdatePass;
				refAttribut_.m_strNomMembre = "mWD_sLiveUpdatePass";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "sLiveUpdatePass";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				refAttribut_.m_refMembre = mWD_tLiveUpdateFile;
				refAttribut_.m_strNomMembre = "mWD_tLiveUpdateFile";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "tLiveUpdateFile";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				refAttribut_.m_refMembre = mWD_bModePreProd;
				refAttribut_.m_strNomMembre = "mWD_bModePreProd";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "bModePreProd";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				refAttribut_.m_refMembre = mWD_bCustomerBlocked;
				refAttribut_.m_strNomMembre = "mWD_bCustomerBlocked";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "bCustomerBlocked";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				refAttribut_.m_refMembre = mWD_sMessErr;
				refAttribut_.m_strNomMembre = "mWD_sMessErr";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "sMessErr";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :
				refAttribut_.m_refMembre = mWD_iIdCustomer;
				refAttribut_.m_strNomMembre = "mWD_iIdCustomer";
				refAttribut_.m_bStatique = false;
				refAttribut_.m_strNomMembreWL = "iIdCustomer";
				refAttribut_.m_bSerialisable = true;
				refAttribut_.m_strNomSerialisation = null;
				refAttribut_.m_strMapping = null;
				refAttribut_.m_nOptCopie = 0;
				refAttribut_.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Positions past the nine local fields are handed to the superclass rebased, so index 9
		// becomes the superclass's index 0.
		return super.getMembreByIndex(nNumero_ - 9,refAttribut_);
	}
	public int getModeContexteHF()
	{
		return 1;
	}
	protected WDPropriete getProprieteByName(String strID_)
	{
		return super.getProprieteByName(strID_);
	}
	protected WDPropriete getProprieteByIndex(int nNumero_)
	{
		// With an offset of 0 the class declares no properties of its own, and every index goes
		// straight to the superclass.
		return super.getProprieteByIndex(nNumero_ + 0);
	}
	protected void destructeur()
	{
	}
	/**
	 * Registers the class with the runtime under the name "claLicenseWebService". The declaration
	 * must be closed with finDeclarationClasse.
	 */
	public static void init()
	{
		initDeclarationClasse("claLicenseWebService");
		finDeclarationClasse();
	}
	/**
	 * Resets the shared state to a known start: production URLs, no error, customer id 0, not
	 * blocked. Returns true, or false when an exception is raised.
	 */
	public WDObjet fWD_initObject()
	{
		this.initExecMethodeClasse("InitObject");
		try
		{
			mWD_bModePreProd.setValeur(false);
			mWD_sMessErr.setValeur("");
			mWD_iIdCustomer.setValeur(0);
			mWD_bCustomerBlocked.setValeur(false);
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// The new context and exception details go in front of any earlier message, so a
			// message already stored is kept at the end.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claLicenseWebService\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen(false);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	public WDObjet fWD_get_sMessErr()
	{
		this.initExecMethodeClasse("Get_sMessErr");
		try
		{
			// Returns the field object itself rather than a new string built from it.
			return mWD_sMessErr;
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Returns true when the service supplies an activation key, and stores that key in the
	 * control's mWD_sActivateKey. It returns false at the first failing step: authentication,
	 * sending, an errorCode in the reply, a non-2xx status, or a reply without "key". In each of
	 * these cases mWD_sMessErr explains why.
	 */
	public WDObjet fWD_requestPost_ActivationKey(WDObjet pWD_CclaLicenseControl_)
	{
		this.initExecMethodeClasse("RequestPost_ActivationKey");
		try
		{
			WDVarNonAllouee _stopExceptionPropagationon = WDVarNonAllouee.ref;
			WDVarNonAllouee _erreurdejaAF__ = WDVarNonAllouee.ref;
			WDVarNonAllouee _bConditionLocale_ = WDVarNonAllouee.ref;
			WDVarNonAllouee _bBoucleLocale_ = WDVarNonAllouee.ref;
			WDObjet pWD_iOptionCur_ = new WDEntier4();
			WDObjet pWD_sErrorCode_ = new WDChaineU();
			WDObjet pWD_sErrorString_ = new WDChaineU();
			pWD_CclaLicenseControl_ = WDParametre.traiterParametreClasse(pWD_CclaLicenseControl_, 1, false, GWDCclaLicenseControl.class, 37);
			try
			{
				WDObjet pWD_hreq_ = new WDInstance(new WDHTTPRequete());
				WDObjet pWD_hrep_ = new WDInstance(new WDHTTPReponse());
				WDObjet pWD_jRep_ = new WDInstance(new WDJSON());
				WDObjet pWD_json_ = new WDInstance(new WDJSON());
				// Authentication has to succeed first, and it may also fill mWD_iIdCustomer. On
				// failure, its own message in mWD_sMessErr is returned to the caller unchanged.
				if (!fWD_requestGet_Authentication(pWD_CclaLicenseControl_).getBoolean()) {
					return new WDBooleen(false);
				}
				if (mWD_bModePreProd.getBoolean()) {
					pWD_hreq_.setProp(EWDPropriete.PROP_URL, "https://preprod.services.vendor.example/webservices/");
				}
				else {
					pWD_hreq_.setProp(EWDPropriete.PROP_URL, "https://services.vendor.example/webservices/");
				}
				// The path is appended to whichever base URL was chosen just above, so the choice
				// must come first.
				pWD_hreq_.opIncProp(EWDPropriete.PROP_URL, new WDChaineU("rest/Key"));
				// Uses method code 2 with a JSON content type, whereas the GET-style requests in
				// this class use code 1 and send no body.
				pWD_hreq_.setProp(EWDPropriete.PROP_METHODE, 2);
				pWD_hreq_.setProp(EWDPropriete.PROP_CONTENTTYPE, "application/json");
				// The request body copies identification fields from the control object: software
				// id, major version, serial number, customer number, installation type, post
				// number and MAC address.
				pWD_json_.get("softwareId").setValeur(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_iSoftware);
				pWD_json_.get("softwareMajorVersion").setValeur(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_sVersionNumber);
				pWD_json_.get("seriesNumber").setValeur(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_sSerialNumber);
				pWD_json_.get("customerNumber").setValeur(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_sCustomerNumber);
				pWD_json_.get("installationType").setValeur(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_iInstallType);
				pWD_json_.get("postNumber").setValeur(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber);
				pWD_json_.get("macAddress").setValeur(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_sMacAddress);
				// When the option array is empty, the "options" key is never created, so the body
				// carries no options entry at all.
				if (WDAPITableau.tableauOccurrence(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_tOption).opSup(0)) {
					// The counter starts at 0 and is incremented before each write, so enabled
					// options fill positions 1, 2, … of "options". Two enabled options leave the
					// counter at 2.
					pWD_iOptionCur_.setValeur(0);
					IWDParcours _parcours_ = null;
					try {
						WDObjet _variable_ = WDParcoursFactory.creerVariableParcours(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_tOption);
						WDEntier4 pWD_NumEle_ = new WDEntier4();
						_parcours_ = WDParcoursFactory.pourTout(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_tOption, _variable_, pWD_NumEle_, null, null, 0, 2);
						// Only enabled options (value 1) are sent, by their index in the option array
						while ((_parcours_.testParcours())) {
							if (_parcours_.getVariableParcours().opEgal(1)) {
								pWD_iOptionCur_.opInc();
								pWD_json_.get("options").get(pWD_iOptionCur_).setValeur(pWD_NumEle_);
							}
						}
					}
					finally {
						// Ending the traversal in finally releases the iterator even when the loop
						// body raises an exception.
						if(_parcours_!=null)
							_parcours_.finParcours();
					}
				}
				pWD_hreq_.setProp(EWDPropriete.PROP_CONTENU, pWD_json_);
				pWD_hrep_.setValeur(WDAPIHttp.HTTPEnvoie(pWD_hreq_));
				// A transport-level failure, such as no connection, is flagged through the
				// runtime's error indicator rather than an exception, so it has to be checked
				// right after sending.
				if (WDObjet.ErreurDetectee.getBoolean()) {
					mWD_sMessErr.setValeur(new WDChaineU("Erreur lors de l'exécution de la requête de demande de clé d'activation\r\n").opPlus(WDAPIVM.erreurInfo(19)));
					return new WDBooleen(false);
				}
				pWD_jRep_.setValeur(pWD_hrep_.getProp(EWDPropriete.PROP_CONTENU));
				// An errorCode in the body is checked before the HTTP status, so a server-supplied
				// code is translated even when the status is non-2xx. The status text built here
				// is used only when the code is not in the lookup table.
				if (pWD_jRep_.get("errorCode").getProp(EWDPropriete.PROP_EXISTE).getBoolean()) {
					pWD_sErrorCode_.setValeur(pWD_jRep_.get("errorCode"));
					pWD_sErrorString_.setValeur("Erreur lors de l'exécution de la requête de demande de clé d'activation\r\n");
					pWD_sErrorString_.setValeur(pWD_sErrorString_.opPlus(new WDChaineU("Erreur retourné par le serveur : \r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT)).opPlus("\r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_DESCRIPTIONCODEETAT))));
					mWD_sMessErr.setValeur(fWD_get_ResponseError(pWD_sErrorCode_, pWD_sErrorString_));
					return new WDBooleen(false);
				}
				else if (!pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT).opDans(new WDEntier4(200), false, new WDEntier4(299), false)) {
					mWD_sMessErr.setValeur("Erreur lors de l'exécution de la requête de demande de clé d'activation\r\n");
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur retourné par le serveur : \r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT)).opPlus("\r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_DESCRIPTIONCODEETAT))));
					return new WDBooleen(false);
				}
				else if (!pWD_jRep_.get("key").getProp(EWDPropriete.PROP_EXISTE).getBoolean()) {
					mWD_sMessErr.setValeur("Erreur dans la réponse de la requête de demande de clé d'activation\r\n");
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("La balise 'Key' n'est pas dans la réponse\r\n"));
					return new WDBooleen(false);
				}
				pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_sActivateKey.setValeur(pWD_jRep_.get("key"));
				return new WDBooleen(true);
			}
			catch(WDException e) {
				// The exception context is prepended, keeping whatever message an earlier step had
				// already stored.
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode getActivationKey de la classe claLicenseWebService\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Checks a customer number against the service with a query-string request. Returns true only
	 * when the reply has no errorCode, a 2xx status and a "success" field that is true. On success
	 * it also copies idCustomer, when present, into mWD_iIdCustomer. Each failure path leaves its
	 * reason in mWD_sMessErr.
	 */
	public WDObjet fWD_requestGet_Authentication(WDObjet pWD_CclaLicenseControl_)
	{
		this.initExecMethodeClasse("RequestGet_Authentication");
		try
		{
			WDVarNonAllouee _stopExceptionPropagationon = WDVarNonAllouee.ref;
			WDVarNonAllouee _erreurdejaAF__ = WDVarNonAllouee.ref;
			WDVarNonAllouee _bConditionLocale_ = WDVarNonAllouee.ref;
			WDObjet pWD_sErrorCode_ = new WDChaineU();
			WDObjet pWD_sErrorString_ = new WDChaineU();
			pWD_CclaLicenseControl_ = WDParametre.traiterParametreClasse(pWD_CclaLicenseControl_, 1, false, GWDCclaLicenseControl.class, 37);
			try
			{
				WDObjet pWD_hreq_ = new WDInstance(new WDHTTPRequete());
				WDObjet pWD_hrep_ = new WDInstance(new WDHTTPReponse());
				WDObjet pWD_jRep_ = new WDInstance(new WDJSON());
				if (mWD_bModePreProd.getBoolean()) {
					pWD_hreq_.setProp(EWDPropriete.PROP_URL, "https://preprod.services.vendor.example/webservices/");
				}
				else {
					pWD_hreq_.setProp(EWDPropriete.PROP_URL, "https://services.vendor.example/webservices/");
				}
				// The customer number is URL-encoded, so characters such as spaces or '&' cannot
				// break the query string.
				pWD_hreq_.opIncProp(EWDPropriete.PROP_URL, new WDChaineU("rest/Authentication?number=").opPlus(WDAPIDiversSTD.urlEncode(pWD_CclaLicenseControl_.checkType(GWDCclaLicenseControl.class).mWD_sCustomerNumber)));
				pWD_hreq_.setProp(EWDPropriete.PROP_METHODE, 1);
				pWD_hrep_.setValeur(WDAPIHttp.HTTPEnvoie(pWD_hreq_));
				// Transport failures are detected through the runtime's error indicator, just as
				// in the activation-key request.
				if (WDObjet.ErreurDetectee.getBoolean()) {
					mWD_sMessErr.setValeur(new WDChaineU("Erreur lors de l'exécution de la requête d'authentification du client sur l'espace pro\r\n").opPlus(WDAPIVM.erreurInfo(19)));
					return new WDBooleen(false);
				}
				pWD_jRep_.setValeur(pWD_hrep_.getProp(EWDPropriete.PROP_CONTENU));
				// The failure checks follow the same priority as in the activation request:
				// errorCode, then status, then the presence of the expected field.
				if (pWD_jRep_.get("errorCode").getProp(EWDPropriete.PROP_EXISTE).getBoolean()) {
					pWD_sErrorCode_.setValeur(pWD_jRep_.get("errorCode"));
					pWD_sErrorString_.setValeur("Erreur lors de l'exécution de la requête d'authentification du client sur l'espace pro\r\n");
					pWD_sErrorString_.setValeur(pWD_sErrorString_.opPlus(new WDChaineU("Erreur retourné par le serveur : \r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT)).opPlus("\r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_DESCRIPTIONCODEETAT))));
					mWD_sMessErr.setValeur(fWD_get_ResponseError(pWD_sErrorCode_, pWD_sErrorString_));
					return new WDBooleen(false);
				}
				else if (!pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT).opDans(new WDEntier4(200), false, new WDEntier4(299), false)) {
					mWD_sMessErr.setValeur("Erreur lors de l'exécution de la requête d'authentification du client sur l'espace pro\r\n");
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur retourné par le serveur : \r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT)).opPlus("\r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_DESCRIPTIONCODEETAT))));
					return new WDBooleen(false);
				}
				else if (!pWD_jRep_.get("success").getProp(EWDPropriete.PROP_EXISTE).getBoolean()) {
					mWD_sMessErr.setValeur("Erreur dans la réponse de la requête d'authentification du client sur l'espace pro\r\n");
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("La balise 'Value' n'est pas dans la réponse\r\n"));
					return new WDBooleen(false);
				}
				else if (!pWD_jRep_.get("success").getBoolean()) {
					mWD_sMessErr.setValeur("Votre code client n'existe pas\r\n");
					return new WDBooleen(false);
				}
				// idCustomer is optional in the reply. When it is absent the request still
				// succeeds and the stored id is left as it was.
				if (pWD_jRep_.get("idCustomer").getProp(EWDPropriete.PROP_EXISTE).getBoolean()) {
					mWD_iIdCustomer.setValeur(pWD_jRep_.get("idCustomer"));
				}
				return new WDBooleen(true);
			}
			catch(WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode authentication de la classe claLicenseWebService\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Turns a server error code into a user message. Codes are compared as strings, so only exact
	 * text matches: "15" matches, but "015" falls through to the default. The default returns
	 * pWD_sDefaultError_, which callers build from the HTTP status. Beyond returning text, it can
	 * set mWD_bCustomerBlocked.
	 */
	public WDObjet fWD_get_ResponseError(WDObjet pWD_sErrorCode_, WDObjet pWD_sDefaultError_)
	{
		this.initExecMethodeClasse("Get_ResponseError");
		try
		{
			WDObjet pWD_sRet_ = new WDChaineU();
			pWD_sErrorCode_ = WDParametre.traiterParametre(pWD_sErrorCode_, 1, false, 16);
			pWD_sDefaultError_ = WDParametre.traiterParametre(pWD_sDefaultError_, 2, false, 16);
			if (pWD_sErrorCode_.opEgal("1")) {
				pWD_sRet_.setValeur("Le code client utilisé n'existe pas.\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("4")) {
				pWD_sRet_.setValeur("Vous avez déjà obtenu une clé d'activation pour ce logiciel sur cet ordinateur\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("5")) {
				pWD_sRet_.setValeur("Vous n'êtes pas encore client Exemple.\r\nVous ne pouvez pas obtenir de clé d'activation.\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("6")) {
				pWD_sRet_.setValeur("Vous n'avez pas de clé d'évaluation pour cet ordinateur.\r\nVous ne pouvez pas obtenir de clé d'activation.\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("7")) {
				pWD_sRet_.setValeur("Vous n'avez pas utilisé les mêmes options que pour votre clé d'évaluation.\r\nVous ne pouvez pas obtenir de clé d'activation.\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("8")) {
				pWD_sRet_.setValeur("Une clé d'activation existe déjà pour cet ordinateur.\r\nVous ne pouvez pas obtenir une nouvelle clé d'évaluation.\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("9")) {
				pWD_sRet_.setValeur("Votre clé d'évaluation n'est pas encore activable.\r\nVous ne pouvez pas obtenir de clé d'activation.\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("10")) {
				pWD_sRet_.setValeur("L'identifiant du logiciel est inconnue dans l'espace pro\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("2")) {
				pWD_sRet_.setValeur("Vous devez indiquer une raison sociale ou un code client\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("11") || pWD_sErrorCode_.opEgal("15")) {
				pWD_sRet_.setValeur("Votre compte client n'est plus actif\r\nVeuillez contacter votre fournisseur pour plus d'information.");
				// Code 15 means the customer account is blocked
				if (pWD_sErrorCode_.opEgal("15")) {
					mWD_bCustomerBlocked.setValeur(true);
				}
			}
			else if (pWD_sErrorCode_.opEgal("12")) {
				pWD_sRet_.setValeur("Votre application est dans une version inconnue sur le LiveUpdate\r\nVeuillez contacter votre fournisseur pour plus d'information.");
			}
			else if (pWD_sErrorCode_.opEgal("101")) {
				pWD_sRet_.setValeur("Paramètre manquant dans la requête REST");
			}
			else if (pWD_sErrorCode_.opEgal("102")) {
				pWD_sRet_.setValeur("Paramètre incorrect dans la requête REST");
			}
			else if (pWD_sErrorCode_.opEgal("103")) {
				pWD_sRet_.setValeur("Code logiciel inconnu");
			}
			else if (pWD_sErrorCode_.opEgal("104")) {
				pWD_sRet_.setValeur("Code client inconnu");
			}
			else if (pWD_sErrorCode_.opEgal("105")) {
				pWD_sRet_.setValeur("Pas de clé disponible pour ce client, ce numéro de série et cette version");
			}
			else if (pWD_sErrorCode_.opEgal("106")) {
				pWD_sRet_.setValeur("La clé est déjà renseignée");
			}
			else if (pWD_sErrorCode_.opEgal("107")) {
				pWD_sRet_.setValeur("Licence inconnue");
			}
			else if (pWD_sErrorCode_.opEgal("108")) {
				pWD_sRet_.setValeur("Paramètre inconnu");
			}
			else if (pWD_sErrorCode_.opEgal("109")) {
				pWD_sRet_.setValeur("Client inconnu");
			}
			else {
				pWD_sRet_.setValeur(pWD_sDefaultError_);
			}
			return pWD_sRet_;
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	public WDObjet fWD_liveUpdate(WDObjet pWD_CclaLicenseControl_, WDObjet pWD_sDestFile_)
	{
		this.initExecMethodeClasse("liveUpdate");
		try
		{
			WDParametre.traiterParametreClasse(pWD_CclaLicenseControl_, 1, false, GWDCclaLicenseControl.class, 37);
			WDParametre.traiterParametre(pWD_sDestFile_, 2, false, 16);
			try
			{
				return new WDBooleen(true);
			}
			catch(WDException e) {
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	public WDObjet fWD_liveUpdateDownload(WDObjet pWD_CclaLicenseControl_)
	{
		this.initExecMethodeClasse("liveUpdateDownload");
		try
		{
			WDParametre.traiterParametreClasse(pWD_CclaLicenseControl_, 1, false, GWDCclaLicenseControl.class, 37);
			try
			{
				return new WDBooleen(true);
			}
			catch(WDException e) {
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Reads one parameter by key from the service. The return value only signals success. The
	 * parameter's value is written into pWD_sParamValue, which is left untouched on every failure
	 * path. Failures follow the same order as the other requests and leave their reason in
	 * mWD_sMessErr.
	 */
	public WDObjet fWD_requestGet_ParamRead(WDObjet pWD_sParamKey, WDObjet pWD_sParamValue)
	{
		this.initExecMethodeClasse("RequestGet_ParamRead");
		try
		{
			WDVarNonAllouee _stopExceptionPropagationon = WDVarNonAllouee.ref;
			WDVarNonAllouee _erreurdejaAF__ = WDVarNonAllouee.ref;
			WDVarNonAllouee _bConditionLocale_ = WDVarNonAllouee.ref;
			WDObjet pWD_sErrorCode_ = new WDChaineU();
			WDObjet pWD_sErrorString_ = new WDChaineU();
			pWD_sParamKey = WDParametre.traiterParametre(pWD_sParamKey, 1, false, 16);
			pWD_sParamValue = WDParametre.traiterParametre(pWD_sParamValue, 2, false, 16);
			try
			{
				WDObjet pWD_hreq_ = new WDInstance(new WDHTTPRequete());
				WDObjet pWD_hrep_ = new WDInstance(new WDHTTPReponse());
				WDObjet pWD_jRep_ = new WDInstance(new WDJSON());
				if (mWD_bModePreProd.getBoolean()) {
					pWD_hreq_.setProp(EWDPropriete.PROP_URL, "https://preprod.services.vendor.example/webservices/");
				}
				else {
					pWD_hreq_.setProp(EWDPropriete.PROP_URL, "https://services.vendor.example/webservices/");
				}
				// The key is URL-encoded before it is appended to the query string, as the
				// customer number is in the authentication request.
				pWD_hreq_.opIncProp(EWDPropriete.PROP_URL, new WDChaineU("rest/Param?key=").opPlus(WDAPIDiversSTD.urlEncode(pWD_sParamKey)));
				pWD_hreq_.setProp(EWDPropriete.PROP_METHODE, 1);
				pWD_hrep_.setValeur(WDAPIHttp.HTTPEnvoie(pWD_hreq_));
				if (WDObjet.ErreurDetectee.getBoolean()) {
					mWD_sMessErr.setValeur(new WDChaineU("Erreur lors de l'exécution de la requête de lecture d'un paramètre de l'espace pro\r\n").opPlus(WDAPIVM.erreurInfo(19)));
					return new WDBooleen(false);
				}
				pWD_jRep_.setValeur(pWD_hrep_.getProp(EWDPropriete.PROP_CONTENU));
				if (pWD_jRep_.get("errorCode").getProp(EWDPropriete.PROP_EXISTE).getBoolean()) {
					pWD_sErrorCode_.setValeur(pWD_jRep_.get("errorCode"));
					pWD_sErrorString_.setValeur("Erreur lors de l'exécution de la requête de lecture d'un paramètre de l'espace pro\r\n");
					pWD_sErrorString_.setValeur(pWD_sErrorString_.opPlus(new WDChaineU("Erreur retourné par le serveur : \r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT)).opPlus("\r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_DESCRIPTIONCODEETAT))));
					mWD_sMessErr.setValeur(fWD_get_ResponseError(pWD_sErrorCode_, pWD_sErrorString_));
					return new WDBooleen(false);
				}
				else if (!pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT).opDans(new WDEntier4(200), false, new WDEntier4(299), false)) {
					mWD_sMessErr.setValeur("Erreur lors de l'exécution de la requête de lecture d'un paramètre de l'espace pro\r\n");
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur retourné par le serveur : \r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_CODEETAT)).opPlus("\r\n").opPlus(pWD_hrep_.getProp(EWDPropriete.PROP_DESCRIPTIONCODEETAT))));
					return new WDBooleen(false);
				}
				else if (!pWD_jRep_.get("value").getProp(EWDPropriete.PROP_EXISTE).getBoolean()) {
					mWD_sMessErr.setValeur("Erreur dans la réponse de la requête de lecture d'un paramètre de l'espace pro\r\n");
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("La balise 'Value' n'est pas dans la réponse\r\n"));
					return new WDBooleen(false);
				}
				// The result goes into the object held by pWD_sParamValue after the runtime's
				// parameter processing above.
				pWD_sParamValue.setValeur(pWD_jRep_.get("value"));
				return new WDBooleen(true);
			}
			catch(WDException e) {
				// As in the other requests, the exception context is prepended to any message
				// already stored.
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode ParamRead de la classe claLicenseWebService\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				return new WDBooleen(false);
			}
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
}
