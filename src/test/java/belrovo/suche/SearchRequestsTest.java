package belrovo.suche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import belrovo.BelroVo;
import belrovo.TestSupport;
import belrovo.caredit.dict.CheckBoxList;
import belrovo.caredit.dict.DictSelectionDialog;
import belrovo.caredit.dict.ListItemCheckBox;
import belrovo.contacts.PersonEditPanel;
import belrovo.document.edit.DokumenteReiterPanel;
import belrovo.main.MainFrame;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * The Search requests tab: new and edited requests, their contact, equipment and documents.
 */
public class SearchRequestsTest {

   /** Closes the program's windows, so that the next test finds only its own. */
   @After
   public void schliesseFenster() throws Exception {

      TestSupport.edt(() -> {
         for (Window w : Window.getWindows()) {
            w.dispose();
         }
      });
   }

   /** Starts the program as TestSupport.starte does, with these settings and rows stored first. */
   private MainFrame starte(String einstellungen, Consumer<Data> daten) throws Exception {

      schliesseFenster();
      File dir = TestSupport.datenordner();
      Files.write(new File(dir, "einstellungen.properties").toPath(), einstellungen.getBytes());
      daten.accept(TestSupport.daten());
      BelroVo.main(new String[] { "-data", dir.getPath() });
      return TestSupport.warteAuf(MainFrame.class);
   }

   /** Stores a row: pairs of column and value. */
   private static DataboxZeile zeile(Data d, int tabelle, Object... werte) {

      DataboxZeile z = new DataboxZeile(d.neueId());
      for (int i = 0; i < werte.length; i += 2) {
         z.set((Integer) werte[i], "" + werte[i + 1]);
      }
      d.add(tabelle, z);
      return z;
   }

   /** Reads from the window on the event thread. */
   private static <T> T lies(Supplier<T> s) throws Exception {

      List<T> l = new ArrayList<T>();
      TestSupport.edt(() -> l.add(s.get()));
      return l.get(0);
   }

   /** Clicks on the event thread and waits for the click, also when it shows a message. */
   private static void klick(Supplier<AbstractButton> knopf) throws Exception {

      TestSupport.spaeter(() -> knopf.get().doClick());
      TestSupport.edt(() -> {
      });
   }

   /** Brings the main tab of the panel to the front. */
   private static void zeige(Component p) throws Exception {

      TestSupport.edt(() -> ((JTabbedPane) p.getParent()).setSelectedComponent(p));
   }

   /** The button showing this icon file. */
   private static AbstractButton ikon(Component c, String datei) {

      for (AbstractButton b : TestSupport.finde(c, AbstractButton.class)) {
         if (b.getIcon() != null && ((ImageIcon) b.getIcon()).getDescription().endsWith(datei)) {
            return b;
         }
      }
      throw new AssertionError("no button " + datei);
   }

   private static JTable tabelle(Component c) {

      return TestSupport.finde(c, JTable.class).get(0);
   }

   /** The numbers (column 4) of the rows the list shows. */
   private static List<String> nummern(Component liste) throws Exception {

      return lies(() -> {
         List<String> l = new ArrayList<String>();
         for (int i = 0; i < tabelle(liste).getRowCount(); i++) {
            l.add(((TabellenModell) tabelle(liste).getModel()).getObjNachIndex(i).get(4));
         }
         return l;
      });
   }

   /** Opens the row of the list in its edit form. */
   private static VehicleEditPanel bearbeite(SuchanfragenPanel p, int zeile) throws Exception {

      zeige(p);
      TestSupport.edt(() -> tabelle(p).setRowSelectionInterval(zeile, zeile));
      TestSupport.spaeter(() -> TestSupport.knopf(p, "Edit").doClick());
      return TestSupport.warteAuf(VehicleEditPanel.class);
   }

