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

public class GWDETETAT_Ticket_PrintReceiptMg12  extends WDEtat {
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;
	public WDGroupe mWD_GRP_Libelle;
	class GWDBLOC_TAXES extends WDBlocEtat {
		public GWDLib_TicketBasTva mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();
		class GWDLib_TicketBasTva extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877308874L);
				setNom("Lib_TicketBasTva");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 13:
						return false;
					case 12:
						return true;
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();
		class GWDLib_TicketBasTva2 extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877374410L);
				setNom("Lib_TicketBasTva2");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 13:
						return false;
					case 12:
						return true;
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDLIB_BaseHT mWD_LIB_BaseHT = new GWDLIB_BaseHT();
		class GWDLIB_BaseHT extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877439946L);
				setNom("LIB_BaseHT");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 13:
						return false;
					case 12:
						return true;
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDLIB_BaseTTC mWD_LIB_BaseTTC = new GWDLIB_BaseTTC();
		class GWDLIB_BaseTTC extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6475934272842521107L);
				setNom("LIB_BaseTTC");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 12:
						return true;
					case 13:
						return false;
					case 14:
						return true;
				}
				return false;
			}
		}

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
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			setQuid(6405402173877243338L);
			setNom("BLOC_TAXES");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		public void trtDebutImpression() {
			super.trtDebutImpression();
			// Each print restarts the four columns from their headers with setValeur, so text from
			// an earlier print is not carried over.
			mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
			// Mode 3 adds a quantity column to the tax amounts; mode 2 prints the article count in
			// BLOC_TOTAL instead.
			if(vWD_iImprNbArtType.opEgal(3)) {
				mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA \r\n");
			} else {
				mWD_Lib_TicketBasTva2.setValeur("Mt. TVA \r\n");
			}
			mWD_LIB_BaseHT.setValeur("Base HT\r\n");
			mWD_LIB_BaseTTC.setValeur("Base TTC\r\n");
			// Reads the tickettax rows keyed on the current ticket id; the loop runs while hTrouve
			// stays true for that key.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"), new WDSerie(new WDObjet[]{vWD_iIdTicket}), 4096L);
			while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean()) {
				// The four columns are parallel multi-line fields, so each tax row must add
				// exactly one "\r\n" line to every one of them, or the rows stop lining up.
				mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" \u00e0 ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));
				if(vWD_iImprNbArtType.opEgal(3)) {
					// The quantity comes from vWD_tNbArtTva indexed by the row's tax code and is
					// padded to 6 characters so the tax amounts start in the same column.
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				} else {
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				}
				mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				// This advances on the same key that was searched, which is what ends the loop
				// once this ticket's rows are done.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
			}
			// The total row reads the ticket file's current record, so that record must already be
			// the one for vWD_iIdTicket.
			mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total \r\n"));
			if(vWD_iImprNbArtType.opEgal(3)) {
				// In mode 3 the total quantity is vWD_iNbArt, padded the same way as the per-rate
				// quantities.
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_iNbArt,6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			} else {
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
		}
		public boolean isTraitementVide(int p_iTraitement) {
			switch(p_iTraitement) {
				case 13:
					return true;
				case 14:
					return true;
			}
			return false;
		}
	}

	class GWDBLOC_TOTAL extends WDBlocEtat {
		public GWDLib_TicketTotal mWD_Lib_TicketTotal = new GWDLib_TicketTotal();
		class GWDLib_TicketTotal extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877177802L);
				setNom("Lib_TicketTotal");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 12:
						return true;
					case 13:
						return false;
					case 14:
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Lib_TicketTotal.initialiserObjet();
			super.ajouter("Lib_TicketTotal",mWD_Lib_TicketTotal);
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			setQuid(6405402173877112266L);
			setNom("BLOC_TOTAL");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		public void trtDebutImpression() {
			super.trtDebutImpression();
			WDObjet vWD_mTTC = new WDMonetaire();
			WDObjet vWD_mRemise = new WDMonetaire();
			// Starts from a bare line break, so the text from an earlier print is dropped.
			mWD_Lib_TicketTotal.setValeur("\r\n");
			// Only mode 2 prints the count here, because mode 3 already shows it in the tax block.
			if(vWD_iImprNbArtType.opEgal(2)) {
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt).opPlus("\r\n")));
			}
			// A percentage discount takes priority, and ti_remisemt is printed only when ti_remise
			// is 0.
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0)) {
				// ti_totalttc is the total after the discount, so this gives the total before it.
				// For example, 90 with a 10 % discount gives 90 / (1 - 0.10) = 100.
				vWD_mTTC.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv(new WDEntier4(1).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
				// This is the discount amount as a positive number, 100 - 90 = 10 in the example
				// above.
				vWD_mRemise.setValeur(vWD_mTTC.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));
				// The amount is negated before formatting, so the discount prints with a minus
				// sign.
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_mRemise.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			} else if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0)) {
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			// The parameter defaults to "1", and only the value "2" adds the line for the amount
			// payable in meal vouchers.
			if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"),new WDChaineU("1")).opEgal("2")) {
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
		}
		public boolean isTraitementVide(int p_iTraitement) {
			switch(p_iTraitement) {
				case 13:
					return true;
				case 14:
					return true;
			}
			return false;
		}
	}

}
