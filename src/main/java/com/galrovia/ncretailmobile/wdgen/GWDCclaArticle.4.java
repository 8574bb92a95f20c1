package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaArticle extends WDClasse
{
  public WDObjet mWD_iIdArticle = new WDEntier4();
  public WDObjet mWD_sAr_Code = new WDChaineU();
  public WDObjet mWD_iIdCollection = new WDEntier4();
  private WDObjet mWD_sMessErreur = new WDChaineU();

  /**
   * The message is never cleared by the methods shown, so it can still hold text from an earlier
   * failure.
   */
  public WDObjet fWD_get_sMessErr()
  {
    initExecMethodeClasse("Get_sMessErr");
    try {
      return mWD_sMessErreur;
    } finally {
      finExecMethodeClasse();
    }
  } 

  public WDObjet fWD_deleteFile()
  {
    initExecMethodeClasse("DeleteFile");
    try {
      WDObjet mWD_iBookpos = new WDEntier4();
      try {
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("article"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
        if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("article")).getBoolean()) {
          // If the linked-object step fails, nothing in artcollection or article is deleted.
          if(fWD_deleteObjectLinked(new WDBooleen(true)).getBoolean()) {
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artcollection"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
            // Every association row for this article is removed one by one, and the first failed
            // delete stops the whole operation.
            while(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artcollection")).getBoolean()) {
              WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("artcollection"));
              if(WDObjet.ErreurDetectee.getBoolean()) {
                mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Suppression impossible des associations article/collection\r\n")).opPlus(WDAPIHF.hErreurInfo()));
                return new WDBooleen(false);
              }
              WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("artcollection"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"));
            }
            // Delete the component articles that depend on this article
            if(mWD_iIdCollection.opDiff(0)) {
              mWD_iBookpos.setValeur(WDAPIHF.hSauvePosition(WDAPIHF.getFichierSansCasseNiAccent("article")));
              WDObjet mWD_RefClaArticleTrt = new WDInstance(new GWDCclaArticleTrt());
              WDObjet mWD_RefClaArticle = new WDInstance(new GWDCclaArticle());
              WDObjet mWD_sdSql = new WDSourceDonnees("sdSql");
              // A fresh GUID names the source per call, so nested deleteFile calls each run their
              // own query instead of sharing one.
              mWD_sdSql.setValeur(WDAPIDiversSTD.donneGUID(0));
              mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).mWD_iRqIdArticleDepend.setValeur(mWD_iIdArticle);
              if(WDAPIHF.hExecuteRequeteSQL(mWD_sdSql, new WDEntier4(0), mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()).getBoolean()) {
                WDAPIHF.hLitPremier(mWD_sdSql);
                while(WDAPIHF.hEnDehors(mWD_sdSql).getBoolean()==false) {
                  // Each dependent row is loaded into a separate instance and deleted through the
                  // same method, so dependents of dependents are removed too.
                  if(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_find_FromRq(mWD_sdSql).getBoolean()==false) {
                    mWD_sMessErreur.setValeur(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_get_sMessErr());
                    return new WDBooleen(false);
                  }
                  if(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_deleteFile().getBoolean()==false) {
                    // The component's code and its own message are appended after any text already
                    // held here, so a failure deep in the chain reports each level.
                    mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDChaineU) new WDChaineU("Composant : ")).opPlus(mWD_RefClaArticle.checkType(GWDCclaArticle.class).mWD_sAr_Code).opPlus("\r\n").opPlus(mWD_RefClaArticle.checkType(GWDCclaArticle.class).fWD_get_sMessErr())));
                    return new WDBooleen(false);
                  }
                  WDAPIHF.hLitSuivant(mWD_sdSql);
                }
                WDAPIHF.hAnnuleDeclaration(mWD_sdSql);
              }
              else {
                mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur de cr\u00e9ation de requ\u00eate de s\u00e9lection des articles composants\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
                return new WDBooleen(false);
              }
              WDAPIHF.hRetourPosition(mWD_iBookpos.getInt());
            }
            WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("article"));
            if(WDObjet.ErreurDetectee.getBoolean()) {
              // The code in the message is read from the current article record, which is the one
              // hSupprime just tried to delete.
              mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Suppression impossible de l\'article ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("article").getRubriqueSansCasseNiAccent("ar_code")).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
              return new WDBooleen(false);
            }
            return new WDBooleen(true);
          }
          return new WDBooleen(false);
        }
        // An article that is not found counts as already deleted and returns true.
        return new WDBooleen(true);
      }
      catch(WDException mWD_e) {
        mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur dans la m\u00e9thode DeleteFile de la classe claArticle \r\n")).opPlus(WDAPIVM.exceptionInfo()));
        return new WDBooleen(false);
      }
    } finally {
      finExecMethodeClasse();
    }
  } 

  public WDObjet fWD_find(final WDObjet vWD_pID_ARTICLE,final WDObjet vWD_pAR_CODE,final WDObjet vWD_pIDCOLLECTION)
  {
    initExecMethodeClasse("Find");
    try {
      WDObjet mWD_sdSource = new WDSourceDonnees();
      final WDObjet vWD_pID_ARTICLE2 = WDParametre.traiterParametre(vWD_pID_ARTICLE, 1, true, 8);
      final WDObjet vWD_pAR_CODE2 = WDParametre.traiterParametre(vWD_pAR_CODE, 2, false, 16);
      final WDObjet vWD_pIDCOLLECTION2 = WDParametre.traiterParametre(vWD_pIDCOLLECTION, 3, true, 8);
      try {
        WDObjet mWD_RefClaArticleTrt = new WDInstance(new GWDCclaArticleTrt());
        ((WDSourceDonnees) mWD_sdSource).setNomSource("sdSource");
        mWD_sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
        // If initObject fails, Find returns false without setting a message here.
        if(fWD_initObject().getBoolean()) {
          mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).mWD_iRqIdArticle.setValeur(vWD_pID_ARTICLE2);
          mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).mWD_sRqCodeArticle.setValeur(vWD_pAR_CODE2);
          if(WDAPIHF.hExecuteRequeteSQL(mWD_sdSource, new WDEntier4(0), mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()).getBoolean()) {
            WDAPIHF.hLitPremier(mWD_sdSource);
            if(WDAPIHF.hEnDehors(mWD_sdSource).getBoolean()) {
              // The new text goes in front of the previous message, which is kept after it rather
              // than replaced.
              mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Article inconnu : ")).opPlus(vWD_pID_ARTICLE2).opPlus(" ").opPlus(vWD_pAR_CODE2).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
              WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
              return new WDBooleen(false);
            }
            // The query is cancelled on both the success path and the failure path once the record
            // has been copied or refused.
            if(fWD_updateObject(mWD_sdSource).getBoolean()) {
              WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
              // Linked data is loaded only when the collection id is 2, 3 or 4; any other value
              // skips that step.
              if(vWD_pIDCOLLECTION2.opDans(new WDObjet[] {new WDEntier4(2), new WDEntier4(3), new WDEntier4(4)})) {
                if(fWD_updateObjectLinked(vWD_pIDCOLLECTION2).getBoolean()==false) {
                  return new WDBooleen(false);
                }
              }
              return new WDBooleen(true);
            }
            WDAPIHF.hAnnuleDeclaration(mWD_sdSource);
          }
          else {
            mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur d\'initialisation de la requ\u00eate permettant l\'affichage d\'un article.\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(mWD_RefClaArticleTrt.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()));
          }
        }
        return new WDBooleen(false);
      }
      catch(WDException mWD_e) {
        mWD_sMessErreur.setValeur(((WDChaineU) new WDChaineU("Erreur dans la m\u00e9thode Find de la classe claArticle \r\n")).opPlus(WDAPIVM.exceptionInfo()));
      }
      return new WDBooleen(false);
    } finally {
      finExecMethodeClasse();
    }
  } 
}
