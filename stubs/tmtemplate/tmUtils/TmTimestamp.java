package tmtemplate.tmUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Timestamps as they are stored: "yyyy-MM-dd HH:mm:ss.SSS", each one later than the one before.
 */
public class TmTimestamp {

   public static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
   private static long letzte;

   public static synchronized String getCurTimeStamp() {

      letzte = Math.max(System.currentTimeMillis(), letzte + 1);
      return new SimpleDateFormat(FORMAT).format(new Date(letzte));
   }

   public static Date getDateFromTimeStamp(String ts) {

      return getDateFromTimeStamp(ts, FORMAT);
   }

   /** The parsed date, or null when the text does not fit the pattern. */
   public static Date getDateFromTimeStamp(String ts, String pattern) {

      try {
         return new SimpleDateFormat(pattern).parse(ts);
      }
      catch (ParseException | NullPointerException e) {
         return null;
      }
   }
}
