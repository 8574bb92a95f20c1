package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;

/**
 * Report that prints one ticket as a receipt. It takes the ticket id and a warranty flag, and sets
 * the layout from TICKETIMPR parameters before printing.
 */
public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDCORPS mWD_CORPS;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_Total;
	public WDObjet vWD_bGarantie = WDVarNonAllouee.ref;
	public WDObjet vWD_bPaiementDirect = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineArt = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintCommLineFree = WDVarNonAllouee.ref;
	public WDObjet vWD_bPrintLibLong = WDVarNonAllouee.ref;
	public WDObjet vWD_bRemExceptOk = WDVarNonAllouee.ref;
	public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;
	public WDObjet vWD_iImprNbArtType = WDVarNonAllouee.ref;
	public WDObjet vWD_iIdTicket = WDVarNonAllouee.ref;
	public WDObjet vWD_iNbArt = WDVarNonAllouee.ref;
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	public WDObjet vWD_sSeriePrefixe = WDVarNonAllouee.ref;
	public WDObjet vWD_tNbArtTva = WDVarNonAllouee.ref;

	/**
	 * * AfficheInfoClient: Lecture Code client et Client
	 * 
	 * @param sLibelle Libelle Ligne ticket, Libelle code client
	 */
	public void fWD_afficheInfoClient(WDObjet sLibelle)
	{
		initExecProcLocale("AfficheInfoClient");
		try
		{
			// From here sLibelle is used only as a name. Every append reads and writes the
			// variable it names through indirection.
			sLibelle = WDParametre.traiterParametre(sLibelle, 1, false, 16);

			// A positive idclient prints the customer fields stored on the ticket. Otherwise the
			// ticket's free contact fields are used.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
			{
				WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus("\r\nClient : "));
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
				{
					WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
				}

				// Both operands of & are evaluated, so customername is read even when the name
				// parameter is off. The name line is written only when the name is not empty.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
				{
					// The line break between code and name is added only when the code was
					// printed. This keeps the name from starting with a blank line.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus("\r\n"));
					}
					WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
				}

				// This break is always added, so the address always starts on its own line, even
				// when neither code nor name was printed.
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

					// The postcode is printed only together with the city, as "postcode city". A
					// postcode without a city is dropped.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
					}
					else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					{
						WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
					}
				}

				// The client record is read only when phone or sector is requested. Without a
				// match, neither of them is added.
				if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean() | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean())
						{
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
							// The sector is written as " - <cl_codeplan>-" and then a line break.
							WDIndirection.get(sLibelle.getString(), 4).setValeur(WDIndirection.get(sLibelle.getString(), 4).opPlus(((WDObjet)new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_codeplan")).opPlus("-").opPlus("\r\n")));
						}
					}
				}
			}
			else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contactnom").opDiff("") | WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
			{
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

		// Missing arguments default here: no ticket id becomes null, and no warranty flag becomes
		// false.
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

		try
		{
			vWD_sDevise = new WDChaineU();
			sNomVarGlob = "sDevise";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_sDevise);
			vWD_iNbArt = new WDEntier4();
			sNomVarGlob = "iNbArt";
			super.ajouterVariableGlobale(sNomVarGlob, vWD_iNbArt);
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
			// All four groups use the same font size parameter, with 8 as the default.
			mWD_GRP_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
			mWD_GRP_InfoTicket.setProp(EWDPropriete.PROP_POLICETAILLE, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));
			mWD_GRP_Total.setProp(EWDPropriete.PROP_POLICETAILLE, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TaillePoliceTicket"), new WDChaineU("8"))));

			// Récupération de la chaine devise
			vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(mWD_DEBUT_DOCUMENT.mWD_CALC_Devise, 1, new WDChaineU(" "), 1));
			// sDevise is the first space-separated word of CALC_Devise. For example, a price
			// header "Prix" becomes "Prix (EUR)" when that word is "EUR".
			mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setValeur(mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.opPlus(((WDObjet)new WDChaineU(" (")).opPlus(vWD_sDevise).opPlus(")")));
			
			// Only the value 1 gives short labels. Any other value, including a non-numeric one
			// that val turns into 0, prints long labels.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("LigneLibelle"), new WDChaineU("1"))).opEgal(1))
			{
				vWD_bPrintLibLong.setValeur(false);
			}
			else
			{
				vWD_bPrintLibLong.setValeur(true);
			}
			// Only the value 2 turns on free comment lines. Every other value leaves them off.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("LigneComment"), new WDChaineU("1"))).opEgal(2))
			{
				vWD_bPrintCommLineFree.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineFree.setValeur(false);
			}
			// Same rule as LigneComment: only the value 2 prints article comment lines.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("ArticleComment"), new WDChaineU("1"))).opEgal(2))
			{
				vWD_bPrintCommLineArt.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineArt.setValeur(false);
			}
			// Stored as a number through val, with 1 as the default.
			vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Select_NbTotArticle"), new WDChaineU("1"))));
			// Récupération du préfixe sur la ligne de série/garantie
			vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("SeriePrefixe"), new WDChaineU("SN : ")));
			
			// A warranty receipt shows no amounts. The columns freed by price and VAT go to
			// description and label, which each grow by 15 to fill the space.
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
			// A ticket that no longer exists shows an error and ends the report, so nothing is
			// printed for it.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean() == false)
			{
				WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Le ticket ")).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString());
				WDAPIEtat.iFinEtat();
			}

			// The ticket lines are looked up on the idticketnum key using a one-value series built
			// from the ticket id.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"), new WDSerie(new WDObjet[] {vWD_iIdTicket}), 4096L);
			// A ticket with no lines is treated as a direct payment, and both footer labels are
			// printed in bold.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean() == false)
			{
				vWD_bPaiementDirect.setValeur(true);
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS, true);
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS, true);
			}
			
		}
		catch (WDException e)
		{
			// Any WD error during setup shows the message with the exception details and ends the
			// report instead of printing a partial receipt.
			WDAPIDialogue.erreur("Une erreur est survenue dans l'état ETAT_Ticket_PrintReceipt", new String[] {WDAPIVM.exceptionInfo(1).getString()});
			WDAPIEtat.iFinEtat();
		}

	}

}
