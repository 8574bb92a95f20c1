package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Holds the fields of an article as WDObjet members and describes each of them by index through
 * getMembreByIndex. Indexes this class does not cover are handed on to the parent class.
 */
class GWDCclaArticle extends WDClasse
{

 /*  I N S T A N C E   M E M B E R S               */
	public WDObjet mWD_iIdArticle = new WDEntier4();
	public WDObjet mWD_sAr_Code = new WDChaineU();
	public WDObjet mWD_bAr_Archive = new WDBooleen();
	public WDObjet mWD_sAr_Libelle = new WDChaineU();
	public WDObjet mWD_sAr_Libelle2 = new WDChaineU();
	public WDObjet mWD_sAr_LibCaisse = new WDChaineU();
	public WDObjet mWD_sAr_Gencod = new WDChaineU();
	public WDObjet mWD_sAr_Consigne = new WDChaineU();
	public WDObjet mWD_sAr_Comm = new WDChaineU();
	public WDObjet mWD_mAr_PaHt = new WDMonetaire();
	public WDObjet mWD_mAr_PvmTtc = new WDMonetaire();
	public WDObjet mWD_bAr_StockGere = new WDBooleen();
	public WDObjet mWD_rAr_StockQte = new WDReel();
	public WDObjet mWD_rAr_StockMin = new WDReel();
	public WDObjet mWD_sAr_CodeFourn = new WDChaineU();
	public WDObjet mWD_mAr_TotAchQte = new WDMonetaire();
	public WDObjet mWD_mAr_TotAchMt = new WDMonetaire();
	public WDObjet mWD_bAr_VteFam = new WDBooleen();
	public WDObjet mWD_bAr_VtePrix = new WDBooleen();
	public WDObjet mWD_bAr_VteTotal = new WDBooleen();
	public WDObjet mWD_bTextFreeAuto = new WDBooleen();
	public WDObjet mWD_bPaymentRestaurant = new WDBooleen();
	public WDObjet mWD_iIdFamille = new WDEntier4();
	public WDObjet mWD_iIdCompte = new WDEntier4();
	public WDObjet mWD_bPxEuro = new WDBooleen();
	public WDObjet mWD_bPdsBalance = new WDBooleen();
	public WDObjet mWD_bCustomUnit = new WDBooleen();
	public WDObjet mWD_bVteEntree = new WDBooleen();
	public WDObjet mWD_rAr_Contenance = new WDReel();
	public WDObjet mWD_iTypeArticle = new WDEntier4();
	public WDObjet mWD_rSupplierOrderQty = new WDReel();
	public WDObjet mWD_rCustomerOrderQty = new WDReel();
	public WDObjet mWD_sSaleUnit = new WDChaineU();
	public WDObjet mWD_bPriceSupplierOk = new WDBooleen();
	public WDObjet mWD_rPriceSupplierRate = new WDReel();
	public WDObjet mWD_mPriceRetailOld = new WDMonetaire();
	public WDObjet mWD_bSellable = new WDBooleen();
	public WDObjet mWD_iRunningOrder = new WDEntier4();
	/**
	 * dByDate holds only a date, while the dh-prefixed members below hold a date with a time.
	 */
	public WDObjet mWD_dByDate = new WDDate();
	public WDObjet mWD_sLotNumber = new WDChaineU();
	public WDObjet mWD_sWeighingCode = new WDChaineU();
	public WDObjet mWD_sWeighingSection = new WDChaineU();
	public WDObjet mWD_bNewArticle = new WDBooleen();
	public WDObjet mWD_mScaleTare = new WDMonetaire();
	/**
	 * This is the only member that has no value allocated up front. Code reading it before any
	 * assignment sees the unallocated marker, not an empty typed value.
	 */
	public WDObjet mWD_DisplayPicture = WDVarNonAllouee.ref;
	public WDObjet mWD_sSortCode = new WDChaineU();
	public WDObjet mWD_bFixedTax = new WDBooleen();
	public WDObjet mWD_iSerialManagement = new WDEntier4();
	public WDObjet mWD_bWebsite = new WDBooleen();
	public WDObjet mWD_dhCreateDate = new WDDateHeure();
	public WDObjet mWD_dhUpdateDate = new WDDateHeure();
	public WDObjet mWD_dhImportDate = new WDDateHeure();
	public WDObjet mWD_iIdLoginCreate = new WDEntier4();
	public WDObjet mWD_iIdLoginUpdate = new WDEntier4();
	public WDObjet mWD_iIdPlace = new WDEntier4();
	public WDObjet mWD_iIdPlaceBis = new WDEntier4();
	public WDObjet mWD_iIdCollection = new WDEntier4();
	public WDObjet mWD_iIdArticleDepend = new WDEntier4();
	public WDObjet mWD_iIdCollectSize = new WDEntier4();
	public WDObjet mWD_iIdCollectColor = new WDEntier4();
	public WDObjet mWD_iIdCollectLength = new WDEntier4();
	public WDObjet mWD_iIdPlaceFamille = new WDEntier4();
	public WDObjet mWD_iIdPlaceGroupe = new WDEntier4();
	/*
	  Code Famille associé à l'article
	*/
	public WDObjet mWD_sFamilleCode = new WDChaineU();
	
