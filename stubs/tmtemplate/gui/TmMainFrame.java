package tmtemplate.gui;

import java.awt.Image;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

/**
 * SKELETON: main window helpers.
 */
public class TmMainFrame {

   public static void initStandard(Controller c) {

   }

   public static JMenuItem createQuickMenuItem(Controller c, String text, String icon, KeyStroke accel,
      ActionListener action) {

      JMenuItem item = new JMenuItem(text, TmUtils.image(icon));
      item.setAccelerator(accel);
      item.addActionListener(action);
      return item;
   }

   public static void setIcon(Image img, JFrame frame) {

      frame.setIconImage(img);
   }
}
