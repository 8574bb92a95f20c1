package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * Article record kept as WDObjet fields so the runtime can read and write each one by name through
 * getMembreByName. Each public member below also needs a branch there, or lookups for it fall
 * through to the superclass. The eight WDTableauAssociatif members hold the related rows (tPromo,
 * tTariffArticle, tArtCommentType, tArticleMenu, tArtTva, tSupplierArticle, tBarCode,
 * tArtPriceQuantity), each built with its own allocator.
 */
class GWDCclaArticle extends WDClasse {
  // Membre : iIdArticle
  public WDObjet mWD_iIdArticle = new WDEntier4();
  // Membre : sAr_Code
  public WDObjet mWD_sAr_Code = new WDChaineU();
  // Membre : bAr_Archive
  public WDObjet mWD_bAr_Archive = new WDBooleen();
  // Membre : sAr_Libelle
  public WDObjet mWD_sAr_Libelle = new WDChaineU();
  // Membre : sAr_Libelle2
  public WDObjet mWD_sAr_Libelle2 = new WDChaineU();
  // Membre : sAr_LibCaisse
  public WDObjet mWD_sAr_LibCaisse = new WDChaineU();
  // Membre : sAr_Gencod
  public WDObjet mWD_sAr_Gencod = new WDChaineU();
  // Membre : sAr_Consigne
  public WDObjet mWD_sAr_Consigne = new WDChaineU();
  // Membre : sAr_Comm
  public WDObjet mWD_sAr_Comm = new WDChaineU();
  // Membre : mAr_PaHt
  public WDObjet mWD_mAr_PaHt = new WDMonetaire();
  // Membre : mAr_PvmTtc
  public WDObjet mWD_mAr_PvmTtc = new WDMonetaire();
  // Membre : bAr_StockGere
  public WDObjet mWD_bAr_StockGere = new WDBooleen();
  // Membre : rAr_StockQte
  public WDObjet mWD_rAr_StockQte = new WDReel();
  // Membre : rAr_StockMin
  public WDObjet mWD_rAr_StockMin = new WDReel();
  // Membre : sAr_CodeFourn
  public WDObjet mWD_sAr_CodeFourn = new WDChaineU();
  // Membre : mAr_TotAchQte
  public WDObjet mWD_mAr_TotAchQte = new WDMonetaire();
  // Membre : mAr_TotAchMt
  public WDObjet mWD_mAr_TotAchMt = new WDMonetaire();
  // Membre : bAr_VteFam
  public WDObjet mWD_bAr_VteFam = new WDBooleen();
  // Membre : bAr_VtePrix
  public WDObjet mWD_bAr_VtePrix = new WDBooleen();
  // Membre : bAr_VteTotal
  public WDObjet mWD_bAr_VteTotal = new WDBooleen();
  // Membre : bTextFreeAuto
  public WDObjet mWD_bTextFreeAuto = new WDBooleen();
  // Membre : bPaymentRestaurant
  public WDObjet mWD_bPaymentRestaurant = new WDBooleen();
  // Membre : iIdFamille
  public WDObjet mWD_iIdFamille = new WDEntier4();
  // Membre : iIdCompte
  public WDObjet mWD_iIdCompte = new WDEntier4();
  // Membre : bPxEuro
  public WDObjet mWD_bPxEuro = new WDBooleen();
  // Membre : bPdsBalance
  public WDObjet mWD_bPdsBalance = new WDBooleen();
  // Membre : bCustomUnit
  public WDObjet mWD_bCustomUnit = new WDBooleen();
  // Membre : bVteEntree
  public WDObjet mWD_bVteEntree = new WDBooleen();
  // Membre : rAr_Contenance
  public WDObjet mWD_rAr_Contenance = new WDReel();
  // Membre : iTypeArticle
  public WDObjet mWD_iTypeArticle = new WDEntier4();
  // Membre : rSupplierOrderQty
  public WDObjet mWD_rSupplierOrderQty = new WDReel();
  // Membre : rCustomerOrderQty
  public WDObjet mWD_rCustomerOrderQty = new WDReel();
  // Membre : sSaleUnit
  public WDObjet mWD_sSaleUnit = new WDChaineU();
  // Membre : bPriceSupplierOk
  public WDObjet mWD_bPriceSupplierOk = new WDBooleen();
  // Membre : rPriceSupplierRate
  public WDObjet mWD_rPriceSupplierRate = new WDReel();
  // Membre : mPriceRetailOld
  public WDObjet mWD_mPriceRetailOld = new WDMonetaire();
  // Membre : bSellable
  public WDObjet mWD_bSellable = new WDBooleen();
  // Membre : iRunningOrder
  public WDObjet mWD_iRunningOrder = new WDEntier4();
  // Membre : dByDate
  public WDObjet mWD_dByDate = new WDDate();
  // Membre : sLotNumber
  public WDObjet mWD_sLotNumber = new WDChaineU();
  // Membre : sWeighingCode
  public WDObjet mWD_sWeighingCode = new WDChaineU();
  // Membre : sWeighingSection
  public WDObjet mWD_sWeighingSection = new WDChaineU();
  // Membre : bNewArticle
  public WDObjet mWD_bNewArticle = new WDBooleen();
  // Membre : mScaleTare
  public WDObjet mWD_mScaleTare = new WDMonetaire();
  // Membre : DisplayPicture
  public WDObjet mWD_DisplayPicture = WDVarNonAllouee.ref;
  // Membre : sSortCode
  public WDObjet mWD_sSortCode = new WDChaineU();
  // Membre : bFixedTax
  public WDObjet mWD_bFixedTax = new WDBooleen();
  // Membre : iSerialManagement
  public WDObjet mWD_iSerialManagement = new WDEntier4();
  // Membre : bWebsite
  public WDObjet mWD_bWebsite = new WDBooleen();
  // Membre : dhCreateDate
  public WDObjet mWD_dhCreateDate = new WDDateHeure();
  // Membre : dhUpdateDate
  public WDObjet mWD_dhUpdateDate = new WDDateHeure();
  // Membre : dhImportDate
  public WDObjet mWD_dhImportDate = new WDDateHeure();
  // Membre : iIdLoginCreate
  public WDObjet mWD_iIdLoginCreate = new WDEntier4();
  // Membre : iIdLoginUpdate
  public WDObjet mWD_iIdLoginUpdate = new WDEntier4();
  // Membre : iIdPlace
  public WDObjet mWD_iIdPlace = new WDEntier4();
  // Membre : iIdPlaceBis
  public WDObjet mWD_iIdPlaceBis = new WDEntier4();
  // Membre : iIdCollection
  public WDObjet mWD_iIdCollection = new WDEntier4();
  // Membre : iIdArticleDepend
  public WDObjet mWD_iIdArticleDepend = new WDEntier4();
  // Membre : iIdCollectSize
  public WDObjet mWD_iIdCollectSize = new WDEntier4();
  // Membre : iIdCollectColor
  public WDObjet mWD_iIdCollectColor = new WDEntier4();
  // Membre : iIdCollectLength
  public WDObjet mWD_iIdCollectLength = new WDEntier4();
  // Membre : tPromo
  public WDObjet mWD_tPromo = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    // Allocator for tPromo: creerInstance builds every
                                                    // new element, so getClasseWD has to name the same
                                                    // class. If the two disagree, the class reported for
                                                    // the array no longer matches the objects it holds.
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // A fresh GWDCclaPromo on each call, so no two
                                                      // entries share one element object.
                                                      return new GWDCclaPromo();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaPromo.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      // All eight allocators in this class return this
                                                      // same value; only the element class tells them
                                                      // apart.
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      // The same for all eight arrays; the element type is
                                                      // fixed to the class named in getClasseWD.
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : tTariffArticle
  public WDObjet mWD_tTariffArticle = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // Elements of tTariffArticle; keep this and
                                                      // getClasseWD below naming the same class.
                                                      return new GWDCclaTariffArticle();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaTariffArticle.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : tArtCommentType
  public WDObjet mWD_tArtCommentType = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // Elements of tArtCommentType; keep this and
                                                      // getClasseWD below naming the same class.
                                                      return new GWDCclaArtCommentType();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaArtCommentType.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : tArticleMenu
  public WDObjet mWD_tArticleMenu = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // The member is tArticleMenu but its element class
                                                      // is GWDCclaArtMenu, so a search by the member's
                                                      // name will not find the class.
                                                      return new GWDCclaArtMenu();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaArtMenu.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : tArtTva
  public WDObjet mWD_tArtTva = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // Elements of tArtTva; keep this and getClasseWD
                                                      // below naming the same class.
                                                      return new GWDCclaArtTVA();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaArtTVA.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : tSupplierArticle
  public WDObjet mWD_tSupplierArticle = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // The member is tSupplierArticle but its element
                                                      // class is GWDCclaSupplArticle; the two names
                                                      // differ.
                                                      return new GWDCclaSupplArticle();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaSupplArticle.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : tBarCode
  public WDObjet mWD_tBarCode = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // Elements of tBarCode; keep this and getClasseWD
                                                      // below naming the same class.
                                                      return new GWDCclaBarCode();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaBarCode.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : tArtPriceQuantity
  public WDObjet mWD_tArtPriceQuantity = new WDTableauAssociatif(0,
                                                  new WDEntier4(0),
                                                  16,
                                                  0,
                                                  new IWDAllocateur()
                                                  {
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      // Elements of tArtPriceQuantity; keep this and
                                                      // getClasseWD below naming the same class.
                                                      return new GWDCclaArtPriceQuantity();
                                                    }
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaArtPriceQuantity.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
                                                      return false;
                                                    }
                                                  }
                                                  );
  // Membre : iIdPlaceFamille
  public WDObjet mWD_iIdPlaceFamille = new WDEntier4();
  // Membre : iIdPlaceGroupe
  public WDObjet mWD_iIdPlaceGroupe = new WDEntier4();
  // Membre : sFamilleCode
  public WDObjet mWD_sFamilleCode = new WDChaineU();
  // Membre : bFamilleExcludingSales
  public WDObjet mWD_bFamilleExcludingSales = new WDBooleen();
  // Membre : bUpdateDetail
  public WDObjet mWD_bUpdateDetail = new WDBooleen();
  // Membre : bUpdateModeImport
  public WDObjet mWD_bUpdateModeImport = new WDBooleen();
  // Membre : bUpdateModeDepend
  public WDObjet mWD_bUpdateModeDepend = new WDBooleen();
  // Membre : bUpdateTpvKey
  public WDObjet mWD_bUpdateTpvKey = new WDBooleen();
  // Membre : sMessErreur
  private WDObjet mWD_sMessErreur = new WDChaineU( );

  // Allocates the display picture, then runs the object initialisation
  public GWDCclaArticle()
  {
    // The field starts as the unallocated placeholder WDVarNonAllouee.ref. Replacing it before
    // fWD_initObject means the initialisation already sees a real image instance. Afterwards a
    // lookup of "displaypicture" no longer returns the placeholder unless the public field is
    // reassigned.
    mWD_DisplayPicture = new WDInstance(new WDImage());
    // Opens the constructor phase. The matching finExecConstructeurClasse sits in the finally
    // block, so the phase is closed even when fWD_initObject throws. The exception still leaves
    // the constructor, and no object is returned in that case.
    initExecConstructeurClasse();
    try
    {
      // Java runs every field initialiser above before the constructor body. So all members, the
      // eight arrays and the display picture set just above already exist when this runs.
      fWD_initObject();
    }
    finally
    {
      // Must stay in finally: moved after the try, it would be skipped on an exception and leave
      // the begin call unmatched.
      finExecConstructeurClasse();
    }
  }

  /**
   * Returns the same singleton as getEnsemble below, so for this class the project and the element
   * set are one object.
   */
  @Override
  public WDProjet getProjet()
  {
    return GWDPNcRetailMobile.getInstance();
  }

  /**
   * Same GWDPNcRetailMobile.getInstance() call as getProjet; change both together if the class
   * moves to another project.
   */
  @Override
  public IWDEnsembleElement getEnsemble()
  {
    return GWDPNcRetailMobile.getInstance();
  }

