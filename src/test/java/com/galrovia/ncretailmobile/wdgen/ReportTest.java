/*
 * Prints each report of the app as the register would, on printer "Caisse 1", and checks the text
 * that reaches that printer's file. Before each test, ticket() builds a ticket with post 3 and
 * number 42. It has two lines, 2 Coca at 2.50 (5.00) and 1 Pizza at 7.50, which make 12.50. It
 * also gets one 20% tax row (10.42 before tax + 2.08 tax), one cash payment of 12.50 and one
 * voucher of 15 issued by the ticket. Tests that change settings write them through param or
 * fWD_param_Ecriture, and some set them back at the end.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The reports, run as the cash register would, on a ticket of two lines, one payment and one VAT rate. */
public class ReportTest extends DbTestBase {
    /**
     * Keys of the ticket and of its Pizza line, both taken from ajoute in the setup.
     */
    private int ticket, ligne;

    @Before public void ticket() {
        int esp = ajoute("typereg", "tr_code", "ESP", "tr_libelle", "Especes");
        int tva = ajoute("tva", "tv_code", "A", "tv_taux", 20, "tv_libelle", "TVA 20%");
        ticket = ajoute("ticket", "postnumber", 3, "ti_numero", 42, "ti_type", 2, "ti_totalttc", "12.5", "amountextax", "10.42",
                "amounttax", "2.08", "ti_saisiedate", "20240105", "ti_saisieheure", "12300000");
        ajoute("lgticket", "idticket", ticket, "lg_num", 1, "type", 0, "lg_libelle", "Coca", "lg_libcaisse", "Coca", "lg_qtevte", 2,
                "lg_pvmttc", "2.5", "lg_mtligne", "5", "taxcode", "A", "taxrate", 20, "idtva", tva);
        ligne = ajoute("lgticket", "idticket", ticket, "lg_num", 2, "type", 0, "lg_libelle", "Pizza", "lg_libcaisse", "Pizza", "lg_qtevte", 1,
                "lg_pvmttc", "7.5", "lg_mtligne", "7.5", "taxcode", "A", "taxrate", 20, "idtva", tva);
        ajoute("tickettax", "idticket", ticket, "taxcode", "A", "taxrate", 20, "amountextax", "10.42", "amountintax", "12.5", "amounttax", "2.08");
        ajoute("lientitr", "idticket", ticket, "idtypereg", esp, "tt_montant", "12.5", "tt_mtdev", "12.5");
        ajoute("bonachat", "idticket_origine", ticket, "codebarre", "BA0007", "montant", "15", "datedebut", "20240101", "datefin", "20991231");
    }

    /** Prints on the printer "Caisse 1" and returns what its file received. */
    private static String imprime(String etat, WDObjet... params) throws Exception {
        File f = WDEtat.fichierImprimante("Caisse 1");
        Files.deleteIfExists(f.toPath());
        List<String> l = WDAPIEtat.iImprimeEtat(etat, "Caisse 1", params);
        String texte = Files.readString(f.toPath());
        // The file must hold exactly the lines that iImprimeEtat returned, each ending with "\n".
        // The printer file is deleted first, so the text comes from this print alone.
        assertEquals(String.join("\n", l) + "\n", texte);
        return texte;
    }

    private static void contient(String texte, String... attendus) {
        for (String a : attendus) assertTrue("« " + a + " » absent de :\n" + texte, texte.contains(a));
    }

    private void recu(String etat) throws Exception {
        String t = imprime(etat, new WDEntier4(ticket));
        // Checks that the columns are in the order quantity, label, amount, tax code. The tax line
        // holds the tax, the amount before tax and the amount with tax. The payment line shows the
        // amount with a decimal comma, "12,50", while the total line uses a point.
        contient(t, "2  Coca  5.00  A", "1  Pizza  7.50  A", "TOTAL TTC  12.50", "A à 20 %  2.08 EUR  10.42 EUR  12.50 EUR", "Especes  12,50 EUR");
    }

