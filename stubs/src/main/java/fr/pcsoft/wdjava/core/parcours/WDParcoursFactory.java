// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public class WDParcoursFactory {
    public WDParcoursFactory() { }
    public static IWDParcours pourTout(WDObjet p0, WDObjet p1, WDObjet p2, Object p3, Object p4, int p5, int p6) { return null; }
    public static WDObjet creerVariableParcours(WDObjet p0) { return null; }
}
