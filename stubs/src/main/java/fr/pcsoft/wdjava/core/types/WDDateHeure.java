// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

/** Date-time as "AAAAMMJJHHMMSSCC" ("" when empty). */
public class WDDateHeure extends WDObjet {
    private String s = "";
    public WDDateHeure() { }
    public WDDateHeure(String texte) { setValeur(texte); }
    @Override protected int nature() { return DATEHEURE; }
    @Override public String getString() { return s; }
    @Override public BigDecimal getBigDecimal() { return nombre(s); }
    @Override public boolean getBoolean() { return !s.isEmpty(); }
    @Override protected void affecter(WDObjet v) {
        WDObjet x = v.getValeur();
        if (x instanceof WDHeure) s = (s.isEmpty() ? LocalDate.now().format(WDDate.JOUR) : s.substring(0, 8)) + x.getString();
        else s = WDDate.chiffres(x, 16, false);
        if (!s.isEmpty() && s.length() < 16) s = s.length() >= 8 ? (s + "00000000").substring(0, 16) : "";
    }
    @Override public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_PARTIEDATE) return new WDDate(s.isEmpty() ? "" : s.substring(0, 8));
        if (s.isEmpty()) return p == EWDPropriete.PROP_JOUR || p == EWDPropriete.PROP_HEURE || p == EWDPropriete.PROP_MINUTE ? new WDEntier4(0) : super.getProp(p);
        LocalDateTime t = WDDate.moment(s);
        if (p == EWDPropriete.PROP_JOUR) return new WDEntier4(t.getDayOfMonth());
        if (p == EWDPropriete.PROP_HEURE) return new WDEntier4(t.getHour());
        if (p == EWDPropriete.PROP_MINUTE) return new WDEntier4(t.getMinute());
        return super.getProp(p);
    }
    @Override public void setProp(EWDPropriete p, WDObjet v) {
        LocalDateTime t = WDDate.moment(s);
        long n = v.getLong();
        if (p == EWDPropriete.PROP_JOUR) t = t.withDayOfMonth(1).plusDays(n - 1);
        else if (p == EWDPropriete.PROP_HEURE) t = t.withHour(0).plusHours(n);
        else if (p == EWDPropriete.PROP_MINUTE) t = t.withMinute(0).plusMinutes(n);
        else if (p == EWDPropriete.PROP_PARTIEDATE) { s = new WDDate(v.getString()).getString() + s.substring(8); return; }
        else { super.setProp(p, v); return; }
        s = WDDate.texte(t);
    }
}
