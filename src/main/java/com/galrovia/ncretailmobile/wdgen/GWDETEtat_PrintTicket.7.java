package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETEtat_PrintTicket extends WDEtat {
	public fr.pcsoft.wdjava.ui.champs.WDGroupe mWD_GRP_MONTANT;
	public GWDBAS_DE_PAGE mWD_BAS_DE_PAGE;
	public GWDCORPS mWD_CORPS;
	public GWDCORPS_REMISE mWD_CORPS_REMISE;
	public GWDBAS_DU_TICKET mWD_BAS_DU_TICKET;
	public GWDBAS_DU_TICKET_RESUME mWD_BAS_DU_TICKET_RESUME;
	public GWDBLOC_COMMENTAIRE mWD_BLOC_COMMENTAIRE;
	public GWDANNULATION_COMMENTAIRE mWD_ANNULATION_COMMENTAIRE;
	public GWDLIGNE_ANNULATION mWD_LIGNE_ANNULATION;
	public GWDTABLECOUVERT mWD_TABLECOUVERT;
	public fr.pcsoft.wdjava.core.WDObjet vWD_oTicketLine = WDVarNonAllouee.ref;

	public void fWD_formatTicketSansMontant()
	{
		initExecProcLocale("FormatTicketSansMontant");
		try
		{
			// The label column grows by the width of the amount column it replaces, and the
			// component label grows by the supplement width. opIncProp adds to the current width,
			// so a second call widens them again.
			mWD_CORPS.mWD_RUB_Libelle.opIncProp(EWDPropriete.PROP_LARGEUR, mWD_CORPS.mWD_RUB_MontantLigne.getProp(EWDPropriete.PROP_LARGEUR));
			mWD_CORPS.mWD_RUB_LIB_COMPOSANT.opIncProp(EWDPropriete.PROP_LARGEUR, mWD_CORPS.mWD_CALC_SUPPLEMENT.getProp(EWDPropriete.PROP_LARGEUR));
			
			mWD_GRP_MONTANT.setProp(EWDPropriete.PROP_VISIBLE, false);
			mWD_BAS_DE_PAGE.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException _e)
		{
			// Only this procedure turns a WDException into an error dialog. finExecProcLocale
			// still runs afterwards.
			WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.FormatTicketSansMontant : ",new String[]{WDAPIVM.exceptionInfo().getString()});
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_formatPoliceLibelle()
	{
		initExecProcLocale("FormatPoliceLibelle");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vWD_taillePolice=new fr.pcsoft.wdjava.core.types.WDEntier4();
			fr.pcsoft.wdjava.core.WDObjet vWD_taillePoliceId=new fr.pcsoft.wdjava.core.types.WDEntier4();
			
			vWD_taillePolice.setValeur(WDAPIChaine.val(com.galrovia.ncretailmobile.wdgen.GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"), new fr.pcsoft.wdjava.core.types.WDChaineU("TaillePoliceTicket"), new fr.pcsoft.wdjava.core.types.WDChaineU("8"))));
			vWD_taillePoliceId.setValeur(WDAPIChaine.val(com.galrovia.ncretailmobile.wdgen.GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new fr.pcsoft.wdjava.core.types.WDChaineU("TICKETPREPAIMPR"), new fr.pcsoft.wdjava.core.types.WDChaineU("TaillePoliceTable"), new fr.pcsoft.wdjava.core.types.WDChaineU("8"))));
			
			// Sizes of 8 or less, including the default "8" used when the parameter is absent,
			// keep the designed font sizes. With 10, the total TTC fields get 13, the ticket
			// footer 12 and the comments 8.
			if(vWD_taillePolice.opSup(8))
			{
				mWD_CORPS.mWD_RUB_Libelle.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS_REMISE.mWD_LG_LIBREM.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_QTE_COMPOSANT.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_CALC_QTEDEL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_CALC_LIBDEL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_RUB_LIB_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_LIGNE_ANNULATION.mWD_RUB_QTE_COMPOSANT_ANNUL.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_LIB_COMPOSANT.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_CALC_SUPPLEMENT.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_CORPS.mWD_RUB_MontantLigne.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice);
				mWD_BAS_DU_TICKET_RESUME.mWD_LIB_TOTTTC.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opPlus(3));
				mWD_BAS_DU_TICKET.mWD_Lib_TicketBas3.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opPlus(2));
				mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opMoins(2));
				mWD_BAS_DU_TICKET_RESUME.mWD_TotalTtc.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opPlus(3));
				mWD_ANNULATION_COMMENTAIRE.mWD_LIB_Commentaire_Annulation.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePolice.opMoins(2));
			}	
			// The table and cover info reads its own parameter, so its size is set apart from the
			// ticket text.
			if(vWD_taillePoliceId.opSup(8))
			{
				mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvert.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePoliceId);
				mWD_TABLECOUVERT.mWD_LIB_InfoTableCouvertNum.setProp(EWDPropriete.PROP_POLICETAILLE, vWD_taillePoliceId);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_gestionAffichageQte()
	{
		initExecProcLocale("GestionAffichageQte");
		try
		{
			// Visibility is reset to true before the check, so a quantity hidden for one line does
			// not stay hidden for the next.
			mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_VISIBLE, true);
			
			if(((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_bInfo.getBoolean())
				mWD_CORPS.mWD_RUB_Quantite.setProp(EWDPropriete.PROP_VISIBLE, false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_gestionAffichageCommentaire()
	{
		initExecProcLocale("GestionAffichageCommentaire");
		try
		{
			// Comments are built here only when the sale quantity is exactly 1. Any other quantity
			// goes to fWD_gestionParticuliereCommentaire.
			if (((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_rQteVte.opEgal(1))
			{
				// Séparateur entre le commentaire existant et les commentaires de la ligne
				if(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))
				{	
					// The dashed separator is added only when the block already holds text and
					// this line has at least one comment record.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), ((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_iIdLgTicket);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment")).getBoolean())
						mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n-----------"));
				}
				
				fr.pcsoft.wdjava.core.parcours.IWDParcours p=null;
				try	
				{
					// Walks every comment record of this ticket line, in idticketlgcomment order.
					p = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), 
													WDAPIHF.getRubriqueSansCasseNiAccent("idticketlgcomment"),
													((WDObjet) new WDChaineU("IDLGTICKET = ")).opPlus(((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_iIdLgTicket).getString(),
													true);
					while(p.testParcours())
					{
						// A line break goes before each entry only when text exists, so the block
						// never starts with a blank line.
						if(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opDiff(""))
								mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus("\r\n"));
						// An idcommentaire of 0 marks free text, taken from description. Any other
						// value points to a record in commentaire.
						if(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire").opEgal(0))
							mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("description")));
						else
						{
							if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("commentaire"), 
																				WDAPIHF.getRubriqueSansCasseNiAccent("idcommentaire"), 
																				WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("idcommentaire")).getBoolean())
							{
								// The quantity is brought to 3 characters with spaces before the
								// label is appended, so labels line up for quantities of up to
								// three characters.
								mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.setValeur(
										mWD_BLOC_COMMENTAIRE.mWD_LIB_Commentaire.opPlus(((((fr.pcsoft.wdjava.core.WDObjet)
												WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment").getRubriqueSansCasseNiAccent("qte"), 3, " ")))
												.opPlus(WDAPIHF.getFichierSansCasseNiAccent("commentaire").getRubriqueSansCasseNiAccent("libelle"))
								)));
							}
						}
					}	
				}
				finally
				{
					// p stays null if pourTout throws. Otherwise the browse is always ended, even
					// when a read inside the loop fails.
					if(p!=null)
						p.finParcours();
				}
			}
			else
			{
				// The special handling runs only when a comment record exists for this line.
				if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticketlgcomment"), WDAPIHF.getRubriqueSansCasseNiAccent("idlgticket"), ((com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine)vWD_oTicketLine.checkType(com.galrovia.ncretailmobile.wdgen.GWDCclaTicketLine.class)).mWD_iIdLgTicket).getBoolean())
					this.fWD_gestionParticuliereCommentaire();
			}
			
		}
		finally
		{
			finExecProcLocale();
		}
	}

}
