/*
 * Builds a report from the current req_ticket_reglement record, with a logo block, a page header,
 * a header and footer around a body, and an end block. declarerGlobale loads and shows the logo
 * once from the TICKETIMPR/Logo parameter. The header's and footer's trtDebutImpression build
 * multi-line text from TICKETIMPR parameters and from lookups in the client, login and typereg
 * files. The header also writes the payment type label into the body's LIB_ENCAISSEMENT field.
 * Each Select_* parameter places its item: 3 puts it in the header, 2 in the footer, and the
 * default "1" in neither. trtFiltre returns false for payments whose type code equals the
 * TYPEREG/CREDITCLIENT parameter.
 */
package com.galrovia.ncretailmobile.wdgen;

import com.galrovia.ncretailmobile.R;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Owns the six block fields; creerBlocs must run before initialiserObjet or declarerGlobale, since
 * both dereference those fields without null checks.
 */
public class GWDETEtat_ListeTicket extends WDEtat {   

	/**
	 * Holds only the logo image; declarerGlobale decides whether the block is visible, before any
	 * record is read.
	 */
	class GWDDEBUT_DOCUMENT extends WDBlocEtat {

		class GWDImage_Logo extends WDChampImageEtat {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent( GWDETEtat_ListeTicket.this);
				setQuid(5903414806759436282L);
				setNom("Image_Logo");				
				setType(4);
				terminerInitialisation();
			}
			/**
			 * Returns true only for the ids in the case list, here 12 and 14; every other id falls
			 * through with false. The other isTraitementVide overrides in this file follow the
			 * same pattern with their own id lists.
			 */
			public boolean isTraitementVide( int idEtat ) {
				boolean isVide = false;
				switch( idEtat ) {
					case 12 : case 14 : 
						isVide = true;
						break;
				} 
				return isVide;
			}

		}

		public GWDImage_Logo mWD_Image_Logo = new GWDImage_Logo();

		
		/**
		 * Each child is initialised before ajouter registers it under its name, so the block holds
		 * a fully set up field.
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Image_Logo.initialiserObjet();
			ajouter("Image_Logo", mWD_Image_Logo);
		}

		
		/**
		 * initialiserSousObjets is called before terminerInitialisation, so children are
		 * registered while the block is still being set up; the other blocks with children keep
		 * the same order.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETEtat_ListeTicket.this);
			setQuid(6695701225531849350L);
			setNom("DEBUT_DOCUMENT");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		public boolean isTraitementVide( int idEtat ) {
			boolean isVide = false;
			switch( idEtat ) {
				case 12 : case 13 : case 14 : 
					isVide = true;
					break;
			} 
			return isVide;
		}

	}

	class GWDHAUT_DE_PAGE extends WDBlocEtat {
		
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETEtat_ListeTicket.this);
			setQuid(6695701225531980422L);
			setNom("HAUT_DE_PAGE");
			setType(1);
			terminerInitialisation();
		}
		/**
		 * After the block has printed once, it sets its own visibility to false, and no code in
		 * this file sets it back to true.
		 */
		public void trtFinImpression() {
			super.trtFinImpression();
			setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		public boolean isTraitementVide( int idEtat ) {
			boolean isVide = false;
			switch( idEtat ) {
				case 12 : case 14 : 
					isVide = true;
					break;
			} 
			return isVide;
		}

	}

	/**
	 * Header block whose single text field gets a freshly built multi-line string each time
	 * trtDebutImpression runs.
	 */
	class GWDHAUT_RUPTURE1 extends WDBlocEtat {
		class GWDLib_TicketHaut extends WDChampEtat {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent( GWDETEtat_ListeTicket.this);
				setQuid(6695701225532045958L);
				setNom("Lib_TicketHaut");				
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide( int idEtat ) {
				boolean isVide = false;
				switch( idEtat ) {
					case 12 : case 14 : 
						isVide = true;
						break;
				} 
				return isVide;
			}

		}

