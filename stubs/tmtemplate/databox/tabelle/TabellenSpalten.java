package tmtemplate.databox.tabelle;

import java.io.File;
import java.util.HashMap;

import tmtemplate.Data;

/**
 * The stored column layouts, per table and view.
 */
public class TabellenSpalten {

   private final File datei;
   private final HashMap<String, TabellenColumns> layouts;

   public TabellenSpalten(File datei) {

      this.datei = datei;
      this.layouts = Data.leseObjekt(datei, new HashMap<String, TabellenColumns>());
   }

   public TabellenColumns getTabellenColumnNachTabNr(int tabNr, int variante) {

      return layouts.get(tabNr + "/" + variante);
   }

   public void set(TabellenColumns tc) {

      layouts.put(tc.getTabNr() + "/" + tc.getVariante(), tc);
      Data.schreibeObjekt(datei, layouts);
   }
}
