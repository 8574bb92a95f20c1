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
 * Receipt report for a 57mm ticket. This part fills the two end-of-document labels with the
 * loyalty and purchase-voucher summary for the current "ticket" record.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat {
   public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
   public WDObjet vWD_sDevise = WDVarNonAllouee.ref;

   /**
    * Appends rows to mWD_Lib_TicketBas (captions) and mWD_LIB_TicketBas2 (values). Every line
    * break added to one label is matched in the other so each caption stays level with its value.
    * Any WDException is shown in an error dialog instead of being propagated.
    */
   public void fWD_afficheInfoFidelite() {
      try {
         initExecProcLocale("AfficheInfoFidelite");

         try {
            WDObjet var_bIl = new WDBooleen();
            WDObjet var_rMontant = new WDMonetaire();
            WDObjet var_rSolde = new WDMonetaire();
            WDObjet var_iPoint = new WDEntier4();
            WDObjet var_iSolde = new WDEntier4();
            WDObjet var_iTaille = new WDEntier4();
            WDObjet var_sTexte = new WDChaineU();

            try {
               // Customer section: runs only when the ticket has a customer, and reads only the
               // fidelcl rows for both this ticket and that customer.
               if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
                  IWDParcours var_ParcoursLocal0 = null;

                  try {
                     var_ParcoursLocal0 = WDParcoursFichier.pourTout(
                        WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),
                        null,
                        ((WDObjet)new WDChaineU("IDTICKET ="))
                           .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
                           .opPlus(" ET FIDELCL.IDCLIENT = ")
                           .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"))
                           .getString(),
                        true
                     );

                     while (var_ParcoursLocal0.testParcours()) {
                        var_rMontant.setValeur(var_rMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                        // A positive fc_pointnb counts as points earned. Zero or negative counts
                        // as points used, by absolute value. For example, -30 adds 30 to the used
                        // total.
                        if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
                           var_iPoint.setValeur(var_iPoint.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                        } else {
                           var_iSolde.setValeur(var_iSolde.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                        }
                     }
                  } finally {
                     // Ends the loop even when a read throws, so the fidelcl file is left free for
                     // the later loop over it.
                     if (var_ParcoursLocal0 != null) {
                        var_ParcoursLocal0.finParcours();
                     }
                  }
               }

               // Section title centred between dashes on a 35-character line
               if (var_rMontant.opDiff(0) | var_iPoint.opDiff(0)) {
                  // Worked example: "CARTE DE FIDELITE" is 17 characters, so (35 - 17) / 2 = 9
                  // dashes go on each side, and 9 + 17 + 9 = 35.
                  var_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
                  this.mWD_FIN_DOCUMENT
                     .mWD_Lib_TicketBas
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_Lib_TicketBas
                           .opPlus(
                              ((WDObjet)new WDChaineU("\r\n"))
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("CARTE DE FIDELITE")
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("\r\n")
                           )
                     );
                  // The title takes two lines in the caption label (leading and trailing break),
                  // so the value label gets two breaks to stay aligned.
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
                  // var_bIl records that at least one loyalty row was written, so a closing blank
                  // line is added further down.
                  var_bIl.setValeur(true);
               }

               if (var_iPoint.opDiff(0)) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_iPoint, "11ds")).opPlus("\r\n")));
                  var_bIl.setValeur(true);
               }

               if (var_iSolde.opDiff(0)) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_iSolde, "11ds")).opPlus("\r\n")));
                  var_bIl.setValeur(true);
               }

               // When FIDELITY/TYPE is 1, the amount earned is shown in currency. With any other
               // type, the amount is not printed here.
               if (var_rMontant.opDiff(0)
                  & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_LIB_TicketBas2
                           .opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_rMontant, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise).opPlus("\r\n"))
                     );
                  var_bIl.setValeur(true);
               }

               // The card balance is printed only when FidelityImprCumul is set. It defaults to
               // "0", which keeps it off.
               if (WDAPIChaine.val(
                     GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))
                  )
                  .getBoolean()) {
                  WDAPIHF.hLitRecherchePremier(
                     WDAPIHF.getFichierSansCasseNiAccent("client"),
                     WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
                     WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")
                  );
                  // If no client record matches the ticket's idclient, no balance row is printed.
                  if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
                     // Balance is cl_fidelmontant minus fidelityuseamount, e.g. 120.00 - 45.00 =
                     // 75.00.
                     var_rSolde
                        .setValeur(
                           WDAPIHF.getFichierSansCasseNiAccent("client")
                              .getRubriqueSansCasseNiAccent("cl_fidelmontant")
                              .opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount"))
                        );
                     if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                        this.mWD_FIN_DOCUMENT
                           .mWD_LIB_TicketBas2
                           .setValeur(
                              this.mWD_FIN_DOCUMENT
                                 .mWD_LIB_TicketBas2
                                 .opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_rSolde, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise).opPlus("\r\n"))
                           );
                        var_bIl.setValeur(true);
                     } else {
                        // For point-based cards the balance is converted to whole points, e.g.
                        // 75.00 / AMOUNT_POINT 10 = 7.5, which becomes 7 points. A result of 0
                        // prints nothing.
                        var_iPoint
                           .setValeur(
                              WDAPIMath.partieEntiere(
                                 var_rSolde.opDiv(
                                    WDAPIChaine.val(
                                       GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))
                                    )
                                 )
                              )
                           );
                        if (var_iPoint.opSup(0)) {
                           this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                           this.mWD_FIN_DOCUMENT
                              .mWD_LIB_TicketBas2
                              .setValeur(
                                 this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_iPoint, "11ds")).opPlus("\r\n"))
                              );
                           var_bIl.setValeur(true);
                           // var_iPoint is reused by the sections below, so it is cleared once
                           // printed.
                           var_iPoint.setValeur(0);
                        }
                     }
                  }
               }

               // The section check below runs whatever the ticket's customer is. Without these
               // resets, a customer's totals would also print the "SI VOUS AVIEZ UNE CARTE" block.
               var_rMontant.setValeur(0);
               var_iPoint.setValeur(0);
               var_iSolde.setValeur(0);
               // Ticket without a customer: total what a loyalty card would have earned
               if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0)
                  & WDAPIChaine.val(
                        GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))
                     )
                     .getBoolean()) {
                  IWDParcours var_ParcoursLocal1 = null;

                  try {
                     // Unlike the customer loop, this filter is on the ticket id alone, since
                     // there is no customer to match.
                     var_ParcoursLocal1 = WDParcoursFichier.pourTout(
                        WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),
                        null,
                        ((WDObjet)new WDChaineU("IDTICKET =")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString(),
                        true
                     );

                     while (var_ParcoursLocal1.testParcours()) {
                        var_rMontant.setValeur(var_rMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                        if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
                           var_iPoint.setValeur(var_iPoint.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                        } else {
                           var_iSolde.setValeur(var_iSolde.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                        }
                     }
                  } finally {
                     if (var_ParcoursLocal1 != null) {
                        var_ParcoursLocal1.finParcours();
                     }
                  }
               }

               if (var_rMontant.opDiff(0) | var_iPoint.opDiff(0)) {
                  // "SI VOUS AVIEZ UNE CARTE" is 23 characters: (35 - 23) / 2 = 6 dashes each
                  // side, 35 in total.
                  var_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
                  this.mWD_FIN_DOCUMENT
                     .mWD_Lib_TicketBas
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_Lib_TicketBas
                           .opPlus(
                              ((WDObjet)new WDChaineU("\r\n"))
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("SI VOUS AVIEZ UNE CARTE")
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("\r\n")
                           )
                     );
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
                  // From here the whole "would have earned" text goes into the caption label. The
                  // value label only receives one break per line of that text.
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
                  // On amount-based cards the amount is shown in currency. Otherwise the amount is
                  // converted to whole points and added to the points already counted, e.g. 5
                  // points + 42.00 / 10 → 5 + 4 = 9.
                  if (var_rMontant.opDiff(0)
                     & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
                     var_sTexte.setValeur(((WDObjet)WDAPINum.numeriqueVersChaine(var_rMontant, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise));
                  } else if (var_rMontant.opDiff(0)) {
                     var_iPoint
                        .setValeur(
                           var_iPoint.opPlus(
                              WDAPIMath.partieEntiere(
                                 var_rMontant.opDiv(
                                    WDAPIChaine.val(
                                       GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))
                                    )
                                 )
                              )
                           )
                        );
                  }

                  if (var_iPoint.opDiff(0)) {
                     // When an amount line is already there, the points go on the next line, and
                     // the value label gets the extra break to match.
                     if (var_sTexte.opDiff("")) {
                        var_sTexte.setValeur(var_sTexte.opPlus("\r\n"));
                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                     }

                     var_sTexte.setValeur(var_sTexte.opPlus(var_iPoint.opPlus(" POINT")));
                     // Plural only above one point: 1 gives "1 POINT", 3 gives "3 POINTS".
                     if (var_iPoint.opSup(1)) {
                        var_sTexte.setValeur(var_sTexte.opPlus("S"));
                     }

                     var_sTexte.setValeur(var_sTexte.opPlus("\r\n"));
                     this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                  }

                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(var_sTexte));
                  var_bIl.setValeur(true);
               }

               // One closing blank line after the loyalty block, added to both labels, only if
               // some loyalty row was written.
               if (var_bIl.getBoolean()) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
               }

               // The same accumulator now sums the vouchers issued by this ticket.
               var_rMontant.setValeur(0);
               IWDParcours var_ParcoursLocal2 = null;

               try {
                  ib fichierBonAchat = WDAPIHF.getFichierSansCasseNiAccent("bonachat");
                  // Vouchers are matched on the ticket that issued them and on a barcode built
                  // from the BONACHAT/PREFIXE setting (default "BA") plus the post number.
                  WDObjet filtreBonAchat = ((WDObjet)new WDChaineU("IDTICKET_ORIGINE="))
                     .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
                     .opPlus(" ET CODEBARRE ]='")
                     .opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA")));
                  GWDPNcRetailMobile.getInstance();
                  // The post number is written on two digits, e.g. post 7 gives "07", so the
                  // default pattern becomes "BA07".
                  String sFiltreBonAchat = filtreBonAchat
                     .opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d"))
                     .opPlus("'")
                     .getString();
                  var_ParcoursLocal2 = WDParcoursFichier.pourTout(fichierBonAchat, null, sFiltreBonAchat, true);

                  while (var_ParcoursLocal2.testParcours()) {
                     var_rMontant.setValeur(var_rMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
                  }
               } finally {
                  if (var_ParcoursLocal2 != null) {
                     var_ParcoursLocal2.finParcours();
                  }
               }

               if (var_rMontant.opDiff(0)) {
                  // "BON D'ACHAT" is 11 characters: (35 - 11) / 2 = 12 dashes each side. This
                  // title has no trailing break, unlike the ones above.
                  var_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
                  this.mWD_FIN_DOCUMENT
                     .mWD_Lib_TicketBas
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_Lib_TicketBas
                           .opPlus(
                              ((WDObjet)new WDChaineU("\r\n"))
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("BON D'ACHAT")
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                           )
                     );
                  // Matches the leading break of the voucher title in the caption label.
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
               }

               if (var_rMontant.opDiff(0)) {
                  // Puts "MONTANT OBTENU :" on its own line after any earlier text, in both
                  // labels. An empty caption label gets no leading break.
                  if (this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff("")) {
                     this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
                     this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                  }

                  // The last row gets no trailing break in either label.
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_LIB_TicketBas2
                           .opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_rMontant, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise))
                     );
               }
            } catch (WDException e) {
               WDAPIDialogue.erreur(
                  "Erreur dans la procedure AfficheInfoFidelite : ", new String[]{WDAPIVM.exceptionInfo().getString()}
               );
            }
         } finally {
            // Always closes the local procedure context, whether the body ends normally, is caught
            // above or throws.
            finExecProcLocale();
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }
}
