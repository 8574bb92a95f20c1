// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric cipher: AES-CBC keyed by the SHA-256 of the password, random IV in front, the whole
 * as Base64 text (the callers save it with fSauveTexte). A text that does not decrypt gives ""
 * and sets ErreurDetectee.
 */
public class WDAPICrypt {
    public WDAPICrypt() { }
    static Cipher cipher(int mode, WDObjet pwd, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] k = MessageDigest.getInstance("SHA-256").digest(pwd.getString().getBytes(StandardCharsets.UTF_8));
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return c;
    }
    public static WDObjet crypteStandard(WDObjet texte, WDObjet pwd, int mode) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] c = cipher(Cipher.ENCRYPT_MODE, pwd, iv).doFinal(texte.getString().getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 16 + c.length);
            System.arraycopy(c, 0, out, 16, c.length);
            return new WDChaineU(Base64.getEncoder().encodeToString(out));
        } catch (Exception e) {
            throw new fr.pcsoft.wdjava.core.erreur.WDException(e.toString());
        }
    }
    public static WDObjet decrypteStandard(WDObjet crypte, WDObjet pwd, int mode) {
        WDObjet.ErreurDetectee.setValeur(false);
        try {
            byte[] b = Base64.getMimeDecoder().decode(crypte.getString());
            return new WDChaineU(new String(cipher(Cipher.DECRYPT_MODE, pwd, Arrays.copyOf(b, 16)).doFinal(b, 16, b.length - 16), StandardCharsets.UTF_8));
        } catch (Exception e) {
            WDObjet.ErreurDetectee.setValeur(true);
            return new WDChaineU("");
        }
    }
}
