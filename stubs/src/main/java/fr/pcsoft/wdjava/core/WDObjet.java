// Stand-in for the runtime (fr.pcsoft.wdjava): own code written from the app's callers.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.*;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of every value. Operators and conversions start from getValeur(): a holder (file item, control,
 * report field, instance...) returns the value it holds, a value returns itself. The left operand's kind
 * decides: a string concatenates, a number adds; comparisons convert the right operand to the left's kind.
 */
public class WDObjet {
    // kinds of values (nature())
    protected static final int AUTRE = 0, CHAINE = 1, BOOLEEN = 2, ENTIER = 3, ENTIER8 = 4, REEL = 5, MONETAIRE = 6,
            DATE = 7, HEURE = 8, DATEHEURE = 9, DUREE = 10, BUFFER = 11;
    public static final WDObjet NULL = new WDObjet(true);
    public static final WDBooleen ErreurDetectee = new WDBooleen(false);
    private static final Pattern NOMBRE = Pattern.compile("[+-]?\\d*(?:[.,]\\d*)?");

    /** true once the value was set to NULL (a NULL item, a date cleared with WDObjet.NULL). */
    protected boolean nul;

    public WDObjet() { }
    private WDObjet(boolean nul) { this.nul = nul; }

    // ---- holder mechanism and conversions ----
    public WDObjet getValeur() { return this; }
    protected int nature() { return AUTRE; }
    /** The value this holder holds; null when this is itself a value. */
    private WDObjet valeurTenue() { WDObjet v = getValeur(); return v == this ? null : v; }

    public String getString() { WDObjet v = valeurTenue(); return v != null ? v.getString() : ""; }
    public BigDecimal getBigDecimal() { WDObjet v = valeurTenue(); return v != null ? v.getBigDecimal() : BigDecimal.ZERO; }
    public boolean getBoolean() { WDObjet v = valeurTenue(); return v != null && v.getBoolean(); }
    public int getInt() { return getBigDecimal().intValue(); }
    public long getLong() { return getBigDecimal().longValue(); }
    public double getDouble() { return getBigDecimal().doubleValue(); }
    public byte[] getDonneesBinaires() { WDObjet v = valeurTenue(); return v != null ? v.getDonneesBinaires() : getString().getBytes(StandardCharsets.UTF_8); }
    public WDObjet getDonneeBinaire() { return new WDBuffer(getDonneesBinaires()); }
    public boolean isNull() { WDObjet v = valeurTenue(); return v != null ? v.isNull() : nul; }
    public boolean isNotNull() { return !isNull(); }
    @Override public String toString() { try { return getString(); } catch (RuntimeException e) { return super.toString(); } }

    /** Parses the leading number of a text ("12,5 kg" gives 12.5, "" gives 0). */
    public static BigDecimal nombre(String s) {
        Matcher m = NOMBRE.matcher(s == null ? "" : s.trim());
        if (!m.lookingAt() || !m.group().matches(".*\\d.*")) return BigDecimal.ZERO;
        String t = m.group().replace(',', '.');
        if (t.startsWith("+")) t = t.substring(1);
        if (t.endsWith(".")) t = t.substring(0, t.length() - 1);
        return new BigDecimal(t.startsWith(".") || t.startsWith("-.") ? t.replace(".", "0.") : t);
    }

    /** A fresh value of a WL type code (parameters, array elements); null when the code declares no conversion. */
    public static WDObjet creerValeur(int typeWL) {
        switch (typeWL) {
            case 1: return new WDBooleen();
            case 8: return new WDEntier4();
            case 10: return new WDMonetaire();
            case 12: return new WDReel();
            case 16: return new WDChaineU();
            case 24: return new WDDateHeure();
            default: return null;
        }
    }

    /** A fresh copy of the same type and value. */
    public WDObjet dupliquer() {
        WDObjet v = valeurTenue();
        if (v != null) return v.dupliquer();
        if (this == NULL) return this;
        try {
            java.lang.reflect.Constructor<? extends WDObjet> c = getClass().getDeclaredConstructor();
            c.setAccessible(true);
            WDObjet o = c.newInstance();
            o.setValeur(this);
            o.nul = nul;
            return o;
        } catch (ReflectiveOperationException e) {
            throw new WDException("Copie impossible : " + getClass().getSimpleName());
        }
    }

