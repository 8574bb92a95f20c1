/*
 * Drives the started program's procedures and classes against the test database reached through
 * the base class's sql and param helpers, covering start-up, connection settings, parameters,
 * users and rights, typed input, list loaders, printer choice, demo mode and licence certificates.
 * Program code that opens windows or shows message boxes is answered by utilisateur, a tick posted
 * on the main looper that starts each requested activity, answers the latest dialog and runs the
 * queued gestures. A test queues its gestures with geste and starts utilisateur before the call
 * that needs them. Every answered message's text lands in messages, which vu searches. propre
 * resets windows, parameters and the error handler before each test.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.*;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Start-up, settings, users and rights, input and lists, printer choice and licence jobs on the started program. */
public class StartupSettingsJobsTest extends DbTestBase {
    /**
     * Text of each message box the simulated user answered, in the order shown; messages persist
     * across repeated calls within one test, so later checks see earlier texts too.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * Pending gestures as pairs of window name and action; only the head may run, and only once
     * that window is open, so the order of geste calls is the order of use.
     */
    private final Deque<Object[]> gestes = new ArrayDeque<>();

    /**
     * Runs before each test so that no window, current activity, saved PARAM row or error
     * procedure from an earlier test is seen by the next one.
     */
    @Before public void propre() {
        WDCollProcAndroid.activiteEnCours = null;
        WDFenetre.ouvertes.clear();
        sql("DELETE FROM PARAM");
        // Replaces whatever error procedure was installed for all files ("*"), such as the
        // reconnection procedure set in lostConnectionAsksAndReconnects.
        WDAPIHF.hSurErreur(chaine("*"), 1024, chaine(""));
    }

    private static GWDPNcRetailMobile projet() { return GWDPNcRetailMobile.getInstance(); }
    private static WDChaineU chaine(String x) { return new WDChaineU(x); }
    private static WDEntier4 entier(int x) { return new WDEntier4(x); }
    /**
     * The program's security object seen as its licence-control class; the licence tests read and
     * set its options and post number through this.
     */
    private static GWDCclaLicenseControl licence() { return projet().vWD_goSecurite.checkType(GWDCclaLicenseControl.class); }

