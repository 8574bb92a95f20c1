// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.app.ActivityThread;
import android.content.Context;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Files, relative to the app's files folder; '\' and '/' both separate folders. */
public class WDAPIFichier {
    public WDAPIFichier() { }

    /** The application context the activity recorded, else the running application. */
    public static Context contexte() {
        Context c = fr.pcsoft.wdjava.core.application.WDCollProcAndroid.getContexteApplication();
        return c != null ? c : ActivityThread.currentApplication();
    }

    /** The file a path names: absolute as given, else under the app's files folder. */
    public static File fichier(String chemin) {
        File f = new File(chemin.replace('\\', '/'));
        return f.isAbsolute() ? f : new File(contexte().getFilesDir(), f.getPath());
    }

    /** Clears the error flag at the start of a call that can fail. */
    public static void debut() { WDObjet.ErreurDetectee.setValeur(false); }

    /** Reports a failure: sets the error flag, records the text for erreurInfo, returns false. */
    public static WDBooleen echec(String message) {
        WDObjet.ErreurDetectee.setValeur(true);
        new WDErreurNonFatale(message);
        return new WDBooleen(false);
    }

    public static WDObjet fFichierExiste(String p0) { return new WDBooleen(fichier(p0).isFile()); }
    public static WDObjet fRepertoireExiste(String p0) { return new WDBooleen(fichier(p0).isDirectory()); }
    public static WDObjet fRepExe() { return new WDChaineU(contexte().getFilesDir().getAbsolutePath()); }

    public static WDObjet fRepCree(String p0) {
        debut();
        File f = fichier(p0);
        return f.mkdirs() || f.isDirectory() ? new WDBooleen(true) : echec("Création impossible du répertoire " + p0);
    }

    /** Parts of a path by flags: 1 drive, 2 folder (with its separator), 4 name, 8 extension (with its dot). */
    public static WDObjet fExtraitChemin(String p0, int p1) {
        int s = Math.max(p0.lastIndexOf('\\'), p0.lastIndexOf('/'));
        int c = p0.indexOf(':') == 1 ? 2 : 0;
        int d = p0.lastIndexOf('.') > s ? p0.lastIndexOf('.') : p0.length();
        StringBuilder r = new StringBuilder();
        if ((p1 & 1) != 0) r.append(p0, 0, c);
        if ((p1 & 2) != 0) r.append(p0, Math.min(c, s + 1), s + 1);
        if ((p1 & 4) != 0) r.append(p0, s + 1, d);
        if ((p1 & 8) != 0) r.append(p0.substring(d));
        return new WDChaineU(r.toString());
    }

    /** Writes a buffer as its bytes and any other value as UTF-8 text. */
    public static WDObjet fSauveTexte(String p0, WDObjet p1) {
        debut();
        WDObjet v = p1.getValeur();
        try {
            Files.write(fichier(p0).toPath(), v instanceof WDBuffer ? v.getDonneesBinaires() : v.getString().getBytes(StandardCharsets.UTF_8));
            return new WDBooleen(true);
        } catch (IOException e) {
            return echec("Écriture impossible du fichier " + p0 + " : " + e.getMessage());
        }
    }

    public static WDObjet fChargeTexte(String p0) {
        debut();
        try {
            return new WDChaineU(new String(Files.readAllBytes(fichier(p0).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            echec("Lecture impossible du fichier " + p0 + " : " + e.getMessage());
            return new WDChaineU("");
        }
    }

    /** Copies a file, or every file its name pattern ('*', '?') matches, into a folder or onto a file. */
    public static WDObjet fCopieFichier(String p0, String p1, int p2) {
        debut();
        File src = fichier(p0), dst = fichier(p1);
        String motif = src.getName().replace(".", "\\.").replace("?", ".").replace("*", ".*");
        File[] fichiers = src.getParentFile().listFiles(f -> f.isFile() && f.getName().matches(motif));
        if (fichiers == null || fichiers.length == 0) return echec("Aucun fichier à copier : " + p0);
        try {
            for (File f : fichiers)
                Files.copy(f.toPath(), (dst.isDirectory() ? new File(dst, f.getName()) : dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new WDBooleen(true);
        } catch (IOException e) {
            return echec("Copie impossible de " + p0 + " : " + e.getMessage());
        }
    }
}
