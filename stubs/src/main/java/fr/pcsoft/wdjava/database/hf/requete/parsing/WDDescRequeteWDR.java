// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
// A compiled query: runs from its SQL text (getCodeSQLOriginal) with its parameters {Name#i}
// bound in order, as the data file named getNomFichierWDR() (e.g. "req_ticket_reglement").
// The query tree built by initArbre is not needed for that and is not kept.
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.*;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WDDescRequeteWDR {
    public String getAliasFichier(int p0) { return null; }
    public String getCodeSQLOriginal() { return null; }
    public int getIdWDR() { return 0; }
    public String getNomFichier(int p0) { return null; }
    public String getNomFichierWDR() { return null; }
    public String getNomLogique() { return null; }
    public WDDescRequeteWDR.Requete initArbre() { return null; }
    public WDDescRequeteWDR() { }

    /** Runs the query with its parameters (in the order of their #index); the result is the data
     *  source named getNomFichierWDR(), positioned on its first row (hEnDehors when empty). */
    public WDSourceDonnees executer(WDObjet... params) {
        List<Object> vals = new ArrayList<>();
        Matcher m = Pattern.compile("\\{\\s*\\w+#(\\d+)\\s*\\}").matcher(getCodeSQLOriginal());
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int i = Integer.parseInt(m.group(1));
            WDObjet v = i < params.length && params[i] != null ? params[i].getValeur() : null;
            vals.add(v == null ? null : v instanceof WDEntier4 || v instanceof WDEntier8 ? (Object) v.getLong()
                    : v instanceof WDReel || v instanceof WDMonetaire ? v.getBigDecimal() : v instanceof WDBooleen ? v.getBoolean() : v.getString());
            m.appendReplacement(sb, "?");
        }
        m.appendTail(sb);
        WDSourceDonnees s = new WDSourceDonnees(getNomFichierWDR());
        s.executer(WDAPIHF.traduire(sb.toString()), vals);
        return s;
    }
    public static class Expression {
        public Expression() { }
        public void ajouterElement(WDDescRequeteWDR.Rubrique p0) {  }
        public Expression(int p0, String p1, String p2) { }
        public void ajouterElement(WDDescRequeteWDR.Expression p0) {  }
        public void ajouterElement(WDDescRequeteWDR.Parametre p0) {  }
    }
    public static class Fichier {
        public Fichier() { }
        public void setAlias(String p0) {  }
        public void setNom(String p0) {  }
    }
    public static class From {
        public From() { }
        public void ajouterElement(WDDescRequeteWDR.Jointure p0) {  }
    }
    public static class Jointure {
        public Jointure() { }
        public void setConditionON(WDDescRequeteWDR.Expression p0) {  }
        public void setPartieGauche(WDDescRequeteWDR.Fichier p0, boolean p1) {  }
        public void setType(int p0) {  }
        public void setPartieDroite(WDDescRequeteWDR.Fichier p0, boolean p1) {  }
        public void setPartieDroite(WDDescRequeteWDR.Jointure p0, boolean p1) {  }
    }
    public static class Limit {
        public Limit() { }
        public void setNbEnregs(int p0) {  }
        public void setOffset(int p0) {  }
        public void setType(int p0) {  }
    }
    public static class Parametre {
        public Parametre() { }
        public void setNom(String p0) {  }
    }
    public static class Requete {
        public Requete() { }
        public Requete(int p0) { }
        public void ajouterClause(WDDescRequeteWDR.From p0) {  }
        public void ajouterClause(WDDescRequeteWDR.Limit p0) {  }
        public void ajouterClause(WDDescRequeteWDR.Select p0) {  }
        public void ajouterClause(WDDescRequeteWDR.Where p0) {  }
    }
    public static class Rubrique {
        public Rubrique() { }
        public void setAlias(String p0) {  }
        public void setAliasFichier(String p0) {  }
        public void setNom(String p0) {  }
        public void setNomFichier(String p0) {  }
    }
    public static class Select {
        public void ajouterElement(WDDescRequeteWDR.Rubrique p0) {  }
        public Select() { }
        public void setType(int p0) {  }
    }
    public static class Where {
        public Where() { }
        public void ajouterElement(WDDescRequeteWDR.Expression p0) {  }
    }
}
