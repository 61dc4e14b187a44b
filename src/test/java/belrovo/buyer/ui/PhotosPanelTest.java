package belrovo.buyer.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

import belrovo.AutoController;
import belrovo.TestSupport;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * The photos tab of a vehicle.
 */
public class PhotosPanelTest {

   @Test
   public void anAddedPhotoIsCopiedIntoTheImageFolderAndStoredUnderTheVehicle() throws Exception {

      AutoController c = TestSupport.controller();
      File foto = new File(Files.createTempDirectory("foto").toFile(), "front.png");
      ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", foto);
      PhotosPanel panel = TestSupport.lies(() -> new PhotosPanel(c, null, null, 77, "x"));

      TestSupport.spaeter(() -> TestSupport.knopf(panel, c.s("hinzufuegen")).doClick());
      TestSupport.waehleDatei(foto);
      for (int i = 0; i < 200 && c.getData().getTabelle(1503, 0).getZeilen().isEmpty(); i++) {
         Thread.sleep(50);
      }

      List<DataboxZeile> zeilen = c.getData().getTabelle(1503, 0).getZeilen();
      assertEquals(1, zeilen.size());
      assertEquals("77", zeilen.get(0).get(0));
      assertEquals("front.png", zeilen.get(0).get(2));
      File kopie = new File(TmTemplate.DATA_PFAD + File.separator + TmTemplate.DATA_PFAD_IMG, zeilen.get(0).get(3));
      assertArrayEquals(Files.readAllBytes(foto.toPath()), Files.readAllBytes(kopie.toPath()));
   }
}
