/*
 * Exercises the vehicles container of a started program as a user meets it: the list with its
 * filters, column choice, printing and export, and the editor's General and Reminders tabs with
 * their pickers. The fields f, autos and c are filled by gestartet after each start or restart,
 * and every helper reaches the window through them, so gestartet must run before any helper is
 * used. Vehicles and dictionary rows are added straight into the data, and the list shows them
 * only after a refresh. Results are checked both on screen and in the rows stored per table,
 * addressed by column index.
 */
package belrovo.buyer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import belrovo.TestSupport;
import belrovo.caredit.dict.CheckBoxList;
import belrovo.caredit.dict.DictSelectionDialog;
import belrovo.caredit.dict.ListItemCheckBox;
import belrovo.main.MainFrame;
import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

/**
 * The vehicles as a user meets them in the started program: the list of the "Vehicles" tab and
 * the editor's General and Reminders tabs.
 */
public class VehicleJobsTest {

   /**
    * These three are set together by gestartet, and set again after a restart so the helpers look
    * at the new window.
    */
   private MainFrame f;
   private TabContainerPanel autos;
   private Controller c;

   private void starte() throws Exception {

      gestartet(TestSupport.starte());
   }

   /** Starts the program with the vehicles A-1 (Audi A4) and B-2 (BMW X5) in the refreshed list. */
   private void starteMitZweiAutos() throws Exception {

      starte();
      auto("A-1", "Audi", "A4", "10000");
      auto("B-2", "BMW", "X5", "80000");
      // The rows were added straight into the data, so the list shows them only after its refresh
      // button is pressed.
      TestSupport.klick(liste(), c.s("aktualisieren"));
   }

   private void gestartet(MainFrame f) {

      this.f = f;
      autos = f.getCarsPanel();
      c = autos.controller;
   }

   private VehicleListPanel liste() {

      return TestSupport.finde(autos, VehicleListPanel.class).get(0);
   }

   /** The vehicle table of the list. */
   private JTable tabelle() {

      // The list may hold more than one table; the vehicle table is the one backed by the list's
      // own model.
      for (JTable t : TestSupport.finde(liste(), JTable.class)) {
         if (t.getModel() == liste().tableModel) {
            return t;
         }
      }
      throw new AssertionError("no vehicle table");
   }

   /** The numbers of the vehicles the list shows, in its order. */
   private List<String> gezeigt() {

      List<String> l = new ArrayList<String>();
      for (int i = 0; i < liste().tableModel.getRowCount(); i++) {
         // Column 4 is the vehicle number, read from the model in display order.
         l.add(liste().tableModel.getObjNachIndex(i).get(4));
      }
      return l;
   }

   private String anzahl() {

      // The count is the label whose text starts with a bracket, such as [3] for three listed
      // vehicles.
      for (JLabel x : TestSupport.finde(liste(), JLabel.class)) {
         if (x.getText().startsWith("[")) {
            return x.getText();
         }
      }
      throw new AssertionError("no count");
   }

   /** The tabs of the "Vehicles" tab: the journal, then one per open vehicle. */
   private JTabbedPane reiter() {

      return TestSupport.finde(autos, JTabbedPane.class).get(0);
   }

   /** The editor in the front tab. */
   private CarEditPanel editor() {

      // Tab 0 is the journal, so a vehicle opened first sits at index 1, and the cast holds only
      // while a vehicle tab is in front.
      return (CarEditPanel) reiter().getSelectedComponent();
   }

   private static FahrzeugEditPanel allgemein(CarEditPanel editor) {

      return TestSupport.finde(editor, FahrzeugEditPanel.class).get(0);
   }

   /** The button that runs this action of the package (several buttons share an icon and tooltip). */
   private static AbstractButton knopfMit(Component in, Class<?> aktion) {

      // Returns the first button whose action listeners include one of the given class.
      for (AbstractButton b : TestSupport.finde(in, AbstractButton.class)) {
         for (ActionListener a : b.getActionListeners()) {
            if (aktion.isInstance(a)) {
               return b;
            }
         }
      }
      throw new AssertionError("no button with " + aktion.getSimpleName());
   }

