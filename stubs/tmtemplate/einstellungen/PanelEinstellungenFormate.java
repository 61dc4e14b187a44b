package tmtemplate.einstellungen;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.tmUtils.TmUtils;

/**
 * Settings page for the date format and the time format that dates and times are shown in.
 */
public class PanelEinstellungenFormate extends JPanel {

   public PanelEinstellungenFormate(Controller c) {

      setName(c.s("formate"));
      JComboBox<String> datum = new JComboBox<String>(DialogWizard_Panel_Datumsformate.DATUMSFORMATE);
      TmUtils.setComboItem(c.getFormatDatum(), datum);
      JComboBox<String> zeit = new JComboBox<String>(new String[] { "HH:mm:ss", "HH:mm" });
      TmUtils.setComboItem(c.getFormatTmZeitLang(), zeit);
      JButton speichern = new JButton(c.s("speichern"));
      speichern.addActionListener(e -> {
         c.setEinstellung("format.datum", TmUtils.getComboValue(datum));
         c.setEinstellung("format.zeit", TmUtils.getComboValue(zeit));
      });
      JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
      form.add(new JLabel(c.s("datumsformat")));
      form.add(datum);
      form.add(new JLabel(c.s("zeitformat")));
      form.add(zeit);
      setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
      add(form);
      add(speichern);
   }
}
