/*
 * Prints a point-of-sale receipt for one ticket id by reading the ticket, lgticket, lientitr and
 * related files through WDAPIHF and writing text into report block fields. declarerGlobale takes
 * the ticket id and warranty flag, loads TICKETIMPR settings into globals, makes the ticket
 * current and positions lgticket on its first line, or sets bPaiementDirect when the ticket has
 * none. The header builds logo, company and title text. Each body pass lays out one line while
 * trtFiltre and the body end handler step the shared lgticket cursor and add up counts per tax
 * code. The footer uses those counts, then adds payments, loyalty, footer settings and signature.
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
 * Receipt report. Its footer procedure fills the ticket's footer block with date,
 * seller, comments, warranty and fiscal lines before sending the block to print.
 */
// Receipt report: reads the ticket lines and prints discount, signature and footer blocks.
/*
 * Receipt print report: body section and its line fields. It handles how
 * each ticket line is laid out for printing (quantity, label, amount and
 * tax code).
 */
@SuppressWarnings("all")
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat 
{
	/**
	 * Signature block, printed from the footer end handler only when the ticket's
	 * customersignature field is not empty; its image field receives that field's value just
	 * before printing.
	 */
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	/**
	 * Per-line discount block, printed after a body line by GWDCORPS.trtFinImpression when
	 * lg_remise or lg_remisemt is non-zero, and never on direct-payment or warranty slips.
	 */
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	/**
	 * Exceptional discount banner, printed at most once per report from trtLectureDonnees on the
	 * first read line whose discounttype is 1; vWD_bRemExceptOk records that it was printed.
	 */
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	/**
	 * Footer information block; fWD_pied_AfficheParamInfo clears and rebuilds its single text
	 * field and prints it when that text is not empty.
	 */
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;

	/**
	 * Tax summary block, printed from the footer start handler unless the slip is a direct
	 * payment, a warranty slip or a ticket whose ti_type is 8.
	 */
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	/**
	 * Totals block (item count, ticket-level discount, restaurant-voucher amount), printed from
	 * the footer start handler for slips that are neither direct payments nor warranty slips.
	 */
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
    ///////////////////////////////////////////////////////////////////////////
    // Variables globales

    public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;

	/**
	 * Table and cover-count block, filled by fWD_afficheTableCouvert and printed from the header
	 * when Select_Table is 3 or from the footer when it is 2, each time only if its info field is
	 * non-empty.
	 */
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	/**
	 * Logo block, printed from fWD_entete_AfficheLogo only after the configured image file is
	 * found.
	 */
	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	/**
	 * Section de fin de document de l'état
	 */
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	/**
	 * Body block, printed once per accepted ticket line; its start handler lays the line out and
	 * its end handler prints the discount block and moves the lgticket cursor on.
	 */
	public GWDCORPS mWD_CORPS;
	/**
	 * Header block; its start handler runs the three fWD_entete_* procedures in order and its end
	 * handler prints the table and column-title blocks.
	 */
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	// GROUPES
	public WDGroupe mWD_GRP_InfoTicket;
	/**
	 * Group of the body line fields and the discount fields; trtLectureDonnees sets its bold
	 * property per line, so a subtotal line prints bold and the next ordinary line does not.
	 */
	public WDGroupe mWD_GRP_LIGNE_TICKET;

	// Groupe
	public WDGroupe mWD_GRP_Libelle;
	/**
	 * Group of the total label and total amount in the end-of-document block; its font size is
	 * also set from TaillePoliceTicket.
	 */
	public WDGroupe mWD_GRP_Total;
	/**
	 * First report parameter, the ticket id. It drives the ticket and lgticket lookups, the
	 * tickettax loop of the tax block and the stop test of the untaxed-line look-ahead in the
	 * body.
	 */
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	/**
	 * Second report parameter, false when omitted. When true the receipt becomes a warranty slip:
	 * price and tax columns are hidden, subtotal lines are filtered out and the totals, taxes and
	 * payment sections are skipped.
	 */
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;

	/**
	 * sDevise
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * Running sum of the numeric value of the body quantity field, added for lines that reach the
	 * amount step; printed by the totals block when Select_NbTotArticle is 2 and on the tax total
	 * row when it is 3.
	 */
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	/**
	 * Associative array from tax code to summed quantity, filled by the body start handler and
	 * read by the tax block only when Select_NbTotArticle is 3, so the body must have printed
	 * before the footer reads it.
	 */
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;

	// VARIABLES
	public WDObjet vWD_bPaiementDirect=WDVarNonAllouee.ref;
	/**
	 * Set in fWD_entete_AfficheParamInfo when the first payment of a direct-payment slip is
	 * negative; fWD_afficheInfoReglement then lists negative non-credit payments instead of
	 * positive credit-type payments.
	 */
	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;
	/**
	 * Guard for the exceptional discount block; once true, later lines with discounttype 1 no
	 * longer print it.
	 */
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;
	/**
	 * True when LigneLibelle is not 1; the body then prints lg_libelle, otherwise lg_libcaisse.
	 */
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
	/**
	 * True only when LigneComment is 2; free-text comments (idcommentaire 0) of a line are then
	 * appended to its label.
	 */
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
	/**
	 * True only when ArticleComment is 2; catalogue comments of a line are then appended with
	 * their group letter and quantity.
	 */
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
	/**
	 * Text printed before each serial number listed under a body line, read from SeriePrefixe.
	 */
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;
	/**
	 * Numeric value of Select_NbTotArticle: 2 prints the item count in the totals block, 3 adds a
	 * quantity column per tax code in the tax block.
	 */
	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;
		
	/**
	 * Returns true only after printing the logo block. It returns false when Select_Logo is 1,
	 * when the Logo setting is empty, or when the file does not exist, the last case also showing
	 * an error dialog that quotes the path.
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		// initExecProcLocale opens the procedure context that the finally block closes with
		// finExecProcLocale, so every return path below leaves it balanced.
		initExecProcLocale("Entete_AfficheLogo");
		try
		{
			WDObjet vlLogo=new WDChaineU();
			// The setting is a string converted with val before the comparison, so the logo is
			// switched off by any text whose numeric value is 1.
			if (new WDBooleen(((WDObjet)WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("Select_Logo"), (WDObjet)new WDChaineU("1")))).opEgal(1)).getBoolean())
			{
				return (WDObjet)new WDBooleen(false);
			}
			vlLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("Logo"), (WDObjet)new WDChaineU("")));
			// An empty path means no logo is configured, which is not an error, so no dialog is
			// shown here.
			if (((WDObjet)vlLogo).opEgalSouple(""))
			{
				return (WDObjet)new WDBooleen(false);
			}
			// Checking the file first keeps a bad path from reaching the image field; the dialog
			// names the path so the wrong setting can be found.
			if (!WDAPIFichier.fFichierExiste(vlLogo.getString()).getBoolean())
			{
				WDAPIDialogue.erreur(((WDObjet)((WDObjet)new WDChaineU("Fichier logo inaccessible : ")).opPlus(vlLogo)).getString());
				return (WDObjet)new WDBooleen(false);
			}
			// The image field takes the file path itself, and the block is printed at once from
			// inside the header start handler.
			mWD_BLOC_LOGO.mWD_Img_Logo.setValeur(vlLogo);
			WDAPIEtat.iImprimeBloc(mWD_BLOC_LOGO);
			return (WDObjet)new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Rebuilds Lib_CompanyInfo from the company fields of the current ticket record, one
	 * CRLF-ended line per non-empty value, then adds legal form, phone, fax and mail when their
	 * CompanyInfo settings are 1. When the NF525 flag is off it returns at once, leaving the field
	 * empty.
	 */
	public WDObjet fWD_entete_AfficheCompanyInfo()
	{
		initExecProcLocale("Entete_AfficheCompanyInfo");
		try
		{
			WDObjet vlCompanyInfo=new WDChaineU();
			WDObjet vlTrt=new WDChaineU();
			WDObjet vlCity=new WDChaineU();
			// Cleared first because every later step appends to this field.
			mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur("");
			// With the flag off the header shows no company block at all; the field stays empty
			// from the line above.
			if (!GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean())
			{
				return (WDObjet)new WDBooleen(true);
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyname"));
			// The empty branch skips blank values, so missing address lines leave no blank line on
			// the receipt.
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)vlCompanyInfo).opPlus("\r\n")));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress"));
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)vlCompanyInfo).opPlus("\r\n")));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress2"));
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)vlCompanyInfo).opPlus("\r\n")));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyaddress3"));
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)vlCompanyInfo).opPlus("\r\n")));
			}
			// vlCompanyInfo is reused here to assemble the postcode, city and country line before
			// it is appended as one unit.
			vlCompanyInfo.setValeur("");
			vlTrt.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if (vlTrt.opDiff(""))
			{
				// The postcode keeps a trailing space so the city follows it: postcode P and city
				// C give "P C"; with no postcode the line is just the city.
				vlCompanyInfo.setValeur(((WDObjet)vlCompanyInfo).opPlus(((WDObjet)vlTrt).opPlus(" ")));
			}
			vlCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity"));
			if (vlCity.opDiff(""))
			{
				vlCompanyInfo.setValeur(((WDObjet)vlCompanyInfo).opPlus(vlCity));
			}
			if (!WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").opDiff(""))
			{
			}
			else
			{
				// The country is placed after a CRLF, so it prints on its own line under postcode
				// and city.
				vlCompanyInfo.setValeur(((WDObjet)vlCompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))) ));
			}
			// The assembled block is appended only when at least one of postcode, city or country
			// was set.
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)vlCompanyInfo).opPlus("\r\n")));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret"));
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				// The SIRET text is appended without a CRLF so the NAF code can continue the same
				// line, for example "SIRET: S - NAF: N".
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("SIRET: ")).opPlus(vlCompanyInfo)) ));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			if (vlCompanyInfo.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU(" - NAF: ")).opPlus(vlCompanyInfo)).opPlus("\r\n")));
			}
			else
			{
				// With no NAF code the CRLF still closes the line, so the SIRET line (or an empty
				// line if SIRET was also blank) ends here.
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus("\r\n"));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				// The tax number line is appended only when companytaxnum is non-empty.
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("TVA : ")).opPlus(vlCompanyInfo)).opPlus("\r\n")));
			}
			// Legal form and capital come from the SOCIETE section and only when CompanyInfoFJ has
			// numeric value 1.
			if (!(new WDBooleen(((WDObjet)WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("CompanyInfoFJ"), (WDObjet)new WDChaineU("0")))).opEgal(1)).getBoolean()))
			{
			}
			else
			{
				vlCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("SOCIETE"), (WDObjet)new WDChaineU("FormeJuridique"), (WDObjet)new WDChaineU("")));
				if (!vlCompanyInfo.opDiff(""))
				{
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus((WDObjet)vlCompanyInfo));
					// Capital is read only when a legal form exists, so a capital without a legal
					// form is never printed.
					vlCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("SOCIETE"), (WDObjet)new WDChaineU("Capital"), (WDObjet)new WDChaineU("")));
					if (!vlCompanyInfo.opDiff(""))
					{
					}
					else
					{
						// The capital is followed directly by the currency code, giving "<form> au
						// capital de <capital><currency>" on one line.
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus((WDObjet)((WDObjet)((WDObjet)new WDChaineU(" au capital de ")).opPlus((WDObjet)vlCompanyInfo)).opPlus(vWD_sDevise) ));
					}
					// Closes the legal-form line whether or not a capital was added.
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus("\r\n"));
				}
			}
			// Phone, fax and mail follow the same rule: each needs its CompanyInfo setting at 1
			// and a non-empty SOCIETE value.
			if (!(new WDBooleen(((WDObjet)WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("CompanyInfoTel"), (WDObjet)new WDChaineU("0")))).opEgal(1)).getBoolean()))
			{
			}
			else
			{
				vlCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("SOCIETE"), (WDObjet)new WDChaineU("SocTel"), (WDObjet)new WDChaineU("")));
				if (!vlCompanyInfo.opDiff(""))
				{
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("T\u00e9l: ")).opPlus(vlCompanyInfo)).opPlus("\r\n")));
				}
			}
			if (!(new WDBooleen(((WDObjet)WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("CompanyInfoFax"), (WDObjet)new WDChaineU("0")))).opEgal(1)).getBoolean()))
			{
			}
			else
			{
				vlCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("SOCIETE"), (WDObjet)new WDChaineU("SocFax"), (WDObjet)new WDChaineU("")));
				if (!vlCompanyInfo.opDiff(""))
				{
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("Fax: ")).opPlus(vlCompanyInfo)).opPlus("\r\n")));
				}
			}
			if (!(new WDBooleen(((WDObjet)WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("CompanyInfoMail"), (WDObjet)new WDChaineU("0")))).opEgal(1)).getBoolean()))
			{
			}
			else
			{
				vlCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("SOCIETE"), (WDObjet)new WDChaineU("SocEMail"), (WDObjet)new WDChaineU("")));
				if (!vlCompanyInfo.opDiff(""))
				{
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)vlCompanyInfo).opPlus("\r\n")));
				}
			}
			// The normal end returns a WDVoid while the early exit returns true; the header start
			// handler discards the result either way.
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		}
		finally
		{
			finExecProcLocale();
		}
	}


	// *** Procédures de l'état ***
	public void fWD_entete_AfficheParamInfo()
	{
		// Appends the ticket title section to Lib_TicketHaut: company message, a title chosen from
		// ti_type and the warranty flag, credit-note origin, each Select_* item set to 3,
		// comments, room number, direct-payment title and the evaluation notice. It depends on the
		// ticket record being current and restores the ticket position after each side lookup on
		// that file.
		initExecProcLocale("Entete_AfficheParamInfo");
		try
		{
			WDObjet vWD_sMessage = new WDChaineU();
			// Holds the ticket position saved before a lookup that replaces the current ticket
			// record; used twice below.
			WDObjet vWD_iNrSave = new WDEntier4();
			WDObjet vWD_dtHeureReprise = new WDDate();

			// affichage du message de la société
			vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageSociete"), new WDChaineU("")));
			// The company message, when set, is the first text of the title section.
			if (vWD_sMessage.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(vWD_sMessage.opPlus("\r\n")));
			}
			// affichage du titre en fonction du type et/ou de la garantie
			if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")).opEgal(8))
			{
				// type 8 : libellé particulier
				// titre de la note en haut de ticket
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Note n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
				// Type 8 is marked provisional, and the tax column title and per-line tax field
				// are hidden for it.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
				// masquer la colonne TVA du tableau détail lignes
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE, false);
				// Hiding the body field as well as the title keeps the column empty on every line,
				// not only in the heading.
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			else if (!(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")).opEgal(3) && !(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")).opEgal(5))
			{
				// mention Bon de garantie
				if (vWD_bGarantie.getBoolean())
				{
					// mise en forme message (qui est normalement à renseigner avec un espace à la fin)
					vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageGarantie"), new WDChaineU("Bon de garantie du ")));
					// An empty lookup result falls back to the built-in wording; a configured text
					// is trimmed and given one space, so "Bon de garantie du" without trailing
					// space still reads "Bon de garantie du Ticket n° ...".
					if (vWD_sMessage.opEgalSouple(""))
					{
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Bon de garantie du "));
					}
					else
					{
						// message paramétré sans espaces superflus, suivi d'un espace
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(WDAPIChaine.sansEspace(vWD_sMessage).opPlus(" ")));
					}
				}
				else
				{
					// libellé 'duplicata' si nécessaire
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opSup(0))
					{
						// The prefix goes on the same line as the title, giving for example
						// "DUPLICATA Ticket n° 12 Caisse 3" when printnumber is above 0.
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("DUPLICATA "));
					}
				}
				// titre standard en haut de ticket
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
				// si pas de garantie : sélectionner le ticket dans lientitr
				if (!vWD_bGarantie.getBoolean())
				{
					// This lookup moves only the lientitr cursor; the ticket record stays current
					// for the lines that follow.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
					{
						// A non-warranty ticket with no lientitr row is flagged provisional.
						mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Document provisoire\r\n"));
					}
				}
			}
			else
			{
				// types 3 et 5 : justificatif de paiement
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif de paiement n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus(" Caisse ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus("\r\n")));
				// Types 3 and 5 print as a payment justification and are stated not to be valid
				// for collection.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("Justificatif non valable pour encaissement\r\n"));
				// The lookup below makes the origin ticket current, so the printed ticket's
				// position is saved and restored afterwards; without that, every later step would
				// read the origin ticket's fields.
				vWD_iNrSave.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
				if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket"))).getBoolean())
				{
					// The origin reference prints cash post first and ticket number second, unlike
					// the main title which prints number then post.
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Justificatif pour le ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
				}
				// Restores the printed ticket as the current record.
				WDAPIHF.hRetourPosition(vWD_iNrSave.getInt());
			}
			// si c'est un avoir : faire le libellé
			if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")).opInf(0))
			{
				// recherche du ticket d'origine
				vWD_iNrSave.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("ticket")));
				// A negative ti_totalttc marks a credit note; the search finds the ticket whose
				// idticketavoir holds this ticket's id and prints it as the origin.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketavoir"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket"))).getBoolean())
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Avoir du ticket n° ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("postnumber")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n")));
				}
				// Restores the credit note as the current ticket record before the next step reads
				// it.
				WDAPIHF.hRetourPosition(vWD_iNrSave.getInt());
			}
			// si paramètre à 3 afficher la date de saisie
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DateTicket"), new WDChaineU("1")))).opEgal(3))
			{
				// Select_DateTicket at 3 puts the entry date and time in the header; at 2 the
				// footer procedure prints them instead.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMMmSSs"))));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			// si paramètre à 3 afficher le nom du client si renseigné
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomClient"), new WDChaineU("1")))).opEgal(3))
			{
				// Passes the field's name, not its value; fWD_afficheInfoClient appends to the
				// field named here through indirection.
				fWD_afficheInfoClient(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.getProp(EWDPropriete.PROP_NOM));
			}
			// si paramètre à 3 affiche qui a fait la vente
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NomVendeur"), new WDChaineU("1")))).opEgal(3))
			{
				// Select_NomVendeur at 3 prints the login code and, when loginname is set, " - "
				// and the name on the same line.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Vendeur : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode"))));
				if ((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname")).opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname"))));
				}
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n"));
			}
			// option paramètre => Select_DeliveryDate
			if (((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_DeliveryDate"), new WDChaineU("1")))).opEgal(3)) & ((WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure")).opDiff(0))))
			{
				// si paramètre à 3 et date de reprise renseignée : afficher la livraison
				if (WDAPIDate.dateheureValide(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure")).getBoolean())
				{
					// date de livraison valide : afficher la date de livraison
					vWD_dtHeureReprise.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 8));
					// The stored date-time text is split by position: its first 8 characters are
					// read as the date and the text from the 9th character on as the time.
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livré le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtHeureReprise, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("deliverydateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
				else
				{
					// When deliverydateheure is not a valid date-time, the planned date from
					// ti_reprisedateheure is printed with "prévue" wording instead.
					vWD_dtHeureReprise.setValeur(WDAPIChaine.gauche(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 8));
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("Livraison prévue le :\r\n").opPlus(WDAPIDate.dateVersChaine(vWD_dtHeureReprise, "JJJJ JJ MMMM AAAA")).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIChaine.milieu(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_reprisedateheure"), 9), "HHhMM")).opPlus("\r\n")));
				}
			}
			// si paramètre à 3 afficher le message paramétré
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_MessageCommercial"), new WDChaineU("1")))).opEgal(3))
			{
				// MESSAGE COMMERCIAL
				vWD_sMessage.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("MessageCommercial"), new WDChaineU("")));
				// The commercial message is surrounded by CRLFs so it stands apart from the lines
				// around it.
				if (vWD_sMessage.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(vWD_sMessage).opPlus("\r\n")));
				}
			}

			// AFFICHAGE DES COMMENTAIRES EN TETE SI PARAMETRE N°3 EST ACTIF
			if ((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CommentTicketCaisse"), new WDChaineU("1"))).opEgal(3) && (((WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")))).opDiff("")))
			{
				// The comment is trimmed before both the emptiness test and printing, so a comment
				// made of spaces prints nothing.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")));
			}
			// si l'option 9 de la licence est active et la chambre renseignée on l'affiche
			if (GWDPNcRetailMobile.getInstance().vWD_goSecurite.<GWDCclaLicenseControl>checkType(GWDCclaLicenseControl.class).mWD_tOption.get(9).getBoolean() && (WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber"))).opDiff(""))
			{
				// The room line is added only when the licence option is on and the trimmed room
				// number is not empty.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus(new WDChaineU("\r\nChambre : ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("roomnumber"))).opPlus("\r\n")));
			}
			// Direct payments get a title from the sign of their first payment, scanned in
			// lientitr for this ticket.
			if (vWD_bPaiementDirect.getBoolean())
			{
				// Reset before the scan so the flag reflects only this ticket's payments.
				vWD_bRembClient.setValeur(false);
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
				// The loop ends at the first row with paymentnumber 1 or when no further row for
				// the ticket is found.
				while ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr"))).getBoolean())
				{
					// premier règlement : un montant négatif indique un remboursement client
					if ((WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymentnumber")).opEgal(1))
					{
						if ((WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant")).opInf(0))
						{
							vWD_bRembClient.setValeur(true);
						}
						// Only the first payment decides, whatever its sign; the loop does not
						// look further.
						break;
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"));
				}
				if (vWD_bRembClient.getBoolean())
				{
					// A negative first payment is titled as a customer refund;
					// fWD_afficheInfoReglement later reads bRembClient to choose its credit query.
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREMBOURSEMENT CLIENT"));
				}
				else
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nREGLEMENT CREDIT"));
				}
			}

			// AFFICHAGE DU MESSAGE MODE EVALUATION
			if (GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean())
			{
				// Evaluation mode adds a two-line notice at the end of the header; the footer
				// procedure prints the same notice.
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\n\r\nMODE EVALUATION"));
				mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_TicketHaut.opPlus("\r\nLICENCE NON ACTIVEE"));
			}
		}
		finally
		{
			finExecProcLocale();
		}

	}

	/**
	 * Fills the table and cover fields of the table block: table name from a query supplied by
	 * GWDCclaTicketTableTrt and cover count from ticket.nbrecouvert. Callers print the block only
	 * when the info field ends up non-empty.
	 */
	public void fWD_afficheTableCouvert()
	{
		initExecProcLocale("AfficheTableCouvert");
		try
		{
			WDObjet wd_locale_SourceDonnees = new WDSourceDonnees();
			WDVarNonAllouee wd_var_GUID = WDVarNonAllouee.ref;
			WDObjet wd_locale_NomTable = new WDChaineU();
			
			// Initialisation
			((WDSourceDonnees) wd_locale_SourceDonnees).setNomSource("sdSourceTable");
			// The data source gets a new value from donneGUID before each query run.
			wd_locale_SourceDonnees.setValeur(WDAPIDiversSTD.donneGUID(0));
			// The helper instance supplies the query text through fWD_get_sRqTicketTableText,
			// based on the ticket id set on it below.
			WDObjet wd_var_clsTicketTableTrt = new WDInstance(new GWDCclaTicketTableTrt());

			// Both fields are cleared first, so an earlier call's text is not kept when this one
			// finds nothing.
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");
			// A type 8 note is looked up through idticketorigine, so it shows the tables of its
			// originating ticket; other types use their own id.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
				wd_var_clsTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
			else
				wd_var_clsTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
			// A failed query shows the error with the HFSQL detail and leaves the block empty.
			if (!(WDAPIHF.hExecuteRequeteSQL(wd_locale_SourceDonnees,
					new WDEntier4(0),
					wd_var_clsTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()))
			{
				// On failure both fields stay empty, so neither caller prints the table block.
				WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.",
						new String[]
						{
						WDAPIHF.hErreurInfo().getString()
						});
				return;
			}
			
			// Moves to the first row of the result before counting and looping over it.
			WDAPIHF.hLitPremier(wd_locale_SourceDonnees);

			//Affichage des tables
			if (WDAPIHF.hNbEnr(wd_locale_SourceDonnees).opSup(0))
			{
				IWDParcours wd_var_Parcours = null;
				try
				{
					// Walks every row, but only the first row can set the name because of the
					// empty test inside, so with several tables only one is shown.
					wd_var_Parcours = WDParcoursFichier.pourTout(wd_locale_SourceDonnees, (IWDParcours) null, true);
					while (wd_var_Parcours.testParcours())
					{
						// Once a name is stored this test fails and later rows change nothing.
						if (wd_locale_NomTable.opEgal(""))
						{
							// Test si la table doit être représentée par son numéro ou par son libellé
							if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
									new WDChaineU("TableTexte"),
									new WDChaineU("1"))).opEgal(1))
								wd_locale_NomTable.setValeur(wd_locale_SourceDonnees.get("NumTable"));
							else
								wd_locale_NomTable.setValeur(wd_locale_SourceDonnees.get("Libellé"));
						}
					}
				}
				finally
				{
					if (wd_var_Parcours != null)
						wd_var_Parcours.finParcours();
				}
				// The info column holds the label and the num column the value, so the two fields
				// print side by side.
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(wd_locale_NomTable);
			}

			// Affichage du nombre de couvert à partir de la table ticket
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0))
			{
				// When a table line already exists, both fields get a CRLF so the cover line lines
				// up under it in each column.
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
				}
				// Above 1 the label is plural with a trailing space: nbrecouvert 4 after table T
				// gives info "TABLE", "COUVERTS " and num "T", "4" on two rows.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opSup(1))
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERTS "));
				else
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERT"));
				// The cover count is appended as is; a count of 1 prints "COUVERT" beside "1".
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
			}

			// Releases the query result once both fields are filled.
			WDAPIHF.hAnnuleDeclaration(wd_locale_SourceDonnees);
		}
		finally
		{
			finExecProcLocale();
		}
	}


	// Declaration des procedures internes de l'etat
	public void fWD_afficheInfoFidelite()
	{
		// The outer try turns any Throwable into a rethrow through rethrow$, so checked exceptions
		// from the platform calls escape without being declared.
		try
		{
			// Appends loyalty, prospect and voucher sections to two footer fields: Lib_TicketBas
			// holds labels and LIB_TicketBas2 the matching values. Every label line must have a
			// matching line in the value field, so each step adds CRLFs to both fields.
			initExecProcLocale("AfficheInfoFidelite");
			try
			{
				//Declaration des variables locales à la procédure
				WDObjet vWD_bAffiche = new WDBooleen();
				// Amount accumulator, reused in turn for the customer's loyalty amount, the
				// prospect amount and the voucher total, and reset between uses.
				WDObjet vWD_mMontantTicket = new WDMonetaire();
				WDObjet vWD_mMontantReportClient = new WDMonetaire();
				// Points gained; also reused for the card balance in points and for the prospect
				// points.
				WDObjet vWD_iNbrPointsGagnes = new WDEntier4();
				WDObjet vWD_iNbrPointsUtilises = new WDEntier4();
				WDObjet vWD_iLongueur = new WDEntier4();
				// Text built for the prospect line, combining an amount and/or a points count.
				WDObjet vWD_sPointsPourPrintDialog = new WDChaineU();

				// Only a ticket with a customer reads loyalty rows filtered by both ticket and
				// customer.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
				{
					//// Pour chaque ligne du fichier de report client sur ce ticket
					IWDParcours boucle1 = null;
					try
					{
						// The filter text is built from the current ticket, for example "IDTICKET
						// =12 ET FIDELCL.IDCLIENT = 7".
						boucle1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null,
								((WDObjet) new WDChaineU("IDTICKET ="))
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
								.opPlus(" ET FIDELCL.IDCLIENT = ")
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"))
								.getString(), true);
						while (boucle1.testParcours())
						{
							// Amounts from all matching rows are summed whatever their sign.
							vWD_mMontantTicket.setValeur(vWD_mMontantTicket.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));

							if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
							{
								// A positive fc_pointnb counts as points gained; zero or negative
								// values go to points used as absolute values, where zero adds
								// nothing.
								vWD_iNbrPointsGagnes.setValeur(vWD_iNbrPointsGagnes.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
							}
							else
							{
								vWD_iNbrPointsUtilises.setValeur(vWD_iNbrPointsUtilises.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
							}
						} //fin boucle
					}
					finally
					{
						// finParcours in finally ends the loop even when an exception leaves it
						// early.
						if (null != boucle1)
						{
							boucle1.finParcours();
						}
					}
				}

				//////////////////////////////////////////////////POINTS ACQUIS OU UTILISES
				if (vWD_mMontantTicket.opDiff(0) | vWD_iNbrPointsGagnes.opDiff(0))
				{
					// The banner is centred in 35 characters: "CARTE DE FIDELITE" is 17 long, (35
					// - 17) / 2 = 9 dashes go on each side.
					vWD_iLongueur.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n"))
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus("CARTE DE FIDELITE")
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus(" ").opPlus("\r\n")));
					// Two CRLFs in the value field match the banner's leading CRLF and its own
					// line.
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
					vWD_bAffiche.setValeur(true);
				}

				if (vWD_iNbrPointsGagnes.opDiff(0))
				{
					// Points gained and used each take one label line and one value line.
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_iNbrPointsGagnes, "11ds")).opPlus("\r\n")));
					vWD_bAffiche.setValeur(true);
				}

				if (vWD_iNbrPointsUtilises.opDiff(0))
				{
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_iNbrPointsUtilises, "11ds")).opPlus("\r\n")));
					vWD_bAffiche.setValeur(true);
				}

				boolean montantNonNul = vWD_mMontantTicket.opDiff(0);
				// FIDELITY TYPE at 1 means the card accumulates money; the amount obtained is then
				// printed with the currency.
				if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & montantNonNul)
				{
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantTicket, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
					vWD_bAffiche.setValeur(true);
				}

				// FidelityImprCumul, when its value is non-zero, adds the card balance read from
				// the customer record.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("FidelityImprCumul"), new WDChaineU("0"))).getBoolean())
				{
					// afficher le solde de points ou de cumul
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),
							WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						// The balance is cl_fidelmontant minus fidelityuseamount.
						vWD_mMontantReportClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant")
								.opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
						// An amount-type card shows the balance in currency.
						if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1))
						{
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantReportClient, ".2fS")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
							vWD_bAffiche.setValeur(true);
						}
						else if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))).opDiff(0))
						{
							// A points card converts the balance: 25.00 with AMOUNT_POINT 10 gives
							// partieEntiere(2.5) = 2 points; a zero AMOUNT_POINT skips this
							// branch.
							vWD_iNbrPointsGagnes.setValeur(WDAPIMath.partieEntiere(vWD_mMontantReportClient.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0"))))));

							// A balance below one point prints no total line.
							if (vWD_iNbrPointsGagnes.opSup(0))
							{
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
								mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_iNbrPointsGagnes, "11ds")).opPlus("\r\n")));
								vWD_bAffiche.setValeur(true);
								// Cleared so the balance in points is not mistaken for points
								// gained later.
								vWD_iNbrPointsGagnes.setValeur(0);
							}
						}
					}
				}

				///R.A.Z.
				vWD_mMontantTicket.setValeur(0);
				// Accumulators are reset because the prospect pass below reuses them.
				vWD_iNbrPointsGagnes.setValeur(0);
				vWD_iNbrPointsUtilises.setValeur(0);

				//Client inconnu : ce qu'il aurait obtenu avec une carte, d'après le fichier de report client
				boolean sansClient = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0);
				// Both INFO_PROSPECT and the missing customer are required.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("INFO_PROSPECT"), new WDChaineU("0"))).getBoolean() & sansClient)
				{
					//// Pour chaque ligne du fichier de report client sur ce ticket
					IWDParcours boucle1 = null;
					try
					{
						// Unlike the first loop, this filter has no customer condition.
						boucle1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), null,
								((WDObjet) new WDChaineU("IDTICKET ="))
								.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
								.getString(), true);
						while (boucle1.testParcours())
						{
							vWD_mMontantTicket.setValeur(vWD_mMontantTicket.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));

							if (WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
							{
								vWD_iNbrPointsGagnes.setValeur(vWD_iNbrPointsGagnes.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
							}
							else
							{
								vWD_iNbrPointsUtilises.setValeur(vWD_iNbrPointsUtilises.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
							}
						} //fin boucle
					}
					finally
					{
						if (null != boucle1)
						{
							boucle1.finParcours();
						}
					}
				}

				if (vWD_mMontantTicket.opDiff(0) | vWD_iNbrPointsGagnes.opDiff(0))
				{
					// "SI VOUS AVIEZ UNE CARTE" is 23 characters, so (35 - 23) / 2 = 6 dashes go
					// on each side.
					vWD_iLongueur.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n"))
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus("SI VOUS AVIEZ UNE CARTE")
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus(" ").opPlus("\r\n")));
					// The value field gets two CRLFs for the banner and one more per line added to
					// the prospect text.
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
					// The prospect line starts with this text and continues with the amount and/or
					// points built below.
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));

					boolean montantProspect = vWD_mMontantTicket.opDiff(0);
					// An amount-type card states the amount in currency.
					if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("TYPE"), new WDEntier4(1)).opEgal(1) & montantProspect)
					{
						vWD_sPointsPourPrintDialog.setValeur(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantTicket, ".2fS")).opPlus(" ").opPlus(vWD_sDevise));
					}
					else if (vWD_mMontantTicket.opDiff(0))
					{
						// Otherwise the amount is converted to whole points and added to any
						// points already summed from the rows.
						vWD_iNbrPointsGagnes.setValeur(vWD_iNbrPointsGagnes.opPlus(WDAPIMath.partieEntiere(vWD_mMontantTicket.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"), new WDChaineU("AMOUNT_POINT"), new WDChaineU("0")))))));
					}

					// Points are printed only when non-zero, so a prospect amount alone leaves
					// just the amount text.
					if (vWD_iNbrPointsGagnes.opDiff(0))
					{
						if (vWD_sPointsPourPrintDialog.opDiff(""))
						{
							// When an amount text is already present, the points go on a new line
							// and the value field gets a matching CRLF.
							vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus("\r\n"));
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
						}

						vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus(vWD_iNbrPointsGagnes.opPlus(" POINT")));
						if (vWD_iNbrPointsGagnes.opSup(1))
						{
							// Plural from 2 on: 1 gives "1 POINT", 3 gives "3 POINTS".
							vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus("S"));
						}
						vWD_sPointsPourPrintDialog.setValeur(vWD_sPointsPourPrintDialog.opPlus("\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(vWD_sPointsPourPrintDialog));
					// Marks that a loyalty section was printed, so a separator line follows.
					vWD_bAffiche.setValeur(true);
				}

				if (vWD_bAffiche.getBoolean())
				{
					//Retour a la ligne entre ce qui concerne la fidélité et ce qui concerne les BONS D'ACHATS
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}

				//Montant des bons d'achat émis par ce ticket
				vWD_mMontantTicket.setValeur(0);

				IWDParcours boucle1 = null;
				try
				{
					// Vouchers issued by this ticket are read from bonachat.
					ib fichierBonAchat = WDAPIHF.getFichierSansCasseNiAccent("bonachat");
					// The filter matches vouchers of this ticket whose barcode fits the BONACHAT
					// PREFIXE followed by the cash post number.
					WDObjet debutFiltre = ((WDObjet) new WDChaineU("IDTICKET_ORIGINE="))
							.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"))
							.opPlus(" ET CODEBARRE ]='")
							.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"), new WDChaineU("PREFIXE"), new WDChaineU("BA")));
					GWDPNcRetailMobile.getInstance();
					// The post number is formatted with two zero-padded digits, so prefix "BA" and
					// post 3 give "BA03".
					String filtre = debutFiltre.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), "02d"))
							.opPlus("'").getString();
					boucle1 = WDParcoursFichier.pourTout(fichierBonAchat, null, filtre, true);
					while (boucle1.testParcours())
					{
						// Every matching voucher's amount is added to the total.
						vWD_mMontantTicket.setValeur(vWD_mMontantTicket.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
					}
				}
				finally
				{
					if (null != boucle1)
					{
						boucle1.finParcours();
					}
				}

				if (vWD_mMontantTicket.opDiff(0))
				{
					// "BON D'ACHAT" is 11 characters, so (35 - 11) / 2 = 12 dashes go on each
					// side.
					vWD_iLongueur.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) new WDChaineU("\r\n"))
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus("BON D'ACHAT")
							.opPlus(WDAPIChaine.repete(new WDChaineU("-"), ((WDObjet) new WDEntier4(35)).opMoins(vWD_iLongueur).opDiv(2).getInt()))
							.opPlus(" ")));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}

				if (vWD_mMontantTicket.opDiff(0))
				{
					// A CRLF is added to both fields only when earlier text exists, so the voucher
					// line does not start the footer with a blank line.
					if (mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff(""))
					{
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}

					// This last line gets no trailing CRLF because nothing in this procedure
					// follows it.
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantTicket, ".2fS")).opPlus(" ").opPlus(vWD_sDevise)));
				}
			}// fin try
			catch (WDException e_locException)
			{
				// The dialog shows the exception details; the procedure then ends normally and the
				// footer keeps printing.
				WDAPIDialogue.erreur("Erreur dans la procedure AfficheInfoFidelite : ", new String[]{WDAPIVM.exceptionInfo().getString()});
			}
			finally
			{
				finExecProcLocale();
			}
		}
		catch (Throwable undeclared$)
		{
			// rethrow$ rethrows the caught throwable unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Lists the ticket's payments in the two footer fields: one line per payment type from a
	 * grouped LIENTITR query, then change given, TR difference, refund, credit payment and
	 * customer balance. It returns false after a dialog when a query fails, true on success and a
	 * WDVoid when a WDException is caught.
	 */
	public WDObjet fWD_afficheInfoReglement()
	{
		initExecProcLocale("AfficheInfoReglement");

		try
		{
			WDObjet vWD_Requete = new WDChaineU();
			WDObjet vWD_sdSourceReg = new WDSourceDonnees();
			// Width used to centre the refund banner.
			WDObjet vWD_MaxLib = new WDEntier4();
			// Ids of the change, customer-credit and TRD payment types; each stays 0 when its code
			// is not found in typereg.
			WDObjet vWD_IdTypeRendu = new WDEntier4();
			WDObjet vWD_IdTypeCreditClient = new WDEntier4();
			WDObjet vWD_IdTypeTrd = new WDEntier4();
			// Set only when the credit query finds a row; it then allows the customer balance to
			// be printed.
			WDObjet vWD_bReg = new WDBooleen();
			// Sum of negative rows of one kind (change, TR difference or refund), reset between
			// queries.
			WDObjet vWD_MontantDuClient = new WDMonetaire();
			WDObjet vWD_MontantPaye = new WDMonetaire();
			// Non-zero only for types 3 and 5; it selects note mode, where payments are allocated
			// against vWD_MontantDue.
			WDObjet vWD_iIdCmndNote = new WDEntier4();
			WDObjet vWD_MontantDue = new WDMonetaire();
			WDObjet vWD_TiTypeNote = new WDEntier4();

			try {
				((WDSourceDonnees) vWD_sdSourceReg).setNomSource("sdSourceReg");
				// The data source gets a new GUID value before the queries below reuse it.
				vWD_sdSourceReg.setValeur(WDAPIDiversSTD.donneGUID(0));

				// The change type code comes from TYPEREG RENDUMONNAIE.
				if ((WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDUMONNAIE"),new WDChaineU("ESP"))))
						.getBoolean()) {
					vWD_IdTypeRendu.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// The customer-credit type code comes from TYPEREG CREDITCLIENT.
				if ((WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("CREDITCLIENT"),new WDChaineU("CRE"))))
						.getBoolean()) {
					vWD_IdTypeCreditClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// TRD is looked up by a fixed code.
				if ((WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),new WDChaineU("TRD")))
						.getBoolean()) {
					vWD_IdTypeTrd.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// A note of type 5 or 3 is read through its origin ticket: its id, type and total
				// are stored, then the origin ticket is made current so the queries use its id.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[] {new WDEntier4(5),new WDEntier4(3)})) {
					vWD_iIdCmndNote.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
					vWD_TiTypeNote.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type"));
					vWD_MontantDue.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) {
						// The dialog reports a missing origin and the procedure carries on.
						WDAPIDialogue.erreur("Impossible de charger le ticket d\'origine de la note");
					}
				}
				// Groups payments by type; the credit type (%2) is left out, and negative rows are
				// kept only for types other than change (%3) and TRD (%4), which get their own
				// sections below.
				vWD_Requete.setValeur("SELECT \r\n"
						+"LIENTITR.IDTYPEREG, \r\n"
						+"MAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\n"
						+"COUNT(*) as NbReglement, \r\n"
						+"SUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\n"
						+"SUM(LIENTITR.TT_MTDEV) as MontantDevise \r\n"
						+"FROM \r\n"
						+"LIENTITR\r\n"
						+"WHERE \r\n"
						+"LIENTITR.IDTICKET=%1 \r\n"
						+"AND \r\n"
						+"(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\n"
						+"AND \r\n"
						+"LIENTITR.IDTYPEREG<>%2");

				if (vWD_TiTypeNote.opEgal(5)) {
					// A note keeps only payments tied to it through IdTicketNoteSimple (type 5) or
					// IdTicketNoteDetail (type 3).
					vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
				}
				else if (vWD_TiTypeNote.opEgal(3)) {
					vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
				}
				// chaineConstruit fills %1 to %4 in order with ticket id, credit id, change id and
				// TRD id, so the array order must match the placeholders.
				vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeCreditClient.getString(),vWD_IdTypeRendu.getString(),vWD_IdTypeTrd.getString()}));
				vWD_Requete.setValeur(vWD_Requete.opPlus("\r\n"));
				// GROUP BY and ORDER BY are appended after the note filter so the WHERE clause
				// stays complete.
				vWD_Requete.setValeur(vWD_Requete.opPlus("GROUP BY LIENTITR.IDTYPEREG "));
				// Ordering by the highest payment number lists types in the order of their last
				// payment.
				vWD_Requete.setValeur(vWD_Requete.opPlus("\r\nORDER BY PaymentNumberMax "));

				if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
					WDAPIDialogue.erreur("Erreur dans la requête de sélection des règlements du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
					return new WDBooleen(false);
				}
				// Moves to the first grouped row before the emptiness test.
				WDAPIHF.hLitPremier(vWD_sdSourceReg);

				if ((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean())) {
					if (vWD_bReg.getBoolean()) {
						vWD_MaxLib.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT")));
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(40).opMoins(vWD_MaxLib)).opDiv(2).getInt())
								.opPlus("REGLEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(40).opMoins(vWD_MaxLib)).opDiv(2).getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						// Each grouped row's type label is read from typereg; a row whose type is
						// not found prints nothing.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sdSourceReg.get("IDTYPEREG"));

						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
							if (vWD_iIdCmndNote.opEgal(0)) {
								// A payment in local currency, or with no foreign amount, prints
								// as one label line and one value line.
								if (vWD_sdSourceReg.get("MontantReglement").opEgal(vWD_sdSourceReg.get("MontantDevise")) | vWD_sdSourceReg.get("MontantDevise").opEgal(0)) {
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
											.opPlus("\r\n")));
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
								}
								else {
									// A foreign-currency payment pads the label to 26 characters
									// and takes two lines: foreign amount, then " soit " and the
									// local amount; for example 55 foreign and 50 local print
									// "55.00" then "soit 50.00".
									mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"),26)
											.opPlus("\r\n")
											.opPlus("\r\n")));
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantDevise"),",2fs")
											.opPlus("\r\n")
											.opPlus(" soit ")
											.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),"8.2f"))
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
								}
								// Sums what was paid on a regular ticket.
								vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_sdSourceReg.get("MontantReglement")));
							}
							else {
								// In note mode payments are allocated against the amount due: with
								// 30 due, a 20 row prints 20 and leaves 10, a 25 row then prints
								// 10 and leaves 0, and the next row ends the loop.
								if (vWD_MontantDue.opEgal(0)) {
									break;
								}
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
										.opPlus("\r\n")));

								// A row larger than what remains is capped at the remaining
								// amount.
								if (vWD_sdSourceReg.get("MontantReglement").opSup(vWD_MontantDue)) {
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDue,",2fs")
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
									vWD_MontantDue.setValeur(0);
								}
								else {
									mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")
											.opPlus(" ")
											.opPlus(vWD_sDevise)
											.opPlus("\r\n")));
									vWD_MontantDue.setValeur(vWD_MontantDue.opMoins(vWD_sdSourceReg.get("MontantReglement")));
								}
							}
						}
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}
				}
				// Releases the grouped result before the source is reused for the next query.
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);

				// Change given is listed only for a positive regular ticket: its negative rows of
				// the change type are summed.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vWD_iIdCmndNote.opEgal(0)) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT < 0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2");
					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					// Here %1 is the ticket id and %2 the change type id.
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeRendu.getString()}));

					if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(vWD_sdSourceReg);

					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						// Change rows are negative, so the printed sum is negative too.
						vWD_MontantDuClient.setValeur(vWD_MontantDuClient.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}

					if (vWD_MontantDuClient.opDiff(0)) {
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDuClient,",2fs")
								.opPlus(" ")
								.opPlus(vWD_sDevise)
								.opPlus("\r\n")));
						// Change is added to the paid total.
						vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_MontantDuClient));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
				// Reset so the TR difference is not added to the change sum.
				vWD_MontantDuClient.setValeur(0);
				boolean MontantPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0);

				// The TR difference is listed unless RENDEREDMONEY is 3, and only for positive
				// regular tickets; it sums negative TRD rows.
				if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDEREDMONEY"),new WDChaineU("")).opDiff(3) & MontantPositif & vWD_iIdCmndNote.opEgal(0)) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT < 0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeTrd.getString()}));

					if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(vWD_sdSourceReg);

					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						vWD_MontantDuClient.setValeur(vWD_MontantDuClient.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}

					if (vWD_MontantDuClient.opDiff(0)) {
						// The label "DIFF. TR" and its amount take one line in each field.
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n"));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDuClient,",2fs")
								.opPlus(" ")
								.opPlus(vWD_sDevise)
								.opPlus("\r\n")));
						vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_MontantDuClient));
					}
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);

				// On a credit note (negative total), negative rows of the change type are the
				// money refunded.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vWD_iIdCmndNote.opEgal(0)) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT < 0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2\t\t");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeRendu.getString()}));

					if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
						WDAPIDialogue.erreur("Erreur dans la requête de sélection du rendu monnaie du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(vWD_sdSourceReg);

					while (((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()))
							)
					{
						vWD_MontantDuClient.setValeur(vWD_MontantDuClient.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
						WDAPIHF.hLitSuivant(vWD_sdSourceReg);
					}

					if (vWD_MontantDuClient.opDiff(0)) {
						vWD_MaxLib.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT")));
						// "REMBOURSEMENT" is 13 characters, so (35 - 13) / 2 = 11 dashes go on
						// each side.
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(35).opMoins(vWD_MaxLib)).opDiv(2).getInt())
								.opPlus("REMBOURSEMENT")
								.opPlus(WDAPIChaine.repete(new WDChaineU("-"),(new WDEntier4(35).opMoins(vWD_MaxLib)).opDiv(2).getInt()))
								.opPlus(" ")
								.opPlus("\r\n")));
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
						// The refund line uses the typereg label looked up here; no line follows
						// the banner when the lookup fails.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sdSourceReg.get("IDTYPEREG"));

						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
									.opPlus("\r\n")));
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_MontantDuClient,",2fs")
									.opPlus(" ")
									.opPlus(vWD_sDevise)
									.opPlus("\r\n")));
						}
					}
				}

				// After a customer refund, negative rows of any type but credit are read;
				// otherwise positive rows of the credit type.
				if (vWD_bRembClient.getBoolean()) {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT<0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG <> %2");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					// Both branches bind %1 to the ticket id and %2 to the credit type id.
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeCreditClient.getString()}));
				}
				else {
					vWD_Requete.setValeur("SELECT \r\n"
							+"*\r\n"
							+"FROM \r\n"
							+"LIENTITR\r\n"
							+"WHERE \r\n"
							+"LIENTITR.IDTICKET=%1 \r\n"
							+"AND \r\n"
							+"LIENTITR.TT_MONTANT>0 \r\n"
							+"AND \r\n"
							+"LIENTITR.IDTYPEREG = %2");

					if (vWD_TiTypeNote.opEgal(5)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=").opPlus(vWD_iIdCmndNote)));
					}
					else if (vWD_TiTypeNote.opEgal(3)) {
						vWD_Requete.setValeur(vWD_Requete.opPlus(new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=").opPlus(vWD_iIdCmndNote)));
					}
					vWD_Requete.setValeur(WDAPIChaine.chaineConstruit(vWD_Requete,new String[] {WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_IdTypeCreditClient.getString()}));
				}

				if ((!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg,new WDEntier4(0),vWD_Requete).getBoolean())) {
					WDAPIDialogue.erreur("Erreur dans la requête de sélection du crédit client du ticket",new String[] {WDAPIHF.hErreurInfo().getString()});
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(vWD_sdSourceReg);

				// Only the first row of the result is printed.
				if ((!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean())) {
					// Enables the customer-balance section below.
					vWD_bReg.setValeur(true);
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"),vWD_sdSourceReg.get("IDTYPEREG"));
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle")
							.opPlus("\r\n")));
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("TT_MONTANT"),",2fs")
							.opPlus(" ")
							.opPlus(vWD_sDevise)
							.opPlus("\r\n")));
					// The credit amount is added to the paid total.
					vWD_MontantPaye.setValeur(vWD_MontantPaye.opPlus(vWD_sdSourceReg.get("TT_MONTANT")));
				}
				WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);

				// The balance needs a regular ticket, a non-zero customerbalance and a customer.
				if (vWD_iIdCmndNote.opEgal(0) && WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {
					// ClientEncours at 2 prints the balance even when no credit payment was found.
					boolean vWD_bAffEnCears = GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ClientEncours"),new WDChaineU("1")).opEgal(2);

					if (vWD_bReg.getBoolean() | vWD_bAffEnCears) {
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));

						// Business customers (custtype other than 0) get the balance only when
						// EncoursPro is 1.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean() && (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("EncoursPro"),new WDChaineU("0")).opEgal(1))) {
							// A positive balance uses the "owed" message, zero or negative the "in
							// your favour" one.
							if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0)) {
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursPositif"),new WDChaineU("Vous nous devez")).opPlus("\r\n")));
							}
							else {
								mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursNegatif"),new WDChaineU("Solde en votre faveur")).opPlus("\r\n")));
							}
							// The absolute value is printed, since the message already gives the
							// direction.
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")),",2fs")
									.opPlus(" ")
									.opPlus(vWD_sDevise)
									.opPlus("\r\n")));
						}
					}
				}
				return new WDBooleen(true);
			}
			catch (WDException e1) {
				// The dialog shows the exception details and the caller continues.
				WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ",new String[] {WDAPIVM.exceptionInfo().getString()});
				return new WDVoid("fWD_afficheInfoReglement");
			}
			finally {
				// Moves the ticket record back to the note read at the top, on every exit.
				if (vWD_iIdCmndNote.opDiff(0)) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_iIdCmndNote);
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}

