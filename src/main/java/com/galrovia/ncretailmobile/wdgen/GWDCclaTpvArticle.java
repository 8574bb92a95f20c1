/*
 * Holds one article key of a checkout-screen layout, stored as a record of the tpvarticle data
 * file, and moves it between that file, query rows and an XML string. find loads a key by id
 * through a query-helper object, and updateObject copies a result row into the fields. updateFile
 * writes the fields back, adding a record when the id is zero and modifying the matching record
 * otherwise. get_Xml and set_Xml export and import the layout fields, and set_Xml turns an article
 * code into an article id through the article file. Each data method reports failure by returning
 * false (get_Xml returns an empty string) and leaving text in sMessErreur, which get_MessageErreur
 * hands back.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDIndirection;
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
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Layout fields used below, such as mWD_iDisplayType, mWD_iPageNumber and mWD_sWording, are not
 * declared in this class and so come from GWDCclaTpvKey. The members declared here take reflective
 * indexes 0 to 13, and the name and index lookups pass anything else on to the parent class.
 */
class GWDCclaTpvArticle extends GWDCclaTpvKey
{
    /**
     * Id of this key's own record; zero means no record exists yet, and updateFile uses that to
     * choose between adding and modifying.
     */
    public WDObjet mWD_iIdTpvArticle = new WDEntier4();

    public WDObjet mWD_bPriceDisplay = new WDBooleen();

    public WDObjet mWD_bStockDisplay = new WDBooleen();

    /**
     * Page this key links to; updateIntegrity accepts the key when this or mWD_iIdArticle is
     * non-zero.
     */
    public WDObjet mWD_iPageLinked = new WDEntier4();

    /**
     * Article id, filled from a query row by updateObject or, in set_Xml, from the article record
     * found by code.
     */
    public WDObjet mWD_iIdArticle = new WDEntier4();

    public WDObjet mWD_iIdTpvOnglet = new WDEntier4();

    /**
     * Article code from the query row; get_Xml writes it only when non-empty, and set_Xml uses it
     * to look up the article id rather than storing it here.
     */
    public WDObjet mWD_sArticleCode = new WDChaineU();

    /**
     * Price read from the query row; initObject zeroes it, but neither updateFile nor get_Xml
     * writes it out.
     */
    public WDObjet mWD_mArticlePvmTtc = new WDMonetaire();

    /**
     * This field and the three stock quantities and the customer-order quantity below are filled
     * only by updateObject; initObject does not reset them, so after a failed find they still hold
     * the previous article's values.
     */
    public WDObjet mWD_bArticleStocker = new WDBooleen();

    public WDObjet mWD_rArticleStock = new WDReel();

    public WDObjet mWD_rArticleStkMini = new WDReel();

    public WDObjet mWD_rArtOrderSuppl = new WDReel();

    public WDObjet mWD_rArtOrderCust = new WDReel();

    /**
     * Error text for the last failing call. Catch blocks replace it, but several failure paths
     * append to what it already holds, so initObject and updateIntegrity are where it is cleared
     * to empty.
     */
    private WDObjet mWD_sMessErreur = new WDChaineU();