    // ---- assignment ----
    public void setValeur(WDObjet p) {
        WDObjet v = valeurTenue();
        if (v != null) { v.setValeur(p); return; }
        WDObjet s = p == null ? NULL : p.getValeur();
        if (nature() == AUTRE) throw new WDException("Affectation impossible dans " + getClass().getSimpleName());
        nul = s.isNull() && s.nature() == AUTRE;
        affecter(s);
    }
    /** Stores s (already unwrapped) converted to this value's own type. */
    protected void affecter(WDObjet s) { }
    public void setValeur(String p) { setValeur(new WDChaineU(p)); }
    public void setValeur(int p) { setValeur(new WDEntier4(p)); }
    public void setValeur(long p) { setValeur(new WDEntier8(p)); }
    public void setValeur(double p) { setValeur(new WDReel(p)); }
    public void setValeur(boolean p) { setValeur(new WDBooleen(p)); }

    // ---- arithmetic ----
    private static boolean texte(int n) { return n == CHAINE || n == BUFFER || n == AUTRE; }
    private static boolean numerique(int n) { return n >= BOOLEEN && n <= MONETAIRE; }
    private static int rang(int n) { return n == ENTIER8 ? 2 : n == REEL ? 3 : n == MONETAIRE ? 4 : numerique(n) ? 1 : 0; }
    private static WDObjet val(WDObjet o) { return o == null ? NULL : o.getValeur(); }

    public WDObjet opPlus(WDObjet o) {
        WDObjet a = getValeur(), b = val(o);
        int na = a.nature(), nb = b.nature();
        if (b instanceof WDChaineOptionnelle) {
            WDChaineOptionnelle co = (WDChaineOptionnelle) b;
            String g = a.getString();
            return new WDChaineU(g.isEmpty() || g.endsWith(co.getSeparateur()) ? g + co.getSuite() : g + co.getString());
        }
        if (na == BUFFER) { byte[] x = a.getDonneesBinaires(), y = b.getDonneesBinaires(); byte[] r = java.util.Arrays.copyOf(x, x.length + y.length); System.arraycopy(y, 0, r, x.length, y.length); return new WDBuffer(r); }
        if (texte(na) || texte(nb) && nb != AUTRE) return new WDChaineU(a.getString() + b.getString());
        if (na == DATE && nb == HEURE) return new WDDateHeure(a.getString() + b.getString());
        if (na >= DATE && na <= DUREE) return WDDate.decaler(a, b, 1);
        return calcul('+', a, b);
    }
    public WDObjet opPlus(String s) { return opPlus(new WDChaineU(s)); }
    public WDObjet opPlus(int i) { return opPlus(new WDEntier4(i)); }
    public WDObjet opMoins(WDObjet o) {
        WDObjet a = getValeur(), b = val(o);
        if (a.nature() >= DATE && a.nature() <= DUREE) return WDDate.decaler(a, b, -1);
        return calcul('-', a, b);
    }
    public WDObjet opMoins(int i) { return opMoins(new WDEntier4(i)); }
    public WDObjet opMult(WDObjet o) { return calcul('*', getValeur(), val(o)); }
    public WDObjet opMult(int i) { return opMult(new WDEntier4(i)); }
    public WDObjet opMult(double d) { return opMult(new WDReel(d)); }
    public WDObjet opDiv(WDObjet o) { return calcul('/', getValeur(), val(o)); }
    public WDObjet opDiv(int i) { return opDiv(new WDEntier4(i)); }
    public WDObjet opMod(int i) { return calcul('%', getValeur(), new WDEntier4(i)); }
    public WDObjet opMoinsUnaire() { return calcul('*', getValeur(), new WDEntier4(-1)); }
    public void opInc() { setValeur(opPlus(1)); }
    public void opDec() { setValeur(opMoins(1)); }

