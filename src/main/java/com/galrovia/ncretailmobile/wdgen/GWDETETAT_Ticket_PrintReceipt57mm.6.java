package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Report for the 57 mm receipt. The footer text is built in a single label of the bottom info
 * block.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat {
  public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;

  public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;

  // Fills the footer block of the 57 mm receipt: date, customer, seller, commercial message,
  // comment, guarantee or fiscal lines, then prints the block.
  public void fWD_pied_AfficheParamInfo()
  {
    initExecProcLocale("Pied_AfficheParamInfo");
    try {
      WDObjet vLc_InfoVendeur = new WDChaineU();

      // Cleared first because every later step appends to this label. Without it, text from an
      // earlier call would pile up.
      mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur("");
      if (GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean()) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n"));
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n"));
      }

      // TICKETIMPR switches are read with a default of "1" and converted with val. Only the value
      // 2 turns a line on, so a missing parameter hides it.
      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"),
                                                                 new WDChaineU("1"))).opEgal(2)) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU("Du ")).opPlus(
            WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU(" à ")).opPlus(
            WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),
                                    "HHhMMmSSs"))));
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
      }

      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"),
                                                                 new WDChaineU("1"))).opEgal(2)) {
        fWD_afficheInfoClient(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp(EWDPropriete.PROP_NOM));
      }

      // Values 1 and 2 both print the seller code. The login name is added only for 2, and only
      // when it is not empty.
      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"),
                                                                 new WDChaineU("1"))).opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)})) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU("Vendeur : ")).opPlus(
            WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
        if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("")
            && WDAPIChaine.val(
                GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"),
                                                                       new WDChaineU("1"))).opEgal(2)) {
          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU(" - ")).opPlus(
              WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
        }
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
      }

      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"),
                                                                 new WDChaineU("1"))).opEgal(2)) {
        vLc_InfoVendeur.setValeur(
            GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"),
                                                                   new WDChaineU("")));
        // The message is printed untrimmed. Only a strictly empty value is skipped, so a message
        // of blanks still adds lines.
        if (vLc_InfoVendeur.opDiff("")) {
          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
              (new WDChaineU("\r\n")).opPlus(vLc_InfoVendeur).opPlus("\r\n")));
        }
      }

      if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"),
                                                                 new WDChaineU("1")).opEgal(2)
          && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))
              .opDiff("")) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
            (new WDChaineU("\r\n")).opPlus(
                WDAPIChaine.sansEspace(
                    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
      }

      // The guarantee message and the fiscal lines are exclusive. When the flag is true, no
      // signature, version or print counter is printed.
      if (vWD_bGarantie.getBoolean()) {
        vLc_InfoVendeur.setValeur(
            GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"),
                                                                   new WDChaineU(""), new WDBooleen(true)));
        // The message is trimmed before both the emptiness test and printing, so a message of
        // blanks prints nothing.
        if (WDAPIChaine.sansEspace(vLc_InfoVendeur).opDiff("")) {
          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
              (new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(vLc_InfoVendeur)).opPlus("\r\n")));
        }
      }
      else {
        // Fiscal lines are printed only for ticket types 2 and 8. Other types get just the closing
        // marker.
        if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2), new WDEntier4(8)})) {
          if (GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean()) {
            // Joins pieces 3, 7, 13 and 19 of the signature field, in that order, after the fixed
            // prefix, with no separator between them.
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
                (new WDChaineU("\r\nSignature : B0112"))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(3))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(7))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(13))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(19))
                            .opPlus("\r\n")));
          }

          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
              (new WDChaineU("Version logiciel : ")).opPlus(
                  WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion"))
                          .opPlus("\r\n")));

          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'opération : "));
          // A zero total counts as VENTE. Only a negative total prints AVOIR.
          if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0)) {
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n"));
          }
          else {
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n"));
          }
          // Uses the non-short-circuit "|", so both fields are read. Type 8 always takes the
          // first-print wording. With printnumber 0 this reads "Impression n° 1". With printnumber
          // 2 on a type 2 ticket it reads "Réimpression n° 2".
          if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0) |
              WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)) {
            // première impression
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
                (new WDChaineU("Impression n° "))
                    .opPlus(WDAPINum.numeriqueVersChaine(
                        WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1)))
                    .opPlus(" - ")
                                .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber"))
                                .opPlus(" ligne(s)").opPlus("\r\n")));
          }
          else {
            // The reprint number is printnumber as stored, with no +1, unlike the first-print
            // branch.
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
                (new WDChaineU("Réimpression n° "))
                    .opPlus(
                        WDAPINum.numeriqueVersChaine(
                            WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber")))
                    .opPlus(" - ")
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber"))
                                .opPlus(" ligne(s)").opPlus("\r\n")));
          }
        }
      }
      // The closing marker is appended in every case, after all optional lines.
      mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(" ----"));

      if (mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff("")) {
        WDAPIEtat.iImprimeBloc(mWD_BLOC_INFOBAS);
      }
    }
    finally {
      // Pairs with initExecProcLocale on every exit, including when an exception leaves the body.
      finExecProcLocale();
    }
  }
}
