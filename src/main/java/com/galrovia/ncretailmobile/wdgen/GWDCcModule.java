/*
 * Keeps one module record in memory (id, code and label) with a trace flag and the last error
 * message, and moves it to and from the "module" data file. fWD_find positions on a record by
 * idmodule and copies its fields in through fWD_updateObject. fWD_updateFile writes the fields
 * back, adding a record when the id is 0 and modifying the matching one otherwise, while
 * fWD_deleteFile removes a record. Failures return a false WDBooleen and leave text in
 * mWD_sMessageErreur, read through fWD_getMessErr or tested by fWD_integrity. Methods that run
 * logic bracket their body with initExecMethodeClasse and a finExecMethodeClasse in a finally
 * block, so each pair stays matched.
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
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCcModule extends WDClasse
{
	public WDObjet mWD_iIdModule = new WDEntier4();
	public WDObjet mWD_sMo_Code = new WDChaineU();
	public WDObjet mWD_sMo_Libelle = new WDChaineU();
	/**
	 * Set only by fWD_putTrace and reset to false by fWD_initObject; when true, the delete and
	 * update methods call sablier and titreSuivant before touching the file.
	 */
	private WDObjet mWD_bTrace = new WDBooleen();
	/**
	 * Holds the text of the last failure. Successful deletes and updates leave it as it is; only
	 * fWD_initObject empties it, so fWD_integrity keeps reporting an earlier error until then.
	 */
	private WDObjet mWD_sMessageErreur = new WDChaineU();

	/**
	 * fWD_initObject runs between the two constructor hooks, and the closing hook sits in finally
	 * so it runs even if initialisation throws.
	 */
	public GWDCcModule()
	{
		super();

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

	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	/**
	 * Names are matched exactly in lower case, so "iIdModule" would not match here and would be
	 * passed on to the superclass lookup.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		if (nomMembre.equals("iidmodule"))
			return mWD_iIdModule;
		if (nomMembre.equals("smo_code"))
			return mWD_sMo_Code;
		if (nomMembre.equals("smo_libelle"))
			return mWD_sMo_Libelle;
		if (nomMembre.equals("btrace"))
			return mWD_bTrace;
		if (nomMembre.equals("smessageerreur"))
			return mWD_sMessageErreur;
		return super.getMembreByName(nomMembre);
	}

	/**
	 * Indices 0 to 4 map to this class's fields and higher ones are shifted down by five for the
	 * superclass; for example index 7 becomes superclass index 2.
	 */
	@Override
	protected boolean getMembreByIndex(int indice, Membre membre)
	{
		switch (indice)
		{
			case 0 :
				membre.m_refMembre = mWD_iIdModule;
				membre.m_strNomMembre = "mWD_iIdModule";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdModule";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				membre.m_refMembre = mWD_sMo_Code;
				membre.m_strNomMembre = "mWD_sMo_Code";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMo_Code";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				membre.m_refMembre = mWD_sMo_Libelle;
				membre.m_strNomMembre = "mWD_sMo_Libelle";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMo_Libelle";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				membre.m_refMembre = mWD_bTrace;
				membre.m_strNomMembre = "mWD_bTrace";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bTrace";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				membre.m_refMembre = mWD_sMessageErreur;
				membre.m_strNomMembre = "mWD_sMessageErreur";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMessageErreur";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			default :
				return super.getMembreByIndex(indice - 5, membre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String nomPropriete)
	{
		return super.getProprieteByName(nomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int indice)
	{
		return super.getProprieteByIndex(indice);
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * Registers the class under the name "cModule"; the declaration must be opened and closed in
	 * this order.
	 */
	public static void init()
	{
		initDeclarationClasse("cModule");
		finDeclarationClasse();
	}

	/**
	 * Resets all five fields, so the trace flag and the error message are cleared along with the
	 * record data.
	 */
	public void fWD_initObject()
	{
		initExecMethodeClasse("InitObject");

		try
		{
			mWD_iIdModule.setValeur(0);
			mWD_sMo_Code.setValeur("");
			mWD_sMo_Libelle.setValeur("");
			mWD_bTrace.setValeur(false);
			mWD_sMessageErreur.setValeur("");
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Copies the file's current record buffer into the fields without checking that a record was
	 * found; callers must position the file first, as fWD_find and fWD_deleteFile do after hTrouve
	 * succeeds.
	 */
	public void fWD_updateObject()
	{
		initExecMethodeClasse("UpdateObject");

		try
		{
			mWD_iIdModule.setValeur(WDAPIHF.getFichierSansCasseNiAccent("module")
					.getRubriqueSansCasseNiAccent("idmodule"));
			mWD_sMo_Code.setValeur(WDAPIHF.getFichierSansCasseNiAccent("module").getRubriqueSansCasseNiAccent("mo_code"));
			mWD_sMo_Libelle.setValeur(WDAPIHF.getFichierSansCasseNiAccent("module")
					.getRubriqueSansCasseNiAccent("mo_libelle"));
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

	/**
	 * Returns a WDBooleen: true once the record is deleted, false with mWD_sMessageErreur set
	 * otherwise. sMessage is a prefix for the trace title.
	 */
	public WDObjet fWD_deleteFile(WDObjet iIdModuleSup, WDObjet sMessage)
	{
		initExecMethodeClasse("DeleteFile");
		// Records whether the sablier was turned on so the finally block switches it off only in
		// that case.
		boolean bSablier = false;

		try
		{
			WDObjet sLocalMes = new WDChaineU();
			try
			{
				// A nonzero argument selects the record to delete and loads it into the fields; 0
				// falls back to the id already held in mWD_iIdModule.
				if (iIdModuleSup.opDiff(0))
				{
					WDAPIHF.hLitRecherchePremier(
							WDAPIHF.getFichierSansCasseNiAccent("module"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idmodule"),
							iIdModuleSup);
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("module")).getBoolean())
					{
						mWD_sMessageErreur.setValeur(new WDChaineU("Le module ").opPlus(
								iIdModuleSup).opPlus(" n'existe pas"));
						return (new WDBooleen(false));
					}
					fWD_updateObject();
				}
				else
				{
					// In this branch the fields are not refreshed from the file, so the code read
					// below comes from the record buffer the search just positioned.
					WDAPIHF.hLitRecherchePremier(
							WDAPIHF.getFichierSansCasseNiAccent("module"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idmodule"),
							mWD_iIdModule);
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("module")).getBoolean())
					{
						mWD_sMessageErreur.setValeur(new WDChaineU("Le module ").opPlus(
								mWD_iIdModule).opPlus(" n'existe pas"));
						return (new WDBooleen(false));
					}
				}
				// Builds the trace text from the caller's prefix and the mo_code of the record
				// located above, for example "Suppression du module M1 - " for a record whose code
				// is M1 and an empty prefix.
				sLocalMes.setValeur(sMessage.opPlus("Suppression du module ")
						.opPlus(
								WDAPIHF.getFichierSansCasseNiAccent("module")
										.getRubriqueSansCasseNiAccent(
												"mo_code")).opPlus(" - "));
				if (mWD_bTrace.getBoolean())
				{
					WDAPIDivers.sablier(new WDBooleen(true).getInt());
					bSablier = true;
					WDAPIFenetre.titreSuivant(sLocalMes.getString());
				}
				if (mWD_bTrace.getBoolean())
				{
					WDAPIFenetre.titreSuivant(sLocalMes.opPlus(
							"Suppression du module").getString());
				}
				// The checks below read the lock, duplicate and integrity error states after the
				// delete; the non-short-circuit | evaluates all three calls.
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("module"));
				if (WDAPIHF.hErreurBlocage().getBoolean()
						| WDAPIHF.herreurDoublon().getBoolean()
						| WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessageErreur.setValeur(new WDChaineU("Suppression impossible du module ")
							.opPlus(
									WDAPIHF.getFichierSansCasseNiAccent(
											"module")
											.getRubriqueSansCasseNiAccent(
													"mo_code")).opPlus("\r\n")
							.opPlus(WDAPIHF.hErreurInfo()));
					return (new WDBooleen(false));
				}
				return (new WDBooleen(true));
			}
			catch (WDException e)
			{
			}
			// Reached only when a WDException is caught, since every path through the try returns;
			// the exception text becomes the error message.
			mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
			return (new WDBooleen(false));
		}
		finally
		{
			if (bSablier) {
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
			}
			finExecMethodeClasse();
		}
	}

	/**
	 * Passes id 0 and an empty prefix, so the record identified by mWD_iIdModule is deleted.
	 */
	public WDObjet fWD_deleteFile()
	{
		return fWD_deleteFile(new WDEntier4(0), new WDChaineU(""));
	}

	public WDObjet fWD_deleteFile(WDObjet iIdModuleSup)
	{
		return fWD_deleteFile(iIdModuleSup, new WDChaineU(""));
	}

	/**
	 * Returns false only when a nonzero id is given and no record matches; the fields are then
	 * left unchanged.
	 */
	public WDObjet fWD_find(WDObjet iIdModuleFind)
	{
		initExecMethodeClasse("Find");

		try
		{
			// With id 0 no search is made, and the fields are loaded from whatever record the file
			// currently holds.
			if (iIdModuleFind.opDiff(0))
			{
				WDAPIHF.hLitRecherchePremier(
						WDAPIHF.getFichierSansCasseNiAccent("module"),
						WDAPIHF.getRubriqueSansCasseNiAccent("idmodule"),
						iIdModuleFind);
				if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("module")).getBoolean())
					return (new WDBooleen(false));
			}
			// Clearing first also resets the trace flag and error message, which fWD_updateObject
			// does not overwrite.
			fWD_initObject();
			fWD_updateObject();
			return (new WDBooleen(true));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_find()
	{
		return fWD_find(new WDEntier4(0));
	}

	public WDObjet fWD_getMessErr()
	{
		initExecMethodeClasse("GetMessErr");

		try
		{
			return (mWD_sMessageErreur);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * The argument goes through WDParametre.traiterParametre before it is stored as the trace
	 * flag.
	 */
	public void fWD_putTrace(WDObjet bTrc)
	{
		initExecMethodeClasse("PutTrace");

		try
		{
			bTrc = WDParametre.traiterParametre(bTrc, 1, false, 1);

			mWD_bTrace.setValeur(bTrc);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Returns a WDBooleen: true when the record is added or modified, false with
	 * mWD_sMessageErreur set on any failure. sMessage prefixes the trace titles.
	 */
	public WDObjet fWD_updateFile(WDObjet sMessage)
	{
		initExecMethodeClasse("UpdateFile");

		try
		{
			WDObjet sLocalMes = new WDChaineU();
			try
			{
				sLocalMes.setValeur(sMessage);
				if (mWD_bTrace.getBoolean())
				{
					WDAPIDivers.sablier(new WDBooleen(true).getInt());
					WDAPIFenetre.titreSuivant(sLocalMes.getString());
				}
				if (mWD_bTrace.getBoolean())
				{
					WDAPIFenetre
							.titreSuivant(sLocalMes.opPlus(
									"Enregistrement du module ").opPlus(
									mWD_sMo_Code).getString());
				}
				// Id 0 means a new record: hRaz resets the file's record buffer before the fields
				// are written into it.
				if (mWD_iIdModule.opEgal(0))
				{
					if (!WDAPIHF.hRaz(
							WDAPIHF.getFichierSansCasseNiAccent("module"))
							.getBoolean())
					{
						mWD_sMessageErreur.setValeur(
								new WDChaineU("Création impossible du module ").opPlus(
										mWD_sMo_Code).opPlus(" pour l'instant.")
										.opPlus("\r\n").opPlus(
												WDAPIHF.hErreurInfo()));
						return (new WDBooleen(false));
					}
				}
				else
				{
					// A nonzero id must still exist in the file; if another session deleted it,
					// the update stops with a message instead of writing.
					WDAPIHF
							.hLitRecherchePremier(WDAPIHF
									.getFichierSansCasseNiAccent("module"),
									WDAPIHF
											.getRubriqueSansCasseNiAccent("idmodule"),
									mWD_iIdModule);
					if (!WDAPIHF.hTrouve(
							WDAPIHF.getFichierSansCasseNiAccent("module"))
							.getBoolean())
					{
						mWD_sMessageErreur
								.setValeur(new WDChaineU("Modification impossible du module ")
										.opPlus(mWD_sMo_Code)
										.opPlus("\r\n")
										.opPlus(
												"L'enregistrement a été supprimé par un autre poste."));
						return (new WDBooleen(false));
					}
				}
				// The fields are copied into the record buffer in both branches, so the add or
				// modify below writes the in-memory values.
				WDAPIHF.getFichierSansCasseNiAccent("module").getRubriqueSansCasseNiAccent("idmodule").setValeur(mWD_iIdModule);
				WDAPIHF.getFichierSansCasseNiAccent("module").getRubriqueSansCasseNiAccent("mo_code").setValeur(mWD_sMo_Code);
				WDAPIHF.getFichierSansCasseNiAccent("module").getRubriqueSansCasseNiAccent("mo_libelle").setValeur(mWD_sMo_Libelle);
				if (mWD_iIdModule.opEgal(0))
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("module"));
					if (WDAPIHF.hErreurBlocage().getBoolean()
							| WDAPIHF.herreurDoublon().getBoolean()
							| WDAPIHF.hErreurIntegrite().getBoolean())
					{
						mWD_sMessageErreur.setValeur(new WDChaineU("Ajout impossible du module ")
								.opPlus(mWD_sMo_Code).opPlus("\r\n").opPlus(
										WDAPIHF.hErreurInfo()));
						return (new WDBooleen(false));
					}
					// After the add, the id is read back from the record buffer so later updates
					// on this object modify the new record instead of adding another.
					mWD_iIdModule.setValeur(WDAPIHF.getFichierSansCasseNiAccent("module").getRubriqueSansCasseNiAccent("idmodule"));
				}
				else
				{
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("module"));
					if (WDAPIHF.hErreurBlocage().getBoolean()
							| WDAPIHF.herreurDoublon().getBoolean()
							| WDAPIHF.hErreurIntegrite().getBoolean())
					{
						mWD_sMessageErreur
								.setValeur(new WDChaineU("Modification impossible du module ")
										.opPlus(mWD_sMo_Code)
										.opPlus("\r\n")
										.opPlus(WDAPIHF.hErreurInfo()));
						return (new WDBooleen(false));
					}
				}
				return (new WDBooleen(true));
			}
			catch (WDException e)
			{
			}
			// Reached only after a caught WDException, because every other path returns inside the
			// try.
			mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
			return (new WDBooleen(false));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_updateFile()
	{
		return fWD_updateFile(new WDChaineU(""));
	}

	/**
	 * Returns true only when mWD_sMessageErreur compares loosely equal to an empty string; any
	 * exception during the test stores its text and returns false.
	 */
	public WDObjet fWD_integrity()
	{
		initExecMethodeClasse("Integrity");

		try
		{
			if (mWD_sMessageErreur.opEgalSouple(""))
			{
				return (new WDBooleen(true));
			}
			return (new WDBooleen(false));
		}
		catch (WDException e)
		{
			mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
			return (new WDBooleen(false));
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

}
