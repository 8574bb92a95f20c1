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
    static WDChaineU chaine(String texte) { return new WDChaineU(texte); }

    /** Number at the start of the text (spaces skipped), 0 when there is none; integer or real. */
    public static WDObjet val(WDObjet texte) {
        Matcher m = NUM.matcher(texte.getString().trim());
        if (!m.lookingAt()) return new WDEntier4(0);
        String t = m.group();
        if (t.matches("[+-]?\\d{1,18}")) {
            long l = Long.parseLong(t);
            return l == (int) l ? new WDEntier4((int) l) : new WDEntier8(l);
        }
        return new WDReel(Double.parseDouble(t));
    }
    public static WDObjet sansEspace(WDObjet texte) { return chaine(texte.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", "")); }
    public static WDObjet gauche(WDObjet texte, int n) { String t = texte.getString(); return chaine(t.substring(0, Math.max(0, Math.min(n, t.length())))); }
    public static WDObjet droite(WDObjet texte, int n) { String t = texte.getString(); return chaine(t.substring(t.length() - Math.max(0, Math.min(n, t.length())))); }
    /** From 1-based position to the end. */
    public static WDObjet milieu(WDObjet texte, int pos) { String t = texte.getString(); return chaine(t.substring(Math.min(Math.max(pos, 1) - 1, t.length()))); }
    public static WDObjet repete(WDObjet texte, int n) { return chaine(texte.getString().repeat(Math.max(0, n))); }
    public static WDObjet majuscule(WDObjet texte) { return chaine(texte.getString().toUpperCase()); }
    public static WDObjet taille(WDObjet texte) { return new WDEntier4(texte.getString().length()); }

    /** Replaces %1..%n by the parameters and %% by %; any other % stays. */
    public static WDObjet chaineConstruit(WDObjet texte, String[] parametres) {
        Matcher m = Pattern.compile("%(%|\\d{1,9})").matcher(texte.getString());
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            int k = m.group(1).equals("%") ? -1 : Integer.parseInt(m.group(1));
            m.appendReplacement(b, Matcher.quoteReplacement(k < 0 ? "%" : k >= 1 && k <= parametres.length ? parametres[k - 1] : m.group()));
        }
        return chaine(m.appendTail(b).toString());
    }
    public static WDObjet chaineConstruit(WDObjet texte, WDObjet parametre) { return chaineConstruit(texte, new String[]{parametre.getString()}); }

    /** Directory with a trailing separator (the one the path already uses). */
    public static WDObjet completeRep(String chemin) {
        if (chemin.isEmpty() || chemin.endsWith("/") || chemin.endsWith("\\")) return chaine(chemin);
        return chaine(chemin + (chemin.indexOf('/') < 0 && chemin.indexOf('\\') >= 0 ? "\\" : "/"));
    }
    /** Pads on the right (or cuts) to n characters. */
    public static WDObjet complete(WDObjet texte, int n, String caractere) {
        StringBuilder b = new StringBuilder(texte.getString());
        if (b.length() > n) b.setLength(Math.max(n, 0));
        while (b.length() < n) b.append(caractere.isEmpty() ? ' ' : caractere.charAt(0));
        return chaine(b.toString());
    }
    public static WDObjet complete(WDObjet texte, int n) { return complete(texte, n, " "); }

    /** n-th field (1-based) cut by the separator (tab by default), counted from the end when fromEnd is set; "" past the last. */
    public static WDObjet extraitChaine(WDObjet texte, int n, WDObjet sep, int fromEnd) {
        String[] f = texte.getString().split(Pattern.quote(sep.getString()), -1);
        int i = fromEnd != 0 ? f.length - n : n - 1;
        return chaine(n < 1 || i < 0 || i >= f.length ? "" : f[i]);
    }
    public static WDObjet extraitChaine(WDObjet texte, int n, WDObjet sep) { return extraitChaine(texte, n, sep, 0); }
    public static WDObjet extraitChaine(WDObjet texte, int n) { return extraitChaine(texte, n, chaine("\t"), 0); }
    public static WDObjet remplace(WDObjet texte, WDObjet ancien, WDObjet nouveau) {
        String t = texte.getString(), x = ancien.getString();
        return chaine(x.isEmpty() ? t : t.replace(x, nouveau.getString()));
    }
    public static WDObjet UTF8VersChaine(WDObjet buffer) { return chaine(new String(buffer.getDonneesBinaires(), StandardCharsets.UTF_8)); }
    public static WDObjet chaineVersUTF8(WDObjet texte) { return new WDBuffer(texte.getString().getBytes(StandardCharsets.UTF_8)); }
    /** An ANSI string of the same text (the value side holds ANSI strings like Unicode ones). */
    public static WDObjet UnicodeVersAnsi(WDObjet texte) { return new WDChaineA(texte.getString()); }
    public static WDObjet caract(int code) { return chaine(new String(Character.toChars(code))); }
    public static WDObjet asc(WDObjet texte) { String t = texte.getString(); return new WDEntier4(t.isEmpty() ? 0 : t.charAt(0)); }
    /** Option 2: without spaces nor punctuation; option 64: upper case. */
    public static WDObjet chaineFormate(WDObjet texte, int opt) {
        String t = texte.getString();
        if ((opt & 2) != 0) t = t.replaceAll("[\\p{Punct}\\s]", "");
        if ((opt & 64) != 0) t = t.toUpperCase();
        return chaine(t);
    }
    public static WDObjet contient(WDObjet texte, WDObjet sousChaine) { return new WDBooleen(texte.getString().contains(sousChaine.getString())); }
    /** 1-based position of sub (0 when absent); option 1 searches from the end. */
    public static WDObjet position(WDObjet texte, WDObjet sub, int start, int opt) {
        String t = texte.getString(), x = sub.getString();
        int i = (opt & 1) != 0 ? t.lastIndexOf(x, start <= 0 ? t.length() : start - 1) : t.indexOf(x, Math.max(0, start - 1));
        return new WDEntier4(i + 1);
    }
}
