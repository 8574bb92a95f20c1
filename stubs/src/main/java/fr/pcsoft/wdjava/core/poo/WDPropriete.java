// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

/** A WL property of a class (the project declares none). */
public class WDPropriete {
    public WDPropriete() { }
}
