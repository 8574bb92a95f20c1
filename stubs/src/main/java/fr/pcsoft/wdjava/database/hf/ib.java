// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// A data file (a table of the analysis) or a query result: it is its current record. Rows read
// by hLit* are kept in memory; items (b_2) hold the values of the current record.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.*;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.b_2;
import java.math.BigDecimal;
import java.sql.*;
import java.util.*;

public class ib extends WDObjet {
    protected String nom;
    private String table;
    private int gen = -1, id = -1;
    protected String[] cols = {}, ncols = {};
    protected char[] kinds = {};
    private int[] tailles = {};
    private boolean[] calc = {};
    private final Map<String, int[]> cles = new HashMap<>();
    protected List<Object[]> lignes;
    protected int pos = -1;
    protected Object[] cur;
    protected boolean trouve, dehors = true;
    private String filtre;
    private int[] cleRecherche; // key of the last search with a value: reading on past its matches goes on in that key's order
    private List<Object> filtreVals = new ArrayList<>();
    private final Map<String, b_2> items = new HashMap<>();

    public ib() { }

    public ib(String nom) { this.nom = nom; }

    public String getNom() { return nom; }
    /** ..Nom of a data file: its name. */
    @Override public WDObjet getProp(fr.pcsoft.wdjava.core.EWDPropriete p) {
        return p == fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM ? new fr.pcsoft.wdjava.core.types.WDChaineU(nom) : super.getProp(p);
    }

    /** This file once its table is known; an unknown name throws (indirections on a bare name). */
    public ib verifie() { meta(); return this; }

    protected boolean isSource() { return false; }

    /** Columns of the table (loaded once per connection). */
    protected void meta() {
        if (isSource() || gen == WDAPIHF.getGeneration()) return;
        try {
            WDAPIHF.sql(c -> {
                String t = null;
                try (ResultSet r = c.getMetaData().getTables(null, "PUBLIC", null, null)) {
                    while (r.next()) if (WDAPIHF.norm(r.getString("TABLE_NAME")).equals(nom)) t = r.getString("TABLE_NAME");
                }
                if (t == null) throw new SQLException("Fichier inconnu : " + nom, "42S02");
                table = t;
                try (Statement st = c.createStatement(); ResultSet r = st.executeQuery("SELECT * FROM " + t + " WHERE 1=0")) {
                    colonnes(r.getMetaData(), c);
                }
                calc = new boolean[cols.length];
                id = -1;
                try (PreparedStatement p = c.prepareStatement("SELECT COLUMN_NAME, IS_GENERATED FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME=?")) {
                    p.setString(1, t);
                    try (ResultSet r = p.executeQuery()) {
                        while (r.next()) if (!"NEVER".equals(r.getString(2))) calc[indice(r.getString(1))] = true;
                    }
                }
                for (int i = 0; i < cols.length; i++) if (ncols[i].equals("ID" + nom)) id = i;
                cles.clear();
                try (PreparedStatement p = c.prepareStatement("SELECT INDEX_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.INDEX_COLUMNS WHERE TABLE_NAME=? ORDER BY INDEX_NAME, ORDINAL_POSITION")) {
                    p.setString(1, t);
                    try (ResultSet r = p.executeQuery()) {
                        while (r.next()) {
                            String k = WDAPIHF.norm(r.getString(1)).replaceFirst("^" + nom + "_", "");
                            int[] a = cles.getOrDefault(k, new int[0]);
                            a = Arrays.copyOf(a, a.length + 1);
                            a[a.length - 1] = indice(r.getString(2));
                            cles.put(k, a);
                        }
                    }
                }
                return null;
            });
            gen = WDAPIHF.getGeneration();
        } catch (SQLException e) {
            WDAPIHF.erreur(e);
            throw new WDException(e.getMessage());
        }
    }

    /** The SQL of a query result, where a column under an alias finds its domain. */
    protected String sqlRequete;

    /** Column names and kinds of a result (dates, times and date-times by their domain). */
    protected void colonnes(ResultSetMetaData m, Connection c) throws SQLException {
        int n = m.getColumnCount();
        cols = new String[n];
        ncols = new String[n];
        kinds = new char[n];
        tailles = new int[n];
        Map<String, String> dom = domaines(c);
        for (int i = 0; i < n; i++) {
            cols[i] = m.getColumnLabel(i + 1);
            ncols[i] = WDAPIHF.norm(cols[i]);
            String d = dom.get(WDAPIHF.norm(m.getTableName(i + 1)) + "." + WDAPIHF.norm(m.getColumnName(i + 1)));
            java.util.regex.Matcher a = sqlRequete == null ? null : java.util.regex.Pattern.compile("(?i)(\\w+)\\.(\\w+)\\s+AS\\s+" + java.util.regex.Pattern.quote(cols[i]) + "\\b").matcher(sqlRequete);
            if (d == null && a != null && a.find()) d = dom.get(WDAPIHF.norm(a.group(1)) + "." + WDAPIHF.norm(a.group(2)));
            if (d == null) d = dom.get("." + ncols[i]);
            kinds[i] = d != null ? d.charAt(0) : kind(m.getColumnType(i + 1));
            tailles[i] = kinds[i] == 'S' ? m.getPrecision(i + 1) : 0;
        }
    }

