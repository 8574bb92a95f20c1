/*
 * Prints a receipt for one ticket as a report, reading the ticket, its lines, its payments, its
 * tax lines and its loyalty records through the HF file API. declarerGlobale takes the ticket id
 * and a guarantee flag and builds the report-level variables. It also positions the "ticket" and
 * "lgticket" files, and when the ticket has no line at all it switches to direct-payment mode.
 * DEBUT_DOCUMENT runs the logo, company and header routines, the body prints one lgticket line per
 * pass, and FIN_DOCUMENT prints the total, tax, payment, loyalty, footer and signature blocks. The
 * vWD_ fields carry state between the parts: the header sets bRembClient before the payment
 * routine reads it, and the body adds to iNbArt and tNbArtTva before the tax block prints them.
 * Routines that read another ticket record restore the current one afterwards, because every later
 * block reads "ticket" fields.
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
import fr.pcsoft.wdjava.etat.WDBlocEtat;
import fr.pcsoft.wdjava.etat.WDChampEtat;
import fr.pcsoft.wdjava.etat.WDChampImageEtat;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Report that prints a ticket from the "ticket" file. It has column headings, a body of line
 * fields, an end-of-document section with totals and payment text, a logo block and a table and
 * cover block.
 */
// Ticket print layout: report-level fields and the two routines that fill the
// header block, the logo and the company identity lines.
public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	/**
	 * First report parameter, set from tabParam[0] in declarerGlobale. It keys the reads of
	 * "ticket", "lgticket" and "tickettax". The body's VAT-line scan also uses it to stop at the
	 * first line of another ticket.
	 */
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;

	// propriétés
	public WDObjet vWD_bGarantie=WDVarNonAllouee.ref;

	/**
	 * Currency text appended after each printed amount. declarerGlobale sets it to the first
	 * space-separated word of DEBUT_DOCUMENT.CALC_Devise, so every routine that formats money
	 * needs declarerGlobale to have run first.
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;

	/**
	 * Running total of the quantities shown on the priced body lines: each such line adds Val of
	 * its quantity field. BLOC_TOTAL prints it when iImprNbArtType is 2, and BLOC_TAXES prints it
	 * on its total row when the value is 3.
	 */
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;

	/**
	 * Associative array keyed by tax code that holds the quantity sold under each code. The body
	 * adds to it and BLOC_TAXES reads it back per tickettax row, so the body lines must print
	 * before the tax block for the counts to be complete.
	 */
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;

	/**
	 * True when the ticket has no lgticket record. In that mode the body prints once with empty
	 * fields and then ends the report, the totals and tax blocks are skipped, and the footer
	 * columns are bold.
	 */
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
/**
 * Set only in fWD_entete_AfficheParamInfo, and only in direct-payment mode: it becomes true when
 * the payment numbered 1 has a negative amount. fWD_afficheInfoReglement later reads it to choose
 * between listing negative non-credit rows and positive credit rows.
 */
