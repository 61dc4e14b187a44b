package tmtemplate.gui.standard;

import tmtemplate.Controller;

/**
 * The contact data of a contact (kind such as phone or e-mail, and value), stored as child rows at
 * once.
 */
public class TmPanelKontaktdaten extends TmPanelUnterzeilen {

   public TmPanelKontaktdaten(Controller c, int parentId, int tab1, int var1, int tab2, int var2, int tab3,
      int var3) {

      super(c, parentId, tab1, tab2, var2, "art", "wert");
   }
}
