package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Article held in memory as one member per column of the "article" data file, plus child
 * collections that fWD_updateFile writes under the article's identifier. On update every column is
 * rewritten from these members, so a member that was never loaded replaces the stored value.
 */
class GWDCclaArticle extends WDClasse {
    // Champs d'index
    public WDObjet mWD_iIdArticle = new WDEntier4();

    // Membres (variables) de l'objet
    public WDObjet mWD_sAr_Code = new WDChaineU();
    public WDObjet mWD_bAr_Archive = new WDBooleen();
    public WDObjet mWD_sAr_Libelle = new WDChaineU();
    public WDObjet mWD_sAr_Libelle2 = new WDChaineU();
    public WDObjet mWD_sAr_LibCaisse = new WDChaineU();
    public WDObjet mWD_sAr_Gencod = new WDChaineU();
    public WDObjet mWD_sAr_Consigne = new WDChaineU();
    public WDObjet mWD_sAr_Comm = new WDChaineU();
    public WDObjet mWD_mAr_PaHt = new WDMonetaire();
    public WDObjet mWD_mAr_PvmTtc = new WDMonetaire();
    public WDObjet mWD_bAr_StockGere = new WDBooleen();
    public WDObjet mWD_rAr_StockQte = new WDReel();
    public WDObjet mWD_rAr_StockMin = new WDReel();
    public WDObjet mWD_sAr_CodeFourn = new WDChaineU();
    public WDObjet mWD_mAr_TotAchQte = new WDMonetaire();
    public WDObjet mWD_mAr_TotAchMt = new WDMonetaire();
    public WDObjet mWD_bAr_VteFam = new WDBooleen();
    public WDObjet mWD_bAr_VtePrix = new WDBooleen();
    public WDObjet mWD_bAr_VteTotal = new WDBooleen();
    public WDObjet mWD_bTextFreeAuto = new WDBooleen();
    public WDObjet mWD_bPaymentRestaurant = new WDBooleen();
    public WDObjet mWD_iIdFamille = new WDEntier4();
    public WDObjet mWD_iIdCompte = new WDEntier4();
    public WDObjet mWD_bPxEuro = new WDBooleen();
    public WDObjet mWD_bPdsBalance = new WDBooleen();
    public WDObjet mWD_bCustomUnit = new WDBooleen();
    public WDObjet mWD_bVteEntree = new WDBooleen();
    public WDObjet mWD_rAr_Contenance = new WDReel();
    public WDObjet mWD_iTypeArticle = new WDEntier4();
    public WDObjet mWD_rSupplierOrderQty = new WDReel();
    public WDObjet mWD_rCustomerOrderQty = new WDReel();
    public WDObjet mWD_sSaleUnit = new WDChaineU();
    public WDObjet mWD_bPriceSupplierOk = new WDBooleen();
    public WDObjet mWD_rPriceSupplierRate = new WDReel();
    public WDObjet mWD_mPriceRetailOld = new WDMonetaire();
    public WDObjet mWD_bSellable = new WDBooleen();
    public WDObjet mWD_iRunningOrder = new WDEntier4();
    public WDObjet mWD_dByDate = new WDDate();
    public WDObjet mWD_sLotNumber = new WDChaineU();
    public WDObjet mWD_sWeighingCode = new WDChaineU();
    public WDObjet mWD_sWeighingSection = new WDChaineU();
    public WDObjet mWD_bNewArticle = new WDBooleen();
    public WDObjet mWD_mScaleTare = new WDMonetaire();
    /**
     * This stays unallocated until a picture is assigned. The save tests it with PROP_VALIDE to
     * choose between attaching and clearing the picture.
     */
    public WDObjet mWD_DisplayPicture = WDVarNonAllouee.ref;
    public WDObjet mWD_sSortCode = new WDChaineU();
    public WDObjet mWD_bFixedTax = new WDBooleen();
    public WDObjet mWD_iSerialManagement = new WDEntier4();
    public WDObjet mWD_bWebsite = new WDBooleen();
    public WDObjet mWD_dhCreateDate = new WDDateHeure();
    public WDObjet mWD_dhUpdateDate = new WDDateHeure();
    public WDObjet mWD_dhImportDate = new WDDateHeure();
    public WDObjet mWD_iIdLoginCreate = new WDEntier4();
    public WDObjet mWD_iIdLoginUpdate = new WDEntier4();
    public WDObjet mWD_iIdPlace = new WDEntier4();
    public WDObjet mWD_iIdPlaceBis = new WDEntier4();
    public WDObjet mWD_iIdCollection = new WDEntier4();
    public WDObjet mWD_iIdArticleDepend = new WDEntier4();
    public WDObjet mWD_iIdCollectSize = new WDEntier4();
    public WDObjet mWD_iIdCollectColor = new WDEntier4();
    public WDObjet mWD_iIdCollectLength = new WDEntier4();
    /**
     * These flags steer fWD_updateFile: linked-record deletion, child writing, the early stop in
     * import mode, and forced relabelling of cash keys.
     */
    public WDObjet mWD_bUpdateDetail = new WDBooleen();
    public WDObjet mWD_bUpdateModeImport = new WDBooleen();
    public WDObjet mWD_bUpdateModeDepend = new WDBooleen();
    public WDObjet mWD_bUpdateTpvKey = new WDBooleen();
    /**
     * Set on every failure path of fWD_updateFile. Only the picture paths append to the previous
     * content instead of replacing it.
     */
    private WDObjet mWD_sMessErreur = new WDChaineU();

