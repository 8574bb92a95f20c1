package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Print-ticket report: its blocks, groups and report variables.
 */
public class GWDETEtat_PrintTicket extends WDEtat
{
    /**
     * The block and group fields have no initializer, so each one is null until it is assigned.
     * Code that reads them before then must expect null.
     */
    public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;
    public GWDCORPS_REMISE mWD_CORPS_REMISE;
    public GWDCORPS mWD_CORPS;
    public GWDBAS_DE_PAGE mWD_BAS_DE_PAGE;
    public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;

    public GWDENTETE_TICKET mWD_ENTETE_TICKET;
    public WDGroupe mWD_GRP_LIGNE_TICKET;
    public WDGroupe mWD_GRP_LIGNE_TICKET_ANNUL;
    public WDGroupe mWD_GRP_LIGNE_COMPOSANT_ANNUL;
    public WDGroupe mWD_GRP_LIGNE_COMPOSANT;
    public WDGroupe mWD_GRP_MONTANT;
    public GWDNONIMPRIME mWD_NONIMPRIME;
    public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;
    public GWDBLOC_REMISE_EXCEPTIONNELLE mWD_BLOC_REMISE_EXCEPTIONNELLE;
    public GWDBLOC_CumulArticle mWD_BLOC_CumulArticle;
    public GWDTABLECOUVERT mWD_TABLECOUVERT;
    public GWDBAS_DU_TICKET mWD_BAS_DU_TICKET;
    public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
    public GWDBLOC_Barcode mWD_BLOC_Barcode;

    public GWDLIGNE_ANNULATION mWD_LIGNE_ANNULATION;
    public GWDANNULATION_COMMANDE mWD_ANNULATION_COMMANDE;
    public GWDTITRE_AJOUT mWD_TITRE_AJOUT;
    public GWDANNULATION_COMMENTAIRE mWD_ANNULATION_COMMENTAIRE;
    public GWDRUNNING_ORDER mWD_RUNNING_ORDER;

    /**
     * Each report variable starts out holding the shared WDVarNonAllouee.ref rather than null. All
     * of these fields therefore refer to the same object until they are given their own value, and
     * a null check will not tell whether one has been set.
     */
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

}
