/*
 * Checks the entries of the main window's menu bar: the File menu's backup, import and quit; the
 * shortcut and target tab of each New entry; the pages of the Settings menu; and the About box.
 * Menu entries are looked up by their shown English texts. Entries that bring up a dialog are
 * clicked through spaeter and answered afterwards.
 */
package belrovo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

import org.junit.Test;

import belrovo.TestSupport;
import belrovo.auto.TestDriveEditPanel;
import belrovo.buyer.ui.CarEditPanel;
import belrovo.buyer.ui.VehicleListPanel;
import belrovo.contacts.PersonEditPanel;
import belrovo.document.edit.DocumentEditPanel;
import belrovo.suche.SuchanfrageEditPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * The entries of the main window's menu bar.
 */
public class MenuTest {

   /** The entry of a sub-menu of the menu bar, by the texts shown. */
   static JMenuItem punkt(MainFrame f, String menue, String untermenue, String punkt) {

      // The middle text names a sub-menu, whose entry is then searched in that sub-menu's popup.
      JMenu m = (JMenu) TestSupport.menuePunkt(f, menue, untermenue);
      return (JMenuItem) TestSupport.knopf(m.getPopupMenu(), punkt);
   }

   @Test
   public void theFileMenuImportsVehiclesBacksUpRestoresAndQuits() throws Exception {

      MainFrame f = TestSupport.starte();
      File ordner = Files.createTempDirectory("menue").toFile();
      File zip = new File(ordner, "sicherung.zip");
      // The backup is made before the import, so restoring it later must remove the imported
      // vehicle again.
      TestSupport.spaeter(punkt(f, "File", "Backup", "Create backup")::doClick);
      TestSupport.waehleDatei(zip);

      File csv = new File(ordner, "autos.csv");
      // A semicolon-separated file with quoted values: a header row, then one vehicle.
      Files.write(csv.toPath(), "\"Number\";\"Make\";\"Model\"\n\"77\";\"Kia\";\"Ceed\"\n"
         .getBytes(StandardCharsets.UTF_8));
      TestSupport.spaeter(punkt(f, "File", "Import", "Vehicles")::doClick);
      TestSupport.waehleDatei(csv);
      TestSupport.antworte(JOptionPane.OK_OPTION);
      List<DataboxZeile> autos = TestSupport.gespeichert(1500);
      assertEquals(1, autos.size());
      // Number, make and model of the imported row land in fields 4, 7 and 8 of table 1500.
      assertEquals("77 Kia Ceed", autos.get(0).get(4) + " " + autos.get(0).get(7) + " " + autos.get(0).get(8));
      VehicleListPanel liste = TestSupport.finde(f.tabs.getComponentAt(0), VehicleListPanel.class).get(0);
      TestSupport.klick(liste, "Refresh");
      assertTrue(TestSupport.zellen(liste).contains("Ceed"));

      TestSupport.spaeter(punkt(f, "File", "Backup", "Restore backup")::doClick);
      TestSupport.antworte(JOptionPane.YES_OPTION);
      TestSupport.waehleDatei(zip);
      assertEquals("The backup has been restored", TestSupport.antworte(JOptionPane.OK_OPTION));
      assertTrue(TestSupport.gespeichert(1500).isEmpty());
      TestSupport.klick(liste, "Refresh");
      // The list shows the restore only after its own refresh.
      assertFalse(TestSupport.zellen(liste).contains("Ceed"));

      TestSupport.Ausgang ausgang = new TestSupport.Ausgang();
      // The test's security manager refuses System.exit and records its status, so Quit can be
      // checked without ending the test run. It is reset in finally, whatever the click throws.
      System.setSecurityManager(ausgang);
      try {
         TestSupport.edt(() -> {
            try {
               TestSupport.menuePunkt(f, "File", "Quit").doClick();
            }
            catch (SecurityException e) {
               // System.exit, refused by the test
            }
         });
      }
      finally {
         System.setSecurityManager(null);
      }
      assertEquals(Integer.valueOf(0), ausgang.status);
      // Quit asks to exit with status 0, and the frame is disposed before that.
      assertFalse(f.isDisplayable());
   }

