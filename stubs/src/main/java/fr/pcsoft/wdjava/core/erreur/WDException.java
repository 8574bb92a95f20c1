// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.erreur;


public class WDException extends RuntimeException {
    public WDException() { }
    public static void reset() {  }
}
