/*
 * Builds the loyalty-program lookups used by the mobile screens. Two static loaders fill a named
 * drop-down list with application-type or action-type entries, each labelled by its matching
 * DonneLibelle method and tagged with a numeric code through gLien. An instance getter assembles a
 * SELECT on FIDEL from the two request fields iRqFidelId and sRqFi_Code. Loader failures are
 * appended to the static sMessageErreur, which every instance shares and reads back through its
 * getter. Every method runs its body between an initExec call and finExecMethodeClasse in a
 * finally block, so the runtime context is closed on each return path.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaFidelTrt extends WDClasse
{
													// Déclaration des champs
	public static WDObjet mWD_sMessageErreur=new WDChaineU();
	/**
	 * Request filter on FIDEL.IDFIDEL; 0 means no filter.
	 */
	public WDObjet mWD_iRqFidelId=new WDEntier4();
	/**
	 * Request filter on FIDEL.FI_CODE; an empty string means no filter.
	 */
	public WDObjet mWD_sRqFi_Code=new WDChaineU();

													// Constructeur de la classe
	public GWDCclaFidelTrt()
	{

		this.initExecConstructeurClasse();
		this.finExecConstructeurClasse();
	}

	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	protected void destructeur()
	{

	}

	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * The comparison is case-sensitive against lowercased names, so a caller must pass
	 * "irqfidelid" and not "iRqFidelId". Any other name falls through to the parent class.
	 */
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(java.lang.String nom)
	{
		if (nom .equals( "irqfidelid"))
		{
			return mWD_iRqFidelId;
		}
		else if (nom .equals( "srqfi_code"))
		{
			return mWD_sRqFi_Code;
		}
		else if (nom .equals( "smessageerreur"))
		{
			return mWD_sMessageErreur;
		}
		else
		{
			return super.getMembreByName(nom);
		}
	}

	protected boolean getMembreByIndex(int nIndex, fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre)
	{
		switch(nIndex)
		{
		case 0:
			membre.m_refMembre =mWD_iRqFidelId;
			membre.m_strNomMembre="mWD_iRqFidelId";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="iRqFidelId";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 1:
			membre.m_refMembre =mWD_sRqFi_Code;
			membre.m_strNomMembre="mWD_sRqFi_Code";
			membre.m_bStatique =false;
			membre.m_strNomMembreWL="sRqFi_Code";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		case 2:
			membre.m_refMembre =mWD_sMessageErreur;
			membre.m_strNomMembre="mWD_sMessageErreur";
			// This is the only member flagged static, matching its static Java declaration.
			membre.m_bStatique =true;
			membre.m_strNomMembreWL="sMessageErreur";
			membre.m_bSerialisable =true;
			membre.m_strNomSerialisation =null;
			membre.m_strMapping =null;
			membre.m_nOptCopie =0;
			membre.m_nOptCopieEltTableau =0;
			return true;
		default:
			// Indexes past this class's three members are shifted down by three for the parent, so
			// index 4 reaches the parent's index 1.
			return super.getMembreByIndex(nIndex-3, membre);
		}
	}

	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(java.lang.String nom)
	{
		return super.getProprieteByName(nom);
	}

	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int nIndex)
	{
		return super.getProprieteByIndex(nIndex+0);
	}



												// Déclaration de la classe	
	public static void init()
	{
		initDeclarationClasse("claFidelTrt");

		finDeclarationClasse();
	}



	/**
	* Méthode toujours disponible et accessible sans instanciation de la classe
	*/
	public static WDObjet fWD_typeApplication_ChargeListe(WDObjet paramListe, WDObjet ajouterEnregistrementTous)
	{

		initExecMethodeStatiqueClasse("TypeApplication_ChargeListe", "claFidelTrt");
		try {

			paramListe = WDParametre.traiterParametre(paramListe, 1, false, 16);
			try {

				// The parameter is treated as a control name. If no such control exists, the list
				// is left untouched and false is returned.
				if (WDAPIDivers.champExiste(paramListe.getString()).getBoolean()) {

					WDAPIListe.listeSupprimeTout(paramListe);

					// Enabling gLien lets each entry's text carry the numeric code appended with
					// WDAPIDessin.gLien, kept separate from its visible label.
					WDAPIListe.gLienActive(paramListe);

					// Saisie de trt_type_application
					// 1 plsieurs articles ou familles
					// 2 les tickets 
					if (ajouterEnregistrementTous.getBoolean()) {

						// This optional catch-all entry is coded 0 and is added before the typed
						// entries, so it heads the list.
						WDAPIListe.listeAjoute(paramListe, ((WDObjet) new WDChaineU("<< Tous les types d'application >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());

					}

					// Labels come from fWD_typeApplication_DonneLibelle, so the list text matches
					// the label lookup: code 1 gives "Une liste d'articles ou familles" and code 2
					// gives "Les tickets".
					WDAPIListe.listeAjoute(paramListe,fWD_typeApplication_DonneLibelle( new WDEntier4(1) ).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());

					WDAPIListe.listeAjoute(paramListe,fWD_typeApplication_DonneLibelle( new WDEntier4(2)).opPlus(WDAPIDessin.gLien(new WDEntier4(2).getString())).getString());
					return new WDBooleen(true);

				} else {

					// For example, with an empty message and a control named "COMBO_Type", this
					// appends "La liste déroulante COMBO_Type passée en paramètre n'existe pas".
					mWD_sMessageErreur.setValeur(((WDObjet) mWD_sMessageErreur.opPlus((WDObjet) new WDChaineU("La liste déroulante "))).opPlus(paramListe).opPlus((WDObjet) new WDChaineU(" passée en paramètre n'existe pas")));

					return new WDBooleen(false);

				}

			} catch (WDException __WD_e) {

				// Any WDException raised while filling the list becomes a false result. The
				// procedure name and the runtime's exception details are appended to the message,
				// each followed by a line break.
				mWD_sMessageErreur.setValeur(((WDObjet) mWD_sMessageErreur.opPlus((WDObjet) new WDChaineU("Erreur dans la procédure TypeApplication_ChargeListe de la classe claFidelTrt\r\n"))).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));

				return new WDBooleen(false);

			}

		} finally {

			// This runs on every return path, including the exception path, and closes the context
			// opened by initExecMethodeStatiqueClasse.
			finExecMethodeClasse();

		}

	}



	/**
	* Surcharge de la procédure fWD_typeApplication_ChargeListe<br />
	*/
	public static WDObjet fWD_typeApplication_ChargeListe(WDObjet paramListe)
	{

		// The single-argument form adds no catch-all entry.
		return fWD_typeApplication_ChargeListe(paramListe, new WDBooleen(false));

	}



	/**
	* Getter de propriété
	*/
	public WDObjet fWD_get_sMessageErreur()
	{

		initExecMethodeClasse("Get_sMessageErreur");
		try {

			// The field is static, so any instance reports failures recorded by the static
			// loaders.
			return mWD_sMessageErreur;

		} finally {

			finExecMethodeClasse();

		}

	}



	/**
	* Méthode toujours disponible et accessible sans instanciation de la classe
	*/
	public static WDObjet fWD_typeAction_ChargeListe(WDObjet paramListe, WDObjet ajouterEnregistrementTous)
	{

		initExecMethodeStatiqueClasse("TypeAction_ChargeListe", "claFidelTrt");
		try {

			paramListe = WDParametre.traiterParametre(paramListe, 1, false, 16);
			try {

				// The flow is the same as the application-type loader: check the control, clear
				// it, then add an optional entry 0 and entries 1 and 2.
				if (WDAPIDivers.champExiste(paramListe.getString()).getBoolean()) {

					WDAPIListe.listeSupprimeTout(paramListe);

					WDAPIListe.gLienActive(paramListe);

					if (ajouterEnregistrementTous.getBoolean()) {

						WDAPIListe.listeAjoute(paramListe, ((WDObjet) new WDChaineU("<< Tous les types d'action >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());

					}

					// Code 1 is labelled "Cumul sur carte de fidélité" and code 2 "Génération d'un
					// bon d'achat".
					WDAPIListe.listeAjoute(paramListe, fWD_typeAction_DonneLibelle( new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());

					WDAPIListe.listeAjoute(paramListe,fWD_typeAction_DonneLibelle( new WDEntier4(2)).opPlus(WDAPIDessin.gLien(new WDEntier4(2).getString())).getString());
					return new WDBooleen(true);

				} else {

					mWD_sMessageErreur.setValeur(((WDObjet) mWD_sMessageErreur.opPlus((WDObjet) new WDChaineU("La liste déroulante "))).opPlus(paramListe).opPlus((WDObjet) new WDChaineU(" passée en paramètre n'existe pas")));

					return new WDBooleen(false);

				}

			} catch (WDException __WD_e) {

				mWD_sMessageErreur.setValeur(((WDObjet) mWD_sMessageErreur.opPlus((WDObjet) new WDChaineU("Erreur dans la procédure TypeAction_ChargeListe de la classe claFidelTrt\r\n"))).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n"));

				return new WDBooleen(false);

			}

		} finally {

			finExecMethodeClasse();

		}

	}



	/**
	* Surcharge de la procédure fWD_typeAction_ChargeListe<br />
	*/
	public static WDObjet fWD_typeAction_ChargeListe(WDObjet paramListe)
	{

		// The single-argument form adds no catch-all entry.
		return fWD_typeAction_ChargeListe(paramListe, new WDBooleen(false));

	}



	/**
	* Méthode toujours disponible et accessible sans instanciation de la classe
	*/
	public static WDObjet fWD_typeApplication_DonneLibelle(WDObjet paramTrt_Type_Application)
	{

		initExecMethodeStatiqueClasse("TypeApplication_DonneLibelle", "claFidelTrt");
		try {

			WDObjet typeLibelle=new WDChaineU();
			paramTrt_Type_Application = WDParametre.traiterParametre(paramTrt_Type_Application, 1, false, 8);
			// Saisie de trt_type_application
			// 1 plsieurs articles ou familles
			// 2 les tickets 
			if (paramTrt_Type_Application.opEgal(1)) {

				typeLibelle.setValeur("Une liste d'articles ou familles");

			} else if (paramTrt_Type_Application.opEgal(2)) {

			typeLibelle.setValeur("Les tickets");

			} else {

				typeLibelle.setValeur("");

			}

			return typeLibelle;

		} finally {

			finExecMethodeClasse();

		}

	}



	/**
	* Méthode toujours disponible et accessible sans instanciation de la classe
	*/
	public static WDObjet fWD_typeAction_DonneLibelle(WDObjet paramTrt_Type_Action)
	{

		initExecMethodeStatiqueClasse("TypeAction_DonneLibelle", "claFidelTrt");
		try {

			WDObjet typeLibelle=new WDChaineU();
			paramTrt_Type_Action = WDParametre.traiterParametre(paramTrt_Type_Action, 1, false, 8);
			// Saisie de trt_type_action
			if (paramTrt_Type_Action.opEgal(2)) {

				typeLibelle.setValeur("Génération d'un bon d'achat");

			} else if (paramTrt_Type_Action.opEgal(1)) {

			typeLibelle.setValeur("Cumul sur carte de fidélité");

			} else {

				typeLibelle.setValeur("");

			}

			return typeLibelle;

		} finally {

			finExecMethodeClasse();

		}

	}



	/**
	* Getter de propriété
	*/
	public WDObjet fWD_get_sRqFidelText()
	{

		initExecMethodeClasse("Get_sRqFidelText");
		try {

			WDObjet requete=new WDChaineU();
			WDObjet where=new WDChaineU();
			// The base query has no WHERE clause. Conditions are collected separately in where, so
			// the clause is added only when at least one filter is set.
			requete.setValeur(
					"SELECT *\r\n"
					+"FROM\r\n"
					+"FIDEL");

			if (mWD_iRqFidelId.opDiff(0)) {

				where.setValeur(((WDObjet) new WDChaineU("FIDEL.IDFIDEL = ")).opPlus(mWD_iRqFidelId));

			}

			if (mWD_sRqFi_Code.opDiff("")) {

				// The AND separator is needed only when the id condition was already written.
				if (where.opDiff("")) {

					where.setValeur(where.opPlus((WDObjet) new WDChaineU("\r\n AND ")));

				}

				// Quotes in the code are doubled to keep the SQL literal intact
				where.setValeur(where.opPlus(((WDObjet) new WDChaineU("FIDEL.FI_CODE = '")).opPlus(mWD_sRqFi_Code.getString().replace("'", "''")).opPlus((WDObjet) new WDChaineU("'"))));

			}

			// For example, id 5 and code "A'B" produce SELECT * FROM FIDEL WHERE FIDEL.IDFIDEL = 5
			// AND FIDEL.FI_CODE = 'A''B', with line breaks between the parts. Id 0 with an empty
			// code returns the plain SELECT * FROM FIDEL.
			if (where.opDiff("")) {

				requete.setValeur(requete.opPlus(((WDObjet) new WDChaineU("\r\nWHERE \r\n")).opPlus(where)));

			}

			return requete;

		} finally {

			finExecMethodeClasse();

		}

	}

}
