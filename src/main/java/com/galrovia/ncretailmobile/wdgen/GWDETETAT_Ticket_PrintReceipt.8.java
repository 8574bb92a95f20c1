package com.galrovia.ncretailmobile.wdgen;

import com.galrovia.ncretailmobile.R;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

// Receipt report: reads the ticket lines and prints discount, signature and footer blocks.
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
	public WDGroupe mWD_GRP_InfoTicket;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDCORPS mWD_CORPS;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	/**
	 * Only vWD_bRemExceptOk is assigned in this class, when the exceptional discount block prints.
	 * The read and filter handlers test all three for every record.
	 */
	public WDObjet vWD_bGarantie=WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect=WDVarNonAllouee.ref;
	public WDObjet vWD_bRemExceptOk=WDVarNonAllouee.ref;

	@Override
	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();
		// With direct payment set, records are read with no extra checks or blocks.
		if (!vWD_bPaiementDirect.getBoolean())
		{
			// If the last lgticket access found no record, this returns false instead of the
			// normal result, and no block for it is printed.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
				// The exceptional discount block is printed only once per report
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(1) & !vWD_bRemExceptOk.getBoolean())
				{
					// The flag is set before the block prints, so later type-1 lines no longer
					// match.
					vWD_bRemExceptOk.setValeur(true);
					WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
				}
				// Both branches are needed because the bold setting stays on the group between
				// records. Without the else, the text after a subtotal line would stay bold.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
				{
					mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS,true);
				}
				else
				{
					mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS,false);
				}
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		return new WDVoid("trtLectureDonnees");
	}

	@Override
	public WDObjet trtFiltre()
	{
		super.trtFiltre();
		// Starts false. Any one of the three tests below is enough to drop the line.
		WDObjet ivLocalvbOk=new WDBooleen();
		if (!vWD_bPaiementDirect.getBoolean())
		{
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1))
			{
				ivLocalvbOk.setValeur(true);
			}
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("state").opEgal(2))
			{
				ivLocalvbOk.setValeur(true);
			}
			// Subtotal lines are dropped only when vWD_bGarantie is set.
			if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
			{
				ivLocalvbOk.setValeur(true);
			}
			// Skip the line: move to the next record and reject the current one
			if (ivLocalvbOk.getBoolean())
			{
				// Advances along the idticketnum key, so that key decides which record is read
				// next.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
				return new WDBooleen(false);
			}
		}
		// Reached when no test matched or direct payment is set, and the record is kept.
		return new WDVoid("trtFiltre");
	}


	/**
	 * Must run before initialiserObjet, which calls init and initialiserObjet on every field
	 * created here.
	 */
	@Override
	protected void creerBlocs()
	{
		mWD_GRP_LIGNE_TICKET = new WDGroupe();
		mWD_GRP_Libelle = new WDGroupe();
		mWD_GRP_Total = new WDGroupe();
		mWD_GRP_InfoTicket = new WDGroupe();
		mWD_DEBUT_DOCUMENT = new GWDDEBUT_DOCUMENT();
		mWD_CORPS = new GWDCORPS();
		mWD_FIN_DOCUMENT = new GWDFIN_DOCUMENT();
		mWD_BLOC_LOGO = new GWDBLOC_LOGO();
		mWD_BLOC_TABLECOUVERT = new GWDBLOC_TABLECOUVERT();
		mWD_BLOC_TITRECOLONNE = new GWDBLOC_TITRECOLONNE();
		mWD_BLOC_TOTAL = new GWDBLOC_TOTAL();
		mWD_BLOC_TAXES = new GWDBLOC_TAXES();
		mWD_BLOC_INFOBAS = new GWDBLOC_INFOBAS();
		mWD_BLOC_REMISEEXCEPTION = new GWDBLOC_REMISEEXCEPTION();
		mWD_BLOC_REMISESTD = new GWDBLOC_REMISESTD();
		mWD_BLOC_CustomerSignature = new GWDBLOC_CustomerSignature();
	}

	/**
	 * Groups are registered before the blocks because block fields attach to them with setGroupe
	 * while they initialise.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(6390289894702073043L);
		super.setNom("ETAT_Ticket_PrintReceipt");
		super.setTypeSourceDonnees(6);
		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		ajouter("GRP_LIGNE_TICKET",mWD_GRP_LIGNE_TICKET);
		mWD_GRP_Libelle.init("GRP_Libelle");
		ajouter("GRP_Libelle",mWD_GRP_Libelle);
		mWD_GRP_Total.init("GRP_Total");
		ajouter("GRP_Total",mWD_GRP_Total);
		mWD_GRP_InfoTicket.init("GRP_InfoTicket");
		ajouter("GRP_InfoTicket",mWD_GRP_InfoTicket);
		mWD_DEBUT_DOCUMENT.initialiserObjet();
		super.ajouter("DEBUT_DOCUMENT",mWD_DEBUT_DOCUMENT);
		mWD_CORPS.initialiserObjet();
		super.ajouter("CORPS",mWD_CORPS);
		mWD_FIN_DOCUMENT.initialiserObjet();
		super.ajouter("FIN_DOCUMENT",mWD_FIN_DOCUMENT);
		mWD_BLOC_LOGO.initialiserObjet();
		super.ajouter("BLOC_LOGO",mWD_BLOC_LOGO);
		mWD_BLOC_TABLECOUVERT.initialiserObjet();
		super.ajouter("BLOC_TABLECOUVERT",mWD_BLOC_TABLECOUVERT);
		mWD_BLOC_TITRECOLONNE.initialiserObjet();
		super.ajouter("BLOC_TITRECOLONNE",mWD_BLOC_TITRECOLONNE);
		mWD_BLOC_TOTAL.initialiserObjet();
		super.ajouter("BLOC_TOTAL",mWD_BLOC_TOTAL);
		mWD_BLOC_TAXES.initialiserObjet();
		super.ajouter("BLOC_TAXES",mWD_BLOC_TAXES);
		mWD_BLOC_INFOBAS.initialiserObjet();
		super.ajouter("BLOC_INFOBAS",mWD_BLOC_INFOBAS);
		mWD_BLOC_REMISEEXCEPTION.initialiserObjet();
		super.ajouter("BLOC_REMISEEXCEPTION",mWD_BLOC_REMISEEXCEPTION);
		mWD_BLOC_REMISESTD.initialiserObjet();
		super.ajouter("BLOC_REMISESTD",mWD_BLOC_REMISESTD);
		mWD_BLOC_CustomerSignature.initialiserObjet();
		super.ajouter("BLOC_CustomerSignature",mWD_BLOC_CustomerSignature);
		// Called last, after every group and block has been added.
		super.terminerInitialisation();
	}

	/**
	 * Standard discount block: fills the discount label and amount for the current ticket line
	 * just before it prints.
	 */
	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		public GWDRUB_MTREM mWD_RUB_MTREM;
		public GWDRUB_LIBREM mWD_RUB_LIBREM;

		public GWDBLOC_REMISESTD()
		{
			super();
			mWD_RUB_MTREM = new GWDRUB_MTREM();
			mWD_RUB_LIBREM = new GWDRUB_LIBREM();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			super.ajouter("RUB_MTREM",mWD_RUB_MTREM);
			mWD_RUB_LIBREM.initialiserObjet();
			super.ajouter("RUB_LIBREM",mWD_RUB_LIBREM);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6392071694891780475L);
			super.setNom("BLOC_REMISESTD");
			super.setType(1);
			// Sub-fields must be added before terminerInitialisation closes the block.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			// Lines flagged lg_info compute the discount from quantity and unit price. Other lines
			// compute it from the stored line total or fixed amount.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").getBoolean())
			{
				// A percentage discount puts the rate in the label, e.g. lg_remise 10 gives
				// "REMISE 10 %". This branch sets no amount, so RUB_MTREM keeps whatever it last
				// held.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur((new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					// This runs only when lg_remise is 0, so the product, and the amount shown, is
					// always 0.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiv(100)).opMult(-1));
				}
			}
			else
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur((new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
					// Amount is the line total minus the rounded gross. For example, qty 3 × price
					// 4.999 = 14.997 rounds to 15.00, and with lg_mtligne 13.50 it prints -1.50.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opMoins(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")),2)));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					// A fixed discount with no rate prints lg_remisemt negated, e.g. 5 shows as
					// -5.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			switch (liTypeMessage)
			{
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		class GWDRUB_MTREM extends WDChampEtat
		{

			public GWDRUB_MTREM()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				// Joins GRP_LIGNE_TICKET, so the bold toggle in the read handler also applies to
				// this amount.
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6392073099346347475L);
				super.setNom("RUB_MTREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
		class GWDRUB_LIBREM extends WDChampEtat
		{

			public GWDRUB_LIBREM()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				// Same group as the amount, so label and amount switch to bold together.
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6392073099346675171L);
				super.setNom("RUB_LIBREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	/**
	 * Exceptional discount block, printed only through iImprimeBloc in the read handler. It has a
	 * single label.
	 */
	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle;

		public GWDBLOC_REMISEEXCEPTION()
		{
			super();
			mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			super.ajouter("LIB_RemiseExceptionnelle",mWD_LIB_RemiseExceptionnelle);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6392057169311887151L);
			super.setNom("BLOC_REMISEEXCEPTION");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			switch (liTypeMessage)
			{
				case 12 :
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{

			public GWDLIB_RemiseExceptionnelle()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				// Belongs to GRP_Libelle rather than the ticket-line group, so it is not affected
				// by the subtotal bold toggle.
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6392057259506417988L);
				super.setNom("LIB_RemiseExceptionnelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	/**
	 * Footer information block holding one label in GRP_InfoTicket.
	 */
	class GWDBLOC_INFOBAS extends WDBlocEtat
	{
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3;

		public GWDBLOC_INFOBAS()
		{
			super();
			mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			super.ajouter("Lib_TicketBas3",mWD_Lib_TicketBas3);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6391815897245152701L);
			super.setNom("BLOC_INFOBAS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			switch (liTypeMessage)
			{
				case 12 :
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		class GWDLib_TicketBas3 extends WDChampEtat
		{

			public GWDLib_TicketBas3()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_InfoTicket);
				super.setQuid(6391815944490001140L);
				super.setNom("Lib_TicketBas3");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	/**
	 * Customer signature block holding one image field.
	 */
	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature;

		public GWDBLOC_CustomerSignature()
		{
			super();
			mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			super.ajouter("Img_CustomerSignature",mWD_Img_CustomerSignature);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6521975866969050081L);
			super.setNom("BLOC_CustomerSignature");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			switch (liTypeMessage)
			{
				case 12 :
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		/**
		 * An image field, unlike the other fields here.
		 */
		class GWDImg_CustomerSignature extends WDChampImageEtat
		{

			public GWDImg_CustomerSignature()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setQuid(6521975935688804795L);
				super.setNom("Img_CustomerSignature");
				super.setType(4);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	@Override
	public WDProjet getProjet()
	{
		// Project and element set are the same singleton instance.
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected int getIdWDE()
	{
		return R.raw.etat_ticket_printreceipt;
	}

	@Override
	public int getModeContexteHF()
	{
		return 3;
	}

	@Override
	public boolean isTraitementVide(int liType)
	{
		switch (liType)
		{
			case 2 :
			return true;
			default :
			return false;
		}
	}

}
