/*
 * Gives each job test class one database server and a connected application. The server starts
 * once per class on a port chosen by the system and stops after the class. Before each test the
 * connection settings are written through the app's own procedure, the project is started and the
 * connection is asserted. Static helpers write rows by SQL or through the data layer, count
 * arrays, and check the app's boolean results against its error message.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import org.h2.tools.Server;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the job tests: an H2 server on a free local port, the started project connected to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class DbTestBase {
    /**
     * Shared by all tests of the class; connexion and sql both read its port.
     */
    static Server serveur;

    @BeforeClass public static void demarrer() throws Exception {
        // Port 0 lets the system pick a free port, and -ifNotExists lets the first connection
        // create the ncretail database in a new temporary directory.
        serveur = Server.createTcpServer("-tcpPort", "0", "-ifNotExists", "-baseDir",
                Files.createTempDirectory("h2jobs").toString()).start();
    }

    @AfterClass public static void arreter() { serveur.stop(); }

    @Before public void connexion() {
        // The application context must be set before any of the app's procedures run.
        WDCollProcAndroid.contexteApplication = RuntimeEnvironment.getApplication();
        // All five settings are rewritten before every test, so a test that changes one, such as
        // the port, does not affect the next.
        String[][] r = {{"PARAM_HF_SERVEUR", "127.0.0.1"}, {"PARAM_HF_PORT", "" + serveur.getPort()},
                {"PARAM_HF_BDD", "ncretail"}, {"PARAM_HF_UTILISATEUR", "sa"}, {"PARAM_HF_MOTDEPASSE", ""}};
        for (String[] p : r) GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(new WDChaineU(p[0]), new WDChaineU(p[1]));
        GWDPNcRetailMobile.getInstance();
        assertTrue(WDAPIHF.hErreurInfo().getString(), GWDCPPrcd_Connexion.fWD_baseHFConnecte().getBoolean());
    }

    /** Runs SQL on the database directly (data the app reads but has no writer for); returns the new id or the first column. */
    static int sql(String q) {
        // Opens a new connection on each call, in MSSQLServer mode. A query that starts with
        // upper-case SELECT returns the first column of the first row, or -1 when there is no row.
        // Any other statement returns its first generated key, or 0 when there is none, as for an
        // UPDATE. Any failure becomes an AssertionError that carries the query text.
        try (Connection c = DriverManager.getConnection("jdbc:h2:tcp://127.0.0.1:" + serveur.getPort() + "/ncretail;MODE=MSSQLServer", "sa", "");
             Statement s = c.createStatement()) {
            if (q.startsWith("SELECT")) { ResultSet r = s.executeQuery(q); return r.next() ? r.getInt(1) : -1; }
            s.executeUpdate(q, Statement.RETURN_GENERATED_KEYS);
            ResultSet k = s.getGeneratedKeys();
            return k.next() ? k.getInt(1) : 0;
        } catch (Exception e) { throw new AssertionError(q, e); }
    }

    /** Adds a record of a data file through the data layer (item, value, ...) and returns its automatic id. */
    static int ajoute(String fichier, Object... v) {
        // Arguments alternate item name and value, so v needs an even length. Integer, Boolean and
        // Double values are set with their own types, and anything else is cast to String. The id
        // is read from the item named id plus the file name, e.g. idplattype.
        fr.pcsoft.wdjava.database.hf.ib f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
        WDAPIHF.hRaz(f);
        for (int i = 0; i < v.length; i += 2) {
            WDObjet r = f.getRubriqueSansCasseNiAccent((String) v[i]);
            if (v[i + 1] instanceof Integer) r.setValeur((int) (Integer) v[i + 1]);
            else if (v[i + 1] instanceof Boolean) r.setValeur((boolean) (Boolean) v[i + 1]);
            else if (v[i + 1] instanceof Double) r.setValeur((double) (Double) v[i + 1]);
            else r.setValeur((String) v[i + 1]);
        }
        WDAPIHF.hAjoute(f);
        assertTrue(WDAPIHF.hErreurInfo().getString(), !WDObjet.ErreurDetectee.getBoolean());
        return f.getRubriqueSansCasseNiAccent("id" + fichier).getInt();
    }

    /**
     * The argument must be an associative array, such as the child lists of the loaded objects.
     */
    static int nb(WDObjet tableau) { return ((fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif) tableau).getNbElements(); }

    /**
     * Fails with the object's error message when its boolean result is false.
     */
    static void ok(WDObjet resultat, WDObjet message) { assertTrue(message.getString(), resultat.getBoolean()); }

    /** Writes a parameter through the app's own settings procedure. */
    static void param(String section, String cle, String valeur) {
        // The result of the write is not checked.
        GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU(section), new WDChaineU(cle), new WDChaineU(valeur));
    }
}