   private static List<String> spalte(int tabelle, int spalte) {

      List<String> l = new ArrayList<String>();
      // Rows come back in their stored order, so asserts on the result compare order too.
      for (DataboxZeile z : TestSupport.gespeichert(tabelle)) {
         l.add(z.get(spalte));
      }
      return l;
   }

   /** A vehicle stored without its creation time. */
   private DataboxZeile auto(String nummer, String marke, String modell, String km) {

      // Number, make, model and mileage go into columns 4, 7, 8 and 12, and column 0 is left
      // empty.
      return TestSupport.zeile(c.getData(), 1500, 4, nummer, 7, marke, 8, modell, 12, km);
   }

   /** In the open equipment dialog: ticks ABS and Airbags alone, and closes it. */
   private void waehleAbsUndAirbags() throws Exception {

      DictSelectionDialog d = TestSupport.warteAuf(DictSelectionDialog.class);
      TestSupport.edt(() -> {
         CheckBoxList l = TestSupport.finde(d, CheckBoxList.class).get(0);
         // Every entry is set, not just the two wanted, so any earlier ticks are cleared.
         for (int i = 0; i < l.getModel().getSize(); i++) {
            ListItemCheckBox b = (ListItemCheckBox) l.getModel().getElementAt(i);
            b.setSelected(b.getText().equals("ABS") || b.getText().equals("Airbags"));
         }
         TestSupport.knopf(d, c.s("schliessen")).doClick();
      });
      // The empty edt task holds the test until the work queued by closing the dialog has run.
      TestSupport.edt(() -> {
      });
   }

   @Test
   public void aNewVehicleGetsTheProposedNumberAndIsSavedIntoTheList() throws Exception {

      starte();
      // Prefix A- and counter 41 make the proposed number A-42.
      c.setEinstellung("num.praefix.1500", "A-");
      c.setEinstellung("num.nummer.1500", "41");
      // Three model rows under two makes; choosing Audi must offer only A4 and A6, after an empty
      // first entry.
      TestSupport.zeile(c.getData(), 1510, 0, "Audi", 1, "A4");
      TestSupport.zeile(c.getData(), 1510, 0, "Audi", 1, "A6");
      TestSupport.zeile(c.getData(), 1510, 0, "BMW", 1, "X5");
      TestSupport.edt(() -> TestSupport.menuePunkt(f, c.s("anlegen"), c.s("neues_auto")).doClick());
      CarEditPanel editor = editor();
      FahrzeugEditPanel allgemein = allgemein(editor);
      JTextField nummer = TestSupport.finde(allgemein, JTextField.class).get(0);
      assertEquals("A-42", nummer.getText());

      // With the number emptied and no make chosen, the save is refused with a message naming both
      // fields, nothing is stored and the counter stays at 41.
      TestSupport.edt(() -> nummer.setText(""));
      TestSupport.spaeter(() -> TestSupport.speichernKnopf(editor).doClick());
      String meldung = TestSupport.antworte(JOptionPane.OK_OPTION).toString();
      assertTrue(meldung, meldung.contains(c.s("nummer")) && meldung.contains(c.s("marke")));
      assertTrue(TestSupport.gespeichert(1500).isEmpty());
      assertEquals(41, c.getEinstellungInt("num.nummer.1500"));

      TestSupport.edt(() -> {
         nummer.setText("A-42");
         allgemein.markeCombo.setSelectedItem("Audi");
      });
      assertEquals(Arrays.asList("", "A4", "A6"), TestSupport.eintraege(allgemein.modellCombo));
      TestSupport.edt(() -> {
         allgemein.modellCombo.setSelectedItem("A6");
         TestSupport.speichernKnopf(editor).doClick();
      });

      assertEquals(Arrays.asList("A-42"), spalte(1500, 4));
      assertEquals(Arrays.asList("Audi"), spalte(1500, 7));
      assertEquals(Arrays.asList("A6"), spalte(1500, 8));
      // Only the successful save moves the counter to 42, and the tab title becomes make, model
      // and number, as in Audi A6 (A-42).
      assertEquals(42, c.getEinstellungInt("num.nummer.1500"));
      assertEquals("Audi A6 (A-42)", reiter().getTitleAt(1));
      assertEquals("[1]", anzahl());
      assertEquals(Arrays.asList("A-42"), gezeigt());
   }

