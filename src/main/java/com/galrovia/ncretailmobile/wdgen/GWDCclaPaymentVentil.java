/*
 * Keeps one payment ventilation record in memory and writes it through to the regventil, lientitr,
 * ticket and client data files so their balances stay consistent. Find loads it by id, running an
 * SQL query whose text comes from a GWDCclaPaymentVentilTrt instance, while Find_FromRq loads it
 * from a query row the caller has already positioned; both reset the fields with InitObject and
 * then copy the columns through UpdateObject. UpdateIntegrity checks the ids and the amount
 * without writing anything. UpdateFile adds or modifies the regventil record and subtracts its
 * amount from each linked lientitr line, and UpdateFile and DeleteFile both call DeleteImpact
 * first to add back the amounts of the stored record. Every method returns a boolean object and
 * leaves its failure text in a shared error string that Get_MessageErreur reads.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Members are reached by lowercase name or by index through the lookup overrides below, so a new
 * field needs an entry in both getMembreByName and getMembreByIndex, and the offset passed to the
 * parent must grow to match.
 */
class GWDCclaPaymentVentil
extends WDClasse
{
/**
 * Id of the regventil record; 0 marks a ventilation not yet saved, which makes UpdateFile add
 * instead of modify, and the add replaces it with the generated id.
 */
public WDObjet mWD_iIdPaymentVentil = new WDEntier8();
/**
 * Id of the lientitr line the ventilated amount comes from, stored in regventil as idlientitr; 0
 * skips its balance update in UpdateFile.
 */
public WDObjet mWD_iIdPaymentSource = new WDEntier8();
/**
 * Id of the lientitr line that receives the ventilation, stored in regventil as idregtoventil; 0
 * skips its balance update in UpdateFile.
 */
public WDObjet mWD_iIdPaymentToVentil = new WDEntier8();
/**
 * Ventilated amount; UpdateIntegrity rejects it when it is larger than the absolute source amount,
 * and it also drives the retainedventil change on the client record.
 */
public WDObjet mWD_mMontant = new WDMonetaire();
/**
 * Client id; when nonzero, UpdateIntegrity skips the payment-id checks, and UpdateFile and
 * DeleteImpact also adjust the client's retainedventil.
 */
public WDObjet mWD_iIdClient = new WDEntier4();
/**
 * The two ticket ids are filled only from query rows; the save path finds each ticket through the
 * idticket stored on the lientitr line instead.
 */
public WDObjet mWD_iIdTicketSource = new WDEntier8();
public WDObjet mWD_iIdTicketToVentil = new WDEntier8();
/**
 * Error text shared by all methods. UpdateIntegrity clears it and appends one sentence per failed
 * check, and the other methods overwrite it on failure. It is private, but the lookups below still
 * reach it by name and by index.
 */
private WDObjet mWD_sMessageErreur = new WDChaineU();


/**
 * The init/fin pair brackets construction for the runtime; all field defaults come from the
 * initializers above.
 */
public GWDCclaPaymentVentil(  )
{
initExecConstructeurClasse(  );
finExecConstructeurClasse(  );
}
/**
 * Both the project and the element set resolve to the same project singleton.
 */
public WDProjet getProjet()
{
return GWDPNcRetailMobile.getInstance();
}

public IWDEnsembleElement getEnsemble()
{
return GWDPNcRetailMobile.getInstance();
}


/**
 * Matches the lowercase member name exactly, since String.equals is case-sensitive, and passes any
 * other name to the parent class; a null name throws NullPointerException.
 */
protected WDObjet getMembreByName(String nom)
{
if (nom.equals("iidpaymentventil"))
{
return mWD_iIdPaymentVentil;
}
else
if (nom.equals("iidpaymentsource"))
{
return mWD_iIdPaymentSource;
}
else
if (nom.equals("iidpaymenttoventil"))
{
return mWD_iIdPaymentToVentil;
}
else
if (nom.equals("mmontant"))
{
return mWD_mMontant;
}
else
if (nom.equals("iidclient"))
{
return mWD_iIdClient;
}
else
if (nom.equals("iidticketsource"))
{
return mWD_iIdTicketSource;
}
else
if (nom.equals("iidtickettoventil"))
{
return mWD_iIdTicketToVentil;
}
else
if (nom.equals("smessageerreur"))
{
return mWD_sMessageErreur;
}
return super.getMembreByName(nom);
}


/**
 * Indexes 0 to 7 describe this class's own fields in declaration order, each marked non-static and
 * serialisable with no custom name or mapping. Larger indexes are shifted down by 8 before the
 * parent is asked, so index 9 becomes the parent's index 1.
 */
protected boolean getMembreByIndex(int index, Membre info)
{
switch(index)
{
case 0:
info.m_refMembre = mWD_iIdPaymentVentil;
info.m_strNomMembre = "mWD_iIdPaymentVentil";
info.m_bStatique = false;
info.m_strNomMembreWL = "iIdPaymentVentil";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
case 1:
info.m_refMembre = mWD_iIdPaymentSource;
info.m_strNomMembre = "mWD_iIdPaymentSource";
info.m_bStatique = false;
info.m_strNomMembreWL = "iIdPaymentSource";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
case 2:
info.m_refMembre = mWD_iIdPaymentToVentil;
info.m_strNomMembre = "mWD_iIdPaymentToVentil";
info.m_bStatique = false;
info.m_strNomMembreWL = "iIdPaymentToVentil";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
case 3:
info.m_refMembre = mWD_mMontant;
info.m_strNomMembre = "mWD_mMontant";
info.m_bStatique = false;
info.m_strNomMembreWL = "mMontant";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
case 4:
info.m_refMembre = mWD_iIdClient;
info.m_strNomMembre = "mWD_iIdClient";
info.m_bStatique = false;
info.m_strNomMembreWL = "iIdClient";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
case 5:
info.m_refMembre = mWD_iIdTicketSource;
info.m_strNomMembre = "mWD_iIdTicketSource";
info.m_bStatique = false;
info.m_strNomMembreWL = "iIdTicketSource";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
case 6:
info.m_refMembre = mWD_iIdTicketToVentil;
info.m_strNomMembre = "mWD_iIdTicketToVentil";
info.m_bStatique = false;
info.m_strNomMembreWL = "iIdTicketToVentil";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
case 7:
info.m_refMembre = mWD_sMessageErreur;
info.m_strNomMembre = "mWD_sMessageErreur";
info.m_bStatique = false;
info.m_strNomMembreWL = "sMessageErreur";
info.m_bSerialisable = true;
info.m_strNomSerialisation = null;
info.m_strMapping = null;
info.m_nOptCopie = 0;
info.m_nOptCopieEltTableau = 0;

return true;
}
return super.getMembreByIndex(index - 8, info);
}


/**
 * The class declares no properties of its own, so name lookups go straight to the parent.
 */
protected WDPropriete getProprieteByName(String nom)
{
return super.getProprieteByName(nom);
}


protected WDPropriete getProprieteByIndex(int index)
{
// The offset is zero because no properties of this class come before the parent's.
index+=0;
return super.getProprieteByIndex(index);
}

/**
 * Registers the class with the runtime under the claPaymentVentil name; the init/fin pair must
 * stay together.
 */
public static void init()
{
initDeclarationClasse("claPaymentVentil");
finDeclarationClasse(  );
}
/**
 * Resets every field to zero or empty, including the error text, and always reports success. Find
 * and Find_FromRq call it first so no value survives from a previous load.
 */
public WDObjet fWD_initObject(  )
{
// This call is paired with finExecMethodeClasse in the finally block, so every return path,
// including the catch paths in the other methods, closes the method frame.
initExecMethodeClasse("InitObject");
try
{
mWD_iIdPaymentVentil.setValeur( 0 ) ;
mWD_iIdPaymentSource.setValeur( 0 ) ;
mWD_iIdPaymentToVentil.setValeur( 0 ) ;
mWD_mMontant.setValeur( 0 ) ;
mWD_iIdClient.setValeur( 0 ) ;
mWD_iIdTicketSource.setValeur( 0 ) ;
mWD_iIdTicketToVentil.setValeur( 0 ) ;
mWD_sMessageErreur.setValeur( "" ) ;
return new WDBooleen( true );
}
finally
{
finExecMethodeClasse();
}
}

/**
 * Loads the object from a query row the caller has already positioned, with no database read of
 * its own: it resets the fields first, then copies the columns. If either step fails, it returns
 * false with the reason in the error text.
 */
public WDObjet fWD_find_FromRq( WDObjet wdparam0 )
{
initExecMethodeClasse("Find_FromRq");
try
{
// TRAITEMENT DE LA RECHERCHE
if( !fWD_initObject().getBoolean() )
{
return new WDBooleen( false );
}

if( !fWD_updateObject( wdparam0 ).getBoolean() )
{
return new WDBooleen( false );
}

// FIN DU TRAITEMENT DE LA RECHERCHE

return new WDBooleen( true );

}
catch(WDException e)
{
// A runtime exception in either step lands here and replaces the error text with a fixed header
// plus the exception details.
mWD_sMessageErreur.setValeur((new WDChaineU(" Erreur fatal dans la méthode Find_FromRq de la classe claPaymentVentil \r\n")).opPlus(WDAPIVM.exceptionInfo()));
return new WDBooleen( false );
}
finally
{
finExecMethodeClasse();
}
}


/**
 * Copies seven named columns from the given row or data source into the fields, so any query
 * passed to it must return columns named PaymentVentilId, PaymentSourceId, PaymentIdToVentil,
 * PaymentVentilAmount, ClientId, PaymentSourceIdTicket and PaymentToVentilIdTicket.
 */
public WDObjet fWD_updateObject( WDObjet wdparam0 )
{
initExecMethodeClasse("UpdateObject");
try
{
// RECUPERATION DES INFOS DEPUIS LA REQUETE
this.mWD_iIdPaymentVentil.setValeur(wdparam0.get("PaymentVentilId")) ;
this.mWD_iIdPaymentSource.setValeur(wdparam0.get("PaymentSourceId")) ;
this.mWD_iIdPaymentToVentil.setValeur(wdparam0.get("PaymentIdToVentil")) ;
this.mWD_mMontant.setValeur(wdparam0.get("PaymentVentilAmount")) ;
this.mWD_iIdClient.setValeur(wdparam0.get("ClientId")) ;
this.mWD_iIdTicketSource.setValeur(wdparam0.get("PaymentSourceIdTicket")) ;
this.mWD_iIdTicketToVentil.setValeur(wdparam0.get("PaymentToVentilIdTicket")) ;
// FIN DE RECUPERATION

return new WDBooleen( true );

}
catch(WDException e)
{
// The copies run one by one, so when this path is taken the fields copied before the failure
// already hold the new row's values.
mWD_sMessageErreur.setValeur((new WDChaineU("Erreur sur la méthode UpdateObject de la classe ClaPaymentVentil\r\n")).opPlus(WDAPIVM.exceptionInfo()));
return new WDBooleen( false );
}
finally
{
finExecMethodeClasse();
}
}


/**
 * Loads one ventilation by its id. The helper instance receives the id and builds the SQL text,
 * the query runs into a data source local to this call, and the first row is copied through
 * UpdateObject.
 */
public WDObjet fWD_find( WDObjet wdparam0 )
{
initExecMethodeClasse("Find");
try
{
WDVarNonAllouee wdvarrqresult = WDVarNonAllouee.ref;
// initialisation des variables locales
WDObjet wdvarssource = new WDSourceDonnees(), wdvarclassetrt = new WDInstance(new GWDCclaPaymentVentilTrt());
((WDSourceDonnees)wdvarssource).setNomSource("sdSource");
wdvarssource.setValeur(WDAPIDiversSTD.donneGUID( 0 )) ;
// TRAITEMENT DE LA RECHERCHE
if( !fWD_initObject().getBoolean() )
{
return new WDBooleen( false );
}

((GWDCclaPaymentVentilTrt)wdvarclassetrt.checkType( GWDCclaPaymentVentilTrt.class )).mWD_iRqPaymentVentilId.setValeur( wdparam0 ) ;
// Mode 0 is passed to hExecuteRequeteSQL. On failure, the message carries the HF error info and
// the SQL text itself, so the failing statement can be read from the error text.
if (!WDAPIHF.hExecuteRequeteSQL( wdvarssource, new WDEntier4( 0 ), ((GWDCclaPaymentVentilTrt)wdvarclassetrt.checkType( GWDCclaPaymentVentilTrt.class )).fWD_get_sRqPaymentVentilText()).getBoolean())
{
mWD_sMessageErreur.setValeur((new WDChaineU("Erreur d'initialisation de la requête permettant l'affichage d'une ventilations du règlement.\r\n")).opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n").opPlus(((GWDCclaPaymentVentilTrt)wdvarclassetrt.checkType( GWDCclaPaymentVentilTrt.class )).fWD_get_sRqPaymentVentilText()));
return new WDBooleen( false );
}

// When hEnDehors is true right after hLitPremier, the result is empty, meaning no ventilation
// carries that id.
WDAPIHF.hLitPremier( wdvarssource) ;
if( WDAPIHF.hEnDehors( wdvarssource ).getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Ventilation inconnu : ")).opPlus(wdparam0).opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
// hAnnuleDeclaration releases the query source on each normal exit once the query has run: not
// found, copy failure and success.
WDAPIHF.hAnnuleDeclaration( wdvarssource );
return new WDBooleen( false );
}

// FIN DU TRAITEMENT DE LA RECHERCHE

if (!this.fWD_updateObject(  wdvarssource ).getBoolean())
{
WDAPIHF.hAnnuleDeclaration( wdvarssource );
return new WDBooleen( false );
}

WDAPIHF.hAnnuleDeclaration( wdvarssource );
return new WDBooleen( true );

}
catch(WDException e)
{
// A runtime exception replaces the error text with a header plus the exception details.
mWD_sMessageErreur.setValeur((new WDChaineU("Erreur fatale sur la méthode Find de la classe ClaPaymentVentil\r\n")).opPlus(WDAPIVM.exceptionInfo()));
return new WDBooleen( false );
}
finally
{
finExecMethodeClasse();
}
}


/**
 * Validates the fields without writing any file. It clears the error text first, then every check
 * runs and appends its own sentence instead of stopping at the first failure; any remaining text
 * means false.
 */
public WDObjet fWD_updateIntegrity(  )
{
initExecMethodeClasse("UpdateIntegrity");
try
{
// initialisation des variables locales
WDObjet wdvarbclientaretenir = new WDBooleen();

// TRAITEMENT DE LA RECHERCHE
this.mWD_sMessageErreur.setValeur("") ;
// 1ere étape On détermine si le client est en mode report à nouveau
if (this.mWD_iIdClient.opDiff( 0 ))
{
// Loads the client record; the flag is set only when the client is found and its retainedamount is
// above 0.
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), this.mWD_iIdClient );
// Le client est il en mode reporté à nouveau ?
if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent("client") ).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opSup( 0 ))
{
wdvarbclientaretenir.setValeur(true) ;
}

}

