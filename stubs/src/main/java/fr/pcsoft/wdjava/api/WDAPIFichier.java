// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIFichier {
    public WDAPIFichier() { }
    public static WDObjet fFichierExiste(String p0) { return null; }
    public static WDObjet fExtraitChemin(String p0, int p1) { return null; }
    public static WDObjet fRepertoireExiste(String p0) { return null; }
    public static WDObjet fRepCree(String p0) { return null; }
    public static WDObjet fRepExe() { return null; }
    public static WDObjet fSauveTexte(String p0, WDObjet p1) { return null; }
    public static WDObjet fChargeTexte(String p0) { return null; }
    public static WDObjet fCopieFichier(String p0, String p1, int p2) { return null; }
}
