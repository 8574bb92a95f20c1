// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.parcours.champ;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** FOR ALL ROW of a looper: the attributes without an index are those of the row the loop is on. */
public class WDParcoursChamp {
    public WDParcoursChamp() { }
    public static IWDParcours pourTout(WDZoneRepetee zr, int mode) { return pourTout(zr, new WDEntier4(), mode); }
    public static IWDParcours pourTout(WDZoneRepetee zr, WDObjet indice, int mode) {
        return new IWDParcours() {
            int i;
            public boolean testParcours() {
                if (++i > zr.nbLignes()) { finParcours(); return false; }
                zr.parcours = i;
                indice.setValeur(i);
                return true;
            }
            public WDObjet getVariableParcours() { return indice; }
            public void finParcours() { zr.parcours = 0; }
        };
    }
}