// The flag can only become true when the client id is nonzero, so this block and the next run
// exactly when the client id is 0; when a client is set, no payment ids are checked.
if (this.mWD_iIdClient.opEgal( 0 ) & !wdvarbclientaretenir.getBoolean())
{
// control de l'id pour le règlement source
if (this.mWD_iIdPaymentSource.opEgal( 0 ))
{
this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus("Le règlement source de la ventilation doit être renseigné.")) ;
}
else
if (WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), this.mWD_iIdPaymentSource ).getBoolean())
{
// The amount is compared with an absolute value, so a negative source line still caps it: with
// tt_montant at -50, an amount of 60 fails and 50 passes.
if (this.mWD_mMontant.opSup(WDAPIMath.abs(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("tt_montant"))) )
{
this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus("Le montant ventilé est supérieur au règlement.")) ;
}

}
else
{
this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus("Le règlement source de la ventilation n'existe pas.")) ;
}

}

// The destination check uses the same guard as the source check above, but it only tests that the
// line exists, not its amount.
if (this.mWD_iIdClient.opEgal( 0 ) & !wdvarbclientaretenir.getBoolean())
{
// controle de l'id de la source à ventiler
if (this.mWD_iIdPaymentToVentil.opEgal( 0 ))
{
this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus("Le règlement à ventiler doit être renseigné.")) ;
}
else
{
// controle si l'id de la source à ventiler existe bien
if (!WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), this.mWD_iIdPaymentToVentil ).getBoolean())
{
this.mWD_sMessageErreur.setValeur(this.mWD_sMessageErreur.opPlus("Le règlement à ventiler n'existe pas.")) ;
}

}

}

