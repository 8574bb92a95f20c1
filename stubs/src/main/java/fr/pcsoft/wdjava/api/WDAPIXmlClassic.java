// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIXmlClassic {
    public WDAPIXmlClassic() { }
    public static void xmlAjouteFils(String p0, String p1, String p2, boolean p3) {  }
    public static WDObjet xmlDonnee(String p0) { return null; }
    public static void xmlTermine(String p0) {  }
    public static WDObjet XMLNomElement(String p0) { return null; }
    public static WDObjet xmlDocument(String p0, WDObjet p1) { return null; }
    public static WDObjet xmlEnDehors(String p0) { return null; }
    public static WDObjet xmlFils(String p0) { return null; }
    public static void xmlSuivant(String p0) {  }
    public static void xmlAjouteFils(String p0, String p1, String p2) {  }
    public static WDObjet xmlDocument(String p0) { return null; }
    public static void XMLParent(String p0) {  }
    public static void xmlRacine(String p0) {  }
    public static WDObjet xmlInsereDocument(String p0, String p1, int p2) { return null; }
}
