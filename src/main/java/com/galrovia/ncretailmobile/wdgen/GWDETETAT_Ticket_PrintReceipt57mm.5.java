package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Report for the 57 mm receipt. The procedure below fills the two end-of-document columns with
 * payment, change, refund and customer balance lines.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{

	/**
	 * Each line added to mWD_Lib_TicketBas (labels) is matched by exactly one line in
	 * mWD_LIB_TicketBas2 (amounts). Any text added to one column without a matching "\r\n" in the
	 * other shifts every later amount against the wrong label. This is why the foreign-currency
	 * branch adds two line breaks to each column.
	 */
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	/**
	 * Devise
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * This selects the final query. When true, it lists the ticket's negative lines of every type
	 * except customer credit. When false, it lists positive customer-credit lines. Only the first
	 * row of that result is printed, and a row found sets vWD_bAjout.
	 */
	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;
	
	
	
	/**
	 * Corps de la procédure AfficheInfoReglement : construit les lignes de règlement,
	 * de rendu monnaie, de remboursement et d'encours client du ticket.
	 */
	public WDObjet fWD_afficheInfoReglement()
	{
		// This is paired with finExecProcLocale in the finally block. Every exit path, including
		// the early false returns and the exception path, closes the local procedure context.
		initExecProcLocale("AfficheInfoReglement");
		try
		{
			// Déclaration des variables locales
			WDObjet vWD_sRequete = new WDChaineU();
			// One data source is reused by every query in this procedure. Each block cancels the
			// declaration with hAnnuleDéclaration before the next hExecuteRequêteSQL redefines it.
			WDObjet vWD_sourceReg = new WDSourceDonnees();
			WDObjet vWD_iTaille = new WDEntier4();
			WDObjet vWD_iIdTypeReg = new WDEntier4();
			WDObjet vWD_iIdTypeAff = new WDEntier4();
			WDObjet vWD_iIdCreditClient = new WDEntier4();
			// Set to true only when the final query returns a row. It then forces the customer
			// balance lines to print, whatever the ClientEncours parameter says.
			WDObjet vWD_bAjout = new WDBooleen();
			WDObjet vWD_mDue = new WDMonetaire();
			WDObjet vWD_mRendu = new WDMonetaire();
			// This holds the note's own ticket id, not the original sale's. Zero means the printed
			// ticket is not a note (type 5 or 3), and only then do the change, TR difference,
			// refund and customer balance sections run.
			WDObjet vWD_iIdTicketOrigin = new WDEntier4();
			WDObjet vWD_mTotal = new WDMonetaire();
			// This stays 0 for tickets that are not notes, so none of the
			// IdTicketNoteSimple/IdTicketNoteDetail filters are appended to the queries.
			WDObjet vWD_iTypeTkt = new WDEntier4();

			try
			{
				// vWD_sourceReg est la source de données "sdSourceReg"
				((WDSourceDonnees) vWD_sourceReg).setNomSource("sdSourceReg");
				// vWD_sourceReg = donneGUID()
				vWD_sourceReg.setValeur(WDAPIDiversSTD.donneGUID(0));
				// SI hLitRecherchePremier(typereg, tr_code, fWD_param_Lecture("TYPEREG","RENDUMONNAIE","ESP")) ALORS
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUMONNAIE"), new WDChaineU("ESP"))).getBoolean())
				{
					// vWD_iIdTypeReg = typereg.idtypereg
					vWD_iIdTypeReg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// SI hLitRecherchePremier(typereg, tr_code, fWD_param_Lecture("TYPEREG","CREDITCLIENT","CRE")) ALORS
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDITCLIENT"), new WDChaineU("CRE"))).getBoolean())
				{
					// vWD_iIdCreditClient = typereg.idtypereg
					vWD_iIdCreditClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// SI hLitRecherchePremier(typereg, tr_code, "TRD") ALORS
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),new WDChaineU("TRD")).getBoolean())
				{
					// vWD_iIdTypeAff = typereg.idtypereg
					vWD_iIdTypeAff.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// SI ticket.ti_type = 5 OU ticket.ti_type = 3 ALORS (ticket de note)
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[] {new WDEntier4(5), new WDEntier4(3)}))
				{
					// vWD_iIdTicketOrigin = ticket.idticket
					vWD_iIdTicketOrigin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					// vWD_iTypeTkt = ticket.ti_type
					vWD_iTypeTkt.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type"));
					// vWD_mTotal = ticket.ti_totalttc
					vWD_mTotal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));
					// hLitRecherchePremier(ticket, idticket, ticket.idticketorigine)
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
					// SI PAS hTrouve(ticket) ALORS
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						// The failure is only reported. The procedure goes on, and later queries
						// substitute whatever record the ticket buffer then holds for %1.
						WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note");
					}
				}
				// Requête des règlements du ticket, regroupés par type de règlement
				vWD_sRequete.setValeur("SELECT \r\nLIENTITR.IDTYPEREG, \r\nMAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\nCOUNT(*) as NbReglement, \r\nSUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\nSUM(LIENTITR.TT_MTDEV) as MontantDevise \r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\n(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\nAND \r\nLIENTITR.IDTYPEREG<>%2");
				// Filtre sur la note simple (5) ou la note détaillée (3)
				if (vWD_iTypeTkt.opEgal(5))
				{
					// This is appended before ChaîneConstruit and before GROUP BY so the clause
					// stays inside WHERE. The value is the note's own id, while %1 receives
					// ticket.idticket, which is now the original sale's id because the buffer was
					// moved above.
					vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
				}
				else
				{
					if (vWD_iTypeTkt.opEgal(3))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
					}
				}
				// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdCreditClient, vWD_iIdTypeReg, vWD_iIdTypeAff)
				vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdCreditClient.getString(), vWD_iIdTypeReg.getString(), vWD_iIdTypeAff.getString()}));
				// GROUP BY can only be appended after the note filter. In the query, %1 is the
				// ticket, and %2 (customer credit) is excluded because it has its own section.
				// Zero or negative lines of %3 (cash change) and %4 (TRD) are left out because the
				// change and difference sections print them. If a parameter code is not found in
				// typereg, that id stays 0 and "0" is substituted.
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG "));
				// The order uses the aggregate alias, so payment types print in the order of their
				// highest payment number. For example, types whose last payments are numbered 2
				// and 5 print in that order.
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nORDER BY PaymentNumberMax "));
				// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					// Returns false after showing the database error text. Lines already appended
					// to the end-of-document columns are not removed.
					WDAPIDialogue.erreur("Erreur dans la requête de sélection des règlements du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
					// Retourne Faux
					return new WDBooleen(false);
				}
				// hLitPremier(vWD_sourceReg)
				WDAPIHF.hLitPremier(vWD_sourceReg);
				// SI PAS hEnDehors(vWD_sourceReg) ALORS
				if (!WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean())
				{
					// Si vWD_bAjout Alors
					if (vWD_bAjout.getBoolean())
					{
						// vWD_iTaille = TailleChaîne("REGLEMENT")
						vWD_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
						// Titre "REGLEMENT" centré entre des tirets sur 40 caractères
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(40).opMoins(vWD_iTaille).opDiv(2).getInt()).opPlus("REGLEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(40).opMoins(vWD_iTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					// TantQue PAS hEnDehors(vWD_sourceReg) FAIRE 
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// hLitRecherchePremier(typereg, idtypereg, vWD_sourceReg.IDTYPEREG)
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sourceReg.get("IDTYPEREG"));
						// SI hTrouve(typereg) ALORS
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							// SI vWD_iIdTicketOrigin = 0 ALORS (pas une note)
							if (vWD_iIdTicketOrigin.opEgal(0))
							{
								// SI vWD_sourceReg.MontantReglement = vWD_sourceReg.MontantDevise OU vWD_sourceReg.MontantDevise = 0 ALORS
								if (vWD_sourceReg.get("MontantReglement").opEgal(vWD_sourceReg.get("MontantDevise")) | vWD_sourceReg.get("MontantDevise").opEgal(0))
								{
									// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
									// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_sourceReg.MontantReglement, ",2fs") + " " + vWD_sDevise + RC
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantReglement"), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
								}
								else
								{
									// Règlement en devise : libellé complété sur 26 caractères
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"), 26).opPlus("\r\n").opPlus("\r\n")));
									// Montant en devise, puis sa contre-valeur
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantDevise"), ",2fs").opPlus("\r\n").opPlus(" soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantReglement"), "8.2f")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
								}
								// vWD_mDue = vWD_mDue + vWD_sourceReg.MontantReglement
								vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_sourceReg.get("MontantReglement")));
							}
							else
							{
								// SI vWD_mTotal = 0 ALORS SORTIR
								if (vWD_mTotal.opEgal(0))
								{
									// For a note, payments are printed only up to the note total.
									// Example: with a total of 30 and payment types of 20 then 50,
									// the ticket prints 20, then 10. The total drops to 0, and the
									// next type ends the loop here, so later types are not
									// printed.
									break; // Sortie de boucle depuis SORTIR
								}
								// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
								// SI vWD_sourceReg.MontantReglement > vWD_mTotal ALORS
								if (vWD_sourceReg.get("MontantReglement").opSup(vWD_mTotal))
								{
									// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mTotal, ",2fs") + " " + vWD_sDevise + RC
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mTotal, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
									// vWD_mTotal = 0
									vWD_mTotal.setValeur(0);
								}
								else
								{
									// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_sourceReg.MontantReglement, ",2fs") + " " + vWD_sDevise + RC
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantReglement"), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
									// vWD_mTotal = vWD_mTotal - vWD_sourceReg.MontantReglement
									vWD_mTotal.setValeur(vWD_mTotal.opMoins(vWD_sourceReg.get("MontantReglement")));
								}
							}
						}
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// SI ticket.ti_totalttc > 0 ET vWD_iIdTicketOrigin = 0 ALORS
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vWD_iIdTicketOrigin.opEgal(0))
				{
					// Requête du rendu monnaie (montants négatifs du type de règlement %2)
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdTypeReg)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdTypeReg.getString()}));
					// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
						// Retourne Faux
						return new WDBooleen(false);
					}
					// hLitPremier(vWD_sourceReg)
					WDAPIHF.hLitPremier(vWD_sourceReg);
					// TantQue PAS hEnDehors(vWD_sourceReg)
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// vWD_mRendu = vWD_mRendu + vWD_sourceReg.TT_MONTANT
						vWD_mRendu.setValeur(vWD_mRendu.opPlus(vWD_sourceReg.get("TT_MONTANT")));
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
					// Si vWD_mRendu<>0 Alors
					if (vWD_mRendu.opDiff(0))
					{
						// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + "RENDU MONNAIE" + RC
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mRendu, ",2fs") + " " + vWD_sDevise + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mRendu, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						// vWD_mDue = vWD_mDue + vWD_mRendu
						vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_mRendu));
					}
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// vWD_mRendu = 0
				vWD_mRendu.setValeur(0);
				// Read once here. For a note the condition below is false anyway, because
				// vWD_iIdTicketOrigin is not 0, so it does not matter that ticket then points at
				// the original sale.
				boolean bTotalPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0);
				// Si fWD_param_Lecture("TYPEREG","RENDEREDMONEY","")<>3 ET ticket.ti_totalttc>0 ET vWD_iIdTicketOrigin=0 Alors
				if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDEREDMONEY"), new WDChaineU("")).opDiff(3) & bTotalPositif & vWD_iIdTicketOrigin.opEgal(0))
				{
					// Requête de la différence TR (montants négatifs du type de règlement %2)
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdTypeAff)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdTypeAff.getString()}));
					// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
						// Retourne Faux
						return new WDBooleen(false);
					}
					// hLitPremier(vWD_sourceReg)
					WDAPIHF.hLitPremier(vWD_sourceReg);
					// TantQue PAS hEnDehors(vWD_sourceReg)
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// vWD_mRendu = vWD_mRendu + vWD_sourceReg.TT_MONTANT
						vWD_mRendu.setValeur(vWD_mRendu.opPlus(vWD_sourceReg.get("TT_MONTANT")));
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
					// Si vWD_mRendu<>0 Alors
					if (vWD_mRendu.opDiff(0))
					{
						// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + "DIFF. TR" + RC
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mRendu, ",2fs") + " " + vWD_sDevise + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mRendu, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						// vWD_mDue = vWD_mDue + vWD_mRendu
						vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_mRendu));
					}
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// SI ticket.ti_totalttc < 0 ET vWD_iIdTicketOrigin = 0 ALORS
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vWD_iIdTicketOrigin.opEgal(0))
				{
					// Requête du remboursement (montants négatifs du type de règlement %2)
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2\t\t");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdTypeReg)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdTypeReg.getString()}));
					// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
						// Retourne Faux
						return new WDBooleen(false);
					}
					// hLitPremier(vWD_sourceReg)
					WDAPIHF.hLitPremier(vWD_sourceReg);
					// TantQue PAS hEnDehors(vWD_sourceReg)
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// vWD_mRendu = vWD_mRendu + vWD_sourceReg.TT_MONTANT
						vWD_mRendu.setValeur(vWD_mRendu.opPlus(vWD_sourceReg.get("TT_MONTANT")));
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
					// Si vWD_mRendu<>0 Alors
					if (vWD_mRendu.opDiff(0))
					{
						// vWD_iTaille = TailleChaîne("REMBOURSEMENT")
						vWD_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
						// Titre "REMBOURSEMENT" centré entre des tirets sur 35 caractères
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(vWD_iTaille).opDiv(2).getInt()).opPlus("REMBOURSEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(vWD_iTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
						// hLitRecherchePremier(typereg, idtypereg, vWD_sourceReg.IDTYPEREG)
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sourceReg.get("IDTYPEREG"));
						// SI hTrouve(typereg) ALORS
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
							// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mRendu, ",2fs") + " " + vWD_sDevise + RC
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mRendu, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						}
					}
				}
				// SI vWD_bRembClient ALORS
				if (vWD_bRembClient.getBoolean())
				{
					// Requête des remboursements hors crédit client
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT<0 \r\nAND \r\nLIENTITR.IDTYPEREG <> %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdCreditClient)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdCreditClient.getString()}));
				}
				else
				{
					// Requête du crédit client
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT>0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdCreditClient)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdCreditClient.getString()}));
				}
				// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					// Same rule as the earlier query failures: the procedure returns false, and
					// the label and amount lines appended so far stay on the ticket.
					WDAPIDialogue.erreur("Erreur dans la requête de sélection du crédit client du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
					// Retourne Faux
					return new WDBooleen(false);
				}
				// hLitPremier(vWD_sourceReg)
				WDAPIHF.hLitPremier(vWD_sourceReg);
				// Si PAS hEnDehors(vWD_sourceReg) Alors
				if (!WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean())
				{
					// vWD_bAjout = Vrai
					vWD_bAjout.setValeur(true);
					// hLitRecherchePremier(typereg, idtypereg, vWD_sourceReg.IDTYPEREG)
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sourceReg.get("IDTYPEREG"));
					// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
					// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_sourceReg.TT_MONTANT, ",2fs") + " " + vWD_sDevise + RC
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("TT_MONTANT"), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
					// vWD_mDue = vWD_mDue + vWD_sourceReg.TT_MONTANT
					vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_sourceReg.get("TT_MONTANT")));
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// Si vWD_iIdTicketOrigin = 0 ET ticket.customerbalance<>0 ET ticket.idclient<>0 Alors
				if (vWD_iIdTicketOrigin.opEgal(0) && (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)))
				{
					// SI vWD_bAjout OU fWD_param_Lecture("TICKETIMPR", "ClientEncours", "1")=2 Alors
					if (vWD_bAjout.getBoolean() | GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("ClientEncours"), new WDChaineU("1")).opEgal(2))
					{
						// hLitRecherchePremier(client, idclient, ticket.idclient)
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
						// SI hTrouve(client) ET (client.custtype = 0 OU fWD_param_Lecture("TICKETIMPR", "EncoursPro", "0")=1) ALORS
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() && (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("EncoursPro"), new WDChaineU("0")).opEgal(1)))
						{
							// Si ticket.customerbalance > 0 Alors
							if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0))
							{
								// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + fWD_param_Lecture("TICKETIMPR", "MessageEncoursPositif", "Vous nous devez") + RC
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursPositif"), new WDChaineU("Vous nous devez")).opPlus("\r\n")));
							}
							else
							{
								// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + fWD_param_Lecture("TICKETIMPR", "MessageEncoursNegatif", "Solde en votre faveur") + RC
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursNegatif"), new WDChaineU("Solde en votre faveur")).opPlus("\r\n")));
							}
							// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(Abs(ticket.customerbalance), ",2fs") + " " + vWD_sDevise + RC
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						}
					}
				}
				// Si vWD_iIdTicketOrigin<>0 Alors on se repositionne sur le ticket de la note
				if (vWD_iIdTicketOrigin.opDiff(0))
				{
					// Earlier, the ticket buffer was moved from the note to its original sale.
					// This search puts it back on the note (its id is kept in
					// vWD_iIdTicketOrigin), so code that reads ticket after this procedure sees
					// the printed note again. None of the early returns reach this line.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_iIdTicketOrigin);
				}
			}
			catch (WDException e)
			{
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ", new String[] {WDAPIVM.exceptionInfo().getString()});
				// An exception shows its details and returns a WDVoid rather than a boolean. The
				// finally block still runs, but the ticket buffer is not moved back to the note.
				return new WDVoid("fWD_afficheInfoReglement");
			}
		}
		finally
		{
			// This runs on every exit, so no return path may skip closing the local procedure
			// context.
			finExecProcLocale();
		}
		// Returns true even when no payment rows were found. In that case nothing was appended to
		// the end-of-document columns.
		return new WDBooleen(true);
	}
	
}
