// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/** Binary buffer; as a string its bytes are read as UTF-8. */
public class WDBuffer extends WDObjet {
    private byte[] b = new byte[0];
    public WDBuffer() { }
    public WDBuffer(byte[] octets) { b = octets == null ? new byte[0] : octets.clone(); }
    @Override protected int nature() { return BUFFER; }
    @Override public byte[] getDonneesBinaires() { return b.clone(); }
    @Override public String getString() { return new String(b, StandardCharsets.UTF_8); }
    @Override public BigDecimal getBigDecimal() { return nombre(getString()); }
    @Override public boolean getBoolean() { return b.length > 0; }
    @Override protected void affecter(WDObjet v) { b = v.getDonneesBinaires(); }
}
