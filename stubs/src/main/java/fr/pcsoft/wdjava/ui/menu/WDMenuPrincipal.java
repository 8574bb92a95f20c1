// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class WDMenuPrincipal {
    public void initialiserObjet() {  }
    public void initialiserSousObjets() {  }
    public WDMenuPrincipal() { }
    public void ajouterMenu(WDOptionMenu p0) {  }
    public void setFenetre(WDObjet p0) {  }
    public void setNom(String p0) {  }
    public void setQuid(long p0) {  }
    public void setStyleOptionRepos(int p0, int p1, WDObjet p2) {  }
    public void setStyleOptionSurvol(int p0, int p1, WDObjet p2) {  }
    public void setType(int p0) {  }
}
