// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** The text of an XML document opened with WDAPIXmlClassic. */
public class WDAPIXml {
    public WDAPIXml() { }

    /** The whole document, with its XML declaration. */
    public static WDObjet xmlConstruitChaine(WDObjet nom) { return xmlConstruitChaine(nom, 0); }

    /** Option 0: the whole document; any other option: the current element alone, without declaration. */
    public static WDObjet xmlConstruitChaine(WDObjet nom, int option) {
        WDAPIXmlClassic.Doc x = WDAPIXmlClassic.doc(nom.getString());
        StringBuilder sb = new StringBuilder();
        Node n = option == 0 || x.cur instanceof Document ? x.document.getDocumentElement() : x.cur;
        if (option == 0) sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        if (n != null) ecrit(n, sb);
        return new WDChaineU(sb.toString());
    }

    private static void ecrit(Node n, StringBuilder sb) {
        if (n instanceof Element) {
            sb.append('<').append(n.getNodeName());
            NamedNodeMap a = n.getAttributes();
            for (int i = 0; i < a.getLength(); i++)
                sb.append(' ').append(a.item(i).getNodeName()).append("=\"").append(echappe(a.item(i).getNodeValue()).replace("\"", "&quot;")).append('"');
            sb.append('>');
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) ecrit(c, sb);
            sb.append("</").append(n.getNodeName()).append('>');
        } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            sb.append(echappe(n.getNodeValue()));
        }
    }

    private static String echappe(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
