package tmtemplate.databox;

import tmtemplate.Controller;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * The salutation dictionary (table 10015) as a settings page.
 */
public class Databox_Combobox_Anrede {

   public static PE_TAB getDictAnrede(Controller c) {

      return new PE_TAB(c, new PE_TAB_Dict_Combo_Detail(c, c.s("anrede"), 10015, 0, null), null);
   }
}
