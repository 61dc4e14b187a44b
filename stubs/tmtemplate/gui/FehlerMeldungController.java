package tmtemplate.gui;

import javax.swing.JTextField;

import tmtemplate.Controller;

/**
 * SKELETON: collects input errors.
 */
public class FehlerMeldungController {

   public FehlerMeldungController(Controller c) {

   }

   public void checkGuiDatum(JTextField f) {

   }

   public void addFehlerLeeresFeld(String feldLabel) {

   }

   public boolean istFehlerhaft() {

      return false;
   }

   public void showFehlermeldung() {

   }
}
