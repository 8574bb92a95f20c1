// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDIndirection {
    public WDIndirection() { }
    public static WDIndirection get(String p0, int p1) { return null; }
    public void setValeur(WDObjet p0) {  }
    public WDObjet opPlus(WDObjet p0) { return null; }
    public static WDObjet get(String p0) { return null; }
    public WDObjet opPlus(String p0) { return null; }
    public WDObjet getProp(EWDPropriete p0) { return null; }
    public WDObjet opMoins(WDObjet p0) { return null; }
}
