/*
 * Tariff lookup for the NcRetailMobile project: it builds an SQL SELECT on the Tariff table and
 * fills a named drop-down list with the rows it returns. The two instance fields act as optional
 * filters. Get_sRqTariffText turns them into the WHERE clause. ListeCharge runs that text on a
 * temporary data source and adds one list entry per row. Errors go into a static message shared by
 * every instance, where they are appended to earlier messages rather than replacing them.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTariffTrt extends WDClasse {
   /**
    * Static, so all instances share one error text; ListeCharge appends to it and nothing shown
    * clears it, so callers may see messages from earlier calls.
    */
   public static WDObjet mWD_sMessErr = new WDChaineU();

   /**
    * Filter on the tariff id; the value 0 means no id condition is added to the query.
    */
   public WDObjet mWD_iRqTariffId = new WDEntier4();
   /**
    * Filter on the tariff code; an empty string means no code condition is added.
    */
   public WDObjet mWD_sRqTariffCode = new WDChaineU();

   public GWDCclaTariffTrt(){
      super();
      // The runtime's begin and end constructor hooks run back to back because the class has no
      // constructor code of its own.
      initExecConstructeurClasse();
      finExecConstructeurClasse();
   }

   @Override
   public WDProjet getProjet(){
      return GWDPNcRetailMobile.getInstance();
   }

   @Override
   public IWDEnsembleElement getEnsemble(){
      return GWDPNcRetailMobile.getInstance();
   }

   /**
    * Retourne un membre de la classe à partir de son nom.<br>
    *
    * @param strNomMembre nom du membre à rechercher, en minuscules.<br>
    *
    * @return Une référence vers le membre recherché, sinon le résultat de la classe mère.
    */
   protected WDObjet getMembreByName(String strNomMembre){
      // Name lookup lets the runtime reach each field by its WL name; any other name falls through
      // to the parent class.
      if( strNomMembre.equals("irqtariffid")) {
         return mWD_iRqTariffId;
      }else if( strNomMembre.equals("srqtariffcode")) {
         return mWD_sRqTariffCode;
      }else if( strNomMembre.equals("smesserr")) {
         return mWD_sMessErr;
      } else {
          return super.getMembreByName(strNomMembre);
      }
   }

   /**
    * Initialise la description d'un membre de la classe à partir de son index.<br>
    *
    * @param nIndexMembre int nIndexMembre, index du membre à retourner (la première position est 0).<br>
    * @param membreCourant Membre à initialiser.
    *
    * @return <code>true</code> si l'index correspond à un membre de cette classe, sinon le résultat de la classe mère.
    */
   protected boolean getMembreByIndex(int nIndexMembre, Membre membreCourant){
    switch( nIndexMembre ) {
          case 0: {
              membreCourant.m_refMembre         = (WDObjet)mWD_iRqTariffId ;
              membreCourant.m_strNomMembre      = "mWD_iRqTariffId" ;
              membreCourant.m_bStatique         = false;
              membreCourant.m_strNomMembreWL    = "iRqTariffId" ;
              membreCourant.m_bSerialisable     = true;
              membreCourant.m_strNomSerialisation = null ;
              membreCourant.m_strMapping        = null ;
              membreCourant.m_nOptCopie         = 0 ;
              membreCourant.m_nOptCopieEltTableau = 0;
              return true;
          }
          case 1: {
              membreCourant.m_refMembre         = (WDObjet)mWD_sRqTariffCode ;
              membreCourant.m_strNomMembre      = "mWD_sRqTariffCode" ;
              membreCourant.m_bStatique         = false;
              membreCourant.m_strNomMembreWL    = "sRqTariffCode" ;
              membreCourant.m_bSerialisable     = true;
              membreCourant.m_strNomSerialisation = null ;
              membreCourant.m_strMapping        = null ;
              membreCourant.m_nOptCopie         = 0 ;
              membreCourant.m_nOptCopieEltTableau = 0;
              return true;
          }
          case 2: {
              membreCourant.m_refMembre         = (WDObjet)mWD_sMessErr ;
              membreCourant.m_strNomMembre      = "mWD_sMessErr" ;
              membreCourant.m_bStatique         = true;
              membreCourant.m_strNomMembreWL    = "sMessErr" ;
              membreCourant.m_bSerialisable     = true;
              membreCourant.m_strNomSerialisation = null ;
              membreCourant.m_strMapping        = null ;
              membreCourant.m_nOptCopie         = 0 ;
              membreCourant.m_nOptCopieEltTableau = 0;
              return true;
          }
          default: {
              // This class occupies indexes 0 to 2, so later indexes are shifted down by three
              // before the parent sees them; index 3 becomes the parent's index 0.
              return super.getMembreByIndex(nIndexMembre-3, membreCourant);
          }
      }
    }

    /**
    * Retourne une propriété de la classe à partir de son nom.<br>
    *
    * @param strNomPropriete nom de la propriété à rechercher.<br>
    *
    * @return Le résultat de la classe mère, cette classe n'ayant pas de propriété propre.
    */
   protected WDPropriete getProprieteByName(String strNomPropriete){
      return super.getProprieteByName(strNomPropriete);
   }

   /**
   * Retourne une référence sur une propriété à partir de son index.<br>
   *
   * @param nIndexPropriete int nIndexPropriete, index de la propriété (la première position est 0).<br>
   *
   * @return Le résultat de la classe mère, cette classe n'ayant pas de propriété propre.
   */
   protected WDPropriete getProprieteByIndex(int nIndexPropriete){
      return super.getProprieteByIndex(nIndexPropriete+0);
   }

    /**
    * Retourne le mode de contexte d'exécution HF de la classe.<br>
    *
    * @return Le mode de contexte d'exécution HF de la classe.
    */
   public int getModeContexteHF(){
      return 1;
   }

   public static void init(){
      // Registers the class under the name claTariffTrt.
      initDeclarationClasse("claTariffTrt");
      finDeclarationClasse();

   }

   @Override
   protected void destructeur(){
   }

   public WDObjet fWD_get_sMessErr(){
      // Each method pairs initExecMethodeClasse with finExecMethodeClasse in a finally block, so
      // the end hook still runs on a return or an exception.
      initExecMethodeClasse("Get_sMessErr");try {
         return mWD_sMessErr ;

      }finally{
         finExecMethodeClasse();
      }
   }

   public WDObjet fWD_get_sRqTariffText(){
      initExecMethodeClasse("Get_sRqTariffText");try {
         WDObjet local_sConditions = new WDChaineU() ;
         WDObjet local_sRequete = new WDChaineU() ;
         // The base query aliases each column, and those aliases (TariffId, TariffCode,
         // TariffWording) are the names ListeCharge reads from each row.
         local_sRequete.setValeur( "SELECT \r\nTariff.IDTariff as TariffId, \r\nTariff.Code as TariffCode, \r\nTariff.Wording as TariffWording, \r\nTariff.Comment as TariffComment \r\nFROM \r\nTariff ")  ;
         if( mWD_iRqTariffId.opDiff( 0 ) )
          {
            if( local_sConditions.opDiff( "" ) )
             {
               local_sConditions.setValeur( local_sConditions.opPlus( "\r\nAND " ) )  ;
            }
            // Adds the id condition as Tariff.IDTariff= followed by the numeric value, unquoted.
            local_sConditions.setValeur( local_sConditions.opPlus( ( new WDChaineU("\r\nTariff.Code=".equals("") ? "" : "\r\nTariff.IDTariff=")).opPlus( (mWD_iRqTariffId)))  ) ;
         } 
         // Example: with iRqTariffId 5 and code O'K, the result is the base query plus WHERE
         // Tariff.IDTariff=5 AND Tariff.Code='O''K', followed by ORDER BY TariffCode.
         if( mWD_sRqTariffCode.opDiff( "" ) )
          {
            if( local_sConditions.opDiff( "" ) )
             {
               local_sConditions.setValeur( local_sConditions.opPlus( "\r\nAND " ) )  ;
            }
            // Apostrophes doublées pour ne pas casser la chaîne SQL
            local_sConditions.setValeur( local_sConditions.opPlus( ( new WDChaineU("\r\nTariff.Code='")).opPlus( mWD_sRqTariffCode.getString().replace("'", "''")).opPlus( "'"))  ) ;
         } 
         // WHERE is added only when at least one filter produced a condition; with neither filter
         // every tariff is returned.
         if( local_sConditions.opDiff( "" ) )
          {
            local_sRequete.setValeur( local_sRequete.opPlus( ( new WDChaineU("\r\nWHERE")).opPlus( (local_sConditions)))  ) ;
         } 
         // Sorting uses the TariffCode alias, so the list is ordered by code.
         local_sRequete.setValeur( local_sRequete.opPlus( " ORDER BY TariffCode")  ) ;
         return local_sRequete ;

      }finally{
         finExecMethodeClasse();
      }
   }

   public WDObjet fWD_listeCharge(WDObjet param_sNomListe_p, WDObjet param_bAucun_p, WDObjet param_bTous_p){
     initExecMethodeClasse("ListeCharge");try {
         WDObjet var_sdSource = new WDSourceDonnees() ;
         WDObjet local_nCompteur = new WDEntier4() ;
         // The three arguments are normalised by their positions 1 to 3 before use.
         WDObjet param_sNomListe = WDParametre.traiterParametre( param_sNomListe_p, 1, false, 16) ;
         WDObjet param_bAucun = WDParametre.traiterParametre( param_bAucun_p, 2, false, 1) ;
         WDObjet param_bTous = WDParametre.traiterParametre( param_bTous_p, 3, false, 1) ;

         try {
            ((WDSourceDonnees) var_sdSource).setNomSource("sdSource");
            // The data source gets a generated GUID before the query is run on it.
            var_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0)) ;
            // A missing control stops the method before the list is cleared, returning false with
            // the reason appended to sMessErr.
            if( !WDAPIDivers.champExiste((param_sNomListe).getString()).getBoolean() )
             {
               mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( ( new WDChaineU("La liste déroulante ")).opPlus( (param_sNomListe)).opPlus( " passée en paramètre n'existe pas"))  ) ;
               return new WDBooleen( false ) ;
            } 
            // The list is emptied before anything is added, so repeated calls do not duplicate
            // entries.
            WDAPIListe.listeSupprimeTout(param_sNomListe) ;
            // Link values are switched on so each entry can carry a hidden value attached with
            // gLien.
            WDAPIListe.gLienActive(param_sNomListe) ;
            if( param_bAucun.getBoolean() )
             {
               // The optional "none" and "all" entries both carry the hidden value 0 and come
               // before the tariff rows.
               WDAPIListe.listeAjoute(param_sNomListe,( ( new WDChaineU("<< Aucun >>")).opPlus( (WDAPIDessin.gLien(( new WDEntier4( 0 )).getString())))).getString()) ;
            } 
            if( param_bTous.getBoolean() )
             {
               WDAPIListe.listeAjoute(param_sNomListe,( ( new WDChaineU("<< Tous >>")).opPlus( (WDAPIDessin.gLien(( new WDEntier4( 0 )).getString())))).getString()) ;
            } 
            // On a query failure an error dialog shows hErreurInfo and false is returned; this
            // path writes nothing to sMessErr.
            if( WDAPIHF.hExecuteRequeteSQL(var_sdSource,fWD_get_sRqTariffText()).getBoolean() != true )
             {
               WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des tarifs",(new String[] {WDAPIHF.hErreurInfo().getString()}));
               return new WDBooleen( false ) ;
            } 
            WDAPIHF.hLitPremier(var_sdSource);
            while(  WDAPIHF.hEnDehors(var_sdSource).getBoolean() != true ) 
             {
               // The window title shows the code of the tariff being added, as progress; it is
               // reset to empty after the loop.
               WDAPIFenetre.titreSuivant(( new WDChaineU("Ajout du tarif : ")).opPlus( (var_sdSource.get("TariffCode"))).getString()) ;
               // Rend la main au système toutes les 50 lignes
               if( local_nCompteur.opMod( 50 ).opEgal( 0 ) )
                {
                  WDAPIVM.multitache(new WDEntier4(-10));
                  // The hourglass is turned on here and switched off after the loop or in the
                  // exception handler. Because the counter starts at 0, this block runs on rows 0,
                  // 50, 100 and so on.
                  WDAPIDivers.sablier(( new WDBooleen( true )).getInt());
               } 
               // Each entry shows the wording with surrounding spaces stripped and hides TariffId
               // as its link value, so a selection gives back the tariff id.
               WDAPIListe.listeAjoute(param_sNomListe,( ( WDAPIChaine.sansEspace(var_sdSource.get("TariffWording"))).opPlus( (WDAPIDessin.gLien((var_sdSource.get("TariffId")).getString())))).getString()) ;
               local_nCompteur.opInc() ;
               WDAPIHF.hLitSuivant(var_sdSource);
            } 
            WDAPIDivers.sablier(( new WDBooleen( false )).getInt());
            // The query result is released once every row has been read.
            WDAPIHF.hAnnuleDeclaration(var_sdSource);
            WDAPIFenetre.titreSuivant("");
            return new WDBooleen( true ) ;
            
         }catch(WDException e) {
            // Any WDException raised in the body ends here: the hourglass is cleared, the
            // exception details are appended to sMessErr, and false is returned.
            WDAPIDivers.sablier(( new WDBooleen( false )).getInt());
            mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( ( new WDChaineU("Erreur dans la procédure ListeCharge de la classe claTariffTrt\r\n")).opPlus( (WDAPIVM.exceptionInfo())).opPlus( "\r\n"))  ) ;
            return new WDBooleen( false ) ;
         }

      }finally{
         finExecMethodeClasse();
      }
   }
}
