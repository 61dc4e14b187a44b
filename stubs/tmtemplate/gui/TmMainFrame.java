package tmtemplate.gui;

import java.awt.Image;
import java.awt.Taskbar;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

/**
 * Main window helpers: size and place kept in the settings, the window icon, quick menu items.
 */
public class TmMainFrame {

   /**
    * Gives the main window the size and place it had at the last start (first 1280x800, centred)
    * and stores them whenever the window is moved or resized.
    */
   public static void initStandard(Controller c) {

      JFrame f = c.getGui();
      String[] b = String.valueOf(c.getEinstellung("fenster")).split(";");
      if (b.length == 4) {
         f.setBounds(TmUtils.pars(b[0], 0), TmUtils.pars(b[1], 0), TmUtils.pars(b[2], 1280),
            TmUtils.pars(b[3], 800));
      }
      else {
         f.setSize(1280, 800);
         f.setLocationRelativeTo(null);
      }
      f.addComponentListener(new ComponentAdapter() {

         @Override
         public void componentMoved(ComponentEvent e) {

            merken();
         }

         @Override
         public void componentResized(ComponentEvent e) {

            merken();
         }

         private void merken() {

            c.setEinstellung("fenster", f.getX() + ";" + f.getY() + ";" + f.getWidth() + ";" + f.getHeight());
         }
      });
   }

   public static JMenuItem createQuickMenuItem(Controller c, String text, String icon, KeyStroke accel,
      ActionListener action) {

      JMenuItem item = new JMenuItem(text, TmUtils.image(icon));
      item.setAccelerator(accel);
      item.addActionListener(action);
      return item;
   }

   /** The window icon, and on systems with a dock the dock icon too. */
   public static void setIcon(Image img, JFrame frame) {

      frame.setIconImage(img);
      if (Taskbar.isTaskbarSupported() && Taskbar.getTaskbar().isSupported(Taskbar.Feature.ICON_IMAGE)) {
         Taskbar.getTaskbar().setIconImage(img);
      }
   }
}
