/*
 * Defines, for ttId 0, the stored column layout and default sort of the search request table,
 * covering customer fields, vehicle fields and paired from/to range columns. Each is rebuilt only
 * when missing or when its stored version string differs from the one set here. The result is then
 * written back through ctrl.getData().
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class SearchRequestTableSetup {

	static public void setupTable(Controller ctrl, int tabNr, int ttId) 
	{
		TabellenColumns tCol = ctrl.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(tabNr, ttId);

		
		String wantVersion = "1.04";
		if (tCol == null || !tCol.getVersion().equals(wantVersion))
		{
			tCol = new TabellenColumns(tabNr, ttId, wantVersion);
			
			if (ttId == 0)
			{
				
				tCol.addColumn(0, "createtime", -1, 200, 2, 2);
				tCol.addColumn(0, "createdt", 0, 113, 2, 1);
				tCol.addColumn(2, "updatetime", -1, 200, 2, 2);
				tCol.addColumn(2, "updatedt", -1, 200, 2, 1);
				tCol.addColumn(4, "nummer", 1, 77, 2, 6);
				
				// kundennummer shares the last argument 6 with nummer and with the numeric range
				// columns below, while the text columns pass 0.
				tCol.addColumn(6, "kundennummer", -1, 157, 2, 6);
				
				// Stamm
				tCol.addColumn(7, "anrede", -1, 157, 2, 0);
				tCol.addColumn(8, "name1", -1, 157, 2, 0);
				tCol.addColumn(9, "name2", -1, 157, 2, 0);
				tCol.addColumn(10, "name3", -1, 157, 2, 0);
				tCol.addColumn(11, "geburtsdatum", -1, 157, 2, 0);
				
				// Auto
				tCol.addColumn(12, "marke", 2, 157, 2, 0);
				tCol.addColumn(13, "modell", 3, 179, 2, 0);
				tCol.addColumn(14, "modellvariante", -1, 157, 2, 0);
				tCol.addColumn(15, "kraftstoff", 4, 100, 2, 0);

				// getriebe takes 9 among third arguments that run from 0 to 13 without repeats,
				// where the range pairs take 5 to 8 and 10 to 13.
				tCol.addColumn(16, "getriebe", 9, 146, 2, 0);
				tCol.addColumn(17, "fahrzeugart", -1, 97, 2, 0);
				
				tCol.addColumn(18, "aussenfarbe", -1, 100, 2, 0);
				tCol.addColumn(19, "schadstoffklasse", -1, 100, 2, 0);
				tCol.addColumn(20, "feinstaubplakette", -1, 100, 2, 0);
				
				// The range columns build their names from ctrl.s results in the form "X (Y)", for
				// example the preis value followed by the ab value in parentheses. They also pass
				// an extra true that the plain-named columns omit. These names are computed only
				// when the layout is rebuilt, so their text stays as built until the version
				// changes.
				tCol.addColumn(21, ctrl.s("preis") + " ("+ctrl.s("ab")+")", 12, 100, 2, 7, true);
				tCol.addColumn(22, ctrl.s("preis") + " ("+ctrl.s("bis")+")", 13, 100, 2, 7, true);
				tCol.addColumn(23, ctrl.s("kilometerstand") + " ("+ctrl.s("ab")+")", 10, 100, 2, 6, true);
				tCol.addColumn(24, ctrl.s("kilometerstand") + " ("+ctrl.s("bis")+")", 11, 100, 2, 6, true);
				tCol.addColumn(25, ctrl.s("jahr") + " ("+ctrl.s("ab")+")", 5, 100, 2, 6, true);
				tCol.addColumn(26, ctrl.s("jahr") + " ("+ctrl.s("bis")+")", 6, 100, 2, 6, true);
				tCol.addColumn(27, ctrl.s("leistung_kw_(ps)") + " ("+ctrl.s("ab")+")", 7, 100, 2, 6, true);
				tCol.addColumn(28, ctrl.s("leistung_kw_(ps)") + " ("+ctrl.s("bis")+")", 8, 100, 2, 6, true);
				tCol.addColumn(29, ctrl.s("sitzplaetze") + " ("+ctrl.s("ab")+")", -1, 100, 2, 6, true);
				tCol.addColumn(30, ctrl.s("sitzplaetze") + " ("+ctrl.s("bis")+")", -1, 100, 2, 6, true);
				tCol.addColumn(31, ctrl.s("tueren") + " ("+ctrl.s("ab")+")", -1, 100, 2, 6, true);
				tCol.addColumn(32, ctrl.s("tueren") + " ("+ctrl.s("bis")+")", -1, 100, 2, 6, true);
				
				
				tCol.addColumn(33, "zustand", -1, 100, 2, 0);
				tCol.addColumn(34, "kommentar", -1, 100, 2, 0);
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
				// Sorts by the column whose first and last addColumn arguments are 4 and 6, which
				// is the nummer column above.
				tSortF[0] = new TabellenSortierungsFeld(4, 6); // nummer
				tSort = new TabellenSortierung(tabNr, ttId,
						wantVersion, false, tSortF);
			}
			ctrl.getData().getTabellenSortierungen().set(tSort);

		}
	}
}
