// Stand-in for the runtime (fr.pcsoft.wdjava): a plain text report renderer written from the app's reports.
package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * A report. {@link #imprimer} runs it: creerBlocs, initialiserObjet, the raw description, declarerGlobale(params),
 * then DEBUT_DOCUMENT, HAUT_DE_PAGE, per record (source type 1: the described file or query; 6: the report's own
 * trtLectureDonnees until it returns false; 0: one pass) trtLectureDonnees, trtFiltre, HAUT_RUPTUREn, CORPS,
 * BAS_RUPTUREn, then FIN_DOCUMENT, BAS_DE_PAGE and trtFermeture. Other blocks print only through iImprimeBloc.
 * Printed lines are appended to a text file per printer in the app's files folder.
 */
public class WDEtat {
    static final int TRT_FERMETURE = 2, TRT_LECTURE = 15, TRT_FILTRE = 16;
    private static final ThreadLocal<WDEtat> EN_COURS = new ThreadLocal<>();
    private final Map<String, WDBlocEtat> blocs = new LinkedHashMap<>();
    final Map<String, WDChampEtat> champs = new HashMap<>();
    private final List<String> lignes = new ArrayList<>();
    private final Map<WDBlocEtat, WDBlocEtat> substitutions = new HashMap<>();
    private final Map<String, String> rubriques = new LinkedHashMap<>();
    private String source, rupture, requete;
    private int typeSource, paramSource;
    private boolean fin, ferme;

    public WDEtat() { }
    public WDObjet trtFiltre() { return null; }
    public WDObjet trtLectureDonnees() { return null; }
    public WDObjet trtFermeture() { return null; }
    protected void creerBlocs() { }
    public void declarerGlobale(WDObjet[] p) { }
    public void declarerGlobale(WDObjet[] p, int min, int max) { }
    public IWDEnsembleElement getEnsemble() { return null; }
    protected int getIdWDE() { return 0; }
    public int getModeContexteHF() { return 0; }
    public WDProjet getProjet() { return null; }
    public void initialiserObjet() { }
    public boolean isTraitementVide(int code) { return false; }
    public void ajouter(String n, WDBlocEtat b) { blocs.put(n.toUpperCase(), b); }
    public void ajouter(String n, WDGroupe g) { }
    public void ajouterVariableGlobale(String n, WDObjet v) { }
    public void initExecProcLocale(String n) { }
    public void finExecProcLocale() { }
    public void setNom(String n) { }
    public void setQuid(long q) { }
    public void setTypeSourceDonnees(int t) { typeSource = t; }
    public void terminerInitialisation() { }

    /** Runs a report class with the print parameters; returns the printed lines (also appended to the printer's file). */
    public static List<String> imprimer(Class<? extends WDEtat> classe, String imprimante, WDObjet... params) {
        try {
            return classe.getDeclaredConstructor().newInstance().imprimer(imprimante, params);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("état " + classe, e);
        }
    }

    /** Runs a report named like its raw description (e.g. "Etat_PrintTicket"), whose line "classe" names its class. */
    public static List<String> imprimer(String nomEtat, String imprimante, WDObjet... params) {
        for (String l : lireDescription(nomEtat.toLowerCase(), 0, null))
            if (l.startsWith("classe "))
                try {
                    return imprimer(Class.forName(l.substring(7).trim()).asSubclass(WDEtat.class), imprimante, params);
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException(l, e);
                }
        throw new IllegalArgumentException("état inconnu : " + nomEtat);
    }

    public List<String> imprimer(String imprimante, WDObjet... params) {
        WDEtat precedent = EN_COURS.get();
        EN_COURS.set(this);
        try {
            creerBlocs();
            initialiserObjet();
            decrire(lireDescription(null, getIdWDE(), getClass()));
            params = params == null ? new WDObjet[0] : params;
            if (paramSource > 0 && paramSource <= params.length && !(params[paramSource - 1] instanceof WDSourceDonnees)) {
                WDSourceDonnees sd = new WDSourceDonnees("sdEtat" + System.nanoTime());
                WDAPIHF.hExecuteRequeteSQL(sd, params[paramSource - 1]);
                params[paramSource - 1] = sd;
            }
            if (requete != null)
                try {
                    ((WDDescRequeteWDR) Class.forName(requete).getDeclaredConstructor().newInstance()).executer(params);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(requete, e);
                }
            WDObjet fichier = source == null ? null : WDAPIHF.getFichierSansCasseNiAccent(source);
            declarerGlobale(params);
            if (fin || ferme) return lignes;
            if (fichier != null && typeSource == 1) WDAPIHF.hLitPremier(fichier);
            imprimerBloc("DEBUT_DOCUMENT");
            imprimerBloc("HAUT_DE_PAGE");
            parcourir(fichier);
            imprimerBloc("FIN_DOCUMENT");
            imprimerBloc("BAS_DE_PAGE");
            if (!ferme && !isTraitementVide(TRT_FERMETURE)) trtFermeture();
            if (!ferme) ecrire(imprimante);
            return ferme ? new ArrayList<>() : lignes;
        } finally {
            EN_COURS.set(precedent);
        }
    }

    private void parcourir(WDObjet fichier) {
        boolean lu = typeSource == 1 && fichier != null, unePasse = typeSource == 0 || typeSource == 1 && fichier == null;
        boolean ouvert = false;
        for (int n = 0; n < 100000 && !fin && !ferme; n++) {
            if (lu && WDAPIHF.hEnDehors(fichier).getBoolean()) break;
            substitutions.clear();
            if (!isTraitementVide(TRT_LECTURE) && faux(trtLectureDonnees())) break;
            if (isTraitementVide(TRT_FILTRE) || !faux(trtFiltre())) {
                if (rupture != null && lu && !ouvert) {
                    imprimerRuptures("HAUT_RUPTURE");
                    ouvert = true;
                }
                imprimerBloc("CORPS");
            }
            if (unePasse) break;
            if (!lu) continue;
            if (rupture != null && ouvert && !fin) {
                String cle = fichier.get(rupture).getString();
                int pos = WDAPIHF.hSauvePosition(fichier).getInt();
                WDAPIHF.hLitSuivant(fichier);
                boolean finGroupe = WDAPIHF.hEnDehors(fichier).getBoolean() || !fichier.get(rupture).getString().equals(cle);
                WDAPIHF.hRetourPosition(pos);
                if (finGroupe) {
                    imprimerRuptures("BAS_RUPTURE");
                    ouvert = false;
                }
            }
            WDAPIHF.hLitSuivant(fichier);
        }
    }

    private void imprimerRuptures(String prefixe) {
        for (String n : new ArrayList<>(blocs.keySet()))
            if (n.startsWith(prefixe)) imprimerBloc(n);
    }

    private static boolean faux(WDObjet r) {
        return r instanceof WDBooleen && !r.getBoolean();
    }

    private void imprimerBloc(String n) {
        WDBlocEtat b = blocs.get(n);
        if (b != null) imprimerBloc(substitutions.getOrDefault(b, b));
    }

    /** Prints a block now: item-bound fields, trtDebutImpression, its visible fields, trtFinImpression. */
    public void imprimerBloc(WDBlocEtat b) {
        if (ferme || b == null) return;
        for (WDChampEtat c : b.champs) {
            String item = rubriques.get(c.nom.toUpperCase());
            if (item != null) c.setValeur(WDAPIHF.getFichierSansCasseNiAccent(source).get(item));
        }
        if (!b.isTraitementVide(WDBlocEtat.TRT_DEBUT)) b.trtDebutImpression();
        if (b.visible && !ferme) lignes.addAll(b.lignes());
        if (!b.isTraitementVide(WDBlocEtat.TRT_FIN)) b.trtFinImpression();
    }

    /** Prints par instead of b for the current record (par null: b again). */
    public void substituer(WDBlocEtat b, WDBlocEtat par) {
        if (par == null) substitutions.remove(b); else substitutions.put(b, par);
    }

    /** Stops reading records; the closing blocks still print. */
    public void finir() { fin = true; }
    /** Closes the report at once: nothing (more) is printed. */
    public void fermer() { ferme = true; }
    /** The report being printed on this run, or null. */
    public static WDEtat getEtatEnCours() { return EN_COURS.get(); }

    /**
     * The raw description: one directive a line, '#' starts a comment.
     * classe C | source F (file or query read record by record) | requete Q (query class run first with the print
     * parameters in order) | parametre-source N (print parameter N is the data source; a text there is run as SQL)
     * | rupture ITEM | rubrique FIELD ITEM | texte FIELD TEXT | format FIELD DECIMALS|date | cache FIELD (not printed)
     * | ordre BLOCK F1 F2 / F3 .. (the designed layout: rows separated by '/', fields of a row side by side)
     */
    private void decrire(List<String> desc) {
        for (String l : desc) {
            String[] mots = l.split("\\s+", 3);
            String arg = mots.length > 1 ? mots[1] : "", reste = mots.length > 2 ? mots[2] : "";
            WDChampEtat c = champs.get(arg.toUpperCase());
            switch (mots[0]) {
                case "source": source = arg; break;
                case "requete": requete = arg; break;
                case "parametre-source": paramSource = Integer.parseInt(arg); break;
                case "rupture": rupture = arg; break;
                case "rubrique": rubriques.put(arg.toUpperCase(), reste.trim()); break;
                case "texte": if (c != null) c.setValeur(reste.replace("\\n", "\r\n")); break;
                case "format": if (c != null) c.formater(reste.trim()); break;
                case "cache": if (c != null) c.setProp(EWDPropriete.PROP_VISIBLE, false); break;
                case "ordre":
                    WDBlocEtat bloc = blocs.get(arg.toUpperCase());
                    List<List<String>> rangees = new ArrayList<>();
                    for (String r : reste.split("/")) rangees.add(Arrays.asList(r.trim().split("\\s+")));
                    if (bloc != null) bloc.disposer(rangees);
                    break;
                default:
            }
        }
    }

    /** Reads the raw resource by id (Android) or, without a context, src/main/res/raw/NAME.txt found by name. */
    static List<String> lireDescription(String nomRes, int id, Class<?> classe) {
        List<String> res = new ArrayList<>();
        android.content.Context ctx = WDCollProcAndroid.getContexteApplication();
        try {
            InputStream in;
            if (ctx != null) {
                if (nomRes != null) id = ctx.getResources().getIdentifier(nomRes, "raw", ctx.getPackageName());
                in = ctx.getResources().openRawResource(id);
            } else {
                if (nomRes == null) nomRes = nomRessource(classe, id);
                in = new FileInputStream(new File("src/main/res/raw", nomRes + ".txt"));
            }
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String l; (l = r.readLine()) != null; )
                    if (!(l = l.trim()).isEmpty() && !l.startsWith("#")) res.add(l);
            }
        } catch (IOException | RuntimeException e) {
            if (nomRes != null) throw new IllegalArgumentException("description d'état " + nomRes, e);
        }
        return res;
    }

    private static String nomRessource(Class<?> classe, int id) {
        for (String p = classe.getPackage().getName(); !p.isEmpty(); p = p.contains(".") ? p.substring(0, p.lastIndexOf('.')) : "")
            try {
                for (java.lang.reflect.Field f : Class.forName(p + ".R$raw").getFields())
                    if (f.getInt(null) == id) return f.getName();
            } catch (ReflectiveOperationException e) {
                // no R class in this package: try the parent
            }
        return null;
    }

    private void ecrire(String imprimante) {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(fichierImprimante(imprimante), true), StandardCharsets.UTF_8)) {
            for (String l : lignes) w.write(l + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text file that stands for a printer, in the app's files folder (java.io.tmpdir without a context). */
    public static File fichierImprimante(String imprimante) {
        android.content.Context ctx = WDCollProcAndroid.getContexteApplication();
        File dir = ctx != null && ctx.getFilesDir() != null ? ctx.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        String n = imprimante == null || imprimante.trim().isEmpty() ? "imprimante" : imprimante.trim();
        return new File(dir, n.replaceAll("[^A-Za-z0-9._-]", "_") + ".txt");
    }
}
