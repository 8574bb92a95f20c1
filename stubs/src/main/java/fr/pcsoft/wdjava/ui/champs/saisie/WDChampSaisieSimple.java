// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** An edit control: an EditText whose caption is its hint; a numeric entry holds an integer. Typing runs modification(). */
public class WDChampSaisieSimple extends WDChamp {
    private boolean blancSiZero;
    public WDChampSaisieSimple() { }
    public void modification() { }
    public void activerEcouteurModification() { ecoute = true; }
    public void setTypeSaisie(int t) { if (t == 1) { WDObjet v = new WDEntier4(); v.setValeur(valeur); valeur = v; } }
    public void setMiseABlancSiZero(boolean b) { blancSiZero = b; }
    public void setStyleSaisie(int couleur, WDObjet police) { this.couleur = couleur; }
    public void setBoutonSuppression(int b) { }
    public void setCadrageHorizontal(int c) { }
    public void setCadreInterne(WDObjet c) { }
    public void setClavierEnSaisie(boolean b) { }
    public void setEffacementAutomatique(boolean b) { }
    public void setEllipse(int e) { }
    public void setFinSaisieAutomatique(boolean b) { }
    public void setIndication(String s) { }
    public void setMasqueAffichage(WDObjet m) { }
    public void setMasqueSaisie(WDObjet m) { }
    public void setModeAscenseur(int a, int b) { }
    public void setMotDePasse(boolean b) { }
    public void setParamBtnActionClavier(int a, String b) { }
    public void setPersistant(boolean b) { }
    public void setRectCompPrincipal(int a, int b, int c, int d) { }
    public void setRectLibelle(int a, int b, int c, int d) { }
    public void setRetraitGauche(int r) { }
    public void setSelectionEnAffichage(boolean b) { }
    public void setStyleJeton(WDObjet c, int a, String b, int d) { }
    public void setStyleLibelle(int couleur, WDObjet police, int a, int b, int c) { }
    public void setStyleTexteIndication(int couleur, WDObjet police, int a) { }
    public void setTaille(int t) { }
    public void setVerifieOrthographe(boolean b) { }

    private String texte() { return blancSiZero && valeur instanceof WDEntier4 && valeur.getInt() == 0 ? "" : valeur.getString(); }
    @Override public View creerVue(Context c) {
        EditText e = new EditText(c);
        if (valeur instanceof WDEntier4) e.setInputType(InputType.TYPE_CLASS_NUMBER);
        couleur(e, couleur);
        e.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(texte())) return;
                valeur.setValeur(s.toString());
                if (ecoute) fenetre.evenement(nom, WDChampSaisieSimple.this::modification);
            }
        });
        return vue = e;
    }
    @Override public void maj() {
        super.maj();
        if (vue == null) return;
        EditText e = (EditText) vue;
        e.setHint(libelle);
        if (!e.getText().toString().equals(texte())) e.setText(texte());
    }
}
