// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.net.http;


public class WDHTTPRequete {
    public WDHTTPRequete() { }
}
