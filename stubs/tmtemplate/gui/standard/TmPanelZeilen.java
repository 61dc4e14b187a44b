package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;

/**
 * The rows of one table that belong to a parent record (column 0 = the parent's id), listed with
 * the columns 2, 3, ...: the base of the child-row editors and of the photo and scan lists.
 */
abstract class TmPanelZeilen extends JPanel {

   protected final Controller c;
   protected final String parentId;
   protected final int tabNr;
   protected final JTable tabelle = new JTable();
   /** Only rows with a shown cell containing this text are listed; only the photos show it. */
   protected final JTextField filter = new JTextField(12);
   private List<DataboxZeile> zeilen = new ArrayList<DataboxZeile>();

   /** Shows the columns 2, 3, ... under the titles of these keys. */
   TmPanelZeilen(Controller c, String parentId, int tabNr, String... titel) {

      super(new BorderLayout(5, 5));
      this.c = c;
      this.parentId = parentId;
      this.tabNr = tabNr;
      tabelle.setModel(new AbstractTableModel() {

         @Override
         public int getRowCount() {

            return zeilen.size();
         }

         @Override
         public int getColumnCount() {

            return titel.length;
         }

         @Override
         public String getColumnName(int spalte) {

            return c.s(titel[spalte]);
         }

         @Override
         public Object getValueAt(int row, int spalte) {

            return zeilen.get(row).get(2 + spalte);
         }
      });
      TmTabelle.setStyle(tabelle);
      tabelle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      tabelle.getSelectionModel().addListSelectionListener(e -> {
         if (!e.getValueIsAdjusting()) {
            gewaehlt(gewaehlteZeile());
         }
      });
      filter.setToolTipText(c.s("filter"));
      filter.addKeyListener(new KeyAdapter() {

         @Override
         public void keyReleased(KeyEvent e) {

            laden(null);
         }
      });
      add(new JScrollPane(tabelle), BorderLayout.CENTER);
      laden(null);
   }

   /** Called when the selection changes, with the selected row or null. */
   protected abstract void gewaehlt(DataboxZeile zeile);

   /** Lists this parent's rows again and selects the given one. */
   protected void laden(DataboxZeile auswahl) {

      String text = filter.getText().toLowerCase();
      zeilen = new ArrayList<DataboxZeile>();
      for (DataboxZeile z : c.getData().getTabelle(tabNr, 0).getZeilen()) {
         boolean passt = false;
         for (int s = 0; s < tabelle.getColumnCount(); s++) {
            passt |= z.get(2 + s).toLowerCase().contains(text);
         }
         if (z.get(0).equals(parentId) && passt) {
            zeilen.add(z);
         }
      }
      ((AbstractTableModel) tabelle.getModel()).fireTableDataChanged();
      for (int i = 0; auswahl != null && i < zeilen.size(); i++) {
         if (zeilen.get(i).getId() == auswahl.getId()) {
            tabelle.setRowSelectionInterval(i, i);
         }
      }
   }

   protected DataboxZeile gewaehlteZeile() {

      int r = tabelle.getSelectedRow();
      return r < 0 ? null : zeilen.get(r);
   }

   /** Removes the selected row from the table at once. */
   protected void loeschen() {

      DataboxZeile z = gewaehlteZeile();
      if (z != null) {
         c.getData().remove(tabNr, z);
         laden(null);
      }
   }

   protected JButton knopf(String key, ActionListener aktion) {

      JButton b = new JButton(c.s(key));
      b.addActionListener(aktion);
      return b;
   }

   public void integrateIn(JPanel container) {

      container.setLayout(new BorderLayout());
      container.removeAll();
      container.add(this);
      container.revalidate();
   }
}
