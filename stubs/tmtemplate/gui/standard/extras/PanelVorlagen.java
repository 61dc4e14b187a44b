package tmtemplate.gui.standard.extras;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tmtemplate.Controller;
import tmtemplate.DataVorlagen;

/**
 * Settings page for the output templates: the list of their names and the chosen one's text.
 */
public class PanelVorlagen extends JPanel {

   public PanelVorlagen(Controller c) {

      setName(c.s("vorlagen"));
      DataVorlagen vorlagen = c.getData().getDataVorlagen();
      JList<String> namen = new JList<String>(vorlagen.getNamen().toArray(new String[0]));
      JTextArea text = new JTextArea();
      namen.addListSelectionListener(e -> text.setText(vorlagen.get(namen.getSelectedValue())));
      namen.setSelectedIndex(0);
      JButton speichern = new JButton(c.s("speichern"));
      speichern.addActionListener(e -> {
         if (namen.getSelectedValue() != null) {
            vorlagen.set(namen.getSelectedValue(), text.getText());
         }
      });
      JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
      knoepfe.add(speichern);
      setLayout(new BorderLayout());
      add(new JScrollPane(namen), BorderLayout.WEST);
      add(new JScrollPane(text));
      add(knoepfe, BorderLayout.SOUTH);
   }
}
