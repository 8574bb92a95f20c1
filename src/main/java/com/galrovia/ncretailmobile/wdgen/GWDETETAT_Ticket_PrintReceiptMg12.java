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

/**
 * Receipt report. The vWD_ parameters start as WDVarNonAllouee.ref and hold no value until
 * assigned. vWD_sDevise is read by the company header.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat
{
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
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

	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	public GWDCORPS mWD_CORPS;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_Total;


	/**
	 * Prints the logo block and returns true only when it was printed. Every skip, including a
	 * missing file, returns false.
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		WDObjet fWD_entete_AfficheLogo_bRet = new WDBooleen();
		WDObjet fWD_entete_AfficheLogo_sLogo = new WDChaineU();

		// Paired with finExecProcLocale in the finally block, so each early return still closes
		// the local procedure context.
		initExecProcLocale("Entete_AfficheLogo");
		
		try
		{
			// The result stays false unless the final print step is reached.
			fWD_entete_AfficheLogo_bRet.setValeur(false);

			// Lecture du nom de l'image
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Logo"), new WDChaineU("1"))).opEgal(1)))
				return fWD_entete_AfficheLogo_bRet;
		
			// Reached only when Select_Logo is not 1. Its default "1" skips the logo when the
			// parameter is absent.
			fWD_entete_AfficheLogo_sLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));
			// An empty logo name skips silently. Only a named but missing file shows an error.
			if (fWD_entete_AfficheLogo_sLogo.opEgalSouple(""))
				return fWD_entete_AfficheLogo_bRet;
			
			if (!WDAPIFichier.fFichierExiste(fWD_entete_AfficheLogo_sLogo.getString()).getBoolean())
			{
				WDAPIDialogue.erreur(((WDObjet) (new WDChaineU("Fichier logo inaccessible : "))).opPlus(fWD_entete_AfficheLogo_sLogo).getString());
				return fWD_entete_AfficheLogo_bRet;
			}
		
			// The image must be assigned before the block is printed, or the block prints without
			// it.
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
	 * Builds the company header text in mWD_Lib_CompanyInfo, one CRLF-terminated line per
	 * non-empty field.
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
			// sCompanyName is reused as scratch for every field below, each read overwriting the
			// previous one.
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
			
			fWD_entete_AfficheCompanyInfo_sCompanyPostcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyPostcode.opDiff(""))
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyPostcode.opPlus(" ")));
			
			fWD_entete_AfficheCompanyInfo_sCompanyCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycity"));
			if (fWD_entete_AfficheCompanyInfo_sCompanyCity.opDiff(""))
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyCity));
			
			// Pays
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").opDiff(""))
				fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus(((WDObjet) (new WDChaineU("\r\n"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))));
			
			// The joined postcode/city/country value is added only if at least one part was
			// filled.
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName.opPlus("\r\n")));
				
			// SIRET
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companysiret"));
			// SIRET has no line break of its own. NAF continues the same line, and the else branch
			// ends it.
			if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU("SIRET: "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName)));
		
			fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			// Either branch adds a CRLF, so an empty line is written even when both SIRET and NAF
			// are empty.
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
				if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName));
				
					// Capital
					fWD_entete_AfficheCompanyInfo_sCompanyName.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("Capital"), new WDChaineU("")));
					// Capital is printed only after a non-empty legal form. The currency is
					// appended with no separating space, as in "au capital de 1000EUR".
					if (fWD_entete_AfficheCompanyInfo_sCompanyName.opDiff(""))
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) (new WDChaineU(" au capital de "))).opPlus(fWD_entete_AfficheCompanyInfo_sCompanyName).opPlus(vWD_sDevise)));

					// Ends the legal-form line whether or not a capital was found.
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
				}
			}
			
			// Tel
			if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoTel"), new WDChaineU("0"))).opEgal(1)))
			{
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
			
			// The NF525-off path returns WDBooleen(true), but this path returns WDVoid.
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
}
