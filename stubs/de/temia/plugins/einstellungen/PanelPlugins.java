package de.temia.plugins.einstellungen;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/**
 * Stand-in for the plug-in host: the maker's host is not part of this program, so this page only
 * lists the files in the data folder's plugins folder.
 */
public class PanelPlugins extends JPanel {

   public PanelPlugins(Controller c) {

      setName(c.s("plugins"));
      setLayout(new BorderLayout());
      String[] dateien = new File(TmTemplate.DATA_PFAD, "plugins").list();
      if (dateien == null || dateien.length == 0) {
         add(new JLabel(c.s("keine_plugins")), BorderLayout.NORTH);
      }
      else {
         add(new JList<String>(dateien));
      }
   }
}
