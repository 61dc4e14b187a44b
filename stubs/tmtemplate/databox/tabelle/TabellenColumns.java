package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Column layout of one view of a table. Types: 0 text, 1 date of a timestamp, 2 time of a
 * timestamp, 3 date, 5 yes/no, 6 integer, 7 amount. A position of -1 hides the column.
 */
public class TabellenColumns implements Serializable {

   private static final long serialVersionUID = 1L;

   /** One column of the layout. */
   public static class Spalte implements Serializable {

      private static final long serialVersionUID = 1L;
      public int feldNr;
      public String name;
      public int position;
      public int breite;
      public int ausrichtung;
      public int typ;
      public boolean labelIstText;
   }

   private final int tabNr;
   private final int variante;
   private final String version;
   private final List<Spalte> spalten = new ArrayList<Spalte>();

   public TabellenColumns(int tabNr, int variante, String version) {

      this.tabNr = tabNr;
      this.variante = variante;
      this.version = version;
   }

   public void addColumn(int feldNr, String nameKey, int position, int breite, int ausrichtung, int typ) {

      addColumn(feldNr, nameKey, position, breite, ausrichtung, typ, false);
   }

   public void addColumn(int feldNr, String name, int position, int breite, int ausrichtung, int typ,
      boolean labelIstText) {

      Spalte s = new Spalte();
      s.feldNr = feldNr;
      s.name = name;
      s.position = position;
      s.breite = breite;
      s.ausrichtung = ausrichtung;
      s.typ = typ;
      s.labelIstText = labelIstText;
      spalten.add(s);
   }

   public String getVersion() {

      return version;
   }

   public int getTabNr() {

      return tabNr;
   }

   public int getVariante() {

      return variante;
   }

   /** Every column, shown or hidden, in the order they were added. */
   public List<Spalte> getSpalten() {

      return spalten;
   }

   /** The shown columns in display order. */
   public List<Spalte> getSichtbareSpalten() {

      List<Spalte> l = new ArrayList<Spalte>();
      for (Spalte s : spalten) {
         if (s.position >= 0) {
            l.add(s);
         }
      }
      l.sort((a, b) -> Integer.compare(a.position, b.position));
      return l;
   }
}
