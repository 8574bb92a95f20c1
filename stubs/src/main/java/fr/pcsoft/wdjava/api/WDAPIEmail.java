// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIEmail {
    public WDAPIEmail() { }
    public static WDObjet emailVerifieAdresse(String p0, int p1) { return null; }
}
