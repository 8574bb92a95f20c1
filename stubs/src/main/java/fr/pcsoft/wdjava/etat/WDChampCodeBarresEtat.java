// Stand-in for the runtime (fr.pcsoft.wdjava): a barcode field of the plain text renderer; it prints its value.
package fr.pcsoft.wdjava.etat;

public class WDChampCodeBarresEtat extends WDChampEtat {
    public WDChampCodeBarresEtat() { }
}
