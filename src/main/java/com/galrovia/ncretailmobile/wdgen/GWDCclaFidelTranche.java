/*
 * Maps one row of the fideltranche data file to an object holding a tranche id, lower and upper
 * amount bounds, a value type code, a value amount and two linked ids, plus an error message
 * shared by every method. An object is filled by find (an SQL query whose text comes from
 * GWDCclaFidelTrancheTrt), by find_FromRq (from a source the caller already holds) or by set_Xml,
 * and it can be turned back into XML with get_Xml. updateIntegrity checks the values, updateFile
 * inserts the row when the id is zero and modifies it otherwise, and deleteFile removes it.
 * Failures come back as a false WDBooleen with the reason left in sMessageErreur, readable through
 * get_sMessageErreur. Fields are also exposed to the runtime by lowercase name and by index.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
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
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Fields are public WDObjet holders, and the data file columns are read and written only through
 * them, so a new column needs a field, entries in both member lookups, initObject, updateObject
 * and updateFile.
 */
class GWDCclaFidelTranche extends WDClasse {

	/**
	 * Zero means the row has not been stored yet: updateFile inserts on zero, and deleteFile
	 * returns true without touching the file on zero.
	 */
	public WDObjet mWD_iIdFidelTranche = new WDEntier4();
	/**
	 * Written to the tranchebegin column. updateIntegrity rejects it only when it exceeds a
	 * nonzero upper bound.
	 */
	public WDObjet mWD_mFl_AppliMtMin = new WDMonetaire();
	/**
	 * Written to the trancheend column. Zero disables the bound check in updateIntegrity.
	 */
	public WDObjet mWD_mFl_AppliMtMax = new WDMonetaire();
	/**
	 * A zero value fails updateIntegrity, so initObject leaves a fresh object invalid until this
	 * is set.
	 */
	public WDObjet mWD_iFl_ValeurType = new WDEntier4();
	/**
	 * A zero value fails updateIntegrity, in the same way as the value type.
	 */
	public WDObjet mWD_mFl_ValeurMt = new WDMonetaire();
	/**
	 * Stored and exported to XML as iTrIdFidel, but set_Xml does not import it.
	 */
	public WDObjet mWD_iIdFidel = new WDEntier4();
	public WDObjet mWD_iIdFidelLg = new WDEntier4();
	private WDObjet mWD_bTrace = new WDBooleen();
	/**
	 * Methods build this text in different orders: most put their header in front of the existing
	 * text, while updateFile and get_Xml add theirs at the end.
	 */
	private WDObjet mWD_sMessageErreur = new WDChaineU();

	/**
	 * The finally block ensures finExecConstructeurClasse runs even when initObject throws, which
	 * keeps the constructor start and end calls paired.
	 */
	public GWDCclaFidelTranche()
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
	 * Matches only the all-lowercase member names. For example, "mfl_applimtmin" returns the lower
	 * bound field, and any name not listed here falls through to the parent class.
	 */
	@Override
	protected WDObjet getMembreByName(String nom)
	{
		if ( nom.equals("iidfideltranche") ) {
			return mWD_iIdFidelTranche; }
		if ( nom.equals("mfl_applimtmin") ) {
			return mWD_mFl_AppliMtMin; }
		if ( nom.equals("mfl_applimtmax") ) {
			return mWD_mFl_AppliMtMax; }
		if ( nom.equals("ifl_valeurtype") ) {
			return mWD_iFl_ValeurType; }
		if ( nom.equals("mfl_valeurmt") ) {
			return mWD_mFl_ValeurMt; }
		if ( nom.equals("iidfidel") ) {
			return mWD_iIdFidel; }
		if ( nom.equals("iidfidellg") ) {
			return mWD_iIdFidelLg; }
		if ( nom.equals("btrace") ) {
			return mWD_bTrace; }
		if ( nom.equals("smessageerreur") ) {
			return mWD_sMessageErreur; }
		return super.getMembreByName(nom);
	}

