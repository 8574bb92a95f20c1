// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.api.WDAPIVM;

/** Runtime error (unchecked); creating one records its text for WDAPIVM.exceptionInfo()/erreurInfo(). */
public class WDException extends RuntimeException {
    public WDException() { this("Erreur d'exécution"); }
    public WDException(String message) { super(message); WDAPIVM.noterErreur(message); }
    /** Forgets the last error. */
    public static void reset() { WDAPIVM.noterErreur(null); }
}
