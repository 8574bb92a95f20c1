// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class WDChampSaisieSimple extends WDObjet {
    public void initialiserObjet() {  }
    public void modification() {  }
    public void activerEcoute() {  }
    public WDObjet creerPolice_GEN(String p0, int p1, int p2) { return null; }
    public WDChampSaisieSimple() { }
    public void setAltitude(int p0) {  }
    public void setAncrageInitial(int p0, int p1, int p2, int p3, int p4, int p5) {  }
    public void setBoutonSuppression(int p0) {  }
    public void setBulle(String p0) {  }
    public void setCadrageHorizontal(int p0) {  }
    public void setCadreExterieur(WDObjet p0, int p1, int p2, int p3, int p4) {  }
    public void setCadreInterne(WDObjet p0) {  }
    public void setChecksum(String p0) {  }
    public void setClavierEnSaisie(boolean p0) {  }
    public void setCurseurSouris(int p0) {  }
    public void setEffacementAutomatique(boolean p0) {  }
    public void setEllipse(int p0) {  }
    public void setEtatInitial(int p0) {  }
    public void setFenetre(WDObjet p0) {  }
    public void setFinSaisieAutomatique(boolean p0) {  }
    public void setIndication(String p0) {  }
    public void setLettreAppel(int p0) {  }
    public void setLibelle(String p0) {  }
    public void setMasqueAffichage(WDObjet p0) {  }
    public void setMasqueSaisie(WDObjet p0) {  }
    public void setMenuContextuelSysteme() {  }
    public void setMiseABlancSiZero(boolean p0) {  }
    public void setModeAscenseur(int p0, int p1) {  }
    public void setMotDePasse(boolean p0) {  }
    public void setNavigable(boolean p0) {  }
    public void setNom(String p0) {  }
    public void setNote(String p0, String p1) {  }
    public void setNumTab(int p0) {  }
    public void setParamBtnActionClavier(int p0, String p1) {  }
    public void setPersistant(boolean p0) {  }
    public void setPlan(int p0) {  }
    public void setPositionInitiale(int p0, int p1) {  }
    public void setPresenceLibelle(boolean p0) {  }
    public void setQuid(long p0) {  }
    public void setRectCompPrincipal(int p0, int p1, int p2, int p3) {  }
    public void setRetraitGauche(int p0) {  }
    public void setSelectionEnAffichage(boolean p0) {  }
    public void setStyleJeton(WDObjet p0, int p1, String p2, int p3) {  }
    public void setStyleLibelle(int p0, WDObjet p1, int p2, int p3, int p4) {  }
    public void setStyleSaisie(int p0, WDObjet p1) {  }
    public void setStyleTexteIndication(int p0, WDObjet p1, int p2) {  }
    public void setTaille(int p0) {  }
    public void setTailleInitiale(int p0, int p1) {  }
    public void setTailleMax(int p0, int p1) {  }
    public void setTailleMin(int p0, int p1) {  }
    public void setTauxParallaxe(int p0, int p1) {  }
    public void setType(int p0) {  }
    public void setTypeSaisie(int p0) {  }
    public void setValeurInitiale(String p0) {  }
    public void setVerifieOrthographe(boolean p0) {  }
    public void setVisibleInitial(boolean p0) {  }
    public void terminerInitialisation() {  }
    public void activerEcouteurModification() {  }
    public void opDec() {  }
    public void setGroupe(WDGroupe p0) {  }
    public void setRectLibelle(int p0, int p1, int p2, int p3) {  }
}
