package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Rows edited in tabs: each tab holds an edit form and a close button that asks about unsaved
 * changes. The host keeps the forms in a list, tab i being entry i - tabOffset.
 */
public class TmTabReiter {

   /** Selects the tab that already shows the row, or else adds the form as a new tab. */
   public static void openTab(Controller c, DataboxZeile zeile, List openTabs, JTabbedPane tabs,
      InterfacePanel_Edit panel, int tabOffset) {

      for (Object o : openTabs) {
         InterfacePanel_Edit offen = (InterfacePanel_Edit) o;
         if (zeile != null && offen.getObj() != null && offen.getObj().getId() == zeile.getId()) {
            tabs.setSelectedComponent(offen.getPanel());
            return;
         }
      }
      panel.setObjToGui(zeile);
      String titel = zeile == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit();
      tabs.addTab(titel, panel.getPanel());
      JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
      kopf.setOpaque(false);
      kopf.add(new JLabel(titel));
      JButton schliessen = new JButton("x");
      schliessen.setToolTipText(c.s("schliessen"));
      schliessen.setMargin(new Insets(0, 3, 0, 3));
      schliessen.addActionListener(e -> schliessen(panel, tabs));
      kopf.add(schliessen);
      tabs.setTabComponentAt(tabs.indexOfComponent(panel.getPanel()), kopf);
      openTabs.add(panel);
      tabs.setSelectedComponent(panel.getPanel());
   }

   /** Closes the tab; with unsaved changes only after the user saved them or let them go. */
   private static void schliessen(InterfacePanel_Edit panel, JTabbedPane tabs) {

      if (!panel.tabEscFragen()) {
         int antwort = JOptionPane.showConfirmDialog(tabs, panel.tabFrageMess(), panel.tabFrageTitle(),
            JOptionPane.YES_NO_CANCEL_OPTION);
         if (antwort == JOptionPane.YES_OPTION) {
            if (!panel.tabEscClickSave()) {
               return;
            }
         }
         else if (antwort == JOptionPane.NO_OPTION) {
            panel.tabEscClickCancel();
         }
         else {
            return;
         }
      }
      int index = tabs.indexOfComponent(panel.getPanel());
      panel.tabClose(index);
      tabs.remove(index);
   }

   public static void refreshTabName(Component panel, String titel, JTabbedPane tabs) {

      int index = tabs.indexOfComponent(panel);
      tabs.setTitleAt(index, titel);
      ((JLabel) ((Container) tabs.getTabComponentAt(index)).getComponent(0)).setText(titel);
   }

   /** Closes, without asking, every tab that shows the deleted row. */
   public static void deleteObjGui(DataboxZeile zeile, List openTabs, JTabbedPane tabs, int tabOffset) {

      for (Object o : openTabs.toArray()) {
         InterfacePanel_Edit offen = (InterfacePanel_Edit) o;
         if (offen.getObj() != null && offen.getObj().getId() == zeile.getId()) {
            tabs.remove(offen.getPanel());
            openTabs.remove(offen);
         }
      }
   }
}
