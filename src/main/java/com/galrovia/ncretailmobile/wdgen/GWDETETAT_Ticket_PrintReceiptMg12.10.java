package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/*
 * Nested print blocks and fields of the receipt report, with their
 * initialisation and print-time handling.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat
{
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;

	/**
	 * --- Groupes d'objets de l'état et variables ---
	 */

	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
	/**
	 * These start unallocated. The end-of-document block reads bGarantie and bPaiementDirect as
	 * booleans when it starts printing, so both need a value before the report prints.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	/**
	 * Appended after the customer balance on direct-payment tickets.
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;

	class GWDBLOC_TABLECOUVERT extends WDBlocEtat
	{

		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TableCouvertNum" ===
		 */
		class GWDLIB_TableCouvertNum  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6405402173876719050L);
				super.setNom("LIB_TableCouvertNum");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				// Fields report only processes 12 and 14 as empty; 13 is not in the list.
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_TableCouvertNum mWD_LIB_TableCouvertNum = new GWDLIB_TableCouvertNum();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TableCouvertInfo" ===
		 */
		class GWDLIB_TableCouvertInfo  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6405402173876784586L);
				super.setNom("LIB_TableCouvertInfo");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_TableCouvertInfo	mWD_LIB_TableCouvertInfo	= new GWDLIB_TableCouvertInfo();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			// Each field is initialised before ajouter registers it, under the same name it was
			// given in setNom.
			super.initialiserSousObjets();

			mWD_LIB_TableCouvertNum.initialiserObjet();
			super.ajouter("LIB_TableCouvertNum", mWD_LIB_TableCouvertNum);

			mWD_LIB_TableCouvertInfo.initialiserObjet();
			super.ajouter("LIB_TableCouvertInfo", mWD_LIB_TableCouvertInfo);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876653514L);
			super.setNom("BLOC_TABLECOUVERT");
			super.setType(1);
			
			// Fields are created and registered before terminerInitialisation, so the block
			// completes its initialisation with all its fields in place.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			switch (numMethode)
			{
					// Processes 12, 13 and 14 are reported empty for this block; every other
					// number is reported as having handling.
					case 12 :					case 13 :					case 14 :										
				return true;
					
				default:
					return false;
			}
		}		
	};
	
	/**
	 * Must be assigned before the end-of-document block finishes printing, since its end handling
	 * reads this block's info label and prints it. mWD_BLOC_CustomerSignature is used the same
	 * way.
	 */
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;

	class GWDBLOC_LOGO extends WDBlocEtat
	{

		
		/**
		 *	=== C L A S S E   : Image "Img_Logo" ===
		 */
		class GWDImg_Logo  extends WDChampImageEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6405402173876587978L);
				super.setNom("Img_Logo");
				super.setType(4);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDImg_Logo mWD_Img_Logo = new GWDImg_Logo();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_Img_Logo.initialiserObjet();
			super.ajouter("Img_Logo", mWD_Img_Logo);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876522442L);
			super.setNom("BLOC_LOGO");
			super.setType(1);
			
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			switch (numMethode)
			{
					case 12 :					case 13 :					case 14 :										
				return true;
					
				default:
					return false;
			}
		}		
	};

	class GWDBLOC_TITRECOLONNE extends WDBlocEtat
	{

		
		/**
		 *	=== C L A S S E   : Libellé "LIB_Qté" ===
		 */
		class GWDLIB_Qte  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				// mWD_GRP_Libelle is read from the report when the field is initialised, so the
				// group must be assigned before this block is initialised.
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876915658L);
				super.setNom("LIB_Qté");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_Qte		mWD_LIB_Qte		= new GWDLIB_Qte();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_Desc" ===
		 */
		class GWDLIB_Desc  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876981194L);
				super.setNom("LIB_Desc");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_Desc		mWD_LIB_Desc	= new GWDLIB_Desc();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_Prix" ===
		 */
		class GWDLIB_Prix  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173877046730L);
				super.setNom("LIB_Prix");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_Prix		mWD_LIB_Prix	= new GWDLIB_Prix();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TVA" ===
		 */
		class GWDLIB_TVA  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6475933126084282018L);
				super.setNom("LIB_TVA");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_TVA		mWD_LIB_TVA		= new GWDLIB_TVA();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_LIB_Qte.initialiserObjet();
			// Registered as "LIB_Qté" with the accent, matching setNom even though the Java class
			// is GWDLIB_Qte. Lookups by name need the accented spelling.
			super.ajouter("LIB_Qté", mWD_LIB_Qte);

			mWD_LIB_Desc.initialiserObjet();
			super.ajouter("LIB_Desc", mWD_LIB_Desc);

			mWD_LIB_Prix.initialiserObjet();
			super.ajouter("LIB_Prix", mWD_LIB_Prix);

			mWD_LIB_TVA.initialiserObjet();
			super.ajouter("LIB_TVA", mWD_LIB_TVA);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876850122L);
			super.setNom("BLOC_TITRECOLONNE");
			super.setType(1);
			
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			switch (numMethode)
			{
					case 12 :					case 13 :					case 14 :										
				return true;
					
				default:
					return false;
			}
		}		
	};

	class GWDCORPS extends WDBlocEtat
	{
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_MontantLigne" ===
		 */
		class GWDRUB_MontantLigne  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				// The line fields share mWD_GRP_LIGNE_TICKET, read at initialisation time, so it
				// must be assigned before this block is initialised.
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173875998154L);
				super.setNom("RUB_MontantLigne");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_Quantite" ===
		 */
		class GWDRUB_Quantite  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173876063690L);
				super.setNom("RUB_Quantite");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_Libelle" ===
		 */
		class GWDRUB_Libelle  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173876129226L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDRUB_Libelle	mWD_RUB_Libelle	= new GWDRUB_Libelle();
		
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_TVALigne" ===
		 */
		class GWDRUB_TVALigne  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475933564172620662L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_RUB_MontantLigne.initialiserObjet();
			super.ajouter("RUB_MontantLigne", mWD_RUB_MontantLigne);

			mWD_RUB_Quantite.initialiserObjet();
			super.ajouter("RUB_Quantite", mWD_RUB_Quantite);

			mWD_RUB_Libelle.initialiserObjet();
			super.ajouter("RUB_Libelle", mWD_RUB_Libelle);

			mWD_RUB_TVALigne.initialiserObjet();
			super.ajouter("RUB_TVALigne", mWD_RUB_TVALigne);
		}
		
		
	};

	class GWDFIN_DOCUMENT extends WDBlocEtat
	{

		/**
		 *	=== C L A S S E   : Libellé "LIB_TOTTTC" ===
		 */
		class GWDLIB_TOTTTC  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				// LIB_TOTTTC and RUB_TotalTtc share mWD_GRP_Total, and the start-of-print handling
				// hides them together.
				super.setGroupe(mWD_GRP_Total);
				super.setQuid(6405402173876260298L);
				super.setNom("LIB_TOTTTC");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_TOTTTC mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_TotalTtc" ===
		 */
		class GWDRUB_TotalTtc  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Total);
				super.setQuid(6405402173876325834L);
				super.setNom("RUB_TotalTtc");
				super.setType(3);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDRUB_TotalTtc mWD_RUB_TotalTtc = new GWDRUB_TotalTtc();
		
		/**
		 *	=== C L A S S E   : Libellé "Lib_TicketBas" ===
		 */
		class GWDLib_TicketBas  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876391370L);
				super.setNom("Lib_TicketBas");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLib_TicketBas mWD_Lib_TicketBas = new GWDLib_TicketBas();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TicketBas2" ===
		 */
		class GWDLIB_TicketBas2  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876456906L);
				super.setNom("LIB_TicketBas2");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_TicketBas2 mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_LIB_TOTTTC.initialiserObjet();
			super.ajouter("LIB_TOTTTC", mWD_LIB_TOTTTC);

			mWD_RUB_TotalTtc.initialiserObjet();
			super.ajouter("RUB_TotalTtc", mWD_RUB_TotalTtc);

			mWD_Lib_TicketBas.initialiserObjet();
			super.ajouter("Lib_TicketBas", mWD_Lib_TicketBas);

			mWD_LIB_TicketBas2.initialiserObjet();
			super.ajouter("LIB_TicketBas2", mWD_LIB_TicketBas2);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876194762L);
			super.setNom("FIN_DOCUMENT");
			super.setType(1);
			
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		
		/**
		 * Début d'impression du bloc : total, taxes, règlement et pied de ticket.
		 */
		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			// Total et taxes seulement hors paiement direct et hors garantie
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean()
					& !GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				// This uses the same flag test as the taxes block below and is called first, so
				// the total block always comes out ahead of the taxes block.
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TOTAL);
			}
			// The single & binds tighter than &&, so the "ticket" file is only read when both
			// flags are false. Because & does not short-circuit, both flags are always read. A
			// ticket whose ti_type is 8 gets the total block but not the taxes block.
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean()
					& !GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean()
					&& WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(8))
			{
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TAXES);
			}
			// This branch and the else are exclusive. With direct payment or guarantee, the total
			// label and value are hidden and RUB_TotalTtc is not filled. Otherwise the value is
			// copied from ti_totalttc of the current "ticket" record.
			if (GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean()
					| GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else
			{
				mWD_RUB_TotalTtc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("ti_totalttc"));
			}
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				// Settlement details are written for every ticket except a guarantee, including
				// direct payment.
				GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_afficheInfoReglement();
			}
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				// Under guarantee, neither the customer balance nor the loyalty details are added.
				if (GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean())
				{
					// Solde du client en paiement direct
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
					{
						// Runs only when the ticket's idclient is not 0. Both labels are extended
						// with opPlus rather than replaced, so whatever they already hold is kept
						// and the balance lines follow it. Running this again would add the lines
						// a second time.
						mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));
						// With customerbalance 12.5 and sDevise "EUR", this appends "\r\n", the
						// balance formatted with ",2fs", a space, "EUR", "\r\n" and a trailing
						// space. The two labels get matching line breaks so the "Solde" caption
						// and its amount stay on the same rows.
						mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(new WDChaineU("\r\n")
								.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("customerbalance"), ",2fs")).opPlus(" ")
								.opPlus(GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_sDevise).opPlus("\r\n").opPlus(" ")));
					}
				}
				else
				{
					// Loyalty details are shown only when the ticket is neither direct payment nor
					// guarantee; they take the place of the balance.
					GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_afficheInfoFidelite();
				}
			}
		}
		
		
		/**
		 * Fin d'impression du bloc : table/couverts, pied et signature du client.
		 */
		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();

			// The table and covers block is used only when Select_Table in section TICKETIMPR
			// reads as 2. "1" is the default passed here, and it is not 2, so with that default no
			// table block is printed.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
					new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(2))
			{
				GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_afficheTableCouvert();
				// fWD_afficheTableCouvert must run first, because this test reads the info label
				// it fills. An empty label means the table block is not printed at all.
				if (GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TABLECOUVERT);
				}
			}
			// Footer information is filled for every ticket, whatever the table setting, and
			// before any signature block.
			GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_pied_AfficheParamInfo();
			// The signature block is printed only when customersignature is not empty. The image
			// value is set from the same field just before the block is printed.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature")
					.opDiff(""))
			{
				GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("customersignature"));
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_CustomerSignature);
			}
		}
		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			// Only process 14 is reported empty here, unlike the other blocks, which also report
			// 12 and 13.
			switch (numMethode)
			{
					case 14 :										
				return true;
					
				default:
					return false;
			}
		}
		
		
	};
	
	
}
