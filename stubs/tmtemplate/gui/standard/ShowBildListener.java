package tmtemplate.gui.standard;

import tmtemplate.databox.DataboxZeile;

/**
 * Told which image row is chosen, or null.
 */
public interface ShowBildListener {

   void showBild(DataboxZeile zeile);
}
