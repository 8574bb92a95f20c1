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

public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	/**
	 * These report parameters start unallocated and must be assigned before the blocks print,
	 * since both trtDebutImpression methods read them.
	 */
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;
	public WDGroupe mWD_GRP_Libelle;

	class GWDBLOC_TAXES extends WDBlocEtat
	{
		public GWDLib_TicketBasTva mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();

		class GWDLib_TicketBasTva extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643137021L);
				this.setNom("Lib_TicketBasTva");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}

		public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();

		class GWDLib_TicketBasTva2 extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643202557L);
				this.setNom("Lib_TicketBasTva2");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}

		public GWDLIB_BaseHT mWD_LIB_BaseHT = new GWDLIB_BaseHT();

		class GWDLIB_BaseHT extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643268093L);
				this.setNom("LIB_BaseHT");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}

		public GWDLIB_BaseTTC mWD_LIB_BaseTTC = new GWDLIB_BaseTTC();

		class GWDLIB_BaseTTC extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6475935690182714260L);
				this.setNom("LIB_BaseTTC");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}


		/**
		 * Each field is initialised before it is added to the block, so the block only holds
		 * fields that already have their parent, group and name set.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBasTva.initialiserObjet();
			super.ajouter("Lib_TicketBasTva", mWD_Lib_TicketBasTva);
			mWD_Lib_TicketBasTva2.initialiserObjet();
			super.ajouter("Lib_TicketBasTva2", mWD_Lib_TicketBasTva2);
			mWD_LIB_BaseHT.initialiserObjet();
			super.ajouter("LIB_BaseHT", mWD_LIB_BaseHT);
			mWD_LIB_BaseTTC.initialiserObjet();
			super.ajouter("LIB_BaseTTC", mWD_LIB_BaseTTC);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643071485L);
			this.setNom("BLOC_TAXES");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation() ;
		}

		@Override
		public boolean isTraitementVide(int _idTraitement)
		{
			boolean bTraitementVide;
			switch (_idTraitement)
			{
				case 13 :
				case 14 :
					bTraitementVide = true;
					break;
				default :
					bTraitementVide = false;
					break;
			}
			return bTraitementVide;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			// setValeur replaces any earlier content, so the labels start fresh each time the
			// block prints rather than piling up text from a previous print.
			mWD_Lib_TicketBasTva.setValeur("TVA"+"\r\n");
			// Mode 3 adds a quantity column before the tax amount. The header is chosen here so
			// that it matches the per-rate lines built in the loop.
			if(vWD_iImprNbArtType.opEgal(3))
			{
				mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA "+"\r\n");
			}
			else
			{
				mWD_Lib_TicketBasTva2.setValeur("Mt. TVA "+"\r\n");
			}
			mWD_LIB_BaseHT.setValeur("Base HT"+"\r\n");
			mWD_LIB_BaseTTC.setValeur("Base TTC"+"\r\n");
			// One line per tax rate of the ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L);
			// Each pass appends exactly one line to each of the four labels. This keeps the rate,
			// tax, HT and TTC columns aligned row by row, so any new branch must also append one
			// line to every label.
			while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean())
			{
				mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" \u00e0 ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));
				if(vWD_iImprNbArtType.opEgal(3))
				{
					// In mode 3, the article count for this tax code is taken from vWD_tNbArtTva
					// and padded to 6 characters. That width matches the "QTE   " header.
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				}
				else
				{
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				}
				mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				// This advances on the same key, so hTrouve turns false once the records for this
				// ticket are exhausted.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
			}
			// The Total row reads the current record of the ticket file, not tickettax. That
			// ticket record must already be loaded when this block prints.
			mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total "+"\r\n"));
			if(vWD_iImprNbArtType.opEgal(3))
			{
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPIChaine.complete(vWD_iNbArt,6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			else
			{
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			// Unlike the per-rate lines, the two grand totals use a width of 8.
			mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
		}
	}

	class GWDBLOC_TOTAL extends WDBlocEtat
	{
		public GWDLib_TicketTotal mWD_Lib_TicketTotal = new GWDLib_TicketTotal();

		class GWDLib_TicketTotal extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643005949L);
				this.setNom("Lib_TicketTotal");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}


		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketTotal.initialiserObjet();
			super.ajouter("Lib_TicketTotal", mWD_Lib_TicketTotal);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494642940413L);
			this.setNom("BLOC_TOTAL");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation() ;
		}

		@Override
		public boolean isTraitementVide(int _idTraitement)
		{
			boolean bTraitementVide;
			switch (_idTraitement)
			{
				case 13 :
				case 14 :
					bTraitementVide = true;
					break;
				default :
					bTraitementVide = false;
					break;
			}
			return bTraitementVide;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			WDObjet vWD_tRemise = new WDMonetaire();
			WDObjet vWD_tRemiseMt = new WDMonetaire();
			// This resets the label to a single blank line, which separates the block from the one
			// above. Everything else is appended after it.
			mWD_Lib_TicketTotal.setValeur("\r\n");
			// The article count appears here only in mode 2. Mode 3 shows it in the Total row of
			// the tax block instead.
			if(vWD_iImprNbArtType.opEgal(2))
			{
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt)).opPlus("\r\n")));
			}
			// A percentage discount takes precedence. The fixed amount in ti_remisemt is printed
			// only when ti_remise is zero, so a ticket never shows both.
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0))
			{
				// Percentage discount: rebuild the amount before discount, then the discount amount
				vWD_tRemise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv((new WDEntier4(1)).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
				// The discount amount is the pre-discount total minus the paid total. It is
				// positive here (10.00 in the example above) and is negated when printed.
				vWD_tRemiseMt.setValeur(vWD_tRemise.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_tRemiseMt.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))));
			}
			else
			{
				if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0))
				{
					mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))));
				}
			}
			// The setting defaults to "1" when absent. The restaurant-voucher amount is printed
			// only when it is set to "2".
			if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"),new WDChaineU("1")).opEgal("2"))
			{
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))));
			}
		}
	}

}
