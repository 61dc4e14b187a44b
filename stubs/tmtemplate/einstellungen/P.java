package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * The settings tab: the tree of settings groups and pages, beside it the page of the chosen node.
 */
public abstract class P extends JPanel {

   public static String K_NAME;
   protected Controller controller;
   protected MyTreeNode topTreeNode;
   private final InterfaceOpenEinstellungenTab ole;
   private final JTree tree;
   private final JPanel seitenPlatz = new JPanel(new BorderLayout());

   /** The list (languages, or null) is not used. */
   protected P(Controller c, InterfaceOpenEinstellungenTab ole, List list) {

      this.controller = c;
      this.ole = ole;
      K_NAME = c.s("einstellungen");
      tree = new JTree(createNodes());
      // A list page's node shows the icon its config names.
      tree.setCellRenderer(new DefaultTreeCellRenderer() {

         @Override
         public Component getTreeCellRendererComponent(JTree t, Object wert, boolean gewaehlt, boolean offen,
            boolean blatt, int zeile, boolean fokus) {

            super.getTreeCellRendererComponent(t, wert, gewaehlt, offen, blatt, zeile, fokus);
            String icon = wert instanceof MyTreeNode && ((MyTreeNode) wert).seite instanceof PE_TAB
               ? ((PE_TAB) ((MyTreeNode) wert).seite).cfg().getJtreeIcon() : null;
            if (icon != null) {
               setIcon(new ImageIcon(P.class.getResource("/" + icon)));
            }
            return this;
         }
      });
      for (int i = 0; i < tree.getRowCount(); i++) {
         tree.expandRow(i);
      }
      tree.addTreeSelectionListener(e -> {
         MyTreeNode n = (MyTreeNode) tree.getLastSelectedPathComponent();
         if (n != null && n.seite != null) {
            seitenPlatz.removeAll();
            seitenPlatz.add(n.seite);
            seitenPlatz.revalidate();
            seitenPlatz.repaint();
         }
      });
      JScrollPane baum = new JScrollPane(tree);
      baum.setMinimumSize(new Dimension(baum.getPreferredSize().width, 0));
      setLayout(new BorderLayout());
      add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, baum, seitenPlatz));
   }

   protected abstract DefaultMutableTreeNode createNodes();

   protected MyTreeNode addEinstellungenPanelGroup(MyTreeNode parent, String name) {

      MyTreeNode n = new MyTreeNode(name);
      parent.add(n);
      return n;
   }

   /** Appends a leaf for the page, labelled with the page's name. */
   protected void addEinstellungenPanelGroup(MyTreeNode parent, JPanel panel) {

      MyTreeNode n = new MyTreeNode(panel.getName());
      n.seite = panel;
      parent.add(n);
   }

   /** The leaves with a page, in tree order; their index is the number of a page. */
   private List<MyTreeNode> seiten() {

      List<MyTreeNode> l = new ArrayList<MyTreeNode>();
      for (TreeNode n : Collections.list(((DefaultMutableTreeNode) tree.getModel().getRoot())
         .preorderEnumeration())) {
         if (n instanceof MyTreeNode && ((MyTreeNode) n).seite != null) {
            l.add((MyTreeNode) n);
         }
      }
      return l;
   }

   /** Selects and shows the page with this number. */
   public void selectInJTree1(int nr) {

      TreePath pfad = new TreePath(seiten().get(nr).getPath());
      tree.setSelectionPath(pfad);
      tree.scrollPathToVisible(pfad);
   }

   /** A menu with an entry per page; an entry has the host open the settings tab at that page. */
   public JMenu getMenu() {

      JMenu menu = new JMenu(controller.s("einstellungen"));
      List<MyTreeNode> seiten = seiten();
      for (int i = 0; i < seiten.size(); i++) {
         int nr = i;
         JMenuItem item = new JMenuItem(seiten.get(i).toString());
         item.addActionListener(e -> ole.showEinstellungenTab(nr));
         menu.add(item);
      }
      return menu;
   }
}
