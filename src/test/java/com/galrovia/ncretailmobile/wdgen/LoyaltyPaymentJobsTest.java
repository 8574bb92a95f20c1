/*
 * Tests loyalty operations, purchase and restaurant vouchers, payment types and till keys against
 * rows written into the test database. Most tests build an object, check it with its integrity
 * method, save it, and then read it back with find or rebuild it from its own XML export. The
 * article and operation helpers make the rows that the other tests share. A test that needs a
 * related row, such as a family, a customer category or a ticket, inserts it through sql and uses
 * the returned integer as that row's key.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.*;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** Loyalty, voucher, payment type and till key jobs on data made in the database. */
public class LoyaltyPaymentJobsTest extends DbTestBase {

    /**
     * Makes a new family and an article in it, both coded from the given code, and returns the key
     * of the article. Each call needs a code that has not been used yet, because the family code
     * is 'F' plus that code.
     */
    static int article(String code) {
        int fam = sql("INSERT INTO FAMILLE(FA_CODE) VALUES('F" + code + "')");
        return sql("INSERT INTO ARTICLE(AR_CODE, AR_REF, AR_LIBELLE, IDFAMILLE, AR_PVMTTC) VALUES('" + code + "', '" + code + "', 'Art " + code + "', " + fam + ", 2)");
    }

    /** A loyalty operation with one line and its bracket, one gift and one customer category, saved through claFidel. */
    static GWDCclaFidel operation(String code) {
        GWDCclaFidel f = new GWDCclaFidel();
        f.mWD_sFi_Code.setValeur(code);
        f.mWD_sFi_Libelle.setValeur("Fidélité " + code);
        // A validity window wide enough to cover any test run, so a date check does not turn the
        // operation away.
        f.mWD_sFi_DateDeb.setValeur("20000101");
        f.mWD_sFi_DateFin.setValeur("20991231");
        f.mWD_sFi_Jour.setValeur("8");
        f.mWD_iCustApplyType.setValeur(1);
        f.mWD_iFi_AppliType.setValeur(1);
        f.mWD_iFi_ActionType.setValeur(1);
        GWDCclaFidelLine l = new GWDCclaFidelLine();
        l.mWD_iIdArticle.setValeur(article("L" + code));
        l.mWD_iFl_ValeurType.setValeur(1);
        l.mWD_mFl_ValeurMt.setValeur(2);
        // Index 0 only puts a first entry into each child array. Each of the four arrays, lines,
        // brackets, gifts and categories, ends up with exactly one element, and the first test
        // counts these.
        f.mWD_tFidelLine.get(0).setValeur(new WDInstance(l));
        GWDCclaFidelTranche t = new GWDCclaFidelTranche();
        t.mWD_iFl_ValeurType.setValeur(1);
        t.mWD_mFl_ValeurMt.setValeur(5);
        t.mWD_mFl_AppliMtMax.setValeur(100);
        f.mWD_tFidelTranche.get(0).setValeur(new WDInstance(t));
        GWDCclaFidelPresent p = new GWDCclaFidelPresent();
        p.mWD_iIdArticle.setValeur(article("G" + code));
        p.mWD_iFd_NbPoint.setValeur(50);
        f.mWD_tFidelPresent.get(0).setValeur(new WDInstance(p));
        GWDCclaFidelCustCateg c = new GWDCclaFidelCustCateg();
        c.mWD_iIdCustCategory.setValeur(sql("INSERT INTO CUSTCATEGORY(CODE, WORDING) VALUES('K" + code + "', 'Cat')"));
        f.mWD_tFidelCustCateg.get(0).setValeur(new WDInstance(c));
        // The integrity check runs before the save. If either call fails, its error message is
        // what gets reported.
        ok(f.fWD_updateIntegrity(), f.fWD_get_sMessageErreur());
        ok(f.fWD_updateFile(), f.fWD_get_sMessageErreur());
        return f;
    }