    /** The system starts the activity a window asked for. */
    private static Activity montrer(Intent i) {
        // Robolectric records a started activity without creating it, so the class named in the
        // intent is built with that intent and taken through setup before being returned.
        try {
            @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }
    private void geste(String fenetre, Runnable r) { gestes.add(new Object[] {fenetre, r}); }

    /** The user, on the main looper: shows asked-for windows, answers message boxes (buttons in order, then 1), makes the gestures. */
    private void utilisateur(int... boutons) {
        Handler h = new Handler(Looper.getMainLooper());
        // Index of the next entry of boutons to use; it advances once per answered message box
        // while entries remain.
        int[] n = {0};
        Runnable[] r = {null};
        r[0] = () -> {
            h.postDelayed(r[0], 50);                                   // first: the action may wait for the next one
            // At most one action per tick, in priority order: a requested activity, then a showing
            // message box, then the head gesture.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (i != null) montrer(i);
            else if (d != null && d.isShowing()) {
                messages.add(String.valueOf(shadowOf(d).getMessage()));
                // A 2 in boutons picks the negative button and anything else the positive; once
                // the list is used up every box gets the positive one. With utilisateur(1, 1, 2)
                // the first two boxes get positive and the third negative.
                d.getButton(n[0] < boutons.length && boutons[n[0]++] == 2 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
            } else if (!gestes.isEmpty() && WDFenetre.trouver((String) gestes.peek()[0]) != null) ((Runnable) gestes.poll()[1]).run();
        };
        // Only posted: the first tick runs when the main looper next processes its queue, not
        // during this call.
        h.post(r[0]);
    }
    /**
     * Queues a tap on the login list's action-bar left button, the gesture init relies on to leave
     * the user list without choosing anyone.
     */
    private void quitterLogin() { geste("FEN_Login_Select", () -> projet().mWD_FEN_Login_Select.mWD_ACTB_ActionBar.clicSurBoutonGauche()); }
    /**
     * Substring match over every recorded message, so the same text seen earlier in the test also
     * counts.
     */
    private boolean vu(String texte) { return messages.stream().anyMatch(m -> m.contains(texte)); }

    // ---- S: start-up, connection, settings ----

    /** Application_Init as FEN_TpvMobile runs it (its window open, past the licence check), answered through CB_Application_Init. */
    private void init() {
        // The main window is built by hand (fields, object, globals) and put in the open-windows
        // list instead of being started, so Application_Init finds it open.
        GWDFFEN_TpvMobile f = projet().getFEN_TpvMobile();
        f.creerChamps();
        f.initialiserObjet();
        f.declarerGlobale(null);
        WDFenetre.ouvertes.add(projet().getFEN_TpvMobile());
        // Queued before the call because the gesture is consumed while Application_Init is still
        // running.
        quitterLogin();
        GWDCPPrcd_NcRetailMobile.fWD_application_Init();
    }

    /**
     * One user tick serves all three init calls; messages accumulate, so each vu check looks for a
     * text not shown earlier in the test.
     */
    @Test public void stopDateWarnsThenExpiresAndALostBaseStops() {
        utilisateur();
        // Cleared first so the later assertFalse shows that a date ten days away does not by
        // itself switch evaluation mode on.
        projet().vWD_gbModeEvaluation.setValeur(false);
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        // The stop date is written in yyyyMMdd form ten days ahead, which yields the "10 jours"
        // warning.
        param("GENERAL", "DATE_STOP", LocalDate.now().plusDays(10).format(f));
        param("SOCIETE", "RaisonSoc", "Galrovia");
        init();
        assertTrue(messages.toString(), vu("Il vous reste 10 jours"));
        assertEquals("Galrovia", projet().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyName.getString());
        assertTrue(licence().mWD_tOption.get(3).getBoolean());
        assertFalse(projet().vWD_gbModeEvaluation.getBoolean());
        assertTrue(projet().vWD_gbNF525.getBoolean());                      // NF525 absent: on
        // A stop date of today counts as expired and turns evaluation mode on.
        param("GENERAL", "DATE_STOP", LocalDate.now().format(f));
        init();
        assertTrue(vu("Votre période de fonctionnement a expiré."));
        assertTrue(projet().vWD_gbModeEvaluation.getBoolean());
        // The saved port now points to port 1, so the third init cannot reach the database.
        GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(chaine("PARAM_HF_PORT"), chaine("1"));
        init();
        assertTrue(vu("Connexion impossible à la base de données."));
    }

    /**
     * The device settings read here are those written for the test server before each test; a
     * missing key returns the given default.
     */
    @Test public void connectionFromTheDeviceSettings() {
        assertTrue(GWDCPPrcd_Connexion.fWD_connexionHFEstConfiguree().getBoolean());
        assertEquals("127.0.0.1", GWDCPPrcd_Connexion.fWD_chargeParametreConnexion(chaine("PARAM_HF_SERVEUR"), chaine("x")).getString());
        assertEquals("défaut", GWDCPPrcd_Connexion.fWD_chargeParametreConnexion(chaine("PARAM_ABSENT"), chaine("défaut")).getString());
        assertTrue(GWDCPPrcd_Connexion.fWD_baseHFConnecte().getBoolean());
        assertEquals("", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(chaine("X"), chaine("Y"), chaine("")).getString());   // files open
        // A wrong saved password is enough for the connection check to report no connection.
        GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(chaine("PARAM_HF_MOTDEPASSE"), chaine("faux"));
        assertFalse(GWDCPPrcd_Connexion.fWD_baseHFConnecte().getBoolean());
    }

    @Test public void lostConnectionAsksAndReconnects() throws Exception {
        // The handler name matches the procedure that lostConnection relies on to ask the user and
        // reconnect.
        WDAPIHF.hSurErreur(chaine("*"), 1024, chaine("Prcd_Connexion.BaseHFReconnexion"));   // as Application_Init installs it
        // Written before the sessions are cut so the read below must reconnect to find it.
        param("CAISSE", "A", "1");
        // A separate admin connection aborts every session but its own, cutting the program's
        // database link.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection("jdbc:h2:tcp://127.0.0.1:" + serveur.getPort() + "/ncretail", "sa", "");
             java.sql.Statement st = c.createStatement()) {
            st.executeQuery("SELECT ABORT_SESSION(SESSION_ID) FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID <> SESSION_ID()");
        }
        // The first message box, the lost-connection question, gets the positive button so the
        // handler retries.
        utilisateur(1);
        // The read hits the cut connection, goes through the error procedure, reconnects and still
        // returns the stored value.
        assertEquals("1", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(chaine("CAISSE"), chaine("A"), chaine("")).getString());
        assertTrue(messages.toString(), vu("La connexion au serveur de base de données est perdue."));
        assertEquals("Reconnexion effectuée avec succès.", ShadowToast.getTextOfLatestToast());
    }

    @Test public void failedRetryAsksAgainThenGivesUp() {
        // With the port set to 1 every reconnection attempt fails.
        GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(chaine("PARAM_HF_PORT"), chaine("1"));
        // Positive, positive, then negative: the user retries twice and gives up on the third box,
        // which ends the call with the checked code and three recorded messages.
        utilisateur(1, 1, 2);
        assertEquals(-2147483644L, GWDCPPrcd_Connexion.fWD_baseHFReconnexion().getLong());
        assertEquals(3, messages.size());
        assertEquals("Échec de reconnexion.", messages.get(1));
    }

    @Test public void paramsRecordAndCache() {
        // Section "tpv", key "Cle " with a trailing space, value " v1 " with spaces and comment
        // "note".
        assertTrue(GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(chaine("tpv"), chaine("Cle "), chaine(" v1 "), chaine("note")).getBoolean());
        // Section and key are matched regardless of case and surrounding spaces, and the stored
        // value comes back trimmed.
        assertEquals("v1", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(chaine("TPV"), chaine("CLE"), chaine("")).getString());
        // The extra true argument returns the comment instead of the value.
        assertEquals("note", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(chaine("tpv"), chaine("cle"), chaine(""), new WDBooleen(true)).getString());
        param("TPV", "CLE", "v2");                                      // an update clears the comment
        // The default "x" is not returned because the parameter exists; its comment is now empty.
        assertEquals("", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(chaine("tpv"), chaine("cle"), chaine("x"), new WDBooleen(true)).getString());
        // A record found by section and key gives the id used by the id lookup and the deletes;
        // after deletion the id lookup fails.
        GWDCclaParam r = new GWDCclaParam();
        assertTrue(r.fWD_find(chaine("TPV"), chaine("CLE")).getBoolean());
        int id = r.mWD_iIdParam.getInt();
        assertTrue(new GWDCclaParam().fWD_find2(entier(id)).getBoolean());
        assertTrue(r.fWD_deleteIntegrity().getBoolean());
        assertTrue(r.fWD_deleteFile().getBoolean());
        assertFalse(new GWDCclaParam().fWD_find2(entier(id)).getBoolean());
        GWDCclaParam v = new GWDCclaParam();
        // An empty record fails the update check and lists one line per missing field, each ending
        // with CRLF.
        assertFalse(v.fWD_updateIntegrity().getBoolean());
        assertEquals("La section du paramètre doit être renseignée\r\nLa clé du paramètre doit être renseignée\r\n", v.fWD_get_sMessErr().getString());
        // GWDCclaParamTrt keeps values and comments in memory per section and key; the stored
        // value is trimmed on the way in.
        GWDCclaParamTrt t = new GWDCclaParamTrt();
        t.fWD_set_sValeur(chaine("A"), chaine("B"), chaine(" 12 "));
        t.fWD_set_sCommentaire(chaine("A"), chaine("B"), chaine("c"));
        assertEquals("12", t.fWD_get_sValeur(chaine("A"), chaine("B"), chaine("d")).getString());
        assertEquals("c", t.fWD_get_sCommentaire(chaine("A"), chaine("B")).getString());
        assertEquals("d", t.fWD_get_sValeur(chaine("AB"), chaine(""), chaine("d")).getString());   // "A\tB" is not "AB\t"
        // The section used in SQL is upper-cased and its quote doubled, so l'x becomes 'L''X'.
        t.mWD_sRqSection.setValeur("l'x");
        assertTrue(t.fWD_get_sRqParamTexte().getString().contains("PARAM.PA_SECTION='L''X'"));
    }

    @Test public void foldersIniAndTheOtherConnection() {
        GWDCclaApplicationParam a = new GWDCclaApplicationParam();     // as the start makes goNcRetail
        // Filling the object creates its temporary folder on disk.
        assertTrue(a.fWD_updateObject().getBoolean());
        assertTrue(new File(a.mWD_sRepTmp.getString()).isDirectory());
        // Without a saved record this counts as a first launch.
        assertTrue(a.fWD_premier_Lancement(new WDBooleen(false)).getBoolean());
        // A working folder under the executable folder is saved so the reload below can be
        // compared against it.
        a.mWD_sRepTravail.setValeur(a.mWD_sExeRep.getString() + "/Travail");
        assertTrue(a.fWD_updateFile().getBoolean());
        GWDCclaApplicationParam b = new GWDCclaApplicationParam();
        assertTrue(b.fWD_find().getBoolean());                          // no old EcceTPV INI: reload only
        assertEquals(a.mWD_sRepTravail.getString(), b.mWD_sRepTravail.getString());
        // Once saved, a plain launch is no longer first; asked with true it still is, per the
        // comment below.
        assertFalse(b.fWD_premier_Lancement(new WDBooleen(false)).getBoolean());
        assertTrue(b.fWD_premier_Lancement(new WDBooleen(true)).getBoolean());   // no server name
        // The other connection record points at the test server as the admin user; after saving
        // and reloading, its port survives and it can connect, while port 1 fails with an
        // "Ouverture impossible" message.
        GWDCclaNcRetailMobile n = new GWDCclaNcRetailMobile();
        n.mWD_sCnxServeur.setValeur("127.0.0.1");
        n.mWD_iCnxPort.setValeur(serveur.getPort());
        n.mWD_sCnxBDD.setValeur("ncretail");
        n.mWD_sCnxLogin.setValeur("sa");
        assertTrue(n.fWD_updateFile().getBoolean());
        GWDCclaNcRetailMobile m = new GWDCclaNcRetailMobile();
        assertTrue(m.fWD_find().getBoolean());
        assertEquals(serveur.getPort(), m.mWD_iCnxPort.getInt());
        assertTrue(m.fWD_get_sMessErr().getString(), m.fWD_ncRetail_ConnectBDD_Serveur().getBoolean());
        m.mWD_iCnxPort.setValeur(1);
        assertFalse(m.fWD_ncRetail_ConnectBDD_Serveur().getBoolean());
        assertTrue(m.fWD_get_sMessErr().getString().startsWith("Ouverture impossible de la connexion"));
    }

    @Test public void companyIdentityFromSocieteParams() {
        param("SOCIETE", "RegimeTva", "FR12");
        param("SOCIETE", "Pays", "BELGIQUE");
        // The program's global company record, filled from the SOCIETE parameters.
        GWDCclaCompanyInformation c = projet().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class);
        assertTrue(c.fWD_updateObject().getBoolean());
        assertEquals("FR12", c.mWD_sCompanyTaxNum.getString());
        // Without PaysType the country stays FRANCE even though Pays says BELGIQUE.
        assertEquals("FRANCE", c.mWD_sCompanyCountry.getString());       // PaysType absent = 1
        // With PaysType 2 the Pays parameter is used as the country.
        param("SOCIETE", "PaysType", "2");
        c.fWD_updateObject();
        assertEquals("BELGIQUE", c.mWD_sCompanyCountry.getString());
    }

