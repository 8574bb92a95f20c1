/*
 * These tests open the login-selection and table-selection windows through
 * WDAPIFenetre.ouvreFille, then use Robolectric to build the activity that call started and drive
 * it through views found by their tags. jeuDeDonnees empties the open-window state before every
 * test but inserts the shared rows only once. repondre queues the answer to a message box on the
 * main looper, so it must be called before the click that raises the box. The recorded message
 * texts are then checked in the order they appeared.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The two windows, opened as their callers open them (ouvreFille), shown by their activities, used through their views. */
public class WindowsTest extends DbTestBase {
    /**
     * Set by the first test to run, so later tests in the same JVM reuse the rows already inserted
     * and never insert them twice.
     */
    private static boolean donnees;
    private final List<String> messages = new ArrayList<>();

    @Before public void jeuDeDonnees() {
        // Each test starts with no current activity and no window marked open.
        WDCollProcAndroid.activiteEnCours = null;
        WDFenetre.ouvertes.clear();
        if (donnees) return;
        donnees = true;
        // Today as yyyyMMdd; appending 00000000 or 23590000 gives start-of-day and 23:59 times,
        // and the 23:59 one becomes table 3's "Réservée à 23:59" label.
        String jour = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // Carl is archived and is expected to be left out. Alice has a password and Bob has none,
        // which is why clicking Bob's row picks id 2 at once.
        sql("INSERT INTO LOGIN (IDLOGIN, LO_ARCHIVE, LO_CODE, LO_MDP, LO_NOM, LO_PRENOM) VALUES (1, FALSE, 'A', '1234', 'Martin', 'Alice'), (2, FALSE, 'B', '', 'Durand', 'Bob'), (3, TRUE, 'C', '', 'Ancien', 'Carl')");
        sql("INSERT INTO TABLERESTOGRP (IdTableRestoGrp, IDTariff, CODE, WORDING) VALUES (1, 0, 'SALLE', 'Salle')");
        sql("INSERT INTO TABLERESTO (IDTABLERESTO, IdTableRestoGrp, Etat, NbreCouvert, NumTable) VALUES (1, 1, 1, 4, 1), (2, 1, 1, 2, 2), (3, 1, 1, 6, 3)");
        sql("INSERT INTO TICKET (IDTICKET, TI_TYPE, TI_REPRISEDATEHEURE) VALUES (10, 1, '" + jour + "00000000'), (11, 4, '" + jour + "23590000')");
        // Ticket 10 occupies table 2 and ticket 11 is on table 3, leaving only table 1 free to
        // select.
        sql("INSERT INTO TICKETTABLE (IDTABLERESTO, IDTICKET, NbreCouvert) VALUES (2, 10, 2), (3, 11, 6)");
    }

