// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDTableau;

/** Array functions over simple and associative arrays. */
public class WDAPITableau {
    public WDAPITableau() { }
    private static WDTableau tableau(WDObjet t) {
        WDObjet v = t.getValeur();
        if (!(v instanceof WDTableau)) throw new WDException("Tableau attendu");
        return (WDTableau) v;
    }
    public static void tableauSupprimeTout(WDObjet t) { tableau(t).supprimerTout(); }
    public static WDObjet tableauOccurrence(WDObjet t) { return new WDEntier4(tableau(t).getNbElements()); }
    public static void tableauAjoute(WDObjet t, WDObjet v) { tableau(t).ajouterElement(v); }
    /** Removes the element at an index (simple array) or a key (associative array). */
    public static void tableauSupprime(WDObjet t, WDObjet indiceOuCle) { tableau(t).supprimer(indiceOuCle.getValeur()); }
    public static void tableauSupprimeLigne(WDObjet t, WDObjet indiceOuCle) { tableauSupprime(t, indiceOuCle); }
}
