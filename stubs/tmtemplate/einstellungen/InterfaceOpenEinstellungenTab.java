package tmtemplate.einstellungen;

/**
 * Shows the settings tab at a page of its tree.
 */
public interface InterfaceOpenEinstellungenTab {

   void showEinstellungenTab(int nr);
}
