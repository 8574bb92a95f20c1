// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// An item of a data file's current record: a holder whose value is read and set in place.
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.ib;

public class b_2 extends WDObjet {
    private WDObjet valeur;
    private boolean nul;

    public b_2() { }

    /** Loads the column value of the current record (JDBC value, column kind). */
    public void charger(Object o, char kind) {
        valeur = ib.versWD(o, kind);
        nul = o == null;
    }

    @Override
    public WDObjet getValeur() { return valeur; }

    @Override
    public void setValeur(WDObjet v) {
        nul = v == null || v == WDObjet.NULL;
        if (!nul) valeur.setValeur(v.getValeur());
    }

    @Override
    public boolean isNull() { return nul; }

    public boolean opEgalSouple(WDObjet o) {
        return valeur.getString().trim().equalsIgnoreCase(o.getValeur().getString().trim());
    }
}
