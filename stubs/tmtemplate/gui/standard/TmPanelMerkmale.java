package tmtemplate.gui.standard;

import tmtemplate.Controller;

/**
 * The further features of a record (kind and value), stored as child rows at once.
 */
public class TmPanelMerkmale extends TmPanelUnterzeilen {

   public TmPanelMerkmale(Controller c, int parentId, int tab1, int var1, int tab2, int var2, int tab3, int var3) {

      super(c, parentId, tab1, tab2, var2, "art", "wert");
   }
}
