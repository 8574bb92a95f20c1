/*
 * Models one ticket payment row of the lientitr HF file together with its ventilation entries, and
 * loads, saves and deletes it. Reading goes through find, which runs the GWDCclaTicketPaymentTrt
 * query and copies one row with updateObject; it can then call updateObjectLinked to fill
 * tPaymentVentil. Saving goes through updateFile, which inserts or rewrites the lientitr record
 * and may split the amount to impute across client leftovers and other ticket payments. It also
 * adjusts the client's cl_encours for credit payments, writes every table entry and may create a
 * GWDCclaBonAchat. The loading, saving and checking methods answer a WDBooleen and leave their
 * reason in the private error text.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Instances keep all their state in WDObjet fields, which the runtime reaches by name or by index
 * through the two getMembre methods. The class declares no static fields.
 */
class GWDCclaTicketPayment extends WDClasse
{
 /**
  * Record id in lientitr. Zero means the payment has not been stored yet: updateFile then clears
  * the file buffer, inserts a new record and copies the automatic id back here. Any other value
  * makes updateFile, deleteFile and the linked-record methods look the record up by this id.
  */
 public WDObjet mWD_iIdLienTiTr = new WDEntier4();
public WDObjet mWD_sTicketCode = new WDChaineU();
public WDObjet mWD_iPaymentNumber = new WDEntier4();
public WDObjet mWD_iPostNumber = new WDEntier4();
public WDObjet mWD_sPaymentType = new WDChaineU();
public WDObjet mWD_sPaymentCode = new WDChaineU();
public WDObjet mWD_sPaymentWording = new WDChaineU();
public WDObjet mWD_sCurrencyCode = new WDChaineU();
public WDObjet mWD_sCurrencyWording = new WDChaineU();
public WDObjet mWD_mCurrencyRate = new WDMonetaire();
public WDObjet mWD_mQuantity = new WDMonetaire();
public WDObjet mWD_mMontant = new WDMonetaire();
public WDObjet mWD_mMontantDevise = new WDMonetaire();
public WDObjet mWD_iOperType = new WDEntier4();
/**
 * Written to the etat item on save. updateFile forces it to 1 whenever it rewrites an existing
 * record, after the old credit impact and ventilations have been removed.
 */
public WDObjet mWD_iTicketPaymentState = new WDEntier4();
/**
 * Only its absolute value is spread: updateFile and ventilationAuto start from abs of this field,
 * so -150 and 150 both spread 150. The direction of each ventilation comes from other flags, not
 * from this sign. On the other payments read inside those loops, the same field acts as the cap
 * for each row.
 */
public WDObjet mWD_mAmountToImpute = new WDMonetaire();
public WDObjet mWD_iProfitCode = new WDEntier4();
public WDObjet mWD_iOperCode = new WDEntier4();
public WDObjet mWD_sExternalTrsNumber = new WDChaineU();
public WDObjet mWD_sLoginCode = new WDChaineU();
public WDObjet mWD_sLoginName = new WDChaineU();
public WDObjet mWD_sLoginOrderCode = new WDChaineU();
public WDObjet mWD_sLoginOrderName = new WDChaineU();
public WDObjet mWD_dhCreateDate = new WDDateHeure();
public WDObjet mWD_iIdTicket = new WDEntier4();
public WDObjet mWD_iIdTicketNoteDetail = new WDEntier4();
public WDObjet mWD_iIdTicketNoteSimple = new WDEntier4();
public WDObjet mWD_iIdTypeReg = new WDEntier4();
/**
 * Ventilation entries keyed by source payment id, a tab, then target payment id; source 0 and
 * target 57 give the key "0\t57". Assigning through get on a key already present replaces that
 * entry, so each source/target pair yields at most one entry. The allocator creates
 * GWDCclaPaymentVentil elements. initObject empties the table; updateObjectLinked, updateFile and
 * ventilationAuto fill it; updateFile writes every entry; deleteObjectLinked and updateIntegrity
 * read it.
 */
public WDObjet mWD_tPaymentVentil = new WDTableauAssociatif( 0, new WDEntier4(0), 16, 0, new IWDAllocateur() {
				public WDObjet creerInstance() {return (WDObjet) new GWDCclaPaymentVentil();}
				public Class getClasseWD() {return GWDCclaPaymentVentil.class;}
				public int getTypeWL() {return 37;}
				public boolean isDynamique() {return false;}});
public WDObjet mWD_mTicketAmountInTax = new WDMonetaire();
public WDObjet mWD_iTicketClientId = new WDEntier4();
public WDObjet mWD_dTicketSaisieDate = new WDDate();
public WDObjet mWD_hTicketSaisieHeure = new WDHeure();
public WDObjet mWD_sCleNote = new WDChaineU();
/**
 * Set to true only at the end of a successful updateObjectLinked and back to false by initObject.
 * It therefore tells whether tPaymentVentil was loaded from the file for this object.
 */
public WDObjet mWD_bUpdateDetail = new WDBooleen();

/**
 * Error text shared by the methods. Some methods replace it, others append to it, and find_FromRq,
 * updateObjectLinked and deleteObjectLinked put their own heading in front of the old text on an
 * exception. After a failed chain of calls it can therefore hold several messages.
 */
private WDObjet mWD_sMessErreur = new WDChaineU();


	/**
	 * Runs initObject between the runtime's constructor begin and end calls. The finally block
	 * makes the end call happen even if initObject throws, so the begin/end pair stays balanced.
	 */
	public GWDCclaTicketPayment()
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


	/**
	 * Both the project and the element set are the single GWDPNcRetailMobile instance.
	 */
	@Override	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	@Override	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	/**
	 * Compares against lowercase names with equals, so the caller must pass the lowercase form:
	 * "iidticket" matches, while a mixed-case name falls through to WDClasse. The private error
	 * text is reachable here as "smesserreur".
	 */
	protected WDObjet getMembreByName(String pNomMembre)
	{
		if(pNomMembre.equals("iidlientitr"))
			return mWD_iIdLienTiTr;
		if(pNomMembre.equals("sticketcode"))
			return mWD_sTicketCode;
		if(pNomMembre.equals("ipaymentnumber"))
			return mWD_iPaymentNumber;
		if(pNomMembre.equals("ipostnumber"))
			return mWD_iPostNumber;
		if(pNomMembre.equals("spaymenttype"))
			return mWD_sPaymentType;
		if(pNomMembre.equals("spaymentcode"))
			return mWD_sPaymentCode;
		if(pNomMembre.equals("spaymentwording"))
			return mWD_sPaymentWording;
		if(pNomMembre.equals("scurrencycode"))
			return mWD_sCurrencyCode;
		if(pNomMembre.equals("scurrencywording"))
			return mWD_sCurrencyWording;
		if(pNomMembre.equals("mcurrencyrate"))
			return mWD_mCurrencyRate;
		if(pNomMembre.equals("mquantity"))
			return mWD_mQuantity;
		if(pNomMembre.equals("mmontant"))
			return mWD_mMontant;
		if(pNomMembre.equals("mmontantdevise"))
			return mWD_mMontantDevise;
		if(pNomMembre.equals("iopertype"))
			return mWD_iOperType;
		if(pNomMembre.equals("iticketpaymentstate"))
			return mWD_iTicketPaymentState;
		if(pNomMembre.equals("mamounttoimpute"))
			return mWD_mAmountToImpute;
		if(pNomMembre.equals("iprofitcode"))
			return mWD_iProfitCode;
		if(pNomMembre.equals("iopercode"))
			return mWD_iOperCode;
		if(pNomMembre.equals("sexternaltrsnumber"))
			return mWD_sExternalTrsNumber;
		if(pNomMembre.equals("slogincode"))
			return mWD_sLoginCode;
		if(pNomMembre.equals("sloginname"))
			return mWD_sLoginName;
		if(pNomMembre.equals("sloginordercode"))
			return mWD_sLoginOrderCode;
		if(pNomMembre.equals("sloginordername"))
			return mWD_sLoginOrderName;
		if(pNomMembre.equals("dhcreatedate"))
			return mWD_dhCreateDate;
		if(pNomMembre.equals("iidticket"))
			return mWD_iIdTicket;
		if(pNomMembre.equals("iidticketnotedetail"))
			return mWD_iIdTicketNoteDetail;
		if(pNomMembre.equals("iidticketnotesimple"))
			return mWD_iIdTicketNoteSimple;
		if(pNomMembre.equals("iidtypereg"))
			return mWD_iIdTypeReg;
		if(pNomMembre.equals("tpaymentventil"))
			return mWD_tPaymentVentil;
		if(pNomMembre.equals("mticketamountintax"))
			return mWD_mTicketAmountInTax;
		if(pNomMembre.equals("iticketclientid"))
			return mWD_iTicketClientId;
		if(pNomMembre.equals("dticketsaisiedate"))
			return mWD_dTicketSaisieDate;
		if(pNomMembre.equals("hticketsaisieheure"))
			return mWD_hTicketSaisieHeure;
		if(pNomMembre.equals("sclenote"))
			return mWD_sCleNote;
		if(pNomMembre.equals("bupdatedetail"))
			return mWD_bUpdateDetail;
		if(pNomMembre.equals("smesserreur"))
			return mWD_sMessErreur;
		return super.getMembreByName(pNomMembre);
	}

