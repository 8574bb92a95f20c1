// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

public class WDTableauAssociatif extends WDObjet {
    public WDTableauAssociatif() { }
    public WDTableauAssociatif(int p0, WDObjet p1, int p2, int p3, IWDAllocateur p4) { }
    public WDTableauAssociatif(int p0, WDObjet p1, int p2, int p3, int p4) { }
}
