// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// A data source filled by hExecuteRequeteSQL (or a compiled query): read like a data file, its
// columns by alias; assigning a string to the variable renames the source.
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.ib;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class WDSourceDonnees extends ib {
    public WDSourceDonnees() { super(""); }

    public WDSourceDonnees(String nom) { this(); setNomSource(nom); }

    public void setNomSource(String n) {
        WDAPIHF.enregistrer(nom, this, n);
        nom = WDAPIHF.norm(n);
    }

    @Override
    public void setValeur(WDObjet v) { setNomSource(v.getString()); }

    @Override
    public String getString() { return nom; }

    @Override
    protected boolean isSource() { return true; }

    /** Runs the SQL (parameters bound in order) and positions on the first row. */
    public boolean executer(String sql, List<Object> params) {
        WDAPIHF.ok();
        WDAPIHF.enregistrer(nom, this, nom);
        try {
            lignes = WDAPIHF.sql(c -> {
                try (PreparedStatement ps = c.prepareStatement(sql)) {
                    if (params != null) for (int i = 0; i < params.size(); i++) ps.setObject(i + 1, params.get(i));
                    if (!ps.execute()) return null;
                    try (ResultSet r = ps.getResultSet()) {
                        sqlRequete = sql;
                        colonnes(r.getMetaData(), c);
                        return lignes(r);
                    }
                }
            });
            aller(0);
            return true;
        } catch (SQLException e) {
            lignes = null;
            aller(-1);
            return WDAPIHF.erreur(e.getMessage() + "\r\n" + sql, 4);
        }
    }

    @Override
    public void annuler() {
        super.annuler();
        WDAPIHF.enregistrer(nom, this, null);
    }
}
