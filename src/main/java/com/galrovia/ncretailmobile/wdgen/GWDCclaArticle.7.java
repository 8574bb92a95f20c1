package com.galrovia.ncretailmobile.wdgen;

/**
 * Article with its id, code and collection, flags describing how its linked objects were last
 * loaded, and a private error message filled by fWD_updateObjectLinked.
 */
class GWDCclaArticle extends fr.pcsoft.wdjava.core.poo.WDClasse
{

	public fr.pcsoft.wdjava.core.WDObjet mWD_iIdArticle  = new fr.pcsoft.wdjava.core.types.WDEntier4();

	public fr.pcsoft.wdjava.core.WDObjet mWD_sAr_Code  = new fr.pcsoft.wdjava.core.types.WDChaineU();

	public fr.pcsoft.wdjava.core.WDObjet mWD_iIdCollection  = new fr.pcsoft.wdjava.core.types.WDEntier4();

	public fr.pcsoft.wdjava.core.WDObjet mWD_bUpdateDetail  = new fr.pcsoft.wdjava.core.types.WDBooleen();

	public fr.pcsoft.wdjava.core.WDObjet mWD_bUpdateModeImport  = new fr.pcsoft.wdjava.core.types.WDBooleen();

	public fr.pcsoft.wdjava.core.WDObjet mWD_bUpdateModeDepend  = new fr.pcsoft.wdjava.core.types.WDBooleen();

	private fr.pcsoft.wdjava.core.WDObjet mWD_sMessErreur  = new fr.pcsoft.wdjava.core.types.WDChaineU();



	/**
	 * Loads the records linked to mWD_iIdArticle into this article's tables, one query per kind,
	 * in a fixed order. Returns true when the steps required by the mode all succeed. Returns
	 * false on the first failure, with details either in mWD_sMessErreur or in an error dialog.
	 * Entries already stored before a failure are kept.
	 */
	@SuppressWarnings("all")
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateObjectLinked( fr.pcsoft.wdjava.core.WDObjet parametre)
	{
		initExecMethodeClasse("UpdateObjectLinked");
try
	{
		fr.pcsoft.wdjava.core.WDObjet wd_SrcDonnees=new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();

		fr.pcsoft.wdjava.core.WDObjet wd_sRq=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet wd_TempoBool=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet wd_sElement=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_scodeEtat=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_sTarifCode=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_iIdArticleTarif=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_iCollection=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_sCode=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_iVATID=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet gWD_rVATRatio=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		fr.pcsoft.wdjava.core.WDObjet wd_mode=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(parametre,1,false,8);

	try
	{
		// One data source is reused for every query below. Each result is released with
		// hAnnuleDeclaration before the next hExecuteRequeteSQL, including on the early returns
		// from inside a read loop.
		java.lang.String nomSource452281662="sdSql";
		((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees)wd_SrcDonnees).setNomSource( nomSource452281662);
		// Each call sets the source to a new GUID.
		wd_SrcDonnees.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));


		// One instance per kind of linked object is reused for every row. Its find_FromRq fills it
		// from the current row before it is stored in the matching table.
		fr.pcsoft.wdjava.core.WDObjet clPromo=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaPromo());

