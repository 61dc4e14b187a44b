package tmtemplate.einstellungen;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: a settings page.
 */
public class PanelWaehrung extends JPanel {

   public PanelWaehrung(Controller c) {

   }
}
