// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import java.io.FileOutputStream;
import java.io.IOException;

/** Drawing on WDImage bitmaps; list links. Colours are WL RGB integers (red in the low byte). */
public class WDAPIDessin {
    /** Starts the link a list item carries after its text (see gLien). */
    public static final char SEPARATEUR_LIEN = '\u0007';
    private static Canvas canvas;
    private static final Paint PINCEAU = new Paint(Paint.ANTI_ALIAS_FLAG);
    public WDAPIDessin() { }

    private static WDImage enImage(WDObjet o) { return o.checkType(WDImage.class); }

    public static WDObjet dChargeImage(WDObjet source, int options) {
        WDImage i = new WDImage();
        i.setValeur(source);
        return i;
    }

    public static void dSauveImagePNG(WDObjet image, String chemin) {
        WDAPIFichier.debut();
        Bitmap b = enImage(image).bitmap;
        if (b == null) { WDAPIFichier.echec("Image invalide"); return; }
        try (FileOutputStream out = new FileOutputStream(WDAPIFichier.fichier(chemin))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            WDAPIFichier.echec("Enregistrement impossible de l'image " + chemin + " : " + e.getMessage());
        }
    }

    /** Copies the source rectangle (x, y, width, height) onto the destination one, scaling it. */
    public static void dCopieImage(WDObjet source, WDObjet destination, int xSource, int ySource, int largeurSource, int hauteurSource,
                                   int xDestination, int yDestination, int largeurDestination, int hauteurDestination) {
        Bitmap src = enImage(source).bitmap, dst = enImage(destination).bitmap;
        if (src != null && dst != null && largeurDestination > 0 && hauteurDestination > 0)
            new Canvas(dst).drawBitmap(src, new Rect(xSource, ySource, xSource + largeurSource, ySource + hauteurSource),
                    new Rect(xDestination, yDestination, xDestination + largeurDestination, yDestination + hauteurDestination), null);
    }

    public static void dDebutDessin(WDObjet image) {
        Bitmap b = enImage(image).bitmap;
        canvas = b == null ? null : new Canvas(b);
    }

    public static void dFinDessin(WDObjet image) { canvas = null; }

    /** Font name, size, and flags (1: bold). */
    public static void dPolice(WDObjet nom, WDObjet taille, int attributs) {
        PINCEAU.setTypeface(Typeface.create(nom.getString(), (attributs & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
        PINCEAU.setTextSize(taille.getInt());
    }

    public static void dRedimensionne(WDObjet image, int largeur, int hauteur, int mode) {
        WDImage i = enImage(image);
        if (i.bitmap != null && largeur > 0 && hauteur > 0) i.setBitmap(Bitmap.createScaledBitmap(i.bitmap, largeur, hauteur, true));
    }

    /** Writes text with its top at (x, y). */
    public static void dTexte(WDObjet x, int y, WDObjet texte, WDObjet couleur) {
        if (canvas == null) return;
        int c = couleur.getInt();
        PINCEAU.setColor(Color.rgb(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF));
        canvas.drawText(texte.getString(), x.getInt(), y - PINCEAU.ascent(), PINCEAU);
    }

    /** The link appended to a list item's text: SEPARATEUR_LIEN then the value. */
    public static WDObjet gLien(String valeur) { return new WDChaineU(SEPARATEUR_LIEN + valeur); }
}
