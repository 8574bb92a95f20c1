package com.galrovia.ncretailmobile.wdgen;

/**
 * Report for one printed ticket line. The public members must be assigned before the body
 * procedures run, because those procedures read them for every line.
 */
@SuppressWarnings("all")
public class GWDETEtat_PrintTicket extends fr.pcsoft.wdjava.etat.WDEtat {
  /**
   * Holds WDVarNonAllouee.ref until assigned. When true, the prep-ticket settings
   * (TICKETPREPAIMPR) are used and the "(Suppl.)" prefix is never added.
   */
  public fr.pcsoft.wdjava.core.WDObjet vWD_bPrepa = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

  public fr.pcsoft.wdjava.core.WDObjet vWD_iAfficheMenu = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

  public fr.pcsoft.wdjava.core.WDObjet vWD_oTicketLine = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

  public fr.pcsoft.wdjava.core.WDObjet vWD_sDevise = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

  public fr.pcsoft.wdjava.core.WDObjet vWD_bPrintLibLong = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

  public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;

  public GWDCORPS mWD_CORPS;

  public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_LIGNE_COMPOSANT;

  public GWDTABLECOUVERT mWD_TABLECOUVERT;

  public void fWD_afficheTableCouvert(fr.pcsoft.wdjava.core.WDObjet vWD_bPrepaProcAfficheTableCouvert, fr.pcsoft.wdjava.core.WDObjet vWD_iProcAfficheTableCouvertParam_Rq) {

    initExecProcLocale("AfficheTableCouvert");

    try {

      fr.pcsoft.wdjava.core.WDObjet vWD_sdTicketTable = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();

      fr.pcsoft.wdjava.core.WDObjet vWD_idGuid = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

      fr.pcsoft.wdjava.core.WDObjet vWD_sTableLibelle = new fr.pcsoft.wdjava.core.types.WDChaineU();

      ((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees) vWD_sdTicketTable).setNomSource("sdSourceTable");

      vWD_sdTicketTable.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));

