// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPINum {
    public WDAPINum() { }
    public static WDObjet numeriqueVersChaine(WDObjet p0, String p1) { return null; }
    public static WDObjet numeriqueVersChaine(WDObjet p0) { return null; }
    public static WDObjet max(WDObjet[] p0) { return null; }
}
