/*
 * Holds static helpers for the current Android activity: system bar flags, removing the action bar
 * shadow, showing or hiding the window, and RSA encryption of text. Each UI helper reaches the
 * screen through getActiviteEnCours(), so it only works while an activity is current. The helpers
 * share no state of their own; the singleton and init/term only register the collection with the
 * project.
 */
package com.galrovia.ncretailmobile.wdgen;

import android.os.Build;
import android.util.Log;
import android.view.View;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;

@SuppressWarnings("all")
public class GWDCPPrcd_Android extends WDCollProcAndroid
{
	private final static GWDCPPrcd_Android ms_instance = new GWDCPPrcd_Android();

	public GWDCPPrcd_Android()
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

	static public final GWDCPPrcd_Android getInstance()
	{
		return ms_instance;
	}

	/**
	 * Runs an empty declaration phase between initDeclarationCollection and
	 * finDeclarationCollection, because this collection declares no globals.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();

		finDeclarationCollection();
	}

	public static void term()
	{
		ms_instance.initTerminaisonCollection();

		finTerminaisonCollection();
	}

	/**
	 * With bMode on API 12 to 18, only navigation is hidden. On API 23 and up, the flags are
	 * bMode+bFST giving light status bar plus sticky immersive and hidden navigation, bMode alone
	 * giving immersive and hidden navigation, and bFST alone giving the light status bar. API 19
	 * to 22 set nothing.
	 */
	public static void JAVA_UI_FEN(boolean bFST, boolean bMode) {
		if ((bMode) && (android.os.Build.VERSION.SDK_INT > 11) && (android.os.Build.VERSION.SDK_INT < 19)) {
			getActiviteEnCours().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			View vDecorView = getActiviteEnCours().getWindow().getDecorView();
			int vFlag = 0;
			if (bMode) {
				if (bFST) {
					vFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				} else {
					vFlag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				}
			} else if (bFST) {
				vFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			// When both booleans are false, vFlag stays 0 and the current flags are left as they
			// are.
			if (vFlag > 0) vDecorView.setSystemUiVisibility(vFlag);
		}
		JAVA_ActionBarSupprimeOmbre();
	}

	public static void JAVA_ActionBarSupprimeOmbre() {
		if ((Build.VERSION.SDK_INT >= 21)) {
			// The container id is looked up by name among the platform's "android" resources,
			// because it is not referenced as a constant here.
			final View vBarreAction = getActiviteEnCours().getWindow().getDecorView().findViewById(getContexteApplication().getResources().getIdentifier("action_bar_container", "id", "android"));
			if (vBarreAction != null) {
				vBarreAction.setElevation(0);
			}
		}
	}

	/**
	 * Decodes pRSA from Base64 as an X.509 public key, then encrypts the UTF-8 bytes of pTexte
	 * with RSA/ECB/PKCS1Padding and returns the result Base64-encoded. Any failure is logged and
	 * gives "".
	 */
	public static String jRSAEncrypt(String pTexte, String pRSA) {
		String vResultat = "";
		try {
			byte[] vPublicByte = android.util.Base64.decode(pRSA, android.util.Base64.DEFAULT);
			java.security.spec.X509EncodedKeySpec vX509KeySpec = new java.security.spec.X509EncodedKeySpec(vPublicByte);
			java.security.KeyFactory vkf = java.security.KeyFactory.getInstance("RSA");
			java.security.PublicKey vKey = vkf.generatePublic(vX509KeySpec);
			javax.crypto.Cipher vCipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
			vCipher.init(javax.crypto.Cipher.ENCRYPT_MODE, vKey);
			vResultat = android.util.Base64.encodeToString(vCipher.doFinal(pTexte.getBytes("UTF-8")), android.util.Base64.DEFAULT);
		} catch (Exception e) {
			Log.e("NcRetailMobile", e.toString());
			e.printStackTrace();
		}
		return vResultat;
	}
	
	public static void JAVA_FenetreVisible(String pNomFen, boolean pVisible) {
		try {
			// pNomFen is not read, so this always acts on the root view of the current activity's
			// window.
			View vDecor = getActiviteEnCours().getWindow().getDecorView().getRootView();
			if(pVisible) {
				vDecor.setVisibility(View.VISIBLE);
			} else {
				vDecor.setVisibility(View.INVISIBLE);
			}
		} catch(Exception vException) {
			Log.e("NcRetailMobile", vException.toString());
		}
	}


	@Override
	protected String getNomCollection()
	{
		return "Prcd_Android";
	}

}
