// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDTableau;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** VM functions: error texts, procedure stack, project info, array dimension, timers, main-thread calls. */
public class WDAPIVM {
    private static volatile String derniereErreur = "", procedureErreur = "";
    private static final ThreadLocal<ArrayDeque<String>> PILE = ThreadLocal.withInitial(ArrayDeque::new);
    private static final Map<Integer, Long> CHRONOS = new ConcurrentHashMap<>();
    public WDAPIVM() { }

    // ---- procedure stack (init/fin Exec... bookkeeping) and error texts ----
    public static void debutExec(String nom) { PILE.get().push(nom); }
    public static void finExec() { ArrayDeque<String> p = PILE.get(); if (!p.isEmpty()) p.pop(); }
    /** The procedure running on this thread ("" outside any). */
    public static String procedureEnCours() { String n = PILE.get().peek(); return n == null ? "" : n; }
    /** Records an error text (null forgets it); WDException does it on creation. */
    public static void noterErreur(String texte) { derniereErreur = texte == null ? "" : texte; procedureErreur = texte == null ? "" : procedureEnCours(); }
    /** Reports an error without throwing: records the text and sets ErreurDetectee. */
    public static void erreur(String texte) { noterErreur(texte); WDObjet.ErreurDetectee.setValeur(true); }

    public static WDObjet exceptionInfo() { return new WDChaineU(derniereErreur); }
    /** Code 1: the message; other codes: the message with the procedure where it happened. */
    public static WDObjet exceptionInfo(int code) {
        return new WDChaineU(code == 1 || procedureErreur.isEmpty() ? derniereErreur : derniereErreur + " (" + procedureErreur + ")");
    }
    public static WDObjet erreurInfo() { return exceptionInfo(); }
    public static WDObjet erreurInfo(int code) { return exceptionInfo(code); }

    public static WDObjet projetInfo(int code) { WDProjet p = WDProjet.getProjetCourant(); return new WDChaineU(p == null ? "" : p.getNomProjet()); }
    public static WDObjet enModeSimulateur() { return new WDBooleen(false); }
    public static WDObjet enModeTest() { return new WDBooleen(false); }

    // ---- arrays ----
    public static WDObjet dimension(WDObjet t) {
        WDObjet v = t.getValeur();
        return new WDEntier4(v instanceof WDTableau ? ((WDTableau) v).getNbElements() : v.getDonneesBinaires().length);
    }
    public static void dimension(WDObjet t, int[] tailles) {
        WDObjet v = t.getValeur();
        if (!(v instanceof WDTableauSimple)) throw new WDException("Dimension : tableau attendu");
        ((WDTableauSimple) v).redimensionner(tailles[0]);
    }

    // ---- timers, waiting, program end ----
    public static void chronoDebut(int n) { CHRONOS.put(n, System.nanoTime()); }
    public static WDObjet chronoValeur(int n) { Long d = CHRONOS.get(n); return new WDDuree(d == null ? 0 : (System.nanoTime() - d) / 1_000_000L); }
    /** Waits |n| hundredths of a second; on the main thread the UI part's pump keeps events flowing. */
    public static void multitache(WDObjet n) { fr.pcsoft.wdjava.core.context.WDContexte.multitache(n.getInt()); }
    public static void finProgramme(WDObjet[] args) {
        StringBuilder b = new StringBuilder();
        for (WDObjet a : args) if (!(a instanceof WDBooleen)) b.append(a.getString()).append(' ');
        android.util.Log.i("WDAPIVM", "finProgramme " + b);
        android.app.Activity activite = WDCollProcAndroid.getActiviteEnCours();
        if (activite != null) activite.runOnUiThread(activite::finishAffinity);
    }

    // ---- running code by name ----
    /** Runs "FEN_X.Proc" (procedure fWD_proc of the project's window field, or of collection GWDCPX) on the main thread. */
    public static void executeThreadPrincipal(WDObjet nom, WDObjet[] args) {
        Runnable r = () -> appeler(nom.getString(), args);
        android.os.Looper l = android.os.Looper.getMainLooper();
        if (l == null || l.isCurrentThread()) r.run(); else new android.os.Handler(l).post(r);
    }
    static Object appeler(String nom, WDObjet[] args) {
        int p = nom.lastIndexOf('.');
        String proc = nom.substring(p + 1), methode = "fWD_" + Character.toLowerCase(proc.charAt(0)) + proc.substring(1);
        WDProjet projet = WDProjet.getProjetCourant();
        Object cible = null; Class<?> c = null;
        try {
            if (p > 0 && projet != null) {
                String owner = nom.substring(0, p);
                try { cible = projet.getClass().getField("mWD_" + owner).get(projet); }
                catch (NoSuchFieldException e) { c = Class.forName(projet.getClass().getPackage().getName() + ".GWDCP" + owner); }
            }
            if (cible != null) c = cible.getClass();
            if (c == null) throw new WDException("Procédure inconnue : " + nom);
            for (Method m : c.getMethods())
                if (m.getName().equals(methode) && m.getParameterCount() == args.length) return m.invoke(cible, (Object[]) args);
            throw new WDException("Procédure inconnue : " + nom);
        } catch (ReflectiveOperationException e) {
            Throwable t = e.getCause() != null ? e.getCause() : e;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            throw new WDException("Appel impossible de " + nom + " : " + t);
        }
    }
    /** Runs a control's event code (18: click). */
    public static void executeTraitement(WDBouton b, int code) { b.clicSurBoutonGauche(); }
}
