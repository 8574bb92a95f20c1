// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.ib;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Access by name. "FILE.ITEM" is the item of the file's current record, "FILE" a data file, "KEY" a key
 * item descriptor; other names are controls of the current window, then names given by the registered
 * resolvers (e.g. the fields of the report being printed), then collection globals.
 */
public class WDIndirection {
    /** Resolvers other parts register (name -> object, or null when unknown). */
    public static final List<Function<String, WDObjet>> resolveurs = new CopyOnWriteArrayList<>();
    private final WDObjet cible;

    public WDIndirection() { this(WDObjet.NULL); }
    private WDIndirection(WDObjet cible) { this.cible = cible; }

    public static WDIndirection get(String nom, int mode) { return new WDIndirection(get(nom)); }
    public static WDObjet get(String nom) {
        String n = nom.trim(), bas = n.toLowerCase();
        int p = bas.indexOf('.');
        if (p > 0) {
            ib f = essai(() -> WDAPIHF.getFichierSansCasseNiAccent(bas.substring(0, p)));
            if (f != null) { WDObjet r = f.getRubriqueSansCasseNiAccent(bas.substring(p + 1)); if (r != null) return r; }
        } else {
            WDObjet r = essai(() -> WDAPIHF.getFichierSansCasseNiAccent(bas).verifie());
            if (r == null) r = essai(() -> WDAPIHF.getRubriqueSansCasseNiAccent(bas));
            if (r != null) return r;
        }
        WDObjet fen = essai(WDContexte::getMaFenetre);
        if (fen != null) { WDObjet r = essai(() -> fen.get(n)); if (r != null) return r; }
        for (Function<String, WDObjet> f : resolveurs) { WDObjet r = essai(() -> f.apply(n)); if (r != null) return r; }
        WDObjet g = WDCollProcAndroid.globales.get(bas);
        if (g != null) return g;
        throw new WDException("Élément inconnu : " + nom);
    }
    private static <T> T essai(java.util.function.Supplier<T> s) { try { return s.get(); } catch (RuntimeException e) { return null; } }

    public WDObjet getCible() { return cible; }
    public void setValeur(WDObjet v) { cible.setValeur(v); }
    public WDObjet opPlus(WDObjet v) { return cible.opPlus(v); }
    public WDObjet opPlus(String s) { return cible.opPlus(s); }
    public WDObjet opMoins(WDObjet v) { return cible.opMoins(v); }
    public WDObjet getProp(EWDPropriete p) { return cible.getProp(p); }
}
