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

public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	public WDGroupe mWD_GRP_Libelle;
	public WDGroupe mWD_GRP_LIGNE_TICKET;
	public WDGroupe mWD_GRP_InfoTicket;
	public WDGroupe mWD_GRP_Total;
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDCORPS mWD_CORPS;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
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

	/**
	 * Appends the customer block to the variable whose name is passed in, reached by indirection;
	 * the variable is never cleared, so callers must start it empty. It reads the current record
	 * of the ticket file, so that record must already be loaded, and it may move the current
	 * record of the client file.
	 */
	public void fWD_afficheInfoClient( WDObjet vParamAfficheInfoClient ) 
	{
		initExecProcLocale( "AfficheInfoClient" ) ;
		try
		{
			// Le paramètre est le nom de la variable à compléter, accédée par indirection
			vParamAfficheInfoClient = WDParametre.traiterParametre(vParamAfficheInfoClient,1,false,16) ;
			
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
			{
				WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus("\r\nClient : "));
				
				// Every display setting is read with a default of "1", so a missing setting turns
				// its line on.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
				{
					WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
				}
				
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Nom"), new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
				{
					// The line break between code and name is added only when the code was
					// printed, so the name never starts with a blank line.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Code"), new WDChaineU("1"))).getBoolean())
					{
						WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus("\r\n"));
					}
					
					WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
				}
				
				// This break is always added, even when neither code nor name was printed.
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
					
					// Postcode and city share one line only when both are filled, for example
					// "75001 Paris". A postcode without a city is never printed.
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
					// This read changes the current record of the client file for any later code
					// that uses it.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")) ;
					
					// If the client record is not found, neither phone nor sector is printed, and
					// the ticket's contact phone fallback is skipped too.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Tel"), new WDChaineU("1"))).getBoolean())
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opDiff(""))
							{
								WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_tel").opPlus("\r\n")));
							}
							else
							{
								// The ticket's contact phone is used only when the client record
								// has no phone.
								if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opDiff(""))
								{
									WDIndirection.get(vParamAfficheInfoClient.getString(),4).setValeur(WDIndirection.get(vParamAfficheInfoClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_contacttel").opPlus("\r\n")));
								}
							}
						}
						
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("Client_Secteur"), new WDChaineU("1"))).getBoolean())
						{
							// The sector is written as " - code-" with no empty check, so an empty
							// plan code still prints " --".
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
					// Reached when idclient is 0 or less. The "Client : " header is added only if
					// a contact name or phone exists.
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
			// Runs even when an exception leaves the body, so it always pairs with
			// initExecProcLocale.
			finExecProcLocale() ;
		}
	}
	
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
			// Parameter 1 is the ticket id, and it has no default. Parameter 2 is the warranty
			// flag, which defaults to false.
			vWD_iIdTicket = tabParam[0];
		}
		else {
		vWD_iIdTicket = null;
		}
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
				// With the default value 1, the short label is printed.
				vWD_bPrintLibLong.setValeur(false);
			}
			else
			{
				vWD_bPrintLibLong.setValeur(true);
			}
			
			// Commentaire de ligne libre si LigneComment vaut 2
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("LigneComment"),new WDChaineU("1"))).opEgal(2))
			{
				// With the default value 1, free-line comments are not printed.
				vWD_bPrintCommLineFree.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineFree.setValeur(false);
			}
			
			// Commentaire d'article si ArticleComment vaut 2
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ArticleComment"),new WDChaineU("1"))).opEgal(2))
			{
				// With the default value 1, article comments are not printed.
				vWD_bPrintCommLineArt.setValeur(true);
			}
			else
			{
				vWD_bPrintCommLineArt.setValeur(false);
			}
			
			// The setting is read as a number with default 1.
			vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NbTotArticle"),new WDChaineU("1"))));
			// The prefix defaults to "SN : ".
			vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("SeriePrefixe"),new WDChaineU("SN : ")));
			// En mode garantie, masque les colonnes prix et TVA et élargit les libellés
			if (vWD_bGarantie.getBoolean())
			{
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setProp(EWDPropriete.PROP_VISIBLE,false) ;
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE,false) ;
				// The header and the body labels are both widened by 15 so the columns stay
				// aligned after price and VAT are hidden.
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
				// An unknown ticket id shows an error and then ends the report.
				WDAPIDialogue.erreur((new WDChaineU("Le ticket ")).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString()) ;
				WDAPIEtat.iFinEtat() ;
			}
			
			// Recherche des lignes du ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"),new WDSerie(new WDObjet[]{vWD_iIdTicket}),4096L) ;
			// Sans ligne, le ticket est un paiement direct
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			{
				// A ticket with no lines is treated as a direct payment, and the bottom labels are
				// shown in bold.
				vWD_bPaiementDirect.setValeur(true);
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS,true) ;
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS,true) ;
			}
			
		}
		// Gestion des exceptions avant la fin de l'état
		catch(WDException e)
		{
		// Only WDException is caught here. The message adds the exception details, and the report
		// is ended.
		WDAPIDialogue.erreur("Une erreur est survenue dans l'état ETAT_Ticket_PrintReceipt",new String[]{WDAPIVM.exceptionInfo(1).getString()}) ;
		WDAPIEtat.iFinEtat() ;
		}
		
	}
	
}
