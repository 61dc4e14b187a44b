package tmtemplate.einstellungen;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: a settings page.
 */
public class PanelEinstellungenFormate extends JPanel {

   public PanelEinstellungenFormate(Controller c) {

   }
}
