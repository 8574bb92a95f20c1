// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** INI files: "[section]" lines and "key=value" lines; sections and keys ignore case. */
public class WDAPIReg {
    public WDAPIReg() { }

    private static List<String> lignes(File f) throws IOException {
        return f.isFile() ? new ArrayList<>(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) : new ArrayList<>();
    }

    /** Index of the key's line (>= 0); else -(insertion point) - 1, or MIN_VALUE when the section is absent. */
    private static int cherche(List<String> l, String section, String cle) {
        int fin = -1;
        boolean dans = false;
        for (int i = 0; i < l.size(); i++) {
            String s = l.get(i).trim();
            if (s.startsWith("[")) {
                dans = s.equalsIgnoreCase("[" + section + "]");
                if (dans) fin = i + 1;
            } else if (dans && !s.isEmpty()) {
                int e = s.indexOf('=');
                if (e > 0 && s.substring(0, e).trim().equalsIgnoreCase(cle)) return i;
                fin = i + 1;
            }
        }
        return fin < 0 ? Integer.MIN_VALUE : -fin - 1;
    }

    public static WDObjet iniEcrit(String section, WDObjet cle, WDObjet valeur, String chemin) {
        WDAPIFichier.debut();
        File f = WDAPIFichier.fichier(chemin);
        try {
            List<String> l = lignes(f);
            int i = cherche(l, section, cle.getString());
            String ligne = cle.getString() + "=" + valeur.getString();
            if (i >= 0) l.set(i, ligne);
            else if (i == Integer.MIN_VALUE) { l.add("[" + section + "]"); l.add(ligne); }
            else l.add(-i - 1, ligne);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            Files.write(f.toPath(), l, StandardCharsets.UTF_8);
            return new WDBooleen(true);
        } catch (IOException e) {
            return WDAPIFichier.echec("Écriture impossible dans " + chemin + " : " + e.getMessage());
        }
    }

    public static WDObjet iniLit(String section, String cle, String defaut, String chemin) {
        try {
            List<String> l = lignes(WDAPIFichier.fichier(chemin));
            int i = cherche(l, section, cle);
            return new WDChaineU(i < 0 ? defaut : l.get(i).substring(l.get(i).indexOf('=') + 1).trim());
        } catch (IOException e) {
            return new WDChaineU(defaut);
        }
    }
}
