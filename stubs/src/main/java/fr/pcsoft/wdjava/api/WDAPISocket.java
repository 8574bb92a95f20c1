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

    public static WDObjet socketExiste(String nom) { return new WDBooleen(SOCKETS.containsKey(nom)); }

    /** Connects within the given duration (5 s when it gives none). */
    public static WDObjet socketConnecte(String nom, int port, String adresse, WDObjet delai) {
        WDAPIFichier.debut();
        long ms = delai == null ? 0 : delai.getLong();
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(adresse, port), ms > 0 && ms < Integer.MAX_VALUE ? (int) ms : 5000);
            Socket ancienne = SOCKETS.put(nom, s);
            if (ancienne != null) ancienne.close();
            return new WDBooleen(true);
        } catch (IOException e) {
            return WDAPIFichier.echec("Connexion impossible à " + adresse + ":" + port + " : " + e.getMessage());
        }
    }

    public static WDObjet socketEcrit(String nom, WDObjet message) {
        WDAPIFichier.debut();
        Socket s = SOCKETS.get(nom);
        if (s == null) return WDAPIFichier.echec("La socket " + nom + " n'existe pas");
        byte[] b = message.getDonneesBinaires();
        try {
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeInt(b.length);
            out.write(b);
            out.flush();
            return new WDBooleen(true);
        } catch (IOException e) {
            return WDAPIFichier.echec("Écriture impossible sur la socket " + nom + " : " + e.getMessage());
        }
    }

    public static WDObjet socketLit(String nom, boolean attendreFin, WDObjet delai) {
        WDAPIFichier.debut();
        Socket s = SOCKETS.get(nom);
        if (s == null) { WDAPIFichier.echec("La socket " + nom + " n'existe pas"); return new WDBuffer(new byte[0]); }
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            s.setSoTimeout(Math.max(1, delai.getInt() * 10));
            int premier;
            try { premier = in.read(); } catch (SocketTimeoutException e) { return new WDBuffer(new byte[0]); }
            if (premier < 0) return new WDBuffer(new byte[0]);
            s.setSoTimeout(10000);
            byte[] b = new byte[(premier << 24) | (in.readUnsignedByte() << 16) | in.readUnsignedShort()];
            in.readFully(b);
            return new WDBuffer(b);
        } catch (IOException e) {
            WDAPIFichier.echec("Lecture impossible sur la socket " + nom + " : " + e.getMessage());
            return new WDBuffer(new byte[0]);
        }
    }

    public static void socketFerme(String nom) {
        Socket s = SOCKETS.remove(nom);
        try { if (s != null) s.close(); } catch (IOException e) { /* already closed */ }
    }
}
