// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.dessin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * An image variable over an android Bitmap: valid once it has pixels. Setting its width and height
 * gives it a blank bitmap of that size (keeping what it held at the top left); assigning an image
 * copies it, assigning binary data decodes it.
 */
public class WDImage extends WDObjet {
    public Bitmap bitmap;
    private int largeur, hauteur;
    public WDImage() { }

    public void setBitmap(Bitmap b) {
        bitmap = b;
        largeur = b == null ? 0 : b.getWidth();
        hauteur = b == null ? 0 : b.getHeight();
    }

    @Override public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_VALIDE: return new WDBooleen(bitmap != null);
            case PROP_LARGEUR: return new WDEntier4(largeur);
            case PROP_HAUTEUR: return new WDEntier4(hauteur);
            default: return super.getProp(p);
        }
    }

    @Override public void setProp(EWDPropriete p, WDObjet v) {
        if (p == EWDPropriete.PROP_LARGEUR) largeur = v.getInt();
        else if (p == EWDPropriete.PROP_HAUTEUR) hauteur = v.getInt();
        else { super.setProp(p, v); return; }
        if (largeur <= 0 || hauteur <= 0) return;
        Bitmap b = Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888);
        if (bitmap != null) new Canvas(b).drawBitmap(bitmap, 0, 0, null);
        bitmap = b;
    }

    @Override public void setValeur(WDObjet x) {
        WDObjet v = x.getValeur();
        if (v instanceof WDImage) setBitmap(((WDImage) v).bitmap == null ? null : ((WDImage) v).bitmap.copy(Bitmap.Config.ARGB_8888, true));
        else {
            byte[] b = v.getDonneesBinaires();
            setBitmap(b == null || b.length == 0 ? null : BitmapFactory.decodeByteArray(b, 0, b.length));
        }
    }

    /** An image has no text form. */
    @Override public String getString() { return ""; }
}
