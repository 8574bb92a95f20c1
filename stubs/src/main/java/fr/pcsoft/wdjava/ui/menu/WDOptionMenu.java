// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

public class WDOptionMenu {
    public WDOptionMenu() { }
    public void initialiserObjet() {  }
    public void selectionOptionMenu() {  }
    public void activerEcoute() {  }
    public WDOptionMenu(boolean p0, boolean p1) { }
    public void activerEcouteurSelectionMenu() {  }
    public void setAffichageDansActionBar(boolean p0) {  }
    public void setCochee(boolean p0) {  }
    public void setConteneurMenu(WDMenuPrincipal p0) {  }
    public void setEtat(int p0) {  }
    public void setFenetre(WDObjet p0) {  }
    public void setIconePredefinie(int p0) {  }
    public void setImage(String p0) {  }
    public void setLibelle(String p0) {  }
    public void setNom(String p0) {  }
    public void setNumero(int p0) {  }
    public void setQuid(long p0) {  }
    public void setType(int p0) {  }
    public void setVisible(boolean p0) {  }
}
