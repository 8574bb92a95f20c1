/*
 * Models one tariff (id, code, wording, comment) and its per-article price lines, and moves it
 * between the "tariff" data file, SQL query rows and XML text. The lines live in an associative
 * array keyed by tariff code, a tab and article code. Find and Find2 load the header from the
 * first row of a query and can then fill the lines through updateObjectLinked. UpdateFile adds or
 * modifies the header and, when bUpdateDetail is set, deletes stored lines the array no longer
 * holds before writing each line. Data methods signal failure by returning false, or an empty
 * string for Get_Xml, with the reason in sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Classe tariff
 * 
 */
class GWDCclaTariff extends WDClasse
{

	/**
	 * Tariff id. Zero marks a tariff not yet stored: updateFile then adds instead of modifying,
	 * and updateIntegrity checks the code for duplicates.
	 */
	public WDObjet mWD_iIdTariff = new WDEntier4();
	public WDObjet mWD_sCode = new WDChaineU();
	public WDObjet mWD_sWording = new WDChaineU();
	public WDObjet mWD_sComment = new WDChaineU();
	/**
	 * Price lines, each a GWDCclaTariffArticle created by the allocator below. updateObjectLinked
	 * and set_Xml store entries under code + "\t" + article code, and deleteObjectLinked looks
	 * them up with the same key form. A second entry with the same key overwrites the first.
	 */
	public WDObjet mWD_tTariffArticle = new WDTableauAssociatif(0,new WDEntier4(0),16,0,new IWDAllocateur() {
		public WDObjet creerInstance() {
				return new GWDCclaTariffArticle();
		}
		public int getTypeWL() {
				return 37;
		}
		public boolean isDynamique() {
				return false;
		}
		public Class getClasseWD() {
				return GWDCclaTariffArticle.class;
		}
		});
	/**
	 * When true, updateFile also deletes stale stored lines and writes every entry of
	 * tTariffArticle. updateObjectLinked sets it, and so does updateFile itself for a new tariff.
	 * Otherwise only the header is written.
	 */
	public WDObjet mWD_bUpdateDetail = new WDBooleen();
	/**
	 * Error text built up by the methods. Some replace it, while others append to what is already
	 * there. initObject, updateIntegrity and deleteIntegrity empty it first. Callers read it
	 * through fWD_get_sMessErr.
	 */
	private WDObjet mWD_sMessErr = new WDChaineU();

