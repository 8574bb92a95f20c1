/*
 * Holds one record of the tickettext data file (an integer id, a wording and a description) and
 * moves it between memory, query rows and the file. Loading goes through fWD_find, which runs a
 * query built by a GWDCclaTicketTextTrt instance, or through fWD_find_FromRq for a row the caller
 * already holds; both reset the fields with fWD_initObject and then copy the row in with
 * fWD_updateObject. Saving is meant to follow fWD_updateIntegrity with fWD_updateFile, and
 * deleting to follow fWD_deleteIntegrity with fWD_deleteFile. Each data method returns a boolean
 * object and writes failure text into the shared mWD_sMessErreur field, which callers read through
 * fWD_get_sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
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

/**
 * Fields are exposed to the runtime both by lowercase name and by position, so adding, removing or
 * reordering a field means updating getMembreByName, getMembreByIndex, fWD_initObject and the
 * offset passed to the superclass together.
 */
class GWDCclaTicketText extends WDClasse  {
    /**
     *  mWD_iIdTicketText (membre)
     */
    public WDObjet mWD_iIdTicketText = new WDEntier4 (  ) ;


    /**
     *  mWD_sWording (membre)
     */
    public WDObjet mWD_sWording = new WDChaineU (  ) ;


    /**
     *  mWD_sDescription (membre)
     */
    public WDObjet mWD_sDescription = new WDChaineU (  ) ;


    /**
     *  mWD_sMessErreur (membre)
     */
    private WDObjet mWD_sMessErreur = new WDChaineU (  ) ;


    /**
     * fWD_initObject runs inside the init/fin constructor pair, and the finally block closes the
     * pair even when initialisation throws.
     */
    public  GWDCclaTicketText() {
        super() ;
        initExecConstructeurClasse() ;
        try  {
            fWD_initObject (  ) ;
        } finally {
            finExecConstructeurClasse() ;
        }
    }


    public WDProjet getProjet() {
        return GWDPNcRetailMobile.getInstance();
    }
    /**
     * Returns the same project singleton as getProjet.
     */
    public IWDEnsembleElement getEnsemble() {
        return GWDPNcRetailMobile.getInstance();
    }


    /**
     * Names arrive in lowercase; any name not matched here, including one with capitals, is
     * resolved by the superclass.
     */
    protected WDObjet getMembreByName(String sNomMembre)
    {
        switch( sNomMembre )
        {
            case "iidtickettext" :
                {
                    return this.mWD_iIdTicketText;
                }

            case "swording" :
                {
                    return this.mWD_sWording;
                }

            case "sdescription" :
                {
                    return this.mWD_sDescription;
                }

            case "smesserreur" :
                {
                    return this.mWD_sMessErreur;
                }

            default :
                {
                    return super.getMembreByName(sNomMembre) ;
                }

        }
    }


    /**
     * Positions 0 to 3 describe this class's four fields; any larger index is shifted down by 4
     * and handed to the superclass, so index 5 becomes superclass index 1.
     */
    protected boolean getMembreByIndex(int nIndiceMembre, Membre membre)
    {
        switch( nIndiceMembre )
        {
            case 0 :
                {
                    membre.m_refMembre = mWD_iIdTicketText;
                    membre.m_strNomMembre = "mWD_iIdTicketText";
                    membre.m_bStatique = false;
                    membre.m_strNomMembreWL = "iIdTicketText";
                    membre.m_bSerialisable = true;
                    membre.m_strNomSerialisation = null;
                    membre.m_strMapping = null;
                    membre.m_nOptCopie = 0;
                    membre.m_nOptCopieEltTableau = 0;
                    return true;
                }

            case 1 :
                {
                    membre.m_refMembre = mWD_sWording;
                    membre.m_strNomMembre = "mWD_sWording";
                    membre.m_bStatique = false;
                    membre.m_strNomMembreWL = "sWording";
                    membre.m_bSerialisable = true;
                    membre.m_strNomSerialisation = null;
                    membre.m_strMapping = null;
                    membre.m_nOptCopie = 0;
                    membre.m_nOptCopieEltTableau = 0;
                    return true;
                }

            case 2 :
                {
                    membre.m_refMembre = mWD_sDescription;
                    membre.m_strNomMembre = "mWD_sDescription";
                    membre.m_bStatique = false;
                    membre.m_strNomMembreWL = "sDescription";
                    membre.m_bSerialisable = true;
                    membre.m_strNomSerialisation = null;
                    membre.m_strMapping = null;
                    membre.m_nOptCopie = 0;
                    membre.m_nOptCopieEltTableau = 0;
                    return true;
                }

            case 3 :
                {
                    membre.m_refMembre = mWD_sMessErreur;
                    membre.m_strNomMembre = "mWD_sMessErreur";
                    membre.m_bStatique = false;
                    membre.m_strNomMembreWL = "sMessErreur";
                    membre.m_bSerialisable = true;
                    membre.m_strNomSerialisation = null;
                    membre.m_strMapping = null;
                    membre.m_nOptCopie = 0;
                    membre.m_nOptCopieEltTableau = 0;
                    return true;
                }

            default :
                {
                    return super.getMembreByIndex((nIndiceMembre - 4), membre) ;
                }

        }
    }


