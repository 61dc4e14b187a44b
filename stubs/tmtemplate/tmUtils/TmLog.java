package tmtemplate.tmUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends messages to the log file while logging is on.
 */
public class TmLog {

   public static boolean aktiv = true;
   /** The log file; null means no log is written. */
   public static File datei;

   public static synchronized void log(String msg) {

      if (!aktiv || datei == null) {
         return;
      }
      datei.getAbsoluteFile().getParentFile().mkdirs();
      try (PrintWriter w = new PrintWriter(new FileWriter(datei, true))) {
         w.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + msg);
      }
      catch (IOException e) {
         System.err.println(msg);
      }
   }
}