   @Test
   public void equipmentAndRemindersOfAVehicleAreStoredUnderItsId() throws Exception {

      starte();
      TestSupport.klick(liste(), c.s("anlegen"));
      CarEditPanel editor = editor();
      FahrzeugEditPanel allgemein = allgemein(editor);
      // The dialog this opens is answered by waehleAbsUndAirbags, which leaves two equipment rows
      // with ABS first.
      TestSupport.spaeter(() -> knopfMit(allgemein, AusstattungButtonListener.class).doClick());
      waehleAbsUndAirbags();
      JTable ausstattung = TestSupport.finde(allgemein, JTable.class).get(0);
      assertEquals(2, ausstattung.getRowCount());
      assertEquals("ABS", ausstattung.getValueAt(0, 0));

      ReminderPanel erinnerungen = TestSupport.finde(editor, ReminderPanel.class).get(0);
      List<JTextField> felder = TestSupport.finde(erinnerungen, JTextField.class);
      TestSupport.edt(() -> {
         // A reminder takes a date and a text and is added to its table before the vehicle is
         // saved along with its make.
         felder.get(0).setText(TmDatum.getCurDatum(c));
         felder.get(1).setText("Service");
         TestSupport.knopf(erinnerungen, c.s("hinzufuegen")).doClick();
         allgemein.markeCombo.setSelectedItem("Audi");
         TestSupport.speichernKnopf(editor).doClick();
      });
      // Both equipment rows and the reminder row point at the vehicle's id in column 0, with
      // equipment names in column 2 and the reminder text in column 3.
      String id = "" + TestSupport.gespeichert(1500).get(0).getId();
      assertEquals(Arrays.asList(id, id), spalte(1501, 0));
      assertEquals(Arrays.asList("ABS", "Airbags"), spalte(1501, 2));
      assertEquals(Arrays.asList(id), spalte(1504, 0));
      assertEquals(Arrays.asList("Service"), spalte(1504, 3));
      JTable termine = TestSupport.finde(erinnerungen, JTable.class).get(0);
      assertEquals("Service", termine.getValueAt(0, 1));

      // Deleting the selected ABS row and the reminder shows in storage without another save,
      // since none follows before the asserts.
      TestSupport.edt(() -> {
         ausstattung.setRowSelectionInterval(0, 0);
         knopfMit(allgemein, AusstattungLoeschenButtonListener.class).doClick();
         termine.setRowSelectionInterval(0, 0);
         TestSupport.knopf(erinnerungen, c.s("loeschen")).doClick();
      });
      assertEquals(Arrays.asList("Airbags"), spalte(1501, 2));
      assertEquals(1, ausstattung.getRowCount());
      assertTrue(spalte(1504, 0).isEmpty());
      assertEquals(0, termine.getRowCount());
   }

