/*
 * Drives the app's own I/O code against local endpoints under Robolectric. Socket tests save the
 * register address and port through the connection procedures, so the app connects to a loopback
 * ServerSocket. That socket reads one length-prefixed frame on another thread and may answer with
 * one. The web-service test redirects the service host to a local HttpServer through a system
 * property, and fin closes the socket and clears that property after every test so that neither
 * leaks into the next.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** XML, serialisation over the register socket, HTTP/JSON and INI files, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class ApiIoTest {
    /**
     * Opened by caisse(...) and closed in fin; stays null in tests that never start a register.
     */
    private ServerSocket caisse;

    @After public void fin() throws Exception {
        if (caisse != null) caisse.close();
        System.clearProperty(WDAPIHttp.HOTES);
    }

    @Test public void tillKeyXmlRoundTrip() {
        GWDCclaTpvAction a = new GWDCclaTpvAction();
        a.mWD_iActionType.setValeur(7);
        a.mWD_iPageNumber.setValeur(2);
        a.mWD_iIdTpvAction.setValeur(55);
        a.mWD_sWording.setValeur("Café & <thé>");
        String xml = a.fWD_get_Xml().getString();
        // Checks one field in tag form and that the wording was escaped: Café & <thé> is written
        // as Café &amp; &lt;thé&gt;.
        assertTrue(xml, xml.contains("<ACTIONTYPE>7</ACTIONTYPE>") && xml.contains("Café &amp; &lt;thé&gt;"));
        GWDCclaTpvAction b = new GWDCclaTpvAction();
        assertTrue(b.fWD_set_Xml(new WDChaineU(xml)).getBoolean());
        assertEquals(7, b.mWD_iActionType.getInt());
        assertEquals(2, b.mWD_iPageNumber.getInt());
        assertEquals("Café & <thé>", b.mWD_sWording.getString());
        assertEquals(0, b.mWD_iIdTpvAction.getInt()); // the id is not imported
        // A well-formed document with another root element is rejected, with a message saying it
        // does not match.
        assertFalse(b.fWD_set_Xml(new WDChaineU("<ONGLET><NUMBER>1</NUMBER></ONGLET>")).getBoolean());
        assertTrue(b.fWD_get_MessageErreur().getString().contains("ne correspond pas"));
        assertFalse(b.fWD_set_Xml(new WDChaineU("pas du XML")).getBoolean());
    }

    @Test public void tillKeyPictureIsValidatedAndResizedAsACopy() {
        GWDCclaTpvAction a = new GWDCclaTpvAction();
        assertFalse(a.fWD_updateIntegrity().getBoolean()); // neither wording nor picture
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 40 by 20 bitmap compressed to PNG gives real image bytes for dChargeImage.
        android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        a.mWD_ImageFond.setValeur(WDAPIDessin.dChargeImage(new WDBuffer(png.toByteArray()), 0));
        assertTrue(a.fWD_updateIntegrity().getBoolean());
        int largeur = a.mWD_ImageFond.getProp(EWDPropriete.PROP_LARGEUR).getInt();
        // Asks for an 80 by 60 picture; the width recorded just before is compared again
        // afterwards.
        WDObjet bouton = a.fWD_get_PictureResize(new WDEntier4(80), new WDEntier4(60), new WDEntier4(0));
        assertEquals(80, bouton.getProp(EWDPropriete.PROP_LARGEUR).getInt());
        assertEquals(60, bouton.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
        assertEquals(largeur, a.mWD_ImageFond.getProp(EWDPropriete.PROP_LARGEUR).getInt()); // the key's own picture is untouched
    }

    /** The register side: reads one frame, answers with another when asked to. */
    private CompletableFuture<String> caisse(String reponse) throws Exception {
        // Port 0 lets the system pick a free port; the backlog is 5 and the socket is bound to
        // loopback only.
        caisse = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        GWDCPPrcd_Connexion.init();
        // The Connexion collection is initialised before saving, and the port is stored as a
        // decimal string, so the app's code connects to this server.
        GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(new WDChaineU("PARAM_ADRESSE_CAISSE"), new WDChaineU("127.0.0.1"));
        GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(new WDChaineU("PARAM_PORT_CAISSE"), new WDChaineU("" + caisse.getLocalPort()));
        // Accept runs on the common pool so that the test thread is free to call the app code that
        // connects.
        return CompletableFuture.supplyAsync(() -> {
            try (Socket s = caisse.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                // A frame is a 4-byte big-endian length followed by that many bytes; readFully
                // blocks until all of them have arrived.
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                if (reponse != null) {
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    out.writeInt(reponse.length());
                    out.write(reponse.getBytes(StandardCharsets.UTF_8));
                }
                // ISO-8859-1 maps each byte to one char, so any request bytes decode without
                // error.
                return new String(b, StandardCharsets.ISO_8859_1);
            } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    /**
     * With no reply the register only records the frame; the request must start with the print
     * type tag, and the rest deserialises into a GWDCSTPrintID holding the report name, printer
     * and id.
     */
    @Test public void printRequestIsSerialisedToTheRegister() throws Exception {
        CompletableFuture<String> recu = caisse(null);
        GWDCPPrcd_Impression.init();
        GWDCPPrcd_Impression.vWD_gsNomImprimante.setValeur("Cuisine");
        assertTrue(GWDCPPrcd_Impression.fWD_iImprimeEtatCaisseID(new WDChaineU("Ticket_PrintReceipt"), new WDEntier4(42)).getBoolean());
        // The 10-second limit turns a connection that never comes into a failure rather than a
        // hang.
        String message = recu.get(10, TimeUnit.SECONDS);
        assertTrue(message, message.startsWith("PRINT_TYPE_IDSEPTYPESOCKET{"));
        GWDCSTPrintID c = new GWDCSTPrintID();
        WDAPISerialise.deserialise(c, new WDChaineU(message.substring("PRINT_TYPE_IDSEPTYPESOCKET".length())));
        assertEquals("Ticket_PrintReceipt", c.mWD_sEtat.getString());
        assertEquals("Cuisine", c.mWD_sImprimante.getString());
        assertEquals(42, c.mWD_iID.getInt());
    }

    @Test public void licenceRequestGetsTheRegistersRefusal() throws Exception {
        // The reply carries the same type tag followed by 0, and the function returns that 0; the
        // request must carry iNumTelecommande as 0.
        CompletableFuture<String> recu = caisse("LICENCE_TYPE_DEMANDESEPTYPESOCKET0");
        GWDCPPrcd_Licence.init();
        assertEquals(0, GWDCPPrcd_Licence.fWD_licenceDemandeAutorisation().getInt());
        String message = recu.get(10, TimeUnit.SECONDS);
        assertTrue(message, message.startsWith("LICENCE_TYPE_DEMANDESEPTYPESOCKET{") && message.contains("\"iNumTelecommande\":0"));
    }

    @Test public void licenceWebServiceGoesToTheLocalHostAndReportsErrors() throws Exception {
        HttpServer serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serveur.createContext("/", h -> {
            // Only this exact path and query gets 200 with a value; any other URI gets 404 with an
            // error code, which the class must report as an unknown parameter.
            boolean connu = h.getRequestURI().toString().equals("/webservices/rest/Param?key=taux");
            byte[] b = (connu ? "{\"value\":\"19.6\"}" : "{\"errorCode\":\"108\"}").getBytes(StandardCharsets.UTF_8);
            h.sendResponseHeaders(connu ? 200 : 404, b.length);
            h.getResponseBody().write(b);
            h.close();
        });
        serveur.start();
        try {
            // Maps the service host the class uses onto the local server's port; fin removes the
            // mapping.
            System.setProperty(WDAPIHttp.HOTES, "services.vendor.example=http://127.0.0.1:" + serveur.getAddress().getPort());
            GWDCclaLicenseWebService ws = new GWDCclaLicenseWebService();
            WDChaineU valeur = new WDChaineU();
            boolean lu = ws.fWD_requestGet_ParamRead(new WDChaineU("taux"), valeur).getBoolean();
            assertTrue(ws.fWD_get_sMessErr().getString(), lu);
            assertEquals("19.6", valeur.getString());
            assertFalse(ws.fWD_requestGet_ParamRead(new WDChaineU("autre"), valeur).getBoolean());
            assertTrue(ws.fWD_get_sMessErr().getString(), ws.fWD_get_sMessErr().getString().contains("Paramètre inconnu"));
        } finally {
            serveur.stop(0);
        }
    }

    @Test public void applicationSettingsRoundTripThroughTheIniFile() {
        // The application context is set first; the working directory checked last lives under its
        // files directory.
        fr.pcsoft.wdjava.core.application.WDCollProcAndroid.contexteApplication = org.robolectric.RuntimeEnvironment.getApplication();
        GWDCclaApplicationParam p = new GWDCclaApplicationParam();
        p.mWD_sRepTravail.setValeur("Travail");
        p.mWD_sServeurNom.setValeur("serveur-hf");
        p.mWD_iPortNum.setValeur(4900);
        // updateFile writes the settings and creates the working directory; a fresh object then
        // reads the server name and port back.
        assertTrue(p.fWD_updateFile().getBoolean());
        GWDCclaApplicationParam q = new GWDCclaApplicationParam();
        assertTrue(q.fWD_updateObject().getBoolean());
        assertEquals("serveur-hf", q.mWD_sServeurNom.getString());
        assertEquals(4900, q.mWD_iPortNum.getInt());
        assertTrue(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Travail").isDirectory());
    }
}
