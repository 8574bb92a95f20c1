/*
 * Drives the app's ticket, line, payment, tax, table and report classes against a live database,
 * then checks the outcome with plain JDBC queries. The static helpers build fixtures in a fixed
 * order. Rows the app reads, such as articles, clients and payment types, are inserted with raw
 * SQL. Tickets are then saved through the app. Lines are built from a saved ticket and saved with
 * a mode that decides whether stock moves. Every helper opens its own connection, so each SQL
 * statement commits on its own and no transaction spans helpers or tests. Tests share one database
 * and do not clean up, so each one keeps its rows apart with fresh codes or ids.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import org.junit.Test;

/** Ticket jobs run through the app's own classes on tickets made in an H2 server. */
public class TicketJobsTest extends DbTestBase {
    private static Connection cnx() throws Exception {
        // A new connection per call to the TCP server whose port comes from the inherited serveur,
        // in a compatibility mode of H2. Callers close it with try-with-resources.
        return DriverManager.getConnection("jdbc:h2:tcp://127.0.0.1:" + serveur.getPort() + "/ncretail;MODE=MSSQLServer", "sa", "");
    }

    /** Runs SQL with parameters; returns the generated key of an insert, or -1. */
    static int sql(String q, Object v0, Object... w) throws Exception {
        // RETURN_GENERATED_KEYS is asked for on every statement, so the same helper serves
        // inserts, which yield an id, and updates, which yield -1.
        try (Connection c = cnx(); PreparedStatement s = c.prepareStatement(q, java.sql.Statement.RETURN_GENERATED_KEYS)) {
            // The first value and the varargs are merged into one array so they bind to JDBC's
            // 1-based positions in order. Taking v0 apart from w forces every call to pass at
            // least one parameter.
            Object[] v = new Object[w.length + 1];
            v[0] = v0;
            System.arraycopy(w, 0, v, 1, w.length);
            for (int i = 0; i < v.length; i++) s.setObject(i + 1, v[i]);
            s.execute();
            ResultSet k = s.getGeneratedKeys();
            // A driver may return no key set or an empty one; both become -1, which is also what
            // any non-insert returns.
            return k != null && k.next() ? k.getInt(1) : -1;
        }
    }

    /**
     * Returns the first column of the first row as a double, or NaN when the query finds no row.
     * typeReg relies on that NaN to tell a missing row from an id of 0.
     */
    static double val(String q, Object... v) throws Exception {
        try (Connection c = cnx(); PreparedStatement s = c.prepareStatement(q)) {
            for (int i = 0; i < v.length; i++) s.setObject(i + 1, v[i]);
            ResultSet r = s.executeQuery();
            return r.next() ? r.getDouble(1) : Double.NaN;
        }
    }

    /**
     * Same as val but returns text, with null when there is no row. Date columns are read this way
     * and compared as yyyyMMdd strings.
     */
    static String txt(String q, Object... v) throws Exception {
        try (Connection c = cnx(); PreparedStatement s = c.prepareStatement(q)) {
            for (int i = 0; i < v.length; i++) s.setObject(i + 1, v[i]);
            ResultSet r = s.executeQuery();
            return r.next() ? r.getString(1) : null;
        }
    }

    static int article(String code, double stock) throws Exception {
        // The code doubles as the label. The stock is managed, with the given quantity, and the
        // sale price is 12. The generated IDARTICLE is returned.
        return sql("INSERT INTO ARTICLE (AR_CODE, AR_LIBELLE, AR_STOCKGERE, AR_STOCKQTE, CustomerOrderQuantity, AR_PVMTTC) VALUES (?, ?, TRUE, ?, 0, 12)", code, code, stock);
    }

    /** A ticket saved through claTicket. */
    static GWDCclaTicket ticket(int type, int client) throws Exception { return ticket(type, client, "20240105", "10300000", 0); }

    /**
     * Each call also inserts a fresh LOGIN row and uses it as the ticket's login, so no login has
     * to exist beforehand. The amount set here is only what gets saved; find later reports totals
     * computed from the lines.
     */
    static GWDCclaTicket ticket(int type, int client, String date, String heure, double ttc) throws Exception {
        GWDCclaTicket t = new GWDCclaTicket();
        t.mWD_mAmountInTax.setValeur(ttc);
        t.mWD_iIdLogin.setValeur(sql("INSERT INTO LOGIN (LO_CODE, LO_NOM, LO_PRENOM) VALUES (?, 'Martin', 'Alice')", "A"));
        // System.nanoTime keeps ticket codes distinct across the many tickets one run creates.
        t.mWD_sCode.setValeur("T" + System.nanoTime());
        t.mWD_iType.setValeur(type);
        t.mWD_iIdClient.setValeur(client);
        t.mWD_dSaisieDate.setValeur(date);
        t.mWD_hSaisieHeure.setValeur(heure);
        // The save fills in the ticket id, which ligne and paiement copy, so a ticket must pass
        // through this method before lines or payments are built on it.
        ok(t.fWD_updateFile(), t.fWD_get_MessageErreur());
        return t;
    }

    /**
     * Builds a line in memory only; nothing is written until sauve is called. qte must be nonzero,
     * since the unit price is ttc / qte.
     */
    static GWDCclaTicketLine ligne(GWDCclaTicket t, int num, int idArticle, double qte, double ttc, double taux) {
        GWDCclaTicketLine l = new GWDCclaTicketLine();
        // The id and code are taken from a ticket already saved by ticket().
        l.mWD_iIdTicket.setValeur(t.mWD_iIdTicket);
        l.mWD_sTicketCode.setValeur(t.mWD_sCode);
        l.mWD_iLigneNum.setValeur(num);
        l.mWD_iIdArticle.setValeur(idArticle);
        l.mWD_rQteVte.setValeur(qte);
        l.mWD_mPvmTtc.setValeur(ttc / qte);
        l.mWD_mMtLigne.setValeur(ttc);
        // Net amount is the gross amount less tax at rate taux, rounded to cents. For 24 at 20: 24
        // / 1.2 = 20, so 20.00. For 10.55 at 5.5: 10.55 / 1.055 = 10, so 10.00.
        l.mWD_mAmountExTax.setValeur(Math.round(ttc / (1 + taux / 100) * 100) / 100.0);
        l.mWD_rTaxRate.setValeur(taux);
        // The tax code is built from the rate, so 20 gives "T20.0" and 5.5 gives "T5.5".
        l.mWD_sTaxCode.setValeur("T" + taux);
        return l;
    }

