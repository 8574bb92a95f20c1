// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.poo;

/** A dynamic object variable of a class: NULL until an object is assigned to it. */
public class WDInstanceDynamique extends WDInstance {
    private Class classe;
    public WDInstanceDynamique() { }
    public WDInstanceDynamique(Class classe) { this.classe = classe; }
}
