/*
 * Checks persistence and the table machinery that the lists build on. The first test writes rows,
 * a table layout and settings through one controller, then reads them through a fresh controller
 * on the same data folder. The second test checks when setupTable keeps a stored layout and when
 * it rebuilds it. The third test builds a table model with a filter and checks the column order,
 * the sort order, and how changing filter conditions narrows the rows.
 */
package belrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JTable;

import org.junit.Test;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/**
 * The data store, the table setups and the table engine the lists rest on.
 */
public class CoreTest {

   @Test
   public void whatOneControllerWritesANewOneReadsBack() throws Exception {

      AutoController c = TestSupport.controller();
      // Column 7 holds a tab and a newline, so the round trip must keep such characters intact.
      DataboxZeile z = TestSupport.zeile(c.getData(), 1500, 4, "7", 7, "Audi\tA\nB");
      VehicleTableSetup.setupTable(c, 1500, 0);
      c.setEinstellung("num.nummer.1500", "7");
      c.setDBEinstellung("10.filter.marke", "Audi");

      // A second controller with the same name and version reads the data folder that
      // TestSupport.controller() made the program's, so each assertion below checks what was
      // persisted.
      AutoController neu = new AutoController("tm10_auto", "V2.01.22");
      assertEquals("Audi\tA\nB", neu.getData().getTabelle(1500, 0).getObjById(z.getId()).get(7));
      // Column 59 was never set, so it reads back as an empty string rather than null.
      assertEquals("", neu.getData().getTabelle(1500, 0).getObjById(z.getId()).get(59));
      assertEquals("1.09", neu.getData().getTabellenSpalten().getTabellenColumnNachTabNr(1500, 0).getVersion());
      assertEquals(7, neu.getEinstellungInt("num.nummer.1500"));
      assertEquals("Audi", neu.getDBEinstellung("10.filter.marke"));
      assertNull(neu.getDBEinstellung("10.filter.modell"));
      // Ids handed out after a reload must not reuse the id of the stored row.
      assertNotEquals(z.getId(), neu.newDto().getId());
   }

   @Test
   public void aSetupRebuildsAStoredLayoutOnlyForAnotherVersion() throws Exception {

      AutoController c = TestSupport.controller();
      VehicleTableSetup.setupTable(c, 1500, 0);
      TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(1500, 0);
      // Changes column 4's stored position to -1 and stores the layout again, so a later rebuild
      // would be visible.
      tc.getSpalten().get(4).position = -1;
      c.getData().getTabellenSpalten().set(tc);

      // The version matches the stored layout, so setup keeps the edited layout and the -1
      // survives.
      VehicleTableSetup.setupTable(c, 1500, 0);
      assertEquals(-1, c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(1500, 0).getSpalten().get(4).position);

      // An empty layout with version 1.08 replaces the stored one; setup then rebuilds it, putting
      // column 4 back at position 1.
      TabellenColumns alt = new TabellenColumns(1500, 0, "1.08");
      c.getData().getTabellenSpalten().set(alt);
      VehicleTableSetup.setupTable(c, 1500, 0);
      assertEquals(1, c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(1500, 0).getSpalten().get(4).position);
   }

   @Test
   public void theTableShowsItsVisibleColumnsInOrderSortedAndFiltered() throws Exception {

      AutoController c = TestSupport.controller();
      VehicleTableSetup.setupTable(c, 1500, 1);
      DataboxZeile zehn = TestSupport.zeile(c.getData(), 1500, 4, "A10", 7, "BMW");
      DataboxZeile neun = TestSupport.zeile(c.getData(), 1500, 4, "9", 7, "Audi");
      TestSupport.zeile(c.getData(), 1500, 4, "11", 7, "Opel");
      PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(c);
      // Column -1 with a list of ids keeps only those two rows, so the Opel row is left out and 2
      // rows remain.
      filter.addBedingung(-1, Arrays.asList("" + zehn.getId(), "" + neun.getId()));
      JTable t = new JTable();
      TabellenModell m = TmTabelle.setTabMod(c, 1500, 1, t, filter);

      assertEquals(Arrays.asList(c.s("nummer"), c.s("marke"), c.s("modell"), c.s("kilometerstand"),
         c.s("verkaufspreis_1"), c.s("zustand")), Arrays.asList(t.getColumnName(0), t.getColumnName(1),
            t.getColumnName(2), t.getColumnName(3), t.getColumnName(4), t.getColumnName(5)));
      assertEquals(2, t.getRowCount());
      // The "9" row comes first and the "A10" row second, as read back through getObjNachIndex.
      assertEquals("9", t.getValueAt(0, 0));
      assertEquals(zehn, m.getObjNachIndex(1));

      filter.removeAllBedingungen();
      // Replaces the id condition with one on column 7 equal to "Opel"; refreshTabelle applies it
      // to the same model, leaving only row "11".
      filter.addBedingung(7, "Opel");
      TmTabelle.refreshTabelle(m, null, t);
      assertEquals("11", t.getValueAt(0, 0));

      // An id condition with an empty list matches no row, so together with the Opel condition
      // nothing is shown.
      filter.addBedingung(-1, Collections.<String>emptyList());
      TmTabelle.refreshTabelle(m, null, t);
      assertEquals(0, t.getRowCount());
   }
}
