/*
 * Exercises the catalogue classes against a live database: articles with their VAT, barcode,
 * supplier and menu children, dish types, price breaks, comments, tariffs, customer categories,
 * modules and promotions. Records are built through the classes' own updateIntegrity and
 * updateFile methods, mostly via the article helper. Rows the classes only read, such as groups,
 * families, VAT rates, suppliers and ticket lines, are seeded through the inherited sql helper.
 * Results are checked by reading objects back with their find methods or by counting rows with
 * SQL. Rows stay in the database for the whole class, and the article codes differ from test to
 * test.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.*;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** Article, catalogue, price, promotion and category jobs on data made in the database. */
public class CatalogueJobsTest extends DbTestBase {
    /**
     * Counter raised by each article call so that the family code F<n> and VAT code T<n> of every
     * call differ, since rows written by earlier tests remain in the database.
     */
    private static int n;

    /** An article saved through claArticle with one VAT line (20 %, scale code T) and one barcode. */
    static GWDCclaArticle article(String code, double prix, String barCode) {
        n++;
        // The group is inserted first and its generated id, returned by sql, becomes the family's
        // IDGROUPE; the family id then becomes the article's family.
        int fam = sql("INSERT INTO FAMILLE(FA_CODE, IDGROUPE) VALUES('F" + n + "', " + sql("INSERT INTO GROUPE(IDPLACE) VALUES(0)") + ")");
        // The rate is 20 and the WeighingCode is T, which is the T that appears in the scale text
        // checked by scaleTextsAndPriceWithoutVat.
        int tva = sql("INSERT INTO TVA(TV_CODE, TV_TAUX, WeighingCode) VALUES('T" + n + "', 20, 'T')");
        GWDCclaArticle a = new GWDCclaArticle();
        a.mWD_sAr_Code.setValeur(code);
        a.mWD_sAr_Libelle.setValeur("Pomme " + code);
        a.mWD_sAr_LibCaisse.setValeur("Pomme");
        a.mWD_mAr_PvmTtc.setValeur(prix);
        // A purchase price of 1 excluding VAT with the 20 % rate gives the 1.20 floor quoted in
        // the loss-sale message of
        // integrityRefusesDuplicateCodeBadVatSplitLossSaleAndDeleteOnceSold.
        a.mWD_mAr_PaHt.setValeur(1);
        a.mWD_iIdFamille.setValeur(fam);
        a.mWD_bSellable.setValeur(true);
        GWDCclaArtTVA t = new GWDCclaArtTVA();
        t.mWD_iIdTva.setValeur(tva);
        t.mWD_rPercTTC.setValeur(100);
        // The single VAT line takes 100 % and the full price, so the split matches the article's
        // price.
        t.mWD_mMtTTC.setValeur(prix);
        // VAT lines are keyed by the VAT id.
        a.mWD_tArtTva.get(tva).setValeur(new WDInstance(t));
        if (barCode != null) {
            GWDCclaBarCode b = new GWDCclaBarCode();
            b.mWD_sBarCode.setValeur(barCode);
            // The one barcode goes under key 0; with a null barCode the list stays empty.
            a.mWD_tBarCode.get(0).setValeur(new WDInstance(b));
        }
        // Integrity is checked before the save, and any failure stops the test with the article's
        // error message.
        ok(a.fWD_updateIntegrity(), a.fWD_get_sMessErr());
        // Set before updateFile; after this save the VAT line and the barcode are stored too, as
        // the counts in articleSavedWithChildrenIsFoundAndDeleted show.
        a.mWD_bUpdateDetail.setValeur(true);
        ok(a.fWD_updateFile(), a.fWD_get_sMessErr());
        return a;
    }

    /**
     * Loads a saved article by id with an empty second argument and mode 3. After this find the
     * VAT, barcode and supplier lists hold the stored children.
     */
    static GWDCclaArticle charge(int id) {
        GWDCclaArticle a = new GWDCclaArticle();
        ok(a.fWD_find(new WDEntier4(id), new WDChaineU(""), new WDEntier4(3)), a.fWD_get_sMessErr());
        return a;
    }

