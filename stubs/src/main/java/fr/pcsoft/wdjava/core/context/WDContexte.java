// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDContexte {
    public WDContexte() { }
    public static WDObjet getMaFenetre() { return null; }
    public void activerGestionAutoErreurNonFatale(int p0, Object p1) {  }
}
