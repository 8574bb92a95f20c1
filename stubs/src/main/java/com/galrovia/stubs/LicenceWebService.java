// Stand-in for the licensing web service (GWDCclaLicenseWebService's REST host): an HTTP server on this machine that always refuses.
package com.galrovia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import fr.pcsoft.wdjava.json.WDJSON;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Knows no customer, no key and no parameter, so every request ends in an errorCode answer:
 * GET .../rest/Authentication?number=N and POST .../rest/Key {customerNumber...}: 104 (unknown customer);
 * GET .../rest/Param?key=K: 108 (unknown parameter); a missing parameter: 101; anything else: 404, 102.
 * The HTTP stand-in is pointed at it with its setting "wdhttp.hosts", e.g.
 * services.vendor.example=http://127.0.0.1:PORT;preprod.services.vendor.example=http://127.0.0.1:PORT
 */
public class LicenceWebService {
    private HttpServer serveur;

    /** Listens on 127.0.0.1 (port 0: a free one); returns the bound port. */
    public int start(int port) throws IOException {
        serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serveur.createContext("/", this::repondre);
        serveur.start();
        return serveur.getAddress().getPort();
    }

    public void stop() { if (serveur != null) serveur.stop(0); }

    /** The "wdhttp.hosts" value that sends the service's hosts to this server. */
    public static String redirection(int port) {
        String b = "=http://127.0.0.1:" + port;
        return "services.vendor.example" + b + ";preprod.services.vendor.example" + b;
    }

    private void repondre(HttpExchange x) throws IOException {
        String chemin = x.getRequestURI().getPath(), q = x.getRequestURI().getRawQuery(), m = x.getRequestMethod();
        String corps = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String code;
        if (m.equals("GET") && chemin.endsWith("/rest/Authentication")) code = param(q, "number").isEmpty() ? "101" : "104";
        else if (m.equals("GET") && chemin.endsWith("/rest/Param")) code = param(q, "key").isEmpty() ? "101" : "108";
        else if (m.equals("POST") && chemin.endsWith("/rest/Key")) code = client(corps).isEmpty() ? "101" : "104";
        else code = "102";
        byte[] r = ("{\"errorCode\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.sendResponseHeaders(code.equals("102") ? 404 : code.equals("101") ? 400 : 403, r.length);
        try (OutputStream o = x.getResponseBody()) { o.write(r); }
    }

    private static String param(String q, String nom) {
        for (String p : (q == null ? "" : q).split("&"))
            if (p.startsWith(nom + "=")) return URLDecoder.decode(p.substring(nom.length() + 1), StandardCharsets.UTF_8).trim();
        return "";
    }

    private static String client(String corps) {
        try {
            Object j = WDJSON.analyse(corps), n = j instanceof Map ? ((Map<?, ?>) j).get("customerNumber") : null;
            return n instanceof String ? ((String) n).trim() : n == null || n == WDJSON.NUL ? "" : n.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static void main(String[] a) throws Exception {
        int port = new LicenceWebService().start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
        System.out.println("Service de licences (stand-in) : http://127.0.0.1:" + port + "  wdhttp.hosts=" + redirection(port));
        Thread.currentThread().join();
    }
}
