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
 * Receipt ticket report. The vWD_ fields start unallocated and must be assigned before any
 * procedure reads them, for example vWD_sDevise.
 */
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat 
{
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	public GWDCORPS mWD_CORPS;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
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
		
	/**
	 * Prints the logo block when settings allow and the file exists. Returns true only if it was
	 * printed.
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		initExecProcLocale("Entete_AfficheLogo");
		try
		{
			WDObjet vlLogo=new WDChaineU();
			// Select_Logo defaults to "1", and the value 1 means no logo, so a logo prints only
			// when the setting holds another number. Returns false whenever no logo block is
			// printed.
			if (new WDBooleen(((WDObjet)WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("Select_Logo"), (WDObjet)new WDChaineU("1")))).opEgal(1)).getBoolean())
			{
				return (WDObjet)new WDBooleen(false);
			}
			vlLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("TICKETIMPR"), (WDObjet)new WDChaineU("Logo"), (WDObjet)new WDChaineU("")));
			// An empty path returns false silently. Only a path that is set but not found shows an
			// error.
			if (((WDObjet)vlLogo).opEgalSouple(""))
			{
				return (WDObjet)new WDBooleen(false);
			}
			if (!WDAPIFichier.fFichierExiste(vlLogo.getString()).getBoolean())
			{
				WDAPIDialogue.erreur(((WDObjet)((WDObjet)new WDChaineU("Fichier logo inaccessible : ")).opPlus(vlLogo)).getString());
				return (WDObjet)new WDBooleen(false);
			}
			// The image must be set before the block is printed, or the block prints without this
			// logo.
			mWD_BLOC_LOGO.mWD_Img_Logo.setValeur(vlLogo);
			WDAPIEtat.iImprimeBloc(mWD_BLOC_LOGO);
			return (WDObjet)new WDBooleen(true);
		}
		finally
		{
			// This pairs with initExecProcLocale on every return path, including the early ones.
			finExecProcLocale();
		}
	}

	/**
	 * Builds the company header text in mWD_DEBUT_DOCUMENT from ticket fields and SOCIETE
	 * settings, one "\r\n"-terminated line per non-empty item.
	 */
	public WDObjet fWD_entete_AfficheCompanyInfo()
	{
		initExecProcLocale("Entete_AfficheCompanyInfo");
		try
		{
			WDObjet vlCompanyInfo=new WDChaineU();
			WDObjet vlTrt=new WDChaineU();
			WDObjet vlCity=new WDChaineU();
			// The label is cleared before the NF525 check, so when that flag is off the header
			// carries no company text.
			mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur("");
			if (!GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean())
			{
				return (WDObjet)new WDBooleen(true);
			}
			// Fields come from the current record of the "ticket" file, so that record must be
			// positioned before this runs. Empty fields add no line.
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companyname"));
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
			vlCompanyInfo.setValeur("");
			vlTrt.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companypostcode"));
			if (vlTrt.opDiff(""))
			{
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
				// The postcode, a space and the city share one line, and the country goes on the
				// next. For example, "75001", "Paris" and "France" give "75001
				// Paris\r\nFrance\r\n". A postcode with no city keeps its trailing space.
				vlCompanyInfo.setValeur(((WDObjet)vlCompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))) ));
			}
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
				// SIRET gets no line end of its own. The NAF step below ends that line, giving
				// "SIRET: X - NAF: Y\r\n".
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("SIRET: ")).opPlus(vlCompanyInfo)) ));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companynaf"));
			if (vlCompanyInfo.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU(" - NAF: ")).opPlus(vlCompanyInfo)).opPlus("\r\n")));
			}
			else
			{
				// With no NAF, "\r\n" is still added, even when SIRET was also empty, which leaves
				// a blank line.
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus("\r\n"));
			}
			vlCompanyInfo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if (!vlCompanyInfo.opDiff(""))
			{
			}
			else
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus(((WDObjet)((WDObjet)new WDChaineU("TVA : ")).opPlus(vlCompanyInfo)).opPlus("\r\n")));
			}
			// Each optional company line is read with a default of "0", so it stays off unless its
			// setting is 1.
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
					vlCompanyInfo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture((WDObjet)new WDChaineU("SOCIETE"), (WDObjet)new WDChaineU("Capital"), (WDObjet)new WDChaineU("")));
					if (!vlCompanyInfo.opDiff(""))
					{
					}
					else
					{
						// The capital is printed only after a non-empty legal form. The capital is
						// joined straight to vWD_sDevise with no separator.
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus((WDObjet)((WDObjet)((WDObjet)new WDChaineU(" au capital de ")).opPlus((WDObjet)vlCompanyInfo)).opPlus(vWD_sDevise) ));
					}
					// The line end follows the legal form whether or not a capital was added.
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(((WDObjet)mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo).opPlus("\r\n"));
				}
			}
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
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
