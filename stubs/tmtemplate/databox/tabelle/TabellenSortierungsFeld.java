package tmtemplate.databox.tabelle;

import java.io.Serializable;

/**
 * One sort key: a column and its type (6 and 7 sort by number, others by text).
 */
public class TabellenSortierungsFeld implements Serializable {

   private static final long serialVersionUID = 1L;
   final int feldNr;
   final int typ;

   public TabellenSortierungsFeld(int feldNr, int typ) {

      this.feldNr = feldNr;
      this.typ = typ;
   }
}