    // ---- U: users and rights ----

    private static int module(String code) {
        GWDCcModule m = new GWDCcModule();
        m.mWD_sMo_Code.setValeur(code);
        assertTrue(m.fWD_updateFile().getBoolean());
        return m.mWD_iIdModule.getInt();
    }

    @Test public void rightOfTheChosenUserOnAModule() {
        // An Administrateurs group and a Manager group; U1 is in the first, U2 and U3 in the
        // second, and U3 is dissociated from its group.
        int mod = module("VENTE"), adm = sql("INSERT INTO LOGINGRP(LG_NOM) VALUES('Administrateurs')"), mgr = sql("INSERT INTO LOGINGRP(LG_NOM) VALUES('Manager')");
        int u1 = sql("INSERT INTO LOGIN(IDLOGINGRP, LO_CODE, LO_DISSOCIE) VALUES(" + adm + ", 'U1', FALSE)");
        int u2 = sql("INSERT INTO LOGIN(IDLOGINGRP, LO_CODE, LO_DISSOCIE) VALUES(" + mgr + ", 'U2', FALSE)");
        int u3 = sql("INSERT INTO LOGIN(IDLOGINGRP, LO_CODE, LO_DISSOCIE) VALUES(" + mgr + ", 'U3', TRUE)");
        // Manager gets right 4 on the module at group level (login 0) and U3 gets right 2 of its
        // own (group 0).
        sql("INSERT INTO DROIT(IDLOGINGRP, IDLOGIN, IDMODULE, DR_VALDROIT) VALUES(" + mgr + ", 0, " + mod + ", 4), (0, " + u3 + ", " + mod + ", 2)");
        // Expected rights: the administrator gets 8, U2 inherits its group's 4 and the dissociated
        // U3 gets its own 2.
        int[][] attendu = {{u1, 8}, {u2, 4}, {u3, 2}};
        for (int[] a : attendu) {
            // The right is computed for whichever user is loaded in the global goLoginSelect, so
            // each user is found into it before asking.
            assertTrue(projet().vWD_goLoginSelect.checkType(GWDCclaLogin.class).fWD_find(entier(a[0])).getBoolean());
            assertEquals(a[1], GWDCPPrcd_NcRetailMobile.fWD_option_DonneDroit(chaine("VENTE")).getInt());
        }
        // A module code with no module gives right 1.
        assertEquals(1, GWDCPPrcd_NcRetailMobile.fWD_option_DonneDroit(chaine("INCONNU")).getInt());
    }

