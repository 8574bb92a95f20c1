// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A list of values (composite key value); as a string its values joined by tabs. */
public class WDSerie extends WDObjet {
    private WDObjet[] elements = new WDObjet[0];
    public WDSerie() { }
    public WDSerie(WDObjet[] valeurs) { elements = valeurs == null ? elements : valeurs.clone(); }
    public WDObjet[] getElements() { return elements.clone(); }
    @Override public String getString() {
        String[] t = new String[elements.length];
        for (int i = 0; i < t.length; i++) t[i] = elements[i].getString();
        return String.join("\t", t);
    }
    @Override public WDObjet get(int i) { return elements[i - 1]; }
}
