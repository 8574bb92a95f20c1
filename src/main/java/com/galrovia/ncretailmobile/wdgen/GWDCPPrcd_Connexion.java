/*
 * Keeps the device's connection settings and runs the two links the app uses: a client/server
 * database connection and a socket named "MobileSocket". Settings are stored with WDAPIPersist,
 * and saving any of them also marks the setup as configured. Socket procedures report failure
 * through the global gsErreurConnexionEnCours, and a reply read by ReceptionSocket lands in
 * gsRésultatSocket. Those globals exist only after init() has run. Every procedure brackets its
 * body with initExecProcGlobale and a finExecProcGlobale in finally, so the runtime's call frame
 * is closed even on early return.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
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
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

@SuppressWarnings("all")
public class GWDCPPrcd_Connexion extends WDCollProcAndroid
{
	private final static GWDCPPrcd_Connexion ms_instance = new GWDCPPrcd_Connexion();

	public GWDCPPrcd_Connexion()
	{
		super();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}

	static public final GWDCPPrcd_Connexion getInstance()
	{
		return ms_instance;
	}

	public static void init()
	{
		ms_instance.initDeclarationCollection();

		try
		{
			// The three globals are created and registered under their runtime names here. The
			// finally block closes the declaration phase even if a registration throws.
			vWD_gsErreurConnexionEnCours=new WDChaineU();
			ms_instance.declarerVariableGlobale("gsErreurConnexionEnCours",vWD_gsErreurConnexionEnCours);
			vWD_gsResultatSocket=new WDChaineU();
			ms_instance.declarerVariableGlobale("gsRésultatSocket",vWD_gsResultatSocket);
			vWD_gbConnexionSocketOK=new WDBooleen();
			ms_instance.declarerVariableGlobale("gbConnexionSocketOK",vWD_gbConnexionSocketOK);
		}
		finally
		{

			finDeclarationCollection();
		}
	}

	public static void term()
	{
		ms_instance.initTerminaisonCollection();

		finTerminaisonCollection();
	}

	/**
	 * Until init() runs, these fields point at the shared WDVarNonAllouee.ref, and the socket
	 * procedures write into them.
	 */
	public static WDObjet vWD_gsErreurConnexionEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsResultatSocket = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbConnexionSocketOK = WDVarNonAllouee.ref;

	public static void fWD_sauveParametreConnexion(WDObjet vWD_nom, WDObjet vWD_valeur)
	{
		ms_instance.initExecProcGlobale("SauveParamètreConnexion");
		try
		{
			 vWD_nom = WDParametre.traiterParametre(vWD_nom,1,true,16);
			  vWD_valeur = WDParametre.traiterParametre(vWD_valeur,2,true,16);
			
		   WDAPIPersist.sauveParametre(vWD_nom.getString(),vWD_valeur.getString());
			
		   // Saving any parameter also stores PARAM_HF_CONFIGUREE as "1", which is what
		   // ConnexionHFEstConfiguree later checks.
		   WDAPIPersist.sauveParametre("PARAM_HF_CONFIGUREE","1"); 
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	public static WDObjet fWD_chargeParametreConnexion(WDObjet vWD_nom, WDObjet vWD_defaut)
	{
		ms_instance.initExecProcGlobale("ChargeParamètreConnexion");
		try
		{
			 vWD_nom = WDParametre.traiterParametre(vWD_nom,1,false,16);
			  vWD_defaut = WDParametre.traiterParametre(vWD_defaut,2,true,16);
			
		   // Returns the stored value for the name, or vWD_defaut when nothing has been saved
		   // under it.
		   return  WDAPIPersist.chargeParametre(vWD_nom.getString(),vWD_defaut.getString());
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	public static WDObjet fWD_connexionHFEstConfiguree()
	{
		ms_instance.initExecProcGlobale("ConnexionHFEstConfiguree");
		try
		{
			 // Reads the flag with default "0", so it is true once any parameter has been saved
			 // through SauveParamètreConnexion and false on a fresh install.
			 return new WDBooleen(fWD_chargeParametreConnexion(new WDChaineU("PARAM_HF_CONFIGUREE"),new WDChaineU("0")).opDiff("0"));
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	public static WDObjet fWD_baseHFConnecte()
	{
		ms_instance.initExecProcGlobale("BaseHFConnecte");
		// Enables automatic handling of non-fatal errors for this call, and the catch blocks below
		// turn them into a traced false.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			
			// Every connection property is filled from stored parameters, falling back to built-in
			// defaults. The extended info is "PORT=" followed by the stored port, for example
			// "PORT=4900" with the default.
			GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours.setProp(EWDPropriete.PROP_PROVIDER,"WinDevClientServeurHF");
			GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours.setProp(EWDPropriete.PROP_ACCES,3);
			GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours.setProp(EWDPropriete.PROP_SERVEUR,fWD_chargeParametreConnexion(new WDChaineU("PARAM_HF_SERVEUR"),new WDChaineU("192.168.1.11")));
			GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours.setProp(EWDPropriete.PROP_BASEDEDONNEES,fWD_chargeParametreConnexion(new WDChaineU("PARAM_HF_BDD"),new WDChaineU("ncretail")));
			GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours.setProp(EWDPropriete.PROP_UTILISATEUR,fWD_chargeParametreConnexion(new WDChaineU("PARAM_HF_UTILISATEUR"),new WDChaineU("NcRetail")));
			GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours.setProp(EWDPropriete.PROP_MOTDEPASSE,fWD_chargeParametreConnexion(new WDChaineU("PARAM_HF_MOTDEPASSE"),new WDChaineU("<HF_PASSWORD>")));
			GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours.setProp(EWDPropriete.PROP_INFOSETENDUES,((WDObjet)new WDChaineU("PORT=")).opPlus(fWD_chargeParametreConnexion(new WDChaineU("PARAM_HF_PORT"),new WDChaineU("4900"))));
			// The steps run in order: open the connection, point every file ("*") at it, give the
			// files their password, then open them. Each failure traces its cause and returns
			// false, so a later step only runs after the earlier ones succeed.
			if (!WDAPIHF.hOuvreConnexion(GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours).getBoolean())
			{
				WDAPITrace.trace(((WDObjet)new WDChaineU("Ouverture impossible de la connexion à la base de données\r\n")).opPlus(WDAPIHF.hErreurInfo()));
				return new WDBooleen(false);
			}
			if (!WDAPIHF.hChangeConnexion(new WDChaineU("*"),GWDPNcRetailMobile.getInstance().vWD_gcnxBddSocieteEnCours).getBoolean())
			{
				WDAPITrace.trace(((WDObjet)new WDChaineU("Positionnement impossible de la base de données sur la connexion\r\n")).opPlus(WDAPIHF.hErreurInfo()));
				return new WDBooleen(false);
			}
			
			if (!WDAPIHF.hPasse(new WDChaineU("*"),"<HF_FILES_PASSWORD>").getBoolean())
			{
				WDAPITrace.trace(((WDObjet)new WDChaineU("Affectation de mot de passe impossible aux fichiers de données protégés\r\n")).opPlus(WDAPIVM.erreurInfo()));
				return new WDBooleen(false);
			}
			
			if (!WDAPIHF.hOuvre(new WDChaineU("*"),new WDChaineU("<HF_FILES_PASSWORD>")).getBoolean())
			{
				WDAPITrace.trace(((WDObjet)new WDChaineU("Ouverture impossible des fichiers de l'application\r\n")).opPlus(WDAPIHF.hErreurInfo()));
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		catch (WDErreurNonFatale e0_NcRetailMobile)
		{
			WDAPITrace.trace(((WDObjet)new WDChaineU("Erreur dans BaseHFConnecte : \r\n")).opPlus(WDAPIVM.erreurInfo()));
			return new WDBooleen(false);
		} 
		catch (WDException e1_NcRetailMobile)
		{
			WDAPITrace.trace(((WDObjet)new WDChaineU("Exception dans BaseHFConnecte : \r\n")).opPlus(WDAPIVM.exceptionInfo()));
			return new WDBooleen(false);
		} 
		finally
		{
			 finExecProcGlobale();
		}
	}

	public static WDObjet fWD_socketMobileInitialisation()
	{
		ms_instance.initExecProcGlobale("SocketMobileInitialisation");
		// Auto handling is enabled here too, so connection problems end in the catch blocks or in
		// the ErreurDetectee check.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			
			   WDObjet vWD_sAdresse = new WDChaineU();
			   WDObjet vWD_nPort = new WDEntier4();
			
		   try
		   {
		     vWD_sAdresse.setValeur(fWD_chargeParametreConnexion(new WDChaineU("PARAM_ADRESSE_CAISSE"),new WDChaineU("192.168.1.11")));
		     // The stored port is text, and setValeur converts it into the integer held by
		     // vWD_nPort.
		     vWD_nPort.setValeur(fWD_chargeParametreConnexion(new WDChaineU("PARAM_PORT_CAISSE"),new WDChaineU("8000")));
		   
		     // Success needs both a true result from socketConnecte and no pending error.
		     // Otherwise the error text goes into gsErreurConnexionEnCours for the caller to show.
		     if ((WDAPISocket.socketConnecte("MobileSocket",vWD_nPort.getInt(),vWD_sAdresse.getString(),new WDDuree("0000005000")).getBoolean())&&(WDObjet.ErreurDetectee.getBoolean()==false))
		       {
		         return new WDBooleen(true);
		       }
		       else 
		       {
		
		         vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.erreurInfo());
		         return new WDBooleen(false);
		       }
		   } 
		   catch (WDException e0_NcRetailMobile)
		   {
		     vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.exceptionInfo());
		     return new WDBooleen(false);
		   } 
		   catch (WDErreurNonFatale e1_NcRetailMobile)
		   {
		     vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.erreurInfo());
		     return new WDBooleen(false);
		   }
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	public static WDObjet fWD_socketMobileTest()
	{
		ms_instance.initExecProcGlobale("SocketMobileTest");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			
			// The && short-circuits, so the socket is only closed when it was opened. A full
			// open/close round trip also clears any earlier error message.
			if ((fWD_socketMobileInitialisation().getBoolean())&&(fWD_socketMobileTermine().getBoolean()))
			{
				vWD_gsErreurConnexionEnCours.setValeur("");
				return new WDBooleen(true);
			}
			else 
			{
				return new WDBooleen(false);
			}
		}
		catch (WDException e0_NcRetailMobile)
		{
			vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.exceptionInfo());
			return new WDBooleen(false);
		} 
		catch (WDErreurNonFatale e1_NcRetailMobile)
		{
			vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.erreurInfo());
			return new WDBooleen(false);
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	public static WDObjet fWD_socketMobileTermine()
	{
		ms_instance.initExecProcGlobale("SocketMobileTermine");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			
			// Closing is skipped when no socket exists, and the call still clears the error and
			// returns true, so it is safe to call after any failure.
			if(WDAPISocket.socketExiste("MobileSocket").getBoolean())
			{
				WDAPITrace.trace("fin de communication");
				WDAPISocket.socketFerme("MobileSocket");
				
			}
			vWD_gsErreurConnexionEnCours.setValeur("");
			return new WDBooleen(true);
		} 
		catch (WDErreurNonFatale e0_NcRetailMobile)
		{
			vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.erreurInfo());
			return new WDBooleen(false);
		} 
		catch (WDException e1_NcRetailMobile)
		{
			vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.exceptionInfo());
			return new WDBooleen(false);
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	/**
	 * Sends vWD_Memo over a freshly opened socket and closes it again each time. Every exit,
	 * success or failure, switches the hourglass back off and, once a socket was attempted, calls
	 * SocketMobileTermine.
	 */
	public static WDObjet fWD_socketMobileEnvoi(WDObjet vWD_Memo, WDObjet vWD_sType)
	{
		ms_instance.initExecProcGlobale("SocketMobileEnvoi");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			
			   WDObjet vWD_bImpression = new WDBooleen();
			 vWD_Memo = WDParametre.traiterParametre(vWD_Memo,1,false,30);
			 vWD_sType = WDParametre.traiterParametre(vWD_sType,2,false,16);
			
			 try
			 {
			
			   // The previous reply is cleared first, so a timeout or unmatched reply in
			   // ReceptionSocket leaves "".
			   vWD_gsResultatSocket.setValeur("");
			
			   // Any of the three print types counts as printing. That choice sets the next window
			   // title and means no reply is awaited.
			   vWD_bImpression.setValeur(vWD_sType.opDans(new WDObjet[] {new WDChaineU("PRINT_TYPE_ID"),new WDChaineU("PRINT_TYPE_TICKET"),new WDChaineU("PRINT_TYPE_TICKETCOMPLET")}));
			   if (vWD_bImpression.getBoolean()==true)
			   {
			
			     WDAPIFenetre.titreSuivant("Impression...");
			   } 
			   else 
			   {
			
			     WDAPIFenetre.titreSuivant("Chargement...");
			   } 
			   WDAPIDivers.sablier(new WDBooleen(true).getInt());
			
			
			   if (!fWD_socketMobileInitialisation().getBoolean())
			   {
			     WDAPIDivers.sablier(new WDBooleen(false).getInt());
			     return new WDBooleen(false);
			   } 
			
			   if (WDAPISocket.socketExiste("MobileSocket").getBoolean())
			   {
			     WDObjet vWD_tmp = new WDBuffer();
			     // The memo is converted from Unicode to ANSI into a byte buffer before writing.
			     vWD_tmp.setValeur(WDAPIChaine.UnicodeVersAnsi(vWD_Memo));
			     if ((WDAPISocket.socketEcrit("MobileSocket",vWD_tmp).getBoolean())==false)
			       {
			         vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.erreurInfo());
			         fWD_socketMobileTermine();
			         WDAPIDivers.sablier(new WDBooleen(false).getInt());
			         return new WDBooleen(false);
			       } 
			     else 
			     {
			       if ((vWD_bImpression.getBoolean())==false)
			         {
			
			           // Only non-print types wait for an answer. The send still returns true when
			           // ReceptionSocket times out, so callers must check gsRésultatSocket.
			           fWD_receptionSocket(vWD_sType);
			         } 
			     }
			     fWD_socketMobileTermine();
			     WDAPIDivers.sablier(new WDBooleen(false).getInt());
			     return new WDBooleen(true);
			   } 
			   else 
			   {
			     vWD_gsErreurConnexionEnCours.setValeur("La socket n'existe pas");
			     fWD_socketMobileTermine();
			     WDAPIDivers.sablier(new WDBooleen(false).getInt());
			     return new WDBooleen(false);
			   }
			 }
			 catch (WDErreurNonFatale e0_NcRetailMobile)
			 {
			   vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.erreurInfo());
			   fWD_socketMobileTermine();
			   WDAPIDivers.sablier(new WDBooleen(false).getInt());
			   return new WDBooleen(false);
			 } 
			 catch (WDException e1_NcRetailMobile)
			 {
			   vWD_gsErreurConnexionEnCours.setValeur(WDAPIVM.exceptionInfo());
			   fWD_socketMobileTermine();
			   WDAPIDivers.sablier(new WDBooleen(false).getInt());
			   return new WDBooleen(false);
			 }
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	public static WDObjet fWD_baseHFReconnexion()
	{
		ms_instance.initExecProcGlobale("BaseHFReconnexion");
		try
		{
			
			WDAPITrace.trace("Perte de la connexion HFSQL Client/Serveur");
			// Button 1 retries the connection. Any other button returns the same code as button 2
			// without reconnecting.
			WDObjet vWD_nBoutonChoisi = WDAPIDialogue.dialogue(0);
			if (vWD_nBoutonChoisi.opEgal(1))
			{
				WDAPIFenetre.titreSuivant("Reconnexion...");
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
				if (fWD_baseHFConnecte().getBoolean())
				{
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
					WDAPIToast.toastAffiche("Reconnexion effectuée avec succès.");
					return new WDEntier8(-2147483648L);
				}
				else 
				{
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
					WDAPIDialogue.erreur("Échec de reconnexion.");
					// A failed retry shows an error and calls this procedure again, so the user is
					// asked until they succeed or give up. Each retry nests another procedure
					// frame.
					return (WDObjet)fWD_baseHFReconnexion();
				}
			}
			else 
			if (vWD_nBoutonChoisi.opEgal(2))
			{
				return new WDEntier8(-2147483644L);
			} 
			else 
			{
				return new WDEntier8(-2147483644L);
			}
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	/**
	 * Polls "MobileSocket" until a reply of the expected type arrives, a malformed reply or read
	 * exception ends it, or timer 1 passes the set duration. The matching payload is stored in
	 * gsRésultatSocket.
	 */
	public static void fWD_receptionSocket(WDObjet vWD_sTypeAttendu)
	{
		ms_instance.initExecProcGlobale("ReceptionSocket");
		try
		{
			
			   WDObjet vWD_sMessage = new WDChaineU();
			   WDObjet vWD_sType = new WDChaineU();
			   WDObjet vWD_sResultatImpression = new WDChaineU();
			vWD_sTypeAttendu = WDParametre.traiterParametre(vWD_sTypeAttendu,1,false,16);
			
			WDAPITrace.trace("ReceptionSocket");
			WDAPIVM.chronoDebut(1);
			do 
			{
			   try
			   {
			vWD_sMessage.setValeur(WDAPISocket.socketLit("MobileSocket",false,new WDEntier4(20)));
			
			// An empty read does not end the loop and falls through to the timeout check.
			if (vWD_sMessage.opDiff(""))
			{
			vWD_sMessage.setValeur(WDAPIChaine.UTF8VersChaine(vWD_sMessage));
			
			WDAPITrace.trace(((WDObjet)new WDChaineU("sMessage:")).opPlus(vWD_sMessage));
			 
			// A reply is "typeSEPTYPESOCKETpayload". Without the separator, the result is cleared
			// and reading stops at once.
			if (((vWD_sMessage.opEgal(""))||(WDAPIChaine.contient(vWD_sMessage,new WDChaineU("SEPTYPESOCKET")).getBoolean()==false)))
			  {
			
			    vWD_gsResultatSocket.setValeur("");
			    return;
			
			  } 
			else 
			{
			  vWD_sType.setValeur(WDAPIChaine.extraitChaine(vWD_sMessage,1,new WDChaineU("SEPTYPESOCKET")));
			
			  // For example, with "ABCSEPTYPESOCKETOK" and an expected type "ABC", field 1 is
			  // "ABC" and "OK" becomes the result. A reply of another type is ignored and the loop
			  // reads again.
			  if ((vWD_sType.opEgal(vWD_sTypeAttendu))==true)
			    {
			      vWD_sResultatImpression.setValeur(WDAPIChaine.extraitChaine(vWD_sMessage,2,new WDChaineU("SEPTYPESOCKET")));
			
			      vWD_gsResultatSocket.setValeur(vWD_sResultatImpression);
			      return;
			    } 
			}
			} 
			   }
			   catch (WDException e0_NcRetailMobile)
			   {
			vWD_gsResultatSocket.setValeur("");
			WDAPIDialogue.erreur("Problème détecté sur la socket de réception",new String[] {WDAPIVM.exceptionInfo().getString()});
			   return;
			   }
			   finally
			   {
			  // The exception state is reset after every pass, so one failed read does not leave
			  // an exception pending for later code.
			  WDException.reset();
			   }
			if (WDAPIVM.chronoValeur(1).opSup(new WDDuree("0000005000")))
			   {
			     return;
			   }
			   else 
			   {
			     // Between reads, control passes to the runtime's multitasking so the UI keeps
			     // running while this loop waits.
			     WDAPIVM.multitache(new WDEntier4(-2));
			   }
			} while(true);
		}
		finally
		{
			 finExecProcGlobale();
		}
	}

	@Override
	protected String getNomCollection()
	{
		return "Prcd_Connexion";
	}

}
