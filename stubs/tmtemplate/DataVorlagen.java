package tmtemplate;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tmtemplate.tmUtils.TmString;

/**
 * Output templates, one text file each in the data folder's template folder.
 */
public class DataVorlagen {

   private final File ordner;
   private final List<String> namen = new ArrayList<String>();

   public DataVorlagen(File ordner) {

      this.ordner = ordner;
   }

   /** Registers the templates; one already stored keeps the text the user gave it. */
   public void initVorlagen(Controller c, List<TmString> vorlagen) {

      for (TmString v : vorlagen) {
         if (!namen.contains(v.getName())) {
            namen.add(v.getName());
         }
         if (!datei(v.getName()).exists()) {
            set(v.getName(), v.getValue());
         }
      }
   }

   public List<String> getNamen() {

      return namen;
   }

   public String get(String name) {

      try {
         return new String(Files.readAllBytes(datei(name).toPath()), StandardCharsets.UTF_8);
      }
      catch (IOException e) {
         return "";
      }
   }

   public void set(String name, String text) {

      ordner.mkdirs();
      try {
         Files.write(datei(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
      }
      catch (IOException e) {
         throw new IllegalStateException(e);
      }
   }

   private File datei(String name) {

      return new File(ordner, name + ".txt");
   }
}
