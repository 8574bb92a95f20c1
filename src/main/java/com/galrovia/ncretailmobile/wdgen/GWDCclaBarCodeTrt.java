/*
 * Builds SQL text to query barcodes joined to their articles, detects barcode values shared by
 * several articles, computes check digits and proposes the next free barcode for a prefix and a
 * length. Callers set the instance filter fields first. fWD_get_sRqBarCodeText turns those fields
 * into WHERE conditions. fWD_get_NextBarCode reads the prefix and size fields, queries the highest
 * existing code, increments it and appends a check digit from fWD_calculCleControle. The static
 * sMessErr is shared by all instances: fWD_get_NextBarCode clears it on entry and appends to it
 * before returning false. The reflection overrides expose the eleven fields to the runtime by
 * lowercase name or by index 0 to 10.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaBarCodeTrt extends WDClasse 
{
	/**
	 * Static, so one message buffer is shared by every instance. fWD_get_NextBarCode clears it at
	 * the start of each call, so read it right after a false result.
	 */
	static public WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Filters for fWD_get_sRqBarCodeText: a zero id or an empty string leaves that condition out
	 * of the query.
	 */
	public WDObjet mWD_iRqIdArticle = new WDEntier4();;
	public WDObjet mWD_sRqCodeArticle = new WDChaineU();;
	public WDObjet mWD_sRqBarCode = new WDChaineU();;
	public WDObjet mWD_iRqIdBarCode = new WDEntier4();;
	/**
	 * Adds a LIKE 'prefix%' condition in fWD_get_sRqBarCodeText, on top of any sRqBarCode
	 * condition.
	 */
	public WDObjet mWD_sRqBarCodeDebut = new WDChaineU();;
	/**
	 * Inputs of fWD_get_NextBarCode: the leading characters every generated code keeps, and the
	 * total length of the code including any check digit.
	 */
	public WDObjet mWD_sRqBarCodeFixedPart = new WDChaineU();;
	public WDObjet mWD_iRqBarCodeSize = new WDEntier4();;
	/**
	 * When true, each of these adds an article condition; bRqArticleDepend is only read when
	 * sRqBarCode is non-empty, where it turns the barcode match into a substring search.
	 */
	public WDObjet mWD_bRqActif = new WDBooleen();;
	public WDObjet mWD_bRqSellable = new WDBooleen();;
	public WDObjet mWD_bRqArticleDepend = new WDBooleen();;
	
	public GWDCclaBarCodeTrt()
	{
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	
	@Override
	public WDProjet getProjet()
	{
		// Both the project and the element set resolve to the same project singleton.
		return GWDPNcRetailMobile.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	
	@Override
	protected WDObjet getMembreByName(String pNom)
	{
		// Names must arrive lowercase and match exactly; anything else falls through to the base
		// class.
		if (pNom.equals("irqidarticle"))
			return mWD_iRqIdArticle;
		if (pNom.equals("srqcodearticle"))
			return mWD_sRqCodeArticle;
		if (pNom.equals("srqbarcode"))
			return mWD_sRqBarCode;
		if (pNom.equals("irqidbarcode"))
			return mWD_iRqIdBarCode;
		if (pNom.equals("srqbarcodedebut"))
			return mWD_sRqBarCodeDebut;
		if (pNom.equals("srqbarcodefixedpart"))
			return mWD_sRqBarCodeFixedPart;
		if (pNom.equals("irqbarcodesize"))
			return mWD_iRqBarCodeSize;
		if (pNom.equals("brqactif"))
			return mWD_bRqActif;
		if (pNom.equals("brqsellable"))
			return mWD_bRqSellable;
		if (pNom.equals("brqarticledepend"))
			return mWD_bRqArticleDepend;
		if (pNom.equals("smesserr"))
			return mWD_sMessErr;
		
		return super.getMembreByName(pNom);
	}
	
	@Override
	protected boolean getMembreByIndex(int pNIndex, Membre pMembre)
	{
		// Indexes 0 to 10 map to this class's fields, and index 10 (sMessErr) is the only static
		// one.
		switch (pNIndex) {
		case 0:
			// Membre classe : iRqIdArticle
			pMembre.m_refMembre = mWD_iRqIdArticle;
			pMembre.m_strNomMembre = "mWD_iRqIdArticle";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "iRqIdArticle";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 1:
			// Membre classe : sRqCodeArticle
			pMembre.m_refMembre = mWD_sRqCodeArticle;
			pMembre.m_strNomMembre = "mWD_sRqCodeArticle";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "sRqCodeArticle";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 2:
			// Membre classe : sRqBarCode
			pMembre.m_refMembre = mWD_sRqBarCode;
			pMembre.m_strNomMembre = "mWD_sRqBarCode";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "sRqBarCode";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 3:
			// Membre classe : iRqIdBarCode
			pMembre.m_refMembre = mWD_iRqIdBarCode;
			pMembre.m_strNomMembre = "mWD_iRqIdBarCode";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "iRqIdBarCode";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 4:
			// Membre classe : sRqBarCodeDebut
			pMembre.m_refMembre = mWD_sRqBarCodeDebut;
			pMembre.m_strNomMembre = "mWD_sRqBarCodeDebut";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "sRqBarCodeDebut";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 5:
			// Membre classe : sRqBarCodeFixedPart
			pMembre.m_refMembre = mWD_sRqBarCodeFixedPart;
			pMembre.m_strNomMembre = "mWD_sRqBarCodeFixedPart";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "sRqBarCodeFixedPart";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 6:
			// Membre classe : iRqBarCodeSize
			pMembre.m_refMembre = mWD_iRqBarCodeSize;
			pMembre.m_strNomMembre = "mWD_iRqBarCodeSize";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "iRqBarCodeSize";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 7:
			// Membre classe : bRqActif
			pMembre.m_refMembre = mWD_bRqActif;
			pMembre.m_strNomMembre = "mWD_bRqActif";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "bRqActif";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 8:
			// Membre classe : bRqSellable
			pMembre.m_refMembre = mWD_bRqSellable;
			pMembre.m_strNomMembre = "mWD_bRqSellable";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "bRqSellable";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 9:
			// Membre classe : bRqArticleDepend
			pMembre.m_refMembre = mWD_bRqArticleDepend;
			pMembre.m_strNomMembre = "mWD_bRqArticleDepend";
			pMembre.m_bStatique = false;
			pMembre.m_strNomMembreWL = "bRqArticleDepend";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 10:
			// Membre classe : sMessErr
			pMembre.m_refMembre = mWD_sMessErr;
			pMembre.m_strNomMembre = "mWD_sMessErr";
			pMembre.m_bStatique = true;
			pMembre.m_strNomMembreWL = "sMessErr";
			pMembre.m_bSerialisable = true;
			pMembre.m_strNomSerialisation = null;
			pMembre.m_strMapping = null;
			pMembre.m_nOptCopie = 0;
			pMembre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// Higher indexes are shifted down by 11, the member count here, so the base class numbers
		// its own members from 0.
		return super.getMembreByIndex(pNIndex-11, pMembre);
	}
	
	@Override
	protected WDPropriete getProprieteByName(String pNom)
	{
		// No properties are declared here, so lookups go straight to the base class.
		return super.getProprieteByName(pNom);
	}
	
	@Override
	protected WDPropriete getProprieteByIndex(int pNIndex)
	{
		return super.getProprieteByIndex(pNIndex);
	}
	
	@Override
	protected void destructeur()
	{
	}
	
	public static void init()
	{
		// Registers the class under the name that the static methods pass to
		// initExecMethodeStatiqueClasse.
		initDeclarationClasse("claBarCodeTrt");
		finDeclarationClasse();
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	
	// Doubles single quotes so a value can be embedded in an SQL string literal
	private static String echapperSql(WDObjet pValeur)
	{
		String sValeur = pValeur.getString();
		// A null string yields an empty literal rather than an exception; for example A'B becomes
		// A''B.
		return sValeur == null ? "" : sValeur.replace("'", "''");
	}
	
	public WDObjet fWD_get_sRqBarCodeText()
	{
		// Each method pairs this init with a fin call in a finally block, so the runtime's call
		// context is closed even when an exception escapes.
		initExecMethodeClasse("Get_sRqBarCodeText");
		try	{
			// DEBUT CODE LOCAL
			WDObjet vWD_sRequete = new WDChaineU();
			WDObjet vWD_sBlank = new WDChaineU();
			WDObjet vWD_sBlank1 = new WDChaineU();
			vWD_sBlank.setValeur("");
			vWD_sBlank1.setValeur("");
			// Only the join condition is fixed. Every filter below is appended as a separate AND
			// on its own line, so they combine regardless of order.
			vWD_sRequete.setValeur("SELECT \r\n"+
					"BARCODE.IDBARCODE as BarcodeId,\r\n"+
					"BARCODE.BarCode as BarCode,\r\n"+
					"BARCODE.IDARTICLE as ArticleId,\r\n"+
					"ARTICLE.AR_CODE as ArticleCode,\r\n"+
					"ARTICLE.IDARTICLEDEPEND as ArticleDependId\r\n"+
					"FROM \r\n"+
					"BARCODE,\r\n"+
					"ARTICLE \r\n"+
					"WHERE \r\n"+
					"BARCODE.IDARTICLE=ARTICLE.IDARTICLE");
			// Ids are integers and are concatenated without quotes, while string filters go
			// through echapperSql.
			if (mWD_iRqIdBarCode.opDiff(0))
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
						"AND BARCODE.IDBARCODE="))
				.opPlus(mWD_iRqIdBarCode)));
			}
			if (mWD_iRqIdArticle.opDiff(0))
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
						"AND ARTICLE.IDARTICLE="))
				.opPlus(mWD_iRqIdArticle)));
			}
			if (mWD_sRqCodeArticle.opDiff(""))
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
						"AND ARTICLE.AR_CODE='"))
				.opPlus(echapperSql(mWD_sRqCodeArticle))
				.opPlus("'")));
			}
			// Only the true state filters; false leaves archived or non-sellable articles in the
			// result.
			if (mWD_bRqActif.getBoolean())
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\n"+
						"AND ARTICLE.AR_ARCHIVE<>1"));
			}
			if (mWD_bRqSellable.getBoolean())
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\n"+
						"AND ARTICLE.Sellable=1"));
			}
			if (mWD_sRqBarCode.opDiff(""))
			{
				// Substring match limited to articles with a non-zero dependent id; the
				// 12/13-character handling below is skipped in this case.
				if (mWD_bRqArticleDepend.getBoolean())
				{
					vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\n"+
							" AND ARTICLE.IDARTICLEDEPEND<>0"));
					vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
							" AND  BARCODE.BarCode LIKE '%"))
					.opPlus(echapperSql(mWD_sRqBarCode))
					.opPlus("%'")));
				}
				else
				{
					// A 13-character code starting with 0 also matches its 12-character form
					// without that zero: 0123456789012 finds rows holding 0123456789012 or
					// 123456789012.
					if (fr.pcsoft.wdjava.api.WDAPIChaine.taille(mWD_sRqBarCode).opEgal(13) & fr.pcsoft.wdjava.api.WDAPIChaine.gauche(mWD_sRqBarCode, 1).opEgal("0"))
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\n"+
								"AND ("));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
								"BARCODE.BarCode='"))
						.opPlus(echapperSql(mWD_sRqBarCode))
						.opPlus("' OR BARCODE.BarCode='")
						.opPlus(echapperSql(fr.pcsoft.wdjava.api.WDAPIChaine.droite(mWD_sRqBarCode, 12)))
						.opPlus("' ")));
						vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\n"+
								") "));
					}
					else
					{
						// Conversely, a 12-character code also matches the same code with a
						// leading 0, so 123456789012 finds 0123456789012.
						if (fr.pcsoft.wdjava.api.WDAPIChaine.taille(mWD_sRqBarCode).opEgal(12))
						{
							vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\n"+
									"AND ("));
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
									"BARCODE.BarCode='"))
							.opPlus(echapperSql(mWD_sRqBarCode))
							.opPlus("' OR BARCODE.BarCode='0")
							.opPlus(echapperSql(mWD_sRqBarCode))
							.opPlus("' ")));
							vWD_sRequete.setValeur(vWD_sRequete.opPlus("\r\n"+
									") "));
						}
						else
						{
							// Any other length needs an exact match.
							vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
									"AND BARCODE.BarCode ='"))
							.opPlus(echapperSql(mWD_sRqBarCode))
							.opPlus("'")));
						}
					}
				}
			}
			if (mWD_sRqBarCodeDebut.opDiff(""))
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("\r\n"+
						"AND BARCODE.BarCode LIKE '"))
				.opPlus(echapperSql(mWD_sRqBarCodeDebut))
				.opPlus("%'")));
			}
			// Sorts on the select alias, so rows come back in barcode id order.
			vWD_sRequete.setValeur(vWD_sRequete.opPlus(" ORDER BY BarcodeId"));
			// Returns only the SQL text; the caller executes it.
			return (vWD_sRequete);
			// FIN CODE LOCAL
		}
		finally	{
			finExecMethodeClasse();
		}
	}
	
	public static WDObjet fWD_get_bDoublonBarCode()
	{
		initExecMethodeStatiqueClasse("Get_bDoublonBarCode","claBarCodeTrt");
		try	{
			// DEBUT CODE LOCAL
			WDObjet vWD_sRequeteBarcode = new WDChaineU();
			WDObjet vWD_sources = new WDSourceDonnees();
			((WDSourceDonnees)vWD_sources).setNomSource("sdSQL");
			vWD_sources.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));
			vWD_sRequeteBarcode.setValeur(fWD_get_sRqDoublonBarCode());
			// The duplicate query sorts counts in descending order, so the first row holds the
			// highest count, and true means some barcode value sits on more than one non-archived
			// article. The && short-circuits: a failed query or an empty result gives false
			// without reading NbGenCod.
			if ((fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(vWD_sources, new WDEntier4(0), vWD_sRequeteBarcode).getBoolean() && fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(vWD_sources).getBoolean() && ((WDSourceDonnees)vWD_sources).get("NbGenCod").opSup(1)))
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}
			// FIN CODE LOCAL
		}
		finally	{
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Computes a mod-10 check digit for an 8- or 13-character code whose last character is a
	 * placeholder, reading only the first 7 or 12 digits. For any other length the sum keeps its
	 * initial value and "0" is returned.
	 */
	public static WDObjet fWD_calculCleControle(WDObjet vWD_sCode)
	{
		initExecMethodeStatiqueClasse("CalculCleControle","claBarCodeTrt");
		try	{
			// DEBUT CODE LOCAL
			WDObjet vWD_iSomme = new WDEntier4();
			WDObjet vWD_iIndex = new WDEntier4();
			WDObjet vWD_sWork = new WDChaineU();
			WDObjet vWD_iPremier = new WDChaineU();
			WDObjet vWD_iTaille = fr.pcsoft.wdjava.api.WDAPIChaine.taille(vWD_sCode);
			if (vWD_iTaille.opEgal(8))
			{
				vWD_sWork.setValeur(vWD_sCode);
				vWD_iSomme.setValeur(0);
				vWD_iIndex.setValeur(1);
				while(vWD_iIndex.opInfEgal(7))
				{
					// Odd positions weigh 3 and even positions weigh 1; for 0000001 plus a
					// placeholder, the only non-zero digit is at odd position 7, so the sum is 3.
					if (vWD_iIndex.opMod(2).opDiff(0))
					{
						vWD_iSomme.setValeur(vWD_iSomme.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(vWD_sWork.extraireChaine(vWD_iIndex.getInt())).opMult(3)));
					}
					else
					{
						vWD_iSomme.setValeur(vWD_iSomme.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(vWD_sWork.extraireChaine(vWD_iIndex.getInt()))));
					}
					vWD_iIndex.opInc();
				}
				// Gives the distance from the sum up to the next multiple of 10. For sum 3:
				// int(2/10)=0, (0+1)*10-3=7. For sum 60: int(59/10)=5, 60-60=0, so a multiple of
				// ten gives 0, not 10.
				vWD_iSomme.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.partieEntiere(vWD_iSomme.opMoins(1).opDiv(10)).opPlus(1).opMult(10).opMoins(vWD_iSomme));
			}
			else
			{
				if (vWD_iTaille.opEgal(13))
				{
					vWD_sWork.setValeur(vWD_sCode);
					// The first digit counts once. The rest are re-indexed from 1, so positions
					// 2..12 of the code become 1..11 of sWork, and the code's even positions get
					// weight 3.
					vWD_iPremier.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.val(vWD_sWork.extraireChaine(1)));
					vWD_sWork.setValeur(vWD_sWork.extraireSousChaine(2, 12));
					vWD_iSomme.setValeur(vWD_iPremier);
					vWD_iIndex.setValeur(1);
					while(vWD_iIndex.opInfEgal(11))
					{
						if (vWD_iIndex.opMod(2).opDiff(0))
						{
							vWD_iSomme.setValeur(vWD_iSomme.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(vWD_sWork.extraireChaine(vWD_iIndex.getInt())).opMult(3)));
						}
						else
						{
							vWD_iSomme.setValeur(vWD_iSomme.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.val(vWD_sWork.extraireChaine(vWD_iIndex.getInt()))));
						}
						vWD_iIndex.opInc();
					}
					vWD_iSomme.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.partieEntiere(vWD_iSomme.opMoins(1).opDiv(10)).opPlus(1).opMult(10).opMoins(vWD_iSomme));
				}
			}
			// Returned as a string so the caller can append it directly to the code.
			return fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(vWD_iSomme);
			// FIN CODE LOCAL
		}
		finally	{
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Finds the highest existing code with the fixed prefix and the target length, adds 1 to the
	 * part after the prefix, zero-pads it, and appends a check digit for sizes of 8 and up.
	 * Returns the code string, or false with sMessErr filled. The incoming parameter value is
	 * overwritten on every path that returns it, so it never affects the result.
	 */
	public WDObjet fWD_get_NextBarCode(final WDObjet vWD_sBarCodeBegin)
	{
		initExecMethodeClasse("get_NextBarCode");
		try	{
			// DEBUT CODE LOCAL
			WDObjet vWD_iFixedLength = new WDEntier4();
			WDObjet vWD_bFullSize = new WDBooleen();
			WDObjet vWD_sRequete = new WDChaineU();
			WDObjet vWD_sources = new WDSourceDonnees();
			WDObjet p_sBarCodeBegin = WDParametre.traiterParametre(vWD_sBarCodeBegin, 1, false, 16);
			
			((WDSourceDonnees)vWD_sources).setNomSource("sdSource");
			vWD_sources.setValeur(fr.pcsoft.wdjava.api.WDAPIDiversSTD.donneGUID(0));
			// Clears the shared message so that only this call's error is reported.
			mWD_sMessErr.setValeur("");
			vWD_iFixedLength.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.taille(mWD_sRqBarCodeFixedPart));
			vWD_bFullSize.setValeur(true);
			vWD_sRequete.setValeur("SELECT \r\n");
			// From size 8 up the last stored character is a check digit, so only the
			// characters before it are compared; under 8 there is no check digit and the whole
			// code is used.
			if (mWD_iRqBarCodeSize.opEgal(13))
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus("MAX(LEFT(BARCODE.BarCode,12)) AS LastBarCode \r\n"));
			}
			else
			{
				if (mWD_iRqBarCodeSize.opEgal(8))
				{
					vWD_sRequete.setValeur(vWD_sRequete.opPlus("MAX(LEFT(BARCODE.BarCode,7)) AS LastBarCode \r\n"));
				}
				else
				{
					// bFullSize false selects the padding width without the check-digit slot
					// further down.
					if (mWD_iRqBarCodeSize.opInf(8))
					{
						vWD_bFullSize.setValeur(false);
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("MAX(LEFT(BARCODE.BarCode,"))
						.opPlus(mWD_iRqBarCodeSize)
						.opPlus(")) AS LastBarCode ")
						.opPlus("\r\n")));
					}
					else
					{
						vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("MAX(LEFT(BARCODE.BarCode,"))
						.opPlus(mWD_iRqBarCodeSize.opMoins(1))
						.opPlus(")) AS LastBarCode ")
						.opPlus("\r\n")));
					}
				}
			}
			vWD_sRequete.setValeur(vWD_sRequete.opPlus("FROM \r\n"));
			vWD_sRequete.setValeur(vWD_sRequete.opPlus("	BARCODE \r\n"));
			vWD_sRequete.setValeur(vWD_sRequete.opPlus("WHERE \r\n"));
			// With an empty prefix there is no prefix condition. The length condition is always
			// added, so codes of other lengths never feed the maximum.
			if (vWD_iFixedLength.opSup(0))
			{
				vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU(" LEFT(BARCODE.BarCode,"))
				.opPlus(vWD_iFixedLength)
				.opPlus(") = '")
				.opPlus(echapperSql(mWD_sRqBarCodeFixedPart))
				.opPlus("'")
				.opPlus("\r\n")));
				vWD_sRequete.setValeur(vWD_sRequete.opPlus(" AND \r\n"));
			}
			vWD_sRequete.setValeur(vWD_sRequete.opPlus(((WDObjet)new WDChaineU("LEN(BARCODE.BarCode) = "))
			.opPlus(mWD_iRqBarCodeSize)
			.opPlus("\r\n")));
			if (fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL(vWD_sources, new WDEntier4(0), vWD_sRequete).getBoolean())
			{
				// The result of hLitPremier is not checked; hTrouve decides whether a row was
				// read.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(vWD_sources);
				WDObjet vWD_bTrouve = fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(vWD_sources);
				// When no row is found or the maximum is empty, numbering starts at 1 in the else
				// branch.
				if ((((WDSourceDonnees)vWD_sources).get("LastBarCode").opDiff("") & vWD_bTrouve.getBoolean()))
				{
					if (vWD_bFullSize.getBoolean())
					{
						// Example: prefix 200, size 8, highest stored left part 2001234. milieu
						// from position 4 gives 1234, plus 1 gives 1235, padded with "04d" (8-3-1)
						// to 1235, so the code is 2001235. The check digit computed on 20012350 is
						// 9, giving 20012359.
						p_sBarCodeBegin.setValeur(mWD_sRqBarCodeFixedPart.opPlus(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(((WDSourceDonnees)vWD_sources).get("LastBarCode"),((vWD_iFixedLength.opPlus(1)).getInt()))).opPlus(1),	((WDObjet)new WDChaineU("0"))
								.opPlus(((mWD_iRqBarCodeSize)
								.opMoins(vWD_iFixedLength))
										.opMoins(1))
										.opPlus("d").getString())));
					}
					else
					{
						// With no check digit, the pad width is size minus prefix; for example
						// prefix 20 and size 6 give "04d".
						p_sBarCodeBegin.setValeur(mWD_sRqBarCodeFixedPart.opPlus(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(((WDSourceDonnees)vWD_sources).get("LastBarCode"),((vWD_iFixedLength.opPlus(1)).getInt()))).opPlus(1),	((WDObjet)new WDChaineU("0"))
								.opPlus(mWD_iRqBarCodeSize
										.opMoins(vWD_iFixedLength))
										.opPlus("d").getString())));
					}
				}
				else
				{
					if (vWD_bFullSize.getBoolean())
					{
						// First code for a prefix: 1 padded to width, so prefix 200 and size 8
						// give 2000001 before the check digit.
						p_sBarCodeBegin.setValeur(mWD_sRqBarCodeFixedPart.opPlus(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(new WDEntier4(1),
								((WDObjet)new WDChaineU("0"))
										.opPlus((mWD_iRqBarCodeSize
												.opMoins(1))
												.opMoins(vWD_iFixedLength))
												.opPlus("d").getString())));
					}
					else
					{
						p_sBarCodeBegin.setValeur(mWD_sRqBarCodeFixedPart.opPlus(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(new WDEntier4(1),
								((WDObjet)new WDChaineU("0"))
										.opPlus(mWD_iRqBarCodeSize
												.opMoins(vWD_iFixedLength))
												.opPlus("d").getString())));
					}
				}
				if (mWD_iRqBarCodeSize.opSupEgal(8))
				{
					// The appended "0" fills the check position that fWD_calculCleControle skips.
					// For sizes other than 8 and 13, that method returns "0", which becomes the
					// last character.
					p_sBarCodeBegin.setValeur(p_sBarCodeBegin.opPlus(fWD_calculCleControle(p_sBarCodeBegin.opPlus("0"))));
				}
				// Padding never truncates, so an increment that gains a digit overflows. With
				// prefix 200, size 8 and highest 2009999, the number becomes 10000, and 20010000
				// plus the check digit is 9 characters, which takes the error path.
				if (!fr.pcsoft.wdjava.api.WDAPIChaine.taille(p_sBarCodeBegin).opSup(mWD_iRqBarCodeSize))
				{
					return p_sBarCodeBegin;
				}
				else
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Impossible de g\u00E9n\u00E9rer un nouveau gencod car celui-ci d\u00E9passerai la taille maximale\r\n Gencod '"))
					.opPlus(p_sBarCodeBegin)
					.opPlus("'")));
					// A boolean false is returned instead of a string, so callers must distinguish
					// the two result types.
					return new WDBooleen(false);
				}
			}
			else
			{
				// hErreurInfo adds the database's error detail after the fixed message.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Impossible d'initialiser la requ\u00EAte permettant de trouver le dernier gencod existant\r\n"))
				.opPlus(fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo())));
				return new WDBooleen(false);
			}
			// FIN CODE LOCAL
		}
		finally	{
			finExecMethodeClasse();
		}
	}
	
	public WDObjet fWD_get_NextBarCode()
	{
	
		// Passes an empty string for the parameter whose value is replaced anyway.
		return fWD_get_NextBarCode(new WDChaineU(""));
	}
	
	/**
	 * Counts rows per barcode value on non-archived articles, highest count first;
	 * fWD_get_bDoublonBarCode runs this query and reads only the first row.
	 */
	public static WDObjet fWD_get_sRqDoublonBarCode()
	{
		initExecMethodeStatiqueClasse("Get_sRqDoublonBarCode","claBarCodeTrt");
		try	{
			// DEBUT CODE LOCAL
			WDObjet vWD_sRequeteBarcode = new WDChaineU();
			
			vWD_sRequeteBarcode.setValeur("SELECT \r\n"+
					"BARCODE.BarCode as BarCode, \r\n"+
					"count(*) as NbGenCod \r\n"+
					"FROM \r\n"+
					"BARCODE, \r\n"+
					"ARTICLE \r\n"+
					"WHERE \r\n"+
					"BARCODE.IDARTICLE=ARTICLE.IDARTICLE \r\n"+
					"AND \r\n"+
					"ARTICLE.AR_ARCHIVE=0 \r\n"+
					"GROUP BY BARCODE.BarCode \r\n"+
					"ORDER BY NbGenCod DESC ");
			return vWD_sRequeteBarcode;
			// FIN CODE LOCAL
		}
		finally	{
			finExecMethodeClasse();
		}
	}
	
}
