// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPISerialise {
    public WDAPISerialise() { }
    public static void serialise(WDObjet p0, WDObjet p1, int p2) {  }
}
