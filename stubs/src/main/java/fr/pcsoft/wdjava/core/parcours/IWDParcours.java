// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/** An iteration: while (p.testParcours()) { p.getVariableParcours() ... } finally p.finParcours(). */
public interface IWDParcours {
    /** The current element. */
    WDObjet getVariableParcours();
    void finParcours();
    /** Moves to the next element; false at the end. */
    boolean testParcours();
}
