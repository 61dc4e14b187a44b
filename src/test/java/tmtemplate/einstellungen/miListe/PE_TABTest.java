package tmtemplate.einstellungen.miListe;

import static org.junit.Assert.assertEquals;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import belrovo.AutoController;
import belrovo.CustomerTableSetup;
import belrovo.TestSupport;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;

/**
 * The rows a list panel shows under its caller's filter and its own two filters.
 */
public class PE_TABTest {

   private static DataboxZeile angebot(AutoController c, String auto, String name) {

      DataboxZeile z = c.newDto();
      z.set(8, name);
      z.set(12, auto);
      c.getData().add(1540, z);
      return z;
   }

   @Test
   public void theListShowsOnlyTheRowsItsFiltersPass() throws Exception {

      AutoController c = TestSupport.controller();
      CustomerTableSetup.setupTable(c, 1540, 0);
      DataboxZeile meier = angebot(c, "7", "Meier");
      DataboxZeile schulz = angebot(c, "7", "Schulz");
      angebot(c, "8", "Meier");
      PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(c);
      filter.addBedingung(12, "7");
      PE_TAB[] liste = new PE_TAB[1];
      TestSupport.edt(() -> liste[0] = new PE_TAB(c, new PE_TAB_Dict_Combo_Detail(c, "x", 1540, 0, null), filter));
      JTable t = liste[0].panelListe.table;
      assertEquals(2, t.getRowCount());

      TestSupport.edt(() -> liste[0].setFilterCombo(8, " meier "));
      assertEquals(1, t.getRowCount());
      assertEquals(meier, ((TabellenModell) t.getModel()).getObjNachIndex(0));

      TestSupport.edt(() -> {
         liste[0].setFilterCombo(8, "");
         TestSupport.finde(liste[0], JTextField.class).get(0).setText("SCHUL");
      });
      assertEquals(1, t.getRowCount());
      assertEquals(schulz, ((TabellenModell) t.getModel()).getObjNachIndex(0));
      assertEquals(1, TestSupport.finde(liste[0], JLabel.class).stream().filter(l -> "[1]".equals(l.getText())).count());
   }
}