    @Test public void articleSavedWithChildrenIsFoundAndDeleted() {
        int id = article("A1", 12, "4711").mWD_iIdArticle.getInt();
        GWDCclaArticle a = charge(id);
        assertEquals("Pomme A1", a.mWD_sAr_Libelle.getString());
        assertEquals(1, nb(a.mWD_tArtTva));
        assertEquals(1, nb(a.mWD_tBarCode));
        ok(a.fWD_deleteIntegrity(), a.fWD_get_sMessErr());
        ok(a.fWD_deleteFile(), a.fWD_get_sMessErr());
        // The delete removes the barcode child row as well as the article row.
        assertEquals(0, sql("SELECT COUNT(*) FROM BARCODE WHERE IDARTICLE=" + id));
        assertEquals(0, sql("SELECT COUNT(*) FROM ARTICLE WHERE IDARTICLE=" + id));
    }

    @Test public void integrityRefusesDuplicateCodeBadVatSplitLossSaleAndDeleteOnceSold() {
        GWDCclaArticle a = charge(article("A1R", 12, null).mWD_iIdArticle.getInt());
        GWDCclaArticle b = charge(a.mWD_iIdArticle.getInt());
        // Id 0 makes the copy look like a new article that reuses an existing code, so the
        // duplicate-code check applies.
        b.mWD_iIdArticle.setValeur(0);
        // A price of 1 no longer matches the 12 held by the copied VAT line and is below the 1.20
        // floor, so three errors are collected in one message.
        b.mWD_mAr_PvmTtc.setValeur(1);
        assertFalse(b.fWD_updateIntegrity().getBoolean());
        String m = b.fWD_get_sMessErr().getString();
        assertTrue(m, m.contains("Le code existe déjà") && m.contains("répartition des TVA") && m.contains("Vente à perte interdite (prix minimum : 1.20)"));
        // A single ticket line referencing the article is enough for deleteIntegrity to refuse it.
        sql("INSERT INTO LGTICKET(IDARTICLE) VALUES(" + a.mWD_iIdArticle.getInt() + ")");
        assertFalse(a.fWD_deleteIntegrity().getBoolean());
        assertTrue(a.fWD_get_sMessErr().getString().contains("Il existe au moins un ticket comprenant cet article."));
    }

    @Test public void linkedChainComingBackToTheArticleIsRefused() throws Exception {
        int id = article("L1", 5, null).mWD_iIdArticle.getInt();
        article("L2", 5, null);
        // Each article's AR_CONSIGNE names the other, so following the chain from L1 leads back to
        // L1.
        sql("UPDATE ARTICLE SET AR_CONSIGNE='L2' WHERE AR_CODE='L1'");
        sql("UPDATE ARTICLE SET AR_CONSIGNE='L1' WHERE AR_CODE='L2'");
        GWDCclaArticle a = charge(id);
        FutureTask<Boolean> integrite = new FutureTask<>(() -> a.fWD_updateIntegrity().getBoolean());
        Thread t = new Thread(integrite); // an endless walk of the chain fails the test instead of hanging it
        // A daemon thread does not keep the JVM alive if the walk is still running after the
        // timeout.
        t.setDaemon(true);
        t.start();
        // get returns the integrity result, or throws TimeoutException after 30 seconds, which
        // errors the test.
        assertFalse(integrite.get(30, TimeUnit.SECONDS));
        assertTrue(a.fWD_get_sMessErr().getString().contains("L1 est déjà lié à l'article en cours"));
    }

    @Test public void dependenceModeEndsWithTheNextFind() {
        int id = article("A1M", 5, null).mWD_iIdArticle.getInt();
        // The supplier and its link are written by SQL, so they can reach the object only through
        // find.
        sql("INSERT INTO SUPPLARTICLE(IDARTICLE, IDSUPPLIER, CODE) VALUES(" + id + ", " + sql("INSERT INTO SUPPLIER(NAME) VALUES('F1M')") + ", 'R1M')");
        GWDCclaArticle a = new GWDCclaArticle();
        // A mode-4 find comes first. The mode-3 find after it must reload the supplier list, and
        // the save below acts on that list.
        ok(a.fWD_find(new WDEntier4(id), new WDChaineU(""), new WDEntier4(4)), a.fWD_get_sMessErr());
        ok(a.fWD_find(new WDEntier4(id), new WDChaineU(""), new WDEntier4(3)), a.fWD_get_sMessErr());
        assertEquals(1, nb(a.mWD_tSupplierArticle));
        // Emptying the list and saving deletes the stored link, as the count below confirms.
        WDAPITableau.tableauSupprimeTout(a.mWD_tSupplierArticle);
        ok(a.fWD_updateFile(), a.fWD_get_sMessErr());
        assertEquals(0, sql("SELECT COUNT(*) FROM SUPPLARTICLE WHERE IDARTICLE=" + id));
    }

