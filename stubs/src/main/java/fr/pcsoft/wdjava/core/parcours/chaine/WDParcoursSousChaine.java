// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import java.util.regex.Pattern;

public class WDParcoursSousChaine {
    public WDParcoursSousChaine() { }
    /** Loop over the pieces of src cut by sep: each turn stores the next piece into var (none for ""). */
    public static IWDParcours pourTout(WDObjet var, Object p1, Object p2, WDObjet src, String sep, int opt) {
        String s = src.getString();
        String[] parts = s.isEmpty() ? new String[0] : s.split(Pattern.quote(sep), -1);
        return new IWDParcours() {
            int i;
            public boolean testParcours() {
                if (i >= parts.length) return false;
                var.setValeur(parts[i++]);
                return true;
            }
            public WDObjet getVariableParcours() { return var; }
            public void finParcours() { }
        };
    }
}