    @Test public void userSavedWithOwnRightsFoundAndDeleted() {
        int mod = module("STOCK"), grp = sql("INSERT INTO LOGINGRP(LG_NOM) VALUES('Vendeurs')");
        GWDCclaLogin l = new GWDCclaLogin();
        l.mWD_sLo_Code.setValeur("Z");
        l.mWD_sLo_Nom.setValeur("Zoé");
        l.mWD_iIdLoginGrp.setValeur(grp);
        // Dissociated, so the user keeps its own rights list, saved with it: one right of value 3
        // at position 1.
        l.mWD_bLo_Dissocie.setValeur(true);
        GWDCcDroit d = new GWDCcDroit();
        d.mWD_iIdModule.setValeur(mod);
        d.mWD_iDr_ValDroit.setValeur(3);
        l.mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_addItem(entier(1), new WDInstance(d));
        assertTrue(l.fWD_get_MessageErreur().getString(), l.fWD_updateIntegrity().getBoolean());
        assertTrue(l.fWD_get_MessageErreur().getString(), l.fWD_updateFile().getBoolean());
        GWDCclaLogin u = new GWDCclaLogin();
        assertTrue(u.fWD_find(l.mWD_iIdLogin).getBoolean());
        assertFalse(u.mWD_bAdmin.getBoolean());
        // The reloaded right carries the new user's id, set when the user was saved.
        GWDCcDroit lu = u.mWD_oListeDroit.checkType(GWDCcDroitListe.class).mWD_tListeDroit.get(1).checkType(GWDCcDroit.class);
        assertEquals(3, lu.mWD_iDr_ValDroit.getInt());
        assertEquals(l.mWD_iIdLogin.getInt(), lu.mWD_iIdLogin.getInt());
        assertTrue(u.fWD_get_Xml().getString().contains("<CODE>Z</CODE>"));
        assertTrue(u.fWD_deleteIntegrity().getBoolean());
        assertTrue(u.fWD_deleteFile().getBoolean());
        // Deleting the user also deletes its rights: none remain for the module.
        assertEquals(0, sql("SELECT COUNT(*) FROM DROIT WHERE IDMODULE=" + mod));
        assertFalse(new GWDCclaLogin().fWD_find(l.mWD_iIdLogin).getBoolean());
    }

