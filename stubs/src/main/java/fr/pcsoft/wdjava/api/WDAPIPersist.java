// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIPersist {
    public WDAPIPersist() { }
    public static void sauveParametre(String p0, String p1) {  }
    public static WDObjet chargeParametre(String p0, String p1) { return null; }
}
