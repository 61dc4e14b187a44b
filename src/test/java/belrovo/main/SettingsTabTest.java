/*
 * Drives the main window through the Settings menu: each test opens a page with seite, changes its
 * controls inside TestSupport.edt, presses Save, and then checks the effect in a list, in a new
 * form or, after TestSupport.neustart, in a restarted window. Forms that open as windows of their
 * own are started through TestSupport.spaeter and then fetched with warteAuf. The vehicle and
 * document forms are looked up inside tabs of f.tabs instead. Each test calls TestSupport.starte
 * first, and the class keeps no fields, so no state passes from one test to another through it.
 */
package belrovo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import belrovo.TestSupport;
import belrovo.auto.TestDriveEditPanel;
import belrovo.buyer.ui.CarEditPanel;
import belrovo.buyer.ui.CarsOfferPanel;
import belrovo.buyer.ui.OfferEditPanel;
import belrovo.buyer.ui.FahrzeugEditPanel;
import belrovo.caredit.dict.CheckBoxList;
import belrovo.caredit.dict.DictSelectionDialog;
import belrovo.contacts.PersonEditPanel;
import belrovo.document.edit.DocumentEditPanel;
import belrovo.settings.vehicle.ModellEditPanel;
import belrovo.settings.vehicle.VarianteEditPanel;
import belrovo.suche.SuchanfrageEditPanel;
import tmtemplate.TmTemplate;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * The pages of the Settings tab, each changed as a user does, and their effect where the program
 * uses them.
 */
public class SettingsTabTest {

   /** Opens the page through the Settings menu and returns the page shown in the Settings tab. */
   static Component seite(MainFrame f, String name) throws Exception {

      TestSupport.edt(() -> TestSupport.menuePunkt(f, "Settings", name).doClick());
      // The page is child 0 of the JPanel on the right side of the first JSplitPane found under
      // treePanel; the cast fails if that right side is not a JPanel.
      return ((JPanel) TestSupport.finde(f.treePanel, JSplitPane.class).get(0).getRightComponent()).getComponent(0);
   }

   /** Whether a text field inside the component shows the text. */
   private static boolean zeigt(Component c, String text) {

      // Whole texts are compared with equals, so a field showing V-20 does not count as showing
      // V-2.
      return TestSupport.finde(c, JTextField.class).stream().anyMatch(t -> text.equals(t.getText()));
   }

   /** Every item the combo boxes inside the component offer. */
   private static List<Object> angebote(Component c) {

      // Items of every combo box go into one list, so a check asks only whether some box of the
      // form offers a value, not which box offers it.
      List<Object> l = new ArrayList<Object>();
      for (JComboBox cb : TestSupport.finde(c, JComboBox.class)) {
         l.addAll(TestSupport.eintraege(cb));
      }
      return l;
   }

   /** Waits for the form of this type, checks that it proposes the number, and cancels it. */
   private static void schlaegtVor(Class<? extends Component> form, String nummer) throws Exception {

      Component f = TestSupport.warteAuf(form);
      assertTrue(zeigt(f, nummer));
      // Cancel closes the form without saving, so the proposed number is not taken; the Numbering
      // check further down relies on this.
      TestSupport.druecke(f, "Cancel");
   }

   private static CarEditPanel neuesAuto(MainFrame f) throws Exception {

      TestSupport.edt(() -> TestSupport.menuePunkt(f, "New", "New vehicle").doClick());
      List<CarEditPanel> l = TestSupport.finde(f.tabs.getComponentAt(0), CarEditPanel.class);
      // The last CarEditPanel found in the first tab is taken as the form just opened; if none is
      // found, get throws and the calling test fails.
      return l.get(l.size() - 1);
   }

   @Test
   public void theListsShowDatesInTheFormatChosenOnTheFormatsPage() throws Exception {

      MainFrame f = TestSupport.starte();
      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New test drive")::doClick);
      // The test drive form is confirmed as it opens, and the list in tab index 4 is then expected
      // to show today's date.
      TestSupport.druecke(TestSupport.warteAuf(TestDriveEditPanel.class), "OK");
      Date heute = new Date();
      Component probefahrten = f.tabs.getComponentAt(4);
      // No format has been saved yet, so the date appears as dd.MM.yyyy, the default
      // getFormatDatum gives when format.datum is unset or empty.
      assertTrue(TestSupport.zellen(probefahrten).contains(new SimpleDateFormat("dd.MM.yyyy").format(heute)));

      Component seite = seite(f, "Formats");
      TestSupport.edt(() -> {
         TestSupport.finde(seite, JComboBox.class).get(0).setSelectedItem("MM/dd/yyyy");
         TestSupport.knopf(seite, "Save").doClick();
      });
      // The list is refreshed before the second check. The expected text always differs from the
      // first one, even when day and month are equal, because one format uses dots and the other
      // uses slashes.
      TestSupport.klick(probefahrten, "Refresh");
      assertTrue(TestSupport.zellen(probefahrten).contains(new SimpleDateFormat("MM/dd/yyyy").format(heute)));
   }

