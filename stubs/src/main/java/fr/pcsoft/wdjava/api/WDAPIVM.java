// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

public class WDAPIVM {
    public WDAPIVM() { }
    public static WDObjet dimension(WDObjet p0) { return null; }
    public static void dimension(WDObjet p0, int[] p1) {  }
    public static WDObjet exceptionInfo() { return null; }
    public static WDObjet erreurInfo() { return null; }
    public static WDObjet exceptionInfo(int p0) { return null; }
    public static WDObjet projetInfo(int p0) { return null; }
    public static void finProgramme(WDObjet[] p0) {  }
    public static void multitache(WDObjet p0) {  }
    public static WDObjet erreurInfo(int p0) { return null; }
    public static WDObjet enModeSimulateur() { return null; }
    public static void executeThreadPrincipal(WDObjet p0, WDObjet[] p1) {  }
    public static WDObjet enModeTest() { return null; }
    public static void chronoDebut(int p0) {  }
    public static WDObjet chronoValeur(int p0) { return null; }
    public static void executeTraitement(WDBouton p0, int p1) {  }
}
