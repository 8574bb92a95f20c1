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

public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	// Liste des différentes zones repérées dans l'état par leur position dans l'état
	/**
	 * Bloc "BLOC_REMISESTD"
	 */
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	/**
	 * Bloc "BLOC_TABLECOUVERT"
	 */
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	/**
	 * Bloc "BLOC_TITRECOLONNE"
	 */
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	/**
	 * Groupe "GRP_InfoTicket"
	 */
	public WDGroupe mWD_GRP_InfoTicket;
	/**
	 * Groupe "GRP_LIGNE_TICKET"
	 */
	public WDGroupe mWD_GRP_LIGNE_TICKET;	

	/**
	 * Both flags are read with getBoolean in the body and header end-of-print handlers, so they
	 * must hold a value before printing starts.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;

	class GWDCORPS extends WDBlocEtat
	{
		class GWDRUB_MontantLigne extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				// The group reference is read when this runs, so mWD_GRP_LIGNE_TICKET must already
				// be assigned by then.
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptA5.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405406494641826301L);
				super.setNom("RUB_MontantLigne");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int pQuelTraitement)
			{
				if (pQuelTraitement == 12) return true;
				if (pQuelTraitement == 14) return true;
				return false;
			}
		}

		class GWDRUB_Quantite extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptA5.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405406494641891837L);
				super.setNom("RUB_Quantite");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int pQuelTraitement)
			{
				if (pQuelTraitement == 12) return true;
				if (pQuelTraitement == 14) return true;
				return false;
			}
		}

		class GWDRUB_Libelle extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptA5.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405406494641957373L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int pQuelTraitement)
			{
				if (pQuelTraitement == 12) return true;
				if (pQuelTraitement == 14) return true;
				return false;
			}
		}

		class GWDRUB_TVALigne extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptA5.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475933538402483153L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int pQuelTraitement)
			{
				if (pQuelTraitement == 12) return true;
				if (pQuelTraitement == 14) return true;
				return false;
			}
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();
			// Bloc de remise imprimé hors paiement direct et garantie, si la ligne porte une remise
			if ((!vWD_bPaiementDirect.getBoolean())&(!vWD_bGarantie.getBoolean())&&((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))|(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opDiff(0)))){
				// This must run before the next record is read below, because that read replaces
				// the current line's discount values.
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISESTD);
			}
			// In direct-payment mode the report ends after the first body pass instead of moving
			// through the remaining ticket lines.
			if (vWD_bPaiementDirect.getBoolean()) {
				WDAPIEtat.iFinEtat();
			} else {
				// Moves to the next line-ticket record in idticketnum key order.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
			}
		}

		@Override
		public boolean isTraitementVide(int pQuelTraitement)
		{
			if (pQuelTraitement == 14) return true;
			return false;
		}
	}

	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		class GWDCALC_Devise extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				super.setQuid(6405406494641564157L);
				super.setNom("CALC_Devise");
				super.setType(3);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int pQuelTraitement)
			{
				if (pQuelTraitement == 12) return true;
				if (pQuelTraitement == 14) return true;
				return false;
			}
		}

		class GWDLib_CompanyInfo extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				// The group reference is read when this runs, so mWD_GRP_InfoTicket must already
				// be assigned by then.
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptA5.this.mWD_GRP_InfoTicket);
				super.setQuid(6405406494641629693L);
				super.setNom("Lib_CompanyInfo");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int pQuelTraitement)
			{
				if (pQuelTraitement == 12) return true;
				if (pQuelTraitement == 14) return true;
				return false;
			}
		}

		class GWDLib_TicketHaut extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptA5.this.mWD_GRP_InfoTicket);
				super.setQuid(6405406494641695229L);
				super.setNom("Lib_TicketHaut");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int pQuelTraitement)
			{
				if (pQuelTraitement == 12) return true;
				if (pQuelTraitement == 14) return true;
				return false;
			}
		}

		public GWDCALC_Devise mWD_CALC_Devise = new GWDCALC_Devise();
		public GWDLib_CompanyInfo mWD_Lib_CompanyInfo = new GWDLib_CompanyInfo();
		public GWDLib_TicketHaut mWD_Lib_TicketHaut = new GWDLib_TicketHaut();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CALC_Devise.initialiserObjet();
			super.ajouter("CALC_Devise", mWD_CALC_Devise);
			mWD_Lib_CompanyInfo.initialiserObjet();
			super.ajouter("Lib_CompanyInfo", mWD_Lib_CompanyInfo);
			mWD_Lib_TicketHaut.initialiserObjet();
			super.ajouter("Lib_TicketHaut", mWD_Lib_TicketHaut);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			super.setQuid(6405406494641498621L);
			super.setNom("DEBUT_DOCUMENT");
			super.setType(1);
			// Sub-fields are created and registered before terminerInitialisation, under the same
			// names they pass to setNom.
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int pQuelTraitement)
		{
			if (pQuelTraitement == 14) return true;
			return false;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			// Logo, company info and parameter info are output in this order at the top of the
			// document.
			fWD_entete_AfficheLogo();
			fWD_entete_AfficheCompanyInfo();
			fWD_entete_AfficheParamInfo();
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();
			// Table and cover info appear only when the TICKETIMPR/Select_Table parameter converts
			// to 3. When the parameter is absent, its default "1" skips this.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(3)){
				fWD_afficheTableCouvert();
				// fWD_afficheTableCouvert fills the label, and the block is skipped when the label
				// is left empty.
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff("")){
					WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);
				}
			}
			// Column titles are left out in direct-payment mode, which prints a single body pass.
			if (!vWD_bPaiementDirect.getBoolean()) {
				WDAPIEtat.iImprimeBloc(mWD_BLOC_TITRECOLONNE);
			}
		}
	}
}
