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

   @Test
   public void theListShowsOnlyTheRowsItsFiltersPass() throws Exception {

      AutoController c = TestSupport.controller();
      CustomerTableSetup.setupTable(c, 1540, 0);
      DataboxZeile meier = TestSupport.zeile(c.getData(), 1540, 8, "Meier", 12, "7");
      DataboxZeile schulz = TestSupport.zeile(c.getData(), 1540, 8, "Schulz", 12, "7");
      TestSupport.zeile(c.getData(), 1540, 8, "Meier", 12, "8");
      PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(c);
      filter.addBedingung(12, "7");
      PE_TAB liste = TestSupport.lies(
         () -> new PE_TAB(c, new PE_TAB_Dict_Combo_Detail(c, "x", 1540, 0, null), filter));
      JTable t = liste.panelListe.table;
      assertEquals(2, t.getRowCount());

      TestSupport.edt(() -> liste.setFilterCombo(8, " meier "));
      assertEquals(1, t.getRowCount());
      assertEquals(meier, ((TabellenModell) t.getModel()).getObjNachIndex(0));

      TestSupport.edt(() -> {
         liste.setFilterCombo(8, "");
         TestSupport.finde(liste, JTextField.class).get(0).setText("SCHUL");
      });
      assertEquals(1, t.getRowCount());
      assertEquals(schulz, ((TabellenModell) t.getModel()).getObjNachIndex(0));
      assertEquals(1, TestSupport.finde(liste, JLabel.class).stream().filter(l -> "[1]".equals(l.getText())).count());
   }
}
