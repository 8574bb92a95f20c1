// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import java.util.ArrayList;
import java.util.List;

/**
 * A window, shown by its activity (WDActivite) as a vertical list of its controls' views. Opening runs
 * creerChamps, initialiserObjet, declarerGlobale(parameters), then init(), once its activity is created (fenEtat
 * reports it open from the start). The current window (WDContexte.getMaFenetre()) is the open window whose code
 * runs; its views are refreshed after each event.
 */
public class WDFenetre {
    /** The open windows, oldest first. */
    public static final List<WDFenetre> ouvertes = new ArrayList<>();
    /** Name of the control whose event runs (ChampEnCours). */
    public static String champEnCours = "";

    public final Ref ref = new Ref(this);
    public String nom = "", titre = "";
    public int plan = 1;
    public boolean visible = true, ouverte;
    public WDObjet valeurRenvoyee = WDObjet.NULL;
    public final List<WDChamp> champs = new ArrayList<>();
    public WDActionBar actionBar;
    public WDMenuPrincipal menu;
    public Activity activite;
    private ScrollView racine;
    private WDObjet[] parametres;

    /** A window's name follows its class (GWDFFEN_X is FEN_X), so fenEtat knows it before its activity starts. */
    public WDFenetre() { nom = getClass().getSimpleName().replaceFirst("^GWDF", ""); }
    public void init() { }
    public void activerEcoute() { }
    protected void creerChamps() { }
    public void initialiserObjet() { }
    public void declarerGlobale(WDObjet[] p) { }
    public void declarerGlobale(WDObjet[] p, int min, int max) {
        if (p != null && p.length > max) throw new WDException(nom + " attend au plus " + max + " paramètres");
    }
    public void ajouterVariableGlobale(String nom, WDObjet v) { }
    public void terminerInitialisation() { }
    public IWDEnsembleElement getEnsemble() { return null; }
    public WDProjet getProjet() { return null; }
    public int getModeActionBar() { return 0; }
    public int getModeBarreSysteme() { return 0; }
    public int getModeContexteHF() { return 0; }
    public String getNomGabarit() { return ""; }
    public boolean isAvecAscenseurAuto() { return false; }
    public boolean isAvecBarreDeTitre() { return true; }
    public boolean isMasquageAutomatiqueActionBar() { return false; }
    public boolean isMaximisee() { return true; }
    public boolean isThemeDark() { return false; }
    public boolean isUniteAffichageLogique() { return false; }
    public WDObjet getWDFenetreThis() { return ref; }
    public void initExecProcLocale(String proc) { }
    public void finExecProcLocale() { }
    public WDObjet creerPolice_GEN(String nom, int taille, int style) { return null; }
    public void setNom(String n) { nom = n; }
    public void setTitre(String t) { titre = t; }
    public void setVisibleInitial(boolean b) { visible = b; }
    public void ajouter(String nom, WDObjet c) { WDChamp ch = (WDChamp) c; ch.fenetre = this; champs.add(ch); }
    public void ajouter(String nom, WDGroupe g) { }
    public void ajouterActionBar(WDActionBar a) { actionBar = a; }
    public void ajouterMenuPrincipal(WDMenuPrincipal m) { menu = m; }
    // Look, position and size of the window: a plain list does not use them.
    public void setAnimationFenetre(int a) { }
    public void setBulle(String s) { }
    public void setChecksum(String s) { }
    public void setCouleur(int c) { }
    public void setCouleurBarreSysteme(int c) { }
    public void setCouleurFond(int c) { }
    public void setCouleurTexteAutomatique(int c) { }
    public void setCurseurSouris(int c) { }
    public void setGFI(boolean b) { }
    public void setImageFond(String s, int a, int b, int c) { }
    public void setMenuContextuelSysteme() { }
    public void setNote(String a, String b) { }
    public void setPersistant(boolean b) { }
    public void setPositionFenetre(int p) { }
    public void setPositionInitiale(int x, int y) { }
    public void setQuid(long q) { }
    public void setTailleInitiale(int largeur, int hauteur) { }
    public void setTailleMax(int largeur, int hauteur) { }
    public void setTailleMin(int largeur, int hauteur) { }
    public void setType(int t) { }

