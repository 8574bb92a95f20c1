/*
 * Prints the receipt for one ticket. declarerGlobale takes a ticket id and a flag, positions the
 * ticket record and its first lgticket line, and sets globals, fonts and column layout from
 * TICKETIMPR parameters. trtFiltre, trtLectureDonnees and the CORPS handlers then step through the
 * ticket's lines; trtFiltre and CORPS.trtFinImpression move lgticket to the next line themselves.
 * DEBUT_DOCUMENT prints the logo, the company and header text and the column titles. FIN_DOCUMENT
 * prints totals, taxes, payments, loyalty data, table and covers, footer text and signature.
 * Shared fields carry state between stages: CORPS fills the article counts read by the total and
 * tax blocks, and the header sets vWD_bRembClient for the payment section.
 */
package com.galrovia.ncretailmobile.wdgen;

import com.galrovia.ncretailmobile.R;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.ib;
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Receipt ticket report. Builds the footer text of the receipt ticket from the stored
 * parameters and the ticket record, then prints the footer block.
 */
/*
 * Nested print blocks and fields of the receipt report, with their
 * initialisation and print-time handling.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat
{

	// attributes
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	/**
	 * Second report parameter, set in declarerGlobale like vWD_iIdTicket above, and false when the
	 * caller passes only one parameter. When true, the price and tax columns are hidden, subtotal
	 * lines are skipped, the total, tax, payment and loyalty sections are left out, and the footer
	 * prints the MessageGarantie text instead of the signature, version and print-count lines.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;

  /**
   * First space-separated word of the CALC_Devise field, set in declarerGlobale. It is appended
   * after every amount the report prints and to the price column title, so it is empty until
   * declarerGlobale has run.
   */
  public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * Running sum of printed line quantities. CORPS.trtDebutImpression adds to it for each
	 * non-subtotal line that gets an amount, and BLOC_TOTAL and BLOC_TAXES read it. Those blocks
	 * print from FIN_DOCUMENT, after every line, so the sum is complete when they read it.
	 */
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	/**
	 * Associative array keyed by tax code. CORPS adds each counted line's quantity under the
	 * line's own code, or under every code it collects from the type-1 lines that follow the line.
	 * BLOC_TAXES prints the entry beside each rate when vWD_iImprNbArtType is 3.
	 */
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
	/**
	 * Set true in declarerGlobale when the ticket has no lgticket line. It turns off line
	 * filtering and line filling, hides the total, taxes and column titles, makes both footer
	 * columns bold, adds a refund or credit title to the header, and makes CORPS end the report
	 * after its first pass.
	 */
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref ;
    /**
     * Written only by fWD_entete_AfficheParamInfo in direct-payment mode: true when the lientitr
     * row with paymentnumber 1 has a negative tt_montant. fWD_afficheInfoReglement reads it later
     * to choose between negative non-credit rows and positive credit rows, so the header must be
     * built before the payment section.
     */
    public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;
	/**
	 * Latch that makes trtLectureDonnees print BLOC_REMISEEXCEPTION only once per report, at the
	 * first line whose discounttype is 1. It is set before the block prints and is never reset.
	 */
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;
	/**
	 * False when parameter LigneLibelle is 1 (the passed default), true otherwise. CORPS prints
	 * lg_libelle when it is true and the shorter lg_libcaisse when it is false.
	 */
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
	/**
	 * True when LigneComment is 2. It lets CORPS add free comments, the ticketlgcomment rows with
	 * idcommentaire 0, below a line label.
	 */
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
	/**
	 * True when ArticleComment is 2. It lets CORPS add the comments that point to a commentaire
	 * record below a line label.
	 */
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
	/**
	 * Text placed before each serial number that CORPS adds below a line, read from SeriePrefixe
	 * with "SN : " passed as default.
	 */
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;
	/**
	 * Numeric value of Select_NbTotArticle. BLOC_TOTAL adds a "Nb. Article." line when it is 2,
	 * and BLOC_TAXES adds a quantity column when it is 3.
	 */
	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;

	/**
	 * Each nested block from here down to BLOC_TOTAL is printed explicitly with iImprimeBloc by
	 * one of the handlers in this file. All of them are created in creerBlocs and initialised and
	 * registered in initialiserObjet, so they must not be used before those two steps.
	 */
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	/**
	 * CORPS, DEBUT_DOCUMENT and FIN_DOCUMENT are never passed to iImprimeBloc in this file. Their
	 * trtDebutImpression and trtFinImpression handlers build the text and print the other blocks.
	 */
	public GWDCORPS mWD_CORPS;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

	/**
	 * --- Groupes d'objets de l'état et variables ---
	 */

	public WDGroupe mWD_GRP_Libelle;
	/**
	 * The four field groups, including mWD_GRP_Libelle above. declarerGlobale gives all of them
	 * the font size from TaillePoliceTicket, with "8" passed as default. trtLectureDonnees
	 * switches GRP_LIGNE_TICKET to bold for subtotal lines and back for other lines.
	 */
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_Total;


	/**
	 * Prints BLOC_LOGO with the image file named by the Logo parameter and returns true. It
	 * returns false without printing when Select_Logo is 1, when Logo is empty, or when the file
	 * does not exist; in the last case it first shows an error dialog. Called first from
	 * DEBUT_DOCUMENT.trtDebutImpression.
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		// The result starts false; only the path that prints the block sets it to true.
		WDObjet fWD_entete_AfficheLogo_bRet = new WDBooleen();
		WDObjet fWD_entete_AfficheLogo_sLogo = new WDChaineU();

		// Opens a local procedure context under this name. The finally block closes it with
		// finExecProcLocale on every return path, so the two calls stay paired; every helper
		// method in this file follows the same pattern.
		initExecProcLocale("Entete_AfficheLogo");
		
		try
		{
			// Every early return below hands back this false value.
			fWD_entete_AfficheLogo_bRet.setValeur(false);

			// Lecture du nom de l'image
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Logo"), new WDChaineU("1"))).opEgal(1)))
				return fWD_entete_AfficheLogo_bRet;
		
			// The Logo value is used as a file path exactly as stored.
			fWD_entete_AfficheLogo_sLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));
			if (fWD_entete_AfficheLogo_sLogo.opEgalSouple(""))
				return fWD_entete_AfficheLogo_bRet;
			
			// The file is checked before it is assigned, so the image field never gets a path that
			// cannot be opened; the dialog names the failing path.
			if (!WDAPIFichier.fFichierExiste(fWD_entete_AfficheLogo_sLogo.getString()).getBoolean())
			{
				WDAPIDialogue.erreur(((WDObjet) (new WDChaineU("Fichier logo inaccessible : "))).opPlus(fWD_entete_AfficheLogo_sLogo).getString());
				return fWD_entete_AfficheLogo_bRet;
			}
		
			// The path must be assigned before iImprimeBloc, because the block prints the field's
			// current value.
			mWD_BLOC_LOGO.mWD_Img_Logo.setValeur(fWD_entete_AfficheLogo_sLogo);
			
			WDAPIEtat.iImprimeBloc(mWD_BLOC_LOGO);
			
			fWD_entete_AfficheLogo_bRet.setValeur(true);
			return fWD_entete_AfficheLogo_bRet;
		}
		finally
		{
			finExecProcLocale();
		}
	}
	

	/**
	 * Builds Lib_CompanyInfo from the company fields of the current ticket record and from SOCIETE
	 * parameters, one CRLF-terminated line per non-empty item, and only when the project flag
	 * vWD_gbNF525 is set. The label is cleared first, so a second call does not pile up text. The
	 * order is name, three address lines, postcode, city and country, SIRET with NAF, tax number,
	 * legal form with capital, phone, fax and e-mail. The last four items each also need their own
	 * TICKETIMPR switch at 1.
	 */
	public WDObjet fWD_entete_AfficheCompanyInfo()
	{
		WDObjet fWD_entete_AfficheCompanyInfo_sCompanyName = new WDChaineU();
		WDObjet fWD_entete_AfficheCompanyInfo_sCompanyPostcode = new WDChaineU();
		WDObjet fWD_entete_AfficheCompanyInfo_sCompanyCity = new WDChaineU();

		initExecProcLocale("Entete_AfficheCompanyInfo");
		
		try
		{
			// Raz
			mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur("");
		
			// Pas des coordonnees d'entreprise si pas requis (NF525)
			if (!GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean())
				return new WDBooleen(true);
		
			// Nom
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyname"));
			// sCompanyName is a scratch value that each item below reuses, not only the name. An
			// item is appended only when it is non-empty, so missing fields leave no blank lines.
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus("\r\n")));
			
			// Addresse 1
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus("\r\n")));
			
			// Addresse 2
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress2"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus("\r\n")));
			
			// Addresse 3
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress3"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus("\r\n")));
			
			// Code postal / ville
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur("");
			
			// sCompanyName was just cleared because the next three fields are combined in it.
			// Postcode P and city C give "P C". A non-empty country adds a CRLF and the country,
			// so it lands on the next line. Postcode and city have their own variables because
			// both are needed in the same expression.
			fWD_entete_AfficheCompanyInfo_sCompanyPostcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyPostcode.opDiff(""))
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyPostcode.opPlus(" ")));
			
			fWD_entete_AfficheCompanyInfo_sCompanyCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyCity.opDiff(""))
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyCity));
			
			// Pays
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").opDiff(""))
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus(((WDObjet) (new WDChaineU("\r\n"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))));
			
			// The combined postcode, city and country text gets one final CRLF, and only when at
			// least one of the three parts was set.
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus("\r\n")));
				
			// SIRET
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret"));
			// No line break follows the SIRET. The NAF branch, or the bare CRLF in its else
			// branch, ends the same line, so the result reads like "SIRET: S - NAF: N".
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU("SIRET: "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName)));
		
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU(" - NAF: "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName).opPlus("\r\n")));
			else
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
		
			// TVA Intracommunautaire
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU("TVA : "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName).opPlus("\r\n")));
			
			// Form. juridique + capital
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFJ"), new WDChaineU("0"))).opEgal(1)))
			{
				// Form.Jur
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("FormeJuridique"), new WDChaineU("")));
				// The capital is only looked up when a legal form exists. It goes on the same line
				// as " au capital de ", then the capital, then vWD_sDevise with no space in
				// between.
				if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName));
				
					// Capital
					fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("Capital"), new WDChaineU("")));
					if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU(" au capital de "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName).opPlus(vWD_sDevise)));

					// Ends the legal-form line whether or not a capital was added.
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
				}
			}
			
			// Tel
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoTel"), new WDChaineU("0"))).opEgal(1)))
			{
				// Phone, fax and e-mail each need their switch at 1 and a non-empty SOCIETE value.
				// Phone and fax get a "Tél: " or "Fax: " prefix, and the e-mail line has no
				// prefix.
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocTel"), new WDChaineU("")));
				if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU("T\u00e9l: "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName).opPlus("\r\n")));
			}
			
			// Fax
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFax"), new WDChaineU("0"))).opEgal(1)))
			{
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocFax"), new WDChaineU("")));
				if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU("Fax: "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName).opPlus("\r\n")));
			}
			
			// Mail
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoMail"), new WDChaineU("0"))).opEgal(1)))
			{
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocEMail"), new WDChaineU("")));
				if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus("\r\n")));
			}
			
			// The normal path returns a WDVoid and the path with the flag off returns
			// WDBooleen(true); DEBUT_DOCUMENT.trtDebutImpression discards the result in both
			// cases.
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/*
	 * Builds the header text of the ticket from the stored parameters and the
	 * ticket record, and hides the VAT columns for notes.
	 */
	public void fWD_entete_AfficheParamInfo()
	{
		// Text is only appended to Lib_TicketHaut here and never cleared. Whatever the label
		// already holds when DEBUT_DOCUMENT starts printing stays in front.
		initExecProcLocale("Entete_AfficheParamInfo");
		
		try
		{
			// vWD_sMsgGarantie is reused for the company, warranty and commercial messages.
			// vWD_nVendId only ever holds ticket positions returned by hSauvePosition.
			WDObjet vWD_sMsgGarantie = new WDChaineU();
			WDObjet vWD_nVendId = new WDEntier4();
			WDObjet vWD_dDateDeliv = new WDDate();
			
			// An optional MessageSociete line opens the header.
			vWD_sMsgGarantie.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "MessageSociete"), new WDChaineU( "")));
			if (vWD_sMsgGarantie.opDiff( ""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(vWD_sMsgGarantie.opPlus(new WDChaineU( "\r\n"))));
			}
			// The title is chosen from ti_type. The value 8 gives a "Note n°" title, 3 or 5 give a
			// "Justificatif de paiement n°" title that also names the origin ticket, and any other
			// value gives a "Ticket n°" title.
			if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_type").opEgal(8))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Note n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( " Caisse ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( "\r\n"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Document provisoire\r\n")));
				// For ti_type 8 the VAT column title and the per-line VAT field are hidden.
				// FIN_DOCUMENT also skips BLOC_TAXES for this type, so no tax data appears at all.
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_type").opEgal(3)||WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_type").opEgal(5))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Justificatif de paiement n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( " Caisse ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( "\r\n"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Justificatif non valable pour encaissement\r\n")));
				// The ticket record is moved to the origin ticket to read its numbers, so the
				// position is saved first and restored afterwards. Without the restore, every
				// later handler would read the origin ticket's fields instead of this one's.
				vWD_nVendId.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent( "ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "ticket"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticketorigine"));
				// If idticketorigine matches no ticket the extra line is left out, but the saved
				// position is still restored.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "ticket")).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Justificatif pour le ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( " - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( "\r\n"))));
				}
				WDAPIHF.hRetourPosition(vWD_nVendId.getInt());
			}
			else
			{
				// Warranty title: the MessageGarantie parameter, trimmed and followed by a space,
				// or "Bon de garantie du " when the parameter is empty. Outside warranty mode, a
				// printnumber above 0 puts "DUPLICATA " in front of the ticket line instead.
				if (vWD_bGarantie.getBoolean())
				{
					vWD_sMsgGarantie.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "MessageGarantie"), new WDChaineU( "Bon de garantie du ")));
					if (vWD_sMsgGarantie.opEgalSouple( ""))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Bon de garantie du ")));
					}
					else
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(WDAPIChaine.sansEspace(vWD_sMsgGarantie).opPlus(" ")));
					}
					
				}
				else if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "printnumber").opSup(0))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "DUPLICATA ")));
					
				}
				// The ticket line follows the warranty or duplicate prefix on the same line, for
				// example "DUPLICATA Ticket n° 42 Caisse 3".
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( " Caisse ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( "\r\n"))));
				// Outside warranty mode, a ticket that has no lientitr row for its idticket gets a
				// "Document provisoire" line.
				if ( !vWD_bGarantie.getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticket"));
					if ( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "lientitr")).getBoolean())
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Document provisoire\r\n")));
					}
				}
			}
			// For a negative total, the ticket whose idticketavoir equals this ticket's idticket,
			// if one exists, is named in an "Avoir du ticket n°" line with its post number and
			// number. The position is saved and restored around this lookup, as in the branch
			// above.
			if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_totalttc").opInf(0))
			{
				vWD_nVendId.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent( "ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "ticket"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticketavoir"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticket"));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "ticket")).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "postnumber")).opPlus(new WDChaineU( " - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_numero")).opPlus(new WDChaineU( "\r\n"))));
				}
				WDAPIHF.hRetourPosition(vWD_nVendId.getInt());
			}
			// Each Select_* parameter read from here on chooses where an item goes. The value 3
			// puts it in this header, and fWD_pied_AfficheParamInfo prints the same item in the
			// footer for the value 2. The passed default "1" keeps an item out of both, except the
			// vendor, which the footer prints without the name for 1.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_DateTicket"), new WDChaineU( "1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_saisiedate")))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( " à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_saisieheure"), "HHhMMmSSs"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n")));
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_NomClient"), new WDChaineU( "1"))).opEgal(3))
			{
				// The label's name is passed, not its value. fWD_afficheInfoClient appends to the
				// field with that name through indirection, and the footer reuses it the same way
				// with Lib_TicketBas3.
				fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM));
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_NomVendeur"), new WDChaineU( "1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "logincode"))));
				if (WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "loginname").opDiff( ""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( " - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "loginname"))));
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n")));
			}
			// Delivery lines need the parameter at 3 and a non-zero ti_reprisedateheure. A valid
			// deliverydateheure is printed under "Livré le"; otherwise ti_reprisedateheure is
			// printed under "Livraison prévue le". In both cases the first 8 characters give the
			// date and the characters from position 9 on give the time.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_DeliveryDate"), new WDChaineU( "1"))).opEgal(3)
				& WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_reprisedateheure")).opDiff(0))
			{
				if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "deliverydateheure")).getBoolean())
				{
					vWD_dDateDeliv.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "deliverydateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dDateDeliv, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "deliverydateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
				else
				{
					vWD_dDateDeliv.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_reprisedateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dDateDeliv, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_reprisedateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "Select_MessageCommercial"), new WDChaineU( "1"))).opEgal(3))
			{
				vWD_sMsgGarantie.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "MessageCommercial"), new WDChaineU( "")));
				if (vWD_sMsgGarantie.opDiff( ""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n").opPlus(vWD_sMsgGarantie).opPlus("\r\n")));
				}
			}
			// CommentTicketCaisse is compared as read, without val(), unlike the Select_*
			// parameters. The comment is trimmed both for the empty test and for printing.
			if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU( "TICKETIMPR"), new WDChaineU( "CommentTicketCaisse"), new WDChaineU( "1")).opEgal(3) && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_comm")).opDiff( ""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "ti_comm"))).opPlus("\r\n")));
			}
			GWDPNcRetailMobile.getInstance();
			// Room numbers print only when element 9 of the mWD_tOption array of the license
			// control object is true and the ticket's roomnumber is not blank.
			if (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean())
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "roomnumber")).opDiff( ""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nChambre : ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "roomnumber"))).opPlus("\r\n")));
				}
			}
			// Direct-payment mode scans this ticket's lientitr rows for the one with paymentnumber
			// 1 and stops there. A negative tt_montant on that row sets vWD_bRembClient and gives
			// "REMBOURSEMENT CLIENT". If no such row exists, or its amount is not negative, the
			// flag stays false and "REGLEMENT CREDIT" is printed.
			if (vWD_bPaiementDirect.getBoolean())
			{
				vWD_bRembClient.setValeur(false);
				
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent( "lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"), WDAPIHF.getFichierSansCasseNiAccent( "ticket").getRubriqueSansCasseNiAccent( "idticket"));
				while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent( "lientitr")).getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent( "lientitr").getRubriqueSansCasseNiAccent( "paymentnumber").opEgal(1))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent( "lientitr").getRubriqueSansCasseNiAccent( "tt_montant").opInf(0))
						{
							vWD_bRembClient.setValeur(true);
						}
						break;
					}
					// hLitSuivant on the idticket key continues the search started above, so
					// hTrouve turns false once no further row of this ticket remains.
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent( "lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent( "idticket"));
				}
				if (vWD_bRembClient.getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nREMBOURSEMENT CLIENT")));
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nREGLEMENT CREDIT")));
				}
			}
			GWDPNcRetailMobile.getInstance();
			// The same two evaluation lines are also added at the top of the footer by
			// fWD_pied_AfficheParamInfo.
			if (GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean())
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\n\r\nMODE EVALUATION")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU( "\r\nLICENCE NON ACTIVEE")));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
   
   
   // Fills the table and cover labels of the receipt from the current ticket.
   public void fWD_afficheTableCouvert()
   {
      initExecProcLocale("AfficheTableCouvert");
      try
      {
         
         // sdSourceTable receives the query result and is freed by hAnnuleDeclaration at the end
         // of the normal path.
         WDObjet local1var_sdSourceTable_16 = new WDSourceDonnees();
         WDObjet pWD_VAR_sdSourceTable_16 = local1var_sdSourceTable_16;
         WDVarNonAllouee vWD_OBJET_NON_ALLOUE = WDVarNonAllouee.ref;
         WDObjet local1var_sNumTable_16 = new WDChaineU();
         WDObjet pWD_VAR_sNumTable_16 = local1var_sNumTable_16;
         
         ((WDSourceDonnees) pWD_VAR_sdSourceTable_16).setNomSource("sdSourceTable");
         pWD_VAR_sdSourceTable_16.setValeur(WDAPIDiversSTD.donneGUID(0));
         
         // The query text comes from GWDCclaTicketTableTrt once its mWD_iRqTicketId is set. For
         // ti_type 8 that id is the origin ticket's id, and for other types it is this ticket's
         // idticket.
         WDObjet local1var_cClaTicketTableTrt_16 = new WDInstance(new GWDCclaTicketTableTrt());
         WDObjet pWD_VAR_cClaTicketTableTrt_16 = local1var_cClaTicketTableTrt_16;
         
         // Both labels are cleared first. DEBUT_DOCUMENT and FIN_DOCUMENT print BLOC_TABLECOUVERT
         // only when the info label is non-empty after this call, so a call that finds nothing
         // prints nothing.
         mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");
         mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");
         
         if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")
               .opEgal(8))
         {
            pWD_VAR_cClaTicketTableTrt_16.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
         
         }
         else
         {
            pWD_VAR_cClaTicketTableTrt_16.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
         
         }
         
         // If the query fails, an error dialog shows hErreurInfo and the method returns with both
         // labels still empty, so no table block prints.
         if (!(WDAPIHF.hExecuteRequeteSQL(pWD_VAR_sdSourceTable_16, new WDEntier4(0), pWD_VAR_cClaTicketTableTrt_16.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()))
         {
            
            WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.", new String[]{WDAPIHF.hErreurInfo().getString()});
            return;
         }
         
         WDAPIHF.hLitPremier(pWD_VAR_sdSourceTable_16);
         // The table part is filled only when the query returned at least one row.
         if (WDAPIHF.hNbEnr(pWD_VAR_sdSourceTable_16).opSup(0))
         {
            
            IWDParcours pWDI_parcours_20 = null;
            try
            {
               pWDI_parcours_20 = WDParcoursFichier.pourTout(pWD_VAR_sdSourceTable_16, null, true);
               
               while (pWDI_parcours_20.testParcours())
               {
                  
                  // sNumTable is only assigned while it is still empty, so the first row whose
                  // chosen column is non-empty wins and later rows are read but ignored.
                  // TableTexte 1 (the passed default) picks column NumTable, and any other value
                  // picks the column "Libellé".
                  if (pWD_VAR_sNumTable_16.opEgal(""))
                  {
                     
                     if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TableTexte"), new WDChaineU("1"))).opEgal(1))
                     {
                        pWD_VAR_sNumTable_16.setValeur(pWD_VAR_sdSourceTable_16.get("NumTable"));
                     
                     }
                     else
                     {
                        pWD_VAR_sNumTable_16.setValeur(pWD_VAR_sdSourceTable_16.get("Libellé"));
                     
                     }
                     
                  }
               }
               
            }
            finally
            {
               if (pWDI_parcours_20 != null)
               {
                  pWDI_parcours_20.finParcours();
               }
            }
            
            // With at least one row the caption becomes "TABLE", even when every chosen column was
            // empty.
            mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
            mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(pWD_VAR_sNumTable_16);
         
         }
         
         // The cover count becomes a second entry in both labels. Table 12 with 4 covers gives the
         // caption "TABLE\r\nCOUVERTS " and the value "12\r\n4". A count of 1 gives "COUVERT", and
         // a count of 0 adds nothing.
         if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")
               .opDiff(0))
         {
            
            if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
            {
               
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
            }
            
            if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")
                  .opSup(1))
            {
               
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERTS "));
            
            }
            else
            {
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERT"));
            
            }
            
            mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
         
         }
         
         // Frees the query result on the normal path.
         WDAPIHF.hAnnuleDeclaration(pWD_VAR_sdSourceTable_16);
         
      }
      finally
      {
         
         finExecProcLocale();
      }
      
   }

  // Builds the loyalty-card, points, and gift-voucher lines of the receipt footer.
  public void fWD_afficheInfoFidelite()
  {
    // The outer try passes any Throwable from the body to rethrow$, which rethrows it unchecked. A
    // WDException is handled first by the inner catch, which shows a dialog and returns.
    try
    {
      initExecProcLocale("AfficheInfoFidelite");
      try
      {
        // vWD_r records whether any loyalty line was added, so that one closing blank row is added
        // to both footer columns at the end.
        WDObjet vWD_r = new WDBooleen();
        WDObjet vWD_total = new WDMonetaire();
        WDObjet vWD_mntCarte = new WDMonetaire();
        WDObjet vWD_pointO = new WDEntier4();
        WDObjet vWD_pointU = new WDEntier4();
        WDObjet vWD_taille64960 = new WDEntier4();
        WDObjet vWD_ligne64960 = new WDChaineU();
        try
        {
          // When the ticket has a customer, the fidelcl rows of this ticket and customer are
          // summed. fc_montant goes into vWD_total, positive fc_pointnb into vWD_pointO, and the
          // absolute value of zero or negative fc_pointnb into vWD_pointU. For example, rows with
          // +20 and -5 give 20 points obtained and 5 used.
          if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
          {
            IWDParcours vWD_parcours64960 = null;
            try
            {
              // The filter string joins two conditions with ET. Both ids come from the current
              // ticket record, so it must still be this ticket.
              vWD_parcours64960 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, ((WDObjet) new WDChaineU("IDTICKET =")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET FIDELCL.IDCLIENT = ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString(), true);
              while (vWD_parcours64960.testParcours())
              {
                vWD_total.setValeur(vWD_total.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
                {
                  vWD_pointO.setValeur(vWD_pointO.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                }
                else
                {
                  vWD_pointU.setValeur(vWD_pointU.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                }
              }
            }
            finally
            {
              // finParcours runs in a finally block, so the iteration is closed even when the body
              // throws.
              if (vWD_parcours64960 != null)
              {
                vWD_parcours64960.finParcours();
              }
            }
          }

          // A centred header opens the section when an amount or obtained points exist. "CARTE DE
          // FIDELITE" has 17 characters, so (35 - 17) / 2 = 9 dashes go on each side, followed by
          // a space and a CRLF. LIB_TicketBas2 gets two CRLFs to stay level with the two rows just
          // added to the left column.
          if (vWD_total.opDiff(0) | vWD_pointO.opDiff(0))
          {
            vWD_taille64960.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus("CARTE DE FIDELITE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
            vWD_r.setValeur(true);
          }

          // Each caption row added to Lib_TicketBas has a matching value row in LIB_TicketBas2, so
          // every item appends exactly one CRLF-terminated row to each column and keeps them in
          // step.
          if (vWD_pointO.opDiff(0))
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_pointO, "11ds")).opPlus("\r\n")));
            vWD_r.setValeur(true);
          }

          if (vWD_pointU.opDiff(0))
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_pointU, "11ds")).opPlus("\r\n")));
            vWD_r.setValeur(true);
          }

          // The amount row appears only when FIDELITY TYPE is 1 (passed default 1) and the summed
          // amount is non-zero.
          boolean vWD_totalNonNul = vWD_total.opDiff(0);
          if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & vWD_totalNonNul)
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_total, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
            vWD_r.setValeur(true);
          }

          // FidelityImprCumul turns on the card total: cl_fidelmontant minus fidelityuseamount of
          // the ticket's customer. With TYPE 1 this amount is printed. Otherwise it becomes whole
          // points by division by AMOUNT_POINT when that is non-zero: 57 with AMOUNT_POINT 10
          // gives 5 points. Nothing prints when the result is 0.
          if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))).getBoolean())
          {
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
            {
              vWD_mntCarte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
              if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))
              {
                mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mntCarte, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                vWD_r.setValeur(true);
              }
              else if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))).opDiff(0))
              {
                vWD_pointO.setValeur(WDAPIMath.partieEntiere(vWD_mntCarte.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))))));
                if (vWD_pointO.opSup(0))
                {
                  mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                  mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_pointO, "11ds")).opPlus("\r\n")));
                  vWD_r.setValeur(true);
                  vWD_pointO.setValeur(0);
                }
              }

            }

          }

          // The counters are cleared because the summary for tickets without a customer reuses
          // them.
          vWD_total.setValeur(0);
          vWD_pointO.setValeur(0);
          vWD_pointU.setValeur(0);
          // For a ticket without a customer, show what a loyalty card would have earned
          boolean vWD_sansClient = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0);
          // INFO_PROSPECT must be set and idclient must be 0. The fidelcl rows are then filtered
          // by ticket id alone, with the same split into amount, obtained points and used points
          // as above.
          if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))).getBoolean() & vWD_sansClient)
          {
            IWDParcours vWD_parcours64960 = null;
            try
            {
              vWD_parcours64960 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null, ((WDObjet) new WDChaineU("IDTICKET =")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString(), true);
              while (vWD_parcours64960.testParcours())
              {
                vWD_total.setValeur(vWD_total.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
                {
                  vWD_pointO.setValeur(vWD_pointO.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                }
                else
                {
                  vWD_pointU.setValeur(vWD_pointU.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                }
              }
            }
            finally
            {
              if (vWD_parcours64960 != null)
              {
                vWD_parcours64960.finParcours();
              }
            }
          }

          // "SI VOUS AVIEZ UNE CARTE" has 23 characters, so (35 - 23) / 2 = 6 dashes go on each
          // side.
          if (vWD_total.opDiff(0) | vWD_pointO.opDiff(0))
          {
            vWD_taille64960.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus("SI VOUS AVIEZ UNE CARTE").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
            boolean vWD_montantNonNul = vWD_total.opDiff(0);
            // With TYPE 1 and a non-zero amount, the row starts with the amount and vWD_sDevise.
            // With another TYPE, the amount is divided by AMOUNT_POINT, its whole part is added to
            // the obtained points, and no amount text is written.
            if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & vWD_montantNonNul)
            {
              vWD_ligne64960.setValeur(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_total, ".2fS")).opPlus(" ").opPlus(vWD_sDevise));
            }
            else if (vWD_total.opDiff(0))
            {
              vWD_pointO.setValeur(vWD_pointO.opPlus(WDAPIMath.partieEntiere(vWD_total.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0")))))));
            }

            // Points are written as "3 POINTS", or "1 POINT" for a single point. When an amount
            // already leads the row, a CRLF separates the two, and LIB_TicketBas2 gets an extra
            // CRLF to match.
            if (vWD_pointO.opDiff(0))
            {
              if (vWD_ligne64960.opDiff(""))
              {
                vWD_ligne64960.setValeur(vWD_ligne64960.opPlus("\r\n"));
                mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
              }

              vWD_ligne64960.setValeur(vWD_ligne64960.opPlus(vWD_pointO.opPlus(" POINT")));
              if (vWD_pointO.opSup(1))
              {
                vWD_ligne64960.setValeur(vWD_ligne64960.opPlus("S"));
              }

              vWD_ligne64960.setValeur(vWD_ligne64960.opPlus("\r\n"));
              mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
            }

            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(vWD_ligne64960));
            vWD_r.setValeur(true);
          }

          // Adds one closing blank row to both columns if any loyalty row was written above.
          if (vWD_r.getBoolean())
          {
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
          }

          // Vouchers issued from this ticket are summed from the bonachat rows whose
          // IDTICKET_ORIGINE is this idticket and whose CODEBARRE is tested with ]= against a
          // code. The code is the BONACHAT PREFIXE (passed default "BA") followed by the license
          // post number formatted "02d", so post 7 gives "BA07".
          vWD_total.setValeur(0);
          IWDParcours vWD_parcours64960 = null;
          try
          {
            ib vWD_i = WDAPIHF.getFichierSansCasseNiAccent("bonachat");
            WDObjet vWD_ch = ((WDObjet) new WDChaineU("IDTICKET_ORIGINE=")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET CODEBARRE ]='").opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA")));
            GWDPNcRetailMobile.getInstance();
            String vWD_filtre = vWD_ch.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d")).opPlus("'").getString();
            vWD_parcours64960 = null;
            vWD_parcours64960 = WDParcoursFichier.pourTout(vWD_i, null, vWD_filtre, true);
            while (vWD_parcours64960.testParcours())
            {
              vWD_total.setValeur(vWD_total.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
            }
          }
          finally
          {
            if (vWD_parcours64960 != null)
            {
              vWD_parcours64960.finParcours();
            }
          }
          if (vWD_total.opDiff(0))
          {
            // "BON D'ACHAT" has 11 characters, so 12 dashes go on each side. Unlike the other
            // headers, no CRLF follows the trailing space, and the right column gets only one
            // CRLF.
            vWD_taille64960.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus("BON D'ACHAT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_taille64960).opDiv(2).getInt())).opPlus(" ")));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
          }

          // One "MONTANT OBTENU :" row covers all vouchers together. A CRLF first separates it
          // from earlier footer text when the left column is not empty.
          if (vWD_total.opDiff(0))
          {
            if (mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff(""))
            {
              mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
              mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
            }

            mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
            mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_total, ".2fS")).opPlus(" ").opPlus(vWD_sDevise)));
          }

        }
        catch(WDException e)
        {
          // A WDException in any step stops the method after a dialog, and the text already
          // appended stays in the footer labels.
          WDAPIDialogue.erreur("Erreur dans la procedure AfficheInfoFidelite : ", new String[] {WDAPIVM.exceptionInfo().getString()});
          return ;
        }

        return ;
      }
      finally
      {
        finExecProcLocale();
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }

    /**
     * Appends the payment section to Lib_TicketBas (captions) and LIB_TicketBas2 (values): grouped
     * payments, change given, the "DIFF. TR" amount, refunds, credit rows and customer balance. It
     * returns true, or false after a dialog when a query fails. For ti_type 3 or 5 it reads the
     * origin ticket's payments, spreads the note's total over them, and its finally block moves
     * the ticket record back to the note.
     */
    public WDObjet fWD_afficheInfoReglement() {
        initExecProcLocale("AfficheInfoReglement");
        try {
            WDObjet vLP_requete = new WDChaineU();
            WDObjet vLP_rs = new WDSourceDonnees();
            WDObjet vLP_TailleMot = new WDEntier4();
            WDObjet vLP_idTypeRegEsp = new WDEntier4();
            WDObjet vLP_idTypeRegEnc = new WDEntier4();
            WDObjet vLP_idTypeRegChq = new WDEntier4();
            WDObjet vLP_Reglement = new WDBooleen();
            WDObjet vLP_totalRendu = new WDMonetaire();
            WDObjet vLP_geregler = new WDMonetaire();
            WDObjet vLP_idTicket = new WDEntier4();
            WDObjet vLP_restant = new WDMonetaire();
            WDObjet vLP_nTiType = new WDEntier4();
            try {
                ((WDSourceDonnees) vLP_rs).setNomSource("sdSourceReg");
                vLP_rs.setValeur(WDAPIDiversSTD.donneGUID(0));
                // Three payment-type ids come from typereg codes: parameter RENDUMONNAIE (passed
                // default "ESP"), parameter CREDITCLIENT (passed default "CRE") and the fixed code
                // "TRD". A code that is not found leaves its id at 0.
                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUMONNAIE"), new WDChaineU("ESP"))).getBoolean()) {
                    vLP_idTypeRegEsp.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
                }
                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDITCLIENT"), new WDChaineU("CRE"))).getBoolean()) {
                    vLP_idTypeRegEnc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
                }
                if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), new WDChaineU("TRD")).getBoolean()) {
                    vLP_idTypeRegChq.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
                }
                // For ti_type 5 or 3, the note's id, type and total are kept, and the ticket
                // record is moved to the origin ticket, whose idticket then fills %1 in every
                // query. vLP_idTicket stays 0 for all other tickets, and that 0 selects the
                // plain-ticket branches below.
                if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(5), new WDEntier4(3)})) {
                    vLP_idTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
                    vLP_nTiType.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type"));
                    vLP_restant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
                    if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
                        WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note");
                    }
                }
                // The query groups payment rows by type, in order of their highest payment number.
                // It leaves out the CREDITCLIENT type (%2) and the non-positive rows of the
                // RENDUMONNAIE and "TRD" types (%3, %4), which are printed separately below as
                // change and difference.
                vLP_requete.setValeur("SELECT \r\nLIENTITR.IDTYPEREG, \r\nMAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\nCOUNT(*) as NbReglement, \r\nSUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\nSUM(LIENTITR.TT_MTDEV) as MontantDevise \r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\n(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\nAND \r\nLIENTITR.IDTYPEREG<>%2");
                // The note filter is appended before chaineConstruit and uses the note's own id,
                // so only rows linked to this note are kept.
                if (vLP_nTiType.opEgal(5)) {
                    vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                } else {
                    if (vLP_nTiType.opEgal(3)) {
                        vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                    }
                }
                // chaineConstruit replaces %1 to %4, in order, with the current ticket id and the
                // credit, change and "TRD" type ids.
                vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEnc.getString(), vLP_idTypeRegEsp.getString(), vLP_idTypeRegChq.getString()}));
                vLP_requete.setValeur(vLP_requete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG "));
                vLP_requete.setValeur(vLP_requete.opPlus("\r\nORDER BY PaymentNumberMax "));
                // On query failure, control skips to the dialog and the false result at the end of
                // this method.
                if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                    WDAPIHF.hLitPremier(vLP_rs);
                    if (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                        if (vLP_Reglement.getBoolean()) {
                            vLP_TailleMot.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
                            this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(40)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus("REGLEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(40)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
                            this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                        }
                        // Each group is looked up in typereg for its tr_libelle. A group whose
                        // type is missing prints nothing, and the loop moves on to the next group.
                        while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vLP_rs.get("IDTYPEREG"));
                            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
                                // Plain ticket: the label and amount print on one row, unless
                                // MontantDevise is non-zero and differs from MontantReglement. In
                                // that case the label is padded to 26 characters over two rows,
                                // and the value column shows the MontantDevise, then " soit " and
                                // the amount.
                                if (vLP_idTicket.opEgal(0)) {
                                    if (vLP_rs.get("MontantReglement").opEgal(vLP_rs.get("MontantDevise")) | vLP_rs.get("MontantDevise").opEgal(0)) {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantReglement"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                    } else {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"), 26)).opPlus("\r\n").opPlus("\r\n")));
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantDevise"), ",2fs")).opPlus("\r\n").opPlus(" soit ").opPlus(WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantReglement"), "8.2f")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                    }
                                    vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_rs.get("MontantReglement")));
                                } else if (vLP_restant.opEgal(0)) {
                                    break;
                                } else {
                                    this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                                    // A payment larger than what is left shows only the remainder
                                    // and uses it all up.
                                    if (vLP_rs.get("MontantReglement").opSup(vLP_restant)) {
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_restant, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                        vLP_restant.setValeur(0);
                                    } else {
                                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("MontantReglement"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                        vLP_restant.setValeur(vLP_restant.opMoins(vLP_rs.get("MontantReglement")));
                                    }
                                }
                            }
                            WDAPIHF.hLitSuivant(vLP_rs);
                        }
                    }
                    // vLP_rs is freed before each new query reuses it.
                    WDAPIHF.hAnnuleDeclaration(vLP_rs);
                    // Change given: for a plain ticket with a positive total, the negative rows of
                    // the change type are summed and shown as "RENDU MONNAIE". These are the rows
                    // the first query left out.
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vLP_idTicket.opEgal(0)) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEsp.getString()}));
                        if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                            WDAPIHF.hLitPremier(vLP_rs);
                            while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                                vLP_totalRendu.setValeur(vLP_totalRendu.opPlus(vLP_rs.get("TT_MONTANT")));
                                WDAPIHF.hLitSuivant(vLP_rs);
                            }
                            if (vLP_totalRendu.opDiff(0)) {
                                this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
                                this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_totalRendu, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_totalRendu));
                            }
                        } else {
                            WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                            return new WDBooleen(false);
                        }
                    }
                    WDAPIHF.hAnnuleDeclaration(vLP_rs);
                    // Reset so the next sum starts from zero.
                    vLP_totalRendu.setValeur(0);
                    boolean vLP_bRendu = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0);
                    // For a plain ticket with a positive total and RENDEREDMONEY other than 3
                    // (passed default empty), the negative "TRD" rows are summed and shown as
                    // "DIFF. TR".
                    if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDEREDMONEY"), new WDChaineU("")).opDiff(3) & vLP_bRendu & vLP_idTicket.opEgal(0)) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegChq.getString()}));
                        if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                            WDAPIHF.hLitPremier(vLP_rs);
                            while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                                vLP_totalRendu.setValeur(vLP_totalRendu.opPlus(vLP_rs.get("TT_MONTANT")));
                                WDAPIHF.hLitSuivant(vLP_rs);
                            }
                            if (vLP_totalRendu.opDiff(0)) {
                                this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
                                this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_totalRendu, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_totalRendu));
                            }
                        } else {
                            WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                            return new WDBooleen(false);
                        }
                    }
                    WDAPIHF.hAnnuleDeclaration(vLP_rs);
                    // For a plain ticket with a negative total, the negative change-type rows form
                    // a "REMBOURSEMENT" section. That word has 13 characters, so (35 - 13) / 2 =
                    // 11 dashes go on each side.
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vLP_idTicket.opEgal(0)) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2\t\t");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEsp.getString()}));
                        if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                            WDAPIHF.hLitPremier(vLP_rs);
                            while (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                                vLP_totalRendu.setValeur(vLP_totalRendu.opPlus(vLP_rs.get("TT_MONTANT")));
                                WDAPIHF.hLitSuivant(vLP_rs);
                            }
                            if (vLP_totalRendu.opDiff(0)) {
                                vLP_TailleMot.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
                                this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus("REMBOURSEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vLP_TailleMot).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
                                this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vLP_rs.get("IDTYPEREG"));
                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
                                    this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                                    this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_totalRendu, ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                }
                            }
                        } else {
                            WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                            return new WDBooleen(false);
                        }
                    }
                    // Credit rows: when the header set vWD_bRembClient, the negative rows of any
                    // type except CREDITCLIENT; otherwise the positive CREDITCLIENT rows. Only the
                    // first row returned is printed, and finding one sets vLP_Reglement.
                    if (this.vWD_bRembClient.getBoolean()) {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT<0 \r\nAND \r\nLIENTITR.IDTYPEREG <> %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEnc.getString()}));
                    } else {
                        vLP_requete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT>0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
                        if (vLP_nTiType.opEgal(5)) {
                            vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vLP_idTicket)));
                        } else {
                            if (vLP_nTiType.opEgal(3)) {
                                vLP_requete.setValeur(vLP_requete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vLP_idTicket)));
                            }
                        }
                        vLP_requete.setValeur(WDAPIChaine.chaineConstruit(vLP_requete, new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vLP_idTypeRegEnc.getString()}));
                    }
                    if (WDAPIHF.hExecuteRequeteSQL(vLP_rs, new WDEntier4(0), vLP_requete).getBoolean()) {
                        WDAPIHF.hLitPremier(vLP_rs);
                        if (!WDAPIHF.hEnDehors(vLP_rs).getBoolean()) {
                            vLP_Reglement.setValeur(true);
                            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vLP_rs.get("IDTYPEREG"));
                            this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
                            this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vLP_rs.get("TT_MONTANT"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                            vLP_geregler.setValeur(vLP_geregler.opPlus(vLP_rs.get("TT_MONTANT")));
                        }
                        WDAPIHF.hAnnuleDeclaration(vLP_rs);
                        // Customer balance, for a plain ticket with a non-zero customerbalance and
                        // a customer: printed when a credit row was found or ClientEncours is 2,
                        // and only for custtype 0 unless EncoursPro is 1. A positive balance uses
                        // MessageEncoursPositif and a negative one MessageEncoursNegatif. The
                        // value prints as its absolute value, so -12.5 shows 12.50 under the
                        // negative message.
                        if (vLP_idTicket.opEgal(0) && WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
                            boolean vLP_EncoursActif = GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("ClientEncours"), new WDChaineU("1")).opEgal(2);
                            if (vLP_Reglement.getBoolean() | vLP_EncoursActif) {
                                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
                                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() && (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("EncoursPro"), new WDChaineU("0")).opEgal(1))) {
                                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0)) {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursPositif"), new WDChaineU("Vous nous devez")).opPlus("\r\n")));
                                    } else {
                                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursNegatif"), new WDChaineU("Solde en votre faveur")).opPlus("\r\n")));
                                    }
                                    this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
                                }
                            }
                        }
                        // True is the only success result. Each failed query returns false after a
                        // dialog, while a WDException returns a WDVoid.
                        return new WDBooleen(true);
                    }
                    WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du cr\u00e9dit client du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                    return new WDBooleen(false);
                }
                WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection des r\u00e8glements du ticket", new String[]{WDAPIHF.hErreurInfo().getString()});
                return new WDBooleen(false);
            } catch (WDException e) {
                WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ", new String[]{WDAPIVM.exceptionInfo().getString()});
                return new WDVoid("fWD_afficheInfoReglement");
            } finally {
                // Puts the note back as the current ticket record on every exit, so the rest of
                // the report reads the note, not its origin.
                if (vLP_idTicket.opDiff(0)) {
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vLP_idTicket);
                }
            }
        } finally {
            finExecProcLocale();
        }
    }

	// --------------------------------------------------------------------
	// fWD_pied_AfficheParamInfo
	// --------------------------------------------------------------------
	public void fWD_pied_AfficheParamInfo()
	{
		// Rebuilds Lib_TicketBas3 from scratch and prints BLOC_INFOBAS;
		// FIN_DOCUMENT.trtFinImpression calls it after the table block. Items here answer to the
		// value 2 of the Select_* parameters, while the header uses 3.
		initExecProcLocale("Pied_AfficheParamInfo");
		try
		{
			// Scratch text for the commercial and warranty messages.
			WDObjet vWD_sMsgPied = new WDChaineU();
			// Affiche les parametres d informations dans le pied de page
			mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur("");

			// Affiche le mode évaluation
			if (GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean())
			{
				// The evaluation-mode rows come first in the footer.
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n"));
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n"));
			}

			// Affiche la date du ticket
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"), new WDChaineU("1"))).opEgal(2))
			{
				// Date and time use the same formats as in the header.
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMMmSSs"))));
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
			}

			// Affichage des informations client
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1"))).opEgal(2))
			{
				// Passing the label's name lets fWD_afficheInfoClient append to Lib_TicketBas3
				// through indirection.
				fWD_afficheInfoClient(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp(EWDPropriete.PROP_NOM));
			}

			// affichage du vendeur
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1"))).opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)}))
			{
				// The vendor code prints for Select_NomVendeur 1 or 2, and the login name is added
				// after " - " only for 2.
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("") && WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1"))).opEgal(2))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
				}
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
			}

			// Affichage du message commercial si autorisé
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1"))).opEgal(2))
			{
				// The commercial message is printed between line breaks, as in the header.
				vWD_sMsgPied.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("")));
				if (vWD_sMsgPied.opDiff(""))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\n").opPlus(vWD_sMsgPied).opPlus("\r\n")));
				}
			}

			// Affichage du commentaire en pied si autorisé
			if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"), new WDChaineU("1")).opEgal(2))
			{
				if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff(""))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
				}
			}

			// Affichage de la garantie sur le ticket
			if (vWD_bGarantie.getBoolean())
			{
				// affiche le message informatif de garantie du ticket s'il est renseigné
				vWD_sMsgPied.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"), new WDChaineU(""), new WDBooleen(true)));
				// The warranty footer is the trimmed MessageGarantie with an empty default;
				// nothing is added when it is blank. This read passes a fourth argument, true,
				// unlike the other reads.
				if (WDAPIChaine.sansEspace(vWD_sMsgPied).opDiff(""))
				{
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(vWD_sMsgPied)).opPlus("\r\n")));
				}
			}
			else
			{
				// Outside warranty mode, only ti_type 2 and 8 get the signature, software version,
				// operation type and print-count rows; other types get none of them.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2), new WDEntier4(8)}))
				{
					// Affichage du numero de signature
					if (GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean())
					{
						// The printed signature is the fixed text "B0112" followed by four pieces
						// taken from the signature field with extraireChaine, and it prints only
						// when vWD_gbNF525 is set.
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("\r\nSignature : B0112").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(3)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(7)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(13)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(19)).opPlus("\r\n")));
					}

					// The software version comes from the ticket record, not from the running app.
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Version logiciel : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion")).opPlus("\r\n")));

					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'opération : "));
					// A total of zero counts as "VENTE"; only a negative total prints "AVOIR".
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0))
					{
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n"));
					}
					else
					{
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n"));
					}

					// Première impression ou ticket de type 8 : numéro d'impression incrémenté
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0) | (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)))
					{
						// The first print shows printnumber + 1, so 0 gives "Impression n° 1", and
						// ti_type 8 always uses that formula. Later prints show printnumber
						// unchanged, so 2 gives "Réimpression n° 2". Both rows end with
						// linesnumber and " ligne(s)".
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Impression n° ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n")));
					}
					else
					{
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(new WDChaineU("Réimpression n° ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber"))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n")));
					}
				}
			}

			// imprime dans tous les cas en fin de ticket -
			mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(" ----"));

			// Imprime le bloc si différent de vide
			if (mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff(""))
			{
				// Because " ----" was just appended, the label is never empty at this test, so the
				// block prints on every call.
				WDAPIEtat.iImprimeBloc(mWD_BLOC_INFOBAS);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Appends customer data to the report field whose name is in houseClient, through
	 * WDIndirection, so one method serves the header label and the footer label. With an idclient
	 * above 0 it writes "Client : ", the code and name, address lines, phone and sector, each
	 * under its Client_* switch read with val (passed default 1). Without an idclient it writes
	 * the ticket's contact name and phone when either exists.
	 */
	public void fWD_afficheInfoClient(WDObjet houseClient) {
		initExecProcLocale("AfficheInfoClient");
		try {
			houseClient=WDParametre.traiterParametre(houseClient,1,false,16);
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
			 {
				WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus("\r\nClient : "));
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Code"),new WDChaineU("1"))).getBoolean())
				 {
					WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
				}
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Nom"),new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
				 {
					// A line break separates the code from the name only when the code was
					// printed.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Code"),new WDChaineU("1"))).getBoolean())
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus("\r\n"));
					}
					WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
				}
				// The "Client :" row always ends here, even when neither code nor name was
				// printed.
				WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus("\r\n"));
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Adresse"),new WDChaineU("1"))).getBoolean())
				 {
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opDiff(""))
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opPlus("\r\n")));
					}
					// Postcode and city share one row only when both exist. A city alone gets its
					// own row, and a postcode without a city is not printed.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
					}
					else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
					}
				}
				// The client record is read only when phone or sector output is enabled, and only
				// its cl_tel and cl_codeplan are used.
				if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Tel"),new WDChaineU("1"))).getBoolean() | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Secteur"),new WDChaineU("1"))).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
				 {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					 {
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Tel"),new WDChaineU("1"))).getBoolean())
						 {
							// The client file's phone comes first, and the ticket's ti_contacttel
							// is used only when cl_tel is empty.
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
							 {
								WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
							}
							else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
							 {
								WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
							}
						}
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Secteur"),new WDChaineU("1"))).getBoolean())
						 {
							// The sector prints as " - ", then cl_codeplan, then "-", on its own
							// CRLF-terminated row.
							WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(((WDObjet)new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
						}
					}
				}
			}
			else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") | WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
			 {
				WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus("\r\nClient : "));
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff(""))
				 {
					WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opPlus("\r\n")));
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
				 {
					WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Takes the report parameters and prepares everything the print handlers rely on. The ticket
	 * id and the warranty flag are registered as report globals and the other globals are created.
	 * Fonts, column layout and print switches come from TICKETIMPR parameters, and the ticket
	 * record and its first line are positioned. A missing ticket or a WDException shows a dialog
	 * and ends the report through iFinEtat.
	 */
	@Override
	public void declarerGlobale(WDObjet[] tabParamGlobaux) {
		super.declarerGlobale(tabParamGlobaux,1,2);
		int nParam=tabParamGlobaux!=null?tabParamGlobaux.length:0;
		if (0<nParam)
		 {
			vWD_iIdTicket=tabParamGlobaux[0];
		}
		else
		 {
			vWD_iIdTicket=null;
		}
		super.ajouterVariableGlobale("iIdTicket",vWD_iIdTicket);
		if (1<nParam)
		 {
			vWD_bGarantie=tabParamGlobaux[1];
		}
		else
		 {
			// A caller that passes only the ticket id gets a false warranty flag.
			vWD_bGarantie=new WDBooleen(false);
		}
		super.ajouterVariableGlobale("bGarantie",vWD_bGarantie);
		vWD_iIdTicket=WDParametre.traiterParametre(vWD_iIdTicket,1,false,8);
		vWD_bGarantie=WDParametre.traiterParametre(vWD_bGarantie,2,false,1);
		try {
			// Each remaining global is created here and registered under the name the report uses
			// for it; the print handlers read them through these fields.
			vWD_sDevise=new WDChaineU();
			super.ajouterVariableGlobale("sDevise",vWD_sDevise);
			vWD_iNbArt=new WDEntier4();
			super.ajouterVariableGlobale("iNbArt",vWD_iNbArt);
			vWD_tNbArtTva=new WDTableauAssociatif(0,new WDChaineU(""),16,0,8);
			super.ajouterVariableGlobale("tNbArtTva",vWD_tNbArtTva);
			vWD_bPaiementDirect=new WDBooleen();
			super.ajouterVariableGlobale("bPaiementDirect",vWD_bPaiementDirect);
			vWD_bRembClient=new WDBooleen();
			super.ajouterVariableGlobale("bRembClient",vWD_bRembClient);
			vWD_bRemExceptOk=new WDBooleen();
			super.ajouterVariableGlobale("bRemExceptOk",vWD_bRemExceptOk);
			vWD_bPrintLibLong=new WDBooleen();
			super.ajouterVariableGlobale("bPrintLibLong",vWD_bPrintLibLong);
			vWD_bPrintCommLineFree=new WDBooleen();
			super.ajouterVariableGlobale("bPrintCommLineFree",vWD_bPrintCommLineFree);
			vWD_bPrintCommLineArt=new WDBooleen();
			super.ajouterVariableGlobale("bPrintCommLineArt",vWD_bPrintCommLineArt);
			vWD_sSeriePrefixe=new WDChaineU();
			super.ajouterVariableGlobale("sSeriePrefixe",vWD_sSeriePrefixe);
			vWD_iImprNbArtType=new WDEntier4();
			super.ajouterVariableGlobale("iImprNbArtType",vWD_iImprNbArtType);
			// All four groups get the same TaillePoliceTicket size, so lines, captions, header
			// text and totals stay the same size.
			mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			mWD_GRP_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			mWD_GRP_InfoTicket.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			mWD_GRP_Total.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			// vWD_sDevise is the first space-separated part of CALC_Devise: a value "A B" gives
			// "A", and the price column title then becomes the title followed by " (A)".
			// CALC_Devise must already have its value at this point.
			vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(mWD_DEBUT_DOCUMENT.mWD_CALC_Devise,1,new WDChaineU(" "),1));
			mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setValeur(mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.opPlus(((WDObjet)new WDChaineU(" (")).opPlus(vWD_sDevise).opPlus(")")));
			// LigneLibelle 1, the passed default, selects the shorter lg_libcaisse; any other
			// value selects lg_libelle.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("LigneLibelle"),new WDChaineU("1"))).opEgal(1))
			 {
				vWD_bPrintLibLong.setValeur(false);
			}
			else
			 {
				vWD_bPrintLibLong.setValeur(true);
			}
			// Free comments and article comments are enabled separately, each by the value 2.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("LigneComment"),new WDChaineU("1"))).opEgal(2))
			 {
				vWD_bPrintCommLineFree.setValeur(true);
			}
			else
			 {
				vWD_bPrintCommLineFree.setValeur(false);
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ArticleComment"),new WDChaineU("1"))).opEgal(2))
			 {
				vWD_bPrintCommLineArt.setValeur(true);
			}
			else
			 {
				vWD_bPrintCommLineArt.setValeur(false);
			}
			// Stored as a number; BLOC_TOTAL tests it for 2 and BLOC_TAXES for 3.
			vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NbTotArticle"),new WDChaineU("1"))));
			vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("SeriePrefixe"),new WDChaineU("SN : ")));
			// Warranty layout: the price and VAT titles and fields are hidden, and the description
			// title and line label each grow by 15 in width to use the freed space.
			if (vWD_bGarantie.getBoolean())
			 {
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Desc.opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier4(15));
				mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier4(15));
			}
			// Positions the ticket record that every later handler reads. If no ticket has this
			// id, a dialog names the id and the report ends.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_iIdTicket);
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
			 {
				WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Le ticket ")).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString());
				WDAPIEtat.iFinEtat();
			}
			// Positions lgticket on the first line of this ticket through the idticketnum key. The
			// body handlers read this record, and when there is none the report runs in
			// direct-payment mode.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"),new WDSerie(new WDObjet[] {vWD_iIdTicket}),4096L);
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			 {
				vWD_bPaiementDirect.setValeur(true);
				// In direct-payment mode both footer columns are printed in bold.
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS,true);
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS,true);
			}
		}
		catch (final WDException e)
		 {
			// Any WDException during setup shows a dialog with the exception info and ends the
			// report.
			WDAPIDialogue.erreur("Une erreur est survenue dans l'\u00e9tat ETAT_Ticket_PrintReceipt",new String[] {WDAPIVM.exceptionInfo(1).getString()});
			WDAPIEtat.iFinEtat();
		}
	}

	/**
	 * Runs as each data record is read. Outside direct-payment mode it returns false once the
	 * lgticket search no longer finds a record. It prints the exceptional-discount block once, at
	 * the first line with discounttype 1. It also sets the line group to bold for subtotal lines
	 * and clears bold for all other lines, since the group setting otherwise stays from one line
	 * to the next.
	 */
	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();

		if (!vWD_bPaiementDirect.getBoolean())
		{
			// Ne peut être VIDE
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
				return new WDBooleen(false);
			}

			// Si remise exceptionnelle
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(1) & !vWD_bRemExceptOk.getBoolean())
			{
				// The latch is set before the block prints, so the block is printed only once even
				// if later lines match.
				vWD_bRemExceptOk.setValeur(true);
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
			}

			// lg_soustotal is read as a boolean: any true value makes the line bold.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
			{
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			}
			else
			{
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, false);
			}
		}
		return new WDVoid("trtLectureDonnees");
	}

	/**
	 * Filter run for each line outside direct-payment mode. Lines of type 1 and lines of state 2
	 * are excluded, and so are subtotal lines in warranty mode. Type-1 lines with a non-zero idtva
	 * are the ones CORPS reads ahead to collect tax codes for the line before them.
	 */
	public WDObjet trtFiltre()
	{
		super.trtFiltre();

		// _sel gathers the exclusion tests; any single true test excludes the line.
		WDObjet _sel = new WDBooleen();

		if (!vWD_bPaiementDirect.getBoolean())
		{
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1))
			{
				_sel.setValeur(true);
			}

			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("state").opEgal(2))
			{
				_sel.setValeur(true);
			}

			// Garantie
			if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
			{
				_sel.setValeur(true);
			}

			// Ligne exclue : on passe à l'enregistrement suivant
			if (_sel.getBoolean())
			{
				// CORPS.trtFinImpression moves lgticket forward after a printed line; for a line
				// excluded here the filter takes that step itself, then reports the record as
				// rejected.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
				return new WDBooleen(false);
			}
		}
		return new WDVoid("trtFiltre");
	}

	/**
	 * Creates every group and block. They must all exist before initialiserObjet, which
	 * initialises and registers them and hands the groups to the fields through setGroupe.
	 */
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
		mWD_BLOC_TITRECOLONNE = new GWDBLOC_TITRECOLONNE();
		mWD_BLOC_TOTAL = new GWDBLOC_TOTAL();
		mWD_BLOC_TAXES = new GWDBLOC_TAXES();
		mWD_BLOC_INFOBAS = new GWDBLOC_INFOBAS();
		mWD_BLOC_REMISEEXCEPTION = new GWDBLOC_REMISEEXCEPTION();
		mWD_BLOC_REMISESTD = new GWDBLOC_REMISESTD();
		mWD_BLOC_CustomerSignature = new GWDBLOC_CustomerSignature();
	}

	/**
	 * Names the report and sets its data source type, registers the four groups under their report
	 * names, then initialises and registers each block. terminerInitialisation comes last, once
	 * every part has been added.
	 */
	public void initialiserObjet()
	{
		super.setQuid(6405402173875604938L);
		super.setNom("ETAT_Ticket_PrintReceiptMg12");
		super.setTypeSourceDonnees(6);

		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		ajouter("GRP_LIGNE_TICKET", mWD_GRP_LIGNE_TICKET);
		mWD_GRP_Libelle.init("GRP_Libelle");
		ajouter("GRP_Libelle", mWD_GRP_Libelle);
		mWD_GRP_Total.init("GRP_Total");
		ajouter("GRP_Total", mWD_GRP_Total);
		mWD_GRP_InfoTicket.init("GRP_InfoTicket");
		ajouter("GRP_InfoTicket", mWD_GRP_InfoTicket);

		// Each block's initialiserObjet also initialises and registers its own fields, so every
		// field exists before the report finishes initialising.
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

		super.terminerInitialisation();
	}

	/**
	 * Block with one image field. FIN_DOCUMENT.trtFinImpression fills the field from the ticket's
	 * customersignature and prints the block, as the last block, whenever that value is non-empty.
	 */
	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature;

		public GWDBLOC_CustomerSignature()
		{
			mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			super.ajouter("Img_CustomerSignature", mWD_Img_CustomerSignature);
		}

		public void initialiserObjet()
		{
			// Every block here follows the same sequence: base initialisation, parent report,
			// identity, sub-fields through initialiserSousObjets, then terminerInitialisation. The
			// sub-fields are added before termination.
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6522028156240334440L);
			super.setNom("BLOC_CustomerSignature");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		/**
		 * Image field that receives the signature value of the current ticket record just before
		 * its block prints.
		 */
		class GWDImg_CustomerSignature extends WDChampImageEtat
		{
			public GWDImg_CustomerSignature()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6522028169125502138L);
				super.setNom("Img_CustomerSignature");
				super.setType(4);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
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
	 * Discount row printed right after a ticket line by CORPS.trtFinImpression. Its fields read
	 * the current lgticket record, so it must print before lgticket moves to the next line.
	 */
	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		public GWDRUB_MTREM mWD_RUB_MTREM;
		public GWDRUB_LIBREM mWD_RUB_LIBREM;

		public GWDBLOC_REMISESTD()
		{
			mWD_RUB_MTREM = new GWDRUB_MTREM();
			mWD_RUB_LIBREM = new GWDRUB_LIBREM();
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			super.ajouter("RUB_MTREM", mWD_RUB_MTREM);
			mWD_RUB_LIBREM.initialiserObjet();
			super.ajouter("RUB_LIBREM", mWD_RUB_LIBREM);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173877767626L);
			super.setNom("BLOC_REMISESTD");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Fills the discount label and amount from the current line. A non-zero lg_remise gives a
		 * percentage label; otherwise the label is "REMISE " and the amount is lg_remisemt
		 * negated. Information lines and other lines compute the percentage amount in different
		 * ways.
		 */
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").getBoolean())
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					// For example, lg_qtevte 2, lg_pvmttc 15 and lg_remise 10 give "REMISE 10 %"
					// and 2 × 15 × 0.10 × -1 = -3.
					mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
					// On an information line, the amount is quantity times unit price times
					// lg_remise/100, negated.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiv(100)).opMult(-1));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
			else
			{
				// On other lines the amount is lg_mtligne minus the rounded quantity × price.
				// lg_mtligne 27 with 2 × 15 = 30 gives -3, which matches the full price CORPS
				// printed for the discounted line.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_mtligne").opMoins(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent(
							"lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")),2)));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
			{
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		/**
		 * Discount caption, set in the block's trtDebutImpression. It belongs to GRP_LIGNE_TICKET,
		 * so it takes that group's font size.
		 */
		class GWDRUB_LIBREM extends WDChampEtat
		{
			public GWDRUB_LIBREM()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173877898698L);
				super.setNom("RUB_LIBREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			}
		}

		/**
		 * Discount amount, negative for a discount and set in the block's trtDebutImpression. It
		 * belongs to the same line group as the caption.
		 */
		class GWDRUB_MTREM extends WDChampEtat
		{
			public GWDRUB_MTREM()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173877833162L);
				super.setNom("RUB_MTREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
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
	 * Block printed at most once per report by trtLectureDonnees, at the first line with
	 * discounttype 1. Its single label belongs to GRP_Libelle.
	 */
	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle;

		public GWDBLOC_REMISEEXCEPTION()
		{
			mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			super.ajouter("LIB_RemiseExceptionnelle", mWD_LIB_RemiseExceptionnelle);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173877636554L);
			super.setNom("BLOC_REMISEEXCEPTION");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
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
			public GWDLIB_RemiseExceptionnelle()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_Libelle);
				super.setQuid(6405402173877702090L);
				super.setNom("LIB_RemiseExceptionnelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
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
	 * Footer block with one label, rebuilt and printed on each call of fWD_pied_AfficheParamInfo.
	 */
	class GWDBLOC_INFOBAS extends WDBlocEtat
	{
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3;

		public GWDBLOC_INFOBAS()
		{
			mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();
		}

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			super.ajouter("Lib_TicketBas3", mWD_Lib_TicketBas3);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173877505482L);
			super.setNom("BLOC_INFOBAS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public boolean isTraitementVide(int _nTraitement)
		{
			switch (_nTraitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;
		}

		/**
		 * Footer label in GRP_InfoTicket, so it takes the TaillePoliceTicket size like the header
		 * label.
		 */
		class GWDLib_TicketBas3 extends WDChampEtat
		{
			public GWDLib_TicketBas3()
			{
				super();
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_GRP_InfoTicket);
				super.setQuid(6405402173877571018L);
				super.setNom("Lib_TicketBas3");
				super.setType(25);
				super.terminerInitialisation();
			}

			public boolean isTraitementVide(int _nTraitement)
			{
				switch (_nTraitement)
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
	 * Both the project and the element set of this report are the project singleton.
	 */
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	/**
	 * Android raw resource id of this report's description.
	 */
	protected int getIdWDE()
	{
		return R.raw.etat_ticket_printreceiptmg12;
	}

	public int getModeContexteHF()
	{
		return 3;
	}

	public boolean isTraitementVide(int _nTraitement)
	{
		switch (_nTraitement)
		{
			case 2 :
				return true;
		}
		return false;
	}
	/**
	 * Tax summary printed by FIN_DOCUMENT, except in direct-payment or warranty mode and for
	 * ti_type 8. Its four labels work as parallel columns. Each gets a caption row, one
	 * CRLF-terminated row per tickettax record and a total row, so the rows line up across the
	 * columns.
	 */
	class GWDBLOC_TAXES extends WDBlocEtat {
		/**
		 * The fields are created in field initialisers, so they exist before initialiserSousObjets
		 * initialises and registers them.
		 */
		public GWDLib_TicketBasTva mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();
		/**
		 * Left column: "TVA", then one "code à rate %" row per tax record, then "Total".
		 */
		class GWDLib_TicketBasTva extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877308874L);
				setNom("Lib_TicketBasTva");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 13:
						return false;
					case 12:
						return true;
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();
		/**
		 * Tax amount column, preceded on each row by a quantity padded to 6 characters when
		 * vWD_iImprNbArtType is 3.
		 */
		class GWDLib_TicketBasTva2 extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877374410L);
				setNom("Lib_TicketBasTva2");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 13:
						return false;
					case 12:
						return true;
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDLIB_BaseHT mWD_LIB_BaseHT = new GWDLIB_BaseHT();
		/**
		 * Column of amounts before tax, one per tax record plus the ticket total.
		 */
		class GWDLIB_BaseHT extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877439946L);
				setNom("LIB_BaseHT");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 13:
						return false;
					case 12:
						return true;
					case 14:
						return true;
				}
				return false;
			}
		}

		public GWDLIB_BaseTTC mWD_LIB_BaseTTC = new GWDLIB_BaseTTC();
		/**
		 * Column of amounts including tax, one per tax record plus the ticket's ti_totalttc.
		 */
		class GWDLIB_BaseTTC extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6475934272842521107L);
				setNom("LIB_BaseTTC");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 12:
						return true;
					case 13:
						return false;
					case 14:
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Lib_TicketBasTva.initialiserObjet();
			super.ajouter("Lib_TicketBasTva",mWD_Lib_TicketBasTva);
			mWD_Lib_TicketBasTva2.initialiserObjet();
			super.ajouter("Lib_TicketBasTva2",mWD_Lib_TicketBasTva2);
			mWD_LIB_BaseHT.initialiserObjet();
			super.ajouter("LIB_BaseHT",mWD_LIB_BaseHT);
			mWD_LIB_BaseTTC.initialiserObjet();
			super.ajouter("LIB_BaseTTC",mWD_LIB_BaseTTC);
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			setQuid(6405402173877243338L);
			setNom("BLOC_TAXES");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		/**
		 * All four labels are rebuilt from their captions on each print, so nothing carries over
		 * from an earlier print of the block.
		 */
		public void trtDebutImpression() {
			super.trtDebutImpression();
			mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
			// With Select_NbTotArticle 3 the amount column gets a "QTE" header and a quantity on
			// each row.
			if(vWD_iImprNbArtType.opEgal(3)) {
				mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA \r\n");
			} else {
				mWD_Lib_TicketBasTva2.setValeur("Mt. TVA \r\n");
			}
			mWD_LIB_BaseHT.setValeur("Base HT\r\n");
			mWD_LIB_BaseTTC.setValeur("Base TTC\r\n");
			// Reads every tickettax row of the ticket through the idtickettaxline key. A row with
			// taxcode A, rate 20 and tax 3.33 adds "A à 20 %" on the left and 3.33 followed by
			// vWD_sDevise in the amount column.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"), new WDSerie(new WDObjet[]{vWD_iIdTicket}), 4096L);
			while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean()) {
				mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" \u00e0 ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));
				if(vWD_iImprNbArtType.opEgal(3)) {
					// The quantity comes from vWD_tNbArtTva under the row's tax code and is padded
					// to 6 characters by complete. The array is only complete after CORPS has
					// handled every line, which holds because this block prints from FIN_DOCUMENT.
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				} else {
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				}
				mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
			}
			// The total row uses the ticket's own amounttax, amountextax and ti_totalttc rather
			// than a sum of the rows. The two base totals use the "8.2fs" format while the row
			// amounts use ".2fs".
			mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total \r\n"));
			if(vWD_iImprNbArtType.opEgal(3)) {
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_iNbArt,6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			} else {
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
		}
		public boolean isTraitementVide(int p_iTraitement) {
			switch(p_iTraitement) {
				case 13:
					return true;
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Total block, printed first by FIN_DOCUMENT.trtDebutImpression outside direct-payment and
	 * warranty modes.
	 */
	class GWDBLOC_TOTAL extends WDBlocEtat {
		public GWDLib_TicketTotal mWD_Lib_TicketTotal = new GWDLib_TicketTotal();
		/**
		 * Single multi-line label holding the article count, the discount and the amountrestaurant
		 * row.
		 */
		class GWDLib_TicketTotal extends WDChampEtat {
			public void initialiserObjet() {
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				 setGroupe(mWD_GRP_Libelle);
				setQuid(6405402173877177802L);
				setNom("Lib_TicketTotal");
				setType(25);
				terminerInitialisation();
			}
			public boolean isTraitementVide(int p_iTraitement) {
				switch(p_iTraitement) {
					case 12:
						return true;
					case 13:
						return false;
					case 14:
						return true;
				}
				return false;
			}
		}

		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_Lib_TicketTotal.initialiserObjet();
			super.ajouter("Lib_TicketTotal",mWD_Lib_TicketTotal);
		}
		public void initialiserObjet() {
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			setQuid(6405402173877112266L);
			setNom("BLOC_TOTAL");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}
		/**
		 * The label starts with a blank row, then adds the optional article count
		 * (Select_NbTotArticle 2), the discount and the amountrestaurant row in that order.
		 */
		public void trtDebutImpression() {
			super.trtDebutImpression();
			WDObjet vWD_mTTC = new WDMonetaire();
			WDObjet vWD_mRemise = new WDMonetaire();
			mWD_Lib_TicketTotal.setValeur("\r\n");
			if(vWD_iImprNbArtType.opEgal(2)) {
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt).opPlus("\r\n")));
			}
			// A percentage discount is worked back from the discounted total: ti_totalttc 90 with
			// ti_remise 10 gives 90 / (1 - 0.10) = 100 before discount and a discount of 10,
			// printed from its negation with format "-,2fs". When no percentage is set, a fixed
			// ti_remisemt is printed the same way.
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0)) {
				vWD_mTTC.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv(new WDEntier4(1).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
				vWD_mRemise.setValeur(vWD_mTTC.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_mRemise.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			} else if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0)) {
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			// PaymentRestaurant is compared with the string "2". When it matches, the ticket's
			// amountrestaurant is printed with vWD_sDevise.
			if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"),new WDChaineU("1")).opEgal("2")) {
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
		}
		public boolean isTraitementVide(int p_iTraitement) {
			switch(p_iTraitement) {
				case 13:
					return true;
				case 14:
					return true;
			}
			return false;
		}
	}

	/**
	 * Two stacked labels filled by fWD_afficheTableCouvert. DEBUT_DOCUMENT prints the block when
	 * Select_Table is 3 and FIN_DOCUMENT prints it when the value is 2, in both cases only when
	 * the caption label is non-empty.
	 */
	class GWDBLOC_TABLECOUVERT extends WDBlocEtat
	{

		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TableCouvertNum" ===
		 */
		class GWDLIB_TableCouvertNum  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6405402173876719050L);
				super.setNom("LIB_TableCouvertNum");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Values column: the table number or name and the cover count, one per row, beside the
		 * captions in the label below.
		 */
		public GWDLIB_TableCouvertNum mWD_LIB_TableCouvertNum = new GWDLIB_TableCouvertNum();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TableCouvertInfo" ===
		 */
		class GWDLIB_TableCouvertInfo  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6405402173876784586L);
				super.setNom("LIB_TableCouvertInfo");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Captions column: "TABLE" and "COUVERT" or "COUVERTS ", separated by a CRLF when both are
		 * present.
		 */
		public GWDLIB_TableCouvertInfo	mWD_LIB_TableCouvertInfo	= new GWDLIB_TableCouvertInfo();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_LIB_TableCouvertNum.initialiserObjet();
			super.ajouter("LIB_TableCouvertNum", mWD_LIB_TableCouvertNum);

			mWD_LIB_TableCouvertInfo.initialiserObjet();
			super.ajouter("LIB_TableCouvertInfo", mWD_LIB_TableCouvertInfo);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876653514L);
			super.setNom("BLOC_TABLECOUVERT");
			super.setType(1);
			
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			switch (numMethode)
			{
					case 12 :					case 13 :					case 14 :										
				return true;
					
				default:
					return false;
			}
		}		
	};

	/**
	 * Image block that fWD_entete_AfficheLogo fills with the logo path and prints before the
	 * header text.
	 */
	class GWDBLOC_LOGO extends WDBlocEtat
	{

		
		/**
		 *	=== C L A S S E   : Image "Img_Logo" ===
		 */
		class GWDImg_Logo  extends WDChampImageEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setQuid(6405402173876587978L);
				super.setNom("Img_Logo");
				super.setType(4);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Receives the logo file path just before BLOC_LOGO prints.
		 */
		public GWDImg_Logo mWD_Img_Logo = new GWDImg_Logo();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_Img_Logo.initialiserObjet();
			super.ajouter("Img_Logo", mWD_Img_Logo);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876522442L);
			super.setNom("BLOC_LOGO");
			super.setType(1);
			
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			switch (numMethode)
			{
					case 12 :					case 13 :					case 14 :										
				return true;
					
				default:
					return false;
			}
		}		
	};

	/**
	 * Column titles printed at the end of DEBUT_DOCUMENT unless in direct-payment mode.
	 * declarerGlobale adds vWD_sDevise to the price title and, in warranty mode, hides the price
	 * and VAT titles and widens the description. The header hides the VAT title for ti_type 8.
	 */
	class GWDBLOC_TITRECOLONNE extends WDBlocEtat
	{

		
		/**
		 *	=== C L A S S E   : Libellé "LIB_Qté" ===
		 */
		class GWDLIB_Qte  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876915658L);
				super.setNom("LIB_Qté");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		public GWDLIB_Qte		mWD_LIB_Qte		= new GWDLIB_Qte();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_Desc" ===
		 */
		class GWDLIB_Desc  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876981194L);
				super.setNom("LIB_Desc");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Description title, widened by 15 in warranty mode together with the line label field.
		 */
		public GWDLIB_Desc		mWD_LIB_Desc	= new GWDLIB_Desc();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_Prix" ===
		 */
		class GWDLIB_Prix  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173877046730L);
				super.setNom("LIB_Prix");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Price title. declarerGlobale appends " (" + vWD_sDevise + ")" to it and hides it in
		 * warranty mode.
		 */
		public GWDLIB_Prix		mWD_LIB_Prix	= new GWDLIB_Prix();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TVA" ===
		 */
		class GWDLIB_TVA  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6475933126084282018L);
				super.setNom("LIB_TVA");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * VAT title, hidden in warranty mode and for ti_type 8.
		 */
		public GWDLIB_TVA		mWD_LIB_TVA		= new GWDLIB_TVA();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_LIB_Qte.initialiserObjet();
			// Registered as "LIB_Qté", the name the report uses, while the Java field name has no
			// accent.
			super.ajouter("LIB_Qté", mWD_LIB_Qte);

			mWD_LIB_Desc.initialiserObjet();
			super.ajouter("LIB_Desc", mWD_LIB_Desc);

			mWD_LIB_Prix.initialiserObjet();
			super.ajouter("LIB_Prix", mWD_LIB_Prix);

			mWD_LIB_TVA.initialiserObjet();
			super.ajouter("LIB_TVA", mWD_LIB_TVA);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876850122L);
			super.setNom("BLOC_TITRECOLONNE");
			super.setType(1);
			
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			switch (numMethode)
			{
					case 12 :					case 13 :					case 14 :										
				return true;
					
				default:
					return false;
			}
		}		
	};

	/**
	 * Body block printed once per lgticket line. trtDebutImpression fills the four line fields and
	 * updates the article counts. trtFinImpression prints any discount row and then either moves
	 * to the next line or, in direct-payment mode, ends the report.
	 */
	class GWDCORPS extends WDBlocEtat
	{
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_MontantLigne" ===
		 */
		class GWDRUB_MontantLigne  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173875998154L);
				super.setNom("RUB_MontantLigne");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		// attributes
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_Quantite" ===
		 */
		class GWDRUB_Quantite  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173876063690L);
				super.setNom("RUB_Quantite");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Quantity text. CORPS reads it back with val to count articles and to decide whether a
		 * "qty X price" row is shown, so it must start with the number, possibly after spaces.
		 */
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_Libelle" ===
		 */
		class GWDRUB_Libelle  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405402173876129226L);
				super.setNom("RUB_Libelle");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Multi-line line label: the article name, then quantity detail, serial numbers and
		 * comments, each on its own row.
		 */
		public GWDRUB_Libelle	mWD_RUB_Libelle	= new GWDRUB_Libelle();
		
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_TVALigne" ===
		 */
		class GWDRUB_TVALigne  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6475933564172620662L);
				super.setNom("RUB_TVALigne");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Tax code of the line, or several codes joined by "/". The field is hidden in warranty
		 * mode and for ti_type 8.
		 */
		public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_RUB_MontantLigne.initialiserObjet();
			super.ajouter("RUB_MontantLigne", mWD_RUB_MontantLigne);

			mWD_RUB_Quantite.initialiserObjet();
			super.ajouter("RUB_Quantite", mWD_RUB_Quantite);

			mWD_RUB_Libelle.initialiserObjet();
			super.ajouter("RUB_Libelle", mWD_RUB_Libelle);

			mWD_RUB_TVALigne.initialiserObjet();
			super.ajouter("RUB_TVALigne", mWD_RUB_TVALigne);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173875932618L);
			super.setNom("CORPS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		// Fills the fields of one ticket line (quantity, label, amount, tax codes) before it is printed
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			final WDObjet pWD_Libelle = new WDChaineU();
			final WDObjet pWD_PrefixeSerie = new WDChaineU();
			final WDObjet pWD_sUnit = new WDChaineU();
			// The fields are reset first because the same field objects serve every line; a value
			// not set for this line would otherwise repeat the previous one.
			mWD_RUB_Quantite.setValeur("");
			mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			mWD_RUB_TVALigne.setValeur("");
			if (vWD_bPrintLibLong.getBoolean())
				pWD_Libelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libelle"));
			else
				pWD_Libelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libcaisse"));
			// In direct-payment mode the fields stay empty with amount 0, and nothing is counted.
			if (!vWD_bPaiementDirect.getBoolean())
			{
				// Weighed or custom-quantity articles: the quantity shows 1 or -1 by sign (only
				// when discounttype is 0). Outside warranty mode a detail row gives the 3-decimal
				// quantity, the unit ("kg" when weighed, else articlesaleunit) and the unit price,
				// for example "0.750 kg X 12 " followed by vWD_sDevise, "/kg".
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("articleqtepese").getBoolean()
						|
					WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("discounttype").opEgal(0))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte").opSupEgal(0))
							mWD_RUB_Quantite.setValeur(1);
						else
							mWD_RUB_Quantite.setValeur(-1);
					}
					mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(pWD_Libelle));
					if (!vWD_bGarantie.getBoolean())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("articleqtepese").getBoolean())
							pWD_sUnit.setValeur("kg");
						else
							pWD_sUnit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("articlesaleunit"));
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(
									WDAPINum.numeriqueVersChaine(
										WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("lg_qtevte"),
										".3f"))
								.opPlus(" ")
								.opPlus(pWD_sUnit).opPlus(" X ")
								.opPlus(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("lg_pvmttc"))
								.opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(pWD_sUnit)));
					}
				}
				else
				{
					// Other lines show lg_qtevte unless they have a discount type or are
					// subtotals. A line with an idarticleparent and a non-zero amount gets a
					// "(Suppl.) " prefix.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("discounttype").opEgal(0)
						& !
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte"));
					if (
					WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("idarticleparent").opDiff(0)
						&
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle
								.opPlus(((WDObjet) new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(pWD_Libelle))));
					else
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(pWD_Libelle)));
					// The "qty X price" row appears only outside warranty mode, for an absolute
					// quantity above 1, a non-subtotal line and a non-zero price. Quantity 3 at
					// 2.5 adds "3 X 2.5" and vWD_sDevise.
					if (
					!vWD_bGarantie.getBoolean()
						&&
						WDAPIMath
							.abs(WDAPIChaine
									.val(mWD_RUB_Quantite))
										.opSup(1)
						&
						!
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()
						&
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_pvmttc").opDiff(0))
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(mWD_RUB_Quantite).opPlus(" X ")
								.opPlus(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("lg_pvmttc"))
								.opPlus(" ").opPlus(vWD_sDevise)));
				}
				// Serial numbers: each itemdelivery row of this line leads to its item record.
				// Each non-blank serialnumber adds a CRLF, vWD_sSeriePrefixe and the trimmed
				// number to the label.
				pWD_PrefixeSerie.setValeur("");
				WDAPIHF.hLitRecherchePremier(
					WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
					WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"),
					new WDSerie(new WDObjet[]
		{
			WDAPIHF.getFichierSansCasseNiAccent("lgticket")
					.getRubriqueSansCasseNiAccent("idlgticket")
							}), (long) 4096);
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(
						WDAPIHF.getFichierSansCasseNiAccent("item"),
						WDAPIHF.getRubriqueSansCasseNiAccent("iditem"),
						WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")
								.getRubriqueSansCasseNiAccent("iditem"));
					if (
					WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean()
						&&
						WDAPIChaine.sansEspace(
							WDAPIHF.getFichierSansCasseNiAccent("item")
									.getRubriqueSansCasseNiAccent("serialnumber"))
								.opDiff(""))
						pWD_PrefixeSerie.setValeur(pWD_PrefixeSerie
								.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(vWD_sSeriePrefixe).opPlus(
									WDAPIChaine.sansEspace(
										WDAPIHF.getFichierSansCasseNiAccent("item")
												.getRubriqueSansCasseNiAccent("serialnumber")))));
					WDAPIHF.hLitSuivant(
						WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				}
				if (WDAPIChaine.sansEspace(pWD_PrefixeSerie).opDiff(""))
					mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(pWD_PrefixeSerie));
				// Comments below the line: free comments (idcommentaire 0) add their trimmed
				// description when free comments are enabled. Linked comments add a letter, the
				// quantity and the commentaire label when article comments are enabled.
				if (vWD_bPrintCommLineFree.getBoolean()
						| vWD_bPrintCommLineArt.getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(
						WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("idlgticket"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
								.getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
						{
							if (vWD_bPrintCommLineFree.getBoolean()
									&&
								WDAPIChaine.sansEspace(
									WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("description"))
										.opDiff(""))
								mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
										.opPlus(
											WDAPIChaine.sansEspace(
												WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
														.getRubriqueSansCasseNiAccent("description")))));
						}
						else
						{
							if (vWD_bPrintCommLineArt.getBoolean())
							{
								WDAPIHF.hLitRecherchePremier(
									WDAPIHF.getFichierSansCasseNiAccent("commentaire"),
									WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"),
									WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("idcommentaire"));
								// The letter is the character with code 64 + indice_regroupement,
								// so 1 gives "A" and 2 gives "B".
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
									mWD_RUB_Libelle
											.setValeur(mWD_RUB_Libelle
													.opPlus(
														((WDObjet) new WDChaineU("\r\n"))
																.opPlus(
																	WDAPIChaine.caract(
																		((WDObjet) new WDEntier4(64)).opPlus(
																			WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
																					.getRubriqueSansCasseNiAccent("indice_regroupement"))
																		.getInt()))
																.opPlus(" - ")
																.opPlus(
																	WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
																			.getRubriqueSansCasseNiAccent("qte"))
																.opPlus(" ")
																.opPlus(
																	WDAPIChaine.sansEspace(
																		WDAPIHF.getFichierSansCasseNiAccent("commentaire")
																				.getRubriqueSansCasseNiAccent("libelle")))));
							}
						}
						WDAPIHF.hLitSuivant(
							WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					}
				}
				// Lines with a parentnum are indented by two spaces in both quantity and label.
				// val still reads the number when the articles are counted below.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("parentnum").opDiff(0))
				{
					mWD_RUB_Quantite.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					mWD_RUB_Libelle.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Libelle));
				}
				// The amount is set only for lines without a parent article or with a non-zero
				// amount. Zero-amount child lines therefore show 0 and are not counted.
				if (
				WDAPIHF.getFichierSansCasseNiAccent("lgticket")
					.getRubriqueSansCasseNiAccent("idarticleparent").opEgal(0)
					|
					WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
				{
					// Subtotal lines print lg_mtligne and are left out of the article count.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_mtligne"));
					else
					{
						// Lines without a discount print lg_mtligne. Discounted lines print the
						// full price, quantity × price rounded to 2 decimals, and BLOC_REMISESTD
						// prints the discount after the line, so the two rows add up to
						// lg_mtligne.
						if (
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_remise").opEgal(0)
							&
							WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))
							mWD_RUB_MontantLigne.setValeur(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("lg_mtligne"));
						else
							mWD_RUB_MontantLigne
									.setValeur(
										WDAPIMath.arrondi(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
													.getRubriqueSansCasseNiAccent("lg_qtevte")
														.opMult(
															WDAPIHF.getFichierSansCasseNiAccent("lgticket")
																	.getRubriqueSansCasseNiAccent("lg_pvmttc")),
											2));
						// The counted quantity is the numeric value of the quantity field. Weighed
						// or custom-quantity lines count as 1 or -1, and lines whose quantity
						// stayed empty count as 0.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						// A line with idtva 0 takes its tax codes from the type-1 lines that
						// follow it.
						if (
						WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("idtva").opEgal(0))
						{
							// Collect the tax codes of the following tax lines of the same ticket
							final WDObjet pWD_Position = new WDEntier4();
							// The lgticket position is saved and restored, because reading ahead
							// must not move the record the report is currently printing.
							pWD_Position
									.setValeur(
										WDAPIHF.hSauvePosition(
												WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							// Reading stops at the end of the file, at a line of another ticket,
							// or at the first line that is not type 1 with a non-zero idtva. Codes
							// A and B read in turn give "A/B", and the line's quantity is added to
							// vWD_tNbArtTva under each code.
							while (!
							WDAPIHF.hEnDehors(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket"))
											.getBoolean())
							{
								WDAPIHF.hLitSuivant(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
								if (
								WDAPIHF.hEnDehors(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket"))
											.getBoolean()
										||
									vWD_iIdTicket.opDiff(
										WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("idticket"))
										||
									!(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
													.getRubriqueSansCasseNiAccent("type").opEgal(1)
										& WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("idtva").opDiff(0)))
									break;
								if (mWD_RUB_TVALigne.opDiff(""))
									mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus("/"));
								mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne
										.opPlus(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
													.getRubriqueSansCasseNiAccent("taxcode")));
								vWD_tNbArtTva
										.get(
											WDAPIHF.getFichierSansCasseNiAccent("lgticket")
												.getRubriqueSansCasseNiAccent("taxcode"))
										.setValeur(
											vWD_tNbArtTva
													.get(
														WDAPIHF
																.getFichierSansCasseNiAccent("lgticket")
																		.getRubriqueSansCasseNiAccent("taxcode"))
													.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							}
							WDAPIHF.hRetourPosition(pWD_Position.getInt());
						}
						else
						{
							// A line with its own idtva shows its own taxcode and adds its
							// quantity under that code only.
							mWD_RUB_TVALigne.setValeur(
								WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode"));
							vWD_tNbArtTva
									.get(
										WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("taxcode"))
									.setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
											.getRubriqueSansCasseNiAccent("taxcode"))
											.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						}
					}
				}
			}
		}
		
		/**
		 * After a line prints, outside direct-payment and warranty modes, a line with a percentage
		 * or fixed discount is followed by BLOC_REMISESTD while its record is still current.
		 * Direct-payment mode then ends the report after this single pass; otherwise lgticket
		 * moves to the next line on idticketnum for the next pass.
		 */
		@Override
		public void trtFinImpression() {
			super.trtFinImpression() ;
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
		
		
	};

	/**
	 * Closing block. Lib_TicketBas and LIB_TicketBas2 form a caption column and a value column
	 * that the payment and loyalty methods fill row by row. The block's handlers print the total,
	 * taxes, table, footer and signature blocks around its own content.
	 */
	class GWDFIN_DOCUMENT extends WDBlocEtat
	{

		/**
		 *	=== C L A S S E   : Libellé "LIB_TOTTTC" ===
		 */
		class GWDLIB_TOTTTC  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Total);
				super.setQuid(6405402173876260298L);
				super.setNom("LIB_TOTTTC");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Total caption, hidden together with the total field in direct-payment and warranty
		 * modes.
		 */
		public GWDLIB_TOTTTC mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
		
		/**
		 *	=== C L A S S E   : Rubrique d'état "RUB_TotalTtc" ===
		 */
		class GWDRUB_TotalTtc  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Total);
				super.setQuid(6405402173876325834L);
				super.setNom("RUB_TotalTtc");
				super.setType(3);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Receives ti_totalttc in all other modes.
		 */
		public GWDRUB_TotalTtc mWD_RUB_TotalTtc = new GWDRUB_TotalTtc();
		
		/**
		 *	=== C L A S S E   : Libellé "Lib_TicketBas" ===
		 */
		class GWDLib_TicketBas  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876391370L);
				super.setNom("Lib_TicketBas");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Left footer column: captions, dashed section headers and messages.
		 */
		public GWDLib_TicketBas mWD_Lib_TicketBas = new GWDLib_TicketBas();
		
		/**
		 *	=== C L A S S E   : Libellé "LIB_TicketBas2" ===
		 */
		class GWDLIB_TicketBas2  extends WDChampEtat{
			
			
			/* *** I N I T I A L I S A T I O N    Objet *** */
			@Override
			public void initialiserObjet()
			{
				/* *** ATTRIBUTS CONCERNANT L'OBJET POUR POUVOIR LE GERER *** */
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405402173876456906L);
				super.setNom("LIB_TicketBas2");
				super.setType(25);
				
				/* *** EXECUTION Initialisation Objet *** */
				super.terminerInitialisation();
			}
			
			
			@Override
			public boolean isTraitementVide(int numMethode)
			{
				return (numMethode == 12)||(numMethode == 14);
			}

			
			
			
		};
		/**
		 * Right footer column: values kept level with Lib_TicketBas, so each caption row needs a
		 * matching CRLF-terminated row here.
		 */
		public GWDLIB_TicketBas2 mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();
		
		
		/**
		 * --- INITIALISATION DES OBJETS CONTENUS DU BLOC ---
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			mWD_LIB_TOTTTC.initialiserObjet();
			super.ajouter("LIB_TOTTTC", mWD_LIB_TOTTTC);

			mWD_RUB_TotalTtc.initialiserObjet();
			super.ajouter("RUB_TotalTtc", mWD_RUB_TotalTtc);

			mWD_Lib_TicketBas.initialiserObjet();
			super.ajouter("Lib_TicketBas", mWD_Lib_TicketBas);

			mWD_LIB_TicketBas2.initialiserObjet();
			super.ajouter("LIB_TicketBas2", mWD_LIB_TicketBas2);
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceiptMg12.this);
			super.setQuid(6405402173876194762L);
			super.setNom("FIN_DOCUMENT");
			super.setType(1);
			
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		
		/**
		 * Début d'impression du bloc : total, taxes, règlement et pied de ticket.
		 */
		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			// Total et taxes seulement hors paiement direct et hors garantie
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean()
					& !GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TOTAL);
			}
			// BLOC_TAXES also needs a ti_type other than 8; for that type the header already hid
			// the VAT column.
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean()
					& !GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean()
					&& WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(8))
			{
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TAXES);
			}
			// In direct-payment or warranty mode the total caption and field are hidden; otherwise
			// the field gets ti_totalttc.
			if (GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean()
					| GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else
			{
				mWD_RUB_TotalTtc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("ti_totalttc"));
			}
			// Payments are listed in every mode except warranty. fWD_afficheInfoReglement has to
			// run after the header, which set vWD_bRembClient.
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_afficheInfoReglement();
			}
			if (!GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bGarantie.getBoolean())
			{
				if (GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_bPaiementDirect.getBoolean())
				{
					// Solde du client en paiement direct
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
					{
						// The balance is shown as a "Solde" row with a blank row above it in both
						// columns, followed by customerbalance and vWD_sDevise.
						mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));
						mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(new WDChaineU("\r\n")
								.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket")
								.getRubriqueSansCasseNiAccent("customerbalance"), ",2fs")).opPlus(" ")
								.opPlus(GWDETETAT_Ticket_PrintReceiptMg12.this.vWD_sDevise).opPlus("\r\n").opPlus(" ")));
					}
				}
				else
				{
					// Loyalty data follows the payments only for tickets that have lines.
					GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_afficheInfoFidelite();
				}
			}
		}
		
		
		/**
		 * Fin d'impression du bloc : table/couverts, pied et signature du client.
		 */
		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();

			// Select_Table 2 prints table and covers here in the footer; DEBUT_DOCUMENT handles
			// the value 3.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
					new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(2))
			{
				GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_afficheTableCouvert();
				if (GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_TABLECOUVERT);
				}
			}
			// The footer text block follows the table block, and the signature image comes last.
			GWDETETAT_Ticket_PrintReceiptMg12.this.fWD_pied_AfficheParamInfo();
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature")
					.opDiff(""))
			{
				GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("customersignature"));
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceiptMg12.this.mWD_BLOC_CustomerSignature);
			}
		}
		
		
		/**
		 * Indique si le traitement numéro numMethode du bloc est vide.
		 */
		@Override
		public boolean isTraitementVide(int numMethode)
		{
			switch (numMethode)
			{
					case 14 :										
				return true;
					
				default:
					return false;
			}
		}
		
		
	};

	
	/**
	 * Opening block. Its labels hold the company and header text, and its CALC_Devise field is the
	 * source declarerGlobale reads to set vWD_sDevise.
	 */
	class GWDDEBUT_DOCUMENT extends WDBlocEtat {
		/**
		 * Calculated field whose first space-separated word becomes vWD_sDevise.
		 */
		public GWDCALC_Devise mWD_CALC_Devise = new GWDCALC_Devise() ;
		/**
		 * Company rows built by fWD_entete_AfficheCompanyInfo, which clears the field first.
		 */
		public GWDLib_CompanyInfo mWD_Lib_CompanyInfo = new GWDLib_CompanyInfo() ;
		/**
		 * Header text built by fWD_entete_AfficheParamInfo and fWD_afficheInfoClient, which only
		 * append to it.
		 */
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
			
			initialiserSousObjets() ;
			terminerInitialisation() ;
		}

		
		@Override
		public void trtDebutImpression() {
			// Order matters: the logo block is printed during this handler before the labels are
			// filled, and fWD_entete_AfficheParamInfo also sets vWD_bRembClient for the payment
			// section that prints later.
			super.trtDebutImpression() ;
			fWD_entete_AfficheLogo() ;
			 fWD_entete_AfficheCompanyInfo() ;
			
			fWD_entete_AfficheParamInfo() ;
		}
		@Override
		public void trtFinImpression() {
			super.trtFinImpression() ;
			// Select_Table 3 prints table and covers right after the header. The column titles
			// then follow unless in direct-payment mode, where no lines are printed.
			if( (WDAPIChaine.val( GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU( "TICKETIMPR" ), new WDChaineU( "Select_Table" ), new WDChaineU( "1" ) ) ).opEgal( 3 ) ) ) {
				fWD_afficheTableCouvert() ;
				if( (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff( "" ) ) ) {
					WDAPIEtat.iImprimeBloc( mWD_BLOC_TABLECOUVERT ) ;
				}
			}
			if( !((vWD_bPaiementDirect.getBoolean()) ) ) {
				WDAPIEtat.iImprimeBloc( mWD_BLOC_TITRECOLONNE ) ;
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

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The unchecked cast to T lets a checked throwable leave without a throws clause. The
		// method never returns, and callers write throw rethrow$(...) so the compiler sees the
		// call site as ending the path.
		throw (T) thrown;
	}
	
}
