/*
 * Builds a filtered SQL SELECT over the LOGIN table and uses it to fill a named drop-down list
 * with user names. A caller sets the four filter members (id, code, group id, state), then calls
 * the list loader. The loader gets the query text from the query builder, runs it through a new
 * data source and adds one linked item per row. Errors go into the static message member, which
 * every instance shares: the loader appends to it, the query builder overwrites it, and the getter
 * returns it as is. A zero or empty filter value adds no criterion.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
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
 * The filter fields are public and are read only when the query text is built, so they must be set
 * before the list loader runs; the static error text outlives any single instance.
 */
class GWDCclaLoginTrt extends WDClasse {
	/**
	 * Membre de la classe <code>claLoginTrt</code> : iRqLoginId.
	 */
	public WDObjet mWD_iRqLoginId = new WDEntier4();
	/**
	 * Membre de la classe <code>claLoginTrt</code> : sRqLoginCode.
	 */
	public WDObjet mWD_sRqLoginCode = new WDChaineU();
	/**
	 * Membre de la classe <code>claLoginTrt</code> : iRqLoginGrpId.
	 */
	public WDObjet mWD_iRqLoginGrpId = new WDEntier4();
	/**
	 * Membre de la classe <code>claLoginTrt</code> : iRqLoginEtat.
	 */
	public WDObjet mWD_iRqLoginEtat = new WDEntier4();
	/**
	 * Membre statique de la classe <code>claLoginTrt</code> : sMessErr.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	
	
	
	// Constructeur
	public GWDCclaLoginTrt() {
		// The field initialisers run before this body, so every filter starts at 0 or empty.
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	
	
	public static void init() {
		// Registers the declaration under the name claLoginTrt, the same name that appears in the
		// error messages.
		initDeclarationClasse("claLoginTrt");
		finDeclarationClasse();
	}
	
	
	/**
	 * Méthode <i>Get_sRqLoginTexte</i>
	 *
	 * @return RC : utilisation interne.
	 */
	 
	public WDObjet fWD_get_sRqLoginTexte() {
		// sCriteres collects conditions and gets an AND separator only once it is non-empty, so
		// the first condition never starts with AND.
		WDObjet RC = new WDChaineU();
		WDObjet sRequete = new WDChaineU();
		WDObjet sCriteres = new WDChaineU();
		
		// Each method body sits between initExecMethodeClasse and finExecMethodeClasse; the
		// finally blocks reach the end call on every exit path, early returns included.
		initExecMethodeClasse("Get_sRqLoginTexte");
		try {
			try {
				// Example: id 0, code O'Neil, group 3 and state 1 give WHERE
				// \r\nLOGIN.LO_CODE='O''Neil'\r\n AND \r\nLOGIN.IDLOGINGRP=3\r\n AND
				// LOGIN.LO_ARCHIVE = 0; the id is skipped because it is 0.
				sRequete.setValeur("SELECT  \r\n"+
"LOGIN.IDLOGIN,\r\n"+
"LOGIN.LO_CODE,\r\n"+
"LOGIN.LO_ARCHIVE,\r\n"+
"LOGIN.LO_MDP,\r\n"+
"LOGIN.LO_NOM,\r\n"+
"LOGIN.LO_PRENOM,\r\n"+
"LOGIN.LO_DISSOCIE,\r\n"+
"LOGIN.LO_COMM,\r\n"+
"LOGIN.IDLOGINGRP\r\n"+
"FROM\r\n"+
"LOGIN");
				
				// Critère sur IDLOGIN
				if (mWD_iRqLoginId.opDiff(0)) {
					// The id is the first criterion that can be added, so no separator check is
					// needed here.
					sCriteres.setValeur(((WDObjet)new WDChaineU("\r\n"+
"LOGIN.IDLOGIN=")).opPlus(mWD_iRqLoginId));
				}
				
				// Critère sur LO_CODE (apostrophes doublées dans la valeur)
				if (mWD_sRqLoginCode.opDiff("")) {
					if (sCriteres.opDiff("")) {
						sCriteres.setValeur(sCriteres.opPlus("\r\n"+
" AND "));
					}
					// Doubling each apostrophe keeps a code such as O'Neil inside one quoted SQL
					// literal.
					sCriteres.setValeur(sCriteres.opPlus(((WDObjet)new WDChaineU("\r\n"+
"LOGIN.LO_CODE='")).opPlus(mWD_sRqLoginCode.getString().replace("'", "''")).opPlus("'")));
				}
				
				// Critère sur IDLOGINGRP
				if (mWD_iRqLoginGrpId.opDiff(0)) {
					if (sCriteres.opDiff("")) {
						sCriteres.setValeur(sCriteres.opPlus("\r\n"+
" AND "));
					}
					// The group id is appended as a number, without quotes.
					sCriteres.setValeur(sCriteres.opPlus(((WDObjet)new WDChaineU("\r\n"+
"LOGIN.IDLOGINGRP=")).opPlus(mWD_iRqLoginGrpId)));
				}
				
				// Décode LO_ARCHIVE
				
				if (mWD_iRqLoginEtat.opDiff(0)) {
					if (sCriteres.opDiff("")) {
						sCriteres.setValeur(sCriteres.opPlus("\r\n"+
" AND "));
					}
					// State 1 selects rows with LO_ARCHIVE 0 and state 2 rows with LO_ARCHIVE 1.
					if (mWD_iRqLoginEtat.opEgal(1)) {
						// En cours
						sCriteres.setValeur(sCriteres.opPlus("LOGIN.LO_ARCHIVE = 0"));
					} else if (mWD_iRqLoginEtat.opEgal(2)) {
						// Archivé
						sCriteres.setValeur(sCriteres.opPlus("LOGIN.LO_ARCHIVE = 1"));
					}

				}
				
				// Critères
				if (sCriteres.opDiff("")) {
					// WHERE is added only when at least one criterion was built, so all-zero or
					// empty filters select every LOGIN row.
					sRequete.setValeur(sRequete.opPlus(" WHERE ").opPlus(sCriteres));
				}
				RC.setValeur(sRequete);
			} catch (WDException exception) {
				// On failure the error text is replaced rather than appended, and an empty string
				// is returned instead of the query.
				mWD_sMessErr.setValeur("Erreur fatale dans la méthode Get_sRqLoginTexte de la classe claLoginTrt");
				RC = new WDChaineU("");
			}
		} finally {
			finExecMethodeClasse();
		}
		return RC;
	}
	
	
	/**
	 * Méthode <i>Login_ChargeListe</i>
	 *
	 * @param sNomListe
	 * @param bAvecAucun
	 * @return RC : utilisation interne.
	 */
	 
