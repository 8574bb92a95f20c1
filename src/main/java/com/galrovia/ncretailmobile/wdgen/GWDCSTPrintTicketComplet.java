/*
 * Holds nine values as a runtime structure and lets the runtime reach each of them in two ways: by
 * lowercase name through getMembreByName, or by position through getMembreByIndex. Both lookups
 * follow the order in which the fields are declared. Names and positions the structure does not
 * own are handed to the superclass. The project and the element set both resolve to the same
 * application singleton. Only the ticket-line table is a nested collection; its allocator builds
 * each element as a GWDCclaTicketLine.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/**
 * Request to the cash register to print report Etat_PrintTicket: the report and printer names,
 * then the report's parameters in their order (sSQL stands for its data source).
 */
class GWDCSTPrintTicketComplet extends WDStructure {

    public WDObjet mWD_sEtat=new WDChaineU();
    public WDObjet mWD_sImprimante=new WDChaineU();
    public WDObjet mWD_sSQL=new WDChaineU();
    public WDObjet mWD_bPrepa=new WDBooleen();
    /**
     * Associative table of ticket lines. The anonymous allocator tells the runtime the element
     * class and builds a fresh GWDCclaTicketLine through creerInstance whenever the table needs a
     * new element.
     */
    public WDObjet mWD_tTicketLineDelete=new WDTableauAssociatif(0, new WDEntier4(0), 16, 0, new IWDAllocateur() {
        public WDObjet creerInstance() {
            return new GWDCclaTicketLine();
        }
        public Class getClasseWD() {
            return GWDCclaTicketLine.class;
        }
        public int getTypeWL() {
            return 0x25;
        }
        public boolean isDynamique() {
            return false;
        }
    });
    public WDObjet mWD_iPrintType=new WDEntier4();
    public WDObjet mWD_sListePaymentNum=new WDChaineU();
    /**
     * This is the only member with an explicit initial value, so it reads true until a caller
     * clears it.
     */
    public WDObjet mWD_bNewTicket=new WDBooleen(true);
    public WDObjet mWD_iIdPlace=new WDEntier4();


    /**
     * Adds nothing of its own, because every member is already built by its field initialiser.
     */
    public GWDCSTPrintTicketComplet() {
    }


	/**
	 * Project and element set are the same singleton here and in getEnsemble.
	 */
	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override 	public int getModeContexteHF() { return 1; }

	/**
	 * The name is compared with lowercase literals using case-sensitive equals, so the caller must
	 * already have lowercased it. For example, "setat" returns mWD_sEtat, while "sEtat" matches
	 * nothing here and falls through to the superclass.
	 */
	@Override
	protected WDObjet getMembreByName(String nomMembre) {
		if (nomMembre.equals("setat"))
			return mWD_sEtat;

		if (nomMembre.equals("simprimante"))
			return mWD_sImprimante;

		if (nomMembre.equals("ssql"))
			return mWD_sSQL;

		if (nomMembre.equals("bprepa"))
			return mWD_bPrepa;

		if (nomMembre.equals("tticketlinedelete"))
			return mWD_tTicketLineDelete;

		if (nomMembre.equals("iprinttype"))
			return mWD_iPrintType;

		if (nomMembre.equals("slistepaymentnum"))
			return mWD_sListePaymentNum;

		if (nomMembre.equals("bnewticket"))
			return mWD_bNewTicket;

		if (nomMembre.equals("iidplace"))
			return mWD_iIdPlace;

		return super.getMembreByName(nomMembre);
	}

	/**
	 * Cases 0 to 8 describe the fields in declaration order. Each is marked non-static and
	 * serialisable, with no serialisation name or mapping and both copy options at 0.
	 * m_strNomMembre holds the Java field name, and m_strNomMembreWL holds the same name without
	 * the mWD_ prefix.
	 */
	@Override
	protected boolean getMembreByIndex(int index, WDClasse.Membre membre) {

		switch(index)
		{
			case 0 :
			{
				membre.m_refMembre = mWD_sEtat;
				membre.m_strNomMembre = "mWD_sEtat";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sEtat";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 1 :
			{
				membre.m_refMembre = mWD_sImprimante;
				membre.m_strNomMembre = "mWD_sImprimante";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sImprimante";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 2 :
			{
				membre.m_refMembre = mWD_sSQL;
				membre.m_strNomMembre = "mWD_sSQL";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sSQL";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 3 :
			{
				membre.m_refMembre = mWD_bPrepa;
				membre.m_strNomMembre = "mWD_bPrepa";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bPrepa";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 4 :
			{
				membre.m_refMembre = mWD_tTicketLineDelete;
				membre.m_strNomMembre = "mWD_tTicketLineDelete";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "tTicketLineDelete";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 5 :
			{
				membre.m_refMembre = mWD_iPrintType;
				membre.m_strNomMembre = "mWD_iPrintType";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iPrintType";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 6 :
			{
				membre.m_refMembre = mWD_sListePaymentNum;
				membre.m_strNomMembre = "mWD_sListePaymentNum";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sListePaymentNum";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 7 :
			{
				membre.m_refMembre = mWD_bNewTicket;
				membre.m_strNomMembre = "mWD_bNewTicket";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "bNewTicket";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			case 8 :
			{
				membre.m_refMembre = mWD_iIdPlace;
				membre.m_strNomMembre = "mWD_iIdPlace";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "iIdPlace";
				membre.m_bSerialisable = true;
				membre.m_strNomSerialisation = null;
				membre.m_strMapping	= null;
				membre.m_nOptCopie	= 0;
				membre.m_nOptCopieEltTableau = 0;
				return true;

			}

			default :
				// Positions past this structure's nine members are shifted down by nine before the
				// superclass is asked. For example, index 11 asks the superclass for its member 2.
				return super.getMembreByIndex(index-9, membre);
		}
	}

	/**
	 * The structure declares no properties of its own. Names go straight to the superclass, and
	 * indexes pass through with an offset of 0.
	 */
	@Override
	protected WDPropriete getProprieteByName(String nomPropriete) {
		return super.getProprieteByName(nomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int index) {
		return super.getProprieteByIndex(index+0);
	}


}
