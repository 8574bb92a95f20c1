/*
 * Represents one comment record (id, order number, label, state, description, picture, comment
 * type) plus an error text, and moves it to and from the "commentaire" data file. fWD_find loads a
 * record by id: a GWDCclaCommentaireTrt helper supplies the SQL text, and the first row is copied
 * into the members by fWD_updateObject. fWD_find_FromRq does the same copy from a row the caller
 * already holds. fWD_updateFile inserts when the id is 0 and modifies otherwise, giving new
 * records the next order number within their type, and fWD_deleteFile removes a stored record.
 * Every method reports failure through its return value and leaves the reason in mWD_sMessErreur,
 * read with fWD_get_MessageErreur; neither the save nor the delete calls fWD_updateIntegrity or
 * fWD_deleteIntegrity, which are separate checks.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.ib;
import fr.pcsoft.wdjava.database.hf.jb;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * Exposes eight members to the runtime both by name and by index. The two lookups and
 * fWD_initObject must be kept in step when a member is added or removed.
 */
class GWDCclaCommentaire
  extends WDClasse
{
  /**
   * Zero marks a comment not yet stored: fWD_updateFile inserts when this is 0 and updates
   * otherwise, and fWD_deleteFile refuses it.
   */
  public WDObjet mWD_iIdCommentaire = new WDEntier4();
  /**
   * Position of the comment within its comment type; on insert it is replaced by
   * fWD_get_NextNumOrdre, so any value set beforehand is discarded.
   */
  public WDObjet mWD_iNumOrdre = new WDEntier4();
  public WDObjet mWD_sLibelle = new WDChaineU();
  /**
   * Defaults to 1, not 0, after fWD_initObject, and is written as-is to the ETAT column.
   */
  public WDObjet mWD_iEtat = new WDEntier4();
  public WDObjet mWD_sDescription = new WDChaineU();
  /**
   * Starts unallocated and is replaced by an image instance in the constructor; the save writes it
   * both to the column and, under one project condition, as a PNG memo.
   */
  public WDObjet mWD_DisplayPicture = WDVarNonAllouee.ref;
  public WDObjet mWD_iIdCommentType = new WDEntier4();
  /**
   * Private; callers read it through fWD_get_MessageErreur. Some paths replace it and others
   * append to it, and fWD_initObject clears it, so a find wipes any earlier message.
   */
  private WDObjet mWD_sMessErreur = new WDChaineU();
  
  public GWDCclaCommentaire()
  {
    // The image must exist before fWD_initObject runs, because that method assigns the picture an
    // empty value.
    this.mWD_DisplayPicture = new WDInstance(new WDImage());
    

    // The finally block guarantees finExecConstructeurClasse pairs with this call even when
    // fWD_initObject throws.
    initExecConstructeurClasse();
    try
    {
      fWD_initObject();
    }
    finally
    {
      finExecConstructeurClasse();
    }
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
   * Keys are lowercase and compared with equals, so the lookup is case-sensitive; any name not
   * listed falls through to the parent class.
   */
  protected WDObjet getMembreByName(String pStrNomMembre)
  {
    if (pStrNomMembre.equals("iidcommentaire")) {
      return this.mWD_iIdCommentaire;
    }
    if (pStrNomMembre.equals("inumordre")) {
      return this.mWD_iNumOrdre;
    }
    if (pStrNomMembre.equals("slibelle")) {
      return this.mWD_sLibelle;
    }
    if (pStrNomMembre.equals("ietat")) {
      return this.mWD_iEtat;
    }
    if (pStrNomMembre.equals("sdescription")) {
      return this.mWD_sDescription;
    }
    if (pStrNomMembre.equals("displaypicture")) {
      return this.mWD_DisplayPicture;
    }
    if (pStrNomMembre.equals("iidcommenttype")) {
      return this.mWD_iIdCommentType;
    }
    if (pStrNomMembre.equals("smesserreur")) {
      return this.mWD_sMessErreur;
    }
    return super.getMembreByName(pStrNomMembre);
  }
  
  /**
   * Indices 0 to 7 describe this class's own members, each marked non-static and serialisable with
   * no mapping or custom serialisation name.
   */
  protected boolean getMembreByIndex(int pIndice, WDClasse.Membre pDefMembre)
  {
    switch (pIndice)
    {
    case 0: 
      pDefMembre.m_refMembre = this.mWD_iIdCommentaire;
      pDefMembre.m_strNomMembre = "mWD_iIdCommentaire";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "iIdCommentaire";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    case 1: 
      pDefMembre.m_refMembre = this.mWD_iNumOrdre;
      pDefMembre.m_strNomMembre = "mWD_iNumOrdre";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "iNumOrdre";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    case 2: 
      pDefMembre.m_refMembre = this.mWD_sLibelle;
      pDefMembre.m_strNomMembre = "mWD_sLibelle";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "sLibelle";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    case 3: 
      pDefMembre.m_refMembre = this.mWD_iEtat;
      pDefMembre.m_strNomMembre = "mWD_iEtat";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "iEtat";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    case 4: 
      pDefMembre.m_refMembre = this.mWD_sDescription;
      pDefMembre.m_strNomMembre = "mWD_sDescription";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "sDescription";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    case 5: 
      pDefMembre.m_refMembre = this.mWD_DisplayPicture;
      pDefMembre.m_strNomMembre = "mWD_DisplayPicture";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "DisplayPicture";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    case 6: 
      pDefMembre.m_refMembre = this.mWD_iIdCommentType;
      pDefMembre.m_strNomMembre = "mWD_iIdCommentType";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "iIdCommentType";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    case 7: 
      pDefMembre.m_refMembre = this.mWD_sMessErreur;
      pDefMembre.m_strNomMembre = "mWD_sMessErreur";
      pDefMembre.m_bStatique = false;
      pDefMembre.m_strNomMembreWL = "sMessErreur";
      pDefMembre.m_bSerialisable = true;
      pDefMembre.m_strNomSerialisation = null;
      pDefMembre.m_strMapping = null;
      pDefMembre.m_nOptCopie = 0;
      pDefMembre.m_nOptCopieEltTableau = 0;
      return true;
    }
    // Indices past this class's members are shifted into the parent's range; for example, index 9
    // asks the parent for its index 1.
    return super.getMembreByIndex(pIndice - 8, pDefMembre);
  }
  
  protected WDPropriete getProprieteByName(String pStrNomPropriete)
  {
    return super.getProprieteByName(pStrNomPropriete);
  }
  
  protected WDPropriete getProprieteByIndex(int pIndice)
  {
    // The class declares no properties of its own, so the index is passed to the parent unchanged.
    return super.getProprieteByIndex(pIndice + 0);
  }
  
  protected void destructeur() {}
  
  public int getModeContexteHF()
  {
    return 1;
  }
  
  public static void init()
  {
    // Registers the class under the name "claCommentaire" between the opening and closing
    // declaration calls.
    initDeclarationClasse("claCommentaire");
    
    finDeclarationClasse();
  }
  
  /**
   * Resets every member to its default. With no catch here, the only value it returns is true, and
   * an exception reaches the caller.
   */
  public WDObjet fWD_initObject()
  {
    initExecMethodeClasse("InitObject");
    try
    {
      this.mWD_iIdCommentaire.setValeur(0);
      this.mWD_iNumOrdre.setValeur(0);
      this.mWD_sLibelle.setValeur("");
      this.mWD_iEtat.setValeur(1);
      this.mWD_sDescription.setValeur("");
      this.mWD_DisplayPicture.setValeur("");
      this.mWD_iIdCommentType.setValeur(0);
      this.mWD_sMessErreur.setValeur("");
      
      WDObjet localWDObjet = new WDBooleen(true);
      return localWDObjet;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Loads the comment whose id is given. It returns true only if the query runs, a row is found
   * and its columns copy in; on false the members keep the defaults set at the start.
   */
  public WDObjet fWD_find(WDObjet pSdIdCommentaire)
  {
    initExecMethodeClasse("Find");
    try
    {
      WDObjet sLocalSdTmp = WDVarNonAllouee.ref;
      WDObjet sLocalSdSource = new WDSourceDonnees();
      WDObjet pSdLocalIdCommentaire = WDParametre.traiterParametre(pSdIdCommentaire, 1, true, 8);
      try
      {
        WDObjet oLocalCommentaireTrt = new WDInstance(new GWDCclaCommentaireTrt());
        ((WDSourceDonnees)sLocalSdSource).setNomSource("sdSource");
        sLocalSdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
        // Resetting first means a failed lookup leaves defaults rather than the previous record's
        // values, and clears the old error text.
        if (!fWD_initObject().getBoolean())
        {
          WDObjet localWDObjet = new WDBooleen(false);
          
          return localWDObjet;
        }
        // The id is stored on the helper before its query text is requested, so this order must
        // stay.
        oLocalCommentaireTrt.checkType(GWDCclaCommentaireTrt.class).mWD_iIdCommentaire.setValeur(pSdLocalIdCommentaire);
        if (!WDAPIHF.hExecuteRequeteSQL(sLocalSdSource, oLocalCommentaireTrt.checkType(GWDCclaCommentaireTrt.class).fWD_get_sRqCommentText()).getBoolean())
        {
          // Replaces the message with the query error details.
          this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Exécution impossible de la requête de sélection d'un commentaire.\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
          
          WDObjet localWDObjet1 = new WDBooleen(false);return localWDObjet1;
        }
        // hEnDehors is true when the first read found no row, meaning no comment has this id.
        WDAPIHF.hLitPremier(sLocalSdSource);
        if (WDAPIHF.hEnDehors(sLocalSdSource).getBoolean())
        {
          // The new text is put in front of the current message, which is empty here after the
          // reset.
          this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Commentaire inconnu : ")).opPlus(pSdLocalIdCommentaire).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErreur));
          
          WDAPIHF.hAnnuleDeclaration(sLocalSdSource);
          
          WDObjet localWDObjet3 = new WDBooleen(false);return localWDObjet3;
        }
        // On failure fWD_updateObject has already written its own message; only the source is
        // released here.
        if (!fWD_updateObject(sLocalSdSource).getBoolean())
        {
          WDAPIHF.hAnnuleDeclaration(sLocalSdSource);
          
          WDObjet localWDObjet4 = new WDBooleen(false);return localWDObjet4;
        }
        // The query source is released on the success path and on each failure after a successful
        // query.
        WDAPIHF.hAnnuleDeclaration(sLocalSdSource);
        
        WDObjet localWDObjet5 = new WDBooleen(true);return localWDObjet5;
      }
      catch (WDException localWDException)
      {
        // Any WDException in the steps above ends here, replacing the message and returning false.
        this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode Find de la classe claCommentaire \r\n")).opPlus(WDAPIVM.exceptionInfo()));
        
        WDObjet localWDObjet2 = new WDBooleen(false);return localWDObjet2;
      }
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Copies a row's columns into the members by column name; pThis must be positioned on the wanted
   * row. The picture column is read under its mixed-case name, the others in upper case.
   */
  public WDObjet fWD_updateObject(WDObjet pThis)
  {
    initExecMethodeClasse("UpdateObject");
    try
    {
      this.mWD_iIdCommentaire.setValeur(pThis.get("IDCOMMENTAIRE"));
      this.mWD_iNumOrdre.setValeur(pThis.get("NUMORDRE"));
      this.mWD_sLibelle.setValeur(pThis.get("LIBELLE"));
      this.mWD_iEtat.setValeur(pThis.get("ETAT"));
      this.mWD_sDescription.setValeur(pThis.get("DESCRIPTION"));
      this.mWD_DisplayPicture.setValeur(pThis.get("DisplayPicture"));
      this.mWD_iIdCommentType.setValeur(pThis.get("IDCOMMENTTYPE"));
      
      WDObjet localWDObjet = new WDBooleen(true);
      return localWDObjet;
    }
    catch (WDException localWDException)
    {
      this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateObject de la classe claCommentaire \r\n")).opPlus(WDAPIVM.exceptionInfo()));
      
      WDObjet localWDObjet1 = new WDBooleen(false);return localWDObjet1;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  public WDObjet fWD_get_MessageErreur()
  {
    initExecMethodeClasse("Get_MessageErreur");
    try
    {
      // Returns the member object itself, so later changes to the message show through a reference
      // kept by the caller.
      return this.mWD_sMessErreur;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Saves the members to the file buffer and then adds or modifies the record. On false the reason
   * is in the message; after a successful insert the member id holds the stored id.
   */
  public WDObjet fWD_updateFile()
  {
    initExecMethodeClasse("UpdateFile");
    try
    {
      // A zero id takes the insert path: hRaz resets the file buffer so no values from an earlier
      // read leak into the new record.
      if (this.mWD_iIdCommentaire.opEgal(0))
      {
        if (!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
        {
          this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Création impossible du commentaire '")).opPlus(this.mWD_sLibelle).opPlus("' pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
          
          WDObjet localWDObjet1 = new WDBooleen(false);return localWDObjet1;
        }
        // For example, if type 4 already has order numbers up to 6, the new comment gets 7. A
        // result of 0 signals that the lookup failed; its message is already appended, so the save
        // stops here.
        this.mWD_iNumOrdre.setValeur(fWD_get_NextNumOrdre(this.mWD_iIdCommentType));
        if (this.mWD_iNumOrdre.opEgal(0))
        {
          WDObjet localWDObjet2 = new WDBooleen(false);return localWDObjet2;
        }
      }
      else
      {
        // For an existing id, the record must still be found and positioned before the buffer is
        // overwritten; if it is not, the save is refused.
        if (!WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), this.mWD_iIdCommentaire).getBoolean())
        {
          this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Modification impossible du commentaire '")).opPlus(this.mWD_sLibelle).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));
          
          WDObjet localWDObjet3 = new WDBooleen(false);return localWDObjet3;
        }
      }
      // All columns are copied from the members. On insert the id column is written as 0, and the
      // stored value is read back after hAjoute.
      WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("idcommentaire").setValeur(this.mWD_iIdCommentaire);
      WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("idcommenttype").setValeur(this.mWD_iIdCommentType);
      WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("numordre").setValeur(this.mWD_iNumOrdre);
      WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle").setValeur(this.mWD_sLibelle);
      WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("etat").setValeur(this.mWD_iEtat);
      WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("description").setValeur(this.mWD_sDescription);
      WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("displaypicture").setValeur(this.mWD_DisplayPicture);
      // The picture memo is handled only when this project information loosely equals "NCRETAIL".
      // Otherwise the memo is left as the plain field assignment above set it.
      if (WDAPIVM.projetInfo(2).opEgalSouple("NCRETAIL"))
      {
        // A valid picture is attached from a file; otherwise the memo is detached by attaching an
        // empty path.
        if (this.mWD_DisplayPicture.getProp(EWDPropriete.PROP_VALIDE).getBoolean())
        {
          GWDPNcRetailMobile.getInstance();
          // The picture is written to a temporary PNG file, then attached to the memo field
          if (WDAPIFichier.fRepertoireExiste(((WDObjet)WDAPIChaine.completeRep(GWDPNcRetailMobile.vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sRepTmp.getString())).opPlus("Images\\").getString()).getBoolean())
          {
            WDObjet mWD_DisplayPicture = this.mWD_DisplayPicture;
            GWDPNcRetailMobile.getInstance();
            // The same fixed file name is overwritten on every save, and the attach step reads
            // that file back.
            WDAPIDessin.dSauveImagePNG(mWD_DisplayPicture, ((WDObjet)WDAPIChaine.completeRep(GWDPNcRetailMobile.vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sRepTmp.getString())).opPlus("Images\\Enreg.PNG").getString());
            ib localFichier = WDAPIHF.getFichierSansCasseNiAccent("commentaire");
            jb localRubrique = WDAPIHF.getRubriqueSansCasseNiAccent("displaypicture");
            GWDPNcRetailMobile.getInstance();
            if (!WDAPIHF.hAttacheMemo(localFichier, localRubrique, ((WDObjet)WDAPIChaine.completeRep(GWDPNcRetailMobile.vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sRepTmp.getString())).opPlus("Images\\Enreg.PNG").getString(), 20).getBoolean())
            {
              // Appends to the existing message instead of replacing it.
              this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Enregistrement impossible de l'image du commentaire : ")).opPlus(this.mWD_sLibelle).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
              
              WDObjet localWDObjet4 = new WDBooleen(false);
              
              return localWDObjet4;
            }
          }
        }
        else
        {
          // Attaching an empty path clears the picture memo for this record.
          if (!WDAPIHF.hAttacheMemo(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), WDAPIHF.getRubriqueSansCasseNiAccent("displaypicture"), "", 20).getBoolean())
          {
            this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Suppression impossible de l'image du commentaire : ")).opPlus(this.mWD_sLibelle).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
            
            WDObjet localWDObjet5 = new WDBooleen(false);
            
            return localWDObjet5;
          }
        }
      }
      // The id is still 0 here on the insert path, because nothing above changes it, so this test
      // repeats the earlier choice.
      if (this.mWD_iIdCommentaire.opEgal(0))
      {
        boolean bLocalAjout = WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), new WDEntier4(64)).getBoolean();
        // A false return, or a lock, duplicate or integrity error, counts as a failed insert. The
        // plain | evaluates all the checks.
        if ((!bLocalAjout) | (WDAPIHF.hErreurBlocage().getBoolean()) | (WDAPIHF.herreurDoublon().getBoolean()) | (WDAPIHF.hErreurIntegrite().getBoolean()))
        {
          this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Ajout impossible du commentaire '")).opPlus(this.mWD_sLibelle).opPlus("'.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
          
          WDObjet localWDObjet6 = new WDBooleen(false);
          
          return localWDObjet6;
        }
        // Reading the id back means a second fWD_updateFile call on this object takes the modify
        // path instead of inserting a duplicate.
        this.mWD_iIdCommentaire.setValeur(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("idcommentaire"));
      }
      else
      {
        // The result of hModifie is not tested; only the lock, duplicate and integrity error flags
        // decide failure.
        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), 0L);
        if ((WDAPIHF.hErreurBlocage().getBoolean()) | (WDAPIHF.herreurDoublon().getBoolean()) | (WDAPIHF.hErreurIntegrite().getBoolean()))
        {
          this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Modification impossible du commentaire '")).opPlus(this.mWD_sLibelle).opPlus("'.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
          
          WDObjet localWDObjet7 = new WDBooleen(false);
          
          return localWDObjet7;
        }
      }
      WDObjet localWDObjet8 = new WDBooleen(true);
      return localWDObjet8;
    }
    catch (WDException localWDException)
    {
      this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateFile de la classe claCommentaire \r\n")).opPlus(WDAPIVM.exceptionInfo()));
      
      WDObjet localWDObjet9 = new WDBooleen(false);return localWDObjet9;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Returns the highest NUMORDRE for the given comment type plus one. On any failure it returns 0,
   * which fWD_updateFile treats as the failure signal.
   */
  public WDObjet fWD_get_NextNumOrdre(WDObjet pSdIdCommentType)
  {
    initExecMethodeClasse("Get_NextNumOrdre");
    try
    {
      WDObjet sLocalSdSQL = new WDSourceDonnees();
      WDObjet sLocalRequeteSQL = new WDChaineU();
      WDObjet nLocalMaxNumOrdre = new WDEntier4();
      try
      {
        ((WDSourceDonnees)sLocalSdSQL).setNomSource("sdSQL");
        sLocalSdSQL.setValeur(WDAPIDiversSTD.donneGUID(0));
        // The type id is appended as text to the WHERE clause; for example, type 4 gives "...
        // WHERE COMMENTAIRE.IDCOMMENTTYPE = 4".
        sLocalRequeteSQL.setValeur(((WDObjet)new WDChaineU("SELECT Max(NUMORDRE) AS MAXNUMORDRE FROM COMMENTAIRE WHERE COMMENTAIRE.IDCOMMENTTYPE = ")).opPlus(pSdIdCommentType));
        if (!WDAPIHF.hExecuteRequeteSQL(sLocalSdSQL, new WDEntier4(0), sLocalRequeteSQL).getBoolean())
        {
          WDAPIHF.hAnnuleDeclaration(sLocalSdSQL);
          // The source is released before the message is built. The text is appended to the
          // message, not written over it.
          this.mWD_sMessErreur.setValeur(this.mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Impossible de déterminer l'ordre maximum des commentaires. Erreur de d’exécution de la requête \r\n")).opPlus(WDAPIHF.hErreurInfo())));
          
          WDObjet localWDObjet1 = new WDEntier4(0);
          
          return localWDObjet1;
        }
        nLocalMaxNumOrdre.setValeur(sLocalSdSQL.get("MAXNUMORDRE"));
        WDAPIHF.hAnnuleDeclaration(sLocalSdSQL);
        
        // Adding 1 to the maximum gives the next free position; for example, a maximum of 6 yields
        // 7.
        WDObjet localWDObjet2 = nLocalMaxNumOrdre.opPlus(1);
        
        return localWDObjet2;
      }
      catch (WDException localWDException)
      {
        // An exception also yields 0, so the caller treats it like a failed query, but here the
        // message is replaced rather than appended.
        this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode Get_NumOrdre de la classe claCommentaire \r\n")).opPlus(WDAPIVM.exceptionInfo()));
        
        WDObjet localWDObjet3 = new WDEntier4(0);
        return localWDObjet3;
      }
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Refuses deletion while any record in ticketlgcomment refers to this comment id. fWD_deleteFile
   * does not call it, so a caller must run it before deleting.
   */
  public WDObjet fWD_deleteIntegrity()
  {
    initExecMethodeClasse("DeleteIntegrity");
    try
    {
      if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), this.mWD_iIdCommentaire).getBoolean())
      {
        this.mWD_sMessErreur.setValeur("Le commentaire est utilisé sur au moins un ticket.");
        
        WDObjet localWDObjet1 = new WDBooleen(false);return localWDObjet1;
      }
      WDObjet localWDObjet3 = new WDBooleen(true);
      return localWDObjet3;
    }
    catch (WDException localWDException)
    {
      this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur fatale dans la méthode DeleteIntegrity de la classe claCommentaire \r\n")).opPlus(WDAPIVM.exceptionInfo()));
      
      WDObjet localWDObjet2 = new WDBooleen(false);return localWDObjet2;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Deletes the stored record for the member id. It has no catch block, so a WDException reaches
   * the caller instead of becoming a message.
   */
  public WDObjet fWD_deleteFile()
  {
    initExecMethodeClasse("DeleteFile");
    try
    {
      if (this.mWD_iIdCommentaire.opDiff(0))
      {
        // The return value of the search is ignored; hTrouve on the next line decides whether the
        // record was found.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), this.mWD_iIdCommentaire);
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
        {
          this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Le commentaire '")).opPlus(this.mWD_sLibelle).opPlus("' n'existe pas"));
          
          WDObjet localWDObjet1 = new WDBooleen(false);return localWDObjet1;
        }
      }
      else
      {
        this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Le commentaire '")).opPlus(this.mWD_sLibelle).opPlus("' n'existe pas"));
        return new WDBooleen(false);
      }
      // Deletes the record the search just positioned on.
      WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), 0L, 262144L);
      // As with the save's update, only lock, duplicate and integrity errors are reported as failure.
      if ((WDAPIHF.hErreurBlocage().getBoolean()) | (WDAPIHF.herreurDoublon().getBoolean()) | (WDAPIHF.hErreurIntegrite().getBoolean()))
      {
        this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Suppression impossible du commentaire '")).opPlus(this.mWD_sLibelle).opPlus("'").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
        
        WDObjet localWDObjet2 = new WDBooleen(false);return localWDObjet2;
      }
      WDObjet localWDObjet3 = new WDBooleen(true);
      return localWDObjet3;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Fills the object from a row the caller already holds, without running a query. Resetting first
   * clears the message and any field the row does not supply.
   */
  public WDObjet fWD_find_FromRq(WDObjet pThis)
  {
    initExecMethodeClasse("Find_FromRq");
    try
    {
      if (!fWD_initObject().getBoolean())
      {
        WDObjet localWDObjet1 = new WDBooleen(false);
        
        return localWDObjet1;
      }
      if (!fWD_updateObject(pThis).getBoolean())
      {
        WDObjet localWDObjet2 = new WDBooleen(false);
        
        return localWDObjet2;
      }
      WDObjet localWDObjet3 = new WDBooleen(true);
      return localWDObjet3;
    }
    catch (WDException localWDException)
    {
      this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode Find_FromRq de la classe claCommentaire \r\n")).opPlus(WDAPIVM.exceptionInfo()));
      
      WDObjet localWDObjet4 = new WDBooleen(false);return localWDObjet4;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
  
  /**
   * Checks a comment before it is saved; the only rule is that the label is not empty. A failure
   * overwrites the message.
   */
  public WDObjet fWD_updateIntegrity()
  {
    initExecMethodeClasse("UpdateIntegrity");
    try
    {
      if (this.mWD_sLibelle.opEgal(""))
      {
        this.mWD_sMessErreur.setValeur("Le libellé doit être saisi.");
        
        WDObjet localWDObjet1 = new WDBooleen(false);return localWDObjet1;
      }
      WDObjet localWDObjet3 = new WDBooleen(true);
      return localWDObjet3;
    }
    catch (WDException localWDException)
    {
      this.mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode UpdateIntegrity() de la classe claCommentaire \r\n")).opPlus(WDAPIVM.exceptionInfo()));
      
      WDObjet localWDObjet2 = new WDBooleen(false);return localWDObjet2;
    }
    finally
    {
      finExecMethodeClasse();
    }
  }
}
