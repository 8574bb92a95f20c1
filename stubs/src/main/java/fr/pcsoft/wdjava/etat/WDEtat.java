// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class WDEtat {
    public WDObjet trtFiltre() { return null; }
    public WDObjet trtLectureDonnees() { return null; }
    public WDObjet trtFermeture() { return null; }
    protected void creerBlocs() {  }
    public void declarerGlobale(WDObjet[] p0) {  }
    public IWDEnsembleElement getEnsemble() { return null; }
    protected int getIdWDE() { return 0; }
    public int getModeContexteHF() { return 0; }
    public WDProjet getProjet() { return null; }
    public void initialiserObjet() {  }
    public boolean isTraitementVide(int p0) { return false; }
    public void ajouter(String p0, WDBlocEtat p1) {  }
    public void ajouterVariableGlobale(String p0, WDObjet p1) {  }
    public void finExecProcLocale() {  }
    public void initExecProcLocale(String p0) {  }
    public void ajouter(String p0, WDGroupe p1) {  }
    public WDEtat() { }
    public void declarerGlobale(WDObjet[] p0, int p1, int p2) {  }
    public void setNom(String p0) {  }
    public void setQuid(long p0) {  }
    public void setTypeSourceDonnees(int p0) {  }
    public void terminerInitialisation() {  }
}
