package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Builds the printer lookup queries from the three iRq_ filter members and picks the printer for
 * the current post. A member at 0 means no filter on that column.
 */
class GWDCclaPlacePrinterTrt extends WDClasse
{
	//Déclaration des membres
	public static WDObjet mWD_sMessErreur = new WDChaineU();//membre (Statique)
	public WDObjet mWD_iRq_PlacePrinterId = new WDEntier4();//membre
	public WDObjet mWD_iRq_PlaceId = new WDEntier4();//membre
	public WDObjet mWD_iRq_NumPoste = new WDEntier4();//membre

	/**
	 *  CONSTRUCTEUR de la classe : initExecConstructeurClasse() est systématiquement 
	 *  appelée à la construction de la classe.<br>
	 */
	public GWDCclaPlacePrinterTrt()
	{
		// Gestion remplacer et initialisation membre par défaut
		initExecConstructeurClasse();
		try
		{
			// Execution automatique de la méthode fWD_initObject
			fWD_initObject();
		}
		finally
		{
			// Exécution impérative de la fin de l'execution de la méthode ou du constructeur
			finExecConstructeurClasse();
		}
	}

	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	protected WDObjet getMembreByName(final String accesseurMembre)
	{
		// Member names are matched in lower case only.
		if (accesseurMembre.equals("irq_placeprinterid"))
		{
			return mWD_iRq_PlacePrinterId;
		}
		else if (accesseurMembre.equals("irq_placeid"))
		{
			return mWD_iRq_PlaceId;
		}
		else if (accesseurMembre.equals("irq_numposte"))
		{
			return mWD_iRq_NumPoste;
		}
		else if (accesseurMembre.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		return super.getMembreByName(accesseurMembre);
	}

	protected boolean getMembreByIndex(final int indexMembre, final Membre membre)
	{
		// ==== Indice d'héritage de la classe
		final int nIndexMembreClasse = 4;
		// Indexes 0 to 3 are this class's members. Any other index, including a negative one, goes
		// to the parent class shifted by 4, so index 5 becomes parent index 1.
		if (indexMembre >= 0 && indexMembre < nIndexMembreClasse)
		{
			switch (indexMembre)
			{
			case 0:
				membre.m_refMembre = mWD_iRq_PlacePrinterId;
				membre.m_strNomMembre = "mWD_iRq_PlacePrinterId";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iRq_PlacePrinterId";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				membre.m_refMembre = mWD_iRq_PlaceId;
				membre.m_strNomMembre = "mWD_iRq_PlaceId";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iRq_PlaceId";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				membre.m_refMembre = mWD_iRq_NumPoste;
				membre.m_strNomMembre = "mWD_iRq_NumPoste";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iRq_NumPoste";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				membre.m_refMembre = mWD_sMessErreur;
				membre.m_strNomMembre = "mWD_sMessErreur";
				membre.m_bStatique = true;
				membre.m_strNomMembreWL = "sMessErreur";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping = null;
				membre.m_nOptCopie = 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;
			}
		}
		else
		{
			return super.getMembreByIndex(indexMembre - nIndexMembreClasse, membre);
		}
		return false;
	}

	protected WDPropriete getProprieteByName(final String accesseurPropriete)
	{
		return super.getProprieteByName(accesseurPropriete);
	}

	protected WDPropriete getProprieteByIndex(final int indexPropriete)
	{
		// ==== Index d'héritage de la classe
		final int nIndexProprieteClasse = 0;
		// With an offset of 0, every property index goes straight to the parent class.
		return super.getProprieteByIndex(indexPropriete + nIndexProprieteClasse);
	}

	/**
	 *  Cette méthode exécute les initialisations de la classe (à ne pas supprimer).<br>
	 */
	public static void init()
	{
		// Déclaration de la classe dans la base de l'environnement
		initDeclarationClasse("claPlacePrinterTrt");
		finDeclarationClasse();
	}

	/**
	 *  INIT<br>
	 *  C'est la méthode d'initialisation de l'objet, appelée par le constructeur de la classe.<br>
	 */
	public void fWD_initObject()
	{
		// Gestion remplacer et initialisation membre par défaut
		initExecMethodeClasse("InitObject");
		try
		{
			// Initialisation par défaut des membres de la classe : 
			mWD_iRq_PlacePrinterId.setValeur(0);
			mWD_iRq_PlaceId.setValeur(0);
			mWD_sMessErreur.setValeur("");
		}
		finally
		{
			// Exécution impérative de la fin de l'execution de la méthode ou du constructeur
			finExecMethodeClasse();
		}
	}

	/**
	 *  GET<br>
	 *  LookUp Printer<br>
	 *  <b>Rôle :</b><br>
	 *     Reprend les données des imprimantes pour une Place définie, ou une imprimante donnée et ne garde que les imprimantes 
	 *     du poste N° &lt;iRq_NumPoste&gt; si renseigné<br>
	 *  <br>
	 */
	public WDObjet fWD_get_sRqPlacePrinterTexte()
	{
		// Gestion remplacer et initialisation membre par défaut
		initExecMethodeClasse("Get_sRqPlacePrinterTexte");
		try
		{
			WDObjet sRequete = new WDChaineU();
			try
			{
				// The join is made in the WHERE clause, so places that have no PLACEPRINTER row
				// never appear in this result.
				sRequete.setValeur("SELECT "+
						"\r\nPLACEPRINTER.IDPLACEPRINTER AS PlacePrinterId,"+
						"\r\nPLACEPRINTER.IDPLACE AS PlaceId,"+
						"\r\nPLACEPRINTER.Printer AS PrinterName,"+
						"\r\nPLACEPRINTER.NumPoste AS PosteNum,"+
						"\r\nPLACE.PlaceName\tAS PlaceName,"+
						"\r\nPLACE.PlaceInactif\tAS InactifPlace"+
						"\r\n FROM "+
						"\r\n \tPLACEPRINTER, PLACE"+
						"\r\n WHERE"+
						"\r\n \tPLACEPRINTER.IDPLACE = PLACE.IDPLACE");
				// A filter is added only when its member is non-zero, so 0 means "any". For
				// example, PlaceId 5 and NumPoste 2 append "AND PLACEPRINTER.IDPLACE = 5" and "AND
				// PLACEPRINTER.NumPoste = 2". Every criterion starts with AND because the WHERE
				// clause is always present.
				if (mWD_iRq_PlaceId.opDiff(0))
				{
					sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\n AND PLACEPRINTER.IDPLACE  = ").opPlus(mWD_iRq_PlaceId)));
				}
				if (mWD_iRq_PlacePrinterId.opDiff(0))
				{
					sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\n AND PLACEPRINTER.IDPLACEPRINTER  = ").opPlus(mWD_iRq_PlacePrinterId)));
				}
				if (mWD_iRq_NumPoste.opDiff(0))
				{
					sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\n AND PLACEPRINTER.NumPoste  = ").opPlus(mWD_iRq_NumPoste)));
				}
				sRequete.setValeur(sRequete.opPlus("\r\n ORDER BY Printer"));
			}
			catch (WDException e)
			{
				// Erreur Fatale dans la méthode Get_sRqPlacePrinterTexte de la classe claPlacePrinterTrt
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur Fatale dans la méthode Get_sRqPlacePrinterTexte() de la classe claPlacePrinterTrt\r\n").opPlus(WDAPIVM.exceptionInfo()));
				// On error the message goes into the static sMessErreur and an empty string is
				// returned. Callers must test for "" before running the query.
				return new WDChaineU("");
			}
			return sRequete;
		}
		finally
		{
			// Exécution impérative de la fin de l'execution de la méthode ou du constructeur
			finExecMethodeClasse();
		}
	}

	/**
	 *  GET<br>
	 *  LookUp 	Printer Place<br>
	 *  Liaison externe<br>
	 *  <b>Rôle :</b><br>
	 *     Reprend les données des imprimantes pour une Place définie, ou une imprimante donnée et ne garde que les imprimantes 
	 *     non associées à un poste ou le poste N° &lt;iRq_NumPoste&gt;<br>
	 *  <br>
	 */
	public WDObjet fWD_get_sRqPlaceWithPrinterTexte()
	{
		// Gestion remplacer et initialisation membre par défaut
		initExecMethodeClasse("Get_sRqPlaceWithPrinterTexte");
		try
		{
			WDObjet sRequete = new WDChaineU();
			WDObjet sFiltre = new WDChaineU();
			try
			{
				// The left outer join keeps places that have no printer. For those rows the
				// PLACEPRINTER columns come back NULL.
				sRequete.setValeur("SELECT "+
						"\r\nPLACEPRINTER.IDPLACEPRINTER AS PlacePrinterId,"+
						"\r\nPLACEPRINTER.Printer \t\tAS PrinterName,"+
						"\r\nPLACEPRINTER.NumPoste \tAS PosteNum,"+
						"\r\nPLACE.IDPLACE\t\t  \t\tAS PlaceId,"+
						"\r\nPLACE.PlaceName\t\t\tAS PlaceName,"+
						"\r\nPLACE.PlaceInactif\tAS InactifPlace"+
						"\r\n FROM "+
						"\r\n \t(PLACE LEFT OUTER JOIN PLACEPRINTER ON  PLACE.IDPLACE = PLACEPRINTER.IDPLACE)");
				// Criteria are collected without a leading AND. An AND is inserted only when
				// sFiltre already holds a criterion, so the first criterion is never preceded by
				// AND.
				if (mWD_iRq_PlaceId.opDiff(0))
				{
					sFiltre.setValeur(sFiltre.opPlus(new WDChaineU("\r\nPLACE.IDPLACE  = ").opPlus(mWD_iRq_PlaceId)));
				}
				if (mWD_iRq_PlacePrinterId.opDiff(0))
				{
					if (sFiltre.opDiff(""))
					{
						sFiltre.setValeur(sFiltre.opPlus("\r\n AND "));
					}
					sFiltre.setValeur(sFiltre.opPlus(new WDChaineU("\r\nPLACEPRINTER.IDPLACEPRINTER  = ").opPlus(mWD_iRq_PlacePrinterId)));
				}
				// "IS NULL" keeps printers not tied to any post, and also places with no printer
				// at all from the outer join.
				if (mWD_iRq_NumPoste.opDiff(0))
				{
					if (sFiltre.opDiff(""))
					{
						sFiltre.setValeur(sFiltre.opPlus("\r\n AND "));
					}
					// Parenthèses : le OU ne doit pas annuler les autres critères
					sFiltre.setValeur(sFiltre.opPlus(new WDChaineU("\r\n(PLACEPRINTER.NumPoste  = ").opPlus(mWD_iRq_NumPoste).opPlus(" OR PLACEPRINTER.NumPoste IS NULL)")));
				}
				// WHERE is added only when at least one member is non-zero. With all three at 0,
				// every place is listed.
				if (sFiltre.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nWHERE").opPlus(sFiltre)));
				}
				sRequete.setValeur(sRequete.opPlus("\r\n ORDER BY Printer"));
			}
			catch (WDException e)
			{
				// Erreur Fatale dans la méthode Get_sRqPlaceWithPrinterTexte de la classe claPlacePrinterTrt
				mWD_sMessErreur.setValeur(new WDChaineU("Erreur Fatale dans la méthode Get_sRqPlaceWithPrinterTexte() de la classe claPlacePrinterTrt\r\n").opPlus(WDAPIVM.exceptionInfo()));
				// On error the message is stored in the static sMessErreur and an empty string is
				// returned.
				return new WDChaineU("");
			}
			return sRequete;
		}
		finally
		{
			// Exécution impérative de la fin de l'execution de la méthode ou du constructeur
			finExecMethodeClasse();
		}
	}

	/**
	 *  method<br>
	 *  Cette méthode sélectionne l'imprimante à utiliser dans l'application.<br>
	 *  Elle sélectionne l'imprimante dans l'ordre suivant :<br>
	 *  	1° L'imprimante enregistrée dans la table PLACEPRINTER pour le numéro de poste et la Place si renseignée.<br>
	 *  	2° Sinon l'imprimante de la Place Rescue<br>
	 *  	3° Sinon les paramètres :<br>
	 *  		[TPV]<br>
	 *  		Imprimante_TicketPrepa&lt;N° de poste&gt;<br>
	 *  		Imprimante_Ticket&lt;N° de poste&gt;<br>
	 *  Paramètre	:<br>
	 *  	- iPlace  		: Identifiant de la Place (0 : pas de Place)<br>
	 *  Renvoie Vrai si une imprimante a été configurée.<br>
	 */
	public WDObjet fWD_selectPrinter(WDObjet idPlaceParam)
	{
		WDObjet result = null;
		
		// Gestion remplacer et initialisation membre par défaut
		initExecMethodeClasse("SelectPrinter");
		try
		{
			WDObjet queryPrinterSource = new WDSourceDonnees();
			WDObjet sPrinter = new WDChaineU();
			WDChaineU sPrint_Connect = new WDChaineU();
			WDObjet bPrinterOK = new WDBooleen();
			// Déclaration du paramètre d'entrée
			WDObjet iIdPlace = WDParametre.traiterParametre(idPlaceParam, 1, false, 8);
			try
			{
				// Source de données de la requête
				((WDSourceDonnees) queryPrinterSource).setNomSource("sdSource");
				queryPrinterSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				// === Déclenche lecture de l'Imprimante de la Place
				if (iIdPlace.opDiff(0))
				{
					// Sélectionne l'imprimante sur la Place
					mWD_iRq_PlaceId.setValeur(iIdPlace);
					// These members must be set before fWD_get_sRqPlacePrinterTexte is called,
					// because the query text is built from them. iRq_PlacePrinterId is not touched
					// here, so a non-zero value left on the object still narrows the search.
					mWD_iRq_NumPoste.setValeur(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber);
					// A failed query shows an error and returns False at once. No fallback is
					// tried.
					if (! WDAPIHF.hExecuteRequeteSQL(queryPrinterSource, new WDEntier4(0), fWD_get_sRqPlacePrinterTexte()).getBoolean())
					{
						// Impossible d'initialiser la requête de sélection de l'imprimante
						WDAPIDialogue.erreur("Impossible d'initialiser la requête de sélection de l'imprimante", new String[]{WDAPIHF.hErreurInfo().getString()});
						result = new WDBooleen(false);
						return result;
					}
					// Only the first row is used. With ORDER BY Printer, that is the
					// alphabetically first printer name.
					WDAPIHF.hLitPremier(queryPrinterSource);
					// Si trouvé
					if (! (WDAPIHF.hEnDehors(queryPrinterSource).getBoolean()) && ! (queryPrinterSource.get("InactifPlace").getBoolean()))
					{
						// Connecte l'imprimante de la Place
						sPrinter.setValeur(queryPrinterSource.get("PrinterName"));
						if (sPrinter.opDiff(""))
						{
							// La sélection de l'imprimante Place est uniquement applicable pour le poste en cours de travail
							if (GWDCclaPrinter.fWD_checkStatus(sPrinter).getBoolean())
							{
								GWDCPPrcd_Impression.fWD_iConfigureMobile(sPrinter);
								if (! (WDAPIChaine.gauche(sPrint_Connect, 3).opEgal("IP_")))
								{
									bPrinterOK.setValeur(true);
								}
								else
								{
									bPrinterOK.setValeur(true);
								}
								if (bPrinterOK.getBoolean())
								{
									// The query declaration is released before each return, so the
									// data source is not left open.
									WDAPIHF.hAnnuleDeclaration(queryPrinterSource);
									result = new WDBooleen(true);
									return result;
								}
							}
							else
							{
								// Journalise l'échec de l'imprimante
								if (! (GWDCclaTpvJournalTrt.fWD_tpvJournal_Save(new WDEntier4(18), new WDEntier4(150), GWDCclaPrinter.mWD_sMessErr, GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin).getBoolean()))
								{
									WDAPIDialogue.erreur(GWDCclaTpvJournalTrt.mWD_sMessErr.getString());
								}
							}
						}
					}
					// Imprimante non trouvé pour la Place
					// Imprimante Place inactive
					WDAPIHF.hAnnuleDeclaration(queryPrinterSource);
					// Impression sur place Rescue
					if (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("place"), WDAPIHF.getRubriqueSansCasseNiAccent("idplace"), iIdPlace).getBoolean())
					{
						// The PLACE record of iIdPlace is read again. An idplacerescue of 0 means
						// no rescue place, and the code goes on to the parameters.
						if (WDAPIHF.getFichierSansCasseNiAccent("place").getRubriqueSansCasseNiAccent("idplacerescue").opDiff(0))
						{
							// Une imprimante rescue est déclarée
							// Sélectionne l'imprimante de la Place Rescue
							mWD_iRq_PlaceId.setValeur(WDAPIHF.getFichierSansCasseNiAccent("place").getRubriqueSansCasseNiAccent("idplacerescue"));
							// iRq_PlaceId now holds the rescue place and keeps that value after
							// the method returns. The post filter stays the same as for the first
							// place.
							mWD_iRq_NumPoste.setValeur(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber);
							if (! WDAPIHF.hExecuteRequeteSQL(queryPrinterSource, new WDEntier4(0), fWD_get_sRqPlacePrinterTexte()).getBoolean())
							{
								// Impossible d'initialiser la requête de sélection de l'imprimante
								WDAPIDialogue.erreur("Impossible d'initialiser la requête de sélection de l'imprimante", new String[]{WDAPIHF.hErreurInfo().getString()});
								result = new WDBooleen(false);
								return result;
							}
							WDAPIHF.hLitPremier(queryPrinterSource);
							// Si trouvé
							if (! (WDAPIHF.hEnDehors(queryPrinterSource).getBoolean()))
							{
								// Connecte l'imprimante de la Place Rescue
								sPrinter.setValeur(queryPrinterSource.get("PrinterName"));
								// Here the inactive flag is checked after the row is read. An
								// inactive rescue place falls through to the parameters, the same
								// as an empty printer name.
								if (! (queryPrinterSource.get("InactifPlace").getBoolean()) && sPrinter.opDiff(""))
								{
									// La sélection de l'imprimante Place est uniquement applicable pour le poste en cours de travail
									if (GWDCclaPrinter.fWD_checkStatus(sPrinter).getBoolean())
									{
										GWDCPPrcd_Impression.fWD_iConfigureMobile(sPrinter);
										bPrinterOK.setValeur(true);
										if (bPrinterOK.getBoolean())
										{
											WDAPIHF.hAnnuleDeclaration(queryPrinterSource);
											result = new WDBooleen(true);
											return result;
										}
									}
									else
									{
										// Journalise l'échec de l'imprimante
										if (! (GWDCclaTpvJournalTrt.fWD_tpvJournal_Save(new WDEntier4(18), new WDEntier4(150), GWDCclaPrinter.mWD_sMessErr, GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin).getBoolean()))
										{
											WDAPIDialogue.erreur(GWDCclaTpvJournalTrt.mWD_sMessErr.getString());
										}
									}
								}
							}
						}
					}
					// Imprimante non trouvé pour la Place Rescue
					// Imprimante Place Rescue inactive
					WDAPIHF.hAnnuleDeclaration(queryPrinterSource);
				}
				// ===== Lecture des imprimantes définie pour le poste
				// - si aucune imprimante Place ou Place Rescue n'est connectée
				// Lecture du paramètre pour la Caisse N°<x> : Imprimante par défault ticket préparation
				// - [TPV]
				// - Imprimante_TicketPrepa<N° de poste>
				sPrinter.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TPV"), new WDChaineU("Imprimante_TicketPrepa").opPlus(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), new WDChaineU("")));
				// This step is reached when the place is 0 or when neither the Place printer nor
				// the Rescue printer was connected. The key ends with the post number, so post 3
				// reads "Imprimante_TicketPrepa3". A value made only of spaces counts as unset.
				if (WDAPIChaine.sansEspace(sPrinter).opDiff(""))
				{
					if (GWDCclaPrinter.fWD_checkStatus(sPrinter).getBoolean())
					{
						GWDCPPrcd_Impression.fWD_iConfigureMobile(sPrinter);
						result = new WDBooleen(true);
						return result;
					}
					// Journalise l'échec de l'imprimante
					if (! (GWDCclaTpvJournalTrt.fWD_tpvJournal_Save(new WDEntier4(18), new WDEntier4(150), GWDCclaPrinter.mWD_sMessErr, GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin).getBoolean()))
					{
						WDAPIDialogue.erreur(GWDCclaTpvJournalTrt.mWD_sMessErr.getString());
					}
				}
				// Lecture du paramètre pour la Caisse N°<x> : Imprimante par défault ticket
				// - [TPV]
				// - Imprimante_Ticket<N° de poste>
				sPrinter.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TPV"), new WDChaineU("Imprimante_Ticket").opPlus(GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_iPostNumber), new WDChaineU("")));
				// Reached when the preparation printer is unset or failed its status check. For
				// post 3 the key is "Imprimante_Ticket3".
				if (WDAPIChaine.sansEspace(sPrinter).opDiff(""))
				{
					if (GWDCclaPrinter.fWD_checkStatus(sPrinter).getBoolean())
					{
						GWDCPPrcd_Impression.fWD_iConfigureMobile(sPrinter);
						result = new WDBooleen(true);
						return result;
					}
					// Journalise l'échec de l'imprimante
					if (! (GWDCclaTpvJournalTrt.fWD_tpvJournal_Save(new WDEntier4(18), new WDEntier4(150), GWDCclaPrinter.mWD_sMessErr, GWDPNcRetailMobile.vWD_goLoginSelect.checkType(GWDCclaLogin.class).mWD_iIdLogin).getBoolean()))
					{
						WDAPIDialogue.erreur(GWDCclaTpvJournalTrt.mWD_sMessErr.getString());
					}
				}
				// === Aucune imprimante configurée
				result = new WDBooleen(false);
				return result;
			}
			catch (WDException e)
			{
				// Une erreur fatale sur la procédure Print_Select de la fenêtre FEN_TPV_AttenteEnreg
				WDAPIDialogue.erreur("Une erreur fatale sur la procédure Print_Select de la fenêtre FEN_TPV_AttenteEnreg", new String[]{WDAPIVM.exceptionInfo().getString()});
				// Any WDException shows an error and returns False. No later fallback runs.
				result = new WDBooleen(false);
				return result;
			}
		}
		finally
		{
			// Exécution impérative de la fin de l'execution de la méthode ou du constructeur
			finExecMethodeClasse();
		}
	}

	public int getModeContexteHF() {
		return 1;
	}

	protected void destructeur()
	{
	}

}
