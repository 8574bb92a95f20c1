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

/**
 * 57 mm ticket receipt report: document header block, ticket line body block
 * and their fields.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_LIGNE_TICKET;

	/**
	 * Both flags start unallocated and are read with getBoolean() at the end of header and body
	 * printing. They must be assigned before the report prints.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;

	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		class GWDCALC_Devise extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setQuid(6405412511899945713L);
				super.setNom("CALC_Devise");
				super.setType(3);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int _nIdTrt)
			{
				boolean bEnleverTrtVide = false;
				// Event ids 12 and 14 are reported as empty for this field. The enclosing blocks
				// report only 14.
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
			}
		}

		class GWDLib_CompanyInfo extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// The group field must already hold its group when this runs, or the field is
				// attached to no group.
				super.setGroupe(mWD_GRP_InfoTicket);
				super.setQuid(6405412511900011249L);
				super.setNom("Lib_CompanyInfo");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int _nIdTrt)
			{
				boolean bEnleverTrtVide = false;
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
			}
		}

		class GWDLib_TicketHaut extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_InfoTicket);
				super.setQuid(6405412511900076785L);
				super.setNom("Lib_TicketHaut");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int _nIdTrt)
			{
				boolean bEnleverTrtVide = false;
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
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
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511899880177L);
			super.setNom("DEBUT_DOCUMENT");
			super.setType(1);
			// Child fields must be created and registered before terminerInitialisation()
			// completes the block.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int _nIdTrt)
		{
			boolean bEnleverTrtVide = false;
			if((_nIdTrt==14))
			{
				bEnleverTrtVide = true;
			}
			return bEnleverTrtVide;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			// Header content is filled in at the start of block printing, in this order: logo,
			// company info, then parameter info.
			fWD_entete_AfficheLogo();
			fWD_entete_AfficheCompanyInfo();
			fWD_entete_AfficheParamInfo();
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();

			//"Affichage du numéro de table si le paramètre est à 3"
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(3))
			{
				fWD_afficheTableCouvert();
				// fWD_afficheTableCouvert fills this label. An empty label means there is no table
				// information, so the block is skipped rather than printed blank.
				if(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);
				}
			}

			//"Affichage des titres de colonne si ce n'est pas un paiement direct"
			if(vWD_bPaiementDirect.getBoolean()==false)
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_TITRECOLONNE);
			}
		}
	}

	class GWDCORPS extends WDBlocEtat
	{
		class GWDRUB_Quantite extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511900273393L);
				super.setNom("RUB_Quantite");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int _nIdTrt)
			{
				boolean bEnleverTrtVide = false;
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
			}
		}

		class GWDRUB_Libelle extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511900338929L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int _nIdTrt)
			{
				boolean bEnleverTrtVide = false;
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
			}
		}

		class GWDRUB_MontantLigne extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511900207857L);
				super.setNom("RUB_MontantLigne");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int _nIdTrt)
			{
				boolean bEnleverTrtVide = false;
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
			}
		}

		class GWDRUB_TVALigne extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475933521222282280L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int _nIdTrt)
			{
				boolean bEnleverTrtVide = false;
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
			}
		}

		@Override
		public boolean isTraitementVide(int _nIdTrt)
		{
			boolean bEnleverTrtVide = false;
			if((_nIdTrt==14))
			{
				bEnleverTrtVide = true;
			}
			return bEnleverTrtVide;
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();

			//"Est-ce qu'il y a une remise sur la ligne du ticket"
			if(vWD_bPaiementDirect.getBoolean()==false & vWD_bGarantie.getBoolean()==false && (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opDiff(0)))
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISESTD);
			}

			//"En cas de paiement direct, ne lire le lgticket "
			if(vWD_bPaiementDirect.getBoolean()==true)
			{
				// On direct payment the report stops after the first body line, so only one line
				// of the ticket is ever printed.
				WDAPIEtat.iFinEtat();
			}
			else
			{
				// Advances lgticket along the idticketnum key so the next body pass prints the
				// following line. Without this the same record would print every time.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
			}
		}
	}

}
