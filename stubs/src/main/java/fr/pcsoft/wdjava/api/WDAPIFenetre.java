// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Opening and closing windows. */
public class WDAPIFenetre {
    /** FenEtat of a window that is not open. */
    public static final int FERMEE = 8;
    private static String titreSuivant;

    public WDAPIFenetre() { }
    /** TitreSuivant: the title of the next window or message box. */
    public static void titreSuivant(String titre) { titreSuivant = titre.isEmpty() ? null : titre; }
    public static String prendreTitreSuivant() { String t = titreSuivant; titreSuivant = null; return t; }
    public static void titreEnCours(String titre) { ((WDFenetre.Ref) WDContexte.getMaFenetre()).fenetre.titre = titre; }
    /** Closes the current window. */
    public static void ferme() { ((WDFenetre.Ref) WDContexte.getMaFenetre()).fenetre.fermer(); }
    /** Opens a window (its activity) without waiting; declarerGlobale takes the parameters. */
    public static void ouvreFille(WDFenetre f, WDObjet[] parametres) { f.lancer(parametres); }
    public static void ouvreFille(WDObjet f, WDObjet[] parametres) {
        if (!(f instanceof WDFenetre.Ref)) throw new WDException("Fenêtre inconnue : " + f.getString());
        ouvreFille(((WDFenetre.Ref) f).fenetre, parametres);
    }
    /** Opens a window and waits until it is closed; gives its returned value. */
    public static WDObjet ouvre(WDFenetre f, WDObjet[] parametres) {
        f.lancer(parametres);
        WDContexte.attendre(() -> !f.ouverte, f.getClass().getSimpleName());
        return f.valeurRenvoyee;
    }
    /** 8 for a window that is not open, 0 for an open one. */
    public static WDObjet fenEtat(WDObjet nom) { return new WDEntier4(WDFenetre.trouver(nom.getString()) == null ? FERMEE : 0); }
}