    private static final Map<Connection, Map<String, String>> DOMAINES = Collections.synchronizedMap(new WeakHashMap<>());

    private static Map<String, String> domaines(Connection c) throws SQLException {
        Map<String, String> d = DOMAINES.get(c);
        if (d != null) return d;
        d = new HashMap<>();
        try (Statement st = c.createStatement(); ResultSet r = st.executeQuery(
                "SELECT TABLE_NAME, COLUMN_NAME, DOMAIN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE DOMAIN_NAME IN ('HDATE','HHEURE','HDATEHEURE')")) {
            while (r.next()) {
                String k = r.getString(3).equals("HDATE") ? "D" : r.getString(3).equals("HHEURE") ? "H" : "T", col = WDAPIHF.norm(r.getString(2));
                d.put(WDAPIHF.norm(r.getString(1)) + "." + col, k);
                d.put("." + col, d.containsKey("." + col) && !d.get("." + col).equals(k) ? "S" : k);
            }
        }
        d.values().removeIf(v -> v.equals("S"));
        DOMAINES.put(c, d);
        return d;
    }

    private static char kind(int t) {
        switch (t) {
            case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT: return 'I';
            case Types.BIGINT: return 'L';
            case Types.DECIMAL: case Types.NUMERIC: return 'M';
            case Types.DOUBLE: case Types.FLOAT: case Types.REAL: return 'R';
            case Types.BOOLEAN: case Types.BIT: return 'B';
            case Types.BLOB: case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return 'X';
            default: return 'S';
        }
    }

    public int indice(String nomCol) {
        String n = WDAPIHF.norm(nomCol);
        int p = n.lastIndexOf('.');
        if (p >= 0 && WDAPIHF.norm(n.substring(0, p)).equals(nom)) n = n.substring(p + 1);
        for (int i = 0; i < ncols.length; i++) if (ncols[i].equals(n)) return i;
        return -1;
    }

    // ---- values ----
    public static WDObjet versWD(Object o, char k) {
        String s = o == null ? "" : o.toString();
        switch (k) {
            case 'I': return new WDEntier4(o == null ? 0 : ((Number) o).intValue());
            case 'L': return new WDEntier8(o == null ? 0 : ((Number) o).longValue());
            case 'M': return new WDMonetaire(o == null ? BigDecimal.ZERO : new BigDecimal(s));
            case 'R': return new WDReel(o == null ? 0 : ((Number) o).doubleValue());
            case 'B': return new WDBooleen(o != null && (Boolean) o);
            case 'X': return new WDBuffer(o == null ? new byte[0] : (byte[]) o);
            case 'D': return new WDDate(s);
            case 'H': return new WDHeure(s);
            case 'T': return new WDDateHeure(s);
            default: return new WDChaineU(s);
        }
    }

    public static Object versJdbc(WDObjet v, char k, int taille) {
        if (v == null || v == WDObjet.NULL) return null;
        switch (k) {
            case 'I': return v.getInt();
            case 'L': return v.getLong();
            case 'M': return v.getBigDecimal();
            case 'R': return v.getDouble();
            case 'B': return v.getBoolean();
            case 'X': return v.getDonneesBinaires();
            default:
                String s = v.getString();
                int t = k == 'D' ? 8 : k == 'H' ? 8 : k == 'T' ? 17 : taille;
                return t > 0 && s.length() > t ? s.substring(0, t) : s;
        }
    }

    private Object valeurBrute(int i) {
        b_2 it = items.get(ncols[i]);
        if (it != null) return it.isNull() ? null : versJdbc(it.getValeur(), kinds[i], tailles[i]);
        return cur == null ? null : cur[i];
    }

    /** Item of the current record. */
    public b_2 getRubriqueSansCasseNiAccent(String n) {
        meta();
        int i = indice(n);
        if (i < 0) throw new WDException("Rubrique inconnue : " + n + " (" + nom + ")");
        return items.computeIfAbsent(ncols[i], k -> {
            b_2 b = new b_2();
            b.charger(cur == null ? null : cur[i], kinds[i]);
            return b;
        });
    }

    @Override
    public WDObjet get(String n) { return getRubriqueSansCasseNiAccent(n); }

    protected void courant(Object[] ligne) {
        cur = ligne;
        for (int i = 0; i < ncols.length; i++) {
            b_2 it = items.get(ncols[i]);
            if (it != null) it.charger(ligne == null ? null : ligne[i], kinds[i]);
        }
    }

