/*
 * Holds one article record and its linked child records, and moves them between these members and
 * the article file and the files linked to it. Find and Find_FromRq reset the object and then fill
 * the scalar members from a query row through UpdateObject, and UpdateObjectLinked fills the eight
 * keyed arrays of children. UpdateFile writes the record and then each array element. DeleteFile
 * removes linked rows, collection links, component articles and then the record, while the two
 * integrity methods only collect messages. A failing method returns a false WDBooleen and leaves
 * its text in mWD_sMessErreur, and the bUpdate flags set while loading decide how far later saves
 * and deletions go. The remaining methods format the fields as scale or label export lines.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.ib;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/*
 * Deletes every record linked to an article (promotions, VAT links, barcodes,
 * price quantities, tariffs, comments, menu items and supplier data).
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
                                                    // Each of the eight keyed arrays below gets its own
                                                    // anonymous allocator, and creerInstance supplies
                                                    // the element object the array builds for a new
                                                    // entry, here a GWDCclaPromo. UpdateObjectLinked
                                                    // fills this array under each promotion's
                                                    // mWD_iIdPromo, so two rows with the same id leave
                                                    // only the later one in the array.
                                                    @Override
                                                    public WDObjet creerInstance()
                                                    {
                                                      return new GWDCclaPromo();
                                                    }
                                                    // getClasseWD names the same class that
                                                    // creerInstance builds. If the element class of an
                                                    // array is changed, both methods of its allocator
                                                    // must be changed together.
                                                    @Override
                                                    public Class<?> getClasseWD()
                                                    {
                                                      return GWDCclaPromo.class;
                                                    }
                                                    @Override
                                                    public int getTypeWL()
                                                    {
                                                      // All eight allocators in this class return the same
                                                      // type code and the same isDynamique value, so they
                                                      // differ only in the element class they build and
                                                      // report.
                                                      return 37;
                                                    }
                                                    @Override
                                                    public boolean isDynamique()
                                                    {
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
                                                      // Tariff elements are stored under a text key made
                                                      // of the tariff code, a tab and this article's code,
                                                      // for example T1, a tab, then A001. Because of that
                                                      // key, DeleteObjectLinked cannot find a stored
                                                      // tariff row by key and instead scans the whole
                                                      // array for an element with the same
                                                      // mWD_iIdTariffArticle.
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
                                                      // Comment-type elements are keyed by
                                                      // mWD_iIdCommentType. DeleteObjectLinked keeps a
                                                      // stored row only when the element found under that
                                                      // key also carries the same mWD_iIdArtCommentType as
                                                      // the row.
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
                                                      // Menu elements are keyed by the component article
                                                      // id, a tab and the mWD_iIdPlatType value, for
                                                      // example 125, a tab, then 2. One component can
                                                      // therefore appear once per mWD_iIdPlatType value,
                                                      // and DeleteObjectLinked rebuilds the same key to
                                                      // find the element for a stored row.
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
                                                      // VAT elements are keyed by mWD_iIdTva, so the
                                                      // article holds at most one split line per VAT id.
                                                      // UpdateIntegrity adds up their mWD_mMtTTC and
                                                      // mWD_rPercTTC and requires the totals to equal the
                                                      // sale price with VAT and 100.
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
                                                      // Supplier elements are keyed by mWD_iIdSupplier,
                                                      // giving one entry per supplier. Get_TxtTagPricer
                                                      // reads mWD_iPacking from the first element only,
                                                      // and DeleteObjectLinked compares
                                                      // mWD_iIdSupplArticle to decide whether a stored row
                                                      // is kept.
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
                                                      // Barcode elements are keyed by mWD_iIdBarCode. The
                                                      // three scale export builders walk every element,
                                                      // while the tag export reads the first one only.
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
                                                      // Price-by-quantity elements are keyed by
                                                      // mWD_rStepQuantity, a real value, so two rows with
                                                      // the same step quantity end up as one entry, and
                                                      // DeleteObjectLinked keeps a stored row whenever any
                                                      // entry exists at its step.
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
    // The picture member is declared unallocated; it receives an image instance here, before
    // fWD_initObject runs, because that method assigns an empty value to it and fWD_updateObject
    // later loads an image into it.
    mWD_DisplayPicture = new WDInstance(new WDImage());
    // The constructor context opened here is closed in the finally block, so it is closed even
    // when the initialisation throws.
    initExecConstructeurClasse();
    try
    {
      // Sets every member to its default and empties the arrays. The WDBooleen it returns is
      // ignored here, so a failure during construction is visible only as text in mWD_sMessErreur.
      fWD_initObject();
    }
    finally
    {
      finExecConstructeurClasse();
    }
  }

  /**
   * getProjet and getEnsemble below both answer with the same application singleton.
   */
  @Override
  public WDProjet getProjet()
  {
    return GWDPNcRetailMobile.getInstance();
  }

  @Override
  public IWDEnsembleElement getEnsemble()
  {
    return GWDPNcRetailMobile.getInstance();
  }

/**
 * Resolves a member from its name. A member added to this class needs an entry here, a case in
 * getMembreByIndex, a default in fWD_initObject, and, if it is stored, lines in fWD_updateObject
 * and fWD_updateFile; each method that lacks the entry skips that member.
 */
