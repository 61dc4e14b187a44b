package tmtemplate;

import java.awt.Cursor;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

/**
 * The application object: texts, the user's settings, the data store and the main window.
 * {@link #loadPlugins} is a stand-in for the maker's plug-in host, as {@code PanelPlugins} is.
 */
public class Controller {

   private final String version;
   private final Properties texte = new Properties();
   private final Properties einstellungen = new Properties();
   private final File einstellungenDatei;
   private final Data data;
   private JFrame gui;

   public Controller(String aktDataPath, String version) {

      this.version = version;
      try (InputStream in = Controller.class.getResourceAsStream("/strings.properties")) {
         if (in != null) {
            texte.load(new InputStreamReader(in, StandardCharsets.UTF_8));
         }
      }
      catch (IOException e) {
         throw new IllegalStateException(e);
      }
      einstellungenDatei = new File(TmTemplate.DATA_PFAD, "einstellungen.properties");
      boolean ersterStart = !einstellungenDatei.exists();
      Data.ladeProperties(einstellungenDatei, einstellungen);
      data = new Data(new File(TmTemplate.DATA_PFAD, aktDataPath));
      if (ersterStart) {
         if (!GraphicsEnvironment.isHeadless()) {
            for (Object seite : getWizardPanels(true)) {
               JOptionPane.showMessageDialog(null, seite, s("einstellungen"), JOptionPane.PLAIN_MESSAGE);
            }
         }
         Data.speichereProperties(einstellungenDatei, einstellungen);
      }
      logEinstellen();
   }

   /** The pages of the start wizard, shown on a first start. */
   public List getWizardPanels(boolean beimStart) {

      return new ArrayList();
   }

   public static boolean isMacOs() {

      return System.getProperty("os.name", "").toLowerCase().contains("mac");
   }

   public String getVersion() {

      return version;
   }

   public Data getData() {

      return data;
   }

   // ------------------------------------------------------------------------
   // Einstellungen
   // ------------------------------------------------------------------------
   /** A setting kept with the data set, or null. */
   public String getDBEinstellung(String key) {

      return data.getDBEinstellung(key);
   }

   public void setDBEinstellung(String key, String value) {

      data.setDBEinstellung(key, value);
   }

   /** A setting of this user, or null. */
   public String getEinstellung(String key) {

      return einstellungen.getProperty(key);
   }

   /** A whole-number setting, 0 when it is not set. */
   public int getEinstellungInt(String key) {

      try {
         return Integer.parseInt(getEinstellung(key).trim());
      }
      catch (NumberFormatException | NullPointerException e) {
         return 0;
      }
   }

   public void setEinstellung(String key, String value) {

      einstellungen.setProperty(key, value);
      Data.speichereProperties(einstellungenDatei, einstellungen);
   }

   /** Reads the user's settings again from the data folder (after a restore). */
   public void ladeEinstellungen() {

      einstellungen.clear();
      Data.ladeProperties(einstellungenDatei, einstellungen);
   }

   private String getEinstellung(String key, String vorgabe) {

      String wert = getEinstellung(key);
      return wert == null || wert.isEmpty() ? vorgabe : wert;
   }

   /** Applies the log settings: on unless switched off, into the chosen file. */
   public void logEinstellen() {

      TmLog.aktiv = !"0".equals(getEinstellung("log.aktiv"));
      if (getEinstellung("log.datei") != null) {
         TmLog.datei = new File(getEinstellung("log.datei"));
      }
   }

   public String getFormatDatum() {

      return getEinstellung("format.datum", "dd.MM.yyyy");
   }

   public String getFormatTmZeitLang() {

      return getEinstellung("format.zeit", "HH:mm:ss");
   }

   public String getWaehrungszeichen() {

      return getEinstellung("waehrung", "\u20ac");
   }

   // ------------------------------------------------------------------------
   // Texte, Fenster
   // ------------------------------------------------------------------------
   /** The text for the key, or the key itself when there is none. */
   public String s(String key) {

      return texte.getProperty(key, key);
   }

   public DataboxZeile newDto() {

      return new DataboxZeile(data.neueId());
   }

   public JFrame getGui() {

      return gui;
   }

   public void setGui(JFrame gui) {

      this.gui = gui;
   }

   /**
    * Stand-in for the maker's plug-in host, which is not part of this program: no plug-in format
    * is known here, so no plug-in tab is added.
    */
   public void loadPlugins(JTabbedPane tabs) {

   }

   public void setCursorWait() {

      if (gui != null) {
         gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
   }

   public void setCursorDefault() {

      if (gui != null) {
         gui.setCursor(Cursor.getDefaultCursor());
      }
   }

   public void showFehler(String msg) {

      JOptionPane.showMessageDialog(gui, msg, s("fehler"), JOptionPane.ERROR_MESSAGE);
   }
}
