package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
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
	 * Returns true only when both the initialisation and the load from the current query row
	 * succeed.
	 */
	public WDObjet fWD_find_FromRq(WDObjet sRequet_p)
	{
		initExecMethodeClasse("Find_FromRq");
		try {
			if_not_sub_1: {
				if ( ! fWD_initObject().getBoolean() ) {
					break if_not_sub_1;
				}
				if ( ! fWD_updateObject(sRequet_p).getBoolean() ) {
					break if_not_sub_1;
				}
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		}
		catch(WDException e) {
			// On an exception the context is prefixed to any earlier message, and the method
			// returns false.
			mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode Find_FromRq de la classe claArticle\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur));
		}
		finally {
			finExecMethodeClasse();
		}
		return new WDBooleen(false);
	}
	// Contrôle d'intégrité avant suppression de l'article, y compris celle de ses articles composants
	public WDObjet fWD_deleteIntegrity()
	{
		initExecMethodeClasse("DeleteIntegrity");
		try {
			final WDVarNonAllouee wDVarNonAllouee = WDVarNonAllouee.ref;
			WDObjet claArtCommentType_Local = new WDInstance(new GWDCclaArtCommentType());

			WDAPIFenetre.titreSuivant("Contrôle avant suppression");
			WDAPIDivers.sablier(new WDBooleen(true).getInt());

			// tests integrité contenu dans le ticket
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("lgticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lgticket")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Il existe au moins un ticket comprenant cet article.\r\n"));
			}
			// tests integrité contenu dans la fidelisation
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidelcad"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidelcad")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est défini comme cadeau dans au moins une opération de fidélisation.\r\n"));
			}
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("fidellg"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fidellg")).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans au moins une opération de fidélisation.\r\n"));
			}
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("inventarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans l'inventaire.\r\n"));
			}
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("supplorderline"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est en cours de commande.\r\n"));
			}
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("artmenu"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticlecomponent"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est utilisé dans un menu.\r\n"));
			}
			if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tpvarticle"), WDAPIHF.getRubriqueSansCasseNiAccent("idarticle"), mWD_iIdArticle).getBoolean()) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus("Cet article est présent sur l'écran de vente.\r\n"));
			}

			// Contrôle des commentaires de l'article
			claArtCommentType_Local.checkType(GWDCclaArtCommentType.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);
			// Comment-type problems are appended to the same message as the link checks.
			if ( ! claArtCommentType_Local.checkType(GWDCclaArtCommentType.class).fWD_deleteIntegrity().getBoolean() ) {
				mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(claArtCommentType_Local.checkType(GWDCclaArtCommentType.class).fWD_get_sMessErr()));
			}

			// Component checks run only when the collection id is nonzero.
			if (mWD_iIdCollection.opDiff(0)) {
				
				final WDVarNonAllouee wDVarNonAllouee_1 = WDVarNonAllouee.ref;
				WDObjet claArticleTrt_Local = new WDInstance(new GWDCclaArticleTrt());
				
				// classe article appelée depuis le parcours composition article
				final WDVarNonAllouee wDVarNonAllouee_2 = WDVarNonAllouee.ref;
				// One instance is reused for every component row and its fields are overwritten by
				// each row's load. Its own DeleteIntegrity recurses further when that component
				// has a nonzero collection id.
				WDObjet claArticle_Code = new WDInstance(new GWDCclaArticle());
				

				// Créé SQL de sélection des articles composants de l'article en cours
				WDObjet sqlRqComp = new WDSourceDonnees("sdSql");
				// Each call names its query with a fresh GUID, so the recursive check of a
				// component opens its own query without clashing with the one still being read
				// here.
				sqlRqComp.setValeur(WDAPIDiversSTD.donneGUID(0));
				// The dependency id must be set before the query text is requested.
				claArticleTrt_Local.checkType(GWDCclaArticleTrt.class).mWD_iRqIdArticleDepend.setValeur(mWD_iIdArticle);
				if ( WDAPIHF.hExecuteRequeteSQL(sqlRqComp, new WDEntier4(0), claArticleTrt_Local.checkType(GWDCclaArticleTrt.class).fWD_get_sRqArticleText()).getBoolean() ) {
					WDAPIHF.hLitPremier(sqlRqComp);
					while ( ! WDAPIHF.hEnDehors(sqlRqComp).getBoolean() ) {
						if ( claArticle_Code.checkType(GWDCclaArticle.class).fWD_find_FromRq(sqlRqComp).getBoolean() ) {
							if ( ! claArticle_Code.checkType(GWDCclaArticle.class).fWD_deleteIntegrity().getBoolean() ) {
								//  Mettre à jour la liste des erreurs
								mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Composant : ")).opPlus(claArticle_Code.checkType(GWDCclaArticle.class).mWD_sAr_Code).opPlus("\r\n").opPlus(claArticle_Code.checkType(GWDCclaArticle.class).fWD_get_sMessErr())));
							}
						}
						else {
							mWD_sMessErreur.setValeur(claArticle_Code.checkType(GWDCclaArticle.class).fWD_get_sMessErr());
						}
						WDAPIHF.hLitSuivant(sqlRqComp);
					}
					// The query declaration is released only after every row has been read. The
					// failure branch never reaches this line.
					WDAPIHF.hAnnuleDeclaration(sqlRqComp);
					// Tous les composants ont étés testés
				}
				else {
					// Erreur de sélection de la liste des articles composants
					mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur de création de requête de sélection des articles composants\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"));
					// Failing to build the component query stops at once, replacing the message
					// rather than appending to it.
					return new WDBooleen(false);
				}
			}

			// Errors accumulate across all checks, and the article may be deleted only when the
			// trimmed message is empty. A message of spaces alone counts as no error.
			if (WDAPIChaine.sansEspace(mWD_sMessErreur).opDiff("")) {
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally {
			finExecMethodeClasse();
		}
	}
}