    @Test public void receipt() throws Exception { recu("ETAT_Ticket_PrintReceipt"); }
    @Test public void receipt57mm() throws Exception { recu("ETAT_Ticket_PrintReceipt57mm"); }
    @Test public void receiptA5() throws Exception { recu("ETAT_Ticket_PrintReceiptA5"); }
    @Test public void receiptMg12() throws Exception { recu("ETAT_Ticket_PrintReceiptMg12"); }

    /** A points card whose amount per point is not set: the card balance is left out, the receipt still prints. */
    @Test public void receiptsPrintAPointsCardWithoutAmountPerPoint() throws Exception {
        // fidelityuseamount 0 is the missing amount per point. The card's 47.5 must then not
        // appear as a "TOTAL SUR LA CARTE" line on any of the four receipts, while each one still
        // prints its total.
        int client = ajoute("client", "cl_nom", "Durand", "cl_fidelmontant", "47.5", "fidelityuseamount", "0");
        sql("UPDATE TICKET SET IDCLIENT=" + client + " WHERE IDTICKET=" + ticket);
        param("FIDELITY", "TYPE", "2");
        param("FIDELITY", "FidelityImprCumul", "1");
        for (String etat : new String[] {"ETAT_Ticket_PrintReceipt", "ETAT_Ticket_PrintReceipt57mm", "ETAT_Ticket_PrintReceiptA5", "ETAT_Ticket_PrintReceiptMg12"}) {
            String t = imprime(etat, new WDEntier4(ticket));
            contient(t, "TOTAL TTC  12.50");
            assertFalse(etat + "\n" + t, t.contains("TOTAL SUR LA CARTE"));
        }
        param("FIDELITY", "TYPE", "1");
        param("FIDELITY", "FidelityImprCumul", "0");
    }

