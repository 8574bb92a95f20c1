package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

// Ticket print layout: report-level fields and the two routines that fill the
// header block, the logo and the company identity lines.
public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;

	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;

	/**
	 * This currency text is appended directly after the share capital in the company header.
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;

	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;

	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;

	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;

	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;

	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;

	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;

	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;

	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;

	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;

	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;

	/**
	 * Logo
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		initExecProcLocale("Entete_AfficheLogo");

		// Variables
		WDObjet vWD_sCheminLogo = new WDChaineU();
		try {
			// Logo printing is off when Select_Logo reads 1, and the default "1" applies when the
			// parameter is absent. So a logo prints only if the parameter is set to another value.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Logo"), new WDChaineU("1"))).opEgal(1)) {
				return new WDBooleen(false);
			}
			
			vWD_sCheminLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));
			
			if (vWD_sCheminLogo.opEgalSouple("")) {
				return new WDBooleen(false);
			}
			// A missing file shows an error dialog and returns false without printing the logo
			// block. Printing carries on, since nothing is thrown.
			if (WDAPIFichier.fFichierExiste(vWD_sCheminLogo.getString()).getBoolean() == false) {
				WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fichier logo inaccessible : ")).opPlus(vWD_sCheminLogo).getString());
				return new WDBooleen(false);
			}
			
			// Positionnement des données dans le bloc
			
			mWD_BLOC_LOGO.mWD_Img_Logo.setValeur(vWD_sCheminLogo);
			// Impression du bloc
			WDAPIEtat.iImprimeBloc(mWD_BLOC_LOGO);
			// True means the logo block was actually printed. Every early exit returns false.
			return new WDBooleen(true);
		} finally {
			// This pairs with initExecProcLocale and runs on every return path, including the
			// early false returns.
			finExecProcLocale();
		}
	}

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
			// This runs before the project-wide flag below is read. Its return value is unused.
			GWDPNcRetailMobile.getInstance();
			// Without the flag, the company label stays empty because it was cleared just above,
			// and the routine reports true.
			if (GWDPNcRetailMobile.vWD_gbNF525.getBoolean() == false) {
				return new WDBooleen(true);
			}
			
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
			
			// The buffer is reset to build the "postcode city" line. For example, postcode
			// "75001", city "Paris" and country "France" give "75001 Paris\r\nFrance\r\n". With no
			// city, the postcode keeps a trailing space.
			vWD_tabCompanyInfo.setValeur("");
			vWD_TRparam.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if (vWD_TRparam.opDiff("")) {
				vWD_tabCompanyInfo.setValeur(vWD_tabCompanyInfo.opPlus(vWD_TRparam.opPlus(" ")));
			}
			
			vWD_sVille.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity"));
			if (vWD_sVille.opDiff("")) {
				vWD_tabCompanyInfo.setValeur(vWD_tabCompanyInfo.opPlus(vWD_sVille));
			}
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").opDiff("")) {
				vWD_tabCompanyInfo.setValeur(vWD_tabCompanyInfo.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))));
			}
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
			}
			// SIRET and NAF share one line: the SIRET text has no line break of its own. Either
			// NAF branch closes the line, so an empty line is added even when both are blank, and
			// NAF alone starts with " - NAF: ".
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("SIRET: ")).opPlus(vWD_tabCompanyInfo)));
			}
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU(" - NAF: ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
			} else {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
			}
			vWD_tabCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if (vWD_tabCompanyInfo.opDiff("")) {
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("TVA : ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
			}
			
			// The legal form prints only when CompanyInfoFJ is 1 (default 0). The capital is added
			// only after a non-empty legal form.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFJ"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("FormeJuridique"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo));
					vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("Capital"), new WDChaineU("")));
					if (vWD_tabCompanyInfo.opDiff("")) {
						// The currency follows the amount with no space, e.g. "SAS au capital de
						// 1000" then the currency text.
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU(" au capital de ")).opPlus(vWD_tabCompanyInfo).opPlus(vWD_sDevise)));
					}
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
				}
			}
			// Phone, fax and e-mail each need their own TICKETIMPR switch set to 1, and each
			// defaults to off.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoTel"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocTel"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("Tél: ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFax"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocFax"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("Fax: ")).opPlus(vWD_tabCompanyInfo).opPlus("\r\n")));
				}
			}
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoMail"), new WDChaineU("0"))).opEgal(1)) {
				vWD_tabCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("SocEMail"), new WDChaineU("")));
				if (vWD_tabCompanyInfo.opDiff("")) {
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_tabCompanyInfo.opPlus("\r\n")));
				}
			}
			
			// Normal completion returns a void value, while the early exit above returns the
			// boolean true.
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		} finally {
			finExecProcLocale();
		}
	}

	public WDGroupe mWD_GRP_Libelle;

	public WDGroupe mWD_GRP_Total;

	/**
	 * Groupes
	 */
	public WDGroupe mWD_GRP_InfoTicket;

	public WDGroupe mWD_GRP_LIGNE_TICKET;

	/**
	 * Corps de l'état
	 */
	public GWDCORPS mWD_CORPS;

	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;

	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;

	/**
	 * The logo routine sets this block's image to the configured path before printing it.
	 */
	public GWDBLOC_LOGO mWD_BLOC_LOGO;

	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;

	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;

	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;

	public GWDBLOC_TAXES mWD_BLOC_TAXES;

	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;

	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;

	/**
	 * Début du document
	 */
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;

	/**
	 * Fin du document
	 */
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
}
