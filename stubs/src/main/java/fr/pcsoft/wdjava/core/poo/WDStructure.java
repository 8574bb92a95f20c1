// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** Base of the project's structures: members like WDClasse, held directly (not wrapped in WDInstance). */
public class WDStructure extends WDObjet {
    public WDStructure() { }
    @Override protected boolean getMembreByIndex(int i, WDClasse.Membre m) { return false; }
    @Override protected WDObjet getMembreByName(String nom) { return null; }
    protected WDPropriete getProprieteByIndex(int i) { return null; }
    protected WDPropriete getProprieteByName(String nom) { return null; }
    public IWDEnsembleElement getEnsemble() { return WDProjet.getProjetCourant(); }
    public int getModeContexteHF() { return 0; }
    public WDProjet getProjet() { return WDProjet.getProjetCourant(); }
    @Override public void setValeur(WDObjet v) { copierMembres(v); }
}
