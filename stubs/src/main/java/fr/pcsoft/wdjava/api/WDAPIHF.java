// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.ib;
import fr.pcsoft.wdjava.database.hf.jb;

public class WDAPIHF {
    public WDAPIHF() { }
    public static ib getFichierSansCasseNiAccent(String p0) { return null; }
    public static jb getRubriqueSansCasseNiAccent(String p0) { return null; }
    public static WDObjet hLitRecherchePremier(WDObjet p0, WDObjet p1, WDObjet p2) { return null; }
    public static WDObjet hErreurInfo() { return null; }
    public static void hAnnuleDeclaration(WDObjet p0) {  }
    public static WDObjet hTrouve(WDObjet p0) { return null; }
    public static WDObjet hEnDehors(WDObjet p0) { return null; }
    public static WDObjet hLitPremier(WDObjet p0) { return null; }
    public static WDObjet hExecuteRequeteSQL(WDObjet p0, WDObjet p1) { return null; }
    public static void hLitSuivant(WDObjet p0) {  }
    public static WDObjet hErreurBlocage() { return null; }
    public static WDObjet hExecuteRequeteSQL(WDObjet p0, WDObjet p1, WDObjet p2) { return null; }
    public static WDObjet hErreurIntegrite() { return null; }
    public static WDObjet herreurDoublon() { return null; }
    public static void hModifie(WDObjet p0) {  }
    public static WDObjet hRaz(WDObjet p0) { return null; }
    public static void hLitSuivant(WDObjet p0, WDObjet p1) {  }
    public static void hAjoute(WDObjet p0) {  }
    public static void hSupprime(WDObjet p0) {  }
    public static void hRetourPosition(int p0) {  }
    public static WDObjet hSauvePosition(WDObjet p0) { return null; }
    public static void hLitPremier(WDObjet p0, WDObjet p1) {  }
    public static WDObjet hLitRecherchePremier(WDObjet p0, WDObjet p1, WDObjet p2, long p3) { return null; }
    public static WDObjet hModifie(WDObjet p0, long p1) { return null; }
    public static void hAjoute(WDObjet p0, WDObjet p1) {  }
    public static void hDebloqueFichier(WDObjet p0) {  }
    public static WDObjet hTransactionAnnule() { return null; }
    public static void hSupprime(WDObjet p0, long p1, long p2) {  }
    public static WDObjet hAttacheMemo(WDObjet p0, WDObjet p1, String p2, int p3) { return null; }
    public static WDObjet hNbEnr(WDObjet p0) { return null; }
    public static void hDesactiveFiltre(WDObjet p0) {  }
    public static WDObjet hErreurInfo(int p0) { return null; }
    public static void hFiltre(WDObjet p0, WDObjet p1, WDObjet p2) {  }
    public static void hLitRechercheDernier(WDObjet p0, WDObjet p1, WDObjet p2, long p3) {  }
    public static WDObjet hChangeConnexion(WDObjet p0, WDObjet p1) { return null; }
    public static void hLitPrecedent(WDObjet p0, WDObjet p1) {  }
    public static WDObjet hOuvreConnexion(WDObjet p0) { return null; }
    public static WDObjet hPasse(WDObjet p0, String p1) { return null; }
    public static WDObjet hTransactionDebut(String p0) { return null; }
    public static WDObjet hTransactionFin() { return null; }
    public static void hChangeRep(WDObjet p0, String p1) {  }
    public static WDObjet hConstruitValCle(WDObjet p0, WDObjet p1, String[] p2) { return null; }
    public static WDObjet hLitRecherche(WDObjet p0, WDObjet p1, WDObjet p2) { return null; }
    public static WDObjet hErreur() { return null; }
    public static WDObjet hOuvre(WDObjet p0, WDObjet p1) { return null; }
    public static void hSubstRep(String p0, String p1) {  }
    public static void hSurErreur(WDObjet p0, int p1, WDObjet p2) {  }
}