   /** Chooses the contact with this name in the picker that opens. */
   private static void waehle(String name) throws Exception {

      DialogEinstellungenDict picker = TestSupport.warteAuf(DialogEinstellungenDict.class);
      klick(() -> {
         JTable t = tabelle(picker);
         for (int i = 0; i < t.getRowCount(); i++) {
            if (name.equals(((TabellenModell) t.getModel()).getObjNachIndex(i).get(6))) {
               t.setRowSelectionInterval(i, i);
            }
         }
         return TestSupport.knopf(picker, "Choose");
      });
   }

   /** Presses OK in the dialog around the form. */
   private static void ok(Component form) throws Exception {

      klick(() -> TestSupport.knopf(SwingUtilities.getWindowAncestor(form), "OK"));
   }

   /** The texts the form shows in its fields and labels. */
   private static List<String> texte(Component c) throws Exception {

      return lies(() -> {
         List<String> l = new ArrayList<String>();
         for (JTextField t : TestSupport.finde(c, JTextField.class)) {
            l.add(t.getText());
         }
         for (JLabel t : TestSupport.finde(c, JLabel.class)) {
            l.add(t.getText());
         }
         return l;
      });
   }

   private static List<DataboxZeile> gespeichert(int tabelle) {

      return TestSupport.daten().getTabelle(tabelle, 0).getZeilen();
   }

   @Test
   public void aNewRequestPicksItsContactAtOnceTakesTheNextNumberAndCanBeEdited() throws Exception {

      MainFrame f = starte("num.praefix.1580=S\nnum.nummer.1580=4\n",
         d -> zeile(d, 1550, 0, "2024-01-01 10:00:00.000", 4, "K1", 6, "Meier"));
      SuchanfragenPanel p = TestSupport.finde(f, SuchanfragenPanel.class).get(0);
      zeige(p);

      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      waehle("Meier");
      VehicleEditPanel e = TestSupport.warteAuf(VehicleEditPanel.class);
      assertTrue(texte(e).containsAll(Arrays.asList("S5", "K1", "Meier")));
      ok(e);

      assertEquals(KeyStroke.getKeyStroke("F4"),
         TestSupport.menuePunkt(f, "New", "New search request").getAccelerator());
      TestSupport.spaeter(() -> TestSupport.menuePunkt(f, "New", "New search request").doClick());
      waehle("Meier");
      VehicleEditPanel e2 = TestSupport.warteAuf(VehicleEditPanel.class);
      TestSupport.edt(() -> TestSupport.finde(e2, JTextArea.class).get(0).setText("Estate"));
      ok(e2);

      assertEquals(Arrays.asList("S5", "S6"), nummern(p));
      List<DataboxZeile> rows = gespeichert(1580);
      assertEquals(Arrays.asList("S6", "K1", "Meier", "Estate"),
         Arrays.asList(rows.get(1).get(4), rows.get(1).get(6), rows.get(1).get(8), rows.get(1).get(34)));
      Properties einstellungen = new Properties();
      Data.ladeProperties(new File(TmTemplate.DATA_PFAD, "einstellungen.properties"), einstellungen);
      assertEquals("6", einstellungen.getProperty("num.nummer.1580"));

      VehicleEditPanel e3 = bearbeite(p, 1);
      TestSupport.edt(() -> TestSupport.finde(e3, JTextArea.class).get(0).setText("Estate, blue"));
      ok(e3);
      assertEquals(2, gespeichert(1580).size());
      assertEquals("Estate, blue", gespeichert(1580).get(1).get(34));
   }

