// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.StringReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML documents by name (JDK DOM), each with a current position: an element, or the document itself
 * while it is empty. xmlFils/xmlSuivant that find no element leave the position where it was and
 * set "outside" (xmlEnDehors); XMLParent steps up from the last position.
 */
public class WDAPIXmlClassic {
    static final class Doc {
        final Document d;
        Node cur;
        boolean dehors;
        Doc(Document d) { this.d = d; cur = d.getDocumentElement() != null ? d.getDocumentElement() : d; }
    }

    private static final Map<String, Doc> DOCS = new ConcurrentHashMap<>();
    public WDAPIXmlClassic() { }

    static Doc doc(String nom) {
        Doc x = DOCS.get(nom);
        if (x == null) throw new WDException("Le document XML \"" + nom + "\" n'existe pas");
        return x;
    }

    private static Element element(Node n, boolean suivant) {
        for (n = suivant ? n.getNextSibling() : n.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) return (Element) n;
        return null;
    }

    public static WDObjet xmlDocument(String p0) {
        WDAPIFichier.debut();
        try {
            DOCS.put(p0, new Doc(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()));
            return new WDBooleen(true);
        } catch (Exception e) {
            return WDAPIFichier.echec("Création impossible du document XML : " + e.getMessage());
        }
    }

    public static WDObjet xmlDocument(String p0, WDObjet p1) {
        WDAPIFichier.debut();
        try {
            DocumentBuilder b = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            b.setErrorHandler(new DefaultHandler()); // errors are reported, not printed
            DOCS.put(p0, new Doc(b.parse(new InputSource(new StringReader(p1.getString())))));
            return new WDBooleen(true);
        } catch (Exception e) {
            return WDAPIFichier.echec("XML invalide : " + e.getMessage());
        }
    }

    public static void xmlTermine(String p0) { DOCS.remove(p0); }

    public static void xmlAjouteFils(String p0, String p1, String p2) { xmlAjouteFils(p0, p1, p2, false); }

    /** Adds a child element to the current position; with p3 the new element becomes the current one. */
    public static void xmlAjouteFils(String p0, String p1, String p2, boolean p3) {
        Doc x = doc(p0);
        Element e = x.d.createElement(p1);
        if (!p2.isEmpty()) e.setTextContent(p2);
        x.cur.appendChild(e);
        if (p3) { x.cur = e; x.dehors = false; }
    }

    public static WDObjet xmlDonnee(String p0) {
        Doc x = doc(p0);
        return new WDChaineU(x.dehors || !(x.cur instanceof Element) ? "" : x.cur.getTextContent());
    }

    public static WDObjet XMLNomElement(String p0) {
        Doc x = doc(p0);
        return new WDChaineU(x.dehors || !(x.cur instanceof Element) ? "" : x.cur.getNodeName());
    }

    public static WDObjet xmlEnDehors(String p0) { return new WDBooleen(doc(p0).dehors); }

    public static WDObjet xmlFils(String p0) {
        Doc x = doc(p0);
        Element e = element(x.cur, false);
        x.dehors = e == null;
        if (e != null) x.cur = e;
        return new WDBooleen(e != null);
    }

    public static void xmlSuivant(String p0) {
        Doc x = doc(p0);
        Element e = element(x.cur, true);
        x.dehors = e == null;
        if (e != null) x.cur = e;
    }

    public static void XMLParent(String p0) {
        Doc x = doc(p0);
        if (x.cur.getParentNode() != null) x.cur = x.cur.getParentNode();
        x.dehors = false;
    }

    public static void xmlRacine(String p0) {
        Doc x = doc(p0);
        x.cur = x.d.getDocumentElement() != null ? x.d.getDocumentElement() : x.d;
        x.dehors = false;
    }

    /** Adds a copy of document p1's root as a child of p0's current position (which stays). */
    public static WDObjet xmlInsereDocument(String p0, String p1, int p2) {
        Doc x = doc(p0), y = doc(p1);
        if (y.d.getDocumentElement() == null) return WDAPIFichier.echec("Le document XML \"" + p1 + "\" est vide");
        x.cur.appendChild(x.d.importNode(y.d.getDocumentElement(), true));
        return new WDBooleen(true);
    }
}
