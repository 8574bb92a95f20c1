package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class GWDETEtat_PrintTicket extends WDEtat {
  public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
  public GWDCORPS mWD_CORPS;
  public WDGroupe mWD_GRP_LIGNE_COMPOSANT;
  public GWDTITRE_AJOUT mWD_TITRE_AJOUT;
  public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
  public WDObjet vWD_iIdPlace = WDVarNonAllouee.ref;
  public WDObjet vWD_iAfficheMenu = WDVarNonAllouee.ref;
  public WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;
  public WDObjet vWD_sDevise = WDVarNonAllouee.ref;

  /**
   * Groups the comments of vWD_oTicketLine into the memory zones zCommentaire (one entry per
   * distinct comment block, "count,text") and zCommentaireLibre (free text, "0,text"). Returns
   * false, before any zone is created, when the linked object cannot be updated; otherwise it
   * returns true once zTemp has been emptied.
   */
  public WDObjet fWD_gestionParticuliereCommentaire() {
    initExecProcLocale("GestionParticulièreCommentaire");
    try {
      WDObjet wDVar_$_ChaineFinale = new WDChaineU();
      WDObjet wDVar_$_DecoupeAncien = new WDChaineU();
      WDObjet wDVar_$_particulière = new WDChaineU();
      WDChaineU wDVar_$_particulier = new WDChaineU();
      WDObjet wDVar_$_iQteComment = new WDEntier4();
      WDObjet wDVar_$_particuliereOcc = new WDChaineU();
      WDObjet wDVar_$_InfosDecoupee = new WDChaineU();
      WDObjet wDVar_$_iQteDejaComment = new WDEntier4();
      WDInstance wDVar_$_oComment = new WDInstance(new GWDCclaTicketLGComment());
      // CRLF inside a description is replaced by "/\" so that CRLF can separate the lines of one
      // group in zTemp. It is turned back into CRLF when the final text is built.
      wDVar_$_DecoupeAncien.setValeur("/\\");
      if (!vWD_oTicketLine.checkType(GWDCclaTicketLine.class).fWD_updateObjectLinked().getBoolean()) {
        WDAPIDialogue.erreur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).fWD_get_sMessErr().getString());
        return new WDBooleen(false);
      }
      WDAPIMem.memCree("zTemp");
      WDAPIMem.memCree("zCommentaire");
      WDAPIMem.memCree("zCommentaireLibre");
      IWDParcours wDVar_$_P = null;
      try {
        wDVar_$_P = WDParcoursFactory.pourTout(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_tTicketLgComment, wDVar_$_oComment, null, null, null, 0, 2);
        while (wDVar_$_P.testParcours()) {
          if (wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdCommentaire.opEgal(0)) {
            // Free comments (no comment id) all use key 999 and start with quantity 0. That 0
            // later marks the whole block as free text.
            WDAPIMem.memAjoute("zTemp", new WDEntier4(999), ((WDObjet) new WDChaineU("0\t")).opPlus(WDAPIChaine.remplace(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_sDescription, new WDChaineU("\r\n"), wDVar_$_DecoupeAncien)));
          } else {
            // Comments sharing the same iIndGroup are merged into one zTemp entry, one
            // "qty<TAB>label" line each.
            wDVar_$_ChaineFinale.setValeur(WDAPIMem.memRecherche("zTemp", wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup));
            if (WDAPIMem.memTrouve("zTemp").getBoolean()) {
              wDVar_$_ChaineFinale.setValeur(wDVar_$_ChaineFinale.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iQte).opPlus("\t").opPlus(WDAPIChaine.remplace(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_sLibComment, new WDChaineU("\r\n"), wDVar_$_DecoupeAncien))));
              // Rewrites the entry found by memRecherche at its current position, so nothing may
              // move the zone position between the search and this call.
              WDAPIMem.memModifie("zTemp", wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup, wDVar_$_ChaineFinale, WDAPIMem.memEnCours("zTemp").getInt());
            } else {
              WDAPIMem.memAjoute("zTemp", wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIndGroup, wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iQte.opPlus("\t").opPlus(WDAPIChaine.remplace(wDVar_$_P.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_sLibComment, new WDChaineU("\r\n"), wDVar_$_DecoupeAncien)));
            }
          }
        }
      } finally {
        if (wDVar_$_P != null) {
          wDVar_$_P.finParcours();
        }
      }
      // Sorting places identical blocks next to each other before they are counted below.
      WDAPIMem.memTrie("zTemp");
      for (;;) {
        if (WDAPIMem.memOccurrence("zTemp").opDiff(0)) {
          wDVar_$_particulière.setValeur(WDAPIMem.memPremier("zTemp"));
          wDVar_$_particuliereOcc.setValeur("");
          if (wDVar_$_particulière.opDiff("")) {
            wDVar_$_iQteComment.setValeur(1);
            // The first entry is removed first, so the scan below starts after it and counts it
            // only once through the initial value 1.
            WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
            WDAPIMem.memPremier("zTemp");
          } else {
            // Empty entry: drop it and move on to the next one
            WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
            continue;
          }
          // Count and remove the identical entries
          for (;;) {
            if (WDAPIMem.memEnDehors("zTemp").getBoolean()) {
              break;
            }
            if (WDAPIMem.memRecupere("zTemp", WDAPIMem.memEnCours("zTemp").getInt()).opEgal(wDVar_$_particulière)) {
              wDVar_$_iQteComment.opInc();
              WDAPIMem.memSupprime("zTemp", WDAPIMem.memEnCours("zTemp").getInt());
            }
            WDAPIMem.memSuivant("zTemp");
          }
          IWDParcours wDVar_$_particulierLigne = null;
          try {
            // Each line of the block has the form "qty<TAB>label". The first field is the per-unit
            // quantity and the second is the text, with "/\" turned back into CRLF.
            wDVar_$_particulierLigne = WDParcoursSousChaine.pourTout(wDVar_$_particulier, null, null, wDVar_$_particulière, "\r\n", 2);
            while (wDVar_$_particulierLigne.testParcours()) {
              if (wDVar_$_particuliereOcc.opDiff("")) {
                wDVar_$_particuliereOcc.setValeur(wDVar_$_particuliereOcc.opPlus("\r\n"));
              }
              if (WDAPIChaine.val(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 1)).opEgal(0)) {
                // A line with quantity 0 sends the whole block to zCommentaireLibre, even when
                // other lines carry a quantity.
                wDVar_$_iQteComment.setValeur(0);
                wDVar_$_particuliereOcc.setValeur(wDVar_$_particuliereOcc.opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 2), wDVar_$_DecoupeAncien, new WDChaineU("\r\n"))));
              }
              else {
                // The line quantity is multiplied by the number of identical blocks and padded to
                // 3 characters. For example, "1<TAB>No salt" found twice gives "2" followed by two
                // spaces, then "No salt".
                wDVar_$_particuliereOcc.setValeur(wDVar_$_particuliereOcc.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIChaine.val(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 1)).opMult(wDVar_$_iQteComment), 3, " ")).opPlus(WDAPIChaine.remplace(WDAPIChaine.extraitChaine(wDVar_$_particulierLigne.getVariableParcours(), 2), wDVar_$_DecoupeAncien, new WDChaineU("\r\n")))));
              }
            }
          } finally {
            if (wDVar_$_particulierLigne != null) {
              wDVar_$_particulierLigne.finParcours();
            }
          }
          if (wDVar_$_iQteComment.opEgal(0)) {
            WDAPIMem.memAjoute("zCommentaireLibre", new WDEntier4(1), ((WDObjet) new WDChaineU("0,")).opPlus(wDVar_$_particuliereOcc));
          } else {
            // Keys are numbered 1..n in insertion order, because each key is the current
            // occurrence count plus one.
            WDAPIMem.memAjoute("zCommentaire", ((WDObjet)WDAPIMem.memOccurrence("zCommentaire")).opPlus(1), wDVar_$_iQteComment.opPlus(",").opPlus(wDVar_$_particuliereOcc));
          }
        } else {
          // Runs once zTemp is empty. It finishes the zones and is the only exit that returns
          // true.
          if (!WDAPIMem.memOccurrence("zCommentaire").opSup(0)) {
            WDAPIMem.memSupprimeTout("zCommentaire");
          } else {
            //Contrôle si ancien commentaire ne depasse pas la quantité commandée
            wDVar_$_iQteDejaComment.setValeur(0);
            wDVar_$_InfosDecoupee.setValeur(WDAPIMem.memPremier("zCommentaire"));
            for (;;) {
              if (WDAPIMem.memEnDehors("zCommentaire").getBoolean()) {
                break;
              }
              // Sums the leading "count," field of every zCommentaire entry, which is the number
              // of units that already have a comment.
              wDVar_$_iQteDejaComment.setValeur(wDVar_$_iQteDejaComment.opPlus(WDAPIChaine.val(WDAPIChaine.extraitChaine(wDVar_$_InfosDecoupee, 1, new WDChaineU(",")))));
              wDVar_$_InfosDecoupee.setValeur(WDAPIMem.memSuivant("zCommentaire"));

            }
            if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSup(wDVar_$_iQteDejaComment)) {
              wDVar_$_iQteComment.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMoins(wDVar_$_iQteDejaComment));
              // The units sold without any comment get an entry with an empty text. For example,
              // with 3 sold and 2 commented, "1," is added.
              WDAPIMem.memAjoute("zCommentaire", ((WDObjet)WDAPIMem.memOccurrence("zCommentaire")).opPlus(1), wDVar_$_iQteComment.opPlus(","));
            }
            // Leaves zCommentaire positioned on its first entry for the caller.
            wDVar_$_InfosDecoupee.setValeur(WDAPIMem.memPremier("zCommentaire"));
          }
          if (WDAPIMem.memOccurrence("zCommentaireLibre").opInf(1)) {
            WDAPIMem.memSupprimeTout("zCommentaireLibre");
          }
          WDAPIMem.memSupprimeTout("zTemp");
          return new WDBooleen(true);
        }
      }
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Fills the body block for the zCommentaire entry at the current position and adds to the ticket
   * totals. zCommentaire must exist and be positioned on an entry.
   */
  public void fWD_gestionSpecialComment() {
    initExecProcLocale("GestionSpecialComment");
    try {
      WDObjet wDVar_$_iQteSpecial = new WDEntier4();
      WDObjet wDVar_$_mPrixTot = new WDReel();
      WDObjet wDVar_$_sUniteSpecial = new WDChaineU();
      // The leading "count," field of the entry is the quantity this printed line stands for.
      wDVar_$_iQteSpecial.setValeur(WDAPIChaine.extraitChaine(WDAPIMem.memRecupere("zCommentaire", WDAPIMem.memEnCours("zCommentaire").getInt()), 1, new WDChaineU(",")));
      // Line total = unit price incl. tax × that count. For example, 2 × 4.50 gives 9.00.
      wDVar_$_mPrixTot.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc.opMult(wDVar_$_iQteSpecial));
      // These fields are cleared so that values from the previously printed line do not carry
      // over.
      mWD_CORPS.mWD_RUB_Quantite.setValeur("");
      mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("");
      mWD_CORPS.mWD_RUB_Libelle.setValeur("");
      // Si ligne composant
      if (mWD_GRP_LIGNE_COMPOSANT.getProp(EWDPropriete.PROP_VISIBLE).getBoolean()) {
        mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setValeur(wDVar_$_iQteSpecial);
        // Si Menu et AfficheMenu = 2
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2)) {
          mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur("(M) ");
        }
        mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setValeur(mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)));
        mWD_CORPS.mWD_CALC_SUPPLEMENT.setValeur(wDVar_$_mPrixTot);
        // RUB_Quantite was cleared above and is not set in this branch.
        mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));
        mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(wDVar_$_mPrixTot));
      }
      else {
        this.fWD_gestionAffichageQte();
        // Si Menu et AfficheMenu = 2
        if ((vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iParentNum.opDiff(0) & vWD_iAfficheMenu.opEgal(2))) {
          mWD_CORPS.mWD_RUB_Libelle.setValeur("(M) ");
        }
        if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean() | vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePerso.getBoolean()) {
          // Weighed or custom-quantity articles show 1, or -1 for a negative quantity. The real
          // quantity goes into the label.
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSupEgal(0)) {
            mWD_CORPS.mWD_RUB_Quantite.setValeur(1);
          }
          else {
            mWD_CORPS.mWD_RUB_Quantite.setValeur(-1);
          }
          // Ajout de la quantité et des infos unités
          if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleQtePese.getBoolean()) {
            // Vente au poids
            wDVar_$_sUniteSpecial.setValeur("kg");
          }
          else {
            wDVar_$_sUniteSpecial.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sArticleSaleUnit);
          }
          // For example: "0.250 kg - Label (3.5 <devise>/kg)". The quantity is always shown with 3
          // decimals.
          mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte, ".3f")).opPlus(" ").opPlus(wDVar_$_sUniteSpecial).opPlus(" - ").opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)).opPlus(" (").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(wDVar_$_sUniteSpecial).opPlus(")")));
        }
        else {
          // Traitement si Autre qte
          mWD_CORPS.mWD_RUB_Quantite.setValeur(wDVar_$_iQteSpecial);
          // Si  Article de supplément (Ticket normal uniquement)
          if ((vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent.opDiff(0) & !vWD_bPrepa.getBoolean() & wDVar_$_mPrixTot.opDiff(0) & !vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bArticleVteEntree.getBoolean())) {
            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse))));
          }
          else {
            // Ajout libellé
            mWD_CORPS.mWD_RUB_Libelle.setValeur(mWD_CORPS.mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_sLibCaisse)));
          }
        }
        // Mise à jour des rubriques de total
        mWD_CORPS.mWD_RUB_MontantLigne.setValeur(wDVar_$_mPrixTot);
        // Sauf ligne de sous-total
        if (!vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {
          mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_NbArt.opPlus(WDAPIChaine.val(mWD_CORPS.mWD_RUB_Quantite)));
          mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setValeur(mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opPlus(wDVar_$_mPrixTot));
        }
      }
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Prints the title block for the preparation place when vWD_iIdPlace is not 0. The place name is
   * appended only when the place record is found.
   */
  public void fWD_afficheLieuPrepa() {
    initExecProcLocale("AfficheLieuPrepa");
    try {
      if (vWD_iIdPlace.opDiff(0)) {
        if (WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("place"), WDAPIHF.getRubriqueSansCasseNiAccent("idplace"), vWD_iIdPlace).getBoolean()) {
          mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur(mWD_TITRE_AJOUT.mWD_LIB_Commande.opPlus(((WDObjet) new WDChaineU(" ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("place").getRubriqueSansCasseNiAccent("placename"))));
        }
        // The block is printed even when the place lookup fails, and then shows only its existing
        // label.
        WDAPIEtat.iImprimeBloc(mWD_TITRE_AJOUT);
        // The label is reset after printing so that the next place name is not appended to this
        // one.
        mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("");
      }
    }
    finally {
      finExecProcLocale();
    }
  }
}
