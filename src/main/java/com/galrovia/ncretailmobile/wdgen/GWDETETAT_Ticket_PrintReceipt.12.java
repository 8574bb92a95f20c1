package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{
	// GROUPES
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_LIGNE_TICKET;

	// BLOCS
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;

	// VARIABLES
	public WDObjet vWD_bPaiementDirect=WDVarNonAllouee.ref;
	public WDObjet vWD_bGarantie=WDVarNonAllouee.ref;

	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		// CHAMPS
		public GWDCALC_Devise mWD_CALC_Devise = new com.galrovia.ncretailmobile.wdgen.GWDETETAT_Ticket_PrintReceipt.GWDDEBUT_DOCUMENT.GWDCALC_Devise();
		public GWDLib_CompanyInfo mWD_Lib_CompanyInfo = new com.galrovia.ncretailmobile.wdgen.GWDETETAT_Ticket_PrintReceipt.GWDDEBUT_DOCUMENT.GWDLib_CompanyInfo();
		public GWDLib_TicketHaut mWD_Lib_TicketHaut = new com.galrovia.ncretailmobile.wdgen.GWDETETAT_Ticket_PrintReceipt.GWDDEBUT_DOCUMENT.GWDLib_TicketHaut();

		class GWDCALC_Devise extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setQuid(6390291591215729980L);
				setNom("CALC_Devise");
				setType(3);
				terminerInitialisation();
			}

			/**
			 * Reports processing numbers 12 and 14 as empty for this field. Every other number
			 * counts as having code.
			 */
			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDCALC_Devise

		class GWDLib_CompanyInfo extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				// Reads the outer group field while the field is being initialised, so
				// mWD_GRP_InfoTicket has to be assigned before this block is built.
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_InfoTicket);
				setQuid(6390294284161113980L);
				setNom("Lib_CompanyInfo");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDLib_CompanyInfo

		class GWDLib_TicketHaut extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_InfoTicket);
				setQuid(6391695030551023897L);
				setNom("Lib_TicketHaut");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDLib_TicketHaut

		/**
		 * Each field is initialised first and then registered under the same name it gives itself
		 * in setNom.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CALC_Devise.initialiserObjet();
			ajouter("CALC_Devise", mWD_CALC_Devise);
			mWD_Lib_CompanyInfo.initialiserObjet();
			ajouter("Lib_CompanyInfo", mWD_Lib_CompanyInfo);
			mWD_Lib_TicketHaut.initialiserObjet();
			ajouter("Lib_TicketHaut", mWD_Lib_TicketHaut);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			setQuid(6390289894702269651L);
			setNom("DEBUT_DOCUMENT");
			setType(1);
			// Sub-fields are built before terminerInitialisation so the block is complete when it
			// finishes.
			initialiserSousObjets();
			terminerInitialisation();
		}

		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			// The header is filled in a fixed order: logo, then company info, then parameter info.
			// All three run before the block is printed.
			GWDETETAT_Ticket_PrintReceipt.this.fWD_entete_AfficheLogo();
			GWDETETAT_Ticket_PrintReceipt.this.fWD_entete_AfficheCompanyInfo();
			GWDETETAT_Ticket_PrintReceipt.this.fWD_entete_AfficheParamInfo();
		}

		public void trtFinImpression()
		{
			super.trtFinImpression();

			/**
			 * this step is for table couvert information details retrieved from param
			 */

			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(3))
			{
				//fill the Table couvert details
				//on the ticket
				GWDETETAT_Ticket_PrintReceipt.this.fWD_afficheTableCouvert();

				/**
				 * print the bloc table couvert only
				 * when its info label is not empty
				 */
				if (GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_TABLECOUVERT);
				}
			}

			// The column title block prints once, after the header, and only when the sale is not
			// a direct payment.
			if (!(vWD_bPaiementDirect.getBoolean()))
			{
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_TITRECOLONNE);
			}
		}

		/**
		 * At block level only processing number 14 is reported as empty, so 12 still runs here.
		 */
		public boolean isTraitementVide(int noTrt)
		{
			switch (noTrt)
			{
				case 14 :
					return true;
			}
			return false;
		} // isTraitementVide
	} // class GWDDEBUT_DOCUMENT

	class GWDCORPS extends WDBlocEtat
	{
		class GWDRUB_Libelle extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				// Reads mWD_GRP_LIGNE_TICKET at initialisation time, so that group must already be
				// assigned.
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6391716844693491955L);
				setNom("RUB_Libelle");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDRUB_Libelle

		class GWDRUB_MontantLigne extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6390303153270710211L);
				setNom("RUB_MontantLigne");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDRUB_MontantLigne

		class GWDRUB_Quantite extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6391716638534751539L);
				setNom("RUB_Quantite");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDRUB_Quantite

		class GWDRUB_TVALigne extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6475920301310391767L);
				setNom("RUB_TVALigne");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDRUB_TVALigne

		public void trtFinImpression()
		{
			super.trtFinImpression();
			// Uses the non-short-circuit "&", so both flags are always read. The discount block is
			// considered only when the sale is neither a direct payment nor a guarantee.
			if(!(vWD_bPaiementDirect.getBoolean())&(!(vWD_bGarantie.getBoolean())))
			{
				// Tests the current lgticket record, again with the non-short-circuit "|". The
				// discount block prints when either lg_remise or lg_remisemt is non-zero, for
				// example 0 and 5 prints.
				if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0)|WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opDiff(0))
				{
					WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_REMISESTD);
				}
			}
			// A direct payment ends the report after this first body pass, so the record is never
			// advanced.
			if(vWD_bPaiementDirect.getBoolean())
			{
				WDAPIEtat.iFinEtat();
			} else {
			// Otherwise the lgticket record is advanced in idticketnum key order, and the next
			// body pass reads that record.
			WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
		}
		}

		public boolean isTraitementVide(int noTrt)
		{
			switch (noTrt)
			{
				case 14 :
					return true;
			}
			return false;
		} // isTraitementVide
	} // class GWDCORPS
} // class GWDETETAT_Ticket_PrintReceipt
