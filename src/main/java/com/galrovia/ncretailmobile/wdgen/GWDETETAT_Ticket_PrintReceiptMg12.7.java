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
 * Receipt report for one ticket. Its setup reads the ticket and its lines, applies the TICKETIMPR
 * print settings to the layout, and ends the report if the ticket is gone or setup fails.
 */
public class GWDETETAT_Ticket_PrintReceiptMg12 extends WDEtat {
	public GWDBLOC_TITRECOLONNE mWD_BLOC_TITRECOLONNE;
	public GWDCORPS mWD_CORPS;
	public GWDDEBUT_DOCUMENT mWD_DEBUT_DOCUMENT;
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;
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
	 * Appends the customer block to the variable or control whose name is passed in houseClient,
	 * resolved by name on every append. Existing text is kept and new text is added after it.
	 */
	public void fWD_afficheInfoClient(WDObjet houseClient) {
		initExecProcLocale("AfficheInfoClient");
		try {
			houseClient=WDParametre.traiterParametre(houseClient,1,false,16);
			// A linked customer (idclient > 0) prints from the customer fields. Otherwise the
			// block falls back to the free contact name and phone stored on the ticket.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opSup(0))
			 {
				WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus("\r\nClient : "));
				// Every TICKETIMPR switch defaults to "1", so a setting that was never saved
				// counts as enabled.
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Code"),new WDChaineU("1"))).getBoolean())
				 {
					WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercode")));
				}
				if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Nom"),new WDChaineU("1"))).getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername").opDiff(""))
				 {
					// The break goes between code and name only when the code was printed, so the
					// name never starts a line with a blank before it.
					if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Code"),new WDChaineU("1"))).getBoolean())
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus("\r\n"));
					}
					WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername")));
				}
				// This break always closes the code/name line, even when neither was printed.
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
					// A postcode prints only together with a city, as "postcode city". A city
					// alone prints by itself, and a postcode alone never prints.
					if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opDiff("") & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity")).opPlus("\r\n")));
					}
					else if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opDiff(""))
					 {
						WDIndirection.get(houseClient.getString(),4).setValeur(WDIndirection.get(houseClient.getString(),4).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity").opPlus("\r\n")));
					}
				}
				// The customer file is read only when phone or sector output is switched on and a
				// customer is linked. This keeps the common case from doing a lookup.
				if ((WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Tel"),new WDChaineU("1"))).getBoolean() | WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Secteur"),new WDChaineU("1"))).getBoolean()) & WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
				 {
					// This moves the current record of the customer file. Phone and sector below
					// come from that record only when it was found.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					 {
						if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Client_Tel"),new WDChaineU("1"))).getBoolean())
						 {
							// The customer's own phone wins. The ticket contact phone is the
							// fallback when the customer phone is empty.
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
							// The sector prints as " - <cl_codeplan>-" followed by a line break.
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

	@Override
	public void declarerGlobale(WDObjet[] tabParamGlobaux) {
		// The report takes up to two parameters: the ticket id (required) and the guarantee flag
		// (optional).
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
			// Without a second parameter the receipt prints in normal priced mode.
			vWD_bGarantie=new WDBooleen(false);
		}
		super.ajouterVariableGlobale("bGarantie",vWD_bGarantie);
		vWD_iIdTicket=WDParametre.traiterParametre(vWD_iIdTicket,1,false,8);
		vWD_bGarantie=WDParametre.traiterParametre(vWD_bGarantie,2,false,1);
		try {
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
			// The font size setting is read as text and converted with val. Its default "8" gives
			// size 8 on all four groups.
			mWD_GRP_LIGNE_TICKET.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			mWD_GRP_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			mWD_GRP_InfoTicket.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			mWD_GRP_Total.setProp(EWDPropriete.PROP_POLICETAILLE,WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("TaillePoliceTicket"),new WDChaineU("8"))));
			// The currency is the first space-separated word of the currency field. For example,
			// "EUR 12.50" gives "EUR", and the price heading then becomes "<heading> (EUR)".
			vWD_sDevise.setValeur(WDAPIChaine.extraitChaine(mWD_DEBUT_DOCUMENT.mWD_CALC_Devise,1,new WDChaineU(" "),1));
			mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setValeur(mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.opPlus(((WDObjet)new WDChaineU(" (")).opPlus(vWD_sDevise).opPlus(")")));
			// Only LigneLibelle = 1 selects the short label. Any other value, including an
			// unparsable one, prints the long label.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("LigneLibelle"),new WDChaineU("1"))).opEgal(1))
			 {
				vWD_bPrintLibLong.setValeur(false);
			}
			else
			 {
				vWD_bPrintLibLong.setValeur(true);
			}
			// Only the value 2 turns on free comment lines. The default "1" and any other value
			// leave them off.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("LigneComment"),new WDChaineU("1"))).opEgal(2))
			 {
				vWD_bPrintCommLineFree.setValeur(true);
			}
			else
			 {
				vWD_bPrintCommLineFree.setValeur(false);
			}
			// The same rule applies to article comments: only 2 enables them.
			if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ArticleComment"),new WDChaineU("1"))).opEgal(2))
			 {
				vWD_bPrintCommLineArt.setValeur(true);
			}
			else
			 {
				vWD_bPrintCommLineArt.setValeur(false);
			}
			vWD_iImprNbArtType.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NbTotArticle"),new WDChaineU("1"))));
			// The prefix printed before serial numbers defaults to "SN : ".
			vWD_sSeriePrefixe.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("SeriePrefixe"),new WDChaineU("SN : ")));
			// A guarantee receipt shows no amounts. The price and VAT columns are hidden in both
			// the heading and the body, and the description and label are widened by 15 each to
			// use the freed space.
			if (vWD_bGarantie.getBoolean())
			 {
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Prix.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_BLOC_TITRECOLONNE.mWD_LIB_TVA.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_BLOC_TITRECOLONNE.mWD_LIB_Desc.opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier4(15));
				mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_CORPS.mWD_RUB_TVALigne.setProp(EWDPropriete.PROP_VISIBLE,false);
				mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR,new WDEntier4(15));
			}
			// This read also makes the ticket the current record that the rest of the report and
			// fWD_afficheInfoClient use.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vWD_iIdTicket);
			// A ticket that no longer exists cannot be printed, so the report is ended after the
			// message.
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
			 {
				WDAPIDialogue.erreur(((WDObjet)new WDChaineU("Le ticket ")).opPlus(vWD_iIdTicket).opPlus(" n'existe plus").getString());
				WDAPIEtat.iFinEtat();
			}
			// The ticket lines are looked up by ticket number, passed as a one-value series with
			// option 4096.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticketnum"),new WDSerie(new WDObjet[] {vWD_iIdTicket}),4096L);
			// A ticket with no lines is treated as a direct payment, and both footer labels are
			// set in bold.
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean())
			 {
				vWD_bPaiementDirect.setValeur(true);
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setProp(EWDPropriete.PROP_POLICEGRAS,true);
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setProp(EWDPropriete.PROP_POLICEGRAS,true);
			}
		}
		catch (final WDException e)
		 {
			WDAPIDialogue.erreur("Une erreur est survenue dans l'\u00e9tat ETAT_Ticket_PrintReceipt",new String[] {WDAPIVM.exceptionInfo(1).getString()});
			WDAPIEtat.iFinEtat();
		}
	}

}
