/*
 * Builds text and list contents for the action records of the TPVACTION table. An instance's three
 * integer fields act as optional filters for fWD_get_sRqTpvActionText, which returns a SELECT
 * statement as text and runs no query. The static fWD_type_ComboCharge clears a named list control
 * and refills it, calling fWD_type_Libelle for each code it adds. Both static methods test the
 * same project-name check and the same entries of the global goSecurite option table, so the codes
 * offered in the list and the labels they show change together. The static mWD_sMessErr is shared
 * by every object and caller; code here only appends error text to it.
 */
package com.galrovia.ncretailmobile.wdgen;

/**
 * Runtime-managed class: the overrides below tie it to the project singleton and describe its four
 * members by name and by index, with their static, serialisation and copy settings, for the
 * runtime's own lookups.
 */
class GWDCclaTpvActionTrt extends fr.pcsoft.wdjava.core.poo.WDClasse
{
	/**
	 * Filter on TPVACTION.IDTPVACTION used by fWD_get_sRqTpvActionText; the default 0 means no
	 * condition on this column.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_iRqIdTpvAction = new fr.pcsoft.wdjava.core.types.WDEntier4(  );
	/**
	 * Filter on TPVACTION.DISPLAYTYPE; 0, the initial value, leaves that column unfiltered.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_iRqDisplayType = new fr.pcsoft.wdjava.core.types.WDEntier4(  );
	/**
	 * Filter on TPVACTION.DiscountNumber; 0, the initial value, leaves that column unfiltered.
	 */
	public fr.pcsoft.wdjava.core.WDObjet mWD_iRqDiscountNumber = new fr.pcsoft.wdjava.core.types.WDEntier4(  );
	/**
	 * Static, so one text is shared by all instances and by the static methods.
	 * fWD_type_ComboCharge adds to it rather than replacing it, so earlier messages stay in front
	 * of new ones until other code resets it.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet mWD_sMessErr = new fr.pcsoft.wdjava.core.types.WDChaineU(  );
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		// Returns the project singleton; getEnsemble below returns the same object, which serves
		// both as owning project and as element set.
		return GWDPNcRetailMobile.getInstance();
	}
	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPNcRetailMobile.getInstance();
	}
	public GWDCclaTpvActionTrt()
	{
		super();
		// Nothing runs between these two bookkeeping calls. The fields already hold their declared
		// initial values here, because Java runs field initialisers right after super().
		initExecConstructeurClasse();
		finExecConstructeurClasse();
	}
	@Override
	protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(final String name)
	{
		// Keys are the lowercase member names compared exactly with equals. A mixed-case name such
		// as "iRqIdTpvAction" does not match here and falls through to the parent lookup. A null
		// name throws NullPointerException at this line.
		if (name.equals("irqidtpvaction"))
		{
			return mWD_iRqIdTpvAction;
		}
		if (name.equals("irqdisplaytype"))
		{
			return mWD_iRqDisplayType;
		}
		if (name.equals("irqdiscountnumber"))
		{
			return mWD_iRqDiscountNumber;
		}
		if (name.equals("smesserr"))
		{
			return mWD_sMessErr;
		}
		// Any name not matched above, including inherited members, is resolved by the parent
		// class.
		return super.getMembreByName(name);
	}
	@Override
	protected boolean getMembreByIndex(final int index, final fr.pcsoft.wdjava.core.poo.WDClasse.Membre membre)
	{
		// Indices 0 to 3 describe this class's own members in declaration order. Each entry gives
		// the Java field, its Java name, its declared name without the mWD_ prefix, its static
		// flag and its serialisation and copy options.
		switch (index)
		{
		case 0 :
			membre.m_refMembre = mWD_iRqIdTpvAction;
			membre.m_strNomMembre = "mWD_iRqIdTpvAction";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqIdTpvAction";
			// Each of the four members is marked serialisable, with no alternate serialisation
			// name, no mapping and copy options 0.
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 1 :
			membre.m_refMembre = mWD_iRqDisplayType;
			membre.m_strNomMembre = "mWD_iRqDisplayType";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqDisplayType";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 2 :
			membre.m_refMembre = mWD_iRqDiscountNumber;
			membre.m_strNomMembre = "mWD_iRqDiscountNumber";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "iRqDiscountNumber";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		case 3 :
			membre.m_refMembre = mWD_sMessErr;
			membre.m_strNomMembre = "mWD_sMessErr";
			// Only sMessErr is flagged static, matching its Java declaration, so the runtime sees
			// one shared value rather than one per object.
			membre.m_bStatique = true;
			membre.m_strNomMembreWL = "sMessErr";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			membre.m_nOptCopie = 0;
			membre.m_nOptCopieEltTableau = 0;
			return true;
		}
		// Shifts past the four local members so the parent numbers its own members from zero. For
		// example, index 5 here becomes index 1 in the parent. Adding a member means adding a case
		// and raising this offset together, or parent members would be reported under the wrong
		// index.
		return super.getMembreByIndex(index - 4, membre);
	}
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String name)
	{
		// This class declares no properties, so name lookup goes straight to the parent.
		return super.getProprieteByName(name);
	}
	@Override
	protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(final int index)
	{
		// The offset is 0 because this class adds no properties, so property indices pass through
		// unchanged, unlike member indices above.
		return super.getProprieteByIndex(0 + index);
	}
	public static void init()
	{
		// Registers the class under the name claTpvActionTrt, the same name passed to
		// initExecMethodeStatiqueClasse and quoted in the error text of fWD_type_ComboCharge.
		initDeclarationClasse("claTpvActionTrt");
		finDeclarationClasse();
	}
	/**
	 * Empty destructor: the class holds nothing that must be released when an object is freed.
	 */
	@Override
	protected void destructeur()
	{
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	// Procédure : Get_sRqTpvActionText
	public fr.pcsoft.wdjava.core.WDObjet fWD_get_sRqTpvActionText()
	{
		// Paired with finExecMethodeClasse in the finally block, so the runtime's exit bookkeeping
		// runs whether the method returns normally or an error propagates.
		initExecMethodeClasse("Get_sRqTpvActionText");
		try
		{
			// sWhere collects the conditions without the WHERE keyword. It is explicitly set empty
			// below so that the first condition added gets no leading AND.
			fr.pcsoft.wdjava.core.WDObjet sWhere = new fr.pcsoft.wdjava.core.types.WDChaineU(  );
			fr.pcsoft.wdjava.core.WDObjet sSelect = new fr.pcsoft.wdjava.core.types.WDChaineU(  );
			sWhere.setValeur("");
			// Fixed column list with Tpv... aliases. The ORDER BY added at the end sorts on the
			// aliases TpvActionPageNumber and TpvActionNumber, so renaming either alias here
			// breaks the ordering.
			sSelect.setValeur("SELECT \r\n"+"TPVACTION.IDTPVACTION as TpvActionId, \r\n"+"TPVACTION.DISPLAYTYPE as TpvActionDisplayType, \r\n"+"TPVACTION.PAGENUMBER as TpvActionPageNumber, \r\n"+"TPVACTION.NUMBER as TpvActionNumber, \r\n"+"TPVACTION.WIDTHSIZE as TpvActionWidthSize, \r\n"+"TPVACTION.HEIGHTSIZE as TpvActionHeightSize, \r\n"+"TPVACTION.WORDING as TpvActionWording, \r\n"+"TPVACTION.WORDPOSITION as TpvActionWordPosition, \r\n"+"TPVACTION.FONTSIZE as TpvActionFontSize, \r\n"+"TPVACTION.COLORTEXT as TpvActionColorText, \r\n"+"TPVACTION.COLORBACK as TpvActionColorBack, \r\n"+"TPVACTION.PICTURE as TpvActionPicture, \r\n"+"TPVACTION.ACTIONTYPE as TpvActionType, \r\n"+"TPVACTION.DiscountNumber as TpvActionDiscountNumber, \r\n"+"TPVACTION.Comment as TpvActionComment,\r\n"+"TPVACTION.IDLOGIN as LoginId, \r\n"+"TPVACTION.CPCLEUNIK as CodeOperId \r\n"+"FROM \r\n"+"TPVACTION ");
			// Zero means no filter: only nonzero fields add a condition, so a freshly built object
			// with all three fields at 0 selects every row.
			if( mWD_iRqIdTpvAction.opDiff( 0 ) )
			{
				// AND is written only when an earlier condition already sits in sWhere. The same
				// test repeats before each later condition, so conditions never start with a stray
				// AND.
				if( sWhere.opDiff( "" ) )
				{
					sWhere.setValeur(sWhere.opPlus("\r\n AND "));
				}
				// The integer value is concatenated straight into the text after a line break, for
				// example giving TPVACTION.IDTPVACTION=12.
				sWhere.setValeur(sWhere.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n TPVACTION.IDTPVACTION=").opPlus(mWD_iRqIdTpvAction)));
			}
			// Same pattern for display type. With iRqIdTpvAction 12 and iRqDisplayType 3, sWhere
			// becomes the ID condition, a line-broken AND, then TPVACTION.DISPLAYTYPE=3.
			if( mWD_iRqDisplayType.opDiff( 0 ) )
			{
				if( sWhere.opDiff( "" ) )
				{
					sWhere.setValeur(sWhere.opPlus("\r\n AND "));
				}
				sWhere.setValeur(sWhere.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n TPVACTION.DISPLAYTYPE=").opPlus(mWD_iRqDisplayType)));
			}
			// Discount number is the last filter. When it is the only nonzero field, sWhere is
			// still empty here, so no AND is written before it.
			if( mWD_iRqDiscountNumber.opDiff( 0 ) )
			{
				if( sWhere.opDiff( "" ) )
				{
					sWhere.setValeur(sWhere.opPlus("\r\n AND "));
				}
				sWhere.setValeur(sWhere.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\n TPVACTION.DiscountNumber=").opPlus(mWD_iRqDiscountNumber)));
			}
			// Worked case: with iRqIdTpvAction 0, iRqDisplayType 2 and iRqDiscountNumber 5, sWhere
			// holds the DISPLAYTYPE=2 condition, AND, then DiscountNumber=5. This step prefixes a
			// line break and WHERE. With all three fields at 0, sWhere stays empty and no WHERE is
			// written.
			if( sWhere.opDiff( "" ) )
			{
				sWhere.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("\r\nWHERE").opPlus(sWhere));
			}
			// Appended even when empty, so the unfiltered query is the column list and table name
			// followed directly by ORDER BY.
			sSelect.setValeur(sSelect.opPlus(sWhere));
			// The leading space keeps ORDER BY apart from the last condition value, which has no
			// trailing space. The method returns the assembled text without executing it.
			sSelect.setValeur(sSelect.opPlus(" ORDER BY TpvActionPageNumber, TpvActionNumber"));
			return sSelect ;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	// Procédure : Type_ComboCharge
	public static  fr.pcsoft.wdjava.core.WDObjet fWD_type_ComboCharge(fr.pcsoft.wdjava.core.WDObjet pChamp , fr.pcsoft.wdjava.core.WDObjet pType , fr.pcsoft.wdjava.core.WDObjet pVieNon )
	{
		// Static, so it relies only on its parameters, the static mWD_sMessErr and global state,
		// never on an instance's filter fields.
		initExecMethodeStatiqueClasse("Type_ComboCharge" , "claTpvActionTrt");
		try
		{
			// pChamp is used as the name of the list control, pType as the list variant (1 and 2
			// are tested below), and pVieNon as a flag that adds a leading empty-choice row.
			final fr.pcsoft.wdjava.core.WDObjet vWD_p1Champ = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( pChamp, 1, false, 16 );
			final fr.pcsoft.wdjava.core.WDObjet vWD_p2Type = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( pType, 2, false, 8 );
			final fr.pcsoft.wdjava.core.WDObjet vWD_iVieNon = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( pVieNon, 3, false, 1 );
			try
			{

				// Checked before anything else, so a missing control leaves every list untouched.
				// The error text is appended to mWD_sMessErr and false is returned before any list
				// call runs.
				if( !fr.pcsoft.wdjava.api.WDAPIDivers.champExiste(vWD_p1Champ.getString() ).getBoolean() )
				{
					mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("La liste déroulante ").opPlus(vWD_p1Champ).opPlus(" passée en paramètre n'existe pas")));
					return new fr.pcsoft.wdjava.core.types.WDBooleen( false );
				}
				// Clearing first makes the method repeatable: a second call on the same control
				// rebuilds the list instead of doubling its rows.
				fr.pcsoft.wdjava.api.WDAPIListe.listeSupprimeTout(vWD_p1Champ);
				if( vWD_iVieNon.getBoolean() )
				{
					// Optional first row carries code 0. fWD_type_Libelle has no branch for 0, so
					// its text is written here literally.
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, new fr.pcsoft.wdjava.core.types.WDChaineU("<< Aucune >>").opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 0 ).getString() )).getString());
				}
				// Each row is the label from fWD_type_Libelle followed by gLien of the same code,
				// so the list shows the text while each row carries its numeric code. These 13
				// rows, in this fixed non-numeric order, are added for every pType value.
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 1 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 1 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 2 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 2 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 13 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 13 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 9 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 9 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 14 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 14 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 26 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 26 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 27 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 27 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 28 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 28 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 15 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 15 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 61 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 61 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 17 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 17 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 19 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 19 ).getString() )).getString());
				fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 18 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 18 ).getString() )).getString());
				// pType 1 adds the long block of further codes below. No other pType value reaches
				// these rows, and the order here is the order shown in the list.
				if(  (vWD_p2Type.opEgal(1) ) )
				{
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 39 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 39 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 10 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 10 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 12 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 12 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 21 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 21 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 22 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 22 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 23 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 23 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 24 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 24 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 25 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 25 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 29 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 29 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 5 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 5 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 6 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 6 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 7 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 7 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 8 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 8 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 3 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 3 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 30 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 30 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 31 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 31 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 32 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 32 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 37 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 37 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 34 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 34 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 38 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 38 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 4 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 4 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 51 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 51 ).getString() )).getString());
					
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 40 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 40 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 42 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 42 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 43 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 43 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 44 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 44 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 45 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 45 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 46 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 46 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 47 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 47 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 48 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 48 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 49 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 49 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 50 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 50 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 11 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 11 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 52 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 52 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 53 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 53 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 54 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 54 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 55 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 55 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 58 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 58 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 59 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 59 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 60 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 60 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 62 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 62 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 64 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 64 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 63 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 63 ).getString() )).getString());
				}

				// pType 2 adds only code 66. Any other pType, for example 3, gets just the common
				// rows plus whichever option-driven rows the project-name branch below adds
				// without checking pType.
				if( (vWD_p2Type.opEgal(2) ) )
				{
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 66 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 66 ).getString() )).getString());
				}
				// projetInfo(0) is uppercased so the match against the three listed names ignores
				// case. fWD_type_Libelle repeats the same test, which keeps the codes listed and
				// their labels in step.
				if(  (fr.pcsoft.wdjava.api.WDAPIChaine.majuscule( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo(0)).opDans(new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAIL"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILCONNECT"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILMOBILE")}) ) )
				{
					// The returned instance is not used; the static field vWD_goSecurite is read
					// on the next line.
					GWDPNcRetailMobile.getInstance();
					// When entry 3 of the tOption array of goSecurite is true, codes 20, 33, 35,
					// 36 and 56 are added whatever pType is. The same entry makes fWD_type_Libelle
					// relabel codes 17, 26 and 27, so three of the common rows also change their
					// text.
					if(  (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get( 3 ).getBoolean() ) )
					{
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 20 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 20 ).getString() )).getString());
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 33 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 33 ).getString() )).getString());
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 35 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 35 ).getString() )).getString());
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 36 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 36 ).getString() )).getString());
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 56 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 56 ).getString() )).getString());
					}
					else if(  (vWD_p2Type.opEgal(1) ) )
					{
						// Code 41 appears for pType 1 only when entry 3 is false. When entry 3 is
						// true, that branch runs instead and 41 is left out.
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 41 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 41 ).getString() )).getString());
					}

					GWDPNcRetailMobile.getInstance();
					// Code 57 needs both tOption entry 10 and pType 1. It is checked independently
					// of entry 3, so it can appear alongside either branch above.
					if(  (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get( 10 ).getBoolean() )  &&  (vWD_p2Type.opEgal(1))  )
					{
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 57 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 57 ).getString() )).getString());
					}

					GWDPNcRetailMobile.getInstance();
					// Code 65 likewise needs tOption entry 12 together with pType 1.
					if(  (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get( 12 ).getBoolean() )  &&  (vWD_p2Type.opEgal(1))  )
					{
						fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 65 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 65 ).getString() )).getString());
					}
				}
				else if(  (vWD_p2Type.opEgal(1))  )
				{
					// Outside the three named projects, no option entry is read. pType 1 gets 57,
					// 41 and 65 unconditionally and none of the entry-3 codes, and other pType
					// values get nothing extra here.
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 57 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 57 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 41 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 41 ).getString() )).getString());
					fr.pcsoft.wdjava.api.WDAPIListe.listeAjoute(vWD_p1Champ, (( fr.pcsoft.wdjava.core.WDObjet ) fWD_type_Libelle( new fr.pcsoft.wdjava.core.types.WDEntier4( 65 ))).opPlus(fr.pcsoft.wdjava.api.WDAPIDessin.gLien( new fr.pcsoft.wdjava.core.types.WDEntier4( 65 ).getString() )).getString());
				}
				// Switched on once all rows are in, so the control uses the codes attached to each
				// row by gLien.
				fr.pcsoft.wdjava.api.WDAPIListe.gLienActive(vWD_p1Champ, true);
				return new fr.pcsoft.wdjava.core.types.WDBooleen( true );
			}
			catch( fr.pcsoft.wdjava.core.erreur.WDException e)
			{
				// Any runtime error raised by the list, label or option calls ends here. The
				// method name and the exceptionInfo text are appended to mWD_sMessErr, each
				// followed by a line break, and false is returned. Rows added before the error
				// stay in the control, since nothing clears them.
				mWD_sMessErr.setValeur(mWD_sMessErr.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("Erreur dans la procédure Type_ComboCharge de la classe claTpvActionTrt\r\n").opPlus(fr.pcsoft.wdjava.api.WDAPIVM.exceptionInfo()).opPlus("\r\n")));
				return new fr.pcsoft.wdjava.core.types.WDBooleen( false );
			}
		}
		finally
		{
			// Runs on both the true and false returns as well as after the catch, closing the
			// bookkeeping opened by initExecMethodeStatiqueClasse.
			finExecMethodeClasse();
		}
	}
	/**
	 * Two-argument form: same behaviour with pVieNon false, so no empty-choice row is added.
	 */
	public static  fr.pcsoft.wdjava.core.WDObjet fWD_type_ComboCharge(fr.pcsoft.wdjava.core.WDObjet vWD_p1Champ , fr.pcsoft.wdjava.core.WDObjet vWD_p2Type)
	{
		return fWD_type_ComboCharge(vWD_p1Champ,vWD_p2Type,new fr.pcsoft.wdjava.core.types.WDBooleen( false ));
	}
	// Procédure : Type_Libelle
	public static  fr.pcsoft.wdjava.core.WDObjet fWD_type_Libelle(fr.pcsoft.wdjava.core.WDObjet pTpvActionType )
	{
		// Maps one action-type code to its French label through an if chain. Each code has at most
		// one branch, so the chain's order only affects how many comparisons run, not the result.
		initExecMethodeStatiqueClasse("Type_Libelle" , "claTpvActionTrt");
		try
		{
			// Result starts as a newly created string. A code with no branch, such as 0 or 16,
			// returns it as created, so the caller gets no label text.
			fr.pcsoft.wdjava.core.WDObjet vWD_sRet = new fr.pcsoft.wdjava.core.types.WDChaineU(  );
			final fr.pcsoft.wdjava.core.WDObjet vWD_lTpvActionType = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( pTpvActionType, 1, false, 8 );

			// Branches are not in numeric order. To find or change a code's label, search for its
			// value rather than reading the chain in sequence.
			if(  (vWD_lTpvActionType.opEgal(1) ) )
			{
				vWD_sRet.setValeur("Annule ligne");
			}
			else if(  (vWD_lTpvActionType.opEgal(2) ) )
			{
				vWD_sRet.setValeur("Annule ticket");
			}
			else if(  (vWD_lTpvActionType.opEgal(10) ) )
			{
				vWD_sRet.setValeur("Avance ou remboursement");
			}
			else if(  (vWD_lTpvActionType.opEgal(12) ) )
			{
				vWD_sRet.setValeur("Contrôle du fond de caisse");
			}
			else if(  (vWD_lTpvActionType.opEgal(4) ) )
			{
				vWD_sRet.setValeur("Prélèvement de caisse");
			}
			else if(  (vWD_lTpvActionType.opEgal(51) ) )
			{
				vWD_sRet.setValeur("Dépôt caisse");
			}
			else if(  (vWD_lTpvActionType.opEgal(13) ) )
			{
				vWD_sRet.setValeur("Bon de préparation");
			}
			else if(  (vWD_lTpvActionType.opEgal(15) ) )
			{
				vWD_sRet.setValeur("Compte client");
			}
			else if(  (vWD_lTpvActionType.opEgal(17) ) )
			{
				// Default text for code 17. It is overwritten below when the project-name test and
				// tOption entry 3 both hold, the same condition that adds extra codes in
				// fWD_type_ComboCharge.
				vWD_sRet.setValeur("Saisir texte libre");
				if(  (fr.pcsoft.wdjava.api.WDAPIChaine.majuscule( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo(0)).opDans(new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAIL"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILCONNECT"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILMOBILE")}) ) )
				{
					GWDPNcRetailMobile.getInstance();
					if(  (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get( 3 ).getBoolean() ) )
					{
						vWD_sRet.setValeur("Saisir texte cuisine");
					}
				}
			}
			else if(  (vWD_lTpvActionType.opEgal(18) ) )
			{
				vWD_sRet.setValeur("Article");
			}
			else if(  (vWD_lTpvActionType.opEgal(19) ) )
			{
				vWD_sRet.setValeur("Offrir");
			}

			else if(  (vWD_lTpvActionType.opEgal(20) ) )
			{
				// Code 20 is only listed by fWD_type_ComboCharge when entry 3 holds in a named
				// project, yet this label is returned without any such test.
				vWD_sRet.setValeur("Choix tables");
			}
			else if(  (vWD_lTpvActionType.opEgal(21) ) )
			{
				vWD_sRet.setValeur("Remise");
			}
			else if(  (vWD_lTpvActionType.opEgal(23) ) )
			{
				vWD_sRet.setValeur("Retour");
			}
			else if(  (vWD_lTpvActionType.opEgal(24) ) )
			{
				vWD_sRet.setValeur("Sous-total");
			}
			else if(  (vWD_lTpvActionType.opEgal(25) ) )
			{
				vWD_sRet.setValeur("Tiroir");
			}
			else if(  (vWD_lTpvActionType.opEgal(26) ) )
			{
				// Same rule as code 17: "Attente" becomes "Ferme table" when the project name
				// matches and tOption entry 3 is true.
				vWD_sRet.setValeur("Attente");
				if(  (fr.pcsoft.wdjava.api.WDAPIChaine.majuscule( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo(0)).opDans(new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAIL"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILCONNECT"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILMOBILE")}) ) )
				{
					GWDPNcRetailMobile.getInstance();
					if(  (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get( 3 ).getBoolean() ) )
					{
						vWD_sRet.setValeur("Ferme table");
					}
				}
			}
			else if(  (vWD_lTpvActionType.opEgal(27) ) )
			{
				// Same rule again: "Reprise" becomes "Tables en cours" under the project-name test
				// with tOption entry 3 true.
				vWD_sRet.setValeur("Reprise");
				if(  (fr.pcsoft.wdjava.api.WDAPIChaine.majuscule( fr.pcsoft.wdjava.api.WDAPIVM.projetInfo(0)).opDans(new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAIL"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILCONNECT"), new fr.pcsoft.wdjava.core.types.WDChaineU("NCRETAILMOBILE")}) ) )
				{
					GWDPNcRetailMobile.getInstance();
					if(  (GWDPNcRetailMobile.vWD_goSecurite.checkType(GWDCclaLicenseControl.class).mWD_tOption.get( 3 ).getBoolean() ) )
					{
						vWD_sRet.setValeur("Tables en cours");
					}
				}
			}
			else if(  (vWD_lTpvActionType.opEgal(9) ) )
			{
				vWD_sRet.setValeur("Sur place / A emporter");
			}
			else if(  (vWD_lTpvActionType.opEgal(28) ) )
			{
				vWD_sRet.setValeur("Ticket de caisse");
			}
			else if(  (vWD_lTpvActionType.opEgal(29) ) )
			{
				vWD_sRet.setValeur("Crédit");
			}
			else if(  (vWD_lTpvActionType.opEgal(5) ) )
			{
				vWD_sRet.setValeur("Info. Prix");
			}
			else if(  (vWD_lTpvActionType.opEgal(6) ) )
			{
				vWD_sRet.setValeur("Importation des mises à jour");
			}
			else if(  (vWD_lTpvActionType.opEgal(7) ) )
			{
				vWD_sRet.setValeur("Chiffre d'affaires du jour");
			}
			else if(  (vWD_lTpvActionType.opEgal(8) ) )
			{
				vWD_sRet.setValeur("Fréquentation du jour");
			}
			else if(  (vWD_lTpvActionType.opEgal(3) ) )
			{
				vWD_sRet.setValeur("Info. sous-total");
			}
			else if(  (vWD_lTpvActionType.opEgal(30) ) )
			{
				vWD_sRet.setValeur("Modification Prix");
			}
			else if(  (vWD_lTpvActionType.opEgal(31) ) )
			{
				vWD_sRet.setValeur("Règlement détaillé");
			}
			else if(  (vWD_lTpvActionType.opEgal(32) ) )
			{
				vWD_sRet.setValeur("Action Administrateur");
			}
			else if(  (vWD_lTpvActionType.opEgal(33) ) )
			{
				vWD_sRet.setValeur("Couverts");
			}
			else if(  (vWD_lTpvActionType.opEgal(11) ) )
			{
				vWD_sRet.setValeur("Réservation");
			}
			else if(  (vWD_lTpvActionType.opEgal(34) ) )
			{
				vWD_sRet.setValeur("Avoir");
			}
			else if(  (vWD_lTpvActionType.opEgal(14) ) )
			{
				vWD_sRet.setValeur("Caissier");
			}
			else if(  (vWD_lTpvActionType.opEgal(35) ) )
			{
				vWD_sRet.setValeur("Rappel Cuisine");
			}
			else if(  (vWD_lTpvActionType.opEgal(36) ) )
			{
				vWD_sRet.setValeur("Demander suite");
			}
			else if(  (vWD_lTpvActionType.opEgal(37) ) )
			{
				vWD_sRet.setValeur("Facture A4");
			}
			else if(  (vWD_lTpvActionType.opEgal(38) ) )
			{
				vWD_sRet.setValeur("Facture  Ticket");
			}
			else if(  (vWD_lTpvActionType.opEgal(22) ) )
			{
				vWD_sRet.setValeur("Tickets du jour");
			}
			else if(  (vWD_lTpvActionType.opEgal(39) ) )
			{
				vWD_sRet.setValeur("Reprise commande client");
			}
			else if(  (vWD_lTpvActionType.opEgal(40) ) )
			{
				vWD_sRet.setValeur("Majoration");
			}
			else if(  (vWD_lTpvActionType.opEgal(41) ) )
			{
				// Code 41 is offered to pType 1 lists except when entry 3 holds in a named
				// project.
				vWD_sRet.setValeur("Article composant");
			}
			else if(  (vWD_lTpvActionType.opEgal(42) ) )
			{
				vWD_sRet.setValeur("Avantage fidélité");
			}
			else if(  (vWD_lTpvActionType.opEgal(43) ) )
			{
				vWD_sRet.setValeur("Saisie du fond de caisse");
			}
			else if(  (vWD_lTpvActionType.opEgal(44) ) )
			{
				vWD_sRet.setValeur("Création de bon d'achat");
			}
			else if(  (vWD_lTpvActionType.opEgal(45) ) )
			{
				vWD_sRet.setValeur("Description client");
			}
			else if(  (vWD_lTpvActionType.opEgal(46) ) )
			{
				vWD_sRet.setValeur("Liste articles");
			}
			else if(  (vWD_lTpvActionType.opEgal(47) ) )
			{
				vWD_sRet.setValeur("Etiquettes");
			}
			else if(  (vWD_lTpvActionType.opEgal(48) ) )
			{
				vWD_sRet.setValeur("Rapports de clôture");
			}
			else if(  (vWD_lTpvActionType.opEgal(49) ) )
			{
				vWD_sRet.setValeur("Consultations statistiques");
			}
			else if(  (vWD_lTpvActionType.opEgal(50) ) )
			{
				vWD_sRet.setValeur("Mouvements de stock");
			}
			else if(  (vWD_lTpvActionType.opEgal(52) ) )
			{
				vWD_sRet.setValeur("Commentaires de ticket");
			}
			else if(  (vWD_lTpvActionType.opEgal(53) ) )
			{
				vWD_sRet.setValeur("Création de points ou d'un montant de fidélité");
			}
			else if(  (vWD_lTpvActionType.opEgal(54) ) )
			{
				vWD_sRet.setValeur("Balance : Réinitialisation");
			}
			else if(  (vWD_lTpvActionType.opEgal(55) ) )
			{
				vWD_sRet.setValeur("Balance : AFF.CHK");
			}
			else if(  (vWD_lTpvActionType.opEgal(56) ) )
			{
				vWD_sRet.setValeur("Regrouper tables");
			}
			else if(  (vWD_lTpvActionType.opEgal(57) ) )
			{
				// Whether code 57 is listed depends on tOption entry 10 inside the named projects,
				// or only on pType 1 outside them.
				vWD_sRet.setValeur("Démarques");
			}
			else if(  (vWD_lTpvActionType.opEgal(58) ) )
			{
				vWD_sRet.setValeur("Dupliquer un ticket");
			}
			else if(  (vWD_lTpvActionType.opEgal(59) ) )
			{
				vWD_sRet.setValeur("Monnayeur Relancer");
			}
			else if(  (vWD_lTpvActionType.opEgal(60) ) )
			{
				vWD_sRet.setValeur("Monnayeur Back-office");
			}
			else if(  (vWD_lTpvActionType.opEgal(61) ) )
			{
				vWD_sRet.setValeur("Attente + Note");
			}
			else if(  (vWD_lTpvActionType.opEgal(62) ) )
			{
				vWD_sRet.setValeur("Signature client");
			}
			else if(  (vWD_lTpvActionType.opEgal(63) ) )
			{
				vWD_sRet.setValeur("Impression du ticket précédent");
			}
			else if(  (vWD_lTpvActionType.opEgal(64) ) )
			{
				vWD_sRet.setValeur("Lancement d'une application");
			}
			else if(  (vWD_lTpvActionType.opEgal(65) ) )
			{
				// Code 65 follows the same pattern as 57, but with tOption entry 12.
				vWD_sRet.setValeur("Planning utilisateur");
			}
			else if(  (vWD_lTpvActionType.opEgal(66) ) )
			{
				// Code 66 is the only code added for pType 2 alone.
				vWD_sRet.setValeur("Règlements");
			}

			// Returned as a string object. fWD_type_ComboCharge appends gLien of the same code to
			// it before adding the row to the list.
			return vWD_sRet ;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
