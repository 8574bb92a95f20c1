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

/**
 * Builder Classe Etat gérant un ticket d'impression<br>
 */
@SuppressWarnings("all")
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat {
	/**
	 * mWD_GRP_Libelle and mWD_GRP_Total are read by child initialiserObjet methods through
	 * setGroupe. They must be assigned before those run, or the children receive null.
	 */
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
	/**
	 * Starts as WDVarNonAllouee.ref. trtDebutImpression reads it with getBoolean to choose which
	 * totals, taxes and footer text appear.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	/**
	 * mWD_BLOC_TABLECOUVERT has no initializer. trtFinImpression dereferences it when Select_Table
	 * equals 2, so it must be set by then.
	 */
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	/**
	 * mWD_BLOC_TOTAL and mWD_BLOC_TAXES are passed to iImprimeBloc from trtDebutImpression and
	 * must be assigned before it runs.
	 */
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	/**
	 * Together with vWD_bGarantie, this selects the total, tax, balance and loyalty branches in
	 * trtDebutImpression.
	 */
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	/**
	 * Bloc<br>
	 */
	class GWDBLOC_TITRECOLONNE extends WDBlocEtat
	{
		public GWDLIB_Qte mWD_LIB_Qte = new GWDLIB_Qte();
		public GWDLIB_Desc mWD_LIB_Desc = new GWDLIB_Desc();
		public GWDLIB_Prix mWD_LIB_Prix = new GWDLIB_Prix();
		public GWDLIB_TVA mWD_LIB_TVA = new GWDLIB_TVA();

		@Override
		public void initialiserSousObjets()
		{
			// Each child runs initialiserObjet before it is added with ajouter, under the same
			// name it gives itself with setNom. LIB_Qté keeps its accented name in both places.
			super.initialiserSousObjets();
			// Description de la composition de GWDBLOC_TITRECOLONNE
			mWD_LIB_Qte.initialiserObjet();
			super.ajouter("LIB_Qté",mWD_LIB_Qte);
			mWD_LIB_Desc.initialiserObjet();
			super.ajouter("LIB_Desc",mWD_LIB_Desc);
			mWD_LIB_Prix.initialiserObjet();
			super.ajouter("LIB_Prix",mWD_LIB_Prix);
			mWD_LIB_TVA.initialiserObjet();
			super.ajouter("LIB_TVA",mWD_LIB_TVA);
		}

		@Override
		public void initialiserObjet()
		{
			// The parent report, quid, name and type are set before initialiserSousObjets runs,
			// and terminerInitialisation is called only after all children are added.
			super.initialiserObjet();
			// initialisation de GWDBLOC_TITRECOLONNE
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511901059825l);
			setNom("BLOC_TITRECOLONNE");
			setType(1);
			initialiserSousObjets();
			// fin d'initialisation de GWDBLOC_TITRECOLONNE
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			// Reports processing types 12, 13 and 14 as empty for this block.
			switch(nTypeTrait)
			{
				case 12 :// sur debut groupe
				case 13 :// sur fin groupe
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		class GWDLIB_Qte extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_Qte
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511901125361l);
				setNom("LIB_Qté");
				setType(25);
				// fin d'initialisation de GWDLIB_Qte
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				// Only types 12 and 14 report empty here; type 13 is not listed for fields.
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_Desc extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_Desc
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511901190897l);
				setNom("LIB_Desc");
				setType(25);
				// fin d'initialisation de GWDLIB_Desc
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_Prix extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_Prix
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511901256433l);
				setNom("LIB_Prix");
				setType(25);
				// fin d'initialisation de GWDLIB_Prix
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_TVA extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TVA
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6475933203394038701l);
				setNom("LIB_TVA");
				setType(25);
				// fin d'initialisation de GWDLIB_TVA
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Bloc<br>
	 */
	class GWDBLOC_TABLECOUVERT extends WDBlocEtat
	{
		public GWDLIB_TableCouvertNum mWD_LIB_TableCouvertNum = new GWDLIB_TableCouvertNum();
		public GWDLIB_TableCouvertInfo mWD_LIB_TableCouvertInfo = new GWDLIB_TableCouvertInfo();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDBLOC_TABLECOUVERT
			mWD_LIB_TableCouvertNum.initialiserObjet();
			super.ajouter("LIB_TableCouvertNum",mWD_LIB_TableCouvertNum);
			mWD_LIB_TableCouvertInfo.initialiserObjet();
			super.ajouter("LIB_TableCouvertInfo",mWD_LIB_TableCouvertInfo);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// initialisation de GWDBLOC_TABLECOUVERT
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511900863217l);
			setNom("BLOC_TABLECOUVERT");
			setType(1);
			// The two labels are created at field declaration but are only attached here.
			// mWD_LIB_TableCouvertInfo must be added before trtFinImpression tests its value.
			initialiserSousObjets();
			// fin d'initialisation de GWDBLOC_TABLECOUVERT
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			switch(nTypeTrait)
			{
				case 12 :// sur debut groupe
				case 13 :// sur fin groupe
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		class GWDLIB_TableCouvertNum extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TableCouvertNum
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// Unlike the title-row labels, these two labels call no setGroupe.
				setQuid(6405412511900928753l);
				setNom("LIB_TableCouvertNum");
				setType(25);
				// fin d'initialisation de GWDLIB_TableCouvertNum
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_TableCouvertInfo extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TableCouvertInfo
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setQuid(6405412511900994289l);
				setNom("LIB_TableCouvertInfo");
				setType(25);
				// fin d'initialisation de GWDLIB_TableCouvertInfo
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Bloc<br>
	 */
	class GWDBLOC_LOGO extends WDBlocEtat
	{
		public GWDImg_Logo mWD_Img_Logo = new GWDImg_Logo();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDBLOC_LOGO
			mWD_Img_Logo.initialiserObjet();
			super.ajouter("Img_Logo",mWD_Img_Logo);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// initialisation de GWDBLOC_LOGO
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511900732145l);
			setNom("BLOC_LOGO");
			setType(1);
			// The logo image is the block's only child.
			initialiserSousObjets();
			// fin d'initialisation de GWDBLOC_LOGO
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			switch(nTypeTrait)
			{
				case 12 :// sur debut groupe
				case 13 :// sur fin groupe
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		class GWDImg_Logo extends WDChampImageEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDImg_Logo
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setQuid(6405412511900797681l);
				setNom("Img_Logo");
				setType(4);
				// fin d'initialisation de GWDImg_Logo
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Corps de l'état<br>
	 */
	class GWDCORPS extends WDBlocEtat
	{
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
		public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();

		@Override
		public void initialiserSousObjets()
		{
			// GWDCORPS has no initialiserObjet or isTraitementVide override of its own, so only
			// its children's setup appears here.
			super.initialiserSousObjets();
			// Description de la composition de GWDCORPS
			mWD_RUB_MontantLigne.initialiserObjet();
			super.ajouter("RUB_MontantLigne",mWD_RUB_MontantLigne);
			mWD_RUB_Quantite.initialiserObjet();
			super.ajouter("RUB_Quantite",mWD_RUB_Quantite);
			mWD_RUB_Libelle.initialiserObjet();
			super.ajouter("RUB_Libelle",mWD_RUB_Libelle);
			mWD_RUB_TVALigne.initialiserObjet();
			super.ajouter("RUB_TVALigne",mWD_RUB_TVALigne);
		}
		class GWDRUB_MontantLigne extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_MontantLigne
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// The four line fields share mWD_GRP_LIGNE_TICKET instead of mWD_GRP_Libelle.
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6405412511900207857l);
				setNom("RUB_MontantLigne");
				setType(25);
				// fin d'initialisation de GWDRUB_MontantLigne
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_Quantite extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_Quantite
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6405412511900273393l);
				setNom("RUB_Quantite");
				setType(25);
				// fin d'initialisation de GWDRUB_Quantite
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_Libelle extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_Libelle
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6405412511900338929l);
				setNom("RUB_Libelle");
				setType(25);
				// fin d'initialisation de GWDRUB_Libelle
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_TVALigne extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_TVALigne
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6475933521222282280l);
				setNom("RUB_TVALigne");
				setType(25);
				// fin d'initialisation de GWDRUB_TVALigne
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Bloc Fin<br>
	 */
	class GWDFIN_DOCUMENT extends WDBlocEtat
	{
		public GWDLIB_TOTTTC mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
		public GWDRUB_TotalTtc mWD_RUB_TotalTtc = new GWDRUB_TotalTtc();
		public GWDLib_TicketBas mWD_Lib_TicketBas = new GWDLib_TicketBas();
		public GWDLIB_TicketBas2 mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDFIN_DOCUMENT
			mWD_LIB_TOTTTC.initialiserObjet();
			super.ajouter("LIB_TOTTTC",mWD_LIB_TOTTTC);
			mWD_RUB_TotalTtc.initialiserObjet();
			super.ajouter("RUB_TotalTtc",mWD_RUB_TotalTtc);
			mWD_Lib_TicketBas.initialiserObjet();
			super.ajouter("Lib_TicketBas",mWD_Lib_TicketBas);
			mWD_LIB_TicketBas2.initialiserObjet();
			super.ajouter("LIB_TicketBas2",mWD_LIB_TicketBas2);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// initialisation de GWDFIN_DOCUMENT
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511900404465l);
			setNom("FIN_DOCUMENT");
			setType(1);
			initialiserSousObjets();
			// fin d'initialisation de GWDFIN_DOCUMENT
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			// Only type 14 reports true here, unlike the other blocks that also list 12 and 13.
			// This block defines trtDebutImpression and trtFinImpression.
			switch(nTypeTrait)
			{
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		class GWDLIB_TOTTTC extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TOTTTC
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// The total label and amount share mWD_GRP_Total, while both footer labels use
				// mWD_GRP_Libelle.
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Total);
				setQuid(6405412511900470001l);
				setNom("LIB_TOTTTC");
				setType(25);
				// fin d'initialisation de GWDLIB_TOTTTC
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_TotalTtc extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_TotalTtc
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Total);
				setQuid(6405412511900535537l);
				setNom("RUB_TotalTtc");
				// RUB_TotalTtc uses type 3, unlike the other fields in this block, which use 25.
				setType(3);
				// fin d'initialisation de GWDRUB_TotalTtc
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLib_TicketBas extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLib_TicketBas
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511900601073l);
				setNom("Lib_TicketBas");
				setType(25);
				// fin d'initialisation de GWDLib_TicketBas
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_TicketBas2 extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TicketBas2
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511900666609l);
				setNom("LIB_TicketBas2");
				setType(25);
				// fin d'initialisation de GWDLIB_TicketBas2
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}

		/**
		 * Traitement : Debut impression bloc<br>
		 */
		@Override
		public void trtDebutImpression()
		{
			// The base handler runs first, before any block is requested or any label is changed.
			super.trtDebutImpression();
			// Block TOTAL is requested only when neither the direct-payment flag nor the guarantee
			// flag is set. It is requested before TAXES.
			if (! vWD_bPaiementDirect.getBoolean()
				& ! vWD_bGarantie.getBoolean())
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_TOTAL);
			}
			// & binds tighter than &&, so this reads (not paiement and not garantie) && ti_type !=
			// 8. The ticket record's ti_type is read only when both flags are false.
			if (! vWD_bPaiementDirect.getBoolean()
				& ! vWD_bGarantie.getBoolean()
				&& WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(8))
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_TAXES);
			}
			// If either flag is set, the total label and amount are hidden. Otherwise RUB_TotalTtc
			// gets ti_totalttc. The amount is assigned only on this else branch and keeps whatever
			// it held before when hidden.
			if (vWD_bPaiementDirect.getBoolean()
				| vWD_bGarantie.getBoolean())
			{
				mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE,false);
			}
			else
			{
				mWD_RUB_TotalTtc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").
						getRubriqueSansCasseNiAccent("ti_totalttc"));
			}
			// Runs only when the guarantee flag is false, and always before the balance or loyalty
			// text below.
			if (! vWD_bGarantie.getBoolean())
			{
				fWD_afficheInfoReglement();
			}
			// The guarantee test is repeated so that fWD_afficheInfoReglement has already run
			// before this branch appends to the footer labels.
			if (! vWD_bGarantie.getBoolean())
			{
				if (vWD_bPaiementDirect.getBoolean())
				{
					// The balance lines are added only for direct payment with a nonzero idclient.
					// Without a direct payment, fWD_afficheInfoFidelite runs instead.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").
							getRubriqueSansCasseNiAccent("idclient").opDiff(0))
					{
						// opPlus appends to the label's current value rather than replacing it, so
						// earlier text in Lib_TicketBas is kept.
						mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));
						// Built as "\r\n" + customerbalance formatted with ",2fs" + " " +
						// vWD_sDevise + "\r\n" + " ". For example, a formatted balance B and
						// currency D give CRLF, "B D", CRLF, space.
						mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(((WDObjet) new WDChaineU("\r\n")).
								opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").
										getRubriqueSansCasseNiAccent("customerbalance"), 
										",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n").opPlus(" ")));
					}
				}
				else
				{
					fWD_afficheInfoFidelite();
				}
			}
		}

		/**
		 * Traitement : Fin impression bloc<br>
		 */
		@Override
		public void trtFinImpression()
		{
			// The base handler runs first. The table/cover, parameter-info and signature steps
			// then follow in that order.
			super.trtFinImpression();
			// Parameter TICKETIMPR/Select_Table is read with "1" as its third argument, then
			// converted with val. The table/cover block is considered only when the result equals
			// 2, so a value of 1 skips it.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
				new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(2))
			{
				fWD_afficheTableCouvert();
				// Tested after fWD_afficheTableCouvert has run, so it sees what that call left in
				// the label. An empty info label means the block is not printed.
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);
				}
			}
			// Runs on every end of print, whatever the table parameter holds.
			fWD_pied_AfficheParamInfo();
			// The signature block is printed only when customersignature is non-empty. The image
			// value is set before iImprimeBloc so the block prints with it.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature").opDiff(""))
			{
				// mWD_BLOC_CustomerSignature has no initializer and must be assigned before this
				// point, or this line dereferences null.
				mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature"));
				WDAPIEtat.iImprimeBloc(mWD_BLOC_CustomerSignature);
			}
		}
	}
}