   @Test
   public void theListFiltersByItsFieldsAndASavedFilterIsBackAtTheNextStart() throws Exception {

      starte();
      auto("A-1", "Audi", "A4", "10000");
      auto("B-2", "BMW", "X5", "80000");
      auto("A-3", "Audi", "A6", "120000");
      TestSupport.klick(liste(), c.s("aktualisieren"));
      assertEquals("[3]", anzahl());

      // The lowercase a6 still finds A-3's A6, and the field's action event applies the filter
      // without the preview button.
      JTextField modell = TestSupport.feld(liste(), "modelField");
      TestSupport.edt(() -> {
         modell.setText("a6");
         modell.postActionEvent();
      });
      assertEquals(Arrays.asList("A-3"), gezeigt());
      assertEquals("[1]", anzahl());

      JTextField kmBis = TestSupport.feld(liste(), "mileageToField");
      JComboBox marke = TestSupport.feld(liste(), "brandCombo");
      TestSupport.edt(() -> {
         modell.setText("");
         // With the model cleared and an upper mileage of 90000, A-1 at 10000 and B-2 at 80000
         // pass while A-3 at 120000 drops out.
         kmBis.setText("90000");
         TestSupport.knopf(liste(), c.s("vorschau_aktualisieren")).doClick();
      });
      assertEquals(Arrays.asList("A-1", "B-2"), gezeigt());
      TestSupport.edt(() -> {
         // Adding the make Audi leaves only A-1, and this combined filter is then saved.
         marke.setSelectedItem("Audi");
         TestSupport.knopf(liste(), c.s("vorschau_aktualisieren")).doClick();
         TestSupport.knopf(liste(), c.s("filter_speichern")).doClick();
      });
      assertEquals(Arrays.asList("A-1"), gezeigt());

      // After the restart the fields and the result come back from the saved filter, once
      // gestartet has pointed the helpers at the new frame.
      gestartet(TestSupport.neustart());
      assertEquals("Audi", ((JComboBox) TestSupport.feld(liste(), "brandCombo")).getSelectedItem());
      assertEquals("90000", ((JTextField) TestSupport.feld(liste(), "mileageToField")).getText());
      assertEquals(Arrays.asList("A-1"), gezeigt());
      assertEquals("[1]", anzahl());
   }

   @Test
   public void theEquipmentFilterKeepsOnlyCarsWithAllChosenEquipmentAndClearingShowsAllAgain() throws Exception {

      starte();
      String a = "" + auto("A-1", "Audi", "A4", "10000").getId();
      String b = "" + auto("B-2", "BMW", "X5", "80000").getId();
      auto("C-3", "Audi", "A6", "120000");
      // A-1 has ABS and Airbags, B-2 only ABS and C-3 none, so asking for both keeps A-1 alone.
      TestSupport.zeile(c.getData(), 1501, 0, a, 2, "ABS");
      TestSupport.zeile(c.getData(), 1501, 0, a, 2, "Airbags");
      TestSupport.zeile(c.getData(), 1501, 0, b, 2, "ABS");
      TestSupport.klick(liste(), c.s("aktualisieren"));
      // The equipment filter's change button is looked for only within the panel that holds the
      // preview button.
      Component ausstattung = TestSupport.knopf(liste(), c.s("vorschau_aktualisieren")).getParent();
      TestSupport.spaeter(() -> TestSupport.knopf(ausstattung, c.s("aendern")).doClick());
      waehleAbsUndAirbags();
      assertEquals(Arrays.asList("A-1"), gezeigt());

      TestSupport.klick(liste(), c.s("filter_loeschen"));
      assertEquals(3, gezeigt().size());
      // Clearing shows all three vehicles again and leaves no rows in 1599.
      assertTrue(TestSupport.gespeichert(1599).isEmpty());
   }

