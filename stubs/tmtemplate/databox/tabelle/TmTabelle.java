package tmtemplate.databox.tabelle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/**
 * Puts a table's rows into a JTable by the stored layout and sort order, and gives it its column
 * popup and its context menu.
 */
public class TmTabelle {

   public static TabellenModell setTabMod(Controller c, int tabNr, int variante, JTable table,
      PanelEinstellungListe_Filter_BenDef filter) {

      TabellenModell m = new TabellenModell(c, tabNr, variante, filter);
      table.setModel(m);
      spaltenEinrichten(m, table);
      setStyle(table);
      return m;
   }

   private static void spaltenEinrichten(TabellenModell m, JTable t) {

      for (int i = 0; i < m.getColumnCount() && i < t.getColumnCount(); i++) {
         TabellenColumns.Spalte s = m.getSpalten().get(i);
         TableColumn col = t.getColumnModel().getColumn(i);
         col.setPreferredWidth(s.breite);
         DefaultTableCellRenderer r = new DefaultTableCellRenderer();
         r.setHorizontalAlignment(s.ausrichtung);
         col.setCellRenderer(r);
      }
   }

   /** Reloads the rows; selects the given row, or keeps the selected ones when it is null. */
   public static void refreshTabelle(TabellenModell m, DataboxZeile select, JTable t) {

      java.util.List<DataboxZeile> markiert = new java.util.ArrayList<DataboxZeile>();
      if (select != null) {
         markiert.add(select);
      }
      else {
         for (int r : t.getSelectedRows()) {
            markiert.add(m.getObjNachIndex(r));
         }
      }
      m.laden();
      m.fireTableStructureChanged();
      spaltenEinrichten(m, t);
      for (DataboxZeile z : markiert) {
         int i = z == null ? -1 : m.indexVon(z);
         if (i >= 0) {
            t.addRowSelectionInterval(i, i);
            t.scrollRectToVisible(t.getCellRect(i, 0, true));
         }
      }
   }

   /** A popup that shows or hides each column of the layout; the choice is stored. */
   public static JPopupMenu initEinstPopup(Controller c, JButton button, int tabNr, int variante,
      TabellenModell m, JTable t) {

      JPopupMenu popup = new JPopupMenu();
      popup.addPopupMenuListener(new PopupMenuListener() {

         @Override
         public void popupMenuWillBecomeVisible(PopupMenuEvent e) {

            popup.removeAll();
            TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
            if (tc == null) {
               return;
            }
            for (TabellenColumns.Spalte s : tc.getSpalten()) {
               JCheckBoxMenuItem item = new JCheckBoxMenuItem(TabellenModell.titel(c, s), s.position >= 0);
               item.addActionListener(a -> {
                  int max = -1;
                  for (TabellenColumns.Spalte o : tc.getSpalten()) {
                     max = Math.max(max, o.position);
                  }
                  s.position = item.isSelected() ? max + 1 : -1;
                  c.getData().getTabellenSpalten().set(tc);
                  refreshTabelle(m, null, t);
               });
               popup.add(item);
            }
         }

         @Override
         public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {

         }

         @Override
         public void popupMenuCanceled(PopupMenuEvent e) {

         }
      });
      if (button != null) {
         button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
      }
      return popup;
   }

   /** A context menu for new, edit, delete and the column popup; a double-click edits. */
   public static void setBE_und_DoppelClick(JTable t, JPopupMenu popup, JButton neu, String neuText,
      JButton loeschen, String loeschenText, JButton aendern, String aendernText, JButton einst,
      String einstText) {

      JPopupMenu menu = new JPopupMenu();
      JMenuItem einstItem = new JMenuItem(einstText);
      java.awt.Point ort = new java.awt.Point();
      einstItem.addActionListener(e -> popup.show(t, ort.x, ort.y));
      JMenuItem[] items = { new JMenuItem(neuText), new JMenuItem(aendernText), new JMenuItem(loeschenText) };
      JButton[] buttons = { neu, aendern, loeschen };
      for (int i = 0; i < items.length; i++) {
         JButton b = buttons[i];
         items[i].addActionListener(e -> b.doClick());
         menu.add(items[i]);
      }
      menu.addSeparator();
      menu.add(einstItem);
      t.addMouseListener(new MouseAdapter() {

         private void kontext(MouseEvent e) {

            if (e.isPopupTrigger()) {
               int r = t.rowAtPoint(e.getPoint());
               if (r >= 0 && !t.isRowSelected(r)) {
                  t.setRowSelectionInterval(r, r);
               }
               ort.setLocation(e.getPoint());
               menu.show(t, e.getX(), e.getY());
            }
         }

         @Override
         public void mousePressed(MouseEvent e) {

            kontext(e);
         }

         @Override
         public void mouseReleased(MouseEvent e) {

            kontext(e);
         }

         @Override
         public void mouseClicked(MouseEvent e) {

            if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1
               && t.rowAtPoint(e.getPoint()) >= 0) {
               aendern.doClick();
            }
         }
      });
   }

   public static void setStyle(JTable t) {

      t.setRowHeight(20);
      t.setFillsViewportHeight(true);
      t.setShowGrid(true);
      t.setGridColor(new java.awt.Color(225, 225, 225));
   }
}
