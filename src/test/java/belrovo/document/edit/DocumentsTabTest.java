package belrovo.document.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import belrovo.TestSupport;
import belrovo.buyer.ui.CarEditPanel;
import belrovo.buyer.ui.TabContainerPanel;
import belrovo.contacts.PersonEditPanel;
import belrovo.main.MainFrame;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.scannen.TmPanelScannen;

/**
 * The Documents tab of the running program: the journal and the document form with its pickers,
 * jumps and scans.
 */
public class DocumentsTabTest {

   private MainFrame f;
   private JTabbedPane haupt;
   private JTabbedPane reiter;
   private PE_TAB journal;
   private Controller c;

   @Before
   public void starte() throws Exception {

      f = TestSupport.starte();
      haupt = TestSupport.finde(f, JTabbedPane.class).get(0);
      DokumenteReiterPanel dokumente = TestSupport.finde(f, DokumenteReiterPanel.class).get(0);
      reiter = TestSupport.finde(dokumente, JTabbedPane.class).get(0);
      journal = TestSupport.finde(dokumente, PE_TAB.class).get(0);
      c = ((TabellenModell) tabelle(journal).getModel()).getController();
      TestSupport.edt(() -> haupt.setSelectedComponent(dokumente));
   }

   /** Closes the program's windows, so that later tests see only their own. */
   @After
   public void schliesse() throws Exception {

      TestSupport.edt(() -> {
         for (Window w : Window.getWindows()) {
            w.dispose();
         }
      });
   }

   private static JTable tabelle(Component in) {

      return TestSupport.finde(in, JTable.class).get(0);
   }

   private DataboxZeile zeile(int tabelle, String... werte) {

      DataboxZeile z = c.newDto();
      for (int i = 0; i < werte.length; i += 2) {
         z.set(Integer.parseInt(werte[i]), werte[i + 1]);
      }
      c.getData().add(tabelle, z);
      return z;
   }

   /** The numbers of the rows the list shows, top down. */
   private static List<String> gezeigt(Component liste) throws Exception {

      JTable t = tabelle(liste);
      List<String> l = new ArrayList<String>();
      TestSupport.edt(() -> {
         for (int i = 0; i < t.getRowCount(); i++) {
            l.add(((TabellenModell) t.getModel()).getObjNachIndex(i).get(4));
         }
      });
      return l;
   }

   private static void markiere(Component liste, String wert) throws Exception {

      TestSupport.edt(() -> {
         JTable t = tabelle(liste);
         for (int i = 0; i < t.getRowCount(); i++) {
            for (int s = 0; s < t.getColumnCount(); s++) {
               if (wert.equals(t.getValueAt(i, s))) {
                  t.setRowSelectionInterval(i, i);
               }
            }
         }
      });
   }

   /** The document form in front, laid out. */
   private DocumentEditPanel vorne() throws Exception {

      TestSupport.edt(f::validate);
      return (DocumentEditPanel) reiter.getSelectedComponent();
   }

   private DocumentEditPanel neu() throws Exception {

      TestSupport.edt(() -> TestSupport.knopf(journal, c.s("anlegen")).doClick());
      return vorne();
   }

   /** The components of the type in the row of the label, in the framed part with this title. */
   private static <T extends Component> List<T> zeile(Component p, String rahmen, String label, Class<T> typ) {

      for (JPanel teil : TestSupport.finde(p, JPanel.class)) {
         if (teil.getBorder() instanceof TitledBorder && rahmen.equals(((TitledBorder) teil.getBorder()).getTitle())) {
            for (Component l : teil.getComponents()) {
               if (l instanceof JLabel && label.equals(((JLabel) l).getText())) {
                  List<T> liste = new ArrayList<T>();
                  for (Component k : teil.getComponents()) {
                     if (typ.isInstance(k) && k.getX() > l.getX()
                        && Math.abs(k.getY() + k.getHeight() / 2 - l.getY() - l.getHeight() / 2) < k.getHeight() / 2) {
                        liste.add(typ.cast(k));
                     }
                  }
                  liste.sort(Comparator.comparingInt(Component::getX));
                  return liste;
               }
            }
         }
      }
      throw new AssertionError("no " + label + " in " + rahmen);
   }

