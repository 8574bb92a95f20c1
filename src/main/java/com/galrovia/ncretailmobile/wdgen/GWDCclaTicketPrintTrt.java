package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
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
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Request and processing class for ticket print traces. The instance properties are filter values
 * for the query text. sMessErr is static, so all instances and the static TicketPrint_Save share
 * it, and it holds the last error message written.
 */
class GWDCclaTicketPrintTrt extends WDClasse
{
	/**
	 * Propriété de classe : (Propriété de nature publique) Chaîne simple : Message d'erreur durant le traitement
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	
	/**
	 * Propriété de requête : Entier : Id d'impression de ticket
	 */
	public WDObjet mWD_iRqTicketPrintId = new WDEntier4();
	
	/**
	 * Propriété de requête : Chaîne simple : Code du ticket
	 */
	public WDObjet mWD_sRqTicketCode = new WDChaineU();
	
	/**
	 * Propriété de requête : Entier : Id du ticket
	 */
	public WDObjet mWD_iRqTicketId = new WDEntier4();
	
	/**
	 * Propriété de requête : Entier : Numéro d'impression
	 */
	public WDObjet mWD_iRqPrintNumber = new WDEntier4();
	
	/**
	 * Propriété de requête : Chaîne simple : Date de début
	 */
	public WDObjet mWD_sRqDateDeb = new WDChaineU();
	
	/**
	 * Propriété de requête : Chaîne simple : Date de fin
	 */
	public WDObjet mWD_sRqDateFin = new WDChaineU();
	
	/**
	 * Constructeur.
	 */
	public GWDCclaTicketPrintTrt() {
		// The init and fin calls must bracket the construction, in this order.
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	
	/**
	 * Projet de rattachement des éléments internes de la classe.
	 */
	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}
	
