package tmtemplate.tmUtils;

import java.awt.KeyboardFocusManager;

import javax.swing.JTextArea;

/**
 * Text area helpers.
 */
public class TmTextArea {

   /** Tab and Shift-Tab move the focus instead of typing a tab. */
   public static void turnOffTabs(JTextArea a) {

      a.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
      a.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
   }
}
