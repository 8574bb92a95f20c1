// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;

/** 4-byte integer; a real assigned to it is truncated. */
public class WDEntier4 extends WDObjet {
    private int i;
    public WDEntier4(int valeur) { i = valeur; }
    public WDEntier4() { }
    public WDEntier4(WDObjet valeur) { setValeur(valeur); }
    @Override protected int nature() { return ENTIER; }
    @Override public String getString() { return Integer.toString(i); }
    @Override public BigDecimal getBigDecimal() { return BigDecimal.valueOf(i); }
    @Override public int getInt() { return i; }
    @Override public boolean getBoolean() { return i != 0; }
    @Override protected void affecter(WDObjet v) { i = v.getBigDecimal().intValue(); }
    public WDObjet opPuissance(WDObjet exposant) {
        double r = Math.pow(i, exposant.getDouble());
        return r == Math.rint(r) && Math.abs(r) <= Integer.MAX_VALUE ? new WDEntier4((int) r) : new WDReel(r);
    }
}