	/**
	 * Ensemble de rattachement des éléments internes de la classe.
	 */
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	
	/**
	 * Names are compared against lower-case strings only, so callers must pass the member name
	 * already lower-cased. Unknown names fall through to the parent class.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre) {
		if (nomMembre.equals("irqticketprintid")) {
			return mWD_iRqTicketPrintId;
		}
		if (nomMembre.equals("srqticketcode")) {
			return mWD_sRqTicketCode;
		}
		if (nomMembre.equals("irqticketid")) {
			return mWD_iRqTicketId;
		}
		if (nomMembre.equals("irqprintnumber")) {
			return mWD_iRqPrintNumber;
		}
		if (nomMembre.equals("srqdatedeb")) {
			return mWD_sRqDateDeb;
		}
		if (nomMembre.equals("srqdatefin")) {
			return mWD_sRqDateFin;
		}
		if (nomMembre.equals("smesserr")) {
			return mWD_sMessErr;
		}
		return super.getMembreByName(nomMembre);
	}
	
	/**
	 * Indices 0 to 5 are the instance request properties and 6 is the static sMessErr. Any higher
	 * index goes to the parent shifted by 7, so adding a member means renumbering the cases and
	 * that offset together.
	 */
	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre out_refMembre) {
		switch(index - 0) {
			case 0 : {
				out_refMembre.m_refMembre = mWD_iRqTicketPrintId;
				out_refMembre.m_strNomMembre = "mWD_iRqTicketPrintId";
				out_refMembre.m_bStatique = false;
				out_refMembre.m_strNomMembreWL = "iRqTicketPrintId";
				out_refMembre.m_bSerialisable = true;
				out_refMembre.m_strNomSerialisation = null;
				out_refMembre.m_strMapping = null;
				out_refMembre.m_nOptCopie = 0;
				out_refMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 1 : {
				out_refMembre.m_refMembre = mWD_sRqTicketCode;
				out_refMembre.m_strNomMembre = "mWD_sRqTicketCode";
				out_refMembre.m_bStatique = false;
				out_refMembre.m_strNomMembreWL = "sRqTicketCode";
				out_refMembre.m_bSerialisable = true;
				out_refMembre.m_strNomSerialisation = null;
				out_refMembre.m_strMapping = null;
				out_refMembre.m_nOptCopie = 0;
				out_refMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 2 : {
				out_refMembre.m_refMembre = mWD_iRqTicketId;
				out_refMembre.m_strNomMembre = "mWD_iRqTicketId";
				out_refMembre.m_bStatique = false;
				out_refMembre.m_strNomMembreWL = "iRqTicketId";
				out_refMembre.m_bSerialisable = true;
				out_refMembre.m_strNomSerialisation = null;
				out_refMembre.m_strMapping = null;
				out_refMembre.m_nOptCopie = 0;
				out_refMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 3 : {
				out_refMembre.m_refMembre = mWD_iRqPrintNumber;
				out_refMembre.m_strNomMembre = "mWD_iRqPrintNumber";
				out_refMembre.m_bStatique = false;
				out_refMembre.m_strNomMembreWL = "iRqPrintNumber";
				out_refMembre.m_bSerialisable = true;
				out_refMembre.m_strNomSerialisation = null;
				out_refMembre.m_strMapping = null;
				out_refMembre.m_nOptCopie = 0;
				out_refMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 4 : {
				out_refMembre.m_refMembre = mWD_sRqDateDeb;
				out_refMembre.m_strNomMembre = "mWD_sRqDateDeb";
				out_refMembre.m_bStatique = false;
				out_refMembre.m_strNomMembreWL = "sRqDateDeb";
				out_refMembre.m_bSerialisable = true;
				out_refMembre.m_strNomSerialisation = null;
				out_refMembre.m_strMapping = null;
				out_refMembre.m_nOptCopie = 0;
				out_refMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 5 : {
				out_refMembre.m_refMembre = mWD_sRqDateFin;
				out_refMembre.m_strNomMembre = "mWD_sRqDateFin";
				out_refMembre.m_bStatique = false;
				out_refMembre.m_strNomMembreWL = "sRqDateFin";
				out_refMembre.m_bSerialisable = true;
				out_refMembre.m_strNomSerialisation = null;
				out_refMembre.m_strMapping = null;
				out_refMembre.m_nOptCopie = 0;
				out_refMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 6 : {
				out_refMembre.m_refMembre = mWD_sMessErr;
				out_refMembre.m_strNomMembre = "mWD_sMessErr";
				out_refMembre.m_bStatique = true;
				out_refMembre.m_strNomMembreWL = "sMessErr";
				out_refMembre.m_bSerialisable = true;
				out_refMembre.m_strNomSerialisation = null;
				out_refMembre.m_strMapping = null;
				out_refMembre.m_nOptCopie = 0;
				out_refMembre.m_nOptCopieEltTableau = 0;
				return true;
			}
			default : {
				// The offset 7 equals the number of cases above.
				return super.getMembreByIndex(index - 7, out_refMembre);
			}
		}
	}
	
	@Override
	protected WDPropriete getProprieteByName(String nomPropriete) {
		// No own properties, so every lookup goes to the parent.
		return super.getProprieteByName(nomPropriete);
	}
	
	@Override
	protected WDPropriete getProprieteByIndex(int index) {
		// The class declares no properties of its own, so indexes pass through unchanged.
		return super.getProprieteByIndex(index + 0);
	}
	
	/**
	 * Initialisation des données membres statiques de la classe.
	 */
	public static void init() {
		initDeclarationClasse("claTicketPrintTrt");
		finDeclarationClasse();
	}
	
	/**
	 * Implémentation correspondant à la méthode : claTicketPrintTrt.Get_sMessErr.
	 * Get_sMessErr (Accesseur / Mutateur) Accesseur
	 */
	public WDObjet fWD_get_sMessErr() {
		// Returns the shared static object itself. It reflects the most recent failure from any
		// instance or from TicketPrint_Save, and nothing shown here clears it after a success.
		initExecMethodeClasse("Get_sMessErr");
		try {
			// RETOURNER mWD_sMessErr
			return mWD_sMessErr;
		}
		finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Implémentation correspondant à la méthode : claTicketPrintTrt.Get_sRqTicketPrintText.
	 * Get_sRqTicketPrintText (Accesseur / Mutateur) Accesseur
	 */
	public WDObjet fWD_get_sRqTicketPrintText() {
		// Builds the SQL text over TicketPrint from whichever request properties are set. Each
		// filter is added only when its property differs from 0, or from "" for the ticket code.
		// When no filter applies, the query has no WHERE clause.
		WDObjet sWD_Resultat = null;
		initExecMethodeClasse("Get_sRqTicketPrintText");
		// Conditions are joined with AND, and the separator is added only when sWhere is already
		// non-empty, so the first condition never starts with AND. The dates and the ticket code
		// are quoted, with embedded single quotes doubled, so a code O'K becomes 'O''K'. The
		// integer ids and the print number are appended unquoted. The end date is followed
		// directly by a fixed suffix with no separator. Rows are sorted by the TicketId and
		// TicketPrintNumber aliases, not by the raw column names.
		try {
			// Texte de la requête
			sWD_Resultat = new WDChaineU();
			// sWhere est une Chaîne simple
			WDObjet sWD_sWhere = new WDChaineU();
			// Partie SELECT ... FROM de la requête
			sWD_Resultat.setValeur("SELECT \r\nTicketPrint.IDTicketPrint as TicketPrintId, \r\nTicketPrint.TI_CODE as TicketCode, \r\nTicketPrint.PrintNumber as TicketPrintNumber, \r\nTicketPrint.LinesNumber as TicketPrintLinesNumber, \r\nTicketPrint.Type as TicketPrintType, \r\nTicketPrint.LoginCode as LoginCode, \r\nTicketPrint.LoginName as LoginName, \r\nTicketPrint.CreateDate as TicketPrintCreateDate, \r\nTicketPrint.SignatureFirst as TicketPrintSignatureFirst, \r\nTicketPrint.SignaturePrevious as TicketPrintSignaturePrevious, \r\nTicketPrint.Signature as TicketPrintSignature, \r\nTicketPrint.IDTICKET as TicketId \r\nFROM \r\nTicketPrint ");
			// SI mWD_sRqDateDeb <> 0 ALORS
			if (mWD_sRqDateDeb.opDiff(0)) {
				// SI sWhere <> "" ALORS
				if (sWD_sWhere.opDiff("")) {
					// sWhere += " AND "
					sWD_sWhere.setValeur(sWD_sWhere.opPlus("\r\n AND "));
				}
				// sWhere += "TicketPrint.CreateDate>='" + mWD_sRqDateDeb + "' " (apostrophes doublées)
				sWD_sWhere.setValeur(sWD_sWhere.opPlus(((WDObjet)new WDChaineU("\r\n TicketPrint.CreateDate>='")).opPlus(new WDChaineU(mWD_sRqDateDeb.getString().replace("'", "''"))).opPlus("' ")));
			}
			// SI mWD_sRqDateFin <> 0 ALORS
			if (mWD_sRqDateFin.opDiff(0)) {
				// SI sWhere <> "" ALORS
				if (sWD_sWhere.opDiff("")) {
					// sWhere += " AND "
					sWD_sWhere.setValeur(sWD_sWhere.opPlus("\r\n AND "));
				}
				// sWhere += "TicketPrint.CreateDate<='" + mWD_sRqDateFin + "23595999' " (apostrophes doublées)
				sWD_sWhere.setValeur(sWD_sWhere.opPlus(((WDObjet)new WDChaineU("\r\n TicketPrint.CreateDate<='")).opPlus(new WDChaineU(mWD_sRqDateFin.getString().replace("'", "''"))).opPlus("23595999' ")));
			}
			// SI mWD_iRqTicketPrintId <> 0 ALORS
			if (mWD_iRqTicketPrintId.opDiff(0)) {
				// SI sWhere <> "" ALORS
				if (sWD_sWhere.opDiff("")) {
					// sWhere += " AND "
					sWD_sWhere.setValeur(sWD_sWhere.opPlus("\r\n AND "));
				}
				// sWhere += "TicketPrint.IDTicketPrint = " + mWD_iRqTicketPrintId
				sWD_sWhere.setValeur(sWD_sWhere.opPlus(((WDObjet)new WDChaineU("\r\n TicketPrint.IDTicketPrint = ")).opPlus(mWD_iRqTicketPrintId)));
			}
			// SI mWD_iRqTicketId <> 0 ALORS
			if (mWD_iRqTicketId.opDiff(0)) {
				// SI sWhere <> "" ALORS
				if (sWD_sWhere.opDiff("")) {
					// sWhere += " AND "
					sWD_sWhere.setValeur(sWD_sWhere.opPlus("\r\n AND "));
				}
				// sWhere += "TicketPrint.IDTICKET = " + mWD_iRqTicketId
				sWD_sWhere.setValeur(sWD_sWhere.opPlus(((WDObjet)new WDChaineU("\r\n TicketPrint.IDTICKET = ")).opPlus(mWD_iRqTicketId)));
			}
			// SI mWD_sRqTicketCode <> "" ALORS
			if (mWD_sRqTicketCode.opDiff("")) {
				// SI sWhere <> "" ALORS
				if (sWD_sWhere.opDiff("")) {
					// sWhere += " AND "
					sWD_sWhere.setValeur(sWD_sWhere.opPlus("\r\n AND "));
				}
				// sWhere += "TicketPrint.TI_CODE = '" + mWD_sRqTicketCode + "'" (apostrophes doublées)
				sWD_sWhere.setValeur(sWD_sWhere.opPlus(((WDObjet)new WDChaineU("\r\n TicketPrint.TI_CODE = '")).opPlus(new WDChaineU(mWD_sRqTicketCode.getString().replace("'", "''"))).opPlus("'")));
			}
			// SI mWD_iRqPrintNumber <> 0 ALORS
			if (mWD_iRqPrintNumber.opDiff(0)) {
				// SI sWhere <> "" ALORS
				if (sWD_sWhere.opDiff("")) {
					// sWhere += " AND "
					sWD_sWhere.setValeur(sWD_sWhere.opPlus("\r\n AND "));
				}
				// sWhere += "TicketPrint.PrintNumber = " + mWD_iRqPrintNumber
				sWD_sWhere.setValeur(sWD_sWhere.opPlus(((WDObjet)new WDChaineU("\r\n TicketPrint.PrintNumber = ")).opPlus(mWD_iRqPrintNumber)));
			}
			// SI sWhere <> "" ALORS
			if (sWD_sWhere.opDiff("")) {
				// Résultat += "\r\nWHERE" + sWhere
				sWD_Resultat.setValeur(sWD_Resultat.opPlus(((WDObjet)new WDChaineU("\r\nWHERE")).opPlus(sWD_sWhere)));
			}
			// Résultat += " ORDER BY TicketId, TicketPrintNumber"
			sWD_Resultat.setValeur(sWD_Resultat.opPlus(" ORDER BY TicketId, TicketPrintNumber"));
		}
		finally {
			// Runs even if building the text throws, and always before the result is returned.
			finExecMethodeClasse();
		}
		return(sWD_Resultat);
	}
	
	/**
	 * Implémentation correspondant à la méthode : claTicketPrintTrt.TicketPrint_Save.
	 */
	public static WDObjet fWD_ticketPrint_Save(WDObjet cla_ticket, WDObjet iType) {
		// Records one print trace of a ticket and advances the ticket's print counter, all inside
		// one HF transaction. It returns false with sMessErr set when the transaction cannot
		// start, the trace cannot be written or the ticket record cannot be modified. After the
		// transaction has started, every failure rolls it back. If even the rollback fails, an
		// error box is shown and the program is ended.
		WDObjet bWD_Resultat = null;
		// The trace stores the ticket's current iPrintNumber, and both the ticket record and
		// cla_ticket receive that value plus one. For example, a ticket at print number 2 gives a
		// trace numbered 2 and is left at 3. If no ticket record matches iIdTicket, the trace is
		// still committed and only the in-memory object is advanced.
		initExecMethodeStatiqueClasse("TicketPrint_Save", "claTicketPrintTrt");
		try {
			// When cla_ticket has an empty signature, the line count is recomputed from lgticket
			// instead of being taken from cla_ticket. The ticket's lgticket records are read by
			// idticketnum. A run of consecutive records sharing one lg_num counts once, and a
			// record counts only when its parentnum is 0 or its lg_mtligne is non-zero. In Java,
			// `|` binds tighter than `&&`, so the test reads "new lg_num AND (parentnum = 0 OR
			// lg_mtligne <> 0)", and `|` evaluates both field reads. Example: records (lg_num 1,
			// parent 0), (1, parent 0), (2, parent 5, amount 0) and (3, parent 5, amount non-zero)
			// give 2. The lgticket position is saved and restored around the scan so the caller's
			// current record is kept. With a signature present, the count from cla_ticket is kept
			// as it is.
			WDVarNonAllouee ref_ticket = WDVarNonAllouee.ref;
			// iTicketPosition est un Entier
			WDObjet vWD_iTicketPosition = new WDEntier4();
			// iLgTicketPosition est un Entier
			WDObjet vWD_iLgTicketPosition = new WDEntier4();
			// iLinesNumber est un Entier
			WDObjet vWD_iLinesNumber = new WDEntier4();
			// iLgNumPrecedent est un Entier
			WDObjet vWD_iLgNumPrecedent = new WDEntier4();
			// cla_ticket est un claTicket
			WDObjet vWD_ticket = WDParametre.traiterParametreClasse(cla_ticket, 1, false, GWDCclaTicket.class, 37);
			// iType est un Entier
			WDObjet vWD_iType = WDParametre.traiterParametre(iType, 2, false, 8);
			// Traitement avec gestion des exceptions
			try {
				// cla_ticketPrint est un claTicketPrint
				WDObjet vWD_cla_ticketPrint = new WDInstance(new GWDCclaTicketPrint());
				// The transaction begins before any read or write, so the trace insert and the
				// ticket counter update are committed or cancelled together. cla_ticket's
				// iPrintNumber and iLinesNumber are changed only after hTransactionFin, so a
				// failed save returns false with the caller's object untouched.
				GWDPNcRetailMobile.getInstance();
				// SI hTransactionDebut(sRepTravail + "NcRetail.trs") = Faux ALORS
				if (!WDAPIHF.hTransactionDebut(((WDObjet)WDAPIChaine.completeRep(GWDPNcRetailMobile.vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sRepTravail.getString())).opPlus("NcRetail.trs").getString()).getBoolean()) {
					// mWD_sMessErr = "Impossible de débuter la transaction pour la sauvegarde d'une trace d'impression de ticket" + "\r\n" + hErreurInfo()
					mWD_sMessErr.setValeur(((WDObjet)new WDChaineU("Impossible de débuter la transaction pour la sauvegarde d'une trace d'impression de ticket\r\n")).opPlus(WDAPIHF.hErreurInfo()));
					// RETOURNER Faux
					return(new WDBooleen(false));
				}
				// ---- Initialisation des données ----
				// iLinesNumber = cla_ticket.iLinesNumber
				vWD_iLinesNumber.setValeur(vWD_ticket.checkType(GWDCclaTicket.class).mWD_iLinesNumber);
				// SI cla_ticket.sSignature = "" ALORS
				if (vWD_ticket.checkType(GWDCclaTicket.class).mWD_sSignature.opEgalSouple("")) {
					// iLgTicketPosition = hSauvePosition(lgticket)
					vWD_iLgTicketPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
					// iLinesNumber = 0
					vWD_iLinesNumber.setValeur(0);
					// hLitRecherchePremier(lgticket, idticketnum, [cla_ticket.iIdTicket], option 4096)
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"),new WDSerie(new WDObjet[] {vWD_ticket.checkType(GWDCclaTicket.class).mWD_iIdTicket}),4096L);
					// TANTQUE hTrouve(lgticket)
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean()) {
						// SI iLgNumPrecedent <> lgticket.lg_num ET (lgticket.parentnum = 0 OU lgticket.lg_mtligne <> 0) ALORS
						if (vWD_iLgNumPrecedent.opDiff(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_num")) && WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").opEgal(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0)) {
							// iLinesNumber++
							vWD_iLinesNumber.opInc();
						}
						// iLgNumPrecedent = lgticket.lg_num
						vWD_iLgNumPrecedent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_num"));
						// hLitSuivant(lgticket, idticketnum)
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
					}
					// hRetourPosition(iLgTicketPosition)
					WDAPIHF.hRetourPosition(vWD_iLgTicketPosition.getInt());
				}
				// Mémorise la clé d'impression
				// cla_ticketPrint.initObject()
				vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).fWD_initObject();
				// cla_ticketPrint.sTicketCode = cla_ticket.sCode
				vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).mWD_sTicketCode.setValeur(vWD_ticket.checkType(GWDCclaTicket.class).mWD_sCode);
				// cla_ticketPrint.iPrintNumber = cla_ticket.iPrintNumber
				vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).mWD_iPrintNumber.setValeur(vWD_ticket.checkType(GWDCclaTicket.class).mWD_iPrintNumber);
				// cla_ticketPrint.iLinesNumber = iLinesNumber
				vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).mWD_iLinesNumber.setValeur(vWD_iLinesNumber);
				// cla_ticketPrint.iType = iType
				vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).mWD_iType.setValeur(vWD_iType);
				// cla_ticketPrint.iIdTicket = cla_ticket.iIdTicket
				vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).mWD_iIdTicket.setValeur(vWD_ticket.checkType(GWDCclaTicket.class).mWD_iIdTicket);
				// SI cla_ticketPrint.updateFile() = Faux ALORS
				if (!vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).fWD_updateFile().getBoolean()) {
					// mWD_sMessErr = cla_ticketPrint.sMessErr
					mWD_sMessErr.setValeur(vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).fWD_get_sMessErr());
					// SI hTransactionAnnule() = Faux ALORS
					if (!WDAPIHF.hTransactionAnnule().getBoolean()) {
						// Erreur("Annulation impossible de la transaction pour la sauvegarde d'une trace d'impression de ticket suite à l'erreur ci-dessous :" + "\r\n" + mWD_sMessErr)
						WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Annulation impossible de la transaction pour la sauvegarde d'une trace d'impression de ticket suite à l'erreur ci-dessous :\r\n")).opPlus(mWD_sMessErr).getString());
						// Termine le programme
						WDAPIVM.finProgramme(new WDObjet[] {new WDBooleen(true)});
					}
					// RETOURNER Faux
					return(new WDBooleen(false));
				}
				// Mémorise le numéro d'impression
				// iTicketPosition = hSauvePosition(ticket)
				vWD_iTicketPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
				// hLitRecherchePremier(ticket, idticket, cla_ticket.iIdTicket)
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_ticket.checkType(GWDCclaTicket.class).mWD_iIdTicket);
				// SI hTrouve(ticket) ALORS
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
					// ticket.printnumber = cla_ticketPrint.iPrintNumber + 1
					WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").setValeur(vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).mWD_iPrintNumber.opPlus(1));
					// ticket.linesnumber = iLinesNumber
					WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber").setValeur(vWD_iLinesNumber);
					// hModifie(ticket)
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
					// SI ErreurDétectée ALORS
					if (WDObjet.ErreurDetectee.getBoolean()) {
						// mWD_sMessErr = "Modification impossible du nombre d'impression sur le ticket " + cla_ticket.sCode + "\r\n" + hErreurInfo()
						mWD_sMessErr.setValeur(((WDObjet)new WDChaineU("Modification impossible du nombre d'impression sur le ticket ")).opPlus(vWD_ticket.checkType(GWDCclaTicket.class).mWD_sCode).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
						// SI hTransactionAnnule() = Faux ALORS
						if (!WDAPIHF.hTransactionAnnule().getBoolean()) {
							// Erreur("Annulation impossible de la transaction pour la sauvegarde d'une trace d'impression de ticket suite à l'erreur ci-dessous :" + "\r\n" + mWD_sMessErr)
							WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Annulation impossible de la transaction pour la sauvegarde d'une trace d'impression de ticket suite à l'erreur ci-dessous :\r\n")).opPlus(mWD_sMessErr).getString());
							// Termine le programme
							WDAPIVM.finProgramme(new WDObjet[] {new WDBooleen(true)});
						}
						// hRetourPosition(iTicketPosition)
						WDAPIHF.hRetourPosition(vWD_iTicketPosition.getInt());
						// RETOURNER Faux
						return(new WDBooleen(false));
					}
				}
				// hRetourPosition(iTicketPosition)
				WDAPIHF.hRetourPosition(vWD_iTicketPosition.getInt());
				// Fin de la transaction
				// SI hTransactionFin() = Faux ALORS
				if (!WDAPIHF.hTransactionFin().getBoolean()) {
					// Erreur("Impossible de terminer la transaction pour la sauvegarde d'une trace d'impression de ticket" + "\r\n" + hErreurInfo())
					WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Impossible de terminer la transaction pour la sauvegarde d'une trace d'impression de ticket\r\n")).opPlus(WDAPIHF.hErreurInfo()).getString());
					// Termine le programme
					WDAPIVM.finProgramme(new WDObjet[] {new WDBooleen(true)});
				}
				// Modification des éléments du ticket courant
				// cla_ticket.iPrintNumber = cla_ticketPrint.iPrintNumber + 1
				vWD_ticket.checkType(GWDCclaTicket.class).mWD_iPrintNumber.setValeur(vWD_cla_ticketPrint.checkType(GWDCclaTicketPrint.class).mWD_iPrintNumber.opPlus(1));
				// cla_ticket.iLinesNumber = iLinesNumber
				vWD_ticket.checkType(GWDCclaTicket.class).mWD_iLinesNumber.setValeur(vWD_iLinesNumber);
				// RETOURNER Vrai
				bWD_Resultat = new WDBooleen(true);
			}
			// Gestion des erreurs
			catch(WDException e) {
				// Any WDException raised inside the inner block lands here. sMessErr is
				// overwritten with the exception info and the transaction is cancelled, with the
				// same end-of-program fallback as the other failure paths.
				mWD_sMessErr.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode TicketPrint_Save de la classe claTicketPrintTrt \r\n")).opPlus(WDAPIVM.exceptionInfo()));
				// SI hTransactionAnnule() = Faux ALORS
				if (!WDAPIHF.hTransactionAnnule().getBoolean()) {
					// Erreur("Annulation impossible de la transaction pour la sauvegarde d'une trace d'impression de ticket suite à l'erreur ci-dessous :" + "\r\n" + mWD_sMessErr)
					WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Annulation impossible de la transaction pour la sauvegarde d'une trace d'impression de ticket suite à l'erreur ci-dessous :\r\n")).opPlus(mWD_sMessErr).getString());
					// Termine le programme
					WDAPIVM.finProgramme(new WDObjet[] {new WDBooleen(true)});
				}
				// RETOURNER Faux
				return(new WDBooleen(false));
			}
		}
		finally {
			// Runs on every exit, including the early false returns, so each
			// initExecMethodeStatiqueClasse call is matched.
			finExecMethodeClasse();
		}
		// Reached only when the inner block runs to its end, which sets the result to true.
		return(bWD_Resultat);
	}
	
	/**
	 * Implémentation correspondant à la méthode : claTicketPrintTrt.Type_Wording.
	 */
	public static WDObjet fWD_type_Wording(WDObjet iType) {
		// Maps a print type code to its label. Codes 1 to 6 each have a label, and any other
		// value, 0 included, yields an empty string.
		WDObjet sWD_Resultat = null;
		initExecMethodeStatiqueClasse("Type_Wording", "claTicketPrintTrt");
		try {
			// sWording est une Chaîne simple
			sWD_Resultat = new WDChaineU();
			// iType est un Entier
			WDObjet vWD_iType = WDParametre.traiterParametre(iType, 1, false, 8);
			// SI iType = 2 ALORS sWording = "Bon de préparation"
			if (vWD_iType.opEgal(2)) {
				sWD_Resultat.setValeur("Bon de préparation");
			}
			// SI iType = 1 ALORS sWording = "Ticket de caisse"
			else if (vWD_iType.opEgal(1)) {
				sWD_Resultat.setValeur("Ticket de caisse");
			}
			// SI iType = 3 ALORS sWording = "Facture pro-forma"
			else if (vWD_iType.opEgal(3)) {
				sWD_Resultat.setValeur("Facture pro-forma");
			}
			// SI iType = 4 ALORS sWording = "Bon de livraison"
			else if (vWD_iType.opEgal(4)) {
				sWD_Resultat.setValeur("Bon de livraison");
			}
			// SI iType = 5 ALORS sWording = "Facture"
			else if (vWD_iType.opEgal(5)) {
				sWD_Resultat.setValeur("Facture");
			}
			// SI iType = 6 ALORS sWording = "Justificatif de paiement"
			else if (vWD_iType.opEgal(6)) {
				sWD_Resultat.setValeur("Justificatif de paiement");
			}
			// SINON
			else {
				// sWording = ""
				sWD_Resultat.setValeur("");
			}
		}
		finally {
			finExecMethodeClasse();
		}
		return(sWD_Resultat);
	}
	
	
	/**
	 * Destructeur.
	 */
	@Override
	protected void destructeur() {
	}
	
	/**
	 * Renvoie le mode de contexte HF des traitements associés à la classe.
	 */
	@Override
	public int getModeContexteHF() {
		return 1;
	}
	
}
