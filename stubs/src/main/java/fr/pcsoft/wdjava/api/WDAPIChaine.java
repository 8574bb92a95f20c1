// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.*;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WDAPIChaine {
    private static final Pattern NUM = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    public WDAPIChaine() { }
    static WDChaineU s(String s) { return new WDChaineU(s); }

    /** Number at the start of the text (spaces skipped), 0 when there is none; integer or real. */
    public static WDObjet val(WDObjet p0) {
        Matcher m = NUM.matcher(p0.getString().trim());
        if (!m.lookingAt()) return new WDEntier4(0);
        String t = m.group();
        if (t.matches("[+-]?\\d{1,18}")) {
            long l = Long.parseLong(t);
            return l == (int) l ? new WDEntier4((int) l) : new WDEntier8(l);
        }
        return new WDReel(Double.parseDouble(t));
    }
    public static WDObjet sansEspace(WDObjet p0) { return s(p0.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", "")); }
    public static WDObjet gauche(WDObjet p0, int n) { String t = p0.getString(); return s(t.substring(0, Math.max(0, Math.min(n, t.length())))); }
    public static WDObjet droite(WDObjet p0, int n) { String t = p0.getString(); return s(t.substring(t.length() - Math.max(0, Math.min(n, t.length())))); }
    /** From 1-based position to the end. */
    public static WDObjet milieu(WDObjet p0, int pos) { String t = p0.getString(); return s(t.substring(Math.min(Math.max(pos, 1) - 1, t.length()))); }
    public static WDObjet repete(WDObjet p0, int n) { return s(p0.getString().repeat(Math.max(0, n))); }
    public static WDObjet majuscule(WDObjet p0) { return s(p0.getString().toUpperCase()); }
    public static WDObjet taille(WDObjet p0) { return new WDEntier4(p0.getString().length()); }

    /** Replaces %1..%n by the parameters and %% by %; any other % stays. */
    public static WDObjet chaineConstruit(WDObjet p0, String[] a) {
        Matcher m = Pattern.compile("%(%|\\d{1,9})").matcher(p0.getString());
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            int k = m.group(1).equals("%") ? -1 : Integer.parseInt(m.group(1));
            m.appendReplacement(b, Matcher.quoteReplacement(k < 0 ? "%" : k >= 1 && k <= a.length ? a[k - 1] : m.group()));
        }
        return s(m.appendTail(b).toString());
    }
    public static WDObjet chaineConstruit(WDObjet p0, WDObjet p1) { return chaineConstruit(p0, new String[]{p1.getString()}); }

    /** Directory with a trailing separator (the one the path already uses). */
    public static WDObjet completeRep(String p) {
        if (p.isEmpty() || p.endsWith("/") || p.endsWith("\\")) return s(p);
        return s(p + (p.indexOf('/') < 0 && p.indexOf('\\') >= 0 ? "\\" : "/"));
    }
    /** Pads on the right (or cuts) to n characters. */
    public static WDObjet complete(WDObjet p0, int n, String c) {
        StringBuilder b = new StringBuilder(p0.getString());
        if (b.length() > n) b.setLength(Math.max(n, 0));
        while (b.length() < n) b.append(c.isEmpty() ? ' ' : c.charAt(0));
        return s(b.toString());
    }
    public static WDObjet complete(WDObjet p0, int n) { return complete(p0, n, " "); }

    /** n-th field (1-based) cut by the separator (tab by default), counted from the end when fromEnd is set; "" past the last. */
    public static WDObjet extraitChaine(WDObjet p0, int n, WDObjet sep, int fromEnd) {
        String[] f = p0.getString().split(Pattern.quote(sep.getString()), -1);
        int i = fromEnd != 0 ? f.length - n : n - 1;
        return s(n < 1 || i < 0 || i >= f.length ? "" : f[i]);
    }
    public static WDObjet extraitChaine(WDObjet p0, int n, WDObjet sep) { return extraitChaine(p0, n, sep, 0); }
    public static WDObjet extraitChaine(WDObjet p0, int n) { return extraitChaine(p0, n, s("\t"), 0); }
    public static WDObjet remplace(WDObjet p0, WDObjet a, WDObjet b) {
        String t = p0.getString(), x = a.getString();
        return s(x.isEmpty() ? t : t.replace(x, b.getString()));
    }
    public static WDObjet UTF8VersChaine(WDObjet p0) { return s(new String(p0.getDonneesBinaires(), StandardCharsets.UTF_8)); }
    public static WDObjet chaineVersUTF8(WDObjet p0) { return new WDBuffer(p0.getString().getBytes(StandardCharsets.UTF_8)); }
    /** An ANSI string of the same text (the value side holds ANSI strings like Unicode ones). */
    public static WDObjet UnicodeVersAnsi(WDObjet p0) { return new WDChaineA(p0.getString()); }
    public static WDObjet caract(int p0) { return s(new String(Character.toChars(p0))); }
    public static WDObjet asc(WDObjet p0) { String t = p0.getString(); return new WDEntier4(t.isEmpty() ? 0 : t.charAt(0)); }
    /** Option 2: without spaces nor punctuation; option 64: upper case. */
    public static WDObjet chaineFormate(WDObjet p0, int opt) {
        String t = p0.getString();
        if ((opt & 2) != 0) t = t.replaceAll("[\\p{Punct}\\s]", "");
        if ((opt & 64) != 0) t = t.toUpperCase();
        return s(t);
    }
    public static WDObjet contient(WDObjet p0, WDObjet p1) { return new WDBooleen(p0.getString().contains(p1.getString())); }
    /** 1-based position of sub (0 when absent); option 1 searches from the end. */
    public static WDObjet position(WDObjet p0, WDObjet sub, int start, int opt) {
        String t = p0.getString(), x = sub.getString();
        int i = (opt & 1) != 0 ? t.lastIndexOf(x, start <= 0 ? t.length() : start - 1) : t.indexOf(x, Math.max(0, start - 1));
        return new WDEntier4(i + 1);
    }
}