		fr.pcsoft.wdjava.core.WDObjet clPromoTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaPromoTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtTVA=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtTVA());

		fr.pcsoft.wdjava.core.WDObjet clArtTVATrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtTVATrt());

		fr.pcsoft.wdjava.core.WDObjet clBarCode=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaBarCode());

		fr.pcsoft.wdjava.core.WDObjet clBarCodeTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaBarCodeTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtPriceQuantity=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtPriceQuantity());

		fr.pcsoft.wdjava.core.WDObjet clArtPriceQuantityTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtPriceQuantityTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtCommentType=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtCommentType());

		fr.pcsoft.wdjava.core.WDObjet clArtCommentTypeTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtCommentTypeTrt());

		fr.pcsoft.wdjava.core.WDObjet clArtMenu=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtMenu());

		fr.pcsoft.wdjava.core.WDObjet clArtMenuTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaArtMenuTrt());

		fr.pcsoft.wdjava.core.WDObjet clTariffArticle=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaTariffArticle());

		fr.pcsoft.wdjava.core.WDObjet clTariffArticleTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaTariffArticleTrt());

		fr.pcsoft.wdjava.core.WDObjet clSupplArticle=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaSupplArticle());

		fr.pcsoft.wdjava.core.WDObjet clSupplArticleTrt=new fr.pcsoft.wdjava.core.poo.WDInstance(new GWDCclaSupplArticleTrt());


		// Set on every call, before the mode is examined, and kept even if loading later fails.
		mWD_bUpdateDetail.setValeur(true);

		// Only modes 2 and 4 shorten the loading. Any other value runs every step below, and the
		// last two only run when licence option 3 is on.
		if (wd_mode.opEgal(2))
		{

			mWD_bUpdateModeImport.setValeur(true);

		}

		if (wd_mode.opEgal(4))
		{

			mWD_bUpdateModeDepend.setValeur(true);

		}


		// The article id is set on the query helper before its query text is requested. Every step
		// below follows this order.
		clPromoTrt.checkType(GWDCclaPromoTrt.class).mWD_iRqIdArticle.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clPromoTrt.checkType(GWDCclaPromoTrt.class).fWD_get_sRqPromoText()).getBoolean())
		{

			mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête de sélection des promotions\r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n"));

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clPromo.checkType(GWDCclaPromo.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche des promotions.\r\n"))).opPlus(clPromo.checkType(GWDCclaPromo.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// Promotions are keyed by start date, so rows sharing a start date write to the same
			// entry and the last row read stays.
			mWD_tPromo.get(clPromo.checkType(GWDCclaPromo.class).mWD_sPr_DateDeb).setValeur(clPromo);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

		// In import mode (mode 2) only the promotions are loaded. VAT split, barcodes, quantity
		// prices, tariffs, supplier references, comment types and menu dishes are left unread, yet
		// true is returned.
		if (mWD_bUpdateModeImport.getBoolean())
		{

			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);

		}


		clArtTVATrt.checkType(GWDCclaArtTVATrt.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clArtTVATrt.checkType(GWDCclaArtTVATrt.class).fWD_get_sRqArtTVAText()).getBoolean())
		{

			// Besides the HFSQL error, the message carries the helper's shared error text and the
			// full query text.
			mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(GWDCclaArtTVATrt.mWD_sMessErreur).opPlus("\r\n").opPlus(clArtTVATrt.checkType(GWDCclaArtTVATrt.class).fWD_get_sRqArtTVAText()));

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clArtTVA.checkType(GWDCclaArtTVA.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de répartition de TVA pour un article.\r\n"))).opPlus(clArtTVA.checkType(GWDCclaArtTVA.class).fWD_get_MessageErreur()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}


			// One VAT split entry per VAT id. A repeated id writes to the same entry.
			mWD_tArtTva.get(clArtTVA.checkType(GWDCclaArtTVA.class).mWD_iIdTva).setValeur(clArtTVA);


			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);



		clBarCodeTrt.checkType(GWDCclaBarCodeTrt.class).mWD_iRqIdArticle.setValeur(mWD_iIdArticle);

		// On this failure an error dialog is shown and mWD_sMessErreur is not set, unlike the
		// promotion, VAT and tariff steps. The quantity price and supplier queries behave the same
		// way.
		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,clBarCodeTrt.checkType(GWDCclaBarCodeTrt.class).fWD_get_sRqBarCodeText()).getBoolean())
		{

			fr.pcsoft.wdjava.api.WDAPIDialogue.erreur((new fr.pcsoft.wdjava.core.types.WDChaineU("Exécution impossible de la requête de sélection des codes-barre de l'article ")).opPlus(mWD_sAr_Code).getString(),new String[]{fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}




		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clBarCode.checkType(GWDCclaBarCode.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de codes-barres pour un article.\r\n"))).opPlus(clBarCode.checkType(GWDCclaBarCode.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			mWD_tBarCode.get(clBarCode.checkType(GWDCclaBarCode.class).mWD_iIdBarCode).setValeur(clBarCode);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);


		clArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class).mWD_iRqArticleId.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,clArtPriceQuantityTrt.checkType(GWDCclaArtPriceQuantityTrt.class).fWD_get_sRqArtPriceQuantityText()).getBoolean())
		{

			fr.pcsoft.wdjava.api.WDAPIDialogue.erreur((new fr.pcsoft.wdjava.core.types.WDChaineU("Exécution impossible de la requête de sélection des prix par quantité de l'article ")).opPlus(mWD_sAr_Code).getString(),new String[]{fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de prix par quantité pour un article.\r\n"))).opPlus(clArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// Keyed by step quantity. Two rows with the same step write to the same entry, and the
			// last row read stays.
			mWD_tArtPriceQuantity.get(clArtPriceQuantity.checkType(GWDCclaArtPriceQuantity.class).mWD_rStepQuantity).setValeur(clArtPriceQuantity);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);


		clTariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class).mWD_iRqArticleId.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clTariffArticleTrt.checkType(GWDCclaTariffArticleTrt.class).fWD_get_sRqTariffArticleText()).getBoolean())
		{

			mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête de sélection des prix tarifs\r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n"));

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche des promotions.\r\n"))).opPlus(clTariffArticle.checkType(GWDCclaTariffArticle.class).fWD_get_sMessErr()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// The key is the tariff code, a tab, then the article code. For example, tariff "T1"
			// on article "A100" gives "T1\tA100". The tab keeps "T1"+"A100" and "T1A"+"100" from
			// producing the same key.
			mWD_tTariffArticle.get(clTariffArticle.checkType(GWDCclaTariffArticle.class).mWD_sTariffCode.opPlus("\t").opPlus(mWD_sAr_Code)).setValeur(clTariffArticle);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);


		clSupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class).mWD_iRqIdArticle.setValeur(mWD_iIdArticle);

		if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,clSupplArticleTrt.checkType(GWDCclaSupplArticleTrt.class).fWD_get_sRqSupplArticleText()).getBoolean())
		{

			fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des références des fournisseurs",new String[]{fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo().getString()});

			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

		}


		fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

		while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
		{

			if (!clSupplArticle.checkType(GWDCclaSupplArticle.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche des références des fournisseurs pour un article.\r\n"))).opPlus(clSupplArticle.checkType(GWDCclaSupplArticle.class).fWD_get_MessageErreur()));

				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}

			// One entry per supplier id. A repeated id writes to the same entry.
			mWD_tSupplierArticle.get(clSupplArticle.checkType(GWDCclaSupplArticle.class).mWD_iIdSupplier).setValeur(clSupplArticle);

			fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

		}

		fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);



		// In dependence mode (mode 4) loading stops after the supplier references, so comment
		// types and menu dishes are skipped even when licence option 3 is set.
		if (mWD_bUpdateModeDepend.getBoolean())
		{

			return new fr.pcsoft.wdjava.core.types.WDBooleen(true);

		}



		// Comment types and menu dishes both depend on licence option 3 of the security object.
		// The menu block below repeats the same test.
		if (GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(3).getBoolean())
		{

			// The state filter is set to 1 alongside the article id before the comment query text
			// is requested.
			clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).mWD_iEtat.setValeur(1);

			clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).mWD_iIdArticle.setValeur(mWD_iIdArticle);

			if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).fWD_get_sRqCommentText()).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(clArtCommentTypeTrt.checkType(GWDCclaArtCommentTypeTrt.class).fWD_get_sRqCommentText()));

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}


			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

			while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
			{

				if (!clArtCommentType.checkType(GWDCclaArtCommentType.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
				{

					mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche de commentaires attachés au type de commentaire.\r\n"))).opPlus(clArtCommentType.checkType(GWDCclaArtCommentType.class).fWD_get_sMessErr()));

					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

					return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

				}

				mWD_tArtCommentType.get(clArtCommentType.checkType(GWDCclaArtCommentType.class).mWD_iIdCommentType).setValeur(clArtCommentType);


				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

			}

			fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

		}


		// Plat de l'article
		if (GWDPNcRetailMobile.getInstance().vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get(3).getBoolean())
		{

			// Menu dishes are looked up with this article as the menu.
			clArtMenuTrt.checkType(GWDCclaArtMenuTrt.class).mWD_iIdArticleMenu.setValeur(mWD_iIdArticle);

			if (!fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(0),clArtMenuTrt.checkType(GWDCclaArtMenuTrt.class).fWD_get_sRqArtMenuTexte()).getBoolean())
			{

				mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de création de requête \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(GWDCclaArtMenuTrt.mWD_sMessErreur).opPlus("\r\n").opPlus(clArtMenuTrt.checkType(GWDCclaArtMenuTrt.class).fWD_get_sRqArtMenuTexte()));

				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}


			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(wd_SrcDonnees,new fr.pcsoft.wdjava.core.types.WDEntier4(8192));

			while (!(fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors(wd_SrcDonnees).getBoolean()))
			{

				if (!clArtMenu.checkType(GWDCclaArtMenu.class).fWD_find_FromRq(wd_SrcDonnees).getBoolean())
				{

					mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur de recherche plat attaché à un menu.\r\n"))).opPlus(clArtMenu.checkType(GWDCclaArtMenu.class).fWD_get_MessageErreur()));

					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

					return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

				}

				// The key is the composed article id, a tab, then the dish type id. For example,
				// 12 and 3 give "12\t3", so one composed article can be stored once per dish type.
				mWD_tArticleMenu.get(clArtMenu.checkType(GWDCclaArtMenu.class).mWD_iIdArticleCompo.opPlus("\t").opPlus(clArtMenu.checkType(GWDCclaArtMenu.class).mWD_iIdPlatType)).setValeur(clArtMenu);

				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(wd_SrcDonnees);

			}

			fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration(wd_SrcDonnees);

		}

		mWD_iIdCollection.opDiff(0);

		return new fr.pcsoft.wdjava.core.types.WDBooleen(true);

	} 	catch(fr.pcsoft.wdjava.core.erreur.WDException __WD_Err)
			{
		// Any WDException raised while loading ends here. The message gets the exception details
		// and the call returns false.
		mWD_sMessErreur.setValeur(((fr.pcsoft.wdjava.core.types.WDChaineU)(new fr.pcsoft.wdjava.core.types.WDChaineU(" Erreur dans la méthode UpdateObjectLinked de la classe claArticle \r\n"))).opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()));

		return new fr.pcsoft.wdjava.core.types.WDBooleen(false);

	}
	}finally
		{
		// Pairs with initExecMethodeClasse at entry. It runs on every return path, including the
		// early returns and the exception path.
		finExecMethodeClasse();
	}

	}

}