    protected void aller(int p) {
        pos = p;
        dehors = lignes == null || p < 0 || p >= lignes.size();
        trouve = !dehors;
        if (!dehors) courant(lignes.get(p));
    }

    public boolean isTrouve() { return trouve; }

    public boolean isEnDehors() { return dehors; }

    protected List<Object[]> lignes(ResultSet r) throws SQLException {
        List<Object[]> l = new ArrayList<>();
        while (r.next()) {
            Object[] o = new Object[cols.length];
            for (int i = 0; i < o.length; i++)
                o[i] = kinds[i] == 'X' ? r.getBytes(i + 1) : "SDHT".indexOf(kinds[i]) >= 0 ? r.getString(i + 1) : r.getObject(i + 1);
            l.add(o);
        }
        return l;
    }

    // ---- keys, reads ----
    private int[] cle(WDObjet k) {
        String n = WDAPIHF.norm(k instanceof jb ? ((jb) k).getNom() : k.getString());
        int i = indice(n);
        if (i >= 0) return new int[]{i};
        int[] c = cles.get(n);
        if (c == null) throw new WDException("Clé inconnue : " + n + " (" + nom + ")");
        return c;
    }

    private static List<WDObjet> valeurs(WDObjet v, int n) {
        List<WDObjet> l = new ArrayList<>();
        if (v instanceof WDSerie) for (WDObjet e : ((WDSerie) v).getElements()) l.add(e);
        else if (n > 1) for (String s : v.getString().split(WDAPIHF.SEP_CLE, -1)) l.add(new WDChaineU(s));
        else l.add(v);
        return l.subList(0, Math.min(n, l.size()));
    }

    private String condition(int[] c, WDObjet v, List<Object> par, boolean generique) {
        StringBuilder sb = new StringBuilder();
        List<WDObjet> vals = valeurs(v, c.length);
        for (int j = 0; j < vals.size(); j++) {
            boolean like = generique && kinds[c[j]] == 'S' && j == vals.size() - 1;
            sb.append(j > 0 ? " AND " : "").append(cols[c[j]]).append(like ? " LIKE ?" : " = ?");
            Object o = versJdbc(vals.get(j), kinds[c[j]], 0);
            par.add(like ? o + "%" : o);
        }
        return sb.toString();
    }

    private String ordre(int[] c) {
        StringBuilder sb = new StringBuilder(" ORDER BY ");
        if (c != null) for (int i : c) sb.append(cols[i]).append(", ");
        return sb.append(id >= 0 ? cols[id] : "1").toString();
    }

    private List<Object[]> select(String cond, List<Object> par, String ordre) throws SQLException {
        StringBuilder q = new StringBuilder("SELECT * FROM ").append(table);
        List<Object> p = new ArrayList<>(filtreVals);
        String f = filtre;
        if (cond != null) { f = f == null ? cond : "(" + f + ") AND (" + cond + ")"; p.addAll(par); }
        if (f != null) q.append(" WHERE ").append(f);
        String sql = q.append(ordre).toString();
        return WDAPIHF.sql(c -> {
            try (PreparedStatement ps = c.prepareStatement(sql)) {
                for (int i = 0; i < p.size(); i++) ps.setObject(i + 1, p.get(i));
                try (ResultSet r = ps.executeQuery()) { return lignes(r); }
            }
        });
    }

    /** hLitPremier / hLitRecherche*: k null = by id; v null = whole file (filtered). */
    public boolean lire(WDObjet k, WDObjet v, boolean dernier, boolean generique) {
        WDAPIHF.ok();
        if (k != null && !(k instanceof jb) && !isSource() && k.getString().matches("\\d*")) k = null; // an option, not a key
        try {
            if (isSource()) {
                if (v == null) { aller(dernier && lignes != null ? lignes.size() - 1 : 0); return trouve; }
                int i = cle(k)[0];
                String s = v.getString();
                for (int j = 0; j < (lignes == null ? 0 : lignes.size()); j++)
                    if (versWD(lignes.get(j)[i], kinds[i]).getString().equals(s)) { aller(j); return true; }
                aller(-1);
                return false;
            }
            meta();
            int[] c = k == null ? null : cle(k);
            List<Object> par = new ArrayList<>();
            // The matching rows are read once into this in-memory list, and later moves go through
            // it, so rows written afterwards are not seen until the next read from the start or
            // next search. The runtime instead reads each next record from the file.
            lignes = select(v == null ? null : condition(c, v, par, generique), par, ordre(c));
            cleRecherche = v == null ? null : c;
            aller(dernier ? lignes.size() - 1 : 0);
            return trouve;
        } catch (SQLException e) {
            lignes = null;
            aller(-1);
            return WDAPIHF.erreur(e);
        }
    }

