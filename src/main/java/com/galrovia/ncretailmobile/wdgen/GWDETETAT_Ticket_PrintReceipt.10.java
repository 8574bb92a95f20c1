package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{
	// Variable d'etat
	public WDObjet vWD_bGarantie=WDVarNonAllouee.ref;
	/**
	 * Currency text appended after the client balance amount.
	 */
	public WDObjet vWD_sDevise=WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect=WDVarNonAllouee.ref;

	// Groupe
	public WDGroupe mWD_GRP_Libelle;
	/**
	 * Groups shared across blocks. GRP_Libelle holds the column captions and both footer texts,
	 * and GRP_Total holds the total caption and value.
	 */
	public WDGroupe mWD_GRP_Total;

	class GWDBLOC_TITRECOLONNE extends WDBlocEtat
	{
		public GWDLIB_Qte mWD_LIB_Qte=new GWDLIB_Qte();
		public GWDLIB_Desc mWD_LIB_Desc=new GWDLIB_Desc();
		public GWDLIB_Prix mWD_LIB_Prix=new GWDLIB_Prix();
		public GWDLIB_TVA mWD_LIB_TVA=new GWDLIB_TVA();

		/**
		 * Each child is initialised before it is registered. The registration name must equal the
		 * one passed to setNom, accented "LIB_Qté" included, or name lookups will not match.
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_LIB_Qte.initialiserObjet();
			super.ajouter("LIB_Qté",mWD_LIB_Qte);
			mWD_LIB_Desc.initialiserObjet();
			super.ajouter("LIB_Desc",mWD_LIB_Desc);
			mWD_LIB_Prix.initialiserObjet();
			super.ajouter("LIB_Prix",mWD_LIB_Prix);
			mWD_LIB_TVA.initialiserObjet();
			super.ajouter("LIB_TVA",mWD_LIB_TVA);
		}

		/**
		 * Parent, id and name are set before children are built, and terminerInitialisation runs
		 * last, after every child is registered.
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6391711222580713414L);
			super.setNom("BLOC_TITRECOLONNE");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int p_iTypeTraitement) {
			switch(p_iTypeTraitement)
			{
				case 14 :
				case 13 :
				case 12 :
					return true;
				default :
					return false;
			}
		}

		class GWDLIB_Qte extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6391706906136855329L);
				super.setNom("LIB_Qté");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDLIB_Desc extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6391706906137183025L);
				super.setNom("LIB_Desc");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDLIB_Prix extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6391706906137510705L);
				super.setNom("LIB_Prix");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDLIB_TVA extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6475920065086873259L);
				super.setNom("LIB_TVA");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

	}

	// Corps
	class GWDCORPS extends WDBlocEtat
	{
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne=new GWDRUB_MontantLigne();
		public GWDRUB_Quantite mWD_RUB_Quantite=new GWDRUB_Quantite();
		public GWDRUB_Libelle mWD_RUB_Libelle=new GWDRUB_Libelle();
		public GWDRUB_TVALigne mWD_RUB_TVALigne=new GWDRUB_TVALigne();

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_RUB_MontantLigne.initialiserObjet();
			super.ajouter("RUB_MontantLigne",mWD_RUB_MontantLigne);
			mWD_RUB_Quantite.initialiserObjet();
			super.ajouter("RUB_Quantite",mWD_RUB_Quantite);
			mWD_RUB_Libelle.initialiserObjet();
			super.ajouter("RUB_Libelle",mWD_RUB_Libelle);
			mWD_RUB_TVALigne.initialiserObjet();
			super.ajouter("RUB_TVALigne",mWD_RUB_TVALigne);
		}

		class GWDRUB_MontantLigne extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6390303153270710211L);
				super.setNom("RUB_MontantLigne");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDRUB_Quantite extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6391716638534751539L);
				super.setNom("RUB_Quantite");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDRUB_Libelle extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6391716844693491955L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDRUB_TVALigne extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475920301310391767L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

	}

	/**
	 * These blocks are printed explicitly with iImprimeBloc from the end-of-document handlers, and
	 * those handlers reach their labels through these fields.
	 */
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;

	class GWDBLOC_TABLECOUVERT extends WDBlocEtat
	{
		public GWDLIB_TableCouvertNum mWD_LIB_TableCouvertNum=new GWDLIB_TableCouvertNum();
		public GWDLIB_TableCouvertInfo mWD_LIB_TableCouvertInfo=new GWDLIB_TableCouvertInfo();

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_LIB_TableCouvertNum.initialiserObjet();
			super.ajouter("LIB_TableCouvertNum",mWD_LIB_TableCouvertNum);
			mWD_LIB_TableCouvertInfo.initialiserObjet();
			super.ajouter("LIB_TableCouvertInfo",mWD_LIB_TableCouvertInfo);
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6391707640577154444L);
			super.setNom("BLOC_TABLECOUVERT");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int p_iTypeTraitement) {
			switch(p_iTypeTraitement)
			{
				case 14 :
				case 13 :
				case 12 :
					return true;
				default :
					return false;
			}
		}

		class GWDLIB_TableCouvertNum extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setQuid(6391707829555956599L);
				super.setNom("LIB_TableCouvertNum");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDLIB_TableCouvertInfo extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setQuid(6391707829556284279L);
				super.setNom("LIB_TableCouvertInfo");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

	}

	class GWDBLOC_LOGO extends WDBlocEtat
	{
		public GWDImg_Logo mWD_Img_Logo=new GWDImg_Logo();

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Img_Logo.initialiserObjet();
			super.ajouter("Img_Logo",mWD_Img_Logo);
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6390292381489961921L);
			super.setNom("BLOC_LOGO");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int p_iTypeTraitement) {
			switch(p_iTypeTraitement)
			{
				case 14 :
				case 13 :
				case 12 :
					return true;
				default :
					return false;
			}
		}

		class GWDImg_Logo extends WDChampImageEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setQuid(6390292523224177640L);
				super.setNom("Img_Logo");
				super.setType(4);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

	}

	/**
	 * Printed only from trtDebutImpression, under the conditions tested there.
	 */
	public GWDBLOC_TAXES mWD_BLOC_TAXES;

	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;

	class GWDFIN_DOCUMENT extends WDBlocEtat
	{
		public GWDLIB_TOTTTC mWD_LIB_TOTTTC=new GWDLIB_TOTTTC();
		public GWDRUB_TotalTtc mWD_RUB_TotalTtc=new GWDRUB_TotalTtc();
		public GWDLib_TicketBas mWD_Lib_TicketBas=new GWDLib_TicketBas();
		public GWDLIB_TicketBas2 mWD_LIB_TicketBas2=new GWDLIB_TicketBas2();

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_LIB_TOTTTC.initialiserObjet();
			super.ajouter("LIB_TOTTTC",mWD_LIB_TOTTTC);
			mWD_RUB_TotalTtc.initialiserObjet();
			super.ajouter("RUB_TotalTtc",mWD_RUB_TotalTtc);
			mWD_Lib_TicketBas.initialiserObjet();
			super.ajouter("Lib_TicketBas",mWD_Lib_TicketBas);
			mWD_LIB_TicketBas2.initialiserObjet();
			super.ajouter("LIB_TicketBas2",mWD_LIB_TicketBas2);
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6390289894703056098L);
			super.setNom("FIN_DOCUMENT");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * This block reports only type 14 as empty, and it is the one block that defines
		 * trtDebutImpression and trtFinImpression. The other blocks report 12, 13 and 14 empty and
		 * define no handlers, so change both places together.
		 */
		public boolean isTraitementVide(int p_iTypeTraitement) {
			return (p_iTypeTraitement==14);
		}

		class GWDLIB_TOTTTC extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Total);
				super.setQuid(6391735364595801416L);
				super.setNom("LIB_TOTTTC");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDRUB_TotalTtc extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Total);
				super.setQuid(6391735364596129111L);
				super.setNom("RUB_TotalTtc");
				super.setType(3);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDLib_TicketBas extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6391795400991188182L);
				super.setNom("Lib_TicketBas");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		class GWDLIB_TicketBas2 extends WDChampEtat
		{
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6391795400991515862L);
				super.setNom("LIB_TicketBas2");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int p_iTypeTraitement) {
				return ((p_iTypeTraitement==12)||(p_iTypeTraitement==14));
			}

		}

		/**
		 * Reads the current record of the ticket file, so that record must be positioned before
		 * this handler runs.
		 */
		public void trtDebutImpression() {
			super.trtDebutImpression();

			// Bitwise | evaluates both getBoolean calls, so both flags are read even when the
			// first is true. The total block prints only for a ticket that is neither a direct
			// payment nor a warranty.
			if ((vWD_bPaiementDirect.getBoolean()|vWD_bGarantie.getBoolean())==false) {

			    WDAPIEtat.iImprimeBloc(mWD_BLOC_TOTAL);

			}

			// Pas de bloc des taxes pour le type de ticket 8
			if ((vWD_bPaiementDirect.getBoolean()|vWD_bGarantie.getBoolean())==false&&(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(8))) {

			    // Taxes follow the same rule as the total block, and are also skipped when the
			    // current ticket record has ti_type 8. Both tests must hold.
			    WDAPIEtat.iImprimeBloc(mWD_BLOC_TAXES);

			}

			// For direct payment or warranty, the total caption and value are hidden one by one,
			// since both belong to mWD_GRP_Total. Otherwise the value comes from ti_totalttc of
			// the current ticket record.
			if (vWD_bPaiementDirect.getBoolean()|vWD_bGarantie.getBoolean()) {

			    mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE,false);

			    mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE,false);

			}
			else {

			    mWD_RUB_TotalTtc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));

			}

			// Settlement info is written before the balance or loyalty text that follows. Both
			// steps are skipped for a warranty ticket.
			if (vWD_bGarantie.getBoolean()==false) {

			    fWD_afficheInfoReglement();

			}

			if (vWD_bGarantie.getBoolean()==false) {

			    // A direct payment gets the client balance. Any other non-warranty ticket gets
			    // loyalty info instead, never both.
			    if (vWD_bPaiementDirect.getBoolean()) {

			        // #traitement de solde client
			        if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {

			            // The balance is added only for a ticket tied to a client, meaning
			            // idclient is non-zero. Anonymous direct payments print no balance.
			            mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));

			            // Both labels receive exactly two line breaks per append. "\r\nSolde\r\n"
			            // on the left matches "\r\n" + amount + currency + "\r\n" on the right, so
			            // the caption and the value stay on the same printed row. Keep the break
			            // counts equal when editing either string.
			            mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(new WDChaineU("\r\n").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n").opPlus(" ")));
			        }

			    }
			    else {

			        fWD_afficheInfoFidelite();

			    }

			}

		}

		/**
		 * Runs after the end-of-document block, so everything printed here comes below the total
		 * and footer texts.
		 */
		public void trtFinImpression() {
			super.trtFinImpression();

			// Paramètre Select_Table à 2 : info table/couverts imprimée en pied
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(2)) {

			    fWD_afficheTableCouvert();

			    // fWD_afficheTableCouvert must run first to fill the info label. The block prints
			    // only if that left the label non-empty.
			    if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff("")) {

			        // #impression si une info a été récupérée
			        WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);

			    }
			}

			// Parameter-driven footer info is placed before the signature, so the signature, when
			// present, is the last block printed.
			fWD_pied_AfficheParamInfo();

			// The signature block prints only when the ticket holds a non-empty customersignature.
			// The image is set from that same field just before printing.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature").opDiff("")) {

			    mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature"));

			    WDAPIEtat.iImprimeBloc(mWD_BLOC_CustomerSignature);

			}

		}

	}

}
