/*
 * Exercises the vehicle editor's remaining tabs on a vehicle created fresh in setup: description,
 * photos, features, seller, buyer, offers and test drives. Setup keeps the controller and the
 * editor in fields, and every helper works on that one editor, while auto() reads its single
 * stored row back for column checks. Seller and buyer share one routine that differs only in the
 * first column of the block it checks: 42 for the seller, 51 for the buyer. Most tests save the
 * vehicle first so that linked rows can carry its id.
 */
package belrovo.buyer.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import belrovo.TestSupport;
import belrovo.contacts.PersonDetailPanel;
import belrovo.main.MainFrame;
import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmDatum;

/**
 * The vehicle editor's tabs beside General and Reminders, used on a new vehicle opened with New in
 * the Vehicles tab.
 */
public class CarEditPanelTest {

   /**
    * Taken from the vehicles container's controller field in setup, and used for the button labels
    * and settings below.
    */
   private Controller c;
   private CarEditPanel editor;

   /** Starts the program, opens a new vehicle from the Vehicles tab and gives it a make. */
   @Before
   public void neuesAuto() throws Exception {

      MainFrame f = TestSupport.starte();
      TabContainerPanel autos = TestSupport.finde(f, TabContainerPanel.class).get(0);
      c = autos.controller;
      TestSupport.klick(autos, c.s("anlegen"));
      editor = TestSupport.warteAuf(CarEditPanel.class);
      // The make is chosen by the same string that the test drive test later compares against
      // column 14.
      TestSupport.edt(() -> tab(FahrzeugEditPanel.class).markeCombo.setSelectedItem(c.s("audi")));
   }

   /** Shows the editor's tab that holds a panel of this type, and returns the panel. */
   private <T extends JComponent> T tab(Class<T> typ) {

      T panel = TestSupport.finde(editor, typ).get(0);
      // The tab is selected directly, not on the event thread, so callers run tab through lies or
      // inside edt.
      TestSupport.finde(editor, JTabbedPane.class).get(0).setSelectedComponent(panel);
      return panel;
   }

   private void speichern() throws Exception {

      TestSupport.edt(() -> TestSupport.speichernKnopf(editor).doClick());
   }

   /** The saved vehicle, read from disk. */
   private static DataboxZeile auto() {

      List<DataboxZeile> autos = TestSupport.gespeichert(1500);
      // Exactly one vehicle row is expected, so every save must update the new vehicle's row
      // rather than add another.
      assertEquals(1, autos.size());
      return autos.get(0);
   }

   /** In the open contact picker: creates a contact of this name with its New button and chooses it. */
   private void neuerKontaktImPicker(String name) throws Exception {

      DialogEinstellungenDict picker = TestSupport.warteAuf(DialogEinstellungenDict.class);
      // The click goes through spaeter because it opens the edit dialog that warteAuf then waits
      // for.
      TestSupport.spaeter(() -> TestSupport.knopf(picker, c.s("anlegen")).doClick());
      DialogEinstellung_Edit d = TestSupport.warteAuf(DialogEinstellung_Edit.class);
      TestSupport.edt(() -> {
         name(d).setText(name);
         TestSupport.knopf(d, c.s("ok")).doClick();
      });
      // The new contact is chosen in the picker only after its edit dialog has been closed with
      // OK.
      TestSupport.klick(picker, c.s("auswaehlen"));
   }

   /** The name field of a contact's edit dialog. */
   private static JTextField name(DialogEinstellung_Edit d) {

      return TestSupport.finde(TestSupport.finde(d, PersonDetailPanel.class).get(0), JTextField.class).get(0);
   }

