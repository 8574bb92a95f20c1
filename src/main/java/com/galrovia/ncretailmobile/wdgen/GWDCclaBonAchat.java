/*
 * Holds one purchase-voucher record in memory and moves it between the bonachat file, query rows
 * and an XML string. InitObject blanks the fields, and UpdateObject fills them from any row or
 * record that exposes the bonachat column names. Find and Find_FromRq use that pair to load a
 * voucher, and UpdateFile writes the fields back as an insert or a modification. DeleteFile
 * removes a record, and under the NCRETAIL project it adjusts the linked client's fidelity totals
 * through DeleteImpact. Each method reports failure by returning false and leaving a readable
 * message in sMessErr.
 */
package com.galrovia.ncretailmobile.wdgen;

@SuppressWarnings("all")
class GWDCclaBonAchat extends fr.pcsoft.wdjava.core.poo.WDClasse
{
	/**
	 * The fields from here down to sCodeFidel are serialisable record fields. UpdateObject fills
	 * them, UpdateFile copies them into the bonachat columns, and InitObject resets them to zero,
	 * empty or NULL.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_iIdBonAchat = new fr.pcsoft.wdjava.core.types.WDEntier4();
	public fr.pcsoft.wdjava.core.WDObjet mWD_dhCreateDate = new fr.pcsoft.wdjava.core.types.WDDateHeure();
	public fr.pcsoft.wdjava.core.WDObjet mWD_mMontant = new fr.pcsoft.wdjava.core.types.WDMonetaire();
	public fr.pcsoft.wdjava.core.WDObjet mWD_dDateDeb = new fr.pcsoft.wdjava.core.types.WDDate();
	public fr.pcsoft.wdjava.core.WDObjet mWD_dDateFin = new fr.pcsoft.wdjava.core.types.WDDate();
	public fr.pcsoft.wdjava.core.WDObjet mWD_sCodeBarre = new fr.pcsoft.wdjava.core.types.WDChaineU();
	public fr.pcsoft.wdjava.core.WDObjet mWD_sComment = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Key of the fidel operation. UpdateObject uses it to look up fi_code. Set_Xml sets it only
	 * after resolving sCodeFidel to a fidel record.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_iIdFidel = new fr.pcsoft.wdjava.core.types.WDEntier4();
	public fr.pcsoft.wdjava.core.WDObjet mWD_iIdTcktOrig = new fr.pcsoft.wdjava.core.types.WDEntier4();
	public fr.pcsoft.wdjava.core.WDObjet mWD_iIdTcktUtil = new fr.pcsoft.wdjava.core.types.WDEntier4();
	public fr.pcsoft.wdjava.core.WDObjet mWD_iIdClient = new fr.pcsoft.wdjava.core.types.WDEntier4();
	/**
	 * Points and amount of fidelity used by this voucher. Under NCRETAIL, UpdateFile adds them to
	 * the client's FidelityUsePoint and FidelityUseAmount totals and DeleteImpact subtracts them,
	 * but only when iIdTcktOrig is 0 and iIdClient is not 0.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_iFidelPointUse = new fr.pcsoft.wdjava.core.types.WDEntier4();
	public fr.pcsoft.wdjava.core.WDObjet mWD_mFidelMontantUse = new fr.pcsoft.wdjava.core.types.WDMonetaire();
	/**
	 * Not written to bonachat by UpdateFile. It is derived from the fidel file's fi_code, or read
	 * from XML and then checked against that file.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_sCodeFidel = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Set only through PutTrace, and InitObject does not reset it. When true, DeleteFile shows
	 * progress in the window title and turns on the hourglass.
	 */
	private fr.pcsoft.wdjava.core.WDObjet mWD_bTrace = new fr.pcsoft.wdjava.core.types.WDBooleen();
	/**
	 * Error text for the caller, read through Get_sMessErr. Most catch blocks put the new text in
	 * front of the existing message. UpdateFile, DeleteFile and Integrity replace it, and Get_Xml
	 * and Set_Xml's fidel checks append to it.
	 */
	private fr.pcsoft.wdjava.core.WDObjet mWD_sMessErr = new fr.pcsoft.wdjava.core.types.WDChaineU();
	/**
	 * Construction runs InitObject between the runtime's constructor bracket calls, so a new
	 * instance starts with the same zero, empty and NULL values as after an explicit reset.
	 */
	public GWDCclaBonAchat()
	{
		super();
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
	 * Both this method and getEnsemble return the same project singleton.
	 */
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String nom)
	{
		// Matches names in lower case only, one per member. Any name not listed falls through to
		// the parent class.
		if(nom.equals("iidbonachat"))
			return mWD_iIdBonAchat;
		else
			if(nom.equals("dhcreatedate"))
				return mWD_dhCreateDate;
			else
				if(nom.equals("mmontant"))
					return mWD_mMontant;
				else
					if(nom.equals("ddatedeb"))
						return mWD_dDateDeb;
					else
						if(nom.equals("ddatefin"))
							return mWD_dDateFin;
						else
							if(nom.equals("scodebarre"))
								return mWD_sCodeBarre;
							else
								if(nom.equals("scomment"))
									return mWD_sComment;
								else
									if(nom.equals("iidfidel"))
										return mWD_iIdFidel;
									else
										if(nom.equals("iidtcktorig"))
											return mWD_iIdTcktOrig;
										else
											if(nom.equals("iidtcktutil"))
												return mWD_iIdTcktUtil;
											else
												if(nom.equals("iidclient"))
													return mWD_iIdClient;
												else
													if(nom.equals("ifidelpointuse"))
														return mWD_iFidelPointUse;
													else
														if(nom.equals("mfidelmontantuse"))
															return mWD_mFidelMontantUse;
														else
															if(nom.equals("scodefidel"))
																return mWD_sCodeFidel;
															else
																if(nom.equals("btrace"))
																	return mWD_bTrace;
																else
																	if(nom.equals("smesserr"))
																		return mWD_sMessErr;
		return super.getMembreByName(nom);
	}