// FIN DU TRAITEMENT DE LA RECHERCHE
if (WDAPIChaine.sansEspace(this.mWD_sMessageErreur).opDiff( "" ))
{
// Spaces are trimmed before the test, so a message made only of blanks still counts as success.
return new WDBooleen( false );
}

return new WDBooleen( true );

}
catch(WDException e)
{
// The accumulated check messages are kept after the exception details.
mWD_sMessageErreur.setValeur((new WDChaineU("Erreur dans la méthode UpdateIntegrity de la classe ClaPaymentVentil\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
return new WDBooleen( false );
}
finally
{
finExecMethodeClasse();
}
}


/**
 * Reverses the effects of the regventil record currently in the file buffer, so callers must load
 * that record first, as UpdateFile and DeleteFile do. The two linked lientitr lines are taken from
 * the stored record, while the client adjustment uses this object's client id and amount.
 */
public WDObjet fWD_deleteImpact(  )
{
initExecMethodeClasse("DeleteImpact");
try
{
// TRAITEMENT
// Gestion de la remontée des ventilation sur le règlement qui a été ventilé
if (WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idregtoventil").opDiff( 0 ) && WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idregtoventil") ).getBoolean())
{
// L'impactation doit être recalculer à partir du montant ventilé
// que l'on supprimer
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").setValeur(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opPlus(WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("montant"))) ;
// Adding the amount back undoes UpdateFile's subtraction: with amounttoimpute at 0 and a
// ventilation of 30, the line returns to 30 and its etat changes from 2 to 1.
if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opEgal( 0 ))
{
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 2) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 1) ;
}

