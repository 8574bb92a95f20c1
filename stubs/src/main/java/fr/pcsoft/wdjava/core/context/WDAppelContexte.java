// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.context.WDContexte;

public class WDAppelContexte {
    public WDAppelContexte() { }
    public static WDContexte getContexte() { return null; }
}
