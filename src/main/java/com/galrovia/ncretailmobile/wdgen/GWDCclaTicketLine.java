/*
 * Keeps one ticket line in memory and moves it between the HF data files, SQL query results and an
 * XML form. Find runs a query built by GWDCclaTicketLineTrt, InitObject resets the members, and
 * UpdateObject copies the current row. UpdateObjectLinked then fills two associative tables, one
 * of comments and one of serial-number delivery links, and reads loyalty points. UpdateFile writes
 * the line, its loyalty link, comments, delivery links and stock movement. For an existing line it
 * first calls DeleteObjectLinked and DeleteImpact, so dropped rows and the old stock effect are
 * removed before the new values apply. DeleteFile undoes the same effects and then removes the
 * record; failing steps return false, or an empty string for Get_Xml, and leave their reason in
 * sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Holds every lgticket column as a runtime-typed WDObjet member, along with article stock,
 * location, family and loyalty data that is only filled from query rows or XML and is never
 * written back to lgticket. Each method brackets its body with initExecMethodeClasse and
 * finExecMethodeClasse in a finally block, so the runtime call context is closed on every return
 * path, including early returns and caught WDException errors.
 */
class GWDCclaTicketLine extends WDClasse
{
	/**
	 * Primary key of the lgticket record. A value of 0 means the line has not been stored yet, and
	 * UpdateFile uses that to choose between hAjoute and hModifie. After a successful add, the key
	 * assigned by the file replaces it.
	 */
	public WDObjet mWD_iIdLgTicket = new WDEntier4();
	public WDObjet mWD_sTicketCode = new WDChaineU();
	public WDObjet mWD_iPostNumber = new WDEntier4();
	public WDObjet mWD_iLigneNum = new WDEntier4();
	/**
	 * Starts at 1 rather than 0 after InitObject; UpdateFile copies the value unchanged into the
	 * state column of lgticket.
	 */
	public WDObjet mWD_iState = new WDEntier4();
	public WDObjet mWD_iParentNum = new WDEntier4();
	public WDObjet mWD_iIndRegroup = new WDEntier4();
	public WDObjet mWD_iType = new WDEntier4();
	public WDObjet mWD_iModeVente = new WDEntier4();
	public WDObjet mWD_iRunningOrder = new WDEntier4();
	public WDObjet mWD_bPrinted = new WDBooleen();
	public WDObjet mWD_bInfo = new WDBooleen();
	public WDObjet mWD_bSousTotal = new WDBooleen();
	public WDObjet mWD_sLibelle = new WDChaineU();
	public WDObjet mWD_sLibCaisse = new WDChaineU();
	public WDObjet mWD_rQteVte = new WDReel();
	public WDObjet mWD_mPvmTtc = new WDMonetaire();
	public WDObjet mWD_mPvmTtcOrigine = new WDMonetaire();
	public WDObjet mWD_mPvmTtcArticle = new WDMonetaire();
	public WDObjet mWD_mPriceSellingExTax = new WDMonetaire();
	public WDObjet mWD_rRemisePct = new WDReel();
	public WDObjet mWD_mRemiseMt = new WDMonetaire();
	public WDObjet mWD_mAmountExTax = new WDMonetaire();
	public WDObjet mWD_mMtLigne = new WDMonetaire();
	public WDObjet mWD_mPa = new WDMonetaire();
	public WDObjet mWD_mPmPa = new WDMonetaire();
	public WDObjet mWD_iGratuit = new WDEntier4();
	public WDObjet mWD_bArticleQtePese = new WDBooleen();
	public WDObjet mWD_bArticleQtePerso = new WDBooleen();
	public WDObjet mWD_sArticleSaleUnit = new WDChaineU();
	public WDObjet mWD_iDiscountType = new WDEntier4();
	public WDObjet mWD_bExcludingSales = new WDBooleen();
	/**
	 * InitObject sets this to "In", so a line built in memory carries that origin until
	 * UpdateObject overwrites it from the TicketLineDataOrigin column.
	 */
	public WDObjet mWD_sDataOrigin = new WDChaineU();
	public WDObjet mWD_sArticleCode = new WDChaineU();
	public WDObjet mWD_sTaxCode = new WDChaineU();
	public WDObjet mWD_rTaxRate = new WDReel();
	public WDObjet mWD_sTariffCode = new WDChaineU();
	public WDObjet mWD_iProfitCode = new WDEntier4();
	public WDObjet mWD_iDeliveryState = new WDEntier4();
	public WDObjet mWD_bPaymentRestaurant = new WDBooleen();
	public WDObjet mWD_sLoginCode = new WDChaineU();
	public WDObjet mWD_sLoginName = new WDChaineU();
	public WDObjet mWD_sLoginOrderCode = new WDChaineU();
	public WDObjet mWD_sLoginAffectCode = new WDChaineU();
	public WDObjet mWD_sLoginAffectName = new WDChaineU();
	public WDObjet mWD_dhCreateDate = new WDDateHeure();
	public WDObjet mWD_iIdTicket = new WDEntier4();
	public WDObjet mWD_iIdArticle = new WDEntier4();
	public WDObjet mWD_iIdTva = new WDEntier4();
	public WDObjet mWD_iIdArticleParent = new WDEntier4();
	public WDObjet mWD_iIdPromo = new WDEntier4();
	public WDObjet mWD_iIdTypePlat = new WDEntier4();
	public WDObjet mWD_iIdLoginAffect = new WDEntier4();
	/**
	 * Associative table of the line's comments, keyed by a tab-joined string; the allocator below
	 * supplies GWDCclaTicketLGComment instances as its elements. UpdateObjectLinked and
	 * DeleteObjectLinked build the key from comment type, comment id and group index, so 4, 12 and
	 * 1 give "4\t12\t1". Set_Xml uses a different key of ticket id, line id and a running index.
	 */
	public WDObjet mWD_tTicketLgComment = new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur()
	{
		public WDObjet creerInstance()
		{
			return new GWDCclaTicketLGComment();
		}
		public Class getClasseWD()
		{
			return GWDCclaTicketLGComment.class;
		}
		public int getTypeWL()
		{
			return 0x25;
		}
		public boolean isDynamique()
		{
			return false;
		}
	} );
	public WDObjet mWD_tItemDelivery = new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur()
	{
		public WDObjet creerInstance()
		{
			return new GWDCclaItemDelivery();
		}
		public Class getClasseWD()
		{
			return GWDCclaItemDelivery.class;
		}
		public int getTypeWL()
		{
			return 0x25;
		}
		public boolean isDynamique()
		{
			return false;
		}
	} );
	public WDObjet mWD_bArticleVteEntree = new WDBooleen();
	public WDObjet mWD_iArticleType = new WDEntier4();
	public WDObjet mWD_bArticlePdsBalance = new WDBooleen();
	public WDObjet mWD_bArticlePriceAsk = new WDBooleen();
	public WDObjet mWD_bArticleStocker = new WDBooleen();
	public WDObjet mWD_rArticleStock = new WDReel();
	public WDObjet mWD_rArticleStkMini = new WDReel();
	public WDObjet mWD_rArticleOrderSuppl = new WDReel();
	public WDObjet mWD_rArticleOrderCust = new WDReel();
	public WDObjet mWD_iIdFamilleArticle = new WDEntier4();
	public WDObjet mWD_iIdPlaceArticle = new WDEntier4();
	public WDObjet mWD_iIdPlaceBisArticle = new WDEntier4();
	public WDObjet mWD_iIdPlaceFamille = new WDEntier4();
	public WDObjet mWD_iIdPlaceGroupe = new WDEntier4();
	/**
	 * Tax id to apply for the article, derived in UpdateObject. It starts equal to iIdTva. It is
	 * remapped through the TICKET/TVA parameter records when the line has no fixed tax and its
	 * sale mode differs from the CHOIX_RESTAURATION parameter.
	 */
	public WDObjet mWD_iIdTvaArticle = new WDEntier4();
	public WDObjet mWD_bArticleFixedTax = new WDBooleen();
	public WDObjet mWD_sArticleConsigne = new WDChaineU();
	public WDObjet mWD_iEtatLine = new WDEntier4();
	/**
	 * Loyalty points tied to the line. Only UpdateObjectLinked fills it, from fidelcl, and only
	 * when iGratuit is 3. UpdateFile stores the value negated in fidelcl and adds its absolute
	 * value to the customer's fidelityusepoint.
	 */
	public WDObjet mWD_iFidelUsePoint = new WDEntier4();
	public WDObjet mWD_iIdFidelCad = new WDEntier4();
	/**
	 * Error text shared by all methods: some methods overwrite it and others append to it. A
	 * caller should read it through Get_sMessErr right after a call returns false. Although
	 * private, it is still listed in the name and index member lookups.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();
	
	/**
	 * Builds a line with default values by running InitObject between the runtime's
	 * constructor-start and constructor-end calls. The finally block ends the constructor context
	 * even if InitObject throws.
	 */
	public GWDCclaTicketLine()
	{
		super();
		
		initExecConstructeurClasse();
		try {
			fWD_initObject();
		} finally {
			finExecConstructeurClasse();
		}
	}
	
	/**
	 * Both project accessors return the same application singleton. UpdateFile also reads the
	 * global licence-control and selected-login objects from that singleton.
	 */
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	/**
	 * Maps a member name to its field for dynamic access by the runtime. Names are compared
	 * exactly against lower-case forms, so only an exact lower-case match is answered here. Any
	 * other name, including a mixed-case one, goes to the parent class lookup.
	 */
	protected WDObjet getMembreByName(String _strNomMembre)
	{
		if( _strNomMembre.equals("iidlgticket")) return mWD_iIdLgTicket;
		if( _strNomMembre.equals("sticketcode")) return mWD_sTicketCode;
		if( _strNomMembre.equals("ipostnumber")) return mWD_iPostNumber;
		if( _strNomMembre.equals("ilignenum")) return mWD_iLigneNum;
		if( _strNomMembre.equals("istate")) return mWD_iState;
		if( _strNomMembre.equals("iparentnum")) return mWD_iParentNum;
		if( _strNomMembre.equals("iindregroup")) return mWD_iIndRegroup;
		if( _strNomMembre.equals("itype")) return mWD_iType;
		if( _strNomMembre.equals("imodevente")) return mWD_iModeVente;
		if( _strNomMembre.equals("irunningorder")) return mWD_iRunningOrder;
		if( _strNomMembre.equals("bprinted")) return mWD_bPrinted;
		if( _strNomMembre.equals("binfo")) return mWD_bInfo;
		if( _strNomMembre.equals("bsoustotal")) return mWD_bSousTotal;
		if( _strNomMembre.equals("slibelle")) return mWD_sLibelle;
		if( _strNomMembre.equals("slibcaisse")) return mWD_sLibCaisse;
		if( _strNomMembre.equals("rqtevte")) return mWD_rQteVte;
		if( _strNomMembre.equals("mpvmttc")) return mWD_mPvmTtc;
		if( _strNomMembre.equals("mpvmttcorigine")) return mWD_mPvmTtcOrigine;
		if( _strNomMembre.equals("mpvmttcarticle")) return mWD_mPvmTtcArticle;
		if( _strNomMembre.equals("mpricesellingextax")) return mWD_mPriceSellingExTax;
		if( _strNomMembre.equals("rremisepct")) return mWD_rRemisePct;
		if( _strNomMembre.equals("mremisemt")) return mWD_mRemiseMt;
		if( _strNomMembre.equals("mamountextax")) return mWD_mAmountExTax;
		if( _strNomMembre.equals("mmtligne")) return mWD_mMtLigne;
		if( _strNomMembre.equals("mpa")) return mWD_mPa;
		if( _strNomMembre.equals("mpmpa")) return mWD_mPmPa;
		if( _strNomMembre.equals("igratuit")) return mWD_iGratuit;
		if( _strNomMembre.equals("barticleqtepese")) return mWD_bArticleQtePese;
		if( _strNomMembre.equals("barticleqteperso")) return mWD_bArticleQtePerso;
		if( _strNomMembre.equals("sarticlesaleunit")) return mWD_sArticleSaleUnit;
		if( _strNomMembre.equals("idiscounttype")) return mWD_iDiscountType;
		if( _strNomMembre.equals("bexcludingsales")) return mWD_bExcludingSales;
		if( _strNomMembre.equals("sdataorigin")) return mWD_sDataOrigin;
		if( _strNomMembre.equals("sarticlecode")) return mWD_sArticleCode;
		if( _strNomMembre.equals("staxcode")) return mWD_sTaxCode;
		if( _strNomMembre.equals("rtaxrate")) return mWD_rTaxRate;
		if( _strNomMembre.equals("stariffcode")) return mWD_sTariffCode;
		if( _strNomMembre.equals("iprofitcode")) return mWD_iProfitCode;
		if( _strNomMembre.equals("ideliverystate")) return mWD_iDeliveryState;
		if( _strNomMembre.equals("bpaymentrestaurant")) return mWD_bPaymentRestaurant;
		if( _strNomMembre.equals("slogincode")) return mWD_sLoginCode;
		if( _strNomMembre.equals("sloginname")) return mWD_sLoginName;
		if( _strNomMembre.equals("sloginordercode")) return mWD_sLoginOrderCode;
		if( _strNomMembre.equals("sloginaffectcode")) return mWD_sLoginAffectCode;
		if( _strNomMembre.equals("sloginaffectname")) return mWD_sLoginAffectName;
		if( _strNomMembre.equals("dhcreatedate")) return mWD_dhCreateDate;
		if( _strNomMembre.equals("iidticket")) return mWD_iIdTicket;
		if( _strNomMembre.equals("iidarticle")) return mWD_iIdArticle;
		if( _strNomMembre.equals("iidtva")) return mWD_iIdTva;
		if( _strNomMembre.equals("iidarticleparent")) return mWD_iIdArticleParent;
		if( _strNomMembre.equals("iidpromo")) return mWD_iIdPromo;
		if( _strNomMembre.equals("iidtypeplat")) return mWD_iIdTypePlat;
		if( _strNomMembre.equals("iidloginaffect")) return mWD_iIdLoginAffect;
		if( _strNomMembre.equals("tticketlgcomment")) return mWD_tTicketLgComment;
		if( _strNomMembre.equals("titemdelivery")) return mWD_tItemDelivery;
		if( _strNomMembre.equals("barticlevteentree")) return mWD_bArticleVteEntree;
		if( _strNomMembre.equals("iarticletype")) return mWD_iArticleType;
		if( _strNomMembre.equals("barticlepdsbalance")) return mWD_bArticlePdsBalance;
		if( _strNomMembre.equals("barticlepriceask")) return mWD_bArticlePriceAsk;
		if( _strNomMembre.equals("barticlestocker")) return mWD_bArticleStocker;
		if( _strNomMembre.equals("rarticlestock")) return mWD_rArticleStock;
		if( _strNomMembre.equals("rarticlestkmini")) return mWD_rArticleStkMini;
		if( _strNomMembre.equals("rarticleordersuppl")) return mWD_rArticleOrderSuppl;
		if( _strNomMembre.equals("rarticleordercust")) return mWD_rArticleOrderCust;
		if( _strNomMembre.equals("iidfamillearticle")) return mWD_iIdFamilleArticle;
		if( _strNomMembre.equals("iidplacearticle")) return mWD_iIdPlaceArticle;
		if( _strNomMembre.equals("iidplacebisarticle")) return mWD_iIdPlaceBisArticle;
		if( _strNomMembre.equals("iidplacefamille")) return mWD_iIdPlaceFamille;
		if( _strNomMembre.equals("iidplacegroupe")) return mWD_iIdPlaceGroupe;
		if( _strNomMembre.equals("iidtvaarticle")) return mWD_iIdTvaArticle;
		if( _strNomMembre.equals("barticlefixedtax")) return mWD_bArticleFixedTax;
		if( _strNomMembre.equals("sarticleconsigne")) return mWD_sArticleConsigne;
		if( _strNomMembre.equals("ietatline")) return mWD_iEtatLine;
		if( _strNomMembre.equals("ifidelusepoint")) return mWD_iFidelUsePoint;
		if( _strNomMembre.equals("iidfidelcad")) return mWD_iIdFidelCad;
		if( _strNomMembre.equals("smesserr")) return mWD_sMessErr;
		 return super.getMembreByName(_strNomMembre);
	}
	
	/**
	 * Describes member number n for serialization and reflection. Indices 0 to 75 cover this
	 * class's fields in declaration order; each is marked non-static and serializable, with no
	 * custom serialization name, mapping or copy option. Higher indices are shifted down by 76 and
	 * passed to the parent, so index 80 becomes the parent's index 4.
	 */
	protected boolean getMembreByIndex(int _nIndiceMembre, Membre _membre)
	{
		switch(_nIndiceMembre) {
		case 0:
			// Every case fills the same nine slots: the field reference, its Java name, its WL
			// name without the mWD_ prefix, and fixed flags. Adding a field means adding a case
			// here, adding its lower-case name in getMembreByName, and raising the offset used in
			// the default branch.
			_membre.m_refMembre = mWD_iIdLgTicket;
			_membre.m_strNomMembre = "mWD_iIdLgTicket";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdLgTicket";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			_membre.m_refMembre = mWD_sTicketCode;
			_membre.m_strNomMembre = "mWD_sTicketCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sTicketCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			_membre.m_refMembre = mWD_iPostNumber;
			_membre.m_strNomMembre = "mWD_iPostNumber";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iPostNumber";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			_membre.m_refMembre = mWD_iLigneNum;
			_membre.m_strNomMembre = "mWD_iLigneNum";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iLigneNum";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 4:
			_membre.m_refMembre = mWD_iState;
			_membre.m_strNomMembre = "mWD_iState";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iState";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 5:
			_membre.m_refMembre = mWD_iParentNum;
			_membre.m_strNomMembre = "mWD_iParentNum";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iParentNum";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 6:
			_membre.m_refMembre = mWD_iIndRegroup;
			_membre.m_strNomMembre = "mWD_iIndRegroup";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIndRegroup";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 7:
			_membre.m_refMembre = mWD_iType;
			_membre.m_strNomMembre = "mWD_iType";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iType";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 8:
			_membre.m_refMembre = mWD_iModeVente;
			_membre.m_strNomMembre = "mWD_iModeVente";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iModeVente";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 9:
			_membre.m_refMembre = mWD_iRunningOrder;
			_membre.m_strNomMembre = "mWD_iRunningOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRunningOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 10:
			_membre.m_refMembre = mWD_bPrinted;
			_membre.m_strNomMembre = "mWD_bPrinted";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bPrinted";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 11:
			_membre.m_refMembre = mWD_bInfo;
			_membre.m_strNomMembre = "mWD_bInfo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bInfo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 12:
			_membre.m_refMembre = mWD_bSousTotal;
			_membre.m_strNomMembre = "mWD_bSousTotal";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bSousTotal";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 13:
			_membre.m_refMembre = mWD_sLibelle;
			_membre.m_strNomMembre = "mWD_sLibelle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sLibelle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 14:
			_membre.m_refMembre = mWD_sLibCaisse;
			_membre.m_strNomMembre = "mWD_sLibCaisse";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sLibCaisse";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 15:
			_membre.m_refMembre = mWD_rQteVte;
			_membre.m_strNomMembre = "mWD_rQteVte";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "rQteVte";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 16:
			_membre.m_refMembre = mWD_mPvmTtc;
			_membre.m_strNomMembre = "mWD_mPvmTtc";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mPvmTtc";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 17:
			_membre.m_refMembre = mWD_mPvmTtcOrigine;
			_membre.m_strNomMembre = "mWD_mPvmTtcOrigine";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mPvmTtcOrigine";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 18:
			_membre.m_refMembre = mWD_mPvmTtcArticle;
			_membre.m_strNomMembre = "mWD_mPvmTtcArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mPvmTtcArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 19:
			_membre.m_refMembre = mWD_mPriceSellingExTax;
			_membre.m_strNomMembre = "mWD_mPriceSellingExTax";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mPriceSellingExTax";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 20:
			_membre.m_refMembre = mWD_rRemisePct;
			_membre.m_strNomMembre = "mWD_rRemisePct";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "rRemisePct";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 21:
			_membre.m_refMembre = mWD_mRemiseMt;
			_membre.m_strNomMembre = "mWD_mRemiseMt";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mRemiseMt";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 22:
			_membre.m_refMembre = mWD_mAmountExTax;
			_membre.m_strNomMembre = "mWD_mAmountExTax";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mAmountExTax";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 23:
			_membre.m_refMembre = mWD_mMtLigne;
			_membre.m_strNomMembre = "mWD_mMtLigne";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mMtLigne";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 24:
			_membre.m_refMembre = mWD_mPa;
			_membre.m_strNomMembre = "mWD_mPa";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mPa";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 25:
			_membre.m_refMembre = mWD_mPmPa;
			_membre.m_strNomMembre = "mWD_mPmPa";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mPmPa";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 26:
			_membre.m_refMembre = mWD_iGratuit;
			_membre.m_strNomMembre = "mWD_iGratuit";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iGratuit";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 27:
			_membre.m_refMembre = mWD_bArticleQtePese;
			_membre.m_strNomMembre = "mWD_bArticleQtePese";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bArticleQtePese";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 28:
			_membre.m_refMembre = mWD_bArticleQtePerso;
			_membre.m_strNomMembre = "mWD_bArticleQtePerso";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bArticleQtePerso";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 29:
			_membre.m_refMembre = mWD_sArticleSaleUnit;
			_membre.m_strNomMembre = "mWD_sArticleSaleUnit";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sArticleSaleUnit";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 30:
			_membre.m_refMembre = mWD_iDiscountType;
			_membre.m_strNomMembre = "mWD_iDiscountType";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iDiscountType";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 31:
			_membre.m_refMembre = mWD_bExcludingSales;
			_membre.m_strNomMembre = "mWD_bExcludingSales";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bExcludingSales";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 32:
			_membre.m_refMembre = mWD_sDataOrigin;
			_membre.m_strNomMembre = "mWD_sDataOrigin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sDataOrigin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 33:
			_membre.m_refMembre = mWD_sArticleCode;
			_membre.m_strNomMembre = "mWD_sArticleCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sArticleCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 34:
			_membre.m_refMembre = mWD_sTaxCode;
			_membre.m_strNomMembre = "mWD_sTaxCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sTaxCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 35:
			_membre.m_refMembre = mWD_rTaxRate;
			_membre.m_strNomMembre = "mWD_rTaxRate";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "rTaxRate";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 36:
			_membre.m_refMembre = mWD_sTariffCode;
			_membre.m_strNomMembre = "mWD_sTariffCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sTariffCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 37:
			_membre.m_refMembre = mWD_iProfitCode;
			_membre.m_strNomMembre = "mWD_iProfitCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iProfitCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 38:
			_membre.m_refMembre = mWD_iDeliveryState;
			_membre.m_strNomMembre = "mWD_iDeliveryState";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iDeliveryState";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 39:
			_membre.m_refMembre = mWD_bPaymentRestaurant;
			_membre.m_strNomMembre = "mWD_bPaymentRestaurant";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bPaymentRestaurant";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 40:
			_membre.m_refMembre = mWD_sLoginCode;
			_membre.m_strNomMembre = "mWD_sLoginCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sLoginCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 41:
			_membre.m_refMembre = mWD_sLoginName;
			_membre.m_strNomMembre = "mWD_sLoginName";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sLoginName";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 42:
			_membre.m_refMembre = mWD_sLoginOrderCode;
			_membre.m_strNomMembre = "mWD_sLoginOrderCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sLoginOrderCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 43:
			_membre.m_refMembre = mWD_sLoginAffectCode;
			_membre.m_strNomMembre = "mWD_sLoginAffectCode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sLoginAffectCode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 44:
			_membre.m_refMembre = mWD_sLoginAffectName;
			_membre.m_strNomMembre = "mWD_sLoginAffectName";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sLoginAffectName";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 45:
			_membre.m_refMembre = mWD_dhCreateDate;
			_membre.m_strNomMembre = "mWD_dhCreateDate";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "dhCreateDate";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 46:
			_membre.m_refMembre = mWD_iIdTicket;
			_membre.m_strNomMembre = "mWD_iIdTicket";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdTicket";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 47:
			_membre.m_refMembre = mWD_iIdArticle;
			_membre.m_strNomMembre = "mWD_iIdArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 48:
			_membre.m_refMembre = mWD_iIdTva;
			_membre.m_strNomMembre = "mWD_iIdTva";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdTva";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 49:
			_membre.m_refMembre = mWD_iIdArticleParent;
			_membre.m_strNomMembre = "mWD_iIdArticleParent";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdArticleParent";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 50:
			_membre.m_refMembre = mWD_iIdPromo;
			_membre.m_strNomMembre = "mWD_iIdPromo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdPromo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 51:
			_membre.m_refMembre = mWD_iIdTypePlat;
			_membre.m_strNomMembre = "mWD_iIdTypePlat";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdTypePlat";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 52:
			_membre.m_refMembre = mWD_iIdLoginAffect;
			_membre.m_strNomMembre = "mWD_iIdLoginAffect";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdLoginAffect";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 53:
			_membre.m_refMembre = mWD_tTicketLgComment;
			_membre.m_strNomMembre = "mWD_tTicketLgComment";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "tTicketLgComment";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 54:
			_membre.m_refMembre = mWD_tItemDelivery;
			_membre.m_strNomMembre = "mWD_tItemDelivery";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "tItemDelivery";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 55:
			_membre.m_refMembre = mWD_bArticleVteEntree;
			_membre.m_strNomMembre = "mWD_bArticleVteEntree";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bArticleVteEntree";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 56:
			_membre.m_refMembre = mWD_iArticleType;
			_membre.m_strNomMembre = "mWD_iArticleType";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iArticleType";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 57:
			_membre.m_refMembre = mWD_bArticlePdsBalance;
			_membre.m_strNomMembre = "mWD_bArticlePdsBalance";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bArticlePdsBalance";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 58:
			_membre.m_refMembre = mWD_bArticlePriceAsk;
			_membre.m_strNomMembre = "mWD_bArticlePriceAsk";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bArticlePriceAsk";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 59:
			_membre.m_refMembre = mWD_bArticleStocker;
			_membre.m_strNomMembre = "mWD_bArticleStocker";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bArticleStocker";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 60:
			_membre.m_refMembre = mWD_rArticleStock;
			_membre.m_strNomMembre = "mWD_rArticleStock";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "rArticleStock";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 61:
			_membre.m_refMembre = mWD_rArticleStkMini;
			_membre.m_strNomMembre = "mWD_rArticleStkMini";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "rArticleStkMini";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 62:
			_membre.m_refMembre = mWD_rArticleOrderSuppl;
			_membre.m_strNomMembre = "mWD_rArticleOrderSuppl";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "rArticleOrderSuppl";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 63:
			_membre.m_refMembre = mWD_rArticleOrderCust;
			_membre.m_strNomMembre = "mWD_rArticleOrderCust";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "rArticleOrderCust";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 64:
			_membre.m_refMembre = mWD_iIdFamilleArticle;
			_membre.m_strNomMembre = "mWD_iIdFamilleArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdFamilleArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 65:
			_membre.m_refMembre = mWD_iIdPlaceArticle;
			_membre.m_strNomMembre = "mWD_iIdPlaceArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdPlaceArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 66:
			_membre.m_refMembre = mWD_iIdPlaceBisArticle;
			_membre.m_strNomMembre = "mWD_iIdPlaceBisArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdPlaceBisArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 67:
			_membre.m_refMembre = mWD_iIdPlaceFamille;
			_membre.m_strNomMembre = "mWD_iIdPlaceFamille";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdPlaceFamille";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 68:
			_membre.m_refMembre = mWD_iIdPlaceGroupe;
			_membre.m_strNomMembre = "mWD_iIdPlaceGroupe";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdPlaceGroupe";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 69:
			_membre.m_refMembre = mWD_iIdTvaArticle;
			_membre.m_strNomMembre = "mWD_iIdTvaArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdTvaArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 70:
			_membre.m_refMembre = mWD_bArticleFixedTax;
			_membre.m_strNomMembre = "mWD_bArticleFixedTax";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bArticleFixedTax";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 71:
			_membre.m_refMembre = mWD_sArticleConsigne;
			_membre.m_strNomMembre = "mWD_sArticleConsigne";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sArticleConsigne";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 72:
			_membre.m_refMembre = mWD_iEtatLine;
			_membre.m_strNomMembre = "mWD_iEtatLine";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iEtatLine";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 73:
			_membre.m_refMembre = mWD_iFidelUsePoint;
			_membre.m_strNomMembre = "mWD_iFidelUsePoint";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iFidelUsePoint";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 74:
			_membre.m_refMembre = mWD_iIdFidelCad;
			_membre.m_strNomMembre = "mWD_iIdFidelCad";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iIdFidelCad";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		case 75:
			// The private error text is still exposed as member 75 and flagged serializable, so it
			// travels with the other fields whenever the runtime serializes the object by member
			// index.
			_membre.m_refMembre = mWD_sMessErr;
			_membre.m_strNomMembre = "mWD_sMessErr";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sMessErr";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;
		default:
			// The offset must equal the number of cases above. With 76 own members, index 76 maps
			// to the parent's first member and index 75 stays here.
			return super.getMembreByIndex(_nIndiceMembre-76, _membre);
		}
	}
	
	/**
	 * No properties are declared in this class. Both property lookups therefore defer to the
	 * parent unchanged, and the +0 offset means there are no own properties to skip before the
	 * parent's.
	 */
	protected WDPropriete getProprieteByName(String _strNomPropriete)
	{
		
		return super.getProprieteByName(_strNomPropriete);
	}
	
	protected WDPropriete getProprieteByIndex(int _nIndicePropriete)
	{
		
		return super.getProprieteByIndex(_nIndicePropriete+0);
	}
	
	public int getModeContexteHF()
	{
		return 1;
	}
	
	/**
	 * Registers the class with the runtime under the WL name claTicketLine. Nothing is declared
	 * between the start and end calls, so registration carries only the name.
	 */
	public static void init()
	{
		
		initDeclarationClasse("claTicketLine");
		
		finDeclarationClasse();
		
	}
	
	/**
	 * Empty, so instance teardown does no work here. Each method that declares a query data source
	 * cancels it within its own body.
	 */
	protected void destructeur()
	{
		
	}
	
	/**
	 * Resets every member to its default, empties both associative tables and returns true. Find
	 * and Find_FromRq call it before loading, so a reused instance keeps no values, comments or
	 * links from a previous load. On a WDException it stores the reason in sMessErr and returns
	 * false.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		
		try {
			mWD_iIdLgTicket.setValeur(0);
			mWD_sTicketCode.setValeur("");
			mWD_iPostNumber.setValeur(0);
			mWD_iLigneNum.setValeur(0);
			mWD_iState.setValeur(1);
			mWD_iParentNum.setValeur(0);
			mWD_iIndRegroup.setValeur(0);
			mWD_iType.setValeur(0);
			mWD_iModeVente.setValeur(0);
			mWD_iRunningOrder.setValeur(0);
			mWD_bPrinted.setValeur(false);
			mWD_bInfo.setValeur(false);
			mWD_bSousTotal.setValeur(false);
			mWD_sLibelle.setValeur("");
			mWD_sLibCaisse.setValeur("");
			mWD_rQteVte.setValeur(0);
			mWD_mPvmTtc.setValeur(0);
			mWD_mPvmTtcOrigine.setValeur(0);
			mWD_mPvmTtcArticle.setValeur(0);
			mWD_mPriceSellingExTax.setValeur(0);
			mWD_rRemisePct.setValeur(0);
			mWD_mRemiseMt.setValeur(0);
			mWD_mAmountExTax.setValeur(0);
			mWD_mMtLigne.setValeur(0);
			mWD_mPa.setValeur(0);
			mWD_mPmPa.setValeur(0);
			mWD_iGratuit.setValeur(0);
			mWD_bArticleQtePese.setValeur(false);
			mWD_bArticleQtePerso.setValeur(false);
			mWD_sArticleSaleUnit.setValeur("");
			mWD_iDiscountType.setValeur(0);
			mWD_bExcludingSales.setValeur(false);
			mWD_sDataOrigin.setValeur("In");
			mWD_sArticleCode.setValeur("");
			mWD_sTaxCode.setValeur("");
			mWD_rTaxRate.setValeur(0);
			mWD_sTariffCode.setValeur("");
			mWD_iProfitCode.setValeur(0);
			mWD_iDeliveryState.setValeur(0);
			mWD_bPaymentRestaurant.setValeur(false);
			mWD_sLoginCode.setValeur("");
			mWD_sLoginName.setValeur("");
			mWD_sLoginOrderCode.setValeur("");
			mWD_sLoginAffectCode.setValeur("");
			mWD_sLoginAffectName.setValeur("");
			// The date-time is reset from an empty string. It stays empty until UpdateObject fills
			// it, or until UpdateFile stamps a new line with the system date-time.
			mWD_dhCreateDate.setValeur("");
			mWD_iIdTicket.setValeur(0);
			mWD_iIdArticle.setValeur(0);
			mWD_iIdArticleParent.setValeur(0);
			mWD_iIdTva.setValeur(0);
			mWD_iIdTypePlat.setValeur(0);
			mWD_iIdPromo.setValeur(0);
			mWD_iIdLoginAffect.setValeur(0);
			// Emptying the tables matters because UpdateObjectLinked only adds or overwrites keyed
			// entries and never removes any. Without this step, a reused object would keep
			// comments or serial links from the line loaded before.
			WDAPITableau.tableauSupprimeTout(mWD_tTicketLgComment);
			WDAPITableau.tableauSupprimeTout(mWD_tItemDelivery);
			mWD_bArticleVteEntree.setValeur(false);
			mWD_iArticleType.setValeur(false);
			mWD_bArticlePdsBalance.setValeur(false);
			mWD_bArticlePriceAsk.setValeur(false);
			mWD_bArticleStocker.setValeur(false);
			mWD_rArticleStock.setValeur(0);
			mWD_rArticleStkMini.setValeur(0);
			mWD_rArticleOrderSuppl.setValeur(0);
			mWD_rArticleOrderCust.setValeur(0);
			mWD_iIdFamilleArticle.setValeur(0);
			mWD_iIdPlaceArticle.setValeur(0);
			mWD_iIdPlaceBisArticle.setValeur(0);
			mWD_iIdPlaceFamille.setValeur(0);
			mWD_iIdPlaceGroupe.setValeur(0);
			mWD_iIdTvaArticle.setValeur(0);
			mWD_bArticleFixedTax.setValeur(false);
			mWD_sArticleConsigne.setValeur("");
			mWD_iEtatLine.setValeur(0);
			mWD_iFidelUsePoint.setValeur(0);
			mWD_iIdFidelCad.setValeur(0);
			mWD_sMessErr.setValeur("");
			// The result is a boolean runtime object rather than a Java boolean, so callers in
			// this class test it with getBoolean.
			return new WDBooleen( true );
		} catch(WDException e) {
			// The message is replaced, not appended. It holds the fixed prefix followed by the
			// runtime's exception details.
			mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claTicketLine \r\n" ).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen( false );
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Returns the error text object itself, holding whatever the last failing method left,
	 * possibly several appended messages.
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
	
	/**
	 * Copies the current row of the given data source into the members, one column name per field,
	 * and then derives iIdTvaArticle. The source must already be positioned on a row: Find calls
	 * hLitPremier first, and callers of Find_FromRq pass their current row. iEtatLine, the loyalty
	 * members and both tables are not touched here.
	 */
	public WDObjet fWD_updateObject(WDObjet _wd_sdSource)
	{
		initExecMethodeClasse("UpdateObject");
		
		try {
			mWD_iIdLgTicket.setValeur(_wd_sdSource.get("TicketLineId"));
			mWD_sTicketCode.setValeur(_wd_sdSource.get("TicketCode"));
			mWD_iPostNumber.setValeur(_wd_sdSource.get("TicketLinePostNumber"));
			mWD_iLigneNum.setValeur(_wd_sdSource.get("TicketLineNumero"));
			mWD_iState.setValeur(_wd_sdSource.get("TicketLineState"));
			mWD_iParentNum.setValeur(_wd_sdSource.get("TicketLineParentNum"));
			mWD_iIndRegroup.setValeur(_wd_sdSource.get("TicketLineIndRegroup"));
			mWD_iType.setValeur(_wd_sdSource.get("TicketLineType"));
			mWD_iModeVente.setValeur(_wd_sdSource.get("TicketLineModeVente"));
			mWD_iRunningOrder.setValeur(_wd_sdSource.get("TicketLineRunningOrder"));
			mWD_bPrinted.setValeur(_wd_sdSource.get("TicketLinePrinted"));
			mWD_bInfo.setValeur(_wd_sdSource.get("TicketLineInfo"));
			mWD_bSousTotal.setValeur(_wd_sdSource.get("TicketLineSousTotal"));
			mWD_sLibelle.setValeur(_wd_sdSource.get("TicketLineLibelle"));
			mWD_sLibCaisse.setValeur(_wd_sdSource.get("TicketLineLibelleCaisse"));
			mWD_rQteVte.setValeur(_wd_sdSource.get("TicketLineQteVte"));
			mWD_mPvmTtc.setValeur(_wd_sdSource.get("TicketLinePvmTtc"));
			mWD_mPvmTtcOrigine.setValeur(_wd_sdSource.get("TicketLinePvmTtcOrigine"));
			mWD_mPvmTtcArticle.setValeur(_wd_sdSource.get("TicketLinePvmTtcArticle"));
			mWD_mPriceSellingExTax.setValeur(_wd_sdSource.get("TicketLinePriceSellingExTax"));
			mWD_rRemisePct.setValeur(_wd_sdSource.get("TicketLineRemisePct"));
			mWD_mRemiseMt.setValeur(_wd_sdSource.get("TicketLineRemiseMt"));
			mWD_mAmountExTax.setValeur(_wd_sdSource.get("TicketLineAmountExTax"));
			mWD_mMtLigne.setValeur(_wd_sdSource.get("TicketLineMontantLigne"));
			mWD_mPa.setValeur(_wd_sdSource.get("TicketLinePrixAchat"));
			mWD_mPmPa.setValeur(_wd_sdSource.get("TicketLinePmPa"));
			mWD_iGratuit.setValeur(_wd_sdSource.get("TicketLineGratuit"));
			mWD_bArticleQtePese.setValeur(_wd_sdSource.get("TicketLineQtePese"));
			mWD_bArticleQtePerso.setValeur(_wd_sdSource.get("TicketLineQtePerso"));
			mWD_sArticleSaleUnit.setValeur(_wd_sdSource.get("TicketLineSaleUnit"));
			mWD_iDiscountType.setValeur(_wd_sdSource.get("TicketLineDiscountType"));
			mWD_bExcludingSales.setValeur(_wd_sdSource.get("TicketLineExcludingSales"));
			mWD_sDataOrigin.setValeur(_wd_sdSource.get("TicketLineDataOrigin"));
			// From here on, several columns have no TicketLine prefix. The row handed in must
			// therefore also carry article, tax, tariff, login and location data under exactly
			// these names.
			mWD_sArticleCode.setValeur(_wd_sdSource.get("ArticleCode"));
			mWD_sTaxCode.setValeur(_wd_sdSource.get("TaxCode"));
			mWD_rTaxRate.setValeur(_wd_sdSource.get("TaxRate"));
			mWD_sTariffCode.setValeur(_wd_sdSource.get("TariffCode"));
			mWD_iProfitCode.setValeur(_wd_sdSource.get("TicketLineProfitCode"));
			mWD_iDeliveryState.setValeur(_wd_sdSource.get("TicketLineDeliveryState"));
			mWD_bPaymentRestaurant.setValeur(_wd_sdSource.get("TicketLinePaymentRestaurant"));
			mWD_sLoginCode.setValeur(_wd_sdSource.get("LoginCode"));
			mWD_sLoginName.setValeur(_wd_sdSource.get("LoginName"));
			mWD_sLoginOrderCode.setValeur(_wd_sdSource.get("LoginOrderCode"));
			mWD_sLoginAffectCode.setValeur(_wd_sdSource.get("LoginAffectCode"));
			mWD_sLoginAffectName.setValeur(_wd_sdSource.get("LoginAffectName"));
			mWD_dhCreateDate.setValeur(_wd_sdSource.get("TicketLineCreateDate"));
			mWD_iIdTicket.setValeur(_wd_sdSource.get("TicketId"));
			mWD_iIdArticle.setValeur(_wd_sdSource.get("ArticleId"));
			mWD_iIdTva.setValeur(_wd_sdSource.get("TvaId"));
			mWD_iIdArticleParent.setValeur(_wd_sdSource.get("ArticleParentId"));
			mWD_iIdPromo.setValeur(_wd_sdSource.get("PromoId"));
			mWD_iIdTypePlat.setValeur(_wd_sdSource.get("TypePlatId"));
			mWD_iIdLoginAffect.setValeur(_wd_sdSource.get("LoginAffectId"));
			mWD_bArticleVteEntree.setValeur(_wd_sdSource.get("ArticleBilletEntree"));
			mWD_iArticleType.setValeur(_wd_sdSource.get("ArticleType"));
			mWD_bArticlePdsBalance.setValeur(_wd_sdSource.get("ArticlePoidsPese"));
			mWD_bArticlePriceAsk.setValeur(_wd_sdSource.get("ArticlePriceAsk"));
			mWD_bArticleStocker.setValeur(_wd_sdSource.get("ArticleGereStock"));
			mWD_rArticleStock.setValeur(_wd_sdSource.get("ArticleStockQte"));
			mWD_rArticleStkMini.setValeur(_wd_sdSource.get("ArticleStockMini"));
			mWD_rArticleOrderSuppl.setValeur(_wd_sdSource.get("ArticleSupplOrderQty"));
			mWD_rArticleOrderCust.setValeur(_wd_sdSource.get("ArticleCustOrderQty"));
			mWD_iIdFamilleArticle.setValeur(_wd_sdSource.get("ArticleFamilleId"));
			mWD_iIdPlaceArticle.setValeur(_wd_sdSource.get("PlaceArticleId"));
			mWD_iIdPlaceBisArticle.setValeur(_wd_sdSource.get("PlaceArticleBisId"));
			mWD_iIdPlaceFamille.setValeur(_wd_sdSource.get("PlaceFamilleId"));
			mWD_iIdPlaceGroupe.setValeur(_wd_sdSource.get("PlaceGroupeId"));
			mWD_bArticleFixedTax.setValeur(_wd_sdSource.get("ArticleFixedTax"));
			mWD_sArticleConsigne.setValeur(_wd_sdSource.get("ArticleConsigne"));
			// Default mapping: the article's tax id equals the line's own tax id. It keeps this
			// value unless the block below finds a matching parameter record.
			mWD_iIdTvaArticle.setValeur(mWD_iIdTva);
			// Remapping runs only for lines without fixed tax whose sale mode differs from the
			// numeric value of the TICKET/CHOIX_RESTAURATION parameter, read with 1 as the
			// default. With the parameter at its default, iModeVente 2 runs the block. iModeVente
			// 1 skips it, so iIdTvaArticle keeps iIdTva.
			if( (mWD_bArticleFixedTax.getBoolean() == false) && mWD_iModeVente.opDiff(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"),new WDChaineU("CHOIX_RESTAURATION"),new WDEntier4(1)))) )
			{
				// Positions the param file on the first record whose composite section/key matches
				// the pair TICKET and TVA. The loop below walks the following records for as long
				// as hTrouve still reports a match.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("param"),WDAPIHF.getRubriqueSansCasseNiAccent("pa_sectioncle"),new WDSerie(new WDObjet[]{new WDChaineU("TICKET"),new WDChaineU("TVA")}));
				while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("param")).getBoolean()){
					// A record matches when the numeric value of its pa_val equals the line's tax
					// id. The first match wins, and break ends the loop.
					if((WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_val"))).opEgal(mWD_iIdTva))
					{
						// The target tax id is what remains of pa_cle after the texts TVA and
						// CORRESPOND are removed, read as a number; a key such as TVA3CORRESPOND
						// yields 3. If no record matches, iIdTvaArticle keeps the default set
						// above.
						mWD_iIdTvaArticle.setValeur(WDAPIChaine.val(WDAPIChaine.remplace(WDAPIChaine.remplace(WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_cle"),new WDChaineU("TVA"),new WDChaineU("")),new WDChaineU("CORRESPOND"),new WDChaineU(""))));
						break;
					}
					else {
						// Advancing on the same composite key keeps the walk inside the searched
						// pair. hTrouve then tells the while test whether the newly read record
						// still matches.
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("param"),WDAPIHF.getRubriqueSansCasseNiAccent("pa_sectioncle"));
					}
				}
			}
			return new WDBooleen( true );
		} catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claTicketLine \r\n" ).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen( false );
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Loads the object from a row that another method is already iterating. It resets every member
	 * with InitObject and then copies the row with UpdateObject, so members the row does not feed
	 * keep their defaults and both tables start empty. It never moves, declares or cancels the
	 * source; the caller keeps control of the read loop.
	 */
	public WDObjet fWD_find_FromRq(WDObjet _wd_sdSource)
	{
		initExecMethodeClasse("Find_FromRq");
		
		try {
			if( fWD_initObject().getBoolean() == false )
			{
				return new WDBooleen( false );
			}
			if( fWD_updateObject(_wd_sdSource).getBoolean() == false )
			{
				return new WDBooleen( false );
			}
			
			
			return new WDBooleen( true );
		} catch(WDException e) {
			// The exception details come first, then any text already in sMessErr, so an earlier
			// message is kept at the end instead of being lost.
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTicketLine\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			return new WDBooleen( false );
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Reads one ticket line by its key and, when the second argument is true, also loads its
	 * comments, serial links and loyalty points. It returns false with a message when the query
	 * fails, when no row comes back, or when either load step fails. The query text comes from a
	 * GWDCclaTicketLineTrt instance after its id member is set.
	 */
	public WDObjet fWD_find(WDObjet _iIdLgTicket, WDObjet _bLinkedObj)
	{
		initExecMethodeClasse("Find");
		
		try {
			WDObjet _wd_sdSource = new WDSourceDonnees();
			_iIdLgTicket = WDParametre.traiterParametre(_iIdLgTicket, 1, true, 8);
			_bLinkedObj = WDParametre.traiterParametre(_bLinkedObj, 2, true, 1);
			try {
				// A new query helper is created for each call. The data source then gets the name
				// sdSource and a new GUID as its value before the query runs.
				WDObjet _wd_tckLineTrtWD = new WDInstance(new GWDCclaTicketLineTrt());
				
				((WDSourceDonnees)_wd_sdSource).setNomSource("sdSource");
				((WDSourceDonnees)_wd_sdSource).setValeur(WDAPIDiversSTD.donneGUID(0));
				// Resetting before the query means a failed lookup leaves the object at its
				// defaults, not half-filled with a previous line.
				if( fWD_initObject().getBoolean() == false )
				{
					return new WDBooleen( false );
				}
				
				// -> Lecture de la ligne de ticket par son identifiant.
				_wd_tckLineTrtWD.checkType(GWDCclaTicketLineTrt.class).mWD_iRqIdTicketLine.setValeur(_iIdLgTicket);
				// The helper's id member is set before its SQL text is requested, because the text
				// is read only at this point. On failure the message is replaced with the HF error
				// details.
				if( !WDAPIHF.hExecuteRequeteSQL(_wd_sdSource,_wd_tckLineTrtWD.checkType(GWDCclaTicketLineTrt.class).fWD_get_sRqTicketLineText()).getBoolean() )
				{
					mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une ligne de ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen( false );
				}
				WDAPIHF.hLitPremier(_wd_sdSource);
				// hEnDehors right after hLitPremier means the query returned no row, so the id is
				// unknown. The declaration is cancelled before false is returned.
				if( WDAPIHF.hEnDehors(_wd_sdSource).getBoolean() )
				{
					mWD_sMessErr.setValeur(new WDChaineU("Ligne de ticket inconnue : ").opPlus(_iIdLgTicket).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
					WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
					return new WDBooleen( false );
				}
				// A failure in UpdateObject has already written its reason to sMessErr. The source
				// is cancelled and false returned without adding more text.
				if( fWD_updateObject(_wd_sdSource).getBoolean() == false )
				{
					WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
					return new WDBooleen( false );
				}
				// The row has been copied, so the query result is released before the optional
				// linked load, which runs its own queries on its own data source.
				WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
				
				// -> Chargement des objets liés si demandé.
				if( _bLinkedObj.getBoolean() && !fWD_updateObjectLinked().getBoolean() )
				{
					return new WDBooleen( false );
				}
				
				return new WDBooleen( true );
			} catch(WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claTicketLine \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Loads the line's comments and serial-number links into the two associative tables, plus
	 * loyalty points and gift id when iGratuit is 3. It needs mWD_iIdLgTicket, mWD_iIdTicket and
	 * mWD_iLigneNum already set, as Find does through UpdateObject. Entries are added or
	 * overwritten by key and never removed here.
	 */
	public WDObjet fWD_updateObjectLinked()
	{
		initExecMethodeClasse("UpdateObjectLinked");
		
		try {
			WDObjet _wd_iIdLgTicketComment = WDVarNonAllouee.ref;
			WDObjet _wd_iIdItemDelivery = WDVarNonAllouee.ref;
			WDObjet _wd_lsRefItem = WDVarNonAllouee.ref;
			WDObjet _wd_dtItem = WDVarNonAllouee.ref;
			// One data source serves both queries in turn. Each result is cancelled before the
			// next hExecuteRequeteSQL reuses the same source.
			WDObjet _wd_sdSource = new WDSourceDonnees();
			try {
				WDObjet _wd_tckLGCommentWD = new WDInstance(new GWDCclaTicketLGComment());
				WDObjet _wd_tckLGCommentTrtWD = new WDInstance(new GWDCclaTicketLGCommentTrt());
				WDObjet _wd_itemDeliveryWD = new WDInstance(new GWDCclaItemDelivery());
				WDObjet _wd_itemDeliveryTrtWD = new WDInstance(new GWDCclaItemDeliveryTrt());
			
				// -> Récupération des commentaires de la ligne de ticket.
				((WDSourceDonnees)_wd_sdSource).setNomSource("sdSource");
				((WDSourceDonnees)_wd_sdSource).setValeur(WDAPIDiversSTD.donneGUID(0));
				_wd_tckLGCommentTrtWD.checkType(GWDCclaTicketLGCommentTrt.class).mWD_iIdLgTicket.setValeur(mWD_iIdLgTicket);
				if( !WDAPIHF.hExecuteRequeteSQL(_wd_sdSource,_wd_tckLGCommentTrtWD.checkType(GWDCclaTicketLGCommentTrt.class).fWD_get_sRqTckLGCommentText()).getBoolean() )
				{
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de sélection des commentaires de la ligne de ticket\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n") ));
					return new WDBooleen( false );
				}
				WDAPIHF.hLitPremier(_wd_sdSource);
				// Each row is loaded into one shared comment instance. If a load fails, that
				// comment's message is appended, the source is cancelled and the method stops with
				// false.
				while( !WDAPIHF.hEnDehors(_wd_sdSource).getBoolean() )
				{
					if( !_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_find_FromRq(_wd_sdSource).getBoolean() )
					{
						mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_get_MessageErreur()) );
						WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
						return new WDBooleen( false );
					}				
					// -> Mise à jour du tableau contenant les commentaires.
					_wd_iIdLgTicketComment = mWD_tTicketLgComment.get(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentType.opPlus("\t").opPlus(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire).opPlus("\t").opPlus(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup));
					_wd_iIdLgTicketComment.setValeur( _wd_tckLGCommentWD );
					
					WDAPIHF.hLitSuivant(_wd_sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
				
				// ************************************************************************************
				
				// -> Récupération des numéros de série présents sur la ligne ticket.				
				_wd_itemDeliveryTrtWD.checkType(GWDCclaItemDeliveryTrt.class).mWD_iRqIdLgTicket.setValeur(mWD_iIdLgTicket);
				if( !WDAPIHF.hExecuteRequeteSQL(_wd_sdSource,_wd_itemDeliveryTrtWD.checkType(GWDCclaItemDeliveryTrt.class).fWD_get_sRqItemDeliveryTexte()).getBoolean() )
				{
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de sélection des livraisons de numéros de série\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n") ));
					return new WDBooleen( false );
				}
				WDAPIHF.hLitPremier(_wd_sdSource);
				while( !WDAPIHF.hEnDehors(_wd_sdSource).getBoolean() )
				{
					if( !_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).fWD_find_FromRq(_wd_sdSource).getBoolean() )
					{
						mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).fWD_get_sMessErr()) );
						WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
						return new WDBooleen( false );
					}					
					// -> Mise à jour du tableau contenant les liens après livraison sur num de série.
					_wd_iIdItemDelivery = mWD_tItemDelivery.get(mWD_iIdTicket.opPlus("\t").opPlus(mWD_iLigneNum).opPlus("\t").opPlus(_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).mWD_iIdItem));
					_wd_iIdItemDelivery.setValeur( _wd_itemDeliveryWD );
					
					WDAPIHF.hLitSuivant(_wd_sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
				
				// ************************************************************************************
				
				
				// -> Récupération des points de fidélisation si la ligne concerne un avantage de fidélisation.
				if(mWD_iGratuit.opEgal(3))
				{
					// -> On récupère l'id des points de fidélisation attribués pour l'avantage sur la ligne ticket 
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),mWD_iIdLgTicket);
					// fidelcl is searched by line id. The points and gift id are copied only when
					// a record exists; otherwise both keep their current values, which are 0 after
					// InitObject.
					if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcl")).getBoolean() )
					{
						// -> S'il y a un lien alors on récupère les points utilisés et le lien vers le cadeau de fidelisation (fichier fidelcad). 
						mWD_iFidelUsePoint.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"));
						mWD_iIdFidelCad.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("idfidelcad"));
					}
				}
				
				return new WDBooleen( true );
			} catch(WDException e) {
				// The catch also cancels the data source, since an exception can leave either
				// query result declared. The earlier message is appended after the exception
				// details.
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateObjectLinked de la classe claTicketLine\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Stores the line in lgticket and then its dependent records. A new line (id 0) is stamped
	 * with post number, creation date and login from global objects. For an existing line,
	 * obsolete comments and serial links are removed first and the stored version's stock effect
	 * is undone. After hAjoute or hModifie come the loyalty gift (when iGratuit is 3), every
	 * comment and delivery link, and finally the stock movement. The method returns false at the
	 * first failing step.
	 */
	public WDObjet fWD_updateFile(WDObjet _iMode, WDObjet _sDossier, WDObjet _dDateDossier, WDObjet _iImpactMode, WDObjet _sDateDossierImpact, WDObjet _sDossierImpact, WDObjet _iIdClient, WDObjet _dDateTime)
	{
		initExecMethodeClasse("UpdateFile");
		
		try {
			// Holds a saved ticketlgcomment file position during the comment loop, so the
			// existence lookup can be undone afterwards.
			WDObjet _wd_nPosition = new WDEntier4();
			_iMode = WDParametre.traiterParametre(_iMode, 1, false, 8);
			_sDossier = WDParametre.traiterParametre(_sDossier, 2, false, 26);
			_dDateDossier = WDParametre.traiterParametre(_dDateDossier, 3, false, 26);
			_iImpactMode = WDParametre.traiterParametre(_iImpactMode, 4, false, 8);
			_sDateDossierImpact = WDParametre.traiterParametre(_sDateDossierImpact, 5, false, 26);
			_sDossierImpact = WDParametre.traiterParametre(_sDossierImpact, 6, false, 26);
			_iIdClient = WDParametre.traiterParametre(_iIdClient, 7, false, 8);
			_dDateTime = WDParametre.traiterParametre(_dDateTime, 8, false, 24);
			try {
				
				// Browse variable for the comment table loop; each iteration binds it to one
				// element of the table.
				WDObjet _wd_tktLGCommentWD = new WDInstance(new GWDCclaTicketLGComment());
				
				// A zero id selects the create path. Any other id must exist in lgticket, or the
				// call fails with an appended message.
				if( mWD_iIdLgTicket.opEgal(0) )
				{
					// -> Création d'une ligne de ticket.					
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
					// The post number is taken from the global licence-control object and replaces
					// whatever the member held before.
					mWD_iPostNumber.setValeur(GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber);
					mWD_dhCreateDate.setValeur(WDAPIDate.dateHeureSys());
					mWD_sLoginCode.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Code);
					// The login name is surname, a space and first name, each trimmed, and the
					// whole result trimmed again. "AB " and " CD" give "AB CD", and an empty first
					// name leaves just "AB" with no trailing space.
					mWD_sLoginName.setValeur(WDAPIChaine.sansEspace(new WDChaineU("").opPlus(WDAPIChaine.sansEspace(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Nom)).opPlus(" ").opPlus(WDAPIChaine.sansEspace(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Prenom))));
				}
				else
				{
					// -> Modification d'une ligne de ticket.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),mWD_iIdLgTicket);
					// hLitRecherchePremier loads the stored record into the lgticket buffer.
					// DeleteImpact reads the old values left there, so this read must happen
					// before any field is overwritten.
					if( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() )
					{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La ligne de ticket n'existe pas : ").opPlus(mWD_iIdLgTicket).opPlus("\r\n")));
						return new WDBooleen( false );
					}
					
					// With false, only comment and serial-link rows that are no longer in the
					// in-memory tables are deleted. Rows still present are kept and rewritten by
					// the loops further down.
					if(!fWD_deleteObjectLinked(new WDBooleen(false)).getBoolean())
					{
						return new WDBooleen( false );
					}
					
					// Undoes the stock effect of the stored line using the impact mode and the two
					// impact arguments; the false flag leaves any supplier order link alone. It
					// reads the old article and quantity from the lgticket buffer, so calling it
					// after the field assignments below would reverse the new quantity instead of
					// the old one.
					if(!fWD_deleteImpact(_iImpactMode,_sDateDossierImpact,_sDossierImpact,new WDBooleen(false)).getBoolean())
					{
						return new WDBooleen( false );
					}					
				}
				
				// -> Enregistrement des données dans le fichier des lignes de tickets.
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("ti_code").setValeur(mWD_sTicketCode);
				// Every member is copied into the buffer before the write, which on the update
				// path overwrites the old values loaded above. Columns not assigned here,
				// idlgticket included, keep what hRaz or the loaded record put there.
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("postnumber").setValeur(mWD_iPostNumber);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_num").setValeur(mWD_iLigneNum);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("state").setValeur(mWD_iState);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").setValeur(mWD_iParentNum);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("indregroup").setValeur(mWD_iIndRegroup);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").setValeur(mWD_iType);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("modevente").setValeur(mWD_iModeVente);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("runningorder").setValeur(mWD_iRunningOrder);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("printed").setValeur(mWD_bPrinted);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").setValeur(mWD_bInfo);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").setValeur(mWD_bSousTotal);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libelle").setValeur(mWD_sLibelle);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libcaisse").setValeur(mWD_sLibCaisse);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").setValeur(mWD_rQteVte);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc").setValeur(mWD_mPvmTtc);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttcorigine").setValeur(mWD_mPvmTtcOrigine);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttcarticle").setValeur(mWD_mPvmTtcArticle);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("pricesellingextax").setValeur(mWD_mPriceSellingExTax);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").setValeur(mWD_rRemisePct);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").setValeur(mWD_mRemiseMt);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("amountextax").setValeur(mWD_mAmountExTax);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").setValeur(mWD_mMtLigne);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pa").setValeur(mWD_mPa);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pmpa").setValeur(mWD_mPmPa);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_gratuit").setValeur(mWD_iGratuit);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").setValeur(mWD_bArticleQtePese);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqteperso").setValeur(mWD_bArticleQtePerso);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articlesaleunit").setValeur(mWD_sArticleSaleUnit);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").setValeur(mWD_iDiscountType);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("excludingsales").setValeur(mWD_bExcludingSales);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("dataorigin").setValeur(mWD_sDataOrigin);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articlecode").setValeur(mWD_sArticleCode);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode").setValeur(mWD_sTaxCode);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxrate").setValeur(mWD_rTaxRate);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("tariffcode").setValeur(mWD_sTariffCode);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("deliverystate").setValeur(mWD_iDeliveryState);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("paymentrestaurant").setValeur(mWD_bPaymentRestaurant);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("profitcode").setValeur(mWD_iProfitCode);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("logincode").setValeur(mWD_sLoginCode);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("loginname").setValeur(mWD_sLoginName);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("loginordercode").setValeur(mWD_sLoginOrderCode);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("loginaffectcode").setValeur(mWD_sLoginAffectCode);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("loginaffectname").setValeur(mWD_sLoginAffectName);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("createdate").setValeur(mWD_dhCreateDate);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket").setValeur(mWD_iIdTicket);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").setValeur(mWD_iIdTva);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").setValeur(mWD_iIdArticleParent);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idpromo").setValeur(mWD_iIdPromo);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idplattype").setValeur(mWD_iIdTypePlat);
				WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idloginaffect").setValeur(mWD_iIdLoginAffect);
				
				// The same zero-id test picks hAjoute for a new line and hModifie for an existing
				// one. Nothing between the two tests changes the id.
				if( mWD_iIdLgTicket.opEgal(0) )
				{
					// hAjoute reports failure through ErreurDetectee rather than an exception. The
					// message then shows id 0, because the key has not been read back yet.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
					if( WDObjet.ErreurDetectee.getBoolean() )
					{
						mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible de la ligne de ticket : ").opPlus(mWD_iIdLgTicket).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n") ));
						return new WDBooleen( false );
					}
					// The key assigned by the file must be read back before the loyalty, comment
					// and delivery steps, since each of them stores this id as its link to the
					// line.
					mWD_iIdLgTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"));
				}
				else
				{
					// hModifie writes over the record loaded by the search earlier, which is still
					// the current lgticket record.
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
					if( WDObjet.ErreurDetectee.getBoolean() )
					{
						mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Modification  impossible de la ligne de ticket : ").opPlus(mWD_iIdLgTicket).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n") ));
						return new WDBooleen( false );
					}
				}
				
				// -> Gestion du cadeau de fidelité si la ligne ticket concerne un avantage.
				if( mWD_iGratuit.opEgal(3))
				{
					// The gift must still exist in fidelcad, because its idfidelcad and idfidel
					// values are copied into the new fidelcl record. A missing gift stops the save
					// with false.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"),WDAPIHF.getRubriqueSansCasseNiAccent("idfidelcad"), mWD_iIdFidelCad);
					{
						if( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean() )
						{
							mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Le cadeau de fidélisation n'existe plus pour la ligne de ticket : ").opPlus(mWD_iIdLgTicket).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n") ));
							return new WDBooleen( false );
						}						
						
						// Clears the fidelcl buffer so the link record is built from scratch. Each
						// call that reaches this point adds one fidelcl record.
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"));
						
						// Points are always stored as a negative number, whatever the member's
						// sign: 50 and -50 both give -50 in fc_pointnb. The client's
						// fidelityusepoint grows by 50 below.
						WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").setValeur(WDAPIMath.abs(mWD_iFidelUsePoint).opMult(-1));
						WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("idclient").setValeur(_iIdClient);
						WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("idfidelcad").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidelcad").getRubriqueSansCasseNiAccent("idfidelcad"));
						WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("idfidel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidelcad").getRubriqueSansCasseNiAccent("idfidel"));
						WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("idticket").setValeur(mWD_iIdTicket);
						WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("idlgticket").setValeur(mWD_iIdLgTicket);
						
						// -> Ajout d'un lien sur des points de fidélisation.
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"));
						if( WDObjet.ErreurDetectee.getBoolean() )
						{
							mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible des fidélisations de la ligne ticket\r\n").opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen( false );
						}						
						
						// Positionne le compteur de points sur le compte client. 
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), _iIdClient);
						{
							// A missing client is not treated as an error here. The points record
							// stays added, and only the client counter is left unchanged.
							if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() )
							{
								WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityusepoint").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityusepoint").opPlus(WDAPIMath.abs(mWD_iFidelUsePoint)));
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("client"));
								// After hModifie, only lock, duplicate and integrity errors count
								// as failure. The non-short-circuit | means all three error
								// functions are called.
								if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean() )
								{
									mWD_sMessErr.setValeur(new WDChaineU("Modification impossible des cumuls clients\r\n").opPlus(WDAPIHF.hErreurInfo()));
									return new WDBooleen( false );
								}
							}
						}
					}
				}
				
				// -> Enregistrement des commentaires de la ligne de tickets.
				{
					IWDParcours parcoursSF = null;
					try{
						// Browses the comment table, binding each element in turn to the browse
						// variable. The finally block ends the browse even when the loop returns
						// early.
						parcoursSF = WDParcoursFactory.pourTout(mWD_tTicketLgComment, _wd_tktLGCommentWD,null,null,null,0,2);
						while( parcoursSF.testParcours() )
						{
							// Si l'id n'est pas 0 alors on recherche si le commentaire se trouve en base...
							if( parcoursSF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdTicketLGComment.opDiff(0) )
							{
								// A comment with a non-zero id is checked against ticketlgcomment.
								// The file position is saved first and restored after the lookup;
								// an id that is not found is reset to 0 before the comment is
								// written.
								_wd_nPosition.setValeur( WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")));							
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketlgcomment"), parcoursSF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdTicketLGComment);
								if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
								{
									// Si on ne le trouve pas, l'id est remis à 0.
									parcoursSF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdTicketLGComment.setValeur(0) ;
								}
								WDAPIHF.hRetourPosition(_wd_nPosition.getInt());
							}
							// Each comment is linked to this line's id, which for a new line is
							// the key just read back after hAjoute. The comment's own UpdateFile
							// then writes it, and its failure text is appended here.
							parcoursSF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdLGTicket.setValeur(mWD_iIdLgTicket);
							if( !parcoursSF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).fWD_updateFile().getBoolean()){
								mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(parcoursSF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).fWD_get_MessageErreur().opPlus("\r\n")));
								return new WDBooleen( false );
							}
						}
					} 
					finally {
						if(parcoursSF != null) {
							parcoursSF.finParcours();
						}
					}
				}
				
				// -> Enregistrement des liens sur numéro de série liés à la ligne ticket.
				{
					IWDParcours parcoursSF = null;
					try{
						// The browse variable is created from the table itself, so it has the
						// element type of the delivery table.
						WDObjet _wd_itemDeliveryWD = WDParcoursFactory.creerVariableParcours(mWD_tItemDelivery);
						parcoursSF = WDParcoursFactory.pourTout(mWD_tItemDelivery, _wd_itemDeliveryWD,null,null, null,0, 2);
						while( parcoursSF.testParcours() )
						{
							// Each link receives this line's id and the customer id passed in
							// before it is written.
							parcoursSF.getVariableParcours().checkType(GWDCclaItemDelivery.class).mWD_iIdLgTicket.setValeur(mWD_iIdLgTicket);
							parcoursSF.getVariableParcours().checkType(GWDCclaItemDelivery.class).mWD_iIdClient.setValeur(_iIdClient);
							// The link's ticket date is the folder date when its date part is
							// non-zero. A folder date whose date part reads as 0 falls back to
							// _dDateTime.
							if( WDAPIChaine.val(_dDateDossier.getProp(EWDPropriete.PROP_PARTIEDATE)).opEgal(0) )
							{
								parcoursSF.getVariableParcours().checkType(GWDCclaItemDelivery.class).mWD_dTicketDate.setValeur(_dDateTime);
							}
							else
							{
								parcoursSF.getVariableParcours().checkType(GWDCclaItemDelivery.class).mWD_dTicketDate.setValeur(_dDateDossier);
							}
							
							// The sold quantity, read as a number, is passed to the link's
							// UpdateFile. A failure there stops the loop and appends that link's
							// message.
							if( !parcoursSF.getVariableParcours().checkType(GWDCclaItemDelivery.class).fWD_updateFile(WDAPIChaine.val(mWD_rQteVte)).getBoolean()){
								mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(parcoursSF.getVariableParcours().checkType(GWDCclaItemDelivery.class).fWD_get_sMessErr().opPlus("\r\n")));
								return new WDBooleen( false );
							}							
						}
					} 
					finally {
						if(parcoursSF != null) {
							parcoursSF.finParcours();
						}
					}
				}
				
				
				// -> Mise à jour des stocks de l'article
				if ((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticle").opDiff(0)) & 
					(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0)) &
					(_iMode.opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)})))
				{
					// Stock moves only for a line that names an article, has discount type 0 and
					// is saved in mode 1 or 2. The test reads idarticle, discounttype and
					// lg_qtevte from the lgticket buffer just written, not from the members.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticle"));
					if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean() )
					{						
						// Articles whose ar_stockgere flag is off are left untouched. An article
						// id with no matching article record is skipped without an error.
						if( WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockgere").getBoolean() )						 
						{						
							// A non-zero folder with a zero folder date adds the quantity to the
							// customer order quantity; otherwise the quantity is taken out of
							// physical stock. With ar_stockqte 10 and lg_qtevte 3 the else branch
							// stores 7, and a quantity of -2 would raise the stock to 12.
							if((WDAPIChaine.val(_sDossier).opDiff(0)) & (WDAPIChaine.val(_dDateDossier).opEgal(0)))
							{
								WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("customerorderquantity").setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("customerorderquantity").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte")));
							}
							else
							{
								WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockqte").setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockqte").opMoins(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte")));
							}
							
							// As with the client record, only lock, duplicate or integrity errors
							// after hModifie make the save fail, and the message then names the
							// article code.
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("article"));
							if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean() )
							{
								mWD_sMessErr.setValeur(new WDChaineU("Modification impossible des quantités en stock de l'article : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
								return new WDBooleen( false );
							}
						}
					}
				}				
				
				return new WDBooleen( true );
			} catch(WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTicketLine \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Deletes stored comment and serial-link rows of this line. With true, every stored row is
	 * deleted. With false, a stored comment is kept only if the table still has an entry under its
	 * type/comment/group key with the same ticketlgcomment id. A stored link is kept only if the
	 * table still has its ticket/line/item key. Each delete goes through the child object's own
	 * DeleteFile.
	 */
	public WDObjet fWD_deleteObjectLinked(WDObjet _bComposant)
	{
		initExecMethodeClasse("DeleteObjectLinked");
		
		try {
			
			WDVarNonAllouee _wd_iIdLgTicketComment = WDVarNonAllouee.ref;
			WDVarNonAllouee _wd_iIdItemDelivery = WDVarNonAllouee.ref;
			WDVarNonAllouee _wd_lsRefItem = WDVarNonAllouee.ref;
			WDVarNonAllouee _wd_dtItem = WDVarNonAllouee.ref;
			// One data source is reused, first for the comment query and then for the serial-link
			// query, and each result is cancelled before the next query.
			WDObjet _wd_sdSource = new WDSourceDonnees();
			// Flag holding the keep-or-delete decision; it is reassigned for every stored row
			// before the delete test below.
			WDObjet _wd_bToDelete = new WDBooleen();
			_bComposant = WDParametre.traiterParametre(_bComposant, 1, false, 1);
			try {
				WDObjet _wd_tckLGCommentWD = new WDInstance(new GWDCclaTicketLGComment());
				WDObjet _wd_tckLGCommentTrtWD = new WDInstance(new GWDCclaTicketLGCommentTrt());
				WDObjet _wd_itemDeliveryWD = new WDInstance(new GWDCclaItemDelivery());
				WDObjet _wd_itemDeliveryTrtWD = new WDInstance(new GWDCclaItemDeliveryTrt());
			
				// -> Suppression des commentaires résiduels qui ne sont pas conservés après la sauvegarde de la ligne.
				// -> Récupération des commentaires de la ligne de ticket.
				((WDSourceDonnees)_wd_sdSource).setNomSource("sdSource");
				((WDSourceDonnees)_wd_sdSource).setValeur(WDAPIDiversSTD.donneGUID(0));
				_wd_tckLGCommentTrtWD.checkType(GWDCclaTicketLGCommentTrt.class).mWD_iIdLgTicket.setValeur(mWD_iIdLgTicket);
				if( !WDAPIHF.hExecuteRequeteSQL(_wd_sdSource,_wd_tckLGCommentTrtWD.checkType(GWDCclaTicketLGCommentTrt.class).fWD_get_sRqTckLGCommentText()).getBoolean() )
				{
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de suppression des commentaires de ligne\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n") ));
					return new WDBooleen( false );
				}
				WDAPIHF.hLitPremier(_wd_sdSource);
				while( !WDAPIHF.hEnDehors(_wd_sdSource).getBoolean() )
				{
					// Each stored row is loaded into a working comment object, so its key fields
					// and id can be compared with the table and, if needed, deleted through it.
					if( !_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_find_FromRq(_wd_sdSource).getBoolean() )
					{
						mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_get_MessageErreur()) );
						WDAPIHF.hAnnuleDeclaration(_wd_sdSource);					
						return new WDBooleen( false );
					}
					
					// -> Détection de l'enregistrement à supprimer en base. L'enregistrement n'existe plus dans le tableau ou l'id
					// du tableau est différent de l'id récupéré en base.
					if(_bComposant.getBoolean()) // -> Si appel lors de la suppression de la ligne.
					{
						// On doit tout supprimer.
						_wd_bToDelete.setValeur(true);
					}
					else  // -> Appel de suppression lors de la mise à jour du fichier.
					{
						// On ne supprime que les enregistements résiduels qui correspondent à ceux qui ont été supprimés dans 
						// le tableau de la ligne de ticket.
						if( mWD_tTicketLgComment.get(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentType.opPlus("\t").opPlus(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire).opPlus("\t").opPlus(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup)).isNull() )
						{
							_wd_bToDelete.setValeur(true);
						}
						// Sinon on compare l'id de l'enregistrement dans le tableau à l'id récupéré en base.
						else
						{
							// Same key with a different id means the table holds a replacement for
							// that slot. The stored row is deleted, and the table entry is written
							// later by UpdateFile. For example, stored id 40 against a table id of
							// 0 deletes row 40.
							if(mWD_tTicketLgComment.get(
								_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentType.opPlus("\t").opPlus(
								_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire).opPlus("\t").opPlus(
								_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup
									)
								).checkType(GWDCclaTicketLGComment.class).mWD_iIdTicketLGComment.opEgal(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).mWD_iIdTicketLGComment)
							)
							{
								// Dans ce cas là on ne supprime pas l'enregistrement il est conservé.
								_wd_bToDelete.setValeur(false);
							}
							else
							{
								_wd_bToDelete.setValeur(true);
							}
						}
					}
					
					if(_wd_bToDelete.getBoolean())
					{
						// Deletion goes through the comment's own DeleteFile. A failure appends
						// its message, cancels the source and stops the method.
						if( !_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_deleteFile().getBoolean() )
						{
							mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_get_MessageErreur()) );
							WDAPIHF.hAnnuleDeclaration(_wd_sdSource);							
							return new WDBooleen( false );
						}
					}					
					
					WDAPIHF.hLitSuivant(_wd_sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
				
				// ************************************************************************************
				
				// -> Suppression de la liaison avec un numéro de série.
				_wd_itemDeliveryTrtWD.checkType(GWDCclaItemDeliveryTrt.class).mWD_iRqIdLgTicket.setValeur(mWD_iIdLgTicket);
				// The serial-link query takes the line id through the helper's member, which is
				// set just before the SQL text is read.
				if( !WDAPIHF.hExecuteRequeteSQL(_wd_sdSource,_wd_itemDeliveryTrtWD.checkType(GWDCclaItemDeliveryTrt.class).fWD_get_sRqItemDeliveryTexte()).getBoolean() )
				{
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de suppression des liens sur les numéros de série\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n") ));
					return new WDBooleen( false );
				}
				WDAPIHF.hLitPremier(_wd_sdSource);
				while( !WDAPIHF.hEnDehors(_wd_sdSource).getBoolean() )
				{
					// Each stored link is loaded into a working delivery object, whose item id
					// completes the key checked against the table.
					if( !_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).fWD_find_FromRq(_wd_sdSource).getBoolean() )
					{
						mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).fWD_get_sMessErr()) );
						WDAPIHF.hAnnuleDeclaration(_wd_sdSource);					
						return new WDBooleen( false );
					}
					
					// -> Détection de l'enregistrement à supprimer en base : l'enregistrement n'existe plus dans le tableau.
					if(_bComposant.getBoolean()) // -> Si appel lors de la suppression de la ligne.
					{
						// On doit tout supprimer.
						_wd_bToDelete.setValeur(true);
					}
					else  // -> Appel de suppression lors de la mise à jour du fichier.
					{
						// On ne supprime que les enregistements résiduels qui correspondent à ceux qui ont été supprimés dans 
						// le tableau de la ligne de ticket.
						if( mWD_tItemDelivery.get(mWD_iIdTicket.opPlus("\t").opPlus(mWD_iLigneNum).opPlus("\t").opPlus(_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).mWD_iIdItem)).isNull() )
						{
							// A missing key means the table no longer holds that item for this
							// line, so the stored link is deleted. An existing key keeps the link,
							// whatever else differs.
							_wd_bToDelete.setValeur(true);
						}						
						else
						{
							_wd_bToDelete.setValeur(false);
						}
					}					
					
					if(_wd_bToDelete.getBoolean())
					{
						if( !_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).fWD_deleteFile().getBoolean() )
						{
							mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(_wd_itemDeliveryWD.checkType(GWDCclaItemDelivery.class).fWD_get_sMessErr()) );
							WDAPIHF.hAnnuleDeclaration(_wd_sdSource);							
							return new WDBooleen( false );
						}
					}				
					
					WDAPIHF.hLitSuivant(_wd_sdSource);
				}
				
				WDAPIHF.hAnnuleDeclaration(_wd_sdSource);
				
				return new WDBooleen( true );
			} catch(WDException e) {
				// The exception details come first, followed by any message already accumulated.
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteObjectLinked de la classe claTicketLine\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Reverses the stock effect recorded in the lgticket buffer, so the caller must load the
	 * stored record first, as UpdateFile and DeleteFile do. It applies the same conditions as
	 * UpdateFile's stock step with the opposite signs. When the last argument is true, it also
	 * clears idlgticket on the supplier order line that refers to this line.
	 */
	public WDObjet fWD_deleteImpact(WDObjet _iMode, WDObjet _sDossier, WDObjet _dDate, WDObjet _bUpdateOrderSuppl)
	{
		initExecMethodeClasse("DeleteImpact");
		
		try {
			_iMode = WDParametre.traiterParametre(_iMode, 1, false, 8);
			_sDossier = WDParametre.traiterParametre(_sDossier, 2, false, 26);
			_dDate = WDParametre.traiterParametre(_dDate, 3, false, 26);
			_bUpdateOrderSuppl = WDParametre.traiterParametre(_bUpdateOrderSuppl, 4, false, 1);
			try {
				// -> Mise à jour des stocks de l'article
				if ((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticle").opDiff(0)) & 
					(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0)) &
					(_iMode.opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)})))
				{
					// The article is looked up from the buffer's idarticle. That is the stored
					// value, which differs from mWD_iIdArticle when the article was changed in
					// memory.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticle"));
					if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean() )
					{						
						if( WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockgere").getBoolean() )						 
						{						
							// Mirror of UpdateFile: a non-zero folder with a zero date takes the
							// quantity back off customerorderquantity; otherwise the quantity
							// returns to ar_stockqte. With ar_stockqte 7 and a stored lg_qtevte of
							// 3 the result is 10, undoing the earlier change from 10 to 7.
							if((WDAPIChaine.val(_sDossier).opDiff(0)) & (WDAPIChaine.val(_dDate).opEgal(0)))
							{
								WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("customerorderquantity").setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("customerorderquantity").opMoins(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte")));
							}
							else
							{
								WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockqte").setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockqte").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte")));
							}
							
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("article"));
							if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean() )
							{
								mWD_sMessErr.setValeur(new WDChaineU("Modification impossible des quantités en stock de l'article : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
								return new WDBooleen( false );
							}
						}
					}
					// Supplier order handling sits inside the article and discount conditions, so
					// it is skipped for lines without an article, with a discount type, or in
					// another mode. Get_ExistSupplierOrder leaves the matching supplorderline
					// record in the buffer, and hModifie then saves that record with idlgticket
					// set to 0.
					if(_bUpdateOrderSuppl.getBoolean() && fWD_get_ExistSupplierOrder().getBoolean()) // -> Détache la ligne de commande fournisseur liée à la ligne de ticket.
					{
						WDAPIHF.getFichierSansCasseNiAccent("supplorderline").getRubriqueSansCasseNiAccent("idlgticket").setValeur(0);
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("supplorderline"));
						
						if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean() )
						{
							mWD_sMessErr.setValeur(new WDChaineU("Modification impossible de la ligne de commande fournisseur pour la ligne de ticket ").opPlus(mWD_iLigneNum).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
							return new WDBooleen( false );
						}	
					}
				}
				
				return new WDBooleen( true );
			} catch(WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteImpact de la classe claTicketLine \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Checks a line before it is saved and returns false with every problem found listed in
	 * sMessErr. Lines with bInfo true skip all checks. An article line needs a known article, is
	 * refused when sold below cost while VENTEAPERTEOK is off, and needs as many serial links as
	 * its absolute quantity when the article's serialmanagement is 2.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		
		try {
			WDObjet _wd_mPvmNetHt = new WDMonetaire();
			WDObjet _wd_mMontantTva = new WDMonetaire();
			try {
				// Messages are cleared first, so the final emptiness test reflects only this call.
				// Checks append rather than stop, so one call can report several problems.
				mWD_sMessErr.setValeur("");
				if(!mWD_bInfo.getBoolean()) // -> Gestion de l'intégrité de la ligne article uniquement. 
				{
					if(mWD_iIdArticle.opEgal(0))
					{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus("L'article doit être renseigné\r\n"));
					}
					else
					{
						// This search both tests that the article exists and loads the record
						// whose serialmanagement is read below.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),mWD_iIdArticle);
						if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean() )
						{
							// -> Si l'article n'est pas un sous article, n'est pas de type 1, est sans remise et que le paramètre général n'autorise pas la vente à perte.
							if((mWD_iParentNum.opEgal(0))&(mWD_iType.opDiff(1))&(mWD_iDiscountType.opEgal(0))&&(!WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("ARTICLE"),new WDChaineU("VENTEAPERTEOK"),new WDChaineU("0"))).getBoolean()))
							{
								// -> On calcule le prix net remisé.
								if( mWD_rRemisePct.opDiff(0) )
								{
									// The net price is derived from the tax-inclusive price, and a
									// non-zero percentage takes precedence over the amount. With
									// 10 percent off, 20.00 gives 18.00. Without a percentage,
									// 20.00 minus a 2.50 discount amount gives 17.50. Both results
									// are rounded to two decimals.
									_wd_mPvmNetHt.setValeur(WDAPIMath.arrondi(mWD_mPvmTtc.opMult(new WDEntier4(1).opMoins( mWD_rRemisePct.opDiv(100)  ) ),2));								
								}
								else
								{
									_wd_mPvmNetHt.setValeur(WDAPIMath.arrondi(mWD_mPvmTtc.opMoins( mWD_mRemiseMt   ),2));
								}
								// Cumul des montants hors taxe pour chaque TVA de l'article.
								{
									IWDParcours parcoursSF = null;
									try{
										// Browses every arttva row of the article; each row names
										// a tax and the share of the price that tax covers.
										parcoursSF = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("arttva"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),mWD_iIdArticle,1, true);
										while( parcoursSF.testParcours() )
										{
											WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tva"),WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idtva"));
											// Each share is turned into a tax-exclusive amount and
											// added to the total. With net 18.00 and two rows, 60
											// percent at rate 20 and 40 percent at rate 5.5, the
											// parts are 18*0.6/1.2 = 9.00 and 18*0.4/1.055 = 6.82,
											// so the total is 15.82.
											_wd_mMontantTva.setValeur(_wd_mMontantTva.opPlus(WDAPIMath.arrondi(_wd_mPvmNetHt.opMult(WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_percent")).opDiv(100).opDiv(new WDEntier4(1).opPlus(WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux").opDiv(100))),2)));
										}
									}
									finally {
										if(parcoursSF != null) {
											parcoursSF.finParcours();
										}
									}
								}
								// The purchase price is compared with that tax-exclusive total:
								// 16.00 against 15.82 is refused, while 15.00 passes. An article
								// with no arttva rows leaves the total at 0, so any positive
								// purchase price is refused.
								if( mWD_mPa.opSup(_wd_mMontantTva))
								{
									mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( "Vente à perte interdite.\r\n"));
								}
							}	
							
							// -> Vérification du nombre de numéros de série
							if(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("serialmanagement").opEgal(2) && mWD_rQteVte.opDiff(0))
							{
								// The quantity's sign is ignored, so selling or returning 3 units
								// both need exactly 3 links. With only 2 links, the message asks
								// for 3 numbers and reports 2 present.
								if(WDAPIMath.abs(mWD_rQteVte).opDiff(WDAPITableau.tableauOccurrence(mWD_tItemDelivery)))
								{
									mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("Vous devez sélectionner ").opPlus(WDAPIMath.abs(mWD_rQteVte)).opPlus(" numéros de série (actuellement : ").opPlus(WDAPITableau.tableauOccurrence(mWD_tItemDelivery)).opPlus(")").opPlus("\r\n")));
								}
							}
						}
						else
						{
							// An unknown article id is reported, and the serial-number check is
							// then not made.
							mWD_sMessErr.setValeur( mWD_sMessErr.opPlus(new WDChaineU("L'article n'existe pas : ").opPlus(mWD_iIdArticle).opPlus("\r\n") ));
						}
					}
				}
				
				// Returns false whenever any text was appended; a message made only of blanks
				// counts as no problem because of the trim.
				if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
				{
					return new WDBooleen( false );
				}
				
				return new WDBooleen( true );
			} catch(WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTicketLine\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Removes the stored line and everything tied to it, in this order: stock and supplier link
	 * through DeleteImpact with true, comment and serial-link rows through DeleteObjectLinked with
	 * true, then the lgticket record. A line not found in lgticket is treated as already gone, and
	 * the method returns true.
	 */
	public WDObjet fWD_deleteFile(WDObjet _iMode, WDObjet _sDossier, WDObjet _dDossier)
	{
		initExecMethodeClasse("DeleteFile");
		
		try {
			_iMode = WDParametre.traiterParametre(_iMode, 1, false, 8);
			_sDossier = WDParametre.traiterParametre(_sDossier, 2, false, 26);
			_dDossier = WDParametre.traiterParametre(_dDossier, 3, false, 26);
			try {
				
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),mWD_iIdLgTicket);
				// The record must be found first, because DeleteImpact reads the stored article
				// and quantity from the lgticket buffer that this search loads.
				if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() )
				{
					// -> Suppression des impacts en base (stocks, mise à 0 de la ligne de commande fournisseur)
					if(!fWD_deleteImpact(_iMode,_sDossier,_dDossier,new WDBooleen(true)).getBoolean())
					{
						return new WDBooleen( false );
					}	
					
					// -> Suppression des commentaires et des liens sur numéros de série.
					if(!fWD_deleteObjectLinked(new WDBooleen(true)).getBoolean()) 
					{
						return new WDBooleen( false );
					}						
					
					// Like the other HF writes in this class, a failed hSupprime is detected
					// through ErreurDetectee rather than an exception.
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
					if( WDObjet.ErreurDetectee.getBoolean() )
					{
						mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible de la ligne de ticket").opPlus(mWD_iIdLgTicket).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen( false );
					}
				}
				
				return new WDBooleen( true );
			} catch(WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTicketLine \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Refuses deletion of a line that a supplier order line still refers to; the message gives the
	 * line number and ticket id. It only reads supplorderline and writes nothing.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		
		try {
			mWD_sMessErr.setValeur("");
			// The result of hLitRecherchePremier is used directly as the found flag. No matching
			// record means no message and a true result.
			if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("supplorderline"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),mWD_iIdLgTicket).getBoolean())
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La ligne de ticket N°").opPlus(mWD_iLigneNum).opPlus(" du ticket N°").opPlus(mWD_iIdTicket).opPlus(" est affectée à une commande fournisseur. Elle ne peut être supprimée.")));
			}			
			
			if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
			{
				return new WDBooleen( false );
			}		
			
			return new WDBooleen( true );
		} catch(WDException e) {
			mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTicketLine \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen( false );
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Builds an XML string for the line. A TCKLG node holds quantity, article code, label, costs,
	 * location, family, price, discounts, free flag, discount type and tax rate. On request, a
	 * LGCOMMENTS node receives each comment's own XML. The method returns the built text, or an
	 * empty string with the reason in sMessErr when a step fails.
	 */
	public WDObjet fWD_get_Xml(WDObjet _bWithLGComment)
	{
		initExecMethodeClasse("Get_Xml");
		
		try {
			WDObjet _wd_sJDK = new WDChaineA();
			WDObjet _wd_sXml = new WDChaineA();
			WDObjet _wd_sXmlComment = new WDChaineA();
			WDObjet _wd_sXmlItem = new WDChaineA();
			WDObjet _wd_iTNumero = WDVarNonAllouee.ref;
			_bWithLGComment = WDParametre.traiterParametre(_bWithLGComment, 1, false, 1);
			try {
				
				// These two names identify in-memory documents for the classic XML functions; each
				// document is closed with xmlTermine once used.
				_wd_sXml.setValeur("TCKLG-OBJET");
				_wd_sXmlComment.setValeur("TCKLGCOMMENT-OBJET");
				
				WDObjet _wd_tckLGCommentWD = new WDInstance(new GWDCclaTicketLGComment());
				
				// -> Initialisation du xml
				if(!WDAPIXmlClassic.xmlDocument(_wd_sXml.getString()).getBoolean())
				{
					// Failing to create the document is the only case that shows an error dialog
					// instead of writing sMessErr; the method still returns an empty string.
					WDAPIDialogue.erreur(new WDChaineU("Création impossible du document XML d'une ligne de ticket\r\n" ).opPlus(WDAPIVM.erreurInfo()).getString());
					return new WDChaineU("");
				}
				
				
				// -> Noeud de la ligne de ticket
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "TCKLG","",true);
				
				// -> Quantité vendu sur la ligne
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "QTE", WDAPINum.numeriqueVersChaine(mWD_rQteVte).getString(), false);
				
				// -> Ajout de la donnée NUMART pour identifier l'article vendu.
				if((mWD_iIdArticle.opDiff(0)))
				{
					// With a non-zero article id, a stored code is written as it is, and an empty
					// code is looked up in the article file. A line without an article, or whose
					// article record is missing, gets an empty NUMART.
					if(mWD_sArticleCode.opEgalSouple(""))
					{
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),mWD_iIdArticle);
						if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean() )
						{
							WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "NUMART", WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code").getString(), false);
						}
						else
						{
							WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "NUMART", "", false);
						}
					}
					else
					{
						WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "NUMART", WDAPINum.numeriqueVersChaine(mWD_sArticleCode).getString(), false);
					}
				}
				else
				{
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "NUMART", "", false);
				}				
				
				// -> Libellé de la ligne de ticket
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "LIBART", mWD_sLibelle.getString(), false);
				
				// -> Prix de revient moyen de l'article vendu
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "PMPA", WDAPINum.numeriqueVersChaine(mWD_mPmPa).getString(), false);
				
				// -> Prix de revient de l'article vendu
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "PA", WDAPINum.numeriqueVersChaine(mWD_mPa).getString(), false);				
				
				// -> Récupération de l'emplacement d'un article
				if(mWD_iIdPlaceArticle.opDiff(0))
				{
					// IDPLACE takes the first non-zero value among the article, family and group
					// locations, else 0. With article 0, family 8 and group 3, it writes 8.
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "IDPLACE", WDAPINum.numeriqueVersChaine(mWD_iIdPlaceArticle).getString(), false);
				}
				// -> Récupération de l'emplacement d'une famille
				else if(mWD_iIdPlaceFamille.opDiff(0))
				{
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "IDPLACE", WDAPINum.numeriqueVersChaine(mWD_iIdPlaceFamille).getString(), false);
				}
				// -> Récupération de l'emplacement d'un groupe
				else if(mWD_iIdPlaceGroupe.opDiff(0))
				{
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "IDPLACE", WDAPINum.numeriqueVersChaine(mWD_iIdPlaceGroupe).getString(), false);
				}
				else
				{
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "IDPLACE", WDAPINum.numeriqueVersChaine(new WDEntier4(0)).getString(), false);
				}
				
				// -> Récupération du deuxième emplacement d'un article.
				if(mWD_iIdPlaceBisArticle.opDiff(-1))
				{
					// IDPLACEBIS is written whenever the value differs from -1, so the default 0
					// set by InitObject is written too.
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "IDPLACEBIS", WDAPINum.numeriqueVersChaine(mWD_iIdPlaceBisArticle).getString(), false);
				}				
				
				// -> Récupération de la famille de l'article
				if(mWD_iIdFamilleArticle.opDiff(0))
				{
					// A family id that no longer exists in the famille file aborts the whole
					// export with an empty string instead of just leaving out FAM.
					if(!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("famille"),WDAPIHF.getRubriqueSansCasseNiAccent("idfamille"),mWD_iIdFamilleArticle).getBoolean())
					{ 
						mWD_sMessErr.setValeur("Impossible de trouvé la famille de l'article");
						return new WDChaineU("");
					}
					
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "FAM", WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("fa_code").getString(), false);
				}
				
				// -> Prix de vente
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "PVM", WDAPINum.numeriqueVersChaine(mWD_mPvmTtc).getString(), false);
				
				// -> Remise en pourcentage
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "REM", WDAPINum.numeriqueVersChaine(mWD_rRemisePct).getString(), false);
				
				// -> Remise en montant
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "REMMT", WDAPINum.numeriqueVersChaine(mWD_mRemiseMt).getString(), false);
				
				// -> Indicateur de gratuité de la ligne.
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "OFFERT", WDAPINum.numeriqueVersChaine(mWD_iGratuit).getString(), false);
				
				// Récupération du type de remise utilisé.
				WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "DISCOUNTTYPE", WDAPINum.numeriqueVersChaine(mWD_iDiscountType).getString(), false);
				
				// -> Indicateur de TVA
				if(mWD_iIdTva.opDiff(0))
				{
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "TVATX", WDAPINum.numeriqueVersChaine(mWD_rTaxRate).getString(), false);
				}
				else
				{
					// A line with no tax id writes the literal text NULL in place of a rate;
					// Set_Xml reads TVATX back through val.
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "TVATX", "NULL", false);
				}
				
				// ------------------------------------------------------------------------------------------
				
				// -> Récupération des commentaires
				if(_bWithLGComment.getBoolean())
				{
					WDAPIXmlClassic.xmlAjouteFils(_wd_sXml.getString(), "LGCOMMENTS","",true);
					IWDParcours parcoursBF = null;
					try{
						// Exports each element of the comment table in turn; the finally block
						// ends the browse even on the early returns inside.
						parcoursBF = WDParcoursFactory.pourTout(mWD_tTicketLgComment, _wd_tckLGCommentWD,null,null,null,0,2);
						while( parcoursBF.testParcours() )
						{
							// The comment's own Get_Xml returns its XML text. An empty result is
							// taken as failure, and the comment's message replaces sMessErr.
							_wd_sXmlItem.setValeur( parcoursBF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).fWD_get_Xml());
							if( _wd_sXmlItem.opEgalSouple("") )
							{
								mWD_sMessErr.setValeur( parcoursBF.getVariableParcours().checkType(GWDCclaTicketLGComment.class).fWD_get_MessageErreur() );
								return new WDChaineU("");
							}
							// The comment text is parsed into the temporary TCKLGCOMMENT-OBJET
							// document and inserted into the line document. The temporary document
							// is then closed, so each pass starts with a fresh one.
							if(!WDAPIXmlClassic.xmlDocument(_wd_sXmlComment.getString(), _wd_sXmlItem).getBoolean())
							{
								mWD_sMessErr.setValeur(new WDChaineU("Création impossible du document XML de la ligne de commentaire sur la ligne du ticket  ").opPlus(mWD_iLigneNum));
								return new WDChaineU("");
							}			
							if(!WDAPIXmlClassic.xmlInsereDocument(_wd_sXml.getString(), _wd_sXmlComment.getString(), 16).getBoolean())
							{
								mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible du document XML de la ligne de commentaire sur la ligne du ticket  ").opPlus(mWD_iLigneNum).opPlus(" dans le document XML du ticket").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
								return new WDChaineU("");
							}					
							WDAPIXmlClassic.xmlTermine(_wd_sXmlComment.getString());						
						}
					} 
					finally {
						if(parcoursBF != null) {
							parcoursBF.finParcours();
						}
					}
				}
				
				// The string is built while the document is still open; xmlTermine then releases
				// the document name for the next call.
				_wd_sJDK.setValeur(WDAPIXml.xmlConstruitChaine(_wd_sXml));
				
				WDAPIXmlClassic.xmlTermine(_wd_sXml.getString());
				return _wd_sJDK;
			} catch(WDException e) {
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe claTicketLine\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDChaineU("");
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Reports whether a supplorderline record points at this line and, if so, copies its
	 * orderquantity into the output argument. The found record stays in the supplorderline buffer,
	 * and DeleteImpact relies on that when it modifies the record right after the call.
	 */
	public WDObjet fWD_get_ExistSupplierOrder(WDObjet _dOrderQuantity)
	{
		initExecMethodeClasse("Get_ExistSupplierOrder");
		
		try {
			_dOrderQuantity = WDParametre.traiterParametre(_dOrderQuantity, 1, false, 12);
			
			if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("supplorderline"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),mWD_iIdLgTicket).getBoolean())
			{
				_dOrderQuantity.setValeur( WDAPIHF.getFichierSansCasseNiAccent("supplorderline").getRubriqueSansCasseNiAccent("orderquantity"));
				return new WDBooleen( true );
			}
			else
			{
				return new WDBooleen( false );
			}		
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Overload for callers that need only the boolean; the quantity goes into a throwaway real
	 * initialised to 0.
	 */
	public WDObjet fWD_get_ExistSupplierOrder()
	{
		return fWD_get_ExistSupplierOrder(new WDReel(0));
	}
	
	/**
	 * Fills members from an XML string in the layout Get_Xml produces. The root must be TCKLG;
	 * each direct child is matched by name, and unknown names are skipped. The LGCOMMENTS child is
	 * descended into, and each of its comments is parsed by a comment object and stored in the
	 * comment table. Members with no matching element keep their current values.
	 */
	public WDObjet fWD_set_Xml(WDObjet _sXmlContent)
	{
		initExecMethodeClasse("Set_Xml");
		
		try {
			WDObjet _wd_sDoc = new WDChaineU();
			WDVarNonAllouee _wd_iTNumero = WDVarNonAllouee.ref;
			WDObjet _wd_iIndCommentLG = new WDEntier4();
			_sXmlContent = WDParametre.traiterParametre(_sXmlContent, 1, false, 16);
			try {
				
				_wd_sDoc.setValeur("TICKETLG-OBJET");
				
				WDObjet _wd_tckLGCommentWD = new WDInstance(new GWDCclaTicketLGComment());
				// -> Récupération du XML en paramètre
				if(!WDAPIXmlClassic.xmlDocument(_wd_sDoc.getString(), _sXmlContent).getBoolean())
				{
					mWD_sMessErr.setValeur(new WDChaineU("Création impossible du document XML pour une ligne de ticket\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen( false );
				}
				// Moves to the root before checking its name. Any root other than TCKLG closes the
				// document and returns false.
				WDAPIXmlClassic.xmlRacine(_wd_sDoc.getString());
				if (WDAPIXmlClassic.XMLNomElement(_wd_sDoc.getString()).opDiff("TCKLG"))
				{
					mWD_sMessErr.setValeur("Le contenu XML ne correspond pas à une ligne de ticket\r\n");
					WDAPIXmlClassic.xmlTermine(_wd_sDoc.getString());				
					return new WDBooleen( false );
				}
				// Positions on the root's first child. The loop advances with xmlSuivant after
				// each element and stops when xmlEnDehors reports it has passed the last sibling.
				WDAPIXmlClassic.xmlFils(_wd_sDoc.getString());
				while( !WDAPIXmlClassic.xmlEnDehors(_wd_sDoc.getString()).getBoolean() )
				{
					// The element name is read once per child and then compared against each known
					// tag in turn.
					WDObjet _wd_lsRefElement = WDAPIXmlClassic.XMLNomElement(_wd_sDoc.getString());
					if (_wd_lsRefElement.opEgal("IDTICKETLG"))
					{
						// Numeric elements go through val, so text that is not a number gives 0.
						mWD_iIdLgTicket.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));						
					}  
					else if(_wd_lsRefElement.opEgal("DISCOUNTTYPE"))
					{
						mWD_iDiscountType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));							
					}	
					else if (_wd_lsRefElement.opEgal("FAM"))
					{
						// The family is found by its trimmed code in famille, and the member
						// receives that record's idfamille.
						if(!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("famille"),WDAPIHF.getRubriqueSansCasseNiAccent("fa_code"),WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString()))).getBoolean())
						{ 
							mWD_sMessErr.setValeur("Impossible de trouvé la famille de l'article");
							return new WDChaineU("");
						}
						
						mWD_iIdFamilleArticle.setValeur( WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("idfamille"));
					}
					else if (_wd_lsRefElement.opEgal("NUMART"))
					{
						// The NUMART text is converted with val and stored as the article id, so a
						// text of 1234 gives id 1234.
						mWD_iIdArticle.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}
					else if (_wd_lsRefElement.opEgal("LIBART"))
					{
						// The trimmed label fills both the ticket label and the till label.
						mWD_sLibelle.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
						mWD_sLibCaisse.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}
					else if (_wd_lsRefElement.opEgal("PVM"))
					{
						mWD_mPvmTtc.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));						
					}
					else if (_wd_lsRefElement.opEgal("PMPA"))
					{
						mWD_mPmPa.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}
					else if (_wd_lsRefElement.opEgal("OFFERT"))
					{
						mWD_iGratuit.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}
					else if (_wd_lsRefElement.opEgal("PA"))
					{
						mWD_mPa.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));						
					}
					else if (_wd_lsRefElement.opEgal("QTE"))
					{
						mWD_rQteVte.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));						
					}
					else if (_wd_lsRefElement.opEgal("REM"))
					{
						mWD_rRemisePct.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}
					else if (_wd_lsRefElement.opEgal("REMMT"))
					{
						mWD_mRemiseMt.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));						
					}
					else if (_wd_lsRefElement.opEgal("TVATX"))
					{
						mWD_rTaxRate.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}
					else if (_wd_lsRefElement.opEgal("IDPLACE"))
					{
						mWD_iIdPlaceArticle.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}
					else if (_wd_lsRefElement.opEgal("IDPLACEBIS"))
					{
						mWD_iIdPlaceBisArticle.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(_wd_sDoc.getString())));
					}					
					else if (_wd_lsRefElement.opEgal("LGCOMMENTS"))
					{
						_wd_iIndCommentLG.setValeur(0);
						// xmlFils returns false when LGCOMMENTS has no child; nothing is read
						// then, and the position stays on LGCOMMENTS.
						if(WDAPIXmlClassic.xmlFils(_wd_sDoc.getString()).getBoolean())
						{
							while( !WDAPIXmlClassic.xmlEnDehors(_wd_sDoc.getString()).getBoolean() )
							{
								// The working comment is reset before each child, so fields
								// missing from one comment's XML do not carry over from the
								// previous comment.
								_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_initObject();
								// The current child subtree is serialised to a string and handed
								// to the comment's own Set_Xml. Any failure closes the document
								// and returns false with the comment's message.
								if( !_wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_set_Xml(WDAPIXml.xmlConstruitChaine(_wd_sDoc, 3)).getBoolean() )
								{
									mWD_sMessErr.setValeur( _wd_tckLGCommentWD.checkType(GWDCclaTicketLGComment.class).fWD_get_MessageErreur() );
									WDAPIXmlClassic.xmlTermine(_wd_sDoc.getString());								
									return new WDBooleen( false );
								}	
								
								_wd_iIndCommentLG.opInc();
								mWD_tTicketLgComment.get(mWD_iIdTicket.opPlus("\t").opPlus(mWD_iIdLgTicket).opPlus("\t").opPlus(_wd_iIndCommentLG)).setValeur( _wd_tckLGCommentWD );
								WDAPIXmlClassic.xmlSuivant(_wd_sDoc.getString());
							}
							// Returns to LGCOMMENTS after its children, so the xmlSuivant below
							// moves on to the next sibling among the line's elements.
							WDAPIXmlClassic.XMLParent(_wd_sDoc.getString());
						}					
					}						
					WDAPIXmlClassic.xmlSuivant(_wd_sDoc.getString());
				}			
				
				// The parsed document is closed on success too, releasing the TICKETLG-OBJET name
				// for later calls.
				WDAPIXmlClassic.xmlTermine(_wd_sDoc.getString());
				return new WDBooleen( true );
			} catch(WDException e) {
				mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode SetXml() de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(_wd_sDoc.getString());
				return new WDBooleen( false );
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
}
