// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.json.WDJSON;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

public class WDInstance extends WDObjet {
    public WDInstance() { }
    public WDInstance(WDObjet p0) { }
    public WDInstance(WDImage p0) { }
    public WDInstance(WDJSON p0) { }
    public WDInstance(WDHTTPReponse p0) { }
    public WDInstance(WDHTTPRequete p0) { }
}