/**
 * Rebuilds the footer info text: evaluation notice, Select_* items set to 2, comments, then either
 * the warranty message or the fiscal lines (signature, software version, operation type, print
 * count), ending with " ----", and prints the block.
 */
public void fWD_pied_AfficheParamInfo()
{
initExecProcLocale("Pied_AfficheParamInfo");
try {
WDObjet vLc_MessCom=new WDChaineU();

// Cleared first because every step appends to it.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur("");
if(GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean()) {
{
// The evaluation notice comes first and is followed by a blank line.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n"));
}
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n"));
}
}

if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1"))).opEgal(2)) {
{
// Select_DateTicket at 2 prints date and time on one line, closed by the CRLF below.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Du ")).opPlus(
				WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU(" \u00e0 ")).opPlus(
				WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMMmSSs"))));
}

{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
}

}

if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1"))).opEgal(2)) {
// Passes the footer field's name; customer details are appended to it through indirection.
fWD_afficheInfoClient(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp(EWDPropriete.PROP_NOM));
}

// The seller code prints when Select_NomVendeur is 1 or 2; the header handles 3.
if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)})) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
				((WDObjet)new WDChaineU("Vendeur : ")).opPlus(
				WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode")))
)
;
}

// The seller name is added only at 2 and only when loginname is set.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("")&&
				WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opEgal(2)) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname")))
);
}

}

