/*
 * Builds the text of a SELECT over the COMMENTTYPE table from three filter fields held on the
 * instance: a label, a state and an id. A filter left at its empty or zero default is skipped. The
 * remaining filters are joined with AND into a WHERE clause, and on success the text always ends
 * by ordering on COMMENTTYPE.LIBELLE. Callers set the fields they need and then call
 * fWD_get_sRqCommentTypeText. A WDException raised while the text is built leaves its message in
 * the static mWD_sMessErreur and yields an empty string.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaCommentTypeTrt extends WDClasse
{
	/**
	 * Static, so all instances of this class share one error message; only the catch block of the
	 * query builder writes it.
	 */
	public static WDObjet mWD_sMessErreur = new WDChaineU() ;

	/**
	 * Filter fields: an empty label or a zero state or id means that filter is not applied.
	 */
	public  WDObjet mWD_sLibelle = new WDChaineU() ;
	public  WDObjet mWD_iEtat = new WDEntier4() ;
	public  WDObjet mWD_iIdCommentType = new WDEntier4() ;

	public GWDCclaCommentTypeTrt()
	{
		super();
		initExecConstructeurClasse() ;
		try
		{
			// With these defaults every filter is inactive, so a fresh instance produces the
			// unfiltered query ordered by label.
			this.mWD_sLibelle.setValeur("");
			this.mWD_iEtat.setValeur(0);
			this.mWD_iIdCommentType.setValeur(0);
		}
		finally
		{
			finExecConstructeurClasse() ;
		}
	}

	@Override
	protected void destructeur()
	{
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance() ;
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance() ;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	protected WDObjet getMembreByName(String nomMembre)
	{
		WDObjet val = null ;
		// Names arrive in lowercase and must match exactly; any other name is looked up in the
		// parent class.
		if( nomMembre.equals("slibelle") )
		{
			val = mWD_sLibelle ;
		}
		else if( nomMembre.equals("ietat") )
		{
			val = mWD_iEtat ;
		}
		else if( nomMembre.equals("iidcommenttype") )
		{
			val = mWD_iIdCommentType ;
		}
		else if( nomMembre.equals("smesserreur") )
		{
			val = mWD_sMessErreur ;
		}
		else
		{
			val = super.getMembreByName(nomMembre) ;
		}
		return val ;
	}

	@Override
	protected boolean getMembreByIndex(int nIndex, Membre infoMembre)
	{
		boolean val = true ;
		// Indexes 0 to 3 are this class's own members; a higher index is shifted down by 4 before
		// the parent is asked, so the parent's member 0 is reported at index 4.
		if( nIndex == 0 )
		{
			infoMembre.m_refMembre =  mWD_sLibelle;
			infoMembre.m_strNomMembre = "mWD_sLibelle" ;
			infoMembre.m_bStatique = false ;
			infoMembre.m_strNomMembreWL = "sLibelle" ;
			infoMembre.m_bSerialisable = true ;
			infoMembre.m_strNomSerialisation = null;
			infoMembre.m_strMapping = null;
			infoMembre.m_nOptCopie = 0 ;
			infoMembre.m_nOptCopieEltTableau = 0 ;
		}
		else if( nIndex == 1 )
		{
			infoMembre.m_refMembre =  mWD_iEtat;
			infoMembre.m_strNomMembre = "mWD_iEtat" ;
			infoMembre.m_bStatique = false ;
			infoMembre.m_strNomMembreWL = "iEtat" ;
			infoMembre.m_bSerialisable = true ;
			infoMembre.m_strNomSerialisation = null;
			infoMembre.m_strMapping = null;
			infoMembre.m_nOptCopie = 0 ;
			infoMembre.m_nOptCopieEltTableau = 0 ;
		}
		else if( nIndex == 2 )
		{
			infoMembre.m_refMembre =  mWD_iIdCommentType;
			infoMembre.m_strNomMembre = "mWD_iIdCommentType" ;
			infoMembre.m_bStatique = false ;
			infoMembre.m_strNomMembreWL = "iIdCommentType" ;
			infoMembre.m_bSerialisable = true ;
			infoMembre.m_strNomSerialisation = null;
			infoMembre.m_strMapping = null;
			infoMembre.m_nOptCopie = 0 ;
			infoMembre.m_nOptCopieEltTableau = 0 ;
		}
		else if( nIndex == 3 )
		{
			infoMembre.m_refMembre =  mWD_sMessErreur;
			infoMembre.m_strNomMembre = "mWD_sMessErreur" ;
			// The error message is the only member flagged static, matching its static field.
			infoMembre.m_bStatique = true ;
			infoMembre.m_strNomMembreWL = "sMessErreur" ;
			infoMembre.m_bSerialisable = true ;
			infoMembre.m_strNomSerialisation = null;
			infoMembre.m_strMapping = null;
			infoMembre.m_nOptCopie = 0 ;
			infoMembre.m_nOptCopieEltTableau = 0 ;
		}
		else
		{
			val = super.getMembreByIndex(nIndex-4, infoMembre ) ;
		}
		return val ;
	}

	@Override
	protected WDPropriete getProprieteByName(String nomPropriete)
	{
		WDPropriete prop = null ;
		prop = super.getProprieteByName(nomPropriete);
		return prop ;
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndex)
	{
		// The offset is 0 because this class declares no properties of its own, unlike the shift
		// of 4 used for members.
		nIndex+=0;
		WDPropriete prop = null ;
		prop = super.getProprieteByIndex(nIndex);
		return prop ;
	}

	public static void init()
	{
		initDeclarationClasse("claCommentTypeTrt") ;
		finDeclarationClasse() ;
	}

	/* -------------- Implementation des methodes de la classe -------------- */

	public  WDObjet fWD_get_sRqCommentTypeText()
	{
		// Paired with finExecMethodeClasse in the outer finally, so the pairing holds on both
		// return paths.
		initExecMethodeClasse("Get_sRqCommentTypeText");
		try
		{
			/* --------------- Deb Decl Locaux ------------- */
			WDObjet sRqCommentTypeText = new WDChaineU() ;
			WDObjet sSelectWhere = new WDChaineU() ;
			WDObjet sSelectOrderBy = new WDChaineU() ;
			/* --------------- Fin Decl Locaux ------------- */

			try
			{
				sSelectWhere.setValeur("");
				sSelectOrderBy.setValeur("");

				// The base text carries double spaces, for example "SELECT  * FROM  COMMENTTYPE ",
				// which are harmless in SQL.
				sRqCommentTypeText.setValeur("SELECT " + " * " + "FROM " + " COMMENTTYPE ");

				// sansEspace removes spaces first, so a label made only of spaces counts as empty
				// and adds no condition.
				if (WDAPIChaine.sansEspace(mWD_sLibelle).opDiff("")) 
				{
					// Quotes in the label are doubled so they stay inside the SQL literal
					sSelectWhere.setValeur(sSelectWhere.opPlus(new  WDChaineU(" COMMENTTYPE.LIBELLE ~] '" ).opPlus(mWD_sLibelle.getString().replace("'", "''")).opPlus("'") ));
				}

				if (mWD_iEtat.opDiff(0))
				{
					// " AND" is added only when an earlier condition exists, so the clause never
					// starts with AND.
					if (sSelectWhere.opDiff(""))
					{
						sSelectWhere.setValeur(sSelectWhere.opPlus(" AND"));
					}
					// Example: empty label, iEtat 2, id 5 gives " COMMENTTYPE.ETAT = 2 AND
					// COMMENTTYPE.IDCOMMENTTYPE = 5".
					sSelectWhere.setValeur(sSelectWhere.opPlus((new WDChaineU(" COMMENTTYPE.ETAT = ")).opPlus(mWD_iEtat)));
				}

				if (mWD_iIdCommentType.opDiff(0))
				{
					if (sSelectWhere.opDiff(""))
					{
						sSelectWhere.setValeur(sSelectWhere.opPlus(" AND"));
					}
					sSelectWhere.setValeur(sSelectWhere.opPlus((new WDChaineU(" COMMENTTYPE.IDCOMMENTTYPE = ")).opPlus(mWD_iIdCommentType)));
				}

				if (sSelectWhere.opDiff(""))
				{
					// WHERE is added only when at least one filter was applied, giving for the
					// example above "SELECT  * FROM  COMMENTTYPE  WHERE COMMENTTYPE.ETAT = 2 AND
					// COMMENTTYPE.IDCOMMENTTYPE = 5".
					sRqCommentTypeText.setValeur(sRqCommentTypeText.opPlus(( new  WDChaineU(" WHERE" )).opPlus(sSelectWhere)));
				}

				sSelectOrderBy.setValeur(" ORDER BY" + " COMMENTTYPE.LIBELLE" );


				// ORDER BY is appended in the returned value rather than stored back into the
				// query variable.
				return sRqCommentTypeText.opPlus(sSelectOrderBy) ;

			}
			catch(WDException _e0)
			{
				// The exception details follow a CRLF after the method name, and an empty string
				// is returned, so callers must treat an empty result as failure and read
				// sMessErreur.
				mWD_sMessErreur.setValeur(((WDObjet)(new  WDChaineU("Erreur sur la méthode Get_sRqCommentTypeText de la classe ClaCommentTypeTrt\r\n" ) )).opPlus( WDAPIVM.exceptionInfo() ));
				return new  WDChaineU("") ;
			}
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

}
