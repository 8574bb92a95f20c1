// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.etat.WDChampCodeBarresEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;

public class WDBlocEtat {
    public void initialiserObjet() {  }
    public void initialiserSousObjets() {  }
    public void trtDebutImpression() {  }
    public void trtFinImpression() {  }
    public boolean isTraitementVide(int p0) { return false; }
    public void ajouter(String p0, WDObjet p1) {  }
    public WDBlocEtat() { }
    public void setEtatParent(WDEtat p0) {  }
    public void setNom(String p0) {  }
    public void setQuid(long p0) {  }
    public void setType(int p0) {  }
    public void terminerInitialisation() {  }
    public void setProp(EWDPropriete p0, boolean p1) {  }
    public void ajouter(String p0, WDChampImageEtat p1) {  }
    public void ajouter(String p0, WDChampCodeBarresEtat p1) {  }
}
