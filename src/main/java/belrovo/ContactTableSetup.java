/*
 * Makes sure that the stored column layout and sort order for the contact table exist at the
 * expected version, and rebuilds either one from hard-coded definitions when it is missing or its
 * version string differs. Columns and sort each carry their own version string, so one can be
 * rebuilt while the other is kept. ttId 0 and ttId 1 select two different layouts. Everything is
 * read from and written back through the store reached via ctrl.getData().
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ContactTableSetup {

	static public void setupTable(Controller ctrl, int tabNr, int ttId) 
	{
		TabellenColumns tCol = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
				tabNr, ttId);
		
		// A change to the columns below reaches an already stored layout only if this string
		// changes too, because an equal version skips the rebuild entirely.
		String wantVersion = "1.06";
		if (tCol == null || !tCol.getVersion().equals(wantVersion))
		{
			tCol = new TabellenColumns(tabNr, ttId, wantVersion);
			
			
			if (ttId == 0)
			{
				
				// The non-negative third arguments in this layout run from 0 through 9 with no
				// repeats, and every other column passes -1.
				tCol.addColumn(0, "createtime", -1, 200, 2, 2);
				tCol.addColumn(0, "createdt", 0, 113, 2, 1);
				tCol.addColumn(2, "updatetime", -1, 200, 2, 2);
				tCol.addColumn(2, "updatedt", -1, 200, 2, 1);
				
				tCol.addColumn(4, "nummer", 1, 77, 2, 6);
				
				tCol.addColumn(5, "anrede", 3, 110, 2, 0);
				tCol.addColumn(6, "name1", 4, 194, 2, 0);
				tCol.addColumn(7, "name2", 5, 182, 2, 0);
				tCol.addColumn(8, "name3", -1, 100, 2, 0);
				tCol.addColumn(9, "geburtsdatum", -1, 100, 2, 0);
				tCol.addColumn(10, "geburtsort", -1, 100, 2, 0);
				tCol.addColumn(11, "kommentar", 9, 631, 2, 0);
				tCol.addColumn(12, "rolle", 2, 100, 2, 0);
				tCol.addColumn(13, "zusatzfeld_1", 6, 100, 2, 0);
				tCol.addColumn(14, "zusatzfeld_2", 7, 100, 2, 0);
				tCol.addColumn(15, "zusatzfeld_3", 8, 100, 2, 0);
			}
			else if (ttId == 1)
			{
				tCol.addColumn(0, "createtime", -1, 200, 2, 2);
				tCol.addColumn(0, "createdt", -1, 113, 2, 1);
				tCol.addColumn(2, "updatetime", -1, 200, 2, 2);
				tCol.addColumn(2, "updatedt", -1, 200, 2, 1);
				tCol.addColumn(4, "nummer", -1, 77, 2, 6);
				
				// This layout gives non-negative third arguments 0 to 3 only to anrede, name1,
				// name2 and rolle, and uses narrower widths than ttId 0.
				tCol.addColumn(5, "anrede", 0, 90, 2, 0);
				tCol.addColumn(6, "name1", 1, 150, 2, 0);
				tCol.addColumn(7, "name2", 2, 116, 2, 0);
				tCol.addColumn(8, "name3", -1, 100, 2, 0);
				tCol.addColumn(9, "geburtsdatum", -1, 100, 2, 0);
				tCol.addColumn(10, "geburtsort", -1, 100, 2, 0);
				tCol.addColumn(11, "kommentar", -1, 631, 2, 0);
				tCol.addColumn(12, "rolle", 3, 100, 2, 0);
				tCol.addColumn(13, "zusatzfeld_1", -1, 100, 2, 0);
				tCol.addColumn(14, "zusatzfeld_2", -1, 100, 2, 0);
				tCol.addColumn(15, "zusatzfeld_3", -1, 100, 2, 0);

			}
			ctrl.getData().getTabellenSpalten().set(tCol);
		}

		
		// =======sortierung==========
		TabellenSortierung tSort = ctrl.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabNr, ttId);
		
		wantVersion = "1.04";
		if (tSort == null || !tSort.getVersion().equals(wantVersion))
		{
			TabellenSortierungsFeld []tSortF = null;
			if (ttId == 0)
			{
				tSortF = new TabellenSortierungsFeld[1];
				// The two arguments are the first and last addColumn arguments of the nummer
				// column, 4 and 6.
				tSortF[0] = new TabellenSortierungsFeld(4, 6); // nummer
				tSort = new TabellenSortierung(tabNr, ttId,
						wantVersion, false, tSortF);
			}
			else if (ttId == 1)
			{
				tSortF = new TabellenSortierungsFeld[1];
				tSortF[0] = new TabellenSortierungsFeld(4, 6); // nummer
				tSort = new TabellenSortierung(tabNr, ttId,
						wantVersion, false, tSortF);
			}

		}
		// This is called on every run, not just after a rebuild, so the fetched sort is stored
		// back even when its version already matched.
		ctrl.getData().getTabellenSortierungen().set(tSort);
	}
}