    /** Saves a line as a sale of the day (no dossier date): mode 1 or 2 moves stock. */
    static boolean sauve(GWDCclaTicketLine l, int mode) { return sauve(l, mode, 0); }

    static boolean sauve(GWDCclaTicketLine l, int mode, int client) {
        WDChaineU v = new WDChaineU("");
        // One empty string object fills all three text arguments, and the mode is passed in both
        // mode positions. The timestamp is the same instant as the default ticket date and time.
        ok(l.fWD_updateFile(new WDEntier4(mode), v, new WDDate(""), new WDEntier4(mode), v, v, new WDEntier4(client), new WDDateHeure("20240105103000")), l.fWD_get_sMessErr());
        // Always returns true once the save above has been checked; the assertTrue calls around it
        // never see false.
        return true;
    }

    /**
     * Line totals 24 and 6 at 20% plus 10.55 at 5.5% give 40.55 gross. Net is 20 + 5 + 10 = 35,
     * written below as 25 + 10.
     */
    @Test public void ticketSavesFindsAndDistributesTaxByRate() throws Exception {
        GWDCclaTicket t = ticket(1, 0);
        assertTrue(sauve(ligne(t, 1, 0, 2, 24, 20), 0));
        assertTrue(sauve(ligne(t, 2, 0, 1, 10.55, 5.5), 0));
        assertTrue(sauve(ligne(t, 3, 0, 1, 6, 20), 0));
        GWDCclaTicket u = new GWDCclaTicket();
        // A new object is loaded by id; true asks for the totals computed from the lines. The
        // ticket itself was saved with an amount of 0.
        ok(u.fWD_find(t.mWD_iIdTicket, new WDBooleen(true)), u.fWD_get_MessageErreur());
        assertEquals(t.mWD_sCode.getString(), u.mWD_sCode.getString());
        assertEquals(40.55, u.mWD_mAmountInTax.getDouble(), 1e-9);
        assertEquals(25 + 10, u.mWD_mAmountExTax.getDouble(), 1e-9);
        // Tax rows are keyed by ticket id, a TAB, then the rate. At 20% the gross is 24 + 6 = 30
        // and the net is 25, so the tax is 5.
        GWDCclaTicketTax tva20 = u.mWD_tTicketTax.get(new WDChaineU(t.mWD_iIdTicket.getString() + "\t20")).checkType(GWDCclaTicketTax.class);
        assertEquals(5, tva20.mWD_mAmoutTax.getDouble(), 1e-9);
    }

    /**
     * Stock starts at 10. Selling 3 leaves 7. Saving the same line again with 5 gives 5, so the
     * second save applies only the change of 2 rather than taking 5 again. The delete then returns
     * all 5.
     */
    @Test public void lineSaleTakesStockAndItsDeleteGivesItBack() throws Exception {
        int a = article("A1", 10);
        GWDCclaTicketLine l = ligne(ticket(1, 0), 1, a, 3, 36, 20);
        sauve(l, 1);
        assertEquals(7, val("SELECT AR_STOCKQTE FROM ARTICLE WHERE IDARTICLE=?", a), 0);
        l.mWD_rQteVte.setValeur(5);
        sauve(l, 1);
        assertEquals(5, val("SELECT AR_STOCKQTE FROM ARTICLE WHERE IDARTICLE=?", a), 0);
        // The integrity check is run before the delete and must pass; the supplier-order test
        // shows the case where it does not.
        assertTrue(l.fWD_deleteIntegrity().getBoolean());
        ok(l.fWD_deleteFile(new WDEntier4(1), new WDChaineU(""), new WDChaineU("")), l.fWD_get_sMessErr());
        assertEquals(10, val("SELECT AR_STOCKQTE FROM ARTICLE WHERE IDARTICLE=?", a), 0);
        assertEquals(0, val("SELECT COUNT(*) FROM LGTICKET WHERE IDLGTICKET=?", l.mWD_iIdLgTicket.getInt()), 0);
    }

