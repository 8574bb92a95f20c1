// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

public class WDObjet {
    public WDObjet() { }
    public void setValeur(WDObjet p0) {  }
    public WDObjet opPlus(WDObjet p0) { return null; }
    public WDObjet opPlus(String p0) { return null; }
    public boolean getBoolean() { return false; }
    public String getString() { return null; }
    public void setValeur(String p0) {  }
    public boolean opEgal(int p0) { return false; }
    public WDObjet get(String p0) { return null; }
    public boolean opDiff(String p0) { return false; }
    public void setValeur(int p0) {  }
    public boolean opDiff(int p0) { return false; }
    public void setValeur(boolean p0) {  }
    public boolean opEgal(String p0) { return false; }
    public int getInt() { return 0; }
    public WDObjet get(WDObjet p0) { return null; }
    public WDObjet opMoins(WDObjet p0) { return null; }
    public boolean opEgalSouple(String p0) { return false; }
    public boolean opSup(int p0) { return false; }
    public WDObjet opDiv(int p0) { return null; }
    public boolean opEgal(WDObjet p0) { return false; }
    public WDObjet getProp(EWDPropriete p0) { return null; }
    public void setProp(EWDPropriete p0, boolean p1) {  }
    public WDObjet opMult(int p0) { return null; }
    public boolean opDans(WDObjet[] p0) { return false; }
    public void opInc() {  }
    public WDObjet opMult(WDObjet p0) { return null; }
    public void setProp(EWDPropriete p0, WDObjet p1) {  }
    public boolean opDiff(WDObjet p0) { return false; }
    public boolean opInf(WDObjet p0) { return false; }
    public WDObjet extraireChaine(int p0) { return null; }
    public WDObjet opPlus(int p0) { return null; }
    public WDObjet get(int p0) { return null; }
    public boolean opSup(WDObjet p0) { return false; }
    public boolean opInf(int p0) { return false; }
    public WDObjet opMoinsUnaire() { return null; }
    public WDObjet opDiv(WDObjet p0) { return null; }
    public boolean isNull() { return false; }
    public boolean opInfEgal(WDObjet p0) { return false; }
    public void opIncProp(EWDPropriete p0, WDObjet p1) {  }
    public WDObjet opMod(int p0) { return null; }
    public WDObjet opMoins(int p0) { return null; }
    public boolean opSupEgal(int p0) { return false; }
    public boolean opInfEgal(int p0) { return false; }
    public void setProp(EWDPropriete p0, String p1) {  }
    public void setProp(EWDPropriete p0, int p1) {  }
    public WDObjet getDonneeBinaire() { return null; }
    public boolean opDans(WDObjet p0, boolean p1, WDObjet p2, boolean p3) { return false; }
    public boolean opSupEgal(WDObjet p0) { return false; }
    public boolean isNotNull() { return false; }
    public static WDObjet NULL;
    public WDObjet extraireSousChaine(int p0, int p1) { return null; }
    public WDObjet opMult(double p0) { return null; }
    public void allouerTableau(int p0, int[] p1, int p2, IWDAllocateur p3) {  }
    public void extraireChaine(int p0, WDObjet p1) {  }
    public boolean opEgal(boolean p0) { return false; }
    public <T> T checkType(Class<T> p0) { return null; }
    public static WDObjet ErreurDetectee;
}
