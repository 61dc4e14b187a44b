package de.temia.plugins.einstellungen;

import javax.swing.JPanel;

import tmtemplate.Controller;

/**
 * SKELETON: the plug-ins page.
 */
public class PanelPlugins extends JPanel {

   public PanelPlugins(Controller c) {

   }
}
