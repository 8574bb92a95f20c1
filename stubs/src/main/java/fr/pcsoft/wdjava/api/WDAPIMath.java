// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.*;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Results keep the kind of the argument: integer, real, otherwise currency. */
public class WDAPIMath {
    public WDAPIMath() { }
    static WDObjet memeGenre(WDObjet argument, BigDecimal resultat) {
        WDObjet x = argument.getValeur();
        if (x instanceof WDEntier4) return new WDEntier4(resultat.intValue());
        if (x instanceof WDEntier8) return new WDEntier8(resultat.longValue());
        return x instanceof WDReel ? new WDReel(resultat.doubleValue()) : new WDMonetaire(resultat);
    }
    /** Rounded to n decimals, halves away from zero. */
    public static WDObjet arrondi(WDObjet valeur, int n) { return memeGenre(valeur, WDAPINum.dec(valeur).setScale(n, RoundingMode.HALF_UP)); }
    public static WDObjet abs(WDObjet valeur) { return memeGenre(valeur, WDAPINum.dec(valeur).abs()); }
    /** Integer part, cut towards zero. */
    public static WDObjet partieEntiere(WDObjet valeur) { return new WDEntier8(WDAPINum.dec(valeur).setScale(0, RoundingMode.DOWN).longValue()); }
}
