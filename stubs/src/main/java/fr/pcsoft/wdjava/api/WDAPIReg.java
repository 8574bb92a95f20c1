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

    public static WDObjet iniEcrit(String p0, WDObjet p1, WDObjet p2, String p3) {
        WDAPIFichier.debut();
        File f = WDAPIFichier.fichier(p3);
        try {
            List<String> l = lignes(f);
            int i = cherche(l, p0, p1.getString());
            String ligne = p1.getString() + "=" + p2.getString();
            if (i >= 0) l.set(i, ligne);
            else if (i == Integer.MIN_VALUE) { l.add("[" + p0 + "]"); l.add(ligne); }
            else l.add(-i - 1, ligne);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            Files.write(f.toPath(), l, StandardCharsets.UTF_8);
            return new WDBooleen(true);
        } catch (IOException e) {
            return WDAPIFichier.echec("Écriture impossible dans " + p3 + " : " + e.getMessage());
        }
    }

    public static WDObjet iniLit(String p0, String p1, String p2, String p3) {
        try {
            List<String> l = lignes(WDAPIFichier.fichier(p3));
            int i = cherche(l, p0, p1);
            return new WDChaineU(i < 0 ? p2 : l.get(i).substring(l.get(i).indexOf('=') + 1).trim());
        } catch (IOException e) {
            return new WDChaineU(p2);
        }
    }
}
