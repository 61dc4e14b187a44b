/*
 * Drives the Test drive tab of a started program, seeding rows first and then reading back what
 * was written to storage. The first test follows the number counter and the edit of an existing
 * drive. The second picks a contact and a vehicle inside the editor and opens them. The third
 * checks that the document button filters by vehicle number. Rows are addressed by table number
 * and column index, so the columns asserted here are the layout the saving code must keep.
 */
package belrovo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.Test;

import belrovo.TestSupport;
import belrovo.buyer.ui.CarEditPanel;
import belrovo.buyer.ui.TabContainerPanel;
import belrovo.contacts.PersonEditPanel;
import belrovo.main.MainFrame;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * The Test drive tab: new and edited test drives, their contact and vehicle, and the vehicle's
 * documents.
 */
public class TestDrivesTest {

   /**
    * The prefix P and counter 7 make the next numbers P8 and P9, while the seeded P1 is left
    * alone, so the list reads P1, P8, P9 and the setting ends at 9.
    */
   @Test
   public void aNewTestDriveTakesTheNextNumberStartsNowAndCanBeEdited() throws Exception {

      // P1 is stored without its creation time; it still keeps its own number on saving
      MainFrame f = TestSupport.starte("num.praefix.1590=P\nnum.nummer.1590=7\n", d -> TestSupport.zeile(d, 1590, 4, "P1"));
      TestDrivePanel p = TestSupport.finde(f, TestDrivePanel.class).get(0);
      TestSupport.zeige(p);

      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      TestDriveEditPanel e = TestSupport.warteAuf(TestDriveEditPanel.class);
      LocalDate heute = LocalDate.now();
      // Before anything is saved, the editor already shows the proposed number and today's date in
      // dd.MM.yyyy form.
      assertTrue(TestSupport.texte(e).containsAll(
         Arrays.asList("P8", heute.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))));
      TestSupport.druecke(e, "OK");

      // The menu item is a second way in and takes the next number from the same counter.
      TestSupport.spaeter(() -> TestSupport.menuePunkt(f, "New", "New test drive").doClick());
      TestDriveEditPanel e2 = TestSupport.warteAuf(TestDriveEditPanel.class);
      TestSupport.druecke(e2, "OK");

      assertEquals(Arrays.asList("P1", "P8", "P9"), TestSupport.nummern(p));
      // Index 1 is P8 because the seeded P1 is stored first; its date is saved in ISO form, a
      // clock time as hh:mm:ss in column 21, and column 22 stays empty.
      DataboxZeile erste = TestSupport.gespeichert(1590).get(1);
      assertEquals(Arrays.asList("P8", heute.toString(), ""),
         Arrays.asList(erste.get(4), erste.get(20), erste.get(22)));
      assertTrue(erste.get(21).matches("\\d\\d:\\d\\d:\\d\\d"));
      // The counter is read from the settings file itself, so it must have been written out on
      // saving.
      Properties einstellungen = new Properties();
      Data.ladeProperties(new File(TmTemplate.DATA_PFAD, "einstellungen.properties"), einstellungen);
      assertEquals("9", einstellungen.getProperty("num.nummer.1590"));

