// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDAPIZoneRepetee {
    public WDAPIZoneRepetee() { }
    public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee p0) { return null; }
    public static WDObjet zoneRepeteeCherche(WDObjet p0, String p1) { return null; }
    public static WDObjet zoneRepeteeCherche(WDObjet p0, String p1, boolean p2) { return null; }
    public static WDObjet zoneRepeteeSelect(WDZoneRepetee p0) { return null; }
    public static void zoneRepeteeSupprimeTout(WDZoneRepetee p0) {  }
}
