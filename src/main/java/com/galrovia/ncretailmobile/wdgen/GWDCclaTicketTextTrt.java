/*
 * Builds a SELECT over the TICKETTEXT table and loads its rows into a drop-down list control. The
 * optional id in iRqTicketTextId narrows the query. TicketText_ChargeListe takes the control's
 * name, gets the SQL from Get_sRqTticketTextTexte, runs it on a new data source, and adds each
 * row's wording with its id as the entry's link. Failures are appended to the static sMessErr,
 * which Get_MessageErreur returns. Because that field is static, it is shared by every instance
 * and is never cleared here.
 */
package com.galrovia.ncretailmobile.wdgen;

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

class GWDCclaTicketTextTrt extends WDClasse
{
	public static WDObjet mWD_sMessErr = new WDChaineU();

	/**
	 * Zero means the query is not filtered.
	 */
	public WDObjet mWD_iRqTicketTextId = new WDEntier4();


	public GWDCclaTicketTextTrt() {
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}

	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected WDObjet getMembreByName(String pNomMembre)
	{
		// Member names are matched in lower case. Any unknown name falls through to the parent
		// class.
		if ((pNomMembre.equals("irqtickettextid"))) {
			return mWD_iRqTicketTextId;
		} else if ((pNomMembre.equals("smesserr"))) {
			return mWD_sMessErr;
		}

		return super.getMembreByName(pNomMembre);
	}


	@Override
	protected boolean getMembreByIndex(int pi_Indice, WDClasse.Membre membre)
	{
		switch (pi_Indice) {
		case 0:
			membre.m_refMembre = mWD_iRqTicketTextId;
			membre.m_strNomMembre = "mWD_iRqTicketTextId";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqTicketTextId";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			membre.m_refMembre = mWD_sMessErr;
			membre.m_strNomMembre = "mWD_sMessErr";
			membre.m_bStatique = true;
			membre.m_strNomMembreWL = "sMessErr";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		default:
			// This class has two members of its own, so higher indices are shifted down by two for
			// the parent.
			return super.getMembreByIndex(pi_Indice-2, membre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String pNomPropriete)
	{
		return super.getProprieteByName(pNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int pi_Indice)
	{
		switch(pi_Indice) {
		default:
			return super.getProprieteByIndex(pi_Indice-0);
		}
	}

    @Override
    protected void destructeur() {
    }

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	public static void init()
	{
		initDeclarationClasse("claTicketTextTrt");
		finDeclarationClasse();
	}

	public WDObjet fWD_get_sRqTticketTextTexte()
	{
		initExecMethodeClasse("Get_sRqTticketTextTexte");
		try {
			WDObjet wD_sRqTiket = new WDChaineU();
			wD_sRqTiket.setValeur("SELECT \r\nTICKETTEXT.IDTICKETTEXT as TicketTextId, \r\nTICKETTEXT.WORDING as TicketTextWording, \r\nTICKETTEXT.DESCRIPTION as TicketTextDescription \r\nFROM \r\nTICKETTEXT ");
			// With id 7, this appends "WHERE TICKETTEXT.IDTICKETTEXT=7". With 0, every row is
			// selected.
			if (mWD_iRqTicketTextId.opDiff(0)) {
				wD_sRqTiket.setValeur(wD_sRqTiket.opPlus(((new WDChaineU("\r\nWHERE TICKETTEXT.IDTICKETTEXT=")).opPlus(mWD_iRqTicketTextId))));
			}
			// The sort uses the column alias, so it orders by wording.
			wD_sRqTiket.setValeur(wD_sRqTiket.opPlus("\r\nORDER BY TicketTextWording"));
			return wD_sRqTiket;
		}
		finally {
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_ticketText_ChargeListe(WDObjet param_liste, WDObjet param_avecAucun)
	{
		initExecMethodeClasse("TicketText_ChargeListe");
		try {
			WDObjet mWD_sdTicketText = new WDSourceDonnees();
			WDObjet mWD_i = new WDEntier4();

			// The list is passed by name. The string is checked with champExiste before any list
			// call.
			WDObjet wD_liste = WDParametre.traiterParametre(param_liste, 1, false, 16);
			WDObjet wD_avecAucun = WDParametre.traiterParametre(param_avecAucun, 2, false, 1);

			try {
				((WDSourceDonnees) mWD_sdTicketText).setNomSource("sdSource");
				mWD_sdTicketText.setValeur(WDAPIDiversSTD.donneGUID(0));
				if (!WDAPIDivers.champExiste(wD_liste.getString()).getBoolean()) {
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((new WDChaineU("La liste déroulante ")).opPlus(wD_liste).opPlus(" passée en paramètre n'existe pas"))));
					// The list is left untouched when this path returns false.
					return new WDBooleen(false);
				}
				// The list is emptied first, so repeated calls do not duplicate entries.
				WDAPIListe.listeSupprimeTout(wD_liste);
				WDAPIListe.gLienActive(wD_liste);
				if (wD_avecAucun.getBoolean()) {
					// The "none" entry carries link value 0, the same value the id member treats
					// as "no filter".
					WDAPIListe.listeAjoute(wD_liste, ((new WDChaineU("<< Aucun >>")).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString()))).getString());
				}
				// A query failure shows an error dialog with the engine's error info instead of
				// appending to sMessErr.
				if (!WDAPIHF.hExecuteRequeteSQL(mWD_sdTicketText, fWD_get_sRqTticketTextTexte()).getBoolean()) {
					WDAPIDialogue.erreur("Exécution impossible de la requête de sélection des textes pré-enregistrés", new String[] { WDAPIHF.hErreurInfo().getString() });
					return new WDBooleen(false);
				}
				WDAPIHF.hLitPremier(mWD_sdTicketText);
				while (!WDAPIHF.hEnDehors(mWD_sdTicketText).getBoolean()) {
					WDAPIFenetre.titreSuivant("");
					// With i at 0, 50, 100 and so on, the loop yields to the system and shows the
					// hourglass. The first row triggers this at once.
					if (mWD_i.opMod(50).opEgal(0)) {
						WDAPIVM.multitache(new WDEntier4(-10));
						WDAPIDivers.sablier(new WDBooleen(true).getInt());
					}
					// The visible text is the wording, and the row's id is stored as the entry's
					// link.
					WDAPIListe.listeAjoute(wD_liste, ((mWD_sdTicketText.get("TicketTextWording")).opPlus(WDAPIDessin.gLien(mWD_sdTicketText.get("TicketTextId").getString()))).getString());
					mWD_i.opInc();
					WDAPIHF.hLitSuivant(mWD_sdTicketText);
				}
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				// The query result is released once every row has been read.
				WDAPIHF.hAnnuleDeclaration(mWD_sdTicketText);
				WDAPIFenetre.titreSuivant("");
				// Selects the first entry, which is the "none" entry when requested, otherwise the
				// first wording.
				WDAPIListe.listeSelectPlus(wD_liste, new int[] { 1 });
				return new WDBooleen(true);
			}
			catch (WDException e) {
				// Any WDException raised in the block is appended with exceptionInfo and reported
				// as false.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((new WDChaineU("Erreur dans la procédure Tranches_ChargeComboTable de la classe claTicketTextTrt\r\n")).opPlus(WDAPIVM.exceptionInfo())).opPlus("\r\n")));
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
			return mWD_sMessErr;
		}
		finally {
			finExecMethodeClasse();
		}
	}


}
