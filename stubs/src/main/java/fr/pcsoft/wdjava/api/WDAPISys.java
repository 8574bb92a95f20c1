// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.provider.Settings;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class WDAPISys {
    public WDAPISys() { }
    /** The device's ANDROID_ID, else an id derived from the build fingerprint; "" without a context. */
    public static WDObjet sysIdentifiant() {
        Context c = WDCollProcAndroid.getContexteApplication();
        if (c == null) return new WDChaineU("");
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new WDChaineU(id != null ? id : UUID.nameUUIDFromBytes(android.os.Build.FINGERPRINT.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
