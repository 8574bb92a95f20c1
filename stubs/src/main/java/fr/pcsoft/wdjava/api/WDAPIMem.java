// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Memory zones: named in-memory tables of (key, value) elements with a current position
 * (1-based; outside when below 1 or past the end). memAjoute(zone, key, value) appends,
 * memRecherche finds by key, memTrie sorts by key, memSupprimeTout drops the zone (memExiste false).
 * Deleting an element at or before the current one moves the position back by one, so that
 * "delete current, then memSuivant" reaches the element that followed it.
 */
public class WDAPIMem {
    static final class Zone { final List<WDObjet[]> e = new ArrayList<>(); int pos; boolean found; }
    private static final Map<String, Zone> ZONES = new HashMap<>();
    public WDAPIMem() { }

    /** The zone; a missing one reads as empty and is only created by memCree or memAjoute. */
    static Zone z(String n) { Zone z = ZONES.get(n); return z != null ? z : new Zone(); }
    static WDObjet[] at(Zone z, int i) {
        if (i < 1 || i > z.e.size()) throw new WDException("Elément " + i + " inexistant dans la zone mémoire");
        return z.e.get(i - 1);
    }
    /** Value of the current element, "" when outside. */
    static WDObjet cur(Zone z) { return z.pos >= 1 && z.pos <= z.e.size() ? z.e.get(z.pos - 1)[1] : new WDChaineU(""); }
    static WDObjet copie(WDObjet o) { return o.getValeur().dupliquer(); }

    public static synchronized void memCree(String n) { ZONES.put(n, new Zone()); }
    public static synchronized WDObjet memExiste(String n) { return new WDBooleen(ZONES.containsKey(n)); }
    public static synchronized void memSupprimeTout(String n) { ZONES.remove(n); }
    public static synchronized void memAjoute(String n, WDObjet key, WDObjet val) {
        Zone z = ZONES.computeIfAbsent(n, k -> new Zone());
        z.e.add(new WDObjet[]{copie(key), copie(val)});
        z.pos = z.e.size();
    }
    public static synchronized void memModifie(String n, WDObjet key, WDObjet val, int i) {
        Zone z = z(n);
        at(z, i);
        z.e.set(i - 1, new WDObjet[]{copie(key), copie(val)});
    }
    public static synchronized void memSupprime(String n, int i) {
        Zone z = z(n);
        at(z, i);
        z.e.remove(i - 1);
        if (i <= z.pos) z.pos--;
    }
    public static synchronized WDObjet memRecherche(String n, WDObjet key) {
        Zone z = z(n);
        String k = key.getString();
        z.found = false;
        for (int i = 0; i < z.e.size() && !z.found; i++) if (z.e.get(i)[0].getString().equals(k)) { z.found = true; z.pos = i + 1; }
        return z.found ? cur(z) : new WDChaineU("");
    }
    public static synchronized WDObjet memTrouve(String n) { return new WDBooleen(z(n).found); }
    public static synchronized WDObjet memOccurrence(String n) { Zone z = ZONES.get(n); return new WDEntier4(z == null ? 0 : z.e.size()); }
    public static synchronized WDObjet memEnCours(String n) { return new WDEntier4(z(n).pos); }
    public static synchronized WDObjet memEnDehors(String n) { Zone z = z(n); return new WDBooleen(z.pos < 1 || z.pos > z.e.size()); }
    public static synchronized WDObjet memPremier(String n) { Zone z = z(n); z.pos = 1; return cur(z); }
    public static synchronized WDObjet memDernier(String n) { Zone z = z(n); z.pos = z.e.size(); return cur(z); }
    public static synchronized WDObjet memSuivant(String n) { Zone z = z(n); z.pos = Math.min(z.pos + 1, z.e.size() + 1); return cur(z); }
    public static synchronized WDObjet memRecupere(String n, int i) { Zone z = z(n); return i >= 1 && i <= z.e.size() ? z.e.get(i - 1)[1] : new WDChaineU(""); }
    public static synchronized WDObjet memValCle(String n) { Zone z = z(n); return z.pos >= 1 && z.pos <= z.e.size() ? z.e.get(z.pos - 1)[0] : new WDChaineU(""); }
    /** Sorts by key: numerically when both keys are numbers, else as text. Position goes outside. */
    public static synchronized void memTrie(String n) {
        Zone z = z(n);
        z.e.sort((a, b) -> {
            String x = a[0].getString(), y = b[0].getString();
            return x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?") ? new java.math.BigDecimal(x).compareTo(new java.math.BigDecimal(y)) : x.compareTo(y);
        });
        z.pos = 0;
    }
}