public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;

	/**
	 * Once-only guard: the first lgticket line with discounttype 1 prints BLOC_REMISEEXCEPTION and
	 * sets this flag, so later lines of the same kind print no second heading.
	 */
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;

	/**
	 * Chooses lg_libelle (true) or lg_libcaisse (false) as the body label. It is false only when
	 * the LigneLibelle parameter has the value 1, which is also its default.
	 */
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;

	/**
	 * True when LigneComment is 2. The body then appends the free-text comments (idcommentaire 0)
	 * stored for each line in ticketlgcomment.
	 */
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;

	/**
	 * True when ArticleComment is 2. The body then appends the comments that point to a
	 * "commentaire" record, each with a group letter and a quantity.
	 */
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;

	/**
	 * Text put before each serial number in the body. It comes from the SeriePrefixe parameter,
	 * whose default is "SN : ".
	 */
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;

	/**
	 * Numeric value of Select_NbTotArticle. A value of 2 adds an "Nb. Article." line to
	 * BLOC_TOTAL. A value of 3 adds a quantity column to BLOC_TAXES, and any other value adds
	 * neither.
	 */
	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;

	/**
	 * Logo
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		// Returns false without printing when Select_Logo is 1 (its default), when no logo path is
		// set, or when the file does not exist; only the last case also shows an error. Otherwise
		// it loads the path into Img_Logo, prints BLOC_LOGO at once and returns true.
		// DEBUT_DOCUMENT ignores the result. initExecProcLocale is paired with finExecProcLocale
		// in the finally, so the pair holds on every return.
		initExecProcLocale("Entete_AfficheLogo");

		// Variables
		WDObjet vWD_sCheminLogo = new WDChaineU();
		try {
			// The parameter is read as text and compared through Val, so a stored "1" and a
			// missing entry (default "1") both turn the logo off. Any other number lets the
			// routine go on.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Logo"), new WDChaineU("1"))).opEgal(1)) {
				return new WDBooleen(false);
			}
			
			// The path comes from the TICKETIMPR/Logo parameter, and its default is an empty
			// string.
			vWD_sCheminLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));
			
			// Loose equality against the empty string stops here before any file check is made.
			if (vWD_sCheminLogo.opEgalSouple("")) {
				return new WDBooleen(false);
			}
			// The existence check runs before the image field is set, so a missing file only shows
			// the error text followed by the path and leaves BLOC_LOGO unprinted.
			if (WDAPIFichier.fFichierExiste(vWD_sCheminLogo.getString()).getBoolean() == false) {
				WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fichier logo inaccessible : ")).opPlus(vWD_sCheminLogo).getString());
				return new WDBooleen(false);
			}
			
			// Positionnement des données dans le bloc
			
			mWD_BLOC_LOGO.mWD_Img_Logo.setValeur(vWD_sCheminLogo);
			// Impression du bloc
			WDAPIEtat.iImprimeBloc(mWD_BLOC_LOGO);
			return new WDBooleen(true);
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Rebuilds Lib_CompanyInfo from the company fields of the current ticket record, but only when
	 * the project flag vWD_gbNF525 is true. Each non-empty field adds one CRLF-ended line.
	 * Postcode, city and country make one block, SIRET and NAF share a line, and the legal form
	 * with capital, phone, fax and mail each need their own TICKETIMPR switch set to 1, with their
	 * values read from the SOCIETE parameters. It returns true early when the flag is off and a
	 * WDVoid otherwise.
	 */
	public WDObjet fWD_entete_AfficheCompanyInfo()
	{
		initExecProcLocale("Entete_AfficheCompanyInfo");

		// Variables
		WDObjet vWD_tabCompanyInfo = new WDChaineU();
		WDObjet vWD_TRparam = new WDChaineU();
		WDObjet vWD_sVille = new WDChaineU();
		try {
			// Ajout des informations sur le "mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo"
			
			mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur("");
			GWDPNcRetailMobile.getInstance();
			// The flag is a static field of the project class, read right after getInstance.
			if (GWDPNcRetailMobile.vWD_gbNF525.getBoolean() == false) {
				return new WDBooleen(true);
			}
			
			// Despite its name this is a plain string buffer. It is refilled with each company
			// field in turn and appended only when non-empty.
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyname"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
			}
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
			}
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress2"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
			}
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress3"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
			}
			
			// Cleared again because it now collects the locality block built from postcode, city
			// and country.
			vWD_tabCompanyInfo.setValeur("");
			// vWD_TRparam holds only the postcode. A non-empty postcode is followed by one space,
			// ready for the city.
			vWD_TRparam.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if (vWD_TRparam.opDiff("")) {
				vWD_tabCompanyInfo.setValeur(vWD_tabCompanyInfo.opPlus(vWD_TRparam.opPlus(" ")));
			}
			
			vWD_sVille.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity"));
			if (vWD_sVille.opDiff("")) {
				vWD_tabCompanyInfo.setValeur(vWD_tabCompanyInfo.opPlus(vWD_sVille));
			}
			// The country goes on its own line inside the locality block. For example, postcode P,
			// an empty city and country X give "P \r\nX", and then the final CRLF is added below.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").opDiff("")) {
				vWD_tabCompanyInfo.setValeur(vWD_tabCompanyInfo.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))));
			}
			// The locality block is appended only if at least one of its three parts was
			// non-empty; otherwise no blank line appears.
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
			}
			// The SIRET is written without a line end, so the NAF that follows shares its line.
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("SIRET: ")).opPlus(vWD_tabCompanyInfo)));
			}
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			// When NAF is present it closes the SIRET line as " - NAF: code" plus CRLF. When it is
			// absent the else branch still adds a CRLF, so this step always ends a line, even if
			// SIRET was empty as well.
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU(" - NAF: ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
			} else {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
			}
			// The tax number goes on its own line after "TVA : ", only when non-empty.
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("TVA : ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
			}
			
			// CompanyInfoFJ defaults to "0", so this line is off unless the parameter is 1. The
			// capital is looked at only when a legal form exists. It is followed directly by
			// sDevise with no space between: a form F with capital 1000 and currency EUR gives "F
			// au capital de 1000EUR" and then a CRLF.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFJ"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("FormeJuridique"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo));
					vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("Capital"), new WDChaineU("")));
					if (vWD_tabCompanyInfo.opDiff("")) {
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU(" au capital de ")).opPlus(vWD_tabCompanyInfo).opPlus(vWD_sDevise)));
					}
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
				}
			}
			// Phone line: it needs CompanyInfoTel set to 1 and a non-empty SOCIETE/SocTel, and it
			// prints as "Tél: " plus the value.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoTel"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocTel"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("Tél: ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
				}
			}
			// Fax line, built the same way from CompanyInfoFax and SOCIETE/SocFax.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFax"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocFax"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("Fax: ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
				}
			}
			// Mail line: the SOCIETE/SocEMail value printed alone, with no label, when
			// CompanyInfoMail is 1.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoMail"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocEMail"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
				}
			}
			
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		} finally {
			finExecProcLocale();
		}
	}

	/**
	 * Font group of the heading labels, the footer columns and the tax and total labels.
	 * declarerGlobale gives it the TaillePoliceTicket size.
	 */
	public WDGroupe mWD_GRP_Libelle;
    /**
     * Font group of the grand-total label and value in FIN_DOCUMENT.
     */
    public WDGroupe mWD_GRP_Total;

	/**
	 * Groupes
	 */
	public WDGroupe mWD_GRP_InfoTicket;
	/**
	 * Groupe "GRP_LIGNE_TICKET"
	 */
	public WDGroupe mWD_GRP_LIGNE_TICKET;	

	/**
	 * Corps de l'état
	 */
	public GWDCORPS mWD_CORPS;

	/**
	 * Printed at the end of FIN_DOCUMENT only when the ticket's customersignature field is
	 * non-empty; that value becomes the image.
	 */
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	// Déclaration blocs
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;

	/**
	 * Printed on its own by fWD_entete_AfficheLogo as soon as the header starts printing.
	 */
	public GWDBLOC_LOGO mWD_BLOC_LOGO;

	/**
	 * Heading block printed once, from trtLectureDonnees, before the first line whose discounttype
	 * is 1.
	 */
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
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
	 * Per-rate tax summary. FIN_DOCUMENT prints it unless the ticket is in direct-payment or
	 * guarantee mode or its ti_type is 8.
	 */
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	/**
	 * Bloc "BLOC_TITRECOLONNE"
	 */
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;

	/**
	 * Discount, item-count and restaurant-voucher summary. FIN_DOCUMENT prints it unless the
	 * ticket is in direct-payment or guarantee mode.
	 */
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;

	/**
	 * Début du document
	 */
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;

	/**
	 * Fin du document
	 */
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
  
 
 /**
  * Appends the ticket header to Lib_TicketHaut without clearing it. The first part depends on
  * ti_type: 8 is a note, 3 and 5 are payment receipts, and anything else is an ordinary ticket.
  * Then come the credit-note link, date, client, seller, delivery, commercial message, comment and
  * room number. The options with a Select_ value of 3 print here, and the same options with value
  * 2 print in the footer. In direct-payment mode it also sets vWD_bRembClient, which
  * fWD_afficheInfoReglement reads later.
  */
 public void fWD_entete_AfficheParamInfo()
 {
     initExecProcLocale("Entete_AfficheParamInfo");
     try {
       /* fWD_param_Lecture(...) est defini dans la classe GWDCPPrcd_NcRetailMobile*/
       
       WDObjet message = new WDChaineU();
       WDObjet position = new WDEntier4();
       WDObjet dateLivraison = new WDDate();
       
       // The company message from MessageSociete comes first, each time it is non-empty, whatever
       // the ticket type.
       message.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageSociete"),new WDChaineU("")));
       
       if (message.opDiff(""))
       {
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(message.opPlus("\r\n")));
       }
       
       // ti_type 8 prints as a provisional note numbered with the ticket and post numbers.
       if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
       {
         // - Note n°...
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Note n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
         
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
         // Tva => invisibilite de la colonne
         mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE/*@VISIBLE*/, false);
         // The heading and the body field are hidden together so that the remaining columns stay
         // aligned.
         mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE/*@VISIBLE*/, false);
       }
       else
       {
         // Justificatif de paiement
         if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(3)) | (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(5)))
         {
           // - Justificatif de paiement n° %1 Caisse %2
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif de paiement n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
         
           // - Justificatif non valable pour encaissement
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Justificatif non valable pour encaissement\r\n"));
         
           // Memorisation position courante
           position.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
         
           // - Justificatif pour le ticket n° {%2} - %1
           WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
           // At this point the ticket file sits on the origin ticket found through
           // idticketorigine, so the "ticket" fields read here are that ticket's. The position
           // saved just before is restored after this test, whether or not the origin was found,
           // so later steps read the receipt again.
           if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
           {
             // The origin reference prints its post number before its ticket number, the reverse
             // of the "Ticket n° … Caisse …" order used above.
             mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif pour le ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
           }
         
           // Restitution position courante
           WDAPIHF.hRetourPosition(position.getInt());
         }
         else
         {
           // A guarantee ticket starts the ticket line with the guarantee message. Otherwise a
           // ticket already printed at least once starts it with "DUPLICATA ".
           if (vWD_bGarantie.getBoolean())
           {
             // The default text is used both when the parameter is missing and when it is stored
             // empty. The text is then trimmed and followed by one space, giving for example "Bon
             // de garantie du Ticket n° 12 Caisse 3".
             message.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageGarantie"),new WDChaineU("Bon de garantie du ")));
             if (message.opEgalSouple(""))
             {
               message.setValeur("Bon de garantie du ");
             }
             mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(WDAPIChaine.sansEspace(message).opPlus(" ")));
           }
           else 
           {
             // printnumber counts earlier prints, so any value above 0 marks this print as a copy.
             if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opSup(0))
             {
               mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("DUPLICATA "));
             }
           }
           // The ticket line is always written in this branch, after any guarantee or duplicate
           // prefix.
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
         
           // - Document provisoire si aucun reglement n'est lie au ticket
           if (!vWD_bGarantie.getBoolean())
           {
             // A ticket with no lientitr row (no payment link) gets "Document provisoire".
             // Guarantee tickets skip this test.
             WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
             if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
             {
               mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
             }
           }
         }
       }
       
       // - Avoir du ticket n° {%2} - %1
       if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0))
       {
         // A negative total means a credit note. The ticket position is saved before searching for
         // the ticket whose idticketavoir points to this one.
         position.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
         WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
         // When found, the "ticket" fields are those of the referring ticket, printed as post
         // number then ticket number; the position is restored whatever the result.
         if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
         }
         WDAPIHF.hRetourPosition(position.getInt());
       }
       
       // Date et heure du ticket
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1"))).opEgal(3))
       {
         // Select_DateTicket value 3 puts the date here, value 2 puts it in the footer, and the
         // default 1 prints it in neither place.
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
         
         // The time mask writes literal h, m and s between the two-digit hours, minutes and
         // seconds.
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),"HHhMMmSSs"))));
         
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
       }
       
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1"))).opEgal(3))
       {
         // The field's name, read through PROP_NOM, is passed rather than its value, because
         // fWD_afficheInfoClient appends to the control it finds by that name.
         fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM/*@NOM*/));
       }
       
       // The seller line shows the login code, then " - " and the login name when the name is
       // non-empty.
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opEgal(3))
       {
         // - Vendeur : %1 %2
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
         
         if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
         }
       
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
       }
       
       // Both tests are evaluated (non-short-circuit &). Nothing prints when ti_reprisedateheure
       // has a numeric value of 0.
       if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_DeliveryDate"),new WDChaineU("1"))).opEgal(3)) & (WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0)))
       {
         // A valid deliverydateheure prints as already delivered; otherwise ti_reprisedateheure
         // prints as the planned date. In both cases the first eight characters are the date and
         // the text from the ninth character on is the time.
         if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
         {
           // - Livré le :
           dateLivraison.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"),8));
           
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(dateLivraison,"JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"),9),"HHhMM")).opPlus("\r\n")));
         }
         else
         {
           // - Livraison prévue le :
           dateLivraison.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),8));
           
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(dateLivraison,"JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"),9),"HHhMM")).opPlus("\r\n")));
         }
       }
       
       // Message commercial
       if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1"))).opEgal(3))
       {
         // The commercial message prints between blank lines, only when Select_MessageCommercial
         // is 3 and MessageCommercial is non-empty.
         message.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageCommercial"),new WDChaineU("")));
         if (message.opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(message).opPlus("\r\n")));
         }
       }
       
       // Ticket avec commentaire
       if ((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("CommentTicketCaisse"),new WDChaineU("1")).opEgal(3)))
       {
         // The comment is compared after trimming, so a comment made only of spaces prints
         // nothing. Note that the parameter test above compares the raw parameter with 3, not its
         // Val.
         if (((WDObjet)WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
         }
       }
       
       // Numero de chambre
       GWDPNcRetailMobile.getInstance();
       // The room number depends on the licence option at index 9 and on a non-empty trimmed
       // roomnumber.
       if (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean())
       {
         if (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber")).opDiff(""))
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\nChambre : ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber"))).opPlus("\r\n")));
         }
       }
       
       // Paiement direct : remboursement client ou reglement credit
       if (vWD_bPaiementDirect.getBoolean())
       {
         // Recherche si remboursement client
         vWD_bRembClient.setValeur(false);
         // This scan follows the lientitr rows of the ticket along the idticket key until the
         // first row with paymentnumber 1, and a negative amount there means a customer refund.
         // For example, rows (2, +10) then (1, −5) give a refund. When no row has payment number 1
         // the flag stays false and "REGLEMENT CREDIT" prints.
         WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
         while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
         {
           if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymentnumber").opEgal(1))
           {
             if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant").opInf(0))
             {
               vWD_bRembClient.setValeur(true);
             }
             // Only the first payment numbered 1 is looked at; any further rows are not read.
             break ;
           }
           // Reading on along the same key ends the loop once hTrouve no longer finds a row for
           // this ticket.
           WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"));
         }
         // Information paiement direct
         if (vWD_bRembClient.getBoolean())
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREMBOURSEMENT CLIENT"));
         }
         else
         {
           mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREGLEMENT CREDIT"));
         }
       }
       // Mode evaluation
       GWDPNcRetailMobile.getInstance();
       // The evaluation notice also prints in the footer, so a ticket printed without a licence
       // carries it twice.
       if (GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean())
       {
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n\r\nMODE EVALUATION"));
         mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nLICENCE NON ACTIVEE"));
       }
     } finally {
             finExecProcLocale();
         }
   }

	/*
	 * Fills the table and cover-count labels of the receipt from the current ticket.
	 */
	public void fWD_afficheTableCouvert()
	{
		// After any failure or empty result, both labels are left empty, and the two callers test
		// TableCouvertInfo before printing the block. The Info and Num labels are built in
		// parallel so that each label sits beside its value. For example, table 12 and 4 covers
		// give Info "TABLE\r\nCOUVERTS " and Num "12\r\n4".
		final String __WD_sNomProc = "AfficheTableCouvert";
		WDObjet mi_wd_sNumTable = null;
		WDObjet mi_wd_oTicketTableTrt = null;
		WDObjet mi_wd_sourceTable = null;
		initExecProcLocale(__WD_sNomProc);
		try
		{
			mi_wd_sourceTable = new WDSourceDonnees();
			WDVarNonAllouee mi_wd_varNonAllouee = WDVarNonAllouee.ref;
			mi_wd_sNumTable = new WDChaineU();

			((WDSourceDonnees) mi_wd_sourceTable).setNomSource("sdSourceTable");
			// Unique data source name for this query
			mi_wd_sourceTable.setValeur(WDAPIDiversSTD.donneGUID(0));
			// The class instance supplies the SQL text from its request-ticket-id member, so that
			// member must be set before fWD_get_sRqTicketTableText is called.
			mi_wd_oTicketTableTrt = new WDInstance(new GWDCclaTicketTableTrt());
			// Both labels are cleared first, because the block is printed only when Info is
			// non-empty.
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");
			// A type-8 note reads its table through the origin ticket's id; other tickets use
			// their own id.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
			{
				mi_wd_oTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
			}
			else
			{
				mi_wd_oTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
			}
			// When the query fails, an error with hErreurInfo is shown and the routine returns at
			// once with both labels still empty.
			if (!WDAPIHF.hExecuteRequeteSQL(mi_wd_sourceTable, new WDEntier4(0), mi_wd_oTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean())
			{
				WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.", new String[]{WDAPIHF.hErreurInfo().getString()});
				return;
			}
			WDAPIHF.hLitPremier(mi_wd_sourceTable);
			if (WDAPIHF.hNbEnr(mi_wd_sourceTable).opSup(0))
			{
				IWDParcours __WD_parcours1 = null;
				try
				{
					__WD_parcours1 = WDParcoursFichier.pourTout(mi_wd_sourceTable, null, true);
					// Every row is visited, but only the first non-empty value is kept, so with
					// several tables the first one wins.
					while (__WD_parcours1.testParcours())
					{
						if (mi_wd_sNumTable.opEgal(""))
						{
							// TableTexte 1 (the default) shows the NumTable column, and any other
							// value shows the Libellé column.
							if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TableTexte"), new WDChaineU("1"))).opEgal(1))
							{
								mi_wd_sNumTable.setValeur(mi_wd_sourceTable.get("NumTable"));
							}
							else
							{
								mi_wd_sNumTable.setValeur(mi_wd_sourceTable.get("Libellé"));
							}
						}
					}
				}
				finally
				{
					if (__WD_parcours1 != null)
					{
						__WD_parcours1.finParcours();
					}
				}
				// TABLE is written whenever the query returned at least one row, even if the value
				// read stayed empty.
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mi_wd_sNumTable);
			}
			// The cover count is added only when nbrecouvert is non-zero. A CRLF goes into both
			// labels first if the table line exists, so the two columns stay in step.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0))
			{
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
				}
				// The plural "COUVERTS " is used for more than one cover and the singular
				// "COUVERT" otherwise.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opSup(1))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERTS "));
				}
				else
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERT"));
				}
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
			}
			// The query data source is released once the labels are filled.
			WDAPIHF.hAnnuleDeclaration(mi_wd_sourceTable);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/***********************************
	 * PROCEDURE D'ETAT
	 * AfficheInfoFidelite
	 **********************************/
	public void fWD_afficheInfoFidelite()
	{
		// Writes the loyalty and voucher lines into the two FIN_DOCUMENT columns. Lib_TicketBas
		// holds the labels and LIB_TicketBas2 the values, and every line added to one is matched
		// by a CRLF in the other so both stay aligned. The sections are: the card section for a
		// ticket with a client, the card total, the "SI VOUS AVIEZ UNE CARTE" hint for a ticket
		// with no client, and then purchase vouchers. A WDException shows an error and returns
		// normally, and any other Throwable is rethrown through rethrow$.
		try {
		initExecProcLocale("AfficheInfoFidelite");
		try {
			// Set by every section that writes something, so a closing CRLF pair is added after
			// the loyalty sections only when at least one of them printed.
			WDObjet bAjout = new WDBooleen();
			// Monetary total of fc_montant, later of bonachat amounts. It is reset to 0 between
			// sections, so each section sums only its own rows.
			WDObjet montant = new WDMonetaire();
			WDObjet montantCarte = new WDMonetaire();
			// Sum of the positive fc_pointnb values (points earned). In the card-total branch it
			// is reused for the points worth of the card balance.
			WDObjet btiMvt = new WDEntier4();
			// Sum of the absolute values of the zero or negative fc_pointnb values (points used).
			WDObjet btiMvtNeg = new WDEntier4();
			// Length of a section title, used to centre it on 35 columns with (35 − length) / 2
			// dashes on each side. "CARTE DE FIDELITE" (17) gets 9 dashes, "SI VOUS AVIEZ UNE
			// CARTE" (23) gets 6 and "BON D'ACHAT" (11) gets 12.
			WDObjet fieldSize = new WDEntier4();
			// Value text of the "VOUS AURIEZ OBTENU " line: an amount in sDevise, followed by "N
			// POINT" or "N POINTS" when points apply.
			WDObjet tmpCumul1 = new WDChaineU();
			// TICKET.idClient<>0
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
			{
				// Pour Tout FIDELCL where IDTICKET = TICKET.idTicket ET FIDELCL.IDCLIENT = TICKET.idClient
				IWDParcours iWD_MonParcours = null;
				try {
					// The filter keeps the fidelcl rows of this ticket and this client. It is
					// built as the text "IDTICKET =<id> ET FIDELCL.IDCLIENT = <client>" from the
					// current ticket record.
					iWD_MonParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),null ,
						new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET FIDELCL.IDCLIENT = ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString()
						,true);
					// For example, rows with (amount, points) of (2, 10) and (0, −5) give montant
					// 2, btiMvt 10 and btiMvtNeg 5.
					while(iWD_MonParcours.testParcours())
					{
						// Montant+=FIDELCL.fc_montant
						montant.setValeur(montant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
						// FIDELCL.fc_pointNb > 0
						if(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
						{
							// Bti_Mvt+=FIDELCL.fc_pointNb
							btiMvt.setValeur(btiMvt.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
						}
						else
						{
							// Bti_Mvt_neg+=Abs(FIDELCL.fc_pointNb)
							btiMvtNeg.setValeur(btiMvtNeg.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
						}
					}
				}
				finally
				{
					// finParcours is called in the finally, so the loop is ended even when a row
					// throws.
					if (iWD_MonParcours != null)
					{
						iWD_MonParcours.finParcours();
					}
				}
			}
			// Montant<>0 OR Bti_Mvt<>0
			if(montant.opDiff(0) | btiMvt.opDiff(0))
			{
				// Field_Size = Taille('CARTE DE FIDELITE')
				fieldSize.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
				// FIN_DOCUMENT.Lib_TicketBas += CR+Repete('-',(35-Field_Size)/2)+'CARTE DE FIDELITE'+Repete('-',(35-Field_Size)/2)+' '+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus("CARTE DE FIDELITE").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
				// FIN_DOCUMENT.LIB_TicketBas2 += CR+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
				// b=True
				bAjout.setValeur(true);
			}
			// Bti_Mvt<>0
			if(btiMvt.opDiff(0))
			{
				// FIN_DOCUMENT.Lib_TicketBas += 'POINTS OBTENUS :'+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Bti_Mvt,'11ds')+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(btiMvt,"11ds").opPlus("\r\n")));
				// b=True
				bAjout.setValeur(true);
			}
			// Bti_Mvt_neg<>0
			if(btiMvtNeg.opDiff(0))
			{
				// FIN_DOCUMENT.Lib_TicketBas += 'POINTS UTILISES :'+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Bti_Mvt_neg,'11ds')+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(btiMvtNeg,"11ds").opPlus("\r\n")));
				// b=True
				bAjout.setValeur(true);
			}
			// param_Lecture('FIDELITY','TYPE',1)=1 AND Montant<>0
			if(montant.opDiff(0) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("TYPE"),new WDEntier4(1)).opEgal(1))
			{
				// FIN_DOCUMENT.Lib_TicketBas += 'MONTANT OBTENU :'+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Montant,'.2fS')+' '+sDevise+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(montant,".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				// b=True
				bAjout.setValeur(true);
			}
			// Val(param_Lecture('FIDELITY','FidelityImprCumul','0'))
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("FidelityImprCumul"),new WDChaineU("0"))).getBoolean())
			{
				// HLitRecherchePremier(client,idClient,TICKET.idClient)
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
				// If HTrouve(client)
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
				{
					// MontantCarte=client.cl_fidelMontant-client.fidelityUseAmount
					montantCarte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
					// If param_Lecture('FIDELITY','TYPE',1)=1
					if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("TYPE"),new WDEntier4(1)).opEgal(1))
					{
						// FIN_DOCUMENT.Lib_TicketBas += 'TOTAL SUR LA CARTE :'+CR
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
						// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(MontantCarte,'.2fS')+' '+sDevise+CR
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(montantCarte,".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						// b=True
						bAjout.setValeur(true);
					}
					else if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("AMOUNT_POINT"),new WDChaineU("0"))).opDiff(0))
					{
						// Bti_Mvt=PartieEntiere(MontantCarte/Val(param_Lecture('FIDELITY','AMOUNT_POINT','0')))
						btiMvt.setValeur(WDAPIMath.partieEntiere(montantCarte.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("AMOUNT_POINT"),new WDChaineU("0"))))));
						// If Bti_Mvt>0
						if(btiMvt.opSup(0))
						{
							// FIN_DOCUMENT.Lib_TicketBas += 'TOTAL SUR LA CARTE :'+CR
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
							// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Bti_Mvt,'11ds')+CR
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(btiMvt,"11ds").opPlus("\r\n")));
							// b=True
							bAjout.setValeur(true);
							// Bti_Mvt=0
							btiMvt.setValeur(0);
						}
					}
				}
			}
			// Montant = 0
			montant.setValeur(0);
			// Bti_Mvt = 0
			btiMvt.setValeur(0);
			// Bti_Mvt_neg = 0
			btiMvtNeg.setValeur(0);
			// TICKET.idClient=0 AND Val(param_Lecture('FIDELITY','INFO_PROSPECT','0'))
			if((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0) & WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("INFO_PROSPECT"),new WDChaineU("0"))).getBoolean()))
			{
				// Pour Tout FIDELCL where IDTICKET = TICKET.idTicket
				IWDParcours iWD_MonParcours_5 = null;
				try {
					// Prospect pass: the same sums, taken over all fidelcl rows of this ticket
					// with no client filter. It runs only for a ticket with no client when
					// INFO_PROSPECT is non-zero, and the counters are reset to 0 just before it.
					iWD_MonParcours_5 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),null ,
						new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString()
						,true);
					// The earned and used split matches the client pass. The used total is not
					// printed in this section, though.
					while(iWD_MonParcours_5.testParcours())
					{
						// Montant+=FIDELCL.fc_montant
						montant.setValeur(montant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
						// FIDELCL.fc_pointNb > 0
						if(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
						{
							// Bti_Mvt+=FIDELCL.fc_pointNb
							btiMvt.setValeur(btiMvt.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
						}
						else
						{
							// Bti_Mvt_neg+=Abs(FIDELCL.fc_pointNb)
							btiMvtNeg.setValeur(btiMvtNeg.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
						}
					}
				}
				finally
				{
					if (iWD_MonParcours_5 != null)
					{
						iWD_MonParcours_5.finParcours();
					}
				}
			}
			// Montant<>0 OR Bti_Mvt<>0
			if(montant.opDiff(0) | btiMvt.opDiff(0))
			{
				// Field_Size = Taille("SI VOUS AVIEZ UNE CARTE")
				fieldSize.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
				// FIN_DOCUMENT.Lib_TicketBas += CR+Repete('-',(35-Field_Size)/2)+"SI VOUS AVIEZ UNE CARTE"+Repete('-',(35-Field_Size)/2)+' '+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus("SI VOUS AVIEZ UNE CARTE").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
				// FIN_DOCUMENT.LIB_TicketBas2 += CR+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
				// FIN_DOCUMENT.Lib_TicketBas += 'VOUS AURIEZ OBTENU '
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
				// param_Lecture('FIDELITY','TYPE',1)=1 AND Montant<>0
				if(montant.opDiff(0) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("TYPE"),new WDEntier4(1)).opEgal(1))
				{
					// TmpCumul1=NumeriqueVersChaine(Montant,'.2fS')+' '+sDevise
					tmpCumul1.setValeur(WDAPINum.numeriqueVersChaine(montant,".2fS").opPlus(" ").opPlus(vWD_sDevise));
				}
				else{
					// ElseIf Montant<>0
					if(montant.opDiff(0))
					{
						// Bti_Mvt+=PartieEntiere(Montant/Val(param_Lecture('FIDELITY','AMOUNT_POINT','0')))
						btiMvt.setValeur(btiMvt.opPlus(WDAPIMath.partieEntiere(montant.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("AMOUNT_POINT"),new WDChaineU("0")))))));
					}
				}
				// Bti_Mvt<>0
				if(btiMvt.opDiff(0))
				{
					// If TmpCumul1<>''
					if(tmpCumul1.opDiff(""))
					{
						// TmpCumul1+=CR
						tmpCumul1.setValeur(tmpCumul1.opPlus("\r\n"));
						// FIN_DOCUMENT.LIB_TicketBas2+=CR
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					// TmpCumul1+=Bti_Mvt+' POINT'
					tmpCumul1.setValeur(tmpCumul1.opPlus(btiMvt.opPlus(" POINT")));
					// Bti_Mvt>1
					if(btiMvt.opSup(1))
					{
						// TmpCumul1+='S'
						tmpCumul1.setValeur(tmpCumul1.opPlus("S"));
					}
					// TmpCumul1+=CR
					tmpCumul1.setValeur(tmpCumul1.opPlus("\r\n"));
					// FIN_DOCUMENT.LIB_TicketBas2+=CR
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}
				// FIN_DOCUMENT.Lib_TicketBas += TmpCumul1
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(tmpCumul1));
				// b=True
				bAjout.setValeur(true);
			}
			// b
			if(bAjout.getBoolean())
			{
				// FIN_DOCUMENT.Lib_TicketBas+=CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2+=CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
			}
			// Montant=0
			montant.setValeur(0);
			// Purchase vouchers: the filter keeps the bonachat rows created by this ticket whose
			// CODEBARRE starts with the prefix (default "BA") followed by the post number on two
			// digits. For example, prefix BA and post 3 give codes beginning "BA03".
			IWDParcours iWD_MonParcoursBonAchat = null;
			try {
				// Pour Tout BONACHAT where IDTICKET_ORIGINE=TICKET.IDTICKET ET CODEBARRE]=param_Lecture('BONACHAT','PREFIXE','BA')+NumeriqueVersChaine(Val(goSecurite.iPostNumber),'02d')
				iWD_MonParcoursBonAchat = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("bonachat"),null ,
					new WDChaineU("IDTICKET_ORIGINE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET CODEBARRE ]='").opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"),new WDChaineU("PREFIXE"),new WDChaineU("BA"))).opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.getInstance().vWD_goSecurite.<GWDCclaLicenseControl>checkType(GWDCclaLicenseControl.class).mWD_iPostNumber),"02d")).opPlus("'").getString()
					,true);
				// The amounts of the voucher rows are summed. When the sum is non-zero, the titled
				// "MONTANT OBTENU :" line follows in both columns.
				while(iWD_MonParcoursBonAchat.testParcours())
				{
					// Montant+=BONACHAT.montant
					montant.setValeur(montant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
				}
			}
			finally
			{
				if (iWD_MonParcoursBonAchat != null)
				{
					iWD_MonParcoursBonAchat.finParcours();
				}
			}
			// Montant<>0
			if(montant.opDiff(0))
			{
				// Field_Size = Taille('BON D\'ACHAT')
				fieldSize.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
				// FIN_DOCUMENT.Lib_TicketBas += CR+Repete('-',(35-Field_Size)/2)+'BON D\'ACHAT'+Repete('-',(35-Field_Size)/2)+' '
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus("BON D'ACHAT").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus(" ")));
				// FIN_DOCUMENT.LIB_TicketBas2 += CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
			}
			// Montant<>0
			if(montant.opDiff(0))
			{
				// FIN_DOCUMENT.Lib_TicketBas<>''
				if(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff(""))
				{
					// FIN_DOCUMENT.Lib_TicketBas+=CR
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
					// FIN_DOCUMENT.LIB_TicketBas2+=CR
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}
				// FIN_DOCUMENT.Lib_TicketBas+='MONTANT OBTENU :'
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
				// FIN_DOCUMENT.LIB_TicketBas2+=NumeriqueVersChaine(Montant,'.2fS')+' '+sDevise
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(montant,".2fS").opPlus(" ").opPlus(vWD_sDevise)));
			}
		}
		catch(WDException e1) {
			// The exception details come from WDAPIVM.exceptionInfo. The routine then returns
			// normally, so the rest of FIN_DOCUMENT keeps printing.
			WDAPIDialogue.erreur("Erreur dans la procedure AfficheInfoFidelite : ",new String[]{WDAPIVM.exceptionInfo().getString()});
		}
		finally {
			finExecProcLocale();
		}
		}
		catch(Throwable undeclared$) {
			// Any non-WDException throwable passes unchanged to the caller without a
			// checked-exception declaration.
			throw rethrow$(undeclared$);
		}
	}

