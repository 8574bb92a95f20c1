// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.json;

import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON variable, or one of its members (get("key"), get(index) from 1): reading a missing member
 * gives an absent value (PROP_EXISTE false), assigning it creates it. Assigning text to the variable
 * itself parses it; its text is the JSON it holds. Values in Java: Map, List, String, BigDecimal,
 * Boolean, {@link #NUL}; the parser and printer are shared with serialisation.
 */
public class WDJSON extends WDObjet {
    public static final Object NUL = new Object() { public String toString() { return "null"; } };
    private Object val;
    private final WDJSON parent;
    private final Object cle;

    public WDJSON() { this(null, null); }
    private WDJSON(WDJSON parent, Object cle) { this.parent = parent; this.cle = cle; }

    /** The Java value here, null when absent. */
    public Object lire() {
        if (parent == null) return val;
        Object p = parent.lire();
        if (cle instanceof String) return p instanceof Map ? ((Map<?, ?>) p).get(cle) : null;
        int i = (Integer) cle;
        return p instanceof List && i >= 0 && i < ((List<?>) p).size() ? ((List<?>) p).get(i) : null;
    }

    @SuppressWarnings("unchecked")
    public void ecrire(Object x) {
        if (parent == null) { val = x; return; }
        Object p = parent.lire();
        if (cle instanceof String) {
            if (!(p instanceof Map)) parent.ecrire(p = new LinkedHashMap<String, Object>());
            ((Map<String, Object>) p).put((String) cle, x);
        } else {
            if (!(p instanceof List)) parent.ecrire(p = new ArrayList<Object>());
            List<Object> l = (List<Object>) p;
            while (l.size() <= (Integer) cle) l.add(NUL);
            l.set((Integer) cle, x);
        }
    }

    @Override public WDObjet get(String nom) { return new WDJSON(this, nom); }
    @Override public WDObjet get(int indice) { return new WDJSON(this, indice - 1); }
    @Override public WDObjet get(WDObjet k) {
        WDObjet v = k.getValeur();
        return v instanceof WDChaineU || v instanceof WDChaineA ? get(v.getString()) : get(v.getInt());
    }

    @Override public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_EXISTE) return new WDBooleen(lire() != null);
        return super.getProp(p);
    }

    /** A scalar as a value object; an object, an array or an absent value stays this variable. */
    @Override public WDObjet getValeur() {
        Object x = lire();
        if (x == null || x instanceof Map || x instanceof List) return this;
        if (x instanceof Boolean) return new WDBooleen((Boolean) x);
        if (x instanceof BigDecimal) {
            BigDecimal d = (BigDecimal) x;
            return d.stripTrailingZeros().scale() <= 0 ? new WDEntier8(d.longValue()) : new WDReel(d.doubleValue());
        }
        return new WDChaineU(x == NUL ? "" : (String) x);
    }

    @Override public String getString() {
        Object x = lire();
        return x == null ? "" : x instanceof Map || x instanceof List ? ecrit(x) : getValeur().getString();
    }

    /** A JSON value is copied; text given to the variable itself is parsed; another value is stored as it is. */
    @Override public void setValeur(WDObjet x) {
        WDObjet v = x.getValeur();
        if (v instanceof WDJSON) ecrire(analyse(ecrit(((WDJSON) v).lire())));
        else if (parent == null) val = v.getString().trim().isEmpty() ? null : analyse(v.getString());
        else ecrire(WDAPISerialise.versJava(v));
    }

    // ---- printer and parser ----
    public static String ecrit(Object x) { StringBuilder sb = new StringBuilder(); ecrit(x, sb); return sb.toString(); }

    private static void ecrit(Object x, StringBuilder sb) {
        if (x instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) {
                if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                ecrit(e.getKey(), sb);
                sb.append(':');
                ecrit(e.getValue(), sb);
            }
            sb.append('}');
        } else if (x instanceof List) {
            sb.append('[');
            for (Object o : (List<?>) x) { if (sb.charAt(sb.length() - 1) != '[') sb.append(','); ecrit(o, sb); }
            sb.append(']');
        } else if (x instanceof String) {
            sb.append('"');
            for (char c : ((String) x).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else if (x instanceof BigDecimal) sb.append(((BigDecimal) x).toPlainString());
        else sb.append(x == null ? "null" : x.toString());
    }

    public static Object analyse(String texte) {
        int[] pos = {0};
        Object r = valeur(texte, pos);
        if (blancs(texte, pos) < texte.length()) throw erreur(texte, pos);
        return r;
    }

    private static int blancs(String s, int[] p) {
        while (p[0] < s.length() && Character.isWhitespace(s.charAt(p[0]))) p[0]++;
        return p[0];
    }

    private static WDException erreur(String s, int[] p) { return new WDException("JSON invalide à la position " + p[0] + " : " + s); }

    private static Object valeur(String s, int[] p) {
        if (blancs(s, p) >= s.length()) throw erreur(s, p);
        char c = s.charAt(p[0]);
        if (c == '{' || c == '[') {
            boolean objet = c == '{';
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            p[0]++;
            if (blancs(s, p) < s.length() && s.charAt(p[0]) == (objet ? '}' : ']')) { p[0]++; return objet ? m : l; }
            while (true) {
                if (objet) {
                    Object k = valeur(s, p);
                    if (!(k instanceof String) || blancs(s, p) >= s.length() || s.charAt(p[0]++) != ':') throw erreur(s, p);
                    m.put((String) k, valeur(s, p));
                } else l.add(valeur(s, p));
                char f = blancs(s, p) < s.length() ? s.charAt(p[0]++) : 0;
                if (f == (objet ? '}' : ']')) return objet ? m : l;
                if (f != ',') throw erreur(s, p);
            }
        }
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            for (p[0]++; p[0] < s.length(); p[0]++) {
                char d = s.charAt(p[0]);
                if (d == '"') { p[0]++; return sb.toString(); }
                if (d == '\\' && ++p[0] < s.length()) {
                    d = s.charAt(p[0]);
                    int i = "bfnrt".indexOf(d);
                    if (d == 'u' && p[0] + 4 < s.length()) { sb.append((char) Integer.parseInt(s.substring(p[0] + 1, p[0] + 5), 16)); p[0] += 4; }
                    else sb.append(i >= 0 ? "\b\f\n\r\t".charAt(i) : d);
                } else sb.append(d);
            }
            throw erreur(s, p);
        }
        for (String mot : new String[] {"true", "false", "null"})
            if (s.startsWith(mot, p[0])) { p[0] += mot.length(); return mot.equals("null") ? NUL : Boolean.valueOf(mot); }
        int d = p[0];
        while (p[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(p[0])) >= 0) p[0]++;
        try { return new BigDecimal(s.substring(d, p[0])); } catch (NumberFormatException e) { throw erreur(s, p); }
    }
}
