// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/** Unicode string; numbers are read from its leading digits. */
public class WDChaineU extends WDObjet {
    protected String s = "";
    public WDChaineU(String texte) { s = texte == null ? "" : texte; }
    public WDChaineU() { }
    @Override protected int nature() { return CHAINE; }
    @Override public String getString() { return s; }
    @Override public BigDecimal getBigDecimal() { return nombre(s); }
    @Override public boolean getBoolean() {
        String t = s.trim();
        if (t.isEmpty() || t.equalsIgnoreCase("faux") || t.equalsIgnoreCase("false")) return false;
        return !t.matches("[+-]?[0-9.,]+") || nombre(t).signum() != 0;
    }
    @Override public byte[] getDonneesBinaires() { return s.getBytes(StandardCharsets.UTF_8); }
    @Override protected void affecter(WDObjet v) { s = v.getString(); }
}
