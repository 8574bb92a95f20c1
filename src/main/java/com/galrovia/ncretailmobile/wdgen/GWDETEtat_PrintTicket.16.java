package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class GWDETEtat_PrintTicket extends WDEtat  {
	public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;
	public GWDBLOC_CumulArticle mWD_BLOC_CumulArticle;
	public GWDCORPS_REMISE mWD_CORPS_REMISE;
	public WDGroupe mWD_GRP_LIGNE_COMPOSANT;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_MONTANT;
	public GWDRUNNING_ORDER mWD_RUNNING_ORDER;

	public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
	public WDObjet vWD_gbNoMontant = WDVarNonAllouee.ref;
	public WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;
	public WDObjet vWD_bRunningOrder = WDVarNonAllouee.ref;
	public WDObjet vWD_iOrderOnGoing = WDVarNonAllouee.ref;
	public WDObjet vWD_iTypeLigneArticlePrepa = WDVarNonAllouee.ref;

	class GWDCORPS extends WDBlocEtat {
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		public GWDRUB_QTE_COMPOSANT mWD_RUB_QTE_COMPOSANT = new GWDRUB_QTE_COMPOSANT();
		public GWDCALC_SUPPLEMENT mWD_CALC_SUPPLEMENT = new GWDCALC_SUPPLEMENT();
		public GWDRUB_LIB_COMPOSANT mWD_RUB_LIB_COMPOSANT = new GWDRUB_LIB_COMPOSANT();

		class GWDRUB_Quantite extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(5821003046403171860L);
				setNom("RUB_Quantite");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_Libelle extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(5821003046403237396L);
				setNom("RUB_Libelle");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_MontantLigne extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_MONTANT);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(5821003046403302932L);
				setNom("RUB_MontantLigne");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_QTE_COMPOSANT extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				setQuid(5821003046403368468L);
				setNom("RUB_QTE_COMPOSANT");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDCALC_SUPPLEMENT extends WDChampEtat {

			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_MONTANT);
				setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				setQuid(5821003046403434004L);
				setNom("CALC_SUPPLEMENT");
				setType(3);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		class GWDRUB_LIB_COMPOSANT extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(mWD_GRP_LIGNE_COMPOSANT);
				setQuid(5821003046403499540L);
				setNom("RUB_LIB_COMPOSANT");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int noTraitement) {
				switch (noTraitement)
				{
				case 12:
				case 14:
					return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_RUB_Quantite.initialiserObjet();
			ajouter("RUB_Quantite", mWD_RUB_Quantite);
			mWD_RUB_Libelle.initialiserObjet();
			ajouter("RUB_Libelle", mWD_RUB_Libelle);
			mWD_RUB_MontantLigne.initialiserObjet();
			ajouter("RUB_MontantLigne", mWD_RUB_MontantLigne);
			mWD_RUB_QTE_COMPOSANT.initialiserObjet();
			ajouter("RUB_QTE_COMPOSANT", mWD_RUB_QTE_COMPOSANT);
			mWD_CALC_SUPPLEMENT.initialiserObjet();
			ajouter("CALC_SUPPLEMENT", mWD_CALC_SUPPLEMENT);
			mWD_RUB_LIB_COMPOSANT.initialiserObjet();
			ajouter("RUB_LIB_COMPOSANT", mWD_RUB_LIB_COMPOSANT);
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403106324L);
			setNom("CORPS");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Runs before each print of the body. A running-order heading is printed only when the
		 * line's step changes, and the cumul block gathers lines of prep type "2".
		 */
		public void trtDebutImpression() {
			super.trtDebutImpression();

			if (!WDAPIMem.memExiste("zCommentaire").getBoolean())

				// Pas de commentaires.
			{
				fWD_gestionStandardCorps();

				// Des commentaires sont contenus dans la variable mémoire
				// "zCommentaire".
			}
			else
			{
				fWD_gestionSpecialComment();
			}

			// The current step is stored before the heading prints, so later lines with the same
			// step print no second heading.
			if (vWD_bRunningOrder.getBoolean()
			    && vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder
			    .opDiff(vWD_iOrderOnGoing))

				// si l'étape de la ligne diffère de l'étape en cours, on
				// imprime la nouvelle étape
			{
				vWD_iOrderOnGoing
				    .setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iRunningOrder);
				mWD_RUNNING_ORDER.mWD_LIB_RunningOrder
				    .setValeur(
				        WDAPIChaine.majuscule(
				            GWDCclaTicketLineTrt.fWD_typeRunningOrder_Libelle(vWD_iOrderOnGoing)
				        )
				    );
				WDAPIEtat.iImprimeBloc(mWD_RUNNING_ORDER);
			}

			// The cumul fields hold text, so quantities pass through val() before adding: "2" and
			// "3" give 5. The line amount is added as it stands.
			if (vWD_iTypeLigneArticlePrepa.opEgal("2"))

				// ajout au cumul.
			{
				mWD_BLOC_CumulArticle.mWD_RUB_LibelleCumul.setValeur(mWD_RUB_Libelle);
				mWD_BLOC_CumulArticle.mWD_RUB_QuantiteCumul
				    .setValeur(
				        WDAPIChaine.val(mWD_BLOC_CumulArticle.mWD_RUB_QuantiteCumul).opPlus(
				            WDAPIChaine.val(mWD_RUB_Quantite)
				        )
				    );
				mWD_BLOC_CumulArticle.mWD_RUB_MontantLigneCumul
				    .setValeur(
				        mWD_BLOC_CumulArticle.mWD_RUB_MontantLigneCumul
				            .opPlus(mWD_RUB_MontantLigne)
				    );
			}
		}

		/**
		 * Runs after each print of the body. While entries remain in "zCommentaire", vbSuiteLignes
		 * stays false and the body block is printed again, one pass per entry. VAT totals are
		 * taken only on the pass where it becomes true, so each ticket line counts once.
		 */
		public void trtFinImpression() {
			super.trtFinImpression();

			WDObjet vlLib = new WDChaineU();
			WDObjet vlTVA = new WDMonetaire();
			WDObjet vbSuiteLignes = new WDBooleen();

			// With a quantity above 1, a dashed separator is appended only if "ticketlgcomment"
			// holds a row for this line's id.
			if (mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("")
			    & vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opSup(1))

				// potentiellement des commentaires pour chaque unité
			{
				WDAPIHF.hLitRecherchePremier(
				    WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
				    WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),
				    vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdLgTicket
				);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"))
				    .getBoolean())

					// des commentaires trouvé.
				{
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					    .setValeur(
					        mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					            .opPlus("\r\n-----------")
					    );
				}
			}

			// Each entry is read at the current position and only its second comma-separated field
			// is shown. memSuivant then moves to the next entry for the next pass.
			if (WDAPIMem.memExiste("zCommentaire").getBoolean())

				// uniquement s'il y a des commentaires...
			{
				if (mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))

					// Si le bloc commentaire n'est pas vide, on saute une ligne
				{
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					    .setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n"));
				}

				// Montre le texte du commentaire qui se trouve dans la zone
				// mémoire "zCommentaire".
				mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
				    .setValeur(
				        mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
				            .opPlus(
				                WDAPIChaine.extraitChaine(
				                    WDAPIMem.memRecupere(
				                        "zCommentaire",
				                        WDAPIMem.memEnCours("zCommentaire").getInt()
				                    ),
				                    2,
				                    new WDChaineU(",")
				                )
				            )
				    );
				// Passe au commentaire suivant dans la zone mémoire
				// "zCommentaire".
				vlLib.setValeur(WDAPIMem.memSuivant("zCommentaire"));
				// An empty result means the last entry was consumed. The zone is wiped so the next
				// ticket line starts with no comments, and the body stops being reprinted.
				if (vlLib.opEgal(""))

					// C'est le dernier commentaire, donc on peut effacer la
					// mémoire.
				{
					WDAPIMem.memSupprimeTout("zCommentaire");
					vbSuiteLignes.setValeur(true);
				}

			}
			else

			{
				// Aucun commentaire en mémoire
				vbSuiteLignes.setValeur(true);
			}

			// The free comment is appended on every pass while the zone exists. The zone is wiped
			// only once vbSuiteLignes is true, after "zCommentaire" is exhausted or absent.
			if (WDAPIMem.memExiste("zCommentaireLibre").getBoolean())

				// uniquement s'il y a des commentaires...
			{
				if (WDAPIMem.memOccurrence("zCommentaireLibre").opSup(0))
				{
					if (mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))

						// Si le bloc commentaire n'est pas vide, on saute une ligne
					{
						mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
						    .setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n"));
					}

					// Montre le texte du commentaire qui se trouve dans la
					// zone
					// mémoire "zCommentaireLibre".
					mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					    .setValeur(
					        mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire
					            .opPlus(
					                WDAPIChaine.extraitChaine(
					                    WDAPIMem.memRecupere(
					                        "zCommentaireLibre",
					                        WDAPIMem.memEnCours("zCommentaireLibre").getInt()
					                    ),
					                    2,
					                    new WDChaineU(",")
					                )
					            )
					    );
				}
				if (vbSuiteLignes.getBoolean())
				{
					WDAPIMem.memSupprimeTout("zCommentaireLibre");
				}

			}

			// The discount block prints only when amounts are shown and either the percentage or
			// the fixed discount is non-zero.
			if (!vWD_gbNoMontant.getBoolean()
			    && (vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiff(0)
			    | vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mRemiseMt
			    .opDiff(0)))
			{
				WDAPIEtat.iImprimeBloc(mWD_CORPS_REMISE);
			}

			// The comment block prints only in prep mode, for prep type "1", and only when some
			// text was gathered.
			if (vWD_bPrepa.getBoolean()
			    & mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("")
			    && vWD_iTypeLigneArticlePrepa.opEgal("1"))

				// impression du commentaire article
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_COMMENTAIRE);
			}

			if (vbSuiteLignes.getBoolean())

				// tous les commentaires de la ligne ont été traités.
			{

				// If no "tva" row matches the line's VAT id, the line adds nothing to the VAT
				// totals.
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tva"),
				    WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),
				    vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)
				    .getBoolean())

					// Recherche le taux de TVA
				{
					// Recherche une entrée pour ce taux de TVA dans la zone
					// mémoire "zTVA".
					vlLib.setValeur(
					    WDAPIMem.memRecherche(
					        "zTVA",
					        WDAPINum.numeriqueVersChaine(
					            WDAPIHF.getFichierSansCasseNiAccent("tva")
					            .getRubriqueSansCasseNiAccent("tv_taux"),
					            "05.2f"
					        )
					    )
					);
					// An entry's value is the rate, a tab, then the running total of line amounts.
					// Field 2 is that total.
					if (WDAPIMem.memTrouve("zTVA").getBoolean())

						// L'entrée est trouvée, donc la rubrique est aussi
						// remplie.
					{
						vlTVA.setValeur(
						    WDAPIChaine.val(
						        WDAPIChaine.extraitChaine(vlLib, 2)
						    )
						);

						// Modification dans la zone mémoire "zTVA".
						WDAPIMem.memModifie(
						    "zTVA",
						    WDAPINum.numeriqueVersChaine(
						        WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux"),
						        "05.2f"
						    ),
						    WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux")
						        .opPlus("\t")
						        .opPlus(
						            vWD_oTicketLine
						                .checkType(GWDCclaTicketLine.class).mWD_mMtLigne
						                .opPlus(vlTVA)
						        ),
						    WDAPIMem.memEnCours("zTVA").getInt()
						);

					}
					else

					{
						// Ajout dans la zone mémoire "zTVA".
						WDAPIMem.memAjoute(
						    "zTVA",
						    WDAPINum.numeriqueVersChaine(
						        WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux"),
						        "05.2f"
						    ),
						    WDAPIHF.getFichierSansCasseNiAccent("tva")
						        .getRubriqueSansCasseNiAccent("tv_taux")
						        .opPlus("\t")
						        .opPlus(
						            vWD_oTicketLine
						                .checkType(GWDCclaTicketLine.class).mWD_mMtLigne
						        )
						);
					}

				}
			}
			else

			{
				// Prints this block again so the next pending comment gets its own pass.
				WDAPIEtat.iImprimeBloc(this);
			}
		}

		public boolean isTraitementVide(int noTraitement) {
			switch (noTraitement)
			{
			case 14:
				return true;
			}
			return false;
		}
	}
}
