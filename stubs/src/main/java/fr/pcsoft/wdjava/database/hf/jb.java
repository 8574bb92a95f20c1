// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// A key (or item) descriptor named without a file: resolved against the file it is used with.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

public class jb extends WDObjet {
    private String nom = "";

    public jb() { }

    public jb(String nom) { this.nom = nom; }

    public String getNom() { return nom; }

    @Override
    public String getString() { return nom; }
}