    /**
     * Builds one operation, reloads it with its child arrays, exports it to XML, imports that XML
     * into a new object and then deletes it. The last check proves that the lines of the operation
     * go with it.
     */
    @Test public void operationWithRulesRoundTripsThroughXml() {
        GWDCclaFidel f = operation("F1");
        GWDCclaFidel g = new GWDCclaFidel();
        // The second argument asks find to load the child arrays as well. The four counts that
        // follow depend on it.
        ok(g.fWD_find(f.mWD_iIdFidel, new WDBooleen(true)), g.fWD_get_sMessageErreur());
        assertEquals(1, nb(g.mWD_tFidelLine));
        assertEquals(1, nb(g.mWD_tFidelPresent));
        assertEquals(1, nb(g.mWD_tFidelTranche));
        assertEquals(1, nb(g.mWD_tFidelCustCateg));
        String xml = g.fWD_get_Xml().getString();
        GWDCclaFidel h = new GWDCclaFidel();
        ok(h.fWD_set_Xml(new WDChaineU(xml)), h.fWD_get_sMessageErreur());
        assertEquals("Fidélité F1", h.mWD_sFi_Libelle.getString());
        assertEquals(1, nb(h.mWD_tFidelPresent));
        ok(g.fWD_deleteFile(), g.fWD_get_sMessageErreur());
        // After fWD_deleteFile, no FIDELLG row is left with the operation's key.
        assertEquals(0, sql("SELECT COUNT(*) FROM FIDELLG WHERE IDFIDEL=" + f.mWD_iIdFidel.getInt()));
    }

    /**
     * Importing XML over an operation that is already loaded and then saving must not add a second
     * copy of its bracket. Exactly one FIDELTRANCHE row for the operation is expected.
     */
    @Test public void xmlImportedOverTheLoadedOperationKeepsOneBracket() {
        GWDCclaFidel f = operation("F1X");
        GWDCclaFidel g = new GWDCclaFidel();
        ok(g.fWD_find(f.mWD_iIdFidel, new WDBooleen(true)), g.fWD_get_sMessageErreur());
        ok(g.fWD_set_Xml(g.fWD_get_Xml()), g.fWD_get_sMessageErreur());
        ok(g.fWD_updateFile(), g.fWD_get_sMessageErreur());
        assertEquals(1, sql("SELECT COUNT(*) FROM FIDELTRANCHE WHERE IDFIDEL=" + f.mWD_iIdFidel.getInt()));
    }

    @Test public void loadedLineSavedKeepsItsBracket() {
        GWDCclaFidel f = operation("F1C");
        // The line is taken from the object that operation() saved, so it already has a stored
        // key.
        GWDCclaFidelLine l = f.mWD_tFidelLine.get(0).checkType(GWDCclaFidelLine.class);
        GWDCclaFidelTranche t = new GWDCclaFidelTranche();
        t.mWD_iFl_ValeurType.setValeur(1);
        t.mWD_mFl_AppliMtMax.setValeur(50);
        t.mWD_mFl_ValeurMt.setValeur(3);
        l.mWD_tFidelTranche.get(0).setValeur(new WDInstance(t));
        // Saving the line alone writes its new bracket: ceiling 50, value 3.
        ok(l.fWD_updateFile(), l.fWD_get_sMessageErreur());
        GWDCclaFidel g = new GWDCclaFidel();
        ok(g.fWD_find(f.mWD_iIdFidel, new WDBooleen(true)), g.fWD_get_sMessageErreur());
        GWDCclaFidelLine m = premier(g.mWD_tFidelLine).checkType(GWDCclaFidelLine.class);
        // Changes the value of the first bracket of the reloaded line from 3 to 4, and then saves
        // through the operation. The database must show 4 for that line's bracket, so saving the
        // parent also updates the child's bracket row.
        premier(m.mWD_tFidelTranche).checkType(GWDCclaFidelTranche.class).mWD_mFl_ValeurMt.setValeur(4);
        ok(g.fWD_updateFile(), g.fWD_get_sMessageErreur());
        assertEquals(4, sql("SELECT VALUETRANCHE FROM FIDELTRANCHE WHERE IDFIDELLG=" + l.mWD_iIdFidelLg.getInt()));
    }

