package tmtemplate.gui.standard.scannen;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.gui.standard.ShowBildListener;

/**
 * SKELETON: the scans of a document.
 */
public class TmPanelScannen extends JPanel {

   public TmPanelScannen(Controller c, String parentId, int tabNr, int variante) {

   }

   public void integrateIn(JPanel container) {

   }

   public void setBildListener(ShowBildListener l) {

   }

   public void markiereErsteZeile() {

   }
}
