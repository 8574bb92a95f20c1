/*
 * Builds SQL query text that reads ticket-line comment rows, driven by filter and sort fields held
 * on each instance. The constructor first resets the comment id, dates and hours through
 * fWD_initObject. A caller then sets the filter fields and calls one of the two builders, which
 * read those fields and return the finished statement as a string. Both builders catch a
 * WDException, write details into the class-wide static error message and return an empty string
 * instead. The other methods expose the members to the runtime by name and by position.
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
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * Instances hold query parameters only; nothing here runs a query, and the static error text is
 * shared by every instance.
 */
class GWDCclaTicketLGCommentTrt extends WDClasse
{
	/**
	 * variables membres de la classe.
	 */
	public static WDObjet mWD_sMessErreur = new WDChaineU();
	/**
	 * Zero means no filter on the comment row id in the first query; fWD_initObject sets it to 0.
	 */
	public WDObjet mWD_iIdTicketLGComment = new WDEntier4();
	/**
	 * Zero means no filter on the ticket line id; fWD_initObject leaves it as constructed.
	 */
	public WDObjet mWD_iIdLgTicket = new WDEntier4();
	/**
	 * Read only by the second query, and only inside its hour filter; "" means no lower date
	 * bound.
	 */
	public WDObjet mWD_dDateDeb = new WDDate();
	/**
	 * Same as the start date: "" drops the upper date bound, and it is read only when both hours
	 * are set.
	 */
	public WDObjet mWD_dDateFin = new WDDate();
	/**
	 * Together with the end hour, this switches the second query's time filter on; both must
	 * differ from "".
	 */
	public WDObjet mWD_hHeureDeb = new WDHeure();
	public WDObjet mWD_hHeureFin = new WDHeure();
	/**
	 * Selects the ORDER BY of the second query: 2 adds quantity, and any other value gives the
	 * default order.
	 */
	public WDObjet mWD_iOrdreTri = new WDEntier4();


