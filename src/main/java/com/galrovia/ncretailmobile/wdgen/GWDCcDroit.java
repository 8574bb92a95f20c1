/*
 * Maps one record of the "droit" data file onto an object whose fields mirror its columns, and
 * reads, writes and deletes that record. find loads a record into the fields, updateFile writes
 * the fields back (adding when the id is 0, modifying otherwise), and deleteFile removes a record
 * by id. Failing operations return a false boolean and leave their reason in the error-message
 * field, which getMessErr returns. When the trace flag set through putTrace is on, deleteFile and
 * updateFile also show window titles and an hourglass. Every method wraps its body in
 * initExecMethodeClasse/finExecMethodeClasse, with the closing call in a finally block.
 */
package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

class GWDCcDroit extends WDClasse
{
		/**
		 * Holds the record key; 0 means the object has no stored record yet, which makes
		 * updateFile add instead of modify and makes deleteFile fall back to searching with this
		 * value.
		 */
		public WDObjet mWD_iIdDroit = new WDEntier4();
		public WDObjet mWD_iDr_ValDroit = new WDEntier4();
		public WDObjet mWD_iIdModule = new WDEntier4();
		public WDObjet mWD_iIdLogin = new WDEntier4();
		public WDObjet mWD_iIdLoginGrp = new WDEntier4();
		/**
		 * Only read by deleteFile and updateFile to decide whether to show progress titles and the
		 * hourglass; initObject resets it to false.
		 */
		private WDObjet mWD_bTrace = new WDBooleen();
		/**
		 * Written by every failing operation and appended to by integrity; only initObject, and so
		 * also clear and find, empties it again.
		 */
		private WDObjet mWD_sMessageErreur = new WDChaineU();

