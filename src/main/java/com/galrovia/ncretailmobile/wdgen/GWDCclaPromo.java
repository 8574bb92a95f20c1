/*
 * Holds one promotional offer in memory and moves it between query results, the "promo" data file
 * and the checks run before saving or deleting. A new object starts from the InitObject defaults.
 * Find fills it by running a selection query for one id, and Find_FromRq fills it from a query the
 * caller has already positioned; both reset the members first and then copy columns through
 * UpdateObject. UpdateIntegrity and DeleteIntegrity check rules against the members and other
 * files, while UpdateFile and DeleteFile write to or remove from "promo". Methods that can fail
 * return a false boolean object and leave the reason in one shared error member, read back with
 * Get_sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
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
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Runtime-managed class registered as "claPromo". Its members are exposed to the framework in two
 * ways, by lower-case name in getMembreByName and by position 0 to 22 in getMembreByIndex. Both
 * lookups must stay in step with the field list below whenever a member is added, removed or
 * reordered, or the framework will resolve the wrong member or none.
 */
class GWDCclaPromo extends WDClasse
{
    /**
     * The public members below mirror columns of the promotion query and fields of the "promo"
     * file. A new or renamed member needs matching edits in InitObject, UpdateObject, UpdateFile,
     * getMembreByName and getMembreByIndex, because each of these lists the members one by one
     * rather than iterating over them.
     */
    public  WDObjet mWD_iIdPromo = new WDEntier4() ;
    public  WDObjet mWD_sPr_DateDeb = new WDChaineU() ;
    public  WDObjet mWD_sPr_DateFin = new WDChaineU() ;
    public  WDObjet mWD_sTimeBegin = new WDChaineU() ;
    public  WDObjet mWD_sTimeEnd = new WDChaineU() ;
    public  WDObjet mWD_mPriceSellingInTax = new WDMonetaire() ;
    /**
     * InitObject sets this one to 1, while every other numeric member starts at 0. UpdateFile
     * copies it unchanged into the file's "state" field, and no check in this class reads it.
     */
    public  WDObjet mWD_iState = new WDEntier4() ;
    /**
     * Read together with iResultType by UpdateIntegrity: a target of 0 combined with a result type
     * of 1 is rejected with the loyalty-card message.
     */
    public  WDObjet mWD_iTarget = new WDEntier4() ;
    public  WDObjet mWD_iResultType = new WDEntier4() ;
    /**
     * UpdateIntegrity accepts only 1, 2 or 3 here. The value 3 also turns on the lot checks on
     * iMixType, rStepQuantity and mPr_Val, which matches the messages that describe it as a value
     * "par lot".
     */
    public  WDObjet mWD_iPr_Type = new WDEntier4() ;
    public  WDObjet mWD_mPr_Val = new WDMonetaire() ;
    /**
     * Required to be non-zero only when iPr_Type is 3 and iMixType is 1. In every other
     * combination UpdateIntegrity accepts 0 here.
     */
    public  WDObjet mWD_rStepQuantity = new WDReel() ;
    /**
     * Drives three checks in UpdateIntegrity. It must be non-zero for lot type 3, it makes
     * rStepQuantity and mPr_Val mandatory when it is 1 under type 3, and it makes iIdArticleFree
     * mandatory whenever it is 3.
     */
    public  WDObjet mWD_iMixType = new WDEntier4() ;
    public  WDObjet mWD_sMixCode = new WDChaineU() ;
    public  WDObjet mWD_sMixValList = new WDChaineU() ;
    public  WDObjet mWD_sComment = new WDChaineU() ;
    /**
     * Must be non-zero whenever iMixType is 3, whatever iPr_Type holds; otherwise UpdateIntegrity
     * adds the offered-article message.
     */
    public  WDObjet mWD_iIdArticleFree = new WDEntier4() ;
    public  WDObjet mWD_iIdArticle = new WDEntier4() ;
    public  WDObjet mWD_iIdOperPromo = new WDEntier4() ;
    /**
     * sArticleCode, sArticleLibelle and mArticlePvmTtc are loaded from the query by UpdateObject,
     * but UpdateFile does not write them to "promo". sArticleCode is read only when
     * UpdateIntegrity builds its overlap message.
     */
    public  WDObjet mWD_sArticleCode = new WDChaineU() ;
    public  WDObjet mWD_sArticleLibelle = new WDChaineU() ;
    public  WDObjet mWD_mArticlePvmTtc = new WDMonetaire() ;
    /**
     * Private error text shared by all the methods. InitObject blanks it and both integrity checks
     * clear it on entry. The other methods either overwrite it or append to it, so read it through
     * Get_sMessErr straight after a false result, before another call changes it.
     */
    private WDObjet mWD_sMessErr = new WDChaineU() ;
   
    
    /**
     * The constructor brackets its work with the runtime's constructor calls. The finally block
     * makes sure the closing call runs even if InitObject throws, and on success a new instance
     * starts with the InitObject defaults.
     */
    public GWDCclaPromo()
    {
        initExecConstructeurClasse() ;
        try
        {
        // The boolean InitObject returns is ignored here; if it failed, only the error member
        // would show it.
        fWD_initObject() ;
        }
        finally
        {
            finExecConstructeurClasse() ;
        }
    }
    @Override
    protected void destructeur()
    {
    }
    /**
     * The project and the element set both resolve to the same project singleton, so every
     * instance of this class belongs to that one project.
     */
    @Override
    public WDProjet getProjet()
    {
        return GWDPNcRetailMobile.getInstance() ;
    }
    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPNcRetailMobile.getInstance() ;
    }
    @Override
    public int getModeContexteHF()
    {
        return 1 ;
    }
    @Override
    protected WDObjet getMembreByName(String strNomMembreWL)
    {
       // Names arrive in lower case, for example "iidpromo" for iIdPromo. A name that matches none
       // of these tests falls through to the base-class lookup at the end.
       if(strNomMembreWL.equals("iidpromo"))
        {
            return mWD_iIdPromo ;
        }
        if(strNomMembreWL.equals("spr_datedeb"))
        {
            return mWD_sPr_DateDeb ;
        }
        if(strNomMembreWL.equals("spr_datefin"))
        {
            return mWD_sPr_DateFin ;
        }
        if(strNomMembreWL.equals("stimebegin"))
        {
            return mWD_sTimeBegin ;
        }
        if(strNomMembreWL.equals("stimeend"))
        {
            return mWD_sTimeEnd ;
        }
        if(strNomMembreWL.equals("mpricesellingintax"))
        {
            return mWD_mPriceSellingInTax ;
        }
        if(strNomMembreWL.equals("istate"))
        {
            return mWD_iState ;
        }
        if(strNomMembreWL.equals("itarget"))
        {
            return mWD_iTarget ;
        }
        if(strNomMembreWL.equals("iresulttype"))
        {
            return mWD_iResultType ;
        }
        if(strNomMembreWL.equals("ipr_type"))
        {
            return mWD_iPr_Type ;
        }
        if(strNomMembreWL.equals("mpr_val"))
        {
            return mWD_mPr_Val ;
        }
        if(strNomMembreWL.equals("rstepquantity"))
        {
            return mWD_rStepQuantity ;
        }
        if(strNomMembreWL.equals("imixtype"))
        {
            return mWD_iMixType ;
        }
        if(strNomMembreWL.equals("smixcode"))
        {
            return mWD_sMixCode ;
        }
        if(strNomMembreWL.equals("smixvallist"))
        {
            return mWD_sMixValList ;
        }
        if(strNomMembreWL.equals("scomment"))
        {
            return mWD_sComment ;
        }
        if(strNomMembreWL.equals("iidarticlefree"))
        {
            return mWD_iIdArticleFree ;
        }
        if(strNomMembreWL.equals("iidarticle"))
        {
            return mWD_iIdArticle ;
        }
        if(strNomMembreWL.equals("iidoperpromo"))
        {
            return mWD_iIdOperPromo ;
        }
        if(strNomMembreWL.equals("sarticlecode"))
        {
            return mWD_sArticleCode ;
        }
        if(strNomMembreWL.equals("sarticlelibelle"))
        {
            return mWD_sArticleLibelle ;
        }
        if(strNomMembreWL.equals("marticlepvmttc"))
        {
            return mWD_mArticlePvmTtc ;
        }
        if(strNomMembreWL.equals("smesserr"))
        {
            return mWD_sMessErr ;
        }
        return super.getMembreByName(strNomMembreWL) ;
    }
    @Override
    protected boolean getMembreByIndex(int nIndex, WDClasse.Membre membre)
    {
        // Indexes 0 to 22 follow the order in which the fields are declared. Each case fills the
        // descriptor with the field reference, its Java name and language name, the non-static and
        // serialisable flags, null serialisation and mapping names, and zero copy options, then
        // returns true.
        switch(nIndex)
        {
            case 0 :
                membre.m_refMembre = mWD_iIdPromo ;
                membre.m_strNomMembre = "mWD_iIdPromo" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iIdPromo" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 1 :
                membre.m_refMembre = mWD_sPr_DateDeb ;
                membre.m_strNomMembre = "mWD_sPr_DateDeb" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sPr_DateDeb" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 2 :
                membre.m_refMembre = mWD_sPr_DateFin ;
                membre.m_strNomMembre = "mWD_sPr_DateFin" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sPr_DateFin" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 3 :
                membre.m_refMembre = mWD_sTimeBegin ;
                membre.m_strNomMembre = "mWD_sTimeBegin" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sTimeBegin" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 4 :
                membre.m_refMembre = mWD_sTimeEnd ;
                membre.m_strNomMembre = "mWD_sTimeEnd" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sTimeEnd" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 5 :
                membre.m_refMembre = mWD_mPriceSellingInTax ;
                membre.m_strNomMembre = "mWD_mPriceSellingInTax" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "mPriceSellingInTax" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 6 :
                membre.m_refMembre = mWD_iState ;
                membre.m_strNomMembre = "mWD_iState" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iState" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 7 :
                membre.m_refMembre = mWD_iTarget ;
                membre.m_strNomMembre = "mWD_iTarget" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iTarget" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 8 :
                membre.m_refMembre = mWD_iResultType ;
                membre.m_strNomMembre = "mWD_iResultType" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iResultType" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 9 :
                membre.m_refMembre = mWD_iPr_Type ;
                membre.m_strNomMembre = "mWD_iPr_Type" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iPr_Type" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 10 :
                membre.m_refMembre = mWD_mPr_Val ;
                membre.m_strNomMembre = "mWD_mPr_Val" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "mPr_Val" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 11 :
                membre.m_refMembre = mWD_rStepQuantity ;
                membre.m_strNomMembre = "mWD_rStepQuantity" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "rStepQuantity" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 12 :
                membre.m_refMembre = mWD_iMixType ;
                membre.m_strNomMembre = "mWD_iMixType" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iMixType" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 13 :
                membre.m_refMembre = mWD_sMixCode ;
                membre.m_strNomMembre = "mWD_sMixCode" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sMixCode" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 14 :
                membre.m_refMembre = mWD_sMixValList ;
                membre.m_strNomMembre = "mWD_sMixValList" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sMixValList" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 15 :
                membre.m_refMembre = mWD_sComment ;
                membre.m_strNomMembre = "mWD_sComment" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sComment" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 16 :
                membre.m_refMembre = mWD_iIdArticleFree ;
                membre.m_strNomMembre = "mWD_iIdArticleFree" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iIdArticleFree" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 17 :
                membre.m_refMembre = mWD_iIdArticle ;
                membre.m_strNomMembre = "mWD_iIdArticle" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iIdArticle" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 18 :
                membre.m_refMembre = mWD_iIdOperPromo ;
                membre.m_strNomMembre = "mWD_iIdOperPromo" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "iIdOperPromo" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 19 :
                membre.m_refMembre = mWD_sArticleCode ;
                membre.m_strNomMembre = "mWD_sArticleCode" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sArticleCode" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 20 :
                membre.m_refMembre = mWD_sArticleLibelle ;
                membre.m_strNomMembre = "mWD_sArticleLibelle" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sArticleLibelle" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 21 :
                membre.m_refMembre = mWD_mArticlePvmTtc ;
                membre.m_strNomMembre = "mWD_mArticlePvmTtc" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "mArticlePvmTtc" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;
            case 22 :
                membre.m_refMembre = mWD_sMessErr ;
                membre.m_strNomMembre = "mWD_sMessErr" ;
                membre.m_bStatique = false ;
                membre.m_strNomMembreWL = "sMessErr" ;
                membre.m_bSerialisable = true ;
                membre.m_strNomSerialisation = null ;
                membre.m_strMapping = null ;
                membre.m_nOptCopie = 0 ;
                membre.m_nOptCopieEltTableau = 0 ;
                return true;}
        // An index beyond this class's own members is shifted down before the base class is asked.
        // For example, index 25 becomes base index 2.
        return super.getMembreByIndex(nIndex-23, membre) ;
    }
    @Override
    protected WDPropriete getProprieteByName(String strNomPropriete)
    {
        // The class declares no properties of its own, so lookup by name always defers to the base
        // class.
        return super.getProprieteByName(strNomPropriete) ;
    }
    @Override
    protected WDPropriete getProprieteByIndex( int nIndex )
    {
        // The shift is 0 because this class adds no properties; the index passes to the base class
        // unchanged.
        return super.getProprieteByIndex(nIndex+0) ;
    }
    public static void init()
    {
        // Registers the class under the name "claPromo" and closes the declaration straight away,
        // with nothing declared in between.
        initDeclarationClasse("claPromo") ;
        finDeclarationClasse() ;
    }
    /**
    <b>InitObject</b> : Initialisation de la promotion<br />
    <b>Description</b> : Permet d'initialiser une instance de la classe promotion<br />
    <br />
    <b>Paramètres :</b> <br />
    @return
    */
    
    public WDObjet fWD_initObject()
    {
        // Each fWD_ method opens with a named init call and closes it in its finally block. The
        // pairing therefore holds on every return and on every exception.
        initExecMethodeClasse("InitObject") ;
        try
        {
            {
                {
                    {
                        // Resets every member, the error text included, so a reused object keeps
                        // nothing from an earlier load. Strings become "" and integers, money and
                        // reals become 0, with iState as the single exception.
                        this.mWD_iIdPromo.setValeur(0) ;
                        this.mWD_sPr_DateDeb.setValeur("") ;
                        this.mWD_sPr_DateFin.setValeur("") ;
                        this.mWD_sTimeBegin.setValeur("") ;
                        this.mWD_sTimeEnd.setValeur("") ;
                        this.mWD_mPriceSellingInTax.setValeur(0) ;
                        // iState is the only member whose default is 1 rather than 0.
                        this.mWD_iState.setValeur(1) ;
                        this.mWD_iTarget.setValeur(0) ;
                        this.mWD_iResultType.setValeur(0) ;
                        this.mWD_iPr_Type.setValeur(0) ;
                        this.mWD_mPr_Val.setValeur(0) ;
                        this.mWD_rStepQuantity.setValeur(0) ;
                        this.mWD_iMixType.setValeur(0) ;
                        this.mWD_sMixCode.setValeur("") ;
                        this.mWD_sMixValList.setValeur("") ;
                        this.mWD_sComment.setValeur("") ;
                        this.mWD_iIdArticleFree.setValeur(0) ;
                        this.mWD_iIdArticle.setValeur(0) ;
                        this.mWD_iIdOperPromo.setValeur(0) ;
                        this.mWD_sArticleCode.setValeur("") ;
                        this.mWD_sArticleLibelle.setValeur("") ;
                        this.mWD_mArticlePvmTtc.setValeur(0) ;
                        this.mWD_sMessErr.setValeur("") ;
                        // Returns a boolean object rather than a Java boolean; callers test it
                        // with getBoolean(), as Find and Find_FromRq do.
                        return new WDBooleen(true);
                    }
                }
            }
        }
        catch(WDException e)
        {
            // On a runtime exception, the fixed text followed by WDAPIVM.exceptionInfo() replaces
            // the error member and the method returns false.
            mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claPromo \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>UpdateObject</b> : Affectation des membres depuis une requête<br />
    <b>Description</b> : Permet d'assigner les valeurs des rubriques de la requête dans les membres de la classe<br />
    <br />
    <b>Paramètres :</b> <br />
    - <b>pRqPromo</b> : requête<br />
    @return
    */
    public WDObjet fWD_updateObject(final WDObjet pRqPromo)
    {
        // Copies the query's current row into the members. It reads whatever row the query is
        // positioned on, so the caller must already have read a row; Find does this with
        // hLitPremier before calling.
        initExecMethodeClasse("UpdateObject") ;
        try
        {
            {
                {
                    {
                        {
                            // Column names differ from member names in places. PromoCommentaire
                            // feeds sComment, PromoType feeds iPr_Type and PromoVal feeds mPr_Val,
                            // so a change to the query's column aliases must be mirrored here.
                            this.mWD_iIdPromo.setValeur(pRqPromo.get("PromoId")) ;
                            this.mWD_sPr_DateDeb.setValeur(pRqPromo.get("PromoDateDeb")) ;
                            this.mWD_sPr_DateFin.setValeur(pRqPromo.get("PromoDateFin")) ;
                            this.mWD_sTimeBegin.setValeur(pRqPromo.get("PromoTimeBegin")) ;
                            this.mWD_sTimeEnd.setValeur(pRqPromo.get("PromoTimeEnd")) ;
                            this.mWD_mPriceSellingInTax.setValeur(pRqPromo.get("PromoPriceSellingInTax")) ;
                            this.mWD_iState.setValeur(pRqPromo.get("PromoState")) ;
                            this.mWD_iTarget.setValeur(pRqPromo.get("PromoTarget")) ;
                            this.mWD_iResultType.setValeur(pRqPromo.get("PromoResultType")) ;
                            this.mWD_iPr_Type.setValeur(pRqPromo.get("PromoType")) ;
                            this.mWD_mPr_Val.setValeur(pRqPromo.get("PromoVal")) ;
                            this.mWD_rStepQuantity.setValeur(pRqPromo.get("PromoStepQuantity")) ;
                            this.mWD_iMixType.setValeur(pRqPromo.get("PromoMixType")) ;
                            this.mWD_sMixCode.setValeur(pRqPromo.get("PromoMixCode")) ;
                            this.mWD_sMixValList.setValeur(pRqPromo.get("PromoMixValList")) ;
                            this.mWD_sComment.setValeur(pRqPromo.get("PromoCommentaire")) ;
                            this.mWD_iIdArticleFree.setValeur(pRqPromo.get("ArticleFreeId")) ;
                            this.mWD_iIdArticle.setValeur(pRqPromo.get("ArticleId")) ;
                            this.mWD_iIdOperPromo.setValeur(pRqPromo.get("OperPromoId")) ;
                            this.mWD_sArticleCode.setValeur(pRqPromo.get("ArticleCode")) ;
                            this.mWD_sArticleLibelle.setValeur(pRqPromo.get("ArticleLibelle")) ;
                            // sMessErr is the one member not copied, so success leaves any earlier
                            // error text in place unless InitObject ran first, as both Find and
                            // Find_FromRq arrange.
                            this.mWD_mArticlePvmTtc.setValeur(pRqPromo.get("ArticlePvmTtc")) ;
                            return new WDBooleen(true);
                        }
                    }
                }
            }
        }
        catch(WDException e)
        {
            // The copies happen one at a time, so an exception partway through leaves earlier
            // members already overwritten and later ones holding their previous values.
            mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claPromo \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>DeleteFile</b> : Suppression d'une promotion<br />
    <b>Description</b> : Suppression d'une promotion<br />
    <br />
    <b>Paramètres :</b> <br />
    @return
    */
    public WDObjet fWD_deleteFile()
    {
        initExecMethodeClasse("DeleteFile") ;
        try
        {
            {
                {
                    {
                        {
                            // Positions "promo" on the first record whose idpromo equals the
                            // current iIdPromo, so the object must have been loaded or given an id
                            // before this call.
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("promo"),WDAPIHF.getRubriqueSansCasseNiAccent("idpromo"),this.mWD_iIdPromo) ;
                            // When no record matches, nothing is deleted and execution goes on to
                            // return true, so a promotion that is missing counts as success.
                            if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("promo")).getBoolean())
                            {
                                {
                                    {
                                        {
                                            // DeleteIntegrity is not called here; its check for
                                            // existing sales applies only if the caller runs it
                                            // first and acts on its result.
                                            WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("promo")) ;
                                            // The runtime's ErreurDetectee flag tells whether
                                            // hSupprime failed. The message then joins the fixed
                                            // text, the id with no separator and hErreurInfo(); id
                                            // 42 yields "...promotion42" followed by a line break
                                            // and the detail.
                                            if(WDObjet.ErreurDetectee.getBoolean())
                                            {
                                                {
                                                    {
                                                        {
                                                            {
                                                                {
                                                                    this.mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible de la promotion").opPlus(this.mWD_iIdPromo).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo())) ;
                                                                    return new WDBooleen(false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return new WDBooleen(true);
                        }
                    }
                }
            }
        }
        catch(WDException e)
        {
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claPromo \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>Find</b> : Recherche une promotion à partir de son identifiant<br />
    <b>Description</b> : Recherche une promotion à partir de son identifiant<br />
    <br />
    <b>Paramètres :</b> <br />
    - <b>piIdPromo</b> : identifiant de la promotion<br />
    @return
    */
    public WDObjet fWD_find(final WDObjet piIdPromo)
    {
        // Looks up one promotion by id through an SQL query and loads it into the members. It
        // returns true only when the query ran, returned a row and that row was copied without
        // error.
        initExecMethodeClasse("Find") ;
        try
        {
            {
                {
                    {
                        {
                            // A data source that receives the query results. It is local, so each
                            // call gets its own.
                            WDObjet L_RqSel = new WDSourceDonnees();
                            // The id argument goes through WDParametre processing into a local,
                            // and the query helper below reads that local.
                            WDObjet L_iIdPromo = WDParametre.traiterParametre(piIdPromo,1,true,0x8);
                            try
                            {
                                {
                                    // A helper instance that supplies the query text. Its id
                                    // member is set first and fWD_get_sRqPromoText() is called
                                    // afterwards, so keep that order if this code is changed.
                                    WDObjet L_oClaRqPromo = new WDInstance(new GWDCclaPromoTrt());
                                    ((WDSourceDonnees)L_RqSel).setNomSource("sdSource");
                                    // The source is named "sdSource" and given a new GUID string
                                    // on each call. InitObject then wipes the members, so a failed
                                    // lookup never leaves data from a previously loaded promotion.
                                    L_RqSel.setValeur(WDAPIDiversSTD.donneGUID(0));
                                    // Réinitialiser les membres de l'objet
                                    if(this.fWD_initObject().getBoolean())
                                    {
                                        {
                                            {
                                                {
                                                    {
                                                        ((GWDCclaPromoTrt)L_oClaRqPromo.checkType(GWDCclaPromoTrt.class)).mWD_iRqIdPromo.setValeur(L_iIdPromo) ;
                                                        // A false result means the query could not be run;
                                                        // the message then carries hErreurInfo() with a line
                                                        // break after it.
                                                        if(!WDAPIHF.hExecuteRequeteSQL(L_RqSel,((GWDCclaPromoTrt)L_oClaRqPromo.checkType(GWDCclaPromoTrt.class)).fWD_get_sRqPromoText()).getBoolean())
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            {
                                                                                this.mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'une promotion.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")) ;
                                                                                return new WDBooleen(false);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reads the first result row. hEnDehors then reports
                                                        // whether the read fell outside the results, which
                                                        // here means no promotion has that id.
                                                        WDAPIHF.hLitPremier(L_RqSel) ;
                                                        if(WDAPIHF.hEnDehors(L_RqSel).getBoolean())
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            {
                                                                                // The message ends with the previous error text,
                                                                                // which is empty at this point because InitObject
                                                                                // blanked it. The source is released with
                                                                                // hAnnuleDeclaration before false is returned.
                                                                                this.mWD_sMessErr.setValeur(new WDChaineU("Promotion inconnue : ").opPlus(L_iIdPromo).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErr)) ;
                                                                                WDAPIHF.hAnnuleDeclaration(L_RqSel) ;
                                                                                return new WDBooleen(false);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Copies the row found above through UpdateObject.
                                                        // The source is released before returning on both
                                                        // outcomes, and on failure UpdateObject has already
                                                        // written its own message.
                                                        if(this.fWD_updateObject(L_RqSel).getBoolean())
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            {
                                                                                WDAPIHF.hAnnuleDeclaration(L_RqSel) ;
                                                                                return new WDBooleen(true);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        else
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            {
                                                                                WDAPIHF.hAnnuleDeclaration(L_RqSel) ;
                                                                                return new WDBooleen(false);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when InitObject returned false; in that case the
                                // query is never built or run.
                                return new WDBooleen(false);
                            }
                            catch(WDException L_e)
                            {
                                // Traitement des exceptions
                                mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claPromo \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
                                // The inner try catches runtime exceptions from the whole lookup,
                                // and the outer try only adds the closing finally.
                                return new WDBooleen(false);
                            }
                        }
                    }
                }
            }
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>Get_sMessErr</b> : Retourne la chaine erreur<br />
    <b>Description</b> : Retourne la chaine erreur<br />
    <br />
    <b>Paramètres :</b> <br />
    @return
    */
    public WDObjet fWD_get_sMessErr()
    {
        initExecMethodeClasse("Get_sMessErr") ;
        try
        {
            {
                {
                    {
                        {
                            // Returns the member object itself rather than a new string, so the
                            // caller holds the same object the other methods write into.
                            return this.mWD_sMessErr;
                        }
                    }
                }
            }
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>UpdateFile</b> : Permet de mettre à jour une promotion<br />
    <b>Description</b> : Permet de mettre à jour une promotion<br />
    <br />
    <b>Paramètres :</b> <br />
    @return
    */
    public WDObjet fWD_updateFile()
    {
        // Saves the members to "promo". An id of 0 means a new record that is added, and any other
        // id must match an existing record, which is then modified. UpdateIntegrity is not called
        // here, so its checks apply only if the caller runs it first.
        initExecMethodeClasse("UpdateFile") ;
        try
        {
            {
                {
                    {
                        {
                            //Nouvelle promotion : réinitialisation de l'enregistrement
                            if(this.mWD_iIdPromo.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    // hRaz clears the "promo" record buffer. Fields not
                                                    // assigned below therefore start from their defaults
                                                    // instead of keeping values from the last record
                                                    // read.
                                                    WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("promo")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    //Recherche si existe
                                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("promo"),WDAPIHF.getRubriqueSansCasseNiAccent("idpromo"),this.mWD_iIdPromo) ;
                                                    // For a non-zero id, the search must find the record
                                                    // so that hModifie later changes that record. If it
                                                    // is missing, the method appends to the error text
                                                    // instead of replacing it and returns false before
                                                    // any field is written.
                                                    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("promo")).getBoolean())
                                                    {
                                                    }
                                                    else
                                                    {
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus(new WDChaineU("La promotion n'existe pas : ").opPlus(this.mWD_iIdPromo).opPlus("\r\n"))) ;
                                                                            return new WDBooleen(false);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //Affecte les rubriques avec les membres
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("idpromo").setValeur(this.mWD_iIdPromo) ;
                            // The file's idpromo field was set on the line above, and these lines
                            // copy the rest, 19 members in all, into like-named fields, with
                            // sComment going to "pr_comm". sArticleCode, sArticleLibelle,
                            // mArticlePvmTtc and sMessErr are not written. For a new record
                            // idpromo receives 0 here.
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pr_datedeb").setValeur(this.mWD_sPr_DateDeb) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pr_datefin").setValeur(this.mWD_sPr_DateFin) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("timebegin").setValeur(this.mWD_sTimeBegin) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("timeend").setValeur(this.mWD_sTimeEnd) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pricesellingintax").setValeur(this.mWD_mPriceSellingInTax) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("state").setValeur(this.mWD_iState) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("target").setValeur(this.mWD_iTarget) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("resulttype").setValeur(this.mWD_iResultType) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pr_type").setValeur(this.mWD_iPr_Type) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pr_val").setValeur(this.mWD_mPr_Val) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("stepquantity").setValeur(this.mWD_rStepQuantity) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("mixtype").setValeur(this.mWD_iMixType) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("mixcode").setValeur(this.mWD_sMixCode) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("mixvallist").setValeur(this.mWD_sMixValList) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pr_comm").setValeur(this.mWD_sComment) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("idarticlefree").setValeur(this.mWD_iIdArticleFree) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("idarticle").setValeur(this.mWD_iIdArticle) ;
                            WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("idoperpromo").setValeur(this.mWD_iIdOperPromo) ;
                            // Repeats the id test above to choose between adding and modifying.
                            // iIdPromo has not changed in between, so the record cleared by hRaz
                            // is the one that gets added.
                            if(this.mWD_iIdPromo.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    // hAjoute stores the buffer as a new record, and
                                                    // ErreurDetectee tells whether that failed.
                                                    WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("promo")) ;
                                                    if(WDObjet.ErreurDetectee.getBoolean())
                                                    {
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            this.mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible d'une promotion.\r\n").opPlus(WDAPIHF.hErreurInfo())) ;
                                                                            return new WDBooleen(false);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    else
                                                    {
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            // After a successful add, the member takes whatever
                                                                            // value the record's idpromo field now holds. If
                                                                            // that reads 57, a later UpdateFile on the same
                                                                            // object searches for 57 and takes the modify path
                                                                            // instead of adding again.
                                                                            this.mWD_iIdPromo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("idpromo")) ;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    // hModifie rewrites the record that the search in
                                                    // the else branch above positioned on, using the
                                                    // field values assigned just before.
                                                    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("promo")) ;
                                                    if(WDObjet.ErreurDetectee.getBoolean())
                                                    {
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            this.mWD_sMessErr.setValeur(new WDChaineU("Modification impossible d'une promotion.\r\n").opPlus(WDAPIHF.hErreurInfo())) ;
                                                                            return new WDBooleen(false);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached after a successful add or modify.
                            return new WDBooleen(true);
                        }
                    }
                }
            }
        }
        catch(WDException e)
        {
            mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la méthode UpdateFile de la classe claPromo \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>UpdateIntegrity</b> : Vérifie l'intégrité des données avant la validation d'une promotion<br />
    <b>Description</b> : Vérifie l'intégrité des données avant la validation d'une promotion<br />
    <br />
    <b>Paramètres :</b> <br />
    @return
    */
    public WDObjet fWD_updateIntegrity()
    {
        // Runs every validation rule in turn and collects one line per problem, so a single call
        // reports all problems rather than stopping at the first.
        initExecMethodeClasse("UpdateIntegrity") ;
        try
        {
            {
                {
                    {
                        {
                            // Clearing first means the result reflects only this run; any text
                            // left by earlier calls is lost.
                            this.mWD_sMessErr.setValeur("") ;
                            // An article id of 0 counts as missing, and 0 is the InitObject
                            // default.
                            if(this.mWD_iIdArticle.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("L'article n'est pas renseigné \r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if(this.mWD_iIdOperPromo.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("L'opération n'est pas renseignée \r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //contrôle envers les offres existantes (toutes valeurs de promos confondues)
                            if(WDAPIChaine.sansEspace(this.mWD_sPr_DateDeb).opDiff("")&WDAPIChaine.sansEspace(this.mWD_sPr_DateFin).opDiff("")&this.mWD_iIdArticle.opDiff(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    // Positions "promo" on the first record with the
                                                    // same idarticle. The loop then walks the following
                                                    // records on that key with hLitSuivant for as long
                                                    // as hTrouve stays true.
                                                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("promo"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),this.mWD_iIdArticle) ;
                                                    while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("promo")).getBoolean())
                                                    {
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            {
                                                                                // && binds looser than &, so the test reads:
                                                                                // different id && (start <= other end & end >= other
                                                                                // start). A new promotion has id 0 and is compared
                                                                                // with every record. With strings "03" to "07"
                                                                                // against "05" to "09", both tests hold and the
                                                                                // periods overlap; against "08" to "09", "07" >=
                                                                                // "08" fails.
                                                                                if(this.mWD_iIdPromo.opDiff(WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("idpromo"))&&this.mWD_sPr_DateDeb.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pr_datefin"))&this.mWD_sPr_DateFin.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("pr_datedeb")))
                                                                                {
                                                                                    {
                                                                                        {
                                                                                            {
                                                                                                {
                                                                                                    {
                                                                                                        // Looks up the operation of the conflicting record
                                                                                                        // in "operpromo", so that its code can be named in
                                                                                                        // the message.
                                                                                                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("operpromo"),WDAPIHF.getRubriqueSansCasseNiAccent("idoperpromo"),WDAPIHF.getFichierSansCasseNiAccent("promo").getRubriqueSansCasseNiAccent("idoperpromo")) ;
                                                                                                        this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus(new WDChaineU("Période incorrecte, une offre existe déjà pour cet article et à cette période : Article ").opPlus(this.mWD_sArticleCode).opPlus(" - Opération ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("operpromo").getRubriqueSansCasseNiAccent("code")).opPlus("\r\n"))) ;
                                                                                                        // Stops after the first conflicting offer, so at
                                                                                                        // most one overlap line is added however many
                                                                                                        // conflicts exist.
                                                                                                        break;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Advances on the idarticle key; when no conflict
                                                        // breaks the loop, it ends once hTrouve turns false.
                                                        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("promo"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle")) ;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The InitObject default of 0 fails this test, so a promotion whose
                            // type was never set is rejected here.
                            if(!this.mWD_iPr_Type.opDans(new WDObjet [] { new WDEntier4(1), new WDEntier4(2), new WDEntier4(3) }))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("Le type de valeur n'est pas renseigné \r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Under lot type 3, a mix type of 0 counts as not chosen. The && skips
                            // the mix test when the type is not 3.
                            if(this.mWD_iPr_Type.opEgal(3)&&this.mWD_iMixType.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("Pour un type de valeur par lot, le type de lot doit être renseigné \r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The test reads as (type 3 & mix 1) && step 0. With type 3 and mix 2
                            // the first part is false and the step quantity is not checked.
                            if(this.mWD_iPr_Type.opEgal(3)&this.mWD_iMixType.opEgal(1)&&this.mWD_rStepQuantity.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("La quantité nécessaire doit être renseignée \r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The test reads as (type in 1,2 | (type 3 & mix 1)) && value 0. Type
                            // 1 with value 0 adds the message, while type 3 with mix 2 and value 0
                            // does not, because the left side is false.
                            if(this.mWD_iPr_Type.opDans(new WDObjet [] { new WDEntier4(1), new WDEntier4(2) })|this.mWD_iPr_Type.opEgal(3)&this.mWD_iMixType.opEgal(1)&&this.mWD_mPr_Val.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("La valeur n'est pas renseignée \r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This rule ignores iPr_Type, so mix type 3 needs an offered article
                            // even when the type is 1 or 2.
                            if(this.mWD_iMixType.opEgal(3)&&this.mWD_iIdArticleFree.opEgal(0))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("L'article offert n'est pas renseignée \r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Rejects target 0 together with result type 1; as the message puts
                            // it, an offer aimed at all customers cannot pay out on the loyalty
                            // card.
                            if(this.mWD_iTarget.opEgal(0)&this.mWD_iResultType.opEgal(1))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    this.mWD_sMessErr.setValeur(this.mWD_sMessErr.opPlus("Si la cible de l'offre est toute la clientèle, vous ne pouvez pas choisir un gain sur la carte de fidélité\r\n")) ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Passes only when the collected text is blank after removing spaces.
                            // A freshly initialised object fails with three lines, for article,
                            // operation and value type; the value and loyalty rules do not fire,
                            // since type 0 and result type 0 leave them false.
                            if(WDAPIChaine.sansEspace(this.mWD_sMessErr).opDiff(""))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    return new WDBooleen(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    return new WDBooleen(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(WDException e)
        {
            // On an exception, the exception info comes first and the lines collected before the
            // exception are kept after it.
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claPromo\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErr)) ;
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>Find_FromRq</b> : Charge une promotion à partir d'une requête<br />
    <b>Description</b> : Charge une promotion à partir d'une requête<br />
    <br />
    <b>Paramètres :</b> <br />
    - <b>pRqPromo</b> : requête promotion<br />
    @return
    */
    public WDObjet fWD_find_FromRq(final WDObjet pRqPromo)
    {
        // Loads from a query the caller supplies by resetting with InitObject and then copying
        // with UpdateObject. Unlike Find, it runs no query, reads no row and releases nothing, so
        // the query must already be on the wanted row.
        initExecMethodeClasse("Find_FromRq") ;
        try
        {
            {
                {
                    {
                        {
                            {
                                // Réinitialiser les membres de l'objet
                                if(this.fWD_initObject().getBoolean())
                                {
                                    {
                                        {
                                            {
                                                {
                                                    {
                                                        // Success depends only on UpdateObject; on failure,
                                                        // the error member already holds the message that
                                                        // UpdateObject wrote.
                                                        if(this.fWD_updateObject(pRqPromo).getBoolean())
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            {
                                                                                return new WDBooleen(true);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        else
                                                        {
                                                            {
                                                                {
                                                                    {
                                                                        {
                                                                            {
                                                                                return new WDBooleen(false);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when InitObject returned false.
                            return new WDBooleen(false);
                        }
                    }
                }
            }
        }
        catch(WDException e)
        {
            // Keeps any earlier error text after the exception details, as UpdateIntegrity does.
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claPromo\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(this.mWD_sMessErr)) ;
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
    /**
    <b>DeleteIntegrity</b> : Vérifie l'intégrité des données avant suppression d'une promotion<br />
    <b>Description</b> : Vérifie l'intégrité des données avant suppression d'une promotion<br />
    <br />
    <b>Paramètres :</b> <br />
    @return
    */
    public WDObjet fWD_deleteIntegrity()
    {
        // Decides whether the promotion may be deleted. The single rule is that no sales-ticket
        // line in "lgticket" may refer to this idpromo.
        initExecMethodeClasse("DeleteIntegrity") ;
        try
        {
            {
                {
                    {
                        {
                            // Clearing first lets the blank test below reflect only this check.
                            this.mWD_sMessErr.setValeur("") ;
                            // Offre ayant fait l'objet d'au moins une vente
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idpromo"),this.mWD_iIdPromo) ;
                            // One matching ticket line is enough to refuse; the search looks only
                            // for the first match.
                            if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    // Assigns rather than appends, which is enough
                                                    // because the text was cleared at the start and this
                                                    // is the only rule.
                                                    this.mWD_sMessErr.setValeur("Cette offre promotionnelle a déjà fait l'objet d'une vente\r\n") ;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Blank text means deletion is allowed, and any text means it is
                            // refused.
                            if(WDAPIChaine.sansEspace(this.mWD_sMessErr).opDiff(""))
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    return new WDBooleen(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                {
                                    {
                                        {
                                            {
                                                {
                                                    return new WDBooleen(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(WDException e)
        {
            // On an exception, the fixed text plus WDAPIVM.exceptionInfo() replaces the error
            // member and false is returned, so deletion is refused.
            mWD_sMessErr.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claPromo \r\n").opPlus(WDAPIVM.exceptionInfo())) ;
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse() ;
        }
    }
}
