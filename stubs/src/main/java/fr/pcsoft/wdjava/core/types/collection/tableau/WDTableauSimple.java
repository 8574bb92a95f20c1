// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

public class WDTableauSimple extends WDObjet {
    public WDTableauSimple() { }
    public WDTableauSimple(int p0, int[] p1, int p2, IWDAllocateur p3) { }
    public WDTableauSimple(int p0, int[] p1, int p2, int p3) { }
}
