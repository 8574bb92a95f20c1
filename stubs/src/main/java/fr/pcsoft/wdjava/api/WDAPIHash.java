// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIHash {
    public WDAPIHash() { }
    public static WDObjet hashChaine(int p0, WDObjet p1) { return null; }
}
