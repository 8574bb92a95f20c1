/*
 * Assembles the SQL text that lists item deliveries with their item, article, customer and ticket
 * data, narrowed by whichever request fields the caller has set before reading
 * fWD_get_sRqItemDeliveryTexte. Each non-zero id field and a non-empty serial number add one AND
 * condition to a fixed base query. The result is always ordered by article code, serial number,
 * ticket date and ticket line. A static message field, shared by all instances, is exposed through
 * its own getter, and both getters open a runtime context that they close in a finally block.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaItemDeliveryTrt extends WDClasse
{
													// Déclaration des champs
	public static WDObjet mWD_sMessErr=new WDChaineU();
	/**
	 * Each id field below filters only when it is non-zero, and the serial number only when it is
	 * non-empty.
	 */
	public WDObjet mWD_iRqIdItemDelivery=new WDEntier4();
	public WDObjet mWD_iRqIdLgTicket=new WDEntier4();
	public WDObjet mWD_iRqIdArtOper=new WDEntier4();
	public WDObjet mWD_iRqIdArticle=new WDEntier4();
	public WDObjet mWD_iRqIdClient=new WDEntier4();
	public WDObjet mWD_sRqSerialNumber=new WDChaineU();

													// Constructeur de la classe
	public GWDCclaItemDeliveryTrt()
	{

		this.initExecConstructeurClasse();
		this.finExecConstructeurClasse();
	}

	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	protected void destructeur()
	{

	}

	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * The comparison is case-sensitive against lowercased names. Any other name goes to the parent
	 * class.
	 */
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(java.lang.String nom)
	{
		if (nom .equals( "irqiditemdelivery"))
		{
			return mWD_iRqIdItemDelivery;
		}
		else if (nom .equals( "irqidlgticket"))
		{
			return mWD_iRqIdLgTicket;
		}
		else if (nom .equals( "irqidartoper"))
		{
			return mWD_iRqIdArtOper;
		}
		else if (nom .equals( "irqidarticle"))
		{
			return mWD_iRqIdArticle;
		}
		else if (nom .equals( "irqidclient"))
		{
			return mWD_iRqIdClient;
		}
		else if (nom .equals( "srqserialnumber"))
		{
			return mWD_sRqSerialNumber;
		}
		else if (nom .equals( "smesserr"))
		{
			return mWD_sMessErr;
		}
		else
		{
			return super.getMembreByName(nom);
		}
	}

	protected boolean getMembreByIndex(int nIndex, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre)
	{
		switch(nIndex)
		{
		case 0:
			membre.m_refMembre =mWD_iRqIdItemDelivery;
			membre.m_strNomMembre="mWD_iRqIdItemDelivery";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="iRqIdItemDelivery";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 1:
			membre.m_refMembre =mWD_iRqIdLgTicket;
			membre.m_strNomMembre="mWD_iRqIdLgTicket";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="iRqIdLgTicket";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 2:
			membre.m_refMembre =mWD_iRqIdArtOper;
			membre.m_strNomMembre="mWD_iRqIdArtOper";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="iRqIdArtOper";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 3:
			membre.m_refMembre =mWD_iRqIdArticle;
			membre.m_strNomMembre="mWD_iRqIdArticle";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="iRqIdArticle";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 4:
			membre.m_refMembre =mWD_iRqIdClient;
			membre.m_strNomMembre="mWD_iRqIdClient";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="iRqIdClient";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 5:
			membre.m_refMembre =mWD_sRqSerialNumber;
			membre.m_strNomMembre="mWD_sRqSerialNumber";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="sRqSerialNumber";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 6:
			membre.m_refMembre =mWD_sMessErr;
			membre.m_strNomMembre="mWD_sMessErr";
			// This is the only member flagged static, matching its static Java declaration.
			membre.m_bStatique =true;
			membre.m_strNomMembreWL="sMessErr";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		default:
			// This class's seven members come first, so index 9 maps to the parent's index 2.
			return super.getMembreByIndex(nIndex-7, membre);
		}
	}

	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(java.lang.String nom)
	{
		return super.getProprieteByName(nom);
	}

	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int nIndex)
	{
		return super.getProprieteByIndex(nIndex+0);
	}



												// Déclaration de la classe	
	public static void init()
	{
		initDeclarationClasse("claItemDeliveryTrt");

		finDeclarationClasse();
	}



	/**
	* Getter de propriété
	*/
	public WDObjet fWD_get_sRqItemDeliveryTexte()
	{

		initExecMethodeClasse("Get_sRqItemDeliveryTexte");
		try {

			WDObjet requete=new WDChaineU();
			// The base query already ends in a WHERE holding the inner-join conditions for ITEM
			// and ARTICLE, which is why every optional filter below starts with AND. CLIENT,
			// LGTICKET and TICKET are left-joined, so deliveries with no customer or ticket line
			// still appear, with nulls in those columns.
			requete.setValeur(
					"SELECT \r\n"
					+"ITEMDELIVERY.IDITEMDELIVERY as ItemDeliverytId, \r\n"
					+"ITEMDELIVERY.IDITEM as ItemId, \r\n"
					+"ITEMDELIVERY.IDCLIENT as ClientId, \r\n"
					+"ITEMDELIVERY.IDLGTICKET as TicketLineId, \r\n"
					+"ITEMDELIVERY.AOCLEUNIK as ArtOperId, \r\n"
					+"ITEM.SERIALNUMBER as ItemSerialNumber, \r\n"
					+"ITEM.IDARTICLE as ArticleId, \r\n"
					+"ARTICLE.AR_CODE as ArticleCode, \r\n"
					+"ARTICLE.AR_LIBELLE as ArticleLibelle, \r\n"
					+"CLIENT.CL_CODE as CustomerCode, \r\n"
					+"CLIENT.CL_NOM as CustomerName, \r\n"
					+"LGTICKET.IDTICKET as TicketId, \r\n"
					+"TICKET.PostNumber as TicketPostNumber, \r\n"
					+"TICKET.TI_NUMERO as TicketNumber, \r\n"
					+"TICKET.TI_SAISIEDATE as TicketDate \r\n"
					+"FROM \r\n"
					+"ITEMDELIVERY \r\n"
					+"LEFT JOIN CLIENT on ( ITEMDELIVERY.IDCLIENT=CLIENT.IDCLIENT )\r\n"
					+"LEFT JOIN LGTICKET on ( LGTICKET.IDLGTICKET=ITEMDELIVERY.IDLGTICKET )\r\n"
					+"LEFT JOIN TICKET on ( TICKET.IDTICKET=LGTICKET.IDTICKET ), \r\n"
					+"ITEM, \r\n"
					+"ARTICLE \r\n"
					+"WHERE \r\n"
					+"ITEM.IDITEM=ITEMDELIVERY.IDITEM \r\n"
					+"AND \r\n"
					+"ARTICLE.IDARTICLE=ITEM.IDARTICLE ");
			// For example, with iRqIdItemDelivery 12 and every other field 0 or empty, only AND
			// ITEMDELIVERY.IDITEMDELIVERY=12 is added before the ORDER BY.
			if (mWD_iRqIdItemDelivery.opDiff(0)) {

				requete.setValeur(requete.opPlus(((WDObjet) new WDChaineU("\r\nAND ITEMDELIVERY.IDITEMDELIVERY=")).opPlus(mWD_iRqIdItemDelivery)));

			}

			// This filter and the next compare against the delivery's own IDLGTICKET and AOCLEUNIK
			// columns, which the query exposes as TicketLineId and ArtOperId.
			if (mWD_iRqIdLgTicket.opDiff(0)) {

				requete.setValeur(requete.opPlus(((WDObjet) new WDChaineU("\r\nAND ITEMDELIVERY.IDLGTICKET=")).opPlus(mWD_iRqIdLgTicket)));

			}

			if (mWD_iRqIdArtOper.opDiff(0)) {

				requete.setValeur(requete.opPlus(((WDObjet) new WDChaineU("\r\nAND ITEMDELIVERY.AOCLEUNIK=")).opPlus(mWD_iRqIdArtOper)));

			}

			if (mWD_iRqIdArticle.opDiff(0)) {

				// This filters through ITEM rather than ITEMDELIVERY, since the article id is read
				// from the item row.
				requete.setValeur(requete.opPlus(((WDObjet) new WDChaineU("\r\nAND ITEM.IDARTICLE=")).opPlus(mWD_iRqIdArticle)));

			}

			if (mWD_iRqIdClient.opDiff(0)) {

				// This filters on the delivery's own client, ITEMDELIVERY.IDCLIENT, so deliveries
				// with no ticket line are kept.
				requete.setValeur(requete.opPlus(((WDObjet) new WDChaineU("\r\nAND ITEMDELIVERY.IDCLIENT=")).opPlus(mWD_iRqIdClient)));

			}

			if (mWD_sRqSerialNumber.opDiff("")) {

				// Quotes in the serial number are doubled to keep the SQL literal intact
				requete.setValeur(requete.opPlus(((WDObjet) new WDChaineU("\r\nAND ITEM.SERIALNUMBER='")).opPlus(mWD_sRqSerialNumber.getString().replace("'", "''")).opPlus((WDObjet) new WDChaineU("' "))));

			}

			// The ORDER BY is appended last so it follows all conditions. It sorts by the SELECT
			// aliases, so renaming an alias above needs the same change here.
			requete.setValeur(requete.opPlus("\r\nORDER BY ArticleCode,ItemSerialNumber,TicketDate,TicketLineId"));

			return requete;

		} finally {

			finExecMethodeClasse();

		}

	}



	/**
	* Getter de propriété
	*/
	public WDObjet fWD_get_sMessErr()
	{

		// This returns the shared static field itself, so every instance reports the same text.
		initExecMethodeClasse("Get_sMessErr");
		try {

			// Message retournée a l'application
			return mWD_sMessErr;

		} finally {

			finExecMethodeClasse();

		}

	}

}
