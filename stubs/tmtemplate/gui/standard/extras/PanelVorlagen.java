package tmtemplate.gui.standard.extras;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: a settings page.
 */
public class PanelVorlagen extends JPanel {

   public PanelVorlagen(Controller c) {

   }
}
