/*
 * Runs data-layer jobs against the shared database of DbTestBase: parameter writes and reads, the
 * full life of a payment type, generated SQL texts, a stored query with parameters, and a refused
 * connection. Rows are added either through the app's classes or directly through WDAPIHF. Results
 * are read back through named data sources or through the query's result file.
 */
package com.galrovia.ncretailmobile.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.ib;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** HF over H2: an H2 TCP server on a free local port; the app connects to it from its saved settings. */
public class DataTest extends DbTestBase {

    @Test public void parametersRoundTrip() {
        // The section is written in lower case with a leading space, yet the upper-case read below
        // finds it, so the lookup ignores both.
        assertTrue(GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU(" caisse"), new WDChaineU("nf525"), new WDChaineU("0")).getBoolean());
        assertEquals("0", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("CAISSE"), new WDChaineU("NF525"), new WDChaineU("1")).getString());
        // A second write with different case replaces the value instead of adding an entry.
        assertTrue(GWDCPPrcd_NcRetailMobile.fWD_param_Ecriture(new WDChaineU("caisse"), new WDChaineU("NF525"), new WDChaineU("1")).getBoolean());
        assertEquals("1", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("caisse"), new WDChaineU("nf525"), new WDChaineU("x")).getString());
        // A missing key returns the default.
        assertEquals("défaut", GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("caisse"), new WDChaineU("absent"), new WDChaineU("défaut")).getString());
    }

    @Test public void paymentTypeSavesFindsListsDeletes() {
        GWDCclaTypeReg t = new GWDCclaTypeReg();
        t.mWD_sTr_Code.setValeur("CB");
        t.mWD_sTr_Libelle.setValeur("Carte");
        // The rate is given as the text 1.5 and is read back below as the number 1.5.
        t.mWD_mCurrencyRate.setValeur("1.5");
        assertTrue(t.fWD_get_MessageErreur().getString(), t.fWD_updateFile().getBoolean());
        int id = t.mWD_iIdTypeReg.getInt();
        assertTrue(id > 0);
        GWDCclaTypeReg u = new GWDCclaTypeReg();
        assertTrue(u.fWD_find(new WDEntier4(id)).getBoolean());
        assertEquals("Carte", u.mWD_sTr_Libelle.getString());
        assertEquals(1.5, u.mWD_mCurrencyRate.getDouble(), 0);
        u.mWD_sTr_Libelle.setValeur("Carte bancaire");
        u.mWD_bTr_Archive.setValeur(true);
        assertTrue(u.fWD_updateFile().getBoolean());
        // The empty active list relies on this being the only payment type the class creates.
        assertEquals(List.of(), codes(false));            // TR_ARCHIVE<>1
        assertTrue(codes(true).contains("CB"));           // TR_ARCHIVE=1, through FOR EACH
        assertTrue(u.fWD_deleteFile().getBoolean());
        // After the delete, find on the old id fails.
        assertFalse(new GWDCclaTypeReg().fWD_find(new WDEntier4(id)).getBoolean());
    }

    /**
     * Runs the payment-type query with either the archive flag or the active flag set, and returns
     * the TypeRegCode of each row.
     */
    private static List<String> codes(boolean archive) {
        GWDCclaTypeRegTrt q = new GWDCclaTypeRegTrt();
        (archive ? q.mWD_bRqArchive : q.mWD_bRqActif).setValeur(true);
        WDObjet s = new WDSourceDonnees();
        ((WDSourceDonnees) s).setNomSource("sdSource");
        assertTrue(WDAPIHF.hErreurInfo().getString(), WDAPIHF.hExecuteRequeteSQL(s, q.fWD_get_sRqTypeRegText()).getBoolean());
        List<String> l = new ArrayList<>();
        IWDParcours p = WDParcoursFichier.pourTout(s, null, true);
        // finParcours sits in finally so that the walk is ended even if reading a row throws.
        try { while (p.testParcours()) l.add(p.getVariableParcours().get("TypeRegCode").getString()); } finally { p.finParcours(); }
        // The source is released before the codes are returned.
        WDAPIHF.hAnnuleDeclaration(s);
        return l;
    }

    @Test public void startsWithOperatorOfGivenSqlRuns() {
        for (String lib : new String[]{"Entrée", "Plat"}) {
            // Each label becomes a new PLATTYPE record, added straight through the data layer.
            ib f = WDAPIHF.getFichierSansCasseNiAccent("plattype");
            WDAPIHF.hRaz(f);
            f.getRubriqueSansCasseNiAccent("libelle").setValeur(lib);
            WDAPIHF.hAjoute(f);
            assertFalse(WDAPIHF.hErreurInfo().getString(), WDObjet.ErreurDetectee.getBoolean());
        }
        GWDCclaPlatTypeTrt q = new GWDCclaPlatTypeTrt();
        // With the prefix Ent only Entrée matches, so one of the two rows is counted.
        q.mWD_sLibelle.setValeur("Ent");
        WDObjet s = new WDSourceDonnees("sdSql");
        assertTrue(WDAPIHF.hErreurInfo().getString(), WDAPIHF.hExecuteRequeteSQL(s, new WDEntier4(0), q.fWD_get_sRqTypePlatText()).getBoolean());
        assertEquals(1, WDAPIHF.hNbEnr(s).getInt());
    }

    @Test public void ticketPaymentQueryRunsWithItsParameters() {
        ib t = WDAPIHF.getFichierSansCasseNiAccent("ticket");
        WDAPIHF.hRaz(t);
        t.getRubriqueSansCasseNiAccent("ti_type").setValeur(2);
        t.getRubriqueSansCasseNiAccent("postnumber").setValeur(7);
        WDAPIHF.hAjoute(t);
        // The generated idticket is read back after the add and passed as the query's first
        // parameter.
        WDObjet id = t.getRubriqueSansCasseNiAccent("idticket").getValeur();
        new GWDRREQ_Ticket_Reglement().executer(id, new WDEntier4(2));
        // The query result is read through a data file of the same name, which must hold a row.
        ib r = WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement");
        assertFalse(WDAPIHF.hEnDehors(r).getBoolean());
        assertEquals(7, r.getRubriqueSansCasseNiAccent("postnumber").getInt());
        assertEquals(2, r.getRubriqueSansCasseNiAccent("ti_etat").getInt());
    }

    @Test public void downServerTakesTheConnectionErrorPath() throws Exception {
        int libre;
        // Opening port 0 takes a free port, and closing the socket at once leaves nothing
        // listening on it.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) { libre = s.getLocalPort(); }
        // Only the port changes; the next test's set-up writes all connection settings again.
        GWDCPPrcd_Connexion.fWD_sauveParametreConnexion(new WDChaineU("PARAM_HF_PORT"), new WDChaineU("" + libre));
        assertFalse(GWDCPPrcd_Connexion.fWD_baseHFConnecte().getBoolean());
        // The error text names the host and port that were tried.
        assertTrue(WDAPIHF.hErreurInfo().getString().contains("127.0.0.1:" + libre));
    }
}
