package tmtemplate.gui.andere;

/**
 * Shows and clears the wait cursor.
 */
public interface InterfaceWaitCursor {

   void setCursorWait();

   void setCursorDefault();
}
