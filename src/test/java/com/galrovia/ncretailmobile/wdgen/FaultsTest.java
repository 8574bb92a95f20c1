/*
 * Seeds rows through ajoute and sql, whose results the tests use as row ids, then either drives
 * the program's classes directly or renders a report with WDEtat.imprimer and checks the printed
 * lines. The database and the parameters written through fWD_param_Ecriture are shared with the
 * other tests, so the test that renames a table puts it back in a finally block. Two helpers build
 * inputs: ligne makes an in-memory ticket line, and ticket prints one stored ticket through the
 * print-ticket report.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.etat.WDEtat;
import java.util.List;
import org.junit.Test;

/** Mended faults: each test runs the job on input that showed the fault. */
public class FaultsTest extends DbTestBase {
    /**
     * Builds a line of ticket 1 with its line number, parent line number and grouping index; the
     * label "L" plus the number lets a test tell which line ended up under which key after
     * renumbering.
     */
    private static GWDCclaTicketLine ligne(int num, int parent, int regroup) {
        GWDCclaTicketLine l = new GWDCclaTicketLine();
        l.mWD_iIdTicket.setValeur(1);
        l.mWD_iLigneNum.setValeur(num);
        l.mWD_iParentNum.setValeur(parent);
        l.mWD_iIndRegroup.setValeur(regroup);
        l.mWD_sLibCaisse.setValeur("L" + num);
        return l;
    }

    /** The delete check looked at the login file's current record, not at this user. */
    @Test public void userDeleteCheckLooksAtThisUser() {
        // Only the first login gets a ticket, so only it must be refused.
        int avecTickets = ajoute("login", "lo_code", "A1"), sansTicket = ajoute("login", "lo_code", "B1");
        ajoute("ticket", "idlogin", avecTickets, "ti_type", 2);
        GWDCclaLogin b = new GWDCclaLogin();
        b.mWD_iIdLogin.setValeur(sansTicket);
        b.mWD_sLo_Code.setValeur("B1");
        // Positions the login file on the login that has a ticket before checking the other one,
        // so a check that read the current record would see tickets and wrongly refuse; the error
        // message is shown if the assertion fails.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), new WDEntier4(avecTickets));
        assertTrue(b.fWD_get_MessageErreur().getString(), b.fWD_deleteIntegrity().getBoolean());
        GWDCclaLogin a = new GWDCclaLogin();
        a.mWD_iIdLogin.setValeur(avecTickets);
        a.mWD_sLo_Code.setValeur("A1");
        // The reverse case: the file now sits on the login without tickets, so a check reading the
        // current record would wrongly allow deleting the one that has tickets.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), new WDEntier4(sansTicket));
        assertFalse(a.fWD_deleteIntegrity().getBoolean());
        assertTrue(a.fWD_get_MessageErreur().getString().contains("Des tickets sont liés"));
    }

    /** A failed credit-note total returned -1, a real credit total; the error value for credits is 1. */
    @Test public void failedCreditTotalIsOutsideTheRange() throws Exception {
        // With TICKET renamed, the queries behind the total fail, so only the error value can come
        // back; the finally block restores the name for the tests that share the database.
        sql("ALTER TABLE TICKET RENAME TO TICKET_HORS");
        try {
            // The flag picks the error value: false gives 1 and true gives -1.
            assertEquals(1, new GWDCclaTicketTrt().fWD_get_mTotalVenteAvoir(new WDBooleen(false)).getInt());
            assertEquals(-1, new GWDCclaTicketTrt().fWD_get_mTotalVenteAvoir(new WDBooleen(true)).getInt());
        } finally {
            sql("ALTER TABLE TICKET_HORS RENAME TO TICKET");
        }
    }

    /** Two promotions of an article starting the same day collapsed into one entry. */
    @Test public void sameDayPromotionsAreBothLoaded() {
        int art = ajoute("article", "ar_code", "P1", "ar_libelle", "Café");
        // Both rows share the article and the start day and differ only in end day and type, so
        // the loaded promotion table must hold two entries.
        ajoute("promo", "idarticle", art, "pr_datedeb", "20240601", "pr_datefin", "20240630", "pr_type", 1);
        ajoute("promo", "idarticle", art, "pr_datedeb", "20240601", "pr_datefin", "20240615", "pr_type", 2);
        GWDCclaArticle a = new GWDCclaArticle();
        a.mWD_iIdArticle.setValeur(art);
        assertTrue(a.fWD_updateObjectLinked(new WDEntier4(2)).getBoolean());
        assertEquals(2, ((WDTableauAssociatif) a.mWD_tPromo).getNbElements());
    }

    /** Deleting a menu group renumbered the later groups one short, leaving a gap. */
    @Test public void deletingAMenuGroupClosesTheGap() {
        WDObjet lignes = new GWDCSTPrintTicketComplet().mWD_tTicketLineDelete;
        GWDCclaTicketLine[] l = {ligne(1, 0, 0), ligne(2, 1, 1), ligne(3, 1, 2), ligne(4, 1, 3)};
        for (GWDCclaTicketLine x : l) lignes.get("1\t" + String.format("%03d", x.mWD_iLigneNum.getInt()) + "\t0").setValeur(x);
        GWDCclaTicketTrt.fWD_ticketLine_Delete(lignes, new WDEntier4(1), new WDEntier4(2));
        assertEquals(3, ((WDTableauAssociatif) lignes).getNbElements());
        WDObjet dernier = lignes.get("1\t003\t0");
        assertFalse(dernier.isNull());
        assertEquals("L4", dernier.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse.getString());
    }

