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

/**
 * Report that prints a receipt from "lgticket" rows. The print handlers below read its three flags
 * and fill the discount, exception and signature blocks.
 */
public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	/**
	 * These three flags start as the unallocated placeholder. The reading and filter handlers read
	 * all of them.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;

	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;

	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDCORPS mWD_CORPS;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
	public WDGroupe mWD_GRP_InfoTicket;

	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		public GWDRUB_MTREM mWD_RUB_MTREM = new GWDRUB_MTREM();
		public GWDRUB_LIBREM mWD_RUB_LIBREM = new GWDRUB_LIBREM();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			ajouter("RUB_MTREM",mWD_RUB_MTREM);

			mWD_RUB_LIBREM.initialiserObjet();
			ajouter("RUB_LIBREM",mWD_RUB_LIBREM);
		}
		/**
		 * setEtatParent runs before the sub-objects are built, and terminerInitialisation runs
		 * only after they have all been added. This order is the same in every block.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643595773l);
			setNom("BLOC_REMISESTD");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			// Four cases, chosen by lg_info and by whether lg_remise is nonzero. Each case sets
			// the label, and all but the first also set the amount.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").getBoolean()) {
			    // In this case only the label is set. RUB_MTREM keeps whatever value it already
			    // held.
			    if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0)) {
			        // With lg_remise 10 the label reads "REMISE 10 %".
			        mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
			    } 
			    else {
			        mWD_RUB_LIBREM.setValeur("REMISE ");
			        // The product is negated so the discount prints as a negative amount.
			        mWD_RUB_MTREM.setValeur(
							WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiv(100)).opMult(-1));
				}
			}
			else {
			    if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0)) {
			        mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
			        // The discount is the line total minus the rounded gross amount. For example,
			        // qte 3 at 9.99 gives 29.97, and with lg_mtligne 26.97 the amount is -3.00.
			        mWD_RUB_MTREM.setValeur(
			        		WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opMoins(
			        				WDAPIMath.arrondi(
			        						WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")),2)));
			    } 
			    else {
			        mWD_RUB_LIBREM.setValeur("REMISE ");
			        // The stored discount amount is negated. For example, lg_remisemt 5 prints as
			        // -5.
			        mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
		}

		/**
		 * Tells the engine which handler ids have no code in this block.
		 */
		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		class GWDRUB_MTREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6405406494643661309l);
				setNom("RUB_MTREM");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}

		class GWDRUB_LIBREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6405406494643726845l);
				setNom("RUB_LIBREM");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			ajouter("LIB_RemiseExceptionnelle",mWD_LIB_RemiseExceptionnelle);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643464701l);
			setNom("BLOC_REMISEEXCEPTION");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643530237l);
				setNom("LIB_RemiseExceptionnelle");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	class GWDBLOC_INFOBAS extends WDBlocEtat
	{
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			ajouter("Lib_TicketBas3",mWD_Lib_TicketBas3);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643333629l);
			setNom("BLOC_INFOBAS");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		class GWDLib_TicketBas3 extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_InfoTicket);
				setQuid(6405406494643399165l);
				setNom("Lib_TicketBas3");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	/**
	 * When bPaiementDirect is true, no lgticket lookup happens here. Otherwise a failed hTrouve
	 * returns false before any block is printed.
	 */
	@Override
	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();
		if(!vWD_bPaiementDirect.getBoolean())
		{
		    if( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
			    return(new WDBooleen(false));
			}
			else 
			{
			    // bRemExceptOk is set before the block is printed and is never reset here. So the
			    // exception-discount block prints once per run, at the first row with discounttype
			    // 1. The & operator evaluates both sides, which has no side effects here.
			    if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(1) & !vWD_bRemExceptOk.getBoolean())
			    {
			    	vWD_bRemExceptOk.setValeur(true);
			        WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
			    }
			    // Both branches set the bold property. Without the reset, a subtotal row would
			    // leave the following rows bold.
			    if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()) 
			    	mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			    else 
			    	mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, false);
	        }
	    }

		return(new WDVoid("trtLectureDonnees"));
	}

	/**
	 * Filtering only applies when bPaiementDirect is false. The conditions below can only switch
	 * bFiltre on, so any one of them is enough to skip the row.
	 */
	@Override
	public WDObjet trtFiltre()
	{
		WDObjet bFiltre =  new WDBooleen();
		super.trtFiltre();

		if(!vWD_bPaiementDirect.getBoolean())
		{
		    if( WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1)) 
		    	bFiltre.setValeur(true);

		    if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("state").opEgal(2)) 
		    	bFiltre.setValeur(true);

		    // Si ticket de garantie 
		    if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()) 
		    	bFiltre.setValeur(true);

			// Before returning false, the filter itself advances lgticket along idticketnum. So
			// the next row to be evaluated is the one after the skipped row.
			if(bFiltre.getBoolean())
			{
			    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
			    return(new WDBooleen(false));
			}
		}
		return(new WDVoid("trtFiltre"));
	}

	/**
	 * This must run before initialiserObjet, which dereferences every group and block created
	 * here.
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
		mWD_BLOC_TITRECOLONNE  = new GWDBLOC_TITRECOLONNE();
		mWD_BLOC_TOTAL = new GWDBLOC_TOTAL();
		mWD_BLOC_TAXES = new GWDBLOC_TAXES();

		mWD_BLOC_INFOBAS = new GWDBLOC_INFOBAS();
		mWD_BLOC_REMISEEXCEPTION = new GWDBLOC_REMISEEXCEPTION();
		mWD_BLOC_REMISESTD = new GWDBLOC_REMISESTD();
		mWD_BLOC_CustomerSignature = new GWDBLOC_CustomerSignature();
	}

	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			ajouter("Img_CustomerSignature",mWD_Img_CustomerSignature);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6522027902830848359l);
			setNom("BLOC_CustomerSignature");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		class GWDImg_CustomerSignature extends WDChampImageEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setQuid(6522027924305952100l);
				setNom("Img_CustomerSignature");
				setType(4);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	/**
	 * The groups are initialised and added before the blocks. This matters because each field's
	 * initialiserObjet passes one of these groups to setGroupe.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(6405406494641433085l);
		super.setNom("ETAT_Ticket_PrintReceiptA5");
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

		// This must stay last, after every group and block has been added.
		super.terminerInitialisation();
	}

	/**
	 * getProjet and getEnsemble both return the same project singleton.
	 */
	@Override
	public WDProjet getProjet()
	{
		return(GWDPNcRetailMobile.getInstance());
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return(GWDPNcRetailMobile.getInstance());
	}

	@Override
	protected int getIdWDE()
	{
		return(R.raw.etat_ticket_printreceipta5);
	}

	@Override
	public int getModeContexteHF()
	{
		return(3);
	}

	/**
	 * Handler id 2 is reported as empty for the report itself.
	 */
	@Override
	public boolean isTraitementVide(int p_nIdTrt)
	{
		switch(p_nIdTrt)
		{
			case 2 : return(true);
		}
		return(false);
	}
}
