/*
 * Declares a class whose only state is the static error string sMessErr and whose static
 * CheckStatus takes a device name and returns a boolean; the parameterless overload forwards an
 * empty device name. The reflective member methods expose sMessErr at index 0 to the class
 * runtime.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

@SuppressWarnings("all")
class GWDCclaPrinter extends WDClasse
{
		/**
		 * Static and shared by every instance; nothing in this class writes to it.
		 */
		public static WDObjet mWD_sMessErr = new WDChaineU();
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
		@Override
		protected WDObjet getMembreByName(String sNomMembre)
		{
				if (sNomMembre.equals("smesserr")) {
						return mWD_sMessErr;
				}
				return super.getMembreByName(sNomMembre);
		}
		@Override
		protected boolean getMembreByIndex(int nId, WDClasse.Membre membre)
		{
				switch(nId) {
				case 0:{
						membre.m_refMembre = mWD_sMessErr;
						membre.m_strNomMembre = "mWD_sMessErr";
						membre.m_bStatique = true;
						membre.m_strNomMembreWL = "sMessErr";
						membre.m_bSerialisable = true;
						membre.m_strNomSerialisation = null;
						membre.m_strMapping = null;
						membre.m_nOptCopie = 0;
						membre.m_nOptCopieEltTableau = 0;
						return true;
				}
				default:{
				// Index 0 is sMessErr, so higher indices are shifted down by one for the base
				// class.
				return super.getMembreByIndex(nId-1, membre);
				}
			}
		}
		@Override
		protected WDPropriete getProprieteByName(String sNomPropriete)
		{
				return super.getProprieteByName(sNomPropriete);
		}
		@Override
		protected WDPropriete getProprieteByIndex(int nId)
		{
				return super.getProprieteByIndex(nId+0);
		}
		@Override
		public int getModeContexteHF()
		{
			return 1;
		}
		public static void init()
		{
				initDeclarationClasse("claPrinter");
				finDeclarationClasse();
		}
		public GWDCclaPrinter()
		{
				initExecConstructeurClasse();
				finExecConstructeurClasse();
		}
		/**
		 * The device argument is processed by traiterParametre, and then the method returns true.
		 */
		public static WDObjet fWD_checkStatus(WDObjet sDevice)
		{
			initExecMethodeStatiqueClasse("CheckStatus", "claPrinter");
			try {
			WDParametre.traiterParametre(sDevice, 1, false, 16);
			try {
				return new WDBooleen(true);
			}
			catch (WDException e) {
				return new WDBooleen(false);
			}
			}
			finally {
			finExecMethodeClasse();
			}
		}
		/**
		 * Forwards an empty device name, so callers without a device go through the same path and
		 * get the same result.
		 */
		public static WDObjet fWD_checkStatus()
		{
		return fWD_checkStatus(new WDChaineU(""));
		}
		@Override
		protected void destructeur()
		{
		}
	}
