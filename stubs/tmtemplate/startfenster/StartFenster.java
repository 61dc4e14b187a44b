package tmtemplate.startfenster;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * The splash window: the start image and the version, shown while the program starts.
 */
public class StartFenster {

   private final JWindow fenster = new JWindow();

   public StartFenster(String version, ImagePanel panel) {

      fenster.getContentPane().add(panel, BorderLayout.CENTER);
      fenster.getContentPane().add(new JLabel(version, JLabel.RIGHT), BorderLayout.SOUTH);
      fenster.pack();
      fenster.setLocationRelativeTo(null);
      fenster.setVisible(true);
   }

   public void hideStartFenster() {

      fenster.dispose();
   }
}
