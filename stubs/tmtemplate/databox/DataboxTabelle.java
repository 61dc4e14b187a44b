package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one data table, in insertion order.
 */
public class DataboxTabelle {

   final List<DataboxZeile> zeilen = new ArrayList<DataboxZeile>();

   /** A copy of the row list, so callers may remove rows while they walk over it. */
   public List<DataboxZeile> getZeilen() {

      return new ArrayList<DataboxZeile>(zeilen);
   }

   /** The row with this id, or null. */
   public DataboxZeile getObjById(int id) {

      for (DataboxZeile z : zeilen) {
         if (z.getId() == id) {
            return z;
         }
      }
      return null;
   }

   int indexVon(int id) {

      for (int i = 0; i < zeilen.size(); i++) {
         if (zeilen.get(i).getId() == id) {
            return i;
         }
      }
      return -1;
   }

   /** Adds the row, or replaces the row with the same id. */
   public void setzen(DataboxZeile zeile) {

      int i = indexVon(zeile.getId());
      if (i < 0) {
         zeilen.add(zeile);
      }
      else {
         zeilen.set(i, zeile);
      }
   }

   public void entfernen(DataboxZeile zeile) {

      int i = indexVon(zeile.getId());
      if (i >= 0) {
         zeilen.remove(i);
      }
   }

   public void leeren() {

      zeilen.clear();
   }
}
