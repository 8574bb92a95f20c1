// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.application;

/** Base of the project class; the last project created is the current one. */
public class WDProjet implements IWDEnsembleElement {
    private static volatile WDProjet courant;
    public WDProjet() { courant = this; }
    public static WDProjet getProjetCourant() { return courant; }
    /** The project's name: the project class name without its "GWDP" prefix (GWDPNcRetailMobile gives NcRetailMobile). */
    public String getNomProjet() { String n = getClass().getSimpleName(); return n.startsWith("GWDP") ? n.substring(4) : n; }
    /** The project's message box n (Dialogue): its text, then its buttons from the left; null when the project has none. */
    public String[] getDialogue(int n) { return null; }
}
