package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Receipt report for a 57 mm printer. vWD_iImprNbArtType chooses where article counts print. Value
 * 2 adds a count line in BLOC_TOTAL. Value 3 adds a quantity column in BLOC_TAXES. Other values
 * print no count.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat {
    public WDGroupe mWD_GRP_Libelle;
    public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
    public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
    public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
    public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
    public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;

    class GWDBLOC_TAXES extends WDBlocEtat {
        public GWDLib_TicketBasTva mWD_Lib_TicketBasTva;
        public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2;
        public GWDLIB_BaseHT mWD_LIB_BaseHT;
        public GWDLIB_BaseTTC mWD_LIB_BaseTTC;

        public GWDBLOC_TAXES() {
            super();
            mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();
            mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();
            mWD_LIB_BaseHT = new GWDLIB_BaseHT();
            mWD_LIB_BaseTTC = new GWDLIB_BaseTTC();
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_Lib_TicketBasTva.initialiserObjet();
            super.ajouter("Lib_TicketBasTva", mWD_Lib_TicketBasTva);
            mWD_Lib_TicketBasTva2.initialiserObjet();
            super.ajouter("Lib_TicketBasTva2", mWD_Lib_TicketBasTva2);
            mWD_LIB_BaseHT.initialiserObjet();
            super.ajouter("LIB_BaseHT", mWD_LIB_BaseHT);
            mWD_LIB_BaseTTC.initialiserObjet();
            super.ajouter("LIB_BaseTTC", mWD_LIB_BaseTTC);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
    super.setQuid(6405412511901453041L);
    super.setNom("BLOC_TAXES");
    super.setType(1);
    // Child fields are registered before terminerInitialisation, so the block is complete when it
    // finishes initializing.
    initialiserSousObjets();
    super.terminerInitialisation();
    }

    public void trtDebutImpression() {
                super.trtDebutImpression();
    // Every label is reset here with setValeur before anything is appended, so a second print does
    // not pile lines onto the first.
    mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
    if (vWD_iImprNbArtType.opEgal(3)) {
        // "QTE   " is six characters wide, matching the quantity that is padded to 6 below.
        mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA \r\n");
    }
    else {
        mWD_Lib_TicketBasTva2.setValeur("Mt. TVA \r\n");
    }
    mWD_LIB_BaseHT.setValeur("Base HT\r\n");
    mWD_LIB_BaseTTC.setValeur("Base TTC\r\n");
    // Positions on the first tickettax row whose idtickettaxline equals vWD_iIdTicket. The loop
    // below reads further rows on the same key, so it stops at the first row with another ticket
    // id. With no tax rows, only the headers and the Total line are printed.
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L);
    while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean()) {
        // Each tax row adds exactly one line to each of the four labels, so their lines stay
        // aligned side by side. A line added to one label must be added to all four.
        mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" \u00e0 ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));
        if (vWD_iImprNbArtType.opEgal(3)) {
            // vWD_tNbArtTva is indexed by tax code and gives the article count for that rate.
            mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }
        else {
            mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }
        mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
    }
    // The totals come from the current ticket record, not from a sum of the tax rows. That record
    // must already be loaded before printing.
    mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total \r\n"));
    if (vWD_iImprNbArtType.opEgal(3)) {
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPIChaine.complete(vWD_iNbArt,6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    else {
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }

    public boolean isTraitementVide(int code) {
            return code == 13 || code == 14;
    }

    class GWDLIB_BaseTTC extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6475935264980655430L);
    super.setNom("LIB_BaseTTC");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    class GWDLIB_BaseHT extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901649649L);
    super.setNom("LIB_BaseHT");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    class GWDLib_TicketBasTva2 extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901584113L);
    super.setNom("Lib_TicketBasTva2");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    class GWDLib_TicketBasTva extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901518577L);
    super.setNom("Lib_TicketBasTva");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    }

    class GWDBLOC_TOTAL extends WDBlocEtat {
        public GWDLib_TicketTotal mWD_Lib_TicketTotal;

        public GWDBLOC_TOTAL() {
            super();
            mWD_Lib_TicketTotal = new GWDLib_TicketTotal();
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_Lib_TicketTotal.initialiserObjet();
            super.ajouter("Lib_TicketTotal", mWD_Lib_TicketTotal);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
    super.setQuid(6405412511901321969L);
    super.setNom("BLOC_TOTAL");
    super.setType(1);
    initialiserSousObjets();
    super.terminerInitialisation();
    }

    public void trtDebutImpression() {
                super.trtDebutImpression();
                // Monetary variables keep the discount arithmetic in currency precision.
                WDObjet vWD_TotalttcRemise = new WDMonetaire();
    WDObjet vWD_MontantRemise = new WDMonetaire();
    // Resets the label for the same reason as in BLOC_TAXES, so a reprint starts empty.
    mWD_Lib_TicketTotal.setValeur("\r\n");
    // Mode 2 prints the overall count here. Mode 3 prints it instead at the foot of the tax
    // column.
    if (vWD_iImprNbArtType.opEgal(2)) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt).opPlus("\r\n")));
    }
    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0)) {
        // Total before the percentage discount, then the discount amount
        vWD_TotalttcRemise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv(new WDEntier4(1).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
        // The discount is the difference from the stored total, so 100 - 90 = 10 in the same
        // example.
        vWD_MontantRemise.setValeur(vWD_TotalttcRemise.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));
        // The amount is negated before formatting, so the example prints the 10 discount as -10.
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantRemise.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0)) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    // The meal-voucher line is printed only when this parameter reads "2".
    if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"),new WDChaineU("1")).opEgal("2")) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    }

    public boolean isTraitementVide(int code) {
            return code == 13 || code == 14;
    }

    class GWDLib_TicketTotal extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901387505L);
    super.setNom("Lib_TicketTotal");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    }
}
