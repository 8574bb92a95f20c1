// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masks as the callers write them: [-][+][0][width][. or ,precision](d|f|X|x)[s|S].
 * '-' left-aligns, '+' always shows the sign, '0' pads with zeros, the character before the
 * precision is the decimal separator written, s/S groups thousands with a space.
 */
public class WDAPINum {
    private static final Pattern MASK = Pattern.compile("([-+]*)(0?)(\\d*)(?:([.,])(\\d+))?([dfXx])([sS]?)");
    public WDAPINum() { }

    /** Exact value (reals come with 15 significant digits, so binary noise does not show). */
    static BigDecimal dec(WDObjet v) { return v.getBigDecimal(); }

    public static WDObjet numeriqueVersChaine(WDObjet valeur) { return new WDChaineU(dec(valeur).stripTrailingZeros().toPlainString()); }

    public static WDObjet numeriqueVersChaine(WDObjet valeur, String fmt) {
        Matcher m = MASK.matcher(fmt);
        if (!m.matches()) return numeriqueVersChaine(valeur);
        String flags = m.group(1), type = m.group(6);
        BigDecimal v = dec(valeur).setScale(type.equals("f") ? (m.group(5) == null ? 6 : Integer.parseInt(m.group(5))) : 0, RoundingMode.HALF_UP);
        String chiffres;
        if (type.equalsIgnoreCase("x")) {
            chiffres = Long.toHexString(v.abs().longValue());
            chiffres = type.equals("X") ? chiffres.toUpperCase() : chiffres;
        } else {
            chiffres = v.abs().toPlainString();
        }
        int point = chiffres.indexOf('.');
        String entiere = point < 0 ? chiffres : chiffres.substring(0, point), decimale = point < 0 ? "" : (m.group(4) == null ? "." : m.group(4)) + chiffres.substring(point + 1);
        if (!m.group(7).isEmpty()) entiere = entiere.replaceAll("(\\d)(?=(\\d{3})+$)", "$1 ");
        String sign = v.signum() < 0 ? "-" : flags.contains("+") ? "+" : "";
        int largeur = m.group(3).isEmpty() ? 0 : Integer.parseInt(m.group(3));
        String body = entiere + decimale;
        String pad = (m.group(2).isEmpty() || flags.contains("-") ? " " : "0").repeat(Math.max(0, largeur - sign.length() - body.length()));
        return new WDChaineU(flags.contains("-") ? sign + body + pad : m.group(2).isEmpty() ? pad + sign + body : sign + pad + body);
    }

    /** The greatest of the values (compared as the first one's kind). */
    public static WDObjet max(WDObjet[] valeurs) {
        WDObjet best = valeurs[0];
        for (WDObjet o : valeurs) if (best.opInf(o)) best = o;
        return best;
    }
}
