// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPICrypt {
    public WDAPICrypt() { }
    public static WDObjet crypteStandard(WDObjet p0, WDObjet p1, int p2) { return null; }
    public static WDObjet decrypteStandard(WDObjet p0, WDObjet p1, int p2) { return null; }
}
