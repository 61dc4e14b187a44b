/*
 * Defines the column layout and sort order of the make and model table for views 0 and 1, storing
 * each in the controller's data only when no stored copy exists or its version string differs from
 * the one hard-coded here. Columns and sorting carry separate versions, so changing either layout
 * means raising its own version to make installed copies be replaced.
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class MakeModelTableSetup {

   public static void setupTable(Controller c, int tabellenID, int viewID) {

      // ---------------------------
      // Marke + Modell
      // ---------------------------
      TabellenColumns tc = c.getData().getTabellenSpalten()
         .getTabellenColumnNachTabNr(tabellenID, viewID);
      String currentVersion = "1.01";
      // For a view other than 0 or 1 the rebuilt layout is stored with no columns.
      if (tc == null || !tc.getVersion().equals(currentVersion)) {

         tc = new TabellenColumns(tabellenID, viewID, currentVersion);

         if (viewID == 0) {
            tc.addColumn(0, "marke", 0, 200, 2, 0);
            tc.addColumn(1, "modell", 1, 200, 2, 0);
         }
         else if (viewID == 1) {
            tc.addColumn(0, "marke", -1, 200, 2, 0);
            tc.addColumn(1, "modell", 0, 200, 2, 0);
         }

         c.getData().getTabellenSpalten().set(tc);
      }

      // ---------------------------
      // Marke + Modell - Sortierung
      // ---------------------------
      TabellenSortierung ts = c.getData().getTabellenSortierungen()
         .getTabellenSortierungNachTabNr(tabellenID, viewID);
      currentVersion = "1.06";
      // For a view other than 0 or 1, ts keeps the fetched value, null or outdated, and that value
      // is what gets stored.
      if (ts == null || !ts.getVersion().equals(currentVersion)) {

         if (viewID == 0) {
            TabellenSortierungsFeld[] tsf =
               {
                new TabellenSortierungsFeld(0, 0),
                new TabellenSortierungsFeld(1, 0)
               };

            ts = new TabellenSortierung(tabellenID, viewID, currentVersion, false, tsf);
         }
         else if (viewID == 1) {
            TabellenSortierungsFeld[] tsf =
               {
                new TabellenSortierungsFeld(0, 0)
               };

            ts = new TabellenSortierung(tabellenID, viewID, currentVersion, false, tsf);
         }

         c.getData().getTabellenSortierungen().set(ts);
      }
   }
}