   @Test
   public void aVehicleIsEditedInItsTabAndDeletedFromTheList() throws Exception {

      starteMitZweiAutos();
      // The button found by EditVehicleActionListener opens the marked A-1 in tab 1, with its
      // stored number, make and model loaded.
      TestSupport.markiere(tabelle(), "A-1");
      TestSupport.edt(() -> knopfMit(liste(), EditVehicleActionListener.class).doClick());
      CarEditPanel editor = editor();
      FahrzeugEditPanel allgemein = allgemein(editor);
      assertEquals("Audi A4 (A-1)", reiter().getTitleAt(1));
      assertEquals("A-1", TestSupport.finde(allgemein, JTextField.class).get(0).getText());
      assertEquals("Audi", allgemein.markeCombo.getSelectedItem());
      assertEquals("A4", allgemein.modellCombo.getSelectedItem());

      // A freshly opened vehicle has nothing to save until a field such as the status changes.
      assertFalse(TestSupport.speichernKnopf(editor).isEnabled());
      TestSupport.edt(() -> allgemein.statusCombo.setSelectedItem(c.s("verkauft")));
      assertTrue(TestSupport.speichernKnopf(editor).isEnabled());
      TestSupport.tue(() -> {
         allgemein.modellCombo.setSelectedItem("A6");
         TestSupport.speichernKnopf(editor).doClick();
      });
      // Stored rows keep their order, A-1 then B-2, so the models read A6, X5 and only A-1 has a
      // status in column 5.
      assertEquals(Arrays.asList("A6", "X5"), spalte(1500, 8));
      assertEquals(Arrays.asList(c.s("verkauft"), ""), spalte(1500, 5));
      assertEquals("Audi A6 (A-1)", reiter().getTitleAt(1));
      // The list row for A-1 is found by its number, not by a fixed index.
      assertEquals("A6", liste().tableModel.getObjNachIndex(gezeigt().indexOf("A-1")).get(8));

      TestSupport.markiere(tabelle(), "B-2");
      // A double-click also opens a vehicle, here B-2 in a second vehicle tab at index 2.
      TestSupport.edt(() -> TestSupport.doppelklick(tabelle(), gezeigt().indexOf("B-2")));
      assertEquals("BMW X5 (B-2)", reiter().getTitleAt(2));

      TestSupport.markiere(tabelle(), "A-1");
      TestSupport.spaeter(() -> TestSupport.knopf(liste(), c.s("loeschen")).doClick());
      TestSupport.antworte(JOptionPane.YES_OPTION);
      // The empty edt task holds the test until the deletion set off by the yes answer has run.
      TestSupport.edt(() -> {
      });
      // Deleting A-1 removes its row, its list entry and its open tab, so B-2's tab moves to index
      // 1 beside the journal.
      assertEquals(Arrays.asList("B-2"), spalte(1500, 4));
      assertEquals(Arrays.asList("B-2"), gezeigt());
      assertEquals(2, reiter().getTabCount());
      assertEquals("BMW X5 (B-2)", reiter().getTitleAt(1));
   }

   @Test
   public void theListsColumnsCanBeChosenAndItIsPrintedSavedAsPdfAndExported() throws Exception {

      starteMitZweiAutos();

      // Toggling the make column hides it, giving field 7 a stored position of -1 and taking the
      // column out of the model; a second toggle brings both back.
      TestSupport.spalteUmschalten(liste(), c.s("marke"));
      assertEquals(-1, position(7));
      assertEquals(-1, liste().tableModel.findColumn(c.s("marke")));
      TestSupport.spalteUmschalten(liste(), c.s("marke"));
      assertTrue(position(7) >= 0);
      assertTrue(liste().tableModel.findColumn(c.s("marke")) >= 0);

      File pdf = new File(TmTemplate.DATA_PFAD, "autos.pdf");
      TestSupport.spaeter(() -> TestSupport.knopf(liste(), c.s("tabelle_als_pdf-datei_abspeichern")).doClick());
      TestSupport.waehleDatei(pdf);
      // The PDF is checked through its text for both numbers and one make.
      String text = TestSupport.pdfText(pdf);
      assertTrue(text, text.contains("A-1") && text.contains("B-2") && text.contains("BMW"));

      File csv = new File(TmTemplate.DATA_PFAD, "autos.csv");
      TestSupport.spaeter(() -> TestSupport.knopf(liste(), c.s("exportieren")).doClick());
      TestSupport.waehleDatei(csv);
      // The export reads back as three lines: a header holding the number column's title, then one
      // line per vehicle.
      List<List<String>> export = TmExportTabelle.lesen(TestSupport.inhalt(csv));
      assertEquals(3, export.size());
      assertTrue(export.get(0).contains(c.s("nummer")));
      assertTrue(export.get(1).contains("A-1") && export.get(2).contains("B-2"));

      // Printing shows the system's answer: under Xvfb "No print service found", elsewhere the
      // print dialog; closing it leaves the program as it was.
      TestSupport.spaeter(() -> TestSupport.knopf(liste(), c.s("tabelle_ausdrucken")).doClick());
      Dialog druck = TestSupport.warteAuf(Dialog.class);
      TestSupport.edt(() -> druck.dispatchEvent(new WindowEvent(druck, WindowEvent.WINDOW_CLOSING)));
      // The empty edt task lets the closing of the print dialog finish before the window and
      // cursor are checked.
      TestSupport.edt(() -> {
      });
      assertTrue(f.isShowing());
      assertEquals(Cursor.DEFAULT_CURSOR, liste().getCursor().getType());
   }

