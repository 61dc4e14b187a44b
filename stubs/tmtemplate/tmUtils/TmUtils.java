package tmtemplate.tmUtils;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;

import tmtemplate.Controller;

/**
 * Combo box, number and icon helpers.
 */
public class TmUtils {

   /** The chosen or typed text of the combo, "" when there is none. */
   public static String getComboValue(JComboBox cb) {

      Object o = cb.isEditable() ? cb.getEditor().getItem() : cb.getSelectedItem();
      return o == null ? "" : o.toString();
   }

   /**
    * Selects the entry equal to the item; an editable combo takes any text, another one gets the
    * item as a new entry (one made in a picker after the combo was filled).
    */
   public static void setComboItem(String item, JComboBox cb) {

      for (int i = 0; i < cb.getItemCount(); i++) {
         if (String.valueOf(cb.getItemAt(i)).equals(item)) {
            cb.setSelectedIndex(i);
            return;
         }
      }
      if (!cb.isEditable()) {
         cb.addItem(item);
      }
      cb.setSelectedItem(item);
   }

   public static int pars(String s, int def) {

      try {
         return Integer.parseInt(s.trim());
      }
      catch (NumberFormatException | NullPointerException e) {
         return def;
      }
   }

   /** The icon at the classpath path, or an empty icon when there is none. */
   public static ImageIcon image(String path) {

      URL url = path == null ? null : TmUtils.class.getResource(path.startsWith("/") ? path : "/" + path);
      return url == null ? new ImageIcon() : new ImageIcon(url);
   }

   /** An empty entry, then the twelve months, so the index is the month's number. */
   public static void fillComboMitMonaten(Controller c, JComboBox cb) {

      cb.removeAllItems();
      cb.addItem("");
      for (int i = 0; i < 12; i++) {
         cb.addItem(TmDatum.getMonatsnamen()[i]);
      }
   }
}
