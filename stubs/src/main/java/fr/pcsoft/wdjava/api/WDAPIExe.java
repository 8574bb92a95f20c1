// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIExe {
    public WDAPIExe() { }
    /** "Nom": the application package file; "VERSION": its version name; "" when unknown or without a context. */
    public static WDObjet exeInfo(String what) {
        Context c = WDCollProcAndroid.getContexteApplication();
        String r = null;
        try {
            if (c != null && what.equalsIgnoreCase("Nom")) r = c.getPackageCodePath();
            if (c != null && what.equalsIgnoreCase("Version")) r = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (Exception e) {
            r = null;
        }
        return new WDChaineU(r == null ? "" : r);
    }
}
