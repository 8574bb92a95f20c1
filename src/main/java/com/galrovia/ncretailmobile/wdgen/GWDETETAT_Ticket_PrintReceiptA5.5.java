package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Receipt report. fWD_afficheInfoReglement fills its end-of-document payment area.
 */
public  class GWDETETAT_Ticket_PrintReceiptA5 extends WDEtat 
{


public  GWDFIN_DOCUMENT mWD_FIN_DOCUMENT;

/**
 * Currency text appended after every printed amount.
 */
public WDObjet vWD_sDevise = WDVarNonAllouee.ref;
/**
 * When true, the credit section selects refund lines instead of credit-customer lines.
 */
public WDObjet vWD_bRembClient = WDVarNonAllouee.ref;

/**
 * Appends the payment block to the end-of-document footer. Labels go into Lib_TicketBas and
 * amounts into LIB_TicketBas2. Every append to one column adds the same number of line breaks to
 * the other, so rows stay paired. Returns true when done, false after a query error, and a void
 * value after an exception.
 */
public WDObjet fWD_afficheInfoReglement()
{
initExecProcLocale("AfficheInfoReglement"); //$NON-NLS-1$
try
{
WDObjet vWD_wdrequete = new WDChaineU();
WDObjet vWD_sdSourceReg = new WDSourceDonnees();
WDObjet vWD_nTaille = new WDEntier4();
WDObjet vWD_nTRendu = new WDEntier4();
WDObjet vWD_nTCredit = new WDEntier4();
WDObjet vWD_nTTRD = new WDEntier4();
WDObjet vWD_bAvecReglement = new WDBooleen();
WDObjet vWD_mMontantRendu = new WDMonetaire();
WDObjet vWD_mtotal = new WDMonetaire();
WDObjet vWD_nIdTicket = new WDEntier4();
WDObjet vWD_mReste = new WDMonetaire();
WDObjet vWD_ni_type = new WDEntier4();
try
{

((WDSourceDonnees) vWD_sdSourceReg).setNomSource("sdSourceReg"); //$NON-NLS-1$
vWD_sdSourceReg.setValeur(WDAPIDiversSTD.donneGUID(0));


// Resolves the idtypereg of the change, credit and TRD payment types from their codes. A code that
// is not found leaves its id at 0.
if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDUMONNAIE"),new WDChaineU("ESP"))).getBoolean()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
{
vWD_nTRendu.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg")); //$NON-NLS-1$ //$NON-NLS-2$
}

if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("CREDITCLIENT"),new WDChaineU("CRE"))).getBoolean()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
{
vWD_nTCredit.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg")); //$NON-NLS-1$ //$NON-NLS-2$
}

if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"), new WDChaineU("TRD")).getBoolean()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
{
vWD_nTTRD.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("idtypereg")); //$NON-NLS-1$ //$NON-NLS-2$
}

// Ticket types 5 and 3 are notes: their payments are read from the original ticket
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(5), new WDEntier4(3)})) //$NON-NLS-1$ //$NON-NLS-2$
{
vWD_nIdTicket.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket")); //$NON-NLS-1$ //$NON-NLS-2$
vWD_ni_type.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type")); //$NON-NLS-1$ //$NON-NLS-2$
vWD_mReste.setValeur(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc")); //$NON-NLS-1$ //$NON-NLS-2$
// From here the ticket file's current record is the original ticket, so every later read of
// idticket, ti_totalttc and customerbalance refers to it rather than to the note. If it is not
// found, the error is shown and the report carries on with whatever record is current.
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticketorigine")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("ticket")).getBoolean()) { //$NON-NLS-1$
WDAPIDialogue.erreur("Impossible de charger le ticket d'origine de la note"); //$NON-NLS-1$
}


}

