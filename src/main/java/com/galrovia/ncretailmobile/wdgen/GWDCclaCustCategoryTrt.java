/*
 * Loads customer categories into a drop-down list. fWD_listLoad checks that the named list control
 * exists, clears it and optionally adds placeholder rows. It then runs the SQL text built by
 * fWD_get_sRqCustCategoryText and adds one row per result, each linked to its category id. The two
 * instance members are optional filters on that query and must be set before fWD_listLoad is
 * called; an id of 0 and an empty code mean no filter. Most errors are appended to the static
 * message, which all instances share and which fWD_get_sMessErr returns, but a failed query is
 * shown in an error dialog instead.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaCustCategoryTrt extends WDClasse
{

	// MÃ©morisation des donnÃ©es statiques de la classe
	public static WDObjet mWD_sMessErr = new WDChaineU();


	// MÃ©morisation des donnÃ©es membres.
	public WDObjet mWD_iRqCustCategoryId = new WDEntier4();
	/**
	 * Filter on CODE. Its initial value, the empty string, leaves this condition out of the query.
	 */
	public WDObjet mWD_sRqCustCategoryCode = new WDChaineU();


	public	GWDCclaCustCategoryTrt()
	{
		super();
		// No initialisation method runs here, so both filters keep their type defaults, 0 and
		// empty, until a caller sets them.
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}


	/* (non-Javadoc)
	 * Retourne l'ensemble proprietaire de l'Ã©lÃ©ment.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getEnsemble()
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	/* (non-Javadoc)
	 * Retourne le projet proprietaire de l'Ã©lÃ©ment.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getProjet()
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	/* (non-Javadoc)
	 * Acces dynamique aux membres de classes par leur nom.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getMembreByName(java.lang.String)
	 */
	@Override
	protected WDObjet getMembreByName(String pNomMembre)
	{
		// Names are matched in lowercase, and any name not matched here falls through to WDClasse.
		if (pNomMembre.equals("irqcustcategoryid"))
			return mWD_iRqCustCategoryId;
		if (pNomMembre.equals("srqcustcategorycode"))
			return mWD_sRqCustCategoryCode;
		if (pNomMembre.equals("smesserr"))
			return mWD_sMessErr;
		return super.getMembreByName(pNomMembre);
	}

	/* (non-Javadoc)
	 * Acces dynamique aux membres de classes par leur index.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getMembreByIndex(int, fr.pcsoft.wdjava.core.poo.WDClasse.Membre)
	 */
	@Override
	protected boolean getMembreByIndex(int piNumMembre, Membre pMembre)
	{
		// Positions 0 to 2 map to this class's members. Higher positions are shifted down by 3
		// before being passed on, so WDClasse counts its own members from index 0.
		switch (piNumMembre)
		{
			case 0 :
				pMembre.m_refMembre = mWD_iRqCustCategoryId;
				pMembre.m_strNomMembre = "mWD_iRqCustCategoryId";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iRqCustCategoryId";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 1 :
				pMembre.m_refMembre = mWD_sRqCustCategoryCode;
				pMembre.m_strNomMembre = "mWD_sRqCustCategoryCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sRqCustCategoryCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
			case 2 :
				pMembre.m_refMembre = mWD_sMessErr;
				pMembre.m_strNomMembre = "mWD_sMessErr";
				// Only this entry is marked static, which matches the static field it refers to.
				pMembre.m_bStatique = true;
				pMembre.m_strNomMembreWL = "sMessErr";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0 ;
				pMembre.m_nOptCopieEltTableau = 0 ;
				return true;
		}
		return super.getMembreByIndex(piNumMembre-3, pMembre);
	}

	/* (non-Javadoc)
	 * Acces dynamique aux proprietes de classe par leur nom.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getProprieteByName(java.lang.String)
	 */
	@Override
	protected WDPropriete getProprieteByName(String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete);
	}

	/* (non-Javadoc)
	 * Acces dynamique aux proprietes de classes par leur index.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getProprieteByIndex(int)
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int piNumPropriete)
	{
		return super.getProprieteByIndex(  piNumPropriete + 0);
	}

	/* (non-Javadoc)
	 * Initialisation de la classe.
	 */
	public static void init()
	{
		initDeclarationClasse("claCustCategoryTrt");
		finDeclarationClasse();
	}

	/**
	 * MÃ©thode Get_sMessErr de la classe claCustCategoryTrt.
	 */
	public WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");
		try
		{
			// Returns the shared object itself, so a caller that changes it changes the message
			// seen by every instance.
			return mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * MÃ©thode Get_sRqCustCategoryText de la classe claCustCategoryTrt.
	 */
	public WDObjet fWD_get_sRqCustCategoryText()
	{
		WDObjet dWD_sRqText = null;
		initExecMethodeClasse("Get_sRqCustCategoryText");
		try
		{
			WDObjet dWD_sWhere = new WDChaineU();
			dWD_sRqText = new WDChaineU();
			// The left join keeps categories that have no tariff; for those rows the tariff
			// columns come back null.
			dWD_sRqText.setValeur("SELECT \r\nCUSTCATEGORY.IDCUSTCATEGORY as CustCategoryId, \r\nCUSTCATEGORY.CODE as CustCategoryCode, \r\nCUSTCATEGORY.WORDING as CustCategoryWording, \r\nCUSTCATEGORY.Coefficient as CustCategoryCoef,\r\nCUSTCATEGORY.COMMENT as CustCategoryComment, \r\nCUSTCATEGORY.IDTariff as TariffId, \r\nTARIFF.Code as TariffCode, \r\nTARIFF.Wording as TariffWording \r\nFROM \r\nCUSTCATEGORY \r\nLEFT JOIN TARIFF ON (TARIFF.IDTARIFF=CUSTCATEGORY.IDTARIFF)");
			// A filter gets an AND in front only when an earlier condition is already present. For
			// example, id 5 and code A give WHERE, then IDCUSTCATEGORY = 5, then AND CODE = 'A',
			// each on its own line.
			if (mWD_iRqCustCategoryId.opDiff(0))
			{
				if (dWD_sWhere.opDiff(""))
				{
					dWD_sWhere.setValeur(dWD_sWhere.opPlus("\r\n AND "));

				}
				// The integer id is concatenated straight into the SQL text.
				dWD_sWhere.setValeur(dWD_sWhere.opPlus(((WDObjet)new WDChaineU("\r\n CUSTCATEGORY.IDCUSTCATEGORY = ")).opPlus(mWD_iRqCustCategoryId)));

			}
			// Quotes are doubled so they stay inside the literal: the code O'K becomes CODE =
			// 'O''K'.
			if (mWD_sRqCustCategoryCode.opDiff(""))
			{
				if (dWD_sWhere.opDiff(""))
				{
					dWD_sWhere.setValeur(dWD_sWhere.opPlus("\r\n AND "));

				}
				// Les apostrophes du code sont doublées pour rester dans la chaîne SQL
				dWD_sWhere.setValeur(dWD_sWhere.opPlus(((WDObjet)((WDObjet)((WDObjet)new WDChaineU("\r\n CUSTCATEGORY.CODE = '")).opPlus(new WDChaineU(mWD_sRqCustCategoryCode.getString().replace("'", "''")))).opPlus("'"))));

			}
			// When neither filter is set, no WHERE clause is added and every category is returned.
			if (dWD_sWhere.opDiff(""))
			{
				dWD_sRqText.setValeur(dWD_sRqText.opPlus(((WDObjet)new WDChaineU("\r\nWHERE")).opPlus(dWD_sWhere)));

			}
			// Sorts by the select aliases, so rows are ordered by code and then by wording.
			dWD_sRqText.setValeur(dWD_sRqText.opPlus(" ORDER BY CustCategoryCode, CustCategoryWording"));
			return dWD_sRqText;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * MÃ©thode ListLoad de la classe claCustCategoryTrt.
	 * <br>
	 * Paramètres :
	 * <ul>
	 * <li>nomListe<br>
	 * Nom de la liste déroulante </li>
	 * <li>bLineEmpty<br>
	 * Vrai si on souhaite afficher la ligne "Aucun" </li>
	 * <li>bLineAll<br>
	 * Vrai si on souhaite afficher la ligne "Tous" </li>
	 * </ul>
	 * <br>
	 *
	 * @param pP1 nomListe
	 * @param pP2 bLineEmpty
	 * @param pP3 bLineAll
	 */
	public WDObjet fWD_listLoad(WDObjet pP1, WDObjet pP2, WDObjet pP3)
	{
		initExecMethodeClasse("ListLoad");
		try
		{
			WDObjet dWD_sdSource = new WDSourceDonnees();
			WDObjet dWD_nCpt = new WDEntier4();
			// Déclaration des paramètres.
			WDObjet dWD_sNomListe = WDParametre.traiterParametre(pP1, 1, false, 16) ;
			WDObjet dWD_bLineEmpty = WDParametre.traiterParametre(pP2, 2, false, 1) ;
			WDObjet dWD_bLineAll = WDParametre.traiterParametre(pP3, 3, false, 1) ;
			try
			{
				((WDSourceDonnees)dWD_sdSource).setNomSource("sdSource");
				dWD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// Checks that the control named in the first parameter exists before any list call
				// uses it. If it does not, the error is appended, false is returned and the list
				// is left untouched.
				if (!WDAPIDivers.champExiste(dWD_sNomListe.getString()).getBoolean())
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)((WDObjet)new WDChaineU("La liste déroulante ")).opPlus(dWD_sNomListe)).opPlus(" passée en paramètre n'existe pas")));
					return new WDBooleen(false);
				}
				// Clears the existing rows and turns on hidden link values, so each row can carry
				// an id next to its displayed text.
				WDAPIListe.listeSupprimeTout(dWD_sNomListe);
				WDAPIListe.gLienActive(dWD_sNomListe);
				if (dWD_bLineEmpty.getBoolean())
				{
					// This placeholder row carries the link value 0. When both flags are true,
					// Aucun comes before Tous.
					WDAPIListe.listeAjoute(dWD_sNomListe, ((WDObjet)((WDObjet)new WDChaineU("<< Aucun >>")).opPlus(WDAPIDessin.gLien((new WDEntier4(0)).getString()))).getString());
				}
				if (dWD_bLineAll.getBoolean())
				{
					WDAPIListe.listeAjoute(dWD_sNomListe, ((WDObjet)((WDObjet)new WDChaineU("<< Tous >>")).opPlus(WDAPIDessin.gLien((new WDEntier4(0)).getString()))).getString());
				}
				// The query text is rebuilt from the current filter members on every call.
				if (!WDAPIHF.hExecuteRequeteSQL(dWD_sdSource, fWD_get_sRqCustCategoryText()).getBoolean())
				{
					WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des types de client", new String[]{WDAPIHF.hErreurInfo().getString()});
					// This failure is reported in a dialog showing the database error, not in the
					// message member.
					return new WDBooleen(false);
				}
				// Reads forward until hEnDehors reports that the cursor has passed the last row.
				// An empty result exits on the first check and leaves only the placeholder rows.
				WDAPIHF.hLitPremier(dWD_sdSource);
				while(true)
				{
					if (WDAPIHF.hEnDehors(dWD_sdSource).getBoolean())
					{
						break;
					}
					// Shows the current category code in the window title to report progress.
					WDAPIFenetre.titreSuivant(((WDObjet)((WDObjet)new WDChaineU("Ajout du type de client : ")).opPlus(dWD_sdSource.get("CustCategoryCode"))).getString());
					// Rend la main au système toutes les 50 lignes
					if (dWD_nCpt.opMod(50).opEgal(0))
					{
						// The counter starts at 0, so this runs on rows 1, 51, 101 and so on. It
						// lets the system handle pending events and shows the hourglass.
						WDAPIVM.multitache(new WDEntier4(-10));
						WDAPIDivers.sablier(new WDBooleen(true).getInt());
					}
					// The display text is the wording with surrounding spaces removed, and the
					// category id is the hidden link.
					WDAPIListe.listeAjoute(dWD_sNomListe, ((WDObjet)WDAPIChaine.sansEspace((WDObjet)dWD_sdSource.get("CustCategoryWording"))).opPlus(WDAPIDessin.gLien(dWD_sdSource.get("CustCategoryId").getString())).getString());
					dWD_nCpt.opInc();
					WDAPIHF.hLitSuivant(dWD_sdSource);
				}
				// Once every row has been added, releases the data source, turns off the hourglass
				// and clears the title.
				WDAPIHF.hAnnuleDeclaration(dWD_sdSource);
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIFenetre.titreSuivant("");
				return new WDBooleen(true);
			}
			catch(WDException e1)
			{
				// Turns off the hourglass, which the loop may have switched on, before appending
				// the error together with the exception details.
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)((WDObjet)new WDChaineU("Erreur dans la procédure ListLoad de la classe claCustCategoryTrt\r\n")).opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n")));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/* (non-Javadoc)
	 * Methode appelÃ©e pour terminer l'exÃ©cution de la classe.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#destructeur()
	 */
	@Override
	protected void destructeur()
	{
	}
	/* (non-Javadoc)
	 * Retourne le mode de contexte d'exÃ©cution HF de la classe.
	 * @see fr.pcsoft.wdjava.core.poo.WDClasse#getModeContexteHF()
	 */
	@Override
	public int getModeContexteHF()
	{
	    return 1;
	}
}
