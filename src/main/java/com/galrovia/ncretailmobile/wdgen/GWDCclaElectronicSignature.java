/*
 * Produces a hexadecimal digest of a string and passes it, together with a PEM public key text
 * built into the code, to the Android helper jRSAEncrypt. The helper's result is then rewritten
 * with '+' and '/' changed to '-' and '_' and all line breaks removed. All data moves through four
 * static fields that every caller shares. RSA_Encrypt stores its argument in sStringToEncrypt, and
 * RSA_HashString reads that field and writes sHash. RSA_Encrypt then sends the UTF-8 form of sHash
 * with the key to the helper and writes sStringEncrypted. Each call overwrites the previous
 * results, and InitObject resets all four fields to empty strings.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHash;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCclaElectronicSignature extends WDClasse 
{
    /**
     * Input to RSA_HashString, which takes no argument; RSA_Encrypt overwrites this field with its
     * own argument before hashing.
     */
    public static WDObjet mWD_sStringToEncrypt = new WDChaineU( );
    /**
     * Output of RSA_HashString and the value RSA_Encrypt hands to the Android helper.
     */
    public static WDObjet mWD_sHash = new WDChaineU( );
    /**
     * Final output of RSA_Encrypt; it holds the helper's raw result until the character
     * replacements below rewrite it.
     */
    public static WDObjet mWD_sStringEncrypted = new WDChaineU( );
    /**
     * Set only in catch blocks and cleared only by InitObject, so it can still hold a message from
     * an earlier failed call.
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
    	   // Matches only the all-lowercase member names; any other spelling falls through to the
    	   // base class lookup.
    	   if( pStrMembre.equals( "sstringtoencrypt" ))
    	   {
    		   return mWD_sStringToEncrypt;
    	   }
    	   if( pStrMembre.equals( "shash" ))
    	   {
    		   return mWD_sHash;
    	   }
    	   if( pStrMembre.equals( "sstringencrypted" ))
    	   {
    		   return mWD_sStringEncrypted;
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
    	// Indices 0 to 3 describe this class's four fields, each flagged static and serialisable
    	// with no copy options, in the same order as the declarations.
    	switch( pIndice )
    	{
        case 0 :
            pInfosMembre.m_refMembre = mWD_sStringToEncrypt;
            pInfosMembre.m_strNomMembre = "mWD_sStringToEncrypt";
            pInfosMembre.m_bStatique = true;
            pInfosMembre.m_strNomMembreWL = "sStringToEncrypt";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 1 :
            pInfosMembre.m_refMembre = mWD_sHash;
            pInfosMembre.m_strNomMembre = "mWD_sHash";
            pInfosMembre.m_bStatique = true;
            pInfosMembre.m_strNomMembreWL = "sHash";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 2 :
            pInfosMembre.m_refMembre = mWD_sStringEncrypted;
            pInfosMembre.m_strNomMembre = "mWD_sStringEncrypted";
            pInfosMembre.m_bStatique = true;
            pInfosMembre.m_strNomMembreWL = "sStringEncrypted";
            pInfosMembre.m_bSerialisable = true;
            pInfosMembre.m_strNomSerialisation = null;
            pInfosMembre.m_strMapping = null;
            pInfosMembre.m_nOptCopie = 0;
            pInfosMembre.m_nOptCopieEltTableau = 0;
            return true;
        case 3 :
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
    	// Indices past the four own members are shifted down by 4, so the base class sees its own
    	// numbering from 0; for example index 5 reaches it as 1.
    	return super.getMembreByIndex( pIndice-4, pInfosMembre );
    }
    
    
    @Override
    protected WDPropriete getProprieteByName( String pStrPropriete )
    {
    	return super.getProprieteByName( pStrPropriete );
    }
    
    
    @Override
    protected WDPropriete getProprieteByIndex( int pIndice )
    {
    	// The class adds no properties, so property indices pass to the base class unshifted.
    	return super.getProprieteByIndex( pIndice+0 );
    }
    
    
    @Override
    protected void destructeur( )
    {
    }
    
	// ==== Declaration de la classe
	public static void init()
	{
		initDeclarationClasse( "claElectronicSignature" );
		finDeclarationClasse();
	}

	// ==== Constructeur par defaut
	public GWDCclaElectronicSignature()
	{
		// The constructor only brackets runtime bookkeeping; the static fields are not reset here,
		// so InitObject must be called to clear them.
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	
	
    // ==== Methode : InitObject
    public static void fWD_initObject()
    {
        // Clears all four shared fields, including any earlier error message; the finally block
        // always closes the bracket opened here.
        initExecMethodeStatiqueClasse( "InitObject", "claElectronicSignature" );
        try
        {
            mWD_sStringToEncrypt .setValeur( "" );
            mWD_sHash .setValeur( "" );
            mWD_sStringEncrypted .setValeur( "" );
            mWD_sMessErr .setValeur( "" );
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
    
    // ==== Methode : RSA_HashString
    public static WDObjet fWD_rSA_HashString()
    {
        initExecMethodeStatiqueClasse( "RSA_HashString", "claElectronicSignature" );
        try
        {
            // Binary buffer that receives the raw digest before it is converted to hex text.
            WDObjet wl_bVal = new WDBuffer();
            // The digest is taken from this WDChaineA copy of the input rather than from the
            // WDChaineU field itself.
            WDObjet wl_sToHash = new WDChaineA();
            
            try
            {
                wl_sToHash.setValeur( mWD_sStringToEncrypt );
                // Empreinte en hexadecimal, sans espaces ni retours a la ligne, formatee sur 64 caracteres
                wl_bVal.setValeur( WDAPIHash.hashChaine( 17, wl_sToHash ).getDonneeBinaire( ) );
                // The hex text is built in sHash itself, and each following step rewrites that
                // field in place, so sHash can hold a partial value if a later step throws.
                mWD_sHash.setValeur(WDAPIDiversSTD.bufferVersHexa( wl_bVal ) );
                mWD_sHash.setValeur(WDAPIChaine.remplace( mWD_sHash, new WDChaineU( " " ), new WDChaineU( "" ) ) );
                mWD_sHash.setValeur(WDAPIChaine.remplace( mWD_sHash, new WDChaineU( "\r\n" ), new WDChaineU( "" ) ) );
                mWD_sHash.setValeur(WDAPIChaine.chaineFormate( mWD_sHash, 64 ) );
                // The caller reads the digest from sHash; the return value only signals success.
                return new WDBooleen( true );
            }
            catch( WDException exception )
            {
                // A runtime exception becomes a false result, with the message plus the runtime's
                // exception info stored in sMessErr, so callers test the boolean instead of
                // catching.
                mWD_sMessErr.setValeur( ( (WDObjet)new WDChaineU( "Erreur fatale dans la méthode RSA_HashString de claElectronicSignature" ) ).opPlus( WDAPIVM.exceptionInfo( 1 ) ) );
                return new WDBooleen( false );
            }
        }
        finally
        {
            finExecMethodeClasse();
        }
    }



    
    // ==== Methode : oldRSA_Decrypt
    public static WDObjet fWD_oldRSA_Decrypt()
    {
        initExecMethodeStatiqueClasse( "oldRSA_Decrypt", "claElectronicSignature" );
        try
        {
            return new WDBooleen( true );
        }
        catch( WDException exception )
        {
            mWD_sMessErr.setValeur( ( (WDObjet)new WDChaineU( "Erreur fatale dans la méthode RSA_Decrypt de claElectronicSignature" ) ).opPlus( WDAPIVM.exceptionInfo( 1 ) ) );
            return new WDBooleen( false );
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
    
    
    // ==== Methode : RSA_Encrypt 
    public static WDObjet fWD_rSA_Encrypt()
    {
    	// With no argument, the current sStringToEncrypt is used, and RSA_Encrypt then assigns it
    	// back to itself before hashing.
    	return fWD_rSA_Encrypt( mWD_sStringToEncrypt );
    }
    // ==== Methode : RSA_Encrypt 
    public static WDObjet fWD_rSA_Encrypt(WDObjet pSender)
    {
        initExecMethodeStatiqueClasse( "RSA_Encrypt", "claElectronicSignature" );
        try
        {
            WDObjet wl_sPrivate = new WDChaineU();
            WDObjet wl_sPrivateA = new WDChaineA();
            WDObjet wl_bToHash = new WDChaineU();
            // The argument goes through the runtime's parameter handling before it is copied into
            // the shared input field.
            WDObjet wl_sSender = WDParametre.traiterParametre( pSender, 1, false, 16 );
            try
            {
                wl_sPrivate.setValeur("-----BEGIN PUBLIC KEY-----\r\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAppm0iFc/4/goW4RiNCUu\r\nqNL0GCbSjyH9qrpwe99/N3lhiR5AZaKXRiYn4SKchL95SFz0I25XREMRcfiWBDaX\r\nOc+MUk8GXVve50Kl9D7wU25EQWNxtON504raqQ+ggOpRhsxPQ67uIrkmxYCySR1A\r\nIGG5AG6TCtWunr7lyE2OY4Fkz1lZBTtjk3RZ13P0CvIJZPYJfRc8ksZTdBL/2mD1\r\nQ5LGOQHTxwbEM6A6H7OP5ZZWeOcs7Rc2uvsqGLZu0Va43c0zDNJrFbSfDNzkDMUl\r\nXoolPhWYFhGVp43UveKokq4mDRfZBdvS6sEaH3d8EAtfQDD6xAwKy2DRhYDSoC9C\r\nbQIDAQAB\r\n-----END PUBLIC KEY-----" );
                // Cle sans en-tete ni pied PEM
                wl_sPrivate.setValeur( WDAPIChaine.remplace( wl_sPrivate, new WDChaineU("-----BEGIN PUBLIC KEY-----\r\n"), new WDChaineU( "" ) ) );
                // The footer pattern includes its leading CRLF, so the text does not end in a line
                // break; the CRLFs between the key's own lines stay in the text passed to the
                // helper.
                wl_sPrivate.setValeur( WDAPIChaine.remplace( wl_sPrivate, new WDChaineU("\r\n-----END PUBLIC KEY-----"), new WDChaineU( "" ) ) );
                // Sets the shared input so that the argument-less RSA_HashString hashes this
                // sender value.
                mWD_sStringToEncrypt.setValeur( wl_sSender );
                // If hashing fails, sMessErr already holds its message and this method returns
                // false without touching sStringEncrypted.
                if ( fWD_rSA_HashString().getBoolean() ) {
                    // The key is copied into a WDChaineA, and the helper receives the string taken
                    // from that copy.
                    wl_sPrivateA.setValeur( wl_sPrivate );
                    // The helper works on the UTF-8 form of the hex digest text, not on the sender
                    // string.
                    wl_bToHash.setValeur( WDAPIChaine.chaineVersUTF8( mWD_sHash ) );
                    mWD_sStringEncrypted.setValeur( GWDCPPrcd_Android.jRSAEncrypt(wl_bToHash.getString(), wl_sPrivateA.getString() ) );
                    // An empty helper result means failure on this path; sMessErr is not set here,
                    // so callers see false with no new message.
                    if ( mWD_sStringEncrypted.opEgal( "" ) ) {
                        return new WDBooleen( false );
                    }
                    // Base64 compatible URL, sans retours a la ligne
                    mWD_sStringEncrypted.setValeur(WDAPIChaine.remplace( mWD_sStringEncrypted, new WDChaineU( "\r\n" ), new WDChaineU( "" ) ) );
                    // Example: a helper result of 'ab+c/d\r\n' comes out of these steps as
                    // 'ab-c_d'.
                    mWD_sStringEncrypted.setValeur(WDAPIChaine.remplace( mWD_sStringEncrypted, new WDChaineU( "+" ), new WDChaineU( "-" ) ) );
                    mWD_sStringEncrypted.setValeur(WDAPIChaine.remplace( mWD_sStringEncrypted, new WDChaineU( "/" ), new WDChaineU( "_" ) ) );
                    // Removes lone LF and CR characters that the CRLF replacement above does not
                    // match, such as a bare newline.
                    mWD_sStringEncrypted.setValeur(WDAPIChaine.remplace( mWD_sStringEncrypted, WDAPIChaine.caract( 10 ) , new WDChaineU( "" ) ) );
                    mWD_sStringEncrypted.setValeur(WDAPIChaine.remplace( mWD_sStringEncrypted, WDAPIChaine.caract( 13 ), new WDChaineU( "" ) ) );
                    return new WDBooleen( true );
                } else {
                    return new WDBooleen( false );
                }
            }
            catch( WDException exception )
            {
                // Same pattern as in RSA_HashString: the exception text goes to sMessErr and the
                // caller gets false.
                mWD_sMessErr.setValeur( ( (WDObjet)new WDChaineU( "Erreur fatale dans la méthode RSA_Encrypt de claElectronicSignature" ) ).opPlus( WDAPIVM.exceptionInfo( 1 ) ) );
                return new WDBooleen( false );
            }
        }
        finally
        {
            finExecMethodeClasse();
        }
    }
    
    @Override
    public int getModeContexteHF( )
    {
        return 1;
    }
    
}
