package tmtemplate.einstellungen;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;

/**
 * Settings page for the currency symbol shown with amounts.
 */
public class PanelWaehrung extends JPanel {

   public PanelWaehrung(Controller c) {

      setName(c.s("waehrung"));
      JTextField zeichen = new JTextField(c.getWaehrungszeichen(), 5);
      JButton speichern = new JButton(c.s("speichern"));
      speichern.addActionListener(e -> c.setEinstellung("waehrung", zeichen.getText()));
      JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
      form.add(new JLabel(c.s("waehrungszeichen")));
      form.add(zeichen);
      setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
      add(form);
      add(speichern);
   }
}
