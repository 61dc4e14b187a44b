package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDatum;

/**
 * Collects the input errors of a form and shows them together in one message.
 */
public class FehlerMeldungController {

   private final Controller c;
   private final List<String> fehler = new ArrayList<String>();

   public FehlerMeldungController(Controller c) {

      this.c = c;
   }

   /** An error when the field holds text that is not a date in the date format. */
   public void checkGuiDatum(JTextField f) {

      if (!f.getText().isEmpty() && TmDatum.guiToDate(c, f.getText()) == null) {
         fehler.add(f.getText() + ": " + c.s("fehler_datum"));
      }
   }

   public void addFehlerLeeresFeld(String feldLabel) {

      fehler.add(feldLabel + ": " + c.s("fehler_leeres_feld"));
   }

   public boolean istFehlerhaft() {

      return !fehler.isEmpty();
   }

   public void showFehlermeldung() {

      c.showFehler(String.join("\n", fehler));
   }
}
