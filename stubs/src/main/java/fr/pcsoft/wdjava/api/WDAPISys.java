// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPISys {
    public WDAPISys() { }
    public static WDObjet sysIdentifiant() { return null; }
}
