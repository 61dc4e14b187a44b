package tmtemplate.tmUtils;

/**
 * A name and its text.
 */
public class TmString {

   private final String name;
   private final String value;

   public TmString(String name, String value) {

      this.name = name;
      this.value = value;
   }

   public String getName() {

      return name;
   }

   public String getValue() {

      return value;
   }
}
