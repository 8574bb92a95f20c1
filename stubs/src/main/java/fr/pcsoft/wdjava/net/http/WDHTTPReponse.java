// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.json.WDJSON;

/** An HTTP response: status code, its description and the body text; assigning one copies it. */
public class WDHTTPReponse extends WDObjet {
    public int code;
    public String description = "", contenu = "";
    public WDHTTPReponse() { }

    @Override public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_CODEETAT: return new WDEntier4(code);
            case PROP_DESCRIPTIONCODEETAT: return new WDChaineU(description);
            case PROP_CONTENU: return contenu();
            default: return super.getProp(p);
        }
    }

    /** The body text; a JSON object or array body comes as a JSON value (whose text is the body). */
    private WDObjet contenu() {
        String t = contenu.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try { WDJSON j = new WDJSON(); j.ecrire(WDJSON.analyse(t)); return j; } catch (RuntimeException e) { /* not JSON: plain text */ }
        }
        return new WDChaineU(contenu);
    }

    @Override public void setValeur(WDObjet v) {
        WDHTTPReponse r = v.checkType(WDHTTPReponse.class);
        code = r.code;
        description = r.description;
        contenu = r.contenu;
    }
}
