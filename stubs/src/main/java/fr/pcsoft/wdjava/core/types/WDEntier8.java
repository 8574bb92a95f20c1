// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;

/** 8-byte integer. */
public class WDEntier8 extends WDObjet {
    private long l;
    public WDEntier8() { }
    public WDEntier8(long valeur) { l = valeur; }
    @Override protected int nature() { return ENTIER8; }
    @Override public String getString() { return Long.toString(l); }
    @Override public BigDecimal getBigDecimal() { return BigDecimal.valueOf(l); }
    @Override public long getLong() { return l; }
    @Override public boolean getBoolean() { return l != 0; }
    @Override protected void affecter(WDObjet v) { l = v.getBigDecimal().longValue(); }
}