   @Test
   public void aNewVehicleFormShowsTheCurrencySymbolSavedOnItsPage() throws Exception {

      MainFrame f = TestSupport.starte();
      Component seite = seite(f, "Currency");
      TestSupport.edt(() -> {
         TestSupport.finde(seite, JTextField.class).get(0).setText("CHF");
         TestSupport.knopf(seite, "Save").doClick();
      });

      CarEditPanel auto = neuesAuto(f);
      List<JLabel> labels = TestSupport.finde(auto, JLabel.class);
      assertTrue(labels.stream().anyMatch(l -> "CHF".equals(l.getText())));
      // With no waehrung setting, getWaehrungszeichen gives the euro sign, so this check shows
      // that CHF replaced it rather than appearing next to it.
      assertFalse(labels.stream().anyMatch(l -> "\u20ac".equals(l.getText())));
   }

   @Test
   public void eachNewFormProposesTheNumberFollowingTheOneSetOnTheNumberingPage() throws Exception {

      MainFrame f = TestSupport.starte();
      Component seite = seite(f, "Numbering");
      TestSupport.edt(() -> {
         List<JTextField> felder = TestSupport.finde(seite, JTextField.class);
         // The page has six pairs of a prefix field at an even index and a number field at the odd
         // index after it.
         assertEquals(12, felder.size());
         for (int i = 0; i < 6; i++) {
            // Pair i gets letter i of VOCDST and the number 10*i+1, giving V- 1, O- 11, C- 21, D-
            // 31, S- 41 and T- 51.
            felder.get(2 * i).setText("VOCDST".charAt(i) + "-");
            felder.get(2 * i + 1).setText("" + (10 * i + 1));
         }
         TestSupport.knopf(seite, "Save").doClick();
      });

      CarEditPanel auto = neuesAuto(f);
      // Each form proposes the saved number plus one, so 1 becomes V-2, and the checks below
      // expect O-12, C-22, D-32, S-42 and T-52.
      assertTrue(zeigt(auto, "V-2"));
      Component angebote = TestSupport.finde(auto, CarsOfferPanel.class).get(0);
      TestSupport.spaeter(TestSupport.knopf(angebote, "New")::doClick);
      // A DialogEinstellungenDict opens before the offer form and is closed first; the search
      // request below works the same way.
      TestSupport.druecke(TestSupport.warteAuf(DialogEinstellungenDict.class), "Close");
      schlaegtVor(OfferEditPanel.class, "O-12");

      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New customer")::doClick);
      schlaegtVor(PersonEditPanel.class, "C-22");

      TestSupport.edt(() -> TestSupport.menuePunkt(f, "New", "New document").doClick());
      // The document form is looked up in tab index 2 right after the click, while the customer
      // and test drive forms are awaited after spaeter.
      assertTrue(zeigt(TestSupport.finde(f.tabs.getComponentAt(2), DocumentEditPanel.class).get(0), "D-32"));

      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New search request")::doClick);
      TestSupport.druecke(TestSupport.warteAuf(DialogEinstellungenDict.class), "Close");
      schlaegtVor(SuchanfrageEditPanel.class, "S-42");

      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New test drive")::doClick);
      schlaegtVor(TestDriveEditPanel.class, "T-52");

      // A contact saved meanwhile: the page shows its number, and saving only a prefix keeps it.
      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New customer")::doClick);
      PersonEditPanel kunde = TestSupport.warteAuf(PersonEditPanel.class);
      TestSupport.edt(() -> TestSupport.nebenLabel(kunde, "Name 1:", JTextField.class).get(0).setText("Meier"));
      // Only Name 1 is filled before OK, and the contact is saved with the proposed number.
      TestSupport.druecke(kunde, "OK");
      Component wieder = seite(f, "Numbering");
      TestSupport.edt(() -> {
         List<JTextField> felder = TestSupport.finde(wieder, JTextField.class);
         // Index 5 is the number field of the C- pair. It reads 22 because the saved contact took
         // 22, while the cancelled forms above took none.
         assertEquals("22", felder.get(5).getText());
         // Only the prefix is changed, and the 22 left in its field is saved with it, so the next
         // customer is proposed as K-23.
         felder.get(4).setText("K-");
         TestSupport.knopf(wieder, "Save").doClick();
      });
      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New customer")::doClick);
      schlaegtVor(PersonEditPanel.class, "K-23");
   }

