/*
 * Holds search criteria for TABLERESTO rows and turns them into SQL text, and also offers a static
 * helper that proposes a table number. A caller fills the instance fields and then calls
 * fWD_get_sRqTableText, which reads each field and adds an AND clause only for a non-zero number
 * or a non-empty label. fWD_get_LastTableNumber reads the tableresto file directly and needs no
 * instance. The error message field is static, so every instance shares one value, which
 * fWD_get_sMessErr returns. getMembreByName and getMembreByIndex expose the same seven fields to
 * the runtime by name and by position.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaTableRestoTrt extends WDClasse
{
    /**
     * Static, so one message object is shared by all instances and by the static method;
     * getMembreByIndex reports it with m_bStatique set to true.
     */
    public static WDObjet mWD_sMessErr = new WDChaineU();

    /**
     * Filter on TABLERESTO.IDTABLERESTO; the value 0 means no filter, and the same rule holds for
     * each integer criterion below.
     */
    public WDObjet mWD_iIdTableResto = new WDEntier4();

    public WDObjet mWD_iNumTable = new WDEntier4();

    public WDObjet mWD_iNbrCouvert = new WDEntier4();

    public WDObjet mWD_sLibelle = new WDChaineU();

    /**
     * Filter on TABLERESTO.Etat; because 0 counts as unset, this field cannot ask for rows whose
     * Etat is 0.
     */
    public WDObjet mWD_iRq_Etat = new WDEntier4();

    /**
     * Filter on TABLERESTO.IdTableRestoGrp, the same column the base query joins on.
     */
    public WDObjet mWD_iRqTableRestoGrpId = new WDEntier4();

    @Override
    public int getModeContexteHF()
    {
        return 1;
    }

    public GWDCclaTableRestoTrt()
    {
        initExecConstructeurClasse();
        finExecConstructeurClasse();
    }

    /**
     * Matching uses equals against all-lowercase, accent-free keys, for example "slibelle" for
     * sLibellé, so a mixed-case name such as "iNumTable" finds nothing here and is passed on to
     * the base class.
     */
    @Override
    protected WDObjet getMembreByName(String _strNameMembre)
    {
        /* gestion du champ local mWD_iIdTableResto (iIdTableResto) */
        if(_strNameMembre.equals("iidtableresto"))
            return mWD_iIdTableResto;
        /* gestion du champ local mWD_iNumTable (iNumTable) */
        else
        if(_strNameMembre.equals("inumtable"))
            return mWD_iNumTable;
        /* gestion du champ local mWD_iNbrCouvert (iNbrCouvert) */
        else
        if(_strNameMembre.equals("inbrcouvert"))
            return mWD_iNbrCouvert;
        /* gestion du champ local mWD_sLibelle (sLibellé) */
        else
        if(_strNameMembre.equals("slibelle"))
            return mWD_sLibelle;
        /* gestion du champ local mWD_iRq_Etat (iRq_Etat) */
        else
        if(_strNameMembre.equals("irq_etat"))
            return mWD_iRq_Etat;
        /* gestion du champ local mWD_iRqTableRestoGrpId (iRqTableRestoGrpId) */
        else
        if(_strNameMembre.equals("irqtablerestogrpid"))
            return mWD_iRqTableRestoGrpId;
        /* gestion du champ local mWD_sMessErr (sMessErr) */
        else
        if(_strNameMembre.equals("smesserr"))
            return mWD_sMessErr;
        else
            return super.getMembreByName(_strNameMembre);
    }

    @Override
    protected boolean getMembreByIndex(int _nNumMembre, Membre _membreResultat)
    {
        // Positions 0 to 6 are this class's fields, in declaration order except that the static
        // sMessErr comes last; each case fills the runtime's member descriptor and returns true.
        switch(_nNumMembre)
        {
            case 0:_membreResultat.m_refMembre = mWD_iIdTableResto;
            _membreResultat.m_strNomMembre = "mWD_iIdTableResto";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iIdTableResto";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 1:_membreResultat.m_refMembre = mWD_iNumTable;
            _membreResultat.m_strNomMembre = "mWD_iNumTable";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iNumTable";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 2:_membreResultat.m_refMembre = mWD_iNbrCouvert;
            _membreResultat.m_strNomMembre = "mWD_iNbrCouvert";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iNbrCouvert";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 3:_membreResultat.m_refMembre = mWD_sLibelle;
            _membreResultat.m_strNomMembre = "mWD_sLibelle";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "sLibellé";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 4:_membreResultat.m_refMembre = mWD_iRq_Etat;
            _membreResultat.m_strNomMembre = "mWD_iRq_Etat";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iRq_Etat";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 5:_membreResultat.m_refMembre = mWD_iRqTableRestoGrpId;
            _membreResultat.m_strNomMembre = "mWD_iRqTableRestoGrpId";
            _membreResultat.m_bStatique = false;
            _membreResultat.m_strNomMembreWL = "iRqTableRestoGrpId";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            case 6:_membreResultat.m_refMembre = mWD_sMessErr;
            _membreResultat.m_strNomMembre = "mWD_sMessErr";
            _membreResultat.m_bStatique = true;
            _membreResultat.m_strNomMembreWL = "sMessErr";
            _membreResultat.m_bSerialisable = true;
            _membreResultat.m_strNomSerialisation = null;
            _membreResultat.m_strMapping = null;
            _membreResultat.m_nOptCopie = 0;
            _membreResultat.m_nOptCopieEltTableau = 0;
            return true;
            // Any other index is shifted down by this class's seven members so that the base class
            // sees its own numbering; for example, index 9 reaches super as 2.
            default:_nNumMembre -= 7;
            break;
        }
        return super.getMembreByIndex(_nNumMembre, _membreResultat);
    }

    @Override
    protected WDPropriete getProprieteByName(String _strNomPropriete)
    {
        return super.getProprieteByName( _strNomPropriete);
    }

    @Override
    protected WDPropriete getProprieteByIndex(int _nNumPropriete)
    {
        // This class adds no properties, so the offset is 0 and every index goes to the base class
        // unchanged.
        return super.getProprieteByIndex(0 + _nNumPropriete);
    }

    // DECLARATION DE LA CLASSE
    public static void init()
    {
        // Registers the class under its WLanguage name; the declaration must be opened and closed
        // in this order.
        initDeclarationClasse("claTableRestoTrt");
        finDeclarationClasse();
    }

    @Override
    public WDProjet getProjet()
    {
        // getProjet and getEnsemble both return the single project instance.
        return GWDPNcRetailMobile.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPNcRetailMobile.getInstance();
    }

    @Override
    protected void destructeur()
    {
    }

    /**
     * Builds the query text from the current field values and does not run it. Example:
     * iNumTable=5, sLibelle="Terrasse d'ete", all else unset, appends "\r\nAND
     * TABLERESTO.NumTable=5", then "\r\nAND TABLERESTO.Libellé LIKE '%Terrasse d''ete%'", then
     * "\r\nORDER BY NumTable".
     */
    public WDObjet fWD_get_sRqTableText()
    {
        WDObjet _refRetour_sRqTableText = null;
        // Paired with finExecMethodeClasse in the finally block, so the method's execution context
        // is closed even when building the text throws.
        initExecMethodeClasse("Get_sRqTableText");

        try
        {
            // code procedure
            _refRetour_sRqTableText = new WDChaineU();
            _refRetour_sRqTableText.setValeur(
                    "SELECT  \r\n"+
                    "TABLERESTO.IDTABLERESTO, \r\n"+
                    "TABLERESTO.NumTable, \r\n"+
                    "TABLERESTO.Libellé, \r\n"+
                    "TABLERESTO.NbreCouvert, \r\n"+
                    "TABLERESTO.Commentaires, \r\n"+
                    "TABLERESTO.Etat, \r\n"+
                    "TABLERESTO.IdTableRestoGrp, \r\n"+
                    "TableRestoGrp.CODE AS TableRestoGrpCode, \r\n"+
                    "TableRestoGrp.WORDING AS TableRestoGrpWording, \r\n"+
                    "TableRestoGrp.IDTariff AS IdTariff \r\n"+
                    "FROM \r\n"+
                    "TABLERESTO, \r\n"+
                    "TableRestoGrp \r\n"+
                    "WHERE \r\n"+
                    "TableRestoGrp.IdTableRestoGrp=TABLERESTO.IdTableRestoGrp "
                    );
            // opDiff(0) is true for any non-zero value, negative ones included, and the number is
            // appended as text.
            if(mWD_iIdTableResto.opDiff(0))
            {
                _refRetour_sRqTableText.setValeur(_refRetour_sRqTableText.opPlus(((new WDChaineU("\r\nAND TABLERESTO.IDTABLERESTO=") )).opPlus(mWD_iIdTableResto) ) );
            }
            if(mWD_iNumTable.opDiff(0))
            {
                _refRetour_sRqTableText.setValeur(_refRetour_sRqTableText.opPlus(((new WDChaineU("\r\nAND TABLERESTO.NumTable=") )).opPlus(mWD_iNumTable) ) );
            }
            if(mWD_iNbrCouvert.opDiff(0))
            {
                _refRetour_sRqTableText.setValeur(_refRetour_sRqTableText.opPlus(((new WDChaineU("\r\nAND TABLERESTO.NbreCouvert=") )).opPlus(mWD_iNbrCouvert) ) );
            }
            // An empty label adds no clause; any other label is matched as a substring because it
            // is wrapped in % on both sides.
            if(mWD_sLibelle.opDiff(""))
            {
                // quotes are doubled so the label stays inside the LIKE literal
                _refRetour_sRqTableText.setValeur(_refRetour_sRqTableText.opPlus(((new WDChaineU("\r\nAND TABLERESTO.Libellé LIKE '%") )).opPlus(mWD_sLibelle.getString().replace("'", "''")).opPlus("%'") ) );
            }
            if(mWD_iRq_Etat.opDiff(0))
            {
                _refRetour_sRqTableText.setValeur(_refRetour_sRqTableText.opPlus(((new WDChaineU("\r\nAND TABLERESTO.Etat=") )).opPlus(mWD_iRq_Etat) ) );
            }
            if(mWD_iRqTableRestoGrpId.opDiff(0))
            {
                _refRetour_sRqTableText.setValeur(_refRetour_sRqTableText.opPlus(((new WDChaineU("\r\nAND TABLERESTO.IdTableRestoGrp=") )).opPlus(mWD_iRqTableRestoGrpId) ) );
            }
            // Appended after all filters so that ORDER BY always ends the statement, whichever AND
            // clauses were added.
            _refRetour_sRqTableText.setValeur(_refRetour_sRqTableText.opPlus("\r\nORDER BY NumTable") );
            // Fin de procedure
            return _refRetour_sRqTableText;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }

    /**
     * Static, so it can be called without building criteria; it computes one more than the
     * numtable value it reads.
     */
    public static WDObjet fWD_get_LastTableNumber()
    {
        WDObjet _refRetour_LastTableNumber = null;
        initExecMethodeStatiqueClasse("Get_LastTableNumber", "claTableRestoTrt");

        try
        {
            // code procedure
            _refRetour_LastTableNumber = new WDEntier4();
            IWDParcours _parcTableResto = null;
            try
            {
                // Opens a browse of the tableresto file keyed on numtable, with the names looked
                // up ignoring case and accents.
                _parcTableResto = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("tableresto"), WDAPIHF.getRubriqueSansCasseNiAccent("numtable"), false);
                // Only when the browse yields a record is its numtable copied; otherwise the
                // result keeps the zero of a new WLanguage integer.
                if(_parcTableResto.testParcours())
                {
                    _refRetour_LastTableNumber.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tableresto").getRubriqueSansCasseNiAccent("numtable"));
                }
            }
            finally
            {
                // The browse stays null if pourTout throws, so it is closed only when it was
                // opened, and closed whether or not reading succeeded.
                if(_parcTableResto != null)
                {
                    _parcTableResto.finParcours();
                }
            }
            // Adds one in every case: an empty file gives 1, and a read value of 12 gives 13.
            _refRetour_LastTableNumber.opInc();
            // Fin de procedure
            return _refRetour_LastTableNumber;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }

    public WDObjet fWD_get_sMessErr()
    {
        WDObjet _refRetour_sMessErr = null;
        initExecMethodeClasse("Get_sMessErr");

        try
        {
            // code procedure
            _refRetour_sMessErr = mWD_sMessErr;
            // Fin de procedure
            return _refRetour_sMessErr;
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
}