    // Enregistre l'article et ses classes membres dans le fichier
    public WDObjet fWD_updateFile() {
        // Returns true once the article and, when required, its child records are written. On
        // false, mWD_sMessErreur holds the reason. Nothing written before a failure is undone, so
        // a false result can leave the article saved with only part of its children.
        try {
            // This must run before any other step, and it is balanced by finExecMethodeClasse in
            // the finally block.
            initExecMethodeClasse("UpdateFile");
            try {
                WDObjet __wd_sMessErr = WDVarNonAllouee.ref;
                WDObjet __wd_hSource = WDVarNonAllouee.ref;
                WDObjet __wd_hDest = WDVarNonAllouee.ref;
                WDObjet __wd_oLocal = WDVarNonAllouee.ref;
                WDObjet __wd_oFile = WDVarNonAllouee.ref;
                WDObjet __wd_sOldCode = WDVarNonAllouee.ref;
                WDObjet __wd_oChamp = WDVarNonAllouee.ref;
                WDObjet __wd_sOld = WDVarNonAllouee.ref;
                try {
                    // One loop-variable instance per child collection, reused across all
                    // iterations of that collection.
                    final WDInstance __wd_AVartTVA = new WDInstance(new GWDCclaArtTVA());
                    final WDInstance __wd_APromo = new WDInstance(new GWDCclaPromo());
                    final WDInstance __wd_ABarCode = new WDInstance(new GWDCclaBarCode());
                    final WDInstance __wd_AArtPriceQuantity = new WDInstance(new GWDCclaArtPriceQuantity());
                    final WDInstance __wd_ATariffArticle = new WDInstance(new GWDCclaTariffArticle());
                    final WDInstance __wd_AArtCommentType = new WDInstance(new GWDCclaArtCommentType());
                    final WDInstance __wd_AArtMenu = new WDInstance(new GWDCclaArtMenu());
                    final WDInstance __wd_AArtSupplied = new WDInstance(new GWDCclaSupplArticle());
                    // An identifier of 0 marks an article not yet in the file. The same test
                    // decides between add and modify further down, so the member must not change
                    // in between. New articles also force mWD_bUpdateDetail, so their child
                    // collections are always written.
                    if (mWD_iIdArticle.opEgal(0)) {
                        // L'article est nouveau
                        mWD_bUpdateDetail.setValeur(true);
                        // Initialise le buffer de l'enregistrement
                        if (!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                            // Raz impossible
                            // Sortie directe avec erreur
                            mWD_sMessErreur.setValeur(new WDChaineU("Création impossible de l'article ").opPlus(mWD_sAr_Code).opPlus(" pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                            // No record has been added at this point, so nothing needs undoing.
                            return new WDBooleen(false);
                        }
                        // Prépare l'ajout
                        mWD_dhCreateDate.setValeur(WDAPIDate.dateHeureSys());
                        // Creation login is taken from the currently selected login. checkType
                        // fails if that global does not hold a GWDCclaLogin.
                        mWD_iIdLoginCreate.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.<GWDCclaLogin> checkType(GWDCclaLogin.class).mWD_iIdLogin);
                    } else {
                        // This loads the stored record into the file buffer. The following steps
                        // depend on that buffer: the label comparison and the final hModifie on
                        // the current record.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
                        // No record with this identifier means another station deleted it. The
                        // save is refused rather than recreating it.
                        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                            mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));
                            return new WDBooleen(false);
                        }
                        // Prépare la modification
                        mWD_dhUpdateDate.setValeur(WDAPIDate.dateHeureSys());
                        // Update stamps are set before the record is written, so they are stored
                        // even when only the article row changes.
                        mWD_iIdLoginUpdate.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.<GWDCclaLogin> checkType(GWDCclaLogin.class).mWD_iIdLogin);
                        if (mWD_bUpdateDetail.getBoolean() || mWD_bUpdateModeImport.getBoolean() || mWD_bUpdateModeDepend.getBoolean()) {
                            // Linked records are removed here so the child loops can write the
                            // in-memory collections afresh. The false argument is passed through
                            // unchanged.
                            if (!fWD_deleteObjectLinked(new WDBooleen(false)).getBoolean()) {
                                // mWD_sMessErreur is not set on this path.
                                return new WDBooleen(false);
                            }
                        }
                        // Si le libellé caisse a changé, modifie les touches TPV de l'article
                        if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libcaisse")).opDiff(WDAPIChaine.sansEspace(mWD_sAr_LibCaisse))) {
                            // The article buffer still holds the stored record here, because the
                            // members are copied into it only further down. That is why the stored
                            // cash label can be compared with mWD_sAr_LibCaisse, trimmed on both
                            // sides. Moving the member copy above this block would make the two
                            // always equal, and the keys would never be updated.
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
                            while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")).getBoolean()) {
                                // A key is relabelled when its wording still matches the old cash
                                // label, so a key given its own label is left alone.
                                // mWD_bUpdateTpvKey forces every key of the article to be
                                // relabelled. The non-short-circuit | evaluates both sides every
                                // time.
                                if (WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libcaisse").opEgalSouple(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("wording")) | mWD_bUpdateTpvKey.getBoolean()) {
                                    WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("wording").setValeur(mWD_sAr_LibCaisse);
                                    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"));
                                    // Only hModifie's error flag is checked. One failing key
                                    // aborts the whole save before the article itself is written.
                                    if (WDObjet.ErreurDetectee.getBoolean()) {
                                        mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible de la touche de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                                        return new WDBooleen(false);
                                    }
                                }
                                // This advances on the idarticle key, so the loop stops when
                                // hTrouve reports no further record for this article.
                                WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"));
                            }
                        }
                    }
                    // Enregistre les membres (côté fichier)
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle);
                    // Every column is assigned, including creation date and creating login. On
                    // update these therefore keep their stored values only if the members were
                    // filled from the record beforehand.
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code").setValeur(mWD_sAr_Code);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_archive").setValeur(mWD_bAr_Archive);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libelle").setValeur(mWD_sAr_Libelle);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libelle2").setValeur(mWD_sAr_Libelle2);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libcaisse").setValeur(mWD_sAr_LibCaisse);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_gencod").setValeur(mWD_sAr_Gencod);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_consigne").setValeur(mWD_sAr_Consigne);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_comm").setValeur(mWD_sAr_Comm);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_paht").setValeur(mWD_mAr_PaHt);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_pvmttc").setValeur(mWD_mAr_PvmTtc);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockgere").setValeur(mWD_bAr_StockGere);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockqte").setValeur(mWD_rAr_StockQte);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_stockmin").setValeur(mWD_rAr_StockMin);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_codefourn").setValeur(mWD_sAr_CodeFourn);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_totachqte").setValeur(mWD_mAr_TotAchQte);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_totachmt").setValeur(mWD_mAr_TotAchMt);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_vtefam").setValeur(mWD_bAr_VteFam);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_vteprix").setValeur(mWD_bAr_VtePrix);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_vtetotal").setValeur(mWD_bAr_VteTotal);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("textfreeauto").setValeur(mWD_bTextFreeAuto);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("paymentrestaurant").setValeur(mWD_bPaymentRestaurant);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idfamille").setValeur(mWD_iIdFamille);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idcompte").setValeur(mWD_iIdCompte);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_pdsvariableuro").setValeur(mWD_bPxEuro);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_vtepoids").setValeur(mWD_bPdsBalance);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("customunit").setValeur(mWD_bCustomUnit);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_vtentree").setValeur(mWD_bVteEntree);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_contenance").setValeur(mWD_rAr_Contenance);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_type").setValeur(mWD_iTypeArticle);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("supplierorderquantity").setValeur(mWD_rSupplierOrderQty);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("customerorderquantity").setValeur(mWD_rCustomerOrderQty);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("saleunit").setValeur(mWD_sSaleUnit);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("pricesupplierok").setValeur(mWD_bPriceSupplierOk);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("pricesupplierrate").setValeur(mWD_rPriceSupplierRate);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("priceretailold").setValeur(mWD_mPriceRetailOld);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("sellable").setValeur(mWD_bSellable);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("runningorder").setValeur(mWD_iRunningOrder);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("bydate").setValeur(mWD_dByDate);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("lotnumber").setValeur(mWD_sLotNumber);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("weighingcode").setValeur(mWD_sWeighingCode);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("weighingsection").setValeur(mWD_sWeighingSection);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("newarticle").setValeur(mWD_bNewArticle);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("scaletare").setValeur(mWD_mScaleTare);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("sortcode").setValeur(mWD_sSortCode);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("fixedtax").setValeur(mWD_bFixedTax);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("serialmanagement").setValeur(mWD_iSerialManagement);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("website").setValeur(mWD_bWebsite);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("createdate").setValeur(mWD_dhCreateDate);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("updatedate").setValeur(mWD_dhUpdateDate);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("importdate").setValeur(mWD_dhImportDate);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idlogincreate").setValeur(mWD_iIdLoginCreate);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idloginupdate").setValeur(mWD_iIdLoginUpdate);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idplace").setValeur(mWD_iIdPlace);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idplacebis").setValeur(mWD_iIdPlaceBis);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idcollection").setValeur(mWD_iIdCollection);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticledepend").setValeur(mWD_iIdArticleDepend);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idcollectsize").setValeur(mWD_iIdCollectSize);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idcollectcolor").setValeur(mWD_iIdCollectColor);
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idcollectlength").setValeur(mWD_iIdCollectLength);
                    // Enregistre l'image en mode NCRetail
                    if (WDAPIVM.projetInfo(2).opEgalSouple("NCRETAIL")) {
                        // Vérifie si une image a été sélectionnée
                        if (mWD_DisplayPicture.getProp(EWDPropriete.PROP_VALIDE).getBoolean()) {
                            // S'assure du répertoire d'image
                            if (WDAPIFichier.fRepertoireExiste(
                                    WDAPIChaine.completeRep(GWDPNcRetailMobile.getInstance().vWD_goNcRetail.<GWDCclaApplicationParam> checkType(GWDCclaApplicationParam.class).mWD_sRepTmp.getString())
                                            .opPlus("Images\\").getString()).getBoolean()) {
                                // Enregistre l'image en .png
                                WDAPIDessin.dSauveImagePNG(mWD_DisplayPicture, WDAPIChaine.completeRep(
                                        GWDPNcRetailMobile.getInstance().vWD_goNcRetail.<GWDCclaApplicationParam> checkType(GWDCclaApplicationParam.class).mWD_sRepTmp.getString())
                                        .opPlus("Images\\Enreg.PNG").getString());
                                // Rattache l'image à l'enregistrement article
                                if (!WDAPIHF.hAttacheMemo(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("displaypicture"),
                                        WDAPIChaine.completeRep(GWDPNcRetailMobile.getInstance().vWD_goNcRetail.<GWDCclaApplicationParam> checkType(GWDCclaApplicationParam.class).mWD_sRepTmp.getString())
                                                .opPlus("Images\\Enreg.PNG").getString(),
                                        20).getBoolean()) {
                                    // This appends to the existing message rather than replacing
                                    // it, unlike the other failure paths. If the Images folder is
                                    // missing under the temporary directory, no attach is
                                    // attempted, and the picture column keeps whatever the buffer
                                    // already holds.
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Enregistrement impossible de l'image de l'article : ").opPlus(mWD_sAr_Code).opPlus("\r\n")
                                            .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                                    // Leaving here skips hAjoute and hModifie, so a failed picture
                                    // attach also means the article row is not saved.
                                    return new WDBooleen(false);
                                }
                            }
                        } else {
                            // Supprime l'image
                            if (!(WDAPIHF.hAttacheMemo(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("displaypicture"), "", 20).getBoolean())) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Suppression impossible de l'image de l'article : ").opPlus(mWD_sAr_Code).opPlus("\r\n")
                                        .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                                // As with the attach above, this failure returns before the
                                // article row is written.
                                return new WDBooleen(false);
                            }
                        }
                    }
                    // Ajoute/Modifie l'enregistrement en table
                    if (mWD_iIdArticle.opEgal(0)) {
                        // Ajout
                        WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("article"));
                        // Only lock, duplicate and integrity errors are tested. Any other failure
                        // of hAjoute passes this check and continues with the buffer's identifier.
                        // The non-short-circuit | evaluates all three each time.
                        if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
                            mWD_sMessErreur.setValeur(new WDChaineU("Ajout impossible de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                            return new WDBooleen(false);
                        }
                        // After hAjoute the buffer holds the identifier the file assigned. It is
                        // copied back so that a later save takes the update branch and the child
                        // loops below stamp the real id, not 0, on each child.
                        mWD_iIdArticle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle"));
                    } else {
                        // Modification
                        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("article"));
                        // The same three error checks as for the add.
                        if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
                            mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                            return new WDBooleen(false);
                        }
                    }
                    // Children are written only in detail or import mode. In every other case,
                    // save the article row alone and leave existing linked records untouched.
                    if ((mWD_bUpdateDetail.getBoolean()) || (mWD_bUpdateModeImport.getBoolean())) {
                        // Enregistre les classes membres -------------------------------------------
                        {
                            // Iterates the collection with __wd_AVartTVA as the loop variable.
                            // Each child receives the parent identifier before its own save, which
                            // matters for a new article whose id was only just assigned.
                            IWDParcours __wd_parcours1 = WDParcoursFactory.pourTout(mWD_tArtTva, __wd_AVartTVA, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours1.testParcours()) {
                                    __wd_parcours1.getVariableParcours().<GWDCclaArtTVA> checkType(GWDCclaArtTVA.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours1.getVariableParcours().<GWDCclaArtTVA> checkType(GWDCclaArtTVA.class).fWD_updateFile().getBoolean()) {
                                        // Each child class exposes its message through its own
                                        // getter name: fWD_get_MessageErreur here,
                                        // fWD_get_sMessErr for others. Keep the pairing when
                                        // adding a collection.
                                        mWD_sMessErreur.setValeur(__wd_parcours1.getVariableParcours().<GWDCclaArtTVA> checkType(GWDCclaArtTVA.class).fWD_get_MessageErreur());
                                        // The first failing child stops all remaining children and
                                        // collections. The ones already saved stay saved.
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                // Runs on the early return as well, so the iteration is always
                                // closed.
                                if (__wd_parcours1 != null)
                                    __wd_parcours1.finParcours();
                            }
                        }
                        {
                            IWDParcours __wd_parcours2 = WDParcoursFactory.pourTout(mWD_tPromo, __wd_APromo, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours2.testParcours()) {
                                    __wd_parcours2.getVariableParcours().<GWDCclaPromo> checkType(GWDCclaPromo.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours2.getVariableParcours().<GWDCclaPromo> checkType(GWDCclaPromo.class).fWD_updateFile().getBoolean()) {
                                        mWD_sMessErreur.setValeur(__wd_parcours2.getVariableParcours().<GWDCclaPromo> checkType(GWDCclaPromo.class).fWD_get_sMessErr());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                if (__wd_parcours2 != null)
                                    __wd_parcours2.finParcours();
                            }
                        }
                        {
                            IWDParcours __wd_parcours3 = WDParcoursFactory.pourTout(mWD_tBarCode, __wd_ABarCode, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours3.testParcours()) {
                                    __wd_parcours3.getVariableParcours().<GWDCclaBarCode> checkType(GWDCclaBarCode.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours3.getVariableParcours().<GWDCclaBarCode> checkType(GWDCclaBarCode.class).fWD_updateFile().getBoolean()) {
                                        mWD_sMessErreur.setValeur(__wd_parcours3.getVariableParcours().<GWDCclaBarCode> checkType(GWDCclaBarCode.class).fWD_get_sMessErr());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                if (__wd_parcours3 != null)
                                    __wd_parcours3.finParcours();
                            }
                        }
                        // Module import, arrêt
                        if (mWD_bUpdateModeImport.getBoolean()) {
                            // In import mode only VAT, promotion and barcode children are written.
                            // Price quantities, tariffs, comment types, menus and suppliers are
                            // left as they are.
                            return new WDBooleen(true);
                        }
                        {
                            IWDParcours __wd_parcours4 = WDParcoursFactory.pourTout(mWD_tArtPriceQuantity, __wd_AArtPriceQuantity, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours4.testParcours()) {
                                    __wd_parcours4.getVariableParcours().<GWDCclaArtPriceQuantity> checkType(GWDCclaArtPriceQuantity.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours4.getVariableParcours().<GWDCclaArtPriceQuantity> checkType(GWDCclaArtPriceQuantity.class).fWD_updateFile().getBoolean()) {
                                        mWD_sMessErreur.setValeur(__wd_parcours4.getVariableParcours().<GWDCclaArtPriceQuantity> checkType(GWDCclaArtPriceQuantity.class).fWD_get_sMessErr());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                if (__wd_parcours4 != null)
                                    __wd_parcours4.finParcours();
                            }
                        }
                        {
                            IWDParcours __wd_parcours5 = WDParcoursFactory.pourTout(mWD_tTariffArticle, __wd_ATariffArticle, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours5.testParcours()) {
                                    __wd_parcours5.getVariableParcours().<GWDCclaTariffArticle> checkType(GWDCclaTariffArticle.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours5.getVariableParcours().<GWDCclaTariffArticle> checkType(GWDCclaTariffArticle.class).fWD_updateFile().getBoolean()) {
                                        mWD_sMessErreur.setValeur(__wd_parcours5.getVariableParcours().<GWDCclaTariffArticle> checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                if (__wd_parcours5 != null)
                                    __wd_parcours5.finParcours();
                            }
                        }
                        {
                            IWDParcours __wd_parcours6 = WDParcoursFactory.pourTout(mWD_tArtCommentType, __wd_AArtCommentType, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours6.testParcours()) {
                                    __wd_parcours6.getVariableParcours().<GWDCclaArtCommentType> checkType(GWDCclaArtCommentType.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours6.getVariableParcours().<GWDCclaArtCommentType> checkType(GWDCclaArtCommentType.class).fWD_updateFile().getBoolean()) {
                                        mWD_sMessErreur.setValeur(__wd_parcours6.getVariableParcours().<GWDCclaArtCommentType> checkType(GWDCclaArtCommentType.class).fWD_get_sMessErr());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                if (__wd_parcours6 != null)
                                    __wd_parcours6.finParcours();
                            }
                        }
                        {
                            IWDParcours __wd_parcours7 = WDParcoursFactory.pourTout(mWD_tArticleMenu, __wd_AArtMenu, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours7.testParcours()) {
                                    // Menu children carry the parent in mWD_iIdArticleMenu, not
                                    // mWD_iIdArticle.
                                    __wd_parcours7.getVariableParcours().<GWDCclaArtMenu> checkType(GWDCclaArtMenu.class).mWD_iIdArticleMenu.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours7.getVariableParcours().<GWDCclaArtMenu> checkType(GWDCclaArtMenu.class).fWD_updateFile().getBoolean()) {
                                        mWD_sMessErreur.setValeur(__wd_parcours7.getVariableParcours().<GWDCclaArtMenu> checkType(GWDCclaArtMenu.class).fWD_get_MessageErreur());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                if (__wd_parcours7 != null)
                                    __wd_parcours7.finParcours();
                            }
                        }
                        {
                            IWDParcours __wd_parcours8 = WDParcoursFactory.pourTout(mWD_tSupplierArticle, __wd_AArtSupplied, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours8.testParcours()) {
                                    __wd_parcours8.getVariableParcours().<GWDCclaSupplArticle> checkType(GWDCclaSupplArticle.class).mWD_iIdArticle
                                            .setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours8.getVariableParcours().<GWDCclaSupplArticle> checkType(GWDCclaSupplArticle.class).fWD_updateFile()
                                            .getBoolean()) {
                                        mWD_sMessErreur.setValeur(__wd_parcours8.getVariableParcours().<GWDCclaSupplArticle> checkType(GWDCclaSupplArticle.class).fWD_get_MessageErreur());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                if (__wd_parcours8 != null)
                                    __wd_parcours8.finParcours();
                            }
                        }
                    }
                    // Also reached when no child collection had to be written.
                    return new WDBooleen(true);
                } catch (final WDException __wd_e) {
                    // Runtime errors raised inside the save are turned into a false result with
                    // the exception text. Other throwables reach the outer catch and propagate.
                    mWD_sMessErreur.setValeur(new WDChaineU("Erreur sur la méthode UpdateFile de la classe claArticle\r\n").opPlus(WDAPIVM.exceptionInfo()));
                    return new WDBooleen(false);
                }
            } finally {
                // This pairs with initExecMethodeClasse above and runs on every return path,
                // including the early ones.
                finExecMethodeClasse();
            }
        } catch (Throwable thrown) {
            // Anything not handled as a WDException is rethrown to the caller.
            throw rethrow$(thrown);
        }
    }

}
