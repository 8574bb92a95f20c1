// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

public class WDZoneRepetee {
    public void initialiserObjet() {  }
    public void initialiserSousObjets() {  }
    public void selectionLigne() {  }
    public void activerEcoute() {  }
    protected boolean isModeMultiColonne() { return false; }
    public void ajouterAttributZR(WDObjet p0) {  }
    public WDObjet get(WDObjet p0) { return null; }
    public void ajouterChamp(String p0, WDObjet p1) {  }
    public WDObjet get(WDZoneRepetee p0) { return null; }
    public WDZoneRepetee() { }
    public void creerAttributAuto() {  }
    public void setAltitude(int p0) {  }
    public void setAncrageInitial(int p0, int p1, int p2, int p3, int p4, int p5) {  }
    public void setBtnEnrouleDeroule(boolean p0) {  }
    public void setBulle(String p0) {  }
    public void setCadreExterieur(WDObjet p0, int p1, int p2, int p3, int p4) {  }
    public void setChecksum(String p0) {  }
    public void setCouleurCellule(int p0, int p1, int p2, int p3, int p4) {  }
    public void setCurseurSouris(int p0) {  }
    public void setDeplacementParDnd(int p0) {  }
    public void setDessinerLigneVide(boolean p0) {  }
    public void setEnregistrementSortieLigne(boolean p0) {  }
    public void setEtatInitial(int p0) {  }
    public void setFenetre(WDObjet p0) {  }
    public void setImagePlusMoins(String p0) {  }
    public void setLettreAppel(int p0) {  }
    public void setLibelle(String p0) {  }
    public void setMenuContextuelSysteme() {  }
    public void setModeAscenseur(int p0, int p1) {  }
    public void setModeSelection(int p0) {  }
    public void setNavigable(boolean p0) {  }
    public void setNom(String p0) {  }
    public void setNote(String p0, String p1) {  }
    public void setNumTab(int p0) {  }
    public void setParamAffichage(int p0, int p1, int p2, int p3, int p4) {  }
    public void setPersistant(boolean p0) {  }
    public void setPlan(int p0) {  }
    public void setPositionInitiale(int p0, int p1) {  }
    public void setPresenceLibelle(boolean p0) {  }
    public void setQuid(long p0) {  }
    public void setRectCompPrincipal(int p0, int p1, int p2, int p3) {  }
    public void setRecyclageChamp(boolean p0) {  }
    public void setSaisieEnCascade(boolean p0) {  }
    public void setScrollRapide(boolean p0, Object p1) {  }
    public void setStyleLibelle(int p0, WDObjet p1, int p2, int p3, int p4) {  }
    public void setStyleSeparateurHorizontaux(int p0, int p1) {  }
    public void setStyleSeparateurVerticaux(boolean p0, int p1) {  }
    public void setSwipe(int p0, String p1, boolean p2, boolean p3, String p4, boolean p5, boolean p6) {  }
    public void setTailleInitiale(int p0, int p1) {  }
    public void setTailleMax(int p0, int p1) {  }
    public void setTailleMin(int p0, int p1) {  }
    public void setTauxParallaxe(int p0, int p1) {  }
    public void setType(int p0) {  }
    public void setValeurInitiale(String p0) {  }
    public void setVisibleInitial(boolean p0) {  }
    public void terminerInitialisation() {  }
    public void activerEcouteurSelection() {  }
    public void ajouterChamp(String p0, WDBouton p1) {  }
    public WDObjet creerPolice_GEN(String p0, double p1, int p2) { return null; }
    public WDObjet creerPolice_GEN(String p0, int p1, int p2) { return null; }
    public WDObjet getProp(EWDPropriete p0) { return null; }
    public void setGroupe(WDGroupe p0) {  }
    public void setProp(EWDPropriete p0, int p1) {  }
}
