// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIDessin {
    public WDAPIDessin() { }
    public static void dSauveImagePNG(WDObjet p0, String p1) {  }
    public static WDObjet dChargeImage(WDObjet p0, int p1) { return null; }
    public static void dCopieImage(WDObjet p0, WDObjet p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {  }
    public static void dDebutDessin(WDObjet p0) {  }
    public static void dFinDessin(WDObjet p0) {  }
    public static void dPolice(WDObjet p0, WDObjet p1, int p2) {  }
    public static void dRedimensionne(WDObjet p0, int p1, int p2, int p3) {  }
    public static void dTexte(WDObjet p0, int p1, WDObjet p2, WDObjet p3) {  }
    public static WDObjet gLien(String p0) { return null; }
}
