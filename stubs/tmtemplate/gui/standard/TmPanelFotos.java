package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;

/**
 * The photos of a record: a filtered list by name, the selected photo scaled beside it.
 */
public class TmPanelFotos extends TmPanelDateien {

   private final JPanel bild = new JPanel(new BorderLayout());

   /** b, x and y are always false, 0, 0 and not needed. */
   public TmPanelFotos(Controller c, int parentId, int tabNr, int variante, boolean b, int x, int y) {

      super(c, "" + parentId, tabNr, "hinzufuegen",
         new FileNameExtensionFilter(c.s("bild"), ImageIO.getReaderFileSuffixes()));
      knoepfe.add(filter);
      bild.setPreferredSize(new Dimension(300, 200));
      add(bild, BorderLayout.EAST);
      setTitle(c.s("fotos"));
   }

   public void hideFilter() {

      filter.setVisible(false);
   }

   /** The title on the border; null = no border. */
   public void setTitle(String titel) {

      setBorder(titel == null ? null : BorderFactory.createTitledBorder(titel));
   }

   @Override
   protected void gewaehlt(DataboxZeile z) {

      bild.removeAll();
      if (z != null) {
         try {
            BufferedImage img = ImageIO.read(datei(z));
            if (img != null) {
               bild.add(new ScalablePane(img));
            }
         }
         catch (IOException e) {
            c.showFehler(e.getMessage());
         }
      }
      bild.revalidate();
      bild.repaint();
   }
}
