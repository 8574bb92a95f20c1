// Stand-in for the runtime (fr.pcsoft.wdjava): a report field of the plain text renderer, a value holder (see WDEtat).
package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.EnumMap;
import java.util.Map;

public class WDChampEtat extends WDObjet {
    private WDObjet valeur = new WDChaineU("");
    private final Map<EWDPropriete, WDObjet> props = new EnumMap<>(EWDPropriete.class);
    private WDEtat etat;
    String nom = "", format;
    private boolean affecte;

    public WDChampEtat() { }
    public void initialiserObjet() { }
    public boolean isTraitementVide(int code) { return false; }
    public void setEtatParent(WDEtat e) { etat = e; }
    public void setNom(String n) { nom = n; }
    public void setQuid(long q) { }
    public void setType(int t) { }
    public void setGroupe(WDGroupe g) { if (g != null) g.ajouterMembre(this); }
    public void terminerInitialisation() { if (etat != null) etat.champs.put(nom.toUpperCase(), this); }

    @Override
    public WDObjet getValeur() { return valeur; }

    @Override
    public void setValeur(WDObjet v) {
        WDObjet x = v == null ? null : v.getValeur();
        valeur = x == null ? new WDChaineU("") : x.dupliquer();
        affecte = true;
    }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        if (p == EWDPropriete.PROP_VALEUR) return valeur;
        if (p == EWDPropriete.PROP_NOM) return new WDChaineU(nom);
        WDObjet v = props.get(p);
        return v != null ? v : p == EWDPropriete.PROP_VISIBLE ? new WDBooleen(true) : new WDEntier4(0);
    }

    @Override
    public void setProp(EWDPropriete p, WDObjet v) {
        if (p == EWDPropriete.PROP_VALEUR) setValeur(v);
        else props.put(p, v.getValeur().dupliquer());
    }

    /** The described format; a numeric field starts at 0 (so that code adding to it sums) and prints once assigned. */
    void formater(String f) {
        format = f;
        if (f.matches("\\d+") && valeur.getString().isEmpty()) valeur = new WDMonetaire(BigDecimal.ZERO);
    }

    boolean estVisible() { return getProp(EWDPropriete.PROP_VISIBLE).getBoolean(); }

    /** The printed text: the value, with the described format (decimals or date) when it applies. */
    String texte() {
        String s = valeur.isNull() ? "" : valeur.getString();
        if (s == null) return "";
        if ("date".equals(format) && s.length() >= 8 && s.substring(0, 8).matches("\\d{8}"))
            return s.substring(6, 8) + "/" + s.substring(4, 6) + "/" + s.substring(0, 4);
        if (format != null && format.matches("\\d+") && !affecte) return "";
        if (format != null && format.matches("\\d+"))
            try {
                return new BigDecimal(s.trim()).setScale(Integer.parseInt(format), RoundingMode.HALF_UP).toPlainString();
            } catch (NumberFormatException e) {
                return s;
            }
        return s;
    }
}
