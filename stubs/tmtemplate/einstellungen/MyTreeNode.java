package tmtemplate.einstellungen;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the settings tree.
 */
public class MyTreeNode extends DefaultMutableTreeNode {

   public MyTreeNode(String name) {

      super(name);
   }
}
