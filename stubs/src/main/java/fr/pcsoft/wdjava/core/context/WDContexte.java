// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core.context;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * The current window, and the main thread: waiting for the user (a dialog's answer, a child window, multitache)
 * runs the main looper's messages in place, so a run or a test answers by posting the user's action on the
 * main looper before the code waits. Under a simulated clock, a wait with nothing posted fails after one
 * simulated minute instead of hanging.
 */
public class WDContexte {
    /** Robolectric (the host of the tests) names its build so; there no one can act while the queue is empty. */
    private static final boolean SIMULE = "robolectric".equals(Build.FINGERPRINT);
    private static Method next;
    private static long inactif;

    public WDContexte() { }
    /** The window whose code runs. */
    public static WDObjet getMaFenetre() {
        WDFenetre f = WDFenetre.enCours();
        if (f == null) throw new WDException("Aucune fenêtre n'est ouverte");
        return f.getWDFenetreThis();
    }
    /** Non-fatal errors are always raised as WDErreurNonFatale by this stand-in. */
    public void activerGestionAutoErreurNonFatale(int mode, Object proc) { }

    /** Multitache(n): runs what is due on the main looper, letting |n| hundredths of a second pass on a device. */
    public static void multitache(int n) { pomper(Math.abs(n) * 10L, "multitache"); }

    /** Runs the main looper until fini is true. */
    public static void attendre(BooleanSupplier fini, String quoi) { while (!fini.getAsBoolean()) pomper(50, quoi); }

    /**
     * Runs the main looper's messages for ms milliseconds (each as it falls due). Where the clock is simulated
     * (Robolectric), SystemClock.sleep moves it on while nothing is due; on a device the queue's wait does.
     */
    private static void pomper(long ms, String quoi) {
        if (Looper.myLooper() != Looper.getMainLooper()) { SystemClock.sleep(Math.max(ms, 10)); return; }
        boolean[] fin = { false };
        new Handler(Looper.getMainLooper()).postDelayed(() -> fin[0] = true, ms);
        MessageQueue q = Looper.myQueue();
        int n = 0;
        try {
            if (next == null) { next = MessageQueue.class.getDeclaredMethod("next"); next.setAccessible(true); }
            while (!fin[0]) {
                if (SIMULE && q.isIdle()) { SystemClock.sleep(10); continue; }
                Message m = (Message) next.invoke(q);
                if (m == null) return;
                m.getTarget().dispatchMessage(m);
                n++;
            }
        } catch (InvocationTargetException e) {
            throw relance(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (n > 1) inactif = 0;
        else if (SIMULE && (inactif += ms + 1) > 60_000) { inactif = 0; throw new IllegalStateException("Attente sans fin (" + quoi + ") : aucune action n'est postée"); }
    }

    /** Runs c on the main thread (now, if this is it) and gives its result. */
    public static <T> T surPrincipal(Callable<T> c) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) return c.call();
            FutureTask<T> t = new FutureTask<>(c);
            new Handler(Looper.getMainLooper()).post(t);
            return t.get();
        } catch (ExecutionException e) {
            throw relance(e.getCause());
        } catch (Exception e) {
            throw relance(e);
        }
    }

    /** Calls the procedure proc (method fWD_proc, first letter lower-cased) of c on cible (null: static). */
    public static WDObjet appeler(Class<?> c, Object cible, String proc, WDObjet[] args) {
        String m = "fWD_" + Character.toLowerCase(proc.charAt(0)) + proc.substring(1);
        for (Method x : c.getMethods()) {
            if (!x.getName().equals(m) || x.getParameterCount() != args.length) continue;
            try {
                Object r = x.invoke(cible, (Object[]) args);
                return r instanceof WDObjet ? (WDObjet) r : null;
            } catch (InvocationTargetException e) {
                throw relance(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new WDException("Procédure inconnue : " + proc + " (" + c.getSimpleName() + ")");
    }

    private static RuntimeException relance(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new IllegalStateException(t);
    }
}