// ErreurDetectee reports a failure of the preceding hModifie; the ticket is touched only after the
// lientitr line has been saved.
WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("lientitr") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de modifier l'imputation de la ventilation sur le règlement du ticket id : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket")).opPlus("\r\n"));
return new WDBooleen( false );
}

//Mise à jour du flag de paiement du ticket
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket") );
// The ticket is looked up through the idticket of the lientitr line just modified; a missing
// ticket returns false after the lientitr change has already been written.
if (!WDAPIHF.hTrouve(  WDAPIHF.getFichierSansCasseNiAccent("ticket") ).getBoolean())
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n'existe plus")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket")).opPlus("\r\n"));
return new WDBooleen( false );
}

// ti_solde follows etat: it is true only when etat is 2, which this code sets when amounttoimpute
// is 0.
if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").opEgal( 2 ))
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(true) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(false) ;
}

WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("ticket") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n°")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n"));
return new WDBooleen( false );
}

}

// Gestion de la remontée des ventilation sur le règlement source
if (WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idlientitr").opDiff( 0 ) && WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idlientitr") ).getBoolean())
{
// L'impactation doit être recalculer à partir du montant ventilé
// que l'on supprimer
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").setValeur(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opPlus(WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("montant"))) ;
// The source line gets the same reversal, found through the idlientitr column of the stored
// record; from here on, the lientitr buffer holds this line instead of the destination one.
if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opEgal( 0 ))
{
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 2) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 1) ;
}

WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("lientitr") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de modifier l'imputation de la ventilation sur le règlement du ticket n° ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n"));
return new WDBooleen( false );
}

//Mise à jour du flag de paiement du ticket
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket") );
if (!WDAPIHF.hTrouve(  WDAPIHF.getFichierSansCasseNiAccent("ticket") ).getBoolean())
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n'existe plus")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket")).opPlus("\r\n"));
return new WDBooleen( false );
}

if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").opEgal( 2 ))
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(true) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(false) ;
}

WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("ticket") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n°")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n"));
return new WDBooleen( false );
}

}

// Gestion de l'effet sur le compte client
if (this.mWD_iIdClient.opDiff( 0 ))
{
// The client handling mirrors UpdateFile's: with retainedamount above 0, the amount is taken off
// retainedventil, otherwise it is added. For example, retainedventil 100 with an amount of 30
// gives 70 in the first case and 130 in the second.
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), this.mWD_iIdClient );
if (WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent("client") ).getBoolean())
{
// Le client est il en mode reporté à nouveau ?
if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opSup( 0 ))
{
// Je supprime le montant de la ventilation
WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").opMoins(this.mWD_mMontant)) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").opPlus(this.mWD_mMontant)) ;
}
WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("client") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur("Impossible de modifier la ventilation du report à nouveau du client\r\n");
return new WDBooleen( false );
}

}

}

