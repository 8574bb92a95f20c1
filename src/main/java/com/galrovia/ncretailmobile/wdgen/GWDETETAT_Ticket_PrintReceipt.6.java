package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIEtat;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.etat.WDEtat;

/**
 * Receipt report. Its footer procedure fills the ticket's footer block with date,
 * seller, comments, warranty and fiscal lines before sending the block to print.
 */
public class GWDETETAT_Ticket_PrintReceipt extends WDEtat
{
  public GWDBLOC_INFOBAS mWD_BLOC_INFOBAS;
  public WDObjet vWD_bGarantie=WDVarNonAllouee.ref;

/**
 * Builds the footer text in order: licence notice, date, client, seller, commercial message,
 * ticket comment, then either the warranty message or the fiscal lines. It ends with " ----" and
 * prints the block.
 */
public void fWD_pied_AfficheParamInfo()
{
initExecProcLocale("Pied_AfficheParamInfo");
try {
// This one variable holds the commercial message first and the warranty message later.
WDObjet vLc_MessCom=new WDChaineU();

// Every step below appends to this label, so it is cleared first to keep text from a previous call
// out of this ticket.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur("");
if(GWDPNcRetailMobile.getInstance().vWD_gbModeEvaluation.getBoolean()) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("MODE EVALUATION\r\n"));
}
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("LICENCE NON ACTIVEE\r\n\r\n"));
}
}

// Display settings are read with a default of "1" and converted to a number. A value of 2 turns
// the line on.
if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_DateTicket"),new WDChaineU("1"))).opEgal(2)) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Du ")).opPlus(
				WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisiedate")))));
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU(" \u00e0 ")).opPlus(
				WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_saisieheure"), "HHhMMmSSs"))));
}

{
// This line break belongs to the date branch, so no empty line is added when the date is not
// selected.
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
}

}

if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomClient"),new WDChaineU("1"))).opEgal(2)) {
// This passes the label's name, not its current text.
fWD_afficheInfoClient(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.getProp(EWDPropriete.PROP_NOM));
}

// A setting of 1 or 2 prints the seller code, but only 2 also appends the login name.
if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opDans(new WDObjet[]{new WDEntier4(1), new WDEntier4(2)})) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(
				((WDObjet)new WDChaineU("Vendeur : ")).opPlus(
				WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("logincode")))
)
;
}

if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname").opDiff("")&&
				WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_NomVendeur"),new WDChaineU("1"))).opEgal(2)) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU(" - ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("loginname")))
);
}

}

{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("\r\n"));
}
}

if(WDAPIChaine.val(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("Select_MessageCommercial"),new WDChaineU("1"))).opEgal(2)) {
{
vLc_MessCom.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageCommercial"),new WDChaineU("")));
}

if(vLc_MessCom.opDiff("")) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(vLc_MessCom).opPlus("\r\n"))
);
}

}

}

if(		GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("CommentTicketCaisse"),new WDChaineU("1")).opEgal(2)&&
		WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm")).opDiff(""))
{
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_comm"))).opPlus("\r\n")))
;
}

}

if(vWD_bGarantie.getBoolean()) {
{
vLc_MessCom.setValeur(GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TICKETIMPR"),new WDChaineU("MessageGarantie"),new WDChaineU(""),new WDBooleen(true)));
}

// A warranty message made only of spaces is skipped, and the trimmed text is what gets printed.
if(WDAPIChaine.sansEspace(vLc_MessCom).opDiff("")) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\n")).opPlus(WDAPIChaine.sansEspace(vLc_MessCom)).opPlus("\r\n"))
);
}

}

}
else {
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opDans(new WDObjet[]{new WDEntier4(2), new WDEntier4(8)})) {

if(GWDPNcRetailMobile.getInstance().vWD_gbNF525.getBoolean()) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("\r\nSignature : B0112")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(3)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(7)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(13)).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("signature").extraireChaine(19)).opPlus("\r\n"))
);
}

}

{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Version logiciel : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("softwareversion")).opPlus("\r\n")))
;
}

{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("Type d'opération : "))
;
}

// A zero total counts as a sale; only a negative total prints AVOIR.
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_totalttc").opSupEgal(0)) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("VENTE\r\n"))
;
}

}
else {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus("AVOIR\r\n"))
;
}

}

// A first print or a type 8 ticket shows printnumber + 1 as "Impression"; other tickets show
// printnumber unchanged as "Réimpression". For example, 0 gives "Impression n° 1", 2 gives
// "Réimpression n° 2", and a type 8 ticket with 2 gives "Impression n° 3".
if(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opEgal(0)|WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_type").opEgal(8)) {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Impression n° ")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber").opPlus(1))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))
);
}

}
else {
{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(((WDObjet)new WDChaineU("Réimpression n° ")).opPlus(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("printnumber"))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("linesnumber")).opPlus(" ligne(s)").opPlus("\r\n"))
);
}

}

}

}

{
mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.setValeur(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opPlus(" ----"))
;
}

if(mWD_BLOC_INFOBAS.mWD_Lib_TicketBas3.opDiff("")) {
WDAPIEtat.iImprimeBloc(mWD_BLOC_INFOBAS);
}

}
finally {
// This runs even when a step throws, so every initExecProcLocale is matched.
finExecProcLocale();
}
}

}
