package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class GWDETEtat_PrintTicket extends WDEtat {

	/**
	 * iIdArticleOld and iRunningOrderOld hold the previous line's keys for group breaks, where 0
	 * means no line read yet. bRemExceptOk latches once the discount header has printed.
	 */
	public WDObjet vWD_sdSource = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_gbNoMontant = WDVarNonAllouee.ref;
	public WDObjet vWD_iAfficheMenu = WDVarNonAllouee.ref;
	public WDObjet vWD_bComment = WDVarNonAllouee.ref;
	public WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;
	public WDObjet vWD_iTypeLigneArticlePrepa = WDVarNonAllouee.ref;
	public WDObjet vWD_iIdArticleOld = WDVarNonAllouee.ref;
	public WDObjet vWD_iRunningOrderOld = WDVarNonAllouee.ref;

	// Bloecke
	public GWDBLOC_CumulArticle mWD_BLOC_CumulArticle;

	public GWDBLOC_Barcode mWD_BLOC_Barcode;

	public GWDBLOC_REMISE_EXCEPTIONNELLE mWD_BLOC_REMISE_EXCEPTIONNELLE;

	public GWDANNULATION_COMMENTAIRE mWD_ANNULATION_COMMENTAIRE;

	public GWDRUNNING_ORDER mWD_RUNNING_ORDER;

	public GWDTITRE_AJOUT mWD_TITRE_AJOUT;

	public GWDLIGNE_ANNULATION mWD_LIGNE_ANNULATION;

	public GWDANNULATION_COMMANDE mWD_ANNULATION_COMMANDE;

	public GWDENTETE_TICKET mWD_ENTETE_TICKET;

	public GWDBAS_DU_TICKET mWD_BAS_DU_TICKET;

	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;

	public GWDTABLECOUVERT mWD_TABLECOUVERT;

	public GWDNONIMPRIME mWD_NONIMPRIME;

	public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;

	public GWDCORPS_REMISE mWD_CORPS_REMISE;

	public GWDBAS_DE_PAGE mWD_BAS_DE_PAGE;

	public GWDCORPS mWD_CORPS;

	public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;

	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;

	// Groups
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_LIGNE_COMPOSANT;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_LIGNE_TICKET;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_MONTANT;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_LIGNE_COMPOSANT_ANNUL;
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_LIGNE_TICKET_ANNUL;

	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public WDObjet trtLectureDonnees() {
		super.trtLectureDonnees();

		if (fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(vWD_sdSource).getBoolean()) {
			if (vWD_bPrepa.getBoolean()) {
				// Once the source is exhausted, the article subtotal block is printed for the last
				// group, since no further row will trigger the group break. This happens only in
				// preparation mode.
				if (vWD_iTypeLigneArticlePrepa.opEgal("2")) {
					fr.pcsoft.wdjava.api.WDAPIEtat.iImprimeBloc(mWD_BLOC_CumulArticle);
				}

				// Ticket avec Commentaire
				if (fr.pcsoft.wdjava.api.WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("Select_CommentTicket"), new WDChaineU("2"))).opEgal(1)
						&& fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff("")) {
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(new WDChaineU("\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))
							.opPlus("\r\n"));
					fr.pcsoft.wdjava.api.WDAPIEtat.iImprimeBloc(mWD_BLOC_COMMENTAIRE);
				}
			}
			// Returning false ends data reading. The comment block therefore prints once, after
			// all lines, and only when the parameter TICKETPREPAIMPR/Select_CommentTicket reads 1
			// and the ticket comment is not blank.
			return new WDBooleen(false);
		} else {
			vWD_oTicketLine.checkType(GWDCclaTicketLine.class)
					.fWD_find_FromRq(vWD_sdSource);
			if (vWD_iTypeLigneArticlePrepa.opEgal("2")) {
				// Prints the article subtotal block before the current line when it starts a new
				// group, meaning its article or running order differs from the previous line. The
				// check on iIdArticleOld being non-zero skips the break before the very first
				// line. The non-short-circuit & and | evaluate every operand.
				if (vWD_iIdArticleOld
						.opDiff(0)
						& (vWD_oTicketLine
								.checkType(GWDCclaTicketLine.class).mWD_iIdArticle.opDiff(vWD_iIdArticleOld) | vWD_oTicketLine
								.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder.opDiff(vWD_iRunningOrderOld))) {
					fr.pcsoft.wdjava.api.WDAPIEtat.iImprimeBloc(mWD_BLOC_CumulArticle);
				}
				// Remembers this line's article and running order so the next row can detect a
				// group change. This is done only in cumul mode, so both values stay at their
				// prior content otherwise.
				vWD_iIdArticleOld.setValeur(vWD_oTicketLine
						.checkType(GWDCclaTicketLine.class).mWD_iIdArticle);
				vWD_iRunningOrderOld
						.setValeur(vWD_oTicketLine
								.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
			}
			// The exceptional discount header prints at most once per report. bRemExceptOk is set
			// before printing, so later discount lines of type 1 skip it. It is also suppressed
			// when both preparation mode and no-amount mode are on.
			if ((!vWD_bPrepa.getBoolean()
					| !vWD_gbNoMontant.getBoolean())
					&& (vWD_oTicketLine
							.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(1) & !vWD_bRemExceptOk
							.getBoolean())) {
				vWD_bRemExceptOk.setValeur(true);
				fr.pcsoft.wdjava.api.WDAPIEtat
						.iImprimeBloc(mWD_BLOC_REMISE_EXCEPTIONNELLE);
			}
			// Bold is reset on every line so that a previous subtotal line's bold does not carry
			// over. Only the sous-total branch sets it back to true.
			mWD_GRP_LIGNE_TICKET.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICEGRAS, false);
			if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(2)) {
				if (vWD_bPrepa.getBoolean()) {
					if (vWD_iAfficheMenu.opEgal(1)) {
						fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
								mWD_NONIMPRIME);
					} else if (vWD_iAfficheMenu.opEgal(2)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
					} else if (vWD_iAfficheMenu.opEgal(3)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
					}
				} else {
					fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
							mWD_NONIMPRIME);
				}
			} else if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(1)) {

				fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
						mWD_NONIMPRIME);
			} else if (fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier(
					fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article"),
					fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),
					vWD_oTicketLine
							.checkType(GWDCclaTicketLine.class).mWD_iIdArticle)
					.getBoolean()) {
				if (fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("article")
						.getRubriqueSansCasseNiAccent("ar_type")
						.opEgal(2)) {
					// For menu articles (ar_type 2), iAfficheMenu 1 or 3 shows the line in ticket
					// layout, while 2 replaces the body with the non-printed block.
					if (vWD_iAfficheMenu.opEgal(1) || vWD_iAfficheMenu.opEgal(3)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
					} else if (vWD_iAfficheMenu.opEgal(2)) {
						fr.pcsoft.wdjava.api.WDAPIEtat.iSubstBloc(mWD_CORPS,
								mWD_NONIMPRIME);
					}
				} else if (vWD_oTicketLine
						.checkType(GWDCclaTicketLine.class).mWD_iIdArticleParent
						.opDiff(0)) {
					if (vWD_iAfficheMenu.opEgal(3)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
					} else if (vWD_iAfficheMenu.opEgal(2) || vWD_iAfficheMenu.opEgal(1)) {
						mWD_GRP_LIGNE_COMPOSANT.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
						mWD_GRP_LIGNE_TICKET.setProp(
								fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
					}
				} else {
					mWD_GRP_LIGNE_COMPOSANT.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, false);
					mWD_GRP_LIGNE_TICKET.setProp(
							fr.pcsoft.wdjava.core.EWDPropriete.PROP_VISIBLE, true);
				}
			} else if (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {

				mWD_GRP_LIGNE_TICKET.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICEGRAS, true);
			} else {
				mWD_GRP_LIGNE_TICKET.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_POLICEGRAS, false);
			}
			if (vWD_gbNoMontant.getBoolean()) {
				fWD_formatTicketSansMontant();
			}
			if (vWD_bPrepa.getBoolean() && vWD_bComment.getBoolean()) {
				fWD_gestionAffichageCommentaire();
			}
			// Advances the source to the next row. Without this call, every pass would re-read the
			// same line and hEnDehors would never become true.
			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(vWD_sdSource);
		}

		return new WDVoid("trtLectureDonnees");
	}

	@Override
	public WDObjet trtFiltre() {
		super.trtFiltre();

		// In preparation mode, lines flagged both info and sous-total are excluded. Discount lines
		// of type 1 are also dropped when amounts are hidden, which matches the discount header
		// being suppressed in that case. This filter reads the line loaded by trtLectureDonnees.
		if (vWD_bPrepa.getBoolean() & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bInfo.getBoolean()
				& vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bSousTotal.getBoolean()) {
			return new WDBooleen(false);
		}
		if (vWD_bPrepa.getBoolean() && vWD_gbNoMontant.getBoolean()
				&& vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iDiscountType.opEgal(1)) {
			return new WDBooleen(false);
		}

		return new WDBooleen(true);
	}

	@Override
	public WDObjet trtFermeture() {
		super.trtFermeture();
		WDVarNonAllouee ref = WDVarNonAllouee.ref;
		WDObjet vWD_bOK = new WDBooleen();

		fr.pcsoft.wdjava.api.WDAPIMem.memSupprimeTout("zTVA");
		WDObjet Ticket = new WDInstance(new GWDCclaTicket());

		// If the ticket is not found, its print state is left untouched and no error is shown.
		if (Ticket.checkType(GWDCclaTicket.class).fWD_find(vWD_iIdTicket, new WDBooleen(false)).getBoolean()) {
			// Advance the print state according to the kind of ticket just printed
			if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(0)) {
				if (vWD_bPrepa.getBoolean()) {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(1);
				} else {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(2);
				}
				vWD_bOK.setValeur(true);
			} else if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(1)) {
				if (vWD_bPrepa.getBoolean()) {
					vWD_bOK.setValeur(false);
				} else {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(3);
					vWD_bOK.setValeur(true);
				}
			} else if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(2)) {
				if (vWD_bPrepa.getBoolean()) {
					Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.setValeur(3);
					vWD_bOK.setValeur(true);
				} else {
					vWD_bOK.setValeur(false);
				}
			} else if (Ticket.checkType(GWDCclaTicket.class).mWD_iPrintState.opEgal(3)) {

				vWD_bOK.setValeur(false);
			} else {

				vWD_bOK.setValeur(false);
			}

			// The ticket is written back only when its state changed. A failed update shows the
			// ticket's own error message.
			if (vWD_bOK.getBoolean()
					&& Ticket.checkType(GWDCclaTicket.class).fWD_updateFile().getBoolean() == false) {
				fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(Ticket.checkType(GWDCclaTicket.class)
						.fWD_get_MessageErreur().getString());
			}
		}

		return new WDVoid("trtFermeture");
	}

	@Override
	protected void creerBlocs() {

		// The groups and blocks must exist before initialiserObjet, which calls
		// init/initialiserObjet on each field and would fail on a null.
		mWD_GRP_LIGNE_COMPOSANT = new WDGroupe();
		mWD_GRP_LIGNE_TICKET = new WDGroupe();
		mWD_GRP_MONTANT = new WDGroupe();
		mWD_GRP_LIGNE_COMPOSANT_ANNUL = new WDGroupe();
		mWD_GRP_LIGNE_TICKET_ANNUL = new WDGroupe();
		mWD_DEBUT_DOCUMENT = new GWDDEBUT_DOCUMENT();
		mWD_HAUT_DE_PAGE = new GWDHAUT_DE_PAGE();
		mWD_CORPS = new GWDCORPS();
		mWD_BAS_DE_PAGE = new GWDBAS_DE_PAGE();
		mWD_CORPS_REMISE = new GWDCORPS_REMISE();
		mWD_BLOC_COMMENTAIRE = new GWDBLOC_COMMENTAIRE();
		mWD_NONIMPRIME = new GWDNONIMPRIME();
		mWD_TABLECOUVERT = new GWDTABLECOUVERT();
		mWD_BAS_DU_TICKET_RESUME = new GWDBAS_DU_TICKET_RESUME();
		mWD_BAS_DU_TICKET = new GWDBAS_DU_TICKET();
		mWD_ENTETE_TICKET = new GWDENTETE_TICKET();
		mWD_ANNULATION_COMMANDE = new GWDANNULATION_COMMANDE();
		mWD_LIGNE_ANNULATION = new GWDLIGNE_ANNULATION();
		mWD_TITRE_AJOUT = new GWDTITRE_AJOUT();
		mWD_RUNNING_ORDER = new GWDRUNNING_ORDER();
		mWD_ANNULATION_COMMENTAIRE = new GWDANNULATION_COMMENTAIRE();
		mWD_BLOC_REMISE_EXCEPTIONNELLE = new GWDBLOC_REMISE_EXCEPTIONNELLE();
		mWD_BLOC_Barcode = new GWDBLOC_Barcode();
		mWD_BLOC_CumulArticle = new GWDBLOC_CumulArticle();

	}

	@Override
	public void initialiserObjet() {
		super.setQuid(5821003046402778644L);
		super.setNom("Etat_PrintTicket");
		super.setTypeSourceDonnees(6);

		mWD_GRP_LIGNE_COMPOSANT.init("GRP_LIGNE_COMPOSANT");
		ajouter("GRP_LIGNE_COMPOSANT", mWD_GRP_LIGNE_COMPOSANT);

		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		ajouter("GRP_LIGNE_TICKET", mWD_GRP_LIGNE_TICKET);

		mWD_GRP_MONTANT.init("GRP_MONTANT");
		ajouter("GRP_MONTANT", mWD_GRP_MONTANT);

		mWD_GRP_LIGNE_COMPOSANT_ANNUL.init("GRP_LIGNE_COMPOSANT_ANNUL");
		ajouter("GRP_LIGNE_COMPOSANT_ANNUL", mWD_GRP_LIGNE_COMPOSANT_ANNUL);

		mWD_GRP_LIGNE_TICKET_ANNUL.init("GRP_LIGNE_TICKET_ANNUL");
		ajouter("GRP_LIGNE_TICKET_ANNUL", mWD_GRP_LIGNE_TICKET_ANNUL);

		mWD_DEBUT_DOCUMENT.initialiserObjet();
		super.ajouter("DEBUT_DOCUMENT", mWD_DEBUT_DOCUMENT);

		mWD_HAUT_DE_PAGE.initialiserObjet();
		super.ajouter("HAUT_DE_PAGE", mWD_HAUT_DE_PAGE);

		mWD_CORPS.initialiserObjet();
		super.ajouter("CORPS", mWD_CORPS);

		mWD_BAS_DE_PAGE.initialiserObjet();
		super.ajouter("BAS_DE_PAGE", mWD_BAS_DE_PAGE);

		mWD_CORPS_REMISE.initialiserObjet();
		super.ajouter("CORPS_REMISE", mWD_CORPS_REMISE);

		mWD_BLOC_COMMENTAIRE.initialiserObjet();
		super.ajouter("BLOC_COMMENTAIRE", mWD_BLOC_COMMENTAIRE);

		mWD_NONIMPRIME.initialiserObjet();
		super.ajouter("NONIMPRIME", mWD_NONIMPRIME);

		mWD_TABLECOUVERT.initialiserObjet();
		super.ajouter("TABLECOUVERT", mWD_TABLECOUVERT);

		mWD_BAS_DU_TICKET_RESUME.initialiserObjet();
		super.ajouter("BAS_DU_TICKET_RESUME", mWD_BAS_DU_TICKET_RESUME);

		mWD_BAS_DU_TICKET.initialiserObjet();
		super.ajouter("BAS_DU_TICKET", mWD_BAS_DU_TICKET);

		mWD_ENTETE_TICKET.initialiserObjet();
		super.ajouter("ENTETE_TICKET", mWD_ENTETE_TICKET);

		mWD_ANNULATION_COMMANDE.initialiserObjet();
		super.ajouter("ANNULATION_COMMANDE", mWD_ANNULATION_COMMANDE);

		mWD_LIGNE_ANNULATION.initialiserObjet();
		super.ajouter("LIGNE_ANNULATION", mWD_LIGNE_ANNULATION);

		mWD_TITRE_AJOUT.initialiserObjet();
		super.ajouter("TITRE_AJOUT", mWD_TITRE_AJOUT);

		mWD_RUNNING_ORDER.initialiserObjet();
		super.ajouter("RUNNING_ORDER", mWD_RUNNING_ORDER);

		mWD_ANNULATION_COMMENTAIRE.initialiserObjet();
		super.ajouter("ANNULATION_COMMENTAIRE", mWD_ANNULATION_COMMENTAIRE);

		mWD_BLOC_REMISE_EXCEPTIONNELLE.initialiserObjet();
		super.ajouter("BLOC_REMISE_EXCEPTIONNELLE", mWD_BLOC_REMISE_EXCEPTIONNELLE);

		mWD_BLOC_Barcode.initialiserObjet();
		super.ajouter("BLOC_Barcode", mWD_BLOC_Barcode);

		mWD_BLOC_CumulArticle.initialiserObjet();
		super.ajouter("BLOC_CumulArticle", mWD_BLOC_CumulArticle);

		// Called after every group and block has been added, so initialisation completes with the
		// full set registered.
		super.terminerInitialisation();
	}
}
