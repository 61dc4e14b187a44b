package tmtemplate.tmUtils;

import java.text.NumberFormat;

import tmtemplate.Controller;

/**
 * Whole numbers with the locale's grouping.
 */
public class TmZahl {

   public static String getZahlToString(Controller c, int zahl) {

      return NumberFormat.getIntegerInstance().format(zahl);
   }
}
