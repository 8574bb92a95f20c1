// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.database.b_2;

public class ib extends WDObjet {
    public ib() { }
    public b_2 getRubriqueSansCasseNiAccent(String p0) { return null; }
}