    /**
     * This class declares no properties of its own, so every lookup is passed straight to the
     * superclass.
     */
    protected WDPropriete getProprieteByName(String sNomPropriete)
    {
        switch( sNomPropriete )
        {
            default :
                {
                    return super.getProprieteByName(sNomPropriete) ;
                }

        }
    }


    protected WDPropriete getProprieteByIndex(int nIndiceMembre)
    {
        // The offset is zero because no properties are declared here, so the index reaches the
        // superclass unchanged.
        switch( nIndiceMembre + 0 )
        {
            default :
                {
                    return super.getProprieteByIndex(nIndiceMembre) ;
                }

        }
    }


    /**
     *  Déclaration de la classe claTicketText
     */
    public static void init() {
        // Registers the class under its runtime name; the declaration must be closed by
        // finDeclarationClasse right after.
        initDeclarationClasse("claTicketText") ;
        finDeclarationClasse() ;
    }


    /**
     * Resets the id to 0 and the three strings to empty, then reports true; on an exception the
     * message gets a header and the exception details in front of its current text and the method
     * reports false.
     */
    public WDObjet fWD_initObject()  {
        initExecMethodeClasse( "InitObject" ) ;
        try {

            // Initialiser les attributs de l'instance
            mWD_iIdTicketText.setValeur ( 0 ); 
            mWD_sWording.setValeur ( "" ); 
            mWD_sDescription.setValeur ( "" ); 
            mWD_sMessErreur.setValeur ( "" ); 

            return new WDBooleen ( true ) ;

        }catch (WDException e){
            mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode InitObject de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
            return new WDBooleen ( false ) ;
        } finally {
            // Closes the method frame opened by initExecMethodeClasse on every exit, including the
            // early returns in the try block.
            finExecMethodeClasse() ;
        }
    }


