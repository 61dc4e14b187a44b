package tmtemplate.gui.wizard;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

/**
 * Start wizard page: the date format; the chosen one is stored at once.
 */
public class DialogWizard_Panel_Datumsformate extends JPanel {

   /** The date formats offered here and on the formats settings page. */
   public static final String[] DATUMSFORMATE = { "dd.MM.yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd" };

   public DialogWizard_Panel_Datumsformate(Controller c) {

      JComboBox<String> formate = new JComboBox<String>(DATUMSFORMATE);
      TmUtils.setComboItem(c.getFormatDatum(), formate);
      formate.addActionListener(e -> c.setEinstellung("format.datum", TmUtils.getComboValue(formate)));
      add(new JLabel(c.s("datumsformat") + ":"));
      add(formate);
   }
}