    @Test public void typedCodeResolvesThroughBarcodeAndCheckDigit() {
        article("A2", 3, "2112345");
        assertEquals("A2", GWDCclaArticleTrt.fWD_code_GetArticleCode(new WDChaineU("A2")).getString());
        // A 13-character code that starts with the stored barcode 2112345 resolves to its article
        // A2.
        assertEquals("A2", GWDCclaArticleTrt.fWD_code_GetArticleCode(new WDChaineU("2112345001509")).getString());
        // An unknown code yields an empty string.
        assertEquals("", GWDCclaArticleTrt.fWD_code_GetArticleCode(new WDChaineU("nul")).getString());
        assertEquals("5", GWDCclaArticleTrt.fWD_calculCleControle(new WDChaineU("2000000000010")).getString());
        assertEquals("Sérialisation par lot", GWDCclaArticleTrt.fWD_serieType_DonneLibelle(new WDEntier4(3)).getString());
    }

    @Test public void nextBarcodeAndDuplicates() {
        article("A3", 3, "2990000000019");
        GWDCclaBarCodeTrt t = new GWDCclaBarCodeTrt();
        t.mWD_sRqBarCodeFixedPart.setValeur("299");
        t.mWD_iRqBarCodeSize.setValeur(13);
        // With fixed part 299 and size 13, the result is the code that follows the stored
        // 2990000000019.
        assertEquals("2990000000026", t.fWD_get_NextBarCode().getString());
        // Takes no argument; a barcode used once is not reported.
        assertFalse(GWDCclaBarCodeTrt.fWD_get_bDoublonBarCode().getBoolean());
        // The helper asserts that integrity and save both succeed, so the article itself accepts a
        // repeated barcode, and only the static check turns true.
        article("A3B", 3, "2990000000019");
        assertTrue(GWDCclaBarCodeTrt.fWD_get_bDoublonBarCode().getBoolean());
    }

    @Test public void nextBarcodeOfTwelveCharacters() {
        article("A3T", 3, "298000000050");
        GWDCclaBarCodeTrt t = new GWDCclaBarCodeTrt();
        t.mWD_sRqBarCodeFixedPart.setValeur("298");
        t.mWD_iRqBarCodeSize.setValeur(12);
        // Size 12 gives a 12-character code after the stored 298000000050.
        assertEquals("298000000060", t.fWD_get_NextBarCode().getString());
    }

    @Test public void scaleTextsAndPriceWithoutVat() {
        GWDCclaArticle a = charge(article("77", 12, "4711").mWD_iIdArticle.getInt());
        a.mWD_sWeighingCode.setValeur("W1");
        a.mWD_sWeighingSection.setValeur("S1");
        a.mWD_bPdsBalance.setValeur(true);
        // The scale settings are saved and the article reloaded, so the texts below come from
        // stored values.
        ok(a.fWD_updateFile(), a.fWD_get_sMessErr());
        a = charge(a.mWD_iIdArticle.getInt());
        // Barcode 4711 padded to six characters, then weighing code W1, till label, price 12.00,
        // the VAT line's weighing code T and section S1, ended by CR LF.
        assertEquals("004711;W1;Pomme;1;12.00;T;S1\r\n", a.fWD_get_TxtPreciaMolen().getString());
        // 12 including 20 % VAT gives 12 / 1.20 = 10.0 without VAT.
        assertEquals(10.0, a.fWD_get_mPvmHt().getDouble(), 0);
        assertEquals(55, a.fWD_get_TxtExaEuroscale().getString().length());
        assertTrue(a.fWD_get_TxtIpesa().getString().contains("Pomme"));
        assertTrue(a.fWD_get_TxtTagPricer().getString().contains("77"));
        assertTrue(a.fWD_get_TxtExaKeyscale().getString().length() > 0);
    }

