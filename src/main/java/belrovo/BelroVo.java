/*
 * Starts the vehicle-management desktop application: main parses arguments, picks a language,
 * shows a splash image, then builds an AutoController and configures it before opening the main
 * window. The controller is filled in a fixed order: table column layouts and sort orders,
 * combobox defaults, country and salutation lists, then copied data files and output templates.
 * After the window is visible, a trial check either stores a first-run timestamp in the
 * controller's database settings or ends the program.
 */
package belrovo;

import java.awt.Image;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;

public class BelroVo {

   /**
    * Relative data folder built with File.separator, so it is Temia/auto or Temia\auto depending
    * on the platform; it is handed to parseArgs.
    */
   private static final String	appDataPath =
      "Temia" + File.separator + "auto";


   public static void main(String[] args) {

      TmTemplate.DEMO_PRO = "demo";

      Date akt = new Date();
      if (akt.after(new Date(114, 8, 15))) {
      }

      // Arguments are parsed before initStandard and before any TmTemplate setting is read below.
      TmTemplate.parseArgs(args, appDataPath);
      TmTemplate.initStandard("auto");

      // Six language codes offered for selection; the list reaches MainFrame only on macOS or a
      // UWP start, otherwise it is replaced by null.
      List<String> langList = Arrays
         .asList(new String[] { "en", "de", "ru", "fr", "es", "it" });

      if (AutoController.isMacOs()) {
    	  
    	  TmTemplate.selectLang(langList);
      }
      else if (TmTemplate.isUwpStart()) {
    	  
    	  TmTemplate.selectLang(langList);
      }
      else {
    	  langList = null;
      }

      // Splash resource chosen by language, e.g. ARGS_LANG "de" gives /start/start_logo_de.png.
      String startPfad = "/start/start_logo_" + TmTemplate.ARGS_LANG + ".png";
      Image startBild = new ImageIcon(BelroVo.class.getResource(startPfad))
         .getImage();
      ImagePanel startPanel = new ImagePanel(startBild);
      // The splash window is built before the controller, so it stays up during table and template
      // setup and is hidden only after the main frame is visible.
      StartFenster startFenster = new StartFenster("V2.01.22", startPanel);

      // --------------------------------
      // Controller
      // --------------------------------
      AutoController controller = new AutoController("tm10_auto",
         "V2.01.22");
      // All configuration steps run on the controller before MainFrame is constructed from it.
      registerTableColumns(controller);
      initComboboxes(controller);
      initCountryAndSalutation(controller);

      // --------------------------------
      // Ausgabetemplates
      // --------------------------------
      setDataTemplates(controller);

      // --------------------------------
      // Hauptfenster erzeugen
      // --------------------------------
      belrovo.main.MainFrame fenster = new belrovo.main.MainFrame(controller,
          langList);
      fenster.setVisible(true);
      startFenster.hideStartFenster();

      // The trial check runs last, after the main window is visible and the splash window hidden.
      checkDemoExpiry(controller);
   }

