// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDTableau;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.json.WDJSON;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serialisation as UTF-8 JSON: a class or structure is an object of its serialisable members by WL
 * name (nested classes, structures and arrays included), a simple array a JSON array, an associative
 * array an object by key; booleans and numbers are JSON ones, an unallocated member or NULL is null,
 * any other value (string, date AAAAMMJJ, time HHMMSSCC...) its text.
 */
public class WDAPISerialise {
    public WDAPISerialise() { }

    public static void serialise(WDObjet objet, WDObjet buffer, int format) {
        buffer.setValeur(new WDBuffer(WDJSON.ecrit(versJava(objet)).getBytes(StandardCharsets.UTF_8)));
    }

    /** Fills an allocated object from what serialise wrote (a buffer of UTF-8 bytes, or the text). */
    public static void deserialise(WDObjet objet, WDObjet buffer) {
        WDObjet v = buffer.getValeur();
        remplir(objet, WDJSON.analyse(v instanceof WDBuffer ? new String(v.getDonneesBinaires(), StandardCharsets.UTF_8) : v.getString()));
    }

    public static Object versJava(WDObjet o) {
        if (o == null || o instanceof WDVarNonAllouee) return WDJSON.NUL;
        WDObjet v = o.getValeur();
        if (v instanceof WDClasse || v instanceof WDStructure) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (WDClasse.Membre mb : v.getMembres())
                if (mb.m_bSerialisable && !mb.m_bStatique) m.put(mb.m_strNomMembreWL, versJava(mb.m_refMembre));
            return m;
        }
        if (v instanceof WDTableau) {
            List<Object> l = new ArrayList<>();
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<WDObjet, WDObjet> e : ((WDTableau) v).entrees()) {
                l.add(versJava(e.getValue()));
                m.put(e.getKey().getString(), versJava(e.getValue()));
            }
            return v instanceof WDTableauAssociatif ? m : l;
        }
        if (v instanceof WDJSON) return ((WDJSON) v).lire();
        if (v instanceof WDBooleen) return v.getBoolean();
        if (v.isNull()) return WDJSON.NUL;
        if (v instanceof WDEntier4 || v instanceof WDEntier8 || v instanceof WDReel || v instanceof WDMonetaire) return v.getBigDecimal();
        return v.getString();
    }

    @SuppressWarnings("unchecked")
    private static void remplir(WDObjet o, Object j) {
        if (o == null || o instanceof WDVarNonAllouee) return;
        WDObjet v = o.getValeur();
        if (v instanceof WDClasse || v instanceof WDStructure) {
            if (j instanceof Map)
                for (WDClasse.Membre mb : v.getMembres())
                    if (((Map<String, Object>) j).containsKey(mb.m_strNomMembreWL)) remplir(mb.m_refMembre, ((Map<String, Object>) j).get(mb.m_strNomMembreWL));
        } else if (v instanceof WDTableau) {
            ((WDTableau) v).supprimerTout();
            if (j instanceof List && v instanceof WDTableauSimple)
                for (Object e : (List<Object>) j) remplir(((WDTableauSimple) v).ajouterElement(null), e);
            if (j instanceof Map && v instanceof WDTableauAssociatif)
                for (Map.Entry<String, Object> e : ((Map<String, Object>) j).entrySet()) remplir(((WDTableauAssociatif) v).creer(e.getKey()), e.getValue());
        } else if (j == WDJSON.NUL) o.setValeur(WDObjet.NULL);
        else if (j instanceof Boolean) o.setValeur((Boolean) j);
        else if (j instanceof BigDecimal) o.setValeur(new WDMonetaire((BigDecimal) j));
        else if (j instanceof String) o.setValeur((String) j);
    }
}
