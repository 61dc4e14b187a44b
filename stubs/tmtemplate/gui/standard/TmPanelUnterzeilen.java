package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.tmUtils.TmUtils;

/**
 * Editor of the child rows of a record: a kind (column 2, offered from a dictionary table) and
 * text fields (columns 3, ...); new, save and delete store at once.
 */
class TmPanelUnterzeilen extends TmPanelZeilen {

   private final int tabArten;
   private final int varArten;
   private final JComboBox<String> art = new JComboBox<String>();
   private final JTextField[] felder;

   /**
    * The rows are in tabNr, the kinds in tabArten; the callers' third table is not needed here.
    * The first title key is the kind's, the others those of the fields.
    */
   TmPanelUnterzeilen(Controller c, int parentId, int tabNr, int tabArten, int varArten, String... titel) {

      super(c, "" + parentId, tabNr, titel);
      this.tabArten = tabArten;
      this.varArten = varArten;
      art.setEditable(true);
      Databox_Combobox.fillComboAusDatabox(c, art, tabArten, varArten, 2);
      JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
      form.add(new JLabel(c.s(titel[0])));
      form.add(art);
      felder = new JTextField[titel.length - 1];
      for (int i = 0; i < felder.length; i++) {
         felder[i] = new JTextField();
         form.add(new JLabel(c.s(titel[i + 1])));
         form.add(felder[i]);
      }
      JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
      knoepfe.add(knopf("neu", e -> {
         tabelle.clearSelection();
         gewaehlt(null);
      }));
      knoepfe.add(knopf("speichern", e -> speichern()));
      knoepfe.add(knopf("loeschen", e -> loeschen()));
      JPanel unten = new JPanel(new BorderLayout());
      unten.add(form, BorderLayout.CENTER);
      unten.add(knoepfe, BorderLayout.SOUTH);
      add(unten, BorderLayout.SOUTH);
   }

   @Override
   protected void gewaehlt(DataboxZeile z) {

      TmUtils.setComboItem(z == null ? "" : z.get(2), art);
      for (int i = 0; i < felder.length; i++) {
         felder[i].setText(z == null ? "" : z.get(3 + i));
      }
   }

   /** Stores the form into the selected row, or into a new one; a new kind goes into the dictionary. */
   private void speichern() {

      DataboxZeile z = gewaehlteZeile() == null ? c.newDto() : gewaehlteZeile();
      z.set(0, parentId);
      z.set(2, TmUtils.getComboValue(art).trim());
      for (int i = 0; i < felder.length; i++) {
         z.set(3 + i, felder[i].getText());
      }
      c.getData().add(tabNr, z);
      Databox_Combobox.saveComboToDataboxLookup(c, art, tabArten, varArten, 2);
      Databox_Combobox.fillComboAusDatabox(c, art, tabArten, varArten, 2);
      laden(z);
   }
}
