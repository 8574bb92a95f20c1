// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDException;

/** The shared "not allocated yet" sentinel: compared by identity, replaced by the caller, never mutated; reading it is an error. */
public class WDVarNonAllouee extends WDObjet {
    public static final WDVarNonAllouee ref = new WDVarNonAllouee();
    private WDVarNonAllouee() { }
    private static WDException erreur() { return new WDException("Variable non allouée"); }
    @Override public void setValeur(WDObjet p) { throw erreur(); }
    @Override public String getString() { throw erreur(); }
    @Override public java.math.BigDecimal getBigDecimal() { throw erreur(); }
    @Override public boolean getBoolean() { throw erreur(); }
    @Override public boolean isNull() { return true; }
    @Override public <T> T checkType(Class<T> c) { throw erreur(); }
    @Override public WDObjet dupliquer() { return this; }
}