      fr.pcsoft.wdjava.core.WDObjet vWD_ClaTicketTableTrt = new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaTicketTableTrt());

      // Cleared first so text from an earlier call cannot remain, and so the test further down
      // reflects only the table line added here.
      mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur("");

      if (fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("TICKET")).opPlus(vWD_bPrepaProcAfficheTableCouvert).opPlus("IMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_Table"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(vWD_iProcAfficheTableCouvertParam_Rq)) {

        // The query's ticket id comes from the ticket file's current record, so that file must
        // already be positioned on the ticket being printed.
        vWD_ClaTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));

        if (! fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(vWD_sdTicketTable,new fr.pcsoft.wdjava.core.types.WDEntier4(0),vWD_ClaTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()) {

          fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.",new String[]{ fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});
        }

        fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(vWD_sdTicketTable);

        if (fr.pcsoft.wdjava.api.WDAPIHF.hNbEnr(vWD_sdTicketTable).opSup(0)) {
            fr.pcsoft.wdjava.core.parcours.IWDParcours vWD_parcours_1 = null;    // Descripteur de parcours
            try {
                vWD_parcours_1 = fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout (vWD_sdTicketTable, null, true) ;
                while (vWD_parcours_1.testParcours()) {

                    // Only the first non-empty label is kept. Later rows cannot overwrite it, even
                    // though the loop still reads them all.
                    if (vWD_sTableLibelle.opEgal("")) {

                      // TableTexte defaults to "1", so by default the table number is printed
                      // rather than its label.
                      if (fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TableTexte"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("1"))).opEgal(1)) {

                        vWD_sTableLibelle.setValeur(vWD_sdTicketTable.get("NumTable"));

                      } else {

                        vWD_sTableLibelle.setValeur(vWD_sdTicketTable.get("Libellé"));
                      }
                    }
                }

            } finally {
                if (vWD_parcours_1 != null)
                    vWD_parcours_1.finParcours() ;
            }
            mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur("TABLE");

            mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setValeur(vWD_sTableLibelle);
        }

        // The cover count is read from the ticket record, not from the query, so covers print even
        // when no table row was found.
        if (fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0)) {

            // Both columns get a line break together, so the caption and the value stay on the
            // same printed row.
            if (mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opDiff("")) {

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opPlus("\r\n"));

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.opPlus("\r\n"));
            }

            // A count of 1 gives the singular caption, and more than 1 gives the plural.
            if (fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opSup(1)) {

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opPlus("COUVERTS "));

            } else {

              mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opPlus("COUVERT"));
            }

            mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setValeur(mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
        }

        // The query source is released only inside this branch, the only place it was run.
        fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(vWD_sdTicketTable);
      }
    }

    finally {
      // Paired with initExecProcLocale, so it runs even when a call above throws.
      finExecProcLocale();
    }
  }

  /**
   * Fills the body fields for the current ticket line and adds that line to the ticket totals,
   * unless it is a subtotal.
   */
  public void fWD_gestionStandardCorps() {

    initExecProcLocale("GestionStandardCorps");

    try {

      fr.pcsoft.wdjava.core.WDObjet vWD_sLibUnit = new fr.pcsoft.wdjava.core.types.WDChaineU();

      fr.pcsoft.wdjava.core.WDObjet vWD_sLibLigne = new fr.pcsoft.wdjava.core.types.WDChaineU();

      // These fields are set only in some branches below, so they are cleared first to keep values
      // from the previous line off this one.
      mWD_CORPS.mWD_RUB_Quantite.setValeur("");

      mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("");

      mWD_CORPS.mWD_RUB_Libelle.setValeur("");

      if (vWD_bPrintLibLong.getBoolean()) {

        vWD_sLibLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibelle);

      } else {

        vWD_sLibLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
      }

      if (mWD_GRP_LIGNE_COMPOSANT.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE).getBoolean()) {

        mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte);

        // "(M) " marks a line that has a parent, but only when the menu display mode is 2.
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) {

          mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("(M) ");
        }

        mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne)));

        mWD_CORPS.mWD_CALC_SUPPLEMENT.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne);

        // Select_PU defaults to "2", so the unit price is appended only when the parameter is
        // explicitly 1.
        if (mWD_CORPS.mWD_RUB_QTE_COMPOSANT.opSup(1) && GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_PU"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("2")).opEgal(1)) {

          mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU(" (PU ")).opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise).opPlus(")")));
        }

        mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));

        mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));

      } else {

        fWD_gestionAffichageQte();

        // For weighed or custom-quantity items, the quantity column shows only the sign (1 or -1),
        // and the real quantity goes into the label. Either way, this happens only when there is
        // no discount type.
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean() | vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePerso.getBoolean()) {

            if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(0)) {

              if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSupEgal(0)) {

                mWD_CORPS.mWD_RUB_Quantite.setValeur(1);

              } else {

                mWD_CORPS.mWD_RUB_Quantite.setValeur(-1);
              }
            }

            if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean()) {

              vWD_sLibUnit.setValeur("kg");

            } else {

              vWD_sLibUnit.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sArticleSaleUnit);
            }

            // The quantity is printed with three decimals. For example, 0.45 with unit kg and
            // price 12.90 gives "0.450 kg X 12.90 <devise>/kg".
            mWD_CORPS.mWD_RUB_Libelle.setValeur(((fr.pcsoft.wdjava.core.WDObjet) fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne)).opPlus("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte,".3f")).opPlus(" ").opPlus(vWD_sLibUnit).opPlus(" X ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(vWD_sLibUnit));

        } else {

          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(0)) {

            mWD_CORPS.mWD_RUB_Quantite.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte);
          }

          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) {

            mWD_CORPS.mWD_RUB_Libelle.setValeur("(M) ");
          }

          // "(Suppl.)" needs all four conditions: a parent article, a customer ticket, a non-zero
          // amount, and an item not sold as an entry.
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent.opDiff(0) & !vWD_bPrepa.getBoolean() & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opDiff(0) & !vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleVteEntree.getBoolean()) {

            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("(Suppl.) ")).opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne))));

          } else {

            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_sLibLigne)));
          }

          // The unit-price line is skipped for a quantity of 1 or less and for subtotal lines.
          if (mWD_CORPS.mWD_RUB_Quantite.opSup(1) & ! vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {

              // Prep tickets read TICKETPREPAIMPR and customer tickets read TICKETIMPR. Both
              // default to "2" (off).
              if (vWD_bPrepa.getBoolean()) {

                if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_PU"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("2")).opEgal(1)) {

                  mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n")).opPlus(mWD_CORPS.mWD_RUB_Quantite).opPlus(" X ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise)));
                }
              } else if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETIMPR"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("Select_PU"),(fr.pcsoft.wdjava.core.WDObjet)new fr.pcsoft.wdjava.core.types.WDChaineU("2")).opEgal(1)) {

                mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((fr.pcsoft.wdjava.core.WDObjet) new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n")).opPlus(mWD_CORPS.mWD_RUB_Quantite).opPlus(" X ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise)));
              }
          }
        }

        // A subtotal line shows its amount but is never added to the article count or the total.
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {

          mWD_CORPS.mWD_RUB_MontantLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne);

        } else {

          // When a percent or amount discount is set, the line shows quantity × unit price (3 ×
          // 2.50 = 7.50). The total below still adds mWD_mMtLigne.
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opEgal(0) & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mRemiseMt.opEgal(0)) {

            mWD_CORPS.mWD_RUB_MontantLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne);

          } else {

            mWD_CORPS.mWD_RUB_MontantLigne.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc));
          }

          mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));

          mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));
        }
      }
    }

    finally {
      finExecProcLocale();
    }
  }
}
