package tmtemplate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSpalten;

/**
 * The data store of one data set: the rows of every table (one text file per table), the settings
 * kept with the data, column layouts, sort orders and output templates, all under one folder.
 */
public class Data {

   private final File ordner;
   private final Map<Integer, DataboxTabelle> tabellen = new HashMap<Integer, DataboxTabelle>();
   private final Properties dbEinstellungen = new Properties();
   private TabellenSpalten tabellenSpalten;
   private TabellenSortierungen tabellenSortierungen;
   private DataVorlagen dataVorlagen;

   public Data(File ordner) {

      this.ordner = ordner;
      laden();
   }

   /** Forgets what is held in memory and reads the folder again (after a restore). */
   public void laden() {

      new File(ordner, "tabellen").mkdirs();
      tabellen.clear();
      dbEinstellungen.clear();
      ladeProperties(new File(ordner, "db.properties"), dbEinstellungen);
      tabellenSpalten = new TabellenSpalten(new File(ordner, "spalten.ser"));
      tabellenSortierungen = new TabellenSortierungen(new File(ordner, "sortierungen.ser"));
      dataVorlagen = new DataVorlagen(new File(ordner, "vorlagen"));
   }

   /** Copies a classpath resource into the data folder, unless it is there already. */
   public static void kopieDatei_nach_DataVerz(Class<?> base, String resourceFolder, String fileName) {

      File ziel = new File(TmTemplate.DATA_PFAD, fileName);
      try (InputStream in = base.getResourceAsStream(resourceFolder + fileName)) {
         if (in != null && !ziel.exists()) {
            Files.copy(in, ziel.toPath());
         }
      }
      catch (IOException e) {
         throw new IllegalStateException(e);
      }
   }

   // ------------------------------------------------------------------------
   // Tabellen
   // ------------------------------------------------------------------------
   /** The table with this id, never null; the variant names a view and does not change the data. */
   public DataboxTabelle getTabelle(int tabellenId, int variante) {

      DataboxTabelle t = tabellen.get(tabellenId);
      if (t == null) {
         t = new DataboxTabelle();
         File datei = tabellenDatei(tabellenId);
         if (datei.exists()) {
            try (BufferedReader r = Files.newBufferedReader(datei.toPath(), StandardCharsets.UTF_8)) {
               String zeile;
               while ((zeile = r.readLine()) != null) {
                  String[] teile = zeile.split("\t", -1);
                  DataboxZeile z = new DataboxZeile(Integer.parseInt(teile[0]));
                  for (int i = 1; i < teile.length; i++) {
                     z.set(i - 1, entschluesseln(teile[i]));
                  }
                  t.setzen(z);
               }
            }
            catch (IOException e) {
               throw new IllegalStateException(e);
            }
         }
         tabellen.put(tabellenId, t);
      }
      return t;
   }

   public void add(int tabellenId, DataboxZeile zeile) {

      getTabelle(tabellenId, 0).setzen(zeile);
      speichern(tabellenId);
   }

   public void updateTabelle(int tabellenId, DataboxZeile zeile) {

      add(tabellenId, zeile);
   }

   public void remove(int tabellenId, DataboxZeile zeile) {

      getTabelle(tabellenId, 0).entfernen(zeile);
      speichern(tabellenId);
   }

   public void removeAlleZeilen(int tabellenId) {

      getTabelle(tabellenId, 0).leeren();
      speichern(tabellenId);
   }

   private File tabellenDatei(int tabellenId) {

      return new File(new File(ordner, "tabellen"), tabellenId + ".txt");
   }

   private void speichern(int tabellenId) {

      try (BufferedWriter w = Files.newBufferedWriter(tabellenDatei(tabellenId).toPath(),
         StandardCharsets.UTF_8)) {
         for (DataboxZeile z : getTabelle(tabellenId, 0).getZeilen()) {
            StringBuilder sb = new StringBuilder().append(z.getId());
            for (int i = 0; i < z.size(); i++) {
               sb.append('\t').append(verschluesseln(z.get(i)));
            }
            w.write(sb.toString());
            w.newLine();
         }
      }
      catch (IOException e) {
         throw new IllegalStateException(e);
      }
   }

   /** Escapes backslash, tab and line breaks, so that a cell stays on its line. */
   private static String verschluesseln(String s) {

      return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
   }

   private static String entschluesseln(String s) {

      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         if (c == '\\' && i + 1 < s.length()) {
            char n = s.charAt(++i);
            sb.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
         }
         else {
            sb.append(c);
         }
      }
      return sb.toString();
   }

   // ------------------------------------------------------------------------
   // Einstellungen in der Datenbank, Ids
   // ------------------------------------------------------------------------
   public String getDBEinstellung(String key) {

      return dbEinstellungen.getProperty(key);
   }

   public void setDBEinstellung(String key, String value) {

      dbEinstellungen.setProperty(key, value);
      speichereProperties(new File(ordner, "db.properties"), dbEinstellungen);
   }

   /** A new id, never given out before in this data set. */
   public int neueId() {

      String letzte = getDBEinstellung("letzte.id");
      int id = (letzte == null ? 0 : Integer.parseInt(letzte)) + 1;
      setDBEinstellung("letzte.id", "" + id);
      return id;
   }

   public TabellenSpalten getTabellenSpalten() {

      return tabellenSpalten;
   }

   public TabellenSortierungen getTabellenSortierungen() {

      return tabellenSortierungen;
   }

   public DataVorlagen getDataVorlagen() {

      return dataVorlagen;
   }

   // ------------------------------------------------------------------------
   // Dateien
   // ------------------------------------------------------------------------
   public static void ladeProperties(File datei, Properties p) {

      if (datei.exists()) {
         try (InputStream in = new FileInputStream(datei)) {
            p.load(in);
         }
         catch (IOException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   public static void speichereProperties(File datei, Properties p) {

      datei.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(datei)) {
         p.store(out, null);
      }
      catch (IOException e) {
         throw new IllegalStateException(e);
      }
   }

   @SuppressWarnings("unchecked")
   public static <T> T leseObjekt(File datei, T vorgabe) {

      if (!datei.exists()) {
         return vorgabe;
      }
      try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(datei))) {
         return (T) in.readObject();
      }
      catch (IOException | ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
   }

   public static void schreibeObjekt(File datei, Serializable objekt) {

      datei.getParentFile().mkdirs();
      try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(datei))) {
         out.writeObject(objekt);
      }
      catch (IOException e) {
         throw new IllegalStateException(e);
      }
   }
}
