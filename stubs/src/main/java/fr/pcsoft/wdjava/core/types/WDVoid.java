// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** Result of a procedure that returns nothing: reads as "" / 0 / false. */
public class WDVoid extends WDObjet {
    private String nom;
    public WDVoid() { }
    public WDVoid(String nom) { this.nom = nom; }
    @Override public void setValeur(WDObjet p) { }
}
