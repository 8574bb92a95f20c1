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

public class GWDETETAT_Ticket_PrintReceiptMg12
      extends WDEtat
{
   public GWDBLOC_TABLECOUVERT mWD_BLOC_TABLECOUVERT;
   
   
   // Fills the table and cover labels of the receipt from the current ticket.
   public void fWD_afficheTableCouvert()
   {
      initExecProcLocale("AfficheTableCouvert");
      try
      {
         
         WDObjet local1var_sdSourceTable_16 = new WDSourceDonnees();
         WDObjet pWD_VAR_sdSourceTable_16 = local1var_sdSourceTable_16;
         WDVarNonAllouee vWD_OBJET_NON_ALLOUE = WDVarNonAllouee.ref;
         WDObjet local1var_sNumTable_16 = new WDChaineU();
         WDObjet pWD_VAR_sNumTable_16 = local1var_sNumTable_16;
         
         ((WDSourceDonnees) pWD_VAR_sdSourceTable_16).setNomSource("sdSourceTable");
         // A fresh GUID as its value keeps this call's data source apart from any earlier one.
         pWD_VAR_sdSourceTable_16.setValeur(WDAPIDiversSTD.donneGUID(0));
         
         WDObjet local1var_cClaTicketTableTrt_16 = new WDInstance(new GWDCclaTicketTableTrt());
         WDObjet pWD_VAR_cClaTicketTableTrt_16 = local1var_cClaTicketTableTrt_16;
         
         // Both labels are cleared first so a previous ticket's text never remains when no table
         // row is found and there are no covers.
         mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("");
         mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur("");
         
         // For ticket type 8 the tables are looked up through idticketorigine rather than the
         // ticket's own id.
         if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")
               .opEgal(8))
         {
            pWD_VAR_cClaTicketTableTrt_16.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine"));
         
         }
         else
         {
            pWD_VAR_cClaTicketTableTrt_16.checkType(GWDCclaTicketTableTrt.class).mWD_iRqTicketId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket"));
         
         }
         
         if (!(WDAPIHF.hExecuteRequeteSQL(pWD_VAR_sdSourceTable_16, new WDEntier4(0), pWD_VAR_cClaTicketTableTrt_16.checkType(GWDCclaTicketTableTrt.class).fWD_get_sRqTicketTableText()).getBoolean()))
         {
            
            WDAPIDialogue.erreur("Impossible de définir le nombres de couvert et les tables du restaurant sélectionnée pour ce ticket.", new String[]{WDAPIHF.hErreurInfo().getString()});
         }
         
         WDAPIHF.hLitPremier(pWD_VAR_sdSourceTable_16);
         if (WDAPIHF.hNbEnr(pWD_VAR_sdSourceTable_16).opSup(0))
         {
            
            IWDParcours pWDI_parcours_20 = null;
            try
            {
               pWDI_parcours_20 = WDParcoursFichier.pourTout(pWD_VAR_sdSourceTable_16, null, true);
               
               while (pWDI_parcours_20.testParcours())
               {
                  
                  // Only the first row fills sNumTable. Later rows are still walked but ignored,
                  // since the string is no longer empty.
                  if (pWD_VAR_sNumTable_16.opEgal(""))
                  {
                     
                     // With parameter TableTexte, default "1", a value of 1 prints the table
                     // number and anything else prints its label.
                     if (WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"), new WDChaineU("TableTexte"), new WDChaineU("1"))).opEgal(1))
                     {
                        pWD_VAR_sNumTable_16.setValeur(pWD_VAR_sdSourceTable_16.get("NumTable"));
                     
                     }
                     else
                     {
                        pWD_VAR_sNumTable_16.setValeur(pWD_VAR_sdSourceTable_16.get("Libellé"));
                     
                     }
                     
                  }
               }
               
            }
            finally
            {
               if (pWDI_parcours_20 != null)
               {
                  pWDI_parcours_20.finParcours();
               }
            }
            
            mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur("TABLE");
            mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(pWD_VAR_sNumTable_16);
         
         }
         
         if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")
               .opDiff(0))
         {
            
            // Line breaks are added only when a table line exists, so covers on their own start
            // without a blank line.
            if (mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opDiff(""))
            {
               
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("\r\n"));
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus("\r\n"));
            }
            
            // For example, table 12 with nbrecouvert 3 gives Info "TABLE\r\nCOUVERTS " and Num
            // "12\r\n3". A count of 1 gives the singular "COUVERT" with no trailing space.
            if (WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")
                  .opSup(1))
            {
               
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERTS "));
            
            }
            else
            {
               mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertInfo.opPlus("COUVERT"));
            
            }
            
            mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.setValeur(mWD_BLOC_TABLECOUVERT.mWD_LIB_TableCouvertNum.opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("nbrecouvert")));
         
         }
         
         // Releases the query's data source. It is reached even after a failed query, because the
         // error dialog does not leave the method.
         WDAPIHF.hAnnuleDeclaration(pWD_VAR_sdSourceTable_16);
         
      }
      finally
      {
         
         // Paired with initExecProcLocale, so it runs even if a step throws.
         finExecProcLocale();
      }
      
   }
   
}
