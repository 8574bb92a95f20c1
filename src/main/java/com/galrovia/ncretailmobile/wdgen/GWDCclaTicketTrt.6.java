package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTicketTrt extends WDClasse {

	/**
	 * This is static, so error text from every instance accumulates in one shared string until
	 * something clears it.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	public WDObjet mWD_sRqDateHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqDateHeureFin = new WDChaineU();
	public WDObjet mWD_iRqLoginId = new WDEntier4();
	public WDObjet mWD_sRqDateDeb = new WDChaineU();
	public WDObjet mWD_sRqDateFin = new WDChaineU();
	public WDObjet mWD_sRqHeureDeb = new WDChaineU();
	public WDObjet mWD_sRqHeureFin = new WDChaineU();
	public WDObjet mWD_iRqNumPoste = new WDEntier4();
	public WDObjet mWD_bRqReportYes = new WDBooleen();
	public WDObjet mWD_bRqReportNo = new WDBooleen();
	public WDObjet mWD_bRqReportMonthYes = new WDBooleen();
	public WDObjet mWD_bRqReportMonthNo = new WDBooleen();
	public WDObjet mWD_bRqReportYearYes = new WDBooleen();
	public WDObjet mWD_bRqReportYearNo = new WDBooleen();
	public WDObjet mWD_iRqIdStatReport = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4();
	public WDObjet mWD_iRqIdStatReportYear = new WDEntier4();

	public static void fWD_ticketLine_Insert(WDObjet param_plInfoTouchLine, WDObjet param_piLineNum, WDObjet param_pclassTicketLine, WDObjet param_pbParentsChange)
	{
		try
		{
			initExecMethodeStatiqueClasse("TicketLine_Insert", "claTicketTrt");
			try
			{
				// DECLARATION VARIABLE
				WDObjet v_plInfoTouchLine = WDVarNonAllouee.ref;
				WDObjet v_piLineNum = WDVarNonAllouee.ref;
				WDObjet v_pclassTicketLine = WDVarNonAllouee.ref;

				WDChaineU szTenantTicketLine = new WDChaineU();
				WDBooleen bDejaInseree = new WDBooleen();
				WDBooleen bRenumerotation = new WDBooleen();
				v_plInfoTouchLine = WDParametre.traiterParametreTableauAssociatif(param_plInfoTouchLine, 1, false, 37, GWDCclaTicketLine.class);
				v_piLineNum = WDParametre.traiterParametre(param_piLineNum, 2, false, 8);
				v_pclassTicketLine = WDParametre.traiterParametreClasse(param_pclassTicketLine, 3, false, GWDCclaTicketLine.class, 37);
				WDObjet v_pbParentsChange = WDParametre.traiterParametre(param_pbParentsChange, 4, false, 1);
				WDObjet wdvarplInfoTouchLineTemp = new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur()
					{
						@Override
						public WDObjet creerInstance()
						{
							return (new GWDCclaTicketLine());
						}
						@Override
						public Class getClasseWD()
						{
							return GWDCclaTicketLine.class;
						}
						@Override
						public int getTypeWL()
						{
							return 37;
						}
						@Override
						public boolean isDynamique()
						{
							return false;
						}
					});
				// The same loop instance is reused for both passes over the ticket lines
				WDInstance classTicketLineLoop = new WDInstance(new GWDCclaTicketLine());
				WDInstance classTicketLGCommentLoop = new WDInstance(new GWDCclaTicketLGComment());
				IWDParcours parcour1 = null;
				try
				{
					parcour1 = WDParcoursFactory.pourTout(v_plInfoTouchLine, classTicketLineLoop, szTenantTicketLine, null, null, 0, 0);
					while (parcour1.testParcours()) {
						bRenumerotation.setValeur(false);
						// A type 1 line shifts only the lines strictly after piLineNum. Any other
						// type also shifts the line already at piLineNum.
						if (v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iType.opEgal(1)) {
							if (parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opSup(v_piLineNum)) {
								bRenumerotation.setValeur(true);
							}
						} else {
							if (parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opSupEgal(v_piLineNum)) {
								bRenumerotation.setValeur(true);
							}
						}
						if (bRenumerotation.getBoolean()) {
							// On doit incrémenter le numéro de ligne
							parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opInc();
							// Parent numbers move with the shift only when pbParentsChange is set.
							// A parent number of 0 stays 0.
							if (( parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opSup(0)) & v_pbParentsChange.getBoolean()) {
								parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opInc();
							}
							wdvarplInfoTouchLineTemp.get(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcour1.getVariableParcours());
						} else {
							// The new line is written just before the first line that keeps its
							// number, and bDejaInseree stops it being written twice.
							if (bDejaInseree.getBoolean()==false) {
								wdvarplInfoTouchLineTemp.get(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(v_piLineNum, "03d")).opPlus("\t").opPlus(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(v_pclassTicketLine);
								bDejaInseree.setValeur(true);
							}
							wdvarplInfoTouchLineTemp.get(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcour1.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcour1.getVariableParcours());
						}
					}
				} catch(Throwable ee) {
					// The traversal is ended on both the error and the normal path before the
					// exception is passed on.
					if (parcour1 != null) {
						parcour1.finParcours();
					}
					throw ee;
				}
				if (parcour1 != null) {
					parcour1.finParcours();
				}

				// This covers an empty list, or one where every line was shifted, so the new line
				// is still added exactly once.
				if (bDejaInseree.getBoolean()==false) {
					wdvarplInfoTouchLineTemp.get(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(v_piLineNum, "03d")).opPlus("\t").opPlus(v_pclassTicketLine.checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(v_pclassTicketLine);
				}
				// The caller's array is emptied and refilled in place, so references held to it
				// see the new order.
				WDAPITableau.tableauSupprimeTout(v_plInfoTouchLine);
				IWDParcours parcour2 = null;
				try
				{
					parcour2 = WDParcoursFactory.pourTout(wdvarplInfoTouchLineTemp, classTicketLineLoop, szTenantTicketLine, null, null, 0, 0);
					while (parcour2.testParcours()) {
						// Mise à zéro de l'index de la ligne
						parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdLgTicket.setValeur(0);
						// Mise à zéro de l'index des commentaires de la ligne
						IWDParcours parcour3 = null;
						try
						{
							// The comment indexes of the same line are zeroed the same way.
							parcour3 = WDParcoursFactory.pourTout(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_tTicketLgComment, classTicketLGCommentLoop, null, null, null, 0, 2);
							while (parcour3.testParcours()) {
								parcour3.getVariableParcours().checkType(GWDCclaTicketLGComment.class).mWD_iIdTicketLGComment.setValeur(0);
							}
						} catch(Throwable ee) {
							if (parcour3 != null) {
								parcour3.finParcours();
							}
							throw ee;
						}
						if (parcour3 != null) {
							parcour3.finParcours();
						}
						v_plInfoTouchLine.get(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcour2.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcour2.getVariableParcours());
					}
				} catch(Throwable ee) {
					if (parcour2 != null) {
						parcour2.finParcours();
					}
					throw ee;
				}
				if (parcour2 != null) {
					parcour2.finParcours();
				}
			}
			finally
			{
				finExecMethodeClasse();
			}
		}
		catch(Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Sums NbreCouvert over tickets of type 2 that match the filter fields set on this instance.
	 * It returns -1 on failure, with details appended to sMessErr. It returns 0 when no row is
	 * read.
	 */
	public WDObjet fWD_get_iNbCouvert()
	{
		initExecMethodeClasse("Get_iNbCouvert");
		try
		{
			// INSTANCIATION DES VARIABLES
			final WDObjet szRequete_0001 = new WDChaineU();
			final WDObjet sdSource_0001 = new WDSourceDonnees();
			final WDObjet iMain = new WDEntier4();

			try
			{
				((WDSourceDonnees) sdSource_0001).setNomSource("sdSource");
				sdSource_0001.setValeur(WDAPIDiversSTD.donneGUID(0));
				szRequete_0001.setValeur("SELECT \r\nSUM(TICKET.NbreCouvert) as NbCouvert \r\nFROM \r\nTICKET\r\nWHERE \r\nTICKET.TI_TYPE=%1 ");
				// %1 becomes the ticket type 2.
				szRequete_0001.setValeur(WDAPIChaine.chaineConstruit(szRequete_0001, new WDEntier4(2)));
				// Hour filters apply only when both hours are set, and date fields are used only
				// inside this block. A start date with a missing hour filters nothing by date.
				if (mWD_sRqHeureDeb.opDiff("") & mWD_sRqHeureFin.opDiff("")) {
					if (mWD_sRqDateDeb.opEgalSouple("")) {
						if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
							// Only the first four characters (HHMM) of each hour are kept. The end
							// bound gets "59" appended so the whole last minute is included. For
							// example, "1430" gives <= '143059'.
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						} else {
							// A start hour not before the end hour is read as a window across
							// midnight, so either bound matching is enough.
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND (TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
						}
					} else {
						if (mWD_sRqHeureDeb.opInf(mWD_sRqHeureFin)) {
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>='")).opPlus(chaineSQL(mWD_sRqDateDeb)).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<='")).opPlus(chaineSQL(mWD_sRqDateFin)).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_SAISIEHEURE<='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59' ")));
						} else {
							// The window runs from the start hour on the start date to the end
							// hour on the end date. Dates strictly between use the same
							// across-midnight hour test.
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND ( "));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(chaineSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEHEURE>='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("') ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nOR "));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE='")).opPlus(chaineSQL(mWD_sRqDateFin)).opPlus("' AND TICKET.TI_SAISIEHEURE<='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59') ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nOR "));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\n( TICKET.TI_SAISIEDATE>'")).opPlus(chaineSQL(mWD_sRqDateDeb)).opPlus("' AND TICKET.TI_SAISIEDATE<'").opPlus(chaineSQL(mWD_sRqDateFin))));
							szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("' AND (TICKET.TI_SAISIEHEURE>='")).opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureDeb, 4))).opPlus("' OR TICKET.TI_SAISIEHEURE<='").opPlus(chaineSQL(WDAPIChaine.gauche(mWD_sRqHeureFin, 4))).opPlus("59')) ")));
							szRequete_0001.setValeur(szRequete_0001.opPlus("\r\n ) "));
						}
					}
				}
				if (mWD_sRqDateHeureDeb.opDiff("")) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_DATEHEURE>='")).opPlus(chaineSQL(mWD_sRqDateHeureDeb)).opPlus("'")));
				}
				if (mWD_sRqDateHeureFin.opDiff("")) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.TI_DATEHEURE<='")).opPlus(chaineSQL(mWD_sRqDateHeureFin)).opPlus("'")));
				}
				// A value of 0 means no filter for the numeric criteria below. Numbers are
				// concatenated unquoted.
				if (mWD_iRqLoginId.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IDLOGIN=")).opPlus(mWD_iRqLoginId)));
				}
				if (mWD_iRqNumPoste.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.PostNumber=")).opPlus(mWD_iRqNumPoste)));
				}
				// Setting both the Yes and No flags of a pair gives contradictory conditions and
				// so no rows.
				if (mWD_bRqReportYes.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND TICKET.IDSTATREPORT<>0"));
				}
				if (mWD_bRqReportNo.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND (TICKET.IDSTATREPORT=0 OR TICKET.IDSTATREPORT IS NULL)"));
				}
				if (mWD_bRqReportMonthYes.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND TICKET.IdStatReportMonth<>0"));
				}
				if (mWD_bRqReportMonthNo.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND (TICKET.IdStatReportMonth=0 OR TICKET.IdStatReportMonth IS NULL)"));
				}
				if (mWD_bRqReportYearYes.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND TICKET.IdStatReportYear<>0"));
				}
				if (mWD_bRqReportYearNo.getBoolean()) {
					szRequete_0001.setValeur(szRequete_0001.opPlus("\r\nAND (TICKET.IdStatReportYear=0 OR TICKET.IdStatReportYear IS NULL)"));
				}
				if (mWD_iRqIdStatReport.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IDSTATREPORT=")).opPlus(mWD_iRqIdStatReport)));
				}
				if (mWD_iRqIdStatReportMonth.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IdStatReportMonth=")).opPlus(mWD_iRqIdStatReportMonth)));
				}
				if (mWD_iRqIdStatReportYear.opDiff(0)) {
					szRequete_0001.setValeur(szRequete_0001.opPlus(((WDObjet) new WDChaineU("\r\nAND TICKET.IdStatReportYear=")).opPlus(mWD_iRqIdStatReportYear)));
				}
				// On failure, the full query text is appended to the message for diagnosis.
				if (WDAPIHF.hExecuteRequeteSQL(sdSource_0001, szRequete_0001).getBoolean()) {
				} else {
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Exécution impossible de la requête de calcul du nombre de couvert\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(szRequete_0001)));
					return new WDEntier4(-1);
				}
				WDAPIHF.hLitPremier(sdSource_0001);
				if (WDAPIHF.hEnDehors(sdSource_0001).getBoolean()) {
				} else {
					// iMain keeps its initial 0 if the result has no row.
					iMain.setValeur(WDAPIChaine.val(sdSource_0001.get("NbCouvert")));
				}
				// FERMETURE DE LA DECLARATION
				WDAPIHF.hAnnuleDeclaration(sdSource_0001);
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure Get_iNbCouvert de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(szRequete_0001)));
				// FERMETURE DE LA DECLARATION
				WDAPIHF.hAnnuleDeclaration(sdSource_0001);
				return new WDEntier4(-1);
			}

			return iMain;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Escapes a value for a single-quoted SQL literal. Backslashes are doubled, then single quotes
	 * are doubled. For example, O'Neil\ becomes O''Neil\\.
	 */
	private static WDObjet chaineSQL(WDObjet valeur)
	{
		return new WDChaineU(valeur.getString().replace("\\", "\\\\").replace("'", "''"));
	}
}
