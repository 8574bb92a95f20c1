// Stand-in for the runtime (fr.pcsoft.wdjava): a report block of the plain text renderer (see WDEtat).
package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import java.util.ArrayList;
import java.util.List;

public class WDBlocEtat {
    static final int TRT_DEBUT = 12, TRT_FIN = 13;
    final List<WDChampEtat> champs = new ArrayList<>();
    private final List<List<WDChampEtat>> rangees = new ArrayList<>();
    WDEtat etat;
    String nom;
    boolean visible = true;

    public WDBlocEtat() { }
    public void initialiserObjet() { }
    public void initialiserSousObjets() { }
    public void trtDebutImpression() { }
    public void trtFinImpression() { }
    public boolean isTraitementVide(int code) { return false; }
    public void setEtatParent(WDEtat e) { etat = e; }
    public void setNom(String n) { nom = n; }
    public void setQuid(long q) { }
    public void setType(int t) { }
    public void terminerInitialisation() { }

    public void ajouter(String n, WDObjet c) {
        if (c instanceof WDChampEtat) {
            champs.add((WDChampEtat) c);
            if (etat != null) etat.champs.put(n.toUpperCase(), (WDChampEtat) c);
        }
    }
    public void ajouter(String n, WDChampImageEtat c) { ajouter(n, (WDObjet) c); }
    public void ajouter(String n, WDChampCodeBarresEtat c) { ajouter(n, (WDObjet) c); }

    public void setProp(EWDPropriete p, boolean v) {
        if (p == EWDPropriete.PROP_VISIBLE) visible = v;
    }

    /** Rows of the designed layout (from the description's "ordre"); fields not listed form a last row. */
    void disposer(List<List<String>> noms) {
        rangees.clear();
        List<WDChampEtat> restants = new ArrayList<>(champs);
        for (List<String> r : noms) {
            List<WDChampEtat> rangee = new ArrayList<>();
            for (String n : r)
                for (WDChampEtat c : champs) if (c.nom.equalsIgnoreCase(n) && restants.remove(c)) rangee.add(c);
            rangees.add(rangee);
        }
        rangees.add(restants);
    }

    /** The printed lines: per row, the visible fields side by side (line i of each field on output line i). */
    List<String> lignes() {
        List<String> res = new ArrayList<>();
        for (List<WDChampEtat> rangee : rangees.isEmpty() ? List.of(champs) : rangees) {
            List<String[]> cols = new ArrayList<>();
            int n = 0;
            for (WDChampEtat c : rangee) {
                String t = c.estVisible() ? c.texte() : "";
                if (t.isEmpty()) continue;
                String[] parts = t.replace("\r\n", "\n").replace('\r', '\n').split("\n");
                cols.add(parts);
                n = Math.max(n, parts.length);
            }
            for (int i = 0; i < n; i++) {
                StringBuilder l = new StringBuilder();
                for (String[] p : cols)
                    if (i < p.length && !p[i].isEmpty()) l.append(l.length() > 0 ? "  " : "").append(p[i]);
                res.add(l.toString());
            }
        }
        return res;
    }
}
