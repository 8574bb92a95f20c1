/*
 * Builds SQL text that reads promotions joined with their article, and turns promotion codes into
 * French labels for display or for filling drop-down lists. Callers set the six criteria fields on
 * an instance, then call fWD_get_sRqPromoText to get a query string filtered by every criterion
 * that is non-zero or non-empty. The static helpers need no instance. The ListLoad methods clear a
 * named list and add two rows, each labelled by the matching GetWording helper. Every error from
 * these helpers is appended to one static message string shared by the whole class.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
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

/**
 * Each instance holds one set of query criteria; the wording and list helpers are static and read
 * none of them.
 */
@SuppressWarnings("all")
class GWDCclaPromoTrt extends WDClasse
{
	/**
	 * Being static, this text is shared by all instances and callers, and each ListLoad failure
	 * appends to it rather than replacing it.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * For the three ids and the mix type, 0 means "no filter"; any other value adds an equality
	 * condition on the matching PROMO column.
	 */
	public WDObjet mWD_iRqIdPromo = new WDEntier4();
	public WDObjet mWD_iRqIdArticle = new WDEntier4();
	public WDObjet mWD_iRqIdOperPromo = new WDEntier4();
	public WDObjet mWD_iRqMixType = new WDEntier4();
	/**
	 * The empty string means "no filter" for both text criteria.
	 */
	public WDObjet mWD_sRqMixCode = new WDChaineU();
	/**
	 * Comma-separated article ids; blanks between commas are skipped, and each other entry must
	 * parse as a long.
	 */
	public WDObjet mWD_sRqListeArticleId = new WDChaineU();
	/**
	 * The empty body between the init and fin calls means construction only registers the instance
	 * with the runtime.
	 */
	public GWDCclaPromoTrt()
	{
		super();
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	@Override
	public WDProjet getProjet()
	{
		// Both this and getEnsemble return the same project singleton, so the class belongs to
		// that project.
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	protected WDObjet getMembreByName(String sAttribut)
	{
		// Keys are the lowercase member names and equals is case-sensitive, so "iRqIdPromo" does
		// not match here and goes to the superclass lookup.
		if (sAttribut.equals("irqidpromo"))
			return mWD_iRqIdPromo;
		if (sAttribut.equals("irqidarticle"))
			return mWD_iRqIdArticle;
		if (sAttribut.equals("irqidoperpromo"))
			return mWD_iRqIdOperPromo;
		if (sAttribut.equals("irqmixtype"))
			return mWD_iRqMixType;
		if (sAttribut.equals("srqmixcode"))
			return mWD_sRqMixCode;
		if (sAttribut.equals("srqlistearticleid"))
			return mWD_sRqListeArticleId;
		if (sAttribut.equals("smesserr"))
			return mWD_sMessErr;
		return super.getMembreByName(sAttribut);
	}
	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre memb)
	{
		// Indexes 0 to 6 describe this class's seven members in declaration order, each marked
		// serialisable, with its Java name and its shorter runtime name.
		switch(nIndice)
		{
			case 0:
				memb.m_refMembre = mWD_iRqIdPromo;
				memb.m_strNomMembre = "mWD_iRqIdPromo";
				memb.m_bStatique = false;
				memb.m_strNomMembreWL = "iRqIdPromo";
				memb.m_bSerialisable = true;
				memb.m_strNomSerialisation = null;
				memb.m_strMapping = null;
				memb.m_nOptCopie = 0;
				memb.m_nOptCopieEltTableau = 0;
				return true;
			case 1:
				memb.m_refMembre = mWD_iRqIdArticle;
				memb.m_strNomMembre = "mWD_iRqIdArticle";
				memb.m_bStatique = false;
				memb.m_strNomMembreWL = "iRqIdArticle";
				memb.m_bSerialisable = true;
				memb.m_strNomSerialisation = null;
				memb.m_strMapping = null;
				memb.m_nOptCopie = 0;
				memb.m_nOptCopieEltTableau = 0;
				return true;
			case 2:
				memb.m_refMembre = mWD_iRqIdOperPromo;
				memb.m_strNomMembre = "mWD_iRqIdOperPromo";
				memb.m_bStatique = false;
				memb.m_strNomMembreWL = "iRqIdOperPromo";
				memb.m_bSerialisable = true;
				memb.m_strNomSerialisation = null;
				memb.m_strMapping = null;
				memb.m_nOptCopie = 0;
				memb.m_nOptCopieEltTableau = 0;
				return true;
			case 3:
				memb.m_refMembre = mWD_iRqMixType;
				memb.m_strNomMembre = "mWD_iRqMixType";
				memb.m_bStatique = false;
				memb.m_strNomMembreWL = "iRqMixType";
				memb.m_bSerialisable = true;
				memb.m_strNomSerialisation = null;
				memb.m_strMapping = null;
				memb.m_nOptCopie = 0;
				memb.m_nOptCopieEltTableau = 0;
				return true;
			case 4:
				memb.m_refMembre = mWD_sRqMixCode;
				memb.m_strNomMembre = "mWD_sRqMixCode";
				memb.m_bStatique = false;
				memb.m_strNomMembreWL = "sRqMixCode";
				memb.m_bSerialisable = true;
				memb.m_strNomSerialisation = null;
				memb.m_strMapping = null;
				memb.m_nOptCopie = 0;
				memb.m_nOptCopieEltTableau = 0;
				return true;
			case 5:
				memb.m_refMembre = mWD_sRqListeArticleId;
				memb.m_strNomMembre = "mWD_sRqListeArticleId";
				memb.m_bStatique = false;
				memb.m_strNomMembreWL = "sRqListeArticleId";
				memb.m_bSerialisable = true;
				memb.m_strNomSerialisation = null;
				memb.m_strMapping = null;
				memb.m_nOptCopie = 0;
				memb.m_nOptCopieEltTableau = 0;
				return true;
			case 6:
				memb.m_refMembre = mWD_sMessErr;
				memb.m_strNomMembre = "mWD_sMessErr";
				// The only member flagged static, matching the static field declaration.
				memb.m_bStatique = true;
				memb.m_strNomMembreWL = "sMessErr";
				memb.m_bSerialisable = true;
				memb.m_strNomSerialisation = null;
				memb.m_strMapping = null;
				memb.m_nOptCopie = 0;
				memb.m_nOptCopieEltTableau = 0;
				return true;
			default:
				break;
		}
		// Indexes past this class's own seven are renumbered for the parent, so index 9 asks the
		// superclass for its index 2.
		return super.getMembreByIndex(nIndice - 7, memb);
	}
	@Override
	protected WDPropriete getProprieteByName(String sAttribut)
	{
		return super.getProprieteByName(sAttribut);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// This class adds no properties, so indexes pass through unchanged.
		return super.getProprieteByIndex(nIndice + 0);
	}
	public static void init()
	{
		// Registers the class under its runtime name "claPromoTrt", the same name the static
		// helpers pass when they start.
		initDeclarationClasse("claPromoTrt");
		finDeclarationClasse();
	}
	public WDObjet fWD_get_sRqPromoText()
	{
		// Builds the query text in steps: the base join, then one AND clause for each active
		// criterion, then the ORDER BY. It returns the string without running it. Example:
		// iRqIdArticle=12, sRqMixCode="A'B" and the rest unset gives "...AND PROMO.IDARTICLE=12
		// AND PROMO.MixCode='A''B' ORDER BY ...".
		initExecMethodeClasse("Get_sRqPromoText");
		WDObjet wD_sRetour = new WDChaineU();
		try
		{
			WDObjet wD_sRqSQL = new WDChaineU();
			
			// Uses an implicit inner join, so promotions whose IDARTICLE has no ARTICLE row are
			// left out. The aliases set here are the names the later ORDER BY uses.
			wD_sRqSQL.setValeur(
				"SELECT \r\n" + 
				"PROMO.IDPROMO as PromoId, \r\n" + 
				"PROMO.PR_DATEDEB as PromoDateDeb, \r\n" + 
				"PROMO.PR_DATEFIN as PromoDateFin, \r\n" + 
				"PROMO.TimeBegin as PromoTimeBegin, \r\n" + 
				"PROMO.TimeEnd as PromoTimeEnd, \r\n" + 
				"PROMO.PriceSellingInTax AS PromoPriceSellingInTax, \r\n" + 
				"PROMO.State AS PromoState, \r\n" + 
				"PROMO.Target AS PromoTarget, \r\n" + 
				"PROMO.ResultType AS  PromoResultType, \r\n" + 
				"PROMO.PR_TYPE as PromoType, \r\n" + 
				"PROMO.PR_VAL as PromoVal, \r\n" + 
				"PROMO.StepQuantity as PromoStepQuantity, \r\n" + 
				"PROMO.MixType AS PromoMixType, \r\n" + 
				"PROMO.MixCode AS PromoMixCode, \r\n" + 
				"PROMO.MixValList AS PromoMixValList, \r\n" + 
				"PROMO.PR_COMM as PromoCommentaire, \r\n" + 
				"PROMO.IdArticleFree AS ArticleFreeId, \r\n" + 
				"PROMO.IDARTICLE as ArticleId, \r\n" + 
				"PROMO.IDOperPromo AS OperPromoId, \r\n" + 
				"ARTICLE.AR_CODE AS ArticleCode, \r\n" + 
				"ARTICLE.AR_LIBELLE AS ArticleLibelle, \r\n" + 
				"ARTICLE.AR_PVMTTC AS ArticlePvmTtc \r\n" + 
				"FROM \r\n" + 
				"PROMO, \r\n" + 
				"ARTICLE\r\n" + 
				"WHERE \r\n" + 
				"ARTICLE.IDARTICLE=PROMO.IDARTICLE ");
			// Filtre sur l'id d'une promo
			if(mWD_iRqIdPromo.opDiff(0))
			{
				// Numeric criteria are concatenated directly as their values, with no quoting.
				wD_sRqSQL.setValeur(wD_sRqSQL.opPlus(new WDChaineU("\r\nAND PROMO.IDPROMO=").opPlus(mWD_iRqIdPromo)));
			}
			// Filtre sur l'id d'un article
			if(mWD_iRqIdArticle.opDiff(0))
			{
				wD_sRqSQL.setValeur(wD_sRqSQL.opPlus(new WDChaineU("\r\nAND PROMO.IDARTICLE=").opPlus(mWD_iRqIdArticle)));
			}
			// Filtre sur l'id d'une opération promotionnelle
			if(mWD_iRqIdOperPromo.opDiff(0))
			{
				wD_sRqSQL.setValeur(wD_sRqSQL.opPlus(new WDChaineU("\r\nAND PROMO.IDOperPromo=").opPlus(mWD_iRqIdOperPromo)));
			}
			// Filtre sur le type de mixité
			if(mWD_iRqMixType.opDiff(0))
			{
				wD_sRqSQL.setValeur(wD_sRqSQL.opPlus(new WDChaineU("\r\nAND PROMO.MixType=").opPlus(mWD_iRqMixType)));
			}
			// Filtre sur le code de mixité (apostrophes doublées pour rester dans la chaîne SQL)
			if(mWD_sRqMixCode.opDiff(""))
			{
				// Each single quote in the mix code is doubled so that the value stays inside the
				// quoted SQL literal.
				wD_sRqSQL.setValeur(wD_sRqSQL.opPlus(new WDChaineU("\r\nAND PROMO.MixCode='").opPlus(new WDChaineU(mWD_sRqMixCode.getString().replace("'", "''"))).opPlus("'")));
			}
			// Filtre sur les id de articles
			if(mWD_sRqListeArticleId.opDiff(""))
			{
				// The list is rebuilt from parsed numbers rather than copied, so only digits and
				// commas reach the IN clause. The ORDER BY appended after this block stays the
				// final clause whatever filters come before it.
				wD_sRqSQL.setValeur(wD_sRqSQL.opPlus(new WDChaineU("\r\nAND PROMO.IDARTICLE IN(").opPlus(new WDChaineU(listeIdsNumeriques(mWD_sRqListeArticleId.getString()))).opPlus(")")));
			}
			// Trie du résultat
			wD_sRqSQL.setValeur(wD_sRqSQL.opPlus("\r\nORDER BY OperPromoId, PromoMixType, PromoMixCode, ArticleCode"));
			
			wD_sRetour.setValeur(wD_sRqSQL);
		}
		finally
		{
			// Runs even when building fails (for example on a bad id in the list), so the
			// end-of-method call always pairs with the init call. The exception still propagates,
			// because there is no catch.
			finExecMethodeClasse();
		}
		return(wD_sRetour);
	}
	// Reconstruit une liste d'identifiants numériques séparés par des virgules
	private static String listeIdsNumeriques(String sListe)
	{
		// Splits on commas, trims each piece, drops empty pieces and re-emits each parsed value.
		// Example: " 007, ,3" becomes "7,3". Input made only of blanks and commas yields "".
		StringBuilder sb = new StringBuilder();
		for (String sId : sListe.split(","))
		{
			String s = sId.trim();
			if (s.isEmpty())
				continue;
			// A non-numeric entry such as "12a" throws NumberFormatException, which escapes to
			// fWD_get_sRqPromoText's caller.
			long nId = Long.parseLong(s);
			// A comma is written only before the second and later ids, so the result has no
			// leading or trailing separator.
			if (sb.length() > 0)
				sb.append(',');
			sb.append(nId);
		}
		return sb.toString();
	}
	public static WDObjet fWD_promoType_GetWording(WDObjet wDP0, WDObjet wDP1)
	{
		// Maps the promotion type to a label. Type 1 is special price, type 2 is discount, type 3
		// is lot, and any other type gives "". Only the lot label is refined by the mix type.
		initExecMethodeStatiqueClasse("PromoType_GetWording", "claPromoTrt");
		WDObjet wD_sRetour = new WDChaineU();
		try
		{
			// Paramétrage des variables
			WDObjet sttype = WDParametre.traiterParametre(wDP0, 1, false, 8);
			// The mix type is read only when the type is 3.
			WDObjet wD_nMixType = WDParametre.traiterParametre(wDP1, 2, false, 8);
			
			if(sttype.opEgal(1))
			{
				wD_sRetour.setValeur("Prix spécial");
			}
			else
			{
				if(sttype.opEgal(2))
				{
					wD_sRetour.setValeur("Remise accordée");
				}
				else
				{
					if(sttype.opEgal(3))
					{
						wD_sRetour.setValeur("Lot");
						// Précision du type de lot selon la mixité
						if(wD_nMixType.opDiff(0))
						{
							if(wD_nMixType.opEgal(1))
							{
								wD_sRetour.setValeur("Lot virtuel homogène (LVHO)");
							}
							else
							{
								if(wD_nMixType.opEgal(2))
								{
									wD_sRetour.setValeur("Lot virtuel hétérogène (LVHE)");
								}
								else
								{
									if(wD_nMixType.opEgal(3))
									{
										wD_sRetour.setValeur("Lot prédéfini");
									}
									else
									{
										if(wD_nMixType.opEgal(4))
										{
											wD_sRetour.setValeur("Lot exponentiel");
										}
									}
								}
							}
						}
					}
					else
					{
						// Unknown types give an empty label rather than an error, so callers can
						// display the result as it is.
						wD_sRetour.setValeur("");
					}
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return(wD_sRetour);
	}
	public static WDObjet fWD_state_GetWording(WDObjet wDP0)
	{
		// Maps state 1 to active and 0 to inactive. Every other value, negatives included, gives
		// "".
		initExecMethodeStatiqueClasse("State_GetWording", "claPromoTrt");
		WDObjet wD_sRetour = new WDChaineU();
		try
		{
			// Paramétrage des variables
			WDObjet wD_nState = WDParametre.traiterParametre(wDP0, 1, false, 8);
			
			if(wD_nState.opEgal(1))
			{
				wD_sRetour.setValeur("Actif");
			}
			else
			{
				if(wD_nState.opEgal(0))
				{
					wD_sRetour.setValeur("Inactif");
				}
				else
				{
					wD_sRetour.setValeur("");
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return(wD_sRetour);
	}
	public static WDObjet fWD_target_GetWording(WDObjet wDP0)
	{
		// Target 0 is all customers and 1 is loyal customers. Other values give "".
		initExecMethodeStatiqueClasse("Target_GetWording", "claPromoTrt");
		WDObjet wD_sRetour = new WDChaineU();
		try
		{
			// Paramétrage des variables
			WDObjet wD_nTarget = WDParametre.traiterParametre(wDP0, 1, false, 8);
			
			if(wD_nTarget.opEgal(0))
			{
				wD_sRetour.setValeur("Tous les clients");
			}
			else
			{
				if(wD_nTarget.opEgal(1))
				{
					wD_sRetour.setValeur("Les clients fidèles");
				}
				else
				{
					wD_sRetour.setValeur("");
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return(wD_sRetour);
	}
	public static WDObjet fWD_resultType_GetWording(WDObjet wDP0)
	{
		// Result type 0 is an immediate discount and 1 is an amount accumulated on the card. Other
		// values give "".
		initExecMethodeStatiqueClasse("ResultType_GetWording", "claPromoTrt");
		WDObjet wD_sRetour = new WDChaineU();
		try
		{
			// Paramétrage des variables
			WDObjet wD_nResultType = WDParametre.traiterParametre(wDP0, 1, false, 8);
			
			if(wD_nResultType.opEgal(0))
			{
				wD_sRetour.setValeur("Remise immédiate");
			}
			else
			{
				if(wD_nResultType.opEgal(1))
				{
					wD_sRetour.setValeur("Cumul sur la carte");
				}
				else
				{
					wD_sRetour.setValeur("");
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return(wD_sRetour);
	}
	public static WDObjet fWD_state_ListLoad(WDObjet wDP0)
	{
		// Fills the list named by the parameter with the two state rows, and returns true on
		// success. It returns false when the list does not exist or the runtime raises a
		// WDException, and in both cases it appends a reason to sMessErr.
		initExecMethodeStatiqueClasse("State_ListLoad", "claPromoTrt");
		WDObjet wD_btSuccess = new WDBooleen();
		try
		{
			// Paramétrage des variables
			WDObjet stliste = WDParametre.traiterParametre(wDP0, 1, false, 16);
			
			try
			{
				// L'argument passé en paramètre est-il une liste?
				if((!WDAPIDivers.champExiste(stliste.getString()).getBoolean()))
				{
					// The check uses the control's name as a string, so a wrong name is reported
					// here instead of failing inside the list calls.
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La liste déroulante ").opPlus(stliste).opPlus(" passée en paramètre n'existe pas")));
					wD_btSuccess.setValeur(new WDBooleen(false).getBoolean());
				}
				else
				{
					// Clears any earlier rows first, so calling this again does not duplicate
					// entries.
					WDAPIListe.listeSupprimeTout(stliste);
					// Switched on before any row is added, ahead of the rows that carry a gLien
					// part.
					WDAPIListe.gLienActive(stliste, new WDBooleen(true).getBoolean());
					// Each row is the label from fWD_state_GetWording followed by a gLien part
					// built from the same code as text. State 0 (inactive) is added first, then
					// state 1.
					WDAPIListe.listeAjoute(stliste, fWD_state_GetWording(new WDEntier4(0)).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
					WDAPIListe.listeAjoute(stliste, fWD_state_GetWording(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());
					wD_btSuccess.setValeur(new WDBooleen(true).getBoolean());
				}
			}
			catch(WDException e_)
			{
				// Only WDException is caught here. The runtime's exception details and a trailing
				// line break are appended, so several failures stay on separate lines in sMessErr.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure State_ListLoad de la classe claPromoTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				wD_btSuccess.setValeur(new WDBooleen(false).getBoolean());
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return(wD_btSuccess);
	}
	public static WDObjet fWD_target_ListLoad(WDObjet wDP0)
	{
		// Same steps as State_ListLoad, but the rows are for targets 0 and 1, labelled by
		// fWD_target_GetWording, and the error text names Target_ListLoad.
		initExecMethodeStatiqueClasse("Target_ListLoad", "claPromoTrt");
		WDObjet wD_btSuccess = new WDBooleen();
		try
		{
			// Paramétrage des variables
			WDObjet stliste = WDParametre.traiterParametre(wDP0, 1, false, 16);
			
			try
			{
				// L'argument passé en paramètre est-il une liste?
				if((!WDAPIDivers.champExiste(stliste.getString()).getBoolean()))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La liste déroulante ").opPlus(stliste).opPlus(" passée en paramètre n'existe pas")));
					wD_btSuccess.setValeur(new WDBooleen(false).getBoolean());
				}
				else
				{
					WDAPIListe.listeSupprimeTout(stliste);
					WDAPIListe.gLienActive(stliste, new WDBooleen(true).getBoolean());
					WDAPIListe.listeAjoute(stliste, fWD_target_GetWording(new WDEntier4(0)).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
					WDAPIListe.listeAjoute(stliste, fWD_target_GetWording(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());
					wD_btSuccess.setValeur(new WDBooleen(true).getBoolean());
				}
			}
			catch(WDException e_)
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure Target_ListLoad de la classe claPromoTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				wD_btSuccess.setValeur(new WDBooleen(false).getBoolean());
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return(wD_btSuccess);
	}
	public static WDObjet fWD_resultType_ListLoad(WDObjet wDP0)
	{
		// Same steps again for result types 0 and 1, labelled by fWD_resultType_GetWording. Its
		// failures are appended to the same shared sMessErr.
		initExecMethodeStatiqueClasse("ResultType_ListLoad", "claPromoTrt");
		WDObjet wD_btSuccess = new WDBooleen();
		try
		{
			// Paramétrage des variables
			WDObjet stliste = WDParametre.traiterParametre(wDP0, 1, false, 16);
			
			try
			{
				// L'argument passé en paramètre est-il une liste?
				if((!WDAPIDivers.champExiste(stliste.getString()).getBoolean()))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("La liste déroulante ").opPlus(stliste).opPlus(" passée en paramètre n'existe pas")));
					wD_btSuccess.setValeur(new WDBooleen(false).getBoolean());
				}
				else
				{
					WDAPIListe.listeSupprimeTout(stliste);
					WDAPIListe.gLienActive(stliste, new WDBooleen(true).getBoolean());
					WDAPIListe.listeAjoute(stliste, fWD_resultType_GetWording(new WDEntier4(0)).opPlus(WDAPIDessin.gLien(new WDEntier4(0).getString())).getString());
					WDAPIListe.listeAjoute(stliste, fWD_resultType_GetWording(new WDEntier4(1)).opPlus(WDAPIDessin.gLien(new WDEntier4(1).getString())).getString());
					wD_btSuccess.setValeur(new WDBooleen(true).getBoolean());
				}
			}
			catch(WDException e_)
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure ResultType_ListLoad de la classe claPromoTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				wD_btSuccess.setValeur(new WDBooleen(false).getBoolean());
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return(wD_btSuccess);
	}
	/**
	 * Nothing to release: every field is a runtime value object created at declaration.
	 */
	@Override
	protected void destructeur()
	{
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
