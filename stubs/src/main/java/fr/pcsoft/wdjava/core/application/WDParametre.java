// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDParametre {
    public WDParametre() { }
    public static WDObjet traiterParametre(WDObjet p0, int p1, boolean p2, int p3) { return null; }
    public static WDObjet traiterParametreClasse(WDObjet p0, int p1, boolean p2, Class p3, int p4) { return null; }
    public static WDObjet traiterParametreTableauAssociatif(WDObjet p0, int p1, boolean p2, int p3, Class p4) { return null; }
}