   @Test
   public void anEntryAddedOnADictionaryPageIsOfferedWhereThatTableIsChosenFrom() throws Exception {

      MainFrame f = TestSupport.starte();
      // Each pair names a dictionary page and the form that must offer its entry: vehicle,
      // equipment, contact or document.
      String[][] seiten = { { "Salutation", "contact" }, { "Make", "vehicle" }, { "Equipment", "equipment" },
         { "Status", "vehicle" }, { "Fuel", "vehicle" }, { "Gearbox", "vehicle" }, { "Vehicle type", "vehicle" },
         { "Exterior colour", "vehicle" }, { "Emission class", "vehicle" }, { "Particulate badge", "vehicle" },
         { "Condition", "vehicle" }, { "Role", "contact" }, { "Types", "document" },
         { "Document status", "document" } };
      for (String[] s : seiten) {
         Component seite = seite(f, s[0]);
         TestSupport.spaeter(TestSupport.knopf(seite, "New")::doClick);
         DialogEinstellung_Edit d = TestSupport.warteAuf(DialogEinstellung_Edit.class);
         TestSupport.edt(() -> {
            // The entry text goes into the dialog's first text field, for example "new Make" for
            // the Make page, and OK stores it.
            TestSupport.finde(d, JTextField.class).get(0).setText("new " + s[0]);
            TestSupport.knopf(d, "OK").doClick();
         });
      }

      Map<String, List<Object>> angeboten = new HashMap<String, List<Object>>();
      CarEditPanel auto = neuesAuto(f);
      // All vehicle pages are checked against the combo boxes of this one new vehicle form.
      angeboten.put("vehicle", angebote(auto));
      List<AbstractButton> aendern = new ArrayList<AbstractButton>();
      for (AbstractButton b : TestSupport.finde(TestSupport.finde(auto, FahrzeugEditPanel.class).get(0),
         AbstractButton.class)) {
         if ("Edit".equals(b.getToolTipText())) {
            aendern.add(b);
         }
      }
      // Of the buttons with the tooltip Edit in the FahrzeugEditPanel, the last one found opens
      // the list whose CheckBoxList is awaited next.
      TestSupport.spaeter(aendern.get(aendern.size() - 1)::doClick);
      CheckBoxList ausstattung = TestSupport.warteAuf(CheckBoxList.class);
      List<Object> eintraege = new ArrayList<Object>();
      TestSupport.edt(() -> {
         for (int i = 0; i < ausstattung.getModel().getSize(); i++) {
            // Equipment entries are JCheckBox items of the list model, so their texts are read
            // here in place of combo items.
            eintraege.add(((JCheckBox) ausstattung.getModel().getElementAt(i)).getText());
         }
      });
      angeboten.put("equipment", eintraege);
      // The selection dialog is closed without ticking anything.
      TestSupport.druecke(TestSupport.warteAuf(DictSelectionDialog.class), "Close");
      TestSupport.spaeter(TestSupport.menuePunkt(f, "New", "New customer")::doClick);
      PersonEditPanel kontakt = TestSupport.warteAuf(PersonEditPanel.class);
      angeboten.put("contact", angebote(kontakt));
      // The customer form is only read, and Cancel leaves no contact stored.
      TestSupport.druecke(kontakt, "Cancel");
      TestSupport.edt(() -> TestSupport.menuePunkt(f, "New", "New document").doClick());
      angeboten.put("document", angebote(TestSupport.finde(f.tabs.getComponentAt(2), DocumentEditPanel.class).get(0)));

      for (String[] s : seiten) {
         // The page name is the failure message, so a missing entry reports, for example, Fuel.
         assertTrue(s[0], angeboten.get(s[1]).contains("new " + s[0]));
      }
   }

