package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.h2.tools.Server;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start from the launcher activity: licence check (no certificate: evaluation mode), Application_Init
 * against an H2 server on this machine, users' list, password through FEN_Saisie, table selection writing
 * the covers to the project's ticket. StartExample runs the same user and prints the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Server h2;
    private final List<String> ecran = new ArrayList<>();

    @BeforeClass public static void demarrer() throws Exception { h2 = base(); }
    @AfterClass public static void arreter() { h2.stop(); }

    @Before @After public void etatInitial() {   // after too: the chosen user would stay with the next test class
        WDFenetre.ouvertes.clear();
        WDCollProcAndroid.activiteEnCours = null;
        WDCollProcAndroid.contexteApplication = RuntimeEnvironment.getApplication();
        GWDPNcRetailMobile.getInstance();
        GWDPNcRetailMobile.vWD_gbModeEvaluation.setValeur(false);                            // state of an earlier run
        GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin.setValeur(0);
        parametres(h2.getPort(), 1);   // no cash register on this path
    }

    /** The database server on a free local port, with the app's schema and the seed data. */
    public static Server base() throws Exception {
        Server s = Server.createTcpServer("-tcpPort", "0", "-ifNotExists", "-baseDir", Files.createTempDirectory("h2start").toString()).start();
        try (Connection c = DriverManager.getConnection("jdbc:h2:tcp://127.0.0.1:" + s.getPort() + "/ncretail;MODE=MSSQLServer", "NcRetail", "test");
             Statement st = c.createStatement()) {
            st.execute("RUNSCRIPT FROM 'src/main/assets/analyse_ncretailmobile.sql'");
            st.execute("RUNSCRIPT FROM 'src/test/resources/seed.sql'");
        }
        return s;
    }

    /** The settings the device holds: database server and cash register. */
    public static void parametres(int portBase, int portCaisse) {
        String[][] p = {{"PARAM_HF_SERVEUR", "127.0.0.1"}, {"PARAM_HF_PORT", "" + portBase}, {"PARAM_HF_BDD", "ncretail"},
                {"PARAM_HF_UTILISATEUR", "NcRetail"}, {"PARAM_HF_MOTDEPASSE", "test"},
                {"PARAM_ADRESSE_CAISSE", "127.0.0.1"}, {"PARAM_PORT_CAISSE", "" + portCaisse}};
        for (String[] kv : p) GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(new WDChaineU(kv[0]), new WDChaineU(kv[1]));
    }

    /**
     * Launches the launcher activity and plays the user: closes the licence window, answers each message,
     * picks the user's row, types the password (going back if it is refused), picks the first table with
     * 3 covers and validates. Each screen, when its text changes, and each message go to sortie.
     */
    public static Activity lancer(int ligne, String motDePasse, Consumer<String> sortie) {
        Handler h = new Handler(Looper.getMainLooper());
        Map<String, Integer> etapes = new HashMap<>();
        Map<WDFenetre, String> vus = new HashMap<>();
        Set<WDFenetre> enCours = new HashSet<>();
        boolean[] fini = {false};
        int[] tours = {0};
        Runnable[] r = new Runnable[1];
        Supplier<WDFenetre> voir = () -> {   // the top window; its screen is printed when it changes
            WDFenetre f = WDFenetre.ouvertes.isEmpty() ? null : WDFenetre.ouvertes.get(WDFenetre.ouvertes.size() - 1);
            if (f == null || f.activite == null) return null;
            String e = ecran(f);
            if (!e.equals(vus.put(f, e))) sortie.accept(e);
            return f;
        };
        r[0] = () -> {
            if (fini[0]) return;
            h.postDelayed(r[0], 50);    // first: a nested wait inside the action below still gets the next turn
            if (++tours[0] > 2000) throw new AssertionError("l'utilisateur ne sait plus quoi faire");
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null) { montrer(i); return; }
            WDFenetre f = voir.get();
            if (f != null) {
                int n = etapes.getOrDefault(f.nom, 0);
                if (enCours.add(f)) {   // not while its previous action still runs (a nested wait)
                    try {
                        if (agir(f.activite, f.nom + n, ligne, motDePasse, sortie)) { etapes.put(f.nom, n + 1); return; }
                    } finally { enCours.remove(f); }
                }
            }
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d != null && d.isShowing()) {
                sortie.accept("  [message] " + texte(shadowOf(d).getMessage()) + "\n  > " + d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
                d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        };
        h.post(r[0]);
        try {
            return Robolectric.buildActivity(GWDFFEN_TpvMobile.WDActiviteFenetre.class).setup().get();
        } finally {
            fini[0] = true;
            voir.get();
        }
    }

    private static void montrer(Intent i) {
        try {
            Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }

    /** The user's step n on a window; false when there is none. */
    private static boolean agir(Activity a, String etape, int ligne, String motDePasse, Consumer<String> sortie) {
        switch (etape) {
            case "FEN_LicenseControl0": return clic(a, "BTN_Fermer", sortie);
            case "FEN_Login_Select0": sortie.accept("  > ligne " + (ligne + 1)); return vue(a, "ZR_Login", ViewGroup.class).getChildAt(ligne).performClick();
            case "FEN_Login_Select1": sortie.accept("  > retour"); return shadowOf(a).clickMenuItem(android.R.id.home);
            case "FEN_Saisie0": return saisir(a, "SAI_Saisie", motDePasse, sortie) && clic(a, "BTN_Valider", sortie);
            case "FEN_TpvMobile_TableSelect0": return saisir(a, "SAI_Quantite", "3", sortie) && clic(a, "BTN_Couverts", sortie);
            case "FEN_TpvMobile_TableSelect1": return clic(a, "BTN_SelectionnerTable", sortie);
            case "FEN_TpvMobile_TableSelect2": sortie.accept("  > table 1"); return vue(a, "ZR_MENU", ViewGroup.class).getChildAt(0).performClick();
            case "FEN_TpvMobile_TableSelect3": sortie.accept("  > menu Valider"); return shadowOf(a).clickMenuItem(1);
            default: return false;
        }
    }
    private static <T> T vue(Activity a, String nom, Class<T> c) { return c.cast(a.getWindow().getDecorView().findViewWithTag(nom)); }
    private static boolean clic(Activity a, String nom, Consumer<String> sortie) {
        Button b = vue(a, nom, Button.class);
        sortie.accept("  > (" + b.getText() + ")");
        return b.performClick() || true;
    }
    private static boolean saisir(Activity a, String nom, String texte, Consumer<String> sortie) {
        sortie.accept("  > " + nom + " := " + texte);
        vue(a, nom, EditText.class).setText(texte);
        return true;
    }

    /** What a window shows: its title, its visible views' texts (entries in [], buttons in ()), its menu. */
    private static String ecran(WDFenetre f) {
        StringBuilder s = new StringBuilder("== " + f.activite.getTitle() + " (" + f.nom + ")");
        textes(f.activite.findViewById(android.R.id.content), s);
        if (f.menu != null) for (WDOptionMenu o : f.menu.options) if (o.visible) s.append("\n  {menu ").append(o.libelle).append('}');
        return s.toString();
    }
    private static void textes(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textes(((ViewGroup) v).getChildAt(i), s);
        else if (v instanceof EditText) s.append("\n  [").append(((EditText) v).getText()).append("] ").append(((EditText) v).getHint());
        else if (v instanceof Button) s.append("\n  (").append(((Button) v).getText()).append(')');
        else if (v instanceof TextView && ((TextView) v).length() > 0) s.append("\n  ").append(texte(((TextView) v).getText()));
    }
    private static String texte(CharSequence t) { return t.toString().trim().replaceAll("\r?\n", "\n  "); }

    @Test public void startToTableSelection() {
        lancer(0, "1234", ecran::add);
        GWDPNcRetailMobile p = GWDPNcRetailMobile.getInstance();
        assertTrue(ecran.toString(), GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean());
        assertTrue(ecran.toString(), ecran.stream().anyMatch(e -> e.contains("(FEN_Saisie)")));
        assertEquals(1, p.getFEN_TpvMobile().vWD_giIdLogin.getInt());
        assertEquals("Alice", GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Prenom.getString());
        assertEquals(3, GWDPNcRetailMobile.vWD_oTicket.checkType(GWDCclaTicket.class).mWD_iNbrCouvert.getInt());
    }

    @Test public void refusedPasswordLeavesNoUser() {
        Activity a = lancer(1, "9999", ecran::add);
        assertTrue(ecran.toString(), ecran.stream().anyMatch(e -> e.contains("Mot de passe incorrect.")));
        assertEquals(0, GWDPNcRetailMobile.getInstance().getFEN_TpvMobile().vWD_giIdLogin.getInt());
        assertFalse(ecran.toString(), ecran.stream().anyMatch(e -> e.contains("(FEN_TpvMobile_TableSelect)")));
        assertTrue(a.isFinishing());
    }
}