    @Test public void vatLinkSavedFoundDeleted() {
        GWDCclaArticle a = article("A4", 5, null);
        GWDCclaArtTVA t = new GWDCclaArtTVA();
        // find takes the article id and loads its VAT link, reading rate 20 from the TVA row.
        ok(t.fWD_find(a.mWD_iIdArticle), t.fWD_get_MessageErreur());
        assertEquals(20.0, t.mWD_rTvaTaux.getDouble(), 0);
        t.mWD_iIdTva.setValeur(0);
        // Without a VAT id the link fails its check, but it can still be deleted below.
        assertFalse(t.fWD_integrity().getBoolean());
        ok(t.fWD_deleteFile(), t.fWD_get_MessageErreur());
        assertEquals(0, sql("SELECT COUNT(*) FROM ARTTVA WHERE IDARTICLE=" + a.mWD_iIdArticle.getInt()));
    }

    @Test public void unsavedLinksAndCommentsDeleteNoStoredRecord() {
        int id = article("A4U", 5, null).mWD_iIdArticle.getInt();
        // A never-saved object has no record, so deleteFile returns false; the same holds for each
        // class below.
        assertFalse(new GWDCclaArtTVA().fWD_deleteFile().getBoolean());
        GWDCclaCommentType t = new GWDCclaCommentType();
        t.mWD_sLibelle.setValeur("Sauce");
        ok(t.fWD_updateFile(), t.fWD_get_MessageErreur());
        assertFalse(new GWDCclaCommentType().fWD_deleteFile().getBoolean());
        GWDCclaCommentaire c = new GWDCclaCommentaire();
        c.mWD_iIdCommentType.setValeur(t.mWD_iIdCommentType);
        c.mWD_sLibelle.setValeur("Poivre");
        ok(c.fWD_updateFile(), c.fWD_get_MessageErreur());
        assertFalse(new GWDCclaCommentaire().fWD_deleteFile().getBoolean());
        GWDCclaArtCommentType ac = new GWDCclaArtCommentType();
        ac.mWD_iIdCommentType.setValeur(t.mWD_iIdCommentType);
        ac.mWD_iIdArticle.setValeur(id);
        ok(ac.fWD_updateFile(), ac.fWD_get_sMessErr());
        assertFalse(new GWDCclaArtCommentType().fWD_deleteFile().getBoolean());
        // The counts show that none of the failed deletes removed a saved record.
        assertEquals(1, sql("SELECT COUNT(*) FROM ARTTVA WHERE IDARTICLE=" + id));
        assertEquals(1, sql("SELECT COUNT(*) FROM COMMENTTYPE WHERE IDCOMMENTTYPE=" + t.mWD_iIdCommentType.getInt()));
        assertEquals(1, sql("SELECT COUNT(*) FROM COMMENTAIRE WHERE IDCOMMENTAIRE=" + c.mWD_iIdCommentaire.getInt()));
        assertEquals(1, sql("SELECT COUNT(*) FROM ARTCOMMENTTYPE WHERE IDARTICLE=" + id));
    }

    @Test public void menuComponentBlocksDishTypeDelete() {
        GWDCclaPlatType p = new GWDCclaPlatType();
        p.mWD_sLibelle.setValeur("Entrée");
        p.mWD_iQteMax.setValeur(2);
        // A minimum of 3 above a maximum of 2 is refused.
        p.mWD_iQteMin.setValeur(3);
        assertFalse(p.fWD_updateIntegrity().getBoolean());
        p.mWD_iQteMin.setValeur(1);
        p.mWD_iNumOrdre.setValeur(p.fWD_getNextOrdre());
        ok(p.fWD_updateIntegrity(), p.fWD_get_MessageErreur());
        ok(p.fWD_updateFile(), p.fWD_get_MessageErreur());
        GWDCclaArticle menu = article("M5", 15, null);
        GWDCclaArtMenu m = new GWDCclaArtMenu();
        m.mWD_iIdPlatType.setValeur(p.mWD_iIdPlatType);
        m.mWD_iIdArticleCompo.setValeur(article("C5", 4, null).mWD_iIdArticle);
        // The component goes under key 0 of the menu article's list and is stored when the menu
        // article is saved.
        menu.mWD_tArticleMenu.get(0).setValeur(new WDInstance(m));
        ok(menu.fWD_updateFile(), menu.fWD_get_sMessErr());
        assertEquals(1, sql("SELECT COUNT(*) FROM ARTMENU WHERE IDARTICLEMENU=" + menu.mWD_iIdArticle.getInt()));
        assertFalse(p.fWD_deleteIntegrity().getBoolean());
        assertTrue(p.fWD_get_MessageErreur().getString().contains("article menu"));
        // getNextOrdre now counts the saved dish type, so it returns one more than the number it
        // gave before the save.
        assertEquals(p.mWD_iNumOrdre.getInt() + 1, p.fWD_getNextOrdre().getInt());
    }

