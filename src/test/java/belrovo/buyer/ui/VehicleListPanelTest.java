package belrovo.buyer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import belrovo.AutoController;
import belrovo.TestSupport;
import belrovo.VehicleTableSetup;
import belrovo.caredit.dict.CheckBoxList;
import belrovo.caredit.dict.DictSelectionDialog;
import belrovo.caredit.dict.ListItemCheckBox;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;

/**
 * The car list: its equipment filter, clearing and saving the filter, and deleting a car.
 */
public class VehicleListPanelTest {

   private AutoController c;
   private final List<DataboxZeile> geschlossen = new ArrayList<DataboxZeile>();
   private final InterfaceOpenReiter reiter = new InterfaceOpenReiter() {

      public void openTab(DataboxZeile zeile) {
      }

      public void refreshTabName(Component panel, String titel) {
      }

      public void refreshTabelle(DataboxZeile zeile) {
      }

      public void tabClose(int tabIndex) {
      }

      public void deleteObjGui(DataboxZeile zeile) {
         geschlossen.add(zeile);
      }
   };
   private DataboxZeile a;
   private VehicleListPanel p;

   /** Cars A (Audi, ABS and air-con), B (BMW, ABS) and C (Audi, none); a list panel on them. */
   @Before
   public void setUp() throws Exception {

      c = TestSupport.controller();
      VehicleTableSetup.setupTable(c, 1500, 0);
      TestSupport.zeile(c.getData(), 1509, 2, "Audi", 0, "");
      TestSupport.zeile(c.getData(), 1509, 2, "BMW", 0, "");
      TestSupport.zeile(c.getData(), 1502, 2, "ABS", 0, "");
      TestSupport.zeile(c.getData(), 1502, 2, "Klima", 0, "");
      a = TestSupport.zeile(c.getData(), 1500, 4, "A", 7, "Audi");
      DataboxZeile b = TestSupport.zeile(c.getData(), 1500, 4, "B", 7, "BMW");
      TestSupport.zeile(c.getData(), 1500, 4, "C", 7, "Audi");
      TestSupport.zeile(c.getData(), 1501, 0, "" + a.getId(), 2, "ABS");
      TestSupport.zeile(c.getData(), 1501, 0, "" + a.getId(), 2, "Klima");
      TestSupport.zeile(c.getData(), 1501, 0, "" + b.getId(), 2, "ABS");
      TestSupport.edt(() -> p = new VehicleListPanel(c, reiter));
   }

   private static List<String> gezeigt(VehicleListPanel p) {

      List<String> l = new ArrayList<String>();
      for (int i = 0; i < p.tableModel.getRowCount(); i++) {
         l.add(p.tableModel.getObjNachIndex(i).get(4));
      }
      Collections.sort(l);
      return l;
   }

   @Test
   public void theEquipmentFilterKeepsOnlyCarsWithAllChosenEquipment() throws Exception {

      Component equipment = TestSupport.knopf(p, c.s("vorschau_aktualisieren")).getParent();
      TestSupport.spaeter(() -> TestSupport.knopf(equipment, c.s("aendern")).doClick());
      DictSelectionDialog d = TestSupport.warteAuf(DictSelectionDialog.class);
      TestSupport.edt(() -> {
         CheckBoxList liste = TestSupport.finde(d, CheckBoxList.class).get(0);
         for (int i = 0; i < liste.getModel().getSize(); i++) {
            ((ListItemCheckBox) liste.getModel().getElementAt(i)).setSelected(true);
         }
         TestSupport.knopf(d, c.s("schliessen")).doClick();
      });
      TestSupport.edt(() -> {
      });

      assertEquals(Arrays.asList("A"), gezeigt(p));
   }

   @Test
   public void clearingTheFilterShowsAllCarsAgain() throws Exception {

      TestSupport.zeile(c.getData(), 1599, 0, "-1", 2, "ABS");
      TestSupport.edt(() -> TestSupport.combo(p, "Audi").setSelectedItem("BMW"));
      TestSupport.klick(p, c.s("vorschau_aktualisieren"));
      assertEquals(Arrays.asList("B"), gezeigt(p));

      TestSupport.klick(p, c.s("filter_loeschen"));
      assertEquals(3, gezeigt(p).size());
      assertTrue(c.getData().getTabelle(1599, 0).getZeilen().isEmpty());
   }

   @Test
   public void aSavedFilterIsLoadedByANewListPanel() throws Exception {

      TestSupport.edt(() -> TestSupport.combo(p, "Audi").setSelectedItem("Audi"));
      TestSupport.klick(p, c.s("filter_speichern"));
      assertEquals("Audi", c.getDBEinstellung("10.filter.marke"));

      TestSupport.edt(() -> p = new VehicleListPanel(c, reiter));
      assertEquals("Audi", TestSupport.combo(p, "Audi").getSelectedItem());
      assertEquals(Arrays.asList("A", "C"), gezeigt(p));
   }

   @Test
   public void deletingACarRemovesItAfterTheQuestion() throws Exception {

      TestSupport.edt(() -> {
         JTable t = TestSupport.finde(p, JTable.class).stream().filter(x -> x.getModel() == p.tableModel).findFirst().get();
         int i = p.tableModel.indexVon(a);
         t.setRowSelectionInterval(i, i);
      });
      TestSupport.spaeter(() -> TestSupport.knopf(p, c.s("loeschen")).doClick());
      assertTrue(TestSupport.antworte(JOptionPane.YES_OPTION).toString().endsWith("\nA"));
      TestSupport.edt(() -> {
      });

      assertNull(c.getData().getTabelle(1500, 0).getObjById(a.getId()));
      assertEquals(Arrays.asList(a), geschlossen);
      assertEquals(2, gezeigt(p).size());
   }
}
