/*
 * Holds one comment attached to a ticket line, with fields that mirror a row of the
 * ticketlgcomment file plus a comment type and label read from a query. Find loads a row by
 * running SQL text supplied by GWDCclaTicketLGCommentTrt into a temporary data source, and
 * Find_FromRq loads from a result the caller already holds; both reset the object with InitObject
 * and then copy the columns through UpdateObject. UpdateFile adds the row when the id is 0 and
 * otherwise modifies the stored row, and DeleteFile removes it. Get_Xml and Set_Xml convert the
 * fields to and from an XML tree rooted at LGCOMMENT. Most methods return a boolean and leave the
 * reason for a failure in sMessErreur, which callers read through Get_MessageErreur after a false
 * result.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTicketLGComment extends WDClasse
{
	/**
	 * Key of the stored row; 0 means not yet stored, which is how UpdateFile chooses between
	 * adding and modifying, and after an add it receives the key read back from the file.
	 */
	public WDObjet mWD_iIdTicketLGComment=new WDEntier4();
	public WDObjet mWD_iQte=new WDEntier4();
	public WDObjet mWD_sDescription=new WDChaineU();
	public WDObjet mWD_iIndGroup=new WDEntier4();
	/**
	 * Stored by UpdateFile and loaded by UpdateObject, but Get_Xml writes no element for it and
	 * Set_Xml reads none.
	 */
	public WDObjet mWD_iDeliveryState=new WDEntier4();
	/**
	 * Set_Xml reads it from an IDLGTICKET element, although Get_Xml writes no such element;
	 * DeleteFile puts this value, not the comment key, into its error messages.
	 */
	public WDObjet mWD_iIdLGTicket=new WDEntier4();
	public WDObjet mWD_iIdCommentaire=new WDEntier4();
	/**
	 * Only loaded from a query result and written to XML; UpdateFile does not store it. A non-zero
	 * value is what makes UpdateObject read the label.
	 */
	public WDObjet mWD_iIdCommentType=new WDEntier4();
	/**
	 * Filled by UpdateObject only when the comment type is non-zero; never written to the file or
	 * to XML.
	 */
	public WDObjet mWD_sLibComment=new WDChaineU();
	/**
	 * Last error text. Failing methods overwrite it, some catch blocks append the previous text,
	 * and nothing clears it except InitObject, so an old message can remain after a later success.
	 */
	private WDObjet mWD_sMessErreur=new WDChaineU();

	/**
	 * The runtime's constructor frame is opened before InitObject runs and closed in finally, so
	 * it is closed even when initialisation throws.
	 */
	public GWDCclaTicketLGComment()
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
	 * Renvoie l'objet projet de la classe.
	 * 
	 * @return l'objet projet de la classe
	 */
	@Override
	public WDProjet getProjet()
	{
	    return GWDPNcRetailMobile.getInstance();
	}
	/**
	 * Renvoie l'ensemble de la classe.
	 * 
	 * @return l'ensemble de la classe
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
	    return GWDPNcRetailMobile.getInstance();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected WDObjet getMembreByName(String nom)
	{
		// Matches lowercase names only, so callers must pass the member name already lowercased;
		// unknown names fall through to the parent class.
		if (nom.equals("iidticketlgcomment"))
		{
			return mWD_iIdTicketLGComment;
		}
		else
		if (nom.equals("iqte"))
		{
			return mWD_iQte;
		}
		else
		if (nom.equals("sdescription"))
		{
			return mWD_sDescription;
		}
		else
		if (nom.equals("iindgroup"))
		{
			return mWD_iIndGroup;
		}
		else
		if (nom.equals("ideliverystate"))
		{
			return mWD_iDeliveryState;
		}
		else
		if (nom.equals("iidlgticket"))
		{
			return mWD_iIdLGTicket;
		}
		else
		if (nom.equals("iidcommentaire"))
		{
			return mWD_iIdCommentaire;
		}
		else
		if (nom.equals("iidcommenttype"))
		{
			return mWD_iIdCommentType;
		}
		else
		if (nom.equals("slibcomment"))
		{
			return mWD_sLibComment;
		}
		else
		if (nom.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		return super.getMembreByName(nom);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean getMembreByIndex(int index, Membre refMembre)
	{
		// Indexes 0 to 9 map to the ten members in declaration order. Any other index is shifted
		// down by 10 before being passed to the parent, so parent members are numbered after
		// these; for example index 12 asks the parent for its member 2.
		switch (index)
		{
			case 0:
				refMembre.m_refMembre = mWD_iIdTicketLGComment;
				refMembre.m_strNomMembre = "mWD_iIdTicketLGComment";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "iIdTicketLGComment";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				refMembre.m_refMembre = mWD_iQte;
				refMembre.m_strNomMembre = "mWD_iQte";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "iQte";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				refMembre.m_refMembre = mWD_sDescription;
				refMembre.m_strNomMembre = "mWD_sDescription";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sDescription";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				refMembre.m_refMembre = mWD_iIndGroup;
				refMembre.m_strNomMembre = "mWD_iIndGroup";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "iIndGroup";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4:
				refMembre.m_refMembre = mWD_iDeliveryState;
				refMembre.m_strNomMembre = "mWD_iDeliveryState";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "iDeliveryState";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5:
				refMembre.m_refMembre = mWD_iIdLGTicket;
				refMembre.m_strNomMembre = "mWD_iIdLGTicket";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "iIdLGTicket";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6:
				refMembre.m_refMembre = mWD_iIdCommentaire;
				refMembre.m_strNomMembre = "mWD_iIdCommentaire";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "iIdCommentaire";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7:
				refMembre.m_refMembre = mWD_iIdCommentType;
				refMembre.m_strNomMembre = "mWD_iIdCommentType";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "iIdCommentType";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 8:
				refMembre.m_refMembre = mWD_sLibComment;
				refMembre.m_strNomMembre = "mWD_sLibComment";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sLibComment";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 9:
				refMembre.m_refMembre = mWD_sMessErreur;
				refMembre.m_strNomMembre = "mWD_sMessErreur";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sMessErreur";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			default:
				return super.getMembreByIndex(index-10, refMembre);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected WDPropriete getProprieteByName(String nom)
	{
		// No properties are declared here, so every lookup is left to the parent.
		return super.getProprieteByName(nom);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int index)
	{
		// An offset of 0 means property indexes are not shifted, because this class adds none.
		return super.getProprieteByIndex(index+0);
	}

	/** Initialisation de la classe. */
	public static void init()
	{
		// Registers the class under the name claTicketLGComment with the runtime.
		initDeclarationClasse("claTicketLGComment");
		finDeclarationClasse();
	}

	/** 
	 * Procédure InitObject :
	 * Procedure d'initialisation des membres d'instance d'un obejt
	 */
	public WDObjet fWD_initObject()
	{
		// Resets every member, including the error message, to 0 or an empty string; Find and
		// Find_FromRq call it first so values such as the label, which UpdateObject sets only
		// conditionally, cannot leak from an earlier load.
		initExecMethodeClasse("InitObject");
		try 
		{
			mWD_iIdTicketLGComment.setValeur(0);
			mWD_iQte.setValeur(0);
			mWD_sDescription.setValeur("");
			mWD_iIndGroup.setValeur(0);
			mWD_iDeliveryState.setValeur(0);
			mWD_iIdLGTicket.setValeur(0);
			mWD_iIdCommentaire.setValeur(0);
			mWD_iIdCommentType.setValeur(0);
			mWD_sLibComment.setValeur("");
			mWD_sMessErreur.setValeur("");
			return new WDBooleen(true);
		}
		catch(WDException __ExcepInterne)
		{
			// Any runtime exception is reported through the error message and a false result
			// rather than propagated.
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur sur la méthode InitObject de la classe ClaTicketLGComment\r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure Find() :
	 * Recherche d'un commentaire attaché à une ligne de ticket
	 * <p>
	 * Paramètres en entrée :
	 * <ul>
	 *     <li>pIdTicketLGComment :
	 *         Identifiant du commentaire d'une ligne de ticket
	 *         Entier
	 * </ul>
	 */
	public WDObjet fWD_find(WDObjet pIdTicketLGComment)
	{
		initExecMethodeClasse("Find");
		try 
		{
			// The helper variable starts as the runtime's unallocated reference until the helper
			// instance is created on the next step.
			WDVarNonAllouee ref=WDVarNonAllouee.ref;
			WDObjet source=new WDSourceDonnees();
			WDObjet trtLGComment=ref;
			try 
			{
				// The helper instance supplies the SQL text used to select the comment row.
				trtLGComment=new WDInstance(new GWDCclaTicketLGCommentTrt());
				((WDSourceDonnees)source).setNomSource("sdSource");
				source.setValeur(WDAPIDiversSTD.donneGUID(0));
				// Resetting first means a failed lookup leaves the object empty rather than
				// holding the previous comment.
				if (fWD_initObject().getBoolean()==false)
				{
					return new WDBooleen(false);
				}
				// The searched key is handed to the helper before its query text is fetched on the
				// next line.
				trtLGComment.checkType(GWDCclaTicketLGCommentTrt.class).mWD_iIdTicketLGComment.setValeur(pIdTicketLGComment);
				// On failure the message carries the database error information and the full query
				// text to make the failing statement visible.
				if (WDAPIHF.hExecuteRequeteSQL(source,new WDEntier4(0),trtLGComment.checkType(GWDCclaTicketLGCommentTrt.class).fWD_get_sRqTckLGCommentText()).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un commentaire attaché à une ligne de ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(trtLGComment.checkType(GWDCclaTicketLGCommentTrt.class).fWD_get_sRqTckLGCommentText()));
					// The data source declaration is released on each early return as well as on
					// success.
					WDAPIHF.hAnnuleDeclaration(source);
					return new WDBooleen(false);
				}
				// Only the first row of the result is read; any further rows are ignored.
				if (WDAPIHF.hLitPremier(source).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Enregistrement non trouvé de idTICKETLGCOMMENT = ").opPlus(pIdTicketLGComment));
					WDAPIHF.hAnnuleDeclaration(source);
					return new WDBooleen(false);
				}
				// UpdateObject writes its own error message on failure, so none is set here.
				if (fWD_updateObject(source).getBoolean()==false)
				{
					WDAPIHF.hAnnuleDeclaration(source);
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(source);
				return new WDBooleen(true);
			}
			catch(WDException __ExcepInterne)
			{
				// The catch path returns without releasing the data source declaration.
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur fatale sur la méthode Find de la classe claTicketLGComment\r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure UpdateFile() :
	 * Ajout ou modification de l'enregistrement du commentaire attaché
	 * à une ligne de ticket
	 */
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try 
		{
			// An id of 0 means a new row: clearing the file's record buffer ensures no field
			// values from a previously read row are carried into the added record.
			if (mWD_iIdTicketLGComment.opEgal(0))
			{
				if (WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du commentaire attaché au ticket pour l'instant.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			else
			{
				// For an existing id the row must be re-read by key so that the modify step
				// applies to it; if it is not found, the row is assumed to have been deleted from
				// another station.
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketlgcomment"), mWD_iIdTicketLGComment).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur("Modification impossible du commentaire attaché au ticket\r\nL'enregistrement a été supprimé par un autre poste.");
					return new WDBooleen(false);
				}
			}
			// Six fields are copied into the file buffer; the comment type and label are not part
			// of the stored row.
			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description").setValeur(mWD_sDescription);
			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("qte").setValeur(mWD_iQte);
			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("indice_regroupement").setValeur(mWD_iIndGroup);
			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("deliverystate").setValeur(mWD_iDeliveryState);
			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idlgticket").setValeur(mWD_iIdLGTicket);
			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire").setValeur(mWD_iIdCommentaire);
			if (mWD_iIdTicketLGComment.opEgal(0))
			{
				// The return value of the add is not tested; success is judged by the three error
				// probes that follow.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), new WDEntier4(64));
				// The probes are joined with a non-short-circuit OR, so all three are queried and
				// any one being true fails the add.
				if ((WDAPIHF.hErreurBlocage().getBoolean()|WDAPIHF.herreurDoublon().getBoolean())|WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Ajout impossible du commentaire attaché au ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
				// Reading the generated key back turns the object into a stored one; for example a
				// new object with id 0 added as key 57 holds 57 afterwards, so the next UpdateFile
				// call takes the modify branch instead of adding a duplicate.
				mWD_iIdTicketLGComment.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idticketlgcomment"));
			}
			else
			{
				// Modifies the current record of the file, which is the one positioned by the key
				// search above.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), 0L);
				if ((WDAPIHF.hErreurBlocage().getBoolean()|WDAPIHF.herreurDoublon().getBoolean())|WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible du commentaire attaché au ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch(WDException __ExcepInterne)
		{
			mWD_sMessErreur.setValeur(new WDChaineU(" Erreur fatale dans la méthode UpdateFile de la classe claTycketLGComment \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure Get_MessageErreur() :
	 * Renvoie le dernier message d'erreur
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		initExecMethodeClasse("Get_MessageErreur");
		try 
		{
			// Returns the message left by the most recent failing call, or an empty string after
			// InitObject if nothing has failed since.
			return mWD_sMessErreur;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure DeleteFile() :
	 * Suppression de l'enregistrement du commentaire attaché à une ligne de ticket
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try 
		{
			// An id of 0 means the row was never stored, so both this branch and the search
			// failure report that the comment does not exist.
			if (mWD_iIdTicketLGComment.opDiff(0))
			{
				// The search result is not tested directly; the following found check decides
				// whether a current record exists to delete.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketlgcomment"), mWD_iIdTicketLGComment);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Le commentaire attaché à la ligne du ticket ").opPlus(mWD_iIdLGTicket).opPlus(" n'existe pas"));
					return new WDBooleen(false);
				}
			}
			else
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Le commentaire attaché à la ligne du ticket ").opPlus(mWD_iIdLGTicket).opPlus(" n'existe pas"));
				return new WDBooleen(false);
			}
			// Deletes the record positioned by the search above; errors are detected afterwards
			// through the same three probes used by UpdateFile.
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),0L,262144L);
			if ((WDAPIHF.hErreurBlocage().getBoolean()|WDAPIHF.herreurDoublon().getBoolean())|WDAPIHF.hErreurIntegrite().getBoolean())
			{
				mWD_sMessErreur.setValeur(new WDChaineU("Suppression impossible du commentaire attacher à la ligne du ticket ").opPlus(mWD_iIdLGTicket).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException __ExcepInterne)
		{
			// The previous message is appended after the exception details so an earlier cause is
			// kept.
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTicketLGComment\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure UpdateObject() :
	 * Procédure de mise à jour de l'objet claTicketLGComment
	 * Paramètres en entrée :
	 * <ul>
	 *     <li>rsSource :
	 *         Résultat de la requête SQL
	 * </ul>
	 */
	public WDObjet fWD_updateObject(WDObjet rsSource)
	{
		initExecMethodeClasse("UpdateObject");
		try 
		{
			// The result must expose all of these column names; the comment label column is needed
			// only when the type is non-zero.
			mWD_iIdTicketLGComment.setValeur(rsSource.get("IDTICKETLGCOMMENT"));
			mWD_iQte.setValeur(rsSource.get("QTE"));
			mWD_sDescription.setValeur(rsSource.get("DESCRIPTION"));
			mWD_iIndGroup.setValeur(rsSource.get("IndGroup"));
			mWD_iDeliveryState.setValeur(rsSource.get("DeliveryState"));
			mWD_iIdLGTicket.setValeur(rsSource.get("IDLGTICKET"));
			mWD_iIdCommentaire.setValeur(rsSource.get("IDCOMMENTAIRE"));
			mWD_iIdCommentType.setValeur(rsSource.get("CommentTypeId"));
			// With a type of 0 the label keeps its prior value, which is an empty string when
			// reached through Find or Find_FromRq because both reset the object first.
			if (mWD_iIdCommentType.opDiff(0))
			{
				mWD_sLibComment.setValeur(rsSource.get("CommentLib"));
			}
			return new WDBooleen(true);
		}
		catch(WDException __ExcepInterne)
		{
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur fatale sur la méthode UpdateObject de la classe claTicketLGComment\r\n").opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure Find_FromRq() :
	 * Initialise l'objet puis le valorise à partir du résultat d'une requête
	 * <p>
	 * Paramètres en entrée :
	 * <ul>
	 *     <li>refSource :
	 *         Résultat de la requête SQL
	 * </ul>
	 */
	public WDObjet fWD_find_FromRq(WDObjet refSource)
	{
		initExecMethodeClasse("Find_FromRq");
		try 
		{
			// Resetting before copying prevents values from a previous row surviving in fields the
			// result does not overwrite, such as the label.
			if (fWD_initObject().getBoolean()==false)
			{
				return new WDBooleen(false);
			}
			if (fWD_updateObject(refSource).getBoolean()==false)
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException __ExcepInterne)
		{
			// The earlier message is kept after the exception details.
			mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTicketLGComment\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure Get_Xml() :
	 * Retourne le xml d'un commentaire de ligne de ticket pour la sauvegarde
	 * sous forme XML
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try 
		{
			WDObjet sXml=new WDChaineA();
			WDObjet xmlDoc=new WDChaineU();
			try 
			{
				// The same document name serves as the handle for every following XML call;
				// Set_Xml uses the same name.
				xmlDoc.setValeur("LGCOMMENT-OBJET");
				if (WDAPIXmlClassic.xmlDocument(xmlDoc.getString()).getBoolean()==false)
				{
					// Unlike the other failures, this one shows an error dialog instead of setting
					// the message, and returns an empty string.
					WDAPIDialogue.erreur(new WDChaineU("Création impossible du document XML d'une ligne d'opération\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
					return new WDChaineU("");
				}
				// Passing true positions on the new LGCOMMENT element, so the six elements added
				// afterwards with false become its children without moving the position.
				WDAPIXmlClassic.xmlAjouteFils(xmlDoc.getString(), "LGCOMMENT", "", true);
				// Element names differ from field names, for example IDCOMMENT holds the comment
				// reference and IDLGCOMMENT holds the row key; Set_Xml reads the same names.
				WDAPIXmlClassic.xmlAjouteFils(xmlDoc.getString(), "IDCOMMENT", WDAPINum.numeriqueVersChaine(mWD_iIdCommentaire).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDoc.getString(), "IDLGCOMMENT", WDAPINum.numeriqueVersChaine(mWD_iIdTicketLGComment).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDoc.getString(), "IDTYPECOMMENT", WDAPINum.numeriqueVersChaine(mWD_iIdCommentType).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDoc.getString(), "INDREGROUP", WDAPINum.numeriqueVersChaine(mWD_iIndGroup).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDoc.getString(), "QTECOMMENT", WDAPINum.numeriqueVersChaine(mWD_iQte).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(xmlDoc.getString(), "COMMENT", mWD_sDescription.getString(), false);
				// The text is built before the document is released on the next line, because the
				// document is no longer available after that.
				sXml.setValeur(WDAPIXml.xmlConstruitChaine(xmlDoc));
				WDAPIXmlClassic.xmlTermine(xmlDoc.getString());
			}
			catch(WDException __ExcepInterne)
			{
				// The new error is appended to any message already present, and an empty string is
				// returned instead of XML.
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe claTicketLine\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDChaineU("");
			}
			return sXml;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/** 
	 * Procédure Set_Xml() :
	 * Procedure SetXml() : Valorise les attributs de la classe avec le document xml
	 * <p>
	 * Paramètres en entrée :
	 * <ul>
	 *     <li>sValue :
	 *         Contenu d'un commentaire d'une ligne d'opération
	 * </ul>
	 */
	public WDObjet fWD_set_Xml(WDObjet sXml)
	{
		initExecMethodeClasse("Set_Xml");
		try 
		{
			WDObjet xmlDoc=new WDChaineU();
			// The received XML is prepared as a local parameter value before it is parsed.
			WDObjet sValue=WDParametre.traiterParametre(sXml, 1, false, 16);
			try 
			{
				xmlDoc.setValeur("LGCOMMENT-OBJET");
				// Parses the received text into a document under the shared handle name; a parse
				// failure stops with a false result.
				if (WDAPIXmlClassic.xmlDocument(xmlDoc.getString(), sValue).getBoolean()==false)
				{
					mWD_sMessErreur.setValeur(new WDChaineU("Création impossible du document XML pour un commentaire d'une ligne de ticket\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
				// The root must be LGCOMMENT; any other root is rejected and the document released
				// before returning.
				WDAPIXmlClassic.xmlRacine(xmlDoc.getString());
				if (WDAPIXmlClassic.XMLNomElement(xmlDoc.getString()).opDiff("LGCOMMENT"))
				{
					mWD_sMessErreur.setValeur("Le contenu XML ne correspond pas à un commentaire d'une ligne de ticket\r\n");
					WDAPIXmlClassic.xmlTermine(xmlDoc.getString());
					return new WDBooleen(false);
				}
				// Moves to the first child and walks the siblings with xmlSuivant until the
				// position falls outside the list. Unknown elements are skipped, and fields
				// without an element keep their current values because no reset is done here; for
				// example an element QTECOMMENT holding 3 sets the quantity to 3 through val.
				WDAPIXmlClassic.xmlFils(xmlDoc.getString());
				while (WDAPIXmlClassic.xmlEnDehors(xmlDoc.getString()).getBoolean()==false)
				{
					WDObjet nomElement=WDAPIXmlClassic.XMLNomElement(xmlDoc.getString());
					if (nomElement.opEgal("IDLGTICKET"))
					{
						mWD_iIdLGTicket.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDoc.getString())));
					}
					else
					if (nomElement.opEgal("IDLGCOMMENT"))
					{
						mWD_iIdTicketLGComment.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDoc.getString())));
					}
					else
					if (nomElement.opEgal("IDTYPECOMMENT"))
					{
						mWD_iIdCommentType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDoc.getString())));
					}
					else
					if (nomElement.opEgal("INDREGROUP"))
					{
						mWD_iIndGroup.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDoc.getString())));
					}
					else
					if (nomElement.opEgal("QTECOMMENT"))
					{
						mWD_iQte.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDoc.getString())));
					}
					else
					if (nomElement.opEgal("IDCOMMENT"))
					{
						mWD_iIdCommentaire.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(xmlDoc.getString())));
					}
					else
					if (nomElement.opEgal("COMMENT"))
					{
						// Surrounding spaces are stripped from the comment text, so a value read
						// back may differ from the one written.
						mWD_sDescription.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(xmlDoc.getString())));
					}
					WDAPIXmlClassic.xmlSuivant(xmlDoc.getString());
				}
				// Releases the document once all children have been read.
				WDAPIXmlClassic.xmlTermine(xmlDoc.getString());
			}
			catch(WDException __ExcepInterne)
			{
				// The document is released on the exception path too, so the handle name can be
				// reused by the next call.
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur dans la méthode SetXml() de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(xmlDoc.getString());
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * {@inheritDoc}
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
