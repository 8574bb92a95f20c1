// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class WDAPIHash {
    public WDAPIHash() { }
    /** Digest as a buffer. Algorithm 17 (the only one called) is SHA-256; an ANSI string is hashed as Windows-1252 bytes. */
    public static WDObjet hashChaine(int algo, WDObjet texte) {
        if (algo != 17) throw new WDException("Algorithme de hachage non géré : " + algo);
        byte[] b = texte.getValeur() instanceof WDChaineA ? texte.getString().getBytes(Charset.forName("windows-1252")) : texte.getDonneesBinaires();
        try {
            return new WDBuffer(MessageDigest.getInstance("SHA-256").digest(b));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new WDException(e.toString());
        }
    }
}
