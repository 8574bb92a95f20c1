// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDSourceDonnees extends WDObjet {
    public WDSourceDonnees() { }
    public void setNomSource(String p0) {  }
    public WDSourceDonnees(String p0) { }
}