	/**
	 * Indices 0 to 8 describe the nine fields in declaration order, each as serialisable and
	 * non-static, and fill the caller's Membre record before returning true.
	 */
	@Override
	protected boolean getMembreByIndex(int indice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre)
	{
		switch ( indice )
		{
			case 0 : {
				membre.m_refMembre = mWD_iIdFidelTranche;
				membre.m_strNomMembre = "mWD_iIdFidelTranche";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdFidelTranche";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 1 : {
				membre.m_refMembre = mWD_mFl_AppliMtMin;
				membre.m_strNomMembre = "mWD_mFl_AppliMtMin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mFl_AppliMtMin";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 2 : {
				membre.m_refMembre = mWD_mFl_AppliMtMax;
				membre.m_strNomMembre = "mWD_mFl_AppliMtMax";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mFl_AppliMtMax";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 3 : {
				membre.m_refMembre = mWD_iFl_ValeurType;
				membre.m_strNomMembre = "mWD_iFl_ValeurType";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iFl_ValeurType";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 4 : {
				membre.m_refMembre = mWD_mFl_ValeurMt;
				membre.m_strNomMembre = "mWD_mFl_ValeurMt";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mFl_ValeurMt";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 5 : {
				membre.m_refMembre = mWD_iIdFidel;
				membre.m_strNomMembre = "mWD_iIdFidel";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdFidel";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 6 : {
				membre.m_refMembre = mWD_iIdFidelLg;
				membre.m_strNomMembre = "mWD_iIdFidelLg";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdFidelLg";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 7 : {
				membre.m_refMembre = mWD_bTrace;
				membre.m_strNomMembre = "mWD_bTrace";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bTrace";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

			case 8 : {
				membre.m_refMembre = mWD_sMessageErreur;
				membre.m_strNomMembre = "mWD_sMessageErreur";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMessageErreur";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null ;
				membre.m_strMapping = null ;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}

		}
		// Indices past this class's nine members are shifted down by nine, so the parent's members
		// follow on. For example, index 10 asks the parent for its member 1.
		return super.getMembreByIndex(indice-9, membre);
	}

	@Override
	protected WDPropriete getProprieteByName(String nom)
	{
		return super.getProprieteByName(nom);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int indice)
	{
		// The offset is zero because this class declares no properties of its own.
		return super.getProprieteByIndex(indice+0);
	}

	public static void init()
	{
		initDeclarationClasse("claFidelTranche");
		finDeclarationClasse();
	}

	/**
	 * Resets every field to zero, false or an empty string. There is no catch, so an exception
	 * propagates after finExecMethodeClasse runs. Both find methods call this first, so a failed
	 * lookup leaves the object reset rather than holding old values.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdFidelTranche.setValeur(0);
			mWD_mFl_AppliMtMin.setValeur(0);
			mWD_mFl_AppliMtMax.setValeur(0);
			mWD_iFl_ValeurType.setValeur(0);
			mWD_mFl_ValeurMt.setValeur(0);
			mWD_iIdFidel.setValeur(0);
			mWD_iIdFidelLg.setValeur(0);
			mWD_bTrace.setValeur(false);
			mWD_sMessageErreur.setValeur("");
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Copies seven columns out of a positioned source. The column names differ from the field
	 * names: TrancheBegin goes to the lower bound, TrancheEnd to the upper bound, ValueType to the
	 * type and ValueTranche to the amount. bTrace and the message are left unchanged.
	 */
	public WDObjet fWD_updateObject(WDObjet source)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdFidelTranche.setValeur(source.get("IDFIDELTRANCHE"));
			mWD_mFl_AppliMtMin.setValeur(source.get("TrancheBegin"));
			mWD_mFl_AppliMtMax.setValeur(source.get("TrancheEnd"));
			mWD_iFl_ValeurType.setValeur(source.get("ValueType"));
			mWD_mFl_ValeurMt.setValeur(source.get("ValueTranche"));
			mWD_iIdFidel.setValeur(source.get("IDFIDEL"));
			mWD_iIdFidelLg.setValeur(source.get("IDFIDELLG"));
			return new WDBooleen(true);
		}
		catch ( WDException e )
		{
			// Puts the header and exception details in front of whatever message is already there,
			// so earlier text stays at the end.
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Works only on a stored row. It looks the row up by idfideltranche so that hSupprime acts on
	 * that record, and it reports a missing row as a failure rather than deleting nothing.
	 */
	public WDObjet fWD_deleteFile()
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			if (mWD_iIdFidelTranche.opDiff(0)) {
				WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("fideltranche") , WDAPIHF.getRubriqueSansCasseNiAccent( "idfideltranche" ),mWD_iIdFidelTranche );
				if (! WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent("fideltranche") ).getBoolean()) {
					mWD_sMessageErreur.setValeur(new WDChaineU("La Tranche id : ").opPlus(mWD_iIdFidelTranche).opPlus(" n'existe pas"));
					return new WDBooleen(false);
				}
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("fideltranche"));
				// The non-short-circuit | reads all three error flags, and any one set to true
				// makes the delete fail with the HFSQL error details.
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
					mWD_sMessageErreur.setValeur(new WDChaineU("Suppression impossible de la ligne ").opPlus(mWD_iIdFidelTranche).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch ( WDException e )
		{
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Runs the tranche query into a temporary data source and loads the first row into this
	 * object. Every path that got past a successful query execution frees the source with
	 * hAnnuleDeclaration before returning.
	 */
	public WDObjet fWD_find(WDObjet idTranche)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDObjet NULL_sdSource = new WDSourceDonnees();
			WDObjet NULL_mon_excRequete = new WDInstance(new GWDCclaFidelTrancheTrt());
			((WDSourceDonnees)(NULL_sdSource)).setNomSource("sdSource");
			// The source value is set to a new GUID obtained from donneGUID.
			NULL_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
			// The reset comes before the query so that an unknown id leaves fields at zero instead
			// of another tranche's values.
			if (fWD_initObject().getBoolean()) {
				// The query helper must receive the id before its text is requested, because the
				// text is read from the same instance on the next line.
				NULL_mon_excRequete.checkType(GWDCclaFidelTrancheTrt.class).mWD_iRqFidelTrancheId.setValeur(idTranche);
				if (WDAPIHF.hExecuteRequeteSQL(NULL_sdSource, NULL_mon_excRequete.checkType(GWDCclaFidelTrancheTrt.class).fWD_get_sRqFidelTrancheText()).getBoolean()) {
					WDAPIHF.hLitPremier(NULL_sdSource);
					// After hLitPremier, being out of range means the query returned no row, which
					// is treated as an unknown id.
					if (WDAPIHF.hEnDehors(NULL_sdSource).getBoolean()) {
						mWD_sMessageErreur.setValeur(new WDChaineU("Tranche de fidélité inconnu : ").opPlus(idTranche).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
						WDAPIHF.hAnnuleDeclaration(NULL_sdSource);
						return new WDBooleen(false);
					}
					else {
						if (fWD_updateObject(NULL_sdSource).getBoolean() == false) {
							WDAPIHF.hAnnuleDeclaration(NULL_sdSource);
							return new WDBooleen(false);
						}
					}
				}
				else {
					mWD_sMessageErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(NULL_sdSource);
			}
			else {
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch ( WDException e )
		{
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Returns the field object itself, so a caller reads whatever text the last failing method
	 * left there.
	 */
	public WDObjet fWD_get_sMessageErreur()
	{
		initExecMethodeClasse("Get_sMessageErreur");
		try
		{
			return mWD_sMessageErreur;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * For a new tranche, hRaz clears the file's record buffer. For an existing one, the record is
	 * read by id, which both loads the buffer and detects a row deleted from another station. The
	 * six value columns are then copied into the buffer and saved with hAjoute or hModifie.
	 */
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			if (mWD_iIdFidelTranche.opEgal(0)) {
				if (!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fideltranche")).getBoolean()) {
					mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible d'une tranche pour l'instant.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			else {
				WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("fideltranche") , WDAPIHF.getRubriqueSansCasseNiAccent( "idfideltranche" ),mWD_iIdFidelTranche );
				if (! WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent("fideltranche") ).getBoolean()) {
					mWD_sMessageErreur.setValeur("Modification impossible de la tranche.\r\nL'enregistrement a été supprimé par un autre poste.");
					return new WDBooleen(false);
				}
			}
			// These columns must be set after hRaz or the lookup, because both of those calls
			// replace the buffer contents.
			WDAPIHF.getFichierSansCasseNiAccent("fideltranche").getRubriqueSansCasseNiAccent( "valuetype" ).setValeur(mWD_iFl_ValeurType);
			WDAPIHF.getFichierSansCasseNiAccent("fideltranche").getRubriqueSansCasseNiAccent( "valuetranche" ).setValeur(mWD_mFl_ValeurMt);
			WDAPIHF.getFichierSansCasseNiAccent("fideltranche").getRubriqueSansCasseNiAccent( "tranchebegin" ).setValeur(mWD_mFl_AppliMtMin);
			WDAPIHF.getFichierSansCasseNiAccent("fideltranche").getRubriqueSansCasseNiAccent( "trancheend" ).setValeur(mWD_mFl_AppliMtMax);
			WDAPIHF.getFichierSansCasseNiAccent("fideltranche").getRubriqueSansCasseNiAccent( "idfidel" ).setValeur(mWD_iIdFidel);
			WDAPIHF.getFichierSansCasseNiAccent("fideltranche").getRubriqueSansCasseNiAccent( "idfidellg" ).setValeur(mWD_iIdFidelLg);
			if (mWD_iIdFidelTranche.opEgal(0)) {
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fideltranche"),new WDEntier4(64));
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
					mWD_sMessageErreur.setValeur(new WDChaineU("Ajout impossible de la tranche.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
				// The id the file assigned on insert is copied back, so the next updateFile call
				// on this object takes the modify branch, provided the stored id is nonzero.
				mWD_iIdFidelTranche.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fideltranche").getRubriqueSansCasseNiAccent( "idfideltranche" ));
			}
			else {
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fideltranche"));
				if (WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean()) {
					mWD_sMessageErreur.setValeur(new WDChaineU("Modification impossible de la tranche.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			}
			return new WDBooleen(true);
		}
		catch ( WDException e )
		{
			// Unlike most handlers here, this one adds the header after the existing message text.
			mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Erreur dans la procédure UpdateFile de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Clears the message, runs three independent checks that each add one line, and returns true
	 * only when no line was added. For example, type 2, value 0, minimum 100 and maximum 50 add
	 * two lines (value missing, and bounds incorrect), and the method returns false.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			mWD_sMessageErreur.setValeur("");
			if (mWD_iFl_ValeurType.opEgal(0)) {
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Le type de valeur doit être sélectionné\r\n"));
			}
			if (mWD_mFl_ValeurMt.opEgal(0)) {
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("La valeur n'est pas renseignée\r\n"));
			}
			// A zero upper bound means no upper limit
			if (mWD_mFl_AppliMtMax.opDiff(0) && mWD_mFl_AppliMtMin.opSup(mWD_mFl_AppliMtMax)) {
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Les bornes de montant sont incorrectes\r\n"));
			}
			if (mWD_sMessageErreur.opEgalSouple("")) {
				return new WDBooleen(true);
			}
			else {
				return new WDBooleen(false);
			}
		}
		catch ( WDException e )
		{
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Same loading path as find, but it reads from a source the caller has already positioned, so
	 * no query runs and no source is cancelled here.
	 */
	public WDObjet fWD_find_FromRq(WDObjet source)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if (fWD_initObject().getBoolean()) {
				if (fWD_updateObject(source).getBoolean() == false) {
					return new WDBooleen(false);
				}
			}
			else {
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch ( WDException e )
		{
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Builds an in-memory XML document named FIDELTRANCHE-OBJET holding a FIDELTRANCHE element
	 * with seven numeric values converted to text. The two linked ids are written as iTrIdFidel
	 * and iTrIdFidelLg. On failure it returns an empty string.
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet mWD_xml = new WDChaineU();
			WDObjet mWD_racine = new WDChaineU();
			try
			{
				mWD_racine.setValeur("FIDELTRANCHE-OBJET");
				if (! WDAPIXmlClassic.xmlDocument(mWD_racine.getString()).getBoolean()) {
					// If document creation fails, the reason is shown in an error dialog rather
					// than stored in sMessageErreur, and the caller only sees an empty string.
					WDAPIDialogue.erreur(new WDChaineU("Création impossible du document XML d'une ligne d'opération\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
					return new WDChaineU("");
				}
				// set_Xml expects this FIDELTRANCHE element as the document root, with the values
				// as its children.
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"FIDELTRANCHE", "", true);
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"iIdFidelTranche", WDAPINum.numeriqueVersChaine(mWD_iIdFidelTranche).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"mFl_AppliMtMin", WDAPINum.numeriqueVersChaine(mWD_mFl_AppliMtMin).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"mFl_AppliMtMax", WDAPINum.numeriqueVersChaine(mWD_mFl_AppliMtMax).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"iFl_ValeurType", WDAPINum.numeriqueVersChaine(mWD_iFl_ValeurType).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"mFl_ValeurMt", WDAPINum.numeriqueVersChaine(mWD_mFl_ValeurMt).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"iTrIdFidel", WDAPINum.numeriqueVersChaine(mWD_iIdFidel).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_racine.getString(),"iTrIdFidelLg", WDAPINum.numeriqueVersChaine(mWD_iIdFidelLg).getString(), false);
				mWD_xml.setValeur(WDAPIXml.xmlConstruitChaine(mWD_racine));
				// The document is released only after the string has been built. The catch block
				// releases it too, so the same document name can be created again on the next
				// call.
				WDAPIXmlClassic.xmlTermine(mWD_racine.getString());
			}
			catch ( WDException e )
			{
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Erreur dans la procédure Get_Xml de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIXmlClassic.xmlTermine(mWD_racine.getString());
				return new WDChaineU("");
			}
			return mWD_xml;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Loads values from XML into this object without resetting it first. Fields that are absent
	 * from the XML, or not imported by this method, keep their current values. The document is
	 * released on every path after it has been created.
	 */
	public WDObjet fWD_set_Xml(WDObjet xml)
	{
		initExecMethodeClasse("Set_Xml");
		try
		{
			WDObjet mWD_racine = new WDChaineU();
			WDObjet mWD_sXml = WDParametre.traiterParametre(xml, 1, false, 16);
			try
			{
				mWD_racine.setValeur("FIDELTRANCHE-OBJET");
				if (! WDAPIXmlClassic.xmlDocument(mWD_racine.getString(),mWD_sXml).getBoolean()) {
					mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible du document XML pour une ligne d'opération\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
				WDAPIXmlClassic.xmlRacine(mWD_racine.getString());
				// XML whose root is not FIDELTRANCHE is rejected before any field changes.
				if (WDAPIXmlClassic.XMLNomElement(mWD_racine.getString()).opDiff("FIDELTRANCHE")) {
					mWD_sMessageErreur.setValeur("Le contenu XML ne correspond pas à une ligne d'opération de fidélisation\r\n");
					WDAPIXmlClassic.xmlTermine(mWD_racine.getString());
					return new WDBooleen(false);
				}
				// xmlFils moves to the first child, and the loop advances with xmlSuivant until
				// the position falls outside the children. Element names not listed below are
				// passed over.
				WDAPIXmlClassic.xmlFils(mWD_racine.getString());
				while (! WDAPIXmlClassic.xmlEnDehors(mWD_racine.getString()).getBoolean()) {
					WDObjet NULL_mNomElement = WDAPIXmlClassic.XMLNomElement(mWD_racine.getString());
					// Identifier elements are read but not imported
					if (NULL_mNomElement.opEgal("iIdFidelTranche")) {
					}
					else {
						if (NULL_mNomElement.opEgal("iFl_ValeurType")) {
							// val turns the element text into a number. For example, "3" sets the
							// type to 3.
							mWD_iFl_ValeurType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(mWD_racine.getString())));
						}
						else {
							if (NULL_mNomElement.opEgal("mFl_ValeurMt")) {
								mWD_mFl_ValeurMt.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(mWD_racine.getString())));
							}
							else {
								if (NULL_mNomElement.opEgal("mFl_AppliMtMin")) {
									mWD_mFl_AppliMtMin.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(mWD_racine.getString())));
								}
								else {
									if (NULL_mNomElement.opEgal("mFl_AppliMtMax")) {
										mWD_mFl_AppliMtMax.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(mWD_racine.getString())));
									}
									else {
										if (NULL_mNomElement.opEgal("iTrIdFidel")) {
										}
										else {
											if (NULL_mNomElement.opEgal("iTrIdFidelLg")) {
											}
										}
									}
								}
							}
						}
					}
					WDAPIXmlClassic.xmlSuivant(mWD_racine.getString());
				}
				WDAPIXmlClassic.xmlTermine(mWD_racine.getString());
				return new WDBooleen(true);
			}
			catch ( WDException e )
			{
				mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode Set_Xml de la classe claFidelTranche\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
				WDAPIXmlClassic.xmlTermine(mWD_racine.getString());
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	@Override
	public int getModeContexteHF() { return 1; }

	protected void destructeur()
	{
	}

}
