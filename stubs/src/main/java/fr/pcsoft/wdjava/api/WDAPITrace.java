// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/** Trace lines go to standard output (logcat on a device). */
public class WDAPITrace {
    public WDAPITrace() { }
    public static void trace(WDObjet valeur) { trace(valeur.getString()); }
    public static void trace(String texte) { System.out.println("[trace] " + texte); }
}
