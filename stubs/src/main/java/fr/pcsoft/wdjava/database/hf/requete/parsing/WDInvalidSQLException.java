// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.database.hf.requete.parsing;


public class WDInvalidSQLException extends RuntimeException {
    public WDInvalidSQLException() { }
}
