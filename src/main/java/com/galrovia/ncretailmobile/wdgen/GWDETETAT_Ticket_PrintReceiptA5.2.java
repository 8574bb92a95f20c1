package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
 public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
 public GWDCORPS mWD_CORPS;
 public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
 public WDObjet vWD_bGarantie= WDVarNonAllouee.ref;
 public WDObjet vWD_bPaiementDirect= WDVarNonAllouee.ref;
 public WDObjet vWD_bRembClient= WDVarNonAllouee.ref;
  
 
 /**
  * This builds the header text of the receipt by appending to mWD_Lib_TicketHaut. The text is
  * never reset here, so a second call repeats every line. The ticket file must already be on the
  * ticket to print, and each block ends with CRLF. Block order fixes print order: company message,
  * ticket line, credit note origin, date, customer, seller, delivery, commercial message, comment,
  * room, payment, evaluation.
  */
 public void fWD_entete_AfficheParamInfo()
 {
     initExecProcLocale("Entete_AfficheParamInfo");
     try {
       /* fWD_param_Lecture(...) est defini dans la classe GWDCPPrcd_NcRetailMobile*/
       
       WDObjet message = new WDChaineU();
       WDObjet position = new WDEntier4();
       WDObjet dateLivraison = new WDDate();
       
       message.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageSociete"),new WDChaineU("")));
       
       // The company message is placed first, and only when the parameter is not empty.
       if (message.opDiff(""))
       {
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(message.opPlus("\r\n")));
       }
       
       // Type 8 is printed as a provisional note, and the VAT title and line fields are hidden.
       // Types 3 and 5 get a payment receipt header; every other type gets the regular ticket
       // header.
       if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
       {
         // - Note n°...
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Note n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
         
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
         // Tva => invisibilite de la colonne
         mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE/*@VISIBLE*/, false);
         mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE/*@VISIBLE*/, false);
       }
       else
       {
         // Justificatif de paiement
         if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(3)) | (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(5)))
         {
           // - Justificatif de paiement n° %1 Caisse %2
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif de paiement n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
         
           // - Justificatif non valable pour encaissement
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Justificatif non valable pour encaissement\r\n"));
         
           // Memorisation position courante
           position.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
         
           // - Justificatif pour le ticket n° {%2} - %1
           WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
           // After this search, the current ticket record is the original ticket, so ti_numero and
           // postnumber below belong to it. Position 9 has already been saved and is restored
           // right after.
           if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
           {
             mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif pour le ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
           }
         
           // Restitution position courante
           WDAPIHF.hRetourPosition(position.getInt());
         }
         else
         {
           if (vWD_bGarantie.getBoolean())
           {
             // A default is already passed, but an empty stored value is still replaced.
             // sansEspace trims the trailing space, so one space is added back before the ticket
             // number.
             message.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageGarantie"),new WDChaineU("Bon de garantie du ")));
             if (message.opEgalSouple(""))
             {
               message.setValeur("Bon de garantie du ");
             }
             mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(WDAPIChaine.sansEspace(message).opPlus(" ")));
           }
           else 
           {
             // printnumber above 0 marks a reprint. This is only checked when the receipt is not a
             // warranty slip.
             if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opSup(0))
             {
               mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("DUPLICATA "));
             }
           }
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
         
           // - Document provisoire si aucun reglement n'est lie au ticket
           if (!vWD_bGarantie.getBoolean())
           {
             // A ticket with no lientitr row has no payment linked, so it is flagged as
             // provisional. Warranty slips skip this check.
             WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
             if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
             {
               mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
             }
           }
         }
       }
       
       // - Avoir du ticket n° {%2} - %1
       if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0))
       {
         // The search below moves the ticket file onto another record, so the position is saved
         // first and restored afterwards. Without this, the date, seller, delivery and comment
         // lines further down would print the other ticket's data instead of the ticket being
         // printed.
         position.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
         // This looks for the ticket whose idticketavoir points at the current ticket. It only
         // runs when the current ticket's ti_totalttc is negative.
         WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
         if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
         }
         WDAPIHF.hRetourPosition(position.getInt());
       }
       
       // Date et heure du ticket
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1"))).opEgal(3))
       {
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
         
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),"HHhMMmSSs"))));
         
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
       }
       
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1"))).opEgal(3))
       {
         // Only the name of the header control is passed, not its text.
         fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM/*@NOM*/));
       }
       
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opEgal(3))
       {
         // - Vendeur : %1 %2
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
         
         if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
         }
       
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
       }
       
       // With "&" both sides are evaluated. The delivery block needs the parameter set to 3 and a
       // non-zero ti_reprisedateheure.
       if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_DeliveryDate"),new WDChaineU("1"))).opEgal(3)) & (WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0)))
       {
         // A valid delivery date-time means the goods were delivered; otherwise the planned date
         // from ti_reprisedateheure is printed. The first 8 characters hold the date part, and
         // milieu from position 9 with no length keeps the rest as the time.
         if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
         {
           // - Livré le :
           dateLivraison.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"),8));
           
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(dateLivraison,"JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"),9),"HHhMM")).opPlus("\r\n")));
         }
         else
         {
           // - Livraison prévue le :
           dateLivraison.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),8));
           
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(dateLivraison,"JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),9),"HHhMM")).opPlus("\r\n")));
         }
       }
       
       // Message commercial
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1"))).opEgal(3))
       {
         message.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageCommercial"),new WDChaineU("")));
         if (message.opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(message).opPlus("\r\n")));
         }
       }
       
       // Ticket avec commentaire
       if ((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("CommentTicketCaisse"),new WDChaineU("1")).opEgal(3)))
       {
         if (((WDObjet)WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
         }
       }
       
       // Numero de chambre
       GWDPNcRetailMobile.getInstance();
       // Room numbers print only when option 9 of the licence options is set and the field is not
       // blank after trimming.
       if (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean())
       {
         if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber")).opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\nChambre : ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber"))).opPlus("\r\n")));
         }
       }
       
       // Paiement direct : remboursement client ou reglement credit
       if (vWD_bPaiementDirect.getBoolean())
       {
         // Recherche si remboursement client
         vWD_bRembClient.setValeur(false);
         // This walks every lientitr row for this ticket and stops at the first one with
         // paymentnumber 1. If that payment is negative, the ticket is a customer refund. If no
         // row has paymentnumber 1, the flag stays false and "REGLEMENT CREDIT" is printed.
         WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
         while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
         {
           if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymentnumber").opEgal(1))
           {
             if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant").opInf(0))
             {
               vWD_bRembClient.setValeur(true);
             }
             break ;
           }
           WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"));
         }
         // Information paiement direct
         if (vWD_bRembClient.getBoolean())
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREMBOURSEMENT CLIENT"));
         }
         else
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREGLEMENT CREDIT"));
         }
       }
       // Mode evaluation
       GWDPNcRetailMobile.getInstance();
       // The evaluation notice is appended last, after all other blocks.
       if (GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean())
       {
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n\r\nMODE EVALUATION"));
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nLICENCE NON ACTIVEE"));
       }
     } finally {
             // This always runs, even if a read above throws, so it matches initExecProcLocale.
             finExecProcLocale();
         }
   }
  
 }
