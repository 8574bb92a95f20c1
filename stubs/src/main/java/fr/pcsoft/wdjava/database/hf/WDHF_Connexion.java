// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// A connection description: server "host[:port]" (port also from "PORT=n" in the extended
// information), database, user, password; mapped to an H2 server: jdbc:h2:tcp://host:port/database.
// A local (non client/server) provider maps to an H2 file in the directory given by hSubstRep.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WDHF_Connexion extends WDObjet {
    /** H2 options: MSSQLServer mode (booleans compared with 0/1, + concatenation, LEN...). */
    public static final String OPTIONS = ";MODE=MSSQLServer";
    private static final Map<String, String> REPERTOIRES = new ConcurrentHashMap<>();
    private final Map<EWDPropriete, String> props = new EnumMap<>(EWDPropriete.class);
    private String nom = "";

    public WDHF_Connexion() { }

    public WDHF_Connexion(String nom) { this.nom = nom; }

    public static void substRep(String alias, String rep) { REPERTOIRES.put(alias, rep); }

    @Override
    public WDObjet getProp(EWDPropriete p) { return new WDChaineU(props.getOrDefault(p, "")); }

    @Override
    public void setProp(EWDPropriete p, WDObjet v) { props.put(p, v.getString()); }

    private String prop(EWDPropriete p) { return props.getOrDefault(p, "").trim(); }

    public String getUrl() {
        String bdd = prop(EWDPropriete.PROP_BASEDEDONNEES), serveur = prop(EWDPropriete.PROP_SERVEUR);
        if (bdd.isEmpty()) bdd = nom.isEmpty() ? "ncretail" : nom;
        if (serveur.isEmpty() || prop(EWDPropriete.PROP_PROVIDER).toUpperCase().contains("HF7")) {
            String rep = REPERTOIRES.getOrDefault(".", ".").replace('\\', '/');
            return "jdbc:h2:file:" + new java.io.File(rep, bdd).getAbsolutePath() + OPTIONS;
        }
        if (!serveur.contains(":")) {
            Matcher m = Pattern.compile("(?i)PORT\\s*=\\s*(\\d+)").matcher(prop(EWDPropriete.PROP_INFOSETENDUES));
            serveur += ":" + (m.find() ? m.group(1) : "4900");
        }
        return "jdbc:h2:tcp://" + serveur + "/" + bdd + OPTIONS;
    }

    public Connection ouvrir() throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", prop(EWDPropriete.PROP_UTILISATEUR));
        p.setProperty("password", props.getOrDefault(EWDPropriete.PROP_MOTDEPASSE, ""));
        Connection c = new org.h2.Driver().connect(getUrl(), p);
        if (c == null) throw new SQLException("URL refusée : " + getUrl(), "08001");
        return c;
    }
}