    @Test public void lineKeepsEachBracketThroughLoadSaveAndXml() {
        GWDCclaFidel f = operation("F1D");
        GWDCclaFidelLine l = f.mWD_tFidelLine.get(0).checkType(GWDCclaFidelLine.class);
        // Adds two brackets keyed by their ceiling: 50 gives the range 0 to 50, and 100 gives the
        // range 50 to 100. Each bracket has a value of 3.
        for (int borne : new int[] {50, 100}) {
            GWDCclaFidelTranche t = new GWDCclaFidelTranche();
            t.mWD_iFl_ValeurType.setValeur(1);
            t.mWD_mFl_AppliMtMin.setValeur(borne - 50);
            t.mWD_mFl_AppliMtMax.setValeur(borne);
            t.mWD_mFl_ValeurMt.setValeur(3);
            l.mWD_tFidelTranche.get(borne).setValeur(new WDInstance(t));
        }
        ok(l.fWD_updateFile(), l.fWD_get_sMessageErreur());
        GWDCclaFidelLine m = new GWDCclaFidelLine();
        ok(m.fWD_find(l.mWD_iIdFidelLg), m.fWD_get_sMessageErreur());
        assertEquals(2, nb(m.mWD_tFidelTranche));
        premier(m.mWD_tFidelTranche).checkType(GWDCclaFidelTranche.class).mWD_mFl_ValeurMt.setValeur(4);
        ok(m.fWD_updateFile(), m.fWD_get_sMessageErreur());
        // One bracket is raised from 3 to 4 and the other stays at 3, so the sum is 4 + 3 = 7. The
        // sum comes out the same whichever bracket premier returned.
        assertEquals(7, sql("SELECT SUM(VALUETRANCHE) FROM FIDELTRANCHE WHERE IDFIDELLG=" + l.mWD_iIdFidelLg.getInt()));
        GWDCclaFidelLine n = new GWDCclaFidelLine();
        // Imports the export of the reloaded line into a new, empty line. Both brackets must come
        // through.
        ok(n.fWD_set_Xml(m.fWD_get_Xml()), n.fWD_get_sMessageErreur());
        assertEquals(2, nb(n.mWD_tFidelTranche));
    }

    /**
     * Returns the value of the first entry in the list that entrees() gives for an associative
     * array. It fails with a cast error if any other kind of array is passed.
     */
    static WDObjet premier(WDObjet tableau) { return ((fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif) tableau).entrees().get(0).getValue(); }

    @Test public void deleteRefusedOnceVouchersExistAndDuplicateCodeRefused() {
        GWDCclaFidel f = operation("F1B");
        // A purchase voucher that points at the operation is enough to block its deletion. The
        // message must mention the voucher ("bon d'achat").
        sql("INSERT INTO BONACHAT(IDFIDEL, MONTANT) VALUES(" + f.mWD_iIdFidel.getInt() + ", 5)");
        assertFalse(f.fWD_deleteIntegrity().getBoolean());
        assertTrue(f.fWD_get_sMessageErreur().getString().contains("bon d'achat"));
        // With the key set to 0, the same object is checked as if it were a new operation. Its
        // code, already saved, then triggers the duplicate-code refusal.
        f.mWD_iIdFidel.setValeur(0);
        assertFalse(f.fWD_updateIntegrity().getBoolean());
        assertTrue(f.fWD_get_sMessageErreur().getString().contains("Le code existe déjà"));
    }

    @Test public void lineWithoutArticleOrFamilyAndBadBracketRefused() {
        GWDCclaFidelLine l = new GWDCclaFidelLine();
        // An empty line, with neither article nor family, is refused.
        assertFalse(l.fWD_updateIntegrity().getBoolean());
        GWDCclaFidelTranche t = new GWDCclaFidelTranche();
        t.mWD_iFl_ValeurType.setValeur(1);
        t.mWD_mFl_ValeurMt.setValeur(1);
        // A floor of 50 above a ceiling of 10 is refused. The exact message, with its CRLF ending,
        // is checked.
        t.mWD_mFl_AppliMtMin.setValeur(50);
        t.mWD_mFl_AppliMtMax.setValeur(10);
        assertFalse(t.fWD_updateIntegrity().getBoolean());
        assertEquals("Les bornes de montant sont incorrectes\r\n", t.fWD_get_sMessageErreur().getString());
    }

