// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP over HttpURLConnection. The setting "wdhttp.hosts" (a system property, else a persisted
 * setting) lists "host=baseURL" pairs separated by ';': a request to such a host goes to the base
 * URL instead (e.g. services.vendor.example=http://127.0.0.1:8089), keeping its path and query.
 */
public class WDAPIHttp {
    public static final String HOTES = "wdhttp.hosts";
    public WDAPIHttp() { }

    static String redirige(String url) throws IOException {
        String hotes = System.getProperty(HOTES);
        if (hotes == null) hotes = WDAPIPersist.chargeParametre(HOTES, "").getString();
        URL u = new URL(url);
        for (String paire : hotes.split(";")) {
            int e = paire.indexOf('=');
            if (e > 0 && paire.substring(0, e).trim().equalsIgnoreCase(u.getHost()))
                return paire.substring(e + 1).trim().replaceAll("/+$", "") + u.getFile();
        }
        return url;
    }

    /** Sends the request; a transport failure sets ErreurDetectee and gives an empty response. */
    public static WDObjet HTTPEnvoie(WDObjet requete) {
        WDAPIFichier.debut();
        WDHTTPRequete q = requete.checkType(WDHTTPRequete.class);
        WDHTTPReponse r = new WDHTTPReponse();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(redirige(q.url)).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestMethod(q.methode == 2 ? "POST" : "GET");
            if (!q.contentType.isEmpty()) c.setRequestProperty("Content-Type", q.contentType);
            if (q.methode == 2) {
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) { o.write(q.contenu.getBytes(StandardCharsets.UTF_8)); }
            }
            r.code = c.getResponseCode();
            r.description = c.getResponseMessage() == null ? "" : c.getResponseMessage();
            try (InputStream in = r.code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                r.contenu = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            WDAPIFichier.echec("Échec de la requête HTTP " + q.url + " : " + e);
        }
        return r;
    }
}
