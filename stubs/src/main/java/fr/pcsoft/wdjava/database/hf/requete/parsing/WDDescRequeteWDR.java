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
    public String getAliasFichier(int indiceFichier) { return null; }
    public String getCodeSQLOriginal() { return null; }
    public int getIdWDR() { return 0; }
    public String getNomFichier(int indiceFichier) { return null; }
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
            // A parameter that is not passed (its index is past the array, or it is null) is bound
            // as SQL NULL. Its condition therefore stays in the query, and a comparison with it
            // matches no row. The runtime's queries instead drop the condition of a parameter that
            // is not given.
            WDObjet v = i < params.length && params[i] != null ? params[i].getValeur() : null;
            vals.add(v == null ? null : v instanceof WDEntier4 || v instanceof WDEntier8 ? v.getLong()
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
        public void ajouterElement(WDDescRequeteWDR.Rubrique rubrique) {  }
        public Expression(int type, String operateur, String texte) { }
        public void ajouterElement(WDDescRequeteWDR.Expression expression) {  }
        public void ajouterElement(WDDescRequeteWDR.Parametre parametre) {  }
    }
    public static class Fichier {
        public Fichier() { }
        public void setAlias(String alias) {  }
        public void setNom(String nom) {  }
    }
    public static class From {
        public From() { }
        public void ajouterElement(WDDescRequeteWDR.Jointure jointure) {  }
    }
    public static class Jointure {
        public Jointure() { }
        public void setConditionON(WDDescRequeteWDR.Expression condition) {  }
        public void setPartieGauche(WDDescRequeteWDR.Fichier fichier, boolean estFichier) {  }
        public void setType(int type) {  }
        public void setPartieDroite(WDDescRequeteWDR.Fichier fichier, boolean estFichier) {  }
        public void setPartieDroite(WDDescRequeteWDR.Jointure jointure, boolean estFichier) {  }
    }
    public static class Limit {
        public Limit() { }
        public void setNbEnregs(int nbEnregs) {  }
        public void setOffset(int offset) {  }
        public void setType(int type) {  }
    }
    public static class Parametre {
        public Parametre() { }
        public void setNom(String nom) {  }
    }
    public static class Requete {
        public Requete() { }
        public Requete(int type) { }
        public void ajouterClause(WDDescRequeteWDR.From from) {  }
        public void ajouterClause(WDDescRequeteWDR.Limit limit) {  }
        public void ajouterClause(WDDescRequeteWDR.Select select) {  }
        public void ajouterClause(WDDescRequeteWDR.Where where) {  }
    }
    public static class Rubrique {
        public Rubrique() { }
        public void setAlias(String alias) {  }
        public void setAliasFichier(String aliasFichier) {  }
        public void setNom(String nom) {  }
        public void setNomFichier(String nomFichier) {  }
    }
    public static class Select {
        public void ajouterElement(WDDescRequeteWDR.Rubrique rubrique) {  }
        public Select() { }
        public void setType(int type) {  }
    }
    public static class Where {
        public Where() { }
        public void ajouterElement(WDDescRequeteWDR.Expression expression) {  }
    }
}
