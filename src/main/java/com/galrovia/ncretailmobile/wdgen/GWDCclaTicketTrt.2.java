package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

/**
 * This class holds query criteria and report figures as framework value objects, and it describes
 * them to the base class by index so they can be reached by name and serialised. Only the member
 * table, the property lookups and the class registration are defined here.
 */
class GWDCclaTicketTrt extends WDClasse
{
	// Déclaration des variables membres
	public static WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * The declaration order of these instance fields matches their indexes in the member switch,
	 * from 0 onward. Keeping the two in the same order makes a mismatch easy to spot when fields
	 * are added.
	 */
	public WDObjet mWD_iRqTicketId = new WDEntier4();
	public WDObjet mWD_iRqTicketOriginId = new WDEntier4();
	public WDObjet mWD_iRqTicketAvoirId = new WDEntier4();
	public WDObjet mWD_iRqType = new WDEntier4();
	/**
	 * This list, like the other list and date criteria, is kept as a Unicode string, not as an
	 * array or a date type. Any parsing of its contents happens outside this class.
	 */
	public WDObjet mWD_sRqTypeList = new WDChaineU();
	public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
	public WDObjet mWD_sTicketListeId = new WDChaineU();
	public WDObjet mWD_sArticleListeId = new WDChaineU();
	/**
	 * The "no client" flag and the "client" flag are separate booleans, each with its own index.
	 * Nothing in this class stops both from being true at once or both from being false.
	 */
	public WDObjet mWD_bRqClientAucun = new WDBooleen();
	public WDObjet mWD_bRqClientOk = new WDBooleen();
	/**
	 * The "settled only" and "not settled only" flags are also independent members. No code here
	 * keeps them mutually exclusive.
	 */
	public WDObjet mWD_bRqSoldeSeul = new WDBooleen();
	public WDObjet mWD_bRqNonSoldeSeul = new WDBooleen();
	public WDObjet mWD_iRqClientId = new WDEntier4();
	public WDObjet mWD_iRqLoginId = new WDEntier4();
	public WDObjet mWD_iRqTypeRegId = new WDEntier4();
	public WDObjet mWD_sRqDateDeb = new WDChaineU();
	public WDObjet mWD_sRqDateDebOrder = new WDChaineU();
	public WDObjet mWD_sRqDateDebDelivTime = new WDChaineU();
	public WDObjet mWD_sRqDateDebDelivery = new WDChaineU();
	public WDObjet mWD_sRqDateFin = new WDChaineU();
	public WDObjet mWD_sRqDateFinOrder = new WDChaineU();
	public WDObjet mWD_sRqDateFinDelivTime = new WDChaineU();
	public WDObjet mWD_sRqDateFinDelivery = new WDChaineU();
	public WDObjet mWD_sRqHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqHeureFin = new WDChaineU();
	public WDObjet mWD_sRqContactName = new WDChaineU();
	public WDObjet mWD_sRqContactPhone = new WDChaineU();
	/**
	 * This total is held as a monetary value, not as an integer or a string like the neighbouring
	 * criteria.
	 */
	public WDObjet mWD_mRqTotalTtc = new WDMonetaire();
	public WDObjet mWD_sRqDateExport = new WDChaineU();
	public WDObjet mWD_iRqNumPoste = new WDEntier4();
	/**
	 * The Yes/No report flags for the plain, monthly and yearly cases are six separate booleans.
	 * Any combination can be stored, including both halves of a pair set to true.
	 */
	public WDObjet mWD_bRqReportYes = new WDBooleen();
	public WDObjet mWD_bRqReportNo = new WDBooleen();
	public WDObjet mWD_bRqReportMonthYes = new WDBooleen();
	public WDObjet mWD_bRqReportMonthNo = new WDBooleen();
	public WDObjet mWD_bRqReportYearYes = new WDBooleen();
	public WDObjet mWD_bRqReportYearNo = new WDBooleen();
	public WDObjet mWD_iRqIdStatReport = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportYear = new WDEntier4();
	public WDObjet mWD_bRqCustomerOrder = new WDBooleen();
	public WDObjet mWD_bRqNotDeliveryOrder = new WDBooleen();
	public WDObjet mWD_bRqDelivOrderOnly = new WDBooleen();
	public WDObjet mWD_bRqCustOrdableSuppl = new WDBooleen();
	public WDObjet mWD_iRqArticleId = new WDEntier4();
	public WDObjet mWD_iRqFamilleId = new WDEntier4();
	public WDObjet mWD_iRqGroupeId = new WDEntier4();
	public WDObjet mWD_iRqRunningOrder = new WDEntier4();
	public WDObjet mWD_sRqFamSansRemise = new WDChaineU();
	public WDObjet mWD_sRqFamAvecRemise = new WDChaineU();
	public WDObjet mWD_bRqFidelArticle = new WDBooleen();
	public WDObjet mWD_bRqFidelFamilly = new WDBooleen();
	public WDObjet mWD_bRqExcludeArticle = new WDBooleen();
	public WDObjet mWD_bNotPayBack = new WDBooleen();
	public WDObjet mWD_bNotInvoice = new WDBooleen();
	public WDObjet mWD_bNotstatement = new WDBooleen();
	public WDObjet mWD_bDeliveryWaiting = new WDBooleen();
	public WDObjet mWD_sRqTypeRegIdList = new WDChaineU();
	public WDObjet mWD_sRqTypeRegIdListExclus = new WDChaineU();
	public WDObjet mWD_sRqTicketDateHeure = new WDChaineU();
	public WDObjet mWD_iRqCustCategoryId = new WDEntier4();
	public WDObjet mWD_iRqTypeOrdre = new WDEntier4();
	public WDObjet mWD_iQueryMode = new WDEntier4();
	/**
	 * The report quantity total uses the monetary type rather than an integer type, so it can
	 * store non-integer amounts.
	 */
	public WDObjet mWD_mReportTotalTTC = new WDMonetaire();
	public WDObjet mWD_mReportTotalQte = new WDMonetaire();

