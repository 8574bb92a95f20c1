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

// Ticket print report: reads the payments, change and credit lines of a ticket
// and fills the ticket footer.
public class GWDETEtat_PrintTicket extends WDEtat
{
	/**
	 * The two labels work as columns: each block appends the same number of line breaks to
	 * Lib_TicketBas and LIB_TicketBas2, so every label stays level with its amount.
	 */
	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
	/**
	 * When not empty, this text is inserted as-is inside "PaymentNumber IN (...)" in the payment,
	 * change, TRD and customer credit queries.
	 */
	public WDObjet vWD_sListePaymentNum = WDVarNonAllouee.ref;
	/**
	 * Together with an ordinary (non-note) ticket, this gates the customer balance lines.
	 */
	public WDObjet vWD_bNewTicket = WDVarNonAllouee.ref;
	/**
	 * Appended after every printed amount.
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	
	///=========================================================================================
	// Procédure : fWD_afficheInfoReglement
	///=========================================================================================
	public WDObjet fWD_afficheInfoReglement()
	{
		WDObjet vWD_sRequete;
		WDObjet vWD_sSource;
		WDObjet vWD_iLongueurLibellé;
		WDObjet vWD_idTypeRegRendu;
		WDObjet vWD_idTypeRegCredit;
		WDObjet vWD_idTypeRegTrd;
		WDObjet vWD_bCreditClient;
		WDObjet vWD_mtRenduMonnaie;
		WDObjet vWD_mtTotalReglements;
		WDObjet vWD_idTicketOrigine;
		WDObjet vWD_mtTotalTicket;
	 
		
		// Paired with finExecProcLocale in the finally block, so every return, including the early
		// false returns, closes the local procedure context.
		initExecProcLocale("AfficheInfoReglement");
		try
		{
			vWD_sRequete = new WDChaineU();
			vWD_sSource = new WDSourceDonnees();
			vWD_iLongueurLibellé = new WDEntier4();
			vWD_idTypeRegRendu = new WDEntier4();
			vWD_idTypeRegCredit = new WDEntier4();
			vWD_idTypeRegTrd = new WDEntier4();
			vWD_bCreditClient = new WDBooleen();
			vWD_mtRenduMonnaie = new WDMonetaire();
			vWD_mtTotalReglements = new WDMonetaire();
			vWD_idTicketOrigine = new WDEntier4();
			vWD_mtTotalTicket = new WDMonetaire();
			try
			{ // DEBUT_TRY
				((WDSourceDonnees) vWD_sSource).setNomSource("sdSourceReg");
				// Assigns a fresh GUID to the data source, so each call works on a query result
				// with its own name.
				vWD_sSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// TypeReg Rendu Monnaie
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),
							new WDChaineU("RENDUMONNAIE"),
							new WDChaineU("ESP")))
					.getBoolean())
				{
					// If the configured code is not found, the id stays 0 and the queries below
					// filter on type 0.
					vWD_idTypeRegRendu.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// TypeReg Crédit client
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
						GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),
							new WDChaineU("CREDITCLIENT"),
							new WDChaineU("CRE")))
					.getBoolean())
				{
					vWD_idTypeRegCredit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// TypeReg Devise pour les TRD
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
						new WDChaineU("TRD"))
					.getBoolean())
				{
					vWD_idTypeRegTrd.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// Récupère le total et l'id du ticket si note de credit avec ticket d'origine
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_type")
					.opDans(new WDObjet[]{ new WDEntier4(5), new WDEntier4(3) }))
				{
					// Despite its name, this takes the credit note's own id. The lookup just below
					// then moves the ticket file to the origin ticket, so every later read of
					// ticket.idticket and ticket.ti_totalttc sees the origin ticket, and the
					// LIENTITR queries list the origin ticket's payments.
					vWD_idTicketOrigine.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("idticket"));
					vWD_mtTotalTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("ti_totalttc"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
						WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("idticketorigine"));
					// If the origin ticket is missing, the error is shown and processing goes on.
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note");
					}
				}
				// One row per payment type with a positive amount. The customer credit type is
				// left out here because its own query further down prints it. Rows come in order
				// of each type's highest payment number.
				vWD_sRequete.setValeur("SELECT \r\n"
					+ "LIENTITR.IDTYPEREG, \r\n"
					+ "MAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\n"
					+ "COUNT(*) as NbReglement, \r\n"
					+ "SUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\n"
					+ "SUM(LIENTITR.TT_MTDEV) as MontantDevise \r\n"
					+ "FROM \r\n"
					+ "LIENTITR\r\n"
					+ "WHERE \r\n"
					+ "LIENTITR.IDTICKET=%1 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.TT_MONTANT > 0 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.IDTYPEREG<>%2");
				vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("idticket")
							.getString(),
						vWD_idTypeRegCredit.getString() }));
				// Appended before GROUP BY and ORDER BY so the filter stays inside the WHERE
				// clause.
				if (vWD_sListePaymentNum.opDiff(""))
				{
					vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
						.opPlus(vWD_sListePaymentNum)
						.opPlus(") ")));
				}
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG "));
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nORDER BY PaymentNumberMax "));
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					WDAPIDialogue.erreur("Erreur dans la requête de sélection des règlements du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
					return new WDBooleen(false);
				}
				// Prend le premier réglement.
				WDAPIHF.hLitPremier(vWD_sSource);
				if (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
				{
					// Si c'est un réglement en crédit client, initialise le nombre de caractères du libellé
					if (vWD_bCreditClient.getBoolean())
					{
						vWD_iLongueurLibellé.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
							.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),
								((WDObjet) new WDEntier4(40))
								.opMoins(vWD_iLongueurLibellé)
								.opDiv(2)
								.getInt())).opPlus("REGLEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),
									((WDObjet) new WDEntier4(40))
									.opMoins(vWD_iLongueurLibellé)
									.opDiv(2)
									.getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						// Lit le model de réglement
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),
							vWD_sSource.get("IDTYPEREG"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							// 0 means an ordinary ticket; any other value means a credit note
							// whose origin ticket was looked up above.
							if (vWD_idTicketOrigine.opEgal(0))
							{
								// A row is shown as a single local amount when no currency amount
								// was recorded or both sums match. Otherwise it takes two lines:
								// the currency amount, then "soit" and the local amount.
								if (vWD_sSource.get("MontantReglement")
									.opEgal(vWD_sSource.get("MontantDevise"))
									| vWD_sSource.get("MontantDevise").opEgal(0))
								{
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
										.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
										.getRubriqueSansCasseNiAccent("tr_libelle")
										.opPlus("\r\n")));
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantReglement"),
											",2fs")).opPlus(" ")
										.opPlus(vWD_sDevise)
										.opPlus("\r\n")));
								}
								else
								{
									// The label is sized to 26 characters and followed by two line
									// breaks, matching the two lines added to LIB_TicketBas2.
									mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg")
										.getRubriqueSansCasseNiAccent("tr_libelle"), 26))
										.opPlus("\r\n")
										.opPlus("\r\n")));
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantDevise"), ",2fs"))
											.opPlus("\r\n")
											.opPlus(" soit ")
											.opPlus(WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantReglement"), "8.2f"))
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
								}
								// Ajoute le montant du règlement au total des totaux règlements
								vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_sSource.get("MontantReglement")));
							}
							else
							{
								// On a credit note, refunds are printed only up to the note total,
								// which is decreased after each group. With a total of 30 and
								// groups of 20 then 25, it prints 20, then a capped 10, and any
								// further group ends the loop. A note total of 0 prints nothing.
								if (vWD_mtTotalTicket.opEgal(0))
								{
									break;
								}
								// Si note de credit avec ticket d'origine
								// Affiche le libellé du modèle de règlement
								mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
									.getRubriqueSansCasseNiAccent("tr_libelle")
									.opPlus("\r\n")));
								// Si le remboursement est supérieur au montant total de la note de crédit, on modifie le montant remboursé
								if (vWD_sSource.get("MontantReglement").opSup(vWD_mtTotalTicket))
								{
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtTotalTicket, ",2fs")).opPlus(" ")
										.opPlus(vWD_sDevise)
										.opPlus("\r\n")));
									// Setting the remainder to 0 makes the next group end the
									// loop.
									vWD_mtTotalTicket.setValeur(0);
								}
								else
								{
									// Affiche le montant remboursé
									mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
										.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("MontantReglement"),
											",2fs")).opPlus(" ")
										.opPlus(vWD_sDevise)
										.opPlus("\r\n")));
									// On décrémente le montant total de la note pour savoir si l'on doit modifier le montant du prochain remboursement
									vWD_mtTotalTicket.setValeur(vWD_mtTotalTicket.opMoins(vWD_sSource.get("MontantReglement")));
								}
							}
						}
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
				}
				// Releases the query result before the same data source is declared again by the
				// next hExecuteRequeteSQL.
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Récupère les Rendu Monnaie
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_totalttc")
					.opSup(0)
					& vWD_idTicketOrigine.opEgal(0))
				{
					// Change is listed only for ordinary tickets with a positive total. The
					// matching LIENTITR lines carry negative amounts, so the sum is negative or 0,
					// and 0 prints nothing.
					vWD_sRequete.setValeur("SELECT \r\n"
						+ "*\r\n"
						+ "FROM \r\n"
						+ "LIENTITR\r\n"
						+ "WHERE \r\n"
						+ "LIENTITR.IDTICKET=%1 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.TT_MONTANT < 0 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.IDTYPEREG = %2");
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("idticket")
								.getString(),
							vWD_idTypeRegRendu.getString() }));
					if (vWD_sListePaymentNum.opDiff(""))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
							.opPlus(vWD_sListePaymentNum)
							.opPlus(") ")));
					}
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
						return new WDBooleen(false);
					}
					// Prend tous les rendu monnaie et on fait la somme
					WDAPIHF.hLitPremier(vWD_sSource);
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						vWD_mtRenduMonnaie.setValeur(vWD_mtRenduMonnaie.opPlus(vWD_sSource.get("TT_MONTANT")));
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
					if (vWD_mtRenduMonnaie.opDiff(0))
					{
						// Affiche la sous ligne et le montant rendu
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
							.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtRenduMonnaie, ",2fs")).opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
						// Ajoute le montant du réglement au total des totaux règlements
						vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_mtRenduMonnaie));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Récupère les différences TRD
				vWD_mtRenduMonnaie.setValeur(0);
				// The TRD block below reuses the change accumulator, which is reset just above.
				// Without that reset the change total would be counted again.
				boolean bTotalPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_totalttc")
					.opSup(0);
				if ((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),
							new WDChaineU("RENDEREDMONEY"),
							new WDChaineU(""))
					.opDiff(3))
					& bTotalPositif
					& vWD_idTicketOrigine.opEgal(0))
				{
					vWD_sRequete.setValeur("SELECT \r\n"
						+ "*\r\n"
						+ "FROM \r\n"
						+ "LIENTITR\r\n"
						+ "WHERE \r\n"
						+ "LIENTITR.IDTICKET=%1 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.TT_MONTANT < 0 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.IDTYPEREG = %2");
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("idticket")
								.getString(),
							vWD_idTypeRegTrd.getString() }));
					if (vWD_sListePaymentNum.opDiff(""))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
							.opPlus(vWD_sListePaymentNum)
							.opPlus(") ")));
					}
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
						return new WDBooleen(false);
					}
					// Prend tous les rendu monnaie et on fait la somme
					WDAPIHF.hLitPremier(vWD_sSource);
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						vWD_mtRenduMonnaie.setValeur(vWD_mtRenduMonnaie.opPlus(vWD_sSource.get("TT_MONTANT")));
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
					if (vWD_mtRenduMonnaie.opDiff(0))
					{
						// Affiche la sous ligne et le montant rendu
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
							.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtRenduMonnaie, ",2fs")).opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
						// Ajoute le montant du réglement au total des totaux règlements
						vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_mtRenduMonnaie));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Si c'est une note de crédit avec un avoir, on rajoute la ligne remboursement
				// Récupère les Rendu Monnaie
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
					.getRubriqueSansCasseNiAccent("ti_totalttc")
					.opInf(0)
					& vWD_idTicketOrigine.opEgal(0))
				{
					// Runs only for a negative total on an ordinary ticket. Both positive-total
					// blocks above were therefore skipped, and the accumulator still holds the 0
					// set before the TRD block.
					vWD_sRequete.setValeur("SELECT \r\n"
						+ "*\r\n"
						+ "FROM \r\n"
						+ "LIENTITR\r\n"
						+ "WHERE \r\n"
						+ "LIENTITR.IDTICKET=%1 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.TT_MONTANT < 0 \r\n"
						+ "AND \r\n"
						+ "LIENTITR.IDTYPEREG = %2\t\t");
					// Unlike the other queries, this one is not restricted by sListePaymentNum.
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("idticket")
								.getString(),
							vWD_idTypeRegRendu.getString() }));
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
						return new WDBooleen(false);
					}
					// Prend tous les rendu monnaie et on fait la somme
					WDAPIHF.hLitPremier(vWD_sSource);
					while (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
					{
						vWD_mtRenduMonnaie.setValeur(vWD_mtRenduMonnaie.opPlus(vWD_sSource.get("TT_MONTANT")));
						// Lit le réglement suivant.
						WDAPIHF.hLitSuivant(vWD_sSource);
					}
					if (vWD_mtRenduMonnaie.opDiff(0))
					{
						// Affiche la sous ligne et le montant rendu
						vWD_iLongueurLibellé.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
						// Centres the title within 35 characters: "REMBOURSEMENT" has 13, so (35 -
						// 13) / 2 = 11 dashes go on each side.
						mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
							.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),
								((WDObjet) new WDEntier4(35))
								.opMoins(vWD_iLongueurLibellé)
								.opDiv(2)
								.getInt())).opPlus("REMBOURSEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),
									((WDObjet) new WDEntier4(35))
									.opMoins(vWD_iLongueurLibellé)
									.opDiv(2)
									.getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.opPlus("\r\n"));
						// Lit le modèle de règlement
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),
							vWD_sSource.get("IDTYPEREG"));
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
								.getRubriqueSansCasseNiAccent("tr_libelle")
								.opPlus("\r\n")));
							mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
								.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mtRenduMonnaie, ",2fs")).opPlus(" ")
								.opPlus(vWD_sDevise)
								.opPlus("\r\n")));
						}
					}
				}
				// Gère un crédit client en positif
				vWD_sRequete.setValeur("SELECT \r\n"
					+ "*\r\n"
					+ "FROM \r\n"
					+ "LIENTITR\r\n"
					+ "WHERE \r\n"
					+ "LIENTITR.IDTICKET=%1 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.TT_MONTANT>0 \r\n"
					+ "AND \r\n"
					+ "LIENTITR.IDTYPEREG = %2");
				vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete, new String[]{ WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("idticket")
							.getString(),
						vWD_idTypeRegCredit.getString() }));
				if (vWD_sListePaymentNum.opDiff(""))
				{
					vWD_sRequete.setValeur(vWD_sRequete.opPlus((new WDChaineU("\r\nAND LIENTITR.PaymentNumber IN ("))
						.opPlus(vWD_sListePaymentNum)
						.opPlus(") ")));
				}
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sSource, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					WDAPIDialogue.erreur("Erreur dans la requête de sélection du crédit client du ticket",new String[]{ WDAPIHF.hErreurInfo().getString() });
					return new WDBooleen(false);
				}
				// Prend le premier réglement.
				WDAPIHF.hLitPremier(vWD_sSource);
				// Only the first positive customer credit line is printed; the flag records that
				// one exists.
				if (!WDAPIHF.hEnDehors(vWD_sSource).getBoolean())
				{
					vWD_bCreditClient.setValeur(true);
					// Lit le model de réglement
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),
						vWD_sSource.get("IDTYPEREG"));
					mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("tr_libelle")
						.opPlus("\r\n")));
					mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
						.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sSource.get("TT_MONTANT"), ",2fs")).opPlus(" ")
						.opPlus(vWD_sDevise)
						.opPlus("\r\n")));
					// Ajoute le montant du réglement au total des totaux règlements
					vWD_mtTotalReglements.setValeur(vWD_mtTotalReglements.opPlus(vWD_sSource.get("TT_MONTANT")));
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sSource);
				// Gère un crédit client si ce n'est pas un retour
				if ((vWD_bNewTicket.getBoolean() & vWD_idTicketOrigine.opEgal(0))
					&& WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
						WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("idclient"))
					.getBoolean())
				{
					// Reached only for a new ticket that is not a credit note and whose client was
					// found; && skips the client lookup otherwise. The balance is printed only
					// when the TPV MODE setting is 1 and the balance is non-zero. Its sign picks
					// MessageEncoursPositif or MessageEncoursNegatif, and the amount is printed
					// unsigned, so -12.50 gives the in-favour message with 12.50.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TPV"),
							new WDChaineU("MODE"),
							new WDChaineU("1")))
						.opEgal(1)
						&& WDAPIHF.getFichierSansCasseNiAccent("client")
						.getRubriqueSansCasseNiAccent("cl_encours")
						.opDiff(0))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("client")
							.getRubriqueSansCasseNiAccent("cl_encours")
							.opSup(0))
						{
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
								.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
									new WDChaineU("MessageEncoursPositif"),
									new WDChaineU("Vous nous devez"))
								.opPlus("\r\n")));
						}
						else
						{
							mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_Lib_TicketBas
								.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
									new WDChaineU("MessageEncoursNegatif"),
									new WDChaineU("Solde en votre faveur"))
								.opPlus("\r\n")));
						}
						mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TicketBas2
							.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("client")
								.getRubriqueSansCasseNiAccent("cl_encours")), ",2fs")).opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
					}
				}
				// Si note de crédit avec ticket d'origine
				// Recherche dans ticket le ticket de la note
				if (vWD_idTicketOrigine.opDiff(0))
				{
					// Moves the ticket file back to the credit note itself, which the origin
					// lookup had replaced, so the note is the current ticket record when this
					// returns.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
						vWD_idTicketOrigine);
				}
			} // FIN_TRY
			catch (WDException e)
			{
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ",new String[]{ WDAPIVM.exceptionInfo().getString() });
			 	return new WDVoid("fWD_afficheInfoReglement");
			}
			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
}
