// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/** An image control: its value is the image's path, shown as an ImageView described by the image's name. */
public class WDChampImage extends WDChamp {
    public WDChampImage() { }
    public void setAnimationInitiale(boolean b) { }
    public void setChargementEnTacheDeFond(boolean b) { }
    public void setOrientationExif(boolean b) { }
    public void setPCodeMultitouch(boolean b) { }
    public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f) { }
    public void setParamImage(int a, int b, boolean c, int d) { }
    public void setStyleLibelle(int couleur, WDObjet police, int a, int b, int c) { }
    public void setSymetrie(int s) { }
    public void setTransparence(int t) { }
    public void setZoneClicage(boolean b) { }
    @Override public View creerVue(Context c) { return vue = new ImageView(c); }
    @Override public void maj() { super.maj(); if (vue != null) { vue.setContentDescription(nomImage(valeur.getString())); ((ImageView) vue).setImageResource(idImage(vue.getContext(), valeur.getString())); } }
}
