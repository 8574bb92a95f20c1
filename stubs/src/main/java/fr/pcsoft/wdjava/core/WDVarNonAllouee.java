// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDVarNonAllouee extends WDObjet {
    public WDVarNonAllouee() { }
    public static WDVarNonAllouee ref;
}
