// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.*;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Results keep the kind of the argument: integer, real, otherwise currency. */
public class WDAPIMath {
    public WDAPIMath() { }
    static WDObjet same(WDObjet v, BigDecimal b) {
        WDObjet x = v.getValeur();
        if (x instanceof WDEntier4) return new WDEntier4(b.intValue());
        if (x instanceof WDEntier8) return new WDEntier8(b.longValue());
        return x instanceof WDReel ? new WDReel(b.doubleValue()) : new WDMonetaire(b);
    }
    /** Rounded to n decimals, halves away from zero. */
    public static WDObjet arrondi(WDObjet p0, int n) { return same(p0, WDAPINum.dec(p0).setScale(n, RoundingMode.HALF_UP)); }
    public static WDObjet abs(WDObjet p0) { return same(p0, WDAPINum.dec(p0).abs()); }
    /** Integer part, cut towards zero. */
    public static WDObjet partieEntiere(WDObjet p0) { return new WDEntier8(WDAPINum.dec(p0).setScale(0, RoundingMode.DOWN).longValue()); }
}
