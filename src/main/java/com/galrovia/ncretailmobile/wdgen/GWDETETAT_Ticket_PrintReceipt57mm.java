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
 * Report for a 57 mm receipt ticket; fields hold its groups, document sections, blocks and
 * unallocated per-print variables.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_Total;

	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDCORPS mWD_CORPS;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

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

	public GWDBLOC_LOGO mWD_BLOC_LOGO;
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDBLOC_TOTAL mWD_BLOC_TOTAL;
	public GWDBLOC_TAXES mWD_BLOC_TAXES;
	public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
	public GWDBLOC_REMISEEXCEPTION mWD_BLOC_REMISEEXCEPTION;
	public GWDBLOC_REMISESTD mWD_BLOC_REMISESTD;
	public GWDBLOC_CustomerSignature mWD_BLOC_CustomerSignature;

	/**
	 * Demande l'impression du logo de la société en haut du ticket
	 */
	public WDObjet fWD_entete_AfficheLogo()
	{
		initExecProcLocale("Entete_AfficheLogo");
		try
		{
			WDObjet vWD_sLogo = new WDChaineU();

			// Parameter defaults to "1", so the logo is skipped unless TICKETIMPR/Select_Logo is
			// explicitly set to something other than 1.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_Logo"), new WDChaineU("1"))).opEgal(1))
			{
				return new WDBooleen(false);
			}

			vWD_sLogo.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Logo"), new WDChaineU("")));

			// Controle de l'existance du fichier
			if (vWD_sLogo.opEgalSouple(""))
			{
				return new WDBooleen(false);
			}

			if (WDAPIFichier.fFichierExiste(vWD_sLogo.getString()).getBoolean())
			{
				// The image must be set before the block is printed, or the block prints without
				// the logo.
				mWD_BLOC_LOGO.mWD_Img_Logo.setValeur(vWD_sLogo);

				WDAPIEtat.iImprimeBloc(mWD_BLOC_LOGO);
				return new WDBooleen(true);
			}
			else
			{
				// A dialog is shown only when a path is configured but the file does not exist.
				WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fichier logo inaccessible : ")).opPlus(vWD_sLogo).getString());

				return new WDBooleen(false);
			}
		}
		finally
		{
			// Runs on every return path, so each initExecProcLocale call is always closed.
			finExecProcLocale();
		}
	}

	/**
	 * Affiche les informations ou legales
	 */
	public WDObjet fWD_entete_AfficheCompanyInfo()
	{
		initExecProcLocale("Entete_AfficheCompanyInfo");
		try
		{
			WDObjet vWD_sRubrique = new WDChaineU();
			WDObjet vWD_sCP = new WDChaineU();
			WDObjet vWD_sCity = new WDChaineU();

			// Cleared first so text from a previous ticket never remains, including when NF525 is
			// off and the label stays empty.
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

			// Reset before building the postcode/city line. For example, 75001, Paris and France
			// give "75001 Paris\r\nFrance\r\n".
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

			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry").opDiff(""))
			{
				vWD_sRubrique.setValeur(vWD_sRubrique.opPlus(((WDObjet) new WDChaineU("\r\n")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companycountry"))));
			}
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique.opPlus("\r\n")));
			}

			// SIRET gets no line break of its own, so NAF goes on the same line, as in "SIRET: 123
			// - NAF: 456\r\n".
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
				// Ends the SIRET line when there is no NAF; this adds a line break even when SIRET
				// is also empty.
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
			}
			vWD_sRubrique.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("companytaxnum"));
			if (vWD_sRubrique.opDiff(""))
			{
				mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU("TVA : ")).opPlus(vWD_sRubrique).opPlus("\r\n")));
			}

			// Paramétrage du ou des informations à afficher
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("CompanyInfoFJ"), new WDChaineU("0"))).opEgal(1))
			{
				vWD_sRubrique.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("FormeJuridique"), new WDChaineU("")));
				if (vWD_sRubrique.opDiff(""))
				{
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(vWD_sRubrique));
					// Capital is read and printed only when a legal form exists, and it always
					// shares that line.
					vWD_sRubrique.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("SOCIETE"), new WDChaineU("Capital"), new WDChaineU("")));
					if (vWD_sRubrique.opDiff(""))
					{
						// The currency is appended right after the amount, with no space between
						// them.
						mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus(((WDObjet) new WDChaineU(" au capital de ")).opPlus(vWD_sRubrique).opPlus(vWD_sDevise)));
					}
					mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.setValeur(mWD_DEBUT_DOCUMENT.mWD_Lib_CompanyInfo.opPlus("\r\n"));
				}
			}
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

			// The NF525-off path returns true, but this path returns a void value, so callers
			// cannot rely on the return value.
			return new WDVoid("fWD_entete_AfficheCompanyInfo");
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
