/*
 * Builds or refreshes the stored column layout and default sort order for the document table,
 * defined only for ttId 0. Columns are rebuilt when missing or not at their version, and the sort
 * is handled the same way with its own version, both going through ctrl.getData().
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class DocumentTableSetup
{
	static public void setupTable(Controller ctrl, int tabNr, int ttId) 
	{
		TabellenColumns tCol = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
				tabNr, ttId);
		
		String wantVersion = "1.12";
		if (tCol == null || !tCol.getVersion().equals(wantVersion))
		{
			tCol = new TabellenColumns(tabNr, ttId, wantVersion);
			
			
			// Only ttId 0 adds columns, so for any other id a column set with no addColumn calls,
			// carrying the version, is stored.
			if (ttId == 0)
			{
				tCol.addColumn(0, "createtime", -1, 200, 2, 2);
				tCol.addColumn(0, "createdt", -1, 113, 2, 1);
				tCol.addColumn(2, "updatetime", -1, 200, 2, 2);
				tCol.addColumn(2, "updatedt", -1, 200, 2, 1);
				
				tCol.addColumn(4, "nummer", 1, 77, 2, 6);
				
				tCol.addColumn(5, "dokument", 2, 198, 2, 0);
				tCol.addColumn(6, "status", 3, 124, 2, 0);

				// datum takes third argument 0, so the non-negative third arguments here run from
				// 0 to 9 across datum, nummer, dokument, status, modell, marke and the customer
				// columns.
				tCol.addColumn(7, "datum", 0, 100, 2, 0);
				
				tCol.addColumn(9, "kundennummer", 6, 100, 2, 0);
				tCol.addColumn(10, "anrede", 7, 154, 2, 0);
				tCol.addColumn(11, "name1", 8, 183, 2, 0);
				tCol.addColumn(12, "name2", 9, 204, 2, 0);
				tCol.addColumn(13, "name3", -1, 100, 2, 0);
				tCol.addColumn(14, "geburtsdatum", -1, 100, 2, 0);
				
				tCol.addColumn(16, "autonummer", -1, 100, 2, 0);
				tCol.addColumn(17, "marke", 5, 181, 2, 0);
				tCol.addColumn(18, "modell", 4, 181, 2, 0);
			}	

			ctrl.getData().getTabellenSpalten().set(tCol);
		}

		
		// =======sortierung==========
		TabellenSortierung tSort = ctrl.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabNr, ttId);
		
		wantVersion = "1.06";
		if (tSort == null || !tSort.getVersion().equals(wantVersion))
		{
			TabellenSortierungsFeld []tSortF = null;
			if (ttId == 0)
			{
				tSortF = new TabellenSortierungsFeld[1];
				tSortF[0] = new TabellenSortierungsFeld(4, 6); // nummer
				tSort = new TabellenSortierung(tabNr, ttId,
						wantVersion, false, tSortF);
			}
			// Unlike the contact setup, the sort is stored only inside the version check, so a
			// stored sort whose version matches is left untouched.
			ctrl.getData().getTabellenSortierungen().set(tSort);

		}
	}
}
