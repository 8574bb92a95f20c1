// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

/** Base of the project's classes: members by name/index (chained to the base), copy by members, exec bookkeeping. */
public class WDClasse extends WDObjet {
    public WDClasse() { }
    @Override protected boolean getMembreByIndex(int i, WDClasse.Membre m) { return false; }
    @Override protected WDObjet getMembreByName(String nom) { return null; }
    protected WDPropriete getProprieteByIndex(int i) { return null; }
    protected WDPropriete getProprieteByName(String nom) { return null; }
    protected void destructeur() { }
    public IWDEnsembleElement getEnsemble() { return WDProjet.getProjetCourant(); }
    public int getModeContexteHF() { return 0; }
    public WDProjet getProjet() { return WDProjet.getProjetCourant(); }
    /** Assigning an object copies its members. */
    @Override public void setValeur(WDObjet v) { copierMembres(v); }

    public static String nomWL(Class<?> c) { String n = c.getSimpleName(); return n.startsWith("GWDC") ? n.substring(4) : n; }
    public void initExecMethodeClasse(String nom) { WDAPIVM.debutExec(nomWL(getClass()) + "." + nom); }
    public static void finExecMethodeClasse() { WDAPIVM.finExec(); }
    public static void initExecMethodeStatiqueClasse(String classe, String nom) { WDAPIVM.debutExec(classe + "." + nom); }
    public void initExecConstructeurClasse() { WDAPIVM.debutExec(nomWL(getClass()) + ".Constructeur"); }
    public void finExecConstructeurClasse() { WDAPIVM.finExec(); }
    public static void initDeclarationClasse(String nom) { WDAPIVM.debutExec(nom + ".Déclaration"); }
    public static void finDeclarationClasse() { WDAPIVM.finExec(); }

    /** Descriptor filled by getMembreByIndex. */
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
