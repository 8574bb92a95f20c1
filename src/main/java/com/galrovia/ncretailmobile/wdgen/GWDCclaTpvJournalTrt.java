/*
 * Builds SQL text that reads the point-of-sale journal table, writes new journal entries, and
 * turns operation types and codes into French labels. A caller sets the instance's request fields
 * and then calls fWD_get_sRqTpvJournalText. That method joins JOURNALTPV with TYPEREG and LOGIN,
 * appends one AND clause for each field that holds a value, and ends with an ORDER BY.
 * fWD_tpvJournal_Save and its three shorter overloads fill a GWDCclaTpvJournal object from the
 * system date and time, the licensed post number and the login record, then save it, optionally
 * inside a transaction. They report failure through the static mWD_sMessErr, which every instance
 * and call shares. The remaining methods expose the members by name and by index to the WinDev
 * runtime.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * The instance fields form the filter set for one journal query, while the static methods work
 * without an instance.
 */
class GWDCclaTpvJournalTrt extends WDClasse
{
	/**
	 * Each request field below switches its filter off at its initial value (0, empty string or
	 * false), so a fresh instance yields the unfiltered query. The only exception is
	 * mWD_iRqTypeOrdre, which always picks a sort order.
	 */
	public WDObjet mWD_iRqIdTpvJournal = new WDEntier4() ;
	/**
	 * Date bounds are pasted into the SQL between quotes as given, so they must already be in the
	 * format stored in OperDate.
	 */
	public WDObjet mWD_sRqDateDeb = new WDChaineU() ;
	/**
	 * Start and end hours drive the choice of date/time branch in fWD_get_sRqTpvJournalText. Only
	 * their first six characters go into the SQL.
	 */
	public WDObjet mWD_sRqHeureDeb = new WDChaineU() ;
	public WDObjet mWD_sRqDateFin = new WDChaineU() ;
	public WDObjet mWD_sRqHeurefin = new WDChaineU() ;
	/**
	 * The combined bounds are compared against OperDateHour and apply on top of any separate date
	 * or hour filter.
	 */
	public WDObjet mWD_sRqDateHeureDeb = new WDChaineU() ;
	public WDObjet mWD_sRqDateHeureFin = new WDChaineU() ;
	public WDObjet mWD_iRqIdStatReport = new WDEntier4() ;
	public WDObjet mWD_iRqIdStatReportMonth = new WDEntier4() ;
	public WDObjet mWD_iRqIdStatReportYear = new WDEntier4() ;
	public WDObjet mWD_iRqNumPoste = new WDEntier4() ;
	/**
	 * The text is inserted raw inside IN(...), so it must be a comma-separated list: "6,7" gives
	 * "OperType IN(6,7)".
	 */
	public WDObjet mWD_sRqTypeOpe = new WDChaineU() ;
	public WDObjet mWD_iRqTypeOpe = new WDEntier4() ;
	public WDObjet mWD_bRqNotExported = new WDBooleen() ;
	/**
	 * A value of 1 sorts by date then hour. Any other value, including the default 0, sorts by
	 * post number first.
	 */
	public WDObjet mWD_iRqTypeOrdre = new WDEntier4() ;
	/**
	 * This field is static, so one message is shared by all callers. It is written only when a
	 * save fails, so it may still hold an older error after a later success.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU() ;
	/**
	 * The init/fin pair brackets construction so the runtime registers the new instance.
	 */
	public GWDCclaTpvJournalTrt()
	{
		super() ;
		initExecConstructeurClasse() ;
		finExecConstructeurClasse() ;
	}
	/**
	 * Builds the query by string concatenation in a fixed order: the base SELECT, then the
	 * date/hour block, then the optional equality filters, then ORDER BY. Nothing is executed
	 * here; the caller runs the returned text.
	 */
	public WDObjet fWD_get_sRqTpvJournalText()
	{
		WDChaineU req = new WDChaineU() ;
		initExecMethodeClasse("Get_sRqTpvJournalText") ;
		try
		{
			// The base query ends with a WHERE join condition, so every later filter can begin
			// with AND. The LEFT JOIN keeps journal rows that have no payment type. LOGIN is
			// joined through the WHERE clause, so rows whose IDLOGIN matches no login are dropped.
			req.setValeur(new WDChaineU("SELECT \r\n"+"JOURNALTPV.IDJOURNALTPV as JournalId, \r\n"+"JOURNALTPV.OperDate as JournalOperDate, \r\n"+"JOURNALTPV.OperHour as JournalOperHour, \r\n"+"JOURNALTPV.PostNumber as JournalPostNumber, \r\n"+"JOURNALTPV.OperType as JournalOperType, \r\n"+"JOURNALTPV.OperCode as JournalOperCode,\r\n"+"JOURNALTPV.CashRegisterNum as JournalCashRegisterNum, \r\n"+"JOURNALTPV.OperWording as JournalOperWording, \r\n"+"JOURNALTPV.OperValue1 as JournalOperValue1, \r\n"+"JOURNALTPV.OperValue2 as JournalOperValue2, \r\n"+"JOURNALTPV.ExportDate as JournalExportDate, \r\n"+"JOURNALTPV.LoginCode as JournalLoginCode, \r\n"+"JOURNALTPV.LoginName as JournalLoginName, \r\n"+"JOURNALTPV.SoftwareVersion as JournalSoftwareVersion, \r\n"+"JOURNALTPV.COMMENT as JournalComment, \r\n"+"JOURNALTPV.SignatureFirst as JournalSignatureFirst, \r\n"+"JOURNALTPV.SignaturePrevious as JournalSignaturePrevious, \r\n"+"JOURNALTPV.Signature as JournalSignature, \r\n"+"JOURNALTPV.IDTYPEREG as TypeRegId, \r\n"+"JOURNALTPV.IDLOGIN as LoginId, \r\n"+"JOURNALTPV.IDSTATREPORT as StatReportId, \r\n"+"JOURNALTPV.IdStatReportMonth as StatReportMonthId, \r\n"+"JOURNALTPV.IdStatReportYear as StatReportYearId, \r\n"+"TYPEREG.TR_LIBELLE as TypeRegLibelle, \r\n"+"TYPEREG.TR_CODE as TypeRegCode, \r\n"+"LOGIN.LO_CODE as LoginCode, \r\n"+"(LOGIN.LO_NOM+' '+LOGIN.LO_PRENOM) as LoginNom \r\n"+"FROM \r\n"+"JOURNALTPV \r\n"+"LEFT JOIN TYPEREG ON (JOURNALTPV.IDTYPEREG=TYPEREG.IDTYPEREG), \r\n"+"LOGIN \r\n"+"WHERE \r\n"+"JOURNALTPV.IDLOGIN = LOGIN.IDLOGIN")) ;
			// Filtre sur la date et l'heure de production du ticket :
			if( mWD_sRqHeureDeb.opEgal("")  &  mWD_sRqHeurefin.opEgal("")  )
			{
				if( mWD_sRqDateDeb.opDiff("")  )
				{
					req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperDate>='").opPlus(mWD_sRqDateDeb).opPlus("'"))) ;
				}
				if( mWD_sRqDateFin.opDiff("")  )
				{
					req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperDate<='").opPlus(mWD_sRqDateFin).opPlus("'"))) ;
				}
			}
			else
			if( mWD_sRqDateDeb.opEgalSouple("")  )
			{
				// When the start hour is lower, a plain range is used. Otherwise the window wraps
				// past midnight and becomes an OR. For example, start "22000000" and end
				// "06000000" give OperHour>='220000' OR OperHour<='06000059'.
				if( mWD_sRqHeureDeb.opInf(mWD_sRqHeurefin)  )
				{
					req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperHour >='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 6)).opPlus("' "))) ;
					// The upper bound is the first six characters followed by "59". For example,
					// "18300000" gives "18300059", so stored hours that share those six characters
					// still match up to that suffix.
					req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperHour <='").opPlus(WDAPIChaine.gauche(mWD_sRqHeurefin, 6)).opPlus("59' "))) ;
				}
				else
				{
					req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND (JOURNALTPV.OperHour>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 6)).opPlus("' OR JOURNALTPV.OperHour<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeurefin, 6)).opPlus("59') "))) ;
				}
			}
			else
			if( mWD_sRqHeureDeb.opInfEgal(mWD_sRqHeurefin)  )
			{
				// Four separate AND clauses are used here: each day in the date range is kept only
				// within the same daily hour window.
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperDate>='").opPlus(mWD_sRqDateDeb).opPlus("'"))) ;
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperDate<='").opPlus(mWD_sRqDateFin).opPlus("'"))) ;
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperHour >='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 6)).opPlus("' "))) ;
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperHour <='").opPlus(WDAPIChaine.gauche(mWD_sRqHeurefin, 6)).opPlus("59' "))) ;
			}
			else
			{
				req.setValeur(req.opPlus("\r\n"+"AND ( ")) ;
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"( JOURNALTPV.OperDate='").opPlus(mWD_sRqDateDeb).opPlus("' AND JOURNALTPV.OperHour>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 6)).opPlus("') "))) ;
				req.setValeur(req.opPlus("\r\n"+"OR ")) ;
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"( JOURNALTPV.OperDate='").opPlus(mWD_sRqDateFin).opPlus("' AND JOURNALTPV.OperHour<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeurefin, 6)).opPlus("59') "))) ;
				req.setValeur(req.opPlus("\r\n"+"OR ")) ;
				// For dates 2 to 5 with hours 22h to 06h, a row on date 3 at 23h passes through
				// this clause, while a row at 12h on the same date fails it.
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"( JOURNALTPV.OperDate>'").opPlus(mWD_sRqDateDeb).opPlus("' AND JOURNALTPV.OperDate<'").opPlus(mWD_sRqDateFin).opPlus("' AND (JOURNALTPV.OperHour>='").opPlus(WDAPIChaine.gauche(mWD_sRqHeureDeb, 6)).opPlus("' OR JOURNALTPV.OperHour<='").opPlus(WDAPIChaine.gauche(mWD_sRqHeurefin, 6)).opPlus("59')) "))) ;
				req.setValeur(req.opPlus("\r\n"+" ) ")) ;
			}
			// Filtre sur une date et une heure complètes :
			if( mWD_sRqDateHeureDeb.opDiff("")  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperDateHour>='").opPlus(mWD_sRqDateHeureDeb).opPlus("'"))) ;
			}
			if( mWD_sRqDateHeureFin.opDiff("")  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperDateHour<='").opPlus(mWD_sRqDateHeureFin).opPlus("'"))) ;
			}
			// Filtre sur l'enregistrement iRqIdTpvJournal uniquement :
			if( mWD_iRqIdTpvJournal.opDiff(0)  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.IDJOURNALTPV=").opPlus(mWD_iRqIdTpvJournal))) ;
			}
			// Filtre sur les enregistrements d'un rapport statistique :
			if( mWD_iRqIdStatReport.opDiff(0)  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport))) ;
			}
			// Filtre sur les enregistrements d'un poste uniquement :
			if( mWD_iRqNumPoste.opDiff(0)  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.PostNumber=").opPlus(mWD_iRqNumPoste))) ;
			}
			// Filtre sur les enregistrements d'un type d'opération uniquement :
			if( mWD_iRqTypeOpe.opDiff(0)  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperType=").opPlus(mWD_iRqTypeOpe))) ;
			}
			// Filtre sur les enregistrements de plusieurs types d'opérations :
			if( mWD_sRqTypeOpe.opDiff("")  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.OperType IN(").opPlus(mWD_sRqTypeOpe).opPlus(")"))) ;
			}
			// Filtre sur les données non exportées :
			if( mWD_bRqNotExported.getBoolean()  )
			{
				req.setValeur(req.opPlus("\r\n"+"AND (JOURNALTPV.ExportDate='' OR JOURNALTPV.ExportDate IS NULL)")) ;
			}
			// Filtre sur les données en rapport avec un jour particulier :
			if( mWD_iRqIdStatReport.opDiff(0)  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.IDSTATREPORT=").opPlus(mWD_iRqIdStatReport))) ;
			}
			// Filtre sur les données en rapport avec un mois de clôture particulier :
			if( mWD_iRqIdStatReportMonth.opDiff(0)  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.IdStatReportMonth=").opPlus(mWD_iRqIdStatReportMonth))) ;
			}
			// Filtre sur les données en rapport avec une année de clôture particulière :
			if( mWD_iRqIdStatReportYear.opDiff(0)  )
			{
				req.setValeur(req.opPlus(new WDChaineU("\r\n"+"AND JOURNALTPV.IdStatReportYear=").opPlus(mWD_iRqIdStatReportYear))) ;
			}
			// Tri des enregistrements renvoyés :
			if( mWD_iRqTypeOrdre.opEgal(1)  )
			{
				req.setValeur(req.opPlus(" ORDER BY  JOURNALTPV.OperDate, JOURNALTPV.OperHour")) ;
			}
			else
			{
				req.setValeur(req.opPlus(" ORDER BY JOURNALTPV.PostNumber, JOURNALTPV.OperDate, JOURNALTPV.OperHour")) ;
			}
		}
		finally
		{
			// This releases the method context opened by initExecMethodeClasse, even if
			// concatenation throws.
			finExecMethodeClasse() ;
		}
		return req ;
	}
	/**
	 * Maps operation-type numbers 1 to 20 onto short labels through an if/else chain that is not
	 * in numeric order. Any value outside that set returns an empty string.
	 */
	public static WDObjet fWD_type_GetWording(WDObjet val_iType)
	{
		WDChaineU ret = new WDChaineU() ;
		// A static method registers itself with both its own name and the class name, because
		// there is no instance to carry the class.
		initExecMethodeStatiqueClasse("Type_GetWording","claTpvJournalTrt") ;
		try
		{
			// This converts the raw argument into the parameter's declared type before the
			// comparisons are made.
			WDObjet iType = WDParametre.traiterParametre(val_iType, 1, false, 8) ;
			if( iType.opEgal(6)  )
			{
				// Annulation d'une ligne d'article
				ret.setValeur("Annule ligne") ;
			}
			else
			if( iType.opEgal(7)  )
			{
				// Annulation d'un ticket
				ret.setValeur("Annule ticket") ;
			}
			else
			if( iType.opEgal(8)  )
			{
				// Demande avoir sur ticket
				ret.setValeur("Avoir sur ticket") ;
			}
			else
			if( iType.opEgal(9)  )
			{
				// Demande avoir sur facture
				ret.setValeur("Avoir sur facture") ;
			}
			else
			if( iType.opEgal(16)  )
			{
				// Type 16 has no explanatory comment; its label is the only information given
				// here.
				ret.setValeur("Annule balance") ;
			}
			else
			if( iType.opEgal(5)  )
			{
				// Annulation d'une remise sur article
				ret.setValeur("Annule remise article") ;
			}
			else
			if( iType.opEgal(2)  )
			{
				// Controle du fond de caisse
				ret.setValeur("Contrôle fond caisse") ;
			}
			else
			if( iType.opEgal(3)  )
			{
				// Prélèvement de caisse
				ret.setValeur("Prélèvement caisse") ;
			}
			else
			if( iType.opEgal(13)  )
			{
				// Création d'un article composant
				ret.setValeur("Article composant") ;
			}
			else
			if( iType.opEgal(1)  )
			{
				// Saisie du fond de caisse
				ret.setValeur("Saisie fond caisse") ;
			}
			else
			if( iType.opEgal(10)  )
			{
				// Retour d'article
				ret.setValeur("Retour article") ;
			}
			else
			if( iType.opEgal(12)  )
			{
				// Ouvre tiroir hors encaissement ou saisie
				ret.setValeur("Ouvre tiroir direct") ;
			}
			else
			if( iType.opEgal(11)  )
			{
				// Ouvre tiroir lors d'une opération d'encaissement ou d'une saisie
				ret.setValeur("Ouvre tiroir vente") ;
			}
			else
			if( iType.opEgal(14)  )
			{
				// Création de bons d'achat libres
				ret.setValeur("Création de bons d'achat libre") ;
			}
			else
			if( iType.opEgal(15)  )
			{
				// Dépot de cash
				ret.setValeur("Dépôt caisse") ;
			}
			else
			if( iType.opEgal(17)  )
			{
				// J'ai modifié les informations légales de la société depuis le dernier Z enregistré (par exemple, si j'ai mis à jour l'adresse, l'entête)
				ret.setValeur("Modification des informations légales de la société") ;
			}
			else
			if( iType.opEgal(18)  )
			{
				// J'ai rencontré un problème d'impression, et je souhaite qu'il apparaisse dans le journal de mon TPV.
				ret.setValeur("Erreur d'impression") ;
			}
			else
			if( iType.opEgal(19)  )
			{
				// Je réalise une purge de données avant d'avoir réalité ma dernière clôture (le plus souvent, pour supprimer des données de test).
				ret.setValeur("Purge des données") ;
			}
			else
			if( iType.opEgal(20)  )
			{
				// Je réalise une action particulière que j'ai moi-même créé et normalisé.
				ret.setValeur("Autres actions normalisées") ;
			}
		}
		finally
		{
			finExecMethodeClasse() ;
		}
		return ret ;
	}
	/**
	 * Returns the real cash float as a currency value starting at 0. The source depends on a TPV
	 * parameter: either a shared record in the param file or a per-post parameter. If nothing is
	 * found, the result is 0.
	 */
	public static WDObjet fWD_get_mFondCaisseReel()
	{
		WDMonetaire mon = new WDMonetaire() ;
		initExecMethodeStatiqueClasse("Get_mFondCaisseReel","claTpvJournalTrt") ;
		try
		{
			// The FondCaisseReseau parameter is read with default "1". When its numeric value is
			// 1, the float is shared across posts and read from the database; any other value
			// switches to a per-post setting.
			if( WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TPV"), new WDChaineU("FondCaisseReseau"), WDAPINum.numeriqueVersChaine(new WDEntier4(1)))).opEgal(1)  )
			{
				// This searches the param file on the composite key pa_sectioncle with the pair
				// TPV/FONDECAISSEREEL. The result is used only if hTrouve confirms a match.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("param"), WDAPIHF.getRubriqueSansCasseNiAccent("pa_sectioncle"), new WDSerie(new WDObjet[] {new WDChaineU("TPV"), new WDChaineU("FONDECAISSEREEL")}), 4096L) ;
				if( (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("param"))).getBoolean()  )
				{
					// pa_val is stored as text, so val converts it before adding it to the
					// zero-initialised amount.
					mon.setValeur(mon.opPlus(WDAPIChaine.val(WDAPIHF.getFichierSansCasseNiAccent("param").getRubriqueSansCasseNiAccent("pa_val")))) ;
				}
			}
			else
			{
				// The per-post key is "FonDeCaisseReel" followed by the licensed post number, so
				// post 3 reads "FonDeCaisseReel3". The default "0" yields a float of 0.
				mon.setValeur(mon.opPlus(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TPV"), new WDChaineU("FonDeCaisseReel").opPlus(GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), new WDChaineU("0"))))) ;
			}
		}
		finally
		{
			finExecMethodeClasse() ;
		}
		return mon ;
	}
	/**
	 * Maps event codes to labels. The codes are multiples of ten from 20 to 320, plus 400 and 999.
	 * Any other code, including 0, returns an empty string, which then becomes the wording stored
	 * by fWD_tpvJournal_Save.
	 */
	public static WDObjet fWD_code_GetWording(WDObjet val_iCode)
	{
		WDChaineU ret = new WDChaineU() ;
		initExecMethodeStatiqueClasse("Code_GetWording","claTpvJournalTrt") ;
		try
		{
			WDObjet iCode = WDParametre.traiterParametre(val_iCode, 1, false, 8) ;
			if( iCode.opEgal(20)  )
			{
				ret.setValeur("Archivage fiscal de période") ;
			}
			else
			if( iCode.opEgal(30)  )
			{
				ret.setValeur("Archivage fiscal d'exercice") ;
			}
			else
			if( iCode.opEgal(40)  )
			{
				ret.setValeur("Arrêt du terminal") ;
			}
			else
			if( iCode.opEgal(50)  )
			{
				ret.setValeur("Clôture de période") ;
			}
			else
			if( iCode.opEgal(60)  )
			{
				ret.setValeur("Clôture d'exercice") ;
			}
			else
			if( iCode.opEgal(70)  )
			{
				ret.setValeur("Début mode dégradé") ;
			}
			else
			if( iCode.opEgal(80)  )
			{
				ret.setValeur("Démarrage du terminal") ;
			}
			else
			if( iCode.opEgal(90)  )
			{
				ret.setValeur("Détection d’un défaut d’intégrité") ;
			}
			else
			if( iCode.opEgal(100)  )
			{
				ret.setValeur("Exécution Fonction spéciale") ;
			}
			else
			if( iCode.opEgal(110)  )
			{
				ret.setValeur("Exportation de données") ;
			}
			else
			if( iCode.opEgal(120)  )
			{
				ret.setValeur("Fin mode dégradé") ;
			}
			else
			if( iCode.opEgal(130)  )
			{
				ret.setValeur("Modification des droits utilisateurs") ;
			}
			else
			if( iCode.opEgal(140)  )
			{
				ret.setValeur("Importation de données") ;
			}
			else
			if( iCode.opEgal(150)  )
			{
				ret.setValeur("Imprimante indisponible") ;
			}
			else
			if( iCode.opEgal(160)  )
			{
				ret.setValeur("La génération des écritures comptables") ;
			}
			else
			if( iCode.opEgal(170)  )
			{
				ret.setValeur("Le traitement de fond de caisse") ;
			}
			else
			if( iCode.opEgal(180)  )
			{
				ret.setValeur("Le transfert en comptabilité") ;
			}
			else
			if( iCode.opEgal(190)  )
			{
				ret.setValeur("Les annulations de ticket") ;
			}
			else
			if( iCode.opEgal(200)  )
			{
				ret.setValeur("Purge") ;
			}
			else
			if( iCode.opEgal(210)  )
			{
				ret.setValeur("Reprise de données d’autres logiciels") ;
			}
			else
			if( iCode.opEgal(220)  )
			{
				ret.setValeur("Restauration") ;
			}
			else
			if( iCode.opEgal(230)  )
			{
				ret.setValeur("Sauvegarde") ;
			}
			else
			if( iCode.opEgal(240)  )
			{
				ret.setValeur("Suivi des interventions de maintenance") ;
			}
			else
			if( iCode.opEgal(250)  )
			{
				ret.setValeur("Version du logiciel") ;
			}
			else
			if( iCode.opEgal(260)  )
			{
				ret.setValeur("Initialisation des données") ;
			}
			else
			if( iCode.opEgal(999)  )
			{
				ret.setValeur("Fonction éditeurs") ;
			}
			else
			if( iCode.opEgal(270)  )
			{
				ret.setValeur("Evolution de paramètres de conformité aux règles") ;
			}
			else
			if( iCode.opEgal(280)  )
			{
				ret.setValeur("Contrôle fiscal") ;
			}
			else
			if( iCode.opEgal(290)  )
			{
				ret.setValeur("Echange avec expert comptable") ;
			}
			else
			if( iCode.opEgal(300)  )
			{
				ret.setValeur("Activation de paramètres autorisés et documentés") ;
			}
			else
			if( iCode.opEgal(310)  )
			{
				ret.setValeur("Suppression de pièces justificatives optionnelles") ;
			}
			else
			if( iCode.opEgal(320)  )
			{
				ret.setValeur("Abandon d'une opération de vente non encore enregistrée") ;
			}
			else
			if( iCode.opEgal(400)  )
			{
				ret.setValeur("Changement de durée d’exercice") ;
			}
		}
		finally
		{
			finExecMethodeClasse() ;
		}
		return ret ;
	}
	/**
	 * Writes one journal row and returns true on success. It returns false after failing to start
	 * the transaction, failing to save, or raising a WDException, and in those cases it sets
	 * mWD_sMessErr. When bWithTransaction is true, a failed transaction cancel or commit shows an
	 * error and ends the program.
	 */
	public static WDObjet fWD_tpvJournal_Save(WDObjet val_iType, WDObjet val_iCode, WDObjet val_sComment, WDObjet val_iIdLogin, WDObjet val_mOperValue1, WDObjet val_mOperValue2, WDObjet val_bWithTransaction)
	{
		WDBooleen boo = new WDBooleen() ;
		initExecMethodeStatiqueClasse("TpvJournal_Save","claTpvJournalTrt") ;
		try
		{
			WDObjet iType = WDParametre.traiterParametre(val_iType, 1, false, 8) ;
			WDObjet iCode = WDParametre.traiterParametre(val_iCode, 2, false, 8) ;
			WDObjet sComment = WDParametre.traiterParametre(val_sComment, 3, false, 16) ;
			WDObjet iIdLogin = WDParametre.traiterParametre(val_iIdLogin, 4, false, 8) ;
			// Only the two amounts are passed with true here; the other five parameters use false.
			WDObjet mOperValue1 = WDParametre.traiterParametre(val_mOperValue1, 5, true, 10) ;
			WDObjet mOperValue2 = WDParametre.traiterParametre(val_mOperValue2, 6, true, 10) ;
			WDObjet bWithTransaction = WDParametre.traiterParametre(val_bWithTransaction, 7, false, 1) ;
			try
			{
				// A fresh journal object is created for each call, so no field values carry over
				// from an earlier save.
				WDObjet objJournal = new WDInstance(new GWDCclaTpvJournal()) ;
				// Ouverture de la transaction :
				if( bWithTransaction.getBoolean()  )
				{
					// on déclenche la transaction si elle est souhaitée
					if( !(WDAPIHF.hTransactionDebut(((WDObjet)WDAPIChaine.completeRep(GWDPNcRetailMobile.getInstance().vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sRepTravail.getString())).opPlus("NcRetail.trs").getString())).getBoolean()  )
					{
						mWD_sMessErr.setValeur(new WDChaineU("Impossible de débuter la transaction pour l'écriture dans le journal électronique"+"\r\n").opPlus(WDAPIHF.hErreurInfo())) ;
						boo.setValeur(false) ;
						// Returning here still runs the outer finally, so the method context is
						// released even on this early exit.
						return boo ;
					}
				}
				// Enregistrement du journal électronique :
				objJournal.checkType(GWDCclaTpvJournal.class).fWD_initObject() ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_dOperDate.setValeur(WDAPIDate.dateSys()) ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_hOperHour.setValeur(WDAPIDate.heureSys()) ;
				// The post number comes from the global licence-control object, not from a
				// parameter, so the caller cannot choose it.
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_iPostNumber.setValeur(GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber) ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_iOperType.setValeur(iType) ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_iOperCode.setValeur(iCode) ;
				// The stored wording is derived from the event code, not from the operation type.
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_sOperWording.setValeur(fWD_code_GetWording(iCode)) ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_mOperValue1.setValeur(mOperValue1) ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_mOperValue2.setValeur(mOperValue2) ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_sComment.setValeur(sComment) ;
				objJournal.checkType(GWDCclaTpvJournal.class).mWD_iIdLogin.setValeur(iIdLogin) ;
				// The login is looked up only to copy its code and name. If it is not found, those
				// two fields keep their initialised values and the save still goes ahead.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("login"), WDAPIHF.getRubriqueSansCasseNiAccent("idlogin"), iIdLogin) ;
				if( (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("login"))).getBoolean()  )
				{
					objJournal.checkType(GWDCclaTpvJournal.class).mWD_sLoginCode.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_code"))) ;
					// Name fields are trimmed before joining, so the result is the last name, one
					// space, then the first name.
					objJournal.checkType(GWDCclaTpvJournal.class).mWD_sLoginName.setValeur(((WDObjet)WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_nom"))).opPlus(" ").opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("login").getRubriqueSansCasseNiAccent("lo_prenom")))) ;
				}
				// On a failed save, the journal object's own error text is copied into the shared
				// message before any rollback, so the dialog below can show it.
				if( !(objJournal.checkType(GWDCclaTpvJournal.class).fWD_updateFile()).getBoolean()  )
				{
					// on affecte dans sMessErr qu'en cas d'échec
					mWD_sMessErr.setValeur(objJournal.checkType(GWDCclaTpvJournal.class).fWD_get_sMessErr()) ;
					if( bWithTransaction.getBoolean()  )
					{
						// on annule la transaction, si elle a été déclenchée
						if( !(WDAPIHF.hTransactionAnnule()).getBoolean()  )
						{
							WDAPIDialogue.erreur(new WDChaineU("Annulation impossible de la transaction pour l'écriture dans le journal électronique suite à l'erreur ci-dessous :"+"\r\n").opPlus(mWD_sMessErr).getString()) ;
							// If the rollback itself fails, the program is stopped, because the
							// journal transaction is left in an unknown state.
							WDAPIVM.finProgramme(new WDObjet[] {new WDBooleen(true)}) ;
						}
					}
					boo.setValeur(false) ;
					return boo ;
				}
				// on ferme la transaction pour valider les enregistrements dans le journal, si elle a été déclenchée
				if( bWithTransaction.getBoolean()  )
				{
					// The commit runs only after a successful save. If it fails, the program is
					// stopped in the same way as a failed rollback.
					if( !(WDAPIHF.hTransactionFin()).getBoolean()  )
					{
						WDAPIDialogue.erreur(new WDChaineU("Impossible de terminer la transaction pour l'écriture dans le journal électronique"+"\r\n").opPlus(WDAPIHF.hErreurInfo()).getString()) ;
						WDAPIVM.finProgramme(new WDObjet[] {new WDBooleen(true)}) ;
					}
				}
				boo.setValeur(true) ;
			}
			catch( WDException e )
			{
				mWD_sMessErr.setValeur((new WDChaineU("Erreur dans la méthode TpvJournal_Save de la classe claTpvJournalTrt "+"\r\n")).opPlus(WDAPIVM.exceptionInfo())) ;
				boo.setValeur(false) ;
			}
		}
		finally
		{
			finExecMethodeClasse() ;
		}
		return boo ;
	}
	/**
	 * This overload passes zero for both amounts and opens its own transaction.
	 */
	public static WDObjet fWD_tpvJournal_Save(WDObjet val_iType, WDObjet val_iCode, WDObjet val_sComment, WDObjet val_iIdLogin)
	{
		return(fWD_tpvJournal_Save(val_iType,val_iCode,val_sComment,val_iIdLogin,new WDMonetaire(0.0),new WDMonetaire(0.0),new WDBooleen(true))) ;
	}
	/**
	 * This overload passes zero for the second amount and opens its own transaction.
	 */
	public static WDObjet fWD_tpvJournal_Save(WDObjet val_iType, WDObjet val_iCode, WDObjet val_sComment, WDObjet val_iIdLogin, WDObjet val_mOperValue1)
	{
		return(fWD_tpvJournal_Save(val_iType,val_iCode,val_sComment,val_iIdLogin,val_mOperValue1,new WDMonetaire(0.0),new WDBooleen(true))) ;
	}
	/**
	 * This overload takes both amounts and always opens its own transaction.
	 */
	public static WDObjet fWD_tpvJournal_Save(WDObjet val_iType, WDObjet val_iCode, WDObjet val_sComment, WDObjet val_iIdLogin, WDObjet val_mOperValue1, WDObjet val_mOperValue2)
	{
		return(fWD_tpvJournal_Save(val_iType,val_iCode,val_sComment,val_iIdLogin,val_mOperValue1,val_mOperValue2,new WDBooleen(true))) ;
	}
	/**
	 * Registers the class declaration with the runtime; the declaration holds no static
	 * initialisation of its own.
	 */
	public static void init()
	{
		initDeclarationClasse("claTpvJournalTrt") ;
		finDeclarationClasse() ;
	}
	/**
	 * Both project accessors return the application's singleton project object.
	 */
	public WDProjet getProjet()
	{
		return(GWDPNcRetailMobile.getInstance()) ;
	}
	public IWDEnsembleElement getEnsemble()
	{
		return(GWDPNcRetailMobile.getInstance()) ;
	}
	/**
	 * Names arrive in lower case without the mWD_ prefix, for example "srqdatedeb". Unknown names
	 * fall through to the base class.
	 */
	protected WDObjet getMembreByName(String nom)
	{
		if( nom.equals("irqidtpvjournal") )
		{
			return(mWD_iRqIdTpvJournal) ;
		}
		else
		if( nom.equals("srqdatedeb") )
		{
			return(mWD_sRqDateDeb) ;
		}
		else
		if( nom.equals("srqheuredeb") )
		{
			return(mWD_sRqHeureDeb) ;
		}
		else
		if( nom.equals("srqdatefin") )
		{
			return(mWD_sRqDateFin) ;
		}
		else
		if( nom.equals("srqheurefin") )
		{
			return(mWD_sRqHeurefin) ;
		}
		else
		if( nom.equals("srqdateheuredeb") )
		{
			return(mWD_sRqDateHeureDeb) ;
		}
		else
		if( nom.equals("srqdateheurefin") )
		{
			return(mWD_sRqDateHeureFin) ;
		}
		else
		if( nom.equals("irqidstatreport") )
		{
			return(mWD_iRqIdStatReport) ;
		}
		else
		if( nom.equals("irqidstatreportmonth") )
		{
			return(mWD_iRqIdStatReportMonth) ;
		}
		else
		if( nom.equals("irqidstatreportyear") )
		{
			return(mWD_iRqIdStatReportYear) ;
		}
		else
		if( nom.equals("irqnumposte") )
		{
			return(mWD_iRqNumPoste) ;
		}
		else
		if( nom.equals("srqtypeope") )
		{
			return(mWD_sRqTypeOpe) ;
		}
		else
		if( nom.equals("irqtypeope") )
		{
			return(mWD_iRqTypeOpe) ;
		}
		else
		if( nom.equals("brqnotexported") )
		{
			return(mWD_bRqNotExported) ;
		}
		else
		if( nom.equals("irqtypeordre") )
		{
			return(mWD_iRqTypeOrdre) ;
		}
		else
		if( nom.equals("smesserr") )
		{
			return(mWD_sMessErr) ;
		}
		else
		{
			return(super.getMembreByName(nom)) ;
		}
	}
	/**
	 * Indices 0 to 15 describe this class's sixteen members, and only index 15, mWD_sMessErr, is
	 * flagged static. Higher indices are shifted down by 16 and passed to the base class, so the
	 * member order here must match the numbering.
	 */
	protected boolean getMembreByIndex(int index, WDClasse.Membre infos)
	{
		switch( index )
		{
			case 0 :
			{
				infos.m_refMembre = mWD_iRqIdTpvJournal ;
				infos.m_strNomMembre = "mWD_iRqIdTpvJournal" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "iRqIdTpvJournal" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 1 :
			{
				infos.m_refMembre = mWD_sRqDateDeb ;
				infos.m_strNomMembre = "mWD_sRqDateDeb" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "sRqDateDeb" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 2 :
			{
				infos.m_refMembre = mWD_sRqHeureDeb ;
				infos.m_strNomMembre = "mWD_sRqHeureDeb" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "sRqHeureDeb" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 3 :
			{
				infos.m_refMembre = mWD_sRqDateFin ;
				infos.m_strNomMembre = "mWD_sRqDateFin" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "sRqDateFin" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 4 :
			{
				infos.m_refMembre = mWD_sRqHeurefin ;
				infos.m_strNomMembre = "mWD_sRqHeurefin" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "sRqHeurefin" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 5 :
			{
				infos.m_refMembre = mWD_sRqDateHeureDeb ;
				infos.m_strNomMembre = "mWD_sRqDateHeureDeb" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "sRqDateHeureDeb" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 6 :
			{
				infos.m_refMembre = mWD_sRqDateHeureFin ;
				infos.m_strNomMembre = "mWD_sRqDateHeureFin" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "sRqDateHeureFin" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 7 :
			{
				infos.m_refMembre = mWD_iRqIdStatReport ;
				infos.m_strNomMembre = "mWD_iRqIdStatReport" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "iRqIdStatReport" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 8 :
			{
				infos.m_refMembre = mWD_iRqIdStatReportMonth ;
				infos.m_strNomMembre = "mWD_iRqIdStatReportMonth" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "iRqIdStatReportMonth" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 9 :
			{
				infos.m_refMembre = mWD_iRqIdStatReportYear ;
				infos.m_strNomMembre = "mWD_iRqIdStatReportYear" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "iRqIdStatReportYear" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 10 :
			{
				infos.m_refMembre = mWD_iRqNumPoste ;
				infos.m_strNomMembre = "mWD_iRqNumPoste" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "iRqNumPoste" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 11 :
			{
				infos.m_refMembre = mWD_sRqTypeOpe ;
				infos.m_strNomMembre = "mWD_sRqTypeOpe" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "sRqTypeOpe" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 12 :
			{
				infos.m_refMembre = mWD_iRqTypeOpe ;
				infos.m_strNomMembre = "mWD_iRqTypeOpe" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "iRqTypeOpe" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 13 :
			{
				infos.m_refMembre = mWD_bRqNotExported ;
				infos.m_strNomMembre = "mWD_bRqNotExported" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "bRqNotExported" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 14 :
			{
				infos.m_refMembre = mWD_iRqTypeOrdre ;
				infos.m_strNomMembre = "mWD_iRqTypeOrdre" ;
				infos.m_bStatique = false ;
				infos.m_strNomMembreWL = "iRqTypeOrdre" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
			case 15 :
			{
				infos.m_refMembre = mWD_sMessErr ;
				infos.m_strNomMembre = "mWD_sMessErr" ;
				infos.m_bStatique = true ;
				infos.m_strNomMembreWL = "sMessErr" ;
				infos.m_bSerialisable = true ;
				infos.m_strNomSerialisation = null ;
				infos.m_strMapping = null ;
				infos.m_nOptCopie = 0x0 ;
				infos.m_nOptCopieEltTableau = 0x0 ;
				return(true) ;
			}
		}
		// The subtraction keeps inherited member indices starting at zero from the base class's
		// point of view.
		return(super.getMembreByIndex(index - 16, infos)) ;
	}
	/**
	 * No properties are declared here, so both property lookups defer entirely to the base class.
	 */
	protected WDPropriete getProprieteByName(String s)
	{
		return(super.getProprieteByName(s)) ;
	}
	protected WDPropriete getProprieteByIndex(int n)
	{
		return(super.getProprieteByIndex(n)) ;
	}
	/**
	 * The destructor is empty because the class holds only WDObjet fields managed by the runtime.
	 */
	protected void destructeur()
	{
	}
	public int getModeContexteHF()
	{
		return(1) ;
	}
}
