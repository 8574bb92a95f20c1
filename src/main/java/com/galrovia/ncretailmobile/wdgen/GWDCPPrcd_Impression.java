package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDCPPrcd_Impression extends WDCollProcAndroid {
	@Override
	public WDProjet getProjet() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	protected String getNomCollection() {
		return "Prcd_Impression";
	}

	/**
	 * Returns the single collection instance created at class load; init, term and every procedure
	 * go through it.
	 */
	public static final GWDCPPrcd_Impression getInstance() {
		return ms_instance;
	}

	/**
	 * Must run before any procedure reads gsNomImprimante, since it replaces the unallocated
	 * marker with a WDChaineU registered under that name. finDeclarationCollection sits in finally
	 * so the declaration phase closes even if registration throws.
	 */
	public static void init() {
		ms_instance.initDeclarationCollection();
		try {
			// Gestion de la déclaration de la variable globale :
			// gsNomImprimante
			vWD_gsNomImprimante = new WDChaineU();

			ms_instance.declarerVariableGlobale(
					"gsNomImprimante", vWD_gsNomImprimante);
		} finally {
			finDeclarationCollection();
		}
	}

	/**
	 * Closes the collection's termination phase; this method releases no globals itself.
	 */
	public static void term() {
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	// Définition de variable globale("gsNomImprimante").
	public static WDObjet vWD_gsNomImprimante = WDVarNonAllouee.ref;

	/**
	 * Builds one GWDCSTPrintID lazily. The first field assignment replaces the unallocated marker
	 * with a new instance, and later assignments reuse it, so all three fields land on the same
	 * object. That object is serialised, decoded from UTF-8, converted to ANSI and prefixed with
	 * "PRINT_TYPE_IDSEPTYPESOCKET", then sent with type "PRINT_TYPE_ID". The prefix and the type
	 * name the same print kind, so change them together. Returns WDBooleen true once the send
	 * reports success, and false after showing an error dialog.
	 */
	public static WDObjet fWD_iImprimeEtatCaisseID(WDObjet pWD_e, WDObjet pWD_iId) {
		ms_instance.initExecProcGlobale("iImprimeEtatCaisseID");
		// Turns on automatic handling of non-fatal errors for this call, and the WDErreurNonFatale
		// catch below reports them.
		WDAppelContexte.getContexte()
				.activerGestionAutoErreurNonFatale(0, null);
		try {
			// Définition des variables locales :
			// c, bufferceArchiver
			WDObjet vWD_c = WDVarNonAllouee.ref;
			// Buffer - Nature Binaire
			WDObjet vWD_bufferceArchiver = new WDBuffer();

			// Traitement des paramètres

			// "e"
			pWD_e = WDParametre.traiterParametre(pWD_e, 1, false,
					16);
			// "iId"
			pWD_iId = WDParametre.traiterParametre(pWD_iId, 2, true,
					8);

			// Try
			try {

				// ===== Instruction 1 =====
				// c.sEtat = e
				// Création de l'instance de la classe :
				// gWDCstPrintID
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintID()):vWD_c).checkType(GWDCSTPrintID.class).mWD_sEtat.setValeur(pWD_e);

				// ===== Instruction 2 =====
				// c.sImprimante = iImprimanteSelectionnee()
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintID()):vWD_c).checkType(GWDCSTPrintID.class).mWD_sImprimante.setValeur(fWD_iImprimanteSelectionnee());

				// ===== Instruction 3 =====
				// c.iId = iId
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintID()):vWD_c).checkType(GWDCSTPrintID.class).mWD_iID.setValeur(pWD_iId);

				// ===== Instruction 4 =====
				// Sérialise [UTF8] c dans bufferceArchiver borne max 512 Ko
				WDAPISerialise.serialise(vWD_c, vWD_bufferceArchiver, 512);

				// ===== Instruction 5 =====
				// bufferceArchiver = "PRINT_TYPE_IDSEPTYPESOCKET" +
				// UnicodeVersAnsi(UTF8VersChaine(bufferceArchiver))
				vWD_bufferceArchiver.setValeur(((WDObjet) new WDChaineU("PRINT_TYPE_IDSEPTYPESOCKET")).opPlus(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.UTF8VersChaine(vWD_bufferceArchiver))).getDonneeBinaire());

				// ===== Instruction 7 =====
				// socketMobileEnvoi(bufferceArchiver, "PRINT_TYPE_ID") = VRAI
				// Gestion du modèle interne de la procédure :
				// gWDCPPrcd_Connexion.socketMobileEnvoi
				if (!GWDCPPrcd_Connexion.fWD_socketMobileEnvoi(
						vWD_bufferceArchiver, new WDChaineU("PRINT_TYPE_ID")).getBoolean()) {
					// ===== Instruction 9 =====
					// Erreur("Erreur lors de l'impression", gsErreurConnexionEnCours)
					// Gestion du modèle interne de la procédure :
					// gWDCPPrcd_Connexion.gsErreurConnexionEnCours
					WDAPIDialogue.erreur("Erreur lors de l'impression",
							new String[] { GWDCPPrcd_Connexion.vWD_gsErreurConnexionEnCours.getString() });

					// ===== Instruction 10 =====
					// Retourner FAUX
					return new WDBooleen(false);

				}

				// ===== Instruction 11 =====
				// Retourner VRAI
				return new WDBooleen(true);

			} catch (WDErreurNonFatale e) {
				// Erreur("Erreur lors de l'impression", ErreurInfo())
				WDAPIDialogue.erreur("Erreur lors de l'impression",
						new String[] { WDAPIVM.erreurInfo().getString() });
				// A non-fatal error while building, serialising or sending is shown with
				// ErreurInfo and turned into false instead of propagating.
				return new WDBooleen(false);
			} catch (WDException e) {
				// Erreur("Erreur lors de l'impression", ExceptionInfo())
				WDAPIDialogue.erreur("Erreur lors de l'impression",
						new String[] { WDAPIVM.exceptionInfo().getString() });
				// Other WDException failures get the same treatment using ExceptionInfo.
				// Exceptions outside WDException still propagate after finExecProcGlobale.
				return new WDBooleen(false);
			}
		} finally {
			// Runs on every exit, including the returns inside try and catch, and pairs with
			// initExecProcGlobale.
			finExecProcGlobale();
		}
	}

	/**
	 * Same flow as iImprimeEtatCaisseID, but with a GWDCSTPrintTicket carrying ceTicket and tag
	 * and type "PRINT_TYPE_TICKET". Unlike the other two senders, its catch blocks also write a
	 * trace line naming this procedure.
	 */
	public static WDObjet fWD_iImprimeEtatCaisseTicket(WDObjet pWD_e, WDObjet pWD_ceTicket) {
		ms_instance.initExecProcGlobale("iImprimeEtatCaisseTicket");
		// Same non-fatal error handling as in iImprimeEtatCaisseID.
		WDAppelContexte.getContexte()
				.activerGestionAutoErreurNonFatale(0, null);
		try {
			// Définition des variables locales :
			// c, bufferceArchiver
			WDObjet vWD_c = WDVarNonAllouee.ref;
			// Buffer - Nature Binaire
			WDObjet vWD_bufferceArchiver = new WDBuffer();

			// Traitement des paramètres

			// "e"
			pWD_e = WDParametre.traiterParametre(pWD_e, 1, false,
					16);
			// "ceTicket"
			pWD_ceTicket = WDParametre.traiterParametreClasse(pWD_ceTicket, 2, true,
					GWDCclaTicket.class, 37);

			// Try
			try {

				// ===== Instruction 1 =====
				// c.sEtat = e
				// Création de l'instance de la classe :
				// gWDCstPrintTicket
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicket()):vWD_c).checkType(GWDCSTPrintTicket.class).mWD_sEtat.setValeur(pWD_e);

				// ===== Instruction 2 =====
				// c.sImprimante = iImprimanteSelectionnee()
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicket()):vWD_c).checkType(GWDCSTPrintTicket.class).mWD_sImprimante.setValeur(fWD_iImprimanteSelectionnee());

				// ===== Instruction 3 =====
				// c.oTicket = ceTicket
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicket()):vWD_c).checkType(GWDCSTPrintTicket.class).mWD_oTicket.setValeur(pWD_ceTicket);

				// ===== Instruction 4 =====
				// Sérialise [UTF8] c dans bufferceArchiver borne max 512 Ko
				WDAPISerialise.serialise(vWD_c, vWD_bufferceArchiver, 512);

				// ===== Instruction 5 =====
				// bufferceArchiver = "PRINT_TYPE_TICKETSEPTYPESOCKET" +
				// UnicodeVersAnsi(UTF8VersChaine(bufferceArchiver))
				vWD_bufferceArchiver.setValeur(((WDObjet) new WDChaineU("PRINT_TYPE_TICKETSEPTYPESOCKET")).opPlus(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.UTF8VersChaine(vWD_bufferceArchiver))).getDonneeBinaire());

				// ===== Instruction 7 =====
				// socketMobileEnvoi(bufferceArchiver, "PRINT_TYPE_TICKET") =
				// VRAI
				// Gestion du modèle interne de la procédure :
				// gWDCPPrcd_Connexion.socketMobileEnvoi
				if (!GWDCPPrcd_Connexion.fWD_socketMobileEnvoi(
						vWD_bufferceArchiver, new WDChaineU("PRINT_TYPE_TICKET")).getBoolean()) {
					// ===== Instruction 9 =====
					// Erreur("Erreur lors de l'impression", gsErreurConnexionEnCours)
					// Gestion du modèle interne de la procédure :
					// gWDCPPrcd_Connexion.gsErreurConnexionEnCours
					WDAPIDialogue.erreur("Erreur lors de l'impression",
							new String[] { GWDCPPrcd_Connexion.vWD_gsErreurConnexionEnCours.getString() });

					// ===== Instruction 10 =====
					// Retourner FAUX
					return new WDBooleen(false);

				}

				// ===== Instruction 11 =====
				// Retourner VRAI
				return new WDBooleen(true);

			} catch (WDErreurNonFatale e) {
				// ===== Instruction 12 =====
				// Erreur("Erreur lors de l'impression", ErreurInfo())
				WDAPIDialogue.erreur("Erreur lors de l'impression",
						new String[] { WDAPIVM.erreurInfo().getString() });

				// ===== Instruction 13 =====
				// Trace("Erreur dans iImprimeEtatCaisseTicket " + ErreurInfo())
				WDAPITrace.trace(((WDObjet) new WDChaineU(
						"Erreur dans iImprimeEtatCaisseTicket ")).opPlus(WDAPIVM.erreurInfo()));

				// ===== Instruction 14 =====
				// Retourner FAUX
				return new WDBooleen(false);

			} catch (WDException e) {
				// ===== Instruction 16 =====
				// Erreur("Erreur lors de l'impression", ExceptionInfo())
				WDAPIDialogue.erreur("Erreur lors de l'impression",
						new String[] { WDAPIVM.exceptionInfo().getString() });

				// ===== Instruction 17 =====
				// Trace("Exception dans iImprimeEtatCaisseTicket " +
				// ExceptionInfo())
				WDAPITrace.trace(((WDObjet) new WDChaineU(
						"Exception dans iImprimeEtatCaisseTicket ")).opPlus(WDAPIVM.exceptionInfo()));

				// ===== Instruction 18 =====
				// Retourner FAUX
				return new WDBooleen(false);

			}
		} finally {
			// Pairs with initExecProcGlobale on every exit path.
			finExecProcGlobale();
		}
	}

	/**
	 * Six-argument form that forwards with bNewTicket true and iIdPlace 0, so (e, sql, prepa, t,
	 * type, pay) becomes (e, sql, prepa, t, type, pay, true, 0).
	 */
	public static WDObjet fWD_iImprimeEtatCaisseTicketComplet(WDObjet pWD_e, WDObjet pWD_sRequeteSQL,
			WDObjet pWD_bTicketPreparation, WDObjet pWD_tDeleteTicket, WDObjet pWD_iIdType, WDObjet pWD_sListePayment) {
		return fWD_iImprimeEtatCaisseTicketComplet(
				pWD_e, 
				pWD_sRequeteSQL, 
				pWD_bTicketPreparation, 
				pWD_tDeleteTicket, 
				pWD_iIdType, 
				pWD_sListePayment,
				new WDBooleen(true), 
				new WDEntier4(0));
	}
	
	/**
	 * Seven-argument form that keeps the caller's bNewTicket and supplies iIdPlace 0.
	 */
	public static WDObjet fWD_iImprimeEtatCaisseTicketComplet(WDObjet pWD_e, WDObjet pWD_sRequeteSQL,
			WDObjet pWD_bTicketPreparation, WDObjet pWD_tDeleteTicket, WDObjet pWD_iIdType, WDObjet pWD_sListePayment,
			WDObjet pWD_bNewTicket) {
		return fWD_iImprimeEtatCaisseTicketComplet(
				pWD_e, 
				pWD_sRequeteSQL, 
				pWD_bTicketPreparation, 
				pWD_tDeleteTicket, 
				pWD_iIdType, 
				pWD_sListePayment,
				pWD_bNewTicket, 
				new WDEntier4(0));
	}
	
	/**
	 * Full-ticket sender. It stores nine fields on one lazily created GWDCSTPrintTicketComplet,
	 * then follows the same serialise, prefix and send steps with tag and type
	 * "PRINT_TYPE_TICKETCOMPLET". Only the first six parameters go through WDParametre processing;
	 * bNewTicket and iIdPlace are stored as passed.
	 */
	public static WDObjet fWD_iImprimeEtatCaisseTicketComplet(WDObjet pWD_e, WDObjet pWD_sRequeteSQL,
			WDObjet pWD_bTicketPreparation, WDObjet pWD_tDeleteTicket, WDObjet pWD_iIdType, WDObjet pWD_sListePayment,
			WDObjet pWD_bNewTicket, WDObjet pWD_iIdPlace) {
		ms_instance.initExecProcGlobale("iImprimeEtatCaisseTicketComplet");
		// Same non-fatal error handling as in iImprimeEtatCaisseID.
		WDAppelContexte.getContexte()
				.activerGestionAutoErreurNonFatale(0, null);
		try {
			// Définition des variables locales :
			// c, bufferceArchiver
			WDObjet vWD_c = WDVarNonAllouee.ref;
			// Buffer - Nature Binaire
			WDObjet vWD_bufferceArchiver = new WDBuffer();

			// Traitement des paramètres

			// "e"
			pWD_e = WDParametre.traiterParametre(pWD_e, 1, false,
					16);
			// "sRequeteSQL"
			pWD_sRequeteSQL = WDParametre.traiterParametre(pWD_sRequeteSQL, 2, false,
					16);
			// "bTicketPreparation"
			pWD_bTicketPreparation = WDParametre.traiterParametre(pWD_bTicketPreparation, 3, false,
					1);
			// "tDeleteTicket"
			pWD_tDeleteTicket = WDParametre.traiterParametreTableauAssociatif(pWD_tDeleteTicket, 4, false,
					37, GWDCclaTicketLine.class);
			// "iIdType"
			pWD_iIdType = WDParametre.traiterParametre(pWD_iIdType, 5, false,
					8);
			// "sListePayment"
			pWD_sListePayment = WDParametre.traiterParametre(pWD_sListePayment, 6, false,
					16);

			// Try
			try {

				// ===== Instruction 1 =====
				// c.sEtat = e
				// Création de l'instance de la classe :
				// gWDCstPrintTicketComplet
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_sEtat.setValeur(pWD_e);

				// ===== Instruction 2 =====
				// c.sImprimante = iImprimanteSelectionnee()
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_sImprimante.setValeur(fWD_iImprimanteSelectionnee());

				// ===== Instruction 3 =====
				// c.sSQL = sRequeteSQL
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_sSQL.setValeur(pWD_sRequeteSQL);

				// ===== Instruction 4 =====
				// c.bPrepa = bTicketPreparation
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_bPrepa.setValeur(pWD_bTicketPreparation);

				// ===== Instruction 5 =====
				// c.tTicketLineDelete = tDeleteTicket
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_tTicketLineDelete.setValeur(pWD_tDeleteTicket);

				// ===== Instruction 6 =====
				// c.iPrintType = iIdType
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_iPrintType.setValeur(pWD_iIdType);

				// ===== Instruction 7 =====
				// c.sListePaymentNum = sListePayment
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_sListePaymentNum.setValeur(pWD_sListePayment);
				
				// ===== Instruction 8 =====
				// c.bNewTicket = bNewTicket
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_bNewTicket.setValeur(pWD_bNewTicket);
				
				// ===== Instruction 9 =====
				// c.iIdPlace = iIdPlace
				((vWD_c)==WDVarNonAllouee.ref?(vWD_c
						= new GWDCSTPrintTicketComplet()):vWD_c).checkType(GWDCSTPrintTicketComplet.class).mWD_iIdPlace.setValeur(pWD_iIdPlace);

				// ===== Instruction 10 =====
				// Sérialise [UTF8] c dans bufferceArchiver borne max 512 Ko
				WDAPISerialise.serialise(vWD_c, vWD_bufferceArchiver, 512);

				// ===== Instruction 11 =====
				// bufferceArchiver = "PRINT_TYPE_TICKETCOMPLETSEPTYPESOCKET" +
				// UnicodeVersAnsi(UTF8VersChaine(bufferceArchiver))
				vWD_bufferceArchiver.setValeur(((WDObjet) new WDChaineU("PRINT_TYPE_TICKETCOMPLETSEPTYPESOCKET")).opPlus(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.UTF8VersChaine(vWD_bufferceArchiver))).getDonneeBinaire());

				// ===== Instruction 13 =====
				// socketMobileEnvoi(bufferceArchiver, "PRINT_TYPE_TICKETCOMPLET")
				// = VRAI
				// Gestion du modèle interne de la procédure :
				// gWDCPPrcd_Connexion.socketMobileEnvoi
				if (!GWDCPPrcd_Connexion.fWD_socketMobileEnvoi(
						vWD_bufferceArchiver, new WDChaineU("PRINT_TYPE_TICKETCOMPLET")).getBoolean()) {
					// ===== Instruction 15 =====
					// Erreur("Erreur lors de l'impression", gsErreurConnexionEnCours)
					// Gestion du modèle interne de la procédure :
					// gWDCPPrcd_Connexion.gsErreurConnexionEnCours
					WDAPIDialogue.erreur("Erreur lors de l'impression",
							new String[] { GWDCPPrcd_Connexion.vWD_gsErreurConnexionEnCours.getString() });

					// ===== Instruction 16 =====
					// Retourner FAUX
					return new WDBooleen(false);

				}

				// ===== Instruction 17 =====
				// Retourner VRAI
				return new WDBooleen(true);

			} catch (WDErreurNonFatale e) {
				// Erreur("Erreur lors de l'impression", ErreurInfo())
				WDAPIDialogue.erreur("Erreur lors de l'impression",
						new String[] { WDAPIVM.erreurInfo().getString() });
				// Same non-fatal error reporting as iImprimeEtatCaisseID, returning false.
				return new WDBooleen(false);
			} catch (WDException e) {
				// Erreur("Erreur lors de l'impression", ExceptionInfo())
				WDAPIDialogue.erreur("Erreur lors de l'impression",
						new String[] { WDAPIVM.exceptionInfo().getString() });
				// Same WDException reporting as iImprimeEtatCaisseID, returning false.
				return new WDBooleen(false);
			}
		} finally {
			// Pairs with initExecProcGlobale on every exit path.
			finExecProcGlobale();
		}
	}

	/**
	 * Sets the printer name that iImprimanteSelectionnee hands to every print request built after
	 * this call.
	 */
	public static void fWD_iConfigureMobile(WDObjet pWD_sImprimante) {
		ms_instance.initExecProcGlobale("iConfigureMobile");
		try {
			// Traitement des paramètres

			// "sImprimante"
			pWD_sImprimante = WDParametre.traiterParametre(pWD_sImprimante, 1, false,
					16);

			// ===== Instruction 1 =====
			// gsNomImprimante = sImprimante
			vWD_gsNomImprimante.setValeur(pWD_sImprimante);
		} finally {
			// Closes the execution opened above even if parameter processing throws.
			finExecProcGlobale();
		}
	}

	/**
	 * Returns the global object itself, not a new value, so callers see whatever iConfigureMobile
	 * last stored. Before init runs, this is still the unallocated marker.
	 */
	public static WDObjet fWD_iImprimanteSelectionnee() {
		ms_instance.initExecProcGlobale("iImprimanteSelectionnée");
		try {
			// ===== Instruction 1 =====
			// Retourner gsNomImprimante
			return vWD_gsNomImprimante;
		} finally {
			finExecProcGlobale();
		}
	}

	// instance propre à la collection
	private static final GWDCPPrcd_Impression ms_instance = new GWDCPPrcd_Impression();
}