	@Override
	protected boolean getMembreByIndex(int idx, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre)
	{
		// Indexes 0 to 15 describe the 16 members in declaration order, each as serialisable and
		// non-static with its WL name. Higher indexes are shifted down by 16 and passed to the
		// parent, so index 17 reaches the parent's index 1.
		switch(idx)
		{
			case 0 :
			{
				membre.m_refMembre = mWD_iIdBonAchat;
				membre.m_strNomMembre = "mWD_iIdBonAchat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdBonAchat";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 1 :
			{
				membre.m_refMembre = mWD_dhCreateDate;
				membre.m_strNomMembre = "mWD_dhCreateDate";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "dhCreateDate";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 2 :
			{
				membre.m_refMembre = mWD_mMontant;
				membre.m_strNomMembre = "mWD_mMontant";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mMontant";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 3 :
			{
				membre.m_refMembre = mWD_dDateDeb;
				membre.m_strNomMembre = "mWD_dDateDeb";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "dDateDeb";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 4 :
			{
				membre.m_refMembre = mWD_dDateFin;
				membre.m_strNomMembre = "mWD_dDateFin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "dDateFin";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 5 :
			{
				membre.m_refMembre = mWD_sCodeBarre;
				membre.m_strNomMembre = "mWD_sCodeBarre";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sCodeBarre";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 6 :
			{
				membre.m_refMembre = mWD_sComment;
				membre.m_strNomMembre = "mWD_sComment";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sComment";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 7 :
			{
				membre.m_refMembre = mWD_iIdFidel;
				membre.m_strNomMembre = "mWD_iIdFidel";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdFidel";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 8 :
			{
				membre.m_refMembre = mWD_iIdTcktOrig;
				membre.m_strNomMembre = "mWD_iIdTcktOrig";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdTcktOrig";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 9 :
			{
				membre.m_refMembre = mWD_iIdTcktUtil;
				membre.m_strNomMembre = "mWD_iIdTcktUtil";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdTcktUtil";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 10 :
			{
				membre.m_refMembre = mWD_iIdClient;
				membre.m_strNomMembre = "mWD_iIdClient";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdClient";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 11 :
			{
				membre.m_refMembre = mWD_iFidelPointUse;
				membre.m_strNomMembre = "mWD_iFidelPointUse";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iFidelPointUse";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 12 :
			{
				membre.m_refMembre = mWD_mFidelMontantUse;
				membre.m_strNomMembre = "mWD_mFidelMontantUse";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "mFidelMontantUse";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 13 :
			{
				membre.m_refMembre = mWD_sCodeFidel;
				membre.m_strNomMembre = "mWD_sCodeFidel";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sCodeFidel";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 14 :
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
			case 15 :
			{
				membre.m_refMembre = mWD_sMessErr;
				membre.m_strNomMembre = "mWD_sMessErr";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMessErr";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
			default :
				return super.getMembreByIndex( idx-16,membre);

		}
	}

	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String nom)
	{
		return super.getProprieteByName(nom);
	}

	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int idx)
	{
		// The class declares no properties, so every property lookup goes to the parent unchanged.
		return super.getProprieteByIndex( idx+0 );
	}

	public static void init()
	{
		// Registers the class under the WL name claBonAchat. Nothing is declared between the two
		// calls.
		initDeclarationClasse( "claBonAchat" );
		finDeclarationClasse();
	}

	/**
	 * Loads the voucher whose bar code is p1. It runs the request text built by GWDCclaBonAchatTrt
	 * on a temporary data source and copies the first row into the fields. It returns false with
	 * sMessErr set when the query fails, no row matches or the copy fails.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_find(fr.pcsoft.wdjava.core.WDObjet p1)
	{
		initExecMethodeClasse( "Find" );
		try
		{
			fr.pcsoft.wdjava.core.WDVarNonAllouee __wd_sdSource = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			fr.pcsoft.wdjava.core.WDObjet p__wd_sdSource=new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();
			// Converts the caller's argument into the bar-code string used in the request and in
			// messages.
			fr.pcsoft.wdjava.core.WDObjet p1_wd_sCodeBarre=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p1,1,true,16 );
			try
			{
				// Helper object that produces the SQL text from the bar code and the ordering type
				// set just below.
				fr.pcsoft.wdjava.core.WDObjet __wd_gClaRqBonAchat=new fr.pcsoft.wdjava.core.poo.WDInstance( new GWDCclaBonAchatTrt(  ) );
				((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees)p__wd_sdSource).setNomSource("sdSource");
				// The source gets the name sdSource and then a fresh GUID value on each call.
				p__wd_sdSource.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));
				// The fields are reset before the query runs, so any failure after this point
				// leaves a blank object rather than the previous voucher.
				if ( ! this.fWD_initObject(  ).getBoolean() )
				{
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				((GWDCclaBonAchatTrt)__wd_gClaRqBonAchat.checkType(GWDCclaBonAchatTrt.class)).mWD_sRqCodeBarre.setValeur(p1_wd_sCodeBarre);
				((GWDCclaBonAchatTrt)__wd_gClaRqBonAchat.checkType(GWDCclaBonAchatTrt.class)).mWD_iRqTypeOrdre.setValeur(2);
				// On failure, the message combines the HF error description with the full SQL text
				// so the request can be inspected.
				if ( ! fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL( p__wd_sdSource,new fr.pcsoft.wdjava.core.types.WDEntier4(0),( (GWDCclaBonAchatTrt)__wd_gClaRqBonAchat.checkType(GWDCclaBonAchatTrt.class)).fWD_get_sRqBonAchatText(  ) ).getBoolean() )
				{
					mWD_sMessErr.setValeur(((( new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur d'initialisation de la requête permettant la sélection d'un Bon d'achat.\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo(  ) )).opPlus( "\r\n" )).opPlus( ( (GWDCclaBonAchatTrt)__wd_gClaRqBonAchat.checkType(GWDCclaBonAchatTrt.class)).fWD_get_sRqBonAchatText(  ) ));
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				// Only the first row is used, even if several rows share the bar code.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier( p__wd_sdSource );
				// hEnDehors is true when the read found no row, which here means the bar code is
				// unknown.
				if ( fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors( p__wd_sdSource ).getBoolean() )
				{
					mWD_sMessErr.setValeur(((( new fr.pcsoft.wdjava.core.types.WDChaineU("Bon d'achat inconnu : ")).opPlus( p1_wd_sCodeBarre )).opPlus( "\r\n" )).opPlus( ( (( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(  )).opPlus( "\r\n" )).opPlus( mWD_sMessErr ) )));
					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration( p__wd_sdSource );
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				// Copies the row into the fields. The source is cancelled on this path as well as
				// on the others that follow the declaration.
				if ( ! this.fWD_updateObject( p__wd_sdSource ).getBoolean() )
				{
					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration( p__wd_sdSource );
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration( p__wd_sdSource );
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);

			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException p1_wd_e )
			{
					// Exceptions raised inside the block put their text before any message already
					// built, and the temporary source is released here too.
					mWD_sMessErr.setValeur( ( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode Find de la classe claBonAchat\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(  ) )).opPlus("\r\n") ).opPlus( mWD_sMessErr )  ));
					fr.pcsoft.wdjava.api.WDAPIHF.hAnnuleDeclaration( p__wd_sdSource );
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * Copies one bonachat-shaped row from p1, which may be a query source or the bonachat file
	 * itself, into the fields. The column names here are the only link between the object and the
	 * row layout. sMessErr and bTrace are left alone.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateObject(fr.pcsoft.wdjava.core.WDObjet p1)
	{
		initExecMethodeClasse( "UpdateObject" );
		try
		{
			try
			{
				mWD_iIdBonAchat.setValeur(p1.get( "IDBONACHAT" ));
				mWD_dhCreateDate.setValeur(p1.get( "CreateDate" ));
				mWD_mMontant.setValeur(p1.get( "MONTANT" ));
				mWD_dDateDeb.setValeur(p1.get( "DATEDEBUT" ));
				mWD_dDateFin.setValeur(p1.get( "DATEfin" ));
				mWD_sCodeBarre.setValeur(p1.get( "CODEBARRE" ));
				mWD_sComment.setValeur(p1.get( "Comment" ));
				mWD_mFidelMontantUse.setValeur(p1.get( "Fidel_Amount_Use" ));
				mWD_iFidelPointUse.setValeur(p1.get( "Fidel_Point_Use" ));
				mWD_iIdClient.setValeur(p1.get( "ClientId" ));
				mWD_iIdFidel.setValeur(p1.get( "IDFIDEL" ));
				mWD_iIdTcktOrig.setValeur(p1.get( "IDTICKET_ORIGINE" ));
				mWD_iIdTcktUtil.setValeur(p1.get( "IDTICKET_UTILISE" ));
				// Looks up the fidel record whose idfidel matches the row. When none is found,
				// sCodeFidel keeps its earlier value, which is empty after InitObject. The search
				// also moves the fidel file's current record.
				if ( fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "fidel" ),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent( "idfidel" ) ,p1.get( "IDFIDEL" )).getBoolean() )
				{
					mWD_sCodeFidel.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "fidel" ).getRubriqueSansCasseNiAccent( "fi_code" ));
				}
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException p1_wd_e )
			{
					mWD_sMessErr.setValeur( ( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode UpdateObject de la classe claBonAchat\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(  ) )).opPlus("\r\n") ).opPlus( mWD_sMessErr )  ));
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * Resets every field except bTrace, and also clears sMessErr. The two validity dates become
	 * NULL rather than an empty value. The method always returns true.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_initObject()
	{
		initExecMethodeClasse( "InitObject" );
		try
		{
			try
			{
				mWD_iIdBonAchat.setValeur(0);
				mWD_dhCreateDate.setValeur("");
				mWD_mMontant.setValeur(0);
				mWD_dDateDeb.setValeur(fr.pcsoft.wdjava.core.WDObjet.NULL);
				mWD_dDateFin.setValeur(fr.pcsoft.wdjava.core.WDObjet.NULL);
				mWD_sCodeBarre.setValeur("");
				mWD_sComment.setValeur("");
				mWD_mFidelMontantUse.setValeur(0);
				mWD_iFidelPointUse.setValeur(0);
				mWD_iIdClient.setValeur(0);
				mWD_iIdFidel.setValeur(0);
				mWD_iIdTcktOrig.setValeur(0);
				mWD_iIdTcktUtil.setValeur(0);
				mWD_sCodeFidel.setValeur("");
				mWD_sMessErr.setValeur("");
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);

			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * Writes the fields to bonachat. An iIdBonAchat of 0 means a new record is inserted. Any other
	 * value means the existing record with that id is re-read and modified. Under NCRETAIL the
	 * client's fidelity totals are then updated.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_updateFile()
	{
		initExecMethodeClasse( "UpdateFile" );
		try
		{
			try
			{
				if( mWD_iIdBonAchat.opEgal( 0 ) )
				{
					// Clears the bonachat record buffer so that columns not set below start from
					// their defaults. Only new records get the system date and time as their
					// creation date.
					if ( ! fr.pcsoft.wdjava.api.WDAPIHF.hRaz( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ) ).getBoolean() )
					{
						mWD_sMessErr.setValeur( ( ( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Création impossible du bon d'achat ")).opPlus( mWD_sCodeBarre )).opPlus( " pour l'instant." )).opPlus( "\r\n" )).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo(  ) )  ));
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
					mWD_dhCreateDate.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateHeureSys(  ));
				}
				else
				{
					// The record must still exist, because the columns below are written into the
					// record found here. A failed search is reported as removal by another
					// workstation.
					if ( ! fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent( "idbonachat" ) ,mWD_iIdBonAchat ).getBoolean() )
					{
						mWD_sMessErr.setValeur( ( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Modification impossible du bon d'achat ")).opPlus( mWD_sCodeBarre )).opPlus( "\r\n" )).opPlus( "L'enregistrement a été supprimé par un autre poste." )  ));
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
					// DeleteImpact runs before any column is written. If it fails, the method
					// returns false and the stored record is left as it was.
					if ( ! this.fWD_deleteImpact(  ).getBoolean() )
					{
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
				}
				// For a new record this writes id 0 into the buffer. The real id is read back
				// after hAjoute.
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "idbonachat" ).setValeur(mWD_iIdBonAchat);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "createdate" ).setValeur(mWD_dhCreateDate);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "idfidel" ).setValeur(mWD_iIdFidel);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "codebarre" ).setValeur(mWD_sCodeBarre);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "comment" ).setValeur(mWD_sComment);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "datedebut" ).setValeur(mWD_dDateDeb);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "datefin" ).setValeur(mWD_dDateFin);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "idticket_origine" ).setValeur(mWD_iIdTcktOrig);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "idticket_utilise" ).setValeur(mWD_iIdTcktUtil);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "montant" ).setValeur(mWD_mMontant);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "fidel_amount_use" ).setValeur(mWD_mFidelMontantUse);
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "fidel_point_use" ).setValeur(mWD_iFidelPointUse);
				// The client id goes to a different column depending on the project name. NCRETAIL
				// and NCRETAILCONNECT use BONACHAT.IDCLIENT, and every other project uses
				// BONACHAT.CICLEUNIK, both set by name through indirection.
				if( ( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo( 0 ).opEgalSouple( "NCRETAIL" )) | ( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo( 0 ).opEgalSouple( "NCRETAILCONNECT" )) )
				{
					fr.pcsoft.wdjava.core.WDIndirection.get( "BONACHAT.IDCLIENT" , 6).setValeur(mWD_iIdClient);
				}
				else
				{
					fr.pcsoft.wdjava.core.WDIndirection.get( "BONACHAT.CICLEUNIK" , 6).setValeur(mWD_iIdClient);
				}
				if( mWD_iIdBonAchat.opEgal( 0 ) )
				{
					// Success of the add is judged from the lock, duplicate and integrity error
					// flags, not from a return value.
					fr.pcsoft.wdjava.api.WDAPIHF.hAjoute( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ) , new fr.pcsoft.wdjava.core.types.WDEntier4( 64 ) );
					if ( ( fr.pcsoft.wdjava.api.WDAPIHF.hErreurBlocage(  ).getBoolean() |  fr.pcsoft.wdjava.api.WDAPIHF.herreurDoublon(  ).getBoolean() ) |  fr.pcsoft.wdjava.api.WDAPIHF.hErreurIntegrite(  ).getBoolean() )
					{
						mWD_sMessErr.setValeur((( new fr.pcsoft.wdjava.core.types.WDChaineU("Ajout impossible d'un bon d'achat.\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo(  ) )));
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
					// Copies the identifier assigned by the add back into the object. Find and
					// later UpdateFile calls then treat the voucher as existing.
					mWD_iIdBonAchat.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "idbonachat" ));
					// Only under NCRETAIL the bar code is rebuilt from the new id, which requires
					// a second write. The object's sCodeBarre field is not updated with it, so the
					// generated code exists only in the record.
					if( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo( 0 ).opEgalSouple( "NCRETAIL" ) )
					{
						// Bar code = configured prefix + 2-digit post number + 8-digit record id
						fr.pcsoft.wdjava.core.types.database.b_2 __wd_rubrique1 = fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "codebarre" );
						// For example, with a prefix BA, post number 3 and record id 125, the
						// formats 02d and 08d give BA plus 03 plus 00000125, which is
						// BA0300000125.
						__wd_rubrique1.setValeur((((GWDCPPrcd_NcRetailMobile.fWD_param_Lecture( new fr.pcsoft.wdjava.core.types.WDChaineU("BONACHAT") , new fr.pcsoft.wdjava.core.types.WDChaineU("PREFIXE") , new fr.pcsoft.wdjava.core.types.WDChaineU("BA") ) ).opPlus( fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine( GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber,"02d") )).opPlus( fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "idbonachat" ),"08d") )));
					}
					if ( ! fr.pcsoft.wdjava.api.WDAPIHF.hModifie( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ),0L ).getBoolean() )
					{
						mWD_sMessErr.setValeur((( new fr.pcsoft.wdjava.core.types.WDChaineU("Modification impossible d'un bon d'achat\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo( fr.pcsoft.wdjava.api.WDAPIHF.hErreur(  ).getInt() ) )));
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
				}
				else
				{
					// Here the return value of hModifie is ignored. The same three error flags
					// used for the add decide whether the modification failed.
					fr.pcsoft.wdjava.api.WDAPIHF.hModifie( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ),0L );
					if ( ( fr.pcsoft.wdjava.api.WDAPIHF.hErreurBlocage(  ).getBoolean() |  fr.pcsoft.wdjava.api.WDAPIHF.herreurDoublon(  ).getBoolean() ) |  fr.pcsoft.wdjava.api.WDAPIHF.hErreurIntegrite(  ).getBoolean() )
					{
						mWD_sMessErr.setValeur((( new fr.pcsoft.wdjava.core.types.WDChaineU("Modification impossible du bon d'achat.\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo(  ) )));
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
				}
				// Applied after both the insert and the modification, only under NCRETAIL. It runs
				// only for a voucher with a client and without an originating ticket. For example,
				// a client total FidelityUseAmount of 40 with mFidelMontantUse 10 becomes 50.
				if( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo( 0 ).opEgalSouple( "NCRETAIL" ) )
				{
					if( mWD_iIdTcktOrig.opEgal( 0 ) & mWD_iIdClient.opDiff( 0 ) )
					{
						// When the client is not found, the totals are skipped and the method
						// still returns true.
						if ( fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( new fr.pcsoft.wdjava.core.types.WDChaineU("CLIENT") ,new fr.pcsoft.wdjava.core.types.WDChaineU("IDCLIENT") ,mWD_iIdClient ).getBoolean() )
						{
							fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUseAmount" , 6).setValeur(fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUseAmount" , 6).opPlus( mWD_mFidelMontantUse ));
							fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUsePoint" , 6).setValeur(fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUsePoint" , 6).opPlus( mWD_iFidelPointUse ));
							fr.pcsoft.wdjava.api.WDAPIHF.hModifie( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "client" ),0L );
							// After the client write, ErreurDetectee is the only failure check. At
							// that point the voucher record has already been saved.
							if ( fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean() )
							{
								mWD_sMessErr.setValeur("Modification impossible de l'enregistrement de montant ou des points de fidélité utilisés.");
								return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
							}
						}
					}
				}
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException e )
			{
				// Any exception replaces sMessErr with the runtime's exception text rather than
				// adding to it.
				mWD_sMessErr.setValeur( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(1) );
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	public void fWD_putTrace(fr.pcsoft.wdjava.core.WDObjet p1)
	{
		initExecMethodeClasse( "PutTrace" );
		try
		{
			// Converts the argument to a boolean before storing it in bTrace.
			fr.pcsoft.wdjava.core.WDObjet p1_wd_bTrace=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p1,1,false,1 );
			mWD_bTrace.setValeur(p1_wd_bTrace);
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sMessErr()
	{
		initExecMethodeClasse( "Get_sMessErr" );
		try
		{
			// Returns the last error text. InitObject is the only method here that clears it.
			return  mWD_sMessErr;
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * No check is performed, and the method always returns true.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_integrity()
	{
		initExecMethodeClasse( "Integrity" );
		try
		{
			return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		}
		catch( fr.pcsoft.wdjava.core.erreur.WDException e )
		{
			mWD_sMessErr.setValeur( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(1) );
			return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * Deletes one voucher record. A non-empty p1 is searched as a bar code, and an empty p1 uses
	 * the object's own sCodeBarre. p2 is a prefix for the trace message. The method returns false
	 * when the record is missing, DeleteImpact fails or the delete is blocked.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_deleteFile(fr.pcsoft.wdjava.core.WDObjet p1,fr.pcsoft.wdjava.core.WDObjet p2)
	{
		initExecMethodeClasse( "DeleteFile" );
		boolean bSablier = false;
		try
		{
			try
			{
				fr.pcsoft.wdjava.core.WDObjet __wd_sMsg=new fr.pcsoft.wdjava.core.types.WDChaineU();
				if ( p1.opDiff("") )
				{
					fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent( "codebarre" ) ,p1 );
					if ( ! fr.pcsoft.wdjava.api.WDAPIHF.hTrouve( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ) ).getBoolean() )
					{
						mWD_sMessErr.setValeur(( new fr.pcsoft.wdjava.core.types.WDChaineU("Le bon d'achat ")).opPlus( p1 ).opPlus(" n'existe pas"));
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
					// The found record is loaded into the fields so that DeleteImpact reverses
					// that record's fidelity amounts. In the else branch no reload happens, so the
					// amounts currently held by the object are used.
					this.fWD_updateObject( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ) );
				}
				else
				{
					fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent( "codebarre" ) ,mWD_sCodeBarre );
					if ( ! fr.pcsoft.wdjava.api.WDAPIHF.hTrouve( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ) ).getBoolean() )
					{
						mWD_sMessErr.setValeur(( new fr.pcsoft.wdjava.core.types.WDChaineU("Le bon d'achat ")).opPlus( mWD_sCodeBarre ).opPlus(" n'existe pas"));
						return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
					}
				}
				// Fidelity totals are reversed before the record is deleted. If the reversal
				// fails, the voucher is kept.
				if ( ! this.fWD_deleteImpact(  ).getBoolean() )
				{
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				// The message is p2 followed by the fixed text, the record's bar code and a
				// trailing separator. For example, an empty p2 and the code BA0300000125 give the
				// fixed text, BA0300000125 and then a dash.
				__wd_sMsg.setValeur((( p2.opPlus( "Suppression du bon d'achat  ")).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "codebarre" ) )).opPlus( " - "));
				// bSablier records that the hourglass was turned on, so the finally block turns it
				// off on every exit path, including returns and exceptions.
				if( mWD_bTrace.getBoolean() )
				{
					fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant( __wd_sMsg.getString() );
					fr.pcsoft.wdjava.api.WDAPIDivers.sablier( new fr.pcsoft.wdjava.core.types.WDBooleen(true).getInt() );
					bSablier = true;
				}
				if( mWD_bTrace.getBoolean() )
				{
					fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant( ((( __wd_sMsg.opPlus( "Suppression du bon d'achat" )).getString() ) )  );
				}
				// Deletes the current bonachat record, which is the one positioned by the bar-code
				// search above. Failure is detected through the three HF error flags.
				fr.pcsoft.wdjava.api.WDAPIHF.hSupprime( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ) );
				if ( ( fr.pcsoft.wdjava.api.WDAPIHF.hErreurBlocage(  ).getBoolean() |  fr.pcsoft.wdjava.api.WDAPIHF.herreurDoublon(  ).getBoolean() ) |  fr.pcsoft.wdjava.api.WDAPIHF.hErreurIntegrite(  ).getBoolean() )
				{
					mWD_sMessErr.setValeur(((( new fr.pcsoft.wdjava.core.types.WDChaineU("Suppression impossible du bon d'achat ")).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "codebarre" ) )).opPlus( "\r\n" )).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo(  ) ));
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException e )
			{
				mWD_sMessErr.setValeur( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(1) );
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
			}
			finally
			{
			}
		}
		finally
		{
			// Turns the hourglass off only if this call turned it on.
			if (bSablier) {
				fr.pcsoft.wdjava.api.WDAPIDivers.sablier( new fr.pcsoft.wdjava.core.types.WDBooleen(false).getInt() );
			}
			finExecMethodeClasse(  );
		}
	}

	public fr.pcsoft.wdjava.core.WDObjet fWD_deleteFile()
	{
		// Both shorter overloads pass empty strings. With no bar code, the object's own sCodeBarre
		// selects the record.
		return fWD_deleteFile(new fr.pcsoft.wdjava.core.types.WDChaineU("") ,new fr.pcsoft.wdjava.core.types.WDChaineU("") );
	}

    public fr.pcsoft.wdjava.core.WDObjet fWD_deleteFile(fr.pcsoft.wdjava.core.WDObjet p1)
    {
        return fWD_deleteFile(p1 ,new fr.pcsoft.wdjava.core.types.WDChaineU("") );
    }

	/**
	 * Serialises a subset of the fields to an XML string with a BONACHAT root, which Set_Xml
	 * checks on input. Creation date, comment, client id and the fidelity amount and points used
	 * are not written. On any failure the method returns an empty string.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_Xml()
	{
		initExecMethodeClasse( "Get_Xml" );
		try
		{
			fr.pcsoft.wdjava.core.WDObjet p1_wd_sXml=new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet __wd_sLgn=new fr.pcsoft.wdjava.core.types.WDChaineU();
			try
			{
				__wd_sLgn.setValeur("BONACHAT-OBJET");
				// The document is named after the working string. When it cannot be created, an
				// error dialog is shown instead of setting sMessErr.
				if ( ! fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDocument( __wd_sLgn.getString() ).getBoolean() )
				{
					fr.pcsoft.wdjava.api.WDAPIDialogue.erreur( (( new fr.pcsoft.wdjava.core.types.WDChaineU("Création impossible du document XML d'une ligne d'opération\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo(  ) )).getString() );
					return  new fr.pcsoft.wdjava.core.types.WDChaineU("");
				}
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "BONACHAT","", true);
				// Numeric fields go through numeriqueVersChaine, and the dates and strings use
				// their default string form.
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "iIdBonAchat",fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine( mWD_iIdBonAchat  ).getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "dDateDeb",mWD_dDateDeb.getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "dDateFin",mWD_dDateFin.getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "sCodeBarre",mWD_sCodeBarre.getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "iIdFidel",fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine( mWD_iIdFidel  ).getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "mMontant",fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine( mWD_mMontant  ).getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "iIdTcktOrig",fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine( mWD_iIdTcktOrig  ).getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "iIdTcktUtil",fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine( mWD_iIdTcktUtil  ).getString(), false);
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlAjouteFils( __wd_sLgn.getString(), "sCodeFidel",mWD_sCodeFidel.getString(), false);
				// The string is built before xmlTermine releases the named document, so this order
				// must stay as it is.
				p1_wd_sXml.setValeur(fr.pcsoft.wdjava.api.WDAPIXml.xmlConstruitChaine( __wd_sLgn ));
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlTermine( __wd_sLgn.getString() );
				return  p1_wd_sXml;
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException p1_wd_e )
			{
					// Unlike Find and UpdateObject, this handler appends its text after the
					// existing message and also releases the document.
					mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( ( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la procédure Get_Xml de la classe claBonAchat\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(  ) )).opPlus("\r\n") )  ) ));
					fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlTermine( __wd_sLgn.getString() );
					return  new fr.pcsoft.wdjava.core.types.WDChaineU("");

			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * Reads the fields back from XML produced in the Get_Xml layout. It requires a BONACHAT root
	 * and walks its children in document order. Unknown elements and the two identifier elements
	 * are skipped. Fields that do not appear keep their current values.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_set_Xml(fr.pcsoft.wdjava.core.WDObjet p1)
	{
		initExecMethodeClasse( "Set_Xml" );
		try
		{
			fr.pcsoft.wdjava.core.WDObjet __wd_sLgn=new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet p1_wd_sXml=fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p1,1,false,16 );
			try
			{
				__wd_sLgn.setValeur("BONACHAT-OBJET");
				if ( ! fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDocument( __wd_sLgn.getString() ,p1_wd_sXml ).getBoolean() )
				{
					mWD_sMessErr.setValeur( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Création impossible du document XML pour une ligne d'opération de bon d'achat\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.erreurInfo(  ) ))  ));
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlRacine( __wd_sLgn.getString());
				if ( fr.pcsoft.wdjava.api.WDAPIXmlClassic.XMLNomElement( __wd_sLgn.getString() ).opDiff( "BONACHAT" ) )
				{
					mWD_sMessErr.setValeur("Le contenu XML ne correspond pas à une ligne d'opération de bon d'achat\r\n");
					fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlTermine( __wd_sLgn.getString() );
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				// Moves to the first child of the root. The loop below stops once the cursor is
				// outside the children.
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlFils( __wd_sLgn.getString());
				while( ! fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlEnDehors(  __wd_sLgn.getString() ).getBoolean() )
				{
					fr.pcsoft.wdjava.core.WDObjet __wd_sNom = fr.pcsoft.wdjava.api.WDAPIXmlClassic.XMLNomElement( __wd_sLgn.getString() );
					// Identifiers are not read from the XML
					if( __wd_sNom.opEgal( "iIdFidel" ) || __wd_sNom.opEgal( "iIdBonAchat" ) )
					{
					}
					else
					{
						if( __wd_sNom.opEgal( "sCodeFidel" ) )
						{
							// The code is trimmed before use. A non-empty code must match a fidel
							// record whose fi_actiontype equals 2, or the method returns false. An
							// empty code skips the lookup and leaves iIdFidel unchanged.
							mWD_sCodeFidel.setValeur( fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace( fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDonnee(  __wd_sLgn.getString() ) ) );
							if( mWD_sCodeFidel.opDiff( "" ) )
							{
								fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "fidel" ),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent( "fi_code" ) ,mWD_sCodeFidel );
								if ( ! fr.pcsoft.wdjava.api.WDAPIHF.hTrouve( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "fidel" ) ).getBoolean() )
								{
									// The message names the bar code only if the sCodeBarre
									// element came earlier, which is the case in documents written
									// by Get_Xml.
									if( mWD_sCodeBarre.opDiff( "" ) )
									{
										mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( ((((( new fr.pcsoft.wdjava.core.types.WDChaineU("L'opération du bon d'achat ")).opPlus( mWD_sCodeBarre )).opPlus( " n'existe pas. Veuillez vous assurer que l'opération de fidélité." )).opPlus( "\r\n" )).opPlus( mWD_sCodeFidel ).opPlus("\r\n").opPlus(" soit créer aussi bien dans le back office que sur votre caisse.").opPlus("\r\n") )  ));
									}
									else
									{
										mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("L'opération du bon d'achat n'existe pas. Veuillez vous assurer que l'opération de fidélité \r\n")).opPlus( mWD_sCodeFidel )).opPlus( "\r\n" )).opPlus( " soit créer aussi bien dans le back office que sur votre caisse." ).opPlus("\r\n") )  );
									}
									fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlTermine( __wd_sLgn.getString() );
									return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
								}
								if ( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "fidel" ).getRubriqueSansCasseNiAccent( "fi_actiontype" ).opDiff( 2 ) )
								{
									if( mWD_sCodeBarre.opDiff( "" ) )
									{
										mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("L'opération du bon d'achat ")).opPlus( mWD_sCodeBarre )).opPlus( " n'existe pas. Veuillez vous assurer que l'opération de fidélité" )).opPlus( "\r\n" ).opPlus( mWD_sCodeFidel ).opPlus("\r\n").opPlus("soit créer pour une action sur les bons d'achat.").opPlus("\r\n") )  );
									}
									else
									{
										mWD_sMessErr.setValeur( mWD_sMessErr.opPlus( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("L'opération n'existe pas. Veuillez vous assurer que l'opération de fidélité\r\n")).opPlus( mWD_sCodeFidel )).opPlus( "\r\n" )).opPlus( "soit créer pour une action sur les bons d'achat." ).opPlus("\r\n") )  );
									}
									fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlTermine( __wd_sLgn.getString() );
									return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
								}
								// iIdFidel is taken from the local fidel record, not from the XML.
								mWD_iIdFidel.setValeur( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "fidel" ).getRubriqueSansCasseNiAccent( "idfidel" ));
							}
						}
						else
						{
							if( __wd_sNom.opEgal( "sCodeBarre" ) )
							{
								// If a local voucher already has this bar code, its id is adopted
								// so that a later UpdateFile modifies it. Otherwise iIdBonAchat
								// keeps its current value, which is 0 after InitObject and leads
								// to an insert.
								mWD_sCodeBarre.setValeur( fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDonnee(  __wd_sLgn.getString() ) );
								if( fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ),fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent( "codebarre" ) ,mWD_sCodeBarre ).getBoolean() )
								{
									mWD_iIdBonAchat.setValeur( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "bonachat" ).getRubriqueSansCasseNiAccent( "idbonachat" ));
								}
							}
							else
							{
								if( __wd_sNom.opEgal( "mMontant" ) )
								{
									// The amount text is converted with val before it is assigned
									// to the currency field.
									mWD_mMontant.setValeur( fr.pcsoft.wdjava.api.WDAPIChaine.val( fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDonnee(  __wd_sLgn.getString() ) ) );
								}
								else
								{
									if( __wd_sNom.opEgal( "dDateDeb" ) )
									{
										mWD_dDateDeb.setValeur( fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDonnee(  __wd_sLgn.getString() ) );
									}
									else
									{
										if( __wd_sNom.opEgal( "dDateFin" ) )
										{
											mWD_dDateFin.setValeur( fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDonnee(  __wd_sLgn.getString() ) );
										}
										else
										{
											if( __wd_sNom.opEgal( "iIdTcktOrig" ) )
											{
												// Ticket ids are trimmed before they are converted
												// to integers.
												mWD_iIdTcktOrig.setValeur( fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace( fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDonnee(  __wd_sLgn.getString() ) ) );
											}
											else
											{
												if( __wd_sNom.opEgal( "iIdTcktUtil" ) )
												{
													mWD_iIdTcktUtil.setValeur( fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace( fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlDonnee(  __wd_sLgn.getString() ) ) );
												}
											}
										}
									}
								}
							}
						}
					}
					// Advances to the next sibling. Every branch, including ignored elements,
					// reaches this call, so the loop always moves forward.
					fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlSuivant( __wd_sLgn.getString() );
				}
				fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlTermine( __wd_sLgn.getString());
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException p1_wd_e )
			{
					mWD_sMessErr.setValeur( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la procédure Set_Xml de la classe claBonAchat\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(  ) )).opPlus("\r\n") ));
					fr.pcsoft.wdjava.api.WDAPIXmlClassic.xmlTermine( __wd_sLgn.getString());
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * Loads the object from a row that the caller has already positioned, such as a query result.
	 * It resets the fields first so that columns missing from p1 do not keep older values.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_find_FromRq(fr.pcsoft.wdjava.core.WDObjet p1)
	{
		initExecMethodeClasse( "Find_FromRq" );
		try
		{
			try
			{
				if ( ! this.fWD_initObject(  ).getBoolean() )
				{
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				if ( ! this.fWD_updateObject( p1 ).getBoolean() )
				{
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
				}
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException p1_wd_e )
			{
					mWD_sMessErr.setValeur( ( ((( new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode Find_FromRq de la classe claBonAchat\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(  ) )).opPlus("\r\n") ).opPlus( mWD_sMessErr )  ));
					return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	/**
	 * Subtracts the voucher's fidelity amount and points from the client's totals, which is the
	 * inverse of the addition in UpdateFile. It applies only under NCRETAIL, for a voucher with a
	 * client and no originating ticket. For example, a client total FidelityUsePoint of 120 with
	 * iFidelPointUse 20 becomes 100.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_deleteImpact()
	{
		initExecMethodeClasse( "DeleteImpact" );
		try
		{
			try
			{
				if( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo( 0 ).opEgalSouple( "NCRETAIL" ) )
				{
					if( mWD_iIdClient.opDiff( 0 ) & mWD_iIdTcktOrig.opEgal( 0 ) )
					{
						// When the client record is not found, nothing is changed and the method
						// returns true.
						if ( fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherchePremier( new fr.pcsoft.wdjava.core.types.WDChaineU("CLIENT") ,new fr.pcsoft.wdjava.core.types.WDChaineU("IDCLIENT") ,mWD_iIdClient ).getBoolean() )
						{
							fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUseAmount" , 6).setValeur(fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUseAmount" , 6).opMoins( mWD_mFidelMontantUse ));
							fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUsePoint" , 6).setValeur(fr.pcsoft.wdjava.core.WDIndirection.get( "CLIENT.FidelityUsePoint" , 6).opMoins( mWD_iFidelPointUse ));
							fr.pcsoft.wdjava.api.WDAPIHF.hModifie( fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent( "client" ),0L );
							// As in UpdateFile, ErreurDetectee is the only failure check after the
							// client write.
							if ( fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.getBoolean() )
							{
								mWD_sMessErr.setValeur((( new fr.pcsoft.wdjava.core.types.WDChaineU("Impossible de supprimer des information de fidélité du client.\r\n")).opPlus( fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo(  ) )));
								return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);
							}
						}
					}
				}
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException e )
			{
				mWD_sMessErr.setValeur( ( (( new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la méthode DeleteImpact de la classe claBonAchat ")).opPlus( "\r\n" ) ).opPlus( fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo(  ) )  ));
				return  new fr.pcsoft.wdjava.core.types.WDBooleen(false);

			}
			finally
			{
			}
		}
		finally
		{
			finExecMethodeClasse(  );
		}
	}

	@Override
	protected void destructeur()
	{
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
