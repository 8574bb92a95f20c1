package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETEtat_PrintTicket extends WDEtat
{
  public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;
  public GWDCORPS mWD_CORPS;
  public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
  public GWDENTETE_TICKET mWD_ENTETE_TICKET;
  public WDObjet vWD_sdSource=WDVarNonAllouee.ref;
  public WDObjet vWD_bPrepa=WDVarNonAllouee.ref;
  public WDObjet vWD_tTicketLineDelete=WDVarNonAllouee.ref;
  public WDObjet vWD_iPrintType=WDVarNonAllouee.ref;
  public WDObjet vWD_sListePaymentNum=WDVarNonAllouee.ref;
  public WDObjet vWD_bNewTicket=WDVarNonAllouee.ref;
  public WDObjet vWD_iIdPlace=WDVarNonAllouee.ref;
  public WDObjet vWD_iIdTicket=WDVarNonAllouee.ref;
  public WDObjet vWD_gbNoMontant=WDVarNonAllouee.ref;
  public WDObjet vWD_iAfficheMenu=WDVarNonAllouee.ref;
  public WDObjet vWD_bComment=WDVarNonAllouee.ref;
  public WDObjet vWD_bModifCmd=WDVarNonAllouee.ref;
  public WDObjet vWD_oTicketLine=WDVarNonAllouee.ref;
  public WDObjet vWD_bRunningOrder=WDVarNonAllouee.ref;
  public WDObjet vWD_iOrderOnGoing=WDVarNonAllouee.ref;
  public WDObjet vWD_bFirst=WDVarNonAllouee.ref;
  public WDObjet vWD_bRemExceptOk=WDVarNonAllouee.ref;
  public WDObjet vWD_sDevise=WDVarNonAllouee.ref;
  public WDObjet vWD_bPrintLibLong=WDVarNonAllouee.ref;
  public WDObjet vWD_iTypeLigneArticlePrepa=WDVarNonAllouee.ref;
  public WDObjet vWD_iIdArticleOld=WDVarNonAllouee.ref;
  public WDObjet vWD_iRunningOrderOld=WDVarNonAllouee.ref;

  /**
   * Loads the report's global variables from the parameters, checks the ticket
   * identifier, reads the print settings and prints the ticket header and table.
   */
  @Override
  public void declarerGlobale(WDObjet[] tabParam)
  {
    // Of the seven parameters, the first five become null when the caller omits them. bNewTicket
    // defaults to true and iIdPlace to 0.
    super.declarerGlobale(tabParam, 5, 7) ;
    int nbParm=tabParam!=null?tabParam.length:0;
    if (nbParm>0)
    	vWD_sdSource=tabParam[0];
    else
    	vWD_sdSource=null;
    super.ajouterVariableGlobale("sdSource", vWD_sdSource);
    if (1<nbParm)
    	vWD_bPrepa=tabParam[1];
    else
    	vWD_bPrepa=null;
    super.ajouterVariableGlobale("bPrepa", vWD_bPrepa);
    if (2<nbParm)
    	vWD_tTicketLineDelete=tabParam[2];
    else
    	vWD_tTicketLineDelete=null;
    super.ajouterVariableGlobale("tTicketLineDelete", vWD_tTicketLineDelete);
    if (3<nbParm)
    	vWD_iPrintType=tabParam[3];
    else
    	vWD_iPrintType=null;
    super.ajouterVariableGlobale("iPrintType", vWD_iPrintType);
    if (4<nbParm)
    	vWD_sListePaymentNum=tabParam[4];
    else
    	vWD_sListePaymentNum=null;
    super.ajouterVariableGlobale("sListePaymentNum", vWD_sListePaymentNum);
    if (5<nbParm)
    	vWD_bNewTicket=tabParam[5];
    else
    	vWD_bNewTicket=new WDBooleen(true);
    super.ajouterVariableGlobale("bNewTicket", vWD_bNewTicket);
    if (6<nbParm)
    	vWD_iIdPlace=tabParam[6];
    else
    	vWD_iIdPlace=new WDEntier4(0);
    super.ajouterVariableGlobale("iIdPlace", vWD_iIdPlace);
    // The indexes here count parameters from 1, so bPrepa is parameter 2. sdSource is registered
    // as passed, without this processing.
    vWD_bPrepa=WDParametre.traiterParametre(vWD_bPrepa, 2, false, 1) ;
    // tTicketLineDelete is handled as an associative array of GWDCclaTicketLine.
    vWD_tTicketLineDelete=WDParametre.traiterParametreTableauAssociatif(vWD_tTicketLineDelete, 3, false, 37, GWDCclaTicketLine.class) ;
    vWD_iPrintType=WDParametre.traiterParametre(vWD_iPrintType, 4, false, 8) ;
    vWD_sListePaymentNum=WDParametre.traiterParametre(vWD_sListePaymentNum, 5, false, 16) ;
    try
    {
        vWD_iIdTicket=new WDEntier4();
        super.ajouterVariableGlobale("iIdTicket", vWD_iIdTicket);
        vWD_gbNoMontant=new WDBooleen();
        vWD_gbNoMontant.setValeur(false);
        super.ajouterVariableGlobale("gbNoMontant", vWD_gbNoMontant);
        vWD_iAfficheMenu=new WDEntier4();
        super.ajouterVariableGlobale("iAfficheMenu", vWD_iAfficheMenu);
        vWD_bComment=new WDBooleen();
        super.ajouterVariableGlobale("bComment", vWD_bComment);
        vWD_bModifCmd=new WDBooleen();
        vWD_bModifCmd.setValeur(false);
        super.ajouterVariableGlobale("bModifCmd", vWD_bModifCmd);
        vWD_oTicketLine=new WDInstance(new GWDCclaTicketLine() );
        super.ajouterVariableGlobale("oTicketLine", vWD_oTicketLine);
        vWD_bRunningOrder=new WDBooleen();
        super.ajouterVariableGlobale("bRunningOrder", vWD_bRunningOrder);
        vWD_iOrderOnGoing=new WDEntier4();
        super.ajouterVariableGlobale("iOrderOnGoing", vWD_iOrderOnGoing);
        vWD_bFirst=new WDBooleen();
        // bFirst starts true, while the other flags start false or unset.
        vWD_bFirst.setValeur(true);
        super.ajouterVariableGlobale("bFirst", vWD_bFirst);
        vWD_bRemExceptOk=new WDBooleen();
        super.ajouterVariableGlobale("bRemExceptOk", vWD_bRemExceptOk);
        vWD_sDevise=new WDChaineU();
        super.ajouterVariableGlobale("sDevise", vWD_sDevise);
        vWD_bPrintLibLong=new WDBooleen();
        super.ajouterVariableGlobale("bPrintLibLong", vWD_bPrintLibLong);
        vWD_iTypeLigneArticlePrepa=new WDEntier4();
        super.ajouterVariableGlobale("iTypeLigneArticlePrepa", vWD_iTypeLigneArticlePrepa);
        vWD_iIdArticleOld=new WDEntier4();
        super.ajouterVariableGlobale("iIdArticleOld", vWD_iIdArticleOld);
        vWD_iRunningOrderOld=new WDEntier4();
        super.ajouterVariableGlobale("iRunningOrderOld", vWD_iRunningOrderOld);
        // The currency is the text before the first space of CALC_Devise. For example, "EUR 12,50"
        // gives "EUR", and a LIB_Prix of "Prix" then reads "Prix (EUR)".
        vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(((WDObjet) mWD_DEBUT_DOCUMENT.mWD_CALC_Devise), 1, ((WDObjet) new WDChaineU(" ")), 1));
        mWD_ENTETE_TICKET.mWD_LIB_Prix.setValeur(mWD_ENTETE_TICKET.mWD_LIB_Prix.opPlus(((WDObjet) new WDChaineU(" (")).opPlus(vWD_sDevise).opPlus(")")));
        // Reading the first record of the source tells whether it holds any rows. A position
        // outside the data means it is empty.
        WDAPIHF.hLitPremier(vWD_sdSource);
        if (WDAPIHF.hEnDehors(vWD_sdSource).getBoolean())
        {
            WDAPIDialogue.erreur("La source de données de l'état est vide", new String[]{"L'impression ne peut pas se poursuivre"});
            WDAPIEtat.iFinEtat();
        }
        vWD_iIdTicket.setValeur(vWD_sdSource.get("TicketId"));
        // A TicketId of 0 is rejected as invalid before the ticket file is searched.
        if (vWD_iIdTicket.opEgal(0))
        {
            WDAPIDialogue.erreur("L'identifiant du ticket est incorrect", new String[]{"L'impression ne peut pas se poursuivre"});
            WDAPIEtat.iFinEtat();
        }
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_iIdTicket);
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
        {
            WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Impossible de trouver le ticket ")).opPlus(vWD_iIdTicket).getString(), new String[]{"L'impression ne peut pas se poursuivre"});
            WDAPIEtat.iFinEtat();
        }
        // The "zTVA" memory zone is created before any header or body printing.
        WDAPIMem.memCree("zTVA");
        if (vWD_bPrepa.getBoolean())
        {
            // Amounts are hidden only when Select_Montant is 2. The default "1" keeps them shown.
            vWD_gbNoMontant.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("Select_Montant")), ((WDObjet) new WDChaineU("1")))).opEgal(2));
            // Comments print only when Select_Commentaire is 1. The default "0" leaves them off.
            vWD_bComment.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("Select_Commentaire")), ((WDObjet) new WDChaineU("0")))).opEgal(1));
            // This is a string comparison. Only "4" or "1" enable bModifCmd, so the default "2"
            // leaves it false.
            vWD_bModifCmd.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("Select_ModifCmd")), ((WDObjet) new WDChaineU("2"))).opDans((new WDObjet[]{new WDChaineU("4"), new WDChaineU("1")})));
            // LigneLibelle 1, the default, selects the short label. Any other value selects the
            // long label.
            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("LigneLibelle")), ((WDObjet) new WDChaineU("1")))).opEgal(1))
            {
                vWD_bPrintLibLong.setValeur(false);
            }
            else
            {
                vWD_bPrintLibLong.setValeur(true);
            }
            // This reads the TICKET section, not TICKETPREPAIMPR. The default "0" leaves running
            // order off.
            vWD_bRunningOrder.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKET")), ((WDObjet) new WDChaineU("ORDRE_MARCHE")), ((WDObjet) new WDChaineU("0")))));
            if (vWD_gbNoMontant.getBoolean())
            {
                // The amount-free layout is applied before the body-visibility and font settings
                // below.
                fWD_formatTicketSansMontant();
            }
            vWD_iTypeLigneArticlePrepa.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((WDObjet) new WDChaineU("TICKETPREPAIMPR")), ((WDObjet) new WDChaineU("LigneRegroupe")), ((WDObjet) new WDChaineU("1")))));
            // LigneRegroupe 2 hides the whole body section. The numeric setting is compared here
            // with the string "2".
            if (vWD_iTypeLigneArticlePrepa.opEgal("2"))
            {
                mWD_CORPS.setProp(EWDPropriete.PROP_VISIBLE, false);
            }
            fWD_formatPoliceLibelle();
        }
        else
        {
            // A ticket that is not a preparation ticket never shows the comment label and never
            // uses running order, whatever the settings say.
            mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setProp(EWDPropriete.PROP_VISIBLE, false);
            vWD_bComment.setValeur(false);
            vWD_bRunningOrder.setValeur(false);
        }
        // The ticket file is positioned again, this time by the raw source value rather than
        // iIdTicket, just before the header is printed.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_sdSource.get("TicketId"));
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
        {
            WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Ticket inconnu : ")).opPlus(vWD_sdSource.get("TicketId")).getString());
            WDAPIEtat.iFinEtat();
        }
        if (vWD_bPrepa.getBoolean())
        {
            // "PREPA" marks a preparation ticket for the header and the table/cover block. Both
            // modes pass 3 as the second argument.
            fWD_afficheInfoEntete(new WDChaineU("PREPA"));
            fWD_afficheTableCouvert(new WDChaineU("PREPA"), new WDEntier4(3));
        }
        else
        {
            fWD_afficheInfoEntete(new WDChaineU(""));
            fWD_afficheTableCouvert(new WDChaineU(""), new WDEntier4(3));
        }
    }

    catch (WDException errWDJava)
    {
        // Any WDException raised during setup shows the exception details and ends the report.
        WDAPIDialogue.erreur("Une erreur est survenue dans l'état Etat_PrintTicket", new String[]{WDAPIVM.exceptionInfo(1).getString()});
        WDAPIEtat.iFinEtat();
    }
  }

}
