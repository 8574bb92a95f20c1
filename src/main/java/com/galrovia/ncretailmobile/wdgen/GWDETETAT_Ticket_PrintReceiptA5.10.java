package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Report that prints a ticket from the "ticket" file. It has column headings, a body of line
 * fields, an end-of-document section with totals and payment text, a logo block and a table and
 * cover block.
 */
public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat {
    public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
    public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
    public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
    public GWDBLOC_TAXES mWD_BLOC_TAXES;
    /**
     * Fields pass these groups to setGroupe inside their initialiserObjet. The groups therefore
     * need to be assigned before the blocks are initialised, or the fields are registered with
     * whatever value is present then.
     */
    public WDGroupe mWD_GRP_Total;
    public WDGroupe mWD_GRP_Libelle;
    /**
     * All three flags start unallocated. trtDebutImpression calls getBoolean on vWD_bGarantie and
     * vWD_bPaiementDirect, and vWD_sDevise is concatenated into the balance line, so they should
     * be assigned before FIN_DOCUMENT prints.
     */
    public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
    public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
    public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;

    class GWDBLOC_TITRECOLONNE extends WDBlocEtat {
        public GWDLIB_Qte mWD_LIB_Qte = new GWDLIB_Qte();
        public GWDLIB_Desc mWD_LIB_Desc = new GWDLIB_Desc();
        public GWDLIB_Prix mWD_LIB_Prix = new GWDLIB_Prix();
        public GWDLIB_TVA mWD_LIB_TVA = new GWDLIB_TVA();

        /**
         * Each field is fully initialised before being added under the same name it gives itself
         * in setNom. Keep the two strings identical when renaming.
         */
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_LIB_Qte.initialiserObjet();
            // The registration name keeps the accented "Qté" used in setNom, which differs from
            // the Java field name. Lookups by name must use the accented form.
            super.ajouter("LIB_Qt\u00e9", mWD_LIB_Qte);
            mWD_LIB_Desc.initialiserObjet();
            super.ajouter("LIB_Desc", mWD_LIB_Desc);
            mWD_LIB_Prix.initialiserObjet();
            super.ajouter("LIB_Prix", mWD_LIB_Prix);
            mWD_LIB_TVA.initialiserObjet();
            super.ajouter("LIB_TVA", mWD_LIB_TVA);
        }

        /**
         * Each child is initialised before ajouter registers it. All children are registered
         * before terminerInitialisation closes the block.
         */
        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642678269L);
            setNom("BLOC_TITRECOLONNE");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        /**
         * The block reports 12, 13 and 14 as empty processes. Its fields report only 12 and 14.
         */
        public boolean isTraitementVide(int i) {
            switch (i) {
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
            }
            return false;
        }

        class GWDLIB_Qte extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642743805L);
                setNom("LIB_Qt\u00e9");
                setType(25);
                terminerInitialisation();
            }

            /**
             * Only processes 12 and 14 are reported as empty for this field. Any other code
             * returns false.
             */
            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_Desc extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642809341L);
                setNom("LIB_Desc");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_Prix extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642874877L);
                setNom("LIB_Prix");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_TVA extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6475933293588701031L);
                setNom("LIB_TVA");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }
    }

    /**
     * This block is printed from FIN_DOCUMENT's end handler, and only when the table setting is 2
     * and the info label is not empty.
     */
    class GWDBLOC_TABLECOUVERT extends WDBlocEtat {
        public GWDLIB_TableCouvertNum mWD_LIB_TableCouvertNum = new GWDLIB_TableCouvertNum();
        public GWDLIB_TableCouvertInfo mWD_LIB_TableCouvertInfo = new GWDLIB_TableCouvertInfo();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_LIB_TableCouvertNum.initialiserObjet();
            super.ajouter("LIB_TableCouvertNum", mWD_LIB_TableCouvertNum);
            mWD_LIB_TableCouvertInfo.initialiserObjet();
            super.ajouter("LIB_TableCouvertInfo", mWD_LIB_TableCouvertInfo);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642481661L);
            setNom("BLOC_TABLECOUVERT");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        class GWDLIB_TableCouvertNum extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setQuid(6405406494642547197L);
                setNom("LIB_TableCouvertNum");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_TableCouvertInfo extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setQuid(6405406494642612733L);
                setNom("LIB_TableCouvertInfo");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        public boolean isTraitementVide(int i) {
            switch (i) {
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
            }
            return false;
        }
    }

    /**
     * Body block holding one row's amount, quantity, label and VAT fields. All four share the
     * ticket line group.
     */
    class GWDCORPS extends WDBlocEtat {
        public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
        public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
        public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
        public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_RUB_MontantLigne.initialiserObjet();
            super.ajouter("RUB_MontantLigne", mWD_RUB_MontantLigne);
            mWD_RUB_Quantite.initialiserObjet();
            super.ajouter("RUB_Quantite", mWD_RUB_Quantite);
            mWD_RUB_Libelle.initialiserObjet();
            super.ajouter("RUB_Libelle", mWD_RUB_Libelle);
            mWD_RUB_TVALigne.initialiserObjet();
            super.ajouter("RUB_TVALigne", mWD_RUB_TVALigne);
        }

        class GWDRUB_MontantLigne extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_LIGNE_TICKET);
                setQuid(6405406494641826301L);
                setNom("RUB_MontantLigne");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDRUB_Quantite extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_LIGNE_TICKET);
                setQuid(6405406494641891837L);
                setNom("RUB_Quantite");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDRUB_Libelle extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_LIGNE_TICKET);
                setQuid(6405406494641957373L);
                setNom("RUB_Libelle");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDRUB_TVALigne extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_LIGNE_TICKET);
                setQuid(6475933538402483153L);
                setNom("RUB_TVALigne");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }
    }

    /**
     * End-of-document block. Its handlers also trigger printing of the total, taxes, table and
     * cover, and signature blocks.
     */
    class GWDFIN_DOCUMENT extends WDBlocEtat {
        public GWDLIB_TOTTTC mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
        public GWDRUB_TotalTtc mWD_RUB_TotalTtc = new GWDRUB_TotalTtc();
        public GWDLib_TicketBas mWD_Lib_TicketBas = new GWDLib_TicketBas();
        public GWDLIB_TicketBas2 mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_LIB_TOTTTC.initialiserObjet();
            super.ajouter("LIB_TOTTTC", mWD_LIB_TOTTTC);
            mWD_RUB_TotalTtc.initialiserObjet();
            super.ajouter("RUB_TotalTtc", mWD_RUB_TotalTtc);
            mWD_Lib_TicketBas.initialiserObjet();
            super.ajouter("Lib_TicketBas", mWD_Lib_TicketBas);
            mWD_LIB_TicketBas2.initialiserObjet();
            super.ajouter("LIB_TicketBas2", mWD_LIB_TicketBas2);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642022909L);
            setNom("FIN_DOCUMENT");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        /**
         * This runs when FIN_DOCUMENT starts printing. It decides which extra blocks print and
         * fills the end-of-document fields from the current ticket record.
         */
        public void trtDebutImpression() {
            super.trtDebutImpression();
            // The single & evaluates both getBoolean calls every time. The total block prints only
            // when the ticket is neither a direct payment nor a guarantee.
            if (!vWD_bPaiementDirect.getBoolean() & !vWD_bGarantie
                    .getBoolean()) {
                WDAPIEtat.iImprimeBloc(mWD_BLOC_TOTAL);
            }
            // Java gives & higher precedence than &&, so this reads as (neither flag set) &&
            // ti_type != 8. Because && short-circuits, ti_type is only read when both flags are
            // false. The taxes block therefore never prints without the total block above it.
            if (!vWD_bPaiementDirect.getBoolean() & !vWD_bGarantie
                    .getBoolean()
                    && WDAPIHF.getFichierSansCasseNiAccent("ticket")
                    .getRubriqueSansCasseNiAccent("ti_type").opDiff(8)) {
                WDAPIEtat.iImprimeBloc(mWD_BLOC_TAXES);
            }
            // This is the exact complement of the test above. When either flag is set, the total
            // caption and amount are hidden rather than left empty. Otherwise the amount is copied
            // from ticket.ti_totalttc.
            if (vWD_bPaiementDirect.getBoolean() | vWD_bGarantie
                    .getBoolean()) {
                mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE, false);
                mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE, false);
            } else {
                mWD_RUB_TotalTtc
                        .setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
                                .getRubriqueSansCasseNiAccent("ti_totalttc"));
            }
            // This runs before the balance text is appended below, so the two steps must keep this
            // order.
            if (!vWD_bGarantie.getBoolean()) {
                fWD_afficheInfoReglement();
            }
            // A guarantee ticket skips both the payment info call above and this whole branch. A
            // direct payment gets the balance lines; anything else gets the loyalty info.
            if (!vWD_bGarantie.getBoolean()) {
                if (vWD_bPaiementDirect.getBoolean()) {
                    // The balance is added only when the ticket has a client, i.e. idclient
                    // differs from 0.
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
                        // Both labels are appended to with opPlus, not overwritten. Any text
                        // already in Lib_TicketBas and LIB_TicketBas2 stays in front, including
                        // anything fWD_afficheInfoReglement left there just before.
                        mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));
                        // The second label gets a line break, then customerbalance formatted with
                        // the ",2fs" mask, a space, vWD_sDevise, a line break and a space. Both
                        // labels start with a line break, so the "Solde" caption and the amount
                        // each begin on a new line.
                        mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n").opPlus(" ")));
                    }
                } else {
                    fWD_afficheInfoFidelite();
                }
            }
        }

        /**
         * This runs when FIN_DOCUMENT finishes. It prints the optional table and cover block, the
         * footer parameter info and the signature, in that order.
         */
        public void trtFinImpression() {
            super.trtFinImpression();
            // The setting is read with default "1" and converted with val. Only a value of exactly
            // 2 prints the table and cover block, so a missing setting leaves it out.
            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(2)) {
                fWD_afficheTableCouvert();
                // The label is tested after fWD_afficheTableCouvert has run. An empty label means
                // the block is not printed at all.
                if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff("")) {
                    WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);
                }
            }
            fWD_pied_AfficheParamInfo();
            // The signature is copied into the image field before the block is printed. With an
            // empty customersignature, the block is skipped entirely.
            if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature").opDiff("")) {
                mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature"));
                WDAPIEtat.iImprimeBloc(mWD_BLOC_CustomerSignature);
            }
        }

        class GWDLIB_TOTTTC extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Total);
                setQuid(6405406494642088445L);
                setNom("LIB_TOTTTC");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        /**
         * This is the only field in the block with type 3. It is filled from ti_totalttc rather
         * than holding fixed text.
         */
        class GWDRUB_TotalTtc extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Total);
                setQuid(6405406494642153981L);
                setNom("RUB_TotalTtc");
                setType(3);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLib_TicketBas extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642219517L);
                setNom("Lib_TicketBas");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_TicketBas2 extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642285053L);
                setNom("LIB_TicketBas2");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        /**
         * FIN_DOCUMENT reports only 14 as empty, while the other blocks also report 12 and 13. It
         * is the only block here that overrides the start and end print handlers.
         */
        public boolean isTraitementVide(int i) {
            switch (i) {
                case 14:
                    return true;
            }
            return false;
        }
    }

    /**
     * Logo block with a single image field and no print handlers. It reports 12, 13 and 14 as
     * empty.
     */
    class GWDBLOC_LOGO extends WDBlocEtat {
        public GWDImg_Logo mWD_Img_Logo = new GWDImg_Logo();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_Img_Logo.initialiserObjet();
            super.ajouter("Img_Logo", mWD_Img_Logo);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642350589L);
            setNom("BLOC_LOGO");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        public boolean isTraitementVide(int i) {
            switch (i) {
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
            }
            return false;
        }

        class GWDImg_Logo extends WDChampImageEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setQuid(6405406494642416125L);
                setNom("Img_Logo");
                setType(4);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }
    }

}
