package tmtemplate.einstellungen;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

/**
 * Settings page for the number ranges: per kind of record a prefix and the last number given out.
 */
public class PanelNummirierung extends JPanel {

   private final Controller c;
   private final JPanel form = new JPanel(new GridLayout(0, 3, 5, 5));
   private final List<Runnable> speichern = new ArrayList<Runnable>();
   private final List<Runnable> laden = new ArrayList<Runnable>();

   public PanelNummirierung(Controller c) {

      this.c = c;
      setName(c.s("nummerierung"));
      form.add(new JLabel());
      form.add(new JLabel(c.s("praefix")));
      form.add(new JLabel(c.s("letzte_nummer")));
      JButton knopf = new JButton(c.s("speichern"));
      knopf.addActionListener(e -> speichern.forEach(Runnable::run));
      setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
      add(form);
      add(knopf);
      // The stored values are read each time the page is shown, as numbers are given out meanwhile.
      addHierarchyListener(e -> {
         if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
            laden.forEach(Runnable::run);
         }
      });
   }

   /** A line that edits the prefix and the last number stored under these setting keys. */
   public void addItem(String label, String praefixSettingKey, String nummerSettingKey) {

      JTextField praefix = new JTextField();
      JTextField nummer = new JTextField();
      laden.add(() -> {
         String praefixWert = c.getEinstellung(praefixSettingKey);
         praefix.setText(praefixWert == null ? "" : praefixWert);
         nummer.setText("" + c.getEinstellungInt(nummerSettingKey));
      });
      form.add(new JLabel(label));
      form.add(praefix);
      form.add(nummer);
      speichern.add(() -> {
         c.setEinstellung(praefixSettingKey, praefix.getText());
         c.setEinstellung(nummerSettingKey, "" + TmUtils.pars(nummer.getText(), 0));
      });
   }
}