    /**
     * A comment type and comment are created by SQL. The line's comment is then saved by the
     * line's own save, listed by the comment query for that day, and removed by a later save once
     * it leaves the line's array.
     */
    @Test public void lineCommentsAreSavedWithTheLineAndListedBySalesDate() throws Exception {
        int type = sql("INSERT INTO COMMENTTYPE (LIBELLE) VALUES (?)", "Cuisson");
        int com = sql("INSERT INTO COMMENTAIRE (IDCOMMENTTYPE, LIBELLE) VALUES (?, ?)", type, "Saignant");
        GWDCclaTicketLine l = ligne(ticket(1, 0), 1, 0, 1, 15, 10);
        // Comments are keyed by type id, TAB, comment id, TAB 0. Reading a new key yields an entry
        // that the three setters fill.
        GWDCclaTicketLGComment c = l.mWD_tTicketLgComment.get(new WDChaineU(type + "\t" + com + "\t0")).checkType(GWDCclaTicketLGComment.class);
        c.mWD_iIdCommentType.setValeur(type);
        c.mWD_iIdCommentaire.setValeur(com);
        c.mWD_iQte.setValeur(2);
        sauve(l, 0);
        // A positive id shows the comment was written along with the line.
        assertTrue(c.mWD_iIdTicketLGComment.getInt() > 0);
        assertFalse(new GWDCclaTicketLGComment().fWD_deleteFile().getBoolean()); // never stored: deletes nothing
        GWDCclaTicketLGCommentTrt q = new GWDCclaTicketLGCommentTrt();
        q.mWD_dDateDeb.setValeur("20240105");
        q.mWD_dDateFin.setValeur("20240105");
        WDObjet src = new WDSourceDonnees("sdCom");
        // The comment-query object only builds SQL text for its date range. The text runs into a
        // named data source, whose first row holds the comment saved above.
        ok(WDAPIHF.hExecuteRequeteSQL(src, q.fWD_get_sRqVenteTckLGCommentText()), WDAPIHF.hErreurInfo());
        WDAPIHF.hLitPremier(src);
        assertEquals("Saignant", src.get("CommentaireLibelle").getString());
        assertEquals(2, src.get("TicketLgComentQuantite").getInt());
        // Frees the named data source once it has been read.
        WDAPIHF.hAnnuleDeclaration(src);
        WDAPITableau.tableauSupprimeTout(l.mWD_tTicketLgComment);   // a comment taken off the line is deleted at the next save
        sauve(l, 0);
        // Counted by line id, so comments from other tests do not count.
        assertEquals(0, val("SELECT COUNT(*) FROM TICKETLGCOMMENT WHERE IDLGTICKET=?", l.mWD_iIdLgTicket.getInt()), 0);
    }

    /**
     * Two tickets on the last day of the range share a 22:00 to 01:00 window that crosses
     * midnight. The window closes at 01:00 on that last day, so only the 00:30 ticket qualifies.
     */
    @Test public void lineCommentsSoldOverMidnightStopAtTheEndHourOnTheLastDay() throws Exception {
        int type = sql("INSERT INTO COMMENTTYPE (LIBELLE) VALUES (?)", "Nuit");
        int com = sql("INSERT INTO COMMENTAIRE (IDCOMMENTTYPE, LIBELLE) VALUES (?, ?)", type, "Sans sel");
        for (String heure : new String[]{"23000000", "00300000"}) {   // on the last day: 00:30 is in, 23:00 is past the end hour
            GWDCclaTicketLine l = ligne(ticket(1, 0, "20240110", heure, 0), 1, 0, 1, 15, 10);
            GWDCclaTicketLGComment c = l.mWD_tTicketLgComment.get(new WDChaineU(type + "\t" + com + "\t0")).checkType(GWDCclaTicketLGComment.class);
            c.mWD_iIdCommentType.setValeur(type);
            c.mWD_iIdCommentaire.setValeur(com);
            c.mWD_iQte.setValeur(1);
            sauve(l, 0);
        }
        GWDCclaTicketLGCommentTrt q = new GWDCclaTicketLGCommentTrt();
        q.mWD_dDateDeb.setValeur("20240109");
        q.mWD_dDateFin.setValeur("20240110");
        q.mWD_hHeureDeb.setValeur("2200");
        // Hours here are HHMM, while ticket times are saved with eight digits, as in 23000000.
        q.mWD_hHeureFin.setValeur("0100");
        WDObjet src = new WDSourceDonnees("sdNuit");
        ok(WDAPIHF.hExecuteRequeteSQL(src, q.fWD_get_sRqVenteTckLGCommentText()), WDAPIHF.hErreurInfo());
        int n = 0;
        // hLitPremier, then hLitSuivant until hEnDehors reports past the end, counts the rows.
        for (WDAPIHF.hLitPremier(src); !WDAPIHF.hEnDehors(src).getBoolean(); WDAPIHF.hLitSuivant(src)) n++;
        WDAPIHF.hAnnuleDeclaration(src);
        assertEquals(1, n);
    }

    /**
     * The item starts with client 0. A sale of one unit hands it to the customer and logs a
     * delivery. A return of one unit, with negative quantity and amount, takes it back to client 0
     * and notes the former owner in the description.
     */
    @Test public void serialItemIsDeliveredBySaleAndTakenBackByReturn() throws Exception {
        int cl = sql("INSERT INTO CLIENT (CL_CODE, CL_NOM, CL_PRENOM, CL_ENCOURS) VALUES (?, 'Durand', 'Bob', 0)", "C1");
        int item = sql("INSERT INTO ITEM (SERIALNUMBER, DELIVERYDATE, IDCLIENT, DESCRIPTION) VALUES (?, '', 0, '')", "SN1");
        GWDCclaTicketLine vente = ligne(ticket(1, cl), 1, 0, 1, 100, 20);
        livraison(vente, item, cl);
        assertEquals(cl, val("SELECT IDCLIENT FROM ITEM WHERE IDITEM=?", item), 0);
        assertEquals(1, val("SELECT COUNT(*) FROM ITEMDELIVERY WHERE IDITEM=?", item), 0);
        GWDCclaTicketLine retour = ligne(ticket(1, cl), 1, 0, -1, -100, 20);
        livraison(retour, item, cl);
        assertEquals(0, val("SELECT IDCLIENT FROM ITEM WHERE IDITEM=?", item), 0);
        // The description names the former owner by code, then surname and first name, from the
        // CLIENT row above.
        assertTrue(txt("SELECT DESCRIPTION FROM ITEM WHERE IDITEM=?", item).contains("au client C1 - Durand Bob"));
    }

