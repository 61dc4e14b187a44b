package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

import tmtemplate.Controller;

/**
 * An amount typed in the number format of the program's locale.
 */
public class TmBetrag {

   private final BigDecimal wert;

   private TmBetrag(BigDecimal wert) {

      this.wert = wert;
   }

   /** Parses the whole text; anything else in it makes a NumberFormatException. */
   public static TmBetrag getGuiToTmbetrag(Controller c, String gui) {

      String text = gui.replace(c.getWaehrungszeichen(), "").trim();
      DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance();
      f.setParseBigDecimal(true);
      ParsePosition pos = new ParsePosition(0);
      Number n = f.parse(text, pos);
      if (n == null || pos.getIndex() != text.length()) {
         throw new NumberFormatException(gui);
      }
      return new TmBetrag((BigDecimal) n);
   }

   public boolean istKleiner(TmBetrag o) {

      return wert.compareTo(o.wert) < 0;
   }

   public boolean istGroesse(TmBetrag o) {

      return wert.compareTo(o.wert) > 0;
   }
}
