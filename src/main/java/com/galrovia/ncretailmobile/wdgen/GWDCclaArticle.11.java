package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCclaArticle extends WDClasse {
    // Variables de la classe
    public WDObjet mWD_sAr_Code = new WDChaineU();
    public WDObjet mWD_sAr_Libelle = new WDChaineU();
    public WDObjet mWD_sAr_LibCaisse = new WDChaineU();
    public WDObjet mWD_mAr_PvmTtc = new WDMonetaire();
    public WDObjet mWD_rAr_StockQte = new WDReel();
    public WDObjet mWD_rAr_StockMin = new WDReel();
    public WDObjet mWD_iIdFamille = new WDEntier4();
    public WDObjet mWD_bPdsBalance = new WDBooleen();
    public WDObjet mWD_rAr_Contenance = new WDReel();
    public WDObjet mWD_sSaleUnit = new WDChaineU();
    public WDObjet mWD_sWeighingCode = new WDChaineU();
    public WDObjet mWD_sWeighingSection = new WDChaineU();
    public WDObjet mWD_mScaleTare = new WDMonetaire();
    public WDObjet mWD_dhCreateDate = new WDDateHeure();
    public WDObjet mWD_dhUpdateDate = new WDDateHeure();
    public WDObjet mWD_sFamilleCode = new WDChaineU();
    
    
    
    /**
     * Builds one fixed-width scale record ending in CRLF. Each field is passed through complete to
     * a set width: 2+6+4+25+7+1+2+1+5 = 53 characters before the line break.
     */
    public WDObjet fWD_get_TxtExaKeyscale(WDObjet pWD_bForce) {
        WDObjet wD_sResultat = new WDChaineU();
        WDObjet wD_sBarCode = new WDChaineU();
        WDObjet wD_sKeyscaleWeight = new WDChaineU();
        WDObjet wD_sUpdateFlag = new WDChaineU();
        initExecMethodeClasse("Get_TxtExaKeyscale");
        try {
            pWD_bForce = WDParametre.traiterParametre(pWD_bForce,1,false,1);
            // The article code is the default barcode, zero-padded to six digits, e.g. "123" gives
            // "000123".
            wD_sBarCode.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sAr_Code),"06d"));
            IWDParcours wD_Parc_149=null;
            try
            {
                WDObjet wD_VpTbl_0;
                wD_VpTbl_0 = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
                wD_Parc_149 = WDParcoursFactory.pourTout(mWD_tBarCode,wD_VpTbl_0,null,null,null,0,2);
                // There is no break, so every barcode of six characters or fewer replaces the
                // value and the last one in the table wins. Longer barcodes are ignored.
                while (wD_Parc_149.testParcours())
                {
                    if (WDAPIChaine.taille(wD_Parc_149.getVariableParcours().checkType(GWDCclaBarCode.class).mWD_sBarCode).opInfEgal(6))
                    {
                        wD_sBarCode.setValeur(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_Parc_149.getVariableParcours().checkType(GWDCclaBarCode.class).mWD_sBarCode),"06d"));
                    }
                }
            }
            finally
            {
                if (wD_Parc_149!=null)
                {
                    wD_Parc_149.finParcours();
                }
            }
            if (mWD_bPdsBalance.getBoolean())
            {
                wD_sKeyscaleWeight.setValeur("W");
            }
            else
            {
                wD_sKeyscaleWeight.setValeur("U");
            }
            // A forced send writes update flag "2" and a normal send writes "1". The flag travels
            // as a single digit.
            if (pWD_bForce.getBoolean())
            {
                wD_sUpdateFlag.setValeur("2");
            }
            else
            {
                wD_sUpdateFlag.setValeur("1");
            }
            wD_sResultat.setValeur(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingSection),"02d"),2));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_sBarCode),"06d"),6)));
            // The same barcode is written again in a 4-wide field, straight after the 6-wide one.
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_sBarCode),"04d"),4)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(mWD_sAr_LibCaisse,25)));
            // The price goes in as whole hundredths, e.g. 12.50 becomes "0001250".
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc.opMult(100),"07d"),7)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(wD_sKeyscaleWeight,1)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_sWeighingCode),"02d"),2)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(wD_sUpdateFlag),"01d"),1)));
            // The tare goes in as thousandths, e.g. 0.125 becomes "00125".
            wD_sResultat.setValeur(wD_sResultat.opPlus(WDAPIChaine.complete(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(mWD_mScaleTare.opMult(1000)),"05d"),5)));
            wD_sResultat.setValeur(wD_sResultat.opPlus("\r\n"));
            return wD_sResultat;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
    public WDObjet fWD_get_TxtExaKeyscale() {
        return fWD_get_TxtExaKeyscale(new WDBooleen(false));
    }
    /**
     * Builds one semicolon-separated line of 14 fields in a fixed order. The order must stay in
     * step with whatever reads the line.
     */
    public WDObjet fWD_get_TxtTagPricer() {
        WDObjet wD_sResultat = new WDChaineU();
        WDObjet wD_sSep = new WDChaineU();
        WDObjet wD_sBarCode = new WDChaineU();
        WDObjet wD_sKcVol = new WDChaineU();
        WDObjet wD_sPrice = new WDChaineU();
        WDObjet wD_sPriceAvg = new WDChaineU();
        WDObjet wD_sUpDate = new WDDate();
        WDObjet wD_bPromo = new WDBooleen();
        WDObjet wD_sFamilleLib = new WDChaineU();
        WDObjet wD_sFamPiece = new WDChaineU();
        initExecMethodeClasse("Get_TxtTagPricer");
        try {
            WDInstance wD_VprLien_0;
            WDInstance wD_VprLien_1;
            wD_sSep.setValeur(";");
            wD_VprLien_0 = new WDInstance(new GWDCclaPromo());
            wD_VprLien_1 = new WDInstance(new GWDCclaSupplArticle());
            IWDParcours wD_Parc_151=null;
            try
            {
                WDObjet wD_VpTbl_1;
                wD_VpTbl_1 = WDParcoursFactory.creerVariableParcours(mWD_tBarCode);
                wD_Parc_151 = WDParcoursFactory.pourTout(mWD_tBarCode,wD_VpTbl_1,null,null,null,0,2);
                // Only the first barcode is used. With no barcodes the field stays empty.
                if (wD_Parc_151.testParcours())
                {
                    wD_sBarCode.setValeur(wD_Parc_151.getVariableParcours().checkType(GWDCclaBarCode.class).mWD_sBarCode);
                }
            }
            finally
            {
                if (wD_Parc_151!=null)
                {
                    wD_Parc_151.finParcours();
                }
            }
            // A contenance of zero leaves the field empty instead of writing "0". Otherwise it is
            // scaled by 1000, e.g. 0.75 becomes "750".
            if (mWD_rAr_Contenance.opDiff(0))
            {
                wD_sKcVol.setValeur(WDAPINum.numeriqueVersChaine(mWD_rAr_Contenance.opMult(1000),"d"));
            }
            // A zero price also leaves its field empty. The price is in hundredths, e.g. 3.20
            // becomes "320".
            if (mWD_mAr_PvmTtc.opDiff(0))
            {
                wD_sPrice.setValeur(WDAPINum.numeriqueVersChaine(mWD_mAr_PvmTtc.opMult(100),"d"));
            }
            IWDParcours wD_Parc_152=null;
            try
            {
                wD_Parc_152 = WDParcoursFactory.pourTout(mWD_tPromo,wD_VprLien_0,null,null,null,0,2);
                while (wD_Parc_152.testParcours())
                {
                    // The first promotion that covers today, with state 1, type 1 and target 0,
                    // replaces the price and sets the promo flag. The break stops later matches
                    // from overriding it.
                    if (WDAPIDate.dateSys().opDans(wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_sPr_DateDeb,false,wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_sPr_DateFin,false)&&wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_iState.opEgal(1)&&wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_iPr_Type.opEgal(1)&&wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_iTarget.opEgal(0))
                    {
                        wD_bPromo.setValeur(true);
                        wD_sPrice.setValeur(WDAPINum.numeriqueVersChaine(wD_Parc_152.getVariableParcours().checkType(GWDCclaPromo.class).mWD_mPr_Val.opMult(100),"d"));
                        break;
                    }
                }
            }
            finally
            {
                if (wD_Parc_152!=null)
                {
                    wD_Parc_152.finParcours();
                }
            }
            wD_sPriceAvg.setValeur(wD_sPrice);
            // A contenance of 0 or 1 keeps the average equal to the price. Otherwise it is the
            // price per unit of contenance, rounded to an integer, e.g. 320 / 0.5 gives 640. An
            // empty price reads as 0.
            if (mWD_rAr_Contenance.opDiff(0)&mWD_rAr_Contenance.opDiff(1))
            {
                wD_sPriceAvg.setValeur(WDAPINum.numeriqueVersChaine(WDAPIMath.arrondi(WDAPIChaine.val(wD_sPrice).opDiv(mWD_rAr_Contenance),0),"d"));
            }
            // If no family matches the id, the family label stays empty.
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("famille"),WDAPIHF.getRubriqueSansCasseNiAccent("idfamille"),mWD_iIdFamille);
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("famille")).getBoolean())
            {
                wD_sFamilleLib.setValeur(WDAPIHF.getFichierSansCasseNiAccent("famille").getRubriqueSansCasseNiAccent("fa_libelle"));
            }
            // The packing defaults to "0" when there is no supplier row. Only the first supplier
            // row is read.
            wD_sFamPiece.setValeur("0");
            IWDParcours wD_Parc_153=null;
            try
            {
                wD_Parc_153 = WDParcoursFactory.pourTout(mWD_tSupplierArticle,wD_VprLien_1,null,null,null,0,2);
                if (wD_Parc_153.testParcours())
                {
                    wD_sFamPiece.setValeur(wD_Parc_153.getVariableParcours().checkType(GWDCclaSupplArticle.class).mWD_iPacking);
                }
            }
            finally
            {
                if (wD_Parc_153!=null)
                {
                    wD_Parc_153.finParcours();
                }
            }
            // The update date wins over the creation date whenever its date part is non-zero.
            wD_sUpDate.setValeur(mWD_dhCreateDate.getProp(EWDPropriete.PROP_PARTIEDATE));
            if (WDAPIChaine.val(mWD_dhUpdateDate.getProp(EWDPropriete.PROP_PARTIEDATE)).opDiff(0))
            {
                wD_sUpDate.setValeur(mWD_dhUpdateDate.getProp(EWDPropriete.PROP_PARTIEDATE));
            }
            wD_sResultat.setValeur(mWD_sAr_Code);
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sBarCode)));
            // Separators are removed from free-text labels so they cannot shift the fields that
            // follow.
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIChaine.remplace(mWD_sAr_Libelle,wD_sSep,new WDChaineU("")))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(mWD_sFamilleCode)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIChaine.remplace(wD_sFamilleLib,wD_sSep,new WDChaineU("")))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sFamPiece)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIMath.arrondi(mWD_rAr_StockQte,0))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(WDAPIMath.arrondi(mWD_rAr_StockMin,0))));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(mWD_sSaleUnit)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sKcVol)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sPrice)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sPriceAvg)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_bPromo)));
            wD_sResultat.setValeur(wD_sResultat.opPlus(wD_sSep.opPlus(wD_sUpDate)));
            return wD_sResultat;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
    @Override
    protected void destructeur() {
    }
    @Override
    public int getModeContexteHF() {
        return 1;
    }
}