		public GWDLib_TicketHaut mWD_Lib_TicketHaut = new GWDLib_TicketHaut();

		
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Lib_TicketHaut.initialiserObjet();
			ajouter("Lib_TicketHaut", mWD_Lib_TicketHaut);
		}

		
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETEtat_ListeTicket.this);
			setQuid(6696361353441278247L);
			setNom("HAUT_RUPTURE1");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * The text is rebuilt from scratch because the first setValeur replaces the field's
		 * content instead of appending to it. Leftover text from a previous group therefore never
		 * carries over, unlike the footer, which needs trtFinImpression to clear it.
		 */
		public void trtDebutImpression() {
			super.trtDebutImpression();
			WDObjet sTemp = new WDChaineU();
			mWD_Lib_TicketHaut.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "MessageSociete" ), new WDChaineU( "" )));
			// The empty branch means the line break is added only after a non-empty company
			// message. With "Ma boutique", postnumber 2 and ti_numero 145, the text becomes "Ma
			// boutique\r\nTicket n° 2 - 145\r\n"; with an empty message it starts directly at
			// "Ticket n° ".
			if (mWD_Lib_TicketHaut.opEgalSouple("")) {
			}
			else {
				mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( ((WDObjet) new WDChaineU("Ticket n\u00B0 ")) .opPlus( WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("postnumber") ) .opPlus( " - " ) .opPlus( WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("ti_numero") ) .opPlus( "\r\n" ) ));
			// val turns the stored parameter string into a number, so "3" matches and the default
			// "1" does not. The time line is nested, so Select_HeureTicket = 3 has no effect
			// unless the date is also printed in the header.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_DateTicket" ), new WDChaineU( "1" ))).opEgal( 3 )) {
				mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( ((WDObjet) new WDChaineU("Du ")) .opPlus( WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("ti_saisiedate")) ) ));
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_HeureTicket" ), new WDChaineU( "1" ))).opEgal( 3 )) {
					// gauche keeps only the first five characters of the formatted time, so a
					// string such as 14:35:20 prints as 14:35.
					mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( ((WDObjet) new WDChaineU(" \u00E0 ")) .opPlus( WDAPIChaine.gauche(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("ti_saisieheure")), 5) ) ));
				}
				mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( "\r\n" ));
			}
			// The client name here comes from the client file and is printed when Select_NomClient
			// is 3 and the lookup finds the id, while the footer reads cl_nom from the query and
			// checks for 2.
			if( WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_NomClient" ), new WDChaineU( "1" ))).opEgal( 3 ) && WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement")
					.getRubriqueSansCasseNiAccent("idclient")).getBoolean()) {
				mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( ((WDObjet) new WDChaineU("Client : ")) .opPlus( WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom") ) .opPlus( "\r\n" ) ));
			}
			// Because & does not short-circuit, both sides are always evaluated. The login lookup
			// still runs only when Select_NomVendeur is 3 and idlogin_ti is greater than 0; the
			// name is appended only if that lookup finds a record.
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_NomVendeur" ), new WDChaineU( "1" ))).opEgal( 3 ))
					&(WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("idlogin_ti") .opSup( 0 ))) {
				if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement")
						.getRubriqueSansCasseNiAccent("idlogin_ti")).getBoolean()) {
					mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( ((WDObjet) new WDChaineU("Vendeur : ")) .opPlus( WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom") ) .opPlus( "\r\n" ) ));
				}
			}
			// The commercial message needs both a non-empty MessageCommercial and
			// Select_MessageCommercial = 3. It is framed by a blank line before it and a line
			// break after it.
			sTemp.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "MessageCommercial" ), new WDChaineU( "" )));
			if ((!sTemp.opEgalSouple(""))
					&(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_MessageCommercial" ), new WDChaineU( "1" ))).opEgal( 3 ))) {
				mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( ((WDObjet) new WDChaineU("\r\n")) .opPlus( sTemp ) .opPlus( "\r\n" ) ));
			}
			// This heading and the blank line after it are appended on every pass, whatever the
			// parameters.
			mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( "REGLEMENT CREDIT\r\n"));
			mWD_Lib_TicketHaut.setValeur(mWD_Lib_TicketHaut.opPlus( "\r\n"));
			// A successful lookup positions the typereg file on the payment's type, and tr_libelle
			// from that record is copied into the body block's field. Nothing is written to that
			// field when the lookup finds no match.
			if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement")
					.getRubriqueSansCasseNiAccent("idtypereg")).getBoolean()) {
				GWDETEtat_ListeTicket.this.mWD_CORPS.mWD_LIB_ENCAISSEMENT.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
						.getRubriqueSansCasseNiAccent("tr_libelle"));
			}
		}
		/**
		 * Unlike the other blocks, this list includes 17 and leaves out 12.
		 */
		public boolean isTraitementVide( int idEtat ) {
			boolean isVide = false;
			switch( idEtat ) {
				case 13 : case 14 : case 17 : 
					isVide = true;
					break;
			} 
			return isVide;
		}

	}

	/**
	 * Body block; its payment type label is filled by the header, not by code of its own.
	 */
	class GWDCORPS extends WDBlocEtat {
		class GWDLG_MTLIGNE extends WDChampEtat {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent( GWDETEtat_ListeTicket.this);
				setQuid(6695701225532242566L);
				setNom("LG_MTLIGNE");				
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide( int idEtat ) {
				boolean isVide = false;
				switch( idEtat ) {
					case 12 : case 14 : 
						isVide = true;
						break;
				} 
				return isVide;
			}

		}

		class GWDLIB_ENCAISSEMENT extends WDChampEtat {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent( GWDETEtat_ListeTicket.this);
				setQuid(6698260413804639792L);
				setNom("LIB_ENCAISSEMENT");				
				setType(3);
				terminerInitialisation();
			}
			public boolean isTraitementVide( int idEtat ) {
				boolean isVide = false;
				switch( idEtat ) {
					case 12 : case 14 : 
						isVide = true;
						break;
				} 
				return isVide;
			}

		}

		public GWDLG_MTLIGNE mWD_LG_MTLIGNE = new GWDLG_MTLIGNE();
		public GWDLIB_ENCAISSEMENT mWD_LIB_ENCAISSEMENT = new GWDLIB_ENCAISSEMENT();

		
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_LG_MTLIGNE.initialiserObjet();
			ajouter("LG_MTLIGNE", mWD_LG_MTLIGNE);
			mWD_LIB_ENCAISSEMENT.initialiserObjet();
			ajouter("LIB_ENCAISSEMENT", mWD_LIB_ENCAISSEMENT);
		}

		
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETEtat_ListeTicket.this);
			setQuid(6695701225532111494L);
			setNom("CORPS");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		public boolean isTraitementVide( int idEtat ) {
			boolean isVide = false;
			switch( idEtat ) {
				case 12 : case 13 : case 14 : 
					isVide = true;
					break;
			} 
			return isVide;
		}

	}

	/**
	 * Footer block. It shows the customer balance and any items whose Select_* parameter is 2, and
	 * its trtDebutImpression appends to Lib_TicketBas1 instead of replacing it.
	 */
	class GWDBAS_RUPTURE1 extends WDBlocEtat {
		class GWDLib_TicketBas1 extends WDChampEtat {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent( GWDETEtat_ListeTicket.this);
				setQuid(6696375093047019214L);
				setNom("Lib_TicketBas1");				
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide( int idEtat ) {
				boolean isVide = false;
				switch( idEtat ) {
					case 12 : case 14 : 
						isVide = true;
						break;
				} 
				return isVide;
			}

		}

		class GWDLIB_ENCOURS extends WDChampEtat {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent( GWDETEtat_ListeTicket.this);
				setQuid(6698182810182499830L);
				setNom("LIB_ENCOURS");				
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide( int idEtat ) {
				boolean isVide = false;
				switch( idEtat ) {
					case 12 : case 14 : 
						isVide = true;
						break;
				} 
				return isVide;
			}

		}

		class GWDCALC_ENCOURS extends WDChampEtat {
			
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent( GWDETEtat_ListeTicket.this);
				setQuid(6698251243806678859L);
				setNom("CALC_ENCOURS");				
				setType(3);
				terminerInitialisation();
			}
			public boolean isTraitementVide( int idEtat ) {
				boolean isVide = false;
				switch( idEtat ) {
					case 12 : case 14 : 
						isVide = true;
						break;
				} 
				return isVide;
			}

		}

		public GWDLib_TicketBas1 mWD_Lib_TicketBas1 = new GWDLib_TicketBas1();
		public GWDLIB_ENCOURS mWD_LIB_ENCOURS = new GWDLIB_ENCOURS();
		public GWDCALC_ENCOURS mWD_CALC_ENCOURS = new GWDCALC_ENCOURS();

		
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Lib_TicketBas1.initialiserObjet();
			ajouter("Lib_TicketBas1", mWD_Lib_TicketBas1);
			mWD_LIB_ENCOURS.initialiserObjet();
			ajouter("LIB_ENCOURS", mWD_LIB_ENCOURS);
			mWD_CALC_ENCOURS.initialiserObjet();
			ajouter("CALC_ENCOURS", mWD_CALC_ENCOURS);
		}

		
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETEtat_ListeTicket.this);
			setQuid(6696361353441474855L);
			setNom("BAS_RUPTURE1");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * The balance label is chosen by the sign of cl_encours, while the amount field shows its
		 * absolute value. For example, -12.5 gives the MessageEncoursNegatif text (default "Solde
		 * en votre faveur") with the amount 12.5; 0 gives "Solde " and 0.
		 */
		public void trtDebutImpression() {
			super.trtDebutImpression();
			WDObjet sTemp = new WDChaineU();
			// Read once into encours, so the three comparisons below test the same value; the
			// amount is read again from the query further down.
			WDObjet encours = WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("cl_encours");
			if ( encours .opSup( 0 )) {
				mWD_LIB_ENCOURS.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "MessageEncoursPositif" ), new WDChaineU( "Vous nous devez" )));
			}
			else if ( encours .opEgal( 0 )) {
				mWD_LIB_ENCOURS.setValeur("Solde ");
			}
			else if ( encours .opInf( 0 )) {
				mWD_LIB_ENCOURS.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "MessageEncoursNegatif" ), new WDChaineU( "Solde en votre faveur" )));
			}
			// The label and the amount are shown only when idclient is non-zero; otherwise both
			// are hidden, whatever the label was set to above.
			if (WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("idclient")
					.opDiff( 0 )) {
				mWD_LIB_ENCOURS.setProp(EWDPropriete.PROP_VISIBLE, true);
				mWD_CALC_ENCOURS.setProp(EWDPropriete.PROP_VISIBLE, true);
				mWD_CALC_ENCOURS.setValeur(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement")
						.getRubriqueSansCasseNiAccent("cl_encours")));
			}
			else {
				mWD_LIB_ENCOURS.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_CALC_ENCOURS.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			// This appends to the field's current content, so it relies on trtFinImpression having
			// emptied the field after the previous print. Without that, each group's footer would
			// repeat all the earlier text.
			mWD_Lib_TicketBas1.setValeur(mWD_Lib_TicketBas1.opPlus( "\r\n"));
			// Mirrors the header's date and time logic, but triggers on the value 2; the time
			// still depends on the date being selected.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_DateTicket" ), new WDChaineU( "1" ))).opEgal( 2 )) {
				mWD_Lib_TicketBas1.setValeur(mWD_Lib_TicketBas1.opPlus( ((WDObjet) new WDChaineU("Du ")) .opPlus( WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("ti_saisiedate")) ) ));
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_HeureTicket" ), new WDChaineU( "1" ))).opEgal( 2 )) {
					mWD_Lib_TicketBas1.setValeur(mWD_Lib_TicketBas1.opPlus( ((WDObjet) new WDChaineU(" \u00E0 ")) .opPlus( WDAPIChaine.gauche(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("ti_saisieheure")), 5) ) ));
				}
				mWD_Lib_TicketBas1.setValeur(mWD_Lib_TicketBas1.opPlus( "\r\n" ));
			}
			// The name comes straight from the query's cl_nom column, so no client-file lookup is
			// needed and nothing is checked for idclient here.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_NomClient" ), new WDChaineU( "1" ))).opEgal( 2 )) {
				mWD_Lib_TicketBas1.setValeur(mWD_Lib_TicketBas1.opPlus( ((WDObjet) new WDChaineU("Client : ")) .opPlus( WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement").getRubriqueSansCasseNiAccent("cl_nom") ) .opPlus( "\r\n" ) ));
			}
			// Evaluated once before the lookup, and combined with its result through a
			// non-short-circuit &.
			boolean bSelectNomVendeur = WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_NomVendeur" ), new WDChaineU( "1" ))).opEgal( 2 );
			
			// The seller record is read even when the seller name is not selected
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement")
					.getRubriqueSansCasseNiAccent("idlogin_ti")).getBoolean() & bSelectNomVendeur) {
				mWD_Lib_TicketBas1.setValeur(mWD_Lib_TicketBas1.opPlus( ((WDObjet) new WDChaineU("Vendeur : ")) .opPlus( WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom") ) .opPlus( "\r\n" ) ));
			}
			
			// Same rule as the header's commercial message, with 2 instead of 3, so a message
			// placed in the footer is framed by a blank line and a line break.
			sTemp.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "MessageCommercial" ), new WDChaineU( "" )));
			if ((!sTemp.opEgalSouple(""))
					&(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_MessageCommercial" ), new WDChaineU( "1" ))).opEgal( 2 ))) {
				mWD_Lib_TicketBas1.setValeur(mWD_Lib_TicketBas1.opPlus( ((WDObjet) new WDChaineU("\r\n")) .opPlus( sTemp ) .opPlus( "\r\n" ) ));
			}
		}
		/**
		 * Emptying the field after printing is what lets trtDebutImpression build the next footer
		 * by appending from an empty string.
		 */
		public void trtFinImpression() {
			super.trtFinImpression();
			mWD_Lib_TicketBas1.setValeur("");
		}
		public boolean isTraitementVide( int idEtat ) {
			boolean isVide = false;
			switch( idEtat ) {
				case 14 : 
					isVide = true;
					break;
			} 
			return isVide;
		}

	}
   /**
    * End block with no fields and no print handlers of its own.
    */
   class GWDFIN_DOCUMENT extends WDBlocEtat {
       
       public void initialiserObjet() {
           super.initialiserObjet();
           setEtatParent(GWDETEtat_ListeTicket.this);
           setQuid(6695701225532373638L);
           setNom("FIN_DOCUMENT");
           setType(1);
           terminerInitialisation();
       }
       
       public boolean isTraitementVide( int idEtat ) {
           boolean isVide = false;
           switch( idEtat ) {
               case 12 : case 13 : case 14 : 
                   isVide = true;
                   break;
           } 
           return isVide;
       }

   }
 

	/**
	 * Created in creerBlocs and registered in initialiserObjet; the header and declarerGlobale
	 * reach other blocks' fields through these references.
	 */
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDHAUT_DE_PAGE mWD_HAUT_DE_PAGE;
	public GWDHAUT_RUPTURE1 mWD_HAUT_RUPTURE1;
	public GWDCORPS mWD_CORPS;
	public GWDBAS_RUPTURE1 mWD_BAS_RUPTURE1;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

	
	/**
	 * Runs the logo setup after the base class has taken the execution parameters. Only
	 * DEBUT_DOCUMENT's visibility and the image value change here.
	 */
	public void declarerGlobale( WDObjet[] vParametreExecution ) {
		super.declarerGlobale(vParametreExecution, 0, 0);
		WDObjet local_chemin = new WDChaineU();
		// An empty Logo parameter, the default, hides the whole start block without checking any
		// file.
		local_chemin.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Logo" ), new WDChaineU( "" )));
		if (local_chemin.opEgalSouple("")) {
			mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		else {
			// Only a path that fFichierExiste reports as present is shown and loaded into the
			// image field.
			if (WDAPIFichier.fFichierExiste( local_chemin.getString()).getBoolean()) {
				mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, true);
				mWD_DEBUT_DOCUMENT.mWD_Image_Logo.setValeur(local_chemin);
			}
			else {
				// A configured path that does not exist raises an error dialog and hides the
				// block, as an empty path does.
				WDAPIDialogue.erreur( ((WDObjet) new WDChaineU("Fichier logo inaccessible : ")) .opPlus( local_chemin ) .getString());
				mWD_DEBUT_DOCUMENT.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
		}
	}
	
	
	/**
	 * Only constructs the blocks; their setup and registration happen later in initialiserObjet.
	 */
	protected void creerBlocs() {
		mWD_DEBUT_DOCUMENT = new GWDDEBUT_DOCUMENT();
		mWD_HAUT_DE_PAGE = new GWDHAUT_DE_PAGE();
		mWD_HAUT_RUPTURE1 = new GWDHAUT_RUPTURE1();
		mWD_CORPS = new GWDCORPS();
		mWD_BAS_RUPTURE1 = new GWDBAS_RUPTURE1();
		mWD_FIN_DOCUMENT = new GWDFIN_DOCUMENT();
	}
	
	
	/**
	 * Registers the blocks in layout order after initialising each one, and only then calls
	 * terminerInitialisation.
	 */
	public void initialiserObjet() {
		super.setQuid(6695701225531783814L);
		super.setNom("Etat_ListeTicket");
		super.setTypeSourceDonnees(1);
		mWD_DEBUT_DOCUMENT.initialiserObjet();
		super.ajouter("DEBUT_DOCUMENT", mWD_DEBUT_DOCUMENT); 
		mWD_HAUT_DE_PAGE.initialiserObjet();
		super.ajouter("HAUT_DE_PAGE", mWD_HAUT_DE_PAGE); 
		mWD_HAUT_RUPTURE1.initialiserObjet();
		super.ajouter("HAUT_RUPTURE1", mWD_HAUT_RUPTURE1); 
		mWD_CORPS.initialiserObjet();
		super.ajouter("CORPS", mWD_CORPS); 
		mWD_BAS_RUPTURE1.initialiserObjet();
		super.ajouter("BAS_RUPTURE1", mWD_BAS_RUPTURE1); 
		mWD_FIN_DOCUMENT.initialiserObjet();
		super.ajouter("FIN_DOCUMENT", mWD_FIN_DOCUMENT); 
		super.terminerInitialisation();
	}
	
	
	/**
	 * The project and the element set are both the same GWDPNcRetailMobile singleton.
	 */
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	
	/**
	 * Points the report at its layout in the app's raw resources.
	 */
	protected int getIdWDE() {
		return R.raw.etat_listeticket;
	}
	
	
	/**
	 * Returns true only for ids 2 and 15, which is a different list from the blocks' lists.
	 */
	public boolean isTraitementVide(int idEtat) {
		boolean isVide = false;
		switch (idEtat) {
			case 2:
			case 15:
				isVide = true;
				break;
		}
		return isVide;
	}
	
	
	// Skips customer-credit payments
	public WDObjet trtFiltre() {
		// Returns false only when the typereg lookup succeeds and its tr_code equals
		// TYPEREG/CREDITCLIENT. Because && short-circuits, no code comparison happens on a failed
		// lookup, and such a record returns true. The lookup also leaves typereg positioned on the
		// current record's type.
		super.trtFiltre();
		if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), WDAPIHF.getFichierSansCasseNiAccent("req_ticket_reglement")
				.getRubriqueSansCasseNiAccent("idtypereg")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_code")
				.opEgal(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TYPEREG" ), new WDChaineU( "CREDITCLIENT" ), new WDChaineU( "" )))) {
			return new WDBooleen(false);
		}
		return new WDBooleen(true);
	}
	
	public int getModeContexteHF() {
		return 1;
	}
}
