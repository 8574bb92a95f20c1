// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public class WDParcoursFichier {
    public WDParcoursFichier() { }
    public static IWDParcours pourTout(WDObjet p0, Object p1, String p2, boolean p3) { return null; }
    public static IWDParcours pourTout(WDObjet p0, Object p1, boolean p2) { return null; }
    public static IWDParcours pourTout(WDObjet p0, Object p1, WDObjet p2, int p3, boolean p4) { return null; }
}
