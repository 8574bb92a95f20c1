// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.*;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates are "AAAAMMJJ" text, times "HHMMSSCC", date-times both joined. dateSys/heureSys return
 * text, so that the callers' dateSys() + heureSys() concatenates into a date-time.
 */
public class WDAPIDate {
    private static final DateTimeFormatter AAAAMMJJ = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);
    public WDAPIDate() { }

    static LocalDate litDate(String texte) {
        try {
            return LocalDate.parse(texte.length() > 8 ? texte.substring(0, 8) : texte, AAAAMMJJ);
        } catch (RuntimeException e) {
            return null;
        }
    }
    static LocalDate date(WDObjet valeur) {
        LocalDate d = litDate(valeur.getString());
        if (d == null) throw new WDException("Date invalide : " + valeur.getString());
        return d;
    }
    static LocalDateTime dateHeure(WDObjet valeur) {
        String t = (valeur.getString() + "00000000").substring(8);
        return date(valeur).atTime(Integer.parseInt(t.substring(0, 2)), Integer.parseInt(t.substring(2, 4)), Integer.parseInt(t.substring(4, 6)), Integer.parseInt(t.substring(6, 8)) * 10_000_000);
    }
    static String now(String format) { return LocalDateTime.now().format(DateTimeFormatter.ofPattern(format)); }
    public static WDObjet dateSys() { return new WDChaineU(now("yyyyMMdd")); }
    public static WDObjet heureSys() { return new WDChaineU(now("HHmmssSS")); }
    public static WDObjet dateHeureSys() { return new WDDateHeure(now("yyyyMMddHHmmssSS")); }
    public static WDObjet dateDuJour() { return new WDDate(now("yyyyMMdd")); }

    static String initialeMajuscule(String texte) { return texte.substring(0, 1).toUpperCase() + texte.substring(1); }
    /** Mask tokens: JJJJ/JJJ day name, JJ/J day, MMMM/MMM month name, MM/M month, AAAA/AA year. */
    public static WDObjet dateVersChaine(WDObjet valeur, String mask) {
        if (valeur.getString().isEmpty()) return new WDChaineU("");
        LocalDate d = date(valeur);
        Matcher m = Pattern.compile("J{1,4}|M{1,4}|AAAA|AA").matcher(mask);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            String t = m.group();
            String r = switch (t) {
                case "JJJJ" -> initialeMajuscule(d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH));
                case "JJJ" -> initialeMajuscule(d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.FRENCH));
                case "MMMM" -> initialeMajuscule(d.getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH));
                case "MMM" -> initialeMajuscule(d.getMonth().getDisplayName(TextStyle.SHORT, Locale.FRENCH));
                case "AAAA" -> String.format("%04d", d.getYear());
                case "AA" -> String.format("%02d", d.getYear() % 100);
                default -> String.format(t.length() == 2 ? "%02d" : "%d", t.charAt(0) == 'J' ? d.getDayOfMonth() : d.getMonthValue());
            };
            m.appendReplacement(b, Matcher.quoteReplacement(r));
        }
        return new WDChaineU(m.appendTail(b).toString());
    }
    public static WDObjet dateVersChaine(WDObjet valeur) { return dateVersChaine(valeur, "JJ/MM/AAAA"); }

    /** Mask tokens HH, MM, SS, CC; the time part of a date-time is used. */
    public static WDObjet heureVersChaine(WDObjet valeur, String mask) {
        String s = valeur.getString();
        if (s.isEmpty()) return new WDChaineU("");
        String h = ((s.length() > 9 ? s.substring(8) : s) + "00000000").substring(0, 8);
        return new WDChaineU(mask.replace("HH", h.substring(0, 2)).replace("MM", h.substring(2, 4)).replace("SS", h.substring(4, 6)).replace("CC", h.substring(6, 8)));
    }
    public static WDObjet heureVersChaine(WDObjet valeur) { return heureVersChaine(valeur, "HH:MM:SS"); }

    public static WDObjet dateValide(WDObjet valeur) { String s = valeur.getString(); return new WDBooleen(s.matches("\\d{8}") && litDate(s) != null); }
    public static WDObjet dateheureValide(WDObjet valeur) {
        String s = valeur.getString();
        return new WDBooleen(s.matches("\\d{8}(\\d\\d){0,4}") && litDate(s) != null && (s + "00000000").substring(8, 16).matches("([01]\\d|2[0-3])[0-5]\\d[0-5]\\d\\d\\d"));
    }
    /** Only the positions of AAAA, MM and JJ in the mask are read. */
    public static WDObjet chaineVersDate(String s, String mask) {
        int y = mask.indexOf("AAAA"), m = mask.indexOf("MM"), d = mask.indexOf("JJ");
        return new WDDate(s.length() < mask.length() ? "" : s.substring(y, y + 4) + s.substring(m, m + 2) + s.substring(d, d + 2));
    }
    /** Text "[-]days HHMMSSCC" (as dateHeureDifference writes it) to a duration. */
    public static WDObjet chaineVersDuree(String s, WDObjet fmt) {
        boolean neg = s.startsWith("-");
        String t = "000000000" + s.substring(neg ? 1 : 0);
        String h = t.substring(t.length() - 8);
        long ms = (((Long.parseLong(t.substring(0, t.length() - 8)) * 24 + Long.parseLong(h.substring(0, 2))) * 60 + Long.parseLong(h.substring(2, 4))) * 60
                + Long.parseLong(h.substring(4, 6))) * 1000 + Long.parseLong(h.substring(6, 8)) * 10;
        return new WDDuree(neg ? -ms : ms);
    }
    /** Days from the first date to the second. */
    public static WDObjet dateDifference(WDObjet debut, WDObjet fin) { return new WDEntier4((int) ChronoUnit.DAYS.between(date(debut), date(fin))); }
    /** Second minus first as "[-]DDDDDDDDHHMMSSCC" (days on 8 digits). */
    public static WDObjet dateHeureDifference(WDObjet debut, WDObjet fin) {
        long cs = ChronoUnit.MILLIS.between(dateHeure(debut), dateHeure(fin)) / 10, a = Math.abs(cs);
        return new WDChaineU(String.format("%s%08d%02d%02d%02d%02d", cs < 0 ? "-" : "", a / 8_640_000, a / 360_000 % 24, a / 6000 % 60, a / 100 % 60, a % 100));
    }
    /** Day of the week, 1 = Monday .. 7 = Sunday. */
    public static WDObjet dateVersJour(WDObjet valeur) { return new WDEntier4(date(valeur).getDayOfWeek().getValue()); }
}