   @Test
   public void theContactIsChangedInThePickerAndOpenedInItsEditDialog() throws Exception {

      MainFrame f = starte("", d -> {
         DataboxZeile meier = zeile(d, 1550, 0, "2024-01-01 10:00:00.000", 4, "K1", 6, "Meier");
         zeile(d, 1550, 0, "2024-01-02 10:00:00.000", 4, "K2", 6, "Schulz");
         zeile(d, 1580, 0, "2024-02-01 10:00:00.000", 4, "S1", 5, meier.getId(), 6, "K1", 8, "Meier");
      });
      VehicleEditPanel e = bearbeite(TestSupport.finde(f, SuchanfragenPanel.class).get(0), 0);

      TestSupport.spaeter(() -> ikon(e, "edit_16.png").doClick());
      waehle("Schulz");
      assertTrue(texte(e).containsAll(Arrays.asList("K2", "Schulz")));

      TestSupport.spaeter(() -> ikon(e, "zoom16.png").doClick());
      PersonEditPanel kontakt = TestSupport.warteAuf(PersonEditPanel.class);
      TestSupport.edt(() -> TestSupport.finde(kontakt, JTextField.class).stream()
         .filter(t -> t.getText().equals("Schulz")).findFirst().get().setText("Schulze"));
      ok(kontakt);
      assertTrue(texte(e).contains("Schulze"));
      ok(e);

      DataboxZeile schulz = gespeichert(1550).get(1);
      assertEquals("Schulze", schulz.get(6));
      DataboxZeile anfrage = gespeichert(1580).get(0);
      assertEquals(Arrays.asList("" + schulz.getId(), "K2", "Schulze"),
         Arrays.asList(anfrage.get(5), anfrage.get(6), anfrage.get(8)));
   }

   @Test
   public void equipmentTickedForANewRequestIsLinkedToItAndShownInTheForm() throws Exception {

      MainFrame f = TestSupport.starte();
      SuchanfragenPanel p = TestSupport.finde(f, SuchanfragenPanel.class).get(0);
      zeige(p);
      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      DialogEinstellungenDict picker = TestSupport.warteAuf(DialogEinstellungenDict.class);
      klick(() -> TestSupport.knopf(picker, "Close"));
      VehicleEditPanel e = TestSupport.warteAuf(VehicleEditPanel.class);

      TestSupport.spaeter(() -> TestSupport.knopf(e, "Equipment").doClick());
      DictSelectionDialog d = TestSupport.warteAuf(DictSelectionDialog.class);
      List<String> gewaehlt = new ArrayList<String>();
      klick(() -> {
         CheckBoxList liste = TestSupport.finde(d, CheckBoxList.class).get(0);
         for (int i : new int[] { 0, 2 }) {
            ListItemCheckBox box = (ListItemCheckBox) liste.getModel().getElementAt(i);
            box.setSelected(true);
            gewaehlt.add(box.getText());
         }
         return TestSupport.knopf(d, "Close");
      });
      assertEquals(Arrays.asList(" " + gewaehlt.get(0), " " + gewaehlt.get(1)),
         lies(() -> Arrays.asList(tabelle(e).getValueAt(0, 0), tabelle(e).getValueAt(1, 0))));
      ok(e);

      List<DataboxZeile> links = gespeichert(1581);
      assertEquals(gewaehlt, Arrays.asList(links.get(0).get(2), links.get(1).get(2)));
      String id = "" + gespeichert(1580).get(0).getId();
      assertEquals(Arrays.asList(id, id), Arrays.asList(links.get(0).get(0), links.get(1).get(0)));
   }

   @Test
   public void theDocumentButtonShowsOnlyTheDocumentsOfTheRequestsContact() throws Exception {

      MainFrame f = starte("", d -> {
         zeile(d, 1580, 0, "2024-02-01 10:00:00.000", 4, "S1", 6, "K1");
         zeile(d, 1545, 0, "2024-02-01 10:00:00.000", 4, "D1", 9, "K1");
         zeile(d, 1545, 0, "2024-02-02 10:00:00.000", 4, "D2", 9, "K2");
      });
      SuchanfragenPanel p = TestSupport.finde(f, SuchanfragenPanel.class).get(0);
      zeige(p);
      TestSupport.edt(() -> tabelle(p).setRowSelectionInterval(0, 0));
      klick(() -> TestSupport.knopf(p, "Documents"));

      DokumenteReiterPanel dokumente = TestSupport.finde(f, DokumenteReiterPanel.class).get(0);
      assertSame(dokumente, lies(() -> ((JTabbedPane) p.getParent()).getSelectedComponent()));
      assertEquals(Arrays.asList("D1"), nummern(dokumente));
   }
}
