package tmtemplate.gui.standard;

import tmtemplate.Controller;

/**
 * The addresses of a contact (kind, street, postcode, city, country), stored as child rows at once.
 */
public class TmPanelAdressen extends TmPanelUnterzeilen {

   public TmPanelAdressen(Controller c, int parentId, int tab1, int var1, int tab2, int var2, int tab3, int var3) {

      super(c, parentId, tab1, tab2, var2, "art", "strasse", "plz", "ort", "land");
   }
}