	public WDObjet mWD_bFamilleExcludingSales = new WDBooleen();
	public WDObjet mWD_bUpdateDetail = new WDBooleen();
	public WDObjet mWD_bUpdateModeImport = new WDBooleen();
	public WDObjet mWD_bUpdateModeDepend = new WDBooleen();
	/**
	 * This is the only private field, but getMembreByIndex exposes it as index 77 along with the
	 * public members.
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU();

 /*  O P E R A T I O N S                           */
	@Override
	protected boolean getMembreByIndex(int _nIndex, Membre _membre)
	{
		// The index order here, not the order of the field declarations, sets each member's
		// number. Callers that enumerate members get them in this sequence, so reordering cases
		// renumbers every later member.
		switch ( _nIndex )
		{
			case 0:
			{
				// m_strNomMembre is the Java field name and m_strNomMembreWL is the same name
				// without the "mWD_" prefix. If a field is renamed, both strings must be changed
				// to match, since neither is derived from the field itself.
				_membre.m_refMembre = this.mWD_iIdArticle;
				_membre.m_strNomMembre = "mWD_iIdArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdArticle";
				// Every member of this class is non-static and serialisable. m_strNomSerialisation
				// is null, so no serialisation name is given separately from the member names
				// above, and both copy options are left at 0.
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 1:
			{
				_membre.m_refMembre = this.mWD_sAr_Code;
				_membre.m_strNomMembre = "mWD_sAr_Code";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Code";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 2:
			{
				_membre.m_refMembre = this.mWD_bAr_Archive;
				_membre.m_strNomMembre = "mWD_bAr_Archive";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_Archive";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 3:
			{
				_membre.m_refMembre = this.mWD_sAr_Libelle;
				_membre.m_strNomMembre = "mWD_sAr_Libelle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Libelle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 4:
			{
				_membre.m_refMembre = this.mWD_sAr_Libelle2;
				_membre.m_strNomMembre = "mWD_sAr_Libelle2";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Libelle2";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 5:
			{
				_membre.m_refMembre = this.mWD_sAr_LibCaisse;
				_membre.m_strNomMembre = "mWD_sAr_LibCaisse";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_LibCaisse";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 6:
			{
				_membre.m_refMembre = this.mWD_sAr_Gencod;
				_membre.m_strNomMembre = "mWD_sAr_Gencod";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Gencod";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 7:
			{
				_membre.m_refMembre = this.mWD_sAr_Consigne;
				_membre.m_strNomMembre = "mWD_sAr_Consigne";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Consigne";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 8:
			{
				_membre.m_refMembre = this.mWD_sAr_Comm;
				_membre.m_strNomMembre = "mWD_sAr_Comm";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_Comm";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 9:
			{
				_membre.m_refMembre = this.mWD_mAr_PaHt;
				_membre.m_strNomMembre = "mWD_mAr_PaHt";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_PaHt";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 10:
			{
				_membre.m_refMembre = this.mWD_mAr_PvmTtc;
				_membre.m_strNomMembre = "mWD_mAr_PvmTtc";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_PvmTtc";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 11:
			{
				_membre.m_refMembre = this.mWD_bAr_StockGere;
				_membre.m_strNomMembre = "mWD_bAr_StockGere";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_StockGere";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 12:
			{
				_membre.m_refMembre = this.mWD_rAr_StockQte;
				_membre.m_strNomMembre = "mWD_rAr_StockQte";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rAr_StockQte";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 13:
			{
				_membre.m_refMembre = this.mWD_rAr_StockMin;
				_membre.m_strNomMembre = "mWD_rAr_StockMin";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rAr_StockMin";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 14:
			{
				_membre.m_refMembre = this.mWD_sAr_CodeFourn;
				_membre.m_strNomMembre = "mWD_sAr_CodeFourn";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sAr_CodeFourn";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 15:
			{
				_membre.m_refMembre = this.mWD_mAr_TotAchQte;
				_membre.m_strNomMembre = "mWD_mAr_TotAchQte";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_TotAchQte";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 16:
			{
				_membre.m_refMembre = this.mWD_mAr_TotAchMt;
				_membre.m_strNomMembre = "mWD_mAr_TotAchMt";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mAr_TotAchMt";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 17:
			{
				_membre.m_refMembre = this.mWD_bAr_VteFam;
				_membre.m_strNomMembre = "mWD_bAr_VteFam";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_VteFam";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 18:
			{
				_membre.m_refMembre = this.mWD_bAr_VtePrix;
				_membre.m_strNomMembre = "mWD_bAr_VtePrix";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_VtePrix";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 19:
			{
				_membre.m_refMembre = this.mWD_bAr_VteTotal;
				_membre.m_strNomMembre = "mWD_bAr_VteTotal";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bAr_VteTotal";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 20:
			{
				_membre.m_refMembre = this.mWD_bTextFreeAuto;
				_membre.m_strNomMembre = "mWD_bTextFreeAuto";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bTextFreeAuto";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 21:
			{
				_membre.m_refMembre = this.mWD_bPaymentRestaurant;
				_membre.m_strNomMembre = "mWD_bPaymentRestaurant";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPaymentRestaurant";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 22:
			{
				_membre.m_refMembre = this.mWD_iIdFamille;
				_membre.m_strNomMembre = "mWD_iIdFamille";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdFamille";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 23:
			{
				_membre.m_refMembre = this.mWD_iIdCompte;
				_membre.m_strNomMembre = "mWD_iIdCompte";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCompte";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 24:
			{
				_membre.m_refMembre = this.mWD_bPxEuro;
				_membre.m_strNomMembre = "mWD_bPxEuro";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPxEuro";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 25:
			{
				_membre.m_refMembre = this.mWD_bPdsBalance;
				_membre.m_strNomMembre = "mWD_bPdsBalance";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPdsBalance";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 26:
			{
				_membre.m_refMembre = this.mWD_bCustomUnit;
				_membre.m_strNomMembre = "mWD_bCustomUnit";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bCustomUnit";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 27:
			{
				_membre.m_refMembre = this.mWD_bVteEntree;
				_membre.m_strNomMembre = "mWD_bVteEntree";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bVteEntree";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 28:
			{
				_membre.m_refMembre = this.mWD_rAr_Contenance;
				_membre.m_strNomMembre = "mWD_rAr_Contenance";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rAr_Contenance";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 29:
			{
				_membre.m_refMembre = this.mWD_iTypeArticle;
				_membre.m_strNomMembre = "mWD_iTypeArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iTypeArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 30:
			{
				_membre.m_refMembre = this.mWD_rSupplierOrderQty;
				_membre.m_strNomMembre = "mWD_rSupplierOrderQty";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rSupplierOrderQty";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 31:
			{
				_membre.m_refMembre = this.mWD_rCustomerOrderQty;
				_membre.m_strNomMembre = "mWD_rCustomerOrderQty";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rCustomerOrderQty";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 32:
			{
				_membre.m_refMembre = this.mWD_sSaleUnit;
				_membre.m_strNomMembre = "mWD_sSaleUnit";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sSaleUnit";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 33:
			{
				_membre.m_refMembre = this.mWD_bPriceSupplierOk;
				_membre.m_strNomMembre = "mWD_bPriceSupplierOk";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bPriceSupplierOk";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 34:
			{
				_membre.m_refMembre = this.mWD_rPriceSupplierRate;
				_membre.m_strNomMembre = "mWD_rPriceSupplierRate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "rPriceSupplierRate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 35:
			{
				_membre.m_refMembre = this.mWD_mPriceRetailOld;
				_membre.m_strNomMembre = "mWD_mPriceRetailOld";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mPriceRetailOld";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 36:
			{
				_membre.m_refMembre = this.mWD_bSellable;
				_membre.m_strNomMembre = "mWD_bSellable";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bSellable";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 37:
			{
				_membre.m_refMembre = this.mWD_iRunningOrder;
				_membre.m_strNomMembre = "mWD_iRunningOrder";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iRunningOrder";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 38:
			{
				_membre.m_refMembre = this.mWD_dByDate;
				_membre.m_strNomMembre = "mWD_dByDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dByDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 39:
			{
				_membre.m_refMembre = this.mWD_sLotNumber;
				_membre.m_strNomMembre = "mWD_sLotNumber";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sLotNumber";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 40:
			{
				_membre.m_refMembre = this.mWD_sWeighingCode;
				_membre.m_strNomMembre = "mWD_sWeighingCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sWeighingCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 41:
			{
				_membre.m_refMembre = this.mWD_sWeighingSection;
				_membre.m_strNomMembre = "mWD_sWeighingSection";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sWeighingSection";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 42:
			{
				_membre.m_refMembre = this.mWD_bNewArticle;
				_membre.m_strNomMembre = "mWD_bNewArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bNewArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 43:
			{
				_membre.m_refMembre = this.mWD_mScaleTare;
				_membre.m_strNomMembre = "mWD_mScaleTare";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "mScaleTare";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 44:
			{
				// DisplayPicture starts as WDVarNonAllouee.ref instead of a typed empty value. The
				// reference stored here is therefore the shared unallocated marker until the field
				// is assigned.
				_membre.m_refMembre = this.mWD_DisplayPicture;
				_membre.m_strNomMembre = "mWD_DisplayPicture";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "DisplayPicture";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 45:
			{
				_membre.m_refMembre = this.mWD_sSortCode;
				_membre.m_strNomMembre = "mWD_sSortCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sSortCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 46:
			{
				_membre.m_refMembre = this.mWD_bFixedTax;
				_membre.m_strNomMembre = "mWD_bFixedTax";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bFixedTax";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 47:
			{
				_membre.m_refMembre = this.mWD_iSerialManagement;
				_membre.m_strNomMembre = "mWD_iSerialManagement";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iSerialManagement";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 48:
			{
				_membre.m_refMembre = this.mWD_bWebsite;
				_membre.m_strNomMembre = "mWD_bWebsite";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bWebsite";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 49:
			{
				_membre.m_refMembre = this.mWD_dhCreateDate;
				_membre.m_strNomMembre = "mWD_dhCreateDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dhCreateDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 50:
			{
				_membre.m_refMembre = this.mWD_dhUpdateDate;
				_membre.m_strNomMembre = "mWD_dhUpdateDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dhUpdateDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 51:
			{
				_membre.m_refMembre = this.mWD_dhImportDate;
				_membre.m_strNomMembre = "mWD_dhImportDate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "dhImportDate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 52:
			{
				_membre.m_refMembre = this.mWD_iIdLoginCreate;
				_membre.m_strNomMembre = "mWD_iIdLoginCreate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdLoginCreate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 53:
			{
				_membre.m_refMembre = this.mWD_iIdLoginUpdate;
				_membre.m_strNomMembre = "mWD_iIdLoginUpdate";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdLoginUpdate";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 54:
			{
				_membre.m_refMembre = this.mWD_iIdPlace;
				_membre.m_strNomMembre = "mWD_iIdPlace";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlace";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 55:
			{
				_membre.m_refMembre = this.mWD_iIdPlaceBis;
				_membre.m_strNomMembre = "mWD_iIdPlaceBis";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlaceBis";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 56:
			{
				_membre.m_refMembre = this.mWD_iIdCollection;
				_membre.m_strNomMembre = "mWD_iIdCollection";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollection";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 57:
			{
				_membre.m_refMembre = this.mWD_iIdArticleDepend;
				_membre.m_strNomMembre = "mWD_iIdArticleDepend";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdArticleDepend";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 58:
			{
				_membre.m_refMembre = this.mWD_iIdCollectSize;
				_membre.m_strNomMembre = "mWD_iIdCollectSize";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollectSize";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 59:
			{
				_membre.m_refMembre = this.mWD_iIdCollectColor;
				_membre.m_strNomMembre = "mWD_iIdCollectColor";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollectColor";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 60:
			{
				_membre.m_refMembre = this.mWD_iIdCollectLength;
				_membre.m_strNomMembre = "mWD_iIdCollectLength";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdCollectLength";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 61:
			{
				_membre.m_refMembre = this.mWD_tPromo;
				_membre.m_strNomMembre = "mWD_tPromo";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tPromo";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 62:
			{
				_membre.m_refMembre = this.mWD_tTariffArticle;
				_membre.m_strNomMembre = "mWD_tTariffArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tTariffArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 63:
			{
				_membre.m_refMembre = this.mWD_tArtCommentType;
				_membre.m_strNomMembre = "mWD_tArtCommentType";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArtCommentType";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 64:
			{
				_membre.m_refMembre = this.mWD_tArticleMenu;
				_membre.m_strNomMembre = "mWD_tArticleMenu";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArticleMenu";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 65:
			{
				_membre.m_refMembre = this.mWD_tArtTva;
				_membre.m_strNomMembre = "mWD_tArtTva";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArtTva";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 66:
			{
				_membre.m_refMembre = this.mWD_tSupplierArticle;
				_membre.m_strNomMembre = "mWD_tSupplierArticle";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tSupplierArticle";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 67:
			{
				_membre.m_refMembre = this.mWD_tBarCode;
				_membre.m_strNomMembre = "mWD_tBarCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tBarCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 68:
			{
				_membre.m_refMembre = this.mWD_tArtPriceQuantity;
				_membre.m_strNomMembre = "mWD_tArtPriceQuantity";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "tArtPriceQuantity";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 69:
			{
				// iIdPlaceFamille and iIdPlaceGroupe are declared directly after iIdCollectLength
				// but sit at indexes 69 and 70, after the eight t-prefixed members at 61 to 68.
				// Their numbers come from this switch, not from where the fields are declared.
				_membre.m_refMembre = this.mWD_iIdPlaceFamille;
				_membre.m_strNomMembre = "mWD_iIdPlaceFamille";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlaceFamille";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 70:
			{
				_membre.m_refMembre = this.mWD_iIdPlaceGroupe;
				_membre.m_strNomMembre = "mWD_iIdPlaceGroupe";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "iIdPlaceGroupe";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 71:
			{
				_membre.m_refMembre = this.mWD_sFamilleCode;
				_membre.m_strNomMembre = "mWD_sFamilleCode";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sFamilleCode";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 72:
			{
				_membre.m_refMembre = this.mWD_bFamilleExcludingSales;
				_membre.m_strNomMembre = "mWD_bFamilleExcludingSales";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bFamilleExcludingSales";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 73:
			{
				_membre.m_refMembre = this.mWD_bUpdateDetail;
				_membre.m_strNomMembre = "mWD_bUpdateDetail";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateDetail";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 74:
			{
				_membre.m_refMembre = this.mWD_bUpdateModeImport;
				_membre.m_strNomMembre = "mWD_bUpdateModeImport";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateModeImport";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 75:
			{
				_membre.m_refMembre = this.mWD_bUpdateModeDepend;
				_membre.m_strNomMembre = "mWD_bUpdateModeDepend";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateModeDepend";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 76:
			{
				_membre.m_refMembre = this.mWD_bUpdateTpvKey;
				_membre.m_strNomMembre = "mWD_bUpdateTpvKey";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "bUpdateTpvKey";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 77:
			{
				// sMessErreur is private, yet it is still listed here and marked serialisable.
				// Through this index it can be reached and serialised like the public members.
				_membre.m_refMembre = this.mWD_sMessErreur;
				_membre.m_strNomMembre = "mWD_sMessErreur";
				_membre.m_bStatique = false;
				_membre.m_strNomMembreWL = "sMessErreur";
				_membre.m_bSerialisable = true;
				_membre.m_strNomSerialisation = null;
				_membre.m_strMapping = null;
				_membre.m_nOptCopie = 0;
				_membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			// This class lists its own members at indexes 0 to 77, and any higher index is shifted
			// down by 78 and passed to the parent class. For example, index 80 becomes parent
			// index 2. Adding or removing a case here means changing the 78 as well, or parent
			// members will collide with or skip past this class's members.
			default:
			{
				// Indexes past this class's own members are resolved by the parent class
				return super.getMembreByIndex( _nIndex - 78, _membre);
			}
		}
	}

}
