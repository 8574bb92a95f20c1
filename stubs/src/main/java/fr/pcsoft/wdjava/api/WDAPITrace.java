// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPITrace {
    public WDAPITrace() { }
    public static void trace(WDObjet p0) {  }
    public static void trace(String p0) {  }
}
