package tmtemplate.gui.wizard;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/**
 * Start wizard page: the language.
 */
public class DialogWizard_Panel_Lang extends JPanel {

   public DialogWizard_Panel_Lang(Controller c) {

      JComboBox<String> sprachen = new JComboBox<String>(new String[] { "en", "de", "ru", "fr", "es", "it" });
      sprachen.setSelectedItem(TmTemplate.ARGS_LANG);
      sprachen.addActionListener(e -> TmTemplate.ARGS_LANG = (String) sprachen.getSelectedItem());
      add(new JLabel("Language:"));
      add(sprachen);
   }
}
