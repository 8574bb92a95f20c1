// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;

/**
 * Parameters on entry of a procedure. Type codes: 1 boolean, 8 integer, 10 money, 12 real, 16 string,
 * 24 date-time; other codes (26, 30: no declared type) keep the value as passed. A parameter of the
 * declared type is passed by reference; otherwise, or when declared local, it is a converted copy.
 * A missing (null) parameter gets a fresh value of its type.
 */
public class WDParametre {
    public WDParametre() { }
    public static WDObjet traiterParametre(WDObjet p, int indice, boolean local, int typeWL) {
        WDObjet cible = WDObjet.creerValeur(typeWL);
        if (p == null) return cible != null ? cible : new fr.pcsoft.wdjava.core.types.WDChaineU();
        if (cible == null) return local ? p.dupliquer() : p;
        if (!local && p.getClass() == cible.getClass()) return p;
        cible.setValeur(p);
        return cible;
    }
    public static WDObjet traiterParametreClasse(WDObjet p, int indice, boolean local, Class classe, int typeWL) {
        if (p == null || p.isNull()) return p == null ? new WDInstance() : p;
        Object o = p instanceof WDInstance ? ((WDInstance) p).getObjetJava() : p.getValeur();
        if (!classe.isInstance(o)) throw new WDException("Paramètre " + indice + " : " + classe.getSimpleName() + " attendu");
        return local ? new WDInstance(((WDObjet) o).dupliquer()) : p;
    }
    public static WDObjet traiterParametreTableauAssociatif(WDObjet p, int indice, boolean local, int typeWL, Class classe) {
        if (p == null) throw new WDException("Paramètre " + indice + " : tableau attendu");
        return local ? p.dupliquer() : p;
    }
}
