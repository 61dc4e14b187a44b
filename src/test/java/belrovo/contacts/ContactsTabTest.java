/*
 * Drives the Contacts tab of a started main window through its real Swing components. Rows are
 * written straight into the data behind the list, and each test then acts on the list and the
 * contact form the way a user would. Clicks that bring up a form, message or picker go through
 * spaeter and are answered afterwards with warteAuf, antworte, waehle or waehleDatei. Plain
 * changes run through edt. Results are checked in three places: what the list shows, the stored
 * rows read back with gespeichert or daten, and the controller's settings.
 */
package belrovo.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import belrovo.TestSupport;
import belrovo.document.edit.DokumenteReiterPanel;
import belrovo.main.MainFrame;
import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelFotos;
import tmtemplate.gui.standard.TmPanelKontaktdaten;
import tmtemplate.gui.standard.TmPanelMerkmale;

/**
 * The Contacts tab of the running program: its list, the contact form and the jump to the
 * contact's documents.
 */
public class ContactsTabTest {

   /**
    * The frame, the Contacts panel and that panel's controller are set anew before each test by
    * starte, so no test sees another test's window.
    */
   private MainFrame f;
   private ContactsPanel p;
   private Controller c;

   @Before
   public void starte() throws Exception {

      // The Contacts panel is taken as the first one found in the frame and put in front with
      // zeige, so its buttons and table are showing when clicked.
      f = TestSupport.starte();
      p = TestSupport.finde(f, ContactsPanel.class).get(0);
      c = p.controller;
      TestSupport.zeige(p);
   }

   /** A contact stored behind the list's back, without its creation time. */
   private DataboxZeile kontakt(String nummer, String name, String rolle) {

      // The arguments after the table number pair a field number with its value. The tests below
      // read field 4 as the contact's number, 6 as its name and 12 as its role. The row is not in
      // the list until its refresh button is pressed.
      return TestSupport.zeile(c.getData(), 1550, 4, nummer, 6, name, 12, rolle);
   }

   private void waehle(DataboxZeile z) throws Exception {

      TestSupport.edt(() -> {
         // The row index comes from the panel's own table model, so the contact must already be in
         // the list through an earlier refresh.
         int i = p.tableModel.indexVon(z);
         TestSupport.tabelle(p).setRowSelectionInterval(i, i);
      });
   }