    @Test public void giftsAndLowestPointsNeeded() {
        operation("F3");
        // The 50 points of the one gift that operation() creates are expected to be the lowest
        // number of points that any gift needs.
        assertEquals(50, GWDCclaFidelPresentTrt.fWD_get_iFidelPresentPointMini().getInt());
        GWDCclaFidelPresent p = new GWDCclaFidelPresent();
        // This is the key of an article that the test expects not to exist, so the integrity check
        // must report the article as missing.
        p.mWD_iIdArticle.setValeur(999);
        assertFalse(p.fWD_updateIntegrity().getBoolean());
        assertTrue(p.fWD_get_sMessageErreur().getString().contains("L'article n'existe pas"));
    }

    @Test public void categoryLinkImportCreatesUnknownCategory() {
        GWDCclaFidelCustCateg c = new GWDCclaFidelCustCateg();
        c.mWD_iIdCustCategory.setValeur(sql("INSERT INTO CUSTCATEGORY(CODE, WORDING) VALUES('VIP', 'Vip')"));
        // The XML is taken while the category row still exists. The row is then deleted, so that
        // the import has to recreate it from the code and wording in the XML.
        String xml = c.fWD_get_Xml().getString();
        sql("DELETE FROM CUSTCATEGORY WHERE CODE='VIP'");
        GWDCclaFidelCustCateg d = new GWDCclaFidelCustCateg();
        ok(d.fWD_set_Xml(new WDChaineU(xml)), d.fWD_get_sMessErr());
        assertEquals(1, sql("SELECT COUNT(*) FROM CUSTCATEGORY WHERE CODE='VIP'"));
        // After the import, exactly one 'VIP' row exists, and the link holds a positive key, which
        // points to the recreated category.
        assertTrue(d.mWD_iIdCustCategory.getInt() > 0);
    }

    @Test public void loyaltyQueriesAndLabels() {
        operation("F5");
        GWDCclaFidelTrt t = new GWDCclaFidelTrt();
        t.mWD_sRqFi_Code.setValeur("F5");
        WDObjet s = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees("sdF5");
        // Runs the loyalty query text, filtered on code F5, into its own data source. Exactly one
        // operation must match.
        ok(fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(s, new WDEntier4(0), t.fWD_get_sRqFidelText()), fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo());
        assertEquals(1, fr.pcsoft.wdjava.api.WDAPIHF.hNbEnr(s).getInt());
        // Only checks that the customer loyalty query runs without an error. Its rows are not
        // counted.
        ok(fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(s, new WDEntier4(0), new GWDCclaFidelClientTrt().fWD_get_sRqFidelClientTexte()), fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo());
        // Only checks that type 1 and action 2 each map to a label that is not empty. The text
        // itself is not checked.
        assertFalse(GWDCclaFidelTrt.fWD_typeApplication_DonneLibelle(new WDEntier4(1)).getString().isEmpty());
        assertFalse(GWDCclaFidelTrt.fWD_typeAction_DonneLibelle(new WDEntier4(2)).getString().isEmpty());
    }

