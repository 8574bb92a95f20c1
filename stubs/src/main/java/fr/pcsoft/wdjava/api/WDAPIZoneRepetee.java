// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Looper functions; rows are numbered from 1, -1 is "none". */
public class WDAPIZoneRepetee {
    public WDAPIZoneRepetee() { }
    public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zr) { return new WDEntier4(zr.ajouteLigne()); }
    /** The first row whose attribute equals the value exactly, or -1. */
    public static WDObjet zoneRepeteeCherche(WDObjet att, String valeur) { return zoneRepeteeCherche(att, valeur, true); }
    public static WDObjet zoneRepeteeCherche(WDObjet att, String valeur, boolean exacte) {
        if (!(att instanceof WDAttributZR)) throw new WDException("ZoneRépétéeCherche attend un attribut");
        return new WDEntier4(((WDAttributZR) att).cherche(valeur, exacte));
    }
    public static WDObjet zoneRepeteeSelect(WDZoneRepetee zr) { return new WDEntier4(zr.selection()); }
    public static void zoneRepeteeSupprimeTout(WDZoneRepetee zr) { zr.supprimeTout(); }
}
