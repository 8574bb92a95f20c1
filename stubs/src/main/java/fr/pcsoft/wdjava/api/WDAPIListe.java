// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIListe {
    public WDAPIListe() { }
    public static void listeAjoute(WDObjet p0, String p1) {  }
    public static void listeSupprimeTout(WDObjet p0) {  }
    public static void gLienActive(WDObjet p0) {  }
    public static void gLienActive(WDObjet p0, boolean p1) {  }
    public static void listeSelectPlus(WDObjet p0, int[] p1) {  }
}
