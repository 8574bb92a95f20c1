// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChampImage extends WDObjet {
    public void initialiserObjet() {  }
    public void activerEcoute() {  }
    public WDChampImage() { }
    public void setAltitude(int p0) {  }
    public void setAncrageInitial(int p0, int p1, int p2, int p3, int p4, int p5) {  }
    public void setAnimationInitiale(boolean p0) {  }
    public void setBulle(String p0) {  }
    public void setCadreExterieur(WDObjet p0, int p1, int p2, int p3, int p4) {  }
    public void setChargementEnTacheDeFond(boolean p0) {  }
    public void setChecksum(String p0) {  }
    public void setCurseurSouris(int p0) {  }
    public void setEtatInitial(int p0) {  }
    public void setFenetre(WDObjet p0) {  }
    public void setLibelle(String p0) {  }
    public void setMenuContextuelSysteme() {  }
    public void setNavigable(boolean p0) {  }
    public void setNom(String p0) {  }
    public void setNote(String p0, String p1) {  }
    public void setOrientationExif(boolean p0) {  }
    public void setPCodeMultitouch(boolean p0) {  }
    public void setParamAnimation(int p0, int p1, boolean p2, int p3, boolean p4, boolean p5) {  }
    public void setParamImage(int p0, int p1, boolean p2, int p3) {  }
    public void setPlan(int p0) {  }
    public void setPositionInitiale(int p0, int p1) {  }
    public void setPresenceLibelle(boolean p0) {  }
    public void setQuid(long p0) {  }
    public void setStyleLibelle(int p0, WDObjet p1, int p2, int p3, int p4) {  }
    public void setSymetrie(int p0) {  }
    public void setTailleInitiale(int p0, int p1) {  }
    public void setTailleMax(int p0, int p1) {  }
    public void setTailleMin(int p0, int p1) {  }
    public void setTauxParallaxe(int p0, int p1) {  }
    public void setTransparence(int p0) {  }
    public void setType(int p0) {  }
    public void setValeurInitiale(String p0) {  }
    public void setVisibleInitial(boolean p0) {  }
    public void setZoneClicage(boolean p0) {  }
    public void terminerInitialisation() {  }
    public WDObjet creerPolice_GEN(String p0, int p1, int p2) { return null; }
    public WDObjet creerPolice_GEN(String p0, double p1, int p2) { return null; }
}