    public void suivant(WDObjet k, int sens) {
        if (lignes == null) { lire(k, null, sens < 0, false); return; }
        if (cleRecherche != null && cur != null && id >= 0 && (pos + sens < 0 || pos + sens >= lignes.size())) {
            Object idCour = cur[id]; // past the searched records: the neighbour by the key, found but no longer matching
            try { lignes = select(null, null, ordre(cleRecherche)); } catch (SQLException e) { WDAPIHF.erreur(e); }
            cleRecherche = null;
            for (int j = 0; j < lignes.size(); j++) if (java.util.Objects.equals(lignes.get(j)[id], idCour)) { aller(j + sens); trouve = false; return; }
        }
        aller(Math.max(-1, Math.min(lignes.size(), pos + sens)));
    }

    public int nbEnr() {
        if (isSource()) return lignes == null ? 0 : lignes.size();
        meta();
        try {
            return select(null, null, ordre(null)).size();
        } catch (SQLException e) {
            WDAPIHF.erreur(e);
            return 0;
        }
    }

    public void filtrer(WDObjet k, WDObjet v) {
        meta();
        filtreVals = new ArrayList<>();
        filtre = k == null ? null : v == null ? WDAPIHF.traduireFiltre(k.getString()) : condition(cle(k), v, filtreVals, false);
        lignes = null;
    }

    // ---- writes ----
    public void raz() {
        meta();
        Object[] o = new Object[cols.length];
        // Each item gets the empty or zero value of its kind, not a default value declared for the
        // item. The runtime's hRAZ sets items to their declared default values.
        for (int i = 0; i < o.length; i++) o[i] = versJdbc(versWD(null, kinds[i]), kinds[i], 0);
        courant(o);
    }

    /** hAjoute ('A'), hModifie ('M'), hSupprime ('S') of the current record, by the automatic id. */
    public boolean ecrire(char op) {
        WDAPIHF.ok();
        meta();
        // Here only a table with a column named ID followed by the file name can be written, and
        // the record is found by that column's value. The runtime's hAjoute, hModifie and
        // hSupprime also work on files without an automatic identifier.
        if (isSource() || id < 0) return WDAPIHF.erreur("Écriture impossible dans " + nom, 4);
        List<String> c = new ArrayList<>();
        List<Object> v = new ArrayList<>();
        for (int i = 0; i < cols.length; i++) if (i != id && !calc[i]) { c.add(cols[i]); v.add(valeurBrute(i)); }
        Object cleId = valeurBrute(id);
        String sql = op == 'A' ? "INSERT INTO " + table + " (" + String.join(", ", c) + ") VALUES (" + "?, ".repeat(c.size()).replaceAll(", $", "") + ")"
                : op == 'M' ? "UPDATE " + table + " SET " + String.join(" = ?, ", c) + " = ? WHERE " + cols[id] + " = ?"
                : "DELETE FROM " + table + " WHERE " + cols[id] + " = ?";
        if (op != 'A') { if (op == 'S') v.clear(); v.add(cleId); }
        try {
            Object nouvelId = WDAPIHF.sql(cx -> {
                try (PreparedStatement ps = cx.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
                    for (int i = 0; i < v.size(); i++) ps.setObject(i + 1, v.get(i));
                    if (ps.executeUpdate() == 0) throw new SQLException("Enregistrement inexistant : " + nom + " " + cleId, "02000");
                    if (op != 'A') return cleId;
                    try (ResultSet r = ps.getGeneratedKeys()) { return r.next() ? r.getObject(1) : null; }
                }
            });
            if (op != 'S') {
                List<Object> par = new ArrayList<>(List.of(nouvelId));
                List<Object[]> l = WDAPIHF.sql(cx -> {
                    try (PreparedStatement ps = cx.prepareStatement("SELECT * FROM " + table + " WHERE " + cols[id] + " = ?")) {
                        ps.setObject(1, par.get(0));
                        try (ResultSet r = ps.executeQuery()) { return lignes(r); }
                    }
                });
                if (!l.isEmpty()) { courant(l.get(0)); if (lignes != null && pos >= 0 && pos < lignes.size()) lignes.set(pos, l.get(0)); }
            }
            return true;
        } catch (SQLException e) {
            return WDAPIHF.erreur(e);
        }
    }

    // ---- positions ----
    public Object[] position() {
        return new Object[]{this, lignes, pos, cur, trouve, dehors};
    }

    @SuppressWarnings("unchecked")
    public void retour(Object[] p) {
        lignes = (List<Object[]>) p[1];
        pos = (Integer) p[2];
        trouve = (Boolean) p[4];
        dehors = (Boolean) p[5];
        courant((Object[]) p[3]);
    }

    /** hAnnuleDeclaration: forgets the rows. */
    public void annuler() {
        lignes = null;
        aller(-1);
    }
}
