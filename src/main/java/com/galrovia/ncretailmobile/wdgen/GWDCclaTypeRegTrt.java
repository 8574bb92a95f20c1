/*
 * Provides queries and helpers for payment types stored in TYPEREG. An instance builds a filtered
 * and sorted SELECT from its request fields, and fWD_listeCharge runs that query to fill a list
 * control. A static routine writes the codes and labels of non-archived rows to a tab-separated
 * text file. Failures are recorded in the static mWD_sMessErr, which every instance and the static
 * method share, and fWD_get_MessageErreur reads it back. fWD_listeCharge sets mWD_iRqTri itself
 * before building the query, so it overwrites any sort value the caller set earlier.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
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

class GWDCclaTypeRegTrt extends WDClasse
{
	/**
	 * This field is static, so error text from any instance or from the export collects in one
	 * place. Most failure paths append to it, and no code here ever clears it.
	 */
	public static WDObjet  mWD_sMessErr = new WDChaineU();
	/**
	 * 0 means no filter on TYPEREG.IDTYPEREG.
	 */
	public WDObjet  mWD_iRqIdTypeReg = new WDEntier4();
	/**
	 * An empty string means no filter on TR_CODE.
	 */
	public WDObjet  mWD_sRqCode = new WDChaineU();
	/**
	 * When true, only rows with TR_ARCHIVE<>1 are kept. If bRqArchive is also true, both
	 * conditions are joined by AND, so no row can match.
	 */
	public WDObjet  mWD_bRqActif = new WDBooleen();
	/**
	 * When true, only rows with TR_ARCHIVE=1 are kept.
	 */
	public WDObjet  mWD_bRqArchive = new WDBooleen();
	/**
	 * Chooses the sort order: 1 sorts by code, 2 by label, and any other value by id.
	 */
	public WDObjet  mWD_iRqTri = new WDEntier4();

	public GWDCclaTypeRegTrt()
	{
		initExecConstructeurClasse();


		finExecConstructeurClasse();
	}
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public int getModeContexteHF()
	{
		return 1;
	}

	protected WDObjet getMembreByName(String _strNom)
	{
		if (_strNom.equals("irqidtypereg"))
		{
			return mWD_iRqIdTypeReg;
		}
		if (_strNom.equals("srqcode"))
		{
			return mWD_sRqCode;
		}
		if (_strNom.equals("brqactif"))
		{
			return mWD_bRqActif;
		}
		if (_strNom.equals("brqarchive"))
		{
			return mWD_bRqArchive;
		}
		if (_strNom.equals("irqtri"))
		{
			return mWD_iRqTri;
		}
		if (_strNom.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		return super.getMembreByName(_strNom);
	}

	/**
	 * Indexes 0 to 5 cover this class's fields, with the static error field last and flagged as
	 * static. Higher indexes are shifted down by 6 and handed to the parent.
	 */
	protected boolean getMembreByIndex(int _nPosition, Membre p_membre)
	{
		switch(_nPosition-0)
		{
			case 0 :
				p_membre.m_refMembre = mWD_iRqIdTypeReg;
				p_membre.m_strNomMembre  = "mWD_iRqIdTypeReg";
				p_membre.m_bStatique           = false;
				p_membre.m_strNomMembreWL = "iRqIdTypeReg";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				p_membre.m_refMembre = mWD_sRqCode;
				p_membre.m_strNomMembre  = "mWD_sRqCode";
				p_membre.m_bStatique           = false;
				p_membre.m_strNomMembreWL = "sRqCode";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				p_membre.m_refMembre = mWD_bRqActif;
				p_membre.m_strNomMembre  = "mWD_bRqActif";
				p_membre.m_bStatique           = false;
				p_membre.m_strNomMembreWL = "bRqActif";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				p_membre.m_refMembre = mWD_bRqArchive;
				p_membre.m_strNomMembre  = "mWD_bRqArchive";
				p_membre.m_bStatique           = false;
				p_membre.m_strNomMembreWL = "bRqArchive";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				p_membre.m_refMembre = mWD_iRqTri;
				p_membre.m_strNomMembre  = "mWD_iRqTri";
				p_membre.m_bStatique           = false;
				p_membre.m_strNomMembreWL = "iRqTri";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				p_membre.m_refMembre = mWD_sMessErr;
				p_membre.m_strNomMembre  = "mWD_sMessErr";
				p_membre.m_bStatique           = true;
				p_membre.m_strNomMembreWL = "sMessErr";
				p_membre.m_bSerialisable     = true;
				p_membre.m_strNomSerialisation = null;
				p_membre.m_strMapping = null;
				p_membre.m_nOptCopie       = 0;
				p_membre.m_nOptCopieEltTableau = 0;
				return true;
		}
		return super.getMembreByIndex(_nPosition-6, p_membre);
	}

	protected WDPropriete getProprieteByName(String _strNom)
	{
		return super.getProprieteByName(_strNom);
	}

	protected WDPropriete getProprieteByIndex(int _i)
	{
		return super.getProprieteByIndex(_i+0);
	}

	@Override
	protected void destructeur()
	{



	}
	public static void init()
	{
		initDeclarationClasse("claTypeRegTrt");


		finDeclarationClasse();
	}

	public WDObjet fWD_get_sRqTypeRegText()
	{
		initExecMethodeClasse("Get_sRqTypeRegText");
		WDObjet sRequeteTypeReg = null;
		try
		{
			sRequeteTypeReg = new WDChaineU();
			// The conditions are collected apart from the query, so WHERE is written only when at
			// least one filter is set. Each filter adds AND only when an earlier filter has
			// already written text.
			WDObjet sCondition = new WDChaineU();
			sRequeteTypeReg.setValeur("SELECT \r\nTYPEREG.IDTYPEREG as TypeRegId, \r\nTYPEREG.TR_CODE as TypeRegCode, \r\nTYPEREG.TR_ARCHIVE as TypeRegArchive, \r\nTYPEREG.TR_LIBELLE as TypeRegLibelle, \r\nTYPEREG.CashDrawerOpen as TypeRegCashDrawerOpen, \r\nTYPEREG.HotelExport as TypeRegHotelExport, \r\nTYPEREG.CashBack as TypeRegCashBack, \r\nTYPEREG.CurrencyCode as TypeRegCurrencyCode, \r\nTYPEREG.CurrencyWording as TypeRegCurrencyWording, \r\nTYPEREG.CurrencyRate as TypeRegCurrencyRate, \r\nTYPEREG.TR_JNLREG as TypeRegJournal, \r\nTYPEREG.TR_COMM as TypeRegComment, \r\nTYPEREG.IDCOMPTE as CompteId, \r\nCOMPTE.CO_CODE as CompteCode \r\nFROM \r\nTYPEREG \r\nLEFT JOIN COMPTE ON (COMPTE.IDCOMPTE=TYPEREG.IDCOMPTE) ");
			if(mWD_iRqIdTypeReg.opDiff(0))
			{
				if(sCondition.opDiff(""))
					sCondition.setValeur(sCondition.opPlus("\r\nAND "));
				sCondition.setValeur(sCondition.opPlus(((WDObjet)new WDChaineU("\r\nTYPEREG.IDTYPEREG=")).opPlus(mWD_iRqIdTypeReg)));
			}

			if(mWD_sRqCode.opDiff(""))
			{
				if(sCondition.opDiff(""))
					sCondition.setValeur(sCondition.opPlus("\r\nAND "));
				// single quotes are doubled so the code stays inside the SQL literal
				sCondition.setValeur(sCondition.opPlus(((WDObjet)new WDChaineU("\r\nTYPEREG.TR_CODE='")).opPlus(new WDChaineU(mWD_sRqCode.getString().replace("'", "''"))).opPlus("' ")));
			}

			if(mWD_bRqActif.getBoolean())
			{
				if(sCondition.opDiff(""))
					sCondition.setValeur(sCondition.opPlus("\r\nAND "));
				sCondition.setValeur(sCondition.opPlus("\r\nTYPEREG.TR_ARCHIVE<>1"));
			}

			if(mWD_bRqArchive.getBoolean())
			{
				if(sCondition.opDiff(""))
					sCondition.setValeur(sCondition.opPlus("\r\nAND "));
				sCondition.setValeur(sCondition.opPlus("\r\nTYPEREG.TR_ARCHIVE=1"));
			}

			// Example: with id 5 and bRqActif true, the query gets WHERE TYPEREG.IDTYPEREG=5 AND
			// TYPEREG.TR_ARCHIVE<>1, split across line breaks.
			if(sCondition.opDiff(""))
				sRequeteTypeReg.setValeur(sRequeteTypeReg.opPlus(((WDObjet)new WDChaineU("\r\nWHERE \r\n")).opPlus(sCondition)));
			// The sort field is compared with the strings 1 and 2. fWD_listeCharge sets it to 2,
			// so list entries come out sorted by label.
			if(mWD_iRqTri.opEgal("1"))
			{
				sRequeteTypeReg.setValeur(sRequeteTypeReg.opPlus("\r\nORDER BY TypeRegCode"));
			}
			else if(mWD_iRqTri.opEgal("2"))
			{
				sRequeteTypeReg.setValeur(sRequeteTypeReg.opPlus("\r\nORDER BY TypeRegLibelle"));
			}
			else
			{
				sRequeteTypeReg.setValeur(sRequeteTypeReg.opPlus("\r\nORDER BY TypeRegId"));
			}


			return sRequeteTypeReg;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Returns the shared static error text built up by earlier failures in any instance or in the
	 * export.
	 */
	public WDObjet fWD_get_MessageErreur()
	{
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			return mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * _HListe names a list control. The three flags each add a fixed leading entry, and then each
	 * payment type is added as its trimmed label linked to its id. Returns true when the list is
	 * filled, or false after an error has been recorded or shown.
	 */
	public WDObjet fWD_listeCharge(WDObjet _HListe,WDObjet _nAucun,WDObjet _nTous,WDObjet _nRemboursement)
	{
		initExecMethodeClasse("ListeCharge");
		try
		{
			WDSourceDonnees sdSource = new WDSourceDonnees();
			WDObjet nPos = new WDEntier4();

			_HListe = WDParametre.traiterParametre(_HListe,1,false,16);
			_nAucun = WDParametre.traiterParametre(_nAucun,2,false,1);
			_nTous = WDParametre.traiterParametre(_nTous,3,false,1);
			_nRemboursement = WDParametre.traiterParametre(_nRemboursement,4,false,1);

			try
			{
				sdSource.setNomSource("sdSource");
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				// If no control has that name, the method returns false before touching any list
				// and appends the name to the shared error text.
				if( !(WDAPIDivers.champExiste(_HListe.getString())).getBoolean() )
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("La liste d\u00e9roulante ")).opPlus(_HListe).opPlus(" pass\u00e9e en param\u00e8tre n'existe pas")));
					return new WDBooleen(false);
				}
				// The list is emptied first, so calling this again replaces its content instead of
				// adding to it. gLienActive makes the gLien part of each entry its linked value,
				// kept apart from the displayed text.
				WDAPIListe.listeSupprimeTout(_HListe);
				WDAPIListe.gLienActive(_HListe);
				if(_nAucun.getBoolean())
				{
					// The Aucun and Tous entries both link to 0, while the refund entry links to
					// the text RemboursementCredit instead of an id.
					WDAPIListe.listeAjoute(_HListe,((WDObjet)new WDChaineU("<< Aucun >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
				}
				if(_nTous.getBoolean())
				{
					WDAPIListe.listeAjoute(_HListe,((WDObjet)new WDChaineU("<< Tous >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
				}
				if(_nRemboursement.getBoolean())
				{
					WDAPIListe.listeAjoute(_HListe,((WDObjet)new WDChaineU("<< Remboursement de cr\u00e9dit >>")).opPlus(WDAPIDessin.gLien("RemboursementCredit")).getString());
				}
				mWD_iRqTri.setValeur("2");
				// If the query fails, an error dialog shows the database error detail and the
				// method returns false; mWD_sMessErr is left unchanged.
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,fWD_get_sRqTypeRegText()).getBoolean())
				{
					WDAPIDialogue.erreur("Ex\u00e9cution impossible de la requ\u00eate de s\u00e9lection des types de r\u00e8glement",new String[] {(WDAPIHF.hErreurInfo()).getString()});
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!(WDAPIHF.hEnDehors(sdSource)).getBoolean())
				{
					// The window title shows the label of the row being added.
					WDAPIFenetre.titreSuivant(((WDObjet)new WDChaineU("Ajout du type de r\u00e8glement : ")).opPlus(sdSource.get("TypeRegLibelle")).getString());
					// nPos counts the rows already added, so at rows 0, 50, 100 and so on the loop
					// calls multitache with -10 and turns the hourglass on, which keeps a long
					// fill responsive.
					if(nPos.opMod(50).opEgal(0))
					{
						WDAPIVM.multitache(new WDEntier4(-10));
						WDAPIDivers.sablier(new WDBooleen(true).getInt());
					}
					WDAPIListe.listeAjoute(_HListe,((WDObjet)(WDAPIChaine.sansEspace(sdSource.get("TypeRegLibelle")))).opPlus(WDAPIDessin.gLien(sdSource.get("TypeRegId").getString())).getString());
					nPos.opInc();
					WDAPIHF.hLitSuivant(sdSource);
				}
				// After the last row, the data source's query is released, the hourglass is turned
				// off and the title is reset to empty.
				WDAPIHF.hAnnuleDeclaration(sdSource);
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIFenetre.titreSuivant("");


				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// Any runtime exception during the fill is appended to the shared error text,
				// together with the method name, the class name and the exception detail.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Erreur dans la proc\u00e9dure ListeCharge de la classe claTypeRegTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Reads TYPEREG in TR_CODE order through the static file context. For each non-archived row it
	 * writes one line of code, tab and label to Reglement.txt in the folder _sChemin. Returns true
	 * or false.
	 */
	public static WDObjet fWD_hotelSoft_HOP2000_Export(WDObjet _sChemin)
	{
		initExecMethodeStatiqueClasse("HotelSoft_HOP2000_Export", "claTypeRegTrt");
		try
		{
			WDObjet sNomFichier = new WDChaineU();
			WDObjet sTexte = new WDChaineU();

			_sChemin = WDParametre.traiterParametre(_sChemin,1,false,16);

			try
			{
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"));
				while(!(WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("typereg"))).getBoolean())
				{
					// Archived rows are skipped, but the read still moves on by the same key, so
					// the loop ends only after the last row has been read.
					if(!(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getRubriqueSansCasseNiAccent("tr_archive").getBoolean())
					{
						sTexte.setValeur(sTexte.opPlus((WDAPIHF.getFichierSansCasseNiAccent("typereg")).getRubriqueSansCasseNiAccent("tr_code").opPlus("\t").opPlus((WDAPIHF.getFichierSansCasseNiAccent("typereg")).getRubriqueSansCasseNiAccent("tr_libelle")).opPlus("\r\n")));
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("typereg"),WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"));
				}
				// completeRep makes sure the folder ends with a path separator before the file
				// name is added, so the folder and Reglement.txt are joined by exactly one
				// separator.
				sNomFichier.setValeur(((WDObjet)WDAPIChaine.completeRep(_sChemin.getString())).opPlus("Reglement.txt"));
				if(!WDAPIFichier.fSauveTexte(sNomFichier.getString(),sTexte).getBoolean())
				{
					// On a save failure, the error text is replaced rather than appended: it holds
					// only this message and the error detail.
					mWD_sMessErr.setValeur(((WDObjet)new WDChaineU("Cr\u00e9ation impossible du fichier des modes de r\u00e8glement pour l'exportation vers HOP 2000\r\n")).opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}


				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				// Runtime exceptions during the read or the save are appended to the shared error
				// text with the method and class names, and the method returns false.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Erreur dans la proc\u00e9dure HotelSoft_HOP2000_Export de la classe claTypeRegTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
