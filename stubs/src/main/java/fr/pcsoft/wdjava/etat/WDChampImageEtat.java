// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.etat.WDEtat;

public class WDChampImageEtat {
    public void initialiserObjet() {  }
    public boolean isTraitementVide(int p0) { return false; }
    public WDChampImageEtat() { }
    public void setEtatParent(WDEtat p0) {  }
    public void setNom(String p0) {  }
    public void setQuid(long p0) {  }
    public void setType(int p0) {  }
    public void setValeur(WDObjet p0) {  }
    public void terminerInitialisation() {  }
}
