// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDActionBar {
    public void clicSurBoutonGauche() {  }
    public void initialiserObjet() {  }
    public WDActionBar() { }
    public void setFenetre(WDObjet p0) {  }
    public void setImageFond(String p0) {  }
    public void setNom(String p0) {  }
    public void setNote(String p0, String p1) {  }
    public void setParamBoutonDroit(boolean p0, int p1, String p2, String p3) {  }
    public void setParamBoutonGauche(boolean p0, int p1, String p2, String p3) {  }
    public void setStyleActionBar(int p0, int p1, boolean p2) {  }
    public void setStyleBarreNavigation(int p0, int p1) {  }
    public void terminerInitialisation() {  }
}
