// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.widget.Toast;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.context.WDContexte;

public class WDAPIToast {
    public WDAPIToast() { }
    public static void toastAffiche(String message) {
        WDContexte.surPrincipal(() -> { Toast.makeText(WDCollProcAndroid.getContexteApplication(), message, Toast.LENGTH_SHORT).show(); return null; });
    }
}
