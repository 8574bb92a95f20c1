// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.context;

/** Gives the calling context (one per thread). */
public class WDAppelContexte {
    private static final ThreadLocal<WDContexte> CONTEXTE = ThreadLocal.withInitial(WDContexte::new);
    public WDAppelContexte() { }
    public static WDContexte getContexte() { return CONTEXTE.get(); }
}
