// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The activity of a window (each window nests a WDActiviteFenetre returning it): it opens and shows the window. */
public class WDActivite extends Activity {
    public WDActivite() { }
    protected WDFenetre getFenetre() { return null; }

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        WDCollProcAndroid.activiteEnCours = this;
        WDCollProcAndroid.contexteApplication = getApplicationContext();
        getFenetre().ouvrir(this);
    }
    @Override protected void onResume() { super.onResume(); WDCollProcAndroid.activiteEnCours = this; }
    @Override public boolean onCreateOptionsMenu(Menu m) { getFenetre().creerMenu(m); return true; }
    @Override public boolean onOptionsItemSelected(MenuItem i) { return getFenetre().choisir(i.getItemId()) || super.onOptionsItemSelected(i); }
    /** Back does what the action bar's left button does, else closes the window. */
    @Override public void onBackPressed() { if (!getFenetre().choisir(android.R.id.home)) getFenetre().fermer(); }
}
