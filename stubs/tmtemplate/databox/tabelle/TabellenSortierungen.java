package tmtemplate.databox.tabelle;

import java.io.File;
import java.util.HashMap;

import tmtemplate.Data;

/**
 * The stored sort orders, per table and view.
 */
public class TabellenSortierungen {

   private final File datei;
   private final HashMap<String, TabellenSortierung> sortierungen;

   public TabellenSortierungen(File datei) {

      this.datei = datei;
      this.sortierungen = Data.leseObjekt(datei, new HashMap<String, TabellenSortierung>());
   }

   public TabellenSortierung getTabellenSortierungNachTabNr(int tabNr, int variante) {

      return sortierungen.get(tabNr + "/" + variante);
   }

   /** Stores the sort order; null is passed by callers with nothing to store and is ignored. */
   public void set(TabellenSortierung ts) {

      if (ts != null) {
         sortierungen.put(ts.getTabNr() + "/" + ts.getVariante(), ts);
         Data.schreibeObjekt(datei, sortierungen);
      }
   }
}
