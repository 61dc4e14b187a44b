package tmtemplate.gui.standard;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: child rows of a record.
 */
public class TmPanelAdressen extends JPanel {

   public TmPanelAdressen(Controller c, int parentId, int tab1, int var1, int tab2, int var2, int tab3, int var3) {

   }

   public void integrateIn(JPanel container) {

   }
}
