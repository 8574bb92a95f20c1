/*
 * Holds the display settings of one point-of-sale key as runtime-typed members and builds the
 * picture shown on that key. The runtime reaches the eleven members by lowercase name or by index
 * 0 to 10, and anything else falls through to the parent class. Get_PictureResize reads the stored
 * picture, wording, font size, colour and word position and returns a new image of the requested
 * size. That image is either the picture stretched over the whole key, or a wording band at the
 * top or bottom with the picture shrunk to 75% beside it. oldInitObject puts every member back to
 * a fixed default set.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

class GWDCclaTpvKey extends WDClasse
{
	// Déclaration des membres
	public WDObjet mWD_iDisplayType; // 0
	public WDObjet mWD_iPageNumber; // 1
	public WDObjet mWD_iNumber; // 2
	public WDObjet mWD_iWidthSize; // 3
	public WDObjet mWD_iHeightSize; // 4
	public WDObjet mWD_sWording; // 5
	/**
	 * Chooses the layout in Get_PictureResize: 2 draws the wording at the top with the picture
	 * below, 3 draws the wording at the bottom with the picture at the top, and 1 or any other
	 * value fills the key with the picture and draws no text.
	 */
	public WDObjet mWD_iWordPosition; // 6
	/**
	 * Also sets the height of the wording band, which is this size plus 5 pixels.
	 */
	public WDObjet mWD_iFontSizeWord; // 7
	public WDObjet mWD_iColorText; // 8
	public WDObjet mWD_sColorBack; // 9
	/**
	 * Source picture for Get_PictureResize; the constructor gives it an empty image instance, so
	 * the member is never left unallocated.
	 */
	public WDObjet mWD_ImageFond; // 10


	// Déclaration du constructeur
	public GWDCclaTpvKey()
	{
		// Permet la construction d'un "claTpvKey" sans paramètres
		mWD_iDisplayType = new WDEntier4(); // 0
		mWD_iPageNumber = new WDEntier4(); // 1
		mWD_iNumber = new WDEntier4(); // 2
		mWD_iWidthSize = new WDEntier4(); // 3
		mWD_iHeightSize = new WDEntier4(); // 4
		mWD_sWording = new WDChaineU(); // 5
		mWD_iWordPosition = new WDEntier4(); // 6
		mWD_iFontSizeWord = new WDEntier4(); // 7
		mWD_iColorText = new WDEntier4(); // 8
		mWD_sColorBack = new WDChaineU(); // 9
		mWD_ImageFond = WDVarNonAllouee.ref; // 10
		mWD_ImageFond = new WDInstance(new WDImage());

		// Called only after every member has been assigned; the start and end calls bracket the
		// construction for the runtime.
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}

	public WDProjet getProjet()
	{
		// The project and the element set are the same singleton object.
		return GWDPNcRetailMobile.getInstance();
	}
	public IWDEnsembleElement getEnsemble()	{
		return GWDPNcRetailMobile.getInstance();
	}

	// Gestion de l'arbre des membres (méthodes génériques)
	protected WDObjet getMembreByName(String pstrNom)
	{
		// Only exact lowercase names match, because equals is case-sensitive; a null name throws
		// NullPointerException, and an unknown name is passed to the parent class.
		if (pstrNom.equals("idisplaytype")) // 0
		{
			return mWD_iDisplayType;
		}
		if (pstrNom.equals("ipagenumber")) // 1
		{
			return mWD_iPageNumber;
		}
		if (pstrNom.equals("inumber")) // 2
		{
			return mWD_iNumber;
		}
		if (pstrNom.equals("iwidthsize")) // 3
		{
			return mWD_iWidthSize;
		}
		if (pstrNom.equals("iheightsize")) // 4
		{
			return mWD_iHeightSize;
		}
		if (pstrNom.equals("swording")) // 5
		{
			return mWD_sWording;
		}
		if (pstrNom.equals("iwordposition")) // 6
		{
			return mWD_iWordPosition;
		}
		if (pstrNom.equals("ifontsizeword")) // 7
		{
			return mWD_iFontSizeWord;
		}
		if (pstrNom.equals("icolortext")) // 8
		{
			return mWD_iColorText;
		}
		if (pstrNom.equals("scolorback")) // 9
		{
			return mWD_sColorBack;
		}
		if (pstrNom.equals("imagefond")) // 10
		{
			return mWD_ImageFond;
		}
		return super.getMembreByName(pstrNom);
	}

	protected boolean getMembreByIndex(int pnIndice, Membre poMembre)
	{
		// Indices 0 to 10 follow the declaration order of the members; each entry gives the Java
		// field name, the name without its mWD_ prefix, and marks the member as non-static and
		// serialisable.
		switch (pnIndice)
		{
		case 0 :
			poMembre.m_refMembre = mWD_iDisplayType;
			poMembre.m_strNomMembre = "mWD_iDisplayType";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iDisplayType";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 1 :
			poMembre.m_refMembre = mWD_iPageNumber;
			poMembre.m_strNomMembre = "mWD_iPageNumber";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iPageNumber";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 2 :
			poMembre.m_refMembre = mWD_iNumber;
			poMembre.m_strNomMembre = "mWD_iNumber";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iNumber";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 3 :
			poMembre.m_refMembre = mWD_iWidthSize;
			poMembre.m_strNomMembre = "mWD_iWidthSize";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iWidthSize";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 4 :
			poMembre.m_refMembre = mWD_iHeightSize;
			poMembre.m_strNomMembre = "mWD_iHeightSize";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iHeightSize";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 5 :
			poMembre.m_refMembre = mWD_sWording;
			poMembre.m_strNomMembre = "mWD_sWording";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "sWording";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 6 :
			poMembre.m_refMembre = mWD_iWordPosition;
			poMembre.m_strNomMembre = "mWD_iWordPosition";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iWordPosition";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 7 :
			poMembre.m_refMembre = mWD_iFontSizeWord;
			poMembre.m_strNomMembre = "mWD_iFontSizeWord";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iFontSizeWord";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 8 :
			poMembre.m_refMembre = mWD_iColorText;
			poMembre.m_strNomMembre = "mWD_iColorText";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "iColorText";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 9 :
			poMembre.m_refMembre = mWD_sColorBack;
			poMembre.m_strNomMembre = "mWD_sColorBack";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "sColorBack";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		case 10 :
			poMembre.m_refMembre = mWD_ImageFond;
			poMembre.m_strNomMembre = "mWD_ImageFond";
			poMembre.m_bStatique = false;
			poMembre.m_strNomMembreWL = "ImageFond";
			poMembre.m_bSerialisable = true;
			poMembre.m_strNomSerialisation = null;
			poMembre.m_strMapping = null;
			poMembre.m_nOptCopie = 0;
			poMembre.m_nOptCopieEltTableau = 0;
			return true;
		default :
			// Indices past this class's own members are shifted so the parent counts from zero,
			// e.g. index 11 becomes the parent's index 0 and index 13 its index 2.
			return super.getMembreByIndex(pnIndice - 11, poMembre);
		}
	}

	protected WDPropriete getProprieteByName(String pstrNom)
	{
		return super.getProprieteByName(pstrNom);
	}

	protected WDPropriete getProprieteByIndex(int pnIndice)
	{
		return super.getProprieteByIndex(pnIndice + 0);
	}

	// Gestion du contexte HF
	public int getModeContexteHF() {
		return 1;
	}


	public static void init()
	{
		// Registers the class with the runtime under the name claTpvKey.
		initDeclarationClasse("claTpvKey");
		finDeclarationClasse();
	}

	// Membre : oldInitObject
	public void fWD_oldInitObject()
	{

		// The end call sits in finally, so it still runs if one of the assignments throws.
		initExecMethodeClasse("oldInitObject");
		try
		{
			 // Defaults: one-by-one size, word position 1 (picture only, no text), font size 10,
			 // empty wording and background colour.
			 mWD_iDisplayType.setValeur(1) ;
			 mWD_iPageNumber.setValeur(0) ;
			 mWD_iNumber.setValeur(0) ;
			 mWD_iWidthSize.setValeur(1) ;
			 mWD_iHeightSize.setValeur(1) ;
			 mWD_sWording.setValeur("") ;
			 mWD_iWordPosition.setValeur(1) ;
			 mWD_iFontSizeWord.setValeur(10) ;
			 mWD_iColorText.setValeur(0) ;
			 mWD_sColorBack.setValeur("") ;
			 mWD_ImageFond.setValeur("") ;
		} finally {
			finExecMethodeClasse();
		}
	} // Fin de la fonction

	// Membre : Get_PictureResize
	public WDObjet fWD_get_PictureResize(WDObjet pObject_iWidth, WDObjet pObject_iHeight, WDObjet pObject_iResizeMode)
	{
		// Keeps the requested size for the result, but the final position and size of the picture
		// depend on mWD_iWordPosition.
		initExecMethodeClasse("Get_PictureResize");
		try {
			 // Déclaration des variables locales
			 WDObjet lWD_Image_Background = WDVarNonAllouee.ref;
			 WDObjet lWD_Image_Text = WDVarNonAllouee.ref;
			 WDObjet lWD_eiWidth = new WDEntier4();
			 WDObjet lWD_eiHeight = new WDEntier4();
			 WDObjet lWD_eiDecX = new WDEntier4();
			 WDObjet lWD_eiDecY = new WDEntier4();
			 WDObjet lWD_eiSpaceHeightWord = new WDEntier4();

			 // Déclaration des paramètres réels
			 WDObjet iWidth = WDParametre.traiterParametre(pObject_iWidth, 1, false, 8);
			 WDObjet iHeight = WDParametre.traiterParametre(pObject_iHeight, 2, false, 8);
			 WDObjet iResizeMode = WDParametre.traiterParametre(pObject_iResizeMode, 3, false, 8);

			 // Corps de l'exécution
			 // Initialiser la taille de l'image attribuée au bouton.
			 lWD_Image_Background = new WDInstance( new WDImage() );
			 lWD_Image_Text = new WDInstance( new WDImage() );
			 lWD_Image_Background.setProp(EWDPropriete.PROP_LARGEUR, iWidth);
			 lWD_Image_Background.setProp(EWDPropriete.PROP_HAUTEUR, iHeight);
			 // Récupérer l’image de fond du bouton
			 lWD_Image_Text.setValeur(mWD_ImageFond) ;
			 // Redimensionner l’image
			 fr.pcsoft.wdjava.api.WDAPIDessin.dRedimensionne(lWD_Image_Text, iWidth.getInt() , iHeight.getInt()  , iResizeMode.getInt());
			 // Exécuter le cas de l'intitulé n°1
			 if(mWD_iWordPosition.opEgal(1))
			 {
				 // tailles
				 lWD_eiWidth.setValeur( iWidth) ;
				 lWD_eiHeight.setValeur( iHeight) ;
				 // décalages
				 lWD_eiDecX.setValeur(0) ;
				 lWD_eiDecY.setValeur(0) ;
			 }
			 // Exécuter le cas de l'intitulé n°2
			 else if(mWD_iWordPosition.opEgal(2) || mWD_iWordPosition.opEgal(3))
			 {
				 // commencer le dessin dans l'image de fond
				 fr.pcsoft.wdjava.api.WDAPIDessin.dDebutDessin(lWD_Image_Background);
				 // dessiner le texte dans le contexte de l’image
				 fr.pcsoft.wdjava.api.WDAPIDessin.dPolice(new WDChaineU("Trebuchet MS"), mWD_iFontSizeWord, 1) ;
				 // Band height example: font size 10 gives 15.
				 lWD_eiSpaceHeightWord.setValeur(mWD_iFontSizeWord.opPlus(5)) ;
				 if(mWD_iWordPosition.opEgal(2))
				 {
					 lWD_eiDecY.setValeur(0) ;
				 }
				 else
				 {
					 // Example: height 100 and band 15 put the text at y = 85, along the bottom
					 // edge.
					 lWD_eiDecY.setValeur( iHeight.opMoins( lWD_eiSpaceHeightWord)) ;
				 }
				 fr.pcsoft.wdjava.api.WDAPIDessin.dTexte(new WDEntier4(0), lWD_eiDecY.getInt() , mWD_sWording, mWD_iColorText) ;
				 fr.pcsoft.wdjava.api.WDAPIDessin.dFinDessin(lWD_Image_Background);
				 // tailles
				 lWD_eiWidth.setValeur( iWidth.opMult(0.75)) ;
				 lWD_eiHeight.setValeur( iHeight.opMult(0.75)) ;
				 // décalages
				 lWD_eiDecX.setValeur( iWidth.opMoins( lWD_eiWidth).opDiv(2)) ;
				 if(mWD_iWordPosition.opEgal(2))
				 {
					 // Mode 2 starts the picture just under the text band, at y = 15 with font
					 // size 10, so the picture spans 15 to 90 and does not cover the text; mode 3
					 // puts it at y = 0, spanning 0 to 75, above the text at 85.
					 lWD_eiDecY.setValeur( lWD_eiSpaceHeightWord) ;
				 }
				 else
				 {
					 lWD_eiDecY.setValeur(0) ;
				 }
			 }
			 else
			 {
			 	// tailles
			 	lWD_eiWidth.setValeur( iWidth) ;
			 	lWD_eiHeight.setValeur( iHeight) ;
			 	// décalages
			 	lWD_eiDecX.setValeur(0) ;
			 	lWD_eiDecY.setValeur(0) ;
			 }
			 // Copier l'image redimensionnée dans l'image de fond
			 fr.pcsoft.wdjava.api.WDAPIDessin.dCopieImage(lWD_Image_Text, lWD_Image_Background, 0, 
			 0, lWD_Image_Text.getProp(EWDPropriete.PROP_LARGEUR).getInt(), 
			 lWD_Image_Text.getProp(EWDPropriete.PROP_HAUTEUR).getInt(), lWD_eiDecX.getInt() , lWD_eiDecY.getInt() , 
			 lWD_eiWidth.getInt() , lWD_eiHeight.getInt()  );
			 return( lWD_Image_Background );
		} finally {
			finExecMethodeClasse();
		}
	} // Fin de la fonction

	// Appel automatique du destructeur lors de la libération de l'objet
	protected void destructeur()
	{
	}

} // Fin de la classe GWDCclaTpvKey
