package tmtemplate.einstellungen;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: the numbering settings page.
 */
public class PanelNummirierung extends JPanel {

   public PanelNummirierung(Controller c) {

   }

   public void addItem(String label, String praefixSettingKey, String nummerSettingKey) {

   }
}
