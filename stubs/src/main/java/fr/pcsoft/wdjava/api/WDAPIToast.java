// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;


public class WDAPIToast {
    public WDAPIToast() { }
    public static void toastAffiche(String p0) {  }
}
