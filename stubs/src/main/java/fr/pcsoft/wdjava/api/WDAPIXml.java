// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIXml {
    public WDAPIXml() { }
    public static WDObjet xmlConstruitChaine(WDObjet p0) { return null; }
    public static WDObjet xmlConstruitChaine(WDObjet p0, int p1) { return null; }
}
