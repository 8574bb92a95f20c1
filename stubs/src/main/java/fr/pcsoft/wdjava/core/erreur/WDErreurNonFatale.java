// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.api.WDAPIVM;

/** Non-fatal error (unchecked), caught by procedures that turned on automatic non-fatal error handling. */
public class WDErreurNonFatale extends RuntimeException {
    public WDErreurNonFatale() { this("Erreur non fatale"); }
    public WDErreurNonFatale(String message) { super(message); WDAPIVM.noterErreur(message); }
}
