package tmtemplate.gui.standard;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: photos of a record.
 */
public class TmPanelFotos extends JPanel {

   public TmPanelFotos(Controller c, int parentId, int tabNr, int variante, boolean b, int x, int y) {

   }

   public void hideFilter() {

   }

   public void setTitle(String titel) {

   }

   public void integrateIn(JPanel container) {

   }
}
