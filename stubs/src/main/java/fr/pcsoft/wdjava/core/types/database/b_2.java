// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;

public class b_2 extends WDObjet {
    public b_2() { }
    public boolean opEgalSouple(WDObjet p0) { return false; }
}
