/*
 * Builds the text of a SELECT over the COMMENTAIRE table, filtered by comment type id, comment id
 * and state. Each filter is applied only when its value is nonzero, and the filters are joined
 * with AND. On success the text is ordered by NUMORDRE. Callers set the fields and then call
 * fWD_get_sRqCommentText. A WDException raised while building stores its message in the static
 * mWD_sMessErreur, which all instances share, and returns an empty string. The runtime reaches the
 * four members by lowercase name or by index 0 to 3, with higher indexes passed to the parent
 * shifted down by 4.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCclaCommentaireTrt extends WDClasse
{
	/**
	 * Static and shared across instances; only the catch block of the query builder writes it.
	 */
	public static WDObjet mWD_sMessErreur = new WDChaineU() ;

	/**
	 * Zero in any of these three fields means that filter is left out of the query.
	 */
	public  WDObjet mWD_iIdCommentType = new WDEntier4() ;
	public  WDObjet mWD_iIdCommentaire = new WDEntier4() ;
	public  WDObjet mWD_iEtat = new WDEntier4() ;

	public GWDCclaCommentaireTrt()
	{
		super();
		initExecConstructeurClasse() ;
		try
		{
			// With all filters at zero, the default query is "SELECT * FROM COMMENTAIRE  ORDER BY
			// NUMORDRE".
			this.mWD_iIdCommentType.setValeur(0);
			this.mWD_iIdCommentaire.setValeur(0);
			this.mWD_iEtat.setValeur(0);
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
		// Lookup is by exact lowercase name; unknown names go to the parent class.
		if( nomMembre.equals("iidcommenttype") )
		{
			val = mWD_iIdCommentType ;
		}
		else if( nomMembre.equals("iidcommentaire") )
		{
			val = mWD_iIdCommentaire ;
		}
		else if( nomMembre.equals("ietat") )
		{
			val = mWD_iEtat ;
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
		// Index order here differs from the comment type class: the type id comes first.
		if( nIndex == 0 )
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
		else if( nIndex == 1 )
		{
			infoMembre.m_refMembre =  mWD_iIdCommentaire;
			infoMembre.m_strNomMembre = "mWD_iIdCommentaire" ;
			infoMembre.m_bStatique = false ;
			infoMembre.m_strNomMembreWL = "iIdCommentaire" ;
			infoMembre.m_bSerialisable = true ;
			infoMembre.m_strNomSerialisation = null;
			infoMembre.m_strMapping = null;
			infoMembre.m_nOptCopie = 0 ;
			infoMembre.m_nOptCopieEltTableau = 0 ;
		}
		else if( nIndex == 2 )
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
		else if( nIndex == 3 )
		{
			infoMembre.m_refMembre =  mWD_sMessErreur;
			infoMembre.m_strNomMembre = "mWD_sMessErreur" ;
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
			// The shift of 4 skips this class's own four members, so the parent's first member
			// sits at index 4.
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
		// No properties are declared here, so indexes pass through unchanged.
		nIndex+=0;
		WDPropriete prop = null ;
		prop = super.getProprieteByIndex(nIndex);
		return prop ;
	}

	public static void init()
	{
		initDeclarationClasse("claCommentaireTrt") ;
		finDeclarationClasse() ;
	}

	/* -------------- Implementation des methodes de la classe -------------- */

	public  WDObjet fWD_get_sRqCommentText()
	{
		// The outer finally closes this call on every exit, including the error return.
		initExecMethodeClasse("Get_sRqCommentText");
		try
		{
			/* --------------- Deb Decl Locaux ------------- */
			WDObjet sSelectWhere = new WDChaineU() ;
			WDObjet sRqCommentTxt = new WDChaineU() ;
			/* --------------- Fin Decl Locaux ------------- */

			try
			{
				sSelectWhere.setValeur("");

				// The trailing space is what separates the table name from the WHERE added later.
				sRqCommentTxt.setValeur("SELECT * FROM COMMENTAIRE ");

				if (mWD_iIdCommentType.opDiff(0))
				{
					// The first filter assigns rather than appends, because sSelectWhere is still
					// empty at this point.
					sSelectWhere.setValeur((new WDChaineU(" COMMENTAIRE.IDCOMMENTTYPE = ")).opPlus(mWD_iIdCommentType));
				}

				if (mWD_iIdCommentaire.opDiff(0))
				{
					if (sSelectWhere.opDiff(""))
					{
						// The separator " AND " plus the leading space of each condition gives a
						// double space, which is harmless in SQL.
						sSelectWhere.setValeur(sSelectWhere.opPlus(" AND "));
					}
					sSelectWhere.setValeur(sSelectWhere.opPlus((new WDChaineU(" COMMENTAIRE.IDCOMMENTAIRE = ")).opPlus(mWD_iIdCommentaire)));
				}

				if (mWD_iEtat.opDiff(0))
				{
					if (sSelectWhere.opDiff(""))
					{
						sSelectWhere.setValeur(sSelectWhere.opPlus(" AND "));
					}
					// Example: type 3 and state 1 give " COMMENTAIRE.IDCOMMENTTYPE = 3 AND
					// COMMENTAIRE.ETAT = 1".
					sSelectWhere.setValeur(sSelectWhere.opPlus((new WDChaineU(" COMMENTAIRE.ETAT = ")).opPlus(mWD_iEtat)));
				}

				if (sSelectWhere.opDiff(""))
				{
					// "WHERE" has no leading space and relies on the base text's trailing space,
					// giving "SELECT * FROM COMMENTAIRE WHERE COMMENTAIRE.IDCOMMENTTYPE = 3 ...".
					sSelectWhere.setValeur((new  WDChaineU("WHERE")).opPlus(sSelectWhere));
				}

				sRqCommentTxt.setValeur(sRqCommentTxt.opPlus(sSelectWhere));
				// NUMORDRE is not qualified with the table name, unlike the filter columns.
				sRqCommentTxt.setValeur(sRqCommentTxt.opPlus(" ORDER BY NUMORDRE"));



				return sRqCommentTxt ;

			}
			catch(WDException _e0)
			{
				// The method name and exception details are kept for the caller, and the empty
				// string returned signals failure.
				mWD_sMessErreur.setValeur(((WDObjet)(new  WDChaineU("Erreur sur la méthode Get_sRqCommentText de la classe ClaCommentaireTrt\r\n" ) )).opPlus( WDAPIVM.exceptionInfo() ));
				return new  WDChaineU("") ;
			}
		}
		finally
		{
			finExecMethodeClasse() ;
		}
	}

}
