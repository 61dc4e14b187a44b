package tmtemplate.tmUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tmtemplate.Controller;

/**
 * Dates: stored as "yyyy-MM-dd", shown in the date format chosen in the settings.
 */
public class TmDatum {

   public static final String DB_FORMAT = "yyyy-MM-dd";

   public static Date getCurDatum() {

      return new Date();
   }

   public static String getCurDatum(Controller c) {

      return new SimpleDateFormat(c.getFormatDatum()).format(new Date());
   }

   public static String dbToGui(Controller c, String db) {

      Date d = dbToDate(db);
      return d == null ? db : new SimpleDateFormat(c.getFormatDatum()).format(d);
   }

   public static String guiToDb_onheNull(Controller c, String gui) {

      Date d = guiToDate(c, gui);
      return d == null ? gui : new SimpleDateFormat(DB_FORMAT).format(d);
   }

   /** The date typed in the date format, or null when it is not one. */
   public static Date guiToDate(Controller c, String gui) {

      return parse(c.getFormatDatum(), gui);
   }

   public static Date dbToDate(String db) {

      return parse(DB_FORMAT, db);
   }

   private static Date parse(String format, String text) {

      SimpleDateFormat f = new SimpleDateFormat(format);
      f.setLenient(false);
      try {
         return text == null || text.trim().isEmpty() ? null : f.parse(text.trim());
      }
      catch (ParseException e) {
         return null;
      }
   }

   public static String getGuiDatumAusTS(Controller c, String ts) {

      Date d = TmTimestamp.getDateFromTimeStamp(ts);
      return d == null ? "" : new SimpleDateFormat(c.getFormatDatum()).format(d);
   }

   public static Date getDateFrom_String(String dd, String mm, String yyyy) {

      return parse("d.M.yyyy", dd + "." + mm + "." + yyyy);
   }

   public static Date getDatum_Plus(Date d, int calendarField, int amount) {

      Calendar cal = Calendar.getInstance();
      cal.setTime(d);
      cal.add(calendarField, amount);
      return cal.getTime();
   }

   public static String getMM_ausDate(Date d) {

      return new SimpleDateFormat("MM").format(d);
   }

   public static int getMM_int_ausDate(Date d) {

      return Integer.parseInt(getMM_ausDate(d));
   }

   public static String getYYYY_ausDate(Date d) {

      return new SimpleDateFormat("yyyy").format(d);
   }

   public static int getYYYY_int_ausDate(Date d) {

      return Integer.parseInt(getYYYY_ausDate(d));
   }

   public static String getMonat_Jahr_ausDate(Controller c, Date d) {

      return getMonatsnamen()[getMM_int_ausDate(d) - 1] + " " + getYYYY_ausDate(d);
   }

   /** The twelve month names. */
   public static String[] getMonatsnamen() {

      return new DateFormatSymbols(Locale.ENGLISH).getMonths();
   }
}
