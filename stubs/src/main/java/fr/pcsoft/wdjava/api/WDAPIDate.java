// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIDate {
    public WDAPIDate() { }
    public static WDObjet heureVersChaine(WDObjet p0, String p1) { return null; }
    public static WDObjet dateSys() { return null; }
    public static WDObjet dateVersChaine(WDObjet p0) { return null; }
    public static WDObjet dateVersChaine(WDObjet p0, String p1) { return null; }
    public static WDObjet heureVersChaine(WDObjet p0) { return null; }
    public static WDObjet dateHeureSys() { return null; }
    public static WDObjet dateheureValide(WDObjet p0) { return null; }
    public static WDObjet dateValide(WDObjet p0) { return null; }
    public static WDObjet heureSys() { return null; }
    public static WDObjet chaineVersDate(String p0, String p1) { return null; }
    public static WDObjet chaineVersDuree(String p0, WDObjet p1) { return null; }
    public static WDObjet dateDifference(WDObjet p0, WDObjet p1) { return null; }
    public static WDObjet dateDuJour() { return null; }
    public static WDObjet dateHeureDifference(WDObjet p0, WDObjet p1) { return null; }
    public static WDObjet dateVersJour(WDObjet p0) { return null; }
}