/**
 * Maps a member name to its field. Every key is lower case and matching uses String.equals, so it
 * is case-sensitive. For example, "iidarticle" finds mWD_iIdArticle, while "iIdArticle" fails
 * every branch and goes on to super.getMembreByName. The private mWD_sMessErreur is also returned
 * here under "smesserreur", so by-name access reaches it despite its Java visibility. The names
 * are distinct, so branch order only affects speed: a name near the end passes every earlier
 * comparison first. A new member needs its lower-case name added as a branch.
 */
@Override
  protected WDObjet getMembreByName(String pNOM_MEMBRE)
  {
    // A null name throws NullPointerException on this first equals call rather than reaching the
    // superclass.
    if(pNOM_MEMBRE.equals("iidarticle"))
    return mWD_iIdArticle;
  else if(pNOM_MEMBRE.equals("sar_code"))
    return mWD_sAr_Code;
  else if(pNOM_MEMBRE.equals("bar_archive"))
    return mWD_bAr_Archive;
  else if(pNOM_MEMBRE.equals("sar_libelle"))
    return mWD_sAr_Libelle;
  else if(pNOM_MEMBRE.equals("sar_libelle2"))
    return mWD_sAr_Libelle2;
  else if(pNOM_MEMBRE.equals("sar_libcaisse"))
    return mWD_sAr_LibCaisse;
  else if(pNOM_MEMBRE.equals("sar_gencod"))
    return mWD_sAr_Gencod;
  else if(pNOM_MEMBRE.equals("sar_consigne"))
    return mWD_sAr_Consigne;
  else if(pNOM_MEMBRE.equals("sar_comm"))
    return mWD_sAr_Comm;
  else if(pNOM_MEMBRE.equals("mar_paht"))
    return mWD_mAr_PaHt;
  else if(pNOM_MEMBRE.equals("mar_pvmttc"))
    return mWD_mAr_PvmTtc;
  else if(pNOM_MEMBRE.equals("bar_stockgere"))
    return mWD_bAr_StockGere;
  else if(pNOM_MEMBRE.equals("rar_stockqte"))
    return mWD_rAr_StockQte;
  else if(pNOM_MEMBRE.equals("rar_stockmin"))
    return mWD_rAr_StockMin;
  else if(pNOM_MEMBRE.equals("sar_codefourn"))
    return mWD_sAr_CodeFourn;
  else if(pNOM_MEMBRE.equals("mar_totachqte"))
    return mWD_mAr_TotAchQte;
  else if(pNOM_MEMBRE.equals("mar_totachmt"))
    return mWD_mAr_TotAchMt;
  else if(pNOM_MEMBRE.equals("bar_vtefam"))
    return mWD_bAr_VteFam;
  else if(pNOM_MEMBRE.equals("bar_vteprix"))
    return mWD_bAr_VtePrix;
  else if(pNOM_MEMBRE.equals("bar_vtetotal"))
    return mWD_bAr_VteTotal;
  else if(pNOM_MEMBRE.equals("btextfreeauto"))
    return mWD_bTextFreeAuto;
  else if(pNOM_MEMBRE.equals("bpaymentrestaurant"))
    return mWD_bPaymentRestaurant;
  else if(pNOM_MEMBRE.equals("iidfamille"))
    return mWD_iIdFamille;
  else if(pNOM_MEMBRE.equals("iidcompte"))
    return mWD_iIdCompte;
  else if(pNOM_MEMBRE.equals("bpxeuro"))
    return mWD_bPxEuro;
  else if(pNOM_MEMBRE.equals("bpdsbalance"))
    return mWD_bPdsBalance;
  else if(pNOM_MEMBRE.equals("bcustomunit"))
    return mWD_bCustomUnit;
  else if(pNOM_MEMBRE.equals("bvteentree"))
    return mWD_bVteEntree;
  else if(pNOM_MEMBRE.equals("rar_contenance"))
    return mWD_rAr_Contenance;
  else if(pNOM_MEMBRE.equals("itypearticle"))
    return mWD_iTypeArticle;
  else if(pNOM_MEMBRE.equals("rsupplierorderqty"))
    return mWD_rSupplierOrderQty;
  else if(pNOM_MEMBRE.equals("rcustomerorderqty"))
    return mWD_rCustomerOrderQty;
  else if(pNOM_MEMBRE.equals("ssaleunit"))
    return mWD_sSaleUnit;
  else if(pNOM_MEMBRE.equals("bpricesupplierok"))
    return mWD_bPriceSupplierOk;
  else if(pNOM_MEMBRE.equals("rpricesupplierrate"))
    return mWD_rPriceSupplierRate;
  else if(pNOM_MEMBRE.equals("mpriceretailold"))
    return mWD_mPriceRetailOld;
  else if(pNOM_MEMBRE.equals("bsellable"))
    return mWD_bSellable;
  else if(pNOM_MEMBRE.equals("irunningorder"))
    return mWD_iRunningOrder;
  else if(pNOM_MEMBRE.equals("dbydate"))
    return mWD_dByDate;
  else if(pNOM_MEMBRE.equals("slotnumber"))
    return mWD_sLotNumber;
  else if(pNOM_MEMBRE.equals("sweighingcode"))
    return mWD_sWeighingCode;
  else if(pNOM_MEMBRE.equals("sweighingsection"))
    return mWD_sWeighingSection;
  else if(pNOM_MEMBRE.equals("bnewarticle"))
    return mWD_bNewArticle;
  else if(pNOM_MEMBRE.equals("mscaletare"))
    return mWD_mScaleTare;
  else if(pNOM_MEMBRE.equals("displaypicture"))
    return mWD_DisplayPicture;
  else if(pNOM_MEMBRE.equals("ssortcode"))
    return mWD_sSortCode;
  else if(pNOM_MEMBRE.equals("bfixedtax"))
    return mWD_bFixedTax;
  else if(pNOM_MEMBRE.equals("iserialmanagement"))
    return mWD_iSerialManagement;
  else if(pNOM_MEMBRE.equals("bwebsite"))
    return mWD_bWebsite;
  else if(pNOM_MEMBRE.equals("dhcreatedate"))
    return mWD_dhCreateDate;
  else if(pNOM_MEMBRE.equals("dhupdatedate"))
    return mWD_dhUpdateDate;
  else if(pNOM_MEMBRE.equals("dhimportdate"))
    return mWD_dhImportDate;
  else if(pNOM_MEMBRE.equals("iidlogincreate"))
    return mWD_iIdLoginCreate;
  else if(pNOM_MEMBRE.equals("iidloginupdate"))
    return mWD_iIdLoginUpdate;
  else if(pNOM_MEMBRE.equals("iidplace"))
    return mWD_iIdPlace;
  else if(pNOM_MEMBRE.equals("iidplacebis"))
    return mWD_iIdPlaceBis;
  else if(pNOM_MEMBRE.equals("iidcollection"))
    return mWD_iIdCollection;
  else if(pNOM_MEMBRE.equals("iidarticledepend"))
    return mWD_iIdArticleDepend;
  else if(pNOM_MEMBRE.equals("iidcollectsize"))
    return mWD_iIdCollectSize;
  else if(pNOM_MEMBRE.equals("iidcollectcolor"))
    return mWD_iIdCollectColor;
  else if(pNOM_MEMBRE.equals("iidcollectlength"))
    return mWD_iIdCollectLength;
  else if(pNOM_MEMBRE.equals("tpromo"))
    return mWD_tPromo;
  else if(pNOM_MEMBRE.equals("ttariffarticle"))
    return mWD_tTariffArticle;
  else if(pNOM_MEMBRE.equals("tartcommenttype"))
    return mWD_tArtCommentType;
  else if(pNOM_MEMBRE.equals("tarticlemenu"))
    return mWD_tArticleMenu;
  else if(pNOM_MEMBRE.equals("tarttva"))
    return mWD_tArtTva;
  else if(pNOM_MEMBRE.equals("tsupplierarticle"))
    return mWD_tSupplierArticle;
  else if(pNOM_MEMBRE.equals("tbarcode"))
    return mWD_tBarCode;
  else if(pNOM_MEMBRE.equals("tartpricequantity"))
    return mWD_tArtPriceQuantity;
  else if(pNOM_MEMBRE.equals("iidplacefamille"))
    return mWD_iIdPlaceFamille;
  else if(pNOM_MEMBRE.equals("iidplacegroupe"))
    return mWD_iIdPlaceGroupe;
  else if(pNOM_MEMBRE.equals("sfamillecode"))
    return mWD_sFamilleCode;
  else if(pNOM_MEMBRE.equals("bfamilleexcludingsales"))
    return mWD_bFamilleExcludingSales;
  else if(pNOM_MEMBRE.equals("bupdatedetail"))
    return mWD_bUpdateDetail;
  else if(pNOM_MEMBRE.equals("bupdatemodeimport"))
    return mWD_bUpdateModeImport;
  else if(pNOM_MEMBRE.equals("bupdatemodedepend"))
    return mWD_bUpdateModeDepend;
  else if(pNOM_MEMBRE.equals("bupdatetpvkey"))
    return mWD_bUpdateTpvKey;
  else if(pNOM_MEMBRE.equals("smesserreur"))
    return mWD_sMessErreur;
  else return super.getMembreByName(pNOM_MEMBRE);
  }

}