	public GWDCclaTicketLGCommentTrt()
	{
		// The init and fin calls bracket construction for the runtime, and the finally makes the
		// closing call run even if fWD_initObject throws.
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


	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	public int getModeContexteHF()
	{
		return 1;
	}


/**
	 * Initialisation de l'objet, appel?e par le constructeur.<br>
	 */
	public void fWD_initObject()
	{
		// Each class method pairs initExecMethodeClasse with finExecMethodeClasse in a finally, so
		// the runtime's method context is closed on every exit path.
		initExecMethodeClasse("InitObject");
		try
		{
			/**
			 * iIdTicketLGComment = 0
			 */
			mWD_iIdTicketLGComment.setValeur(0);
			/**
			 * dDateDeb = ""
			 */
			mWD_dDateDeb.setValeur("");
			/**
			 * dDateFin = ""
			 */
			mWD_dDateFin.setValeur("");
			/**
			 * hHeureDeb = ""
			 */
			mWD_hHeureDeb.setValeur("");
			/**
			 * hHeureFin = ""
			 */
			mWD_hHeureFin.setValeur("");
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


/**
	 * Destruction de l'objet.<br>
	 */
	protected void destructeur()
	{
	}


	/**
	 * Permet d'acc?der ? un membre d'apr?s son nom.
	 */
	protected WDObjet getMembreByName(String pStrNomWL)
	{
		// Matches exact lowercase member names only, so a name in any other case is passed on to
		// the superclass lookup.
		if(pStrNomWL.equals("iidticketlgcomment"))
		{
			return mWD_iIdTicketLGComment;
		}
		if(pStrNomWL.equals("iidlgticket"))
		{
			return mWD_iIdLgTicket;
		}
		if(pStrNomWL.equals("ddatedeb"))
		{
			return mWD_dDateDeb;
		}
		if(pStrNomWL.equals("ddatefin"))
		{
			return mWD_dDateFin;
		}
		if(pStrNomWL.equals("hheuredeb"))
		{
			return mWD_hHeureDeb;
		}
		if(pStrNomWL.equals("hheurefin"))
		{
			return mWD_hHeureFin;
		}
		if(pStrNomWL.equals("iordretri"))
		{
			return mWD_iOrdreTri;
		}
		if(pStrNomWL.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		
		return super.getMembreByName(pStrNomWL);

	}


	/**
	 * Propri?t? qui retourne les informations sur un membre donn? d'apr?s sa position.
	 */
	protected boolean getMembreByIndex(final int pIndMembre, WDClasse.Membre pMembre)
	{
		// Indexes 0 to 7 cover this class's members, with the static error message last and
		// flagged m_bStatique; higher indexes are shifted down by 8 before the superclass is
		// asked. Example: index 9 becomes superclass index 1.
		switch(pIndMembre)
		{
			case 0 :
				pMembre.m_refMembre = mWD_iIdTicketLGComment;
				pMembre.m_strNomMembre = "mWD_iIdTicketLGComment";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdTicketLGComment";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			case 1 :
				pMembre.m_refMembre = mWD_iIdLgTicket;
				pMembre.m_strNomMembre = "mWD_iIdLgTicket";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdLgTicket";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			case 2 :
				pMembre.m_refMembre = mWD_dDateDeb;
				pMembre.m_strNomMembre = "mWD_dDateDeb";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "dDateDeb";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			case 3 :
				pMembre.m_refMembre = mWD_dDateFin;
				pMembre.m_strNomMembre = "mWD_dDateFin";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "dDateFin";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			case 4 :
				pMembre.m_refMembre = mWD_hHeureDeb;
				pMembre.m_strNomMembre = "mWD_hHeureDeb";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "hHeureDeb";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			case 5 :
				pMembre.m_refMembre = mWD_hHeureFin;
				pMembre.m_strNomMembre = "mWD_hHeureFin";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "hHeureFin";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			case 6 :
				pMembre.m_refMembre = mWD_iOrdreTri;
				pMembre.m_strNomMembre = "mWD_iOrdreTri";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iOrdreTri";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			case 7 :
				pMembre.m_refMembre = mWD_sMessErreur;
				pMembre.m_strNomMembre = "mWD_sMessErreur";
				pMembre.m_bStatique = true;
				pMembre.m_strNomMembreWL = "sMessErreur";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			
			default :
				return super.getMembreByIndex(pIndMembre - 8, pMembre);

		} // switch(pIndMembre)

	}


	/**
	 * Permet d'acc?der ? une propri?t? de la classe d 'apr?s son nom (sans casse).
	 */
	protected WDPropriete getProprieteByName(String pStrNomWL)
	{
		// No properties are declared here, so every name goes straight to the superclass.
		return super.getProprieteByName(pStrNomWL);
	}


	/**
	 * Permet d'acc?der ? une propri?t? de la classe d 'apr?s sa position.
	 */
	protected WDPropriete getProprieteByIndex(final int pIndProp)
	{
		switch(pIndProp)
		{

			default :
				// With no own properties the offset is 0, so the index is passed through
				// unchanged.
				return super.getProprieteByIndex(pIndProp - 0);

		} // switch(pIndProp)

	}


/**
	 * Fonction statique d'initialisation de la classe.<br>
	 */
	public static void init()
	{
		// Registers the class name with the runtime; the declaration is opened and closed with
		// nothing between.
		initDeclarationClasse("claTicketLGCommentTrt");
		finDeclarationClasse();
	}




/**
	 * Retourne le texte de la requ?te sur la table TICKETLGCOMMENT, filtr?e par<br>
	 * iIdTicketLGComment et/ou iIdLgTicket, avec le type de commentaire.<br>
	 */
public WDObjet fWD_get_sRqTckLGCommentText()
	{
		// Selected columns end at the LEFT JOIN, and the optional WHERE and the fixed ORDER BY are
		// appended after it.
		initExecMethodeClasse("Get_sRqTckLGCommentText");
		try
		{
			WDObjet sTempo = new WDChaineU();
			WDObjet sWhere = new WDChaineU();
			try
			{
				sTempo.setValeur("SELECT \r\n");
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.\r\n"));
				sTempo.setValeur(sTempo.opPlus("IDTICKETLGCOMMENT AS IDTICKETLGCOMMENT,\r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.QTE,\r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.DESCRIPTION,\r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.INDICE_REGROUPEMENT AS IndGroup,  \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.DeliveryState as DeliveryState, \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.IDLGTICKET, \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.IDCOMMENTAIRE, \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTAIRE.IDCOMMENTTYPE as CommentTypeId, \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTAIRE.LIBELLE as CommentLib\r\n"));
				sTempo.setValeur(sTempo.opPlus("FROM \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT \r\n"));
				// The LEFT JOIN keeps comment lines whose IDCOMMENTAIRE has no COMMENTAIRE row;
				// their CommentTypeId and CommentLib come back null.
				sTempo.setValeur(sTempo.opPlus("LEFT JOIN COMMENTAIRE on (COMMENTAIRE.IDCOMMENTAIRE=TICKETLGCOMMENT.IDCOMMENTAIRE) "));
				/**
				 * if iIdTicketLGComment<>0 then<br>
				 * if sWhere<>"" then sWhere += "\r\nAND "<br>
				 * sWhere += "\r\nTICKETLGCOMMENT.IDTICKETLGCOMMENT = " + iIdTicketLGComment<br>
				 * 
				 */
				if(mWD_iIdTicketLGComment.opDiff(0))
				{
					// Conditions collect in sWhere and are joined with AND, so WHERE is added once
					// and only if some filter applied.
					if(sWhere.opDiff(""))
					{
						sWhere.setValeur(sWhere.opPlus("\r\nAND "));
					}
					sWhere.setValeur(sWhere.opPlus(((WDObjet) new WDChaineU("\r\nTICKETLGCOMMENT.IDTICKETLGCOMMENT = ")).opPlus(mWD_iIdTicketLGComment)));
					
				}
				/**
				 * if iIdLgTicket<>0 then<br>
				 * if sWhere<>"" then sWhere += "\r\nAND "<br>
				 * sWhere += "\r\nTICKETLGCOMMENT.IDLGTICKET = " + iIdLgTicket<br>
				 * 
				 */
				if(mWD_iIdLgTicket.opDiff(0))
				{
					// Example: comment id 5 and line id 12 give "\r\nWHERE
					// \r\nTICKETLGCOMMENT.IDTICKETLGCOMMENT = 5\r\nAND
					// \r\nTICKETLGCOMMENT.IDLGTICKET = 12". With both ids at 0, every row is
					// returned.
					if(sWhere.opDiff(""))
					{
						sWhere.setValeur(sWhere.opPlus("\r\nAND "));
					}
					sWhere.setValeur(sWhere.opPlus(((WDObjet) new WDChaineU("\r\nTICKETLGCOMMENT.IDLGTICKET = ")).opPlus(mWD_iIdLgTicket)));
					
				}
				/**
				 * if sWhere<>"" then<br>
				 * sTempo += "\r\nWHERE " + sWhere<br>
				 * 
				 */
				if(sWhere.opDiff(""))
				{
					sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\nWHERE ")).opPlus(sWhere)));
				}
				/**
				 * sTempo += " ORDER BY IDTICKETLGCOMMENT"<br>
				 */
				sTempo.setValeur(sTempo.opPlus(" ORDER BY IDTICKETLGCOMMENT"));
				
				// On success the caller gets the accumulated string object itself.
				return sTempo;
			}
			catch(WDException e)
			{
				/**
				 * Info()<br>
				 */
				mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Erreur sur la méthode Get_sRqCommentTypeText de la classe " + "ClaTicketLGCommentTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()));
				// An empty string is returned on failure, so callers can test for "" and read the
				// static message for details.
				return new WDChaineU("");
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


/**
	 * Retourne le texte de la requ?te sur les commentaires des lignes de ticket,<br>
	 * filtr?e par la plage de dates et d'heures de saisie du ticket.<br>
	 */
public WDObjet fWD_get_sRqVenteTckLGCommentText()
	{
		// Joins the five tables through WHERE equalities, which act as inner joins, so only
		// comment lines linked to a comment, a comment type, a ticket line and a ticket are
		// returned.
		initExecMethodeClasse("Get_sRqVenteTckLGCommentText");
		try
		{
			WDObjet sTempo = new WDChaineU();
			try
			{
				sTempo.setValeur("SELECT \r\n");
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.QTE as TicketLgComentQuantite, \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT.IDCOMMENTAIRE as CommentaireId, \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTAIRE.LIBELLE as CommentaireLibelle, \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTAIRE.IDCOMMENTTYPE as CommentTypeId, \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTTYPE.LIBELLE as CommentTypeLibelle \r\n"));
				sTempo.setValeur(sTempo.opPlus("FROM \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKETLGCOMMENT, \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTAIRE, \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTTYPE, \r\n"));
				sTempo.setValeur(sTempo.opPlus("LGTICKET, \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKET \r\n"));
				sTempo.setValeur(sTempo.opPlus("WHERE \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTAIRE.IDCOMMENTAIRE=TICKETLGCOMMENT.IDCOMMENTAIRE \r\n"));
				sTempo.setValeur(sTempo.opPlus("AND \r\n"));
				sTempo.setValeur(sTempo.opPlus("COMMENTTYPE.IDCOMMENTTYPE=COMMENTAIRE.IDCOMMENTTYPE \r\n"));
				sTempo.setValeur(sTempo.opPlus("AND \r\n"));
				sTempo.setValeur(sTempo.opPlus("LGTICKET.IDLGTICKET=TICKETLGCOMMENT.IDLGTICKET \r\n"));
				sTempo.setValeur(sTempo.opPlus("AND \r\n"));
				sTempo.setValeur(sTempo.opPlus("TICKET.IDTICKET=LGTICKET.IDTICKET"));
				/**
				 * if (hHeureDeb<>"" & hHeureFin<>"") then<br>
				 * if hHeureDeb <=hHeureFin then<br>
				 * sTempo+="\r\nAND TICKET.TI_SAISIEHEURE>='"+hHeureDeb+"' "<br>
				 * sTempo+="\r\nAND TICKET.TI_SAISIEHEURE<='"+hHeureFin+"' "<br>
				 * if dDateDeb<>"" then<br>
				 * sTempo+="\r\nAND TICKET.TI_SAISIEDATE>='"+dDateDeb+"' "<br>
				 * 
				 */
				if(mWD_hHeureDeb.opDiff("") & mWD_hHeureFin.opDiff(""))
				{
					// Hours compare as times: a start not after the end is a same-day window, and
					// a start after the end is a window crossing midnight.
					if(mWD_hHeureDeb.opInfEgal(mWD_hHeureFin))
					{
						// Hours bound every day alike here. Example: 08:00 to 12:00 keeps tickets
						// entered between those hours on any date within the optional date bounds.
						sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(mWD_hHeureDeb).opPlus("' ")));
						sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(mWD_hHeureFin).opPlus("' ")));
						// Each date bound is added on its own, so either may be left "" for an
						// open-ended range.
						if(mWD_dDateDeb.opDiff(""))
						{
							sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(mWD_dDateDeb).opPlus("' ")));
						}
						if(mWD_dDateFin.opDiff(""))
						{
							sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(mWD_dDateFin).opPlus("' ")));
						}
						
					}
					else
					{
						// Plage horaire passant minuit : premier jour, jours suivants, dernier jour
						sTempo.setValeur(sTempo.opPlus("\r\nAND \r\n( "));
						// Example with start 22:00 and end 02:00: the first day keeps tickets from
						// 22:00 on, the later days before the end date keep 22:00 onwards or up to
						// 02:00, and the end date keeps tickets up to 02:00.
						sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(mWD_dDateDeb).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(mWD_hHeureDeb).opPlus("' ) ")));
						sTempo.setValeur(sTempo.opPlus("\r\nOR"));
						// Middle days take strict date comparisons, so the start and end dates are
						// handled only by the first and last clauses.
						sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(mWD_dDateDeb).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(mWD_dDateFin).opPlus("' ")));
						sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("AND ( TICKET.TI_SAISIEHEURE>='")).opPlus(mWD_hHeureDeb).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(mWD_hHeureFin).opPlus("' ) ) ")));
						sTempo.setValeur(sTempo.opPlus("\r\nOR"));
						sTempo.setValeur(sTempo.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(mWD_dDateFin).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(mWD_hHeureFin).opPlus("' ) ")));
						// The outer parentheses keep the three OR clauses grouped under the single
						// AND that joins them to the table links.
						sTempo.setValeur(sTempo.opPlus("\r\n) "));
						
					}
					
				}
				/**
				 * switch iOrdreTri<br>
				 * case 1<br>
				 * sTempo+="\r\nORDER BY CommentTypeLibelle, CommentaireLibelle" <br>
				 * case 2<br>
				 * sTempo+="\r\nORDER BY CommentTypeLibelle, TicketLgComentQuantite, CommentaireLibelle" <br>
				 * otherwise<br>
				 * sTempo+="\r\nORDER BY CommentTypeLibelle, CommentaireLibelle" <br>
				 * 
				 */
				{
					WDObjet ordreTri = mWD_iOrdreTri;
					// Cases 1 and the default give the same order, so 0, as well as any value
					// other than 1 or 2, sorts by type label and then by comment label.
					if(ordreTri.opEgal(1))
					{
						sTempo.setValeur(sTempo.opPlus("\r\nORDER BY CommentTypeLibelle, CommentaireLibelle"));
					}
					else if(ordreTri.opEgal(2))
					{
						// Sort keys use the column aliases from the SELECT list, so renaming an
						// alias requires changing these clauses too.
						sTempo.setValeur(sTempo.opPlus("\r\nORDER BY CommentTypeLibelle, TicketLgComentQuantite, CommentaireLibelle"));
					}
					else 
					{
						sTempo.setValeur(sTempo.opPlus("\r\nORDER BY CommentTypeLibelle, CommentaireLibelle"));
					}
				}
				
				return sTempo;
			}
			catch(WDException e)
			{
				/**
				 * Info()<br>
				 */
				mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Erreur sur la méthode Get_sRqCommentTypeText de la classe " + "ClaTicketLGCommentTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()));
				// The error text is kept in the static field and stays there until the next
				// failure in any instance overwrites it.
				return new WDChaineU("");
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


}
