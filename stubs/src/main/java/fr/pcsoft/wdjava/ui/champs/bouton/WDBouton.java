// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** A button: a Button showing its caption (or its image's name); a click runs clicSurBoutonGauche(). */
public class WDBouton extends WDChamp {
    public WDBouton() { }
    public void clicSurBoutonGauche() { }
    public void activerEcouteurClic() { ecoute = true; }
    public void setImage(String img, int a, int b, int c, Object d, Object e, Object f) { image = img; }
    public void setStyleLibelleRepos(int couleur, WDObjet police, int a, int b) { this.couleur = couleur; }
    public void setStyleLibelleSurvol(int couleur, WDObjet police, int a, int b) { }
    public void setStyleLibelleEnfonce(int couleur, WDObjet police, int a, int b) { }
    public void setBoutonOnOff(boolean b) { }
    public void setCadreEnfonce(WDObjet c) { }
    public void setCadreRepos(WDObjet c) { }
    public void setCadreSurvol(WDObjet c) { }
    public void setImageEtat(int e) { }
    public void setImageFond(String s, int a, int b, int c, int d) { }
    public void setImageFond9Images(int[] t, int a, int b, int c, int d) { }
    public void setImageFondEtat(int e) { }
    public void setLibelleHAlign(int a) { }
    public void setLibelleVAlign(int a) { }
    public void setTypeActionPredefinie(int t) { }
    public void setTypeBouton(int t) { }

    @Override public View creerVue(Context c) {
        Button b = new Button(c);
        couleur(b, couleur);
        b.setOnClickListener(v -> { if (ecoute && etat == 0) fenetre.evenement(nom, this::clicSurBoutonGauche); });
        return vue = b;
    }
    @Override public void maj() { super.maj(); if (vue != null) ((Button) vue).setText(libelle.isEmpty() ? nomImage(image) : libelle); }
}
