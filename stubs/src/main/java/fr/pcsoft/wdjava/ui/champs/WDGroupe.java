// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDGroupe {
    public void setProp(EWDPropriete p0, boolean p1) {  }
    public WDGroupe() { }
    public void init(String p0) {  }
    public void setProp(EWDPropriete p0, WDObjet p1) {  }
    public WDObjet getProp(EWDPropriete p0) { return null; }
}
