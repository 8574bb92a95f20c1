package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.hf.ib;

/**
 * Article values, flags, prices and collection ids. fWD_updateIntegrity checks them against each
 * other and against the database files, and gathers readable messages.
 */
class GWDCclaArticle extends WDClasse {
    public WDObjet mWD_iIdArticle = new WDEntier4();
    public WDObjet mWD_sAr_Code = new WDChaineU();
    public WDObjet mWD_bAr_Archive = new WDBooleen();
    public WDObjet mWD_sAr_Libelle = new WDChaineU();
    public WDObjet mWD_sAr_LibCaisse = new WDChaineU();
    public WDObjet mWD_sAr_Consigne = new WDChaineU();
    /**
     * Purchase price excluding tax. Combined with each TVA row's share and rate, it gives the
     * minimum sale price.
     */
    public WDObjet mWD_mAr_PaHt = new WDMonetaire();
    /**
     * Must equal the sum of the TVA rows' TTC amounts. Unless sale at a loss is allowed, it must
     * also be at least the minimum price.
     */
    public WDObjet mWD_mAr_PvmTtc = new WDMonetaire();
    public WDObjet mWD_bAr_VteFam = new WDBooleen();
    public WDObjet mWD_bAr_VtePrix = new WDBooleen();
    public WDObjet mWD_bAr_VteTotal = new WDBooleen();
    /**
     * A value of 0 means no family, which fWD_updateIntegrity rejects.
     */
    public WDObjet mWD_iIdFamille = new WDEntier4();
    public WDObjet mWD_bPdsBalance = new WDBooleen();
    public WDObjet mWD_bSellable = new WDBooleen();
    public WDObjet mWD_sWeighingCode = new WDChaineU();
    public WDObjet mWD_sWeighingSection = new WDChaineU();
    /**
     * This value times 1000 must be a multiple of 2 or 5, unless it is 0.
     */
    public WDObjet mWD_mScaleTare = new WDMonetaire();
    public WDObjet mWD_iIdCollection = new WDEntier4();
    /**
     * The code is checked for uniqueness only when this is 0.
     */
    public WDObjet mWD_iIdArticleDepend = new WDEntier4();
    /**
     * When the size, color and length ids are all 0, both labels are required.
     */
    public WDObjet mWD_iIdCollectSize = new WDEntier4();
    public WDObjet mWD_iIdCollectColor = new WDEntier4();
    public WDObjet mWD_iIdCollectLength = new WDEntier4();
    /**
     * Filled by fWD_updateIntegrity and cleared at its start. Any text in it makes the check
     * return False.
     */
    private WDObjet mWD_sMessErreur = new WDChaineU();

