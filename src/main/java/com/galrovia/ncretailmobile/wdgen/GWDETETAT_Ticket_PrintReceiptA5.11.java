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

public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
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
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
		public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();

		class GWDRUB_TVALigne extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet() ;
				// début des initialisations
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6475933538402483153L);
				setNom("RUB_TVALigne");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int iTypeTraitement)
			{
				boolean bVide = false;
				switch(iTypeTraitement)
				{
					case 12 :
						bVide = true;
						break;
					case 14 :
						bVide = true;
						break;
				}
				return bVide;
			}
		}

		class GWDRUB_Libelle extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet() ;
				// début des initialisations
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6405406494641957373L);
				setNom("RUB_Libelle");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int iTypeTraitement)
			{
				boolean bVide = false;
				switch(iTypeTraitement)
				{
					case 12 :
						bVide = true;
						break;
					case 14 :
						bVide = true;
						break;
				}
				return bVide;
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			// début des initialisations
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494641760765L);
			setNom("CORPS");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation() ;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			WDObjet sLibelle = new WDChaineU();
			WDObjet sSeries = new WDChaineU();
			WDObjet sUnite = new WDChaineU();
			// The body block is reused for every ticket line and the label below is built by
			// appending, so all four fields are cleared first; otherwise the previous line's text
			// and amount would carry over.
			mWD_RUB_Quantite.setValeur("");
			mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			mWD_RUB_TVALigne.setValeur("");
			if (vWD_bPrintLibLong.getBoolean())
			{
				sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libelle"));
			}
			else
			{
				sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libcaisse"));
			}
			// With direct payment every field keeps the blank or zero set above and nothing else
			// on the line is printed or counted.
			if (! vWD_bPaiementDirect.getBoolean())
			{
				// Weighed or custom-quantity articles show only the sign of the quantity (1 or -1)
				// in the quantity column. The real quantity goes on a second label line, e.g. 1.25
				// sold prints "1.250 kg X <lg_pvmttc> <currency>/kg".
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese")
						.getBoolean() | WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())
				{
					// With any discount type the quantity column stays blank.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype")
							.opEgal(0))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte")
								.opSupEgal(0))
						{
							mWD_RUB_Quantite.setValeur(1);
						}
						else
						{
							mWD_RUB_Quantite.setValeur(-1);
						}
					}
					mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(sLibelle));
					if (! vWD_bGarantie.getBoolean())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("articleqtepese").getBoolean())
						{
							sUnite.setValeur("kg");
						}
						else
						{
							sUnite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("articlesaleunit"));
						}
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte"), ".3f")).opPlus(" ").opPlus(sUnite)
								.opPlus(" X ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ")
								.opPlus(vWD_sDevise).opPlus("/").opPlus(sUnite)));
					}
				}
				else
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype")
							.opEgal(0) & !WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
					{
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte"));
					}
					// A child line that carries its own amount is shown as a supplement.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent")
							.opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
					{
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("(Suppl.) "))
								.opPlus(WDAPIChaine.sansEspace(sLibelle))));
					}
					else
					{
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(sLibelle)));
					}
					// Because & binds tighter than &&, this reads as: not a warranty print, and
					// all three remaining tests hold. The unit-price line appears only when more
					// than one unit is sold, e.g. quantity 3 prints "3 X 2.50 <currency>".
					if (! vWD_bGarantie.getBoolean()
							&& WDAPIMath.abs(WDAPIChaine.val(mWD_RUB_Quantite)).opSup(1)
							& !WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()
							& WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")
							.opDiff(0))
					{
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(mWD_RUB_Quantite).opPlus(" X ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ")
								.opPlus(vWD_sDevise)));
					}
				}
				// Append the serial numbers of the items delivered with this line
				sSeries.setValeur("");
				// Reads every delivery record of this ticket line by giving only the line id part
				// of the composite key. The loop ends once hLitSuivant leaves that key range.
				// Items that are not found or have a blank serial are skipped.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"),
						new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("idlgticket")}), 4096L);
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"),
							WDAPIHF.getRubriqueSansCasseNiAccent("iditem"),
							WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditem"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean()
							&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item")
							.getRubriqueSansCasseNiAccent("serialnumber")).opDiff(""))
					{
						sSeries.setValeur(sSeries.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(vWD_sSeriePrefixe)
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item")
								.getRubriqueSansCasseNiAccent("serialnumber")))));
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				}
				// Each serial is already prefixed with a line break, so nothing is appended when
				// no serial was found.
				if (WDAPIChaine.sansEspace(sSeries).opDiff(""))
				{
					mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(sSeries));
				}
				if (vWD_bPrintCommLineFree.getBoolean() | vWD_bPrintCommLineArt.getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),
							WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
					{
						// A comment id of 0 marks free text. Any other id refers to a record in
						// the comment file, and that comment is printed only if the record exists.
						if (WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
								.getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
						{
							// Free-text comment
							if (vWD_bPrintCommLineFree.getBoolean()
									&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
									.getRubriqueSansCasseNiAccent("description")).opDiff(""))
							{
								mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
										.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
										.getRubriqueSansCasseNiAccent("description")))));
							}
						}
						else
						{
							if (vWD_bPrintCommLineArt.getBoolean())
							{
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"),
										WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"),
										WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
										.getRubriqueSansCasseNiAccent("idcommentaire"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
								{
									// Group letter (64 + index: 1 -> 'A'), quantity and comment label
									mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
											.opPlus(WDAPIChaine.caract(((WDObjet) new WDEntier4(64))
											.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("indice_regroupement")).getInt())).opPlus(" - ")
											.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("qte")).opPlus(" ")
											.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("commentaire")
											.getRubriqueSansCasseNiAccent("libelle")))));
								}
							}
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					}
				}
				// Child lines are indented by two spaces in both columns. After this the quantity
				// field holds text.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").opDiff(0))
				{
					mWD_RUB_Quantite.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					mWD_RUB_Libelle.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Libelle));
				}
				// Only top-level lines, or child lines with a non-zero amount, get an amount and
				// are counted. Zero-amount supplements leave the amount at 0 and add nothing to
				// the article or VAT totals.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent")
						.opEgal(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
				{
					// Subtotal lines print their stored amount and are never added to the article
					// counts.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal")
							.getBoolean())
					{
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_mtligne"));
					}
					else
					{
						// With a discount, the gross amount before discount is printed: quantity ×
						// unit price rounded to 2 decimals, e.g. 3 × 2.499 = 7.497 gives 7.50.
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")
								.opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))
						{
							mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("lg_mtligne"));
						}
						else
						{
							mWD_RUB_MontantLigne.setValeur(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("lg_qtevte")
									.opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("lg_pvmttc")), 2));
						}
						// The running totals start unallocated, so the caller must set vWD_iNbArt
						// and vWD_tNbArtTva before printing. A weighed article adds only ±1 here
						// because of the sign-only quantity.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						// A line with no VAT id takes its tax codes from the type-1 VAT lines that
						// directly follow it in the same ticket.
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva")
								.opEgal(0))
						{
							// Collect the tax codes of the following VAT lines of the same ticket
							WDObjet iPosition = new WDEntier4();
							// Reading ahead moves the current lgticket record that the report is
							// iterating. The position must be restored, or the report would skip
							// or misread the following lines.
							iPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							while (! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
							{
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
								// The scan stops at end of file, at another ticket, or at the
								// first line that is not a type-1 line with a VAT id.
								if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean()
										|| vWD_iIdTicket.opDiff(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("idticket"))
										|| !(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("type").opEgal(1)
										& WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("idtva").opDiff(0)))
								{
									break;
								}
								// Codes are joined with "/", so two VAT lines print "code1/code2".
								if (mWD_RUB_TVALigne.opDiff(""))
								{
									mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus("/"));
								}
								mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode")));
								// The line's quantity is added under each collected code, so one
								// article can be counted under several codes.
								vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode"))
										.setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode"))
										.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							}
							WDAPIHF.hRetourPosition(iPosition.getInt());
							return;
						}
						else
						{
							mWD_RUB_TVALigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("taxcode"));
							vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("taxcode"))
									.setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("taxcode")).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						}
					}
				}
			}
		}
	}
}
