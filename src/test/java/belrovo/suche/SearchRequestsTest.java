/*
 * Starts the main window with prepared rows and settings and works the Search requests list as a
 * user does. It covers new requests with a picked contact and the next number, and editing a
 * request in place. It also covers changing the request's contact and editing it from the form,
 * ticking equipment, and the documents listed for a selected request. Results are read back with
 * TestSupport.gespeichert. In table 1580, column 4 holds the request number, 5 the contact's id, 6
 * the contact number, 8 its name and 34 the request text.
 */
package belrovo.suche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import belrovo.TestSupport;
import belrovo.caredit.dict.CheckBoxList;
import belrovo.caredit.dict.DictSelectionDialog;
import belrovo.caredit.dict.ListItemCheckBox;
import belrovo.contacts.PersonEditPanel;
import belrovo.main.MainFrame;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * The Search requests tab: new and edited requests, their contact, equipment and documents.
 */
public class SearchRequestsTest {

   /** Opens the row of the list in its edit form. */
   private static SuchanfrageEditPanel bearbeite(SuchanfragenPanel p, int zeile) throws Exception {

      TestSupport.zeige(p);
      // Exactly one row is selected, so Edit acts on it.
      TestSupport.edt(() -> TestSupport.tabelle(p).setRowSelectionInterval(zeile, zeile));
      TestSupport.spaeter(() -> TestSupport.knopf(p, "Edit").doClick());
      return TestSupport.warteAuf(SuchanfrageEditPanel.class);
   }

   @Test
   public void aNewRequestPicksItsContactAtOnceTakesTheNextNumberAndCanBeEdited() throws Exception {

      // The settings make S the prefix and 4 the last number, so the first new request is proposed
      // as S5. The one contact row has number K1 in column 4 and name Meier in column 6.
      MainFrame f = TestSupport.starte("num.praefix.1580=S\nnum.nummer.1580=4\n",
         d -> TestSupport.zeile(d, 1550, 0, "2024-01-01 10:00:00.000", 4, "K1", 6, "Meier"));
      SuchanfragenPanel p = TestSupport.finde(f, SuchanfragenPanel.class).get(0);
      TestSupport.zeige(p);

      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      // The contact is picked right after New and before the form is awaited, and its number and
      // name then appear in the form.
      TestSupport.waehle("Meier");
      SuchanfrageEditPanel e = TestSupport.warteAuf(SuchanfrageEditPanel.class);
      assertTrue(TestSupport.texte(e).containsAll(Arrays.asList("S5", "K1", "Meier")));
      TestSupport.druecke(e, "OK");

      TestSupport.spaeter(() -> TestSupport.menuePunkt(f, "New", "New search request").doClick());
      TestSupport.waehle("Meier");
      SuchanfrageEditPanel e2 = TestSupport.warteAuf(SuchanfrageEditPanel.class);
      // The form's first text area holds the request text, which is saved in column 34.
      TestSupport.edt(() -> TestSupport.finde(e2, JTextArea.class).get(0).setText("Estate"));
      TestSupport.druecke(e2, "OK");

      // The second request took S6.
      assertEquals(Arrays.asList("S5", "S6"), TestSupport.nummern(p));
      List<DataboxZeile> rows = TestSupport.gespeichert(1580);
      assertEquals(Arrays.asList("S6", "K1", "Meier", "Estate"),
         Arrays.asList(rows.get(1).get(4), rows.get(1).get(6), rows.get(1).get(8), rows.get(1).get(34)));
      Properties einstellungen = new Properties();
      // The settings are read back from einstellungen.properties on disk, so the check covers what
      // was written and not only the value in memory.
      Data.ladeProperties(new File(TmTemplate.DATA_PFAD, "einstellungen.properties"), einstellungen);
      assertEquals("6", einstellungen.getProperty("num.nummer.1580"));

      SuchanfrageEditPanel e3 = bearbeite(p, 1);
      TestSupport.edt(() -> TestSupport.finde(e3, JTextArea.class).get(0).setText("Estate, blue"));
      TestSupport.druecke(e3, "OK");
      // Editing row 1 rewrites that row, so there are still two rows and only its text has
      // changed.
      assertEquals(2, TestSupport.gespeichert(1580).size());
      assertEquals("Estate, blue", TestSupport.gespeichert(1580).get(1).get(34));
   }

