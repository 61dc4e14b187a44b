package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

import tmtemplate.databox.DataboxZeile;

/**
 * Sort order of one view of a table: its keys, most significant first.
 */
public class TabellenSortierung implements Serializable {

   private static final long serialVersionUID = 1L;
   private final int tabNr;
   private final int variante;
   private final String version;
   private final boolean absteigend;
   private final TabellenSortierungsFeld[] felder;

   public TabellenSortierung(int tabNr, int variante, String version, boolean absteigend,
      TabellenSortierungsFeld[] felder) {

      this.tabNr = tabNr;
      this.variante = variante;
      this.version = version;
      this.absteigend = absteigend;
      this.felder = felder;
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

   /** Compares rows by the keys; numbers are read from the digits of the cell, so "A42" is 42. */
   public Comparator<DataboxZeile> getComparator() {

      Comparator<DataboxZeile> c = (a, b) -> 0;
      for (TabellenSortierungsFeld f : felder) {
         if (f.typ == 6 || f.typ == 7) {
            c = c.thenComparing(z -> zahl(z.get(f.feldNr)));
         }
         else {
            c = c.thenComparing(z -> z.get(f.feldNr), String.CASE_INSENSITIVE_ORDER);
         }
      }
      return absteigend ? c.reversed() : c;
   }

   private static BigDecimal zahl(String s) {

      String ziffern = s.replaceAll("[^0-9]", "");
      return ziffern.isEmpty() ? BigDecimal.valueOf(Long.MIN_VALUE) : new BigDecimal(ziffern);
   }
}
