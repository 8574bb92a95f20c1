package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Builds one invoice ticket from a set of tickets selected by a query, then links each of those
 * tickets to it. mWD_sMessErr is static, so every instance shares one error message; some failure
 * paths overwrite it and others append to it.
 */
class GWDCclaTicketTrt extends WDClasse
{

	/**
	 * Propriété WD.
	 */
	public static WDObjet mWD_sMessErr = new WDChaineU();
	/**
	 * Propriété WD.
	 */
	public WDObjet mWD_iRqType = new WDEntier4();
	/**
	 * Propriété WD.
	 */
	public WDObjet mWD_sTicketListeId = new WDChaineU();
	/**
	 * Propriété WD.
	 */
	public WDObjet mWD_iRqClientId = new WDEntier4();

	/**
	 * Procédure WD.
	 */
	public WDObjet fWD_invoiceCreate(WDObjet param1,WDObjet param2,WDObjet param3,WDObjet param4,WDObjet param5)
	{
		// Returns true on success and puts the new invoice id into the fourth parameter; on any
		// failure it returns false with the reason in mWD_sMessErr.
		initExecMethodeClasse("InvoiceCreate");
		try
		{
			WDObjet vlTransaction = new WDSourceDonnees();
			WDObjet plpClientListId = WDParametre.traiterParametre(param1,1,false,16);
			WDObjet plpClientId = WDParametre.traiterParametre(param2,2,false,8);
			WDObjet pliTicketType = WDParametre.traiterParametre(param3,3,false,8);
			WDObjet plpRetTicketId = WDParametre.traiterParametre(param4,4,false,8);
			WDObjet plpNote = WDParametre.traiterParametre(param5,5,false,16);
			try
			{
				((WDSourceDonnees) vlTransaction).setNomSource("sdSource");
				vlTransaction.setValeur(WDAPIDiversSTD.donneGUID(0));
				
				WDObjet vlInvoice = new WDInstance(new GWDCclaTicket());
				WDObjet vlTicket = new WDInstance(new GWDCclaTicket());
				WDObjet vlTicketTax = new WDInstance(new GWDCclaTicketTax());
				WDObjet vlInvoiceTax = new WDInstance(new GWDCclaTicketTax());
				
				mWD_iRqClientId.setValeur(plpClientId);
				mWD_sTicketListeId.setValeur(plpClientListId);
				// An empty list id switches the request type to 2. A non-empty one leaves
				// mWD_iRqType at whatever value it already holds, since it is assigned nowhere
				// else here.
				if (plpClientListId.opEgalSouple(""))
				{
					mWD_iRqType.setValeur(2);
				}
				
				// The request fields are assigned before the query text is fetched. A failure here
				// returns before any lock or transaction exists, so there is nothing to undo.
				if (! (WDAPIHF.hExecuteRequeteSQL(vlTransaction,new WDEntier4(0),fWD_get_sRqTicketTexte()).getBoolean()))
				{
					mWD_sMessErr.setValeur(new WDChaineU("Impossible d'initialiser la requête de sélection des tickets non soldés du client.\r\n").opPlus(WDAPIHF.hErreurInfo()));
					{
						return new WDBooleen(false);
					}
					
				}
				
				
				{
					vlInvoice.checkType(GWDCclaTicket.class).fWD_initObject();
				}
				
				
				vlInvoice.checkType(GWDCclaTicket.class).mWD_iType.setValeur(pliTicketType);
				// The new invoice is created already marked as settled.
				vlInvoice.checkType(GWDCclaTicket.class).mWD_bSolde.setValeur(true);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_iIdClient.setValeur(plpClientId);
				
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyName.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyName);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyAddress.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyAddress);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyAddress2.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyAddress2);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyAddress3.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyAddress3);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyPostCode.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyPostCode);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyCity.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyCity);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyCountry.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyCountry);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanySiret.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanySiret);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyNAF.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyNAF);
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCompanyTaxNum.setValeur(GWDPNcRetailMobile.getInstance().vWD_goCompanyInformation.checkType(GWDCclaCompanyInformation.class).mWD_sCompanyTaxNum);
				
				vlInvoice.checkType(GWDCclaTicket.class).mWD_sCommentaire.setValeur(plpNote);
				// With client id 0 there is no client record. The list id is converted to a number
				// and used as a ticket id, and that ticket supplies the customer details. If no
				// ticket matches, the customer fields keep their initial values.
				if (plpClientId.opEgal(0))
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),WDAPIChaine.val(plpClientListId));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean())
					{
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customername"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress2"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customeraddress3"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerPostCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerpostcode"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercity"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCountry.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customercountry"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerSiret.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customersiret"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerNAF.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customernaf"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerTaxNum.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customertaxnum"));
					}
					
				}
				else
				{
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),plpClientId);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
					{
						
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_code"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_mCustomerBalance.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_encours"));
						// The name is last name, a space, then first name, e.g. "Durand" and
						// "Marie" give "Durand Marie". If no client matches, all customer fields
						// keep their initial values.
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerName.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_nom").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_prenom")));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress2"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerAddress3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customeraddress3"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerPostCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customerpostcode"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCity.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercity"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerCountry.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customercountry"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerSiret.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customersiret"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerNAF.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customernaf"));
						vlInvoice.checkType(GWDCclaTicket.class).mWD_sCustomerTaxNum.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("customertaxnum"));
					}
					
				}
				
				
				
				
				{
					// First pass: reload and lock every selected ticket and add its totals to the
					// invoice. Every exit from this loop unlocks the ticket file and frees the
					// query; no transaction is open yet, so none is rolled back.
					IWDParcours parc = null;
					try {
						parc = WDParcoursFichier.pourTout(vlTransaction,null,true);
						
						
						while (parc.testParcours()) {
							if (! (vlTicket.checkType(GWDCclaTicket.class).fWD_find_FromRq(vlTransaction).getBoolean()))
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
							
							
							
							// Read the ticket with a lock; a locking error means it is in use on another device
							if (! (WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"),WDAPIHF.getRubriqueSansCasseNiAccent("idticket"),vlTransaction.get("TicketId"),16L).getBoolean()) && WDAPIHF.hErreurBlocage().getBoolean())
							{
								mWD_sMessErr.setValeur("Facturation impossible. Un ticket a facturé est en cours d'utilisation sur un autre poste.\r\n");
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
							
							
							// A ticket whose tax breakdown cannot be refreshed aborts the whole
							// invoice, with that ticket's message.
							if (vlTicket.checkType(GWDCclaTicket.class).fWD_taxDistribRefresh().getBoolean())
							{
								vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountExTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountExTax.opPlus(vlTicket.checkType(GWDCclaTicket.class).mWD_mAmountExTax));
								vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountTax.opPlus(vlTicket.checkType(GWDCclaTicket.class).mWD_mAmountTax));
								vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountInTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_mAmountInTax.opPlus(vlTicket.checkType(GWDCclaTicket.class).mWD_mAmountInTax));
								
								
								
								{
									IWDParcours parc1 = null;
									try {
										// vlTicketTax is the loop variable over the current
										// ticket's tax lines.
										parc1 = WDParcoursFactory.pourTout(vlTicket.checkType(GWDCclaTicket.class).mWD_tTicketTax,vlTicketTax,null,null,null,
												0,2);
										
										while (parc1.testParcours()) {
											// Invoice tax lines are keyed by tax rate, so lines
											// with the same rate from different tickets merge into
											// one. For example, two tickets each with 10.00
											// excluding tax at the same rate give one invoice line
											// of 20.00. A missing key starts a new line that takes
											// its code and rate from the first ticket line seen
											// with that rate.
											if (vlInvoice.checkType(GWDCclaTicket.class).mWD_tTicketTax.get(new WDChaineU("0\t").opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate)).isNull())
											{
												vlInvoiceTax.checkType(GWDCclaTicketTax.class).fWD_initObject();
												vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_sTaxCode.setValeur(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_sTaxCode);
												vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_rTaxRate.setValeur(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate);
											}
											else
											{
												// An existing line is copied into vlInvoiceTax,
												// increased below, and then written back under the
												// same key.
												vlInvoiceTax.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_tTicketTax.get(new WDChaineU("0\t").opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate)));
											}
											
											vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax.setValeur(vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax.opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_mAmoutExTax));
											vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutTax.setValeur(vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutTax.opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_mAmoutTax));
											vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax.setValeur(vlInvoiceTax.checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax.opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_mAmoutInTax));
											vlInvoice.checkType(GWDCclaTicket.class).mWD_tTicketTax.get(new WDChaineU("0\t").opPlus(parc1.getVariableParcours().checkType(GWDCclaTicketTax.class).mWD_rTaxRate)).setValeur(vlInvoiceTax);
										}
									}
									finally {
										if (parc1 != null)
											parc1.finParcours();
									}
								}
							}
							else
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
						}
					}
					catch (Throwable e) {
						throw e;
					}
					finally {
						if (parc != null)
							parc.finParcours();
					}
				}
				
				
				
				// The transaction starts only after every ticket has been read and locked, so
				// locking conflicts never need a rollback. Its log file is NcRetail.trs in the
				// working directory.
				if (! (WDAPIHF.hTransactionDebut(WDAPIChaine.completeRep(GWDPNcRetailMobile.getInstance().vWD_goNcRetail.checkType(GWDCclaApplicationParam.class).mWD_sRepTravail.getString()).opPlus("NcRetail.trs").getString()).getBoolean()))
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Impossible de débuter la transaction\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
					{
						WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
						WDAPIHF.hAnnuleDeclaration(vlTransaction);
						return new WDBooleen(false);
					}
					
				}
				
				
				// The invoice is saved before the second pass, which copies its mWD_iIdTicket into
				// each ticket.
				if (! (vlInvoice.checkType(GWDCclaTicket.class).fWD_updateFile().getBoolean()))
				{
					mWD_sMessErr.setValeur(vlInvoice.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
					// If the rollback itself fails, the program ends and shows the message instead
					// of returning.
					if (! (WDAPIHF.hTransactionAnnule().getBoolean()))
					{
						WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Annulation impossible de la transaction"),mWD_sMessErr,new WDBooleen(true)});
					}
					
					{
						WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
						WDAPIHF.hAnnuleDeclaration(vlTransaction);
						return new WDBooleen(false);
					}
					
				}
				
				
				{
					// Second pass over the same query result: each ticket is reloaded, pointed at
					// the invoice through mWD_iIdTicketOrigine and saved inside the transaction.
					// Any failure rolls back the invoice as well.
					IWDParcours parc2 = null;
					try {
						parc2 = WDParcoursFichier.pourTout(vlTransaction,null,true);
						
						
						while (parc2.testParcours()) {
							if (! (vlTicket.checkType(GWDCclaTicket.class).fWD_find_FromRq(vlTransaction).getBoolean()))
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								if (! (WDAPIHF.hTransactionAnnule().getBoolean()))
								{
									WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Annulation impossible de la transaction"),mWD_sMessErr,new WDBooleen(true)});
								}
								
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
							
							
							vlTicket.checkType(GWDCclaTicket.class).mWD_iIdTicketOrigine.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_iIdTicket);
							// Only the ticket itself is saved here, with mWD_bUpdateDetail
							// cleared.
							vlTicket.checkType(GWDCclaTicket.class).mWD_bUpdateDetail.setValeur(false);
							if (! (vlTicket.checkType(GWDCclaTicket.class).fWD_updateFile().getBoolean()))
							{
								mWD_sMessErr.setValeur(vlTicket.checkType(GWDCclaTicket.class).fWD_get_MessageErreur());
								if (! (WDAPIHF.hTransactionAnnule().getBoolean()))
								{
									WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Annulation impossible de la transaction"),mWD_sMessErr,new WDBooleen(true)});
								}
								
								{
									WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
									WDAPIHF.hAnnuleDeclaration(vlTransaction);
									return new WDBooleen(false);
								}
								
							}
						}
					}
					catch (Throwable e) {
						throw e;
					}
					finally {
						if (parc2 != null)
							parc2.finParcours();
					}
				}
				
				
				// The query is freed and the invoice id is handed back before the commit. If the
				// commit fails, the program ends, so the caller never receives a false result from
				// that step.
				WDAPIHF.hAnnuleDeclaration(vlTransaction);
				plpRetTicketId.setValeur(vlInvoice.checkType(GWDCclaTicket.class).mWD_iIdTicket);
				
				if (! (WDAPIHF.hTransactionFin().getBoolean()))
				{
					WDAPIVM.finProgramme(new WDObjet[]{new WDChaineU("Impossible de terminer la transaction"),mWD_sMessErr,new WDBooleen(true)});
				}
				
				
				// The ticket file stays locked until after the commit, so no other device can
				// change a ticket while it is being invoiced.
				WDAPIHF.hDebloqueFichier(WDAPIHF.getFichierSansCasseNiAccent("ticket"));
				{
					return new WDBooleen(true);
				}
				
				
				
			}
			catch (WDException e) {
				
				// Any WD exception adds to the existing message, rolls back a transaction if one
				// is open, frees the query and returns false.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la procédure InvoiceCreate de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				{
					
					WDAPIHF.hTransactionAnnule();
					WDAPIHF.hAnnuleDeclaration(vlTransaction);
					return new WDBooleen(false);
				}
				
			}
			
			
			
			
		}
		finally {
			finExecMethodeClasse();
		}
	}
}
