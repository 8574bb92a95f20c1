// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.content.Context;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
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
    /** The project's message box n: its text and buttons are those the current project declares. */
    public static WDObjet dialogue(int n) {
        String[] m = WDProjet.getProjetCourant() == null ? null : WDProjet.getProjetCourant().getDialogue(n);
        if (m == null) throw new fr.pcsoft.wdjava.core.erreur.WDException("Message " + n + " inconnu du projet");
        return new WDEntier4(boite(m[0], java.util.Arrays.copyOfRange(m, 1, m.length)));
    }

    private static String texte(String message, String[] suite) { return suite.length == 0 ? message : message + "\n" + String.join("\n", suite); }

    /** Shows the message with its buttons and waits; gives the number of the button chosen. */
    static int boite(String message, String... boutons) {
        int[] reponse = { 0 };
        WDContexte.surPrincipal(() -> {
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