{
// Closes the seller line inside the same branch, so no blank line appears when the seller is not
// printed.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
}
}

if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1"))).opEgal(2)) {
{
// The message is read only at 2; otherwise vLc_MessCom stays empty and the test below skips it.
vLc_MessCom.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageCommercial"),new WDChaineU("")));
}

if(vLc_MessCom.opDiff("")) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(vLc_MessCom).opPlus("\r\n"))
);
}

}

}

// The comment is trimmed for both the test and the output.
if(		GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("CommentTicketCaisse"),new WDChaineU("1")).opEgal(2)&&
		WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff(""))
{
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")))
;
}

}

if(vWD_bGarantie.getBoolean()) {
{
// On warranty slips only the MessageGarantie text is printed here, and the fiscal lines are
// skipped.
vLc_MessCom.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageGarantie"),new WDChaineU(""),new WDBooleen(true)));
}

if(WDAPIChaine.sansEspace(vLc_MessCom).opDiff("")) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(vLc_MessCom)).opPlus("\r\n"))
);
}

}

}
else {
// Fiscal lines are printed for ti_type 2 and 8 only.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2), new WDEntier4(8)})) {

if(GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean()) {
{
// The signature line joins a fixed text with four pieces of the signature field taken at 3, 7, 13
// and 19, and is printed only when the NF525 flag is on.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\nSignature : B0112")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(3)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(7)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(13)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(19)).opPlus("\r\n"))
);
}

}

