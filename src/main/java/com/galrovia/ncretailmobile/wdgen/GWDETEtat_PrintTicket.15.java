package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETEtat_PrintTicket extends WDEtat
{
	public GWDBLOC_Barcode mWD_BLOC_Barcode;
	public GWDTABLECOUVERT mWD_TABLECOUVERT;
	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
	public GWDBAS_DU_TICKET mWD_BAS_DU_TICKET;
	/**
	 * These start unallocated and must be assigned before printing, since the blocks read them in
	 * their print handlers.
	 */
	public WDObjet vWD_bPrepa = WDVarNonAllouee.ref;
	public WDObjet vWD_gbNoMontant = WDVarNonAllouee.ref;
	public WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;
	class GWDBLOC_COMMENTAIRE extends WDBlocEtat
	{
		public GWDLIB_Commentaire mWD_LIB_Commentaire = new GWDLIB_Commentaire();
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403892756L);
			setNom("BLOC_COMMENTAIRE");
			setType(1);
			
			initialiserSousObjets();
			
			terminerInitialisation();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_LIB_Commentaire.initialiserObjet();
			ajouter("LIB_Commentaire", mWD_LIB_Commentaire);
		}
		
		@Override
		public boolean isTraitementVide(int nEvenement)
		{
			switch(nEvenement)
			{
				case 12:
				case 14:
					return true;
				default:
					break;
			}
			return false;
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();
			// Clearing after printing means a later print of this block shows no comment unless
			// one is set again.
			mWD_LIB_Commentaire.setValeur("");
		}
		
		class GWDLIB_Commentaire extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403958292L);
				setNom("LIB_Commentaire");
				setType(25);
				
				terminerInitialisation();
			}
			
			@Override
			public boolean isTraitementVide(int nEvenement)
			{
				switch(nEvenement)
				{
					case 12:
					case 14:
						return true;
					default:
						break;
				}
				return false;
			}

		}
		
	}
	
	class GWDCORPS_REMISE extends WDBlocEtat
	{
		public GWDLG_MTREM mWD_LG_MTREM = new GWDLG_MTREM();
		public GWDLG_LIBREM mWD_LG_LIBREM = new GWDLG_LIBREM();
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403696148L);
			setNom("CORPS_REMISE");
			setType(1);
			
			initialiserSousObjets();
			
			terminerInitialisation();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			mWD_LG_MTREM.initialiserObjet();
			ajouter("LG_MTREM", mWD_LG_MTREM);
			
			mWD_LG_LIBREM.initialiserObjet();
			ajouter("LG_LIBREM", mWD_LG_LIBREM);
		}
		
		@Override
		public boolean isTraitementVide(int nEvenement)
		{
			switch(nEvenement)
			{
				case 13:
				case 14:
					return true;
				default:
					break;
			}
			return false;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			// Which formula applies depends on bInfo: without it, amounts come from the line's own
			// values, and with it, a percentage is applied to the summary block's TotalTtc.
			if(!vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_bInfo.getBoolean() ) {
				if(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiff(0)) {
					mWD_LG_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct).opPlus(" %"));
					// The percentage discount is the line amount minus the rounded gross (quantity
					// times unit TTC price). For example, 3 x 10.00 with a line amount of 27.00
					// gives -3.00.
					mWD_LG_MTREM.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mMtLigne.opMoins(WDAPIMath.arrondi(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc), 2)));
				} else {
					mWD_LG_LIBREM.setValeur("REMISE ");
					// A fixed discount amount is negated so it prints as a deduction.
					mWD_LG_MTREM.setValeur(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mRemiseMt.opMult(-1));
				}
			} else {
				if(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiff(0)) {
					mWD_LG_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct).opPlus(" %"));
					// This reads TotalTtc as it stands when this block prints. For example, a
					// total of 50.00 at 10 % gives -5.00.
					mWD_LG_MTREM.setValeur((mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiv(100))).opMult(-1));
				} else {
					mWD_LG_LIBREM.setValeur("REMISE ");
					mWD_LG_MTREM.setValeur((vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rQteVte.opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_mPvmTtc).opMult(vWD_oTicketLine.checkType(GWDCclaTicketLine.class).mWD_rRemisePct.opDiv(100))).opMult(-1));				
				}
			}
			
		}

		class GWDLG_MTREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403761684L);
				setNom("LG_MTREM");
				setType(25);
				
				terminerInitialisation();
			}
			
			@Override
			public boolean isTraitementVide(int nEvenement)
			{
				switch(nEvenement)
				{
					case 12:
					case 14:
						return true;
					default:
						break;
				}
				return false;
			}

		}
		
		class GWDLG_LIBREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				setEtatParent(GWDETEtat_PrintTicket.this);
				setQuid(5821003046403827220L);
				setNom("LG_LIBREM");
				setType(25);
				
				terminerInitialisation();
			}
			
			@Override
			public boolean isTraitementVide(int nEvenement)
			{
				switch(nEvenement)
				{
					case 12:
					case 14:
						return true;
					default:
						break;
				}
				return false;
			}

		}
		
	}
	
	class GWDBAS_DE_PAGE extends WDBlocEtat
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			setEtatParent(GWDETEtat_PrintTicket.this);
			setQuid(5821003046403565076L);
			setNom("BAS_DE_PAGE");
			setType(1);
			
			terminerInitialisation();
		}
		
		@Override
		public boolean isTraitementVide(int nEvenement)
		{
			switch(nEvenement)
			{
				case 14:
					return true;
				default:
					break;
			}
			return false;
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			
			if(vWD_bPrepa.getBoolean()){
				if(vWD_gbNoMontant.getBoolean()){
					// Preparation ticket without amounts: only the footer is shown
					fWD_afficheInfoPied(new WDChaineU("Prepa"));
					// Returning here skips payment and loyalty info, and keeps the second footer
					// call below from printing the footer twice.
					return;
    			}else{
    				fWD_afficheInfoTicket(new WDChaineU("Prepa"));
    			}
    		}else{
    			// An empty mode string selects the normal sale ticket layout, as opposed to
    			// "Prepa".
    			fWD_afficheInfoTicket(new WDChaineU(""));
    		}
		
			fWD_afficheInfoReglement();			
			fWD_afficheInfoFidelite();
		
			if(vWD_bPrepa.getBoolean()){
	        	fWD_afficheInfoPied(new WDChaineU("Prepa"));
	     
	        } else{
	        	fWD_afficheInfoPied(new WDChaineU(""));
	        }
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();

			// The summary with totals is printed only when amounts are shown.
			if(!vWD_gbNoMontant.getBoolean()){
				WDAPIEtat.iImprimeBloc(mWD_BAS_DU_TICKET_RESUME);

			}
			
			// Table/covers block: needs table info and a ticket type other than 3, then the "Select_Table" setting of the matching ticket kind must be 2
			if((mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.opDiff("") & (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(3))) && ((vWD_bPrepa.getBoolean()) & (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1")))).opEgal(2) | (!vWD_bPrepa.getBoolean() & (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1")))).opEgal(2)))){
				// The & and | in the condition above do not short-circuit, so the table info,
				// ticket type and both parameter reads are evaluated on every print. An unset
				// Select_Table defaults to "1", which leaves the block off.
				WDAPIEtat.iImprimeBloc(mWD_TABLECOUVERT);
	        }
			
			// The barcode is printed only on preparation tickets whose BarCode setting is 2. The
			// default "1" leaves it off.
			if(vWD_bPrepa.getBoolean() && (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETPREPAIMPR"), new WDChaineU("BarCode"), new WDChaineU("1")))).opEgal(2)){
	        	WDAPIEtat.iImprimeBloc(mWD_BLOC_Barcode);
	        }
		
			// The bottom block is printed if either label has text. With both empty, it is
			// skipped.
			if((mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.opDiff("") | mWD_BAS_DU_TICKET.mWD_Lib_NbArticleNoMontant.opDiff(""))){
				WDAPIEtat.iImprimeBloc(mWD_BAS_DU_TICKET);
			}

		}
	
	}
		
}
