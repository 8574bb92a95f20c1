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

    public static WDObjet fFichierExiste(String chemin) { return new WDBooleen(fichier(chemin).isFile()); }
    public static WDObjet fRepertoireExiste(String chemin) { return new WDBooleen(fichier(chemin).isDirectory()); }
    public static WDObjet fRepExe() { return new WDChaineU(contexte().getFilesDir().getAbsolutePath()); }

    public static WDObjet fRepCree(String chemin) {
        debut();
        File f = fichier(chemin);
        return f.mkdirs() || f.isDirectory() ? new WDBooleen(true) : echec("Création impossible du répertoire " + chemin);
    }

    /** Parts of a path by flags: 1 drive, 2 folder (with its separator), 4 name, 8 extension (with its dot). */
    public static WDObjet fExtraitChemin(String chemin, int parties) {
        int separateur = Math.max(chemin.lastIndexOf('\\'), chemin.lastIndexOf('/'));
        int finLecteur = chemin.indexOf(':') == 1 ? 2 : 0;
        int point = chemin.lastIndexOf('.') > separateur ? chemin.lastIndexOf('.') : chemin.length();
        StringBuilder r = new StringBuilder();
        if ((parties & 1) != 0) r.append(chemin, 0, finLecteur);
        if ((parties & 2) != 0) r.append(chemin, Math.min(finLecteur, separateur + 1), separateur + 1);
        if ((parties & 4) != 0) r.append(chemin, separateur + 1, point);
        if ((parties & 8) != 0) r.append(chemin.substring(point));
        return new WDChaineU(r.toString());
    }

    /** Writes a buffer as its bytes and any other value as UTF-8 text. */
    public static WDObjet fSauveTexte(String chemin, WDObjet contenu) {
        debut();
        WDObjet v = contenu.getValeur();
        try {
            Files.write(fichier(chemin).toPath(), v instanceof WDBuffer ? v.getDonneesBinaires() : v.getString().getBytes(StandardCharsets.UTF_8));
            return new WDBooleen(true);
        } catch (IOException e) {
            return echec("Écriture impossible du fichier " + chemin + " : " + e.getMessage());
        }
    }

    public static WDObjet fChargeTexte(String chemin) {
        debut();
        try {
            return new WDChaineU(new String(Files.readAllBytes(fichier(chemin).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            echec("Lecture impossible du fichier " + chemin + " : " + e.getMessage());
            return new WDChaineU("");
        }
    }

    /** Copies a file, or every file its name pattern ('*', '?') matches, into a folder or onto a file. */
    public static WDObjet fCopieFichier(String source, String destination, int option) {
        debut();
        File src = fichier(source), dst = fichier(destination);
        String motif = src.getName().replace(".", "\\.").replace("?", ".").replace("*", ".*");
        File[] fichiers = src.getParentFile().listFiles(f -> f.isFile() && f.getName().matches(motif));
        if (fichiers == null || fichiers.length == 0) return echec("Aucun fichier à copier : " + source);
        try {
            for (File f : fichiers)
                Files.copy(f.toPath(), (dst.isDirectory() ? new File(dst, f.getName()) : dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new WDBooleen(true);
        } catch (IOException e) {
            return echec("Copie impossible de " + source + " : " + e.getMessage());
        }
    }
}
