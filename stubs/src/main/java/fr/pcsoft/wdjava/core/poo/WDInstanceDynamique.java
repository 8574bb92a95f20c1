// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstanceDynamique extends WDObjet {
    public WDInstanceDynamique() { }
    public WDInstanceDynamique(Class p0) { }
}
