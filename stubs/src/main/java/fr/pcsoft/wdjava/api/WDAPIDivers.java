// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIDivers {
    public WDAPIDivers() { }
    public static void sablier(int p0) {  }
    public static WDObjet champExiste(String p0) { return null; }
    public static void clavierVisible(boolean p0) {  }
    public static WDObjet gPoliceTaille(double p0) { return null; }
    public static void repriseSaisie(WDObjet p0) {  }
    public static WDObjet champEnCours() { return null; }
    public static void repriseSaisie() {  }
}
