package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import tmtemplate.Controller;

/**
 * SKELETON: the File menu's entries.
 */
public class MenuFile {

   public static JMenu getMenuImport(Controller c) {

      return new JMenu();
   }

   public static void addTabelle(Controller c, JMenu importMenu, int tabellenNr, int variante, String label,
      Object parent) {

   }

   public static JMenuItem getMenuSicherung(Controller c) {

      return new JMenu();
   }

   public static JMenuItem getMenuBeenden(Controller c) {

      return new JMenuItem();
   }
}
