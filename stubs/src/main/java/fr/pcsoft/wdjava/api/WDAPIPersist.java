// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Persistent settings: the app's SharedPreferences file {@link #FICHIER}. */
public class WDAPIPersist {
    public static final String FICHIER = "parametres_persistants";
    public WDAPIPersist() { }

    public static SharedPreferences preferences() {
        return WDAPIFichier.contexte().getSharedPreferences(FICHIER, Context.MODE_PRIVATE);
    }

    public static void sauveParametre(String nom, String valeur) { preferences().edit().putString(nom, valeur).commit(); }

    public static WDObjet chargeParametre(String nom, String defaut) { return new WDChaineU(preferences().getString(nom, defaut)); }
}