    /**
     * Runs initObject inside the runtime's constructor bracket; the finally block closes the
     * bracket even when initialisation throws.
     */
    public GWDCclaTpvArticle()
    {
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


    /**
     * getProjet and getEnsemble both return the same project singleton.
     */
    public WDProjet getProjet()
    {
        return GWDPNcRetailMobile.getInstance();
    }


    public IWDEnsembleElement getEnsemble()
    {
        return GWDPNcRetailMobile.getInstance();
    }


    /**
     * Resolves a member from its lower-cased name; equals is case-sensitive, so a mixed-case name
     * such as "iIdArticle" matches none of these tests and goes to the parent lookup.
     */
    protected WDObjet getMembreByName(String sNomMembre_p)
    {
        if (sNomMembre_p.equals("iidtpvarticle"))
        {
            return mWD_iIdTpvArticle;
        }
        if (sNomMembre_p.equals("bpricedisplay"))
        {
            return mWD_bPriceDisplay;
        }
        if (sNomMembre_p.equals("bstockdisplay"))
        {
            return mWD_bStockDisplay;
        }
        if (sNomMembre_p.equals("ipagelinked"))
        {
            return mWD_iPageLinked;
        }
        if (sNomMembre_p.equals("iidarticle"))
        {
            return mWD_iIdArticle;
        }
        if (sNomMembre_p.equals("iidtpvonglet"))
        {
            return mWD_iIdTpvOnglet;
        }
        if (sNomMembre_p.equals("sarticlecode"))
        {
            return mWD_sArticleCode;
        }
        if (sNomMembre_p.equals("marticlepvmttc"))
        {
            return mWD_mArticlePvmTtc;
        }
        if (sNomMembre_p.equals("barticlestocker"))
        {
            return mWD_bArticleStocker;
        }
        if (sNomMembre_p.equals("rarticlestock"))
        {
            return mWD_rArticleStock;
        }
        if (sNomMembre_p.equals("rarticlestkmini"))
        {
            return mWD_rArticleStkMini;
        }
        if (sNomMembre_p.equals("rartordersuppl"))
        {
            return mWD_rArtOrderSuppl;
        }
        if (sNomMembre_p.equals("rartordercust"))
        {
            return mWD_rArtOrderCust;
        }
        if (sNomMembre_p.equals("smesserreur"))
        {
            return mWD_sMessErreur;
        }
        return super.getMembreByName(sNomMembre_p);
    }


    /**
     * Describes member number vIndex_p for the runtime's reflection. Each of the 14 local members
     * is reported as non-static and serialisable, with no serialisation name, no mapping and copy
     * options of zero; m_strNomMembre holds the Java field name and m_strNomMembreWL the name
     * without the mWD_ prefix.
     */
    protected boolean getMembreByIndex(int vIndex_p, WDClasse.Membre vMembre_p)
    {
        switch(vIndex_p)
        {
        case 0:
            vMembre_p.m_refMembre = mWD_iIdTpvArticle;
            vMembre_p.m_strNomMembre = "mWD_iIdTpvArticle";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "iIdTpvArticle";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 1:
            vMembre_p.m_refMembre = mWD_bPriceDisplay;
            vMembre_p.m_strNomMembre = "mWD_bPriceDisplay";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "bPriceDisplay";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 2:
            vMembre_p.m_refMembre = mWD_bStockDisplay;
            vMembre_p.m_strNomMembre = "mWD_bStockDisplay";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "bStockDisplay";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 3:
            vMembre_p.m_refMembre = mWD_iPageLinked;
            vMembre_p.m_strNomMembre = "mWD_iPageLinked";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "iPageLinked";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 4:
            vMembre_p.m_refMembre = mWD_iIdArticle;
            vMembre_p.m_strNomMembre = "mWD_iIdArticle";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "iIdArticle";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 5:
            vMembre_p.m_refMembre = mWD_iIdTpvOnglet;
            vMembre_p.m_strNomMembre = "mWD_iIdTpvOnglet";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "iIdTpvOnglet";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 6:
            vMembre_p.m_refMembre = mWD_sArticleCode;
            vMembre_p.m_strNomMembre = "mWD_sArticleCode";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "sArticleCode";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 7:
            vMembre_p.m_refMembre = mWD_mArticlePvmTtc;
            vMembre_p.m_strNomMembre = "mWD_mArticlePvmTtc";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "mArticlePvmTtc";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 8:
            vMembre_p.m_refMembre = mWD_bArticleStocker;
            vMembre_p.m_strNomMembre = "mWD_bArticleStocker";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "bArticleStocker";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 9:
            vMembre_p.m_refMembre = mWD_rArticleStock;
            vMembre_p.m_strNomMembre = "mWD_rArticleStock";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "rArticleStock";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 10:
            vMembre_p.m_refMembre = mWD_rArticleStkMini;
            vMembre_p.m_strNomMembre = "mWD_rArticleStkMini";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "rArticleStkMini";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 11:
            vMembre_p.m_refMembre = mWD_rArtOrderSuppl;
            vMembre_p.m_strNomMembre = "mWD_rArtOrderSuppl";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "rArtOrderSuppl";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 12:
            vMembre_p.m_refMembre = mWD_rArtOrderCust;
            vMembre_p.m_strNomMembre = "mWD_rArtOrderCust";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "rArtOrderCust";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        case 13:
            vMembre_p.m_refMembre = mWD_sMessErreur;
            vMembre_p.m_strNomMembre = "mWD_sMessErreur";
            vMembre_p.m_bStatique = false;
            vMembre_p.m_strNomMembreWL = "sMessErreur";
            vMembre_p.m_bSerialisable = true;
            vMembre_p.m_strNomSerialisation = null;
            vMembre_p.m_strMapping = null;
            vMembre_p.m_nOptCopie = 0;
            vMembre_p.m_nOptCopieEltTableau = 0;
            return true;
        default:
            // Indexes past the local members are rebased for the parent: index 16, for example,
            // becomes parent index 2.
            return super.getMembreByIndex(vIndex_p - 14, vMembre_p);
        }
    }


    /**
     * No properties are declared here, so name lookups go straight to the parent.
     */
    protected WDPropriete getProprieteByName(String sNom_p)
    {
        return super.getProprieteByName(sNom_p);
    }


    /**
     * The offset is zero because this class adds no properties ahead of the parent's.
     */
    protected WDPropriete getProprieteByIndex(int vIndex_p)
    {
        return super.getProprieteByIndex(vIndex_p + 0);
    }


    /**
     * Registers the class with the runtime under the name "claTpvArticle"; the declaration calls
     * must stay paired.
     */
    public static void init()
    {
        initDeclarationClasse("claTpvArticle");
        finDeclarationClasse();
    }


    public int getModeContexteHF()
    {
        return 1;
    }


    /**
     * Puts the object back to a blank key: display type 1, a 1 by 1 size, word position 1, font
     * size 10, text colour 0, empty wording and image, zero ids and page link, both display flags
     * off, and an empty error message. Returns true, or false with the exception text in
     * sMessErreur if a setter throws.
     */
    public WDObjet fWD_initObject()
    {
        initExecMethodeClasse("InitObject");
        try
        {
            mWD_iDisplayType.setValeur(1);
            mWD_iPageNumber.setValeur(0);
            mWD_iNumber.setValeur(0);
            mWD_iWidthSize.setValeur(1);
            mWD_iHeightSize.setValeur(1);
            mWD_sWording.setValeur("");
            mWD_iWordPosition.setValeur(1);
            mWD_iFontSizeWord.setValeur(10);
            mWD_iColorText.setValeur(0);
            mWD_sColorBack.setValeur("");
            mWD_ImageFond.setValeur("");
            mWD_iIdTpvArticle.setValeur(0);
            mWD_iPageLinked.setValeur(0);
            // This later assignment overrides the empty background set a few lines above, so a
            // fresh key ends up with this background name.
            mWD_sColorBack.setValeur("Btn_TPV_Bleu");
            mWD_bPriceDisplay.setValeur(false);
            mWD_bStockDisplay.setValeur(false);
            mWD_iIdArticle.setValeur(0);
            mWD_iIdTpvOnglet.setValeur(0);
            mWD_sArticleCode.setValeur("");
            mWD_mArticlePvmTtc.setValeur(0);
            mWD_sMessErreur.setValeur("");
            return new WDBooleen(true);
        }
        catch(WDException e)
        {
            // The message is replaced, not appended, and carries the method name and the runtime's
            // exception information.
            mWD_sMessErreur
                    .setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode InitObject de la classe claTpvArticle \r\n"))
                            .opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Loads the key whose id is vi_iIdTpvArticle_p. It resets the object, runs the helper's select
     * query on a local data source, reads the first row and hands it to updateObject; the result
     * is true only when the row exists and the copy succeeds.
     */
    public WDObjet fWD_find(WDObjet vi_iIdTpvArticle_p)
    {
        initExecMethodeClasse("Find");
        try
        {
            // claRef starts as an unallocated reference and is replaced by a query-helper instance
            // inside the try block.
            WDVarNonAllouee vnaClaRef = WDVarNonAllouee.ref;
            WDObjet claRef = vnaClaRef;

            WDObjet sdSource = new WDSourceDonnees();
            WDObjet vi_iIdTpvArticle = WDParametre.traiterParametre(vi_iIdTpvArticle_p, 1, false, 8);
            try
            {
                claRef = new WDInstance(new GWDCclaTpvArticleTrt());
                ((WDSourceDonnees)sdSource).setNomSource("sdSource");
                sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));

                // Resetting first means an unknown id leaves default values and a message that
                // starts from empty; if the reset itself fails, its own message is kept and find
                // stops.
                if (! fWD_initObject().getBoolean())
                {
                    return new WDBooleen(false);
                }

                // The normalised id is stored on the helper before the query text is taken from
                // that same helper and executed.
                claRef.checkType(GWDCclaTpvArticleTrt.class).mWD_iRqIdTpvArticle
                        .setValeur(vi_iIdTpvArticle);


                // hExecuteRequeteSQL returns false when the query cannot run; the else branch then
                // records the HF error information.
                if (WDAPIHF
                        .hExecuteRequeteSQL(
                                sdSource,
                                claRef.checkType(GWDCclaTpvArticleTrt.class).fWD_get_sRqTpvArticleText()).getBoolean())
                {
                    WDAPIHF.hLitPremier(sdSource);
                    // After hLitPremier, hEnDehors is true when the result has no row, meaning no
                    // key has this id; the message joins the prefix, the id, exception information
                    // and the previous message, which is empty after initObject.
                    if (WDAPIHF.hEnDehors(sdSource).getBoolean())
                    {
                        mWD_sMessErreur
                                .setValeur(((WDObjet)new WDChaineU("Touche article de l'écran de caisse inconnue : "))
                                        .opPlus(vi_iIdTpvArticle)
                                        .opPlus("\r\n")
                                        .opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
                        // Releases the data source before returning, as the found-row branch below
                        // also does on both outcomes.
                        WDAPIHF.hAnnuleDeclaration(sdSource);
                        return new WDBooleen(false);
                    }
                    else
                    {
                        // A row exists, so find returns whatever updateObject returns for that
                        // row.
                        if (fWD_updateObject(sdSource).getBoolean())
                        {
                            WDAPIHF.hAnnuleDeclaration(sdSource);
                            return new WDBooleen(true);
                        }
                        else
                        {
                            WDAPIHF.hAnnuleDeclaration(sdSource);
                            return new WDBooleen(false);
                        }
                    }

                }
                else
                {
                    mWD_sMessErreur
                            .setValeur(((WDObjet)new WDChaineU(
                                    "Exécution impossible de la requête de sélection d'une touche article de l'écran de caisse.\r\n"))
                                    .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
                    return new WDBooleen(false);
                }
            }
            catch(WDException e)
            {
                // Any WDException raised inside find ends here and replaces the message.
                mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode Find de la classe claTpvArticle \r\n"))
                        .opPlus(WDAPIVM.exceptionInfo()));
                return new WDBooleen(false);
            }
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Copies the current row of vi_sSender_p into the fields by column name; find passes its data
     * source and find_FromRq passes a query row. Column names differ from field names, for example
     * TpvArticlePricDisplay feeds bPriceDisplay and ArticleGereStock feeds bArticleStocker.
     * Nothing is cleared first, so if an assignment throws, fields copied before it keep their new
     * values and false is returned with the exception text.
     */
    public WDObjet fWD_updateObject(WDObjet vi_sSender_p)
    {
        initExecMethodeClasse("UpdateObject");
        try
        {
            WDObjet sSender = vi_sSender_p;

            mWD_iIdTpvArticle.setValeur(sSender.get("TpvArticleId"));
            mWD_iDisplayType.setValeur(sSender.get("TpvArticleDisplayType"));
            mWD_iPageNumber.setValeur(sSender.get("TpvArticlePageNumber"));
            mWD_iNumber.setValeur(sSender.get("TpvArticleNumber"));
            mWD_iWidthSize.setValeur(sSender.get("TpvArticleWidthSize"));
            mWD_iHeightSize.setValeur(sSender.get("TpvArticleHeightSize"));
            mWD_sWording.setValeur(sSender.get("TpvArticleWording"));
            mWD_iWordPosition.setValeur(sSender.get("TpvArticleWordPosition"));
            mWD_iFontSizeWord.setValeur(sSender.get("TpvArticleFontSize"));
            mWD_iColorText.setValeur(sSender.get("TpvArticleColorText"));
            mWD_sColorBack.setValeur(sSender.get("TpvArticleColorBack"));
            mWD_bPriceDisplay.setValeur(sSender.get("TpvArticlePricDisplay"));
            mWD_bStockDisplay.setValeur(sSender.get("TpvArticleStockDisplay"));
            mWD_iPageLinked.setValeur(sSender.get("TpvArticlePageLinked"));
            mWD_iIdArticle.setValeur(sSender.get("ArticleId"));
            mWD_iIdTpvOnglet.setValeur(sSender.get("TpvOngletId"));
            mWD_sArticleCode.setValeur(sSender.get("ArticleCode"));
            mWD_mArticlePvmTtc.setValeur(sSender.get("ArticlePvmTtc"));
            mWD_bArticleStocker.setValeur(sSender.get("ArticleGereStock"));
            mWD_rArticleStock.setValeur(sSender.get("ArticleStockQte"));
            mWD_rArticleStkMini.setValeur(sSender.get("ArticleStockMini"));
            mWD_rArtOrderSuppl.setValeur(sSender.get("ArticleSupplierOrderQty"));
            mWD_rArtOrderCust.setValeur(sSender.get("ArticleCustomerOrderQty"));
            return new WDBooleen(true);
        }
        catch(WDException e)
        {
            mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claTpvArticle \r\n"))
                    .opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Returns the field object itself rather than a new string, so the caller sees this instance's
     * current message.
     */
    public WDObjet fWD_get_MessageErreur()
    {
        initExecMethodeClasse("Get_MessageErreur");
        try
        {
            return mWD_sMessErreur;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Saves the key to the tpvarticle file. With a zero id it clears the record buffer, fills it
     * and adds a record, then stores the new id on the object; otherwise it finds the record by
     * id, fills it and modifies it. Returns true on success, false with a message otherwise.
     */
    public WDObjet fWD_updateFile(WDObjet vi_sWordNew_p)
    {
        initExecMethodeClasse("UpdateFile");
        try
        {
            WDObjet sWordNew = WDParametre.traiterParametre(vi_sWordNew_p, 1, false, 16);
            try
            {
                // hRaz resets the file's record buffer so the added record starts from default
                // values rather than whatever was last read.
                if (mWD_iIdTpvArticle.opEgal(0))
                {
                    WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"));
                }
                else
                {
                    // Existing key: the record with this id must be loaded into the buffer before
                    // the fields are copied onto it, otherwise the modify below would have no
                    // current record.
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"),
                            WDAPIHF.getRubriqueSansCasseNiAccent("idtpvarticle"), mWD_iIdTpvArticle);
                    // No record with this id: the message is appended to, and nothing is written.
                    if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")).getBoolean())
                    {
                        mWD_sMessErreur.setValeur(mWD_sMessErreur
                                .opPlus(((WDObjet)new WDChaineU("La touche article de l'écran de caisse n'existe pas : "))
                                        .opPlus(mWD_iIdTpvArticle)
                                        .opPlus("\r\n")));
                        return new WDBooleen(false);
                    }
                }
                // Copies the layout fields, the display flags, page link, article id and tab id
                // into the record buffer; the article code, price and stock fields are not written
                // by this method.
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")
                        .getRubriqueSansCasseNiAccent("displaytype").setValeur(mWD_iDisplayType);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("pagenumber")
                        .setValeur(mWD_iPageNumber);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("number")
                        .setValeur(mWD_iNumber);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("widthsize")
                        .setValeur(mWD_iWidthSize);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("heightsize")
                        .setValeur(mWD_iHeightSize);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("wording")
                        .setValeur(mWD_sWording);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("wordposition")
                        .setValeur(mWD_iWordPosition);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("fontsize")
                        .setValeur(mWD_iFontSizeWord);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("colortext")
                        .setValeur(mWD_iColorText);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("colorback")
                        .setValeur(mWD_sColorBack);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("pricedisplay")
                        .setValeur(mWD_bPriceDisplay);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("stockdisplay")
                        .setValeur(mWD_bStockDisplay);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("pagelinked")
                        .setValeur(mWD_iPageLinked);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("idarticle")
                        .setValeur(mWD_iIdArticle);
                WDAPIHF.getFichierSansCasseNiAccent("tpvarticle").getRubriqueSansCasseNiAccent("idtpvonglet")
                        .setValeur(mWD_iIdTpvOnglet);
                // The id has not changed since the first test, so this branch matches the buffer
                // preparation chosen above.
                if (mWD_iIdTpvArticle.opEgal(0))
                {
                    WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"));
                    // ErreurDetectee is read right after hAjoute, so it reports that call's
                    // outcome.
                    if (WDObjet.ErreurDetectee.getBoolean())
                    {
                        mWD_sMessErreur.setValeur(mWD_sMessErreur
                                .opPlus(((WDObjet)new WDChaineU("Ajout impossible de la touche article de l'écran de caisse : "))
                                        .opPlus(mWD_sWording)
                                        .opPlus("\r\n")
                                        .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                        return new WDBooleen(false);
                    }
                    else
                    {
                        // After a successful add, the id is read back from the stored record. For
                        // example, a new key with id 0 is added and receives, say, 57; a second
                        // updateFile call then searches for 57 and modifies that record instead of
                        // adding a duplicate.
                        mWD_iIdTpvArticle
                                .setValeur(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")
                                        .getRubriqueSansCasseNiAccent("idtpvarticle"));
                    }

                }
                else
                {
                    // Modifies the record loaded by the search above, using the values just copied
                    // into the buffer.
                    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"));
                    if (WDObjet.ErreurDetectee.getBoolean())
                    {
                        mWD_sMessErreur.setValeur(mWD_sMessErreur
                                .opPlus(((WDObjet)new WDChaineU(
                                        "Modification  impossible de la touche article de l'écran de caisse : "))
                                        .opPlus(mWD_sWording)
                                        .opPlus("\r\n")
                                        .opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                        return new WDBooleen(false);
                    }

                }
                return new WDBooleen(true);
            }
            catch(WDException e)
            {
                mWD_sMessErreur
                        .setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTpvArticle \r\n"))
                                .opPlus(WDAPIVM.exceptionInfo()));
                return new WDBooleen(false);
            }
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Returns true when the trimmed error message is empty and false otherwise; a WDException
     * returns false with the method name and exception text.
     */
    public WDObjet fWD_deleteIntegrity()
    {
        initExecMethodeClasse("DeleteIntegrity");
        try
        {
            mWD_sMessErreur.setValeur("");
            if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        catch(WDException e)
        {
            mWD_sMessErreur
                    .setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTpvArticle \r\n"))
                            .opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Deletes the record whose id is mWD_iIdTpvArticle. When no record has that id, nothing is
     * deleted and the method still returns true; only a failed hSupprime or an exception returns
     * false.
     */
    public WDObjet fWD_deleteFile()
    {
        initExecMethodeClasse("DeleteFile");
        try
        {
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"),
                    WDAPIHF.getRubriqueSansCasseNiAccent("idtpvarticle"), mWD_iIdTpvArticle);
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle")).getBoolean())
            {
                WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"));
                // ErreurDetectee is read right after hSupprime, so it reports the delete's
                // outcome, and the message then includes the id and HF error information.
                if (WDObjet.ErreurDetectee.getBoolean())
                {
                    mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(
                            "Suppression impossible de la touche article de l'écran de caisse : "))
                            .opPlus(mWD_iIdTpvArticle)
                            .opPlus("\r\n")
                            .opPlus(WDAPIHF.hErreurInfo()));
                    return new WDBooleen(false);
                }

            }
            return new WDBooleen(true);
        }
        catch(WDException e)
        {
            mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTpvArticle \r\n"))
                    .opPlus(WDAPIVM.exceptionInfo()));
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Fills the object from a row the caller already holds, without running a query: initObject
     * clears fields and message first, then updateObject copies the row. Either step failing
     * returns false with that step's message in place.
     */
    public WDObjet fWD_find_FromRq(WDObjet vi_sqRow_p)
    {
        initExecMethodeClasse("Find_FromRq");
        try
        {
            WDObjet sqRow = vi_sqRow_p;

            if (! fWD_initObject().getBoolean())
            {
                return new WDBooleen(false);
            }

            if (! fWD_updateObject(sqRow).getBoolean())
            {
                return new WDBooleen(false);
            }

            return new WDBooleen(true);
        }
        catch(WDException e)
        {
            // The catch puts its own heading and exception text in front of any message already
            // present.
            mWD_sMessErreur
                    .setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTpvArticle\r\n"))
                            .opPlus(WDAPIVM.exceptionInfo())
                            .opPlus("\r\n")
                            .opPlus(mWD_sMessErreur));
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Checks the key before saving and collects every problem in sMessErreur; returns false if any
     * text was added, true otherwise.
     */
    public WDObjet fWD_updateIntegrity()
    {
        initExecMethodeClasse("UpdateIntegrity");
        try
        {
            mWD_sMessErreur.setValeur("");
            // The non-short-circuit & evaluates both tests, and the message is added only when
            // both are zero. For example, iIdArticle 0 with iPageLinked 3 passes, while both 0
            // fails.
            if ((mWD_iIdArticle.opEgal(0)) & (mWD_iPageLinked.opEgal(0)))
            {
                mWD_sMessErreur.setValeur(mWD_sMessErreur
                        .opPlus("L'article ou le numéro de page doivent être renseignés\r\n"));
            }
            // The wording check uses the runtime's loose equality against an empty string and can
            // add a second line after the first.
            if (mWD_sWording.opEgalSouple(""))
            {
                mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Le libellé doit être renseigné\r\n"));
            }
            // Testing the trimmed message means any added line fails the check; with neither
            // article nor page and no wording, both lines are present and false is returned.
            if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
            {
                return new WDBooleen(false);
            }
            return new WDBooleen(true);
        }
        catch(WDException e)
        {
            mWD_sMessErreur
                    .setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTpvArticle\r\n"))
                            .opPlus(WDAPIVM.exceptionInfo())
                            .opPlus("\r\n")
                            .opPlus(mWD_sMessErreur));
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Builds an XML string with an ARTICLE element holding the layout values as child elements.
     * Returns that string, or an empty string with a message on failure.
     */
    public WDObjet fWD_get_Xml()
    {
        initExecMethodeClasse("Get_Xml");
        try
        {
            WDObjet sXml = new WDChaineU();
            WDObjet xmlDocArticle = new WDChaineU();
            try
            {
                // The in-memory document is addressed by this name in every later XML call, and
                // xmlTermine frees it on both the success and the exception path.
                xmlDocArticle.setValeur("TPVARTICLE-OBJET");
                if (WDAPIXmlClassic.xmlDocument(xmlDocArticle.getString()).getBoolean())
                {
                    // The true argument, unlike the false ones below, positions on ARTICLE so the
                    // following children are added under it; XMLParent then steps back up before
                    // the string is built.
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "ARTICLE", "", true);

                    // Numeric fields are converted to text with numeriqueVersChaine; PRICEDISPLAY
                    // goes through the same conversion although it is a boolean.
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "COLORTEXT",
                            WDAPINum.numeriqueVersChaine(mWD_iColorText).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "DISPLAYTYPE",
                            WDAPINum.numeriqueVersChaine(mWD_iDisplayType).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "FONTSIZE",
                            WDAPINum.numeriqueVersChaine(mWD_iFontSizeWord).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "HEIGHTSIZE",
                            WDAPINum.numeriqueVersChaine(mWD_iHeightSize).getString(), false);
                    WDAPIXmlClassic
                            .xmlAjouteFils(xmlDocArticle.getString(), "IDTPVARTICLE",
                                    WDAPINum.numeriqueVersChaine(mWD_iIdTpvArticle).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "NUMBER",
                            WDAPINum.numeriqueVersChaine(mWD_iNumber).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "PAGENUMBER",
                            WDAPINum.numeriqueVersChaine(mWD_iPageNumber).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "WIDTHSIZE",
                            WDAPINum.numeriqueVersChaine(mWD_iWidthSize).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "WORDPOSITION",
                            WDAPINum.numeriqueVersChaine(mWD_iWordPosition).getString(), false);

                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "BACKCOLOR", mWD_sColorBack.getString(),
                            false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "WORDING", mWD_sWording.getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "PAGELINKED",
                            WDAPINum.numeriqueVersChaine(mWD_iPageLinked).getString(), false);
                    WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "PRICEDISPLAY",
                            WDAPINum.numeriqueVersChaine(mWD_bPriceDisplay).getString(), false);
                    // ARTICLECODE is written only for a non-empty code; set_Xml then has no code
                    // to resolve and leaves iIdArticle unchanged.
                    if (mWD_sArticleCode.opDiff(""))
                    {
                        WDAPIXmlClassic.xmlAjouteFils(xmlDocArticle.getString(), "ARTICLECODE",
                                mWD_sArticleCode.getString(), false);
                    }
                    WDAPIXmlClassic.XMLParent(xmlDocArticle.getString());
                    sXml.setValeur(WDAPIXml.xmlConstruitChaine(xmlDocArticle));
                    WDAPIXmlClassic.xmlTermine(xmlDocArticle.getString());
                }
                else
                {
                    // Document creation failed: the message takes the runtime's error information
                    // and an empty string is returned.
                    mWD_sMessErreur
                            .setValeur(((WDObjet)new WDChaineU("Création impossible du document XML d'une touche article\r\n"))
                                    .opPlus(WDAPIVM.erreurInfo()));
                    return new WDChaineU("");
                }

            }
            catch(WDException e)
            {
                // The exception text is appended to the existing message, and the document is
                // freed before the empty result is returned.
                mWD_sMessErreur
                        .setValeur(mWD_sMessErreur
                                .opPlus(((WDObjet)new WDChaineU("Erreur dans la procédure Get_Xml de la classe claTpvArticle.\r\n"))
                                        .opPlus(WDAPIVM.exceptionInfo())
                                        .opPlus("\r\n")));
                WDAPIXmlClassic.xmlTermine(xmlDocArticle.getString());
                return new WDChaineU("");
            }
            return sXml;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    /**
     * Loads layout values from an XML string made in the get_Xml format into this object.
     * initObject is not called, so any element absent from the XML leaves its field as it was.
     * Returns true after reading all children, false with a message on a wrong root, an unknown
     * article code, a parse failure or an exception.
     */
    public WDObjet fWD_set_Xml(WDObjet vi_sXml_p)
    {
        initExecMethodeClasse("Set_Xml");
        try
        {
            WDObjet xmlDocArticle = new WDChaineU();
            WDObjet sXml = WDParametre.traiterParametre(vi_sXml_p, 1, false, 16);
            try
            {
                xmlDocArticle.setValeur("TPVARTICLE-OBJET");
                // xmlDocument parses sXml into the named document and returns false when it
                // cannot; that case skips the whole block and reaches the failure message after
                // the catch.
                if (WDAPIXmlClassic.xmlDocument(xmlDocArticle.getString(), sXml).getBoolean())
                {
                    // Positions on the root, which must be named ARTICLE; any other root frees the
                    // document and returns false.
                    WDAPIXmlClassic.xmlRacine(xmlDocArticle.getString());
                    if (WDAPIXmlClassic.XMLNomElement(xmlDocArticle.getString()).opDiff("ARTICLE"))
                    {
                        mWD_sMessErreur.setValeur("Le contenu XML ne correspond pas à une touche article\r\n");
                        WDAPIXmlClassic.xmlTermine(xmlDocArticle.getString());
                        return new WDBooleen(false);
                    }
                    // Walks the children of ARTICLE in document order until xmlEnDehors reports
                    // the position has left them; elements whose names match no branch are
                    // skipped.
                    WDAPIXmlClassic.xmlFils(xmlDocArticle.getString());
                    while (! WDAPIXmlClassic.xmlEnDehors(xmlDocArticle.getString()).getBoolean())
                    {
                        WDObjet nb = WDAPIXmlClassic.XMLNomElement(xmlDocArticle.getString());
                        if (nb.opEgal("COLORTEXT"))
                        {
                            // val turns the element text into a number before it is stored in the
                            // numeric field.
                            mWD_iColorText.setValeur(WDAPIChaine.val(WDAPIXmlClassic
                                    .xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("DISPLAYTYPE"))
                        {
                            mWD_iDisplayType.setValeur(WDAPIChaine.val(WDAPIXmlClassic
                                    .xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("FONTSIZE"))
                        {
                            mWD_iFontSizeWord.setValeur(WDAPIChaine.val(WDAPIXmlClassic
                                    .xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("HEIGHTSIZE"))
                        {
                            mWD_iHeightSize.setValeur(WDAPIChaine
                                    .val(WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("IDTPVARTICLE"))
                        {
                            // The identifier is not taken from the XML
                        }
                        else if (nb.opEgal("NUMBER"))
                        {
                            mWD_iNumber.setValeur(WDAPIChaine
                                    .val(WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("PAGENUMBER"))
                        {
                            mWD_iPageNumber.setValeur(WDAPIChaine.val(WDAPIXmlClassic
                                    .xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("WIDTHSIZE"))
                        {
                            mWD_iWidthSize.setValeur(WDAPIChaine.val(WDAPIXmlClassic
                                    .xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("WORDPOSITION"))
                        {
                            mWD_iWordPosition.setValeur(WDAPIChaine.val(WDAPIXmlClassic
                                    .xmlDonnee(xmlDocArticle.getString())));
                        }
                        else if (nb.opEgal("BACKCOLOR"))
                        {
                            mWD_sColorBack.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString()));
                        }
                        else if (nb.opEgal("WORDING"))
                        {
                            mWD_sWording.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString()));
                        }
                        else if (nb.opEgal("PAGELINKED"))
                        {
                            // PAGELINKED and PRICEDISPLAY are assigned the raw element text,
                            // leaving conversion to the field's own setter.
                            mWD_iPageLinked.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString()));
                        }
                        else if (nb.opEgal("PRICEDISPLAY"))
                        {
                            mWD_bPriceDisplay.setValeur(WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString()));
                        }
                        else if (nb.opEgal("ARTICLECODE"))
                        {
                            // The key used to find the article depends on the project name: when
                            // its upper-cased form is one of the four listed names, the search
                            // uses ar_code; otherwise it uses the key named by the indirection
                            // AR_REF.
                            if (WDAPIChaine.majuscule(WDAPIVM.projetInfo(0)).opDans(
                                    new WDObjet[]{ new WDChaineU("NCRETAIL"), new WDChaineU("NCRETAILCONNECT"),
                                            new WDChaineU("NCRETAILMOBILE"), new WDChaineU("NCRETAILTELECOM") }))
                            {
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                        WDAPIHF.getRubriqueSansCasseNiAccent("ar_code"),
                                        WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString()));
                            }
                            else
                            {
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),
                                        WDIndirection.get("AR_REF"),
                                        WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString()));
                            }
                            // An unknown code stops the whole import. The message includes
                            // sWording as it stands at that moment, which is the XML value only
                            // when WORDING came before ARTICLECODE, as it does in get_Xml output.
                            // Fields read before this point keep their new values.
                            if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean())
                            {
                                mWD_sMessErreur.setValeur(mWD_sMessErreur
                                        .opPlus(((WDObjet)new WDChaineU("L'article de code  ")).opPlus(
                                                        WDAPIXmlClassic.xmlDonnee(xmlDocArticle.getString()))
                                                .opPlus(" n'a pas de code dans Nc-Retail. Veuillez vous assurer que l'article.")
                                                .opPlus("\r\n")
                                                .opPlus(mWD_sWording)
                                                .opPlus("\r\n")
                                                .opPlus(" soit créé aussi bien dans le back office que sur votre caisse.")
                                                .opPlus("\r\n")));
                                WDAPIXmlClassic.xmlTermine(xmlDocArticle.getString());
                                return new WDBooleen(false);
                            }
                            // The code was found, so the article id is taken from the record just
                            // read.
                            mWD_iIdArticle
                                    .setValeur(WDAPIHF.getFichierSansCasseNiAccent("article")
                                            .getRubriqueSansCasseNiAccent("idarticle"));
                        }

                        // Moves to the next sibling; without this call the loop would read the
                        // same element forever.
                        WDAPIXmlClassic.xmlSuivant(xmlDocArticle.getString());
                    }
                    WDAPIXmlClassic.xmlTermine(xmlDocArticle.getString());
                    return new WDBooleen(true);
                }

            }
            catch(WDException e)
            {
                // The message is replaced with the method name and exception text, and the
                // document is freed before returning false.
                mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la procédure Set_Xml de la classe claTpvArticle\r\n"))
                        .opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
                WDAPIXmlClassic.xmlTermine(xmlDocArticle.getString());
                return new WDBooleen(false);
            }
            // Reached only when xmlDocument could not parse the input, since every path inside the
            // success branch returns.
            mWD_sMessErreur
                    .setValeur(((WDObjet)new WDChaineU("Création impossible du document XML pour une touche article\r\n"))
                            .opPlus(WDAPIVM.erreurInfo()));
            return new WDBooleen(false);
        }
        finally
        {
            finExecMethodeClasse();
        }
    }


    protected void destructeur()
    {
    }
}