@Override
  protected WDObjet getMembreByName(String pNOM_MEMBRE)
  {
    // Each candidate is compared with equals against an all-lower-case literal without the mWD_
    // prefix, so only a lower-case name matches here and any other spelling is passed on to the
    // parent class. The names are tested in declaration order, so smesserreur needs 78
    // comparisons.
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

 /*  O P E R A T I O N S                           */
	@Override
	protected boolean getMembreByIndex(int _nIndex, Membre _membre)
	{
		// Index lookup runs through the 78 members in declaration order, from 0 for iIdArticle to
		// 77 for sMessErreur. Every case fills the same descriptor fields, and the cases differ
		// only in the member reference and its two names.
		switch ( _nIndex )
		{
			case 0:
			{
				// m_refMembre is read from the field when the method is called, so it reflects
				// whatever object the field holds at that moment, including the image instance the
				// constructor puts into the picture member.
				_membre.m_refMembre = this.mWD_iIdArticle;
				// m_strNomMembre carries the Java field name with its mWD_ prefix, while
				// m_strNomMembreWL carries the name without it; getMembreByName matches the
				// lower-cased form of the latter.
				_membre.m_strNomMembre = "mWD_iIdArticle";
				// No member of this class is static, so m_bStatique is false in all 78 cases.
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdArticle";
				// Every member, including the private error text and the eight keyed arrays, is
				// flagged serialisable, with no separate serialisation name and no mapping.
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				// Both copy options are 0 in every case, so scalars and array members are
				// described the same way.
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 1:
			{
				_membre.m_refMembre = this.mWD_sAr_Code;
				_membre.m_strNomMembre = "mWD_sAr_Code";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Code";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 2:
			{
				_membre.m_refMembre = this.mWD_bAr_Archive;
				_membre.m_strNomMembre = "mWD_bAr_Archive";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_Archive";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 3:
			{
				_membre.m_refMembre = this.mWD_sAr_Libelle;
				_membre.m_strNomMembre = "mWD_sAr_Libelle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Libelle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 4:
			{
				_membre.m_refMembre = this.mWD_sAr_Libelle2;
				_membre.m_strNomMembre = "mWD_sAr_Libelle2";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Libelle2";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 5:
			{
				_membre.m_refMembre = this.mWD_sAr_LibCaisse;
				_membre.m_strNomMembre = "mWD_sAr_LibCaisse";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_LibCaisse";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 6:
			{
				_membre.m_refMembre = this.mWD_sAr_Gencod;
				_membre.m_strNomMembre = "mWD_sAr_Gencod";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Gencod";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 7:
			{
				_membre.m_refMembre = this.mWD_sAr_Consigne;
				_membre.m_strNomMembre = "mWD_sAr_Consigne";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Consigne";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 8:
			{
				_membre.m_refMembre = this.mWD_sAr_Comm;
				_membre.m_strNomMembre = "mWD_sAr_Comm";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Comm";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 9:
			{
				_membre.m_refMembre = this.mWD_mAr_PaHt;
				_membre.m_strNomMembre = "mWD_mAr_PaHt";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_PaHt";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 10:
			{
				_membre.m_refMembre = this.mWD_mAr_PvmTtc;
				_membre.m_strNomMembre = "mWD_mAr_PvmTtc";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_PvmTtc";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 11:
			{
				_membre.m_refMembre = this.mWD_bAr_StockGere;
				_membre.m_strNomMembre = "mWD_bAr_StockGere";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_StockGere";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 12:
			{
				_membre.m_refMembre = this.mWD_rAr_StockQte;
				_membre.m_strNomMembre = "mWD_rAr_StockQte";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rAr_StockQte";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 13:
			{
				_membre.m_refMembre = this.mWD_rAr_StockMin;
				_membre.m_strNomMembre = "mWD_rAr_StockMin";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rAr_StockMin";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 14:
			{
				_membre.m_refMembre = this.mWD_sAr_CodeFourn;
				_membre.m_strNomMembre = "mWD_sAr_CodeFourn";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_CodeFourn";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 15:
			{
				_membre.m_refMembre = this.mWD_mAr_TotAchQte;
				_membre.m_strNomMembre = "mWD_mAr_TotAchQte";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_TotAchQte";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 16:
			{
				_membre.m_refMembre = this.mWD_mAr_TotAchMt;
				_membre.m_strNomMembre = "mWD_mAr_TotAchMt";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_TotAchMt";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 17:
			{
				_membre.m_refMembre = this.mWD_bAr_VteFam;
				_membre.m_strNomMembre = "mWD_bAr_VteFam";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_VteFam";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 18:
			{
				_membre.m_refMembre = this.mWD_bAr_VtePrix;
				_membre.m_strNomMembre = "mWD_bAr_VtePrix";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_VtePrix";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 19:
			{
				_membre.m_refMembre = this.mWD_bAr_VteTotal;
				_membre.m_strNomMembre = "mWD_bAr_VteTotal";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_VteTotal";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 20:
			{
				_membre.m_refMembre = this.mWD_bTextFreeAuto;
				_membre.m_strNomMembre = "mWD_bTextFreeAuto";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bTextFreeAuto";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 21:
			{
				_membre.m_refMembre = this.mWD_bPaymentRestaurant;
				_membre.m_strNomMembre = "mWD_bPaymentRestaurant";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPaymentRestaurant";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 22:
			{
				_membre.m_refMembre = this.mWD_iIdFamille;
				_membre.m_strNomMembre = "mWD_iIdFamille";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdFamille";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 23:
			{
				_membre.m_refMembre = this.mWD_iIdCompte;
				_membre.m_strNomMembre = "mWD_iIdCompte";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCompte";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 24:
			{
				_membre.m_refMembre = this.mWD_bPxEuro;
				_membre.m_strNomMembre = "mWD_bPxEuro";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPxEuro";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 25:
			{
				_membre.m_refMembre = this.mWD_bPdsBalance;
				_membre.m_strNomMembre = "mWD_bPdsBalance";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPdsBalance";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 26:
			{
				_membre.m_refMembre = this.mWD_bCustomUnit;
				_membre.m_strNomMembre = "mWD_bCustomUnit";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bCustomUnit";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 27:
			{
				_membre.m_refMembre = this.mWD_bVteEntree;
				_membre.m_strNomMembre = "mWD_bVteEntree";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bVteEntree";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 28:
			{
				_membre.m_refMembre = this.mWD_rAr_Contenance;
				_membre.m_strNomMembre = "mWD_rAr_Contenance";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rAr_Contenance";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 29:
			{
				_membre.m_refMembre = this.mWD_iTypeArticle;
				_membre.m_strNomMembre = "mWD_iTypeArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iTypeArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 30:
			{
				_membre.m_refMembre = this.mWD_rSupplierOrderQty;
				_membre.m_strNomMembre = "mWD_rSupplierOrderQty";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rSupplierOrderQty";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 31:
			{
				_membre.m_refMembre = this.mWD_rCustomerOrderQty;
				_membre.m_strNomMembre = "mWD_rCustomerOrderQty";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rCustomerOrderQty";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 32:
			{
				_membre.m_refMembre = this.mWD_sSaleUnit;
				_membre.m_strNomMembre = "mWD_sSaleUnit";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sSaleUnit";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 33:
			{
				_membre.m_refMembre = this.mWD_bPriceSupplierOk;
				_membre.m_strNomMembre = "mWD_bPriceSupplierOk";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPriceSupplierOk";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 34:
			{
				_membre.m_refMembre = this.mWD_rPriceSupplierRate;
				_membre.m_strNomMembre = "mWD_rPriceSupplierRate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rPriceSupplierRate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 35:
			{
				_membre.m_refMembre = this.mWD_mPriceRetailOld;
				_membre.m_strNomMembre = "mWD_mPriceRetailOld";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mPriceRetailOld";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 36:
			{
				_membre.m_refMembre = this.mWD_bSellable;
				_membre.m_strNomMembre = "mWD_bSellable";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bSellable";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 37:
			{
				_membre.m_refMembre = this.mWD_iRunningOrder;
				_membre.m_strNomMembre = "mWD_iRunningOrder";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iRunningOrder";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 38:
			{
				_membre.m_refMembre = this.mWD_dByDate;
				_membre.m_strNomMembre = "mWD_dByDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dByDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 39:
			{
				_membre.m_refMembre = this.mWD_sLotNumber;
				_membre.m_strNomMembre = "mWD_sLotNumber";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sLotNumber";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 40:
			{
				_membre.m_refMembre = this.mWD_sWeighingCode;
				_membre.m_strNomMembre = "mWD_sWeighingCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sWeighingCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 41:
			{
				_membre.m_refMembre = this.mWD_sWeighingSection;
				_membre.m_strNomMembre = "mWD_sWeighingSection";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sWeighingSection";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 42:
			{
				_membre.m_refMembre = this.mWD_bNewArticle;
				_membre.m_strNomMembre = "mWD_bNewArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bNewArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 43:
			{
				_membre.m_refMembre = this.mWD_mScaleTare;
				_membre.m_strNomMembre = "mWD_mScaleTare";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mScaleTare";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 44:
			{
				// The picture member is described exactly like the scalar members, although the
				// constructor fills it with an image instance rather than a value type.
				_membre.m_refMembre = this.mWD_DisplayPicture;
				_membre.m_strNomMembre = "mWD_DisplayPicture";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "DisplayPicture";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 45:
			{
				_membre.m_refMembre = this.mWD_sSortCode;
				_membre.m_strNomMembre = "mWD_sSortCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sSortCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 46:
			{
				_membre.m_refMembre = this.mWD_bFixedTax;
				_membre.m_strNomMembre = "mWD_bFixedTax";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bFixedTax";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 47:
			{
				_membre.m_refMembre = this.mWD_iSerialManagement;
				_membre.m_strNomMembre = "mWD_iSerialManagement";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iSerialManagement";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 48:
			{
				_membre.m_refMembre = this.mWD_bWebsite;
				_membre.m_strNomMembre = "mWD_bWebsite";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bWebsite";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 49:
			{
				_membre.m_refMembre = this.mWD_dhCreateDate;
				_membre.m_strNomMembre = "mWD_dhCreateDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dhCreateDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 50:
			{
				_membre.m_refMembre = this.mWD_dhUpdateDate;
				_membre.m_strNomMembre = "mWD_dhUpdateDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dhUpdateDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 51:
			{
				_membre.m_refMembre = this.mWD_dhImportDate;
				_membre.m_strNomMembre = "mWD_dhImportDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dhImportDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 52:
			{
				_membre.m_refMembre = this.mWD_iIdLoginCreate;
				_membre.m_strNomMembre = "mWD_iIdLoginCreate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdLoginCreate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 53:
			{
				_membre.m_refMembre = this.mWD_iIdLoginUpdate;
				_membre.m_strNomMembre = "mWD_iIdLoginUpdate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdLoginUpdate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 54:
			{
				_membre.m_refMembre = this.mWD_iIdPlace;
				_membre.m_strNomMembre = "mWD_iIdPlace";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlace";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 55:
			{
				_membre.m_refMembre = this.mWD_iIdPlaceBis;
				_membre.m_strNomMembre = "mWD_iIdPlaceBis";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlaceBis";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 56:
			{
				_membre.m_refMembre = this.mWD_iIdCollection;
				_membre.m_strNomMembre = "mWD_iIdCollection";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollection";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 57:
			{
				_membre.m_refMembre = this.mWD_iIdArticleDepend;
				_membre.m_strNomMembre = "mWD_iIdArticleDepend";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdArticleDepend";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 58:
			{
				_membre.m_refMembre = this.mWD_iIdCollectSize;
				_membre.m_strNomMembre = "mWD_iIdCollectSize";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollectSize";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 59:
			{
				_membre.m_refMembre = this.mWD_iIdCollectColor;
				_membre.m_strNomMembre = "mWD_iIdCollectColor";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollectColor";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 60:
			{
				_membre.m_refMembre = this.mWD_iIdCollectLength;
				_membre.m_strNomMembre = "mWD_iIdCollectLength";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollectLength";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 61:
			{
				// Indexes 61 to 68 are the eight keyed arrays, in the same order as their field
				// declarations; changing the declaration order without renumbering these cases
				// makes index-based access return a different member than the name-based one.
				_membre.m_refMembre = this.mWD_tPromo;
				_membre.m_strNomMembre = "mWD_tPromo";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tPromo";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 62:
			{
				_membre.m_refMembre = this.mWD_tTariffArticle;
				_membre.m_strNomMembre = "mWD_tTariffArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tTariffArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 63:
			{
				_membre.m_refMembre = this.mWD_tArtCommentType;
				_membre.m_strNomMembre = "mWD_tArtCommentType";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArtCommentType";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 64:
			{
				_membre.m_refMembre = this.mWD_tArticleMenu;
				_membre.m_strNomMembre = "mWD_tArticleMenu";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArticleMenu";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 65:
			{
				_membre.m_refMembre = this.mWD_tArtTva;
				_membre.m_strNomMembre = "mWD_tArtTva";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArtTva";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 66:
			{
				_membre.m_refMembre = this.mWD_tSupplierArticle;
				_membre.m_strNomMembre = "mWD_tSupplierArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tSupplierArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 67:
			{
				_membre.m_refMembre = this.mWD_tBarCode;
				_membre.m_strNomMembre = "mWD_tBarCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tBarCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 68:
			{
				_membre.m_refMembre = this.mWD_tArtPriceQuantity;
				_membre.m_strNomMembre = "mWD_tArtPriceQuantity";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArtPriceQuantity";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 69:
			{
				_membre.m_refMembre = this.mWD_iIdPlaceFamille;
				_membre.m_strNomMembre = "mWD_iIdPlaceFamille";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlaceFamille";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 70:
			{
				_membre.m_refMembre = this.mWD_iIdPlaceGroupe;
				_membre.m_strNomMembre = "mWD_iIdPlaceGroupe";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlaceGroupe";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 71:
			{
				_membre.m_refMembre = this.mWD_sFamilleCode;
				_membre.m_strNomMembre = "mWD_sFamilleCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sFamilleCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 72:
			{
				_membre.m_refMembre = this.mWD_bFamilleExcludingSales;
				_membre.m_strNomMembre = "mWD_bFamilleExcludingSales";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bFamilleExcludingSales";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 73:
			{
				_membre.m_refMembre = this.mWD_bUpdateDetail;
				_membre.m_strNomMembre = "mWD_bUpdateDetail";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateDetail";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 74:
			{
				_membre.m_refMembre = this.mWD_bUpdateModeImport;
				_membre.m_strNomMembre = "mWD_bUpdateModeImport";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateModeImport";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 75:
			{
				_membre.m_refMembre = this.mWD_bUpdateModeDepend;
				_membre.m_strNomMembre = "mWD_bUpdateModeDepend";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateModeDepend";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 76:
			{
				_membre.m_refMembre = this.mWD_bUpdateTpvKey;
				_membre.m_strNomMembre = "mWD_bUpdateTpvKey";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateTpvKey";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 77:
			{
				// The last case exposes the private error text at index 77, although other Java
				// classes reach it only through fWD_get_sMessErr.
				_membre.m_refMembre = this.mWD_sMessErreur;
				_membre.m_strNomMembre = "mWD_sMessErreur";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sMessErreur";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			// The 78 subtracted in the default branch equals the number of cases above, so adding
			// or removing a member means changing both the cases and that offset.
			default:
			{
				// Indexes past this class's own members are resolved by the parent class
				return super.getMembreByIndex( _nIndex - 78, _membre);
			}
		}
	}

	@Override
	protected WDPropriete getProprieteByName(final String pNomPropriete)
	{
		// The class declares no property of its own, so every name lookup goes straight to the
		// parent.
		return super.getProprieteByName(pNomPropriete) ;
	}

	@Override
	protected WDPropriete getProprieteByIndex(final int pIndice)
	{
		// The offset of 0 follows from the same fact: there are no local properties before the
		// parent's in index order.
		return super.getProprieteByIndex(pIndice + 0) ;
	}
	// -----------------------------------------------------------------------------------------------------------------------
	public static void init()
	{
		// Registers the class under the name claArticle and closes the declaration at once, since
		// there are no static members to declare.
		initDeclarationClasse("claArticle") ;
		finDeclarationClasse() ;
	}
	// -----------------------------------------------------------------------------------------------------------------------
	public WDObjet fWD_initObject()
	{
		// Opens the method context named InitObject for the runtime; the finally block closes it
		// on both the success and the exception path.
		initExecMethodeClasse("InitObject") ;
		try
		{
			// Ids start at 0; fWD_updateFile reads an article id of 0 as a new article and answers
			// with an add instead of a modify.
			mWD_iIdArticle.setValeur(0);
			mWD_sAr_Code.setValeur("");
			mWD_bAr_Archive.setValeur(false);
			mWD_sAr_Libelle.setValeur("");
			mWD_sAr_Libelle2.setValeur("");
			mWD_sAr_LibCaisse.setValeur("");
			mWD_sAr_Gencod.setValeur("");
			mWD_sAr_Consigne.setValeur("");
			mWD_sAr_Comm.setValeur("");
			mWD_mAr_PaHt.setValeur(0);
			mWD_mAr_PvmTtc.setValeur(0);
			mWD_bAr_StockGere.setValeur(false);
			mWD_rAr_StockQte.setValeur(0);
			mWD_rAr_StockMin.setValeur(0);
			mWD_sAr_CodeFourn.setValeur("");
			mWD_mAr_TotAchQte.setValeur(0);
			mWD_mAr_TotAchMt.setValeur(0);
			mWD_bAr_VteFam.setValeur(false);
			mWD_bAr_VtePrix.setValeur(false);
			mWD_bAr_VteTotal.setValeur(false);
			mWD_bTextFreeAuto.setValeur(false);
			mWD_bPaymentRestaurant.setValeur(false);
			mWD_iIdFamille.setValeur(0);
			mWD_iIdCompte.setValeur(0);
			mWD_bPdsBalance.setValeur(0);
			mWD_bCustomUnit.setValeur(0);
			mWD_bPxEuro.setValeur(0);
			mWD_bVteEntree.setValeur(false);
			// Capacity defaults to 1, the same value fWD_updateObject substitutes for a stored 0,
			// and Get_TxtTagPricer computes a price per unit only when capacity is neither 0 nor
			// 1.
			mWD_rAr_Contenance.setValeur(1);
			// Article type and, below, serial management both default to 1; fWD_updateIntegrity
			// rejects a menu component whose stored ar_type is 2.
			mWD_iTypeArticle.setValeur(1);
			mWD_rSupplierOrderQty.setValeur(0);
			mWD_rCustomerOrderQty.setValeur(0);
			mWD_sSaleUnit.setValeur("");
			mWD_bPriceSupplierOk.setValeur(false);
			// The supplier price rate starts at 100 rather than 0, unlike the other numeric
			// members.
			mWD_rPriceSupplierRate.setValeur(100);
			mWD_mPriceRetailOld.setValeur(0);
			// A fresh object is sellable, so fWD_updateIntegrity skips its point-of-sale key check
			// until the flag is turned off.
			mWD_bSellable.setValeur(true);
			mWD_iRunningOrder.setValeur(0);
			// Dates and date-times in this method are reset by assigning an empty string.
			mWD_dByDate.setValeur("");
			mWD_sLotNumber.setValeur("");
			mWD_sWeighingCode.setValeur("");
			mWD_sWeighingSection.setValeur("");
			mWD_bNewArticle.setValeur(false);
			mWD_mScaleTare.setValeur(0);
			// Emptying the picture matters to fWD_updateFile, which saves and attaches an image
			// only when the picture reports itself valid and otherwise detaches the stored one.
			mWD_DisplayPicture.setValeur("");
			mWD_sSortCode.setValeur("");
			mWD_bFixedTax.setValeur(false);
			mWD_iSerialManagement.setValeur(1);
			mWD_bWebsite.setValeur(false);
			mWD_dhCreateDate.setValeur("");
			mWD_dhUpdateDate.setValeur("");
			mWD_dhImportDate.setValeur("");
			mWD_iIdLoginCreate.setValeur(0);
			mWD_iIdLoginUpdate.setValeur(0);
			mWD_iIdPlace.setValeur(0);
			// Unlike every other id member, the secondary place id defaults to -1.
			mWD_iIdPlaceBis.setValeur(-1);
			mWD_iIdCollection.setValeur(0);
			mWD_iIdArticleDepend.setValeur(0);
			mWD_iIdCollectSize.setValeur(0);
			mWD_iIdCollectColor.setValeur(0);
			mWD_iIdCollectLength.setValeur(0);
			// Emptying all eight arrays lets one instance be reused row after row through
			// fWD_find_FromRq, as the query loops in this class do, without children of the
			// previous article remaining in it.
			WDAPITableau.tableauSupprimeTout(mWD_tPromo);
			WDAPITableau.tableauSupprimeTout(mWD_tTariffArticle);
			WDAPITableau.tableauSupprimeTout(mWD_tArtCommentType);
			WDAPITableau.tableauSupprimeTout(mWD_tArticleMenu);
			WDAPITableau.tableauSupprimeTout(mWD_tArtTva);
			WDAPITableau.tableauSupprimeTout(mWD_tSupplierArticle);
			WDAPITableau.tableauSupprimeTout(mWD_tBarCode);
			WDAPITableau.tableauSupprimeTout(mWD_tArtPriceQuantity);
			mWD_iIdPlaceFamille.setValeur(0);
			mWD_iIdPlaceGroupe.setValeur(0);
			mWD_sFamilleCode.setValeur("");
			mWD_bFamilleExcludingSales.setValeur(false);
			// The four bUpdate flags are cleared too, so reloading through Find or Find_FromRq
			// also drops any import or dependency mode that an earlier fWD_updateObjectLinked call
			// set.
			mWD_bUpdateDetail.setValeur(false);
			mWD_bUpdateModeImport.setValeur(false);
			mWD_bUpdateModeDepend.setValeur(false);
			mWD_bUpdateTpvKey.setValeur(false);
			// The error text is emptied last, so Find and Find_FromRq start each load with a blank
			// message.
			mWD_sMessErreur.setValeur("");
			return new WDBooleen(true);
		}
		catch(final WDException e)
		{
			// On a runtime exception the message holds only this header and the exception details,
			// and control drops through to the false result after the finally block.
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la m\u00e9thode InitObject de la classe claArticle \r\n")).opPlus(WDAPIVM.exceptionInfo()));
		}
		finally
		{
			finExecMethodeClasse() ;
		}
		return new WDBooleen(false);
	}

	// -----------------------------------------------------------------------------------------------------------------------
	public WDObjet fWD_updateObject(WDObjet objet)
	{
		// Copies one row into the scalar members, reading each column by name from the object
		// passed in, which in this class is a data source positioned on a row. The eight arrays
		// and the four bUpdate flags are not touched here.
		initExecMethodeClasse("UpdateObject") ;
		try
		{
			// Column names are given as the query produces them, partly upper case and partly
			// mixed case, and must match the columns selected by the request text that
			// GWDCclaArticleTrt supplies.
			mWD_iIdArticle.setValeur(objet.get("IDARTICLE"));
			mWD_sAr_Code.setValeur(objet.get("AR_CODE"));
			mWD_bAr_Archive.setValeur(objet.get("AR_ARCHIVE"));
			mWD_sAr_Libelle.setValeur(objet.get("AR_LIBELLE"));
			mWD_sAr_Libelle2.setValeur(objet.get("AR_LIBELLE2"));
			mWD_sAr_LibCaisse.setValeur(objet.get("AR_LIBCAISSE"));
			mWD_sAr_Gencod.setValeur(objet.get("AR_GENCOD"));
			mWD_sAr_Consigne.setValeur(objet.get("AR_CONSIGNE"));
			mWD_sAr_Comm.setValeur(objet.get("AR_COMM"));
			mWD_mAr_PaHt.setValeur(objet.get("AR_PAHT"));
			mWD_mAr_PvmTtc.setValeur(objet.get("AR_PVMTTC"));
			mWD_bAr_StockGere.setValeur(objet.get("AR_STOCKGERE"));
			mWD_rAr_StockQte.setValeur(objet.get("AR_STOCKQTE"));
			mWD_rAr_StockMin.setValeur(objet.get("AR_STOCKMIN"));
			mWD_sAr_CodeFourn.setValeur(objet.get("AR_CODEFOURN"));
			mWD_mAr_TotAchQte.setValeur(objet.get("AR_TOTACHQTE"));
			mWD_mAr_TotAchMt.setValeur(objet.get("AR_TOTACHMT"));
			mWD_bAr_VteFam.setValeur(objet.get("AR_VTEFAM"));
			mWD_bAr_VtePrix.setValeur(objet.get("AR_VTEPRIX"));
			mWD_bAr_VteTotal.setValeur(objet.get("AR_VTETOTAL"));
			mWD_bTextFreeAuto.setValeur(objet.get("TextFreeAuto"));
			mWD_bPaymentRestaurant.setValeur(objet.get("PaymentRestaurant"));
			mWD_iIdFamille.setValeur(objet.get("IDFAMILLE"));
			mWD_iIdCompte.setValeur(objet.get("IDCOMPTE"));
			// Three members read columns whose names differ from the member names: bPdsBalance
			// reads AR_VTEPOIDS, bPxEuro reads AR_PDSVARIABLEURO and iTypeArticle reads AR_TYPE;
			// fWD_updateFile writes them back to the same three columns.
			mWD_bPdsBalance.setValeur(objet.get("AR_VTEPOIDS"));
			mWD_bCustomUnit.setValeur(objet.get("CustomUnit"));
			mWD_bPxEuro.setValeur(objet.get("AR_PDSVARIABLEURO"));
			mWD_bVteEntree.setValeur(objet.get("AR_VTENTREE"));
			mWD_iTypeArticle.setValeur(objet.get("AR_TYPE"));
			mWD_rAr_Contenance.setValeur(objet.get("AR_CONTENANCE"));
			mWD_rSupplierOrderQty.setValeur(objet.get("SupplierOrderQuantity"));
			mWD_rCustomerOrderQty.setValeur(objet.get("CustomerOrderQuantity"));
			mWD_sSaleUnit.setValeur(objet.get("SaleUnit"));
			mWD_bPriceSupplierOk.setValeur(objet.get("PriceSupplierOk"));
			mWD_rPriceSupplierRate.setValeur(objet.get("PriceSupplierRate"));
			mWD_mPriceRetailOld.setValeur(objet.get("PriceRetailOld"));
			mWD_bSellable.setValeur(objet.get("Sellable"));
			mWD_iRunningOrder.setValeur(objet.get("RunningOrder"));
			mWD_dByDate.setValeur(objet.get("ByDate"));
			mWD_sLotNumber.setValeur(objet.get("LotNumber"));
			mWD_sWeighingCode.setValeur(objet.get("WeighingCode"));
			mWD_sWeighingSection.setValeur(objet.get("WeighingSection"));
			mWD_bNewArticle.setValeur(objet.get("NewArticle"));
			mWD_mScaleTare.setValeur(objet.get("ScaleTare"));
			// The picture is not assigned as a value: the column content is passed to dChargeImage
			// and the image it loads is assigned to the picture member.
			mWD_DisplayPicture.setValeur(
			WDAPIDessin.dChargeImage(objet.get("DisplayPicture"),
			0));
			mWD_sSortCode.setValeur(objet.get("SortCode"));
			mWD_bFixedTax.setValeur(objet.get("FixedTax"));
			mWD_iSerialManagement.setValeur(objet.get("SerialManagement"));
			mWD_bWebsite.setValeur(objet.get("Website"));
			mWD_dhCreateDate.setValeur(objet.get("CreateDate"));
			mWD_dhUpdateDate.setValeur(objet.get("UpdateDate"));
			mWD_dhImportDate.setValeur(objet.get("ImportDate"));
			mWD_iIdLoginCreate.setValeur(objet.get("IdLoginCreate"));
			mWD_iIdLoginUpdate.setValeur(objet.get("IdLoginUpdate"));
			mWD_iIdPlace.setValeur(objet.get("IDPLACE"));
			mWD_iIdPlaceBis.setValeur(objet.get("IdPlaceBis"));
			mWD_iIdCollection.setValeur(objet.get("IDCOLLECTION"));
			mWD_iIdArticleDepend.setValeur(objet.get("IDARTICLEDEPEND"));
			mWD_iIdCollectSize.setValeur(objet.get("IDCOLLECTSIZE"));
			mWD_iIdCollectColor.setValeur(objet.get("IDCOLLECTCOLOR"));
			mWD_iIdCollectLength.setValeur(objet.get("IDCOLLECTLENGTH"));

			
			// These four family fields come from the query row only; fWD_updateFile writes none of
			// them back to the article file, and fWD_updateIntegrity and Get_TxtTagPricer read
			// mWD_iIdFamille rather than them, except the tag export's family code.
			mWD_iIdPlaceFamille.setValeur(objet.get("PlaceFamilleId"));
			mWD_sFamilleCode.setValeur(objet.get("FamilleCode"));
			mWD_iIdPlaceGroupe.setValeur(objet.get("PlaceGroupeId"));
			mWD_bFamilleExcludingSales.setValeur(objet.get("FamilleExcludingSales"));
			
			// A zero capacity is treated as one
			if (mWD_rAr_Contenance.opEgal(0))
			{
				mWD_rAr_Contenance.setValeur(1);
			}
			return new WDBooleen(true);
		}
		catch(final WDException e)
		{
			// On a runtime exception this header and the exception details replace any earlier
			// message, and false is returned after the finally block.
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur fatale sur la m\u00e9thode UpdateObjet de la classe claArticle\r\n")).opPlus(WDAPIVM.exceptionInfo()));
		}
		finally
		{
			finExecMethodeClasse();
		}
		return new WDBooleen(false);
	}

  /**
   * Returns the error text member itself rather than a new string; the callers in this class copy
   * its value with setValeur or append it to their own text.
   */
  public WDObjet fWD_get_sMessErr()
  {
    initExecMethodeClasse("Get_sMessErr");
    try {
      return mWD_sMessErreur;
    } finally {
      finExecMethodeClasse();
    }
  } 

  /**
   * Deletes the article in a fixed order: find the record, delete its linked child rows, delete
   * its collection links, delete every component article recursively, then delete the record. A
   * failure at any step stops the method with a message and returns false.
   */
  public WDObjet fWD_deleteFile()
  {
    initExecMethodeClasse("DeleteFile");
    try {
      // Holds the article file position saved before the component loop, because the recursive
      // deletions below read and delete other records of the same file.
      WDObjet mWD_iBookpos = new WDEntier4();
      try {
        // Positions on the article by id; this is the record that hSupprime deletes at the end,
        // once the saved position has been restored.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
        // When no record has this id the method skips everything and returns true at the bottom,
        // treating an already missing article as deleted.
        if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
          // Passing true makes every linked row the queries find a deletion candidate, whatever
          // the arrays hold, except that an object loaded in import mode only removes VAT links
          // and one loaded in dependency mode stops after tariffs. On failure its message is
          // already set and false is returned.
          if(fWD_deleteObjectLinked(new WDBooleen(true)).getBoolean()) {
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artcollection"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
            // Each matching collection link is deleted and the next one is read on the same
            // idarticle key, so the loop ends when no further link for this article remains.
            while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artcollection")).getBoolean()) {
              WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("artcollection"));
              // ErreurDetectee is checked right after each delete, so one failing collection link
              // stops the whole deletion before the article record is touched.
              if(WDObjet.ErreurDetectee.getBoolean()) {
                mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Suppression impossible des associations article/collection\r\n")).opPlus(WDAPIHF.hErreurInfo()));
                return new WDBooleen(false);
              }
              WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("artcollection"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"));
            }
            // Delete the component articles that depend on this article
            if(mWD_iIdCollection.opDiff(0)) {
              // Saving the position is needed because the nested fWD_deleteFile calls move the
              // current record of the article file, and the final hSupprime must act on this
              // article.
              mWD_iBookpos.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("article")));
              WDObjet mWD_RefClaArticleTrt = new WDInstance(new GWDCclaArticleTrt());
              // A second article object receives each component in turn, leaving this object's
              // members and arrays unchanged while the components are handled.
              WDObjet mWD_RefClaArticle = new WDInstance(new GWDCclaArticle());
              // Each call gives its source a fresh GUID value, so a recursive call, which creates
              // its own source here, never reuses the query that its caller is still iterating.
              WDObjet mWD_sdSql = new WDSourceDonnees("sdSql");
              mWD_sdSql.setValeur(WDAPIDiversSTD.donneGUID(0));
              // The request text comes from GWDCclaArticleTrt with the depend id set to this
              // article's id, selecting the articles whose dependency points at this one.
              mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).mWD_iRqIdArticleDepend.setValeur(mWD_iIdArticle);
              if(WDAPIHF.hExecuteRequeteSQL(mWD_sdSql, new WDEntier4(0), mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()).getBoolean()) {
                WDAPIHF.hLitPremier(mWD_sdSql);
                while(WDAPIHF.hEnDehors(mWD_sdSql).getBoolean()==false) {
                  // Loading a component resets that object first, so its arrays are empty and its
                  // own linked-row deletion relies on the queries alone.
                  if(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_find_FromRq(mWD_sdSql).getBoolean()==false) {
                    mWD_sMessErreur.setValeur(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_get_sMessErr());
                    WDAPIHF.hAnnuleDeclaration(mWD_sdSql);
                    return new WDBooleen(false);
                  }
                  // Each component is deleted with the same full procedure, including its own
                  // components, before the parent record is deleted.
                  if(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_deleteFile().getBoolean()==false) {
                    // The component's code and message are appended to whatever this object's
                    // message already holds, and the query is released before returning false.
                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDChaineU) new WDChaineU("Composant : ")).opPlus(mWD_RefClaArticle.checkType(GWDCclaArticle.class).mWD_sAr_Code).opPlus("\r\n").opPlus(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_get_sMessErr())));
                    WDAPIHF.hAnnuleDeclaration(mWD_sdSql);
                    return new WDBooleen(false);
                  }
                  WDAPIHF.hLitSuivant(mWD_sdSql);
                }
                // The component query is released here after the last row, and on each early
                // return above, so no declaration remains open.
                WDAPIHF.hAnnuleDeclaration(mWD_sdSql);
              }
              else {
                mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur de cr\u00e9ation de requ\u00eate de s\u00e9lection des articles composants\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
                return new WDBooleen(false);
              }
              // Restores the position saved before the loop, so the following hSupprime deletes
              // this article rather than the last component that was read.
              WDAPIHF.hRetourPosition(mWD_iBookpos.getInt());
            }
            WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("article"));
            if(WDObjet.ErreurDetectee.getBoolean()) {
              // The message takes the code from the file record rather than from the member, and
              // appends the file error details.
              mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Suppression impossible de l\'article ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
              return new WDBooleen(false);
            }
            return new WDBooleen(true);
          }
          return new WDBooleen(false);
        }
        // Reached only when no article with this id was found.
        return new WDBooleen(true);
      }
      catch(WDException mWD_e) {
        // Any runtime exception replaces the message and yields false; the outer finally block
        // still closes the method context.
        mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur dans la m\u00e9thode DeleteFile de la classe claArticle \r\n")).opPlus(WDAPIVM.exceptionInfo()));
        return new WDBooleen(false);
      }
    } finally {
      finExecMethodeClasse();
    }
  } 

  /**
   * Loads an article by id or code. The third argument decides which children follow: 2 loads only
   * promotions, 4 loads everything up to supplier data, 3 loads all children, and any other value
   * loads none.
   */
  public WDObjet fWD_find(final WDObjet vWD_pID_ARTICLE,final WDObjet vWD_pAR_CODE,final WDObjet vWD_pIDCOLLECTION)
  {
    initExecMethodeClasse("Find");
    try {
      WDObjet mWD_sdSource = new WDSourceDonnees();
      final WDObjet vWD_pID_ARTICLE2 = WDParametre.traiterParametre(vWD_pID_ARTICLE, 1, true, 8);
      final WDObjet vWD_pAR_CODE2 = WDParametre.traiterParametre(vWD_pAR_CODE, 2, false, 16);
      final WDObjet vWD_pIDCOLLECTION2 = WDParametre.traiterParametre(vWD_pIDCOLLECTION, 3, true, 8);
      try {
        WDObjet mWD_RefClaArticleTrt = new WDInstance(new GWDCclaArticleTrt());
        ((WDSourceDonnees) mWD_sdSource).setNomSource("sdSource");
        // The source gets a GUID value so that nested or repeated Find calls never share a query.
        mWD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
        // Resetting first clears the members, arrays, flags and message, so a failed search leaves
        // a blank object rather than the previous article.
        if(fWD_initObject().getBoolean()) {
          // Both the id and the code are handed to the request builder; which of them narrows the
          // selection is decided by the request text, not by this method.
          mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).mWD_iRqIdArticle.setValeur(vWD_pID_ARTICLE2);
          mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).mWD_sRqCodeArticle.setValeur(vWD_pAR_CODE2);
          if(WDAPIHF.hExecuteRequeteSQL(mWD_sdSource, new WDEntier4(0), mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()).getBoolean()) {
            WDAPIHF.hLitPremier(mWD_sdSource);
            // No row means an unknown article: the message lists the id and code searched for, the
            // exception information and then any earlier text.
            if(WDAPIHF.hEnDehors(mWD_sdSource).getBoolean()) {
              mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Article inconnu : ")).opPlus(vWD_pID_ARTICLE2).opPlus(" ").opPlus(vWD_pAR_CODE2).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
              WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
              return new WDBooleen(false);
            }
            // Only the first row is read into the members; any further rows of the query are
            // ignored.
            if(fWD_updateObject(mWD_sdSource).getBoolean()) {
              // The query is released before the children are loaded, since fWD_updateObjectLinked
              // runs its own queries.
              WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
              if(vWD_pIDCOLLECTION2.opDans(new WDObjet[] {new WDEntier4(2), new WDEntier4(3), new WDEntier4(4)})) {
                // If the linked load fails, its message is already set and false is returned,
                // although the scalar members stay filled.
                if(fWD_updateObjectLinked(vWD_pIDCOLLECTION2).getBoolean()==false) {
                  return new WDBooleen(false);
                }
              }
              return new WDBooleen(true);
            }
            // Reached when fWD_updateObject fails; the query is released and the method falls
            // through to false with that method's message.
            WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
          }
          else {
            // The query error message ends with the full request text, so a malformed request can
            // be seen in the message.
            mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur d\'initialisation de la requ\u00eate permettant l\'affichage d\'un article.\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()));
          }
        }
        return new WDBooleen(false);
      }
      catch(WDException mWD_e) {
        // A runtime exception leaves this header and the exception details as the message and
        // falls through to false.
        mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur dans la m\u00e9thode Find de la classe claArticle \r\n")).opPlus(WDAPIVM.exceptionInfo()));
      }
      return new WDBooleen(false);
    } finally {
      finExecMethodeClasse();
    }
  } 

    // Enregistre l'article et ses classes membres dans le fichier
    public WDObjet fWD_updateFile() {
        // The body sits in a try that catches Throwable and passes it to rethrow$, so whatever the
        // runtime throws leaves this method unchanged in type while the inner finally still closes
        // the method context.
        try {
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
                    // One loop object per child type; each is handed to pourTout as the iteration
                    // variable for the matching array further down.
                    final WDInstance __wd_AVartTVA = new WDInstance(new GWDCclaArtTVA());
                    final WDInstance __wd_APromo = new WDInstance(new GWDCclaPromo());
                    final WDInstance __wd_ABarCode = new WDInstance(new GWDCclaBarCode());
                    final WDInstance __wd_AArtPriceQuantity = new WDInstance(new GWDCclaArtPriceQuantity());
                    final WDInstance __wd_ATariffArticle = new WDInstance(new GWDCclaTariffArticle());
                    final WDInstance __wd_AArtCommentType = new WDInstance(new GWDCclaArtCommentType());
                    final WDInstance __wd_AArtMenu = new WDInstance(new GWDCclaArtMenu());
                    final WDInstance __wd_AArtSupplied = new WDInstance(new GWDCclaSupplArticle());
                    // An id of 0 marks a new article: the record buffer is cleared and the
                    // creation date and login are stamped. Any other id is looked up, and the
                    // update date and login are stamped.
                    if (mWD_iIdArticle.opEgal(0)) {
                        // L'article est nouveau
                        mWD_bUpdateDetail.setValeur(true);
                        // Initialise le buffer de l'enregistrement
                        if (!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                            // Raz impossible
                            // Sortie directe avec erreur
                            mWD_sMessErreur.setValeur(new WDChaineU("Création impossible de l'article ").opPlus(mWD_sAr_Code).opPlus(" pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                            return new WDBooleen(false);
                        }
                        // Prépare l'ajout
                        mWD_dhCreateDate.setValeur(WDAPIDate.dateHeureSys());
                        // The creating login id is read from the application's selected login
                        // object through its GWDCclaLogin type check.
                        mWD_iIdLoginCreate.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.<GWDCclaLogin> checkType(GWDCclaLogin.class).mWD_iIdLogin);
                    } else {
                        // Reading the existing record also loads its stored values into the file
                        // buffer, and the label comparison below reads the old till label from
                        // that buffer before the members overwrite it.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
                        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                            mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));
                            return new WDBooleen(false);
                        }
                        // Prépare la modification
                        mWD_dhUpdateDate.setValeur(WDAPIDate.dateHeureSys());
                        // The update stamps are set on the members and reach the file only when
                        // the members are copied into the buffer below.
                        mWD_iIdLoginUpdate.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.<GWDCclaLogin> checkType(GWDCclaLogin.class).mWD_iIdLogin);
                        // When children are to be rewritten, stored child rows are deleted first
                        // in the mode that keeps rows still present in the arrays; a new article
                        // takes the other branch and skips this step.
                        if (mWD_bUpdateDetail.getBoolean() || mWD_bUpdateModeImport.getBoolean() || mWD_bUpdateModeDepend.getBoolean()) {
                            if (!fWD_deleteObjectLinked(new WDBooleen(false)).getBoolean()) {
                                return new WDBooleen(false);
                            }
                        }
                        // Si le libellé caisse a changé, modifie les touches TPV de l'article
                        if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libcaisse")).opDiff(WDAPIChaine.sansEspace(mWD_sAr_LibCaisse))) {
                            // The comparison above trims spaces on both sides, so only a change of
                            // the visible text, for example from CAFE to CAFE NOIR, starts this
                            // walk over the article's point-of-sale keys.
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
                            while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")).getBoolean()) {
                                // A key's wording is replaced when it still equals the old label
                                // under the loose comparison, or always when bUpdateTpvKey is set;
                                // keys given their own wording are otherwise left alone. The
                                // single | evaluates both sides every time.
                                if (WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_libcaisse").opEgalSouple(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("wording")) | mWD_bUpdateTpvKey.getBoolean()) {
                                    WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("wording").setValeur(mWD_sAr_LibCaisse);
                                    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"));
                                    // A failed key update stops the save before the article record
                                    // itself has been written.
                                    if (WDObjet.ErreurDetectee.getBoolean()) {
                                        mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible de la touche de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                                        return new WDBooleen(false);
                                    }
                                }
                                // Reads the next key on the same idarticle key; the loop ends at
                                // the first read that finds nothing.
                                WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"));
                            }
                        }
                    }
                    // Enregistre les membres (côté fichier)
                    WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle").setValeur(mWD_iIdArticle);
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
                    // The two weighing-related flags go to the same columns fWD_updateObject reads
                    // them from, so a load followed by a save leaves them unchanged.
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
                    // The creation pair is stamped only for new articles and the update pair only
                    // for existing ones, but all four are written on every save, so values loaded
                    // earlier are kept.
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
                                    // If attaching the saved picture file fails, the message is
                                    // appended and the record is neither added nor modified,
                                    // because this check runs before the add or modify below.
                                    // Nothing is saved or attached when the temporary Images
                                    // folder does not exist.
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Enregistrement impossible de l'image de l'article : ").opPlus(mWD_sAr_Code).opPlus("\r\n")
                                            .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                                    return new WDBooleen(false);
                                }
                            }
                        } else {
                            // Supprime l'image
                            if (!(WDAPIHF.hAttacheMemo(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("displaypicture"), "", 20).getBoolean())) {
                                // With no valid picture the stored image is detached by attaching
                                // an empty path; a failure stops the save the same way, before the
                                // record is written.
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(new WDChaineU("Suppression impossible de l'image de l'article : ").opPlus(mWD_sAr_Code).opPlus("\r\n")
                                        .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                                return new WDBooleen(false);
                            }
                        }
                    }
                    // Ajoute/Modifie l'enregistrement en table
                    if (mWD_iIdArticle.opEgal(0)) {
                        // Ajout
                        WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("article"));
                        // Only lock, duplicate and integrity errors are tested after the add, each
                        // call evaluated because of the single |; a duplicate on a unique key, for
                        // example, stops here with the file's error text.
                        if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
                            mWD_sMessErreur.setValeur(new WDChaineU("Ajout impossible de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                            return new WDBooleen(false);
                        }
                        // The id the file now holds for the added record is copied back, so the
                        // child loops below stamp the children with the real id rather than 0.
                        mWD_iIdArticle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle"));
                    } else {
                        // Modification
                        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("article"));
                        // The modify is checked for the same three error kinds as the add.
                        if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
                            mWD_sMessErreur.setValeur(new WDChaineU("Modification impossible de l'article ").opPlus(mWD_sAr_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
                            return new WDBooleen(false);
                        }
                    }
                    // Children are written only in detail or import mode; an existing article
                    // loaded without children and saved rewrites just the article record and
                    // leaves its stored children untouched.
                    if ((mWD_bUpdateDetail.getBoolean()) || (mWD_bUpdateModeImport.getBoolean())) {
                        // Enregistre les classes membres -------------------------------------------
                        {
                            // Walks the VAT split entries; each gets this article's id before its
                            // own fWD_updateFile, which matters for a new article whose id was 0
                            // until the add above.
                            IWDParcours __wd_parcours1 = WDParcoursFactory.pourTout(mWD_tArtTva, __wd_AVartTVA, null, null, null, 0,
                                    2);
                            try {
                                while (__wd_parcours1.testParcours()) {
                                    __wd_parcours1.getVariableParcours().<GWDCclaArtTVA> checkType(GWDCclaArtTVA.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours1.getVariableParcours().<GWDCclaArtTVA> checkType(GWDCclaArtTVA.class).fWD_updateFile().getBoolean()) {
                                        // The child's message replaces this object's message
                                        // instead of being appended, so only the failing child's
                                        // text is reported.
                                        mWD_sMessErreur.setValeur(__wd_parcours1.getVariableParcours().<GWDCclaArtTVA> checkType(GWDCclaArtTVA.class).fWD_get_MessageErreur());
                                        return new WDBooleen(false);
                                    }
                                }
                            } finally {
                                // finParcours runs in finally, so the iteration is closed even
                                // when the loop returns early on a failing child.
                                if (__wd_parcours1 != null)
                                    __wd_parcours1.finParcours();
                            }
                        }
                        {
                            // Children are saved in a fixed order: VAT entries, promotions,
                            // barcodes, then, outside import mode, price quantities, tariffs,
                            // comment types, menu items and supplier data.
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
                            // Barcodes are the last children written when import mode is on.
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
                            // Import mode ends here with success; in that mode
                            // fWD_updateObjectLinked loads only promotions and
                            // fWD_deleteObjectLinked clears only VAT links.
                            return new WDBooleen(true);
                        }
                        {
                            // Price-by-quantity entries are saved with this article's id in the
                            // same way as the VAT entries.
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
                                    // Menu items are linked through mWD_iIdArticleMenu rather than
                                    // mWD_iIdArticle, the same member fWD_updateObjectLinked sets
                                    // on the request builder when loading them.
                                    __wd_parcours7.getVariableParcours().<GWDCclaArtMenu> checkType(GWDCclaArtMenu.class).mWD_iIdArticleMenu.setValeur(mWD_iIdArticle);
                                    if (!__wd_parcours7.getVariableParcours().<GWDCclaArtMenu> checkType(GWDCclaArtMenu.class).fWD_updateFile().getBoolean()) {
                                        // Menu items, supplier data and VAT entries report errors
                                        // through fWD_get_MessageErreur, while the other child
                                        // types use fWD_get_sMessErr.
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
                            // Supplier data is the last child type written.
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
                    // Reached after every enabled child write succeeded, or directly when neither
                    // detail nor import mode was on.
                    return new WDBooleen(true);
                } catch (final WDException __wd_e) {
                    // Any runtime exception leaves this header and the exception details as the
                    // message and returns false.
                    mWD_sMessErreur.setValeur(new WDChaineU("Erreur sur la méthode UpdateFile de la classe claArticle\r\n").opPlus(WDAPIVM.exceptionInfo()));
                    return new WDBooleen(false);
                }
            } finally {
                finExecMethodeClasse();
            }
        } catch (Throwable thrown) {
            // Throwables caught above are passed through rethrow$ and leave the method without
            // being wrapped.
            throw rethrow$(thrown);
        }
    }

    /*
     * Article integrity check: returns False if errors were found, otherwise
     * True. Error details are accumulated in mWD_sMessErreur.
     */
    public WDObjet fWD_updateIntegrity() {
        // Control runs through labelled blocks: a WDException breaks to innerBlock and becomes a
        // false result with a header, any other throwable breaks to outerBlock and is rethrown
        // after the method context is closed, and a normal finish returns true or false from
        // resultBlock deep inside the tariff loop.
        try {
            // The method context opened here is closed on each of the three exits: the normal
            // result, the WDException result and the rethrown throwable.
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
                        // totalTtc and totalPercent add up the VAT split, and minPrice adds up the
                        // lowest allowed sale price built from the purchase price and each VAT
                        // rate.
                        totalTtc = new WDMonetaire();
                        minPrice = new WDMonetaire();
                        totalPercent = new WDReel();
                        menuErrors = new WDChaineU();
                        restrictions = new WDChaineU();
                        linkedCode = new WDChaineU();
                        allowSaleAtLoss = new WDBooleen();
                        try {
                            WDInstance tvaInstanceInit = new WDInstance(new GWDCclaArtTVA());
                            promoInstance = new WDInstance(new GWDCclaPromo());
                            barCodeInstance = new WDInstance(new GWDCclaBarCode());
                            priceQuantityInstance = new WDInstance(new GWDCclaArtPriceQuantity());
                            menuInstance = new WDInstance(new GWDCclaArtMenu());
                            commentTypeInstance = new WDInstance(new GWDCclaArtCommentType());
                            tariffInstance = new WDInstance(new GWDCclaTariffArticle());
                            // Selling below cost is allowed only when the ARTICLE/VENTEAPERTEOK
                            // parameter converts to a non-zero number; the default of 0 forbids
                            // it.
                            allowSaleAtLoss.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("ARTICLE"),
                                    new WDChaineU("VENTEAPERTEOK"), new WDChaineU("0"))));
                            // The message is cleared first, so the result depends only on this
                            // run's findings, unlike fWD_deleteIntegrity, which appends to
                            // existing text.
                            mWD_sMessErreur.setValeur("");
                            minPrice.setValeur(0);
                            IWDParcours tvaParcours = null;
                            try {
                                WDObjet mWD_tArtTva = this.mWD_tArtTva;
                                WDInstance tvaInstanceCopy;
                                tvaInstance = tvaInstanceCopy = tvaInstanceInit;
                                // First VAT pass: each split line whose VAT record is found adds
                                // its share of the purchase price, grossed up by that VAT rate, to
                                // minPrice.
                                tvaParcours = WDParcoursFactory.pourTout(mWD_tArtTva, tvaInstanceCopy, null, null, null, 0, 2);
                                while (tvaParcours.testParcours()) {
                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tva"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),
                                            tvaParcours.getVariableParcours().checkType(GWDCclaArtTVA.class).mWD_iIdTva);
                                    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tva")).getBoolean()) {
                                        // Example: purchase price 10.00 split 60% at rate 20 and
                                        // 40% at 5.5 adds round(10 x 0.6 x 1.2, 2) = 7.20 and
                                        // round(10 x 0.4 x 1.055, 2) = 4.22, so minPrice is 11.42;
                                        // a line whose VAT id is not found adds nothing.
                                        minPrice.setValeur(minPrice.opPlus(WDAPIMath.arrondi(mWD_mAr_PaHt.opMult(tvaParcours.getVariableParcours()
                                                .checkType(GWDCclaArtTVA.class).mWD_rPercTTC.opDiv(100))
                                                .opMult(((WDObjet) new WDEntier4(1))
                                                .opPlus(WDAPIHF.getFichierSansCasseNiAccent("tva")
                                                .getRubriqueSansCasseNiAccent("tv_taux").opDiv(100))), 2)));
                                        // An article with a weighing code needs a weighing code on
                                        // every VAT record it uses; the VAT file's own column is
                                        // read during this pass.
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
                            // Every check from here only appends a line; none stops the method, so
                            // one call reports all the problems it finds.
                            if (mWD_sAr_Code.opEgalSouple("")) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code n'est pas renseigné.\r\n"));
                            }
                            // The labels are required only when the size, colour and length ids
                            // are all 0; the single & evaluates all three comparisons.
                            if (mWD_iIdCollectColor.opEgal(0) & mWD_iIdCollectLength.opEgal(0)
                                    & mWD_iIdCollectSize.opEgal(0)) {
                                if (mWD_sAr_Libelle.opEgal("")) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le libellé n'est pas renseigné.\r\n"));
                                }
                                if (mWD_sAr_LibCaisse.opEgal("")) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le libellé caisse n'est pas renseigné.\r\n"));
                                }
                            }
                            // Code uniqueness is checked only for an article with no depend id.
                            if (mWD_iIdArticleDepend.opEgal(0)) {
                                // The article file position is saved, the file is filtered on this
                                // code and walked, then the filter is turned off and the saved
                                // position restored.
                                savedPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("article")));
                                WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"), mWD_sAr_Code);
                                WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"));
                                while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                                    // Each record with this code and another id adds one line, so
                                    // three other articles sharing the code add the same line
                                    // three times; a new article, whose id is 0, is reported
                                    // against every stored record with its code whose id is not 0.
                                    if (mWD_iIdArticle.opDiff(WDAPIHF.getFichierSansCasseNiAccent("article")
                                            .getRubriqueSansCasseNiAccent("idarticle"))) {
                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le code existe déjà pour un autre article.\r\n"));
                                    }
                                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"));
                                }
                                WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("article"));
                                WDAPIHF.hRetourPosition(savedPosition.getInt());
                            }
                            // Weighing checks apply only when a weighing code is set, and the
                            // section is then required.
                            if (mWD_sWeighingCode.opDiff("")) {
                                if (mWD_sWeighingSection.opEgalSouple("")) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Pour un article balance, le code section est obligatoire.\r\n"));
                                }
                                WDChaineU iniSection = new WDChaineU("TPV");
                                WDChaineU iniKey = new WDChaineU("BALANCETYPE");
                                GWDPNcRetailMobile.getInstance();
                                // Weighing code uniqueness is checked only when the scale type
                                // parameter for this post, read under section TPV with key
                                // BALANCETYPE followed by the post number, equals the value
                                // compared here; the default passed to the read is a different
                                // value, so it never triggers the check.
                                if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(iniSection,
                                        ((WDObjet) iniKey)
                                        .opPlus(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber),
                                        new WDChaineU("EXA EUROSCALE")).opEgal("PRECIA MOLEN")) {
                                    savedPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("article")));
                                    // Scans articles with the same weighing code and stops at the
                                    // first one with another article code, so at most one clash is
                                    // reported.
                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("weighingcode"), mWD_sWeighingCode);
                                    while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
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
                                    // Restores the article position saved before the weighing code
                                    // scan.
                                    WDAPIHF.hRetourPosition(savedPosition.getInt());
                                }
                            }
                            // A family is required for every article.
                            if (mWD_iIdFamille.opEgal(0)) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Vous devez sélectionner une famille.\r\n"));
                            }
                            // An article may not be made unsellable while a point-of-sale key
                            // still refers to it; the lookup is by article id.
                            if (!mWD_bSellable.getBoolean()) {
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")).getBoolean()) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Vous ne pouvez pas interdire l'article à la vente tant qu'une touche de l'écran de caisse y est associée.\r\n"));
                                }
                            }
                        } catch (WDException caughtWdError) {
                            // A WDException thrown by the checks above is routed to innerBlock,
                            // which reports it as a failure with a header.
                            wdError = caughtWdError;
                            break innerBlock;
                        }
                    } catch (Throwable caughtError) {
                        error = caughtError;
                        break outerBlock;
                    }
                    IWDParcours tvaParcours = null;
                    consigneBlock: {
                        try {
                            try {
                                try {
                                    // Second VAT pass over the same split entries: each line must
                                    // give an amount or a percentage, and both are added up, each
                                    // rounded to 2 decimals first.
                                    tvaParcours = WDParcoursFactory.pourTout(this.mWD_tArtTva, tvaInstance, null, null, null,
                                            0, 2);
                                    while (tvaParcours.testParcours()) {
                                        boolean sameTtc = tvaParcours.getVariableParcours().checkType(GWDCclaArtTVA.class).mWD_mMtTTC
                                                .opEgal(0);
                                        // A line with both amount and percentage at 0 adds a
                                        // message and ends the pass, so the totals then cover only
                                        // the lines read before it.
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
                                // Example: sale price 15.00 split 9.00 at 60% and 6.00 at 40%
                                // passes, while 9.00 and 5.99 sum to 14.99 and fails. An empty
                                // split gives totals of 0 and 0, which also fails against 100, so
                                // at least one VAT line is required.
                                if (totalTtc.opDiff(mWD_mAr_PvmTtc) | totalPercent.opDiff(100)) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("La répartition des TVA n'est pas correcte. Elles doivent répartir intégralement le montant TTC.\r\n"));
                                }
                                // With minPrice 11.42 from the earlier example and selling at a
                                // loss forbidden, a sale price of 11.00 adds the loss message
                                // showing the minimum 11.42.
                                if (!allowSaleAtLoss.getBoolean() && mWD_mAr_PvmTtc.opInf(minPrice)) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Vente à perte interdite (prix minimum : "))
                                            .opPlus(WDAPINum.numeriqueVersChaine(minPrice, ".2f")).opPlus(")")
                                            .opPlus("\r\n")));
                                }
                                // Java groups this as (more than one VAT line & saved article) &&
                                // lookup, so the artmenu lookup runs only when both first
                                // conditions hold; a saved multi-VAT article used as a menu
                                // component is rejected.
                                if (WDAPITableau.tableauOccurrence(this.mWD_tArtTva).opSup(1) & mWD_iIdArticle.opDiff(0)
                                        && WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artmenu"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("idarticlecomponent"), mWD_iIdArticle)
                                        .getBoolean()) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est affecté à au moins un menu. Il ne peut avoir plusieurs TVA."));
                                }
                                // This follows the chain of linked articles, starting from
                                // AR_CONSIGNE, and checks each link. The walk ends when a linked
                                // article has no AR_CONSIGNE of its own, when the next code is
                                // not found, or when the chain comes back to this article.
                                if (!mWD_sAr_Consigne.opEgalSouple("")) {
                                    // The first linked article is read by its code; if it is
                                    // missing, the else branch at the end of this block reports
                                    // it.
                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                            WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"), mWD_sAr_Consigne);
                                    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
                                        linkedCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article")
                                                .getRubriqueSansCasseNiAccent("ar_code"));
                                        while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article"))
                                                .getBoolean()) {
                                            // Reaching this article's own code again adds one
                                            // message and stops the walk.
                                            if (linkedCode.opEgal(mWD_sAr_Code)) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode)
                                                        .opPlus(" est déjà lié à l'article en cours, impossible de les liés à nouveau")
                                                        .opPlus("\r\n")));
                                                break;
                                            }
                                            // Each linked article reached is checked for being
                                            // archived, unsellable, sold directly on its family,
                                            // priced at sale or weighed at sale; each problem adds
                                            // its own line and the walk goes on.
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
                                            // An empty AR_CONSIGNE on the linked article ends the
                                            // chain normally.
                                            if (!WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_consigne").opDiff("")) {
                                                break;
                                            }
                                            // linkedCode takes the next code before the read, so
                                            // the message for a missing link names the code that
                                            // was looked for.
                                            linkedCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_consigne"));
                                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                                    WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"),
                                                    WDAPIHF.getFichierSansCasseNiAccent("article")
                                                    .getRubriqueSansCasseNiAccent("ar_consigne"));
                                            // When the next code is not found a message is added,
                                            // and the loop condition, which tests the same
                                            // hTrouve, ends the walk.
                                            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article"))
                                                    .getBoolean()) {
                                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                        .opPlus(linkedCode).opPlus(" n'existe pas.").opPlus("\r\n")));
                                            }
                                        }
                                    } else {
                                        // The directly linked code does not exist in the article
                                        // file.
                                        mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Le code de l'article lié "))
                                                .opPlus(mWD_sAr_Consigne).opPlus(" n'existe pas.").opPlus("\r\n")));
                                    }
                                }
                                // The reverse check, whether other articles link to this one, runs
                                // only when this article is archived, sold on its family, priced
                                // or totalled at sale, weighed, or not sellable; otherwise the
                                // block is left here.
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
                                        // The filter text selects articles whose AR_CONSIGNE
                                        // equals this article's code, which is placed between
                                        // single quotes.
                                        String consigneQuery = ((WDObjet) new WDChaineU("ARTICLE.AR_CONSIGNE = '"))
                                                .opPlus(mWD_sAr_Code).opPlus("'").getString();
                                        consigneParcours = null;
                                        // pourTout over the article file with this condition walks
                                        // the articles that refer to this one.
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
                            while (true) {
                                consigneLoopBlock: {
                                    boolean isFamilySale;
                                    try {
                                        try {
                                            try {
                                                // When no referencing article is left, the loop
                                                // block is left, the iteration closed and control
                                                // moves on to the price checks.
                                                if (!consigneParcours.testParcours()) {
                                                    break consigneLoopBlock;
                                                }
                                                // The archived restriction is added only when this
                                                // article is archived and the referencing one is
                                                // not; every other restriction depends only on this
                                                // article's own flags.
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
                                        // Price asked at sale and total asked at sale share one
                                        // phrase in the message.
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
                                        // As soon as one referencing article produces
                                        // restrictions, one message listing them is added and the
                                        // loop is left; for example an unsellable article
                                        // referenced by one other article gets the line ending
                                        // with interdit à la vente.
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
                                            // Nothing to report for this referencing article, so
                                            // the loop moves on to the next one.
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
                                try {
                                    try {
                                        if (consigneParcours != null) {
                                            // Normal end of the loop: close the iteration and
                                            // continue with the price checks after consigneBlock.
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
                        try {
                            try {
                                // A throwable stored inside the loop is rethrown here after the
                                // iteration is closed, then routed like the others: a WDException
                                // to innerBlock, anything else to outerBlock.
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
                            // An article priced at sale must have a sale price of 0, and one
                            // totalled at sale a sale price other than 0.
                            if (mWD_bAr_VtePrix.getBoolean() & mWD_mAr_PvmTtc.opDiff(0)) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le prix de vente TTC doit être égal à 0 pour un article défini comme 'prix unitaire demandé lors de la vente'.\r\n"));
                            }
                            if (mWD_bAr_VteTotal.getBoolean() & mWD_mAr_PvmTtc.opEgal(0)) {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le prix de vente TTC doit être différent de 0 pour un article défini comme 'total demandé lors de la vente'.\r\n"));
                            }
                            // The tare is in kilograms; times 1000 gives grams, which must be
                            // divisible by 2 or by 5. Example: 0.013 gives 13 g with remainders 1
                            // and 3 and is rejected, while 0.014 and 0.015 pass; a tare of 0 is
                            // not checked.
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
                                // Each promotion's own integrity check runs; a failure appends the
                                // child's message and the loop carries on, as it does for barcodes
                                // and price quantities below.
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
                                // Barcodes are checked one by one in the same way, each failure
                                // adding the child's message.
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
                                // Price-by-quantity entries follow the same pattern.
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
                                    // Tariffs are walked with explicit testParcours calls: each
                                    // element goes through the tariff checks further down, and
                                    // when the walk ends the menu, comment-type and usage checks
                                    // run and the method returns from inside this loop.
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
                            // End of tariffs: the iteration is closed before the menu checks
                            // begin.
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
                                            // Menu problems are gathered in menuErrors as one line
                                            // per problem, a dash, the linked code, a colon and
                                            // the reason, and are added under one heading after
                                            // the loop.
                                            while (menuParcours.testParcours()) {
                                                if (!menuParcours.getVariableParcours().checkType(GWDCclaArtMenu.class)
                                                        .fWD_updateIntegrity().getBoolean()) {
                                                    menuErrors.setValeur(menuErrors.opPlus(((WDObjet) new WDChaineU("- "))
                                                            .opPlus(menuParcours.getVariableParcours()
                                                            .checkType(GWDCclaArtMenu.class).mWD_sCodeArticleLie)
                                                            .opPlus(" : ")
                                                            .opPlus(menuParcours.getVariableParcours()
                                                            .checkType(GWDCclaArtMenu.class).fWD_get_MessageErreur())
                                                            .opPlus("\r\n")));
                                                }
                                                // hLitRecherchePremier reads only the first arttva
                                                // row of the component; if its ttc_percent is not
                                                // 100, the component's VAT is split and it is
                                                // rejected as multi-VAT.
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
                                                // A component whose stored ar_type is 2 is rejected
                                                // with the menu-in-menu message; this read moves the
                                                // current record of the article file.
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
                                        // The menu lines are added to the message only if at least
                                        // one was found, under a single heading.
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
                                                    // Comment types are checked with fWD_integrity
                                                    // rather than fWD_updateIntegrity; a failure appends
                                                    // the child's message.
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
                                            // For a saved article with a collection id, the same
                                            // usage checks as fWD_deleteIntegrity run: ticket
                                            // lines, loyalty gifts and lines, inventory, supplier
                                            // order lines and point-of-sale keys each add a line
                                            // when a record refers to this article.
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
                                            // The result is simply whether any text was collected;
                                            // a WDException above never reaches this point.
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
                                    // This success exit closes the method context itself because
                                    // it returns from inside the labelled blocks.
                                    finExecMethodeClasse();
                                    return successResult;
                                }
                                finExecMethodeClasse();
                                return result;
                            }
                            try {
                                // For each tariff element: its own integrity check, then, unless
                                // selling at a loss is allowed, the same minPrice floor that
                                // applies to the main sale price.
                                if (!tariffParcours.getVariableParcours().checkType(GWDCclaTariffArticle.class)
                                        .fWD_updateIntegrity().getBoolean()) {
                                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet) new WDChaineU("Prix du tarif "))
                                            .opPlus(tariffParcours.getVariableParcours()
                                            .checkType(GWDCclaTariffArticle.class).mWD_sTariffWording).opPlus(" : ")
                                            .opPlus("\r\n")
                                            .opPlus(tariffParcours.getVariableParcours()
                                            .checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr()).opPlus("\r\n")));
                                }
                                // Example: with minPrice 11.42, a tariff price of 10.00 adds a
                                // loss message naming the tariff wording and the minimum.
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
                    // Error path for a throwable stored while walking tariffs: close the iteration
                    // and rethrow it, so a WDException is turned into the failure result below.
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
                WDBooleen failureResult;
                try {
                    // The failure text puts the method header and the exception details before the
                    // messages already collected, so earlier findings are kept.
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
            // Any other throwable is rethrown after the context is closed, and the outer catch
            // passes it through rethrow$.
            finExecMethodeClasse();
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }



	/**
	 * Fills the keyed child arrays from the database, one query per child type, and sets the
	 * bUpdate flags from the mode argument: 2 sets import mode and stops after promotions, 4 sets
	 * dependency mode and stops after supplier data. Comment types and menu items load only when
	 * the option flag tested below is set.
	 */
	@SuppressWarnings("all")
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateObjectLinked( fr.pcsoft.wdjava.core.WDObjet parametre)
	{
		initExecMethodeClasse("UpdateObjectLinked");
try
	{
		fr.pcsoft.wdjava.core.WDObjet wd_SrcDonnees=new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();

		fr.pcsoft.wdjava.core.WDObjet wd_sRq=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet wd_TempoBool=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet wd_sElement=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_scodeEtat=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_sTarifCode=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_iIdArticleTarif=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_iCollection=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_sCode=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_iVATID=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_rVATRatio=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		// The mode argument is normalised by the runtime before use and compared only with 2 and
		// 4.
		fr.pcsoft.wdjava.core.WDObjet wd_mode=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(parametre,1,false,8);

	try
	{
		java.lang.String nomSource452281662="sdSql";
		((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees)wd_SrcDonnees).setNomSource( nomSource452281662);
		// The same GUID-valued source is used for every query, each declaration being released
		// before the next query runs on it.
		wd_SrcDonnees.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));


		// One object per child type is reused for every row: fWD_find_FromRq resets and reloads it
		// from the row, and it is then assigned into the array under that child's key.
		fr.pcsoft.wdjava.core.WDObjet clPromo=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaPromo());

		fr.pcsoft.wdjava.core.WDObjet clPromoTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaPromoTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtTVA=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtTVA());

		fr.pcsoft.wdjava.core.WDObjet clArtTVATrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtTVATrt());

		fr.pcsoft.wdjava.core.WDObjet clBarCode=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaBarCode());

		fr.pcsoft.wdjava.core.WDObjet clBarCodeTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaBarCodeTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtPriceQuantity=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtPriceQuantity());

		fr.pcsoft.wdjava.core.WDObjet clArtPriceQuantityTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtPriceQuantityTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtCommentType=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtCommentType());

		fr.pcsoft.wdjava.core.WDObjet clArtCommentTypeTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtCommentTypeTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtMenu=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtMenu());

		fr.pcsoft.wdjava.core.WDObjet clArtMenuTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtMenuTrt());

		fr.pcsoft.wdjava.core.WDObjet clTariffArticle=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaTariffArticle());

		fr.pcsoft.wdjava.core.WDObjet clTariffArticleTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaTariffArticleTrt());

		fr.pcsoft.wdjava.core.WDObjet clSupplArticle=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaSupplArticle());

		fr.pcsoft.wdjava.core.WDObjet clSupplArticleTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaSupplArticleTrt());


		// Detail mode is set whatever the mode, so a later fWD_updateFile on this object rewrites
		// its children after removing stored rows that are no longer in the arrays.
		mWD_bUpdateDetail.setValeur(true);

		if (wd_mode.opEgal(2))
		{

			mWD_bUpdateModeImport.setValeur(true);

		}

		if (wd_mode.opEgal(4))
		{

			mWD_bUpdateModeDepend.setValeur(true);

		}


		// The promotion request is built by the promotion helper from this article's id.
		clPromoTrt.checkType(GWDCclaPromoTrt.class).mWD_iRqIdArticle.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clPromoTrt.checkType(GWDCclaPromoTrt.class).fWD_get_sRqPromoText()).getBoolean())
		{

			mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête de sélection des promotions\r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n"));

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		// Reading starts at the first row, and each loop below ends once the source is past its
		// last row.
		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			// A row that cannot be loaded releases the query and reports the child's message under
			// a header.
			if (!clPromo.checkType(GWDCclaPromo.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche des promotions.\r\n"))).opPlus(clPromo.checkType(GWDCclaPromo.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// Stored under mWD_iIdPromo; assigning to a key not yet present creates the entry, and
			// a repeated id overwrites the earlier one.
			mWD_tPromo.get(clPromo.checkType(GWDCclaPromo.class).mWD_iIdPromo).setValeur(clPromo);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

		// Import mode stops after promotions and reports success.
		if (mWD_bUpdateModeImport.getBoolean())
		{

			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);

		}


		clArtTVATrt.checkType(GWDCclaArtTVATrt.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clArtTVATrt.checkType(GWDCclaArtTVATrt.class).fWD_get_sRqArtTVAText()).getBoolean())
		{

			// The error message adds the helper class's shared error text and the request text to
			// the file error details.
			mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(GWDCclaArtTVATrt.mWD_sMessErreur).opPlus("\r\n").opPlus(clArtTVATrt.checkType(GWDCclaArtTVATrt.class).fWD_get_sRqArtTVAText()));

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clArtTVA.checkType(GWDCclaArtTVA.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de répartition de TVA pour un article.\r\n"))).opPlus(clArtTVA.checkType(GWDCclaArtTVA.class).fWD_get_MessageErreur()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}


			// VAT entries are stored under mWD_iIdTva, so two link rows for the same VAT id keep
			// only the later one.
			mWD_tArtTva.get(clArtTVA.checkType(GWDCclaArtTVA.class).mWD_iIdTva).setValeur(clArtTVA);


			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);



		clBarCodeTrt.checkType(GWDCclaBarCodeTrt.class).mWD_iRqIdArticle.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,clBarCodeTrt.checkType(GWDCclaBarCodeTrt.class).fWD_get_sRqBarCodeText()).getBoolean())
		{

			// For barcodes, price quantities and supplier data a query failure is shown in an
			// error dialog rather than written to mWD_sMessErreur, so the caller gets false with
			// the message unchanged.
			fr.pcsoft.wdjava.api.WDAPIDialogue.erreur((new fr.pcsoft.wdjava.core.types.WDChaineU("Exécution impossible de la requête de sélection des codes-barre de l'article ")).opPlus(mWD_sAr_Code).getString(),new String[]{fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}




		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clBarCode.checkType(GWDCclaBarCode.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de codes-barres pour un article.\r\n"))).opPlus(clBarCode.checkType(GWDCclaBarCode.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// Barcodes are stored under mWD_iIdBarCode.
			mWD_tBarCode.get(clBarCode.checkType(GWDCclaBarCode.class).mWD_iIdBarCode).setValeur(clBarCode);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);


		clArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class).mWD_iRqArticleId.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,clArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class).fWD_get_sRqArtPriceQuantityText()).getBoolean())
		{

			fr.pcsoft.wdjava.api.WDAPIDialogue.erreur((new fr.pcsoft.wdjava.core.types.WDChaineU("Exécution impossible de la requête de sélection des prix par quantité de l'article ")).opPlus(mWD_sAr_Code).getString(),new String[]{fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de prix par quantité pour un article.\r\n"))).opPlus(clArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// Price quantities are stored under their real step quantity.
			mWD_tArtPriceQuantity.get(clArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class).mWD_rStepQuantity).setValeur(clArtPriceQuantity);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);


		clTariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class).mWD_iRqArticleId.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clTariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class).fWD_get_sRqTariffArticleText()).getBoolean())
		{

			mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête de sélection des prix tarifs\r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n"));

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche des promotions.\r\n"))).opPlus(clTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// Example key: tariff code T1 and article code A001 give T1, a tab, then A001.
			mWD_tTariffArticle.get(clTariffArticle.checkType(GWDCclaTariffArticle.class).mWD_sTariffCode.opPlus("\t").opPlus(mWD_sAr_Code)).setValeur(clTariffArticle);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);


		clSupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class).mWD_iRqIdArticle.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,clSupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class).fWD_get_sRqSupplArticleText()).getBoolean())
		{

			fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des références des fournisseurs",new String[]{fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clSupplArticle.checkType(GWDCclaSupplArticle.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche des références des fournisseurs pour un article.\r\n"))).opPlus(clSupplArticle.checkType(GWDCclaSupplArticle.class).fWD_get_MessageErreur()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// Supplier data is stored under mWD_iIdSupplier, one entry per supplier.
			mWD_tSupplierArticle.get(clSupplArticle.checkType(GWDCclaSupplArticle.class).mWD_iIdSupplier).setValeur(clSupplArticle);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);



		// Dependency mode stops here, before comment types and menu items.
		if (mWD_bUpdateModeDepend.getBoolean())
		{

			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);

		}



		// Comment types load only when the option flag read from the security object is set; the
		// request selects by this article's id together with the state value set just below.
		if (GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(3).getBoolean())
		{

			clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).mWD_iEtat.setValeur(1);

			clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);

			if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).fWD_get_sRqCommentText()).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).fWD_get_sRqCommentText()));

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}


			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

			while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
			{

				if (!clArtCommentType.checkType(GWDCclaArtCommentType.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
				{

					mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de commentaires attachés au type de commentaire.\r\n"))).opPlus(clArtCommentType.checkType(GWDCclaArtCommentType.class).fWD_get_sMessErr()));

					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

					return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

				}

				// Comment types are stored under mWD_iIdCommentType.
				mWD_tArtCommentType.get(clArtCommentType.checkType(GWDCclaArtCommentType.class).mWD_iIdCommentType).setValeur(clArtCommentType);


				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

			}

			fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

		}


		// Plat de l'article
		if (GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(3).getBoolean())
		{

			// Menu items are selected by this article as the owning menu and stored under the
			// component id, a tab and mWD_iIdPlatType, for example 125, a tab, then 2.
			clArtMenuTrt.checkType(GWDCclaArtMenuTrt.class).mWD_iIdArticleMenu.setValeur(mWD_iIdArticle);

			if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clArtMenuTrt.checkType(GWDCclaArtMenuTrt.class).fWD_get_sRqArtMenuTexte()).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(GWDCclaArtMenuTrt.mWD_sMessErreur).opPlus("\r\n").opPlus(clArtMenuTrt.checkType(GWDCclaArtMenuTrt.class).fWD_get_sRqArtMenuTexte()));

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}


			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

			while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
			{

				if (!clArtMenu.checkType(GWDCclaArtMenu.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
				{

					mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche plat attaché à un menu.\r\n"))).opPlus(clArtMenu.checkType(GWDCclaArtMenu.class).fWD_get_MessageErreur()));

					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

					return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

				}

				mWD_tArticleMenu.get(clArtMenu.checkType(GWDCclaArtMenu.class).mWD_iIdArticleCompo.opPlus("\t").opPlus(clArtMenu.checkType(GWDCclaArtMenu.class).mWD_iIdPlatType)).setValeur(clArtMenu);

				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

			}

			fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

		}

		mWD_iIdCollection.opDiff(0);

		// Every query ran and filled its array, so the load succeeds.
		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);

	} 	catch(fr.pcsoft.wdjava.core.erreur.WDException __WD_Err)
			{
		// Any runtime exception leaves this header and the exception details as the message and
		// returns false.
		mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU(" Erreur dans la méthode UpdateObjectLinked de la classe claArticle \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));

		return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

	}
	}finally
		{
		finExecMethodeClasse();
	}

	}
	
	/**
	 * Loads this object from the row the caller's source is positioned on, after a full reset; the
	 * loops in this class call it on one shared instance per row and rely on the reset to drop the
	 * previous row's children.
	 */
	public WDObjet fWD_find_FromRq(WDObjet sRequet_p)
	{
		initExecMethodeClasse("Find_FromRq");
		try {
			if_not_sub_1: {
				// Either step failing leaves through the false result below, with that step's
				// message kept.
				if ( ! fWD_initObject().getBoolean() ) {
					break if_not_sub_1;
				}
				if ( ! fWD_updateObject(sRequet_p).getBoolean() ) {
					break if_not_sub_1;
				}
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		}
		catch(WDException e) {
			// On exception the header and details are placed before any earlier message, and false
			// is returned after the finally block.
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claArticle\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
		}
		finally {
			finExecMethodeClasse();
		}
		return new WDBooleen(false);
	}
	// Contrôle d'intégrité avant suppression de l'article, y compris celle de ses articles composants
	public WDObjet fWD_deleteIntegrity()
	{
		// Checks, without deleting anything, whether the article and its components may be
		// deleted; every finding is appended to mWD_sMessErreur, and a WDException is not caught
		// here, so it reaches the caller after the context is closed.
		initExecMethodeClasse("DeleteIntegrity");
		try {
			final WDVarNonAllouee wDVarNonAllouee = WDVarNonAllouee.ref;
			WDObjet claArtCommentType_Local = new WDInstance(new GWDCclaArtCommentType());

			// Sets the title of the next window the runtime opens and turns the hourglass cursor
			// on.
			WDAPIFenetre.titreSuivant("Contrôle avant suppression");
			WDAPIDivers.sablier(new WDBooleen(true).getInt());

			// tests integrité contenu dans le ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Il existe au moins un ticket comprenant cet article.\r\n"));
			}
			// tests integrité contenu dans la fidelisation
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est défini comme cadeau dans au moins une opération de fidélisation.\r\n"));
			}
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidellg"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidellg")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans au moins une opération de fidélisation.\r\n"));
			}
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("inventarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans l'inventaire.\r\n"));
			}
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("supplorderline"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est en cours de commande.\r\n"));
			}
			// An article used as a component of any menu cannot be deleted.
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticlecomponent"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans un menu.\r\n"));
			}
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est présent sur l'écran de vente.\r\n"));
			}

			// Contrôle des commentaires de l'article
			claArtCommentType_Local.checkType(GWDCclaArtCommentType.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
			if ( ! claArtCommentType_Local.checkType(GWDCclaArtCommentType.class).fWD_deleteIntegrity().getBoolean() ) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(claArtCommentType_Local.checkType(GWDCclaArtCommentType.class).fWD_get_sMessErr()));
			}

			// For an article with a collection id, every component article, one whose depend id is
			// this article, is loaded and checked recursively, and each problem is prefixed with
			// the component's code.
			if (mWD_iIdCollection.opDiff(0)) {
				
				final WDVarNonAllouee wDVarNonAllouee_1 = WDVarNonAllouee.ref;
				WDObjet claArticleTrt_Local = new WDInstance(new GWDCclaArticleTrt());
				
				// classe article appelée depuis le parcours composition article
				final WDVarNonAllouee wDVarNonAllouee_2 = WDVarNonAllouee.ref;
				WDObjet claArticle_Code = new WDInstance(new GWDCclaArticle());
				

				// Créé SQL de sélection des articles composants de l'article en cours
				WDObjet sqlRqComp = new WDSourceDonnees("sdSql");
				// The component query gets a GUID value so that the recursive calls below never
				// share a query with this one.
				sqlRqComp.setValeur(WDAPIDiversSTD.donneGUID(0));
				claArticleTrt_Local.checkType(GWDCclaArticleTrt.class).mWD_iRqIdArticleDepend.setValeur(mWD_iIdArticle);
				if ( WDAPIHF.hExecuteRequeteSQL(sqlRqComp, new WDEntier4(0), claArticleTrt_Local.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()).getBoolean() ) {
					WDAPIHF.hLitPremier(sqlRqComp);
					while ( ! WDAPIHF.hEnDehors(sqlRqComp).getBoolean() ) {
						// A component that loads is checked with the same method, which in turn
						// checks its own components.
						if ( claArticle_Code.checkType(GWDCclaArticle.class).fWD_find_FromRq(sqlRqComp).getBoolean() ) {
							if ( ! claArticle_Code.checkType(GWDCclaArticle.class).fWD_deleteIntegrity().getBoolean() ) {
								//  Mettre à jour la liste des erreurs
								mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Composant : ")).opPlus(claArticle_Code.checkType(GWDCclaArticle.class).mWD_sAr_Code).opPlus("\r\n").opPlus(claArticle_Code.checkType(GWDCclaArticle.class).fWD_get_sMessErr())));
							}
						}
						else {
							// A component that cannot be loaded replaces the whole message
							// collected so far with its own text, unlike the append used for
							// integrity failures.
							mWD_sMessErreur.setValeur(claArticle_Code.checkType(GWDCclaArticle.class).fWD_get_sMessErr());
						}
						WDAPIHF.hLitSuivant(sqlRqComp);
					}
					WDAPIHF.hAnnuleDeclaration(sqlRqComp);
					// Tous les composants ont étés testés
				}
				else {
					// Erreur de sélection de la liste des articles composants
					mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur de création de requête de sélection des articles composants\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					// Failing to build the component query returns false at once with only the
					// query error as message.
					return new WDBooleen(false);
				}
			}

			// The result is false when the message still holds anything besides spaces.
			if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff("")) {
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Deletes stored child rows of this article. With the argument true, as DeleteFile passes,
	 * every row found is deleted; with false, as UpdateFile passes, a row survives when the
	 * matching array still holds it. Import mode clears only VAT links, and dependency mode stops
	 * after tariffs.
	 */
	public WDObjet fWD_deleteObjectLinked(WDObjet vWD_ModeMaj) {
		initExecMethodeClasse("DeleteObjectLinked") ;
		try {
			WDObjet vWD_1_Source = new WDSourceDonnees() ;
			WDObjet vWD_bFound = new WDBooleen() ;
			// The update-mode argument is normalised by the runtime and tested as a boolean in
			// every section below.
			WDObjet vWD_bUpdateMode = WDParametre.traiterParametre(vWD_ModeMaj, 1, false, 1) ;
			try {
				WDObjet vWD_1_Promo = new WDInstance(new GWDCclaPromo()) ;
				WDObjet vWD_1_PromoTrt = new WDInstance(new GWDCclaPromoTrt()) ;
				WDObjet vWD_1_ArtTva = new WDInstance(new GWDCclaArtTVA()) ;
				WDObjet vWD_1_ArtTvaTrt = new WDInstance(new GWDCclaArtTVATrt()) ;
				WDObjet vWD_1_BarCode = new WDInstance(new GWDCclaBarCode()) ;
				WDObjet vWD_1_BarCodeTrt = new WDInstance(new GWDCclaBarCodeTrt()) ;
				WDObjet vWD_1_ArtPriceQuantity = new WDInstance(new GWDCclaArtPriceQuantity()) ;
				WDObjet vWD_1_ArtPriceQuantityTrt = new WDInstance(new GWDCclaArtPriceQuantityTrt()) ;
				WDObjet vWD_1_TariffArticle = new WDInstance(new GWDCclaTariffArticle()) ;
				WDObjet vWD_1_TariffArticleTrt = new WDInstance(new GWDCclaTariffArticleTrt()) ;
				WDObjet vWD_1_ArtCommentType = new WDInstance(new GWDCclaArtCommentType()) ;
				WDObjet vWD_1_ArtCommentTypeTrt = new WDInstance(new GWDCclaArtCommentTypeTrt()) ;
				WDObjet vWD_1_ArtMenu = new WDInstance(new GWDCclaArtMenu()) ;
				WDObjet vWD_1_ArtMenuTrt = new WDInstance(new GWDCclaArtMenuTrt()) ;
				WDObjet vWD_1_SupplArticle = new WDInstance(new GWDCclaSupplArticle()) ;
				WDObjet vWD_1_SupplArticleTrt = new WDInstance(new GWDCclaSupplArticleTrt()) ;
				IWDParcours vWD_parcoursPromo = null ;
				IWDParcours vWD_parcoursTarif = null ;
				((WDSourceDonnees)vWD_1_Source).setNomSource("sdSource") ;
				// The source gets a GUID value and is reused by each section after the previous
				// declaration is released.
				vWD_1_Source.setValeur(WDAPIDiversSTD.donneGUID(0)) ;
				if (mWD_bUpdateModeImport.getBoolean()) {
					// Suppression des lien de TVA
					if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((WDObjet)new WDChaineU("DELETE FROM ARTTVA WHERE IDARTICLE=")).opPlus(mWD_iIdArticle)).getBoolean()==false) {
						// Example: for id 42 the statement above is DELETE FROM ARTTVA WHERE
						// IDARTICLE=42, which removes every VAT link at once without calling any
						// child delete; if it fails the file error is appended and false returned.
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des liens de TVA\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
						return(new WDBooleen(false)) ;
					}
					// Import mode returns here, so promotions, barcodes and the other links stay
					// untouched.
					return(new WDBooleen(true)) ;
				}
				else {
					// Suppression des promotions
					((GWDCclaPromoTrt)vWD_1_PromoTrt.checkType(GWDCclaPromoTrt.class)).mWD_iRqIdArticle.setValeur(mWD_iIdArticle) ;
					if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaPromoTrt)vWD_1_PromoTrt.checkType(GWDCclaPromoTrt.class)).fWD_get_sRqPromoText()).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des promotions\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
						return(new WDBooleen(false)) ;
					}
					// The for loop reads the next row with hLitSuivant after each one until the
					// source is past its end; every section below uses the same pattern.
					WDAPIHF.hLitPremier(vWD_1_Source) ;
					for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
						// Objet promotion lié
						if (((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
						// With the argument true the promotion is always marked for deletion.
						if (vWD_bUpdateMode.getBoolean()) {
							vWD_bFound.setValeur(true) ;
						}
						else {
							// Otherwise the promotion is marked and then unmarked if tPromo holds
							// an element with the same mWD_iIdPromo; the array is scanned element
							// by element rather than looked up by key.
							vWD_bFound.setValeur(true) ;
							vWD_parcoursPromo = null ;
							try {
								vWD_parcoursPromo = WDParcoursFactory.pourTout(mWD_tPromo, WDParcoursFactory.creerVariableParcours(mWD_tPromo), null, null, null, 0, 2) ;
								for (;vWD_parcoursPromo.testParcours() ; ) {
									// Est-ce l'enregistrement parcouru
									if (((GWDCclaPromo)vWD_parcoursPromo.getVariableParcours().checkType(GWDCclaPromo.class)).mWD_iIdPromo.opEgal(((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).mWD_iIdPromo)) {
										vWD_bFound.setValeur(false) ;
										break;
									}
								}
							}
							finally {
								if (vWD_parcoursPromo!=null) {
									vWD_parcoursPromo.finParcours() ;
								}
							}
						}
						if (vWD_bFound.getBoolean()) {
							// A marked promotion is deleted through its own fWD_deleteFile; a
							// failure appends the child's message, releases the query and stops
							// the method.
							if (((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_deleteFile().getBoolean()==false) {
								mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_get_sMessErr())) ;
								WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
								return(new WDBooleen(false)) ;
							}
						}
					}
				}
				// Suppression des liaisons de TVA
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaArtTVATrt)vWD_1_ArtTvaTrt.checkType(GWDCclaArtTVATrt.class)).mWD_iIdArticle.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtTVATrt)vWD_1_ArtTvaTrt.checkType(GWDCclaArtTVATrt.class)).fWD_get_sRqArtTVAText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des liens de TVA\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Récupération de la liaison
					if (((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_get_MessageErreur())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					// VAT links: with true every row is deleted; otherwise a row is deleted when
					// no entry exists under its VAT id, kept when the entry there has the same
					// mWD_iIdArtTva, and deleted when it is a different link. Example: stored link
					// 7 for VAT 3, array entry for VAT 3 holding link 9, so link 7 is deleted.
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArtTva.get(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).mWD_iIdTva).isNull()) {
						// La TVA n'est pas dans le tableau
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaArtTVA)mWD_tArtTva.get(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).mWD_iIdTva).checkType(GWDCclaArtTVA.class)).mWD_iIdArtTva.opEgal(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).mWD_iIdArtTva)) {
						// Cette liaison est conservée
						vWD_bFound.setValeur(false) ;
					}
					else {
						// Cette liaison n'est pas utilisée
						vWD_bFound.setValeur(true) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// Suppression des code-barres
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaBarCodeTrt)vWD_1_BarCodeTrt.checkType(GWDCclaBarCodeTrt.class)).mWD_iRqIdArticle.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaBarCodeTrt)vWD_1_BarCodeTrt.checkType(GWDCclaBarCodeTrt.class)).fWD_get_sRqBarCodeText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des liens de code-barres\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Code-barres lié à l'article
					if (((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					// Barcodes are kept whenever an entry exists under their mWD_iIdBarCode, with
					// no further id compared.
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tBarCode.get(((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).mWD_iIdBarCode).isNull()) {
						// Le code-barres n'est pas utilisé
						vWD_bFound.setValeur(true) ;
					}
					else {
						// Ce code-barres est encore utilisé
						vWD_bFound.setValeur(false) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// Suppression des PriceQuantity
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaArtPriceQuantityTrt)vWD_1_ArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class)).mWD_iRqArticleId.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtPriceQuantityTrt)vWD_1_ArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class)).fWD_get_sRqArtPriceQuantityText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des prix par quantité\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Prix par quantité lié à l'article
					if (((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					// Price quantities are likewise kept whenever any entry exists at their step
					// quantity.
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArtPriceQuantity.get(((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).mWD_rStepQuantity).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else {
						vWD_bFound.setValeur(false) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// Suppression de TariffArticle
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaTariffArticleTrt)vWD_1_TariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class)).mWD_iRqArticleId.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaTariffArticleTrt)vWD_1_TariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class)).fWD_get_sRqTariffArticleText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des prix tarifs\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					if (((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					// Tariffs are matched by scanning tTariffArticle for the same
					// mWD_iIdTariffArticle, because the array key is the code text rather than
					// that id.
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
						vWD_parcoursTarif = null ;
						try {
							vWD_parcoursTarif = WDParcoursFactory.pourTout(mWD_tTariffArticle, WDParcoursFactory.creerVariableParcours(mWD_tTariffArticle), null, null, null, 0, 2) ;
							for (;vWD_parcoursTarif.testParcours() ; ) {
								// Est-ce l'enregistrement parcouru
								if (((GWDCclaTariffArticle)vWD_parcoursTarif.getVariableParcours().checkType(GWDCclaTariffArticle.class)).mWD_iIdTariffArticle.opEgal(((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).mWD_iIdTariffArticle)==true) {
									vWD_bFound.setValeur(false) ;
									break;
								}
							}
						}
						finally {
							if (vWD_parcoursTarif!=null) {
								vWD_parcoursTarif.finParcours() ;
							}
						}
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				// In dependency mode comment types, menu items and supplier data are neither
				// compared nor deleted.
				if (mWD_bUpdateModeDepend.getBoolean()) {
					// Mode dépendances : on s'arrête là
					return(new WDBooleen(true)) ;
				}
				// CommentType
				((GWDCclaArtCommentTypeTrt)vWD_1_ArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class)).mWD_iIdArticle.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtCommentTypeTrt)vWD_1_ArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class)).fWD_get_sRqCommentText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des commentaires\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					if (((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					// Comment types follow the VAT rule: delete when no entry exists under
					// mWD_iIdCommentType or when that entry holds a different
					// mWD_iIdArtCommentType.
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArtCommentType.get(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).mWD_iIdCommentType).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaArtCommentType)mWD_tArtCommentType.get(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).mWD_iIdCommentType).checkType(GWDCclaArtCommentType.class)).mWD_iIdArtCommentType.opEgal(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).mWD_iIdArtCommentType)==true) {
						vWD_bFound.setValeur(false) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// ArtMenu
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaArtMenuTrt)vWD_1_ArtMenuTrt.checkType(GWDCclaArtMenuTrt.class)).mWD_iIdArticleMenu.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtMenuTrt)vWD_1_ArtMenuTrt.checkType(GWDCclaArtMenuTrt.class)).fWD_get_sRqArtMenuTexte()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des article composant le menu\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Récupération de la liaison
					if (((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_get_MessageErreur())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					// Menu items rebuild the component, tab and mWD_iIdPlatType key, and are kept
					// only when the entry there holds the same mWD_iIdArtMenu.
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArticleMenu.get(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdArticleCompo.opPlus("\t").opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdPlatType)).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaArtMenu)mWD_tArticleMenu.get(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdArticleCompo.opPlus("\t").opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdPlatType)).checkType(GWDCclaArtMenu.class)).mWD_iIdArtMenu.opEgal(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdArtMenu)) {
						vWD_bFound.setValeur(false) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// SupplierArticle
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaSupplArticleTrt)vWD_1_SupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class)).mWD_iRqIdArticle.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaSupplArticleTrt)vWD_1_SupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class)).fWD_get_sRqSupplArticleText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des informations fournisseurs\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Information fournisseur liée à l'article
					if (((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_get_MessageErreur())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					// Supplier rows are looked up under mWD_iIdSupplier and kept only when the
					// entry there holds the same mWD_iIdSupplArticle.
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tSupplierArticle.get(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplier).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaSupplArticle)mWD_tSupplierArticle.get(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplier).checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplArticle.opEgal(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplArticle)) {
						vWD_bFound.setValeur(false) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
					}
					if (vWD_bFound.getBoolean()) {
						// A supplier row must pass its own fWD_deleteIntegrity before it is
						// deleted; a refusal stops the whole method with the child's message.
						if (((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_deleteIntegrity().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
						if (((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// The last query is released and every section succeeded.
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				return(new WDBooleen(true)) ;
			}
			catch (WDException e) {
				// On exception the header and details are placed before the messages already
				// collected.
				mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode DeleteObjectLinked de la classe claArticle\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur)) ;
				return(new WDBooleen(false)) ;
			}
		}
		finally {
			finExecMethodeClasse() ;
		}
	}

	/**
	 * Builds one semicolon-separated scale line: article code, weighing code, till label, weighing
	 * flag, sale price, VAT weighing code and section, ending with CR LF. Example: code 42,
	 * weighing code 17, label APPLES, weighed, price 3.5, VAT code 1, section 2 give
	 * 000042;17;APPLES;1;3.50;1;2 and CR LF.
	 */
	public WDObjet fWD_get_TxtPreciaMolen()
	{
		// The result is created before the method context opens and returned after the context is
		// closed.
		WDObjet local_sScaleText = new WDChaineU();

		initExecMethodeClasse("Get_TxtPreciaMolen") ;
		try
		{
			WDChaineU local_sTVA=new WDChaineU();
			WDChaineU local_sSeparator=new WDChaineU();
			WDChaineU local_sWeighing=new WDChaineU();

			WDChaineU local_sCodeArt = new WDChaineU();

			WDVarNonAllouee wdVarNonAllouee = WDVarNonAllouee.ref;
			WDObjet local_tArtBarcodes;
			local_tArtBarcodes = new WDInstance(new GWDCclaBarCode());

			local_sSeparator.setValeur(";");

			IWDParcours trtRows = null;
			try
			{
				// Only the first VAT line gives the weighing code
				trtRows = WDParcoursFactory.pourTout(mWD_tArtTva, new WDInstance(new GWDCclaArtTVA()), null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					local_sTVA.setValeur(((GWDCclaArtTVA)trtRows.getVariableParcours().checkType(GWDCclaArtTVA.class)).mWD_sTvaWeighingCode);
					break;
				}

			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}

			// Weighed articles get the flag 1, all others 2.
			if (mWD_bPdsBalance.getBoolean())
				local_sWeighing.setValeur("1");
			else
				local_sWeighing.setValeur("2");

			// The article code is read as a number and written with 6 digits, so code 42 becomes
			// 000042.
			local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code), "06d"));
			trtRows = null;
			try
			{
				// Every barcode overwrites the code, so the last one the walk yields wins; a
				// barcode of at most 6 characters is rewritten as a 6-digit number, a longer one
				// is passed through complete with a width of 6.
				trtRows = WDParcoursFactory.pourTout(mWD_tBarCode, local_tArtBarcodes, null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					if (WDAPIChaine.taille(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode).opInfEgal(6))
						local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode), "06d"));
					else
						local_sCodeArt.setValeur(WDAPIChaine.complete(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode, 6));
				}
			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}
			// The fields are appended in a fixed order, each preceded by the separator, with no
			// separator before the line break.
			local_sScaleText.setValeur(local_sCodeArt);
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(mWD_sWeighingCode)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(mWD_sAr_LibCaisse)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(local_sWeighing)));
			// The price is written with two decimals, 3.5 becoming 3.50.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc, ".2f"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(local_sTVA)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(mWD_sWeighingSection)));
			local_sScaleText.setValeur(local_sScaleText.opPlus("\r\n"));
		} finally {
			finExecMethodeClasse();
		}
		return local_sScaleText;
	}

	/**
	 * Computes the price without VAT from a price with VAT and the VAT split. A price argument of
	 * 0 means the article's own sale price is used instead.
	 */
	public WDObjet fWD_get_mPvmHt(WDObjet param_rPvmTtc)
	{
		WDObjet local_rPvmTtc = new WDMonetaire();
		WDObjet local_rPvmHt = new WDMonetaire();

		initExecMethodeClasse("Get_mPvmHt");
		try
		{
			WDVarNonAllouee wdVarNonAllouee = WDVarNonAllouee.ref;
			WDObjet local_rTVAPerc=new WDMonetaire();
			WDObjet param_rPvmTtc_wdParam=WDParametre.traiterParametre(param_rPvmTtc,1,false,10);

			WDObjet local_tArtTVA = new WDInstance(new GWDCclaArtTVA());

			// Because 0 selects the stored price, this method cannot compute the price without VAT
			// of an explicit price of 0; with the stored price it gives 0 only when that price is
			// 0.
			if (param_rPvmTtc_wdParam.opEgal(0))
			{
				local_rPvmTtc.setValeur(mWD_mAr_PvmTtc);
			} else {
				local_rPvmTtc.setValeur(param_rPvmTtc_wdParam);
			}

			IWDParcours trtRows = null;
			try
			{
				// Sum, per VAT line, its share of the price without that line's VAT
				trtRows = WDParcoursFactory.pourTout(mWD_tArtTva, local_tArtTVA, null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					// Each line takes its percentage share of the price with VAT.
					local_rTVAPerc.setValeur(local_rPvmTtc.opMult(((GWDCclaArtTVA)trtRows.getVariableParcours().checkType(GWDCclaArtTVA.class)).mWD_rPercTTC).opDiv(100) );
					// Example: price 12.00 split 50/50 at rates 20 and 10 gives 6 / 1.2 = 5.00
					// plus 6 / 1.1 = 5.4545, so 10.45 after rounding; one 100% line at 20 turns
					// 12.00 into 10.00, and an empty split gives 0.
					local_rPvmHt.setValeur(local_rPvmHt.opPlus(local_rTVAPerc.opDiv(((WDObjet) new WDEntier4(1)  ).opPlus( WDAPIChaine.val(((GWDCclaArtTVA)trtRows.getVariableParcours().checkType(GWDCclaArtTVA.class)).mWD_rTvaTaux).opDiv(100)))));
				}

			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}


			// Rounding to 2 decimals is done once, on the total, not on each line.
			return WDAPIMath.arrondi(local_rPvmHt,2);

		} finally {
			finExecMethodeClasse();
		}
	}


	/**
	 * Passing 0 makes the main overload use the stored sale price.
	 */
	public WDObjet fWD_get_mPvmHt()
	{
		return fWD_get_mPvmHt(new WDMonetaire(0.0));
	}


	/**
	 * Builds one space-separated scale record. With the adjustment argument true the price field
	 * is sent as 0 and the adjustment flag as 1; otherwise the stored price and the flag 0 are
	 * sent.
	 */
	public WDObjet fWD_get_TxtIpesa(WDObjet param_bAdjustment)
	{
		WDObjet local_sScaleText = new WDChaineU();

		initExecMethodeClasse("Get_TxtIpesa") ;
		try
		{

			WDChaineU local_sSeparator=new WDChaineU();
			WDChaineU local_sCodeArt = new WDChaineU();
			WDChaineU local_sWeighing=new WDChaineU();
			WDChaineU local_sAdjustment=new WDChaineU();
			WDObjet local_rPrixArondi=new WDMonetaire();

			WDObjet wdParam_bAdjustment=WDParametre.traiterParametre(param_bAdjustment,1,false,1);

			local_sSeparator.setValeur(" ");
			// The code defaults to the article code as 6 digits; a barcode of at most 6 characters
			// replaces it, the last such barcode winning, and longer barcodes are ignored.
			local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code), "06d"));

			IWDParcours trtRows = null;
			try
			{
				WDObjet local_tArtBarcodes = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
				trtRows = WDParcoursFactory.pourTout(mWD_tBarCode, local_tArtBarcodes, null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					if (WDAPIChaine.taille(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode).opInfEgal(6))
						local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode), "06d"));
				}
			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}

			if (mWD_bPdsBalance.getBoolean())
				local_sWeighing.setValeur("1");
			else
				local_sWeighing.setValeur("2");

			// The adjustment argument decides both the price sent and the flag written further on.
			if (wdParam_bAdjustment.getBoolean())
			{
				local_rPrixArondi.setValeur(0);
				local_sAdjustment.setValeur("1");
			}
			else
			{
				local_rPrixArondi.setValeur(mWD_mAr_PvmTtc);
				local_sAdjustment.setValeur("0");
			}

			local_sScaleText.setValeur("S");
			// The record starts with S and the section as 2 digits, then the weighing code as 8
			// digits and the till label passed through complete with a width of 24.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingSection), "02d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingCode), "08d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPIChaine.complete(mWD_sAr_LibCaisse,24))));
			// Price in cents with 6 digits: 3.50 gives 000350, and adjustment mode gives 000000.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(local_rPrixArondi.opMult(100), "06d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("0")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			// Tare in grams with 6 digits: 0.015 kg gives 000015.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(mWD_mScaleTare.opMult(1000), "06d"))));
			// The chosen code appears twice in the record, here as 6 digits and later as 14
			// digits; the zero fields in between are written as fixed literals.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "06d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("0")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPIChaine.complete(local_sWeighing, 1))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sAdjustment), "01d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("0")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "014d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("1")));
			// The separator is also written before the final CR LF, so the line ends with a space
			// before its line break.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("\r\n")));
		} finally {
			finExecMethodeClasse();
		}
		return local_sScaleText;
	}

	/**
	 * Without an argument, adjustment is off and the stored price is sent.
	 */
	public WDObjet fWD_get_TxtIpesa()
	{
		return fWD_get_TxtIpesa(new WDBooleen(false));
	}


	/**
	 * Builds one fixed-width record with no separators, each field passed through complete with
	 * its width: section 2, code 6, code 4, till label 25, price in cents 7, W or U 1, weighing
	 * code 2, adjustment flag 1 and tare in grams 5, then CR LF.
	 */
	public WDObjet fWD_get_TxtExaEuroscale(WDObjet param_bAdjustment)
	{
		WDObjet local_sScaleText = new WDChaineU();

		initExecMethodeClasse("Get_TxtExaEuroscale");
		try
		{

			WDChaineU local_sWeighing=new WDChaineU();
			WDChaineU local_sCodeArt = new WDChaineU();
			WDChaineU local_sAdjustment=new WDChaineU();

			WDObjet wdParam_bAdjustment=WDParametre.traiterParametre(param_bAdjustment,1,false,1);

			// The code defaults to the article code as 6 digits; a barcode of at most 6 characters
			// replaces it, the last one winning.
			local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code),"06d"));

			IWDParcours trtRows = null;
			try
			{
				WDObjet local_tArtBarcodes = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
				trtRows = WDParcoursFactory.pourTout(mWD_tBarCode, local_tArtBarcodes, null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					if (WDAPIChaine.taille(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode).opInfEgal(6))
						local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode), "06d"));
				}
			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}

			if (mWD_bPdsBalance.getBoolean())
				local_sWeighing.setValeur("W");
			else
				local_sWeighing.setValeur("U");

			// Adjustment true gives the flag 2 and false gives 1, unlike the space-separated
			// record's 1 and 0.
			if (wdParam_bAdjustment.getBoolean())
				local_sAdjustment.setValeur("2");
			else
				local_sAdjustment.setValeur("1");

			// Fixed-width record: each field padded to its width
			local_sScaleText.setValeur(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingSection),"02d"),2));
			// The same code fills the 6-digit field and then the 4-digit field; code 42 gives
			// 000042 and 0042.
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "06d"),6)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "04d"),4)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(mWD_sAr_LibCaisse,25)));
			// Example: price 3.50 gives 0000350 in the 7-character price field.
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc.opMult(100), "07d"),7)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(local_sWeighing,1)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingCode), "02d"),2)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sAdjustment), "01d"),1)));
			// The tare in grams goes through val before formatting, so 0.015 kg gives 00015.
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_mScaleTare.opMult(1000)), "05d"),5)));
			local_sScaleText.setValeur(local_sScaleText.opPlus("\r\n"));
		} finally {
			finExecMethodeClasse();
		}
		return local_sScaleText;
	}

	/**
	 * Without an argument, the adjustment flag is 1.
	 */
	public WDObjet fWD_get_TxtExaEuroscale()
	{
		return fWD_get_TxtExaEuroscale(new WDBooleen(false));
	}
    
    
    
    /**
     * Produces the same fixed-width layout as the builder above, with the force argument in place
     * of the adjustment flag: 2 when true, 1 otherwise.
     */
    public WDObjet fWD_get_TxtExaKeyscale(WDObjet pWD_bForce) {
        WDObjet wD_sResultat = new WDChaineU();
        WDObjet wD_sBarCode = new WDChaineU();
        WDObjet wD_sKeyscaleWeight = new WDChaineU();
        WDObjet wD_sUpdateFlag = new WDChaineU();
        initExecMethodeClasse("Get_TxtExaKeyscale");
        try {
            // The parameter variable is replaced by its normalised value before it is tested.
            pWD_bForce = WDParametre.traiterParametre(pWD_bForce,1,false,1);
            wD_sBarCode.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code),"06d"));
            IWDParcours wD_Parc_149=null;
            try
            {
                WDObjet wD_VpTbl_0;
                wD_VpTbl_0 = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
                wD_Parc_149 = WDParcoursFactory.pourTout(mWD_tBarCode,wD_VpTbl_0,null,null,null,0,2);
                while (wD_Parc_149.testParcours())
                {
                    // Only barcodes of at most 6 characters replace the article code, the last one
                    // the walk yields winning.
                    if (WDAPIChaine.taille(wD_Parc_149.getVariableParcours().checkType(GWDCclaBarCode.class).mWD_sBarCode).opInfEgal(6))
                    {
                        wD_sBarCode.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_Parc_149.getVariableParcours().checkType(GWDCclaBarCode.class).mWD_sBarCode),"06d"));
                    }
                }
            }
            finally
            {
                if (wD_Parc_149!=null)
                {
                    wD_Parc_149.finParcours();
                }
            }
            if (mWD_bPdsBalance.getBoolean())
            {
                wD_sKeyscaleWeight.setValeur("W");
            }
            else
            {
                wD_sKeyscaleWeight.setValeur("U");
            }
            if (pWD_bForce.getBoolean())
            {
                wD_sUpdateFlag.setValeur("2");
            }
            else
            {
                wD_sUpdateFlag.setValeur("1");
            }
            // Fields are appended in the same order and widths as above: section, code 6, code 4,
            // label 25, price 7, weight letter, weighing code 2, flag and tare 5.
            wD_sResultat.setValeur(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingSection),"02d"),2));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_sBarCode),"06d"),6)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_sBarCode),"04d"),4)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(mWD_sAr_LibCaisse,25)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc.opMult(100),"07d"),7)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(wD_sKeyscaleWeight,1)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingCode),"02d"),2)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_sUpdateFlag),"01d"),1)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_mScaleTare.opMult(1000)),"05d"),5)));
            wD_sResultat.setValeur(wD_sResultat.opPlus("\r\n"));
            return wD_sResultat;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
    /**
     * Without an argument, the flag is 1.
     */
    public WDObjet fWD_get_TxtExaKeyscale() {
        return fWD_get_TxtExaKeyscale(new WDBooleen(false));
    }
    /**
     * Builds one semicolon-separated label line: code, first barcode, label, family code, family
     * label, packing, stock, minimum stock, sale unit, capacity in thousandths, price in cents,
     * price per unit, promotion flag and date.
     */
    public WDObjet fWD_get_TxtTagPricer() {
        WDObjet wD_sResultat = new WDChaineU();
        WDObjet wD_sSep = new WDChaineU();
        WDObjet wD_sBarCode = new WDChaineU();
        WDObjet wD_sKcVol = new WDChaineU();
        WDObjet wD_sPrice = new WDChaineU();
        WDObjet wD_sPriceAvg = new WDChaineU();
        WDObjet wD_sUpDate = new WDDate();
        WDObjet wD_bPromo = new WDBooleen();
        WDObjet wD_sFamilleLib = new WDChaineU();
        WDObjet wD_sFamPiece = new WDChaineU();
        initExecMethodeClasse("Get_TxtTagPricer");
        try {
            WDInstance wD_VprLien_0;
            WDInstance wD_VprLien_1;
            wD_sSep.setValeur(";");
            wD_VprLien_0 = new WDInstance(new GWDCclaPromo());
            wD_VprLien_1 = new WDInstance(new GWDCclaSupplArticle());
            IWDParcours wD_Parc_151=null;
            try
            {
                WDObjet wD_VpTbl_1;
                wD_VpTbl_1 = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
                wD_Parc_151 = WDParcoursFactory.pourTout(mWD_tBarCode,wD_VpTbl_1,null,null,null,0,2);
                // Only the first barcode the walk yields is used, and the field stays empty when
                // there is none.
                if (wD_Parc_151.testParcours())
                {
                    wD_sBarCode.setValeur(wD_Parc_151.getVariableParcours().checkType(GWDCclaBarCode.class).mWD_sBarCode);
                }
            }
            finally
            {
                if (wD_Parc_151!=null)
                {
                    wD_Parc_151.finParcours();
                }
            }
            // Capacity 0.75 gives 750; a capacity of 0 leaves the field empty.
            if (mWD_rAr_Contenance.opDiff(0))
            {
                wD_sKcVol.setValeur(WDAPINum.numeriqueVersChaine(mWD_rAr_Contenance.opMult(1000),"d"));
            }
            // Price 2.99 gives 299; a price of 0 leaves the field empty unless a promotion below
            // fills it.
            if (mWD_mAr_PvmTtc.opDiff(0))
            {
                wD_sPrice.setValeur(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc.opMult(100),"d"));
            }
            IWDParcours wD_Parc_152=null;
            try
            {
                wD_Parc_152 = WDParcoursFactory.pourTout(mWD_tPromo,wD_VprLien_0,null,null,null,0,2);
                while (wD_Parc_152.testParcours())
                {
                    // The first promotion whose date range contains today and whose state, type
                    // and target equal the values tested here replaces the price with its own
                    // value in cents and sets the promotion flag.
                    if (WDAPIDate.dateSys().opDans(wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_sPr_DateDeb,false,wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_sPr_DateFin,false)&&wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_iState.opEgal(1)&&wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_iPr_Type.opEgal(1)&&wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_iTarget.opEgal(0))
                    {
                        wD_bPromo.setValeur(true);
                        wD_sPrice.setValeur(WDAPINum.numeriqueVersChaine(wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_mPr_Val.opMult(100),"d"));
                        break;
                    }
                }
            }
            finally
            {
                if (wD_Parc_152!=null)
                {
                    wD_Parc_152.finParcours();
                }
            }
            wD_sPriceAvg.setValeur(wD_sPrice);
            // A capacity other than 0 and 1 divides the price in cents by it, rounded to a whole
            // number: 299 with capacity 0.75 gives 398.67, written as 399; otherwise the unit
            // price equals the price field.
            if (mWD_rAr_Contenance.opDiff(0)&mWD_rAr_Contenance.opDiff(1))
            {
                wD_sPriceAvg.setValeur(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(WDAPIChaine.val(wD_sPrice).opDiv(mWD_rAr_Contenance),0),"d"));
            }
            // The family label is read from the family file by id and stays empty when no family
            // is found.
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("famille"),WDAPIHF.getRubriqueSansCasseNiAccent("idfamille"),mWD_iIdFamille);
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("famille")).getBoolean())
            {
                wD_sFamilleLib.setValeur(WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("fa_libelle"));
            }
            // Packing defaults to 0 when the article has no supplier data.
            wD_sFamPiece.setValeur("0");
            IWDParcours wD_Parc_153=null;
            try
            {
                wD_Parc_153 = WDParcoursFactory.pourTout(mWD_tSupplierArticle,wD_VprLien_1,null,null,null,0,2);
                // Only the first supplier entry the walk yields supplies the packing.
                if (wD_Parc_153.testParcours())
                {
                    wD_sFamPiece.setValeur(wD_Parc_153.getVariableParcours().checkType(GWDCclaSupplArticle.class).mWD_iPacking);
                }
            }
            finally
            {
                if (wD_Parc_153!=null)
                {
                    wD_Parc_153.finParcours();
                }
            }
            // The date is the date part of the creation date, replaced by the date part of the
            // update date when that converts to a non-zero value.
            wD_sUpDate.setValeur(mWD_dhCreateDate.getProp(EWDPropriete.PROP_PARTIEDATE));
            if (WDAPIChaine.val(mWD_dhUpdateDate.getProp(EWDPropriete.PROP_PARTIEDATE)).opDiff(0))
            {
                wD_sUpDate.setValeur(mWD_dhUpdateDate.getProp(EWDPropriete.PROP_PARTIEDATE));
            }
            wD_sResultat.setValeur(mWD_sAr_Code);
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sBarCode)));
            // Semicolons are removed from the article label and the family label, so neither can
            // split the line into extra fields.
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIChaine.remplace(mWD_sAr_Libelle,wD_sSep,new WDChaineU("")))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(mWD_sFamilleCode)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIChaine.remplace(wD_sFamilleLib,wD_sSep,new WDChaineU("")))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sFamPiece)));
            // Stock and minimum stock are rounded to whole numbers.
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIMath.arrondi(mWD_rAr_StockQte,0))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIMath.arrondi(mWD_rAr_StockMin,0))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(mWD_sSaleUnit)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sKcVol)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sPrice)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sPriceAvg)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_bPromo)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sUpDate)));
            return wD_sResultat;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
    /**
     * Nothing is released when an instance is destroyed.
     */
    @Override
    protected void destructeur() {
    }
    @Override
    public int getModeContexteHF() {
        return 1;
    }

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The unchecked cast lets any throwable leave without a throws clause, and the
		// RuntimeException return type lets callers write throw rethrow$(x), so Java treats that
		// statement as ending the method.
		throw (T) thrown;
	}

}
