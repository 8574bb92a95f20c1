// Stand-in for the runtime (fr.pcsoft.wdjava): report functions of the plain text renderer (see WDEtat).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import java.util.List;

public class WDAPIEtat {
    public WDAPIEtat() { }

    /** Prints a report named like its raw description (e.g. "ETAT_Ticket_PrintReceipt") on a printer; returns the lines. */
    public static List<String> iImprimeEtat(String nomEtat, String imprimante, WDObjet... params) {
        return WDEtat.imprimer(nomEtat, imprimante, params);
    }

    public static void iImprimeBloc(WDBlocEtat b) { if (WDEtat.getEtatEnCours() != null) WDEtat.getEtatEnCours().imprimerBloc(b); }
    public static void iFinEtat() { if (WDEtat.getEtatEnCours() != null) WDEtat.getEtatEnCours().finir(); }
    public static void iFermeEtat() { if (WDEtat.getEtatEnCours() != null) WDEtat.getEtatEnCours().fermer(); }
    public static void iSubstBloc(WDBlocEtat b, WDBlocEtat par) { if (WDEtat.getEtatEnCours() != null) WDEtat.getEtatEnCours().substituer(b, par); }
    /** A text instead of a block (the code passes "") cancels the substitution. */
    public static void iSubstBloc(WDBlocEtat b, WDObjet par) { if (WDEtat.getEtatEnCours() != null) WDEtat.getEtatEnCours().substituer(b, null); }
}