   /** Opens the contact form by the list's New button. */
   private PersonEditPanel neuerKontakt() throws Exception {

      // The form is fetched by its class once it appears, because the click does not return it.
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("anlegen")).doClick());
      return TestSupport.warteAuf(PersonEditPanel.class);
   }

   /** The text field beside the label with this text. */
   private static JTextField feld(Component in, String label) {

      // The label text must match exactly, so callers append the colon where the form's labels
      // carry one.
      return TestSupport.nebenLabel(in, label, JTextField.class).get(0);
   }

   @Test
   public void theListFiltersByTextAndRoleAndTheRefreshButtonReadsNewContacts() throws Exception {

      // These three rows are stored while the list is already on screen, so the next assertion
      // expects it still empty.
      kontakt("1", "Meier", c.s("kaeufer"));
      kontakt("2", "Schulz", c.s("verkaeufer"));
      kontakt("3", "Meiners", c.s("verkaeufer"));
      assertEquals(Arrays.asList(), TestSupport.nummern(p));

      TestSupport.klick(p, c.s("aktualisieren"));
      assertEquals(Arrays.asList("1", "2", "3"), TestSupport.nummern(p));
      // After the refresh, a label reading "[3]" shows the count of the three listed rows.
      assertEquals(1, TestSupport.finde(p, JLabel.class).stream().filter(l -> "[3]".equals(l.getText())).count());

      // Filtering ignores case: "MEI" keeps Meier and Meiners and drops Schulz.
      TestSupport.edt(() -> TestSupport.finde(p, JTextField.class).get(0).setText("MEI"));
      assertEquals(Arrays.asList("1", "3"), TestSupport.nummern(p));
      // The role filter narrows the text filter's result rather than replacing it, so only
      // Meiners, the seller, is left.
      TestSupport.edt(() -> TestSupport.finde(p, JComboBox.class).get(0).setSelectedItem(c.s("verkaeufer")));
      assertEquals(Arrays.asList("3"), TestSupport.nummern(p));
   }

   @Test
   public void aNewContactGetsTheProposedNumberAndATakenNumberIsRefused() throws Exception {

      // With prefix "K" and counter "41", the form proposes the prefix followed by the counter
      // plus one, which is "K42".
      c.setEinstellung("num.praefix.1150", "K");
      c.setEinstellung("num.nummer.1150", "41");
      PersonEditPanel form = neuerKontakt();
      String[] vorschlag = new String[2];
      TestSupport.edt(() -> {
         vorschlag[0] = feld(form, c.s("nummer") + ":").getText();
         feld(form, c.s("name1") + ":").setText("Meier");
      });
      TestSupport.druecke(form, c.s("ok"));
      List<DataboxZeile> gespeichert = TestSupport.gespeichert(1550);
      assertEquals("K42", vorschlag[0]);
      assertEquals(1, gespeichert.size());
      assertEquals(Arrays.asList("K42", "Meier"), Arrays.asList(gespeichert.get(0).get(4), gespeichert.get(0).get(6)));
      // Saving the contact writes the used value, 42, back as the counter.
      assertEquals(42, c.getEinstellungInt("num.nummer.1150"));
      assertEquals(Arrays.asList("K42"), TestSupport.nummern(p));

      // The second form is opened from the main menu rather than the list's button, and with the
      // counter now at 42 it proposes "K43".
      TestSupport.spaeter(() -> TestSupport.menuePunkt(f, c.s("anlegen"), c.s("neuer_kunde")).doClick());
      PersonEditPanel zweite = TestSupport.warteAuf(PersonEditPanel.class);
      TestSupport.edt(() -> {
         vorschlag[1] = feld(zweite, c.s("nummer") + ":").getText();
         // Typing over the proposal with the number already taken lets the test check that a
         // duplicate is refused on OK.
         feld(zweite, c.s("nummer") + ":").setText("K42");
         feld(zweite, c.s("name1") + ":").setText("Schulz");
      });
      assertEquals("K43", vorschlag[1]);
      TestSupport.druecke(zweite, c.s("ok"));
      assertEquals(c.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
         TestSupport.antworte(JOptionPane.OK_OPTION));
      // After the refusal the form stays open, and nothing is stored until it is cancelled.
      assertTrue(TestSupport.lies(zweite::isShowing));
      TestSupport.druecke(zweite, c.s("abbrechen"));
      assertEquals(1, TestSupport.gespeichert(1550).size());
   }

   @Test
   public void aContactIsEditedAndOnlyUnprotectedContactsAreDeleted() throws Exception {

      DataboxZeile meier = kontakt("1", "Meier", "");
      DataboxZeile schulz = kontakt("2", "Schulz", "");
      // A row carrying "A" in field 21 is expected to be refused on delete. The row is handed to
      // add again after the mark is set.
      schulz.set(21, "A");
      c.getData().add(1550, schulz);
      TestSupport.klick(p, c.s("aktualisieren"));

      waehle(meier);
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("aendern")).doClick());
      PersonEditPanel form = TestSupport.warteAuf(PersonEditPanel.class);
      String[] name = new String[1];
      TestSupport.edt(() -> {
         name[0] = feld(form, c.s("name1") + ":").getText();
         // The form shows the stored name, "Meier". The new name is checked in the stored row,
         // found by its id.
         feld(form, c.s("name1") + ":").setText("Maier");
      });
      TestSupport.druecke(form, c.s("ok"));
      assertEquals("Meier", name[0]);
      assertEquals("Maier", TestSupport.daten().getTabelle(1550, 0).getObjById(meier.getId()).get(6));

      waehle(schulz);
      JTable t = TestSupport.tabelle(p);
      // A double-click on the selected row opens the same form as the change button, here for
      // Schulz.
      TestSupport.spaeter(() -> TestSupport.doppelklick(t, t.getSelectedRow()));
      PersonEditPanel zweite = TestSupport.warteAuf(PersonEditPanel.class);
      assertEquals("Schulz", TestSupport.lies(() -> feld(zweite, c.s("name1") + ":").getText()));
      TestSupport.druecke(zweite, c.s("abbrechen"));

      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("loeschen")).doClick());
      // Deleting the marked row only shows this message, and both rows are still stored
      // afterwards.
      assertEquals(c.s("dieser_eintrag_kann_nicht_geloescht_werden."), TestSupport.antworte(JOptionPane.OK_OPTION));
      TestSupport.edt(() -> {
      });
      assertEquals(2, TestSupport.gespeichert(1550).size());

      waehle(meier);
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("loeschen")).doClick());
      // An unmarked row asks first, and YES removes it from both the list and the stored data.
      TestSupport.antworte(JOptionPane.YES_OPTION);
      assertEquals(Arrays.asList("2"), TestSupport.nummern(p));
      assertEquals(1, TestSupport.gespeichert(1550).size());
      assertNull(TestSupport.daten().getTabelle(1550, 0).getObjById(meier.getId()));
   }

   @Test
   public void theListIsPrintedSavedAsPdfExportedAndItsColumnsChosen() throws Exception {

      kontakt("7", "Meier", "");
      TestSupport.klick(p, c.s("aktualisieren"));
      // One listed contact, Meier, is printed, saved as PDF and exported, and its name is the text
      // expected in each output.
      TestSupport.druckeUndExportiere(p, "Meier");

      int spalten = TestSupport.tabelle(p).getColumnCount();
      // Hiding the name column leaves one column fewer in the table. The stored column settings
      // then hold a negative position for field 6.
      TestSupport.spalteUmschalten(p, c.s("name1"));
      assertEquals(spalten - 1, TestSupport.tabelle(p).getColumnCount());
      assertTrue(TestSupport.daten().getTabellenSpalten().getTabellenColumnNachTabNr(1550, 0).getSpalten().stream()
         .filter(s -> s.feldNr == 6).findFirst().get().position < 0);
   }

   @Test
   public void theDocumentsButtonBringsTheJournalWithOnlyTheContactsDocuments() throws Exception {

      DataboxZeile meier = kontakt("K1", "Meier", "");
      kontakt("K2", "Schulz", "");
      // Each pair stores a document in table 1545 with its number in field 4 and its contact's
      // number in field 9, so D1 and D3 belong to K1.
      for (String[] d : new String[][] { { "D1", "K1" }, { "D2", "K2" }, { "D3", "K1" } }) {
         TestSupport.zeile(c.getData(), 1545, 4, d[0], 9, d[1]);
      }
      TestSupport.klick(p, c.s("aktualisieren"));
      JTabbedPane haupt = TestSupport.finde(f, JTabbedPane.class).get(0);
      DokumenteReiterPanel dokumente = TestSupport.finde(f, DokumenteReiterPanel.class).get(0);
      JTabbedPane reiter = TestSupport.finde(dokumente, JTabbedPane.class).get(0);
      TestSupport.edt(() -> {
         // Opening a new document puts the document form ahead of the journal in the Documents
         // tab, and the Contacts tab is then put back in front. The closing check on index 0 shows
         // that the jump brought the journal back.
         TestSupport.menuePunkt(f, c.s("anlegen"), c.s("neues_dokument")).doClick();
         haupt.setSelectedComponent(p);
      });

      waehle(meier);
      // Only D1 and D3, whose field 9 is K1, are listed for Meier.
      assertEquals(Arrays.asList("D1", "D3"), TestSupport.dokumente(p));
      assertEquals(0, reiter.getSelectedIndex());
   }

   @Test
   public void theRolePickerSetsTheChosenRoleOrOneMadeInIt() throws Exception {

      PersonEditPanel form = neuerKontakt();
      PersonDetailPanel allgemein = TestSupport.finde(form, PersonDetailPanel.class).get(0);
      TestSupport.spaeter(() -> TestSupport.knopf(allgemein, c.s("auswaehlen...")).doClick());
      // Picking an existing role in the picker sets it in the form's role box.
      TestSupport.waehle(c.s("verkaeufer"));
      assertEquals(c.s("verkaeufer"), allgemein.roleCombo.getSelectedItem());

      TestSupport.spaeter(() -> TestSupport.knopf(allgemein, c.s("auswaehlen...")).doClick());
      // A role made in the picker is selected in the form and also stored once as a row of table
      // 1551 with its name in field 2.
      TestSupport.neuImPicker("Dealer");
      assertEquals("Dealer", allgemein.roleCombo.getSelectedItem());
      assertEquals(1, TestSupport.gespeichert(1551).stream().filter(z -> z.get(2).equals("Dealer")).count());
      TestSupport.edt(() -> feld(form, c.s("name1") + ":").setText("Meier"));
      TestSupport.druecke(form, c.s("ok"));
      DataboxZeile meier = TestSupport.gespeichert(1550).get(0);
      assertEquals("Dealer", meier.get(12));
      assertEquals(Arrays.asList(meier.get(4)), TestSupport.nummern(p));
      // The list's first combo box, its role filter, offers the new role once the contact is
      // saved.
      assertTrue(TestSupport.eintraege(TestSupport.finde(p, JComboBox.class).get(0)).contains("Dealer"));
   }

   @Test
   public void theAddressesContactDataFeaturesAndPhotosOfANewContactAreStoredUnderIt() throws Exception {

      // A real 4 by 4 PNG in a fresh temp folder is needed, because the photo panel is given a
      // file to add.
      File bild = new File(Files.createTempDirectory("bild").toFile(), "meier.png");
      ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", bild);
      PersonEditPanel form = neuerKontakt();
      JTabbedPane reiter = TestSupport.finde(form, JTabbedPane.class).get(0);
      TmPanelAdressen adressen = TestSupport.finde(form, TmPanelAdressen.class).get(0);
      TmPanelKontaktdaten kontaktdaten = TestSupport.finde(form, TmPanelKontaktdaten.class).get(0);
      TmPanelFotos fotos = TestSupport.finde(form, TmPanelFotos.class).get(0);
      TmPanelMerkmale merkmale = TestSupport.finde(form, TmPanelMerkmale.class).get(0);
      TestSupport.edt(() -> {
         feld(form, c.s("name1") + ":").setText("Meier");
         // The address panel's tab is brought to the front and the window validated, so that its
         // fields are laid out before they are found beside their labels.
         reiter.setSelectedComponent(SwingUtilities.getAncestorOfClass(ContactDetailsPanel.class, adressen));
         SwingUtilities.getWindowAncestor(form).validate();
         feld(adressen, c.s("strasse")).setText("Hauptstr. 1");
         TestSupport.knopf(adressen, c.s("speichern")).doClick();
         // The kind of contact data is typed into the combo box's editor, since "Phone" need not
         // be an entry of it already.
         TestSupport.finde(kontaktdaten, JComboBox.class).get(0).getEditor().setItem("Phone");
         feld(kontaktdaten, c.s("wert")).setText("030 1234");
         TestSupport.knopf(kontaktdaten, c.s("speichern")).doClick();
         TestSupport.finde(merkmale, JComboBox.class).get(0).getEditor().setItem("Hobby");
         List<JTextField> felder = TestSupport.finde(merkmale, JTextField.class);
         // The value of a feature is typed into the last text field of the features panel.
         felder.get(felder.size() - 1).setText("Sailing");
         TestSupport.knopf(merkmale, c.s("speichern")).doClick();
      });
      TestSupport.spaeter(() -> TestSupport.knopf(fotos, c.s("hinzufuegen")).doClick());
      TestSupport.waehleDatei(bild);
      // Each sub-panel's entry is saved in the panel first, and only OK on the form stores the
      // contact that the entries are filed under.
      TestSupport.druecke(form, c.s("ok"));

      Data d = TestSupport.daten();
      // The id is turned into a string because the stored rows keep it as text in field 0, where
      // it is compared below.
      String id = "" + d.getTabelle(1550, 0).getZeilen().get(0).getId();
      DataboxZeile adresse = d.getTabelle(1555, 0).getZeilen().get(0);
      DataboxZeile telefon = d.getTabelle(1558, 0).getZeilen().get(0);
      DataboxZeile foto = d.getTabelle(1553, 0).getZeilen().get(0);
      DataboxZeile merkmal = d.getTabelle(1561, 0).getZeilen().get(0);
      assertEquals(Arrays.asList(id, "Hauptstr. 1"), Arrays.asList(adresse.get(0), adresse.get(3)));
      assertEquals(Arrays.asList(id, "Phone", "030 1234"), Arrays.asList(telefon.get(0), telefon.get(2), telefon.get(3)));
      assertEquals(Arrays.asList(id, "meier.png"), Arrays.asList(foto.get(0), foto.get(2)));
      assertEquals(Arrays.asList(id, "Hobby", "Sailing"), Arrays.asList(merkmal.get(0), merkmal.get(2), merkmal.get(3)));
      // The feature's name is also stored in table 1562, field 2, with any others of its kind.
      assertTrue(d.getTabelle(1562, 0).getZeilen().stream().anyMatch(z -> z.get(2).equals("Hobby")));
   }
}