   /** The stored position of the column of this field in the list's layout; -1 is hidden. */
   private static int position(int feldNr) {

      // Looks through the stored column layout 0 of table 1500, where field 7 is the one the make
      // is saved in.
      for (TabellenColumns.Spalte s : TestSupport.daten().getTabellenSpalten().getTabellenColumnNachTabNr(1500, 0).getSpalten()) {
         if (s.feldNr == feldNr) {
            return s.position;
         }
      }
      throw new AssertionError("no column " + feldNr);
   }

   @Test
   public void theDocumentsButtonShowsTheDocumentsOfTheChosenVehicle() throws Exception {

      starte();
      auto("A-1", "Audi", "A4", "10000");
      auto("B-2", "BMW", "X5", "80000");
      // Documents name their vehicle by number in column 16: D-1 and D-3 name A-1, and D-2 names
      // B-2.
      TestSupport.zeile(c.getData(), 1545, 4, "D-1", 16, "A-1");
      TestSupport.zeile(c.getData(), 1545, 4, "D-2", 16, "B-2");
      TestSupport.zeile(c.getData(), 1545, 4, "D-3", 16, "A-1");
      TestSupport.klick(liste(), c.s("aktualisieren"));
      TestSupport.markiere(tabelle(), "A-1");
      TestSupport.klick(liste(), c.s("dokumente"));

      assertTrue(f.getDocumentsPanel().isShowing());
      // The numbers are sorted first, so the order in which the documents panel lists them does
      // not matter.
      List<String> l = TestSupport.nummern(f.getDocumentsPanel());
      Collections.sort(l);
      assertEquals(Arrays.asList("D-1", "D-3"), l);
   }

