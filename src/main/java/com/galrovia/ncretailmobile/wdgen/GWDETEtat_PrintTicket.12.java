package com.galrovia.ncretailmobile.wdgen;

import com.galrovia.ncretailmobile.R;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampCodeBarresEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class GWDETEtat_PrintTicket extends WDEtat
{
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_LIGNE_TICKET_ANNUL;
	public WDGroupe mWD_GRP_LIGNE_COMPOSANT;
	public WDGroupe mWD_GRP_LIGNE_COMPOSANT_ANNUL;
	public WDGroupe mWD_GRP_MONTANT;

	/**
	 * Both variables start as the shared unallocated placeholder. They must hold real values
	 * before trtFinImpression of BLOC_CumulArticle reads them.
	 */
	public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
	public WDObjet vWD_iTypeLigneArticlePrepa = WDVarNonAllouee.ref;

	public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;

	/**
	 * The report's set of elements is the application's shared instance, so every call returns the
	 * same object.
	 */
	public IWDEnsembleElement getEnsemble()
	{
		return com.galrovia.ncretailmobile.wdgen.GWDPNcRetailMobile.getInstance();
	}

	/**
	 * The report description is loaded from this raw resource. Renaming the resource file requires
	 * changing this reference.
	 */
	protected int getIdWDE()
	{
		return R.raw.etat_printticket;
	}

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	class GWDBLOC_CumulArticle extends WDBlocEtat
	{
		public GWDRUB_QuantiteCumul mWD_RUB_QuantiteCumul;
		public GWDRUB_LibelleCumul mWD_RUB_LibelleCumul;
		public GWDRUB_MontantLigneCumul mWD_RUB_MontantLigneCumul;
		public GWDRUB_QTE_COMPOSANT_Cumul mWD_RUB_QTE_COMPOSANT_Cumul;
		public GWDRUB_LIB_COMPOSANT_cumul mWD_RUB_LIB_COMPOSANT_cumul;

		/**
		 * The constructor only creates the child objects. Their setup happens later, in
		 * initialiserSousObjets.
		 */
		GWDBLOC_CumulArticle()
		{
			mWD_RUB_QuantiteCumul = new GWDRUB_QuantiteCumul();
			mWD_RUB_LibelleCumul = new GWDRUB_LibelleCumul();
			mWD_RUB_MontantLigneCumul = new GWDRUB_MontantLigneCumul();
			mWD_RUB_QTE_COMPOSANT_Cumul = new GWDRUB_QTE_COMPOSANT_Cumul();
			mWD_RUB_LIB_COMPOSANT_cumul = new GWDRUB_LIB_COMPOSANT_cumul();
		}

		class GWDRUB_QuantiteCumul extends WDChampEtat
		{
			/**
			 * setGroupe passes the outer group field as it is at this moment. mWD_GRP_LIGNE_TICKET
			 * must already be assigned, or this field is linked to null.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// The outer report instance is the parent of every block and field, so all of them
				// share its variables and groups.
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6740491429192454739L);
				setNom("RUB_QuantiteCumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_LibelleCumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6740491643941131417L);
				setNom("RUB_LibelleCumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_MontantLigneCumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				// This field gets two setGroupe calls, first the amount group and then the ticket
				// line group. Keep this order if either call is changed.
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_MONTANT);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6740493267439081769L);
				setNom("RUB_MontantLigneCumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_QTE_COMPOSANT_Cumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT);
				setQuid(6740504872441058703L);
				setNom("RUB_QTE_COMPOSANT_Cumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_LIB_COMPOSANT_cumul extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT);
				setQuid(6740505241808594209L);
				setNom("RUB_LIB_COMPOSANT_cumul");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		/**
		 * Each child is initialised before it is added, and each name passed to ajouter matches
		 * the child's setNom. Keep the two names identical when renaming a field.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_QuantiteCumul.initialiserObjet();
			super.ajouter("RUB_QuantiteCumul", mWD_RUB_QuantiteCumul);
			mWD_RUB_LibelleCumul.initialiserObjet();
			super.ajouter("RUB_LibelleCumul", mWD_RUB_LibelleCumul);
			mWD_RUB_MontantLigneCumul.initialiserObjet();
			super.ajouter("RUB_MontantLigneCumul", mWD_RUB_MontantLigneCumul);
			mWD_RUB_QTE_COMPOSANT_Cumul.initialiserObjet();
			super.ajouter("RUB_QTE_COMPOSANT_Cumul", mWD_RUB_QTE_COMPOSANT_Cumul);
			mWD_RUB_LIB_COMPOSANT_cumul.initialiserObjet();
			super.ajouter("RUB_LIB_COMPOSANT_cumul", mWD_RUB_LIB_COMPOSANT_cumul);
		}

		/**
		 * initialiserSousObjets runs before terminerInitialisation, so every child is initialised
		 * and registered before the block finishes its own setup.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(6740488710477850629L);
			setNom("BLOC_CumulArticle");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Returning true marks a process number as having no code. This list leaves out 13 and
		 * adds 17, unlike the blocks that have no handler. Change it together with the handler
		 * overrides in this class.
		 */
		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 14 :
				case 17 :
					return true;
			}
			return false;
		}

		public void trtFinImpression()
		{
			super.trtFinImpression();
			// These fields are cleared after the block has printed, so a later print of this block
			// starts empty. The amount is reset to the number 0, while the text fields are reset
			// to "".
			mWD_RUB_QuantiteCumul.setValeur("");
			mWD_RUB_LibelleCumul.setValeur("");
			mWD_RUB_MontantLigneCumul.setValeur(0);
			mWD_RUB_QTE_COMPOSANT_Cumul.setValeur("");
			mWD_RUB_LIB_COMPOSANT_cumul.setValeur("");
			// The comment block is printed only when bPrepa is true, the comment label is not
			// empty and iTypeLigneArticlePrepa equals "2". The single & is evaluated before &&,
			// and it evaluates both sides, so the comment label is read even when bPrepa is false.
			// mWD_BLOC_COMMENTAIRE must therefore be set before any BLOC_CumulArticle finishes
			// printing.
			if(GWDETEtat_PrintTicket.this.vWD_bPrepa.getBoolean() & GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff("") && GWDETEtat_PrintTicket.this.vWD_iTypeLigneArticlePrepa.opEgal("2"))
				WDAPIEtat.iImprimeBloc(GWDETEtat_PrintTicket.this.mWD_BLOC_COMMENTAIRE);
		}
	}

	class GWDBLOC_Barcode extends WDBlocEtat
	{
		public GWDCBA_Ticket mWD_CBA_Ticket;

		GWDBLOC_Barcode()
		{
			mWD_CBA_Ticket = new GWDCBA_Ticket();
		}

		class GWDCBA_Ticket extends WDChampCodeBarresEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(6110068999847339937L);
				setNom("CBA_Ticket");
				setType(5);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CBA_Ticket.initialiserObjet();
			super.ajouter("CBA_Ticket", mWD_CBA_Ticket);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(6110068879587966034L);
			setNom("BLOC_Barcode");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * This list leaves out 12 and includes 13, the opposite of the other blocks. Keep it in
		 * step with the trtDebutImpression override below.
		 */
		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		/**
		 * The prefix read happens on every print of the block, not once per report. Any change to
		 * the stored parameter shows on the next barcode printed.
		 */
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			// The barcode value is rebuilt each time the block starts printing. It is the string
			// read from TICKET/BarcodePrefix (called with "ATT" as the third argument), followed
			// by the idticket of the current ticket record as text. For example, "ATT" and
			// idticket 1234 give "ATT1234".
			mWD_CBA_Ticket.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKET"), new WDChaineU("BarcodePrefix"), new WDChaineU("ATT")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))));
		}
	}

	class GWDBLOC_REMISE_EXCEPTIONNELLE extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle;

		GWDBLOC_REMISE_EXCEPTIONNELLE()
		{
			mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();
		}

		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6009972685461494670L);
				setNom("LIB_RemiseExceptionnelle");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			super.ajouter("LIB_RemiseExceptionnelle", mWD_LIB_RemiseExceptionnelle);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(6009972475007392572L);
			setNom("BLOC_REMISE_EXCEPTIONNELLE");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	class GWDANNULATION_COMMENTAIRE extends WDBlocEtat
	{
		public GWDLIB_Commentaire_Annulation mWD_LIB_Commentaire_Annulation;

		GWDANNULATION_COMMENTAIRE()
		{
			mWD_LIB_Commentaire_Annulation = new GWDLIB_Commentaire_Annulation();
		}

		class GWDLIB_Commentaire_Annulation extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5834746653985685751L);
				setNom("LIB_Commentaire_Annulation");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_Commentaire_Annulation.initialiserObjet();
			super.ajouter("LIB_Commentaire_Annulation", mWD_LIB_Commentaire_Annulation);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5834746443531911880L);
			setNom("ANNULATION_COMMENTAIRE");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	class GWDRUNNING_ORDER extends WDBlocEtat
	{
		public GWDLIB_RunningOrder mWD_LIB_RunningOrder;

		GWDRUNNING_ORDER()
		{
			mWD_LIB_RunningOrder = new GWDLIB_RunningOrder();
		}

		class GWDLIB_RunningOrder extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5822918417564392710L);
				setNom("LIB_RunningOrder");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RunningOrder.initialiserObjet();
			super.ajouter("LIB_RunningOrder", mWD_LIB_RunningOrder);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5822918232880428349L);
			setNom("RUNNING_ORDER");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	class GWDTITRE_AJOUT extends WDBlocEtat
	{
		public GWDLIB_Commande mWD_LIB_Commande;

		GWDTITRE_AJOUT()
		{
			mWD_LIB_Commande = new GWDLIB_Commande();
		}

		class GWDLIB_Commande extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046405858836L);
				setNom("LIB_Commande");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_Commande.initialiserObjet();
			super.ajouter("LIB_Commande", mWD_LIB_Commande);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046405793300L);
			setNom("TITRE_AJOUT");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	class GWDLIGNE_ANNULATION extends WDBlocEtat
	{
		public GWDCALC_QTEDEL mWD_CALC_QTEDEL;
		public GWDCALC_LIBDEL mWD_CALC_LIBDEL;
		public GWDRUB_QTE_COMPOSANT_ANNUL mWD_RUB_QTE_COMPOSANT_ANNUL;
		public GWDRUB_LIB_COMPOSANT_ANNUL mWD_RUB_LIB_COMPOSANT_ANNUL;

		GWDLIGNE_ANNULATION()
		{
			mWD_CALC_QTEDEL = new GWDCALC_QTEDEL();
			mWD_CALC_LIBDEL = new GWDCALC_LIBDEL();
			mWD_RUB_QTE_COMPOSANT_ANNUL = new GWDRUB_QTE_COMPOSANT_ANNUL();
			mWD_RUB_LIB_COMPOSANT_ANNUL = new GWDRUB_LIB_COMPOSANT_ANNUL();
		}

		/**
		 * CALC_QTEDEL and CALC_LIBDEL use type 3, while the other fields of this block use type
		 * 25. Keep that type if the field is recreated.
		 */
		class GWDCALC_QTEDEL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL);
				setQuid(5821003046405531156L);
				setNom("CALC_QTEDEL");
				setType(3);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDCALC_LIBDEL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_TICKET_ANNUL);
				setQuid(5821003046405596692L);
				setNom("CALC_LIBDEL");
				setType(3);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_QTE_COMPOSANT_ANNUL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				// This field gets two setGroupe calls, first the component line group and then the
				// cancelled component group. Both group fields must be assigned before this runs.
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL);
				setQuid(5823956583771778093L);
				setNom("RUB_QTE_COMPOSANT_ANNUL");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_LIB_COMPOSANT_ANNUL extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setGroupe(GWDETEtat_PrintTicket.this.mWD_GRP_LIGNE_COMPOSANT_ANNUL);
				setQuid(5823956583772105773L);
				setNom("RUB_LIB_COMPOSANT_ANNUL");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int nNumTrt)
			{
				switch(nNumTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CALC_QTEDEL.initialiserObjet();
			super.ajouter("CALC_QTEDEL", mWD_CALC_QTEDEL);
			mWD_CALC_LIBDEL.initialiserObjet();
			super.ajouter("CALC_LIBDEL", mWD_CALC_LIBDEL);
			mWD_RUB_QTE_COMPOSANT_ANNUL.initialiserObjet();
			super.ajouter("RUB_QTE_COMPOSANT_ANNUL", mWD_RUB_QTE_COMPOSANT_ANNUL);
			mWD_RUB_LIB_COMPOSANT_ANNUL.initialiserObjet();
			super.ajouter("RUB_LIB_COMPOSANT_ANNUL", mWD_RUB_LIB_COMPOSANT_ANNUL);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046405465620L);
			setNom("LIGNE_ANNULATION");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int nNumTrt)
		{
			switch(nNumTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}
	}

	public int getModeContexteHF()
	{
		return 1;
	}
 }
 // GWDETEtat_PrintTicket
