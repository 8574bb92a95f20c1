// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIMath {
    public WDAPIMath() { }
    public static WDObjet arrondi(WDObjet p0, int p1) { return null; }
    public static WDObjet abs(WDObjet p0) { return null; }
    public static WDObjet partieEntiere(WDObjet p0) { return null; }
}