    @Test public void dishTypeDeleteIgnoresAnEarlierMessageAndANewOneDeletesNothing() {
        GWDCclaPlatType p = new GWDCclaPlatType();
        p.mWD_sLibelle.setValeur("Dessert");
        ok(p.fWD_updateFile(), p.fWD_get_MessageErreur());
        p.mWD_iQteMax.setValeur(0);
        // A maximum of 0 fails the update check and leaves an error message on the object.
        assertFalse(p.fWD_updateIntegrity().getBoolean());
        // deleteIntegrity still succeeds, so it does not carry over the message left by the failed
        // update check.
        ok(p.fWD_deleteIntegrity(), p.fWD_get_MessageErreur());
        assertFalse(new GWDCclaPlatType().fWD_deleteFile().getBoolean());
        // The fresh object deleted nothing: the saved dish type's row is still there.
        assertEquals(1, sql("SELECT COUNT(*) FROM PLATTYPE WHERE IDPLATTYPE=" + p.mWD_iIdPlatType.getInt()));
    }

    @Test public void quantityPriceBreak() {
        GWDCclaArtPriceQuantity q = new GWDCclaArtPriceQuantity();
        q.mWD_iIdArticle.setValeur(article("A6", 2, null).mWD_iIdArticle);
        q.mWD_rStepQuantity.setValeur(10);
        // A step quantity without a price is refused.
        assertFalse(q.fWD_updateIntegrity().getBoolean());
        q.mWD_mPrice.setValeur(1.5);
        ok(q.fWD_updateIntegrity(), q.fWD_get_sMessErr());
        ok(q.fWD_updateFile(), q.fWD_get_sMessErr());
        GWDCclaArtPriceQuantity r = new GWDCclaArtPriceQuantity();
        // find2 locates the break by article id and step quantity 10.
        ok(r.fWD_find2(q.mWD_iIdArticle, new WDReel(10)), r.fWD_get_sMessErr());
        assertEquals(1.5, r.mWD_mPrice.getDouble(), 0);
        ok(r.fWD_deleteFile(), r.fWD_get_sMessErr());
    }

    @Test public void supplierArticleRefusesDuplicateReference() {
        GWDCclaSupplArticle s = new GWDCclaSupplArticle();
        int fournisseur = sql("INSERT INTO SUPPLIER(NAME) VALUES('Fourn')");
        s.mWD_iIdSupplier.setValeur(fournisseur);
        s.mWD_iIdArticle.setValeur(article("A7", 2, null).mWD_iIdArticle);
        s.mWD_sCode.setValeur("REF7");
        s.mWD_iPacking.setValeur(6);
        ok(s.fWD_updateIntegrity(), s.fWD_get_MessageErreur());
        ok(s.fWD_updateFile(), s.fWD_get_MessageErreur());
        // One article for this supplier, with the other two arguments passed as 0.
        assertEquals(1, GWDCclaSupplArticleTrt.fWD_get_iNbArticle(new WDEntier4(fournisseur), new WDEntier4(0), new WDEntier4(0)).getInt());
        GWDCclaSupplArticle d = new GWDCclaSupplArticle();
        ok(d.fWD_find(s.mWD_iIdSupplArticle), d.fWD_get_MessageErreur());
        // Reloaded and given id 0, the copy looks new while reusing REF7, and the refusal names
        // that reference.
        d.mWD_iIdSupplArticle.setValeur(0);
        assertFalse(d.fWD_updateIntegrity().getBoolean());
        assertTrue(d.fWD_get_MessageErreur().getString().contains("REF7"));
    }

    @Test public void supplierArticleQueryWithNoIdInItsListRunsAndFindsNothing() {
        int fournisseur = sql("INSERT INTO SUPPLIER(NAME) VALUES('Fourn L')");
        sql("INSERT INTO SUPPLARTICLE(IDSUPPLIER, IDARTICLE, CODE) VALUES(" + fournisseur + ", " + article("A7L", 2, null).mWD_iIdArticle.getInt() + ", 'REF7L')");
        GWDCclaSupplArticleTrt t = new GWDCclaSupplArticleTrt();
        // A list holding only a comma names no article id, yet the query text built from it must
        // still run.
        t.mWD_sRqListeIdArticle.setValeur(",");
        WDObjet src = new WDSourceDonnees("sdSuppl");
        ok(WDAPIHF.hExecuteRequeteSQL(src, t.fWD_get_sRqSupplArticleText()), WDAPIHF.hErreurInfo());
        WDAPIHF.hLitPremier(src);
        // Out of range right after the first read means no row came back, although the supplier
        // has a stored link.
        assertTrue(WDAPIHF.hEnDehors(src).getBoolean());
    }

