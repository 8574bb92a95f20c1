// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Optional separator [sep] + text: a string it is appended to keeps the separator only when it is not empty (and does not already end with it). */
public class WDChaineOptionnelle extends WDChaineU {
    private String suite = "";
    public WDChaineOptionnelle() { }
    public WDChaineOptionnelle(String separateur) { super(separateur); }
    public String getSeparateur() { return s; }
    public String getSuite() { return suite; }
    @Override public String getString() { return s + suite; }
    @Override public WDObjet opPlus(WDObjet o) {
        WDChaineOptionnelle r = new WDChaineOptionnelle(s);
        r.suite = suite + (o == null ? "" : o.getString());
        return r;
    }
}
