/*
 * Builds a 57 mm till receipt as a report over one ticket, its lines (lgticket), payments
 * (lientitr), tax rows (tickettax) and loyalty and voucher records, putting most of the text into
 * multi-line label fields by appending strings. declarerGlobale runs first: it takes the ticket id
 * and guarantee flag, reads the TICKETIMPR printing parameters, positions ticket and its first
 * line, and sets bPaiementDirect when the ticket has no lines. The header block's events call the
 * logo, company and header-info procedures. Each body print fills one line, adds to the shared
 * counters iNbArt and tNbArtTva, and then advances lgticket itself, while trtFiltre skips unwanted
 * lines. The footer requests the total and tax blocks, which read those counters, then adds
 * payment, balance or loyalty text; its end event adds the table/cover block, the info block and a
 * signature image.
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
 * Builder Classe Etat gérant un ticket d'impression<br>
 */
// The receipt report's body block and its line fields fill each receipt
// line from the ticket data: quantity, label, amount and tax code.
/**
 * 57 mm ticket receipt report: document header block, ticket line body block
 * and their fields.
 */
@SuppressWarnings("all")
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{
	/**
	 * Font group for caption labels; declarerGlobale gives it, like the other three groups, the
	 * font size read from TaillePoliceTicket (default 8).
	 */
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_InfoTicket;

	// déclaration des groupes
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	/**
	 * Group of the footer total caption and amount fields.
	 */
	public WDGroupe mWD_GRP_Total;
	// déclaration des sous objets
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	/**
	 * Body block, printed once per kept lgticket record; its start event fills the line fields and
	 * its end event moves lgticket to the next line of the ticket.
	 */
	public GWDCORPS mWD_CORPS;

	/**
	 * Footer block. Its two labels work as two columns: Lib_TicketBas holds captions and
	 * LIB_TicketBas2 the matching amounts, so every caption line appended by the payment and
	 * loyalty procedures needs a line break on the other label too, or the columns drift apart.
	 */
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

	/**
	 * Ticket id bound to report parameter 1; used to find the ticket, its first line, its tax
	 * rows, and to stop the tax-code scan in the body at the next ticket.
	 */
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;

	// déclaration des variables globales
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	/**
	 * Devise
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * Running sum of the numeric quantities of printed, non-subtotal body lines; read by the total
	 * block (Select_NbTotArticle 2) and the tax block's total row (value 3).
	 */
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	/**
	 * Associative array keyed by tax code, adding up line quantities per code in the body; the tax
	 * block reads one entry per tickettax row when Select_NbTotArticle is 3.
	 */
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;
	/**
	 * True when the ticket has no lgticket record. Then the body fills nothing, the column titles,
	 * total and tax blocks are skipped, the footer labels turn bold and the report ends after the
	 * first body print.
	 */
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	/**
	 * Set by the header when payment number 1 of a direct payment is negative; the payment section
	 * then lists negative non-credit lines instead of positive customer-credit lines.
	 */
	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;
	/**
	 * One-time flag so the exceptional-discount block prints only before the first line with
	 * discounttype 1.
	 */
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;
	/**
	 * True prints lg_libelle, false lg_libcaisse; LigneLibelle at 1 (its default) gives false.
	 */
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
	/**
	 * LigneComment at 2 turns this on: free comment rows (idcommentaire 0) are printed under their
	 * article.
	 */
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
	/**
	 * ArticleComment at 2 turns this on: predefined comments read from commentaire are printed
	 * under their article.
	 */
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
	/**
	 * Text written before each serial number in the body, from SeriePrefixe with default "SN : ".
	 */
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;
	/**
	 * Select_NbTotArticle value: 2 adds the item count to the total block, 3 adds a per-tax
	 * quantity column to the tax block.
	 */
	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;

	/**
	 * Logo block; printed only from fWD_entete_AfficheLogo, and only when the configured file
	 * exists.
	 */
	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	/**
	 * Table and cover-count block, filled by fWD_afficheTableCouvert and printed from the header
	 * or footer according to Select_Table.
	 */
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	/**
	 * Total block with item count, ticket discount and meal-voucher amount; requested by the
	 * footer unless direct payment or guarantee.
	 */
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	/**
	 * Tax summary block; requested by the footer unless direct payment, guarantee or a type-8
	 * note.
	 */
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	/**
	 * Footer info block; filled and printed by fWD_pied_AfficheParamInfo.
	 */
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	/**
	 * Printed once from trtLectureDonnees, before the first line with discounttype 1.
	 */
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	/**
	 * Line discount block; printed by the body's end event after a line with a rate or fixed
	 * discount.
	 */
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	/**
	 * Signature image block; printed last by the footer when the ticket holds a signature.
	 */
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;

	/**
	 * Demande l'impression du logo de la société en haut du ticket
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		// Every procedure here pairs initExecProcLocale with finExecProcLocale in a finally, so
		// the execution context is closed on early returns and on exceptions too.
		initExecProcLocale("Entete_AfficheLogo");
		try
		{
			WDObjet vWD_sLogo = new WDChaineU();

			// Select_Logo defaults to "1", and 1 means no logo, so nothing is printed unless the
			// parameter holds another value; the result is then false.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Logo"), new WDChaineU("1"))).opEgal(1))
			{
				return new WDBooleen(false);
			}

			// The Logo parameter holds a file path; an empty path ends with false and no message.
			vWD_sLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));

			// Controle de l'existance du fichier
			if (vWD_sLogo.opEgalSouple(""))
			{
				return new WDBooleen(false);
			}

			// For an existing file the path is loaded into the image field and the logo block is
			// printed at once, from the header's start event, so it comes before the header
			// labels.
			if (WDAPIFichier.fFichierExiste(vWD_sLogo.getString()).getBoolean())
			{
				mWD_BLOC_LOGO.mWD_Img_Logo.setValeur(vWD_sLogo);

				WDAPIEtat.iImprimeBloc(mWD_BLOC_LOGO);
				return new WDBooleen(true);
			}
			else
			{
				// A missing or unreadable file shows the path in an error message; the report goes
				// on without a logo.
				WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fichier logo inaccessible : ")).opPlus(vWD_sLogo).getString());

				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Affiche les informations ou legales
	 */
	public WDObjet fWD_entete_AfficheCompanyInfo()
	{
		// Fills Lib_CompanyInfo from company fields stored on the ticket record and from SOCIETE
		// parameters; nothing is written unless NF525 is on.
		initExecProcLocale("Entete_AfficheCompanyInfo");
		try
		{
			WDObjet vWD_sRubrique = new WDChaineU();
			WDObjet vWD_sCP = new WDChaineU();
			WDObjet vWD_sCity = new WDChaineU();

			// Cleared first so the label holds only this ticket's text; with NF525 off the method
			// returns true here and the label stays empty.
			mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur("");

			// Pas d'affichage des informations légales si le parametre NF525 n'est pas actif.
			GWDPNcRetailMobile.getInstance();
			if (!GWDPNcRetailMobile.vWD_gbNF525.getBoolean())
			{
				return new WDBooleen(true);
			}

			// Informations légales
			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyname"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique.opPlus("\r\n")));
			}

			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique.opPlus("\r\n")));
			}

			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress2"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique.opPlus("\r\n")));
			}

			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress3"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique.opPlus("\r\n")));
			}

			// Postcode and city share one line and the country goes on the next: 75001, Paris and
			// France give "75001 Paris\r\nFrance\r\n". A postcode without city keeps its trailing
			// space.
			vWD_sRubrique.setValeur("");
			vWD_sCP.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if (vWD_sCP.opDiff(""))
			{
				vWD_sRubrique.setValeur(vWD_sRubrique.opPlus(vWD_sCP.opPlus(" ")));
			}

			vWD_sCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity"));
			if (vWD_sCity.opDiff(""))
			{
				vWD_sRubrique.setValeur(vWD_sRubrique.opPlus(vWD_sCity));
			}

			// The country field is read twice, once for the test and once for the text.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").opDiff(""))
			{
				vWD_sRubrique.setValeur(vWD_sRubrique.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))));
			}
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique.opPlus("\r\n")));
			}

			// SIRET and NAF share one line, "SIRET: x - NAF: y\r\n". With no NAF only the line
			// break is added, which ends the SIRET line, or adds an empty line when SIRET is empty
			// too.
			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("SIRET: ")).opPlus(vWD_sRubrique)));
			}
			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU(" - NAF: ")).opPlus(vWD_sRubrique).opPlus("\r\n")));
			}
			else
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
			}
			// VAT number on its own line, prefixed "TVA : ".
			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("TVA : ")).opPlus(vWD_sRubrique).opPlus("\r\n")));
			}

			// Paramétrage du ou des informations à afficher
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFJ"), new WDChaineU("0"))).opEgal(1))
			{
				// The capital prints only with a legal form: SARL, 10000 and currency EUR give
				// "SARL au capital de 10000EUR", with no space before the currency.
				vWD_sRubrique.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("FormeJuridique"), new WDChaineU("")));
				if (vWD_sRubrique.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique));
					vWD_sRubrique.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("Capital"), new WDChaineU("")));
					if (vWD_sRubrique.opDiff(""))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU(" au capital de ")).opPlus(vWD_sRubrique).opPlus(vWD_sDevise)));
					}
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
				}
			}
			// Phone, fax and e-mail each add one line when switched on and not empty.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoTel"), new WDChaineU("0"))).opEgal(1))
			{
				vWD_sRubrique.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocTel"), new WDChaineU("")));
				if (vWD_sRubrique.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("T\u00e9l: ")).opPlus(vWD_sRubrique).opPlus("\r\n")));
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFax"), new WDChaineU("0"))).opEgal(1))
			{
				vWD_sRubrique.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocFax"), new WDChaineU("")));
				if (vWD_sRubrique.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("Fax: ")).opPlus(vWD_sRubrique).opPlus("\r\n")));
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoMail"), new WDChaineU("0"))).opEgal(1))
			{
				vWD_sRubrique.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocEMail"), new WDChaineU("")));
				if (vWD_sRubrique.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique.opPlus("\r\n")));
				}
			}

			// A full run returns a WDVoid, while the NF525-off path returns true.
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Builds the header label Lib_TicketHaut in printed order: company message, document title by
	 * ticket type, credit-note origin, items whose Select_* parameter is 3, room number,
	 * direct-payment title and the evaluation notice. Text is only appended, so moving a step
	 * moves its text on the receipt.
	 */
	public void fWD_entete_AfficheParamInfo()
	{
		initExecProcLocale("Entete_AfficheParamInfo");
		try
		{
			WDObjet	vWD_sMessage	= new WDChaineU();
			WDObjet	vWD_iPos	= new WDEntier4();
			WDObjet	vWD_dDate	= new WDDate();
			
			// MessageSociete defaults to empty, so this first line appears only when configured.
			vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
															   new WDChaineU("MessageSociete"),
															   new WDChaineU("")));
			if (vWD_sMessage.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(vWD_sMessage
						.opPlus("\r\n")));
			}

			// ti_type picks the title: 8 is a provisional note without VAT column, 3 or 5 a
			// payment proof tied to an origin ticket, any other value a normal ticket, guarantee
			// or duplicate.
			WDObjet	vWD_nType	= WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type");
			if (vWD_nType.opEgal(8))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Note n\u00b0 ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
								.opPlus(" Caisse ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
								.opPlus("\r\n")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("Document provisoire\r\n"));
				// A type-8 note hides both the VAT column title and the body's VAT field, so lines
				// print without tax codes.
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else if ((vWD_nType.opEgal(3)) || (vWD_nType.opEgal(5)))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Justificatif de paiement n\u00b0 ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
								.opPlus(" Caisse ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
								.opPlus("\r\n")));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("Justificatif non valable pour encaissement\r\n"));
				// The ticket position is saved before jumping to the origin ticket and restored
				// after; the rest of the header reads the current ticket's fields, so the restore
				// is needed even when no origin is found.
				vWD_iPos.setValeur(WDAPIHF.hSauvePosition(WDAPIHF
						.getFichierSansCasseNiAccent("ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
								WDAPIHF.getFichierSansCasseNiAccent("ticket")
										.getRubriqueSansCasseNiAccent("idticketorigine"));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
				{
					// The buffer now holds the origin ticket, so post 2 and number 145 give
					// "Justificatif pour le ticket n° 2 - 145".
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Justificatif pour le ticket n\u00b0 ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
									.opPlus(" - ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
									.opPlus("\r\n")));
				}
				WDAPIHF.hRetourPosition(vWD_iPos.getInt());
			}
			else
			{
				// A guarantee prints MessageGarantie, default "Bon de garantie du ", trimmed and
				// followed by a space; a value that compares loosely equal to empty falls back to
				// the default text.
				if (vWD_bGarantie.getBoolean())
				{
					vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU(
																														"TICKETIMPR"),
																   new WDChaineU("MessageGarantie"),
																   new WDChaineU("Bon de garantie du ")));
					if (vWD_sMessage.opEgalSouple(""))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
										.opPlus("Bon de garantie du "));
					}
					else
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
										.opPlus(WDAPIChaine.sansEspace(vWD_sMessage)
												.opPlus(" ")));
					}
				}
				else
				{
					// printnumber above 0 means the ticket was printed before, so "DUPLICATA "
					// comes before the ticket number.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("printnumber").opSup(0))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.opPlus("DUPLICATA "));
					}
				}
				// Every type other than 3, 5 and 8 gets "Ticket n° <number> Caisse <post>" on its
				// own line.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Ticket n\u00b0 ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
								.opPlus(" Caisse ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
								.opPlus("\r\n")));
				// A sale ticket with no lientitr payment record is marked as a provisional
				// document; guarantee prints skip this check.
				if (!(vWD_bGarantie.getBoolean()))
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),
									WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
									WDAPIHF.getFichierSansCasseNiAccent("ticket")
											.getRubriqueSansCasseNiAccent("idticket"));
					if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr"))
							.getBoolean()))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
								.opPlus("Document provisoire\r\n"));
					}
				}
			}
			// A negative total marks a credit note. The ticket whose idticketavoir equals this id
			// is looked up and its post and number printed, e.g. "Avoir du ticket n° 2 - 145",
			// then the position is restored.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0))
			{
				vWD_iPos.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"),
								WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Avoir du ticket n\u00b0 ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber"))
									.opPlus(" - ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero"))
									.opPlus("\r\n")));
				}
				WDAPIHF.hRetourPosition(vWD_iPos.getInt());
			}
			// Select_* parameters place each item: 3 prints it here in the header, while
			// fWD_pied_AfficheParamInfo handles 2 (and for the seller also 1). With the default
			// "1" date, customer, delivery and commercial message appear in neither place.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_DateTicket"), new WDChaineU("1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Du ")
								.opPlus(WDAPIDate.dateVersChaine(WDAPIHF
										.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
				// The time uses the HHhMMmSSs mask, so 14:05:09 prints as 14h05m09s.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU(" \u00e0 ")
								.opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),"HHhMMmSSs"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\n"));
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_NomClient"), new WDChaineU("1"))).opEgal(3))
			{
				// The label's own name is passed so fWD_afficheInfoClient can append to it through
				// indirection.
				fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM));
			}
			// Seller code, then " - " and the name when loginname is not empty, then a line break.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_NomVendeur"), new WDChaineU("1"))).opEgal(3))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("Vendeur : ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU(" - ")
									.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\n"));
			}
			// Delivery text needs the parameter at 3 and a non-zero ti_reprisedateheure. Both
			// date-time fields are read as text: the first 8 characters give the date, the text
			// from position 9 the time, printed with a long date mask and HHhMM, e.g. "14h30".
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_DeliveryDate"), new WDChaineU("1"))).opEgal(3)
					& WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0))
			{
				// A valid deliverydateheure means the goods were delivered; otherwise the planned
				// date from ti_reprisedateheure is shown.
				if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket")
						.getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
				{
					vWD_dDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("deliverydateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Livr\u00e9 le :\r\n")
									.opPlus(WDAPIDate.dateVersChaine(vWD_dDate, "JJJJ JJ MMMM AAAA"))
									.opPlus(" \u00e0 ")
							.opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket")
											.getRubriqueSansCasseNiAccent("deliverydateheure"), 9), "HHhMM"))
									.opPlus("\r\n")));
				}
				else
				{
					vWD_dDate.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("Livraison pr\u00e9vue le :\r\n")
									.opPlus(WDAPIDate.dateVersChaine(vWD_dDate, "JJJJ JJ MMMM AAAA"))
									.opPlus(" \u00e0 ")
							.opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket")
											.getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 9), "HHhMM"))
									.opPlus("\r\n")));
				}
			}
			// The commercial message is wrapped in line breaks above and below when not empty.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
										new WDChaineU("Select_MessageCommercial"), new WDChaineU("1"))).opEgal(3))
			{
				vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
												   new WDChaineU("MessageCommercial"),
												   new WDChaineU("")));
				if (vWD_sMessage.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus(new WDChaineU("\r\n")
									.opPlus(vWD_sMessage).opPlus("\r\n")));
				}
			}
			// CommentTicketCaisse is compared to 3 without val, and only a comment that is
			// non-empty after trimming is printed.
			if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
								   new WDChaineU("CommentTicketCaisse"),
								   new WDChaineU("1")).opEgal(3)
					&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("ti_comm")).opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("\r\n")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
										.getRubriqueSansCasseNiAccent("ti_comm")))
								.opPlus("\r\n")));
			}
			GWDPNcRetailMobile.getInstance();
			// The room number needs option 9 of the license control's option array and a non-blank
			// roomnumber on the ticket.
			if (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean()
					&& WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
							.getRubriqueSansCasseNiAccent("roomnumber")).opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus(new WDChaineU("\r\nChambre : ")
								.opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket")
										.getRubriqueSansCasseNiAccent("roomnumber")))
								.opPlus("\r\n")));
			}
			// For a direct payment the title depends on the sign of payment number 1, found by the
			// loop below. bRembClient is reset here and is read again by the payment section in
			// the footer.
			if (vWD_bPaiementDirect.getBoolean())
			{
				vWD_bRembClient.setValeur(false);
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),
								WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),
								WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				// Look for the first payment line of the ticket; a negative amount means a refund
				while (((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr"))).getBoolean()))
				{
					if ((WDAPIHF.getFichierSansCasseNiAccent("lientitr")
							.getRubriqueSansCasseNiAccent("paymentnumber").opEgal(1)))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant")
								.opInf(0))
						{
							vWD_bRembClient.setValeur(true);
						}
						break;
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lientitr"),
									WDAPIHF.getRubriqueSansCasseNiAccent("idticket"));
				}
				// A negative first payment gives "REMBOURSEMENT CLIENT", anything else, including
				// no payment found, "REGLEMENT CREDIT".
				if (vWD_bRembClient.getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus("\r\nREMBOURSEMENT CLIENT"));
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
							.opPlus("\r\nREGLEMENT CREDIT"));
				}
			}
			GWDPNcRetailMobile.getInstance();
			// Evaluation mode ends the header with a two-line notice, after a blank line.
			if (GWDPNcRetailMobile.vWD_gbModeEvaluation.getBoolean())
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\n\r\nMODE EVALUATION"));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut
						.opPlus("\r\nLICENCE NON ACTIVEE"));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	// Methodes
	
	// Fills the table and cover-count labels of the receipt block from the ticket record
	// and the table data of the current ticket.
	public void fWD_afficheTableCouvert()
	{
		// Fills the two table/cover labels; the caller prints the block only when the caption
		// label ends up non-empty.
		initExecProcLocale("AfficheTableCouvert");
		try
		{
			
			// A data source named sdSourceTable, whose value is set to a new GUID, receives the
			// query result; it is released by hAnnuleDeclaration at the end.
			WDObjet szTableTicket = new WDSourceDonnees();
			
			WDObjet vi_id_resto = WDVarNonAllouee.ref;
			WDObjet vi_TableTicket = new WDChaineU();
			
			
			
			((WDSourceDonnees)szTableTicket).setNomSource("sdSourceTable");
			
			szTableTicket.setValeur(WDAPIDiversSTD.donneGUID(0));
			
			// The query object takes the ticket id, then its SQL text is run against the data
			// source.
			WDObjet QUERY_TicketTable = new WDInstance(new GWDCclaTicketTableTrt());

			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");//Init
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");//Init
			
			
			// A type-8 note uses idticketorigine, because its tables belong to the origin ticket.
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
			{
				((GWDCclaTicketTableTrt)QUERY_TicketTable.checkType(GWDCclaTicketTableTrt.class)).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
			}
			else
			{
				((GWDCclaTicketTableTrt)QUERY_TicketTable.checkType(GWDCclaTicketTableTrt.class)).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
			}
			// A failed query shows an error and stops the procedure, leaving both labels empty.
			if(!WDAPIHF.hExecuteRequeteSQL(szTableTicket,new WDEntier4(0),((GWDCclaTicketTableTrt)QUERY_TicketTable.checkType(GWDCclaTicketTableTrt.class)).fWD_get_sRqTicketTableText()).getBoolean())
			{
				//Une erreur est arrivée pendant l'exécution de la requête !
				WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.",new String[]{WDAPIHF.hErreurInfo().getString()});
				return;
			}
			// Only the first record giving a non-empty value sets the table text; later records
			// leave it as is. TableTexte at 1 takes NumTable, any other value the Libellé column.
			WDAPIHF.hLitPremier(szTableTicket);
			if(WDAPIHF.hNbEnr(szTableTicket).opSup(0))
			{
				IWDParcours parcoursembedded;

				parcoursembedded = null;
				try {
					parcoursembedded = WDParcoursFichier.pourTout(szTableTicket,null,true);
					while (parcoursembedded.testParcours()){
						if(vi_TableTicket.opEgal(""))
						{
							if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TableTexte"),new WDChaineU("1"))).opEgal(1))
							{
								vi_TableTicket.setValeur(szTableTicket.get("NumTable"));
							}
							else
							{
								vi_TableTicket.setValeur(szTableTicket.get("Libellé"));
							}
						}
					}
				} finally {
					// The file walk is ended in a finally so a failure inside the loop still
					// releases it.
					if (parcoursembedded != null)  parcoursembedded.finParcours();
					parcoursembedded = null;
				}
				

				// A result with records gives the caption "TABLE" and its value in the number
				// label.
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(vi_TableTicket);
			}
		
			// Covers go on a second line when a table was found: table 12 and 4 covers give
			// captions "TABLE\r\nCOUVERTS " and values "12\r\n4"; a single cover uses "COUVERT".
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0))
			{
				
				if(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
				}
					
				if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opSup(1))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERTS "));
				}
				else
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERT"));
				}
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));

			}

			// Released here only on the normal path; the query-failure path returns before this
			// line.
			WDAPIHF.hAnnuleDeclaration(szTableTicket);

			
		}
		finally {finExecProcLocale();}
	}

   /**
    * Appends loyalty and voucher sections to the footer's caption and amount labels. For a known
    * customer it totals this ticket's loyalty rows and can add the card total; for a ticket
    * without customer it can show what a card would have earned; last it adds vouchers issued by
    * this ticket. A WDException shows a message; any other throwable is rethrown unchecked.
    */
   public void fWD_afficheInfoFidelite() {
      try {
         initExecProcLocale("AfficheInfoFidelite");

         try {
            WDObjet var_bIl = new WDBooleen();
            WDObjet var_rMontant = new WDMonetaire();
            WDObjet var_rSolde = new WDMonetaire();
            WDObjet var_iPoint = new WDEntier4();
            WDObjet var_iSolde = new WDEntier4();
            WDObjet var_iTaille = new WDEntier4();
            WDObjet var_sTexte = new WDChaineU();

            try {
               // Only for a ticket with a customer; rows are filtered on this ticket and that
               // customer.
               if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
                  IWDParcours var_ParcoursLocal0 = null;

                  try {
                     var_ParcoursLocal0 = WDParcoursFichier.pourTout(
                        WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),
                        null,
                        ((WDObjet)new WDChaineU("IDTICKET ="))
                           .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
                           .opPlus(" ET FIDELCL.IDCLIENT = ")
                           .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"))
                           .getString(),
                        true
                     );

                     while (var_ParcoursLocal0.testParcours()) {
                        // fc_montant is always summed. A positive fc_pointnb counts as points
                        // earned, zero or negative as points used by absolute value: rows +20 and
                        // -15 give 20 earned and 15 used.
                        var_rMontant.setValeur(var_rMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                        if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
                           var_iPoint.setValeur(var_iPoint.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                        } else {
                           var_iSolde.setValeur(var_iSolde.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                        }
                     }
                  } finally {
                     if (var_ParcoursLocal0 != null) {
                        var_ParcoursLocal0.finParcours();
                     }
                  }
               }

               // Section title centred between dashes on a 35-character line
               if (var_rMontant.opDiff(0) | var_iPoint.opDiff(0)) {
                  // The 17-character title gets (35 - 17) / 2 = 9 dashes on each side, 35
                  // characters in all. The amount label gets two line breaks to match the blank
                  // line and the title line.
                  var_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
                  this.mWD_FIN_DOCUMENT
                     .mWD_Lib_TicketBas
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_Lib_TicketBas
                           .opPlus(
                              ((WDObjet)new WDChaineU("\r\n"))
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("CARTE DE FIDELITE")
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("\r\n")
                           )
                     );
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
                  var_bIl.setValeur(true);
               }

               // Points earned and points used each take one caption line and one amount line.
               if (var_iPoint.opDiff(0)) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_iPoint, "11ds")).opPlus("\r\n")));
                  var_bIl.setValeur(true);
               }

               if (var_iSolde.opDiff(0)) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_iSolde, "11ds")).opPlus("\r\n")));
                  var_bIl.setValeur(true);
               }

               // The amount earned shows only when FIDELITY TYPE is 1; the default here is the
               // number 1, not a string.
               if (var_rMontant.opDiff(0)
                  & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_LIB_TicketBas2
                           .opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_rMontant, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise).opPlus("\r\n"))
                     );
                  var_bIl.setValeur(true);
               }

               // With FidelityImprCumul on, the card total is read from the client record as
               // cl_fidelmontant minus fidelityuseamount.
               if (WDAPIChaine.val(
                     GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))
                  )
                  .getBoolean()) {
                  WDAPIHF.hLitRecherchePremier(
                     WDAPIHF.getFichierSansCasseNiAccent("client"),
                     WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
                     WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")
                  );
                  if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()) {
                     var_rSolde
                        .setValeur(
                           WDAPIHF.getFichierSansCasseNiAccent("client")
                              .getRubriqueSansCasseNiAccent("cl_fidelmontant")
                              .opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount"))
                        );
                     // Amount mode prints that balance with the currency.
                     if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
                        this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                        this.mWD_FIN_DOCUMENT
                           .mWD_LIB_TicketBas2
                           .setValeur(
                              this.mWD_FIN_DOCUMENT
                                 .mWD_LIB_TicketBas2
                                 .opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_rSolde, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise).opPlus("\r\n"))
                           );
                        var_bIl.setValeur(true);
                     } else if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))).opDiff(0)) {
                        // Points mode turns the balance into whole points with AMOUNT_POINT: a
                        // balance of 57 with AMOUNT_POINT 10 gives 5 points. With AMOUNT_POINT 0
                        // this branch is not taken, and a result of 0 prints nothing.
                        var_iPoint
                           .setValeur(
                              WDAPIMath.partieEntiere(
                                 var_rSolde.opDiv(
                                    WDAPIChaine.val(
                                       GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))
                                    )
                                 )
                              )
                           );
                        if (var_iPoint.opSup(0)) {
                           this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
                           this.mWD_FIN_DOCUMENT
                              .mWD_LIB_TicketBas2
                              .setValeur(
                                 this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_iPoint, "11ds")).opPlus("\r\n"))
                              );
                           var_bIl.setValeur(true);
                           var_iPoint.setValeur(0);
                        }
                     }
                  }
               }

               // Counters are reset so customer totals do not carry into the prospect pass.
               var_rMontant.setValeur(0);
               var_iPoint.setValeur(0);
               var_iSolde.setValeur(0);
               // Ticket without a customer: total what a loyalty card would have earned
               if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0)
                  & WDAPIChaine.val(
                        GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))
                     )
                     .getBoolean()) {
                  // Here the rows are filtered on the ticket only, since there is no customer.
                  IWDParcours var_ParcoursLocal1 = null;

                  try {
                     var_ParcoursLocal1 = WDParcoursFichier.pourTout(
                        WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),
                        null,
                        ((WDObjet)new WDChaineU("IDTICKET =")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString(),
                        true
                     );

                     while (var_ParcoursLocal1.testParcours()) {
                        var_rMontant.setValeur(var_rMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
                        if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0)) {
                           var_iPoint.setValeur(var_iPoint.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
                        } else {
                           var_iSolde.setValeur(var_iSolde.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
                        }
                     }
                  } finally {
                     if (var_ParcoursLocal1 != null) {
                        var_ParcoursLocal1.finParcours();
                     }
                  }
               }

               if (var_rMontant.opDiff(0) | var_iPoint.opDiff(0)) {
                  // SI VOUS AVIEZ UNE CARTE has 23 characters, so (35 - 23) / 2 = 6 dashes on each
                  // side.
                  var_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
                  this.mWD_FIN_DOCUMENT
                     .mWD_Lib_TicketBas
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_Lib_TicketBas
                           .opPlus(
                              ((WDObjet)new WDChaineU("\r\n"))
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("SI VOUS AVIEZ UNE CARTE")
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("\r\n")
                           )
                     );
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
                  // Amount mode shows the amount; otherwise the amount is turned into points at
                  // AMOUNT_POINT per point and added, so 45 with AMOUNT_POINT 10 adds 4 points.
                  if (var_rMontant.opDiff(0)
                     & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1)) {
                     var_sTexte.setValeur(((WDObjet)WDAPINum.numeriqueVersChaine(var_rMontant, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise));
                  } else if (var_rMontant.opDiff(0)) {
                     var_iPoint
                        .setValeur(
                           var_iPoint.opPlus(
                              WDAPIMath.partieEntiere(
                                 var_rMontant.opDiv(
                                    WDAPIChaine.val(
                                       GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))
                                    )
                                 )
                              )
                           )
                        );
                  }

                  // The points text reads e.g. "4 POINTS", and a single point keeps "POINT". When
                  // an amount text came first a line break separates them, with a matching break
                  // on the amount label.
                  if (var_iPoint.opDiff(0)) {
                     if (var_sTexte.opDiff("")) {
                        var_sTexte.setValeur(var_sTexte.opPlus("\r\n"));
                        this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                     }

                     var_sTexte.setValeur(var_sTexte.opPlus(var_iPoint.opPlus(" POINT")));
                     if (var_iPoint.opSup(1)) {
                        var_sTexte.setValeur(var_sTexte.opPlus("S"));
                     }

                     var_sTexte.setValeur(var_sTexte.opPlus("\r\n"));
                     this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                  }

                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(var_sTexte));
                  var_bIl.setValeur(true);
               }

               // When any loyalty section was written, both labels get a closing line break.
               if (var_bIl.getBoolean()) {
                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
               }

               // Vouchers: the montant of every bonachat row issued by this ticket is summed.
               var_rMontant.setValeur(0);
               IWDParcours var_ParcoursLocal2 = null;

               try {
                  ib fichierBonAchat = WDAPIHF.getFichierSansCasseNiAccent("bonachat");
                  // The filter keeps IDTICKET_ORIGINE equal to this ticket and compares CODEBARRE
                  // with ]= against the BONACHAT PREFIXE parameter (default BA) followed by the
                  // post number on two digits; post 3 gives BA03.
                  WDObjet filtreBonAchat = ((WDObjet)new WDChaineU("IDTICKET_ORIGINE="))
                     .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
                     .opPlus(" ET CODEBARRE ]='")
                     .opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA")));
                  GWDPNcRetailMobile.getInstance();
                  String sFiltreBonAchat = filtreBonAchat
                     .opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d"))
                     .opPlus("'")
                     .getString();
                  var_ParcoursLocal2 = WDParcoursFichier.pourTout(fichierBonAchat, null, sFiltreBonAchat, true);

                  while (var_ParcoursLocal2.testParcours()) {
                     var_rMontant.setValeur(var_rMontant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
                  }
               } finally {
                  if (var_ParcoursLocal2 != null) {
                     var_ParcoursLocal2.finParcours();
                  }
               }

               if (var_rMontant.opDiff(0)) {
                  // BON D'ACHAT has 11 characters, so 12 dashes on each side. No line break ends
                  // the title; the next step adds one.
                  var_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
                  this.mWD_FIN_DOCUMENT
                     .mWD_Lib_TicketBas
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_Lib_TicketBas
                           .opPlus(
                              ((WDObjet)new WDChaineU("\r\n"))
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                                 .opPlus("BON D'ACHAT")
                                 .opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet)new WDEntier4(35)).opMoins(var_iTaille).opDiv(2).getInt()))
                           )
                     );
                  this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
               }

               // The label holds the title at this point, so a line break comes before the
               // caption, with one on the amount label to match.
               if (var_rMontant.opDiff(0)) {
                  if (this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff("")) {
                     this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
                     this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(this.mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
                  }

                  this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(this.mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
                  this.mWD_FIN_DOCUMENT
                     .mWD_LIB_TicketBas2
                     .setValeur(
                        this.mWD_FIN_DOCUMENT
                           .mWD_LIB_TicketBas2
                           .opPlus(((WDObjet)WDAPINum.numeriqueVersChaine(var_rMontant, ".2fS")).opPlus(" ").opPlus(this.vWD_sDevise))
                     );
               }
            } catch (WDException e) {
               // The message carries the exception details; the method then ends normally.
               WDAPIDialogue.erreur(
                  "Erreur dans la procedure AfficheInfoFidelite : ", new String[]{WDAPIVM.exceptionInfo().getString()}
               );
            }
         } finally {
            finExecProcLocale();
         }
      } catch (Throwable undeclared$) {
         // rethrow$ lets a checked throwable leave this method, which has no throws clause.
         throw rethrow$(undeclared$);
      }
   }
	
	
	
	/**
	 * Corps de la procédure AfficheInfoReglement : construit les lignes de règlement,
	 * de rendu monnaie, de remboursement et d'encours client du ticket.
	 */
	public WDObjet fWD_afficheInfoReglement()
	{
		// Builds the payment lines, change, meal-voucher difference, refund and customer credit
		// and balance in the footer labels. It returns false when a query fails and true at the
		// end, or a WDVoid after a WDException.
		initExecProcLocale("AfficheInfoReglement");
		try
		{
			// Déclaration des variables locales
			WDObjet vWD_sRequete = new WDChaineU();
			// Data source sdSourceReg is reused by each query in turn and released with
			// hAnnuleDeclaration after each pass.
			WDObjet vWD_sourceReg = new WDSourceDonnees();
			WDObjet vWD_iTaille = new WDEntier4();
			// Payment type ids are found by code: change from RENDUMONNAIE (default ESP), customer
			// credit from CREDITCLIENT (default CRE), and the code TRD. A code not found leaves
			// its id at 0.
			WDObjet vWD_iIdTypeReg = new WDEntier4();
			WDObjet vWD_iIdTypeAff = new WDEntier4();
			// Id of the customer-credit type; the first query excludes it, and the credit query at
			// the end selects it.
			WDObjet vWD_iIdCreditClient = new WDEntier4();
			WDObjet vWD_bAjout = new WDBooleen();
			// Sum of the payment, change and credit amounts printed by this method.
			WDObjet vWD_mDue = new WDMonetaire();
			WDObjet vWD_mRendu = new WDMonetaire();
			// Non-zero only for a note of type 3 or 5: it keeps the note's id while the ticket
			// buffer sits on the origin ticket, and the finally block moves back to it.
			WDObjet vWD_iIdTicketOrigin = new WDEntier4();
			// For a note, its total, used to cap the amounts listed: with total 30 and payments of
			// 20 and 25 the lines show 20 and then 10, and the loop stops when nothing is left.
			WDObjet vWD_mTotal = new WDMonetaire();
			// Type of the note, used to add the note filter to each query; 0 for any other ticket.
			WDObjet vWD_iTypeTkt = new WDEntier4();

			// Inner try: a WDException shows a message and returns a WDVoid, and the finally
			// restores the ticket buffer on every exit, including the false returns.
			try
			{
				// vWD_sourceReg est la source de données "sdSourceReg"
				((WDSourceDonnees) vWD_sourceReg).setNomSource("sdSourceReg");
				// vWD_sourceReg = donneGUID()
				vWD_sourceReg.setValeur(WDAPIDiversSTD.donneGUID(0));
				// SI hLitRecherchePremier(typereg, tr_code, fWD_param_Lecture("TYPEREG","RENDUMONNAIE","ESP")) ALORS
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUMONNAIE"), new WDChaineU("ESP"))).getBoolean())
				{
					// vWD_iIdTypeReg = typereg.idtypereg
					vWD_iIdTypeReg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// SI hLitRecherchePremier(typereg, tr_code, fWD_param_Lecture("TYPEREG","CREDITCLIENT","CRE")) ALORS
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDITCLIENT"), new WDChaineU("CRE"))).getBoolean())
				{
					// vWD_iIdCreditClient = typereg.idtypereg
					vWD_iIdCreditClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// SI hLitRecherchePremier(typereg, tr_code, "TRD") ALORS
				if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),new WDChaineU("TRD")).getBoolean())
				{
					// vWD_iIdTypeAff = typereg.idtypereg
					vWD_iIdTypeAff.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// SI ticket.ti_type = 5 OU ticket.ti_type = 3 ALORS (ticket de note)
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[] {new WDEntier4(5), new WDEntier4(3)}))
				{
					// vWD_iIdTicketOrigin = ticket.idticket
					vWD_iIdTicketOrigin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					// vWD_iTypeTkt = ticket.ti_type
					vWD_iTypeTkt.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type"));
					// vWD_mTotal = ticket.ti_totalttc
					vWD_mTotal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));
					// hLitRecherchePremier(ticket, idticket, ticket.idticketorigine)
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
					// SI PAS hTrouve(ticket) ALORS
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						// The error is only shown; the method goes on with whatever the ticket
						// buffer now holds.
						WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note");
					}
				}
				// Requête des règlements du ticket, regroupés par type de règlement
				vWD_sRequete.setValeur("SELECT \r\nLIENTITR.IDTYPEREG, \r\nMAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\nCOUNT(*) as NbReglement, \r\nSUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\nSUM(LIENTITR.TT_MTDEV) as MontantDevise \r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\n(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\nAND \r\nLIENTITR.IDTYPEREG<>%2");
				// Filtre sur la note simple (5) ou la note détaillée (3)
				if (vWD_iTypeTkt.opEgal(5))
				{
					// A simple note (5) or detailed note (3) keeps only payment lines linked to
					// that note.
					vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
				}
				else
				{
					if (vWD_iTypeTkt.opEgal(3))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
					}
				}
				// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdCreditClient, vWD_iIdTypeReg, vWD_iIdTypeAff)
				vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdCreditClient.getString(), vWD_iIdTypeReg.getString(), vWD_iIdTypeAff.getString()}));
				// %1 to %4 become the ticket id, credit type, change type and TRD type before
				// GROUP BY is added. So credit lines are dropped, change and TRD lines count only
				// when positive, and every other type is kept with either sign.
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG "));
				// One row per payment type, ordered by its highest payment number, so types print
				// in entry order.
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\nORDER BY PaymentNumberMax "));
				// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					// A failed query shows the database error and returns false; the finally still
					// restores the ticket.
					WDAPIDialogue.erreur("Erreur dans la requête de sélection des règlements du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
					// Retourne Faux
					return new WDBooleen(false);
				}
				// hLitPremier(vWD_sourceReg)
				WDAPIHF.hLitPremier(vWD_sourceReg);
				// SI PAS hEnDehors(vWD_sourceReg) ALORS
				if (!WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean())
				{
					// Si vWD_bAjout Alors
					if (vWD_bAjout.getBoolean())
					{
						// vWD_iTaille = TailleChaîne("REGLEMENT")
						vWD_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
						// Titre "REGLEMENT" centré entre des tirets sur 40 caractères
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(40).opMoins(vWD_iTaille).opDiv(2).getInt()).opPlus("REGLEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(40).opMoins(vWD_iTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					// TantQue PAS hEnDehors(vWD_sourceReg) FAIRE 
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// hLitRecherchePremier(typereg, idtypereg, vWD_sourceReg.IDTYPEREG)
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sourceReg.get("IDTYPEREG"));
						// SI hTrouve(typereg) ALORS
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							// SI vWD_iIdTicketOrigin = 0 ALORS (pas une note)
							if (vWD_iIdTicketOrigin.opEgal(0))
							{
								// SI vWD_sourceReg.MontantReglement = vWD_sourceReg.MontantDevise OU vWD_sourceReg.MontantDevise = 0 ALORS
								if (vWD_sourceReg.get("MontantReglement").opEgal(vWD_sourceReg.get("MontantDevise")) | vWD_sourceReg.get("MontantDevise").opEgal(0))
								{
									// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
									// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_sourceReg.MontantReglement, ",2fs") + " " + vWD_sDevise + RC
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantReglement"), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
								}
								else
								{
									// Règlement en devise : libellé complété sur 26 caractères
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"), 26).opPlus("\r\n").opPlus("\r\n")));
									// Montant en devise, puis sa contre-valeur
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantDevise"), ",2fs").opPlus("\r\n").opPlus(" soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantReglement"), "8.2f")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
								}
								// vWD_mDue = vWD_mDue + vWD_sourceReg.MontantReglement
								vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_sourceReg.get("MontantReglement")));
							}
							else
							{
								// SI vWD_mTotal = 0 ALORS SORTIR
								if (vWD_mTotal.opEgal(0))
								{
									break; // Sortie de boucle depuis SORTIR
								}
								// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
								// SI vWD_sourceReg.MontantReglement > vWD_mTotal ALORS
								if (vWD_sourceReg.get("MontantReglement").opSup(vWD_mTotal))
								{
									// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mTotal, ",2fs") + " " + vWD_sDevise + RC
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mTotal, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
									// vWD_mTotal = 0
									vWD_mTotal.setValeur(0);
								}
								else
								{
									// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_sourceReg.MontantReglement, ",2fs") + " " + vWD_sDevise + RC
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("MontantReglement"), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
									// vWD_mTotal = vWD_mTotal - vWD_sourceReg.MontantReglement
									vWD_mTotal.setValeur(vWD_mTotal.opMoins(vWD_sourceReg.get("MontantReglement")));
								}
							}
						}
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// SI ticket.ti_totalttc > 0 ET vWD_iIdTicketOrigin = 0 ALORS
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vWD_iIdTicketOrigin.opEgal(0))
				{
					// Requête du rendu monnaie (montants négatifs du type de règlement %2)
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						// Same note filter as in the first query, added before the placeholders
						// are replaced.
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdTypeReg)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdTypeReg.getString()}));
					// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						// Change is the sum of negative lines of the change type: lines of -5.00
						// and -0.50 print "RENDU MONNAIE" with -5.50.
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
						// Retourne Faux
						return new WDBooleen(false);
					}
					// hLitPremier(vWD_sourceReg)
					WDAPIHF.hLitPremier(vWD_sourceReg);
					// TantQue PAS hEnDehors(vWD_sourceReg)
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// vWD_mRendu = vWD_mRendu + vWD_sourceReg.TT_MONTANT
						vWD_mRendu.setValeur(vWD_mRendu.opPlus(vWD_sourceReg.get("TT_MONTANT")));
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
					// Si vWD_mRendu<>0 Alors
					if (vWD_mRendu.opDiff(0))
					{
						// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + "RENDU MONNAIE" + RC
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mRendu, ",2fs") + " " + vWD_sDevise + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mRendu, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						// vWD_mDue = vWD_mDue + vWD_mRendu
						vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_mRendu));
					}
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// vWD_mRendu = 0
				vWD_mRendu.setValeur(0);
				// The positive-total test is read once and reused in the condition below.
				boolean bTotalPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0);
				// Si fWD_param_Lecture("TYPEREG","RENDEREDMONEY","")<>3 ET ticket.ti_totalttc>0 ET vWD_iIdTicketOrigin=0 Alors
				if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDEREDMONEY"), new WDChaineU("")).opDiff(3) & bTotalPositif & vWD_iIdTicketOrigin.opEgal(0))
				{
					// Requête de la différence TR (montants négatifs du type de règlement %2)
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						// Same note filter as the other queries.
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdTypeAff)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdTypeAff.getString()}));
					// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						// Same failure path; this query selects negative TRD lines, printed as
						// "DIFF. TR" unless RENDEREDMONEY is 3.
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
						// Retourne Faux
						return new WDBooleen(false);
					}
					// hLitPremier(vWD_sourceReg)
					WDAPIHF.hLitPremier(vWD_sourceReg);
					// TantQue PAS hEnDehors(vWD_sourceReg)
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// vWD_mRendu = vWD_mRendu + vWD_sourceReg.TT_MONTANT
						vWD_mRendu.setValeur(vWD_mRendu.opPlus(vWD_sourceReg.get("TT_MONTANT")));
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
					// Si vWD_mRendu<>0 Alors
					if (vWD_mRendu.opDiff(0))
					{
						// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + "DIFF. TR" + RC
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mRendu, ",2fs") + " " + vWD_sDevise + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mRendu, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						// vWD_mDue = vWD_mDue + vWD_mRendu
						vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_mRendu));
					}
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// SI ticket.ti_totalttc < 0 ET vWD_iIdTicketOrigin = 0 ALORS
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vWD_iIdTicketOrigin.opEgal(0))
				{
					// Requête du remboursement (montants négatifs du type de règlement %2)
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2\t\t");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						// Credit-note case: negative lines of the change type are summed.
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdTypeReg)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdTypeReg.getString()}));
					// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
					if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
					{
						// A non-zero refund prints a REMBOURSEMENT title with (35 - 13) / 2 = 11
						// dashes on each side, a trailing space, and then the type label with the
						// summed amount.
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
						// Retourne Faux
						return new WDBooleen(false);
					}
					// hLitPremier(vWD_sourceReg)
					WDAPIHF.hLitPremier(vWD_sourceReg);
					// TantQue PAS hEnDehors(vWD_sourceReg)
					while (!(WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean()))
					{
						// vWD_mRendu = vWD_mRendu + vWD_sourceReg.TT_MONTANT
						vWD_mRendu.setValeur(vWD_mRendu.opPlus(vWD_sourceReg.get("TT_MONTANT")));
						// hLitSuivant(vWD_sourceReg)
						WDAPIHF.hLitSuivant(vWD_sourceReg);
					}
					// Si vWD_mRendu<>0 Alors
					if (vWD_mRendu.opDiff(0))
					{
						// vWD_iTaille = TailleChaîne("REMBOURSEMENT")
						vWD_iTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
						// Titre "REMBOURSEMENT" centré entre des tirets sur 35 caractères
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(vWD_iTaille).opDiv(2).getInt()).opPlus("REMBOURSEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"), new WDEntier4(35).opMoins(vWD_iTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
						// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + RC
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
						// hLitRecherchePremier(typereg, idtypereg, vWD_sourceReg.IDTYPEREG)
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sourceReg.get("IDTYPEREG"));
						// SI hTrouve(typereg) ALORS
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean())
						{
							// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
							// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_mRendu, ",2fs") + " " + vWD_sDevise + RC
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_mRendu, ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						}
					}
				}
				// SI vWD_bRembClient ALORS
				if (vWD_bRembClient.getBoolean())
				{
					// Requête des remboursements hors crédit client
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT<0 \r\nAND \r\nLIENTITR.IDTYPEREG <> %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						// Refund case: negative lines of every type except customer credit.
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdCreditClient)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdCreditClient.getString()}));
				}
				else
				{
					// Requête du crédit client
					vWD_sRequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT>0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2");
					// Filtre sur la note simple (5) ou la note détaillée (3)
					if (vWD_iTypeTkt.opEgal(5))
					{
						// Normal case: positive customer-credit lines.
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdTicketOrigin)));
					}
					else
					{
						if (vWD_iTypeTkt.opEgal(3))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdTicketOrigin)));
						}
					}
					// vWD_sRequete = ChaîneConstruit(vWD_sRequete, ticket.idticket, vWD_iIdCreditClient)
					vWD_sRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_sRequete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(), vWD_iIdCreditClient.getString()}));
				}
				// SI PAS hExecuteRequêteSQL(vWD_sourceReg, 0, vWD_sRequete) ALORS
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_sourceReg, new WDEntier4(0), vWD_sRequete).getBoolean())
				{
					// Only the first row of the result is printed; it sets vWD_bAjout, which also
					// allows the customer balance below.
					WDAPIDialogue.erreur("Erreur dans la requête de sélection du crédit client du ticket", new String[] {WDAPIHF.hErreurInfo().getString()});
					// Retourne Faux
					return new WDBooleen(false);
				}
				// hLitPremier(vWD_sourceReg)
				WDAPIHF.hLitPremier(vWD_sourceReg);
				// Si PAS hEnDehors(vWD_sourceReg) Alors
				if (!WDAPIHF.hEnDehors(vWD_sourceReg).getBoolean())
				{
					// vWD_bAjout = Vrai
					vWD_bAjout.setValeur(true);
					// hLitRecherchePremier(typereg, idtypereg, vWD_sourceReg.IDTYPEREG)
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sourceReg.get("IDTYPEREG"));
					// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + typereg.tr_libelle + RC
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n")));
					// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(vWD_sourceReg.TT_MONTANT, ",2fs") + " " + vWD_sDevise + RC
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sourceReg.get("TT_MONTANT"), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
					// vWD_mDue = vWD_mDue + vWD_sourceReg.TT_MONTANT
					vWD_mDue.setValeur(vWD_mDue.opPlus(vWD_sourceReg.get("TT_MONTANT")));
				}
				// hAnnuleDéclaration(vWD_sourceReg)
				WDAPIHF.hAnnuleDeclaration(vWD_sourceReg);
				// Si vWD_iIdTicketOrigin = 0 ET ticket.customerbalance<>0 ET ticket.idclient<>0 Alors
				if (vWD_iIdTicketOrigin.opEgal(0) && (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)))
				{
					// SI vWD_bAjout OU fWD_param_Lecture("TICKETIMPR", "ClientEncours", "1")=2 Alors
					if (vWD_bAjout.getBoolean() | GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("ClientEncours"), new WDChaineU("1")).opEgal(2))
					{
						// hLitRecherchePremier(client, idclient, ticket.idclient)
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
						// SI hTrouve(client) ET (client.custtype = 0 OU fWD_param_Lecture("TICKETIMPR", "EncoursPro", "0")=1) ALORS
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() && (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("EncoursPro"), new WDChaineU("0")).opEgal(1)))
						{
							// Si ticket.customerbalance > 0 Alors
							if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0))
							{
								// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + fWD_param_Lecture("TICKETIMPR", "MessageEncoursPositif", "Vous nous devez") + RC
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursPositif"), new WDChaineU("Vous nous devez")).opPlus("\r\n")));
							}
							else
							{
								// mWD_FIN_DOCUMENT:Lib_TicketBas = mWD_FIN_DOCUMENT:Lib_TicketBas + fWD_param_Lecture("TICKETIMPR", "MessageEncoursNegatif", "Solde en votre faveur") + RC
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageEncoursNegatif"), new WDChaineU("Solde en votre faveur")).opPlus("\r\n")));
							}
							// mWD_FIN_DOCUMENT:LIB_TicketBas2 = mWD_FIN_DOCUMENT:LIB_TicketBas2 + NumériqueVersChaîne(Abs(ticket.customerbalance), ",2fs") + " " + vWD_sDevise + RC
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")), ",2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						}
					}
				}
			}
			catch (WDException e)
			{
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ", new String[] {WDAPIVM.exceptionInfo().getString()});
				// An exception shows its details and returns a WDVoid rather than a boolean. The
				// finally blocks still run, and the ticket buffer is moved back to the note.
				return new WDVoid("fWD_afficheInfoReglement");
			}
			finally
			{
				// Si vWD_iIdTicketOrigin<>0 Alors on se repositionne sur le ticket de la note
				if (vWD_iIdTicketOrigin.opDiff(0))
				{
					// Earlier, the ticket buffer was moved from the note to its original sale.
					// This search puts it back on the note (its id is kept in
					// vWD_iIdTicketOrigin) on every exit, so code that reads ticket after this
					// procedure sees the printed note again.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_iIdTicketOrigin);
				}
			}
		}
		finally
		{
			// The outer finally closes the procedure context after the inner finally has moved the
			// ticket back.
			finExecProcLocale();
		}
		// Reached only when none of the earlier returns ran.
		return new WDBooleen(true);
	}

  // Fills the footer block of the 57 mm receipt: date, customer, seller, commercial message,
  // comment, guarantee or fiscal lines, then prints the block.
  public void fWD_pied_AfficheParamInfo()
  {
    // Each footer item is appended to the single label Lib_TicketBas3 and the block is printed
    // once at the end.
    initExecProcLocale("Pied_AfficheParamInfo");
    try {
      WDObjet vLc_InfoVendeur = new WDChaineU();

      // Cleared first, since the label keeps text from an earlier fill otherwise.
      mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur("");
      if (GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean()) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n"));
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n"));
      }

      // Items whose Select_* parameter is 2 print here; the header handles 3.
      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"),
                                                                 new WDChaineU("1"))).opEgal(2)) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU("Du ")).opPlus(
            WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU(" à ")).opPlus(
            WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"),
                                    "HHhMMmSSs"))));
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
      }

      // The label's name is passed so the customer block is appended to this label through
      // indirection.
      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"),
                                                                 new WDChaineU("1"))).opEgal(2)) {
        fWD_afficheInfoClient(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp(EWDPropriete.PROP_NOM));
      }

      // The seller code prints for 1 or 2, the seller name only for 2.
      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"),
                                                                 new WDChaineU("1"))).opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)})) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU("Vendeur : ")).opPlus(
            WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
        if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("")
            && WDAPIChaine.val(
                GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"),
                                                                       new WDChaineU("1"))).opEgal(2)) {
          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus((new WDChaineU(" - ")).opPlus(
              WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
        }
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
      }

      if (WDAPIChaine.val(
          GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"),
                                                                 new WDChaineU("1"))).opEgal(2)) {
        vLc_InfoVendeur.setValeur(
            GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"),
                                                                   new WDChaineU("")));
        if (vLc_InfoVendeur.opDiff("")) {
          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
              (new WDChaineU("\r\n")).opPlus(vLc_InfoVendeur).opPlus("\r\n")));
        }
      }

      // CommentTicketCaisse is compared to 2 without val; only a non-blank comment prints.
      if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"),
                                                                 new WDChaineU("1")).opEgal(2)
          && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))
              .opDiff("")) {
        mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
            (new WDChaineU("\r\n")).opPlus(
                WDAPIChaine.sansEspace(
                    WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
      }

      // A guarantee prints MessageGarantie trimmed, read here with an extra true argument and an
      // empty default; other tickets of type 2 or 8 get the fiscal lines instead.
      if (vWD_bGarantie.getBoolean()) {
        vLc_InfoVendeur.setValeur(
            GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"),
                                                                   new WDChaineU(""), new WDBooleen(true)));
        if (WDAPIChaine.sansEspace(vLc_InfoVendeur).opDiff("")) {
          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
              (new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(vLc_InfoVendeur)).opPlus("\r\n")));
        }
      }
      else {
        if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2), new WDEntier4(8)})) {
          // With NF525 on, the signature line joins a fixed prefix with four extracts of the
          // signature field, taken with extraireChaine at 3, 7, 13 and 19.
          if (GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean()) {
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
                (new WDChaineU("\r\nSignature : B0112"))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(3))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(7))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(13))
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(19))
                            .opPlus("\r\n")));
          }

          // The software version stored on the ticket is printed for these types with or without
          // NF525.
          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
              (new WDChaineU("Version logiciel : ")).opPlus(
                  WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion"))
                          .opPlus("\r\n")));

          mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'opération : "));
          // A zero or positive total prints VENTE, a negative one AVOIR.
          if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0)) {
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n"));
          }
          else {
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n"));
          }
          // A first print, or any type-8 note, shows printnumber + 1, so a first print of 5 lines
          // reads "Impression n° 1 - 5 ligne(s)". Otherwise printnumber itself follows
          // "Réimpression n° ".
          if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0) |
              WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)) {
            // première impression
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
                (new WDChaineU("Impression n° "))
                    .opPlus(WDAPINum.numeriqueVersChaine(
                        WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1)))
                    .opPlus(" - ")
                                .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber"))
                                .opPlus(" ligne(s)").opPlus("\r\n")));
          }
          else {
            mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
                (new WDChaineU("Réimpression n° "))
                    .opPlus(
                        WDAPINum.numeriqueVersChaine(
                            WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber")))
                    .opPlus(" - ")
                    .opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber"))
                                .opPlus(" ligne(s)").opPlus("\r\n")));
          }
        }
      }
      // The closing " ----" makes the label non-empty, so the test below passes and the block
      // prints.
      mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(" ----"));

      if (mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff("")) {
        WDAPIEtat.iImprimeBloc(mWD_BLOC_INFOBAS);
      }
    }
    finally {
      finExecProcLocale();
    }
  }

	/**
	 * * AfficheInfoClient: Lecture Code client et Client
	 * 
	 * @param sLibelle Libelle Ligne ticket, Libelle code client
	 */
	public void fWD_afficheInfoClient(WDObjet sLibelle)
	{
		// Appends customer details to the label whose name is given.
		initExecProcLocale("AfficheInfoClient");
		try
		{
			// sLibelle holds a field name; WDIndirection.get resolves it at each step, so the
			// caller's label receives the text.
			sLibelle = WDParametre.traiterParametre(sLibelle, 1, false, 16);

			// A customer with idclient above 0 prints code, name, address, phone and sector per
			// the Client_* switches, each defaulting to "1" (on); without a customer, the ticket's
			// contact name and phone print if either exists.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
			{
				WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus("\r\nClient : "));
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
				{
					WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
				}

				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
				{
					// The name goes on its own line only when the code was printed before it.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus("\r\n"));
					}
					WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
				}

				// This break ends the "Client : " line whether or not code or name were printed.
				WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus("\r\n"));
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Adresse"), new WDChaineU("1"))).getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
					}
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opDiff(""))
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opPlus("\r\n")));
					}

					// Postcode and city join on one line only when both exist; a city alone still
					// prints, a postcode alone does not.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
					}
					else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
					}
				}

				// Phone and sector need the client record; idclient is non-zero here already,
				// since this branch needs it above 0.
				if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean() | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
				{
					// The client lookup moves the client buffer; the ticket fields read afterwards
					// are unaffected.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean())
						{
							// cl_tel is preferred and ti_contacttel is the fallback.
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
							{
								WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
							}
							else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
							{
								WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
							}
						}
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean())
						{
							// The sector prints as " - <cl_codeplan>-" on its own line.
							WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(((WDObjet)new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
						}
					}
				}
			}
			else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") | WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
			{
				// Contact-only case: name and phone each on their own line under "Client : ".
				WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus("\r\nClient : "));
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff(""))
				{
					WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opPlus("\r\n")));
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
				{
					WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] parametres)
	{
		String sNomVarGlob;

		super.declarerGlobale(parametres, 1, 2);

		// A missing first parameter leaves iIdTicket null; a missing second sets bGarantie to
		// false. Each is registered by name as a global of the report.
		int nb = (parametres != null) ? parametres.length : 0;
		if (nb > 0)
		{
			vWD_iIdTicket = parametres[0];
		}
		else
		{
			vWD_iIdTicket = null;
		}
		sNomVarGlob = "iIdTicket";
		super.ajouterVariableGlobale(sNomVarGlob, vWD_iIdTicket);
		if (1 < nb)
		{
			vWD_bGarantie = parametres[1];
		}
		else
		{
			vWD_bGarantie = new WDBooleen(false);
		}
		sNomVarGlob = "bGarantie";
		super.ajouterVariableGlobale(sNomVarGlob, vWD_bGarantie);
		vWD_iIdTicket = WDParametre.traiterParametre(vWD_iIdTicket, 1, false, 8);
		vWD_bGarantie = WDParametre.traiterParametre(vWD_bGarantie, 2, false, 1);

		// Any WDException in this setup shows the message and ends the report.
		try
		{
			// Each global is created and registered by name, so report code can reach it as well
			// as the Java field.
			vWD_sDevise = new WDChaineU();
			sNomVarGlob = "sDevise";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_sDevise);
			vWD_iNbArt = new WDEntier4();
			sNomVarGlob = "iNbArt";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_iNbArt);
			// tNbArtTva starts empty; the body adds quantities under tax codes as lines print.
			vWD_tNbArtTva = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
			sNomVarGlob = "tNbArtTva";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_tNbArtTva);
			vWD_bPaiementDirect = new WDBooleen();
			sNomVarGlob = "bPaiementDirect";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_bPaiementDirect);
			vWD_bRembClient = new WDBooleen();
			sNomVarGlob = "bRembClient";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_bRembClient);
			vWD_bRemExceptOk = new WDBooleen();
			sNomVarGlob = "bRemExceptOk";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_bRemExceptOk);
			vWD_bPrintLibLong = new WDBooleen();
			sNomVarGlob = "bPrintLibLong";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_bPrintLibLong);
			vWD_bPrintCommLineFree = new WDBooleen();
			sNomVarGlob = "bPrintCommLineFree";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_bPrintCommLineFree);
			vWD_bPrintCommLineArt = new WDBooleen();
			sNomVarGlob = "bPrintCommLineArt";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_bPrintCommLineArt);
			vWD_sSeriePrefixe = new WDChaineU();
			sNomVarGlob = "sSeriePrefixe";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_sSeriePrefixe);
			vWD_iImprNbArtType = new WDEntier4();
			sNomVarGlob = "iImprNbArtType";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_iImprNbArtType);

			// Taille des police des groupes
			mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICETAILLE, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
			// All four groups get the same font size.
			mWD_GRP_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
			mWD_GRP_InfoTicket.setProp(EWDPropriete.PROP_POLICETAILLE, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
			mWD_GRP_Total.setProp(EWDPropriete.PROP_POLICETAILLE, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));

			// Récupération de la chaine devise
			vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(mWD_DEBUT_DOCUMENT.mWD_CALC_Devise, 1, new WDChaineU(" "), 1));
			// The price column title gets the currency in parentheses: currency EUR appends "
			// (EUR)".
			mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setValeur(mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.opPlus(((WDObjet)new WDChaineU(" (")).opPlus(vWD_sDevise).opPlus(")")));
			
			// LigneLibelle at 1 prints the short till label, any other value the long label.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("LigneLibelle"), new WDChaineU("1"))).opEgal(1))
			{
				vWD_bPrintLibLong.setValeur(false);
			}
			else
			{
				vWD_bPrintLibLong.setValeur(true);
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("LigneComment"), new WDChaineU("1"))).opEgal(2))
			{
				vWD_bPrintCommLineFree.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineFree.setValeur(false);
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("ArticleComment"), new WDChaineU("1"))).opEgal(2))
			{
				vWD_bPrintCommLineArt.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineArt.setValeur(false);
			}
			// Read once here; the total and tax blocks test it for 2 and 3.
			vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NbTotArticle"), new WDChaineU("1"))));
			// Récupération du préfixe sur la ligne de série/garantie
			vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("SeriePrefixe"), new WDChaineU("SN : ")));
			
			// A guarantee hides the price and VAT columns and widens the description title and the
			// body label by 15 to use the freed space.
			if (vWD_bGarantie.getBoolean() == true)
			{
				//on cache le prix
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Desc.opIncProp(EWDPropriete.PROP_LARGEUR, new WDEntier4(15));
				mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE, false);
				mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR, new WDEntier4(15));
			}
			
			// Recherche Ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_iIdTicket);
			// A missing ticket shows an error and ends the report through iFinEtat.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean() == false)
			{
				WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Le ticket ")).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString());
				WDAPIEtat.iFinEtat();
			}

			// Positions lgticket on the first line of this ticket through the idticketnum key;
			// trtFiltre and the body's end event advance on the same key, and trtLectureDonnees
			// stops when hTrouve fails.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"), new WDSerie(new WDObjet[] {vWD_iIdTicket}), 4096L);
			// No line found means a direct payment, with bold footer labels.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() == false)
			{
				vWD_bPaiementDirect.setValeur(true);
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS, true);
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			}
			
		}
		catch (WDException e)
		{
			// Exception details at level 1 are shown before the report ends.
			WDAPIDialogue.erreur("Une erreur est survenue dans l'état ETAT_Ticket_PrintReceipt", new String[] {WDAPIVM.exceptionInfo(1).getString()});
			WDAPIEtat.iFinEtat();
		}

	}

	@Override
	public WDObjet trtLectureDonnees()
	{
		// For a ticket with lines, false is returned once lgticket is no longer found, which ends
		// the body. The first line with discounttype 1 prints the exceptional-discount block once,
		// and subtotal lines make the line group bold.
		super.trtLectureDonnees();
		if (!vWD_bPaiementDirect.getBoolean())
		{
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
				return new WDBooleen(false);
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").
					opEgal(1) & !vWD_bRemExceptOk.getBoolean())
			{
				vWD_bRemExceptOk.setValeur(true);
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
			}
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"lg_soustotal").getBoolean())
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			else
				mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS, false);
		}
		// A direct payment skips all checks, so the single body print goes ahead.
		return new WDVoid("trtLectureDonnees");
	}

	@Override
	public WDObjet trtFiltre()
	{
		// Lines of type 1 or state 2, and subtotal lines in guarantee mode, are skipped: the
		// record pointer moves to the next line and false is returned so the current one does not
		// print.
		super.trtFiltre();
		WDObjet WDVARA_bFiltreLgT = new WDBooleen();

		if (!vWD_bPaiementDirect.getBoolean())
		{
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"type").opEgal(1))
				WDVARA_bFiltreLgT.setValeur(true);
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"state").opEgal(2))
				WDVARA_bFiltreLgT.setValeur(true);
			if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
					"lg_soustotal").getBoolean())
				WDVARA_bFiltreLgT.setValeur(true);

			if (WDVARA_bFiltreLgT.getBoolean())
			{
				// Ligne filtrée : passage à l'enregistrement suivant
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
				return new WDBooleen(false);
			}
		}
		return new WDVoid("trtFiltre");
	}

	/**
	 * Block holding only the signature image, filled from customersignature by the footer's end
	 * event.
	 */
	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		// déclaration des sous objets
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			super.ajouter("Img_CustomerSignature", mWD_Img_CustomerSignature);
		}

		/**
		 * Initialisation de {@link GWDBLOC_CustomerSignature}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Each block and field links back to the enclosing report, sets its id, name and type,
			// then calls terminerInitialisation last.
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6522027563522061598L);
			super.setNom("BLOC_CustomerSignature");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Returns true only for codes 12, 13 and 14; every block and field below overrides
		 * isTraitementVide with its own set of codes.
		 */
		@Override
		public boolean isTraitementVide(int traitement)
		{
			switch (traitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;

		}

		class GWDImg_CustomerSignature extends WDChampImageEtat
		{
			/**
			 * Initialisation de {@link GWDImg_CustomerSignature}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setQuid(6522027580702131181L);
				super.setNom("Img_CustomerSignature");
				super.setType(4);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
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
	 * Line discount block, with a caption and a negative amount.
	 */
	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		// déclaration des sous objets
		public GWDRUB_MTREM mWD_RUB_MTREM = new GWDRUB_MTREM();
		public GWDRUB_LIBREM mWD_RUB_LIBREM = new GWDRUB_LIBREM();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			super.ajouter("RUB_MTREM", mWD_RUB_MTREM);
			mWD_RUB_LIBREM.initialiserObjet();
			super.ajouter("RUB_LIBREM", mWD_RUB_LIBREM);
		}

		/**
		 * Initialisation de {@link GWDBLOC_REMISESTD}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511901977329L);
			super.setNom("BLOC_REMISESTD");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void trtDebutImpression()
		{
			// A percent discount on an lg_info line shows -(qty × unit price × rate / 100), so 2 ×
			// 5.00 at 10% gives -1.00. On other lines it shows lg_mtligne minus the gross rounded
			// to 2 places, e.g. 9.00 - 10.00 = -1.00. Without a rate the fixed lg_remisemt is
			// shown negated.
			super.trtDebutImpression();
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").
					getBoolean())
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
						"lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur(((WDObjet) new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remise")).opPlus(" %"));
					mWD_RUB_MTREM.setValeur((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_qtevte")).opMult((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_pvmttc"))).opMult(((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remise")).opDiv(100))).opMult(-1));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					mWD_RUB_MTREM.setValeur((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remisemt")).opMult(-1));
				}
			else
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
						"lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur(((WDObjet) new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remise")).opPlus(" %"));
					// The rounded gross matches the amount the body shows for a discounted line,
					// so body plus discount equals lg_mtligne.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_mtligne").opMoins(WDAPIMath.arrondi((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_qtevte")).opMult((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_pvmttc"))),2)));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					mWD_RUB_MTREM.setValeur((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent(
							"lg_remisemt")).opMult(-1));
				}
		}

		@Override
		public boolean isTraitementVide(int traitement)
		{
			switch (traitement)
			{
				case 13 :
				case 14 :
					return true;
			}
			return false;

		}

		/**
		 * Discount amount field, in the line group so it follows the line font size and bold
		 * state.
		 */
		class GWDRUB_MTREM extends WDChampEtat
		{
			/**
			 * Initialisation de {@link GWDRUB_MTREM}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511902042865L);
				super.setNom("RUB_MTREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;

			}

		}

		/**
		 * Discount caption field, in the line group.
		 */
		class GWDRUB_LIBREM extends WDChampEtat
		{
			/**
			 * Initialisation de {@link GWDRUB_LIBREM}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6405412511902108401L);
				super.setNom("RUB_LIBREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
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
	 * Caption-only block, printed once by trtLectureDonnees.
	 */
	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		// déclaration des sous objets
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			super.ajouter("LIB_RemiseExceptionnelle", mWD_LIB_RemiseExceptionnelle);
		}

		/**
		 * Initialisation de {@link GWDBLOC_REMISEEXCEPTION}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511901846257L);
			super.setNom("BLOC_REMISEEXCEPTION");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int traitement)
		{
			switch (traitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;

		}

		/**
		 * The caption is in the label group, so it uses the ticket font size.
		 */
		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{
			/**
			 * Initialisation de {@link GWDLIB_RemiseExceptionnelle}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6405412511901911793L);
				super.setNom("LIB_RemiseExceptionnelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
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
	 * Footer info block with the single label filled by fWD_pied_AfficheParamInfo.
	 */
	class GWDBLOC_INFOBAS extends WDBlocEtat
	{
		// déclaration des sous objets
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();

		/**
		 * Initialisation des sous object du bloc.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			super.ajouter("Lib_TicketBas3", mWD_Lib_TicketBas3);
		}

		/**
		 * Initialisation de {@link GWDBLOC_INFOBAS}
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511901715185L);
			super.setNom("BLOC_INFOBAS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int traitement)
		{
			switch (traitement)
			{
				case 12 :
				case 13 :
				case 14 :
					return true;
			}
			return false;

		}

		/**
		 * Label in the info group, sharing the header labels' font size.
		 */
		class GWDLib_TicketBas3 extends WDChampEtat
		{
			/**
			 * Initialisation de {@link GWDLib_TicketBas3}
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				super.setGroupe(mWD_GRP_InfoTicket);
				super.setQuid(6405412511901780721L);
				super.setNom("Lib_TicketBas3");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int traitement)
			{
				switch (traitement)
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
	 * Création des groupes et des blocs.<br>
	 * Utilisé pour déclarer les groupes et les blocs de l'état.
	 */
	@Override
	protected void creerBlocs()
	{
		// Déclaration des groupes de champs
		mWD_GRP_LIGNE_TICKET = new WDGroupe();
		// Groups are created before the blocks, because each field's initialiserObjet attaches
		// itself to one of them.
		mWD_GRP_Libelle = new WDGroupe();
		mWD_GRP_Total = new WDGroupe();
		mWD_GRP_InfoTicket = new WDGroupe();

		// Déclaration des blocs
		mWD_DEBUT_DOCUMENT = new GWDDEBUT_DOCUMENT();
		// Blocks are only created here; initialiserObjet initialises and registers them.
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
	 * Initialisation de l'objet WDETETAT_Ticket_PrintReceipt57mm.
	 */
	@Override
	public void initialiserObjet()
	{
		// Sets the report's id, name and data source type before adding groups and blocks.
		super.setQuid(6405412511899814641L);
		super.setNom("ETAT_Ticket_PrintReceipt57mm");
		super.setTypeSourceDonnees(6);

		// Initialisation des groupes de champs
		mWD_GRP_LIGNE_TICKET.init("GRP_LIGNE_TICKET");
		// Groups are initialised and added before the blocks for the same reason as in creerBlocs.
		ajouter("GRP_LIGNE_TICKET", mWD_GRP_LIGNE_TICKET);

		mWD_GRP_Libelle.init("GRP_Libelle");
		ajouter("GRP_Libelle", mWD_GRP_Libelle);

		mWD_GRP_Total.init("GRP_Total");
		ajouter("GRP_Total", mWD_GRP_Total);

		mWD_GRP_InfoTicket.init("GRP_InfoTicket");
		ajouter("GRP_InfoTicket", mWD_GRP_InfoTicket);

		// Initialisation des blocs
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
		// Called after every group and block has been added.
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		// Project and element set both come from the project singleton.
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected int getIdWDE()
	{
		// Raw resource holding the report description.
		return R.raw.etat_ticket_printreceipt57mm;
	}

	@Override
	public boolean isTraitementVide(int traitement)
	{
		// At report level only code 2 is reported empty.
		switch (traitement)
		{
			case 2 :
				return true;
		}
		return false;

	}

	@Override
	public int getModeContexteHF()
	{
		return 3;
	}

    /**
     * Tax summary block: a caption line, one line per tickettax row and a total line, spread over
     * four aligned labels (rate, tax amount, base excluding tax, base including tax).
     */
    class GWDBLOC_TAXES extends WDBlocEtat {
        public GWDLib_TicketBasTva mWD_Lib_TicketBasTva;
        public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2;
        public GWDLIB_BaseHT mWD_LIB_BaseHT;
        public GWDLIB_BaseTTC mWD_LIB_BaseTTC;

        /**
         * This block creates its fields in a constructor; most others create them in field
         * initialisers.
         */
        public GWDBLOC_TAXES() {
            super();
            mWD_Lib_TicketBasTva = new GWDLib_TicketBasTva();
            mWD_Lib_TicketBasTva2 = new GWDLib_TicketBasTva2();
            mWD_LIB_BaseHT = new GWDLIB_BaseHT();
            mWD_LIB_BaseTTC = new GWDLIB_BaseTTC();
        }

        public void initialiserSousObjets() {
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

        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
    super.setQuid(6405412511901453041L);
    super.setNom("BLOC_TAXES");
    super.setType(1);
    initialiserSousObjets();
    super.terminerInitialisation();
    }

    public void trtDebutImpression() {
                super.trtDebutImpression();
    // Every label starts with its caption line and gets one line per row, keeping the four columns
    // aligned.
    mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
    // With Select_NbTotArticle 3 the tax column title includes QTE.
    if (vWD_iImprNbArtType.opEgal(3)) {
        mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA \r\n");
    }
    else {
        mWD_Lib_TicketBasTva2.setValeur("Mt. TVA \r\n");
    }
    mWD_LIB_BaseHT.setValeur("Base HT\r\n");
    mWD_LIB_BaseTTC.setValeur("Base TTC\r\n");
    // Walks this ticket's tickettax rows through the idtickettaxline key until hTrouve fails.
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L);
    while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean()) {
        // Rate caption: code A at rate 20 gives "A à 20 %".
        mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" \u00e0 ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));
        if (vWD_iImprNbArtType.opEgal(3)) {
            // With value 3 the quantity for this code from tNbArtTva, padded to 6 characters,
            // comes before the tax amount.
            mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }
        else {
            mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }
        mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"),WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
    }
    // The total row uses the ticket's own amounttax, amountextax and ti_totalttc; the two bases
    // use an 8.2fs mask instead of .2fs.
    mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total \r\n"));
    if (vWD_iImprNbArtType.opEgal(3)) {
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPIChaine.complete(vWD_iNbArt,6)).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    else {
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }

    /**
     * Reports codes 13 and 14 as empty.
     */
    public boolean isTraitementVide(int code) {
            return code == 13 || code == 14;
    }

    class GWDLIB_BaseTTC extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6475935264980655430L);
    super.setNom("LIB_BaseTTC");
    super.setType(25);
    super.terminerInitialisation();
    }

    /**
     * Reports codes 12 and 14 as empty, like the other tax labels.
     */
    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    class GWDLIB_BaseHT extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901649649L);
    super.setNom("LIB_BaseHT");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    class GWDLib_TicketBasTva2 extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901584113L);
    super.setNom("Lib_TicketBasTva2");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    class GWDLib_TicketBasTva extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901518577L);
    super.setNom("Lib_TicketBasTva");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    }

    /**
     * Total block: optional item count, ticket discount and meal-voucher payable amount, in one
     * label.
     */
    class GWDBLOC_TOTAL extends WDBlocEtat {
        public GWDLib_TicketTotal mWD_Lib_TicketTotal;

        public GWDBLOC_TOTAL() {
            super();
            mWD_Lib_TicketTotal = new GWDLib_TicketTotal();
        }

        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_Lib_TicketTotal.initialiserObjet();
            super.ajouter("Lib_TicketTotal", mWD_Lib_TicketTotal);
        }

        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
    super.setQuid(6405412511901321969L);
    super.setNom("BLOC_TOTAL");
    super.setType(1);
    initialiserSousObjets();
    super.terminerInitialisation();
    }

    public void trtDebutImpression() {
                super.trtDebutImpression();
                WDObjet vWD_TotalttcRemise = new WDMonetaire();
    WDObjet vWD_MontantRemise = new WDMonetaire();
    // Starts with a line break, so the block opens with an empty line.
    mWD_Lib_TicketTotal.setValeur("\r\n");
    // Select_NbTotArticle 2 prints the count built up by the body, e.g. "Nb. Article. : 3".
    if (vWD_iImprNbArtType.opEgal(2)) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt).opPlus("\r\n")));
    }
    if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0)) {
        // Total before the percentage discount, then the discount amount
        vWD_TotalttcRemise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv(new WDEntier4(1).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
        vWD_MontantRemise.setValeur(vWD_TotalttcRemise.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantRemise.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0)) {
        // Without a rate, a fixed ti_remisemt discount prints negated.
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    // PaymentRestaurant is compared with the string "2", and amountrestaurant is printed with the
    // currency.
    if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"),new WDChaineU("1")).opEgal("2")) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }
    }

    public boolean isTraitementVide(int code) {
            return code == 13 || code == 14;
    }

    /**
     * Label in the caption group, filled only by the block's start event.
     */
    class GWDLib_TicketTotal extends WDChampEtat {
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
            super.setGroupe(mWD_GRP_Libelle);
    super.setQuid(6405412511901387505L);
    super.setNom("Lib_TicketTotal");
    super.setType(25);
    super.terminerInitialisation();
    }

    public boolean isTraitementVide(int code) {
            return code == 12 || code == 14;
    }

    }

    }
	/**
	 * Bloc<br>
	 */
	class GWDBLOC_TITRECOLONNE extends WDBlocEtat
	{
		/**
		 * Column titles. declarerGlobale appends the currency to LIB_Prix and, for a guarantee,
		 * hides price and VAT and widens LIB_Desc; a type-8 note hides LIB_TVA.
		 */
		public GWDLIB_Qte mWD_LIB_Qte = new GWDLIB_Qte();
		public GWDLIB_Desc mWD_LIB_Desc = new GWDLIB_Desc();
		public GWDLIB_Prix mWD_LIB_Prix = new GWDLIB_Prix();
		public GWDLIB_TVA mWD_LIB_TVA = new GWDLIB_TVA();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDBLOC_TITRECOLONNE
			mWD_LIB_Qte.initialiserObjet();
			// Registered under "LIB_Qté" with an accent while the Java field has none; lookups by
			// name need the accented form.
			super.ajouter("LIB_Qté",mWD_LIB_Qte);
			mWD_LIB_Desc.initialiserObjet();
			super.ajouter("LIB_Desc",mWD_LIB_Desc);
			mWD_LIB_Prix.initialiserObjet();
			super.ajouter("LIB_Prix",mWD_LIB_Prix);
			mWD_LIB_TVA.initialiserObjet();
			super.ajouter("LIB_TVA",mWD_LIB_TVA);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// initialisation de GWDBLOC_TITRECOLONNE
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511901059825l);
			setNom("BLOC_TITRECOLONNE");
			setType(1);
			initialiserSousObjets();
			// fin d'initialisation de GWDBLOC_TITRECOLONNE
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			switch(nTypeTrait)
			{
				case 12 :// sur debut groupe
				case 13 :// sur fin groupe
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		class GWDLIB_Qte extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_Qte
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				// Each title field joins the caption group to share its font size.
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511901125361l);
				setNom("LIB_Qté");
				setType(25);
				// fin d'initialisation de GWDLIB_Qte
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_Desc extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_Desc
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511901190897l);
				setNom("LIB_Desc");
				setType(25);
				// fin d'initialisation de GWDLIB_Desc
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_Prix extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_Prix
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511901256433l);
				setNom("LIB_Prix");
				setType(25);
				// fin d'initialisation de GWDLIB_Prix
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_TVA extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TVA
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6475933203394038701l);
				setNom("LIB_TVA");
				setType(25);
				// fin d'initialisation de GWDLIB_TVA
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Bloc<br>
	 */
	class GWDBLOC_TABLECOUVERT extends WDBlocEtat
	{
		/**
		 * Values label; it gets the table value and the cover count on separate lines.
		 */
		public GWDLIB_TableCouvertNum mWD_LIB_TableCouvertNum = new GWDLIB_TableCouvertNum();
		/**
		 * Captions label; the caller prints the block only when this one is not empty.
		 */
		public GWDLIB_TableCouvertInfo mWD_LIB_TableCouvertInfo = new GWDLIB_TableCouvertInfo();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDBLOC_TABLECOUVERT
			mWD_LIB_TableCouvertNum.initialiserObjet();
			super.ajouter("LIB_TableCouvertNum",mWD_LIB_TableCouvertNum);
			mWD_LIB_TableCouvertInfo.initialiserObjet();
			super.ajouter("LIB_TableCouvertInfo",mWD_LIB_TableCouvertInfo);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// initialisation de GWDBLOC_TABLECOUVERT
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511900863217l);
			setNom("BLOC_TABLECOUVERT");
			setType(1);
			initialiserSousObjets();
			// fin d'initialisation de GWDBLOC_TABLECOUVERT
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			switch(nTypeTrait)
			{
				case 12 :// sur debut groupe
				case 13 :// sur fin groupe
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		/**
		 * This field joins no group.
		 */
		class GWDLIB_TableCouvertNum extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TableCouvertNum
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setQuid(6405412511900928753l);
				setNom("LIB_TableCouvertNum");
				setType(25);
				// fin d'initialisation de GWDLIB_TableCouvertNum
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_TableCouvertInfo extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TableCouvertInfo
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setQuid(6405412511900994289l);
				setNom("LIB_TableCouvertInfo");
				setType(25);
				// fin d'initialisation de GWDLIB_TableCouvertInfo
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Bloc<br>
	 */
	class GWDBLOC_LOGO extends WDBlocEtat
	{
		/**
		 * Image field loaded with the logo path just before the block prints.
		 */
		public GWDImg_Logo mWD_Img_Logo = new GWDImg_Logo();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDBLOC_LOGO
			mWD_Img_Logo.initialiserObjet();
			super.ajouter("Img_Logo",mWD_Img_Logo);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// initialisation de GWDBLOC_LOGO
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511900732145l);
			setNom("BLOC_LOGO");
			setType(1);
			initialiserSousObjets();
			// fin d'initialisation de GWDBLOC_LOGO
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			switch(nTypeTrait)
			{
				case 12 :// sur debut groupe
				case 13 :// sur fin groupe
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		class GWDImg_Logo extends WDChampImageEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDImg_Logo
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setQuid(6405412511900797681l);
				setNom("Img_Logo");
				setType(4);
				// fin d'initialisation de GWDImg_Logo
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Corps de l'état<br>
	 */
	class GWDCORPS extends WDBlocEtat
	{
		/**
		 * Amount field; reset to 0 before each line and left at 0 for zero-amount supplements.
		 */
		public GWDRUB_MontantLigne mWD_RUB_MontantLigne = new GWDRUB_MontantLigne();
		/**
		 * Quantity field. Its text is read back with val for the item counters, so text added to
		 * it also passes through val.
		 */
		public GWDRUB_Quantite mWD_RUB_Quantite = new GWDRUB_Quantite();
		/**
		 * Label field: the article label plus any quantity × price line, serial numbers and
		 * comments, each on its own line.
		 */
		public GWDRUB_Libelle mWD_RUB_Libelle = new GWDRUB_Libelle();
		/**
		 * Tax code field; one code, or several joined by "/".
		 */
		public GWDRUB_TVALigne mWD_RUB_TVALigne = new GWDRUB_TVALigne();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDCORPS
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

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_MontantLigne
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6405412511900207857l);
				setNom("RUB_MontantLigne");
				setType(25);
				// fin d'initialisation de GWDRUB_MontantLigne
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_Quantite extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_Quantite
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6405412511900273393l);
				setNom("RUB_Quantite");
				setType(25);
				// fin d'initialisation de GWDRUB_Quantite
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_Libelle extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_Libelle
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6405412511900338929l);
				setNom("RUB_Libelle");
				setType(25);
				// fin d'initialisation de GWDRUB_Libelle
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_TVALigne extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_TVALigne
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6475933521222282280l);
				setNom("RUB_TVALigne");
				setType(25);
				// fin d'initialisation de GWDRUB_TVALigne
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			super.setQuid(6405412511900142321L);
			super.setNom("CORPS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void trtDebutImpression()
		{
			// Runs once per kept line.
			super.trtDebutImpression();
			WDObjet vWD_sLib = new WDChaineU();
			WDObjet vWD_sSerie = new WDChaineU();
			WDObjet vWD_sUnite = new WDChaineU();
			// Every field is reset first so nothing from the previous line remains.
			mWD_RUB_Quantite.setValeur("");
			mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			mWD_RUB_TVALigne.setValeur("");
			// Long or short label, chosen in declarerGlobale.
			if(vWD_bPrintLibLong.getBoolean()) {
				vWD_sLib.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libelle"));
			}
			else {
				vWD_sLib.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libcaisse"));
			}
			// A direct payment has no lines, so every field stays empty.
			if(!vWD_bPaiementDirect.getBoolean()) {
				// Weighed or custom-quantity articles show a quantity of 1 or -1 by the sign of
				// lg_qtevte (discount lines, discounttype not 0, leave it empty) and, outside
				// guarantee, a second line such as "1.250 kg X 12.5 EUR/kg". The unit is kg for
				// weighed articles, else articlesaleunit.
				if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean() | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())) {
					if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0)) {
						if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opSupEgal(0)) {
							mWD_RUB_Quantite.setValeur(1);
						}
						else {
							mWD_RUB_Quantite.setValeur(- 1);
						}
					}
					mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(vWD_sLib));
					if(!vWD_bGarantie.getBoolean()) {
						if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean()) {
							vWD_sUnite.setValeur("kg");
						}
						else {
							vWD_sUnite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articlesaleunit"));
						}
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"), ".3f")).opPlus(" ").opPlus(vWD_sUnite).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(vWD_sUnite)));
					}
				}
				else {
					// Other lines show lg_qtevte unless they are discounts or subtotals; a
					// supplement (idarticleparent not 0) with an amount gets "(Suppl.) " before
					// its label.
					if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0) & !WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())) {
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"));
					}
					if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))) {
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWD_sLib))));
					}
					else {
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(vWD_sLib)));
					}
					// An absolute quantity above 1 adds a line such as "2 X 5.00 EUR" under the
					// label; guarantee prints, subtotals and a zero unit price skip it.
					if((!vWD_bGarantie.getBoolean() && WDAPIMath.abs(WDAPIChaine.val(mWD_RUB_Quantite)).opSup(1) & !WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc").opDiff(0))) {
						mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(mWD_RUB_Quantite).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise)));
					}
				}
				// Manage Serial numbers
				
				vWD_sSerie.setValeur("");
				// Serial numbers: each itemdelivery row of this line leads to an item, and each
				// non-blank serialnumber adds a line with the prefix, e.g. "SN : 12345".
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"), new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket")}), 4096L);
				while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean()) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"),WDAPIHF.getRubriqueSansCasseNiAccent("iditem"), WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditem"));
					if((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")).opDiff(""))) {
						vWD_sSerie.setValeur(vWD_sSerie.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(vWD_sSeriePrefixe).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")))));
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				}
				// Serial lines are added only when at least one was found.
				if(WDAPIChaine.sansEspace(vWD_sSerie).opDiff("")) {
					mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(vWD_sSerie));
				}
				// Manage comments
				if((vWD_bPrintCommLineFree.getBoolean() | vWD_bPrintCommLineArt.getBoolean())) {
					// Comments of this line are walked through idlgticket. Id 0 is free text;
					// other ids are looked up in commentaire and printed as a letter, the quantity
					// and the label, the letter having code 64 plus indice_regroupement, so index
					// 1 gives 'A' and "A - 2 <label>".
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"));
					while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean()) {
						if(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0)) {
							if((vWD_bPrintCommLineFree.getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")).opDiff(""))) {
								mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")))));
							}
						}
						else {
							if(vWD_bPrintCommLineArt.getBoolean()) {
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"),WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire"));
								if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean()) {
									mWD_RUB_Libelle.setValeur(mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.caract(((WDObjet)new WDEntier4(64)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("indice_regroupement")).getInt())).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("qte")).opPlus(" ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle")))));
								}
							}
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					}
				}
				// Child lines (parentnum not 0) are indented by two spaces in both quantity and
				// label.
				if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").opDiff(0)) {
					mWD_RUB_Quantite.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					mWD_RUB_Libelle.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(mWD_RUB_Libelle));
				}
				// Amount and tax apply to lines that are not zero-amount supplements. A subtotal
				// shows lg_mtligne only. A discounted line shows the gross qty × unit price
				// rounded to 2 places, its discount printing in its own block; any other line
				// shows lg_mtligne.
				if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opEgal(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))) {
					if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean()) {
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
					}
					else {
						if((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))) {
							mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
						}
						else {
							mWD_RUB_MontantLigne.setValeur(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")), 2));
						}
						// The quantity counts toward iNbArt only for non-subtotal lines.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						// With idtva 0 the tax codes come from the following lines of the same
						// ticket that are type 1 and carry a tax id: they are joined with "/"
						// (e.g. "A/B") and each code adds this line's quantity to tNbArtTva. The
						// position is saved and restored so the report's own reading resumes on
						// this line.
						if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opEgal(0)) {
							WDObjet vWD_iPosAr = new WDEntier4();
							vWD_iPosAr.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							while(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean()) {
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"));
								// The scan stops at end of file, at another ticket, or at the
								// first line that is not a type-1 line with a tax.
								if((WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() || vWD_iIdTicket.opDiff(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket")) || !(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opDiff(0)))) {
									break;
								}
								if(mWD_RUB_TVALigne.opDiff("")) {
									mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus("/"));
								}
								mWD_RUB_TVALigne.setValeur(mWD_RUB_TVALigne.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")));
								vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							}
							WDAPIHF.hRetourPosition(vWD_iPosAr.getInt());
						}
						else {
							// A line with its own tax shows its code and adds its quantity under
							// that code.
							mWD_RUB_TVALigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"));
							vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						}
					}
				}
			}
		}

		@Override
		public boolean isTraitementVide(int _nIdTrt)
		{
			// The body reports only code 14 as empty.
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
			// After each line comes a discount block when the line has a rate or fixed discount
			// (not in direct or guarantee mode). Then either the report ends, so a direct payment
			// prints a single body, or lgticket moves to the next line on the idticketnum key and
			// trtLectureDonnees stops when nothing is found.
			super.trtFinImpression();

			//"Est-ce qu'il y a une remise sur la ligne du ticket"
			if(vWD_bPaiementDirect.getBoolean()==false & vWD_bGarantie.getBoolean()==false && (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opDiff(0)))
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISESTD);
			}

			//"En cas de paiement direct, ne lire le lgticket "
			if(vWD_bPaiementDirect.getBoolean()==true)
			{
				WDAPIEtat.iFinEtat();
			}
			else
			{
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
			}
		}
	}

	/**
	 * Bloc Fin<br>
	 */
	class GWDFIN_DOCUMENT extends WDBlocEtat
	{
		/**
		 * Caption of the ticket total; hidden with the amount for direct payment or guarantee.
		 */
		public GWDLIB_TOTTTC mWD_LIB_TOTTTC = new GWDLIB_TOTTTC();
		/**
		 * Total amount field, set from ti_totalttc in the start event.
		 */
		public GWDRUB_TotalTtc mWD_RUB_TotalTtc = new GWDRUB_TotalTtc();
		public GWDLib_TicketBas mWD_Lib_TicketBas = new GWDLib_TicketBas();
		public GWDLIB_TicketBas2 mWD_LIB_TicketBas2 = new GWDLIB_TicketBas2();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Description de la composition de GWDFIN_DOCUMENT
			mWD_LIB_TOTTTC.initialiserObjet();
			super.ajouter("LIB_TOTTTC",mWD_LIB_TOTTTC);
			mWD_RUB_TotalTtc.initialiserObjet();
			super.ajouter("RUB_TotalTtc",mWD_RUB_TotalTtc);
			mWD_Lib_TicketBas.initialiserObjet();
			super.ajouter("Lib_TicketBas",mWD_Lib_TicketBas);
			mWD_LIB_TicketBas2.initialiserObjet();
			super.ajouter("LIB_TicketBas2",mWD_LIB_TicketBas2);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// initialisation de GWDFIN_DOCUMENT
			setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
			setQuid(6405412511900404465l);
			setNom("FIN_DOCUMENT");
			setType(1);
			initialiserSousObjets();
			// fin d'initialisation de GWDFIN_DOCUMENT
			terminerInitialisation();
		}
		@Override
		public boolean isTraitementVide(int nTypeTrait)
		{
			switch(nTypeTrait)
			{
				case 14 :// sur tous traitements
				return true;
			}
			return false;
		}
		class GWDLIB_TOTTTC extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TOTTTC
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Total);
				setQuid(6405412511900470001l);
				setNom("LIB_TOTTTC");
				setType(25);
				// fin d'initialisation de GWDLIB_TOTTTC
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDRUB_TotalTtc extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDRUB_TotalTtc
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Total);
				setQuid(6405412511900535537l);
				setNom("RUB_TotalTtc");
				setType(3);
				// fin d'initialisation de GWDRUB_TotalTtc
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLib_TicketBas extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLib_TicketBas
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511900601073l);
				setNom("Lib_TicketBas");
				setType(25);
				// fin d'initialisation de GWDLib_TicketBas
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}
		class GWDLIB_TicketBas2 extends WDChampEtat
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				// initialisation de GWDLIB_TicketBas2
				setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt57mm.this.mWD_GRP_Libelle);
				setQuid(6405412511900666609l);
				setNom("LIB_TicketBas2");
				setType(25);
				// fin d'initialisation de GWDLIB_TicketBas2
				terminerInitialisation();
			}
			@Override
			public boolean isTraitementVide(int nTypeTrait)
			{
				switch(nTypeTrait)
				{
					case 12 :// sur debut groupe
					case 14 :// sur tous traitements
					return true;
				}
				return false;
			}
		}

		/**
		 * Traitement : Debut impression bloc<br>
		 */
		@Override
		public void trtDebutImpression()
		{
			// Total and tax blocks are requested from this event before this block's own labels
			// are filled.
			super.trtDebutImpression();
			if (! vWD_bPaiementDirect.getBoolean()
				& ! vWD_bGarantie.getBoolean())
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_TOTAL);
			}
			// The tax block is also skipped for a type-8 note, which has no VAT column either.
			if (! vWD_bPaiementDirect.getBoolean()
				& ! vWD_bGarantie.getBoolean()
				&& WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(8))
			{
				WDAPIEtat.iImprimeBloc(mWD_BLOC_TAXES);
			}
			if (vWD_bPaiementDirect.getBoolean()
				| vWD_bGarantie.getBoolean())
			{
				mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE,false);
			}
			else
			{
				mWD_RUB_TotalTtc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").
						getRubriqueSansCasseNiAccent("ti_totalttc"));
			}
			// Payments are added unless guarantee; then a direct payment with a customer adds the
			// balance, and other tickets add the loyalty sections.
			if (! vWD_bGarantie.getBoolean())
			{
				fWD_afficheInfoReglement();
			}
			if (! vWD_bGarantie.getBoolean())
			{
				if (vWD_bPaiementDirect.getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").
							getRubriqueSansCasseNiAccent("idclient").opDiff(0))
					{
						// The balance caption and amount both start with a line break, so they
						// stay on the same row.
						mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));
						mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(((WDObjet) new WDChaineU("\r\n")).
								opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").
										getRubriqueSansCasseNiAccent("customerbalance"), 
										",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n").opPlus(" ")));
					}
				}
				else
				{
					fWD_afficheInfoFidelite();
				}
			}
		}

		/**
		 * Traitement : Fin impression bloc<br>
		 */
		@Override
		public void trtFinImpression()
		{
			super.trtFinImpression();
			// End of footer: the table/cover block when Select_Table is 2, then the info block,
			// then the signature image when the ticket holds one.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
				new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(2))
			{
				fWD_afficheTableCouvert();
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);
				}
			}
			fWD_pied_AfficheParamInfo();
			// A non-empty customersignature is loaded into the image field before its block
			// prints.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature").opDiff(""))
			{
				mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature"));
				WDAPIEtat.iImprimeBloc(mWD_BLOC_CustomerSignature);
			}
		}
	}

	/**
	 * Header block with the currency field, the company label and the ticket header label.
	 */
	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		/**
		 * Calculated currency field; declarerGlobale takes the first space-separated piece of its
		 * text as sDevise.
		 */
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
				if((_nIdTrt==12)||(_nIdTrt==14))
				{
					bEnleverTrtVide = true;
				}
				return bEnleverTrtVide;
			}
		}

		/**
		 * Company label, filled by fWD_entete_AfficheCompanyInfo.
		 */
		class GWDLib_CompanyInfo extends WDChampEtat
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt57mm.this);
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

		/**
		 * Header label, filled by fWD_entete_AfficheParamInfo.
		 */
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
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Reports only code 14 as empty, so its start and end events run.
		 */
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

			// The logo block prints as a separate block, then both header labels are filled before
			// this block prints.
			fWD_entete_AfficheLogo();
			fWD_entete_AfficheCompanyInfo();
			fWD_entete_AfficheParamInfo();
		}

		@Override
		public void trtFinImpression()
		{
			// After the header comes the table block when Select_Table is 3, then the column
			// titles unless it is a direct payment.
			super.trtFinImpression();

			//"Affichage du numéro de table si le paramètre est à 3"
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Table"), new WDChaineU("1"))).opEgal(3))
			{
				// The caption label is tested after the fill, so a ticket with neither table nor
				// covers prints no block.
				fWD_afficheTableCouvert();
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

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The unchecked cast to T lets the compiler infer an unchecked type, so any throwable
		// passes through; the method never returns, and callers write throw rethrow$(x) to satisfy
		// flow analysis.
		throw (T) thrown;
	}

}
