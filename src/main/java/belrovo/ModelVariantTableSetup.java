/*
 * Builds the layout of the table combining make, model and model variant in two steps, a column
 * set and a sort order, each regenerated only when missing or when its stored version string
 * differs from the constant here. View 0 gives all three columns non-negative third arguments;
 * view 1 gives marke and modell -1 and puts modellvariante at 0.
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ModelVariantTableSetup {

   public static void setupTable(Controller c, int tabellenID, int viewID) {

      // ---------------------------
      // Modell + Modellvariante
      // ---------------------------
      TabellenColumns tc = c.getData().getTabellenSpalten()
         .getTabellenColumnNachTabNr(tabellenID, viewID);
      String currentVersion = "1.01";
      if (tc == null || !tc.getVersion().equals(currentVersion)) {

         tc = new TabellenColumns(tabellenID, viewID, currentVersion);

         if (viewID == 0) {
            tc.addColumn(0, "marke", 0, 200, 2, 0);
            tc.addColumn(1, "modell", 1, 200, 2, 0);
            tc.addColumn(2, "modellvariante", 2, 200, 2, 0);
         }
         else if (viewID == 1) {
            tc.addColumn(0, "marke", -1, 200, 2, 0);
            tc.addColumn(1, "modell", -1, 200, 2, 0);
            tc.addColumn(2, "modellvariante", 0, 200, 2, 0);
         }

         c.getData().getTabellenSpalten().set(tc);
      }

      // ---------------------------
      // Modell + Modellvariante - Sortierung
      // ---------------------------
      TabellenSortierung ts = c.getData().getTabellenSortierungen()
         .getTabellenSortierungNachTabNr(tabellenID, viewID);
      // Raising this string forces stored sort orders to be replaced; the column version above is
      // independent of it.
      currentVersion = "1.06";
      if (ts == null || !ts.getVersion().equals(currentVersion)) {

         if (viewID == 0) {
            // View 0 gets three sort fields with first arguments 0, 1 and 2, view 1 a single field
            // (0, 0).
            TabellenSortierungsFeld[] tsf =
               {
                new TabellenSortierungsFeld(0, 0),
                new TabellenSortierungsFeld(1, 0),
                new TabellenSortierungsFeld(2, 0)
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

         // For a view other than 0 or 1, the fetched value, null or outdated, is stored unchanged.
         c.getData().getTabellenSortierungen().set(ts);
      }
   }
}
