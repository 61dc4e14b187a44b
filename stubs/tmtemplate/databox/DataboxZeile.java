package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a data table: an id and String cells that grow on demand; an unset cell reads as "".
 */
public class DataboxZeile {

   private int id;
   private final List<String> werte = new ArrayList<String>();

   public DataboxZeile(int id) {

      this.id = id;
   }

   public String get(int spalte) {

      if (spalte < 0 || spalte >= werte.size()) {
         return "";
      }
      return werte.get(spalte);
   }

   public void set(int spalte, String wert) {

      while (werte.size() <= spalte) {
         werte.add("");
      }
      werte.set(spalte, wert == null ? "" : wert);
   }

   public int getId() {

      return id;
   }

   public void setId(int id) {

      this.id = id;
   }

   /** Number of cells written so far. */
   public int size() {

      return werte.size();
   }
}
