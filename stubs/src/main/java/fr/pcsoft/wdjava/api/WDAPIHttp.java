// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIHttp {
    public WDAPIHttp() { }
    public static WDObjet HTTPEnvoie(WDObjet p0) { return null; }
}
