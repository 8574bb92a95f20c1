// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Controls of the current window, focus and keyboard. */
public class WDAPIDivers {
    public WDAPIDivers() { }
    /** The hourglass: a plain UI shows none. */
    public static void sablier(int actif) { }
    /** ChampExiste: whether the current window has a control of that name. */
    public static WDObjet champExiste(String nom) {
        WDFenetre f = WDFenetre.enCours();
        return new WDBooleen(f != null && f.champ(nom.substring(nom.lastIndexOf('.') + 1)) != null);
    }
    public static void clavierVisible(boolean visible) {
        if (WDCollProcAndroid.activiteEnCours == null) return;
        View v = WDCollProcAndroid.activiteEnCours.getWindow().getDecorView().findFocus();
        InputMethodManager clavier = (InputMethodManager) WDCollProcAndroid.activiteEnCours.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v == null || clavier == null) return;
        if (visible) clavier.showSoftInput(v, 0); else clavier.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    /** A font size code for a text: plain views show text without such codes. */
    public static WDObjet gPoliceTaille(double taille) { return new WDChaineU(); }
    /** RepriseSaisie(control): gives the focus to the control. */
    public static void repriseSaisie(WDObjet champ) {
        WDFenetre f = WDFenetre.enCours();
        WDChamp ch = champ instanceof WDChamp ? (WDChamp) champ : f != null ? f.champ(champ.getString()) : null;
        if (ch != null && ch.vue != null) ch.vue.requestFocus();
    }
    public static void repriseSaisie() { }
    /** ChampEnCours: the control whose event runs. */
    public static WDObjet champEnCours() { return new WDChaineU(WDFenetre.champEnCours); }
}
