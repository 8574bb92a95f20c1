// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.collection.WDTableau;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** FOR EACH over a simple or associative array: the element variable refers to each element, the key variable gets its key (or index). */
public class WDParcoursFactory {
    public WDParcoursFactory() { }
    public static IWDParcours pourTout(WDObjet tableau, WDObjet variable, WDObjet cle, Object p3, Object p4, int p5, int p6) {
        WDObjet t = tableau == null ? null : tableau.getValeur();
        if (!(t instanceof WDTableau)) throw new WDException("Parcours impossible : pas un tableau");
        List<Map.Entry<WDObjet, WDObjet>> entrees = ((WDTableau) t).entrees();
        Iterator<Map.Entry<WDObjet, WDObjet>> it = entrees.iterator();
        return new IWDParcours() {
            WDObjet courant;
            public boolean testParcours() {
                if (!it.hasNext()) { courant = null; return false; }
                Map.Entry<WDObjet, WDObjet> e = it.next();
                courant = e.getValue();
                if (variable instanceof WDInstance) ((WDInstance) variable).lier(courant);
                else if (variable != null && variable != courant) variable.setValeur(courant);
                if (cle != null) cle.setValeur(e.getKey());
                return true;
            }
            public WDObjet getVariableParcours() {
                if (courant == null) throw new WDException("Pas d'élément en cours");
                return courant;
            }
            public void finParcours() { courant = null; }
        };
    }
    public static WDObjet creerVariableParcours(WDObjet tableau) {
        WDObjet t = tableau.getValeur();
        if (!(t instanceof WDTableau)) throw new WDException("Parcours impossible : pas un tableau");
        return ((WDTableau) t).creerVariableParcours();
    }
}
