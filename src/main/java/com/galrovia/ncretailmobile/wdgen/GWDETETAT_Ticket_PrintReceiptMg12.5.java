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
 * Receipt report. Its payment section is built as two parallel text blocks in the end-of-document
 * part: labels in mWD_Lib_TicketBas and amounts in mWD_LIB_TicketBas2. Every label line must be
 * matched by exactly one amount line, or the columns drift apart.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat {
    public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
    /**
     * Currency text appended after every printed amount.
     */
    public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
    /**
     * Chooses which of the two final line queries runs.
     */
    public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;

    /**
     * Appends the payment, change, refund and customer-balance lines for the current ticket.
     * Returns true once the final query succeeds. If a query fails it shows an error and returns
     * false, and a WDException gives a WDVoid. Callers must have the ticket to print as the
     * current record of "ticket".
     */
    public WDObjet fWD_afficheInfoReglement() {
        initExecProcLocale("AfficheInfoReglement");
        try {
            WDObjet vLP_requete = new WDChaineU();
            WDObjet vLP_rs = new WDSourceDonnees();
            WDObjet vLP_TailleMot = new WDEntier4();
            WDObjet vLP_idTypeRegEsp = new WDEntier4();
            WDObjet vLP_idTypeRegEnc = new WDEntier4();
            WDObjet vLP_idTypeRegChq = new WDEntier4();
            WDObjet vLP_Reglement = new WDBooleen();
            WDObjet vLP_totalRendu = new WDMonetaire();
            WDObjet vLP_geregler = new WDMonetaire();
            WDObjet vLP_idTicket = new WDEntier4();
            WDObjet vLP_restant = new WDMonetaire();
            WDObjet vLP_nTiType = new WDEntier4();
            try {
                ((WDSourceDonnees) vLP_rs).setNomSource("sdSourceReg");
                vLP_rs.setValeur(WDAPIDiversSTD.donneGUID(0));
                // The code for the cash-change type comes from settings, falling back to "ESP". If
                // nothing matches, the id stays 0.
                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUMONNAIE"), new WDChaineU("ESP"))).getBoolean()) {
                    vLP_idTypeRegEsp.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
                }
                // The customer-credit type code also comes from settings, falling back to "CRE".
                // This is the type kept out of the grouped payment list.
                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDITCLIENT"), new WDChaineU("CRE"))).getBoolean()) {
                    vLP_idTypeRegEnc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
                }
                // The "TRD" code is fixed here rather than read from settings.
                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), new WDChaineU("TRD")).getBoolean()) {
                    vLP_idTypeRegChq.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
                }
                // Types 5 and 3 are notes. A nonzero vLP_idTicket is what marks note mode for the
                // rest of the method. Its id, type and total must be copied before the file is
                // repositioned, or they would be overwritten.
                if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(5), new WDEntier4(3)})) {
                    vLP_idTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
                    vLP_nTiType.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type"));
                    vLP_restant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));
                    // From here on the "ticket" file's current record is the origin ticket, so
                    // every later read of ticket.idticket, ti_totalttc, customerbalance or
                    // idclient refers to the origin, not the note. The reposition near the end of
                    // the method moves it back to the note.
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
                    // Only a message is shown. Processing continues on whatever record the file is
                    // left on.
                    if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
                        WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note");
                    }
                }
                // Negative or zero lines of the %3 and %4 types are left out here because the
                // change sections below show them. Other types are kept even when negative. The %2
                // type is never listed as a payment. One row per type is returned, with its summed
                // amounts.
                vLP_requete.setValeur("SELECT \r\nLIENTITR.IDTYPEREG, \r\nMAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\nCOUNT(*) as NbReglement, \r\nSUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\nSUM(LIENTITR.TT_MTDEV) as MontantDevise \r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\n(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\nAND \r\nLIENTITR.IDTYPEREG<>%2");
                if (vLP_nTiType.opEgal(5)) {
                    vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                } else {
                    if (vLP_nTiType.opEgal(3)) {
                        vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                    }
                }
                // Placeholders are filled in this order: %1 ticket id, %2 vLP_idTypeRegEnc, %3
                // vLP_idTypeRegEsp, %4 vLP_idTypeRegChq. A type code that was not found leaves its
                // id at 0, so that 0 goes into the query.
                vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEnc.getString(), vLP_idTypeRegEsp.getString(), vLP_idTypeRegChq.getString()}));
                // Types are listed in the order of their highest payment number, not by type id.
                vLP_requete.setValeur(vLP_requete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG "));
                vLP_requete.setValeur(vLP_requete.opPlus("\r\nORDER BY PaymentNumberMax "));
                if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                    // An empty result prints no payment lines, but the following sections still
                    // run.
                    WDAPIHF.hLitPremier(vLP_rs);
                    if (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                        if (vLP_Reglement.getBoolean()) {
                            vLP_TailleMot.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
                            this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(40)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus("REGLEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(40)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
                            this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                        }
                        while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vLP_rs.get("IDTYPEREG"));
                            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
                                if (vLP_idTicket.opEgal(0)) {
                                    // A single line is printed when there is no foreign amount or
                                    // when it equals the local amount. Otherwise the amount column
                                    // takes two lines (foreign amount, then " soit " plus the
                                    // local amount), so the label side adds two line breaks to
                                    // stay aligned.
                                    if (vLP_rs.get("MontantReglement").opEgal(vLP_rs.get("MontantDevise")) | vLP_rs.get("MontantDevise").opEgal(0)) {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantReglement"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                    } else {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"), 26)).opPlus("\r\n").opPlus("\r\n")));
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantDevise"), ",2fs")).opPlus("\r\n").opPlus(" soit ").opPlus(WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantReglement"), "8.2f")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                    }
                                    vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_rs.get("MontantReglement")));
                                } else if (vLP_restant.opEgal(0)) {
                                    break;
                                } else {
                                    this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                                    if (vLP_rs.get("MontantReglement").opSup(vLP_restant)) {
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_restant, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                        vLP_restant.setValeur(0);
                                    } else {
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantReglement"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                        vLP_restant.setValeur(vLP_restant.opMoins(vLP_rs.get("MontantReglement")));
                                    }
                                }
                            }
                            WDAPIHF.hLitSuivant(vLP_rs);
                        }
                    }
                    // The result set is freed before vLP_rs is reused for the next query.
                    WDAPIHF.hAnnuleDeclaration(vLP_rs);
                    // Change given is only shown for a normal sale (positive total, not a note).
                    // It is the sum of the negative cash-type lines.
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vLP_idTicket.opEgal(0)) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEsp.getString()}));
                        if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                            WDAPIHF.hLitPremier(vLP_rs);
                            while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                                vLP_totalRendu.setValeur(vLP_totalRendu.opPlus(vLP_rs.get("TT_MONTANT")));
                                WDAPIHF.hLitSuivant(vLP_rs);
                            }
                            if (vLP_totalRendu.opDiff(0)) {
                                this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
                                this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_totalRendu, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_totalRendu));
                            }
                        } else {
                            WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                            return new WDBooleen(false);
                        }
                    }
                    WDAPIHF.hAnnuleDeclaration(vLP_rs);
                    // The change total is reset before the second change section. The refund
                    // section below only runs for a negative total, and both change sections need
                    // a positive total. So it always starts from 0 without a reset of its own.
                    vLP_totalRendu.setValeur(0);
                    boolean vLP_bRendu = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0);
                    // The negative "TRD" lines are shown as "DIFF. TR" unless the RENDEREDMONEY
                    // setting is 3. The conditions are the same as for cash change.
                    if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDEREDMONEY"), new WDChaineU("")).opDiff(3) & vLP_bRendu & vLP_idTicket.opEgal(0)) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegChq.getString()}));
                        if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                            WDAPIHF.hLitPremier(vLP_rs);
                            while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                                vLP_totalRendu.setValeur(vLP_totalRendu.opPlus(vLP_rs.get("TT_MONTANT")));
                                WDAPIHF.hLitSuivant(vLP_rs);
                            }
                            if (vLP_totalRendu.opDiff(0)) {
                                this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
                                this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_totalRendu, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_totalRendu));
                            }
                        } else {
                            WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                            return new WDBooleen(false);
                        }
                    }
                    WDAPIHF.hAnnuleDeclaration(vLP_rs);
                    // A negative total is a refund ticket. The negative cash-type lines are summed
                    // and printed under a "REMBOURSEMENT" header.
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vLP_idTicket.opEgal(0)) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2\t\t");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEsp.getString()}));
                        if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                            WDAPIHF.hLitPremier(vLP_rs);
                            while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                                vLP_totalRendu.setValeur(vLP_totalRendu.opPlus(vLP_rs.get("TT_MONTANT")));
                                WDAPIHF.hLitSuivant(vLP_rs);
                            }
                            if (vLP_totalRendu.opDiff(0)) {
                                vLP_TailleMot.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
                                // The header is centred in 35 characters. Example: (35 - 13) / 2 =
                                // 11 dashes on each side of "REMBOURSEMENT".
                                this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus("REMBOURSEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
                                this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vLP_rs.get("IDTYPEREG"));
                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
                                    this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                                    this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_totalRendu, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                }
                            }
                        } else {
                            WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                            return new WDBooleen(false);
                        }
                    }
                    // vWD_bRembClient picks which single line is shown. When set, it is the first
                    // negative line of any type other than customer credit. Otherwise it is the
                    // first positive customer-credit line. Only the first row is printed.
                    if (this.vWD_bRembClient.getBoolean()) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT<0 \r\nAND \r\nLIENTITR.IDTYPEREG <> %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEnc.getString()}));
                    } else {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT>0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEnc.getString()}));
                    }
                    if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                        WDAPIHF.hLitPremier(vLP_rs);
                        if (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                            // Finding a line here is one of the two ways the customer-balance
                            // block below can be unlocked.
                            vLP_Reglement.setValeur(true);
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vLP_rs.get("IDTYPEREG"));
                            this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                            this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("TT_MONTANT"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                            vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_rs.get("TT_MONTANT")));
                        }
                        WDAPIHF.hAnnuleDeclaration(vLP_rs);
                        // Because & binds tighter than &&, this reads as: not a note AND (nonzero
                        // balance & a client is set).
                        if (vLP_idTicket.opEgal(0) && WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
                            boolean vLP_EncoursActif = GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("ClientEncours"), new WDChaineU("1")).opEgal(2);
                            // The balance is shown if a line was found above or if the
                            // ClientEncours setting (default "1") is 2.
                            if (vLP_Reglement.getBoolean() | vLP_EncoursActif) {
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
                                // Only applies when the client record exists and either custtype
                                // is 0 or the EncoursPro setting is 1.
                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() && (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("EncoursPro"), new WDChaineU("0")).opEgal(1))) {
                                    // A positive balance means the customer owes money, and a
                                    // negative one means a credit in their favour. The amount is
                                    // printed as an absolute value, so only the label shows the
                                    // sign.
                                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0)) {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursPositif"), new WDChaineU("Vous nous devez")).opPlus("\r\n")));
                                    } else {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursNegatif"), new WDChaineU("Solde en votre faveur")).opPlus("\r\n")));
                                    }
                                    this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                }
                            }
                        }
                        // Puts the note back as the current ticket record so the rest of the
                        // report reads the note, not its origin.
                        if (vLP_idTicket.opDiff(0)) {
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vLP_idTicket);
                        }
                        return new WDBooleen(true);
                    }
                    WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du cr\u00e9dit client du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                    return new WDBooleen(false);
                }
                WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection des r\u00e8glements du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                return new WDBooleen(false);
            } catch (WDException e) {
                WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ", new String[]{WDAPIVM.exceptionInfo().getString()});
                return new WDVoid("fWD_afficheInfoReglement");
            }
        } finally {
            // Always pairs with initExecProcLocale, including after early returns and exceptions.
            finExecProcLocale();
        }
    }
}
