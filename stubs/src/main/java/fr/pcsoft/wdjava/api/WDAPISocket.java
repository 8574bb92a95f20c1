// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPISocket {
    public WDAPISocket() { }
    public static WDObjet socketExiste(String p0) { return null; }
    public static WDObjet socketConnecte(String p0, int p1, String p2, WDObjet p3) { return null; }
    public static WDObjet socketEcrit(String p0, WDObjet p1) { return null; }
    public static void socketFerme(String p0) {  }
    public static WDObjet socketLit(String p0, boolean p1, WDObjet p2) { return null; }
}
