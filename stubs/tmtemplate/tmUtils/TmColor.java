package tmtemplate.tmUtils;

import java.awt.Color;

/**
 * The program's colours.
 */
public class TmColor {

   public static Color GREEN = new Color(0, 150, 60);
   public static Color BLUE = new Color(30, 90, 200);
   public static Color ORANGE = new Color(240, 140, 0);
   public static Color RED = new Color(200, 30, 30);
}
