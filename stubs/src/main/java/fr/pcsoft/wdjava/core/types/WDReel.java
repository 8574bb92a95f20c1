// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;
import java.math.MathContext;

/** Real (double); read back with 15 significant digits, so 0.1 + 0.2 gives 0.3. */
public class WDReel extends WDObjet {
    private double d;
    public WDReel() { }
    public WDReel(int valeur) { d = valeur; }
    public WDReel(double valeur) { d = valeur; }
    @Override protected int nature() { return REEL; }
    @Override public BigDecimal getBigDecimal() {
        return Double.isNaN(d) || Double.isInfinite(d) ? BigDecimal.ZERO : new BigDecimal(d, new MathContext(15));
    }
    @Override public double getDouble() { return d; }
    @Override public String getString() { return getBigDecimal().stripTrailingZeros().toPlainString(); }
    @Override public boolean getBoolean() { return d != 0; }
    @Override protected void affecter(WDObjet v) { d = v.getValeur() instanceof WDReel ? v.getDouble() : v.getBigDecimal().doubleValue(); }
}
