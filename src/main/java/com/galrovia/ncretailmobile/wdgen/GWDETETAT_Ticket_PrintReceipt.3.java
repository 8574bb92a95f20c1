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

public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{

	public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;

	public void fWD_afficheTableCouvert()
	{
		initExecProcLocale("AfficheTableCouvert");
		try
		{
			WDObjet wd_locale_SourceDonnees = new WDSourceDonnees();
			WDVarNonAllouee wd_var_GUID = WDVarNonAllouee.ref;
			WDObjet wd_locale_NomTable = new WDChaineU();
			
			// Initialisation
			((WDSourceDonnees) wd_locale_SourceDonnees).setNomSource("sdSourceTable");
			wd_locale_SourceDonnees.setValeur(WDAPIDiversSTD.donneGUID(0));
			WDObjet wd_var_clsTicketTableTrt = new WDInstance(new GWDCclaTicketTableTrt());

			// Clear both labels first so text from the previous ticket never carries over; with no
			// table rows and zero covers they stay empty.
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");
			mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");
			// A ticket of type 8 looks up its tables through its origin ticket; every other type
			// uses its own id.
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8))
				wd_var_clsTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
			else
				wd_var_clsTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
			// A failed query shows the error with the HFSQL detail, and the block is still filled
			// from whatever the source holds.
			if (!(WDAPIHF.hExecuteRequeteSQL(wd_locale_SourceDonnees,
					new WDEntier4(0),
					wd_var_clsTicketTableTrt.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()))
			{
				WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.",
						new String[]
						{
						WDAPIHF.hErreurInfo().getString()
						});
			}
			
			WDAPIHF.hLitPremier(wd_locale_SourceDonnees);

			//Affichage des tables
			if (WDAPIHF.hNbEnr(wd_locale_SourceDonnees).opSup(0))
			{
				IWDParcours wd_var_Parcours = null;
				try
				{
					wd_var_Parcours = WDParcoursFichier.pourTout(wd_locale_SourceDonnees, (IWDParcours) null, true);
					while (wd_var_Parcours.testParcours())
					{
						// Only the first non-empty table name is kept; later rows do not overwrite
						// it.
						if (wd_locale_NomTable.opEgal(""))
						{
							// Test si la table doit être représentée par son numéro ou par son libellé
							if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),
									new WDChaineU("TableTexte"),
									new WDChaineU("1"))).opEgal(1))
								wd_locale_NomTable.setValeur(wd_locale_SourceDonnees.get("NumTable"));
							else
								wd_locale_NomTable.setValeur(wd_locale_SourceDonnees.get("Libellé"));
						}
					}
				}
				finally
				{
					// Ends the loop even when a row read throws.
					if (wd_var_Parcours != null)
						wd_var_Parcours.finParcours();
				}
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(wd_locale_NomTable);
			}

			// Affichage du nombre de couvert à partir de la table ticket
			if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opDiff(0))
			{
				// The two labels are printed side by side, so a line break goes into both only
				// when a TABLE line already exists.
				if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
				{
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
				}
				// One cover prints COUVERT; more than one prints COUVERTS.
				if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert").opSup(1))
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERTS "));
				else
					mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERT"));
				mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
			}

			WDAPIHF.hAnnuleDeclaration(wd_locale_SourceDonnees);
		}
		finally
		{
			// Pairs with initExecProcLocale and runs even on exception.
			finExecProcLocale();
		}
	}


}
