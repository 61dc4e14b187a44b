package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;

/**
 * The list part of a list panel: toolbar, filters, the table and its row counter.
 */
public class PanelEinstellungListe extends JPanel {

   final JTable table = new JTable();

   /** The selected row, or null. */
   public DataboxZeile getCurObject() {

      return ((TabellenModell) table.getModel()).getObjNachIndex(table.getSelectedRow());
   }
}