   @Test
   public void theContactIsChangedInThePickerAndOpenedInItsEditDialog() throws Exception {

      MainFrame f = TestSupport.starte("", d -> {
         DataboxZeile meier = TestSupport.zeile(d, 1550, 0, "2024-01-01 10:00:00.000", 4, "K1", 6, "Meier");
         TestSupport.zeile(d, 1550, 0, "2024-01-02 10:00:00.000", 4, "K2", 6, "Schulz");
         // stored without its creation time, the request still keeps its own number on saving
         TestSupport.zeile(d, 1580, 4, "S1", 5, meier.getId(), 6, "K1", 8, "Meier");
      });
      SuchanfrageEditPanel e = bearbeite(TestSupport.finde(f, SuchanfragenPanel.class).get(0), 0);

      // The edit_16.png icon at index 0 opens the contact chooser, and picking Schulz replaces K1
      // and Meier in the form.
      TestSupport.spaeter(() -> TestSupport.ikon(e, "edit_16.png", 0).doClick());
      TestSupport.waehle("Schulz");
      assertTrue(TestSupport.texte(e).containsAll(Arrays.asList("K2", "Schulz")));

      // The zoom16.png icon opens the chosen contact's own form, and a rename saved there shows in
      // the request form at once.
      TestSupport.spaeter(() -> TestSupport.ikon(e, "zoom16.png", 0).doClick());
      PersonEditPanel kontakt = TestSupport.warteAuf(PersonEditPanel.class);
      TestSupport.edt(() -> TestSupport.finde(kontakt, JTextField.class).stream()
         .filter(t -> t.getText().equals("Schulz")).findFirst().get().setText("Schulze"));
      TestSupport.druecke(kontakt, "OK");
      assertTrue(TestSupport.texte(e).contains("Schulze"));
      TestSupport.druecke(e, "OK");

      DataboxZeile schulz = TestSupport.gespeichert(1550).get(1);
      assertEquals("Schulze", schulz.get(6));
      DataboxZeile anfrage = TestSupport.gespeichert(1580).get(0);
      // The request stores Schulz's id as text in column 5, along with K2 and the new name, so
      // both the change of contact and the rename are saved.
      assertEquals(Arrays.asList("" + schulz.getId(), "K2", "Schulze"),
         Arrays.asList(anfrage.get(5), anfrage.get(6), anfrage.get(8)));
   }

   @Test
   public void equipmentTickedForANewRequestIsLinkedToItAndShownInTheForm() throws Exception {

      MainFrame f = TestSupport.starte();
      SuchanfragenPanel p = TestSupport.finde(f, SuchanfragenPanel.class).get(0);
      TestSupport.zeige(p);
      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      // Nothing is picked here: the DialogEinstellungenDict is closed and the request form still
      // opens.
      TestSupport.klick(TestSupport.warteAuf(DialogEinstellungenDict.class), "Close");
      SuchanfrageEditPanel e = TestSupport.warteAuf(SuchanfrageEditPanel.class);

      TestSupport.spaeter(() -> TestSupport.knopf(e, "Equipment").doClick());
      DictSelectionDialog d = TestSupport.warteAuf(DictSelectionDialog.class);
      List<String> gewaehlt = new ArrayList<String>();
      TestSupport.tue(() -> {
         CheckBoxList liste = TestSupport.finde(d, CheckBoxList.class).get(0);
         // Items 0 and 2 are ticked, skipping 1, and their texts are kept to compare with the form
         // and the saved links.
         for (int i : new int[] { 0, 2 }) {
            ListItemCheckBox box = (ListItemCheckBox) liste.getModel().getElementAt(i);
            box.setSelected(true);
            gewaehlt.add(box.getText());
         }
         TestSupport.knopf(d, "Close").doClick();
      });
      // The form's table lists the ticked items in order, each text with a leading space.
      assertEquals(Arrays.asList(" " + gewaehlt.get(0), " " + gewaehlt.get(1)), TestSupport.lies(
         () -> Arrays.asList(TestSupport.tabelle(e).getValueAt(0, 0), TestSupport.tabelle(e).getValueAt(1, 0))));
      TestSupport.druecke(e, "OK");

      List<DataboxZeile> links = TestSupport.gespeichert(1581);
      assertEquals(gewaehlt, Arrays.asList(links.get(0).get(2), links.get(1).get(2)));
      String id = "" + TestSupport.gespeichert(1580).get(0).getId();
      // Each tick is saved as a row of table 1581 with the item text in column 2 and the request's
      // id in column 0.
      assertEquals(Arrays.asList(id, id), Arrays.asList(links.get(0).get(0), links.get(1).get(0)));
   }

   @Test
   public void theDocumentButtonShowsOnlyTheDocumentsOfTheRequestsContact() throws Exception {

      MainFrame f = TestSupport.starte("", d -> {
         TestSupport.zeile(d, 1580, 0, "2024-02-01 10:00:00.000", 4, "S1", 6, "K1");
         TestSupport.zeile(d, 1545, 0, "2024-02-01 10:00:00.000", 4, "D1", 9, "K1");
         TestSupport.zeile(d, 1545, 0, "2024-02-02 10:00:00.000", 4, "D2", 9, "K2");
      });
      SuchanfragenPanel p = TestSupport.finde(f, SuchanfragenPanel.class).get(0);
      TestSupport.zeige(p);
      TestSupport.edt(() -> TestSupport.tabelle(p).setRowSelectionInterval(0, 0));
      // The request belongs to K1 through column 6, and documents carry their contact number in
      // column 9, so of D1 for K1 and D2 for K2 only D1 is listed once the request row is
      // selected.
      assertEquals(Arrays.asList("D1"), TestSupport.dokumente(p));
   }
}
