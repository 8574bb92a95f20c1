// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// FOR EACH over a data file or data source: optional key, filter condition (WL syntax) or key value.
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.ib;

public class WDParcoursFichier implements IWDParcours {
    private final ib fichier;
    private final WDObjet cle, valeur;
    private final String filtre;
    private final boolean sens;
    private boolean debut = true;

    private WDParcoursFichier(WDObjet f, Object cle, String filtre, WDObjet valeur, boolean sens) {
        this.fichier = f instanceof ib ? (ib) f : WDAPIHF.getFichierSansCasseNiAccent(f.getString());
        this.cle = cle instanceof WDObjet ? (WDObjet) cle : null;
        this.filtre = filtre;
        this.valeur = valeur;
        this.sens = sens;
    }

    public static IWDParcours pourTout(WDObjet f, Object cle, String filtre, boolean sens) { return new WDParcoursFichier(f, cle, filtre, null, sens); }
    public static IWDParcours pourTout(WDObjet f, Object cle, boolean sens) { return new WDParcoursFichier(f, cle, null, null, sens); }
    public static IWDParcours pourTout(WDObjet f, Object cle, WDObjet valeur, int mode, boolean sens) { return new WDParcoursFichier(f, cle, null, valeur, sens); }

    public boolean testParcours() {
        if (debut) {
            debut = false;
            if (filtre != null) fichier.filtrer(new fr.pcsoft.wdjava.core.types.WDChaineU(filtre), null);
            fichier.lire(cle, valeur, !sens, false);
        } else fichier.suivant(cle, sens ? 1 : -1);
        return !fichier.isEnDehors() && (valeur == null || fichier.isTrouve());
    }

    public WDObjet getVariableParcours() { return fichier; }

    public void finParcours() { if (filtre != null) fichier.filtrer(null, null); }
}
