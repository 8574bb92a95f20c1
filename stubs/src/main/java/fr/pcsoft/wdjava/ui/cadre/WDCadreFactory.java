// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.WDObjet;

/** Frames (borders) of controls: a plain list draws none, so there is no frame object. */
public class WDCadreFactory {
    public WDCadreFactory() { }
    public static WDObjet creerCadre_GEN(int a, int b, int c, int d, int e, int f, int g, int h) { return null; }
    public static WDObjet creerCadre_GEN(int a, int b, int c, int d, double e, double f, int g, int h) { return null; }
}