    /** The open window whose code (its class or a nested one) runs nearest on the stack, else the last one opened. */
    public static WDFenetre enCours() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String c = e.getClassName().replaceFirst("\\$.*", "");
            for (int i = ouvertes.size() - 1; i >= 0; i--) if (ouvertes.get(i).getClass().getName().equals(c)) return ouvertes.get(i);
        }
        return ouvertes.isEmpty() ? null : ouvertes.get(ouvertes.size() - 1);
    }
    public static WDFenetre trouver(String nom) {
        for (WDFenetre f : ouvertes) if (f.nom.equalsIgnoreCase(nom)) return f;
        return null;
    }
    public WDChamp champ(String n) {
        for (WDChamp c : champs) if (c.nom.equalsIgnoreCase(n)) return c;
        return null;
    }

    /** Opens the window: starts its activity (its nested WDActiviteFenetre), which runs the opening code with p. */
    public void lancer(WDObjet[] p) {
        Context c = WDCollProcAndroid.activiteEnCours != null ? WDCollProcAndroid.activiteEnCours : WDCollProcAndroid.getContexteApplication();
        Intent i;
        try {
            i = new Intent(c, Class.forName(getClass().getName() + "$WDActiviteFenetre"));
        } catch (ClassNotFoundException e) {
            throw new WDException("Fenêtre sans activité : " + getClass().getName());
        }
        parametres = p;
        ouverte = true;
        if (!ouvertes.contains(this)) ouvertes.add(this);
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /** The window's opening code in its activity: creerChamps, initialiserObjet, declarerGlobale(parameters), then shown, then init(). */
    public void ouvrir(Activity a) {
        activite = a;
        ouverte = true;
        if (!ouvertes.contains(this)) ouvertes.add(this);
        WDObjet[] p = parametres;
        parametres = null;
        executer(() -> {
            champs.clear();
            actionBar = null;
            menu = null;
            plan = 1;
            valeurRenvoyee = WDObjet.NULL;
            creerChamps();
            initialiserObjet();
            String t = WDAPIFenetre.prendreTitreSuivant();
            if (t != null) titre = t;
            declarerGlobale(p);
            afficher(a);
            init();
        });
    }

    /** Shows the window in its activity: a vertical list of its controls' views, each tagged with the control's name. */
    private void afficher(Activity a) {
        LinearLayout l = new LinearLayout(a);
        l.setOrientation(LinearLayout.VERTICAL);
        for (WDChamp c : champs) { c.creerVue(a).setTag(c.nom); l.addView(c.vue); }
        racine = new ScrollView(a);
        racine.addView(l);
        a.setContentView(racine);
        if (actionBar != null && actionBar.boutonGauche && a.getActionBar() != null) a.getActionBar().setDisplayHomeAsUpEnabled(true);
        maj();
    }

    /** Closes the window: fenEtat reports it closed, and its activity finishes. */
    public void fermer() {
        ouverte = false;
        ouvertes.remove(this);
        if (activite != null) activite.finish();
        WDFenetre f = enCours();
        if (f != null && f.activite != null) WDCollProcAndroid.activiteEnCours = f.activite;
    }

    /** Runs code of this window, then refreshes its views. */
    public void executer(Runnable r) {
        try { r.run(); } finally { maj(); }
    }
    /** A user's action on a control. */
    public void evenement(String champ, Runnable r) {
        String avant = champEnCours;
        champEnCours = champ;
        try { executer(r); } finally { champEnCours = avant; }
    }

    public void maj() {
        for (WDChamp c : champs) c.maj();
        if (racine != null) racine.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        if (activite != null) {
            activite.setTitle(titre);
            activite.invalidateOptionsMenu();
        }
    }

    /** The menu options, as items 1..n of the activity's options menu. */
    public void creerMenu(Menu m) {
        if (menu == null) return;
        for (int i = 0; i < menu.options.size(); i++) {
            WDOptionMenu o = menu.options.get(i);
            MenuItem it = m.add(0, i + 1, i, o.libelle).setVisible(o.visible).setEnabled(o.etat == 0);
            it.setShowAsAction(o.dansActionBar ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
        }
    }
    /** A menu item chosen: the action bar's left button (home) or a menu option. */
    public boolean choisir(int id) {
        if (id == android.R.id.home && actionBar != null) { evenement(actionBar.nom, actionBar::clicSurBoutonGauche); return true; }
        if (menu == null || id < 1 || id > menu.options.size()) return false;
        WDOptionMenu o = menu.options.get(id - 1);
        if (o.ecoute && o.etat == 0) evenement(o.nom, o::selectionOptionMenu);
        return true;
    }

    /** The window as a value: WDContexte.getMaFenetre(), getWDFenetreThis(). */
    public static class Ref extends WDObjet {
        public final WDFenetre fenetre;
        Ref(WDFenetre f) { fenetre = f; }
        @Override public WDObjet getProp(EWDPropriete p) {
            switch (p) {
                case PROP_TITRE: return new WDChaineU(fenetre.titre);
                case PROP_VALEURRENVOYEE: return fenetre.valeurRenvoyee;
                case PROP_VISIBLE: return new WDBooleen(fenetre.visible);
                case PROP_PLAN: return new WDEntier4(fenetre.plan);
                case PROP_NOM: return new WDChaineU(fenetre.nom);
                default: return super.getProp(p);
            }
        }
        @Override public void setProp(EWDPropriete p, WDObjet v) {
            switch (p) {
                case PROP_TITRE: fenetre.titre = v.getString(); break;
                case PROP_VALEURRENVOYEE: fenetre.valeurRenvoyee = v.getValeur().dupliquer(); break;
                case PROP_VISIBLE: fenetre.visible = v.getBoolean(); break;
                case PROP_PLAN: fenetre.plan = v.getInt(); break;
                default: super.setProp(p, v);
            }
        }
        @Override public String getString() { return fenetre.nom; }
    }
}
