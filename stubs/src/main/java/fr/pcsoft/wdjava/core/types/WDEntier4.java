// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDObjet {
    public WDEntier4(int p0) { }
    public WDEntier4() { }
    public WDEntier4(WDObjet p0) { }
    public WDObjet opPuissance(WDObjet p0) { return null; }
}
