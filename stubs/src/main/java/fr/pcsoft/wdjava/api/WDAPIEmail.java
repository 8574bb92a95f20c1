// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDAPIEmail {
    public WDAPIEmail() { }
    /** Syntax check only: 0 when the address is well formed, 1 otherwise. */
    public static WDObjet emailVerifieAdresse(String adresse, int option) {
        boolean ok = adresse.trim().matches("[\\w!#$%&'*+/=?^`{|}~-]+(\\.[\\w!#$%&'*+/=?^`{|}~-]+)*@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}");
        return new WDEntier4(ok ? 0 : 1);
    }
}
