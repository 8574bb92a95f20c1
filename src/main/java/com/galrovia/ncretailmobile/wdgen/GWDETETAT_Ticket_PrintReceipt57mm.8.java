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
 * Receipt report laid out for 57 mm paper. In normal mode it reads the "lgticket" lines. The three
 * flags below change which lines are read, skipped or printed in bold.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{
	// déclaration des sous objets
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

	// déclaration des groupes
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
	public WDGroupe mWD_GRP_InfoTicket;

	// déclaration des variables globales
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;

	@Override
	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();
		// In direct-payment mode none of the "lgticket" checks run, so no line is filtered, bolded
		// or given an exceptional-discount header.
		if (!vWD_bPaiementDirect.getBoolean())
		{
			// When no current "lgticket" record is found, this returns false instead of the usual
			// WDVoid result.
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
				return new WDBooleen(false);
			// The flag is set before the block is printed and is never cleared in this class. So
			// the exceptional-discount header prints at most once, on the first line whose
			// discounttype is 1. The & evaluates both sides.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").
					opEgal(1) & !vWD_bRemExceptOk.getBoolean())
			{
				vWD_bRemExceptOk.setValeur(true);
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
			}
			// Bold is set on every line, both ways. The group style would otherwise carry over
			// from a subtotal line to the lines after it.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"lg_soustotal").getBoolean())
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			else
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, false);
		}
		return new WDVoid("trtLectureDonnees");
	}

	@Override
	public WDObjet trtFiltre()
	{
		super.trtFiltre();
		// The skip conditions are OR-ed into this flag. Any one of them drops the line.
		WDObjet WDVARA_bFiltreLgT = new WDBooleen();

		if (!vWD_bPaiementDirect.getBoolean())
		{
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"type").opEgal(1))
				WDVARA_bFiltreLgT.setValeur(true);
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"state").opEgal(2))
				WDVARA_bFiltreLgT.setValeur(true);
			// Subtotal lines are skipped only when vWD_bGarantie is true. Both sides are evaluated
			// because of the non-short-circuit &.
			if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"lg_soustotal").getBoolean())
				WDVARA_bFiltreLgT.setValeur(true);

			if (WDVARA_bFiltreLgT.getBoolean())
			{
				// Ligne filtrée : passage à l'enregistrement suivant
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
				// The reader has already moved to the next record on the "idticketnum" key, so
				// false here skips the current line.
				return new WDBooleen(false);
			}
		}
		return new WDVoid("trtFiltre");
	}

	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		// déclaration des sous objets
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			super.ajouter("Img_CustomerSignature", mWD_Img_CustomerSignature);
		}

		/**
		 * Initialisation de {@link GWDBLOC_CustomerSignature}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The parent report is set before the sub-objects are built. They then attach to this
			// same report.
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6522027563522061598L);
			super.setNom("BLOC_CustomerSignature");
			super.setType(1);
			initialiserSousObjets();
			// Finishing is called last, once every sub-object has been added.
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int traitement)
		{
			// Listed process numbers are reported as empty. Any other number counts as having
			// code.
			switch (traitement)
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
			/**
			 * Initialisation de {@link GWDImg_CustomerSignature}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setQuid(6522027580702131181L);
				super.setNom("Img_CustomerSignature");
				super.setType(4);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;

			}

		}
	}

	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		// déclaration des sous objets
		public GWDRUB_MTREM mWD_RUB_MTREM = new GWDRUB_MTREM();
		public GWDRUB_LIBREM mWD_RUB_LIBREM = new GWDRUB_LIBREM();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			super.ajouter("RUB_MTREM", mWD_RUB_MTREM);
			mWD_RUB_LIBREM.initialiserObjet();
			super.ajouter("RUB_LIBREM", mWD_RUB_LIBREM);
		}

		/**
		 * Initialisation de {@link GWDBLOC_REMISESTD}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511901977329L);
			super.setNom("BLOC_REMISESTD");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").
					getBoolean())
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
						"lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur(((WDObjet) new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remise")).opPlus(" %"));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					mWD_RUB_MTREM.setValeur((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_qtevte")).opMult((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_pvmttc"))).opMult(((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remise")).opDiv(100))).opMult(-1));
				}
			else
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
						"lg_remise").opDiff(0))
				{
					// Label is "REMISE " plus the rate and " %", e.g. lg_remise 10 gives "REMISE
					// 10 %".
					mWD_RUB_LIBREM.setValeur(((WDObjet) new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remise")).opPlus(" %"));
					// Amount is the line total minus the gross price rounded to 2 decimals.
					// Example: qte 3, pv 4.99 gives 14.97; with lg_mtligne 13.47 this shows -1.50.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_mtligne").opMoins(WDAPIMath.arrondi((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_qtevte")).opMult((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_pvmttc"))),2)));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					// Without a rate, the stored discount amount is shown negated, e.g.
					// lg_remisemt 2.50 prints -2.50.
					mWD_RUB_MTREM.setValeur((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remisemt")).opMult(-1));
				}
		}

		@Override
		public boolean isTraitementVide(int traitement)
		{
			switch (traitement)
			{
				case 13 :
				case 14 :
					return true;
			}
			return false;

		}

		class GWDRUB_MTREM extends WDChampEtat
		{
			/**
			 * Initialisation de {@link GWDRUB_MTREM}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// Both discount fields belong to GRP_LIGNE_TICKET, so they take the bold setting
				// chosen in trtLectureDonnees.
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511902042865L);
				super.setNom("RUB_MTREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;

			}

		}

		class GWDRUB_LIBREM extends WDChampEtat
		{
			/**
			 * Initialisation de {@link GWDRUB_LIBREM}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511902108401L);
				super.setNom("RUB_LIBREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;

			}

		}
	}

	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		// déclaration des sous objets
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			super.ajouter("LIB_RemiseExceptionnelle", mWD_LIB_RemiseExceptionnelle);
		}

		/**
		 * Initialisation de {@link GWDBLOC_REMISEEXCEPTION}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511901846257L);
			super.setNom("BLOC_REMISEEXCEPTION");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int traitement)
		{
			switch (traitement)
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
			/**
			 * Initialisation de {@link GWDLIB_RemiseExceptionnelle}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// The label joins GRP_Libelle. This group must already exist, which creerBlocs
				// ensures before initialisation.
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405412511901911793L);
				super.setNom("LIB_RemiseExceptionnelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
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
		// déclaration des sous objets
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			super.ajouter("Lib_TicketBas3", mWD_Lib_TicketBas3);
		}

		/**
		 * Initialisation de {@link GWDBLOC_INFOBAS}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511901715185L);
			super.setNom("BLOC_INFOBAS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int traitement)
		{
			switch (traitement)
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
			/**
			 * Initialisation de {@link GWDLib_TicketBas3}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// The label joins GRP_InfoTicket, which is created in creerBlocs.
				super.setGroupe(mWD_GRP_InfoTicket);
				super.setQuid(6405412511901780721L);
				super.setNom("Lib_TicketBas3");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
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
	 * Création des groupes et des blocs.<br>
	 * Utilisé pour déclarer les groupes et les blocs de l'état.
	 */
	@Override
	protected void creerBlocs()
	{
		// Déclaration des groupes de champs
		mWD_GRP_LIGNE_TICKET = new WDGroupe();
		mWD_GRP_Libelle = new WDGroupe();
		mWD_GRP_Total = new WDGroupe();
		mWD_GRP_InfoTicket = new WDGroupe();

		// Déclaration des blocs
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
	 * Initialisation de l'objet WDETETAT_Ticket_PrintReceipt57mm.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(6405412511899814641L);
		super.setNom("ETAT_Ticket_PrintReceipt57mm");
		// The groups are initialised and registered before any block. Fields in the blocks
		// reference these groups during their own initialisation.
		super.setTypeSourceDonnees(6);

		// Initialisation des groupes de champs
		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		ajouter("GRP_LIGNE_TICKET", mWD_GRP_LIGNE_TICKET);

		mWD_GRP_Libelle.init("GRP_Libelle");
		ajouter("GRP_Libelle", mWD_GRP_Libelle);

		mWD_GRP_Total.init("GRP_Total");
		ajouter("GRP_Total", mWD_GRP_Total);

		mWD_GRP_InfoTicket.init("GRP_InfoTicket");
		ajouter("GRP_InfoTicket", mWD_GRP_InfoTicket);

		// Initialisation des blocs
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
		// Completes the report only after all groups and blocks are registered.
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		// The project and the element set are the same singleton instance.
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
		// Raw resource that holds this report's description.
		return R.raw.etat_ticket_printreceipt57mm;
	}

	@Override
	public boolean isTraitementVide(int traitement)
	{
		// Only process number 2 is reported as empty at report level.
		switch (traitement)
		{
			case 2 :
				return true;
		}
		return false;

	}

	@Override
	public int getModeContexteHF()
	{
		return 3;
	}

}
