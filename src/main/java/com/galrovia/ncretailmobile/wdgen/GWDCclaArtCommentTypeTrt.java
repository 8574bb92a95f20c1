/*
 * Holds search criteria for article comment types and turns them into a SQL SELECT string. The
 * constructor runs fWD_initObject, which sets every integer criterion to 0 except iEtat, which
 * starts at 1. Callers set iIdArticle, iIdCommentType, iIdArtCommentType or iEtat, then call
 * fWD_get_sRqCommentText. That method adds one equality condition for each nonzero field to a
 * fixed join and appends a fixed ordering. getMembreByName and getMembreByIndex expose the eight
 * members to the runtime by name and by position, and the static sMessErreur, shared by all
 * instances, receives the error text when building the query fails.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

@SuppressWarnings("all")
class GWDCclaArtCommentTypeTrt extends WDClasse {
	/**
	 * Static, so one message is shared by every instance; it is written only in the query
	 * builder's catch block and never cleared here, so text from an earlier failure remains until
	 * overwritten.
	 */
	public  static WDObjet mWD_sMessErreur = new WDChaineU()
	;



	// Constructeur
	public GWDCclaArtCommentTypeTrt()
	{
		super();
		// The opening runtime call is paired with finExecConstructeurClasse in the finally block,
		// so the closing call runs even if fWD_initObject throws.
		initExecConstructeurClasse();
		try
		{
			this.fWD_initObject();
		}
		finally
		{
			finExecConstructeurClasse();
		}
		

	}




	// Propriétés de la classe
	public WDObjet mWD_iIdArticle = new WDEntier4()
	;
	public WDObjet mWD_iIdArtCommentType = new WDEntier4()
	;
	public WDObjet mWD_iIdCommentType = new WDEntier4()
	;
	public WDObjet mWD_iEtat = new WDEntier4()
	;
	public WDObjet mWD_iQteMin = new WDEntier4()
	;
	public WDObjet mWD_iQteMax = new WDEntier4()
	;
	public WDObjet mWD_sRqListeArticleId = new WDChaineU()
	;


	public WDProjet getProjet()
		{
			// Both this and getEnsemble return the same project singleton.
			return GWDPNcRetailMobile.getInstance();
		}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}


	/**
	 * Names are matched with exact, case-sensitive equals against lowercase keys, so only the
	 * lowercase form finds a member; any other name falls through to the superclass.
	 */
	protected WDObjet getMembreByName(String _sName)
	{
		if (_sName.equals("iidarticle"))
		{
			return mWD_iIdArticle;
		}
		if (_sName.equals("iidartcommenttype"))
		{
			return mWD_iIdArtCommentType;
		}
		if (_sName.equals("iidcommenttype"))
		{
			return mWD_iIdCommentType;
		}
		if (_sName.equals("ietat"))
		{
			return mWD_iEtat;
		}
		if (_sName.equals("iqtemin"))
		{
			return mWD_iQteMin;
		}
		if (_sName.equals("iqtemax"))
		{
			return mWD_iQteMax;
		}
		if (_sName.equals("srqlistearticleid"))
		{
			return mWD_sRqListeArticleId;
		}
		if (_sName.equals("smesserreur"))
		{
			return mWD_sMessErreur;
		}
		return super.getMembreByName(_sName);
	}


	/**
	 * Indices 0 to 7 describe this class's own members; any other index goes to the superclass
	 * shifted down by 8, so index 9 becomes the parent's index 1.
	 */
	protected boolean getMembreByIndex(int _nIndice, WDClasse.Membre infosMembre)
	{
switch(_nIndice)
{
  default :
	return super.getMembreByIndex(_nIndice-8,infosMembre);
  case 0:
   infosMembre.m_refMembre = mWD_iIdArticle;
   infosMembre.m_strNomMembre = "mWD_iIdArticle";
   infosMembre.m_bStatique = false;
   infosMembre.m_strNomMembreWL = "iIdArticle";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
  case 1:
   infosMembre.m_refMembre = mWD_iIdArtCommentType;
   infosMembre.m_strNomMembre = "mWD_iIdArtCommentType";
   infosMembre.m_bStatique = false;
   infosMembre.m_strNomMembreWL = "iIdArtCommentType";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
  case 2:
   infosMembre.m_refMembre = mWD_iIdCommentType;
   infosMembre.m_strNomMembre = "mWD_iIdCommentType";
   infosMembre.m_bStatique = false;
   infosMembre.m_strNomMembreWL = "iIdCommentType";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
  case 3:
   infosMembre.m_refMembre = mWD_iEtat;
   infosMembre.m_strNomMembre = "mWD_iEtat";
   infosMembre.m_bStatique = false;
   infosMembre.m_strNomMembreWL = "iEtat";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
  case 4:
   infosMembre.m_refMembre = mWD_iQteMin;
   infosMembre.m_strNomMembre = "mWD_iQteMin";
   infosMembre.m_bStatique = false;
   infosMembre.m_strNomMembreWL = "iQteMin";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
  case 5:
   infosMembre.m_refMembre = mWD_iQteMax;
   infosMembre.m_strNomMembre = "mWD_iQteMax";
   infosMembre.m_bStatique = false;
   infosMembre.m_strNomMembreWL = "iQteMax";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
  case 6:
   infosMembre.m_refMembre = mWD_sRqListeArticleId;
   infosMembre.m_strNomMembre = "mWD_sRqListeArticleId";
   infosMembre.m_bStatique = false;
   infosMembre.m_strNomMembreWL = "sRqListeArticleId";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
  case 7:
   infosMembre.m_refMembre = mWD_sMessErreur;
   infosMembre.m_strNomMembre = "mWD_sMessErreur";
   // Only this entry is flagged static, matching the static declaration of the error message
   // field.
   infosMembre.m_bStatique = true;
   infosMembre.m_strNomMembreWL = "sMessErreur";
   infosMembre.m_bSerialisable = true;
   infosMembre.m_strNomSerialisation = null;
   infosMembre.m_strMapping = null;
   infosMembre.m_nOptCopie = 0;
   infosMembre.m_nOptCopieEltTableau = 0;
   return true;
 }
}

	protected WDPropriete getProprieteByName(String _sName)
	{

		return super.getProprieteByName(_sName);
	}
	protected WDPropriete getProprieteByIndex(int _nIndice)
	{
		// No properties are declared here, so the index is passed to the superclass unchanged.
		return super.getProprieteByIndex(_nIndice+0);
	}





	// Destructeur
	protected void destructeur()
	{

	}
	// Déclaration de la classe
	public static void init()
	{
		// Registers the class under the name claArtCommentTypeTrt, bracketed by the matching
		// finDeclarationClasse call.
		initDeclarationClasse("claArtCommentTypeTrt");
		finDeclarationClasse();

  }





	// Méthodes du code
