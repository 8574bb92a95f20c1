// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;

/** Boolean; as a number 1/0, as a string "1"/"0". */
public class WDBooleen extends WDObjet {
    private boolean b;
    public WDBooleen(boolean valeur) { b = valeur; }
    public WDBooleen() { }
    @Override protected int nature() { return BOOLEEN; }
    @Override public boolean getBoolean() { return b; }
    @Override public String getString() { return b ? "1" : "0"; }
    @Override public BigDecimal getBigDecimal() { return b ? BigDecimal.ONE : BigDecimal.ZERO; }
    @Override protected void affecter(WDObjet v) { b = v.getBoolean(); }
}
