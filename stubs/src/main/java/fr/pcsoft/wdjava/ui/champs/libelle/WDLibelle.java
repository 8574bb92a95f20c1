// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** A label: its value is its text, shown in a TextView. */
public class WDLibelle extends WDChamp {
    public WDLibelle() { }
    @Override public void setLibelle(String s) { valeur.setValeur(s); }
    @Override protected String libelle() { return valeur.getString(); }
    public void setStyleLibelle(int couleur, int fond, WDObjet police, int a, int b, int c) { this.couleur = couleur; }
    public void setCadrageHorizontal(int c) { }
    public void setCadrageVertical(int c) { }
    public void setEllipse(int e) { }
    public void setMasqueSaisie(WDObjet m) { }
    public void setTypeSaisie(int t) { }
    @Override public View creerVue(Context c) { TextView t = new TextView(c); couleur(t, couleur); return vue = t; }
    @Override public void maj() { super.maj(); if (vue != null) ((TextView) vue).setText(libelle()); }
}