    /**
     * Reads three named columns from the given row or query cursor: the id is converted to a
     * number with val, and the two texts are trimmed, so " Promo " is stored as "Promo". The
     * message is left untouched on success.
     */
    public WDObjet fWD_updateObject(final WDObjet vFrameRqCell)  {
        initExecMethodeClasse( "UpdateObject" ) ;
        try {

            // Affecter les attributs de l'instance
            mWD_iIdTicketText.setValeur ( WDAPIChaine.val ( vFrameRqCell.get ( "TicketTextId" ) ) ); 
            mWD_sWording.setValeur ( WDAPIChaine.sansEspace ( vFrameRqCell.get ( "TicketTextWording" ) ) ); 
            mWD_sDescription.setValeur ( WDAPIChaine.sansEspace ( vFrameRqCell.get ( "TicketTextDescription" ) ) ); 

            return new WDBooleen ( true ) ;

        }catch (WDException e){
            mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode UpdateObject de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
            return new WDBooleen ( false ) ;
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * Resets the instance and then copies in the row the caller supplies, stopping with false at
     * the first step that fails, so a failed copy leaves the fields at their reset or partly
     * copied values.
     */
    public WDObjet fWD_find_FromRq(final WDObjet vFrameRqCell)  {
        initExecMethodeClasse( "Find_FromRq" ) ;
        try {

            // Initialiser l'objet
            if ( !fWD_initObject (  ).getBoolean ( ) ) {
                return new WDBooleen ( false ) ;
            }
            // Transférer les données de la requete stockée dans l'instance courante
            if ( !fWD_updateObject ( vFrameRqCell ).getBoolean ( ) ) {
                return new WDBooleen ( false ) ;
            }
            return new WDBooleen ( true ) ;

        }catch (WDException e){
            mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode Find_FromRq de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
            return new WDBooleen ( false ) ;
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * Returns the accumulated error text so callers can show why a previous call reported false.
     */
    public WDObjet fWD_get_sMessErr()  {
        initExecMethodeClasse( "Get_sMessErr" ) ;
        try {

            return mWD_sMessErreur ;
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * Creates a record when the id is 0 and otherwise modifies the existing one. Both branches
     * first set up the tickettext buffer: hRaz clears it for an add, and the key search loads the
     * target record for a modification. Wording and description are then copied into the buffer,
     * and hAjoute or hModifie writes it. Failures append text to the existing message and return
     * false.
     */
    public WDObjet fWD_updateFile()  {
        initExecMethodeClasse( "UpdateFile" ) ;
        // Remembers which branch was taken, because the write step after the field copy has to
        // know whether to add or modify.
        WDObjet vEstCreation = new WDBooleen (  ) ;
        try {

            // mettre à jour le fichier de données :
            // Création si Id = 0 sinon modification
            // Si le Id est renseigné, vérifier si le texte pré-enregistré existe
            if ( mWD_iIdTicketText.opEgal ( 0 ) ) { 
                vEstCreation.setValeur ( true ); 
                WDAPIHF.hRaz ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ) ) ;
            }else { 
                WDAPIHF.hLitRecherchePremier ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ), WDAPIHF.getRubriqueSansCasseNiAccent ( "idtickettext" ), mWD_iIdTicketText ) ;
                // A nonzero id with no matching record is refused rather than added, so a stale id
                // such as 42 yields "Le texte n'existe pas : 42" and false.
                if ( !WDAPIHF.hTrouve ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ) ).getBoolean ( ) ) { 
                    mWD_sMessErreur.setValeur ( mWD_sMessErreur.opPlus ( (WDObjet) ( new WDChaineU ( "Le texte n'existe pas : " ) ) ).opPlus ( mWD_iIdTicketText ).opPlus ( "\r\n" ) );
                    return new WDBooleen ( false ) ;
                }
            }
            // transférer le contenu des données de la frame dans le fichier
            WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ).getRubriqueSansCasseNiAccent ( "wording" ).setValeur ( mWD_sWording ); 
            WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ).getRubriqueSansCasseNiAccent ( "description" ).setValeur ( mWD_sDescription ); 
            // Enregistrer les données dans le fichier
            if ( vEstCreation.getBoolean ( ) ) { 
                WDAPIHF.hAjoute ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ) ) ;
                // The write calls report failure through the global ErreurDetectee flag rather
                // than by throwing, so the flag must be checked right after each call.
                if ( WDObjet.ErreurDetectee.getBoolean ( ) ) { 
                    mWD_sMessErreur.setValeur ( mWD_sMessErreur.opPlus ( (WDObjet) ( new WDChaineU ( "Ajout impossible du texte : " ) ) ).opPlus ( mWD_iIdTicketText ).opPlus ( "\r\n" ).opPlus ( WDAPIHF.hErreurInfo (  ) ).opPlus ( "\r\n" ) );
                    return new WDBooleen ( false ) ;
                }
                // Récupérer l'ID créé
                mWD_iIdTicketText.setValeur ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ).getRubriqueSansCasseNiAccent ( "idtickettext" ) ); 
            }else { 
                WDAPIHF.hModifie ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ) ) ;
                if ( WDObjet.ErreurDetectee.getBoolean ( ) ) { 
                    mWD_sMessErreur.setValeur ( mWD_sMessErreur.opPlus ( (WDObjet) ( new WDChaineU ( "Modification  impossible du texte : " ) ) ).opPlus ( mWD_iIdTicketText ).opPlus ( "\r\n" ).opPlus ( WDAPIHF.hErreurInfo (  ) ).opPlus ( "\r\n" ) );
                    return new WDBooleen ( false ) ;
                }
            }

            return new WDBooleen ( true ) ;

        }catch (WDException e){
            mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode UpdateFile de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
            return new WDBooleen ( false ) ;
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * Clears the message first so that errors from earlier calls do not cause a failure here. Each
     * blank field then appends one line, and the result is false whenever the trimmed message is
     * not empty. For example, a blank wording and a blank description produce two lines and return
     * false.
     */
    public WDObjet fWD_updateIntegrity()  {
        initExecMethodeClasse( "UpdateIntegrity" ) ;
        try {

            // Vérifier les données de la frame :
            // libellé et text de renseigné
            mWD_sMessErreur.setValeur ( "" ); 
            if ( mWD_sWording.opEgalSouple ( "" ) ) { 
                mWD_sMessErreur.setValeur ( mWD_sMessErreur.opPlus ( (WDObjet) ( new WDChaineU ( "Le libellé doit être renseigné\r\n" ) ) ) );
            }
            if ( mWD_sDescription.opEgalSouple ( "" ) ) { 
                mWD_sMessErreur.setValeur ( mWD_sMessErreur.opPlus ( (WDObjet) ( new WDChaineU ( "Le texte doit être renseigné\r\n" ) ) ) );
            }
            // Si le message est renseigné retourner Faux
            if ( WDAPIChaine.sansEspace ( mWD_sMessErreur ).opDiff ( "" ) ) { 
                return new WDBooleen ( false ) ;
            }else { 
                return new WDBooleen ( true ) ;
            }

        }catch (WDException e){
            mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode UpdateIntegrity de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
            return new WDBooleen ( false ) ;
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * Looks up the record by the current id and deletes it if found. A missing record is treated
     * as success, so deleting an id that is already gone returns true. On a delete error the
     * message is replaced, not appended to.
     */
    public WDObjet fWD_deleteFile()  {
        initExecMethodeClasse( "DeleteFile" ) ;
        try {

            // Supprimer le texte sélectionné dans le fichier
            WDAPIHF.hLitRecherchePremier ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ), WDAPIHF.getRubriqueSansCasseNiAccent ( "idtickettext" ), mWD_iIdTicketText ) ;
            if ( WDAPIHF.hTrouve ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ) ).getBoolean ( ) ) { 
                WDAPIHF.hSupprime ( WDAPIHF.getFichierSansCasseNiAccent ( "tickettext" ) ) ;
                if ( WDObjet.ErreurDetectee.getBoolean ( ) ) { 
                    mWD_sMessErreur.setValeur ( (WDObjet) ( ( new WDChaineU ( "Suppression impossible du texte" ) ).opPlus ( mWD_iIdTicketText ).opPlus ( "\r\n" ).opPlus ( WDAPIHF.hErreurInfo (  ) ) ) );
                    return new WDBooleen ( false ) ;
                }
            }
            return new WDBooleen ( true ) ;

        }catch (WDException e){
            mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode DeleteFile de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
            return new WDBooleen ( false ) ;
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * Clears the message and then tests it, so outside the exception path the result is always
     * true; any rule checked before deletion would add text to the message before that test.
     */
    public WDObjet fWD_deleteIntegrity()  {
        initExecMethodeClasse( "DeleteIntegrity" ) ;
        try {

            // Pas de vérification particulière, supprimer le texte
            // Préparer le message de retour
            mWD_sMessErreur.setValeur ( "" ); 
            // Si le message est renseigné, signaler retour en échec
            if ( WDAPIChaine.sansEspace ( mWD_sMessErreur ).opDiff ( "" ) ) { 
                return new WDBooleen ( false ) ;
            }else { 
                return new WDBooleen ( true ) ;
            }

        }catch (WDException e){
            mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode DeleteIntegrity de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
            return new WDBooleen ( false ) ;
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * Loads the record whose id is given: the parameter is passed through traiterParametre, the
     * instance is reset, and a SQL query is run into a local data source. The first row is then
     * checked and copied in with fWD_updateObject. The query is released with hAnnuleDeclaration
     * on each exit taken after it has run, including the catch block.
     */
    public WDObjet fWD_find(final WDObjet vTxtRq)  {
        initExecMethodeClasse( "Find" ) ;
        try {
            WDVarNonAllouee vNonAllouee = WDVarNonAllouee.ref ;
            WDObjet vRqCell = new WDSourceDonnees ( ) ;
            WDObjet vIdRqTicketText = WDParametre.traiterParametre ( vTxtRq, 1, true, 8 ) ;
            try {

                // Créer une requete qui va sélectionner le texte pour l'identifiant demandé
                // Déclaration de la requete
                WDObjet vTrt = new WDInstance ( new GWDCclaTicketTextTrt ( ) ) ;
                ((WDSourceDonnees) vRqCell).setNomSource("sdSource");
                // Assigns the data source a GUID produced by donneGUID.
                vRqCell.setValeur ( WDAPIDiversSTD.donneGUID ( 0 ) );
                // Initialiser l'objet
                if ( !fWD_initObject (  ).getBoolean ( ) ) {
                    return new WDBooleen ( false ) ;
                }
                // Affecter le paramètre dans la requete
                vTrt.checkType(GWDCclaTicketTextTrt.class).mWD_iRqTicketTextId.setValeur ( vIdRqTicketText ); 
                // ouvrir la requete 
                if ( !WDAPIHF.hExecuteRequeteSQL ( vRqCell, vTrt.checkType(GWDCclaTicketTextTrt.class).fWD_get_sRqTticketTextTexte (  ) ).getBoolean ( ) ) { 
                    // The message is replaced by the execution error, so earlier text is lost on
                    // this path.
                    mWD_sMessErreur.setValeur ( (WDObjet) ( ( new WDChaineU ( "Exécution impossible de la requête de sélection des textes pré-enregistrés\r\n" ).opPlus ( WDAPIHF.hErreurInfo (  ) ).opPlus ( "\r\n" ) ) ) );
                    return new WDBooleen ( false ) ;
                }
                // Lire la requete et vérifier que le Id existe
                WDAPIHF.hLitPremier ( vRqCell ) ;
                // hEnDehors after hLitPremier means the query returned no rows, meaning no record
                // has the requested id.
                if ( WDAPIHF.hEnDehors ( vRqCell ).getBoolean ( ) ) { 
                    mWD_sMessErreur.setValeur ( (WDObjet) ( ( ( new WDChaineU ( "Texte inconnu : " ) ).opPlus ( vIdRqTicketText ).opPlus ( "\r\n" ).opPlus ( WDAPIVM.exceptionInfo (  ) ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) ) );
                    WDAPIHF.hAnnuleDeclaration ( vRqCell ) ;
                    return new WDBooleen ( false ) ;
                }
                // Transférer les données de la requete stockée dans l'instance courante
                if ( !fWD_updateObject ( vRqCell ).getBoolean ( ) ) {
                    WDAPIHF.hAnnuleDeclaration ( vRqCell ) ;
                    return new WDBooleen ( false ) ;
                }
                WDAPIHF.hAnnuleDeclaration ( vRqCell ) ;
                return new WDBooleen ( true ) ;

            }catch (WDException e){
                mWD_sMessErreur.setValeur (((WDObjet) ( new WDChaineU ( "Erreur dans la méthode Find de la classe claTicketText\r\n" ) ) ).opPlus ( WDAPIVM.exceptionInfo ( ) ).opPlus ( "\r\n" ).opPlus ( mWD_sMessErreur ) );
                WDAPIHF.hAnnuleDeclaration ( vRqCell ) ;
                return new WDBooleen ( false ) ;
            }
        } finally {
            finExecMethodeClasse() ;
        }
    }


    /**
     * The class holds no resources of its own, so nothing needs releasing here.
     */
    protected void destructeur() {
    }


    public int getModeContexteHF()
    {
        return 1;
    }

}
