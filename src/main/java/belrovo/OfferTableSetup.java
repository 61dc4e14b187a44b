/*
 * Registers the offer table's columns and its sort order in the controller's data, replacing
 * stored copies only when they are absent or carry a different version string than the constants
 * here (1.03 for columns, 1.07 for sorting). Besides timestamps and the offer number, the columns
 * hold customer details, price, validity date and a remark.
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Layout for the offer table; only view 0 is defined.
 */
public class OfferTableSetup {

   public static void setupTable(Controller c, int tabellenID, int viewID) {

      // ---------------------------
      // Angebote
      // ---------------------------
      TabellenColumns tc = c.getData().getTabellenSpalten()
         .getTabellenColumnNachTabNr(tabellenID, viewID);
      String currentVersion = "1.03";
      if (tc == null || !tc.getVersion().equals(currentVersion)) {

         tc = new TabellenColumns(tabellenID, viewID, currentVersion);

         if (viewID == 0) {
            // createtime and createdt share first argument 0, as updatetime and updatedt share 2;
            // of these four, only createdt gets a non-negative third argument.
            tc.addColumn(0, "createtime", -1, 200, 2, 2);
            tc.addColumn(0, "createdt", 0, 113, 2, 1);
            tc.addColumn(2, "updatetime", -1, 200, 2, 2);
            tc.addColumn(2, "updatedt", -1, 200, 2, 1);
            // Non-negative third arguments in this view run 0 to 8 without gaps, from createdt to
            // bemerkung.
            tc.addColumn(4, "nummer", 1, 77, 2, 6);
            
            tc.addColumn(6, "kundennummer", 2, 100, 2, 0);
            tc.addColumn(7, "anrede", 3, 100, 2, 0);
            tc.addColumn(8, "name1", 4, 193, 2, 0);
            tc.addColumn(9, "name2", 5, 212, 2, 0);
            tc.addColumn(10, "name3", -1, 100, 2, 0);
            
            tc.addColumn(11, "geburtsdatum", -1, 100, 2, 0);
            tc.addColumn(13, "preis", 6, 100, 2, 0);  
            tc.addColumn(14, "gueltig_bis", 7, 132, 2, 0);
            tc.addColumn(15, "bemerkung", 8, 661, 2, 0);
         }

         // For a view other than 0 the layout is stored with no columns.
         c.getData().getTabellenSpalten().set(tc);
      }

      // ---------------------------
      // Angebote - Sortierung
      // ---------------------------
      TabellenSortierung ts = c.getData().getTabellenSortierungen()
         .getTabellenSortierungNachTabNr(tabellenID, viewID);
      currentVersion = "1.07";
      if (ts == null || !ts.getVersion().equals(currentVersion)) {

         if (viewID == 0) {
            // The single sort field (4, 6) repeats nummer's first argument 4 and last argument 6.
            TabellenSortierungsFeld[] tsf =
               {
                new TabellenSortierungsFeld(4, 6)
               };

            ts = new TabellenSortierung(tabellenID, viewID, currentVersion, false, tsf);
         }

         c.getData().getTabellenSortierungen().set(ts);
      }
   }
}