    @Test public void commentsTheirOrderAndUseChecks() {
        GWDCclaCommentType t = new GWDCclaCommentType();
        t.mWD_sLibelle.setValeur("Cuisson");
        ok(t.fWD_updateFile(), t.fWD_get_MessageErreur());
        GWDCclaCommentaire c = new GWDCclaCommentaire();
        c.mWD_iIdCommentType.setValeur(t.mWD_iIdCommentType);
        // A comment without a label is refused.
        assertFalse(c.fWD_updateIntegrity().getBoolean());
        c.mWD_sLibelle.setValeur("Saignant");
        // The order number is the next one within comment type t.
        c.mWD_iNumOrdre.setValeur(c.fWD_get_NextNumOrdre(t.mWD_iIdCommentType));
        ok(c.fWD_updateFile(), c.fWD_get_MessageErreur());
        GWDCclaCommentType u = new GWDCclaCommentType();
        // Passing true makes find load the type's comments.
        ok(u.fWD_find(t.mWD_iIdCommentType, new WDBooleen(true)), u.fWD_get_MessageErreur());
        assertEquals(1, nb(u.mWD_tCommentaire));
        GWDCclaArtCommentType ac = new GWDCclaArtCommentType();
        ac.mWD_iIdCommentType.setValeur(t.mWD_iIdCommentType);
        ac.mWD_iIdArticle.setValeur(article("A8", 9, null).mWD_iIdArticle);
        ac.mWD_iQteMax.setValeur(1);
        ok(ac.fWD_integrity(), ac.fWD_get_sMessErr());
        ok(ac.fWD_updateFile(), ac.fWD_get_sMessErr());
        // With a comment and an article link saved, the comment type can no longer be deleted.
        assertFalse(t.fWD_deleteIntegrity().getBoolean());
        sql("INSERT INTO TICKETLGCOMMENT(IDCOMMENTAIRE) VALUES(" + c.mWD_iIdCommentaire.getInt() + ")");
        assertFalse(c.fWD_deleteIntegrity().getBoolean());
        assertEquals("Le commentaire est utilisé sur au moins un ticket.", c.fWD_get_MessageErreur().getString());
    }

    @Test public void tariffWithArticlePricesRoundTripsThroughXml() {
        GWDCclaArticle a = article("P1", 8, null);
        sql("UPDATE ARTICLE SET AR_CODEFOURN='P1' WHERE AR_CODE='P1'"); // Set_Xml matches the code against AR_CODEFOURN
        GWDCclaTariff t = new GWDCclaTariff();
        t.mWD_sCode.setValeur("GROS");
        t.mWD_sWording.setValeur("Gros");
        GWDCclaTariffArticle l = new GWDCclaTariffArticle();
        l.mWD_iIdArticle.setValeur(a.mWD_iIdArticle);
        l.mWD_sArticleCode.setValeur("P1");
        l.mWD_mTariffPrice.setValeur(7);
        // Tariff lines are keyed by tariff code, a tab, then article code.
        t.mWD_tTariffArticle.get("GROS\tP1").setValeur(new WDInstance(l));
        ok(t.fWD_updateIntegrity(), t.fWD_get_sMessErr());
        t.mWD_bUpdateDetail.setValeur(true);
        ok(t.fWD_updateFile(), t.fWD_get_sMessErr());
        String xml = t.fWD_get_Xml().getString();
        GWDCclaTariff u = new GWDCclaTariff();
        // The XML of the saved tariff is read into a new object, which ends up with the same id
        // and one line.
        ok(u.fWD_set_Xml(new WDChaineU(xml)), u.fWD_get_sMessErr());
        assertEquals(t.mWD_iIdTariff.getInt(), u.mWD_iIdTariff.getInt());
        assertEquals(1, nb(u.mWD_tTariffArticle));
        // checkType gives typed access to the stored line so its price can change in place; 0.5 is
        // refused where 7 was accepted.
        t.mWD_tTariffArticle.get("GROS\tP1").checkType(GWDCclaTariffArticle.class).mWD_mTariffPrice.setValeur(0.5);
        assertFalse(t.fWD_updateIntegrity().getBoolean());
        // A customer category pointing at the tariff blocks the tariff's delete.
        sql("INSERT INTO CUSTCATEGORY(CODE, IDTARIFF) VALUES('C1', " + t.mWD_iIdTariff.getInt() + ")");
        assertFalse(t.fWD_deleteIntegrity().getBoolean());
    }