   @Test
   public void theGeneralTabsPickersReservationAndParkingPlace() throws Exception {

      starte();
      // Two BMW models and one Audi model, plus one variant under BMW X5, feed the pickers.
      TestSupport.zeile(c.getData(), 1510, 0, "BMW", 1, "X5");
      TestSupport.zeile(c.getData(), 1510, 0, "BMW", 1, "X3");
      TestSupport.zeile(c.getData(), 1510, 0, "Audi", 1, "A4");
      TestSupport.zeile(c.getData(), 1511, 0, "BMW", 1, "X5", 2, "xDrive30d");
      // The contact's number, salutation, surname and first name sit in columns 4 to 7, and the
      // vehicle keeps copies of them.
      DataboxZeile kunde = TestSupport.zeile(c.getData(), 1550, 0, "2024-01-02 10:00:00.000", 4, "K-7", 5, "Mr", 6,
         "Smith", 7, "John");
      TestSupport.klick(liste(), c.s("anlegen"));
      CarEditPanel editor = editor();
      FahrzeugEditPanel allgemein = allgemein(editor);

      // Each picker button is found by its listener class and opens a chooser that waehle answers
      // with the text to pick.
      TestSupport.spaeter(() -> knopfMit(allgemein, AussenfarbeButtonListener.class).doClick());
      TestSupport.waehle("Blue");
      assertEquals("Blue", allgemein.aussenfarbeCombo.getSelectedItem());
      TestSupport.spaeter(() -> knopfMit(allgemein, MarkeButtonListener.class).doClick());
      TestSupport.waehle("BMW");
      assertEquals("BMW", allgemein.markeCombo.getSelectedItem());
      // Choosing BMW narrows the models to an empty entry, X5 and X3, in the order their rows were
      // added.
      assertEquals(Arrays.asList("", "X5", "X3"), TestSupport.eintraege(allgemein.modellCombo));
      TestSupport.spaeter(() -> knopfMit(allgemein, ModellButtonListener.class).doClick());
      assertEquals(2, TestSupport.waehle("X5"));
      assertEquals("X5", allgemein.modellCombo.getSelectedItem());
      TestSupport.spaeter(() -> knopfMit(allgemein, ModellvarianteButtonListener.class).doClick());
      TestSupport.waehle("xDrive30d");
      assertEquals("xDrive30d", allgemein.modellvarianteCombo.getSelectedItem());

      TestSupport.spaeter(() -> knopfMit(allgemein, KontaktButtonListener.class).doClick());
      TestSupport.waehle("Smith");
      TestSupport.spaeter(() -> knopfMit(allgemein, KontaktOeffnenButtonListener.class).doClick());
      DialogEinstellung_Edit kontakt = TestSupport.warteAuf(DialogEinstellung_Edit.class);
      // The field showing Smith is changed to Smyth in the contact's dialog, and the change must
      // reach both the contact row and the vehicle's copy.
      TestSupport.edt(() -> {
         for (JTextField t : TestSupport.finde(kontakt, JTextField.class)) {
            if (t.getText().equals("Smith")) {
               t.setText("Smyth");
            }
         }
         TestSupport.knopf(kontakt, c.s("ok")).doClick();
      });
      TestSupport.spaeter(() -> knopfMit(allgemein, ParkplatzButtonListener.class).doClick());
      // The parking place is asked for in an input question, whose text field gets P12.
      JOptionPane frage = TestSupport.warteAuf(JOptionPane.class);
      TestSupport.edt(() -> {
         TestSupport.finde(frage, JTextField.class).get(0).setText("P12");
         TestSupport.knopf(frage, "OK").doClick();
      });
      TestSupport.edt(() -> TestSupport.speichernKnopf(editor).doClick());

      DataboxZeile auto = TestSupport.gespeichert(1500).get(0);
      // Make, model, variant and exterior colour land in columns 7, 8, 9 and 18; the contact's id,
      // salutation, surname and first name in 33 to 36, its number in 38, and the parking place in
      // 39.
      assertEquals(Arrays.asList("BMW", "X5", "xDrive30d", "Blue"), Arrays.asList(auto.get(7), auto.get(8), auto.get(9), auto.get(18)));
      assertEquals(Arrays.asList("" + kunde.getId(), "Mr", "Smyth", "John", "K-7", "P12"),
         Arrays.asList(auto.get(33), auto.get(34), auto.get(35), auto.get(36), auto.get(38), auto.get(39)));
      assertEquals(Arrays.asList("Smyth"), spalte(1550, 6));

      TestSupport.spaeter(() -> knopfMit(allgemein, KontaktLoeschenButtonListener.class).doClick());
      // The removal question ends with the contact's surname and first name on a line of their
      // own.
      assertTrue(TestSupport.antworte(JOptionPane.YES_OPTION).toString().endsWith("\nSmyth John"));
      TestSupport.edt(() -> TestSupport.speichernKnopf(editor).doClick());
      auto = TestSupport.gespeichert(1500).get(0);
      // After removal and save, the contact id is -1 and its copies are empty, while the parking
      // place P12 stays.
      assertEquals(Arrays.asList("-1", "", "", "", "", "P12"),
         Arrays.asList(auto.get(33), auto.get(34), auto.get(35), auto.get(36), auto.get(38), auto.get(39)));
   }
}
