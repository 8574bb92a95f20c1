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

public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;

	/*
	 * Fills the table and cover-count labels of the receipt from the current ticket.
	 */
	public void fWD_afficheTableCouvert()
	{
		final String __WD_sNomProc = "AfficheTableCouvert";
		WDObjet mi_wd_sNumTable = null;
		WDObjet mi_wd_oTicketTableTrt = null;
		WDObjet mi_wd_sourceTable = null;
		initExecProcLocale(__WD_sNomProc);
		try
		{
			mi_wd_sourceTable = new WDSourceDonnees();
			WDVarNonAllouee mi_wd_varNonAllouee = WDVarNonAllouee.ref;
			mi_wd_sNumTable = new WDChaineU();

			((WDSourceDonnees) mi_wd_sourceTable).setNomSource("sdSourceTable");
			// Unique data source name for this query
			mi_wd_sourceTable.setValeur(WDAPIDiversSTD.donneGUID(0));
			mi_wd_oTicketTableTrt = new WDInstance(new GWDCclaTicketTableTrt());
			// Cleared first so that when no table row and no cover count exist, both labels stay
			// empty.
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");
			// Type 8 tickets read the table through idticketorigine rather than their own
			// idticket.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
			{
				mi_wd_oTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
			}
			else
			{
				mi_wd_oTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
			}
			if (!WDAPIHF.hExecuteRequeteSQL(mi_wd_sourceTable, new WDEntier4(0), mi_wd_oTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean())
			{
				WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.", new String[]{WDAPIHF.hErreurInfo().getString()});
			}
			WDAPIHF.hLitPremier(mi_wd_sourceTable);
			if (WDAPIHF.hNbEnr(mi_wd_sourceTable).opSup(0))
			{
				IWDParcours __WD_parcours1 = null;
				try
				{
					__WD_parcours1 = WDParcoursFichier.pourTout(mi_wd_sourceTable, null, true);
					while (__WD_parcours1.testParcours())
					{
						// Only the first row with a non-empty value sets the table text; the
						// remaining rows are read but not used.
						if (mi_wd_sNumTable.opEgal(""))
						{
							// Parameter TICKETIMPR/TableTexte, default "1": a value of 1 prints
							// NumTable, any other prints Libellé.
							if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TableTexte"), new WDChaineU("1"))).opEgal(1))
							{
								mi_wd_sNumTable.setValeur(mi_wd_sourceTable.get("NumTable"));
							}
							else
							{
								mi_wd_sNumTable.setValeur(mi_wd_sourceTable.get("Libellé"));
							}
						}
					}
				}
				finally
				{
					// Ends the traversal even if reading a row throws.
					if (__WD_parcours1 != null)
					{
						__WD_parcours1.finParcours();
					}
				}
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mi_wd_sNumTable);
			}
			// A cover count of 0 adds no cover line.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0))
			{
				// The line break is added only when a TABLE line exists, so covers otherwise start
				// on the first line.
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
				}
				// Example: table 12 with 4 covers gives Info "TABLE\r\nCOUVERTS " and Num
				// "12\r\n4"; 1 cover uses "COUVERT".
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opSup(1))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERTS "));
				}
				else
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERT"));
				}
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
			}
			// Frees the data source declared under the generated GUID name.
			WDAPIHF.hAnnuleDeclaration(mi_wd_sourceTable);
		}
		finally
		{
			finExecProcLocale();
		}
	}
}