		public GWDCcDroit()
		{
				// The closing call sits in a finally block so it still runs if initObject throws.
				initExecConstructeurClasse();

				try
				{
						fWD_initObject();
				}
				finally
				{
						finExecConstructeurClasse();
				}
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

		@Override
		protected WDObjet getMembreByName( String nomMembre )
		{
				// Lookups use the lowercase member name; any other name is passed to the
				// superclass.
				if( nomMembre.equals( "iiddroit" ) )
						return mWD_iIdDroit;
				if( nomMembre.equals( "idr_valdroit" ) )
						return mWD_iDr_ValDroit;
				if( nomMembre.equals( "iidmodule" ) )
						return mWD_iIdModule;
				if( nomMembre.equals( "iidlogin" ) )
						return mWD_iIdLogin;
				if( nomMembre.equals( "iidlogingrp" ) )
						return mWD_iIdLoginGrp;
				if( nomMembre.equals( "btrace" ) )
						return mWD_bTrace;
				if( nomMembre.equals( "smessageerreur" ) )
						return mWD_sMessageErreur;				
				return super.getMembreByName( nomMembre );
		}

		@Override
		protected boolean getMembreByIndex( int index, WDClasse.Membre m )
		{
				// Indexes 0 to 6 describe this class's seven members in declaration order, all
				// non-static and serialisable with no mapping.
				switch( index )
				{
				case 0 : 
						m.m_refMembre = mWD_iIdDroit;
						m.m_strNomMembre = "mWD_iIdDroit";
						m.m_bStatique = false;
						m.m_strNomMembreWL = "iIdDroit";
						m.m_bSerialisable = true;
						m.m_strNomSerialisation = null;
						m.m_strMapping = null;
						m.m_nOptCopie = 0;
						m.m_nOptCopieEltTableau = 0;
						return true;
				case 1 : 
						m.m_refMembre = mWD_iDr_ValDroit;
						m.m_strNomMembre = "mWD_iDr_ValDroit";
						m.m_bStatique = false;
						m.m_strNomMembreWL = "iDr_ValDroit";
						m.m_bSerialisable = true;
						m.m_strNomSerialisation = null;
						m.m_strMapping = null;
						m.m_nOptCopie = 0;
						m.m_nOptCopieEltTableau = 0;
						return true;
				case 2 : 
						m.m_refMembre = mWD_iIdModule;
						m.m_strNomMembre = "mWD_iIdModule";
						m.m_bStatique = false;
						m.m_strNomMembreWL = "iIdModule";
						m.m_bSerialisable = true;
						m.m_strNomSerialisation = null;
						m.m_strMapping = null;
						m.m_nOptCopie = 0;
						m.m_nOptCopieEltTableau = 0;
						return true;
				case 3 : 
						m.m_refMembre = mWD_iIdLogin;
						m.m_strNomMembre = "mWD_iIdLogin";
						m.m_bStatique = false;
						m.m_strNomMembreWL = "iIdLogin";
						m.m_bSerialisable = true;
						m.m_strNomSerialisation = null;
						m.m_strMapping = null;
						m.m_nOptCopie = 0;
						m.m_nOptCopieEltTableau = 0;
						return true;
				case 4 : 
						m.m_refMembre = mWD_iIdLoginGrp;
						m.m_strNomMembre = "mWD_iIdLoginGrp";
						m.m_bStatique = false;
						m.m_strNomMembreWL = "iIdLoginGrp";
						m.m_bSerialisable = true;
						m.m_strNomSerialisation = null;
						m.m_strMapping = null;
						m.m_nOptCopie = 0;
						m.m_nOptCopieEltTableau = 0;
						return true;						
				case 5 : 
						m.m_refMembre = mWD_bTrace;
						m.m_strNomMembre = "mWD_bTrace";
						m.m_bStatique = false;
						m.m_strNomMembreWL = "bTrace";
						m.m_bSerialisable = true;
						m.m_strNomSerialisation = null;
						m.m_strMapping = null;
						m.m_nOptCopie = 0;
						m.m_nOptCopieEltTableau = 0;
						return true;
				case 6 : 
						m.m_refMembre = mWD_sMessageErreur;
						m.m_strNomMembre = "mWD_sMessageErreur";
						m.m_bStatique = false;
						m.m_strNomMembreWL = "sMessageErreur";
						m.m_bSerialisable = true;
						m.m_strNomSerialisation = null;
						m.m_strMapping = null;
						m.m_nOptCopie = 0;
						m.m_nOptCopieEltTableau = 0;
						return true;						
				}

				// Indexes past this class's own members are shifted down by 7 so the superclass
				// sees its own numbering, for example index 8 becomes 1.
				return super.getMembreByIndex( index - 7, m );
		}

		@Override
		protected WDPropriete getProprieteByName( String nomPropriete )
		{
				return super.getProprieteByName( nomPropriete );
		}

		@Override
		protected WDPropriete getProprieteByIndex( int index )
		{
				// The offset is 0 because this class adds no properties of its own.
				return super.getProprieteByIndex( index + 0 );
		}

		public static void init()
		{
				initDeclarationClasse( "cDroit" );

				finDeclarationClasse();
		}

		public void fWD_initObject()
		{
				initExecMethodeClasse( "InitObject" );

				try
				{
						// Restores every field to its default, including the trace flag and the
						// error message, so a caller's trace setting does not survive this call.
						mWD_iIdDroit.setValeur( 0 );
						mWD_iDr_ValDroit.setValeur( 0 );
						mWD_iIdModule.setValeur( 0 );
						mWD_iIdLogin.setValeur( 0 );
						mWD_iIdLoginGrp.setValeur( 0 );
						mWD_bTrace.setValeur( false );
						mWD_sMessageErreur.setValeur( "" );
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public void fWD_updateObject()
		{
				initExecMethodeClasse( "UpdateObject" );

				try
				{
						// Each column is read from the current record of the file, so a record
						// must already have been read; iIdDroit is copied along with the data
						// columns.
						mWD_iIdDroit.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "iddroit" ) );
						mWD_iDr_ValDroit.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "dr_valdroit" ) );
						mWD_iIdModule.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "idmodule" ) );
						mWD_iIdLogin.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "idlogin" ) );
						mWD_iIdLoginGrp.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "idlogingrp" ) );
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public void fWD_clear()
		{
				initExecMethodeClasse( "Clear" );

				try
				{
						// Clearing is the same as a full reset through initObject.
						fWD_initObject();
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		/**
		 * p1 is the id of the record to delete, with 0 meaning "use iIdDroit"; p2 is a text prefix
		 * for the progress titles, and the result is a boolean object.
		 */
		public WDObjet fWD_deleteFile( WDObjet pWD_p1, WDObjet pWD_p2 )
		{
				initExecMethodeClasse( "DeleteFile" );

				try
				{
						WDObjet WD_DEBUT_SUPPRESSION = new WDBooleen( true );
						// Variables locales
						WDObjet WD_sTitre = new WDChaineU();
						WDObjet WD_iPosition = new WDEntier4();

						try
						{
								// The title uses the iddroit of whatever record is current before
								// the search below runs, not the id being deleted.
								WD_sTitre.setValeur( pWD_p2.opPlus( "Suppression du droit " ).opPlus( WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "iddroit" ) ).opPlus( " - " ) );
								if( mWD_bTrace.getBoolean() )
								{
										WDAPIFenetre.titreSuivant( WD_sTitre.getString() );
										WDAPIDivers.sablier( WD_DEBUT_SUPPRESSION.getInt() );
								}

								// The position is saved before searching and is restored before
								// every return.
								WD_iPosition.setValeur( WDAPIHF.hSauvePosition( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) ) );
								// With a nonzero p1 the found record is also loaded into the
								// fields; with p1 = 0 the search uses iIdDroit and the fields are
								// left as they were.
								if( pWD_p1.opDiff( 0 ) )
								{
										//Recherche la premier enregistrement avec l'index principal
										WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "droit" ), WDAPIHF.getRubriqueSansCasseNiAccent( "iddroit" ), pWD_p1 );
										if( !WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) ).getBoolean() )
										{
												// Example: p1 = 42 with no matching record sets the
												// message to the not-found text with 42 inserted and
												// returns false after restoring the saved position.
												mWD_sMessageErreur.setValeur( new WDChaineU("Le droit d’accès ").opPlus(pWD_p1).opPlus(" n'existe pas") );
												WDAPIHF.hRetourPosition( WD_iPosition.getInt() );
												return new WDBooleen(false);
										}
										fWD_updateObject();
								} else {
										//Recherche la premier enregistrement avec l'index principal
										WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "droit" ), WDAPIHF.getRubriqueSansCasseNiAccent( "iddroit" ), mWD_iIdDroit );
										if( !WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) ).getBoolean() )
										{
												mWD_sMessageErreur.setValeur( new WDChaineU("Le droit d’accès ").opPlus(mWD_iIdDroit).opPlus(" n'existe pas") );
												WDAPIHF.hRetourPosition( WD_iPosition.getInt() );
												return new WDBooleen(false);
										}
								}
								if( mWD_bTrace.getBoolean() )
								{
										WDAPIFenetre.titreSuivant( WD_sTitre.opPlus("Suppression du droit").getString() );
								}

								//Supprime l'enregistrement courant
								WDAPIHF.hSupprime( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) );
								// The non-short-circuit | queries all three error flags; any one
								// being set counts as failure, and hErreurInfo supplies the detail
								// appended after a line break.
								if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean() )
								{
										mWD_sMessageErreur.setValeur( new WDChaineU("Suppression impossible du droit ").opPlus(WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "iddroit" )).opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()) );
										WDAPIHF.hRetourPosition( WD_iPosition.getInt() );
										return new WDBooleen(false);
								}

								// The saved position is restored on success as well, so callers
								// iterating the file keep their place.
								WDAPIHF.hRetourPosition( WD_iPosition.getInt() );
								return new WDBooleen(true);
						}
						catch( WDException e )
						{
								//Gestion des erreurs HF
								mWD_sMessageErreur.setValeur( WDAPIVM.exceptionInfo( 1 ) );
								// A position still at 0 means the exception came before the
								// position was saved, so there is nothing to restore.
								if( WD_iPosition.opDiff( 0 ) )
								{
										WDAPIHF.hRetourPosition( WD_iPosition.getInt() );
								}
								return new WDBooleen(false);
						}
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public WDObjet fWD_deleteFile()
		{
				// Deletes using iIdDroit with an empty title prefix.
				return fWD_deleteFile( new WDEntier4( 0 ), new WDChaineU( "" ) );
		}

		public WDObjet fWD_deleteFile( WDObjet p1 )
		{
				// Deletes the given id with an empty title prefix.
				return fWD_deleteFile( p1, new WDChaineU( "" ) );
		}

		/**
		 * A nonzero p1 searches by that id and returns false if it is absent; with 0 no search is
		 * made and whatever record is current is loaded.
		 */
		public WDObjet fWD_find( WDObjet pWD_p1 )
		{
				initExecMethodeClasse( "Find" );

				try
				{
						if( pWD_p1.opDiff( 0 ) )
						{
								//Recherche la premier enregistrement avec l'index principal
								WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "droit" ), WDAPIHF.getRubriqueSansCasseNiAccent( "iddroit" ), pWD_p1 );
								if( !WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) ).getBoolean() )
								{
										return new WDBooleen(false);
								}
						}
						// Resetting first means a successful find also clears the trace flag and
						// the error message before the record's columns are copied in.
						fWD_initObject();			
						fWD_updateObject();
						return new WDBooleen(true);
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public WDObjet fWD_find()
		{
				// Loads the file's current record without searching.
				return fWD_find( new WDEntier4( 0 ) );
		}

		public WDObjet fWD_getMessErr()
		{
				initExecMethodeClasse( "GetMessErr" );

				try
				{
						return mWD_sMessageErreur;
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public void fWD_putTrace( WDObjet ppWD_p1 )
		{
				initExecMethodeClasse( "PutTrace" );

				try
				{
						// Paramètres
						WDObjet pWD_p1 = WDParametre.traiterParametre( ppWD_p1, 1, false, 1 );

						// Whatever value the parameter holds is stored as the trace flag.
						mWD_bTrace.setValeur( pWD_p1 );
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		/**
		 * p1 is a text prefix for the progress titles; the result is a boolean object, true once
		 * the add or modify has gone through.
		 */
		public WDObjet fWD_updateFile( WDObjet pWD_p1 )
		{
				initExecMethodeClasse( "UpdateFile" );

				try
				{
						WDObjet WD_DEBUT_ENREGISTREMENT = new WDBooleen( true );
						// Variables locales
						WDObjet WD_sTitre = new WDChaineU();

						try
						{
								WD_sTitre.setValeur( pWD_p1 );
								if( mWD_bTrace.getBoolean() )
								{
										WDAPIFenetre.titreSuivant( WD_sTitre.getString() );
										WDAPIDivers.sablier( WD_DEBUT_ENREGISTREMENT.getInt() );
								}

								// Affiche un titre au-dessus du progressbar
								if( mWD_bTrace.getBoolean() )
								{
										// Example: with prefix "Sync - " and iIdModule 7, the
										// title reads "Sync - Enregistrement du droit du module
										// 7".
										WDAPIFenetre.titreEnCours( WD_sTitre.opPlus( "Enregistrement du droit du module " ).opPlus( mWD_iIdModule ).getString() );
								}

								// An id of 0 clears the record buffer with hRaz to prepare a new
								// record; otherwise the existing record is searched for, and a
								// miss returns false with a message saying another station deleted
								// it.
								if( mWD_iIdDroit.opEgal( 0 ) )
								{
										//Création de l'enregistrement dans le fichier droit
										if( !WDAPIHF.hRaz( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) ).getBoolean() )
										{
												mWD_sMessageErreur.setValeur( new WDChaineU("Création impossible du droit du module ").opPlus(mWD_iIdModule).opPlus(" pour l'instant.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()) );
												return new WDBooleen(false);
										}

								} else {
										//Recherche l'enregistrement avec l'index principal
										WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent( "droit" ), WDAPIHF.getRubriqueSansCasseNiAccent( "iddroit" ), mWD_iIdDroit );
										if( !WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) ).getBoolean() )
										{
												mWD_sMessageErreur.setValeur( new WDChaineU("Modification impossible du droit du module ").opPlus(mWD_iIdModule).opPlus("\r\n").opPlus("L'enregistrement a été supprimé par un autre poste.") );
												return new WDBooleen(false);
										}

								}
								//Sauvegarde dans les rubriques
								WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "dr_valdroit" ).setValeur(mWD_iDr_ValDroit);
								// Only the data columns are written; iddroit is not set from the
								// fields in either branch.
								WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "idmodule" ).setValeur(mWD_iIdModule);
								WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "idlogin" ).setValeur(mWD_iIdLogin);
								WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "idlogingrp" ).setValeur(mWD_iIdLoginGrp);

								// The same id test picks add versus modify, matching the branch
								// above that prepared the record buffer.
								if( mWD_iIdDroit.opEgal( 0 ) )
								{
										WDAPIHF.hAjoute( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) );
										if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean() )
										{
												mWD_sMessageErreur.setValeur( new WDChaineU("Ajout impossible du droit.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()) );
												return new WDBooleen(false);
										}
										// After a successful add the stored iddroit is copied
										// back, so a later updateFile on this object searches for
										// and modifies that record instead of adding another
										// whenever the copied value is nonzero.
										mWD_iIdDroit.setValeur(WDAPIHF.getFichierSansCasseNiAccent( "droit" ).getRubriqueSansCasseNiAccent( "iddroit" ));
								} else {
										WDAPIHF.hModifie( WDAPIHF.getFichierSansCasseNiAccent( "droit" ) );
										if( WDAPIHF.hErreurBlocage().getBoolean() | WDAPIHF.herreurDoublon().getBoolean() | WDAPIHF.hErreurIntegrite().getBoolean() )
										{
												mWD_sMessageErreur.setValeur( new WDChaineU("Modification impossible du droit.").opPlus("\r\n").opPlus(WDAPIHF.hErreurInfo()) );
												return new WDBooleen(false);
										}

								}
								return new WDBooleen(true);
						}
						catch( WDException e )
						{
								//Gestion des erreurs HF
								mWD_sMessageErreur.setValeur( WDAPIVM.exceptionInfo( 1 ) );
								return new WDBooleen(false);
						}
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public WDObjet fWD_updateFile()
		{
				return fWD_updateFile( new WDChaineU( "" ) );
		}

		public void fWD_putIDLogin( WDObjet pWD_p1 )
		{
				initExecMethodeClasse( "PutIDLogin" );

				try
				{
						// Stored as is; it reaches the file only on the next updateFile.
						mWD_iIdLogin.setValeur( pWD_p1 );
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public void fWD_putIDLoginGrp( WDObjet pWD_p1 )
		{
				initExecMethodeClasse( "PutIDLoginGrp" );

				try
				{
						// Stored as is; it reaches the file only on the next updateFile.
						mWD_iIdLoginGrp.setValeur( pWD_p1 );
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		public WDObjet fWD_integrity()
		{
				initExecMethodeClasse( "Integrity" );

				try
				{
						// Ajoute les erreurs d'intégrité au message d'erreur
						if( mWD_iIdModule.opEgal( 0 ) )
						{
								mWD_sMessageErreur.setValeur( mWD_sMessageErreur.opPlus( "Le module du droit n'existe pas\r\n" ) );
						}
						// The result depends on the whole message, not only on this check: with
						// iIdModule 7 but text left from an earlier failure, the method still
						// returns false.
						if( !mWD_sMessageErreur.opEgalSouple( "" ) )
						{
								return new WDBooleen(false);
						}
						return new WDBooleen(true);
				}
				catch( WDException e )
				{
						mWD_sMessageErreur.setValeur( WDAPIVM.exceptionInfo( 1 ) );
						return new WDBooleen(false);
				}
				finally
				{
						finExecMethodeClasse();
				}
		}

		@Override
		protected void destructeur()
		{
		}

		@Override
		public int getModeContexteHF()
		{
				return 1;
		}
}
