// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDPropriete;

public class WDClasse extends WDObjet {
    protected boolean getMembreByIndex(int p0, WDClasse.Membre p1) { return false; }
    protected WDObjet getMembreByName(String p0) { return null; }
    protected WDPropriete getProprieteByIndex(int p0) { return null; }
    protected WDPropriete getProprieteByName(String p0) { return null; }
    protected void destructeur() {  }
    public IWDEnsembleElement getEnsemble() { return null; }
    public int getModeContexteHF() { return 0; }
    public WDProjet getProjet() { return null; }
    public static void finExecMethodeClasse() {  }
    public void initExecMethodeClasse(String p0) {  }
    public static void finDeclarationClasse() {  }
    public void finExecConstructeurClasse() {  }
    public static void initDeclarationClasse(String p0) {  }
    public void initExecConstructeurClasse() {  }
    public WDClasse() { }
    public static void initExecMethodeStatiqueClasse(String p0, String p1) {  }
    public static class Membre {
        public Membre() { }
        public boolean m_bSerialisable;
        public boolean m_bStatique;
        public int m_nOptCopie;
        public int m_nOptCopieEltTableau;
        public WDObjet m_refMembre;
        public String m_strMapping;
        public String m_strNomMembre;
        public String m_strNomMembreWL;
        public String m_strNomSerialisation;
    }
}
