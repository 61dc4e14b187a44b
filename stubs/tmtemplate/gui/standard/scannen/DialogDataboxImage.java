package tmtemplate.gui.standard.scannen;

/**
 * SKELETON: image file helpers.
 */
public class DialogDataboxImage {

   public static boolean istBild(String path) {

      return false;
   }
}
