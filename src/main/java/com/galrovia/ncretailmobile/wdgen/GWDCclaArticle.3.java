package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * One article record held as WDObjet fields. fWD_initObject resets them to defaults and
 * fWD_updateObject loads them from a record. Both return a WDBooleen that is true on success and
 * false after a WDException, with the error text in mWD_sMessErreur.
 */
class GWDCclaArticle extends WDClasse
{
		/**
		 * Holds the error text from the last failed method call. A successful fWD_initObject
		 * clears it, but a successful fWD_updateObject leaves it unchanged.
		 */
		private WDObjet mWD_sMessErreur = new WDChaineU() ;
public WDObjet mWD_iIdArticle = new WDEntier4 ();
	public WDObjet mWD_sAr_Code = new WDChaineU ();
	public WDObjet mWD_bAr_Archive = new WDBooleen ();
	public WDObjet mWD_sAr_Libelle = new WDChaineU ();
	public WDObjet mWD_sAr_Libelle2 = new WDChaineU ();
	public WDObjet mWD_sAr_LibCaisse = new WDChaineU ();
	public WDObjet mWD_sAr_Gencod = new WDChaineU ();
	public WDObjet mWD_sAr_Consigne = new WDChaineU ();
	public WDObjet mWD_sAr_Comm = new WDChaineU ();
	public WDObjet mWD_mAr_PaHt = new WDMonetaire ();
	public WDObjet mWD_mAr_PvmTtc = new WDMonetaire ();
	public WDObjet mWD_bAr_StockGere = new WDBooleen ();
	public WDObjet mWD_rAr_StockQte = new WDReel ();
	public WDObjet mWD_rAr_StockMin = new WDReel ();
	public WDObjet mWD_sAr_CodeFourn = new WDChaineU ();
	public WDObjet mWD_mAr_TotAchQte = new WDMonetaire ();
	public WDObjet mWD_mAr_TotAchMt = new WDMonetaire ();
	public WDObjet mWD_bAr_VteFam = new WDBooleen ();
	public WDObjet mWD_bAr_VtePrix = new WDBooleen ();
	public WDObjet mWD_bAr_VteTotal = new WDBooleen ();
	public WDObjet mWD_bTextFreeAuto = new WDBooleen ();
	public WDObjet mWD_bPaymentRestaurant = new WDBooleen();
	public WDObjet mWD_iIdFamille = new WDEntier4 ();
	public WDObjet mWD_iIdCompte = new WDEntier4 ();
	public WDObjet mWD_bPxEuro = new WDBooleen ();
	public WDObjet mWD_bPdsBalance = new WDBooleen ();
	public WDObjet mWD_bCustomUnit = new WDBooleen ();
	public WDObjet mWD_bVteEntree = new WDBooleen();
	public WDObjet mWD_rAr_Contenance = new WDReel ();
	public WDObjet mWD_iTypeArticle = new WDEntier4 ();
	public WDObjet mWD_rSupplierOrderQty = new WDReel ();
	public WDObjet mWD_rCustomerOrderQty = new WDReel ();
	public WDObjet mWD_sSaleUnit = new WDChaineU ();
	public WDObjet mWD_bPriceSupplierOk = new WDBooleen ();
	public WDObjet mWD_rPriceSupplierRate = new WDReel ();
	public WDObjet mWD_mPriceRetailOld = new WDMonetaire ();
	public WDObjet mWD_bSellable = new WDBooleen ();
	public WDObjet mWD_iRunningOrder = new WDEntier4 ();
	public WDObjet mWD_dByDate = new WDDate ();
	public WDObjet mWD_sLotNumber = new WDChaineU ();
	public WDObjet mWD_sWeighingCode = new WDChaineU ();
	public WDObjet mWD_sWeighingSection = new WDChaineU ();
	public WDObjet mWD_bNewArticle = new WDBooleen ();
	public WDObjet mWD_mScaleTare = new WDMonetaire ();
	/**
	 * Unlike the other fields, this starts as the unallocated reference rather than a new
	 * instance.
	 */
	public WDObjet mWD_DisplayPicture = WDVarNonAllouee.ref ;
	public WDObjet mWD_sSortCode = new WDChaineU ();
	public WDObjet mWD_bFixedTax = new WDBooleen ();
	public WDObjet mWD_iSerialManagement = new WDEntier4 ();
	public WDObjet mWD_bWebsite = new WDBooleen ();
	public WDObjet mWD_dhCreateDate = new WDDateHeure ();
	public WDObjet mWD_dhUpdateDate = new WDDateHeure ();
	public WDObjet mWD_dhImportDate = new WDDateHeure ();
	public WDObjet mWD_iIdLoginCreate = new WDEntier4 ();
	public WDObjet mWD_iIdLoginUpdate = new WDEntier4 ();
	public WDObjet mWD_iIdPlace = new WDEntier4 ();
	public WDObjet mWD_iIdPlaceBis = new WDEntier4 ();
	public WDObjet mWD_iIdCollection = new WDEntier4 ();
	public WDObjet mWD_iIdArticleDepend = new WDEntier4 ();
	public WDObjet mWD_iIdCollectSize = new WDEntier4 ();
	public WDObjet mWD_iIdCollectColor = new WDEntier4 ();
	public WDObjet mWD_iIdCollectLength = new WDEntier4 ();
	public WDObjet mWD_iIdPlaceFamille = new WDEntier4 ();
	public WDObjet mWD_iIdPlaceGroupe = new WDEntier4 ();
	public WDObjet mWD_sFamilleCode = new WDChaineU ();
	public WDObjet mWD_bFamilleExcludingSales = new WDBooleen ();
	public WDObjet mWD_bUpdateDetail = new WDBooleen ();
	public WDObjet mWD_bUpdateModeImport = new WDBooleen ();
	public WDObjet mWD_bUpdateTpvKey = new WDBooleen ();

