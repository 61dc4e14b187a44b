package tmtemplate.databox;

import java.util.List;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

/**
 * Combo boxes filled from a dictionary table, whose entries stand in column 2.
 */
public class Databox_Combobox {

   /**
    * Adds the preset entries, as texts, to the table once for each version; entries already in it
    * are not added again.
    */
   public static void initTabelleCombo(Controller c, int tabNr, int variante, String version,
      List<String> eintraege) {

      String key = "combo.version." + tabNr;
      if (version.equals(c.getDBEinstellung(key))) {
         return;
      }
      if (eintraege != null) {
         for (String eintrag : eintraege) {
            if (!enthaelt(c, tabNr, 2, c.s(eintrag))) {
               DataboxZeile z = c.newDto();
               z.set(2, c.s(eintrag));
               c.getData().add(tabNr, z);
            }
         }
      }
      c.setDBEinstellung(key, version);
   }

   private static boolean enthaelt(Controller c, int tabNr, int spalte, String text) {

      for (DataboxZeile z : c.getData().getTabelle(tabNr, 0).getZeilen()) {
         if (z.get(spalte).equals(text)) {
            return true;
         }
      }
      return false;
   }

   /** Marks a combo while it is filled, so the form's change listeners (TmListeners) stay silent. */
   public static final String FUELLT = "Databox_Combobox.fuellt";

   /** An empty entry first, then the column of every row; filling is not reported as a change. */
   public static void fillComboAusDatabox(Controller c, JComboBox combo, int tabNr, int variante, int spalte) {

      combo.putClientProperty(FUELLT, Boolean.TRUE);
      combo.removeAllItems();
      combo.addItem("");
      for (DataboxZeile z : c.getData().getTabelle(tabNr, variante).getZeilen()) {
         combo.addItem(z.get(spalte));
      }
      combo.putClientProperty(FUELLT, null);
   }

   /** Adds the combo's text to the table when it is new. */
   public static void saveComboToDataboxLookup(Controller c, JComboBox combo, int tabNr, int variante,
      int spalte) {

      String text = TmUtils.getComboValue(combo).trim();
      if (!text.isEmpty() && !enthaelt(c, tabNr, spalte, text)) {
         DataboxZeile z = c.newDto();
         z.set(spalte, text);
         c.getData().add(tabNr, z);
      }
   }
}