	public WDObjet fWD_login_ChargeListe(WDObjet sNomListe, WDObjet bAvecAucun) {
		WDObjet RC = new WDBooleen();
		
		initExecMethodeClasse("Login_ChargeListe");
		try {
			WDObjet sqlLogins = new WDSourceDonnees();
			WDObjet iCpt = new WDEntier4();
			// Both parameters are processed before any list access.
			sNomListe = WDParametre.traiterParametre(sNomListe,1,false,16);
			bAvecAucun = WDParametre.traiterParametre(bAvecAucun,2,false,1);
			try {
				((WDSourceDonnees)sqlLogins).setNomSource("sdSource");
				// A new GUID is assigned to the data source before the query uses it.
				sqlLogins.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				// Si liste n'existe pas dans la fenêtre
				if (!WDAPIDivers.champExiste(sNomListe.getString()).getBoolean()) {
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("La liste déroulante ")).opPlus(sNomListe).opPlus(" passée en paramètre n'existe pas")));
					RC = new WDBooleen(false);
					return RC;
				}
				
				// on vide et on active la liste des logins
				WDAPIListe.listeSupprimeTout(sNomListe);
				// Clearing first means repeated calls replace entries instead of duplicating them;
				// gLienActive enables the link values that each added item carries through gLien.
				WDAPIListe.gLienActive(sNomListe);
				
				// Si l'utilisateur souhaite l'option Aucun
				if (bAvecAucun.getBoolean() == true) {
					// The optional first entry is linked to 0.
					WDAPIListe.listeAjoute(sNomListe, ((WDObjet)new WDChaineU("<< Aucun >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
				}
				
				// Exécution de la requête
				if (!WDAPIHF.hExecuteRequeteSQL(sqlLogins, fWD_get_sRqLoginTexte()).getBoolean()) {
					WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des utilisateurs",new String[] {WDAPIHF.hErreurInfo().getString()});
					RC = new WDBooleen(false);
					return RC;
				}
				
				// On parcourt les enregistrements
				WDAPIHF.hLitPremier(sqlLogins);
				// hLitPremier moves to the first row, and the loop stops once hEnDehors reports
				// the cursor outside the result, so an empty result adds no user items.
				while (WDAPIHF.hEnDehors(sqlLogins).getBoolean()==false) {
					
					// Affichage de l'utilisateur dans la barre de titre
					WDAPIFenetre.titreSuivant(((WDObjet)new WDChaineU("Ajout de l'utilisateur : ")).opPlus(sqlLogins.get("LO_CODE")).getString());
					
					// Action tous les 50 enregistrements
					if (iCpt.opMod(50).opEgal(0)) {
						// On laisse la main à l'OS
						WDAPIVM.multitache(new WDEntier4(-10));
						// On active le sablier
						WDAPIDivers.sablier(new WDBooleen(true).getInt());
					}
					
					// On insère le lien à l'élément
					WDAPIListe.listeAjoute(sNomListe, ((WDObjet)WDAPIChaine.sansEspace(sqlLogins.get("LO_NOM").opPlus(" ").opPlus(sqlLogins.get("LO_PRENOM")))).opPlus(WDAPIDessin.gLien(sqlLogins.get("IDLOGIN").getString())).getString());
					// On note le nombre d'insertion
					iCpt.opInc();
					
					WDAPIHF.hLitSuivant(sqlLogins);
				}
				
				// After the loop, the query declaration is released, the hourglass is cleared and
				// the title is reset before success is reported.
				WDAPIHF.hAnnuleDeclaration(sqlLogins);
				// On désactive le sablier
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIFenetre.titreSuivant("");
				RC = new WDBooleen(true);
			} catch (WDException exception) {
				// An exception appends the message plus exceptionInfo to the shared text and
				// returns false.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Erreur dans la procédure Login_ChargeListe de la classe claLoginTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				RC = new WDBooleen(false);
			}
		} finally {
			finExecMethodeClasse();
		}
		return RC;
	}
	
	
	/**
	 * Méthode <i>Get_MessageErreur</i>
	 *
	 * @return RC : utilisation interne.
	 */
	 
