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

// The receipt report's body block and its line fields fill each receipt
// line from the ticket data: quantity, label, amount and tax code.
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * These report-level counters keep their totals across every body line printed.
	 */
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;
	/**
	 * Body block, printed once per receipt line from the current lgticket record.
	 */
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
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475933521222282280L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				super.terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int typeEvenement)
			{
				return(typeEvenement == 14 || typeEvenement == 12);
			}
		}

		class GWDRUB_Libelle extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511900338929L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				super.terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int typeEvenement)
			{
				return(typeEvenement == 14 || typeEvenement == 12);
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511900142321L);
			super.setNom("CORPS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			WDObjet vWD_sLib = new WDChaineU();
			WDObjet vWD_sSerie = new WDChaineU();
			WDObjet vWD_sUnite = new WDChaineU();
			// Every field is cleared first because the label is built by appending to itself and
			// some branches set no quantity or tax code. Without this, values from the previous
			// receipt line would carry over.
			mWD_RUB_Quantite.setValeur("");
			mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			mWD_RUB_TVALigne.setValeur("");
			if(vWD_bPrintLibLong.getBoolean()) {
				vWD_sLib.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libelle"));
			}
			else {
				vWD_sLib.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libcaisse"));
			}
			// With direct payment the line keeps the blank fields and zero amount set above. It
			// also adds nothing to the article or tax counters.
			if(!vWD_bPaiementDirect.getBoolean()) {
				// A weighed or custom-quantity article prints a quantity of 1, or -1 for a return.
				// The real quantity goes on a second label line with three decimals, e.g. "0.250
				// kg X 12.9 <devise>/kg".
				if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean() | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())) {
					// For a discount line the quantity field stays empty.
					if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0)) {
						if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opSupEgal(0)) {
							mWD_RUB_Quantite.setValeur(1);
						}
						else {
							mWD_RUB_Quantite.setValeur(- 1);
						}
					}
					mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(vWD_sLib));
					if(!vWD_bGarantie.getBoolean()) {
						if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean()) {
							vWD_sUnite.setValeur("kg");
						}
						else {
							vWD_sUnite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articlesaleunit"));
						}
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"), ".3f")).opPlus(" ").opPlus(vWD_sUnite).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(vWD_sUnite)));
					}
				}
				else {
					// Discount and subtotal lines leave the quantity empty. Later steps read it
					// back with val(), so they see 0.
					if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0) & !WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())) {
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"));
					}
					// A child article that has its own amount is marked as a supplement. A child
					// with a zero amount gets the plain label.
					if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))) {
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWD_sLib))));
					}
					else {
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(vWD_sLib)));
					}
					// The "qty X price" detail is added only when more than one unit is sold or
					// returned, the line is not a subtotal, and the price is non-zero. && binds
					// looser than &, so the warranty test guards the whole rest.
					if((!vWD_bGarantie.getBoolean() && WDAPIMath.abs(WDAPIChaine.val(mWD_RUB_Quantite)).opSup(1) & !WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc").opDiff(0))) {
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(mWD_RUB_Quantite).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise)));
					}
				}
				// Manage Serial numbers
				
				vWD_sSerie.setValeur("");
				// Only the line id is supplied for this key. The loop below walks every delivery
				// record of this line, and hTrouve ends it once the key no longer matches.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"), new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket")}), 4096L);
				while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean()) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"),WDAPIHF.getRubriqueSansCasseNiAccent("iditem"), WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditem"));
					// Items that are missing, or whose serial number is blank, are skipped. Each
					// other serial gets its own label line after the prefix.
					if((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")).opDiff(""))) {
						vWD_sSerie.setValeur(vWD_sSerie.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(vWD_sSeriePrefixe).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")))));
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				}
				if(WDAPIChaine.sansEspace(vWD_sSerie).opDiff("")) {
					mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(vWD_sSerie));
				}
				// Manage comments
				if((vWD_bPrintCommLineFree.getBoolean() | vWD_bPrintCommLineArt.getBoolean())) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"));
					while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean()) {
						// An idcommentaire of 0 marks a free-text comment. Any other value refers
						// to a predefined comment that is looked up.
						if(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0)) {
							if((vWD_bPrintCommLineFree.getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")).opDiff(""))) {
								mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")))));
							}
						}
						else {
							if(vWD_bPrintCommLineArt.getBoolean()) {
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"),WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire"));
								if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean()) {
									// caract(64 + group index) turns the index into a letter. For
									// example, index 2 with qte 3 prints "B - 3 <libelle>".
									mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.caract(((WDObjet)new WDEntier4(64)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("indice_regroupement")).getInt())).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("qte")).opPlus(" ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle")))));
								}
							}
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					}
				}
				// Child lines are indented by two spaces. This turns the quantity into text, but
				// val() still reads the number.
				if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").opDiff(0)) {
					mWD_RUB_Quantite.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					mWD_RUB_Libelle.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(mWD_RUB_Libelle));
				}
				// A zero-amount child of a parent article prints no amount and is not counted.
				if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opEgal(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))) {
					// Subtotal lines show their amount but add nothing to the article or tax
					// counters.
					if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()) {
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
					}
					else {
						// A discounted line shows the undiscounted amount, quantity × unit price
						// rounded to 2 decimals, e.g. 3 × 2.499 = 7.497 → 7.50.
						if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))) {
							mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
						}
						else {
							mWD_RUB_MontantLigne.setValeur(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")), 2));
						}
						// Weighed articles count as ±1 here, not by their weight.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						// A line with no tax of its own takes the tax codes of the type-1 lines
						// that follow it in the same ticket, joined with "/". The report is itself
						// reading lgticket, so the position is saved here and restored after the
						// scan. Otherwise the report would resume after the scanned lines.
						if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opEgal(0)) {
							WDObjet vWD_iPosAr = new WDEntier4();
							vWD_iPosAr.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							while(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean()) {
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
								// The scan stops at the end of the file, at another ticket, or at
								// the first line that is not a taxed type-1 line.
								if((WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() || vWD_iIdTicket.opDiff(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket")) || !(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opDiff(0)))) {
									break;
								}
								if(mWD_RUB_TVALigne.opDiff("")) {
									mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus("/"));
								}
								mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")));
								// Each tax code found adds this line's quantity to its own
								// counter.
								vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							}
							WDAPIHF.hRetourPosition(vWD_iPosAr.getInt());
						}
						else {
							mWD_RUB_TVALigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"));
							vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						}
					}
				}
			}
		}
	}
}
