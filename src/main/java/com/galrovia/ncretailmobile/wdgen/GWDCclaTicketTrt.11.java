package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCclaTicketTrt extends WDClasse
{
	public static WDObjet mWD_sMessErr = new WDChaineU();
	public WDObjet mWD_iRqClientId = new WDEntier4();
	public WDObjet mWD_sRqDateDeb = new WDChaineU();
	public WDObjet mWD_sRqDateFin = new WDChaineU();
	public WDObjet mWD_bRqReportYes = new WDBooleen();
	public WDObjet mWD_sRqFamSansRemise = new WDChaineU();
	public WDObjet mWD_sRqFamAvecRemise = new WDChaineU();
	public WDObjet mWD_iRqTypeOrdre = new WDEntier4();
	public WDObjet mWD_mReportTotalTTC = new WDMonetaire();
	public WDObjet mWD_mReportTotalQte = new WDMonetaire();
	public WDObjet mWD_mReportTotalMarge = new WDMonetaire();
	public WDObjet mWD_iReportNbOffert = new WDEntier4();
	public WDObjet mWD_mReportMtOffert = new WDMonetaire();
	public WDObjet mWD_iReportNbCompo = new WDEntier4();
	public WDObjet mWD_mReportMtCompo = new WDMonetaire();
	public WDObjet mWD_sdReportSource = new WDSourceDonnees("sdReportSource");
	public WDObjet mWD_iRqTypeReport = new WDEntier4();
	public WDObjet mWD_bReportStatReglt = new WDBooleen();
	public WDObjet mWD_sZoneTypeReg = new WDChaineU("ZoneTypeReg");
	public WDObjet mWD_sZoneClient = new WDChaineU("ZoneClient");

	public WDObjet fWD_preparation_Source()
	{
		initExecMethodeClasse("Preparation_Source");
		try
		{
			WDObjet dWD_CodeCreditClient = new WDChaineU();
			WDObjet dWD_CodeRendu = new WDChaineU();
			WDObjet dWD_CodeBonAchat = new WDChaineU();
			WDObjet dWD_LoginId = new WDEntier4();
			WDObjet dWD_TicketId = new WDEntier4();
			WDObjet dWD_RecMemo = new WDChaineU();
			WDObjet dWD_TypeRecord = new WDEntier4();
			WDObjet dWD_NouveauTicket = new WDBooleen();
			WDObjet dWD_TypeRegCode = new WDChaineU();
			WDObjet dWD_TypeRegClef = new WDChaineU();
			WDObjet dWD_AddRecord = new WDBooleen();
			WDObjet dWD_MONTANT_NEGATIF_ESP = new WDBooleen();
			try
			{
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
				if(mWD_iRqTypeReport.opDans(new WDObjet[] {new WDEntier4(3), new WDEntier4(2)}))
				{
					mWD_bRqReportYes.setValeur(true);
				}//Fin Si
				if(mWD_bReportStatReglt.getBoolean())
				{
					dWD_CodeCreditClient.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDITCLIENT"), new WDChaineU("CRE")));
					dWD_CodeRendu.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("RENDUMONNAIE"), new WDChaineU("ESP")));
					dWD_CodeBonAchat.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("BONACHAT"), new WDChaineU("BONACHAT")));
					// Créer une zone mémo pour traiter les clients
					WDAPIMem.memCree(mWD_sZoneClient.getString());
					// Exécution de la requête pour les types de règlements
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_sdReportSource, fWD_get_sRqReportTypeRegTexte()).getBoolean())
					{
						// Si la requête n'a pas pu être exécutée
						WDAPIDialogue.erreur((new WDChaineU("Exécution impossible de la requête de sélection des règlements pour les rapports.")).getString(), new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}//Fin Si
					WDAPIHF.hLitPremier(mWD_sdReportSource);
					while(!WDAPIHF.hEnDehors(mWD_sdReportSource).getBoolean())
					{
						dWD_LoginId.setValeur(0);
						if(mWD_iRqTypeOrdre.opEgal(6))
						{
							// Tri par opérateur : la clé inclut l'identifiant de l'opérateur
							dWD_LoginId.setValeur(mWD_sdReportSource.get("LoginId"));
						}//Fin Si
						// Nouveau ticket
						if(dWD_TicketId.opDiff(mWD_sdReportSource.get("TicketId")))
						{
							dWD_NouveauTicket.setValeur(true);
						}//Fin Si
						if(dWD_NouveauTicket.getBoolean())
						{
							dWD_AddRecord.setValeur(true);
							dWD_MONTANT_NEGATIF_ESP.setValeur(false);
							// Dans un premier temps, la ligne est habitée
							dWD_TypeRecord.setValeur(1);
							if(mWD_sdReportSource.get("TicketAmountInTax").opEgal(0))
							{
								// La ligne est vide
								if(mWD_sdReportSource.get("TypeRegCode").opEgal(dWD_CodeCreditClient))
								{
									// Si le règlement est un crédit client
									dWD_AddRecord.setValeur(false);
								}
								else
								{
									// Il s’agit d’une facture
									dWD_TypeRecord.setValeur(2);
								}//Fin Si
							}
							else
							{
								// La ligne est habitée
								if(mWD_sdReportSource.get("TypeRegCode").opEgal(dWD_CodeCreditClient))
								{
									// Si le règlement est un crédit client, les lignes suivantes du ticket sont ignorées
									dWD_NouveauTicket.setValeur(false);
								}
								else
								{
									boolean bMontantNegatif = mWD_sdReportSource.get("TicketPaymentMontant").opInf(0);
									if(mWD_sdReportSource.get("TypeRegCode").opEgal(dWD_CodeRendu) & bMontantNegatif)
									{
										// Rendu monnaie avec un montant négatif
										dWD_MONTANT_NEGATIF_ESP.setValeur(true);
									}//Fin Si
								}//Fin Si
							}//Fin Si
							dWD_TypeRegCode.setValeur(mWD_sdReportSource.get("TypeRegCode"));
							dWD_TypeRegClef.setValeur(mWD_sdReportSource.get("TypeRegCode"));
							if(dWD_TypeRegCode.opEgal("RBA"))
							{
								// Les bons d’achats sont classés ensemble
								dWD_TypeRegClef.setValeur(dWD_CodeBonAchat);
							}//Fin Si
							if(dWD_AddRecord.getBoolean())
							{
								dWD_RecMemo.setValeur(WDAPIMem.memRecherche(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus("")));
								if(WDAPIMem.memTrouve(mWD_sZoneTypeReg.getString()).getBoolean())
								{
									// Récupérer les informations existantes dans la zone mémo
									mWD_mReportTotalQte.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 1)));
									if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
									{
										// Ajouter la quantité si ce n’est pas un mouvement négatif
										mWD_mReportTotalQte.opInc();
									}//Fin Si
									mWD_mReportTotalTTC.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 2)).opPlus(mWD_sdReportSource.get("TicketPaymentMontant")));
									// Modifier le contenu existant de la zone mémo
									WDAPIMem.memModifie(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(""), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC), WDAPIMem.memEnCours(mWD_sZoneTypeReg.getString()).getInt());
								}
								else
								{
									// Initialiser la quantité
									mWD_mReportTotalQte.setValeur(0);
									if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
									{
										// Si ce n’est pas un mouvement négatif
										mWD_mReportTotalQte.setValeur(1);
									}//Fin Si
									// Dans tous les cas, le montant est ajouté
									mWD_mReportTotalTTC.setValeur(mWD_sdReportSource.get("TicketPaymentMontant"));
									// Ajouter la ligne dans la mémo
									WDAPIMem.memAjoute(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(""), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC));
								}//Fin Si
								if(dWD_TypeRecord.opEgal(2))
								{
									// Gestion des clients pour une facture
									dWD_RecMemo.setValeur(WDAPIMem.memRecherche(mWD_sZoneClient.getString(), mWD_sdReportSource.get("ClientCode")));
									if(WDAPIMem.memTrouve(mWD_sZoneClient.getString()).getBoolean())
									{
										// Maj de la ligne dans la zone mémo client
										mWD_mReportTotalTTC.setValeur(WDAPIChaine.val(dWD_RecMemo).opPlus(mWD_sdReportSource.get("TicketPaymentMontant")));
										WDAPIMem.memAjoute(mWD_sZoneClient.getString(), mWD_sdReportSource.get("ClientCode"), mWD_mReportTotalTTC);
									}
									else
									{
										// Ajout de la ligne dans la zone mémo client
										mWD_mReportTotalTTC.setValeur(mWD_sdReportSource.get("TicketPaymentMontant"));
										WDAPIMem.memAjoute(mWD_sZoneClient.getString(), mWD_sdReportSource.get("ClientCode"), mWD_mReportTotalTTC);
									}//Fin Si
								}//Fin Si
								if(dWD_TypeRegCode.opDans(new WDObjet[] {new WDChaineU("RBA"), dWD_CodeBonAchat}))
								{
									// Gestion des bons d’achats
									dWD_RecMemo.setValeur(WDAPIMem.memRecherche(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(dWD_TypeRegCode)));
									if(WDAPIMem.memTrouve(mWD_sZoneTypeReg.getString()).getBoolean())
									{
										// Récupérer les informations existantes dans la zone mémo
										mWD_mReportTotalQte.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 1)));
										if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
										{
											// Ajouter la quantité si ce n’est pas un mouvement négatif
											mWD_mReportTotalQte.opInc();
										}//Fin Si
										mWD_mReportTotalTTC.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(dWD_RecMemo, 2)).opPlus(mWD_sdReportSource.get("TicketPaymentMontant")));
										// Modifier le contenu existant de la zone mémo
										WDAPIMem.memModifie(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(dWD_TypeRegCode), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC), WDAPIMem.memEnCours(mWD_sZoneTypeReg.getString()).getInt());
									}
									else
									{
										// Initialiser la quantité
										mWD_mReportTotalQte.setValeur(0);
										if(!dWD_MONTANT_NEGATIF_ESP.getBoolean())
										{
											// Si ce n’est pas un mouvement négatif
											mWD_mReportTotalQte.setValeur(1);
										}//Fin Si
										// Dans tous les cas, le montant est ajouté
										mWD_mReportTotalTTC.setValeur(mWD_sdReportSource.get("TicketPaymentMontant"));
										// Ajouter la ligne dans la mémo
										WDAPIMem.memAjoute(mWD_sZoneTypeReg.getString(), dWD_LoginId.opPlus("\t").opPlus(dWD_TypeRecord).opPlus("\t").opPlus(dWD_TypeRegClef).opPlus("\t").opPlus(dWD_TypeRegCode), mWD_mReportTotalQte.opPlus("\t").opPlus(mWD_mReportTotalTTC));
									}//Fin Si
								}//Fin Si
							}//Fin Si
						}//Fin Si
						dWD_TicketId.setValeur(mWD_sdReportSource.get("TicketId"));
						// Ligne suivante
						WDAPIHF.hLitSuivant(mWD_sdReportSource);
					}//Fin Tant Que
					WDAPIMem.memTrie(mWD_sZoneTypeReg.getString());
				}
				else
				{
					if(!fWD_get_InfoOffert(mWD_iReportNbOffert, mWD_mReportMtOffert).getBoolean())
					{
						WDAPIDialogue.erreur((fWD_get_MessageErreur()).getString());
					}//Fin Si
					if(!fWD_get_InfoComposant(mWD_iReportNbCompo, mWD_mReportMtCompo).getBoolean())
					{
						WDAPIDialogue.erreur((fWD_get_MessageErreur()).getString());
					}//Fin Si
					// Exécution de la requête
					if(!WDAPIHF.hExecuteRequeteSQL(mWD_sdReportSource, fWD_get_sRqReportVenteTexte()).getBoolean())
					{
						// Si la requête n'a pas pu être exécutée
						WDAPIDialogue.erreur((new WDChaineU("Exécution impossible de la requête de sélection des tickets pour les rapports.")).getString(), new String[] {WDAPIHF.hErreurInfo().getString()});
						return new WDBooleen(false);
					}//Fin Si
					WDAPIHF.hLitPremier(mWD_sdReportSource);
					while(!WDAPIHF.hEnDehors(mWD_sdReportSource).getBoolean())
					{
						if(mWD_sdReportSource.get("TicketLineMontantLigne").opDiff(0))
						{
							// Si la ligne a un montant
							mWD_mReportTotalTTC.setValeur(mWD_mReportTotalTTC.opPlus(mWD_sdReportSource.get("TicketLineMontantLigne").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100)))));
							mWD_mReportTotalMarge.setValeur(mWD_mReportTotalMarge.opPlus(mWD_sdReportSource.get("TicketLineMontantLigne").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100))).opDiv(new WDEntier4(1).opPlus(mWD_sdReportSource.get("TvaTaux").opDiv(100))).opMoins(mWD_sdReportSource.get("TicketLinePrixAchat").opMult(mWD_sdReportSource.get("TicketLineQteVte")))));
						}
						else if((mWD_sdReportSource.get("TicketLinePvmTtc").opDiff(0)) & mWD_sdReportSource.get("TicketLineGratuit").opEgal(0))
						{
							// Si la ligne ne correspond pas à un article offert
							mWD_mReportTotalTTC.setValeur(mWD_mReportTotalTTC.opPlus(mWD_sdReportSource.get("TicketLinePvmTtc").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100)))));
							mWD_mReportTotalMarge.setValeur(mWD_mReportTotalMarge.opPlus(mWD_sdReportSource.get("TicketLinePvmTtc").opMult(new WDEntier4(1).opMoins(mWD_sdReportSource.get("TicketRemise").opDiv(100))).opDiv(new WDEntier4(1).opPlus(mWD_sdReportSource.get("TvaTaux").opDiv(100))).opMoins(mWD_sdReportSource.get("TicketLinePrixAchat").opMult(mWD_sdReportSource.get("TicketLineQteVte")))));
						}//Fin Si
						if(mWD_sdReportSource.get("ArticlePoidsPese").getBoolean())
						{
							// Si l’article est vendu au poids
							mWD_mReportTotalQte.setValeur(mWD_mReportTotalQte.opPlus(1));
						}
						else
						{
							mWD_mReportTotalQte.setValeur(mWD_mReportTotalQte.opPlus(mWD_sdReportSource.get("TicketLineQteVte")));
						}//Fin Si
						// Ligne suivante
						WDAPIHF.hLitSuivant(mWD_sdReportSource);
					}//Fin Tant Que
				}//Fin Si
				return new WDBooleen(true);
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Erreur dans la procédure Preparation_Source de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(mWD_sdReportSource);
				return new WDBooleen(false);
			}//Fin TANTQUEErreur
		}
		finally
		{
			finExecMethodeClasse();
		}//Fin procedure
	}

	public WDObjet fWD_get_mTotalTtcRemisable()
	{
		initExecMethodeClasse("Get_mTotalTtcRemisable");
		try
		{
			WDObjet sRequete = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet mRetour = new WDMonetaire();
			try
			{
				((WDSourceDonnees)sdSource).setNomSource("sdSource");
				sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
				sRequete.setValeur("SELECT \r\n"
						+ "SUM( LGTICKET.LG_MTLIGNE ) as MontantTotalVente \r\n"
						+ "FROM \r\n"
						+ "LGTICKET, \r\n"
						+ "TICKET, \r\n"
						+ "ARTICLE\r\n"
						+ "WHERE \r\n"
						+ "LGTICKET.IDTICKET=TICKET.IDTICKET \r\n"
						+ "AND \r\n"
						+ "ARTICLE.IDARTICLE=LGTICKET.IDARTICLE \r\n"
						+ "AND \r\n"
						+ "LGTICKET.LG_INFO=0 \r\n"
						+ "AND \r\n"
						+ "TICKET.IDCLIENT=%1 ");
				sRequete.setValeur(WDAPIChaine.chaineConstruit(sRequete, mWD_iRqClientId));
				if(mWD_sRqDateDeb.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>=")).opPlus(mWD_sRqDateDeb)));
				}//Fin Si
				if(mWD_sRqDateFin.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<=")).opPlus(mWD_sRqDateFin)));
				}//Fin Si
				if(mWD_sRqFamSansRemise.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND ARTICLE.IDFAMILLE NOT IN (")).opPlus(mWD_sRqFamSansRemise).opPlus(")")));
				}//Fin Si
				if(mWD_sRqFamAvecRemise.opDiff(""))
				{
					sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU("\r\nAND ARTICLE.IDFAMILLE IN (")).opPlus(mWD_sRqFamAvecRemise).opPlus(")")));
				}//Fin Si
				if(!WDAPIHF.hExecuteRequeteSQL(sdSource, sRequete).getBoolean())
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de calcul du montant des ventes pouvant donner droit à une remise pour le client\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					return new WDEntier4(-1);
				}
				else
				{
					WDAPIHF.hLitPremier(sdSource);
					if(!WDAPIHF.hEnDehors(sdSource).getBoolean())
					{
						mRetour.setValeur(WDAPIChaine.val(sdSource.get("MontantTotalVente")));
					}//Fin Si
				}//Fin Si
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return mRetour;
			}
			catch(WDException e)
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Erreur dans la procédure Get_mTotalTtcRemisable de la classe claTicketTrt\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				WDAPIHF.hAnnuleDeclaration(sdSource);
				return new WDEntier4(-1);
			}//Fin TANTQUEErreur
		}
		finally
		{
			finExecMethodeClasse();
		}//Fin procedure
	}

	public static WDObjet fWD_get_iNbNotPrinted(WDObjet MP_iIdTicket)
	{
		initExecMethodeStatiqueClasse("Get_iNbNotPrinted", "claTicketTrt");
		try
		{
			WDObjet sRequete = new WDChaineU();
			WDObjet sdSource = new WDSourceDonnees();
			WDObjet iNbTicketAttente = new WDEntier4();
			WDObjet iIdTicket = WDParametre.traiterParametre(MP_iIdTicket, 1, false, 8);
			((WDSourceDonnees)sdSource).setNomSource("sdSource");
			sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));
			sRequete.setValeur("SELECT COUNT(*) as NbTicket FROM LGTICKET WHERE Printed= 0");
			// 0 - Tous
			if(iIdTicket.opDiff(0))
			{
				sRequete.setValeur(sRequete.opPlus(((WDObjet)new WDChaineU(" AND IDTICKET = ")).opPlus(iIdTicket)));
			}//Fin Si
			if(!WDAPIHF.hExecuteRequeteSQL(sdSource, sRequete).getBoolean())
			{
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(((WDObjet)new WDChaineU("Exécution impossible de la requête de calcul du nombre de tickets en attente\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
				return new WDEntier4(-1);
			}
			else
			{
				WDAPIHF.hLitPremier(sdSource);
				if(!WDAPIHF.hEnDehors(sdSource).getBoolean())
				{
					iNbTicketAttente.setValeur(WDAPIChaine.val(sdSource.get("NbTicket")));
				}//Fin Si
			}//Fin Si
			WDAPIHF.hAnnuleDeclaration(sdSource);
			return iNbTicketAttente;
		}
		finally
		{
			finExecMethodeClasse();
		}//Fin procedure
	}

}
