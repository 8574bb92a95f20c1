// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// HF data files handed on to H2 over JDBC (MSSQLServer mode); one JDBC connection and one set of
// current records per thread; tables created from the analysis shipped in the assets.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.ib;
import fr.pcsoft.wdjava.database.hf.jb;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WDAPIHF {
    /** Name of the analysis in src/main/assets. */
    public static final String ANALYSE = "analyse_ncretailmobile.sql";
    /** Separator of the parts of a composite key value built by hConstruitValCle. */
    public static final String SEP_CLE = "\u0001";

    private static volatile WDHF_Connexion connexion;
    private static volatile int generation;
    private static final Set<String> analyseFaite = Collections.synchronizedSet(new HashSet<>());
    private static volatile String procErreur, paquetProc;
    private static final ThreadLocal<Map<String, ib>> FICHIERS = ThreadLocal.withInitial(HashMap::new);
    private static final ThreadLocal<Connection> CNX = new ThreadLocal<>();
    private static final ThreadLocal<Integer> CNX_GEN = new ThreadLocal<>();
    private static final ThreadLocal<String[]> ERREUR = ThreadLocal.withInitial(() -> new String[]{"", "0"});
    private static final ThreadLocal<Map<Integer, Object[]>> POSITIONS = ThreadLocal.withInitial(HashMap::new);
    private static final ThreadLocal<Boolean> DANS_PROC = ThreadLocal.withInitial(() -> false);

    public WDAPIHF() { }

    // ---- names, files, connection (used by ib / WDSourceDonnees / WDParcoursFichier) ----
    /** Upper case without accents: how HF compares file and item names. */
    public static String norm(String s) {
        return java.text.Normalizer.normalize(s == null ? "" : s.trim(), java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT);
    }

    public static int getGeneration() { return generation; }

    public static void enregistrer(String ancien, ib f, String nom) {
        Map<String, ib> m = FICHIERS.get();
        if (ancien != null && m.get(norm(ancien)) == f) m.remove(norm(ancien));
        if (nom != null) m.put(norm(nom), f);
    }

    public interface Op<T> { T run(Connection c) throws SQLException; }

    /** Runs a JDBC step on this thread's connection; a lost connection calls the hSurErreur procedure. */
    public static <T> T sql(Op<T> op) throws SQLException {
        try {
            return op.run(cnx());
        } catch (SQLException e) {
            if (!connexionPerdue(e)) throw e;
            fermer();
            if (procErreur == null || DANS_PROC.get()) throw e;
            DANS_PROC.set(true);
            Object r;
            try { r = appelProc(procErreur); } finally { DANS_PROC.set(false); }
            if (!(r instanceof WDObjet) || ((WDObjet) r).getLong() != -2147483648L) throw e;
            return op.run(cnx());
        }
    }

    private static boolean connexionPerdue(SQLException e) {
        String st = e.getSQLState();
        return (st != null && st.startsWith("08")) || e.getErrorCode() == 90067 || e.getErrorCode() == 90028
                || e.getErrorCode() == 90098 || e.getErrorCode() == 90121;
    }

    private static Object appelProc(String nom) {
        try {
            int p = nom.indexOf('.');
            String m = nom.substring(p + 1);
            Class<?> c = Class.forName(paquetProc + ".GWDCP" + nom.substring(0, p));
            return c.getMethod("fWD_" + Character.toLowerCase(m.charAt(0)) + m.substring(1)).invoke(null);
        } catch (ReflectiveOperationException | RuntimeException ex) {
            return null;
        }
    }

    public static Connection cnx() throws SQLException {
        Connection c = CNX.get();
        if (c != null && CNX_GEN.get() == generation && !c.isClosed()) return c;
        fermer();
        if (connexion == null) throw new SQLException("Aucune connexion n'est ouverte", "08003");
        c = connexion.ouvrir();
        CNX.set(c);
        CNX_GEN.set(generation);
        return c;
    }

    private static void fermer() {
        Connection c = CNX.get();
        CNX.remove();
        try { if (c != null) c.close(); } catch (SQLException ignored) { }
    }

    /** Creates the tables of the analysis that are missing on the current connection. */
    private static void creerAnalyse() throws SQLException {
        String url = connexion.getUrl();
        if (analyseFaite.contains(url)) return;
        String texte = lireAnalyse().replaceAll("--[^\n]*", "");
        sql(c -> {
            try (Statement st = c.createStatement()) {
                for (String q : texte.split(";")) if (!q.isBlank()) st.execute(q);
            }
            return null;
        });
        analyseFaite.add(url);
    }

    private static String lireAnalyse() throws SQLException {
        try {
            java.io.InputStream in = null;
            android.content.Context ctx = fr.pcsoft.wdjava.core.application.WDCollProcAndroid.contexteApplication;
            if (ctx != null) try { in = ctx.getAssets().open(ANALYSE); } catch (Exception ignored) { }
            if (in == null) in = WDAPIHF.class.getClassLoader().getResourceAsStream(ANALYSE);
            if (in == null) in = new java.io.FileInputStream("src/main/assets/" + ANALYSE);
            try (java.io.InputStream i = in) { return new String(i.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8); }
        } catch (java.io.IOException e) {
            throw new SQLException("Analyse introuvable : " + ANALYSE);
        }
    }

    // ---- error state ----
    public static void ok() {
        String[] e = ERREUR.get();
        e[0] = "";
        e[1] = "0";
        WDObjet.ErreurDetectee.setValeur(false);
    }

    public static boolean erreur(String msg, int code) {
        String[] e = ERREUR.get();
        e[0] = msg;
        e[1] = String.valueOf(code);
        WDObjet.ErreurDetectee.setValeur(true);
        return false;
    }

    public static boolean erreur(SQLException ex) {
        String st = ex.getSQLState() == null ? "" : ex.getSQLState();
        int code = st.equals("23505") ? 1 : st.startsWith("23") ? 2 : (st.equals("40001") || ex.getErrorCode() == 50200) ? 3 : 4;
        return erreur(ex.getMessage(), code);
    }

    private static int code() { return Integer.parseInt(ERREUR.get()[1]); }

    /** Given SQL, changed at run time only where H2 refuses HFSQL syntax. */
    public static String traduire(String q) {
        q = remplacer(q, "(\\S+)\\s*~\\]\\s*'((?:[^']|'')*)'", "$1 LIKE '$2%'");
        Matcher m = Pattern.compile(",\\s*(\\w+)(?=\\s+(?:LEFT|RIGHT|INNER|FULL|JOIN)\\b)", Pattern.CASE_INSENSITIVE).matcher(q);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean deja = Pattern.compile("(?i)\\b(FROM|JOIN)\\s+" + m.group(1) + "\\b").matcher(q.substring(0, m.start())).find();
            m.appendReplacement(sb, deja ? " " : Matcher.quoteReplacement(m.group()));
        }
        m.appendTail(sb);
        return remplacer(sb.toString(), "(?i)\\bWHERE\\s+(?=ORDER\\s+BY\\b|GROUP\\s+BY\\b|$)", "");
    }

    /** A filter condition in WL syntax (ET / OU / ]= starts with) to SQL. */
    public static String traduireFiltre(String f) {
        String[] p = f.split("'", -1);
        for (int i = 0; i < p.length; i += 2) p[i] = p[i].replaceAll("(?i)\\s+ET\\s+", " AND ").replaceAll("(?i)\\s+OU\\s+", " OR ");
        return traduire(remplacer(String.join("'", p), "(\\S+)\\s*\\]=\\s*'((?:[^']|'')*)'", "$1 LIKE '$2%'"));
    }

    private static String remplacer(String s, String re, String by) { return Pattern.compile(re).matcher(s).replaceAll(by); }

    private static ib fichier(WDObjet o) {
        return o instanceof ib ? (ib) o : getFichierSansCasseNiAccent(o.getString());
    }

    private static WDBooleen booleen(boolean v) { return new WDBooleen(v); }

    // ---- API ----
    public static ib getFichierSansCasseNiAccent(String nom) {
        return FICHIERS.get().computeIfAbsent(norm(nom), ib::new);
    }

    public static jb getRubriqueSansCasseNiAccent(String nom) { return new jb(nom); }

    public static WDObjet hLitRecherchePremier(WDObjet f, WDObjet k, WDObjet v) { return booleen(fichier(f).lire(k, v, false, false)); }
    public static WDObjet hLitRecherchePremier(WDObjet f, WDObjet k, WDObjet v, long opt) { return hLitRecherchePremier(f, k, v); }
    public static void hLitRechercheDernier(WDObjet f, WDObjet k, WDObjet v, long opt) { fichier(f).lire(k, v, true, false); }
    public static WDObjet hLitRecherche(WDObjet f, WDObjet k, WDObjet v) { return booleen(fichier(f).lire(k, v, false, true)); }
    public static WDObjet hLitPremier(WDObjet f) { return booleen(fichier(f).lire(null, null, false, false)); }
    public static void hLitPremier(WDObjet f, WDObjet k) { fichier(f).lire(k, null, false, false); }
    public static void hLitSuivant(WDObjet f) { fichier(f).suivant(null, 1); }
    public static void hLitSuivant(WDObjet f, WDObjet k) { fichier(f).suivant(k, 1); }
    public static void hLitPrecedent(WDObjet f, WDObjet k) { fichier(f).suivant(k, -1); }
    public static WDObjet hTrouve(WDObjet f) { return booleen(fichier(f).isTrouve()); }
    public static WDObjet hEnDehors(WDObjet f) { return booleen(fichier(f).isEnDehors()); }
    public static WDObjet hNbEnr(WDObjet f) { return new WDEntier4(fichier(f).nbEnr()); }
    public static WDObjet hRaz(WDObjet f) { fichier(f).raz(); return booleen(true); }
    public static void hAjoute(WDObjet f) { fichier(f).ecrire('A'); }
    public static WDObjet hAjoute(WDObjet f, WDObjet opt) { return booleen(fichier(f).ecrire('A')); }
    public static void hModifie(WDObjet f) { fichier(f).ecrire('M'); }
    public static WDObjet hModifie(WDObjet f, long opt) { return booleen(fichier(f).ecrire('M')); }
    public static void hSupprime(WDObjet f) { fichier(f).ecrire('S'); }
    public static void hSupprime(WDObjet f, long numeroEnr, long options) { hSupprime(f); }
    public static void hFiltre(WDObjet f, WDObjet k, WDObjet v) { fichier(f).filtrer(k, v); }
    public static void hDesactiveFiltre(WDObjet f) { fichier(f).filtrer(null, null); }
    public static void hDebloqueFichier(WDObjet f) { }
    public static void hChangeRep(WDObjet f, String rep) { }

    public static void hSubstRep(String alias, String rep) { WDHF_Connexion.substRep(alias, rep); }

    public static void hAnnuleDeclaration(WDObjet f) {
        if (f instanceof ib) ((ib) f).annuler();
    }

    public static WDObjet hSauvePosition(WDObjet f) {
        Map<Integer, Object[]> m = POSITIONS.get();
        int identifiant = m.size() + 1;
        while (m.containsKey(identifiant)) identifiant++;
        m.put(identifiant, fichier(f).position());
        return new WDEntier4(identifiant);
    }

    public static void hRetourPosition(int identifiant) {
        Object[] p = POSITIONS.get().remove(identifiant);
        if (p != null) ((ib) p[0]).retour(p);
    }

    public static WDObjet hAttacheMemo(WDObjet f, WDObjet k, String chemin, int type) {
        ok();
        try {
            byte[] d = chemin == null || chemin.isEmpty() ? new byte[0] : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(chemin));
            fichier(f).getRubriqueSansCasseNiAccent(k instanceof jb ? ((jb) k).getNom() : k.getString()).setValeur(new WDBuffer(d));
            return booleen(true);
        } catch (java.io.IOException | RuntimeException e) {
            return booleen(erreur("Fichier mémo illisible : " + chemin, 4));
        }
    }

    public static WDObjet hConstruitValCle(WDObjet f, WDObjet k, String[] parties) {
        return new WDChaineU(String.join(SEP_CLE, parties));
    }

    public static WDObjet hExecuteRequeteSQL(WDObjet src, WDObjet texte) { return hExecuteRequeteSQL(src, null, texte); }

    public static WDObjet hExecuteRequeteSQL(WDObjet src, WDObjet mode, WDObjet texte) {
        WDSourceDonnees s = src instanceof WDSourceDonnees ? (WDSourceDonnees) src : new WDSourceDonnees(src.getString());
        return booleen(s.executer(traduire(texte.getString()), null));
    }

    public static WDObjet hErreurInfo() { return new WDChaineU(ERREUR.get()[0]); }
    public static WDObjet hErreurInfo(int typeInfo) { return hErreurInfo(); }
    public static WDObjet hErreur() { return new WDEntier4(code()); }
    public static WDObjet herreurDoublon() { return booleen(code() == 1); }
    public static WDObjet hErreurIntegrite() { return booleen(code() == 2); }
    public static WDObjet hErreurBlocage() { return booleen(code() == 3); }

    public static WDObjet hOuvreConnexion(WDObjet c) {
        ok();
        WDHF_Connexion cx = (WDHF_Connexion) c;
        try {
            cx.ouvrir().close();
            if (connexion == null) hChangeConnexion(new WDChaineU("*"), cx);
            return booleen(true);
        } catch (SQLException e) {
            return booleen(erreur("Connexion impossible au serveur " + cx.getUrl() + " : " + e.getMessage(), 5));
        }
    }

    public static WDObjet hChangeConnexion(WDObjet fichiers, WDObjet c) {
        ok();
        connexion = (WDHF_Connexion) c;
        generation++;
        try {
            creerAnalyse();
            return booleen(true);
        } catch (SQLException e) {
            return booleen(erreur(e));
        }
    }

    public static WDObjet hPasse(WDObjet f, String motDePasse) { ok(); return booleen(true); }

    public static WDObjet hOuvre(WDObjet f, WDObjet motDePasse) {
        ok();
        try {
            creerAnalyse();
            if (!"*".equals(f.getString())) fichier(f).nbEnr();
            return booleen(!WDObjet.ErreurDetectee.getBoolean());
        } catch (SQLException | RuntimeException e) {
            return booleen(erreur("Ouverture impossible : " + e.getMessage(), 4));
        }
    }

    public static void hSurErreur(WDObjet f, int type, WDObjet proc) {
        procErreur = proc == null || proc.getString().isEmpty() ? null : proc.getString();
        String appelant = new Throwable().getStackTrace()[1].getClassName();
        paquetProc = appelant.substring(0, Math.max(0, appelant.lastIndexOf('.')));
    }

    public static WDObjet hTransactionDebut(String journal) { return transaction(0); }
    public static WDObjet hTransactionFin() { return transaction(1); }
    public static WDObjet hTransactionAnnule() { return transaction(2); }

    private static WDObjet transaction(int t) {
        ok();
        try {
            Connection c = cnx();
            if (t == 0) c.setAutoCommit(false);
            else {
                if (!c.getAutoCommit()) { if (t == 1) c.commit(); else c.rollback(); }
                c.setAutoCommit(true);
            }
            return booleen(true);
        } catch (SQLException e) {
            return booleen(erreur(e));
        }
    }
}