    /**
     * Builds the line query text for ticket t and prints it with the preparation flag, the table
     * of deleted lines, 0 and the payment list, returning the printed lines.
     */
    private static List<String> ticket(int t, boolean prepa, WDObjet supprimees, String paiements) {
        GWDCclaTicketLineTrt q = new GWDCclaTicketLineTrt();
        q.mWD_iRqIdTicket.setValeur(t);
        return WDEtat.imprimer(GWDETEtat_PrintTicket.class, "faults", q.fWD_get_sRqTicketLineText(),
                new WDBooleen(prepa), supprimees, new WDEntier4(0), new WDChaineU(paiements));
    }

    /** In menu mode 1 the cancellation tested the report's current line for a subtotal, not the cancelled one. */
    @Test public void cancellationSkipsCancelledSubtotalLines() {
        // Selects menu mode 1 for the cancellation print.
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("Select_ModifCmd"), new WDChaineU("1"));
        int t = ajoute("ticket", "ti_type", 2, "ti_totalttc", 12.0);
        ajoute("lgticket", "idticket", t, "lg_num", 1, "lg_libcaisse", "Steak", "lg_qtevte", 1.0, "lg_pvmttc", 12.0, "lg_mtligne", 12.0, "type", 3);
        WDObjet sup = new GWDCSTPrintTicketComplet().mWD_tTicketLineDelete;
        // Two cancelled lines go into the deleted-lines table; the second is flagged as a
        // subtotal. The keys "a" and "b" only need to differ.
        GWDCclaTicketLine a = ligne(2, 0, 0), b = ligne(3, 0, 0);
        a.mWD_iType.setValeur(3); a.mWD_rQteVte.setValeur(1); a.mWD_sLibCaisse.setValeur("Salade");
        b.mWD_iType.setValeur(3); b.mWD_rQteVte.setValeur(1); b.mWD_sLibCaisse.setValeur("Sous-total"); b.mWD_bSousTotal.setValeur(true);
        sup.get("a").setValeur(a);
        sup.get("b").setValeur(b);
        // With the preparation flag set, the cancelled salad must print as "-1  Salade", and no
        // line may mention the cancelled subtotal.
        List<String> l = ticket(t, true, sup, "");
        assertTrue(l.toString(), l.contains("-1  Salade"));
        assertFalse(l.toString(), l.toString().contains("Sous-total"));
    }

    /** The refund of a credit note ignored the list of payments to justify. */
    @Test public void refundListsOnlyTheJustifiedPayments() {
        int esp = ajoute("typereg", "tr_code", "ESP", "tr_libelle", "Espèces");
        // A refund of -30 paid in cash in two parts, numbered 1 and 2; the payment list "2" passed
        // below asks only for the second one.
        int r = ajoute("ticket", "ti_type", 2, "ti_totalttc", -30.0);
        ajoute("lgticket", "idticket", r, "lg_num", 1, "lg_libcaisse", "Retour", "lg_qtevte", -3.0, "lg_pvmttc", 10.0, "lg_mtligne", -30.0);
        ajoute("lientitr", "idticket", r, "idtypereg", esp, "tt_montant", -10.0, "paymentnumber", 1);
        ajoute("lientitr", "idticket", r, "idtypereg", esp, "tt_montant", -20.0, "paymentnumber", 2);
        List<String> l = ticket(r, false, new GWDCSTPrintTicketComplet().mWD_tTicketLineDelete, "2");
        // The -20,00 cash line of payment 2 must appear.
        assertTrue(l.toString(), l.contains("Espèces  -20,00 EUR"));
    }

    /** On an information line a rate discount printed the previous line's amount, a fixed one printed 0. */
    @Test public void informationLineDiscountShowsItsOwnAmount() {
        int t = ajoute("ticket", "ti_type", 2, "ti_totalttc", 25.0);
        // The first line's fixed discount of 5 brings it to 5, the amount a faulty information
        // line would show.
        ajoute("lgticket", "idticket", t, "lg_num", 1, "lg_libcaisse", "Vin", "lg_qtevte", 1.0, "lg_pvmttc", 10.0, "lg_mtligne", 5.0, "lg_remisemt", 5.0);
        // Information line at a rate of 10 % on 2 at 10: 10 % of 20 prints as -2.00 rather than
        // the previous line's 5.
        ajoute("lgticket", "idticket", t, "lg_num", 2, "lg_libcaisse", "Remise", "lg_info", true, "lg_qtevte", 2.0, "lg_pvmttc", 10.0, "lg_remise", 10.0);
        // Every receipt layout must print the same discount line.
        for (Class<? extends WDEtat> recu : List.of(GWDETETAT_Ticket_PrintReceipt.class, GWDETETAT_Ticket_PrintReceipt57mm.class,
                GWDETETAT_Ticket_PrintReceiptA5.class, GWDETETAT_Ticket_PrintReceiptMg12.class)) {
            List<String> l = WDEtat.imprimer(recu, "faults", new WDEntier4(t));
            assertTrue(recu.getSimpleName() + l, l.contains("REMISE 10 %  -2.00"));
        }
        int u = ajoute("ticket", "ti_type", 2, "ti_totalttc", 7.0);
        ajoute("lgticket", "idticket", u, "lg_num", 1, "lg_libcaisse", "Vin", "lg_qtevte", 1.0, "lg_pvmttc", 10.0, "lg_mtligne", 10.0);
        // Information line with a price of 0 and a fixed discount of 3: it must print -3.00, not
        // 0.
        ajoute("lgticket", "idticket", u, "lg_num", 2, "lg_libcaisse", "Remise", "lg_info", true, "lg_qtevte", 1.0, "lg_pvmttc", 0.0, "lg_remisemt", 3.0);
        List<String> l = ticket(u, false, new GWDCSTPrintTicketComplet().mWD_tTicketLineDelete, "");
        assertTrue(l.toString(), l.contains("REMISE   -3.00"));
    }
}
