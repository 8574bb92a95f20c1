// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDTableau;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Associative array; keys compared as strings, kept in insertion order. Reading a missing key gives a
 * NULL placeholder that creates the element when it is assigned or used as an object.
 */
public class WDTableauAssociatif extends WDTableau {
    private final Map<String, WDObjet> elements = new LinkedHashMap<>();
    private int typeCle = 16;
    public WDTableauAssociatif() { }
    public WDTableauAssociatif(int options, WDObjet cle, int typeCle, int p3, IWDAllocateur alloc) { this.typeCle = typeCle; allocateur = alloc; }
    public WDTableauAssociatif(int options, WDObjet cle, int typeCle, int p3, int type) { this.typeCle = typeCle; typeElement = type; }

    public boolean existe(String cle) { return elements.containsKey(cle); }
    public Set<String> getCles() { return elements.keySet(); }
    @Override public int getNbElements() { return elements.size(); }
    @Override public void supprimerTout() { elements.clear(); }
    @Override public void supprimer(WDObjet cle) { elements.remove(cle.getString()); }
    @Override public WDObjet get(WDObjet cle) { return get(cle.getString()); }
    @Override public WDObjet get(int cle) { return get(Integer.toString(cle)); }
    @Override public WDObjet get(String cle) { WDObjet e = elements.get(cle); return e != null ? e : new Absent(cle); }
    /** The element of a key, created when missing. */
    public WDObjet creer(String cle) { return elements.computeIfAbsent(cle, k -> creerElement()); }
    /** Adds under the next integer key. */
    @Override public WDObjet ajouterElement(WDObjet v) { WDObjet e = creer(Integer.toString(elements.size() + 1)); if (v != null) e.setValeur(v); return e; }
    @Override public List<Map.Entry<WDObjet, WDObjet>> entrees() {
        List<Map.Entry<WDObjet, WDObjet>> l = new ArrayList<>();
        for (Map.Entry<String, WDObjet> e : elements.entrySet())
            l.add(new AbstractMap.SimpleEntry<>(typeCle == 8 ? new WDEntier4(nombre(e.getKey()).intValue()) : new WDChaineU(e.getKey()), e.getValue()));
        return l;
    }
    @Override protected void copierDe(WDTableau t) { for (Map.Entry<WDObjet, WDObjet> e : t.entrees()) creer(e.getKey().getString()).setValeur(e.getValue()); }
    @Override public WDObjet dupliquer() {
        WDTableauAssociatif t = new WDTableauAssociatif();
        t.allocateur = allocateur; t.typeElement = typeElement; t.typeCle = typeCle;
        t.copierDe(this);
        return t;
    }

    /** A key not in the array: reads as NULL, becomes an element when written. */
    private final class Absent extends WDObjet {
        private final String cle;
        Absent(String cle) { this.cle = cle; }
        private WDObjet element() { return elements.get(cle); }
        @Override public WDObjet getValeur() { WDObjet e = element(); return e != null ? e.getValeur() : NULL; }
        @Override public boolean isNull() { WDObjet e = element(); return e == null || e.isNull(); }
        @Override public void setValeur(WDObjet v) { creer(cle).setValeur(v); }
        @Override public <T> T checkType(Class<T> c) { return creer(cle).checkType(c); }
        @Override public WDObjet get(String nom) { return creer(cle).get(nom); }
        @Override public WDObjet get(WDObjet o) { return creer(cle).get(o); }
    }
}
