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
    static final class Zone { final List<WDObjet[]> elements = new ArrayList<>(); int pos; boolean found; }
    private static final Map<String, Zone> ZONES = new HashMap<>();
    public WDAPIMem() { }

    /** The zone; a missing one reads as empty and is only created by memCree or memAjoute. */
    static Zone zone(String nom) { Zone z = ZONES.get(nom); return z != null ? z : new Zone(); }
    static WDObjet[] elementExistant(Zone z, int i) {
        if (i < 1 || i > z.elements.size()) throw new WDException("Elément " + i + " inexistant dans la zone mémoire");
        return z.elements.get(i - 1);
    }
    /** Value of the current element, "" when outside. */
    static WDObjet valeurCourante(Zone z) { return z.pos >= 1 && z.pos <= z.elements.size() ? z.elements.get(z.pos - 1)[1] : new WDChaineU(""); }
    static WDObjet copie(WDObjet o) { return o.getValeur().dupliquer(); }

    public static synchronized void memCree(String nom) { ZONES.put(nom, new Zone()); }
    public static synchronized WDObjet memExiste(String nom) { return new WDBooleen(ZONES.containsKey(nom)); }
    public static synchronized void memSupprimeTout(String nom) { ZONES.remove(nom); }
    public static synchronized void memAjoute(String nom, WDObjet key, WDObjet val) {
        Zone z = ZONES.computeIfAbsent(nom, k -> new Zone());
        z.elements.add(new WDObjet[]{copie(key), copie(val)});
        z.pos = z.elements.size();
    }
    public static synchronized void memModifie(String nom, WDObjet key, WDObjet val, int i) {
        Zone z = zone(nom);
        elementExistant(z, i);
        z.elements.set(i - 1, new WDObjet[]{copie(key), copie(val)});
    }
    public static synchronized void memSupprime(String nom, int i) {
        Zone z = zone(nom);
        elementExistant(z, i);
        z.elements.remove(i - 1);
        if (i <= z.pos) z.pos--;
    }
    public static synchronized WDObjet memRecherche(String nom, WDObjet key) {
        Zone z = zone(nom);
        String k = key.getString();
        z.found = false;
        for (int i = 0; i < z.elements.size() && !z.found; i++) if (z.elements.get(i)[0].getString().equals(k)) { z.found = true; z.pos = i + 1; }
        return z.found ? valeurCourante(z) : new WDChaineU("");
    }
    public static synchronized WDObjet memTrouve(String nom) { return new WDBooleen(zone(nom).found); }
    public static synchronized WDObjet memOccurrence(String nom) { Zone z = ZONES.get(nom); return new WDEntier4(z == null ? 0 : z.elements.size()); }
    public static synchronized WDObjet memEnCours(String nom) { return new WDEntier4(zone(nom).pos); }
    public static synchronized WDObjet memEnDehors(String nom) { Zone z = zone(nom); return new WDBooleen(z.pos < 1 || z.pos > z.elements.size()); }
    public static synchronized WDObjet memPremier(String nom) { Zone z = zone(nom); z.pos = 1; return valeurCourante(z); }
    public static synchronized WDObjet memDernier(String nom) { Zone z = zone(nom); z.pos = z.elements.size(); return valeurCourante(z); }
    public static synchronized WDObjet memSuivant(String nom) { Zone z = zone(nom); z.pos = Math.min(z.pos + 1, z.elements.size() + 1); return valeurCourante(z); }
    public static synchronized WDObjet memRecupere(String nom, int i) { Zone z = zone(nom); return i >= 1 && i <= z.elements.size() ? z.elements.get(i - 1)[1] : new WDChaineU(""); }
    public static synchronized WDObjet memValCle(String nom) { Zone z = zone(nom); return z.pos >= 1 && z.pos <= z.elements.size() ? z.elements.get(z.pos - 1)[0] : new WDChaineU(""); }
    /** Sorts by key: numerically when both keys are numbers, else as text. Position goes outside. */
    public static synchronized void memTrie(String nom) {
        Zone z = zone(nom);
        z.elements.sort((a, b) -> {
            String x = a[0].getString(), y = b[0].getString();
            return x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?") ? new java.math.BigDecimal(x).compareTo(new java.math.BigDecimal(y)) : x.compareTo(y);
        });
        z.pos = 0;
    }
}
