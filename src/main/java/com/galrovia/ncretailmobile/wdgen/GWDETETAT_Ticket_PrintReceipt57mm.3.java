package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.etat.WDEtat;

public class GWDETETAT_Ticket_PrintReceipt57mm extends WDEtat
{
	
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
	
	// Methodes
	
	// Fills the table and cover-count labels of the receipt block from the ticket record
	// and the table data of the current ticket.
	public void fWD_afficheTableCouvert()
	{
		initExecProcLocale("AfficheTableCouvert");
		try
		{
			
			WDObjet szTableTicket = new WDSourceDonnees();
			
			WDObjet vi_id_resto = WDVarNonAllouee.ref;
			WDObjet vi_TableTicket = new WDChaineU();
			
			
			
			((WDSourceDonnees)szTableTicket).setNomSource("sdSourceTable");
			
			szTableTicket.setValeur(WDAPIDiversSTD.donneGUID(0));
			
			WDObjet QUERY_TicketTable = new WDInstance(new GWDCclaTicketTableTrt());

			// Cleared first so a ticket without table or covers does not keep the previous
			// ticket's values.
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");//Init
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");//Init
			
			
			// For type 8 the table data is looked up through idticketorigine instead of the
			// ticket's own idticket.
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
			{
				((GWDCclaTicketTableTrt)QUERY_TicketTable.checkType(GWDCclaTicketTableTrt.class)).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
			}
			else
			{
				((GWDCclaTicketTableTrt)QUERY_TicketTable.checkType(GWDCclaTicketTableTrt.class)).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
			}
			// A failed query only shows an error and does not stop the procedure; the record count
			// below then decides whether a table line is printed.
			if(!WDAPIHF.hExecuteRequeteSQL(szTableTicket,new WDEntier4(0),((GWDCclaTicketTableTrt)QUERY_TicketTable.checkType(GWDCclaTicketTableTrt.class)).fWD_get_sRqTicketTableText()).getBoolean())
			{
				//Une erreur est arrivée pendant l'exécution de la requête !
				WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.",new String[]{WDAPIHF.hErreurInfo().getString()});
			}
			WDAPIHF.hLitPremier(szTableTicket);
			if(WDAPIHF.hNbEnr(szTableTicket).opSup(0))
			{
				IWDParcours parcoursembedded;

				parcoursembedded = null;
				try {
					parcoursembedded = WDParcoursFichier.pourTout(szTableTicket,null,true);
					while (parcoursembedded.testParcours()){
						// Only the first row giving a non-empty value is kept; later rows are
						// still walked but ignored.
						if(vi_TableTicket.opEgal(""))
						{
							// Parameter TableTexte, default "1": 1 prints NumTable, any other
							// value prints Libellé.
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
					if (parcoursembedded != null)  parcoursembedded.finParcours();
					parcoursembedded = null;
				}
				

				// Set whenever the query returns rows, even if every value found was empty.
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(vi_TableTicket);
			}
		
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0))
			{
				
				// The line break is added to both labels so the cover line stays aligned with its
				// number.
				if(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
				}
					
				// Example: table 12 and 3 covers gives Info "TABLE\r\nCOUVERTS " and Num
				// "12\r\n3"; 1 cover gives the singular "COUVERT".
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

			WDAPIHF.hAnnuleDeclaration(szTableTicket);

			
		}
		finally {finExecProcLocale();}
	}
	

}
