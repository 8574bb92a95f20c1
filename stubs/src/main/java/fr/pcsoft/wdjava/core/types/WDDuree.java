// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;

/** Duration in milliseconds; as text "JJHHMMSSCC" (days, hours, minutes, seconds, hundredths), e.g. "0000005000" = 50 s. */
public class WDDuree extends WDObjet {
    private long ms;
    public WDDuree(String texte) { ms = millis(new WDChaineU(texte)); }
    public WDDuree(long millisecondes) { ms = millisecondes; }
    public WDDuree() { }
    @Override protected int nature() { return DUREE; }
    @Override public BigDecimal getBigDecimal() { return BigDecimal.valueOf(ms); }
    @Override public long getLong() { return ms; }
    @Override public boolean getBoolean() { return ms != 0; }
    @Override public String getString() {
        long c = Math.abs(ms) / 10;
        return (ms < 0 ? "-" : "") + String.format("%02d%02d%02d%02d%02d", c / 8_640_000, c / 360_000 % 24, c / 6000 % 60, c / 100 % 60, c % 100);
    }
    @Override protected void affecter(WDObjet v) { ms = millis(v); }
    /** Milliseconds of a value: a duration, a "JJHHMMSSCC" text, or a number of milliseconds. */
    public static long millis(WDObjet v) {
        WDObjet x = v.getValeur();
        if (x instanceof WDDuree) return x.getLong();
        if (!(x instanceof WDChaineU)) return x.getLong();
        String t = x.getString().trim();
        boolean neg = t.startsWith("-");
        t = t.replaceAll("[^0-9]", "");
        if (t.isEmpty()) return 0;
        t = String.format("%10s", t).replace(' ', '0');
        int n = t.length();
        long r = ((((Long.parseLong(t.substring(0, n - 8)) * 24 + Long.parseLong(t.substring(n - 8, n - 6))) * 60
                + Long.parseLong(t.substring(n - 6, n - 4))) * 60 + Long.parseLong(t.substring(n - 4, n - 2))) * 100
                + Long.parseLong(t.substring(n - 2))) * 10;
        return neg ? -r : r;
    }
}