/**
 * Appends the payment lines of the ticket to the two FIN_DOCUMENT columns. In order: the grouped
 * payments, the change given, the meal-voucher difference, the refund, the first credit or refund
 * row, and the customer balance. For types 5 and 3 the ticket file is moved to the origin ticket,
 * and the note's total is spread over the origin's payments. It returns true on success, false
 * when a query fails and a WDVoid after a WDException. In every case the inner finally re-reads
 * the note record.
 */
public WDObjet fWD_afficheInfoReglement()
{
initExecProcLocale("AfficheInfoReglement"); //$NON-NLS-1$
try
{
WDObjet vWD_wdrequete = new WDChaineU();
// The query results go to a data source named sdSourceReg whose value is a fresh GUID each call.
// After each query it is released with hAnnuleDeclaration so the next query can reuse it.
WDObjet vWD_sdSourceReg = new WDSourceDonnees();
WDObjet vWD_nTaille = new WDEntier4();
// The ids of the change, credit and meal-voucher payment types, found through their tr_code. A
// code that is not found leaves its id at 0, which then goes into the SQL placeholders.
WDObjet vWD_nTRendu = new WDEntier4();
WDObjet vWD_nTCredit = new WDEntier4();
WDObjet vWD_nTTRD = new WDEntier4();
WDObjet vWD_bAvecReglement = new WDBooleen();
WDObjet vWD_mMontantRendu = new WDMonetaire();
WDObjet vWD_mtotal = new WDMonetaire();
// Non-zero only in note mode, where it holds the note's own id. Most sections run only when it is
// 0, and the finally block uses it to re-read the note.
WDObjet vWD_nIdTicket = new WDEntier4();
// Amount of the note still to cover. It starts at the note's ti_totalttc and drops as the origin's
// payment groups are printed.
WDObjet vWD_mReste = new WDMonetaire();
// Stays 0 outside note mode, so the IdTicketNoteSimple and IdTicketNoteDetail filters are never
// added for an ordinary ticket.
WDObjet vWD_ni_type = new WDEntier4();
try
{

((WDSourceDonnees) vWD_sdSourceReg).setNomSource("sdSourceReg"); //$NON-NLS-1$
vWD_sdSourceReg.setValeur(WDAPIDiversSTD.donneGUID(0));


// The change type's code comes from the TYPEREG/RENDUMONNAIE parameter, with "ESP" as default.
if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDUMONNAIE"),new WDChaineU("ESP"))).getBoolean()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
{
vWD_nTRendu.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg")); //$NON-NLS-1$ //$NON-NLS-2$
}

// The credit type's code comes from TYPEREG/CREDITCLIENT, with "CRE" as default.
if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("CREDITCLIENT"),new WDChaineU("CRE"))).getBoolean()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
{
vWD_nTCredit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg")); //$NON-NLS-1$ //$NON-NLS-2$
}

// The meal-voucher type is looked up by the fixed code "TRD"; no parameter is involved.
if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), new WDChaineU("TRD")).getBoolean()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
{
vWD_nTTRD.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg")); //$NON-NLS-1$ //$NON-NLS-2$
}

