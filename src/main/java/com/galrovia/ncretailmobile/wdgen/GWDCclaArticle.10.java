package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

/**
 * Article data for the till and the text records built from it for three scale formats, plus the
 * price without VAT.
 */
class GWDCclaArticle extends WDClasse {
	public WDObjet mWD_sAr_Code = new WDChaineU();
	public WDObjet mWD_sAr_LibCaisse = new WDChaineU();
	public WDObjet mWD_mAr_PvmTtc = new WDMonetaire();
	public WDObjet mWD_bPdsBalance = new WDBooleen();
	public WDObjet mWD_sWeighingCode = new WDChaineU();
	public WDObjet mWD_sWeighingSection = new WDChaineU();
	public WDObjet mWD_mScaleTare = new WDMonetaire();

	/**
	 * Builds one ';'-separated line for this article. The code comes from the last barcode if
	 * there is one, else from Ar_Code.
	 */
	public WDObjet fWD_get_TxtPreciaMolen()
	{
		WDObjet local_sScaleText = new WDChaineU();

		initExecMethodeClasse("Get_TxtPreciaMolen") ;
		try
		{
			WDChaineU local_sTVA=new WDChaineU();
			WDChaineU local_sSeparator=new WDChaineU();
			WDChaineU local_sWeighing=new WDChaineU();

			WDChaineU local_sCodeArt = new WDChaineU();

			WDVarNonAllouee wdVarNonAllouee = WDVarNonAllouee.ref;
			WDObjet local_tArtBarcodes;
			local_tArtBarcodes = new WDInstance(new GWDCclaBarCode());

			local_sSeparator.setValeur(";");

			IWDParcours trtRows = null;
			try
			{
				// Only the first VAT line gives the weighing code
				trtRows = WDParcoursFactory.pourTout(mWD_tArtTva, new WDInstance(new GWDCclaArtTVA()), null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					local_sTVA.setValeur(((GWDCclaArtTVA)trtRows.getVariableParcours().checkType(GWDCclaArtTVA.class)).mWD_sTvaWeighingCode);
					break;
				}

			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}

			// 1 marks a weighed article and 2 any other.
			if (mWD_bPdsBalance.getBoolean())
				local_sWeighing.setValeur("1");
			else
				local_sWeighing.setValeur("2");

			local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code), "06d"));
			// Reset before the second loop, so that if pourTout throws, the finally block does not
			// end the first traversal a second time.
			trtRows = null;
			try
			{
				trtRows = WDParcoursFactory.pourTout(mWD_tBarCode, local_tArtBarcodes, null, null, null, 0, 2);
				// There is no break, so the last barcode wins. Each barcode replaces whatever the
				// article code or an earlier barcode set.
				while (trtRows.testParcours())
				{
					// Barcodes of up to 6 characters are parsed as numbers and zero-padded to 6
					// digits. Longer ones are passed to complete with width 6 as text.
					if (WDAPIChaine.taille(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode).opInfEgal(6))
						local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode), "06d"));
					else
						local_sCodeArt.setValeur(WDAPIChaine.complete(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode, 6));
				}
			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}
			// Field order: code;weighing code;label;weighing;price;VAT code;section, then CRLF.
			local_sScaleText.setValeur(local_sCodeArt);
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(mWD_sWeighingCode)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(mWD_sAr_LibCaisse)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(local_sWeighing)));
			// Price always has two decimals, for example 12.5 gives 12.50.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc, ".2f"))));
			// Stays empty when the article has no VAT line.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(local_sTVA)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(mWD_sWeighingSection)));
			local_sScaleText.setValeur(local_sScaleText.opPlus("\r\n"));
		} finally {
			finExecMethodeClasse();
		}
		return local_sScaleText;
	}

	/**
	 * Price without VAT, spread over the article's VAT lines by their PercTTC shares.
	 */
	public WDObjet fWD_get_mPvmHt(WDObjet param_rPvmTtc)
	{
		WDObjet local_rPvmTtc = new WDMonetaire();
		WDObjet local_rPvmHt = new WDMonetaire();

		initExecMethodeClasse("Get_mPvmHt");
		try
		{
			WDVarNonAllouee wdVarNonAllouee = WDVarNonAllouee.ref;
			WDObjet local_rTVAPerc=new WDMonetaire();
			WDObjet param_rPvmTtc_wdParam=WDParametre.traiterParametre(param_rPvmTtc,1,false,10);

			WDObjet local_tArtTVA = new WDInstance(new GWDCclaArtTVA());

			// A zero argument means "use the article's own price", so an explicit 0 cannot be
			// priced and falls back to mAr_PvmTtc.
			if (param_rPvmTtc_wdParam.opEgal(0))
			{
				local_rPvmTtc.setValeur(mWD_mAr_PvmTtc);
			} else {
				local_rPvmTtc.setValeur(param_rPvmTtc_wdParam);
			}

			IWDParcours trtRows = null;
			try
			{
				// Sum, per VAT line, its share of the price without that line's VAT
				trtRows = WDParcoursFactory.pourTout(mWD_tArtTva, local_tArtTVA, null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					local_rTVAPerc.setValeur(local_rPvmTtc.opMult(((GWDCclaArtTVA)trtRows.getVariableParcours().checkType(GWDCclaArtTVA.class)).mWD_rPercTTC).opDiv(100) );
					// Each line adds its share of the price (TTC × PercTTC / 100), divided by 1 +
					// rate / 100. Example: 12.00 with one line at 100% and rate 20 gives 12.00 /
					// 1.2 = 10.00. With no VAT lines the result stays 0.
					local_rPvmHt.setValeur(local_rPvmHt.opPlus(local_rTVAPerc.opDiv(((WDObjet) new WDEntier4(1)  ).opPlus( WDAPIChaine.val(((GWDCclaArtTVA)trtRows.getVariableParcours().checkType(GWDCclaArtTVA.class)).mWD_rTvaTaux).opDiv(100)))));
				}

			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}


			// Rounding happens once, on the sum, not per VAT line.
			return WDAPIMath.arrondi(local_rPvmHt,2);

		} finally {
			// Always paired with initExecMethodeClasse, even when the body throws.
			finExecMethodeClasse();
		}
	}


	public WDObjet fWD_get_mPvmHt()
	{
		return fWD_get_mPvmHt(new WDMonetaire(0.0));
	}


	/**
	 * Builds one space-separated Ipesa record. Apart from the article fields, every other field is
	 * a fixed constant.
	 */
	public WDObjet fWD_get_TxtIpesa(WDObjet param_bAdjustment)
	{
		WDObjet local_sScaleText = new WDChaineU();

		initExecMethodeClasse("Get_TxtIpesa") ;
		try
		{

			WDChaineU local_sSeparator=new WDChaineU();
			WDChaineU local_sCodeArt = new WDChaineU();
			WDChaineU local_sWeighing=new WDChaineU();
			WDChaineU local_sAdjustment=new WDChaineU();
			WDObjet local_rPrixArondi=new WDMonetaire();

			WDObjet wdParam_bAdjustment=WDParametre.traiterParametre(param_bAdjustment,1,false,1);

			local_sSeparator.setValeur(" ");
			local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code), "06d"));

			IWDParcours trtRows = null;
			try
			{
				WDObjet local_tArtBarcodes = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
				trtRows = WDParcoursFactory.pourTout(mWD_tBarCode, local_tArtBarcodes, null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					// Only barcodes of 6 characters or fewer override the article code, and the
					// last such one wins. Longer barcodes are ignored.
					if (WDAPIChaine.taille(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode).opInfEgal(6))
						local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode), "06d"));
				}
			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}

			if (mWD_bPdsBalance.getBoolean())
				local_sWeighing.setValeur("1");
			else
				local_sWeighing.setValeur("2");

			// In adjustment mode the price field is sent as 0 and the flag as 1. Otherwise the
			// article price is sent with flag 0.
			if (wdParam_bAdjustment.getBoolean())
			{
				local_rPrixArondi.setValeur(0);
				local_sAdjustment.setValeur("1");
			}
			else
			{
				local_rPrixArondi.setValeur(mWD_mAr_PvmTtc);
				local_sAdjustment.setValeur("0");
			}

			local_sScaleText.setValeur("S");
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingSection), "02d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingCode), "08d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPIChaine.complete(mWD_sAr_LibCaisse,24))));
			// Price in hundredths, 6 digits. Example: 12.34 gives 001234.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(local_rPrixArondi.opMult(100), "06d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("0")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			// Tare in thousandths, 6 digits. Example: 0.125 gives 000125.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(mWD_mScaleTare.opMult(1000), "06d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "06d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("0")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPIChaine.complete(local_sWeighing, 1))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sAdjustment), "01d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("0")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("000000")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			// The same article code appears again, padded to 14 digits.
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "014d"))));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("00")));
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("1")));
			// The separator is added before CRLF too, so each record ends with " \r\n".
			local_sScaleText.setValeur(local_sScaleText.opPlus(local_sSeparator.opPlus("\r\n")));
		} finally {
			finExecMethodeClasse();
		}
		return local_sScaleText;
	}

	public WDObjet fWD_get_TxtIpesa()
	{
		return fWD_get_TxtIpesa(new WDBooleen(false));
	}


	/**
	 * Builds one fixed-width record with no separators between fields.
	 */
	public WDObjet fWD_get_TxtExaEuroscale(WDObjet param_bAdjustment)
	{
		WDObjet local_sScaleText = new WDChaineU();

		initExecMethodeClasse("Get_TxtExaEuroscale");
		try
		{

			WDChaineU local_sWeighing=new WDChaineU();
			WDChaineU local_sCodeArt = new WDChaineU();
			WDChaineU local_sAdjustment=new WDChaineU();

			WDObjet wdParam_bAdjustment=WDParametre.traiterParametre(param_bAdjustment,1,false,1);

			local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code),"06d"));

			IWDParcours trtRows = null;
			try
			{
				WDObjet local_tArtBarcodes = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
				trtRows = WDParcoursFactory.pourTout(mWD_tBarCode, local_tArtBarcodes, null, null, null, 0, 2);
				while (trtRows.testParcours())
				{
					// Same rule as in the Ipesa record: only barcodes of 6 characters or fewer
					// override the code, and the last one wins.
					if (WDAPIChaine.taille(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode).opInfEgal(6))
						local_sCodeArt.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(((GWDCclaBarCode)trtRows.getVariableParcours().checkType(GWDCclaBarCode.class)).mWD_sBarCode), "06d"));
				}
			}
			finally
			{
				if (trtRows != null)
					trtRows.finParcours();
			}

			// W marks a weighed article and U any other.
			if (mWD_bPdsBalance.getBoolean())
				local_sWeighing.setValeur("W");
			else
				local_sWeighing.setValeur("U");

			// The flag is 2 in adjustment mode and 1 otherwise.
			if (wdParam_bAdjustment.getBoolean())
				local_sAdjustment.setValeur("2");
			else
				local_sAdjustment.setValeur("1");

			// Fixed-width record: each field padded to its width
			local_sScaleText.setValeur(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingSection),"02d"),2));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "06d"),6)));
			// The same code again, formatted to 4 digits.
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sCodeArt), "04d"),4)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(mWD_sAr_LibCaisse,25)));
			// Price in hundredths, 7 digits. Example: 12.34 gives 0001234.
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc.opMult(100), "07d"),7)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(local_sWeighing,1)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingCode), "02d"),2)));
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(local_sAdjustment), "01d"),1)));
			// Tare in thousandths, 5 digits. Example: 0.125 gives 00125.
			local_sScaleText.setValeur(local_sScaleText.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_mScaleTare.opMult(1000)), "05d"),5)));
			// Without separators, field widths fix the layout. The record is 2+6+4+25+7+1+2+1+5 =
			// 53 characters before CRLF.
			local_sScaleText.setValeur(local_sScaleText.opPlus("\r\n"));
		} finally {
			finExecMethodeClasse();
		}
		return local_sScaleText;
	}

	public WDObjet fWD_get_TxtExaEuroscale()
	{
		return fWD_get_TxtExaEuroscale(new WDBooleen(false));
	}
}
