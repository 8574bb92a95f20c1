// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class WDCollProcAndroid {
    public IWDEnsembleElement getEnsemble() { return null; }
    protected String getNomCollection() { return null; }
    public WDProjet getProjet() { return null; }
    public static void finExecProcGlobale() {  }
    public void initExecProcGlobale(String p0) {  }
    public void declarerVariableGlobale(String p0, WDObjet p1) {  }
    public WDCollProcAndroid() { }
    public static void finDeclarationCollection() {  }
    public static void finTerminaisonCollection() {  }
    public void initDeclarationCollection() {  }
    public void initTerminaisonCollection() {  }
    public static android.app.Activity getActiviteEnCours() { return null; }
    public static android.content.Context getContexteApplication() { return null; }
}
