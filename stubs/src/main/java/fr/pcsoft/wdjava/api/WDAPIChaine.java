// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIChaine {
    public WDAPIChaine() { }
    public static WDObjet val(WDObjet p0) { return null; }
    public static WDObjet sansEspace(WDObjet p0) { return null; }
    public static WDObjet gauche(WDObjet p0, int p1) { return null; }
    public static WDObjet repete(WDObjet p0, int p1) { return null; }
    public static WDObjet majuscule(WDObjet p0) { return null; }
    public static WDObjet taille(WDObjet p0) { return null; }
    public static WDObjet chaineConstruit(WDObjet p0, String[] p1) { return null; }
    public static WDObjet completeRep(String p0) { return null; }
    public static WDObjet complete(WDObjet p0, int p1) { return null; }
    public static WDObjet extraitChaine(WDObjet p0, int p1) { return null; }
    public static WDObjet remplace(WDObjet p0, WDObjet p1, WDObjet p2) { return null; }
    public static WDObjet milieu(WDObjet p0, int p1) { return null; }
    public static WDObjet extraitChaine(WDObjet p0, int p1, WDObjet p2) { return null; }
    public static WDObjet chaineConstruit(WDObjet p0, WDObjet p1) { return null; }
    public static WDObjet extraitChaine(WDObjet p0, int p1, WDObjet p2, int p3) { return null; }
    public static WDObjet UTF8VersChaine(WDObjet p0) { return null; }
    public static WDObjet UnicodeVersAnsi(WDObjet p0) { return null; }
    public static WDObjet caract(int p0) { return null; }
    public static WDObjet asc(WDObjet p0) { return null; }
    public static WDObjet complete(WDObjet p0, int p1, String p2) { return null; }
    public static WDObjet chaineFormate(WDObjet p0, int p1) { return null; }
    public static WDObjet droite(WDObjet p0, int p1) { return null; }
    public static WDObjet chaineVersUTF8(WDObjet p0) { return null; }
    public static WDObjet contient(WDObjet p0, WDObjet p1) { return null; }
    public static WDObjet position(WDObjet p0, WDObjet p1, int p2, int p3) { return null; }
}
