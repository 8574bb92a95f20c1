// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class WDChampEtat extends WDObjet {
    public void initialiserObjet() {  }
    public boolean isTraitementVide(int p0) { return false; }
    public void setEtatParent(WDEtat p0) {  }
    public void setNom(String p0) {  }
    public void setQuid(long p0) {  }
    public void setType(int p0) {  }
    public void terminerInitialisation() {  }
    public WDChampEtat() { }
    public void setGroupe(WDGroupe p0) {  }
}
