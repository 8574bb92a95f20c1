// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.util.List;
import java.util.Map;

/** Shared part of the arrays: element creation (allocator or type code), count, copy, iteration snapshot. */
public abstract class WDTableau extends WDObjet {
    protected IWDAllocateur allocateur;
    protected int typeElement = 16;

    /** A new empty element: the allocator's object, or a value of the element type code. */
    public WDObjet creerElement() {
        if (allocateur != null) {
            WDObjet o = allocateur.creerInstance();
            return allocateur.isDynamique() ? new WDInstance(o) : o;
        }
        WDObjet v = creerValeur(typeElement);
        return v != null ? v : new WDChaineU();
    }
    /** A fresh variable for iterating over the elements. */
    public WDObjet creerVariableParcours() { return allocateur != null ? new WDInstance() : creerElement(); }
    public abstract int getNbElements();
    public abstract void supprimerTout();
    /** Removes the element at an index (simple array) or key (associative array). */
    public abstract void supprimer(WDObjet indiceOuCle);
    public abstract WDObjet ajouterElement(WDObjet v);
    /** (key or index, element) pairs, in order, copied so the array may change while iterating. */
    public abstract List<Map.Entry<WDObjet, WDObjet>> entrees();

    @Override public boolean getBoolean() { return getNbElements() > 0; }
    @Override public String getString() { throw new WDException("Un tableau ne se convertit pas en chaîne"); }
    @Override public WDObjet getProp(EWDPropriete p) { return p == EWDPropriete.PROP_OCCURRENCE ? new WDEntier4(getNbElements()) : super.getProp(p); }
    /** Assigning an array copies its elements. */
    @Override public void setValeur(WDObjet v) {
        WDObjet s = v == null ? NULL : v.getValeur();
        if (s == this) return;
        if (!(s instanceof WDTableau)) throw new WDException("Affectation impossible dans un tableau");
        supprimerTout();
        copierDe((WDTableau) s);
    }
    protected abstract void copierDe(WDTableau t);
}