    /**
     * Saves one payment type and exports the payment types to Reglement.txt in a fresh temporary
     * folder. Then checks that a second type with the same code is refused, and that deletion is
     * blocked once a till key uses the type.
     */
    @Test public void paymentTypesExportedForHotelSoftware() throws Exception {
        GWDCclaTypeReg t = new GWDCclaTypeReg();
        t.mWD_sTr_Code.setValeur("ESP");
        t.mWD_sTr_Libelle.setValeur("Espèces");
        t.mWD_sCurrencyCode.setValeur("EUR");
        t.mWD_mCurrencyRate.setValeur(1);
        ok(t.fWD_updateIntegrity(), t.fWD_get_MessageErreur());
        ok(t.fWD_updateFile(), t.fWD_get_MessageErreur());
        File dir = Files.createTempDirectory("hop").toFile();
        ok(GWDCclaTypeRegTrt.fWD_hotelSoft_HOP2000_Export(new WDChaineU(dir.getPath())), GWDCclaTypeRegTrt.mWD_sMessErr);
        // The file is read as UTF-8, and the line is expected to hold the code and the wording
        // separated by a tab.
        assertTrue(new String(Files.readAllBytes(new File(dir, "Reglement.txt").toPath()), "UTF-8").contains("ESP\tEspèces"));
        GWDCclaTypeReg d = new GWDCclaTypeReg();
        d.mWD_sTr_Code.setValeur("ESP");
        d.mWD_sCurrencyCode.setValeur("EUR");
        d.mWD_mCurrencyRate.setValeur(1);
        // Same code "ESP" as the saved type, so the duplicate is refused.
        assertFalse(d.fWD_updateIntegrity().getBoolean());
        // A TPVTYPEREG row that points at the type is enough to make fWD_deleteIntegrity refuse
        // the deletion.
        sql("INSERT INTO TPVTYPEREG(IDTYPEREG) VALUES(" + t.mWD_iIdTypeReg.getInt() + ")");
        assertFalse(t.fWD_deleteIntegrity().getBoolean());
    }

    @Test public void purchaseVoucherSavedExportedDeleted() {
        GWDCclaBonAchat b = new GWDCclaBonAchat();
        b.mWD_mMontant.setValeur(10);
        b.mWD_sCodeBarre.setValeur("BA0001");
        b.mWD_dDateDeb.setValeur("20240101");
        b.mWD_dDateFin.setValeur("20241231");
        ok(b.fWD_integrity(), b.fWD_get_sMessErr());
        ok(b.fWD_updateFile(), b.fWD_get_sMessErr());
        GWDCclaBonAchat c = new GWDCclaBonAchat();
        // The voucher is found by its barcode, and the amount read back must be the saved 10.
        ok(c.fWD_find(new WDChaineU("BA0001")), c.fWD_get_sMessErr());
        assertEquals(10.0, c.mWD_mMontant.getDouble(), 0);
        GWDCclaBonAchat x = new GWDCclaBonAchat();
        ok(x.fWD_set_Xml(c.fWD_get_Xml()), x.fWD_get_sMessErr());
        assertEquals("BA0001", x.mWD_sCodeBarre.getString());
        ok(c.fWD_deleteFile(), c.fWD_get_sMessErr());
        // The count covers every row of BONACHAT, so this test expects no other voucher rows to
        // exist in that table.
        assertEquals(0, sql("SELECT COUNT(*) FROM BONACHAT"));
    }

    /**
     * Two vouchers are inserted: one linked to the ticket and one with an origin ticket of 0. The
     * ticket query must return only the linked one.
     */
    @Test public void vouchersOfATicketAreOnlyThoseLinkedToIt() {
        int t = sql("INSERT INTO TICKET(PostNumber) VALUES(1)");
        int lie = sql("INSERT INTO BONACHAT(MONTANT, CODEBARRE, IDTICKET_ORIGINE) VALUES(5, 'BT1', " + t + ")");
        int autre = sql("INSERT INTO BONACHAT(MONTANT, CODEBARRE, IDTICKET_ORIGINE) VALUES(6, 'BT2', 0)");
        GWDCclaBonAchatTrt r = new GWDCclaBonAchatTrt();
        r.mWD_iRqTicketId.setValeur(t);
        WDObjet s = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees("sdK2");
        ok(fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(s, new WDEntier4(0), r.fWD_get_sRqBonAchatTicket()), fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo());
        int lignes = fr.pcsoft.wdjava.api.WDAPIHF.hNbEnr(s).getInt();
        // The rows are removed before the assertion, so a wrong count still leaves BONACHAT
        // without this test's vouchers.
        sql("DELETE FROM BONACHAT WHERE IDBONACHAT IN (" + lie + ", " + autre + ")");
        assertEquals(1, lignes);
    }