{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Version logiciel : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion")).opPlus("\r\n")))
;
}

{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'opération : "))
;
}

// A total of zero counts as a sale; only a negative total prints AVOIR.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0)) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n"))
;
}

}
else {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n"))
;
}

}

// A first print or any type 8 shows printnumber + 1, so printnumber 0 prints "Impression n° 1";
// other reprints show printnumber itself, so 2 prints "Réimpression n° 2".
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0)|WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Impression n° ")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))
);
}

}
else {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Réimpression n° ")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber"))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))
);
}

}

}

}

{
// The closing marker is appended on every path, after whichever sections were added.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(" ----"))
;
}

if(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff("")) {
// Prints the info block from inside the footer end handler.
WDAPIEtat.iImprimeBloc(mWD_BLOC_INFOBAS);
}

}
finally {
finExecProcLocale();
}
}

    ///////////////////////////////////////////////////////////////////////////
    // Procédures locales

    // Le paramètre donne le nom de la variable texte à compléter (accès par indirection)
    public void fWD_afficheInfoClient(WDObjet _wd_parametre0)
      {
              
        // Appends customer details to the field named by the parameter, reached by indirection, so
        // the same code serves the header title field and the footer info field. A known customer
        // prints code, name, address, phone and sector as set by the Client_* settings; otherwise
        // the contact name and phone typed on the ticket.
        initExecProcLocale("AfficheInfoClient");
        try
          {
                    
          // The parameter holds the field's name as text; each WDIndirection.get below resolves
          // that name again.
          WDObjet vWD_cTexte = WDParametre.traiterParametre((WDObjet)_wd_parametre0, 1/*cTexte*/, false, 16);

          // Only an idclient above 0 counts as a known customer.
          if ( WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
          {
            {//Séquence

            WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n" + "Client : "));

            // Client_Code, when its value is non-zero, puts the customer code right after "Client
            // : ".
            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
              {
              WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
              }

            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
              {
              // When the code was printed the name goes on the next line, giving "Client : C" then
              // "N"; otherwise the name follows "Client : " directly.
              if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n"));
                }
              WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
              }

            // Closes the code or name line even when neither was printed.
            WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n"));

            if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Adresse"), new WDChaineU("1"))).getBoolean())
              {
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opDiff(""))
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress").opPlus("\r\n")));
                }
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opDiff(""))
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2").opPlus("\r\n")));
                }
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opDiff(""))
                {
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3").opPlus("\r\n")));
                }
              // Postcode and city share a line only when both are set; a city alone still prints,
              // a postcode alone never does.
              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
                {
                // code postal
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
                }
              else
                {
                // se peut qu'on n'a pas le code postal mais la ville
                if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
                  {
                  WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
                  }
                }
              }

            // Phone and sector need the customer record, so it is read only when one of these
            // settings is on.
            if((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean() | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
              {
              // recuperer les info du client
              WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));

              if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
                {
                if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean())
                  {
                  // telephone: soit celui du client soit celui qu'on a peut etre mis sur le ticket
                  if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
                    {
                    // The customer's own phone is preferred; ti_contacttel is used only when
                    // cl_tel is empty.
                    WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
                    }
                  else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
                    {
                    WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
                    }
                  }

                if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean())
                  {
                  // The sector prints as " - " code "-" on its own line.
                  WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(((WDObjet)(new WDChaineU(" - "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
                  }
                }
              }

            }

          }
          else // pas de client : contact nom ou téléphone saisi sur le ticket
          {
            {//Séquence

            // Without a customer, a contact name or phone typed on the ticket still prints the
            // "Client : " heading.
            if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") | WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
              {

              WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus("\r\n" + "Client : "));

              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff(""))
                {
                // Name and phone each take their own line.
                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opPlus("\r\n")));
                }

              if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
                {

                WDIndirection.get(vWD_cTexte.getString(), 4).setValeur(WDIndirection.get(vWD_cTexte.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
                }

              }

            }

          }

          }
        finally
          {
          finExecProcLocale();
          }

      }

    ///////////////////////////////////////////////////////////////////////////
    // Déclaration des variables globales

    @Override
    public void declarerGlobale(WDObjet[] _ttWD_param)
      {
      // Receives the report parameters, creates the globals, reads TICKETIMPR options, adapts
      // columns for warranty slips and positions the ticket and lgticket files. Later handlers
      // rely on the lgticket position set here, and a failure ends the report.
      super.declarerGlobale(_ttWD_param, 1, 2);

                  
      // Déclaration des paramètres et retours et quelques variables liées
      int nBcl=_ttWD_param!=null?_ttWD_param.length:0;
      // A missing first argument leaves the ticket id null.
      if (0<nBcl)
        {
        vWD_iIdTicket=_ttWD_param[0];
        }
      else
        {
        vWD_iIdTicket=null;
        }
      super.ajouterVariableGlobale("iIdTicket", vWD_iIdTicket);
      // A missing second argument means a normal, non-warranty receipt.
      if (1<nBcl)
        {
        vWD_bGarantie=_ttWD_param[1];
        }
      else
        {
        vWD_bGarantie=new WDBooleen(false);
        }
      super.ajouterVariableGlobale("bGarantie", vWD_bGarantie);
      
      vWD_iIdTicket = WDParametre.traiterParametre((WDObjet)vWD_iIdTicket, 1/*iIdTicket*/, false, 8);
      vWD_bGarantie = WDParametre.traiterParametre((WDObjet)vWD_bGarantie, 2/*bGarantie*/, false, 1);

      // Any WDException below shows a dialog naming the report and ends it.
      try
        {
        // Initialisation des variables globales
        vWD_sDevise=new WDChaineU();
        super.ajouterVariableGlobale("sDevise", vWD_sDevise);
        vWD_iNbArt=new WDEntier4();
        super.ajouterVariableGlobale("iNbArt", vWD_iNbArt);
        // Keyed by tax code; each entry accumulates the quantity of body lines carrying that code.
        vWD_tNbArtTva=new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
        super.ajouterVariableGlobale("tNbArtTva", vWD_tNbArtTva);
        vWD_bPaiementDirect=new WDBooleen();
        super.ajouterVariableGlobale("bPaiementDirect", vWD_bPaiementDirect);
        vWD_bRembClient=new WDBooleen();
        super.ajouterVariableGlobale("bRembClient", vWD_bRembClient);
        vWD_bRemExceptOk=new WDBooleen();
        super.ajouterVariableGlobale("bRemExceptOk", vWD_bRemExceptOk);
        vWD_bPrintLibLong=new WDBooleen();
        super.ajouterVariableGlobale("bPrintLibLong", vWD_bPrintLibLong);
        vWD_bPrintCommLineFree=new WDBooleen();
        super.ajouterVariableGlobale("bPrintCommLineFree", vWD_bPrintCommLineFree);
        vWD_bPrintCommLineArt=new WDBooleen();
        super.ajouterVariableGlobale("bPrintCommLineArt", vWD_bPrintCommLineArt);
        vWD_sSeriePrefixe=new WDChaineU();
        super.ajouterVariableGlobale("sSeriePrefixe", vWD_sSeriePrefixe);
        vWD_iImprNbArtType=new WDEntier4();
        super.ajouterVariableGlobale("iImprNbArtType", vWD_iImprNbArtType);

        // Fixer la taille police des groupes
        mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
        mWD_GRP_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
        mWD_GRP_InfoTicket.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
        mWD_GRP_Total.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));

        // recuperer le code devise
        vWD_sDevise.setValeur(WDAPIChaine.extraitChaine((WDObjet)mWD_DEBUT_DOCUMENT.mWD_CALC_Devise, 1, (WDObjet)(new WDChaineU(" ")), 1));
        // titre colonne prix
        mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setValeur(mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.opPlus(((WDObjet)(new WDChaineU(" ("))).opPlus(vWD_sDevise).opPlus(")")));

        //
        //recuperer le option d impression
        //
        if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("LigneLibelle"), new WDChaineU("1"))).opEgal(1))
          {
          // LigneLibelle at 1 selects the short cash-desk label; any other value selects the long
          // label.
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

        // Stored as a number so the blocks can compare it with 2 and 3.
        vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NbTotArticle"), new WDChaineU("1"))));

        vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("SeriePrefixe"), new WDChaineU("SN : ")));

        // Warranty slips hide price and tax, and the description title and body label are each
        // widened by 15.
        if(vWD_bGarantie.getBoolean())
          {
          mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_BLOC_TITRECOLONNE.mWD_LIB_Desc.opIncProp(EWDPropriete.PROP_LARGEUR,(WDObjet)(new WDEntier4(15)));

          mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE,false);
          mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR,(WDObjet)(new WDEntier4(15)));
          }

        // accedr au ticket
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),(WDObjet)vWD_iIdTicket);
        // A missing ticket shows a dialog and ends the report.
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
          {
          WDAPIDialogue.erreur(((WDObjet)(new WDChaineU("Le ticket "))).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString());
          WDAPIEtat.iFinEtat();
          }
        // Positions lgticket on the first line of this ticket, read through the idticketnum key
        // that the other handlers step with hLitSuivant.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L);
        // No line found means a direct payment; both footer fields are then set to bold.
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
          {
          // paiement direct
          vWD_bPaiementDirect.setValeur(true);
          mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS,true);
          mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS,true);
          }
        }
      catch(WDException e)
        {
        WDAPIDialogue.erreur("Une erreur est survenue dans l'état "+"ETAT_Ticket_PrintReceipt",new String[]{WDAPIVM.exceptionInfo(1).getString()});
        WDAPIEtat.iFinEtat();
        }
      }

	/**
	 * Each read stops the report by returning false once the lgticket cursor finds no further
	 * line; a direct payment skips this test and lets one body pass run.
	 */
	@Override
	public WDObjet trtLectureDonnees()
	{
		super.trtLectureDonnees();
		if (!vWD_bPaiementDirect.getBoolean())
		{
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
				// The exceptional discount block is printed only once per report
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(1) & !vWD_bRemExceptOk.getBoolean())
				{
					// The flag is set before printing so later lines with discounttype 1 skip the
					// block.
					vWD_bRemExceptOk.setValeur(true);
					WDAPIEtat.iImprimeBloc(mWD_BLOC_REMISEEXCEPTION);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
				{
					// Set on every line, since the group property would otherwise stay bold after
					// a subtotal.
					mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS,true);
				}
				else
				{
					mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICEGRAS,false);
				}
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		return new WDVoid("trtLectureDonnees");
	}

	/**
	 * Rejects lines of type 1, lines whose state is 2 and, on warranty slips, subtotal lines; a
	 * rejected line moves the cursor itself, because the body end handler that normally does so is
	 * not reached for it.
	 */
	@Override
	public WDObjet trtFiltre()
	{
		super.trtFiltre();
		// Starts false; any one of the three tests can make the line be skipped.
		WDObjet ivLocalvbOk=new WDBooleen();
		if (!vWD_bPaiementDirect.getBoolean())
		{
			// Type 1 lines never print, but the body look-ahead reads their tax codes for a
			// preceding untaxed line.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1))
			{
				ivLocalvbOk.setValeur(true);
			}
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("state").opEgal(2))
			{
				ivLocalvbOk.setValeur(true);
			}
			if (vWD_bGarantie.getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
			{
				ivLocalvbOk.setValeur(true);
			}
			// Skip the line: move to the next record and reject the current one
			if (ivLocalvbOk.getBoolean())
			{
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
				return new WDBooleen(false);
			}
		}
		return new WDVoid("trtFiltre");
	}


	@Override
	protected void creerBlocs()
	{
		// Creates all groups and blocks; initialiserObjet then initialises the groups before the
		// blocks, because block fields attach to those groups with setGroupe.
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

	@Override
	public void initialiserObjet()
	{
		// Identifies and names the report and sets its data source type before adding groups and
		// blocks.
		super.setQuid(6390289894702073043L);
		super.setNom("ETAT_Ticket_PrintReceipt");
		super.setTypeSourceDonnees(6);
		// Groups are initialised and registered by name first, ahead of the blocks whose fields
		// reference them.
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
		// Ends initialisation after every group and block has been registered.
		super.terminerInitialisation();
	}

	/**
	 * Discount line block; its start handler fills label and amount from the current lgticket line
	 * just before the body end handler prints it.
	 */
	class GWDBLOC_REMISESTD extends WDBlocEtat
	{
		public GWDRUB_MTREM mWD_RUB_MTREM;
		public GWDRUB_LIBREM mWD_RUB_LIBREM;

		/**
		 * Creates the amount and label fields that initialiserSousObjets initialises and registers
		 * by name.
		 */
		public GWDBLOC_REMISESTD()
		{
			super();
			mWD_RUB_MTREM = new GWDRUB_MTREM();
			mWD_RUB_LIBREM = new GWDRUB_LIBREM();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_RUB_MTREM.initialiserObjet();
			super.ajouter("RUB_MTREM",mWD_RUB_MTREM);
			mWD_RUB_LIBREM.initialiserObjet();
			super.ajouter("RUB_LIBREM",mWD_RUB_LIBREM);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Links the block to the enclosing report instance; every block and field below does
			// the same.
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6392071694891780475L);
			super.setNom("BLOC_REMISESTD");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			// Lines flagged lg_info compute a rate discount from quantity and unit price. Other lines
			// compute it from the stored line total. A fixed amount is lg_remisemt negated.
			if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_info").getBoolean())
			{
				// A percentage discount puts the rate in the label, e.g. lg_remise 10 gives
				// "REMISE 10 %".
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur((new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
					// The rate discount is computed from quantity and price: 2 at 15.00 with 10%
					// gives 2 × 15 × 0.10 × -1 = -3.00.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiv(100)).opMult(-1));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					// A fixed discount prints negated, so lg_remisemt 5 shows -5.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
			else
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0))
				{
					mWD_RUB_LIBREM.setValeur((new WDChaineU("REMISE ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise")).opPlus(" %"));
					// The discount is the stored line total minus the rounded gross: lg_mtligne 27
					// with 2 at 15.00 gives 27 - 30 = -3.
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opMoins(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")),2)));
				}
				else
				{
					mWD_RUB_LIBREM.setValeur("REMISE ");
					mWD_RUB_MTREM.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opMult(-1));
				}
			}
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			// The switch returns true for the handler indices this block leaves empty; every block
			// and field below has the same kind of switch.
			switch (liTypeMessage)
			{
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		/**
		 * Amount field of the discount line, in the line group so it follows that group's font and
		 * bold settings.
		 */
		class GWDRUB_MTREM extends WDChampEtat
		{

			public GWDRUB_MTREM()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6392073099346347475L);
				super.setNom("RUB_MTREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
		/**
		 * Label field of the discount line, also in the line group.
		 */
		class GWDRUB_LIBREM extends WDChampEtat
		{

			public GWDRUB_LIBREM()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_LIGNE_TICKET);
				super.setQuid(6392073099346675171L);
				super.setNom("RUB_LIBREM");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	/**
	 * Exceptional discount banner with one label field; its label text is not set by this report's
	 * code.
	 */
	class GWDBLOC_REMISEEXCEPTION extends WDBlocEtat
	{
		public GWDLIB_RemiseExceptionnelle mWD_LIB_RemiseExceptionnelle;

		public GWDBLOC_REMISEEXCEPTION()
		{
			super();
			mWD_LIB_RemiseExceptionnelle = new GWDLIB_RemiseExceptionnelle();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_RemiseExceptionnelle.initialiserObjet();
			super.ajouter("LIB_RemiseExceptionnelle",mWD_LIB_RemiseExceptionnelle);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6392057169311887151L);
			super.setNom("BLOC_REMISEEXCEPTION");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			switch (liTypeMessage)
			{
				case 12 :
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		/**
		 * Label field in the Libelle group.
		 */
		class GWDLIB_RemiseExceptionnelle extends WDChampEtat
		{

			public GWDLIB_RemiseExceptionnelle()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_Libelle);
				super.setQuid(6392057259506417988L);
				super.setNom("LIB_RemiseExceptionnelle");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	/**
	 * Footer information block holding the Lib_TicketBas3 text.
	 */
	class GWDBLOC_INFOBAS extends WDBlocEtat
	{
		public GWDLib_TicketBas3 mWD_Lib_TicketBas3;

		public GWDBLOC_INFOBAS()
		{
			super();
			mWD_Lib_TicketBas3 = new GWDLib_TicketBas3();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Lib_TicketBas3.initialiserObjet();
			super.ajouter("Lib_TicketBas3",mWD_Lib_TicketBas3);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6391815897245152701L);
			super.setNom("BLOC_INFOBAS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			switch (liTypeMessage)
			{
				case 12 :
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		/**
		 * Info text field, in the InfoTicket group so it shares that group's font size.
		 */
		class GWDLib_TicketBas3 extends WDChampEtat
		{

			public GWDLib_TicketBas3()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setGroupe(mWD_GRP_InfoTicket);
				super.setQuid(6391815944490001140L);
				super.setNom("Lib_TicketBas3");
				super.setType(25);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	/**
	 * Block printing the customer's signature image.
	 */
	class GWDBLOC_CustomerSignature extends WDBlocEtat
	{
		public GWDImg_CustomerSignature mWD_Img_CustomerSignature;

		public GWDBLOC_CustomerSignature()
		{
			super();
			mWD_Img_CustomerSignature = new GWDImg_CustomerSignature();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Img_CustomerSignature.initialiserObjet();
			super.ajouter("Img_CustomerSignature",mWD_Img_CustomerSignature);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6521975866969050081L);
			super.setNom("BLOC_CustomerSignature");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public boolean isTraitementVide(int liTypeMessage)
		{
			switch (liTypeMessage)
			{
				case 12 :
				case 13 :
				case 14 :
				return true;
				default :
				return false;
			}
		}
		/**
		 * Image field whose value is set from ticket.customersignature before printing.
		 */
		class GWDImg_CustomerSignature extends WDChampImageEtat
		{

			public GWDImg_CustomerSignature()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				super.setQuid(6521975935688804795L);
				super.setNom("Img_CustomerSignature");
				super.setType(4);
				super.terminerInitialisation();
			}

			@Override
			public boolean isTraitementVide(int liTypeMessage)
			{
				switch (liTypeMessage)
				{
					case 12 :
					case 14 :
					return true;
					default :
					return false;
				}
			}
		}
	}

	@Override
	public WDProjet getProjet()
	{
		// The report belongs to the application's project instance, also returned as its element
		// set below.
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
		// Resource holding the report description that matches these fields.
		return R.raw.etat_ticket_printreceipt;
	}

	@Override
	public int getModeContexteHF()
	{
		return 3;
	}

	@Override
	public boolean isTraitementVide(int liType)
	{
		switch (liType)
		{
			case 2 :
			return true;
			default :
			return false;
		}
	}

  // Bloc : Bloc_Taxes
  class GWDBLOC_TAXES extends WDBlocEtat {
    /**
     * Four column fields filled row by row: tax labels, tax amounts (with quantity when enabled),
     * base excluding tax and base including tax.
     */
    public GWDLib_TicketBasTva mWD_Lib_TicketBasTva=new GWDLib_TicketBasTva();
    public GWDLib_TicketBasTva2 mWD_Lib_TicketBasTva2=new GWDLib_TicketBasTva2();
    public GWDLIB_BaseHT mWD_LIB_BaseHT=new GWDLIB_BaseHT();
    public GWDLIB_BaseTTC mWD_LIB_BaseTTC=new GWDLIB_BaseTTC();

    @Override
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

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();

      super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
      super.setQuid(6391731902850896233l);
      super.setNom("BLOC_TAXES");
      super.setType(1);

      initialiserSousObjets();
      super.terminerInitialisation();
    }

    @Override
    public void trtDebutImpression() {
      super.trtDebutImpression();

      // Type 3 : la quantité d’article est affichée devant le montant de TVA
      if (vWD_iImprNbArtType.opEgal(3)) {
        // Option 3 adds a quantity column before the tax amount, so the second heading names both.
        mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
        mWD_Lib_TicketBasTva2.setValeur("QTE   Mt. TVA \r\n");
      }
      // Cas par défaut
      else {
        mWD_Lib_TicketBasTva.setValeur("TVA\r\n");
        mWD_Lib_TicketBasTva2.setValeur("Mt. TVA \r\n");
      }
      // Each column starts with a heading line so all four fields begin at the same row.
      mWD_LIB_BaseHT.setValeur("Base HT\r\n");
      mWD_LIB_BaseTTC.setValeur("Base TTC\r\n");

      // Une ligne par taux de taxe du ticket
      WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tickettax"), WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"), new WDSerie(new WDObjet[]{vWD_iIdTicket}), 4096L);
      // Each tickettax row adds one line to all four fields, keeping them aligned.
      while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tickettax")).getBoolean()) {
        // One row per tax code, for example code "A" with rate 20 gives "A à 20 %".
        mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode").opPlus(" à ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxrate"))).opPlus(" %").opPlus("\r\n")));

        if (vWD_iImprNbArtType.opEgal(3)) {
          // The quantity summed by the body for this code is padded to 6 characters before the
          // amount, so 3 prints as "3" plus five spaces.
          mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("taxcode")),6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }
        // Cas par défaut
        else {
          mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        }

        mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountextax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
        mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("tickettax").getRubriqueSansCasseNiAccent("amountintax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));

        // Reads the next tax row on the same key; the loop ends when no further row is found.
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("tickettax"), WDAPIHF.getRubriqueSansCasseNiAccent("idtickettaxline"));
      }

      // Ligne de total
      mWD_Lib_TicketBasTva.setValeur(mWD_Lib_TicketBasTva.opPlus("Total  \r\n"));
      // The total row uses vWD_iNbArt and the ticket's overall tax and base amounts.
      if (vWD_iImprNbArtType.opEgal(3)) {
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPIChaine.complete(vWD_iNbArt,6).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }
      // Cas par défaut
      else {
        mWD_Lib_TicketBasTva2.setValeur(mWD_Lib_TicketBasTva2.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amounttax"),".2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }

      // The total bases use the "8.2fs" format, unlike the per-code rows.
      mWD_LIB_BaseHT.setValeur(mWD_LIB_BaseHT.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountextax"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      mWD_LIB_BaseTTC.setValeur(mWD_LIB_BaseTTC.opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"),"8.2fs").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
    }

    @Override
    public boolean isTraitementVide(int idxTraitement) {
      switch (idxTraitement) {
        case 13 :
        case 14 :
          return true;
        default :
          return false;
      }
    }

    class GWDLIB_BaseTTC extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6475922285586530699l);
        super.setNom("LIB_BaseTTC");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }

    class GWDLIB_BaseHT extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391732031700796456l);
        super.setNom("LIB_BaseHT");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }

    class GWDLib_TicketBasTva2 extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391732031700468776l);
        super.setNom("Lib_TicketBasTva2");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }

    class GWDLib_TicketBasTva extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391732031700141096l);
        super.setNom("Lib_TicketBasTva");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }
  }

  // Bloc : Bloc_Total
  class GWDBLOC_TOTAL extends WDBlocEtat {
    /**
     * Single text field holding the whole totals text.
     */
    public GWDLib_TicketTotal mWD_Lib_TicketTotal=new GWDLib_TicketTotal();

    @Override
    public void initialiserSousObjets() {
      super.initialiserSousObjets();

      mWD_Lib_TicketTotal.initialiserObjet();
      super.ajouter("Lib_TicketTotal",mWD_Lib_TicketTotal);
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();

      super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
      super.setQuid(6391728179113383064l);
      super.setNom("BLOC_TOTAL");
      super.setType(1);

      initialiserSousObjets();
      super.terminerInitialisation();
    }

    @Override
    public void trtDebutImpression() {
      super.trtDebutImpression();
      // vWD_tTauxRemise holds the amount before discount and vWD_tMontantRemise the discount, both
      // derived from the ticket total.
      WDObjet vWD_tTauxRemise=new WDMonetaire();
      WDObjet vWD_tMontantRemise=new WDMonetaire();

      // Starts with a CRLF so the totals text opens with a blank line.
      mWD_Lib_TicketTotal.setValeur("\r\n");
      if (vWD_iImprNbArtType.opEgal(2)) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Nb. Article. : ").opPlus(vWD_iNbArt).opPlus("\r\n")));
      }

      if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiff(0)) {
        // Montant avant remise = total TTC / (1 - remise / 100)
        vWD_tTauxRemise.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opDiv(new WDEntier4(1).opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise").opDiv(100))));
        // With a total of 90 and ti_remise 10, the pre-discount amount is 90 / 0.9 = 100 and the
        // discount 10, printed negated as -10.
        vWD_tMontantRemise.setValeur(vWD_tTauxRemise.opMoins(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")));

        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remise"),".2fs")).opPlus("% soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_tMontantRemise.opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }
      else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opDiff(0)) {
        // A fixed ticket discount is used only when no rate is set, and prints negated.
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Remise : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_remisemt").opMoinsUnaire(),"-,2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }

      // PaymentRestaurant is compared with the string "2"; at that value the restaurant-voucher
      // amount is shown.
      if (GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("PaymentRestaurant"), new WDChaineU("1")).opEgal("2")) {
        mWD_Lib_TicketTotal.setValeur(mWD_Lib_TicketTotal.opPlus(new WDChaineU("Montant payable en titre restaurant : ").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("amountrestaurant"),".2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
      }
    }

    @Override
    public boolean isTraitementVide(int idxTraitement) {
      switch (idxTraitement) {
        case 13 :
        case 14 :
          return true;
        default :
          return false;
      }
    }

    class GWDLib_TicketTotal extends WDChampEtat {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();

        super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
        super.setGroupe(mWD_GRP_Libelle);
        super.setQuid(6391728973682583408l);
        super.setNom("Lib_TicketTotal");
        super.setType(25);

        super.terminerInitialisation();
      }

      @Override
      public boolean isTraitementVide(int idxTraitement) {
        switch (idxTraitement) {
          case 12 :
          case 14 :
            return true;
          default :
            return false;
        }
      }
    }
  }

	class GWDBLOC_TITRECOLONNE extends WDBlocEtat
	{
		/**
		 * Titles for quantity, description, price and tax columns, all in the Libelle group.
		 */
		public GWDLIB_Qte mWD_LIB_Qte=new GWDLIB_Qte();
		public GWDLIB_Desc mWD_LIB_Desc=new GWDLIB_Desc();
		public GWDLIB_Prix mWD_LIB_Prix=new GWDLIB_Prix();
		public GWDLIB_TVA mWD_LIB_TVA=new GWDLIB_TVA();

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
		/**
		 * Line amount, quantity, label and tax code fields, reset at the start of each body pass.
		 */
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
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_LIGNE_TICKET);
				setQuid(6391716844693491955L);
				setNom("RUB_Libelle");
				setType(25);
				terminerInitialisation();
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
		@Override
		public void initialiserObjet()
		  {
			super.initialiserObjet();
			super.setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			super.setQuid(6390289894702662882L);
			super.setNom("CORPS");
			super.setType(1);
			initialiserSousObjets();
			super.terminerInitialisation();			
		  }
		/**
		 * Lays out the current lgticket line: label choice, quantity, unit detail, serial numbers,
		 * comments, indentation and amount. It adds the quantity to vWD_iNbArt and vWD_tNbArtTva,
		 * which the footer blocks read later.
		 */
		@Override
		public void trtDebutImpression()
		  {
			super.trtDebutImpression();
			WDObjet vWL_sLibelle = new WDChaineU();
			WDObjet vWL_sSerie = new WDChaineU();
			WDObjet vWL_sUniteVente = new WDChaineU();
			// All four fields are reset each pass so no value carries over from the previous line;
			// the tax field matters most because the look-ahead appends to it.
			mWD_RUB_Quantite.setValeur("");
			this.mWD_RUB_Libelle.setValeur("");
			mWD_RUB_MontantLigne.setValeur(0);
			this.mWD_RUB_TVALigne.setValeur("");
			if (vWD_bPrintLibLong.getBoolean())
			  {
				vWL_sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libelle"));
			  }
			else
			  {
				vWL_sLibelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_libcaisse"));
			  }
			// A direct payment has no line to lay out, so the fields stay empty.
			if (! vWD_bPaiementDirect.getBoolean())
			  {
				// Weighed or custom-quantity items show only the sign in the quantity column and
				// the real quantity in the label, so each such line adds 1 (or -1) to vWD_iNbArt.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean()
					| WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqteperso").getBoolean())
				  {
					// Discount lines (discounttype non-zero) leave the quantity column empty.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0))
					  {
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opSupEgal(0))
						  {
							mWD_RUB_Quantite.setValeur(1);
						  }
						else
						  {
							mWD_RUB_Quantite.setValeur(-1);
						  }
					  }
					this.mWD_RUB_Libelle.setValeur(WDAPIChaine.sansEspace(vWL_sLibelle));
					if (! vWD_bGarantie.getBoolean())
					  {
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articleqtepese").getBoolean())
						  {
							vWL_sUniteVente.setValeur("kg");
						  }
						else
						  {
							vWL_sUniteVente.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("articlesaleunit"));
						  }
						// The unit detail line reads, for 0.5 kg at 12, "0.500 kg X 12
						// <currency>/kg"; unit is kg for weighed items and articlesaleunit
						// otherwise.
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"),".3f")).opPlus(" ").opPlus(vWL_sUniteVente).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise).opPlus("/").opPlus(vWL_sUniteVente))));
					  }
				  }
				else
				  {
					// The quantity is shown only for non-discount, non-subtotal lines.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("discounttype").opEgal(0) & ! WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
					  {
						mWD_RUB_Quantite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte"));
					  }
					// A child line of a parent article that carries an amount is labelled as a
					// supplement.
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
					  {
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("(Suppl.) ")).opPlus(WDAPIChaine.sansEspace(vWL_sLibelle)))));
					  }
					else
					  {
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(WDAPIChaine.sansEspace(vWL_sLibelle))));
					  }
					// A second line "quantity X price" appears when the absolute quantity is above
					// 1, for example "3 X 2.50 <currency>".
					if (! vWD_bGarantie.getBoolean() && WDAPIMath.abs(WDAPIChaine.val(mWD_RUB_Quantite)).opSup(1) & ! WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc").opDiff(0))
					  {
						this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(mWD_RUB_Quantite).opPlus(" X ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc")).opPlus(" ").opPlus(vWD_sDevise))));
					  }
				  }
				// Serial numbers of the items delivered with this line
				vWL_sSerie.setValeur("");
				// Lists every delivered item of this line, each with its own serial number line.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"),new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket")}),4096L);
				while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery")).getBoolean())
				  {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("item"),WDAPIHF.getRubriqueSansCasseNiAccent("iditem"),WDAPIHF.getFichierSansCasseNiAccent("itemdelivery").getRubriqueSansCasseNiAccent("iditem"));
					// An item without a serial number adds nothing.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("item")).getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber")).opDiff(""))
					  {
						vWL_sSerie.setValeur((vWL_sSerie.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(vWD_sSeriePrefixe).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("item").getRubriqueSansCasseNiAccent("serialnumber"))))));
					  }
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("itemdelivery"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticketiditem"));
				  }
				if (WDAPIChaine.sansEspace(vWL_sSerie).opDiff(""))
				  {
					this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(vWL_sSerie)));
				  }
				if (vWD_bPrintCommLineFree.getBoolean() | vWD_bPrintCommLineArt.getBoolean())
				  {
					// Comments of the line are read in order; free and catalogue comments are
					// gated by their own flags.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"),WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idlgticket"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
					  {
						if (WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
						  {
							if (vWD_bPrintCommLineFree.getBoolean() && WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")).opDiff(""))
							  {
								this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description"))))));
							  }
						  }
						else
						  {
							if (vWD_bPrintCommLineArt.getBoolean())
							  {
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"),WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"),WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("commentaire")).getBoolean())
								  {
									// Group letter: character 64 + group index (1 gives "A")
									this.mWD_RUB_Libelle.setValeur((mWD_RUB_Libelle.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.caract(((WDObjet)new WDEntier4(64)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("indice_regroupement")).getInt())).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("qte")).opPlus(" ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle"))))));
								  }
							  }
						  }
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"),WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"));
					  }
				  }
				// Child lines are indented by two spaces in both quantity and label.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("parentnum").opDiff(0))
				  {
					mWD_RUB_Quantite.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(mWD_RUB_Quantite));
					this.mWD_RUB_Libelle.setValeur(((WDObjet)new WDChaineU("  ")).opPlus(this.mWD_RUB_Libelle));
				  }
				// The amount is set for standalone lines and for child lines carrying an amount;
				// zero-amount children keep the 0 set at the start.
				if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idarticleparent").opEgal(0) | WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne").opDiff(0))
				  {
					if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_soustotal").getBoolean())
					  {
						mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
					  }
					else
					  {
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opEgal(0))
						  {
							mWD_RUB_MontantLigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_mtligne"));
						  }
						else
						  {
							// A discounted line shows its gross amount, since the discount block
							// prints the reduction under it: 2 at 15.00 prints 30.00 here and
							// -3.00 below.
							mWD_RUB_MontantLigne.setValeur(WDAPIMath.arrondi((WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_qtevte").opMult(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_pvmttc"))),2));
						  }
						// Adds the numeric value of the quantity field, which is 0 when that field
						// is empty.
						vWD_iNbArt.setValeur(vWD_iNbArt.opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
						// A line without its own tax takes the codes of the taxed type 1 lines
						// that follow it; the position is saved and restored, and the method
						// returns before the code below runs.
						if (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opEgal(0))
						  {
							// Line without its own tax: collect the tax codes of the following taxed lines of the same ticket
							WDObjet vWL_iPositionLigne = new WDEntier4();
							vWL_iPositionLigne.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lgticket")));
							while (! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
							  {
								WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
								// The scan stops at the end of the file, at a line of another
								// ticket, or at the first line that is not a taxed type 1 line.
								if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() || vWD_iIdTicket.opDiff(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idticket")) || ! (WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("type").opEgal(1) & WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("idtva").opDiff(0)))
								  {
									break;
								  }
								if (this.mWD_RUB_TVALigne.opDiff(""))
								  {
									this.mWD_RUB_TVALigne.setValeur((mWD_RUB_TVALigne.opPlus("/")));
								  }
								// Codes are joined with "/", so two following lines with codes A
								// and B give "A/B"; the quantity is counted under each of them.
								this.mWD_RUB_TVALigne.setValeur((mWD_RUB_TVALigne.opPlus(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"))));
								vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur((vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"))).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
							  }
							// Restores the body line so the end handler advances from it.
							WDAPIHF.hRetourPosition(vWL_iPositionLigne.getInt());
							return ;
						  }
						this.mWD_RUB_TVALigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"));
						// A taxed line counts its quantity under its own code.
						vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode")).setValeur((vWD_tNbArtTva.get(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("taxcode"))).opPlus(WDAPIChaine.val(mWD_RUB_Quantite)));
					  }
				  }
			  }
		  }

		/**
		 * Prints the discount block for discounted lines, then either ends the report on a direct
		 * payment or moves to the next line for the following read.
		 */
		public void trtFinImpression()
		{
			super.trtFinImpression();
			if(!(vWD_bPaiementDirect.getBoolean())&(!(vWD_bGarantie.getBoolean())))
			{
				if(WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remise").opDiff(0)|WDAPIHF.getFichierSansCasseNiAccent("lgticket").getRubriqueSansCasseNiAccent("lg_remisemt").opDiff(0))
				{
					WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_REMISESTD);
				}
			}
			if(vWD_bPaiementDirect.getBoolean())
			{
				WDAPIEtat.iFinEtat();
			} else {
			// Advancing here is what moves the report forward between body passes.
			WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"));
		}
		}

		public boolean isTraitementVide(int noTrt)
		{
			switch (noTrt)
			{
				case 14 :
					return true;
			}
			return false;
		} // isTraitementVide

	}

	class GWDBLOC_TABLECOUVERT extends WDBlocEtat
	{
		/**
		 * Value column (table name, cover count) and label column (TABLE, COUVERT(S)) of the table
		 * block.
		 */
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
		/**
		 * Image field whose value is the logo file path.
		 */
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

	class GWDFIN_DOCUMENT extends WDBlocEtat
	{
		/**
		 * Total label and amount fields, hidden on direct-payment and warranty slips.
		 */
		public GWDLIB_TOTTTC mWD_LIB_TOTTTC=new GWDLIB_TOTTTC();
		public GWDRUB_TotalTtc mWD_RUB_TotalTtc=new GWDRUB_TotalTtc();
		/**
		 * Label and value columns that the footer procedures fill in parallel.
		 */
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

		public void trtDebutImpression() {
			// Prints totals and taxes for ordinary slips, sets or hides the total, and then lists
			// payments, plus either the balance or the loyalty section.
			super.trtDebutImpression();

			// Both flags false means an ordinary priced receipt.
			if ((vWD_bPaiementDirect.getBoolean()|vWD_bGarantie.getBoolean())==false) {

			    WDAPIEtat.iImprimeBloc(mWD_BLOC_TOTAL);

			}

			// Pas de bloc des taxes pour le type de ticket 8
			if ((vWD_bPaiementDirect.getBoolean()|vWD_bGarantie.getBoolean())==false&&(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDiff(8))) {

			    // Type 8 tickets get no tax block.
			    WDAPIEtat.iImprimeBloc(mWD_BLOC_TAXES);

			}

			if (vWD_bPaiementDirect.getBoolean()|vWD_bGarantie.getBoolean()) {

			    mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_VISIBLE,false);

			    mWD_RUB_TotalTtc.setProp(EWDPropriete.PROP_VISIBLE,false);

			}
			else {

			    // The total field takes ti_totalttc only when visible.
			    mWD_RUB_TotalTtc.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc"));

			}

			if (vWD_bGarantie.getBoolean()==false) {

			    // Payments are listed for every non-warranty slip, direct payments included.
			    fWD_afficheInfoReglement();

			}

			if (vWD_bGarantie.getBoolean()==false) {

			    if (vWD_bPaiementDirect.getBoolean()) {

			        // #traitement de solde client
			        if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)) {

			            // A direct payment by a known customer shows the balance.
			            mWD_Lib_TicketBas.setValeur(mWD_Lib_TicketBas.opPlus("\r\nSolde\r\n"));

			            mWD_LIB_TicketBas2.setValeur(mWD_LIB_TicketBas2.opPlus(new WDChaineU("\r\n").opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n").opPlus(" ")));
			        }

			    }
			    else {

			        // Regular sales show the loyalty and voucher section.
			        fWD_afficheInfoFidelite();

			    }

			}

		}

		/**
		 * After the footer fields are printed, adds table information when Select_Table is 2, the
		 * footer info block and the customer signature.
		 */
		public void trtFinImpression() {
			super.trtFinImpression();

			// Paramètre Select_Table à 2 : info table/couverts imprimée en pied
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(2)) {

			    // fWD_afficheTableCouvert clears both fields first, so the test below reflects
			    // this call only.
			    fWD_afficheTableCouvert();

			    if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff("")) {

			        // #impression si une info a été récupérée
			        WDAPIEtat.iImprimeBloc(mWD_BLOC_TABLECOUVERT);

			    }
			}

			// The footer info block is rebuilt and printed on every run.
			fWD_pied_AfficheParamInfo();

			// The signature block is printed only when the ticket stores a signature.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature").opDiff("")) {

			    mWD_BLOC_CustomerSignature.mWD_Img_CustomerSignature.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersignature"));

			    WDAPIEtat.iImprimeBloc(mWD_BLOC_CustomerSignature);

			}

		}

	}

	class GWDDEBUT_DOCUMENT extends WDBlocEtat
	{
		// CHAMPS
		public GWDCALC_Devise mWD_CALC_Devise = new com.galrovia.ncretailmobile.wdgen.GWDETETAT_Ticket_PrintReceipt.GWDDEBUT_DOCUMENT.GWDCALC_Devise();
		/**
		 * Company information field filled by fWD_entete_AfficheCompanyInfo.
		 */
		public GWDLib_CompanyInfo mWD_Lib_CompanyInfo = new com.galrovia.ncretailmobile.wdgen.GWDETETAT_Ticket_PrintReceipt.GWDDEBUT_DOCUMENT.GWDLib_CompanyInfo();
		/**
		 * Title field that fWD_entete_AfficheParamInfo and fWD_afficheInfoClient append to.
		 */
		public GWDLib_TicketHaut mWD_Lib_TicketHaut = new com.galrovia.ncretailmobile.wdgen.GWDETETAT_Ticket_PrintReceipt.GWDDEBUT_DOCUMENT.GWDLib_TicketHaut();

		/**
		 * Computed field whose text supplies the currency code read in declarerGlobale.
		 */
		class GWDCALC_Devise extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setQuid(6390291591215729980L);
				setNom("CALC_Devise");
				setType(3);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDCALC_Devise

		class GWDLib_CompanyInfo extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_InfoTicket);
				setQuid(6390294284161113980L);
				setNom("Lib_CompanyInfo");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDLib_CompanyInfo

		class GWDLib_TicketHaut extends WDChampEtat
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
				setGroupe(GWDETETAT_Ticket_PrintReceipt.this.mWD_GRP_InfoTicket);
				setQuid(6391695030551023897L);
				setNom("Lib_TicketHaut");
				setType(25);
				terminerInitialisation();
			}

			public boolean isTraitementVide(int noTrt)
			{
				switch (noTrt)
				{
					case 12 :
					case 14 :
						return true;
				}
				return false;
			} // isTraitementVide
		} // class GWDLib_TicketHaut

		/**
		 * Initialises and registers the three header fields by name.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_CALC_Devise.initialiserObjet();
			ajouter("CALC_Devise", mWD_CALC_Devise);
			mWD_Lib_CompanyInfo.initialiserObjet();
			ajouter("Lib_CompanyInfo", mWD_Lib_CompanyInfo);
			mWD_Lib_TicketHaut.initialiserObjet();
			ajouter("Lib_TicketHaut", mWD_Lib_TicketHaut);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setEtatParent(GWDETETAT_Ticket_PrintReceipt.this);
			setQuid(6390289894702269651L);
			setNom("DEBUT_DOCUMENT");
			setType(1);
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Runs logo, company and title procedures in this order; the logo block is printed from
		 * inside this handler.
		 */
		public void trtDebutImpression()
		{
			super.trtDebutImpression();
			GWDETETAT_Ticket_PrintReceipt.this.fWD_entete_AfficheLogo();
			GWDETETAT_Ticket_PrintReceipt.this.fWD_entete_AfficheCompanyInfo();
			GWDETETAT_Ticket_PrintReceipt.this.fWD_entete_AfficheParamInfo();
		}

		/**
		 * Prints the table block when Select_Table is 3, then column titles unless the slip is a
		 * direct payment.
		 */
		public void trtFinImpression()
		{
			super.trtFinImpression();

			/**
			 * this step is for table couvert information details retrieved from param
			 */

			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_Table"),new WDChaineU("1"))).opEgal(3))
			{
				//fill the Table couvert details
				//on the ticket
				GWDETETAT_Ticket_PrintReceipt.this.fWD_afficheTableCouvert();

				/**
				 * print the bloc table couvert only
				 * when its info label is not empty
				 */
				if (GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_TABLECOUVERT);
				}
			}

			if (!(vWD_bPaiementDirect.getBoolean()))
			{
				WDAPIEtat.iImprimeBloc(GWDETETAT_Ticket_PrintReceipt.this.mWD_BLOC_TITRECOLONNE);
			}
		}

		public boolean isTraitementVide(int noTrt)
		{
			switch (noTrt)
			{
				case 14 :
					return true;
			}
			return false;
		} // isTraitementVide
	} // class GWDDEBUT_DOCUMENT

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// Rethrows any throwable as is; the unchecked generic cast keeps the compiler from
		// requiring a declared exception.
		throw (T) thrown;
	}

}
