// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;

public class WDStructure extends WDObjet {
    protected boolean getMembreByIndex(int p0, WDClasse.Membre p1) { return false; }
    protected WDObjet getMembreByName(String p0) { return null; }
    protected WDPropriete getProprieteByIndex(int p0) { return null; }
    protected WDPropriete getProprieteByName(String p0) { return null; }
    public IWDEnsembleElement getEnsemble() { return null; }
    public int getModeContexteHF() { return 0; }
    public WDProjet getProjet() { return null; }
    public WDStructure() { }
}
