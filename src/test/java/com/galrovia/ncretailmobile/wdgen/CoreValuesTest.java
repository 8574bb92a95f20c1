/*
 * Checks how the settings map and the rights list handle values, using the app's own classes
 * without a database.
 */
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
    private static WDObjet chaine(String v) { return new WDChaineU(v); }

    @Test public void paramMapCreatesEntryOnWriteAndKeepsDefaultForMissingKey() {
        GWDCclaParamTrt t = new GWDCclaParamTrt();
        // The first write of section TICKET, key TEMP creates the entry, and reading it returns
        // the stored text instead of the default x.
        assertTrue(t.fWD_set_sCommentaire(chaine("TICKET"), chaine("TEMP"), chaine("durée")).getBoolean());
        assertEquals("durée", t.fWD_get_sCommentaire(chaine("TICKET"), chaine("TEMP"), chaine("x")).getString());
        // A key that was never written returns the default passed as the last argument.
        assertEquals("x", t.fWD_get_sCommentaire(chaine("TICKET"), chaine("AUTRE"), chaine("x")).getString());
        // a second write updates the same entry in place
        t.fWD_set_sCommentaire(chaine("TICKET"), chaine("TEMP"), chaine("autre"));
        // The three-argument read finds the updated text with no default given.
        assertEquals("autre", t.fWD_get_sCommentaire(chaine("TICKET"), chaine("TEMP")).getString());
    }

    @Test public void rightsListGrowsToIndexAndCopiesMembers() {
        GWDCcDroitListe l = new GWDCcDroitListe();
        GWDCcDroit d = new GWDCcDroit();
        d.mWD_iIdDroit.setValeur(7);
        // Adding at index 3 to an empty list grows it to three lines.
        l.fWD_addItem(new WDEntier4(3), new WDInstance(d));
        d.mWD_iIdDroit.setValeur(8); // the list holds a copy
        assertEquals(3, l.fWD_getNbLigne().getInt());
        assertTrue(l.fWD_findIDDroit(new WDEntier4(7)).getBoolean());
        // Searching for 8, passed as a string, fails because the stored line keeps id 7.
        assertFalse(l.fWD_findIDDroit(chaine("8")).getBoolean());
        assertEquals(7, d.getMembres().size());
        // Reading a member by its name without the mWD_ prefix returns the same object as the
        // field.
        assertSame(d.mWD_iIdDroit, new WDInstance(d).get("iIdDroit"));
    }

}