	// Déclaration et implémentation des méthodes
	@Override
	protected boolean getMembreByIndex(final int _nIndex, final Membre _membre)
	{
		// This maps a member index to its field and metadata, one case per member. The index is a
		// contract, so inserting a case in the middle shifts every later member and the base-class
		// offset. New members belong at the end of the numbered range, with the default offset
		// raised to match.
		switch(_nIndex)
		{
		// Index 0 is the first instance field. Base-class members only start after index 78.
		case 0:
			_membre.m_refMembre = mWD_iRqTicketId;
			_membre.m_strNomMembre = "mWD_iRqTicketId";
			_membre.m_bStatique = false;
			// The language-side name is the field name without its "mWD_" prefix. Both names are
			// written out as literals in every case, so renaming a field means editing its
			// reference and both strings together.
			_membre.m_strNomMembreWL = "iRqTicketId";
			// Every member, including the static message field, is marked serialisable. Clearing
			// this for one member affects only that case, not the others.
			_membre.m_bSerialisable = true;
			// Every case leaves the serialisation name and the mapping null. No member here sets a
			// name or mapping of its own, so changing one case alone would make it the single
			// exception in this class.
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			// Both copy options are 0 in every case. All members are therefore declared with the
			// same copy settings, whatever their type.
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 1:
			_membre.m_refMembre = mWD_iRqTicketOriginId;
			_membre.m_strNomMembre = "mWD_iRqTicketOriginId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTicketOriginId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 2:
			_membre.m_refMembre = mWD_iRqTicketAvoirId;
			_membre.m_strNomMembre = "mWD_iRqTicketAvoirId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTicketAvoirId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 3:
			_membre.m_refMembre = mWD_iRqType;
			_membre.m_strNomMembre = "mWD_iRqType";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqType";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 4:
			_membre.m_refMembre = mWD_sRqTypeList;
			_membre.m_strNomMembre = "mWD_sRqTypeList";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTypeList";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 5:
			_membre.m_refMembre = mWD_sRqDateHeureDeb;
			_membre.m_strNomMembre = "mWD_sRqDateHeureDeb";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateHeureDeb";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 6:
			_membre.m_refMembre = mWD_sRqDateHeureFin;
			_membre.m_strNomMembre = "mWD_sRqDateHeureFin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateHeureFin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 7:
			_membre.m_refMembre = mWD_sTicketListeId;
			_membre.m_strNomMembre = "mWD_sTicketListeId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sTicketListeId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 8:
			_membre.m_refMembre = mWD_sArticleListeId;
			_membre.m_strNomMembre = "mWD_sArticleListeId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sArticleListeId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 9:
			_membre.m_refMembre = mWD_bRqClientAucun;
			_membre.m_strNomMembre = "mWD_bRqClientAucun";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqClientAucun";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 10:
			_membre.m_refMembre = mWD_bRqClientOk;
			_membre.m_strNomMembre = "mWD_bRqClientOk";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqClientOk";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 11:
			_membre.m_refMembre = mWD_bRqSoldeSeul;
			_membre.m_strNomMembre = "mWD_bRqSoldeSeul";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqSoldeSeul";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 12:
			_membre.m_refMembre = mWD_bRqNonSoldeSeul;
			_membre.m_strNomMembre = "mWD_bRqNonSoldeSeul";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqNonSoldeSeul";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 13:
			_membre.m_refMembre = mWD_iRqClientId;
			_membre.m_strNomMembre = "mWD_iRqClientId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqClientId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 14:
			_membre.m_refMembre = mWD_iRqLoginId;
			_membre.m_strNomMembre = "mWD_iRqLoginId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqLoginId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 15:
			_membre.m_refMembre = mWD_iRqTypeRegId;
			_membre.m_strNomMembre = "mWD_iRqTypeRegId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTypeRegId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 16:
			_membre.m_refMembre = mWD_sRqDateDeb;
			_membre.m_strNomMembre = "mWD_sRqDateDeb";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDeb";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 17:
			_membre.m_refMembre = mWD_sRqDateDebOrder;
			_membre.m_strNomMembre = "mWD_sRqDateDebOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDebOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 18:
			_membre.m_refMembre = mWD_sRqDateDebDelivTime;
			_membre.m_strNomMembre = "mWD_sRqDateDebDelivTime";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDebDelivTime";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 19:
			_membre.m_refMembre = mWD_sRqDateDebDelivery;
			_membre.m_strNomMembre = "mWD_sRqDateDebDelivery";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateDebDelivery";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 20:
			_membre.m_refMembre = mWD_sRqDateFin;
			_membre.m_strNomMembre = "mWD_sRqDateFin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 21:
			_membre.m_refMembre = mWD_sRqDateFinOrder;
			_membre.m_strNomMembre = "mWD_sRqDateFinOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFinOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 22:
			_membre.m_refMembre = mWD_sRqDateFinDelivTime;
			_membre.m_strNomMembre = "mWD_sRqDateFinDelivTime";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFinDelivTime";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 23:
			_membre.m_refMembre = mWD_sRqDateFinDelivery;
			_membre.m_strNomMembre = "mWD_sRqDateFinDelivery";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateFinDelivery";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 24:
			_membre.m_refMembre = mWD_sRqHeureDeb;
			_membre.m_strNomMembre = "mWD_sRqHeureDeb";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqHeureDeb";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 25:
			_membre.m_refMembre = mWD_sRqHeureFin;
			_membre.m_strNomMembre = "mWD_sRqHeureFin";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqHeureFin";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 26:
			_membre.m_refMembre = mWD_sRqContactName;
			_membre.m_strNomMembre = "mWD_sRqContactName";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqContactName";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 27:
			_membre.m_refMembre = mWD_sRqContactPhone;
			_membre.m_strNomMembre = "mWD_sRqContactPhone";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqContactPhone";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		// This is the monetary criterion, and it is the only criterion of that type in the member
		// list.
		case 28:
			_membre.m_refMembre = mWD_mRqTotalTtc;
			_membre.m_strNomMembre = "mWD_mRqTotalTtc";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mRqTotalTtc";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 29:
			_membre.m_refMembre = mWD_sRqDateExport;
			_membre.m_strNomMembre = "mWD_sRqDateExport";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqDateExport";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 30:
			_membre.m_refMembre = mWD_iRqNumPoste;
			_membre.m_strNomMembre = "mWD_iRqNumPoste";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqNumPoste";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 31:
			_membre.m_refMembre = mWD_bRqReportYes;
			_membre.m_strNomMembre = "mWD_bRqReportYes";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportYes";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 32:
			_membre.m_refMembre = mWD_bRqReportNo;
			_membre.m_strNomMembre = "mWD_bRqReportNo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportNo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 33:
			_membre.m_refMembre = mWD_bRqReportMonthYes;
			_membre.m_strNomMembre = "mWD_bRqReportMonthYes";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportMonthYes";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 34:
			_membre.m_refMembre = mWD_bRqReportMonthNo;
			_membre.m_strNomMembre = "mWD_bRqReportMonthNo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportMonthNo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 35:
			_membre.m_refMembre = mWD_bRqReportYearYes;
			_membre.m_strNomMembre = "mWD_bRqReportYearYes";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportYearYes";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 36:
			_membre.m_refMembre = mWD_bRqReportYearNo;
			_membre.m_strNomMembre = "mWD_bRqReportYearNo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqReportYearNo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 37:
			_membre.m_refMembre = mWD_iRqIdStatReport;
			_membre.m_strNomMembre = "mWD_iRqIdStatReport";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqIdStatReport";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 38:
			_membre.m_refMembre = mWD_iRqIdStatReportMonth;
			_membre.m_strNomMembre = "mWD_iRqIdStatReportMonth";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqIdStatReportMonth";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 39:
			_membre.m_refMembre = mWD_iRqIdStatReportYear;
			_membre.m_strNomMembre = "mWD_iRqIdStatReportYear";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqIdStatReportYear";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 40:
			_membre.m_refMembre = mWD_bRqCustomerOrder;
			_membre.m_strNomMembre = "mWD_bRqCustomerOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqCustomerOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 41:
			_membre.m_refMembre = mWD_bRqNotDeliveryOrder;
			_membre.m_strNomMembre = "mWD_bRqNotDeliveryOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqNotDeliveryOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 42:
			_membre.m_refMembre = mWD_bRqDelivOrderOnly;
			_membre.m_strNomMembre = "mWD_bRqDelivOrderOnly";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqDelivOrderOnly";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 43:
			_membre.m_refMembre = mWD_bRqCustOrdableSuppl;
			_membre.m_strNomMembre = "mWD_bRqCustOrdableSuppl";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqCustOrdableSuppl";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 44:
			_membre.m_refMembre = mWD_iRqArticleId;
			_membre.m_strNomMembre = "mWD_iRqArticleId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqArticleId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 45:
			_membre.m_refMembre = mWD_iRqFamilleId;
			_membre.m_strNomMembre = "mWD_iRqFamilleId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqFamilleId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 46:
			_membre.m_refMembre = mWD_iRqGroupeId;
			_membre.m_strNomMembre = "mWD_iRqGroupeId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqGroupeId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 47:
			_membre.m_refMembre = mWD_iRqRunningOrder;
			_membre.m_strNomMembre = "mWD_iRqRunningOrder";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqRunningOrder";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 48:
			_membre.m_refMembre = mWD_sRqFamSansRemise;
			_membre.m_strNomMembre = "mWD_sRqFamSansRemise";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqFamSansRemise";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 49:
			_membre.m_refMembre = mWD_sRqFamAvecRemise;
			_membre.m_strNomMembre = "mWD_sRqFamAvecRemise";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqFamAvecRemise";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 50:
			_membre.m_refMembre = mWD_bRqFidelArticle;
			_membre.m_strNomMembre = "mWD_bRqFidelArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqFidelArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 51:
			_membre.m_refMembre = mWD_bRqFidelFamilly;
			_membre.m_strNomMembre = "mWD_bRqFidelFamilly";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqFidelFamilly";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 52:
			_membre.m_refMembre = mWD_bRqExcludeArticle;
			_membre.m_strNomMembre = "mWD_bRqExcludeArticle";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bRqExcludeArticle";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 53:
			_membre.m_refMembre = mWD_bNotPayBack;
			_membre.m_strNomMembre = "mWD_bNotPayBack";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bNotPayBack";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 54:
			_membre.m_refMembre = mWD_bNotInvoice;
			_membre.m_strNomMembre = "mWD_bNotInvoice";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bNotInvoice";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 55:
			_membre.m_refMembre = mWD_bNotstatement;
			_membre.m_strNomMembre = "mWD_bNotstatement";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bNotstatement";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 56:
			_membre.m_refMembre = mWD_bDeliveryWaiting;
			_membre.m_strNomMembre = "mWD_bDeliveryWaiting";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bDeliveryWaiting";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 57:
			_membre.m_refMembre = mWD_sRqTypeRegIdList;
			_membre.m_strNomMembre = "mWD_sRqTypeRegIdList";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTypeRegIdList";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 58:
			_membre.m_refMembre = mWD_sRqTypeRegIdListExclus;
			_membre.m_strNomMembre = "mWD_sRqTypeRegIdListExclus";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTypeRegIdListExclus";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 59:
			_membre.m_refMembre = mWD_sRqTicketDateHeure;
			_membre.m_strNomMembre = "mWD_sRqTicketDateHeure";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sRqTicketDateHeure";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 60:
			_membre.m_refMembre = mWD_iRqCustCategoryId;
			_membre.m_strNomMembre = "mWD_iRqCustCategoryId";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqCustCategoryId";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 61:
			_membre.m_refMembre = mWD_iRqTypeOrdre;
			_membre.m_strNomMembre = "mWD_iRqTypeOrdre";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTypeOrdre";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 62:
			_membre.m_refMembre = mWD_iQueryMode;
			_membre.m_strNomMembre = "mWD_iQueryMode";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iQueryMode";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 63:
			_membre.m_refMembre = mWD_mReportTotalTTC;
			_membre.m_strNomMembre = "mWD_mReportTotalTTC";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportTotalTTC";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 64:
			_membre.m_refMembre = mWD_mReportTotalQte;
			_membre.m_strNomMembre = "mWD_mReportTotalQte";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportTotalQte";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 65:
			_membre.m_refMembre = mWD_mReportTotalMarge;
			_membre.m_strNomMembre = "mWD_mReportTotalMarge";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportTotalMarge";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 66:
			_membre.m_refMembre = mWD_iReportNbOffert;
			_membre.m_strNomMembre = "mWD_iReportNbOffert";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iReportNbOffert";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 67:
			_membre.m_refMembre = mWD_mReportMtOffert;
			_membre.m_strNomMembre = "mWD_mReportMtOffert";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportMtOffert";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 68:
			_membre.m_refMembre = mWD_iReportNbCompo;
			_membre.m_strNomMembre = "mWD_iReportNbCompo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iReportNbCompo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 69:
			_membre.m_refMembre = mWD_mReportMtCompo;
			_membre.m_strNomMembre = "mWD_mReportMtCompo";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "mReportMtCompo";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 70:
			_membre.m_refMembre = mWD_sdReportSource;
			_membre.m_strNomMembre = "mWD_sdReportSource";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sdReportSource";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 71:
			_membre.m_refMembre = mWD_iRqTypeReport;
			_membre.m_strNomMembre = "mWD_iRqTypeReport";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "iRqTypeReport";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 72:
			_membre.m_refMembre = mWD_bReportStatReglt;
			_membre.m_strNomMembre = "mWD_bReportStatReglt";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bReportStatReglt";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 73:
			_membre.m_refMembre = mWD_sZoneTypeReg;
			_membre.m_strNomMembre = "mWD_sZoneTypeReg";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sZoneTypeReg";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 74:
			_membre.m_refMembre = mWD_sZoneClient;
			_membre.m_strNomMembre = "mWD_sZoneClient";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sZoneClient";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		case 75:
			_membre.m_refMembre = mWD_bReportVteFamille;
			_membre.m_strNomMembre = "mWD_bReportVteFamille";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bReportVteFamille";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		// This offered-sales report flag is a boolean member with its own index, numbered in
		// sequence with the other report members.
		case 76:
			_membre.m_refMembre = mWD_bReportVteOffert;
			_membre.m_strNomMembre = "mWD_bReportVteOffert";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "bReportVteOffert";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		// The file name is the last instance member in the table. The static message field that
		// follows closes the range at 78.
		case 77:
			_membre.m_refMembre = mWD_sFileName;
			_membre.m_strNomMembre = "mWD_sFileName";
			_membre.m_bStatique = false;
			_membre.m_strNomMembreWL = "sFileName";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		// The static message field sits at the last index, although it is declared first among the
		// fields. The instance members keep their declaration order at 0 to 77, and this entry
		// closes the list just before the offset used in the default branch.
		case 78:
			_membre.m_refMembre = mWD_sMessErr;
			_membre.m_strNomMembre = "mWD_sMessErr";
			// This is the only entry reported as static. That matches the static declaration of
			// the field, so its single value is shared by every instance rather than held once per
			// object.
			_membre.m_bStatique = true;
			_membre.m_strNomMembreWL = "sMessErr";
			_membre.m_bSerialisable = true;
			_membre.m_strNomSerialisation = null;
			_membre.m_strMapping = null;
			_membre.m_nOptCopie = 0;
			_membre.m_nOptCopieEltTableau = 0;
			return true;

		default:
			// Indexes 0 to 78 are this class's own members, so anything past them goes to the base
			// class, shifted down by 79. For example, index 79 becomes base index 0, and index 81
			// becomes base index 2. If a member is added to or removed from the switch, this
			// offset must change with it, or every inherited member is looked up at the wrong
			// index.
			return super.getMembreByIndex(_nIndex-79, _membre);

		}
	}

    // Déclaration et implémentation des accesseurs de propriétés (getteur/setteur)
	@Override
	protected WDPropriete getProprieteByName(final String _strNom)
	{
		// No properties are declared in this class, so name lookups go straight to the base class.
		return super.getProprieteByName(_strNom);
	}

	/**
	 * Property indexes are passed on with an offset of 0, because this class adds no properties of
	 * its own. If a property is ever declared here, this offset has to grow by the number of
	 * properties added, just as the member offset does.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(final int _nIndex)
	{
		// The "+0" keeps the same pattern as the member lookup, where the offset is the number of
		// own entries. Here that number is zero, so an index of 3 reaches base property 3.
		return super.getProprieteByIndex(_nIndex+0);
	}

    // Déclaration de la classe
	public static void init()
	{
		// This registers the class under the name "claTicketTrt", which differs from the Java
		// class name. The declaration has to be opened with this call before it is closed on the
		// next line.
		initDeclarationClasse("claTicketTrt");
		// This closes the declaration opened just above. The two calls must stay paired and in
		// this order for the class to be registered.
		finDeclarationClasse();
	}
}
