package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/*
 * Deletes every record linked to an article (promotions, VAT links, barcodes,
 * price quantities, tariffs, comments, menu items and supplier data).
 */
class GWDCclaArticle extends WDClasse {

	/**
	 * Article whose links are deleted. Every step's query is filtered on this id.
	 */
	public WDObjet mWD_iIdArticle = new WDEntier4() ;
	/**
	 * When true, only the VAT links of the article are removed.
	 */
	public WDObjet mWD_bUpdateModeImport = new WDBooleen() ;
	/**
	 * When true, deletion ends after the tariff step.
	 */
	public WDObjet mWD_bUpdateModeDepend = new WDBooleen() ;
	/**
	 * Error text collected by fWD_deleteObjectLinked. This method never clears it.
	 */
	private WDObjet mWD_sMessErreur = new WDChaineU() ;

	/**
	 * Deletes the rows linked to article mWD_iIdArticle, step by step. It returns true when every
	 * step ran and false at the first failure, after adding text to mWD_sMessErreur. Rows deleted
	 * before a failure are not restored by this method.
	 */
	public WDObjet fWD_deleteObjectLinked(WDObjet vWD_ModeMaj) {
		// Paired with finExecMethodeClasse in the outer finally, so the pair also closes on every
		// early return.
		initExecMethodeClasse("DeleteObjectLinked") ;
		try {
			WDObjet vWD_1_Source = new WDSourceDonnees() ;
			WDObjet vWD_bFound = new WDBooleen() ;
			// Update flag taken from the ModeMaj parameter. When it is true, no row is compared
			// with the kept arrays.
			WDObjet vWD_bUpdateMode = WDParametre.traiterParametre(vWD_ModeMaj, 1, false, 1) ;
			try {
				WDObjet vWD_1_Promo = new WDInstance(new GWDCclaPromo()) ;
				WDObjet vWD_1_PromoTrt = new WDInstance(new GWDCclaPromoTrt()) ;
				WDObjet vWD_1_ArtTva = new WDInstance(new GWDCclaArtTVA()) ;
				WDObjet vWD_1_ArtTvaTrt = new WDInstance(new GWDCclaArtTVATrt()) ;
				WDObjet vWD_1_BarCode = new WDInstance(new GWDCclaBarCode()) ;
				WDObjet vWD_1_BarCodeTrt = new WDInstance(new GWDCclaBarCodeTrt()) ;
				WDObjet vWD_1_ArtPriceQuantity = new WDInstance(new GWDCclaArtPriceQuantity()) ;
				WDObjet vWD_1_ArtPriceQuantityTrt = new WDInstance(new GWDCclaArtPriceQuantityTrt()) ;
				WDObjet vWD_1_TariffArticle = new WDInstance(new GWDCclaTariffArticle()) ;
				WDObjet vWD_1_TariffArticleTrt = new WDInstance(new GWDCclaTariffArticleTrt()) ;
				WDObjet vWD_1_ArtCommentType = new WDInstance(new GWDCclaArtCommentType()) ;
				WDObjet vWD_1_ArtCommentTypeTrt = new WDInstance(new GWDCclaArtCommentTypeTrt()) ;
				WDObjet vWD_1_ArtMenu = new WDInstance(new GWDCclaArtMenu()) ;
				WDObjet vWD_1_ArtMenuTrt = new WDInstance(new GWDCclaArtMenuTrt()) ;
				WDObjet vWD_1_SupplArticle = new WDInstance(new GWDCclaSupplArticle()) ;
				WDObjet vWD_1_SupplArticleTrt = new WDInstance(new GWDCclaSupplArticleTrt()) ;
				IWDParcours vWD_parcoursPromo = null ;
				IWDParcours vWD_parcoursTarif = null ;
				((WDSourceDonnees)vWD_1_Source).setNomSource("sdSource") ;
				vWD_1_Source.setValeur(WDAPIDiversSTD.donneGUID(0)) ;
				// In import mode only the VAT links are removed, by one direct DELETE on ARTTVA,
				// and the method returns at once. Every step below runs only when this flag is
				// false.
				if (mWD_bUpdateModeImport.getBoolean()) {
					// Suppression des lien de TVA
					if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((WDObjet)new WDChaineU("DELETE FROM ARTTVA WHERE IDARTICLE=")).opPlus(mWD_iIdArticle)).getBoolean()==false) {
						// Messages are appended, never replaced, so texts from earlier calls on
						// the same instance stay in mWD_sMessErreur.
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des liens de TVA\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
						return(new WDBooleen(false)) ;
					}
					return(new WDBooleen(true)) ;
				}
				else {
					// Suppression des promotions
					((GWDCclaPromoTrt)vWD_1_PromoTrt.checkType(GWDCclaPromoTrt.class)).mWD_iRqIdArticle.setValeur(mWD_iIdArticle) ;
					// The promotion query is filtered on mWD_iRqIdArticle, which is set just
					// above. Setting it after this call would run the query with the previous id.
					if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaPromoTrt)vWD_1_PromoTrt.checkType(GWDCclaPromoTrt.class)).fWD_get_sRqPromoText()).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des promotions\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
						return(new WDBooleen(false)) ;
					}
					WDAPIHF.hLitPremier(vWD_1_Source) ;
					for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
						// Objet promotion lié
						if (((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
						// When vWD_bUpdateMode is true every linked row is deleted and the kept
						// arrays are not read. Otherwise a row is deleted only when the matching
						// array does not keep it. The same rule applies in every step below.
						if (vWD_bUpdateMode.getBoolean()) {
							vWD_bFound.setValeur(true) ;
						}
						else {
							// The promotion counts as unused until a kept entry with the same
							// IdPromo is found.
							vWD_bFound.setValeur(true) ;
							vWD_parcoursPromo = null ;
							try {
								// Linear scan of mWD_tPromo; the first promotion with the same
								// IdPromo marks the row as kept and ends the scan. The iteration
								// is closed in the finally block, even after the break or an
								// exception.
								vWD_parcoursPromo = WDParcoursFactory.pourTout(mWD_tPromo, WDParcoursFactory.creerVariableParcours(mWD_tPromo), null, null, null, 0, 2) ;
								for (;vWD_parcoursPromo.testParcours() ; ) {
									// Est-ce l'enregistrement parcouru
									if (((GWDCclaPromo)vWD_parcoursPromo.getVariableParcours().checkType(GWDCclaPromo.class)).mWD_iIdPromo.opEgal(((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).mWD_iIdPromo)) {
										// A promotion found in mWD_tPromo is kept, and the break
										// ends the scan on the first match.
										vWD_bFound.setValeur(false) ;
										break;
									}
								}
							}
							finally {
								if (vWD_parcoursPromo!=null) {
									vWD_parcoursPromo.finParcours() ;
								}
							}
						}
						if (vWD_bFound.getBoolean()) {
							if (((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_deleteFile().getBoolean()==false) {
								mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaPromo)vWD_1_Promo.checkType(GWDCclaPromo.class)).fWD_get_sMessErr())) ;
								WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
								return(new WDBooleen(false)) ;
							}
						}
					}
				}
				// Suppression des liaisons de TVA
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaArtTVATrt)vWD_1_ArtTvaTrt.checkType(GWDCclaArtTVATrt.class)).mWD_iIdArticle.setValeur(mWD_iIdArticle) ;
				// Every step reuses vWD_1_Source. The previous declaration is cancelled just above
				// so that this query's result can be read from the same source.
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtTVATrt)vWD_1_ArtTvaTrt.checkType(GWDCclaArtTVATrt.class)).fWD_get_sRqArtTVAText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des liens de TVA\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				// hLitPremier followed by the hEnDehors test means an empty result skips the loop
				// and the step deletes nothing.
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Récupération de la liaison
					if (((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_get_MessageErreur())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArtTva.get(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).mWD_iIdTva).isNull()) {
						// La TVA n'est pas dans le tableau
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaArtTVA)mWD_tArtTva.get(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).mWD_iIdTva).checkType(GWDCclaArtTVA.class)).mWD_iIdArtTva.opEgal(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).mWD_iIdArtTva)) {
						// Cette liaison est conservée
						vWD_bFound.setValeur(false) ;
					}
					else {
						// Cette liaison n'est pas utilisée
						vWD_bFound.setValeur(true) ;
					}
					// vWD_bFound is set on every branch above, so no value carries over from the
					// previous row or step.
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtTVA)vWD_1_ArtTva.checkType(GWDCclaArtTVA.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// Suppression des code-barres
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaBarCodeTrt)vWD_1_BarCodeTrt.checkType(GWDCclaBarCodeTrt.class)).mWD_iRqIdArticle.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaBarCodeTrt)vWD_1_BarCodeTrt.checkType(GWDCclaBarCodeTrt.class)).fWD_get_sRqBarCodeText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des liens de code-barres\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Code-barres lié à l'article
					if (((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tBarCode.get(((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).mWD_iIdBarCode).isNull()) {
						// Le code-barres n'est pas utilisé
						vWD_bFound.setValeur(true) ;
					}
					else {
						// Ce code-barres est encore utilisé
						vWD_bFound.setValeur(false) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaBarCode)vWD_1_BarCode.checkType(GWDCclaBarCode.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// Suppression des PriceQuantity
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaArtPriceQuantityTrt)vWD_1_ArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class)).mWD_iRqArticleId.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtPriceQuantityTrt)vWD_1_ArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class)).fWD_get_sRqArtPriceQuantityText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des prix par quantité\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Prix par quantité lié à l'article
					if (((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArtPriceQuantity.get(((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).mWD_rStepQuantity).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else {
						vWD_bFound.setValeur(false) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtPriceQuantity)vWD_1_ArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// Suppression de TariffArticle
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaTariffArticleTrt)vWD_1_TariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class)).mWD_iRqArticleId.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaTariffArticleTrt)vWD_1_TariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class)).fWD_get_sRqTariffArticleText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des prix tarifs\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					if (((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
						vWD_parcoursTarif = null ;
						try {
							// Same scan as for promotions, matching on IdTariffArticle. A tariff
							// row missing from mWD_tTariffArticle is deleted.
							vWD_parcoursTarif = WDParcoursFactory.pourTout(mWD_tTariffArticle, WDParcoursFactory.creerVariableParcours(mWD_tTariffArticle), null, null, null, 0, 2) ;
							for (;vWD_parcoursTarif.testParcours() ; ) {
								// Est-ce l'enregistrement parcouru
								if (((GWDCclaTariffArticle)vWD_parcoursTarif.getVariableParcours().checkType(GWDCclaTariffArticle.class)).mWD_iIdTariffArticle.opEgal(((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).mWD_iIdTariffArticle)==true) {
									// A tariff found in mWD_tTariffArticle is kept, and the break
									// ends the scan on the first match.
									vWD_bFound.setValeur(false) ;
									break;
								}
							}
						}
						finally {
							if (vWD_parcoursTarif!=null) {
								vWD_parcoursTarif.finParcours() ;
							}
						}
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaTariffArticle)vWD_1_TariffArticle.checkType(GWDCclaTariffArticle.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// The source is released here so that the early return just below leaves no query
				// declared.
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				// Dependency mode stops after promotions, VAT links, barcodes, price quantities
				// and tariffs. Comment types, menu items and supplier data are left untouched.
				if (mWD_bUpdateModeDepend.getBoolean()) {
					// Mode dépendances : on s'arrête là
					return(new WDBooleen(true)) ;
				}
				// CommentType
				((GWDCclaArtCommentTypeTrt)vWD_1_ArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class)).mWD_iIdArticle.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtCommentTypeTrt)vWD_1_ArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class)).fWD_get_sRqCommentText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des commentaires\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					if (((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_get_sMessErr())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArtCommentType.get(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).mWD_iIdCommentType).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaArtCommentType)mWD_tArtCommentType.get(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).mWD_iIdCommentType).checkType(GWDCclaArtCommentType.class)).mWD_iIdArtCommentType.opEgal(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).mWD_iIdArtCommentType)==true) {
						vWD_bFound.setValeur(false) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtCommentType)vWD_1_ArtCommentType.checkType(GWDCclaArtCommentType.class)).fWD_get_sMessErr())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// ArtMenu
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaArtMenuTrt)vWD_1_ArtMenuTrt.checkType(GWDCclaArtMenuTrt.class)).mWD_iIdArticleMenu.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaArtMenuTrt)vWD_1_ArtMenuTrt.checkType(GWDCclaArtMenuTrt.class)).fWD_get_sRqArtMenuTexte()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des article composant le menu\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Récupération de la liaison
					if (((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_get_MessageErreur())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						return(new WDBooleen(false)) ;
					}
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tArticleMenu.get(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdArticleCompo.opPlus("\t").opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdPlatType)).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaArtMenu)mWD_tArticleMenu.get(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdArticleCompo.opPlus("\t").opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdPlatType)).checkType(GWDCclaArtMenu.class)).mWD_iIdArtMenu.opEgal(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).mWD_iIdArtMenu)) {
						vWD_bFound.setValeur(false) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
					}
					if (vWD_bFound.getBoolean()) {
						if (((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaArtMenu)vWD_1_ArtMenu.checkType(GWDCclaArtMenu.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// SupplierArticle
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				((GWDCclaSupplArticleTrt)vWD_1_SupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class)).mWD_iRqIdArticle.setValeur(mWD_iIdArticle) ;
				if (WDAPIHF.hExecuteRequeteSQL(vWD_1_Source, ((GWDCclaSupplArticleTrt)vWD_1_SupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class)).fWD_get_sRqSupplArticleText()).getBoolean()==false) {
					mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de suppression des informations fournisseurs\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n"))) ;
					return(new WDBooleen(false)) ;
				}
				WDAPIHF.hLitPremier(vWD_1_Source) ;
				for (;WDAPIHF.hEnDehors(vWD_1_Source).getBoolean()==false ; WDAPIHF.hLitSuivant(vWD_1_Source)) {
					// Information fournisseur liée à l'article
					if (((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_find_FromRq(vWD_1_Source).getBoolean()==false) {
						mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_get_MessageErreur())) ;
						WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
						// A supplier row that cannot be loaded stops the method before any
						// integrity deletion for that row.
						return(new WDBooleen(false)) ;
					}
					if (vWD_bUpdateMode.getBoolean()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (mWD_tSupplierArticle.get(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplier).isNull()) {
						vWD_bFound.setValeur(true) ;
					}
					else if (((GWDCclaSupplArticle)mWD_tSupplierArticle.get(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplier).checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplArticle.opEgal(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).mWD_iIdSupplArticle)) {
						vWD_bFound.setValeur(false) ;
					}
					else {
						vWD_bFound.setValeur(true) ;
					}
					if (vWD_bFound.getBoolean()) {
						// Integrity deletion runs before the supplier-article record itself is
						// removed. If it fails, the method returns before fWD_deleteFile and the
						// record stays.
						if (((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_deleteIntegrity().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
						// This point is reached only after fWD_deleteIntegrity succeeded for the
						// same row.
						if (((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_deleteFile().getBoolean()==false) {
							mWD_sMessErreur.setValeur(mWD_sMessErreur.opPlus(((GWDCclaSupplArticle)vWD_1_SupplArticle.checkType(GWDCclaSupplArticle.class)).fWD_get_MessageErreur())) ;
							WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
							return(new WDBooleen(false)) ;
						}
					}
				}
				// Last release of the shared source before the success result.
				WDAPIHF.hAnnuleDeclaration(vWD_1_Source) ;
				return(new WDBooleen(true)) ;
			}
			catch (WDException e) {
				// The exception text is placed before the messages already collected, so the first
				// line names this method.
				mWD_sMessErreur.setValeur(((WDObjet)new WDChaineU("Erreur dans la méthode DeleteObjectLinked de la classe claArticle\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessErreur)) ;
				return(new WDBooleen(false)) ;
			}
		}
		finally {
			// Runs on success, on every early return and after the catch.
			finExecMethodeClasse() ;
		}
	}

}
