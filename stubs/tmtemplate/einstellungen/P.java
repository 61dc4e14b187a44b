package tmtemplate.einstellungen;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

import tmtemplate.Controller;

/**
 * SKELETON: the settings tab.
 */
public abstract class P extends JPanel {

   public static String K_NAME;
   protected Controller controller;
   protected MyTreeNode topTreeNode;

   protected P(Controller c, InterfaceOpenEinstellungenTab ole, List list) {

      this.controller = c;
      createNodes();
   }

   protected abstract DefaultMutableTreeNode createNodes();

   protected MyTreeNode addEinstellungenPanelGroup(MyTreeNode parent, String name) {

      MyTreeNode n = new MyTreeNode(name);
      parent.add(n);
      return n;
   }

   protected void addEinstellungenPanelGroup(MyTreeNode parent, JPanel panel) {

   }

   public void selectInJTree1(int nr) {

   }

   public JMenu getMenu() {

      return new JMenu();
   }
}
