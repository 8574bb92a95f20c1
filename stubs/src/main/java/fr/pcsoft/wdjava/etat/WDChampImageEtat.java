// Stand-in for the runtime (fr.pcsoft.wdjava): an image field of the plain text renderer; it prints its value (the image path).
package fr.pcsoft.wdjava.etat;

public class WDChampImageEtat extends WDChampEtat {
    public WDChampImageEtat() { }
}