// Ticket types 5 and 3 are notes: their payments are read from the original ticket
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(5), new WDEntier4(3)})) //$NON-NLS-1$ //$NON-NLS-2$
{
// The note's id, type and total are taken before the search below replaces the "ticket" record.
vWD_nIdTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")); //$NON-NLS-1$ //$NON-NLS-2$
vWD_ni_type.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")); //$NON-NLS-1$ //$NON-NLS-2$
vWD_mReste.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")); //$NON-NLS-1$ //$NON-NLS-2$
// From here on the "ticket" fields belong to the origin ticket, so the %1 placeholder in the
// queries is the origin's id.
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) { //$NON-NLS-1$
// When the origin is missing, only an error is shown and the routine goes on with whatever record
// the ticket file is on.
WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note"); //$NON-NLS-1$
}


}

// One row per payment type is returned, with the highest payment number, count and sums. Credit
// rows (%2) are excluded, and change (%3) and meal-voucher (%4) rows are kept only when positive.
// The rows are sorted by PaymentNumberMax, so types print in the order they were first entered.
vWD_wdrequete.setValeur("SELECT \r\nLIENTITR.IDTYPEREG, \r\nMAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\nCOUNT(*) as NbReglement, \r\nSUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\nSUM(LIENTITR.TT_MTDEV) as MontantDevise \r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\n(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\nAND \r\nLIENTITR.IDTYPEREG<>%2"); //$NON-NLS-1$
// A type-5 note keeps only the payments tied to it through IdTicketNoteSimple, and a type-3 note
// through IdTicketNoteDetail.
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
// The placeholders are filled in this order: %1 ticket id, %2 credit id, %3 change id, %4
// meal-voucher id. For example, ids 42, 7, 1 and 9 give "IDTICKET=42", "NOT IN (1,9)" and
// "IDTYPEREG<>7".
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTCredit.getString(),vWD_nTRendu.getString(),vWD_nTTRD.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG ")); //$NON-NLS-1$
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus("\r\nORDER BY PaymentNumberMax ")); //$NON-NLS-1$
// When the query fails, the error is shown and false is returned. The finally block still restores
// the note.
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection des r\u00e8glements du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
// The rows are walked with hLitPremier, hEnDehors and hLitSuivant, and each row's payment type
// record is looked up for its label.
WDAPIHF.hLitPremier(vWD_sdSourceReg);
if(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()) {
if(vWD_bAvecReglement.getBoolean()) {
vWD_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT"))); //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(40)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus("REGLEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(40)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n")); //$NON-NLS-1$
}
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vWD_sdSourceReg.get("IDTYPEREG")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) { //$NON-NLS-1$
if(vWD_nIdTicket.opEgal(0)) {
// When the amount in the ticket currency equals the other-currency sum, or that sum is 0, one line
// is printed with the label and the amount. Otherwise the label is padded to 26 characters and
// takes two lines, matching a value column that shows the MontantDevise amount and then " soit "
// plus the amount in sDevise.
if(vWD_sdSourceReg.get("MontantReglement").opEgal(vWD_sdSourceReg.get("MontantDevise")) | vWD_sdSourceReg.get("MontantDevise").opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
}
else
{
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"),26)).opPlus("\r\n").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantDevise"),",2fs")).opPlus("\r\n").opPlus(" soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),"8.2f")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
}
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_sdSourceReg.get("MontantReglement"))); //$NON-NLS-1$
}
else
{
// The note's amount has been fully covered
if(vWD_mReste.opEgal(0)) {
break;
}
// In note mode each payment type prints at most the amount still owed. For example, with a
// remainder of 30 and groups of 20 then 25, the lines show 20 and then 10, and a third group hits
// the break.
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
if(vWD_sdSourceReg.get("MontantReglement").opSup(vWD_mReste)) { //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mReste,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_mReste.setValeur(0);
}
else
{
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
vWD_mReste.setValeur(vWD_mReste.opMoins(vWD_sdSourceReg.get("MontantReglement"))); //$NON-NLS-1$
}
}
}
// The data source is advanced here; the loop ends when hEnDehors reports no further row.
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
}
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
// The change-given line appears only for a positive total outside note mode. It sums the negative
// rows of the change type and prints that sum (a negative number) as "RENDU MONNAIE".
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vWD_nIdTicket.opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
// Only two placeholders are used here: %1 is the ticket id and %2 the change type's id.
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTRendu.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
vWD_mMontantRendu.setValeur(vWD_mMontantRendu.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
if(vWD_mMontantRendu.opDiff(0)) {
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n")); //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantRendu,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_mMontantRendu));
}
}
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
vWD_mMontantRendu.setValeur(0);
// Taken as a Java boolean so that it can join the parameter test below with the non-short-circuit
// &.
boolean vWD_bTotalPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0); //$NON-NLS-1$ //$NON-NLS-2$
// The meal-voucher difference prints unless the TYPEREG/RENDEREDMONEY parameter equals 3, and only
// for a positive total outside note mode. It sums the negative meal-voucher rows under "DIFF. TR".
if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDEREDMONEY"),new WDChaineU("")).opDiff(3) & vWD_bTotalPositif & vWD_nIdTicket.opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTTRD.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
vWD_mMontantRendu.setValeur(vWD_mMontantRendu.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
if(vWD_mMontantRendu.opDiff(0)) {
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n")); //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantRendu,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_mMontantRendu));
}
}
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
// For a negative total outside note mode, the negative change rows are summed under a centred
// "REMBOURSEMENT" heading. With 13 characters on 35 columns that heading gets 11 dashes on each
// side, followed by the type label and the summed amount.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vWD_nIdTicket.opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2\t\t"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTRendu.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
vWD_mMontantRendu.setValeur(vWD_mMontantRendu.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
if(vWD_mMontantRendu.opDiff(0)) {
vWD_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT"))); //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(35)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus("REMBOURSEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(35)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n")); //$NON-NLS-1$
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vWD_sdSourceReg.get("IDTYPEREG")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) { //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantRendu,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
}
}
}
// vWD_bRembClient, set while the header printed, chooses which rows are read: the negative rows of
// any type other than credit for a refund, or else the positive credit rows.
if(vWD_bRembClient.getBoolean()) {
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT<0 \r\nAND \r\nLIENTITR.IDTYPEREG <> %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTCredit.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
}
else
{
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT>0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTCredit.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
}
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du cr\u00e9dit client du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
// Only the first row found is printed, as its type label and TT_MONTANT, and that row also marks
// the ticket as having a payment line.
if(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()) {
vWD_bAvecReglement.setValeur(true);
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vWD_sdSourceReg.get("IDTYPEREG")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("TT_MONTANT"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
}
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
// The customer balance prints only outside note mode, for a ticket with a client and a non-zero
// customerbalance. It also needs a payment line printed above or the ClientEncours parameter equal
// to 2.
if(vWD_nIdTicket.opEgal(0) && WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0)    
& WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
boolean      vWD_bClientEncours = GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ClientEncours"),new WDChaineU("1")).opEgal(2);  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
if(vWD_bAvecReglement.getBoolean() | vWD_bClientEncours){
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()){ //$NON-NLS-1$
// A client whose custtype is not 0 gets the balance only when EncoursPro is 1.
if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("EncoursPro"),new WDChaineU("0")).opEgal(1)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
// A positive balance prints the MessageEncoursPositif text and any other balance the
// MessageEncoursNegatif text, and in both cases the amount is the absolute value. For example,
// −12.5 prints "Solde en votre faveur" with 12.50.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0)) { //$NON-NLS-1$ //$NON-NLS-2$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursPositif"),new WDChaineU("Vous nous devez")).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
}
else
{
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursNegatif"),new WDChaineU("Solde en votre faveur")).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
}
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
}
}
}
}
return new WDBooleen(true);
}
catch(WDException exception)
{
// The exception details are shown and a WDVoid is returned instead of a boolean.
WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ", new String[]{WDAPIVM.exceptionInfo().getString()});  //$NON-NLS-1$
return new WDVoid("fWD_afficheInfoReglement"); //$NON-NLS-1$
}
finally
{
// Restore the note that was current before reading its original ticket, on every exit
if(vWD_nIdTicket.opDiff(0)) {
// The note is found again by its saved id, so that the blocks printed after this routine read the
// note's fields and not the origin's.
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_nIdTicket); //$NON-NLS-1$ //$NON-NLS-2$
}
}
}
finally
{
finExecProcLocale();
}
}

	// Construit le texte du pied de ticket et imprime le bloc s'il n'est pas vide
	public void fWD_pied_AfficheParamInfo(  ) {
		// Writes the footer block's text into Lib_TicketBas3 and prints the block only when that
		// text is non-empty. The options with value 2 print here: date, client and commercial
		// message. The seller prints for value 1 (code only) or 2 (code and name). The footer then
		// ends with either the guarantee message or, for ti_type 2 or 8, the signature, version,
		// operation and print-count lines.
		initExecProcLocale("Pied_AfficheParamInfo");
		try {
			WDObjet wDVAR_libelle=new WDChaineU();
			// Cleared first, because all of this routine's lines are appended to it.
			mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( "" ) ;
			// Si pas de licence alors mention période d'évaluation
			GWDPNcRetailMobile.getInstance();
			if(GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean()) {
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n")) ;
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n")) ;
			}
			// Indication date et heure du ticket
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"), new WDChaineU("1") )).opEgal(2)) {
				// Same date and time lines as the header, shown when Select_DateTicket is 2.
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Du ")).opPlus(WDAPIDate.dateVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate"))))) ;
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU(" \u00e0 ")).opPlus(WDAPIDate.heureVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),"HHhMMmSSs")))) ;
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n")) ;
			}
			// Ajout de l'identité du client si précisée
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1") )).opEgal(2)) {
				// The field is passed by name, so fWD_afficheInfoClient appends straight into
				// Lib_TicketBas3.
				fWD_afficheInfoClient(  mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp( EWDPropriete.PROP_NOM ) );
			}
			// Gestion du vendeur
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1") )).opDans(new WDObjet[]{new WDEntier4(1),new WDEntier4(2)})) // Choix code ou choix nom
			 {
				// Affichage du code du vendeur
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Vendeur : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode")))) ;
				// The login name is added only when it is non-empty and Select_NomVendeur is
				// exactly 2.
				if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("") && WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1") )).opEgal(2)) {
					// Affichage du libellé si existant et si autorisé
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname")))) ;
				}
				mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n")) ;
			}
			// Message commercial éventuel
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1") )).opEgal(2)) {
				// The commercial message prints between blank lines when Select_MessageCommercial
				// is 2 and the text is non-empty.
				wDVAR_libelle.setValeur( GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("") ) );
				if(wDVAR_libelle.opDiff("")) {
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(wDVAR_libelle).opPlus("\r\n"))) ;
				}
			}
			// Pour le bas du ticket, on récupère les commentaires éventuelles saisis à la fin,
			// si ceux ci ne sont pas vides, on l'ajoute au ticket
			if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"), new WDChaineU("1") ).opEgal(2)) {
				// The ticket comment prints only when the raw CommentTicketCaisse parameter equals
				// 2 and the trimmed comment is non-empty.
				if(WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff("")) {
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n"))) ;
				}
			}
			// Ajout du message de garantie
			if(vWD_bGarantie.getBoolean()) {
				// The guarantee message replaces the whole technical section below, so a guarantee
				// ticket never shows the signature or print count.
				wDVAR_libelle.setValeur( GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"), new WDChaineU(""), new WDBooleen(true) ) );
				if(WDAPIChaine.sansEspace( wDVAR_libelle).opDiff("")) {
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace( wDVAR_libelle)).opPlus("\r\n"))) ;
				}
			}
			 else {
				// Impression du message technique NF525, du numéro d'impression et du nombre de lignes
				if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2),new WDEntier4(8)})) {
					GWDPNcRetailMobile.getInstance();
					if(GWDPNcRetailMobile.vWD_gbNF525.getBoolean()) {
						// This line needs both a ti_type of 2 or 8 and the vWD_gbNF525 flag. It
						// joins a fixed prefix with four parts of the signature field, taken by
						// extraireChaine at 3, 7, 13 and 19.
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("\r\nSignature : B0112")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 3 )).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 7 )).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 13 )).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine( 19 )).opPlus("\r\n"))) ;
					}
					// The software version and operation type print for any ti_type 2 or 8, with
					// or without the flag.
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Version logiciel : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion")).opPlus("\r\n"))) ;
					mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'op\u00e9ration : ")) ;
					// A total of 0 or more is a sale (VENTE) and a negative total a credit note
					// (AVOIR).
					if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0)) {
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n")) ;
					}
					 else {
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n")) ;
					}
					// Si première impression alors elle porte le # 0, sinon c'est une réimpression
					if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0)|WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)) {
						// A first print (printnumber 0), and every type-8 note, shows printnumber
						// + 1. Other tickets show "Réimpression n°" with printnumber as stored,
						// for example "Réimpression n° 2 - 5 ligne(s)" with five lines.
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("Impression n\u00b0 ")).opPlus(WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))) ;
					}
					 else {
						mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur( mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet) new WDChaineU("R\u00e9impression n\u00b0 ")).opPlus(WDAPINum.numeriqueVersChaine( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber"))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))) ;
					}
				}
			}
			// The block is printed here, from FIN_DOCUMENT's end processing, and only when some
			// text was added.
			if(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff("")) {
				WDAPIEtat.iImprimeBloc( mWD_BLOC_INFOBAS ) ;
			}
		}
		 finally {
			finExecProcLocale();
		}
	}

	/**
	 * Appends the customer lines to the report field whose name it receives, resolving that name
	 * each time with WDIndirection. With a client id above 0 it writes "Client : ", then the code
	 * and/or name, the address lines, and the phone and sector from the "client" file. Without one
	 * it writes the contact name and phone typed on the ticket, if any. Each Client_ option
	 * defaults to "1", so every part shows unless its parameter is set to 0.
	 */
	public void fWD_afficheInfoClient( WDObjet vParamAfficheInfoClient ) 
	{
		initExecProcLocale( "AfficheInfoClient" ) ;
		try
		{
			// Le paramètre est le nom de la variable à compléter, accédée par indirection
			vParamAfficheInfoClient = WDParametre.traiterParametre(vParamAfficheInfoClient,1,false,16) ;
			
			// The test is strictly greater than 0, so any id of 0 or below takes the contact-only
			// branch.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
			{
				// Each append reads the target by name, adds to it and writes it back. The name
				// passed in must therefore be that of an existing report field.
				WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus("\r\nClient : "));
				
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
				{
					WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
				}
				
				// Both tests are evaluated (non-short-circuit &). The name prints only when
				// non-empty, and it goes on a new line only if the code was printed before it.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
				{
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus("\r\n"));
					}
					
					WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
				}
				
				// This CRLF always ends the client line, even when neither the code nor the name
				// printed.
				WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus("\r\n"));
				
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Adresse"), new WDChaineU("1"))).getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
					}
					
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
					}
					
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opDiff(""))
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opPlus("\r\n")));
					}
					
					// The postcode prints only together with a city; a city alone still prints,
					// and a postcode without a city is dropped.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
					}
					else
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
						{
							WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
						}
					}
				}
				
				// Téléphone et secteur sont lus dans la fiche client
				if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean() | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
				{
					// The phone and sector come from the client record, which is read only when
					// one of the two options is on.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")) ;
					
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean())
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
							{
								// The client file's phone is used first; when it is empty, the
								// ticket's contact phone is used instead.
								WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
							}
							else
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
								{
									WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
								}
							}
						}
						
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean())
						{
							// The sector prints as " - code-" on its own line, with no check that
							// the code is non-empty.
							WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus((new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
						}
					}
				}
			}
			else
			{
				// Pas de client rattaché : coordonnées de contact saisies sur le ticket
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") | WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
				{
					// "Client : " is written only when a contact name or phone exists, so a ticket
					// with neither adds nothing.
					WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus("\r\nClient : "));
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff(""))
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opPlus("\r\n")));
					}
					
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
					}
				}
			}
		}
		finally
		{
			finExecProcLocale() ;
		}
	}
	
	/**
	 * Receives the report parameters and sets up the report-level state before any block prints.
	 * tabParam[0] is the ticket id, or null when absent, and tabParam[1] is the guarantee flag,
	 * false by default. Each variable is registered by name with ajouterVariableGlobale. The
	 * routine then reads the print parameters into the flags, applies the font size and column
	 * changes, and positions "ticket" and the first "lgticket" line. A missing ticket or a
	 * WDException shows an error and ends the report.
	 */
	@Override
	public void declarerGlobale(WDObjet[] tabParam)
	{
		super.declarerGlobale(tabParam,1,2);
		int NB_PARAMS=0;
		if(tabParam!=null)
			NB_PARAMS=tabParam.length;
		
		// Si nombre de paramètres reçus > 0
		if(NB_PARAMS>0)
		{
			vWD_iIdTicket = tabParam[0];
		}
		else {
		vWD_iIdTicket = null;
		}
		// Registering the variable under its name makes it reachable by name inside the report.
		// The Java field is also used directly by the routines of this class.
		super.ajouterVariableGlobale("iIdTicket", vWD_iIdTicket);
		if (1<NB_PARAMS)
		{
			vWD_bGarantie= tabParam[1];
		}
		else
		{
			vWD_bGarantie= new WDBooleen(false);
		}
		super.ajouterVariableGlobale("bGarantie", vWD_bGarantie);
		// Traitement des paramètres de l'état
		vWD_iIdTicket = WDParametre.traiterParametre(vWD_iIdTicket,1,false,8) ;
		// Both parameters go through traiterParametre after registration, with position and type
		// arguments of 1/8 and 2/1.
		vWD_bGarantie = WDParametre.traiterParametre(vWD_bGarantie,2,false,1) ;
		try
		{
			// sDevise est une chaîne
			vWD_sDevise = new WDChaineU() ;
			super.ajouterVariableGlobale("sDevise", vWD_sDevise);
			// iNbArt est un entier
			vWD_iNbArt = new WDEntier4() ;
			super.ajouterVariableGlobale("iNbArt", vWD_iNbArt);
			// tNbArtTva est un tableau associatif
			vWD_tNbArtTva =  new WDTableauAssociatif(0,new WDChaineU(""),16,0,8) ;
			// An empty associative array whose entries are created and added to by the body lines,
			// one per tax code.
			super.ajouterVariableGlobale("tNbArtTva", vWD_tNbArtTva);
			// bPaiementDirect est un Booléen
			vWD_bPaiementDirect = new WDBooleen() ;
			super.ajouterVariableGlobale("bPaiementDirect", vWD_bPaiementDirect);
			// bRembClient est un Booléen
			vWD_bRembClient = new WDBooleen() ;
			super.ajouterVariableGlobale("bRembClient", vWD_bRembClient);
			// bRemExceptOk est un Booléen
			vWD_bRemExceptOk = new WDBooleen() ;
			super.ajouterVariableGlobale("bRemExceptOk", vWD_bRemExceptOk);
			// bPrintLibLong est un Booléen
			vWD_bPrintLibLong = new WDBooleen() ;
			super.ajouterVariableGlobale("bPrintLibLong", vWD_bPrintLibLong);
			// bPrintCommLineFree est un Booléen
			vWD_bPrintCommLineFree = new WDBooleen() ;
			super.ajouterVariableGlobale("bPrintCommLineFree", vWD_bPrintCommLineFree);
			// bPrintCommLineArt est un Booléen
			vWD_bPrintCommLineArt = new WDBooleen() ;
			super.ajouterVariableGlobale("bPrintCommLineArt", vWD_bPrintCommLineArt);
			// sSeriePrefixe est une chaîne
			vWD_sSeriePrefixe = new WDChaineU() ;
			super.ajouterVariableGlobale("sSeriePrefixe", vWD_sSeriePrefixe);
			// iImprNbArtType est un entier
			vWD_iImprNbArtType = new WDEntier4() ;
			super.ajouterVariableGlobale("iImprNbArtType", vWD_iImprNbArtType);
			// Taille de police des groupes selon le paramètre TaillePoliceTicket
			mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8")))) ;
			mWD_GRP_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8")))) ;
			mWD_GRP_InfoTicket.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8")))) ;
			mWD_GRP_Total.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8")))) ;
			// sDevise = premier mot de CALC_Devise
			vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(mWD_DEBUT_DOCUMENT.mWD_CALC_Devise,1,new WDChaineU(" "),1));
			// Ajoute la devise au titre de la colonne prix
			mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setValeur(mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.opPlus((new WDChaineU(" (")).opPlus(vWD_sDevise).opPlus(")")));
			// Libellé long sauf si LigneLibelle vaut 1
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("LigneLibelle"),new WDChaineU("1"))).opEgal(1))
			{
				// The short till label (lg_libcaisse) is printed when LigneLibelle is 1, which is
				// also the default; any other value prints the long label.
				vWD_bPrintLibLong.setValeur(false);
			}
			else
			{
				vWD_bPrintLibLong.setValeur(true);
			}
			
			// Commentaire de ligne libre si LigneComment vaut 2
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("LigneComment"),new WDChaineU("1"))).opEgal(2))
			{
				vWD_bPrintCommLineFree.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineFree.setValeur(false);
			}
			
			// Commentaire d'article si ArticleComment vaut 2
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ArticleComment"),new WDChaineU("1"))).opEgal(2))
			{
				vWD_bPrintCommLineArt.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineArt.setValeur(false);
			}
			
			// Stored as a number; BLOC_TOTAL and BLOC_TAXES compare it with 2 and 3.
			vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NbTotArticle"),new WDChaineU("1"))));
			vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("SeriePrefixe"),new WDChaineU("SN : ")));
			// En mode garantie, masque les colonnes prix et TVA et élargit les libellés
			if (vWD_bGarantie.getBoolean())
			{
				// In guarantee mode the price and VAT columns are hidden in both the heading and
				// the body, and the description columns of both grow by the same 15 units so they
				// stay aligned.
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setProp(EWDPropriete.PROP_VISIBLE,false) ;
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE,false) ;
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Desc.opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier4(15)) ;
				mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_VISIBLE,false) ;
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE,false) ;
				mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier4(15)) ;
			}
			
			// Recherche du ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_iIdTicket) ;
			// Si pas trouvé sur ticket
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
			{
				// The error names the ticket id, and iFinEtat then ends the report.
				WDAPIDialogue.erreur((new WDChaineU("Le ticket ")).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString()) ;
				WDAPIEtat.iFinEtat() ;
			}
			
			// Recherche des lignes du ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L) ;
			// Sans ligne, le ticket est un paiement direct
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
				// With no line found the ticket is a direct payment: trtLectureDonnees and
				// trtFiltre skip their line checks, and both footer columns turn bold.
				vWD_bPaiementDirect.setValeur(true);
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS,true) ;
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS,true) ;
			}
			
		}
		// Gestion des exceptions avant la fin de l'état
		catch(WDException e)
		{
		// The error includes exceptionInfo(1) before the report is ended.
		WDAPIDialogue.erreur("Une erreur est survenue dans l'état ETAT_Ticket_PrintReceipt",new String[]{WDAPIVM.exceptionInfo(1).getString()}) ;
		WDAPIEtat.iFinEtat() ;
		}
		
	}

	/**
	 * Line-discount block printed by the body's end processing under any line that has lg_remise
	 * or lg_remisemt. Its two fields are set from the current lgticket record each time it prints.
	 */
	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		public GWDRUB_MTREM mWD_RUB_MTREM = new GWDRUB_MTREM();
		public GWDRUB_LIBREM mWD_RUB_LIBREM = new GWDRUB_LIBREM();

		/**
		 * Each field is initialised and then registered under its layout name, and the fields must
		 * be created before the block finishes its own initialisation.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			ajouter("RUB_MTREM",mWD_RUB_MTREM);

			mWD_RUB_LIBREM.initialiserObjet();
			ajouter("RUB_LIBREM",mWD_RUB_LIBREM);
		}
		/**
		 * The sub-objects are initialised before terminerInitialisation, so the block is complete
		 * when it is marked ready.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643595773l);
			setNom("BLOC_REMISESTD");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * The four cases from the comment below, worked: with lg_info set, 10 %, quantity 2 and
		 * price 15 give −(2 × 15 × 0.10) = −3. Without lg_info, lg_mtligne 27 less round(2 × 15,
		 * 2) = 30 also gives −3. A fixed discount prints −lg_remisemt in either case.
		 */
		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();

			// Four cases, chosen by lg_info and by whether lg_remise is nonzero. Each case sets
			// the label and the amount.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").getBoolean()) {
			    if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0)) {
			        mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
			        mWD_RUB_MTREM.setValeur(
							WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(
									WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiv(100)).opMult(-1));
			    } 
			    else {
			        mWD_RUB_LIBREM.setValeur("REMISE ");
			        mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
			else {
			    if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0)) {
			        mWD_RUB_LIBREM.setValeur(new WDChaineU("REMISE ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
			        mWD_RUB_MTREM.setValeur(
			        		WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opMoins(
			        				WDAPIMath.arrondi(
			        						WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")),2)));
			    } 
			    else {
			        mWD_RUB_LIBREM.setValeur("REMISE ");
			        mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
		}

		/**
		 * The ids returned follow the overrides in this class: 12 is missing exactly where
		 * trtDebutImpression is overridden and 13 exactly where trtFinImpression is. Keep this
		 * list in step when adding or removing one of those overrides.
		 */
		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		/**
		 * Discount amount field. It belongs to GRP_LIGNE_TICKET, so it takes that group's font
		 * size and the bold that trtLectureDonnees sets for subtotal lines.
		 */
		class GWDRUB_MTREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6405406494643661309l);
				setNom("RUB_MTREM");
				setType(25);
				terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}

		/**
		 * Discount label field, in the same line group as the amount.
		 */
		class GWDRUB_LIBREM extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6405406494643726845l);
				setNom("RUB_LIBREM");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	/**
	 * Has no processing of its own: it prints as laid out, once, when trtLectureDonnees meets the
	 * first line with discounttype 1.
	 */
	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			ajouter("LIB_RemiseExceptionnelle",mWD_LIB_RemiseExceptionnelle);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643464701l);
			setNom("BLOC_REMISEEXCEPTION");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		/**
		 * Heading text field in GRP_Libelle; nothing in this class sets its value.
		 */
		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643530237l);
				setNom("LIB_RemiseExceptionnelle");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	/**
	 * Footer block holding the single text field that fWD_pied_AfficheParamInfo fills and prints.
	 */
	class GWDBLOC_INFOBAS extends WDBlocEtat
	{
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			ajouter("Lib_TicketBas3",mWD_Lib_TicketBas3);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643333629l);
			setNom("BLOC_INFOBAS");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		/**
		 * Footer text field in GRP_InfoTicket, rebuilt from empty on each footer pass.
		 */
		class GWDLib_TicketBas3 extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_InfoTicket);
				setQuid(6405406494643399165l);
				setNom("Lib_TicketBas3");
				setType(25);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	/**
	 * When lines exist, this returns false as soon as no lgticket record is positioned. That is
	 * the only point that reports the end of the lines, because the body itself advances the file
	 * with hLitSuivant. For a current line it prints the exception-discount heading once and sets
	 * the line group's bold to match lg_soustotal.
	 */
	@Override
	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();
		if(!vWD_bPaiementDirect.getBoolean())
		{
		    if( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
			    return(new WDBooleen(false));
			}
			else 
			{
			    if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(1) & !vWD_bRemExceptOk.getBoolean())
			    {
			    	vWD_bRemExceptOk.setValeur(true);
			        WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
			    }
			    // Bold is set on every line in both directions, because the group property would
			    // otherwise stay on for the lines after a subtotal.
			    if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()) 
			    	mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			    else 
			    	mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, false);
	        }
	    }

		return(new WDVoid("trtLectureDonnees"));
	}

	/**
	 * Skips the lines that must not print: type 1 (the VAT lines the body gathers on its own),
	 * state 2, and subtotals on a guarantee ticket. A skipped line moves the file to the next line
	 * itself before returning false, so the next record is tested in turn.
	 */
	@Override
	public WDObjet trtFiltre()
	{
		WDObjet bFiltre =  new WDBooleen();
		super.trtFiltre();

		if(!vWD_bPaiementDirect.getBoolean())
		{
		    if( WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1)) 
		    	bFiltre.setValeur(true);

		    if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("state").opEgal(2)) 
		    	bFiltre.setValeur(true);

		    // Si ticket de garantie 
		    if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()) 
		    	bFiltre.setValeur(true);

			if(bFiltre.getBoolean())
			{
			    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
			    return(new WDBooleen(false));
			}
		}
		return(new WDVoid("trtFiltre"));
	}

	/**
	 * The groups are created before the blocks, because each field's initialiserObjet attaches
	 * itself to one of these groups. initialiserObjet then registers the objects in the same
	 * order.
	 */
	@Override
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
		mWD_BLOC_TITRECOLONNE  = new GWDBLOC_TITRECOLONNE();
		mWD_BLOC_TOTAL = new GWDBLOC_TOTAL();
		mWD_BLOC_TAXES = new GWDBLOC_TAXES();

		mWD_BLOC_INFOBAS = new GWDBLOC_INFOBAS();
		mWD_BLOC_REMISEEXCEPTION = new GWDBLOC_REMISEEXCEPTION();
		mWD_BLOC_REMISESTD = new GWDBLOC_REMISESTD();
		mWD_BLOC_CustomerSignature = new GWDBLOC_CustomerSignature();
	}

	/**
	 * Signature block, printed from FIN_DOCUMENT's end processing when the ticket stores a
	 * signature.
	 */
	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			ajouter("Img_CustomerSignature",mWD_Img_CustomerSignature);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6522027902830848359l);
			setNom("BLOC_CustomerSignature");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int p_nIdTrt)
		{
			switch(p_nIdTrt)
			{
				case 12 :
				case 13 :
				case 14 :
					return(true);
			}
			return(false);
		}

		/**
		 * Image field that receives the ticket's customersignature value just before the block
		 * prints.
		 */
		class GWDImg_CustomerSignature extends WDChampImageEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setQuid(6522027924305952100l);
				setNom("Img_CustomerSignature");
				setType(4);
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int p_nIdTrt)
			{
				switch(p_nIdTrt)
				{
					case 12 :
					case 14 :
						return(true);
				}
				return(false);
			}
		}
	}

	/**
	 * Sets the report's identity, then initialises and registers the four groups, then each block
	 * by its layout name, and calls terminerInitialisation last. The groups come first because
	 * initialising a field sets its group.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(6405406494641433085l);
		super.setNom("ETAT_Ticket_PrintReceiptA5");
		super.setTypeSourceDonnees(6);

		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		ajouter("GRP_LIGNE_TICKET",mWD_GRP_LIGNE_TICKET);

		mWD_GRP_Libelle.init("GRP_Libelle");
		ajouter("GRP_Libelle",mWD_GRP_Libelle);

		mWD_GRP_Total.init("GRP_Total");
		ajouter("GRP_Total",mWD_GRP_Total);

		mWD_GRP_InfoTicket.init("GRP_InfoTicket");
		ajouter("GRP_InfoTicket",mWD_GRP_InfoTicket);

		mWD_DEBUT_DOCUMENT.initialiserObjet();
		super.ajouter("DEBUT_DOCUMENT",mWD_DEBUT_DOCUMENT);

		mWD_CORPS.initialiserObjet();
		super.ajouter("CORPS",mWD_CORPS);

		mWD_FIN_DOCUMENT.initialiserObjet();
		super.ajouter("FIN_DOCUMENT",mWD_FIN_DOCUMENT);

		mWD_BLOC_LOGO.initialiserObjet();
		super.ajouter("BLOC_LOGO",mWD_BLOC_LOGO);

		mWD_BLOC_TABLECOUVERT.initialiserObjet();
		super.ajouter("BLOC_TABLECOUVERT",mWD_BLOC_TABLECOUVERT);

		mWD_BLOC_TITRECOLONNE.initialiserObjet();
		super.ajouter("BLOC_TITRECOLONNE",mWD_BLOC_TITRECOLONNE);

		mWD_BLOC_TOTAL.initialiserObjet();
		super.ajouter("BLOC_TOTAL",mWD_BLOC_TOTAL);

		mWD_BLOC_TAXES.initialiserObjet();
		super.ajouter("BLOC_TAXES",mWD_BLOC_TAXES);

		mWD_BLOC_INFOBAS.initialiserObjet();
		super.ajouter("BLOC_INFOBAS",mWD_BLOC_INFOBAS);

		mWD_BLOC_REMISEEXCEPTION.initialiserObjet();
		super.ajouter("BLOC_REMISEEXCEPTION",mWD_BLOC_REMISEEXCEPTION);

		mWD_BLOC_REMISESTD.initialiserObjet();
		super.ajouter("BLOC_REMISESTD",mWD_BLOC_REMISESTD);

		mWD_BLOC_CustomerSignature.initialiserObjet();
		super.ajouter("BLOC_CustomerSignature",mWD_BLOC_CustomerSignature);

		super.terminerInitialisation();
	}

	/**
	 * The report belongs to the project singleton returned by GWDPNcRetailMobile.getInstance.
	 */
	@Override
	public WDProjet getProjet()
	{
		return(GWDPNcRetailMobile.getInstance());
	}

	/**
	 * The project singleton is also returned as the report's element set.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return(GWDPNcRetailMobile.getInstance());
	}

	/**
	 * The report description is loaded from the raw resource etat_ticket_printreceipta5.
	 */
	@Override
	protected int getIdWDE()
	{
		return(R.raw.etat_ticket_printreceipta5);
	}

	@Override
	public int getModeContexteHF()
	{
		return(3);
	}

	/**
	 * At report level only processing id 2 is declared empty.
	 */
	@Override
	public boolean isTraitementVide(int p_nIdTrt)
	{
		switch(p_nIdTrt)
		{
			case 2 : return(true);
		}
		return(false);
	}

	/**
	 * Tax summary in four side-by-side columns: rate, tax amount (with an optional quantity), base
	 * before tax and base with tax. Each row adds one CRLF-ended line to every column so the rows
	 * line up.
	 */
	class GWDBLOC_TAXES extends WDBlocEtat
	{
		public GWDLib_TicketBasTva mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();

		class GWDLib_TicketBasTva extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643137021L);
				this.setNom("Lib_TicketBasTva");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}

		public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();

		class GWDLib_TicketBasTva2 extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643202557L);
				this.setNom("Lib_TicketBasTva2");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}

		public GWDLIB_BaseHT mWD_LIB_BaseHT = new GWDLIB_BaseHT();

		class GWDLIB_BaseHT extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643268093L);
				this.setNom("LIB_BaseHT");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}

		public GWDLIB_BaseTTC mWD_LIB_BaseTTC = new GWDLIB_BaseTTC();

		class GWDLIB_BaseTTC extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6475935690182714260L);
				this.setNom("LIB_BaseTTC");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}


		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBasTva.initialiserObjet();
			super.ajouter("Lib_TicketBasTva", mWD_Lib_TicketBasTva);
			mWD_Lib_TicketBasTva2.initialiserObjet();
			super.ajouter("Lib_TicketBasTva2", mWD_Lib_TicketBasTva2);
			mWD_LIB_BaseHT.initialiserObjet();
			super.ajouter("LIB_BaseHT", mWD_LIB_BaseHT);
			mWD_LIB_BaseTTC.initialiserObjet();
			super.ajouter("LIB_BaseTTC", mWD_LIB_BaseTTC);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494643071485L);
			this.setNom("BLOC_TAXES");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation() ;
		}

		@Override
		public boolean isTraitementVide(int _idTraitement)
		{
			boolean bTraitementVide;
			switch (_idTraitement)
			{
				case 13 :
				case 14 :
					bTraitementVide = true;
					break;
				default :
					bTraitementVide = false;
					break;
			}
			return bTraitementVide;
		}

		/**
		 * Writes the headings, then one row per tickettax record of the ticket, then a "Total" row
		 * taken from the ticket's own totals. For example, code A at rate 20 gives "A à 20 %" in
		 * the rate column.
		 */
		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			mWD_Lib_TicketBasTva.setValeur("TVA"+"\r\n");
			if(vWD_iImprNbArtType.opEgal(3))
			{
				mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA "+"\r\n");
			}
			else
			{
				mWD_Lib_TicketBasTva2.setValeur("Mt. TVA "+"\r\n");
			}
			mWD_LIB_BaseHT.setValeur("Base HT"+"\r\n");
			mWD_LIB_BaseTTC.setValeur("Base TTC"+"\r\n");
			// One line per tax rate of the ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L);
			while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean())
			{
				mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" \u00e0 ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));
				if(vWD_iImprNbArtType.opEgal(3))
				{
					// In mode 3 the quantity counted for this code in tNbArtTva is padded to 6
					// characters before the amount, so a count of 3 becomes "3" plus five spaces.
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				}
				else
				{
					mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				}
				mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
			}
			mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total "+"\r\n"));
			if(vWD_iImprNbArtType.opEgal(3))
			{
				// The total row in mode 3 uses iNbArt, padded the same way.
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPIChaine.complete(vWD_iNbArt,6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			else
			{
				mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			}
			mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
			mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus((WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
		}
	}

	/**
	 * Summary block shown under the lines: item count, ticket discount and restaurant-voucher
	 * amount, all in one text field.
	 */
	class GWDBLOC_TOTAL extends WDBlocEtat
	{
		public GWDLib_TicketTotal mWD_Lib_TicketTotal = new GWDLib_TicketTotal();

		class GWDLib_TicketTotal extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_Libelle);
				setQuid(6405406494643005949L);
				this.setNom("Lib_TicketTotal");
				setType(25);
				terminerInitialisation() ;
			}

			@Override
			public boolean isTraitementVide(int _idTraitement)
			{
				boolean bTraitementVide;
				switch (_idTraitement)
				{
					case 12 :
					case 14 :
						bTraitementVide = true;
						break;
					default :
						bTraitementVide = false;
						break;
				}
				return bTraitementVide;
			}
		}


		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketTotal.initialiserObjet();
			super.ajouter("Lib_TicketTotal", mWD_Lib_TicketTotal);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494642940413L);
			this.setNom("BLOC_TOTAL");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation() ;
		}

		@Override
		public boolean isTraitementVide(int _idTraitement)
		{
			boolean bTraitementVide;
			switch (_idTraitement)
			{
				case 13 :
				case 14 :
					bTraitementVide = true;
					break;
				default :
					bTraitementVide = false;
					break;
			}
			return bTraitementVide;
		}

		/**
		 * Rebuilds Lib_TicketTotal from a single CRLF on each print. The percentage case comes
		 * first, then the fixed-amount case, then the voucher line when the PaymentRestaurant
		 * parameter equals the text "2".
		 */
		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			WDObjet vWD_tRemise = new WDMonetaire();
			WDObjet vWD_tRemiseMt = new WDMonetaire();
			mWD_Lib_TicketTotal.setValeur("\r\n");
			if(vWD_iImprNbArtType.opEgal(2))
			{
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt)).opPlus("\r\n")));
			}
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0))
			{
				// Percentage discount: rebuild the amount before discount, then the discount amount
				vWD_tRemise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv((new WDEntier4(1)).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
				// For example, a total of 90 with a 10 % discount gives 90 / (1 − 0.10) = 100
				// before discount, so tRemiseMt is 10 and prints negated as −10.00.
				vWD_tRemiseMt.setValeur(vWD_tRemise.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_tRemiseMt.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))));
			}
			else
			{
				if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0))
				{
					// A fixed ticket discount prints negated, with no percentage, only when
					// ti_remise is 0.
					mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))));
				}
			}
			if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"),new WDChaineU("1")).opEgal("2"))
			{
				mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus((new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))));
			}
		}
	}

    /**
     * Column headings printed at the end of DEBUT_DOCUMENT, except in direct-payment mode.
     * declarerGlobale adds " (currency)" to the price heading and hides price and VAT in guarantee
     * mode; the header hides VAT for type 8.
     */
    class GWDBLOC_TITRECOLONNE extends WDBlocEtat {
        public GWDLIB_Qte mWD_LIB_Qte = new GWDLIB_Qte();
        public GWDLIB_Desc mWD_LIB_Desc = new GWDLIB_Desc();
        public GWDLIB_Prix mWD_LIB_Prix = new GWDLIB_Prix();
        public GWDLIB_TVA mWD_LIB_TVA = new GWDLIB_TVA();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_LIB_Qte.initialiserObjet();
            // Registered under the accented name "LIB_Qté", which differs from the Java field
            // name.
            super.ajouter("LIB_Qt\u00e9", mWD_LIB_Qte);
            mWD_LIB_Desc.initialiserObjet();
            super.ajouter("LIB_Desc", mWD_LIB_Desc);
            mWD_LIB_Prix.initialiserObjet();
            super.ajouter("LIB_Prix", mWD_LIB_Prix);
            mWD_LIB_TVA.initialiserObjet();
            super.ajouter("LIB_TVA", mWD_LIB_TVA);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642678269L);
            setNom("BLOC_TITRECOLONNE");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        public boolean isTraitementVide(int i) {
            switch (i) {
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
            }
            return false;
        }

        class GWDLIB_Qte extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642743805L);
                setNom("LIB_Qt\u00e9");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_Desc extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642809341L);
                setNom("LIB_Desc");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_Prix extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642874877L);
                setNom("LIB_Prix");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_TVA extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6475933293588701031L);
                setNom("LIB_TVA");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }
    }

    /**
     * Table and cover block. Select_Table 3 prints it after the header and Select_Table 2 at the
     * end; it prints only when the info label is non-empty. Its two fields set no group, so the
     * TaillePoliceTicket size is not applied to them.
     */
    class GWDBLOC_TABLECOUVERT extends WDBlocEtat {
        public GWDLIB_TableCouvertNum mWD_LIB_TableCouvertNum = new GWDLIB_TableCouvertNum();
        public GWDLIB_TableCouvertInfo mWD_LIB_TableCouvertInfo = new GWDLIB_TableCouvertInfo();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_LIB_TableCouvertNum.initialiserObjet();
            super.ajouter("LIB_TableCouvertNum", mWD_LIB_TableCouvertNum);
            mWD_LIB_TableCouvertInfo.initialiserObjet();
            super.ajouter("LIB_TableCouvertInfo", mWD_LIB_TableCouvertInfo);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642481661L);
            setNom("BLOC_TABLECOUVERT");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        class GWDLIB_TableCouvertNum extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setQuid(6405406494642547197L);
                setNom("LIB_TableCouvertNum");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDLIB_TableCouvertInfo extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setQuid(6405406494642612733L);
                setNom("LIB_TableCouvertInfo");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        public boolean isTraitementVide(int i) {
            switch (i) {
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
            }
            return false;
        }
    }

    /**
     * Body block printed once per lgticket line. Its start processing fills quantity, label,
     * amount and tax code from the current line, and its end processing prints the discount block
     * and moves to the next line.
     */
    class GWDCORPS extends WDBlocEtat {
        public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
        public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
        public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
        public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();

        public void initialiserSousObjets() {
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

        class GWDRUB_MontantLigne extends WDChampEtat {
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				super.setGroupe(GWDETETAT_Ticket_PrintReceiptA5.this.mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405406494641826301L);
				super.setNom("RUB_MontantLigne");
				super.setType(25);
				super.terminerInitialisation();
			}

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDRUB_Quantite extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_LIGNE_TICKET);
                setQuid(6405406494641891837L);
                setNom("RUB_Quantite");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDRUB_Libelle extends WDChampEtat {
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet() ;
				// début des initialisations
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6405406494641957373L);
				setNom("RUB_Libelle");
				setType(25);
				terminerInitialisation() ;
			}

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        class GWDRUB_TVALigne extends WDChampEtat {
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet() ;
				// début des initialisations
				setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
				setGroupe(mWD_GRP_LIGNE_TICKET);
				setQuid(6475933538402483153L);
				setNom("RUB_TVALigne");
				setType(25);
				terminerInitialisation() ;
			}

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet() ;
			// début des initialisations
			setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
			setQuid(6405406494641760765L);
			setNom("CORPS");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation() ;
		}

		/**
		 * With lines present, it builds the quantity, the label and its detail lines, serial
		 * numbers, comments, child-line indent, the amount, the tax codes and the article counts.
		 * In direct-payment mode only the label variable is read and all four fields stay empty.
		 */
		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			WDObjet sLibelle = new WDChaineU();
			WDObjet sSeries = new WDChaineU();
			WDObjet sUnite = new WDChaineU();
			// All four fields are reset because they keep the previous line's values between
			// passes.
			mWD_RUB_Quantite.setValeur("");
			mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			mWD_RUB_TVALigne.setValeur("");
			if (vWD_bPrintLibLong.getBoolean())
			{
				sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libelle"));
			}
			else
			{
				sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_libcaisse"));
			}
			if (! vWD_bPaiementDirect.getBoolean())
			{
				// Weighed or custom-quantity articles show only the sign of the quantity in the
				// quantity column, and the real quantity goes into the label.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese")
						.getBoolean() | WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype")
							.opEgal(0))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte")
								.opSupEgal(0))
						{
							// Only the sign is shown, so such a line adds 1 or −1 to iNbArt. A
							// quantity of −0.5, for example, shows −1.
							mWD_RUB_Quantite.setValeur(1);
						}
						else
						{
							mWD_RUB_Quantite.setValeur(-1);
						}
					}
					mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(sLibelle));
					if (! vWD_bGarantie.getBoolean())
					{
						// A weighed article's unit is always "kg"; other articles use
						// articlesaleunit. For example, 0.75 kg at 12 reads "0.750 kg X 12 EUR/kg"
						// on the second line.
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("articleqtepese").getBoolean())
						{
							sUnite.setValeur("kg");
						}
						else
						{
							sUnite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("articlesaleunit"));
						}
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte"), ".3f")).opPlus(" ").opPlus(sUnite)
								.opPlus(" X ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ")
								.opPlus(vWD_sDevise).opPlus("/").opPlus(sUnite)));
					}
				}
				else
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype")
							.opEgal(0) & !WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
					{
						// The quantity shows only on undiscounted, non-subtotal lines; on other
						// lines it stays empty, and Val of it counts as 0.
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_qtevte"));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent")
							.opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
					{
						// A line attached to a parent article with a non-zero amount is labelled
						// as a supplement with "(Suppl.) ".
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("(Suppl.) "))
								.opPlus(WDAPIChaine.sansEspace(sLibelle))));
					}
					else
					{
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(sLibelle)));
					}
					if (! vWD_bGarantie.getBoolean()
							&& WDAPIMath.abs(WDAPIChaine.val(mWD_RUB_Quantite)).opSup(1)
							& !WDAPIHF.getFichierSansCasseNiAccent("lgticket")
							.getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()
							& WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")
							.opDiff(0))
					{
						// The "quantity X price" detail is added only when the quantity's
						// magnitude is above 1, the line is not a subtotal, the price is non-zero
						// and the ticket is not a guarantee. For example, 3 at 2.5 reads "3 X 2.5
						// EUR".
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(mWD_RUB_Quantite).opPlus(" X ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ")
								.opPlus(vWD_sDevise)));
					}
				}
				// Append the serial numbers of the items delivered with this line
				sSeries.setValeur("");
				// Each itemdelivery record of the line points to an item. Each non-empty serial
				// number adds a line made of the prefix and the serial, for example "SN : "
				// followed by the number.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"),
						new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("idlgticket")}), 4096L);
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"),
							WDAPIHF.getRubriqueSansCasseNiAccent("iditem"),
							WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditem"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean()
							&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item")
							.getRubriqueSansCasseNiAccent("serialnumber")).opDiff(""))
					{
						sSeries.setValeur(sSeries.opPlus(((WDObjet) new WDChaineU("\r\n"))
								.opPlus(vWD_sSeriePrefixe)
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item")
								.getRubriqueSansCasseNiAccent("serialnumber")))));
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				}
				if (WDAPIChaine.sansEspace(sSeries).opDiff(""))
				{
					mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(sSeries));
				}
				// A comment row with idcommentaire 0 is free text; any other row points to a
				// "commentaire" record and prints only when article comments are on.
				if (vWD_bPrintCommLineFree.getBoolean() | vWD_bPrintCommLineArt.getBoolean())
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),
							WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
								.getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
						{
							// Free-text comment
							if (vWD_bPrintCommLineFree.getBoolean()
									&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
									.getRubriqueSansCasseNiAccent("description")).opDiff(""))
							{
								mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
										.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
										.getRubriqueSansCasseNiAccent("description")))));
							}
						}
						else
						{
							if (vWD_bPrintCommLineArt.getBoolean())
							{
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"),
										WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"),
										WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
										.getRubriqueSansCasseNiAccent("idcommentaire"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
								{
									// Group letter (64 + index: 1 -> 'A'), quantity and comment label
									mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet) new WDChaineU("\r\n"))
											.opPlus(WDAPIChaine.caract(((WDObjet) new WDEntier4(64))
											.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("indice_regroupement")).getInt())).opPlus(" - ")
											.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")
											.getRubriqueSansCasseNiAccent("qte")).opPlus(" ")
											.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("commentaire")
											.getRubriqueSansCasseNiAccent("libelle")))));
								}
							}
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					}
				}
				// Child lines (parentnum not 0) are indented by two spaces in both quantity and
				// label so they line up under their parent.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").opDiff(0))
				{
					mWD_RUB_Quantite.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					mWD_RUB_Libelle.setValeur(((WDObjet) new WDChaineU("  ")).opPlus(mWD_RUB_Libelle));
				}
				// The amount and tax code are skipped for a parent-attached line with a zero
				// amount, so such free supplements show no price and add nothing to the counts.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent")
						.opEgal(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket")
						.getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal")
							.getBoolean())
					{
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_mtligne"));
					}
					else
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")
								.opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket")
								.getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))
						{
							mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("lg_mtligne"));
						}
						else
						{
							// A discounted line shows the rounded gross quantity × price, and
							// BLOC_REMISESTD, printed beneath it, shows the reduction. For
							// example, 2 × 15 prints 30, followed by "REMISE 10 %" and −3.00.
							mWD_RUB_MontantLigne.setValeur(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("lg_qtevte")
									.opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("lg_pvmttc")), 2));
						}
						// Subtotal lines do not reach this count, so iNbArt covers only article
						// lines.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva")
								.opEgal(0))
						{
							// Collect the tax codes of the following VAT lines of the same ticket
							WDObjet iPosition = new WDEntier4();
							// A line with idtva 0 takes its tax codes from the VAT lines that
							// follow it. The position is saved, the scan reads forward, and
							// hRetourPosition returns to this line before the end processing
							// advances from it.
							iPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							while (! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
							{
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
								// The scan stops at the end of the file, at the first line of
								// another ticket, or at the first line that is not a type-1 line
								// with a non-zero idtva.
								if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean()
										|| vWD_iIdTicket.opDiff(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("idticket"))
										|| !(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("type").opEgal(1)
										& WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("idtva").opDiff(0)))
								{
									break;
								}
								if (mWD_RUB_TVALigne.opDiff(""))
								{
									// Several codes are joined with "/", so codes A then B give
									// "A/B", and each code's count in tNbArtTva grows by this
									// line's quantity.
									mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus("/"));
								}
								mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode")));
								vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode"))
										.setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
										.getRubriqueSansCasseNiAccent("taxcode"))
										.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							}
							WDAPIHF.hRetourPosition(iPosition.getInt());
							return;
						}
						else
						{
							// A line carrying its own idtva shows its own tax code and adds its
							// quantity under that code only.
							mWD_RUB_TVALigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("taxcode"));
							vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("taxcode"))
									.setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket")
									.getRubriqueSansCasseNiAccent("taxcode")).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						}
					}
				}
			}
		}

		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();
			// Bloc de remise imprimé hors paiement direct et garantie, si la ligne porte une remise
			if ((!vWD_bPaiementDirect.getBoolean())&(!vWD_bGarantie.getBoolean())&&((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))|(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opDiff(0)))){
				// The discount block prints right under the line it belongs to, while the line's
				// fields are still current.
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISESTD);
			}
			if (vWD_bPaiementDirect.getBoolean()) {
				// A direct payment prints the body once and then ends the report.
				WDAPIEtat.iFinEtat();
			} else {
				// Moving to the next line along idticketnum is what drives the body.
				// trtLectureDonnees then sees whether a line was found.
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

    class GWDFIN_DOCUMENT extends WDBlocEtat {
        public GWDLIB_TOTTTC mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
        public GWDRUB_TotalTtc mWD_RUB_TotalTtc = new GWDRUB_TotalTtc();
        public GWDLib_TicketBas mWD_Lib_TicketBas = new GWDLib_TicketBas();
        public GWDLIB_TicketBas2 mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();

        public void initialiserSousObjets() {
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

        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642022909L);
            setNom("FIN_DOCUMENT");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        /**
         * Prints the total and tax blocks before its own fields, then fills the columns. The
         * payment lines come before the loyalty lines because both append to the same two columns.
         * A guarantee ticket gets neither, and a direct payment gets the customer balance instead
         * of loyalty.
         */
        public void trtDebutImpression() {
            super.trtDebutImpression();
            if (!vWD_bPaiementDirect.getBoolean() & !vWD_bGarantie
                    .getBoolean()) {
                WDAPIEtat.iImprimeBloc(mWD_BLOC_TOTAL);
            }
            if (!vWD_bPaiementDirect.getBoolean() & !vWD_bGarantie
                    .getBoolean()
                    && WDAPIHF.getFichierSansCasseNiAccent("ticket")
                    .getRubriqueSansCasseNiAccent("ti_type").opDiff(8)) {
                WDAPIEtat.iImprimeBloc(mWD_BLOC_TAXES);
            }
            if (vWD_bPaiementDirect.getBoolean() | vWD_bGarantie
                    .getBoolean()) {
                // In direct-payment or guarantee mode the grand-total label and value are hidden
                // rather than set.
                mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE, false);
                mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE, false);
            } else {
                mWD_RUB_TotalTtc
                        .setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket")
                                .getRubriqueSansCasseNiAccent("ti_totalttc"));
            }
            if (!vWD_bGarantie.getBoolean()) {
                fWD_afficheInfoReglement();
            }
            if (!vWD_bGarantie.getBoolean()) {
                if (vWD_bPaiementDirect.getBoolean()) {
                    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
                        mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));
                        // The balance prints signed here, unlike the absolute value printed by the
                        // payment routine, and the value column ends with an extra space after its
                        // CRLF.
                        mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance"), ",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n").opPlus(" ")));
                    }
                } else {
                    fWD_afficheInfoFidelite();
                }
            }
        }

        /**
         * After the columns have printed: the table and cover block when Select_Table is 2, then
         * the footer text block, then the signature image when one is stored.
         */
        public void trtFinImpression() {
            super.trtFinImpression();
            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(2)) {
                fWD_afficheTableCouvert();
                if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff("")) {
                    WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);
                }
            }
            fWD_pied_AfficheParamInfo();
            if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature").opDiff("")) {
                mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature"));
                WDAPIEtat.iImprimeBloc(mWD_BLOC_CustomerSignature);
            }
        }

        /**
         * Grand-total label in GRP_Total; it is hidden in direct-payment and guarantee mode.
         */
        class GWDLIB_TOTTTC extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Total);
                setQuid(6405406494642088445L);
                setNom("LIB_TOTTTC");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        /**
         * Grand-total value, set from ti_totalttc when shown.
         */
        class GWDRUB_TotalTtc extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Total);
                setQuid(6405406494642153981L);
                setNom("RUB_TotalTtc");
                setType(3);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        /**
         * Left footer column holding labels. It is paired line for line with LIB_TicketBas2, so
         * every CRLF added to one must be matched in the other.
         */
        class GWDLib_TicketBas extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642219517L);
                setNom("Lib_TicketBas");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        /**
         * Right footer column holding amounts and values, aligned with Lib_TicketBas.
         */
        class GWDLIB_TicketBas2 extends WDChampEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setGroupe(mWD_GRP_Libelle);
                setQuid(6405406494642285053L);
                setNom("LIB_TicketBas2");
                setType(25);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }

        public boolean isTraitementVide(int i) {
            switch (i) {
                case 14:
                    return true;
            }
            return false;
        }
    }

    /**
     * Logo block. It has no processing of its own and is printed by fWD_entete_AfficheLogo.
     */
    class GWDBLOC_LOGO extends WDBlocEtat {
        public GWDImg_Logo mWD_Img_Logo = new GWDImg_Logo();

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_Img_Logo.initialiserObjet();
            super.ajouter("Img_Logo", mWD_Img_Logo);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
            setQuid(6405406494642350589L);
            setNom("BLOC_LOGO");
            setType(1);
            initialiserSousObjets();
            terminerInitialisation();
        }

        public boolean isTraitementVide(int i) {
            switch (i) {
                case 12:
                    return true;
                case 13:
                    return true;
                case 14:
                    return true;
            }
            return false;
        }

        /**
         * Image field that receives the logo file path just before the block prints.
         */
        class GWDImg_Logo extends WDChampImageEtat {

            public void initialiserObjet() {
                super.initialiserObjet();
                setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
                setQuid(6405406494642416125L);
                setNom("Img_Logo");
                setType(4);
                terminerInitialisation();
            }

            public boolean isTraitementVide(int i) {
                switch (i) {
                    case 12:
                    case 14:
                        return true;
                }
                return false;
            }
        }
    }

	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		/**
		 * Field whose first space-separated word declarerGlobale copies into sDevise.
		 */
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

		/**
		 * Company identity text, rebuilt by fWD_entete_AfficheCompanyInfo.
		 */
		class GWDLib_CompanyInfo extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceiptA5.this);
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

		/**
		 * Header text, appended to by fWD_entete_AfficheParamInfo and, through its name, by
		 * fWD_afficheInfoClient.
		 */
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
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int pQuelTraitement)
		{
			if (pQuelTraitement == 14) return true;
			return false;
		}

		/**
		 * The call order sets the text order and the state: the logo prints at once as a separate
		 * block, the company lines come next, and the header routine appends last. The header
		 * routine also sets vWD_bRembClient, which the payment lines at the end of the document
		 * read.
		 */
		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			fWD_entete_AfficheLogo();
			fWD_entete_AfficheCompanyInfo();
			fWD_entete_AfficheParamInfo();
		}

		/**
		 * When Select_Table is 3 the table and cover block prints right under the header, and the
		 * column headings follow unless the ticket is a direct payment.
		 */
		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(3)){
				fWD_afficheTableCouvert();
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff("")){
					WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);
				}
			}
			if (!vWD_bPaiementDirect.getBoolean()) {
				WDAPIEtat.iImprimeBloc(mWD_BLOC_TITRECOLONNE);
			}
		}
	}

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// Because of type erasure the cast does nothing at run time, so the same throwable object
		// is thrown. Callers write "throw rethrow$(…)" so that Java sees a RuntimeException.
		throw (T) thrown;
	}
}
