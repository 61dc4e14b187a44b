/*
 * Supplies the startup wizard with its panels by extending the shared Controller; the constructor
 * hands the data path and version straight to the superclass.
 */
package belrovo;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public class AutoController extends Controller {

   // ------------------------------------------------------------------------
   // Konstruktoren
   // ------------------------------------------------------------------------
   public AutoController(String aktDataPath, String version) {

      super(aktDataPath, version);
   }

   // ------------------------------------------------------------------------
   // Wizard Panels fuer Start
   // ------------------------------------------------------------------------
   @Override
   public List getWizardPanels(boolean beimStart) {
      List result = new ArrayList();

      if (beimStart) {
         new DialogWizard_Panel_Lang(this);
      }

      // The date-format panel is added whether or not beimStart is set, so the returned list
      // always holds exactly one panel.
      result.add(new DialogWizard_Panel_Datumsformate(this));

      return result;
   }
}
