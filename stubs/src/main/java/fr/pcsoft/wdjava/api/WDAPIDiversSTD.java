// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class WDAPIDiversSTD {
    public WDAPIDiversSTD() { }
    /** A new GUID as 32 upper-case hexadecimal digits. */
    public static WDObjet donneGUID(int format) { return new WDChaineU(UUID.randomUUID().toString().replace("-", "").toUpperCase()); }
    /** "#RRGGBB" to the colour value 0xRRGGBB. */
    public static WDObjet htmlVersRVB(String couleur) { return new WDEntier4(Integer.parseInt(couleur.replace("#", ""), 16)); }
    public static WDObjet urlEncode(WDObjet texte) { return new WDChaineU(URLEncoder.encode(texte.getString(), StandardCharsets.UTF_8).replace("+", "%20")); }
    /** Upper-case hexadecimal of the bytes, two digits per byte, no separator. */
    public static WDObjet bufferVersHexa(WDObjet buffer) {
        StringBuilder b = new StringBuilder();
        for (byte x : buffer.getDonneesBinaires()) b.append(String.format("%02X", x));
        return new WDChaineU(b.toString());
    }
}
