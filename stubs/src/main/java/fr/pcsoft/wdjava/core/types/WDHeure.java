// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;

/** Time as "HHMMSSCC" ("" when empty); "0200" reads as 02:00. */
public class WDHeure extends WDObjet {
    private String s = "";
    public WDHeure() { }
    public WDHeure(String texte) { setValeur(texte); }
    @Override protected int nature() { return HEURE; }
    @Override public String getString() { return s; }
    @Override public BigDecimal getBigDecimal() { return nombre(s); }
    @Override public boolean getBoolean() { return !s.isEmpty(); }
    @Override protected void affecter(WDObjet v) {
        WDObjet x = v.getValeur();
        s = x instanceof WDDateHeure ? x.getString().substring(Math.min(8, x.getString().length())) : WDDate.chiffres(x, 8, true);
    }
    private int partie(int i) { return s.length() < i + 2 ? 0 : Integer.parseInt(s.substring(i, i + 2)); }
    @Override public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_HEURE) return new WDEntier4(partie(0));
        if (p == EWDPropriete.PROP_MINUTE) return new WDEntier4(partie(2));
        return super.getProp(p);
    }
    @Override public void setProp(EWDPropriete p, WDObjet v) {
        int h = partie(0), m = partie(2);
        if (p == EWDPropriete.PROP_HEURE) h = v.getInt(); else if (p == EWDPropriete.PROP_MINUTE) m = v.getInt(); else { super.setProp(p, v); return; }
        int t = Math.floorMod(h * 60 + m, 24 * 60);
        s = String.format("%02d%02d", t / 60, t % 60) + (s.length() >= 8 ? s.substring(4, 8) : "0000");
    }
}
