// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.json.WDJSON;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/** An object variable: refers to an object (a class instance or a runtime object); its value is that object. */
public class WDInstance extends WDObjet {
    private Object objet;
    public WDInstance() { }
    public WDInstance(WDObjet objet) { this.objet = objet; }
    public WDInstance(WDImage objet) { this.objet = objet; }
    public WDInstance(WDJSON objet) { this.objet = objet; }
    public WDInstance(WDHTTPReponse objet) { this.objet = objet; }
    public WDInstance(WDHTTPRequete objet) { this.objet = objet; }

    public WDObjet getObjet() { return objet instanceof WDObjet ? (WDObjet) objet : null; }
    /** The referenced object, also when it is not a WDObjet (image, JSON, HTTP objects). */
    public Object getObjetJava() { return objet; }
    /** Makes this variable refer to o (or to the object o refers to). */
    public void lier(Object o) {
        if (o instanceof WDObjet && !(o instanceof WDInstance)) o = ((WDObjet) o).getValeur();
        objet = o instanceof WDInstance ? ((WDInstance) o).objet : o == NULL ? null : o;
    }
    @Override public WDObjet getValeur() { return objet instanceof WDObjet ? ((WDObjet) objet).getValeur() : objet == null ? NULL : this; }
    @Override public boolean isNull() { return objet == null || objet instanceof WDObjet && ((WDObjet) objet).isNull(); }
    /** Assigning an object (or NULL) makes the variable refer to it. */
    @Override public void setValeur(WDObjet v) {
        if (objet instanceof WDImage || objet instanceof WDJSON) ((WDObjet) objet).setValeur(v); else lier(v);
    }
    @Override public <T> T checkType(Class<T> c) {
        if (c.isInstance(objet)) return c.cast(objet);
        if (objet == null) throw new WDException("Objet inexistant (" + c.getSimpleName() + ")");
        return super.checkType(c);
    }
    @Override public WDObjet dupliquer() { WDInstance r = new WDInstance(); r.objet = objet instanceof WDObjet ? ((WDObjet) objet).dupliquer() : objet; return r; }
}
