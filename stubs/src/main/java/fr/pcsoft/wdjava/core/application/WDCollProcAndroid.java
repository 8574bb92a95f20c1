// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the procedure collections; also holds the Android activity and context (set by the activity). */
public class WDCollProcAndroid {
    public static android.app.Activity activiteEnCours;
    public static android.content.Context contexteApplication;
    /** Globals declared by the collections, by lower-cased name. */
    public static final Map<String, WDObjet> globales = new ConcurrentHashMap<>();

    public WDCollProcAndroid() { }
    public IWDEnsembleElement getEnsemble() { return WDProjet.getProjetCourant(); }
    protected String getNomCollection() { String n = getClass().getSimpleName(); return n.startsWith("GWDCP") ? n.substring(5) : n; }
    public WDProjet getProjet() { return WDProjet.getProjetCourant(); }
    public void initExecProcGlobale(String nom) { WDAPIVM.debutExec(nom); }
    public static void finExecProcGlobale() { WDAPIVM.finExec(); }
    public void declarerVariableGlobale(String nom, WDObjet v) { if (v != null) globales.put(nom.toLowerCase(), v); }
    public void initDeclarationCollection() { WDAPIVM.debutExec(getNomCollection() + ".Déclaration"); }
    public static void finDeclarationCollection() { WDAPIVM.finExec(); }
    public void initTerminaisonCollection() { WDAPIVM.debutExec(getNomCollection() + ".Terminaison"); }
    public static void finTerminaisonCollection() { WDAPIVM.finExec(); }
    public static android.app.Activity getActiviteEnCours() { return activiteEnCours; }
    public static android.content.Context getContexteApplication() {
        return contexteApplication != null ? contexteApplication : activiteEnCours != null ? activiteEnCours.getApplicationContext() : null;
    }
}
