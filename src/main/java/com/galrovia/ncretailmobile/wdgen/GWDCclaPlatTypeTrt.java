/*
 * Builds a SQL SELECT over the PLATTYPE table from three filter members and loads the resulting
 * rows into a drop-down list, tagging each entry with a gLien link. fWD_get_sRqTypePlatText turns
 * each non-zero or non-empty filter into a condition, joins the conditions with AND and always
 * orders by NUMORDRE. fWD_listeCharge runs that text and fills the list. fWD_initObject resets the
 * filters to their empty values, so a later query applies no filter. Failures append text to the
 * static mWD_sMessErr, which all instances share and nothing here clears; fWD_get_MessageErreur
 * reads it back.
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

@SuppressWarnings("all")
class GWDCclaPlatTypeTrt extends WDClasse
{
		/**
		 * Static, so error text from every instance accumulates in one string; each failing method
		 * appends to it rather than replacing it.
		 */
		public static WDObjet mWD_sMessErr = new WDChaineU();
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
		protected WDObjet getMembreByName(String sNomMembre)
		{
				// Lookup keys are the lower-case member names, while getMembreByIndex reports the
				// mixed-case WL names.
				if (sNomMembre.equals("iidplattype")) {
						return mWD_iIdPlatType;
				} else if (sNomMembre.equals("inumordre")) {
						return mWD_iNumOrdre;
				} else if (sNomMembre.equals("slibelle")) {
						return mWD_sLibelle;
				} else if (sNomMembre.equals("smesserr")) {
						return mWD_sMessErr;
				}
				return super.getMembreByName(sNomMembre);
		}
		@Override
		protected boolean getMembreByIndex(int nId, WDClasse.Membre membre)
		{
				switch(nId) {
				case 0:{
						membre.m_refMembre = mWD_iIdPlatType;
						membre.m_strNomMembre = "mWD_iIdPlatType";
						membre.m_bStatique = false;
						membre.m_strNomMembreWL = "iIdPlatType";
						membre.m_bSerialisable = true;
						membre.m_strNomSerialisation = null;
						membre.m_strMapping = null;
						membre.m_nOptCopie = 0;
						membre.m_nOptCopieEltTableau = 0;
						return true;
				}
				case 1:{
						membre.m_refMembre = mWD_iNumOrdre;
						membre.m_strNomMembre = "mWD_iNumOrdre";
						membre.m_bStatique = false;
						membre.m_strNomMembreWL = "iNumOrdre";
						membre.m_bSerialisable = true;
						membre.m_strNomSerialisation = null;
						membre.m_strMapping = null;
						membre.m_nOptCopie = 0;
						membre.m_nOptCopieEltTableau = 0;
						return true;
				}
				case 2:{
						membre.m_refMembre = mWD_sLibelle;
						membre.m_strNomMembre = "mWD_sLibelle";
						membre.m_bStatique = false;
						membre.m_strNomMembreWL = "sLibelle";
						membre.m_bSerialisable = true;
						membre.m_strNomSerialisation = null;
						membre.m_strMapping = null;
						membre.m_nOptCopie = 0;
						membre.m_nOptCopieEltTableau = 0;
						return true;
				}
				case 3:{
						membre.m_refMembre = mWD_sMessErr;
						membre.m_strNomMembre = "mWD_sMessErr";
						// Only sMessErr is flagged static here, matching its static Java
						// declaration.
						membre.m_bStatique = true;
						membre.m_strNomMembreWL = "sMessErr";
						membre.m_bSerialisable = true;
						membre.m_strNomSerialisation = null;
						membre.m_strMapping = null;
						membre.m_nOptCopie = 0;
						membre.m_nOptCopieEltTableau = 0;
						return true;
				}
				default:{
				// Indices 0 to 3 are this class's own members, so the base class receives the
				// index shifted down by four.
				return super.getMembreByIndex(nId-4, membre);
				}
			}
		}
		@Override
		protected WDPropriete getProprieteByName(String sNomPropriete)
		{
				return super.getProprieteByName(sNomPropriete);
		}
		@Override
		protected WDPropriete getProprieteByIndex(int nId)
		{
				return super.getProprieteByIndex(nId+0);
		}
		public WDObjet mWD_iIdPlatType = new WDEntier4();
		public WDObjet mWD_iNumOrdre = new WDEntier4();
		public WDObjet mWD_sLibelle = new WDChaineU();
		@Override
		public int getModeContexteHF()
		{
			return 1;
		}
		public static void init()
		{
				initDeclarationClasse("claPlatTypeTrt");
				finDeclarationClasse();
		}
		public GWDCclaPlatTypeTrt()
		{
				initExecConstructeurClasse();
				finExecConstructeurClasse();
		}
		public WDObjet fWD_get_sRqTypePlatText()
		{
			initExecMethodeClasse("Get_sRqTypePlatText");
			try {
WDObjet sTxtPlat_PV_mLocal = null;
			sTxtPlat_PV_mLocal = new WDChaineU();
			WDObjet sWhere_PV_mLocal = null;
			sWhere_PV_mLocal = new WDChaineU();
			WDObjet sOrderBy_PV_mLocal = null;
			sOrderBy_PV_mLocal = new WDChaineU();
			try {
			sTxtPlat_PV_mLocal.setValeur("SELECT * \r\nFROM PLATTYPE ");
			// A zero id adds no filter. With iIdPlatType 5, the condition becomes "
			// PLATTYPE.IDPLATTYPE =5".
			if (mWD_iIdPlatType.opDiff(0))
			{
			sWhere_PV_mLocal.setValeur(((WDObjet) new WDChaineU("  PLATTYPE.IDPLATTYPE =")).opPlus(mWD_iIdPlatType));
			}
			if (mWD_iNumOrdre.opDiff(0))
			{
			// AND is inserted only when an earlier condition exists, so when only iNumOrdre is set
			// the clause has no leading AND.
			if (sWhere_PV_mLocal.opDiff(""))
			{
			sWhere_PV_mLocal.setValeur(sWhere_PV_mLocal.opPlus(" AND "));
			}
			sWhere_PV_mLocal.setValeur(sWhere_PV_mLocal.opPlus(((WDObjet) new WDChaineU("  PLATTYPE.NUMORDRE =")).opPlus(mWD_iNumOrdre)));
			}
			if (mWD_sLibelle.opDiff(""))
			{
			if (sWhere_PV_mLocal.opDiff(""))
			{
			sWhere_PV_mLocal.setValeur(sWhere_PV_mLocal.opPlus(" AND "));
			}
			// Quotes in the label are doubled so they stay inside the SQL string literal
			sWhere_PV_mLocal.setValeur(sWhere_PV_mLocal.opPlus(((WDObjet) new WDChaineU("  PLATTYPE.LIBELLE ~]'")).opPlus(new WDChaineU(mWD_sLibelle.getString().replace("'", "''"))).opPlus("'")));
			}
			sOrderBy_PV_mLocal.setValeur(" ORDER BY NUMORDRE");
			// WHERE is prefixed only when at least one condition exists. With id 5 and order 2,
			// the result is "SELECT * \r\nFROM PLATTYPE  WHERE   PLATTYPE.IDPLATTYPE =5 AND
			// PLATTYPE.NUMORDRE =2 ORDER BY NUMORDRE". With no filters, the query selects every
			// row.
			if (sWhere_PV_mLocal.opDiff(""))
			{
			sWhere_PV_mLocal.setValeur(((WDObjet) new WDChaineU(" WHERE ")).opPlus(sWhere_PV_mLocal));
			}
			sTxtPlat_PV_mLocal.setValeur(sTxtPlat_PV_mLocal.opPlus(sWhere_PV_mLocal.opPlus(sOrderBy_PV_mLocal)));
				return sTxtPlat_PV_mLocal;
			}
			catch (WDException e) {
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure Get_sRqTypePlatText de la classe claPlatTypeTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				// On error the caller gets an empty string instead of query text; fWD_listeCharge
				// passes whatever is returned straight to hExecuteRequeteSQL.
				return new WDChaineU("");
			}
			}
			finally {
			finExecMethodeClasse();
			}
		}
		public WDObjet fWD_initObject()
		{
			initExecMethodeClasse("InitObject");
			try {
			try {
				// Zero and empty are the values the query builder treats as "no filter", so after
				// this call every row is selected.
				mWD_iIdPlatType.setValeur(0);
				mWD_iNumOrdre.setValeur(0);
				mWD_sLibelle.setValeur("");
				return new WDBooleen(true);
			}
			catch (WDException e) {
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure InitObject() de la classe claPlatTypeTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
			}
			finally {
			finExecMethodeClasse();
			}
		}
		public WDObjet fWD_listeCharge(WDObjet nNomListe, WDObjet bAucun, WDObjet bTous)
		{
			initExecMethodeClasse("ListeCharge");
			try {
WDObjet _requete_mLocal = null;
			_requete_mLocal = new WDSourceDonnees();
			WDObjet i_mLocal = null;
			i_mLocal = new WDEntier4();
			WDObjet nNomListe_mLocal = null;
			WDObjet bAucun_mLocal = null;
			WDObjet bTous_mLocal = null;
			// Each argument is normalised by traiterParametre with its position, 1 to 3.
			nNomListe_mLocal = WDParametre.traiterParametre(nNomListe, 1, false, 16);
			bAucun_mLocal = WDParametre.traiterParametre(bAucun, 2, false, 1);
			bTous_mLocal = WDParametre.traiterParametre(bTous, 3, false, 1);
			try {
			((WDSourceDonnees) _requete_mLocal).setNomSource("sdSource");
			_requete_mLocal.setValeur(WDAPIDiversSTD.donneGUID(0));
			// If no control with the given name exists, the method returns false before the list
			// is touched, and only the message is appended to sMessErr.
			if (WDAPIDivers.champExiste(nNomListe_mLocal.getString()).getBoolean()==false)
			{
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("La liste déroulante ")).opPlus(nNomListe_mLocal).opPlus(" passée en paramètre n'existe pas")));
				return new WDBooleen(false);
			}
			// Existing entries are removed first so repeated calls do not duplicate rows, and
			// gLien handling is switched on before any entry with a gLien suffix is added.
			WDAPIListe.listeSupprimeTout(nNomListe_mLocal );
			WDAPIListe.gLienActive(nNomListe_mLocal );
			// The optional "<< Aucun >>" and "<< Tous >>" entries both carry link 0 and go before
			// the query rows, Aucun first.
			if (bAucun_mLocal.getBoolean())
			{
			WDAPIListe.listeAjoute(nNomListe_mLocal ,((WDObjet) new WDChaineU("<< Aucun >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
			}
			if (bTous_mLocal.getBoolean())
			{
			WDAPIListe.listeAjoute(nNomListe_mLocal ,((WDObjet) new WDChaineU("<< Tous >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
			}
			// The query text comes from fWD_get_sRqTypePlatText, so the current filter members
			// decide which rows are listed.
			if (WDAPIHF.hExecuteRequeteSQL(_requete_mLocal, fWD_get_sRqTypePlatText()).getBoolean()==false)
			{
			WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des types de plat",new String[]{ WDAPIHF.hErreurInfo().getString()});
				return new WDBooleen(false);
			}
			WDAPIHF.hLitPremier(_requete_mLocal );
			// Rows are read in NUMORDRE order until hEnDehors reports the cursor is past the last
			// record.
			while (WDAPIHF.hEnDehors(_requete_mLocal).getBoolean()==false) {
				WDAPIFenetre.titreSuivant(((WDObjet) new WDChaineU("Ajout du type de plat : ")).opPlus(_requete_mLocal.get("LIBELLE")).getString());
				// Because i starts at 0, the loop yields through multitache and shows the
				// hourglass on rows 1, 51, 101 and so on.
				if (i_mLocal .opMod(50).opEgal(0))
				{
			WDAPIVM.multitache(new WDEntier4(-10));
			WDAPIDivers.sablier(new WDBooleen(true).getInt());
				}
			// The label is trimmed of surrounding spaces for display, and the row's IDPLATTYPE
			// becomes the entry's link.
			WDAPIListe.listeAjoute(nNomListe_mLocal ,((WDObjet) WDAPIChaine.sansEspace(_requete_mLocal.get("LIBELLE"))).opPlus(WDAPIDessin.gLien(_requete_mLocal.get("IDPLATTYPE").getString())).getString());
			i_mLocal .opInc();
			WDAPIHF.hLitSuivant(_requete_mLocal );
			}
			// The query is released and the title and hourglass are reset only on this success
			// path.
			WDAPIHF.hAnnuleDeclaration(_requete_mLocal );
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			WDAPIFenetre.titreSuivant("");
				return new WDBooleen(true);
			}
			catch (WDException e) {
			// The hourglass is turned off here too, because the exception may come after the loop
			// switched it on.
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet) new WDChaineU("Erreur dans la procédure ListeCharge de la classe claTypeRegTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new WDBooleen(false);
			}
			}
			finally {
			finExecMethodeClasse();
			}
		}
		public WDObjet fWD_get_MessageErreur()
		{
			initExecMethodeClasse("Get_MessageErreur");
			try {
				// Returns the shared static string itself, holding every message appended so far
				// by any instance.
				return mWD_sMessErr;
			}
			finally {
			finExecMethodeClasse();
			}
		}
		@Override
		protected void destructeur()
		{
		}
	}