    @Test public void customerCategoryFoundByCodeAndDeleteRefusedWhenUsed() {
        GWDCclaCustCategory c = new GWDCclaCustCategory();
        c.mWD_sCode.setValeur("PRO");
        c.mWD_sWording.setValeur("Professionnel");
        ok(c.fWD_updateIntegrity(), c.fWD_get_sMessErr());
        ok(c.fWD_updateFile(), c.fWD_get_sMessErr());
        GWDCclaCustCategory d = new GWDCclaCustCategory();
        ok(d.fWD_find2(new WDChaineU("PRO")), d.fWD_get_sMessErr());
        assertEquals("Professionnel", d.mWD_sWording.getString());
        d.mWD_iIdCustCategory.setValeur(0);
        // Id 0 with an existing code is refused as a duplicate.
        assertFalse(d.fWD_updateIntegrity().getBoolean());
        sql("INSERT INTO CLIENT(CL_CODE, IDCUSTCATEGORY) VALUES('CL1', " + c.mWD_iIdCustCategory.getInt() + ")");
        assertFalse(c.fWD_deleteIntegrity().getBoolean());
    }

    @Test public void moduleSavedWithoutCodeKeepsAnEmptyCode() {
        GWDCcModule m = new GWDCcModule();
        m.mWD_sMo_Libelle.setValeur("Sans code");
        ok(m.fWD_updateFile(), m.fWD_getMessErr());
        // No row for this module has a non-empty MO_CODE, so the code was stored empty.
        assertEquals(0, sql("SELECT COUNT(*) FROM MODULE WHERE IDMODULE=" + m.mWD_iIdModule.getInt() + " AND MO_CODE<>''"));
    }

    @Test public void promotionRefusesOverlapAndDeleteOnceSold() {
        int oper = sql("INSERT INTO OPERPROMO(CODE) VALUES('ETE')");
        GWDCclaPromo p = promo(article("P3", 4, null).mWD_iIdArticle.getInt(), oper);
        ok(p.fWD_updateIntegrity(), p.fWD_get_sMessErr());
        ok(p.fWD_updateFile(), p.fWD_get_sMessErr());
        // The second promotion has the same article, operation and period as the first and is
        // refused; the message names operation ETE.
        GWDCclaPromo q = promo(p.mWD_iIdArticle.getInt(), oper);
        assertFalse(q.fWD_updateIntegrity().getBoolean());
        assertTrue(q.fWD_get_sMessErr().getString().contains("Opération ETE"));
        // A ticket line using the promotion blocks its delete.
        sql("INSERT INTO LGTICKET(IDPROMO) VALUES(" + p.mWD_iIdPromo.getInt() + ")");
        assertFalse(p.fWD_deleteIntegrity().getBoolean());
        assertFalse(GWDCclaPromoTrt.fWD_state_GetWording(new WDEntier4(1)).getString().isEmpty());
    }

    /**
     * Builds an unsaved promotion with fixed start and end date strings and its type, value, step,
     * result type and target set to 1, so any two built for one article and operation overlap.
     */
    private static GWDCclaPromo promo(int article, int oper) {
        GWDCclaPromo p = new GWDCclaPromo();
        p.mWD_iIdArticle.setValeur(article);
        p.mWD_iIdOperPromo.setValeur(oper);
        p.mWD_sPr_DateDeb.setValeur("20240101");
        p.mWD_sPr_DateFin.setValeur("20241231");
        p.mWD_iPr_Type.setValeur(1);
        p.mWD_mPr_Val.setValeur(1);
        p.mWD_rStepQuantity.setValeur(1);
        p.mWD_iResultType.setValeur(1);
        p.mWD_iTarget.setValeur(1);
        return p;
    }
}
