// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.util.ArrayList;
import java.util.List;

/** A looper attribute: one cell per row; without an index it is the cell of the current row (loop row, else selection). */
public class WDAttributZR extends WDObjet {
    String nom = "";
    WDObjet champ;
    EWDPropriete prop = EWDPropriete.PROP_VALEUR;
    WDZoneRepetee zr;
    final List<Cellule> cellules = new ArrayList<>();

    public WDAttributZR() { }
    public void initialiserObjet() { }
    public void terminerInitialisation() { }
    public void setNom(String n) { nom = n; }
    public void setChampAssocie(WDObjet c) { champ = c; }
    public void setProprieteAssocie(EWDPropriete p) { prop = p; }
    public int cherche(String v, boolean exacte) { return zr.cherche(this, v, exacte); }
    Cellule cellule(int i) { return cellules.get(zr.ligne(i) - 1); }
    @Override public WDObjet get(WDObjet i) { return cellule(i.getInt()); }
    @Override public WDObjet getValeur() { return cellule(zr.courante()).getValeur(); }
    @Override public void setValeur(WDObjet v) { cellule(zr.courante()).setValeur(v); }

    /** A cell takes a copy of any value assigned to it, whatever its type. */
    static class Cellule extends WDObjet {
        private WDObjet v = new WDChaineU();
        @Override public WDObjet getValeur() { return v; }
        @Override public void setValeur(WDObjet p) { v = p == null ? WDObjet.NULL : p.getValeur().dupliquer(); }
    }
}
