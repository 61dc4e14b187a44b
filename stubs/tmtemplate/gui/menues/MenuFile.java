package tmtemplate.gui.menues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The File menu's entries: import of CSV files into tables, backup and restore of the data
 * folder, quit.
 */
public class MenuFile {

   public static JMenu getMenuImport(Controller c) {

      return new JMenu(c.s("importieren"));
   }

   /**
    * Adds an entry that imports a CSV file, as the table export writes it, into the table: each
    * column goes to the field whose title in the layout (table, view) is the column's header,
    * one new row per line.
    */
   public static void addTabelle(Controller c, JMenu importMenu, int tabellenNr, int variante, String label,
      Object parent) {

      JMenuItem item = new JMenuItem(label);
      item.addActionListener(e -> {
         File datei = waehleDatei(c, false);
         if (datei == null) {
            return;
         }
         try {
            importieren(c, tabellenNr, variante, datei);
         }
         catch (IOException ex) {
            c.showFehler(ex.getMessage());
         }
      });
      importMenu.add(item);
   }

   private static void importieren(Controller c, int tabellenNr, int variante, File datei) throws IOException {

      List<List<String>> zeilen = TmExportTabelle.lesen(new String(Files.readAllBytes(datei.toPath()),
         StandardCharsets.UTF_8));
      List<TabellenColumns.Spalte> spalten = c.getData().getTabellenSpalten()
         .getTabellenColumnNachTabNr(tabellenNr, variante).getSpalten();
      List<String> kopf = zeilen.get(0);
      for (List<String> zeile : zeilen.subList(1, zeilen.size())) {
         DataboxZeile z = c.newDto();
         String ts = TmTimestamp.getCurTimeStamp();
         z.set(0, ts);
         z.set(2, ts);
         for (int i = 0; i < kopf.size() && i < zeile.size(); i++) {
            for (TabellenColumns.Spalte s : spalten) {
               if (kopf.get(i).equals(TabellenModell.titel(c, s)) && s.typ != 1 && s.typ != 2) {
                  String wert = zeile.get(i);
                  z.set(s.feldNr, s.typ == 3 ? TmDatum.guiToDb_onheNull(c, wert)
                     : s.typ == 5 ? (wert.equals(c.s("ja")) ? "1" : "") : wert);
               }
            }
         }
         c.getData().add(tabellenNr, z);
      }
      JOptionPane.showMessageDialog(c.getGui(), c.s("import_fertig") + " (" + (zeilen.size() - 1) + ")");
   }

   public static JMenuItem getMenuSicherung(Controller c) {

      JMenu menu = new JMenu(c.s("sicherung"));
      JMenuItem erstellen = new JMenuItem(c.s("sicherung_erstellen"));
      erstellen.addActionListener(e -> {
         File zip = waehleDatei(c, true);
         if (zip != null) {
            try {
               sichern(zip);
            }
            catch (IOException ex) {
               c.showFehler(ex.getMessage());
            }
         }
      });
      JMenuItem wiederherstellen = new JMenuItem(c.s("sicherung_wiederherstellen"));
      wiederherstellen.addActionListener(e -> {
         if (JOptionPane.showConfirmDialog(c.getGui(), c.s("sicherung_wiederherstellen") + "?", c.s("sicherung"),
            JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
         }
         File zip = waehleDatei(c, false);
         if (zip != null) {
            try {
               wiederherstellen(zip);
               c.ladeEinstellungen();
               c.getData().laden();
               JOptionPane.showMessageDialog(c.getGui(), c.s("sicherung_wiederhergestellt"));
            }
            catch (IOException ex) {
               c.showFehler(ex.getMessage());
            }
         }
      });
      menu.add(erstellen);
      menu.add(wiederherstellen);
      return menu;
   }

   /** Zips every file of the data folder, with paths relative to it. */
   private static void sichern(File zip) throws IOException {

      Path ordner = new File(TmTemplate.DATA_PFAD).toPath();
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
         Stream<Path> dateien = Files.walk(ordner)) {
         for (Path p : dateien.filter(Files::isRegularFile).filter(d -> !d.equals(zip.toPath())).toList()) {
            out.putNextEntry(new ZipEntry(ordner.relativize(p).toString().replace(File.separatorChar, '/')));
            Files.copy(p, out);
            out.closeEntry();
         }
      }
   }

   /** Empties the data folder (but for the backup itself) and unzips the backup into it. */
   private static void wiederherstellen(File zip) throws IOException {

      Path ordner = new File(TmTemplate.DATA_PFAD).toPath();
      try (Stream<Path> alt = Files.walk(ordner)) {
         alt.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(ordner) && !p.equals(zip.toPath()))
            .forEach(p -> p.toFile().delete());
      }
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
         for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
            Path ziel = ordner.resolve(e.getName());
            Files.createDirectories(ziel.getParent());
            Files.copy(in, ziel, StandardCopyOption.REPLACE_EXISTING);
         }
      }
   }

   private static File waehleDatei(Controller c, boolean speichern) {

      JFileChooser fc = new JFileChooser();
      int antwort = speichern ? fc.showSaveDialog(c.getGui()) : fc.showOpenDialog(c.getGui());
      return antwort == JFileChooser.APPROVE_OPTION ? fc.getSelectedFile() : null;
   }

   public static JMenuItem getMenuBeenden(Controller c) {

      JMenuItem item = new JMenuItem(c.s("beenden"));
      item.addActionListener(e -> {
         c.getGui().dispose();
         System.exit(0);
      });
      return item;
   }
}