    @Test public void refusals() {
        // A login with code DUP already exists, so the new user's code is refused.
        sql("INSERT INTO LOGIN(IDLOGINGRP, LO_CODE) VALUES(1, 'DUP')");
        GWDCclaLogin l = new GWDCclaLogin();
        l.mWD_sLo_Code.setValeur("DUP");
        l.mWD_oListeDroit.checkType(GWDCcDroitListe.class).fWD_addItem(entier(1), new WDInstance(new GWDCcDroit()));
        assertFalse(l.fWD_updateIntegrity().getBoolean());
        assertEquals("Le code existe déjà pour un autre utilisateur.\r\nLe groupe doit être renseigné.\r\nDroit. Ligne 1\r\nLe module du droit n'existe pas\r\n\r\n",
                l.fWD_get_MessageErreur().getString());
        // A login named Administrateur with a ticket pointing at it cannot be deleted; the message
        // names the code and the tickets.
        l.mWD_sLo_Code.setValeur("Administrateur");
        l.mWD_iIdLogin.setValeur(sql("INSERT INTO LOGIN(IDLOGINGRP, LO_CODE) VALUES(1, 'T')"));
        sql("INSERT INTO TICKET(IDLOGIN) VALUES(" + l.mWD_iIdLogin.getInt() + ")");
        assertFalse(l.fWD_deleteIntegrity().getBoolean());
        assertTrue(l.fWD_get_MessageErreur().getString().contains("'Administrateur'.\r\nSuppression impossible. Des tickets"));
        GWDCcDroit d = new GWDCcDroit();
        // Deleting an id that does not exist fails and names the id in the message.
        assertFalse(d.fWD_deleteFile(entier(999)).getBoolean());
        assertEquals("Le droit d’accès 999 n'existe pas", d.fWD_getMessErr().getString());
        GWDCcModule m = new GWDCcModule();
        assertFalse(m.fWD_deleteFile(entier(999)).getBoolean());
        assertEquals("Le module 999 n'existe pas", m.fWD_getMessErr().getString());
        // A module created here is found by id, shows its code and deletes.
        assertTrue(m.fWD_find(entier(module("M"))).getBoolean());
        assertEquals("M", m.mWD_sMo_Code.getString());
        assertTrue(m.fWD_deleteFile().getBoolean());
    }

    // ---- H: input, keyboard, colours, chrome, lists ----

    private void saisir(String texte) {
        geste("FEN_Saisie", () -> {
            projet().mWD_FEN_Saisie.mWD_SAI_Saisie.setValeur(texte);
            projet().mWD_FEN_Saisie.mWD_BTN_Valider.clicSurBoutonGauche();
        });
    }

    @Test public void typedInputIsCheckedThenGiven() {
        // Three tries in order: empty, seven characters, then four; the first two are refused with
        // a message and leave the window open for the next gesture.
        saisir("");
        saisir("1234567");
        saisir("1234");
        utilisateur();
        // Maximum length 6 is passed here, so "1234567" is refused and "1234" is kept in gsSaisie.
        assertTrue(GWDCPPrcd_UI.fWD_saisiePerso(chaine("Code :"), chaine(""), entier(6), new WDBooleen(true)).getBoolean());
        assertEquals("1234", GWDCPPrcd_UI.vWD_gsSaisie.getString());
        assertEquals(List.of("La saisie est obligatoire.", "La saisie ne doit pas dépasser 6 caractères."), messages);
        // A tap on the action bar's left button leaves the input window without a value, and the
        // call returns false.
        geste("FEN_Saisie", () -> projet().mWD_FEN_Saisie.mWD_ACTB_ActionBar.clicSurBoutonGauche());
        assertFalse(GWDCPPrcd_UI.fWD_saisiePerso(chaine("Code :"), chaine("x")).getBoolean());
    }

