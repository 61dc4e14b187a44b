package belrovo.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import belrovo.TestSupport;
import belrovo.document.edit.DokumenteReiterPanel;
import belrovo.main.MainFrame;
import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelFotos;
import tmtemplate.gui.standard.TmPanelKontaktdaten;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The Contacts tab of the running program: its list, the contact form and the jump to the
 * contact's documents.
 */
public class ContactsTabTest {

   private MainFrame f;
   private ContactsPanel p;
   private Controller c;

   @Before
   public void starte() throws Exception {

      f = TestSupport.starte();
      p = TestSupport.finde(f, ContactsPanel.class).get(0);
      c = p.controller;
      TestSupport.edt(() -> TestSupport.finde(f, JTabbedPane.class).get(0).setSelectedComponent(p));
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

   /** A contact stored behind the list's back, as another part of the program would. */
   private DataboxZeile kontakt(String nummer, String name, String rolle) {

      DataboxZeile z = c.newDto();
      z.set(0, TmTimestamp.getCurTimeStamp());
      z.set(4, nummer);
      z.set(6, name);
      z.set(12, rolle);
      c.getData().add(1550, z);
      return z;
   }

   private JTable tabelle() {

      return TestSupport.finde(p, JTable.class).get(0);
   }

   /** The numbers of the listed contacts, top down. */
   private List<String> gezeigt() throws Exception {

      List<String> l = new ArrayList<String>();
      TestSupport.edt(() -> {
         for (int i = 0; i < p.tableModel.getRowCount(); i++) {
            l.add(p.tableModel.getObjNachIndex(i).get(4));
         }
      });
      return l;
   }

   private void klick(String text) throws Exception {

      TestSupport.edt(() -> TestSupport.knopf(p, text).doClick());
   }

   private void waehle(DataboxZeile z) throws Exception {

      TestSupport.edt(() -> {
         int i = p.tableModel.indexVon(z);
         tabelle().setRowSelectionInterval(i, i);
      });
   }

   /** Opens the contact form by the list's New button. */
   private PersonEditPanel neuerKontakt() throws Exception {

      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("anlegen")).doClick());
      return TestSupport.warteAuf(PersonEditPanel.class);
   }

   private static Window fenster(Component k) {

      return SwingUtilities.getWindowAncestor(k);
   }

   /** The text field in the row of the label with this text, right of it. */
   private static JTextField feld(Component in, String label) {

      for (JLabel l : TestSupport.finde(in, JLabel.class)) {
         JTextField feld = null;
         for (Component k : label.equals(l.getText()) ? l.getParent().getComponents() : new Component[0]) {
            if (k instanceof JTextField && k.getX() > l.getX()
               && Math.abs(k.getY() + k.getHeight() / 2 - l.getY() - l.getHeight() / 2) < k.getHeight() / 2
               && (feld == null || k.getX() < feld.getX())) {
               feld = (JTextField) k;
            }
         }
         if (feld != null) {
            return feld;
         }
      }
      throw new AssertionError("no field " + label);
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

   @Test
   public void theListFiltersByTextAndRoleAndTheRefreshButtonReadsNewContacts() throws Exception {

      kontakt("1", "Meier", c.s("kaeufer"));
      kontakt("2", "Schulz", c.s("verkaeufer"));
      kontakt("3", "Meiners", c.s("verkaeufer"));
      assertEquals(Arrays.asList(), gezeigt());

      klick(c.s("aktualisieren"));
      assertEquals(Arrays.asList("1", "2", "3"), gezeigt());
      assertEquals(1, TestSupport.finde(p, JLabel.class).stream().filter(l -> "[3]".equals(l.getText())).count());

      TestSupport.edt(() -> TestSupport.finde(p, JTextField.class).get(0).setText("MEI"));
      assertEquals(Arrays.asList("1", "3"), gezeigt());
      TestSupport.edt(() -> TestSupport.finde(p, JComboBox.class).get(0).setSelectedItem(c.s("verkaeufer")));
      assertEquals(Arrays.asList("3"), gezeigt());
   }

   @Test
   public void aNewContactGetsTheProposedNumberAndATakenNumberIsRefused() throws Exception {

      c.setEinstellung("num.praefix.1150", "K");
      c.setEinstellung("num.nummer.1150", "41");
      PersonEditPanel form = neuerKontakt();
      String[] vorschlag = new String[2];
      TestSupport.edt(() -> {
         vorschlag[0] = feld(form, c.s("nummer") + ":").getText();
         feld(form, c.s("name1") + ":").setText("Meier");
         TestSupport.knopf(fenster(form), c.s("ok")).doClick();
      });
      List<DataboxZeile> gespeichert = TestSupport.daten().getTabelle(1550, 0).getZeilen();
      assertEquals("K42", vorschlag[0]);
      assertEquals(1, gespeichert.size());
      assertEquals(Arrays.asList("K42", "Meier"), Arrays.asList(gespeichert.get(0).get(4), gespeichert.get(0).get(6)));
      assertEquals(42, c.getEinstellungInt("num.nummer.1150"));
      assertEquals(Arrays.asList("K42"), gezeigt());

      TestSupport.spaeter(() -> TestSupport.menuePunkt(f, c.s("anlegen"), c.s("neuer_kunde")).doClick());
      PersonEditPanel zweite = TestSupport.warteAuf(PersonEditPanel.class);
      TestSupport.edt(() -> {
         vorschlag[1] = feld(zweite, c.s("nummer") + ":").getText();
         feld(zweite, c.s("nummer") + ":").setText("K42");
         feld(zweite, c.s("name1") + ":").setText("Schulz");
      });
      assertEquals("K43", vorschlag[1]);
      TestSupport.spaeter(() -> TestSupport.knopf(fenster(zweite), c.s("ok")).doClick());
      assertEquals(c.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."),
         TestSupport.antworte(JOptionPane.OK_OPTION));
      TestSupport.edt(() -> {
         assertTrue(zweite.isShowing());
         TestSupport.knopf(fenster(zweite), c.s("abbrechen")).doClick();
      });
      assertEquals(1, TestSupport.daten().getTabelle(1550, 0).getZeilen().size());
   }

   @Test
   public void aContactIsEditedAndOnlyUnprotectedContactsAreDeleted() throws Exception {

      DataboxZeile meier = kontakt("1", "Meier", "");
      DataboxZeile schulz = kontakt("2", "Schulz", "");
      schulz.set(21, "A");
      c.getData().add(1550, schulz);
      klick(c.s("aktualisieren"));

      waehle(meier);
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("aendern")).doClick());
      PersonEditPanel form = TestSupport.warteAuf(PersonEditPanel.class);
      String[] name = new String[2];
      TestSupport.edt(() -> {
         name[0] = feld(form, c.s("name1") + ":").getText();
         feld(form, c.s("name1") + ":").setText("Maier");
         TestSupport.knopf(fenster(form), c.s("ok")).doClick();
      });
      assertEquals("Meier", name[0]);
      assertEquals("Maier", TestSupport.daten().getTabelle(1550, 0).getObjById(meier.getId()).get(6));

      waehle(schulz);
      TestSupport.spaeter(() -> {
         JTable t = tabelle();
         Rectangle r = t.getCellRect(t.getSelectedRow(), 0, true);
         t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 2,
            r.y + 2, 2, false, MouseEvent.BUTTON1));
      });
      PersonEditPanel zweite = TestSupport.warteAuf(PersonEditPanel.class);
      TestSupport.edt(() -> {
         name[1] = feld(zweite, c.s("name1") + ":").getText();
         TestSupport.knopf(fenster(zweite), c.s("abbrechen")).doClick();
      });
      assertEquals("Schulz", name[1]);

      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("loeschen")).doClick());
      assertEquals(c.s("dieser_eintrag_kann_nicht_geloescht_werden."), TestSupport.antworte(JOptionPane.OK_OPTION));
      TestSupport.edt(() -> {
      });
      assertEquals(2, TestSupport.daten().getTabelle(1550, 0).getZeilen().size());

      waehle(meier);
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("loeschen")).doClick());
      TestSupport.antworte(JOptionPane.YES_OPTION);
      assertEquals(Arrays.asList("2"), gezeigt());
      assertEquals(1, TestSupport.daten().getTabelle(1550, 0).getZeilen().size());
      assertNull(TestSupport.daten().getTabelle(1550, 0).getObjById(meier.getId()));
   }

   @Test
   public void theListIsPrintedSavedAsPdfExportedAndItsColumnsChosen() throws Exception {

      kontakt("7", "Meier", "");
      klick(c.s("aktualisieren"));
      File ordner = Files.createTempDirectory("kontakte").toFile();

      List<Window> vorher = offene();
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("tabelle_ausdrucken")).doClick());
      Window druckDialog = neuesFenster(vorher);
      TestSupport.edt(druckDialog::dispose);
      TestSupport.edt(() -> {
      });
      assertEquals(Cursor.DEFAULT_CURSOR, p.getCursor().getType());

      File pdf = new File(ordner, "kontakte.pdf");
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("tabelle_als_pdf-datei_abspeichern")).doClick());
      TestSupport.waehleDatei(pdf);
      TestSupport.edt(() -> {
      });
      try (PdfReader r = new PdfReader(pdf.getPath())) {
         assertTrue(new PdfTextExtractor(r).getTextFromPage(1).contains("Meier"));
      }

      File csv = new File(ordner, "kontakte.csv");
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("exportieren")).doClick());
      TestSupport.waehleDatei(csv);
      TestSupport.edt(() -> {
      });
      assertTrue(new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8).contains("\"Meier\""));

      int spalten = tabelle().getColumnCount();
      TestSupport.edt(() -> TestSupport.knopf(p, c.s("tabelleneinstellungen")).doClick());
      TestSupport.edt(() -> {
         JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
         for (Component k : popup.getComponents()) {
            if (k instanceof JCheckBoxMenuItem && c.s("name1").equals(((JCheckBoxMenuItem) k).getText())) {
               ((JCheckBoxMenuItem) k).doClick();
            }
         }
      });
      assertEquals(spalten - 1, tabelle().getColumnCount());
      assertTrue(TestSupport.daten().getTabellenSpalten().getTabellenColumnNachTabNr(1550, 0).getSpalten().stream()
         .filter(s -> s.feldNr == 6).findFirst().get().position < 0);
   }

   @Test
   public void theDocumentsButtonBringsTheJournalWithOnlyTheContactsDocuments() throws Exception {

      DataboxZeile meier = kontakt("K1", "Meier", "");
      kontakt("K2", "Schulz", "");
      for (String[] d : new String[][] { { "D1", "K1" }, { "D2", "K2" }, { "D3", "K1" } }) {
         DataboxZeile z = c.newDto();
         z.set(4, d[0]);
         z.set(9, d[1]);
         c.getData().add(1545, z);
      }
      klick(c.s("aktualisieren"));
      JTabbedPane haupt = TestSupport.finde(f, JTabbedPane.class).get(0);
      DokumenteReiterPanel dokumente = TestSupport.finde(f, DokumenteReiterPanel.class).get(0);
      JTabbedPane reiter = TestSupport.finde(dokumente, JTabbedPane.class).get(0);
      TestSupport.edt(() -> {
         TestSupport.menuePunkt(f, c.s("anlegen"), c.s("neues_dokument")).doClick();
         haupt.setSelectedComponent(p);
      });

      waehle(meier);
      klick(c.s("dokumente"));
      assertSame(dokumente, haupt.getSelectedComponent());
      assertEquals(0, reiter.getSelectedIndex());
      JTable journal = TestSupport.finde(reiter.getComponentAt(0), JTable.class).get(0);
      List<String> nummern = new ArrayList<String>();
      TestSupport.edt(() -> {
         for (int i = 0; i < journal.getRowCount(); i++) {
            nummern.add(((TabellenModell) journal.getModel()).getObjNachIndex(i).get(4));
         }
      });
      assertEquals(Arrays.asList("D1", "D3"), nummern);
   }

   @Test
   public void theRolePickerSetsTheChosenRoleOrOneMadeInIt() throws Exception {

      PersonEditPanel form = neuerKontakt();
      PersonDetailPanel allgemein = TestSupport.finde(form, PersonDetailPanel.class).get(0);
      TestSupport.spaeter(() -> TestSupport.knopf(allgemein, c.s("auswaehlen...")).doClick());
      DialogEinstellungenDict picker = TestSupport.warteAuf(DialogEinstellungenDict.class);
      TestSupport.edt(() -> {
         JTable t = TestSupport.finde(picker, JTable.class).get(0);
         for (int i = 0; i < t.getRowCount(); i++) {
            if (c.s("verkaeufer").equals(t.getValueAt(i, 0))) {
               t.setRowSelectionInterval(i, i);
            }
         }
         TestSupport.knopf(picker, c.s("auswaehlen")).doClick();
      });
      assertEquals(c.s("verkaeufer"), allgemein.roleCombo.getSelectedItem());

      TestSupport.spaeter(() -> TestSupport.knopf(allgemein, c.s("auswaehlen...")).doClick());
      DialogEinstellungenDict zweiter = TestSupport.warteAuf(DialogEinstellungenDict.class);
      List<Window> vorher = offene();
      TestSupport.spaeter(() -> TestSupport.knopf(zweiter, c.s("anlegen")).doClick());
      Window neueRolle = neuesFenster(vorher);
      TestSupport.edt(() -> {
         TestSupport.finde(neueRolle, JTextField.class).get(0).setText("Dealer");
         TestSupport.knopf(neueRolle, c.s("ok")).doClick();
         TestSupport.knopf(zweiter, c.s("auswaehlen")).doClick();
      });
      assertEquals("Dealer", allgemein.roleCombo.getSelectedItem());
      assertEquals(1, TestSupport.daten().getTabelle(1551, 0).getZeilen().stream().filter(z -> z.get(2).equals("Dealer")).count());
      TestSupport.edt(() -> TestSupport.knopf(fenster(form), c.s("abbrechen")).doClick());
   }

   @Test
   public void theAddressesContactDataAndPhotosOfANewContactAreStoredUnderIt() throws Exception {

      File bild = new File(Files.createTempDirectory("bild").toFile(), "meier.png");
      ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", bild);
      PersonEditPanel form = neuerKontakt();
      JTabbedPane reiter = TestSupport.finde(form, JTabbedPane.class).get(0);
      TmPanelAdressen adressen = TestSupport.finde(form, TmPanelAdressen.class).get(0);
      TmPanelKontaktdaten kontaktdaten = TestSupport.finde(form, TmPanelKontaktdaten.class).get(0);
      TmPanelFotos fotos = TestSupport.finde(form, TmPanelFotos.class).get(0);
      TestSupport.edt(() -> {
         feld(form, c.s("name1") + ":").setText("Meier");
         reiter.setSelectedComponent(SwingUtilities.getAncestorOfClass(ContactDetailsPanel.class, adressen));
         fenster(form).validate();
         feld(adressen, c.s("strasse")).setText("Hauptstr. 1");
         TestSupport.knopf(adressen, c.s("speichern")).doClick();
         TestSupport.finde(kontaktdaten, JComboBox.class).get(0).getEditor().setItem("Phone");
         feld(kontaktdaten, c.s("wert")).setText("030 1234");
         TestSupport.knopf(kontaktdaten, c.s("speichern")).doClick();
      });
      TestSupport.spaeter(() -> TestSupport.knopf(fotos, c.s("hinzufuegen")).doClick());
      TestSupport.waehleDatei(bild);
      TestSupport.edt(() -> TestSupport.knopf(fenster(form), c.s("ok")).doClick());

      Data d = TestSupport.daten();
      String id = "" + d.getTabelle(1550, 0).getZeilen().get(0).getId();
      DataboxZeile adresse = d.getTabelle(1555, 0).getZeilen().get(0);
      DataboxZeile telefon = d.getTabelle(1558, 0).getZeilen().get(0);
      DataboxZeile foto = d.getTabelle(1553, 0).getZeilen().get(0);
      assertEquals(Arrays.asList(id, "Hauptstr. 1"), Arrays.asList(adresse.get(0), adresse.get(3)));
      assertEquals(Arrays.asList(id, "Phone", "030 1234"), Arrays.asList(telefon.get(0), telefon.get(2), telefon.get(3)));
      assertEquals(Arrays.asList(id, "meier.png"), Arrays.asList(foto.get(0), foto.get(2)));
   }
}
