// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIFenetre {
    public WDAPIFenetre() { }
    public static void titreSuivant(String p0) {  }
    public static void ferme() {  }
    public static void ouvreFille(WDObjet p0, WDObjet[] p1) {  }
    public static WDObjet fenEtat(WDObjet p0) { return null; }
    public static void titreEnCours(String p0) {  }
}