	/**
	 * Indexes 0 to 35 follow the field declaration order, with sMessErreur last at 35. Each member
	 * is reported as non-static and serialisable, with no serialisation name, no mapping and copy
	 * options 0. Adding or reordering a field means changing this switch, getMembreByName and the
	 * offset passed to the superclass.
	 */
	@Override	protected boolean getMembreByIndex(int pIndexMembre, Membre pMembre)
	{
		switch(pIndexMembre)
		{
			case 0 :
				pMembre.m_refMembre = mWD_iIdLienTiTr;
				pMembre.m_strNomMembre = "mWD_iIdLienTiTr";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdLienTiTr";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 1 :
				pMembre.m_refMembre = mWD_sTicketCode;
				pMembre.m_strNomMembre = "mWD_sTicketCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sTicketCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 2 :
				pMembre.m_refMembre = mWD_iPaymentNumber;
				pMembre.m_strNomMembre = "mWD_iPaymentNumber";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iPaymentNumber";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 3 :
				pMembre.m_refMembre = mWD_iPostNumber;
				pMembre.m_strNomMembre = "mWD_iPostNumber";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iPostNumber";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 4 :
				pMembre.m_refMembre = mWD_sPaymentType;
				pMembre.m_strNomMembre = "mWD_sPaymentType";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sPaymentType";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 5 :
				pMembre.m_refMembre = mWD_sPaymentCode;
				pMembre.m_strNomMembre = "mWD_sPaymentCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sPaymentCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 6 :
				pMembre.m_refMembre = mWD_sPaymentWording;
				pMembre.m_strNomMembre = "mWD_sPaymentWording";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sPaymentWording";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 7 :
				pMembre.m_refMembre = mWD_sCurrencyCode;
				pMembre.m_strNomMembre = "mWD_sCurrencyCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCurrencyCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 8 :
				pMembre.m_refMembre = mWD_sCurrencyWording;
				pMembre.m_strNomMembre = "mWD_sCurrencyWording";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCurrencyWording";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 9 :
				pMembre.m_refMembre = mWD_mCurrencyRate;
				pMembre.m_strNomMembre = "mWD_mCurrencyRate";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "mCurrencyRate";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 10 :
				pMembre.m_refMembre = mWD_mQuantity;
				pMembre.m_strNomMembre = "mWD_mQuantity";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "mQuantity";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 11 :
				pMembre.m_refMembre = mWD_mMontant;
				pMembre.m_strNomMembre = "mWD_mMontant";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "mMontant";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 12 :
				pMembre.m_refMembre = mWD_mMontantDevise;
				pMembre.m_strNomMembre = "mWD_mMontantDevise";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "mMontantDevise";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 13 :
				pMembre.m_refMembre = mWD_iOperType;
				pMembre.m_strNomMembre = "mWD_iOperType";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iOperType";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 14 :
				pMembre.m_refMembre = mWD_iTicketPaymentState;
				pMembre.m_strNomMembre = "mWD_iTicketPaymentState";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iTicketPaymentState";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 15 :
				pMembre.m_refMembre = mWD_mAmountToImpute;
				pMembre.m_strNomMembre = "mWD_mAmountToImpute";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "mAmountToImpute";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 16 :
				pMembre.m_refMembre = mWD_iProfitCode;
				pMembre.m_strNomMembre = "mWD_iProfitCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iProfitCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 17 :
				pMembre.m_refMembre = mWD_iOperCode;
				pMembre.m_strNomMembre = "mWD_iOperCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iOperCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 18 :
				pMembre.m_refMembre = mWD_sExternalTrsNumber;
				pMembre.m_strNomMembre = "mWD_sExternalTrsNumber";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sExternalTrsNumber";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 19 :
				pMembre.m_refMembre = mWD_sLoginCode;
				pMembre.m_strNomMembre = "mWD_sLoginCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sLoginCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 20 :
				pMembre.m_refMembre = mWD_sLoginName;
				pMembre.m_strNomMembre = "mWD_sLoginName";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sLoginName";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 21 :
				pMembre.m_refMembre = mWD_sLoginOrderCode;
				pMembre.m_strNomMembre = "mWD_sLoginOrderCode";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sLoginOrderCode";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 22 :
				pMembre.m_refMembre = mWD_sLoginOrderName;
				pMembre.m_strNomMembre = "mWD_sLoginOrderName";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sLoginOrderName";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 23 :
				pMembre.m_refMembre = mWD_dhCreateDate;
				pMembre.m_strNomMembre = "mWD_dhCreateDate";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "dhCreateDate";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 24 :
				pMembre.m_refMembre = mWD_iIdTicket;
				pMembre.m_strNomMembre = "mWD_iIdTicket";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdTicket";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 25 :
				pMembre.m_refMembre = mWD_iIdTicketNoteDetail;
				pMembre.m_strNomMembre = "mWD_iIdTicketNoteDetail";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdTicketNoteDetail";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 26 :
				pMembre.m_refMembre = mWD_iIdTicketNoteSimple;
				pMembre.m_strNomMembre = "mWD_iIdTicketNoteSimple";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdTicketNoteSimple";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 27 :
				pMembre.m_refMembre = mWD_iIdTypeReg;
				pMembre.m_strNomMembre = "mWD_iIdTypeReg";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iIdTypeReg";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 28 :
				pMembre.m_refMembre = mWD_tPaymentVentil;
				pMembre.m_strNomMembre = "mWD_tPaymentVentil";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "tPaymentVentil";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 29 :
				pMembre.m_refMembre = mWD_mTicketAmountInTax;
				pMembre.m_strNomMembre = "mWD_mTicketAmountInTax";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "mTicketAmountInTax";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 30 :
				pMembre.m_refMembre = mWD_iTicketClientId;
				pMembre.m_strNomMembre = "mWD_iTicketClientId";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "iTicketClientId";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 31 :
				pMembre.m_refMembre = mWD_dTicketSaisieDate;
				pMembre.m_strNomMembre = "mWD_dTicketSaisieDate";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "dTicketSaisieDate";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 32 :
				pMembre.m_refMembre = mWD_hTicketSaisieHeure;
				pMembre.m_strNomMembre = "mWD_hTicketSaisieHeure";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "hTicketSaisieHeure";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 33 :
				pMembre.m_refMembre = mWD_sCleNote;
				pMembre.m_strNomMembre = "mWD_sCleNote";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sCleNote";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 34 :
				pMembre.m_refMembre = mWD_bUpdateDetail;
				pMembre.m_strNomMembre = "mWD_bUpdateDetail";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "bUpdateDetail";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
			case 35 :
				pMembre.m_refMembre = mWD_sMessErreur;
				pMembre.m_strNomMembre = "mWD_sMessErreur";
				pMembre.m_bStatique = false;
				pMembre.m_strNomMembreWL = "sMessErreur";
				pMembre.m_bSerialisable = true;
				pMembre.m_strNomSerialisation = null;
				pMembre.m_strMapping = null;
				pMembre.m_nOptCopie = 0;
				pMembre.m_nOptCopieEltTableau = 0;
				return true;
		}
		// Indexes past this class's 36 members are renumbered for WDClasse: index 36 becomes 0
		// there, and index 40 becomes 4.
		return super.getMembreByIndex(pIndexMembre - 36, pMembre);
	}

