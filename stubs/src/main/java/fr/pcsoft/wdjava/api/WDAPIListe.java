// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/** List controls: the app's windows hold none, so every list function ends on the missing list. */
public class WDAPIListe {
    public WDAPIListe() { }
    public static void listeAjoute(WDObjet liste, String element) { throw pasDeListe(liste); }
    public static void listeSupprimeTout(WDObjet liste) { throw pasDeListe(liste); }
    public static void gLienActive(WDObjet liste) { throw pasDeListe(liste); }
    public static void gLienActive(WDObjet liste, boolean actif) { throw pasDeListe(liste); }
    public static void listeSelectPlus(WDObjet liste, int[] indices) { throw pasDeListe(liste); }
    private static WDException pasDeListe(WDObjet liste) {
        return new WDException(WDAPIDivers.champExiste(liste.getString()).getBoolean()
                ? "Le champ " + liste.getString() + " n'est pas une liste" : "Le champ " + liste.getString() + " n'existe pas");
    }
}
