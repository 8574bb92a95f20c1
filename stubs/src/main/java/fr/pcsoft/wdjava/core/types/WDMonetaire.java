// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;

/** Money: a BigDecimal kept with 6 decimals; written without trailing zeros. */
public class WDMonetaire extends WDObjet {
    private BigDecimal m = arrondi(BigDecimal.ZERO);
    public WDMonetaire() { }
    public WDMonetaire(double valeur) { m = arrondi(new WDReel(valeur).getBigDecimal()); }
    public WDMonetaire(BigDecimal valeur) { m = arrondi(valeur); }
    @Override protected int nature() { return MONETAIRE; }
    @Override public BigDecimal getBigDecimal() { return m; }
    @Override public String getString() { return m.signum() == 0 ? "0" : m.stripTrailingZeros().toPlainString(); }
    @Override public boolean getBoolean() { return m.signum() != 0; }
    @Override protected void affecter(WDObjet v) { m = arrondi(v.getBigDecimal()); }
}
