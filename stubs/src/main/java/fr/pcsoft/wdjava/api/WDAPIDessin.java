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

    private static WDImage image(WDObjet o) { return o.checkType(WDImage.class); }

    public static WDObjet dChargeImage(WDObjet p0, int p1) {
        WDImage i = new WDImage();
        i.setValeur(p0);
        return i;
    }

    public static void dSauveImagePNG(WDObjet p0, String p1) {
        WDAPIFichier.debut();
        Bitmap b = image(p0).bitmap;
        if (b == null) { WDAPIFichier.echec("Image invalide"); return; }
        try (FileOutputStream out = new FileOutputStream(WDAPIFichier.fichier(p1))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            WDAPIFichier.echec("Enregistrement impossible de l'image " + p1 + " : " + e.getMessage());
        }
    }

    /** Copies the source rectangle (x, y, width, height) onto the destination one, scaling it. */
    public static void dCopieImage(WDObjet p0, WDObjet p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {
        Bitmap src = image(p0).bitmap, dst = image(p1).bitmap;
        if (src != null && dst != null && p8 > 0 && p9 > 0)
            new Canvas(dst).drawBitmap(src, new Rect(p2, p3, p2 + p4, p3 + p5), new Rect(p6, p7, p6 + p8, p7 + p9), null);
    }

    public static void dDebutDessin(WDObjet p0) {
        Bitmap b = image(p0).bitmap;
        canvas = b == null ? null : new Canvas(b);
    }

    public static void dFinDessin(WDObjet p0) { canvas = null; }

    /** Font name, size, and flags (1: bold). */
    public static void dPolice(WDObjet p0, WDObjet p1, int p2) {
        PINCEAU.setTypeface(Typeface.create(p0.getString(), (p2 & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
        PINCEAU.setTextSize(p1.getInt());
    }

    public static void dRedimensionne(WDObjet p0, int p1, int p2, int p3) {
        WDImage i = image(p0);
        if (i.bitmap != null && p1 > 0 && p2 > 0) i.setBitmap(Bitmap.createScaledBitmap(i.bitmap, p1, p2, true));
    }

    /** Writes text with its top at (x, y). */
    public static void dTexte(WDObjet p0, int p1, WDObjet p2, WDObjet p3) {
        if (canvas == null) return;
        int c = p3.getInt();
        PINCEAU.setColor(Color.rgb(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF));
        canvas.drawText(p2.getString(), p0.getInt(), p1 - PINCEAU.ascent(), PINCEAU);
    }

    /** The link appended to a list item's text: SEPARATEUR_LIEN then the value. */
    public static WDObjet gLien(String p0) { return new WDChaineU(SEPARATEUR_LIEN + p0); }
}
