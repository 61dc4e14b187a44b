package tmtemplate.gui.standard.extras;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: a settings page.
 */
public class PanelLogEinstellung extends JPanel {

   public PanelLogEinstellung(Controller c) {

   }
}
