package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

@SuppressWarnings("all")
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
    {
    ///////////////////////////////////////////////////////////////////////////
    // Variables globales

    public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
    public GWDCORPS mWD_CORPS;
    public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
    public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
    public WDGroupe mWD_GRP_InfoTicket;
    public WDGroupe mWD_GRP_LIGNE_TICKET;
    public WDGroupe mWD_GRP_Libelle;
    public WDGroupe mWD_GRP_Total;
    
    public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
    public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
    public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
    public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
    public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
    public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
    public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;
    public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;
    public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
    public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
    public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
    public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;
    public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;

    ///////////////////////////////////////////////////////////////////////////
    // Procédures locales

    // Le paramètre donne le nom de la variable texte à compléter (accès par indirection)
    public void fWD_afficheInfoClient(WDObjet _wd_parametre0)
      {
              
        initExecProcLocale("AfficheInfoClient");
        try
          {
                    
          WDObjet vWD_cTexte = WDParametre.traiterParametre((WDObjet)_wd_parametre0, 1/*cTexte*/, false, 16);

          // A linked client (idclient above 0) prints from the customer fields on the ticket and
          // the client file. Otherwise only the contact name or phone typed on the ticket is
          // printed.
          if ( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
          {
            {//Séquence

            // The parameter holds the name of a text variable, not the text itself. Every append
            // reads and writes that variable through indirection, so text it already holds is kept
            // and the lines are added after it.
            WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n" + "Client : "));

            // Every TICKETIMPR flag read here defaults to "1", so each customer detail prints
            // unless its setting is explicitly 0.
            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
              {
              WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
              }

            // Java's non-short-circuit & evaluates both sides, so the parameter is read even when
            // customername is empty. The name is printed only when the setting is on and the field
            // is not empty.
            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
              {
              // The break between code and name depends only on the Client_Code setting. With the
              // setting on and an empty customercode, the name still goes on its own line.
              if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n"));
                }
              WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
              }

            // This newline is always added, so with both Client_Code and Client_Nom off the block
            // still starts with a bare "Client : " line.
            WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n"));

            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Adresse"), new WDChaineU("1"))).getBoolean())
              {
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
                }
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
                }
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opDiff(""))
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opPlus("\r\n")));
                }
              // Postcode and city share a line only when both are filled. A city alone is printed
              // by itself, and a postcode without a city is never printed.
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
                {
                // code postal
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
                }
              else
                {
                // se peut qu'on n'a pas le code postal mais la ville
                if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
                  {
                  WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
                  }
                }
              }

            // This needs the client record for phone or sector. The search moves the current
            // record of the client file. If no client matches, neither phone nor sector is
            // printed.
            if((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean() | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
              {
              // recuperer les info du client
              WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));

              if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
                {
                if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean())
                  {
                  // telephone: soit celui du client soit celui qu'on a peut etre mis sur le ticket
                  if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
                    {
                    WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
                    }
                  else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
                    {
                    WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
                    }
                  }

                if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean())
                  {
                  // The sector is printed as " - <cl_codeplan>-", for example " - N12-" followed
                  // by a newline.
                  WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(((WDObjet)(new WDChaineU(" - "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
                  }
                }
              }

            }

          }
          else // pas de client : contact nom ou téléphone saisi sur le ticket
          {
            {//Séquence

            // Without a contact name or phone nothing is appended, not even the "Client : "
            // header.
            if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") | WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
              {

              WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n" + "Client : "));

              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff(""))
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opPlus("\r\n")));
                }

              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
                {

                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
                }

              }

            }

          }

          }
        finally
          {
          // Runs in finally so the context opened by initExecProcLocale is closed even when a read
          // throws.
          finExecProcLocale();
          }

      }

    ///////////////////////////////////////////////////////////////////////////
    // Déclaration des variables globales

    @Override
    public void declarerGlobale(WDObjet[] _ttWD_param)
      {
      super.declarerGlobale(_ttWD_param, 1, 2);

                  
      // Déclaration des paramètres et retours et quelques variables liées
      int nBcl=_ttWD_param!=null?_ttWD_param.length:0;
      // Without a ticket id the global is null. A missing warranty flag defaults to false.
      if (0<nBcl)
        {
        vWD_iIdTicket=_ttWD_param[0];
        }
      else
        {
        vWD_iIdTicket=null;
        }
      super.ajouterVariableGlobale("iIdTicket", vWD_iIdTicket);
      if (1<nBcl)
        {
        vWD_bGarantie=_ttWD_param[1];
        }
      else
        {
        vWD_bGarantie=new WDBooleen(false);
        }
      super.ajouterVariableGlobale("bGarantie", vWD_bGarantie);
      
      vWD_iIdTicket = WDParametre.traiterParametre((WDObjet)vWD_iIdTicket, 1/*iIdTicket*/, false, 8);
      vWD_bGarantie = WDParametre.traiterParametre((WDObjet)vWD_bGarantie, 2/*bGarantie*/, false, 1);

      try
        {
        // Initialisation des variables globales
        vWD_sDevise=new WDChaineU();
        super.ajouterVariableGlobale("sDevise", vWD_sDevise);
        vWD_iNbArt=new WDEntier4();
        super.ajouterVariableGlobale("iNbArt", vWD_iNbArt);
        vWD_tNbArtTva=new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
        super.ajouterVariableGlobale("tNbArtTva", vWD_tNbArtTva);
        vWD_bPaiementDirect=new WDBooleen();
        super.ajouterVariableGlobale("bPaiementDirect", vWD_bPaiementDirect);
        vWD_bRembClient=new WDBooleen();
        super.ajouterVariableGlobale("bRembClient", vWD_bRembClient);
        vWD_bRemExceptOk=new WDBooleen();
        super.ajouterVariableGlobale("bRemExceptOk", vWD_bRemExceptOk);
        vWD_bPrintLibLong=new WDBooleen();
        super.ajouterVariableGlobale("bPrintLibLong", vWD_bPrintLibLong);
        vWD_bPrintCommLineFree=new WDBooleen();
        super.ajouterVariableGlobale("bPrintCommLineFree", vWD_bPrintCommLineFree);
        vWD_bPrintCommLineArt=new WDBooleen();
        super.ajouterVariableGlobale("bPrintCommLineArt", vWD_bPrintCommLineArt);
        vWD_sSeriePrefixe=new WDChaineU();
        super.ajouterVariableGlobale("sSeriePrefixe", vWD_sSeriePrefixe);
        vWD_iImprNbArtType=new WDEntier4();
        super.ajouterVariableGlobale("iImprNbArtType", vWD_iImprNbArtType);

        // Fixer la taille police des groupes
        mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
        // All four groups take the same font size, TaillePoliceTicket, which defaults to 8.
        mWD_GRP_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
        mWD_GRP_InfoTicket.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
        mWD_GRP_Total.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));

        // recuperer le code devise
        vWD_sDevise.setValeur(WDAPIChaine.extraitChaine((WDObjet)mWD_DEBUT_DOCUMENT.mWD_CALC_Devise, 1, (WDObjet)(new WDChaineU(" ")), 1));
        // titre colonne prix
        mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setValeur(mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.opPlus(((WDObjet)(new WDChaineU(" ("))).opPlus(vWD_sDevise).opPlus(")")));

        //
        //recuperer le option d impression
        //
        if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("LigneLibelle"), new WDChaineU("1"))).opEgal(1))
          {
          vWD_bPrintLibLong.setValeur(false);
          }
        else
          {
          vWD_bPrintLibLong.setValeur(true);
          }

        // Only the value 2 turns free comment lines on, so the default 1 leaves them off.
        if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("LigneComment"), new WDChaineU("1"))).opEgal(2))
          {
          vWD_bPrintCommLineFree.setValeur(true);
          }
        else
          {
          vWD_bPrintCommLineFree.setValeur(false);
          }

        // Same rule for article comment lines: only the value 2 enables them.
        if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("ArticleComment"), new WDChaineU("1"))).opEgal(2))
          {
          vWD_bPrintCommLineArt.setValeur(true);
          }
        else
          {
          vWD_bPrintCommLineArt.setValeur(false);
          }

        vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NbTotArticle"), new WDChaineU("1"))));

        // The serial number prefix defaults to "SN : " when the parameter is not set.
        vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("SeriePrefixe"), new WDChaineU("SN : ")));

        // A warranty receipt hides the price and VAT columns. It widens the description by 15 in
        // both the header and the body so the two stay aligned.
        if(vWD_bGarantie.getBoolean())
          {
          mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_BLOC_TITRECOLONNE.mWD_LIB_Desc.opIncProp(EWDPropriete.PROP_LARGEUR,(WDObjet)(new WDEntier4(15)));

          mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR,(WDObjet)(new WDEntier4(15)));
          }

        // accedr au ticket
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),(WDObjet)vWD_iIdTicket);
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
          {
          // A ticket id with no matching record is reported, then the report is ended.
          WDAPIDialogue.erreur(((WDObjet)(new WDChaineU("Le ticket "))).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString());
          WDAPIEtat.iFinEtat();
          }
        // Only the ticket id is given for the idticketnum key, so this finds the first line
        // belonging to the ticket.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L);
        // A ticket with no lines is treated as a direct payment, and both footer labels switch to
        // bold.
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
          {
          // paiement direct
          vWD_bPaiementDirect.setValeur(true);
          mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS,true);
          mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS,true);
          }
        }
      catch(WDException e)
        {
        // Any WDException during setup is shown with its exception details, and the report is
        // ended instead of printing a partial receipt.
        WDAPIDialogue.erreur("Une erreur est survenue dans l'état "+"ETAT_Ticket_PrintReceipt",new String[]{WDAPIVM.exceptionInfo(1).getString()});
        WDAPIEtat.iFinEtat();
        }
      }

  }
