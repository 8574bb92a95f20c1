// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

public class WDFenetre {
    public void init() {  }
    public void activerEcoute() {  }
    protected void creerChamps() {  }
    public void declarerGlobale(WDObjet[] p0) {  }
    public IWDEnsembleElement getEnsemble() { return null; }
    public int getModeActionBar() { return 0; }
    public int getModeBarreSysteme() { return 0; }
    public int getModeContexteHF() { return 0; }
    public String getNomGabarit() { return null; }
    public WDProjet getProjet() { return null; }
    public void initialiserObjet() {  }
    public boolean isAvecAscenseurAuto() { return false; }
    public boolean isAvecBarreDeTitre() { return false; }
    public boolean isMasquageAutomatiqueActionBar() { return false; }
    public boolean isMaximisee() { return false; }
    public boolean isThemeDark() { return false; }
    public boolean isUniteAffichageLogique() { return false; }
    public WDObjet getWDFenetreThis() { return null; }
    public void finExecProcLocale() {  }
    public void initExecProcLocale(String p0) {  }
    public void ajouter(String p0, WDObjet p1) {  }
    public void ajouterVariableGlobale(String p0, WDObjet p1) {  }
    public void ajouter(String p0, WDBouton p1) {  }
    public void ajouter(String p0, WDGroupe p1) {  }
    public WDFenetre() { }
    public void ajouter(String p0, WDZoneRepetee p1) {  }
    public void ajouterActionBar(WDActionBar p0) {  }
    public WDObjet creerPolice_GEN(String p0, int p1, int p2) { return null; }
    public void declarerGlobale(WDObjet[] p0, int p1, int p2) {  }
    public void setAnimationFenetre(int p0) {  }
    public void setBulle(String p0) {  }
    public void setChecksum(String p0) {  }
    public void setCouleur(int p0) {  }
    public void setCouleurBarreSysteme(int p0) {  }
    public void setCouleurFond(int p0) {  }
    public void setCouleurTexteAutomatique(int p0) {  }
    public void setCurseurSouris(int p0) {  }
    public void setGFI(boolean p0) {  }
    public void setImageFond(String p0, int p1, int p2, int p3) {  }
    public void setMenuContextuelSysteme() {  }
    public void setNom(String p0) {  }
    public void setNote(String p0, String p1) {  }
    public void setPersistant(boolean p0) {  }
    public void setPositionFenetre(int p0) {  }
    public void setPositionInitiale(int p0, int p1) {  }
    public void setQuid(long p0) {  }
    public void setTailleInitiale(int p0, int p1) {  }
    public void setTailleMax(int p0, int p1) {  }
    public void setTailleMin(int p0, int p1) {  }
    public void setTitre(String p0) {  }
    public void setType(int p0) {  }
    public void setVisibleInitial(boolean p0) {  }
    public void terminerInitialisation() {  }
    public void ajouterMenuPrincipal(WDMenuPrincipal p0) {  }
}
