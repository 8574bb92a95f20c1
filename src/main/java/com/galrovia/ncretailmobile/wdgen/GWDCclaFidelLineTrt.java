/*
 * Builds the SQL text that lists FIDELLG rows with their FIDEL, article and family codes, filtered
 * by up to four integer ids held by an instance. The file also fills a named list control with
 * value-type entries. fWD_typeValeur_DonneLibelle maps type codes 1 to 3 to labels, and
 * fWD_typeValeur_ChargeListe and its two shorter overloads use it to build the list rows. Errors
 * from the list loader are appended to a static message shared by every instance, and nothing here
 * clears that message, so a caller must reset it to see only one call's errors.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaFidelLineTrt extends WDClasse
{
	/**
	 * Static text that builds up error messages; each failure appends to it instead of replacing
	 * it.
	 */
	public static WDObjet mWD_sMessageErreur = new WDChaineU();
	/**
	 * Filter ids read by fWD_get_sRqFidelLineText; a value equal to 0 adds no condition for its
	 * column.
	 */
	public WDObjet mWD_iRqFidelLgId = new WDEntier4();
	public WDObjet mWD_iRqFidelId = new WDEntier4();
	public WDObjet mWD_iRqArticleId = new WDEntier4();
	public WDObjet mWD_iRqFamilleId = new WDEntier4();

	public GWDCclaFidelLineTrt()
	{
		initExecConstructeurClasse();		
		finExecConstructeurClasse();
	}
	
	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	/**
	 * Matches only the exact lowercase member names; any other name, mixed case included, goes to
	 * the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String pStrNom)
	{
		if (pStrNom.compareTo("irqfidellgid") == 0)
		{
			return mWD_iRqFidelLgId;
		}
		
		if (pStrNom.compareTo("irqfidelid") == 0)
		{
			return mWD_iRqFidelId;
		}
		
		if (pStrNom.compareTo("irqarticleid") == 0)
		{
			return mWD_iRqArticleId;
		}
		
		if (pStrNom.compareTo("irqfamilleid") == 0)
		{
			return mWD_iRqFamilleId;
		}
		
		if (pStrNom.compareTo("smessageerreur") == 0)
		{
			return mWD_sMessageErreur;
		}
		
		return super.getMembreByName(pStrNom);
	}

	/**
	 * Indices 0 to 4 are this class's five members, with the static message last; higher indices
	 * are shifted down by 5 for the superclass, so index 7 becomes 2.
	 */
	@Override
	protected boolean getMembreByIndex(int pIndex, Membre poMembre)
	{
		switch(pIndex)
		{
			case 0:
				poMembre.m_refMembre = mWD_iRqFidelLgId;
				poMembre.m_strNomMembre = "mWD_iRqFidelLgId";
				poMembre.m_bStatique = false;
				poMembre.m_strNomMembreWL = "iRqFidelLgId";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			case 1:
				poMembre.m_refMembre = mWD_iRqFidelId;
				poMembre.m_strNomMembre = "mWD_iRqFidelId";
				poMembre.m_bStatique = false;
				poMembre.m_strNomMembreWL = "iRqFidelId";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			case 2:
				poMembre.m_refMembre = mWD_iRqArticleId;
				poMembre.m_strNomMembre = "mWD_iRqArticleId";
				poMembre.m_bStatique = false;
				poMembre.m_strNomMembreWL = "iRqArticleId";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			case 3:
				poMembre.m_refMembre = mWD_iRqFamilleId;
				poMembre.m_strNomMembre = "mWD_iRqFamilleId";
				poMembre.m_bStatique = false;
				poMembre.m_strNomMembreWL = "iRqFamilleId";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			case 4:
				poMembre.m_refMembre = mWD_sMessageErreur;
				poMembre.m_strNomMembre = "mWD_sMessageErreur";
				poMembre.m_bStatique = true;
				poMembre.m_strNomMembreWL = "sMessageErreur";
				poMembre.m_bSerialisable = true;
				poMembre.m_strNomSerialisation = null;
				poMembre.m_strMapping = null;
				poMembre.m_nOptCopie = 0;
				poMembre.m_nOptCopieEltTableau = 0;
				return true;
				
			default:
				return super.getMembreByIndex(pIndex - 5, poMembre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String pStrNom)
	{
		return super.getProprieteByName(pStrNom);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int pIndex)
	{
		return super.getProprieteByIndex(pIndex);
	}

	public static void init()
	{
		initDeclarationClasse("claFidelLineTrt");
		finDeclarationClasse();
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * Turns a value-type code into its display label; any code other than 1, 2 or 3 yields an
	 * empty string.
	 */
	public static WDObjet fWD_typeValeur_DonneLibelle(WDObjet avecZZLINEGERER)
	{
		WDObjet wdRetour = new WDChaineU();
		initExecMethodeStatiqueClasse("TypeValeur_DonneLibelle", "claFidelLineTrt");
		try {
			// The labelled block acts as a switch: the first matching code sets the label and
			// breaks out, so the final empty assignment runs only when no case matched. For
			// example, 2 gives "Montant fixe" and 7 gives "".
			avecZZLINEGERER = WDParametre.traiterParametre(avecZZLINEGERER, 1, false, 8);
			{switchExp_2 : 
				{
					if (avecZZLINEGERER.opEgal(1))
					{
						wdRetour.setValeur("Nombre de point");
						break switchExp_2;
					}
					if (avecZZLINEGERER.opEgal(2))
					{
						wdRetour.setValeur("Montant fixe");
						break switchExp_2;
					}
					if (avecZZLINEGERER.opEgal(3))
					{
						wdRetour.setValeur("Pourcentage du PVM");
						break switchExp_2;
					}
					wdRetour.setValeur("");
				}
			}
			return wdRetour;
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Refills the named list control with one row per value type and returns a WDBooleen: true on
	 * success, and false if the control does not exist or a WDException is raised. Only the list
	 * name goes through traiterParametre; the two flags are read directly.
	 */
	public static WDObjet fWD_typeValeur_ChargeListe(WDObjet _wd_pnomListe, WDObjet avecColonneTousLesTypes, WDObjet withTypeNombrePoint)
	{
		initExecMethodeStatiqueClasse("TypeValeur_ChargeListe", "claFidelLineTrt");
		try {
			_wd_pnomListe = WDParametre.traiterParametre(_wd_pnomListe, 1, false, 16);
			try
			{
				// Checks the control by name before using it; if it is missing, the method appends
				// a message naming it and returns false without touching any list.
				if (!(WDAPIDivers.champExiste(_wd_pnomListe.getString()).getBoolean()))
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("La liste déroulante ").opPlus(_wd_pnomListe).opPlus(" passée en paramètre n'existe pas")));
					return new WDBooleen(false);
				}
				// Existing rows are cleared first so that repeated calls do not duplicate entries.
				WDAPIListe.listeSupprimeTout(_wd_pnomListe);
				WDAPIListe.gLienActive(_wd_pnomListe);
				// Each row is a label followed by what gLien returns for its code string, and the
				// optional catch-all row uses code 0. For example, flags true and false give rows
				// for codes 0, 2 and 3, while the defaults give 1, 2 and 3.
				if (avecColonneTousLesTypes.getBoolean())
				{
					WDAPIListe.listeAjoute(_wd_pnomListe, new WDChaineU("<< Tous les types d'action >>").opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
				}
				if (withTypeNombrePoint.getBoolean())
				{
					WDAPIListe.listeAjoute(_wd_pnomListe, fWD_typeValeur_DonneLibelle(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());
				}
				// Codes 2 and 3 are always added, whatever the flags are.
				WDAPIListe.listeAjoute(_wd_pnomListe, fWD_typeValeur_DonneLibelle(new WDEntier4(2)).opPlus(WDAPIDessin.gLien(new WDEntier4(2).getString())).getString());
				WDAPIListe.listeAjoute(_wd_pnomListe, fWD_typeValeur_DonneLibelle(new WDEntier4(3)).opPlus(WDAPIDessin.gLien(new WDEntier4(3).getString())).getString());
			}
			catch(WDException wdE)
			{
				// Appends the procedure name and the exceptionInfo text, then returns false; any
				// rows added before the failure stay in the list.
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Erreur dans la procédure TypeValeur_ChargeListe de la classe claFidelLineTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		} finally {
			finExecMethodeClasse();
		}
	}

	/**
	 * Keeps the points row (code 1) and adds the catch-all row only when requested.
	 */
	public static WDObjet fWD_typeValeur_ChargeListe(WDObjet _wd_pnomListe, WDObjet avecColonneTousLesTypes)
	{
		return fWD_typeValeur_ChargeListe(_wd_pnomListe, avecColonneTousLesTypes, new WDBooleen(true));
	}

	/**
	 * Default load: no catch-all row, and rows for codes 1, 2 and 3.
	 */
	public static WDObjet fWD_typeValeur_ChargeListe(WDObjet _wd_pnomListe)
	{
		return fWD_typeValeur_ChargeListe(_wd_pnomListe, new WDBooleen(false), new WDBooleen(true));
	}

	/**
	 * Returns the SQL text for FIDELLG rows joined to their FIDEL row, with each non-zero filter
	 * appended as an AND condition.
	 */
	public WDObjet fWD_get_sRqFidelLineText()
	{
		WDObjet wd_sSQL = new WDChaineU();
		initExecMethodeClasse("Get_sRqFidelLineText");
		try {
			// The query depends on projetInfo(0) compared with "NCRETAIL" through opEgalSouple. On
			// a match, ArticleCode comes from AR_CODE and FamilleCode from FAMILLE.FA_CODE.
			// Otherwise they come from AR_REF and from FACAISSE.FC_CODE matched on FCCLEUNIK. Both
			// branches keep the same aliases.
			if(WDAPIVM.projetInfo(0).opEgalSouple("NCRETAIL")) {
				// ARTICLE and FAMILLE are LEFT JOINs, so lines with no matching article or family
				// still appear with null codes. FIDEL is joined through the WHERE clause, so a
				// line whose IDFIDEL has no FIDEL row is left out.
				wd_sSQL.setValeur("SELECT \r\n"
				        + "FIDELLG.IDFIDELLG, \r\n"
				        + "FIDELLG.FL_APPLIDATEDEB, \r\n"
				        + "FIDELLG.FL_APPLIDATEFIN, \r\n"
				        + "FIDELLG.FL_APPLIMTMIN, \r\n"
				        + "FIDELLG.FL_APPLIMTMAX, \r\n"
				        + "FIDELLG.FL_VALEURTYPE, \r\n"
				        + "FIDELLG.FL_VALEURMT, \r\n"
				        + "FIDELLG.FL_COMM, \r\n"
				        + "FIDELLG.FL_APPLIJOUR, \r\n"
				        + "FIDELLG.IDFIDEL, \r\n"
				        + "FIDELLG.IDARTICLE, \r\n"
				        + "FIDELLG.IDFAMILLE,\r\n"
				        + "FIDEL.FI_CODE as FidelCode,\r\n"
				        + "ARTICLE.AR_CODE as ArticleCode,\r\n"
				        + "FAMILLE.FA_CODE as FamilleCode\r\n"
				        + "FROM \r\n"
				        + "FIDELLG \r\n"
				        + "LEFT JOIN ARTICLE on ( ARTICLE.IDARTICLE=FIDELLG.IDARTICLE ) \r\n"
				        + "LEFT JOIN FAMILLE on ( FAMILLE.IDFAMILLE= FIDELLG.IDFAMILLE ),\r\n"
				        + "FIDEL\r\n"
				        + "WHERE\r\n"
				        + "FIDELLG.IDFIDEL = FIDEL.IDFIDEL");
			}
			else {
				wd_sSQL.setValeur("SELECT \r\n"
						        + "FIDELLG.IDFIDELLG, \r\n"
						        + "FIDELLG.FL_APPLIDATEDEB, \r\n"
						        + "FIDELLG.FL_APPLIDATEFIN, \r\n"
						        + "FIDELLG.FL_APPLIMTMIN, \r\n"
						        + "FIDELLG.FL_APPLIMTMAX, \r\n"
						        + "FIDELLG.FL_VALEURTYPE, \r\n"
						        + "FIDELLG.FL_VALEURMT, \r\n"
						        + "FIDELLG.FL_COMM, \r\n"
						        + "FIDELLG.FL_APPLIJOUR, \r\n"
						        + "FIDELLG.IDFIDEL, \r\n"
						        + "FIDELLG.IDARTICLE, \r\n"
						        + "FIDELLG.IDFAMILLE,\r\n"
						        + "FIDEL.FI_CODE as FidelCode,\r\n"
						        + "ARTICLE.AR_REF as ArticleCode,\r\n"
						        + "FACAISSE.FC_CODE as FamilleCode\r\n"
						        + "FROM \r\n"
						        + "FIDELLG \r\n"
						        + "LEFT JOIN ARTICLE on ( ARTICLE.IDARTICLE=FIDELLG.IDARTICLE ) \r\n"
						        + "LEFT JOIN FACAISSE on (FACAISSE.FCCLEUNIK = FIDELLG.IDFAMILLE),\r\n"
						        + "FIDEL\r\n"
						        + "WHERE\r\n"
						        + "FIDELLG.IDFIDEL = FIDEL.IDFIDEL");
			}
			// Both base queries already end in a WHERE clause, so each filter just appends AND.
			// For example, fidel id 4 and article id 9 add AND FIDELLG.IDFIDEL = 4 AND
			// FIDELLG.IDARTICLE = 9, and all four ids at 0 return every line.
			if(mWD_iRqFidelId.opDiff(0)) {
				wd_sSQL.setValeur(wd_sSQL.opPlus(new WDChaineU("\r\n AND FIDELLG.IDFIDEL = ").opPlus(mWD_iRqFidelId)));
			}
			if(mWD_iRqFidelLgId.opDiff(0)) {
				wd_sSQL.setValeur(wd_sSQL.opPlus(new WDChaineU("\r\n AND FIDELLG.IDFIDELLG = ").opPlus(mWD_iRqFidelLgId)));
			}
			if(mWD_iRqArticleId.opDiff(0)) {
				wd_sSQL.setValeur(wd_sSQL.opPlus(new WDChaineU("\r\n AND FIDELLG.IDARTICLE = ").opPlus(mWD_iRqArticleId)));
			}
			if(mWD_iRqFamilleId.opDiff(0)) {
				wd_sSQL.setValeur(wd_sSQL.opPlus(new WDChaineU("\r\n AND FIDELLG.IDFAMILLE= ").opPlus(mWD_iRqFamilleId)));
			}
			// Sorts by the select aliases, so the code source chosen by the branch above also sets
			// the row order.
			wd_sSQL.setValeur(wd_sSQL.opPlus("\r\nORDER BY FamilleCode,ArticleCode"));
			return wd_sSQL;
		} finally {
			finExecMethodeClasse();
		}
	}
	
	@Override
	protected void destructeur()
	{

	}
}