   private static List<Window> offene() {

      List<Window> l = new ArrayList<Window>();
      for (Window w : Window.getWindows()) {
         if (w.isShowing()) {
            l.add(w);
         }
      }
      return l;
   }

   /** Waits for a window that was not open before. */
   private static Window neuesFenster(List<Window> vorher) throws InterruptedException {

      for (int i = 0; i < 200; i++) {
         for (Window w : offene()) {
            if (!vorher.contains(w)) {
               return w;
            }
         }
         Thread.sleep(50);
      }
      throw new AssertionError("no new window");
   }

   /** Presses the button, which opens a picker, and chooses there the row showing the value. */
   private DialogEinstellungenDict waehle(AbstractButton knopf, String wert) throws Exception {

      TestSupport.spaeter(knopf::doClick);
      DialogEinstellungenDict picker = TestSupport.warteAuf(DialogEinstellungenDict.class);
      markiere(picker, wert);
      TestSupport.edt(() -> TestSupport.knopf(picker, c.s("auswaehlen")).doClick());
      return picker;
   }

   @Test
   public void theJournalFiltersDeletesPrintsAndExports() throws Exception {

      DataboxZeile d1 = zeile(1545, "4", "D1", "5", "Invoice");
      zeile(1545, "4", "D2", "5", "Offer");
      zeile(1545, "4", "D3", "5", "Invoice");
      TestSupport.edt(() -> TestSupport.knopf(journal, c.s("aktualisieren")).doClick());
      assertEquals(Arrays.asList("D1", "D2", "D3"), gezeigt(journal));

      List<JTextField> felder = TestSupport.finde(journal, JTextField.class);
      TestSupport.edt(() -> felder.get(0).setText("offer"));
      assertEquals(Arrays.asList("D2"), gezeigt(journal));
      TestSupport.edt(() -> {
         felder.get(0).setText("");
         TestSupport.finde(journal, JComboBox.class).get(0).setSelectedItem(c.s("dokument"));
         felder.get(1).setText("invoice");
      });
      assertEquals(Arrays.asList("D1", "D3"), gezeigt(journal));

      markiere(journal, "D1");
      TestSupport.edt(() -> TestSupport.knopf(journal, c.s("aendern")).doClick());
      assertEquals(2, reiter.getTabCount());
      TestSupport.edt(() -> reiter.setSelectedIndex(0));
      markiere(journal, "D1");
      TestSupport.spaeter(() -> TestSupport.knopf(journal, c.s("loeschen")).doClick());
      TestSupport.antworte(JOptionPane.YES_OPTION);
      assertEquals(Arrays.asList("D3"), gezeigt(journal));
      assertEquals(1, reiter.getTabCount());
      assertNull(TestSupport.daten().getTabelle(1545, 0).getObjById(d1.getId()));

      List<Window> vorher = offene();
      TestSupport.spaeter(() -> TestSupport.knopf(journal, c.s("tabelle_ausdrucken")).doClick());
      Window druckDialog = neuesFenster(vorher);
      TestSupport.edt(druckDialog::dispose);
      TestSupport.edt(() -> {
      });
      assertEquals(Cursor.DEFAULT_CURSOR, journal.getCursor().getType());

      File ordner = Files.createTempDirectory("journal").toFile();
      File pdf = new File(ordner, "journal.pdf");
      TestSupport.spaeter(() -> TestSupport.knopf(journal, c.s("tabelle_als_pdf-datei_abspeichern")).doClick());
      TestSupport.waehleDatei(pdf);
      TestSupport.edt(() -> {
      });
      try (PdfReader r = new PdfReader(pdf.getPath())) {
         assertTrue(new PdfTextExtractor(r).getTextFromPage(1).contains("D3"));
      }
      File csv = new File(ordner, "journal.csv");
      TestSupport.spaeter(() -> TestSupport.knopf(journal, c.s("exportieren")).doClick());
      TestSupport.waehleDatei(csv);
      TestSupport.edt(() -> {
      });
      assertTrue(new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8).contains("\"D3\""));
   }

   @Test
   public void aNewDocumentGetsTheProposedNumberIsSavedAndRenamedAndAnOpenedOneIsChanged() throws Exception {

      zeile(1546, "2", "Invoice");
      zeile(1547, "2", "Paid");
      DataboxZeile alt = zeile(1545, "0", "2024-01-02 10:00:00.000", "4", "D5", "5", "Invoice");
      c.setEinstellung("num.praefix.1545", "R-");
      c.setEinstellung("num.nummer.1545", "9");

      DocumentEditPanel p = neu();
      JTextField nummer = zeile(p, c.s("stammdaten"), c.s("nummer") + ":", JTextField.class).get(0);
      assertEquals(c.s("neues_dokument"), reiter.getTitleAt(1));
      assertEquals("R-10", nummer.getText());
      TestSupport.edt(() -> {
         p.combo_document.setSelectedItem("Invoice");
         TestSupport.knopf(p, c.s("speichern")).doClick();
      });
      DataboxZeile gespeichert = TestSupport.daten().getTabelle(1545, 0).getObjById(p.getObj().getId());
      assertEquals(Arrays.asList("R-10", "Invoice"), Arrays.asList(gespeichert.get(4), gespeichert.get(5)));
      assertEquals("Invoice (R-10)", reiter.getTitleAt(1));
      assertEquals(Arrays.asList("D5", "R-10"), gezeigt(journal));
      TestSupport.edt(() -> {
         p.combo_status.setSelectedItem("Paid");
         TestSupport.knopf(p, c.s("speichern")).doClick();
      });
      assertEquals("Paid", TestSupport.daten().getTabelle(1545, 0).getObjById(p.getObj().getId()).get(6));
      assertEquals(2, TestSupport.daten().getTabelle(1545, 0).getZeilen().size());

      TestSupport.edt(() -> TestSupport.menuePunkt(f, c.s("anlegen"), c.s("neues_dokument")).doClick());
      DocumentEditPanel zweites = vorne();
      assertNotSame(p, zweites);
      assertEquals("R-11", zeile(zweites, c.s("stammdaten"), c.s("nummer") + ":", JTextField.class).get(0).getText());

      TestSupport.edt(() -> reiter.setSelectedIndex(0));
      markiere(journal, "D5");
      TestSupport.edt(() -> TestSupport.knopf(journal, c.s("aendern")).doClick());
      DocumentEditPanel offen = vorne();
      assertEquals("Invoice (D5)", reiter.getTitleAt(reiter.getSelectedIndex()));
      TestSupport.edt(() -> {
         offen.combo_status.setSelectedItem("Paid");
         TestSupport.knopf(offen, c.s("speichern")).doClick();
      });
      assertEquals("Paid", TestSupport.daten().getTabelle(1545, 0).getObjById(alt.getId()).get(6));
      assertEquals(2, TestSupport.daten().getTabelle(1545, 0).getZeilen().size());
   }

   @Test
   public void theTypeAndStatusPickersSelectTheChosenEntry() throws Exception {

      zeile(1546, "2", "Offer");
      DocumentEditPanel p = neu();
      List<JButton> typ = zeile(p, c.s("stammdaten"), c.s("document") + ":", JButton.class);
      waehle(typ.get(0), "Offer");
      assertEquals("Offer", p.combo_document.getSelectedItem());

      JButton status = zeile(p, c.s("stammdaten"), c.s("status") + ":", JButton.class).get(0);
      TestSupport.spaeter(status::doClick);
      DialogEinstellungenDict picker = TestSupport.warteAuf(DialogEinstellungenDict.class);
      List<Window> vorher = offene();
      TestSupport.spaeter(() -> TestSupport.knopf(picker, c.s("anlegen")).doClick());
      Window neuerStatus = neuesFenster(vorher);
      TestSupport.edt(() -> {
         TestSupport.finde(neuerStatus, JTextField.class).get(0).setText("Open");
         TestSupport.knopf(neuerStatus, c.s("ok")).doClick();
         TestSupport.knopf(picker, c.s("auswaehlen")).doClick();
      });
      assertEquals("Open", p.combo_status.getSelectedItem());
   }

   @Test
   public void theChosenCustomerAndVehicleFillTheFormAndTheZoomButtonsOpenThem() throws Exception {

      DataboxZeile kunde = zeile(1550, "0", "2024-01-02 10:00:00.000", "4", "K7", "5", "Mr", "6", "Meier", "7",
         "Hans");
      DataboxZeile auto = zeile(1500, "4", "A17", "7", "Audi", "8", "80");
      DocumentEditPanel p = neu();
      List<JButton> kundeKnoepfe = zeile(p, c.s("kunde"), c.s("kundennummer") + ":", JButton.class);
      waehle(kundeKnoepfe.get(0), "Meier");
      assertEquals("K7", zeile(p, c.s("kunde"), c.s("kundennummer") + ":", JTextField.class).get(0).getText());

      TestSupport.spaeter(kundeKnoepfe.get(1)::doClick);
      PersonEditPanel kontakt = TestSupport.warteAuf(PersonEditPanel.class);
      String[] gezeigt = new String[1];
      TestSupport.edt(() -> {
         JTextField name = zeile(kontakt, c.s("persoenliche_daten"), c.s("name1") + ":", JTextField.class).get(0);
         gezeigt[0] = name.getText();
         name.setText("Maier");
         TestSupport.knopf(SwingUtilities.getWindowAncestor(kontakt), c.s("ok")).doClick();
      });
      assertEquals("Meier", gezeigt[0]);
      assertEquals("Maier", TestSupport.daten().getTabelle(1550, 0).getObjById(kunde.getId()).get(6));

      List<JButton> autoKnoepfe = zeile(p, c.s("auto"), c.s("nummer") + ":", JButton.class);
      waehle(autoKnoepfe.get(0), "A17");
      TestSupport.edt(() -> TestSupport.knopf(p, c.s("speichern")).doClick());
      DataboxZeile d = TestSupport.daten().getTabelle(1545, 0).getObjById(p.getObj().getId());
      assertEquals(Arrays.asList("" + kunde.getId(), "K7", "Mr", "Maier", "Hans", "" + auto.getId(), "A17", "Audi", "80"),
         Arrays.asList(d.get(8), d.get(9), d.get(10), d.get(11), d.get(12), d.get(15), d.get(16), d.get(17), d.get(18)));

      TestSupport.edt(() -> autoKnoepfe.get(1).doClick());
      TabContainerPanel autos = TestSupport.finde(f, TabContainerPanel.class).get(0);
      assertSame(autos, haupt.getSelectedComponent());
      JTabbedPane autoReiter = TestSupport.finde(autos, JTabbedPane.class).get(0);
      CarEditPanel editor = (CarEditPanel) autoReiter.getSelectedComponent();
      assertEquals(auto.getId(), editor.getObj().getId());
   }

   @Test
   public void anAttachedScanIsStoredUnderTheDocumentAndShownInThePreview() throws Exception {

      File bild = new File(Files.createTempDirectory("scan").toFile(), "scan.png");
      ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", bild);
      DocumentEditPanel p = neu();
      TmPanelScannen scannen = TestSupport.finde(p, TmPanelScannen.class).get(0);
      TestSupport.spaeter(() -> TestSupport.knopf(scannen, c.s("scannen")).doClick());
      TestSupport.waehleDatei(bild);
      TestSupport.edt(() -> TestSupport.knopf(p, c.s("speichern")).doClick());

      DataboxZeile scan = TestSupport.daten().getTabelle(1548, 0).getZeilen().get(0);
      assertEquals(Arrays.asList("" + p.getObj().getId(), "scan.png"), Arrays.asList(scan.get(0), scan.get(2)));
      assertEquals(1, TestSupport.finde(p, ScalablePane.class).size());
   }
}
