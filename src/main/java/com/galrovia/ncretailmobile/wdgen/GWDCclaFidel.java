/*
 * Keeps one loyalty operation record from the fidel file in memory, with four associative arrays
 * of child objects (lines, presents, tranches and customer categories), and moves that whole
 * aggregate between the database, XML text and memory. Loading runs find, which uses updateObject
 * for the header and, on request, updateObjectLinked to fill the arrays. updateIntegrity checks
 * the aggregate without writing anything. updateFile writes the header and, when bUpdateDetail is
 * set, prunes stale child rows through deleteObjectLinked before each child writes itself. get_Xml
 * and set_Xml serialise the same aggregate under a FIDEL root, and every method reports failure by
 * returning false (an empty string for get_Xml) with the reason left in sMessageErreur.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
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
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Exposes its 21 members to the runtime both by lower-case name and by index 0 to 20; any other
 * name or index goes to WDClasse, with indices shifted down by 21.
 */
class GWDCclaFidel extends WDClasse
{
	/**
	 * Database id of the operation. The value 0 marks an operation that was never stored:
	 * updateFile then inserts it and replaces the 0 with the id read back from the record buffer.
	 */
	public WDObjet mWD_iIdFidel = new WDEntier4();
	public WDObjet mWD_sFi_Code = new WDChaineU();
	public WDObjet mWD_bFi_Archive = new WDBooleen();
	public WDObjet mWD_sFi_Libelle = new WDChaineU();
	/**
	 * Operation start kept as text. updateIntegrity reads its first 8 characters as a date and
	 * orders it against sFi_DateFin by comparing the whole strings.
	 */
	public WDObjet mWD_sFi_DateDeb = new WDChaineU();
	public WDObjet mWD_sFi_DateFin = new WDChaineU();
	/**
	 * Validity window, checked in updateIntegrity only when iFi_ActionType is 2. It is stored in
	 * the datevaliditybegin and datevalidityend columns and serialised as sValidityBegin and
	 * sValidityEnd.
	 */
	public WDObjet mWD_dDateValidDeb = new WDDate();
	public WDObjet mWD_dDateValidFin = new WDDate();
	/**
	 * Selects the validity-end rule in updateIntegrity. When false, the validity end must fall
	 * strictly after the operation end; when true, it may equal it.
	 */
	public WDObjet mWD_bStartSameDay = new WDBooleen();
	/**
	 * Day value kept as text, in column FI_APPLIJOUR and XML element sFi_Jour. updateIntegrity
	 * rejects it when its numeric value is 0 or less, which an empty string gives.
	 */
	public WDObjet mWD_sFi_Jour = new WDChaineU();
	/**
	 * Must be 1 or 2. The value 1 also requires at least one entry in tFidelLine.
	 */
	public WDObjet mWD_iFi_AppliType = new WDEntier4();
	/**
	 * Must be 1 or 2. The value 2 turns on the validity-date checks in updateIntegrity.
	 */
	public WDObjet mWD_iFi_ActionType = new WDEntier4();
	/**
	 * When 1, customer categories are loaded by updateObjectLinked and written by get_Xml. Other
	 * values leave tFidelCustCateg unloaded and out of the XML.
	 */
	public WDObjet mWD_iCustApplyType = new WDEntier4();
	public WDObjet mWD_sFi_Comm = new WDChaineU();
	/**
	 * Lines keyed by operation id, article id and family id joined with tabs. For example, id 12,
	 * article 305 and family 0 give the key 12, tab, 305, tab, 0. The allocator below makes the
	 * array hold GWDCclaFidelLine elements.
	 */
	public WDObjet mWD_tFidelLine = new WDTableauAssociatif(0,new WDEntier4(0),16,0, new IWDAllocateur()
	{
		@Override
		public WDObjet creerInstance()
		{
			return new GWDCclaFidelLine();
		}

		@Override
		public Class getClasseWD()
		{
			return GWDCclaFidelLine.class;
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
	/**
	 * Presents keyed by operation id and article id joined with a tab, so the array holds one
	 * entry per article.
	 */
	public WDObjet mWD_tFidelPresent = new WDTableauAssociatif(0,new WDEntier4(0),16,0, new IWDAllocateur()
	{
		@Override
		public WDObjet creerInstance()
		{
			return new GWDCclaFidelPresent();
		}

		@Override
		public Class getClasseWD()
		{
			return GWDCclaFidelPresent.class;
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
	/**
	 * Tranches keyed by sFi_Code, a tab and a 1-based position in load order; the second tranche
	 * of code X sits under X, tab, 2. deleteObjectLinked relies on the same position numbering.
	 */
	public WDObjet mWD_tFidelTranche = new WDTableauAssociatif(0,new WDEntier4(0),16,0, new IWDAllocateur()
	{
		@Override
		public WDObjet creerInstance()
		{
			return new GWDCclaFidelTranche();
		}

		@Override
		public Class getClasseWD()
		{
			return GWDCclaFidelTranche.class;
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
	/**
	 * Customer-category links keyed by operation id and iIdCustCategory joined with a tab.
	 */
	public WDObjet mWD_tFidelCustCateg = new WDTableauAssociatif(0,new WDEntier4(0),16,0, new IWDAllocateur()
	{
		@Override
		public WDObjet creerInstance()
		{
			return new GWDCclaFidelCustCateg();
		}

		@Override
		public Class getClasseWD()
		{
			return GWDCclaFidelCustCateg.class;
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
	/**
	 * When true, updateFile also prunes and rewrites the four child arrays. updateObjectLinked
	 * sets it, and updateFile sets it for a new operation; initObject leaves it unchanged.
	 */
	public WDObjet mWD_bUpdateDetail = new WDBooleen();
	private WDObjet mWD_bTrace = new WDBooleen();
	/**
	 * Error text of the last failing call. Most handlers put their own context in front of what is
	 * already there, so nested failures read outermost first.
	 */
	private WDObjet mWD_sMessageErreur = new WDChaineU();

	/**
	 * Runs initObject inside the runtime's begin and end class-execution calls; the finally block
	 * closes that frame even if initialisation throws.
	 */
	public GWDCclaFidel()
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
	/**
	 * The project and the element set both resolve to the single GWDPNcRetailMobile instance.
	 */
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
	 * Lookup keys are the lower-case member names; an unknown name falls through to WDClasse.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		if(nomMembre.equals("iidfidel"))
		{
			return mWD_iIdFidel;
		}
		if(nomMembre.equals("sfi_code"))
		{
			return mWD_sFi_Code;
		}
		if(nomMembre.equals("bfi_archive"))
		{
			return mWD_bFi_Archive;
		}
		if(nomMembre.equals("sfi_libelle"))
		{
			return mWD_sFi_Libelle;
		}
		if(nomMembre.equals("sfi_datedeb"))
		{
			return mWD_sFi_DateDeb;
		}
		if(nomMembre.equals("sfi_datefin"))
		{
			return mWD_sFi_DateFin;
		}
		if(nomMembre.equals("ddatevaliddeb"))
		{
			return mWD_dDateValidDeb;
		}
		if(nomMembre.equals("ddatevalidfin"))
		{
			return mWD_dDateValidFin;
		}
		if(nomMembre.equals("bstartsameday"))
		{
			return mWD_bStartSameDay;
		}
		if(nomMembre.equals("sfi_jour"))
		{
			return mWD_sFi_Jour;
		}
		if(nomMembre.equals("ifi_applitype"))
		{
			return mWD_iFi_AppliType;
		}
		if(nomMembre.equals("ifi_actiontype"))
		{
			return mWD_iFi_ActionType;
		}
		if(nomMembre.equals("icustapplytype"))
		{
			return mWD_iCustApplyType;
		}
		if(nomMembre.equals("sfi_comm"))
		{
			return mWD_sFi_Comm;
		}
		if(nomMembre.equals("tfidelline"))
		{
			return mWD_tFidelLine;
		}
		if(nomMembre.equals("tfidelpresent"))
		{
			return mWD_tFidelPresent;
		}
		if(nomMembre.equals("tfideltranche"))
		{
			return mWD_tFidelTranche;
		}
		if(nomMembre.equals("tfidelcustcateg"))
		{
			return mWD_tFidelCustCateg;
		}
		if(nomMembre.equals("bupdatedetail"))
		{
			return mWD_bUpdateDetail;
		}
		if(nomMembre.equals("btrace"))
		{
			return mWD_bTrace;
		}
		if(nomMembre.equals("smessageerreur"))
		{
			return mWD_sMessageErreur;
		}
		return super.getMembreByName(nomMembre);
	}

	/**
	 * Describes member nIndiceMembre for the runtime's serialisation and copying. Every member
	 * here is non-static and serialisable with default copy options, and indices past 20 are
	 * rebased by 21 for the parent class.
	 */
	@Override
	protected boolean getMembreByIndex(int nIndiceMembre, Membre descriptifMembre)
	{
		switch(nIndiceMembre)
		{
		case 0:
			descriptifMembre.m_refMembre = mWD_iIdFidel;
			descriptifMembre.m_strNomMembre = "mWD_iIdFidel";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "iIdFidel";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			descriptifMembre.m_refMembre = mWD_sFi_Code;
			descriptifMembre.m_strNomMembre = "mWD_sFi_Code";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "sFi_Code";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			descriptifMembre.m_refMembre = mWD_bFi_Archive;
			descriptifMembre.m_strNomMembre = "mWD_bFi_Archive";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "bFi_Archive";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			descriptifMembre.m_refMembre = mWD_sFi_Libelle;
			descriptifMembre.m_strNomMembre = "mWD_sFi_Libelle";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "sFi_Libelle";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 4:
			descriptifMembre.m_refMembre = mWD_sFi_DateDeb;
			descriptifMembre.m_strNomMembre = "mWD_sFi_DateDeb";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "sFi_DateDeb";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 5:
			descriptifMembre.m_refMembre = mWD_sFi_DateFin;
			descriptifMembre.m_strNomMembre = "mWD_sFi_DateFin";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "sFi_DateFin";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 6:
			descriptifMembre.m_refMembre = mWD_dDateValidDeb;
			descriptifMembre.m_strNomMembre = "mWD_dDateValidDeb";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "dDateValidDeb";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 7:
			descriptifMembre.m_refMembre = mWD_dDateValidFin;
			descriptifMembre.m_strNomMembre = "mWD_dDateValidFin";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "dDateValidFin";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 8:
			descriptifMembre.m_refMembre = mWD_bStartSameDay;
			descriptifMembre.m_strNomMembre = "mWD_bStartSameDay";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "bStartSameDay";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 9:
			descriptifMembre.m_refMembre = mWD_sFi_Jour;
			descriptifMembre.m_strNomMembre = "mWD_sFi_Jour";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "sFi_Jour";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 10:
			descriptifMembre.m_refMembre = mWD_iFi_AppliType;
			descriptifMembre.m_strNomMembre = "mWD_iFi_AppliType";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "iFi_AppliType";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 11:
			descriptifMembre.m_refMembre = mWD_iFi_ActionType;
			descriptifMembre.m_strNomMembre = "mWD_iFi_ActionType";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "iFi_ActionType";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 12:
			descriptifMembre.m_refMembre = mWD_iCustApplyType;
			descriptifMembre.m_strNomMembre = "mWD_iCustApplyType";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "iCustApplyType";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 13:
			descriptifMembre.m_refMembre = mWD_sFi_Comm;
			descriptifMembre.m_strNomMembre = "mWD_sFi_Comm";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "sFi_Comm";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 14:
			descriptifMembre.m_refMembre = mWD_tFidelLine;
			descriptifMembre.m_strNomMembre = "mWD_tFidelLine";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "tFidelLine";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 15:
			descriptifMembre.m_refMembre = mWD_tFidelPresent;
			descriptifMembre.m_strNomMembre = "mWD_tFidelPresent";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "tFidelPresent";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 16:
			descriptifMembre.m_refMembre = mWD_tFidelTranche;
			descriptifMembre.m_strNomMembre = "mWD_tFidelTranche";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "tFidelTranche";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 17:
			descriptifMembre.m_refMembre = mWD_tFidelCustCateg;
			descriptifMembre.m_strNomMembre = "mWD_tFidelCustCateg";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "tFidelCustCateg";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 18:
			descriptifMembre.m_refMembre = mWD_bUpdateDetail;
			descriptifMembre.m_strNomMembre = "mWD_bUpdateDetail";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "bUpdateDetail";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 19:
			descriptifMembre.m_refMembre = mWD_bTrace;
			descriptifMembre.m_strNomMembre = "mWD_bTrace";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "bTrace";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 20:
			descriptifMembre.m_refMembre = mWD_sMessageErreur;
			descriptifMembre.m_strNomMembre = "mWD_sMessageErreur";
			descriptifMembre.m_bStatique = false;
			descriptifMembre.m_strNomMembreWL = "sMessageErreur";
			descriptifMembre.m_bSerialisable = true;
			descriptifMembre.m_strNomSerialisation = null;
			descriptifMembre.m_strMapping = null;
			descriptifMembre.m_nOptCopie = 0;
			descriptifMembre.m_nOptCopieEltTableau = 0;
			return true;
		default :
			return super.getMembreByIndex(nIndiceMembre-21, descriptifMembre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String nomPropriete)
	{
		return super.getProprieteByName(nomPropriete);
	}

	/**
	 * No properties are declared here, so every index goes to the parent unchanged.
	 */
	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		switch(nIndice)
		{
		default :
			return super.getProprieteByIndex(nIndice-0);
		}
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}

	/**
	 * Registers the class declaration with the runtime under the name claFidel.
	 */
	public static void init()
	{
		initDeclarationClasse("claFidel");
		finDeclarationClasse();
	}

	/**
	 * Resets every field to empty, zero or false, empties the four child arrays and returns true;
	 * bUpdateDetail keeps its value. find and find_FromRq call it first, so no value from an
	 * earlier record survives into the one being loaded.
	 */
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdFidel.setValeur(0);
			mWD_sFi_Code.setValeur("");
			mWD_bFi_Archive.setValeur(false);
			mWD_sFi_Libelle.setValeur("");
			mWD_sFi_DateDeb.setValeur("");
			mWD_sFi_DateFin.setValeur("");
			mWD_sFi_Comm.setValeur("");
			mWD_sFi_Jour.setValeur("");
			mWD_iFi_AppliType.setValeur(0);
			mWD_iFi_ActionType.setValeur(0);
			mWD_dDateValidDeb.setValeur("");
			mWD_dDateValidFin.setValeur("");
			mWD_bStartSameDay.setValeur(false);
			mWD_iCustApplyType.setValeur(0);
			mWD_bTrace.setValeur(false);
			mWD_sMessageErreur.setValeur("");
			WDAPITableau.tableauSupprimeTout(mWD_tFidelLine);
			WDAPITableau.tableauSupprimeTout(mWD_tFidelPresent);
			WDAPITableau.tableauSupprimeTout(mWD_tFidelTranche);
			WDAPITableau.tableauSupprimeTout(mWD_tFidelCustCateg);

			return new WDBooleen(true);
		}
		catch(WDException __e)
		{
			// Error pattern shared by the methods: a context line, then the runtime exception
			// info, then whatever sMessageErreur already held.
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode InitObject de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Copies one row of wdParam0 into the header fields by column name. find passes its own query
	 * source, while find_FromRq passes the caller's source. The child arrays are not touched.
	 */
	public WDObjet fWD_updateObject(final WDObjet wdParam0)
	{
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdFidel.setValeur(wdParam0.get("IDFIDEL"));
			mWD_sFi_Code.setValeur(wdParam0.get("FI_CODE"));
			mWD_bFi_Archive.setValeur(wdParam0.get("FI_ARCHIVE"));
			mWD_sFi_Libelle.setValeur(wdParam0.get("FI_LIBELLE"));
			mWD_sFi_DateDeb.setValeur(wdParam0.get("FI_DATEDEB"));
			mWD_sFi_DateFin.setValeur(wdParam0.get("FI_DATEFIN"));
			mWD_sFi_Comm.setValeur(wdParam0.get("FI_COMM"));
			mWD_sFi_Jour.setValeur(wdParam0.get("FI_APPLIJOUR"));
			mWD_iFi_AppliType.setValeur(wdParam0.get("FI_APPLITYPE"));
			mWD_iFi_ActionType.setValeur(wdParam0.get("FI_ACTIONTYPE"));
			mWD_dDateValidDeb.setValeur(wdParam0.get("DateValidityBegin"));
			mWD_dDateValidFin.setValeur(wdParam0.get("DateValidityEnd"));
			mWD_bStartSameDay.setValeur(wdParam0.get("StartSameDay"));
			mWD_iCustApplyType.setValeur(wdParam0.get("CustApplyType"));
			
			return new WDBooleen(true);
		}
		catch(WDException __e)
		{
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateObject de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Deletes the stored operation identified by iIdFidel in this order: deleteImpact, then
	 * deleteObjectLinked(true) to remove every child row, then the fidel record itself. When no
	 * record has that id, nothing is done and true is returned. wdParam0 is used only as a message
	 * prefix in the exception handler.
	 */
	public WDObjet fWD_deleteFile(final WDObjet wdParam0)
	{
		initExecMethodeClasse("DeleteFile");
		try
		{
			// Finds the record through the idfidel key; hTrouve then decides whether there is
			// anything to delete.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidel"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidel"), mWD_iIdFidel);
			
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidel")).getBoolean())
			{
			
				if(!fWD_deleteImpact().getBoolean())
				{
					return new WDBooleen(false);
				}
			
				// True removes every stored child row, whatever the in-memory arrays hold.
				if(!fWD_deleteObjectLinked(new WDBooleen(true)).getBoolean())
				{
					return new WDBooleen(false);
				}
			
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("fidel"));
			
				// Any lock, duplicate or integrity error after hSupprime counts as failure. The
				// message names the record's fi_code and adds the HF error details.
				if((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean())
				{
					mWD_sMessageErreur.setValeur(new WDChaineU("Suppression impossible de l'opération ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_code")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
					return new WDBooleen(false);
				}
			
			}
			
			return new WDBooleen(true);
		}
		catch(WDException __e)
		{
			mWD_sMessageErreur.setValeur(wdParam0.opPlus("Erreur dans la méthode DeleteFile de la classe claFidel").opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Overload that supplies an empty message prefix.
	 */
	public WDObjet fWD_deleteFile()
	{
		WDObjet[] args = { new WDChaineU("") };
		return fWD_deleteFile(args[0]);
	}
	
	/**
	 * Returns the member itself; callers copy its value into their own message with setValeur.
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
	 * Writes the operation and, when bUpdateDetail is set, its children. For iIdFidel 0 it resets
	 * the record buffer, forces bUpdateDetail and inserts. Otherwise it rereads the stored record
	 * by id, can prune child rows that no longer match memory, and modifies the record. Each child
	 * array is then walked in turn, and each element receives the operation id and writes itself;
	 * the first failure stops everything and takes that child's message.
	 */
	public WDObjet fWD_updateFile()
	{
		initExecMethodeClasse("UpdateFile");
		try
		{
			try
			{
				WDInstance ligne = new WDInstance(new GWDCclaFidelLine());
				WDInstance cadeau = new WDInstance(new GWDCclaFidelPresent());
				WDInstance tranche = new WDInstance(new GWDCclaFidelTranche());
				WDInstance custCateg = new WDInstance(new GWDCclaFidelCustCateg());
				
				// Id 0 is the only test for a new operation, both here and before the
				// add-or-modify choice below, so iIdFidel must still be 0 for an operation that
				// was never stored.
				if(mWD_iIdFidel.opEgal(0))
				{
					// Création
					if(!WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fidel")).getBoolean())
					{
						mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible de l'opération ").opPlus(mWD_sFi_Code).opPlus(" pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
					// A new operation has no stored children to keep, so every in-memory child
					// must be written.
					mWD_bUpdateDetail.setValeur(true);
				}
				else
				{
					// Modification
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidel"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidel"), mWD_iIdFidel);
			
					// The reread also makes the found record current, and hModifie below updates
					// that record.
					if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidel")).getBoolean())
					{
						mWD_sMessageErreur.setValeur(new WDChaineU("Modification impossible de l'opération ").opPlus(mWD_sFi_Code).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste."));
						return new WDBooleen(false);
					}
			
					if(mWD_bUpdateDetail.getBoolean())
					{
						if(!fWD_deleteImpact().getBoolean())
						{
							return new WDBooleen(false);
						}
			
						// False keeps stored children that still match an in-memory entry and
						// deletes the rest before the children are rewritten.
						if(!fWD_deleteObjectLinked(new WDBooleen(false)).getBoolean())
						{
							return new WDBooleen(false);
						}
					}
				}
				
				// All header columns are copied into the file's record buffer before the add or
				// modify; the order of these assignments does not matter.
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("idfidel").setValeur(mWD_iIdFidel);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_code").setValeur(mWD_sFi_Code);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_archive").setValeur(mWD_bFi_Archive);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_libelle").setValeur(mWD_sFi_Libelle);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_datedeb").setValeur(mWD_sFi_DateDeb);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_datefin").setValeur(mWD_sFi_DateFin);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_comm").setValeur(mWD_sFi_Comm);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_applijour").setValeur(mWD_sFi_Jour);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_applitype").setValeur(mWD_iFi_AppliType);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("fi_actiontype").setValeur(mWD_iFi_ActionType);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("datevaliditybegin").setValeur(mWD_dDateValidDeb);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("datevalidityend").setValeur(mWD_dDateValidFin);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("startsameday").setValeur(mWD_bStartSameDay);
				WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("custapplytype").setValeur(mWD_iCustApplyType);

				
				if(mWD_iIdFidel.opEgal(0))
				{
					// Ajout
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fidel"));
					if((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean())
					{
						mWD_sMessageErreur.setValeur(new WDChaineU("Ajout impossible de l'opération ").opPlus(mWD_sFi_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
					// Reads back the id that the add assigned. The child loops below stamp this id
					// into every child, which is how a new operation's children receive their
					// parent id.
					mWD_iIdFidel.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("idfidel"));
				}
				else
				{
					// Modification
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fidel"));
					if((WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean()) | WDAPIHF.hErreurIntegrite().getBoolean())
					{
						mWD_sMessageErreur.setValeur(new WDChaineU("Modification impossible de l'opération ").opPlus(mWD_sFi_Code).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
			
				// Without bUpdateDetail, only the header is saved and the arrays are ignored.
				if(!mWD_bUpdateDetail.getBoolean())
				{
					return new WDBooleen(true);
				}
			
				//************************************************************************
				// Parcours les lignes de l'opération de fidélité et mise à jour en base
				IWDParcours parcoursLigne = null;
				try
				{
					parcoursLigne = WDParcoursFactory.pourTout(mWD_tFidelLine, ligne, null, null, null, 0, 2);
					while (parcoursLigne.testParcours())
					{
						// Each child receives the current id before its own updateFile, because
						// for a new operation that id exists only after the add above.
						parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).mWD_iIdFidel.setValeur(mWD_iIdFidel);
						if (! parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).fWD_updateFile().getBoolean())
						{
							mWD_sMessageErreur.setValeur(parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur());
							return new WDBooleen(false);
						}
					}
				}
				finally
				{
					if(parcoursLigne != null)
					{
						parcoursLigne.finParcours();
					}
				}
				//************************************************************************
				// Parcours les cadeaux de l'opération de fidélité et mise à jour en base
				IWDParcours parcoursCadeau = null;
				try
				{
					parcoursCadeau = WDParcoursFactory.pourTout(mWD_tFidelPresent, cadeau, null, null, null, 0, 2);
					while (parcoursCadeau.testParcours())
					{
						parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).mWD_iIdFidel.setValeur(mWD_iIdFidel);
						// Presents take a message-prefix argument; this one labels errors raised
						// while adding them.
						if (! parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).fWD_updateFile(new WDChaineU("Ajout des nouveaux cadeaux - ")).getBoolean())
						{
							mWD_sMessageErreur.setValeur(parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).fWD_get_sMessageErreur());
							return new WDBooleen(false);
						}
					}
				}
				finally
				{
					if(parcoursCadeau != null)
					{
						parcoursCadeau.finParcours();
					}
				}
				//************************************************************************
				// Parcours les tranches de l'opération de fidélité et mise à jour en base
				IWDParcours parcoursTranche = null;
				try
				{
					parcoursTranche = WDParcoursFactory.pourTout(mWD_tFidelTranche, tranche, null, null, null, 0, 2);
					while (parcoursTranche.testParcours())
					{
						parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).mWD_iIdFidel.setValeur(mWD_iIdFidel);
						if (! parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_updateFile().getBoolean())
						{
							mWD_sMessageErreur.setValeur(parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur());
							return new WDBooleen(false);
						}
					}
				}
				finally
				{
					if(parcoursTranche != null)
					{
						parcoursTranche.finParcours();
					}
				}
				//************************************************************************
				// Parcours les catégories de clients de l'opération de fidélité et mise à jour en base
				IWDParcours parcoursCustCateg = null;
				try
				{
					parcoursCustCateg = WDParcoursFactory.pourTout(mWD_tFidelCustCateg, custCateg, null, null, null, 0, 2);
					while (parcoursCustCateg.testParcours())
					{
						parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).mWD_iIdFidel.setValeur(mWD_iIdFidel);
						if (! parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).fWD_updateFile().getBoolean())
						{
							// Category objects expose their message through get_sMessErr, not
							// get_sMessageErreur.
							mWD_sMessageErreur.setValeur(parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).fWD_get_sMessErr());
							return new WDBooleen(false);
						}
					}
				}
				finally
				{
					if(parcoursCustCateg != null)
					{
						parcoursCustCateg.finParcours();
					}
				}
			}
			catch(WDException __e)
			{
				mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateFile de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
				return new WDBooleen(false);
			}
			
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Builds the XML text of the whole operation. A FIDEL root holds one element per header field,
	 * then an optional FIDELCUSTCATEGS group, then FIDELLGS, FIDELCADS and FIDELTRANCHES groups.
	 * Each child's own get_Xml string is parsed into a temporary named document, inserted into the
	 * operation document, and the temporary is closed. Numeric and boolean fields go through
	 * numeriqueVersChaine, and set_Xml reads the same element names back.
	 */
	public WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet retour = new WDChaineU();
			WDObjet docFidel = new WDChaineU();
			WDObjet xmlLigne = new WDChaineU();
			WDObjet docLigne = new WDChaineU();
			WDObjet xmlCustCateg = new WDChaineU();
			WDObjet docCustCateg = new WDChaineU();
			WDObjet xmlCadeau = new WDChaineU();
			WDObjet docCadeau = new WDChaineU();
			WDObjet xmlTranche = new WDChaineU();
			WDObjet docTranche = new WDChaineU();
			try
			{
				// Each kind of document has a fixed name, so only one temporary document per kind
				// can be open at a time; every branch closes it before moving to the next child.
				docFidel.setValeur("FIDEL-OBJET");
				WDInstance ligne = new WDInstance(new GWDCclaFidelLine());
				docLigne.setValeur("FIDELLGS-OBJET");
				WDInstance custCateg = new WDInstance(new GWDCclaFidelCustCateg());
				docCustCateg.setValeur("FIDELCUSTS-OBJET");
				WDInstance cadeau = new WDInstance(new GWDCclaFidelPresent());
				docCadeau.setValeur("FIDELCADS-OBJET");
				WDInstance tranche = new WDInstance(new GWDCclaFidelTranche());
				docTranche.setValeur("FIDELTRS-OBJET");
				
				// docFidel is a named in-memory XML document. Every early return below leaves an
				// empty string, and sMessageErreur explains why.
				if(!WDAPIXmlClassic.xmlDocument(docFidel.getString()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible du document XML d'une opération de fidélisation\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDChaineU("");
				}
				// FIDEL is added with the last argument true and the header fields follow with
				// false, so they become its children, which is the layout set_Xml expects under
				// the root.
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "FIDEL","",true);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "iIdFidel",WDAPINum.numeriqueVersChaine(mWD_iIdFidel).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sFi_Code",mWD_sFi_Code.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "bFi_Archive",WDAPINum.numeriqueVersChaine(mWD_bFi_Archive).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sFi_Libelle",mWD_sFi_Libelle.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sFi_DateDeb",mWD_sFi_DateDeb.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sFi_DateFin",mWD_sFi_DateFin.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sFi_Jour",mWD_sFi_Jour.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "iFi_AppliType",WDAPINum.numeriqueVersChaine(mWD_iFi_AppliType).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "iFi_ActionType",WDAPINum.numeriqueVersChaine(mWD_iFi_ActionType).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sFi_Comm",mWD_sFi_Comm.getString(),false);
				// The validity dates use the element names sValidityBegin and sValidityEnd, not
				// the member names.
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sValidityBegin",mWD_dDateValidDeb.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "sValidityEnd",mWD_dDateValidFin.getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "bStartSameDay",WDAPINum.numeriqueVersChaine(mWD_bStartSameDay).getString(),false);
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "CustApplyType",WDAPINum.numeriqueVersChaine(mWD_iCustApplyType).getString(),false);
				// Customer categories are written only for CustApplyType 1. set_Xml still reads a
				// FIDELCUSTCATEGS group whenever one is present.
				if(mWD_iCustApplyType.opEgal(1))
				{
					WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "FIDELCUSTCATEGS","",true);
					IWDParcours parcoursCustCateg = null;
					try
					{
						parcoursCustCateg = WDParcoursFactory.pourTout(mWD_tFidelCustCateg, custCateg, null, null, null, 0, 2);
						while (parcoursCustCateg.testParcours())
						{
							xmlCustCateg.setValeur(parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).fWD_get_Xml());
							// An empty string from a child means the child's own get_Xml failed,
							// so its message is carried over.
							if(xmlCustCateg.opEgalSouple(""))
							{
								mWD_sMessageErreur.setValeur(parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).fWD_get_sMessErr());
								WDAPIXmlClassic.xmlTermine(docFidel.getString());
								return new WDChaineU("");
							}
							if(!WDAPIXmlClassic.xmlDocument(docCustCateg.getString(),xmlCustCateg).getBoolean())
							{
								mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible du document XML de l'association au type de client ").opPlus(parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).mWD_iIdCustCategory));
								WDAPIXmlClassic.xmlTermine(docFidel.getString());
								return new WDChaineU("");
							}
							// A failed insert must close both the temporary and the operation
							// document, because both are open at this point.
							if(!WDAPIXmlClassic.xmlInsereDocument(docFidel.getString(),docCustCateg.getString(),16).getBoolean())
							{
								mWD_sMessageErreur.setValeur(new WDChaineU("Ajout impossible du document XML de l'association au type de client ").opPlus(parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).mWD_iIdCustCategory).opPlus(" dans le document XML de l'opération").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
								WDAPIXmlClassic.xmlTermine(docCustCateg.getString());
								WDAPIXmlClassic.xmlTermine(docFidel.getString());
								return new WDChaineU("");
							}
							// Closing the temporary after each insert lets the next child reuse
							// the same document name.
							WDAPIXmlClassic.xmlTermine(docCustCateg.getString());
						}
					}
					finally
					{
						if(parcoursCustCateg != null)
						{
							parcoursCustCateg.finParcours();
						}
					}
					// Moves the cursor from the group element back to FIDEL, so the next group is
					// added beside this one rather than inside it.
					WDAPIXmlClassic.XMLParent(docFidel.getString());
				}
				// The line, present and tranche groups are always written; a group is empty when
				// its array is empty.
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "FIDELLGS","",true);
				IWDParcours parcoursLigne = null;
				try
				{
					parcoursLigne = WDParcoursFactory.pourTout(mWD_tFidelLine, ligne, null, null, null, 0, 2);
					while (parcoursLigne.testParcours())
					{
						xmlLigne.setValeur(parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).fWD_get_Xml());
						if(xmlLigne.opEgalSouple(""))
						{
							mWD_sMessageErreur.setValeur(parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur());
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						if(!WDAPIXmlClassic.xmlDocument(docLigne.getString(),xmlLigne).getBoolean())
						{
							mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible du document XML de la ligne d'opération ").opPlus(parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).mWD_iIdFidelLg));
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						if(!WDAPIXmlClassic.xmlInsereDocument(docFidel.getString(),docLigne.getString(),16).getBoolean())
						{
							mWD_sMessageErreur.setValeur(new WDChaineU("Ajout impossible du document XML de la ligne d'opération ").opPlus(parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).mWD_iIdFidelLg).opPlus(" dans le document XML de l'opération").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
							WDAPIXmlClassic.xmlTermine(docLigne.getString());
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						WDAPIXmlClassic.xmlTermine(docLigne.getString());
					}
				}
				finally
				{
					if(parcoursLigne != null)
					{
						parcoursLigne.finParcours();
					}
				}
				WDAPIXmlClassic.XMLParent(docFidel.getString());
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "FIDELCADS","",true);
				IWDParcours parcoursCadeau = null;
				try
				{
					parcoursCadeau = WDParcoursFactory.pourTout(mWD_tFidelPresent, cadeau, null, null, null, 0, 2);
					while (parcoursCadeau.testParcours())
					{
						xmlCadeau.setValeur(parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).fWD_get_Xml());
						if(xmlCadeau.opEgalSouple(""))
						{
							mWD_sMessageErreur.setValeur(parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).fWD_get_sMessageErreur());
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						if(!WDAPIXmlClassic.xmlDocument(docCadeau.getString(),xmlCadeau).getBoolean())
						{
							mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible du document XML de la ligne d'opération ").opPlus(parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).mWD_iIdFidelCad));
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						if(!WDAPIXmlClassic.xmlInsereDocument(docFidel.getString(),docCadeau.getString(),16).getBoolean())
						{
							mWD_sMessageErreur.setValeur(new WDChaineU("Ajout impossible du document XML de la ligne d'opération ").opPlus(parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).mWD_iIdFidelCad).opPlus(" dans le document XML de l'opération").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
							WDAPIXmlClassic.xmlTermine(docCadeau.getString());
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						WDAPIXmlClassic.xmlTermine(docCadeau.getString());
					}
				}
				finally
				{
					if(parcoursCadeau != null)
					{
						parcoursCadeau.finParcours();
					}
				}
				WDAPIXmlClassic.XMLParent(docFidel.getString());
				WDAPIXmlClassic.xmlAjouteFils(docFidel.getString(), "FIDELTRANCHES","",true);
				IWDParcours parcoursTranche = null;
				try
				{
					parcoursTranche = WDParcoursFactory.pourTout(mWD_tFidelTranche, tranche, null, null, null, 0, 2);
					while (parcoursTranche.testParcours())
					{
						xmlTranche.setValeur(parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_Xml());
						if(xmlTranche.opEgalSouple(""))
						{
							mWD_sMessageErreur.setValeur(parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur());
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						if(!WDAPIXmlClassic.xmlDocument(docTranche.getString(),xmlTranche).getBoolean())
						{
							mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible du document XML de la tranche de l 'opération ").opPlus(parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).mWD_iIdFidel));
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						if(!WDAPIXmlClassic.xmlInsereDocument(docFidel.getString(),docTranche.getString(),16).getBoolean())
						{
							mWD_sMessageErreur.setValeur(new WDChaineU("Ajout impossible du document XML de la tranche de l'opération ").opPlus(parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).mWD_iIdFidel).opPlus(" dans le document XML de l'opération").opPlus("\r\n").opPlus(WDAPIVM.erreurInfo()));
							WDAPIXmlClassic.xmlTermine(docTranche.getString());
							WDAPIXmlClassic.xmlTermine(docFidel.getString());
							return new WDChaineU("");
						}
						WDAPIXmlClassic.xmlTermine(docTranche.getString());
					}
				}
				finally
				{
					if(parcoursTranche != null)
					{
						parcoursTranche.finParcours();
					}
				}
				// Renders the whole document to a string before docFidel is closed.
				retour.setValeur(WDAPIXml.xmlConstruitChaine(docFidel));
				WDAPIXmlClassic.xmlTermine(docFidel.getString());
				return retour;
			}
			catch(WDException __e)
			{
				// Unlike the other handlers, this one puts the context after the existing message.
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Erreur dans la méthode GetXml() de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIXmlClassic.xmlTermine(docFidel.getString());
				return new WDChaineU("");
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Fills this object from XML in the layout get_Xml produces. The root must be named FIDEL, and
	 * its children are read in document order and matched by name, skipping unknown names. Text
	 * fields are trimmed with sansEspace, and numbers and booleans are converted with val. Group
	 * elements are entered, and each child element is rebuilt as a string, handed to a
	 * reinitialised child object and stored in the matching array. initObject is not called, so
	 * fields absent from the XML keep their current values.
	 */
	public WDObjet fWD_set_Xml(final WDObjet wdParam0)
	{
		initExecMethodeClasse("Set_Xml");
		try
		{
			WDObjet docFidel = new WDChaineU();
			WDObjet indice = new WDEntier4();
			WDObjet noTranche = new WDEntier4();
			WDObjet xmlParam = WDParametre.traiterParametre(wdParam0,1, false,16);
			try
			{
				docFidel.setValeur("FIDEL-OBJET");
				WDObjet ligne = new WDInstance(new GWDCclaFidelLine());
				WDObjet cadeau = new WDInstance(new GWDCclaFidelPresent());
				WDObjet tranche = new WDInstance(new GWDCclaFidelTranche());
				WDObjet custCateg = new WDInstance(new GWDCclaFidelCustCateg());
				
				if(!WDAPIXmlClassic.xmlDocument(docFidel.getString(),xmlParam).getBoolean())
				{
					mWD_sMessageErreur.setValeur(new WDChaineU("Création impossible du document XML pour une opération de fidélisation\r\n").opPlus(WDAPIVM.erreurInfo()));
					return new WDBooleen(false);
				}
				// Positions on the root and rejects any document whose root is not FIDEL, closing
				// the document before returning.
				WDAPIXmlClassic.xmlRacine(docFidel.getString());
				if(WDAPIXmlClassic.XMLNomElement(docFidel.getString()).opDiff("FIDEL"))
				{
					mWD_sMessageErreur.setValeur("Le contenu XML ne correspond pas à une opération de fidélisation\r\n");
					WDAPIXmlClassic.xmlTermine(docFidel.getString());
					return new WDBooleen(false);
				}
				// Moves to the first child of FIDEL; the loop ends when the cursor goes past the
				// last child.
				WDAPIXmlClassic.xmlFils(docFidel.getString());
				while(!WDAPIXmlClassic.xmlEnDehors(docFidel.getString()).getBoolean())
				{
					WDObjet nomElement = WDAPIXmlClassic.XMLNomElement(docFidel.getString());
					if(nomElement.opEgal("iIdFidel"))
					{
						// L'identifiant est repris à partir du code de l'opération
					}
					else if(nomElement.opEgal("sFi_Code"))
					{
						// The iIdFidel element is ignored. Instead, the code is looked up in the
						// fidel file, and when a record has it, that record's id is taken; when
						// none has it, iIdFidel keeps its current value.
						mWD_sFi_Code.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
						
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidel"), WDAPIHF.getRubriqueSansCasseNiAccent("fi_code"), mWD_sFi_Code);
						
						if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidel")).getBoolean())
						{
							mWD_iIdFidel.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("idfidel"));
						}
					}
					else if(nomElement.opEgal("bFi_Archive"))
					{
						// Numeric and boolean elements are converted with val, the counterpart of
						// the numeriqueVersChaine used when writing.
						mWD_bFi_Archive.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("sFi_Libelle"))
					{
						mWD_sFi_Libelle.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("sFi_DateDeb"))
					{
						mWD_sFi_DateDeb.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("sFi_DateFin"))
					{
						mWD_sFi_DateFin.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("sFi_Jour"))
					{
						mWD_sFi_Jour.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("iFi_ActionType"))
					{
						mWD_iFi_ActionType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("iFi_AppliType"))
					{
						mWD_iFi_AppliType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("sValidityBegin"))
					{
						mWD_dDateValidDeb.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("sValidityEnd"))
					{
						mWD_dDateValidFin.setValeur(WDAPIChaine.sansEspace(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("bStartSameDay"))
					{
						mWD_bStartSameDay.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("CustApplyType"))
					{
						mWD_iCustApplyType.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(docFidel.getString())));
					}
					else if(nomElement.opEgal("FIDELCUSTCATEGS"))
					{
						indice.setValeur(0);
						if(WDAPIXmlClassic.xmlFils(docFidel.getString()).getBoolean())
						{
							while(!WDAPIXmlClassic.xmlEnDehors(docFidel.getString()).getBoolean())
							{
								custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_initObject();
								// initObject runs before each child so values from the previous
								// child element do not carry into the next. The child receives
								// only the current element's XML.
								if(!custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_set_Xml(WDAPIXml.xmlConstruitChaine(docFidel,3)).getBoolean())
								{
									mWD_sMessageErreur.setValeur(custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_get_sMessErr());
									WDAPIXmlClassic.xmlTermine(docFidel.getString());
									return new WDBooleen(false);
								}
								// Keys are built from iIdFidel as it stands at this point, so they
								// reflect the sFi_Code lookup only when sFi_Code came earlier in
								// the XML.
								mWD_tFidelCustCateg.get(mWD_iIdFidel.opPlus("\t").opPlus(custCateg.checkType(GWDCclaFidelCustCateg.class).mWD_iIdCustCategory)).setValeur(custCateg);
								// Moves to the next sibling inside the group. The XMLParent after
								// the loop returns to the group element, so the outer xmlSuivant
								// continues among FIDEL's children.
								WDAPIXmlClassic.xmlSuivant(docFidel.getString());
							}
							WDAPIXmlClassic.XMLParent(docFidel.getString());
						}
					}
					else if(nomElement.opEgal("FIDELLGS"))
					{
						indice.setValeur(0);
						if(WDAPIXmlClassic.xmlFils(docFidel.getString()).getBoolean())
						{
							while(!WDAPIXmlClassic.xmlEnDehors(docFidel.getString()).getBoolean())
							{
								ligne.checkType(GWDCclaFidelLine.class).fWD_initObject();
								if(!ligne.checkType(GWDCclaFidelLine.class).fWD_set_Xml(WDAPIXml.xmlConstruitChaine(docFidel,3)).getBoolean())
								{
									mWD_sMessageErreur.setValeur(ligne.checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur());
									WDAPIXmlClassic.xmlTermine(docFidel.getString());
									return new WDBooleen(false);
								}
								// Lines are keyed by id, article and family, so two XML lines with
								// the same article and family share one key, and the later
								// assignment is the one left under it.
								mWD_tFidelLine.get(mWD_iIdFidel.opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdArticle).opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdFamille)).setValeur(ligne);
								WDAPIXmlClassic.xmlSuivant(docFidel.getString());
							}
							WDAPIXmlClassic.XMLParent(docFidel.getString());
						}
					}
					else if(nomElement.opEgal("FIDELCADS"))
					{
						indice.setValeur(0);
						if(WDAPIXmlClassic.xmlFils(docFidel.getString()).getBoolean())
						{
							while(!WDAPIXmlClassic.xmlEnDehors(docFidel.getString()).getBoolean())
							{
								cadeau.checkType(GWDCclaFidelPresent.class).fWD_initObject();
								if(!cadeau.checkType(GWDCclaFidelPresent.class).fWD_set_Xml(WDAPIXml.xmlConstruitChaine(docFidel,3)).getBoolean())
								{
									mWD_sMessageErreur.setValeur(cadeau.checkType(GWDCclaFidelPresent.class).fWD_get_sMessageErreur());
									WDAPIXmlClassic.xmlTermine(docFidel.getString());
									return new WDBooleen(false);
								}
								// Presents are keyed by article only, so the array keeps one
								// present per article.
								mWD_tFidelPresent.get(mWD_iIdFidel.opPlus("\t").opPlus(cadeau.checkType(GWDCclaFidelPresent.class).mWD_iIdArticle)).setValeur(cadeau);
								WDAPIXmlClassic.xmlSuivant(docFidel.getString());
							}
							WDAPIXmlClassic.XMLParent(docFidel.getString());
						}
					}
					else if(nomElement.opEgal("FIDELTRANCHES"))
					{
						indice.setValeur(0);
						if(WDAPIXmlClassic.xmlFils(docFidel.getString()).getBoolean())
						{
							while(!WDAPIXmlClassic.xmlEnDehors(docFidel.getString()).getBoolean())
							{
								tranche.checkType(GWDCclaFidelTranche.class).fWD_initObject();
								if(!tranche.checkType(GWDCclaFidelTranche.class).fWD_set_Xml(WDAPIXml.xmlConstruitChaine(docFidel,3)).getBoolean())
								{
									mWD_sMessageErreur.setValeur(tranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur());
									WDAPIXmlClassic.xmlTermine(docFidel.getString());
									return new WDBooleen(false);
								}
								// noTranche starts at 0 and is incremented before use, so the
								// first tranche key ends in 1, as in updateObjectLinked. It is not
								// reset between several FIDELTRANCHES groups, so numbering
								// continues across them.
								noTranche.opInc();
								mWD_tFidelTranche.get(mWD_sFi_Code.opPlus("\t").opPlus(noTranche)).setValeur(tranche);
								WDAPIXmlClassic.xmlSuivant(docFidel.getString());
							}
							WDAPIXmlClassic.XMLParent(docFidel.getString());
						}
					}
					// Advances past the element just handled, including a group whose children
					// were consumed above.
					WDAPIXmlClassic.xmlSuivant(docFidel.getString());
				}
				WDAPIXmlClassic.xmlTermine(docFidel.getString());
				return new WDBooleen(true);
			}
			catch(WDException __e)
			{
				mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode SetXml() de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));
				WDAPIXmlClassic.xmlTermine(docFidel.getString());
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Reports whether the operation can be removed. It looks for at least one bonachat row and at
	 * least one fidelcl row carrying this id, and adds a line to sMessageErreur for each kind
	 * found. The result is true only when the message stays blank; with both kinds present, the
	 * message holds two lines and false is returned.
	 */
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			// Clearing first matters because the result depends solely on whether this message
			// ends up blank.
			mWD_sMessageErreur.setValeur("");
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bonachat"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidel"), mWD_iIdFidel);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bonachat")).getBoolean())
			{
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Il existe au moins un bon d'achat lié à cette opération.\r\n"));
			}
			
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"), WDAPIHF.getRubriqueSansCasseNiAccent("idfidel"), mWD_iIdFidel);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcl")).getBoolean())
			{
				mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Il existe au moins un cumul client pour cette opération.\r\n"));
			}
			// The double negation reads: the message is still empty after trimming, so nothing
			// blocks deletion.
			if(!WDAPIChaine.sansEspace(mWD_sMessageErreur).opDiff(""))
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}
		}
		catch(WDException __e)
		{
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteIntegrity de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Does no file work and returns true; updateFile and deleteFile stop when it returns false.
	 */
	public WDObjet fWD_deleteImpact()
	{
		initExecMethodeClasse("DeleteImpact");
		try
		{
			return new WDBooleen(true);
		}
		catch(WDException __e)
		{
			mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteImpact de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Deletes stored child rows of the operation, one kind at a time: lines, presents, tranches,
	 * then customer categories. For each kind, a query from the matching Trt helper, filtered on
	 * iIdFidel, runs into sdSource. Each row is loaded into a scratch child with find_FromRq, and
	 * that child's deleteFile runs if the row should go. With the parameter false, a row survives
	 * only when the in-memory array has an entry under the same key whose stored id matches the
	 * row's.
	 */
	public WDObjet fWD_deleteObjectLinked(final WDObjet wdParam0)
	{
		initExecMethodeClasse("DeleteObjectLinked");
		try
		{
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet bSupprimer = new WDBooleen();
			WDObjet indice = new WDEntier4();
			// Vrai : supprime tous les objets liés, sinon seulement ceux absents ou remplacés en mémoire
			WDObjet bToutSupprimer = WDParametre.traiterParametre(wdParam0,1, false,1);
			try
			{
				WDObjet ligne = new WDInstance(new GWDCclaFidelLine());
				WDObjet lignetrt = new WDInstance(new GWDCclaFidelLineTrt());
				WDObjet cadeau = new WDInstance(new GWDCclaFidelPresent());
				WDObjet cadeautrt = new WDInstance(new GWDCclaFidelPresentTrt());
				WDObjet tranche = new WDInstance(new GWDCclaFidelTranche());
				WDObjet trchetrt = new WDInstance(new GWDCclaFidelTrancheTrt());
				WDObjet custCateg = new WDInstance(new GWDCclaFidelCustCateg());
				WDObjet custCategtrt = new WDInstance(new GWDCclaFidelCustCategTrt());
				
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				// The same data source serves all four queries. Each query is released with
				// hAnnuleDeclaration before the next query or any early return.
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				
				lignetrt.checkType(GWDCclaFidelLineTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,lignetrt.checkType(GWDCclaFidelLineTrt.class).fWD_get_sRqFidelLineText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de suppression des lignes du Fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					if(!ligne.checkType(GWDCclaFidelLine.class).fWD_find_FromRq(sdSource).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(ligne.checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
					// Example for lines with the parameter false: a stored row with line id 40
					// under the key of article 305 is kept only if tFidelLine has that key and the
					// entry's iIdFidelLg is 40. A missing key means the line was removed in
					// memory, and an entry with another id means it was replaced; either way the
					// row is deleted.
					if(bToutSupprimer.getBoolean())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelLine.get(mWD_iIdFidel.opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdArticle).opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdFamille)).isNull())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelLine.get(mWD_iIdFidel.opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdArticle).opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdFamille)).checkType(GWDCclaFidelLine.class).mWD_iIdFidelLg.opEgal(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdFidelLg))
					{
						bSupprimer.setValeur(false);
					}
					else
					{
						bSupprimer.setValeur(true);
					}
					if(bSupprimer.getBoolean())
					{
						if(!ligne.checkType(GWDCclaFidelLine.class).fWD_deleteFile().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(ligne.checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur()));
							WDAPIHF.hAnnuleDeclaration(sdSource);
							return new WDBooleen(false);
						}
					}
					// Advances before the loop test; every exit above also releases sdSource.
					WDAPIHF.hLitSuivant(sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
				
				
				cadeautrt.checkType(GWDCclaFidelPresentTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,cadeautrt.checkType(GWDCclaFidelPresentTrt.class).fWD_get_sRqFidelPresentText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de suppression des cadeaux de fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					if(!cadeau.checkType(GWDCclaFidelPresent.class).fWD_find_FromRq(sdSource).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(cadeau.checkType(GWDCclaFidelPresent.class).fWD_get_sMessageErreur()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
					// Presents compare the in-memory iIdFidelCad directly with the row's
					// IDFIDELCAD column, not with the loaded child.
					if(bToutSupprimer.getBoolean())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelPresent.get(mWD_iIdFidel.opPlus("\t").opPlus(cadeau.checkType(GWDCclaFidelPresent.class).mWD_iIdArticle)).isNull())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelPresent.get(mWD_iIdFidel.opPlus("\t").opPlus(cadeau.checkType(GWDCclaFidelPresent.class).mWD_iIdArticle)).checkType(GWDCclaFidelPresent.class).mWD_iIdFidelCad.opDiff(sdSource.get("IDFIDELCAD")))
					{
						bSupprimer.setValeur(true);
					}
					else
					{
						bSupprimer.setValeur(false);
					}
					if(bSupprimer.getBoolean())
					{
						if(!cadeau.checkType(GWDCclaFidelPresent.class).fWD_deleteFile().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(cadeau.checkType(GWDCclaFidelPresent.class).fWD_get_sMessageErreur()));
							WDAPIHF.hAnnuleDeclaration(sdSource);
							return new WDBooleen(false);
						}
					}
					WDAPIHF.hLitSuivant(sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
				
				
				trchetrt.checkType(GWDCclaFidelTrancheTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,trchetrt.checkType(GWDCclaFidelTrancheTrt.class).fWD_get_sRqFidelTrancheText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de suppression des tranches de la fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					// Rows are numbered from 1 as they are read, so the nth stored tranche is
					// matched against the entry under sFi_Code, tab, n. This pairs them correctly
					// only when the query returns tranches in the order updateObjectLinked loaded
					// them.
					indice.opInc();
					if(!tranche.checkType(GWDCclaFidelTranche.class).fWD_find_FromRq(sdSource).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(tranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
					if(bToutSupprimer.getBoolean())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelTranche.get(mWD_sFi_Code.opPlus("\t").opPlus(indice)).isNull())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelTranche.get(mWD_sFi_Code.opPlus("\t").opPlus(indice)).checkType(GWDCclaFidelTranche.class).mWD_iIdFidelTranche.opEgal(tranche.checkType(GWDCclaFidelTranche.class).mWD_iIdFidelTranche))
					{
						bSupprimer.setValeur(false);
					}
					else
					{
						bSupprimer.setValeur(true);
					}
					if(bSupprimer.getBoolean())
					{
						if(!tranche.checkType(GWDCclaFidelTranche.class).fWD_deleteFile().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(tranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
							WDAPIHF.hAnnuleDeclaration(sdSource);
							return new WDBooleen(false);
						}
					}
					WDAPIHF.hLitSuivant(sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
				
				
				// The category query runs whatever CustApplyType is. With the parameter false and
				// an empty tFidelCustCateg, for instance after loading an operation whose
				// CustApplyType was not 1, every stored category row is deleted.
				custCategtrt.checkType(GWDCclaFidelCustCategTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,custCategtrt.checkType(GWDCclaFidelCustCategTrt.class).fWD_get_sRqFidelCustCategText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de suppression des associations entre catégorie de client et opération de fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					indice.opInc();
					if(!custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_find_FromRq(sdSource).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_get_sMessErr()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
					if(bToutSupprimer.getBoolean())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelCustCateg.get(mWD_iIdFidel.opPlus("\t").opPlus(custCateg.checkType(GWDCclaFidelCustCateg.class).mWD_iIdCustCategory)).isNull())
					{
						bSupprimer.setValeur(true);
					}
					else if(mWD_tFidelCustCateg.get(mWD_iIdFidel.opPlus("\t").opPlus(custCateg.checkType(GWDCclaFidelCustCateg.class).mWD_iIdCustCategory)).checkType(GWDCclaFidelCustCateg.class).mWD_iIdFidelCustCateg.opEgal(custCateg.checkType(GWDCclaFidelCustCateg.class).mWD_iIdFidelCustCateg))
					{
						bSupprimer.setValeur(false);
					}
					else
					{
						bSupprimer.setValeur(true);
					}
					if(bSupprimer.getBoolean())
					{
						if(!custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_deleteFile().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_get_sMessErr()));
							WDAPIHF.hAnnuleDeclaration(sdSource);
							return new WDBooleen(false);
						}
					}
					WDAPIHF.hLitSuivant(sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
			}
			catch(WDException __e)
			{
				mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode DeleteObjectLinked de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDBooleen(false);
			}
			
			// Reached only after all four kinds were processed without error.
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Loads this object from the current row of a caller's data source: a full reset with
	 * initObject, then the header columns through updateObject. The child arrays stay empty.
	 */
	public WDObjet fWD_find_FromRq(final WDObjet wdParam0)
	{
		initExecMethodeClasse("Find_FromRq");
		try
		{
			try
			{
				if(!fWD_initObject().getBoolean())
				{
					return new WDBooleen(false);
				}
			
				if(!fWD_updateObject(wdParam0).getBoolean())
				{
					return new WDBooleen(false);
				}
			}
			catch(WDException __e)
			{
				mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
				return new WDBooleen(false);
			}
			
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Validates the operation without writing anything. It clears sMessageErreur, then adds one
	 * line per problem instead of stopping at the first. The checks cover the code being present
	 * and unique, the operation period being valid and ordered, validity dates for ActionType 2,
	 * the day, the application and action types, and every child's own updateIntegrity. The result
	 * is false whenever any line was added.
	 */
	public WDObjet fWD_updateIntegrity()
	{
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			WDObjet positionSauvee = new WDEntier4();
			try
			{
				WDInstance ligne = new WDInstance(new GWDCclaFidelLine());
				WDInstance cadeau = new WDInstance(new GWDCclaFidelPresent());
				WDInstance tranche = new WDInstance(new GWDCclaFidelTranche());
				WDInstance custCateg = new WDInstance(new GWDCclaFidelCustCateg());
				
				mWD_sMessageErreur.setValeur("");
				
				if(mWD_sFi_Code.opEgalSouple(""))
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Le code doit être renseigné\r\n"));
				}
				else
				{
					// The position is saved before filtering and restored after the filter is
					// disabled, so the scan does not move the file's current position for later
					// code.
					positionSauvee.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("fidel")));
					WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("fidel"), WDAPIHF.getRubriqueSansCasseNiAccent("fi_code"), mWD_sFi_Code);
			
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("fidel"), WDAPIHF.getRubriqueSansCasseNiAccent("fi_code"));
			
					while(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("fidel")).getBoolean())
					{
						// Every record with this code but a different id adds the message once.
						// For a new operation with id 0, any existing record with the same code
						// counts.
						if(mWD_iIdFidel.opDiff(WDAPIHF.getFichierSansCasseNiAccent("fidel").getRubriqueSansCasseNiAccent("idfidel")))
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Le code existe déjà pour une autre opération\r\n"));
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("fidel"), WDAPIHF.getRubriqueSansCasseNiAccent("fi_code"));
					}
			
					WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("fidel"));
					WDAPIHF.hRetourPosition(positionSauvee.getInt());
				}
				// Only the first 8 characters of each period string are checked as dates; the
				// ordering test that follows compares the whole strings.
				if(!WDAPIDate.dateValide(WDAPIChaine.gauche(mWD_sFi_DateDeb,8)).getBoolean() | !WDAPIDate.dateValide(WDAPIChaine.gauche(mWD_sFi_DateFin,8)).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("La période  de l'opération doit être renseignée\r\n"));
				}
				else if(mWD_sFi_DateDeb.opSup(mWD_sFi_DateFin))
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("La période de l'opération est incorrecte\r\n"));
				}
				if(mWD_iFi_ActionType.opEgal(2))
				{
					//Bon d'achat
					if(!WDAPIDate.dateValide(mWD_dDateValidDeb).getBoolean() | !WDAPIDate.dateValide(mWD_dDateValidFin).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("La période de validité d'un bon d'achat doit être renseignée\r\n"));
					}
					else if(mWD_dDateValidDeb.opSup(mWD_dDateValidFin))
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("La période de validité d'un bon d'achat est incorrecte\r\n"));
					}
					else if(WDAPIDate.dateValide(WDAPIChaine.gauche(mWD_sFi_DateFin,8)).getBoolean())
					{
						// Example with the operation ending on day D: a validity end on D fails
						// when StartSameDay is false, because it must be later, and passes when it
						// is true. A validity end before D fails in both cases.
						if(!mWD_bStartSameDay.getBoolean() & WDAPIDate.chaineVersDate(mWD_sFi_DateFin.getString(),"AAAAMMJJ").opSupEgal(mWD_dDateValidFin))
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("La fin de la période de validité doit être supérieur à la date de fin de l'opération si la période du bon d'achat ne commence pas le jour de la création du bon.\r\n"));
						}
						else if(WDAPIDate.chaineVersDate(mWD_sFi_DateFin.getString(),"AAAAMMJJ").opSup(mWD_dDateValidFin) & mWD_bStartSameDay.getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("La fin de la période de validité doit être supérieur ou égale à la date de fin de l'opération.\r\n"));
						}
					}
				}
			
				// An empty day string gives 0 and fails this test.
				if(WDAPIChaine.val(mWD_sFi_Jour).opInfEgal(0))
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Le Jour de l'opération doit être renseigné\r\n"));
				}
			
				if(!mWD_iFi_AppliType.opDans(new WDObjet[]{new WDEntier4(1),new WDEntier4(2)}))
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Le type d'application doit être renseigné\r\n"));
				}
				// The && short-circuits, so the line count is taken only for AppliType 1.
				if(mWD_iFi_AppliType.opEgal(1) && WDAPITableau.tableauOccurrence(mWD_tFidelLine).opEgal(0))
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Pour le type d'application 'une liste d'articles ou familles', Au moins une famille ou un article doit être renseigné (Onglet 'Détails').\r\n"));
				}
			
				if(!mWD_iFi_ActionType.opDans(new WDObjet[]{new WDEntier4(2),new WDEntier4(1)}))
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus("Le type d'action doit être renseigné\r\n"));
				}
			
				IWDParcours parcoursLigne = null;
				IWDParcours parcoursCadeau = null;
				IWDParcours parcoursTranche = null;
				IWDParcours parcoursCustCateg = null;
				try
				{
					//************************************************************************
					// Parcours les lignes de l'opération de fidélité et validation en base
					parcoursLigne = WDParcoursFactory.pourTout(mWD_tFidelLine, ligne, null, null, null, 0, 2);
					while (parcoursLigne.testParcours())
					{
						// Child failures are appended rather than returned, so every invalid line
						// is reported in one pass.
						if (! parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).fWD_updateIntegrity().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(parcoursLigne.getVariableParcours().checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur().opPlus("\r\n")));
						}
					}
				}
				finally
				{
					if(parcoursLigne != null)
					{
						parcoursLigne.finParcours();
					}
				}
				
				try
				{
					//************************************************************************
					// Parcours les cadeaux et validation en base
					parcoursCadeau = WDParcoursFactory.pourTout(mWD_tFidelPresent, cadeau, null, null, null, 0, 2);
					while (parcoursCadeau.testParcours())
					{
						// Present errors are prefixed with the article code, so the combined
						// message says which present failed.
						if (! parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).fWD_updateIntegrity().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Article cadeau ").opPlus(parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).mWD_sArticleCode).opPlus(" : ").opPlus(parcoursCadeau.getVariableParcours().checkType(GWDCclaFidelPresent.class).fWD_get_sMessageErreur()).opPlus("\r\n")));
						}
					}
				}
				finally
				{
					if(parcoursCadeau != null)
					{
						parcoursCadeau.finParcours();
					}
				}
			
				try
				{
					//************************************************************************
					// Parcours les tranches et validation en base
					parcoursTranche = WDParcoursFactory.pourTout(mWD_tFidelTranche, tranche, null, null, null, 0, 2);
					while (parcoursTranche.testParcours())
					{
						if (! parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_updateIntegrity().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(parcoursTranche.getVariableParcours().checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur().opPlus("\r\n")));
						}
					}
				}
				finally
				{
					if(parcoursTranche != null)
					{
						parcoursTranche.finParcours();
					}
				}
			
				try
				{
					//************************************************************************
					// Parcours les typeClients et validation en base
					parcoursCustCateg = WDParcoursFactory.pourTout(mWD_tFidelCustCateg, custCateg, null, null, null, 0, 2);
					while (parcoursCustCateg.testParcours())
					{
						if (! parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).fWD_updateIntegrity().getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(parcoursCustCateg.getVariableParcours().checkType(GWDCclaFidelCustCateg.class).fWD_get_sMessErr().opPlus("\r\n")));
						}
					}
				}
				finally
				{
					if(parcoursCustCateg != null)
					{
						parcoursCustCateg.finParcours();
					}
				}
			
				// The result depends only on the accumulated text, to which the child checks above
				// also add.
				if(!mWD_sMessageErreur.opEgalSouple(""))
				{
					return new WDBooleen(false);
				}
			}
			catch(WDException __e)
			{
				mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
				return new WDBooleen(false);
			}
			
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Fills the four child arrays from the database for the current iIdFidel. Each query comes
	 * from a Trt helper, and each row is loaded into a scratch child with find_FromRq and stored
	 * under its key; lines also run their own updateObjectLinked before being stored.
	 * bUpdateDetail is set first, so a later updateFile prunes and rewrites the children. Array
	 * entries under other keys are not removed here.
	 */
	public WDObjet fWD_updateObjectLinked()
	{
		initExecMethodeClasse("UpdateObjectLinked");
		try
		{
			WDObjet indice = new WDEntier4();
			WDObjet sdSource = new WDSourceDonnees();
			try
			{
				WDObjet ligne = new WDInstance(new GWDCclaFidelLine());
				WDObjet lignetrt = new WDInstance(new GWDCclaFidelLineTrt());
				WDObjet cadeau = new WDInstance(new GWDCclaFidelPresent());
				WDObjet cadeautrt = new WDInstance(new GWDCclaFidelPresentTrt());
				WDObjet custCateg = new WDInstance(new GWDCclaFidelCustCateg());
				WDObjet custCategtrt = new WDInstance(new GWDCclaFidelCustCategTrt());
				WDObjet tranche = new WDInstance(new GWDCclaFidelTranche());
				WDObjet trchetrt = new WDInstance(new GWDCclaFidelTrancheTrt());
				
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				// Set before any query, so it stays true even when loading fails partway.
				mWD_bUpdateDetail.setValeur(true);
				
				//Récupére et charge les lignes en mémoire
				lignetrt.checkType(GWDCclaFidelLineTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,lignetrt.checkType(GWDCclaFidelLineTrt.class).fWD_get_sRqFidelLineText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de sélection des lignes de fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					if(!ligne.checkType(GWDCclaFidelLine.class).fWD_find_FromRq(sdSource).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(ligne.checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
			
					if(!ligne.checkType(GWDCclaFidelLine.class).fWD_updateObjectLinked().getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(ligne.checkType(GWDCclaFidelLine.class).fWD_get_sMessageErreur()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
			
					mWD_tFidelLine.get(mWD_iIdFidel.opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdArticle).opPlus("\t").opPlus(ligne.checkType(GWDCclaFidelLine.class).mWD_iIdFamille)).setValeur(ligne);
			
					WDAPIHF.hLitSuivant(sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
			
			
				//Récupére et charge les cadeaux en mémoire
				cadeautrt.checkType(GWDCclaFidelPresentTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,cadeautrt.checkType(GWDCclaFidelPresentTrt.class).fWD_get_sRqFidelPresentText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de sélection des paiements de ticket\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					if(!cadeau.checkType(GWDCclaFidelPresent.class).fWD_find_FromRq(sdSource).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(cadeau.checkType(GWDCclaFidelPresent.class).fWD_get_sMessageErreur()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
			
					mWD_tFidelPresent.get(mWD_iIdFidel.opPlus("\t").opPlus(cadeau.checkType(GWDCclaFidelPresent.class).mWD_iIdArticle)).setValeur(cadeau);
			
					WDAPIHF.hLitSuivant(sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
			
				//Récupére et charge les tranches en mémoire
				trchetrt.checkType(GWDCclaFidelTrancheTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,trchetrt.checkType(GWDCclaFidelTrancheTrt.class).fWD_get_sRqFidelTrancheText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de sélection des tranches de fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					if(!tranche.checkType(GWDCclaFidelTranche.class).fWD_find_FromRq(sdSource).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(tranche.checkType(GWDCclaFidelTranche.class).fWD_get_sMessageErreur()));
						WDAPIHF.hAnnuleDeclaration(sdSource);
						return new WDBooleen(false);
					}
					// Incremented after a successful load, so keys run 1, 2, 3 in query order;
					// deleteObjectLinked numbers the rows of the same query the same way.
					indice.opInc();
					mWD_tFidelTranche.get(mWD_sFi_Code.opPlus("\t").opPlus(indice)).setValeur(tranche);
			
					WDAPIHF.hLitSuivant(sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
			
				// Categories are loaded only for CustApplyType 1, matching get_Xml.
				if(mWD_iCustApplyType.opEgal(1))
				{
					//Récupére et charge les types de clients en mémoire
					custCategtrt.checkType(GWDCclaFidelCustCategTrt.class).mWD_iRqFidelId.setValeur(mWD_iIdFidel);
					if(!WDAPIHF.hExecuteRequeteSQL(sdSource,custCategtrt.checkType(GWDCclaFidelCustCategTrt.class).fWD_get_sRqFidelCustCategText()).getBoolean())
					{
						mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(new WDChaineU("Exécution impossible de la requête de sélection des associations entre catégorie de client et opération de fidélité\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
						return new WDBooleen(false);
					}
					WDAPIHF.hLitPremier(sdSource);
					while(!WDAPIHF.hEnDehors(sdSource).getBoolean())
					{
						if(!custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_find_FromRq(sdSource).getBoolean())
						{
							mWD_sMessageErreur.setValeur(mWD_sMessageErreur.opPlus(custCateg.checkType(GWDCclaFidelCustCateg.class).fWD_get_sMessErr()));
							WDAPIHF.hAnnuleDeclaration(sdSource);
							return new WDBooleen(false);
						}
			
						mWD_tFidelCustCateg.get(mWD_iIdFidel.opPlus("\t").opPlus(custCateg.checkType(GWDCclaFidelCustCateg.class).mWD_iIdCustCategory)).setValeur(custCateg);
			
						WDAPIHF.hLitSuivant(sdSource);
					}
					WDAPIHF.hAnnuleDeclaration(sdSource);
				}
			}
			catch(WDException __e)
			{
				mWD_sMessageErreur.setValeur(new WDChaineU("Erreur dans la méthode UpdateObjectLinked de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDBooleen(false);
			}
			
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Loads the operation whose id is wdParam0. It resets the object, runs the GWDCclaFidelTrt
	 * query with that id, and copies the first row into the header with updateObject. When
	 * wdParam1 is true, it also fills the child arrays with updateObjectLinked. An id with no row
	 * gives false and an error that names the id.
	 */
	public WDObjet fWD_find(final WDObjet wdParam0, final WDObjet wdParam1)
	{
		initExecMethodeClasse("Find");
		try
		{
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet idOperation = WDParametre.traiterParametre(wdParam0,1, true,8);
			WDObjet bWithLinked = WDParametre.traiterParametre(wdParam1,2, true,1);
			try
			{
				WDObjet trtFidel = new WDInstance(new GWDCclaFidelTrt());
				
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				if(!fWD_initObject().getBoolean())
				{
					return new WDBooleen(false);
				}
				// The id reaches the query through the helper's iRqFidelId member before the query
				// text is fetched.
				trtFidel.checkType(GWDCclaFidelTrt.class).mWD_iRqFidelId.setValeur(idOperation);
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource,trtFidel.checkType(GWDCclaFidelTrt.class).fWD_get_sRqFidelText()).getBoolean())
				{
					mWD_sMessageErreur.setValeur(new WDChaineU("Exécution impossible de la requête de sélection d'un ticket.\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(sdSource);
				//Test si l'enregistrement existe
				if(WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					mWD_sMessageErreur.setValeur(new WDChaineU("Opération de fidélité inconnu : ").opPlus(idOperation).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				// After the first read, the data source is released on every path, including the
				// failure paths.
				if(!fWD_updateObject(sdSource).getBoolean())
				{
					WDAPIHF.hAnnuleDeclaration(sdSource);
					return new WDBooleen(false);
				}
				WDAPIHF.hAnnuleDeclaration(sdSource);
				
				// The header is complete at this point; the children are loaded only on request.
				if(bWithLinked.getBoolean())
				{
					if(!fWD_updateObjectLinked().getBoolean())
					{
						return new WDBooleen(false);
					}
				}
			}
			catch(WDException __e)
			{
				mWD_sMessageErreur.setValeur(new WDChaineU(" Erreur dans la méthode Find de la classe claFidel\r\n").opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			
			return new WDBooleen(true);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	/**
	 * Nothing is released when the object is destroyed.
	 */
	@Override
	protected void destructeur()
	{
	}
}
