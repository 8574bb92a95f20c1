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
        final Document document;
        Node cur;
        boolean dehors;
        Doc(Document document) { this.document = document; cur = document.getDocumentElement() != null ? document.getDocumentElement() : document; }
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

    public static WDObjet xmlDocument(String nom) {
        WDAPIFichier.debut();
        try {
            DOCS.put(nom, new Doc(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()));
            return new WDBooleen(true);
        } catch (Exception e) {
            return WDAPIFichier.echec("Création impossible du document XML : " + e.getMessage());
        }
    }

    public static WDObjet xmlDocument(String nom, WDObjet source) {
        WDAPIFichier.debut();
        try {
            DocumentBuilder b = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            b.setErrorHandler(new DefaultHandler()); // errors are reported, not printed
            DOCS.put(nom, new Doc(b.parse(new InputSource(new StringReader(source.getString())))));
            return new WDBooleen(true);
        } catch (Exception e) {
            return WDAPIFichier.echec("XML invalide : " + e.getMessage());
        }
    }

    public static void xmlTermine(String nom) { DOCS.remove(nom); }

    public static void xmlAjouteFils(String nom, String balise, String valeur) { xmlAjouteFils(nom, balise, valeur, false); }

    /** Adds a child element to the current position; with devientCourant the new element becomes the current one. */
    public static void xmlAjouteFils(String nom, String balise, String valeur, boolean devientCourant) {
        Doc x = doc(nom);
        Element e = x.document.createElement(balise);
        if (!valeur.isEmpty()) e.setTextContent(valeur);
        x.cur.appendChild(e);
        if (devientCourant) { x.cur = e; x.dehors = false; }
    }

    public static WDObjet xmlDonnee(String nom) {
        Doc x = doc(nom);
        return new WDChaineU(x.dehors || !(x.cur instanceof Element) ? "" : x.cur.getTextContent());
    }

    public static WDObjet XMLNomElement(String nom) {
        Doc x = doc(nom);
        return new WDChaineU(x.dehors || !(x.cur instanceof Element) ? "" : x.cur.getNodeName());
    }

    public static WDObjet xmlEnDehors(String nom) { return new WDBooleen(doc(nom).dehors); }

    public static WDObjet xmlFils(String nom) {
        Doc x = doc(nom);
        Element e = element(x.cur, false);
        x.dehors = e == null;
        if (e != null) x.cur = e;
        return new WDBooleen(e != null);
    }

    public static void xmlSuivant(String nom) {
        Doc x = doc(nom);
        Element e = element(x.cur, true);
        x.dehors = e == null;
        if (e != null) x.cur = e;
    }

    public static void XMLParent(String nom) {
        Doc x = doc(nom);
        if (x.cur.getParentNode() != null) x.cur = x.cur.getParentNode();
        x.dehors = false;
    }

    public static void xmlRacine(String nom) {
        Doc x = doc(nom);
        x.cur = x.document.getDocumentElement() != null ? x.document.getDocumentElement() : x.document;
        x.dehors = false;
    }

    /** Adds a copy of the root of document insere as a child of the current position of document nom (which stays). */
    public static WDObjet xmlInsereDocument(String nom, String insere, int option) {
        Doc x = doc(nom), y = doc(insere);
        if (y.document.getDocumentElement() == null) return WDAPIFichier.echec("Le document XML \"" + insere + "\" est vide");
        x.cur.appendChild(x.document.importNode(y.document.getDocumentElement(), true));
        return new WDBooleen(true);
    }
}
