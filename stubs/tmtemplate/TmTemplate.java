package tmtemplate;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.tmUtils.TmLog;

/**
 * Start-up of the program: command line, data folder, language and the trial state.
 */
public class TmTemplate {

   /** "demo" while this is a trial version. */
   public static String DEMO_PRO = "";
   public static String ARGS_LANG = "en";
   /** The data folder. */
   public static String DATA_PFAD;
   /** The folder of the stored images, inside the data folder. */
   public static String DATA_PFAD_IMG = "bilder";

   /**
    * The data folder is the app data path under the user's home, or the folder given by
    * "-data folder"; "-lang xx" chooses the language.
    */
   public static void parseArgs(String[] args, String appDataPath) {

      DATA_PFAD = System.getProperty("user.home") + File.separator + appDataPath;
      for (int i = 0; i + 1 < args.length; i++) {
         if (args[i].equals("-data")) {
            DATA_PFAD = new File(args[++i]).getAbsolutePath();
         }
         else if (args[i].equals("-lang")) {
            ARGS_LANG = args[++i];
         }
      }
      new File(DATA_PFAD, DATA_PFAD_IMG).mkdirs();
   }

   public static void initStandard(String appName) {

      TmLog.datei = new File(DATA_PFAD, appName + ".log");
   }

   public static void selectLang(List<String> langs) {

      Object wahl = JOptionPane.showInputDialog(null, "Language", "Language", JOptionPane.QUESTION_MESSAGE,
         null, langs.toArray(), ARGS_LANG);
      if (wahl != null) {
         ARGS_LANG = wahl.toString();
      }
   }

   /** Never true here: this program is not started as a Windows store app. */
   public static boolean isUwpStart() {

      return false;
   }

   public static boolean istTestVersion(Controller c) {

      return "demo".equals(DEMO_PRO);
   }
}
