package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Report whose procedure writes the loyalty and voucher summary into the FIN_DOCUMENT block.
 */
public class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat
{
	/**
	 * Currency text appended after every printed amount. It stays unallocated until something
	 * assigns it.
	 */
	public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
	/**
	 * Labels go into Lib_TicketBas and values into LIB_TicketBas2, printed side by side. Every
	 * line break added to one column is matched in the other so each label stays level with its
	 * value. This procedure only appends to both fields and never clears them.
	 */
	public GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

	/***********************************
	 * PROCEDURE D'ETAT
	 * AfficheInfoFidelite
	 **********************************/
	public void fWD_afficheInfoFidelite()
	{
		// Appends the loyalty points, the amounts, the card balance, the prospect hint and the
		// voucher total to the ticket footer.
		try {
		initExecProcLocale("AfficheInfoFidelite");
		try {
			// Set by any section that prints. When set, one final break is added to both columns
			// to close the loyalty block.
			WDObjet bAjout = new WDBooleen();
			// First holds the sum of fc_montant, then is reset and reused as the total of the
			// matching vouchers.
			WDObjet montant = new WDMonetaire();
			// Card balance is cl_fidelMontant minus fidelityUseAmount, for example 120.00 - 35.00
			// = 85.00. When TYPE is not 1 it is turned into whole points: with AMOUNT_POINT 10,
			// 85.00 prints as 8 points.
			WDObjet montantCarte = new WDMonetaire();
			// Sum of the positive fc_pointnb values only. The card-balance branch later overwrites
			// it with the balance in points.
			WDObjet btiMvt = new WDEntier4();
			// Sum of the absolute values of fc_pointnb that are zero or negative, so zero rows add
			// nothing.
			WDObjet btiMvtNeg = new WDEntier4();
			// Each section header is centred on 35 columns with (35 - title length) / 2 dashes on
			// both sides. "CARTE DE FIDELITE" is 17 characters, so it gets 9 dashes a side (9 + 17
			// + 9 = 35). "SI VOUS AVIEZ UNE CARTE" is 23, giving 6 a side. "BON D'ACHAT" is 11,
			// giving 12 a side.
			WDObjet fieldSize = new WDEntier4();
			// Builds the label text for a ticket with no client. For example, 25.00 at
			// AMOUNT_POINT 10 adds 2 and reads "2 POINTS". Exactly 1 reads "1 POINT", because the
			// S is added only above 1. When an amount line comes first, a break is inserted in
			// both columns before the points line.
			WDObjet tmpCumul1 = new WDChaineU();
			// TICKET.idClient<>0
			if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0))
			{
				// Pour Tout FIDELCL where IDTICKET = TICKET.idTicket ET FIDELCL.IDCLIENT = TICKET.idClient
				IWDParcours iWD_MonParcours = null;
				try {
					// The filter string embeds the ticket and client ids, so only FIDELCL rows for
					// this ticket and this client are read.
					iWD_MonParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),null ,
						new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET FIDELCL.IDCLIENT = ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")).getString()
						,true);
					// Each pass positions FIDELCL on the next matching row, and the field reads
					// inside the loop use that row.
					while(iWD_MonParcours.testParcours())
					{
						// Montant+=FIDELCL.fc_montant
						montant.setValeur(montant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
						// FIDELCL.fc_pointNb > 0
						if(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
						{
							// Bti_Mvt+=FIDELCL.fc_pointNb
							btiMvt.setValeur(btiMvt.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
						}
						else
						{
							// Bti_Mvt_neg+=Abs(FIDELCL.fc_pointNb)
							btiMvtNeg.setValeur(btiMvtNeg.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
						}
					}
				}
				finally
				{
					// The browse is closed in finally so an exception thrown inside the loop does
					// not leave it open.
					if (iWD_MonParcours != null)
					{
						iWD_MonParcours.finParcours();
					}
				}
			}
			// Montant<>0 OR Bti_Mvt<>0
			if(montant.opDiff(0) | btiMvt.opDiff(0))
			{
				// Field_Size = Taille('CARTE DE FIDELITE')
				fieldSize.setValeur(WDAPIChaine.taille(new WDChaineU("CARTE DE FIDELITE")));
				// FIN_DOCUMENT.Lib_TicketBas += CR+Repete('-',(35-Field_Size)/2)+'CARTE DE FIDELITE'+Repete('-',(35-Field_Size)/2)+' '+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus("CARTE DE FIDELITE").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
				// FIN_DOCUMENT.LIB_TicketBas2 += CR+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
				// b=True
				bAjout.setValeur(true);
			}
			// Bti_Mvt<>0
			if(btiMvt.opDiff(0))
			{
				// FIN_DOCUMENT.Lib_TicketBas += 'POINTS OBTENUS :'+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS OBTENUS :\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Bti_Mvt,'11ds')+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(btiMvt,"11ds").opPlus("\r\n")));
				// b=True
				bAjout.setValeur(true);
			}
			// Bti_Mvt_neg<>0
			if(btiMvtNeg.opDiff(0))
			{
				// FIN_DOCUMENT.Lib_TicketBas += 'POINTS UTILISES :'+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("POINTS UTILISES :\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Bti_Mvt_neg,'11ds')+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(btiMvtNeg,"11ds").opPlus("\r\n")));
				// b=True
				bAjout.setValeur(true);
			}
			// param_Lecture('FIDELITY','TYPE',1)=1 AND Montant<>0
			if(montant.opDiff(0) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("TYPE"),new WDEntier4(1)).opEgal(1))
			{
				// FIN_DOCUMENT.Lib_TicketBas += 'MONTANT OBTENU :'+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Montant,'.2fS')+' '+sDevise+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(montant,".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
				// b=True
				bAjout.setValeur(true);
			}
			// Val(param_Lecture('FIDELITY','FidelityImprCumul','0'))
			if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("FidelityImprCumul"),new WDChaineU("0"))).getBoolean())
			{
				// HLitRecherchePremier(client,idClient,TICKET.idClient)
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"),WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient"));
				// If HTrouve(client)
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean())
				{
					// MontantCarte=client.cl_fidelMontant-client.fidelityUseAmount
					montantCarte.setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("cl_fidelmontant").opMoins(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("fidelityuseamount")));
					// If param_Lecture('FIDELITY','TYPE',1)=1
					if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("TYPE"),new WDEntier4(1)).opEgal(1))
					{
						// FIN_DOCUMENT.Lib_TicketBas += 'TOTAL SUR LA CARTE :'+CR
						mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
						// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(MontantCarte,'.2fS')+' '+sDevise+CR
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(montantCarte,".2fS").opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n")));
						// b=True
						bAjout.setValeur(true);
					}
					else
					{
						// Bti_Mvt=PartieEntiere(MontantCarte/Val(param_Lecture('FIDELITY','AMOUNT_POINT','0')))
						btiMvt.setValeur(WDAPIMath.partieEntiere(montantCarte.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("AMOUNT_POINT"),new WDChaineU("0"))))));
						// If Bti_Mvt>0
						if(btiMvt.opSup(0))
						{
							// FIN_DOCUMENT.Lib_TicketBas += 'TOTAL SUR LA CARTE :'+CR
							mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("TOTAL SUR LA CARTE :\r\n"));
							// FIN_DOCUMENT.LIB_TicketBas2 += NumeriqueVersChaine(Bti_Mvt,'11ds')+CR
							mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(btiMvt,"11ds").opPlus("\r\n")));
							// b=True
							bAjout.setValeur(true);
							// Bti_Mvt=0
							btiMvt.setValeur(0);
						}
					}
				}
			}
			// Montant = 0
			montant.setValeur(0);
			// Bti_Mvt = 0
			btiMvt.setValeur(0);
			// Bti_Mvt_neg = 0
			btiMvtNeg.setValeur(0);
			// TICKET.idClient=0 AND Val(param_Lecture('FIDELITY','INFO_PROSPECT','0'))
			if((WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opEgal(0) & WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("INFO_PROSPECT"),new WDChaineU("0"))).getBoolean()))
			{
				// Pour Tout FIDELCL where IDTICKET = TICKET.idTicket
				IWDParcours iWD_MonParcours_5 = null;
				// This browse runs only when idClient is 0, so it never adds to the totals of the
				// client browse. The totals were zeroed just before because the card figures
				// reused the same variables.
				try {
					iWD_MonParcours_5 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("fidelcl"),null ,
						new WDChaineU("IDTICKET =").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).getString()
						,true);
					// Same accumulation as the client browse, but over every FIDELCL row of the
					// ticket.
					while(iWD_MonParcours_5.testParcours())
					{
						// Montant+=FIDELCL.fc_montant
						montant.setValeur(montant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_montant")));
						// FIDELCL.fc_pointNb > 0
						if(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb").opSup(0))
						{
							// Bti_Mvt+=FIDELCL.fc_pointNb
							btiMvt.setValeur(btiMvt.opPlus(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb")));
						}
						else
						{
							// Bti_Mvt_neg+=Abs(FIDELCL.fc_pointNb)
							btiMvtNeg.setValeur(btiMvtNeg.opPlus(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("fidelcl").getRubriqueSansCasseNiAccent("fc_pointnb"))));
						}
					}
				}
				finally
				{
					// Closes the prospect browse even when the loop is left by an exception.
					if (iWD_MonParcours_5 != null)
					{
						iWD_MonParcours_5.finParcours();
					}
				}
			}
			// Montant<>0 OR Bti_Mvt<>0
			if(montant.opDiff(0) | btiMvt.opDiff(0))
			{
				// Field_Size = Taille("SI VOUS AVIEZ UNE CARTE")
				fieldSize.setValeur(WDAPIChaine.taille(new WDChaineU("SI VOUS AVIEZ UNE CARTE")));
				// FIN_DOCUMENT.Lib_TicketBas += CR+Repete('-',(35-Field_Size)/2)+"SI VOUS AVIEZ UNE CARTE"+Repete('-',(35-Field_Size)/2)+' '+CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus("SI VOUS AVIEZ UNE CARTE").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n")));
				// FIN_DOCUMENT.LIB_TicketBas2 += CR+CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n\r\n"));
				// FIN_DOCUMENT.Lib_TicketBas += 'VOUS AURIEZ OBTENU '
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("VOUS AURIEZ OBTENU "));
				// param_Lecture('FIDELITY','TYPE',1)=1 AND Montant<>0
				if(montant.opDiff(0) & GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("TYPE"),new WDEntier4(1)).opEgal(1))
				{
					// TmpCumul1=NumeriqueVersChaine(Montant,'.2fS')+' '+sDevise
					tmpCumul1.setValeur(WDAPINum.numeriqueVersChaine(montant,".2fS").opPlus(" ").opPlus(vWD_sDevise));
				}
				else{
					// ElseIf Montant<>0
					if(montant.opDiff(0))
					{
						// Bti_Mvt+=PartieEntiere(Montant/Val(param_Lecture('FIDELITY','AMOUNT_POINT','0')))
						btiMvt.setValeur(btiMvt.opPlus(WDAPIMath.partieEntiere(montant.opDiv(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("FIDELITY"),new WDChaineU("AMOUNT_POINT"),new WDChaineU("0")))))));
					}
				}
				// Bti_Mvt<>0
				if(btiMvt.opDiff(0))
				{
					// If TmpCumul1<>''
					if(tmpCumul1.opDiff(""))
					{
						// TmpCumul1+=CR
						tmpCumul1.setValeur(tmpCumul1.opPlus("\r\n"));
						// FIN_DOCUMENT.LIB_TicketBas2+=CR
						mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
					}
					// TmpCumul1+=Bti_Mvt+' POINT'
					tmpCumul1.setValeur(tmpCumul1.opPlus(btiMvt.opPlus(" POINT")));
					// Bti_Mvt>1
					if(btiMvt.opSup(1))
					{
						// TmpCumul1+='S'
						tmpCumul1.setValeur(tmpCumul1.opPlus("S"));
					}
					// TmpCumul1+=CR
					tmpCumul1.setValeur(tmpCumul1.opPlus("\r\n"));
					// FIN_DOCUMENT.LIB_TicketBas2+=CR
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}
				// FIN_DOCUMENT.Lib_TicketBas += TmpCumul1
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(tmpCumul1));
				// b=True
				bAjout.setValeur(true);
			}
			// b
			if(bAjout.getBoolean())
			{
				// FIN_DOCUMENT.Lib_TicketBas+=CR
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
				// FIN_DOCUMENT.LIB_TicketBas2+=CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
			}
			// Montant=0
			montant.setValeur(0);
			// Vouchers are counted whether or not the ticket has a client. The code must start
			// with the BONACHAT prefix plus the post number padded to two digits, so prefix "BA"
			// and post 3 select codes beginning "BA03".
			IWDParcours iWD_MonParcoursBonAchat = null;
			try {
				// Pour Tout BONACHAT where IDTICKET_ORIGINE=TICKET.IDTICKET ET CODEBARRE]=param_Lecture('BONACHAT','PREFIXE','BA')+NumeriqueVersChaine(Val(goSecurite.iPostNumber),'02d')
				iWD_MonParcoursBonAchat = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("bonachat"),null ,
					new WDChaineU("IDTICKET_ORIGINE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")).opPlus(" ET CODEBARRE ]='").opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("BONACHAT"),new WDChaineU("PREFIXE"),new WDChaineU("BA"))).opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(GWDPNcRetailMobile.getInstance().vWD_goSecurite.<GWDCclaLicenseControl>checkType(GWDCclaLicenseControl.class).mWD_iPostNumber),"02d")).opPlus("'").getString()
					,true);
				// Adds up BONACHAT.montant over the matching vouchers.
				while(iWD_MonParcoursBonAchat.testParcours())
				{
					// Montant+=BONACHAT.montant
					montant.setValeur(montant.opPlus(WDAPIHF.getFichierSansCasseNiAccent("bonachat").getRubriqueSansCasseNiAccent("montant")));
				}
			}
			finally
			{
				// Closes the voucher browse on every exit path.
				if (iWD_MonParcoursBonAchat != null)
				{
					iWD_MonParcoursBonAchat.finParcours();
				}
			}
			// Montant<>0
			if(montant.opDiff(0))
			{
				// Field_Size = Taille('BON D\'ACHAT')
				fieldSize.setValeur(WDAPIChaine.taille(new WDChaineU("BON D'ACHAT")));
				// FIN_DOCUMENT.Lib_TicketBas += CR+Repete('-',(35-Field_Size)/2)+'BON D\'ACHAT'+Repete('-',(35-Field_Size)/2)+' '
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(new WDChaineU("\r\n").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus("BON D'ACHAT").opPlus(WDAPIChaine.repete(new WDChaineU("-"),new WDEntier4(35).opMoins(fieldSize).opDiv(2).getInt())).opPlus(" ")));
				// FIN_DOCUMENT.LIB_TicketBas2 += CR
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
			}
			// Montant<>0
			if(montant.opDiff(0))
			{
				// FIN_DOCUMENT.Lib_TicketBas<>''
				if(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opDiff(""))
				{
					// FIN_DOCUMENT.Lib_TicketBas+=CR
					mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("\r\n"));
					// FIN_DOCUMENT.LIB_TicketBas2+=CR
					mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n"));
				}
				// FIN_DOCUMENT.Lib_TicketBas+='MONTANT OBTENU :'
				mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("MONTANT OBTENU :"));
				// FIN_DOCUMENT.LIB_TicketBas2+=NumeriqueVersChaine(Montant,'.2fS')+' '+sDevise
				mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(WDAPINum.numeriqueVersChaine(montant,".2fS").opPlus(" ").opPlus(vWD_sDevise)));
			}
		}
		catch(WDException e1) {
			// A WDException is reported in a dialog, and any text appended before the failure
			// stays in both columns.
			WDAPIDialogue.erreur("Erreur dans la procedure AfficheInfoFidelite : ",new String[]{WDAPIVM.exceptionInfo().getString()});
		}
		finally {
			// Pairs with initExecProcLocale and runs on every exit, including after the error
			// dialog.
			finExecProcLocale();
		}
		}
		catch(Throwable undeclared$) {
			// Any other Throwable is passed on through rethrow$ without being declared.
			throw rethrow$(undeclared$);
		}
	}

}
