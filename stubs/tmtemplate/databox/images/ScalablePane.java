package tmtemplate.databox.images;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Paints an image as large as fits, keeping its proportions.
 */
public class ScalablePane extends JPanel {

   private final Image img;

   public ScalablePane(Image img) {

      this.img = img;
   }

   @Override
   protected void paintComponent(Graphics g) {

      super.paintComponent(g);
      int w = img.getWidth(this);
      int h = img.getHeight(this);
      if (w <= 0 || h <= 0) {
         return;
      }
      double f = Math.min((double) getWidth() / w, (double) getHeight() / h);
      int bw = (int) (w * f);
      int bh = (int) (h * f);
      g.drawImage(img, (getWidth() - bw) / 2, (getHeight() - bh) / 2, bw, bh, this);
   }
}