    /**
     * Sale and return fall on two different days. Deleting the return must restore both the owner
     * and the delivery date of the earlier sale.
     */
    @Test public void deletingAReturnGivesTheItemBackToTheEarlierSale() throws Exception {
        int cl = sql("INSERT INTO CLIENT (CL_CODE, CL_NOM, CL_PRENOM, CL_ENCOURS) VALUES (?, 'Petit', 'Luc', 0)", "C2");
        int item = sql("INSERT INTO ITEM (SERIALNUMBER, DELIVERYDATE, IDCLIENT, DESCRIPTION, IDARTICLE) VALUES (?, '', 0, '', ?)", "SN2", article("SNA", 0));
        livraison(ligne(ticket(1, cl, "20240102", "10000000", 0), 1, 0, 1, 100, 20), item, cl);
        GWDCclaTicketLine retour = ligne(ticket(1, cl, "20240103", "10000000", 0), 1, 0, -1, -100, 20);
        livraison(retour, item, cl);
        assertEquals(0, val("SELECT IDCLIENT FROM ITEM WHERE IDITEM=?", item), 0);
        // Mode 0 is passed, as in the sale and the return above.
        ok(retour.fWD_deleteFile(new WDEntier4(0), new WDChaineU(""), new WDChaineU("")), retour.fWD_get_sMessErr());
        assertEquals(cl, val("SELECT IDCLIENT FROM ITEM WHERE IDITEM=?", item), 0);
        assertEquals("20240102", txt("SELECT DELIVERYDATE FROM ITEM WHERE IDITEM=?", item));   // the sale's date, not the return's
    }

    /**
     * Adds a delivery entry keyed by the item id to the line, then saves the line with the
     * customer id so the item goes to that customer.
     */
    private static void livraison(GWDCclaTicketLine l, int item, int client) {
        GWDCclaItemDelivery d = l.mWD_tItemDelivery.get(new WDChaineU("" + item)).checkType(GWDCclaItemDelivery.class);
        d.mWD_iIdItem.setValeur(item);
        sauve(l, 0, client);
    }

    /**
     * Any SUPPLORDERLINE row that points at the line blocks its deletion, and the integrity check
     * reports the reason in the line's message.
     */
    @Test public void lineOnASupplierOrderCannotBeDeleted() throws Exception {
        GWDCclaTicketLine l = ligne(ticket(1, 0), 4, 0, 1, 5, 20);
        sauve(l, 0);
        sql("INSERT INTO SUPPLORDERLINE (IDLGTICKET) VALUES (?)", l.mWD_iIdLgTicket.getInt());
        assertFalse(l.fWD_deleteIntegrity().getBoolean());
        assertTrue(l.fWD_get_sMessErr().getString().contains("affectée à une commande fournisseur"));
    }

    /**
     * Finds the payment type by code or creates it, so repeated calls with one code return the
     * same id.
     */
    static int typeReg(String code) throws Exception {
        double id = val("SELECT IDTYPEREG FROM TYPEREG WHERE TR_CODE=?", code);
        // val gives NaN when no row exists; otherwise the double is cast back to the int id.
        return Double.isNaN(id) ? sql("INSERT INTO TYPEREG (TR_CODE, TR_LIBELLE, TR_ARCHIVE) VALUES (?, ?, FALSE)", code, code) : (int) id;
    }

    /**
     * The amount to impute is set equal to the amount, so a credit starts wholly open. The
     * customer id goes in both customer arguments and the flag is false.
     */
    static GWDCclaTicketPayment paiement(GWDCclaTicket t, String code, double montant, int client) throws Exception {
        GWDCclaTicketPayment p = new GWDCclaTicketPayment();
        p.mWD_iIdTicket.setValeur(t.mWD_iIdTicket);
        p.mWD_sTicketCode.setValeur(t.mWD_sCode);
        p.mWD_iIdTypeReg.setValeur(typeReg(code));
        p.mWD_sPaymentCode.setValeur(code);
        p.mWD_mMontant.setValeur(montant);
        p.mWD_mAmountToImpute.setValeur(montant);
        // Saving fills mWD_iIdLienTiTr, which the allocation and delete tests later use.
        ok(p.fWD_updateFile(new WDEntier4(client), new WDEntier4(client), new WDBooleen(false)), p.fWD_get_MessageErreur());
        return p;
    }

    static int client(String code) throws Exception {
        // A customer with a zero balance and zero retained amounts, so balance checks start from
        // 0.
        return sql("INSERT INTO CLIENT (CL_CODE, CL_NOM, CL_ENCOURS, RETAINEDAMOUNT, RETAINEDVENTIL) VALUES (?, 'Client', 0, 0, 0)", code);
    }

    /**
     * A credit of 30.555 raises the balance to 30.56, rounded to cents. A cash payment leaves it
     * there. Deleting the credit brings it back to 0 and removes the LIENTITR row.
     */
    @Test public void creditPaymentRaisesTheCustomerBalanceAndItsDeleteLowersIt() throws Exception {
        int cl = client("CR1");
        GWDCclaTicketPayment p = paiement(ticket(1, cl), "CRE", 30.555, cl);
        assertEquals(30.56, val("SELECT CL_ENCOURS FROM CLIENT WHERE IDCLIENT=?", cl), 1e-9);
        paiement(ticket(1, cl), "ESP", 20, cl);                       // cash leaves the balance alone
        assertEquals(30.56, val("SELECT CL_ENCOURS FROM CLIENT WHERE IDCLIENT=?", cl), 1e-9);
        ok(p.fWD_deleteFile(new WDEntier4(cl)), p.fWD_get_MessageErreur());
        assertEquals(0, val("SELECT CL_ENCOURS FROM CLIENT WHERE IDCLIENT=?", cl), 1e-9);
        assertEquals(0, val("SELECT COUNT(*) FROM LIENTITR WHERE IDLIENTITR=?", p.mWD_iIdLienTiTr.getInt()), 0);
    }

    @Test public void paymentForAnUnknownCustomerIsRefused() throws Exception {
        GWDCclaTicketPayment p = new GWDCclaTicketPayment();
        p.mWD_iIdTicket.setValeur(ticket(1, 0).mWD_iIdTicket);
        // An id with no CLIENT row makes the save return false without saving.
        assertFalse(p.fWD_updateFile(new WDEntier4(999999), new WDEntier4(0), new WDBooleen(false)).getBoolean());
        assertTrue(p.fWD_get_MessageErreur().getString().contains("Identifiant client inconnu"));
    }

