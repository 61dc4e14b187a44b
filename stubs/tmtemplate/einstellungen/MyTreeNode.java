package tmtemplate.einstellungen;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the settings tree: a group, or a leaf that holds its settings page.
 */
public class MyTreeNode extends DefaultMutableTreeNode {

   /** The page of a leaf, null for a group. */
   JPanel seite;

   public MyTreeNode(String name) {

      super(name);
   }
}
