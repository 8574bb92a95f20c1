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

public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	/**
	 * Currency text appended after each printed amount.
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * Chooses which rows the customer-credit query selects.
	 */
	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;

	/**
	 * Builds the payment part of the receipt footer by appending labels to mWD_Lib_TicketBas and
	 * amounts to mWD_LIB_TicketBas2. The two columns are matched line by line, so every "\r\n"
	 * added to one must be matched in the other. Returns true on success, false after a query
	 * error, and WDVoid if an exception is caught.
	 */
	public WDObjet fWD_afficheInfoReglement()
	{
		initExecProcLocale("AfficheInfoReglement");

		try
		{
			WDObjet vWD_Requete = new WDChaineU();
			WDObjet vWD_sdSourceReg = new WDSourceDonnees();
			WDObjet vWD_MaxLib = new WDEntier4();
			WDObjet vWD_IdTypeRendu = new WDEntier4();
			WDObjet vWD_IdTypeCreditClient = new WDEntier4();
			WDObjet vWD_IdTypeTrd = new WDEntier4();
			WDObjet vWD_bReg = new WDBooleen();
			WDObjet vWD_MontantDuClient = new WDMonetaire();
			WDObjet vWD_MontantPaye = new WDMonetaire();
			WDObjet vWD_iIdCmndNote = new WDEntier4();
			WDObjet vWD_MontantDue = new WDMonetaire();
			WDObjet vWD_TiTypeNote = new WDEntier4();

			try {
				((WDSourceDonnees) vWD_sdSourceReg).setNomSource("sdSourceReg");
				vWD_sdSourceReg.setValeur(WDAPIDiversSTD.donneGUID(0));

				// If a code is not found, the matching type id stays 0.
				if ((WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDUMONNAIE"),new WDChaineU("ESP"))))
						.getBoolean()) {
					vWD_IdTypeRendu.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				if ((WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("CREDITCLIENT"),new WDChaineU("CRE"))))
						.getBoolean()) {
					vWD_IdTypeCreditClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				if ((WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),new WDChaineU("TRD")))
						.getBoolean()) {
					vWD_IdTypeTrd.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// ti_type 5 or 3 marks a note. These two values select the IdTicketNoteSimple or
				// IdTicketNoteDetail filter below.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[] {new WDEntier4(5),new WDEntier4(3)})) {
					vWD_iIdCmndNote.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					vWD_TiTypeNote.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type"));
					vWD_MontantDue.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));
					// This moves the "ticket" record to the origin ticket of the note. From here
					// on, idticket, ti_totalttc, customerbalance and idclient are read from the
					// origin. That is why the note's id, type and total are copied on the lines
					// above before this read.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
					// After this message, processing continues with whichever ticket record is
					// current.
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
						WDAPIDialogue.erreur("Impossible de charger le ticket d\'origine de la note");
					}
				}
				// Groups the payments by type and orders the types by their latest payment number,
				// so types print in the order they were last used.
				vWD_Requete.setValeur("SELECT \r\n"
						+"LIENTITR.IDTYPEREG, \r\n"
						+"MAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\n"
						+"COUNT(*) as NbReglement, \r\n"
						+"SUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\n"
						+"SUM(LIENTITR.TT_MTDEV) as MontantDevise \r\n"
						+"FROM \r\n"
						+"LIENTITR\r\n"
						+"WHERE \r\n"
						+"LIENTITR.IDTICKET=%1 \r\n"
						+"AND \r\n"
						+"(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\n"
						+"AND \r\n"
						+"LIENTITR.IDTYPEREG<>%2");

				if (vWD_TiTypeNote.opEgal(5)) {
					vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
				}
				else if (vWD_TiTypeNote.opEgal(3)) {
					vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
				}
				// Placeholders are replaced only after the note filter has been appended. %1 is
				// the ticket, %2 is customer credit (always excluded), and %3 and %4 are change
				// and TRD, which are kept only when the amount is positive. A type id whose
				// tr_code was not found stays 0.
				vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeCreditClient.getString(),vWD_IdTypeRendu.getString(),vWD_IdTypeTrd.getString()}));
				vWD_Requete.setValeur(vWD_Requete.opPlus("\r\n"));
				vWD_Requete.setValeur(vWD_Requete.opPlus("GROUP BY LIENTITR.IDTYPEREG "));
				vWD_Requete.setValeur(vWD_Requete.opPlus("\r\nORDER BY PaymentNumberMax "));

				if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
					WDAPIDialogue.erreur("Erreur dans la requête de sélection des règlements du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(vWD_sdSourceReg);

				if ((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean())) {
					if (vWD_bReg.getBoolean()) {
						vWD_MaxLib.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
						// Centres the title in 40 columns: (40 - 9) / 2 dashes on each side,
						// followed by a space.
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(40).opMoins(vWD_MaxLib)).opDiv(2).getInt())
								.opPlus("REGLEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(40).opMoins(vWD_MaxLib)).opDiv(2).getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						// A blank amount line keeps the amounts aligned with the title line.
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sdSourceReg.get("IDTYPEREG"));

						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
							if (vWD_iIdCmndNote.opEgal(0)) {
								// If the settled amount equals the currency amount, or there is no
								// currency amount, one line is printed on each side. Otherwise
								// each side gets two lines.
								if (vWD_sdSourceReg.get("MontantReglement").opEgal(vWD_sdSourceReg.get("MontantDevise")) | vWD_sdSourceReg.get("MontantDevise").opEgal(0)) {
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
											.opPlus("\r\n")));
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
								}
								else {
									// The label is padded to 26 characters, and two line breaks
									// match the currency line and the " soit " line in the amounts
									// column.
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"),26)
											.opPlus("\r\n")
											.opPlus("\r\n")));
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantDevise"),",2fs")
											.opPlus("\r\n")
											.opPlus(" soit ")
											.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),"8.2f"))
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
								}
								vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_sdSourceReg.get("MontantReglement")));
							}
							else {
								// For a note, payments are shared against the note total in
								// payment order. For example, with 30 due and rows of 20 and 25,
								// this prints 20, then 10, then stops at the third type.
								if (vWD_MontantDue.opEgal(0)) {
									break;
								}
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
										.opPlus("\r\n")));

								if (vWD_sdSourceReg.get("MontantReglement").opSup(vWD_MontantDue)) {
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDue,",2fs")
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
									vWD_MontantDue.setValeur(0);
								}
								else {
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
									vWD_MontantDue.setValeur(vWD_MontantDue.opMoins(vWD_sdSourceReg.get("MontantReglement")));
								}
							}
						}
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}
				}
				// Frees the query so the same source can be reused for the next request.
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);

				// Change given is listed only for a positive, non-note ticket. Its rows are the
				// negative rows of the change type.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vWD_iIdCmndNote.opEgal(0)) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT < 0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2");
					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeRendu.getString()}));

					if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(vWD_sdSourceReg);

					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						vWD_MontantDuClient.setValeur(vWD_MontantDuClient.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}

					if (vWD_MontantDuClient.opDiff(0)) {
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDuClient,",2fs")
								.opPlus(" ")
								.opPlus(vWD_sDevise)
								.opPlus("\r\n")));
						vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_MontantDuClient));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
				// Resets the total so the TRD sum does not include the change sum.
				vWD_MontantDuClient.setValeur(0);
				boolean MontantPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0);

				// The TRD difference is shown unless the RENDEREDMONEY parameter equals 3. It uses
				// the same negative-row rule as the change block, but applied to the TRD type.
				if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDEREDMONEY"),new WDChaineU("")).opDiff(3) & MontantPositif & vWD_iIdCmndNote.opEgal(0)) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT < 0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeTrd.getString()}));

					if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(vWD_sdSourceReg);

					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						vWD_MontantDuClient.setValeur(vWD_MontantDuClient.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}

					if (vWD_MontantDuClient.opDiff(0)) {
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDuClient,",2fs")
								.opPlus(" ")
								.opPlus(vWD_sDevise)
								.opPlus("\r\n")));
						vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_MontantDuClient));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);

				// No reset is needed before this block: it needs a negative total, while the two
				// blocks above need a positive one, so at most one of them adds to
				// vWD_MontantDuClient.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vWD_iIdCmndNote.opEgal(0)) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT < 0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2\t\t");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeRendu.getString()}));

					if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(vWD_sdSourceReg);

					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						vWD_MontantDuClient.setValeur(vWD_MontantDuClient.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}

					if (vWD_MontantDuClient.opDiff(0)) {
						vWD_MaxLib.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
						// Centres the title in 35 columns: (35 - 13) / 2 gives 11 dashes on each
						// side.
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(35).opMoins(vWD_MaxLib)).opDiv(2).getInt())
								.opPlus("REMBOURSEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(35).opMoins(vWD_MaxLib)).opDiv(2).getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						// Blank amount line that matches the title line.
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sdSourceReg.get("IDTYPEREG"));

						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
									.opPlus("\r\n")));
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDuClient,",2fs")
									.opPlus(" ")
									.opPlus(vWD_sDevise)
									.opPlus("\r\n")));
						}
					}
				}

				// When vWD_bRembClient is true, this selects negative rows of any type other than
				// customer credit. Otherwise it selects positive customer-credit rows.
				if (vWD_bRembClient.getBoolean()) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT<0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG <> %2");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeCreditClient.getString()}));
				}
				else {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT>0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeCreditClient.getString()}));
				}

				if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
					WDAPIDialogue.erreur("Erreur dans la requête de sélection du crédit client du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(vWD_sdSourceReg);

				// Only the first matching row is printed, not all of them.
				if ((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean())) {
					// Records that a credit line was printed. The customer balance is then shown
					// without needing the ClientEncours parameter.
					vWD_bReg.setValeur(true);
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sdSourceReg.get("IDTYPEREG"));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
							.opPlus("\r\n")));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("TT_MONTANT"),",2fs")
							.opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
					vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);

				// Java's & binds tighter than &&, so this reads as: not a note AND (nonzero
				// balance AND a client set).
				if (vWD_iIdCmndNote.opEgal(0) && WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
					boolean vWD_bAffEnCears = GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ClientEncours"),new WDChaineU("1")).opEgal(2);

					// The balance is shown if a credit line was printed, or if ClientEncours
					// equals 2.
					if (vWD_bReg.getBoolean() | vWD_bAffEnCears) {
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));

						// Only clients with custtype 0 are included, unless EncoursPro equals 1.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() && (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("EncoursPro"),new WDChaineU("0")).opEgal(1))) {
							if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0)) {
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursPositif"),new WDChaineU("Vous nous devez")).opPlus("\r\n")));
							}
							else {
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursNegatif"),new WDChaineU("Solde en votre faveur")).opPlus("\r\n")));
							}
							// The absolute value is used because the message chosen above already
							// carries the sign.
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")),",2fs")
									.opPlus(" ")
									.opPlus(vWD_sDevise)
									.opPlus("\r\n")));
						}
					}
				}
				// Moves the ticket record back to the note read at the top. The failure returns
				// above skip this step.
				if (vWD_iIdCmndNote.opDiff(0)) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_iIdCmndNote);
				}
				return new WDBooleen(true);
			}
			catch (WDException e1) {
				// On an exception, the error is shown and WDVoid is returned instead of a boolean.
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ",new String[] {WDAPIVM.exceptionInfo().getString()});
				return new WDVoid("fWD_afficheInfoReglement");
			}
		}
		finally {
			// Always paired with initExecProcLocale above, on every return path.
			finExecProcLocale();
		}
	}

}
