/*
 * Sets up the vehicle table's column layout and sort order for views 0, 1 and 100 in the
 * controller's data. Columns are rebuilt only when none are stored or the stored version differs
 * from 1.09; views 0 and 100 receive identical definitions, while view 1 lists the same columns
 * with fewer non-negative third arguments and some narrower widths. The sort order is looked up,
 * rebuilt when missing or not at version 1.04, and then written back on every call.
 */
package belrovo;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class VehicleTableSetup {

   public static void setupTable(Controller c, int tabellenID, int viewID) {

      // ---------------------------
      // Fahrzeuge
      // ---------------------------
      TabellenColumns tc = c.getData().getTabellenSpalten()
         .getTabellenColumnNachTabNr(tabellenID, viewID);
      String currentVersion = "1.09";
      if (tc == null || !tc.getVersion().equals(currentVersion)) {

         tc = new TabellenColumns(tabellenID, viewID, currentVersion);

         // Views 0 and 100 share this branch, so a change here alters both; view 1 has its own
         // copy of every column that must be kept in step.
         if (viewID == 0 || viewID == 100) {
            // First arguments skip 1, 3 and 33, and each timestamp pair reuses one value: 0 for
            // createtime and createdt, 2 for updatetime and updatedt.
            tc.addColumn(0, "createtime", -1, 200, 2, 2);
            tc.addColumn(0, "createdt", 0, 106, 2, 1);
            tc.addColumn(2, "updatetime", -1, 200, 2, 2);
            tc.addColumn(2, "updatedt", -1, 200, 2, 1);
            // Non-negative third arguments in this view run 0 to 11 without gaps, from createdt at
            // 0 to zustand at 11.
            tc.addColumn(4, "nummer", 1, 77, 2, 6);

            tc.addColumn(5, "status", 2, 138, 2, 0);
            tc.addColumn(6, "beschreibung", -1, 100, 2, 0);
            tc.addColumn(7, "marke", 3, 157, 2, 0);
            tc.addColumn(8, "modell", 4, 179, 2, 0);
            tc.addColumn(9, "modellvariante", 5, 157, 2, 0);
            tc.addColumn(10, "kraftstoff", 6, 100, 2, 0);
            tc.addColumn(11, "getriebe", 7, 146, 2, 0);

            tc.addColumn(12, "kilometerstand", 8, 72, 2, 6);
            tc.addColumn(13, "leistung_kw_(ps)", 9, 132, 2, 6);
            tc.addColumn(14, "erstzulassung", -1, 100, 2, 3);
            tc.addColumn(15, "tueren", -1, 100, 2, 6);
            tc.addColumn(16, "sitzplaetze", -1, 100, 2, 6);
            tc.addColumn(17, "fahrzeugart", -1, 97, 2, 0);
            tc.addColumn(18, "aussenfarbe", -1, 100, 2, 0);

            tc.addColumn(19, "metallic", -1, 100, 2, 5);
            tc.addColumn(20, "schadstoffklasse", -1, 100, 2, 0);
            tc.addColumn(21, "feinstaubplakette", -1, 100, 2, 0);
            tc.addColumn(22, "hu/au_neu", -1, 100, 2, 5);
            tc.addColumn(23, "scheckheftgepflegt", -1, 100, 2, 5);
            
            // The four price columns are the only ones with fifth argument 4 and last argument 7;
            // every other column uses fifth argument 2.
            tc.addColumn(24, "verkaufspreis_1", 10, 135, 4, 7);
            
            tc.addColumn(25, "verkaufspreis_2", -1, 100, 4, 7);
            tc.addColumn(26, "verkaufspreis_3", -1, 100, 4, 7);
            tc.addColumn(27, "schaetzwert", -1, 155, 4, 7);

            tc.addColumn(28, "kommentar", -1, 100, 2, 0);
            
            tc.addColumn(29, "zustand", 11, 100, 2, 0);

            tc.addColumn(30, "unfallfahrzeug", -1, 100, 2, 5);
            tc.addColumn(31, "anz._fahrzeughalter", -1, 100, 2, 6);
            tc.addColumn(32, "letztes_kennzeichen", -1, 100, 2, 0);
            tc.addColumn(34, "anrede", -1, 100, 2, 0);
            tc.addColumn(35, "name1", -1, 100, 2, 0);
            tc.addColumn(36, "name2", -1, 100, 2, 0);
            
            tc.addColumn(37, "reserviert_bis", -1, 100, 2, 3);
            tc.addColumn(38, "reserviert", -1, 100, 2, 0);

            tc.addColumn(39, "parkplatznummer", -1, 100, 2, 0);
            tc.addColumn(40, "wegbeschreibung", -1, 100, 2, 0);
            tc.addColumn(41, "detaillierte_beschreibung", -1, 100, 2, 0);
         }
         else if (viewID == 1) {
            // View 1 uses the same first arguments and names as view 0, but only nummer, marke,
            // modell, kilometerstand, verkaufspreis_1 and zustand get third arguments, running 0
            // to 5.
            tc.addColumn(0, "createtime", -1, 200, 2, 2);
            tc.addColumn(0, "createdt", -1, 106, 2, 1);
            tc.addColumn(2, "updatetime", -1, 200, 2, 2);
            tc.addColumn(2, "updatedt", -1, 200, 2, 1);
            tc.addColumn(4, "nummer", 0, 77, 2, 6);
            tc.addColumn(5, "status", -1, 138, 2, 0);
            tc.addColumn(6, "beschreibung", -1, 100, 2, 0);
            tc.addColumn(7, "marke", 1, 157, 2, 0);
            // Widths differ from view 0 here (modell 122 instead of 179) and for verkaufspreis_1
            // (86 instead of 135).
            tc.addColumn(8, "modell", 2, 122, 2, 0);
            tc.addColumn(9, "modellvariante", -1, 157, 2, 0);
            tc.addColumn(10, "kraftstoff", -1, 100, 2, 0);
            tc.addColumn(11, "getriebe", -1, 146, 2, 0);
            tc.addColumn(12, "kilometerstand", 3, 72, 2, 6);
            tc.addColumn(13, "leistung_kw_(ps)", -1, 132, 2, 6);
            tc.addColumn(14, "erstzulassung", -1, 100, 2, 3);
            tc.addColumn(15, "tueren", -1, 100, 2, 6);
            tc.addColumn(16, "sitzplaetze", -1, 100, 2, 6);
            tc.addColumn(17, "fahrzeugart", -1, 97, 2, 0);
            tc.addColumn(18, "aussenfarbe", -1, 100, 2, 0);
            tc.addColumn(19, "metallic", -1, 100, 2, 5);
            tc.addColumn(20, "schadstoffklasse", -1, 100, 2, 0);
            tc.addColumn(21, "feinstaubplakette", -1, 100, 2, 0);
            tc.addColumn(22, "hu/au_neu", -1, 100, 2, 5);
            tc.addColumn(23, "scheckheftgepflegt", -1, 100, 2, 5);
            tc.addColumn(24, "verkaufspreis_1", 4, 86, 4, 7);
            tc.addColumn(25, "verkaufspreis_2", -1, 100, 4, 7);
            tc.addColumn(26, "verkaufspreis_3", -1, 100, 4, 7);
            tc.addColumn(27, "schaetzwert", -1, 155, 4, 7);

            tc.addColumn(28, "kommentar", -1, 100, 2, 0);
            tc.addColumn(29, "zustand", 5, 100, 2, 0);

            tc.addColumn(30, "unfallfahrzeug", -1, 100, 2, 5);
            tc.addColumn(31, "anz._fahrzeughalter", -1, 100, 2, 6);
            tc.addColumn(32, "letztes_kennzeichen", -1, 100, 2, 0);
            tc.addColumn(34, "anrede", -1, 100, 2, 0);
            tc.addColumn(35, "name1", -1, 100, 2, 0);
            tc.addColumn(36, "name2", -1, 100, 2, 0);            
            tc.addColumn(37, "reserviert_bis", -1, 100, 2, 3);
            tc.addColumn(38, "reserviert", -1, 100, 2, 0);
            
            tc.addColumn(39, "parkplatznummer", -1, 100, 2, 0);
            tc.addColumn(40, "wegbeschreibung", -1, 100, 2, 0);
            tc.addColumn(41, "detaillierte_beschreibung", -1, 100, 2, 0);
         }

         // For a view other than 0, 1 or 100 the layout is stored with no columns.
         c.getData().getTabellenSpalten().set(tc);
      }

      // ---------------------------
      // Fahrzeug - Sortierung
      // ---------------------------
      TabellenSortierung ts = c.getData().getTabellenSortierungen()
         .getTabellenSortierungNachTabNr(tabellenID, viewID);
      currentVersion = "1.04";
      // Both branches build the same single field (4, 6), matching nummer's first and last
      // arguments.
      if (ts == null || !ts.getVersion().equals(currentVersion)) {

         if (viewID == 0 || viewID == 100) {
            TabellenSortierungsFeld[] tsf =
               {
                new TabellenSortierungsFeld(4, 6)
               };

            ts = new TabellenSortierung(tabellenID, viewID, currentVersion, false, tsf);
         }
         else if (viewID == 1) {
            TabellenSortierungsFeld[] tsf =
               {
                new TabellenSortierungsFeld(4, 6)
               };

            ts = new TabellenSortierung(tabellenID, viewID, currentVersion, false, tsf);
         }
      }
      // This sits outside the version check, so the sort order is written on every call: a current
      // one as fetched, a rebuilt one after the check, and for another view with nothing stored,
      // null.
      c.getData().getTabellenSortierungen().set(ts);
   }
}