    /**
     * A restaurant voucher is keyed by its barcode. Saving a second voucher with "TR123" fails,
     * and deleting by barcode makes a later find fail.
     */
    @Test public void restaurantVoucherByBarcodeRefusesDuplicate() {
        GWDCcLienTitreResto r = new GWDCcLienTitreResto();
        r.mWD_sCodBarre.setValeur("TR123");
        r.mWD_mMontantTR.setValeur(8.5);
        r.mWD_sNumTitre.setValeur("N1");
        ok(r.fWD_updateFile(), r.fWD_get_sMessErr());
        GWDCcLienTitreResto doublon = new GWDCcLienTitreResto();
        doublon.mWD_sCodBarre.setValeur("TR123");
        assertFalse(doublon.fWD_updateFile().getBoolean());
        GWDCcLienTitreResto s = new GWDCcLienTitreResto();
        ok(s.fWD_find(new WDChaineU("TR123")), s.fWD_get_sMessErr());
        assertEquals(8.5, s.mWD_mMontantTR.getDouble(), 0);
        ok(s.fWD_deleteFile(new WDChaineU("TR123")), s.fWD_get_sMessErr());
        assertFalse(new GWDCcLienTitreResto().fWD_find(new WDChaineU("TR123")).getBoolean());
    }

    @Test public void tabWithArticleKeysRoundTripsThroughXml() {
        int art = article("K4");
        GWDCclaTpvOnglet o = new GWDCclaTpvOnglet();
        o.mWD_sWording.setValeur("Boissons");
        ok(o.fWD_updateIntegrity(), o.fWD_get_MessageErreur());
        // The tab is saved first, so it has a key that the article key on the next lines can point
        // to.
        ok(o.fWD_updateFile(new WDBooleen(false)), o.fWD_get_MessageErreur());
        GWDCclaTpvArticle k = new GWDCclaTpvArticle();
        k.mWD_iIdTpvOnglet.setValeur(o.mWD_iIdTpvOnglet);
        k.mWD_iIdArticle.setValeur(art);
        k.mWD_sWording.setValeur("Café");
        ok(k.fWD_updateIntegrity(), k.fWD_get_MessageErreur());
        ok(k.fWD_updateFile(new WDChaineU("")), k.fWD_get_MessageErreur());
        String xml = o.fWD_get_Xml().getString();
        // The tab's XML must carry the code of the article on its key, "K4", and not only the
        // article's numeric key.
        assertTrue(xml, xml.contains("K4"));
        GWDCclaTpvOnglet p = new GWDCclaTpvOnglet();
        WDObjet touches = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif();
        // The import fills the array passed in with the keys found in the XML. Exactly one key is
        // expected.
        ok(p.fWD_set_Xml(new WDChaineU(xml), touches), p.fWD_get_MessageErreur());
        assertEquals("Boissons", p.mWD_sWording.getString());
        assertEquals(1, nb(touches));
        // While a key still points at the tab, fWD_deleteIntegrity refuses to delete it. So the
        // key is deleted first and the tab second.
        assertFalse(o.fWD_deleteIntegrity().getBoolean());
        ok(k.fWD_deleteFile(), k.fWD_get_MessageErreur());
        ok(o.fWD_deleteFile(), o.fWD_get_MessageErreur());
    }

    @Test public void actionKeyAndItsLabels() {
        GWDCclaTpvAction a = new GWDCclaTpvAction();
        // An action key with no wording and no type fails integrity.
        assertFalse(a.fWD_updateIntegrity().getBoolean());
        a.mWD_sWording.setValeur("Couverts");
        a.mWD_iActionType.setValeur(3);
        ok(a.fWD_updateFile(new WDChaineU("")), a.fWD_get_MessageErreur());
        GWDCclaTpvAction b = new GWDCclaTpvAction();
        ok(b.fWD_set_Xml(a.fWD_get_Xml()), b.fWD_get_MessageErreur());
        assertEquals(3, b.mWD_iActionType.getInt());
        // Only checks that action type 3 has a label that is not empty.
        assertFalse(GWDCclaTpvActionTrt.fWD_type_Libelle(new WDEntier4(3)).getString().isEmpty());
        ok(a.fWD_deleteFile(), a.fWD_get_MessageErreur());
    }