	/**
	 * Runs initObject inside the constructor bracket, so a new instance starts with id 0, empty
	 * strings, an empty line array and bUpdateDetail false.
	 */
	public GWDCclaTariff()
	{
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

	/**
	 * Resolves members by their lower-case names. Any name not matched here falls through to the
	 * superclass lookup.
	 */
	@Override
	protected WDObjet getMembreByName(String name)
	{
		if(name.equals("iidtariff"))
			return mWD_iIdTariff;
		if(name.equals("scode"))
			return mWD_sCode;
		if(name.equals("swording"))
			return mWD_sWording;
		if(name.equals("scomment"))
			return mWD_sComment;
		if(name.equals("ttariffarticle"))
			return mWD_tTariffArticle;
		if(name.equals("bupdatedetail"))
			return mWD_bUpdateDetail;
		if(name.equals("smesserr"))
			return mWD_sMessErr;
		return super.getMembreByName(name);		
	}

	/**
	 * Indices 0 to 6 describe the seven fields in declaration order. All are flagged serialisable,
	 * including the private sMessErr.
	 */
	@Override
	protected boolean getMembreByIndex(int num, WDClasse.Membre data)
	{
	
		switch(num)
		{
			case 0:
				data.m_refMembre = mWD_iIdTariff;
				data.m_strNomMembre = "mWD_iIdTariff";
				data.m_bStatique = false;
				data.m_strNomMembreWL = "iIdTariff";
				data.m_bSerialisable = true;
				data.m_strNomSerialisation = null;
				data.m_strMapping = null;
				data.m_nOptCopie = 0;
				data.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				data.m_refMembre = mWD_sCode;
				data.m_strNomMembre = "mWD_sCode";
				data.m_bStatique = false;
				data.m_strNomMembreWL = "sCode";
				data.m_bSerialisable = true;
				data.m_strNomSerialisation = null;
				data.m_strMapping = null;
				data.m_nOptCopie = 0;
				data.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				data.m_refMembre = mWD_sWording;
				data.m_strNomMembre = "mWD_sWording";
				data.m_bStatique = false;
				data.m_strNomMembreWL = "sWording";
				data.m_bSerialisable = true;
				data.m_strNomSerialisation = null;
				data.m_strMapping = null;
				data.m_nOptCopie = 0;
				data.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				data.m_refMembre = mWD_sComment;
				data.m_strNomMembre = "mWD_sComment";
				data.m_bStatique = false;
				data.m_strNomMembreWL = "sComment";
				data.m_bSerialisable = true;
				data.m_strNomSerialisation = null;
				data.m_strMapping = null;
				data.m_nOptCopie = 0;
				data.m_nOptCopieEltTableau = 0;
				return true;
			case 4:
				data.m_refMembre = mWD_tTariffArticle;
				data.m_strNomMembre = "mWD_tTariffArticle";
				data.m_bStatique = false;
				data.m_strNomMembreWL = "tTariffArticle";
				data.m_bSerialisable = true;
				data.m_strNomSerialisation = null;
				data.m_strMapping = null;
				data.m_nOptCopie = 0;
				data.m_nOptCopieEltTableau = 0;
				return true;
			case 5:
				data.m_refMembre = mWD_bUpdateDetail;
				data.m_strNomMembre = "mWD_bUpdateDetail";
				data.m_bStatique = false;
				data.m_strNomMembreWL = "bUpdateDetail";
				data.m_bSerialisable = true;
				data.m_strNomSerialisation = null;
				data.m_strMapping = null;
				data.m_nOptCopie = 0;
				data.m_nOptCopieEltTableau = 0;
				return true;
			case 6:
				data.m_refMembre = mWD_sMessErr;
				data.m_strNomMembre = "mWD_sMessErr";
				data.m_bStatique = false;
				data.m_strNomMembreWL = "sMessErr";
				data.m_bSerialisable = true;
				data.m_strNomSerialisation = null;
				data.m_strMapping = null;
				data.m_nOptCopie = 0;
				data.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Indices past this class's seven members are rebased for the superclass; for example
		// index 9 becomes superclass index 2.
		return super.getMembreByIndex(num - 7, data);
	}

	@Override
	protected WDPropriete getProprieteByName(String s)
	{
		return super.getProprieteByName(s);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int num)
	{
		// The class declares no properties of its own, so the index is passed up unchanged.
		return super.getProprieteByIndex(num + 0);
	}

	public static void init()
	{
		// Registers the class under the runtime name "claTariff". Nothing is declared between the
		// start and end calls.
		initDeclarationClasse("claTariff");
	
		finDeclarationClasse();
	}
	
	/**
	 * Returns the member object itself, so a caller holding the result sees later changes to the
	 * message.
	 */
	public WDObjet fWD_get_sMessErr() {
		initExecMethodeClasse("Get_sMessErr");
		try {
			return mWD_sMessErr;
		} finally {
			finExecMethodeClasse();
		}
	}

	
	/**
	 * Resets every field, empties the line array and clears sMessErr. A caller that runs it loses
	 * any earlier error text. Returns true unless the runtime throws, and then the exception text
	 * replaces sMessErr.
	 */
	public WDObjet fWD_initObject() {
			initExecMethodeClasse("InitObject");
			try {
				mWD_iIdTariff.setValeur(0);
				mWD_sCode.setValeur("");
				mWD_sWording.setValeur("");
				mWD_sComment.setValeur("");
				WDAPITableau.tableauSupprimeTout(mWD_tTariffArticle);
				mWD_bUpdateDetail.setValeur(false);
				mWD_sMessErr.setValeur("");
				return (new WDBooleen(true));
			} catch (WDException e) {
				mWD_sMessErr
							.setValeur(new WDChaineU(" Erreur dans la méthode InitObject de la classe claTariff \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Copies the TariffId, TariffCode, TariffWording and TariffComment columns of the source's
	 * current row into the header. It leaves the line array and bUpdateDetail untouched, so the
	 * source must already be positioned on a row.
	 */
	public WDObjet fWD_updateObject(WDObjet mWD_dataFileSource) {
			initExecMethodeClasse("UpdateObject");
			try {
				mWD_iIdTariff.setValeur(mWD_dataFileSource.get("TariffId"));
				mWD_sCode.setValeur(mWD_dataFileSource.get("TariffCode"));
				mWD_sWording.setValeur(mWD_dataFileSource.get("TariffWording"));
				mWD_sComment.setValeur(mWD_dataFileSource.get("TariffComment"));
				return (new WDBooleen(true));
			} catch (WDException e) {
				mWD_sMessErr
							.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claTariff \r\n").opPlus(WDAPIVM.exceptionInfo()));
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Loads a header from a row the caller has already read: first a full reset, then the column
	 * copy. Either step failing stops with false.
	 */
	public WDObjet fWD_find_FromRq(final WDObjet mWD_dataFileSource) {
			initExecMethodeClasse("Find_FromRq");
			try {
				if (!fWD_initObject().getBoolean()) {
					return (new WDBooleen(false));
				}
				if (!fWD_updateObject(mWD_dataFileSource).getBoolean()) {
					return (new WDBooleen(false));
				}
				return (new WDBooleen(true));
			} catch (WDException e) {
				// The exception text is put in front of the existing message rather than replacing
				// it.
				mWD_sMessErr
							.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Loads the tariff whose id is given, using a GWDCclaTariffTrt instance to supply the query
	 * text. It reads only the first row. When the second argument is true, it also loads the price
	 * lines.
	 */
	public WDObjet fWD_find(final WDObjet mWD_iRqTariffId,
							final WDObjet mWD_bUpdateObjectLinked) {
			initExecMethodeClasse("Find");
			try {
				WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
				WDObjet mWD_dataFileSource = new WDSourceDonnees();
				final WDObjet mWD_iRqTariffId_local = WDParametre.traiterParametre(mWD_iRqTariffId, 1, true, 8);
				final WDObjet mWD_bUpdateObjectLinked_local = WDParametre.traiterParametre(mWD_bUpdateObjectLinked, 2, true, 1);
				try {
					WDObjet mWD_trtTariff = new WDInstance(new GWDCclaTariffTrt());
					((WDSourceDonnees)mWD_dataFileSource).setNomSource("sdSource");
					mWD_dataFileSource.setValeur(WDAPIDiversSTD.donneGUID(0));
					// The reset happens before the query, so a failed lookup leaves an empty
					// object, not the previous tariff.
					if(!fWD_initObject().getBoolean())
						{
						return new WDBooleen(false);
						}
					// The id is stored on the query helper before its text is requested for
					// execution.
					mWD_trtTariff.checkType(GWDCclaTariffTrt.class).mWD_iRqTariffId.setValeur(mWD_iRqTariffId_local);
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_dataFileSource, mWD_trtTariff.checkType(GWDCclaTariffTrt.class).fWD_get_sRqTariffText()).getBoolean())
						{
						mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un tarif.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
						return new WDBooleen(false);
						}
					// Only the first row is used. If the query returns nothing, the read position
					// is out and the tariff is reported unknown.
					WDAPIHF.hLitPremier(mWD_dataFileSource);
					if(WDAPIHF.hEnDehors(mWD_dataFileSource).getBoolean())
						{
						mWD_sMessErr.setValeur(new WDChaineU("Tarif inconnu : ").opPlus(mWD_iRqTariffId_local).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
						// Once the query has run, the source is released on every exit path: not
						// found, copy failure and success.
						WDAPIHF.hAnnuleDeclaration(mWD_dataFileSource);
						return new WDBooleen(false);
						}
					if(!fWD_updateObject(mWD_dataFileSource).getBoolean())
						{
						WDAPIHF.hAnnuleDeclaration(mWD_dataFileSource);
						return new WDBooleen(false);
						}
					WDAPIHF.hAnnuleDeclaration(mWD_dataFileSource);
					// Lines are loaded only after the source is released, and their failure makes
					// the whole call fail even though the header is already filled.
					if(mWD_bUpdateObjectLinked_local.getBoolean())
						{
						if(!fWD_updateObjectLinked().getBoolean())
							{
							return new WDBooleen(false);
							}
						}
					return new WDBooleen(true);				
				} catch (WDException e) {
					mWD_sMessErr
								.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()));
				}
				// Reached only after an exception has been caught and recorded in sMessErr.
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Same flow as fWD_find, but the lookup key is the tariff code, set on the helper's
	 * sRqTariffCode instead of its id field.
	 */
	public WDObjet fWD_find2(final WDObjet mWD_sRqTariffCode,
							final WDObjet mWD_bUpdateObjectLinked) {
			initExecMethodeClasse("Find2");
			try {
				WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
				WDObjet mWD_dataFileSource = new WDSourceDonnees();
				final WDObjet mWD_sRqTariffCode_local = WDParametre.traiterParametre(mWD_sRqTariffCode, 1, false, 16);
				final WDObjet mWD_bUpdateObjectLinked_local = WDParametre.traiterParametre(mWD_bUpdateObjectLinked, 2, false, 1);
				try {
					WDObjet mWD_trtTariff = new WDInstance(new GWDCclaTariffTrt());
					((WDSourceDonnees)mWD_dataFileSource).setNomSource("sdSource");
					mWD_dataFileSource.setValeur(WDAPIDiversSTD.donneGUID(0));
					if(!fWD_initObject().getBoolean())
						{
						return new WDBooleen(false);
						}
					mWD_trtTariff.checkType(GWDCclaTariffTrt.class).mWD_sRqTariffCode.setValeur(mWD_sRqTariffCode_local);
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_dataFileSource, mWD_trtTariff.checkType(GWDCclaTariffTrt.class).fWD_get_sRqTariffText()).getBoolean())
						{
						mWD_sMessErr.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un tarif.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
						return new WDBooleen(false);
						}
					WDAPIHF.hLitPremier(mWD_dataFileSource);
					if(WDAPIHF.hEnDehors(mWD_dataFileSource).getBoolean())
						{
						mWD_sMessErr.setValeur(new WDChaineU("Tarif inconnu : ").opPlus(mWD_sRqTariffCode_local).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
						WDAPIHF.hAnnuleDeclaration(mWD_dataFileSource);
						return new WDBooleen(false);
						}
					if(!fWD_updateObject(mWD_dataFileSource).getBoolean())
						{
						WDAPIHF.hAnnuleDeclaration(mWD_dataFileSource);
						return new WDBooleen(false);
						}
					WDAPIHF.hAnnuleDeclaration(mWD_dataFileSource);
					if(mWD_bUpdateObjectLinked_local.getBoolean())
						{
						if(!fWD_updateObjectLinked().getBoolean())
							{
							return new WDBooleen(false);
							}
						}
					return new WDBooleen(true);				
				} catch (WDException e) {
					mWD_sMessErr
								.setValeur(new WDChaineU("Erreur dans la méthode Find de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()));
				}
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Writes the header to the "tariff" file and, when bUpdateDetail is true, rewrites the lines.
	 * Nothing in this method undoes the header or the lines already written when a later step
	 * fails.
	 */
	public WDObjet fWD_updateFile() {
			initExecMethodeClasse("UpdateFile");
			try {
				WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
				try {
					WDInstance mWD_objArticle = new WDInstance(new GWDCclaTariffArticle());
					// A new tariff forces the line pass, and resets the file buffer before its
					// fields are filled.
					if(mWD_iIdTariff.opEgal(0))
						{
						mWD_bUpdateDetail.setValeur(true);
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("tariff"));
						}
					 else 
						{
						// An existing tariff must be found by id, so that the record buffer is
						// positioned for the later modify.
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tariff"),WDAPIHF.getRubriqueSansCasseNiAccent("idtariff"),mWD_iIdTariff);
						if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tariff")).getBoolean())
							{
							mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Le tarif n'existe pas : ").opPlus(mWD_sCode).opPlus("\r\n")));
							return new WDBooleen(false);
							}
						if(mWD_bUpdateDetail.getBoolean())
							{
							// With false, deleteObjectLinked removes only stored lines that the
							// array no longer holds, or that it holds under a different line id.
							// Lines still present are then updated by the loop below.
							if(!fWD_deleteObjectLinked(new WDBooleen(false)).getBoolean())
								{
								return new WDBooleen(false);
								}
							}
						}
					WDAPIHF.getFichierSansCasseNiAccent("tariff").getRubriqueSansCasseNiAccent("code").setValeur(mWD_sCode);
					WDAPIHF.getFichierSansCasseNiAccent("tariff").getRubriqueSansCasseNiAccent("wording").setValeur(mWD_sWording);
					WDAPIHF.getFichierSansCasseNiAccent("tariff").getRubriqueSansCasseNiAccent("comment").setValeur(mWD_sComment);
					if(mWD_iIdTariff.opEgal(0))
						{
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("tariff"));
						if(WDObjet.ErreurDetectee.getBoolean())
							{
							mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ajout impossible du tarif : ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
							return new WDBooleen(false);
							}
						// After the add, the id is read back from the record buffer, so the object
						// and its lines carry the stored id.
						mWD_iIdTariff.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tariff").getRubriqueSansCasseNiAccent("idtariff"));
						}
					 else 
						{
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("tariff"));
						if(WDObjet.ErreurDetectee.getBoolean())
							{
							mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Modification impossible du tarif : ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
							return new WDBooleen(false);
							}
						}
					// Without the detail flag, the header alone is written.
					if(!mWD_bUpdateDetail.getBoolean())
						{
						return new WDBooleen(true);
						}
					IWDParcours parcoursVariable = null;
					try {
						parcoursVariable = WDParcoursFactory.pourTout(mWD_tTariffArticle,mWD_objArticle,null,null,null,0,2);
						while(parcoursVariable.testParcours())
							{
							// Each line gets the tariff id before its own write, which matters for
							// a new tariff whose id was only just assigned above.
							parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).mWD_iIdTariff.setValeur(mWD_iIdTariff);
							if(!parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).fWD_updateFile().getBoolean())
								{
								mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr().opPlus("\r\n")));
								// The first line that fails stops the loop. Lines written before
								// it stay written.
								return new WDBooleen(false);
								}
							}
					} finally {
						// The iterator is closed even when the loop exits through an early return.
						if(parcoursVariable!=null)
							parcoursVariable.finParcours();			
					}
					return new WDBooleen(true);				
				} catch (WDException e) {
					mWD_sMessErr
								.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTariff \r\n").opPlus(WDAPIVM.exceptionInfo()));
				}
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Validates the header and its lines, gathering messages in sMessErr. It returns true only
	 * when no non-blank message is left. A line whose own check fails stops the pass at once. A
	 * price below the minimum is noted, and checking continues.
	 */
	public WDObjet fWD_updateIntegrity() {
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
			WDObjet mWD_bVenteAperteOK = new WDBooleen();
			WDObjet mWD_mPvMin = new WDMonetaire();
			try
			{
				WDInstance mWD_ObjArticle = new WDInstance(new GWDCclaTariffArticle());
				// Reads the ARTICLE/VENTEAPERTEOK setting, with "0" as default. When it is false,
				// each line's price is checked against a minimum price.
				mWD_bVenteAperteOK.setValeur(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("ARTICLE"),new WDChaineU("VENTEAPERTEOK"),new WDChaineU("0"))));
				mWD_sMessErr.setValeur("");
				if(mWD_sCode.opEgal(""))
					{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Le code doit être renseigné\r\n")));
					}
				// The code must match "" exactly, while the wording uses the loose comparison.
				if(mWD_sWording.opEgalSouple(""))
					{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Le libellé doit être renseigné\r\n")));
					}
				// Duplicate codes are looked for only for a new tariff (id 0), because an existing
				// tariff would find its own record. The lookup also moves the tariff file's
				// position.
				if(mWD_iIdTariff.opEgal(0)&&WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tariff"),WDAPIHF.getRubriqueSansCasseNiAccent("code"),mWD_sCode).getBoolean())
					{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ce code existe déjà dans la liste des tarifs.\r\n")));
					}
				IWDParcours parcoursVariable = null;
				try {
					parcoursVariable = WDParcoursFactory.pourTout(mWD_tTariffArticle,mWD_ObjArticle,null,null,null,0,2);
					while(parcoursVariable.testParcours())
						{
						if(!parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).fWD_updateIntegrity().getBoolean())
							{
							mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Article ").opPlus(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).mWD_sArticleCode).opPlus("\r\n").opPlus(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr())));
							return new WDBooleen(false);
							}
						if(!mWD_bVenteAperteOK.getBoolean())
							{
							// Lines whose article is not found in "article" get no price check.
							WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).mWD_iIdArticle);
							if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean())
								{
								mWD_mPvMin.setValeur(0);
								// The minimum sums, over the article's arttva rows, purchase price
								// × ttc_percent/100 × (1 + tv_taux/100), each rounded to 2
								// decimals. For example, ar_paht 10.00 with rows 60% at rate 20
								// and 40% at rate 5.5 gives 7.20 + 4.22 = 11.42.
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("arttva"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"),WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("idarticle"));
								while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("arttva")).getBoolean())
									{
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tva"),WDAPIHF.getRubriqueSansCasseNiAccent("idtva"),WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("idtva"));
									// An arttva row whose tva record is missing adds nothing to
									// the minimum.
									if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tva")).getBoolean())
										{
										mWD_mPvMin.setValeur(mWD_mPvMin.opPlus(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_paht").opMult(WDAPIHF.getFichierSansCasseNiAccent("arttva").getRubriqueSansCasseNiAccent("ttc_percent").opDiv(100)).opMult((new WDEntier4(1)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("tva").getRubriqueSansCasseNiAccent("tv_taux").opDiv(100))), 2)));
										}
									WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("arttva"),WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"));
									}
								// A tariff price of 11.00 against a minimum of 11.42 appends a
								// message showing "11.42" and keeps checking the next line.
								if(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).mWD_mTariffPrice.opInf(mWD_mPvMin))
									{
									mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Article ").opPlus(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).mWD_sArticleCode).opPlus(" : vente à perte interdite (prix minimum : ").opPlus(WDAPINum.numeriqueVersChaine(mWD_mPvMin, ".2f")).opPlus(")").opPlus("\r\n")));
									}
								}
							}
						}
				} finally {
					if(parcoursVariable!=null)
						parcoursVariable.finParcours();			
				}
				// The result comes from the gathered text, not from separate flags, so any message
				// appended above, even one alone, makes the check fail.
				if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
					{
					return new WDBooleen(false);
					}
				return new WDBooleen(true);				
			} catch (WDException e) {
				mWD_sMessErr
							.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
			}
			return (new WDBooleen(false));
		} finally {
			finExecMethodeClasse();
		}
	}

	
	/**
	 * Deletes this tariff's lines, then its record. A tariff not found by id counts as success,
	 * with nothing deleted.
	 */
	public WDObjet fWD_deleteFile() {
		initExecMethodeClasse("DeleteFile");
		try
		{
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tariff"),WDAPIHF.getRubriqueSansCasseNiAccent("idtariff"),mWD_iIdTariff);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tariff")).getBoolean())
				{
				// With true, every stored line of this tariff is deleted before the header, and a
				// failure there leaves the header in place.
				if(!fWD_deleteObjectLinked(new WDBooleen(true)).getBoolean())
					{
					return new WDBooleen(false);
					}
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("tariff"));
				if(WDObjet.ErreurDetectee.getBoolean())
					{
					mWD_sMessErr.setValeur(new WDChaineU("Suppression impossible du tarif ").opPlus(mWD_sWording).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
					}
				}
			return new WDBooleen(true);				
		} catch (WDException e) {
			mWD_sMessErr
						.setValeur(new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTariff \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return (new WDBooleen(false));
		} finally {
			finExecMethodeClasse();
		}
	}

	
	/**
	 * Refuses deletion while any custcategory row still refers to this tariff id. It does not
	 * delete anything itself.
	 */
	public WDObjet fWD_deleteIntegrity() {
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			mWD_sMessErr.setValeur("");
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("custcategory"),WDAPIHF.getRubriqueSansCasseNiAccent("idtariff"),mWD_iIdTariff);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("custcategory")).getBoolean())
				{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Le tarif a été affecté à un ou plusieurs types de clients. \r\n")));
				}
			if(WDAPIChaine.sansEspace(mWD_sMessErr).opDiff(""))
				{
				return new WDBooleen(false);
				}
			return new WDBooleen(true);				
		} catch (WDException e) {
			mWD_sMessErr
						.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claTariff \r\n").opPlus(WDAPIVM.exceptionInfo()));
			return (new WDBooleen(false));
		} finally {
			finExecMethodeClasse();
		}
	}

	
	/**
	 * Fills tTariffArticle from the query supplied by a GWDCclaTariffArticleTrt instance for this
	 * tariff id. It also sets bUpdateDetail, so a later updateFile rewrites the lines. The array
	 * is not emptied first, and entries under other keys remain.
	 */
	public WDObjet fWD_updateObjectLinked() {
			initExecMethodeClasse("UpdateObjectLinked");
			try {
				WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
				WDVarNonAllouee nonAllouee2 = WDVarNonAllouee.ref;
				WDObjet mWD_dataFileLinkedSource = new WDSourceDonnees();
				try {
					WDObjet mWD_objClaTariffArticle = new WDInstance(new GWDCclaTariffArticle());
					WDObjet mWD_trtClaTariffArticle = new WDInstance(new GWDCclaTariffArticleTrt());
					((WDSourceDonnees)mWD_dataFileLinkedSource).setNomSource("sdSource");
					mWD_dataFileLinkedSource.setValeur(WDAPIDiversSTD.donneGUID(0));
					mWD_bUpdateDetail.setValeur(true);
					mWD_trtClaTariffArticle.checkType(GWDCclaTariffArticleTrt.class).mWD_iRqTariffId.setValeur(mWD_iIdTariff);
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_dataFileLinkedSource, mWD_trtClaTariffArticle.checkType(GWDCclaTariffArticleTrt.class).fWD_get_sRqTariffArticleText()).getBoolean())
						{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de sélection des prix tarif par article\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
						}
					WDAPIHF.hLitPremier(mWD_dataFileLinkedSource);
					while(!WDAPIHF.hEnDehors(mWD_dataFileLinkedSource).getBoolean())
						{
						// One line instance is refilled from each row. Any row that fails stops
						// the load, and the source is released.
						if(!mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_find_FromRq(mWD_dataFileLinkedSource).getBoolean())
							{
							mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr()));
							WDAPIHF.hAnnuleDeclaration(mWD_dataFileLinkedSource);
							return new WDBooleen(false);
							}
						// Key example: line tariff code "T01" and article "ART42" give
						// "T01\tART42". Here the key uses the line's own tariff code.
						mWD_tTariffArticle.get(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).mWD_sTariffCode.opPlus("\t").opPlus(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).mWD_sArticleCode)).setValeur(mWD_objClaTariffArticle);
						WDAPIHF.hLitSuivant(mWD_dataFileLinkedSource);
						}
					WDAPIHF.hAnnuleDeclaration(mWD_dataFileLinkedSource);
					return new WDBooleen(true);				
				} catch (WDException e) {
					mWD_sMessErr
								.setValeur(new WDChaineU("Erreur dans la méthode UpdateObjectLinked de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				}
				// After an exception, the query source is released here before returning false.
				WDAPIHF.hAnnuleDeclaration(mWD_dataFileLinkedSource);
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Walks the lines stored for this tariff id. With true it deletes them all. With false it
	 * deletes those whose key (header code + tab + article code) is missing from the array, or
	 * whose array entry has a different line id.
	 */
	public WDObjet fWD_deleteObjectLinked(final WDObjet mWD_bDeleteTariffSpecific) {
			initExecMethodeClasse("DeleteObjectLinked");
			try {
				WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
				WDVarNonAllouee nonAllouee2 = WDVarNonAllouee.ref;
				WDObjet mWD_dataFileLinkedSource = new WDSourceDonnees();
				WDObjet mWD_bDeleteLine = new WDBooleen();
				final WDObjet mWD_bDeleteTariffSpecific_local = WDParametre.traiterParametre(mWD_bDeleteTariffSpecific, 1, false, 1);
				try {
					WDObjet mWD_objClaTariffArticle = new WDInstance(new GWDCclaTariffArticle());
					WDObjet mWD_trtClaTariffArticle = new WDInstance(new GWDCclaTariffArticleTrt());
					((WDSourceDonnees)mWD_dataFileLinkedSource).setNomSource("sdSource");
					mWD_dataFileLinkedSource.setValeur(WDAPIDiversSTD.donneGUID(0));
					mWD_trtClaTariffArticle.checkType(GWDCclaTariffArticleTrt.class).mWD_iRqTariffId.setValeur(mWD_iIdTariff);
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_dataFileLinkedSource, mWD_trtClaTariffArticle.checkType(GWDCclaTariffArticleTrt.class).fWD_get_sRqTariffArticleText()).getBoolean())
						{
						mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Exécution impossible de la requête de suppression des prix tarifs\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
						}
					WDAPIHF.hLitPremier(mWD_dataFileLinkedSource);
					while(!WDAPIHF.hEnDehors(mWD_dataFileLinkedSource).getBoolean())
						{
						if(!mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_find_FromRq(mWD_dataFileLinkedSource).getBoolean())
							{
							mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr()));
							WDAPIHF.hAnnuleDeclaration(mWD_dataFileLinkedSource);
							return new WDBooleen(false);
							}
						if(mWD_bDeleteTariffSpecific_local.getBoolean())
							{
							mWD_bDeleteLine.setValeur(true);
							}
						 else 
							{
							// The key is built from the header code, matching the keys that
							// updateObjectLinked and set_Xml store when the codes agree.
							if(mWD_tTariffArticle.get(mWD_sCode.opPlus("\t").opPlus(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).mWD_sArticleCode)).isNull())
								{
								mWD_bDeleteLine.setValeur(true);
								}
							 else //Si la ligne existe toujours elle peut n'avoir été que modifiée (toujours réaffectée à ce tarif) ou avoir été créée sur un autre tarif.
								if(mWD_tTariffArticle.get(mWD_sCode.opPlus("\t").opPlus(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).mWD_sArticleCode)).checkType(GWDCclaTariffArticle.class).mWD_iIdTariffArticle.opDiff(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).mWD_iIdTariffArticle))
									{
									mWD_bDeleteLine.setValeur(true);
									}
								 else 
									{
									mWD_bDeleteLine.setValeur(false);
									}
							}
						// A failed line delete stops the walk. Earlier deletions stay done.
						if(mWD_bDeleteLine.getBoolean())
							{
							if(!mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_deleteFile().getBoolean())
								{
								mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(mWD_objClaTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr()));
								WDAPIHF.hAnnuleDeclaration(mWD_dataFileLinkedSource);
								return new WDBooleen(false);
								}
							}
						WDAPIHF.hLitSuivant(mWD_dataFileLinkedSource);
						}
					WDAPIHF.hAnnuleDeclaration(mWD_dataFileLinkedSource);
					return new WDBooleen(true);				
				} catch (WDException e) {
					mWD_sMessErr
								.setValeur(new WDChaineU("Erreur dans la méthode DeleteObjectLinked de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErr));
				}
				return (new WDBooleen(false));
			} finally {
				finExecMethodeClasse();
			}
	}

	
	/**
	 * Builds the tariff as an XML string: a TARIF element with the four header fields and a
	 * TariffArticles element. Each line's own XML is parsed into a second document and inserted
	 * there. Any failure frees the documents and returns "", with the reason in sMessErr.
	 */
	public WDObjet fWD_get_Xml() {
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet mWD_sReturn = new WDChaineU();
			WDObjet mWD_sXMLDoc = new WDChaineU();
			WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
			WDObjet mWD_sXMLLine = new WDChaineU();
			WDObjet mWD_sXMLLnags = new WDChaineU();
			try
			{
				mWD_sXMLDoc.setValeur("TARIF-OBJET");
				WDInstance mWD_ObjArticle = new WDInstance(new GWDCclaTariffArticle());
				mWD_sXMLLnags.setValeur("TARIFLGS-OBJET");
				// The document is addressed by the name "TARIF-OBJET" in every later call, so it
				// must be freed on each exit.
				if(!WDAPIXmlClassic.xmlDocument(mWD_sXMLDoc.getString()).getBoolean())
					{
					mWD_sMessErr.setValeur(new WDChaineU("Création impossible du document XML d'un tarif\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDChaineU("");
					}
				WDAPIXmlClassic.xmlAjouteFils(mWD_sXMLDoc.getString(),"TARIF","",true);
				WDAPIXmlClassic.xmlAjouteFils(mWD_sXMLDoc.getString(),"iIdTariff",WDAPINum.numeriqueVersChaine(mWD_iIdTariff).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_sXMLDoc.getString(),"sCode",mWD_sCode.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_sXMLDoc.getString(),"sWording",mWD_sWording.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_sXMLDoc.getString(),"sComment",mWD_sComment.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(mWD_sXMLDoc.getString(),"TariffArticles","",true);
				IWDParcours parcoursVariable = null;
				try {
					parcoursVariable = WDParcoursFactory.pourTout(mWD_tTariffArticle,mWD_ObjArticle,null,null,null,0,2);
					while(parcoursVariable.testParcours())
						{
						mWD_sXMLLine.setValeur(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).fWD_get_Xml());
						// An empty string from a line is its failure signal. Its message replaces
						// sMessErr.
						if(mWD_sXMLLine.opEgalSouple(""))
							{
							mWD_sMessErr.setValeur(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr());
							WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
							return new WDChaineU("");
							}
						if(!WDAPIXmlClassic.xmlDocument(mWD_sXMLLnags.getString(),mWD_sXMLLine).getBoolean())
							{
							mWD_sMessErr.setValeur(new WDChaineU("Création impossible du document XML de la ligne du tarif ").opPlus(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).mWD_iIdTariffArticle));
							WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
							return new WDChaineU("");
							}
						// 16 : insertion après le dernier élément
						if(!WDAPIXmlClassic.xmlInsereDocument(mWD_sXMLDoc.getString(),mWD_sXMLLnags.getString(),16).getBoolean())
							{
							mWD_sMessErr.setValeur(new WDChaineU("Ajout impossible du document XML de la ligne du tarif  ").opPlus(parcoursVariable.getVariableParcours().checkType(GWDCclaTariffArticle.class).mWD_iIdTariffArticle).opPlus(" dans le document XML du tarif").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
							WDAPIXmlClassic.xmlTermine(mWD_sXMLLnags.getString());
							WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
							return new WDChaineU("");
							}
						// Each line document is freed after insertion, so the same name can be
						// reused for the next line.
						WDAPIXmlClassic.xmlTermine(mWD_sXMLLnags.getString());
						}
				} finally {
					if(parcoursVariable!=null)
						parcoursVariable.finParcours();			
				}
				// Moves back up from the inserted lines before the whole document is turned into a
				// string.
				WDAPIXmlClassic.XMLParent(mWD_sXMLDoc.getString());
				mWD_sReturn.setValeur(WDAPIXml.xmlConstruitChaine(mWD_sXMLDoc));
				WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
				return mWD_sReturn;				
			} catch (WDException e) {
				mWD_sMessErr
							.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la méthode GetXml() de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
			}
			return (new WDChaineU(""));
		} finally {
			finExecMethodeClasse();
		}
	}

	
	/**
	 * Fills the object from XML produced in the layout of Get_Xml. Nothing resets the object
	 * first, so fields absent from the XML keep their current values. The id is ignored and taken
	 * from the tariff file by code. When the code is not found, the id stays as it was.
	 */
	public WDObjet fWD_set_Xml(final WDObjet mWD_sXMLDocument) {
			initExecMethodeClasse("Set_Xml");
			try {
				WDObjet mWD_sXMLDoc = new WDChaineU();
				WDVarNonAllouee nonAllouee = WDVarNonAllouee.ref;
				WDObjet mWD_iLgns = new WDEntier4();
				final WDObjet mWD_sXMLDocument_local = WDParametre.traiterParametre(mWD_sXMLDocument, 1, false, 16);
				try {
					mWD_sXMLDoc.setValeur("TARIF-OBJET");
					WDObjet mWD_objArticle = new WDInstance(new GWDCclaTariffArticle());
					if(!WDAPIXmlClassic.xmlDocument(mWD_sXMLDoc.getString(),mWD_sXMLDocument_local).getBoolean())
						{
						mWD_sMessErr.setValeur(new WDChaineU("Création impossible du document XML pour un tarif\r\n").opPlus(WDAPIVM.erreurInfo()));
						return new WDBooleen(false);
						}
					WDAPIXmlClassic.xmlRacine(mWD_sXMLDoc.getString());
					// Any root other than TARIF is refused, and the document is freed.
					if(WDAPIXmlClassic.XMLNomElement(mWD_sXMLDoc.getString()).opDiff("TARIF"))
						{
						mWD_sMessErr.setValeur("Le contenu XML ne correspond pas à un tarif\r\n");
						WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
						return new WDBooleen(false);
						}
					WDAPIXmlClassic.xmlFils(mWD_sXMLDoc.getString());
					while(!WDAPIXmlClassic.xmlEnDehors(mWD_sXMLDoc.getString()).getBoolean())
						{
						WDObjet mWD_sElement = WDAPIXmlClassic.XMLNomElement(mWD_sXMLDoc.getString());
						if(mWD_sElement.opEgal("iIdTariff"))
							{
							// L'identifiant est déduit du code
							}
						 else {
							if(mWD_sElement.opEgal("sCode"))
								{
								// Values are trimmed. The code lookup sets the id only when a
								// matching tariff record exists.
								mWD_sCode.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(mWD_sXMLDoc.getString())));
								WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tariff"),WDAPIHF.getRubriqueSansCasseNiAccent("code"),mWD_sCode);
								if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tariff")).getBoolean())
									{
									mWD_iIdTariff.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tariff").getRubriqueSansCasseNiAccent("idtariff"));
									}
								}
							 else if(mWD_sElement.opEgal("sWording"))
								{
								mWD_sWording.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(mWD_sXMLDoc.getString())));
								}
							 else if(mWD_sElement.opEgal("sComment"))
								{
								mWD_sComment.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(mWD_sXMLDoc.getString())));
								}
							 else if(mWD_sElement.opEgal("TariffArticles"))
								{
								// Lines receive the header's id and code as they stand at this
								// point. So sCode must come before TariffArticles in the XML,
								// which is the order Get_Xml writes.
								mWD_iLgns.setValeur(0);
								if(WDAPIXmlClassic.xmlFils(mWD_sXMLDoc.getString()).getBoolean())
									{
									while(!WDAPIXmlClassic.xmlEnDehors(mWD_sXMLDoc.getString()).getBoolean())
										{
										// A single line instance is reset and refilled for each
										// child element.
										mWD_objArticle.checkType(GWDCclaTariffArticle.class).fWD_initObject();
										mWD_objArticle.checkType(GWDCclaTariffArticle.class).mWD_iIdTariff.setValeur(mWD_iIdTariff);
										mWD_objArticle.checkType(GWDCclaTariffArticle.class).mWD_sTariffCode.setValeur(mWD_sCode);
										// 3 : élément courant
										if(!mWD_objArticle.checkType(GWDCclaTariffArticle.class).fWD_set_Xml(WDAPIXml.xmlConstruitChaine(mWD_sXMLDoc, 3)).getBoolean())
											{
											mWD_sMessErr.setValeur(mWD_objArticle.checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr());
											WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
											return new WDBooleen(false);
											}
										// Lines without an article code are parsed but not stored
										// in the array.
										if(mWD_objArticle.checkType(GWDCclaTariffArticle.class).mWD_sArticleCode.opDiff(""))
											{
											mWD_tTariffArticle.get(mWD_sCode.opPlus("\t").opPlus(mWD_objArticle.checkType(GWDCclaTariffArticle.class).mWD_sArticleCode)).setValeur(mWD_objArticle);
											}
										WDAPIXmlClassic.xmlSuivant(mWD_sXMLDoc.getString());
										}
									// Returns to the TariffArticles element, so the following move
									// goes to its next sibling, not into the lines.
									WDAPIXmlClassic.XMLParent(mWD_sXMLDoc.getString());
									}
								}
							}
						WDAPIXmlClassic.xmlSuivant(mWD_sXMLDoc.getString());
						}
					WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
					return new WDBooleen(true);				
				} catch (WDException e) {
					mWD_sMessErr
								.setValeur(new WDChaineU("Erreur dans la méthode SetXml() de la classe claTariff\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				}
				// Reached only after an exception. The named document is freed before false is
				// returned.
				WDAPIXmlClassic.xmlTermine(mWD_sXMLDoc.getString());
				return (new WDBooleen(false));
			} finally {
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