// Groups the ticket's payment lines by type. Credit lines (%2) are always left out, and change
// lines (%3) and TRD lines (%4) are kept only when positive. Their negative lines are printed by
// the sections further down.
vWD_wdrequete.setValeur("SELECT \r\nLIENTITR.IDTYPEREG, \r\nMAX(LIENTITR.PaymentNumber) as PaymentNumberMax, \r\nCOUNT(*) as NbReglement, \r\nSUM(LIENTITR.TT_MONTANT) as MontantReglement, \r\nSUM(LIENTITR.TT_MTDEV) as MontantDevise \r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\n(LIENTITR.TT_MONTANT > 0 OR LIENTITR.IDTYPEREG NOT IN (%3,%4)) \r\nAND \r\nLIENTITR.IDTYPEREG<>%2"); //$NON-NLS-1$
// Payment lines are tied to a note through IdTicketNoteSimple for type 5 and through
// IdTicketNoteDetail for type 3.
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
// The note filter is added before the placeholders are filled, so it holds the note's id as a
// literal. With, say, credit id 7, change id 2 and TRD id 9, the filter reads "NOT IN (2,9) AND
// IDTYPEREG<>7". A type code that was not found leaves its id at 0.
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTCredit.getString(),vWD_nTRendu.getString(),vWD_nTTRD.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus("\r\nGROUP BY LIENTITR.IDTYPEREG ")); //$NON-NLS-1$
// Groups come out in the order of their last payment number. In note mode this order also decides
// which payment types absorb the note's total first.
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus("\r\nORDER BY PaymentNumberMax ")); //$NON-NLS-1$
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection des r\u00e8glements du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
// On a query error the message is shown and false is returned, with nothing further added to the
// footer.
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
if(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()) {
if(vWD_bAvecReglement.getBoolean()) {
vWD_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REGLEMENT"))); //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(40)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus("REGLEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(40)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n")); //$NON-NLS-1$
}
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vWD_sdSourceReg.get("IDTYPEREG")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) { //$NON-NLS-1$
if(vWD_nIdTicket.opEgal(0)) {
// A group is printed on one line when it was paid in the local currency: its foreign amount is
// zero or equal to the local amount.
if(vWD_sdSourceReg.get("MontantReglement").opEgal(vWD_sdSourceReg.get("MontantDevise")) | vWD_sdSourceReg.get("MontantDevise").opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
}
else
{
// The label is padded to 26 and takes two line breaks because the amount column writes two lines:
// the foreign amount, then " soit " with the local amount. This keeps both columns aligned.
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.complete(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle"),26)).opPlus("\r\n").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantDevise"),",2fs")).opPlus("\r\n").opPlus(" soit ").opPlus(WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),"8.2f")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
}
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_sdSourceReg.get("MontantReglement"))); //$NON-NLS-1$
}
else
{
// The note's amount has been fully covered
if(vWD_mReste.opEgal(0)) {
// The break leaves before hLitSuivant, so no further groups are printed for this note.
break;
}
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
// Spreads the note's total over the payment groups in order. For a note of 30 paid from groups of
// 20 and 50, it prints 20 (30 left to 10), then 10 (left to 0), and the next pass stops.
if(vWD_sdSourceReg.get("MontantReglement").opSup(vWD_mReste)) { //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mReste,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_mReste.setValeur(0);
}
else
{
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("MontantReglement"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
vWD_mReste.setValeur(vWD_mReste.opMoins(vWD_sdSourceReg.get("MontantReglement"))); //$NON-NLS-1$
}
}
}
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
}
// The same data source is executed again by the next query, so each result is released first.
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
// Change given back is printed only for positive tickets that are not notes. The negative change
// lines left out by the first query are summed here.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0) & vWD_nIdTicket.opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTRendu.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
vWD_mMontantRendu.setValeur(vWD_mMontantRendu.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
if(vWD_mMontantRendu.opDiff(0)) {
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("RENDU MONNAIE\r\n")); //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantRendu,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_mMontantRendu));
}
}
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
// The change accumulator is reused by the sections below, so it is reset here.
vWD_mMontantRendu.setValeur(0);
boolean vWD_bTotalPositif = WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSup(0); //$NON-NLS-1$ //$NON-NLS-2$
// The TRD difference line is skipped when the TYPEREG/RENDEREDMONEY parameter equals 3. Like the
// change section, it is only printed for positive, non-note tickets.
if(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"),new WDChaineU("RENDEREDMONEY"),new WDChaineU("")).opDiff(3) & vWD_bTotalPositif & vWD_nIdTicket.opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTTRD.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
vWD_mMontantRendu.setValeur(vWD_mMontantRendu.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
if(vWD_mMontantRendu.opDiff(0)) {
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus("DIFF. TR\r\n")); //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantRendu,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_mMontantRendu));
}
}
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
// This refund section needs a negative total, and the TRD section above needs a positive one. So
// the change accumulator is still at the 0 set before the TRD section.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opInf(0) & vWD_nIdTicket.opEgal(0)) { //$NON-NLS-1$ //$NON-NLS-2$
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT < 0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2\t\t"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTRendu.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du rendu monnaie du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
while(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()){
vWD_mMontantRendu.setValeur(vWD_mMontantRendu.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
WDAPIHF.hLitSuivant(vWD_sdSourceReg);
}
if(vWD_mMontantRendu.opDiff(0)) {
vWD_nTaille.setValeur(WDAPIChaine.taille(new WDChaineU("REMBOURSEMENT"))); //$NON-NLS-1$
// Centres the heading in 35 characters. "REMBOURSEMENT" has 13, so (35-13)/2 = 11 dashes go on
// each side, plus a trailing space.
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(((WDObjet) WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(35)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus("REMBOURSEMENT").opPlus(WDAPIChaine.repete(new WDChaineU("-"),((WDObjet) new WDEntier4(35)).opMoins(vWD_nTaille).opDiv(2).getInt())).opPlus(" ").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus("\r\n")); //$NON-NLS-1$
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vWD_sdSourceReg.get("IDTYPEREG")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) { //$NON-NLS-1$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_mMontantRendu,",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
}
}
}
// In refund mode this selects negative lines of any type except credit. Otherwise it selects
// positive credit lines.
if(vWD_bRembClient.getBoolean()) {
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT<0 \r\nAND \r\nLIENTITR.IDTYPEREG <> %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTCredit.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
}
else
{
vWD_wdrequete.setValeur("SELECT \r\n*\r\nFROM \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=%1 \r\nAND \r\nLIENTITR.TT_MONTANT>0 \r\nAND \r\nLIENTITR.IDTYPEREG = %2"); //$NON-NLS-1$
if(vWD_ni_type.opEgal(5)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteSimple=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
else if(vWD_ni_type.opEgal(3)) {
vWD_wdrequete.setValeur(vWD_wdrequete.opPlus(((WDObjet) new WDChaineU("\r\nAND LIENTITR.IdTicketNoteDetail=")).opPlus(vWD_nIdTicket))); //$NON-NLS-1$
}
vWD_wdrequete.setValeur(WDAPIChaine.chaineConstruit(vWD_wdrequete,new String[]{WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idticket").getString(),vWD_nTCredit.getString()})); //$NON-NLS-1$ //$NON-NLS-2$
}
if(!WDAPIHF.hExecuteRequeteSQL(vWD_sdSourceReg, new WDEntier4(0),vWD_wdrequete).getBoolean()) {
WDAPIDialogue.erreur("Erreur dans la requ\u00eate de s\u00e9lection du cr\u00e9dit client du ticket", new String[]{WDAPIHF.hErreurInfo().getString()}); //$NON-NLS-1$
return new WDBooleen(false);
}
WDAPIHF.hLitPremier(vWD_sdSourceReg);
// Only the first row returned is printed and added to the total.
if(!WDAPIHF.hEnDehors(vWD_sdSourceReg).getBoolean()) {
// A row found here makes the customer balance below be shown.
vWD_bAvecReglement.setValeur(true);
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("typereg"), WDAPIHF.getRubriqueSansCasseNiAccent("idtypereg"), vWD_sdSourceReg.get("IDTYPEREG")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(WDAPIHF.getFichierSansCasseNiAccent("typereg").getRubriqueSansCasseNiAccent("tr_libelle").opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(vWD_sdSourceReg.get("TT_MONTANT"),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
vWD_mtotal.setValeur(vWD_mtotal.opPlus(vWD_sdSourceReg.get("TT_MONTANT"))); //$NON-NLS-1$
}
WDAPIHF.hAnnuleDeclaration(vWD_sdSourceReg);
// The balance block applies only to tickets that are not notes, have a nonzero balance and have a
// client.
if(vWD_nIdTicket.opEgal(0) && WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opDiff(0)    
& WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient").opDiff(0)){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
// A ClientEncours value of 2 shows the balance even when no credit or refund line was printed.
boolean      vWD_bClientEncours = GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("ClientEncours"),new WDChaineU("1")).opEgal(2);  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
if(vWD_bAvecReglement.getBoolean() | vWD_bClientEncours){
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"),WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("idclient")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("client")).getBoolean()){ //$NON-NLS-1$
// The balance is shown for clients of custtype 0, or for every client when EncoursPro is 1.
if(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("custtype").opEgal(0) || GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("EncoursPro"),new WDChaineU("0")).opEgal(1)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance").opSup(0)) { //$NON-NLS-1$ //$NON-NLS-2$
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursPositif"),new WDChaineU("Vous nous devez")).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
}
else
{
mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.setValeur(mWD_FIN_DOCUMENT.mWD_Lib_TicketBas.opPlus(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageEncoursNegatif"),new WDChaineU("Solde en votre faveur")).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
}
// The amount is printed as an absolute value, so the sign is carried only by the message chosen
// above.
mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.setValeur(mWD_FIN_DOCUMENT.mWD_LIB_TicketBas2.opPlus(((WDObjet) WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("customerbalance")),",2fs")).opPlus(" ").opPlus(vWD_sDevise).opPlus("\r\n"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
}
}
}
}
// Restore the note that was current before reading its original ticket
if(vWD_nIdTicket.opDiff(0)) {
WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), vWD_nIdTicket); //$NON-NLS-1$ //$NON-NLS-2$
}
return new WDBooleen(true);
}
catch(WDException exception)
{
WDAPIDialogue.erreur("Erreur dans la procedure Ticket_ImprTicket.AfficeInfoReglement : ", new String[]{WDAPIVM.exceptionInfo().getString()});  //$NON-NLS-1$
return new WDVoid("fWD_afficheInfoReglement"); //$NON-NLS-1$
}
}
finally
{
// Runs on every exit path and pairs with initExecProcLocale at the top.
finExecProcLocale();
}
}

}