    @Test public void newActionKeyIsSavedWithAnEmptyComment() {
        GWDCclaTpvAction a = new GWDCclaTpvAction();
        a.mWD_sWording.setValeur("Réservation");
        ok(a.fWD_updateFile(new WDChaineU("")), a.fWD_get_MessageErreur());
        GWDCclaTpvAction b = new GWDCclaTpvAction();
        ok(b.fWD_find(a.mWD_iIdTpvAction), b.fWD_get_MessageErreur());
        // A new action key saved without a comment reads back with an empty string in sMessage...
        // in mWD_sComment, as checked here.
        assertEquals("", b.mWD_sComment.getString());
    }

    @Test public void paymentKeyNeedsPaymentType() {
        GWDCclaTpvTypeReg k = new GWDCclaTpvTypeReg();
        k.mWD_sWording.setValeur("CB");
        // A wording alone is not enough: the key needs a payment type.
        assertFalse(k.fWD_updateIntegrity().getBoolean());
        k.mWD_iIdTypeReg.setValeur(sql("INSERT INTO TYPEREG(TR_CODE, TR_LIBELLE) VALUES('CB', 'Carte')"));
        ok(k.fWD_updateIntegrity(), k.fWD_get_MessageErreur());
        ok(k.fWD_updateFile(new WDChaineU("")), k.fWD_get_MessageErreur());
        GWDCclaTpvTypeReg l = new GWDCclaTpvTypeReg();
        ok(l.fWD_find(k.mWD_iIdTpvTypeReg), l.fWD_get_MessageErreur());
        // After find, the key exposes the code of its payment type, "CB", as well as its key.
        assertEquals("CB", l.mWD_sTypeRegCode.getString());
        GWDCclaTpvTypeReg x = new GWDCclaTpvTypeReg();
        ok(x.fWD_set_Xml(l.fWD_get_Xml()), x.fWD_get_MessageErreur());
        // The import resolves the payment type again from the XML, and gets back the same key that
        // was saved.
        assertEquals(k.mWD_iIdTypeReg.getInt(), x.mWD_iIdTypeReg.getInt());
    }

    /**
     * The first export has a payment type with code CB6. The second key has none, so its XML
     * carries no payment type. The import must fail and leave the key at 0, rather than take the
     * code from the earlier export.
     */
    @Test public void keyWithUnknownPaymentTypeIsNotExportedWithTheCodeOfAnother() {
        GWDCclaTpvTypeReg carte = new GWDCclaTpvTypeReg();
        carte.mWD_iIdTypeReg.setValeur(sql("INSERT INTO TYPEREG(TR_CODE, TR_LIBELLE) VALUES('CB6', 'Carte')"));
        assertFalse(carte.fWD_get_Xml().getString().isEmpty());
        GWDCclaTpvTypeReg cheque = new GWDCclaTpvTypeReg();
        cheque.mWD_sWording.setValeur("Chèque");
        GWDCclaTpvTypeReg x = new GWDCclaTpvTypeReg();
        assertFalse(x.fWD_set_Xml(cheque.fWD_get_Xml()).getBoolean());
        assertEquals(0, x.mWD_iIdTypeReg.getInt());
    }

    @Test public void allocationWithoutCustomerNeedsThePaymentToAllocate() {
        GWDCclaPaymentVentil v = new GWDCclaPaymentVentil();
        v.mWD_iIdPaymentSource.setValeur(sql("INSERT INTO LIENTITR(TT_MONTANT, AMOUNTTOIMPUTE) VALUES(50, 50)"));
        v.mWD_mMontant.setValeur(10);
        // The payment source has 50 to allocate and 10 is asked for. Without a customer, the check
        // fails with the message below.
        assertFalse(v.fWD_updateIntegrity().getBoolean());
        assertEquals("Le règlement à ventiler doit être renseigné.", v.fWD_get_MessageErreur().getString());
        // a customer with a retained balance allocates it from the payment alone, as claTicketPayment writes it
        v.mWD_iIdClient.setValeur(sql("INSERT INTO CLIENT(CL_CODE, RETAINEDAMOUNT, RETAINEDVENTIL) VALUES('RV1', 30, 0)"));
        ok(v.fWD_updateIntegrity(), v.fWD_get_MessageErreur());
    }
}