public void fWD_initObject( ) {
		
		
		initExecMethodeClasse("InitObject");
		try
		{

		this.mWD_iIdArticle.setValeur(0);
		// iEtat defaults to 1, so unless a caller sets it to 0, the built query also filters on
		// COMMENTTYPE.ETAT = 1.
		this.mWD_iEtat.setValeur(1);
		this.mWD_iIdArtCommentType.setValeur(0);
		this.mWD_iIdCommentType.setValeur(0);
		this.mWD_iQteMin.setValeur(0);
		this.mWD_iQteMax.setValeur(0);
		
		
			// Returning inside the try still runs finExecMethodeClasse in the finally block.
			return;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Field values are concatenated directly into the SQL text. Example: with iIdArticle = 12,
	 * iEtat = 1 and the other IDs 0, the result ends with "WHERE ARTCOMMENTTYPE.IDCOMMENTTYPE =
	 * COMMENTTYPE.IDCOMMENTTYPE AND ARTCOMMENTTYPE.IDARTICLE = 12 AND COMMENTTYPE.ETAT = 1 ORDER
	 * BY ...".
	 */
	public WDObjet fWD_get_sRqCommentText( ) {
		
		
		initExecMethodeClasse("Get_sRqCommentText");
		try
		{

//Requête de recherche de type de commentaire dans la table ARTCOMMENTTYPE
{
WDObjet vWD_SFiltre = new WDChaineU();
WDObjet sRetourRequete = new WDChaineU();

    try{
   

// This empty value is overwritten by the join condition a few lines below.
vWD_SFiltre.setValeur("");
sRetourRequete.setValeur("SELECT \r\n"+
"ARTCOMMENTTYPE.IDARTCOMMENTTYPE, \r\n"+
"ARTCOMMENTTYPE.NUMORDRE, \r\n"+
"ARTCOMMENTTYPE.QTEMIN, \r\n"+
"ARTCOMMENTTYPE.QTEMAX, \r\n"+
"ARTCOMMENTTYPE.IDARTICLE, \r\n"+
"ARTCOMMENTTYPE.IDCOMMENTTYPE, \r\n"+
"COMMENTTYPE.LIBELLE, \r\n"+
"COMMENTTYPE.ETAT \r\n"+
"FROM  \r\n"+
"ARTCOMMENTTYPE, \r\n"+
"COMMENTTYPE ");
// The join condition is always the first filter term, so every optional clause can start with AND.
vWD_SFiltre.setValeur(" ARTCOMMENTTYPE.IDCOMMENTTYPE = COMMENTTYPE.IDCOMMENTTYPE");

				// Critère de recherche sur l'article

				if (mWD_iIdArticle.opDiff(0)){
					// opDiff(0) treats 0 as "no criterion", so a search for an ID equal to 0
					// cannot be expressed; the same rule applies to the three checks below.
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus(" AND"));
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus((new WDChaineU(" ARTCOMMENTTYPE.IDARTICLE = ")).opPlus(mWD_iIdArticle)));
				} 
				// Critère de recherche selon le Type de commentaire demandé
				if (mWD_iIdCommentType.opDiff(0)){
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus(" AND "));
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus((new WDChaineU(" ARTCOMMENTTYPE.IDCOMMENTTYPE = ")).opPlus(mWD_iIdCommentType)));
				
				}
				// Critère de recherche sur l'identifiant ARTCOMMENTTYPE

				if (mWD_iIdArtCommentType.opDiff(0)){
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus(" AND"));
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus((new WDChaineU(" ARTCOMMENTTYPE.IDARTCOMMENTTYPE = ")).opPlus(mWD_iIdArtCommentType)));
				} 



				// Critère de recherche sur l'état
				if (mWD_iEtat.opDiff(0)){
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus(" AND"));
					vWD_SFiltre.setValeur(vWD_SFiltre.opPlus((new WDChaineU(" COMMENTTYPE.ETAT = ")).opPlus(mWD_iEtat)));
				} 
				
				// Si le filtre n'est pas vide, on le préfixe par WHERE
				if (vWD_SFiltre.opDiff("")) {
					// The join condition is always present, so the filter is never empty and WHERE
					// is always added.
					vWD_SFiltre.setValeur((new WDChaineU(" WHERE")).opPlus(vWD_SFiltre));
				}
				// Ajout du filtre et du tri à la requête
				sRetourRequete.setValeur(sRetourRequete.opPlus(vWD_SFiltre));
			 // Rows are sorted by article first, then by order number within an article, then by
			 // comment type label.
			 sRetourRequete.setValeur(sRetourRequete.opPlus(" ORDER BY ARTCOMMENTTYPE.IDARTICLE, ARTCOMMENTTYPE.NUMORDRE, COMMENTTYPE.LIBELLE"));
	
    } catch(WDException expt) {
    // En cas d'erreur, on mémorise le message et on renvoie une chaîne vide
    mWD_sMessErreur.setValeur((new WDChaineU("Erreur sur la méthode Get_sRqCommentText de la classe ClaArtCommentTypeTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()));
	// On failure the method stores the message plus exception details in the shared static field
	// and returns an empty string, so callers test for an empty result and then read sMessErreur.
	return new WDChaineU("");
    }
    // The query is only built and returned as text; nothing here executes it.
    return sRetourRequete;
}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public int getModeContexteHF()
	{
		return 1;
	}


}
