package com.galrovia.ncretailmobile.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * The class for the query <i>REQ_Ticket_Reglement</i>.
 */
public class GWDRREQ_Ticket_Reglement extends WDDescRequeteWDR
{
	/**
	 * The constructor for the query.
	 */
	public GWDRREQ_Ticket_Reglement()
	{
	}

	/**
	 * Returns the logical name of the query.
	 * 
	 * @return The logical name of the query : String
	 */
	public String getNomLogique()
	{
		return "REQ_Ticket_Reglement";		//$NON-NLS-1$
	}

	/**
	 * Returns the name of the .WDR file of the query.
	 * 
	 * @return The name of the .WDR file : String
	 */
	public String getNomFichierWDR()
	{
		// The file name is lowercase, like the raw resource name, while the logical name keeps its
		// mixed case.
		return "req_ticket_reglement";		//$NON-NLS-1$
	}
		
	/**
	 * Returns the resource id of the .WDR file of the query.
	 * 
	 * @return The id of the .WDR : int
	 */
	public int getIdWDR()
	{
		// This id comes from the generated R class, so renaming the raw resource breaks
		// compilation. The resource name matches getNomFichierWDR.
		return com.galrovia.ncretailmobile.R.raw.req_ticket_reglement;
	}

	/**
	 * Returns the original SQL code of the query.
	 * 
	 * @return The SQL code of the query in its original version : String
	 */
	public String getCodeSQLOriginal()
	{
		// Because of the outer joins, a ticket with no LIENTITR row still gives one row with null
		// LIENTITR columns. A ticket with several LIENTITR rows gives one row per LIENTITR row. A
		// ticket with no matching client keeps null CLIENT columns.
		return " SELECT  TICKET.IDTICKET AS IDTICKET,\t TICKET.PostNumber AS PostNumber,\t TICKET.TI_NUMERO AS TI_NUMERO,\t TICKET.TI_SAISIEDATE AS TI_SAISIEDATE,\t TICKET.TI_SAISIEHEURE AS TI_SAISIEHEURE,\t LIENTITR.TT_MONTANT AS TT_MONTANT,\t LIENTITR.TT_MTDEV AS TT_MTDEV,\t TICKET.IDCLIENT AS IDCLIENT,\t TICKET.IDLOGIN AS IDLOGIN_TI,\t LIENTITR.IDTYPEREG AS IDTYPEREG,\t CLIENT.CL_ENCOURS AS CL_ENCOURS,\t CLIENT.CL_NOM AS CL_NOM,\t TICKET.TI_TYPE AS TI_ETAT  FROM  CLIENT RIGHT OUTER JOIN ( TICKET LEFT OUTER JOIN LIENTITR ON TICKET.IDTICKET = LIENTITR.IDTICKET ) ON CLIENT.IDCLIENT = TICKET.IDCLIENT  WHERE   ( TICKET.IDTICKET = {NoTicket#0} AND\tTICKET.TI_TYPE = {pEtat#1} )";		//$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR#getNomFichier(int)
	 */
	public String getNomFichier(int nIndiceFichier)
	{
		// Indices 0 to 2 must list files in the same order as getAliasFichier. Any other index
		// returns null.
		switch(nIndiceFichier)
		{
			case 0 :
				return "CLIENT";		//$NON-NLS-1$
			case 1 :
				return "TICKET";		//$NON-NLS-1$
			case 2 :
				return "LIENTITR";		//$NON-NLS-1$
		}
		
		// Le fichier recherché n'existe pas dans la requête
		return null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR#getAliasFichier(int)
	 */
	public String getAliasFichier(int nIndiceFichier)
	{
		// Aliases equal the file names because the SQL text declares no table aliases.
		switch(nIndiceFichier)
		{
			case 0 :
				return "CLIENT";		//$NON-NLS-1$
			case 1 :
				return "TICKET";		//$NON-NLS-1$
			case 2 :
				return "LIENTITR";		//$NON-NLS-1$
		}
		
		// Le fichier recherché n'existe pas dans la requête
		return null;
	}

	/**
	 * Builds and returns the root of the tree describing the query.
	 * 
	 * @return The root of the tree of the query.
	 * @throws WDInvalidSQLException
	 *             If the query is invalid.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Requête (Select/From/Where/Limit)
		WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
		// Clause Select 
		WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
		select.setType(1);
		// Elément : Rubrique de resultat
		WDDescRequeteWDR.Rubrique rubrique;
		// --> Rubrique : IDTICKET
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "IDTICKET"); //$NON-NLS-1$
		rubrique.setAlias( "IDTICKET"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : PostNumber
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "PostNumber"); //$NON-NLS-1$
		rubrique.setAlias( "PostNumber"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : TI_NUMERO
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "TI_NUMERO"); //$NON-NLS-1$
		rubrique.setAlias( "TI_NUMERO"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : TI_SAISIEDATE
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "TI_SAISIEDATE"); //$NON-NLS-1$
		rubrique.setAlias( "TI_SAISIEDATE"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : TI_SAISIEHEURE
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "TI_SAISIEHEURE"); //$NON-NLS-1$
		rubrique.setAlias( "TI_SAISIEHEURE"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : TT_MONTANT
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "TT_MONTANT"); //$NON-NLS-1$
		rubrique.setAlias( "TT_MONTANT"); //$NON-NLS-1$
		rubrique.setNomFichier( "LIENTITR"); //$NON-NLS-1$
		rubrique.setAliasFichier( "LIENTITR"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : TT_MTDEV
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "TT_MTDEV"); //$NON-NLS-1$
		rubrique.setAlias( "TT_MTDEV"); //$NON-NLS-1$
		rubrique.setNomFichier( "LIENTITR"); //$NON-NLS-1$
		rubrique.setAliasFichier( "LIENTITR"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : IDCLIENT
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "IDCLIENT"); //$NON-NLS-1$
		rubrique.setAlias( "IDCLIENT"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : IDLOGIN_TI
		rubrique = new WDDescRequeteWDR.Rubrique();
		// The column is read as IDLOGIN but exposed as IDLOGIN_TI, so result rows must be read
		// under the alias.
		rubrique.setNom( "IDLOGIN"); //$NON-NLS-1$
		rubrique.setAlias( "IDLOGIN_TI"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : IDTYPEREG
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "IDTYPEREG"); //$NON-NLS-1$
		rubrique.setAlias( "IDTYPEREG"); //$NON-NLS-1$
		rubrique.setNomFichier( "LIENTITR"); //$NON-NLS-1$
		rubrique.setAliasFichier( "LIENTITR"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : CL_ENCOURS
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "CL_ENCOURS"); //$NON-NLS-1$
		rubrique.setAlias( "CL_ENCOURS"); //$NON-NLS-1$
		rubrique.setNomFichier( "CLIENT"); //$NON-NLS-1$
		rubrique.setAliasFichier( "CLIENT"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : CL_NOM
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom( "CL_NOM"); //$NON-NLS-1$
		rubrique.setAlias( "CL_NOM"); //$NON-NLS-1$
		rubrique.setNomFichier( "CLIENT"); //$NON-NLS-1$
		rubrique.setAliasFichier( "CLIENT"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// --> Rubrique : TI_ETAT
		rubrique = new WDDescRequeteWDR.Rubrique();
		// TI_TYPE is exposed as TI_ETAT. The WHERE condition still refers to the column as
		// TI_TYPE.
		rubrique.setNom( "TI_TYPE"); //$NON-NLS-1$
		rubrique.setAlias( "TI_ETAT"); //$NON-NLS-1$
		rubrique.setNomFichier( "TICKET"); //$NON-NLS-1$
		rubrique.setAliasFichier( "TICKET"); //$NON-NLS-1$
		select.ajouterElement(rubrique);
		// The select list is added in the same column order as the SQL text.
		requete.ajouterClause(select);
		// Clause From 
		WDDescRequeteWDR.From from = new WDDescRequeteWDR.From();
		// Jointure
		WDDescRequeteWDR.Jointure jointure = null;
		WDDescRequeteWDR.Jointure jointureImbriquee = null;
		// Fichier
		WDDescRequeteWDR.Fichier fichier = null;
		fichier = new WDDescRequeteWDR.Fichier();
		fichier.setNom("CLIENT"); //$NON-NLS-1$
		fichier.setAlias("CLIENT"); //$NON-NLS-1$
		// The outer join node pairs CLIENT with the nested join, in the order CLIENT appears in
		// the FROM clause.
		jointure = new WDDescRequeteWDR.Jointure();
		jointure.setType(2);
		// --> Jointure imbriquée
		jointureImbriquee = new WDDescRequeteWDR.Jointure();
		jointureImbriquee.setType(3);
		// ---> Partie Gauche
		// ----> Fichier
		WDDescRequeteWDR.Fichier fichierInterne = null;
		fichierInterne = new WDDescRequeteWDR.Fichier();
		fichierInterne.setNom("TICKET"); //$NON-NLS-1$
		fichierInterne.setAlias("TICKET"); //$NON-NLS-1$
		// TICKET is the left part and LIENTITR the right part, following their order in the SQL
		// text.
		jointureImbriquee.setPartieGauche(fichierInterne, true);
		// ---> Partie Droite
		// ----> Fichier
		fichierInterne = new WDDescRequeteWDR.Fichier();
		fichierInterne.setNom( "LIENTITR"); //$NON-NLS-1$
		fichierInterne.setAlias( "LIENTITR"); //$NON-NLS-1$
		jointureImbriquee.setPartieDroite(fichierInterne, true);
		// ---> Conditions
		WDDescRequeteWDR.Expression condition = new WDDescRequeteWDR.Expression(9,"=","TICKET.IDTICKET = LIENTITR.IDTICKET"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		WDDescRequeteWDR.Rubrique ruImbriquee = null;
		ruImbriquee = new WDDescRequeteWDR.Rubrique();
		ruImbriquee.setNom("TICKET.IDTICKET"); //$NON-NLS-1$
		// Both operands carry the alias IDTICKET and are told apart only by their file names.
		ruImbriquee.setAlias("IDTICKET"); //$NON-NLS-1$
		ruImbriquee.setNomFichier( "TICKET"); //$NON-NLS-1$
		ruImbriquee.setAliasFichier( "TICKET"); //$NON-NLS-1$
		condition.ajouterElement(ruImbriquee);
		ruImbriquee = new WDDescRequeteWDR.Rubrique();
		ruImbriquee.setNom("LIENTITR.IDTICKET"); //$NON-NLS-1$
		ruImbriquee.setAlias("IDTICKET"); //$NON-NLS-1$
		ruImbriquee.setNomFichier( "LIENTITR"); //$NON-NLS-1$
		ruImbriquee.setAliasFichier( "LIENTITR"); //$NON-NLS-1$
		condition.ajouterElement(ruImbriquee);
		jointureImbriquee.setConditionON(condition);
		// ---> Fin
		// --> Fin jointure imbriquée
		jointure.setPartieGauche(fichier, true);
		// The right side of the outer node is the nested TICKET/LIENTITR join, giving the same
		// grouping as the parentheses in the SQL text.
		jointure.setPartieDroite(jointureImbriquee, false);
		// ---> Conditions
		condition = new WDDescRequeteWDR.Expression(9,"=","CLIENT.IDCLIENT = TICKET.IDCLIENT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ruImbriquee = new WDDescRequeteWDR.Rubrique();
		ruImbriquee.setNom("CLIENT.IDCLIENT"); //$NON-NLS-1$
		ruImbriquee.setAlias("IDCLIENT"); //$NON-NLS-1$
		ruImbriquee.setNomFichier( "CLIENT"); //$NON-NLS-1$
		ruImbriquee.setAliasFichier( "CLIENT"); //$NON-NLS-1$
		condition.ajouterElement(ruImbriquee);
		ruImbriquee = new WDDescRequeteWDR.Rubrique();
		ruImbriquee.setNom("TICKET.IDCLIENT"); //$NON-NLS-1$
		ruImbriquee.setAlias("IDCLIENT"); //$NON-NLS-1$
		ruImbriquee.setNomFichier( "TICKET"); //$NON-NLS-1$
		ruImbriquee.setAliasFichier( "TICKET"); //$NON-NLS-1$
		condition.ajouterElement(ruImbriquee);
		jointure.setConditionON(condition);
		// ---> Fin
		from.ajouterElement(jointure);
		requete.ajouterClause(from);
		// Clause Where 
		WDDescRequeteWDR.Where where = new WDDescRequeteWDR.Where();
		// Expression
		WDDescRequeteWDR.Expression expression = null;
		// --> Expression imbriquée
		expression = new WDDescRequeteWDR.Expression(24,"AND","TICKET.IDTICKET = {NoTicket}\r\n\tAND\tTICKET.TI_TYPE = {pEtat}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		WDDescRequeteWDR.Expression expressionImbriquee = null;
		// ---> Expression
		expressionImbriquee = new WDDescRequeteWDR.Expression(9,"=","TICKET.IDTICKET = {NoTicket}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ruImbriquee = new WDDescRequeteWDR.Rubrique();
		ruImbriquee.setNom("TICKET.IDTICKET"); //$NON-NLS-1$
		ruImbriquee.setAlias("IDTICKET"); //$NON-NLS-1$
		ruImbriquee.setNomFichier( "TICKET"); //$NON-NLS-1$
		ruImbriquee.setAliasFichier( "TICKET"); //$NON-NLS-1$
		expressionImbriquee.ajouterElement(ruImbriquee);
		// ----> Paramètre
		WDDescRequeteWDR.Parametre parametreImbriquee = null;
		parametreImbriquee = new WDDescRequeteWDR.Parametre();
		// This name must match the braces in the SQL text, without the #0 index suffix.
		parametreImbriquee.setNom( "NoTicket"); //$NON-NLS-1$
		expressionImbriquee.ajouterElement(parametreImbriquee);
		// ---> Fin expression
		expression.ajouterElement(expressionImbriquee);
		// ---> Expression
		expressionImbriquee = new WDDescRequeteWDR.Expression(9,"=","TICKET.TI_TYPE = {pEtat}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ruImbriquee = new WDDescRequeteWDR.Rubrique();
		ruImbriquee.setNom("TICKET.TI_TYPE"); //$NON-NLS-1$
		ruImbriquee.setAlias("TI_TYPE"); //$NON-NLS-1$
		ruImbriquee.setNomFichier( "TICKET"); //$NON-NLS-1$
		ruImbriquee.setAliasFichier( "TICKET"); //$NON-NLS-1$
		expressionImbriquee.ajouterElement(ruImbriquee);
		// ----> Paramètre
		parametreImbriquee = new WDDescRequeteWDR.Parametre();
		// This name must match {pEtat#1} in the SQL text, without the index suffix.
		parametreImbriquee.setNom( "pEtat"); //$NON-NLS-1$
		expressionImbriquee.ajouterElement(parametreImbriquee);
		// ---> Fin expression
		expression.ajouterElement(expressionImbriquee);
		where.ajouterElement(expression);
		requete.ajouterClause(where);
		// Clause Limit 
		WDDescRequeteWDR.Limit limit = new WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		requete.ajouterClause(limit);

		// The tree holds the clauses in Select, From, Where, Limit order.
		return requete;
	}
}
