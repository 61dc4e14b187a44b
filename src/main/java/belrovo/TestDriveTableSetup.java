/*
 * Sets up, for ttId 0, the stored column layout and default sort of the test drive table. It
 * covers customer and vehicle fields, a mileage range, the from/to period with separate time
 * columns, and a comment. Each part is rebuilt only when missing or when its stored version
 * differs from the string given here, and is then written back through ctrl.getData().
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class TestDriveTableSetup {

	static public void setupTable(Controller ctrl, int tabNr, int ttId) 
	{
		TabellenColumns tCol = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(
				tabNr, ttId);
		
		String wantVersion = "1.05";
		if (tCol == null || !tCol.getVersion().equals(wantVersion))
		{
			tCol = new TabellenColumns(tabNr, ttId, wantVersion);
			
			
			if (ttId == 0)
			{
				
				tCol.addColumn(0, "createtime", -1, 200, 2, 2);
				tCol.addColumn(0, "createdt", -1, 113, 2, 1);
				tCol.addColumn(2, "updatetime", -1, 200, 2, 2);
				tCol.addColumn(2, "updatedt", -1, 200, 2, 1);
				
				tCol.addColumn(4, "nummer", 0, 77, 2, 6);
				tCol.addColumn(6, "kundennummer", -1, 100, 2, 0);
				
				tCol.addColumn(7, "anrede", 9, 100, 2, 0);
				tCol.addColumn(8, "name1", 10, 100, 2, 0);
				tCol.addColumn(9, "name2", 11, 100, 2, 0);
				tCol.addColumn(10, "name3", -1, 100, 2, 0);
				// geburtsdatum shares last argument 3 with the ab and bis columns, while their
				// time companions use 0.
				tCol.addColumn(11, "geburtsdatum", -1, 100, 2, 3);
				
				tCol.addColumn(13, "autonummer", -1, 100, 2, 0);

				tCol.addColumn(14, "marke", 5, 100, 2, 0);
				tCol.addColumn(15, "modell", 6, 100, 2, 0);
				tCol.addColumn(16, "zustand", -1, 100, 2, 0);
				
				// Unlike the search table, the mileage range columns here pass last argument 0
				// rather than 6. Their names are composed from ctrl.s results only when the layout
				// is rebuilt.
				tCol.addColumn(17, ctrl.s("kilometerstand") + " ("+ctrl.s("ab")+")", 7, 100, 2, 0, true);
				tCol.addColumn(18, ctrl.s("kilometerstand") + " ("+ctrl.s("bis")+")", 8, 100, 2, 0, true);
				tCol.addColumn(19, "auto-kennzeichen", -1, 100, 2, 0);
				// The plain column ab and the composed name built from ctrl.s("ab") are separate
				// columns. Together with bis and its time column, they take the consecutive third
				// arguments 1 to 4 in date, time, date, time order.
				tCol.addColumn(20, "ab", 1, 100, 2, 3);
				tCol.addColumn(21, ctrl.s("ab") + " ("+ctrl.s("uhrzeit")+")", 2, 100, 2, 0, true);
				tCol.addColumn(22, "bis", 3, 100, 2, 3);
				tCol.addColumn(23, ctrl.s("bis") + " ("+ctrl.s("uhrzeit")+")", 4, 100, 2, 0, true);
				
				tCol.addColumn(24, "kommentar", 12, 632, 2, 0);

			}

			
			ctrl.getData().getTabellenSpalten().set(tCol);
		}

		
		// =======sortierung==========
		TabellenSortierung tSort = ctrl.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabNr, ttId);
		
		wantVersion = "1.07";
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
			ctrl.getData().getTabellenSortierungen().set(tSort);

		}
	}
	
}
