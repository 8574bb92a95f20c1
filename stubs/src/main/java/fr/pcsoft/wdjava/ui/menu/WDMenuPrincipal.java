// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import java.util.ArrayList;
import java.util.List;

/** The window's main menu: its options become the activity's options menu. */
public class WDMenuPrincipal {
    public final List<WDOptionMenu> options = new ArrayList<>();
    public WDMenuPrincipal() { }
    public void initialiserObjet() { }
    public void initialiserSousObjets() { }
    public void ajouterMenu(WDOptionMenu o) { options.add(o); }
    public void setFenetre(WDObjet f) { }
    public void setNom(String n) { }
    public void setQuid(long q) { }
    public void setStyleOptionRepos(int a, int b, WDObjet police) { }
    public void setStyleOptionSurvol(int a, int b, WDObjet police) { }
    public void setType(int t) { }
}
