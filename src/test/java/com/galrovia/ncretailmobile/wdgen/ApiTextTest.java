/*
 * Checks text and number formatting done by app classes: check digits, fixed-width scale records,
 * the net price from VAT lines and loyalty period checks. It runs as plain JUnit, with no Android
 * runner.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.*;
import org.junit.Test;

/** String, number, date and math functions of the stand-in, through the app's classes that rest on them. */
public class ApiTextTest {
    private static WDObjet chaine(String v) { return new WDChaineU(v); }

    /**
     * The expected digits fit a weighting of 1 on the rightmost digit, then alternating with 3:
     * 73513530 sums to 63, giving 7, and 4006381333930 sums to 89, giving 1. For 12345 that sum is
     * 27, yet 0 is expected.
     */
    @Test public void eanCheckDigit() {
        assertEquals("7", GWDCclaBarCodeTrt.fWD_calculCleControle(chaine("73513530")).getString());
        assertEquals("1", GWDCclaBarCodeTrt.fWD_calculCleControle(chaine("4006381333930")).getString());
        assertEquals("0", GWDCclaArticleTrt.fWD_calculCleControle(chaine("50505050")).getString()); // sum 60
        assertEquals("0", GWDCclaArticleTrt.fWD_calculCleControle(chaine("12345")).getString());
    }

    /**
     * Shared fixture with price 12.34, tare 0.125, section 3, weighing code 7, and a label longer
     * than any record keeps.
     */
    private static GWDCclaArticle article() {
        GWDCclaArticle a = new GWDCclaArticle();
        a.mWD_sAr_Code.setValeur("123");
        a.mWD_sAr_LibCaisse.setValeur("PAIN DE CAMPAGNE AU LEVAIN NATUREL");
        a.mWD_mAr_PvmTtc.setValeur(new WDMonetaire(new java.math.BigDecimal("12.34")));
        a.mWD_mScaleTare.setValeur(new WDMonetaire(new java.math.BigDecimal("0.125")));
        a.mWD_sWeighingSection.setValeur("3");
        a.mWD_sWeighingCode.setValeur("7");
        a.mWD_bPdsBalance.setValeur(true);
        return a;
    }

    @Test public void scaleRecords() {
        GWDCclaArticle a = article();
        String euro = a.fWD_get_TxtExaEuroscale().getString();
        // In the Euroscale record the code appears as 000123 and 0123, the label is cut to 25
        // characters, and 12.34 appears as 0001234; the record is 55 characters including the
        // CRLF.
        assertEquals("030001230123PAIN DE CAMPAGNE AU LEVAI0001234W07100125\r\n", euro);
        assertEquals(55, euro.length());
        // In the Precia record the code is padded to 6 digits, the label is kept in full, and the
        // price is written with a dot.
        assertEquals("000123;7;PAIN DE CAMPAGNE AU LEVAIN NATUREL;1;12.34;;3\r\n", a.fWD_get_TxtPreciaMolen().getString());
        // adjustment: price sent as 0 and flag 1; tare in thousandths
        assertEquals("S 03 00000007 PAIN DE CAMPAGNE AU LEVA 000000 0 000000 000000 000125 000123 00 00 0 1 00 1 0 00 00 000000 000000 00 00 00000000000123 00 1 \r\n",
                a.fWD_get_TxtIpesa(new WDBooleen(true)).getString());
        // a short barcode replaces the article code
        GWDCclaBarCode b = new GWDCclaBarCode();
        // Barcode 42 appears as 000042 and 0042, where code 123 gave 000123 and 0123.
        b.mWD_sBarCode.setValeur("42");
        a.mWD_tBarCode.get(new WDEntier4(1)).setValeur(new WDInstance(b));
        assertTrue(a.fWD_get_TxtExaKeyscale(new WDBooleen(true)).getString().startsWith("030000420042PAIN"));
    }

    @Test public void priceWithoutVatSplitOverVatLines() {
        GWDCclaArticle a = article();
        a.mWD_mAr_PvmTtc.setValeur(12);
        // With no VAT line the net price is 0, whatever the gross price.
        assertEquals("0", a.fWD_get_mPvmHt().getString()); // no VAT line
        for (int i = 1; i <= 2; i++) {
            GWDCclaArtTVA t = new GWDCclaArtTVA();
            t.mWD_rPercTTC.setValeur(50);
            t.mWD_rTvaTaux.setValeur(i == 1 ? 20 : 10);
            a.mWD_tArtTva.get(new WDEntier4(i)).setValeur(new WDInstance(t));
        }
        // 6 / 1.2 + 6 / 1.1 = 10.4545.. rounded once
        assertEquals("10.45", a.fWD_get_mPvmHt().getString());
        // With 6 as the price: 3 / 1.2 + 3 / 1.1 = 2.5 + 2.7272.. = 5.2272.., rounded to 5.23.
        assertEquals("5.23", a.fWD_get_mPvmHt(new WDMonetaire(6.0)).getString());
    }

    @Test public void loyaltyOperationPeriods() {
        GWDCclaFidel f = new GWDCclaFidel();
        f.mWD_sFi_Jour.setValeur("8");
        f.mWD_iFi_AppliType.setValeur(2);
        f.mWD_iFi_ActionType.setValeur(2);
        // 20250230 is not a calendar date, and the check reports the start date as not filled.
        f.mWD_sFi_DateDeb.setValeur("20250230");
        f.mWD_sFi_DateFin.setValeur("20250131");
        f.mWD_dDateValidDeb.setValeur(new WDDate("20250101"));
        f.mWD_dDateValidFin.setValeur(new WDDate("20250131"));
        assertFalse(f.fWD_updateIntegrity().getBoolean());
        assertTrue(f.fWD_get_sMessageErreur().getString().contains("doit être renseignée"));
        f.mWD_sFi_DateDeb.setValeur("20250201");
        f.fWD_updateIntegrity();
        String m = f.fWD_get_sMessageErreur().getString();
        // period reversed, and a voucher not starting on creation must end after the operation
        assertTrue(m.contains("La période de l'opération est incorrecte") && m.contains("si la période du bon d'achat ne commence pas"));
        // Setting bStartSameDay clears every message about validity.
        f.mWD_bStartSameDay.setValeur(true);
        f.fWD_updateIntegrity();
        assertFalse(f.fWD_get_sMessageErreur().getString().contains("validité"));
    }
}
