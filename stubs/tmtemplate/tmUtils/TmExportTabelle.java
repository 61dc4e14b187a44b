package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import tmtemplate.Controller;

/**
 * Writes a table's shown columns and rows, as shown, to a CSV file (";" between cells, cells in
 * quotes) and reads such files back.
 */
public class TmExportTabelle {

   public static void export(Controller c, JTable t, String fileName) {

      JFileChooser fc = new JFileChooser();
      fc.setSelectedFile(new File(fileName + ".csv"));
      if (fc.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION) {
         return;
      }
      try (PrintWriter w = new PrintWriter(fc.getSelectedFile(), StandardCharsets.UTF_8)) {
         List<String> zeile = new ArrayList<String>();
         for (int s = 0; s < t.getColumnCount(); s++) {
            zeile.add(t.getColumnName(s));
         }
         w.println(csvZeile(zeile));
         for (int r = 0; r < t.getRowCount(); r++) {
            zeile.clear();
            for (int s = 0; s < t.getColumnCount(); s++) {
               Object o = t.getValueAt(r, s);
               zeile.add(o == null ? "" : o.toString());
            }
            w.println(csvZeile(zeile));
         }
      }
      catch (IOException e) {
         c.showFehler(e.getMessage());
      }
   }

   private static String csvZeile(List<String> zellen) {

      StringBuilder sb = new StringBuilder();
      for (String z : zellen) {
         sb.append(sb.length() == 0 ? "" : ";").append('"').append(z.replace("\"", "\"\"")).append('"');
      }
      return sb.toString();
   }

   /** Splits the text of a CSV file into its rows and cells. */
   public static List<List<String>> lesen(String text) {

      List<List<String>> zeilen = new ArrayList<List<String>>();
      List<String> zeile = new ArrayList<String>();
      StringBuilder zelle = new StringBuilder();
      boolean inQuotes = false;
      for (int i = 0; i < text.length(); i++) {
         char ch = text.charAt(i);
         if (inQuotes) {
            if (ch == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
               zelle.append('"');
               i++;
            }
            else if (ch == '"') {
               inQuotes = false;
            }
            else {
               zelle.append(ch);
            }
         }
         else if (ch == '"') {
            inQuotes = true;
         }
         else if (ch == ';') {
            zeile.add(zelle.toString());
            zelle.setLength(0);
         }
         else if (ch == '\n') {
            zeile.add(zelle.toString());
            zelle.setLength(0);
            zeilen.add(zeile);
            zeile = new ArrayList<String>();
         }
         else if (ch != '\r') {
            zelle.append(ch);
         }
      }
      if (zelle.length() > 0 || !zeile.isEmpty()) {
         zeile.add(zelle.toString());
         zeilen.add(zeile);
      }
      return zeilen;
   }
}
