package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Paints the start image.
 */
public class ImagePanel extends JPanel {

   private final Image img;

   public ImagePanel(Image img) {

      this.img = img;
      setPreferredSize(new Dimension(Math.max(img.getWidth(null), 1), Math.max(img.getHeight(null), 1)));
   }

   @Override
   protected void paintComponent(Graphics g) {

      super.paintComponent(g);
      g.drawImage(img, 0, 0, this);
   }
}
