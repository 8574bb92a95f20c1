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

/*
 * Receipt print report: body section and its line fields. It handles how
 * each ticket line is laid out for printing (quantity, label, amount and
 * tax code).
 */
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
  {
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * vWD_iNbArt and vWD_tNbArtTva are running totals that the body block adds to on each printed
	 * line. vWD_tNbArtTva is indexed by tax code.
	 */
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;
	/**
	 * The body block is printed once per ticket line and reads the current lgticket record.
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
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475920301310391767L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				super.terminerInitialisation();				
			  }
			@Override
			public boolean isTraitementVide(int idTraitement)
			  {
				switch (idTraitement)
				  {
					case 12 : 
						return true;
					case 14 : 
						return true;
				  };
				return false;
			  }
		  }
		class GWDRUB_Libelle extends WDChampEtat
		  {
			@Override
			public void initialiserObjet()
			  {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6391716844693491955L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				super.terminerInitialisation();				
			  }
			@Override
			public boolean isTraitementVide(int idTraitement)
			  {
				switch (idTraitement)
				  {
					case 12 : 
						return true;
					case 14 : 
						return true;
				  };
				return false;
			  }
		  }
		@Override
		public void initialiserObjet()
		  {
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6390289894702662882L);
			super.setNom("CORPS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();			
		  }
		@Override
		public void trtDebutImpression()
		  {
			super.trtDebutImpression();
			WDObjet vWL_sLibelle = new WDChaineU();
			WDObjet vWL_sSerie = new WDChaineU();
			WDObjet vWL_sUniteVente = new WDChaineU();
			// The body fields are cleared for every line, so values from the previous line never
			// carry over. Direct-payment lines keep these blanks and a zero amount.
			mWD_RUB_Quantite.setValeur("");
			this.mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			this.mWD_RUB_TVALigne.setValeur("");
			if (vWD_bPrintLibLong.getBoolean())
			  {
				// The long label is used when vWD_bPrintLibLong is set, otherwise the register
				// label.
				vWL_sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libelle"));
			  }
			else
			  {
				vWL_sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libcaisse"));
			  }
			if (! vWD_bPaiementDirect.getBoolean())
			  {
				// Weighed and custom-quantity articles print 1 or -1 as the quantity. The real
				// quantity goes on a second label line, e.g. 0.75 with the kg unit gives "0.750 kg
				// X 12.5 EUR/kg".
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean()
					| WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())
				  {
					// Lines with a non-zero discounttype leave the quantity blank.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0))
					  {
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opSupEgal(0))
						  {
							mWD_RUB_Quantite.setValeur(1);
						  }
						else
						  {
							mWD_RUB_Quantite.setValeur(-1);
						  }
					  }
					this.mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(vWL_sLibelle));
					if (! vWD_bGarantie.getBoolean())
					  {
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean())
						  {
							vWL_sUniteVente.setValeur("kg");
						  }
						else
						  {
							vWL_sUniteVente.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articlesaleunit"));
						  }
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"),".3f")).opPlus(" ").opPlus(vWL_sUniteVente).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(vWL_sUniteVente))));
					  }
				  }
				else
				  {
					// Subtotal and discount lines get no quantity.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0) & ! WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
					  {
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"));
					  }
					// Only a supplement with a non-zero amount gets the "(Suppl.) " prefix.
					// Zero-amount supplements print the bare label.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
					  {
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWL_sLibelle)))));
					  }
					else
					  {
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(vWL_sLibelle))));
					  }
					// The unit price detail appears only when the absolute quantity is above 1,
					// e.g. quantity 3 at 2.50 gives "3 X 2.50 EUR".
					if (! vWD_bGarantie.getBoolean() && WDAPIMath.abs(WDAPIChaine.val(mWD_RUB_Quantite)).opSup(1) & ! WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc").opDiff(0))
					  {
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(mWD_RUB_Quantite).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise))));
					  }
				  }
				// Serial numbers of the items delivered with this line
				vWL_sSerie.setValeur("");
				// Only the ticket line id is given for the composite key, so the loop visits every
				// itemdelivery record of this line.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"),new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket")}),4096L);
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())
				  {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"),WDAPIHF.getRubriqueSansCasseNiAccent("iditem"),WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditem"));
					// Items that are not found, or whose serial number is blank, add nothing.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")).opDiff(""))
					  {
						vWL_sSerie.setValeur((vWL_sSerie.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(vWD_sSeriePrefixe).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber"))))));
					  }
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				  }
				// Serials are appended only when at least one was found. Each one sits on its own
				// line with the prefix.
				if (WDAPIChaine.sansEspace(vWL_sSerie).opDiff(""))
				  {
					this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(vWL_sSerie)));
				  }
				// Comments are read only when at least one comment option is on. Each kind is then
				// filtered by its own flag.
				if (vWD_bPrintCommLineFree.getBoolean() | vWD_bPrintCommLineArt.getBoolean())
				  {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
					  {
						// An idcommentaire of 0 marks a free-text comment. Any other value points
						// to a commentaire record, which prints with its group letter, quantity
						// and label.
						if (WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
						  {
							if (vWD_bPrintCommLineFree.getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")).opDiff(""))
							  {
								this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description"))))));
							  }
						  }
						else
						  {
							if (vWD_bPrintCommLineArt.getBoolean())
							  {
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"),WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"),WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
								  {
									// Group letter: character 64 + group index (1 gives "A")
									this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.caract(((WDObjet)new WDEntier4(64)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("indice_regroupement")).getInt())).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("qte")).opPlus(" ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle"))))));
								  }
							  }
						  }
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					  }
				  }
				// Child lines are indented by two spaces in both the quantity and the label.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").opDiff(0))
				  {
					mWD_RUB_Quantite.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					this.mWD_RUB_Libelle.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(this.mWD_RUB_Libelle));
				  }
				// A supplement line with a zero amount keeps amount 0 and is not counted in the
				// article or tax totals.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opEgal(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
				  {
					// Subtotal lines print their stored amount and add nothing to the article or
					// tax counters.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
					  {
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
					  }
					else
					  {
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))
						  {
							mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
						  }
						else
						  {
							// A discounted line shows the gross amount, quantity times unit price
							// rounded to 2 decimals, e.g. 3 × 1.999 = 5.997 gives 6.00.
							mWD_RUB_MontantLigne.setValeur(WDAPIMath.arrondi((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc"))),2));
						  }
						// The running article count adds the value of the printed quantity.
						// Weighed and custom articles therefore count as 1 or -1.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opEgal(0))
						  {
							// Line without its own tax: collect the tax codes of the following taxed lines of the same ticket
							WDObjet vWL_iPositionLigne = new WDEntier4();
							vWL_iPositionLigne.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							// The look-ahead walks lgticket in idticketnum order. It stops at the
							// end of the file, at a line of another ticket, or at the first line
							// that is not type 1 with a non-zero idtva.
							while (! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
							  {
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
								if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() || vWD_iIdTicket.opDiff(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket")) || ! (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opDiff(0)))
								  {
									break;
								  }
								// The slash goes only between codes, so codes A then B give "A/B".
								if (this.mWD_RUB_TVALigne.opDiff(""))
								  {
									this.mWD_RUB_TVALigne.setValeur((mWD_RUB_TVALigne.opPlus("/")));
								  }
								this.mWD_RUB_TVALigne.setValeur((mWD_RUB_TVALigne.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"))));
								// Each taxed line that follows is credited with this line's
								// quantity, not its own.
								vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur((vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"))).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							  }
							// Restoring the saved lgticket position sends the report back to the
							// current line after the look-ahead. The return then skips the tax
							// code assignment below, so an untaxed line shows only the codes it
							// collected.
							WDAPIHF.hRetourPosition(vWL_iPositionLigne.getInt());
							return ;
						  }
						this.mWD_RUB_TVALigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"));
						vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur((vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"))).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
					  }
				  }
			  }
		  }
	  }
  }
