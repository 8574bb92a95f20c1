// Stand-in for the runtime (fr.pcsoft.wdjava): base of the controls, each shown as one plain Android view.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** A control holds its value (getValeur); the window refreshes its view after each event. */
public class WDChamp extends WDObjet {
    public String nom = "", libelle = "", image = "";
    protected WDObjet valeur = new WDChaineU();
    public boolean visible = true, ecoute;
    public int etat, plan, couleur = -1;
    public WDFenetre fenetre;
    public View vue;

    public void initialiserObjet() { }
    public void activerEcoute() { }
    public void terminerInitialisation() { }
    public void setFenetre(WDObjet f) { if (f instanceof WDFenetre.Ref) fenetre = ((WDFenetre.Ref) f).fenetre; }
    public void setNom(String n) { nom = n; }
    public void setLibelle(String s) { libelle = s; }
    public void setVisibleInitial(boolean b) { visible = b; }
    public void setEtatInitial(int e) { etat = e; }
    public void setPlan(int p) { plan = p; }
    public void setValeurInitiale(String s) { setValeur(s); }
    public void setGroupe(WDGroupe g) { }
    public WDObjet creerPolice_GEN(String nom, int taille, int style) { return null; }
    public WDObjet creerPolice_GEN(String nom, double taille, int style) { return null; }
    // Geometry, anchoring, frames, notes, tooltips...: a plain vertical list does not use them.
    public void setQuid(long q) { }
    public void setChecksum(String s) { }
    public void setType(int t) { }
    public void setBulle(String s) { }
    public void setNote(String a, String b) { }
    public void setCurseurSouris(int c) { }
    public void setMenuContextuelSysteme() { }
    public void setNavigable(boolean b) { }
    public void setAltitude(int a) { }
    public void setPositionInitiale(int x, int y) { }
    public void setTailleInitiale(int largeur, int hauteur) { }
    public void setTailleMin(int largeur, int hauteur) { }
    public void setTailleMax(int largeur, int hauteur) { }
    public void setTauxParallaxe(int a, int b) { }
    public void setAncrageInitial(int a, int b, int c, int d, int e, int f) { }
    public void setPresenceLibelle(boolean b) { }
    public void setLettreAppel(int l) { }
    public void setNumTab(int n) { }
    public void setCadreExterieur(WDObjet c, int a, int b, int d, int e) { }

    @Override public WDObjet getValeur() { return valeur; }
    protected String libelle() { return libelle; }

    @Override public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_VALEUR: return valeur;
            case PROP_LIBELLE: return new WDChaineU(libelle());
            case PROP_VISIBLE: return new WDBooleen(visible);
            case PROP_ETAT: return new WDEntier4(etat);
            case PROP_PLAN: return new WDEntier4(plan);
            case PROP_IMAGE: return new WDChaineU(image);
            case PROP_NOM: return new WDChaineU(nom);
            default: return super.getProp(p);
        }
    }
    @Override public void setProp(EWDPropriete p, WDObjet v) {
        switch (p) {
            case PROP_VALEUR: setValeur(v); break;
            case PROP_LIBELLE: setLibelle(v.getString()); break;
            case PROP_VISIBLE: visible = v.getBoolean(); break;
            case PROP_ETAT: etat = v.getInt(); break;
            case PROP_PLAN: plan = v.getInt(); break;
            case PROP_IMAGE: image = v.getString(); break;
            default: super.setProp(p, v);
        }
    }

    /** The view of this control; its content is set by maj(). */
    public View creerVue(Context c) { return vue = new View(c); }
    /** Shows the control's state: visible on plan 0 or on the window's current plan. */
    public void maj() {
        if (vue == null) return;
        vue.setVisibility(visible && (plan == 0 || fenetre == null || plan == fenetre.plan) ? View.VISIBLE : View.GONE);
        vue.setEnabled(etat == 0);
    }

    /** Sets a text colour the code gives (0xBBGGRR); -1 and flagged colours keep the default. */
    public static void couleur(TextView t, int c) { if ((c >>> 24) == 0) t.setTextColor(Color.rgb(c & 0xff, (c >> 8) & 0xff, (c >> 16) & 0xff)); }
    /** "C:\...\plus@dpi1x.png?E5" gives "plus": the name a plain view shows for an image. */
    public static String nomImage(String chemin) { return chemin.replaceAll("^.*[\\\\/]", "").replaceAll("[@.?].*$", ""); }
    /** The drawable that stands for an image of the app (its placeholder in res/drawable), else 0. */
    public static int idImage(Context c, String chemin) {
        String n = nomImage(chemin).toLowerCase();
        return n.isEmpty() ? 0 : c.getResources().getIdentifier(n, "drawable", c.getPackageName());
    }
}
