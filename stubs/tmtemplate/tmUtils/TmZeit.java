package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times in the program's time format.
 */
public class TmZeit {

   /** The time of a stored timestamp, "" for an empty or unreadable one. */
   public static String getGuiZeitAusTS(String format, String ts) {

      Date d = TmTimestamp.getDateFromTimeStamp(ts);
      return d == null ? "" : new SimpleDateFormat(format).format(d);
   }

   public static String getCurZeit(String format) {

      return new SimpleDateFormat(format).format(new Date());
   }
}
