// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIDialogue {
    public WDAPIDialogue() { }
    public static void erreur(String p0, String[] p1) {  }
    public static void erreur(String p0) {  }
    public static void info(String p0, String[] p1) {  }
    public static WDObjet ouiNon(WDObjet p0, String[] p1) { return null; }
    public static WDObjet dialogue(int p0) { return null; }
}
