package belrovo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
import belrovo.buyer.ui.CarEditPanel;
import belrovo.buyer.ui.TabContainerPanel;
import belrovo.contacts.PersonEditPanel;
import belrovo.document.edit.DokumenteReiterPanel;
import belrovo.main.MainFrame;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * The Test drive tab: new and edited test drives, their contact and vehicle, and the vehicle's
 * documents.
 */
public class TestDrivesTest {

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

   /** The n-th button showing this icon file. */
   private static AbstractButton ikon(Component c, String datei, int n) {

      List<AbstractButton> l = new ArrayList<AbstractButton>();
      for (AbstractButton b : TestSupport.finde(c, AbstractButton.class)) {
         if (b.getIcon() != null && ((ImageIcon) b.getIcon()).getDescription().endsWith(datei)) {
            l.add(b);
         }
      }
      return l.get(n);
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

   /** Marks the row of the list (or picker) whose column 4 holds this number. */
   private static void markiere(Component liste, String nummer) throws Exception {

      int i = nummern(liste).indexOf(nummer);
      TestSupport.edt(() -> tabelle(liste).setRowSelectionInterval(i, i));
   }

   /** Chooses the row with this number in the picker that opens. */
   private static void waehle(String nummer) throws Exception {

      DialogEinstellungenDict picker = TestSupport.warteAuf(DialogEinstellungenDict.class);
      markiere(picker, nummer);
      klick(() -> TestSupport.knopf(picker, "Choose"));
   }

   /** Presses this button in the dialog around the form. */
   private static void dialogKnopf(Component form, String text) throws Exception {

      klick(() -> TestSupport.knopf(SwingUtilities.getWindowAncestor(form), text));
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
   public void aNewTestDriveTakesTheNextNumberStartsNowAndCanBeEdited() throws Exception {

      MainFrame f = starte("num.praefix.1590=P\nnum.nummer.1590=7\n", d -> {
      });
      TestDrivePanel p = TestSupport.finde(f, TestDrivePanel.class).get(0);
      zeige(p);

      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      AutoEditPanel e = TestSupport.warteAuf(AutoEditPanel.class);
      LocalDate heute = LocalDate.now();
      assertTrue(texte(e).containsAll(Arrays.asList("P8", heute.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))));
      dialogKnopf(e, "OK");

      assertEquals(KeyStroke.getKeyStroke("F5"), TestSupport.menuePunkt(f, "New", "New test drive").getAccelerator());
      TestSupport.spaeter(() -> TestSupport.menuePunkt(f, "New", "New test drive").doClick());
      AutoEditPanel e2 = TestSupport.warteAuf(AutoEditPanel.class);
      dialogKnopf(e2, "OK");

      assertEquals(Arrays.asList("P8", "P9"), nummern(p));
      DataboxZeile erste = gespeichert(1590).get(0);
      assertEquals(Arrays.asList("P8", heute.toString(), ""),
         Arrays.asList(erste.get(4), erste.get(20), erste.get(22)));
      assertTrue(erste.get(21).matches("\\d\\d:\\d\\d:\\d\\d"));
      Properties einstellungen = new Properties();
      Data.ladeProperties(new File(TmTemplate.DATA_PFAD, "einstellungen.properties"), einstellungen);
      assertEquals("9", einstellungen.getProperty("num.nummer.1590"));

      markiere(p, "P8");
      TestSupport.spaeter(() -> TestSupport.knopf(p, "Edit").doClick());
      AutoEditPanel e3 = TestSupport.warteAuf(AutoEditPanel.class);
      TestSupport.edt(() -> TestSupport.finde(e3, JTextArea.class).get(0).setText("Short round"));
      dialogKnopf(e3, "OK");
      assertEquals("Short round", gespeichert(1590).get(0).get(24));
      assertEquals(2, gespeichert(1590).size());
   }

   @Test
   public void theContactAndTheVehicleArePickedAndOpened() throws Exception {

      DataboxZeile[] auto = new DataboxZeile[1];
      MainFrame f = starte("", d -> {
         zeile(d, 1550, 0, "2024-01-01 10:00:00.000", 4, "K1", 6, "Meier");
         auto[0] = zeile(d, 1500, 0, "2024-01-01 10:00:00.000", 4, "A7", 7, "Audi", 8, "A4");
      });
      TestDrivePanel p = TestSupport.finde(f, TestDrivePanel.class).get(0);
      zeige(p);
      TestSupport.spaeter(() -> TestSupport.knopf(p, "New").doClick());
      AutoEditPanel e = TestSupport.warteAuf(AutoEditPanel.class);

      TestSupport.spaeter(() -> ikon(e, "edit_16.png", 0).doClick());
      waehle("K1");
      assertTrue(texte(e).containsAll(Arrays.asList("K1", "Meier")));
      TestSupport.spaeter(() -> ikon(e, "zoom16.png", 0).doClick());
      PersonEditPanel kontakt = TestSupport.warteAuf(PersonEditPanel.class);
      assertTrue(texte(kontakt).contains("Meier"));
      dialogKnopf(kontakt, "Cancel");

      TestSupport.spaeter(() -> ikon(e, "edit_16.png", 1).doClick());
      waehle("A7");
      assertTrue(texte(e).containsAll(Arrays.asList("A7", "Audi", "A4")));
      klick(() -> ikon(e, "zoom16.png", 1));

      TabContainerPanel autos = TestSupport.finde(f, TabContainerPanel.class).get(0);
      assertSame(autos, lies(() -> ((JTabbedPane) autos.getParent()).getSelectedComponent()));
      assertEquals(auto[0].getId(), (int) lies(() -> ((CarEditPanel) TestSupport.finde(autos, JTabbedPane.class).get(0)
         .getSelectedComponent()).getObj().getId()));
      DataboxZeile fahrt = gespeichert(1590).get(0);
      assertEquals(Arrays.asList("" + gespeichert(1550).get(0).getId(), "K1", "Meier", "" + auto[0].getId(), "A7",
         "Audi", "A4"), Arrays.asList(fahrt.get(5), fahrt.get(6), fahrt.get(8), fahrt.get(12), fahrt.get(13),
            fahrt.get(14), fahrt.get(15)));
   }

   @Test
   public void theDocumentButtonShowsOnlyTheDocumentsOfTheTestDrivesVehicle() throws Exception {

      MainFrame f = starte("", d -> {
         zeile(d, 1590, 0, "2024-02-01 10:00:00.000", 4, "P1", 13, "A7");
         zeile(d, 1545, 0, "2024-02-01 10:00:00.000", 4, "D1", 16, "A7");
         zeile(d, 1545, 0, "2024-02-02 10:00:00.000", 4, "D2", 16, "A8");
      });
      TestDrivePanel p = TestSupport.finde(f, TestDrivePanel.class).get(0);
      zeige(p);
      markiere(p, "P1");
      klick(() -> TestSupport.knopf(p, "Documents"));

      DokumenteReiterPanel dokumente = TestSupport.finde(f, DokumenteReiterPanel.class).get(0);
      assertSame(dokumente, lies(() -> ((JTabbedPane) p.getParent()).getSelectedComponent()));
      assertEquals(Arrays.asList("D1"), nummern(dokumente));
   }
}