	@Override
	protected WDPropriete getProprieteByName(final String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete) ;
	}

	@Override
	protected WDPropriete getProprieteByIndex(final int pIndice)
	{
		// The index goes to the base class with no offset.
		return super.getProprieteByIndex(pIndice + 0) ;
	}
	// -----------------------------------------------------------------------------------------------------------------------
	public static void init()
	{
		// Registers the class as "claArticle", the same name used in the error messages below.
		initDeclarationClasse("claArticle") ;
		finDeclarationClasse() ;
	}
	// -----------------------------------------------------------------------------------------------------------------------
	public WDObjet fWD_initObject()
	{
		initExecMethodeClasse("InitObject") ;
		try
		{
			mWD_iIdArticle.setValeur(0);
			mWD_sAr_Code.setValeur("");
			mWD_bAr_Archive.setValeur(false);
			mWD_sAr_Libelle.setValeur("");
			mWD_sAr_Libelle2.setValeur("");
			mWD_sAr_LibCaisse.setValeur("");
			mWD_sAr_Gencod.setValeur("");
			mWD_sAr_Consigne.setValeur("");
			mWD_sAr_Comm.setValeur("");
			mWD_mAr_PaHt.setValeur(0);
			mWD_mAr_PvmTtc.setValeur(0);
			mWD_bAr_StockGere.setValeur(false);
			mWD_rAr_StockQte.setValeur(0);
			mWD_rAr_StockMin.setValeur(0);
			mWD_sAr_CodeFourn.setValeur("");
			mWD_mAr_TotAchQte.setValeur(0);
			mWD_mAr_TotAchMt.setValeur(0);
			mWD_bAr_VteFam.setValeur(false);
			mWD_bAr_VtePrix.setValeur(false);
			mWD_bAr_VteTotal.setValeur(false);
			mWD_bTextFreeAuto.setValeur(false);
			mWD_bPaymentRestaurant.setValeur(false);
			mWD_iIdFamille.setValeur(0);
			mWD_iIdCompte.setValeur(0);
			mWD_bPdsBalance.setValeur(0);
			mWD_bCustomUnit.setValeur(0);
			mWD_bPxEuro.setValeur(0);
			mWD_bVteEntree.setValeur(false);
			// Capacity defaults to 1, not 0, in line with the rule in fWD_updateObject that a zero
			// capacity becomes one.
			mWD_rAr_Contenance.setValeur(1);
			mWD_iTypeArticle.setValeur(1);
			mWD_rSupplierOrderQty.setValeur(0);
			mWD_rCustomerOrderQty.setValeur(0);
			mWD_sSaleUnit.setValeur("");
			mWD_bPriceSupplierOk.setValeur(false);
			mWD_rPriceSupplierRate.setValeur(100);
			mWD_mPriceRetailOld.setValeur(0);
			// Sellable defaults to true, while every other flag here defaults to false or 0.
			mWD_bSellable.setValeur(true);
			mWD_iRunningOrder.setValeur(0);
			mWD_dByDate.setValeur("");
			mWD_sLotNumber.setValeur("");
			mWD_sWeighingCode.setValeur("");
			mWD_sWeighingSection.setValeur("");
			mWD_bNewArticle.setValeur(false);
			mWD_mScaleTare.setValeur(0);
			mWD_DisplayPicture.setValeur("");
			mWD_sSortCode.setValeur("");
			mWD_bFixedTax.setValeur(false);
			mWD_iSerialManagement.setValeur(1);
			mWD_bWebsite.setValeur(false);
			mWD_dhCreateDate.setValeur("");
			mWD_dhUpdateDate.setValeur("");
			mWD_dhImportDate.setValeur("");
			mWD_iIdLoginCreate.setValeur(0);
			mWD_iIdLoginUpdate.setValeur(0);
			mWD_iIdPlace.setValeur(0);
			// IdPlaceBis defaults to -1, while every other id here defaults to 0.
			mWD_iIdPlaceBis.setValeur(-1);
			mWD_iIdCollection.setValeur(0);
			mWD_iIdArticleDepend.setValeur(0);
			mWD_iIdCollectSize.setValeur(0);
			mWD_iIdCollectColor.setValeur(0);
			mWD_iIdCollectLength.setValeur(0);
			// The arrays are emptied in place, so the array objects themselves are kept.
			WDAPITableau.tableauSupprimeTout(mWD_tPromo);
			WDAPITableau.tableauSupprimeTout(mWD_tTariffArticle);
			WDAPITableau.tableauSupprimeTout(mWD_tArtCommentType);
			WDAPITableau.tableauSupprimeTout(mWD_tArticleMenu);
			WDAPITableau.tableauSupprimeTout(mWD_tArtTva);
			WDAPITableau.tableauSupprimeTout(mWD_tSupplierArticle);
			WDAPITableau.tableauSupprimeTout(mWD_tBarCode);
			WDAPITableau.tableauSupprimeTout(mWD_tArtPriceQuantity);
			mWD_iIdPlaceFamille.setValeur(0);
			mWD_iIdPlaceGroupe.setValeur(0);
			mWD_sFamilleCode.setValeur("");
			mWD_bFamilleExcludingSales.setValeur(false);
			mWD_bUpdateDetail.setValeur(false);
			mWD_bUpdateModeImport.setValeur(false);
			mWD_bUpdateTpvKey.setValeur(false);
			// The error text is cleared only after every reset above has succeeded.
			mWD_sMessErreur.setValeur("");
			return new WDBooleen(true);
		}
		catch(final WDException e)
		{
			// The message is a fixed prefix followed by the exception details. After the finally
			// block runs, execution falls through to return false.
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU(" Erreur dans la m\u00e9thode InitObject de la classe claArticle \r\n")).opPlus(WDAPIVM.exceptionInfo()));
		}
		finally
		{
			// Runs on both the success and the failure path and pairs with initExecMethodeClasse
			// above. Any new return must stay inside this try so the pairing holds.
			finExecMethodeClasse() ;
		}
		return new WDBooleen(false);
	}

	// -----------------------------------------------------------------------------------------------------------------------
	public WDObjet fWD_updateObject(WDObjet objet)
	{
		initExecMethodeClasse("UpdateObject") ;
		try
		{
			// Fields are copied one at a time. If a read throws partway, the fields before it keep
			// their new values, the rest keep their old ones, and the method returns false.
			mWD_iIdArticle.setValeur(objet.get("IDARTICLE"));
			mWD_sAr_Code.setValeur(objet.get("AR_CODE"));
			mWD_bAr_Archive.setValeur(objet.get("AR_ARCHIVE"));
			mWD_sAr_Libelle.setValeur(objet.get("AR_LIBELLE"));
			mWD_sAr_Libelle2.setValeur(objet.get("AR_LIBELLE2"));
			mWD_sAr_LibCaisse.setValeur(objet.get("AR_LIBCAISSE"));
			mWD_sAr_Gencod.setValeur(objet.get("AR_GENCOD"));
			mWD_sAr_Consigne.setValeur(objet.get("AR_CONSIGNE"));
			mWD_sAr_Comm.setValeur(objet.get("AR_COMM"));
			mWD_mAr_PaHt.setValeur(objet.get("AR_PAHT"));
			mWD_mAr_PvmTtc.setValeur(objet.get("AR_PVMTTC"));
			mWD_bAr_StockGere.setValeur(objet.get("AR_STOCKGERE"));
			mWD_rAr_StockQte.setValeur(objet.get("AR_STOCKQTE"));
			mWD_rAr_StockMin.setValeur(objet.get("AR_STOCKMIN"));
			mWD_sAr_CodeFourn.setValeur(objet.get("AR_CODEFOURN"));
			mWD_mAr_TotAchQte.setValeur(objet.get("AR_TOTACHQTE"));
			mWD_mAr_TotAchMt.setValeur(objet.get("AR_TOTACHMT"));
			mWD_bAr_VteFam.setValeur(objet.get("AR_VTEFAM"));
			mWD_bAr_VtePrix.setValeur(objet.get("AR_VTEPRIX"));
			mWD_bAr_VteTotal.setValeur(objet.get("AR_VTETOTAL"));
			mWD_bTextFreeAuto.setValeur(objet.get("TextFreeAuto"));
			mWD_bPaymentRestaurant.setValeur(objet.get("PaymentRestaurant"));
			mWD_iIdFamille.setValeur(objet.get("IDFAMILLE"));
			mWD_iIdCompte.setValeur(objet.get("IDCOMPTE"));
			// These field names do not match the item names. mWD_bPdsBalance reads AR_VTEPOIDS and
			// mWD_bPxEuro reads AR_PDSVARIABLEURO.
			mWD_bPdsBalance.setValeur(objet.get("AR_VTEPOIDS"));
			mWD_bCustomUnit.setValeur(objet.get("CustomUnit"));
			mWD_bPxEuro.setValeur(objet.get("AR_PDSVARIABLEURO"));
			mWD_bVteEntree.setValeur(objet.get("AR_VTENTREE"));
			mWD_iTypeArticle.setValeur(objet.get("AR_TYPE"));
			// Capacity is checked after every field is loaded. Whenever this method returns true,
			// mWD_rAr_Contenance is not 0.
			mWD_rAr_Contenance.setValeur(objet.get("AR_CONTENANCE"));
			mWD_rSupplierOrderQty.setValeur(objet.get("SupplierOrderQuantity"));
			mWD_rCustomerOrderQty.setValeur(objet.get("CustomerOrderQuantity"));
			mWD_sSaleUnit.setValeur(objet.get("SaleUnit"));
			mWD_bPriceSupplierOk.setValeur(objet.get("PriceSupplierOk"));
			mWD_rPriceSupplierRate.setValeur(objet.get("PriceSupplierRate"));
			mWD_mPriceRetailOld.setValeur(objet.get("PriceRetailOld"));
			mWD_bSellable.setValeur(objet.get("Sellable"));
			mWD_iRunningOrder.setValeur(objet.get("RunningOrder"));
			mWD_dByDate.setValeur(objet.get("ByDate"));
			mWD_sLotNumber.setValeur(objet.get("LotNumber"));
			mWD_sWeighingCode.setValeur(objet.get("WeighingCode"));
			mWD_sWeighingSection.setValeur(objet.get("WeighingSection"));
			mWD_bNewArticle.setValeur(objet.get("NewArticle"));
			mWD_mScaleTare.setValeur(objet.get("ScaleTare"));
			// The field holds the image returned by dChargeImage for the DisplayPicture item,
			// called with option 0, not the raw item value.
			mWD_DisplayPicture.setValeur(
			WDAPIDessin.dChargeImage(objet.get("DisplayPicture"),
			0));
			mWD_sSortCode.setValeur(objet.get("SortCode"));
			mWD_bFixedTax.setValeur(objet.get("FixedTax"));
			mWD_iSerialManagement.setValeur(objet.get("SerialManagement"));
			mWD_bWebsite.setValeur(objet.get("Website"));
			mWD_dhCreateDate.setValeur(objet.get("CreateDate"));
			mWD_dhUpdateDate.setValeur(objet.get("UpdateDate"));
			mWD_dhImportDate.setValeur(objet.get("ImportDate"));
			mWD_iIdLoginCreate.setValeur(objet.get("IdLoginCreate"));
			mWD_iIdLoginUpdate.setValeur(objet.get("IdLoginUpdate"));
			mWD_iIdPlace.setValeur(objet.get("IDPLACE"));
			mWD_iIdPlaceBis.setValeur(objet.get("IdPlaceBis"));
			mWD_iIdCollection.setValeur(objet.get("IDCOLLECTION"));
			mWD_iIdArticleDepend.setValeur(objet.get("IDARTICLEDEPEND"));
			mWD_iIdCollectSize.setValeur(objet.get("IDCOLLECTSIZE"));
			mWD_iIdCollectColor.setValeur(objet.get("IDCOLLECTCOLOR"));
			mWD_iIdCollectLength.setValeur(objet.get("IDCOLLECTLENGTH"));

			
			// These four fields read items named PlaceFamilleId, FamilleCode, PlaceGroupeId and
			// FamilleExcludingSales. The field names differ from the item names here too.
			mWD_iIdPlaceFamille.setValeur(objet.get("PlaceFamilleId"));
			mWD_sFamilleCode.setValeur(objet.get("FamilleCode"));
			mWD_iIdPlaceGroupe.setValeur(objet.get("PlaceGroupeId"));
			mWD_bFamilleExcludingSales.setValeur(objet.get("FamilleExcludingSales"));
			
			// A zero capacity is treated as one
			if (mWD_rAr_Contenance.opEgal(0))
			{
				mWD_rAr_Contenance.setValeur(1);
			}
			return new WDBooleen(true);
		}
		catch(final WDException e)
		{
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur fatale sur la m\u00e9thode UpdateObjet de la classe claArticle\r\n")).opPlus(WDAPIVM.exceptionInfo()));
		}
		finally
		{
			finExecMethodeClasse();
		}
		return new WDBooleen(false);
	}

	// -----------------------------------------------------------------------------------------------------------------------
}
