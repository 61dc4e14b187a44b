package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

/**
 * The Program menu: About, with the program's version.
 */
public class MenuProgram {

   public static JMenu getMenu(Controller c, JTabbedPane hauptTabs) {

      JMenu menu = new JMenu(c.s("programm"));
      JMenuItem ueber = new JMenuItem(c.s("ueber"));
      ueber.addActionListener(e -> JOptionPane.showMessageDialog(c.getGui(), c.s("version") + " " + c.getVersion(),
         c.s("ueber"), JOptionPane.INFORMATION_MESSAGE));
      menu.add(ueber);
      return menu;
   }
}
