/*
 * Runs the app's cash register link, print requests and licence checks against local servers.
 * Before each test, demarrer starts an H2 TCP server, a register server and a licence service,
 * each on a free port, and saves their addresses as the app's settings. It then builds the app
 * instance, checks that the database is connected and writes ticket 7 with one Espresso line.
 * Printed output is read from per-printer files through imprime, and message boxes are answered
 * through ok(int). arreter stops the three servers after each test.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import com.galrovia.stubs.CashRegisterServer;
import com.galrovia.stubs.LicenceWebService;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.*;
import fr.pcsoft.wdjava.etat.WDEtat;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import org.h2.tools.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Cash register link, print requests and licence jobs against the cash register and licence web service stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    /**
     * H2 server listening on TCP. The app reaches its database through this server, and the setup
     * opens a JDBC connection to it to insert rows.
     */
    private Server h2;
    private final CashRegisterServer caisse = new CashRegisterServer();
    private final LicenceWebService service = new LicenceWebService();
    private int portCaisse;

    @Before
    public void demarrer() throws Exception {
        // The context must be set before the app instance is built below.
        WDCollProcAndroid.contexteApplication = RuntimeEnvironment.getApplication();
        File base = Files.createTempDirectory("h2").toFile();
        // Port 0 lets the server take any free port. -ifNotExists allows the "ncretail" database
        // to be created on first connection, inside a fresh temporary folder for each test.
        h2 = Server.createTcpServer("-tcpPort", "0", "-ifNotExists", "-baseDir", base.getPath()).start();
        portCaisse = caisse.start(0);
        String[][] reglages = {{"PARAM_HF_SERVEUR", "127.0.0.1"}, {"PARAM_HF_PORT", "" + h2.getPort()},
                {"PARAM_HF_UTILISATEUR", "sa"}, {"PARAM_HF_MOTDEPASSE", ""}, {"PARAM_ADRESSE_CAISSE", "127.0.0.1"},
                {"PARAM_PORT_CAISSE", "" + portCaisse}, {WDAPIHttp.HOTES, LicenceWebService.redirection(service.start(0))}};
        // Every setting is saved before getInstance and the connection check, so these can use the
        // ports chosen just above.
        for (String[] r : reglages) WDAPIPersist.sauveParametre(r[0], r[1]);
        GWDPNcRetailMobile.getInstance();
        assertTrue(GWDCPPrcd_Connexion.fWD_baseHFConnecte().getBoolean());
        // Ticket 7 with one Espresso line at 3.5 is the data that the print tests look up by its
        // key.
        try (Connection c = DriverManager.getConnection("jdbc:h2:tcp://127.0.0.1:" + h2.getPort() + "/ncretail", "sa", "")) {
            c.createStatement().execute("INSERT INTO TICKET(IDTICKET, TI_CODE, TI_NUMERO, PostNumber, TI_TOTALTTC, TI_SAISIEDATE, TI_SAISIEHEURE) VALUES (7, 'T7', 7, 1, 3.5, '20240105', '12000000')");
            c.createStatement().execute("INSERT INTO LGTICKET(IDTICKET, TI_CODE, LG_NUM, LG_LIBCAISSE, LG_QTEVTE, LG_PVMTTC, LG_MTLIGNE) VALUES (7, 'T7', 1, 'Espresso', 1, 3.5, 3.5)");
        }
    }

    @After
    public void arreter() throws Exception {
        caisse.stop();
        service.stop();
        h2.stop();
    }

    /**
     * Polls the printer's file up to 100 times, 100 ms apart, so about 10 seconds, until it exists
     * and contains the expected text. Returns its content, or "" if the file never appeared.
     */
    private static String imprime(String imprimante, String attendu) throws Exception {
        File f = WDEtat.fichierImprimante(imprimante);
        for (int i = 0; i < 100 && !(f.exists() && Files.readString(f.toPath()).contains(attendu)); i++) Thread.sleep(100);
        return f.exists() ? Files.readString(f.toPath()) : "";
    }

    @Test
    public void imprimeUnRecuParIdALaCaisse() throws Exception {
        GWDCPPrcd_Impression.fWD_iConfigureMobile(new WDChaineU("Inconnue"));
        // A report the app does not have still returns true. The test then checks that nothing
        // reaches the "Inconnue" printer.
        assertTrue(GWDCPPrcd_Impression.fWD_iImprimeEtatCaisseID(new WDChaineU("ETAT_Absent"), new WDEntier4(7)).getBoolean());
        GWDCPPrcd_Impression.fWD_iConfigureMobile(new WDChaineU("Caisse 1"));
        assertTrue(GWDCPPrcd_Impression.fWD_iImprimeEtatCaisseID(new WDChaineU("ETAT_Ticket_PrintReceipt"), new WDEntier4(7)).getBoolean());
        assertTrue(imprime("Caisse 1", "Espresso").contains("Ticket n° 7"));
        // With an expected text of "", the poll stops as soon as a file exists. If no file ever
        // appears, it waits the full 10 seconds before returning "".
        assertEquals("a report the app lacks is refused", "", imprime("Inconnue", ""));
    }

    /** One deleted line in the ticket's tTicketLineDelete, which is returned. */
    private static WDObjet supprimees(GWDCclaTicket t) {
        GWDCclaTicketLine l = new GWDCclaTicketLine();
        l.mWD_sLibCaisse.setValeur("Espresso");
        l.mWD_rQteVte.setValeur(1);
        t.mWD_tTicketLineDelete.get(new WDChaineU("1")).setValeur(l);
        return t.mWD_tTicketLineDelete;
    }

    @Test
    public void imprimeLAnnulationDUnTicket() throws Exception {
        GWDCclaTicket t = new GWDCclaTicket();
        t.mWD_iNumber.setValeur(12);
        t.mWD_iPostNumber.setValeur(3);
        supprimees(t);
        GWDCPPrcd_Impression.fWD_iConfigureMobile(new WDChaineU("Cuisine"));
        assertTrue(GWDCPPrcd_Impression.fWD_iImprimeEtatCaisseTicket(new WDChaineU("Ticket_ImprAnnulePrepa"), t).getBoolean());
        // The heading pairs the post number with the ticket number: post 3 and ticket 12 give "n°
        // 3 - 12".
        assertTrue(imprime("Cuisine", "Espresso").contains("n° 3 - 12"));
    }

    @Test
    public void imprimeUnTicketComplet() throws Exception {
        GWDCPPrcd_Impression.fWD_iConfigureMobile(new WDChaineU("Caisse 2"));
        WDObjet sql = new WDChaineU("SELECT TICKET.IDTICKET AS TicketId, LGTICKET.* FROM TICKET JOIN LGTICKET ON LGTICKET.IDTICKET = TICKET.IDTICKET WHERE TICKET.IDTICKET = 7");
        assertTrue(GWDCPPrcd_Impression.fWD_iImprimeEtatCaisseTicketComplet(new WDChaineU("Etat_PrintTicket"), sql,
                new WDBooleen(true), supprimees(new GWDCclaTicket()), new WDEntier4(1), new WDChaineU("")).getBoolean());
        // The lines come from the SQL on ticket 7, and the 1 passed in appears as the post number,
        // giving "n° 1 - 7".
        assertTrue(imprime("Caisse 2", "Espresso").contains("n° 1 - 7"));
    }

    @Test
    public void testeLeLienAvecLaCaisse() throws Exception {
        assertTrue(GWDCPPrcd_Connexion.fWD_socketMobileTest().getBoolean());
        caisse.stop();
        // Once the register is stopped, the test fails, and the error text names the address and
        // port that were tried.
        assertFalse(GWDCPPrcd_Connexion.fWD_socketMobileTest().getBoolean());
        assertTrue(GWDCPPrcd_Connexion.vWD_gsErreurConnexionEnCours.getString().contains("127.0.0.1:" + portCaisse));
    }

    /** Answers the next n message boxes with their first button, as the user would. */
    private static void ok(int n) {
        // Runs on the main looper after 100 ms. If a dialog is showing, it clicks its positive
        // button and counts one. If none is showing, it tries again with the same count. Example:
        // ok(4) keeps rescheduling until four open dialogs have been clicked.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            boolean ouverte = d != null && d.isShowing();
            if (ouverte) d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            if (n > 1 || !ouverte) ok(ouverte ? n - 1 : n);
        }, 100);
    }

    @Test
    public void laCaisseRefuseLaLicence() throws Exception {
        // Queued before the check, so that the boxes the licence check opens get answered while it
        // runs.
        ok(4);
        assertFalse(GWDCPPrcd_Licence.fWD_licenceVerifie().getBoolean());
        // The check failed even though the socket link worked, so the refusal came from the
        // register's answer and not from the link.
        assertTrue("the register answered", GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.getBoolean());
        caisse.stop();
        assertFalse(GWDCPPrcd_Licence.fWD_licenceVerifie().getBoolean());
        assertFalse(GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.getBoolean());
        GWDCPPrcd_Licence.fWD_activeModeDemo(new WDBooleen(true));
        assertTrue("demo mode skips the check", GWDCPPrcd_Licence.fWD_licenceVerifie().getBoolean());
        // Demo mode is switched off again so that it does not carry over to another test in the
        // same process.
        GWDCPPrcd_Licence.fWD_activeModeDemo(new WDBooleen(false));
    }

    @Test
    public void leServiceDeLicencesRefuse() {
        GWDCclaLicenseWebService ws = new GWDCclaLicenseWebService();
        GWDCclaLicenseControl lc = GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class);
        // The license control shared by the app is changed in place.
        lc.mWD_sCustomerNumber.setValeur("");
        assertFalse(ws.fWD_requestGet_Authentication(lc).getBoolean());
        assertEquals("no customer number", "Paramètre manquant dans la requête REST", ws.fWD_get_sMessErr().getString());
        lc.mWD_sCustomerNumber.setValeur("C0042");
        assertFalse(ws.fWD_requestGet_Authentication(lc).getBoolean());
        assertEquals("Code client inconnu", ws.fWD_get_sMessErr().getString());
        assertFalse(ws.fWD_requestPost_ActivationKey(lc).getBoolean());
        assertEquals("Code client inconnu", ws.fWD_get_sMessErr().getString());
        // An empty WDChaineU is passed as the second argument of the parameter read.
        assertFalse(ws.fWD_requestGet_ParamRead(new WDChaineU("LIVEUPDATE"), new WDChaineU()).getBoolean());
        assertEquals("Paramètre inconnu", ws.fWD_get_sMessErr().getString());
    }
}
