// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPITableau {
    public WDAPITableau() { }
    public static void tableauSupprimeTout(WDObjet p0) {  }
    public static WDObjet tableauOccurrence(WDObjet p0) { return null; }
    public static void tableauAjoute(WDObjet p0, WDObjet p1) {  }
    public static void tableauSupprime(WDObjet p0, WDObjet p1) {  }
    public static void tableauSupprimeLigne(WDObjet p0, WDObjet p1) {  }
}