	@Override	protected WDPropriete getProprieteByName(String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete);
	}

	/**
	 * The class declares no properties of its own, so the index is passed through unchanged.
	 */
	@Override	protected WDPropriete getProprieteByIndex(int pIndexPropriete)
	{
		return super.getProprieteByIndex(pIndexPropriete - 0);
	}

	
	/**
	 * Registers the class with the runtime under the WL name claTicketPayment; nothing is declared
	 * between the begin and end calls.
	 */
	public static void init()
	{
		initDeclarationClasse("claTicketPayment");
		finDeclarationClasse();
	}
	
	// ------------------------------------------------------------------------
	// Description :
	//		Initialise les propriétés
	// ------------------------------------------------------------------------
	public WDObjet fWD_initObject()
	{
		// Resets every field to its default, empties tPaymentVentil and clears the error text,
		// then answers true. find and find_FromRq call it first because updateObject leaves
		// sCleNote, bUpdateDetail, tPaymentVentil and the error text untouched. A message set
		// before this call is lost.
		initExecMethodeClasse("InitObject");
		try
		{
			mWD_iIdLienTiTr.setValeur(0);
			mWD_sTicketCode.setValeur("");
			mWD_iPaymentNumber.setValeur(0);
			mWD_iPostNumber.setValeur(0);
			// sPaymentType starts at "REG" rather than empty; updateFile writes it to the
			// paymenttype item.
			mWD_sPaymentType.setValeur("REG");
			mWD_sPaymentCode.setValeur("");
			mWD_sPaymentWording.setValeur("");
			mWD_sCurrencyCode.setValeur("");
			mWD_sCurrencyWording.setValeur("");
			mWD_mCurrencyRate.setValeur(0);
			mWD_mQuantity.setValeur(0);
			mWD_mMontant.setValeur(0);
			mWD_mMontantDevise.setValeur(0);
			mWD_iTicketPaymentState.setValeur(0);
			mWD_iOperType.setValeur(0);
			mWD_mAmountToImpute.setValeur(0);
			mWD_iProfitCode.setValeur(0);
			mWD_iOperCode.setValeur(0);
			mWD_sExternalTrsNumber.setValeur("");
			mWD_sLoginCode.setValeur("");
			mWD_sLoginName.setValeur("");
			mWD_sLoginOrderCode.setValeur("");
			mWD_sLoginOrderName.setValeur("");
			mWD_dhCreateDate.setValeur("");
			mWD_iIdTicket.setValeur(0);
			mWD_iIdTicketNoteDetail.setValeur(0);
			mWD_iIdTicketNoteSimple.setValeur(0);
			mWD_iIdTypeReg.setValeur(0);
			// Emptying the table matters because updateFile writes every entry left in it, so
			// entries from an earlier load would otherwise be saved again.
			WDAPITableau.tableauSupprimeTout(mWD_tPaymentVentil);
			mWD_mTicketAmountInTax.setValeur(0);
			mWD_iTicketClientId.setValeur(0);
			mWD_dTicketSaisieDate.setValeur("");
			mWD_hTicketSaisieHeure.setValeur("");
			mWD_sCleNote.setValeur("");
			mWD_bUpdateDetail.setValeur(false);
			mWD_sMessErreur.setValeur("");
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			// On a runtime exception the error text is replaced, not appended, and the method
			// answers false instead of throwing.
			mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU(" Erreur dans la méthode InitObject de la classe claTicketPayment \r\n")).opPlus( WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Retourne le message d'erreur
	// ------------------------------------------------------------------------
	public WDObjet fWD_get_MessageErreur()
	{
		// Callers read this after a method has answered false to get the collected reasons.
		initExecMethodeClasse("Get_MessageErreur");
		try
		{
			return mWD_sMessErreur;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	// ------------------------------------------------------------------------
	// Description :
	//		Charge les propriétés depuis une requête
	// Paramètre (1) : Row
	// ------------------------------------------------------------------------
	public WDObjet fWD_updateObject(WDObjet pWD_Row)
	{
		// Copies one result row into the fields, reading each of the thirty-two listed columns by
		// name, so the row must expose them all. It sets no defaults first and leaves
		// tPaymentVentil, sCleNote, bUpdateDetail and the error text as they are, which is why
		// find_FromRq pairs it with initObject.
		initExecMethodeClasse("UpdateObject");
		try
		{
			mWD_iIdLienTiTr.setValeur(pWD_Row.get("TicketPaymentId"));
			mWD_sTicketCode.setValeur(pWD_Row.get("TicketCode"));
			mWD_iPaymentNumber.setValeur(pWD_Row.get("TicketPaymentNumber"));
			mWD_iPostNumber.setValeur(pWD_Row.get("TicketPaymentPostNumber"));
			mWD_sPaymentType.setValeur(pWD_Row.get("TicketPaymentType"));
			mWD_sPaymentCode.setValeur(pWD_Row.get("TicketPaymentCode"));
			mWD_sPaymentWording.setValeur(pWD_Row.get("TicketPaymentWording"));
			mWD_sCurrencyCode.setValeur(pWD_Row.get("TicketPaymentCurrencyCode"));
			mWD_sCurrencyWording.setValeur(pWD_Row.get("TicketPaymentCurrencyWording"));
			mWD_mCurrencyRate.setValeur(pWD_Row.get("TicketPaymentCurrencyRate"));
			mWD_mQuantity.setValeur(pWD_Row.get("TicketPaymentQuantity"));
			mWD_mMontant.setValeur(pWD_Row.get("TicketPaymentMontant"));
			mWD_mMontantDevise.setValeur(pWD_Row.get("TicketPaymentMontantDevise"));
			mWD_iOperType.setValeur(pWD_Row.get("TicketPaymentOperType"));
			mWD_iTicketPaymentState.setValeur(pWD_Row.get("TicketPaymentState"));
			mWD_mAmountToImpute.setValeur(pWD_Row.get("TicketAmountToImpute"));
			mWD_iProfitCode.setValeur(pWD_Row.get("TicketPaymentProfitCode"));
			mWD_iOperCode.setValeur(pWD_Row.get("TicketPaymentOperCode"));
			mWD_sExternalTrsNumber.setValeur(pWD_Row.get("TicketPaymentExternalTrsNumber"));
			mWD_sLoginCode.setValeur(pWD_Row.get("LoginCode"));
			mWD_sLoginName.setValeur(pWD_Row.get("LoginName"));
			mWD_sLoginOrderCode.setValeur(pWD_Row.get("LoginOrderCode"));
			mWD_sLoginOrderName.setValeur(pWD_Row.get("LoginOrderName"));
			mWD_dhCreateDate.setValeur(pWD_Row.get("TicketPaymentCreateDate"));
			mWD_iIdTicket.setValeur(pWD_Row.get("TicketId"));
			mWD_iIdTicketNoteDetail.setValeur(pWD_Row.get("TicketNoteDetailId"));
			mWD_iIdTicketNoteSimple.setValeur(pWD_Row.get("TicketNoteSimpleId"));
			mWD_iIdTypeReg.setValeur(pWD_Row.get("TypeRegId"));
			mWD_mTicketAmountInTax.setValeur(pWD_Row.get("TicketAmountInTax"));
			mWD_iTicketClientId.setValeur(pWD_Row.get("TicketClientId"));
			mWD_dTicketSaisieDate.setValeur(pWD_Row.get("TicketSaisieDate"));
			mWD_hTicketSaisieHeure.setValeur(pWD_Row.get("TicketSaisieHeure"));
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU(" Erreur dans la méthode UpdateObject de la classe claTicketPayment \r\n")).opPlus( WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Charge l'objet depuis la ligne courante d'une requête
	// Paramètre (1) : Row
	// ------------------------------------------------------------------------
	public WDObjet fWD_find_FromRq(WDObjet pWD_Row)
	{
		// Reloads this object from the row currently under a query source: initObject first, then
		// updateObject. updateFile and ventilationAuto call it on a separate GWDCclaTicketPayment
		// instance for each row of their ticket queries. On an exception the new heading comes
		// first and the old error text is kept after it.
		initExecMethodeClasse("Find_FromRq");
		try
		{
			if( !  (fWD_initObject().getBoolean()))
			{
				return new WDBooleen(false);
			}
			if( !  (fWD_updateObject(pWD_Row).getBoolean()))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claTicketPayment\r\n")).opPlus( WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus(mWD_sMessErreur));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Recherche un objet
	// Paramètre (1) : identifiant du paiement de ticket
	// Paramètre (2) : charge aussi les ventilations liées
	// ------------------------------------------------------------------------
	public WDObjet fWD_find(WDObjet pWD_eTicketPaymentId, WDObjet pWD_eLinked)
	{
		// Loads the payment whose lientitr id is eTicketPaymentId. It resets this object, runs the
		// GWDCclaTicketPaymentTrt selection with only mWD_iRqIdTicketPayment set, and copies the
		// first row. No row gives false with an unknown-payment message. When eLinked is true,
		// updateObjectLinked then fills tPaymentVentil; if that fails, find answers false although
		// the main fields are already loaded.
		initExecMethodeClasse("Find");
		try
		{
			WDObjet WD_sdSource = new WDSourceDonnees();
			WDObjet WD_eTicketPaymentId = WDParametre.traiterParametre(pWD_eTicketPaymentId,1, true, 8);
			WDObjet WD_eLinked = WDParametre.traiterParametre(pWD_eLinked,2, true, 1);
			try
			{
				WDObjet WD_reqTicketPayment = new WDInstance(new  GWDCclaTicketPaymentTrt());
				((WDSourceDonnees) WD_sdSource).setNomSource("sdSource");
				WD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				if( !  (fWD_initObject().getBoolean()))
				{
					return new WDBooleen(false);
				}
				WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_iRqIdTicketPayment.setValeur(WD_eTicketPaymentId);
				if( !  (WDAPIHF.hExecuteRequeteSQL(WD_sdSource, WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).fWD_get_sRqTicketPaymentText()).getBoolean()))
				{
					mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection d'un paiement de ticket.\r\n")).opPlus( WDAPIHF.hErreurInfo()).opPlus( "\r\n"));
					return new WDBooleen(false);
				}
				// Only the first row is used; any further rows returned by the query are ignored.
				WDAPIHF.hLitPremier(WD_sdSource);
				// Aucun résultat obtenu
				if( WDAPIHF.hEnDehors(WD_sdSource).getBoolean())
				{
					mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Paiement de ticket inconnu : ")).opPlus( WD_eTicketPaymentId).opPlus( "\r\n").opPlus( WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus(mWD_sMessErreur));
					WDAPIHF.hAnnuleDeclaration(WD_sdSource);
					return new WDBooleen(false);
				}
				if( !  (fWD_updateObject(WD_sdSource).getBoolean()))
				{
					WDAPIHF.hAnnuleDeclaration(WD_sdSource);
					return new WDBooleen(false);
				}
				// The query source is released on the not-found, copy-failure and success paths,
				// before the linked records are loaded.
				WDAPIHF.hAnnuleDeclaration(WD_sdSource);
				// Récupération éventuelle des enregistrements liés
				if( WD_eLinked.getBoolean())
				{
					// updateObjectLinked adds to tPaymentVentil; the table is empty at this point
					// because initObject ran at the start of find.
					if( !  (fWD_updateObjectLinked().getBoolean()))
					{
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU(" Erreur dans la méthode Find de la classe claTicketPayment \r\n")).opPlus( WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Sauvegarde de l'objet et de ses ventilations
	// Paramètre (1) : Client
	// Paramètre (2) : Ancien Client
	// Paramètre (3) : Lié (Booléen)
	// Paramètre (4) : TicketId
	// ------------------------------------------------------------------------
	public WDObjet fWD_updateFile(WDObjet pWD_Client, WDObjet pWD_ChaineAncienClient, WDObjet pWD_Lié, WDObjet pWD_TicketId)
	{
		// Saves the payment and what depends on it, in this order: find the credit payment type,
		// insert or rewrite the lientitr record, optionally split the amount to impute into
		// ventilations, adjust the client's cl_encours for credit payments, write every
		// tPaymentVentil entry, then create a voucher for the "TRD" and "RBA" types. Client is the
		// current client id or 0, ChaineAncienClient the client whose credit is undone before a
		// rewrite, Lié enables the split, and TicketId adds a ticket filter when not 0.
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet WD_dDate = new WDDate();
			WDObjet WD_iPosition = new WDEntier4();
			WDObjet WD_Crédit = new WDBooleen();
			WDObjet WD_iIdTypeRegCredit = new WDEntier4();
			WDObjet WD_sdSource = new WDSourceDonnees();
			WDObjet WD_mARépartir = new WDMonetaire();
			WDObjet WD_Client = WDParametre.traiterParametre(pWD_Client,1, false, 8);
			WDObjet WD_ChaineAncienClient = WDParametre.traiterParametre(pWD_ChaineAncienClient,2, false, 8);
			WDObjet WD_Lié = WDParametre.traiterParametre(pWD_Lié,3, false, 1);
			WDObjet WD_TicketId = WDParametre.traiterParametre(pWD_TicketId,4, false, 8);
			try
			{
				WDObjet WD_BonAchat = new WDInstance(new  GWDCclaBonAchat());
				WDObjet WD_PaymentVentil = new WDInstance(new  GWDCclaPaymentVentil());
				WDObjet WD_TicketPayment = new WDInstance(new  GWDCclaTicketPayment());
				WDObjet WD_reqTicketPayment = new WDInstance(new  GWDCclaTicketPaymentTrt());
				((WDSourceDonnees) WD_sdSource).setNomSource("sdSource");
				WD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// Recherche du type de règlement à crédit
				if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDIT"), new WDChaineU("CRE"))).getBoolean())
				{
					// iIdTypeRegCredit takes the id of the typereg row whose tr_code equals the
					// TYPEREG/CREDIT parameter, read with "CRE" as default. If no row matches it
					// stays 0, and every later comparison with it is made against 0.
					WD_iIdTypeRegCredit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg"));
				}
				// Crédit is true only for a credit-type payment with a negative amount, for
				// example the credit type id with mMontant -40. A credit-type payment with a
				// positive amount keeps Crédit false. The flag selects the query variant and
				// decides whether this payment is the source or the target of each ventilation.
				if( mWD_iIdTypeReg.opEgal(WD_iIdTypeRegCredit) && mWD_mMontant.opInf(0))
				{
					WD_Crédit.setValeur(true);
				}
				// New record: the file buffer is cleared so that no item of a previously read
				// lientitr record is carried into the insert. The creation time and login fields
				// are overwritten from the system clock and the selected login, whatever they held
				// before.
				if( mWD_iIdLienTiTr.opEgal(0))
				{
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lientitr"));
					mWD_dhCreateDate.setValeur(WDAPIDate.dateHeureSys());
					mWD_sLoginCode.setValeur(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Code);
					// The login name is the trimmed last name, a space and the trimmed first name,
					// trimmed once more so that an empty first name leaves no trailing space.
					WDObjet WD_sNomEspace = ((WDObjet) WDAPIChaine.sansEspace(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Nom)).opPlus(" ");
					mWD_sLoginName.setValeur(WDAPIChaine.sansEspace(WD_sNomEspace.opPlus(WDAPIChaine.sansEspace(GWDPNcRetailMobile.getInstance().vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_sLo_Prenom))));
				}
				else
				{
					// Existing record: it must be found by id, or the save fails with the message
					// appended. Finding it also makes it the current lientitr record, from which
					// deleteImpact reads idtypereg and tt_montant.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), mWD_iIdLienTiTr);
					if( !  (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean()))
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Le paiement de ticket n'existe pas : ")).opPlus( mWD_iIdLienTiTr).opPlus( "\r\n")));
						return new WDBooleen(false);
					}
					// Sauvegarde de la position
					WD_iPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lientitr")));
					// The position is saved before the old client's credit impact and the stored
					// ventilations are removed, and restored afterwards so the rewrite below acts
					// on this record. Both removals run before the new values are written, so the
					// client credit is first undone and then added again from the new amount.
					if( !  (fWD_deleteImpact(WD_ChaineAncienClient).getBoolean()))
					{
						return new WDBooleen(false);
					}
					// With false, a stored ventilation is kept only when tPaymentVentil holds the
					// same key with the same ventilation id; the rest are deleted. Every entry
					// left in the table is written again by the save loop further down.
					if( !  (fWD_deleteObjectLinked(new WDBooleen(false)).getBoolean()))
					{
						return new WDBooleen(false);
					}
					// A rewritten payment always leaves with state 1, whatever state was loaded.
					mWD_iTicketPaymentState.setValeur(1);
					// Restitution de la position
					WDAPIHF.hRetourPosition(WD_iPosition.getInt());
				}
				// Recherche du client
				if( WD_Client.opDiff(0))
				{
					// A non-zero client must exist. The lookup also leaves that client as the
					// current client record, which the retainedamount checks and the cl_encours
					// update below read; a client of 0 skips the check.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WD_Client);
					if( !  (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()))
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Identifiant client inconnu : ")).opPlus( WD_Client)));
						return new WDBooleen(false);
					}
				}
				// All items are copied into the lientitr buffer before the insert or rewrite. The
				// record id is not copied: a new record gets its automatic id, and an existing one
				// keeps the id of the record found above.
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("ti_code").setValeur(mWD_sTicketCode);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymentnumber").setValeur(mWD_iPaymentNumber);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("postnumber").setValeur(mWD_iPostNumber);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymenttype").setValeur(mWD_sPaymentType);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymentcode").setValeur(mWD_sPaymentCode);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("paymentwording").setValeur(mWD_sPaymentWording);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("currencycode").setValeur(mWD_sCurrencyCode);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("currencywording").setValeur(mWD_sCurrencyWording);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("currencyrate").setValeur(mWD_mCurrencyRate);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant").setValeur(mWD_mMontant);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_mtdev").setValeur(mWD_mMontantDevise);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur(mWD_iTicketPaymentState);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").setValeur(mWD_mAmountToImpute);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("externaltrsnumber").setValeur(mWD_sExternalTrsNumber);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("logincode").setValeur(mWD_sLoginCode);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("loginname").setValeur(mWD_sLoginName);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("createdate").setValeur(mWD_dhCreateDate);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket").setValeur(mWD_iIdTicket);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticketnotedetail").setValeur(mWD_iIdTicketNoteDetail);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticketnotesimple").setValeur(mWD_iIdTicketNoteSimple);
				WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idtypereg").setValeur(mWD_iIdTypeReg);
				// A zero id still means a new record here, because the id is only filled after
				// hAjoute succeeds.
				if( mWD_iIdLienTiTr.opEgal(0))
				{
					// Ajout de l'enregistrement
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lientitr"));
					// ErreurDetectee reports a failure of the preceding hAjoute; the message shows
					// the id, which is still 0 at this point.
					if( WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Ajout impossible du paiement de ticket : ")).opPlus( mWD_iIdLienTiTr).opPlus( "\r\n").opPlus( WDAPIHF.hErreurInfo()).opPlus( "\r\n")));
						return new WDBooleen(false);
					}
					// Attribution de l'identifiant automatique
					mWD_iIdLienTiTr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idlientitr"));
					// Ventilation d'un règlement à crédit
					if( WD_Lié.getBoolean() && mWD_iIdTypeReg.opEgal(WD_iIdTypeRegCredit) && mWD_mAmountToImpute.opDiff(0))
					{
						// The split runs only when Lié is true, the payment has the credit type
						// and its amount to impute is not 0. A negative credit payment sets
						// bCredit on the query object; any other amount sets bCreditRemb.
						if( WD_Crédit.getBoolean())
						{
							WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_bCredit.setValeur(true);
						}
						else
						{
							WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_bCreditRemb.setValeur(true);
						}
						// The query is narrowed to ticket type 2, payment state 1 and the tr_code
						// of the typereg record current at this point, plus either the client or
						// bClientHorsCompte when there is no client. A non-zero TicketId adds a
						// ticket filter.
						WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_iRqTicketType.setValeur(2);
						WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_sRqPaymentCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_code"));
						WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_iRqPaymentState.setValeur(1);
						if( WD_Client.opEgal(0))
						{
							WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_bClientHorsCompte.setValeur(true);
						}
						else
						{
							WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_iRqIdClient.setValeur(WD_Client);
						}
						if( WD_TicketId.opDiff(0))
						{
							WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).mWD_iRqIdTicket.setValeur(WD_TicketId);
						}
						// get_mSoldeTicketToVentil on the same query object decides whether any
						// split is built: when it returns 0, no ventilation is created.
						if( WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).fWD_get_mSoldeTicketToVentil().opDiff(0))
						{
							// The amount left to spread starts at abs(mAmountToImpute), and each
							// entry built below subtracts its amount from it. Example:
							// mAmountToImpute -150 gives 150 to spread.
							WD_mARépartir.setValeur(WDAPIMath.abs(mWD_mAmountToImpute));
							// Reliquat du client non encore ventilé
							if( WD_Client.opDiff(0) && WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opDiff(0))
							{
								// The client's leftover is used only when retainedamount is
								// non-zero and differs from retainedventil, both read from the
								// client record made current by the earlier lookup.
								if( WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opDiff(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil")))
								{
									if( !  (WD_Crédit.getBoolean()))
									{
										// For a non-credit payment only a negative leftover is
										// used: an entry from source 0 to this payment takes
										// abs(retainedamount - retainedventil), capped by what
										// remains. Example: retainedamount -40, retainedventil
										// -10, 150 remaining: the gap is 30, 30 < 150, so the
										// entry gets 30 and 120 remains.
										if( WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opInf(0))
										{
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_initObject();
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(0);
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(mWD_iIdLienTiTr);
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdClient.setValeur(WD_Client);
											if( WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil"))).opInf(WD_mARépartir))
											{
												WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil"))));
												WD_mARépartir.setValeur(WD_mARépartir.opMoins(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil")))));
											}
											else
											{
												WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WD_mARépartir);
												WD_mARépartir.setValeur(0);
											}
											mWD_tPaymentVentil.get(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.opPlus("\t").opPlus(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil)).setValeur(WD_PaymentVentil);
										}
									}
									else if( WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opSup(0))
									{
										// For a credit payment with a positive leftover the entry
										// runs the other way, from this payment to target 0, and
										// the gap is compared without abs. Example: retainedamount
										// 50, retainedventil 20, 150 remaining: the entry gets 30
										// and 120 remains. A gap of 200 would take all 150 and
										// leave 0.
										WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_initObject();
										WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(mWD_iIdLienTiTr);
										WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(0);
										WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdClient.setValeur(WD_Client);
										if( WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil")).opInf(WD_mARépartir))
										{
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil")));
											WD_mARépartir.setValeur(WD_mARépartir.opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil"))));
										}
										else
										{
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WD_mARépartir);
											WD_mARépartir.setValeur(0);
										}
										mWD_tPaymentVentil.get(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.opPlus("\t").opPlus(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil)).setValeur(WD_PaymentVentil);
									}
								}
							}
							// Ventilation du reste sur les tickets
							if( WD_mARépartir.opDiff(0))
							{
								// Whatever is left is spread over the rows of the same query, in
								// the order the query returns them.
								if( !  (WDAPIHF.hExecuteRequeteSQL(WD_sdSource, WD_reqTicketPayment.checkType(GWDCclaTicketPaymentTrt.class).fWD_get_sRqTicketPaymentText()).getBoolean()))
								{
									mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection des tickets à ventiler\r\n")).opPlus( WDAPIHF.hErreurInfo()).opPlus( "\r\n")));
									return new WDBooleen(false);
								}
								IWDParcours p_WD_parcours1 = null;
								try
								{
									p_WD_parcours1 = WDParcoursFichier.pourTout(WD_sdSource, null, true);
									while(p_WD_parcours1.testParcours())
									{
										// Each row is read into WD_TicketPayment, a separate
										// instance, so this object's fields and its tPaymentVentil
										// are not overwritten.
										if( !  (WD_TicketPayment.checkType(GWDCclaTicketPayment.class).fWD_find_FromRq(WD_sdSource).getBoolean()))
										{
											mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( WD_TicketPayment.checkType(GWDCclaTicketPayment.class).fWD_get_MessageErreur().opPlus( "\r\n")));
											return new WDBooleen(false);
										}
										WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_initObject();
										// For a credit payment this payment is the source and the
										// row's payment the target; otherwise the row's payment is
										// the source and this payment the target.
										if( WD_Crédit.getBoolean())
										{
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(mWD_iIdLienTiTr);
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_iIdLienTiTr);
											// A row takes its own amount to impute when that is
											// below what remains, otherwise everything that
											// remains. This credit branch compares the row amount
											// as stored, without abs.
											if( WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute.opInf(WD_mARépartir))
											{
												WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute);
												WD_mARépartir.setValeur(WD_mARépartir.opMoins(WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute));
											}
											else
											{
												WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WD_mARépartir);
												WD_mARépartir.setValeur(0);
											}
										}
										else
										{
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_iIdLienTiTr);
											WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(mWD_iIdLienTiTr);
											// The non-credit branch uses the absolute row amount.
											// Example: 120 remaining and rows of -50 and -100: the
											// first entry gets 50 and 70 remains, the second gets
											// 70 and 0 remains.
											if( WDAPIMath.abs(WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute).opInf(WD_mARépartir))
											{
												WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WDAPIMath.abs(WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute));
												WD_mARépartir.setValeur(WD_mARépartir.opMoins(WDAPIMath.abs(WD_TicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute)));
											}
											else
											{
												WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WD_mARépartir);
												WD_mARépartir.setValeur(0);
											}
										}
										mWD_tPaymentVentil.get(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.opPlus("\t").opPlus(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil)).setValeur(WD_PaymentVentil);
										// The loop stops as soon as nothing remains; if the rows
										// run out first, the rest stays unallocated.
										if( WD_mARépartir.opEgal(0))
										{
											break;
										}
									}
								}
								finally
								{
									// finParcours runs on every exit, including the early return
									// when a row cannot be loaded.
									if(p_WD_parcours1 != null)
									{
										p_WD_parcours1.finParcours();
									}
								}
							}
						}
					}
				}
				else
				{
					// Modification de l'enregistrement
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("lientitr"));
					// Rewriting keeps the existing record id; on failure the message shows that id
					// and the HF error text.
					if( WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Modification  impossible du paiement de ticket : ")).opPlus( mWD_iIdLienTiTr).opPlus( "\r\n").opPlus( WDAPIHF.hErreurInfo()).opPlus( "\r\n")));
						return new WDBooleen(false);
					}
				}
				// Alimente le crédit du client si le règlement est à crédit
				if( WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idtypereg").opEgal(WD_iIdTypeRegCredit) & WD_Client.opDiff(0))
				{
					// For a credit-type payment with a client, cl_encours grows by tt_montant
					// rounded to two decimals, read back from the lientitr buffer just written,
					// whatever the amount's sign. Example: cl_encours 200 and tt_montant -35.456
					// give 200 + (-35.46) = 164.54. deleteImpact subtracts the same rounded
					// amount.
					WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_encours").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_encours").opPlus( WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant"), 2)));
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("client"));
					// Only locking, duplicate and integrity errors are tested after the client
					// rewrite, and this message replaces the error text instead of appending to
					// it.
					if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
					{
						mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Modification impossible du crédit du client : ")).opPlus( WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code")).opPlus( "\r\n").opPlus( WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
				// Enregistrement des ventilations
				IWDParcours p_WD_parcours2 = null;
				try
				{
					// Every entry of tPaymentVentil is written, both those loaded earlier and
					// those built above. Before each write, the side that points at this payment
					// is set to this payment's id: the source for a credit payment, the target
					// otherwise. An entry built while this record was still new therefore gets the
					// id assigned on insert.
					p_WD_parcours2 = WDParcoursFactory.pourTout(mWD_tPaymentVentil, WD_PaymentVentil, null, null, null, 0, 2);
					while(p_WD_parcours2.testParcours())
					{
						if( WD_Crédit.getBoolean())
						{
							p_WD_parcours2.getVariableParcours().checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(mWD_iIdLienTiTr);
						}
						else
						{
							p_WD_parcours2.getVariableParcours().checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(mWD_iIdLienTiTr);
						}
						// A ventilation that cannot be saved ends the loop, and the whole save
						// answers false with that ventilation's message appended.
						if( !  (p_WD_parcours2.getVariableParcours().checkType(GWDCclaPaymentVentil.class).fWD_updateFile().getBoolean()))
						{
							mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( p_WD_parcours2.getVariableParcours().checkType(GWDCclaPaymentVentil.class).fWD_get_MessageErreur().opPlus( "\r\n")));
							return new WDBooleen(false);
						}
					}
				}
				finally
				{
					if(p_WD_parcours2 != null)
					{
						p_WD_parcours2.finParcours();
					}
				}
				// Création d'un bon d'achat pour le trop payé
				if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), new WDChaineU("TRD")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg").opEgal(mWD_iIdTypeReg))
				{
					// A voucher is created only when this payment's type is the typereg row with
					// code "TRD", the RENDEREDMONEY parameter equals 3 and RENDUTR, read with "2"
					// as default, evaluates to 1. The voucher names this ticket as origin, has no
					// using ticket yet, an empty barcode and the amount abs(mMontant).
					if( GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDEREDMONEY"), new WDChaineU("")).opEgal(3) & WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUTR"), new WDChaineU("2"))).opEgal(1))
					{
						WD_dDate.setValeur(WDAPIDate.dateSys());
						WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_dDateDeb.setValeur(WD_dDate);
						// The end date is today plus NBRDAYVALIDBONACHAT days, or plus 0 when the
						// parameter is missing. Example: a parameter of 30 and mMontant -12.5 give
						// a 12.50 voucher ending 30 days after today.
						WD_dDate.opIncProp(EWDPropriete.PROP_JOUR, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("NBRDAYVALIDBONACHAT"), new WDChaineU("0"))));
						WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_dDateFin.setValeur(WD_dDate);
						WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_iIdTcktOrig.setValeur(mWD_iIdTicket);
						WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_iIdTcktUtil.setValeur(0);
						WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_mMontant.setValeur(WDAPIMath.abs(mWD_mMontant));
						WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_sCodeBarre.setValeur("");
						if( !  (WD_BonAchat.checkType(GWDCclaBonAchat.class).fWD_updateFile().getBoolean()))
						{
							mWD_sMessErreur.setValeur(WD_BonAchat.checkType(GWDCclaBonAchat.class).fWD_get_sMessErr());
							return new WDBooleen(false);
						}
					}
				}
				// Création d'un avoir pour un retour
				if( WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), new WDChaineU("RBA")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg").opEgal(mWD_iIdTypeReg))
				{
					// A payment whose type is the typereg row with code "RBA" always gets a
					// voucher, with no parameter test, and its end date uses NBRDAYVALIDAVOIR. The
					// same WD_BonAchat and WD_dDate are reused, so the date is reset to today
					// first so the days added for "TRD" do not carry over.
					WD_dDate.setValeur(WDAPIDate.dateSys());
					WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_dDateDeb.setValeur(WD_dDate);
					WD_dDate.opIncProp(EWDPropriete.PROP_JOUR, WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("NBRDAYVALIDAVOIR"), new WDChaineU("0"))));
					WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_dDateFin.setValeur(WD_dDate);
					WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_iIdTcktOrig.setValeur(mWD_iIdTicket);
					WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_iIdTcktUtil.setValeur(0);
					WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_mMontant.setValeur(WDAPIMath.abs(mWD_mMontant));
					WD_BonAchat.checkType(GWDCclaBonAchat.class).mWD_sCodeBarre.setValeur("");
					if( !  (WD_BonAchat.checkType(GWDCclaBonAchat.class).fWD_updateFile().getBoolean()))
					{
						mWD_sMessErreur.setValeur(WD_BonAchat.checkType(GWDCclaBonAchat.class).fWD_get_sMessErr());
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Erreur dans la méthode UpdateFile de la classe claTicketPayment \r\n")).opPlus( WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Sauvegarde de l'objet, sans ticket précisé
	// Paramètre (1) : Client
	// Paramètre (2) : Ancien Client
	// Paramètre (3) : Lié (Booléen)
	// ------------------------------------------------------------------------
	public WDObjet fWD_updateFile(WDObjet pWD_Client, WDObjet pWD_ChaineAncienClient, WDObjet pWD_Lié)
	{
		// Same save with TicketId 0, which leaves the ticket query in updateFile without a ticket
		// filter.
		return fWD_updateFile(pWD_Client,pWD_ChaineAncienClient,pWD_Lié,new WDEntier4(0));
	}
	
	// ------------------------------------------------------------------------
	// Description :
	//		Vérifie l'intégrité
	// ------------------------------------------------------------------------
	public WDObjet fWD_updateIntegrity()
	{
		// Checks that a payment type is set and that the ventilations do not exceed the payment.
		// It calls each entry's own updateIntegrity, collects their messages and sums their
		// amounts, then compares the total with abs(mMontant). Example: mMontant -100 with entries
		// of 60 and 50 totals 110, and 100 < 110 adds the overflow message. It collects every
		// problem before answering.
		initExecMethodeClasse("UpdateIntegrity");
		try
		{
			WDObjet WD_dbMontantTotal = new WDMonetaire();
			try
			{
				WDInstance WD_PaymentVentil = new WDInstance(new  GWDCclaPaymentVentil());
				// Clearing first matters because the answer depends only on whether the text is
				// non-empty at the end, so an older message would make the check fail.
				mWD_sMessErreur.setValeur("");
				// Le type de règlement doit être renseigné
				if( mWD_iIdTypeReg.opEgal(0))
				{
					mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( "Le type de règlement doit être renseigné\r\n"));
				}
				// Le montant ventilé ne doit pas dépasser le montant du règlement
				if( WDAPITableau.tableauOccurrence(mWD_tPaymentVentil).opSup(0))
				{
					IWDParcours p_WD_PourTous = null;
					try
					{
						p_WD_PourTous = WDParcoursFactory.pourTout(mWD_tPaymentVentil, WD_PaymentVentil, null, null, null, 0, 2);
						while(p_WD_PourTous.testParcours())
						{
							if( !  (p_WD_PourTous.getVariableParcours().checkType(GWDCclaPaymentVentil.class).fWD_updateIntegrity().getBoolean()))
							{
								mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( p_WD_PourTous.getVariableParcours().checkType(GWDCclaPaymentVentil.class).fWD_get_MessageErreur()));
							}
							// The total sums the entry amounts with their stored sign, while the
							// payment side of the comparison uses abs(mMontant).
							WD_dbMontantTotal.setValeur(WD_dbMontantTotal.opPlus( p_WD_PourTous.getVariableParcours().checkType(GWDCclaPaymentVentil.class).mWD_mMontant));
						}
					}
					finally
					{
						if(p_WD_PourTous != null)
						{
							p_WD_PourTous.finParcours();
						}
					}
					if( WDAPIMath.abs(mWD_mMontant).opInf(WD_dbMontantTotal))
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( "La ventilation ne peut pas être suppérieur au montant ventilé.\r\n"));
					}
				}
				// The text is trimmed before the test, so whitespace alone still counts as no
				// error.
				if( WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
				{
					return new WDBooleen(false);
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe claTicketPayment\r\n")).opPlus( WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus( mWD_sMessErreur));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Supprime le paiement de ticket et ses ventilations
	// Paramètre (1) : Client
	// ------------------------------------------------------------------------
	public WDObjet fWD_deleteFile(WDObjet pWD_Client)
	{
		// Deletes the lientitr record with this object's id after undoing its client credit and
		// deleting all of its ventilations. A payment that is not found is treated as already
		// gone, and the answer is true.
		initExecMethodeClasse("DeleteFile");
		try
		{
			WDObjet WD_iPosition = new WDEntier4();
			WDObjet WD_Client = WDParametre.traiterParametre(pWD_Client,1, false, 8);
			try
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), mWD_iIdLienTiTr);
				if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientitr")).getBoolean())
				{
					// Suppression du crédit du client
					if( !  (fWD_deleteImpact(WD_Client).getBoolean()))
					{
						return new WDBooleen(false);
					}
					// Sauvegarde de la position
					WD_iPosition.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("lientitr")));
					// Suppression des enregistrements liés
					if( !  (fWD_deleteObjectLinked(new WDBooleen(true)).getBoolean()))
					{
						// Called with true, deleteObjectLinked deletes every stored ventilation of
						// this payment, whatever tPaymentVentil holds.
						return new WDBooleen(false);
					}
					// Restitution de la position
					WDAPIHF.hRetourPosition(WD_iPosition.getInt());
					// hSupprime acts on the current record, which is why the saved position is
					// restored just before it.
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("lientitr"));
					if( WDObjet.ErreurDetectee.getBoolean())
					{
						mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Suppression impossible du paiement de ticket")).opPlus( mWD_iIdLienTiTr).opPlus( "\r\n").opPlus( WDAPIHF.hErreurInfo()));
						return new WDBooleen(false);
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Erreur dans la méthode DeleteFile de la classe claTicketPayment \r\n")).opPlus( WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Vérifie l'intégrité avant suppression
	// ------------------------------------------------------------------------
	public WDObjet fWD_deleteIntegrity()
	{
		// Follows the same convention as updateIntegrity: the error text is cleared first, and the
		// answer is false only when the trimmed text is non-empty.
		initExecMethodeClasse("DeleteIntegrity");
		try
		{
			mWD_sMessErreur.setValeur("");
			if( WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff(""))
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch(WDException e)
		{
			mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU(" Erreur dans la méthode DeleteIntegrity de la classe claTicketPayment \r\n")).opPlus( WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Retire du crédit du client le montant du règlement s'il est à crédit
	// Paramètre (1) : Client
	// ------------------------------------------------------------------------
	public WDObjet fWD_deleteImpact(WDObjet pWD_Client)
	{
		// Undoes a credit payment's effect on a client: cl_encours loses tt_montant rounded to two
		// decimals, the opposite of what updateFile adds. It reads idtypereg and tt_montant from
		// the current lientitr record, so that payment's record must be current, as updateFile and
		// deleteFile ensure by looking it up first. Client 0, an unknown client or a non-credit
		// type leave everything unchanged and answer true. Example: 164.54 and -35.456 give 200.
		initExecMethodeClasse("DeleteImpact");
		try
		{
			WDObjet WD_Client = WDParametre.traiterParametre(pWD_Client,1, false, 8);
			try
			{
				if( WD_Client.opDiff(0) && WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), WD_Client).getBoolean())
				{
					// The credit test compares tr_code with the TYPEREG/CREDIT parameter rather
					// than an id, so it does not rely on updateFile's earlier lookup.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idtypereg"));
					if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_code").opEgal(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDIT"), new WDChaineU("CRE"))))
					{
						WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_encours").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_encours").opMoins( WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant"), 2)));
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("client"));
						if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean())
						{
							mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Modification impossible du crédit du client : ")).opPlus( WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code")).opPlus( "\r\n").opPlus( WDAPIHF.hErreurInfo()));
							return new WDBooleen(false);
						}
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Erreur dans la méthode DeleteImpact de la classe claTicketPayment \r\n")).opPlus( WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Retourne le contenu du XML
	//     <TCKRG>
	//     <NUM>PaymentNumber</NUM>
	//     <MNT>Montant</MNT>
	//     <REG>Code Règlement</REG>
	//     </TCKRG>
	// ------------------------------------------------------------------------
	public WDObjet fWD_get_Xml()
	{
		// Builds the XML shown above in an in-memory document named "TCKRG-OBJET" and returns it
		// as a string. NUM and MNT hold the payment number and amount converted with
		// numeriqueVersChaine, and REG holds the payment code. On failure the answer is an empty
		// string and the reason is appended to the error text.
		initExecMethodeClasse("Get_Xml");
		try
		{
			WDObjet WD_sRésultat = new WDChaineU();
			WDObjet WD_IdXml = new WDChaineU();
			try
			{
				WD_IdXml.setValeur("TCKRG-OBJET");
				if( !  (WDAPIXmlClassic.xmlDocument(WD_IdXml.getString()).getBoolean()))
				{
					mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Création impossible du document XML d'un règlement d'un ticket\r\n")).opPlus( WDAPIVM.erreurInfo())));
					return new WDChaineU("");
				}
				WDAPIXmlClassic.xmlAjouteFils(WD_IdXml.getString(), "TCKRG", "", true);
				WDAPIXmlClassic.xmlAjouteFils(WD_IdXml.getString(), "NUM", WDAPINum.numeriqueVersChaine(mWD_iPaymentNumber).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(WD_IdXml.getString(), "MNT", WDAPINum.numeriqueVersChaine(mWD_mMontant).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(WD_IdXml.getString(), "REG", mWD_sPaymentCode.getString(), false);
				// The string is built before xmlTermine closes the document.
				WD_sRésultat.setValeur(WDAPIXml.xmlConstruitChaine(WD_IdXml));
				WDAPIXmlClassic.xmlTermine(WD_IdXml.getString());
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Erreur dans la procédure Get_Xml de la classe claTicketPayment\r\n")).opPlus( WDAPIVM.exceptionInfo()).opPlus( "\r\n")));
				return new WDChaineU("");
			}
			return WD_sRésultat;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Charge les enregistrements liés
	// ------------------------------------------------------------------------
	public WDObjet fWD_updateObjectLinked()
	{
		// Loads every ventilation whose source is this payment into tPaymentVentil. It needs
		// iIdLienTiTr set, runs the GWDCclaPaymentVentilTrt query with that id as source, reads
		// each row into a GWDCclaPaymentVentil and stores it under its key. Entries already in the
		// table stay unless a row has the same key. bUpdateDetail becomes true only on success.
		initExecMethodeClasse("UpdateObjectLinked");
		try
		{
			WDObjet WD_sdSource = new WDSourceDonnees();
			try
			{
				WDObjet WD_PaymentVentil = new WDInstance(new  GWDCclaPaymentVentil());
				WDObjet WD_reqPaymentVentil = new WDInstance(new  GWDCclaPaymentVentilTrt());
				((WDSourceDonnees) WD_sdSource).setNomSource("sdSource");
				WD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				WD_reqPaymentVentil.checkType(GWDCclaPaymentVentilTrt.class).mWD_iRqPaymentSourceId.setValeur(mWD_iIdLienTiTr);
				if( !  (WDAPIHF.hExecuteRequeteSQL(WD_sdSource, WD_reqPaymentVentil.checkType(GWDCclaPaymentVentilTrt.class).fWD_get_sRqPaymentVentilText()).getBoolean()))
				{
					mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection des ventilations du règlement\r\n")).opPlus( WDAPIHF.hErreurInfo()).opPlus( "\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(WD_sdSource);
				while( !  (WDAPIHF.hEnDehors(WD_sdSource).getBoolean()))
				{
					// A row that cannot be read stops the loading; entries stored for earlier rows
					// stay in the table.
					if( !  (WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_find_FromRq(WD_sdSource).getBoolean()))
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_get_MessageErreur()));
						WDAPIHF.hAnnuleDeclaration(WD_sdSource);
						return new WDBooleen(false);
					}
					mWD_tPaymentVentil.get(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.opPlus("\t").opPlus(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil)).setValeur( WD_PaymentVentil);
					WDAPIHF.hLitSuivant(WD_sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(WD_sdSource);
				mWD_bUpdateDetail.setValeur(true);
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Erreur dans la méthode UpdateObjectLinked de la classe claTicketPaiement\r\n")).opPlus( WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus(mWD_sMessErreur));
				// The query source is released on the exception path as well.
				WDAPIHF.hAnnuleDeclaration(WD_sdSource);
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Supprime les enregistrements liés
	// Paramètre (1) : Supprime tous (Booléen)
	// ------------------------------------------------------------------------
	public WDObjet fWD_deleteObjectLinked(WDObjet pWD_SupprimeTous)
	{
		// Deletes the stored ventilations whose source is this payment, comparing each with
		// tPaymentVentil. With SupprimeTous true every row is deleted. Otherwise a row survives
		// only when the table holds the same key with the same ventilation id. Example: file key
		// "57\t80" with id 9 and table entry "57\t80" with id 9: kept; a table entry with id 0 for
		// that key: deleted.
		initExecMethodeClasse("DeleteObjectLinked");
		try
		{
			WDObjet WD_sdSource = new WDSourceDonnees();
			WDObjet WD_VentilVersValide = new WDBooleen();
			WDObjet WD_SupprimeTous = WDParametre.traiterParametre(pWD_SupprimeTous,1, false, 1);
			try
			{
				WDObjet WD_PaymentVentil = new WDInstance(new  GWDCclaPaymentVentil());
				WDObjet WD_reqPaymentVentil = new WDInstance(new  GWDCclaPaymentVentilTrt());
				((WDSourceDonnees) WD_sdSource).setNomSource("sdSource");
				WD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				WD_reqPaymentVentil.checkType(GWDCclaPaymentVentilTrt.class).mWD_iRqPaymentSourceId.setValeur(mWD_iIdLienTiTr);
				if( !  (WDAPIHF.hExecuteRequeteSQL(WD_sdSource, WD_reqPaymentVentil.checkType(GWDCclaPaymentVentilTrt.class).fWD_get_sRqPaymentVentilText()).getBoolean()))
				{
					mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Exécution impossible de la requête de suppression des ventilations du règlement\r\n")).opPlus( WDAPIHF.hErreurInfo()).opPlus( "\r\n")));
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(WD_sdSource);
				while( !  (WDAPIHF.hEnDehors(WD_sdSource).getBoolean()))
				{
					if( !  (WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_find_FromRq(WD_sdSource).getBoolean()))
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_get_MessageErreur()));
						WDAPIHF.hAnnuleDeclaration(WD_sdSource);
						return new WDBooleen(false);
					}
					// Une ventilation encore présente en mémoire avec le même identifiant est conservée
					if( WD_SupprimeTous.getBoolean())
					{
						// When WD_VentilVersValide ends true the row is deleted below; only the
						// same-id branch sets it to false.
						WD_VentilVersValide.setValeur(true);
					}
					else if( mWD_tPaymentVentil.get(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.opPlus("\t").opPlus(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil)).isNull())
					{
						WD_VentilVersValide.setValeur(true);
					}
					else if( mWD_tPaymentVentil.get(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.opPlus("\t").opPlus(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil)).checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentVentil.opEgal(WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentVentil))
					{
						WD_VentilVersValide.setValeur(false);
					}
					else
					{
						WD_VentilVersValide.setValeur(true);
					}
					// deleteFile runs only for rows marked for deletion; a failure releases the
					// source and answers false.
					if( WD_VentilVersValide.getBoolean() && !  (WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_deleteFile().getBoolean()))
					{
						mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( WD_PaymentVentil.checkType(GWDCclaPaymentVentil.class).fWD_get_MessageErreur()));
						WDAPIHF.hAnnuleDeclaration(WD_sdSource);
						return new WDBooleen(false);
					}
					WDAPIHF.hLitSuivant(WD_sdSource);
				}
				WDAPIHF.hAnnuleDeclaration(WD_sdSource);
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur( ((WDObjet) new WDChaineU("Erreur dans la méthode DeleteObjectLinked de la classe claTicketPayment\r\n")).opPlus( WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus(mWD_sMessErreur));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	
	// ------------------------------------------------------------------------
	// Description :
	//		Ventilation automatique d'un règlement sur les tickets non soldés
	// Paramètre (1) : Traitement (claTicketPaymentTrt)
	// Paramètre (2) : Lien Renversé (Booléen)
	// ------------------------------------------------------------------------
	public WDObjet fWD_ventilationAuto(WDObjet pWD_ref_oTrt, WDObjet pWD_Lien_Renversé)
	{
		// Spreads abs(mAmountToImpute) over the rows of the caller's GWDCclaTicketPaymentTrt
		// query, adding one tPaymentVentil entry per row until nothing remains or the rows run
		// out. Lien_Renversé true makes this payment the source and each row's payment the target;
		// false reverses the two. Nothing is written to the file here; the entries are saved only
		// if updateFile runs later, since it writes every table entry.
		initExecMethodeClasse("VentilationAuto");
		try
		{
			WDObjet WD_sdSource = new WDSourceDonnees();
			WDObjet WD_mRepartir = new WDMonetaire();
			// oTrt must already carry its filters, since only its query text is used here.
			WDObjet WD_oTrt = WDParametre.traiterParametreClasse(pWD_ref_oTrt,1, false, GWDCclaTicketPaymentTrt.class,37);
			WDObjet WD_Lien_Renversé = WDParametre.traiterParametre(pWD_Lien_Renversé,2, false, 1);
			try
			{
				WDObjet WD_oTicketPayment = new WDInstance(new  GWDCclaTicketPayment());
				WDObjet WD_oPaymentVentil = new WDInstance(new  GWDCclaPaymentVentil());
				((WDSourceDonnees) WD_sdSource).setNomSource("sdSource");
				WD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// Reliquat à répartir
				WD_mRepartir.setValeur(WDAPIMath.abs(mWD_mAmountToImpute));
				// Example: mAmountToImpute -80 gives 80 to spread; rows with 30 and 100 to impute
				// yield entries of 30 and then 50, and the loop ends at 0.
				if( !  (WDAPIHF.hExecuteRequeteSQL(WD_sdSource, WD_oTrt.checkType(GWDCclaTicketPaymentTrt.class).fWD_get_sRqTicketPaymentText()).getBoolean()))
				{
					mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( ((WDObjet) new WDChaineU("Exécution impossible de la requête de sélection des tickets non soldés\r\n")).opPlus( WDAPIHF.hErreurInfo()).opPlus( "\r\n")));
					return new WDBooleen(false);
				}
				IWDParcours p_WD_parcours1 = null;
				try
				{
					p_WD_parcours1 = WDParcoursFichier.pourTout(WD_sdSource, null, true);
					// The iterator is tested at the top of each pass and the remaining amount only
					// at the bottom, so an empty result adds no entry.
					do
					{
						if( !  (p_WD_parcours1.testParcours()))
						{
							break;
						}
						// Each row is loaded into WD_oTicketPayment, a separate instance, leaving
						// this object's fields intact.
						if( !  (WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).fWD_find_FromRq(WD_sdSource).getBoolean()))
						{
							mWD_sMessErreur.setValeur( mWD_sMessErreur.opPlus( WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).fWD_get_MessageErreur().opPlus( "\r\n")));
							return new WDBooleen(false);
						}
						// The row's amount to impute is compared as stored, without abs, against
						// what remains.
						if( WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute.opInf(WD_mRepartir))
						{
							if( WD_Lien_Renversé.getBoolean())
							{
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(mWD_iIdLienTiTr);
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).mWD_iIdLienTiTr);
							}
							else
							{
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).mWD_iIdLienTiTr);
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(mWD_iIdLienTiTr);
							}
							WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute);
							WD_mRepartir.setValeur(WD_mRepartir.opMoins( WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).mWD_mAmountToImpute));
						}
						else
						{
							if( WD_Lien_Renversé.getBoolean())
							{
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(mWD_iIdLienTiTr);
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).mWD_iIdLienTiTr);
							}
							else
							{
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.setValeur(WD_oTicketPayment.checkType(GWDCclaTicketPayment.class).mWD_iIdLienTiTr);
								WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil.setValeur(mWD_iIdLienTiTr);
							}
							WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_mMontant.setValeur(WD_mRepartir);
							WD_mRepartir.setValeur(0);
						}
						// WD_oPaymentVentil is reused for every row and is not reset with
						// initObject here; only its source, target and amount are set before it is
						// stored under its key.
						mWD_tPaymentVentil.get(WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentSource.opPlus("\t").opPlus(WD_oPaymentVentil.checkType(GWDCclaPaymentVentil.class).mWD_iIdPaymentToVentil)).setValeur(WD_oPaymentVentil);
					}
					while( !  (WD_mRepartir.opEgal(0)));
				}
				finally
				{
					if(p_WD_parcours1 != null)
					{
						p_WD_parcours1.finParcours();
					}
				}
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErreur.setValeur(((WDObjet) new WDChaineU("Erreur fatale dans la méthode VentilationAuto de la classe claTicketPayment\r\n")).opPlus( WDAPIVM.exceptionInfo()).opPlus( "\r\n").opPlus(mWD_sMessErreur));
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	// Destructeur de classe
	protected void destructeur() 
	{
	}

	@Override	public int getModeContexteHF()
	{
		return 1;
	}
}
