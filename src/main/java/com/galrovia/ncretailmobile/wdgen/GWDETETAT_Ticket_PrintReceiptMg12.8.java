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

public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat
{
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDCORPS mWD_CORPS;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
	public WDGroupe mWD_GRP_InfoTicket;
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
	 * These flags start unallocated, and trtLectureDonnees and trtFiltre call getBoolean on them.
	 * They must be given a value before the report reads data.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;

	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();

		// In direct-payment mode none of the lgticket checks run, here or in trtFiltre, and every
		// record is handled as the base class reads it.
		if (!vWD_bPaiementDirect.getBoolean())
		{
			// Ne peut être VIDE
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
				return new WDBooleen(false);
			}

			// Si remise exceptionnelle
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(1) & !vWD_bRemExceptOk.getBoolean())
			{
				vWD_bRemExceptOk.setValeur(true);
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
			}

			// Bold is set in both branches because the group's font keeps the last value; setting
			// it only for subtotals would leave every later line bold.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
			{
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			}
			else
			{
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, false);
			}
		}
		return new WDVoid("trtLectureDonnees");
	}

	public WDObjet trtFiltre()
	{
		super.trtFiltre();

		// _sel set to true means "skip this line", not "keep it". Any of the three tests below is
		// enough to exclude it.
		WDObjet _sel = new WDBooleen();

		if (!vWD_bPaiementDirect.getBoolean())
		{
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1))
			{
				_sel.setValeur(true);
			}

			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("state").opEgal(2))
			{
				_sel.setValeur(true);
			}

			// Garantie
			if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
			{
				_sel.setValeur(true);
			}

			// Ligne exclue : on passe à l'enregistrement suivant
			if (_sel.getBoolean())
			{
				// An excluded line moves the cursor itself, along the idticketnum key, and
				// returning false drops the current record.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
				return new WDBooleen(false);
			}
		}
		return new WDVoid("trtFiltre");
	}

	/**
	 * Groups are created here, before initialiserObjet, because each field's initialiserObjet
	 * passes one of them to setGroupe.
	 */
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

	public void initialiserObjet()
	{
		super.setQuid(6405402173875604938L);
		super.setNom("ETAT_Ticket_PrintReceiptMg12");
		super.setTypeSourceDonnees(6);

		// Groups are named and registered before the blocks are initialised, so the fields that
		// join them find them already in place.
		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		ajouter("GRP_LIGNE_TICKET", mWD_GRP_LIGNE_TICKET);
		mWD_GRP_Libelle.init("GRP_Libelle");
		ajouter("GRP_Libelle", mWD_GRP_Libelle);
		mWD_GRP_Total.init("GRP_Total");
		ajouter("GRP_Total", mWD_GRP_Total);
		mWD_GRP_InfoTicket.init("GRP_InfoTicket");
		ajouter("GRP_InfoTicket", mWD_GRP_InfoTicket);

		mWD_DEBUT_DOCUMENT.initialiserObjet();
		super.ajouter("DEBUT_DOCUMENT", mWD_DEBUT_DOCUMENT);
		mWD_CORPS.initialiserObjet();
		super.ajouter("CORPS", mWD_CORPS);
		mWD_FIN_DOCUMENT.initialiserObjet();
		super.ajouter("FIN_DOCUMENT", mWD_FIN_DOCUMENT);
		mWD_BLOC_LOGO.initialiserObjet();
		super.ajouter("BLOC_LOGO", mWD_BLOC_LOGO);
		mWD_BLOC_TABLECOUVERT.initialiserObjet();
		super.ajouter("BLOC_TABLECOUVERT", mWD_BLOC_TABLECOUVERT);
		mWD_BLOC_TITRECOLONNE.initialiserObjet();
		super.ajouter("BLOC_TITRECOLONNE", mWD_BLOC_TITRECOLONNE);
		mWD_BLOC_TOTAL.initialiserObjet();
		super.ajouter("BLOC_TOTAL", mWD_BLOC_TOTAL);
		mWD_BLOC_TAXES.initialiserObjet();
		super.ajouter("BLOC_TAXES", mWD_BLOC_TAXES);
		mWD_BLOC_INFOBAS.initialiserObjet();
		super.ajouter("BLOC_INFOBAS", mWD_BLOC_INFOBAS);
		mWD_BLOC_REMISEEXCEPTION.initialiserObjet();
		super.ajouter("BLOC_REMISEEXCEPTION", mWD_BLOC_REMISEEXCEPTION);
		mWD_BLOC_REMISESTD.initialiserObjet();
		super.ajouter("BLOC_REMISESTD", mWD_BLOC_REMISESTD);
		mWD_BLOC_CustomerSignature.initialiserObjet();
		super.ajouter("BLOC_CustomerSignature", mWD_BLOC_CustomerSignature);

		// Called last, once every group and block has been registered.
		super.terminerInitialisation();
	}

	/**
	 * Holds only the signature image. Its value is never set in this class.
	 */
	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature;

		public GWDBLOC_CustomerSignature()
		{
			mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			super.ajouter("Img_CustomerSignature", mWD_Img_CustomerSignature);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Inner blocks and fields attach to the enclosing report instance, not to a shared
			// one.
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6522028156240334440L);
			super.setNom("BLOC_CustomerSignature");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		class GWDImg_CustomerSignature extends WDChampImageEtat
		{
			public GWDImg_CustomerSignature()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6522028169125502138L);
				super.setNom("Img_CustomerSignature");
				super.setType(4);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}
	}

	/**
	 * Prints one discount line for the current lgticket record, worked out from lg_info and
	 * lg_remise when printing starts.
	 */
	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		public GWDRUB_MTREM mWD_RUB_MTREM;
		public GWDRUB_LIBREM mWD_RUB_LIBREM;

		public GWDBLOC_REMISESTD()
		{
			mWD_RUB_MTREM = new GWDRUB_MTREM();
			mWD_RUB_LIBREM = new GWDRUB_LIBREM();
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			super.ajouter("RUB_MTREM", mWD_RUB_MTREM);
			mWD_RUB_LIBREM.initialiserObjet();
			super.ajouter("RUB_LIBREM", mWD_RUB_LIBREM);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173877767626L);
			super.setNom("BLOC_REMISESTD");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public void trtDebutImpression()
		{
			// lg_info chooses which formula applies, and a non-zero lg_remise marks a percentage
			// discount.
			super.trtDebutImpression();

			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").getBoolean())
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					// Only the label is set here, so RUB_MTREM keeps whatever value it last held.
					mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					// With no percentage on an information line, the amount is quantity times unit
					// price times lg_remise/100, negated, so with lg_remise at 0 it comes out as
					// zero.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiv(100)).opMult(-1));
				}
			}
			else
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
					// The discount amount is the stored line amount minus the undiscounted total
					// rounded to 2 places, e.g. 3 x 9.99 = 29.97 against an lg_mtligne of 26.97
					// gives -3.00.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_mtligne").opMoins(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent(
							"lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")),2)));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					// A fixed-amount discount is stored as a positive value and printed negated,
					// e.g. an lg_remisemt of 5 prints as -5.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
			{
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		class GWDRUB_LIBREM extends WDChampEtat
		{
			public GWDRUB_LIBREM()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173877898698L);
				super.setNom("RUB_LIBREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		class GWDRUB_MTREM extends WDChampEtat
		{
			public GWDRUB_MTREM()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173877833162L);
				super.setNom("RUB_MTREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}
	}

	/**
	 * Printed on demand from trtLectureDonnees rather than by the normal flow of records.
	 */
	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle;

		public GWDBLOC_REMISEEXCEPTION()
		{
			mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();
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
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173877636554L);
			super.setNom("BLOC_REMISEEXCEPTION");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{
			public GWDLIB_RemiseExceptionnelle()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_Libelle);
				super.setQuid(6405402173877702090L);
				super.setNom("LIB_RemiseExceptionnelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}
	}

	class GWDBLOC_INFOBAS extends WDBlocEtat
	{
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3;

		public GWDBLOC_INFOBAS()
		{
			mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			super.ajouter("Lib_TicketBas3", mWD_Lib_TicketBas3);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173877505482L);
			super.setNom("BLOC_INFOBAS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		class GWDLib_TicketBas3 extends WDChampEtat
		{
			public GWDLib_TicketBas3()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_InfoTicket);
				super.setQuid(6405402173877571018L);
				super.setNom("Lib_TicketBas3");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}
	}

	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both return the same project singleton.
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	protected int getIdWDE()
	{
		return R.raw.etat_ticket_printreceiptmg12;
	}

	public int getModeContexteHF()
	{
		return 3;
	}

	public boolean isTraitementVide(int _nTraitement)
	{
		switch (_nTraitement)
		{
			case 2 :
				return true;
		}
		return false;
	}

}
