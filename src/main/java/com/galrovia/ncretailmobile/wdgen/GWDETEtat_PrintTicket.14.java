package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Print-ticket report: the ticket header, the ticket footer, the summary footer,
 * the table cover section and the non-printed section with their fields.
 */
public class GWDETEtat_PrintTicket extends WDEtat
{
  /**
   * Header section with the LIB_Prix, LIB_Desc and LIB_Qté fields. The fields are created in the
   * constructor but only set up when initialiserObjet calls initialiserSousObjets.
   */
  class GWDENTETE_TICKET extends WDBlocEtat
  {
    public GWDLIB_Prix mWD_LIB_Prix;
    public GWDLIB_Desc mWD_LIB_Desc;
    public GWDLIB_Qte mWD_LIB_Qte;

    class GWDLIB_Qte extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        // Every field and block points at the enclosing report instance, so these inner classes
        // can only be built from a GWDETEtat_PrintTicket.
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405269012L);
        this.setNom("LIB_Qté");
        this.setType(25);
        this.terminerInitialisation();
      }

      /**
       * Reports 12 and 14 as empty for this field. Every field in this report returns the same
       * pair, so a field that gains its own code must change this.
       */
      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_Desc extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405203476L);
        this.setNom("LIB_Desc");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_Prix extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405137940L);
        this.setNom("LIB_Prix");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    /**
     * Only allocates the fields. Their initialiserObjet runs later from initialiserSousObjets,
     * which relies on these references already being set.
     */
    GWDENTETE_TICKET()
    {
      mWD_LIB_Prix = new GWDLIB_Prix();
      mWD_LIB_Desc = new GWDLIB_Desc();
      mWD_LIB_Qte = new GWDLIB_Qte();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_LIB_Prix.initialiserObjet();
      // The name given to ajouter matches the field's setNom, including the accent in LIB_Qté.
      // Keep both in step when renaming.
      this.ajouter("LIB_Prix", mWD_LIB_Prix);
      mWD_LIB_Desc.initialiserObjet();
      this.ajouter("LIB_Desc", mWD_LIB_Desc);
      mWD_LIB_Qte.initialiserObjet();
      this.ajouter("LIB_Qté", mWD_LIB_Qte);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046405072404L);
      this.setNom("ENTETE_TICKET");
      this.setType(1);
      // Sub-fields are set up and registered before terminerInitialisation closes this block's
      // setup.
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    /**
     * A block with no code of its own reports 12, 13 and 14 as empty. Any other value returns
     * false.
     */
    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Ticket footer section with two label fields. It follows the same construction and
   * initialisation order as ENTETE_TICKET.
   */
  class GWDBAS_DU_TICKET extends WDBlocEtat
  {
    public GWDLib_TicketBas3 mWD_Lib_TicketBas3;
    public GWDLib_NbArticleNoMontant mWD_Lib_NbArticleNoMontant;

    class GWDLib_NbArticleNoMontant extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(6251419500883954452L);
        this.setNom("Lib_NbArticleNoMontant");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBas3 extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046405006868L);
        this.setNom("Lib_TicketBas3");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    GWDBAS_DU_TICKET()
    {
      mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();
      mWD_Lib_NbArticleNoMontant = new GWDLib_NbArticleNoMontant();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_Lib_TicketBas3.initialiserObjet();
      this.ajouter("Lib_TicketBas3", mWD_Lib_TicketBas3);
      mWD_Lib_NbArticleNoMontant.initialiserObjet();
      this.ajouter("Lib_NbArticleNoMontant", mWD_Lib_NbArticleNoMontant);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404941332L);
      this.setNom("BAS_DU_TICKET");
      this.setType(1);
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Summary footer section. TotalTtc and LIB_TOTTTC are the only fields attached to
   * mWD_GRP_MONTANT.
   */
  class GWDBAS_DU_TICKET_RESUME extends WDBlocEtat
  {
    public GWDLIB_SansNom mWD_LIB_SansNom;
    public GWDLib_TicketBas mWD_Lib_TicketBas;
    public GWDLIB_TicketBas2 mWD_LIB_TicketBas2;
    public GWDNbArt mWD_NbArt;
    public GWDLIB_TOTTTC mWD_LIB_TOTTTC;
    public GWDTotalTtc mWD_TotalTtc;
    public GWDLib_TicketBasTva mWD_Lib_TicketBasTva;
    public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2;
    public GWDLIB_BaseHT mWD_LIB_BaseHT;

    class GWDLIB_BaseHT extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(6122287039349614301L);
        this.setNom("LIB_BaseHT");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBasTva2 extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404875796L);
        this.setNom("Lib_TicketBasTva2");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBasTva extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404810260L);
        this.setNom("Lib_TicketBasTva");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDTotalTtc extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        // Reads the report's group at initialisation time, so mWD_GRP_MONTANT must be assigned
        // before this block is initialised. Otherwise the field gets the Java default null.
        this.setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_MONTANT);
        this.setQuid(5821003046404744724L);
        this.setNom("TotalTtc");
        this.setType(3);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_TOTTTC extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        // Same group rule as TotalTtc. Both fields share mWD_GRP_MONTANT.
        this.setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_MONTANT);
        this.setQuid(5821003046404679188L);
        this.setNom("LIB_TOTTTC");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDNbArt extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404613652L);
        this.setNom("NbArt");
        this.setType(3);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_TicketBas2 extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404548116L);
        this.setNom("LIB_TicketBas2");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLib_TicketBas extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404482580L);
        this.setNom("Lib_TicketBas");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_SansNom extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(6049198382572970171L);
        this.setNom("LIB_SansNom");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    GWDBAS_DU_TICKET_RESUME()
    {
      mWD_LIB_SansNom = new GWDLIB_SansNom();
      mWD_Lib_TicketBas = new GWDLib_TicketBas();
      mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();
      mWD_NbArt = new GWDNbArt();
      mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
      mWD_TotalTtc = new GWDTotalTtc();
      mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();
      mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();
      mWD_LIB_BaseHT = new GWDLIB_BaseHT();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_LIB_SansNom.initialiserObjet();
      this.ajouter("LIB_SansNom", mWD_LIB_SansNom);
      mWD_Lib_TicketBas.initialiserObjet();
      this.ajouter("Lib_TicketBas", mWD_Lib_TicketBas);
      mWD_LIB_TicketBas2.initialiserObjet();
      this.ajouter("LIB_TicketBas2", mWD_LIB_TicketBas2);
      mWD_NbArt.initialiserObjet();
      this.ajouter("NbArt", mWD_NbArt);
      mWD_LIB_TOTTTC.initialiserObjet();
      this.ajouter("LIB_TOTTTC", mWD_LIB_TOTTTC);
      mWD_TotalTtc.initialiserObjet();
      this.ajouter("TotalTtc", mWD_TotalTtc);
      mWD_Lib_TicketBasTva.initialiserObjet();
      this.ajouter("Lib_TicketBasTva", mWD_Lib_TicketBasTva);
      mWD_Lib_TicketBasTva2.initialiserObjet();
      this.ajouter("Lib_TicketBasTva2", mWD_Lib_TicketBasTva2);
      mWD_LIB_BaseHT.initialiserObjet();
      this.ajouter("LIB_BaseHT", mWD_LIB_BaseHT);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404417044L);
      this.setNom("BAS_DU_TICKET_RESUME");
      this.setType(1);
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Table cover section with two label fields, built like the other sections.
   */
  class GWDTABLECOUVERT extends WDBlocEtat
  {
    public GWDLIB_InfoTableCouvert mWD_LIB_InfoTableCouvert;
    public GWDLIB_InfoTableCouvertNum mWD_LIB_InfoTableCouvertNum;

    class GWDLIB_InfoTableCouvertNum extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404220436L);
        this.setNom("LIB_InfoTableCouvertNum");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    class GWDLIB_InfoTableCouvert extends WDChampEtat
    {

      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        this.setEtatParent(GWDETEtat_PrintTicket.this);
        this.setQuid(5821003046404154900L);
        this.setNom("LIB_InfoTableCouvert");
        this.setType(25);
        this.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int i)
      {
        return i == 12 || i == 14;
      }
    }

    GWDTABLECOUVERT()
    {
      mWD_LIB_InfoTableCouvert = new GWDLIB_InfoTableCouvert();
      mWD_LIB_InfoTableCouvertNum = new GWDLIB_InfoTableCouvertNum();
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      mWD_LIB_InfoTableCouvert.initialiserObjet();
      this.ajouter("LIB_InfoTableCouvert", mWD_LIB_InfoTableCouvert);
      mWD_LIB_InfoTableCouvertNum.initialiserObjet();
      this.ajouter("LIB_InfoTableCouvertNum", mWD_LIB_InfoTableCouvertNum);
    }

    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404089364L);
      this.setNom("TABLECOUVERT");
      this.setType(1);
      this.initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      switch (i)
      {
      case 12:
        return true;
      case 13:
        return true;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Section that is not printed as such. Its start processing fills the zTVA memory zone from the
   * current ticket line, and its end processing hands over to mWD_CORPS.
   */
  class GWDNONIMPRIME extends WDBlocEtat
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      this.setEtatParent(GWDETEtat_PrintTicket.this);
      this.setQuid(5821003046404023828L);
      this.setNom("NONIMPRIME");
      this.setType(1);
      this.terminerInitialisation();
    }

    /**
     * Accumulates the ticket line amount per VAT rate in the "zTVA" memory zone,
     * keyed by the formatted rate.
     */
    @Override
    public void trtDebutImpression()
    {
      super.trtDebutImpression();
      // Receives the whole stored zTVA value for the rate, not just the amount.
      WDObjet vWDTva = new WDChaineU();
      WDObjet vWDMontant = new WDMonetaire();

      // Looks up the line's VAT id in the tva file. When no record matches, the line adds nothing
      // to zTVA. When one matches, the tv_taux reads below come from that record.
      if (WDAPIHF
        .hLitRecherchePremier(
          WDAPIHF.getFichierSansCasseNiAccent("tva"),
          WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),
          vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)
        .getBoolean())
      {
        // Searches zTVA for the rate formatted with "05.2f", for example 5.5 gives "05.50" and 20
        // gives "20.00". memAjoute and memModifie must build the key the same way, or one rate
        // would split into several entries.
        vWDTva
          .setValeur(WDAPIMem.memRecherche(
            "zTVA",
            WDAPINum.numeriqueVersChaine(
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
              "05.2f")));
        // memTrouve reports on the memRecherche just above, so no other zTVA call may sit between
        // them.
        if (WDAPIMem.memTrouve("zTVA").getBoolean())
        {
          // A nonzero line amount is accumulated as it is. When the line amount is zero, mPvmTtc
          // is used instead.
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opDiff(0))
          {
            // Stored values have the form rate, tab, running amount, and field 2 is the amount.
            // Example: a running amount of 12.50 plus a line amount of 7.50 stores 20.00.
            vWDMontant.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWDTva, 2)));

            // Rewrites the entry found by memRecherche in place, at the position given by
            // memEnCours. The key stays the formatted rate and the value is rebuilt as rate, tab,
            // new total.
            WDAPIMem.memModifie(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(
                  vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opPlus(vWDMontant)),
              WDAPIMem.memEnCours("zTVA").getInt());
          }
          else
          {
            // Same update as the branch above, with mPvmTtc standing in for the zero line amount.
            // Example: 3.00 already stored plus an mPvmTtc of 2.00 gives 5.00.
            vWDMontant.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWDTva, 2)));

            WDAPIMem.memModifie(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(
                  vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc.opPlus(vWDMontant)),
              WDAPIMem.memEnCours("zTVA").getInt());
          }
        }
        else
        {
          // First line seen at this rate, so the entry starts from this line's amount alone, or
          // from mPvmTtc when the line amount is zero.
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opDiff(0))
          {
            WDAPIMem.memAjoute(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne));
          }
          else
          {
            WDAPIMem.memAjoute(
              "zTVA",
              WDAPINum.numeriqueVersChaine(
                WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux"),
                "05.2f"),
              WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux")
                .opPlus("\t")
                .opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc));
          }
        }
      }
    }

    @Override
    public void trtFinImpression()
    {
      // Hands printing over to mWD_CORPS once this block's end processing has run.
      super.trtFinImpression();
      WDAPIEtat.iSubstBloc(mWD_CORPS, new WDChaineU(""));
    }

    @Override
    public boolean isTraitementVide(int i)
    {
      // Unlike every other block and field, 12 and 13 are not reported empty here. This is the
      // only block with processing code of its own.
      switch (i)
      {
      case 12:
        return false;
      case 13:
        return false;
      case 14:
        return true;
      default:
        break;
      }
      return false;
    }
  }

  /**
   * Body block passed to iSubstBloc at the end of NONIMPRIME.
   */
  public GWDCORPS mWD_CORPS;

  /**
   * Starts unallocated. It must hold a GWDCclaTicketLine before NONIMPRIME starts printing,
   * because its start processing reads mWD_iIdTva, mWD_mMtLigne and mWD_mPvmTtc through checkType.
   */
  public WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;

  /**
   * Group used by TotalTtc and LIB_TOTTTC. It is read while those fields initialise, so assign it
   * before BAS_DU_TICKET_RESUME is set up.
   */
  public WDGroupe mWD_GRP_MONTANT;
}
