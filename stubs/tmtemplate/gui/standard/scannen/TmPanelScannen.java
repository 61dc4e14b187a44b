package tmtemplate.gui.standard.scannen;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.ShowBildListener;
import tmtemplate.gui.standard.TmPanelDateien;

/**
 * Stand-in for the document scanner: in place of scanning, an image or any other file the user
 * picks is copied into the image folder and listed as a scan of the document.
 */
public class TmPanelScannen extends TmPanelDateien {

   private ShowBildListener listener;

   public TmPanelScannen(Controller c, String parentId, int tabNr, int variante) {

      super(c, parentId, tabNr, "scannen", null);
   }

   /** Told the selected scan, or null, on every change of the selection. */
   public void setBildListener(ShowBildListener l) {

      listener = l;
   }

   public void markiereErsteZeile() {

      if (tabelle.getRowCount() > 0) {
         tabelle.setRowSelectionInterval(0, 0);
      }
   }

   @Override
   protected void gewaehlt(DataboxZeile z) {

      listener.showBild(z);
   }
}