    /**
     * Opens the login list as a child window with arguments 0 and false, then starts the activity
     * it requested.
     */
    private Activity ouvrirLogin() {
        WDAPIFenetre.ouvreFille(projet().mWD_FEN_Login_Select, new WDObjet[] {entier(0), new WDBooleen(false)});
        return montrer(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test public void keyboardHiddenAfterTheDelay() {
        // The input window opens with a maximum of 4 characters and its activity is started by
        // hand.
        WDAPIFenetre.ouvreFille(projet().mWD_FEN_Saisie, new WDObjet[] {chaine("Code"), chaine(""), entier(4), new WDBooleen(false)});
        Activity a = montrer(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Asks for the keyboard on SAI_Saisie after a delay; hiding it right away shows that the
        // later visible state comes from the delayed request.
        GWDCPPrcd_UI.fWD_clavierVisibleDelais(new WDBooleen(true), chaine("SAI_Saisie"));
        imm.hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(projet().mWD_FEN_Saisie.mWD_SAI_Saisie.vue.isFocused());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The delayed hide takes effect only once the looper is advanced by another second.
        GWDCPPrcd_UI.fWD_clavierVisibleDelais(new WDBooleen(false), chaine(""));
        assertTrue(shadowOf(imm).isSoftInputVisible());                 // not yet
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test public void tillColoursFlag() {
        assertFalse(GWDCPPrcd_UI.fWD_couleursCaisseActivees().getBoolean());
        GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(chaine("PARAM_UI_COUL"), chaine("1"));
        assertTrue(GWDCPPrcd_UI.fWD_couleursCaisseActivees().getBoolean());
    }

    @Test public void windowChrome() {
        Activity a = ouvrirLogin();                                    // its init calls JAVA_UI_FEN(true, false)
        View v = a.getWindow().getDecorView();
        // Only the light status-bar flag is set after the window's init.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, v.getSystemUiVisibility());
        // Hiding the status bar and showing the navigation as sticky-immersive replaces the flags
        // with those two.
        GWDCPPrcd_Android.JAVA_UI_FEN(false, true);
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, v.getSystemUiVisibility());
        GWDCPPrcd_Android.JAVA_FenetreVisible("FEN_Login_Select", false);
        // Hiding the window by name makes its root view invisible.
        assertEquals(View.INVISIBLE, v.getRootView().getVisibility());
    }

    @Test public void listLoadersEndOnTheMissingList() {
        // The login window has no COMBO_Liste, so every loader called with that name fails.
        ouvrirLogin();
        WDObjet l = chaine("COMBO_Liste");
        WDObjet[] r = {new GWDCclaLoginTrt().fWD_login_ChargeListe(l, new WDBooleen(true)), new GWDCclaTypeRegTrt().fWD_listeCharge(l, entier(1), entier(0), entier(0)),
                new GWDCclaTariffTrt().fWD_listeCharge(l, entier(1), entier(0)), new GWDCclaCustCategoryTrt().fWD_listLoad(l, entier(1), entier(0)),
                new GWDCclaPlatTypeTrt().fWD_listeCharge(l, entier(1), entier(0)), new GWDCclaTicketTextTrt().fWD_ticketText_ChargeListe(l, entier(1)),
                GWDCclaTicketLineTrt.fWD_runningOrder_ChargeListe(l, entier(1)), GWDCclaTicketTrt.fWD_modeleTicket_ChargeListe(l),
                GWDCclaArticleTrt.fWD_serieType_ChargeListe(l), GWDCclaFidelTrt.fWD_typeApplication_ChargeListe(l), GWDCclaFidelTrt.fWD_typeAction_ChargeListe(l),
                GWDCclaFidelLineTrt.fWD_typeValeur_ChargeListe(l), GWDCclaPromoTrt.fWD_state_ListLoad(l), GWDCclaPromoTrt.fWD_target_ListLoad(l),
                GWDCclaPromoTrt.fWD_resultType_ListLoad(l), GWDCclaTpvActionTrt.fWD_type_ComboCharge(l, entier(0))};
        for (WDObjet x : r) assertFalse(x.getBoolean());
        String absente = "La liste déroulante COMBO_Liste passée en paramètre n'existe pas";
        // The loaders that keep a static error text record the missing-list message there.
        for (WDObjet m : new WDObjet[] {GWDCclaLoginTrt.mWD_sMessErr, GWDCclaTariffTrt.mWD_sMessErr, GWDCclaTicketLineTrt.mWD_sMessErreur, GWDCclaPromoTrt.mWD_sMessErr, GWDCclaTpvActionTrt.mWD_sMessErr})
            assertTrue(m.getString(), m.getString().contains(absente));
        // The simulated user starts only here, so messages holds just the box shown by the last
        // loader.
        utilisateur();
        assertFalse(GWDCclaParamTrt.fWD_chargeListeRemise(l, chaine("1")).getBoolean());
        assertEquals(List.of(absente), messages);
    }

    // ---- B: demo mode, printer ----

    @Test public void demoModeSwitchIsKept() {
        GWDCPPrcd_Licence.fWD_activeModeDemo(new WDBooleen(true));
        assertTrue(GWDCPPrcd_Licence.fWD_enModeDemo().getBoolean());
        // Reloading reads the saved switch back, as a new start would.
        GWDCPPrcd_Licence.init();                                       // next start reads it back
        assertTrue(GWDCPPrcd_Licence.fWD_enModeDemo().getBoolean());
        GWDCPPrcd_Licence.fWD_activeModeDemo(new WDBooleen(false));
        GWDCPPrcd_Licence.init();
        assertFalse(GWDCPPrcd_Licence.fWD_enModeDemo().getBoolean());
    }

    @Test public void printerChosenForRemotePrints() {
        // The printer named for remote prints is kept and read back as the selected one.
        GWDCPPrcd_Impression.fWD_iConfigureMobile(chaine("Cuisine"));
        assertEquals("Cuisine", GWDCPPrcd_Impression.fWD_iImprimanteSelectionnee().getString());
    }

    @Test public void printerOfAPlaceThenRescueThenParams() {
        // Bar has no rescue place, Cuisine's rescue is Bar, and Terrasse is inactive.
        int bar = sql("INSERT INTO PLACE(PlaceName, IDPLACERESCUE, PlaceInactif) VALUES('Bar', 0, FALSE)");
        int cuisine = sql("INSERT INTO PLACE(PlaceName, IDPLACERESCUE, PlaceInactif) VALUES('Cuisine', " + bar + ", FALSE)");
        int terrasse = sql("INSERT INTO PLACE(PlaceName, IDPLACERESCUE, PlaceInactif) VALUES('Terrasse', 0, TRUE)");
        sql("INSERT INTO PLACEPRINTER(IDPLACE, NumPoste, Printer) VALUES(" + bar + ", 1, 'IMP_BAR'), (" + cuisine + ", 2, 'IMP_POSTE2'), (" + terrasse + ", 1, 'IMP_TERRASSE')");
        // The device is post 1, so only printers set for post 1 apply.
        licence().mWD_iPostNumber.setValeur(1);
        assertTrue(new GWDCclaPlacePrinterTrt().fWD_selectPrinter(entier(bar)).getBoolean());
        assertEquals("IMP_BAR", GWDCPPrcd_Impression.fWD_iImprimanteSelectionnee().getString());
        // The selection is emptied so the next choice is seen anew.
        GWDCPPrcd_Impression.fWD_iConfigureMobile(chaine(""));
        assertTrue(new GWDCclaPlacePrinterTrt().fWD_selectPrinter(entier(cuisine)).getBoolean());   // post 2's printer skipped: rescue
        assertEquals("IMP_BAR", GWDCPPrcd_Impression.fWD_iImprimanteSelectionnee().getString());
        assertFalse(new GWDCclaPlacePrinterTrt().fWD_selectPrinter(entier(terrasse)).getBoolean());  // inactive, no params
        // For place 0 the printer comes from the TPV ticket parameter.
        param("TPV", "Imprimante_Ticket1", "IMP_TICKET");
        assertTrue(new GWDCclaPlacePrinterTrt().fWD_selectPrinter(entier(0)).getBoolean());
        assertEquals("IMP_TICKET", GWDCPPrcd_Impression.fWD_iImprimanteSelectionnee().getString());
        // With the preparation-ticket parameter set, the inactive Terrasse now gets that printer.
        param("TPV", "Imprimante_TicketPrepa1", "IMP_PREPA");
        assertTrue(new GWDCclaPlacePrinterTrt().fWD_selectPrinter(entier(terrasse)).getBoolean());
        assertEquals("IMP_PREPA", GWDCPPrcd_Impression.fWD_iImprimanteSelectionnee().getString());
    }

    // ---- L: licence certificate and activation key (no key is made) ----

    /** A certificate with a key that does not match it. */
    private static GWDCclaLicenseControl certificat(String rep) {
        GWDCclaLicenseControl c = new GWDCclaLicenseControl(chaine(rep), entier(2));
        c.mWD_sCustomerName.setValeur("Galrovia");
        c.mWD_sCustomerNumber.setValeur("C42");
        c.mWD_iPostNumber.setValeur(4);
        c.mWD_tOption.get(6).setValeur(true);
        c.mWD_sActivateKey.setValeur("0000000000");
        assertTrue(c.fWD_get_sMessErr().getString(), c.fWD_updateFile().getBoolean());
        return c;
    }

    @Test public void startCheckRefusesAWrongKeyAndFallsToEvaluation() {
        // The certificate goes in the executable folder, where the start check looks for it; the
        // finally block deletes it so later tests find none.
        File cert = new File(projet().vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sExeRep.getString(), "Ncpi.cert");
        try {
            cert.getParentFile().mkdirs();
            certificat(cert.getParent());
            projet().vWD_gbModeEvaluation.setValeur(false);
            utilisateur();
            // The check returns true yet falls into evaluation mode: first the key mismatch, then
            // the evaluation notice.
            assertTrue(GWDCPPrcd_NcRetailMobile.fWD_ncRetail_CertificatControl().getBoolean());
            assertTrue(projet().vWD_gbModeEvaluation.getBoolean());
            assertEquals(2, messages.size());
            assertTrue(messages.get(0).startsWith("Votre clé d'activation pour ce logiciel ne correspond pas"));
            assertEquals("Vous ne disposez pas de clé d'activation valide\nLe logiciel passe en mode d'évaluation", messages.get(1));
            assertTrue(projet().mWD_FEN_LicenseControl.mWD_LIB_Message.getString().startsWith("NC-Retail 6 : aucune clé d'activation valide"));
            // The post count still comes from the certificate.
            assertEquals(4, licence().mWD_iPostNumber.getInt());
            // Unreadable contents make the check return false with a third message.
            Files.writeString(cert.toPath(), "illisible");
            assertFalse(GWDCPPrcd_NcRetailMobile.fWD_ncRetail_CertificatControl().getBoolean());
            assertTrue(messages.get(2), messages.get(2).contains("Lecture impossible du certificat"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        } finally {
            cert.delete();
        }
    }

    @Test public void certificateWrittenCipheredAndReadBack() throws Exception {
        String rep = Files.createTempDirectory("lic").toString();
        certificat(rep);
        // The company name is not present in plain text in the written file.
        assertFalse(Files.readString(new File(rep, "Ncpi.cert").toPath()).contains("Galrovia"));
        GWDCclaLicenseControl c = new GWDCclaLicenseControl(chaine(rep), entier(2));
        // Reading with true needs the file; it restores name, post count and options.
        assertTrue(c.fWD_updateObject(new WDBooleen(true)).getBoolean());
        assertEquals("Galrovia", c.mWD_sCustomerName.getString());
        assertEquals(4, c.mWD_iPostNumber.getInt());
        assertTrue(c.mWD_tOption.get(6).getBoolean());
        assertFalse(c.mWD_tOption.get(5).getBoolean());
        assertEquals("NC-Retail", c.fWD_get_sSoftwareName().getString());
        assertEquals("Liaison gestion hôtelière", GWDCclaLicenseControl.fWD_get_sOptionName(entier(9)).getString());
        // For a folder without a certificate, reading with false succeeds and with true fails with
        // a missing-file message; an empty folder path fails even with false.
        GWDCclaLicenseControl absent = new GWDCclaLicenseControl(chaine(rep + "/vide"), entier(2));
        assertTrue(absent.fWD_updateObject(new WDBooleen(false)).getBoolean());
        assertFalse(absent.fWD_updateObject(new WDBooleen(true)).getBoolean());
        assertTrue(absent.fWD_get_sMessErr().getString().startsWith("Impossible de trouver le fichier certificat"));
        GWDCclaLicenseControl sansRep = new GWDCclaLicenseControl(chaine(""), entier(2));
        assertFalse(sansRep.fWD_updateObject(new WDBooleen(false)).getBoolean());
    }

    @Test public void activationKeyCheckRefusesAbsentOrWrongKeys() throws Exception {
        GWDCclaLicenseControl c = certificat(Files.createTempDirectory("lic").toString());
        // The stored key does not match the certificate's data.
        assertFalse(c.fWD_activateKeyOk().getBoolean());
        assertEquals("Votre clé d'activation pour ce logiciel ne correspond pas aux informations de votre certificat\r\n", c.fWD_get_sMessErr().getString());
        // An empty key gives a different message, the missing-key one.
        c.mWD_sActivateKey.setValeur("");
        assertFalse(c.fWD_activateKeyOk().getBoolean());
        assertEquals("Votre clé d'activation pour ce logiciel n'est pas renseignée dans votre certificat\r\n", c.fWD_get_sMessErr().getString());
        // Key-request checks list a badly formed email and the missing version, serial number and
        // MAC address, each with CRLF.
        c.mWD_sEmail.setValeur("pas-une-adresse");
        assertFalse(c.fWD_activateKeyIntegrity().getBoolean());
        assertEquals("L'adresse courriel saisie n'est pas dans un format correct\r\n"
                + "Le numéro de version majeure du logiciel doit être renseigné\r\nLe numéro de série du logiciel doit être renseigné\r\n"
                + "L'adresse MAC doit être renseignée\r\n", c.fWD_get_sMessErr().getString());
        c.mWD_sEmail.setValeur("contact@galrovia.example");
        c.mWD_sCustomerName.setValeur("");
        // Clearing the customer name is the only problem left for the certificate's update check.
        assertFalse(c.fWD_updateIntegrity().getBoolean());
        assertEquals("La raison sociale doit être renseignée\r\n", c.fWD_get_sMessErr().getString());
    }
}
