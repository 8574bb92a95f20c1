// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class WDBouton {
    public void clicSurBoutonGauche() {  }
    public void initialiserObjet() {  }
    public void activerEcoute() {  }
    public WDObjet creerPolice_GEN(String p0, int p1, int p2) { return null; }
    public WDBouton() { }
    public void activerEcouteurClic() {  }
    public void setAltitude(int p0) {  }
    public void setAncrageInitial(int p0, int p1, int p2, int p3, int p4, int p5) {  }
    public void setBoutonOnOff(boolean p0) {  }
    public void setBulle(String p0) {  }
    public void setCadreEnfonce(WDObjet p0) {  }
    public void setCadreRepos(WDObjet p0) {  }
    public void setCadreSurvol(WDObjet p0) {  }
    public void setChecksum(String p0) {  }
    public void setCurseurSouris(int p0) {  }
    public void setEtatInitial(int p0) {  }
    public void setFenetre(WDObjet p0) {  }
    public void setImage(String p0, int p1, int p2, int p3, Object p4, Object p5, Object p6) {  }
    public void setImageEtat(int p0) {  }
    public void setImageFond(String p0, int p1, int p2, int p3, int p4) {  }
    public void setImageFond9Images(int[] p0, int p1, int p2, int p3, int p4) {  }
    public void setImageFondEtat(int p0) {  }
    public void setLettreAppel(int p0) {  }
    public void setLibelle(String p0) {  }
    public void setLibelleHAlign(int p0) {  }
    public void setLibelleVAlign(int p0) {  }
    public void setMenuContextuelSysteme() {  }
    public void setNavigable(boolean p0) {  }
    public void setNom(String p0) {  }
    public void setNote(String p0, String p1) {  }
    public void setNumTab(int p0) {  }
    public void setPlan(int p0) {  }
    public void setPositionInitiale(int p0, int p1) {  }
    public void setPresenceLibelle(boolean p0) {  }
    public void setQuid(long p0) {  }
    public void setStyleLibelleEnfonce(int p0, WDObjet p1, int p2, int p3) {  }
    public void setStyleLibelleRepos(int p0, WDObjet p1, int p2, int p3) {  }
    public void setStyleLibelleSurvol(int p0, WDObjet p1, int p2, int p3) {  }
    public void setTailleInitiale(int p0, int p1) {  }
    public void setTailleMax(int p0, int p1) {  }
    public void setTailleMin(int p0, int p1) {  }
    public void setTauxParallaxe(int p0, int p1) {  }
    public void setType(int p0) {  }
    public void setTypeActionPredefinie(int p0) {  }
    public void setTypeBouton(int p0) {  }
    public void setVisibleInitial(boolean p0) {  }
    public void terminerInitialisation() {  }
    public void setProp(EWDPropriete p0, int p1) {  }
    public WDObjet creerPolice_GEN(String p0, double p1, int p2) { return null; }
    public void setGroupe(WDGroupe p0) {  }
    public void setProp(EWDPropriete p0, boolean p1) {  }
}
