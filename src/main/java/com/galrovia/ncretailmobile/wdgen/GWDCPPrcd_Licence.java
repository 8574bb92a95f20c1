/*
 * Runs the licence check between this mobile device and the cash register, and keeps a persisted
 * demo-mode flag. init loads the flag into the global gbMODEDEMO, and fWD_activeModeDemo changes
 * and saves it. fWD_licenceVerifie is the entry point: in demo mode it accepts at once; otherwise
 * it gets a numeric state from fWD_licenceDemandeAutorisation, turns it into a boolean and sets
 * GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK. On state 2 it may call fWD_licenceAjouteAppareil
 * and then check again. Both request procedures serialise a GWDCSTTelecommande, send it through
 * GWDCPPrcd_Connexion.fWD_socketMobileEnvoi and read the reply from vWD_gsResultatSocket.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIToast;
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
import fr.pcsoft.wdjava.core.types.WDVoid;

public class GWDCPPrcd_Licence extends WDCollProcAndroid
{
	// Instance de la conteneur group de procédures.
	private static final GWDCPPrcd_Licence ms_instance = new GWDCPPrcd_Licence();

	// Déclaration des Variables globales.
	public static WDObjet vWD_gbMODEDEMO = WDVarNonAllouee.ref;

	// Constructeur sans paramètre.
	public GWDCPPrcd_Licence()
	{
		super();
	}
		
	// Retourne l'objet projet.
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}
		
	// Retourne l'ensemble auquel cette collection de procédures appartient.
	public IWDEnsembleElement getEnsemble()
	{
			return GWDPNcRetailMobile.getInstance();
	}
		
	// Retourne la collection de procédures instanciée au runtime par l'espace collection de procédures.
	public static final GWDCPPrcd_Licence getInstance()
	{
		return ms_instance;
	}
		
	// Initialisation des collections de procédures globales et/ou externes associées à cette collection de procédures.
	public static void init()
	{
		// The declaration phase opened here is closed in the finally block, so it is closed even
		// if loading the saved parameter throws.
		ms_instance.initDeclarationCollection();
		try
		{
			// Déclaration des Variables globales.
			vWD_gbMODEDEMO = new WDBooleen();
			// The default "0" applies when nothing has been saved yet, so on a first run demo mode
			// starts off.
			vWD_gbMODEDEMO.setValeur(WDAPIPersist.chargeParametre("PARAM_MODEDEMO", "0"));
			ms_instance.declarerVariableGlobale("gbMODEDEMO", vWD_gbMODEDEMO);

		}
		finally
		{
			finDeclarationCollection();
		}
	}
		
	// Terminaison des collections de procédures globales et/ou externes associées à cette collection de procédures.
	public static void term()
	{
		// Termination just opens and closes the collection's termination phase; no global is reset
		// here.
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
		
	// Liste des procédures globales.
	public static WDObjet fWD_licenceVerifie()
	{
		ms_instance.initExecProcGlobale("LicenceVérifie");
		try
		{
			{
				// Holds the state code returned by fWD_licenceDemandeAutorisation; the if/else
				// chain below compares it with 0 to 3.
				final WDObjet clauseCasWD_EtatLicence = (new WDEntier4());
				try
				{
					// In demo mode the cash register is never contacted and the check succeeds
					// after an information dialogue.
					if (fWD_enModeDemo().getBoolean())
					{
						WDAPIDialogue.info("L'application est actuellement en mode démonstration.",new String[]{"L'enregistrement des tickets dans la base de données ne sera pas réalisé."});
						return ((WDObjet)new WDBooleen(true));
					}
					else
					{
						clauseCasWD_EtatLicence.setValeur(fWD_licenceDemandeAutorisation());
						WDAPITrace.trace((((WDObjet)new WDChaineU("État licence : "))).opPlus(clauseCasWD_EtatLicence));
						// State 0 is also what fWD_licenceDemandeAutorisation returns on any send
						// failure, error or exception, so all those cases end here as "cannot
						// verify".
						if (clauseCasWD_EtatLicence.opEgal(0))
						{
							WDAPIDialogue.erreur("Impossible de vérifier la licence de cette télécommande.",new String[]{"Merci de vérifier la connexion avec la caisse."});
							GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.setValeur(false);
							return ((WDObjet)new WDBooleen(false));
						}
						else if (clauseCasWD_EtatLicence.opEgal(1))
						{
							WDAPITrace.trace("Licence valide");
							GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.setValeur(true);
							return ((WDObjet)new WDBooleen(true));
						}
						else if (clauseCasWD_EtatLicence.opEgal(2))
						{
							GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.setValeur(true);
							// The register answered, so the connection is marked OK before the
							// user chooses: answer 1 adds the device, answer 2 refuses.
							WDObjet OO_reponse = WDAPIDialogue.dialogue(1);
							if (OO_reponse.opEgal(1))
							{
								if (fWD_licenceAjouteAppareil().getBoolean())
								{
									WDAPIToast.toastAffiche("Appareil ajouté avec succès.");
									WDAPIVM.multitache(new WDEntier4(-10));
									// After a successful add, the whole check runs again and asks
									// the register for a fresh state. If the register keeps
									// answering 2 and the user keeps accepting, this recursion
									// goes on.
									return fWD_licenceVerifie();
								}
								else
								{
									WDAPIDialogue.erreur("Erreur lors de l'ajout de votre appareil.",new String[]{"Merci de vérifier la connexion avec la caisse."});
									return ((WDObjet)new WDBooleen(false));
								}
							}
							else if (OO_reponse.opEgal(2))
							{
								return ((WDObjet)new WDBooleen(false));
							}
						}
						else if (clauseCasWD_EtatLicence.opEgal(3))
						{
							GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.setValeur(true);
							WDAPIDialogue.erreur("Cet appareil ne fait pas partie de la liste des appareils autorisés à se connecter à la caisse et vous utilisez déjà toutes vos licences disponibles.");
							return ((WDObjet)new WDBooleen(false));
						}
						else
						{
							// Any code other than 0 to 3, such as 4 or -1, is treated like a
							// failed check and marks the connection as down.
							GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.setValeur(false);
							WDAPIDialogue.erreur("Impossible de vérifier la licence de cette télécommande.",new String[]{"Merci de vérifier la connexion avec la caisse."});
							return ((WDObjet)new WDBooleen(false));
						}
					}
				}
				catch (final WDException e_exception)
				{
					// Any WDException raised during the check is logged, shown to the user and
					// also marks the socket connection as down.
					WDAPITrace.trace((((WDObjet)new WDChaineU("Exception dans LicenceVerifie : "))).opPlus(WDAPIVM.exceptionInfo()));
					WDAPIDialogue.erreur("Erreur lors de la vérification de la licence.",new String[]{WDAPIVM.exceptionInfo(1).getString()});
					GWDCPPrcd_Connexion.vWD_gbConnexionSocketOK.setValeur(false);
					return ((WDObjet)new WDBooleen(false));
				}
				// Reached only when the state is 2 and the dialogue answer is neither 1 nor 2; the
				// caller then gets a void value instead of a boolean.
				return ((WDObjet)(new WDVoid("fWD_licenceVerifie")));
			} // Fin de procédure.
		}
		finally
		{
			finExecProcGlobale();
		}
	}
		
	public static void fWD_activeModeDemo(WDObjet p_vWD_valeur)
	{
		ms_instance.initExecProcGlobale("ActiveModeDemo");
		try
		{
			WDObjet vWD_str = new WDChaineU();
			
			// The incoming argument is normalised by the runtime before use.
			WDObjet vWD_valeur = WDParametre.traiterParametre(p_vWD_valeur, 1, true, 1);

			try
			{
				// The same value goes into the in-memory global and, through a string copy, into
				// the saved parameter that init reads back at the next start.
				vWD_gbMODEDEMO.setValeur(vWD_valeur);
				vWD_str.setValeur(vWD_valeur);
				WDAPIPersist.sauveParametre("PARAM_MODEDEMO", vWD_str.getString());
			}
			catch (final WDException e_exception)
			{
				// Exception ignorée.
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
		
	public static WDObjet fWD_enModeDemo()
	{
		ms_instance.initExecProcGlobale("EnModeDemo");
		try
		{
			WDObjet localWD_Retour = null;
		{
			// Returns the global object itself, so callers read the live flag value.
			localWD_Retour = ((WDObjet)(vWD_gbMODEDEMO));
		} // Fin de procédure.
		return localWD_Retour;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
		
	public static WDObjet fWD_licenceDemandeAutorisation()
	{
		ms_instance.initExecProcGlobale("LicenceDemandeAutorisation");
		// Works together with the WDErreurNonFatale catch below, so non-fatal runtime errors in
		// the body end in that handler.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			WDObjet localWD_iValRetour = ((WDObjet)new WDEntier4());
			WDObjet vWD_bStream = new WDBuffer();
			WDObjet vWD_sIdentifiant = new WDChaineU();
			WDObjet vWD_lpBuffer = WDVarNonAllouee.ref;
			try
			{
				WDObjet vWD_telecommande = new GWDCSTTelecommande();
				
				vWD_sIdentifiant.setValeur(WDAPISys.sysIdentifiant());
				WDAPITrace.trace((((WDObjet)new WDChaineU("Demande de licence pour l'identifiant :"))).opPlus(vWD_sIdentifiant));
				
				// checkType gives access to the structure's members. Identifier plus number 0
				// marks a plain authorisation request; fWD_licenceAjouteAppareil sends number 1
				// instead.
				vWD_telecommande.checkType(GWDCSTTelecommande.class).mWD_sIdentifiant.setValeur(vWD_sIdentifiant);
				vWD_telecommande.checkType(GWDCSTTelecommande.class).mWD_iNumTelecommande.setValeur(0);
				
				WDAPISerialise.serialise(vWD_telecommande, vWD_bStream, 512);
				
				// The message is a text tag, starting with the same type name passed to
				// fWD_socketMobileEnvoi, followed by the serialised structure converted from UTF-8
				// to ANSI; the result replaces the buffer as binary data.
				vWD_bStream.setValeur((((WDObjet)new WDChaineU("LICENCE_TYPE_DEMANDESEPTYPESOCKET")).opPlus(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.UTF8VersChaine(vWD_bStream)))).getDonneeBinaire());
				
				// If sending fails, the connection module's current error text is shown and 0 is
				// returned, which the caller treats as "licence not verifiable".
				if (!GWDCPPrcd_Connexion.fWD_socketMobileEnvoi(vWD_bStream, new WDChaineU("LICENCE_TYPE_DEMANDE")).getBoolean())
				{
					WDAPIDialogue.erreur("Erreur de communication avec la caisse.",new String[]{GWDCPPrcd_Connexion.vWD_gsErreurConnexionEnCours.getString()});
					return ((WDObjet)new WDEntier4(0));
				}
				// The reply is read from the connection module's global only after a successful
				// send, and assigning it to a WDEntier4 turns it into the integer state.
				localWD_iValRetour.setValeur(GWDCPPrcd_Connexion.vWD_gsResultatSocket);
				WDAPITrace.trace((((WDObjet)new WDChaineU("Licence : "))).opPlus(localWD_iValRetour));
				
				
			}
			catch (final WDErreurNonFatale e_ErreurNonFatale)
			{
				WDAPITrace.trace((((WDObjet)new WDChaineU("Erreur dans LicenceDemandeAutorisation :"))).opPlus(WDAPIVM.erreurInfo()));
				WDAPIDialogue.erreur("Erreur lors de la demande de licence à la caisse.",new String[]{"Vérifiez votre connexion avec la caisse.",WDAPIVM.erreurInfo().getString()});
				return ((WDObjet)new WDEntier4(0));
			}
			catch (final WDException e_exception)
			{
				WDAPITrace.trace((((WDObjet)new WDChaineU("Exception dans LicenceDemandeAutorisation :"))).opPlus(WDAPIVM.exceptionInfo()));
				
				WDAPIDialogue.erreur("Erreur lors de la demande de licence à la caisse.",new String[]{"Vérifiez votre connexion avec la caisse.",WDAPIVM.exceptionInfo().getString()});
				return ((WDObjet)new WDEntier4(0));
			}
			// On success the state code from the register is returned as received, without range
			// checking; fWD_licenceVerifie handles unexpected values.
			return ((WDObjet)(localWD_iValRetour));
		}
		finally
		{
			finExecProcGlobale();
		}
	}
		
	public static WDObjet fWD_licenceAjouteAppareil()
	{
		ms_instance.initExecProcGlobale("LicenceAjouteAppareil");
		// Same error-handling setup as in fWD_licenceDemandeAutorisation, paired with the catches
		// below.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			WDObjet localWD_bRetour = ((WDObjet)new WDBooleen());
			WDObjet vWD_bStream = new WDBuffer();
			WDObjet vWD_sIdentifiant = new WDChaineU();
			WDObjet vWD_lpBuffer = WDVarNonAllouee.ref;
			try
			{
				WDObjet vWD_telecommande = new GWDCSTTelecommande();
				
				vWD_sIdentifiant.setValeur(WDAPISys.sysIdentifiant());
				WDAPITrace.trace((((WDObjet)new WDChaineU("Demande de licence pour l'identifiant :"))).opPlus(vWD_sIdentifiant));
				
				vWD_telecommande.checkType(GWDCSTTelecommande.class).mWD_sIdentifiant.setValeur(vWD_sIdentifiant);
				// Number 1 with the device identifier asks the register to add this device to its
				// allowed list.
				vWD_telecommande.checkType(GWDCSTTelecommande.class).mWD_iNumTelecommande.setValeur(1);
				
				WDAPISerialise.serialise(vWD_telecommande, vWD_bStream, 512);
				
				vWD_bStream.setValeur((((WDObjet)new WDChaineU("LICENCE_TYPE_AJOUTSEPTYPESOCKET")).opPlus(WDAPIChaine.UnicodeVersAnsi(WDAPIChaine.UTF8VersChaine(vWD_bStream)))).getDonneeBinaire());
				
				// Uses the add request's own type tag, matching the prefix written into the buffer
				// just above.
				if (!GWDCPPrcd_Connexion.fWD_socketMobileEnvoi(vWD_bStream, new WDChaineU("LICENCE_TYPE_AJOUT")).getBoolean())
				{
					WDAPIDialogue.erreur("Erreur de communication avec la caisse.",new String[]{GWDCPPrcd_Connexion.vWD_gsErreurConnexionEnCours.getString()});
					return ((WDObjet)new WDEntier4(0));
				}
				// The socket reply is stored in a boolean, and fWD_licenceVerifie reads it with
				// getBoolean to decide between success and an error dialogue.
				localWD_bRetour.setValeur(GWDCPPrcd_Connexion.vWD_gsResultatSocket);
				WDAPITrace.trace((((WDObjet)new WDChaineU("Licence ajoute : "))).opPlus(localWD_bRetour));
				
				
			}
			catch (final WDErreurNonFatale e_ErreurNonFatale)
			{
				WDAPITrace.trace((((WDObjet)new WDChaineU("Erreur dans LicenceDemandeAutorisation :"))).opPlus(WDAPIVM.erreurInfo()));
				WDAPIDialogue.erreur("Erreur lors de la demande de licence à la caisse.",new String[]{"Vérifiez votre connexion avec la caisse.",WDAPIVM.erreurInfo().getString()});
				return ((WDObjet)new WDEntier4(0));
			}
			catch (final WDException e_exception)
			{
				WDAPITrace.trace((((WDObjet)new WDChaineU("Exception dans LicenceDemandeAutorisation :"))).opPlus(WDAPIVM.exceptionInfo()));
				WDAPIDialogue.erreur("Erreur lors de la demande de licence à la caisse.",new String[]{"Vérifiez votre connexion avec la caisse.",WDAPIVM.exceptionInfo().getString()});
				return ((WDObjet)new WDEntier4(0));
			}
			// Returned only when the send succeeded; every failure path above returns earlier.
			return ((WDObjet)(localWD_bRetour));
		}
		finally
		{
			finExecProcGlobale();
		}
	}
		
	/**
	 * Name under which the runtime registers this procedure collection.
	 */
	protected String getNomCollection()
	{
		return "Prcd_Licence";
	}
		
}
