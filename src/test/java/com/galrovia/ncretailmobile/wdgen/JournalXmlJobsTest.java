/*
 * Each test seeds rows with sql or ajoute, runs one job of the program, and checks both the
 * objects that job fills and the rows it leaves. vendeur runs before every test: it inserts a
 * seller row whose id later saves use, and it sets the global selected login and post number 3,
 * which journal entries and print traces copy. Signed records are checked as chains, where each
 * entry's previous signature must equal the prior entry's signature. Query tests collect row ids
 * through ids, while payload and XML tests write an object out, read it into a fresh one and
 * compare fields.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.*;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.ib;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** Signed journal, print traces, statistics, period reports, print payloads and XML exchange jobs on data made in the database. */
public class JournalXmlJobsTest extends DbTestBase {
    /**
     * Id of the seller row inserted before each test; journal saves and reports use it as their
     * login.
     */
    private int login;

    @Before public void vendeur() {
        // The code varies between runs; the value returned by sql is used as the new login's id.
        login = sql("INSERT INTO LOGIN(LO_CODE, LO_NOM, LO_PRENOM) VALUES('V" + System.nanoTime() % 100000 + "', ' Durand ', 'Ana')");
        // The journal and print tests expect the name, built as last name then first name, and
        // post 3 to be copied from these globals.
        GWDCclaLogin l = GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class);
        l.mWD_sLo_Code.setValeur("V1");
        l.mWD_sLo_Nom.setValeur("Durand");
        l.mWD_sLo_Prenom.setValeur("Ana");
        GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber.setValeur(3);
    }

    /**
     * Loads a journal entry by id, failing the test with the entry's own message if it is not
     * found.
     */
    private static GWDCclaTpvJournal journal(int id) {
        GWDCclaTpvJournal j = new GWDCclaTpvJournal();
        ok(j.fWD_find(new WDEntier4(id)), j.fWD_get_sMessErr());
        return j;
    }

    /**
     * Saves an entry with a recorded amount of 100 and a real amount of 95 (the XML test reads
     * them back as CONSTATE and REELLE), then returns the highest id, which is the entry just
     * saved.
     */
    private int saveJournal(int type, int code, String comment) {
        ok(GWDCclaTpvJournalTrt.fWD_tpvJournal_Save(new WDEntier4(type), new WDEntier4(code), new WDChaineU(comment), new WDEntier4(login),
                new WDMonetaire(100), new WDMonetaire(95)), GWDCclaTpvJournalTrt.mWD_sMessErr);
        return sql("SELECT MAX(IDJOURNALTPV) FROM JOURNALTPV");
    }

    @Test public void signatureHashesAnsiTextAndEncryptsItUrlSafe() throws Exception {
        ok(GWDCclaElectronicSignature.fWD_rSA_Encrypt(new WDChaineU("12,170,Café,20240105103000,V1,3,N,")), GWDCclaElectronicSignature.mWD_sMessErr);
        // The expected hash is SHA-256 of the windows-1252 bytes. %064X writes it as 64 uppercase
        // hex digits and keeps leading zeros.
        byte[] h = MessageDigest.getInstance("SHA-256").digest("12,170,Café,20240105103000,V1,3,N,".getBytes(Charset.forName("windows-1252")));
        assertEquals(String.format("%064X", new java.math.BigInteger(1, h)), GWDCclaElectronicSignature.mWD_sHash.getString());
        String s = GWDCclaElectronicSignature.mWD_sStringEncrypted.getString();
        // Only the URL-safe base64 alphabet and padding may appear; decoded, the text must be
        // exactly 256 bytes.
        assertTrue(s, s.matches("[A-Za-z0-9_=-]+"));
        assertEquals("RSA-2048 block", 256, Base64.getUrlDecoder().decode(s).length);
    }

    @Test public void journalEventsAreSignedAndChained() {
        // The comment holds a comma and a CRLF, both characters that matter in a comma-separated
        // text to hash.
        int a = saveJournal(2, 170, "écart, voir\r\nchef");
        int b = saveJournal(3, 150, "");
        GWDCclaTpvJournal ja = journal(a), jb = journal(b);
        assertEquals("Le traitement de fond de caisse", ja.mWD_sOperWording.getString());
        assertEquals("Durand Ana", ja.mWD_sLoginName.getString());
        // Post number 3 and the real amount 95 come from vendeur and saveJournal.
        assertEquals(3, ja.mWD_iPostNumber.getInt());
        assertEquals(95, ja.mWD_mOperValue2.getDouble(), 0);
        assertFalse(ja.mWD_sSignature.getString().isEmpty());
        assertFalse(jb.mWD_bSignatureFirst.getBoolean());
        // Entry b continues the chain: it is not first, and its previous signature is a's
        // signature.
        assertEquals(ja.mWD_sSignature.getString(), jb.mWD_sSignaturePrevious.getString());
        // Deleting must fail, and the row count check below confirms that b is still the last row.
        assertFalse("entries are never deleted", jb.fWD_deleteFile().getBoolean());
        assertEquals(b, sql("SELECT MAX(IDJOURNALTPV) FROM JOURNALTPV"));
    }

    @Test public void brokenChainStartsANewOne() {
        int a = saveJournal(12, 100, "");
        // Blanking the stored signature of the last entry breaks the chain, so the next save must
        // start a new one: flagged first, with an empty previous signature and a hash text ending
        // in ",N,".
        sql("UPDATE JOURNALTPV SET Signature='' WHERE IDJOURNALTPV=" + a);
        GWDCclaTpvJournal j = journal(saveJournal(12, 100, ""));
        assertTrue(j.mWD_bSignatureFirst.getBoolean());
        assertEquals("", j.mWD_sSignaturePrevious.getString());
        assertTrue(j.fWD_get_StringToHash().getString().endsWith(",N,"));
    }

    @Test public void labelsAndRealCashFloatOfThePostOrTheNetwork() {
        assertEquals("Erreur d'impression", GWDCclaTpvJournalTrt.fWD_type_GetWording(new WDEntier4(18)).getString());
        assertEquals("Fonction éditeurs", GWDCclaTpvJournalTrt.fWD_code_GetWording(new WDEntier4(999)).getString());
        // A code with no label gives an empty string.
        assertEquals("", GWDCclaTpvJournalTrt.fWD_code_GetWording(new WDEntier4(265)).getString());
        // With FondCaisseReseau at 0, the key for post 3 (FonDeCaisseReel3) gives 150.5; at 1, the
        // key without the post number gives 80. The keys are written in mixed case, so the test
        // relies on the lookup ignoring case.
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TPV"), new WDChaineU("FondCaisseReseau"), new WDChaineU("0"));
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TPV"), new WDChaineU("FonDeCaisseReel3"), new WDChaineU("150.5"));
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TPV"), new WDChaineU("FONDECAISSEREEL"), new WDChaineU("80"));
        assertEquals(150.5, GWDCclaTpvJournalTrt.fWD_get_mFondCaisseReel().getDouble(), 0);
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("TPV"), new WDChaineU("FondCaisseReseau"), new WDChaineU("1"));
        assertEquals(80, GWDCclaTpvJournalTrt.fWD_get_mFondCaisseReel().getDouble(), 0);
    }

    /** The ids that a query text selects, in its order. */
    private static String ids(WDObjet requete, String colonne) {
        // Runs the query on a named data source, appends each row's integer column followed by a
        // space, then frees the source before trimming the last space.
        WDObjet src = new WDSourceDonnees("sdSource");
        ok(WDAPIHF.hExecuteRequeteSQL(src, requete), WDAPIHF.hErreurInfo());
        StringBuilder s = new StringBuilder();
        for (WDAPIHF.hLitPremier(src); !WDAPIHF.hEnDehors(src).getBoolean(); WDAPIHF.hLitSuivant(src)) s.append(src.get(colonne).getInt()).append(' ');
        WDAPIHF.hAnnuleDeclaration(src);
        return s.toString().trim();
    }

    @Test public void journalQueryHourWindowAcrossMidnight() {
        // Times are eight digits for hour, minute, second and hundredths. On post 7: a and b at
        // 23:00 on the first and second day, c at 05:00 on the third day, and a fourth entry at
        // 22:00:10 on the third day.
        int a = ajoute("journaltpv", "idlogin", login, "postnumber", 7, "operdate", "20230301", "operhour", "23000000");
        int b = ajoute("journaltpv", "idlogin", login, "postnumber", 7, "operdate", "20230302", "operhour", "23000000");
        int c = ajoute("journaltpv", "idlogin", login, "postnumber", 7, "operdate", "20230303", "operhour", "05000000");
        ajoute("journaltpv", "idlogin", login, "postnumber", 7, "operdate", "20230303", "operhour", "22001000");
        GWDCclaTpvJournalTrt q = new GWDCclaTpvJournalTrt();
        q.mWD_iRqNumPoste.setValeur(7);
        q.mWD_iRqTypeOrdre.setValeur(1);
        q.mWD_sRqDateDeb.setValeur("20230301");
        q.mWD_sRqDateFin.setValeur("20230303");
        q.mWD_sRqHeureDeb.setValeur("22000000");
        // Days one to three, from 22:00 to 06:00: the 22:00:10 entry on the last day starts a
        // night past the range and is left out.
        q.mWD_sRqHeurefin.setValeur("06000000");
        assertEquals("the night of the day between is kept", a + " " + b + " " + c, ids(q.fWD_get_sRqTpvJournalText(), "JournalId"));
        q.mWD_sRqDateDeb.setValeur("");
        q.mWD_sRqDateFin.setValeur("");
        // Without dates, the start is 22:00:30, so the 22:00:10 entry falls before it and a, b and
        // c remain.
        q.mWD_sRqHeureDeb.setValeur("22003000");
        assertEquals("hours alone start at the second", a + " " + b + " " + c, ids(q.fWD_get_sRqTpvJournalText(), "JournalId"));
    }

    /** A ticket saved through claTicket with lines (lg_num, parentnum, amount) written as the till writes lgticket. */
    private static GWDCclaTicket ticket(String date, int... lignes) {
        // Saves a ticket of type 2 on post 3 at 10:30 with a code made unique by nanoTime, then
        // inserts one lgticket row for each triple of the varargs.
        GWDCclaTicket t = new GWDCclaTicket();
        t.mWD_sCode.setValeur("T" + System.nanoTime());
        t.mWD_iType.setValeur(2);
        t.mWD_iPostNumber.setValeur(3);
        t.mWD_dSaisieDate.setValeur(date);
        t.mWD_hSaisieHeure.setValeur("10300000");
        ok(t.fWD_updateFile(), t.fWD_get_MessageErreur());
        for (int i = 0; i < lignes.length; i += 3)
            sql("INSERT INTO LGTICKET(IDTICKET, LG_NUM, PARENTNUM, LG_MTLIGNE) VALUES(" + t.mWD_iIdTicket.getInt() + "," + lignes[i] + "," + lignes[i + 1] + "," + lignes[i + 2] + ")");
        return t;
    }

    @Test public void printTracesCountLinesAndChainDuplicates() {
        GWDCclaTicket t = ticket("20240105", 1, 0, 5, 1, 0, 5, 2, 5, 0, 3, 5, 2);
        ok(GWDCclaTicketPrintTrt.fWD_ticketPrint_Save(t, new WDEntier4(1)), GWDCclaTicketPrintTrt.mWD_sMessErr);
        ok(GWDCclaTicketPrintTrt.fWD_ticketPrint_Save(t, new WDEntier4(1)), GWDCclaTicketPrintTrt.mWD_sMessErr);
        // Three saves, two of type 1 and one of type 5, raise the print number to 3 in memory and
        // in TICKET.
        ok(GWDCclaTicketPrintTrt.fWD_ticketPrint_Save(t, new WDEntier4(5)), GWDCclaTicketPrintTrt.mWD_sMessErr);
        assertEquals(3, t.mWD_iPrintNumber.getInt());
        assertEquals(2, t.mWD_iLinesNumber.getInt());
        assertEquals(3, sql("SELECT PrintNumber FROM TICKET WHERE IDTICKET=" + t.mWD_iIdTicket.getInt()));
        GWDCclaTicketPrint[] p = new GWDCclaTicketPrint[3];
        for (int i = 0; i < 3; i++) {
            p[i] = new GWDCclaTicketPrint();
            // Print records are looked up by ticket and index 0 to 2, in save order.
            ok(p[i].fWD_find2(t.mWD_iIdTicket, new WDEntier4(i)), p[i].fWD_get_sMessErr());
        }
        assertEquals("the original is not signed", "", p[0].mWD_sSignature.getString());
        assertEquals("Durand Ana", p[1].mWD_sLoginName.getString());
        assertFalse(p[1].mWD_sSignature.getString().isEmpty());
        // The second and third prints form a chain, and type 5 reads as "Facture".
        assertEquals(p[1].mWD_sSignature.getString(), p[2].mWD_sSignaturePrevious.getString());
        assertEquals("Facture", GWDCclaTicketPrintTrt.fWD_type_Wording(p[2].mWD_iType).getString());
    }

    /**
     * Saves a report of the given type for the test login with 10 at the first VAT rate and the
     * rest at the second; a total of -30 puts -40 at the second rate, as checked below. Integrity
     * is checked before the save.
     */
    private GWDCclaStatReport rapport(int type, double total) {
        GWDCclaStatReport r = new GWDCclaStatReport();
        r.mWD_iType.setValeur(type);
        r.mWD_iIdLogin.setValeur(login);
        r.mWD_rTaxRate1.setValeur(5.5);
        r.mWD_mAmountInTax1.setValeur(10);
        r.mWD_rTaxRate2.setValeur(20);
        r.mWD_mAmountInTax2.setValeur(total - 10);
        r.mWD_mTotalInTax.setValeur(total);
        ok(r.fWD_updateIntegrity(), r.fWD_get_MessageErreur());
        ok(r.fWD_updateFile(), r.fWD_get_MessageErreur());
        return r;
    }

    @Test public void periodReportsAreNumberedSignedAndTotalled() {
        // Numbering is checked against the type 2 reports already present, since the database is
        // shared.
        int base = sql("SELECT COUNT(*) FROM STATREPORT WHERE TYPE=2");
        GWDCclaStatReport a = rapport(2, 1000);
        sql("UPDATE STATREPORT SET SoftwareVersion='6.0' WHERE IDSTATREPORT=" + a.mWD_iIdStatReport.getInt());
        GWDCclaStatReport b = rapport(2, -30);
        sql("UPDATE STATREPORT SET SoftwareVersion='6.1' WHERE IDSTATREPORT=" + b.mWD_iIdStatReport.getInt());
        GWDCclaStatReport c = rapport(1, 50);
        assertEquals(base + 2, b.mWD_iNumber.getInt());
        // A total of -30 adds 30 to the perpetual total in tax but removes 30 from the real
        // perpetual total.
        assertEquals(a.mWD_mPerpetualInTax.getDouble() + 30, b.mWD_mPerpetualInTax.getDouble(), 0.001);
        assertEquals(a.mWD_mPerpetualInTaxReal.getDouble() - 30, b.mWD_mPerpetualInTaxReal.getDouble(), 0.001);
        GWDCclaStatReport lu = new GWDCclaStatReport();
        ok(lu.fWD_find(b.mWD_iIdStatReport), lu.fWD_get_MessageErreur());
        assertEquals(a.mWD_sSignature.getString(), lu.mWD_sSignaturePrevious.getString());
        assertEquals(b.mWD_sSignature.getString(), lu.mWD_sSignature.getString());
        assertEquals(-40, lu.mWD_mAmountInTax2.getDouble(), 0);
        // For type 1, the report code is the report number written as text.
        assertEquals(c.mWD_iNumber.getString(), c.mWD_sReportCode.getString());
        assertEquals("type 1 copies the type 2 perpetual totals", b.mWD_mPerpetualInTaxReal.getDouble(), c.mWD_mPerpetualInTaxReal.getDouble(), 0);
        GWDCclaStatReport sansLogin = new GWDCclaStatReport();
        // A report without a login fails integrity with a single CRLF-ended message.
        assertFalse(sansLogin.fWD_updateIntegrity().getBoolean());
        assertEquals("L'utilisateur doit être renseigné\r\n", sansLogin.fWD_get_MessageErreur().getString());
    }

    @Test public void periodReportsOfThisVersionAccumulate() {
        GWDCclaStatReport a = rapport(2, 29.60), b = rapport(2, 30);
        // The perpetual total of b is a's plus b's total of 30.
        assertEquals(a.mWD_mPerpetualInTax.getDouble() + 30, b.mWD_mPerpetualInTax.getDouble(), 0.001);
    }

    @Test public void reportQueryWindowAcrossMidnightKeepsItsLastMinute() {
        int a = ajoute("statreport", "type", 1, "createdate", "20230301", "createtime", "23000000");
        // The window 2200 to 0600 over days one to three keeps 06:00:30 on the last day but not
        // 06:01:00, so the whole final minute counts.
        int b = ajoute("statreport", "type", 1, "createdate", "20230303", "createtime", "06003000");
        ajoute("statreport", "type", 1, "createdate", "20230303", "createtime", "06010000");
        GWDCclaStatReportTrt q = new GWDCclaStatReportTrt();
        q.mWD_sRqDateDeb.setValeur("20230301");
        q.mWD_sRqDateFin.setValeur("20230303");
        q.mWD_sRqHeureDeb.setValeur("2200");
        q.mWD_sRqHeureFin.setValeur("0600");
        assertEquals(a + " " + b, ids(q.fWD_get_sRqStatReportText(), "StatReportId"));
    }

    @Test public void monthReportTakesOnlyItsPeriodsClosedRows() {
        // Tickets in and open fall in the month of the filter below, and out falls in the next
        // month.
        GWDCclaTicket in = ticket("20240310"), out = ticket("20240410"), open = ticket("20240311");
        int j = saveJournal(12, 100, ""), jOut = saveJournal(12, 100, "");
        // Rows out and jOut are closed by a report but lie in another month, open has no closing
        // report, and in and j are closed and inside the month. The updates run after the saves so
        // that their dates and ids are the ones used.
        sql("UPDATE JOURNALTPV SET IdStatReport=7, IdStatReportMonth=0, OperDate='20240412' WHERE IDJOURNALTPV=" + jOut);
        sql("UPDATE TICKET SET IdStatReport=7, IdStatReportMonth=0, IdStatReportYear=0 WHERE IDTICKET IN(" + in.mWD_iIdTicket.getInt() + "," + out.mWD_iIdTicket.getInt() + ")");
        sql("UPDATE TICKET SET IdStatReport=0, IdStatReportMonth=0 WHERE IDTICKET=" + open.mWD_iIdTicket.getInt());
        sql("UPDATE JOURNALTPV SET IdStatReport=7, IdStatReportMonth=0, OperDate='20240312' WHERE IDJOURNALTPV=" + j);
        int mois = rapport(3, 10).mWD_iIdStatReport.getInt();
        GWDCclaTicketTrt f = new GWDCclaTicketTrt();
        f.mWD_sRqDateHeureDeb.setValeur("2024030100000000");
        f.mWD_sRqDateHeureFin.setValeur("2024033123595999");
        f.mWD_iRqNumPoste.setValeur(3);
        // Stamps the month report id only on the closed rows of the month, and marks the month
        // report as printed; the year report then does the same for the year column.
        ok(GWDCclaStatReportTrt.fWD_reportMonthPrintInit(new WDEntier4(mois), f), GWDCclaStatReportTrt.mWD_sMessErr);
        assertEquals(mois, sql("SELECT IdStatReportMonth FROM TICKET WHERE IDTICKET=" + in.mWD_iIdTicket.getInt()));
        assertEquals("another period", 0, sql("SELECT IdStatReportMonth FROM TICKET WHERE IDTICKET=" + out.mWD_iIdTicket.getInt()));
        assertEquals("not closed", 0, sql("SELECT IdStatReportMonth FROM TICKET WHERE IDTICKET=" + open.mWD_iIdTicket.getInt()));
        assertEquals(mois, sql("SELECT IdStatReportMonth FROM JOURNALTPV WHERE IDJOURNALTPV=" + j));
        assertEquals("journal entry of another period", 0, sql("SELECT IdStatReportMonth FROM JOURNALTPV WHERE IDJOURNALTPV=" + jOut));
        assertEquals(1, sql("SELECT CASE WHEN Printed THEN 1 ELSE 0 END FROM STATREPORT WHERE IDSTATREPORT=" + mois));
        int an = rapport(4, 10).mWD_iIdStatReport.getInt();
        ok(GWDCclaStatReportTrt.fWD_reportYearPrintInit(new WDEntier4(an), f), GWDCclaStatReportTrt.mWD_sMessErr);
        assertEquals(an, sql("SELECT IdStatReportYear FROM TICKET WHERE IDTICKET=" + in.mWD_iIdTicket.getInt()));
        assertEquals(0, sql("SELECT IdStatReportYear FROM TICKET WHERE IDTICKET=" + out.mWD_iIdTicket.getInt()));
    }

    @Test public void paymentsOfOneTicket() {
        int cl = sql("INSERT INTO CLIENT(CL_CODE, CL_NOM, CL_ENCOURS) VALUES('C1', 'Martin', 12.5)");
        int t = sql("INSERT INTO TICKET(TI_TYPE, TI_NUMERO, PostNumber, IDCLIENT) VALUES(2, 41, 3, " + cl + ")");
        sql("INSERT INTO LIENTITR(IDTICKET, IDTYPEREG, TT_MONTANT) VALUES(" + t + ", 1, 20)");
        sql("INSERT INTO LIENTITR(IDTICKET, IDTYPEREG, TT_MONTANT) VALUES(" + t + ", 2, 5.5)");
        // Runs the query with the ticket id and 2, which must return both payments in insertion
        // order, each with the client's name; the call with 6 must return no row.
        new GWDRREQ_Ticket_Reglement().executer(new WDEntier4(t), new WDEntier4(2));
        ib r = WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement");
        List<Double> montants = new ArrayList<>();
        for (WDAPIHF.hLitPremier(r); !WDAPIHF.hEnDehors(r).getBoolean(); WDAPIHF.hLitSuivant(r)) {
            assertEquals("Martin", r.getRubriqueSansCasseNiAccent("cl_nom").getString());
            montants.add(r.getRubriqueSansCasseNiAccent("tt_montant").getDouble());
        }
        assertEquals(List.of(20.0, 5.5), montants);
        new GWDRREQ_Ticket_Reglement().executer(new WDEntier4(t), new WDEntier4(6));
        r = WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement");
        WDAPIHF.hLitPremier(r);
        assertTrue("another state gives no row", WDAPIHF.hEnDehors(r).getBoolean());
    }

    /**
     * Serialises the sent object into an empty buffer, reads it back into the given target and
     * returns that target.
     */
    private static <T extends WDObjet> T relu(WDObjet envoye, T recu) {
        WDObjet b = new WDBuffer(new byte[0]);
        WDAPISerialise.serialise(envoye, b, 512);
        WDAPISerialise.deserialise(recu, b);
        return recu;
    }

    @Test public void printAndLicencePayloadsCrossTheWire() {
        GWDCSTPrintID id = new GWDCSTPrintID();
        id.mWD_sEtat.setValeur("ETAT_Ticket_PrintReceipt");
        id.mWD_sImprimante.setValeur("Caisse 1");
        id.mWD_iID.setValeur(42);
        GWDCSTPrintID id2 = relu(id, new GWDCSTPrintID());
        assertEquals("Caisse 1", id2.mWD_sImprimante.getString());
        assertEquals(42, id2.mWD_iID.getInt());
        GWDCclaTicket t = new GWDCclaTicket();
        t.mWD_sCode.setValeur("T9");
        GWDCclaTicketLine l = new GWDCclaTicketLine();
        l.mWD_sLibelle.setValeur("Soupe");
        // A nested ticket with its deleted-lines table travels inside the print payload; the test
        // checks that both the ticket and the table entry survive.
        t.mWD_tTicketLineDelete.get(new WDChaineU("1")).setValeur(l);
        GWDCSTPrintTicket pt = new GWDCSTPrintTicket();
        pt.mWD_sEtat.setValeur("Ticket_ImprAnnulePrepa");
        pt.mWD_oTicket.setValeur(t);
        GWDCSTPrintTicket pt2 = relu(pt, new GWDCSTPrintTicket());
        GWDCclaTicket t2 = pt2.mWD_oTicket.checkType(GWDCclaTicket.class);
        assertEquals("T9", t2.mWD_sCode.getString());
        assertEquals("Soupe", t2.mWD_tTicketLineDelete.get(new WDChaineU("1")).checkType(GWDCclaTicketLine.class).mWD_sLibelle.getString());
        GWDCSTLicenceMobile lm = new GWDCSTLicenceMobile();
        lm.mWD_sAdresseMAC.setValeur("02:00:00:00:00:01");
        lm.mWD_iNBLicence.setValeur(2);
        // Two remote entries are appended; the table is 1-based, so get(2) returns the second
        // entry, "ID1" with number 1.
        for (int i = 0; i < 2; i++) {
            GWDCSTTelecommande tc = new GWDCSTTelecommande();
            tc.mWD_sIdentifiant.setValeur("ID" + i);
            tc.mWD_iNumTelecommande.setValeur(i);
            ((fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple) lm.mWD_tTelecommandes).ajouterElement(tc);
        }
        GWDCSTLicenceMobile lm2 = relu(lm, new GWDCSTLicenceMobile());
        assertEquals(2, ((fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple) lm2.mWD_tTelecommandes).getNbElements());
        assertEquals("ID1", lm2.mWD_tTelecommandes.get(2).checkType(GWDCSTTelecommande.class).mWD_sIdentifiant.getString());
        assertEquals(1, lm2.mWD_tTelecommandes.get(2).checkType(GWDCSTTelecommande.class).mWD_iNumTelecommande.getInt());
    }

    @Test public void masterDataXmlRoundTrips() {
        int ar = sql("INSERT INTO ARTICLE(AR_CODE, AR_CODEFOURN, AR_LIBELLE) VALUES('XA1', 'XA1', 'Thé')");
        GWDCclaTariff t = new GWDCclaTariff();
        t.mWD_sCode.setValeur("TAR1");
        // The angle brackets in the wording must survive the XML round trip.
        t.mWD_sWording.setValeur("Happy <hour>");
        GWDCclaTariffArticle ta = new GWDCclaTariffArticle();
        ta.mWD_iIdArticle.setValeur(ar);
        ta.mWD_sArticleCode.setValeur("XA1");
        ta.mWD_mTariffPrice.setValeur(2.5);
        // Tariff articles are keyed by tariff code, a tab, then article code.
        t.mWD_tTariffArticle.get(new WDChaineU("TAR1\tXA1")).setValeur(new WDInstance(ta));
        GWDCclaTariff t2 = new GWDCclaTariff();
        ok(t2.fWD_set_Xml(t.fWD_get_Xml()), t2.fWD_get_sMessErr());
        assertEquals("Happy <hour>", t2.mWD_sWording.getString());
        GWDCclaTariffArticle ta2 = t2.mWD_tTariffArticle.get(new WDChaineU("TAR1\tXA1")).checkType(GWDCclaTariffArticle.class);
        assertEquals(ar, ta2.mWD_iIdArticle.getInt());
        assertEquals(2.5, ta2.mWD_mTariffPrice.getDouble(), 0);
        GWDCclaBonAchat b = new GWDCclaBonAchat();
        b.mWD_sCodeBarre.setValeur("BA0042");
        b.mWD_mMontant.setValeur(15);
        b.mWD_dDateFin.setValeur("20241231");
        GWDCclaBonAchat b2 = new GWDCclaBonAchat();
        ok(b2.fWD_set_Xml(b.fWD_get_Xml()), b2.fWD_get_sMessErr());
        assertEquals("BA0042", b2.mWD_sCodeBarre.getString());
        assertEquals(15, b2.mWD_mMontant.getDouble(), 0);
        assertEquals("20241231", b2.mWD_dDateFin.getString());
        GWDCclaFidel f = new GWDCclaFidel();
        f.mWD_sFi_Code.setValeur("FID1");
        f.mWD_sFi_Libelle.setValeur("Carte");
        f.mWD_iFi_AppliType.setValeur(2);
        GWDCclaFidel f2 = new GWDCclaFidel();
        ok(f2.fWD_set_Xml(f.fWD_get_Xml()), f2.fWD_get_sMessageErreur());
        assertEquals("Carte", f2.mWD_sFi_Libelle.getString());
        assertEquals(2, f2.mWD_iFi_AppliType.getInt());
    }

    @Test public void tillLayoutXmlRoundTrips() {
        int ar = sql("INSERT INTO ARTICLE(AR_CODE, AR_LIBELLE) VALUES('XO1', 'Eau')");
        int ong = sql("INSERT INTO TPVONGLET(NUMBER, PAGENUMBER, WORDING) VALUES(4, 1, 'Boissons')");
        sql("INSERT INTO TPVARTICLE(IDARTICLE, IDTPVONGLET, NUMBER, PAGENUMBER, WORDING) VALUES(" + ar + "," + ong + ", 2, 1, 'Eau')");
        GWDCclaTpvOnglet o = new GWDCclaTpvOnglet();
        ok(o.fWD_find(new WDEntier4(ong)), o.fWD_get_MessageErreur());
        GWDCclaTpvOnglet o2 = new GWDCclaTpvOnglet();
        // Empty associative table whose allocator makes a GWDCclaTpvArticle for each new element;
        // fWD_set_Xml fills it with the tab's keys.
        WDObjet touches = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new fr.pcsoft.wdjava.core.allocation.IWDAllocateur() {
            public WDObjet creerInstance() { return new GWDCclaTpvArticle(); }
            public Class getClasseWD() { return GWDCclaTpvArticle.class; }
            public int getTypeWL() { return 36; }
            public boolean isDynamique() { return false; } });
        ok(o2.fWD_set_Xml(o.fWD_get_Xml(), touches), o2.fWD_get_MessageErreur());
        assertEquals("Boissons", o2.mWD_sWording.getString());
        // The key is page number, a tab, then key number, taken from the stored row (page 1, key
        // 2).
        assertEquals(ar, touches.get(new WDChaineU("1\t2")).checkType(GWDCclaTpvArticle.class).mWD_iIdArticle.getInt());
        int tr = sql("INSERT INTO TYPEREG(TR_CODE, TR_LIBELLE) VALUES('ESP', 'Espèces')");
        GWDCclaTpvTypeReg r = new GWDCclaTpvTypeReg();
        r.mWD_iIdTypeReg.setValeur(tr);
        r.mWD_mPaimentValue.setValeur(20);
        r.mWD_sWording.setValeur("20 €");
        GWDCclaTpvTypeReg r2 = new GWDCclaTpvTypeReg();
        ok(r2.fWD_set_Xml(r.fWD_get_Xml()), r2.fWD_get_MessageErreur());
        assertEquals(tr, r2.mWD_iIdTypeReg.getInt());
        assertEquals(20, r2.mWD_mPaimentValue.getDouble(), 0);
        assertEquals("20 €", r2.mWD_sWording.getString());
    }

    @Test public void ticketDataXmlExportAndImport() {
        GWDCclaTicketLine l = new GWDCclaTicketLine();
        l.mWD_sLibelle.setValeur("Soupe");
        l.mWD_rQteVte.setValeur(2);
        l.mWD_mPvmTtc.setValeur(4.5);
        GWDCclaTicketLGComment c = new GWDCclaTicketLGComment();
        c.mWD_sDescription.setValeur("sans sel");
        c.mWD_iQte.setValeur(1);
        // The comment goes in at index 1 of the line's comment table.
        l.mWD_tTicketLgComment.get(1).setValeur(new WDInstance(c));
        GWDCclaTicketLine l2 = new GWDCclaTicketLine();
        ok(l2.fWD_set_Xml(l.fWD_get_Xml(new WDBooleen(true))), l2.fWD_get_sMessErr());
        assertEquals("Soupe", l2.mWD_sLibelle.getString());
        assertEquals(2, l2.mWD_rQteVte.getDouble(), 0);
        assertEquals(4.5, l2.mWD_mPvmTtc.getDouble(), 0);
        GWDCclaLogin v = GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class);
        // The global login's XML carries its first name.
        assertTrue(v.fWD_get_Xml().getString().contains("<PRENOM>Ana</PRENOM>"));
        GWDCclaTicketPayment p = new GWDCclaTicketPayment();
        p.mWD_iPaymentNumber.setValeur(2);
        p.mWD_mMontant.setValeur(12.5);
        p.mWD_sPaymentCode.setValeur("CB");
        String xp = p.fWD_get_Xml().getString();
        // The amount is written with a dot as its decimal separator.
        assertTrue(xp, xp.contains("<REG>CB</REG>") && xp.contains("<MNT>12.5</MNT>"));
        GWDCclaTpvJournal j = journal(saveJournal(2, 170, "écart"));
        String xj = j.fWD_get_Xml().getString();
        // The recorded and real amounts 100 and 95 come from saveJournal.
        assertTrue(xj, xj.contains("<CONSTATE>100</CONSTATE>") && xj.contains("<REELLE>95</REELLE>") && xj.contains("<COMMENT>écart</COMMENT>"));
    }

    @Test public void rulesRefuseBadCashControlsAndUnknownRecords() {
        GWDCclaTpvJournal j = journal(saveJournal(2, 170, "ok"));
        j.mWD_sComment.setValeur("");
        // An id of 0 makes the entry validate as a new one.
        j.mWD_iIdTpvJournal.setValeur(0);
        // Type 2 with 100 recorded and 95 real leaves a gap, so an empty comment is refused.
        assertFalse(j.fWD_updateIntegrity().getBoolean());
        assertEquals("La description est obligatoire si un écart existe.\r\n", j.fWD_get_sMessErr().getString());
        // Type 3 with an amount of 200 is refused as taking out more than the cash total.
        j.mWD_iOperType.setValeur(3);
        j.mWD_mOperValue1.setValeur(200);
        assertFalse(j.fWD_updateIntegrity().getBoolean());
        assertEquals("Impossible de prélever plus que le total en caisse.\r\n", j.fWD_get_sMessErr().getString());
        assertFalse(new GWDCclaTpvJournal().fWD_find(new WDEntier4(999999)).getBoolean());
        GWDCclaTicketPrint p = new GWDCclaTicketPrint();
        assertFalse(p.fWD_find2(new WDEntier4(999999), new WDEntier4(0)).getBoolean());
        // The not-found message starts with the ticket id, and an empty print record fails
        // integrity with three CRLF-separated messages.
        assertTrue(p.fWD_get_sMessErr().getString().startsWith("Impression de ticket inconnue pour le ticket: 999999"));
        assertFalse(p.fWD_updateIntegrity().getBoolean());
        assertEquals(3, p.fWD_get_sMessErr().getString().split("\r\n").length);
        GWDCclaTariff t = new GWDCclaTariff();
        // A voucher's XML given to a tariff is refused with its own message.
        assertFalse(t.fWD_set_Xml(new GWDCclaBonAchat().fWD_get_Xml()).getBoolean());
        assertEquals("Le contenu XML ne correspond pas à un tarif\r\n", t.fWD_get_sMessErr().getString());
    }
}