    /**
     * Three TYPEREG parameters are written through the app's own parameter writer. A negative TRD
     * payment of -4.5 then yields a purchase voucher of 4.5 whose end date is 30 days after its
     * start, the 30 of NBRDAYVALIDBONACHAT.
     */
    @Test public void changeGivenInRestaurantVouchersMakesAPurchaseVoucher() throws Exception {
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TYPEREG"), new WDChaineU("RENDEREDMONEY"), new WDChaineU("3"));
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUTR"), new WDChaineU("1"));
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TYPEREG"), new WDChaineU("NBRDAYVALIDBONACHAT"), new WDChaineU("30"));
        GWDCclaTicket t = ticket(1, 0);
        paiement(t, "TRD", -4.5, 0);
        String debut = txt("SELECT DATEDEBUT FROM BONACHAT WHERE IDTICKET_ORIGINE=?", t.mWD_iIdTicket.getInt());
        assertEquals(4.5, val("SELECT MONTANT FROM BONACHAT WHERE IDTICKET_ORIGINE=?", t.mWD_iIdTicket.getInt()), 1e-9);
        // Voucher dates are yyyyMMdd text, which BASIC_ISO_DATE parses, so the 30-day gap holds
        // across month ends.
        assertEquals(java.time.LocalDate.parse(debut, java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusDays(30),
                java.time.LocalDate.parse(txt("SELECT DATEFIN FROM BONACHAT WHERE IDTICKET_ORIGINE=?", t.mWD_iIdTicket.getInt()), java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
    }

    /**
     * A credit of 50 on one ticket is settled by a cash payment of 50 on another. The allocation
     * drops the credit's open amount to 0 and marks the debt ticket settled; deleting it reverses
     * both.
     */
    @Test public void allocationSettlesTheCreditTicketAndItsDeleteReopensIt() throws Exception {
        int cl = client("V1");
        GWDCclaTicket dette = ticket(1, cl);
        GWDCclaTicketPayment credit = paiement(dette, "CRE", 50, cl);
        GWDCclaTicketPayment remb = paiement(ticket(1, cl), "ESP", 50, cl);
        GWDCclaPaymentVentil v = new GWDCclaPaymentVentil();
        // The source is the cash payment and the target is the credit, both linked by their
        // LIENTITR ids.
        v.mWD_iIdPaymentSource.setValeur(remb.mWD_iIdLienTiTr);
        v.mWD_iIdPaymentToVentil.setValeur(credit.mWD_iIdLienTiTr);
        v.mWD_iIdClient.setValeur(cl);
        v.mWD_mMontant.setValeur(50);
        ok(v.fWD_updateFile(), v.fWD_get_MessageErreur());
        assertEquals(0, val("SELECT AMOUNTTOIMPUTE FROM LIENTITR WHERE IDLIENTITR=?", credit.mWD_iIdLienTiTr.getInt()), 0);
        assertEquals(1, val("SELECT TI_SOLDE FROM TICKET WHERE IDTICKET=?", dette.mWD_iIdTicket.getInt()), 0);
        ok(v.fWD_deleteFile(), v.fWD_get_MessageErreur());
        assertEquals(50, val("SELECT AMOUNTTOIMPUTE FROM LIENTITR WHERE IDLIENTITR=?", credit.mWD_iIdLienTiTr.getInt()), 0);
        assertEquals(0, val("SELECT TI_SOLDE FROM TICKET WHERE IDTICKET=?", dette.mWD_iIdTicket.getInt()), 0);
    }

    @Test public void ticketTaxLineIsSavedFoundByRateAndDeleted() throws Exception {
        GWDCclaTicket t = ticket(1, 0);
        GWDCclaTicketTax x = new GWDCclaTicketTax();
        x.mWD_iIdTicket.setValeur(t.mWD_iIdTicket);
        x.mWD_sTicketCode.setValeur(t.mWD_sCode);
        x.mWD_rTaxRate.setValeur(5.5);
        x.mWD_mAmoutExTax.setValeur(100);
        x.mWD_mAmoutTax.setValeur(5.5);
        ok(x.fWD_updateFile(), x.fWD_get_sMessErr());
        GWDCclaTicketTax y = new GWDCclaTicketTax();
        // fWD_find2 looks up by ticket and rate rather than by id, and must reach the row saved
        // just above.
        ok(y.fWD_find2(t.mWD_iIdTicket, new WDReel(5.5)), y.fWD_get_sMessErr());
        assertEquals(x.mWD_iIdTicketTax.getInt(), y.mWD_iIdTicketTax.getInt());
        assertEquals(5.5, y.mWD_mAmoutTax.getDouble(), 1e-9);
        ok(y.fWD_deleteFile(), y.fWD_get_sMessErr());
        assertFalse(new GWDCclaTicketTax().fWD_find(x.mWD_iIdTicketTax).getBoolean());
        // The static wording lookup needs no database row.
        assertEquals("Exonéré de TVA", GWDCclaTicketTrt.fWD_taxType_Wording(new WDEntier4(2)).getString());
    }

    /**
     * A ticket text with no link to a ticket: saved, read back by id, deleted, and then no longer
     * found.
     */
    @Test public void ticketTextIsSavedFoundAndDeleted() {
        GWDCclaTicketText x = new GWDCclaTicketText();
        x.mWD_sWording.setValeur("Merci");
        x.mWD_sDescription.setValeur("Merci de votre visite");
        ok(x.fWD_updateFile(), x.fWD_get_sMessErr());
        GWDCclaTicketText y = new GWDCclaTicketText();
        ok(y.fWD_find(x.mWD_iIdTicketText), y.fWD_get_sMessErr());
        assertEquals("Merci de votre visite", y.mWD_sDescription.getString());
        ok(y.fWD_deleteFile(), y.fWD_get_sMessErr());
        assertFalse(new GWDCclaTicketText().fWD_find(x.mWD_iIdTicketText).getBoolean());
    }

    @Test public void ticketIsLinkedToATableAndCountedForIt() throws Exception {
        // Starting 7 above the highest number in use keeps this test's tables clear of rows from
        // earlier runs. On an empty table, COALESCE gives 7.
        int num = (int) val("SELECT COALESCE(MAX(NumTable), 0) + 7 FROM TABLERESTO");
        int grp = sql("INSERT INTO TABLERESTOGRP (IDTariff, CODE, WORDING) VALUES (0, ?, 'Salle')", "S" + num);
        int table = sql("INSERT INTO TABLERESTO (IdTableRestoGrp, Etat, NbreCouvert, NumTable, Libellé) VALUES (?, 0, 4, ?, 'Terrasse')", grp, num);
        // A second table numbered num - 1 shows the result follows the highest number, not the
        // most recent insert.
        sql("INSERT INTO TABLERESTO (IdTableRestoGrp, Etat, NbreCouvert, NumTable, Libellé) VALUES (?, 0, 2, ?, 'Salon')", grp, num - 1);
        // The highest number in use is now num, and the expected result is one above it.
        assertEquals(num + 1, GWDCclaTableRestoTrt.fWD_get_LastTableNumber().getInt());
        GWDCclaTicketTable lien = new GWDCclaTicketTable();
        lien.mWD_iIdTicket.setValeur(ticket(2, 0).mWD_iIdTicket);
        lien.mWD_iIdTableResto.setValeur(table);
        lien.mWD_iNbrCouvert.setValeur(3);
        ok(lien.fWD_updateFile(), lien.fWD_get_sMessErr());
        GWDCclaTicketTable u = new GWDCclaTicketTable();
        ok(u.fWD_find(lien.mWD_iIdTicketTable), u.fWD_get_sMessErr());
        // The table number is not set on the link, yet the loaded link carries num from the linked
        // table.
        assertEquals(num, u.mWD_iNumTable.getInt());
        assertEquals(3, u.mWD_iNbrCouvert.getInt());
        GWDCclaTicketTableTrt q = new GWDCclaTicketTableTrt();
        q.mWD_iRqNumTable.setValeur(num);
        // The count is limited to type 2 tickets on that table number, so the one linked ticket
        // counts 1 and counts 0 after its link is deleted.
        q.mWD_iRqType.setValeur(2);
        assertEquals(1, q.fWD_get_iNbTicket().getInt());
        ok(u.fWD_deleteFile(), u.fWD_get_sMessErr());
        assertEquals(0, q.fWD_get_iNbTicket().getInt());
    }

    /**
     * Article PA carries 20% VAT and PB 10%; the line sells PA. A gross price of 12 at 20% is 10
     * net, below the purchase price of 11, so the integrity check refuses it.
     */
    @Test public void lossSaleIsRefusedByTheArticlesOwnVatOnly() throws Exception {
        int a = article("PA", 0), b = article("PB", 0);
        sql("INSERT INTO ARTTVA (IDARTICLE, IDTVA, TTC_PERCENT) VALUES (?, ?, 100)", a, sql("INSERT INTO TVA (TV_CODE, TV_TAUX) VALUES (?, 20)", "P20"));
        sql("INSERT INTO ARTTVA (IDARTICLE, IDTVA, TTC_PERCENT) VALUES (?, ?, 100)", b, sql("INSERT INTO TVA (TV_CODE, TV_TAUX) VALUES (?, 10)", "P10"));
        GWDCclaTicketLine l = ligne(ticket(1, 0), 1, a, 1, 12, 20);
        l.mWD_mPa.setValeur(11);
        assertFalse(l.fWD_updateIntegrity().getBoolean());
        // The message ends with CRLF.
        assertEquals("Vente à perte interdite.\r\n", l.fWD_get_sMessErr().getString());
    }

    /** In-memory lines of a ticket, keyed as the app keys them: ticket TAB 3-digit number TAB VAT id. */
    static WDObjet lignes(int... parents) {
        // A fresh ticket supplies an empty array of the right element type; the ticket itself is
        // never saved.
        WDObjet t = new GWDCclaTicket().mWD_tTicketLineDelete;   // an associative array of claTicketLine
        for (int i = 0; i < parents.length; i++) {
            GWDCclaTicketLine l = t.get(new WDChaineU(String.format("9\t%03d\t0", i + 1))).checkType(GWDCclaTicketLine.class);
            l.mWD_iIdTicket.setValeur(9);
            l.mWD_iLigneNum.setValeur(i + 1);
            l.mWD_iParentNum.setValeur(parents[i]);
            l.mWD_sLibelle.setValeur("L" + (i + 1));
        }
        return t;
    }

    /**
     * Walks keys 001, 002 and so on, stopping at the first missing number, so the lines must be
     * numbered without gaps. Each line prints as label/parent number.
     */
    static String ordre(WDObjet t) {
        StringBuilder b = new StringBuilder();
        for (int n = 1; !t.get(new WDChaineU(String.format("9\t%03d\t0", n))).isNull(); n++) {
            GWDCclaTicketLine l = t.get(new WDChaineU(String.format("9\t%03d\t0", n))).checkType(GWDCclaTicketLine.class);
            b.append(l.mWD_sLibelle.getString()).append('/').append(l.mWD_iParentNum.getInt()).append(' ');
        }
        return b.toString().trim();
    }

    @Test public void lineListInsertsShiftingLinesAndDeletesALineWithItsChildren() {
        WDObjet t = lignes(0, 1, 0);                      // L1, L2 child of L1, L3
        GWDCclaTicketLine n = new GWDCclaTicketLine();
        n.mWD_iIdTicket.setValeur(9);
        n.mWD_iLigneNum.setValeur(1);
        n.mWD_sLibelle.setValeur("N");
        GWDCclaTicketTrt.fWD_ticketLine_Insert(t, new WDEntier4(1), new WDInstance(n), new WDBooleen(true));
        assertEquals("N/0 L1/0 L2/2 L3/0", ordre(t));
        GWDCclaTicketTrt.fWD_ticketLine_Delete(t, new WDEntier4(2), new WDEntier4(0));
        assertEquals("N/0 L3/0", ordre(t));
    }

    @Test public void printedStateIsSetForAllLinesAndCounted() throws Exception {
        GWDCclaTicket t = ticket(1, 0);
        sauve(ligne(t, 1, 0, 1, 5, 20), 0);
        sauve(ligne(t, 2, 0, 1, 5, 20), 0);
        assertEquals(2, GWDCclaTicketTrt.fWD_get_iNbNotPrinted(t.mWD_iIdTicket).getInt());
        // One call marks every line of the ticket as printed, moving both lines from the
        // not-printed count to the printed count.
        GWDCclaTicketTrt.fWD_ticketLine_UpdatePrinted(t.mWD_iIdTicket);
        assertEquals(0, GWDCclaTicketTrt.fWD_get_iNbNotPrinted(t.mWD_iIdTicket).getInt());
        assertEquals(2, GWDCclaTicketTrt.fWD_get_iNbPrinted(t.mWD_iIdTicket).getInt());
    }

    /**
     * Three tickets for one customer: the evening of the first day, past midnight on the second
     * day, and noon on the second day. The 22:00 to 01:00 window crossing midnight keeps the first
     * two and drops noon.
     */
    @Test public void mobileSearchTimeRangeWrapsPastMidnight() throws Exception {
        int cl = client("NUIT");
        GWDCclaTicket soir = ticket(2, cl, "20240105", "23300000", 10), nuit = ticket(2, cl, "20240106", "00300000", 20);
        ticket(2, cl, "20240106", "12000000", 30);
        GWDCclaTicketTrt q = new GWDCclaTicketTrt();
        q.mWD_sRqDateDeb.setValeur("20240105");
        q.mWD_sRqDateFin.setValeur("20240106");
        q.mWD_sRqHeureDeb.setValeur("2200");
        q.mWD_sRqHeureFin.setValeur("0100");
        q.mWD_iRqTypeOrdre.setValeur(12);
        WDObjet src = new WDSourceDonnees("sdMobile");
        ok(WDAPIHF.hExecuteRequeteSQL(src, q.fWD_get_sRqTicketMobileTexte()), WDAPIHF.hErreurInfo());
        StringBuilder ids = new StringBuilder();
        for (WDAPIHF.hLitPremier(src); !WDAPIHF.hEnDehors(src).getBoolean(); WDAPIHF.hLitSuivant(src)) ids.append(src.get("TicketId").getInt()).append(' ');
        WDAPIHF.hAnnuleDeclaration(src);
        // Ids are expected in that order under sort type 12, evening first.
        assertEquals(soir.mWD_iIdTicket.getInt() + " " + nuit.mWD_iIdTicket.getInt(), ids.toString().trim());
    }

    /**
     * Type 2 tickets of 12.5 and 7.5 total 20. The type 1 ticket of 100 is left out. A start date
     * on the second day leaves only 7.5, and that day's covers count 3.
     */
    @Test public void customerSalesTotalAndCoversAddUpItsSales() throws Exception {
        int cl = client("TOT");
        ticket(2, cl, "20240107", "12000000", 12.5);
        GWDCclaTicket t = ticket(2, cl, "20240108", "12000000", 7.5);
        t.mWD_iNbrCouvert.setValeur(3);
        // Saving again updates the ticket already saved rather than adding one, so the covers
        // belong to the 7.5 ticket.
        ok(t.fWD_updateFile(), t.fWD_get_MessageErreur());
        ticket(1, cl, "20240108", "12000000", 100);                      // not a sale: left out
        GWDCclaTicketTrt q = new GWDCclaTicketTrt();
        q.mWD_iRqClientId.setValeur(cl);
        assertEquals(20, q.fWD_get_mTotalTtc().getDouble(), 1e-9);
        q.mWD_sRqDateDeb.setValeur("20240108");
        assertEquals(7.5, q.fWD_get_mTotalTtc().getDouble(), 1e-9);
        GWDCclaTicketTrt c = new GWDCclaTicketTrt();
        c.mWD_sRqDateDeb.setValeur("20240108");
        c.mWD_sRqDateFin.setValeur("20240108");
        assertEquals(3, c.fWD_get_iNbCouvert().getInt());
    }

    @Test public void invoiceGathersTheTicketsTotalsAndVatAndPointsThemAtIt() throws Exception {
        int cl = client("FAC");
        GWDCclaTicket a = ticket(2, cl), b = ticket(2, cl);
        // Ticket a has 12 at 20%, and b has 24 at 20% plus 10.55 at 5.5%, so the invoice totals
        // 46.55. VAT at 20% is 2 + 4 = 6.
        sauve(ligne(a, 1, 0, 1, 12, 20), 0);
        sauve(ligne(b, 1, 0, 1, 24, 20), 0);
        sauve(ligne(b, 2, 0, 1, 10.55, 5.5), 0);
        WDObjet id = new WDEntier4();
        GWDCclaTicketTrt trt = new GWDCclaTicketTrt();
        // The current user is set to the seller of ticket a before the invoice is created, so the
        // invoice gets that seller.
        GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin.setValeur(a.mWD_iIdLogin);
        // Tickets are passed as one comma-separated id list. The new invoice id is written back
        // into id.
        ok(trt.fWD_invoiceCreate(new WDChaineU(a.mWD_iIdTicket.getInt() + "," + b.mWD_iIdTicket.getInt()), new WDEntier4(cl), new WDEntier4(5), id, new WDChaineU("Facture")), trt.fWD_get_MessageErreur());
        assertEquals(46.55, val("SELECT TI_TOTALTTC FROM TICKET WHERE IDTICKET=? AND TI_TYPE=5 AND TI_SOLDE", id.getInt()), 1e-9);
        assertEquals("FAC", txt("SELECT CUSTOMERCODE FROM TICKET WHERE IDTICKET=?", id.getInt()));
        assertEquals(6, val("SELECT AMOUNTTAX FROM TICKETTAX WHERE IDTICKET=? AND TAXRATE=20", id.getInt()), 1e-9);
        // Both source tickets now point at the invoice through IDTICKETORIGINE.
        assertEquals(2, val("SELECT COUNT(*) FROM TICKET WHERE IDTICKETORIGINE=?", id.getInt()), 0);
        GWDCclaTicket f = new GWDCclaTicket();                           // its seller is the current user: the ticket query finds it
        ok(f.fWD_find(id, new WDBooleen(false)), f.fWD_get_MessageErreur());
    }

    @Test public void salesReportSourceAddsUpTheDaysSoldLines() throws Exception {
        int grp = sql("INSERT INTO GROUPE (GR_CODE, GR_LIBELLE) VALUES (?, 'Boissons')", "G1");
        int fam = sql("INSERT INTO FAMILLE (IDGROUPE, FA_CODE, FA_LIBELLE) VALUES (?, 'F1', 'Vins')", grp);
        // The article has a family and a group, so the report can join through them. Stock is not
        // managed, so saving the lines does not touch stock.
        int art = sql("INSERT INTO ARTICLE (AR_CODE, AR_LIBELLE, IDFAMILLE, AR_STOCKGERE, AR_VTEPOIDS) VALUES (?, 'Rouge', ?, FALSE, FALSE)", "VIN", fam);
        int tva = sql("INSERT INTO TVA (TV_CODE, TV_TAUX) VALUES (?, 20)", "N");
        GWDCclaTicket t = ticket(2, 0, "20240109", "12000000", 30);
        // Two lines of the same article, 2 units for 24 and 1 unit for 6, give a day's total of 30
        // and quantity 3.
        for (GWDCclaTicketLine l : new GWDCclaTicketLine[]{ligne(t, 1, art, 2, 24, 20), ligne(t, 2, art, 1, 6, 20)}) {
            l.mWD_iIdTva.setValeur(tva);
            sauve(l, 0);
        }
        GWDCclaTicketTrt q = new GWDCclaTicketTrt();
        q.mWD_sRqDateDeb.setValeur("20240109");
        q.mWD_sRqDateFin.setValeur("20240109");
        // Preparing the source fills the report totals on the query object as well as the source
        // itself.
        ok(q.fWD_preparation_Source(), q.fWD_get_MessageErreur());
        assertEquals(30, q.mWD_mReportTotalTTC.getDouble(), 1e-9);
        assertEquals(3, q.mWD_mReportTotalQte.getDouble(), 1e-9);
    }

    @Test public void salesReportQueryKeepsOneCustomersLines() throws Exception {
        int cl = client("VTE");
        int fam = sql("INSERT INTO FAMILLE (IDGROUPE, FA_CODE, FA_LIBELLE) VALUES (?, 'F2', 'Plats')", sql("INSERT INTO GROUPE (GR_CODE, GR_LIBELLE) VALUES (?, 'Cuisine')", "G2"));
        // Ticket, group, family and article are all created inline, so the only sold line for this
        // new customer is the one saved below.
        GWDCclaTicketLine l = ligne(ticket(2, cl, "20240112", "12000000", 18), 1, sql("INSERT INTO ARTICLE (AR_CODE, AR_LIBELLE, IDFAMILLE, AR_STOCKGERE, AR_VTEPOIDS) VALUES (?, 'Plat', ?, FALSE, FALSE)", "PLAT", fam), 1, 18, 10);
        l.mWD_iIdTva.setValeur(sql("INSERT INTO TVA (TV_CODE, TV_TAUX) VALUES (?, 10)", "V10"));
        sauve(l, 0);
        GWDCclaTicketTrt q = new GWDCclaTicketTrt();
        q.mWD_iRqClientId.setValeur(cl);
        WDObjet src = new WDSourceDonnees("sdVente");
        ok(WDAPIHF.hExecuteRequeteSQL(src, q.fWD_get_sRqReportVenteTexte()), WDAPIHF.hErreurInfo());
        WDAPIHF.hLitPremier(src);
        assertEquals(l.mWD_iIdLgTicket.getInt(), src.get("TicketLineId").getInt());
        WDAPIHF.hAnnuleDeclaration(src);
    }

    /**
     * Two cash payments of 10 and 20 by one customer on one day fold into a single entry in the
     * customer zone, keyed by the client code, with a total of 30.
     */
    @Test public void paymentReportKeepsOneTotalPerInvoicedCustomer() throws Exception {
        int cl = client("MEMO");
        paiement(ticket(2, cl, "20240111", "12000000", 0), "ESP", 10, cl);
        paiement(ticket(2, cl, "20240111", "13000000", 0), "ESP", 20, cl);
        GWDCclaTicketTrt q = new GWDCclaTicketTrt();
        q.mWD_bReportStatReglt.setValeur(true);
        q.mWD_sRqDateDeb.setValeur("20240111");
        q.mWD_sRqDateFin.setValeur("20240111");
        ok(q.fWD_preparation_Source(), q.fWD_get_MessageErreur());
        // memOccurrence counts the entries in the zone named by mWD_sZoneClient, and there must be
        // exactly one for this customer.
        assertEquals(1, WDAPIMem.memOccurrence(q.mWD_sZoneClient.getString()).getInt());
        assertEquals(30, WDAPIMem.memRecherche(q.mWD_sZoneClient.getString(), new WDChaineU("MEMO")).getDouble(), 1e-9);
    }
}
