// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.dessin;


public class WDImage {
    public WDImage() { }
}
