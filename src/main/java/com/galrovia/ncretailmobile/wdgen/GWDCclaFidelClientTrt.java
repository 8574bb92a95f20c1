/*
 * Builds, without running it, the SQL text of a query over customer loyalty records. It is a fixed
 * SELECT that LEFT JOINs FIDELCL to FIDEL, CLIENT, TICKET and LGTICKET, followed by optional
 * filters and an ORDER BY. The caller first sets this object's filter fields and then calls
 * Get_sRqFidelClientTexte. A zero id or an empty string skips that filter. Errors go to the static
 * sMessErr, which, unlike the filter fields, is shared by every instance.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaFidelClientTrt extends WDClasse 
{
    /**
     * Id filter fields: a value of 0 adds no condition to the query.
     */
    public WDObjet mWD_iRqFidelClId = new WDEntier4( );
    public WDObjet mWD_iRqFidelId = new WDEntier4( );
    public WDObjet mWD_iRqClientId = new WDEntier4( );
    public WDObjet mWD_sRqClientCode = new WDChaineU( );
    /**
     * Matched as a prefix of CL_NOM with LIKE, not as an exact name; CL_PRENOM is not searched.
     */
    public WDObjet mWD_sRqClientNom = new WDChaineU( );

    /**
     * Static, so an error from any instance is visible to all of them and stays until it is
     * overwritten.
     */
    public static WDObjet mWD_sMessErr = new WDChaineU( );

    
    @Override
    public WDProjet getProjet( )
    {
    	return GWDPNcRetailMobile.getInstance( );
    }
    
    @Override
    public IWDEnsembleElement getEnsemble( )
    {
    	return GWDPNcRetailMobile.getInstance( );
    }
    
    
    @Override
    protected WDObjet getMembreByName( String pStrMembre )
    {
    	   // Matches only the all-lowercase member names; others fall through to the base class.
    	   if( pStrMembre.equals( "irqfidelclid" ))
    	   {
    		   return mWD_iRqFidelClId;
    	   }
    	   if( pStrMembre.equals( "irqfidelid" ))
    	   {
    		   return mWD_iRqFidelId;
    	   }
    	   if( pStrMembre.equals( "irqclientid" ))
    	   {
    		   return mWD_iRqClientId;
    	   }
    	   if( pStrMembre.equals( "srqclientcode" ))
    	   {
    		   return mWD_sRqClientCode;
    	   }
    	   if( pStrMembre.equals( "srqclientnom" ))
    	   {
    		   return mWD_sRqClientNom;
    	   }
    	   if( pStrMembre.equals( "smesserr" ))
    	   {
    		   return mWD_sMessErr;
    	   }
    	   return super.getMembreByName( pStrMembre );
    }
    
    
    @Override
    protected boolean getMembreByIndex( int pIndice, WDClasse.Membre pInfosMembre )
    {
    	// Indices 0 to 4 are the instance filter fields and 5 is the static error field, as the
    	// m_bStatique flags show.
    	switch( pIndice )
    	{
        case 0 :
            pInfosMembre.m_refMembre = mWD_iRqFidelClId;
            pInfosMembre.m_strNomMembre = "mWD_iRqFidelClId";
            pInfosMembre.m_bStatique = false;
            pInfosMembre.m_strNomMembreWL = "iRqFidelClId";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 1 :
            pInfosMembre.m_refMembre = mWD_iRqFidelId;
            pInfosMembre.m_strNomMembre = "mWD_iRqFidelId";
            pInfosMembre.m_bStatique = false;
            pInfosMembre.m_strNomMembreWL = "iRqFidelId";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 2 :
            pInfosMembre.m_refMembre = mWD_iRqClientId;
            pInfosMembre.m_strNomMembre = "mWD_iRqClientId";
            pInfosMembre.m_bStatique = false;
            pInfosMembre.m_strNomMembreWL = "iRqClientId";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 3 :
            pInfosMembre.m_refMembre = mWD_sRqClientCode;
            pInfosMembre.m_strNomMembre = "mWD_sRqClientCode";
            pInfosMembre.m_bStatique = false;
            pInfosMembre.m_strNomMembreWL = "sRqClientCode";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 4 :
            pInfosMembre.m_refMembre = mWD_sRqClientNom;
            pInfosMembre.m_strNomMembre = "mWD_sRqClientNom";
            pInfosMembre.m_bStatique = false;
            pInfosMembre.m_strNomMembreWL = "sRqClientNom";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 5 :
            pInfosMembre.m_refMembre = mWD_sMessErr;
            pInfosMembre.m_strNomMembre = "mWD_sMessErr";
            pInfosMembre.m_bStatique = true;
            pInfosMembre.m_strNomMembreWL = "sMessErr";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
    	}
    	// Indices past the six own members are shifted down by 6; for example 7 reaches the base
    	// class as 1.
    	return super.getMembreByIndex( pIndice-6, pInfosMembre );
    }
    
    
    @Override
    protected WDPropriete getProprieteByName( String pStrPropriete )
    {
    	return super.getProprieteByName( pStrPropriete );
    }
    
    
    @Override
    protected WDPropriete getProprieteByIndex( int pIndice )
    {
    	return super.getProprieteByIndex( pIndice+0 );
    }
    
    
    @Override
    protected void destructeur( )
    {
    }
    
	// ==== Declaration de la classe
	public static void init()
	{
		initDeclarationClasse( "claFidelClientTrt" );
		finDeclarationClasse();
	}

	// ==== Constructeur par defaut
	public GWDCclaFidelClientTrt()
	{
		// Sets no filters itself; callers assign the filter fields before building the query.
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
    
    // ==== Methode : Get_sRqFidelClientTexte
    public WDObjet fWD_get_sRqFidelClientTexte()
    {
        // An instance method, because the query depends on this object's filter fields.
        initExecMethodeClasse( "Get_sRqFidelClientTexte" );
        try
        {
            WDObjet wl_sRqText = new WDChaineU( );
            WDObjet wl_sClause = new WDChaineU( );
            
            try
            {
                // The LEFT JOINs keep every FIDELCL row even when the linked loyalty, customer,
                // ticket or ticket line row is absent; in that case those columns come back NULL.
                wl_sRqText.setValeur( "SELECT \r\nFIDELCL.IDFIDELCL AS CustFidelityId, \r\nFIDELCL.FC_POINTNB AS CustFidelityNbrPoint, \r\nFIDELCL.FC_MONTANT AS CustFidelityAmount, \r\nFIDELCL.COMMENT AS CustFidelityComment, \r\nFIDELCL.CreateDate AS CustFidelityCreateDate, \r\nFIDELCL.IDCLIENT AS CustomerId, \r\nFIDELCL.IDTICKET AS TicketId, \r\nFIDELCL.IDFIDELCAD AS FidelityPresentId, \r\nFIDELCL.IDLGTICKET AS TicketLineId, \r\nFIDELCL.IDFIDEL AS FidelityId, \r\nFIDELCL.IDLOGIN AS LoginId, \r\nFIDEL.FI_CODE AS FidelityCode, \r\nFIDEL.FI_ARCHIVE AS FidelityArchived, \r\nFIDEL.FI_LIBELLE AS FidelityLabel, \r\nFIDEL.FI_DATEDEB AS FidelityDateBegin, \r\nFIDEL.FI_DATEFIN AS FidelityDateEnd, \r\nFIDEL.FI_COMM AS FidelityComment, \r\nCLIENT.CL_CODE AS CustomerCode, \r\n( CLIENT.CL_NOM+' '+CLIENT.CL_PRENOM )  AS CustomerName, \r\nLGTICKET.LG_NUM AS TicketLineNumber, \r\nLGTICKET.IDPROMO AS TicketLinePromoId, \r\nTICKET.TI_NUMERO AS TicketNumber, \r\nTICKET.PostNumber AS TicketPostNumber, \r\nTICKET.TI_SAISIEDATE AS TicketDate \r\nFROM \r\nFIDELCL \r\nLEFT JOIN FIDEL ON ( FIDEL.IDFIDEL=FIDELCL.IDFIDEL ) \r\nLEFT JOIN CLIENT ON ( CLIENT.IDCLIENT=FIDELCL.IDCLIENT ) \r\nLEFT JOIN TICKET ON ( TICKET.IDTICKET=FIDELCL.IDTICKET ) \r\nLEFT JOIN LGTICKET ON ( LGTICKET.IDLGTICKET=FIDELCL.IDLGTICKET ) " );
                // Filters are appended in a fixed order: loyalty record id, customer id, loyalty
                // id, customer code, customer name.
                if ( mWD_iRqFidelClId.opDiff( 0 ) )
                {
                    // The AND separator is added only when a clause already exists, so the first
                    // condition never has a leading AND.
                    if ( wl_sClause.opDiff( "" ) )
                    {
                        wl_sClause.setValeur( wl_sClause.opPlus( "\r\nAND " ) );
                    }
                    // Integer ids are concatenated directly, with no quotes.
                    wl_sClause.setValeur( wl_sClause.opPlus( (( (WDObjet)new WDChaineU( "\r\nFIDELCL.IDFIDELCL=" ) ).opPlus( mWD_iRqFidelClId ) ) ) );
                }
                if ( mWD_iRqClientId.opDiff( 0 ) )
                {
                    if ( wl_sClause.opDiff( "" ) )
                    {
                        wl_sClause.setValeur( wl_sClause.opPlus( "\r\nAND " ) );
                    }
                    wl_sClause.setValeur( wl_sClause.opPlus( (( (WDObjet)new WDChaineU( "\r\nFIDELCL.IDCLIENT=" ) ).opPlus( mWD_iRqClientId ) ) ) );
                }
                if ( mWD_iRqFidelId.opDiff( 0 ) )
                {
                    if ( wl_sClause.opDiff( "" ) )
                    {
                        wl_sClause.setValeur( wl_sClause.opPlus( "\r\nAND " ) );
                    }
                    wl_sClause.setValeur( wl_sClause.opPlus( (( (WDObjet)new WDChaineU( "\r\nFIDELCL.IDFIDEL=" ) ).opPlus( mWD_iRqFidelId ) ) ) );
                }
                // Apostrophes doublees dans les valeurs texte de la requete
                if ( mWD_sRqClientCode.opDiff( "" ) )
                {
                    if ( wl_sClause.opDiff( "" ) )
                    {
                        wl_sClause.setValeur( wl_sClause.opPlus( "\r\nAND " ) );
                    }
                    // Example: code O'BR gives CLIENT.CL_CODE='O''BR'.
                    wl_sClause.setValeur( wl_sClause.opPlus( (( (WDObjet)new WDChaineU( "\r\nCLIENT.CL_CODE='" ) ).opPlus( WDAPIChaine.remplace( mWD_sRqClientCode, new WDChaineU( "'" ), new WDChaineU( "''" ) ) ).opPlus( "'" ) ) ) );
                }
                if ( mWD_sRqClientNom.opDiff( "" ) )
                {
                    if ( wl_sClause.opDiff( "" ) )
                    {
                        wl_sClause.setValeur( wl_sClause.opPlus( "\r\nAND " ) );
                    }
                    // The trailing % makes this a prefix match: the value Dup matches Dupont.
                    wl_sClause.setValeur( wl_sClause.opPlus( (( (WDObjet)new WDChaineU( "\r\nCLIENT.CL_NOM LIKE '" ) ).opPlus( WDAPIChaine.remplace( mWD_sRqClientNom, new WDChaineU( "'" ), new WDChaineU( "''" ) ) ).opPlus( "%'" ) ) ) );
                }
                // With no filter set, no WHERE is added and every FIDELCL row is returned.
                if ( wl_sClause.opDiff( "" ) )
                {
                    // Example: iRqClientId=12 and sRqClientNom=Dup give WHERE, then
                    // FIDELCL.IDCLIENT=12, then AND, then CLIENT.CL_NOM LIKE 'Dup%', each on its
                    // own line.
                    wl_sRqText.setValeur( wl_sRqText.opPlus( (( (WDObjet)new WDChaineU( "\r\nWHERE \r\n" ) ).opPlus( wl_sClause ) ) ) );
                }
                // Sorts by the select-list alias of FIDELCL.CreateDate rather than by the column
                // name.
                wl_sRqText.setValeur( wl_sRqText.opPlus( "\r\nORDER BY CustFidelityCreateDate" ) );
            }
            catch( WDException exception )
            {
                // Unlike the other class, this message carries no exception detail, and the empty
                // string returned is the only failure signal a caller gets.
                mWD_sMessErr.setValeur( "Erreur fatale dans la méthode Get_sRqFidelClientTexte de la classe claFidelClientTrt" );
                return (new WDChaineU( "" ));
            }
            return (wl_sRqText);
        }
        finally
        {
            // Runs on every exit, including both returns, so the bracket opened by
            // initExecMethodeClasse is always closed.
            finExecMethodeClasse();
        }
    }
    
    @Override
    public int getModeContexteHF( )
    {
        return 1;
    }
    
}