      // Editing P1 writes the text area into column 24, and the count of 3 shows the edit replaced
      // the row instead of adding one.
      TestSupport.markiere(p, "P1");
      TestSupport.spaeter(() -> TestSupport.knopf(p, "Edit").doClick());
      TestDriveEditPanel e3 = TestSupport.warteAuf(TestDriveEditPanel.class);
      TestSupport.edt(() -> TestSupport.finde(e3, JTextArea.class).get(0).setText("Short round"));
      TestSupport.druecke(e3, "OK");
      assertEquals("Short round", TestSupport.gespeichert(1590).get(0).get(24));
      assertEquals(3, TestSupport.gespeichert(1590).size());
   }

   @Test
   public void theContactAndTheVehicleArePickedAndOpened() throws Exception {

      // A one-element array lets the seeding lambda hand the vehicle row out to the asserts.
      DataboxZeile[] auto = new DataboxZeile[1];
      MainFrame f = TestSupport.starte("", d -> {
         TestSupport.zeile(d, 1550, 0, "2024-01-01 10:00:00.000", 4, "K1", 6, "Meier");
         auto[0] = TestSupport.zeile(d, 1500, 0, "2024-01-01 10:00:00.000", 4, "A7", 7, "Audi", 8, "A4");
      });
      TestDrivePanel p = TestSupport.finde(f, TestDrivePanel.class).get(0);
      TestSupport.zeige(p);
      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      TestDriveEditPanel e = TestSupport.warteAuf(TestDriveEditPanel.class);

      // Index 0 is the contact's edit icon and 1 the vehicle's; the zoom icons follow the same
      // order.
      TestSupport.spaeter(() -> TestSupport.ikon(e, "edit_16.png", 0).doClick());
      TestSupport.waehle("K1");
      assertTrue(TestSupport.texte(e).containsAll(Arrays.asList("K1", "Meier")));
      TestSupport.spaeter(() -> TestSupport.ikon(e, "zoom16.png", 0).doClick());
      PersonEditPanel kontakt = TestSupport.warteAuf(PersonEditPanel.class);
      assertTrue(TestSupport.texte(kontakt).contains("Meier"));
      TestSupport.druecke(kontakt, "Cancel");

      TestSupport.spaeter(() -> TestSupport.ikon(e, "edit_16.png", 1).doClick());
      TestSupport.waehle("A7");
      assertTrue(TestSupport.texte(e).containsAll(Arrays.asList("A7", "Audi", "A4")));
      // Zooming the vehicle opens no dialog; it switches the frame to the vehicles container and
      // selects an editor for that vehicle's id.
      TestSupport.tue(() -> TestSupport.ikon(e, "zoom16.png", 1).doClick());

      TabContainerPanel autos = TestSupport.finde(f, TabContainerPanel.class).get(0);
      assertSame(autos, TestSupport.lies(() -> ((JTabbedPane) autos.getParent()).getSelectedComponent()));
      assertEquals(auto[0].getId(), (int) TestSupport.lies(() -> ((CarEditPanel) TestSupport.finde(autos,
         JTabbedPane.class).get(0).getSelectedComponent()).getObj().getId()));
      // The stored drive keeps copies: contact id, number and name in columns 5, 6 and 8, and
      // vehicle id, number, make and model in 12 to 15.
      DataboxZeile fahrt = TestSupport.gespeichert(1590).get(0);
      assertEquals(Arrays.asList("" + TestSupport.gespeichert(1550).get(0).getId(), "K1", "Meier",
         "" + auto[0].getId(), "A7", "Audi", "A4"), Arrays.asList(fahrt.get(5), fahrt.get(6), fahrt.get(8),
            fahrt.get(12), fahrt.get(13), fahrt.get(14), fahrt.get(15)));
   }

   @Test
   public void theDocumentButtonShowsOnlyTheDocumentsOfTheTestDrivesVehicle() throws Exception {

      // The drive's column 13 holds A7; D1 names A7 in its column 16 and D2 names A8, so only D1
      // may be listed.
      MainFrame f = TestSupport.starte("", d -> {
         TestSupport.zeile(d, 1590, 0, "2024-02-01 10:00:00.000", 4, "P1", 13, "A7");
         TestSupport.zeile(d, 1545, 0, "2024-02-01 10:00:00.000", 4, "D1", 16, "A7");
         TestSupport.zeile(d, 1545, 0, "2024-02-02 10:00:00.000", 4, "D2", 16, "A8");
      });
      TestDrivePanel p = TestSupport.finde(f, TestDrivePanel.class).get(0);
      TestSupport.zeige(p);
      TestSupport.markiere(p, "P1");
      assertEquals(Arrays.asList("D1"), TestSupport.dokumente(p));
   }
}
