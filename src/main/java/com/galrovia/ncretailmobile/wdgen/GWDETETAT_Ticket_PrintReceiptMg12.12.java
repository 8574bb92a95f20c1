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

public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat {
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD ;
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT ;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE ;
	/**
	 * This stays unallocated until it is assigned. Both blocks read it with getBoolean, so it must
	 * be set before printing.
	 */
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref ;
	public WDGroupe mWD_GRP_LIGNE_TICKET ;
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref ;
	public WDGroupe mWD_GRP_InfoTicket ;

	
	class GWDDEBUT_DOCUMENT extends WDBlocEtat {
		public GWDCALC_Devise mWD_CALC_Devise = new GWDCALC_Devise() ;
		public GWDLib_CompanyInfo mWD_Lib_CompanyInfo = new GWDLib_CompanyInfo() ;
		public GWDLib_TicketHaut mWD_Lib_TicketHaut = new GWDLib_TicketHaut() ;

		class GWDLib_TicketHaut extends WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
				setGroupe( mWD_GRP_InfoTicket ) ;
				setQuid( 6405402173875867082l ) ;
				setNom( "Lib_TicketHaut" ) ;
				setType( 25 ) ;
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide( int pType ) {
				// Kinds 12 and 14 are reported as empty for this field. Every other kind is
				// reported as having code.
				switch( pType ) {
					case 12 :
					case 14 :
						return true ;
				}
				return false ;
			}

		}
		class GWDLib_CompanyInfo extends WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
				setGroupe( mWD_GRP_InfoTicket ) ;
				setQuid( 6405402173875801546l ) ;
				setNom( "Lib_CompanyInfo" ) ;
				setType( 25 ) ;
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide( int pType ) {
				switch( pType ) {
					case 12 :
					case 14 :
						return true ;
				}
				return false ;
			}

		}
		class GWDCALC_Devise extends WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
				setQuid( 6405402173875736010l ) ;
				setNom( "CALC_Devise" ) ;
				setType( 3 ) ;
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide( int pType ) {
				switch( pType ) {
					case 12 :
					case 14 :
						return true ;
				}
				return false ;
			}

		}
		
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets() ;
			// Each field is initialised before it is registered under its name with ajouter.
			mWD_CALC_Devise.initialiserObjet() ;
			ajouter( "CALC_Devise", mWD_CALC_Devise ) ;
			mWD_Lib_CompanyInfo.initialiserObjet() ;
			ajouter( "Lib_CompanyInfo", mWD_Lib_CompanyInfo ) ;
			mWD_Lib_TicketHaut.initialiserObjet() ;
			ajouter( "Lib_TicketHaut", mWD_Lib_TicketHaut ) ;
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet() ;
			setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
			setQuid( 6405402173875670474l ) ;
			setNom( "DEBUT_DOCUMENT" ) ;
			setType( 1  ) ;
			
			// Child fields must be initialised and added before terminerInitialisation completes
			// the block.
			initialiserSousObjets() ;
			terminerInitialisation() ;
		}

		
		@Override
		public void trtDebutImpression() {
			super.trtDebutImpression() ;
			// The logo, company info and parameter info run in this order when printing starts.
			fWD_entete_AfficheLogo() ;
			 fWD_entete_AfficheCompanyInfo() ;
			
			fWD_entete_AfficheParamInfo() ;
		}
		@Override
		public void trtFinImpression() {
			super.trtFinImpression() ;
			// The setting is read with "1" as its default. Only the value 3 prints the table and
			// cover block, so an unset setting skips it.
			if( (WDAPIChaine.val( GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_Table" ), new WDChaineU( "1" ) ) ).opEgal( 3 ) ) ) {
				fWD_afficheTableCouvert() ;
				// The block is skipped when the label is still empty after fWD_afficheTableCouvert
				// runs.
				if( (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff( "" ) ) ) {
					WDAPIEtat.iImprimeBloc( mWD_BLOC_TABLECOUVERT ) ;
				}
			}
			// Column titles are printed only for sales that are not direct payments.
			if( !((vWD_bPaiementDirect.getBoolean()) ) ) {
				WDAPIEtat.iImprimeBloc( mWD_BLOC_TITRECOLONNE ) ;
			}
		}
		
		@Override
		public boolean isTraitementVide( int pType ) {
			// Only kind 14 is reported empty for this block, unlike its fields, which also list
			// 12.
			switch( pType ) {
				case 14 :
					return true ;
			}
			return false ;
		}
		
		
	}
	
	
	class GWDCORPS extends WDBlocEtat {

		class GWDRUB_MontantLigne extends WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
				setGroupe( mWD_GRP_LIGNE_TICKET ) ;
				setQuid( 6405402173875998154l ) ;
				setNom( "RUB_MontantLigne" ) ;
				setType( 25 ) ;
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide( int pType ) {
				switch( pType ) {
					case 12 :
					case 14 :
						return true ;
				}
				return false ;
			}

		}
		class GWDRUB_Libelle extends WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
				setGroupe( mWD_GRP_LIGNE_TICKET ) ;
				setQuid( 6405402173876129226l ) ;
				setNom( "RUB_Libelle" ) ;
				setType( 25 ) ;
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide( int pType ) {
				switch( pType ) {
					case 12 :
					case 14 :
						return true ;
				}
				return false ;
			}

		}
		class GWDRUB_Quantite extends WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
				setGroupe( mWD_GRP_LIGNE_TICKET ) ;
				setQuid( 6405402173876063690l ) ;
				setNom( "RUB_Quantite" ) ;
				setType( 25 ) ;
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide( int pType ) {
				switch( pType ) {
					case 12 :
					case 14 :
						return true ;
				}
				return false ;
			}

		}
		class GWDRUB_TVALigne extends WDChampEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet() ;
				setEtatParent( GWDETETAT_Ticket_PrintReceiptMg12.this ) ;
				setGroupe( mWD_GRP_LIGNE_TICKET ) ;
				setQuid( 6475933564172620662l ) ;
				setNom( "RUB_TVALigne" ) ;
				setType( 25 ) ;
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide( int pType ) {
				switch( pType ) {
					case 12 :
					case 14 :
						return true ;
				}
				return false ;
			}

		}
		
		@Override
		public void trtFinImpression() {
			super.trtFinImpression() ;
			// Single & and | evaluate all four operands, so both discount fields of the current
			// lgticket record are always read. The discount block prints only when the sale is
			// neither a direct payment nor a guarantee and at least one discount field is nonzero.
			if( 
				(
					( !(vWD_bPaiementDirect.getBoolean() ) ) 
				& !(vWD_bGarantie.getBoolean() ) 
				) 
				&& (
					(( (WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getRubriqueSansCasseNiAccent("lg_remise") ).opDiff( 0 ) ) 
				| (( (WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getRubriqueSansCasseNiAccent("lg_remisemt") ).opDiff( 0 ) ) 
				) 
			) {
				WDAPIEtat.iImprimeBloc( mWD_BLOC_REMISESTD ) ;
			}
			// This runs after the discount test so that test sees the current line. Moving the
			// read earlier would test the next record instead. A direct payment ends the report
			// after one body pass. Otherwise the next lgticket record is read by the idticketnum
			// key.
			if( vWD_bPaiementDirect.getBoolean() ) {
				WDAPIEtat.iFinEtat(   ) ;
			} else {
				WDAPIHF.hLitSuivant( (WDAPIHF.getFichierSansCasseNiAccent("lgticket")), (WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum")) ) ;
			}
		}
		@Override
		public boolean isTraitementVide( int pType ) {
			switch( pType ) {
				case 14 :
					return true ;
			}
			return false ;
		}
		
		
	}

}
