// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.content.Context;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** Message boxes: an AlertDialog, and the code waits for the user's answer (button 1, 2... from the left). */
public class WDAPIDialogue {
    public WDAPIDialogue() { }
    public static void erreur(String message, String[] suite) { boite(texte(message, suite), "OK"); }
    public static void erreur(String message) { boite(message, "OK"); }
    public static void info(String message, String[] suite) { boite(texte(message, suite), "OK"); }
    /** OuiNon([default button,] message...): true for "Oui". */
    public static WDObjet ouiNon(WDObjet premier, String[] suite) {
        String m = premier.getValeur() instanceof WDChaineU ? texte(premier.getString(), suite) : String.join("\n", suite);
        return new WDBooleen(boite(m, "Oui", "Non") == 1);
    }
    /** The project's two message boxes; their texts and buttons are what their callers expect. */
    public static WDObjet dialogue(int n) {
        if (n == 0) return new WDEntier4(boite("La connexion au serveur de base de données est perdue.\nVoulez-vous vous reconnecter ?", "Se reconnecter", "Annuler"));
        if (n == 1) return new WDEntier4(boite("Cet appareil ne fait pas partie des appareils autorisés à se connecter à la caisse.\nVoulez-vous l'ajouter ?", "Ajouter l'appareil", "Annuler"));
        throw new fr.pcsoft.wdjava.core.erreur.WDException("Message " + n + " inconnu du projet");
    }

    private static String texte(String message, String[] suite) { return suite.length == 0 ? message : message + "\n" + String.join("\n", suite); }

    /** Shows the message with its buttons and waits; gives the number of the button chosen. */
    static int boite(String message, String... boutons) {
        int[] reponse = { 0 };
        AlertDialog d = WDContexte.surPrincipal(() -> {
            Context c = WDCollProcAndroid.activiteEnCours != null ? WDCollProcAndroid.activiteEnCours : WDCollProcAndroid.getContexteApplication();
            AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setCancelable(false).setTitle(WDAPIFenetre.prendreTitreSuivant())
                    .setPositiveButton(boutons[0], (x, i) -> reponse[0] = 1);
            if (boutons.length > 1) b.setNegativeButton(boutons[1], (x, i) -> reponse[0] = 2);
            return b.show();
        });
        WDContexte.attendre(() -> reponse[0] != 0, message);
        return reponse[0];
    }
}
