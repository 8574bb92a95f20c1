package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;

/*
 * Print-ticket report and its print blocks; the page header block decides
 * which additional blocks get printed once it has been printed.
 */
@SuppressWarnings("all")
public class GWDETEtat_PrintTicket extends WDEtat
{
	public GWDANNULATION_COMMANDE mWD_ANNULATION_COMMANDE;
	public GWDBLOC_Barcode mWD_BLOC_Barcode;
	public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;
	public GWDCORPS mWD_CORPS;
	public GWDENTETE_TICKET mWD_ENTETE_TICKET;
	public GWDTABLECOUVERT mWD_TABLECOUVERT;
	public GWDTITRE_AJOUT mWD_TITRE_AJOUT;
	/**
	 * All four start unallocated; trtFinImpression reads each one.
	 */
	public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
	public WDObjet vWD_tTicketLineDelete = WDVarNonAllouee.ref;
	public WDObjet vWD_iPrintType = WDVarNonAllouee.ref;
	public WDObjet vWD_bModifCmd = WDVarNonAllouee.ref;

	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		class GWDImage_Logo extends WDChampImageEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046402909716l);
				setNom("Image_Logo");
				setType(4);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int iNumTraitement)
			{
				switch(iNumTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}

		}

		class GWDCALC_Devise extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(6015808662581795279l);
				setNom("CALC_Devise");
				setType(3);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int iNumTraitement)
			{
				switch(iNumTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}

		}

		public GWDImage_Logo mWD_Image_Logo=new GWDImage_Logo();
		public GWDCALC_Devise mWD_CALC_Devise=new GWDCALC_Devise();

		/**
		 * Each field is initialised before it is registered with ajouter.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Image_Logo.initialiserObjet();
			super.ajouter("Image_Logo",mWD_Image_Logo);
			mWD_CALC_Devise.initialiserObjet();
			super.ajouter("CALC_Devise",mWD_CALC_Devise);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046402844180l);
			setNom("DEBUT_DOCUMENT");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Handlers 12, 13 and 14 are reported empty for this block; any other number is treated as
		 * having code.
		 */
		public boolean isTraitementVide(int iNumTraitement)
		{
			switch(iNumTraitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

	}

	class GWDHAUT_DE_PAGE extends WDBlocEtat
	{
		class GWDLib_TicketHaut extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403040788l);
				setNom("Lib_TicketHaut");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int iNumTraitement)
			{
				switch(iNumTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}

		}

		public GWDLib_TicketHaut mWD_Lib_TicketHaut=new GWDLib_TicketHaut();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketHaut.initialiserObjet();
			super.ajouter("Lib_TicketHaut",mWD_Lib_TicketHaut);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046402975252l);
			setNom("HAUT_DE_PAGE");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		public boolean isTraitementVide(int iNumTraitement)
		{
			switch(iNumTraitement)
			{
				case 12 :
				case 14 :
					return true;
			}
			return false;
		}

		/**
		 * Runs after this header block has printed. Blocks printed here come out in call order:
		 * table/covers, preparation place, cancellation, title, barcode, ticket header.
		 */
		public void trtFinImpression()
		{
			super.trtFinImpression();
			// true==false evaluates to false, so this block is hidden once it has printed.
			setProp(EWDPropriete.PROP_VISIBLE,true==false);
			// Java precedence makes this (label not empty & ti_type not 3) && ((bPrepa &
			// TICKETPREPAIMPR Select_Table is 3) | (!bPrepa & TICKETIMPR Select_Table is 3)).
			// Since & and | don't short-circuit, both settings are read on every call.
			if (mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opDiff("")&WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(3)&&vWD_bPrepa.getBoolean()&WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(3)|!vWD_bPrepa.getBoolean()&WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(3))
			{
				WDAPIEtat.iImprimeBloc(mWD_TABLECOUVERT);
			}
			if (vWD_bPrepa.getBoolean())
			{
				fWD_afficheLieuPrepa();
			}
			// & does not short-circuit, so the deleted-line count is read even when bPrepa is
			// false.
			if (vWD_bPrepa.getBoolean()&vWD_tTicketLineDelete.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)&vWD_bModifCmd.getBoolean())
			{
				WDAPIEtat.iImprimeBloc(mWD_ANNULATION_COMMANDE);
			}
			// The title block is considered only for preparation tickets with lines already
			// printed, deleted lines, or print type 1 or 2.
			if (vWD_bPrepa.getBoolean()&(GWDCclaTicketTrt.fWD_get_iNbPrinted(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opSup(0)|vWD_tTicketLineDelete.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)|vWD_iPrintType.opDans(new WDObjet[]{new WDEntier4(1),new WDEntier4(2)})))
			{
				if (vWD_iPrintType.opEgal(1))
				{
					mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("SUITE A PREPARER");
					// With CALL_NEXT_TYPE 2, only the title is kept: body and comment blocks are
					// hidden.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TABLE"),new WDChaineU("CALL_NEXT_TYPE"),new WDChaineU("1"))).opEgal(2))
					{
						mWD_CORPS.setProp(EWDPropriete.PROP_VISIBLE,true==false);
						mWD_BLOC_COMMENTAIRE.setProp(EWDPropriete.PROP_VISIBLE,true==false);
					}
				}
				else
				{
					if (vWD_iPrintType.opEgal(2))
					{
						mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("RAPPEL");
					}
					else
					{
						// Any print type other than 0, 1, 2 or 4 leaves the label with whatever
						// value it already held.
						if (vWD_iPrintType.opEgal(0))
						{
							if (GWDCclaTicketTrt.fWD_get_iNbNotPrinted(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opSup(0))
							{
								mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("AJOUT COMMANDE");
							}
							else
							{
								mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("");
							}
						}
						else
						{
							if (vWD_iPrintType.opEgal(4))
							{
								mWD_TITRE_AJOUT.mWD_LIB_Commande.setValeur("");
							}
						}
					}
				}
				// An empty label means no title block is printed.
				if (mWD_TITRE_AJOUT.mWD_LIB_Commande.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(mWD_TITRE_AJOUT);
				}
			}
			if (vWD_bPrepa.getBoolean())
			{
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("BarCode"),new WDChaineU("1"))).opEgal(3))
				{
					WDAPIEtat.iImprimeBloc(mWD_BLOC_Barcode);
				}
			}
			// Runs for both preparation and ordinary tickets, although the setting is read from
			// TICKETPREPAIMPR.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"),new WDChaineU("Select_Montant"),new WDChaineU("1"))).opEgal("1"))
			{
				WDAPIEtat.iImprimeBloc(mWD_ENTETE_TICKET);
			}
		}

	}

}
