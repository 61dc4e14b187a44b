package tmtemplate.gui.standard.extras;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmLog;

/**
 * Settings page for the log: on or off, and the log file.
 */
public class PanelLogEinstellung extends JPanel {

   public PanelLogEinstellung(Controller c) {

      setName(c.s("logging"));
      JCheckBox aktiv = new JCheckBox(c.s("logging_aktiv"), TmLog.aktiv);
      JTextField datei = new JTextField(TmLog.datei == null ? "" : TmLog.datei.getPath(), 30);
      JButton speichern = new JButton(c.s("speichern"));
      speichern.addActionListener(e -> {
         c.setEinstellung("log.aktiv", aktiv.isSelected() ? "1" : "0");
         c.setEinstellung("log.datei", datei.getText());
         c.logEinstellen();
      });
      JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
      form.add(aktiv);
      form.add(new JLabel());
      form.add(new JLabel(c.s("logdatei")));
      form.add(datei);
      setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
      add(form);
      add(speichern);
   }
}
