// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

public class WDAttributZR extends WDObjet {
    public void initialiserObjet() {  }
    public WDAttributZR() { }
    public void setNom(String p0) {  }
    public void setProprieteAssocie(EWDPropriete p0) {  }
    public void terminerInitialisation() {  }
    public void setChampAssocie(WDObjet p0) {  }
    public void setChampAssocie(WDBouton p0) {  }
}
