package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.*;
import org.junit.Test;

/** Value rules of the runtime stand-in, through the app's own classes where they only need values. */
public class CoreValuesTest {
    private static WDObjet s(String v) { return new WDChaineU(v); }

    @Test public void paramMapCreatesEntryOnWriteAndKeepsDefaultForMissingKey() {
        GWDCclaParamTrt t = new GWDCclaParamTrt();
        assertTrue(t.fWD_set_sCommentaire(s("TICKET"), s("TEMP"), s("durée")).getBoolean());
        assertEquals("durée", t.fWD_get_sCommentaire(s("TICKET"), s("TEMP"), s("x")).getString());
        assertEquals("x", t.fWD_get_sCommentaire(s("TICKET"), s("AUTRE"), s("x")).getString());
        // a second write updates the same entry in place
        t.fWD_set_sCommentaire(s("TICKET"), s("TEMP"), s("autre"));
        assertEquals("autre", t.fWD_get_sCommentaire(s("TICKET"), s("TEMP")).getString());
    }

    @Test public void rightsListGrowsToIndexAndCopiesMembers() {
        GWDCcDroitListe l = new GWDCcDroitListe();
        GWDCcDroit d = new GWDCcDroit();
        d.mWD_iIdDroit.setValeur(7);
        l.fWD_addItem(new WDEntier4(3), new WDInstance(d));
        d.mWD_iIdDroit.setValeur(8); // the list holds a copy
        assertEquals(3, l.fWD_getNbLigne().getInt());
        assertTrue(l.fWD_findIDDroit(new WDEntier4(7)).getBoolean());
        assertFalse(l.fWD_findIDDroit(s("8")).getBoolean());
        assertEquals(7, d.getMembres().size());
        assertSame(d.mWD_iIdDroit, new WDInstance(d).get("iIdDroit"));
    }

    @Test public void leftOperandDecidesAdditionAndComparison() {
        assertEquals("Ticket n° 5", s("Ticket n° ").opPlus(new WDEntier4(5)).getString());
        assertEquals("6", new WDEntier4(5).opPlus(1).getString());
        assertEquals("12\t3", new WDEntier4(12).opPlus("\t").opPlus(new WDEntier4(3)).getString());
        assertEquals("0.3", new WDMonetaire(0.1).opPlus(new WDReel(0.2)).getString());
        assertEquals("2.5", new WDEntier4(5).opDiv(2).getString());
        assertTrue(s("10").opInf(s("9")));             // text order
        assertFalse(new WDEntier4(10).opInf(s("9")));  // numeric order
        assertTrue(s(" Éte ").opEgalSouple("ETE"));
        assertTrue(new WDEntier4(2).opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)}));
        assertFalse(new WDEntier4(3).opDans(new WDEntier4(1), true, new WDEntier4(3), false));
        assertEquals("Fin", s("").opPlus(new WDChaineOptionnelle("\r\n").opPlus("Fin")).getString());
        assertEquals("A\r\nFin", s("A").opPlus(new WDChaineOptionnelle("\r\n").opPlus("Fin")).getString());
    }

    @Test public void assignmentConvertsToTheReceiversType() {
        WDObjet i = new WDEntier4();
        i.setValeur("12,7 kg");
        assertEquals(12, i.getInt());
        WDObjet d = new WDDate();
        d.setValeur(new WDDateHeure("2024013123150000"));
        assertEquals("20240131", d.getString());
        d.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier4(1));
        assertEquals("20240201", d.getString());
        WDObjet dh = new WDDateHeure();
        dh.setValeur(new WDDate("20241231").opPlus(new WDHeure("2330")));
        dh.opIncProp(EWDPropriete.PROP_HEURE, new WDHeure("0200").getProp(EWDPropriete.PROP_HEURE));
        assertEquals("2025010101300000", dh.getString());
        assertEquals(50_000L, new WDDuree("0000005000").getLong());
        d.setValeur(WDObjet.NULL);
        assertTrue(d.isNull());
        assertEquals("", d.getString());
    }

    @Test public void unallocatedSentinelIsNeverWritten() {
        try {
            WDVarNonAllouee.ref.setValeur(1);
            fail();
        } catch (WDException e) {
            assertEquals(e.getMessage(), WDAPIVM.exceptionInfo().getString());
        }
        assertTrue(WDVarNonAllouee.ref.isNull());
    }
}
