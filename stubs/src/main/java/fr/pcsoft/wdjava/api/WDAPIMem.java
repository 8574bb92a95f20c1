// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDAPIMem {
    public WDAPIMem() { }
    public static WDObjet memEnCours(String p0) { return null; }
    public static void memAjoute(String p0, WDObjet p1, WDObjet p2) {  }
    public static void memModifie(String p0, WDObjet p1, WDObjet p2, int p3) {  }
    public static WDObjet memOccurrence(String p0) { return null; }
    public static WDObjet memPremier(String p0) { return null; }
    public static void memSupprimeTout(String p0) {  }
    public static void memCree(String p0) {  }
    public static WDObjet memRecherche(String p0, WDObjet p1) { return null; }
    public static WDObjet memRecupere(String p0, int p1) { return null; }
    public static WDObjet memSuivant(String p0) { return null; }
    public static WDObjet memEnDehors(String p0) { return null; }
    public static void memSupprime(String p0, int p1) {  }
    public static WDObjet memTrouve(String p0) { return null; }
    public static WDObjet memExiste(String p0) { return null; }
    public static void memTrie(String p0) {  }
    public static WDObjet memValCle(String p0) { return null; }
    public static WDObjet memDernier(String p0) { return null; }
}