	public WDObjet fWD_get_MessageErreur() {
		
		initExecMethodeClasse("Get_MessageErreur");
		try {
			// Returns the shared static text; the loader only appends to it, so messages from
			// earlier calls remain.
			return mWD_sMessErr;
		} finally {
			finExecMethodeClasse();
		}
	}
	
	@Override
	public WDProjet getProjet() {
		// The project and the element set both resolve to the same
		// GWDPNcRetailMobile.getInstance() result.
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	protected WDObjet getMembreByName(String sNomMembre) {
		// Lookup keys are the lowercase member names; any other name falls through to the
		// superclass.
		if (sNomMembre.equals("irqloginid")==true) {
			return mWD_iRqLoginId;
		} else if (sNomMembre.equals("srqlogincode")==true) {
			return mWD_sRqLoginCode;
		} else if (sNomMembre.equals("irqlogingrpid")==true) {
			return mWD_iRqLoginGrpId;
		} else if (sNomMembre.equals("irqloginetat")==true) {
			return mWD_iRqLoginEtat;
		} else if (sNomMembre.equals("smesserr")==true) {
			return mWD_sMessErr;
		} else {
			return super.getMembreByName(sNomMembre);
		}
	}
	
	
	@Override
	protected boolean getMembreByIndex(int nIndiceMembre, Membre memberInfos) {
		// Indexes 0 to 3 are the instance filters and 4 is the static error text; higher indexes
		// are shifted down by 5 before the superclass sees them.
		switch(nIndiceMembre) {
			case 0 : {
				memberInfos.m_refMembre = mWD_iRqLoginId;
				memberInfos.m_strNomMembre = "mWD_iRqLoginId";
				memberInfos.m_bStatique = false;
				memberInfos.m_strNomMembreWL = "iRqLoginId";
				memberInfos.m_bSerialisable = true;
				memberInfos.m_strNomSerialisation = null;
				memberInfos.m_strMapping = null;
				memberInfos.m_nOptCopie = 0;
				memberInfos.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 1 : {
				memberInfos.m_refMembre = mWD_sRqLoginCode;
				memberInfos.m_strNomMembre = "mWD_sRqLoginCode";
				memberInfos.m_bStatique = false;
				memberInfos.m_strNomMembreWL = "sRqLoginCode";
				memberInfos.m_bSerialisable = true;
				memberInfos.m_strNomSerialisation = null;
				memberInfos.m_strMapping = null;
				memberInfos.m_nOptCopie = 0;
				memberInfos.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 2 : {
				memberInfos.m_refMembre = mWD_iRqLoginGrpId;
				memberInfos.m_strNomMembre = "mWD_iRqLoginGrpId";
				memberInfos.m_bStatique = false;
				memberInfos.m_strNomMembreWL = "iRqLoginGrpId";
				memberInfos.m_bSerialisable = true;
				memberInfos.m_strNomSerialisation = null;
				memberInfos.m_strMapping = null;
				memberInfos.m_nOptCopie = 0;
				memberInfos.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 3 : {
				memberInfos.m_refMembre = mWD_iRqLoginEtat;
				memberInfos.m_strNomMembre = "mWD_iRqLoginEtat";
				memberInfos.m_bStatique = false;
				memberInfos.m_strNomMembreWL = "iRqLoginEtat";
				memberInfos.m_bSerialisable = true;
				memberInfos.m_strNomSerialisation = null;
				memberInfos.m_strMapping = null;
				memberInfos.m_nOptCopie = 0;
				memberInfos.m_nOptCopieEltTableau = 0;
				return true;
			}
			case 4 : {
				memberInfos.m_refMembre = mWD_sMessErr;
				memberInfos.m_strNomMembre = "mWD_sMessErr";
				// Only this entry is flagged static, matching the field declaration.
				memberInfos.m_bStatique = true;
				memberInfos.m_strNomMembreWL = "sMessErr";
				memberInfos.m_bSerialisable = true;
				memberInfos.m_strNomSerialisation = null;
				memberInfos.m_strMapping = null;
				memberInfos.m_nOptCopie = 0;
				memberInfos.m_nOptCopieEltTableau = 0;
				return true;
			}
			default:
				return super.getMembreByIndex(nIndiceMembre - 5, memberInfos);
		}
	}
	
	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int indicePropriete) {
		// The class adds no properties of its own, so names and indexes pass to the superclass
		// unchanged.
		return super.getProprieteByIndex(indicePropriete + 0);
	}
	@Override
	protected void destructeur() {
	}
	@Override
	public int getModeContexteHF() {
		return 1;
	}
}
// Fin de classe