   // ------------------------------------------------------------------------
   // Private
   // ------------------------------------------------------------------------
   private static void checkDemoExpiry(AutoController controller) {

      // Only test versions are checked; for other builds the method returns without touching the
      // database settings.
      if (!TmTemplate.istTestVersion(controller)) {

         return;
      }

      final String schluessel = "es_dt";

      // The first-run time is kept as a string in the controller's database settings under the key
      // above.
      String timestamp = controller.getDBEinstellung(schluessel);
      // No stored value means a first run: the current time is written with the same pattern the
      // else branch parses with, so both patterns must stay identical.
      if (timestamp == null) {

         Calendar cal = Calendar.getInstance();
         controller.setDBEinstellung(schluessel,
            new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(cal.getTime()));
      }
      else {
         Date startDatum = TmTimestamp.getDateFromTimeStamp(timestamp,
            "yyyy.MM.dd HH:mm:ss");

         // Reference date computed by TmDatum.getDatum_Plus from the current time with arguments 2
         // and -1; once it is later than the stored start, the program ends.
         Date endeDatum = TmDatum.getDatum_Plus(new Date(), 2, -1);

         if (endeDatum.after(startDatum)) {

            JOptionPane
               .showMessageDialog(controller.getGui(),
                  controller.s("demo_v")
                  + ":\n\nhttp://vendor.example",
                  controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
            // Exits the JVM with status 0 after the dialog is closed, so nothing after this check
            // runs.
            System.exit(0);
         }

      }
   }

   /**
    * Each setup class is called once per view of its table number; the table number and view pair
    * is what the stored layouts and sort orders are looked up by.
    */
   private static void registerTableColumns(AutoController controller) {

      // The vehicle table gets views 0, 1 and 100; view 100 receives the same columns and sort as
      // view 0.
      VehicleTableSetup.setupTable(controller, 1500, 0);
      VehicleTableSetup.setupTable(controller, 1500, 1);
      VehicleTableSetup.setupTable(controller, 1500, 100);

      MakeModelTableSetup.setupTable(controller,
         1510, 0);
      MakeModelTableSetup.setupTable(controller,
         1510, 1);

      ModelVariantTableSetup.setupTable(controller,
         1511, 0);
      ModelVariantTableSetup.setupTable(controller,
         1511, 1);

      OfferTableSetup.setupTable(controller,
         1540, 0);

      DocumentTableSetup.setupTable(controller,
         1545, 0);

      ContactTableSetup.setupTable(controller,
         1550, 0);

      ContactTableSetup.setupTable(controller,
         1550, 1);

      SearchRequestTableSetup.setupTable(controller,
         1580, 0);

      TestDriveTableSetup.setupTable(controller,
         1590, 0);
   }

   /**
    * Each call names a table number, view 0, a version string and the entries to preset; tables
    * 1512 and 1515 use versions 1.12 and 1.13, the others 1.11.
    */
   private static void initComboboxes(AutoController controller) {

      Databox_Combobox.initTabelleCombo(controller, 1502, 0, "1.11",
         Arrays.asList(new String[] { "abs", "airbags", "klimatisierung",
            "allrad", "alufelgen", "anhaengerkupplung", "bordcomputer",
            "einparkhilfe", "elektr._fensterheber", "esp", "kurvenlicht",
            "multifunktionslenkrad", "navigationssystem", "nebelscheinwerfer",
            "panoramadach", "radio", "schiebedach", "servolenkung",
            "sitzheizung", "sportpaket", "sportsitze", "standheizung",
            "start/stop-automatik", "tempomat", "xenonscheinwerfer",
            "zentralverriegelung" }));

      Databox_Combobox.initTabelleCombo(controller, 1508, 0, "1.11",
         Arrays.asList(new String[] { "in_angebot", "verkauft" }));

      Databox_Combobox.initTabelleCombo(controller, 1509, 0, "1.11",
         Arrays.asList(new String[] { "audi", "bmw", "volkswagen",
            "mercedes-benz", "opel", "ford", "renault", "peugeot",
            "alfa_romeo", "skoda", "fiat", "hyundai", "nissan", "citroen",
            "mazda", "seat", "honda", "toyota", "kia", "volvo", "suzuki",
            "chevrolet", "dacia", "porsche", "smart", "mitsubishi",
            "chrysle" }));

      Databox_Combobox.initTabelleCombo(controller, 1512, 0, "1.12",
         Arrays.asList(new String[] { "benzin", "diezel", "gas", "elektro" }));

      Databox_Combobox.initTabelleCombo(controller, 1513, 0, "1.11",
         Arrays
            .asList(new String[] { "schaltgetriebe", "automatik", "halbautomatik" }));

      Databox_Combobox.initTabelleCombo(controller, 1514, 0, "1.11",
         Arrays.asList(new String[] { "neues_fahrzeug", "gebrauchtes_fahrzeug" }));

      Databox_Combobox.initTabelleCombo(controller, 1515, 0, "1.13",
         Arrays.asList(new String[] { "beige", "blau", "braun", "bronze", "gelb", "gold",
                "grau", "gruen", "orange", "rot", "schwarz", "silber", "violett", "weiss" }));

      // These tables are registered with null instead of an entry list.
      Databox_Combobox.initTabelleCombo(controller, 1516, 0, "1.11", null);
      Databox_Combobox.initTabelleCombo(controller, 1517, 0, "1.11", null);
      Databox_Combobox.initTabelleCombo(controller, 1518, 0, "1.11", null);
      Databox_Combobox.initTabelleCombo(controller, 1546, 0, "1.11", null);
      Databox_Combobox.initTabelleCombo(controller, 1547, 0, "1.11", null);

      Databox_Combobox.initTabelleCombo(controller, 1551, 0, "1.11",
         Arrays.asList(new String[] { "kaeufer", "verkaeufer" }));
   }

   private static void initCountryAndSalutation(AutoController controller) {

      Databox_Combobox.initTabelleCombo(controller, 10014, 0, "1.02",
         Arrays.asList(new String[] { "deutschland", "oesterreich", "schweiz",
            "russland", "frankreich", "polen", "china", "england", "spanien" }));

      Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02",
         Arrays.asList(new String[] { "herr", "frau" }));

   }

   private static void setDataTemplates(AutoController controller) {

      TmLog.log("setDataVorlagen");
      // Resource files under /start/nach_data/ are copied into the data directory before the
      // templates are registered.
      Data.kopieDatei_nach_DataVerz(BelroVo.class,
         "/start/nach_data/", "ARIALUNI.TTF");
      Data.kopieDatei_nach_DataVerz(BelroVo.class,
         "/start/nach_data/", "Logo.png");
      TmLog.log("setDataVorlagen updated.");

      // Three named texts from DeliveryTemplates, one HTML body and two CSS sheets, passed
      // together to initVorlagen.
      List<TmString> templates = new ArrayList<TmString>();
      templates.add(new TmString("delivery",    DeliveryTemplates.getHtmlTemplate()));
      templates.add(new TmString("delivery_screen", DeliveryTemplates.getScreenCss()));
      templates.add(new TmString("delivery_file",   DeliveryTemplates.getPrintCss()));

      controller.getData().getDataVorlagen().initVorlagen(controller, templates);
   }

}
