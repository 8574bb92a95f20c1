// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public class WDParcoursSousChaine {
    public WDParcoursSousChaine() { }
    public static IWDParcours pourTout(WDObjet p0, Object p1, Object p2, WDObjet p3, String p4, int p5) { return null; }
}
