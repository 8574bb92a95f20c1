package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class GWDETEtat_PrintTicket
  extends WDEtat
{
  public GWDANNULATION_COMMENTAIRE mWD_ANNULATION_COMMENTAIRE;
  public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;
  public WDGroupe mWD_GRP_LIGNE_COMPOSANT_ANNUL;
  public WDGroupe mWD_GRP_LIGNE_TICKET_ANNUL;
  public GWDLIGNE_ANNULATION mWD_LIGNE_ANNULATION;
  public GWDRUNNING_ORDER mWD_RUNNING_ORDER;
  /**
   * These report variables start unallocated. trtFinImpression reads vWD_tTicketLineDelete,
   * vWD_iAfficheMenu and vWD_oTicketLine through the report, so they must be assigned before the
   * block prints.
   */
  public WDObjet vWD_tTicketLineDelete = WDVarNonAllouee.ref;
  public WDObjet vWD_iAfficheMenu = WDVarNonAllouee.ref;
  public WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;
  
  /**
   * Block listing cancelled lines, whose printing all happens in trtFinImpression.
   */
  class GWDANNULATION_COMMANDE
    extends WDBlocEtat
  {
    public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
    
    class GWDLIB_SansNom1
      extends WDChampEtat
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setEtatParent(GWDETEtat_PrintTicket.this);
        setQuid(5821003046405400084L);
        setNom("LIB_SansNom1");
        setType(25);
        terminerInitialisation();
      }
      
      public boolean isTraitementVide(int traitement)
      {
        // Returns true only for process numbers 12 and 14.
        return (traitement == 12) || (traitement == 14);
      }
    }
    
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      // The field is initialised before it is added under the same name given to setNom.
      this.mWD_LIB_SansNom1.initialiserObjet();
      super.ajouter("LIB_SansNom1", this.mWD_LIB_SansNom1);
    }
    
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setEtatParent(GWDETEtat_PrintTicket.this);
      setQuid(5821003046405334548L);
      setNom("ANNULATION_COMMANDE");
      setType(1);
      // Children are initialised and registered before terminerInitialisation, which runs last.
      initialiserSousObjets();
      terminerInitialisation();
    }
    
    // Prints the cancelled ticket lines, their running orders and their comments
    public void trtFinImpression()
    {
      try
      {
        super.trtFinImpression();
        final WDVarNonAllouee vWD_tTicketLineDelete = WDVarNonAllouee.ref;
        WDVarNonAllouee vWD_iAfficheMenu = WDVarNonAllouee.ref;
        WDVarNonAllouee vWD_oTicketLine = WDVarNonAllouee.ref;
        WDObjet vWD_bDansImpression = new WDBooleen();
        WDObjet vWD_sAnnulationComment = new WDChaineU();
        // Holds the last running order whose header was printed, starting at 0. A header prints
        // only for a non-zero running order that differs from this value. Lines with orders 2, 2,
        // 3 therefore get one header before the first 2 and one before the 3.
        WDObjet vWD_iLastRunningOrder = new WDEntier4();
        WDInstance vWD_oTicketLgOrderDelete = new WDInstance(new GWDCclaTicketLine());
        WDInstance vWD_oTicketLgComment = new WDInstance(new GWDCclaTicketLGComment());
        WDObjet vWD_oCommentaire = new WDInstance(new GWDCclaCommentaire());
        if (GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("")) {
          vWD_sAnnulationComment.setValeur(GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire);
        }
        IWDParcours parcoursLignes = null;
        try
        {
          parcoursLignes = WDParcoursFactory.pourTout(GWDETEtat_PrintTicket.this.vWD_tTicketLineDelete, vWD_oTicketLgOrderDelete, null, null, null, 0, 2);
          while (parcoursLignes.testParcours())
          {
            // The flag is reset to true for every line, and a branch clears it to skip the
            // cancellation block for that line. A mode other than 1, 2 or 3 leaves it true, so the
            // block prints with whatever field values earlier lines left.
            vWD_bDansImpression.setValeur(true);
            WDObjet iAfficheMenu = GWDETEtat_PrintTicket.this.vWD_iAfficheMenu;
            if (iAfficheMenu.opEgal(1))
            {
              if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(3) & !GWDETEtat_PrintTicket.this.vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()))
              {
                // Quantities print negated, so a sold quantity of 2 appears as -2 on the
                // cancellation.
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
                if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder)))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opDiff(0))
                {
                  // The marker is appended after the label, giving the label followed by " (M) ".
                  GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.opPlus(" (M) "));
                }
              }
              else
              {
                vWD_bDansImpression.setValeur(false);
              }
            }
            else if (iAfficheMenu.opEgal(2))
            {
              // Grouped lines print whatever their article type or subtotal flag. Ungrouped lines
              // print only for article type 0 or 1 and when they are not a subtotal.
              if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opDiff(0))
              {
                // In this mode the marker comes first, giving " (M) " followed by the label.
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(" (M) ");
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.opPlus(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse));
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
              }
              else if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iArticleType.opEgal(1) | parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iArticleType.opEgal(0)) & !parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean())
              {
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
              }
              else
              {
                vWD_bDansImpression.setValeur(false);
              }
              // Visibility is set even when the flag is false, and only the ticket-line group
              // shows in this mode.
              GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
              GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
            }
            else if (iAfficheMenu.opEgal(3))
            {
              // Ungrouped type 4 lines that are not subtotals print as ticket lines, and their
              // header prints only when the article type is 1.
              if ((parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(4) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opEgal(0)) & !parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean())
              {
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse);
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iArticleType.opEgal(1) && (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder)))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
              }
              else if (!parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean())
              {
                // Every other non-subtotal line prints as a component line, with the marker before
                // its label. Its header prints only when the line is grouped.
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.setValeur(" (M) ");
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.setValeur(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.opPlus(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_sLibCaisse));
                GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION.mWD_RUB_QTE_COMPOSANT_ANNUL.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoinsUnaire());
                if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opDiff(0) && (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(0) & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iLastRunningOrder)))
                {
                  vWD_iLastRunningOrder.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
                  GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER.mWD_LIB_RunningOrder.setValeur(WDAPIChaine.majuscule(GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iRunningOrder)));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_RUNNING_ORDER);
                }
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, true);
                GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL.setProp(EWDPropriete.PROP_VISIBLE, false);
              }
              else
              {
                vWD_bDansImpression.setValeur(false);
              }
            }
            if (vWD_bDansImpression.getBoolean()) {
              WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_LIGNE_ANNULATION);
            }
            // Comments are walked for every line, including lines whose cancellation block was
            // skipped.
            IWDParcours parcoursCommentaires = null;
            try
            {
              parcoursCommentaires = WDParcoursFactory.pourTout(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_tTicketLgComment, vWD_oTicketLgComment, null, null, null, 0, 2);
              while (parcoursCommentaires.testParcours()) {
                // Only comments whose id is found are printed, and unknown ids are skipped.
                if (vWD_oCommentaire.checkType(GWDCclaCommentaire.class).fWD_find(parcoursCommentaires.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire).getBoolean())
                {
                  // Joins the negated quantity, a tab, the comment label and CRLF. A quantity of 1
                  // gives "-1", a tab, the label, then a line break.
                  GWDETEtat_PrintTicket.this.mWD_ANNULATION_COMMENTAIRE.mWD_LIB_Commentaire_Annulation.setValeur(parcoursCommentaires.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iQte.opMoinsUnaire().opPlus("\t").opPlus(vWD_oCommentaire.checkType(GWDCclaCommentaire.class).mWD_sLibelle).opPlus("\r\n"));
                  WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_ANNULATION_COMMENTAIRE);
                }
              }
            }
            finally
            {
              // The comment traversal is closed before the next line starts, even if printing
              // throws.
              if (parcoursCommentaires != null) {
                parcoursCommentaires.finParcours();
              }
            }
          }
          // Returning inside the try still runs the finally that closes the line traversal.
          return;
        }
        finally
        {
          if (parcoursLignes != null) {
            parcoursLignes.finParcours();
          }
        }
      }
      catch (Throwable undeclared$)
      {
        throw rethrow$(undeclared$);
      }
    }
    
    public boolean isTraitementVide(int traitement)
    {
      return (traitement == 12) || (traitement == 14);
    }
    
    /**
     * Throws the caught throwable unchanged. The cast to T is unchecked and erased, so checked
     * exceptions leave trtFinImpression without being wrapped.
     */
    private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
      throw (T) thrown;
    }
  }
}
