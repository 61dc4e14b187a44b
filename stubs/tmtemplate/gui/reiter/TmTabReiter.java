package tmtemplate.gui.reiter;

import java.awt.Component;
import java.util.List;

import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * SKELETON: rows edited in tabs.
 */
public class TmTabReiter {

   public static void openTab(Controller c, DataboxZeile zeile, List openTabs, JTabbedPane tabs,
      InterfacePanel_Edit panel, int tabOffset) {

   }

   public static void refreshTabName(Component panel, String titel, JTabbedPane tabs) {

   }

   public static void deleteObjGui(DataboxZeile zeile, List openTabs, JTabbedPane tabs, int tabOffset) {

   }
}
