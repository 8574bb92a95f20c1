/*
 * Builds the text of an SQL query that joins price-per-quantity rows with their article and
 * optionally narrows it by three request values set on the instance, and exposes those values to
 * the WLanguage runtime by name and by index. A caller sets any of the three instance fields, then
 * calls the query-text method, which reads them at call time. The error message field is static,
 * so all instances share it and its getter.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCclaArtPriceQuantityTrt
  extends WDClasse
{
  /**
   * Static, so it is reported with m_bStatique set to true at index 3.
   */
  public static WDObjet mWD_sMessErr = new WDChaineU();
  
  /**
   * A value of zero means no filter on this column; the same holds for the next two fields.
   */
  public WDObjet mWD_iRqArtPriceQuantityId = new WDEntier4();
  
  public WDObjet mWD_iRqArticleId = new WDEntier4();
  
  public WDObjet mWD_rRqStepQuantity = new WDReel();
  
  public GWDCclaArtPriceQuantityTrt()
  {
    initExecConstructeurClasse();
    finExecConstructeurClasse();
  }
  
  public static void init() {
    initDeclarationClasse("claArtPriceQuantityTrt");
    finDeclarationClasse();
  }
  
  public WDProjet getProjet()
  {
    return GWDPNcRetailMobile.getInstance();
  }
  
  public IWDEnsembleElement getEnsemble()
  {
    return GWDPNcRetailMobile.getInstance();
  }
  
  /**
   * Matching uses equals, so the caller must pass the lowercase name; any other name falls through
   * to the superclass lookup.
   */
  protected WDObjet getMembreByName(String nomMembre) {
    if (nomMembre.equals("irqartpricequantityid")) {
      return mWD_iRqArtPriceQuantityId;
    }
    
    if (nomMembre.equals("irqarticleid")) {
      return mWD_iRqArticleId;
    }
    
    if (nomMembre.equals("rrqstepquantity")) {
      return mWD_rRqStepQuantity;
    }
    
    if (nomMembre.equals("smesserr")) {
      return mWD_sMessErr;
    }
    
    return super.getMembreByName(nomMembre);
  }
  
  /**
   * Indexes 0 to 3 describe this class's own four members.
   */
  protected boolean getMembreByIndex(int nIndex, Membre membre) {
    switch (nIndex) {
    case 0: 
      membre.m_refMembre = mWD_iRqArtPriceQuantityId;
      membre.m_strNomMembre = "mWD_iRqArtPriceQuantityId";
      membre.m_bStatique = false;
      membre.m_strNomMembreWL = "iRqArtPriceQuantityId";
      membre.m_bSerialisable = true;
      membre.m_strNomSerialisation = null;
      membre.m_strMapping = null;
      membre.m_nOptCopie = 0;
      membre.m_nOptCopieEltTableau = 0;
      return true;
    case 1: 
      membre.m_refMembre = mWD_iRqArticleId;
      membre.m_strNomMembre = "mWD_iRqArticleId";
      membre.m_bStatique = false;
      membre.m_strNomMembreWL = "iRqArticleId";
      membre.m_bSerialisable = true;
      membre.m_strNomSerialisation = null;
      membre.m_strMapping = null;
      membre.m_nOptCopie = 0;
      membre.m_nOptCopieEltTableau = 0;
      return true;
    case 2: 
      membre.m_refMembre = mWD_rRqStepQuantity;
      membre.m_strNomMembre = "mWD_rRqStepQuantity";
      membre.m_bStatique = false;
      membre.m_strNomMembreWL = "rRqStepQuantity";
      membre.m_bSerialisable = true;
      membre.m_strNomSerialisation = null;
      membre.m_strMapping = null;
      membre.m_nOptCopie = 0;
      membre.m_nOptCopieEltTableau = 0;
      return true;
    case 3: 
      membre.m_refMembre = mWD_sMessErr;
      membre.m_strNomMembre = "mWD_sMessErr";
      membre.m_bStatique = true;
      membre.m_strNomMembreWL = "sMessErr";
      membre.m_bSerialisable = true;
      membre.m_strNomSerialisation = null;
      membre.m_strMapping = null;
      membre.m_nOptCopie = 0;
      membre.m_nOptCopieEltTableau = 0;
      return true;
    }
    // Subtracts this class's four members so the superclass counts from zero, e.g. index 5 becomes
    // superclass index 1.
    return super.getMembreByIndex(nIndex - 4, membre);
  }
  
  protected WDPropriete getProprieteByName(String nomPropriete)
  {
    return super.getProprieteByName(nomPropriete);
  }
  
  protected WDPropriete getProprieteByIndex(int nIndex) {
    // Adding zero reflects that this class declares no properties of its own.
    return super.getProprieteByIndex(nIndex + 0);
  }
  
  public WDObjet fWD_get_sMessErr() {
    String szNomMethode = "Get_sMessErr";
    // The matching finExecMethodeClasse in the finally block runs even if the body throws.
    initExecMethodeClasse(szNomMethode);
    try {
      WDObjet wdRes = mWD_sMessErr;
      return wdRes;
    } finally {
      finExecMethodeClasse();
    }
  }
  
  public WDObjet fWD_get_sRqArtPriceQuantityText() {
    String szNomMethode = "Get_sRqArtPriceQuantityText";
    initExecMethodeClasse(szNomMethode);
    try {
      WDObjet wdvarlrqresultat = new WDChaineU();
      
      // The join condition sits in WHERE, so every optional filter below can be appended with AND.
      wdvarlrqresultat.setValeur("SELECT \r\nArtPriceQuantity.IDArtPriceQuantity AS ArtPriceQuantityId, \r\nArtPriceQuantity.StepQuantity AS ArtPriceQuantityStepQuantity, \r\nArtPriceQuantity.Price AS ArtPriceQuantityPrice, \r\nArtPriceQuantity.IDARTICLE AS ArticleId, \r\nARTICLE.AR_CODE AS ArticleCode, \r\nARTICLE.AR_LIBELLE AS ArticleLibelle \r\nFROM \r\nArtPriceQuantity, \r\nARTICLE \r\nWHERE \r\nARTICLE.IDARTICLE=ArtPriceQuantity.IDARTICLE ");
      
      // Each filter is only added when its value is non-zero
      if (mWD_iRqArtPriceQuantityId.opDiff(0)) {
        // The value is concatenated into the text as is, e.g. an id of 12 appends a new line then
        // "AND ArtPriceQuantity.IDArtPriceQuantity=12".
        wdvarlrqresultat.setValeur(wdvarlrqresultat.opPlus(((WDObjet)new WDChaineU("\r\nAND ArtPriceQuantity.IDArtPriceQuantity=")).opPlus(mWD_iRqArtPriceQuantityId)));
      }
      
      // Filters combine: setting both ids appends both AND clauses, in this order.
      if (mWD_iRqArticleId.opDiff(0)) {
        wdvarlrqresultat.setValeur(wdvarlrqresultat.opPlus(((WDObjet)new WDChaineU("\r\nAND ArtPriceQuantity.IDARTICLE=")).opPlus(mWD_iRqArticleId)));
      }
      
      // Compared against zero like the integer fields, so a step quantity of exactly zero can
      // never be used as a filter.
      if (mWD_rRqStepQuantity.opDiff(0)) {
        wdvarlrqresultat.setValeur(wdvarlrqresultat.opPlus(((WDObjet)new WDChaineU("\r\nAND ArtPriceQuantity.StepQuantity=")).opPlus(mWD_rRqStepQuantity)));
      }
      
      // Appended last so ORDER BY follows every filter; it sorts by the column aliases defined in
      // the SELECT list.
      wdvarlrqresultat.setValeur(wdvarlrqresultat.opPlus(" ORDER BY ArticleCode, ArtPriceQuantityStepQuantity"));
      
      WDObjet wdRes = wdvarlrqresultat;
      return wdRes;
    }
    finally {
      finExecMethodeClasse();
    }
  }
  
  protected void destructeur() {}
  
  public int getModeContexteHF()
  {
    return 1;
  }
}
