/*
 * Builds the text of an SQL query that lists menu composition rows, each joined with its dish type
 * and its linked component article, narrowed by whichever filter fields are set on the instance.
 * The constructor zeroes the filter fields through fWD_initObject. A caller then assigns the
 * filters it needs and calls fWD_get_sRqArtMenuTexte, which appends one AND clause for each set
 * field. On failure the shared static error message is filled and an empty string is returned. The
 * name and index lookups expose the seven members to the runtime.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

class GWDCclaArtMenuTrt extends WDClasse
{
	/**
	 * Static, so every instance shares it and a failure in any instance overwrites it; it is set
	 * only by the catch block of the query builder.
	 */
	public static WDObjet mWD_sMessErreur = new WDChaineU();
	public WDObjet mWD_iIdArtMenu = new WDEntier4();
	public WDObjet mWD_iIdPlatType = new WDEntier4();
	public WDObjet mWD_iIdArticleMenu = new WDEntier4();
	public WDObjet mWD_iIdArticleCompo = new WDEntier4();
	/**
	 * A value of 0 means no filter, so a supplement amount of exactly zero cannot be selected on.
	 */
	public WDObjet mWD_mAdd_Amount = new WDMonetaire();
	/**
	 * Empty means no filter; otherwise the text goes unchanged inside IN(...), so "12,15" yields
	 * "AND ARTMENU.IDARTICLEMENU IN(12,15)".
	 */
	public WDObjet mWD_sRqListeArticleId = new WDChaineU();
	public GWDCclaArtMenuTrt()
	{
		super();
		// The field initialisation sits between the start and end calls, and the finally block
		// makes sure the end call still runs if initialisation throws.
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
	protected void destructeur()
	{
	}
	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		// Names are matched exactly against lowercase keys, and any unknown name is passed to the
		// parent class.
		if(nomMembre.equals("iidartmenu")) {
			return mWD_iIdArtMenu;
		}
		if(nomMembre.equals("iidplattype")) {
			return mWD_iIdPlatType;
		}
		if(nomMembre.equals("iidarticlemenu")) {
			return mWD_iIdArticleMenu;
		}
		if(nomMembre.equals("iidarticlecompo")) {
			return mWD_iIdArticleCompo;
		}
		if(nomMembre.equals("madd_amount")) {
			return mWD_mAdd_Amount;
		}
		if(nomMembre.equals("srqlistearticleid")) {
			return mWD_sRqListeArticleId;
		}
		if(nomMembre.equals("smesserreur")) {
			return mWD_sMessErreur;
		}
		return super.getMembreByName(nomMembre);
	}
	@Override
	protected boolean getMembreByIndex(int indice, Membre membre)
	{
		// Indices 0 to 6 follow the declaration order of the instance fields and put the static
		// message last, which is the only entry flagged static.
		switch(indice)
		{
		case 0: 
			membre.m_refMembre = mWD_iIdArtMenu;
			membre.m_strNomMembre = "mWD_iIdArtMenu";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iIdArtMenu";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1: 
			membre.m_refMembre = mWD_iIdPlatType;
			membre.m_strNomMembre = "mWD_iIdPlatType";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iIdPlatType";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2: 
			membre.m_refMembre = mWD_iIdArticleMenu;
			membre.m_strNomMembre = "mWD_iIdArticleMenu";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iIdArticleMenu";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3: 
			membre.m_refMembre = mWD_iIdArticleCompo;
			membre.m_strNomMembre = "mWD_iIdArticleCompo";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iIdArticleCompo";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 4: 
			membre.m_refMembre = mWD_mAdd_Amount;
			membre.m_strNomMembre = "mWD_mAdd_Amount";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "mAdd_Amount";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 5: 
			membre.m_refMembre = mWD_sRqListeArticleId;
			membre.m_strNomMembre = "mWD_sRqListeArticleId";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sRqListeArticleId";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 6: 
			membre.m_refMembre = mWD_sMessErreur;
			membre.m_strNomMembre = "mWD_sMessErreur";
			membre.m_bStatique = true;
			membre.m_strNomMembreWL = "sMessErreur";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// Higher indices are shifted down by this class's seven members, so index 9 asks the
		// parent for its index 2.
		return super.getMembreByIndex(indice - 7, membre);
	}
	@Override
	protected WDPropriete getProprieteByName(String nomPropriete)
	{
		return super.getProprieteByName(nomPropriete);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int indice)
	{
		// No properties are declared here, so the index goes to the parent unchanged.
		return super.getProprieteByIndex(indice + 0);
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	public static void init()
	{
		initDeclarationClasse("claArtMenuTrt");
		finDeclarationClasse();
	}
	public void fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			// Only these five filter fields are reset; the article list string keeps its value as
			// constructed.
			mWD_iIdArtMenu.setValeur(0);
			mWD_iIdPlatType.setValeur(0);
			mWD_iIdArticleMenu.setValeur(0);
			mWD_iIdArticleCompo.setValeur(0);
			mWD_mAdd_Amount.setValeur(0);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_get_sRqArtMenuTexte()
	{
		initExecMethodeClasse("Get_sRqArtMenuTexte");
		try
		{
			WDObjet mWD_sRqArtMenuTexte = new WDChaineU();
			// The WHERE equalities act as inner joins, so a menu row without a matching dish type
			// or component article is left out. The base text ends without a trailing AND, which
			// is why each filter below starts with its own AND.
			mWD_sRqArtMenuTexte.setValeur("SELECT \r\n"
					+"ARTMENU.IDARTMENU AS IDARTMENU, \r\n"
					+"ARTMENU.ADDITIONAL_AMOUNT AS ADDITIONAL_AMOUNT, \r\n"
					+"ARTMENU.IDPLATTYPE AS ARTIDPLATTYPE, \r\n"
					+" \tARTMENU.IDARTICLEMENU AS IDARTICLEMENU, \r\n"
					+" \tARTMENU.IDARTICLECOMPONENT AS IDARTICLECOMPONENT, \r\n"
					+" \tPLATTYPE.NUMORDRE AS NUMORDRE, \r\n"
					+" \tPLATTYPE.LIBELLE AS LIBELLE, \r\n"
					+" \tPLATTYPE.IDPLATTYPE AS IDPLATTYPE, \r\n"
					+" \tPLATTYPE.RunningOrder AS RunningOrder,\r\n"
					+"PLATTYPE.QTEMIN AS QTEMIN, \r\n"
					+"PLATTYPE.QTEMAX AS QTEMAX, \r\n"
					+" \tARTICLELIE.AR_LIBELLE AS AR_LIBELLE, \r\n"
					+" \tARTICLELIE.AR_CODE AS AR_CODE \r\n"
					+" FROM \r\n"
					+" \tARTMENU, \r\n"
					+" \tPLATTYPE, \r\n"
					+" \tARTICLE AS ARTICLELIE \r\n"
					+" WHERE\r\n"
					+" \tPLATTYPE.IDPLATTYPE=ARTMENU.IDPLATTYPE \r\n"
					+" \tAND \r\n"
					+" \tARTICLELIE.IDARTICLE=ARTMENU.IDARTICLECOMPONENT ");
			// Filtrage sur 1 article précis
			if (mWD_iIdArtMenu.opDiff(0)) {
				// The field's value is appended straight after the column text, so an iIdArtMenu
				// of 42 gives "AND ARTMENU.IDARTMENU=42".
				mWD_sRqArtMenuTexte.setValeur(mWD_sRqArtMenuTexte.opPlus(((WDObjet) new WDChaineU("\r\n AND ARTMENU.IDARTMENU=")).opPlus(mWD_iIdArtMenu)));
			}
			// Filtrage sur 1 plattype précis
			if (mWD_iIdPlatType.opDiff(0)) {
				mWD_sRqArtMenuTexte.setValeur(mWD_sRqArtMenuTexte.opPlus(((WDObjet) new WDChaineU("\r\n AND ARTMENU.IDPLATTYPE=")).opPlus(mWD_iIdPlatType)));
			}
			// Filtrage sur 1 article de menu précis
			if (mWD_iIdArticleMenu.opDiff(0)) {
				mWD_sRqArtMenuTexte.setValeur(mWD_sRqArtMenuTexte.opPlus(((WDObjet) new WDChaineU("\r\n AND ARTMENU.IDARTICLEMENU=")).opPlus(mWD_iIdArticleMenu)));
			}
			// Filtrage sur 1 liste d'articles de menu
			if (mWD_sRqListeArticleId.opDiff("")) {
				// When this filter and the single menu-article filter are both set, the two are
				// joined with AND, so a row must pass both.
				mWD_sRqArtMenuTexte.setValeur(mWD_sRqArtMenuTexte.opPlus(((WDObjet) new WDChaineU("\r\n AND ARTMENU.IDARTICLEMENU IN(")).opPlus(mWD_sRqListeArticleId).opPlus(")")));
			}
			// Filtrage sur 1 article composant précis
			if (mWD_iIdArticleCompo.opDiff(0)) {
				mWD_sRqArtMenuTexte.setValeur(mWD_sRqArtMenuTexte.opPlus(((WDObjet) new WDChaineU("\r\n AND ARTMENU.IDARTICLECOMPONENT=")).opPlus(mWD_iIdArticleCompo)));
			}
			// Filtrage sur un montant de supplément précis
			if (mWD_mAdd_Amount.opDiff(0)) {
				// The amount is formatted with two decimals, so 1.5 is compared as 1.50.
				mWD_sRqArtMenuTexte.setValeur(mWD_sRqArtMenuTexte.opPlus(((WDObjet) new WDChaineU("\r\n AND ARTMENU.ADDITIONAL_AMOUNT=")).opPlus(WDAPINum.numeriqueVersChaine(mWD_mAdd_Amount, ".2f"))));
			}
			// ORDER BY is added only after every filter, so it always follows the WHERE clause.
			// Rows are grouped by menu article, then by dish order, then by component.
			mWD_sRqArtMenuTexte.setValeur(mWD_sRqArtMenuTexte.opPlus("\r\n ORDER BY ARTMENU.IDARTICLEMENU, PLATTYPE.NUMORDRE, ARTMENU.IDARTICLECOMPONENT"));

			return mWD_sRqArtMenuTexte;
			
		}
		catch (WDException excep)
		{
			// Any runtime exception is caught here; the message stores this method's name together
			// with the exception details.
			mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Erreur Fatale dans la méthode Get_sRqArtMenuTexte() de la classe claArtMenuTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()));
			// Callers must treat an empty result as a failure and read the static error message
			// for its cause.
			return new WDChaineU("");
		}
		finally
		{
			// The end call runs on both the normal return and the error return.
			finExecMethodeClasse();
		}
	}

}