    /** The system's part: starts the activity the window asked for, which shows the window. */
    private static Activity montrer(Class<? extends Activity> c) {
        // The intent comes from the start request ouvreFille left on the application, and setup()
        // carries the activity through create, start and resume.
        return Robolectric.buildActivity(c, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }
    /**
     * Controls carry their name as view tag; null comes back when no view has it.
     */
    private static <T extends View> T vue(Activity a, String nom) { return a.getWindow().getDecorView().findViewWithTag(nom); }
    private static String ligne(LinearLayout zr, int i) { return ((TextView) zr.getChildAt(i)).getText().toString(); }

    /** The user's answer to the next message box, posted before the code waits for it. */
    private void repondre(int bouton) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Stores the text before clicking, so messages grows in the order boxes are answered.
            messages.add(String.valueOf(shadowOf(d).getMessage()));
            d.getButton(bouton).performClick();
        });
    }

    @Test public void loginSelectListsUsersAndARowChoosesOne() {
        GWDPNcRetailMobile p = GWDPNcRetailMobile.getInstance();
        // The chosen login is later read from this window's vWD_giIdLogin.
        p.getFEN_TpvMobile().declarerGlobale(null);
        WDAPIFenetre.ouvreFille(p.mWD_FEN_Login_Select, new WDObjet[] {new WDEntier4(0), new WDBooleen(true)});
        Activity a = montrer(GWDFFEN_Login_Select.WDActiviteFenetre.class);
        LinearLayout zr = vue(a, "ZR_Login");
        assertEquals(2, zr.getChildCount());                       // archived users are left out
        assertEquals("A Martin Alice", ligne(zr, 0));
        assertEquals("B Durand Bob", ligne(zr, 1));
        assertEquals(View.VISIBLE, vue(a, "BTN_Deconnecte").getVisibility());
        zr.getChildAt(1).performClick();                           // no password: chosen at once
        assertEquals(2, p.getFEN_TpvMobile().vWD_giIdLogin.getInt());
        assertTrue(p.mWD_FEN_Login_Select.valeurRenvoyee.getBoolean());
        assertTrue(a.isFinishing());
        assertEquals(8, WDAPIFenetre.fenEtat(new WDChaineU("FEN_Login_Select")).getInt());
    }

    @Test public void tableSelectShowsTablesAndRunsKeypadButtonsAndMenu() {
        GWDPNcRetailMobile p = GWDPNcRetailMobile.getInstance();
        // The same objects are read after the window closes to see what it wrote back.
        WDObjet tables = new WDTableauAssociatif(), couverts = new WDEntier4();
        WDAPIFenetre.ouvreFille(p.mWD_FEN_TpvMobile_TableSelect, new WDObjet[] {tables, new WDChaineU("Création"), couverts, new WDEntier4()});
        Activity a = montrer(GWDFFEN_TpvMobile_TableSelect.WDActiviteFenetre.class);
        LinearLayout zr = vue(a, "ZR_MENU");
        assertEquals(View.GONE, zr.getVisibility());               // opens on the keypad (plan 2)
        EditText saisie = vue(a, "SAI_Quantite");
        // Only tables 1 to 3 exist, so 9 raises the "does not exist" box, and the positive answer
        // queued before the click closes it.
        saisie.setText("9");
        repondre(AlertDialog.BUTTON_POSITIVE);
        vue(a, "BTN_Table").performClick();                        // no table 9
        assertEquals("La table saisie n'existe pas\nVeuillez en saisir une autre", messages.get(0));
        // The keypad value 3 becomes the cover count shown in LIB_Couverts and later written to
        // couverts.
        saisie.setText("3");
        vue(a, "BTN_Couverts").performClick();
        assertEquals("3", ((TextView) vue(a, "LIB_Couverts")).getText().toString());
        vue(a, "BTN_SelectionnerTable").performClick();            // back to the tables (plan 1)
        assertEquals(View.VISIBLE, zr.getVisibility());
        assertEquals("Table 1 (4)", ligne(zr, 0));
        assertTrue(ligne(zr, 1), ligne(zr, 1).matches("(?s)Table 2 \\(2\\).*Occupée.*occupee"));
        assertTrue(ligne(zr, 2), ligne(zr, 2).matches("(?s)Table 3 \\(6\\).*Réservée à 23:59.*reservee"));
        assertNotNull(((TextView) zr.getChildAt(2)).getCompoundDrawables()[0]);   // its placeholder image shows
        // Table 2 carries ticket 10, so its tile cannot be chosen.
        assertFalse(zr.getChildAt(1).isEnabled());
        zr.getChildAt(0).performClick();                           // the free table's tile
        assertEquals("Table 1 (4) selectionne", ligne(zr, 0));
        // Answering no to the cancel question must leave the activity open.
        repondre(AlertDialog.BUTTON_NEGATIVE);
        shadowOf(a).clickMenuItem(android.R.id.home);              // back: "cancel the selection?" no
        assertEquals("Confirmez vous l'annulation de la sélection de tables ?", messages.get(1));
        assertFalse(a.isFinishing());
        shadowOf(a).clickMenuItem(1);                              // Valider
        assertTrue(a.isFinishing());
        // Validating writes back the 3 covers and exactly one selected table, table 1.
        assertEquals(3, couverts.getInt());
        assertEquals(1, ((WDTableauAssociatif) tables).getCles().size());
    }
}
