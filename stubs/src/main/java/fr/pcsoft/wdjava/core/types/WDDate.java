// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Date as "AAAAMMJJ" ("" when empty). Also holds the date arithmetic shared by the date/time types. */
public class WDDate extends WDObjet {
    static final DateTimeFormatter JOUR = DateTimeFormatter.ofPattern("uuuuMMdd"), MOMENT = DateTimeFormatter.ofPattern("uuuuMMddHHmmss");
    protected String s = "";
    public WDDate() { }
    public WDDate(String texte) { setValeur(texte); }
    @Override protected int nature() { return DATE; }
    @Override public String getString() { return s; }
    @Override public BigDecimal getBigDecimal() { return nombre(s); }
    @Override public boolean getBoolean() { return !s.isEmpty(); }
    @Override protected void affecter(WDObjet v) { s = chiffres(v, 8, false); }

    /** The digits of a value, cut or padded with '0' on the right to n ("" stays ""). */
    static String chiffres(WDObjet v, int n, boolean completer) {
        String d = v.getString().replaceAll("[^0-9]", "");
        if (d.isEmpty() || !completer && d.matches("0+")) return "";
        if (d.length() < n && (completer || d.length() >= 8)) d = (d + "0000000000000000").substring(0, n);
        return d.length() > n ? d.substring(0, n) : d;
    }
    static LocalDate date(String s) {
        try { return LocalDate.parse(s.substring(0, 8), JOUR); } catch (RuntimeException e) { throw new WDException("Date invalide : " + s); }
    }
    static LocalDateTime moment(String s) {
        if (s.length() < 16) s = (s + "0000000000000000").substring(0, 16);
        try { return LocalDateTime.parse(s.substring(0, 14), MOMENT).plusNanos(Long.parseLong(s.substring(14, 16)) * 10_000_000L); }
        catch (RuntimeException e) { throw new WDException("Date/heure invalide : " + s); }
    }
    static String texte(LocalDateTime t) { return t.format(MOMENT) + String.format("%02d", t.getNano() / 10_000_000); }

    @Override public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_JOUR) return new WDEntier4(s.isEmpty() ? 0 : date(s).getDayOfMonth());
        if (p == EWDPropriete.PROP_PARTIEDATE) return new WDDate(s);
        return super.getProp(p);
    }
    @Override public void setProp(EWDPropriete p, WDObjet v) {
        if (p != EWDPropriete.PROP_JOUR) { super.setProp(p, v); return; }
        LocalDate d = date(s);
        s = d.withDayOfMonth(1).plusDays(v.getInt() - 1L).format(JOUR);
    }

    /** a + b (sens 1) or a - b (sens -1) where a is a date, time, date-time or duration. */
    public static WDObjet decaler(WDObjet a, WDObjet b, int sens) {
        int na = a.getValeur() instanceof WDDuree ? 3 : a instanceof WDDateHeure ? 2 : a instanceof WDHeure ? 1 : 0;
        WDObjet vb = b.getValeur();
        boolean bDate = vb instanceof WDDate || vb instanceof WDDateHeure || vb instanceof WDHeure;
        String sa = a.getString();
        if (na == 3) return new WDDuree(a.getLong() + sens * WDDuree.millis(vb));
        if (na == 0) {
            if (sa.isEmpty()) return new WDDate();
            if (bDate && sens < 0) return new WDEntier4((int) (date(sa).toEpochDay() - date(vb.getString()).toEpochDay()));
            long jours = vb instanceof WDDuree ? vb.getLong() / 86_400_000L : vb.getLong();
            return new WDDate(date(sa).plusDays(sens * jours).format(JOUR));
        }
        LocalDateTime t = na == 2 ? moment(sa) : moment("20000101" + sa);
        if (bDate && sens < 0) {
            WDObjet c = na == 2 ? new WDDateHeure() : new WDHeure();
            c.setValeur(vb);
            return new WDDuree(Duration.between(na == 2 ? moment(c.getString()) : moment("20000101" + c.getString()), t).toMillis());
        }
        long ms = vb instanceof WDDuree || na == 1 ? WDDuree.millis(vb) : vb.getLong() * 86_400_000L;
        String r = texte(t.plusNanos(sens * ms * 1_000_000L));
        return na == 2 ? new WDDateHeure(r) : new WDHeure(r.substring(8));
    }
}