    @Test public void receiptShowsTheSellerOfATicketSavedByTheApp() throws Exception {
        GWDCclaLogin v = GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class);
        v.mWD_sLo_Code.setValeur("V1");
        // The last name carries a trailing space, and the expected line has exactly one space
        // between "Durand" and "Ana".
        v.mWD_sLo_Nom.setValeur("Durand ");
        v.mWD_sLo_Prenom.setValeur("Ana");
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("2"));
        GWDCclaTicket t = new GWDCclaTicket();
        // The ticket is saved through the app while V1 is the selected login, so the seller comes
        // from that save.
        ok(t.fWD_updateFile(), t.fWD_get_MessageErreur());
        contient(imprime("ETAT_Ticket_PrintReceipt", t.mWD_iIdTicket), "Vendeur : V1 - Durand Ana");
    }

    @Test public void warrantyReceiptHidesPrices() throws Exception {
        // The second argument, true, asks for the warranty receipt. Quantities and labels stay,
        // while the "Prix" heading, the 7.50 amount and the "2 X 2.5" detail must be absent.
        String t = imprime("ETAT_Ticket_PrintReceipt", new WDEntier4(ticket), new WDBooleen(true));
        contient(t, "2  Coca", "1  Pizza");
        assertFalse(t, t.contains("Prix") || t.contains("7.50") || t.contains("2 X 2.5"));
    }

    @Test public void paymentList() throws Exception {
        contient(imprime("Etat_ListeTicket", new WDEntier4(ticket), new WDEntier4(2)), "Ticket n° 3 - 42", "Especes  12.50");
    }

    @Test public void paymentListLeavesTheClientOutByDefault() throws Exception {
        int client = ajoute("client", "cl_nom", "Durand");
        sql("UPDATE TICKET SET IDCLIENT=" + client + " WHERE IDTICKET=" + ticket);
        String t = imprime("Etat_ListeTicket", new WDEntier4(ticket), new WDEntier4(2));
        contient(t, "Ticket n° 3 - 42");
        // The ticket is linked to a customer, but under the settings in place the list does not
        // print the name.
        assertFalse(t, t.contains("Durand"));
    }

    @Test public void customerTicket() throws Exception {
        GWDCclaTicketLineTrt q = new GWDCclaTicketLineTrt();
        q.mWD_iRqIdTicket.setValeur(ticket);
        // An empty array of deleted lines, taken from a new ticket.
        WDObjet supprimees = new GWDCclaTicket().mWD_tTicketLineDelete;
        contient(imprime("Etat_PrintTicket", q.fWD_get_sRqTicketLineText(), new WDBooleen(false), supprimees, new WDEntier4(0), new WDChaineU("")),
                "Ticket n° 3 - 42", "2  Coca  5.00", "1  Pizza  7.50", "TOTAL TTC  12.50", "Especes  12,50 EUR");
    }

    @Test public void customerTicketShowsThePlannedDeliveryInTheFooter() throws Exception {
        // The planned time 14:30 in this stored value must show as "14h30" once
        // Select_DeliveryDate is set to 2.
        sql("UPDATE TICKET SET TI_REPRISEDATEHEURE='20240110143000000' WHERE IDTICKET=" + ticket);
        param("TICKETIMPR", "Select_DeliveryDate", "2");
        GWDCclaTicketLineTrt q = new GWDCclaTicketLineTrt();
        q.mWD_iRqIdTicket.setValeur(ticket);
        WDObjet supprimees = new GWDCclaTicket().mWD_tTicketLineDelete;
        contient(imprime("Etat_PrintTicket", q.fWD_get_sRqTicketLineText(), new WDBooleen(false), supprimees, new WDEntier4(0), new WDChaineU("")),
                "Livraison prévue le :", "14h30");
        param("TICKETIMPR", "Select_DeliveryDate", "1");
    }

    @Test public void kitchenCancellation() throws Exception {
        GWDCclaTicket t = new GWDCclaTicket();
        t.mWD_iPostNumber.setValeur(3);
        t.mWD_iNumber.setValeur(42);
        GWDCclaTicketLine l = new GWDCclaTicketLine();
        boolean ok = l.fWD_find(new WDEntier4(ligne), new WDBooleen(false)).getBoolean();
        assertTrue(l.fWD_get_sMessErr().getString(), ok);
        // The line is keyed by its own key in the ticket's deleted lines. The cancelled quantity
        // prints negative: 1 Pizza gives "-1  Pizza".
        t.mWD_tTicketLineDelete.get(new WDEntier4(ligne)).setValeur(new WDInstance(l));
        // menus printed as plain lines (the default 1 prints no body)
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("Select_Menu"), new WDChaineU("2"));
        contient(imprime("Ticket_ImprAnnulePrepa", new WDInstance(t)), "Bon de préparation n° 3 - 42", "-1  Pizza");
    }

    @Test public void kitchenCancellationShowsTheUnitPriceOfAMenuComponent() throws Exception {
        GWDCclaTicket t = new GWDCclaTicket();
        GWDCclaTicketLine l = new GWDCclaTicketLine();
        int coca = sql("SELECT IDLGTICKET FROM LGTICKET WHERE IDTICKET=" + ticket + " AND LG_NUM=1");
        assertTrue(l.fWD_get_sMessErr().getString(), l.fWD_find(new WDEntier4(coca), new WDBooleen(false)).getBoolean());
        // The Coca line, quantity 2 at 2.5, is given type 2. With Select_Menu 3 and Select_PU 1,
        // it prints as "-2  Coca (PU 2.5".
        l.mWD_iType.setValeur(2);
        t.mWD_tTicketLineDelete.get(new WDEntier4(coca)).setValeur(new WDInstance(l));
        // menus printed as their components, with the unit price of a component sold more than once
        param("TICKETPREPAIMPR", "Select_Menu", "3");
        param("TICKETPREPAIMPR", "Select_PU", "1");
        contient(imprime("Ticket_ImprAnnulePrepa", new WDInstance(t)), "-2  Coca (PU 2.5");
        param("TICKETPREPAIMPR", "Select_PU", "2");
    }

    @Test public void purchaseVoucher() throws Exception {
        // Positions the voucher file on barcode BA0007, so that ETAT_BonAchat, called without
        // parameters, prints that record. Its end date 20991231 appears as "31/12/2099".
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bonachat"), WDAPIHF.getRubriqueSansCasseNiAccent("codebarre"), new WDChaineU("BA0007"));
        contient(imprime("ETAT_BonAchat"), "Bon d'achat", "15.00", "BA0007", "31/12/2099");
    }
}