    /** Numeric operation; the result takes the widest kind of both (int4 < int8 < real < money), a division gives at least a real. */
    protected static WDObjet calcul(char op, WDObjet a, WDObjet b) {
        BigDecimal x = a.getBigDecimal(), y = b.getBigDecimal(), r;
        int rg = Math.max(rang(a.nature()), rang(b.nature()));
        if (rg == 0) rg = 3;
        switch (op) {
            case '+': r = x.add(y); break;
            case '-': r = x.subtract(y); break;
            case '*': r = x.multiply(y); break;
            case '%': if (y.signum() == 0) throw new WDException("Division par 0"); r = x.remainder(y); break;
            default:
                if (y.signum() == 0) throw new WDException("Division par 0");
                r = x.divide(y, MathContext.DECIMAL128);
                rg = Math.max(rg, 3);
        }
        switch (rg) {
            case 4: return new WDMonetaire(r);
            case 3: return new WDReel(r.doubleValue());
            default:
                long l = r.longValue();
                return rg == 1 && l == (int) l ? new WDEntier4((int) l) : new WDEntier8(l);
        }
    }

    // ---- comparisons (right operand converted to the left operand's kind) ----
    protected static int comparer(WDObjet a, WDObjet b) {
        int na = a.nature();
        if (na == BOOLEEN) return Boolean.compare(a.getBoolean(), b.getBoolean());
        if (numerique(na)) return a.getBigDecimal().compareTo(b.getBigDecimal());
        if (na == DUREE) return Long.compare(a.getLong(), WDDuree.millis(b));
        if (na >= DATE && na <= DATEHEURE) {
            WDObjet c = creerValeurNature(na); c.setValeur(b);
            return a.getString().compareTo(c.getString());
        }
        if (na == AUTRE && a != NULL && !(b == NULL || b.nature() != AUTRE)) return a == b ? 0 : 1;
        return a.getString().compareTo(b.getString());
    }
    private static WDObjet creerValeurNature(int n) { return n == DATE ? new WDDate() : n == HEURE ? new WDHeure() : new WDDateHeure(); }
    private int cmp(WDObjet o) { return comparer(getValeur(), val(o)); }

    public boolean opEgal(WDObjet o) { return cmp(o) == 0; }
    public boolean opEgal(int i) { return cmp(new WDEntier4(i)) == 0; }
    public boolean opEgal(String s) { return cmp(new WDChaineU(s)) == 0; }
    public boolean opEgal(boolean b) { return cmp(new WDBooleen(b)) == 0; }
    public boolean opDiff(WDObjet o) { return !opEgal(o); }
    public boolean opDiff(int i) { return !opEgal(i); }
    public boolean opDiff(String s) { return !opEgal(s); }
    public boolean opInf(WDObjet o) { return cmp(o) < 0; }
    public boolean opInf(int i) { return cmp(new WDEntier4(i)) < 0; }
    public boolean opInfEgal(WDObjet o) { return cmp(o) <= 0; }
    public boolean opInfEgal(int i) { return cmp(new WDEntier4(i)) <= 0; }
    public boolean opSup(WDObjet o) { return cmp(o) > 0; }
    public boolean opSup(int i) { return cmp(new WDEntier4(i)) > 0; }
    public boolean opSupEgal(WDObjet o) { return cmp(o) >= 0; }
    public boolean opSupEgal(int i) { return cmp(new WDEntier4(i)) >= 0; }