   @Test
   public void aModelAndItsVariantAddedOnTheirPagesAreOfferedForTheirMake() throws Exception {

      MainFrame f = TestSupport.starte();
      TestSupport.spaeter(TestSupport.knopf(seite(f, "Model"), "New")::doClick);
      ModellEditPanel modell = TestSupport.warteAuf(ModellEditPanel.class);
      TestSupport.edt(() -> {
         TestSupport.combo(modell, "Audi").setSelectedItem("Audi");
         TestSupport.finde(modell, JTextField.class).get(0).setText("A4");
      });
      // A new model A4 is stored for the make Audi.
      TestSupport.druecke(modell, "OK");

      TestSupport.spaeter(TestSupport.knopf(seite(f, "Variant"), "New")::doClick);
      VarianteEditPanel variante = TestSupport.warteAuf(VarianteEditPanel.class);
      TestSupport.edt(() -> {
         TestSupport.combo(variante, "Audi").setSelectedItem("BMW");
         // With BMW chosen, no combo box of the variant form offers A4, so the model choice
         // follows the chosen make.
         assertFalse(angebote(variante).contains("A4"));
         TestSupport.combo(variante, "Audi").setSelectedItem("Audi");
         TestSupport.combo(variante, "A4").setSelectedItem("A4");
         // After Audi and A4 are chosen again, the variant is named Avant.
         TestSupport.finde(variante, JTextField.class).get(0).setText("Avant");
      });
      TestSupport.druecke(variante, "OK");

      CarEditPanel auto = neuesAuto(f);
      TestSupport.edt(() -> {
         // Before a make is chosen, no box offers A4.
         assertFalse(angebote(auto).contains("A4"));
         TestSupport.combo(auto, "Audi").setSelectedItem("Audi");
         TestSupport.combo(auto, "A4").setSelectedItem("A4");
         TestSupport.combo(auto, "Avant").setSelectedItem("Avant");
         TestSupport.combo(auto, "Audi").setSelectedItem("BMW");
         // After the chain Audi, A4, Avant, switching the make to BMW takes A4 out of the offers
         // again.
         assertFalse(angebote(auto).contains("A4"));
      });
   }

   @Test
   public void whileLoggingIsOnItsMessagesGoToTheChosenFile() throws Exception {

      MainFrame f = TestSupport.starte();
      // The log file lies in a new temporary folder, so it cannot exist before the program writes
      // it.
      File log = new File(Files.createTempDirectory("log").toFile(), "belrovo.log");
      Component seite = seite(f, "Logging");
      TestSupport.edt(() -> {
         TestSupport.finde(seite, JCheckBox.class).get(0).setSelected(true);
         // logEinstellen, which the Controller constructor calls, applies log.aktiv and log.datei;
         // the check comes after a restart.
         TestSupport.finde(seite, JTextField.class).get(0).setText(log.getPath());
         TestSupport.knopf(seite, "Save").doClick();
      });
      // f is reassigned because neustart returns a new main window, and the later page must come
      // from that window.
      f = TestSupport.neustart();
      assertTrue(TestSupport.inhalt(log).contains("setDataVorlagen"));

      Component aus = seite(f, "Logging");
      TestSupport.edt(() -> {
         TestSupport.finde(aus, JCheckBox.class).get(0).setSelected(false);
         TestSupport.knopf(aus, "Save").doClick();
      });
      // The file is deleted after logging is switched off and before the restart. Its absence
      // afterwards shows the restart wrote nothing, and delete returning true shows the file was
      // there.
      assertTrue(log.delete());
      TestSupport.neustart();
      assertFalse(log.exists());
   }

   @Test
   public void anEditedTemplateIsTheOneShownAfterARestart() throws Exception {

      MainFrame f = TestSupport.starte();
      Component seite = seite(f, "Templates");
      TestSupport.edt(() -> {
         // The delivery entry is selected first so the text area holds that template; false means
         // the list does not scroll.
         TestSupport.finde(seite, JList.class).get(0).setSelectedValue("delivery", false);
         TestSupport.finde(seite, JTextArea.class).get(0).setText("<p>#marke-modell# #preis#</p>");
         TestSupport.knopf(seite, "Save").doClick();
      });

      // The page comes from the restarted window, so the text can only come from what Save stored.
      Component danach = seite(TestSupport.neustart(), "Templates");
      TestSupport.edt(() -> {
         TestSupport.finde(danach, JList.class).get(0).setSelectedValue("delivery", false);
         assertEquals("<p>#marke-modell# #preis#</p>", TestSupport.finde(danach, JTextArea.class).get(0).getText());
      });
   }

   @Test
   public void thePlugInPageListsTheFilesOfThePlugInsFolder() throws Exception {

      TestSupport.starte();
      File plugins = new File(TmTemplate.DATA_PFAD, "plugins");
      plugins.mkdirs();
      // The jar is an empty file, since the page only lists names.
      new File(plugins, "kalender.jar").createNewFile();

      // PanelPlugins reads the folder once, in its constructor, and shows a label instead of a
      // list when the folder is empty; the page is opened only after the file exists, in a
      // restarted window.
      Component seite = seite(TestSupport.neustart(), "Plug-ins");
      // With one file in the folder, index 0 is that file whatever order File.list returns.
      assertEquals("kalender.jar", TestSupport.finde(seite, JList.class).get(0).getModel().getElementAt(0));
   }
}
