package tmtemplate.databox;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * SKELETON: the salutation dictionary.
 */
public class Databox_Combobox_Anrede {

   public static PE_TAB getDictAnrede(Controller c) {

      return null;
   }
}