    /*
     * Article integrity check: returns False if errors were found, otherwise
     * True. Error details are accumulated in mWD_sMessErreur.
     */
    public WDObjet fWD_updateIntegrity() {
        try {
            // This opens the method frame. Each exit below calls finExecMethodeClasse exactly
            // once: the two returns of the result block, the failure return and the final rethrow.
            // A new exit path must do the same.
            initExecMethodeClasse("UpdateIntegrity");
            Throwable error;
            outerBlock: {
                innerBlock: {
                    WDObjet totalTtc;
                    WDObjet minPrice;
                    WDObjet totalPercent;
                    WDObjet allowSaleAtLoss;
                    WDInstance promoInstance;
                    WDInstance barCodeInstance;
                    WDInstance priceQuantityInstance;
                    WDInstance menuInstance;
                    WDInstance commentTypeInstance;
                    WDInstance tariffInstance;
                    WDInstance tvaInstance;
                    WDObjet linkedCode;
                    WDObjet restrictions;
                    WDObjet menuErrors;
                    WDException wdError;
                    try {
                        WDObjet savedPosition = new WDEntier4();
                        WDVarNonAllouee unallocated1 = WDVarNonAllouee.ref;
                        WDVarNonAllouee unallocated2 = WDVarNonAllouee.ref;
                        WDVarNonAllouee unallocated3 = WDVarNonAllouee.ref;
                        WDVarNonAllouee unallocated4 = WDVarNonAllouee.ref;
                        WDVarNonAllouee unallocated5 = WDVarNonAllouee.ref;
                        WDVarNonAllouee unallocated6 = WDVarNonAllouee.ref;
                        WDVarNonAllouee unallocated7 = WDVarNonAllouee.ref;
                        totalTtc = new WDMonetaire();
                        minPrice = new WDMonetaire();
                        totalPercent = new WDReel();
                        menuErrors = new WDChaineU();
                        restrictions = new WDChaineU();
                        linkedCode = new WDChaineU();
                        allowSaleAtLoss = new WDBooleen();
                        try {
                            // The loop instances are created once. Each pourTout below fills one
                            // of them with the current row.
                            WDInstance tvaInstanceInit = new WDInstance(new GWDCclaArtTVA());
                            promoInstance = new WDInstance(new GWDCclaPromo());
                            barCodeInstance = new WDInstance(new GWDCclaBarCode());
                            priceQuantityInstance = new WDInstance(new GWDCclaArtPriceQuantity());
                            menuInstance = new WDInstance(new GWDCclaArtMenu());
                            commentTypeInstance = new WDInstance(new GWDCclaArtCommentType());
                            tariffInstance = new WDInstance(new GWDCclaTariffArticle());
                            // This is read once and used for both the article price and each
                            // tariff price below.
                            allowSaleAtLoss.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("ARTICLE"),
                                    new WDChaineU("VENTEAPERTEOK"), new WDChaineU("0"))));
                            // The message is cleared first. The final result is False whenever it
                            // is non-empty, so text left over from an earlier call would fail this
                            // one.
                            mWD_sMessErreur.setValeur("");
                            minPrice.setValeur(0);
                            IWDParcours tvaParcours = null;
                            try {
                                // The TVA rows are walked twice with the same instance: here for
                                // the minimum price, and later for the distribution totals.
                                WDObjet mWD_tArtTva = this.mWD_tArtTva;
                                WDInstance tvaInstanceCopy;
                                tvaInstance = tvaInstanceCopy = tvaInstanceInit;
                                tvaParcours = WDParcoursFactory.pourTout(mWD_tArtTva, tvaInstanceCopy, null, null, null, 0, 2);
                                while (tvaParcours.testParcours()) {
                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tva"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),
                                            tvaParcours.getVariableParcours().checkType(GWDCclaArtTVA.class).mWD_iIdTva);
                                    // A TVA row whose idtva is not in the tva file adds nothing to
                                    // minPrice and skips the weighing-code check, so the minimum
                                    // can come out too low without any message.
                                    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tva")).getBoolean()) {
                                        // The minimum sale price is, summed over the TVA rows,
                                        // round(PaHt × share% / 100 × (1 + rate / 100), 2). With
                                        // PaHt 10.00 split 60 % at 20 and 40 % at 5.5, this gives
                                        // 7.20 + 4.22 = 11.42.
                                        minPrice.setValeur(minPrice.opPlus(WDAPIMath.arrondi(mWD_mAr_PaHt.opMult(tvaParcours.getVariableParcours()
                                                .checkType(GWDCclaArtTVA.class).mWD_rPercTTC.opDiv(100))
                                                .opMult(((WDObjet) new WDEntier4(1))
                                                .opPlus(WDAPIHF.getFichierSansCasseNiAccent("tva")
                                                .getRubriqueSansCasseNiAccent("tv_taux").opDiv(100))), 2)));
                                        // This is checked once per TVA row, so the message can
                                        // appear once for each row whose TVA has no weighing code.
                                        if (mWD_sWeighingCode.opDiff("") && WDAPIHF.getFichierSansCasseNiAccent("tva")
                                                .getRubriqueSansCasseNiAccent("weighingcode").opEgalSouple("")) {
                                            mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code balance de la TVA n'est pas renseigné.\r\n"));
                                        }
                                    }
                                }
                            } finally {
                                if (tvaParcours != null) {
                                    tvaParcours.finParcours();
                                }
                            }
                            if (mWD_sAr_Code.opEgalSouple("")) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code n'est pas renseigné.\r\n"));
                            }
                            // Both labels are required only when the size, color and length ids
                            // are all 0.
                            if (mWD_iIdCollectColor.opEgal(0) & mWD_iIdCollectLength.opEgal(0)
                                    & mWD_iIdCollectSize.opEgal(0)) {
                                if (mWD_sAr_Libelle.opEgal("")) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le libellé n'est pas renseigné.\r\n"));
                                }
                                if (mWD_sAr_LibCaisse.opEgal("")) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le libellé caisse n'est pas renseigné.\r\n"));
                                }
                            }
                            // Code uniqueness is checked only when mWD_iIdArticleDepend is 0.
                            if (mWD_iIdArticleDepend.opEgal(0)) {
                                // The article file position is saved and restored around the
                                // filtered scan, so the caller's current record is not moved.
                                savedPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("article")));
                                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"), mWD_sAr_Code);
                                WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"));
                                while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                                    // Each other record with the same code adds one message, so n
                                    // duplicates give n messages. The article's own record is
                                    // recognised by idarticle.
                                    if (mWD_iIdArticle.opDiff(WDAPIHF.getFichierSansCasseNiAccent("article")
                                            .getRubriqueSansCasseNiAccent("idarticle"))) {
                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code existe déjà pour un autre article.\r\n"));
                                    }
                                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"));
                                }
                                // This removes the ar_code filter, so later reads of the article
                                // file see every record.
                                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("article"));
                                WDAPIHF.hRetourPosition(savedPosition.getInt());
                            }
                            if (mWD_sWeighingCode.opDiff("")) {
                                if (mWD_sWeighingSection.opEgalSouple("")) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Pour un article balance, le code section est obligatoire.\r\n"));
                                }
                                WDChaineU iniSection = new WDChaineU("TPV");
                                WDChaineU iniKey = new WDChaineU("BALANCETYPE");
                                GWDPNcRetailMobile.getInstance();
                                // The scale type is read per post. For post number 3 the key is
                                // BALANCETYPE3, with EXA EUROSCALE as the default. Only PRECIA
                                // MOLEN gets the weighing-code uniqueness check.
                                if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(iniSection,
                                        ((WDObjet) iniKey)
                                        .opPlus(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber),
                                        new WDChaineU("EXA EUROSCALE")).opEgal("PRECIA MOLEN")) {
                                    savedPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("article")));
                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("weighingcode"), mWD_sWeighingCode);
                                    while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                                        // Records are told apart by ar_code here, not by
                                        // idarticle. The first other article using the weighing
                                        // code ends the scan with one message.
                                        if (WDAPIHF.getFichierSansCasseNiAccent("article")
                                                .getRubriqueSansCasseNiAccent("ar_code").opDiff(mWD_sAr_Code)) {
                                            mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code touche balance est déjà utilisé par l'article : "))
                                                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_code")).opPlus("\r\n")));
                                            break;
                                        }
                                        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                                WDAPIHF.getRubriqueSansCasseNiAccent("weighingcode"));
                                    }
                                    WDAPIHF.hRetourPosition(savedPosition.getInt());
                                }
                            }
                            if (mWD_iIdFamille.opEgal(0)) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Vous devez sélectionner une famille.\r\n"));
                            }
                            // A non-sellable article must not still have a sale-screen key in
                            // tpvarticle.
                            if (!mWD_bSellable.getBoolean()) {
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")).getBoolean()) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Vous ne pouvez pas interdire l'article à la vente tant qu'une touche de l'écran de caisse y est associée.\r\n"));
                                }
                            }
                        } catch (WDException caughtWdError) {
                            wdError = caughtWdError;
                            break innerBlock;
                        }
                    } catch (Throwable caughtError) {
                        error = caughtError;
                        break outerBlock;
                    }
                    // Second pass over the TVA rows, reusing the loop instance of the first pass.
                    IWDParcours tvaParcours = null;
                    consigneBlock: {
                        try {
                            try {
                                try {
                                    tvaParcours = WDParcoursFactory.pourTout(this.mWD_tArtTva, tvaInstance, null, null, null,
                                            0, 2);
                                    while (tvaParcours.testParcours()) {
                                        // A TVA row with neither an amount nor a percentage stops
                                        // the summing. The totals then cover only the earlier
                                        // rows, so the distribution check below can also fail.
                                        boolean sameTtc = tvaParcours.getVariableParcours().checkType(GWDCclaArtTVA.class).mWD_mMtTTC
                                                .opEgal(0);
                                        if (tvaParcours.getVariableParcours().checkType(GWDCclaArtTVA.class).mWD_rPercTTC
                                                .opEgal(0) & sameTtc) {
                                            mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Impossible de ne pas indiquer la répartition des TVA sur l'article (Montant TTC, Pourcentage)"));
                                            break;
                                        }
                                        totalTtc.setValeur(totalTtc.opPlus(WDAPIMath.arrondi(tvaParcours.getVariableParcours()
                                                .checkType(GWDCclaArtTVA.class).mWD_mMtTTC, 2)));
                                        totalPercent.setValeur(totalPercent.opPlus(WDAPIMath.arrondi(tvaParcours.getVariableParcours()
                                                .checkType(GWDCclaArtTVA.class).mWD_rPercTTC, 2)));
                                    }
                                } finally {
                                    if (tvaParcours != null) {
                                        tvaParcours.finParcours();
                                    }
                                }
                                // The TTC amounts, each rounded to 2 decimals, must add up exactly
                                // to the article's TTC price. The rounded percentages must add up
                                // to exactly 100. Rows of 33.33, 33.33 and 33.34 pass; three rows
                                // of 33.33 fail.
                                if (totalTtc.opDiff(mWD_mAr_PvmTtc) | totalPercent.opDiff(100)) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("La répartition des TVA n'est pas correcte. Elles doivent répartir intégralement le montant TTC.\r\n"));
                                }
                                // minPrice comes from the first TVA pass. This check is skipped
                                // when ARTICLE/VENTEAPERTEOK reads as true; "0" is passed as its
                                // default.
                                if (!allowSaleAtLoss.getBoolean() && mWD_mAr_PvmTtc.opInf(minPrice)) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Vente à perte interdite (prix minimum : "))
                                            .opPlus(WDAPINum.numeriqueVersChaine(minPrice, ".2f")).opPlus(")")
                                            .opPlus("\r\n")));
                                }
                                // & binds tighter than &&, so artmenu is read only when there are
                                // several TVA rows and the article already has an id.
                                if (WDAPITableau.tableauOccurrence(this.mWD_tArtTva).opSup(1) & mWD_iIdArticle.opDiff(0)
                                        && WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artmenu"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticlecomponent"), mWD_iIdArticle)
                                        .getBoolean()) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est affecté à au moins un menu. Il ne peut avoir plusieurs TVA."));
                                }
                                // This follows the chain of linked articles, starting from
                                // AR_CONSIGNE, and checks each link. The walk ends when a linked
                                // article has no AR_CONSIGNE of its own, or when the next code is
                                // not found.
                                if (!mWD_sAr_Consigne.opEgalSouple("")) {
                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"), mWD_sAr_Consigne);
                                    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                                        linkedCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article")
                                                .getRubriqueSansCasseNiAccent("ar_code"));
                                        while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article"))
                                                .getBoolean()) {
                                            // The chain has come back to this article's own code.
                                            if (linkedCode.opEgal(mWD_sAr_Code)) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode)
                                                        .opPlus(" est déjà lié à l'article en cours, impossible de les liés à nouveau")
                                                        .opPlus("\r\n")));
                                            }
                                            if (WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_archive").getBoolean()) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode).opPlus(" est archivé.").opPlus("\r\n")));
                                            }
                                            if (!WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("sellable").getBoolean()) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode).opPlus(" n'est pas vendable.").opPlus("\r\n")));
                                            }
                                            if (WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_vtefam").getBoolean()) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode)
                                                        .opPlus(" ne peut être un article en vente direct sur la famille.")
                                                        .opPlus("\r\n")));
                                            }
                                            if (WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_vteprix").getBoolean()) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode)
                                                        .opPlus(" ne peut être un article dont le prix est demandé lors de la vente.")
                                                        .opPlus("\r\n")));
                                            }
                                            if (WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_vtepoids").getBoolean()) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode)
                                                        .opPlus(" ne peut être un article pesé sur balance lors de la vente.")
                                                        .opPlus("\r\n")));
                                            }
                                            // End of chain: this linked article links to nothing
                                            // further.
                                            if (!WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_consigne").opDiff("")) {
                                                break;
                                            }
                                            // linkedCode is updated before the next read, so the
                                            // not-found message below names the missing code.
                                            linkedCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_consigne"));
                                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                                    WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"),
                                                    WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_consigne"));
                                            // A missing link is reported, and it also ends the
                                            // loop, because hTrouve is then false.
                                            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article"))
                                                    .getBoolean()) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode).opPlus(" n'existe pas.").opPlus("\r\n")));
                                            }
                                        }
                                    } else {
                                        // The first link itself does not exist.
                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                .opPlus(mWD_sAr_Consigne).opPlus(" n'existe pas.").opPlus("\r\n")));
                                    }
                                }
                                // The scan for articles linking to this one runs only if this
                                // article is archived, sold by family, priced or totalled at sale,
                                // weighed, or not sellable. Otherwise the block ends here.
                                if (!(mWD_bAr_Archive.getBoolean() | mWD_bAr_VteFam.getBoolean()
                                        | mWD_bAr_VtePrix.getBoolean() | mWD_bAr_VteTotal.getBoolean()
                                        | mWD_bPdsBalance.getBoolean() | !mWD_bSellable.getBoolean())) {
                                    break consigneBlock;
                                }
                            } catch (WDException caughtWdError) {
                                wdError = caughtWdError;
                                break innerBlock;
                            }
                        } catch (Throwable caughtError) {
                            error = caughtError;
                            break outerBlock;
                        }
                        IWDParcours consigneParcours = null;
                        Throwable savedError;
                        consigneQueryBlock: {
                            try {
                                try {
                                    try {
                                        ib articleFile = WDAPIHF.getFichierSansCasseNiAccent("article");
                                        // The filter puts the code between single quotes. Code 123
                                        // gives ARTICLE.AR_CONSIGNE = '123'.
                                        String consigneQuery = ((WDObjet) new WDChaineU("ARTICLE.AR_CONSIGNE = '"))
                                                .opPlus(mWD_sAr_Code).opPlus("'").getString();
                                        consigneParcours = null;
                                        consigneParcours = WDParcoursFichier.pourTout(articleFile, null, consigneQuery,
                                                true);
                                    } catch (Throwable caughtError) {
                                        savedError = caughtError;
                                        break consigneQueryBlock;
                                    }
                                } catch (WDException caughtWdError) {
                                    wdError = caughtWdError;
                                    break innerBlock;
                                }
                            } catch (Throwable caughtError) {
                                error = caughtError;
                                break outerBlock;
                            }
                            // This scans the articles whose AR_CONSIGNE equals this code. The scan
                            // stops at the first one that gives a restriction, so at most one
                            // message is added. It also stops when the rows run out. Both paths
                            // leave through the cursor close after this loop.
                            while (true) {
                                consigneLoopBlock: {
                                    boolean isFamilySale;
                                    try {
                                        try {
                                            try {
                                                // No more linking articles: leave through the normal
                                                // close below.
                                                if (!consigneParcours.testParcours()) {
                                                    break consigneLoopBlock;
                                                }
                                                // The archive restriction applies only while the
                                                // linking article is itself not archived. The other
                                                // restrictions depend only on this article's flags,
                                                // so they are the same for every linking row.
                                                if (mWD_bAr_Archive.getBoolean()
                                                        & !WDAPIHF.getFichierSansCasseNiAccent("article")
                                                        .getRubriqueSansCasseNiAccent("ar_archive").getBoolean()) {
                                                    restrictions.setValeur("archivé ");
                                                }
                                                isFamilySale = mWD_bAr_VteFam.getBoolean();
                                            } catch (Throwable caughtError) {
                                                savedError = caughtError;
                                                break;
                                            }
                                        } catch (WDException caughtWdError) {
                                            wdError = caughtWdError;
                                            break innerBlock;
                                        }
                                    } catch (Throwable caughtError) {
                                        error = caughtError;
                                        break outerBlock;
                                    }
                                    try {
                                        if (isFamilySale) {
                                            if (restrictions.opDiff("")) {
                                                restrictions.setValeur(restrictions.opPlus(", "));
                                            }
                                            restrictions.setValeur(restrictions.opPlus("en vente directe à la famille"));
                                        }
                                        if (mWD_bAr_VtePrix.getBoolean() | mWD_bAr_VteTotal.getBoolean()) {
                                            if (restrictions.opDiff("")) {
                                                restrictions.setValeur(restrictions.opPlus(", "));
                                            }
                                            restrictions.setValeur(restrictions.opPlus("avec une demande de prix lors de la vente"));
                                        }
                                        if (mWD_bPdsBalance.getBoolean()) {
                                            if (restrictions.opDiff("")) {
                                                restrictions.setValeur(restrictions.opPlus(", "));
                                            }
                                            restrictions.setValeur(restrictions.opPlus("pesé sur balance lors de la vente"));
                                        }
                                        if (!mWD_bSellable.getBoolean()) {
                                            if (restrictions.opDiff("")) {
                                                restrictions.setValeur(restrictions.opPlus(", "));
                                            }
                                            restrictions.setValeur(restrictions.opPlus("interdit à la vente"));
                                        }
                                        // The parts are joined with ", ". An archived article sold
                                        // by family gives "... ne peut être archivé , en vente
                                        // directe à la famille".
                                        if (restrictions.opDiff("")) {
                                            mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("L'article est lié à un autre article et ne peut être "))
                                                    .opPlus(restrictions).opPlus("\r\n")));
                                            break consigneLoopBlock;
                                        }
                                    } catch (Throwable caughtError) {
                                        savedError = caughtError;
                                        break;
                                    }
                                    try {
                                        try {
                                            // This linking article gives no restriction, so test
                                            // the next one. restrictions is still empty here,
                                            // because any content would have left the loop above.
                                            continue;
                                        } catch (WDException caughtWdError) {
                                            wdError = caughtWdError;
                                            break innerBlock;
                                        }
                                    } catch (Throwable caughtError) {
                                        error = caughtError;
                                        break outerBlock;
                                    }
                                }
                                // Normal end of the scan: close the cursor and skip the failure
                                // path that follows.
                                try {
                                    try {
                                        if (consigneParcours != null) {
                                            consigneParcours.finParcours();
                                        }
                                        break consigneBlock;
                                    } catch (WDException caughtWdError) {
                                        wdError = caughtWdError;
                                        break innerBlock;
                                    }
                                } catch (Throwable caughtError) {
                                    error = caughtError;
                                    break outerBlock;
                                }
                            }
                        }
                        // This is reached after a failure while opening or reading the
                        // linking-articles cursor. The cursor is closed, then the failure is
                        // rethrown so that it takes the same WDException or outer path as
                        // everywhere else.
                        try {
                            try {
                                Throwable throwableToRethrow = savedError;
                                if (consigneParcours != null) {
                                    consigneParcours.finParcours();
                                }
                                throw throwableToRethrow;
                            } catch (WDException caughtWdError) {
                                wdError = caughtWdError;
                                break innerBlock;
                            }
                        } catch (Throwable caughtError) {
                            error = caughtError;
                            break outerBlock;
                        }
                    }
                    try {
                        try {
                            // A price asked at sale requires a TTC price of 0. A total asked at
                            // sale requires a non-zero one.
                            if (mWD_bAr_VtePrix.getBoolean() & mWD_mAr_PvmTtc.opDiff(0)) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le prix de vente TTC doit être égal à 0 pour un article défini comme 'prix unitaire demandé lors de la vente'.\r\n"));
                            }
                            if (mWD_bAr_VteTotal.getBoolean() & mWD_mAr_PvmTtc.opEgal(0)) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le prix de vente TTC doit être différent de 0 pour un article défini comme 'total demandé lors de la vente'.\r\n"));
                            }
                            // A tare of 0 is not checked. Otherwise the tare is scaled by 1000 and
                            // must then be a multiple of 2 or 5: 0.012 gives 12 and passes, 0.015
                            // gives 15 and passes, 0.013 gives 13 and fails. The two modulo tests
                            // are joined by & before the &&.
                            if (mWD_mScaleTare.opDiff(0) && mWD_mScaleTare.opMult(1000).opMod(2).opDiff(0)
                                    & mWD_mScaleTare.opMult(1000).opMod(5).opDiff(0)) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("La tare pour la balance doit être un multiple de 2 ou 5 grammes (voir spécificités du modèle de balance)\r\n"));
                            }
                        } catch (WDException caughtWdError) {
                            wdError = caughtWdError;
                            break innerBlock;
                        }
                    } catch (Throwable caughtError) {
                        error = caughtError;
                        break outerBlock;
                    }
                    IWDParcours promoParcours = null;
                    try {
                        try {
                            try {
                                // Each promotion runs its own check. If it fails, its message is
                                // appended followed by a line break.
                                promoParcours = WDParcoursFactory.pourTout(mWD_tPromo, promoInstance, null, null, null, 0, 2);
                                while (promoParcours.testParcours()) {
                                    if (!promoParcours.getVariableParcours().checkType(GWDCclaPromo.class)
                                            .fWD_updateIntegrity().getBoolean()) {
                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(promoParcours.getVariableParcours()
                                                .checkType(GWDCclaPromo.class).fWD_get_sMessErr().opPlus("\r\n")));
                                    }
                                }
                            } finally {
                                if (promoParcours != null) {
                                    promoParcours.finParcours();
                                }
                            }
                        } catch (WDException caughtWdError) {
                            wdError = caughtWdError;
                            break innerBlock;
                        }
                    } catch (Throwable caughtError) {
                        error = caughtError;
                        break outerBlock;
                    }
                    IWDParcours barCodeParcours = null;
                    try {
                        try {
                            try {
                                // Same rule for each bar code.
                                barCodeParcours = WDParcoursFactory.pourTout(mWD_tBarCode, barCodeInstance, null, null, null, 0, 2);
                                while (barCodeParcours.testParcours()) {
                                    if (!barCodeParcours.getVariableParcours().checkType(GWDCclaBarCode.class)
                                            .fWD_updateIntegrity().getBoolean()) {
                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(barCodeParcours.getVariableParcours()
                                                .checkType(GWDCclaBarCode.class).fWD_get_sMessErr().opPlus("\r\n")));
                                    }
                                }
                            } finally {
                                if (barCodeParcours != null) {
                                    barCodeParcours.finParcours();
                                }
                            }
                        } catch (WDException caughtWdError) {
                            wdError = caughtWdError;
                            break innerBlock;
                        }
                    } catch (Throwable caughtError) {
                        error = caughtError;
                        break outerBlock;
                    }
                    IWDParcours priceQuantityParcours = null;
                    try {
                        try {
                            try {
                                // Same rule for each price-by-quantity row.
                                priceQuantityParcours = WDParcoursFactory.pourTout(mWD_tArtPriceQuantity, priceQuantityInstance,
                                        null, null, null, 0, 2);
                                while (priceQuantityParcours.testParcours()) {
                                    if (!priceQuantityParcours.getVariableParcours().checkType(GWDCclaArtPriceQuantity.class)
                                            .fWD_updateIntegrity().getBoolean()) {
                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(priceQuantityParcours.getVariableParcours()
                                                .checkType(GWDCclaArtPriceQuantity.class).fWD_get_sMessErr()
                                                .opPlus("\r\n")));
                                    }
                                }
                            } finally {
                                if (priceQuantityParcours != null) {
                                    priceQuantityParcours.finParcours();
                                }
                            }
                        } catch (WDException caughtWdError) {
                            wdError = caughtWdError;
                            break innerBlock;
                        }
                    } catch (Throwable caughtError) {
                        error = caughtError;
                        break outerBlock;
                    }
                    IWDParcours tariffParcours = null;
                    Throwable savedError;
                    tariffBlock: {
                        try {
                            try {
                                try {
                                    tariffParcours = WDParcoursFactory.pourTout(mWD_tTariffArticle, tariffInstance, null, null,
                                            null, 0, 2);
                                } catch (Throwable caughtError) {
                                    savedError = caughtError;
                                    break tariffBlock;
                                }
                            } catch (WDException caughtWdError) {
                                wdError = caughtWdError;
                                break innerBlock;
                            }
                        } catch (Throwable caughtError) {
                            error = caughtError;
                            break outerBlock;
                        }
                        // Each turn asks for the next tariff row. A failure while reading or
                        // checking a row is saved and rethrown only after the cursor is closed, so
                        // a WDException still ends in the False result below.
                        while (true) {
                            boolean hasNext;
                            try {
                                try {
                                    try {
                                        hasNext = tariffParcours.testParcours();
                                    } catch (Throwable caughtError) {
                                        savedError = caughtError;
                                        break;
                                    }
                                } catch (WDException caughtWdError) {
                                    wdError = caughtWdError;
                                    break innerBlock;
                                }
                            } catch (Throwable caughtError) {
                                error = caughtError;
                                break outerBlock;
                            }
                            // The method's result is decided inside this branch. Once the tariff
                            // rows run out, the cursor is closed, then the menu, comment-type and
                            // collection checks run and the method returns. The per-tariff checks
                            // are the block after this branch, so code added after the loop never
                            // runs.
                            if (!hasNext) {
                                try {
                                    try {
                                        if (tariffParcours != null) {
                                            tariffParcours.finParcours();
                                        }
                                    } catch (WDException caughtWdError) {
                                        wdError = caughtWdError;
                                        break innerBlock;
                                    }
                                } catch (Throwable caughtError) {
                                    error = caughtError;
                                    break outerBlock;
                                }
                                IWDParcours menuParcours = null;
                                try {
                                    try {
                                        try {
                                            menuParcours = WDParcoursFactory.pourTout(mWD_tArticleMenu, menuInstance, null,
                                                    null, null, 0, 2);
                                            while (menuParcours.testParcours()) {
                                                if (!menuParcours.getVariableParcours().checkType(GWDCclaArtMenu.class)
                                                        .fWD_updateIntegrity().getBoolean()) {
                                                    // Menu errors are gathered separately, each as "-
                                                    // code : message", and added under one header after
                                                    // the loop.
                                                    menuErrors.setValeur(menuErrors.opPlus(((WDObjet) new WDChaineU("- "))
                                                            .opPlus(menuParcours.getVariableParcours()
                                                            .checkType(GWDCclaArtMenu.class).mWD_sCodeArticleLie)
                                                            .opPlus(" : ")
                                                            .opPlus(menuParcours.getVariableParcours()
                                                            .checkType(GWDCclaArtMenu.class).fWD_get_MessageErreur())
                                                            .opPlus("\r\n")));
                                                }
                                                // Only the first arttva row found for the component
                                                // is read. If its percentage is not 100, the
                                                // component counts as multi-TVA.
                                                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("arttva"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        menuParcours.getVariableParcours().checkType(GWDCclaArtMenu.class).mWD_iIdArticleCompo)
                                                        .getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("arttva")
                                                        .getRubriqueSansCasseNiAccent("ttc_percent").opDiff(100)) {
                                                    menuErrors.setValeur(menuErrors.opPlus(((WDObjet) new WDChaineU("- "))
                                                            .opPlus(menuParcours.getVariableParcours()
                                                            .checkType(GWDCclaArtMenu.class).mWD_sCodeArticleLie)
                                                            .opPlus(" : ")
                                                            .opPlus("Impossible d'affecter un article multi-TVA dans un menu.")
                                                            .opPlus("\r\n")));
                                                }
                                                // A component whose article record has ar_type 2 is
                                                // rejected with the menu-in-menu message.
                                                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        menuParcours.getVariableParcours().checkType(GWDCclaArtMenu.class).mWD_iIdArticleCompo)
                                                        .getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("article")
                                                        .getRubriqueSansCasseNiAccent("ar_type").opEgal(2)) {
                                                    menuErrors.setValeur(menuErrors.opPlus(((WDObjet) new WDChaineU("- "))
                                                            .opPlus(menuParcours.getVariableParcours()
                                                            .checkType(GWDCclaArtMenu.class).mWD_sCodeArticleLie)
                                                            .opPlus(" : ")
                                                            .opPlus("Impossible d'affecter un article menu dans un menu.")
                                                            .opPlus("\r\n")));
                                                }
                                            }
                                        } finally {
                                            if (menuParcours != null) {
                                                menuParcours.finParcours();
                                            }
                                        }
                                        // The header is added only if at least one menu error was
                                        // gathered.
                                        if (menuErrors.opDiff("")) {
                                            mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Erreur dans la composition du menu : \r\n"))
                                                    .opPlus(menuErrors).opPlus("\r\n")));
                                        }
                                    } catch (WDException caughtWdError) {
                                        wdError = caughtWdError;
                                        break innerBlock;
                                    }
                                } catch (Throwable caughtError) {
                                    error = caughtError;
                                    break outerBlock;
                                }
                                IWDParcours commentTypeParcours = null;
                                WDBooleen result;
                                resultBlock: {
                                    WDBooleen successResult;
                                    try {
                                        try {
                                            try {
                                                commentTypeParcours = WDParcoursFactory.pourTout(mWD_tArtCommentType, commentTypeInstance,
                                                        null, null, null, 0, 2);
                                                while (commentTypeParcours.testParcours()) {
                                                    // Comment types are checked with fWD_integrity, not
                                                    // fWD_updateIntegrity.
                                                    if (!commentTypeParcours.getVariableParcours()
                                                            .checkType(GWDCclaArtCommentType.class).fWD_integrity()
                                                            .getBoolean()) {
                                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(commentTypeParcours.getVariableParcours()
                                                                .checkType(GWDCclaArtCommentType.class)
                                                                .fWD_get_sMessErr().opPlus("\r\n")));
                                                    }
                                                }
                                            } finally {
                                                if (commentTypeParcours != null) {
                                                    commentTypeParcours.finParcours();
                                                }
                                            }
                                            // This applies only to an article with an id that
                                            // belongs to a collection. Any use of it in tickets,
                                            // loyalty gifts or lines, inventory, supplier order
                                            // lines or the sale screen is then an error.
                                            if (mWD_iIdArticle.opDiff(0) & mWD_iIdCollection.opDiff(0)) {
                                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        mWD_iIdArticle);
                                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket"))
                                                        .getBoolean()) {
                                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Il existe au moins un ticket comprenant cet article.\r\n"));
                                                }
                                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        mWD_iIdArticle);
                                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"))
                                                        .getBoolean()) {
                                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est défini comme cadeau dans au moins une opération de fidélisation.\r\n"));
                                                }
                                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidellg"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        mWD_iIdArticle);
                                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidellg"))
                                                        .getBoolean()) {
                                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans au moins une opération de fidélisation.\r\n"));
                                                }
                                                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("inventarticle"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        mWD_iIdArticle).getBoolean()) {
                                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans l'inventaire.\r\n"));
                                                }
                                                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("supplorderline"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        mWD_iIdArticle).getBoolean()) {
                                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est en cours de commande.\r\n"));
                                                }
                                                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"),
                                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
                                                        mWD_iIdArticle).getBoolean()) {
                                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est présent sur l'écran de vente.\r\n"));
                                                }
                                            }
                                            // Any accumulated text makes the result False,
                                            // including messages that lack a trailing line break.
                                            if (!mWD_sMessErreur.opEgalSouple("")) {
                                                result = new WDBooleen(false);
                                                break resultBlock;
                                            }
                                            successResult = new WDBooleen(true);
                                        } catch (WDException caughtWdError) {
                                            wdError = caughtWdError;
                                            break innerBlock;
                                        }
                                    } catch (Throwable caughtError) {
                                        error = caughtError;
                                        break outerBlock;
                                    }
                                    finExecMethodeClasse();
                                    return successResult;
                                }
                                finExecMethodeClasse();
                                return result;
                            }
                            try {
                                // Each tariff's own errors are added under a "Prix du tarif
                                // <wording> :" heading.
                                if (!tariffParcours.getVariableParcours().checkType(GWDCclaTariffArticle.class)
                                        .fWD_updateIntegrity().getBoolean()) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Prix du tarif "))
                                            .opPlus(tariffParcours.getVariableParcours()
                                            .checkType(GWDCclaTariffArticle.class).mWD_sTariffWording).opPlus(" : ")
                                            .opPlus("\r\n")
                                            .opPlus(tariffParcours.getVariableParcours()
                                            .checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr()).opPlus("\r\n")));
                                }
                                // Same loss rule as for the article price, using the same
                                // minPrice.
                                if (!allowSaleAtLoss.getBoolean() && tariffParcours.getVariableParcours()
                                        .checkType(GWDCclaTariffArticle.class).mWD_mTariffPrice.opInf(minPrice)) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Vente à perte interdite pour le prix du tarif "))
                                            .opPlus(tariffParcours.getVariableParcours()
                                            .checkType(GWDCclaTariffArticle.class).mWD_sTariffWording)
                                            .opPlus(" (prix minimum : ")
                                            .opPlus(WDAPINum.numeriqueVersChaine(minPrice, ".2f")).opPlus(")")
                                            .opPlus("\r\n")));
                                }
                            } catch (Throwable caughtError) {
                                savedError = caughtError;
                                break;
                            }
                        }
                    }
                    // This is reached only through a saved failure in the tariff loop. The cursor
                    // is closed first, then the failure is rethrown. A WDException falls through
                    // to the failure result; anything else leaves through the rethrow at the end.
                    try {
                        try {
                            if (tariffParcours != null) {
                                tariffParcours.finParcours();
                            }
                            throw savedError;
                        } catch (WDException caughtWdError) {
                            wdError = caughtWdError;
                        }
                    } catch (Throwable caughtError) {
                        error = caughtError;
                        break outerBlock;
                    }
                }
                // Every WDException caught above lands here. The header and exceptionInfo are
                // placed before the messages gathered so far, and the method returns False.
                WDBooleen failureResult;
                try {
                    mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claArticle\r\n"))
                            .opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
                    failureResult = new WDBooleen(false);
                } catch (Throwable caughtError) {
                    error = caughtError;
                    break outerBlock;
                }
                finExecMethodeClasse();
                return failureResult;
            }
            // A failure that is not a WDException is rethrown, but only after
            // finExecMethodeClasse, so the frame opened at the start is still closed.
            finExecMethodeClasse();
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
