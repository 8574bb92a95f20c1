-- Seed data for the start example and StartTest: users, tables, articles, parameters.
INSERT INTO LOGIN (IDLOGIN, IDLOGINGRP, LO_ARCHIVE, LO_CODE, LO_DISSOCIE, LO_MDP, LO_NOM, LO_PRENOM) VALUES
  (1, 0, FALSE, 'A', FALSE, '1234', 'Martin', 'Alice'),
  (2, 0, FALSE, 'B', FALSE, '5678', 'Durand', 'Bob'),
  (3, 0, TRUE, 'C', FALSE, '', 'Ancien', 'Carl');
INSERT INTO TABLERESTOGRP (IdTableRestoGrp, IDTariff, CODE, WORDING) VALUES (1, 0, 'SALLE', 'Salle');
INSERT INTO TABLERESTO (IDTABLERESTO, IdTableRestoGrp, Etat, NbreCouvert, NumTable) VALUES
  (1, 1, 1, 4, 1), (2, 1, 1, 2, 2), (3, 1, 1, 6, 3);
INSERT INTO ARTICLE (IDARTICLE, AR_CODE, AR_LIBELLE, AR_LIBCAISSE, AR_PVMTTC, AR_ARCHIVE, AR_TYPE) VALUES
  (1, 'CAFE', 'Café', 'Café', 1.80, FALSE, 0),
  (2, 'PLAT', 'Plat du jour', 'Plat du jour', 12.50, FALSE, 0);
INSERT INTO PARAM (PA_SECTION, PA_CLE, PA_VAL) VALUES
  ('SOCIETE', 'RAISONSOC', 'Brasserie du Port'), ('SOCIETE', 'VILLE', 'Galrovia'), ('GENERAL', 'NF525', '1');
