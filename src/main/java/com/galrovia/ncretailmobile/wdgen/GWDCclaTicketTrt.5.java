package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Computes ticket payment totals and deletes ticket lines. mWD_sMessErr is static, so its error
 * text is shared by all instances, and most failure paths append to it until a caller clears it.
 */
class GWDCclaTicketTrt extends WDClasse {
    public static WDObjet mWD_sMessErr = new WDChaineU();
    public WDObjet mWD_iRqTypeRegId = new WDEntier4();
    public WDObjet mWD_sRqDateDeb = new WDChaineU();
    public WDObjet mWD_sRqDateFin = new WDChaineU();

    /**
     * Returns the sum of LIENTITR.TT_MONTANT for tickets of type 2, filtered by the mWD_iRq*
     * fields. On failure it returns -1 and the reason is in mWD_sMessErr. If no row is read, the
     * result stays 0.
     */
    public WDObjet fWD_get_mPaiement() {
        initExecMethodeClasse("Get_mPaiement");
        try {
            WDObjet l_iTypereg = new WDEntier4();
            WDObjet sRequete = new WDChaineU();
            WDObjet sdSource = new WDSourceDonnees();
            WDObjet l_mMontant = new WDMonetaire();

            try {
                ((WDSourceDonnees) sdSource).setNomSource("sdSource");
                sdSource.setValeur(WDAPIDiversSTD.donneGUID(0));

                // The credit payment type is looked up by the code returned by fWD_param_Lecture
                // for TYPEREG/CREDIT. Without it, the default payment-type filter below cannot be
                // built.
                WDAPIHF.hLitRecherchePremier(
                    WDAPIHF.getFichierSansCasseNiAccent("typereg"),
                    WDAPIHF.getRubriqueSansCasseNiAccent("tr_code"),
                    GWDCPPrcd_NcRetailMobile.fWD_param_Lecture(new WDChaineU("TYPEREG"), new WDChaineU("CREDIT"),
                        new WDChaineU("CRE"))
                );
                if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typereg")).getBoolean()) {
                    // Unlike the other failure paths, this assignment replaces any earlier message
                    // instead of appending to it.
                    mWD_sMessErr.setValeur("Le type de r\u00e8glement pour le cr\u00e9dit client n'est pas param\u00e9tr\u00e9\r\n");
                    return new WDEntier4(-1);
                } else {
                    l_iTypereg.setValeur(WDAPIHF.getFichierSansCasseNiAccent("typereg")
                        .getRubriqueSansCasseNiAccent("idtypereg"));
                }

                sRequete.setValeur("SELECT \r\nSUM(LIENTITR.TT_MONTANT) as MontantFond \r\nFROM \r\nTICKET, \r\nLIENTITR\r\nWHERE \r\nLIENTITR.IDTICKET=TICKET.IDTICKET \r\nAND \r\nTICKET.TI_TYPE=%1 ");
                // %1 is replaced by the ticket type
                sRequete.setValeur(WDAPIChaine.chaineConstruit(sRequete, new WDEntier4(2)));
                // An id of 0 means every payment type except the credit one. Any other value
                // restricts the sum to that single type.
                if (mWD_iRqTypeRegId.opEgal(0)) {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IDTYPEREG<>").opPlus(l_iTypereg)));
                } else {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND LIENTITR.IDTYPEREG=").opPlus(mWD_iRqTypeRegId)));
                }
                // Each date bound is optional, and an empty string leaves that side open. The
                // value is pasted into the SQL text as it is.
                if (mWD_sRqDateDeb.opDiff("")) {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE>=").opPlus(mWD_sRqDateDeb)));
                }
                if (mWD_sRqDateFin.opDiff("")) {
                    sRequete.setValeur(sRequete.opPlus(new WDChaineU("\r\nAND TICKET.TI_SAISIEDATE<=").opPlus(mWD_sRqDateFin)));
                }

                if (!WDAPIHF.hExecuteRequeteSQL(sdSource, sRequete).getBoolean()) {
                    mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Ex\u00e9cution impossible de la requ\u00eate de calcul du montant des encaissements\r\n").opPlus(WDAPIHF.hErreurInfo()).opPlus("\r\n")));
                    return new WDEntier4(-1);
                }
                WDAPIHF.hLitPremier(sdSource);

                if (!WDAPIHF.hEnDehors(sdSource).getBoolean()) {
                    // val turns the column into a number. If no row was read, l_mMontant keeps 0.
                    l_mMontant.setValeur(WDAPIChaine.val(sdSource.get("MontantFond")));
                }

                // Releases the query so the data source can be declared again on the next call.
                WDAPIHF.hAnnuleDeclaration(sdSource);
            }
            catch (WDException info)
            {
                // Any WLanguage exception ends here. The message is appended, the query is
                // released and -1 is returned, as on the other failure paths.
                mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new WDChaineU("Erreur dans la proc\u00e9dure Get_mPaiement de la classe claTicketTrt\r\n").opPlus(WDAPIVM.exceptionInfo()).opPlus("\r\n")));
                WDAPIHF.hAnnuleDeclaration(sdSource);
                return new WDEntier4(-1);
            }
            return l_mMontant;
        }
        finally
        {
            // Pairs with initExecMethodeClasse on every exit, including the early returns.
            finExecMethodeClasse();
        }
    }

    /**
     * Removes ticket lines from mLignes in place and renumbers the rest. With iTrRegroup 0, the
     * line at iPosition and every line whose parent is iPosition are removed. Otherwise only
     * children of iPosition whose group index equals iTrRegroup are removed.
     */
    public static void fWD_ticketLine_Delete(final WDObjet pWD_mLignes,
                                             final WDObjet pWD_iPosition, final WDObjet pWD_iTrRegroup) {
        try {
            initExecMethodeStatiqueClasse("TicketLine_Delete", "claTicketTrt");
            try {
                WDObjet cTamponLigne = new WDChaineU();
                WDObjet iLgDepart = new WDEntier4();
                WDObjet iLgMax = new WDEntier4();
                WDObjet bSuppress = new WDBooleen();

                WDObjet mLignes = WDParametre.traiterParametreTableauAssociatif(pWD_mLignes, 1, false, 37, GWDCclaTicketLine.class);
                WDObjet iPosition = WDParametre.traiterParametre(pWD_iPosition, 2, false, 8);
                WDObjet iTrRegroup = WDParametre.traiterParametre(pWD_iTrRegroup, 3, false, 8);

                WDInstance lLigneVar = new WDInstance(new GWDCclaTicketLine());
                WDObjet mLignesTampon = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, new IWDAllocateur() {
                    @Override
                    public WDObjet creerInstance() {
                        return new GWDCclaTicketLine();
                    }

                    @Override
                    public Class getClasseWD() {
                        return GWDCclaTicketLine.class;
                    }

                    @Override
                    public int getTypeWL() {
                        return 37;
                    }

                    @Override
                    public boolean isDynamique() {
                        return false;
                    }
                });

                // Starts at the line count, so any deleted line number found is at most this
                // value.
                iLgMax.setValeur(mLignes.getProp(EWDPropriete.PROP_OCCURRENCE));

                WDTableauSimple TabCle_T = new WDTableauSimple(1, new int[] {0}, 0, 16);

                // Collect the keys of the lines to delete and the range of their line numbers
                IWDParcours parcoursLignes = null;
                try {
                    WDChaineU cCleLigne = new WDChaineU();
                    parcoursLignes = WDParcoursFactory.pourTout(mLignes, lLigneVar, cCleLigne, null, null, 0, 2);
                    while (parcoursLignes.testParcours()) {
                        bSuppress.setValeur(false);
                        if (iTrRegroup.opEgal(0)) {
                            if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opEgal(iPosition)
                                    | parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opEgal(iPosition)) {
                                bSuppress.setValeur(true);
                            }
                        } else {
                            if (parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opEgal(iPosition)
                                    & parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opEgal(iTrRegroup)) {
                                bSuppress.setValeur(true);
                            }
                        }
                        if (bSuppress.getBoolean()) {
                            // iLgDepart starts at 0 and ends as the highest deleted line number.
                            if (iLgDepart.opInf(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum)) {
                                iLgDepart.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum);
                            }
                            // iLgMax ends as the lowest deleted line number.
                            if (iLgMax.opSup(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum)) {
                                iLgMax.setValeur(parcoursLignes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum);
                            }
                            // Only the key is recorded here. Removal waits until the scan is over,
                            // so mLignes is not changed while it is being walked.
                            WDAPITableau.tableauAjoute(TabCle_T, cCleLigne);
                        }
                    }
                } finally {
                    if (parcoursLignes != null) {
                        parcoursLignes.finParcours();
                    }
                }

                IWDParcours parcoursCles = null;
                try {
                    // If nothing matched, TabCle_T is empty and mLignes is left untouched by this
                    // pass.
                    parcoursCles = WDParcoursFactory.pourTout(TabCle_T, WDParcoursFactory.creerVariableParcours(TabCle_T),
                            null, null, null, 0, 2);
                    while (parcoursCles.testParcours()) {
                        WDAPITableau.tableauSupprime(mLignes, parcoursCles.getVariableParcours());
                    }
                } finally {
                    if (parcoursCles != null) {
                        parcoursCles.finParcours();
                    }
                }

                // Renumber the remaining lines and rebuild their keys in the buffer array
                IWDParcours parcoursRestantes = null;
                try {
                    parcoursRestantes = WDParcoursFactory.pourTout(mLignes, lLigneVar, new WDChaineU(), null, null, 0, 2);
                    // Keys contain the line number, so every remaining line is re-keyed into
                    // mLignesTampon instead of into mLignes while it is being walked.
                    while (parcoursRestantes.testParcours()) {
                        if (iTrRegroup.opEgal(0)) {
                            if (parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum.opSup(iPosition)) {
                                parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                        .setValeur(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                        .opMoins(iLgDepart.opMoins(iPosition).opPlus(1)));
                                // A parent number of 0 means no parent and is left as is. Other
                                // parent numbers shift by the same amount.
                                if (parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opSup(0)) {
                                    parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum
                                            .setValeur(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum
                                            .opMoins(iLgDepart.opMoins(iPosition).opPlus(1)));
                                }
                            }
                        } else if (parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iParentNum.opEgal(iPosition)
                                & parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIndRegroup.opSup(iTrRegroup)) {
                            parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                    .setValeur(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum
                                    .opMoins(iLgDepart.opMoins(iLgMax)));
                        }
                        // Key: ticket id, 3-digit line number and VAT id separated by tabs
                        mLignesTampon.get(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcoursRestantes.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcoursRestantes.getVariableParcours());
                    }
                } finally {
                    if (parcoursRestantes != null) {
                        parcoursRestantes.finParcours();
                    }
                }

                // Emptied and refilled from the buffer, so no entry keeps a key built from its old
                // line number.
                WDAPITableau.tableauSupprimeTout(mLignes);

                IWDParcours parcoursTampon = null;
                try {
                    parcoursTampon = WDParcoursFactory.pourTout(mLignesTampon, lLigneVar, cTamponLigne, null, null, 0, 2);
                    while (parcoursTampon.testParcours()) {
                        // Every remaining line, renumbered or not, has mWD_iIdLgTicket reset to 0
                        // before going back into mLignes.
                        parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdLgTicket.setValeur(0);
                        // Built the same way as the buffer key, so each line's key matches its new
                        // number. The 3-digit padding keeps the text order of keys equal to
                        // numeric order up to 999.
                        mLignes.get(parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTicket.opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iLigneNum, "03d")).opPlus("\t").opPlus(parcoursTampon.getVariableParcours().checkType(GWDCclaTicketLine.class).mWD_iIdTva)).setValeur(parcoursTampon.getVariableParcours());
                    }
                } finally {
                    if (parcoursTampon != null) {
                        parcoursTampon.finParcours();
                    }
                }
            } finally {
                finExecMethodeClasse();
            }
        } catch (Throwable undeclared$) {
            // Rethrows checked exceptions unchanged, so the method needs no throws clause.
            throw rethrow$(undeclared$);
        }
    }
}
