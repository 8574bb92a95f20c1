// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import java.util.ArrayList;
import java.util.List;

/**
 * A looper: rows of attributes (1-based). Its value is the selected row. Shown as a list of TextViews, one per row,
 * showing the attributes bound to a control; selecting a row runs selectionLigne() and the click of its buttons.
 */
public class WDZoneRepetee extends WDChamp {
    final List<WDAttributZR> attributs = new ArrayList<>();
    private final List<WDChamp> sousChamps = new ArrayList<>();
    int nbLignes, selection = -1;
    /** The row a FOR ALL ROW loop is on (0 outside a loop). */
    public int parcours;

    public WDZoneRepetee() { }
    public void selectionLigne() { }
    public void initialiserSousObjets() { }
    protected boolean isModeMultiColonne() { return false; }
    public void activerEcouteurSelection() { ecoute = true; }
    public void ajouterAttributZR(WDObjet a) { ((WDAttributZR) a).zr = this; attributs.add((WDAttributZR) a); }
    public void ajouterChamp(String nom, WDObjet c) { sousChamps.add((WDChamp) c); }
    public void creerAttributAuto() { }
    @Override public void setValeurInitiale(String s) { }
    @Override public WDObjet getValeur() { return new WDEntier4(selection); }
    @Override public void setValeur(WDObjet v) { selection = v.getInt(); }
    /** Row i (looper[i]); the looper indexed by itself is its selected row. */
    @Override public WDObjet get(WDObjet i) { return new Ligne(ligne(i.getInt())); }
    @Override public WDObjet getProp(EWDPropriete p) { return p == EWDPropriete.PROP_OCCURRENCE ? new WDEntier4(nbLignes) : super.getProp(p); }

    public int nbLignes() { return nbLignes; }
    public int selection() { return selection; }
    int courante() { return parcours > 0 ? parcours : selection; }
    int ligne(int i) { if (i < 1 || i > nbLignes) throw new WDException("Ligne " + i + " inexistante dans " + nom); return i; }
    public int ajouteLigne() { for (WDAttributZR a : attributs) a.cellules.add(new WDAttributZR.Cellule()); return ++nbLignes; }
    public void supprimeTout() { for (WDAttributZR a : attributs) a.cellules.clear(); nbLignes = 0; selection = -1; }
    /** First row whose attribute a equals v (or starts with it), or -1. */
    int cherche(WDAttributZR a, String v, boolean exacte) {
        for (int i = 1; i <= nbLignes; i++) { String s = a.cellule(i).getString(); if (exacte ? s.equals(v) : s.startsWith(v)) return i; }
        return -1;
    }
    WDAttributZR attribut(String n) {
        for (WDAttributZR a : attributs) if (a.nom.equalsIgnoreCase(n)) return a;
        throw new WDException("Attribut " + n + " inconnu dans " + nom);
    }

    /** A row: its attributes by name. */
    class Ligne extends WDObjet {
        final int i;
        Ligne(int i) { this.i = i; }
        @Override public WDObjet get(String n) { return attribut(n).cellule(i); }
    }

    @Override public View creerVue(Context c) { LinearLayout l = new LinearLayout(c); l.setOrientation(LinearLayout.VERTICAL); return vue = l; }
    @Override public void maj() {
        super.maj();
        if (vue == null) return;
        LinearLayout l = (LinearLayout) vue;
        l.removeAllViews();
        for (int i = 1; i <= nbLignes; i++) {
            List<String> s = new ArrayList<>();
            int image = 0;
            boolean actif = true;
            for (WDAttributZR a : attributs) {
                WDObjet v = a.cellule(i);
                if (a.champ == null) continue;
                switch (a.prop) {
                    case PROP_ETAT: actif &= v.getInt() == 0; break;
                    case PROP_VISIBLE: if (v.getBoolean()) s.add(0, "•"); break;
                    case PROP_IMAGE: s.add(nomImage(v.getString())); image = idImage(l.getContext(), v.getString()); break;
                    default: s.add(v.getString().trim());
                }
            }
            s.removeIf(String::isEmpty);
            TextView t = new TextView(l.getContext());
            t.setText(String.join(" ", s));
            t.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0);
            t.setEnabled(actif);
            if (i == selection) t.setBackgroundColor(0xffdddddd);
            final int n = i;
            final boolean ok = actif;
            t.setOnClickListener(x -> { if (ok) selectionne(n); });
            l.addView(t);
        }
    }
    private void selectionne(int i) {
        selection = i;
        fenetre.evenement(nom, () -> {
            if (ecoute) selectionLigne();
            // Selecting a row here also runs the click code of every listening button in the
            // looper; in the real runtime a button's click code runs only when that button itself
            // is pressed.
            for (WDChamp c : sousChamps) if (c instanceof WDBouton && c.ecoute) ((WDBouton) c).clicSurBoutonGauche();
        });
    }

    // Layout, style and behaviour options a plain list does not use.
    public void setBtnEnrouleDeroule(boolean b) { }
    public void setCouleurCellule(int a, int b, int c, int d, int e) { }
    public void setDeplacementParDnd(int d) { }
    public void setDessinerLigneVide(boolean b) { }
    public void setEnregistrementSortieLigne(boolean b) { }
    public void setImagePlusMoins(String s) { }
    public void setModeAscenseur(int a, int b) { }
    public void setModeSelection(int m) { }
    public void setParamAffichage(int a, int b, int c, int d, int e) { }
    public void setPersistant(boolean b) { }
    public void setRectCompPrincipal(int a, int b, int c, int d) { }
    public void setRecyclageChamp(boolean b) { }
    public void setSaisieEnCascade(boolean b) { }
    public void setScrollRapide(boolean b, Object o) { }
    public void setStyleLibelle(int couleur, WDObjet police, int a, int b, int c) { }
    public void setStyleSeparateurHorizontaux(int a, int b) { }
    public void setStyleSeparateurVerticaux(boolean a, int b) { }
    public void setSwipe(int a, String b, boolean c, boolean d, String e, boolean f, boolean g) { }
}
