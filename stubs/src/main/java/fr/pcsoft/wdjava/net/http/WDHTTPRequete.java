// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** An HTTP request: URL, method (1 GET, 2 POST), body and its content type. */
public class WDHTTPRequete extends WDObjet {
    public String url = "", contenu = "", contentType = "";
    public int methode = 1;
    public WDHTTPRequete() { }

    @Override public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_URL: return new WDChaineU(url);
            case PROP_METHODE: return new WDEntier4(methode);
            case PROP_CONTENU: return new WDChaineU(contenu);
            case PROP_CONTENTTYPE: return new WDChaineU(contentType);
            default: return super.getProp(p);
        }
    }

    @Override public void setProp(EWDPropriete p, WDObjet v) {
        switch (p) {
            case PROP_URL: url = v.getString(); break;
            case PROP_METHODE: methode = v.getInt(); break;
            case PROP_CONTENU: contenu = v.getString(); break;
            case PROP_CONTENTTYPE: contentType = v.getString(); break;
            default: super.setProp(p, v);
        }
    }
}
