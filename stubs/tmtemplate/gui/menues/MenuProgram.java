package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

/**
 * SKELETON: the Program menu.
 */
public class MenuProgram {

   public static JMenu getMenu(Controller c, JTabbedPane hauptTabs) {

      return new JMenu();
   }
}
