/*
 * Drives the Documents tab of a started main window: the journal list, and the document forms that
 * open as extra tabs beside it. Documents are seeded as rows of table 1545. Each test then works
 * the journal or a form through its buttons and pickers, and reads the stored rows, tab titles and
 * shown components back. The zeile helper finds a form's widgets by the title of their frame and
 * the label of their row. vorne returns whichever form is in front.
 */
package belrovo.document.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.Before;
import org.junit.Test;

import belrovo.TestSupport;
import belrovo.buyer.ui.CarEditPanel;
import belrovo.buyer.ui.TabContainerPanel;
import belrovo.contacts.PersonEditPanel;
import belrovo.main.MainFrame;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.scannen.TmPanelScannen;

/**
 * The Documents tab of the running program: the journal and the document form with its pickers,
 * jumps and scans.
 */
public class DocumentsTabTest {

   /**
    * haupt is the frame's main tab bar, and reiter the Documents panel's own tabs: the journal
    * first, then one tab for each open form.
    */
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
      // The controller is read from the Documents panel's field named "controller", since the
      // tests need its data, texts and settings.
      c = TestSupport.feld(dokumente, "controller");
      TestSupport.zeige(dokumente);
   }

   /** The document form in front, laid out. */
   private DocumentEditPanel vorne() throws Exception {

      // The frame is validated so the new form is laid out before its widgets are searched. The
      // cast fails with ClassCastException if the journal is in front.
      TestSupport.edt(f::validate);
      return (DocumentEditPanel) reiter.getSelectedComponent();
   }

   private DocumentEditPanel neu() throws Exception {

      TestSupport.klick(journal, c.s("anlegen"));
      return vorne();
   }

   /** The components of the type in the row of the label, in the framed part with this title. */
   private static <T extends Component> List<T> zeile(Component p, String rahmen, String label, Class<T> typ) {

      // The search stops at the first panel whose titled border matches, and an AssertionError
      // names the title if none does.
      for (JPanel teil : TestSupport.finde(p, JPanel.class)) {
         if (teil.getBorder() instanceof TitledBorder && rahmen.equals(((TitledBorder) teil.getBorder()).getTitle())) {
            return TestSupport.nebenLabel(teil, label, typ);
         }
      }
      throw new AssertionError("no " + rahmen);
   }

   @Test
   public void theJournalFiltersDeletesPrintsAndExports() throws Exception {

      DataboxZeile d1 = TestSupport.zeile(c.getData(), 1545, 4, "D1", 5, "Invoice");
      TestSupport.zeile(c.getData(), 1545, 4, "D2", 5, "Offer");
      TestSupport.zeile(c.getData(), 1545, 4, "D3", 5, "Invoice");
      TestSupport.klick(journal, c.s("aktualisieren"));
      assertEquals(Arrays.asList("D1", "D2", "D3"), TestSupport.nummern(journal));

      List<JTextField> felder = TestSupport.finde(journal, JTextField.class);
      // The first text field searches without regard to case, so "offer" finds only D2.
      TestSupport.edt(() -> felder.get(0).setText("offer"));
      assertEquals(Arrays.asList("D2"), TestSupport.nummern(journal));
      TestSupport.edt(() -> {
         felder.get(0).setText("");
         // The combo box picks the column searched by the second text field, here the document
         // type, so "invoice" gives D1 and D3.
         TestSupport.finde(journal, JComboBox.class).get(0).setSelectedItem(c.s("dokument"));
         felder.get(1).setText("invoice");
      });
      assertEquals(Arrays.asList("D1", "D3"), TestSupport.nummern(journal));

      TestSupport.markiere(journal, "D1");
      TestSupport.klick(journal, c.s("aendern"));
      // Changing D1 opens its form as a second tab beside the journal.
      assertEquals(2, reiter.getTabCount());
      TestSupport.edt(() -> reiter.setSelectedIndex(0));
      TestSupport.markiere(journal, "D1");
      TestSupport.spaeter(() -> TestSupport.knopf(journal, c.s("loeschen")).doClick());
      TestSupport.antworte(JOptionPane.YES_OPTION);
      assertEquals(Arrays.asList("D3"), TestSupport.nummern(journal));
      // Deleting D1 also closes its open form, leaving one tab.
      assertEquals(1, reiter.getTabCount());
      assertNull(TestSupport.daten().getTabelle(1545, 0).getObjById(d1.getId()));

      // D3 is the only row still listed, so it is the text expected in the printed, PDF and
      // exported output.
      TestSupport.druckeUndExportiere(journal, "D3");
   }

   @Test
   public void aNewDocumentGetsTheProposedNumberIsSavedAndRenamedAndAnOpenedOneIsChanged() throws Exception {

      TestSupport.zeile(c.getData(), 1546, 2, "Invoice");
      TestSupport.zeile(c.getData(), 1547, 2, "Paid");
      DataboxZeile alt = TestSupport.zeile(c.getData(), 1545, 4, "D5", 5, "Invoice");
      // Prefix "R-" and counter "9" make the proposed number "R-10", the counter plus one.
      c.setEinstellung("num.praefix.1545", "R-");
      c.setEinstellung("num.nummer.1545", "9");

      DocumentEditPanel p = neu();
      JTextField nummer = zeile(p, c.s("stammdaten"), c.s("nummer") + ":", JTextField.class).get(0);
      // An unsaved form's tab carries the new-document title. After saving, the title becomes the
      // type followed by the number in brackets.
      assertEquals(c.s("neues_dokument"), reiter.getTitleAt(1));
      assertEquals("R-10", nummer.getText());
      TestSupport.edt(() -> {
         p.combo_document.setSelectedItem("Invoice");
         TestSupport.knopf(p, c.s("speichern")).doClick();
      });
      DataboxZeile gespeichert = TestSupport.daten().getTabelle(1545, 0).getObjById(p.getObj().getId());
      assertEquals(Arrays.asList("R-10", "Invoice"), Arrays.asList(gespeichert.get(4), gespeichert.get(5)));
      assertEquals("Invoice (R-10)", reiter.getTitleAt(1));
      assertEquals(Arrays.asList("D5", "R-10"), TestSupport.nummern(journal));
      TestSupport.edt(() -> {
         p.combo_status.setSelectedItem("Paid");
         // Saving a second time changes the same row: two rows remain, D5 and R-10.
         TestSupport.knopf(p, c.s("speichern")).doClick();
      });
      assertEquals("Paid", TestSupport.daten().getTabelle(1545, 0).getObjById(p.getObj().getId()).get(6));
      assertEquals(2, TestSupport.gespeichert(1545).size());

      TestSupport.edt(() -> TestSupport.menuePunkt(f, c.s("anlegen"), c.s("neues_dokument")).doClick());
      DocumentEditPanel zweites = vorne();
      assertNotSame(p, zweites);
      // A second new document gets its own form and the next number, "R-11".
      assertEquals("R-11", zeile(zweites, c.s("stammdaten"), c.s("nummer") + ":", JTextField.class).get(0).getText());

      TestSupport.edt(() -> reiter.setSelectedIndex(0));
      TestSupport.markiere(journal, "D5");
      TestSupport.klick(journal, c.s("aendern"));
      DocumentEditPanel offen = vorne();
      // An opened document's tab is titled the same way, from its stored type and number.
      assertEquals("Invoice (D5)", reiter.getTitleAt(reiter.getSelectedIndex()));
      TestSupport.tue(() -> {
         offen.combo_status.setSelectedItem("Paid");
         TestSupport.knopf(offen, c.s("speichern")).doClick();
      });
      assertEquals("Paid", TestSupport.daten().getTabelle(1545, 0).getObjById(alt.getId()).get(6));
      assertEquals(2, TestSupport.gespeichert(1545).size());
   }

   @Test
   public void theTypeAndStatusPickersSelectTheChosenEntry() throws Exception {

      TestSupport.zeile(c.getData(), 1546, 2, "Offer");
      DocumentEditPanel p = neu();
      List<JButton> typ = zeile(p, c.s("stammdaten"), c.s("document") + ":", JButton.class);
      // In the type row, the first button opens the picker that sets the type box.
      TestSupport.spaeter(typ.get(0)::doClick);
      TestSupport.waehle("Offer");
      assertEquals("Offer", p.combo_document.getSelectedItem());

      JButton status = zeile(p, c.s("stammdaten"), c.s("status") + ":", JButton.class).get(0);
      TestSupport.spaeter(status::doClick);
      // A status made in the picker is selected in the form at once.
      TestSupport.neuImPicker("Open");
      assertEquals("Open", p.combo_status.getSelectedItem());
   }

   @Test
   public void theChosenCustomerAndVehicleFillTheFormAndTheZoomButtonsOpenThem() throws Exception {

      DataboxZeile kunde = TestSupport.zeile(c.getData(), 1550, 0, "2024-01-02 10:00:00.000", 4, "K7", 5, "Mr", 6,
         "Meier", 7, "Hans");
      DataboxZeile auto = TestSupport.zeile(c.getData(), 1500, 4, "A17", 7, "Audi", 8, "80");
      DocumentEditPanel p = neu();
      List<JButton> kundeKnoepfe = zeile(p, c.s("kunde"), c.s("kundennummer") + ":", JButton.class);
      // In the customer row, the first button opens a picker and the second opens the chosen
      // contact's form.
      TestSupport.spaeter(kundeKnoepfe.get(0)::doClick);
      TestSupport.waehle("Meier");
      assertEquals("K7", zeile(p, c.s("kunde"), c.s("kundennummer") + ":", JTextField.class).get(0).getText());

      TestSupport.spaeter(kundeKnoepfe.get(1)::doClick);
      PersonEditPanel kontakt = TestSupport.warteAuf(PersonEditPanel.class);
      String[] gezeigt = new String[1];
      TestSupport.edt(() -> {
         JTextField name = zeile(kontakt, c.s("persoenliche_daten"), c.s("name1") + ":", JTextField.class).get(0);
         gezeigt[0] = name.getText();
         name.setText("Maier");
      });
      TestSupport.druecke(kontakt, c.s("ok"));
      // The contact form shows the stored name, and its change is stored on OK.
      assertEquals("Meier", gezeigt[0]);
      assertEquals("Maier", TestSupport.daten().getTabelle(1550, 0).getObjById(kunde.getId()).get(6));

      List<JButton> autoKnoepfe = zeile(p, c.s("auto"), c.s("nummer") + ":", JButton.class);
      TestSupport.spaeter(autoKnoepfe.get(0)::doClick);
      TestSupport.waehle("A17");
      TestSupport.klick(p, c.s("speichern"));
      DataboxZeile d = TestSupport.daten().getTabelle(1545, 0).getObjById(p.getObj().getId());
      // The saved document copies the customer's id, number, salutation, name and first name into
      // fields 8 to 12, with the renamed name. It copies the vehicle's id, number, make and model
      // into fields 15 to 18.
      assertEquals(Arrays.asList("" + kunde.getId(), "K7", "Mr", "Maier", "Hans", "" + auto.getId(), "A17", "Audi", "80"),
         Arrays.asList(d.get(8), d.get(9), d.get(10), d.get(11), d.get(12), d.get(15), d.get(16), d.get(17), d.get(18)));

      // The vehicle's second button switches the main tab to the vehicle area and shows that
      // vehicle in its form.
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
      // A 20 by 20 PNG on disk stands in the scanner's output through the file chooser.
      ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", bild);
      DocumentEditPanel p = neu();
      TmPanelScannen scannen = TestSupport.finde(p, TmPanelScannen.class).get(0);
      TestSupport.spaeter(() -> TestSupport.knopf(scannen, c.s("scannen")).doClick());
      TestSupport.waehleDatei(bild);
      TestSupport.klick(p, c.s("speichern"));

      DataboxZeile scan = TestSupport.gespeichert(1548).get(0);
      // The scan is stored in table 1548 under the document's id, field 0, with its file name in
      // field 2, and a single preview pane shows it.
      assertEquals(Arrays.asList("" + p.getObj().getId(), "scan.png"), Arrays.asList(scan.get(0), scan.get(2)));
      assertEquals(1, TestSupport.finde(p, ScalablePane.class).size());
   }
}