    /** Loose equality: case, accents and surrounding spaces are ignored. */
    public boolean opEgalSouple(String s) { return souple(getString()).equals(souple(s)); }
    public boolean opEgalSouple(WDObjet o) { return opEgalSouple(val(o).getString()); }
    public static String souple(String s) {
        return Normalizer.normalize(s == null ? "" : s.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }
    public boolean opDans(WDObjet[] liste) {
        for (WDObjet o : liste) if (opEgal(o)) return true;
        return false;
    }
    public boolean opDans(WDObjet min, boolean minExclu, WDObjet max, boolean maxExclu) {
        int a = cmp(min), b = cmp(max);
        return (minExclu ? a > 0 : a >= 0) && (maxExclu ? b < 0 : b <= 0);
    }

    // ---- substrings (s[[n]], s[[n ON len]]) ----
    public WDObjet extraireChaine(int n) { return extraireSousChaine(n, 1); }
    public WDObjet extraireSousChaine(int debut, int longueur) {
        String s = getString();
        int d = Math.max(0, Math.min(debut - 1, s.length()));
        return new WDChaineU(s.substring(d, Math.min(s.length(), d + Math.max(0, longueur))));
    }
    public void extraireChaine(int n, WDObjet c) {
        StringBuilder s = new StringBuilder(getString());
        while (s.length() < n) s.append(' ');
        s.replace(n - 1, n, val(c).getString());
        setValeur(s.toString());
    }

    // ---- generic access (members, elements), properties, type check ----
    public WDObjet get(String nom) {
        WDObjet v = valeurTenue();
        if (v != null) return v.get(nom);
        WDObjet m = getMembreByName(nom.toLowerCase());
        if (m == null) throw new WDException("Élément inconnu : " + nom);
        return m;
    }
    public WDObjet get(int i) { WDObjet v = valeurTenue(); if (v != null) return v.get(i); throw new WDException("Indice invalide sur " + getClass().getSimpleName()); }
    public WDObjet get(WDObjet o) { WDObjet v = valeurTenue(); if (v != null) return v.get(o); return get(val(o).getString()); }
    public void allouerTableau(int dims, int[] tailles, int options, IWDAllocateur alloc) {
        WDObjet v = valeurTenue(); if (v == null) throw new WDException("Pas un tableau"); v.allouerTableau(dims, tailles, options, alloc);
    }

    public WDObjet getProp(EWDPropriete p) { WDObjet v = valeurTenue(); if (v != null) return v.getProp(p); throw new WDException("propriété " + p + " inconnue sur " + getClass().getSimpleName()); }
    public void setProp(EWDPropriete p, WDObjet val) { WDObjet v = valeurTenue(); if (v != null) { v.setProp(p, val); return; } throw new WDException("propriété " + p + " inconnue sur " + getClass().getSimpleName()); }
    public void setProp(EWDPropriete p, String s) { setProp(p, new WDChaineU(s)); }
    public void setProp(EWDPropriete p, int i) { setProp(p, new WDEntier4(i)); }
    public void setProp(EWDPropriete p, boolean b) { setProp(p, new WDBooleen(b)); }
    public void opIncProp(EWDPropriete p, WDObjet v) { setProp(p, getProp(p).opPlus(v)); }

    public <T> T checkType(Class<T> c) {
        WDObjet v = getValeur();
        if (c.isInstance(v)) return c.cast(v);
        if (c.isInstance(this)) return c.cast(this);
        throw new WDException("Type incompatible : " + c.getSimpleName() + " attendu");
    }

    // ---- members of classes and structures (overridden by the generated classes) ----
    protected boolean getMembreByIndex(int i, WDClasse.Membre m) { return false; }
    protected WDObjet getMembreByName(String nom) { return null; }
    /** Members from the most derived class towards the base (walks getMembreByIndex from 0). */
    public List<WDClasse.Membre> getMembres() {
        WDObjet v = valeurTenue();
        if (v != null) return v.getMembres();
        List<WDClasse.Membre> l = new ArrayList<>();
        for (int i = 0; ; i++) {
            WDClasse.Membre m = new WDClasse.Membre();
            if (!getMembreByIndex(i, m)) return l;
            l.add(m);
        }
    }
    public WDObjet getMembre(String nomMinuscule) { WDObjet v = valeurTenue(); return v != null ? v.getMembre(nomMinuscule) : getMembreByName(nomMinuscule); }
    /** Member-by-member copy (by WL name) from another object. */
    protected void copierMembres(WDObjet p) {
        WDObjet s = val(p);
        if (s == this) return;
        if (s instanceof WDInstance) s = ((WDInstance) s).getObjet();
        if (s == null || s == NULL) return;
        if (s.nature() != AUTRE) throw new WDException("Affectation impossible d'une valeur dans un objet");
        for (WDClasse.Membre m : getMembres()) {
            if (m.m_bStatique || m.m_refMembre == null || m.m_refMembre instanceof WDVarNonAllouee) continue;
            WDObjet src = s.getMembreByName(m.m_strNomMembreWL == null ? "" : m.m_strNomMembreWL.toLowerCase());
            if (src != null && src != m.m_refMembre) m.m_refMembre.setValeur(src);
        }
    }

    protected static BigDecimal arrondi(BigDecimal d) { return d.setScale(6, RoundingMode.HALF_UP); }
}
