package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Ticket receipt report. The public fields are parameters set before printing. vWD_iNbArt and
 * vWD_tNbArtTva are added to on every body line, so they hold totals only if initialised first.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12
		extends WDEtat
	{

	// attributes
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;

	class GWDCORPS extends WDBlocEtat
	{
		// attributes
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
		public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();

		class GWDRUB_Libelle
				extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173876129226L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int pWD_EvtId)
			{
				switch (pWD_EvtId)
				{
				case 12 :
				case 14 :
					return true;
				}
				return false;
			}

		}

		class GWDRUB_TVALigne
				extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475933564172620662L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int pWD_EvtId)
			{
				switch (pWD_EvtId)
				{
				case 12 :
				case 14 :
					return true;
				}
				return false;
			}

		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173875932618L);
			super.setNom("CORPS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Fills the fields of one ticket line (quantity, label, amount, tax codes) before it is printed
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			final WDObjet pWD_Libelle = new WDChaineU();
			final WDObjet pWD_PrefixeSerie = new WDChaineU();
			final WDObjet pWD_sUnit = new WDChaineU();
			// The fields are cleared for every line so that values from the previous line never
			// show on lines that skip some of the branches below, such as direct-payment lines.
			mWD_RUB_Quantite.setValeur("");
			mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			mWD_RUB_TVALigne.setValeur("");
			if (vWD_bPrintLibLong.getBoolean())
				pWD_Libelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libelle"));
			else
				pWD_Libelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libcaisse"));
			// On direct-payment lines nothing is filled, so the line prints with empty text and a
			// zero amount.
			if (!vWD_bPaiementDirect.getBoolean())
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("articleqtepese").getBoolean()
						|
					WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("discounttype").opEgal(0))
					{
						// Weighed or custom-quantity articles show only the sign of the quantity
						// (1 or -1). The real quantity goes on a second label line with three
						// decimals, e.g. "0.250 kg X <unit price> <currency>/kg".
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte").opSupEgal(0))
							mWD_RUB_Quantite.setValeur(1);
						else
							mWD_RUB_Quantite.setValeur(-1);
					}
					mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(pWD_Libelle));
					if (!vWD_bGarantie.getBoolean())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("articleqtepese").getBoolean())
							pWD_sUnit.setValeur("kg");
						else
							pWD_sUnit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("articlesaleunit"));
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(
									WDAPINum.numeriqueVersChaine(
										WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("lg_qtevte"),
										".3f"))
								.opPlus(" ")
								.opPlus(pWD_sUnit).opPlus(" X ")
								.opPlus(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("lg_pvmttc"))
								.opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(pWD_sUnit)));
					}
				}
				else
				{
					// Discount lines and subtotal lines keep an empty quantity.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("discounttype").opEgal(0)
						& !
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte"));
					// A child article with a nonzero amount is marked as a supplement. Free
					// children keep their plain label.
					if (
					WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("idarticleparent").opDiff(0)
						&
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle
								.opPlus(((WDObjet) new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(pWD_Libelle))));
					else
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(pWD_Libelle)));
					// When the quantity field stayed empty, its value is taken as 0, so no "qty X
					// price" line is added. A quantity of 1 or -1 also gets none.
					if (
					!vWD_bGarantie.getBoolean()
						&&
						WDAPIMath
							.abs(WDAPIChaine
									.val(mWD_RUB_Quantite))
										.opSup(1)
						&
						!
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()
						&
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_pvmttc").opDiff(0))
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(mWD_RUB_Quantite).opPlus(" X ")
								.opPlus(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("lg_pvmttc"))
								.opPlus(" ").opPlus(vWD_sDevise)));
				}
				pWD_PrefixeSerie.setValeur("");
				// Every delivery row of this ticket line whose item has a non-blank serial number
				// adds one line, made of vWD_sSeriePrefixe and the serial number.
				WDAPIHF.hLitRecherchePremier(
					WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
					WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"),
					new WDSerie(new WDObjet[]
		{
			WDAPIHF.getFichierSansCasseNiAccent("lgticket")
					.getRubriqueSansCasseNiAccent("idlgticket")
							}), (long) 4096);
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(
						WDAPIHF.getFichierSansCasseNiAccent("item"),
						WDAPIHF.getRubriqueSansCasseNiAccent("iditem"),
						WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")
								.getRubriqueSansCasseNiAccent("iditem"));
					if (
					WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean()
						&&
						WDAPIChaine.sansEspace(
							WDAPIHF.getFichierSansCasseNiAccent("item")
									.getRubriqueSansCasseNiAccent("serialnumber"))
								.opDiff(""))
						pWD_PrefixeSerie.setValeur(pWD_PrefixeSerie
								.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(vWD_sSeriePrefixe).opPlus(
									WDAPIChaine.sansEspace(
										WDAPIHF.getFichierSansCasseNiAccent("item")
												.getRubriqueSansCasseNiAccent("serialnumber")))));
					WDAPIHF.hLitSuivant(
						WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				}
				if (WDAPIChaine.sansEspace(pWD_PrefixeSerie).opDiff(""))
					mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(pWD_PrefixeSerie));
				if (vWD_bPrintCommLineFree.getBoolean()
						| vWD_bPrintCommLineArt.getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(
						WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("idlgticket"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
					{
						// An idcommentaire of 0 marks free text, printed only when enabled and
						// non-blank. Any other value is looked up in commentaire and printed only
						// if found.
						if (WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
								.getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
						{
							if (vWD_bPrintCommLineFree.getBoolean()
									&&
								WDAPIChaine.sansEspace(
									WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("description"))
										.opDiff(""))
								mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
										.opPlus(
											WDAPIChaine.sansEspace(
												WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
														.getRubriqueSansCasseNiAccent("description")))));
						}
						else
						{
							if (vWD_bPrintCommLineArt.getBoolean())
							{
								WDAPIHF.hLitRecherchePremier(
									WDAPIHF.getFichierSansCasseNiAccent("commentaire"),
									WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"),
									WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("idcommentaire"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
									mWD_RUB_Libelle
											.setValeur(mWD_RUB_Libelle
													.opPlus(
														((WDObjet) new WDChaineU("\r\n"))
																.opPlus(
																	WDAPIChaine.caract(
																		((WDObjet) new WDEntier4(64)).opPlus(
																			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
																					.getRubriqueSansCasseNiAccent("indice_regroupement"))
																		.getInt()))
																.opPlus(" - ")
																.opPlus(
																	WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
																			.getRubriqueSansCasseNiAccent("qte"))
																.opPlus(" ")
																.opPlus(
																	WDAPIChaine.sansEspace(
																		WDAPIHF.getFichierSansCasseNiAccent("commentaire")
																				.getRubriqueSansCasseNiAccent("libelle")))));
							}
						}
						WDAPIHF.hLitSuivant(
							WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					}
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("parentnum").opDiff(0))
				{
					// Child lines are indented by two spaces in both quantity and label. After
					// this, the quantity field holds text.
					mWD_RUB_Quantite.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					mWD_RUB_Libelle.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Libelle));
				}
				// An amount is shown for every line except a free child article, which keeps the 0
				// set above and adds nothing to the counts.
				if (
				WDAPIHF.getFichierSansCasseNiAccent("lgticket")
					.getRubriqueSansCasseNiAccent("idarticleparent").opEgal(0)
					|
					WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_mtligne"));
					else
					{
						// Without a discount, the stored line amount is printed. With one, it is
						// quantity times unit price rounded to 2 decimals, e.g. 0.333 × 3.00 =
						// 0.999 → 1.00.
						if (
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_remise").opEgal(0)
							&
							WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))
							mWD_RUB_MontantLigne.setValeur(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("lg_mtligne"));
						else
							mWD_RUB_MontantLigne
									.setValeur(
										WDAPIMath.arrondi(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
													.getRubriqueSansCasseNiAccent("lg_qtevte")
														.opMult(
															WDAPIHF.getFichierSansCasseNiAccent("lgticket")
																	.getRubriqueSansCasseNiAccent("lg_pvmttc")),
											2));
						// Subtotal lines never reach this point, so they are not counted. A
						// weighed line counts as 1 or -1, not by its weight.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						// An idtva of 0 means the line carries no code of its own, and its codes
						// are taken from the tax lines that follow it.
						if (
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("idtva").opEgal(0))
						{
							// Collect the tax codes of the following tax lines of the same ticket
							final WDObjet pWD_Position = new WDEntier4();
							// Reading ahead moves the lgticket position that the report walks line
							// by line, so the position is saved here and restored after the loop;
							// without the restore, the next body line would start after the tax
							// lines read here.
							pWD_Position
									.setValeur(
										WDAPIHF.hSauvePosition(
												WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							while (!
							WDAPIHF.hEnDehors(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket"))
											.getBoolean())
							{
								WDAPIHF.hLitSuivant(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
								// The read-ahead stops at the end of the file, at a row of another
								// ticket, or at the first row that is not type 1 with a nonzero
								// idtva, so only the unbroken run of such rows right after this
								// line is collected.
								if (
								WDAPIHF.hEnDehors(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket"))
											.getBoolean()
										||
									vWD_iIdTicket.opDiff(
										WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("idticket"))
										||
									!(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
													.getRubriqueSansCasseNiAccent("type").opEgal(1)
										& WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("idtva").opDiff(0)))
									break;
								// The slash goes only between codes, so two tax lines give "A/B"
								// and never a leading or trailing slash.
								if (mWD_RUB_TVALigne.opDiff(""))
									mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus("/"));
								mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne
										.opPlus(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
													.getRubriqueSansCasseNiAccent("taxcode")));
								// vWD_tNbArtTva is keyed by tax code and gets this line's quantity
								// added once per code, so a line with two codes counts toward
								// both. The caller must have set it up before printing.
								vWD_tNbArtTva
										.get(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("taxcode"))
										.setValeur(
											vWD_tNbArtTva
													.get(
														WDAPIHF
																.getFichierSansCasseNiAccent("lgticket")
																		.getRubriqueSansCasseNiAccent("taxcode"))
													.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							}
							WDAPIHF.hRetourPosition(pWD_Position.getInt());
						}
						else
						{
							mWD_RUB_TVALigne.setValeur(
								WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode"));
							vWD_tNbArtTva
									.get(
										WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("taxcode"))
									.setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("taxcode"))
											.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						}
					}
				}
			}
		}

	}

}
