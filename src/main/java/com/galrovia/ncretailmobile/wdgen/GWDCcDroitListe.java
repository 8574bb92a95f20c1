package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCcDroitListe extends WDClasse
{
	/**
	 * Starts as a one-dimensional array of GWDCcDroit with 0 elements. Index 1 is the first
	 * element everywhere in this class.
	 */
	public WDObjet mWD_tListeDroit = new WDTableauSimple(1,new int[] {0},0,new IWDAllocateur() { public WDObjet creerInstance() { return new GWDCcDroit(); } public Class getClasseWD() { return GWDCcDroit.class; } public int getTypeWL() { return 37; } public boolean isDynamique() { return false; } });

	private WDObjet mWD_bTrace = new WDBooleen();
	private WDObjet mWD_sMessageErreur = new WDChaineU();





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


	@Override
	protected WDObjet getMembreByName(String nom)
	{
		// Names are compared in lower case, so callers must pass the lowered member name.
		if (nom.equals("tlistedroit")) return mWD_tListeDroit;
		if (nom.equals("btrace")) return mWD_bTrace;
		if (nom.equals("smessageerreur")) return mWD_sMessageErreur;

		return super.getMembreByName(nom);
	}

	@Override
	protected boolean getMembreByIndex(int index, Membre membre)
	{
		switch (index)
		{
			case 0 :
			{
				membre.m_refMembre = mWD_tListeDroit;
				membre.m_strNomMembre = "mWD_tListeDroit";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "tListeDroit";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 1 :
			{
				membre.m_refMembre = mWD_bTrace;
				membre.m_strNomMembre = "mWD_bTrace";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bTrace";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 2 :
			{
				membre.m_refMembre = mWD_sMessageErreur;
				membre.m_strNomMembre = "mWD_sMessageErreur";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMessageErreur";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		}

		// Indexes 0 to 2 are this class's own members. Higher indexes are shifted down by 3 so the
		// parent sees its own numbering.
		return super.getMembreByIndex(index-3, membre);
	}
	@Override
	protected WDPropriete getProprieteByName(String nom)
	{
		return super.getProprieteByName(nom);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int index)
	{
		// This class declares no properties, so indexes go to the parent unchanged.
		return super.getProprieteByIndex(index+0);
	}

	public static void init()
	{
		/* Enregistrement des informations de la classe */
		initDeclarationClasse("cDroitListe");
		// Registration is opened and closed around the class name and must stay in this order.
		finDeclarationClasse();
	}

	/* Constructeur de la classe */
	public GWDCcDroitListe()
	{
		// Must stay paired with the finish call in the finally block, so the execution stack stays
		// balanced even if initialisation throws.
		initExecConstructeurClasse();
		try
		{
			/* InitObject() */
			fWD_initObject();
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}
	@Override
	protected void destructeur()
	{
	}

	public void fWD_initObject()
	{
		/* InitObject [manuelle] */
		initExecMethodeClasse("InitObject");
		try
		{
			/* HAllVide(<tListeDroit>) */
			{
				// Reallocates the array to one dimension of size 0, which empties the list.
				mWD_tListeDroit.allouerTableau(1,new int[] {0},0,new IWDAllocateur() { public WDObjet creerInstance() { return new GWDCcDroit(); } public Class getClasseWD() { return GWDCcDroit.class; } public int getTypeWL() { return 37; } public boolean isDynamique() { return false; } });
			}
			/* <bTrace> = Faux */
			{
				mWD_bTrace.setValeur((false));
			}
			/* <sMessageErreur> = "" */
			{
				mWD_sMessageErreur.setValeur("");
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	/* Fonctions publiques */
	public void fWD_updateObject(WDObjet p1, WDObjet p2)
	{
		/* UpdateObject [manuelle] */
		initExecMethodeClasse("UpdateObject");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			WDObjet vWD_sCh = new WDChaineU();
			WDObjet vWD_sVal = new WDChaineU();
			/* <nI> = 0 */
			vWD_nI.setValeur((0));
			/* Si  <ididlogin> <> 0 ALORS */
			if ( p1 .opDiff( 0 )) {
				/* <sCh> = "IDLOGIN" */
				vWD_sCh.setValeur("IDLOGIN");
				/* <sVal> = <ididlogin> */
				vWD_sVal.setValeur( p1 );
			/* Sinon */
			} else {
				/* <sCh> = "IDLOGINGRP" */
				vWD_sCh.setValeur("IDLOGINGRP");
				/* <sVal> = <ididloginGrp> */
				vWD_sVal.setValeur( p2 );
			}
			/* HFiltre (Fichier.DROIT,<sCh>, <sVal>) */
			{
				WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("droit"),(WDObjet)(vWD_sCh),(WDObjet)(vWD_sVal));
			}
			/* ETAPE(HLitPremier(Fichier.DROIT, <sCh>)) */
			{
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("droit"),(WDObjet)(vWD_sCh));
			}
			/* TANTQUE HEnDehors(Fichier.DROIT) = Faux */
			{
				// Reads every row the filter lets through. Each row takes the next 1-based slot,
				// and the array grows by one slot only when the counter passes its size. Slots
				// past the last row read keep their earlier content, so find() empties the array
				// before calling this.
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("droit")).getBoolean()) {
					/* <nI> += 1  */
					vWD_nI.opInc();
					/* SI DIMENSION(<tListeDroit>) < <nI> ALORS */
					if (WDAPIVM.dimension(mWD_tListeDroit).opInf(vWD_nI)) {
						/* DIMENSION <tListeDroit>(<nI>) */
						{
							WDAPIVM.dimension(mWD_tListeDroit,new int[] {vWD_nI.getInt()});
						}
					}
					/* <tListeDroit>[<nI>].FIND() */
					{
						// The slot's own find() runs while the file is positioned on the row just
						// read. The order is read first, then find, then read the next row.
						mWD_tListeDroit.get(
							vWD_nI).checkType(GWDCcDroit.class).fWD_find();
					}
					/* ETAPE(HLitSuivant(Fichier.DROIT, <sCh>)) */
					{
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("droit"),(WDObjet)(vWD_sCh));
					}
				}
			}
			/* HDesactiveFiltre(Fichier.DROIT)  */
			{
				// Turns off the filter set above so later reads of the file see all rows again.
				WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("droit"));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public void fWD_addItem(WDObjet p1, WDObjet p2)
	{
		/* AddItem [manuelle] */
		initExecMethodeClasse("AddItem");
		try
		{
			/* Nindice et Droit */
			WDObjet vWD_nIndice = WDParametre.traiterParametre( p1 , 1, false, 8);
			WDObjet vWD_Droit = WDParametre.traiterParametreClasse( p2 , 2, false, GWDCcDroit.class, 37);
			/* Si  DIMENSION(<tListeDroit>) < <Nindice> ALORS */
			if (WDAPIVM.dimension(mWD_tListeDroit).opInf(vWD_nIndice)) {
				/* DIMENSION <tListeDroit>(<Nindice>) */
				{
					WDAPIVM.dimension(mWD_tListeDroit,new int[] {vWD_nIndice.getInt()});
				}
			}
			/* <tListeDroit>[<Nindice>].idDroit = <Droit>.idDroit */
			{
				// Copies five fields one by one into the slot. The trace flag is not among them,
				// so the slot keeps its own.
				mWD_tListeDroit.get(
					vWD_nIndice).checkType(GWDCcDroit.class).mWD_iIdDroit.setValeur(vWD_Droit.checkType(GWDCcDroit.class).mWD_iIdDroit);
			}
			/* <tListeDroit>[<Nindice>].Dr_ValDroit = <Droit>.Dr_ValDroit */
			{
				mWD_tListeDroit.get(
					vWD_nIndice).checkType(GWDCcDroit.class).mWD_iDr_ValDroit.setValeur(vWD_Droit.checkType(GWDCcDroit.class).mWD_iDr_ValDroit);
			}
			/* <tListeDroit>[<Nindice>].IDMODULE = <Droit>.IDMODULE */
			{
				mWD_tListeDroit.get(
					vWD_nIndice).checkType(GWDCcDroit.class).mWD_iIdModule.setValeur(vWD_Droit.checkType(GWDCcDroit.class).mWD_iIdModule);
			}
			/* <tListeDroit>[<Nindice>].IDLOGIN = <Droit>.IDLOGIN */
			{
				mWD_tListeDroit.get(
					vWD_nIndice).checkType(GWDCcDroit.class).mWD_iIdLogin.setValeur(vWD_Droit.checkType(GWDCcDroit.class).mWD_iIdLogin);
			}
			/* <tListeDroit>[<Nindice>].IDLOGINGRP = <Droit>.IDLOGINGRP */
			{
				mWD_tListeDroit.get(
					vWD_nIndice).checkType(GWDCcDroit.class).mWD_iIdLoginGrp.setValeur(vWD_Droit.checkType(GWDCcDroit.class).mWD_iIdLoginGrp);
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public void fWD_clear()
	{
		/* Clear [manuelle] */
		initExecMethodeClasse("Clear");
		try
		{
			/* InitObject        */
			{
				// Clearing is the same reset as initialisation: empty list, trace off, empty
				// message.
				fWD_initObject();
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_deleteFile(WDObjet p1)
	{
		/* DeleteFile [manuelle] */
		initExecMethodeClasse("DeleteFile");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			try
			{
				if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
					/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
					{
						// The bound is taken once, before the loop, so a change to the array size
						// inside the loop does not change how many elements are visited.
						WDEntier4 CWD_5 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
						vWD_nI.setValeur(1);

						/* SI <tListeDroit>[<nI>].DeleteFile(0) = Faux ALORS */
						while (vWD_nI.opInfEgal(CWD_5)) {
							// Stops at the first element that fails and copies its message.
							// Elements before it have already run their delete, and nothing here
							// undoes them.
							if (!mWD_tListeDroit.get(
								vWD_nI).checkType(GWDCcDroit.class).fWD_deleteFile(
								new WDEntier4(0), p1 )
								.getBoolean()) {
								/* <sMessageErreur> = <tListeDroit>[<nI>].sMessageErreur */
								{
									mWD_sMessageErreur.setValeur(mWD_tListeDroit.get(
										vWD_nI).checkType(GWDCcDroit.class).fWD_getMessErr());
								}
								/* RENVOYER Faux */
								{
									return (WDObjet)(new WDBooleen(false));
								}
							}
							vWD_nI.opInc();
						}
					}
				}
			}
			/* err */
			catch (WDException err) {
				/* <sMessageErreur> = ExceptionInfo() */
				{
					mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
				}
				/* RENVOYER Faux */
				{
					return (WDObjet)(new WDBooleen(false));
				}
			}
			/* RENVOYER Vrai */
			{
				// Also reached when the list is empty, so an empty list counts as success.
				return (WDObjet)(new WDBooleen(true));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_deleteFile() // Surcharge
	{
		// With no argument, an empty string is passed on to each element's delete.
		return fWD_deleteFile((new WDChaineU("")));
	}
	public WDObjet fWD_find(WDObjet p1, WDObjet p2)
	{
		/* Find [manuelle] */
		initExecMethodeClasse("Find");
		try
		{
			/* InitObject ()        */
			{
				// Empties the list and resets the flag and message before the new read. The method
				// returns true even when no row matches.
				fWD_initObject();
			}
			/* updateObject(<ididlogin>, <ididloginGrp>) */
			{
				fWD_updateObject( p1 ,  p2 );
			}
			/* RENVOYER Vrai */
			{
				return (WDObjet)(new WDBooleen(true));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_findIDDroit(WDObjet p1)
	{
		/* FindIDDroit [manuelle] */
		initExecMethodeClasse("FindIDDroit");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
				/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
				WDEntier4 CWD_2 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
				vWD_nI.setValeur(1);

				/* SI <tListeDroit>[<nI>].idDroit = <ididDroit> ALORS */
				while (vWD_nI.opInfEgal(CWD_2)) {
					// Linear scan that returns true on the first element whose id matches.
					if (mWD_tListeDroit.get(
						vWD_nI).checkType(GWDCcDroit.class).mWD_iIdDroit.opEgal(p1)) {
						/* RENVOYER Vrai */
						{
							return (WDObjet)(new WDBooleen(true));
						}
					}
					vWD_nI.opInc();
				}
			}
			/* RENVOYER Faux */
			{
				return (WDObjet)(new WDBooleen(false));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_getMessErr()
	{
		/* GetMessErr [manuelle] */
		initExecMethodeClasse("GetMessErr");
		try
		{
			/* RENVOYER <sMessageErreur> */
			{
				return (WDObjet)(mWD_sMessageErreur);
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_getNbLigne()
	{
		/* GetNbLigne [manuelle] */
		initExecMethodeClasse("GetNbLigne");
		try
		{
			/* RENVOYER DIMENSION(<tListeDroit>) */
			{
				// The count is the array size, which may include slots that addItem created and
				// never filled.
				return (WDObjet)(WDAPIVM.dimension(mWD_tListeDroit));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public void fWD_putIDLogin(WDObjet p1)
	{
		/* PutIDLogin [manuelle] */
		initExecMethodeClasse("PutIDLogin");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
				/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
				WDEntier4 CWD_2 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
				vWD_nI.setValeur(1);

				/* <tListeDroit>[<nI>].IDLOGIN = <ididlogin>              */
				while (vWD_nI.opInfEgal(CWD_2)) {
					{
						mWD_tListeDroit.get(
							vWD_nI).checkType(GWDCcDroit.class).fWD_putIDLogin(
							p1 );
					}
					vWD_nI.opInc();
				}
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public void fWD_putIDLoginGrp(WDObjet p1)
	{
		/* PutIDLoginGrp [manuelle] */
		initExecMethodeClasse("PutIDLoginGrp");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
				/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
				WDEntier4 CWD_2 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
				vWD_nI.setValeur(1);

				/* <tListeDroit>[<nI>].IDLOGINGRP = <ididloginGrp>              */
				while (vWD_nI.opInfEgal(CWD_2)) {
					{
						mWD_tListeDroit.get(
							vWD_nI).checkType(GWDCcDroit.class).fWD_putIDLoginGrp(
							p1 );
					}
					vWD_nI.opInc();
				}
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public void fWD_putTrace(WDObjet p1)
	{
		/* PutTrace [manuelle] */
		initExecMethodeClasse("PutTrace");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			WDObjet vWD_Vrai = WDParametre.traiterParametre( p1 , 1, false, 1);
			/* <bTrace> = Vrai */
			{
				// The flag is stored here and also pushed to each element present now. Slots added
				// later by updateObject or addItem do not receive it from this method.
				mWD_bTrace.setValeur((vWD_Vrai));
			}
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
				/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
				WDEntier4 CWD_3 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
				vWD_nI.setValeur(1);

				/* <tListeDroit>[<nI>].Trace = Vrai              */
				while (vWD_nI.opInfEgal(CWD_3)) {
					{
						mWD_tListeDroit.get(
							vWD_nI).checkType(GWDCcDroit.class).fWD_putTrace(
							vWD_Vrai);
					}
					vWD_nI.opInc();
				}
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_updateFile(WDObjet p1)
	{
		/* UpdateFile [manuelle] */
		initExecMethodeClasse("UpdateFile");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			try
			{
				if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
					/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
					{
						WDEntier4 CWD_2 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
						vWD_nI.setValeur(1);

						/* SI <tListeDroit>[<nI>].UpdateFile() = Faux ALORS */
						while (vWD_nI.opInfEgal(CWD_2)) {
							if (!mWD_tListeDroit.get(
								vWD_nI).checkType(GWDCcDroit.class).fWD_updateFile(
								p1 )
								.getBoolean()) {
								/* <sMessageErreur> = <tListeDroit>[<nI>].sMessageErreur */
								{
									mWD_sMessageErreur.setValeur(mWD_tListeDroit.get(
										vWD_nI).checkType(GWDCcDroit.class).fWD_getMessErr());
								}
								/* RENVOYER Faux */
								{
									return (WDObjet)(new WDBooleen(false));
								}
							}
							vWD_nI.opInc();
						}
					}
				}
			}
			/* err */
			catch (WDException err) {
				/* <sMessageErreur> = ExceptionInfo() */
				{
					mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
				}
				/* RENVOYER Faux */
				{
					return (WDObjet)(new WDBooleen(false));
				}
			}
			/* RENVOYER Vrai */
			{
				return (WDObjet)(new WDBooleen(true));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_updateFile() // Surcharge
	{
		// With no argument, an empty string is passed on to each element's update.
		return fWD_updateFile((new WDChaineU("")));
	}
	public WDObjet fWD_getIndiceListe(WDObjet p1)
	{
		/* GetIndiceListe [manuelle] */
		initExecMethodeClasse("GetIndiceListe");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
				/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
				WDEntier4 CWD_2 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
				vWD_nI.setValeur(1);

				/* SI <tListeDroit>[<nI>].IDMODULE = <ididModule> ALORS */
				while (vWD_nI.opInfEgal(CWD_2)) {
					if (mWD_tListeDroit.get(
						vWD_nI).checkType(GWDCcDroit.class).mWD_iIdModule.opEgal(p1)) {
						/* RENVOYER <nI> */
						{
							// Returns the 1-based position of the first element with that module
							// id. 0 means no match, because positions start at 1.
							return (WDObjet)(vWD_nI);
						}
					}
					vWD_nI.opInc();
				}
			}
			/* RENVOYER 0 */
			{
				return (WDObjet)(new WDEntier4(0));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}
	public WDObjet fWD_integrity()
	{
		/* Integrity [manuelle] */
		initExecMethodeClasse("Integrity");
		try
		{
			WDObjet vWD_nI = new WDEntier4();
			/* Si (DIMENSION(<tListeDroit>) > 0) ALORS */
			try
			{
				if (WDAPIVM.dimension(mWD_tListeDroit).opSup(0)) {
					/* POUR <nI> = 1 A DIMENSION(<tListeDroit>) */
					{
						WDEntier4 CWD_2 = new WDEntier4(WDAPIVM.dimension(mWD_tListeDroit));
						vWD_nI.setValeur(1);

						/* SI <tListeDroit>[<nI>].Integrity() = Faux ALORS */
						while (vWD_nI.opInfEgal(CWD_2)) {
							if (!mWD_tListeDroit.get(
								vWD_nI).checkType(GWDCcDroit.class).fWD_integrity()
								.getBoolean()) {
								/* <sMessageErreur> = "Droit. Ligne " + <nI> + RC + <tListeDroit>[<nI>].sMessageErreur */
								{
									// For a failure on element 3 the message reads "Droit. Ligne
									// 3", a CR LF, and then that element's own message.
									mWD_sMessageErreur.setValeur(((WDObjet) new WDChaineU("Droit. Ligne ")).opPlus(vWD_nI).opPlus("\r\n").opPlus(mWD_tListeDroit.get(
										vWD_nI).checkType(GWDCcDroit.class).fWD_getMessErr()));
								}
								/* RENVOYER Faux */
								{
									return (WDObjet)(new WDBooleen(false));
								}
							}
							vWD_nI.opInc();
						}
					}
				}
			}
			/* err */
			catch (WDException err) {
				/* <sMessageErreur> = ExceptionInfo() */
				{
					mWD_sMessageErreur.setValeur(WDAPIVM.exceptionInfo(1));
				}
				/* RENVOYER Faux */
				{
					return (WDObjet)(new WDBooleen(false));
				}
			}
			/* RENVOYER Vrai */
			{
				return (WDObjet)(new WDBooleen(true));
			}
		}
		finally
		{
			/* Fin d'execution de la méthode (gestion de la pile d'exécution) */
			finExecMethodeClasse();
		}
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