   /**
    * Seller and buyer tabs alike: a contact picked with a new contact, sale date, price and terms
    * saved from column erste on; the contact opened with the details button and renamed; then
    * removed after the question, which empties the columns on the next save.
    */
   private void kontaktReiter(JComponent reiter, int erste) throws Exception {

      TestSupport.spaeter(() -> TestSupport.knopf(reiter, c.s("aendern")).doClick());
      neuerKontaktImPicker("Miller");
      TestSupport.edt(() -> {
         // the editable fields in layout order: price, date
         List<JTextField> felder = TestSupport.finde(reiter, JTextField.class);
         felder.get(0).setText("12500");
         // The date is typed in the form TmDatum.getCurDatum gives and must come back in the row
         // as ISO yyyy-MM-dd.
         felder.get(1).setText(TmDatum.getCurDatum(c));
         TestSupport.finde(reiter, JTextArea.class).get(0).setText("Cash");
      });
      speichern();
      DataboxZeile kontakt = TestSupport.gespeichert(1550).get(0);
      DataboxZeile auto = auto();
      // Offsets from erste are 0 contact id, 1 the contact's number from its column 4, 3 its name,
      // 6 date, 7 price and 8 terms; for the seller at 42 that spans columns 42 to 50, for the
      // buyer at 51 columns 51 to 59.
      assertEquals("" + kontakt.getId(), auto.get(erste));
      assertEquals(kontakt.get(4), auto.get(erste + 1));
      assertEquals("Miller", auto.get(erste + 3));
      assertEquals(LocalDate.now().toString(), auto.get(erste + 6));
      assertEquals("12500", auto.get(erste + 7));
      assertEquals("Cash", auto.get(erste + 8));

      TestSupport.spaeter(() -> TestSupport.knopf(reiter, c.s("details")).doClick());
      DialogEinstellung_Edit d = TestSupport.warteAuf(DialogEinstellung_Edit.class);
      TestSupport.edt(() -> {
         assertEquals("Miller", name(d).getText());
         name(d).setText("Miller-Smith");
         TestSupport.knopf(d, c.s("ok")).doClick();
      });
      // The rename reaches both the contact row's column 6 and the name copied into the vehicle
      // row, once the vehicle is saved again.
      speichern();
      assertEquals("Miller-Smith", TestSupport.gespeichert(1550).get(0).get(6));
      assertEquals("Miller-Smith", auto().get(erste + 3));

      TestSupport.spaeter(() -> TestSupport.knopf(reiter, c.s("loeschen")).doClick());
      TestSupport.antworte(JOptionPane.YES_OPTION);
      // Removal shows only after saving: the id becomes -1 and the eight columns after it are
      // emptied.
      speichern();
      auto = auto();
      assertEquals("-1", auto.get(erste));
      for (int i = erste + 1; i <= erste + 8; i++) {
         assertEquals("", auto.get(i));
      }
   }

   @Test
   public void theDescriptionIsSavedWithTheVehicleAndOnClosingItsChangedTab() throws Exception {

      speichern();
      JTextArea beschreibung = TestSupport.finde(TestSupport.finde(editor, DescriptionPanel.class).get(0), JTextArea.class).get(0);
      // Right after a save nothing is pending, so the save button starts disabled and the
      // description edit alone enables it.
      TestSupport.edt(() -> {
         assertFalse(TestSupport.speichernKnopf(editor).isEnabled());
         tab(DescriptionPanel.class);
         beschreibung.setText("One owner");
         assertTrue(TestSupport.speichernKnopf(editor).isEnabled());
      });
      speichern();
      assertEquals("One owner", auto().get(41));

      // The editor sits in a tab of its own, and its close button is found in that tab's header
      // component.
      JTabbedPane reiter = (JTabbedPane) editor.getParent();
      TestSupport.edt(() -> beschreibung.setText("Two owners"));
      AbstractButton zu = TestSupport.knopf(reiter.getTabComponentAt(reiter.indexOfComponent(editor)), c.s("schliessen"));
      TestSupport.spaeter(zu::doClick);
      TestSupport.antworte(JOptionPane.YES_OPTION);
      // The empty edt task holds the test until the save and closing set off by the yes answer
      // have run; then column 41 holds Two owners and index -1 shows the tab is gone.
      TestSupport.edt(() -> {
      });
      assertEquals("Two owners", auto().get(41));
      assertEquals(-1, reiter.indexOfComponent(editor));
   }

   @Test
   public void anAddedPhotoIsCopiedIntoTheImageFolderAndStoredUnderTheVehicle() throws Exception {

      // A real 4 by 3 PNG in a temporary folder gives the copy something to compare byte by byte.
      File foto = new File(Files.createTempDirectory("foto").toFile(), "front.png");
      ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", foto);
      speichern();
      PhotosPanel reiter = TestSupport.lies(() -> tab(PhotosPanel.class));
      TestSupport.spaeter(() -> TestSupport.knopf(reiter, c.s("hinzufuegen")).doClick());
      TestSupport.waehleDatei(foto);

      // The photo row holds the vehicle id in column 0, the original file name in 2 and the stored
      // file name in 3; the last is read back rather than assumed.
      List<DataboxZeile> fotos = TestSupport.gespeichert(1503);
      assertEquals(1, fotos.size());
      assertEquals(Arrays.asList("" + auto().getId(), "front.png"), Arrays.asList(fotos.get(0).get(0), fotos.get(0).get(2)));
      File kopie = new File(TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG, fotos.get(0).get(3));
      assertArrayEquals(Files.readAllBytes(foto.toPath()), Files.readAllBytes(kopie.toPath()));
   }

