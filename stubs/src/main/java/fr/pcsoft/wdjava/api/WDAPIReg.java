// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIReg {
    public WDAPIReg() { }
    public static WDObjet iniEcrit(String p0, WDObjet p1, WDObjet p2, String p3) { return null; }
    public static WDObjet iniLit(String p0, String p1, String p2, String p3) { return null; }
}
