// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDTableau;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One-dimension array, 1-based. */
public class WDTableauSimple extends WDTableau {
    private final List<WDObjet> elements = new ArrayList<>();
    public WDTableauSimple() { }
    /**
     * Both constructors and allouerTableau keep only the first size and ignore dims and options.
     * An array declared with several dimensions is therefore built here as one list of tailles[0]
     * elements, while the runtime's arrays can have several dimensions.
     */
    public WDTableauSimple(int dims, int[] tailles, int options, IWDAllocateur alloc) { allouerTableau(dims, tailles, options, alloc); }
    public WDTableauSimple(int dims, int[] tailles, int options, int type) { typeElement = type; redimensionner(tailles[0]); }

    @Override public void allouerTableau(int dims, int[] tailles, int options, IWDAllocateur alloc) {
        allocateur = alloc;
        elements.clear();
        redimensionner(tailles.length > 0 ? tailles[0] : 0);
    }
    public void redimensionner(int n) {
        while (elements.size() > n) elements.remove(elements.size() - 1);
        while (elements.size() < n) elements.add(creerElement());
    }
    @Override public int getNbElements() { return elements.size(); }
    @Override public void supprimerTout() { elements.clear(); }
    @Override public WDObjet get(int i) {
        if (i < 1 || i > elements.size()) throw new WDException("Indice " + i + " hors du tableau (" + elements.size() + " éléments)");
        return elements.get(i - 1);
    }
    @Override public WDObjet get(WDObjet i) { return get(i.getInt()); }
    @Override public WDObjet get(String i) { return get(nombre(i).intValue()); }
    @Override public void supprimer(WDObjet i) { get(i); elements.remove(i.getInt() - 1); }
    @Override public WDObjet ajouterElement(WDObjet v) {
        WDObjet e = creerElement();
        if (v != null) e.setValeur(v);
        elements.add(e);
        return e;
    }
    @Override public List<Map.Entry<WDObjet, WDObjet>> entrees() {
        List<Map.Entry<WDObjet, WDObjet>> l = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) l.add(new AbstractMap.SimpleEntry<>(new WDEntier4(i + 1), elements.get(i)));
        return l;
    }
    @Override protected void copierDe(WDTableau t) { for (Map.Entry<WDObjet, WDObjet> e : t.entrees()) ajouterElement(e.getValue()); }
    @Override public WDObjet dupliquer() { WDTableauSimple t = new WDTableauSimple(); t.allocateur = allocateur; t.typeElement = typeElement; t.copierDe(this); return t; }
}