   @Test
   public void aFeatureIsStoredUnderTheVehicleAndItsKindInTheDictionary() throws Exception {

      speichern();
      TestSupport.edt(() -> {
         // Keys is typed into the combo's editor as a new kind, the last text field on the tab
         // takes the value 2, and the tab's own save button stores it.
         FeaturesPanel reiter = tab(FeaturesPanel.class);
         ((JComboBox<?>) TestSupport.finde(reiter, JComboBox.class).get(0)).getEditor().setItem("Keys");
         List<JTextField> felder = TestSupport.finde(reiter, JTextField.class);
         felder.get(felder.size() - 1).setText("2");
         TestSupport.knopf(reiter, c.s("speichern")).doClick();
      });

      // The feature row keeps vehicle id, kind and value in columns 0, 2 and 3, and the new kind
      // is also added to the 1506 rows.
      List<DataboxZeile> merkmale = TestSupport.gespeichert(1505);
      assertEquals(1, merkmale.size());
      assertEquals("" + auto().getId(), merkmale.get(0).get(0));
      assertEquals("Keys", merkmale.get(0).get(2));
      assertEquals("2", merkmale.get(0).get(3));
      assertEquals("Keys", TestSupport.gespeichert(1506).get(0).get(2));
   }

   @Test
   public void theSellerIsPickedOpenedRemovedAndSavedWithTheVehicle() throws Exception {

      kontaktReiter(TestSupport.lies(() -> tab(SellerPanel.class)), 42);
   }

   @Test
   public void theBuyerIsPickedOpenedRemovedAndSavedWithTheVehicle() throws Exception {

      kontaktReiter(TestSupport.lies(() -> tab(BuyerEditPanel.class)), 51);
   }

   @Test
   public void aNewOfferGetsItsContactAndNumberAndIsListedUnderTheVehicle() throws Exception {

      // Prefix A- and counter 41 make the offer's number A-42, and saving moves the stored counter
      // to 42.
      c.setEinstellung("num.praefix.1540", "A-");
      c.setEinstellung("num.nummer.1540", "41");
      speichern();
      CarsOfferPanel reiter = TestSupport.lies(() -> tab(CarsOfferPanel.class));
      TestSupport.spaeter(() -> TestSupport.knopf(reiter, c.s("anlegen")).doClick());
      neuerKontaktImPicker("Miller");
      // After the contact is chosen, the offer's own edit dialog is open, and its OK saves the
      // offer.
      DialogEinstellung_Edit d = TestSupport.warteAuf(DialogEinstellung_Edit.class);
      TestSupport.klick(d, c.s("ok"));

      List<DataboxZeile> angebote = TestSupport.gespeichert(1540);
      assertEquals(1, angebote.size());
      DataboxZeile angebot = angebote.get(0);
      assertEquals("A-42", angebot.get(4));
      // The offer copies the contact id into column 5, the contact's name into 8 and the vehicle
      // id into 12.
      assertEquals("" + TestSupport.gespeichert(1550).get(0).getId(), angebot.get(5));
      assertEquals("Miller", angebot.get(8));
      assertEquals("" + auto().getId(), angebot.get(12));
      assertEquals("42", c.getEinstellung("num.nummer.1540"));
      TestSupport.edt(() -> assertEquals(1, TestSupport.finde(reiter, JTable.class).get(0).getRowCount()));

      // stored without its creation time, the offer still keeps its own number on saving
      angebot.set(0, "");
      c.getData().add(1540, angebot);
      TestSupport.markiere(reiter, "A-42");
      TestSupport.spaeter(() -> TestSupport.knopf(reiter, c.s("aendern")).doClick());
      TestSupport.klick(TestSupport.warteAuf(DialogEinstellung_Edit.class), c.s("ok"));
      // Saving the edited offer fills column 0 again.
      assertFalse(TestSupport.gespeichert(1540).get(0).get(0).isEmpty());
   }

   @Test
   public void aNewTestDriveOfTheVehicleIsListedUnderIt() throws Exception {

      speichern();
      TestDrivePanel reiter = TestSupport.lies(() -> tab(TestDrivePanel.class));
      TestSupport.spaeter(() -> TestSupport.knopf(reiter, c.s("anlegen")).doClick());
      // OK in the new drive's dialog saves it already linked to this vehicle, with id, number and
      // make in columns 12, 13 and 14.
      DialogEinstellung_Edit d = TestSupport.warteAuf(DialogEinstellung_Edit.class);
      TestSupport.klick(d, c.s("ok"));

      List<DataboxZeile> fahrten = TestSupport.gespeichert(1590);
      assertEquals(1, fahrten.size());
      DataboxZeile auto = auto();
      assertEquals("" + auto.getId(), fahrten.get(0).get(12));
      assertEquals(auto.get(4), fahrten.get(0).get(13));
      assertEquals(c.s("audi"), fahrten.get(0).get(14));
      TestSupport.edt(() -> assertEquals(1, TestSupport.finde(reiter, JTable.class).get(0).getRowCount()));
   }
}
