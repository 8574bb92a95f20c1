// Stand-in for the cash register (the peer at PARAM_ADRESSE_CAISSE:PARAM_PORT_CAISSE): a TCP server on this machine.
package com.galrovia.stubs;

import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * One request per connection, one frame each way (the socket stand-in's: 4-byte big-endian length, then the
 * bytes): "TYPE" + "SEPTYPESOCKET" + payload, in UTF-8 both ways (the runtime stand-in writes strings as UTF-8).
 * Print requests are unserialised into the app's own request structure and printed with the report it names
 * on the printer it names; the members after those two are the report's parameters, in order (receipt reports:
 * the ticket id; Ticket_ImprAnnulePrepa: the ticket; Etat_PrintTicket: the full request). A report the app does
 * not have is refused (reply 0, nothing printed). This remote's licence is always refused: LICENCE_TYPE_DEMANDE
 * gets 3 (no licence left for this device), LICENCE_TYPE_AJOUT gets 0 (not added). Other types get no reply.
 */
public class CashRegisterServer {
    public static final String SEP = "SEPTYPESOCKET";
    private static final Map<String, String> REQUETES = Map.of("PRINT_TYPE_ID", "GWDCSTPrintID",
            "PRINT_TYPE_TICKET", "GWDCSTPrintTicket", "PRINT_TYPE_TICKETCOMPLET", "GWDCSTPrintTicketComplet");
    private ServerSocket serveur;
    private Thread fil;

    /** Listens on 127.0.0.1 (port 0: a free one); returns the bound port. */
    public int start(int port) throws IOException {
        serveur = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        fil = new Thread(this::servir, "caisse-" + serveur.getLocalPort());
        fil.setDaemon(true);
        fil.start();
        return serveur.getLocalPort();
    }

    /** Closes the port and waits for the server's thread: a connection is refused once this returns. */
    public void stop() throws IOException, InterruptedException {
        if (serveur == null) return;
        serveur.close();
        fil.join(5000);
    }

    private void servir() {
        while (!serveur.isClosed())
            try (Socket s = serveur.accept()) {
                traiter(s);
            } catch (IOException e) {
                // closed by stop(), or the remote left before the reply
            }
    }

    private void traiter(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        byte[] b;
        try {
            b = new byte[in.readInt()];
        } catch (EOFException e) {
            return; // a link test: connect, then close
        }
        in.readFully(b);
        String m = new String(b, StandardCharsets.UTF_8);
        int i = m.indexOf(SEP);
        String type = i < 0 ? "" : m.substring(0, i), reponse = i < 0 ? null : repondre(type, m.substring(i + SEP.length()));
        if (reponse == null) return;
        byte[] r = (type + SEP + reponse).getBytes(StandardCharsets.UTF_8);
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        out.writeInt(r.length);
        out.write(r);
        out.flush();
    }

    private String repondre(String type, String contenu) {
        if (type.equals("LICENCE_TYPE_DEMANDE")) return "3";
        if (type.equals("LICENCE_TYPE_AJOUT")) return "0";
        return REQUETES.containsKey(type) ? (imprimer(type, contenu) ? "1" : "0") : null;
    }

    /** Prints one request (its type and serialised structure); false when refused. */
    public boolean imprimer(String type, String serialise) {
        try {
            Constructor<?> c = Class.forName("com.galrovia.ncretailmobile.wdgen." + REQUETES.get(type)).getDeclaredConstructor();
            c.setAccessible(true);
            WDStructure requete = (WDStructure) c.newInstance();
            WDAPISerialise.deserialise(requete, new WDChaineU(serialise));
            List<WDClasse.Membre> m = requete.getMembres();
            WDObjet[] params = new WDObjet[m.size() - 2];
            for (int i = 2; i < m.size(); i++) params[i - 2] = m.get(i).m_refMembre;
            WDAPIEtat.iImprimeEtat(m.get(0).m_refMembre.getString(), m.get(1).m_refMembre.getString(), params);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.err.println("Caisse : impression refusée (" + type + ") : " + e);
            return false;
        }
    }

    public static void main(String[] a) throws Exception {
        int port = new CashRegisterServer().start(a.length > 0 ? Integer.parseInt(a[0]) : 8000);
        System.out.println("Caisse (stand-in) : 127.0.0.1:" + port + " (PARAM_ADRESSE_CAISSE=127.0.0.1, PARAM_PORT_CAISSE=" + port + ")");
        Thread.currentThread().join();
    }
}
