/*
 * Keeps one meal-voucher record in memory and moves it to and from the informations_titres data
 * file. find and deleteFile position that file's current record and call updateObject to copy its
 * columns into the fields, while updateFile copies the fields back and either adds or modifies the
 * record. When updateFile creates a record, it also adds a matching row to the remboursement file.
 * Every failure writes text into mWD_sMessErr, which integrity and get_sMessErr then read. Only
 * initObject clears that text, so it is cleared by the constructor, clear and a successful find.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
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
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

class GWDCcLienTitreResto extends WDClasse
{
	/**
	 * The eight public fields mirror columns of informations_titres; the column-to-field mapping
	 * in updateObject and updateFile must stay the same in both directions.
	 */
	public WDObjet mWD_mMontantTR = new WDMonetaire();
	public WDObjet mWD_sCodBarre = new WDChaineU();
	public WDObjet mWD_nIdTicket = new WDEntier4();
	/**
	 * The encashment date is a date type while the validity date is kept as a string; each is
	 * copied to and from its column as is.
	 */
	public WDObjet mWD_dDate_Encaiss = new WDDate();
	public WDObjet mWD_sNumTitre = new WDChaineU();
	public WDObjet mWD_sIdTypeTitre = new WDChaineU();
	public WDObjet mWD_sDate_Valide = new WDChaineU();
	public WDObjet mWD_bRemboursement = new WDBooleen();
	/**
	 * Set only through putTrace, and reset to false by initObject, so calling find or clear turns
	 * tracing off again; when true, deleteFile shows the hourglass and sets the next window title.
	 */
	private WDObjet mWD_bTrace = new WDBooleen();
	/**
	 * Holds the last error text; successful updateFile or deleteFile calls leave it untouched, so
	 * an earlier failure keeps integrity returning false until initObject runs.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();

	public GWDCcLienTitreResto()
	{
		super();
		// The runtime's constructor bracket is closed in finally so that it ends even when
		// initObject throws.
		initExecConstructeurClasse();
		try
		{
			fWD_initObject();
		}
		finally
		{
			finExecConstructeurClasse();
		}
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


	@Override
	protected WDObjet getMembreByName(String nom)
	{
		// Names are matched exactly against lowercase strings, so a caller must lowercase the name
		// first; unknown names go to the superclass.
		if (nom.equals("mmontanttr"))
		{
			return mWD_mMontantTR;
		}
		if (nom.equals("scodbarre"))
		{
			return mWD_sCodBarre;
		}
		if (nom.equals("nidticket"))
		{
			return mWD_nIdTicket;
		}
		if (nom.equals("ddate_encaiss"))
		{
			return mWD_dDate_Encaiss;
		}
		if (nom.equals("snumtitre"))
		{
			return mWD_sNumTitre;
		}
		if (nom.equals("sidtypetitre"))
		{
			return mWD_sIdTypeTitre;
		}
		if (nom.equals("sdate_valide"))
		{
			return mWD_sDate_Valide;
		}
		if (nom.equals("bremboursement"))
		{
			return mWD_bRemboursement;
		}
		if (nom.equals("btrace"))
		{
			return mWD_bTrace;
		}
		if (nom.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		return super.getMembreByName(nom);
	}
	
	@Override
	protected boolean getMembreByIndex(int index, Membre refMembre)
	{
		// Indexes 0 to 9 map to the ten fields in declaration order. Higher indexes are shifted
		// down by ten so the superclass numbers its own members from zero; for example, index 12
		// reaches the superclass as 2.
		switch(index)
		{
			case 0 :
				refMembre.m_refMembre = mWD_mMontantTR;
				refMembre.m_strNomMembre = "mWD_mMontantTR";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "mMontantTR";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				refMembre.m_refMembre = mWD_sCodBarre;
				refMembre.m_strNomMembre = "mWD_sCodBarre";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sCodBarre";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				refMembre.m_refMembre = mWD_nIdTicket;
				refMembre.m_strNomMembre = "mWD_nIdTicket";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "nIdTicket";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				refMembre.m_refMembre = mWD_dDate_Encaiss;
				refMembre.m_strNomMembre = "mWD_dDate_Encaiss";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "dDate_Encaiss";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				refMembre.m_refMembre = mWD_sNumTitre;
				refMembre.m_strNomMembre = "mWD_sNumTitre";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sNumTitre";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				refMembre.m_refMembre = mWD_sIdTypeTitre;
				refMembre.m_strNomMembre = "mWD_sIdTypeTitre";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sIdTypeTitre";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				refMembre.m_refMembre = mWD_sDate_Valide;
				refMembre.m_strNomMembre = "mWD_sDate_Valide";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sDate_Valide";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				refMembre.m_refMembre = mWD_bRemboursement;
				refMembre.m_strNomMembre = "mWD_bRemboursement";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "bRemboursement";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :
				refMembre.m_refMembre = mWD_bTrace;
				refMembre.m_strNomMembre = "mWD_bTrace";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "bTrace";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 9 :
				refMembre.m_refMembre = mWD_sMessErr;
				refMembre.m_strNomMembre = "mWD_sMessErr";
				refMembre.m_bStatique = false;
				refMembre.m_strNomMembreWL = "sMessErr";
				refMembre.m_bSerialisable = true;
				refMembre.m_strNomSerialisation = null;
				refMembre.m_strMapping = null;
				refMembre.m_nOptCopie = 0;
				refMembre.m_nOptCopieEltTableau = 0;
				return true;
			default:
				return super.getMembreByIndex(index-10, refMembre);
		}
	}
	
	@Override
	protected WDPropriete getProprieteByName(String nom)
	{
		return super.getProprieteByName(nom);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int index)
	{
		// The class declares no properties of its own, so the index is passed on unchanged.
		return super.getProprieteByIndex(index + 0);
	}
	
	public static void init()
	{
		// Registers the class under its WL name with the runtime; the open and close calls must
		// stay paired.
		initDeclarationClasse("cLienTitreResto");
		finDeclarationClasse();  
	}
			
	public void fWD_initObject()
	{
		// Each method brackets its body with initExecMethodeClasse and finExecMethodeClasse,
		// closing the bracket in finally so it ends on every return or exception.
		initExecMethodeClasse("InitObject");

		try
		{
			// Resets all ten fields, including the trace flag and error text, not just the eight
			// record fields.
			mWD_sCodBarre.setValeur("");
			mWD_mMontantTR.setValeur(0);
			mWD_sIdTypeTitre.setValeur("");
			mWD_nIdTicket.setValeur(0);
			mWD_dDate_Encaiss.setValeur("");
			mWD_sNumTitre.setValeur("");
			mWD_sDate_Valide.setValeur("");
			mWD_bRemboursement.setValeur(false);	
			mWD_bTrace.setValeur(false);
			mWD_sMessErr.setValeur("");
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public void fWD_updateObject()
	{
		initExecMethodeClasse("UpdateObject");

		try
		{
			// Reads whatever record is current in informations_titres without searching, so a find
			// or a search in deleteFile must run first or stale data is loaded.
			mWD_sCodBarre.setValeur( WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("code_titre"));
			mWD_mMontantTR.setValeur( WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("montant"));
			mWD_sIdTypeTitre.setValeur( WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("idtype_titre"));
			mWD_nIdTicket.setValeur( WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("idticket"));
			mWD_dDate_Encaiss.setValeur( WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("date_encaiss"));
			mWD_sDate_Valide.setValeur(WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("date_valide"));
			mWD_sNumTitre.setValeur( WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("num_titre"));
			mWD_bRemboursement.setValeur( WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("remboursement"));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public void fWD_clear()
	{
		initExecMethodeClasse("Clear");

		try
		{
			fWD_initObject();
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_deleteFile(WDObjet vsCodeBarre, WDObjet vsNomFichier)
	{
		initExecMethodeClasse("DeleteFile");

		try
		{
			WDObjet vbRet = new WDBooleen();
			WDObjet vsMess = new WDChaineU();
			boolean bSablier = false;

			try
			{
				// The string "0" means use the code already held in mWD_sCodBarre. For example,
				// deleteFile() searches by the loaded code, while deleteFile("123") searches for
				// "123" and then reloads every field from the record it finds.
				if (vsCodeBarre.opDiff("0"))
				{
					WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("informations_titres"), WDAPIHF.getRubriqueSansCasseNiAccent("code_titre"), vsCodeBarre);
					// This branch tests hTrouve after the read, while the else branch tests the
					// read's own result; both stop with a message when no record matches the code.
					if (!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("informations_titres")).getBoolean()))
					{
						mWD_sMessErr.setValeur(new WDChaineU("La ligne de r\u00e8glement ").opPlus(vsCodeBarre).opPlus(" n'existe pas"));
						vbRet.setValeur(false);
						return vbRet;
					}
					this.fWD_updateObject();
				}
				else
				{
					if (!(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("informations_titres"), WDAPIHF.getRubriqueSansCasseNiAccent("code_titre"), mWD_sCodBarre).getBoolean()))
					{
						mWD_sMessErr.setValeur(new WDChaineU("Le titre restaurant ").opPlus(mWD_sCodBarre).opPlus(" n'existe pas"));
						vbRet.setValeur(false);
						return vbRet;
					}

				}
				
				// The file-name argument is a prefix for the trace text; with the default empty
				// name, the text is only the phrase.
				vsMess.setValeur(vsNomFichier.opPlus("Suppression du titre restaurant - "));

				// bSablier records that the hourglass was turned on, so the finally block turns it
				// off only in that case.
				if (mWD_bTrace.getBoolean()) {
					WDAPIDivers.sablier(new WDBooleen(true).getInt());
					bSablier = true;
					WDAPIFenetre.titreSuivant(vsMess.getString());
				}

				// With tracing on, this second call adds the phrase again, so the title reads the
				// prefix, the phrase, a dash and the phrase once more.
				if (mWD_bTrace.getBoolean()) {
					WDAPIFenetre.titreSuivant(vsMess.opPlus("Suppression du titre restaurant").getString());
				}

				// Deletes the current record, which is the one positioned by the search above.
				WDAPIHF.hSupprime( WDAPIHF.getFichierSansCasseNiAccent("informations_titres"));
				// The non-short-circuit | runs all three error checks; if any reports an error,
				// the message combines the record's code_titre with hErreurInfo.
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible du titre restaurant ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("code_titre")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					vbRet.setValeur(false);
					return vbRet;
				}
				else
				{
					vbRet.setValeur(true);
					return vbRet;
				}
			}
			catch (WDException e)
			{
				// A WDException becomes a false result with the exception text as the message, and
				// the finally block still restores the hourglass.
				mWD_sMessErr.setValeur(WDAPIVM.exceptionInfo(1));
				vbRet.setValeur(false);
				return vbRet;
			}
			finally
			{
				if (bSablier) {
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
				}
			}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_deleteFile()
	{
		// Defaults to the "0" sentinel, so the record is found by mWD_sCodBarre, and to an empty
		// trace prefix.
		return fWD_deleteFile( new WDChaineU("0"), new WDChaineU(""));
	}

	public WDObjet fWD_deleteFile(WDObjet vsCodeBarre)
	{
		return fWD_deleteFile(vsCodeBarre, new WDChaineU(""));
	}

	public WDObjet fWD_find(WDObjet vsCodebarre)
	{
		initExecMethodeClasse("Find");

		try
		{
			// With "0", no search runs, and the fields are reloaded from whatever record is
			// current, with true returned in every case.
			if (vsCodebarre.opDiff("0"))
			{
				if (!(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("informations_titres"), WDAPIHF.getRubriqueSansCasseNiAccent("code_titre"), vsCodebarre).getBoolean() ))
				{
					return  new WDBooleen(false);
				}

			}

			// Mettre en mémoire les champs
			this.fWD_initObject();
			// The initObject call above also cleared bTrace and mWD_sMessErr; this reload restores
			// only the eight record fields, so those two stay reset.
			this.fWD_updateObject();
			return  new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_find()
	{
		return fWD_find( new WDChaineU("0"));
	}

	public WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse("Get_sMessErr");

		try
		{
			// Returns the member object itself rather than a new string, so a caller that changes
			// it changes the stored message.
			return  mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public void fWD_putIDTicket(WDObjet vnIDticket)
	{
		initExecMethodeClasse("PutIDTicket");

		try
		{
			// Only sets the field; nothing reaches the file until updateFile runs.
			mWD_nIdTicket.setValeur(vnIDticket);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public void fWD_putTrace(WDObjet vbTracePar)
	{
		initExecMethodeClasse("PutTrace");

		try
		{
			WDObjet vbTrace = WDParametre.traiterParametre(vbTracePar, 1, false, 1);
			// The processed argument goes into the private trace flag, which only deleteFile
			// reads.
			mWD_bTrace.setValeur(vbTrace);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_updateFile(WDObjet vbModification)
	{
		initExecMethodeClasse("UpdateFile");

		try
		{
			// False means creation. A record that already has this code blocks it; otherwise hRaz
			// resets the file's record buffer before the fields are copied in.
			if (!(vbModification.getBoolean()))
			{
				if (WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("informations_titres"), WDAPIHF.getRubriqueSansCasseNiAccent("code_titre"), mWD_sCodBarre).getBoolean())
				{
					mWD_sMessErr.setValeur("Cr\u00e9ation impossible du titre-restaurant. Celui-ci existe d\u00e9j\u00e0..\r\n");
					return  new WDBooleen(false);
				}
				else
				{
					if (!(WDAPIHF.hRaz( WDAPIHF.getFichierSansCasseNiAccent("informations_titres")).getBoolean()))
					{
						// A failed reset records a message but does not return, so the add is
						// still tried and integrity later reports false.
						mWD_sMessErr.setValeur(new WDChaineU("Cr\u00e9ation impossible du titre-restaurant.\r\n").opPlus(WDAPIVM.erreurInfo(1)));
					}
				}

			}
			else
			{
				// For modification, the record must still exist, and this search also makes it
				// current so that hModifie updates it.
				if (!(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("informations_titres"), WDAPIHF.getRubriqueSansCasseNiAccent("code_titre"), mWD_sCodBarre).getBoolean()))
				{
					mWD_sMessErr.setValeur("Modification impossible du titre-restaurant.\r\nL'enregistrement a \u00e9t\u00e9 supprim\u00e9 par un autre poste.");
					return  new WDBooleen(false);
				}
			}

			// Mettre à jour le fichier
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("code_titre").setValeur( mWD_sCodBarre);
			// Copies the fields into the record buffer using the same column mapping that
			// updateObject reads.
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("montant").setValeur( mWD_mMontantTR);
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("idtype_titre").setValeur( mWD_sIdTypeTitre);
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("idticket").setValeur( mWD_nIdTicket);
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("date_encaiss").setValeur( mWD_dDate_Encaiss);
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("date_valide").setValeur( mWD_sDate_Valide);
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("num_titre").setValeur( mWD_sNumTitre);
			WDAPIHF.getFichierSansCasseNiAccent("informations_titres").getRubriqueSansCasseNiAccent("remboursement").setValeur( mWD_bRemboursement);

			if (!(vbModification.getBoolean()))
			{
				// Adds a new record; if the blocking, duplicate or integrity check is set, the
				// message appends hErreurInfo called with 1070 and the method returns false.
				WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("informations_titres"));
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible du titre restaurant.\r\n").opPlus(WDAPIHF.hErreurInfo(1070)));
					return  new WDBooleen(false);
				}
			}
			else
			{
				// Modifies the record made current by the search above, with the same three error
				// checks as the add.
				WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("informations_titres"));
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErr.setValeur(new WDChaineU("Modification impossible du titre restaurant.\r\n").opPlus(WDAPIHF.hErreurInfo(1070)));
					return  new WDBooleen(false);
				}
			}
			
			 // Ajouter un enregistrement dans le fichier Remboursement.
			if (!(vbModification.getBoolean()))
			{
				// Only on creation, a remboursement row is added with the same code and amount and
				// its flag set to false. If this add fails, the informations_titres record added
				// above is not removed.
				WDAPIHF.getFichierSansCasseNiAccent("remboursement").getRubriqueSansCasseNiAccent("code_titre").setValeur( mWD_sCodBarre);
				WDAPIHF.getFichierSansCasseNiAccent("remboursement").getRubriqueSansCasseNiAccent("montant_rembours").setValeur( mWD_mMontantTR);
				WDAPIHF.getFichierSansCasseNiAccent("remboursement").getRubriqueSansCasseNiAccent("remboursement").setValeur( false);
				WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("remboursement"));
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible du titre restaurant.\r\n").opPlus(WDAPIHF.hErreurInfo(1070)));
					return  new WDBooleen(false);
				}
			}
			
			 //Si ok
			return  new WDBooleen(true);
		}
		catch (WDException e)
		{
			// Any WDException raised in the method ends here as a false result with the exception
			// text.
			mWD_sMessErr.setValeur(new WDChaineU(" Erreur dans la m\u00e9thode UpdateFile de la classe cLienTitreResto \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return  new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}

	}

	public WDObjet fWD_updateFile()
	{
		// With no argument, updateFile creates a record.
		return fWD_updateFile( new WDBooleen(false));
	}

	public WDObjet fWD_integrity()
	{
		initExecMethodeClasse("Integrity");

		try
		{
			// Returns true only when the error text compares loosely equal to the empty string, so
			// any earlier failure message makes it false.
			if (!(mWD_sMessErr.opEgalSouple("")))
			{
				// Si le message d'erreur n'est pas vide
				return  new WDBooleen(false);
			}
			return  new WDBooleen(true);
		}
		catch (WDException e)
		{
			mWD_sMessErr.setValeur(WDAPIVM.exceptionInfo(1));
			return  new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}


	@Override
	protected void destructeur()
	{
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	
	
}