   @Test
   public void eachEntryOfTheNewMenuHasItsKeyAndOpensItsForm() throws Exception {

      MainFrame f = TestSupport.starte();
      String[] eintraege = { "New vehicle", "New customer", "New document", "New search request", "New test drive" };
      for (int i = 0; i < eintraege.length; i++) {
         // The five entries take F1 to F5 in order, as VK_F1 plus the entry's index, with no
         // modifier.
         assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F1 + i, 0),
            TestSupport.menuePunkt(f, "New", eintraege[i]).getAccelerator());
      }
      assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0), TestSupport.menuePunkt(f, "New", "Vehicles")
         .getAccelerator());

      TestSupport.edt(() -> TestSupport.menuePunkt(f, "New", "New vehicle").doClick());
      // Each New entry brings its own main tab to the front, at indexes 0 to 4.
      assertEquals(0, f.tabs.getSelectedIndex());
      CarEditPanel auto = TestSupport.finde(f.tabs.getComponentAt(0), CarEditPanel.class).get(0);
      assertTrue(auto.isShowing());

      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New customer")::doClick);
      TestSupport.druecke(TestSupport.warteAuf(PersonEditPanel.class), "Cancel");
      assertEquals(1, f.tabs.getSelectedIndex());

      TestSupport.edt(() -> TestSupport.menuePunkt(f, "New", "New document").doClick());
      assertEquals(2, f.tabs.getSelectedIndex());
      assertTrue(TestSupport.finde(f.tabs.getComponentAt(2), DocumentEditPanel.class).get(0).isShowing());

      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New search request")::doClick);
      // A new search request first shows a settings dialog, which must be closed before the search
      // form appears.
      TestSupport.druecke(TestSupport.warteAuf(DialogEinstellungenDict.class), "Close");
      TestSupport.druecke(TestSupport.warteAuf(SuchanfrageEditPanel.class), "Cancel");
      assertEquals(3, f.tabs.getSelectedIndex());

      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New test drive")::doClick);
      TestSupport.druecke(TestSupport.warteAuf(TestDriveEditPanel.class), "Cancel");
      assertEquals(4, f.tabs.getSelectedIndex());

      TestSupport.edt(() -> TestSupport.menuePunkt(f, "New", "Vehicles").doClick());
      assertEquals(0, f.tabs.getSelectedIndex());
      // "Vehicles" goes back to the vehicle list in tab 0, hiding the vehicle form.
      assertFalse(auto.isShowing());
      assertTrue(TestSupport.finde(f.tabs.getComponentAt(0), VehicleListPanel.class).get(0).isShowing());
   }

   @Test
   public void eachEntryOfTheSettingsMenuShowsItsPageInTheSettingsTab() throws Exception {

      MainFrame f = TestSupport.starte();
      JMenu menue = f.getJMenuBar().getMenu(2);
      assertEquals("Settings", menue.getText());
      assertEquals(22, menue.getItemCount());
      JPanel seitenPlatz = (JPanel) TestSupport.finde(f.treePanel, JSplitPane.class).get(0).getRightComponent();
      for (int i = 0; i < menue.getItemCount(); i++) {
         JMenuItem punkt = menue.getItem(i);
         // The first tab is put in front before each click, so the check on tab 6 shows that this
         // click switched it.
         TestSupport.edt(() -> f.tabs.setSelectedIndex(0));
         TestSupport.edt(punkt::doClick);
         assertEquals(6, f.tabs.getSelectedIndex());
         // The page now shown on the split pane's right side is named with the entry's text.
         assertEquals(punkt.getText(), seitenPlatz.getComponent(0).getName());
         assertTrue(seitenPlatz.getComponent(0).isShowing());
      }
   }

   @Test
   public void aboutShowsTheVersion() throws Exception {

      MainFrame f = TestSupport.starte();
      TestSupport.spaeter(TestSupport.menuePunkt(f, "Program", "About")::doClick);
      assertTrue(TestSupport.antworte(JOptionPane.OK_OPTION).toString().contains("V2.01.22"));
   }
}
