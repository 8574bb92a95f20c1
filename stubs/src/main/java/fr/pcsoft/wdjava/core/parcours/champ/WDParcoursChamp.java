// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours.champ;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDParcoursChamp {
    public WDParcoursChamp() { }
    public static IWDParcours pourTout(WDZoneRepetee p0, WDObjet p1, int p2) { return null; }
    public static IWDParcours pourTout(WDZoneRepetee p0, int p1) { return null; }
}