// FIN DU TRAITEMENT 

return new WDBooleen( true );

}
catch(WDException e)
{
mWD_sMessageErreur.setValeur((new WDChaineU("Erreur dans la méthode DeleteImpact de la classe ClaPaymentVentil\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
return new WDBooleen( false );
}
finally
{
finExecMethodeClasse();
}
}


/**
 * Saves the object. A zero id adds a new regventil record; a nonzero id reloads the stored record
 * and reverses its effects through DeleteImpact before overwriting it. Each linked lientitr line
 * then loses the amount, its ticket's ti_solde follows the line's state, and the client record is
 * adjusted.
 */
public WDObjet fWD_updateFile(  )
{
initExecMethodeClasse("UpdateFile");
try
{
// TRAITEMENT

if (this.mWD_iIdPaymentVentil.opEgal( 0 ))
{
// Nouvelle ventilation sur règlement
if( !WDAPIHF.hRaz( WDAPIHF.getFichierSansCasseNiAccent("regventil") ).getBoolean() )
{
// Reached when hRaz cannot reset the regventil buffer for the new record; the HF error info gives
// the cause.
mWD_sMessageErreur.setValeur((new WDChaineU("Création impossible de la ventilation pour l'instant.\r\n")).opPlus(WDAPIHF.hErreurInfo()));
return new WDBooleen( false );
}

}
else
{
// Modification d'une ventilation 
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("regventil"), WDAPIHF.getRubriqueSansCasseNiAccent("idregventil"), this.mWD_iIdPaymentVentil );
// A missing record means it was deleted after this object was loaded, so the change is refused
// rather than recreated.
if (WDAPIHF.hTrouve(  WDAPIHF.getFichierSansCasseNiAccent("regventil") ).getBoolean())
{
// La ventilation existe, on annule ses effets avant d'appliquer les modifications
if (!this.fWD_deleteImpact(  ).getBoolean())
{
return new WDBooleen( false );
}

}
else
{
// La ventilation n'existe plus, on ne peut plus la modifier
this.mWD_sMessageErreur.setValeur((new WDChaineU("Modification impossible de la ventilation id :")).opPlus(this.mWD_iIdPaymentVentil).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste.")) ;
return new WDBooleen( false );
}

}

// Modification (ajout)
WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("montant").setValeur(this.mWD_mMontant) ;
WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idlientitr").setValeur(this.mWD_iIdPaymentSource) ;
WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idregtoventil").setValeur(this.mWD_iIdPaymentToVentil) ;
WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idclient").setValeur(this.mWD_iIdClient) ;

if (this.mWD_iIdPaymentVentil.opEgal( 0 ))
{
// ajout de l'enregistrement
WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent("regventil") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Ajout impossible de la ventilation \r\n")).opPlus(WDAPIHF.hErreurInfo()));
return new WDBooleen( false );
}

// After hAjoute, the buffer holds the generated idregventil; copying it back makes a later save on
// the same object modify instead of adding again.
this.mWD_iIdPaymentVentil.setValeur(WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("idregventil")) ;
}
else
{
WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("regventil") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Modification impossible de la ventilation id : ")).opPlus(this.mWD_iIdPaymentVentil).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
return new WDBooleen( false );
}

}

//Traitement pour répercuter la ventilation sur le règlement à ventiler
if (this.mWD_iIdPaymentToVentil.opDiff( 0 ))
{
//On vérifie que le moyen de paiement à ventiler existe
if( !WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), this.mWD_iIdPaymentToVentil ).getBoolean() )
{
// Reached when the destination line is missing; the regventil record has already been written at
// this point.
mWD_sMessageErreur.setValeur("Impossible de mettre à jour un règlement inconnu.\r\n");
return new WDBooleen( false );
}

// Alors on peut faire la diminution du montant à imputer
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").setValeur(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opMoins(WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("montant"))) ;
// Si le solde à imputer est à 0 
if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opEgal( 0 ))
{
// Example: amounttoimpute 100 with a ventilation of 30 leaves 70 and etat 1, while a ventilation
// of 100 leaves 0 and etat 2, which then sets ti_solde to true on the ticket.
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 2) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 1) ;
}

WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("lientitr") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de mettre à jour l'imputation de la ventilation sur le règlement du ticket n° ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n"));
return new WDBooleen( false );
}

//Mise à jour du flag de paiement du ticket
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket") );
if (!WDAPIHF.hTrouve(  WDAPIHF.getFichierSansCasseNiAccent("ticket") ).getBoolean())
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n'existe plus")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket")).opPlus("\r\n"));
return new WDBooleen( false );
}

if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").opEgal( 2 ))
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(true) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(false) ;
}

WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("ticket") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n°")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n"));
return new WDBooleen( false );
}

}

//Traitement pour répercuter la ventilation sur le règlement source
if (this.mWD_iIdPaymentSource.opDiff( 0 ))
{
//On vérifie que le moyen de paiement source existe
if( !WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("lientitr"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientitr"), this.mWD_iIdPaymentSource ).getBoolean() )
{
// The source line goes through the same subtraction and ticket update as the destination line, so
// both lines lose the ventilated amount.
mWD_sMessageErreur.setValeur("Impossible de mettre à jour un règlement crédit inconnu.\r\n");
return new WDBooleen( false );
}

// Alors on peut faire la diminution du montant à imputer
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").setValeur(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opMoins(WDAPIHF.getFichierSansCasseNiAccent("regventil").getRubriqueSansCasseNiAccent("montant"))) ;
// Si le solde à imputer est à 0 
if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("amounttoimpute").opEgal( 0 ))
{
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 2) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").setValeur( 1) ;
}

WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("lientitr") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de mettre à jour l'imputation de la ventilation sur le règlement du ticket id : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket")).opPlus("\r\n"));
return new WDBooleen( false );
}

//Mise à jour du flag de paiement du ticket
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("ticket"), WDAPIHF.getRubriqueSansCasseNiAccent("idticket"), WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket") );
if (!WDAPIHF.hTrouve(  WDAPIHF.getFichierSansCasseNiAccent("ticket") ).getBoolean())
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n'existe plus")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("idticket")).opPlus("\r\n"));
return new WDBooleen( false );
}

if (WDAPIHF.getFichierSansCasseNiAccent("lientitr").getRubriqueSansCasseNiAccent("etat").opEgal( 2 ))
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(true) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_solde").setValeur(false) ;
}

WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent("ticket") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Impossible de définir comme soldé le ticket n°")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("ticket").getRubriqueSansCasseNiAccent("ti_numero")).opPlus("\r\n"));
return new WDBooleen( false );
}

}

// Gestion de l'effet sur le compte client
if (this.mWD_iIdClient.opDiff( 0 ))
{
// With retainedamount above 0, the amount is added to retainedventil, otherwise it is subtracted;
// DeleteImpact applies the opposite signs.
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("client"), WDAPIHF.getRubriqueSansCasseNiAccent("idclient"), this.mWD_iIdClient );
if (WDAPIHF.hTrouve(  WDAPIHF.getFichierSansCasseNiAccent("client") ).getBoolean())
{
// Le client est il en mode reporté à nouveau ?
if (WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedamount").opSup( 0 ))
{
// J'ajoute le montant de la ventilation
WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").opPlus(this.mWD_mMontant)) ;
}
else
{
WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").setValeur(WDAPIHF.getFichierSansCasseNiAccent("client").getRubriqueSansCasseNiAccent("retainedventil").opMoins(this.mWD_mMontant)) ;
}
WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("client") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur("Impossible de modifier la ventilation du report à nouveau du client\r\n");
return new WDBooleen( false );
}

}

}

// FIN DU TRAITEMENT

return new WDBooleen( true );

}
catch(WDException e)
{
// The earlier error text is kept after the exception details.
mWD_sMessageErreur.setValeur((new WDChaineU("Erreur dans la méthode UpdateFile de la classe ClaPaymentVentil\r\n")).opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n").opPlus(mWD_sMessageErreur));
return new WDBooleen( false );
}
finally
{
finExecMethodeClasse();
}
}


/**
 * Deletes the record whose id the object holds; an id not found in regventil is treated as already
 * gone and returns true. DeleteImpact must run before hSupprime because it reads the stored record
 * from the buffer.
 */
public WDObjet fWD_deleteFile(  )
{
initExecMethodeClasse("DeleteFile");
try
{
// TRAITEMENT
// On supprime la ventilation si l'enregistrement existe
WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("regventil"), WDAPIHF.getRubriqueSansCasseNiAccent("idregventil"), this.mWD_iIdPaymentVentil );
if (WDAPIHF.hTrouve(  WDAPIHF.getFichierSansCasseNiAccent("regventil") ).getBoolean())
{
//Annulation des effets de la ventilations
if (!this.fWD_deleteImpact(  ).getBoolean())
{
return new WDBooleen( false );
}

// on supprime l'enregistrement
WDAPIHF.hSupprime( WDAPIHF.getFichierSansCasseNiAccent("regventil") );
if( WDObjet.ErreurDetectee.getBoolean() )
{
mWD_sMessageErreur.setValeur((new WDChaineU("Suppression impossible de la ventilation id :")).opPlus(this.mWD_iIdPaymentVentil).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()));
return new WDBooleen( false );
}

}

return new WDBooleen( true );

}
catch(WDException e)
{
mWD_sMessageErreur.setValeur((new WDChaineU("Erreur dans la méthode DeleteFile de la classe ClaPaymentVentil \r\n")).opPlus(WDAPIVM.exceptionInfo()));
return new WDBooleen( false );
}
finally
{
finExecMethodeClasse();
}
}


/**
 * Returns the error text left by the last failing call; successful UpdateObject, UpdateFile and
 * DeleteFile calls leave it unchanged, so it can hold older text.
 */
public WDObjet fWD_get_MessageErreur(  )
{
initExecMethodeClasse("Get_MessageErreur");
try
{
return this.mWD_sMessageErreur;
}
finally
{
finExecMethodeClasse();
}
}


/**
 * There is nothing to release on destruction.
 */
protected void destructeur()
{
}

/**
 * Fixed context mode reported to the runtime.
 */
public int getModeContexteHF()
{
return 1;
}

}
