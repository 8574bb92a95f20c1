package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.database.hf.ib;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Report whose footer holds two columns, labels in mWD_Lib_TicketBas and values in
 * mWD_LIB_TicketBas2. Every "\r\n" added to one column is matched in the other so that rows stay
 * aligned.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat
{
  public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

  /**
   * Currency text printed after each amount. It stays unallocated until it is assigned.
   */
  public WDObjet vWD_sDevise = WDVarNonAllouee.ref;

  // Builds the loyalty-card, points, and gift-voucher lines of the receipt footer.
  public void fWD_afficheInfoFidelite()
  {
    try
    {
      // Paired with finExecProcLocale in the outer finally, so the pair is balanced on every exit
      // path, including the error return.
      initExecProcLocale("AfficheInfoFidelite");
      try
      {
        WDObjet vWD_r = new WDBooleen();
        WDObjet vWD_total = new WDMonetaire();
        WDObjet vWD_mntCarte = new WDMonetaire();
        WDObjet vWD_pointO = new WDEntier4();
        WDObjet vWD_pointU = new WDEntier4();
        WDObjet vWD_taille64960 = new WDEntier4();
        WDObjet vWD_ligne64960 = new WDChaineU();
        try
        {
          // Ticket lines are summed only when the ticket has a customer (idclient not 0).
          if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
          {
            IWDParcours vWD_parcours64960 = null;
            try
            {
              // The filter is "IDTICKET =" plus the ticket id plus " ET FIDELCL.IDCLIENT = " plus
              // the customer id.
              vWD_parcours64960 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, ((WDObjet) new WDChaineU("IDTICKET =")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET FIDELCL.IDCLIENT = ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString(), true);
              while (vWD_parcours64960.testParcours())
              {
                vWD_total.setValeur(vWD_total.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                // A positive fc_pointnb counts as earned. Zero or negative counts as used, by
                // absolute value, so zero adds nothing.
                if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
                {
                  vWD_pointO.setValeur(vWD_pointO.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                }
                else
                {
                  vWD_pointU.setValeur(vWD_pointU.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                }
              }
            }
            finally
            {
              // The scan is ended in finally so it is closed even when the loop throws.
              if (vWD_parcours64960 != null)
              {
                vWD_parcours64960.finParcours();
              }
            }
          }

          // The header depends only on amount or earned points. When only used points exist, the
          // "POINTS UTILISES" line prints without a header.
          if (vWD_total.opDiff(0) | vWD_pointO.opDiff(0))
          {
            vWD_taille64960.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
            // Centres the title in 35 columns with (35 - length) / 2 dashes on each side. For this
            // 17-character title that gives 9 + 17 + 9 = 35, followed by one space.
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus("CARTE DE FIDELITE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
            // Two breaks match the leading and trailing breaks of the header row.
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
            vWD_r.setValeur(true);
          }

          if (vWD_pointO.opDiff(0))
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_pointO, "11ds")).opPlus("\r\n")));
            vWD_r.setValeur(true);
          }

          if (vWD_pointU.opDiff(0))
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_pointU, "11ds")).opPlus("\r\n")));
            vWD_r.setValeur(true);
          }

          boolean vWD_totalNonNul = vWD_total.opDiff(0);
          // An amount line appears only when FIDELITY/TYPE is 1, which is also the default, and
          // the sum is not zero.
          if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & vWD_totalNonNul)
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_total, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
            vWD_r.setValeur(true);
          }

          // The parameter is read as a number. Its default of "0" leaves the card balance off.
          if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))).getBoolean())
          {
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
            // When no customer record is found, no card balance is printed.
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
            {
              // Card balance is the accumulated amount minus the amount already used.
              vWD_mntCarte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
              if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))
              {
                mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mntCarte, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                vWD_r.setValeur(true);
              }
              else
              {
                // With a TYPE other than 1, the balance is shown as whole points. For example,
                // 47.50 with AMOUNT_POINT 10 gives 4.
                vWD_pointO.setValeur(WDAPIMath.partieEntiere(vWD_mntCarte.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))))));
                if (vWD_pointO.opSup(0))
                {
                  mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                  mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_pointO, "11ds")).opPlus("\r\n")));
                  vWD_r.setValeur(true);
                  vWD_pointO.setValeur(0);
                }
              }

            }

          }

          // The same accumulators are reused for the prospect section, so they must start again
          // from zero.
          vWD_total.setValeur(0);
          vWD_pointO.setValeur(0);
          vWD_pointU.setValeur(0);
          // For a ticket without a customer, show what a loyalty card would have earned
          boolean vWD_sansClient = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0);
          // This applies only to tickets without a customer, and only when INFO_PROSPECT is set.
          // Its default "0" leaves it off. The filter is on the ticket id alone.
          if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))).getBoolean() & vWD_sansClient)
          {
            IWDParcours vWD_parcours64960 = null;
            try
            {
              vWD_parcours64960 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, ((WDObjet) new WDChaineU("IDTICKET =")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString(), true);
              while (vWD_parcours64960.testParcours())
              {
                vWD_total.setValeur(vWD_total.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
                {
                  vWD_pointO.setValeur(vWD_pointO.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                }
                else
                {
                  vWD_pointU.setValeur(vWD_pointU.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                }
              }
            }
            finally
            {
              if (vWD_parcours64960 != null)
              {
                vWD_parcours64960.finParcours();
              }
            }
          }

          // When the prospect scan did not run, all totals are zero and this section is skipped.
          if (vWD_total.opDiff(0) | vWD_pointO.opDiff(0))
          {
            // This title is 23 characters, giving (35 - 23) / 2 = 6 dashes on each side.
            vWD_taille64960.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus("SI VOUS AVIEZ UNE CARTE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
            boolean vWD_montantNonNul = vWD_total.opDiff(0);
            // With TYPE 1, the amount is printed as money. Otherwise it is turned into whole
            // points added to the summed points. For example, 25 with AMOUNT_POINT 10 adds 2.
            if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & vWD_montantNonNul)
            {
              vWD_ligne64960.setValeur(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_total, ".2fS")).opPlus(" ").opPlus(vWD_sDevise));
            }
            else if (vWD_total.opDiff(0))
            {
              vWD_pointO.setValeur(vWD_pointO.opPlus(WDAPIMath.partieEntiere(vWD_total.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0")))))));
            }

            if (vWD_pointO.opDiff(0))
            {
              // When an amount line already exists, the points go on a new row, and column 2 gets
              // a matching break.
              if (vWD_ligne64960.opDiff(""))
              {
                vWD_ligne64960.setValeur(vWD_ligne64960.opPlus("\r\n"));
                mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
              }

              vWD_ligne64960.setValeur(vWD_ligne64960.opPlus(vWD_pointO.opPlus(" POINT")));
              // "S" is added only for more than one point.
              if (vWD_pointO.opSup(1))
              {
                vWD_ligne64960.setValeur(vWD_ligne64960.opPlus("S"));
              }

              vWD_ligne64960.setValeur(vWD_ligne64960.opPlus("\r\n"));
              mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
            }

            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(vWD_ligne64960));
            vWD_r.setValeur(true);
          }

          // A blank row closes the loyalty block only when at least one of its lines was written.
          if (vWD_r.getBoolean())
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
          }

          vWD_total.setValeur(0);
          IWDParcours vWD_parcours64960 = null;
          try
          {
            ib vWD_i = WDAPIHF.getFichierSansCasseNiAccent("bonachat");
            // Selects vouchers issued on this ticket whose barcode starts with the prefix and the
            // post number. With the default "BA" and post 3, that is "BA03".
            WDObjet vWD_ch = ((WDObjet) new WDChaineU("IDTICKET_ORIGINE=")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET CODEBARRE ]='").opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA")));
            GWDPNcRetailMobile.getInstance();
            // The post number is formatted to two digits with leading zeros.
            String vWD_filtre = vWD_ch.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d")).opPlus("'").getString();
            vWD_parcours64960 = null;
            vWD_parcours64960 = WDParcoursFichier.pourTout(vWD_i, null, vWD_filtre, true);
            while (vWD_parcours64960.testParcours())
            {
              vWD_total.setValeur(vWD_total.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
            }
          }
          finally
          {
            if (vWD_parcours64960 != null)
            {
              vWD_parcours64960.finParcours();
            }
          }
          if (vWD_total.opDiff(0))
          {
            // "BON D'ACHAT" is 11 characters, giving 12 dashes on each side. Unlike the earlier
            // headers, this row has no trailing break.
            vWD_taille64960.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus("BON D'ACHAT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus(" ")));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
          }

          if (vWD_total.opDiff(0))
          {
            // After the header this text is never empty, so this break always runs and ends the
            // header row.
            if (mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff(""))
            {
              mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
              mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
            }

            // This is the last row. It has no trailing break in either column.
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_total, ".2fS")).opPlus(" ").opPlus(vWD_sDevise)));
          }

        }
        catch(WDException e)
        {
          // A WDException shows an error dialog and leaves the procedure, and the footer keeps
          // whatever was already appended.
          WDAPIDialogue.erreur("Erreur dans la procedure AfficheInfoFidelite : ", new String[] {WDAPIVM.exceptionInfo().getString()});
          return ;
        }

        return ;
      }
      finally
      {
        finExecProcLocale();
      }
    }
    catch (Throwable thrown)
    {
      // Any other throwable is passed on through rethrow$.
      throw rethrow$(thrown);
    }
  }

}
