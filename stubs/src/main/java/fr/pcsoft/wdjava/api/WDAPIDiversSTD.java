// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIDiversSTD {
    public WDAPIDiversSTD() { }
    public static WDObjet donneGUID(int p0) { return null; }
    public static WDObjet htmlVersRVB(String p0) { return null; }
    public static WDObjet urlEncode(WDObjet p0) { return null; }
    public static WDObjet bufferVersHexa(WDObjet p0) { return null; }
}
