// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.application.executor;

import android.os.Handler;
import android.os.Looper;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;

/** Automatic procedures: the body (fWD_proc_autoWX of the caller's class) runs later on the main looper. */
public class WDProcExecutorTimer {
    private static final WDProcExecutorTimer INSTANCE = new WDProcExecutorTimer();
    public WDProcExecutorTimer() { }
    public static WDProcExecutorTimer getInstance() { return INSTANCE; }
    /** Runs proc once, delai hundredths of a second from now, with the two arguments. */
    public void initExecAutoProcedure_GEN(String proc, int fois, long delai, int a, int b, WDObjet argument1, WDObjet argument2) {
        Class<?> c;
        try {
            c = Class.forName(new Throwable().getStackTrace()[1].getClassName());
        } catch (ClassNotFoundException e) {
            throw new WDException("Procédure automatique sans collection : " + proc);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> WDContexte.appeler(c, null, proc + "_autoWX", new WDObjet[] { argument1, argument2 }), delai * 10);
    }
}
