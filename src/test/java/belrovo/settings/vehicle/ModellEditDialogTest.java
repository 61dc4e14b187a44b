/*
 * Checks the model edit dialog of table 1510 on its own, without the main window. A controller
 * gets one make row, Audi, in table 1509, and the dialog opens for a new model with a given make.
 * Saving with make and model both empty must show a single message naming both fields and keep the
 * dialog open. After Cancel, table 1510 must be empty and the callback must not have been called.
 */
package belrovo.settings.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

import belrovo.AutoController;
import belrovo.TestSupport;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/**
 * A brand's model, entered in the edit dialog of the list panels.
 */
public class ModellEditDialogTest {

   private static AutoController controllerMitAudi() throws Exception {

      AutoController c = TestSupport.controller();
      TestSupport.zeile(c.getData(), 1509, 2, "Audi");
      return c;
   }

   /** Opens the edit dialog of a new model of this make, which reports what it saves; returns its name field. */
   private static JTextField oeffne(AutoController c, String marke, List<DataboxZeile> gemeldet) throws Exception {

      TestSupport.spaeter(() -> new DialogEinstellung_Edit(c, new ModellEditPanel(c, marke), 1510, 0, gemeldet::add,
         null, null));
      return TestSupport.warteAuf(JTextField.class);
   }

   @Test
   public void emptyFieldsAreRefusedInOneMessageAndCancelSavesNothing() throws Exception {

      AutoController c = controllerMitAudi();
      List<DataboxZeile> gemeldet = new ArrayList<DataboxZeile>();
      JTextField modell = oeffne(c, "", gemeldet);
      TestSupport.spaeter(modell::postActionEvent);

      // The expected text is built with c.s, which returns the key when no text exists, so it
      // matches whatever the texts file holds; the make line comes first, then a newline and the
      // model line.
      assertEquals(c.s("marke") + ": " + c.s("fehler_leeres_feld") + "\n" + c.s("modell") + ": "
         + c.s("fehler_leeres_feld"), TestSupport.antworte(JOptionPane.OK_OPTION));
      assertTrue(modell.isShowing());
      TestSupport.druecke(modell, c.s("abbrechen"));
      assertFalse(modell.isShowing());
      assertTrue(c.getData().getTabelle(1510, 0).getZeilen().isEmpty());
      assertTrue(gemeldet.isEmpty());
   }
}
