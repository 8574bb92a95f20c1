// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.core.WDObjet;

/** The action bar: its left button is the activity's "up" button and runs clicSurBoutonGauche(). */
public class WDActionBar {
    public String nom = "";
    public boolean boutonGauche;
    public WDActionBar() { }
    public void clicSurBoutonGauche() { }
    public void initialiserObjet() { }
    public void terminerInitialisation() { }
    public void setNom(String n) { nom = n; }
    public void setParamBoutonGauche(boolean b, int type, String libelle, String image) { boutonGauche = b; }
    public void setFenetre(WDObjet f) { }
    public void setImageFond(String s) { }
    public void setNote(String a, String b) { }
    public void setParamBoutonDroit(boolean b, int type, String libelle, String image) { }
    public void setStyleActionBar(int fond, int texte, boolean b) { }
    public void setStyleBarreNavigation(int a, int b) { }
}
