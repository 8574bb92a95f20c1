// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.etat.WDBlocEtat;

public class WDAPIEtat {
    public WDAPIEtat() { }
    public static void iImprimeBloc(WDBlocEtat p0) {  }
    public static void iFinEtat() {  }
    public static void iFermeEtat() {  }
    public static void iSubstBloc(WDBlocEtat p0, WDBlocEtat p1) {  }
    public static void iSubstBloc(WDBlocEtat p0, WDObjet p1) {  }
}
