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

   /** The stored stamp's date, or null when it is empty or unreadable. */
   public static Date getDateFromTimeStamp(String ts) {

      return lies(ts, FORMAT);
   }

   /** The parsed date; a text that does not fit the pattern counts as a date long past (1970). */
   public static Date getDateFromTimeStamp(String ts, String pattern) {

      Date d = lies(ts, pattern);
      return d == null ? new Date(0) : d;
   }

   private static Date lies(String ts, String pattern) {

      try {
         return new SimpleDateFormat(pattern).parse(ts);
      }
      catch (ParseException | NullPointerException e) {
         return null;
      }
   }
}
