// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;

/** A menu option: an item of the options menu; choosing it runs selectionOptionMenu(). */
public class WDOptionMenu {
    public String nom = "", libelle = "";
    public boolean visible = true, dansActionBar, ecoute;
    public int etat;
    public WDOptionMenu() { }
    public WDOptionMenu(boolean a, boolean b) { }
    public void initialiserObjet() { }
    public void selectionOptionMenu() { }
    public void activerEcoute() { }
    public void activerEcouteurSelectionMenu() { ecoute = true; }
    public void setNom(String n) { nom = n; }
    public void setLibelle(String s) { libelle = s; }
    public void setVisible(boolean b) { visible = b; }
    public void setEtat(int e) { etat = e; }
    public void setAffichageDansActionBar(boolean b) { dansActionBar = b; }
    public void setCochee(boolean b) { }
    public void setConteneurMenu(WDMenuPrincipal m) { }
    public void setFenetre(WDObjet f) { }
    public void setIconePredefinie(int i) { }
    public void setImage(String s) { }
    public void setNumero(int n) { }
    public void setQuid(long q) { }
    public void setType(int t) { }
}
