// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

/** ANSI string: held like a Unicode string. */
public class WDChaineA extends WDChaineU {
    public WDChaineA() { }
    public WDChaineA(String texte) { super(texte); }
}
