package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Receipt report. Each block fills its labels with multi-line text built from the ticket and
 * tickettax files. The first five fields start unallocated.
 */
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat {
  public WDObjet vWD_iIdTicket=WDVarNonAllouee.ref;
  public WDObjet vWD_sDevise=WDVarNonAllouee.ref;
  public WDObjet vWD_iNbArt=WDVarNonAllouee.ref;
  public WDObjet vWD_tNbArtTva=WDVarNonAllouee.ref;
  public WDObjet vWD_iImprNbArtType=WDVarNonAllouee.ref;

  public WDGroupe mWD_GRP_Libelle;

  // Bloc : Bloc_Taxes
  class GWDBLOC_TAXES extends WDBlocEtat {
    public GWDLib_TicketBasTva mWD_Lib_TicketBasTva=new GWDLib_TicketBasTva();
    public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2=new GWDLib_TicketBasTva2();
    public GWDLIB_BaseHT mWD_LIB_BaseHT=new GWDLIB_BaseHT();
    public GWDLIB_BaseTTC mWD_LIB_BaseTTC=new GWDLIB_BaseTTC();

    @Override
    public void initialiserSousObjets() {
      super.initialiserSousObjets();

      mWD_Lib_TicketBasTva.initialiserObjet();
      super.ajouter("Lib_TicketBasTva",mWD_Lib_TicketBasTva);
      mWD_Lib_TicketBasTva2.initialiserObjet();
      super.ajouter("Lib_TicketBasTva2",mWD_Lib_TicketBasTva2);
      mWD_LIB_BaseHT.initialiserObjet();
      super.ajouter("LIB_BaseHT",mWD_LIB_BaseHT);
      mWD_LIB_BaseTTC.initialiserObjet();
      super.ajouter("LIB_BaseTTC",mWD_LIB_BaseTTC);
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();

      super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
      super.setQuid(6391731902850896233l);
      super.setNom("BLOC_TAXES");
      super.setType(1);

      // The sub-labels are created and registered before the block completes its own
      // initialisation.
      initialiserSousObjets();
      super.terminerInitialisation();
    }

    /**
     * Rebuilds the tax table text each time the block is printed. The labels are reset first, so
     * nothing is carried over from an earlier print.
     */
    @Override
    public void trtDebutImpression() {
      super.trtDebutImpression();

      // Type 3 : la quantité d’article est affichée devant le montant de TVA
      if (vWD_iImprNbArtType.opEgal(3)) {
        mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
        // Both branches give every label one header line, matching the single header line of the
        // other columns.
        mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA \r\n");
      }
      // Cas par défaut
      else {
        mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
        mWD_Lib_TicketBasTva2.setValeur("Mt. TVA \r\n");
      }
      mWD_LIB_BaseHT.setValeur("Base HT\r\n");
      mWD_LIB_BaseTTC.setValeur("Base TTC\r\n");

      // Une ligne par taux de taxe du ticket
      WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"), WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"), new WDSerie(new WDObjet[]{vWD_iIdTicket}), 4096L);
      while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean()) {
        // Each pass appends exactly one line to each of the four labels, so the columns stay
        // aligned row by row. Any new branch must keep one "\r\n" per label.
        mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" à ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));

        if (vWD_iImprNbArtType.opEgal(3)) {
          // The quantity comes from vWD_tNbArtTva, indexed by the tax code. It is padded to 6
          // characters to sit under the 6-character "QTE   " header.
          mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }
        // Cas par défaut
        else {
          mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }

        mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));

        // Continues the same keyed search. hTrouve turns false after the last line of this ticket;
        // without this read the loop would never end.
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"), WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
      }

      // Ligne de total
      mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total  \r\n"));
      if (vWD_iImprNbArtType.opEgal(3)) {
        // The total row reads the current record of the ticket file. That record must already be
        // the ticket being printed, because it is not read here.
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_iNbArt,6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }
      // Cas par défaut
      else {
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }

      // The totals use a width of 8 with two decimals, while the per-rate rows use only two
      // decimals.
      mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }

    @Override
    public boolean isTraitementVide(int idxTraitement) {
      // Indexes 13 and 14 report an empty treatment for this block; every other index does not.
      switch (idxTraitement) {
        case 13 :
        case 14 :
          return true;
        default :
          return false;
      }
    }

    class GWDLIB_BaseTTC extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6475922285586530699l);
        super.setNom("LIB_BaseTTC");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }

    class GWDLIB_BaseHT extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391732031700796456l);
        super.setNom("LIB_BaseHT");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }

    class GWDLib_TicketBasTva2 extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391732031700468776l);
        super.setNom("Lib_TicketBasTva2");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }

    class GWDLib_TicketBasTva extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391732031700141096l);
        super.setNom("Lib_TicketBasTva");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }
  }

  // Bloc : Bloc_Total
  class GWDBLOC_TOTAL extends WDBlocEtat {
    public GWDLib_TicketTotal mWD_Lib_TicketTotal=new GWDLib_TicketTotal();

    @Override
    public void initialiserSousObjets() {
      super.initialiserSousObjets();

      mWD_Lib_TicketTotal.initialiserObjet();
      super.ajouter("Lib_TicketTotal",mWD_Lib_TicketTotal);
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();

      super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
      super.setQuid(6391728179113383064l);
      super.setNom("BLOC_TOTAL");
      super.setType(1);

      initialiserSousObjets();
      super.terminerInitialisation();
    }

    /**
     * The discount values are local and recomputed on each print from the ticket record.
     */
    @Override
    public void trtDebutImpression() {
      super.trtDebutImpression();
      WDObjet vWD_tTauxRemise=new WDMonetaire();
      WDObjet vWD_tMontantRemise=new WDMonetaire();

      // Starts with a blank line, so this block never stacks directly on the tax table.
      mWD_Lib_TicketTotal.setValeur("\r\n");
      // With type 2 the item count is printed here. With type 3 it is printed per tax rate in the
      // tax block instead.
      if (vWD_iImprNbArtType.opEgal(2)) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt).opPlus("\r\n")));
      }

      // A percentage discount takes precedence. The fixed-amount discount ti_remisemt is printed
      // only when ti_remise is zero, so at most one discount line appears.
      if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0)) {
        // Montant avant remise = total TTC / (1 - remise / 100)
        vWD_tTauxRemise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv(new WDEntier4(1).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
        // The discount amount is the pre-discount total minus the paid total, 100.00 - 90.00 =
        // 10.00. It is negated below and printed as -10.00.
        vWD_tMontantRemise.setValeur(vWD_tTauxRemise.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));

        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_tMontantRemise.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }
      else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0)) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }

      // The parameter defaults to "1" when missing. The meal-voucher amount is printed only when
      // it is set to "2".
      if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"), new WDChaineU("1")).opEgal("2")) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }
    }

    @Override
    public boolean isTraitementVide(int idxTraitement) {
      switch (idxTraitement) {
        case 13 :
        case 14 :
          return true;
        default :
          return false;
      }
    }

    class GWDLib_TicketTotal extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391728973682583408l);
        super.setNom("Lib_TicketTotal");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }
  }
}
