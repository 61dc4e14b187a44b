package tmtemplate.gui.standard.scannen;

/**
 * Image file helpers.
 */
public class DialogDataboxImage {

   /** True for the endings jpg, jpeg, png, gif and bmp, in any case. */
   public static boolean istBild(String path) {

      return path.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp)");
   }
}
