package belrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.PanelNummirierung;
import tmtemplate.einstellungen.PanelWaehrung;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The settings pages and the File menu's import and backup.
 */
public class SettingsTest {

   private static DataboxZeile auto(AutoController c, String nummer, String marke, String modell,
      String erstzulassung, String metallic) {

      return TestSupport.zeile(c.getData(), 1500, 0, "2001-01-01 10:00:00.000", 4, nummer, 7, marke, 8, modell, 14,
         erstzulassung, 19, metallic, 24, "15000");
   }

   @Test
   public void aSavedCurrencySymbolIsTheOneReadAfterARestart() throws Exception {

      AutoController c = TestSupport.controller();
      PanelWaehrung seite = new PanelWaehrung(c);
      TestSupport.finde(seite, JTextField.class).get(0).setText("CHF");
      TestSupport.knopf(seite, c.s("speichern")).doClick();

      assertEquals("CHF", new AutoController("tm10_auto", "V2.01.22").getWaehrungszeichen());
   }

   @Test
   public void aSavedPrefixAndLastNumberAreTheOnesTheEditPanelsRead() throws Exception {

      AutoController c = TestSupport.controller();
      c.setEinstellung("num.nummer.1500", "7");
      PanelNummirierung seite = new PanelNummirierung(c);
      seite.addItem(c.s("autos"), "num.praefix.1500", "num.nummer.1500");
      List<JTextField> felder = TestSupport.finde(seite, JTextField.class);
      assertEquals("7", felder.get(1).getText());
      felder.get(0).setText("FZ-");
      felder.get(1).setText("41");
      TestSupport.knopf(seite, c.s("speichern")).doClick();

      assertEquals("FZ-", c.getEinstellung("num.praefix.1500"));
      assertEquals(41, c.getEinstellungInt("num.nummer.1500"));
   }

   @Test
   public void aRestoredBackupBringsBackItsRowsAndSettings() throws Exception {

      AutoController c = TestSupport.controller();
      DataboxZeile a = auto(c, "1", "Audi", "A4", "", "");
      DataboxZeile b = auto(c, "2", "BMW", "X1", "", "");
      c.setEinstellung("waehrung", "CHF");
      File zip = new File(Files.createTempDirectory("sicherung").toFile(), "sicherung.zip");
      JMenu menu = (JMenu) MenuFile.getMenuSicherung(c);
      JMenuItem erstellen = (JMenuItem) TestSupport.knopf(menu.getPopupMenu(), c.s("sicherung_erstellen"));
      TestSupport.spaeter(erstellen::doClick);
      TestSupport.waehleDatei(zip);

      a.set(7, "Opel");
      c.getData().updateTabelle(1500, a);
      c.getData().remove(1500, b);
      DataboxZeile neu = auto(c, "3", "Kia", "Ceed", "", "");
      c.setEinstellung("waehrung", "$");
      JMenuItem wiederherstellen = (JMenuItem) TestSupport.knopf(menu.getPopupMenu(),
         c.s("sicherung_wiederherstellen"));
      TestSupport.spaeter(wiederherstellen::doClick);
      TestSupport.antworte(JOptionPane.YES_OPTION);
      TestSupport.waehleDatei(zip);
      assertEquals(c.s("sicherung_wiederhergestellt"), TestSupport.antworte(JOptionPane.OK_OPTION));

      assertEquals("Audi", c.getData().getTabelle(1500, 0).getObjById(a.getId()).get(7));
      assertEquals("X1", c.getData().getTabelle(1500, 0).getObjById(b.getId()).get(8));
      assertNull(c.getData().getTabelle(1500, 0).getObjById(neu.getId()));
      assertEquals("CHF", c.getWaehrungszeichen());
   }

   @Test
   public void exportedVehiclesComeBackThroughTheImportMenu() throws Exception {

      AutoController c = TestSupport.controller();
      VehicleTableSetup.setupTable(c, 1500, 0);
      VehicleTableSetup.setupTable(c, 1500, 100);
      TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(1500, 0);
      for (TabellenColumns.Spalte s : tc.getSpalten()) {
         if (s.feldNr == 14 || s.feldNr == 19) {
            s.position = 20 + s.feldNr;
         }
      }
      c.getData().getTabellenSpalten().set(tc);
      List<DataboxZeile> alt = new ArrayList<DataboxZeile>();
      alt.add(auto(c, "1", "Audi", "A4 \"Avant\"; quattro", "2019-03-01", "1"));
      alt.add(auto(c, "2", "BMW", "X1", "", ""));
      JTable t = new JTable();
      TmTabelle.setTabMod(c, 1500, 0, t, null);
      File csv = new File(Files.createTempDirectory("export").toFile(), "autos.csv");
      TestSupport.spaeter(() -> TmExportTabelle.export(c, t, "autos"));
      TestSupport.waehleDatei(csv);

      JMenu menu = MenuFile.getMenuImport(c);
      MenuFile.addTabelle(c, menu, 1500, 100, c.s("autos"), null);
      JMenuItem item = (JMenuItem) TestSupport.knopf(menu.getPopupMenu(), c.s("autos"));
      TestSupport.spaeter(item::doClick);
      TestSupport.waehleDatei(csv);
      TestSupport.antworte(JOptionPane.OK_OPTION);

      List<DataboxZeile> zeilen = c.getData().getTabelle(1500, 0).getZeilen();
      assertEquals(4, zeilen.size());
      for (DataboxZeile z : alt) {
         DataboxZeile neu = null;
         for (DataboxZeile n : zeilen) {
            if (n.getId() != z.getId() && n.get(4).equals(z.get(4))) {
               neu = n;
            }
         }
         for (int feld : new int[] { 7, 8, 14, 19, 24 }) {
            assertEquals(z.get(feld), neu.get(feld));
         }
         assertNotEquals(z.get(0), neu.get(0));
         assertNotNull(TmTimestamp.getDateFromTimeStamp(neu.get(0)));
      }
   }
}
