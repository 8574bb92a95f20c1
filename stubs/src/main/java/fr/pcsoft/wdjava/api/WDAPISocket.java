// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Client sockets by name. Every message, both ways, is one frame: its length as a 4-byte big-endian
 * integer, then its bytes. socketLit waits the given hundredths of a second for a frame to start and
 * returns an empty buffer when none came.
 */
public class WDAPISocket {
    private static final Map<String, Socket> SOCKETS = new ConcurrentHashMap<>();
    public WDAPISocket() { }

    public static WDObjet socketExiste(String p0) { return new WDBooleen(SOCKETS.containsKey(p0)); }

    /** Connects within the given duration (5 s when it gives none). */
    public static WDObjet socketConnecte(String p0, int p1, String p2, WDObjet p3) {
        WDAPIFichier.debut();
        long ms = p3 == null ? 0 : p3.getLong();
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(p2, p1), ms > 0 && ms < Integer.MAX_VALUE ? (int) ms : 5000);
            Socket ancienne = SOCKETS.put(p0, s);
            if (ancienne != null) ancienne.close();
            return new WDBooleen(true);
        } catch (IOException e) {
            return WDAPIFichier.echec("Connexion impossible à " + p2 + ":" + p1 + " : " + e.getMessage());
        }
    }

    public static WDObjet socketEcrit(String p0, WDObjet p1) {
        WDAPIFichier.debut();
        Socket s = SOCKETS.get(p0);
        if (s == null) return WDAPIFichier.echec("La socket " + p0 + " n'existe pas");
        byte[] b = p1.getDonneesBinaires();
        try {
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeInt(b.length);
            out.write(b);
            out.flush();
            return new WDBooleen(true);
        } catch (IOException e) {
            return WDAPIFichier.echec("Écriture impossible sur la socket " + p0 + " : " + e.getMessage());
        }
    }

    public static WDObjet socketLit(String p0, boolean p1, WDObjet p2) {
        WDAPIFichier.debut();
        Socket s = SOCKETS.get(p0);
        if (s == null) { WDAPIFichier.echec("La socket " + p0 + " n'existe pas"); return new WDBuffer(new byte[0]); }
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            s.setSoTimeout(Math.max(1, p2.getInt() * 10));
            int premier;
            try { premier = in.read(); } catch (SocketTimeoutException e) { return new WDBuffer(new byte[0]); }
            if (premier < 0) return new WDBuffer(new byte[0]);
            s.setSoTimeout(10000);
            byte[] b = new byte[(premier << 24) | (in.readUnsignedByte() << 16) | in.readUnsignedShort()];
            in.readFully(b);
            return new WDBuffer(b);
        } catch (IOException e) {
            WDAPIFichier.echec("Lecture impossible sur la socket " + p0 + " : " + e.getMessage());
            return new WDBuffer(new byte[0]);
        }
    }

    public static void socketFerme(String p0) {
        Socket s = SOCKETS.remove(p0);
        try { if (s != null) s.close(); } catch (IOException e) { /* already closed */ }
    }
}
